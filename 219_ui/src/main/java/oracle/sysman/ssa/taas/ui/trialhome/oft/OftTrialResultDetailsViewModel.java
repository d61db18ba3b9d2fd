package oracle.sysman.ssa.taas.ui.trialhome.oft;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.taas.model.common.TaasContext;
import oracle.sysman.ssa.taas.model.report.oft.pojo.OFTResultManager;
import oracle.sysman.ssa.taas.model.report.oft.pojo.OFTScriptResultSummary;
import oracle.sysman.ssa.taas.model.report.oft.pojo.OFTScriptStepResultDetails;
import oracle.sysman.ssa.taas.model.rfs.RFSManager;
import oracle.sysman.ssa.taas.model.rfs.ResultFileSystem;
import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.OFTAssetExecution;
import oracle.sysman.ssa.taas.ui.util.TrialResultUtil;

import org.apache.myfaces.trinidad.model.ChildPropertyTreeModel;
import org.apache.myfaces.trinidad.model.TreeModel;

/**
 * View model for OFT Trial Result Details Page
 *
 */
public class OftTrialResultDetailsViewModel extends EMObject {

    private static final Logger s_logger = Logger.getLogger(OftTrialResultDetailsViewModel.class);

    /**
     * Script name
     */
    private String scriptName;

    /**
     * Result summary of the script
     */
    private OFTScriptResultSummary resultSummary;

    /**
     * Tree model for step results
     */
    private TreeModel stepResultTreeModel;

    /**
     * Specify the select type for step results
     */
    private String selectType;

    /**
     * Overall result color
     */
    private String overallResultColor;

    /**
     * Overall result icon
     */
    private String overallResultIcon;

    /**
     * Specify whether expand all results button is enabled
     */
    private boolean expandAllEnabled = true;

    /**
     * Results for this script are available or not
     */
    private boolean resultsAvailable = true;

    /**
     * Trial Id
     */
    private long trialId = 0;

    /**
     * Asset Id
     */
    private long assetId = 0;

    /**
     * Refresh time
     */
    private Date refreshTime = null;

    /**
     * Result storage type
     */
    private String resultsStorageType = OftTrialResultDetailsViewModel.RESULTS_STORAGE_TYPE_RFS;

    /**
     * Current step id
     */
    private long currentStepId = 0;

    /**
     * Current content
     */
    private String currentContent = null;

    /**
     * Current screen shot path
     */
    private String currentScreenShotPath = null;

    /**
     * Current content path
     */
    private String currentContentPath = null;

    /**
     * Results location
     */
    private String resultsLocation = null;

    /**
     * Has Http Access URL or not
     */
    private boolean hasHttpAccessUrl = false;

    public static final String SHOW_TYPE_ALL = "All";
    public static final String SHOW_TYPE_FAILED = "Failed";

    public static final String RESULTS_STORAGE_TYPE_RFS = "RFS";
    public static final String RESULTS_STORAGE_TYPE_LOCAL = "LOCAL";

    /**
     * Store the region parameters and initialize the data
     * 
     * @param trialId
     * @param assetId
     * @param refreshTime
     * @return
     */
    public String regionPreTask(final Long trialId, final Long assetId, final Date refreshTime)
    {
        this.trialId = trialId;
        this.assetId = assetId;
        this.refreshTime = refreshTime;
        // The region parameters are stored first because initializeData reads them; the returned
        // string is the outcome for the task flow.
        initializeData();
        return "init_model";
    }

