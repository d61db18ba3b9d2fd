/*
 * Backs a patch-maintenance page for one system target. The constructor resolves the target's name
 * and type from view-scope expressions, falling back to session attributes. It then loads the
 * component tree under rootNode and fills the summary figures: availability for each leaf GUID,
 * tile counts for each child, updates in progress, the recommended QFSP and the exacheck report.
 * UI listeners for tree, list and tile selection, tab disclosure and polling change selectedNode
 * and add components as partial targets so the page redraws. The count methods and tiles read the
 * shared availability map, so it must be rebuilt before tile data is computed.
 */
package oracle.sysman.mos.patchauto.bean.model.exadata;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

import model.BaseClass;

import oracle.adf.controller.TaskFlowId;
import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.data.RichListView;
import oracle.adf.view.rich.component.rich.data.RichTree;
import oracle.adf.view.rich.component.rich.fragment.RichRegion;
import oracle.adf.view.rich.component.rich.layout.RichPanelBox;
import oracle.adf.view.rich.component.rich.layout.RichPanelTabbed;
import oracle.adf.view.rich.component.rich.layout.RichShowDetailItem;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.adf.view.rich.render.ClientEvent;
import oracle.mos.fwk.view.util.HttpUtils;
import oracle.sysman.emInternalSDK.core.patch.PAUtils;
import oracle.sysman.emInternalSDK.core.patch.common.PCHelper;
import oracle.sysman.emInternalSDK.core.patch.common.SystemTargetTreeNode;
import oracle.sysman.emInternalSDK.core.patch.common.Target;
import oracle.sysman.emInternalSDK.core.patch.util.SystemPlanUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.model.RefreshListener;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.search.EntitySearchException;
import oracle.sysman.emSDK.target.AvailState;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emmos.patchauto.handlers.EmTargetMaintainenceHandler;
import oracle.sysman.mos.patchauto.bean.model.exacheck.ExaCheckManager;
import oracle.sysman.mos.patchauto.exadata.beans.JobDetailsBean;
import oracle.sysman.mos.patchauto.exadata.database.DatabasePatchCommonUtil;
import oracle.sysman.mos.patchauto.exadata.util.TargetPatchUtil;
import oracle.sysman.mos.patchauto.rb.RbName;
import oracle.sysman.mos.patchauto.ui.view.database.DatabasePatchUIUtil;
import oracle.sysman.mos.patchauto.util.ADFUtil;
import oracle.sysman.mos.patchauto.util.ConnectionUtils;
import oracle.sysman.mos.patchauto.util.ResourceBundleUtil;

import org.apache.myfaces.trinidad.event.DisclosureEvent;
import org.apache.myfaces.trinidad.event.PollEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.ChildPropertyTreeModel;
import org.apache.myfaces.trinidad.model.CollectionModel;
import org.apache.myfaces.trinidad.model.RowKeyPropertyModel;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.TreeModel;

/**
 * This class holds the model data for patch maintenance UI.
 *
 */
public class PatchMaintenanceView implements RefreshListener
{
    /**
     * Task flow path last chosen by getDynamicTaskFlowId or defaultmaintenancetaskflow, taken from
     * the selected node or the default maintenance flow.
     */
    private String taskFlowId;
    /**
     * Top of the component tree. Its direct children become tiles and selectable components, and
     * leaf nodes carry the sub-target lists whose GUIDs feed every count and query. It is null
     * when initialization failed before the tree was loaded.
     */
    private SystemTargetTreeNode rootNode;

    private RichTree navTree;
    private Object instance = null;
    /**
     * Tree model cached by getModel. setListInstance and reset set it to null so the next getModel
     * call wraps the current rootNode again.
     */
    private TreeModel model = null;
    private RichShowDetailItem setupTab;
    private RichRegion setupRegion;
    /**
     * Holds the selection that was current before the latest tree click. initializeData sets it
     * equal to selectedNode.
     */
    private SystemTargetTreeNode previousNode;
    private RichPopup exaCheckReportPopup = null;
    /**
     * Time in milliseconds that the summary was last loaded from. refresh compares it with the
     * repository's latest operation time and advances it only after a reload that did not fail.
     */
    private Long                     currentRefreshTime;
    /**
     * Set by refreshSummaryData when one of its three caught exception types occurred. refresh
     * uses it to keep the old timestamp, so the next poll tries again.
     */
    private boolean summaryLoadFailed;

    /**
     * Used by getVersionAfterPatching to ask the repository whether a component's version should
     * be shown after patching.
     */
    EmTargetMaintainenceHandler handler = new EmTargetMaintainenceHandler();


    public void setExaCheckReportPopup(RichPopup exaCheckReportPopup)
    {
        this.exaCheckReportPopup = exaCheckReportPopup;
    }

    public RichPopup getExaCheckReportPopup()
    {
        return exaCheckReportPopup;
    }

    public void setPreviousNode(SystemTargetTreeNode previousNode)
    {
        this.previousNode = previousNode;
    }

    public SystemTargetTreeNode getPreviousNode()
    {
        return previousNode;
    }

    public void setSetupRegion(RichRegion setupRegion)
    {
        this.setupRegion = setupRegion;
    }

    public RichRegion getSetupRegion()
    {
        return setupRegion;
    }

    public void setSetupTab(RichShowDetailItem setupTab)
    {
        this.setupTab = setupTab;
    }

    public RichShowDetailItem getSetupTab()
    {
        return setupTab;
    }

    /**
     * Component currently shown in the detail area. It is set by initializeData, tree and list
     * selection, tile clicks and createInfoTiles. Several methods dereference it without a null
     * check.
     */
    private SystemTargetTreeNode selectedNode = null;
    private RowKeySet selectedRowKeySet = null;
    private RichPanelTabbed mainPanel;
    private RichPanelBox recommendationStatusPanel;
    private RichPanelBox targetStatusPanel;
    /**
     * Starts as the repository's default refresh frequency, read in initializeData.
     */
    private String refreshFreqSelected;
    private boolean isManualRefresh = false;
    private String targetName;
    private String targetType;
    private static Logger logger =
        Logger.getLogger(PatchMaintenanceView.class);
    /**
     * EL expression read once by getTargetNameParam; GROOVY_PARAM_TYPE is read the same way by
     * getTargetTypeParam.
     */
    private static final String GROOVY_PARAM_TARGET =
        "#{viewScope.keyAttrs.target}";
    private static final String GROOVY_PARAM_TYPE =
        "#{viewScope.keyAttrs.type}";
    /**
     * The cached value and its flag are kept apart because null is a valid cached result meaning
     * "no parameter", and it must not trigger another evaluation.
     */
    private String m_targetNameParam = null;
    private boolean m_nameInitialized = false;
    private String m_targetTypeParam = null;
    private boolean m_typeInitialized = false;
    /**
     * Parameters for the database-item view. handleDBNodeSelection replaces the map on each
     * database item selection; other selections leave it as it was.
     */
    private Map<String, String> m_dbInputMap = new HashMap<String, String>();
    private String systemReadiness = "";
    private String planGuid;
    private String targetGuid;
    private boolean isSettingsActive;
    private boolean isErrorPresent;
    private String errorDetails;
    private String errorMessage;
    private boolean isAnalysisResultAvailable;
    private int updatesInProgress;

