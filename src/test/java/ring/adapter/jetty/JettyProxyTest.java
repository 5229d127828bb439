/*
 * Starts a real Jetty server on a loopback socket and drives the Clojure proxy class over Jetty's
 * AbstractHandler with HTTP requests sent through HttpURLConnection. Handler fns are built from
 * Clojure source with load-string and installed with init-proxy, which maps method names to fns.
 * update-proxy then merges new mappings into the existing ones. Every test stops its server,
 * inside finally where an assertion could throw first, so the connector's socket is released. The
 * last test goes through run-jetty and wrap-clj-params, covering the whole path from socket to
 * Ring handler.
 */
package ring.adapter.jetty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import clojure.lang.RT;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import org.junit.Test;
import org.mortbay.jetty.Server;
import org.mortbay.jetty.bio.SocketConnector;
import ring.adapter.jetty.proxy$org.mortbay.jetty.handler.AbstractHandler$0;

public class JettyProxyTest {
    static Object eval(String form) {
        return RT.var("clojure.core", "load-string").invoke(form);
    }

    /** A handle fn that answers with text and the request's target, and marks the request handled. */
    static Object answering(String text) {
        // The fn takes this plus Jetty's four handle arguments. It writes "text target" to the
        // response, so a request to /target with text "handled" answers "handled /target".
        return eval("(fn [this target request response dispatch]"
            + " (.print (.getWriter response) (str \"" + text + " \" target)) (.setHandled request true))");
    }

    /**
     * No port is set on the connector, so request reads back the port actually bound through
     * getLocalPort instead of assuming one.
     */
    static Server serve(AbstractHandler$0 handler) throws Exception {
        SocketConnector connector = new SocketConnector();
        connector.setHost("127.0.0.1");
        Server server = new Server();
        server.addConnector(connector);
        server.setHandler(handler);
        server.start();
        return server;
    }

    static String request(Server server, String method, String body) throws Exception {
        URL url = new URL("http://127.0.0.1:" + server.getConnectors()[0].getLocalPort() + "/target");
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod(method);
        // A body also sets the application/clojure content type, which is what lets
        // wrap-clj-params accept it. setDoOutput must come before getOutputStream.
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/clojure");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes("UTF-8"));
            }
        }
        // getInputStream sends the request, and it throws an IOException on an error status, so a
        // failed request fails the test rather than returning text.
        return (String) RT.var("clojure.core", "slurp").invoke(connection.getInputStream());
    }

    @Test
    public void answersAnHttpRequestThroughItsMappedHandleFn() throws Exception {
        AbstractHandler$0 handler = new AbstractHandler$0();
        RT.var("clojure.core", "init-proxy").invoke(handler, RT.map("handle", answering("handled")));
        Server server = serve(handler);
        try {
            assertEquals("handled /target", request(server, "GET", null));
        } finally {
            server.stop();
        }
    }

    @Test
    public void unmappedMethodsFallBackToAbstractHandlerAndUnmappedHandleThrows() throws Exception {
        AbstractHandler$0 handler = new AbstractHandler$0();
        // With an empty mapping, start and stop fall back to AbstractHandler's own lifecycle.
        // handle is abstract, so the proxy throws UnsupportedOperationException naming the method;
        // the null arguments are never used.
        RT.var("clojure.core", "init-proxy").invoke(handler, RT.map());
        Server server = serve(handler);
        assertTrue(handler.isStarted());
        server.stop();
        assertTrue(handler.isStopped());
        try {
            handler.handle("/target", null, null, 0);
            fail("an unmapped handle answered");
        } catch (UnsupportedOperationException e) {
            assertEquals("handle", e.getMessage());
        }
    }

    @Test
    public void updateProxyMergesSoAReplacedFnAnswersTheNextRequest() throws Exception {
        AbstractHandler$0 handler = new AbstractHandler$0();
        RT.var("clojure.core", "init-proxy").invoke(handler,
            RT.map("handle", answering("first"), "toString", eval("(fn [this] \"kept\")")));
        Server server = serve(handler);
        try {
            assertEquals("first /target", request(server, "GET", null));
            // update-proxy merges rather than replaces, so toString stays mapped. A count of 2
            // shows that handle was overwritten, not added.
            RT.var("clojure.core", "update-proxy").invoke(handler, RT.map("handle", answering("second")));
            assertEquals("second /target", request(server, "GET", null));
            assertEquals("kept", handler.toString());
            assertEquals(2, RT.count(RT.var("clojure.core", "proxy-mappings").invoke(handler)));
        } finally {
            server.stop();
        }
    }

    @Test
    public void runJettyServesAWrappedHandlerThroughTheProxyClass() throws Exception {
        Server server = (Server) eval("(do (require 'ring.adapter.jetty 'ring.middleware.clj-params)"
            + " (ring.adapter.jetty/run-jetty (ring.middleware.clj-params/wrap-clj-params"
            + "  (fn [request] {:status 200 :headers {} :body (pr-str (:params request))})) {:port 0}))");
        try {
            assertTrue(server.getHandler() instanceof AbstractHandler$0);
            // The request has no :params, so merging nil with the body's map yields just that map,
            // printed back unchanged.
            assertEquals("{:name :barnabas}", request(server, "PUT", "{:name :barnabas}"));
            // Without a body or content type, the request passes through untouched and (:params
            // request) prints as nil.
            assertEquals("nil", request(server, "GET", null));
        } finally {
            server.stop();
        }
    }
}
