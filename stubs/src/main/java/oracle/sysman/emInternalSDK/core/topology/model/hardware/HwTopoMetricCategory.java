// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.topology.model.hardware;

public class HwTopoMetricCategory {
    public HwTopoMetricCategory() {}
    public void setId(java.lang.String a0) {}
    public void setLabel(java.lang.String a0) {}
}