    public void setSystemReadiness(String systemReadiness)
    {
        this.systemReadiness = systemReadiness;
    }

    public String getSystemReadiness()
    {
        return systemReadiness;
    }

    public void setErrorMessage(String errorMessage)
    {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage()
    {
        return errorMessage;
    }

    public void setErrorDetails(String errorDetails)
    {
        this.errorDetails = errorDetails;
    }

    public String getErrorDetails()
    {
        return errorDetails;
    }

    public void setIsErrorPresent(boolean isErrorPresent)
    {
        this.isErrorPresent = isErrorPresent;
    }

    public boolean isIsErrorPresent()
    {
        return isErrorPresent;
    }


    public void setIsSettingsActive(boolean isSettingsActive)
    {
        this.isSettingsActive = isSettingsActive;
    }

    public boolean isIsSettingsActive()
    {
        return isSettingsActive;
    }

    /**
     * The resource bundle locale is set first because initializeData may build messages from
     * bundles, both warnings and the error text in writeErrorData.
     */
    public PatchMaintenanceView()
    {
        ADFUtil.setLocaleToResourceBundle();
        initializeData();
    }

    public void setMainPanel(RichPanelTabbed mainPanel)
    {
        this.mainPanel = mainPanel;
    }

    public RichPanelTabbed getMainPanel()
    {
        return mainPanel;
    }


    /**
     * Evaluates the view-scope expression only on the first call and caches the outcome. Null or
     * whitespace-only values become null, so initializeData falls back to the session attribute.
     * For example, "  " gives null, while "db1" is returned as is.
     */
    public String getTargetNameParam()
    {
        if (!m_nameInitialized)
        {
            Object target =
                AdfUtil.evaluateExpression(GROOVY_PARAM_TARGET, String.class);
            if (target == null || ((String)target).trim().length() == 0)
            {
                m_targetNameParam = null;
            }
            else
            {
                m_targetNameParam = (String)target;
            }
            m_nameInitialized = true;
        }
        return m_targetNameParam;
    }

    /**
     * Same caching and blank handling as getTargetNameParam, applied to the type expression.
     */
    public String getTargetTypeParam()
    {
        if (!m_typeInitialized)
        {
            Object type =
                AdfUtil.evaluateExpression(GROOVY_PARAM_TYPE, String.class);

            if (type == null || ((String)type).trim().length() == 0)
            {
                m_targetTypeParam = null;
            }
            else
            {
                m_targetTypeParam = (String)type;
            }
            m_typeInitialized = true;
        }
        return m_targetTypeParam;
    }



    public void setUpdatesInProgress(int updatesInProgress)
    {
        this.updatesInProgress = updatesInProgress;
    }

    public int getUpdatesInProgress()
    {
        return updatesInProgress;
    }

    public void setRecommendedPatchDownloadedTime(String recommendedPatchDownloadedTime)
    {
        this.recommendedPatchDownloadedTime = recommendedPatchDownloadedTime;
    }

    public String getRecommendedPatchDownloadedTime()
    {
        return recommendedPatchDownloadedTime;
    }

    public void setRecommendedQFSP(AvailablePatch recommendedQFSP)
    {
        this.recommendedQFSP = recommendedQFSP;
    }

    public AvailablePatch getRecommendedQFSP()
    {
        return recommendedQFSP;
    }

    /**
     * Both are refreshed in refreshSummaryData. The download time is fetched only when a
     * recommended patch exists, so otherwise it keeps its earlier value.
     */
    private String recommendedPatchDownloadedTime;
    private AvailablePatch recommendedQFSP;
    private ExaCheckManager exacheckManager = null;

    /**
     * Last QFSP check job, read from the repository on every summary refresh.
     */
    private JobDetailsBean lastQFSPCheckRun;
    /**
     * Maps a component type to whether its version is shown after patching. It is filled by
     * fetchShowVersionAfterPatchingMap.
     */
    private Map<String, Boolean> showVersionAfterPatchingMap;

    public void setExacheckManager(ExaCheckManager exacheckManager)
    {
        this.exacheckManager = exacheckManager;
    }

    public ExaCheckManager getExacheckManager()
    {
        return exacheckManager;
    }

    public void setLastQFSPCheckRun(JobDetailsBean lastQFSPCheckRun)
    {
        this.lastQFSPCheckRun = lastQFSPCheckRun;
    }

    public JobDetailsBean getLastQFSPCheckRun()
    {
        return lastQFSPCheckRun;
    }

    public void setShowVersionAfterPatchingMap(Map<String, Boolean> showVersionAfterPatchingMap)
    {
        this.showVersionAfterPatchingMap = showVersionAfterPatchingMap;
    }

    public Map<String, Boolean> getShowVersionAfterPatchingMap()
    {
        return showVersionAfterPatchingMap;
    }

    /**
     * Loads everything the page needs, in this order: resolve target, load tree, load summary,
     * choose selection, check settings, check license. Any exception aborts the remaining steps.
     * It then sets isErrorPresent and an error message chosen by whether the tree was loaded.
     */
    private void initializeData()
    {
        try
        {
            isErrorPresent = false;
            FacesContext faces = FacesContext.getCurrentInstance();
            // getSession(false) does not create a session. When none exists and a parameter is
            // also missing, the dereference below throws, and the catch at the end of this method
            // handles it.
            HttpSession session =
                (HttpSession)faces.getExternalContext().getSession(false);
            targetName = getTargetNameParam();
            if (targetName == null)
                targetName = (String)session.getAttribute("target");
            targetType = getTargetTypeParam();
            if (targetType == null)
                targetType = (String)session.getAttribute("type");
            // Taken before the data is loaded, so operations recorded while loading are still
            // newer than this time at the next poll.
            currentRefreshTime = System.currentTimeMillis();
            Connection conn = PCHelper.getConnection();
            targetGuid =
                PAUtils.getTargetGuid(conn, targetName, targetType);            
            rootNode = SystemPlanUtil.getComponentTreeFromTarget(targetGuid);
           // Needs rootNode. refreshSummaryData catches its own SQL, component and search
           // exceptions, so those leave isErrorPresent false and only set summaryLoadFailed.
           refreshSummaryData();                
            refreshFreqSelected =
                    TargetPatchUtil.getDefaultRefreshFrequency(conn);
            // On first construction nothing is selected yet, so the first child is used. If the
            // root has no children, get(0) throws, and writeErrorData then reports the root-empty
            // message because rootNode is already set.
            if (selectedNode == null)
            {
                selectedNode = rootNode.getChildren().get(0);
            }
            else
            {
                // On reset, keeps the user's component by matching the target type against the new
                // children. If several children match, the last one wins; if none match, the old
                // node object stays selected.
                for (SystemTargetTreeNode node : rootNode.getChildren())
                {
                    if (selectedNode.getTargetType().equals(node.getTargetType()))
                    {
                        selectedNode = node;
                    }
                }
            }

            previousNode = selectedNode;
            // Can throw SQLException, which ends initialization through the catch below.
            fetchShowVersionAfterPatchingMap();
            
            // Shows a warning when no preference plan settings exist for the selected component
            // type on this system.
            if (!ADFUtil.checkIfSettingsDone(rootNode.getTargetGuid(), selectedNode.getComponentType()))
            {
                ADFUtil.passMessage(AdfUtil.MESSAGE_TYPE.WARNING,
                                       "target.maintenance.preference_plan_warning.msg", selectedNode.getComponentType());
            }
            
            // The boolean result is not needed here because the method stores it on rootNode
            // itself.
            checkMissingLicenseForSystemTarget();
        }
        catch (Exception e)
        {
            logger.severe("Error initializing data.", e);
            isErrorPresent = true;
            writeErrorData(e);
        }
    }

    /**
     * Picks the message key by tree state: rootNode set means the tree loaded but was unusable,
     * and null means it never loaded. The target name is the only argument. A null exception
     * leaves errorMessage unchanged.
     */
    private void writeErrorData(Exception e)
    {
        if (e != null)
        {
            String[] msgArgs = new String[] { targetName };
            if (rootNode != null)
            {
                errorMessage =
                        ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "target.maintenance.rootNode.empty.error.msg",
                                                      msgArgs);
            }
            else
            {
                errorMessage =
                        ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "target.maintenance.rootNode.null.error.msg",
                                                      msgArgs);
            }
        }
    }

    /**
     * Builds a Target from the root node alone, with only name, type and GUID, and asks PAUtils
     * whether licenses are missing. A false result shows an error dialog listing the targets named
     * in the buffer and marks the root unlicensed. If an exception occurs, a generic
     * prerequisite-failed dialog is shown and false is returned, and the root's licensed flag is
     * left unchanged.
     */
    private boolean checkMissingLicenseForSystemTarget()
    {
        try
        {
            Connection conn = ConnectionUtils.getRepositoryConnection();
            // Looks up the GUID again from the root node's name and type over the repository
            // connection, not the PCHelper one, and uses it only for this check.
            String targetGuid =
                PAUtils.getTargetGuid(conn,
                                      rootNode.getTargetName(), rootNode.getTargetType());
            Target target =
                new Target(rootNode.getTargetName(), rootNode.getTargetType(),
                           targetGuid, null, null, null, null);
            StringBuffer message = new StringBuffer();
            boolean result =
                PAUtils.checkMissingLicenseForSystemTarget(target, message);//message is filled with missing license targes names

            if (!result)
            {
                String msg = message.toString();
                // Client id of the inline message area in the page template where the dialog is
                // shown.
                String TEMPLATE_DEF_EXA_INLINE_MSG_ID_WITH_PREFIX =
                    "emT:inlineMsgParentLayout";
                AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, msg,
                                                 msg,
                                                 true,
                                                 TEMPLATE_DEF_EXA_INLINE_MSG_ID_WITH_PREFIX);
            }
            rootNode.setLicensed(result);
            return result;
        }
        catch (Exception e)
        {
            ADFUtil.showErrorMessageDialog("target.maintenance.prereq_operation.failed.msg",
                                           e.getMessage());
            logger.severe("[checkMissingLicenseForSystemTarget]", e);
        }
        return false;
    }    

    /**
     * Replaces any earlier manager on each call, so the report reflects the current repository
     * state. A SQLException reaches refreshSummaryData's catch.
     */
    public void loadExaCheckReportData() throws SQLException
    {
        exacheckManager = new ExaCheckManager();
        exacheckManager.initialize(rootNode.getTargetGuid(),
                                   PCHelper.getConnection());
    }

    /**
     * Reports false until loadExaCheckReportData has created a manager.
     */
    public boolean isIsExaCheckReportAvailable()
    {
        return exacheckManager != null ?
               exacheckManager.isExaCheckReportAvailable() : false;
    }

    /**
     * Returns null when there is no report or no collection time. The pattern gives abbreviated
     * month, day, 12-hour time, AM/PM marker and zone, formatted with the JVM's default locale and
     * time zone.
     */
    public String getExaCheckLastCollectionTimeStamp()
    {
        if (isIsExaCheckReportAvailable())
        {
            Date date = exacheckManager.getExaCheckLastCollectionTimeStamp();
            if (date != null)
            {
                DateFormat df =
                    new SimpleDateFormat("MMM dd h:mm a z");
                return df.format(date);
            }
        }
        return null;
    }
    /**
     * Rebuilds all summary data. The availability map must come first because fetchTilesData
     * counts states from it. The failure flag is cleared at the start, so a successful reload
     * clears an earlier failure. Exceptions other than the three caught types propagate to the
     * caller.
     */
    private void refreshSummaryData()
    {
        summaryLoadFailed = false;
        try
        {
            if (rootNode != null)
            {
                List<SystemTargetTreeNode> nodes =
                    new ArrayList<SystemTargetTreeNode>();
                nodes.add(rootNode);
                List<String> targetGuidList = new ArrayList<String>();
                buildTargetGuidList(nodes, targetGuidList);
                // Keyed by leaf sub-target GUID. When rootNode is null this step is skipped and
                // the previous map stays in place.
                targetAvailabilityMap =
                        TargetPatchUtil.getTargetAvailabilityMap(PCHelper.getConnection(),
                                                                 targetGuidList);

            }
            fetchTilesData();
            List<SystemTargetTreeNode> nodeList =
                new ArrayList<SystemTargetTreeNode>();
            nodeList.add(rootNode);
            // Collects the same leaf GUIDs as buildTargetGuidList. They are used to count updates
            // in progress across the whole system.
            List<String> allTargetGuids = getExadataTargetGuids(nodeList);
            updatesInProgress =
                    DatabasePatchCommonUtil.getUpdatesInProgress(allTargetGuids,
                                                                 PCHelper.getConnection());
            // Queried with the system target's GUID, not the leaf GUIDs.
            recommendedQFSP =
                    DatabasePatchUIUtil.getRecommendedQFSP(targetGuid, PCHelper.getConnection());
            lastQFSPCheckRun =
                    DatabasePatchCommonUtil.fetchLastQFSPCheck(PCHelper.getConnection());
            if (recommendedQFSP != null)
            {
                recommendedPatchDownloadedTime =
                        DatabasePatchUIUtil.fetchPatchDownloadDate(EMExecutionContext.getExecutionContext(),
                                                                   recommendedQFSP);
            }        
            // The exacheck report is loaded only when the root node marks it as visible.
            if (rootNode.isIsExaCheckVisible())
            {
                loadExaCheckReportData();
            }            
        }
        catch (SQLException e)
        {
            summaryLoadFailed = true;
            logger.severe("Error initializing data.", e);
        } catch (ComponentException e) {
            summaryLoadFailed = true;
            logger.severe("Error initializing data.", e);
        } catch (EntitySearchException e) {
            summaryLoadFailed = true;
            logger.severe("Error initializing data.", e);
        }

    }

    private Map<String, AvailState> targetAvailabilityMap;

    public void setTargetAvailabilityMap(Map<String, AvailState> targetAvailabilityMap)
    {
        this.targetAvailabilityMap = targetAvailabilityMap;
    }

    public Map<String, AvailState> getTargetAvailabilityMap()
    {
        return targetAvailabilityMap;
    }


    /**
     * Returns an empty string, not null, when there is no recommended patch, so the bound text
     * shows nothing.
     */
    public String getRecommendedQFSPDisplayStr()
    {
        String displayStr = "";
        if (recommendedQFSP != null)
        {
            displayStr =
                    DatabasePatchCommonUtil.getQFSPDisplayStr(recommendedQFSP.getPatch().getDescription(),
                                                              recommendedQFSP.getPatch().getPatchID());
        }
        return displayStr;
    }

    /**
     * Walks the tree recursively. A node with null children is a leaf and contributes its
     * sub-target GUIDs; a node with neither children nor sub-targets adds nothing. For example, a
     * root with leaves holding 3 and 2 sub-targets gives 5 GUIDs. Duplicates are kept.
     */
    private List<String> getExadataTargetGuids(List<SystemTargetTreeNode> nodeList)
    {
        List<String> targets = new ArrayList<String>();
        for (SystemTargetTreeNode node : nodeList)
        {

            if (node.getChildren() == null && node.getSubTarget() != null)
            {
                for (BaseClass target : node.getSubTarget())
                {
                    targets.add(target.getGUID());
                }
            }
            else if (node.getChildren() != null)
            {
                targets.addAll(getExadataTargetGuids(node.getChildren()));
            }
        }
        return targets;
    }


    /**
     * Fills each direct child's tile from the availability map and repository queries. The "other"
     * count is whatever is not up, down or blackout: for 10 targets with 6 up, 2 down and 1
     * blackout, it is 1. A SQLException for one child is logged and the loop moves on, leaving
     * that child's running, failed and last-QFSP fields at their earlier values.
     */
    private void fetchTilesData()
    {
        for (SystemTargetTreeNode node : rootNode.getChildren())
        {
            int totalTargets = getTotalNumberOfTargets(node);
            int targetsUp = getNumberOfTargetsInGivenState(node, AvailState.AVAIL_UP);
            int targetsDown = getNumberOfTargetsInGivenState(node, AvailState.AVAIL_DOWN);
            int targetBlackOut = getNumberOfTargetsInGivenState(node, AvailState.AVAIL_BLACKOUT);
            int targetOther = totalTargets - (targetsUp + targetsDown + targetBlackOut);
            node.getTileData().setTotalTargets(totalTargets);
            node.getTileData().setTargetsUp(targetsUp);
            node.getTileData().setTargetsDown(targetsDown);
            node.getTileData().setTargetOthers(targetOther);
            node.getTileData().setTargetBlackout(targetBlackOut);
            int targetsNeedingUpdate = getRecommendedPatchNumber(node);
            node.getTileData().setTargetsNeedingUpdate(targetsNeedingUpdate);
            // Treats every target that does not need the recommended patch as succeeded: 10
            // targets with 3 needing the update give 7.
            node.getTileData().setTargetsUpdateSucceeded(Integer.valueOf(totalTargets).intValue() -
                                                         targetsNeedingUpdate);
            List<SystemTargetTreeNode> nodeList =
                new ArrayList<SystemTargetTreeNode>();
            nodeList.add(node);
            List<String> targetGuids = getExadataTargetGuids(nodeList);
            try
            {
                Connection conn = PCHelper.getConnection();
                int targetsUpdateRunning =
                    DatabasePatchCommonUtil.fetchTargetsUpdateRunning(targetGuids,
                                                                      conn);
                int targetsUpdateFailed =
                    DatabasePatchCommonUtil.fetchTargetsUpdateFailed(targetGuids,
                                                                     conn);
                node.getTileData().setTargetsUpdateRunning(targetsUpdateRunning);
                node.getTileData().setTargetsUpdateFailed(targetsUpdateFailed);
                AvailablePatch latestQFSPApplied =
                    DatabasePatchUIUtil.fetchLatestQFSPApplied(targetGuids,
                                                               conn);
                // When no applied QFSP is found, the last-applied fields keep their earlier
                // values.
                if (latestQFSPApplied != null)
                {
                    String displayPatchName =
                        DatabasePatchCommonUtil.getQFSPDisplayStr(latestQFSPApplied.getPatch().getDescription(),
                                                                  latestQFSPApplied.getPatch().getPatchID());
                    node.getTileData().setLastQFSPApplied(displayPatchName);
                    node.getTileData().setLastQFSPAppliedReadmeUrl(latestQFSPApplied.getReadmeUrl());
                    // Counts how many of this child's targets are on the latest applied patch.
                    int targetsLastQFSPApplied =
                        DatabasePatchCommonUtil.getTargetsOnPatch(targetGuids,
                                                                  latestQFSPApplied.getPatch().getPatchID(),
                                                                  conn);
                    node.getTileData().setTargetsLastQFSPApplied(targetsLastQFSPApplied);
                }
            }
            catch (SQLException e)
            {
                logger.severe("Error while fetching tiles data.", e);
            }
        }
    }

    /**
     * Joins the count of targets missing the recommended patch, the bundle's "of" label and the
     * total, for example "3" + label + "10".
     */
    public String getRecommendationStatusHeader()
    {
        return getRecommendedPatchNumber().toString()+ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "LABEL.OF", null)+getTotalNumberOfTargets();
    }

    /**
     * Counts targets missing the recommended patch across the whole tree. With no leaf GUIDs the
     * query is skipped and the result is 0. A returned string that is not a decimal integer raises
     * NumberFormatException, which is not caught here.
     */
    public Integer getRecommendedPatchNumber()
    {
        String subPatchNotApplied = "0";
        Connection conn = null;
        try
        {
            conn = EMExecutionContext.getExecutionContext().getConnection();
            List<SystemTargetTreeNode> nodeList =
                new ArrayList<SystemTargetTreeNode>();
            nodeList.add(rootNode);
            List<String> targetGuidList = new ArrayList<String>();
            buildTargetGuidList(nodeList, targetGuidList);
            if (targetGuidList.size() != 0)
                subPatchNotApplied =
                        TargetPatchUtil.getRecommendedPatchNotApplied(conn, targetGuidList);
            return Integer.parseInt(subPatchNotApplied);
        }
        catch (SQLException e)
        {
            logger.severe("Error in getRecommendedPatchNumber ", e);
            return 0;
        }
    }

    /**
     * Same as the whole-tree variant, but limited to the subtree under the given node.
     * fetchTilesData uses it for each tile.
     */
    public Integer getRecommendedPatchNumber(SystemTargetTreeNode node)
    {
        String subPatchNotApplied = "0";
        Connection conn = null;


        try
        {
            conn = EMExecutionContext.getExecutionContext().getConnection();
            List<SystemTargetTreeNode> nodeList =
                new ArrayList<SystemTargetTreeNode>();
            nodeList.add(node);
            List<String> targetGuidList = new ArrayList<String>();
            buildTargetGuidList(nodeList, targetGuidList);
            if (targetGuidList.size() != 0)
                subPatchNotApplied =
                        TargetPatchUtil.getRecommendedPatchNotApplied(conn, targetGuidList);
            return Integer.parseInt(subPatchNotApplied);
        }
        catch (SQLException e)
        {
            logger.severe("Error in getRecommendedPatchNumber ", e);
            return 0;
        }
    }

    /**
     * Appends leaf sub-target GUIDs to the caller's list, going into any node whose children list
     * is not null. Leaves without sub-targets add nothing. It yields the same GUIDs as
     * getExadataTargetGuids, only by filling an accumulator instead of returning a new list.
     */
    private static void buildTargetGuidList(List<SystemTargetTreeNode> nodes,
                                            List<String> targetGuidList)
    {
        for (SystemTargetTreeNode node : nodes)
        {
            if (node.getChildren() != null)
            {
                buildTargetGuidList(node.getChildren(), targetGuidList);
            }

            else
            {
                if (node.getSubTarget() != null)
                {
                    for (BaseClass tgt : node.getSubTarget())
                    {
                        targetGuidList.add(tgt.getGUID());
                    }
                }
            }
        }
    }

    /**
     * Parses the decimal string built by getTotalNumberOfTargets.
     */
    public Integer getTotalPatchNumber()
    {
        return Integer.parseInt(getTotalNumberOfTargets());
    }


    /**
     * Returned as a string for page binding. It counts sub-target entries under every leaf of the
     * whole tree.
     */
    public String getTotalNumberOfTargets()
    {
        List<SystemTargetTreeNode> nodeList =
            new ArrayList<SystemTargetTreeNode>();
        Integer count = 0;
        nodeList.add(rootNode);
        count = getTotalTarget(nodeList, 0);
        return count.toString();
    }

    public int getTotalNumberOfTargets(SystemTargetTreeNode node)
    {
        List<SystemTargetTreeNode> nodeList =
            new ArrayList<SystemTargetTreeNode>();
        int count = 0;
        nodeList.add(node);
        count = getTotalTarget(nodeList, 0);
        return count;
    }

    /**
     * Threads the running count through the recursion, and callers pass 0 to start. For a root
     * with a child A that has one leaf holding 3 sub-targets, plus a leaf C holding 2, the result
     * is 5. Entries are counted, not distinct GUIDs.
     */
    public Integer getTotalTarget(List<SystemTargetTreeNode> nodeList,
                                  int count)
    {
        for (SystemTargetTreeNode node : nodeList)
        {

            if (node.getChildren() == null && node.getSubTarget() != null)
            {
                count = count + node.getSubTarget().size();
            }

            else if (node.getChildren() != null)
            {            
                count = getTotalTarget(node.getChildren(), count);
            }
        }
        return count;
    }

    /**
     * Counts leaf GUIDs under the node whose availability equals the requested state. For each map
     * key it scans the subtree list, so a GUID listed twice in the subtree is counted twice. It
     * returns 0 for a null node or an empty or missing map.
     */
    public int getNumberOfTargetsInGivenState(SystemTargetTreeNode node, AvailState requiredState)
    {
        int count = 0;
        if (node != null)
        {
            List<SystemTargetTreeNode> nodes =
                new ArrayList<SystemTargetTreeNode>();
            nodes.add(node);
            List<String> targetGuidList = new ArrayList<String>();
            buildTargetGuidList(nodes, targetGuidList);

            if (targetAvailabilityMap != null &&
                !targetAvailabilityMap.isEmpty())
            {
                for (String tgtGuid : targetAvailabilityMap.keySet())
                {
                    for (String targetGuid : targetGuidList)
                    {
                        if (targetGuid.equals(tgtGuid))
                        {

                        AvailState availState =
                            targetAvailabilityMap.get(tgtGuid);
                            
                            if (availState.equals(requiredState))
                        {
                                count++;
                        }
                    }

                    }
                }

            }
        }
        return count;

    }


    /**
     * Counts over the whole availability map, not a subtree. If getting the connection throws
     * SQLException, the error is logged and the count so far, 0, is returned.
     */
    public String getNumberOfTargetsUp()
    {
        Integer count = 0;
        Connection conn = null;
        try
        {
            conn = EMExecutionContext.getExecutionContext().getConnection();

            if (targetAvailabilityMap != null &&
                !targetAvailabilityMap.isEmpty())
            {
                for (String tgtGuid : targetAvailabilityMap.keySet())
                {

                    AvailState availState =
                        targetAvailabilityMap.get(tgtGuid);

                    if (availState.getStatusCode() == 1)
                        count++;
                }
            }
        }
        catch (SQLException e)
        {
            logger.severe("Could not find Connection", e);
        }
        return count.toString();
    }


    /**
     * Counts the whole availability map by status code 0, using the same codes as the other
     * counters.
     */
    public String getNumberOfTargetsDown()
    {
        Integer count = 0;
        if (targetAvailabilityMap != null &&
            !targetAvailabilityMap.isEmpty())
        {
            for (String tgtGuid : targetAvailabilityMap.keySet())
            {

                AvailState availState =
                    targetAvailabilityMap.get(tgtGuid);

                if (availState.getStatusCode() == 0)
                    count++;
            }
        }
        return count.toString();
    }


    /**
     * Counts the whole availability map by status code 5.
     */
    public String getNumberOfTargetsBlackout()
    {
        Integer count = 0;
        if (targetAvailabilityMap != null &&
            !targetAvailabilityMap.isEmpty())
        {
            for (String tgtGuid : targetAvailabilityMap.keySet())
            {

                AvailState availState =
                    targetAvailabilityMap.get(tgtGuid);

                if (availState.getStatusCode() == 5)
                    count++;
            }
        }
        return count.toString();
    }

    /**
     * Counts entries matching none of the three known codes, so up, down, blackout and this count
     * together equal the map size.
     */
    public String getNumberOfTargetsOtherThanUpOrDown()
    {
        Integer count = 0;
        if (targetAvailabilityMap != null &&
            !targetAvailabilityMap.isEmpty())
        {
            for (String tgtGuid : targetAvailabilityMap.keySet())
            {

                AvailState availState =
                    targetAvailabilityMap.get(tgtGuid);
                // status codes: 0 = down, 1 = up, 5 = blackout
                if ((availState.getStatusCode() != 0) &&
                    (availState.getStatusCode() != 1) &&
                    (availState.getStatusCode() != 5))
                    count++;
            }
        }
        return count.toString();

    }


    /**
     * Lazily wraps rootNode, with each node's "children" property as its child list. reset and
     * setListInstance clear the cache.
     */
    public TreeModel getModel()
    {
        if (model == null)
            model =
                    new ChildPropertyTreeModel(rootNode, "children");
        return model;
    }

    /**
     * Uses only the first key of the newly added selection. It ignores nodes with no type and
     * database items that have no parent. Otherwise it records the previous node, switches
     * selectedNode and repaints the status panels, setup tab and main panel.
     */
    public void handleNodeSelection(SelectionEvent se)
    {
        if (se != null)
        {
            RowKeySet rks = se.getAddedSet();
            if (rks.getSize() > 0)
            {
                Object[] obj = rks.toArray();
                Object uicomp = se.getSource();
                if (uicomp instanceof RichTree)
                {
                    RichTree racTree = (RichTree)uicomp;
                    // Moving the tree's current row makes getRowData return the clicked node. The
                    // row currency is not restored afterwards.
                    racTree.setRowKey(obj[0]);
                    selectedRowKeySet = rks;
                    SystemTargetTreeNode tgtData =
                        (SystemTargetTreeNode)racTree.getRowData();
                    if (tgtData.getTargetType() == null ||
                        tgtData.getTargetType().isEmpty())
                        return;
                    // Database items need a parent, because handleDBNodeSelection reads the
                    // parent's name as the type.
                    if (tgtData.getTargetType() != null &&
                        tgtData.getTargetType().equals("DB_TREE_ITEM") &&
                        tgtData.getParentNode() == null)
                        return;
                    handleDBNodeSelection(tgtData);
                    previousNode = selectedNode;

                    selectedNode = tgtData;
                    // Cleared so the panels don't show the analysis result of the previous
                    // component.
                    isAnalysisResultAvailable = false;
                    refreshItems(recommendationStatusPanel,
                                 targetStatusPanel, setupTab,
                                 mainPanel);
                }
            }
        }
    }

    /**
     * The map is rebuilt from the selected database item and its parent. It uses the target name
     * and type resolved during initialization.
     */
    private void handleDBNodeSelection(SystemTargetTreeNode dbNode)
    {
        // Reached only after handleNodeSelection has rejected null and empty types, so
        // getTargetType() is not null here.
        if (dbNode != null &&
            dbNode.getTargetType().equals("DB_TREE_ITEM"))
        {
            // A new map each time, so any reference to the old map taken through getDbInputMap
            // keeps the old values.
            m_dbInputMap = new HashMap<String, String>();
            m_dbInputMap.put("VERSION", dbNode.getTargetName());
            m_dbInputMap.put("TYPE",
                             dbNode.getParentNode().getTargetName());
            m_dbInputMap.put("SYSTEM_TARGET_NAME",
                             targetName);
            m_dbInputMap.put("SYSTEM_TARGET_TYPE",
                             targetType);
        }
    }

    /**
     * Null components are skipped, so panels whose bindings have not been set yet don't cause
     * errors.
     */
    protected void refreshItems(UIComponent... components)
    {
        AdfFacesContext context = AdfFacesContext.getCurrentInstance();
        for (UIComponent comp : components)
        {
            if (comp != null)
                context.addPartialTarget(comp);
        }
    }

    public void setNavTree(RichTree navTree)
    {
        this.navTree = navTree;
    }

    public RichTree getNavTree()
    {
        return navTree;
    }

    public void setSelectedRowKeySet(RowKeySet selectedRowKeySet)
    {
        this.selectedRowKeySet = selectedRowKeySet;
    }

    public RowKeySet getSelectedRowKeySet()
    {
        return selectedRowKeySet;
    }

    public SystemTargetTreeNode getSelectedNode()
    {
        return this.selectedNode;
    }

    /**
     * Clears the cached tree model so the next getModel call builds it again.
     */
    public void setListInstance(List instance)
    {
        this.instance = instance;
        model = null;
    }

    public void setRefreshFreqSelected(String refreshFreqSelected)
    {
        this.refreshFreqSelected = refreshFreqSelected;
    }

    public String getRefreshFreqSelected()
    {
        return refreshFreqSelected;
    }

    /**
     * Returns a map for page lookups. Its get treats the key as a bundle key and formats it with
     * the root's patch term as the only argument. Without a root, any key gives "". All other Map
     * methods behave as on an empty HashMap.
     */
    public Map getNlsString()
    {
        return new HashMap<String, String>()
        {
            @Override
            public String get(Object key)
            {
                if (rootNode != null)
                {
                    rootNode.getPatchTerm();
                    String[] msgArgs =
                        new String[] { rootNode.getPatchTerm() };
                    String msgCtrmsg =
                        ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                                      ((String)key),
                                                      msgArgs);
                    return msgCtrmsg;
                }
                return "";
            }
        };
    }

    public void setIsManualRefresh(boolean isManualRefresh)
    {
        this.isManualRefresh = isManualRefresh;
    }

    public boolean isIsManualRefresh()
    {
        return isManualRefresh;
    }

    public Map<String, String> getDbInputMap()
    {
        return m_dbInputMap;
    }

    public void setPlanGuid(String planGuid)
    {
        this.planGuid = planGuid;
    }

    public String getPlanGuid()
    {
        return planGuid;
    }

    public void setTargetGuid(String targetGuid)
    {
        this.targetGuid = targetGuid;
    }

    public String getTargetGuid()
    {
        return targetGuid;
    }

    public void setTargetType(String targetType)
    {
        this.targetType = targetType;
    }

    /**
     * Reads the type from rootNode, not from the field set by setTargetType, and returns null
     * before the tree is loaded. getTargetName works the same way.
     */
    public String getTargetType()
    {
        String targetType = null;
        if (rootNode != null)
            targetType = rootNode.getTargetType();
        return targetType;
    }

    public void setTargetName(String targetName)
    {
        this.targetName = targetName;
    }

    public String getTargetName()
    {
        String targetName = null;
        if (rootNode != null)
            targetName = rootNode.getTargetName();
        return targetName;
    }

    public void setSummaryBox(RichPanelBox summaryBox)
    {
        this.summaryBox = summaryBox;
    }

    public RichPanelBox getSummaryBox()
    {
        return summaryBox;
    }

    public void setRecommendationStatusPanel(RichPanelBox recommendationStatusPanel)
    {
        this.recommendationStatusPanel = recommendationStatusPanel;
    }

    public RichPanelBox getRecommendationStatusPanel()
    {
        return recommendationStatusPanel;
    }

    public void setTargetStatusPanel(RichPanelBox targetStatusPanel)
    {
        this.targetStatusPanel = targetStatusPanel;
    }

    public RichPanelBox getTargetStatusPanel()
    {
        return targetStatusPanel;
    }

    public void setRootNode(SystemTargetTreeNode rootNode)
    {
        this.rootNode = rootNode;
    }

    public SystemTargetTreeNode getRootNode()
    {
        return rootNode;
    }

    public void setSelectedNode(SystemTargetTreeNode selectedNode)
    {
        this.selectedNode = selectedNode;
    }

    /**
     * Opening the history tab clears the settings flag. onMaintenanceDisclose does the same for
     * its tab.
     */
    public void onHistoryDisclose(DisclosureEvent disclosureEvent)
    {
        if (disclosureEvent.isExpanded())
            
            isSettingsActive = false;
    }

    public void onMaintenanceDisclose(DisclosureEvent disclosureEvent)
    {
        if (disclosureEvent.isExpanded())
            isSettingsActive = false;
    }

    /**
     * Only the settings tab sets the flag, and it repaints the setup tab so the settings region
     * renders for the current node.
     */
    public void onSettingsDisclose(DisclosureEvent disclosureEvent)
    {
        if (disclosureEvent.isExpanded())
        {
            isSettingsActive = true;
            refreshItems(setupTab);
        }
    }

    /**
     * Uses the selected node's own task flow or falls back to the default maintenance flow, and
     * stores the result in taskFlowId. It needs selectedNode to be set.
     */
    public TaskFlowId getDynamicTaskFlowId()
    {
        if (selectedNode.getTaskFlowId() != null)
            taskFlowId = selectedNode.getTaskFlowId();
        else
            taskFlowId =
                    "/WEB-INF/taskflow/patch/maintenance/default-maintenance-taskflow.xml#default-maintenance-taskflow";
        return TaskFlowId.parse(taskFlowId);
    }

    public void setDynamicTaskFlowId(String taskFlowId)
    {
        this.taskFlowId = taskFlowId;
    }

    /**
     * Action method with the same choice as getDynamicTaskFlowId. Returning null keeps navigation
     * on the current view.
     */
    public String defaultmaintenancetaskflow()
    {
        if (selectedNode.getTaskFlowId() != null)
            setDynamicTaskFlowId(selectedNode.getTaskFlowId());
        else
            setDynamicTaskFlowId("/WEB-INF/taskflow/patch/maintenance/default-maintenance-taskflow.xml#default-maintenance-taskflow");
        return null;
    }

    private RichPanelBox summaryBox;
    private RichListView listComponent;

    /**
     * When the list is bound with no selection, row 0 is selected and the list is repainted. A
     * null selected-key set skips this step.
     */
    public void setListComponent(RichListView listComponent)
    {
        this.listComponent = listComponent;
        if (listComponent != null &&
            listComponent.getSelectedRowKeys() != null &&
            listComponent.getSelectedRowKeys().getSize() < 1)
        {
            setDefaultRow(0);
            AdfUtil.addPartialTarget(listComponent);

        }
    }

    /**
     * Poll handler. It collects leaf GUIDs plus the GUIDs of the root's direct children and asks
     * the repository for their latest operation time. The summary is reloaded only when that time
     * is strictly newer: with currentRefreshTime at 1000 and 1500 returned, it reloads and stores
     * 1500, while 900 does nothing. Errors are logged without the exception.
     */
    public void refresh(PollEvent event)
    {
        try
        {
            Connection conn = PCHelper.getConnection();
            List<SystemTargetTreeNode> nodeList =
                new ArrayList<SystemTargetTreeNode>();
            nodeList.add(rootNode);
            List<String> targetGuidList = new ArrayList<String>();
            buildTargetGuidList(nodeList, targetGuidList);
                    if (rootNode.getChildren()!= null && !rootNode.getChildren().isEmpty())
                    { 
                     for (SystemTargetTreeNode node : rootNode.getChildren())
                     {
                         targetGuidList.add(node.getTargetGuid());
                     }
               }

            Long refreshTime =
                TargetPatchUtil.getOperationTime(conn, targetGuidList);
            if (refreshTime != null && currentRefreshTime < refreshTime)
            {
                refreshSummaryData();
                refreshItems(summaryBox, listComponent);
                // A failed load keeps the old timestamp, so the next poll reloads again.
                if (!summaryLoadFailed)
                    currentRefreshTime = refreshTime;
            }
        }
        catch (Exception e)
        {
            logger.severe("Error in getting current refresh time");
        }
    }

    /**
     * True only when the root has at least one note.
     */
    public boolean getLinkVisible()
    {
        if(rootNode.getMosNotes()!=null && rootNode.getMosNotes().size()>0)
        return true;
        
        else
            return false;
    }

    /**
     * Only the first note's id is shown, or "" when there are no notes.
     */
    public String getMosNote()
    {
        if(rootNode.getMosNotes()!=null && rootNode.getMosNotes().size()>0)
        return rootNode.getMosNotes().get(0).getMosNoteId();
        
        else
            return "";
    }

    /**
     * Appends "?id=" and the first note's id to the document-display URL from HttpUtils. It
     * returns null when there are no notes.
     */
    public String getMosNoteURL()        
    {
        
        if(rootNode.getMosNotes()!=null && rootNode.getMosNotes().size()>0)
        {
            String docUrl = HttpUtils.getMosURL("DocumentDisplay");
            docUrl +="?id=";
            String id = rootNode.getMosNotes().get(0).getMosNoteId();
            return docUrl+id;
        }
    return null;
    }    

    public RichListView getListComponent()
    {
        return listComponent;
    }

    /**
     * Clears the selection, makes row i current, adds its key, then restores the earlier current
     * row so rendering state is unchanged. An out-of-range index or a missing list is caught, and
     * the message is printed to standard output.
     */
    public void setDefaultRow(int i)
    {

        try
        {

            Object oldRowKey = listComponent.getRowKey();
            listComponent.getSelectedRowKeys().clear();
            listComponent.setRowIndex(i);
            
            RowKeySet rks = listComponent.getSelectedRowKeys();

            rks.add(listComponent.getRowKey());
            rks = listComponent.getSelectedRowKeys();

            //set our RowKey back
            listComponent.setRowKey(oldRowKey);

        }
        catch (Exception ex)
        {
            System.out.println("Error: " + ex.getMessage());
        }
    }

    /**
     * Reads the selection from the bound list, not from the event, and collects the selected nodes
     * in iteration order. The first one becomes selectedNode. A null or empty selection makes
     * get(0) below throw IndexOutOfBoundsException.
     */
    public void handleListNodeSelectionListener(SelectionEvent se)
    {
        ArrayList<SystemTargetTreeNode> selectedObjs =
            new ArrayList<SystemTargetTreeNode>(0);
        RowKeySet rowKeySet = listComponent.getSelectedRowKeys();
        if (rowKeySet != null)
        {
            //rowKey set will not return an object - iterate over the
            //entries, by setting current row

            //we use this variable on every iteration of the loop, for a new selection
            Object rowKey = null;

            //we use this variable as a code readability optimization - getting the current rowkey for the grid
            Object origRowKey = null;

            //get iterator to rowKeySet
            Iterator i = rowKeySet.iterator();

            while (i.hasNext())
            {

                //reset object
                Object obj = null;

                //set rowkey on grid and increment in loop
                rowKey = i.next();

                //preserve original grid rowKey
                origRowKey = listComponent.getRowKey();

                //set rowKey on grid
                listComponent.setRowKey(rowKey);

                //pull object from the data collection
                obj = listComponent.getRowData();

                //restore original grid rowKey
                listComponent.setRowKey(origRowKey);

                selectedObjs.add((SystemTargetTreeNode)obj);


            }

        }

        // Only the first selected row is used, even when several rows are selected.
        selectedNode = selectedObjs.get(0);
        
        // Shown as a dialog here, unlike initializeData, which queues the same warning as a page
        // message.
        if (!ADFUtil.checkIfSettingsDone(rootNode.getTargetGuid(), selectedNode.getComponentType()))
        {
            ADFUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.WARNING,
                                      "target.maintenance.preference_plan_warning.msg", selectedNode.getComponentType());          
        }
        isAnalysisResultAvailable = false;
        refreshItems(recommendationStatusPanel, targetStatusPanel, setupTab, mainPanel);
        
    }
    
    /**
     * Handles the "tileSelected" client event, whose "index" parameter arrives as a Number. The
     * index is used directly on the root's children, so an out-of-range value throws. No partial
     * refresh is queued here.
     */
    public void infoTileSelect(ClientEvent clientEvent)
    {
        if ("tileSelected".equals(clientEvent.getType()))
        {
            int index =
                ((Number)clientEvent.getParameters().get("index")).intValue();
            setSelectedTileIndex(index);
            m_selectedTile = rootNode.getChildren().get(index);
            selectedNode = rootNode.getChildren().get(index);          
            isAnalysisResultAvailable = false;        
        }
    }

    /**
     * Index, collection model and node for the tile selected by infoTileSelect or createInfoTiles.
     */
    private int m_selectedTileIndex;
    private CollectionModel m_infoTiles;
    private SystemTargetTreeNode m_selectedTile;

    public void setInfoTiles(CollectionModel m_infoTiles)
    {
        this.m_infoTiles = m_infoTiles;
    }

    /**
     * Built on first access, and building it also resets the selection to the first child.
     */
    public CollectionModel getInfoTiles()
    {
        if (m_infoTiles == null)
            createInfoTiles();
        return m_infoTiles;
    }

    /**
     * Puts the first child as both the tile index and selectedNode before the collection model is
     * created.
     */
    private void createInfoTiles()
    {
        setSelectedTileIndex(0);
        selectedNode = rootNode.getChildren().get(0);
        // Each tile's row key is its target name, so two children with the same name would share a
        // key.
        m_infoTiles =
                new RowKeyPropertyModel(rootNode.getChildren(), "targetName");
    }

    public void setSelectedTile(SystemTargetTreeNode m_selectedTile)
    {
        this.m_selectedTile = m_selectedTile;
    }

    public SystemTargetTreeNode getSelectedTile()
    {
        return m_selectedTile;
    }

    public void setSelectedTileIndex(int m_selectedTileIndex)
    {
        this.m_selectedTileIndex = m_selectedTileIndex;
    }

    public int getSelectedTileIndex()
    {
        return m_selectedTileIndex;
    }
    
    /**
     * Reloads everything while keeping the current component type, because initializeData matches
     * selectedNode again. It drops the tree model and rebuilds the tiles without resetting the
     * selection, unlike createInfoTiles. The summary box and list are then repainted.
     */
    public void reset()
    {
        initializeData();
        model = null;
        if (rootNode != null)
            m_infoTiles =
                    new RowKeyPropertyModel(rootNode.getChildren(), "targetName");
        refreshItems(summaryBox, listComponent);
    }
    
    /**
     * Keyed by component type. The existing map is reused, so entries for types no longer present
     * remain, and children sharing a type leave the last child's value. A SQLException reaches
     * initializeData's catch.
     */
    private void fetchShowVersionAfterPatchingMap() throws SQLException
    {        
        if (rootNode != null)
        { 
            if (showVersionAfterPatchingMap == null)
                showVersionAfterPatchingMap = new HashMap<String, Boolean>();
            for (SystemTargetTreeNode child: rootNode.getChildren())
            {
                Boolean showVersionAfterPatching = getVersionAfterPatching(child);
                showVersionAfterPatchingMap.put(child.getComponentType(), showVersionAfterPatching);                 
            }
        }
    }        
    
    /**
     * Decides from the first sub-target only and returns false when the node has no sub-targets.
     */
    private Boolean getVersionAfterPatching(SystemTargetTreeNode child) throws SQLException
    {
        Boolean showVersionAfterPatching = false;
        if (child.getSubTarget() != null && !child.getSubTarget().isEmpty())
        { 
            String tgtGuid = child.getSubTarget().get(0).getGUID();
            Target tgt = TargetPatchUtil.fetchTargetInfoFromSelectedNode(child, tgtGuid);                                   
            List<Target> targets = new ArrayList<Target>();                   
            targets.add(tgt); 
            showVersionAfterPatching =
                    handler.isShowVersionAfterPatching(PCHelper.getConnection(), targets);
        }
        return showVersionAfterPatching;
    }
    
}
