// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.common;

public class SubPatch {
    public SubPatch() {}
    public SubPatch(int a0, java.lang.String a1, java.lang.String a2) {}
    public SubPatch(long hier_patch_id, java.lang.Object a1, java.lang.String a2, java.lang.Object a3) {}
    public java.util.List getChildren() { return new java.util.ArrayList<>(); }
    public java.lang.Object getID() { return null; }
    public java.lang.String getName() { return null; }
    public java.util.List<oracle.sysman.emInternalSDK.core.patch.common.SubPatch.Property> getProperties() { return new java.util.ArrayList<>(); }
    public int getSystemPatchID() { return 0; }
    public void setChildren(java.util.List<oracle.sysman.emInternalSDK.core.patch.common.SubPatch> pkgs) {}
    public void setParentID(long hier_patch_id) {}
    public void setProperties(java.util.List<oracle.sysman.emInternalSDK.core.patch.common.SubPatch.Property> properties) {}
    public static class Property {
        public Property() {}
        public Property(java.lang.String a0, java.lang.Object pkgNumStr) {}
        public java.lang.String getName() { return null; }
        public java.lang.String getValue() { return null; }
    }
}
