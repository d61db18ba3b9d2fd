// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.pp.common.rac.databeans;

public class ProvCommonRACNodeInfoDataBean {
    public ProvCommonRACNodeInfoDataBean() {}
    public java.lang.String getGDBName() { return null; }
    public java.lang.String getInstanceName() { return null; }
    public java.lang.String getRacDbHome() { return null; }
    public java.lang.Object getSysPassWord() { return null; }
    public java.lang.Object getSysUserName() { return null; }
    public boolean isAsm() { return false; }
    public java.lang.String isShared() { return null; }
    public void print() {}
    public void setAsm(boolean a0) {}
    public void setGDBName(java.lang.String a0) {}
    public void setInstanceName(java.lang.String a0) {}
    public void setRacDbHome(java.lang.String a0) {}
    public void setShared(boolean a0) {}
}
