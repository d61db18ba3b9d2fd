// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.metrics;

public class LVMPhysicalVolumeConfig {
    private java.lang.String identifier;
    private java.lang.String name;
    private java.lang.Long numPhysicalExtents;
    public LVMPhysicalVolumeConfig() {}
    public java.lang.String getIdentifier() { return identifier; }
    public java.lang.String getName() { return name; }
    public java.lang.Long getNumPhysicalExtents() { return numPhysicalExtents; }
    public void setIdentifier(java.lang.String identifier) { this.identifier = identifier; }
    public void setName(java.lang.String name) { this.name = name; }
    public void setNumPhysicalExtents(java.lang.Long numPhysicalExtents) { this.numPhysicalExtents = numPhysicalExtents; }
}
