/*
 * Backing bean for a page that lists a work group's database and cluster targets in a tree table
 * and runs maintenance on the selected ones. Selecting rows fills selectedTargets, which drives
 * the four disable flags, the GUID helpers and the analyze, deploy and rollback handlers. Those
 * handlers build a target-to-patches map, check downloads, the preference plan and the derived
 * plan, and then open a DoOperationView popup that calls back into handleCallBack. Adding targets
 * through the target selector, and removing them, both go straight to WorkGroupManager unless
 * Oracle-home shared targets are found; in that case a confirmation popup finishes the change.
 * setInputMap must run first, because the work group id, the system target and the type and
 * version filter are all read from inputMap.
 */
package oracle.sysman.mos.patchauto.ui.view.database;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.servlet.ServletContext;

import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.data.RichTreeTable;
import oracle.adf.view.rich.component.rich.layout.RichPanelTabbed;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.adf.view.rich.event.PopupCanceledEvent;
import oracle.jbo.Row;
import oracle.jbo.domain.Raw;
import oracle.jbo.uicli.binding.JUCtrlHierNodeBinding;
import oracle.mos.fwk.exception.ServiceException;
import oracle.mos.patch.exception.PatchBusinessException;
import oracle.mos.patch.model.entities.enums.DownloadStatusType;
import oracle.mos.patch.model.services.DownloadToSoftwareLibraryService;
import oracle.sysman.core.patch.target.maintenance.TargetMaintenanceObject;
import oracle.sysman.emInternalSDK.core.patch.PAUtils;
import oracle.sysman.emInternalSDK.core.patch.common.Patch;
import oracle.sysman.emInternalSDK.core.patch.common.Target;
import oracle.sysman.emInternalSDK.core.patch.common.TargetMaintenanceOperation;
import oracle.sysman.emInternalSDK.core.patch.exception.DBOperationFailedException;
import oracle.sysman.emInternalSDK.core.patch.target.maintenance.TargetDeployStatus;
import oracle.sysman.emInternalSDK.core.patch.util.ExaModelUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.ui.ProcedureUIManager;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.model.RefreshListener;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.model.tgtsel.filter.AbstractTargetFilter;
import oracle.sysman.emSDK.model.tgtsel.filter.SQLTargetFilter;
import oracle.sysman.emSDK.pagemodel.tgtsel.AbstractTargetSelectorColumn;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorColumn;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorSearchBean;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.tgtsel.TargetSelectorUtils;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emmos.patchauto.handlers.EmPlanHandler;
import oracle.sysman.emmos.patchauto.handlers.EmTargetMaintainenceHandler;
import oracle.sysman.mos.patchauto.bean.model.exadata.DoOperationCallBack;
import oracle.sysman.mos.patchauto.bean.model.exadata.DoOperationView;
import oracle.sysman.mos.patchauto.database.impl.PatchManager;
import oracle.sysman.mos.patchauto.exadata.beans.TargetPatchDetailsBean;
import oracle.sysman.mos.patchauto.exadata.database.DatabasePatchCommonUtil;
import oracle.sysman.mos.patchauto.exadata.database.mgr.WorkGroupManager;
import oracle.sysman.mos.patchauto.exadata.util.TargetPatchUtil;
import oracle.sysman.mos.patchauto.util.ADFUtil;
import oracle.sysman.mos.patchauto.util.ConnectionUtils;
import oracle.sysman.mos.patchauto.util.CorePatchautoUiUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

/**
 * Implements RefreshListener with an empty reset, and DoOperationCallBack so the operation popup
 * can close itself through handleCallBack.
 */
public class DbPatchingTargetsView implements RefreshListener, DoOperationCallBack {

    /**
     * Page parameters read by key: TYPE, VERSION, WORK_GROUP_ID, SYSTEM_TARGET_NAME and
     * SYSTEM_TARGET_TYPE; replacing the map through setInputMap also refreshes type and version.
     */
    private Map<String, String> inputMap = new HashMap<String, String>();
    /**
     * Holds "DATABASE" or "GRID" once setInputMap has run; it picks the selectable target types
     * and the version property name used by the selector filter.
     */
    private String type = "";
    private String version = "";
    private RichTreeTable dbTgtsTreeTable;
    private Logger m_logger = Logger.getLogger(DbPatchingTargetsView.class);
    private RichPopup ohSharedTargetsPopup;
    /**
     * Replaced with a fresh instance each time showDoOperationPopup gets past its checks, so the
     * page always binds to the latest plan's bean.
     */
    private DoOperationView doOperationBean = new DoOperationView();
    /**
     * Set only after a popup opens successfully, so the failure logs in showDoOperationPopup name
     * the previous operation, or null if none has run yet.
     */
    private String operation;
    private RichPopup doOperationPopup;
    private WorkGroupManager workGroupMgr = null;
    /**
     * Oracle-home shared targets found by removeTargets or returnFromTargetSelector;
     * sharedTargetsPopupDialogListener adds them to the pending GUIDs when the user confirms.
     */
    private List<TargetInstance> relatedTargets = new ArrayList<TargetInstance>();
    /**
     * GUIDs the user picked, stashed while the shared-targets confirmation popup is open.
     */
    private List<String> selectedTargetsForAddOrRemove = new ArrayList<String>();
    /**
     * Tells sharedTargetsPopupDialogListener whether the stashed GUIDs are being added (true) or
     * removed (false).
     */
    private boolean addOperation;
    private List<Patch> workgroupPatches;
    private Patch systemPatch;

