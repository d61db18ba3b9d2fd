/*
 * Serves the results page of an OFT trial. It streams a results zip to the client and opens a PDF
 * report URL in a new browser window. It also resets the report options each time their dialog is
 * fetched, and keeps the result-detail panel and its download and browse controls in step with the
 * selected summary-table row. All page state lives in the view-scoped OftTrialResultsViewModel,
 * which is resolved again on every access, while this bean keeps only component references. Row
 * selection and the Escape key both change the model and then repaint the same group of components
 * as partial targets.
 */
package oracle.sysman.ssa.taas.ui.trialhome.oft;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

import javax.faces.context.FacesContext;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.layout.RichPanelHeader;
import oracle.adf.view.rich.component.rich.nav.RichCommandToolbarButton;
import oracle.adf.view.rich.component.rich.nav.RichGoLink;
import oracle.adf.view.rich.component.rich.output.RichImage;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.adf.view.rich.event.PopupFetchEvent;
import oracle.adf.view.rich.render.ClientEvent;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.taas.model.report.oft.pojo.OFTResultManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.OFTAssetExecution;
import oracle.sysman.ssa.taas.ui.base.AbstractViewBean;
import oracle.sysman.ssa.taas.ui.util.BIPReportUtil;

import org.apache.myfaces.trinidad.component.UIXGroup;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.util.ComponentReference;

public class OftTrialResultsView extends AbstractViewBean {
    private static final Logger s_logger = Logger.getLogger(OftTrialResultsView.class);
    /**
     * Expression for the view-scoped model. getOftTrialResultsViewModel resolves it on each call
     * instead of caching it in a field, so every handler reads and writes the model the page binds
     * to.
     */
    private static final String MODEL_BEAN_NAME="viewScope.ssa_taas_oft_TrialHomeResultsViewModel";
    /**
     * Trinidad ComponentReference lets the bean keep a bound component without holding the
     * component object itself. The setters wrap each component with setCompRef and the getters
     * unwrap it with getComp.
     */
    private ComponentReference<RichTable> rtSummaryList;
    private ComponentReference<RichPanelHeader> rphResultDetails;
    private ComponentReference<RichCommandToolbarButton> rctbGenerateReport;
    private ComponentReference<RichCommandToolbarButton> rctbViewResults;
    private ComponentReference<RichCommandToolbarButton> rctbDownload;
    private ComponentReference<RichImage> rimgDownloadDisabled;
    private ComponentReference<RichImage> rimgDownloadEnabled;
    private ComponentReference<RichGoLink> rglDownload;
    private ComponentReference<UIXGroup> rgDownloadLink;
    private ComponentReference<RichImage> rimgBrowseResultsDisabled;
    private ComponentReference<RichImage> rimgBrowseResultsEnabled;
    private ComponentReference<RichGoLink> rglBrowseResults;
    private ComponentReference<UIXGroup> rgBrowseResultsLink;

    public OftTrialResultsView() {
        super();
    }

    @Override
    public Logger getLogger() {
        return s_logger;
    }

    public OftTrialResultsViewModel getOftTrialResultsViewModel() {
        return (OftTrialResultsViewModel)AdfUtil.resolveVariable(MODEL_BEAN_NAME);
    }

