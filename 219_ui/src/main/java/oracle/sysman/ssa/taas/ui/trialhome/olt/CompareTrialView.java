/*
 * Backing bean for the compare-trial page. It shares the page-flow-scoped CompareTrialViewModel
 * and works with the compare performance model and the metric palette. Tab expansion records the
 * tab name. A test change resets both trial picks and the comparison window. Submit refreshes the
 * page and hands both trials and sessions to the compare palette service. A counter click resolves
 * a metric id and makes that series the only one on the chart, then opens the performance tab.
 */
package oracle.sysman.ssa.taas.ui.trialhome.olt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.jbo.Row;
import oracle.jbo.ViewObject;
import oracle.sysman.emSDK.model.metricPalette.MetricPaletteModel;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.corrChart.UIChartPanel;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emSDK.view.util.RefreshBean;
import oracle.sysman.ssa.taas.model.report.olt.am.OltReportAMImpl;
import oracle.sysman.ssa.taas.model.report.olt.performance.OltCompareMetricPaletteService;
import oracle.sysman.ssa.taas.model.report.olt.performance.OltMetricPaletteService;
import oracle.sysman.ssa.taas.model.report.olt.util.OltI18nUtil;
import oracle.sysman.ssa.taas.model.report.olt.util.URLEncoderUtil;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Test;
import oracle.sysman.ssa.taas.ui.trialhome.common.AbstractPanelTabbedView;
import oracle.sysman.ssa.taas.ui.util.AppModuleUtil;
import oracle.sysman.ssa.taas.ui.util.MessageUtil;

import org.apache.myfaces.trinidad.event.DisclosureEvent;

public class CompareTrialView extends AbstractPanelTabbedView {

  /**
   * Message bundle keys for the dialogs shown when trial 1 or trial 2 is not chosen.
   */
  public final static String TAAS_COMPARE_TRIAL_HOME_NO_SELECT_TRIAL1_ERROR =
    "TAAS_COMPARE_TRIAL_HOME_NO_SELECT_TRIAL1_ERROR";
  public final static String TAAS_COMPARE_TRIAL_HOME_NO_SELECT_TRIAL2_ERROR =
    "TAAS_COMPARE_TRIAL_HOME_NO_SELECT_TRIAL2_ERROR";

  public static final String COMPARE_SUMMARY_TAB_ID = "sdi_summary";
  public static final String COMPARE_PERFOARMANCE_TAB_ID = "sdi_performance";

  /**
   * Static, so all instances share one map filled once in the static block; it maps tab component
   * ids to tab names.
   */
  private static Map<String, String> tabIdNameMap;
  static {
    tabIdNameMap = new HashMap<String, String>();
    tabIdNameMap.put(COMPARE_SUMMARY_TAB_ID, "compare-summary-tab");
    tabIdNameMap.put(COMPARE_PERFOARMANCE_TAB_ID, "compare-performance-tab");
  }

  private static final Logger s_logger = Logger.getLogger(CompareTrialView.class);

  @Override
  public Logger getLogger() {
    return s_logger;
  }

  @Override
  public void handleTabClicked(DisclosureEvent event) {
    super.handleTabClicked(event);
    // Only expansions are recorded, and an unmapped component id falls back to the summary tab.
    if (event.isExpanded()) {
      String disclosedTabName = tabIdNameMap.get(event.getComponent().getId());
      if (disclosedTabName == null)
        disclosedTabName = "compare-summary-tab"; // the default tab
      getCompareTrialViewModel().setDisclosedTabName(disclosedTabName);
    }
  }

  public void handleTestItemChange(ValueChangeEvent event) {
    long testId = (Long) event.getNewValue();
    CompareTrialViewModel model = getCompareTrialViewModel();
    Test test = model.getCachedTest(testId);
    try {
      // Both sides get the same test and lose their trial ids, so trials must be re-picked within
      // that test. Any exception here is caught and dropped, which skips the setters after the
      // failing one.
      model.setR1Test(test);
      model.setR1TrialId(null);
      model.setR2Test(test);
      model.setR2TrialId(null);
      OltCompareTrialPerformanceViewModel.getInstance().setCompStart(null);
      OltCompareTrialPerformanceViewModel.getInstance().setCompEnd(null);
    } catch (Exception ignore) {}
  }

  public void submitCompareTrial(ActionEvent ae) {
    CompareTrialViewModel model = getCompareTrialViewModel();

    String msg;
    // Each side is checked on its own, so with neither trial chosen two error dialogs are
    // requested.
    if (model.getR1TrialId() == null) {
      msg = MessageUtil.getDefaultBundleString(TAAS_COMPARE_TRIAL_HOME_NO_SELECT_TRIAL1_ERROR);
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, msg, msg, false);
    }

