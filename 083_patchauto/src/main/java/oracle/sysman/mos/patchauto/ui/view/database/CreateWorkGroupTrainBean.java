/*
 * Train backing bean for creating a database patching work group from a name, a selected system
 * patch and one-off patches, then queuing those patches for download. setInputMap seeds the shared
 * input map, clears earlier work-group fields, adds search ids and publishes the map in the
 * session. doSubmit opens a progress dialog that calls processCreate, which runs createWorkGroup
 * and compares its outcome with the success action. Closing the dialog calls
 * storeExadataInIPMBean, which redirects to patch maintenance for the system target. Cancelling
 * asks for confirmation first.
 */
package oracle.sysman.mos.patchauto.ui.view.database;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;

import oracle.mos.fwk.exception.ServiceException;
import oracle.mos.patch.model.services.DownloadToSoftwareLibraryService;
import oracle.sysman.emInternalSDK.core.patch.PAUtils;
import oracle.sysman.emInternalSDK.core.patch.common.DatabaseTreeBuilder;
import oracle.sysman.emInternalSDK.core.patch.common.Patch;
import oracle.sysman.emInternalSDK.core.patch.common.Target;
import oracle.sysman.emInternalSDK.core.patch.exception.DBOperationFailedException;
import oracle.sysman.emInternalSDK.core.patch.exception.MissingDataException;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.uifwk.ui.progress.ProgressHandler;
import oracle.sysman.emSDK.model.cnfdlg.ConfirmationData;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.cnfdlg.AdvConfirmationDlgListener;
import oracle.sysman.emSDK.view.cnfdlg.util.ConfirmationDlgUtil;
import oracle.sysman.emSDK.view.train.AbstractTrainViewBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.mos.patchauto.bean.model.exadata.AvailablePatch;
import oracle.sysman.mos.patchauto.bean.model.exadata.SelectPatch;
import oracle.sysman.mos.patchauto.bean.model.exadata.SelectPatchCallBack;
import oracle.sysman.mos.patchauto.exadata.database.DatabasePatchCommonUtil;
import oracle.sysman.mos.patchauto.exadata.database.mgr.WorkGroupManager;
import oracle.sysman.mos.patchauto.util.ConnectionUtils;
import oracle.sysman.mos.patchauto.util.CorePatchautoUiUtil;

public class CreateWorkGroupTrainBean extends AbstractTrainViewBean implements AdvConfirmationDlgListener, SelectPatchCallBack {

    /*List of selected system patches to be deployed to all/subset of DBs*/

    private List <AvailablePatch> systemPatchSelected = new ArrayList<AvailablePatch>();
    
    /**
     * Patches added to the work group besides the system patch; createWorkGroup and
     * downloadToSoftwareLib treat a null list as empty.
     */
    private List <AvailablePatch> oneOffPatches = new ArrayList <AvailablePatch> ();
    
    /**
     * Keys used include SYSTEM_TARGET_NAME, SYSTEM_TARGET_TYPE, TYPE, VERSION, WORKGROUP_NAME and
     * WORKGROUP_DESCRIPTION; setInputMap replaces the whole map, and the same object is put in the
     * session.
     */
    private Map<String,String> inputMap = new HashMap<String,String>();
    
	private SelectPatch qfsdPatch = new SelectPatch(null, null,null);
	
	public void setQfsdPatch(SelectPatch qfsdPatch) {
        this.qfsdPatch = qfsdPatch;
    }

    public SelectPatch getQfsdPatch() {
        // Every read reloads the system target GUID and the filtered database targets, so changes
        // to TYPE or VERSION show up, at the cost of repository queries on each call.
        initializeQfsdPatch();
        return qfsdPatch;
    }
      
    private static Logger LOGGER = Logger.getLogger(CreateWorkGroupTrainBean.class);
      
    public Object getResult() {
        return null;
    }

    public String getProcessName() {
        return CorePatchautoUiUtil.getResourceString("PATCH_WORK_GROUP_CREATION_INTW_TITLE");
    }

    public void processCancel(ActionEvent actionEvent) {
    }

    public void processSubmit(ActionEvent actionEvent) {
    }