    public void setSystemPatch(Patch systemPatch) {
        this.systemPatch = systemPatch;
    }

    public Patch getSystemPatch() {
        return systemPatch;
    }

    public void setWorkgroupPatches(List<Patch> workgroupPatches) {
        this.workgroupPatches = workgroupPatches;
    }

    public List<Patch> getWorkgroupPatches() {
        return workgroupPatches;
    }

    /**
     * Rebuilt on every selection event and holds only database and RAC database rows; the disable
     * flags, getSelectedTargetGuids and the operation handlers all read it.
     */
    private List<TargetPatchDetailsBean> selectedTargets = new ArrayList<TargetPatchDetailsBean>();
    private RichPanelTabbed tabbedPanel;
    /**
     * Placeholder in FETCH_VALID_TARGETS, replaced with the version property name by
     * createSQLTargetFilter.
     */
    private static final String DB_VERSION_STR = "--DB_VERSION_STR--";
    private static final String DB_VERSION_VAL = "--DB_VERSION_VAL--";
    /**
     * Returns GUIDs of cluster, database and RAC database targets whose version property equals
     * the page version. It leaves out targets that a RAC database reaches through a
     * cluster_contains association, and targets already linked to any work group.
     */
    private static final String FETCH_VALID_TARGETS =
        "SELECT target_guid \n" + "FROM   mgmt$target_properties  \n" + "WHERE  property_name = \'" + DB_VERSION_STR +
        "\' \n" + "AND    property_value = \'" + DB_VERSION_VAL + "\' \n" +
        "AND    target_type in ('cluster','oracle_database','rac_database') \n" + "AND   target_guid NOT IN \n" +
        "       (     SELECT assoc.dest_me_guid \n" + "              FROM   mgmt$target tgt1, \n" +
        "                     gc_assoc_instances assoc \n" + "              WHERE  tgt1.target_type = \'rac_database\' \n" +
        "              AND    tgt1.target_guid = assoc.source_me_guid \n" +
        "              AND    assoc.assoc_type = \'cluster_contains\' \n" + "              UNION \n" +
        "              SELECT target_guid \n" + "              FROM   EM_PC_WORK_GROUP_TARGET_ASSOC )";

    /**
     * Used by goToProcedureActivityUrl to build the execution tracking link; it is only ever set
     * from outside.
     */
    private String executionGuid = null;
    private Patch selectedPatch = null;

    public void setSelectedPatch(Patch selectedPatch) {
        this.selectedPatch = selectedPatch;
    }

    public Patch getSelectedPatch() {
        return selectedPatch;
    }

    public void setExecutionGuid(String executionGuid) {
        this.executionGuid = executionGuid;
    }

    public String getExecutionGuid() {
        return executionGuid;
    }


    /**
     * A null event is ignored; otherwise the analyze flow starts through the shared popup path.
     */
    public void handleAnalyzeOperation(ActionEvent ae) {
        if (ae == null) {
            return;
        }
        showDoOperationPopup(TargetMaintenanceOperation.Analyze);
    }

    /**
     * Returns true only when no status from the download service differs from COMPLETE. An empty
     * patch list gives true, and if the status lookup throws, the error is logged and true is
     * still returned.
     */
    private boolean isPatchesDownloaded(List<Patch> patches) {
        DownloadToSoftwareLibraryService downloadToSoftwareLibraryService = new DownloadToSoftwareLibraryService();
        List<oracle.mos.patch.model.aruSearch.jaxb.searchResults.Patch> wgResultPatches =
            new ArrayList<oracle.mos.patch.model.aruSearch.jaxb.searchResults.Patch>();
        for (Patch patch : patches) {
            // The service takes ARU search result patches, so each repository patch is converted
            // first.
            wgResultPatches.add(DatabasePatchUIUtil.convertToResultPatch(patch));
        }
        boolean downloaded = true;

        try {
            List<DownloadStatusType> downloadStatusList =
                downloadToSoftwareLibraryService.getDownloadStatus(wgResultPatches);
            for (DownloadStatusType status : downloadStatusList) {
                // Compared by string form; the loop keeps going after a mismatch, but the result
                // is already false.
                if (!status.toString().equals(DownloadStatusType.COMPLETE.toString())) {
                    downloaded = false;
                }
            }
        } catch (ServiceException e) {
            m_logger.severe("Not able to get the download status for the patches. ", e);
        }
        return downloaded;
    }

    /**
     * A null event is ignored; otherwise the deploy flow starts through the shared popup path.
     */
    public void handleDeployOperation(ActionEvent ae) {
        if (ae == null) {
            return;
        }

        showDoOperationPopup(TargetMaintenanceOperation.Deploy);
    }