    @Override
    public void initializeData()
    {
        try
        {
            // Nothing is loaded until both ids are positive, so a call with unset ids leaves prior
            // state unchanged.
            if (this.trialId > 0 && this.assetId > 0)
            {
                if (selectType == null)
                {
                    // Initialize the view type
                    selectType = SHOW_TYPE_ALL;
                }

                // Get execution details
                final OFTAssetExecution exec = OFTResultManager.getInstance()
                        .getOftExecutionByTrialAssetId(this.trialId, this.assetId);
                // A positive RFS id marks results as stored in RFS; a missing execution, null id
                // or zero id falls back to local storage.
                if (exec != null && exec.getRfsId() != null && exec.getRfsId() > 0)
                {
                    // Results are stored in RFS
                    resultsStorageType = OftTrialResultDetailsViewModel.RESULTS_STORAGE_TYPE_RFS;

                    // Get RFS location
                    final ResultFileSystem rfs = this.getResultFileSystem(exec.getRfsId().intValue());
                    if (rfs != null)
                    {
                        // Results live in a directory named by the execution GUID under the RFS
                        // export path. When the RFS lookup returns null, location and URL flag
                        // keep earlier values.
                        resultsLocation = rfs.getExportPath() + "/" + exec.getExecGuid();
                        if (rfs.getHttpAccessUrl() != null)
                        {
                            hasHttpAccessUrl = true;
                        }
                        else
                        {
                            hasHttpAccessUrl = false;
                        }
                    }
                }
                else
                {
                    // Results are stored in local path
                    resultsStorageType = OftTrialResultDetailsViewModel.RESULTS_STORAGE_TYPE_LOCAL;
                    resultsLocation = null;
                    hasHttpAccessUrl = false;
                }

                // Get script result summary
                final OFTResultManager orm = OFTResultManager.getInstance();
                resultSummary = orm.getScriptResultSummary(this.trialId, this.assetId);
                if (resultSummary == null)
                {
                    // An empty summary replaces null so later getters and the start time check
                    // below do not meet null.
                    resultSummary = new OFTScriptResultSummary();
                }

                // Check whether results are available or not; a summary without a start time
                // counts as no results.
                resultsAvailable = resultSummary.getStartTime() != null;

                // Build result tree structure if results are available
                if (resultsAvailable)
                {
                    buildResultTreeModel();
                }
            }
        }
        catch (final Exception e)
        {
            s_logger.severe("initializeData", e);
        }
    }

    /**
     * Build result tree model for step results
     */
    public void buildResultTreeModel()
    {
        final List<OFTResultDetailTreeTableNode> stepResultList = new ArrayList<OFTResultDetailTreeTableNode>();
        try
        {
            // Get step results
            final OFTResultManager orm = OFTResultManager.getInstance();
            Map<Long, OFTScriptStepResultDetails> resultMap = null;

            // Select types other than the two known values leave resultMap null;
            // getRootStepResultNode then throws and the error is logged.
            if (SHOW_TYPE_ALL.equals(getSelectType()))
            {
                // Get all results
                resultMap = orm.getScriptResultDetails(this.trialId, this.assetId);
            }
            else if (SHOW_TYPE_FAILED.equals(getSelectType()))
            {
                // Get failed results
                resultMap = orm.getFailedScriptResultDetails(this.trialId, this.assetId);
            }

            // Find the root step result
            final OFTScriptStepResultDetails root = getRootStepResultNode(resultMap);
            if (root != null)
            {
                // Generate new maps based on GUID
                final Map<String, OFTScriptStepResultDetails> tempMap = new HashMap<String, OFTScriptStepResultDetails>();
                Map.Entry entry = null;
                String keyString = null;
                OFTScriptStepResultDetails value = null;

                Iterator iter = resultMap.entrySet().iterator();
                while (iter.hasNext())
                {
                    entry = (Map.Entry) iter.next();
                    // Regenerate the key
                    value = (OFTScriptStepResultDetails) entry.getValue();
                    keyString = value.getStepGuid();
                    tempMap.put(keyString, value);
                }

                // Generate result details map
                final Map<Long, OFTResultDetailTreeTableNode> nodeMap = new TreeMap<Long, OFTResultDetailTreeTableNode>();

                // First, get root node
                final OFTResultDetailTreeTableNode rootNode = new OFTResultDetailTreeTableNode();
                rootNode.loadResultDetails(root);
                nodeMap.put(rootNode.getStepId(), rootNode);

                // Remove the root node
                resultMap.remove(root.getStepId());

                // Second, create all nodes
                Long parentStepId = null;
                Long key = null;
                OFTResultDetailTreeTableNode node = null;
                OFTResultDetailTreeTableNode parentNode = null;
                OFTScriptStepResultDetails parentValue = null;

                iter = resultMap.entrySet().iterator();
                while (iter.hasNext())
                {
                    entry = (Map.Entry) iter.next();
                    key = (Long) entry.getKey();
                    value = (OFTScriptStepResultDetails) entry.getValue();

                    // Get the parent value
                    parentValue = tempMap.get(value.getParentStepGuid());
                    // A parent GUID with no matching step yields a null parent id.
                    parentStepId = (parentValue != null) ? parentValue.getStepId() : null;

                    // Create a new node unless a placeholder already exists for this step
                    node = nodeMap.get(key);
                    if (node == null)
                    {
                        node = new OFTResultDetailTreeTableNode();
                        node.loadResultDetails(value);
                        nodeMap.put(key, node);
                    }

                    // A parent not yet visited gets a placeholder node now; when its own entry is
                    // reached later the placeholder is reused, so children already attached to
                    // it are kept.
                    if (!nodeMap.containsKey(parentStepId))
                    {
                        // Add the parent node if it does not exist in the node
                        // map
                        parentValue = resultMap.get(parentStepId);
                        parentNode = new OFTResultDetailTreeTableNode();
                        parentNode.loadResultDetails(parentValue);
                        nodeMap.put(parentStepId, parentNode);
                    }

                    // Add the node into parent node as a child node
                    nodeMap.get(parentStepId).getChildren().add(nodeMap.get(key));
                }

                // Third, create the tree nodes from node map
                stepResultList.add(nodeMap.get(root.getStepId()));

                // Lastly, build the tree model
                stepResultTreeModel = new ChildPropertyTreeModel(stepResultList, "children");
            }
            else
            {
                // With no root step the tree model wraps null, giving an empty table.
                stepResultTreeModel = new ChildPropertyTreeModel(null, "children");
            }
        }
        catch (final Exception e)
        {
            s_logger.severe("buildResultTreeModel", e);
        }
    }

