// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package com.oracle.schemas.ovm.ovf._1;

public class NetworkClassSectionType extends org.dmtf.schemas.ovf.envelope._1.SectionType {
    public NetworkClassSectionType() {}
    public java.util.List<com.oracle.schemas.ovm.ovf._1.NetworkClassSectionType.NetworkClass> getNetworkClass() { return new java.util.ArrayList<>(); }
    public static class NetworkClass {
        public NetworkClass() {}
        public com.oracle.schemas.ovm.ovf._1.Description getDescription() { return new com.oracle.schemas.ovm.ovf._1.Description(); }
        public java.lang.String getNetId() { return null; }
    }
}
