package oracle.sysman.emas.mwc.common.model.poolHome;

public class MwcTargetGenInfo {
    private String desc;
    private String lbrName;
    private String lbrType;
    private int noOfHomes;
    private int noOfHosts;
    private int noOfInstnaces;
    private String oracleHomeVersion;
    private String parentZoneTargetName;
    private String parentZoneTargetType;
    private String platformOSInfo;
    private int poolConstraintMaxInstances;
    private boolean isOldPool;

    public String getDesc() {
        return desc;
    }

    public String getLbrName() {
        return lbrName;
    }

    public String getLbrType() {
        return lbrType;
    }

    public int getNoOfHomes() {
        return noOfHomes;
    }

    public int getNoOfHosts() {
        return noOfHosts;
    }

    public int getNoOfInstnaces() {
        return noOfInstnaces;
    }

    public String getOracleHomeVersion() {
        return oracleHomeVersion;
    }

    public String getParentZoneTargetName() {
        return parentZoneTargetName;
    }

    public String getParentZoneTargetType() {
        return parentZoneTargetType;
    }

    public String getPlatformOSInfo() {
        return platformOSInfo;
    }

    public int getPoolConstraintMaxInstances() {
        return poolConstraintMaxInstances;
    }

    public boolean isIsOldPool() {
        return isOldPool;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIsOldPool(boolean isOldPool) {
        this.isOldPool = isOldPool;
    }

    public void setLbrName(String lbrName) {
        this.lbrName = lbrName;
    }

    public void setLbrType(String lbrType) {
        this.lbrType = lbrType;
    }

    public void setNoOfHomes(int noOfHomes) {
        this.noOfHomes = noOfHomes;
    }

    public void setNoOfHosts(int noOfHosts) {
        this.noOfHosts = noOfHosts;
    }

    public void setNoOfInstnaces(int noOfInstnaces) {
        this.noOfInstnaces = noOfInstnaces;
    }

    public void setOracleHomeVersion(String oracleHomeVersion) {
        this.oracleHomeVersion = oracleHomeVersion;
    }

    public void setParentZoneTargetName(String parentZoneTargetName) {
        this.parentZoneTargetName = parentZoneTargetName;
    }

    public void setParentZoneTargetType(String parentZoneTargetType) {
        this.parentZoneTargetType = parentZoneTargetType;
    }

    public void setPlatformOSInfo(String platformOSInfo) {
        this.platformOSInfo = platformOSInfo;
    }

    public void setPoolConstraintMaxInstances(int poolConstraintMaxInstances) {
        this.poolConstraintMaxInstances = poolConstraintMaxInstances;
    }
}
