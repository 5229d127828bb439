;; Answers each request with its params, printed as Clojure data.
(require '[ring.adapter.jetty :refer [run-jetty]]
         '[ring.middleware.clj-params :refer [wrap-clj-params]])

(defn app [request]
  {:status 200
   :headers {"Content-Type" "application/clojure"}
   :body (pr-str (:params request))})

(run-jetty (wrap-clj-params app) {:port 8080})
