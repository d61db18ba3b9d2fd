/*
 * Exposes a page-flow-scoped historical target availability model to up, down, blackout and other
 * graphs and tables. init writes the tab and time period into the scoped model. The first getModel
 * call caches that model and fetches its data once, so the list and Y increment getters all read
 * the same data. Each Y increment comes from that category's maximum through getTic, and each
 * graph setter attaches an IntegerTick Y1 label callback.
 */
package oracle.sysman.vi.cloudem.ui.dashboard.tab;

import java.util.List;

import oracle.adf.view.faces.bi.component.graph.UIGraph;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.cloudem.model.dashboard.tab.HistoricalTargetAvailModel;
import oracle.sysman.vi.cloudem.ui.IntegerTick;

public class HistoricalTargetAvailViewBean {
  /**
   * Cached by getModel on first use; while it is non-null, data is not fetched again.
   */
  private HistoricalTargetAvailModel model = null;
  private UIGraph upGraph;
  private UIGraph downGraph;
  private UIGraph blackoutGraph;
  private UIGraph otherGraph;

  /**
   * Writes to the scoped model directly, so these values shape the data only if set before the
   * first getModel call runs fetchData.
   */
  public void init(String tab, Integer timePeriod) {
    myModel().setTab(tab);
    myModel().setTimePeriod(timePeriod);
  }
  
  public HistoricalTargetAvailModel getModel() {
    if (model == null) {
      model = myModel();
      model.fetchData();
    }
    return model;
  }

  private HistoricalTargetAvailModel myModel() {
    return (HistoricalTargetAvailModel)AdfUtil.resolveVariable("pageFlowScope.historicalTargetAvailModelBean");
  }
  
  public String getTab() {
    return myModel().getTab();
  }

  public List<Object[]> getHistUpTargetTabularData() {
    return getModel().getHistUpTargetTabularData();
  }

  public List<Object[]> getHistDownTargetTabularData() {
    return getModel().getHistDownTargetTabularData();
  }

  public List<Object[]> getHistBlackoutTargetTabularData() {
    return getModel().getHistBlackoutTargetTabularData();
  }

  public List<Object[]> getHistOtherTargetTabularData() {
    return getModel().getHistOtherTargetTabularData();
  }

  public double getUpTargetYInc() {
    return getTic(getModel().getUpTargetMax());
  }

  public double getDownTargetYInc() {
    return getTic(getModel().getDownTargetMax());
  }

  public double getBlackoutTargetYInc() {
    return getTic(getModel().getBlackoutTargetMax());
  }

  public double getOtherTargetYInc() {
    return getTic(getModel().getOtherTargetMax());
  }
  
  // Picks a "nice" Y axis increment for about six ticks up to maxValue, never below 0.5
  private double getTic(double maxValue) {
    double minTic = (double)1 / (double)2;
    double tic = minTic;

    double min = maxValue / (double)6;
    // Power of ten at or below min, e.g. maxValue 30 gives min 5 and mag 1. For maxValue 0 mag is
    // 0, and for a negative maxValue it is NaN, so the check fails and the 0.5 floor is returned.
    double mag = Math.pow((double)10, Math.floor(Math.log10(min) / Math.log10((double)10)));
    if (mag > (double)0) {
      // Rounded leading digit, mapped to 1, 2, 3, 5, 7 or 10 times mag; min 5 gives res 5, so tic
      // is 5.
      double res = Math.round(min / mag);
      if (res > (double)6)
        tic = (double)10 * mag;
      else if (res > (double)5)
        tic = (double)7 * mag;
      else if (res > (double)4)
        tic = (double)5 * mag;
      else if (res >= (double)3)
        tic = (double)3 * mag;
      else if (res >= (double)2)
        tic = (double)2 * mag;
      else
        tic = mag;
    }
    return tic > minTic ? tic : minTic;
  }
  
  /**
   * Registers the tick label callback each time the component is bound.
   */
  public void setUpGraph(UIGraph upGraph) {
    this.upGraph = upGraph;
    upGraph.setY1TickLabelCallback(new IntegerTick());
  }

  public UIGraph getUpGraph() {
    return upGraph;
  }

  public void setDownGraph(UIGraph downGraph) {
    this.downGraph = downGraph;
    downGraph.setY1TickLabelCallback(new IntegerTick());
  }

  public UIGraph getDownGraph() {
    return downGraph;
  }

  public void setBlackoutGraph(UIGraph blackoutGraph) {
    this.blackoutGraph = blackoutGraph;
    blackoutGraph.setY1TickLabelCallback(new IntegerTick());
  }

  public UIGraph getBlackoutGraph() {
    return blackoutGraph;
  }

  public void setOtherGraph(UIGraph otherGraph) {
    this.otherGraph = otherGraph;
    otherGraph.setY1TickLabelCallback(new IntegerTick());
  }

  public UIGraph getOtherGraph() {
    return otherGraph;
  }
}
