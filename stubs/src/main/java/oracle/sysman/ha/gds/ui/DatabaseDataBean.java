// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ha.gds.ui;

public class DatabaseDataBean {
    public DatabaseDataBean() {}
    public java.lang.String getName() { return null; }
    public void setConnDesc(java.lang.String a0) {}
    public void setCpuThreshold(int a0) {}
    public void setDGRole(java.lang.String a0) {}
    public void setDatabaseNum(int a0) {}
    public void setDiskThreshold(int a0) {}
    public void setDplStatus(int a0) {}
    public void setErrorInfo(java.lang.String a0) {}
    public void setGsmUsrPwd(java.lang.String a0) {}
    public void setName(java.lang.String a0) {}
    public void setOnsPort(java.lang.String onsPort) {}
    public void setRack(java.lang.String a0) {}
    public void setRegion(java.lang.String a0) {}
    public void setScanAdd(java.lang.String a0) {}
    public void setTargetName(java.lang.String a0) {}
    public void setTargetType(java.lang.String a0) {}
}