    /**
     * A null event is ignored; otherwise the rollback flow starts through the shared popup path.
     */
    public void handleRollbackOperation(ActionEvent ae) {
        if (ae == null) {
            return;
        }

        showDoOperationPopup(TargetMaintenanceOperation.Rollback);
    }

    /**
     * Checks run in order, and each one stops with an error message: a non-empty target map,
     * downloaded patches, a preference plan, and a derived plan GUID. After that the bean is built
     * and checked for unanswered questions before the popup opens. Any exception is logged, and no
     * popup is shown.
     */
    private void showDoOperationPopup(TargetMaintenanceOperation planOperation)
    {
        try {
            Map<Target, List<Patch>> selectedTargetPatchMap = getSelectedTargetPatchMap();
            if (selectedTargetPatchMap == null || selectedTargetPatchMap.isEmpty()) {
                ADFUtil.showErrorMessageDialog("target.maintenance.selected_patch_missing.msg");
                return;
            }
            // The download check looks only at the patch list of the first key returned by the
            // HashMap iterator, so with several targets just one target's patches are checked.
            Target tgt = selectedTargetPatchMap.keySet().iterator().next();
            if (!isPatchesDownloaded(selectedTargetPatchMap.get(tgt))) {
                CorePatchautoUiUtil.addErrorMessage(null,
                                                    CorePatchautoUiUtil.getResourceString("PATCHES_IN_WORKGROUP_NOT_DOWNLOADED"),
                                                    null);
                return;
            }
            // The preference plan is looked up by the type of the last target in the map
            Set<Target> targets = selectedTargetPatchMap.keySet();
            Iterator iter = targets.iterator();
            Target target = null;
            while (iter.hasNext()) {
                target = (Target)iter.next();
            }
            String sourcePlanGuid = getPreferencePlanGuid(target.getType());
            if (sourcePlanGuid == null || sourcePlanGuid.isEmpty()) {
                CorePatchautoUiUtil.addErrorMessage(null, CorePatchautoUiUtil.getResourceString("target.maintenance.preference_plan_missing.msg",
                                                                                                "Database"), null);
                return;
            }
            // EmPlanHandler derives a plan for this operation from the preference plan and the
            // selected targets and patches; null or empty means it could not be created.
            String targetPlanGuid = getPlanGuid(sourcePlanGuid, planOperation, selectedTargetPatchMap);
            if (targetPlanGuid == null || targetPlanGuid.isEmpty()) {
                CorePatchautoUiUtil.addErrorMessage(null, CorePatchautoUiUtil.getResourceString("target.maintenance.error_creating_plan.msg"),
                                                    null);
                return;
            }
            doOperationBean = new DoOperationView();
            // Plan GUID and operation must be set here before checkUnansweredPresentBackend can
            // query the backend state.
            doOperationBean.initComponents(targetPlanGuid, planOperation, true);

            if (doOperationBean.checkUnansweredPresentBackend()) {
                ADFUtil.showErrorMessageDialog("target.maintenance.operation_diabled_as_unanswered_question.msg");
                return;
            }
            setOperation(planOperation.toString());
            doOperationBean.setActive(true);
            // Registering this view lets the popup call handleCallBack to hide itself and
            // deactivate the bean.
            doOperationBean.setDoOperationCallBack(this);
            doOperationBean.setTargetGuids(getSelectedTargetGuids());
            doOperationPopup.show(new RichPopup.PopupHints());
        } catch (PatchBusinessException e) {
            m_logger.severe(operation + " Operation failed.", e);
        } catch (SQLException e) {
            m_logger.severe(operation + " Operation failed.", e);
        } catch (Exception e) {
            m_logger.severe(operation + " Operation failed.", e);
        }

    }

    /**
     * Asks the procedure UI manager for the tracking URL of executionGuid and redirects the
     * browser there; any failure, including a null GUID rejected downstream, is only logged.
     */
    public void goToProcedureActivityUrl(ActionEvent ae) {
        try {
            String procedureActivityUrl = null;
            ProcedureUIManager procUiMgr =
                ProcedureManagerFactory.instance(EMExecutionContext.getExecutionContext().getConnection()).getUIManager();
            FacesContext ctx = FacesContext.getCurrentInstance();
            ServletContext servletContext = (ServletContext)ctx.getExternalContext().getContext();

            procedureActivityUrl = procUiMgr.getExecutionTrackingURL(this.executionGuid, servletContext);
            FacesContext.getCurrentInstance().getExternalContext().redirect(procedureActivityUrl);
        } catch (Exception e) {
            m_logger.severe("Cannot redirect to the procedure activity page " + e.getMessage(), e);
        }
    }

    /**
     * Thin wrapper so showDoOperationPopup passes the preference plan, the operation and the
     * target-patch map to EmPlanHandler in one place.
     */
    private String getPlanGuid(String sourcePlanGuid, TargetMaintenanceOperation planOperation,
                               Map<Target, List<Patch>> selectedTargetPatchMap) {
        return new EmPlanHandler().getPlanGuidForMaintenanceOperation(sourcePlanGuid, planOperation,
                                                                      selectedTargetPatchMap);
    }


