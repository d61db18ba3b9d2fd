package oracle.sysman.vi.iaasconsole.ui.setup;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.faces.context.FacesContext;

import oracle.adf.controller.TaskFlowId;
import oracle.adf.view.rich.component.rich.fragment.RichRegion;
import oracle.adf.view.rich.component.rich.layout.RichPanelStretchLayout;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.iaas.pojo.data.IaaSResourceProvider;
import oracle.sysman.vi.iaas.pojo.service.ResourceProviderService;
import oracle.sysman.vi.iaasconsole.ui.common.ResourceProviderComboEventHandler;
import oracle.sysman.vi.modelnmonitor.ui.site.model.SiteCreateCredentialModelBean;
import oracle.sysman.vi.service.util.ViServiceUtil;

/**
 * <p>Title: abstract view state class for iaas console</p>
 * <p>Description:  this class will hold the state of dynamic tabs</p>
 */
public abstract class AbstractCloudSetupView extends SiteCreateCredentialModelBean implements ResourceProviderComboEventHandler
{

    public AbstractCloudSetupView()
    {
        // Stays null when a provider was already selected, so the service is queried only on first
        // construction.
        List<IaaSResourceProvider> rProviders = null;
        try {
            // set target type to be Site.
            this.setTargetType("oracle_nimbula_site");
            siteRegistered = false;
            // A null selection means no provider has been picked yet, so the first provider
            // becomes the default.
            if (selectedValue == null) {
                rProviders = ResourceProviderService.getResourceProviders();
                // With no providers the selection stays null, and siteRegistered stays false so
                // getNLSName returns an empty string.
                if (rProviders.size() > 0) {
                    this.setTargetName(rProviders.get(0).getName());
                    /*
                     *  By default the first resource provider is shown, so retrieve its target name,
                     *  type and credentials validation information.
                     */
                    selectedValue = new StringBuffer(this.getTargetName());
                    siteRegistered = true;
                    // Credentials are checked before the input map is built because the map's
                    // contents depend on the result.
                    validCredentials = validateSiteCreds(this.getTargetName(), this.getTargetType());
                    // pre-load the input parameter map.
                    inputParamMap = loadInputMap(this.getTargetName(), this.getTargetType(), validCredentials);
                }
            }
            else {
                siteRegistered = true;
            }
        }
        catch (SQLException e) {
            // Any failure is only logged, so the view is still built, possibly with no selection
            // and no input map.
            logger.severe("Faild to get Resource Provider.", e);
        }
        catch (CfwException e) {
            logger.severe("Faild to get Resource Provider.", e);
        }
        catch (Exception e) {
            logger.severe("Faild to get Resource Provider.", e);
        }
    }

    /**
     * implementation of RP change handler. this method will be invoked
     * when the current resource provider events are processed
     * @param eventPayload
     */
    @Override
    public void processEvent(Object eventPayload)
    {
        // The flag is raised for the length of the switch and cleared once the region has been
        // refreshed.
        refreshNeeded = true;
        // The buffer is cleared and refilled rather than replaced, so anything holding this same
        // buffer sees the new name; it is created here if no provider was selected at construction.
        if (selectedValue == null) {
            selectedValue = new StringBuffer();
        }
        selectedValue.setLength(0);
        this.setTargetName((String) eventPayload);
        selectedValue.append(this.getTargetName());
        // Credentials are re-checked for the new provider before rebuilding the map, since the map
        // content depends on them.
        validCredentials = validateSiteCreds(this.getTargetName(), this.getTargetType());
        inputParamMap = loadInputMap(this.getTargetName(), this.getTargetType(), validCredentials);
        AdfFacesContext adfFacesContext = AdfFacesContext.getCurrentInstance();
        //mark top panel partial target
        adfFacesContext.addPartialTarget(topPanel);
        // mark region as partial target
        region.refresh(FacesContext.getCurrentInstance());
        // Cleared only after the refresh call, so an exception above leaves the flag set.
        refreshNeeded = false;
    }
    /**
     * Pre-validate provided target credentials
     * @param targetName the name of the target
     * @param targetType the target Type
     * @return <true> if the site is valid, <false> if site is invalid
     */
    protected boolean validateSiteCreds(String targetName, String targetType)
    {
        try {
            // A null target name counts as valid, so no credential collector is shown when there
            // is no target.
            if (targetName == null || ViServiceUtil.getCredentialsFromTargetConnectionPool(targetName, targetType) != null) {
                return true;
            }
            return false;
        }
        catch (Exception e) {
            logger.severe("Faild to get preferred credentials from target connection pool.", e);
            // A lookup failure is treated like missing credentials and leads to the credential
            // collector.
            return false;
        }
    }

