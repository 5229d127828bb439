;; Stand-in for the Ring Jetty adapter, which no registry here serves: only the run-jetty that
;; this project's example calls, written from that caller. Its proxy form resolves to the compiled
;; handler class ring.adapter.jetty.proxy$org.mortbay.jetty.handler.AbstractHandler$0.
(ns ring.adapter.jetty
  (:import (org.mortbay.jetty Server)
           (org.mortbay.jetty.handler AbstractHandler)))

(defn- proxy-handler [handler]
  (proxy [AbstractHandler] []
    (handle [target request response dispatch]
      (let [{:keys [status headers body]}
            (handler {:request-method (keyword (.toLowerCase (.getMethod request)))
                      :uri (.getRequestURI request)
                      :content-type (.getContentType request)
                      :body (.getInputStream request)})]
        (.setStatus response status)
        (doseq [[name value] headers] (.setHeader response name value))
        (.print (.getWriter response) body)
        (.setHandled request true)))))

(defn run-jetty
  "Starts a Jetty server on (:port options) that answers every request through handler, and
  returns it."
  [handler options]
  (doto (Server. (int (:port options)))
    (.setHandler (proxy-handler handler))
    (.start)))
