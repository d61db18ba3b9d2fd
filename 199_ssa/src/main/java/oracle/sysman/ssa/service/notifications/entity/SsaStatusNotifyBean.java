package oracle.sysman.ssa.service.notifications.entity;

import java.util.Date;

public class SsaStatusNotifyBean {
  private String emailId;
  private String locale;
  private String requestName;
  private Date createdDate;
  private String requestId;
  private String user;

  public String getEmailId() {
    return emailId;
  }

  public String getLocale() {
    return locale;
  }

  public String getRequestName() {
    return requestName;
  }

  public void setCreatedDate(Date createdDate) {
    this.createdDate = createdDate;
  }

  public void setEmailId(String emailId) {
    this.emailId = emailId;
  }

  public void setLocale(String locale) {
    this.locale = locale;
  }

  public void setRequestId(String requestId) {
    this.requestId = requestId;
  }

  public void setRequestName(String requestName) {
    this.requestName = requestName;
  }

  public void setUser(String user) {
    this.user = user;
  }
}
