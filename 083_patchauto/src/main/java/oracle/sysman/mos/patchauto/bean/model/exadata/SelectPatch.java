/*
 * Backs a patch-selection screen that offers one patch for a set of targets, lets the user
 * download it into the software library, read its readme and save it as the targets' selected
 * patch. init fills the list from the repository, putting recommended rows first and tagging each
 * row with a download status. downloadPatch hands the download to a work-manager thread, and the
 * poll handler then rereads that patch's status every 10 s until it leaves IN_PROGRESS.
 * handleOperation builds a map from every selected target to the chosen patch, runs the download
 * and applicability checks, saves it through the handler, and only then fires the caller's
 * callback. The searchLinkVisible flag is shared by all of these: it decides whether the selection
 * comes from the table or from the first one-off patch.
 */
package oracle.sysman.mos.patchauto.bean.model.exadata;

import commonj.work.Work;
import commonj.work.WorkManager;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.naming.InitialContext;
import javax.servlet.http.HttpSession;

import oracle.adf.view.rich.component.rich.RichPoll;
import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.mos.patch.model.entities.enums.PlanReturnCode;
import oracle.mos.patch.model.entities.plans.PatchPlan;
import oracle.mos.patch.model.entities.plans.PlanResult;
import oracle.mos.view.patch.components.plans.IInvalidPatchesEventCallbacks;
import oracle.sysman.emInternalSDK.core.mos.model.facade.IMOSFacade;
import oracle.sysman.emInternalSDK.core.mos.model.facade.MOSFacadeFactory;
import oracle.sysman.emInternalSDK.core.patch.PatchContext;
import oracle.sysman.emInternalSDK.core.patch.PatchHelperFactory;
import oracle.sysman.emInternalSDK.core.patch.PatchManagerFactory;
import oracle.sysman.emInternalSDK.core.patch.aru.ARUClient;
import oracle.sysman.emInternalSDK.core.patch.aru.ARUClientFactory;
import oracle.sysman.emInternalSDK.core.patch.aru.PatchDownload;
import oracle.sysman.emInternalSDK.core.patch.common.Patch;
import oracle.sysman.emInternalSDK.core.patch.common.PatchCompositeID;
import oracle.sysman.emInternalSDK.core.patch.common.SubpatchObj;
import oracle.sysman.emInternalSDK.core.patch.common.Target;
import oracle.sysman.emInternalSDK.core.patch.swlib.PatchStoreHelper;
import oracle.sysman.emInternalSDK.core.patch.swlib.PatchStoreManager;
import oracle.sysman.emInternalSDK.core.patch.util.SystemPlanUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emmos.patchauto.handlers.EmTargetMaintainenceHandler;
import oracle.sysman.mos.patchauto.exadata.util.TargetPatchUtil;
import oracle.sysman.mos.patchauto.util.ADFUtil;
import oracle.sysman.mos.patchauto.util.ConnectionUtils;

import org.apache.myfaces.trinidad.event.PollEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;

/**
 * Backing bean for selecting a patch for the selected targets.
 */
public class SelectPatch implements IInvalidPatchesEventCallbacks
{

    private static Logger                 LOGGER                 = Logger.getLogger(SelectPatch.class);
    /**
     * Page-flow-scope key under which a failed applicability result is stored by
     * setInvalidPatchesPlanResult and read back by getInvalidPatchesPlanResult.
     */
    private static final String           INVALID_PATCHES_PLAN_RESULT = "SelectPatch: Invalid Patches Plan Result";
    /**
     * Targets the patch is selected for. populatePatchList reads the first element to decide
     * whether search applies, and getSelectedTargetPatchMap maps every element to the same patch.
     */
    private List<Target> selectedTargets; 
    /**
     * Passed unchanged to handler.setSelectedPatches on each save path.
     */
    private String                        systemTargetGuid; 
    /**
     * May be null. handleSelectPatchCallBack checks for that before notifying the caller on finish
     * or cancel.
     */
    private SelectPatchCallBack           selectPatchCallBack; 
    private RichPopup                     invalidPatchesPopup;
    /**
     * True means the selection is read from table "tcm1" and saved without validation. False means
     * the selection is the first one-off patch and applicability is validated before saving. init
     * resets it to true and handleSearchLinkClick flips it.
     */
    private boolean                       searchLinkVisible      = true; 
    private GenericUiBean                 uiBean; 
    /**
     * Does the repository-side work: search applicability, download requirements, applicability
     * validation, sub-patch evaluation and the final save.
     */
    private EmTargetMaintainenceHandler   handler                = new EmTargetMaintainenceHandler();
    /**
     * After populatePatchList it holds the recommended rows first, then the other applicable rows,
     * each group sorted by AvailablePatch's natural order.
     */
    private List<AvailablePatch>          patchList;

    public void setUiBean(GenericUiBean bean)
    {
        uiBean = bean;
    }

    public GenericUiBean getUiBean()
    {
        return uiBean;
    }

    public void setSearchLinkVisible(boolean searchLinkVisible)
    {
        this.searchLinkVisible = searchLinkVisible;
    }

    public boolean isSearchLinkVisible()
    {
        return searchLinkVisible;
    }

    public void setInvalidPatchesPopup(RichPopup invalidPatchesPopup)
    {
        this.invalidPatchesPopup = invalidPatchesPopup;
    }

    public RichPopup getInvalidPatchesPopup()
    {
        return invalidPatchesPopup;
    }

    /**
     * inputMap is already non-null here because field initializers run before the constructor
     * body, so the GENERIC entry can be added directly.
     */
    public SelectPatch(String systemTargetGuid, List<Target> selectedTargets, SelectPatchCallBack selectPatchCallBack)
    {
        this.systemTargetGuid = systemTargetGuid;
        this.selectedTargets = selectedTargets;
        this.selectPatchCallBack = selectPatchCallBack;
        inputMap.put("GENERIC", Boolean.TRUE.toString());
    }

    /**
     * Looks the table up by id in the current view root. Returns null when the table is not in the
     * view, and every caller checks for that.
     */
    private RichTable getPatchTable()
    {
        return (RichTable) ADFUtil.getUIComponent(FacesContext.getCurrentInstance().getViewRoot(), "tcm1");
    }

