// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the XML it is read from.
package oracle.sysman.core.model.corrChart;

public class ChartPanelCustomState {
    private java.lang.String xml;
    public ChartPanelCustomState() {}
    public ChartPanelCustomState(java.lang.String xml) { this.xml = xml; }
    public java.lang.String getXML() { return xml; }
}
