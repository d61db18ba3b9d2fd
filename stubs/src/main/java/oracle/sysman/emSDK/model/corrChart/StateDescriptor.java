// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; a state keeps its label and its colour or image.
package oracle.sysman.emSDK.model.corrChart;

public class StateDescriptor {
    private java.lang.Object label;
    private java.lang.Object color;
    private java.lang.String image;
    public StateDescriptor() {}
    public static oracle.sysman.emSDK.model.corrChart.StateDescriptor getColorInstance(java.lang.Object a0, java.lang.Object a1) {
        oracle.sysman.emSDK.model.corrChart.StateDescriptor d = new oracle.sysman.emSDK.model.corrChart.StateDescriptor();
        d.label = a0; d.color = a1;
        return d;
    }
    public static java.lang.Object getImageInstance(java.lang.String a0, java.lang.String a1) {
        oracle.sysman.emSDK.model.corrChart.StateDescriptor d = new oracle.sysman.emSDK.model.corrChart.StateDescriptor();
        d.label = a0; d.image = a1;
        return d;
    }
    public java.lang.Object getLabel() { return label; }
    public java.lang.Object getColor() { return color; }
    public java.lang.String getImage() { return image; }
}
