// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.metrics;

public class LVMPhysicalVolumeExtentMappingConfig {
    private java.lang.Object identifier;
    private java.lang.String logicalVolumeIdentifier;
    private int physicalExtentEnd;
    private int physicalExtentStart;
    public LVMPhysicalVolumeExtentMappingConfig() {}
    public java.lang.Object getIdentifier() { return identifier; }
    public java.lang.String getLogicalVolumeIdentifier() { return logicalVolumeIdentifier; }
    public int getPhysicalExtentEnd() { return physicalExtentEnd; }
    public int getPhysicalExtentStart() { return physicalExtentStart; }
    public void setIdentifier(java.lang.Object identifier) { this.identifier = identifier; }
    public void setLogicalVolumeIdentifier(java.lang.String logicalVolumeIdentifier) { this.logicalVolumeIdentifier = logicalVolumeIdentifier; }
    public void setPhysicalExtentEnd(int physicalExtentEnd) { this.physicalExtentEnd = physicalExtentEnd; }
    public void setPhysicalExtentStart(int physicalExtentStart) { this.physicalExtentStart = physicalExtentStart; }
}
