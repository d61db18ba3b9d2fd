/*
 * Backs the My Preferences page: a site table whose preferred credential can be set, cleared or
 * tested, and an SSH public key table whose selected key can be deleted. All page state lives in a
 * MyPreferenceModel fetched from pageFlowScope on each call. The site name stored there by
 * nimSiteTableRowSelected is what the credential popup, save, clear and test actions work on, so a
 * row must be selected first. The popup fetch listener rebuilds the credential segment bean before
 * the dialog shows, and the dialog's OK handler reads the entered credential back from that same
 * bean.
 */
package oracle.sysman.vi.iaasconsole.ui.home.region;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.event.FacesEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.input.RichInputFile;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.adf.view.rich.event.PopupFetchEvent;
import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredTypeConfig;
import oracle.sysman.emSDK.core.sec.credstore.EMCredTypeMetadataService;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean;
import oracle.sysman.emSDK.model.util.EMObjectUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.table.TableUtilBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.iaasconsole.ui.util.Utils;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

/**
 * The view layer POJO for My Preferences Page
 * 
*/

public class MyPreferenceView 
{
    /**
     * Replaced with a new bean on each popup fetch and read back by returnFromRPCredsDialog; it
     * keeps its earlier value when registering the credential type config fails.
     */
    private EMCredsSegmentBean credsSegmentBean;
    /**
     * Bound site credentials table; refreshRPCredsTable and clearPrefCredentials use it without a
     * null check, so the binding must already be set.
     */
    private RichTable rpCredsTableUI = null;
    private RichTable sshPubKeyTableUI = null;
    private RichInputFile inputFile;
    private static Logger logger = Logger.getLogger(MyPreferenceView.class);

    private static final String DEFAULT_CREDS = "default";
    /**
     * Scope value that makes updateCredSegmentBean bind the bean to the currently selected site.
     */
    private static final String TARGET_CREDS = "target";

    private static final String NIMBULA_SITE_TARGET_TYPE = "oracle_nimbula_site";
    private static final String NIMBULA_SITE_CREDENTIAL_TYPE = "AliasCredential";
    private static final String NIMBULA_SITE_CREDENTIAL_SET = "NimbulaCredsAdmin";
    /**
     * Column names given a size of 40 in the registered credential type config.
     */
    private static final String NIMBULA_SITE_CREDENTIAL_TYPE_COLUMN_NAME = "Alias";
    private static final String NIMBULA_SITE_CREDENTIAL_TYPE_COLUMN_PASSWORD = "Password";

    public MyPreferenceView()
    {
        super();
    }
  // Returns the MyPreferenceModel object from pageFlowScope
    private MyPreferenceModel getModel() {
        MyPreferenceModel model = null;
        // Falls back to resolving the EL variable when the first lookup gives null; the result can
        // still be null, and callers dereference it directly.
        model = (MyPreferenceModel)EMObjectUtil.getEMObject("pageFlowScope.myPreferenceModel");
        if (model == null) {
            model = (MyPreferenceModel)AdfUtil.resolveVariable("pageFlowScope.myPreferenceModel");
        }
        return model;
    }
    
