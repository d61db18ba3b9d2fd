package oracle.sysman.emas.mwc.common.model.poolHome;

import java.sql.Date;

public class MwcServiceInstanceInfo {
    private Date expirationDate;
    private String instanceName;
    private String instanceType;
    private String instanceTypeDisplayName;
    private Object oracleHomes;
    private String status;
    private String templateGuid;
    private String templateName;

    public void setExpirationDate(Date expDate) {
        this.expirationDate = expDate;
    }

    public void setInstanceName(String siName) {
        this.instanceName = siName;
    }

    public void setInstanceType(String siType) {
        this.instanceType = siType;
    }

    public void setInstanceTypeDisplayName(String serviceType) {
        this.instanceTypeDisplayName = serviceType;
    }

    public void setOracleHomes(Object oracleHomes) {
        this.oracleHomes = oracleHomes;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTemplateGuid(String stGuid) {
        this.templateGuid = stGuid;
    }

    public void setTemplateName(String stName) {
        this.templateName = stName;
    }
}
