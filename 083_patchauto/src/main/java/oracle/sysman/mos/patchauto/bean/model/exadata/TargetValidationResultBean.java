/*
 * Backs a patch plan's validation results view by loading the plan through PlanService and turning
 * its analysis results into a tree the view can display. init fetches the plan details by
 * planGuid. When the plan status allows results to be shown, it sets a summary header and builds
 * one row per Oracle home group, with child rows for backport requests, conflict sets and
 * messages. While doing so it tallies issue and request-status counters and decides which bulk
 * action buttons appear. For database-family targets, home groups are filtered against the
 * selected target's Oracle home and host names, which are read from a repository connection. The
 * tree is wrapped in a ChildPropertyTreeModel and fully expanded by a recursive walk that shares
 * the model's current row position with disclosedRows. Action handlers pass the plan id and issue
 * GUID to PlanService, or redirect to a patch detail or host page, and return null so JSF stays on
 * the current view.
 */
package oracle.sysman.mos.patchauto.bean.model.exadata;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.data.RichTreeTable;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.adf.view.rich.render.ClientEvent;
import oracle.mos.fwk.model.FwkModelUtils;
import oracle.mos.fwk.view.error.ExceptionHelper;
import oracle.mos.fwk.view.resource.RbName;
import oracle.mos.fwk.view.util.HttpUtils;
import oracle.mos.fwk.view.util.JSFUtils;
import oracle.mos.patch.model.entities.enums.PatchRequestStatus;
import oracle.mos.patch.model.entities.enums.PlanStatus;
import oracle.mos.patch.model.entities.enums.PlanSubsetType;
import oracle.mos.patch.model.entities.enums.PlanType;
import oracle.mos.patch.model.entities.plans.AddedByAnalysis;
import oracle.mos.patch.model.entities.plans.AnalysisResults.BackportRequest;
import oracle.mos.patch.model.entities.plans.AnalysisResults.ConflictSet;
import oracle.mos.patch.model.entities.plans.AnalysisResults.HomeGroup;
import oracle.mos.patch.model.entities.plans.AnalysisResults.Message;
import oracle.mos.patch.model.entities.plans.AnalysisResults.Patch;
import oracle.mos.patch.model.entities.plans.IgnoredByAnalysis;
import oracle.mos.patch.model.entities.plans.PatchPlan;
import oracle.mos.patch.model.entities.plans.PlanDetails;
import oracle.mos.patch.model.services.PlanService;
import oracle.mos.view.patch.backing.ui.taskflow.patch.plans.ValidationTreeRow;
import oracle.mos.view.patch.util.PatchClickstreamData;
import oracle.mos.view.patch.util.PatchUtils;
import oracle.sysman.emInternalSDK.core.patch.deploy.InstanceStatus;
import oracle.sysman.emInternalSDK.core.patch.exception.DBOperationFailedException;
import oracle.sysman.emInternalSDK.core.patch.exception.MissingDataException;
import oracle.sysman.emInternalSDK.core.patch.util.PCUtilities;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.mos.patchauto.exadata.database.DatabasePatchCommonUtil;
import oracle.sysman.mos.patchauto.util.ConnectionUtils;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.ChildPropertyTreeModel;
import org.apache.myfaces.trinidad.model.RowKeySetImpl;

/**
 * All view state lives in instance fields. planGuid, and targetGuid and executionGuid when used,
 * must be set before init runs, because init reads them to decide what to load and which home
 * groups to keep.
 */
public class TargetValidationResultBean {
    /**
     * Built only by init, and only when isAnalysisRendered is true. Until then it is null, so the
     * expand and collapse handlers depend on init having reached that branch.
     */
    private ChildPropertyTreeModel         treeModel;
    /**
     * Holds the row keys of tree rows shown as expanded. doExpandAll adds every container row, and
     * onCollapseAll empties the set so every row collapses.
     */
    private RowKeySetImpl                  disclosedRows;
    
    /**
     * Sum, over the home groups that are kept, of their backport requests, conflict sets and
     * messages. Rows that are not displayed still count.
     */
    private int                            noOfIssues;
    /**
     * Not derived from message severity. buildAnalysisResults adds one per kept home group when
     * the execution instance status is SUCCEEDED.
     */
    private int                            noOfWarnings;
    /**
     * Nothing in this class computes this count; it changes only through its setter.
     * isProceedToReviewState requires it to be zero.
     */
    private int                            noOfAddedByAnalysis;
    private int                            noOfIgnoredByAnalysis;
    /**
     * Shown only when replaceAllRendered is false; init decides this from the plan's conflicts.
     */
    private boolean                        requestAllRendered;
    private boolean                        replaceAllRendered;
    private boolean                        requestPatchRendered;
    private List<AddedByAnalysis>          addedByAnalysis;
    private List<IgnoredByAnalysis>        ignoredByAnalysis;
    /**
     * Top-level tree rows, one per kept home group. Each row carries its children under the
     * "children" property that the tree model reads.
     */
    private List<ValidationTreeRow>        analysisResults;
    private PlanDetails                    planDetails;
    private PlanStatus                     planStatus;
    private RichTreeTable                  issuesTable;
    /**
     * Supplied by the view before onReplacePatch or onRequestPatch runs, so that the action
     * targets one issue.
     */
    private String                         issueGuid;
    /**
     * Set by the view; onNavigateToPatchDetailsCompletedRequest redirects to this patch's detail
     * page.
     */
    private Patch                          replacementPatch;
    private String                         planGuid;
    /**
     * When null, setSelectedTargetDetails returns early and no home group filtering takes place.
     */
    private String                         targetGuid;
    /**
     * @param noOfWarnings the noOfWarnings to set
     */
    public void setNoOfWarnings(int noOfWarnings) {
        this.noOfWarnings = noOfWarnings;
    }

