// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.eml.swlib;

public class Directory {
    public static final java.lang.String ROOT = "ROOT";
    public Directory() {}
    public Directory(java.lang.String name, java.lang.String parentId, java.lang.String desc) {}
    public java.util.Date getDate() { return null; }
    public java.lang.String getDescription() { return null; }
    public java.lang.String getId() { return null; }
    public java.lang.String getName() { return null; }
    public java.lang.String getOwner() { return null; }
    public java.lang.String getParent() { return null; }
    public void setDescription(java.lang.String desc) {}
    public void setName(java.lang.String name) {}
    public void setOwner(java.lang.String a0) {}
    public void setParent(java.lang.String parentGuid) {}
}
