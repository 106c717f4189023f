// Stand-in for what the commerce server does before it runs a page, written from the pages' calls.
package host;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Locale;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.datatype.TypedProperty;

/**
 * Sets the request attributes CommandContext (from the parameters storeId, langId, userId and
 * locale, default en_US) and RequestProperties (every parameter), and opens the session, as the
 * server's logon has done for a tools user. The session keeps the last storeId, langId, userId and
 * locale given, for the links between pages that do not carry them.
 */
public class CommandContextFilter implements Filter {

    public void init(FilterConfig config) {
    }

    public void doFilter(ServletRequest req, ServletResponse res, FilterChain chain)
            throws IOException, ServletException {
        HttpServletRequest request = (HttpServletRequest) req;
        HttpSession session = request.getSession(true);
        String userId = remembered(request, session, "userId");
        String locale = remembered(request, session, "locale");
        CommandContext context = new CommandContext(
                toInteger(remembered(request, session, "storeId")),
                toInteger(remembered(request, session, "langId")),
                userId == null ? null : Long.valueOf(userId),
                locale == null ? Locale.US : new Locale(locale.split("_")[0], locale.contains("_") ? locale.split("_")[1] : ""));
        TypedProperty properties = new TypedProperty();
        for (Enumeration<String> names = request.getParameterNames(); names.hasMoreElements();) {
            String name = names.nextElement();
            properties.put(name, request.getParameter(name));
        }
        context.setRequestProperties(properties);
        request.setAttribute("CommandContext", context);
        request.setAttribute("RequestProperties", properties);
        chain.doFilter(req, res);
    }

    /** The parameter, kept in the session; where the request lacks it, the session's. */
    private static String remembered(HttpServletRequest request, HttpSession session, String name) {
        String value = request.getParameter(name);
        if (value == null) {
            return (String) session.getAttribute("host." + name);
        }
        session.setAttribute("host." + name, value);
        return value;
    }

    private static Integer toInteger(String value) {
        return value == null ? null : Integer.valueOf(value);
    }

    public void destroy() {
    }
}