    /**
     * @return the noOfWarnings
     */
    public int getNoOfWarnings() {
        return noOfWarnings;
    }

    /**
     * @param executionGuid the executionGuid to set
     */
    public void setExecutionGuid(String executionGuid) {
        this.executionGuid = executionGuid;
    }

    /**
     * @return the executionGuid
     */
    public String getExecutionGuid() {
        return executionGuid;
    }

   
    private static Logger                  logger = Logger.getLogger(TargetValidationResultBean.class);
    
    
    /**
     * noOfNotRequsted, noOfPending, noOfCompleted and noOfOtherStatuses are filled only by
     * updateSummaryCounts. noOfSkipped changes only through its setter.
     */
    private int                            noOfNotRequsted;       
    private int                            noOfPending;
    private int                            noOfCompleted;
    private int                            noOfSkipped;
    private int                            noOfOtherStatuses;
    /**
     * Resource-bundle text chosen by buildAnalysisSummary from the plan status.
     */
    private String                         summaryHeader;
    /**
     * Size of the plan's patch list, or 0 when that list is null.
     */
    private int                            noOfIncludedInAnalysis;
    /**
     * init loads plan details through this field. The action handlers each create a fresh
     * PlanService of their own instead.
     */
    private PlanService                    planService = new PlanService();
    private PatchMaintenanceView           patchMaintenance;
    /**
     * These three fields are filled by setSelectedTargetDetails. The node names and Oracle home
     * are loaded only when the target is in the database family.
     */
    private List<String>                   selectedTargetNodeNames;
    private String                         selectedOracleHome;
    private boolean                        databaseFamily;
    /**
     * When non-empty, buildAnalysisResults looks up this execution's instance status once per kept
     * home group.
     */
    private String                         executionGuid;
    
    /**
     * When the plan's component type equals any of these three names, host rows use the exalogic
     * host label keys instead of the Oracle home keys.
     */
    private static final String INFINIBAND_GATEWAY_SWITCH = "Infiniband Gateway Switch";
    private static final String INFINIBAND_SPINE_SWITCH = "Infiniband Spine Switch";
    private static final String ZFS_APPLIANCE = "ZFS Appliance";

    /**
     * Rebuilds the bean from scratch. It resets the counters, loads the plan, and when results are
     * shown it builds the summary, the tree and the button flags. Any exception is logged rather
     * than rethrown, so the fields can be left partly filled.
     */
    public void init() {
        // Only these seven counters are reset here. noOfIgnoredByAnalysis is refreshed further
        // down, and only when analysis is rendered; noOfAddedByAnalysis is never reset by init.
        noOfIssues = 0;
        noOfWarnings = 0;
        noOfNotRequsted = 0;
        noOfPending = 0;
        noOfCompleted = 0;
        noOfSkipped = 0;
        noOfOtherStatuses = 0;
       
        try {
            // A null or empty planGuid skips loading entirely, leaving planDetails and the tree as
            // they were.
            if (planGuid != null && !planGuid.equals("")) {

                // Asks only for the analysis-results subset of a PATCH plan. The tree below is
                // built from that subset.
                planDetails = planService
                        .getPlanDetails(planGuid, PlanSubsetType.ANALYSIS_RESULTS, PlanType.PATCH)
                        .getPlanDetails();
                if (planDetails != null) {

                    planStatus = planDetails.getPlanStatus();

                    List<PatchPlan> patchList = planDetails.getPatchList();
                    noOfIncludedInAnalysis = (patchList == null ? 0 : patchList.size());

                    // Statuses TERMINATED, NEEDS_VALIDATION, NEVER and IN_PROGRESS skip this
                    // block. In those cases treeModel and the button flags are not built.
                    if (isAnalysisRendered()) {

                        // buildAnalysisResults opens repository connections and adds to noOfIssues
                        // and the status counters, which is why the counters were zeroed above.
                        buildAnalysisSummary();
                        buildAnalysisResults();
                        ignoredByAnalysis = planDetails.getIgnoredByAnalysis();
                        noOfIgnoredByAnalysis =
                                (ignoredByAnalysis == null ? 0 : ignoredByAnalysis.size());

                        // The button for replacing all conflicts is driven by whether the plan has
                        // conflicts in COMPLETED status.
                        replaceAllRendered =
                                planDetails.areConflictsInStatus(PatchRequestStatus.COMPLETED, false);
                        // Request All appears only when Replace All does not, the plan has
                        // NOT_REQUESTED conflicts, and analysis is required. For example, if
                        // Replace All is true, Request All is false whatever the other checks
                        // return.
                        requestAllRendered =
                                (replaceAllRendered ? false :
                                 planDetails.areConflictsInStatus(PatchRequestStatus.NOT_REQUESTED,
                                                                  true) &&
                                 planDetails.getIsAnalysisRequired());
                        requestPatchRendered = false;

                        // Must come after buildAnalysisResults, because the model wraps the
                        // analysisResults list, using the "children" property to find child rows.
                        treeModel =
     new ChildPropertyTreeModel(analysisResults, "children");

                        // A new empty key set before doExpandAll means the tree starts with every
                        // container row expanded.
                        disclosedRows = new RowKeySetImpl();

                        doExpandAll();
                    }
                }
            }
        } catch (Exception e) {
            // The failure is only logged, so the page renders with whatever state was set before
            // the exception.
            logger.severe("Not able to get PlanDetails", e);

        }
    }

