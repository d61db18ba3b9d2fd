// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vi.infrastructure.ui.network.pojo;

public class IPReservationBean {
    public IPReservationBean() {}
    public java.lang.String getDescription() { return null; }
    public java.lang.String getName() { return null; }
    public java.lang.String getPool() { return null; }
    public java.lang.String getQuota() { return null; }
    public java.lang.Object getURI() { return null; }
    public boolean isPermanent() { return false; }
    public boolean isUsed() { return false; }
    public void setDescription(java.lang.Object a0) {}
    public void setIpAddress(java.lang.Object a0) {}
    public void setName(java.lang.String a0) {}
    public void setPermanent(java.lang.Object a0) {}
    public void setPool(java.lang.Object a0) {}
    public void setURI(java.lang.Object a0) {}
    public void setUsed(boolean a0) {}
    public void setVmName(java.lang.String a0) {}
}
