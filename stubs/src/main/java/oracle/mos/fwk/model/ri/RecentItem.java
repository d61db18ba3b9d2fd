// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.mos.fwk.model.ri;

public class RecentItem {
    private java.lang.String context;
    private java.lang.Long riId;
    private java.lang.String type;
    private java.lang.String m_userId;
    public RecentItem() {}
    public java.lang.String getContext() { return context; }
    public java.lang.Long getRiId() { return riId; }
    public java.lang.String getType() { return type; }
    public java.lang.String getUserId() { return m_userId; }
    public void setContext(java.lang.String context) { this.context = context; }
    public void setCreated(java.sql.Timestamp t) {}
    public void setLastVisited(java.sql.Timestamp t) {}
    public void setRiId(java.lang.Long riId) { this.riId = riId; }
    public void setType(java.lang.String type) { this.type = type; }
    public void setUserId(java.lang.String userId) { this.m_userId = userId; }
}
