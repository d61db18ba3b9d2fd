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

    public void setExpirationDate(Date expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setInstanceName(String instanceName) {
        this.instanceName = instanceName;
    }

    public void setInstanceType(String instanceType) {
        this.instanceType = instanceType;
    }

    public void setInstanceTypeDisplayName(String instanceTypeDisplayName) {
        this.instanceTypeDisplayName = instanceTypeDisplayName;
    }

    public void setOracleHomes(Object oracleHomes) {
        this.oracleHomes = oracleHomes;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTemplateGuid(String templateGuid) {
        this.templateGuid = templateGuid;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }
}
