// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.mos.fwk.model.favorite;

public class Favorite {
    private java.util.Date lastVisitDate;
    private java.lang.Object description;
    private java.lang.Object mosContext;
    private java.lang.String objectId;
    private java.lang.String m_source;
    private java.lang.Object title;
    public Favorite() {}
    public java.lang.String getDescription() { return (java.lang.String) description; }
    public java.util.Date getLastVisitDate() { return lastVisitDate; }
    public java.lang.Object getMosContext() { return mosContext; }
    public java.lang.String getObjectId() { return objectId; }
    public java.lang.String getSource() { return m_source; }
    public java.lang.String getTitle() { return (java.lang.String) title; }
    public void setDescription(java.lang.Object description) { this.description = description; }
    public void setLastVisitDate(java.util.Date lastVisitDate) { this.lastVisitDate = lastVisitDate; }
    public void setMosContext(java.lang.Object mosContext) { this.mosContext = mosContext; }
    public void setObjectId(java.lang.String objectId) { this.objectId = objectId; }
    public void setSource(java.lang.String source) { this.m_source = source; }
    public void setTitle(java.lang.Object title) { this.title = title; }
    public void setUsername(java.lang.String a0) {}
}
