/*
 * A backing bean for a performance page. Its setter hooks the bound chart panel to the time
 * selector as "emT:chartPanel", and its getter always returns null.
 */
package oracle.sysman.emfa.view.fa;

import oracle.sysman.emSDK.view.corrChart.UIChartPanel;
import oracle.sysman.emSDK.view.timeSelector.TimeSelectorCorrChartUtil;

public class InstancePerfView {
    
    public InstancePerfView() {
        super();
    }

    public UIChartPanel getChartPanelBinding(){
      return null;
    }

    public void setChartPanelBinding(UIChartPanel chartPanel){
      TimeSelectorCorrChartUtil.hookup(chartPanel, "emT:chartPanel");
    }
}
