// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; a custom state is read as a chart panel state holding its XML.
package oracle.sysman.core.model.corrChart;

public class CustomStateUtils {
    public CustomStateUtils() {}
    public static java.lang.Object parseCustomStateXML(java.lang.String targetCustomStateXML, java.lang.Object a1) { return new oracle.sysman.core.model.corrChart.ChartPanelCustomState(targetCustomStateXML); }
}