    /**
     * Gives a plan GUID only when exactly one target is selected; with zero or two selected it
     * returns an empty string. The bean's plan GUID may itself be null when the row had none.
     */
    public String getPlanGuid() {
        if (selectedTargets != null && selectedTargets.size() == 1) {
            return selectedTargets.get(0).getPlanGuid();
        }
        return "";
    }

    /**
     * Same single-selection rule as getPlanGuid: one selected row gives its GUID, and any other
     * count gives an empty string.
     */
    public String getSelectedTargetGuid() {
        if (selectedTargets != null && selectedTargets.size() == 1) {
            return selectedTargets.get(0).getTargetGuid();
        }
        return "";
    }


    /**
     * Rebuilds selectedTargets from the tree table's current selection. Cluster rows and rows
     * without a type are skipped, so a grid-only selection leaves the list empty and disables
     * every action.
     */
    public void targetsSelectionListener(SelectionEvent se) {
        if (se == null) {
            return;
        }
        selectedTargets = new ArrayList<TargetPatchDetailsBean>();
        if (dbTgtsTreeTable != null) {
            RowKeySet rks = dbTgtsTreeTable.getSelectedRowKeys();
            Iterator keys = rks.iterator();
            while (keys.hasNext()) {
                List key = (List)keys.next();
                // setRowKey moves the table's current row, and getRowData depends on it; the table
                // is left positioned on the last selected key.
                dbTgtsTreeTable.setRowKey(key);
                JUCtrlHierNodeBinding node = (JUCtrlHierNodeBinding)dbTgtsTreeTable.getRowData();
                Row rw = node.getRow();
                String targetType = (String)rw.getAttribute("TargetType");
                if (!DatabasePatchCommonUtil.isNullOrEmpty(targetType) &&
                    (targetType.equals("oracle_database") || targetType.equals("rac_database"))) {
                    TargetPatchDetailsBean bean = new TargetPatchDetailsBean();
                    // TargetGuid is assumed to be a non-null Raw; its string form is the GUID used
                    // in every later lookup.
                    bean.setTargetGuid(((Raw)rw.getAttribute("TargetGuid")).toString());
                    Object rawPlanGuid = rw.getAttribute("PlanGuid");
                    if (rawPlanGuid != null) {
                        bean.setPlanGuid(((Raw)rawPlanGuid).toString());
                    }
                    selectedTargets.add(bean);
                }
            }
            // Repaints the tabbed panel so parts of the page that read this selection pick up the
            // new state.
            refreshItems(tabbedPanel);
        }
    }

    /**
     * Maps the target type to a component name, resolves the system target GUID from inputMap, and
     * reads that system's preference plan for the component. A type other than the three listed
     * passes a null component name. Any exception is logged and gives null, which the caller
     * reports as a missing preference plan.
     */
    private String getPreferencePlanGuid(String targetType) {
        try {
            String componentType = null;
            if (targetType.equals("rac_database")) {
                componentType = "RAC Database";
            } else if (targetType.equals("oracle_database")) {
                componentType = "Oracle Database";
            } else if (targetType.equals("cluster")) {
                componentType = "Cluster";
            }

            // The system target lookup uses the repository connection, not the execution context
            // connection used elsewhere.
            Connection conn = ConnectionUtils.getRepositoryConnection();
            String systemTargetGuid =
                PAUtils.getTargetGuid(conn, inputMap.get("SYSTEM_TARGET_NAME"), inputMap.get("SYSTEM_TARGET_TYPE"));
            return ExaModelUtil.getComponentPreferencePlanGuid(conn, systemTargetGuid, componentType);
        } catch (Exception e) {
            m_logger.severe("Could not fetch Database Component Preferences Plan Guid..", e);
        }
        return null;
    }

    /**
     * Turns the selected GUIDs into a map from Target to its selected patches by way of the target
     * maintenance view. The Target keys are rebuilt from each bean, so the map holds whatever
     * name, type and version convertTargetInfoListTargetBean filled in.
     */
    private Map<Target, List<Patch>> getSelectedTargetPatchMap() throws SQLException, PatchBusinessException,
                                                                        Exception {
        Map<Target, List<Patch>> map = new HashMap<Target, List<Patch>>();
        // A set drops duplicate GUIDs before the repository lookups.
        Set<String> targetGuidSet = new HashSet<String>(getSelectedTargetGuids());
        EmTargetMaintainenceHandler handler = new EmTargetMaintainenceHandler();

        Connection conn = EMExecutionContext.getExecutionContext().getConnection();

        Map<String, Target> targetMap = handler.getTargetMap(conn, targetGuidSet);
        Set<Target> targetSet = convertTargetMapToTargetSet(targetMap);
        List<TargetMaintenanceObject> targetInfoList = handler.getTargetMaintenanceView(conn, targetSet);
        List<TargetPatchDetailsBean> targetPatchDetailsList =
            this.convertTargetInfoListTargetBean(conn, targetInfoList, targetMap);

        if (targetPatchDetailsList != null && targetPatchDetailsList.size() > 0) {
            for (TargetPatchDetailsBean targetPatchBean : targetPatchDetailsList) {
                // A null bean or target ends the loop and returns only the entries built so far.
                if (targetPatchBean == null) {
                    return map;
                }
                Target target = getTargetFromRow(targetPatchBean);
                if (target == null) {
                    return map;
                }

                map.put(target, targetPatchBean.getAllPatches());
            }
        }
        return map;
    }

