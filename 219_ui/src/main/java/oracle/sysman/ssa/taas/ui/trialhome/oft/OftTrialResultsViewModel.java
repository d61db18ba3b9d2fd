/*
 * Holds the state of the OFT trial results page: the trial id, one summary-table row per script
 * result, the selected row, and the flags and URLs the download, browse-results and report
 * controls bind to. initializeData, also run by reset, reads the trial and storage type from
 * OftTrialHomeViewModel, reloads the rows, matches the earlier selection by asset id and then
 * recomputes the toolbar state, in that order. refreshSummaryTableToolbarStatus derives every
 * selection-dependent field from the current row. It chooses a result-file-system link or a local
 * streamed download depending on the storage type.
 */
package oracle.sysman.ssa.taas.ui.trialhome.oft;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.taas.model.common.TaasContext;
import oracle.sysman.ssa.taas.model.report.oft.pojo.OFTResultManager;
import oracle.sysman.ssa.taas.model.report.oft.pojo.OFTScriptResultSummary;
import oracle.sysman.ssa.taas.model.rfs.RFSManager;
import oracle.sysman.ssa.taas.model.rfs.ResultFileSystem;
import oracle.sysman.ssa.taas.model.testconsole.common.TrialStatus;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Trial;
import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.OFTAssetExecution;
import oracle.sysman.ssa.taas.ui.util.MessageUtil;

public class OftTrialResultsViewModel extends EMObject {
    private static final Logger s_logger = Logger.getLogger(OftTrialResultsViewModel.class);
    /**
     * Compared with resultsStorageType. Any value other than RFS, including null, takes the
     * local-download branch.
     */
    public static final String RESULTS_STORAGE_TYPE_RFS="RFS";
    public static final String RESULTS_STORAGE_TYPE_LOCAL="LOCAL";
    /**
     * Values for exportScreenshotType. generateReport treats only ALL as exporting every
     * screenshot.
     */
    public static final String EXPORT_SCREENSHOT_TYPE_ALL="ALL";
    public static final String EXPORT_SCREENSHOT_TYPE_FAIL="FAIL";

    /**
     * Every control starts disabled. Only a completed selected row, or a completed trial in the
     * generate button's case, turns a flag off.
     */
    private boolean downloadBtnDisabled = true;
    private boolean generateBtnDisabled = true;
    private boolean viewResultsBtnDisabled = true;
    private boolean downloadLinkDisabled = true;
    /**
     * Stays 0 when the home model has no trial, and getSummaryData is then still called with 0.
     */
    private long trialId =0;
    private long assetId = 0;
    private String execId=null;
    private String scriptName=null;
    private String detailPanelLabel=null;
    private OftTrialResultSummaryTableRow currentSummaryRow;
    private List<OftTrialResultSummaryTableRow> scriptResultSummaryList;
    private String resultZipFileName=null;
    private String resultsStorageType=null;
    private String downloadZipLinkSrc=null;
    private String viewResultsSrc=null;

    // Export report options
    private String exportScreenshotType = EXPORT_SCREENSHOT_TYPE_FAIL;
    private boolean exportPlaybackSettings = false;

    public OftTrialResultsViewModel() {
        super();
    }

    @Override
       public void reset()
       {
           initializeData();
       }

    /**
     * Runs once after construction and again on each reset. generateBtnDisabled is only ever
     * cleared here and never set back to true, so a reset keeps it enabled once a completed trial
     * has been seen.
     */
    @PostConstruct
    @Override
    public void initializeData() {
        OftTrialHomeViewModel  homeViewModel=OftTrialHomeViewModel.getInstance();
        Trial trial = homeViewModel.getTrial();
        if (trial != null) {
            trialId=trial.getTrialId();
            // Trial is completed, then enable the generateBtn.
            if (TrialStatus.COMPLETED.getTrialStatusIntvalue().intValue() == trial.getStatus()) {
                generateBtnDisabled = false;
            }
        }
        resultsStorageType=homeViewModel.getResultsStorageType();
        getSummaryData(trialId);
        refreshCurrentResultSummaryRow();
        refreshSummaryTableToolbarStatus();
    }

     
    public void setDownloadBtnDisabled(boolean downloadBtnDisabled) {
        this.downloadBtnDisabled = downloadBtnDisabled;
    }

    public boolean isDownloadBtnDisabled() {
        return downloadBtnDisabled;
    }

    public void setGenerateBtnDisabled(boolean generateBtnDisabled) {
        this.generateBtnDisabled = generateBtnDisabled;
    }

