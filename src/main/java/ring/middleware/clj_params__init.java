/*
 * Loads the ring.middleware.clj-params namespace when the class is initialized. The static block
 * first runs init, which fills the static fields with vars, symbols, keywords and metadata maps.
 * It then pushes namespace and loader bindings and runs load, which enters the namespace and binds
 * two vars to function objects. init must come before load, because load reads the vars and
 * metadata maps that init sets.
 */
package ring.middleware;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.Arrays;

public class clj_params__init{


public static Var nsVar;
public static Var inNsVar;
public static AFn nsSymbol;
public static Var withLoadingContextVar;
public static Var fnVar;
public static Var defnPrivateVar;
public static Var defnVar;
public static Var cljRequestQVar;
public static Keyword fileKeyword;
public static Keyword lineKeyword;
public static Object lineValue;
public static Keyword arglistsKeyword;
public static Object arglistsList;
public static Keyword privateKeyword;
public static AFn cljRequestMeta;
public static Var wrapCljParamsVar;
public static Object wrapLineValue;
public static Object wrapArglistsList;
public static AFn wrapMeta;
static{
  try {

    init();

    // pushNSandLoader pushes thread bindings with the class loader of this class. The matching pop
    // sits in finally, so the thread's bindings stay balanced even when load throws.
    clojure.lang.Compiler.pushNSandLoader(Class.forName("ring.middleware.clj_params__init").getClassLoader());
    try {

      load();

    }
    finally {
      Var.popThreadBindings();
    }
  } 
  catch (Throwable e) {
    // sneakyThrow throws on its own, and this throw only satisfies Java's completion rules. The
    // throwable is not wrapped here, although the JVM wraps non-Error throwables from a static
    // initializer in ExceptionInInitializerError.
    throw sneakyThrow(e);
  }
}


public static void load()
{
((IFn)inNsVar.getRawRoot()).invoke(nsSymbol);
new clj_params$loading__4505__auto__().invoke();
// Each var receives its metadata map before its root value. clj-request? carries :private true in
// its map, and wrap-clj-params does not.
cljRequestQVar.setMeta((IPersistentMap)cljRequestMeta);
cljRequestQVar.bindRoot(new clj_params$clj_request_QMARK_());
wrapCljParamsVar.setMeta((IPersistentMap)wrapMeta);
wrapCljParamsVar.bindRoot(new clj_params$wrap_clj_params());
}



public static void init(){
nsVar = RT.var("clojure.core","ns");
inNsVar = RT.var("clojure.core","in-ns");
nsSymbol = Symbol.intern(null,"ring.middleware.clj-params");
withLoadingContextVar = RT.var("clojure.core","with-loading-context");
fnVar = RT.var("clojure.core","fn");
defnPrivateVar = RT.var("clojure.core","defn-");
defnVar = RT.var("clojure.core","defn");
cljRequestQVar = RT.var("ring.middleware.clj-params","clj-request?");
fileKeyword = RT.keyword(null,"file");
lineKeyword = RT.keyword(null,"line");
// Stored as the :line entry of cljRequestMeta. RT.map builds each metadata map from alternating
// key and value entries.
lineValue = 3;
arglistsKeyword = RT.keyword(null,"arglists");
arglistsList = PersistentList.create(Arrays.asList(new Object[] {
RT.vector(new Object[] {Symbol.intern(null,"req")})}));
privateKeyword = RT.keyword(null,"private");
// The (AFn)(Object) double cast lets the map returned by RT.map be stored in an AFn field. The
// arglists list is built again inline rather than reusing arglistsList, so the two are separate
// objects.
cljRequestMeta = ((AFn)(Object)(RT.map(new Object[] {
RT.keyword(null,"arglists"), 
PersistentList.create(Arrays.asList(new Object[] {
RT.vector(new Object[] {Symbol.intern(null,"req")})})), 
RT.keyword(null,"private"), 
Boolean.TRUE, 
RT.keyword(null,"line"), 
lineValue, 
RT.keyword(null,"file"), 
"ring/middleware/clj_params.clj"})));
wrapCljParamsVar = RT.var("ring.middleware.clj-params","wrap-clj-params");
wrapLineValue = 8;
wrapArglistsList = PersistentList.create(Arrays.asList(new Object[] {
RT.vector(new Object[] {Symbol.intern(null,"handler")})}));
wrapMeta = ((AFn)(Object)(RT.map(new Object[] {
RT.keyword(null,"arglists"), 
PersistentList.create(Arrays.asList(new Object[] {
RT.vector(new Object[] {Symbol.intern(null,"handler")})})), 
RT.keyword(null,"line"), 
wrapLineValue, 
RT.keyword(null,"file"), 
"ring/middleware/clj_params.clj"})));
}

// Rethrows any throwable without declaring it as checked.
private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t)throws T{
// The cast to T is erased at runtime, so t is thrown unchanged and Java's checked-exception rules
// do not apply to it.
throw (T)t;
}

}
