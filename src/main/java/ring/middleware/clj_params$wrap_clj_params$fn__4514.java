package ring.middleware;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * The handler fn that wrap-clj-params returns, closed over handler. A request that clj-request?
 * accepts and that has a body reaches handler with :clj-params, the form read from the body, and
 * :params, its own params merged with that form; any other request reaches handler unchanged.
 */
public final class clj_params$wrap_clj_params$fn__4514 extends AFunction{
public static final Var cljRequestQVar = RT.var("ring.middleware.clj-params","clj-request?");
public static final Keyword bodyKeyword = RT.keyword(null,"body");
public static final Var slurpVar = RT.var("clojure.core","slurp");
public static final Var readStringVar = RT.var("clojure.core","read-string");
public static final Var assocVar = RT.var("clojure.core","assoc");
public static final Var mergeVar = RT.var("clojure.core","merge");
public static final Keyword cljParamsKeyword = RT.keyword(null,"clj-params");
public static final Keyword paramsKeyword = RT.keyword(null,"params");
final Object handler;

public clj_params$wrap_clj_params$fn__4514(Object handler){
this.handler = handler;
}

public Object invoke(Object req){
// Vars are read through getRawRoot on every call, so a redefined clj-request? takes effect without
// rewrapping.
Object cljRequest = ((IFn)cljRequestQVar.getRawRoot()).invoke(req);
// :body is looked up only for Clojure requests. A Clojure request without a body falls through
// unchanged.
Object body = (cljRequest != null && cljRequest != Boolean.FALSE) ? RT.get(req, bodyKeyword) : null;
if (body != null && body != Boolean.FALSE)
  {
  // slurp consumes the body stream, so handler cannot read the raw body again.
  Object cljParams = ((IFn)readStringVar.getRawRoot()).invoke(((IFn)slurpVar.getRawRoot()).invoke(body));
  // Body keys win over existing params on conflict. With no :params, merge yields the read form
  // itself.
  Object params = ((IFn)mergeVar.getRawRoot()).invoke(RT.get(req, paramsKeyword), cljParams);
  return ((IFn)handler).invoke(((IFn)assocVar.getRawRoot()).invoke(req, cljParamsKeyword, cljParams, paramsKeyword, params));
  }
return ((IFn)handler).invoke(req);
}
}