    /**
     * Valid credentials produce target parameters for the managed task flow; otherwise only a
     * fresh credentials bean for the collector is passed.
     */
    protected Map loadInputMap(String targetName, String targetType, boolean validCredentials)
    {
        Map inputParamMap = new HashMap();
        if (validCredentials) {
            inputParamMap.put("targetName", targetName);
            inputParamMap.put("targetType", targetType);
            inputParamMap.put("credentialsValid", validCredentials);
            inputParamMap.put("iaasmode", true);
        }
        else {
            // The credentials bean is re-initialized each time, so no earlier entry carries over
            // between providers.
            this.initializeCredsBean();
            inputParamMap.put("credsSegmentBean", getCredsBean());
        }

        return inputParamMap;
    }

    /**
     * this method will save credentials and re-validate it again
     */
    public void savePreferredCredentials()
    {
        // Nothing is saved or refreshed for a user who fails the check.
        if (checkIfValidUser() == false) {
            return;
        }
        this.saveCredentials();
        // call process event with the last updated resource provider
        processEvent(this.getTargetName());
    }

    /**
     * override save credentials method, to reset the refresh flag after saving
     */
    @Override
    public void saveCredentials()
    {
        super.saveCredentials();
        refreshNeeded = false;

    }

    public abstract TaskFlowId getDynamicTaskFlowId();

    @Override
    public String getNLSName()
    {
        // With no registered site the credential name label is left blank.
        if (siteRegistered == false) {
            return "";
        }
        // The inherited name is shown only while credentials are invalid, that is, while the
        // collector is displayed.
        return (validCredentials) ? "" : super.getNLSName();
    }
    public void setSelectedValue(StringBuffer selectedValue)
    {
        this.selectedValue = selectedValue;
    }

    public StringBuffer getSelectedValue()
    {
        return selectedValue;
    }

    public void setRegion(RichRegion region)
    {
        this.region = region;
    }

    public RichRegion getRegion()
    {
        return region;
    }

    public void setSiteRegistered(boolean siteRegistered)
    {
        this.siteRegistered = siteRegistered;
    }

    public boolean isSiteRegistered()
    {
        return siteRegistered;
    }

    public void setValidCredentials(Boolean validCredentials)
    {
        this.validCredentials = validCredentials;
    }

    public Boolean getValidCredentials()
    {
        return validCredentials;
    }

    public void setInputParamMap(Map inputParamMap)
    {
        this.inputParamMap = inputParamMap;
    }

    public Map getInputParamMap()
    {
        return inputParamMap;
    }

    public void setRefreshNeeded(boolean refreshNeeded)
    {
        this.refreshNeeded = refreshNeeded;
    }

    public boolean isRefreshNeeded()
    {
        return refreshNeeded;
    }

    public void setTopPanel(RichPanelStretchLayout topPanel)
    {
        this.topPanel = topPanel;
    }

    public RichPanelStretchLayout getTopPanel()
    {
        return topPanel;
    }

    private RichPanelStretchLayout topPanel;
    // variable to keep the last selected value from the combo box when the window is re-rendered right after finish editing the combo box value.
    private StringBuffer selectedValue;

    // hold reference to dynamic region
    private RichRegion region;

    // registration state of iaas site
    private boolean siteRegistered;
    /**
     * Starts false so the unboxing in getNLSName and the subclasses does not fail before
     * validation runs.
     */
    private Boolean validCredentials = false;
    private Map inputParamMap;
    // this is important to indicate that content of the give dynamic tab should be refreshed.
    private boolean refreshNeeded;
    private static final Logger logger =Logger.getLogger(AbstractCloudSetupView.class);
}