    /**
     * Chooses the header text from planStatus. For TERMINATED or ERRORS it returns without
     * touching summaryHeader, which keeps its previous value and is null on first use.
     */
    private void buildAnalysisSummary() {

        if (PlanStatus.TERMINATED == planStatus || PlanStatus.ERRORS == planStatus) {

            return;
        }

        // NEVER and NEEDS_VALIDATION use the "what will be analyzed" key; every other status uses
        // the analysis summary key.
        if (PlanStatus.NEVER == planStatus || PlanStatus.NEEDS_VALIDATION == planStatus) {

            summaryHeader =
PatchUtils.getNlsMessage("patch.plans.wizard.validation_summary.what_will_be_analyzed");
        } else {

            summaryHeader =
PatchUtils.getNlsMessage("patch.plans.wizard.validation_summary.summary_of_analysis");
        }
    }

    // ----------------------------------------------------------------------------------------------------------------
    public void onHostLink(ActionEvent ae) {

        RichTable table = (RichTable)ae.getComponent().getParent().getParent();
        if (table != null) {

            PatchPlan patchPlan = (PatchPlan)table.getSelectedRowData();
            if (patchPlan != null) {

                // getRegionName and getPageName supply fixed labels that describe where the
                // redirect came from.
                PatchUtils.redirectToHost(patchPlan.getHostName(), patchPlan.getOrgId(),
                                          getRegionName(), getPageName());
            }
        }
    }

    // ----------------------------------------------------------------------------------------------------------------
    public String getPageName() {

        return "Plan Wizard Page";
    }

    // ----------------------------------------------------------------------------------------------------------------
    public String getRegionName() {

        return "Plan Wizard Validation Step";
    }

    // ----------------------------------------------------------------------------------------------------------------
    public void logClickstream(ClientEvent event) {

        RichTable table = (RichTable)event.getComponent().getParent().getParent();
        if (table != null) {

            PatchPlan patchPlan = (PatchPlan)table.getSelectedRowData();
            if (patchPlan != null) {

                PatchClickstreamData.logClickstream("Patch Suppressions Page",
                                                    "CONF_TARGET_VIEW", "Patch Suppressions Page",
                                                    null,
                                                    new String[] { "Target Type: " +
                                                                   patchPlan.getTargetType(),
                                                                   "Host Name: " +
                                                                   patchPlan.getHostName() });
            }
        }
    }// end logClickstream

    /**
     * Sets databaseFamily, and for database-family targets also the target's host names and Oracle
     * home. A null targetGuid returns at once and leaves these fields as they were.
     */
    private void setSelectedTargetDetails() throws SQLException {
        if (this.targetGuid == null) {
            return;
        }
        // One repository connection serves all three lookups. The finally block closes it even if
        // a lookup throws.
        Connection conn = ConnectionUtils.getRepositoryConnection();
        try {
        databaseFamily =
                DatabasePatchCommonUtil.isDatabaseFamily(targetGuid, conn);
        if (databaseFamily) {
            selectedTargetNodeNames =
                    DatabasePatchCommonUtil.getHostNames(targetGuid, conn);
            selectedOracleHome =
                    DatabasePatchCommonUtil.getOracleHome(targetGuid, conn);
        }
        } finally {
            JDBCUtil.close(conn);
        }

    }