    public boolean isGenerateBtnDisabled() {
        return generateBtnDisabled;
    }

    public void setViewResultsBtnDisabled(boolean viewResultsBtnDisabled) {
        this.viewResultsBtnDisabled = viewResultsBtnDisabled;
    }

    public boolean isViewResultsBtnDisabled() {
        return viewResultsBtnDisabled;
    }

    public void setTrialId(long trialId) {
        this.trialId = trialId;
    }

    public long getTrialId() {
        return trialId;
    }

    public void setAssetId(long assetId) {
        this.assetId = assetId;
    }

    public long getAssetId() {
        return assetId;
    }

    public void setExecId(String execId) {
        this.execId = execId;
    }

    public String getExecId() {
        return execId;
    }

    public void setScriptName(String scriptName) {
        this.scriptName = scriptName;
    }

    public String getScriptName() {
        return scriptName;
    }

    /**
     * Rebuilt on every call from assetId, so a value stored through the setter is overwritten on
     * the next read. An assetId of 0 or less gives the no-selection text. Otherwise it gives the
     * panel title, then ": " and the script name, for example "<title>: login".
     */
    public String getDetailPanelLabel() {
        if(assetId<=0)
        {
            detailPanelLabel=MessageUtil.getDefaultBundleString("TAAS_TRIALHOME_OFT_SCRIPT_RESULT_NO_SELECTED");
        }
        else
        {
            detailPanelLabel=MessageUtil.getDefaultBundleString("TAAS_TRIALHOME_OFT_SCRIPTDETAIL_PANEL_TITLE")+": "+scriptName;
        }
        return detailPanelLabel;
    }

    public List<OftTrialResultSummaryTableRow> getScriptResultSummaryList() {
        return scriptResultSummaryList;
    }

 
     /**
      * The list is replaced before the query runs, so after any failure, including a null result
      * list, the page gets an empty or partial list rather than null. Rows keep the order the
      * manager returns them in.
      */
     private void getSummaryData(long trialId) {
         scriptResultSummaryList=new ArrayList<OftTrialResultSummaryTableRow>();
         try
         {
         OFTResultManager orm = OFTResultManager.getInstance();
         List<OFTScriptResultSummary> resultList = orm.getScriptResultSummaries(trialId);
         for (OFTScriptResultSummary resultSummary : resultList)
         {
             OftTrialResultSummaryTableRow resultRow=new OftTrialResultSummaryTableRow();
             resultRow.loadTrialSctiptsResultSummary(resultSummary);
             scriptResultSummaryList.add(resultRow);
         }
         }
         catch(Exception e)
         {
             s_logger.severe("getSummaryData",e);
         }
     }
     
     /**
      * After a reload, swaps the stale selected row for the new row object with the same asset id,
      * and the first match wins. If no row matches, the old object stays selected.
      */
     private void refreshCurrentResultSummaryRow() {
         if (currentSummaryRow!=null&&scriptResultSummaryList != null)
         {
             for (OftTrialResultSummaryTableRow row : scriptResultSummaryList)
             {
                 if (row.getAssetId() == currentSummaryRow.getAssetId())
                 {
                     currentSummaryRow = row;
                     break;
                 }
             }
         }

     }
    
