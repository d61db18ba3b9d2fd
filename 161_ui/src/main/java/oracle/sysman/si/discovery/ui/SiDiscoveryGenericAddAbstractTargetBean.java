/*
 * Shared base for the pages that add one or more discovered targets. It validates the form,
 * launches the test-connection and add-target background tasks through EL method expressions built
 * from the subclass's bean path, and picks the navigation outcome when the progress dialog closes.
 * The cancel and stayOnPage flags carry state between these calls. The action sets cancel, the add
 * task sets stayOnPage, and closeProgressDialog reads both. Subclasses supply the targets, the
 * model setup, the validation and the success navigation.
 */
package oracle.sysman.si.discovery.ui;

import java.util.HashSet;
import java.util.Set;
import java.util.StringTokenizer;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetList;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetMessageList;
import oracle.sysman.si.discovery.ui.util.SiDiscoveryAddTargetHelper;
import oracle.sysman.si.discovery.ui.util.SiDiscoveryConnectionHelper;
import oracle.sysman.si.discovery.ui.util.SiDiscoveryCredentialsHelper;
import oracle.sysman.si.discovery.ui.util.SiDiscoveryMsgUtil;

public abstract class SiDiscoveryGenericAddAbstractTargetBean {
    
    private static final Logger logger = Logger.getLogger(SiDiscoveryGenericAddAbstractTargetBean.class);
    
    private static final String SI_PLUGIN_ID = "oracle.sysman.si"; 

    public static final String OUTCOME_CANCEL = "cancel";
    public static final String OUTCOME_COMMIT = "commit";
    public static final String OUTCOME_BACK = "back";
    
    /**
     * Set true by either action when validation fails, and false when the task is launched.
     */
    private boolean cancel = false;
    /**
     * Set by addTargetTask to true when adding failed, which keeps closeProgressDialog on the
     * current page.
     */
    private boolean stayOnPage = false;

    private String labelsBundle;
    private String pageTitleLabel;
    
    /**
     * Read by the subclasses' doNavigateOnSuccess to decide whether to open the first target's
     * home page.
     */
    private boolean gotoTargetPageOnceDiscovered;
    
    private final SiDiscoveryCredentialsHelper credentialsHelper = new SiDiscoveryCredentialsHelper();
    private final SiDiscoveryConnectionHelper connectionHelper = new SiDiscoveryConnectionHelper();
    private final SiDiscoveryAddTargetHelper addTargetHelper = new SiDiscoveryAddTargetHelper();

    /**
     * Comma-separated names, parsed into a set by getAllowedCredentialsSetsNamesSets.
     */
    private String allowedCredentialsSetsNames;

    
    private String dispatchHostNlsId;

    
    abstract public String getPageTitle();

    /**
     * The bundle lookup happens only when all three of pageTitleLabel, labelsBundle and
     * dispatchHostNlsId are set. If any one is null, the default DISPATCH_HOST message is
     * returned.
     */
    public String getDispatchHostLabel() {
        if ((getPageTitleLabel() != null) && (getLabelsBundle() != null) && (getDispatchHostNlsId() != null)) {
            return SiDiscoveryMsgUtil.getBundle(getLabelsBundle()).getString(getDispatchHostNlsId());            
        } else {
            return SiDiscoveryMsgUtil.getSiUiMsg("DISPATCH_HOST");
        }
    }
    
    public String getPluginId() {
        return SI_PLUGIN_ID;
    }
    
    abstract public DiscoveredTargetList getTargets();

    abstract public void initModel();
        
    abstract public DiscoveredTargetMessageList validateForm();
    
    abstract public String doNavigateOnSuccess();

    //------------------------------------------------- PUBLIC ----------------------------------------------
    
    public boolean isCancel() {
        return cancel;
    }

    public void setCancel(final boolean cancel) {
        this.cancel = cancel;
    }
    
    public boolean isStayOnPage() {
        return stayOnPage;
    }

    public void setStayOnPage(final boolean stayOnPage) {
        this.stayOnPage = stayOnPage;
    }

    public DiscoveredTargetMessageList validateCredentials() {
        return credentialsHelper.validateCredentials(getTargets());        
    }
    
    public DiscoveredTargetMessageList testConnection() {
        return connectionHelper.doTestConnection(getTargets());
    }
    