    /**
     * Download listener: writes the stored results zip for the model's current trial and asset
     * into the response stream. The model sets trialId and assetId when a summary row is selected.
     * onEscapeKey resets assetId to 0.
     */
    public void saveResultZipFile(FacesContext context,
                                         OutputStream out)
    {
        InputStream is = null;
        try {
            long trialId=getOftTrialResultsViewModel().getTrialId();
            long assetId = getOftTrialResultsViewModel().getAssetId();
            OFTResultManager orm = OFTResultManager.getInstance();
            // Check if zip file result too large to download.
            OFTAssetExecution exec = orm.getOftExecutionByTrialAssetId(trialId, assetId);
            // A missing execution and an oversized zip both show the same no-zip-available popup.
            // The null check must come first because it guards the isResultsZipTooLarge call.
            if(exec != null&&!exec.isResultsZipTooLarge())
            {
                is = OFTResultManager.getInstance().getResultsZipBlob(trialId, assetId);
                if (is != null) {
                    byte[] buffer = new byte[4096];
                    int count = 0;
                    // Only count bytes are written on each pass, so short reads are handled. For
                    // example, a stream that yields 4096, 4096 and 1808 bytes and then -1 gives
                    // three writes totalling 10000 bytes.
                    while((count = is.read(buffer)) != -1) {
                        out.write(buffer,0,count);
                    }
                    out.flush();
                } else {
                    // Reached when the execution exists and is small enough but no blob stream
                    // comes back.
                    displayPopupMessage((String)null, AdfUtil.MESSAGE_TYPE.ERROR,getMsg("TAAS_COMMON_ERROR_SUMMARY"),getMsg("TAAS_TRIALHOME_OFT_ERROR_NO_RESULTS_ZIP_AVAILABLE"));
                }
            }
            else
            {
                displayPopupMessage((String)null, AdfUtil.MESSAGE_TYPE.ERROR,getMsg("TAAS_COMMON_ERROR_SUMMARY"),getMsg("TAAS_TRIALHOME_OFT_ERROR_NO_RESULTS_ZIP_AVAILABLE"));
            }
        } catch (Exception e) {
            // Any exception from the lookup, the read or the write to the response ends up here.
            // It is logged at severe level and shown to the user with the open-stream message.
            String errMsg = getMsg("TAAS_TRIALHOME_OFT_RFB_DOWNLOAD_ERROR_FAILED_OPEN_STREAM");
            s_logger.severe(errMsg, e);
            displayPopupMessage((String)null, AdfUtil.MESSAGE_TYPE.ERROR,getMsg("TAAS_COMMON_ERROR_SUMMARY"),errMsg);
        }  finally {
            // Closing in finally releases the blob stream on success and on failure. A failure to
            // close is reported with its own message and does not replace an earlier error popup.
            if (is != null) {
                try {
                    is.close();
                } catch(Exception e) {
                    String errMsg = getMsg("TAAS_TRIALHOME_OFT_RFB_DOWNLOAD_ERROR_FAILED_CLOSE_STREAM");
                    s_logger.severe(errMsg, e);
                    displayPopupMessage((String)null, AdfUtil.MESSAGE_TYPE.ERROR,getMsg("TAAS_COMMON_ERROR_SUMMARY"),errMsg);
                }
            }
        }
    }

    /**
     * Dialog listener for the report options. It builds BI Publisher parameters from the model and
     * opens the resulting report URL in a new browser window through a client script.
     */
    public void generateReport(DialogEvent dialogEvent) {
        // Always output as 'pdf' format
        HashMap parameters = new HashMap();
        OftTrialResultsViewModel model = getOftTrialResultsViewModel();
        parameters.put("p_trial_id", String.valueOf(model.getTrialId()));
        // Only the value ALL, in any letter case, exports every screenshot. FAIL, null or any
        // other value maps to "false".
        parameters.put("p_export_all_screenshots", ("ALL".equalsIgnoreCase(model.getExportScreenshotType()) ? "true" : "false"));
        parameters.put("p_export_playback_settings", String.valueOf(model.isExportPlaybackSettings()));
        //Add the following parameters to indicate the locale of the current login user(from whom the report is generated from TaaS UI)
        parameters.put("_xl", NLSUtil.getClientLocale().toString());
        parameters.put("_xuil", NLSUtil.getClientLocale().toString());
        // The time zone is passed alongside the locale so the report renders times for the client
        // rather than the server.
        parameters.put("_xtz", NLSUtil.getDefaultTimeZone());
        try {
            String url = BIPReportUtil.getTrialBIPReportURL((int)model.getTrialId(),
                                                         "TaaS Reports/OFT Reports", "TaaS OFT Trial Report",
                                                         "pdf", parameters);
            // The script runs on the client after the response, so the report opens in a separate
            // window and the current page stays as it is.
            AdfUtil.addScript("window.open('"+url+"');");
        } catch (EMSystemException e) {
            // A URL-building failure is shown as a popup anchored to the dialog, using the
            // exception's concise and detailed messages.
            displayPopupMessage(dialogEvent.getComponent().getId(), AdfUtil.MESSAGE_TYPE.ERROR,
                                e.getConciseMessage().getLocalizedMessage(),
                                e.getDetailMessage().getLocalizedMessage());
        }
    }

