/*
 * Lets Clojure code stand in for a Jetty AbstractHandler by routing each overridable method
 * through one shared function map. The map is the only state, and every call reads it fresh, so a
 * change made by __updateClojureFnMappings applies to the next call on any thread.
 * __initClojureFnMappings must run before __updateClojureFnMappings, because update conses onto
 * the current field and would throw NullPointerException while it is still null. Each function's
 * result is cast to the Java return type, so it must be a Boolean, Number, String or Server as the
 * method declares, or the cast throws ClassCastException.
 */
package ring.adapter.jetty.proxy$org.mortbay.jetty.handler;

import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.Numbers;
import clojure.lang.RT;

import org.mortbay.jetty.handler.AbstractHandler;

/**
 * Each overridable method looks up a function under its own name in the mapping and calls it with
 * this as first argument; if the key is absent, the AbstractHandler method runs instead, and handle,
 * abstract there, throws UnsupportedOperationException.
 */
public class AbstractHandler$0 extends AbstractHandler implements IProxy{
    /**
     * Volatile so that a map written by init or update on one thread is seen by later calls on
     * other threads.
     */
    private volatile IPersistentMap __clojureFnMap;
    
    public void __initClojureFnMappings(IPersistentMap m){
        // Replaces the whole mapping, so any entries set earlier are dropped.
        __clojureFnMap = m;
    }
    
    public void __updateClojureFnMappings(IPersistentMap m){
        // Consing a map onto a persistent map adds its entries, so keys in m override existing
        // ones and the others are kept; the result is a new map assigned back to the field.
        __clojureFnMap =  (IPersistentMap) __clojureFnMap.cons(m);
    }
    
    public IPersistentMap __getClojureFnMappings(){
        return __clojureFnMap;
    }
    

    public void destroy(){
        Object fn = RT.get(__clojureFnMap, "destroy");
        if (fn != null)
            ((IFn) fn).invoke(this);
        else
            super.destroy();
    }

    public boolean isStopping(){
        Object fn = RT.get(__clojureFnMap, "isStopping");
        // The result is unboxed through a Boolean cast: a nil result throws NullPointerException
        // on unboxing, and any other non-Boolean throws ClassCastException.
        if (fn != null)
            return (Boolean) ((IFn) fn).invoke(this);
        else
            return super.isStopping();
    }

    public void handle(java.lang.String target, javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response, int dispatch){
        Object fn = RT.get(__clojureFnMap, "handle");
        if (fn != null)
            ((IFn) fn).invoke(this, target, request, response, Numbers.num(dispatch));
        else
            throw new UnsupportedOperationException("handle");
    }

    public boolean isStopped(){
        Object fn = RT.get(__clojureFnMap, "isStopped");
        if (fn != null)
            return (Boolean) ((IFn) fn).invoke(this);
        else
            return super.isStopped();
    }

    public Object clone() throws CloneNotSupportedException{
        Object fn = RT.get(__clojureFnMap, "clone");
        if (fn != null)
            return ((IFn) fn).invoke(this);
        else
            return super.clone();
    }

    public void removeLifeCycleListener(org.mortbay.component.LifeCycle.Listener listener){
        Object fn = RT.get(__clojureFnMap, "removeLifeCycleListener");
        if (fn != null)
            ((IFn) fn).invoke(this, listener);
        else
            super.removeLifeCycleListener(listener);
    }

    public boolean isFailed(){
        Object fn = RT.get(__clojureFnMap, "isFailed");
        if (fn != null)
            return (Boolean) ((IFn) fn).invoke(this);
        else
            return super.isFailed();
    }

    public void addLifeCycleListener(org.mortbay.component.LifeCycle.Listener listener){
        Object fn = RT.get(__clojureFnMap, "addLifeCycleListener");
        if (fn != null)
            ((IFn) fn).invoke(this, listener);
        else
            super.addLifeCycleListener(listener);
    }

    public boolean isStarting(){
        Object fn = RT.get(__clojureFnMap, "isStarting");
        if (fn != null)
            return (Boolean) ((IFn) fn).invoke(this);
        else
            return super.isStarting();
    }

    public void setServer(org.mortbay.jetty.Server server){
        Object fn = RT.get(__clojureFnMap, "setServer");
        if (fn != null)
            ((IFn) fn).invoke(this, server);
        else
            super.setServer(server);
    }

    public int hashCode(){
        Object fn = RT.get(__clojureFnMap, "hashCode");
        if (fn != null)
            return ((Number) ((IFn) fn).invoke(this)).intValue();
        else
            return super.hashCode();
    }

    /**
     * Any exception thrown by the function passes straight through invoke to the caller, which
     * matches the throws Exception clause of doStop and doStart.
     */
    public void doStop() throws Exception{
        Object fn = RT.get(__clojureFnMap, "doStop");
        if (fn != null)
            ((IFn) fn).invoke(this);
        else
            super.doStop();
    }

    public org.mortbay.jetty.Server getServer(){
        Object fn = RT.get(__clojureFnMap, "getServer");
        if (fn != null)
            return (org.mortbay.jetty.Server) ((IFn) fn).invoke(this);
        else
            return super.getServer();
    }

    public boolean isRunning(){
        Object fn = RT.get(__clojureFnMap, "isRunning");
        if (fn != null)
            return (Boolean) ((IFn) fn).invoke(this);
        else
            return super.isRunning();
    }

    public boolean equals(Object obj){
        // The function receives this and obj. Keep it consistent with any "hashCode" entry,
        // because hash-based collections rely on the two agreeing.
        Object fn = RT.get(__clojureFnMap, "equals");
        if (fn != null)
            return (Boolean) ((IFn) fn).invoke(this, obj);
        else
            return super.equals(obj);
    }

    public boolean isStarted(){
        Object fn = RT.get(__clojureFnMap, "isStarted");
        if (fn != null)
            return (Boolean) ((IFn) fn).invoke(this);
        else
            return super.isStarted();
    }

    public java.lang.String toString(){
        Object fn = RT.get(__clojureFnMap, "toString");
        if (fn != null)
            return (java.lang.String) ((IFn) fn).invoke(this);
        else
            return super.toString();
    }

    public void doStart() throws Exception{
        Object fn = RT.get(__clojureFnMap, "doStart");
        if (fn != null)
            ((IFn) fn).invoke(this);
        else
            super.doStart();
    }

}