    /**
     * Registers AliasCredential as the default credential type for the site target type, then
     * builds a new edit-mode bean limited to that one type and credential set. A registration
     * failure shows an error dialog and returns before the bean is created. Later setting failures
     * are only logged, and setup continues.
     */
    private void updateCredSegmentBean(String scope) {
        EMCredTypeMetadataService mds = null;
        EMCredTypeConfig ctc = null;
        HashMap<String, Integer> colsize = new HashMap<String, Integer>();
        
        mds = EMCredTypeMetadataService.getInstance();
        
        try {

            mds.registerDefaultCredType(NIMBULA_SITE_TARGET_TYPE, NIMBULA_SITE_CREDENTIAL_TYPE);
            ctc = new EMCredTypeConfig(NIMBULA_SITE_TARGET_TYPE, NIMBULA_SITE_CREDENTIAL_TYPE);
            colsize = new HashMap<String, Integer>();
            colsize.put(NIMBULA_SITE_CREDENTIAL_TYPE_COLUMN_NAME, 40);
            colsize.put(NIMBULA_SITE_CREDENTIAL_TYPE_COLUMN_PASSWORD, 40);
            ctc.setColumnSizes(colsize);
            mds.registerCredtypeConfig(ctc);
                                   
        } catch (EMCredentialException emce) {
            logger.warning("Failed to register credential type config: " + emce.getMessage(NLSUtil.getClientLocale()),
                           emce);
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, "",
                                      emce.getMessage(NLSUtil.getClientLocale()));
            return;
        }
        // A new bean per call, so nothing typed in an earlier popup carries over.
        credsSegmentBean = EMCredentialObjectFactory.createCredsSegmentBean("resourceProviderCredential");
        credsSegmentBean.clearCurrentSelection();
        credsSegmentBean.setTitle("");
        credsSegmentBean.setMode(EMCredsSegmentBean.CredSegmentMode.CREDS_SEGMENT_MODE_EDIT_MODE);
        credsSegmentBean.setAlwaysSaveNewCred(true);
        credsSegmentBean.setSearchByCredName(false);
        credsSegmentBean.setSearchByCredSet(false);
        credsSegmentBean.setInstruction("");
        // Only the target scope ties the bean to a site; any other scope leaves it with no target.
        // A null scope throws here.
        if(scope.equals(TARGET_CREDS)){
            credsSegmentBean.setTarget(getModel().getSelectedNimbulaSite(),NIMBULA_SITE_TARGET_TYPE);
        }
        credsSegmentBean.setPasswordVerificationAllowed(true);
        credsSegmentBean.setShowSaveDetails(false);
        credsSegmentBean.setShowTestButton(false);
        String[] credTypes = {NIMBULA_SITE_CREDENTIAL_TYPE};
        credsSegmentBean.setSupportedCredTypes(credTypes);

