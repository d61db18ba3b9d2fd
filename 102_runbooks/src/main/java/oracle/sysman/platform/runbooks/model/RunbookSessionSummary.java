/*
 * Session summary bean filled from JSON by Jackson, adding expiry, context, author-session and
 * state data to the BaseRunbook fields. Timestamps arrive as strings and are turned into Date
 * values by DateUtil.parse, and each boolean can be set under both its plain and its is-prefixed
 * property name.
 */
package oracle.sysman.platform.runbooks.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;

import oracle.sysman.platform.common.util.DateUtil;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RunbookSessionSummary extends BaseRunbook {
    private Date expirationDate;
    private String contextId;
    private int authorSession;
	/**
	 * Both flags stay false unless the payload sets them.
	 */
	private boolean done = false;
    private boolean extendable = false;
    private Date expiryDateAfterNextExtension;
    
    public Date getExpirationDate() {
        return expirationDate;
    }
    
    public void setExpirationDate(Date expirationDate) {
        this.expirationDate = expirationDate;
    }

    /**
     * Shares expirationDate with setExpirationDate, so if a payload carries both properties the
     * one applied last wins.
     */
    public void setTimeToExpire(String timeToExpire) {
        setExpirationDate(DateUtil.parse(timeToExpire));
    }
    public String getContextId() {
        return contextId;
    }
    
    public void setContextId(String contextId) {
        this.contextId = contextId;
    }
    
    public int getAuthorSession() {
        return authorSession;
    }
    
    public void setAuthorSession(int authorSession) {
        this.authorSession = authorSession;
    }

    public boolean isDone() {
        return done;
    }
    
    public void setDone(boolean done) {
        this.done = done;
    }

    /**
     * Lets a JSON property named isDone fill the same flag as done.
     */
    public void setIsDone(boolean isDone) {
    	setDone(isDone);
    }

    public boolean isExtendable() {
        return extendable;
    }
    
    public void setExtendable(boolean extendable) {
        this.extendable = extendable;
    }

    public void setIsExtendable(boolean isExtendable) {
    	setExtendable(isExtendable);
    }

    public Date getExpiryDateAfterNextExtension() {
        return expiryDateAfterNextExtension;
    }
    
    public void setExpiryDateAfterNextExtension(Date expiryDateAfterNextExtension) {
        this.expiryDateAfterNextExtension = expiryDateAfterNextExtension;
    }

    /**
     * Parses the string form into expiryDateAfterNextExtension, the same field that
     * setExpiryDateAfterNextExtension writes.
     */
    public void setTimeToExpireIfExtended(String timeToExpireIfExtended) {
        setExpiryDateAfterNextExtension(DateUtil.parse(timeToExpireIfExtended));
    }
}
