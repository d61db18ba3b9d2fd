// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.topology.model.hardware;

public class HwTopoModel {
    public HwTopoModel() {}
    public void buildGraph(java.lang.String targetType, java.lang.String targetName) {}
    public java.util.List<oracle.sysman.emInternalSDK.core.topology.model.hardware.HwTopoMetricCategory> getMetricCategories() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.core.topology.model.hardware.HwTopoStack> getStacks() { return new java.util.ArrayList<>(); }
}
