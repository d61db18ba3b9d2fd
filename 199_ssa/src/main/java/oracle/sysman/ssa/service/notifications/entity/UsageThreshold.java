/*
 * Holds one user's quota settings, a quota threshold and a warning threshold, with the user's
 * name, email address and locale, as plain fields with getters and setters.
 */
package oracle.sysman.ssa.service.notifications.entity;

import java.util.Locale;

public class UsageThreshold {
  /**
   * Both thresholds are 0 until set, and the setters store any int as given, with no range check
   * between them.
   */
  private int m_quotaThreshold;
  private int m_quotaWarnThreshold;
  private String m_userName;
  private String m_email;
  /**
   * Stays null until setLocale is called.
   */
  private Locale locale;
  
  public void setQuotaThreshold(int quotaThreshold) {
    this.m_quotaThreshold = quotaThreshold;
  }

  public int getQuotaThreshold() {
    return m_quotaThreshold;
  }

  public void setQuotaWarnThreshold(int quotaWarnThreshold) {
    this.m_quotaWarnThreshold = quotaWarnThreshold;
  }

  public int getQuotaWarnThreshold() {
    return m_quotaWarnThreshold;
  }

  public void setUserName(String userName) {
    this.m_userName = userName;
  }

  public String getUserName() {
    return m_userName;
  }

  public void setEmail(String email) {
    this.m_email = email;
  }

  public String getEmail() {
    return m_email;
  }

  public void setLocale(Locale locale) {
    this.locale = locale;
  }

  public Locale getLocale() {
    return locale;
  }
  
}
