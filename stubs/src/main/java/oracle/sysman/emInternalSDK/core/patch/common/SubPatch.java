// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.core.patch.common;

public class SubPatch {
    private java.lang.String name;
    private java.util.List<oracle.sysman.emInternalSDK.core.patch.common.SubPatch> children = new java.util.ArrayList<>();
    private java.util.List<oracle.sysman.emInternalSDK.core.patch.common.SubPatch.Property> m_properties = new java.util.ArrayList<>();
    private java.lang.Long id;
    private int systemPatchID;
    public SubPatch(int id, java.lang.String name, java.lang.String type) { this.id = (long) id; this.name = name; }
    public SubPatch(long id, int systemPatchID, java.lang.String name, java.lang.String type) { this.id = id; this.systemPatchID = systemPatchID; this.name = name; }
    public SubPatch(int id, java.lang.String name, java.lang.String type, long parentID) { this.id = (long) id; this.name = name; }
    public java.util.List getChildren() { return (java.util.List) children; }
    public java.lang.Object getID() { return id; }
    public java.lang.String getName() { return name; }
    public java.util.List<oracle.sysman.emInternalSDK.core.patch.common.SubPatch.Property> getProperties() { return m_properties; }
    public int getSystemPatchID() { return systemPatchID; }
    public void setChildren(java.util.List<oracle.sysman.emInternalSDK.core.patch.common.SubPatch> pkgs) { this.children = pkgs; }
    public void setParentID(long hier_patch_id) {}
    public void setProperties(java.util.List<oracle.sysman.emInternalSDK.core.patch.common.SubPatch.Property> properties) { this.m_properties = properties; }
    public static class Property {
        private java.lang.String name;
        private java.lang.Object value;
        public Property(java.lang.String name, java.lang.Object value) { this.name = name; this.value = value; }
        public java.lang.String getName() { return name; }
        public java.lang.String getValue() { return value == null ? null : value.toString(); }
    }
}
