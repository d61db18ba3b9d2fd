/*
 * Base view bean for the analytics dashboard tab, backed by an Analytics model that is built new
 * in unit tests or resolved from page-flow scope. It exposes the model's view and outage flags and
 * converts status filter choices between the UI and the model's list of ordinal integers. It
 * builds the status select items, offering an ANY entry only while ANY is the sole selection.
 * Changing the outage mode or the view clears model selections before the change is applied.
 * Several inherited display options are switched off by fixed overrides.
 */
package oracle.sysman.vi.cloudem.ui.dashboard;

import java.util.ArrayList;
import java.util.List;

import javax.faces.model.SelectItem;

import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.cloudem.model.Utils;
import oracle.sysman.vi.cloudem.model.dashboard.Analytics;
import oracle.sysman.vi.cloudem.model.dashboard.Tab;
import oracle.sysman.vi.cloudem.ui.UiUtils;

public class AnalyticsTabView extends TabView {
  public AnalyticsTabView() {
    super(false);
  }

  public AnalyticsTabView(boolean jUnit) {
    super(jUnit);
  }

  @Override
  protected void initDialogs() {
  }

  @Override
  protected Tab getMyModel(boolean jUnit) {
    // Nothing is cached in this class, so in jUnit mode each call returns a new Analytics.
    if (jUnit)
      return new Analytics(true, jUnit);
    return (Analytics) AdfUtil.resolveVariable("pageFlowScope.cem_dashboard_analytics");
  }

  @Override
  public Analytics getModel() {
    return (Analytics) super.getModel();
  }

  @Override
  public boolean isAnalytics() {
    return true;
  }

  @Override
  public boolean isCurrentView() {
    return false;
  }

  public boolean isShowOutage() {
    return getModel().isShowOutage();
  }

  public boolean isUnplannedOutage() {
    return getModel().isUnplannedOutage();
  }

  public void setUnplannedOutage(boolean unplannedOutage) {
    // Master and associated selections are both cleared before the outage mode changes, so no
    // selection survives a switch between outage kinds.
    getModel().clearMasterSelections();
    getModel().resetAssocSelections();
    getModel().setUnplannedOutage(unplannedOutage);
  }

  // Status Selection
  public void setSelectedStatus(List selectedValues) {
    List<Integer> selectedStatus = new ArrayList<Integer>();

    // An empty choice means ANY. If the current list already starts with the ANY ordinal, the
    // model is left untouched; otherwise it becomes a one-element ANY list. For example, [2, 3]
    // becomes [ANY].
    if (Utils.isEmpty(selectedValues)) {
      List currentStatus = getModel().getSelectedStatus();

      if (!Utils.isEmpty(currentStatus)
          && currentStatus.get(0).equals(Tab.TargetStatus.ANY.ordinal()))
        return;

      selectedStatus.add(Tab.TargetStatus.ANY.ordinal());
    }
    else {
      // Every selected value must be an Integer ordinal, since each one is cast.
      for (Object value : selectedValues)
        selectedStatus.add((Integer) value);
    }

    getModel().setSelectedStatus(selectedStatus);
  }

  public List getSelectedStatus() {
    return getModel().getSelectedStatus();
  }

  public List<SelectItem> getStatusItems() {
    List<SelectItem> items = new ArrayList<SelectItem>();
    List<String> accounts = getModel().getStatusItems();
    List selectedFilters = getModel().getSelectedStatus();

    // The ANY item is offered only when exactly one filter is selected and it is ANY. It is
    // flagged as the no-selection option.
    if ((selectedFilters.size() == 1 && selectedFilters.get(0)
        .equals(Tab.TargetStatus.ANY.ordinal()))) {
      SelectItem item = new SelectItem(Tab.TargetStatus.ANY.ordinal(), UiUtils.getResourceString("CEM_ANY"));
      item.setNoSelectionOption(true);
      items.add(item);
    }

    int size = accounts.size();

    // Each item's value is its list index. With a first status item of 1 and four names, items 1,
    // 2 and 3 are added.
    for (int i = getModel().getFirstStatusItem(); i < size; i++)
      items.add(new SelectItem(i, accounts.get(i)));

    return items;
  }

  @Override
  public void setView(int view) {
    // Selections are reset before the base class switches the view.
    getModel().resetSelections();
    super.setView(view);
  }

  public boolean isCustomerView() {
    return getModel().isCustomerView();
  }

  @Override
  public boolean isServiceView() {
    return getModel().isServiceView();
  }

  public boolean isInfraView() {
    return getModel().isInfraView();
  }

  // Labels
  public String getStatusLabel() {
    // The customer view labels the filter as service status; the other views use the generic
    // status label.
    String key = isCustomerView() ? "CEM_SERVICE_STATUS" : "CEM_STATUS";
    return UiUtils.getResourceString(key);
  }

  public String getOutageTooltip() {
    String key = isInfraView() ? "CEM_INFRA_OUTAGES" : "CEM_SERVICE_OUTAGES";
    return UiUtils.getResourceString(key);
  }

  // Inhibits;
  @Override
  public int getAvailHours() {
    return 0;
  }

  @Override
  public boolean isShowServiceType() {
    return false;
  }

  @Override
  public boolean isShowView() {
    return false;
  }

  @Override
  public boolean isShowPie() {
    return false;
  }

}
