// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emas.mwc.common.model.poolHome;

public class MwcServiceInstanceInfo {
    public MwcServiceInstanceInfo() {}
    public void setExpirationDate(java.sql.Date expDate) {}
    public void setInstanceName(java.lang.String siName) {}
    public void setInstanceType(java.lang.String siType) {}
    public void setInstanceTypeDisplayName(java.lang.String serviceType) {}
    public void setOracleHomes(java.lang.Object a0) {}
    public void setStatus(java.lang.String status) {}
    public void setTemplateGuid(java.lang.String stGuid) {}
    public void setTemplateName(java.lang.String stName) {}
}
