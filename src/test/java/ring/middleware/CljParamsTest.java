/*
 * Loads ring.middleware.clj-params once, then checks its vars' metadata, how a Clojure body is
 * merged into the params, and that other requests pass through untouched.
 */
package ring.middleware;

import static org.junit.Assert.assertEquals;

import clojure.lang.RT;
import clojure.lang.Symbol;
import org.junit.BeforeClass;
import org.junit.Test;

public class CljParamsTest {
    static Object eval(String form) {
        return RT.var("clojure.core", "load-string").invoke(form);
    }

    @BeforeClass
    public static void requireNamespace() {
        RT.var("clojure.core", "require").invoke(Symbol.intern("ring.middleware.clj-params"));
    }

    @Test
    public void requireBindsTheVarsWithTheirMetadataAndRefersClojureCore() {
        // The expected output lists :arglists, :private, :line and :file for each var. merge
        // resolves because the namespace's loading body referred clojure.core.
        assertEquals("(([handler]) nil 8 \"ring/middleware/clj_params.clj\" ([req]) true 3 \"ring/middleware/clj_params.clj\" #'clojure.core/merge)",
            eval("(pr-str (concat (mapcat (comp (juxt :arglists :private :line :file) meta)"
                + " [#'ring.middleware.clj-params/wrap-clj-params #'ring.middleware.clj-params/clj-request?])"
                + " [(ns-resolve 'ring.middleware.clj-params 'merge)]))"));
    }

    @Test
    public void wrapCljParamsReadsAClojureBodyIntoTheParams() {
        // The charset suffix still matches. Merging {:id "7"} with the read body gives three keys,
        // and sorted-map fixes their print order.
        assertEquals("({:age 3, :name :barnabas} {:age 3, :id \"7\", :name :barnabas})",
            eval("(let [seen ((ring.middleware.clj-params/wrap-clj-params identity)"
                + " {:content-type \"application/clojure; charset=UTF-8\" :params {:id \"7\"}"
                + "  :body (java.io.ByteArrayInputStream. (.getBytes \"{:name :barnabas, :age 3}\"))})]"
                + " (pr-str (map #(into (sorted-map) (% seen)) [:clj-params :params])))"));
    }

    @Test
    public void otherRequestsReachTheHandlerUnchanged() {
        // identical? shows that identity received the very same map for a JSON type, a missing
        // type, and a Clojure type with no body.
        assertEquals("(true true true)",
            eval("(let [wrapped (ring.middleware.clj-params/wrap-clj-params identity)]"
                + " (pr-str (map #(identical? % (wrapped %))"
                + "  [{:content-type \"application/json\" :body (java.io.ByteArrayInputStream. (.getBytes \"{}\"))}"
                + "   {:body (java.io.ByteArrayInputStream. (.getBytes \"{}\"))}"
                + "   {:content-type \"application/clojure\"}])))"));
    }
}