    /**
     * Runs each time the report-options popup is fetched. It puts the screenshot type back to FAIL
     * and turns off playback settings, so choices from an earlier opening do not carry into the
     * parameters that generateReport reads.
     */
    public void beforeFetchReportOptionsDialog(PopupFetchEvent popupFetchEvent) {
        //reset settings
        getOftTrialResultsViewModel().setExportScreenshotType(OftTrialResultsViewModel.EXPORT_SCREENSHOT_TYPE_FAIL);
        getOftTrialResultsViewModel().setExportPlaybackSettings(false);
    }

    /**
     * Clears the model's selection state so that no row counts as selected. An assetId of 0 makes
     * getDetailPanelLabel return the no-selection title. The flags are cleared here by hand
     * because refreshSummaryTableToolbarStatus does nothing when the current row is null.
     */
    public void onEscapeKey(ClientEvent ce)
   {
       getOftTrialResultsViewModel().setCurrentSummaryRow(null);
       getOftTrialResultsViewModel().setAssetId(0);
       getOftTrialResultsViewModel().setScriptName(null);
       getOftTrialResultsViewModel().setDownloadBtnDisabled(true);
       getOftTrialResultsViewModel().setDownloadLinkDisabled(true);
       getOftTrialResultsViewModel().setViewResultsBtnDisabled(true);
       AdfUtil.addPartialTarget(getRctbDownload());
       AdfUtil.addPartialTarget(getRphResultDetails());
       AdfUtil.addPartialTarget(getRgDownloadLink());
       AdfUtil.addPartialTarget(getRgBrowseResultsLink());
   }

    /**
     * Reads the selection from the bound table rather than from the event. When no usable row is
     * found, the model and the display keep their previous selection.
     */
    public void processSummaryRowSelection(SelectionEvent selectionEvent) {
        OftTrialResultSummaryTableRow currentSummaryRow=getSelectedSummaryRow();
        if(currentSummaryRow!=null)
        {
            getOftTrialResultsViewModel().setCurrentSummaryRow(currentSummaryRow);
            // The row must be stored in the model before this call, because the toolbar refresh
            // derives assetId, scriptName and every flag from the current row.
            getOftTrialResultsViewModel().refreshSummaryTableToolbarStatus();
            AdfUtil.addPartialTarget(getRctbDownload());
            AdfUtil.addPartialTarget(getRgDownloadLink());
            AdfUtil.addPartialTarget(getRgBrowseResultsLink());
            AdfUtil.addPartialTarget(getRphResultDetails());
        }
    }

    /**
     * Returns null in any of these cases: the table is not bound, nothing is selected, the first
     * selected key is not an Integer, the row is not available, or the selected row data is of
     * another type. With several keys selected, only the first from the iterator is checked.
     */
    private OftTrialResultSummaryTableRow getSelectedSummaryRow() {
        OftTrialResultSummaryTableRow summaryRow = null;
        if(getRtSummaryList()==null)
        {
            return summaryRow;
        }
        RowKeySet rks = getRtSummaryList().getSelectedRowKeys();
        if (rks != null && rks.getSize() > 0) {
            Object temp = rks.iterator().next();
            Integer rowKey = null;
            if (temp instanceof Integer) {
                rowKey = (Integer)temp;
            }
            if (rowKey != null && getRtSummaryList().isRowAvailable(rowKey)) {
                Object tempRow = getRtSummaryList().getSelectedRowData();
                if (tempRow instanceof OftTrialResultSummaryTableRow) {
                    OftTrialResultSummaryTableRow row = (OftTrialResultSummaryTableRow)tempRow;
                    summaryRow = row;
                }
            }
        }
        return summaryRow;
    }

