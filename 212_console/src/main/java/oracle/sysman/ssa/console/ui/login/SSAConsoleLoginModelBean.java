/*
 * Holds the branding and disclaimer settings for the self-service login page; initializeData reads
 * them from ConfigManager properties, and plain getters and setters expose them. initializeData
 * has to run before the getters return configured values; until then the flags keep their field
 * defaults, and the logo paths, alt texts and disclaimer stay null. Each boolean property
 * overrides its default only when non-empty, and Boolean.parseBoolean reads any value other than
 * "true" (in any case) as false, so "yes" turns a flag off.
 */
package oracle.sysman.ssa.console.ui.login;

import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;

public class SSAConsoleLoginModelBean extends EMObject
{
    /**
     * Defaults apply when the matching property is empty or missing: the tenant logo, provider
     * logo and disclaimer are hidden, and the product branding text is shown.
     */
    private boolean showCloudTenantLogo = false;
    private String cloudProviderAltText;
    private String cloudTenantAltText;
    private String disclaimerText;
    private boolean showDisclaimerText;
    private boolean showCloudProviderLogo;
    private String cloudProviderLogo;
    private String cloudTenantLogo;

    private boolean showEMBrandText = true;
    private static final String EM_BRANDING_TEXT = "Powered by Oracle Enterprise Manager";
    /**
     * Starts as the fixed branding text; initializeData never changes it, and only setEmBrandText
     * does.
     */
    private String emBrandText = EM_BRANDING_TEXT;

    private static Logger logger = Logger.getLogger(SSAConsoleLoginModelBean.class);

    public void initializeData()
    {
        ConfigManager configManager = ConfigManager.getInstance();

        if (configManager == null)
        {
            // The new Throwable is passed only to record the call stack; all fields keep their
            // defaults, including null logo paths.
            logger.severe("Could not get an instance of ConfigManager while opening the SSA login page", new Throwable());
        }
        else
        {
            String showCloudProviderLogoStr = configManager.getProperty("oracle.sysman.ssa.logon.show_cloud_provider_brand");

            if (!SSAModelUtil.isEmpty(showCloudProviderLogoStr))
            {
                showCloudProviderLogo = Boolean.parseBoolean(showCloudProviderLogoStr);
            }

            String showCloudTenantLogoStr = configManager.getProperty("oracle.sysman.ssa.logon.show_cloud_tenant_brand");

            if (!SSAModelUtil.isEmpty(showCloudTenantLogoStr))
            {
                showCloudTenantLogo = Boolean.parseBoolean(showCloudTenantLogoStr);
            }

            // Logo paths are fixed and set regardless of the show flags, which alone decide
            // whether the page uses them.
            cloudProviderLogo = "/dynamicImage/ssaBrand/cloud_provider_large_brand.png";
            cloudTenantLogo = "/dynamicImage/ssaBrand/cloud_tenant_large_brand.png";
            // Alt texts are copied as they are, so a missing property leaves them null; the login
            // view bean then substitutes resource-bundle text for null or empty values.
            cloudProviderAltText = configManager.getProperty("oracle.sysman.ssa.logon.cloud_provider_alt_text");
            cloudTenantAltText = configManager.getProperty("oracle.sysman.ssa.logon.cloud_tenant_alt_text");

            String showDisclaimerTextStr = configManager.getProperty("oracle.sysman.ssa.logon.show_disclaimer_text");

            if (!SSAModelUtil.isEmpty(showDisclaimerTextStr))
            {
                showDisclaimerText = Boolean.parseBoolean(showDisclaimerTextStr);
            }

            // Read even when showDisclaimerText is false, so the text is available if the flag is
            // later set through its setter.
            disclaimerText = configManager.getProperty("oracle.sysman.ssa.logon.disclaimer_text");

            String showEMBrandTextStr = configManager.getProperty("oracle.sysman.ssa.logon.show_em_branding_text");

            if (!SSAModelUtil.isEmpty(showEMBrandTextStr))
            {
                showEMBrandText = Boolean.parseBoolean(showEMBrandTextStr);
            }
        }
    }

    public void setShowCloudTenantLogo(boolean showCloudTenantLogo)
    {
        this.showCloudTenantLogo = showCloudTenantLogo;
    }

    public boolean isShowCloudTenantLogo()
    {
        return showCloudTenantLogo;
    }

    public void setCloudProviderAltText(String cloudProviderAltText)
    {
        this.cloudProviderAltText = cloudProviderAltText;
    }

    public String getCloudProviderAltText()
    {
        return cloudProviderAltText;
    }

    public void setCloudTenantAltText(String cloudTenantAltText)
    {
        this.cloudTenantAltText = cloudTenantAltText;
    }

    public String getCloudTenantAltText()
    {
        return cloudTenantAltText;
    }

    public void setDisclaimerText(String disclaimerText)
    {
        this.disclaimerText = disclaimerText;
    }

    public String getDisclaimerText()
    {
        return disclaimerText;
    }

    public void setCloudProviderLogo(String cloudProviderLogo)
    {
        this.cloudProviderLogo = cloudProviderLogo;
    }

    public String getCloudProviderLogo()
    {
        return cloudProviderLogo;
    }

    public void setCloudTenantLogo(String cloudTenantLogo)
    {
        this.cloudTenantLogo = cloudTenantLogo;
    }

    public String getCloudTenantLogo()
    {
        return cloudTenantLogo;
    }

    public void setShowCloudProviderLogo(boolean showCloudProviderLogo)
    {
        this.showCloudProviderLogo = showCloudProviderLogo;
    }

    public boolean isShowCloudProviderLogo()
    {
        return showCloudProviderLogo;
    }

    public void setShowDisclaimerText(boolean showDisclaimerText)
    {
        this.showDisclaimerText = showDisclaimerText;
    }

    public boolean isShowDisclaimerText()
    {
        return showDisclaimerText;
    }


    public void setShowEMBrandText(boolean showEMBrandText)
    {
        this.showEMBrandText = showEMBrandText;
    }

    public boolean isShowEMBrandText()
    {
        return showEMBrandText;
    }

    public void setEmBrandText(String emBrandText)
    {        
        this.emBrandText = emBrandText;
    }

    public String getEmBrandText()
    {
        return emBrandText;
    }

}