    /**
     * Get root step result details node from the result details
     * 
     * @param resultMap
     * @return
     */
    private OFTScriptStepResultDetails getRootStepResultNode(
            final Map<Long, OFTScriptStepResultDetails> resultMap)
    {
        OFTScriptStepResultDetails root = null;
        Map.Entry entry = null;
        OFTScriptStepResultDetails value = null;

        final Iterator iter = resultMap.entrySet().iterator();

        while (iter.hasNext())
        {
            entry = (Map.Entry) iter.next();
            value = (OFTScriptStepResultDetails) entry.getValue();

            // The first step without a parent GUID is taken as root; with several, which one wins
            // depends on map order.
            if (value != null && value.getParentStepGuid() == null)
            {
                // Root node
                root = value;
                break;
            }
        }

        return root;
    }

    /**
     * Get result file system info
     * 
     * @param rfsId
     * @return
     */
    private ResultFileSystem getResultFileSystem(final int rfsId)
    {
        ResultFileSystem rfs = null;

        try
        {
            // Set thread context FIRST
            TaasContext.setContext(EMExecutionContext.getExecutionContext().getConnection(),
                    NLSUtil.getClientLocale(), TaasContext.getEMUser());

            rfs = RFSManager.getInstance().getResultFileSystem(rfsId);
        }
        catch (final Exception e)
        {
            s_logger.severe("getResultFileSystem", e);
        }
        finally
        {
            // Clear thread context LAST
            TaasContext.clearContext();
        }

        return rfs;
    }

    /**
     * Set script name
     * 
     * @param scriptName
     */
    public void setScriptName(final String scriptName)
    {
        this.scriptName = scriptName;
    }

    /**
     * Get script name
     * 
     * @return
     */
    public String getScriptName()
    {
        return scriptName;
    }

    /**
     * Set result summary
     * 
     * @param resultSummary
     */
    public void setResultSummary(final OFTScriptResultSummary resultSummary)
    {
        this.resultSummary = resultSummary;
    }

    /**
     * Get result summary
     * 
     * @return
     */
    public OFTScriptResultSummary getResultSummary()
    {
        return this.resultSummary;
    }

    /**
     * Set step result tree model
     * 
     * @param stepResultTreeModel
     */
    public void setStepResultTreeModel(final TreeModel stepResultTreeModel)
    {
        this.stepResultTreeModel = stepResultTreeModel;
    }

    /**
     * Get step result tree model
     * 
     * @return
     */
    public TreeModel getStepResultTreeModel()
    {
        return this.stepResultTreeModel;
    }

    /**
     * Set the select type
     * 
     * @param selectType
     */
    public void setSelectType(final String selectType)
    {
        this.selectType = selectType;
    }

    /**
     * Get the selected type
     * 
     * @return
     */
    public String getSelectType()
    {
        return this.selectType;
    }

    /**
     * Get show all type value
     */
    public String getShowAllTypeValue()
    {
        return SHOW_TYPE_ALL;
    }

    /**
     * Get show failed type value
     */
    public String getShowFailedTypeValue()
    {
        return SHOW_TYPE_FAILED;
    }

    /**
     * Get overall result color
     * 
     * @return
     */
    public String getOverallResultColor()
    {
        // Recomputed on every read from the current summary; an empty string when no summary is
        // loaded.
        this.overallResultColor = (this.resultSummary != null) ? TrialResultUtil
                .getResultColor(this.resultSummary.getOverallResult()) : "";
        return this.overallResultColor;
    }

    /**
     * Get overall result icon
     * 
     * @return
     */
    public String getOverallResultIcon()
    {
        this.overallResultIcon = (this.resultSummary != null) ? TrialResultUtil
                .getResultIcon(this.resultSummary.getOverallResult()) : "";
        return this.overallResultIcon;
    }

