/*
 * Backs an ExaCheck report page. It builds an ExaCheckManager for the target GUID read from view
 * scope and finds the report table by component id. From the selected row it either downloads that
 * row's HTML report from the host or submits a new check job. Loading runs in the constructor and
 * again on reset or after a job submission, and each load replaces the manager. Selection changes
 * and reloads trigger partial refreshes of the table and toolbar, so what they show follows the
 * current selection and data.
 */
package oracle.sysman.mos.patchauto.bean.model.exadata;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.layout.RichToolbar;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.sysman.emInternalSDK.core.patch.common.PCHelper;
import oracle.sysman.emInternalSDK.core.patch.util.PCUtilities;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.model.RefreshListener;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.mos.patchauto.bean.model.exacheck.ExaCheckManager;
import oracle.sysman.mos.patchauto.bean.model.exacheck.ExacheckClusterData;
import oracle.sysman.mos.patchauto.util.ADFUtil;
import oracle.sysman.mos.patchauto.util.FileDownloadManager;

import org.apache.myfaces.trinidad.event.SelectionEvent;

public class ExaCheckViewBean implements RefreshListener {

  /**
   * This EL expression is evaluated only once, by getTargetGuidParam, which caches its result in
   * m_targetGuidParam.
   */
  private static final String GROOVY_PARAM_TARGET = "#{viewScope.keyAttrs.target}";
  private static Logger logger = Logger.getLogger(ExaCheckViewBean.class);
  private ExaCheckManager exacheckManager = null;

  public void setExacheckManager(ExaCheckManager exacheckManager) {
    this.exacheckManager = exacheckManager;
  }

  public ExaCheckManager getExacheckManager() {
    return exacheckManager;
  }

  public ExaCheckViewBean() {
    // Data is loaded at construction, so the bean can serve the page on first render without a
    // separate init call.
    loadExaCheckReportData();
    ADFUtil.setLocaleToResourceBundle();
  }
  
  public void reset() {
    loadExaCheckReportData();
    // Reloads the manager, then repaints both the table and the toolbar so that rows and toolbar
    // contents match the new data.
    refreshItems(getExaCheckReportTable(), this.toolbar);   
  }

  /**
   * Read the target GUID passed in the view scope key attributes.
   * It is read only once and cached on the bean.
   *
   * @return the target GUID, or null if none was passed
   */
  public String getTargetGuidParam() {
    // The flag is set even when no GUID was found, so a null result is cached too and the
    // expression is not evaluated again for this bean.
    if (!m_idInitialized) {
      // Read the KeyAttr that was passed in
      Object target = AdfUtil.evaluateExpression(GROOVY_PARAM_TARGET, String.class);
      // A blank or whitespace-only value, such as "  ", is treated as absent and yields null.
      if (target == null || (((String)target).trim().length() == 0 )) {
        m_targetGuidParam = null;
      }
      else {
        // The GUID of the target
        m_targetGuidParam =  (String)target;
      }
      m_idInitialized = true; // Turn flag on, to avoid re-reading runtime params again
    }
    return m_targetGuidParam;
  }
  private String m_targetGuidParam = null; // Target GUID read from the view scope key attributes
  private boolean m_idInitialized = false;

  public void loadExaCheckReportData() {
    try {
      // Each load replaces any previous manager with a fresh one. If initialize throws, the new
      // uninitialized manager stays in place and the error is only logged.
      this.exacheckManager = new ExaCheckManager();
      this.exacheckManager.initialize(getTargetGuidParam(), PCHelper.getConnection());
    }
    catch (SQLException sqlex) {
      logger.severe("Error while loadExaCheckReportData", sqlex);
    }
  }

  /**
   * Download callback that writes the selected report to out through FileDownloadManager. If the
   * lookup fails or finds no file, nothing is written.
   */
  public void getExaCheckReportFile(FacesContext context, OutputStream out) throws IOException
  {
    FileDownloadManager fileDownloadManager = new FileDownloadManager();
    File file = null;
    try {
      file = getSelectedExaCheckFile();
    }
    catch (Exception ex) {
      logger.severe("Error while getExaCheckReportFile log", ex);
    }
    if (file == null) {
      return;
    }
    fileDownloadManager.getFile(context, out, file);
  }

  public boolean getOperationsEnabled() {
    // True when at least one selected row resolves to row data; see checkSelectedTable.
    return (Boolean.valueOf(checkSelectedTable()));
  }

  /**
   * Action listener to refresh the Select Table based enabling/disabling of the buttons
   * @param se
   */
  public void tableSelectionListener(SelectionEvent se) {
    // Only the toolbar is repainted, so its children re-render against the new selection.
    refreshItems(this.toolbar);
  }
  private RichToolbar toolbar;

