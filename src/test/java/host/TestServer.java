package host;

import java.util.Map;
import java.util.TreeMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.servlet.jsp.JspFactory;

import org.apache.jasper.runtime.JspFactoryImpl;
import org.eclipse.jetty.server.LocalConnector;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.webapp.WebAppContext;

/** The web application of src/main/webapp in an in-process Jetty, started once, on no port. */
public final class TestServer {

    private static LocalConnector connector;

    /** A response: its status, headers (names in lower case) and body. */
    public static final class Response {
        public int status;
        public final Map<String, String> headers = new TreeMap<>();
        public String body;

        /** The session cookie that the response set ("JSESSIONID=..."), or null. */
        public String cookie() {
            String header = headers.get("set-cookie");
            return header == null ? null : header.split(";")[0];
        }
    }

    private TestServer() {
    }

    private static synchronized LocalConnector connector() throws Exception {
        if (connector == null) {
            JspFactory.setDefaultFactory(new JspFactoryImpl());
            Server server = new Server();
            LocalConnector local = new LocalConnector(server);
            server.addConnector(local);
            WebAppContext webapp = new WebAppContext("src/main/webapp", "/");
            webapp.setParentLoaderPriority(true);
            server.setHandler(webapp);
            server.start();
            connector = local;
        }
        return connector;
    }

    /** The response's body, after asserting its status and that it holds every part. */
    public static String assertHolds(Response response, int status, String... parts) {
        assertEquals(response.body, status, response.status);
        for (String part : parts) {
            assertTrue("missing " + part + " in " + response.body, response.body.contains(part));
        }
        return response.body;
    }

    /** Asserts that first stands in the body before second. */
    public static void assertBefore(String body, String first, String second) {
        assertTrue(first + " before " + second + " in " + body, body.indexOf(first) >= 0 && body.indexOf(first) < body.indexOf(second));
    }

    /** GET of a path with its query. */
    public static Response get(String uri) throws Exception {
        return send("GET", uri, null, null);
    }

    /** An HTTP/1.0 request with an optional form body and cookie ("JSESSIONID=..."). */
    public static Response send(String method, String uri, String form, String cookie) throws Exception {
        StringBuilder request = new StringBuilder(method + " " + uri + " HTTP/1.0\r\nHost: localhost\r\n");
        if (cookie != null) {
            request.append("Cookie: ").append(cookie).append("\r\n");
        }
        if (form != null) {
            request.append("Content-Type: application/x-www-form-urlencoded\r\nContent-Length: ")
                    .append(form.getBytes("UTF-8").length).append("\r\n\r\n").append(form);
        } else {
            request.append("\r\n");
        }
        String raw = connector().getResponse(request.toString());
        Response response = new Response();
        int end = raw.indexOf("\r\n\r\n");
        String[] head = raw.substring(0, end).split("\r\n");
        response.status = Integer.parseInt(head[0].split(" ")[1]);
        for (int i = 1; i < head.length; i++) {
            int colon = head[i].indexOf(':');
            response.headers.put(head[i].substring(0, colon).toLowerCase(), head[i].substring(colon + 1).trim());
        }
        response.body = raw.substring(end + 4);
        return response;
    }
}
