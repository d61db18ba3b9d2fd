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

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public void setExpireInDays(String expireInDays) {
        this.expireInDays = expireInDays;
    }

    public void setRequestId(Integer requestId) {
        this.requestId = requestId;
    }

    public void setRequestName(String requestName) {
        this.requestName = requestName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTargetGuid(String targetGuid) {
        this.targetGuid = targetGuid;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setUser_locale(String user_locale) {
        this.user_locale = user_locale;
    }
}