    /**
     * Builds analysisResults as a three-level tree: a home group row, then issue rows, then patch
     * rows. Along the way it adds to noOfIssues, noOfWarnings and the status counters. SQL and
     * lookup failures propagate to init, where they are logged.
     */
    private void buildAnalysisResults()
        throws SQLException, MissingDataException, DBOperationFailedException {

        // Must run first, because the filter in the loop below reads databaseFamily and the
        // selected host names and home.
        setSelectedTargetDetails();
        analysisResults = new ArrayList<ValidationTreeRow>();
        if (planDetails != null) {
            // A null at any step of this chain throws NullPointerException, which init catches and
            // logs.
            List<HomeGroup> hostList =
                planDetails.getAnalysisResults().getValidation().getHomeGroup();

            ValidationTreeRow hostRow = null;

            for (HomeGroup host : hostList) {

                // Only database-family targets are filtered. For them, a home group whose home or
                // host does not match the selected target is skipped and adds nothing to any
                // count. Other targets keep every home group.
                if ((!isIssueforSelectedTarget(host)) && (databaseFamily == true)) {
                continue;
            }

                int noOfIssuesForHost = 0;
                String bundleKey = null;

                // The host's issue count adds up backport requests, conflict sets and messages.
                // For example, 2 backports, 1 conflict set and 0 messages give 3, which selects
                // the plural label key.
                List<BackportRequest> backportRequestList =
                    host.getBackportRequestList().getBackportRequest();
                noOfIssuesForHost += backportRequestList.size();

                List<ConflictSet> conflictSetList =
                    host.getConflictSetList().getConflictSet();
                noOfIssuesForHost += conflictSetList.size();

                List<Message> messageList = host.getMessageList().getMessage();
                noOfIssuesForHost += messageList.size();

                bundleKey =
                    (noOfIssuesForHost == 1) ? "patch.plans.wizard.validation_step3.oracle_home_issue" :
                    "patch.plans.wizard.validation_step3.oracle_home_issues";

                // Added before the rows are built, so backport requests with empty patch lists,
                // which get no row, still count here.
                noOfIssues += noOfIssuesForHost;

                String componentType = this.planDetails.getComponentType();
                // Component type is checked for each home group, but it comes from the plan, so
                // every host in the plan gets the same result.
                if((componentType != null) && (componentType.equals(INFINIBAND_GATEWAY_SWITCH) || componentType.equals(INFINIBAND_SPINE_SWITCH) || componentType.equals(ZFS_APPLIANCE))) {
                    bundleKey = (noOfIssuesForHost == 1) ? "patch.plans.wizard.validation_step3.exalogic.oracle_host_issue" : "patch.plans.wizard.validation_step3.exalogic.oracle_host_issues";
                    
                }
                // A missing, empty or "Not Available" home also switches to the host-based label,
                // whatever the component type is.
                if(host.getOracleHome() == null || host.getOracleHome().isEmpty() || "Not Available".equals(host.getOracleHome())) {
                    bundleKey = (noOfIssuesForHost == 1) ? "patch.plans.wizard.validation_step3.exalogic.oracle_host_issue" : "patch.plans.wizard.validation_step3.exalogic.oracle_host_issues";
                }

                // The label key receives three values in order: the Oracle home, the host name and
                // the issue count for this host.
                hostRow =
                        new ValidationTreeRow(PatchUtils.getNlsMessage(bundleKey,
                                                                       host.getOracleHome(),
                                                                       host.getHostName(),
                                                                       noOfIssuesForHost));

                ValidationTreeRow backportRow = null;

                // A backport request with no patches produces no row and is not counted in the
                // status counters. Otherwise, its first patch represents the row, together with
                // its status, resolution patches, resolution texts and request time.
                for (BackportRequest backportRequest : backportRequestList) {

                    List<Patch> patchList =
                        backportRequest.getPatchList().getPatch();
                    if (!patchList.isEmpty()) {

                        PatchRequestStatus backportStatus =
                            PatchRequestStatus.fromString(backportRequest.getRequestStatus());
                        updateSummaryCounts(backportStatus);

                        backportRow =
                                new ValidationTreeRow(backportRequest.getIssueGuid(),
                                                      patchList.get(0),
                                                      backportStatus,
                                                      backportRequest.getResolutionPatchList().getPatch(),
                                                      getResolutionMessageList(backportRequest.getResolutionMessageList().getMessage()),
                                                      backportRequest.getRequestedDateMs());
                        hostRow.addChild(backportRow);
                    }
                }

                // Conflict sets are numbered from 1 within each host, and this number appears in
                // the group label. The second conflict set of a host reads as number 2.
                int conflictIndex = 0;
                for (ConflictSet conflictSet : conflictSetList) {

                    ++conflictIndex;
                    List<Patch> patchList =
                        conflictSet.getPatchList().getPatch();
                    // The label key is singular for a set with exactly one patch and plural
                    // otherwise.
                    bundleKey =
                            (patchList.size() == 1) ? "patch.plans.wizard.validation_step3.conflict_set_patch" :
                            "patch.plans.wizard.validation_step3.conflict_set_patches";

                    // Every conflict set's status is counted, including sets with no patches.
                    PatchRequestStatus conflictStatus =
                        PatchRequestStatus.fromString(conflictSet.getRequestStatus());
                    updateSummaryCounts(conflictStatus);

                    ValidationTreeRow conflictGroup =
                        new ValidationTreeRow(conflictSet.getIssueGuid(),
                                              PatchUtils.getNlsMessage(bundleKey,
                                                                       conflictIndex,
                                                                       patchList.size()),
                                              conflictStatus,
                                              conflictSet.getResolutionPatchList().getPatch(),
                                              getResolutionMessageList(conflictSet.getResolutionMessageList().getMessage()),
                                              conflictSet.getRequestedDateMs());

                    // Each patch in the set becomes a leaf row under the conflict group row.
                    for (Patch patch : patchList) {

                        conflictGroup.addChild(new ValidationTreeRow(patch));
                    }
                    hostRow.addChild(conflictGroup);
                }

                // Message rows add to noOfIssues through the host count above, but they never
                // touch the status counters.
                for (Message message : messageList) {

                    String id = message.getMessageId();
                    String severity = message.getSeverity();
                    String text = message.getText();
                    String resolution_text = message.getResolutionText();
                    // The hint is built from the raw message text and id, not from the translated
                    // label.
                    String moreDetailsHint =
                        PatchUtils.getNlsMessage("patch.plans.wizard.validation_step3.more_details_msg",
                                                 text, id);
                    boolean learnMoreRendered = false;

                    // Learn more is offered only for the collector upgrade and OUI installation messages
                    if (("ERROR".equals(severity) || "WARNING".equals(severity)) &&
                        ("99-001".equals(id) || "99-002".equals(id))) {

                        learnMoreRendered = true;
                    }
                    // The row label comes from getMessageText, which maps known ids and severities
                    // to bundle text.
                    ValidationTreeRow messageRow =
                        new ValidationTreeRow(getMessageText(message), moreDetailsHint,
                                              resolution_text, learnMoreRendered);

                    List<Patch> messagePatchList =
                        message.getPatchList().getPatch();
                    // Patches listed on a message become leaf rows beneath it.
                    if (!messagePatchList.isEmpty()) {

                        for (Patch patch : messagePatchList) {

                            messageRow.addChild(new ValidationTreeRow(patch));
                        }
                    }
                    hostRow.addChild(messageRow);
                }
                analysisResults.add(hostRow);
                // Runs once for each kept home group, opening and closing a connection each time.
                // With 3 kept hosts and a SUCCEEDED instance, noOfWarnings rises by 3.
                if (this.executionGuid != null && !executionGuid.isEmpty()) {
                    Connection statusConn = ConnectionUtils.getRepositoryConnection();
                    String instanceStatus;
                    try {
                        instanceStatus =
                            PCUtilities.getInstanceStatusCode(executionGuid, statusConn);
                    } finally {
                        // The connection is closed even when the status lookup throws.
                        JDBCUtil.close(statusConn);
                    }
                    InstanceStatus instStatus =
                        PCUtilities.getInstanceStatus(instanceStatus);
                    if (InstanceStatus.SUCCEEDED == instStatus) {
                        noOfWarnings++;
                    }
                }
            }
        }

    }