    public void setPatchList(List<AvailablePatch> patchList)
    {
        this.patchList = patchList;
    }

    public List<AvailablePatch> getPatchList()
    {
        return patchList;
    }

    /**
     * Replaces the whole context (system target, targets, callback) before resetting the bean, so
     * one instance can be reused for a new selection.
     */
    public void init(String systemTargetGuid, List<Target> selectedTargets, SelectPatchCallBack selectPatchCallBack)
    {
        this.systemTargetGuid = systemTargetGuid;
        this.selectedTargets = selectedTargets;
        this.selectPatchCallBack = selectPatchCallBack;
        init();
    }

    /**
     * The list is rebuilt before the table selection is cleared, so no selected row key is left
     * pointing at a row from the previous list. patchSelected is reset, and active is set so the
     * page can show the bean.
     */
    public void init()
    {
        searchLinkVisible = true;
        setActive(true);
        populatePatchList();
        patchSelected = false;
        RichTable table = getPatchTable();
        if (table != null && table.getSelectedRowKeys() != null)
        {
            table.getSelectedRowKeys().removeAll();
        }
    }

    /**
     * Copies the four identifying ids into the data-layer Patch type that PatchDownload expects
     * for status lookups.
     */
    private oracle.sysman.emSDK.core.patch.data.Patch getEMPatch(Patch patch)
    {
        oracle.sysman.emSDK.core.patch.data.Patch emPatch = new oracle.sysman.emSDK.core.patch.data.Patch();
        emPatch.setPatchId(patch.getPatchID());
        emPatch.setReleaseId(patch.getReleaseID());
        emPatch.setPlatformId(patch.getPlatformID());
        emPatch.setLanguageId(patch.getLanguageID());
        return emPatch;
    }

    /**
     * The four-part id handed to PatchDownloadWorker, which rebuilds the data-layer Patch from it
     * on its own thread.
     */
    private PatchCompositeID getPatchCompositeID(Patch patch)
    {
        return new PatchCompositeID(patch.getPatchID(),
                                    patch.getReleaseID(),
                                    patch.getPlatformID(),
                                    patch.getLanguageID());
    }

    /**
     * Any failure is only logged, leaving patchList as it was. An empty selectedTargets list makes
     * get(0) throw, and that exception ends up here too.
     */
    private void populatePatchList()
    {
        try
        {
            Connection conn = ConnectionUtils.getRepositoryConnection();
            searchLinkRendered = handler.isSearchApplicable(conn, getSelectedTargets().get(0));
            // Returns null for null or empty targets, which ends population early with no statuses
            // set.
            patchList = getRecommendedPatches(conn, getSelectedTargets());
            if (patchList == null || patchList.isEmpty())
            {
                return;
            }
            // Recommended and non-recommended rows are split, each group is sorted, and both are
            // written back into the same list object. For example, rows [A rec, B, C rec] become
            // [A, C] followed by [B], each in natural order.
            List<AvailablePatch> recPatchList = new ArrayList<AvailablePatch>();
            for (AvailablePatch ap : patchList)
            {
                if (ap.getRecommended())
                {
                    recPatchList.add(ap);
                }
            }
            List<AvailablePatch> applicablePatchList = new ArrayList<AvailablePatch>();
            for (AvailablePatch ap : patchList)
            {
                if (!ap.getRecommended())
                {
                    applicablePatchList.add(ap);
                }
            }
            Collections.sort(recPatchList);
            Collections.sort(applicablePatchList);
            this.patchList.clear();
            this.patchList.addAll(recPatchList);
            this.patchList.addAll(applicablePatchList);
            // Built in the same order as patchList, so index i of patches, pds and patchList all
            // refer to the same patch.
            List<oracle.sysman.emSDK.core.patch.data.Patch> patches = new ArrayList<oracle.sysman.emSDK.core.patch.data.Patch>(patchList.size());
            for (AvailablePatch ap : patchList)
            {
                patches.add(getEMPatch(ap.getPatch()));
            }
            List<String> pds = PatchDownload.getDownloadStatus(patches, conn);
            // Computed lazily, at most once per population, and only if some row has no usable
            // status. Every such row then gets the same result. For example, statuses [COMPLETE,
            // null, ""] give one checkDownloadStatus call, and rows 2 and 3 both receive its
            // answer, such as MOS_OFFLINE. An UNKNOWN answer is non-null, so it is not recomputed
            // either.
            AvailablePatch.DownloadStatus check = null;
            for (int i = 0; i < patches.size(); i++)
            {
                AvailablePatch patch = patchList.get(i);
                AvailablePatch.DownloadStatus status = getDownloadStatus(pds.get(i));
                if (status == AvailablePatch.DownloadStatus.UNKNOWN)
                {
                    if (check == null)
                    {
                        check = checkDownloadStatus(conn);
                    }
                    status = check;
                }
                patch.setStatus(status);
            }
        }
        catch (Exception e)
        {
            LOGGER.severe("[populatePatchList]", e);
        }
    }

    /**
     * Explains why a patch has no download record by testing the preconditions in order and
     * returning the first one that fails: software library configured for the user, upload
     * privilege, online mode, then preferred credentials. Returns UNKNOWN when all pass or when
     * any check throws.
     */
    private AvailablePatch.DownloadStatus checkDownloadStatus(Connection conn)
    {
        try
        {
            String user = EMExecutionContext.getExecutionContext().getEMUser();
            PatchStoreHelper patchStoreHelper = PatchHelperFactory.getPatchStoreHelper();
            if (!patchStoreHelper.isSoftwareLibraryConfigured(conn, user))
            {
                return AvailablePatch.DownloadStatus.SWLIB_NOT_SETUP;
            }
            PatchStoreManager patchStoreManager = PatchManagerFactory.instance(new PatchContext(conn, user))
                                                                     .getPatchStoreManager();
            if (!patchStoreManager.hasUploadPatchPriv())
            {
                return AvailablePatch.DownloadStatus.NO_PRIVILEDGE;
            }
            IMOSFacade mosFacade = MOSFacadeFactory.createMOSFacade();
            if (!mosFacade.isOnlineMode(conn))
            {
                return AvailablePatch.DownloadStatus.MOS_OFFLINE;
            }
            Object[] credentials = mosFacade.getMOSPreferredCredentials(conn);
            String username = null;
            char[] password = null;
            // The credentials array is read as [username String, password char[]]. Fewer than two
            // elements counts as having no credentials.
            if (credentials != null && credentials.length > 1)
            {
                username = (String) credentials[0];
                password = (char[]) credentials[1];
            }
            if (username == null || username.isEmpty() || password == null || password.length == 0)
            {
                return AvailablePatch.DownloadStatus.MOS_NO_CREDS;
            }
        }
        catch (Exception e)
        {
            LOGGER.severe("[checkDownloadStatus]", e);
        }
        return AvailablePatch.DownloadStatus.UNKNOWN;
    }