    /**
     * The action string becomes the handler's success action, and processCreate compares
     * createWorkGroup's outcome against it, so it must match the "commit" returned on success.
     */
    private void launchProgress(String action) {
        ProgressHandler ph = new ProgressHandler();
        // These expression bindings resolve this bean as trainBean in page flow scope.
        ph.setMethod("#{pageFlowScope.trainBean.processCreate}");
        String message =CorePatchautoUiUtil.getResourceString("CREATE_WORK_GROUP_MSG");     
        ph.setTaskName(message);
        ph.setCloseDlgBehavior(ProgressHandler.CloseDlgBehavior.CLOSE_ON_COMPLETE);
        ph.setSuccessAction(action);
        ph.setOnDlgCloseMethod("#{pageFlowScope.trainBean.storeExadataInIPMBean}");
        ph.launchProgress();
    }
	
    public void storeExadataInIPMBean() {
        // Target name and type are passed both as inter-page parameters and as URL properties for
        // the redirect.
        InterPageMessageBean.getCurrentInstance().getParams().put("target", inputMap.get("SYSTEM_TARGET_NAME"));
        InterPageMessageBean.getCurrentInstance().getParams().put("type", inputMap.get("SYSTEM_TARGET_TYPE"));
        
        Map<String, String> pageProperties = new HashMap<String, String>();
        pageProperties.put("target", inputMap.get("SYSTEM_TARGET_NAME"));
        pageProperties.put("type", inputMap.get("SYSTEM_TARGET_TYPE"));
        String url = URLUtil.getURL("/em/faces/patchMaintenance", pageProperties, new HashMap<String, String>(), true);
        try {
            FacesContext.getCurrentInstance().getExternalContext().
                redirect(url);
        } catch (IOException e) {
            LOGGER.severe("Error occured while redirection. ", e);
        }
    }
    
    /**
     * Returns "commit" when the group was created, and "cancel" when no system patch is selected
     * or one of the three caught failures occurs.
     */
    private String createWorkGroup() {
        try {
            WorkGroupManager workGroupMgr = new WorkGroupManager(EMExecutionContext.getExecutionContext().getConnection());
            List<Patch> otherPatches = getPatchesInSuitableForm();
            String type = inputMap.get("TYPE");
            String version = inputMap.get("VERSION");
            AvailablePatch systemPatch = null;
            if (systemPatchSelected != null && systemPatchSelected.size() > 0) {
                systemPatch=systemPatchSelected.get(0);
            }
            // The first selected system patch is used; with none selected the creation is reported
            // as failed.
            if (systemPatch == null) {
                LOGGER.severe("Not able to create Work Group "+inputMap.get("WORKGROUP_NAME")+": no system patch selected.");
                return "cancel";
            }
            // The download is requested only after the group is stored; a failed download is
            // logged inside downloadToSoftwareLib and the outcome is still "commit".
            workGroupMgr.createWorkGroup(inputMap.get("WORKGROUP_NAME"), type, version, inputMap.get("WORKGROUP_DESCRIPTION"), EMExecutionContext.getExecutionContext().getEMUser(),systemPatch.getPatch(), otherPatches);                    
            downloadToSoftwareLib();
            return "commit";
        } catch (SQLException e) {
            LOGGER.severe("Not able to create Work Group "+inputMap.get("WORKGROUP_NAME"), e);
            return "cancel";
        } catch (MissingDataException e) {
            LOGGER.severe("Not able to create Work Group "+inputMap.get("WORKGROUP_NAME"), e);
            return "cancel";
        } catch (DBOperationFailedException e) {
            LOGGER.severe("Not able to create Work Group "+inputMap.get("WORKGROUP_NAME"), e);
            return "cancel";
        }
    }
    
    /**
     * Gathers every selected system patch, then every one-off patch, converts each to the
     * search-result patch form and submits them all in one download request.
     */
    private void downloadToSoftwareLib() {
        DownloadToSoftwareLibraryService downloadToSoftwareLibraryService =  new DownloadToSoftwareLibraryService();
        List<Patch> wgPatches = new ArrayList<Patch>();
        if(systemPatchSelected!=null && systemPatchSelected.size()>0) {
            for (AvailablePatch aPatch : systemPatchSelected) {
                wgPatches.add(aPatch.getPatch());
            }
        }
        if(oneOffPatches!=null && oneOffPatches.size()>0) {
            for (AvailablePatch aPatch : oneOffPatches) {
                wgPatches.add(aPatch.getPatch());
            }
        }
        List<oracle.mos.patch.model.aruSearch.jaxb.searchResults.Patch> wgResultPatches = new ArrayList<oracle.mos.patch.model.aruSearch.jaxb.searchResults.Patch>();
        for (Patch patch : wgPatches) {
            wgResultPatches.add(DatabasePatchUIUtil.convertToResultPatch(patch));
        }
        try {
            downloadToSoftwareLibraryService.downloadToSoftwareLibrary(wgResultPatches);
        } catch (ServiceException e) {
            LOGGER.severe("Not able to submit job for downloading patches into software library. ",e);
        }
    }
    
