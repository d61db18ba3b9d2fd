/*
 * Holds which charge trend dashboard item is selected and the list of items to choose from; the
 * selection starts as the text SummaryHelper gives for "overall".
 */
package oracle.sysman.sdkImpl.cat.regions.ui.model;

import java.util.List;

import oracle.sysman.sdkImpl.cat.regions.uimodel.summary.SummaryHelper;
import oracle.sysman.sdkImpl.cat.regions.uimodel.trending.DashboardItems;

/**
 * Bean for CBA.
 */
public class ChargeTrendModelPageBean {
  // the clicked item
  private String clickedItem = SummaryHelper
    .getCatCbaRegionsUiModelMsg("overall");

  // all the dashboard items

  private List<DashboardItems> dashboardItems;



  public void setClickedItem(String type) {
    clickedItem = type;
  }


  public String getClickedItem() {
    return clickedItem;
  }

  public void setDashboardItems(List<DashboardItems> items) {
    dashboardItems = items;
  }

  public List<DashboardItems> getDashboardItems() {
    return dashboardItems;
  }

  /**
   * The list starts null, so setDashboardItems must run before this is called.
   */
  public int getDashboardItemsSize() {
    return dashboardItems.size();
  }
}