    /**
     * Null and empty strings are handled first because a Java switch on a null String throws
     * NullPointerException. Matching is exact and case-sensitive, so for example "complete" maps
     * to UNKNOWN.
     */
    private AvailablePatch.DownloadStatus getDownloadStatus(String status)
    {
        if (status == null || status.isEmpty())
        {
            return AvailablePatch.DownloadStatus.UNKNOWN;
        }
        switch (status)
        {
            case "COMPLETE":
                return AvailablePatch.DownloadStatus.COMPLETE;
            case "PROGRESS":
                return AvailablePatch.DownloadStatus.IN_PROGRESS;
            default:
                return AvailablePatch.DownloadStatus.UNKNOWN;
        }
    }

    /**
     * Starts an asynchronous download of the selected patch. Returns silently when nothing is
     * selected. Otherwise it ends by re-rendering the table so the new status shows.
     */
    public void downloadPatch()
    {
        Patch patch = null;
        AvailablePatch ap = getSelectedPatch();
        if (ap != null)
        {
            patch = ap.getPatch();
        }
        if (patch == null)
        {
            return;
        }
        Connection conn = null;
        try
        {
            conn = ConnectionUtils.getRepositoryConnection();
        }
        catch (Exception e)
        {
            LOGGER.severe("[downloadPatch] Error during getting connection", e);
        }
        // Without a repository connection no worker can run, so the row is marked FAILED right
        // away and the method stops.
        if (conn == null)
        {
            LOGGER.severe("[downloadPatch] Connection is null!");
            ap.setStatus(AvailablePatch.DownloadStatus.FAILED);
            AdfFacesContext.getCurrentInstance().addPartialTarget(getPatchTable());
            return;
        }
        PatchCompositeID pid = getPatchCompositeID(patch);
        try
        {
            PatchContext patchContext = new PatchContext(conn, EMExecutionContext.getExecutionContext().getEMUser());
            // The work manager is looked up through JNDI on every call. A failed lookup or
            // schedule lands in the catch and marks the row FAILED.
            WorkManager wm = (WorkManager) new InitialContext().lookup("java:comp/env/wm/EMWorkManager");
            // The security context is captured on the request thread and passed in, because the
            // worker runs on another thread and installs it there itself.
            wm.schedule(new PatchDownloadWorker(patchContext, pid, EMSecurityContext.getSecurityContext()));
            ap.setStatus(AvailablePatch.DownloadStatus.IN_PROGRESS);
            // Turning the poll on and re-rendering the poll component is what lets the client
            // start calling pollListener every 10 s.
            setPollInterval(DEFAULT_POLL_INTERVAL);
            AdfFacesContext.getCurrentInstance().addPartialTarget(getPoll());
        }
        catch (Exception e)
        {
            ap.setStatus(AvailablePatch.DownloadStatus.FAILED);
            LOGGER.severe("[downloadPatch] Error during download of patch: " + pid.toString(), e);
        }
        AdfFacesContext.getCurrentInstance().addPartialTarget(getPatchTable());
    }

    /**
     * Rereads one patch's download status. Unlike populatePatchList, an UNKNOWN answer here
     * becomes FAILED, because a download has already been started. An empty answer leaves the
     * status as it is, so polling continues.
     */
    private void refreshStatus(AvailablePatch ap)
    {
        try
        {
            List<oracle.sysman.emSDK.core.patch.data.Patch> patches = new ArrayList<oracle.sysman.emSDK.core.patch.data.Patch>(1);
            patches.add(getEMPatch(ap.getPatch()));
            List<String> pds = PatchDownload.getDownloadStatus(patches, ConnectionUtils.getRepositoryConnection());
            if (pds == null || pds.isEmpty())
            {
                return;
            }
            AvailablePatch.DownloadStatus status = getDownloadStatus(pds.get(0));
            if (status == AvailablePatch.DownloadStatus.UNKNOWN)
            {
                status = AvailablePatch.DownloadStatus.FAILED;
            }
            ap.setStatus(status);
        }
        catch (Exception e)
        {
            LOGGER.severe("[downloadPatch] Error during getting the status : " + ap.getPatch().toString(), e);
        }
    }

    private int             pollInterval2 = 100;

    private RichPoll poll2;
    /**
     * Poll period in milliseconds used while a download is in progress.
     */
    private static final int DEFAULT_POLL_INTERVAL       = 10000;
    /**
     * A negative interval stops the ADF poll component from polling.
     */
    private static final int DISABLE_POLL_INTERVAL       = -1;

    public RichPoll getPoll2()
    {
        return poll2;
    }

    public void setPoll2(RichPoll poll2)
    {
        this.poll2 = poll2;
    }

    public int getPollInterval2()
    {
        return this.pollInterval2;
    }

    public void setPollInterval2(int interval)
    {
        this.pollInterval2 = interval;
    }

    /**
     * Starts disabled, so nothing polls until downloadPatch enables it.
     */
    private int              pollInterval         = DISABLE_POLL_INTERVAL;
    private RichPoll         poll;
    /**
     * Set only when applicability validation fails with a plan result and the invalid-patches
     * popup is shown. handleOperation then holds back the finishing callback.
     */
    private boolean          invalidPatchPresent;
    /**
     * Set by init and cleared after the callback runs, so the page can tell whether the selection
     * step is open.
     */
    private boolean          active;
    /**
     * Set by any table selection event and cleared by init.
     */
    private boolean          patchSelected;
    /**
     * Filled by tableSelectionListener from the newly selected table row. It stays null when that
     * row has no data.
     */
    private Patch            selectedSinglePatch;
    /**
     * Bound input whose text applyPassword appends to the selected patch's readme URL.
     */
    private RichInputText    readmePwd; 

