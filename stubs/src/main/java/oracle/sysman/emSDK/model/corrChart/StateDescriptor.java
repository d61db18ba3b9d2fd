// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.model.corrChart;

public class StateDescriptor {
    public StateDescriptor() {}
    public static oracle.sysman.emSDK.model.corrChart.StateDescriptor getColorInstance(java.lang.Object a0, java.lang.Object a1) { return new oracle.sysman.emSDK.model.corrChart.StateDescriptor(); }
    public static java.lang.Object getImageInstance(java.lang.String a0, java.lang.String a1) { return null; }
}
