// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.fwk.model.favorite;

public class Favorite {
    public Favorite() {}
    public java.lang.String getDescription() { return null; }
    public oracle.mos.fwk.model.favorite.LastVisitDate getLastVisitDate() { return new oracle.mos.fwk.model.favorite.LastVisitDate(); }
    public java.lang.Object getMosContext() { return null; }
    public java.lang.String getObjectId() { return null; }
    public java.lang.String getSource() { return null; }
    public java.lang.String getTitle() { return null; }
    public void setDescription(java.lang.Object a0) {}
    public void setLastVisitDate(java.util.Date a0) {}
    public void setMosContext(java.lang.Object a0) {}
    public void setObjectId(java.lang.String a0) {}
    public void setSource(java.lang.String a0) {}
    public void setTitle(java.lang.Object a0) {}
    public void setUsername(java.lang.String a0) {}
}
