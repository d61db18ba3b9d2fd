// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.core.patch.common;

public class SubPatch {
    private java.lang.String name;
    private java.util.List<oracle.sysman.emInternalSDK.core.patch.common.SubPatch> children = new java.util.ArrayList<>();
    private java.util.List<oracle.sysman.emInternalSDK.core.patch.common.SubPatch.Property> m_properties = new java.util.ArrayList<>();
    public SubPatch() {}
    public SubPatch(int a0, java.lang.String a1, java.lang.String a2) { this.name = a1; }
    public SubPatch(long hier_patch_id, java.lang.Object a1, java.lang.String a2, java.lang.Object a3) {}
    public java.util.List getChildren() { return (java.util.List) children; }
    public java.lang.Object getID() { return null; }
    public java.lang.String getName() { return name; }
    public java.util.List<oracle.sysman.emInternalSDK.core.patch.common.SubPatch.Property> getProperties() { return m_properties; }
    public int getSystemPatchID() { return 0; }
    public void setChildren(java.util.List<oracle.sysman.emInternalSDK.core.patch.common.SubPatch> pkgs) { this.children = pkgs; }
    public void setParentID(long hier_patch_id) {}
    public void setProperties(java.util.List<oracle.sysman.emInternalSDK.core.patch.common.SubPatch.Property> properties) { this.m_properties = properties; }
    public static class Property {
        public Property() {}
        public Property(java.lang.String a0, java.lang.Object pkgNumStr) {}
        public java.lang.String getName() { return null; }
        public java.lang.String getValue() { return null; }
    }
}
