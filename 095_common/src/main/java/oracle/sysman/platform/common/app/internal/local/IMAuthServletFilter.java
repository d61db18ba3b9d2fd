package oracle.sysman.platform.common.app.internal.local;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 
 * This class implements a ServletFilter to enable a UI toolkit developer mode whereby
 * the /platform rest endpoint is reachable at localhost:[port#]/[ui context path]/platform
 * 
 * NOT FOR USE IN PRODUCTION
 */
public class IMAuthServletFilter implements Filter {

    /*
     * Use a file path as a proxy for developer mode.
     */
    public static final String DEV_MODE_FILE = "/tmp/DEVELOPER_MODE_ENABLE_CORS_HEADERS";

    // used to indicate if we are in dev mode or not
    private boolean devMode;

    /**
     * Default constructor.
     */
    public IMAuthServletFilter() {
    }

    /**
     * Determine if we're running in dev mode.
     * 
     * @see Filter#init(FilterConfig)
     */
    @Override
    public void init(FilterConfig fConfig) throws ServletException {
        // determine if we're in dev mode
        String defaultDevModeFile = DEV_MODE_FILE;
        this.devMode = new File(defaultDevModeFile).exists();
    }

    /**
     * Nothing at the moment
     * 
     * @see Filter#destroy()
     */
    public void destroy() {
    }

    /**
     * Based on if we're in dev mode or not, add headers representing the response side of CORS according to the CORS specification to
     * avoid CORS errors on the browser.
     * 
     * @see Filter#doFilter(ServletRequest, ServletResponse, FilterChain)
     */
    @Override
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
        throws IOException, ServletException {
        HttpServletRequest httpRequest = (HttpServletRequest) request;
        HttpServletResponse httpResponse = (HttpServletResponse) response;

        /*
         * If we're in developer mode, we don't have to constrain access but rather allow access from anywhere to facilitate developers
         * running their app on a different host in addition to a different port. Use of this is ONLY appropriate when used in
         * the development process; not anywhere else.
         */
        if (this.devMode) {
            /*
             * we're in developer mode, allow access from anywhere
             */
            addResponseHeaders(httpResponse, "*");
        } else {
            /*
             * we're in regular mode, so only add CORS headers for requests on a path below this resource,
             * from an origin on this host (at any port)
             */
            if (httpRequest.getPathInfo() != null && httpRequest.getPathInfo().startsWith("/")) {
                String HttpVerb = httpRequest.getMethod();

                /* check and see if this is an OPTIONS or cross-origin request */
                if ((HttpVerb.compareTo("OPTIONS") == 0 || httpRequest.getHeader("Origin") != null) && isOwnHost(httpRequest)) {
                    /*
                     * If it's OPTIONS or has an Origin header of this host, add the response headers to the response
                     */
                    addResponseHeaders(httpResponse, httpRequest.getHeader("Origin"));
                }

                if (HttpVerb.compareTo("OPTIONS") == 0) {
                    /* If it's OPTIONS (CORS preflight), we're done. Return HTTP 200 OK */
                    httpResponse.setStatus(HttpServletResponse.SC_OK);
                    return;
                }
            }
        }

        /* Pass up the chain */
        chain.doFilter(httpRequest, httpResponse);
    }

    /**
     * Whether the request has no Origin header or one whose host is the host the request was sent to
     */
    private static boolean isOwnHost(HttpServletRequest httpRequest) {
        String origin = httpRequest.getHeader("Origin");
        try {
            return origin == null || httpRequest.getServerName().equalsIgnoreCase(new URI(origin).getHost());
        } catch (URISyntaxException e) {
            return false;
        }
    }

    /**
     * RSL version header
     */
    private static String RSL_VERSION_HEADER = "RslVersion";
    /**
     * Add the response headers needed to pass CORS, given originValue the value of what should be the value of
     * Access-Control-Allow-Origin response header
     */
    private void addResponseHeaders(HttpServletResponse httpResponse, String originValue) {
        /* 
         * Response headers for CORS 
         * */
        httpResponse.setHeader("Access-Control-Allow-Origin", originValue);
        httpResponse.setHeader("Access-Control-Allow-Headers",
            "Authorization,Origin,X-Oracle-Trace-Enabled,Content-Type,Accept," + RSL_VERSION_HEADER);
        httpResponse.setHeader("Access-Control-Expose-Headers", "X-Oracle-Service-Time," + RSL_VERSION_HEADER);
        
        /*
         * Allowed HTTP methods
         */
        httpResponse.setHeader("Access-Control-Allow-Methods", "OPTIONS,GET,POST,PUT,DELETE,PATCH");
        
        /* 
         * Allow credentials to be passed
         */
        httpResponse.setHeader("Access-Control-Allow-Credentials", "true");
        
        /*
         * Indicate how long preflight responses should be cached
         */
        httpResponse.setHeader("Access-Control-Max-Age", "3600");
    }
}