    /**
     * Builds a Target from the bean's name, type, GUID and version, with null for the last
     * argument; it never returns null.
     */
    public Target getTargetFromRow(TargetPatchDetailsBean row) {
        return new Target(row.getTargetName(), row.getTargetType(), row.getTargetGuid(), row.getTargetVersion(), null);
    }

    /**
     * Turns each maintenance object into a row bean with its statuses, dates, execution link and
     * selected patches, then copies name, type and version onto the beans whose GUID matches a
     * targetMap key, ignoring case. Beans with no matching key keep a null name and type.
     */
    private List<TargetPatchDetailsBean> convertTargetInfoListTargetBean(Connection conn,
                                                                         List<TargetMaintenanceObject> targetInfoList,
                                                                         Map<String, Target> targetMap) throws SQLException {
        List<TargetPatchDetailsBean> targetPatchList = new ArrayList<TargetPatchDetailsBean>();
        for (TargetMaintenanceObject tgtObject : targetInfoList) {
            TargetPatchDetailsBean bean = new TargetPatchDetailsBean();
            bean.setTargetGuid(tgtObject.getTargetGUID());
            bean.setPlanGuid(tgtObject.getPlanGUID());

            bean.setAnalyzeStatus(TargetPatchUtil.getTargetDisplayStatus(tgtObject.getAnalyseStatus()));
            // The progress bar is shown only while the target is in the ANALYZING_TARGETS state.
            if (tgtObject.getTargetState() != null &&
                tgtObject.getTargetState().toString().equals(TargetDeployStatus.State.ANALYZING_TARGETS.toString())) {
                bean.setShowProgressBar(true);
            }
            bean.setPatchesApplied(tgtObject.getPatchApplied());
            bean.setLastAnalyzed(tgtObject.getLastAnalyzeDate());
            bean.setDeployStatus(TargetPatchUtil.getTargetDisplayStatus(tgtObject.getDeployStatus()));
            bean.setLastDeployed(tgtObject.getLastDeployDate());
            String targetState = "";
            if (tgtObject.getTargetState() != null) {
                targetState = tgtObject.getTargetState().toString();
            }

            // An execution link is shown for any of the six analyze or deploy states, both in
            // progress and finished; other states, or a null state, get no link.
            if (tgtObject.getTargetState() != null &&
                (targetState.equals(TargetDeployStatus.State.ANALYZING_TARGETS.toString()) ||
                   targetState.equals(TargetDeployStatus.State.ANALYZE_TARGETS_FAILED.toString()) ||
                   targetState.equals(TargetDeployStatus.State.ANALYZE_TARGETS_SUCCEEDED.toString()) ||
                   targetState.equals(TargetDeployStatus.State.DEPLOYING.toString()) ||
                   targetState.equals(TargetDeployStatus.State.DEPLOY_SUCCEEDED.toString()) ||
                   targetState.equals(TargetDeployStatus.State.DEPLOY_FAILED.toString()))) {
                bean.setExecutionURL(TargetPatchUtil.getExecutionUrl(tgtObject));
                bean.setViewExecution(true);
            }
            // Every selected patch gets its release and description filled in before the beans
            // expose them.
            for (Patch patch : tgtObject.getSelectedPatches()) {
                populateMissingDetails(patch);
            }
            bean.setAllPatches(tgtObject.getSelectedPatches());
            // The first selected patch becomes the bean's shown patch and is flagged as a system
            // patch; a target with no selected patches gets neither.
            if ((tgtObject.getSelectedPatches() != null && tgtObject.getSelectedPatches().size() > 0)) {
                bean.setSelectedPatch(tgtObject.getSelectedPatches().get(0).getPatchID());
                bean.setPatchObj(tgtObject.getSelectedPatches().get(0));
                bean.getPatchObj().setIsSystemPatch(true);
            }

            targetPatchList.add(bean);
        }

        Set<String> keySet = targetMap.keySet();
        for (String tgtGuid : keySet) {
            for (TargetPatchDetailsBean bean : targetPatchList) {
                if (tgtGuid.equalsIgnoreCase(bean.getTargetGuid())) {
                    Target tgt = targetMap.get(tgtGuid);
                    bean.setTargetName(tgt.getName());
                    bean.setTargetType(tgt.getType());
                    // Runs one version query for each matching pair, so the cost grows with the
                    // number of targets.
                    bean.setTargetVersion(PAUtils.getTgtVersion(conn, tgt.getName(), tgt.getType()));
                }
            }
        }
        return targetPatchList;
    }

