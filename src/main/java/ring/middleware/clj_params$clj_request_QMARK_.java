package ring.middleware;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

import java.util.regex.Pattern;

/**
 * clj-request?: truthy when the request's content type starts with application/clojure, whatever
 * parameter (a charset) follows it; nil for any other content type, or none.
 */
public final class clj_params$clj_request_QMARK_ extends AFunction{
public static final Keyword contentTypeKeyword = RT.keyword(null,"content-type");
public static final Var reFindVar = RT.var("clojure.core","re-find");
/**
 * The ^ anchors the match at the start, so a suffix such as "; charset=UTF-8" still matches but a
 * type that merely contains application/clojure later does not.
 */
public static final Pattern clojureTypePattern = Pattern.compile("^application/clojure");

public Object invoke(Object req){
Object contentType = RT.get(req, contentTypeKeyword);
// Clojure truthiness: nil and false both skip re-find. When it runs, re-find returns the matched
// text or nil.
if (contentType != null && contentType != Boolean.FALSE)
  return ((IFn)reFindVar.getRawRoot()).invoke(clojureTypePattern, contentType);
return null;
}
}
