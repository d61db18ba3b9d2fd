/*
 * Builds relative links to one HTML page for the auto index configuration screen, each with a
 * module name plus the target and type taken from the current request. The two getters rebuild
 * their link on every call from the live Faces request and differ only in the module value.
 */
package oracle.sysman.view.autoindex;

import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;

public class AutoIndexConfigView {
    private String jetUrl;
    private String reportJetUrl;
    private final String MODULE_CONSTANT = "module";

    public AutoIndexConfigView() {
    }

    public String getJetUrl() {
        ExternalContext ec = FacesContext.getCurrentInstance().getExternalContext();
        // PageInfo wraps the current request's servlet path, maps, context, request and response,
        // but only its servlet request is read here, so this must run during an active Faces
        // request.
        PageInfo pageInfo = new PageInfo(ec.getRequestServletPath(), ec.getRequestMap(), ec.getRequestParameterMap(), (ServletContext)ec.getContext(), (HttpServletRequest)ec.getRequest(), (HttpServletResponse)ec.getResponse());
        StringBuffer url = new StringBuffer("/db/app/schema/html/autoIndexConfig-emcc.html");
        url.append("?module=");
        // The module value chooses the section of the page; getReportJetUrl passes "report"
        // instead.
        url.append(URLUtil.encode("configsettings"));
        url.append("&target=");
        // The target and type query parameters are copied from the incoming request and encoded so
        // reserved characters stay inside each value.
        url.append(URLUtil.encode(pageInfo.getServletRequest().getParameter("target")));
        url.append("&type=");
        url.append(URLUtil.encode(pageInfo.getServletRequest().getParameter("type")));
        return url.toString();
    }

    public void setJetUrl(String url) {
        this.jetUrl = url;
    }

    public void setReportJetUrl(String url) {
        this.reportJetUrl = url;
    }

    public String getReportJetUrl() {
        ExternalContext ec = FacesContext.getCurrentInstance().getExternalContext();
        PageInfo pageInfo = new PageInfo(ec.getRequestServletPath(), ec.getRequestMap(), ec.getRequestParameterMap(), (ServletContext)ec.getContext(), (HttpServletRequest)ec.getRequest(), (HttpServletResponse)ec.getResponse());
        StringBuffer url = new StringBuffer("/db/app/schema/html/autoIndexConfig-emcc.html");
        url.append("?module=");
        url.append(URLUtil.encode("report"));
        url.append("&target=");
        url.append(URLUtil.encode(pageInfo.getServletRequest().getParameter("target")));
        url.append("&type=");
        url.append(URLUtil.encode(pageInfo.getServletRequest().getParameter("type")));
        return url.toString();
    }
}
