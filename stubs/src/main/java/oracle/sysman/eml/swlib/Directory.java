// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.eml.swlib;

public class Directory {
    private java.lang.String description;
    private java.lang.String m_name;
    private java.lang.String owner;
    private java.lang.String parent;
    public static final java.lang.String ROOT = "ROOT";
    public Directory() {}
    public Directory(java.lang.String name, java.lang.String parentId, java.lang.String desc) { this.m_name = name; }
    public java.util.Date getDate() { return null; }
    public java.lang.String getDescription() { return description; }
    public java.lang.String getId() { return null; }
    public java.lang.String getName() { return m_name; }
    public java.lang.String getOwner() { return owner; }
    public java.lang.String getParent() { return parent; }
    public void setDescription(java.lang.String desc) { this.description = desc; }
    public void setName(java.lang.String name) { this.m_name = name; }
    public void setOwner(java.lang.String owner) { this.owner = owner; }
    public void setParent(java.lang.String parentGuid) { this.parent = parentGuid; }
}
