// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.metrics;

public class LVMPhysicalVolumeConfig {
    public LVMPhysicalVolumeConfig() {}
    public java.lang.String getIdentifier() { return null; }
    public java.lang.String getName() { return null; }
    public oracle.sysman.emInternalSDK.si.target.metrics.NumPhysicalExtents getNumPhysicalExtents() { return new oracle.sysman.emInternalSDK.si.target.metrics.NumPhysicalExtents(); }
}
