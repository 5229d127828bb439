package ring.middleware;

import clojure.lang.AFunction;

/**
 * wrap-clj-params: returns the Ring handler that reads a Clojure-data body into the params before
 * it calls handler.
 */
public final class clj_params$wrap_clj_params extends AFunction{
public Object invoke(Object handler){
// Each call builds a new closure over handler. Nothing here checks handler.
return new clj_params$wrap_clj_params$fn__4514(handler);
}
}
