// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; a state keeps its label and its colour or image.
package oracle.sysman.emSDK.model.corrChart;

public class StateDescriptor {
    private java.lang.Object label;
    private java.lang.Object color;
    private java.lang.String image;
    public StateDescriptor() {}
    public static oracle.sysman.emSDK.model.corrChart.StateDescriptor getColorInstance(java.lang.Object label, java.lang.Object color) {
        oracle.sysman.emSDK.model.corrChart.StateDescriptor d = new oracle.sysman.emSDK.model.corrChart.StateDescriptor();
        d.label = label; d.color = color;
        return d;
    }
    public static java.lang.Object getImageInstance(java.lang.String label, java.lang.String image) {
        oracle.sysman.emSDK.model.corrChart.StateDescriptor d = new oracle.sysman.emSDK.model.corrChart.StateDescriptor();
        d.label = label; d.image = image;
        return d;
    }
    public java.lang.Object getLabel() { return label; }
    public java.lang.Object getColor() { return color; }
    public java.lang.String getImage() { return image; }
}