    /**
     * Unwraps one-off patches into Patch objects in the same order; a null list yields an empty
     * list.
     */
    private List<Patch> getPatchesInSuitableForm() {
        List<Patch> patches = new ArrayList<Patch>();
        if(oneOffPatches==null) {
            return patches;
        }
        for (AvailablePatch availpatch : oneOffPatches) {
            patches.add(availpatch.getPatch());
        }
        return patches;
    }
    
    /**
     * Runs inside the progress dialog using the handler stored by launchProgress. For example,
     * with success action "commit" and a "cancel" outcome, the failure branch marks the task
     * FAILED and shows an inline error.
     */
    public void processCreate() {
        ProgressHandler ph = ProgressHandler.getStoredProgressHandler();
        String status = createWorkGroup();
        if (ph.getSuccessAction().equals(status)) {
            String successMessageForCreate =CorePatchautoUiUtil.getResourceString("CREATE_WORK_GROUP_CONFIRMATION_SUC_MSG",
                                       inputMap.get("WORKGROUP_NAME"));
            ph.setCurrentMessage(successMessageForCreate);
            ph.setSuccessMessage(successMessageForCreate);
            ph.setValue(0L);
            ph.setStatus(ProgressHandler.Status.COMPLETED);
        } else {
            String failureMessageForCreate =CorePatchautoUiUtil.getResourceString("CREATE_WORK_GROUP_CONFIRMATION_FAILURE_MSG",
                                       inputMap.get("WORKGROUP_NAME"));
            ph.setCurrentMessage(failureMessageForCreate);
            ph.setFailureMessage(failureMessageForCreate);
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, ph.getFailureMessage(), ph.getFailureMessage(), true,"emT:inlineMsgParentLayout");
           ph.setValue(0L);
           ph.setStatus(ProgressHandler.Status.FAILED);
           ph.setRefreshBasePage(false);
        }
    }
    
    @Override
    public String doSubmit() {
        // no additional validations at this step.
        setStopTrain(true);
        setStopTrain(false);
        super.doSubmit();
        // The progress dialog performs the actual creation; returning null means no navigation
        // while it runs.
        launchProgress("commit");
        return null;

    }
    
    @Override
    public String doCancel() {
        // The outcome from the base cancel is stored as user data and applied only if the user
        // confirms.
        String action = super.doCancel();
        ConfirmationData data = null;
        data = new ConfirmationData(AdfUtil.MESSAGE_TYPE.CONFIRMATION,
                                    "oracle.sysman.mos.patchauto.ui.CorePatchautoUiMsg",
                                    null,
                                    "CREATE_WORKGROUP_CANCEL_CONFIRM_DETAIL_TEXT",
                                    NLSUtil.getClientLocale());
        data.setNoButtonLabelKey("CANCEL");
        data.setYesButtonLabelKey("EXIT");
        data.setUserData(action);
        // The dialog calls back handleConfirmation on the bean bound as pageFlowScope.trainBean.
        ConfirmationDlgUtil.showConfirmationDlg(data, "pageFlowScope.trainBean");
        return null;
    }
    
    /**
     * Only the Yes button (id sdk_cnf_yes_id) yields an ACTION, together with the system target
     * name and type; any other button returns an empty map.
     */
    public HashMap handleConfirmation(ActionEvent event,
                                   HashMap confirmInputData) {
        HashMap action = new HashMap();
        if (event.getComponent().getId().equals("sdk_cnf_yes_id")) {
            action.put("ACTION",
                       confirmInputData.get("USER_DATA"));
            action.put("target", inputMap.get("SYSTEM_TARGET_NAME"));
            action.put("type", inputMap.get("SYSTEM_TARGET_TYPE"));
        }
        return action;
    }
    
    /**
     * Resolves the system target GUID and its database targets, keeps those matching TYPE and
     * VERSION and hands them to the patch selector with this bean as callback; any failure is
     * logged and leaves qfsdPatch as it was.
     */
    private void initializeQfsdPatch(){
        try{
            Connection conn = ConnectionUtils.getRepositoryConnection();
            String systemTargetGuid = PAUtils.getTargetGuid(conn,inputMap.get("SYSTEM_TARGET_NAME"),inputMap.get("SYSTEM_TARGET_TYPE") );
            DatabaseTreeBuilder dbTreeBuilder =new DatabaseTreeBuilder(conn,null);
            List<Target> allTargets = dbTreeBuilder.getDBTargets(inputMap.get("SYSTEM_TARGET_NAME"), inputMap.get("SYSTEM_TARGET_TYPE"));
            List<Target> filteredTargets = filterTargets(allTargets,inputMap.get("TYPE"),inputMap.get("VERSION"));
            qfsdPatch.init(systemTargetGuid, filteredTargets, this);
        }
        catch(Exception e){
            LOGGER.severe("[setSelectedPatches] Cannot save selection", e);
        }

    }

    @Override
    public void handleSelectPatchCallBack() {
        
    }
    
    /**
     * Keeps targets whose version equals VERSION exactly and whose type fits TYPE: DATABASE admits
     * oracle_database and rac_database, GRID admits cluster, and any other TYPE admits nothing.
     * Given a rac_database and a cluster at the same version, GRID keeps only the cluster.
     */
    private List<Target> filterTargets(List<Target> allTargets, String type, String version) {
        List<Target> selectedTargets = new ArrayList<Target>();
        for (Target tgt : allTargets) {
            if (tgt.getVersion().equals(version)) {
                if(type.equals("DATABASE")) {
                    if(tgt.getType().equals("oracle_database") ||
                       tgt.getType().equals("rac_database"))
                        selectedTargets.add(tgt);
                }
                else if(type.equals("GRID")) {
                    if(tgt.getType().equals("cluster"))
                        selectedTargets.add(tgt);
                }
            }
        }
        return selectedTargets;
    }
    
    public void setWorkGroupName(String workGroupName) {
        // The name lives in inputMap rather than in a field, so a later setInputMap clears it.
        this.inputMap.put("WORKGROUP_NAME",workGroupName);
    }

    public String getWorkGroupName() {
        return this.inputMap.get("WORKGROUP_NAME");
    }
    
    public void setOneOffPatches(List<AvailablePatch> oneOffPatches) {
        this.oneOffPatches = oneOffPatches;
    }

    public List<AvailablePatch> getOneOffPatches() {
        return oneOffPatches;
    }
    
    /**
     * Removes the work-group identity keys left from earlier use before adding search ids; the
     * caller's own map is modified and stored in the session as DB_WORK_GROUP_MAP.
     */
    public void setInputMap(Map<String,String> inputMap) {
        this.inputMap = inputMap;
        inputMap.remove("WORK_GROUP_ID");
        inputMap.remove("WORKGROUP_NAME");
        inputMap.remove("WORKGROUP_DESCRIPTION");
        inputMap.remove("WORKGROUP_OWNER");
        fetchValuesForSearch();
        Map<String,Object> sessionMap = FacesContext.getCurrentInstance().
                                       getExternalContext().getSessionMap();
                sessionMap.put("DB_WORK_GROUP_MAP", inputMap);
    }
    
    /**
     * Adds the product, release and platform ids in that order; a SQL failure is logged and leaves
     * the keys after the failing fetch unset.
     */
    private void fetchValuesForSearch() {
        java.sql.Connection conn = null;
        try {
            conn = EMExecutionContext.getExecutionContext().getConnection();
            inputMap.put("DATABASE_PRODUCT", DatabasePatchCommonUtil.fetchDatabaseProductId(conn));
            inputMap.put("DATABASE_RELEASE", 
                         DatabasePatchCommonUtil.fetchDatabaseReleaseId(inputMap.get("VERSION"), 
                                                                 conn));
            inputMap.put("PLATFORM", 
                         DatabasePatchCommonUtil.fetchPlatformId(inputMap.get("SYSTEM_TARGET_NAME"),
                                                                 inputMap.get("SYSTEM_TARGET_TYPE"), 
                                                                 conn));
        } catch (SQLException e) {
            LOGGER.severe("Exception while fetching product/release/platform.", e);
        }
    }
      
    public Map<String, String> getInputMap() {
        return inputMap;
    }

    public void setSystemPatchSelected(List<AvailablePatch> systemPatchSelected) {
        this.systemPatchSelected = systemPatchSelected;
    }

    public List<AvailablePatch> getSystemPatchSelected() {
        return systemPatchSelected;
    }
    
    /**
     * One-off patches come first, then system patches; both lists must be non-null here.
     */
    public List<AvailablePatch> getAllPatches(){
        List<AvailablePatch> allPatches = new ArrayList<AvailablePatch>();
        allPatches.addAll(oneOffPatches);
        allPatches.addAll(systemPatchSelected);
        return allPatches;
    }
}
