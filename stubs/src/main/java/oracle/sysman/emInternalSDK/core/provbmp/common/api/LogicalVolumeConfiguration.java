// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provbmp.common.api;

public class LogicalVolumeConfiguration {
    public LogicalVolumeConfiguration() {}
    public boolean contains(oracle.sysman.emInternalSDK.core.provbmp.common.api.LVGConfiguration.LogicalVolumeConfiguration lv) { return false; }
    public int indexOf(java.lang.Object a0) { return 0; }
    public void remove(java.lang.Object lv) {}
}
