/*
 * A chart view bean for the infrastructure analytics charts, whose model is taken lazily from the
 * Analytics object in page-flow scope. A chart click or a count link sets three values on that
 * model: the breadcrumb title, the account type and the target-type filter. A click takes the type
 * filter from the clicked series label and the account type from the group label. The count link
 * resets them to ANY and an empty filter.
 */
package oracle.sysman.vi.cloudem.ui.dashboard;

import java.util.List;

import javax.faces.event.ActionEvent;

import oracle.adf.view.faces.bi.event.ClickEvent;
import oracle.dss.dataView.Attributes;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.DataComponentHandle;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.cloudem.model.Utils;
import oracle.sysman.vi.cloudem.model.dashboard.Analytics;
import oracle.sysman.vi.cloudem.model.dashboard.AnalyticsRsrcModel;
import oracle.sysman.vi.cloudem.model.dashboard.Tab;

public class AnalyticsRsrcViewBean extends AnalyticChartsView {

  /**
   * Filled on the first getModel call from the page-flow Analytics object. It is volatile so the
   * written reference is visible to other threads.
   */
  private volatile AnalyticsRsrcModel model = null;
  
  public AnalyticsRsrcViewBean() {

  }
  
  @Override
  public AnalyticsRsrcModel getModel() {
    if (model == null) {
      Analytics analytics = (Analytics)AdfUtil.resolveVariable("pageFlowScope.cem_dashboard_analytics");
      model = analytics.getRsrcModel();
    }

    return model;
  }
  
  @Override
  protected void initDialogs() {
  }

  public void infraChartClickListener(ClickEvent clickEvent) {
    String barTargetType = "";
    // Both defaults stay in place when the click is not on a data component.
    Tab.AccountType paidTrial= Tab.AccountType.ANY;
    ComponentHandle handle = clickEvent.getComponentHandle();
    if (handle instanceof DataComponentHandle) {
      DataComponentHandle dhandle = (DataComponentHandle)handle; 
        Attributes[] seriesInfo = dhandle.getSeriesAttributes();
        if(seriesInfo!= null && seriesInfo.length>0){
          System.out.println("Series attribute value " +seriesInfo[0].getValue("label"));
          String series = (String)seriesInfo[0].getValue("label");
          // Keeps the text before the character that precedes "(", so "Host (12)" gives "Host".
          barTargetType = series.substring(0, series.indexOf("(") -1);
        }
        Attributes groupAttrs = (Attributes) dhandle.getGroupAttributes()[0];
        String barLabel =  (String) groupAttrs.getValue("label");
        if(!Utils.isEmpty(barLabel)){
          barLabel = barLabel.trim();
          // Parses the account-type symbol the same way as the customers view: the text from the
          // second character up to the first ")".
          String barSymbol = barLabel.substring(1, barLabel.indexOf(")"));
          paidTrial= Tab.AccountType.getAccountTypeFromSym(barSymbol);
        }
    }
    // The breadcrumb title is set even when nothing was parsed, in which case ANY and an empty
    // filter are stored.
    getModel().setBreadCrumbsTitle(getInfraChartTitle());
    getModel().setBarAccountType(paidTrial);
    getModel().setTypeFilter(barTargetType);
  
  }

  /**
   * Clears the drill-down filters so the count link shows every account type and every target
   * type.
   */
  public void infraCountActionListener(ActionEvent actionevent) {
    getModel().setBreadCrumbsTitle(getInfraChartTitle());
    getModel().setBarAccountType(Tab.AccountType.ANY);
    getModel().setTypeFilter("");
  }

  public List<Object[]> getInfraCountData() {
    return getModel().getInfraCountData();
  }
  
  @Override
  public int getInfraCount(){
    return getModel().getAnalyticInfraCount();
  }

}
