// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.fwk.model.ri;

public class RecentItem {
    public RecentItem() {}
    public java.lang.String getContext() { return null; }
    public java.lang.Long getRiId() { return null; }
    public java.lang.String getType() { return null; }
    public java.lang.String getUserId() { return null; }
    public void setContext(java.lang.String a0) {}
    public void setCreated(java.sql.Timestamp t) {}
    public void setLastVisited(java.sql.Timestamp t) {}
    public void setRiId(java.lang.Long a0) {}
    public void setType(java.lang.String a0) {}
    public void setUserId(java.lang.String userId) {}
}
