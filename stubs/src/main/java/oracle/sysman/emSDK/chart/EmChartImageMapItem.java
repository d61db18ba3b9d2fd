// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emSDK.chart;

public class EmChartImageMapItem {
    private java.lang.String destination;
    public EmChartImageMapItem() {}
    public EmChartImageMapItem(java.lang.String a0, java.lang.String destination) { this.destination = destination; }
    public java.lang.Object getDestination() { return destination; }
}
