/*
 * Carries one site's settings: target name, service manager URL, credentials, identity domain and
 * a message about a misconfigured user name. It also derives the console URL from the service
 * manager URL.
 */
package oracle.sysman.emas.mwc.epc.uimodel;

/**
 * Convenience class holding targetName, serviceManagerUrl, userName, password and identityDomain information about a site.
 */
public class SiteInfo
{
    // target name
    private String m_targetName;

    // service manager URL
    private String m_serviceManagerUrl;

    // user name mis-configured message
    private String m_badSiteUserNameMsg;

    // Site user name and password
    private String m_userName;
    private String m_password;

    // Site identity domain
    private String m_identityDomain;

    // constructor
    public SiteInfo(String targetName)
    {
        // Only the target name is set here; every other field is null until its setter is called.
        m_targetName = targetName;
    }

    public void setTargetName(String targetName)
    {
        m_targetName = targetName;
    }

    public String getTargetName()
    {
        return m_targetName;
    }

    public void setServiceManagerUrl(String serviceManagerUrl)
    {
        m_serviceManagerUrl = serviceManagerUrl;
    }

    public String getServiceManagerUrl()
    {
        return m_serviceManagerUrl;
    }

    public void setBadSiteUserNameMsg(String msg)
    {
        m_badSiteUserNameMsg = msg;
    }

    public String getBadSiteUserNameMsg()
    {
        return m_badSiteUserNameMsg;
    }

    public void setUserName(String userName)
    {
        m_userName = userName;
    }

    public String getUserName()
    {
        return m_userName;
    }

    public void setPassword(String password)
    {
        m_password = password;
    }

    public String getPassword()
    {
        return m_password;
    }

    public void setIdentityDomain(String identityDomain)
    {
        m_identityDomain = identityDomain;
    }

    public String getIdentityDomain()
    {
        return m_identityDomain;
    }

    /**
     * Appends the fixed console path to the service manager URL, so a URL X gives
     * X/administration/faces/JaasRunner.jspx. With no URL set, Java concatenation makes the result
     * start with "null".
     */
    public String getJcsConsoleUrl()
    {
        // JCS Console URL
        return getServiceManagerUrl() + "/administration/faces/JaasRunner.jspx";
    }
}