    /**
     * Binding setter used by the page. The partial-target calls in the handlers repaint components
     * through these getters, so a component that was never bound comes back from getComp as
     * whatever the base class returns for an empty reference.
     */
    public void setRtSummaryList(RichTable rtSummaryList) {
        this.rtSummaryList = setCompRef(rtSummaryList);
    }

    public RichTable getRtSummaryList() {
        return getComp(rtSummaryList);
    }

    public void setRphResultDetails(RichPanelHeader rphResultDetails) {
        this.rphResultDetails = setCompRef(rphResultDetails);
    }

    public RichPanelHeader getRphResultDetails() {
        return getComp(rphResultDetails);
    }

    public void setRctbGenerateReport(RichCommandToolbarButton rctbGenerateReport) {
        this.rctbGenerateReport = setCompRef(rctbGenerateReport);
    }

    public RichCommandToolbarButton getRctbGenerateReport() {
        return getComp(rctbGenerateReport);
    }

    public void setRctbViewResults(RichCommandToolbarButton rctbViewResults) {
        this.rctbViewResults = setCompRef(rctbViewResults);
    }

    public RichCommandToolbarButton getRctbViewResults() {
        return getComp(rctbViewResults);
    }

    public void setRctbDownload(RichCommandToolbarButton rctbDownload) {
        this.rctbDownload = setCompRef(rctbDownload);
    }

    public RichCommandToolbarButton getRctbDownload() {
        return getComp(rctbDownload);
    }

    public void setRimgDownloadDisabled(RichImage rimgDownloadDisabled) {
        this.rimgDownloadDisabled = setCompRef(rimgDownloadDisabled);
    }

    public RichImage getRimgDownloadDisabled() {
        return getComp(rimgDownloadDisabled);
    }

    public void setRimgDownloadEnabled(RichImage rimgDownloadEnabled) {
        this.rimgDownloadEnabled = setCompRef(rimgDownloadEnabled);
    }

    public RichImage getRimgDownloadEnabled() {
        return getComp(rimgDownloadEnabled);
    }

    public void setRglDownload(RichGoLink rglDownload) {
        this.rglDownload = setCompRef(rglDownload);
    }

    public RichGoLink getRglDownload() {
        return getComp(rglDownload);
    }

    public void setRgDownloadLink(UIXGroup rgDownloadLink) {
        this.rgDownloadLink = setCompRef(rgDownloadLink);
    }

    public UIXGroup getRgDownloadLink() {
        return getComp(rgDownloadLink);
    }

    public void setRimgBrowseResultsDisabled(RichImage rimgBrowseResultsDisabled) {
        this.rimgBrowseResultsDisabled = setCompRef(rimgBrowseResultsDisabled);
    }

    public RichImage getRimgBrowseResultsDisabled() {
        return getComp(rimgBrowseResultsDisabled);
    }

    public void setRimgBrowseResultsEnabled(RichImage rimgBrowseResultsEnabled) {
        this.rimgBrowseResultsEnabled = setCompRef(rimgBrowseResultsEnabled);
    }

    public RichImage getRimgBrowseResultsEnabled() {
        return getComp(rimgBrowseResultsEnabled);
    }

    public void setRglBrowseResults(RichGoLink rglBrowseResults) {
        this.rglBrowseResults = setCompRef(rglBrowseResults);
    }

    public RichGoLink getRglBrowseResults() {
        return getComp(rglBrowseResults);
    }

    public void setRgBrowseResultsLink(UIXGroup rgBrowseResultsLink) {
        this.rgBrowseResultsLink = setCompRef(rgBrowseResultsLink);
    }

    public UIXGroup getRgBrowseResultsLink() {
        return getComp(rgBrowseResultsLink);
    }
}