  public void setToolbar(RichToolbar toolbar) {
    this.toolbar = toolbar;
  }

  public RichToolbar getToolbar() {
    return toolbar;
  }

  /**
   * Refresh the input components
   */
  protected void refreshItems(UIComponent... components) {
    AdfFacesContext context = AdfFacesContext.getCurrentInstance();

    // Null components, such as a toolbar that is not yet bound, are skipped rather than passed to
    // addPartialTarget.
    for (UIComponent comp : components) {
      if (comp != null)
        context.addPartialTarget(comp);
    }
  }

  private boolean checkSelectedTable() {
    boolean isSelected = false;
    RichTable table = getExaCheckReportTable();
    if (table != null && table.getSelectedRowKeys() != null) {
      // setRowKey below moves the table's current row, so the old key is saved here and restored
      // after the loop, leaving the table as it was.
      Object oldRowKey = table.getRowKey();
      for (Iterator iterator = table.getSelectedRowKeys().iterator(); iterator.hasNext();) {
        Object rowKey = iterator.next();
        table.setRowKey(rowKey);
        ExacheckClusterData row = (ExacheckClusterData) table.getRowData();
        // Stops at the first selected key whose row data is non-null; keys that no longer resolve
        // to a row do not count.
        if (row != null) {
          isSelected = true;
          break;
        }
      }
      table.setRowKey(oldRowKey);
    }
    return isSelected;
  }

  private RichTable getExaCheckReportTable() {
    // Looked up by id "tmexa" from the current view root on every call. It returns null when the
    // table is not in the view, and callers treat that as no selection.
    return (RichTable) ADFUtil.getUIComponent(FacesContext.getCurrentInstance().getViewRoot(),
                                              "tmexa");
  }

  private ExacheckClusterData getSelectedExaCheckReport() {
    RichTable table = getExaCheckReportTable();

    // A missing or empty selection yields null, so callers return without any host or job work.
    if (table == null || table.getSelectedRowKeys() == null || table.getSelectedRowKeys().isEmpty()) {
      return null;
    }

    return (ExacheckClusterData)table.getSelectedRowData();
  }

  private File getSelectedExaCheckFile() {

    File file = null;
    ExacheckClusterData row = getSelectedExaCheckReport();

    if (row == null) {
      return null;
    }

    try {
      String hostFQDN = row.getTarget().getHostName();
      String lsInputDir = row.getFullpath();
      // For example, "/a/b/report.html" becomes "/a/b". A path with no "/" makes lastIndexOf
      // return -1, so substring throws and the catch below returns null.
      lsInputDir = lsInputDir.substring(0, lsInputDir.lastIndexOf("/")); // remove file, just get the directory name

      EMCredentialReference credentialRef = PCUtilities.getCredReferenceForHost(hostFQDN);
      // The host-level credential is tried first. Only when none exists does the manager look up
      // the named credential of the row's cluster target.
      if (credentialRef == null)
        // Get it from cluster target
        credentialRef = this.exacheckManager.getNamedCredentialForCluster(PCHelper.getConnection(), row.getTarget().getGUID());
      
      // pass 1 to return only the first match
      List<File> lsFiles = PCUtilities.fetchFileFromHost(lsInputDir, credentialRef, PCHelper.getConnection(), hostFQDN, "\\\\.html\\$", true, null,1);
      // Only the first fetched file is used, which matches the limit of 1 passed above.
      if (lsFiles != null && lsFiles.size() > 0)
        file = lsFiles.get(0);
    }
    catch (Exception ex) {
      // Any failure in the path, credential or fetch steps ends here, and the method returns null,
      // which the download callback treats as nothing to send.
      logger.severe("Could not find Connection", new Object[] {});
    }
    return file;
  }
  public void handleExachkRun() {
    try {
      /**
       * get Cluster details, EM GUID, version etc and submit the job to run the ExaCheck
       */
      ExacheckClusterData row = getSelectedExaCheckReport();
      // Without a selected row the handler does nothing and shows no message.
      if (row != null) {
        String hostFQDN = row.getTarget().getHostName();
        
        // Submits with the row target's GUID and host name plus a fixed version string.
        exacheckManager.submitExachkRunJob(row.getTarget().getGUID(), hostFQDN, "12.1.2.1.1");
        
        //refresh the details
        loadExaCheckReportData();
        // The data is reloaded before the table is repainted, so the table reflects state read
        // after the submission.
        refreshItems(getExaCheckReportTable());
      }
    }
    catch (Exception ex) {
      logger.severe("Error while handleExachkRun", ex);
      // Shows a dialog built from the bundle key and the exception message. On failure the data is
      // not reloaded.
      ADFUtil.showErrorMessageDialog("target.maintenance.exacheck.jobsubmission.failure", ex.getMessage());
    }
  }
}
