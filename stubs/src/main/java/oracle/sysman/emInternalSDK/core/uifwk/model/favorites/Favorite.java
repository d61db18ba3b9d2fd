// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.core.uifwk.model.favorites;

public class Favorite {
    private java.lang.String m_flag;
    private java.sql.Timestamp m_lastVisit;
    private java.lang.Object context;
    private boolean deleted;
    private java.lang.String id;
    private java.lang.String name;
    private java.lang.String type;
    public Favorite() {}
    public java.lang.Object getContext() { return context; }
    public java.lang.String getFlag() { return m_flag; }
    public java.lang.String getId() { return id; }
    public java.sql.Timestamp getLastVisit() { return m_lastVisit; }
    public java.lang.Object getName() { return name; }
    public java.lang.String getType() { return type; }
    public boolean isDeleted() { return deleted; }
    public void setContext(java.lang.Object context) { this.context = context; }
    public void setDeleted(boolean deleted) { this.deleted = deleted; }
    public void setFlag(java.lang.String flag) { this.m_flag = flag; }
    public void setId(java.lang.String id) { this.id = id; }
    public void setLastVisit(java.sql.Timestamp lastVisit) { this.m_lastVisit = lastVisit; }
    public void setName(java.lang.String name) { this.name = name; }
    public void setType(java.lang.String type) { this.type = type; }
    java.lang.String username;
    public void setUsername(java.lang.String emUser) { this.username = emUser; }
}
