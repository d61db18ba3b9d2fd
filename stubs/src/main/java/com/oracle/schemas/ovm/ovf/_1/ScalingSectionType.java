// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package com.oracle.schemas.ovm.ovf._1;

public class ScalingSectionType extends org.dmtf.schemas.ovf.envelope._1.SectionType {
    public ScalingSectionType() {}
    public java.util.List<com.oracle.schemas.ovm.ovf._1.ScalingSectionType.InstanceCount> getInstanceCount() { return new java.util.ArrayList<>(); }
    public java.util.List<com.oracle.schemas.ovm.ovf._1.ScalingSectionType.MaxInstanceCount> getMaxInstanceCount() { return new java.util.ArrayList<>(); }
    public java.util.List<com.oracle.schemas.ovm.ovf._1.ScalingSectionType.MinInstanceCount> getMinInstanceCount() { return new java.util.ArrayList<>(); }
    public static class InstanceCount {
        public InstanceCount() {}
        public java.lang.String getConfiguration() { return null; }
        public com.oracle.schemas.ovm.ovf._1.Value getValue() { return new com.oracle.schemas.ovm.ovf._1.Value(); }
    }
    public static class MaxInstanceCount {
        public MaxInstanceCount() {}
        public java.lang.String getConfiguration() { return null; }
        public com.oracle.schemas.ovm.ovf._1.Value getValue() { return new com.oracle.schemas.ovm.ovf._1.Value(); }
    }
    public static class MinInstanceCount {
        public MinInstanceCount() {}
        public java.lang.String getConfiguration() { return null; }
        public com.oracle.schemas.ovm.ovf._1.Value getValue() { return new com.oracle.schemas.ovm.ovf._1.Value(); }
    }
}
