// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emfa.model.util;

public class OracleHomeSO {
    public OracleHomeSO() {}
    public OracleHomeSO(java.lang.String targetName, java.lang.String targetType) {}
    public java.lang.String getHostName() { return null; }
    public java.lang.String getPropertyValue() { return null; }
    public java.lang.String getTargetDisplayName() { return null; }
    public java.lang.String getTargetTypeDisplayName() { return null; }
    public void setHostName(java.lang.String hostName) {}
    public void setOracleHomeTarget(java.lang.String oracleHomeTarget) {}
    public void setPropertyName(java.lang.String propertyName) {}
    public void setPropertyValue(java.lang.String propertyValue) {}
    public void setTargetDisplayName(java.lang.String targetDisplayName) {}
    public void setTargetGuid(java.lang.String targetGuid) {}
    public void setTargetTypeDisplayName(java.lang.String targetTypeDisplayName) {}
}
