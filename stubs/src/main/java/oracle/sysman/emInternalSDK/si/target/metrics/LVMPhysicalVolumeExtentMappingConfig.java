// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.metrics;

public class LVMPhysicalVolumeExtentMappingConfig {
    public LVMPhysicalVolumeExtentMappingConfig() {}
    public java.lang.Object getIdentifier() { return null; }
    public java.lang.String getLogicalVolumeIdentifier() { return null; }
    public int getPhysicalExtentEnd() { return 0; }
    public int getPhysicalExtentStart() { return 0; }
}