    /**
     * Set if expand all button is enabled
     * 
     * @param expandAllEnabled
     */
    public void setExpandAllEnabled(final boolean expandAllEnabled)
    {
        this.expandAllEnabled = expandAllEnabled;
    }

    /**
     * Get if expand all button is enabled
     * 
     * @return
     */
    public boolean isExpandAllEnabled()
    {
        return this.expandAllEnabled;
    }

    /**
     * Check if RFS is used to store results
     */
    public boolean isRfsUsed()
    {
        return OftTrialResultDetailsViewModel.RESULTS_STORAGE_TYPE_RFS.equals(resultsStorageType);
    }

    /**
     * Set Trial Id
     * 
     * @param trialId
     */
    public void setTrialId(final long trialId)
    {
        this.trialId = trialId;
    }

    /**
     * Get Trial Id
     * 
     * @return
     */
    public long getTrialId()
    {
        return this.trialId;
    }

    /**
     * Set Asset Id
     * 
     * @param assetId
     */
    public void setAssetId(final long assetId)
    {
        this.assetId = assetId;
    }

    /**
     * Get Asset Id
     * 
     * @return
     */
    public long getAssetId()
    {
        return this.assetId;
    }

    /**
     * Set if results for this script are available or not
     * 
     * @param resultsAvailable
     */
    public void setResultsAvailable(final boolean resultsAvailable)
    {
        this.resultsAvailable = resultsAvailable;
    }

    /**
     * Get if results for this script are available or not
     * 
     * @return
     */
    public boolean isResultsAvailable()
    {
        return this.resultsAvailable;
    }

    /**
     * Refresh time
     */
    public Date getRefreshTime()
    {
        return refreshTime;
    }

    /**
     * Set Results storage type
     */
    public void setResultsStorageType(final String resultsStorageType)
    {
        this.resultsStorageType = resultsStorageType;
    }

    /**
     * Get Results storage type
     */
    public String getResultsStorageType()
    {
        return this.resultsStorageType;
    }

    /**
     * Get screen shot and content storage type for UI
     */
    public String getScreenshotContentStorageTypeForUI()
    {
        // Screenshots and content use RFS only when it also has an HTTP access URL; otherwise the
        // local path is reported, matching the branch in contentLinkClicked.
        return (OftTrialResultDetailsViewModel.RESULTS_STORAGE_TYPE_RFS.equals(resultsStorageType) && isHasHttpAccessUrl()) ? OftTrialResultDetailsViewModel.RESULTS_STORAGE_TYPE_RFS
                : OftTrialResultDetailsViewModel.RESULTS_STORAGE_TYPE_LOCAL;
    }

    /**
     * Get result storage type RFS for EL expression
     * 
     * @return
     */
    public String getStorageTypeRfs()
    {
        // Exposes the constant to EL expressions, which cannot read static fields directly.
        return OftTrialResultDetailsViewModel.RESULTS_STORAGE_TYPE_RFS;
    }

    /**
     * Get result storage type LOCAL for EL expression
     * 
     * @return
     */
    public String getStorageTypeLocal()
    {
        return OftTrialResultDetailsViewModel.RESULTS_STORAGE_TYPE_LOCAL;
    }

    /**
     * Set current step id
     */
    public void setCurrentStepId(final long currentStepId)
    {
        this.currentStepId = currentStepId;
    }

    /**
     * Get current step id
     */
    public long getCurrentStepId()
    {
        return currentStepId;
    }

    /**
     * Set current step content
     */
    public void setCurrentContent(final String currentContent)
    {
        this.currentContent = currentContent;
    }

    /**
     * Get current step content
     */
    public String getCurrentContent()
    {
        return currentContent;
    }

    /**
     * Set current screen shot path
     */
    public void setCurrentScreenShotPath(final String currentScreenShotPath)
    {
        this.currentScreenShotPath = currentScreenShotPath;
    }

    /**
     * Get current screen shot path
     */
    public String getCurrentScreenShotPath()
    {
        return currentScreenShotPath;
    }

    /**
     * Set current content path
     */
    public void setCurrentContentPath(final String currentContentPath)
    {
        this.currentContentPath = currentContentPath;
    }

    /**
     * Get current content path
     */
    public String getCurrentContentPath()
    {
        return currentContentPath;
    }

    /**
     * Get results location
     */
    public String getResultsLocation()
    {
        return resultsLocation;
    }

    /**
     * Has Http Access URL or not
     */
    public boolean isHasHttpAccessUrl()
    {
        return hasHttpAccessUrl;
    }
}
