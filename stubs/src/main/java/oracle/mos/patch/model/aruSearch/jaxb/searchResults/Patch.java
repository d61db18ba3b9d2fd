// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back; it is bound to a <patch> element as 029's EmMosOfflineSearchDao writes it (request_id, bug, name, type, product, release, platform, language, classification; size as the DAO rewrites it; uid as the attribute of <patch> 030's RFMPlugIn_PatchAdvice reads and stores), and does no other work.
package oracle.mos.patch.model.aruSearch.jaxb.searchResults;

@javax.xml.bind.annotation.XmlAccessorType(javax.xml.bind.annotation.XmlAccessType.FIELD)
public class Patch {
    @javax.xml.bind.annotation.XmlElement(name = "request_id")
    private java.lang.String requestId;
    private java.lang.String size;
    @javax.xml.bind.annotation.XmlAttribute(name = "uid")
    private java.lang.String uid;
    @javax.xml.bind.annotation.XmlElement(name = "release")
    private oracle.mos.patch.model.aruSearch.jaxb.searchResults.ReleaseWithPsu m_release = new oracle.mos.patch.model.aruSearch.jaxb.searchResults.ReleaseWithPsu();
    @javax.xml.bind.annotation.XmlElement(name = "product")
    private oracle.mos.patch.model.aruSearch.jaxb.searchResults.BugdbField m_product = new oracle.mos.patch.model.aruSearch.jaxb.searchResults.BugdbField();
    @javax.xml.bind.annotation.XmlElement(name = "platform")
    private oracle.mos.patch.model.aruSearch.jaxb.searchResults.BugdbField m_platform = new oracle.mos.patch.model.aruSearch.jaxb.searchResults.BugdbField();
    @javax.xml.bind.annotation.XmlElement(name = "language")
    private oracle.mos.patch.model.aruSearch.jaxb.searchResults.LanguageType m_language = new oracle.mos.patch.model.aruSearch.jaxb.searchResults.LanguageType();
    @javax.xml.bind.annotation.XmlElement(name = "classification")
    private oracle.mos.patch.model.aruSearch.jaxb.searchResults.StringWithId m_classification = new oracle.mos.patch.model.aruSearch.jaxb.searchResults.StringWithId();
    @javax.xml.bind.annotation.XmlElement(name = "bug")
    private oracle.mos.patch.model.aruSearch.jaxb.searchResults.Bug m_bug = new oracle.mos.patch.model.aruSearch.jaxb.searchResults.Bug();
    private java.lang.String name;
    private oracle.mos.patch.model.aruSearch.jaxb.searchResults.Type type;
    public Patch() {}
    public oracle.mos.patch.model.aruSearch.jaxb.searchResults.Bug getBug() { return m_bug; }
    public oracle.mos.patch.model.aruSearch.jaxb.searchResults.StringWithId getClassification() { return m_classification; }
    public oracle.mos.patch.model.aruSearch.jaxb.searchResults.LanguageType getLanguage() { return m_language; }
    public java.lang.Object getName() { return name; }
    public oracle.mos.patch.model.aruSearch.jaxb.searchResults.BugdbField getPlatform() { return m_platform; }
    public oracle.mos.patch.model.aruSearch.jaxb.searchResults.BugdbField getProduct() { return m_product; }
    public oracle.mos.patch.model.aruSearch.jaxb.searchResults.ReleaseWithPsu getRelease() { return m_release; }
    public java.lang.Object getRequestId() { return requestId; }
    public java.lang.Object getSize() { return size; }
    public java.lang.String getStatus() { return null; }
    public oracle.mos.patch.model.aruSearch.jaxb.searchResults.Type getType() { return type; }
    public java.lang.Object getUid() { return uid; }
    public oracle.mos.patch.model.aruSearch.jaxb.searchResults.UpdatedDate getUpdatedDate() { return new oracle.mos.patch.model.aruSearch.jaxb.searchResults.UpdatedDate(); }
    public oracle.mos.patch.model.aruSearch.jaxb.searchResults.Url getUrl() { return new oracle.mos.patch.model.aruSearch.jaxb.searchResults.Url(); }
    public void setBug(oracle.mos.patch.model.aruSearch.jaxb.searchResults.Bug bug) { this.m_bug = bug; }
    public void setClassification(oracle.mos.patch.model.aruSearch.jaxb.searchResults.StringWithId val) { this.m_classification = val; }
    public void setLanguage(oracle.mos.patch.model.aruSearch.jaxb.searchResults.LanguageType lang) { this.m_language = lang; }
    public void setName(java.lang.String name) { this.name = name; }
    public void setPlatform(oracle.mos.patch.model.aruSearch.jaxb.searchResults.BugdbField platform) { this.m_platform = platform; }
    public void setProduct(oracle.mos.patch.model.aruSearch.jaxb.searchResults.BugdbField prod) { this.m_product = prod; }
    public void setRelease(oracle.mos.patch.model.aruSearch.jaxb.searchResults.ReleaseWithPsu rel) { this.m_release = rel; }
    public void setType(oracle.mos.patch.model.aruSearch.jaxb.searchResults.Type type) { this.type = type; }
}
