// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.mos.fwk.model;

public class CSI {
    private java.lang.String csi;
    public CSI() {}
    public java.lang.Object getAlternateName() { return null; }
    public java.lang.Object getContactStatus() { return null; }
    public java.util.List<oracle.mos.fwk.model.Privilege> getContextPrivileges() { return new java.util.ArrayList<>(); }
    public java.lang.Object getContingencyStatus() { return null; }
    public java.lang.Object getCsi() { return csi; }
    public java.lang.Object getId() { return null; }
    public java.lang.Object getLevelofService() { return null; }
    public java.lang.Object getOrgId() { return null; }
    public java.lang.Object getOrgName() { return null; }
    public java.lang.Object getStatus() { return null; }
    public java.lang.Object isSRCreateFlag() { return null; }
    public void setCsi(java.lang.String csi) { this.csi = csi; }
    public void setOrgNumber(java.lang.String a0) {}
}
