// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package org.dmtf.schemas.ovf.envelope._1;

public class VirtualHardwareSectionType extends org.dmtf.schemas.ovf.envelope._1.SectionType {
    public VirtualHardwareSectionType() {}
    public java.util.List<org.dmtf.schemas.ovf.envelope._1.RASDType> getItem() { return new java.util.ArrayList<>(); }
    public org.dmtf.schemas.ovf.envelope._1.VSSDType getSystem() { return new org.dmtf.schemas.ovf.envelope._1.VSSDType(); }
}
