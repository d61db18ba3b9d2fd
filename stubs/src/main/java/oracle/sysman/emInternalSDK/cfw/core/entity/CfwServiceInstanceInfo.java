// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.entity;

public class CfwServiceInstanceInfo {
    public CfwServiceInstanceInfo() {}
    public java.sql.Timestamp getExpiryDate() { return null; }
    public java.lang.String getExpiryDateSFStr() { return null; }
    public java.lang.String getExpiryDateStr() { return null; }
    public java.lang.String getServiceTemplateDisplayName() { return null; }
    public java.lang.String getServiceTemplateGuid() { return null; }
    public java.lang.String getServiceType() { return null; }
    public java.lang.String getServiceTypeDisplayName() { return null; }
    public java.lang.String getTargetGuid() { return null; }
    public java.lang.String getTargetOwner() { return null; }
}
