// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.uifwk.model.favorites;

public class Favorite {
    public Favorite() {}
    public java.lang.Object getContext() { return null; }
    public oracle.sysman.emInternalSDK.core.uifwk.model.favorites.Flag getFlag() { return new oracle.sysman.emInternalSDK.core.uifwk.model.favorites.Flag(); }
    public java.lang.String getId() { return null; }
    public oracle.sysman.emInternalSDK.core.uifwk.model.favorites.LastVisit getLastVisit() { return new oracle.sysman.emInternalSDK.core.uifwk.model.favorites.LastVisit(); }
    public java.lang.Object getName() { return null; }
    public java.lang.String getType() { return null; }
    public boolean isDeleted() { return false; }
    public void setContext(java.lang.Object a0) {}
    public void setDeleted(boolean a0) {}
    public void setFlag(java.lang.String a0) {}
    public void setId(java.lang.String a0) {}
    public void setLastVisit(java.sql.Timestamp a0) {}
    public void setName(java.lang.String a0) {}
    public void setType(java.lang.String a0) {}
    public void setUsername(java.lang.String emUser) {}
}
