package oracle.sysman.ssa.service.notifications.entity;

import java.util.Date;

public class SsaRequestNotifyBean {
    private String emailId;
    private Date endDate;
    private String expireInDays;
    private Integer requestId;
    private String targetName;
    private String requestName;
    private String user_locale;
    private Date createdDate;
    private String status;
    private String targetGuid;
    private String targetType;
    private String user;

    public String getEmailId() {
        return emailId;
    }

    public Date getEndDate() {
        return endDate;
    }

    public String getExpireInDays() {
        return expireInDays;
    }

    public Integer getRequestId() {
        return requestId;
    }

    public String getTargetName() {
        return targetName;
    }

    public String getRequestName() {
        return requestName;
    }

    public String getUser_locale() {
        return user_locale;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public void setEmailId(String val) {
        this.emailId = val;
    }

    public void setEndDate(Date date) {
        this.endDate = date;
    }

    public void setExpireInDays(String val) {
        this.expireInDays = val;
    }

    public void setRequestId(Integer requestId) {
        this.requestId = requestId;
    }

    public void setRequestName(String val) {
        this.requestName = val;
    }

    public void setStatus(String val) {
        this.status = val;
    }

    public void setTargetGuid(String val) {
        this.targetGuid = val;
    }

    public void setTargetName(String val) {
        this.targetName = val;
    }

    public void setTargetType(String val) {
        this.targetType = val;
    }

    public void setUser(String val) {
        this.user = val;
    }

    public void setUser_locale(String locale) {
        this.user_locale = locale;
    }
}