    public boolean isTestConnectionEnabled() {
        return connectionHelper.isTestConnectionEnabled(getTargets());
    }

    
    //--------------------------------- METHODS INITIALLY LAUNCHED FOR POPUP DIALOG ----------------------------

    
    public String testConnectionAction() {
        try {
            DiscoveredTargetMessageList msgs = validateForm();
            if (msgs.isAnyMessageError()) {
                SiDiscoveryMsgUtil.addMessages(getPageTitle(), msgs);
                setCancel(true);
            } else {
                setCancel(false);
                connectionHelper.launchTestConnection("#{" + getBeanELPath() + ".testConnectionTask}");
            }
            return null;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    
    }

    /** 
     * Task launched by testConnectionAction once the form is valid.
     */
    public void testConnectionTask() {
        connectionHelper.testConnectionTask(getTargets());
    }
    
    

    /**
     * Same validation flow as testConnectionAction. It also passes the closeProgressDialog
     * expression, so that method decides the outcome once the add task finishes.
     */
    public String addTargetAction() {
        try {
            DiscoveredTargetMessageList msgs = validateForm();
            if (msgs.isAnyMessageError()) {
                SiDiscoveryMsgUtil.addMessages(getPageTitle(), msgs);
                setCancel(true);
            } else {
                setCancel(false);
                addTargetHelper.launchAddTargetTask("#{" + getBeanELPath() + ".addTargetTask}",  "#{" + getBeanELPath() + ".closeProgressDialog}");
            }
            return null;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    
    /**
     * Inverts the helper's success flag: a failed add leaves stayOnPage true for
     * closeProgressDialog.
     */
    public void addTargetTask() {       
        boolean success =  addTargetHelper.addTargetTask(getTargets());
        setStayOnPage(!success);
    }

    
    /**
     * The order of checks matters. A failed add returns null and stays on the page even if cancel
     * is also set. A validation failure returns "cancel". Only a clean run asks the subclass for
     * its success outcome. The initial OUTCOME_COMMIT is always overwritten.
     */
    public String closeProgressDialog() {
        String outcome = OUTCOME_COMMIT;
        if (isStayOnPage()) { // Adding the targets failed
            outcome = null;
        } else if (isCancel()) {
            outcome = OUTCOME_CANCEL;
        } else {
            outcome = doNavigateOnSuccess();
        }
        return outcome;
    }


    
    //---------------------------- BEAN PROPERTIES  -----------------------------------
    
    
    public void setLabelsBundle(String labelsBundle) {
        this.labelsBundle = labelsBundle;
    }
    public String getLabelsBundle() {
        return labelsBundle;
    }

    public void setPageTitleLabel(String pageTitleLabel) {
        this.pageTitleLabel = pageTitleLabel;
    }

    public String getPageTitleLabel() {
        return pageTitleLabel;
    }

    public void setDispatchHostNlsId(String dispatchHostNlsId) {
        this.dispatchHostNlsId = dispatchHostNlsId;
    }

    public String getDispatchHostNlsId() {
        return dispatchHostNlsId;
    }
    
    public boolean isGotoTargetPageOnceDiscovered() {
        return gotoTargetPageOnceDiscovered;
    }

    public void setGotoTargetPageOnceDiscovered(boolean gotoTargetPageOnceDiscovered) {
        this.gotoTargetPageOnceDiscovered = gotoTargetPageOnceDiscovered;
    }
    
    //-------------------------------------------------- PROTECTED ------------------------------------------
    
    abstract protected String getBeanELPath();

    protected SiDiscoveryConnectionHelper getConnectionHelper() {
        return connectionHelper;
    }

    protected SiDiscoveryAddTargetHelper getAddTargetHelper() {
        return addTargetHelper;
    }
    
    protected SiDiscoveryCredentialsHelper getCredentialsHelper() {
        return credentialsHelper;
    }

    public void setAllowedCredentialsSetsNames(String allowedCredentialsSetsNames) {
        this.allowedCredentialsSetsNames = allowedCredentialsSetsNames;
    }

    public String getAllowedCredentialsSetsNames() {
        return allowedCredentialsSetsNames;
    }
    
    /**
     * Returns null when no names are configured. StringTokenizer drops empty tokens and does not
     * trim, so "a,,b, a" gives {"a", "b", " a"}. An empty string gives an empty set.
     */
    protected Set<String> getAllowedCredentialsSetsNamesSets() {
        String sets = getAllowedCredentialsSetsNames();
        Set<String> setsNames = null;
        if (sets != null) {
            setsNames = new HashSet<String>();
            StringTokenizer namesTokenizer = new StringTokenizer(sets,",");
            while (namesTokenizer.hasMoreTokens()) {
                String setName = namesTokenizer.nextToken(); 
                setsNames.add(setName);
            }            
        }            
        return setsNames;
    }
    
}
