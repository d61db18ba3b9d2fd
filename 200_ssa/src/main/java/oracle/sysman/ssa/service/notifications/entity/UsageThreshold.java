/*
 * Carries two integer quota thresholds alongside a user name, email address, locale and an
 * SSAUserQuota usage object; each field is only stored and read back through plain accessors, with
 * no validation or computed values.
 */
package oracle.sysman.ssa.service.notifications.entity;

import java.util.Locale;

import oracle.sysman.ssa.console.service.SSAUserQuota;

public class UsageThreshold {
	/**
	 * The two thresholds default to 0 until set, and no ordering between them is enforced.
	 */
	private int m_quotaThreshold;
	private int m_quotaWarnThreshold;
	private String m_userName;
	private String m_email;
	private Locale locale;
	private SSAUserQuota m_currentUsage;
	
	public void setQuotaThreshold(int p_quotaThreshold) {
		this.m_quotaThreshold = p_quotaThreshold;
	}
	
	public int getQuotaThreshold() {
		return this.m_quotaThreshold;
	}
	
	public void setQuotaWarnThreshold(int p_quotaWarnThreshold) {
		this.m_quotaWarnThreshold = p_quotaWarnThreshold;
	}
	
	public int getQuotaWarnThreshold() {
		return this.m_quotaWarnThreshold;
	}
	
	public void setUserName(String p_userName) {
		this.m_userName = p_userName;
	}
	
	public String getUserName() {
		return this.m_userName;
	}
	
	/**
	 * Keeps the reference passed in, so later changes to that SSAUserQuota object show through
	 * getCurrentUsage.
	 */
	public void setCurrentUsage(SSAUserQuota p_currentUsage) {
		this.m_currentUsage = p_currentUsage;
	}
	
	public SSAUserQuota getCurrentUsage() {
		return this.m_currentUsage;
	}
	
	public void setEmail(String p_email) {
		this.m_email = p_email;
	}
	
	public String getEmail() {
		return this.m_email;
	}
	
	public void setLocale(Locale p_locale) {
		this.locale = p_locale;
	}
	
	public Locale getLocale() {
		return this.locale;
	}
}
