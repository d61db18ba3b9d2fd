// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.eml.target.properties.data;

public class TgtPropsBean {
    public TgtPropsBean() {}
    public TgtPropsBean(java.lang.String m_targetName, java.lang.String m_targetType, java.sql.Connection conn) throws java.sql.SQLException {}
    public java.util.Iterator getPropIterator() { return java.util.Collections.emptyIterator(); }
    public oracle.sysman.eml.target.properties.data.Property getPropertyCopy(java.lang.Object a0, java.lang.String a1) { return new oracle.sysman.eml.target.properties.data.Property(); }
    public oracle.sysman.eml.target.properties.data.Property getPropertyCopyFromIterator(java.lang.String a0) { return new oracle.sysman.eml.target.properties.data.Property(); }
    public void saveToDB(java.sql.Connection conn) {}
    public void setProperty(oracle.sysman.eml.target.properties.data.Property editedProperty) {}
}