    public RichPoll getPoll()
    {
        return poll;
    }

    public void setPoll(RichPoll poll)
    {
        this.poll = poll;
    }

    public int getPollInterval()
    {
        return this.pollInterval;
    }

    public void setPollInterval(int interval)
    {
        this.pollInterval = interval;
    }

    /**
     * Polling follows the current selection. It stops when nothing is selected or when the
     * selected row is no longer IN_PROGRESS. For example, after downloadPatch each 10 s tick calls
     * refreshStatus. Once that reports COMPLETE or FAILED, the next tick turns the poll off.
     */
    public void pollListener(PollEvent pollEvent)
    {
        Patch patch = null;
        AvailablePatch ap = getSelectedPatch();
        if (ap != null)
        {
            patch = ap.getPatch();
        }
        if (patch == null)
        {
            setPollInterval(DISABLE_POLL_INTERVAL);
            AdfFacesContext.getCurrentInstance().addPartialTarget(getPoll());
            return;
        }
        if (ap.getStatus() != AvailablePatch.DownloadStatus.IN_PROGRESS)
        {
            setPollInterval(DISABLE_POLL_INTERVAL);
            AdfFacesContext.getCurrentInstance().addPartialTarget(getPoll());
            return;
        }
        refreshStatus(ap);
        AdfFacesContext.getCurrentInstance().addPartialTarget(getPatchTable());
    }

    private List<Target> getSelectedTargets()
    {
        return selectedTargets;
    }

    /**
     * Returns null when nothing is selected. Otherwise each target maps to one shared
     * single-element list holding the chosen patch, so all targets get the same patch.
     */
    private Map<Target, List<Patch>> getSelectedTargetPatchMap()
    {
        Patch patch = null;
        AvailablePatch ap = getSelectedPatch();
        if (ap != null)
        {
            patch = ap.getPatch();
        }
        if (patch == null)
        {
            return null;
        }
        Map<Target, List<Patch>> map = new HashMap<Target, List<Patch>>();
        List<Patch> list = new ArrayList<Patch>(1);
        list.add(patch);
        for (Target target : getSelectedTargets())
        {
            map.put(target, list);
        }
        return map;
    }

