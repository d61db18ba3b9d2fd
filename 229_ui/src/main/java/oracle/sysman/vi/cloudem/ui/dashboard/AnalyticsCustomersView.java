/*
 * A chart view bean for the customers analytics tab, bound to an AnalyticsCustomers model that is
 * created directly in unit tests or resolved from page-flow scope otherwise, then cached. When the
 * charts model is master, selection changes first reset the model's associated selections and only
 * then reach the superclass. Chart clicks and link actions work out an account type and prepare a
 * drill-down. They store the customers chart title as the breadCrumbsTitle inter-page parameter,
 * then ask the model for drill-down data of that type.
 */
package oracle.sysman.vi.cloudem.ui.dashboard;

import java.util.List;

import javax.faces.event.ActionEvent;

import oracle.adf.view.faces.bi.event.ClickEvent;
import oracle.dss.dataView.Attributes;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.DataComponentHandle;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.cloudem.model.Utils;
import oracle.sysman.vi.cloudem.model.dashboard.AnalyticsCustomers;
import oracle.sysman.vi.cloudem.model.dashboard.Tab;
import oracle.sysman.vi.cloudem.ui.UiUtils;

public class AnalyticsCustomersView extends AnalyticChartsView {
  private AnalyticsCustomers model = null;

  public AnalyticsCustomersView() {
  }

  public AnalyticsCustomersView(boolean jUnit) {
    super(jUnit);
  }

  @Override
  protected void initDialogs() {
    getDialog2().setTabView(this);
  }

  @Override
  public Tab getMyModel(boolean jUnit) {
    // The jUnit flag picks the source only on the first call. Later calls return the cached model
    // whatever flag is passed.
    if (model == null) {
      if (jUnit)
        model = new AnalyticsCustomers();
      else
        model = (AnalyticsCustomers) AdfUtil.resolveVariable("pageFlowScope.analyticsCustomers");
    }

    return model;
  }

  @Override
  public AnalyticsCustomers getModel() {
    return (AnalyticsCustomers) getMyModel(isJUnit());
  }

  public List<Object[]> getAnalyticsCustomerData() {
    return getModel().getAnalyticsCustomerData();
  }

  @Override
  public void onSelect2(ActionEvent ae) {
    // Associated selections are cleared only for the master chart, and before the superclass
    // handles the selection.
    if (getChartsModel().isMaster())
      getModel().resetAssocSelections();

    super.onSelect2(ae);
  }

  @Override
  public void setSelectedCustomerName(String name) {
    if (getChartsModel().isMaster())
      getModel().resetAssocSelections();

    super.setSelectedCustomerName(name);
  }

  @Override
  public String getEmptyChartText() {
    // A master chart in outage mode shows the no-impacted-customers message instead of the
    // inherited empty text.
    if (getChartsModel().isMaster() && getModel().isShowOutage())
      return UiUtils.getResourceString("CEM_NO_IMPACTED_CUSTOMERS");

    return super.getEmptyChartText();
  }

  @Override
  public void navigateToCustomersTableActionListener(ActionEvent event) {
    setNavigationParameters(Tab.AccountType.ANY);
  }

  /**
   * Navigates based on Bar/Pie clicking.
   */
  public void navigateToCustomersTableClickListener(ClickEvent clickEvent) {
    // The type stays ANY when the clicked component is not a data handle or its group label is
    // empty.
    Tab.AccountType paidTrial = Tab.AccountType.ANY;
    ComponentHandle handle = clickEvent.getComponentHandle();
    if (handle instanceof DataComponentHandle) {
      DataComponentHandle dhandle = (DataComponentHandle) handle;
      // Only the first group's attributes are read.
      Attributes groupAttrs = dhandle.getGroupAttributes()[0];
      String barLabel = (String) groupAttrs.getValue("label");
      if (!Utils.isEmpty(barLabel)) {
        barLabel = barLabel.trim();
        // The symbol is the text after the first character and up to the first ")". For example,
        // the trimmed label "(X) total" gives "X", so the label is expected to contain ")".
        String barSymbol = barLabel.substring(1, barLabel.indexOf(")"));
        paidTrial = Tab.AccountType.getAccountTypeFromSym(barSymbol);
      }
    }
    setNavigationParameters(paidTrial);
  }

  private void setNavigationParameters(Tab.AccountType paidTrial) {
    InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
    ipmBean.getParams().put("breadCrumbsTitle", getCustomersChartTitle());

    // The returned drill-down data is not used here; the call is made on the model for the chosen
    // account type.
    getModel().getDrillDownCustomerAccountData(paidTrial);
  }

  public int getCustAcctsCount() {

    return getModel().getCustAcctsCount();
  }

}
