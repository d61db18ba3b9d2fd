package oracle.sysman.emfa.model.util;

public class OracleHomeSO {
    private String hostName;
    private String propertyValue;
    private String targetDisplayName;
    private String targetTypeDisplayName;
    private String oracleHomeTarget;
    private String propertyName;
    private String targetGuid;
    private String targetName;
    private String targetType;

    public OracleHomeSO(String targetName, String targetType) {
        this.targetName = targetName;
        this.targetType = targetType;
    }

    public String getHostName() {
        return hostName;
    }

    public String getPropertyValue() {
        return propertyValue;
    }

    public String getTargetDisplayName() {
        return targetDisplayName;
    }

    public String getTargetTypeDisplayName() {
        return targetTypeDisplayName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public void setOracleHomeTarget(String oracleHomeTarget) {
        this.oracleHomeTarget = oracleHomeTarget;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public void setPropertyValue(String propertyValue) {
        this.propertyValue = propertyValue;
    }

    public void setTargetDisplayName(String targetDisplayName) {
        this.targetDisplayName = targetDisplayName;
    }

    public void setTargetGuid(String targetGuid) {
        this.targetGuid = targetGuid;
    }

    public void setTargetTypeDisplayName(String targetTypeDisplayName) {
        this.targetTypeDisplayName = targetTypeDisplayName;
    }
}
