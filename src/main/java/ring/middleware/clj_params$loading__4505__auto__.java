package ring.middleware;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * The namespace's loading body, as an ns form with no other clauses expands it: refers clojure.core
 * into the current namespace, which load has just switched to.
 */
public final class clj_params$loading__4505__auto__ extends AFunction{
public static final Var referVar = RT.var("clojure.core","refer");
public static final Symbol clojureCoreSymbol = Symbol.intern(null,"clojure.core");

public Object invoke(){
// refer acts on the current namespace, so it must run after load switches to it. This is what
// makes unqualified names like merge resolve here.
return ((IFn)referVar.getRawRoot()).invoke(clojureCoreSymbol);
}
}
