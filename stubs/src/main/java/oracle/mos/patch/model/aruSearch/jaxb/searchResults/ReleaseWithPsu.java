// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back; it is bound to the <release> element 029's EmMosOfflineSearchDao writes (the id and name attributes and the text), and does no other work.
package oracle.mos.patch.model.aruSearch.jaxb.searchResults;

@javax.xml.bind.annotation.XmlAccessorType(javax.xml.bind.annotation.XmlAccessType.FIELD)
public class ReleaseWithPsu {
    @javax.xml.bind.annotation.XmlAttribute(name = "id")
    private java.math.BigInteger m_id;
    @javax.xml.bind.annotation.XmlAttribute(name = "name")
    private java.lang.String m_name;
    @javax.xml.bind.annotation.XmlValue
    private java.lang.String m_value;
    public ReleaseWithPsu() {}
    public void setId(java.math.BigInteger id) { this.m_id = id; }
    public void setPsu(java.lang.String a0) {}
    public void setValue(java.lang.String value) { this.m_value = value; }
    public java.math.BigInteger getId() { return m_id; }
    public java.lang.Object getName() { return m_name; }
}
