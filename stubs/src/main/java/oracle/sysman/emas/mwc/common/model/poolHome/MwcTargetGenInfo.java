// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emas.mwc.common.model.poolHome;

public class MwcTargetGenInfo {
    public MwcTargetGenInfo() {}
    public java.lang.String getDesc() { return null; }
    public java.lang.String getLbrName() { return null; }
    public java.lang.String getLbrType() { return null; }
    public int getNoOfHomes() { return 0; }
    public int getNoOfHosts() { return 0; }
    public int getNoOfInstnaces() { return 0; }
    public java.lang.String getOracleHomeVersion() { return null; }
    public java.lang.String getParentZoneTargetName() { return null; }
    public java.lang.String getParentZoneTargetType() { return null; }
    public java.lang.String getPlatformOSInfo() { return null; }
    public int getPoolConstraintMaxInstances() { return 0; }
    public boolean isIsOldPool() { return false; }
    public void setDesc(java.lang.String poolDescription) {}
    public void setIsOldPool(boolean a0) {}
    public void setLbrName(java.lang.String a0) {}
    public void setLbrType(java.lang.String a0) {}
    public void setNoOfHomes(int a0) {}
    public void setNoOfHosts(int a0) {}
    public void setNoOfInstnaces(java.lang.Object a0) {}
    public void setOracleHomeVersion(java.lang.Object a0) {}
    public void setParentZoneTargetName(java.lang.String zoneName) {}
    public void setParentZoneTargetType(java.lang.String a0) {}
    public void setPlatformOSInfo(java.lang.String platformStr) {}
    public void setPoolConstraintMaxInstances(int a0) {}
}
