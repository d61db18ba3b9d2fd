// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.adf.view.faces.bi.component.graph;

public class UIGraph extends org.apache.myfaces.trinidad.component.UIXComponentBase {
    public UIGraph() {}
    public java.lang.String getFamily() { return null; }
    public java.lang.String getId() { return null; }
    public oracle.adf.view.faces.bi.component.graph.TimeSelector getTimeSelector() { return new oracle.adf.view.faces.bi.component.graph.TimeSelector(); }
    public void handleTimeSelectorEvent(long a0, long a1) {}
    public void renderShowPopupScript(java.lang.String popupId) {}
    public void setMarkerShapeInLegend(int a0) {}
    public void setX1TickLabelCallback(oracle.sysman.vi.iaasconsole.ui.target.resourceprovider.RscProviderDetails.MonthDayTicks a0) {}
    public void setY1TickLabelCallback(java.io.Serializable a0) {}
}