    /**
     * Collects the map's values; Targets that are equal under Target.equals end up as one element.
     */
    private Set<Target> convertTargetMapToTargetSet(Map<String, Target> targetMap) {
        Set<Target> targetSet = new HashSet<Target>();
        Set<String> keys = targetMap.keySet();
        for (String key : keys) {
            Target tgt = targetMap.get(key);
            targetSet.add(tgt);
        }
        return targetSet;
    }

    /**
     * Returns the bean's own patch object after filling in any missing release or description on
     * it in place.
     */
    private Patch getPatchFromRow(TargetPatchDetailsBean row) throws SQLException {
        Patch patch = row.getPatchObj();
        populateMissingDetails(patch);
        return patch;
    }

    /**
     * Opens a repository connection on each call and queries PatchManager only for the fields that
     * are empty, so patches that already have both fields cost no lookups.
     */
    private void populateMissingDetails(Patch patch) throws SQLException {
        Connection conn = ConnectionUtils.getRepositoryConnection();
        PatchManager patchMgr = new PatchManager(conn);
        if (DatabasePatchCommonUtil.isNullOrEmpty(patch.getRelease())) {
            patch.setRelease(patchMgr.getRelease(patch.getReleaseID()));
        }
        if (DatabasePatchCommonUtil.isNullOrEmpty(patch.getDescription())) {
            patch.setDescription(patchMgr.getDescription(patch.getPatchID()));
        }
    }

    /**
     * If any selected target shares an Oracle home with others, the selection is stashed and the
     * confirmation popup decides. Otherwise the targets are removed at once and the table is
     * repainted. Nothing happens when the table binding is null.
     */
    public void removeTargets(ActionEvent ae) {
        if (ae == null) {
            return;
        }

        if (dbTgtsTreeTable != null) {
            List<String> targetGuidList = getSelectedTargetGuids();
            try {
                // Passes false here, where returnFromTargetSelector passes true for the add case.
                relatedTargets =
                        DatabasePatchCommonUtil.getOHSharedTargets(targetGuidList, EMExecutionContext.getExecutionContext().getConnection(),
                                                                   false);
                if (relatedTargets.size() > 0) {
                    selectedTargetsForAddOrRemove = new ArrayList<String>();
                    selectedTargetsForAddOrRemove.addAll(targetGuidList);
                    addOperation = false;
                    showPopup(ohSharedTargetsPopup);
                } else {
                    workGroupMgr = new WorkGroupManager(EMExecutionContext.getExecutionContext().getConnection());
                    workGroupMgr.removeTargetsFromWorkGroup(getWorkGroupId(), targetGuidList);
                    AdfUtil.addPartialTarget(dbTgtsTreeTable);
                }
            } catch (SQLException e) {
                m_logger.severe("Exception occured while removing targets", e.getMessage(), e);
            } catch (DBOperationFailedException e) {
                m_logger.severe("Exception occured while removing targets", e.getMessage(), e);
            }
        }
    }

    /**
     * Copies the GUIDs of the current selection, in selection order; an empty selection gives an
     * empty list.
     */
    private List<String> getSelectedTargetGuids() {
        List<String> targetGuidList = new ArrayList<String>();
        for (TargetPatchDetailsBean row : selectedTargets) {
            targetGuidList.add(row.getTargetGuid().toString());
        }
        return targetGuidList;
    }

    /**
     * Configures the target selector before it opens. DATABASE offers database and RAC database
     * types, GRID offers cluster, and any other type offers none. It shows name, type and status
     * columns, and the hidden SQL filter keeps only targets with a matching version that are not
     * already in a work group.
     */
    public void prepareTargetSelectorForAdd(ActionEvent ae) {
        if (ae == null) {
            return;
        }
        List<String> targetTypeList = new ArrayList<String>();
        if (type.equals("DATABASE")) {
            targetTypeList.add("oracle_database");
            targetTypeList.add("rac_database");
        } else if (type.equals("GRID")) {
            targetTypeList.add("cluster");
        }
        TargetSelectorUIBean targetSelectorUIBean = new TargetSelectorUIBean();
        TargetSelectorSearchBean targetSelectorSearchBean = new TargetSelectorSearchBean();
        targetSelectorSearchBean.setTargetTypes(targetTypeList);
        targetSelectorSearchBean.setTargetTypesToChooseFrom(targetTypeList);
        targetSelectorSearchBean.setIncludeSimpleSearch(true);
        targetSelectorUIBean.setSimpleSearchFilters(3);
        List<AbstractTargetSelectorColumn> columnsList = new ArrayList<AbstractTargetSelectorColumn>();
        columnsList.add(new TargetSelectorColumn(TargetSelectorUIBean.TABLE_COLUMN.TARGET_NAME.getDisplayName(),
                                                 TargetSelectorUIBean.TABLE_COLUMN.TARGET_NAME));
        columnsList.add(new TargetSelectorColumn(TargetSelectorUIBean.TABLE_COLUMN.TARGET_TYPE.getDisplayName(),
                                                 TargetSelectorUIBean.TABLE_COLUMN.TARGET_TYPE));
        columnsList.add(new TargetSelectorColumn(TargetSelectorUIBean.TABLE_COLUMN.CURRENT_STATUS.getDisplayName(),
                                                 TargetSelectorUIBean.TABLE_COLUMN.CURRENT_STATUS));
        targetSelectorUIBean.setColumns(columnsList);
        List<AbstractTargetFilter> filterGroups = new ArrayList<AbstractTargetFilter>();
        filterGroups.add(createSQLTargetFilter());
        targetSelectorSearchBean.setHiddenFilters(filterGroups);

        targetSelectorUIBean.setSearchBean(targetSelectorSearchBean);

        TargetSelectorUtils.setTargetSelectorParameters(targetSelectorUIBean);
    }

