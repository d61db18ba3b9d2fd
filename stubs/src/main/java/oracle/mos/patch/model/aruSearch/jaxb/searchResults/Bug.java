// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back; it is bound to the <bug> element 029's EmMosOfflineSearchDao writes (number, abstract), and does no other work.
package oracle.mos.patch.model.aruSearch.jaxb.searchResults;

@javax.xml.bind.annotation.XmlAccessorType(javax.xml.bind.annotation.XmlAccessType.FIELD)
public class Bug {
    private java.math.BigInteger number;
    @javax.xml.bind.annotation.XmlElement(name = "abstract")
    private java.lang.String m_abstract;
    public Bug() {}
    public java.lang.Object getNumber() { return number; }
    public void setAbstract(java.lang.String a0) { this.m_abstract = a0; }
    public void setNumber(java.math.BigInteger number) { this.number = number; }
}
