// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package org.dmtf.schemas.ovf.envelope._1;

public class ProductSectionType extends org.dmtf.schemas.ovf.envelope._1.SectionType {
    public ProductSectionType() {}
    public java.util.List<java.lang.Object> getCategoryOrProperty() { return new java.util.ArrayList<>(); }
    public java.lang.String getClazz() { return null; }
    public org.dmtf.schemas.wbem.wscim._1.common.CimString getFullVersion() { return new org.dmtf.schemas.wbem.wscim._1.common.CimString(); }
    public org.dmtf.schemas.wbem.wscim._1.common.CimString getProductUrl() { return new org.dmtf.schemas.wbem.wscim._1.common.CimString(); }
    public org.dmtf.schemas.ovf.envelope._1.MsgType getVendor() { return new org.dmtf.schemas.ovf.envelope._1.MsgType(); }
    public org.dmtf.schemas.wbem.wscim._1.common.CimString getVendorUrl() { return new org.dmtf.schemas.wbem.wscim._1.common.CimString(); }
    public org.dmtf.schemas.wbem.wscim._1.common.CimString getVersion() { return new org.dmtf.schemas.wbem.wscim._1.common.CimString(); }
    public static class Property {
        public Property() {}
        public org.dmtf.schemas.ovf.envelope._1.MsgType getDescription() { return new org.dmtf.schemas.ovf.envelope._1.MsgType(); }
        public java.lang.String getKey() { return null; }
        public org.dmtf.schemas.ovf.envelope._1.MsgType getLabel() { return new org.dmtf.schemas.ovf.envelope._1.MsgType(); }
        public java.lang.String getValueAttribute() { return null; }
        public java.lang.Object isPassword() { return null; }
        public boolean isUserConfigurable() { return false; }
    }
}