    /**
     * Handles the selector's return value. A result that is not a TargetSelectorUIBean, or that
     * has no selected targets, is ignored. Shared Oracle-home targets go to the confirmation
     * popup; otherwise the picked targets are saved to the work group at once.
     */
    public void returnFromTargetSelector(ReturnEvent re) {
        Object obj = re.getReturnValue();
        if (obj != null && obj instanceof TargetSelectorUIBean) {
            TargetSelectorUIBean uibean = (TargetSelectorUIBean)obj;

            try {
                if (uibean != null && uibean.getSelectedTargets() != null &&
                    uibean.getSelectedTargets().size() > 0) {
                    relatedTargets =
                            DatabasePatchCommonUtil.getOHSharedTargets(getTargetGuidList(uibean.getSelectedTargets()),
                                                                       EMExecutionContext.getExecutionContext().getConnection(),
                                                                       true);
                  // Both the stashed GUIDs and addOperation must be set before the popup opens,
                  // because the dialog listener reads them.
                  if (relatedTargets.size() > 0) {
                        selectedTargetsForAddOrRemove = new ArrayList<String>();
                        for (TargetSelectorTarget target : uibean.getSelectedTargets()) {
                            selectedTargetsForAddOrRemove.add(target.getTargetGUID());
                        }
                        addOperation = true;
                        showPopup(ohSharedTargetsPopup);
                    } else {
                        workGroupMgr = new WorkGroupManager(EMExecutionContext.getExecutionContext().getConnection());
                        workGroupMgr.saveTargetSelectedPatches(getWorkGroupId(),
                                                               getTargetGuidList((uibean.getSelectedTargets())));
                        AdfUtil.addPartialTarget(dbTgtsTreeTable);
                    }

                }
            } catch (SQLException e) {
                m_logger.severe("Exception occured while adding targets", e.getMessage(), e);
            } catch (DBOperationFailedException e) {
                m_logger.severe("Exception occured while adding targets", e.getMessage(), e);
            }
        }
    }

    /**
     * A null list gives an empty list; otherwise the GUIDs are copied in order.
     */
    private List<String> getTargetGuidList(List<TargetSelectorTarget> selTgts) {
        List<String> tgtGuidList = new ArrayList<String>();
        if (selTgts == null)
            return tgtGuidList;
        Iterator<TargetSelectorTarget> tgtSelIter = selTgts.iterator();
        while (tgtSelIter.hasNext()) {
            TargetSelectorTarget tgt = tgtSelIter.next();
            tgtGuidList.add(tgt.getTargetGUID());
        }

        return tgtGuidList;
    }

    /**
     * Opens the given popup with default hints; a null popup would throw.
     */
    public void showPopup(RichPopup popUp) {
        oracle.adf.view.rich.component.rich.RichPopup.PopupHints hints =
            new oracle.adf.view.rich.component.rich.RichPopup.PopupHints();
        popUp.show(hints);
        return;
    }

    /**
     * Fills the version property name and value into FETCH_VALID_TARGETS. For example, type
     * DATABASE with version a'b gives property_name = 'DBVersion' and property_value = 'a''b'. A
     * type other than DATABASE or GRID leaves the property name empty.
     */
    private SQLTargetFilter createSQLTargetFilter() {
        String versionStr = "";
        if (type.equals("DATABASE")) {
            versionStr = "DBVersion";
        } else if (type.equals("GRID")) {
            versionStr = "Version";
        }
        String SqlStatement = FETCH_VALID_TARGETS.replaceAll(DB_VERSION_STR, versionStr);
        // The version value is placed inside a quoted SQL literal, so embedded quotes are doubled
        SqlStatement = SqlStatement.replaceAll(DB_VERSION_VAL, version.replace("'", "''"));
        SQLTargetFilter sqlfilter = new SQLTargetFilter(SqlStatement);
        sqlfilter.setActive(true);
        return sqlfilter;
    }

