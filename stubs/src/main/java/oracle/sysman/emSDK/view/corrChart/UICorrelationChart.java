// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.view.corrChart;

public class UICorrelationChart {
    public UICorrelationChart() {}
    public java.util.List getChildren() { return new java.util.ArrayList<>(); }
    public void setChartType(java.lang.String a0) {}
    public void setHeight(int a0) {}
    public void setRemoveEmptyChart(boolean a0) {}
}
