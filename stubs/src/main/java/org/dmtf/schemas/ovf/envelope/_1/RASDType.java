// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package org.dmtf.schemas.ovf.envelope._1;

public class RASDType {
    public RASDType() {}
    public org.dmtf.schemas.ovf.envelope._1.AllocationUnits getAllocationUnits() { return new org.dmtf.schemas.ovf.envelope._1.AllocationUnits(); }
    public java.lang.Object getConfiguration() { return null; }
    public org.dmtf.schemas.ovf.envelope._1.Connection getConnection() { return new org.dmtf.schemas.ovf.envelope._1.Connection(); }
    public org.dmtf.schemas.ovf.envelope._1.HostResource getHostResource() { return new org.dmtf.schemas.ovf.envelope._1.HostResource(); }
    public org.dmtf.schemas.ovf.envelope._1.InstanceID getInstanceID() { return new org.dmtf.schemas.ovf.envelope._1.InstanceID(); }
    public org.dmtf.schemas.ovf.envelope._1.ResourceType getResourceType() { return new org.dmtf.schemas.ovf.envelope._1.ResourceType(); }
    public org.dmtf.schemas.ovf.envelope._1.VirtualQuantity getVirtualQuantity() { return new org.dmtf.schemas.ovf.envelope._1.VirtualQuantity(); }
}
