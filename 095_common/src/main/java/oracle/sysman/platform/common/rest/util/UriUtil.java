/*
 * Builds request-relative paths under the fixed /em prefix from a servlet request, optionally with
 * a resource id or a query string, and wraps UTF-8 URL encoding and decoding. The resource and
 * query variants all start from getRelativeURI and return null when the request is null.
 */
package oracle.sysman.platform.common.rest.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.log.LoggerFactory;

public class UriUtil {
    private static Logger log = LoggerFactory.getLogger(UriUtil.class);

    public static final String EM_CONTEXT_PATH = "/em";

    /**
     * Joins /em, the servlet path and the path info, skipping parts that are empty or just "/" and
     * inserting a slash where a part lacks one. A trailing slash is dropped, so servlet path /api
     * with path info /targets/ gives /em/api/targets.
     */
    public static String getRelativeURI(HttpServletRequest request) {
        String relativeUri = null; // TODO: think about when null is really a possibility
        if (request != null) {
            relativeUri = EM_CONTEXT_PATH;

            if (!"".equals(request.getServletPath()) && !"/".equals(request.getServletPath())) {
                if (!request.getServletPath().startsWith("/")) {
                    relativeUri += "/";
                }
                relativeUri += request.getServletPath();
            }
            if (request.getPathInfo() != null && !"".equals(request.getPathInfo())
                    && !"/".equals(request.getPathInfo())) {
                if (!request.getPathInfo().startsWith("/")) {
                    relativeUri += "/";
                }
                relativeUri += request.getPathInfo();
            }
            if (relativeUri.endsWith("/")) {
                relativeUri = relativeUri.substring(0, relativeUri.length() - 1);
            }
            log.debug("getRelativeURI: requestURI={} relativeURI={}", request.getRequestURI(), relativeUri);
        } else {
            log.error("getRelativeURI: received null HttpServletRequest");
        }

        return relativeUri;
    }

    public static String getRelativeURI(HttpServletRequest request, String queryString) {
        String relativeUri = getRelativeURI(request);
        return appendQueryString(relativeUri, queryString);
    }

    public static String getResourceURI(HttpServletRequest request, String resourceId) {
        String relativeUri = getRelativeURI(request);

        // Adds the id only when the path does not already end with it: /em/api/targets with id 42
        // gives /em/api/targets/42, while a path already ending in /42 stays as it is.
        if (relativeUri != null && resourceId != null && !relativeUri.endsWith("/" + resourceId)) {
            relativeUri += "/" + resourceId;
        }

        return relativeUri;
    }

    public static String getResourceURI(HttpServletRequest request, String resourceId,
            String queryString) {
        String relativeUri = getResourceURI(request, resourceId);
        return appendQueryString(relativeUri, queryString);
    }

    /**
     * Form-style encoding, so a space becomes +; null passes through, and the input is returned
     * unchanged if UTF-8 is unsupported.
     */
    public static String urlEncode(String s) {
        if (s != null) {
            try {
                s = URLEncoder.encode(s, "UTF-8");
            } catch (UnsupportedEncodingException e) {
            }
        }
        return s;
    }

    public static String urlDecode(String s) {
        if (s != null) {
            try {
                s = URLDecoder.decode(s, "UTF-8");
            } catch (UnsupportedEncodingException e) {
            }
        }
        return s;
    }

    /**
     * A null or blank query leaves the path as it is; otherwise the trimmed query is appended,
     * adding ? only when it lacks one.
     */
    private static String appendQueryString(String relativeUri, String queryString) {
        if (relativeUri != null && queryString != null) {
            queryString = queryString.trim();
            if (!"".equals(queryString)) {
                if (!queryString.startsWith("?")) {
                    relativeUri += "?";
                }
                relativeUri += queryString;
            }
        }
        return relativeUri;
    }

}