    /**
     * ok starts true only for a null or empty map, which returns without any dialog. From there on
     * ok starts false, so an exception thrown before the save leads to the not-saved error dialog.
     */
    private void setSelectedPatches(Map<Target, List<Patch>> targetToPatchMap)
    {
        boolean ok = targetToPatchMap == null || targetToPatchMap.isEmpty();
        if (ok)
        {
            return;
        }
        try
        {
            Connection conn = ConnectionUtils.getRepositoryConnection();
            Set<Target> targets = targetToPatchMap.keySet();
            boolean isDownloadRequired = false;
            boolean isPatchDownloaded = true;
            // One target that needs the patch downloaded before its deployability check is enough
            // to require the download check for all targets.
            for (Target t : targets)
            {
                if (handler.isDownloadPatchRequiredForCheckDeployability(conn, t))
                {
                    isDownloadRequired = true;
                    break;
                }
            }
            if (isDownloadRequired)
            {
                for (Target t : targets)
                {
                    // Only an explicit FALSE counts as not downloaded. A null answer is treated as
                    // downloaded.
                    if (Boolean.FALSE.equals(TargetPatchUtil.getDownloadStatus(conn, targetToPatchMap.get(t))))
                    {
                        isPatchDownloaded = false;
                        break;
                    }
                }
            }
            // The selection is still saved, but the user gets a warning instead of the saved or
            // not-saved dialog, whatever the save returned.
            if (isDownloadRequired && !isPatchDownloaded)
            {
                ok = handler.setSelectedPatches(conn, targetToPatchMap, this.systemTargetGuid);
                ADFUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.WARNING,
                                          "target.maintenance.check_patch_in_swlib.patches_not_in_swlib.warning");
                return;
            }
            if (!searchLinkVisible)
            {
                //validate applicability if search link is not visible
                PlanResult createPlanResult = handler.validateApplicabilityContext(null, targetToPatchMap);
                // A failing result is stored in page flow scope under both "PlanResult" and the
                // bean's own key, and the popup is shown, with nothing saved. A null result gives
                // a plain error dialog instead.
                if (createPlanResult == null || !PlanReturnCode.SUCCESS.equals(createPlanResult.getReturnCode()))
                {
                    if (createPlanResult != null)
                    {
                        AdfFacesContext facesCtx = AdfFacesContext.getCurrentInstance();
                        Map scope = facesCtx.getPageFlowScope();
                        scope.put("PlanResult", createPlanResult);
                        setInvalidPatchesPlanResult(createPlanResult);
                        this.invalidPatchPresent = true;
                        showInvalidPatchesPopup();
                        return;
                    }
                    ADFUtil.showErrorMessageDialog("target.maintenance.selected_patches_not_compatible");
                    return;
                } else
                {
                    ok = handler.setSelectedPatches(conn, targetToPatchMap, systemTargetGuid);
                }

            } else
            {

                ok = handler.setSelectedPatches(conn, targetToPatchMap, systemTargetGuid);
            }
        }
        catch (Exception e)
        {
            LOGGER.severe("[setSelectedPatches] Cannot save selection", e);
        }
        if (!ok)
        {
            ADFUtil.showErrorMessageDialog("target.maintenance.selected_patches_not_saved.msg");
        }
        else
        {

            ADFUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION,
                                      "target.maintenance.selected_patches_saved.msg");
        }
    }

    /**
     * The popup id depends on the mode: "ip_select_patch" in table mode, "ip_one_off" otherwise.
     * If the component is not in the view, nothing is shown.
     */
    private void showInvalidPatchesPopup()
    {
        invalidPatchesPopup = isSearchLinkVisible() 
                ? (RichPopup) ADFUtil.getUIComponent(FacesContext.getCurrentInstance().getViewRoot(), "ip_select_patch")
                : (RichPopup) ADFUtil.getUIComponent(FacesContext.getCurrentInstance().getViewRoot(), "ip_one_off");
        if (invalidPatchesPopup != null)
        {
            invalidPatchesPopup.show(new RichPopup.PopupHints());
        }
    }

    /**
     * The flag is cleared before saving so a popup left over from an earlier attempt cannot block
     * the callback. When a popup is shown now, the flow continues in onIgnoreWarningsAddAnyway or
     * onInvalidPatchesCancel.
     */
    public void handleOperation()
    {
        Map<Target, List<Patch>> map = getSelectedTargetPatchMap();
        this.invalidPatchPresent = false;
        setSelectedPatches(map);
        if (!this.invalidPatchPresent) {
            handleSelectPatchCallBack();
        }
    }

    public void handleCancel()
    {
        handleSelectPatchCallBack();
    }

    /**
     * Notifies the caller first, then marks the bean inactive.
     */
    private void handleSelectPatchCallBack()
    {
        if (selectPatchCallBack != null)
        {
            selectPatchCallBack.handleSelectPatchCallBack();
        }
        //clear out the stuff set in here
        setActive(false);
    }

    /**
     * Returns false only when the session attribute "patchDetail" is TRUE. Returns true when it is
     * absent or FALSE.
     */
    public boolean getRefreshPatchDetail()
    {
    	 FacesContext faces = FacesContext.getCurrentInstance();
         HttpSession session = (HttpSession) faces.getExternalContext().getSession(false);
         Boolean fromPatchDetail =(Boolean)session.getAttribute("patchDetail");
         
    	if(fromPatchDetail!=null && fromPatchDetail)
    		return false;
    	else
    		return true;
    }

    /**
     * Resets "patchDetail" to FALSE, so getRefreshPatchDetail returns true after any table
     * selection.
     */
    public void tableSelectionListener(SelectionEvent se)
    {
        if (se == null)
        {
            return;
        }
        FacesContext faces = FacesContext.getCurrentInstance();
        HttpSession session = (HttpSession) faces.getExternalContext().getSession(false);
        session.setAttribute("patchDetail",Boolean.FALSE);
        selectedSinglePatch = handleNodeSelection(se);
        patchSelected = true;
    }

    public boolean getActive()
    {
        return active;
    }

    public void setActive(boolean active)
    {
        this.active = active;
    }

    public boolean getPatchSelected()
    {
        return this.patchSelected;
    }

    public void setPatchSelected(boolean patchSelected)
    {
        this.patchSelected = patchSelected;
    }

    /**
     * This is the single source of the current patch for downloads, polling, saving, the readme
     * password and the readme getters. In one-off mode only the first one-off patch is used. In
     * table mode it is the data of the selected row.
     */
    public AvailablePatch getSelectedPatch()
    {
        if (!searchLinkVisible) {
            if (oneOffPatches != null && !oneOffPatches.isEmpty()) {
                return oneOffPatches.get(0);
            }
            return null;
        }
        RichTable table = getPatchTable();
        if (table != null && table.getSelectedRowKeys() != null && !table.getSelectedRowKeys().isEmpty())
        {
            return (AvailablePatch) table.getSelectedRowData();
        }
        return null;
    }

    /**
     * Saves the table's current row key and restores it after reading the selected row data, so
     * the table's row currency is left as it was. Returns null when nothing is selected or the row
     * has no data.
     */
    public Patch handleNodeSelection(SelectionEvent se)
    {
        if (se != null)
        {

            RichTable table = getPatchTable();
            if (table == null)
            {
                return null;
            }
            Object oldRowKey = table.getRowKey();
            Patch patch = null;
            if (table.getSelectedRowKeys() == null || table.getSelectedRowKeys().isEmpty())
            {

            }
            else
            {
                AvailablePatch ap = (AvailablePatch) table.getSelectedRowData();
                if (ap == null)
                {

                }
                else
                {
                    patch = ap.getPatch();
                }
            }
            table.setRowKey(oldRowKey);
            return patch;
        }
        return null;
    }

    public Patch getSelectedSinglePatch()
    {
        return selectedSinglePatch;
    }

    public void setReadmePwd(RichInputText readmePwd)
    {
        this.readmePwd = readmePwd;
    }

    public RichInputText getReadmePwd()
    {
        return readmePwd;
    }

    /**
     * Appends the entered text to the readme URL, or uses the text alone when there is no URL,
     * then clears the field. For example, URL "A" and input "B" give "AB". Applying "B" again
     * gives "ABB". Null or empty input, or no selection, changes nothing.
     */
    public void applyPassword()
    {
        if (readmePwd == null || readmePwd.getValue() == null)
        {
            return;
        }
        String pwd = readmePwd.getValue().toString();
        if (pwd == null || pwd.isEmpty())
        {
            return;
        }
        AvailablePatch ap = getSelectedPatch();
        if (ap == null)
        {

            return;
        }
        String url = ap.getReadmeUrl();
        url = (url == null) ? pwd : (url + pwd);
        ap.setReadmeUrl(url);
        readmePwd.setValue("");
    }

    /**
     * Column positions matter because getRecommendedPatches reads most columns by index: 1-15
     * patch metadata and request id, 16 LAST_EVALUATED, 17 readme host, 18 readme path, 19 size,
     * 20 IS_RECOMMENDED, 21 SUB_PATCH_UID, 22 PATCH_UID. IS_RECOMMENDED is 'Y' when a
     * final-recommendation row exists for the system patch and system target. The parameter binds
     * the sub-target GUID.
     */
    private static final String GET_APPLICABLE_RECOMMENDED_PATCHES = "select distinct md.PATCH_ID, md.PATCH_NAME, md.ABSTRACT, md.PLATFORM_ID, md.PLATFORM, "
                                                                   + "md.PRODUCT_ID, md.PRODUCT, md.RELEASE_ID, md.RELEASE, md.PATCH_TYPE, md.LANGUAGE_ID, md.LANGUAGE, "
                                                                   + "md.CLASSIFICATION_ID, md.CLASSIFICATION, md.REQUEST_ID,  fr.LAST_EVALUATED, ExtractValue(XMLType(TEXT_CONTENT), '/patch/url/patch_readme/@host'), "
                                                                   + "ExtractValue(XMLType(TEXT_CONTENT), '/patch/url/patch_readme/text()'), "
                                                                   + "ExtractValue(XMLType(TEXT_CONTENT), '/patch/size/text()') "
                                                                   + ",decode( "
                                                                   + " (Select count(1) "
                                                                   + " From MOS_PA_FINAL_RECOM Pfr "
                                                                   + " Where Pfr.Patch_Uid  =Fr.SYSTEM_PATCH_UID and Pfr.TARGET_GUID = Fr.SYSTEM_TARGET_GUID) , 0, 'N','Y') as IS_RECOMMENDED , fr.SUB_PATCH_UID, md.PATCH_UID"
                                                                   + ",fr.is_applicable as IS_APPLICABLE "
                                                                   + "from Em_Pa_Patch_Applicable_Info fr, MGMT$ARU_PATCH_RECOM_MD md "
                                                                   + "where md.PATCH_UID = fr.SYSTEM_PATCH_UID  " 
                                                                   + " and  is_applicable in (2,7)" 
                                                                   + " and fr.SUB_TARGET_GUID = ? "
                                                                   + " order by IS_RECOMMENDED desc";

    /**
     * Queries the applicable patches for one representative target chosen by SystemPlanUtil rather
     * than for every target. Returns null for no targets. Otherwise it returns a list that may be
     * empty.
     */
    private List<AvailablePatch> getRecommendedPatches(Connection conn, List<Target> targets) throws Exception
    {
        if (targets == null || targets.isEmpty())
        {
            return null;
        }
        Target max = SystemPlanUtil.getTargetForRecommendation(conn, targets);
        HashMap<Patch, List<String>> hmSystemPatchList = new HashMap<Patch, List<String>>();
        PreparedStatement stmt = null;
        ResultSet rs = null;
        List<AvailablePatch> result = new ArrayList<AvailablePatch>(3);
        try
        {
            stmt = conn.prepareStatement(GET_APPLICABLE_RECOMMENDED_PATCHES);
            stmt.setString(1, max.getGUID());
            rs = stmt.executeQuery();
            while (rs.next())
            {
                Patch patch = new Patch(rs.getString(1),
                                        rs.getString(22),
                                        rs.getString(2),
                                        rs.getString(3),
                                        rs.getString(4),
                                        rs.getString(5),
                                        "",
                                        "",
                                        rs.getString(6),
                                        rs.getString(7),
                                        rs.getString(8),
                                        rs.getString(9),
                                        "",
                                        "",
                                        rs.getString(10),
                                        rs.getString(11),
                                        rs.getString(12),
                                        rs.getString(13),
                                        rs.getString(14),
                                        Patch.PatchSource.MY_ORACLE_SUPPORT,
                                        Patch.PatchAddedFrom.RECOMMENDED);
                // The repository's last-evaluated value (column 16) is stored as the patch's
                // creation date.
                patch.setCreationDate(rs.getString(16));
                patch.setPatchSize(rs.getString(19));

                AvailablePatch ap = new AvailablePatch(patch);
                ap.setRequestId(rs.getString(15));
                ap.setHost(rs.getString(17));
                ap.setUrl(rs.getString(18));
                // The readme URL starts as host plus path. applyPassword can later append to it.
                ap.setReadmeUrl(ap.getHost() + ap.getUrl());
                // A row is recommended only when it has a final recommendation and IS_APPLICABLE
                // is exactly "2". Rows with 7, or with no final recommendation, go to the
                // applicable group.
                if (rs.getString("IS_RECOMMENDED").equals("Y") && rs.getString("IS_APPLICABLE").equals("2")) {
                    ap.setRecommended(true);
                }

                // When versions are shown, each row's sub-patch uid is collected under its Patch
                // key. evaluatePatchesToShow then uses these to keep one sub-patch row per patch.
                if (handler.isShowVersionAfterPatching(conn, targets))
                {
                    showVersion = true;
                    String subpatchId = rs.getString("SUB_PATCH_UID");
                    ap.setSubPatchId(subpatchId);
                    List<String> lsPatch = null;
                    lsPatch = hmSystemPatchList.get(patch);
                    if (lsPatch == null)
                    {
                        lsPatch = new ArrayList<String>();
                    }
                    lsPatch.add(subpatchId);
                    hmSystemPatchList.put(patch, lsPatch);
                }
                result.add(ap);
            }
            evaluatePatchesToShow(conn, handler, result, hmSystemPatchList, max);
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }
        return result;
    }

    //get the applicable subpatch information and add the version after patch 
    // and remove subpatches which are not applicable.
    private void evaluatePatchesToShow(Connection conn, EmTargetMaintainenceHandler handler,
            List<AvailablePatch> result, Map<Patch, List<String>> hmSystemPatchList, Target max
            )
    {
        // An empty map means no sub-patch uids were collected, so rows are neither filtered nor
        // given a version.
        if (hmSystemPatchList == null || hmSystemPatchList.size() == 0)
        {
            return;
        }
        Map<String, SubpatchObj> subPatchmap =
                handler.getApplicableSubPatch(conn, hmSystemPatchList, max);
        Iterator<Map.Entry<String, SubpatchObj>> it =
                subPatchmap.entrySet().iterator();
        while (it.hasNext())
        {
            Map.Entry<String, SubpatchObj> entry = it.next();
            String patchId = entry.getKey();
            SubpatchObj subPatchObj = entry.getValue();
            Iterator<AvailablePatch> iter = result.iterator();
            // Removals are collected first and applied after the loop, which avoids a
            // ConcurrentModificationException from removing during iteration. For example, rows
            // P1/s1 and P1/s2 with the map entry P1 to s2 leave only P1/s2, which then gets its
            // version. Rows for patch ids missing from the map are kept unchanged.
            ArrayList toRemove = new ArrayList();
            while (iter.hasNext())
            {
                AvailablePatch ap = iter.next();
                if (ap.getPatch().getPatchID().equals(patchId) && !ap.getSubPatchId().equals(subPatchObj.getSubpatch().getUniquePatchID()))
                {
                    toRemove.add(ap);
                }
                if (ap.getPatch().getPatchID().equals(patchId) && ap.getSubPatchId().equals(subPatchObj.getSubpatch().getUniquePatchID()))
                {
                    ap.setVersionAfterPatching(subPatchObj.getVersionAfterPatching());
                }
            }
            result.removeAll(toRemove);

        }
    }

    /**
     * getRecommendedPatches only ever sets this to true. Apart from the setter, nothing shown
     * resets it.
     */
    private boolean showVersion = false;

    public void setShowVersion (boolean showVersion)
    {
        this.showVersion = showVersion;
    }
    public boolean isShowVersion()
    {
        return showVersion;
    }

    
    /**
     * Builds a map with a single entry from the patch to the given targets.
     */
    private static Map<Patch, List<Target>> getCurrentPatchToTargetMap(Patch patch, List<Target> targets)
    {
        Map<Patch, List<Target>> map = new HashMap<Patch, List<Target>>();
        map.put(patch, targets);
        return map;
    }
    
    /**
     * Runs when the user chooses to add the patches despite the warnings. It closes the popup,
     * clears the flag, and saves the selection rebuilt from getSelectedTargetPatchMap without
     * validating again. The list argument is not read. The finishing callback runs whether or not
     * the save succeeded.
     */
    public void onIgnoreWarningsAddAnyway(List<PatchPlan> list)
    {
        onInvalidPatchesCancel();
        invalidPatchPresent = false;
        boolean ok = false;
        Connection conn = null;
        try
        {
            conn = ConnectionUtils.getRepositoryConnection();
            ok = handler.setSelectedPatches(conn, getSelectedTargetPatchMap(), systemTargetGuid);
            if (!ok)
            {
                ADFUtil.showErrorMessageDialog("target.maintenance.selected_patches_not_saved.msg");
            }
            else
            {
                ADFUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION,
                                          "target.maintenance.selected_patches_saved.msg");
            }
        }
        catch (Exception e)
        {
            LOGGER.severe("[setSelectedPatches] Cannot save selection", e);
        }
        handleSelectPatchCallBack();
        
    }

    public void setInvalidPatchPresent(boolean invalidPatchPresent)
    {
        this.invalidPatchPresent = invalidPatchPresent;
    }

    public boolean isInvalidPatchPresent()
    {
        return invalidPatchPresent;
    }

    /**
     * Only hides the popup. invalidPatchPresent stays set and no callback is fired, so the
     * selection step stays open.
     */
    @Override
    public void onInvalidPatchesCancel()
    {
        if (invalidPatchesPopup != null)
        {
            invalidPatchesPopup.cancel();
        }
    }

    /**
     * Kept in page flow scope rather than in a field, so the invalid-patches component can read it
     * through the getter below. The getter returns null when nothing has been stored.
     */
    private void setInvalidPatchesPlanResult(PlanResult invalidPatchesPlanResult){
        Map<String, Object> pageFlowScope = AdfFacesContext.getCurrentInstance().getPageFlowScope();
        pageFlowScope.put(INVALID_PATCHES_PLAN_RESULT, invalidPatchesPlanResult);
    }

    public PlanResult getInvalidPatchesPlanResult(){
       Map<String, Object> pageFlowScope = AdfFacesContext.getCurrentInstance().getPageFlowScope();
       return (PlanResult) pageFlowScope.get(INVALID_PATCHES_PLAN_RESULT);
    }

    

    /**
     * A commonj Work item run by the work manager on its own thread to download one patch into the
     * software library. release does nothing, so a running download cannot be interrupted through
     * it.
     */
    private static class PatchDownloadWorker implements Work
    {
        private static Logger  LOGGER = Logger.getLogger(PatchDownloadWorker.class);
        PatchContext           patchContext;
        PatchCompositeID       patch;
        EMSecurityContext      securityContext;

        public void release()
        {
        }

        @Override
        public boolean isDaemon()
        {
            // Non-daemon tells the work manager this is short-lived work.
            return false;
        }

        @Override
        public String getName()
        {
            return "PatchDownloadWorker";
        }

        private PatchDownloadWorker(PatchContext patchContext, PatchCompositeID patch, EMSecurityContext securityContext)
        {
            this.patchContext = patchContext;
            this.patch = patch;
            this.securityContext = securityContext;
        }

        /**
         * Installs the captured security context, logs in to the client, rebuilds the data-layer
         * Patch from the composite id and downloads using the request's PatchContext connection.
         * It always logs out in finally. Failures are only logged, and the row's status changes
         * only when refreshStatus reads the repository.
         */
        public void run()
        {
            try
            {
                EMSecurityContext.setSecurityContext(securityContext);
                ARUClient aruClient = ARUClientFactory.instance().createARUClient(patchContext);
                try
                {
                    aruClient.login();
                    oracle.sysman.emSDK.core.patch.data.Patch emPatch = new oracle.sysman.emSDK.core.patch.data.Patch();
                    emPatch.setLanguageId(patch.getLanguageID());
                    emPatch.setPatchId(patch.getPatchID());
                    emPatch.setPlatformId(patch.getPlatformID());
                    emPatch.setReleaseId(patch.getReleaseID());
                    PatchDownload.downloadToLibrary(emPatch, patchContext.getConnection(), aruClient, patchContext);
                    LOGGER.info("[PatchDownloadWorker] Patch Downloaded Finished : " + patch.toString());
                }
                finally
                {
                    if (aruClient != null)
                    {
                        aruClient.logout();
                    }
                }
            }
            catch (Exception e)
            {
                LOGGER.severe("[PatchDownloadWorker] Patch Downloaded failed.", e);
            }
        }
    }

    /**
     * Buffer size in bytes for readInputStreamAsText2.
     */
    private static final int READ_SIZE = 10240;

    /**
     * Reads the readme of a patch already stored in the software library. Returns null when there
     * is no stream or on any error. readInputStreamAsText closes the stream.
     */
    private String getReadmeTextFromSavedPatch(AvailablePatch ap)
    {
        try
        {
            PatchStoreHelper patchStoreHelper = PatchHelperFactory.getPatchStoreHelper();
            Connection conn = ConnectionUtils.getRepositoryConnection();
            InputStream in = patchStoreHelper.getPatchRedmeInputStream(conn, ap.getPatch());
            if (in == null)
            {
                return null;
            }
            try
            {
                return readInputStreamAsText(in);
            }
            catch (Exception e)
            {
                LOGGER.severe("[getReadmeTextFromSavedPatch]", e);
                return null;
            }
        }
        catch (Exception e)
        {
            LOGGER.severe("[getReadmeTextFromSavedPatch]", e);
        }
        return null;
    }

    /**
     * Fetches the readme from the patch's stored path (ap.getUrl, without the host) through a
     * logged-in client. Returns null on any error.
     */
    private String getReadmeTextOnline(AvailablePatch ap)
    {
        try
        {
            Connection conn = ConnectionUtils.getRepositoryConnection();
            PatchContext patchContext = new PatchContext(conn,
                                                         EMExecutionContext.getExecutionContext().getEMUser());
            ARUClient aruClient = ARUClientFactory.instance().createARUClient(patchContext);
            try
            {
                aruClient.login();
                return readInputStreamAsText(aruClient.doGetAsInputStream(ap.getUrl()));
            }
            finally
            {
                if (aruClient != null)
                {
                    aruClient.logout();
                }
            }
        }
        catch (Exception e)
        {
            LOGGER.severe("[PatchDownloadWorker] Patch Downloaded failed.", e);
            return null;
        }
    }
    
    /**
     * Decodes the stream as UTF-8 and ends every line with "<br>", dropping the original line
     * terminators. For example, "a\nb" becomes "a<br>b<br>". Closing the reader also closes the
     * wrapped stream, and errors on close are ignored.
     */
    private static String readInputStreamAsText(InputStream is) throws IOException
    {
        StringBuilder sb = new StringBuilder();
        BufferedReader bufferedReader = null;
        try
        {
            bufferedReader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            String line = bufferedReader.readLine();
            while (line != null)
            {
                sb.append(line).append("<br>");
                line = bufferedReader.readLine();
            }
            return sb.toString();
        }
        finally
        {
            if (bufferedReader != null)
            {
                try
                {
                    bufferedReader.close();
                }
                catch (Exception e)
                {
                    // Ignore
                }
            }
        }
    }
    
    /**
     * Copies the raw bytes in READ_SIZE chunks, then decodes them with the platform default
     * charset and keeps line breaks as they are.
     */
    private static String readInputStreamAsText2(InputStream is) throws IOException
    {
        BufferedInputStream bis = null;
        try
        {
            bis = new BufferedInputStream(is);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] tempBuf = new byte[READ_SIZE];
            int bytesRead = bis.read(tempBuf, 0, READ_SIZE);
            while (bytesRead != -1)
            {
                bos.write(tempBuf, 0, bytesRead);
                bytesRead = bis.read(tempBuf, 0, READ_SIZE);
            }
            return bos.toString();
        }
        finally
        {
            if (bis != null)
            {
                bis.close();
            }
        }
    }
    
    /**
     * Prefers the saved copy when the download is COMPLETE. It falls back to fetching online
     * unless the status already shows MOS offline or no credentials. The result is cached on the
     * AvailablePatch, and the getters below treat a null checkReadme as not yet processed.
     */
    private void processReadme(AvailablePatch ap)
    {
        String text = null;
        AvailablePatch.DownloadStatus status = ap.getStatus();
        if (status == AvailablePatch.DownloadStatus.COMPLETE) 
        {
            text = getReadmeTextFromSavedPatch(ap);
        }
        if ((text == null || text.isEmpty()) && 
            status != AvailablePatch.DownloadStatus.MOS_OFFLINE && 
            status != AvailablePatch.DownloadStatus.MOS_NO_CREDS) 
        {
            text = getReadmeTextOnline(ap);
        }
        ap.setReadmeAsText(text != null && !text.isEmpty());
        ap.setReadmeText(text);
        ap.setCheckReadme(ap.getReadmeAsText());
    }

    /**
     * Called from rendering. The first call for a selected patch may hit the repository or the
     * network, and later calls read the cached result.
     */
    public boolean getReadmeAsText()
    {
        AvailablePatch ap = getSelectedPatch();
        if (ap == null)
        {
            return false;
        }
        if (ap.getCheckReadme() == null)
        {
            processReadme(ap);
        }
        return ap.getReadmeAsText();
    }

    /**
     * Returns an empty string when nothing is selected. Otherwise it returns the cached readme
     * text, which may be null when no readme could be read.
     */
    public String getReadmeText()
    {
        AvailablePatch ap = getSelectedPatch();
        if (ap == null)
        {
            return "";
        }
        if (ap.getCheckReadme() == null)
        {
            processReadme(ap);
        }
        return ap.getReadmeText();
    }

    public boolean getActionButtonRendered()
    {
        return true;
    }

    /**
     * Source of the selection in one-off mode, where only the first element is used.
     */
    private List<AvailablePatch> oneOffPatches         = new ArrayList<AvailablePatch>(); 
    /**
     * Created at declaration so the constructor can add the GENERIC entry.
     */
    private Map<String, String>  inputMap              = new HashMap<String, String>();

    public List<AvailablePatch> getOneOffPatches()
    {
        return oneOffPatches;
    }

    public void setOneOffPatches(List<AvailablePatch> oneOffPatches)
    {
        this.oneOffPatches = oneOffPatches;
    }

    public void setInputMap(Map<String, String> inputMap)
    {
        this.inputMap = inputMap;
    }

    public Map<String, String> getInputMap()
    {
        return inputMap;
    }

    private List<AvailablePatch> systemPatchSelected   = new ArrayList<AvailablePatch>();  
    
    public void setSystemPatchSelected(List<AvailablePatch> systemPatchSelected)
    {
        this.systemPatchSelected = systemPatchSelected;
    }

    public List<AvailablePatch> getSystemPatchSelected()
    {
        return systemPatchSelected;
    }

    /**
     * Set in populatePatchList from the handler's check on the first target. It is separate from
     * searchLinkVisible, which picks the selection mode.
     */
    private boolean             searchLinkRendered     = true;

    public void setSearchLinkRendered(boolean searchLinkRendered)
    {
        this.searchLinkRendered = searchLinkRendered;
    }

    public boolean getSearchLinkRendered()
    {
        return searchLinkRendered;
    }

    /**
     * Only flips the mode. It does not clear the table selection or rebuild the list.
     */
    public void handleSearchLinkClick(ActionEvent ae) {
        searchLinkVisible = !searchLinkVisible;    
    }

}
