/*
 * Handles value changes on the compare summary page. Each listener copies the new component value
 * into the view-scoped summary model and then has the model rebuild its reports, so the setter has
 * to run before updateReports.
 */
package oracle.sysman.ssa.taas.ui.trialhome.olt;

import javax.faces.event.ValueChangeEvent;

import oracle.sysman.emSDK.view.util.AdfUtil;

public class CompareSummaryView {

  public CompareSummaryView() {
  }

  public void thinkTimeChanged(ValueChangeEvent event) {
    // The new value is unboxed to boolean, so a null value throws.
    boolean includeThinkTime = (Boolean) event.getNewValue();
    CompareSummaryViewModel compareSummaryViewModel = getCompareSummaryViewModel();
    compareSummaryViewModel.setIncludeThinkTime(includeThinkTime);
    compareSummaryViewModel.updateReports();
  }

  public void reportTypeChanged(ValueChangeEvent event) {
    String reportType = (String) event.getNewValue();
    CompareSummaryViewModel compareSummaryViewModel = getCompareSummaryViewModel();
    compareSummaryViewModel.setReportType(reportType);
    compareSummaryViewModel.updateReports();
  }


  public CompareSummaryViewModel getCompareSummaryViewModel() {
    return (CompareSummaryViewModel)AdfUtil.resolveVariable("viewScope.ssa_taas_trialhome_olt_compareSummaryViewModel");
  }

}