    /**
     * Returns true only when the home group's Oracle home equals the selected home and its host
     * name is among the selected node names. A null home returns false before the node list is
     * consulted.
     */
    private boolean isIssueforSelectedTarget(HomeGroup host) {
        String oracleHome = host.getOracleHome();
        String hostName = host.getHostName();
        if (oracleHome != null && oracleHome.equals(this.selectedOracleHome) &&
            selectedTargetNodeNames.contains(hostName)) {
            return true;
        }
        return false;
    }

    // ----------------------------------------------------------------------------------------------------------------
    private List<String> getResolutionMessageList(List<Message> messages) {

        List<String> resolutionMessages = null;
        if (!messages.isEmpty()) {

            resolutionMessages = new ArrayList<String>();
            for (Message message : messages) {

                resolutionMessages.add(getMessageText(message));
            }
        }
        return resolutionMessages;
    }

    // ----------------------------------------------------------------------------------------------------------------
    private String getMessageText(Message message) {
        String id = message.getMessageId();
        String severity = message.getSeverity();
        String text = message.getText();
        String issueName = "";

        if ("ERROR".equals(severity) && !"100-01".equals(id)) {

            // With ERROR severity the id must be non-null, or startsWith throws. Ids starting with
            // "20-" get the conflict-request wording, which includes the text and id.
            if (id.startsWith("20-")) {
                issueName =
                        PatchUtils.getNlsMessage("patch.plans.wizard.validation_step3.severity_msg",
                                PatchUtils.getNlsMessage("patch.plans.wizard.validation_step3.conflict_request_base"),
                                text, id);
            } else {
                // On a MOS deployment other errors show a fixed message without the text or id;
                // otherwise the text and id are included.
                if (FwkModelUtils.isMOSDelployment()) {
                    issueName =
                            PatchUtils.getNlsMessage("patch.plans.wizard.validation_step3.aru_base_no_validation");
                } else {
                    issueName =
                            PatchUtils.getNlsMessage("patch.plans.wizard.validation_step3.aru_details_message_with_id",
                                                     text, id);
                }
            }
        } else if ("WARNING".equals(severity) && !"100-01".equals(id)) {
            if ("99-001".equals(id)) {
                issueName =
(FwkModelUtils.isMOSDelployment()) ? PatchUtils.getNlsMessage("patch.plans.wizard.validation_step3.upgrade_collector_to_msg") :
 PatchUtils.getNlsMessage("patch.plans.wizard.validation_step3.upgrade_collector_em_msg");
            } else if ("99-002".equals(id)) {
                // This id returns this marker string itself as the label, not bundle text.
                issueName = "ONLY_OUI_INSTALLATIONS";
            } else {
                // Any other warning id is appended to a bundle key prefix. For example, id
                // "12-345" looks up the key ending "aru_msg_12-345", and if the lookup throws, the
                // raw text is used.
                try {
                    issueName =
                            PatchUtils.getNlsMessage("patch.plans.wizard.validation_step3.aru_msg_" + id);
                } catch (Exception e) {
                    issueName = text;
                }
            }
        }
        // Also covers severities other than ERROR and WARNING, since those leave issueName empty.
        if (issueName == null || issueName.isEmpty()) {
            issueName = text;
        }
        return issueName;
    }


