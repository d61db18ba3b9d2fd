// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns of a latest metric row set on it (as the entity manager loads the row) and answers them (nothing set: null; its entity, not set, is a blank one), and does no other work.
package oracle.sysman.emInternalSDK.core.model.metrics;

public class GcMetricLatest {
    private java.lang.Object entityName;
    private java.lang.Object entityType;
    private java.lang.String keyPart1;
    private java.lang.Object keyPart2;
    private java.lang.Object keyPart3;
    private java.lang.Object keyPart4;
    private java.lang.Object keyPart5;
    private java.lang.Object keyPart6;
    private java.lang.Object keyPart7;
    private oracle.sysman.emInternalSDK.core.model.metrics.ManageableEntity manageableEntity = new oracle.sysman.emInternalSDK.core.model.metrics.ManageableEntity();
    private java.lang.String metricColumnName;
    private java.lang.Object metricGroupName;
    private java.lang.Long newMetricKeyId;
    private java.lang.Number numValue;
    private java.lang.String strValue;
    private java.lang.String value;
    public GcMetricLatest() {}
    public java.lang.Object getEntityName() { return entityName; }
    public java.lang.Object getEntityType() { return entityType; }
    public java.lang.String getKeyPart1() { return keyPart1; }
    public java.lang.Object getKeyPart2() { return keyPart2; }
    public java.lang.Object getKeyPart3() { return keyPart3; }
    public java.lang.Object getKeyPart4() { return keyPart4; }
    public java.lang.Object getKeyPart5() { return keyPart5; }
    public java.lang.Object getKeyPart6() { return keyPart6; }
    public java.lang.Object getKeyPart7() { return keyPart7; }
    public oracle.sysman.emInternalSDK.core.model.metrics.ManageableEntity getManageableEntity() { return manageableEntity; }
    public java.lang.String getMetricColumnName() { return metricColumnName; }
    public java.lang.Object getMetricGroupName() { return metricGroupName; }
    public java.lang.Long getNewMetricKeyId() { return newMetricKeyId; }
    public java.lang.Number getNumValue() { return numValue; }
    public java.lang.String getStrValue() { return strValue; }
    public java.lang.String getValue() { return value; }
    public void setEntityName(java.lang.Object entityName) { this.entityName = entityName; }
    public void setEntityType(java.lang.Object entityType) { this.entityType = entityType; }
    public void setKeyPart1(java.lang.String keyPart1) { this.keyPart1 = keyPart1; }
    public void setKeyPart2(java.lang.Object keyPart2) { this.keyPart2 = keyPart2; }
    public void setKeyPart3(java.lang.Object keyPart3) { this.keyPart3 = keyPart3; }
    public void setKeyPart4(java.lang.Object keyPart4) { this.keyPart4 = keyPart4; }
    public void setKeyPart5(java.lang.Object keyPart5) { this.keyPart5 = keyPart5; }
    public void setKeyPart6(java.lang.Object keyPart6) { this.keyPart6 = keyPart6; }
    public void setKeyPart7(java.lang.Object keyPart7) { this.keyPart7 = keyPart7; }
    public void setManageableEntity(oracle.sysman.emInternalSDK.core.model.metrics.ManageableEntity manageableEntity) { this.manageableEntity = manageableEntity; }
    public void setMetricColumnName(java.lang.String metricColumnName) { this.metricColumnName = metricColumnName; }
    public void setMetricGroupName(java.lang.Object metricGroupName) { this.metricGroupName = metricGroupName; }
    public void setNewMetricKeyId(java.lang.Long newMetricKeyId) { this.newMetricKeyId = newMetricKeyId; }
    public void setNumValue(java.lang.Number numValue) { this.numValue = numValue; }
    public void setStrValue(java.lang.String strValue) { this.strValue = strValue; }
    public void setValue(java.lang.String value) { this.value = value; }
}
