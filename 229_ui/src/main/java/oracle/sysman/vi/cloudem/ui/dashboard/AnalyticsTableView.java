/*
 * Analytics tab view whose model, outside unit tests, is resolved from a different page-flow-scope
 * name than the parent's. All other behavior is inherited.
 */
package oracle.sysman.vi.cloudem.ui.dashboard;

import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.cloudem.model.dashboard.Analytics;
import oracle.sysman.vi.cloudem.model.dashboard.Tab;

public class AnalyticsTableView extends AnalyticsTabView {
  public AnalyticsTableView(boolean junit) {
    super(junit);
  }

  public AnalyticsTableView() {
  }

  @Override
  protected Tab getMyModel(boolean jUnit) {
    if (jUnit)
      return new Analytics(true, jUnit);
    return (Analytics) AdfUtil.resolveVariable("pageFlowScope.vi_cem_dashboard_analytics");
  }

}