    // ----------------------------------------------------------------------------------------------------------------
    public boolean isAnalysisRendered() {

        if (PlanStatus.TERMINATED != planStatus && PlanStatus.NEEDS_VALIDATION != planStatus &&
            PlanStatus.NEVER != planStatus && PlanStatus.IN_PROGRESS != planStatus) {

            return true;
        } else {
            return false;
        }
    }

    // ----------------------------------------------------------------------------------------------------------------
    public boolean isProceedToReviewState() {
        if (noOfAddedByAnalysis == 0 && noOfIssues == 0 && noOfIgnoredByAnalysis == 0 &&
            PlanStatus.CLEAN == planStatus) {

            return true;
        } else {
            return false;
        }
    }



    // ----------------------------------------------------------------------------------------------------------------
    public String onExpandAll() {

        disclosedRows.clear();
        resetTreeModel();
        doExpandAll();

        RichTreeTable treeTable = getIssuesTable();
        if (treeTable != null) {
            AdfFacesContext.getCurrentInstance().addPartialTarget(treeTable);
        }
        return null;
    }

    // ----------------------------------------------------------------------------------------------------------------
    private void resetTreeModel() {

        // Resets the model's current position to the root, so the recursive walk starts at the
        // top-level rows.
        treeModel.setRowKey(null);
    }

    // ----------------------------------------------------------------------------------------------------------------
    private void doExpandAll() {

        for (int rowCount = 0; rowCount < treeModel.getRowCount(); ++rowCount) {

            treeModel.setRowIndex(rowCount);

            if (treeModel.isContainer()) {

                Object rowKey = treeModel.getRowKey();

                disclosedRows.add(rowKey);

                treeModel.enterContainer();
                doExpandAll();
                treeModel.exitContainer();
            }
        }
    }

    // ----------------------------------------------------------------------------------------------------------------
    public String onCollapseAll() {

        disclosedRows.clear();
        resetTreeModel();

        RichTreeTable treeTable = getIssuesTable();
        if (treeTable != null) {
            AdfFacesContext.getCurrentInstance().addPartialTarget(treeTable);
        }
        return null;
    }

    // ----------------------------------------------------------------------------------------------------------------
    public String onToggleFavorite() {

        return null;
    }

    // ----------------------------------------------------------------------------------------------------------------
    // Callback method called while selecting the table row
    public void onTableSelect(SelectionEvent selectionEvent) {

    }

    // ----------------------------------------------------------------------------------------------------------------
    public String onNavigateToPatchDetailsCompletedRequest() {

        if (replacementPatch != null) {

            navigateToPatchDetails(String.valueOf(replacementPatch.getPatchId()),
                                   replacementPatch.getReleaseId(),
                                   replacementPatch.getPlatformId(), null);
        }
        return null;
    }

    // ----------------------------------------------------------------------------------------------------------------
    private void navigateToPatchDetails(String patchId, String releaseId,
                                        String platformId, String languageId) {

        Map<String, String> paramsMap = new HashMap<String, String>();

        paramsMap.put("patchId", patchId);
        paramsMap.put("releaseId", releaseId);
        paramsMap.put("platformId", platformId);
        paramsMap.put("languageId", languageId);

        PatchUtils.addPatchBreadcrumbs(patchId, paramsMap);
        HttpUtils.redirect("PatchDetail", paramsMap);
    }

    // ----------------------------------------------------------------------------------------------------------------
    public String onReplacePatch() {

        PlanService planService = new PlanService();
        try {
            planService.replaceWithResolution(planDetails.getPlanId(), issueGuid,
                                              planDetails.getPlanType());
        } catch (Exception e) {
            ExceptionHelper.handleException(e,
                                            JSFUtils.getStringFromBundle(RbName.EPMAIN_BUNDLE,
                                                                         "epmain.backenderror.generic.msg"));
        }
        return null;
    }

    // ----------------------------------------------------------------------------------------------------------------
    public String onRequestPatch() {

        PlanService planService = new PlanService();
        try {
            planService.performResolutionRequest(planDetails.getPlanId(), issueGuid,
                                                 planDetails.getPlanType());

        } catch (Exception e) {
            ExceptionHelper.handleException(e,
                                            JSFUtils.getStringFromBundle(RbName.EPMAIN_BUNDLE,
                                                                         "epmain.backenderror.generic.msg"));
        }
        return null;
    }

    // ----------------------------------------------------------------------------------------------------------------
    private void updateSummaryCounts(PatchRequestStatus requestStatus) {

        if (PatchRequestStatus.COMPLETED == requestStatus) {

            ++noOfCompleted;

        } else if (PatchRequestStatus.PENDING == requestStatus) {
            ++noOfPending;
        } else if (PatchRequestStatus.NOT_REQUESTED == requestStatus) {

            ++noOfNotRequsted;

        } else {
            ++noOfOtherStatuses;
        }
    }

    // ----------------------------------------------------------------------------------------------------------------

