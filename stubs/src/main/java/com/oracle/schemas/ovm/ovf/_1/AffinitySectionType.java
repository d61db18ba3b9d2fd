// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package com.oracle.schemas.ovm.ovf._1;

public class AffinitySectionType extends org.dmtf.schemas.ovf.envelope._1.SectionType {
    public AffinitySectionType() {}
    public java.util.List<com.oracle.schemas.ovm.ovf._1.AffinitySectionType.AntiAffinityRelation> getAntiAffinityRelation() { return new java.util.ArrayList<>(); }
    public static class AntiAffinityRelation {
        public AntiAffinityRelation() {}
        public java.lang.Object getScope() { return null; }
        public java.util.List<java.lang.String> getVirtualSystemId() { return new java.util.ArrayList<>(); }
    }
}
