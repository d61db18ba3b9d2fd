// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.eml.target.properties.data;

public class Property {
    public boolean m_allVer;
    public boolean m_credential;
    public boolean m_hidden;
    public java.lang.Object m_propName;
    public java.lang.Object m_propType;
    public java.lang.Object m_propValue;
    public Property() {}
    public java.lang.Object getPropName() { return null; }
    public java.lang.String getPropValue() { return null; }
}
