// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package org.dmtf.schemas.ovf.envelope._1;

public class VirtualDiskDescType {
    public VirtualDiskDescType() {}
    public java.lang.String getCapacity() { return null; }
    public java.lang.String getCapacityAllocationUnits() { return null; }
    public java.lang.String getDiskId() { return null; }
    public java.lang.Object getFileRef() { return null; }
    public java.lang.String getFormat() { return null; }
    public java.util.Map<javax.xml.namespace.QName, java.lang.String> getOtherAttributes() { return new java.util.HashMap<>(); }
    public java.lang.Long getPopulatedSize() { return null; }
}
