// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.model.metrics;

public class GcMetricLatest {
    public GcMetricLatest() {}
    public java.lang.Object getEntityName() { return null; }
    public java.lang.Object getEntityType() { return null; }
    public java.lang.String getKeyPart1() { return null; }
    public java.lang.Object getKeyPart2() { return null; }
    public java.lang.Object getKeyPart3() { return null; }
    public java.lang.Object getKeyPart4() { return null; }
    public java.lang.Object getKeyPart5() { return null; }
    public java.lang.Object getKeyPart6() { return null; }
    public java.lang.Object getKeyPart7() { return null; }
    public oracle.sysman.emInternalSDK.core.model.metrics.ManageableEntity getManageableEntity() { return new oracle.sysman.emInternalSDK.core.model.metrics.ManageableEntity(); }
    public java.lang.String getMetricColumnName() { return null; }
    public java.lang.Object getMetricGroupName() { return null; }
    public java.lang.Long getNewMetricKeyId() { return null; }
    public java.lang.Number getNumValue() { return null; }
    public java.lang.String getStrValue() { return null; }
    public java.lang.String getValue() { return null; }
}
