// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package org.dmtf.schemas.ovf.envelope._1;

public class StartupSectionType extends org.dmtf.schemas.ovf.envelope._1.SectionType {
    public StartupSectionType() {}
    public java.util.List<org.dmtf.schemas.ovf.envelope._1.StartupSectionType.Item> getItem() { return new java.util.ArrayList<>(); }
    public static class Item {
        public Item() {}
        public java.lang.String getId() { return null; }
        public java.lang.Integer getOrder() { return null; }
        public java.lang.String getStartAction() { return null; }
        public java.lang.Integer getStartDelay() { return null; }
        public java.lang.String getStopAction() { return null; }
        public java.lang.Integer getStopDelay() { return null; }
    }
}
