/*
 * Serves the login page's view layer. It reads branding values from the login model bean, which it
 * finds lazily in view scope, and pulls one-time messages out of the HTTP session. Alt texts fall
 * back to resource-bundle strings when the model holds none.
 */
package oracle.sysman.ssa.console.ui.login;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;

public class SSAConsoleLoginViewBean
{

    private String globalMsg;
    private String globalMsgType;
    private SSAConsoleLoginModelBean modelBean;

    private static Logger logger = Logger.getLogger(SSAConsoleLoginViewBean.class);

    public SSAConsoleLoginViewBean()
    {

    }

    public boolean getShowDisclaimer()
    {
        return getModelBean().isShowDisclaimerText();
    }

    public String getDisclaimerText()
    {
        return getModelBean().getDisclaimerText();
    }

    /**
     * getSession(false) avoids creating a session just to look for a message. Once read, the
     * attribute is removed, but the value stays in globalMsg, so later calls on this bean keep
     * returning it until a new session message replaces it.
     */
    public String getGlobalMsg()
    {
        HttpServletRequest request = (HttpServletRequest) AdfUtil.servletRequest();
        HttpSession session = request.getSession(false);

        if (session != null && session.getAttribute("LOGINVIEWBEAN_MSG") != null)
            {
            globalMsg = (String) session.getAttribute("LOGINVIEWBEAN_MSG");
            //remove message from session : one time use only
            session.removeAttribute("LOGINVIEWBEAN_MSG");
            }

        return globalMsg;
    }

    /**
     * Same read-once handling as getGlobalMsg, applied to the message type kept under its own
     * attribute.
     */
    public String getGlobalMsgType()
    {
        HttpServletRequest request = (HttpServletRequest) AdfUtil.servletRequest();
        HttpSession session = request.getSession(false);

        if (session != null && session.getAttribute("LOGINVIEWBEAN_MSG_TYPE") != null)
        {
            globalMsgType = (String) session.getAttribute("LOGINVIEWBEAN_MSG_TYPE");
            //remove message from session : one time use only
            session.removeAttribute("LOGINVIEWBEAN_MSG_TYPE");
        }

        return globalMsgType;
    }

    public boolean isShowGlobalMsg()
    {
        // Whitespace-only messages count as absent: "  " trims to length 0 and gives false. The
        // second getGlobalMsg call returns the cached field, because the first call removed the
        // session attribute.
        if ( (getGlobalMsg() != null) && (getGlobalMsg().trim().length() > 0))
        {
            return true;
        }
        return false;
    }

    public boolean isShowCloudTenantLogo()
    {
        return getModelBean().isShowCloudTenantLogo();
    }

    public String getCloudProviderAltText()
    {

        String cloudProviderAltText = getModelBean().getCloudProviderAltText();

        // Only null or zero-length values fall back to the bundle; a value made of spaces is
        // returned unchanged.
        if ( (cloudProviderAltText != null) && (!cloudProviderAltText.isEmpty()))
        {
            return cloudProviderAltText;
        }

        return SSAModelUtil.getStringFromResourceBundle("SSA_LOGIN_PAGE_CLOUD_PROVIDER");
    }

    public String getCloudTenantAltText()
    {
        String cloudTenantAltText = getModelBean().getCloudTenantAltText();

        if ( (cloudTenantAltText != null) && (!cloudTenantAltText.isEmpty()))
        {
            return cloudTenantAltText;
        }

        return SSAModelUtil.getStringFromResourceBundle("SSA_LOGIN_PAGE_CLOUD_TENANT");
    }
    
    /**
     * Resolved from viewScope on first use and cached in the field; if resolution returns null, it
     * is tried again on the next call.
     */
    public SSAConsoleLoginModelBean getModelBean()
    {
        if (modelBean == null)
        {
            modelBean = (SSAConsoleLoginModelBean) AdfUtil.resolveVariable("viewScope.ssa_console_login_model");
            
        }
        return modelBean;
    }

    public boolean isShowCloudProviderLogo()
    {
        return getModelBean().isShowCloudProviderLogo();
    }

    public String getCloudProviderLogo()
    {
        return getModelBean().getCloudProviderLogo();
    }

    public String getCloudTenantLogo()
    {
        return getModelBean().getCloudTenantLogo();
    }

    public boolean isShowEMBrandText()
    {
        return getModelBean().isShowEMBrandText();
    }

    public String getEmBrandText()
    {
        return getModelBean().getEmBrandText();
    }
    
}
