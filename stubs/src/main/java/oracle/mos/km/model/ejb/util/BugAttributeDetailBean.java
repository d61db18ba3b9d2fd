// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.mos.km.model.ejb.util;

public class BugAttributeDetailBean {
    private java.lang.Object description;
    private java.lang.Object id;
    public BugAttributeDetailBean() {}
    public java.lang.Object getDescription() { return description; }
    public java.lang.Object getId() { return id; }
    public void setDescription(java.lang.Object description) { this.description = description; }
    public void setId(java.lang.Object id) { this.id = id; }
}
