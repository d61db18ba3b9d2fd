// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and the stops the host adds (its rows, in order) and gives them back, and does no other work.
package oracle.sysman.emSDK.view.train;

public class TrainModel {
    private java.lang.Object rowKey;
    private final java.util.List<oracle.adf.view.rich.model.TrainStopModel> stops = new java.util.ArrayList<>();
    public TrainModel() {}
    public void addStop(oracle.adf.view.rich.model.TrainStopModel stop) { stops.add(stop); }
    public java.lang.Object getFocusRowKey() { return null; }
    public int getRowCount() { return stops.size(); }
    public java.lang.Object getRowData() { return null; }
    public java.lang.Object getRowData(int i) { return stops.get(i); }
    public java.lang.Object getRowKey() { return rowKey; }
    public void setRowKey(java.lang.Object nextPath) { this.rowKey = nextPath; }
}