    if (model.getR2TrialId() == null) {
      msg = MessageUtil.getDefaultBundleString(TAAS_COMPARE_TRIAL_HOME_NO_SELECT_TRIAL2_ERROR);
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, msg, msg, false);
    }

    RefreshBean.refreshPage();
    refreshTabsUI();
    // Both sides' trial and OLT session are handed to the shared compare palette service, then the
    // palette selection is re-synced.
    OltCompareMetricPaletteService mpService =
      OltCompareTrialPerformanceViewModel.getInstance().getOltMPService();
    mpService.setTrial(model.getR1Trial(), model.getR1OltSession());
    mpService.setTrial2(model.getR2Trial(), model.getR2OltSession());
    OltTrialPerformanceView.updateMPSelection();
  }

  public CompareTrialViewModel getCompareTrialViewModel() {
    return (CompareTrialViewModel)AdfUtil.resolveVariable("pageFlowScope.ssa_taas_trialhome_olt_compareTrialViewModel");
  }

  /**
   * Update MetricPalette with selected counter
   */
  public void handleCounterClickedEvent(Object payload) {
    // The payload map carries isPageCounter plus either counterName, or counterHeaderId, trialId,
    // objectName and instanceName.
    Map pl = (Map) payload;
    boolean isPageCounter = (Boolean) pl.get("isPageCounter");
    String counterName = null;
    String objectName = null;
    String instanceName = null;

    // For a non-page counter the name comes straight from the payload, and object and instance
    // stay null.
    if (!isPageCounter)
      counterName = (String) pl.get("counterName");
    else {
      int counterHDRId = ((Long) pl.get("counterHeaderId")).intValue();
      int trialId = (Integer) pl.get("trialId");

      // Defaults to the R1 session and switches to R2 when the clicked trial id equals R2's id; a
      // missing session gives an id of -1.
      String sessionName = getCompareTrialViewModel().getR1OltSessionName();
      int sessionrunid =
        getCompareTrialViewModel().getR1OltSession() != null ?
        getCompareTrialViewModel().getR1OltSession().getSessionId().intValue() : -1;
      if (getCompareTrialViewModel().getR2TrialId().longValue() == trialId) {
        sessionName = getCompareTrialViewModel().getR2OltSessionName();
        sessionrunid =
          getCompareTrialViewModel().getR2OltSession() != null ?
          getCompareTrialViewModel().getR2OltSession().getSessionId().intValue() : -1;
      }
      OltReportAMImpl am = AppModuleUtil.getOltReportAMImpl();
      ViewObject gcHdrVo = am.getOltCounterHdrVO();
      // Both bind parameters are set before executeQuery; the first row's Countername is used, and
      // with no rows the name stays null.
      gcHdrVo.setNamedWhereClauseParam("VarSessionId", sessionrunid);
      gcHdrVo.setNamedWhereClauseParam("VarCounterHdrId", counterHDRId);
      gcHdrVo.executeQuery();
      if (gcHdrVo.getRowCount() > 0) {
        Row row = gcHdrVo.next();
        counterName = (String) row.getAttribute("Countername");
      }
      objectName = (String) pl.get("objectName");
      instanceName = (String) pl.get("instanceName");
    }
    String metricId = getMetricId(counterName, objectName, instanceName);
    // A null id means getMetricId has already shown an error dialog.
    if (metricId == null)
      return;
    MetricPaletteModel instance = MetricPaletteModel.getInstance();
    Set<String> seriesSet = instance.getSelectedSet();
    // When series are selected, every other series is removed and the clicked one is added only if
    // absent. For example, with {A,B} selected, clicking B leaves {B} and clicking C leaves {C}.
    if (!seriesSet.isEmpty()) {
      // Unselect all and select only the one being clicked on
      boolean exists = seriesSet.contains(metricId);
      List<String> toRemove = new ArrayList<>();
      for (Iterator<String> it = seriesSet.iterator(); it.hasNext();) {
        String s = it.next();
        if (metricId.equals(s))
          continue;
        toRemove.add(s); // Add to list because iterator cannot be
        // used in loop for validation to occur
      }
      UIChartPanel chartPanel =
        (UIChartPanel) AdfUtil.findComponent("emT:svTrialPerformance:chartPanel");
      for (String s : toRemove)
        chartPanel.customRemoveSeries(s);
      if (!exists)
        chartPanel.customAddSeries(metricId);
    } else {
      // Select both
      UIChartPanel chartPanel =
        (UIChartPanel) AdfUtil.findComponent("emT:svTrialPerformance:chartPanel");
      chartPanel.customAddSeries(metricId);
    }
    // The palette is synced first, then the performance tab is opened so the chart is visible.
    updateMPSelection();
    discloseTab("compare-performance-tab");
  }

  @Override
  public Map<String, String> getTabIdNameMap() {
    return tabIdNameMap;
  }

  private void updateMPSelection() {
    OltTrialPerformanceView.updateMPSelection();
  }

  private String getMetricId(String counterName, String objectName, String instName) {
    String errorMsg;
    // The instance name is URL-decoded before building the qualified counter name; a null result
    // shows an error listing counter, object and instance, then returns null.
    instName = URLEncoderUtil.decode(instName);
    String fullCounterName =
      OltMetricPaletteService.getOltCounterQName(counterName, objectName, instName);

    if (fullCounterName == null) {
      errorMsg =
          OltI18nUtil.getLocalizedMessageById("oracle.sysman.ssa.taas.ui.TaasUiMsg",
                                              "TAAS_COMMON_ERROR_SUMMARY");

      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
                                errorMsg,
                                MessageUtil.getDefaultBundleString("TAAS_TRIALHOME_OLT_ERROR_INVALID_OLT_METRIC",
                                                                   new String[] { counterName,
                                                                                  objectName,
                                                                                  instName }));
      return null;
    }

    String target =
      getCompareTrialViewModel().getR1EnvironmentInstName();
    // The id keys are the literal "OLT_COUNTER", the R1 environment instance name as target, and
    // the R1 and R2 session names in that order.
    String keys[] = { "OLT_COUNTER", target,
                      getCompareTrialViewModel().getR1OltSessionName(),
                      getCompareTrialViewModel().getR2OltSessionName() };

    return OltMetricPaletteService.getOltMetricId("", "", fullCounterName, keys);
  }
}
