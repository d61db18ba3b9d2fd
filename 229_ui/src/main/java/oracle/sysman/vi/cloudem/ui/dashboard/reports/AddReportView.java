package oracle.sysman.vi.cloudem.ui.dashboard.reports;

import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.cloudem.model.Utils;
import oracle.sysman.vi.cloudem.model.dashboard.Report;
import oracle.sysman.vi.cloudem.ui.UiUtils;

/**
 * AddReportView class which handles addition of the report
 */
public class AddReportView {

  /**
   * Returns the report model
   * 
   * @return report model
   */
  protected Report getReportModel(){
    // Each call resolves the page flow scope bean again rather than keeping a reference.
    return (Report)AdfUtil.resolveVariable("pageFlowScope.cem_dashboard_report");
  }
  
  /**
  * Validates the name and URL and adds the report.
  *
  * @return outcome 'return-from-add-report', or null when the name or URL is empty
  */
 public String addReport() {
   String msg = null;
   // The name is checked before the URL, so when both are empty only the name error is shown. Null
   // is returned to stay on the page.
   if (Utils.isEmpty(getReportModel().getAddEditName())) {
     UiUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR, UiUtils.getResourceString("CEM_EMPTY_NAME"), "");
     return null;
   }
   if (Utils.isEmpty(getReportModel().getAddEditURL())) {
     UiUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR, UiUtils.getResourceString("CEM_EMPTY_URL"), "");
     return null;
   }
   try {
     getReportModel().addReport();
   } catch(Exception e) {
     // Edit mode only changes the error text. The same outcome below is still returned after a
     // failure.
     if (getReportModel().isEditMode())
       msg = Utils.getResourceString("EDIT_REPORT_ERROR");
     else 
       msg = Utils.getResourceString("ADD_REPORT_ERROR");
     UiUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR, msg, "");
   }
   return "return-from-add-report";
 }

}
