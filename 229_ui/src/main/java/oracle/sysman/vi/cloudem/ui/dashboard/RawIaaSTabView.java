/*
 * Tab view for the raw IaaS dashboard; both constructors pass true as TabView's second argument.
 */
package oracle.sysman.vi.cloudem.ui.dashboard;

import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.cloudem.model.dashboard.RawIaaS;
import oracle.sysman.vi.cloudem.model.dashboard.Tab;

public class RawIaaSTabView extends TabView {

  public RawIaaSTabView() {
    super(false, true);
  }

  public RawIaaSTabView(boolean jUnit) {
    super(jUnit, true);
  }

  @Override
  protected Tab getMyModel(boolean jUnit) {
    // JUnit mode builds a fresh RawIaaS model instead of reading the page-flow-scope bean.
    if (jUnit) {
      return new RawIaaS(true, jUnit);
    }
    return (RawIaaS) AdfUtil.resolveVariable("pageFlowScope.cem_dashboard_raw_iaas");
  }
}
