// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package com.oracle.schemas.ovm.ovf._1;

public class StorageClassSectionType extends org.dmtf.schemas.ovf.envelope._1.SectionType {
    public StorageClassSectionType() {}
    public java.util.List<com.oracle.schemas.ovm.ovf._1.StorageClassSectionType.StorageClass> getStorageClass() { return new java.util.ArrayList<>(); }
    public static class StorageClass {
        public StorageClass() {}
        public com.oracle.schemas.ovm.ovf._1.Description getDescription() { return new com.oracle.schemas.ovm.ovf._1.Description(); }
        public java.lang.String getStorageId() { return null; }
    }
}
