/*
 * Redirects requests for registered old paths to the UI shell page for the matching MUP. At init
 * it gets the MUPService from ExecutionContext, fetches every registered MUP and indexes them by
 * old_path. doFilter checks only URIs containing one of three fragments and skips iframe loads. On
 * the first old_path found in the URI, it sends a redirect that carries the MUP id and the
 * original query string. Any other request passes down the chain unchanged.
 */
package oracle.sysman.platform.emuishell.service;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.sysman.platform.common.app.ExecutionContext;
import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.log.LoggerFactory;
import oracle.sysman.platform.emuishell.rest.model.MUP;
import oracle.sysman.platform.emuishell.rest.model.MUPModel;

public class MUPRedirectFilter implements Filter {

    private static final Logger log = LoggerFactory.getLogger(MUPRedirectFilter.class);
    private static final String MUP_REDIRECT_PREFIX = "/em/jetp/uiShell/index.html?mup="; 
    private static final String FILTER_PARAMETER_1 = "/em/faces";
    private static final String FILTER_PARAMETER_2 = "/em/jetp/dashboards/index.html";
    private static final String FILTER_PARAMETER_3 = "/em/jetp/mockMup";

    private FilterConfig filterConfig;
    /**
     * Built once in init and only read afterwards; it stays null if fetching MUPs threw, which
     * turns redirection off.
     */
    private Map<String, MUP> mupPathMap;

    @Override
    public void init(FilterConfig filterConfig) throws ServletException {
        this.filterConfig = filterConfig;
        initMUPPathMap();
    }

    private void initMUPPathMap() {
        MUPService mupService = (MUPService) ExecutionContext.getImplementation(MUPService.class);
        MUPModel mupModel;
        try {
            mupModel = mupService.getMUPs();
        } catch (Exception e) {
            log.error("Error occurred while retrieving MUPs", e);
            return;
        }
        List<MUP> mups = mupModel.mups;
        // The map is created before the null check, so when no registration files exist the map is
        // empty and nothing is redirected.
        mupPathMap = new HashMap<>();
        // No registration files found
        if (mups == null) {
            return;
        }
        for (MUP mup : mups) {
            // Duplicate old_path values keep the last entry read; entries without an old_path
            // are skipped.
            if (mup.old_path != null) {
                mupPathMap.put(mup.old_path, mup);
            }
        }
    }

    @Override
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
        HttpServletRequest httpRequest = (HttpServletRequest) request;
        HttpServletResponse httpResponse = (HttpServletResponse) response;
        
        // Requests loaded inside an iframe are never redirected
        String uri = httpRequest.getRequestURI();
        String queryString = httpRequest.getQueryString();
        boolean isIframe = (queryString == null) ? false : queryString.contains("_em.coIFR=true");

        // All three must hold: the URI contains one of the three fragments, the query lacks the
        // iframe marker, and the map was built.
        if ((uri.contains(FILTER_PARAMETER_1) || uri.contains(FILTER_PARAMETER_2) || uri.contains(FILTER_PARAMETER_3)) && !isIframe
                && mupPathMap != null) {
            // HashMap iteration order is unspecified, so when several old_path values occur in one
            // URI, which of them is used is not fixed.
            for (Map.Entry<String, MUP> entry : mupPathMap.entrySet()) {
                String oldPath = entry.getKey();
                MUP mup = entry.getValue();
                // Matching is by substring, so an old_path of /em/faces/x also matches a URI
                // containing /em/faces/x2.
                if (uri.contains(oldPath)) {
                    String redirectUrl = constructRedirectUrl(mup, httpRequest);
                    // The servlet sendRedirect sends a temporary redirect, and the return keeps
                    // the rest of the chain from running.
                    httpResponse.sendRedirect(redirectUrl);
                    return;
                }
            }
        }          
        chain.doFilter(request, response);
    }

    private String constructRedirectUrl(MUP mup, HttpServletRequest request) {
        request.getRequestURI();
        String queryString = request.getQueryString();
        String replaceUri;

        if (queryString != null) {
            // For id dash and query a=1 this yields /em/jetp/uiShell/index.html?mup=dash&a=1; the
            // original request path is not carried over.
            replaceUri = MUP_REDIRECT_PREFIX + mup.id + "&" + queryString;
        } else {
            replaceUri = MUP_REDIRECT_PREFIX + mup.id;
        }
        return replaceUri;
    }

    @Override
    public void destroy() {
    }
}