    /**
     * Must be called after the current row changes; setCurrentSummaryRow alone updates nothing
     * else. It does nothing when no row is selected, which is why onEscapeKey clears the flags
     * itself.
     */
    public void refreshSummaryTableToolbarStatus() {
        if (currentSummaryRow != null)
        {
           setAssetId(currentSummaryRow.getAssetId());
           setScriptName(currentSummaryRow.getScriptName());
            OFTAssetExecution exec =
                OFTResultManager.getInstance().getOftExecutionByTrialAssetId(currentSummaryRow.getSummary().getTrialId(), currentSummaryRow.getAssetId());
            // A row in any status other than COMPLETED disables all three result controls.
            if (OFTAssetExecution.Status.COMPLETED.equals(currentSummaryRow.getStatus()))
            {
               if(RESULTS_STORAGE_TYPE_RFS.equals(getResultsStorageType()))
               {
                  // if storage type is RFS system, we have to use httpURL to access the result and zip
                  String destination = exec.getZipStoragePath();
                  // With no storage path the link is disabled, but the previous link source is
                  // left in place.
                  if (destination != null) {
                      setDownloadLinkDisabled(false);
                      setDownloadZipLinkSrc(destination);
                  } else {
                      setDownloadLinkDisabled(true);
                  }
                  try {
                   String httpUrl=null;
                   // The context must be set before the result-file-system lookup and is cleared
                   // in finally, even when the lookup throws.
                   TaasContext.setContext(EMExecutionContext.getExecutionContext().getConnection(),NLSUtil.getClientLocale(), TaasContext.getEMUser())  ;
                   // A null file-system id is looked up as 0.
                   int rfsId = exec.getRfsId() != null ? exec.getRfsId().intValue() : 0;
                   ResultFileSystem rfs = RFSManager.getInstance().getResultFileSystem(rfsId);
                   if(rfs!=null&&rfs.getHttpAccessUrl()!=null)
                   {
                      // The browse URL is the file system's HTTP access base, a slash and the
                      // execution GUID, for example "<base>/<guid>".
                      httpUrl = rfs.getHttpAccessUrl() + "/"+exec.getExecGuid();
                      setViewResultsSrc(httpUrl);
                      setViewResultsBtnDisabled(false);
                   }
                   else
                   {
                       setViewResultsBtnDisabled(true);
                   }
                  }
                  catch(Exception se)
                  {
                      // A failure is only logged. Any flags already set in this branch keep their
                      // values, and the view-results flag may keep its previous value.
                      s_logger.severe("refreshSummaryTableToolbarStatus", se);
                  }
                  finally
                  {
                    TaasContext.clearContext();
                  }
               }
               else
               {
                // if storage type is local machine, we suppose to use download to access the zipresult.
                // Check if zip file result too large to download.
                if (exec.isResultsZipTooLarge())
                {
                    // In the local branch only the download button depends on the zip size, and
                    // the download link flag is left as it was.
                    setDownloadBtnDisabled(true);
                } else
                {
                    setDownloadBtnDisabled(false);
                }
                setViewResultsBtnDisabled(true);    
               }
            }
            else
            {
              setDownloadBtnDisabled(true);
              setDownloadLinkDisabled(true);
              setViewResultsBtnDisabled(true);
            }
            // Set for every selected row, completed or not. For example, script "login" gives
            // "login.zip".
            setResultZipFileName(currentSummaryRow.getScriptName()+".zip");
        }
      
    }

    public void setDetailPanelLabel(String detailPanelLabel) {
        this.detailPanelLabel = detailPanelLabel;
    }

    /**
     * Storing a row does not update the derived fields. Callers follow it with
     * refreshSummaryTableToolbarStatus, as processSummaryRowSelection does.
     */
    public void setCurrentSummaryRow(OftTrialResultSummaryTableRow currentSummaryRow) {
        this.currentSummaryRow = currentSummaryRow;
    }

    public OftTrialResultSummaryTableRow getCurrentSummaryRow() {
        return currentSummaryRow;
    }

    public void setScriptResultSummaryList(List<OftTrialResultSummaryTableRow> scriptResultSummaryList) {
        this.scriptResultSummaryList = scriptResultSummaryList;
    }

    
    public void setResultZipFileName(String resultZipFileName) {
        this.resultZipFileName = resultZipFileName;
    }

    public String getResultZipFileName() {
        return resultZipFileName;
    }

    public void setDownloadLinkDisabled(boolean downloadLinkDisabled) {
        this.downloadLinkDisabled = downloadLinkDisabled;
    }

    public boolean isDownloadLinkDisabled() {
        return downloadLinkDisabled;
    }

    public void setResultsStorageType(String resultsStorageType) {
        this.resultsStorageType = resultsStorageType;
    }

    public String getResultsStorageType() {
        return resultsStorageType;
    }

    public void setDownloadZipLinkSrc(String downloadZipLinkSrc) {
        this.downloadZipLinkSrc = downloadZipLinkSrc;
    }

    public String getDownloadZipLinkSrc() {
        return downloadZipLinkSrc;
    }

    public void setViewResultsSrc(String viewResultsSrc) {
        this.viewResultsSrc = viewResultsSrc;
    }

    public String getViewResultsSrc() {
        return viewResultsSrc;
    }

    /**
     * beforeFetchReportOptionsDialog sets this back to FAIL whenever the options dialog is
     * fetched.
     */
    public void setExportScreenshotType(String exportScreenshotType) {
        this.exportScreenshotType = exportScreenshotType;
    }

    public String getExportScreenshotType() {
        return exportScreenshotType;
    }

    public void setExportPlaybackSettings(boolean exportPlaybackSettings) {
        this.exportPlaybackSettings = exportPlaybackSettings;
    }

    public boolean isExportPlaybackSettings() {
        return exportPlaybackSettings;
    }
}