    public void onNavigateToPatchDetails(ActionEvent ae) {

        RichTable table = (RichTable)ae.getComponent().getParent().getParent();
        if (table != null) {

            PatchPlan patchPlan = (PatchPlan)table.getSelectedRowData();
            if (patchPlan != null) {

                navigateToPatchDetails(String.valueOf(patchPlan.getPatchId()),
                                       patchPlan.getReleaseId(), patchPlan.getPlatformId(),
                                       patchPlan.getLanguageId());
            }
        }
    }

    // -----------------------------------------------------------------------------------------------------------------
    public String onIgnoredReasons() {

        return null;
    }

    // -----------------------------------------------------------------------------------------------------------------
    public String onRequestAll() {

        PlanService planService = new PlanService();
        try {
            planService.performResolutionRequest(planDetails.getPlanId(), null,
                                                 planDetails.getPlanType());
        } catch (Exception e) {
            ExceptionHelper.handleException(e,
                                            JSFUtils.getStringFromBundle(RbName.EPMAIN_BUNDLE,
                                                                         "epmain.backenderror.generic.msg"));
        }
        return null;
    }

    // -----------------------------------------------------------------------------------------------------------------
    public String onReplaceAll() {

        PlanService planService = new PlanService();
        try {
            planService.replaceWithResolution(planDetails.getPlanId(), null,
                                              planDetails.getPlanType());
        } catch (Exception e) {
            ExceptionHelper.handleException(e,
                                            JSFUtils.getStringFromBundle(RbName.EPMAIN_BUNDLE,
                                                                         "epmain.backenderror.generic.msg"));
        }
        return null;
    }

    // -----------------------------------------------------------------------------------------------------------------
    public String onNavigateToPatchDetailsAnalysisTable() {

        Patch patch =
            (Patch)AdfFacesContext.getCurrentInstance().getPageFlowScope().get("selectedAnalysisPatch");
        if (patch != null) {

            navigateToPatchDetails(String.valueOf(patch.getPatchId()),
                                   patch.getReleaseId(), patch.getPlatformId(), null);
        }
        return null;
    }


    // -----------------------------------------------------------------------------------------------------------------
    public void setDisclosedRows(RowKeySetImpl disclosedRows) {
        this.disclosedRows = disclosedRows;
    }

    // -----------------------------------------------------------------------------------------------------------------
    public RowKeySetImpl getDisclosedRows() {
        return disclosedRows;
    }

    // -----------------------------------------------------------------------------------------------------------------
    public void setNoOfIssues(int noOfIssues) {
        this.noOfIssues = noOfIssues;
    }

    // -----------------------------------------------------------------------------------------------------------------
    public int getNoOfIssues() {
        return noOfIssues;
    }

    // -----------------------------------------------------------------------------------------------------------------
    public void setNoOfAddedByAnalysis(int noOfAddedByAnalysis) {
        this.noOfAddedByAnalysis = noOfAddedByAnalysis;
    }

    // -----------------------------------------------------------------------------------------------------------------
    public int getNoOfAddedByAnalysis() {
        return noOfAddedByAnalysis;
    }

    // -----------------------------------------------------------------------------------------------------------------
    public void setNoOfIgnoredByAnalysis(int noOfIgnoredByAnalysis) {
        this.noOfIgnoredByAnalysis = noOfIgnoredByAnalysis;
    }

    // -----------------------------------------------------------------------------------------------------------------
    public int getNoOfIgnoredByAnalysis() {
        return noOfIgnoredByAnalysis;
    }

    // -----------------------------------------------------------------------------------------------------------------
    public void setRequestAllRendered(boolean requestAllRendered) {
        this.requestAllRendered = requestAllRendered;
    }

    // -----------------------------------------------------------------------------------------------------------------
    public boolean isRequestAllRendered() {
        return requestAllRendered;
    }

    // -----------------------------------------------------------------------------------------------------------------
    public void setReplaceAllRendered(boolean replaceAllRendered) {
        this.replaceAllRendered = replaceAllRendered;
    }

    // -----------------------------------------------------------------------------------------------------------------
    public boolean isReplaceAllRendered() {
        return replaceAllRendered;
    }

    // -----------------------------------------------------------------------------------------------------------------
    public void setRequestPatchRendered(boolean requestPatchRendered) {
        this.requestPatchRendered = requestPatchRendered;
    }

    // -----------------------------------------------------------------------------------------------------------------
    public boolean isRequestPatchRendered() {
        return requestPatchRendered;
    }

    // -----------------------------------------------------------------------------------------------------------------
    public void setAddedByAnalysis(List<AddedByAnalysis> addedByAnalysis) {
        this.addedByAnalysis = addedByAnalysis;
    }

    // -----------------------------------------------------------------------------------------------------------------
    public List<AddedByAnalysis> getAddedByAnalysis() {
        return addedByAnalysis;
    }

    // -----------------------------------------------------------------------------------------------------------------
    public void setIgnoredByAnalysis(List<IgnoredByAnalysis> ignoredByAnalysis) {
        this.ignoredByAnalysis = ignoredByAnalysis;
    }

    // -----------------------------------------------------------------------------------------------------------------
    public List<IgnoredByAnalysis> getIgnoredByAnalysis() {
        return ignoredByAnalysis;
    }

