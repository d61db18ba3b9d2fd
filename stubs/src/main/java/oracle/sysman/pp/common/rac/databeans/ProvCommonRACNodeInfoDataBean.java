// Stand-in for a class of the project's own package pp.common.rac.databeans (part 108) that is not in this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.pp.common.rac.databeans;

public class ProvCommonRACNodeInfoDataBean {
    private boolean shared;
    private boolean asm;
    private java.lang.String gDBName;
    private java.lang.String instanceName;
    private java.lang.String racDbHome;
    public ProvCommonRACNodeInfoDataBean() {}
    public java.lang.String getGDBName() { return gDBName; }
    public java.lang.String getInstanceName() { return instanceName; }
    public java.lang.String getRacDbHome() { return racDbHome; }
    public java.lang.Object getSysPassWord() { return null; }
    public java.lang.Object getSysUserName() { return null; }
    public boolean isAsm() { return asm; }
    public boolean isShared() { return shared; }
    public void print() {}
    public void setAsm(boolean asm) { this.asm = asm; }
    public void setGDBName(java.lang.String gDBName) { this.gDBName = gDBName; }
    public void setInstanceName(java.lang.String instanceName) { this.instanceName = instanceName; }
    public void setRacDbHome(java.lang.String racDbHome) { this.racDbHome = racDbHome; }
    public void setShared(boolean shared) { this.shared = shared; }
}
