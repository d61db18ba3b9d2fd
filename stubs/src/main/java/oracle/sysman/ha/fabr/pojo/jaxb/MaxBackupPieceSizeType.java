// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.ha.fabr.pojo.jaxb;

public class MaxBackupPieceSizeType extends oracle.xml.jaxb.JaxbNode {
    private java.lang.String m_value;
    public MaxBackupPieceSizeType() {}
    public java.lang.String getValue() { return m_value; }
    public void setValue(java.lang.String value) { this.m_value = value; }
}