    // -----------------------------------------------------------------------------------------------------------------
    public void setAnalysisResults(List<ValidationTreeRow> analysisResults) {
        this.analysisResults = analysisResults;
    }

    // -----------------------------------------------------------------------------------------------------------------
    public List<ValidationTreeRow> getAnalysisResults() {
        return analysisResults;
    }

    // -----------------------------------------------------------------------------------------------------------------
    public void setPlanDetails(PlanDetails planDetails) {
        this.planDetails = planDetails;
    }

    // -----------------------------------------------------------------------------------------------------------------
    public PlanDetails getPlanDetails() {
        return planDetails;
    }

    // -----------------------------------------------------------------------------------------------------------------
    public void setPlanStatus(PlanStatus planStatus) {
        this.planStatus = planStatus;
    }

    // -----------------------------------------------------------------------------------------------------------------
    public PlanStatus getPlanStatus() {
        return planStatus;
    }

    // -----------------------------------------------------------------------------------------------------------------
    public void setIssuesTable(RichTreeTable issuesTable) {
        this.issuesTable = issuesTable;
    }

    // -----------------------------------------------------------------------------------------------------------------
    public RichTreeTable getIssuesTable() {
        return issuesTable;
    }

    // -----------------------------------------------------------------------------------------------------------------
    public void setIssueGuid(String issueGuid) {
        this.issueGuid = issueGuid;
    }

    // -----------------------------------------------------------------------------------------------------------------
    public String getIssueGuid() {
        return issueGuid;
    }

    // -----------------------------------------------------------------------------------------------------------------
    public void setReplacementPatch(Patch replacementPatch) {
        this.replacementPatch = replacementPatch;
    }

    // -----------------------------------------------------------------------------------------------------------------
    public Patch getReplacementPatch() {
        return replacementPatch;
    }

    // -----------------------------------------------------------------------------------------------------------------
    public void setNoOfPending(int noOfPending) {
        this.noOfPending = noOfPending;
    }

    // -----------------------------------------------------------------------------------------------------------------
    public int getNoOfPending() {
        return noOfPending;
    }

    // -----------------------------------------------------------------------------------------------------------------
    public void setNoOfCompleted(int noOfCompleted) {
        this.noOfCompleted = noOfCompleted;
    }

    // -----------------------------------------------------------------------------------------------------------------
    public int getNoOfCompleted() {
        return noOfCompleted;
    }

    // -----------------------------------------------------------------------------------------------------------------
    public void setNoOfSkipped(int noOfSkipped) {
        this.noOfSkipped = noOfSkipped;
    }

    // -----------------------------------------------------------------------------------------------------------------
    public int getNoOfSkipped() {
        return noOfSkipped;
    }

    // -----------------------------------------------------------------------------------------------------------------
    public void setNoOfOtherStatuses(int noOfOtherStatuses) {
        this.noOfOtherStatuses = noOfOtherStatuses;
    }

    // -----------------------------------------------------------------------------------------------------------------
    public int getNoOfOtherStatuses() {
        return noOfOtherStatuses;
    }

    // -----------------------------------------------------------------------------------------------------------------
    public void setSummaryHeader(String summaryHeader) {
        this.summaryHeader = summaryHeader;
    }

    // -----------------------------------------------------------------------------------------------------------------
    public String getSummaryHeader() {
        return summaryHeader;
    }

    // -----------------------------------------------------------------------------------------------------------------
    public void setNoOfIncludedInAnalysis(int noOfIncludedInAnalysis) {
        this.noOfIncludedInAnalysis = noOfIncludedInAnalysis;
    }

    // -----------------------------------------------------------------------------------------------------------------
    public int getNoOfIncludedInAnalysis() {
        return noOfIncludedInAnalysis;
    }

    // -----------------------------------------------------------------------------------------------------------------
    public void setTreeModel(ChildPropertyTreeModel treeModel) {
        this.treeModel = treeModel;
    }

    // -----------------------------------------------------------------------------------------------------------------
    public ChildPropertyTreeModel getTreeModel() {
        return treeModel;
    }

    // -----------------------------------------------------------------------------------------------------------------
    public void setPlanGuid(String planGuid) {
        this.planGuid = planGuid;
    }

    // -----------------------------------------------------------------------------------------------------------------
    public String getPlanGuid() {
        return planGuid;
    }

    // -----------------------------------------------------------------------------------------------------------------

    public void setNoOfNotRequsted(int noOfNotRequsted) {
        this.noOfNotRequsted = noOfNotRequsted;
    }

    // -----------------------------------------------------------------------------------------------------------------
    public int getNoOfNotRequsted() {
        return noOfNotRequsted;
    }

    // -----------------------------------------------------------------------------------------------------------------
    public void setPlanService(PlanService planService) {
        this.planService = planService;
    }

    // -----------------------------------------------------------------------------------------------------------------
    public PlanService getPlanService() {
        return planService;
    }


    /**
     * Set this before init to filter database-family home groups. Leaving it null keeps all home
     * groups.
     */
    public void setTargetGuid(String targetGuid) {
        this.targetGuid = targetGuid;
    }

    public String getTargetGuid() {
        return targetGuid;
    }
    
}