        String[] credSets = {NIMBULA_SITE_CREDENTIAL_SET};
        credsSegmentBean.setSupportedCredSets(credSets);
        try {

            // Each failure in this block and the next is logged only, so the bean is still applied
            // with whatever settings took effect.
            credsSegmentBean.setAuthenticatingTargetType(NIMBULA_SITE_TARGET_TYPE);
        } catch (EMCredentialException emce) {
            logger.warning("Unable to set authenticating target type", emce);
        }
        credsSegmentBean.setNewCredAllowed(true);
        credsSegmentBean.setStripeName("TARGETS");
        try {
            credsSegmentBean.applyInputSettings();
        } catch (EMCredentialException emce) {
            logger.warning("Unable to apply new input settings to credential region", emce);
        }
    }

    /**
     * Runs on popup fetch, so the bean is built for whichever site is selected when the popup
     * opens.
     */
    public void popupRPLaunchListener(PopupFetchEvent popupFetchEvent) {
        
        // Resource Provider
        updateCredSegmentBean(TARGET_CREDS);
    }

    /**
     * Setter for credsSegmentBean property
     * @param credsSegmentBean EMCredsSegmentBean
     */
    public void setCredsSegmentBean(EMCredsSegmentBean credsSegmentBean) {
        this.credsSegmentBean = credsSegmentBean;
    }

    /**
     * Getter for credsSegmentBean property
     * @return credsSegmentBean EMCredsSegmentBean
     */
    public EMCredsSegmentBean getCredsSegmentBean() {
        return credsSegmentBean;
    }
    
    /**
     * Only an OK outcome saves anything. A credential error or a SQLException shows a dialog and
     * skips the table refresh.
     */
    public void returnFromRPCredsDialog(DialogEvent dialogEvent) {
        if (dialogEvent.getOutcome() == DialogEvent.Outcome.ok)
        {
           String credName = null;
           String cUsrName = null;
           MyPreferenceModel model = getModel();
           EMCredentialReference credRef = null;
           try{
               // Reads the credential entered in the segment bean together with the new name typed
               // for it.
               credRef = credsSegmentBean.getCredentialReference();
               credName = credsSegmentBean.getNewcredname();
               cUsrName = credRef.getCredential().getTargetUsername();
               model.getNimbulaPreferredCredentialInfo(model.getSelectedNimbulaSite());
               // Saves the credential reference as the preferred credential of the selected site,
               // under the new credential name.
               model.setPreferredCredential(model.getSelectedNimbulaSite(), credRef, credName);
           }catch(EMCredentialException emce){
               logger.warning("Unable to save new Named Credential: " + emce.getMessage(NLSUtil.getClientLocale()), emce);
               AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, "",
                                         emce.getMessage(NLSUtil.getClientLocale()));
               return;
           }catch(SQLException sqle) {
               logger.warning("Unable to get connection while saving Named Credential", sqle);
               AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, "",
                                         sqle.getLocalizedMessage());
               return;
           }
           // Reached only when the save above raised no exception.
           refreshRPCredsTable(dialogEvent);
        } 
     }
    
    /**
     * Clears the table selection, the model's selected site and its cached site credentials, then
     * re-renders the panel collection. Because the selection is cleared, isCredsBtnDisabled
     * returns true until the user selects a row again.
     */
    public void refreshRPCredsTable(DialogEvent dialogEvent)
    {
        rpCredsTableUI.setSelectedRowKeys(null);
        getModel().clearSelectedNimbulaSite();
        getModel().setAllNimbulaSiteCreds(null);
        UIComponent comp = dialogEvent.getComponent();  //get UI component from event and get enclosing panelCollection
        // The id is resolved relative to the dialog component's naming container, not from the
        // view root.
        UIComponent networkTablePanelCollection = comp.findComponent("pcas2");  //find panelCollection for the table
        AdfUtil.addPartialTarget(networkTablePanelCollection);  //refresh the panelCollection return from framework
    }
    
    /**
     * Looks up the selected site's preferred credential and clears it by its name. getCredName is
     * called without a null check. isClearTestCredsBtnDisabled returns true when no preferred
     * credential exists or when no row is selected.
     */
    public void clearPrefCredentials() {
        MyPreferenceModel model = getModel();
        EMCredentialInfo sitePrefCred = model.getNimbulaPreferredCredentialInfo(getModel().getSelectedNimbulaSite());
        String credName = sitePrefCred.getCredName();
        try{
            model.clearPreferredCredential(credName, model.getSelectedNimbulaSite());
        }catch(EMCredentialException emce){
            logger.warning("Unable to clear preferred Credential: " + emce.getMessage(NLSUtil.getClientLocale()), emce);
        }catch(SQLException sqle){
            logger.warning("Unable to get connection while clearing Preferred Credential", sqle);
        }
        // The cache and the selection are reset even when clearing failed, since both exceptions
        // above are only logged.
        model.setAllNimbulaSiteCreds(null);
        rpCredsTableUI.getSelectedRowKeys().clear();
    }
    
    /**
     * Validates the selected site's credential and shows a confirmation or error dialog. A
     * ViServiceException leaves retVal false, so it ends in the error dialog.
     */
    public void testCredential(){
        MyPreferenceModel model = getModel();
        String siteName = model.getSelectedNimbulaSite();
        boolean retVal = false;
        try{
            retVal = Utils.validateCredential(siteName);
        }catch(ViServiceException e){
            logger.severe("Unable to validate preferred credential. Check the provided user name and password.", e);
        }
        if(retVal){
           // The last three arguments are the resource bundle name, the title key and the message
           // key.
           Utils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.CONFIRMATION, "oracle.sysman.vi.iaasconsole.ui.ViIaasconsoleUiMsg",
                                "CONFIRMATION", "NIMBULA_SITE_TEST_CONNECTION_SUCCEEDED_MSG");
        }else{
           Utils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR, "oracle.sysman.vi.iaasconsole.ui.ViIaasconsoleUiMsg",
                        "ERROR", "NIMBULA_SITE_TEST_CONNECTION_ENDPOINT_FAILED_MSG");
        }
    }

    /**
     * Stores the first selected row's site name in the model. With an empty selection it stores
     * null.
     */
    public void nimSiteTableRowSelected(SelectionEvent event) {

        String currentSelectedNimSite = getCurrentSelectedSiteRow(event);
        getModel().setSelectedNimbulaSite(currentSelectedNimSite);
    }
    
    /**
     * Only the first selected row counts. If two rows are selected, get(0) decides, and only that
     * site name is returned.
     */
    public String getCurrentSelectedSiteRow(FacesEvent event) {

        //Get selected row contents
        List selectedSites = TableUtilBean.getSelectedRowData(getSiteTableComponent(event));
        NimbulaSiteCredential selectedRow = null;
        if ((selectedSites != null) && (!selectedSites.isEmpty())) {
            selectedRow = (NimbulaSiteCredential)selectedSites.get(0);
        }
        return selectedRow == null ? null : selectedRow.getSiteName();
    }

    
    /**
     * False when the table binding is unset, or when its row key set is null or empty.
     */
    public boolean isNimbulaSiteTableRowSelected() {

        if (rpCredsTableUI == null) {
            return false;
        }

        RowKeySet selectedRow = rpCredsTableUI.getSelectedRowKeys();
        // The null check on the right of || repeats the one on the left; in effect this tests null
        // or empty.
        if ((selectedRow == null) || (selectedRow != null) && (selectedRow.isEmpty())) {
            return false;
        }
        return true;
    }
    
    public boolean isCredsBtnDisabled() {
        return !isNimbulaSiteTableRowSelected();
    }

    /**
     * Queries the model for a preferred credential even when no row is selected. The button is
     * disabled when either check fails.
     */
    public boolean isClearTestCredsBtnDisabled() {
        EMCredentialInfo sitePrefCred = getModel().getNimbulaPreferredCredentialInfo(getModel().getSelectedNimbulaSite());
        return !isNimbulaSiteTableRowSelected() || sitePrefCred == null;
    }
        
    private RichTable getSiteTableComponent(FacesEvent event) {

        //Get RichTable managed bean from component tree
        UIComponent sourceComp = event.getComponent();
        // The table id is looked up relative to the event's source component.
        return (RichTable)sourceComp.findComponent("t1");
    }
    
    // SSH Public Key table functionalities
    public void sshPubKeyTableRowSelected(SelectionEvent event) {

        // Same flow as the site table: the first selected key's name, or null, is stored in the
        // model.
        String currentSelectedSshKey = getCurrentSelectedKeyRow(event);
        getModel().setSelectedSshPubKey(currentSelectedSshKey);  
        
    }
    
    public String getCurrentSelectedKeyRow(FacesEvent event) {

        //Get selected row contents
        List selectedKeys = TableUtilBean.getSelectedRowData(getKeyTableComponent(event));
        SshPublicKey selectedRow = null;
        if ((selectedKeys != null) && (!selectedKeys.isEmpty())) {
            selectedRow = (SshPublicKey)selectedKeys.get(0);
        }
        return selectedRow == null ? null : selectedRow.getName();
    }

    
    private RichTable getKeyTableComponent(FacesEvent event) {

        //Get RichTable managed bean from component tree
        UIComponent sourceComp = event.getComponent();
        // Finds the SSH key table by id relative to the event source.
        return (RichTable)sourceComp.findComponent("t3");
    }
    
    public void deleteSshPublicKey(){
        MyPreferenceModel model = getModel();
        // Deletes whatever key sshPubKeyTableRowSelected last stored in the model.
        model.deleteSelectedSshPubKey();
    }
    
    public void setRpCredsTableUI(RichTable rpCredsTableUI) {
        this.rpCredsTableUI = rpCredsTableUI;
    }

    public RichTable getRpCredsTableUI() {
        if (rpCredsTableUI != null) {
            // Reading the binding clears the table's selection as a side effect, so a selection
            // made before the binding is evaluated again is dropped.
            rpCredsTableUI.getSelectedRowKeys().clear();
        }
        return rpCredsTableUI;
    }

    public void setInputFile(RichInputFile inputFile) {
        this.inputFile = inputFile;
    }

    public RichInputFile getInputFile() {
        return inputFile;
    }

    /**
     * Setter for sshPubKeyTableUI property
     * @param sshPubKeyTableUI RichTable
     */
    public void setSshPubKeyTableUI(RichTable sshPubKeyTableUI) {
        this.sshPubKeyTableUI = sshPubKeyTableUI;
        // The setter also clears the selection; unlike the getter, it checks the row key set for
        // null first.
        if (this.sshPubKeyTableUI != null) {
            RowKeySet currentRow = this.sshPubKeyTableUI.getSelectedRowKeys();
            if(currentRow != null) {
                currentRow.clear();
            }
        }         
    }

    /**
     * Getter for sshPubKeyTableUI property
     * @return sshPubKeyTableUI RichTable
     */
    public RichTable getSshPubKeyTableUI() {
        if (sshPubKeyTableUI != null) {
            sshPubKeyTableUI.getSelectedRowKeys().clear();
        }
        return sshPubKeyTableUI;
    }
}