    /**
     * On OK, the stashed GUIDs plus every related target's GUID are added to or removed from the
     * work group, as addOperation says. Any other outcome changes nothing, but the table is
     * repainted either way. Failures are logged.
     */
    public void sharedTargetsPopupDialogListener(DialogEvent dialogEvent) {
        try {
            if (dialogEvent.getOutcome().equals(DialogEvent.Outcome.ok)) {

                workGroupMgr = new WorkGroupManager(EMExecutionContext.getExecutionContext().getConnection());
                List<String> targetGuids = new ArrayList<String>(selectedTargetsForAddOrRemove);
                for (TargetInstance tgtInst : relatedTargets) {
                    targetGuids.add(tgtInst.getGUID());
                }
                if (addOperation) {
                    workGroupMgr.saveTargetSelectedPatches(getWorkGroupId(), targetGuids);
                } else {
                    workGroupMgr.removeTargetsFromWorkGroup(getWorkGroupId(), targetGuids);
                }
            }

            AdfUtil.addPartialTarget(dbTgtsTreeTable);
        } catch (Exception e) {
            m_logger.severe("Not able to add selected targets. " + e.getMessage(), e);
        }
    }

    /**
     * type and version are copied out here, so changing the map directly afterwards would leave
     * them out of date.
     */
    public void setInputMap(Map<String, String> inputMap) {
        this.inputMap = inputMap;
        type = inputMap.get("TYPE");
        version = inputMap.get("VERSION");
    }

    /**
     * Returns 0 when no work group patches have been set.
     */
    public int getWorkgroupPatchesSize() {
        if (workgroupPatches == null) {
            return 0;
        }
        return workgroupPatches.size();
    }


    public void reset() {
    }

    public Map<String, String> getInputMap() {
        return inputMap;
    }

    /**
     * Returns -1 when WORK_GROUP_ID is missing or empty; a value that is not numeric makes
     * Long.parseLong throw NumberFormatException.
     */
    public Long getWorkGroupId() {
        String id = inputMap.get("WORK_GROUP_ID");
        if (DatabasePatchCommonUtil.isNullOrEmpty(id)) {
            return -1L;
        }
        return Long.parseLong(id);
    }


    public void setOhSharedTargetsPopup(RichPopup oHsharedTargetsPopup) {
        this.ohSharedTargetsPopup = oHsharedTargetsPopup;
    }

    public RichPopup getOhSharedTargetsPopup() {
        return ohSharedTargetsPopup;
    }

    public void setDbTgtsTreeTable(RichTreeTable dbTgtsTreeTable) {
        this.dbTgtsTreeTable = dbTgtsTreeTable;
    }

    public RichTreeTable getDbTgtsTreeTable() {
        return dbTgtsTreeTable;
    }


    public DoOperationView getDoOperationBean() {
        return doOperationBean;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public String getOperation() {
        return operation;
    }

    /**
     * Called back by DoOperationView when its operation is done: hides the popup, then deactivates
     * the bean.
     */
    @Override
    public void handleCallBack() {
        hideDoOperationPopup();

        doOperationBean.setActive(false);
    }

    /**
     * Tolerates a popup binding that was never set.
     */
    public void hideDoOperationPopup() {
        if (this.doOperationPopup != null) {
            this.doOperationPopup.hide();
        }
    }

    public void setDoOperationPopup(RichPopup doOperationPopup) {
        this.doOperationPopup = doOperationPopup;
    }

    public RichPopup getDoOperationPopup() {
        return doOperationPopup;
    }

    /**
     * Cancelling the popup only deactivates the bean; the popup closes itself.
     */
    public void handleCancelOperationPopup(PopupCanceledEvent event) {
        doOperationBean.setActive(false);
    }

    public void setRelatedTargets(List<TargetInstance> relatedTargets) {
        this.relatedTargets = relatedTargets;
    }

    public List<TargetInstance> getRelatedTargets() {
        return relatedTargets;
    }

    public void setAddOperation(boolean addOperation) {
        this.addOperation = addOperation;
    }

    public boolean isAddOperation() {
        return addOperation;
    }

    public void setTabbedPanel(RichPanelTabbed tabbedPanel) {
        this.tabbedPanel = tabbedPanel;
    }

    public RichPanelTabbed getTabbedPanel() {
        return tabbedPanel;
    }

    /**
     * Queues each non-null component for partial page rendering and skips nulls.
     */
    protected void refreshItems(UIComponent... components) {
        AdfFacesContext context = AdfFacesContext.getCurrentInstance();
        for (UIComponent comp : components) {
            if (comp != null) {
                context.addPartialTarget(comp);
            }
        }
    }

    /**
     * Enabled when at least one database or RAC database row is selected; the other three flags
     * follow the same rule.
     */
    public boolean isDisableAnalyze() {
        if (selectedTargets != null && !selectedTargets.isEmpty()) {
            return false;
        }
        return true;
    }

    public boolean isDisableDeploy() {
        if (selectedTargets != null && !selectedTargets.isEmpty()) {
            return false;
        }
        return true;
    }
    
    public boolean isDisableRollback() {
        if (selectedTargets != null && !selectedTargets.isEmpty()) {
            return false;
        }
        return true;
    }
    
    /**
     * Uses the same rule as the operation flags, so removal is disabled when only cluster rows are
     * selected.
     */
    public boolean isDisableRemoveTargets() {
        if (selectedTargets != null && !selectedTargets.isEmpty()) {
            return false;
        }
        return true;
    }
}
