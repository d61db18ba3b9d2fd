/*
 * Runbook summary bean built by Jackson on top of SourceRunbook, carrying publication state,
 * author session, association and draft flags, a confidence level and a plugin id. Unknown JSON
 * properties are skipped, and the publication time can be given as a string that is parsed through
 * DateUtil. Every primitive flag also accepts an is-prefixed alias setter that delegates to its
 * plain setter. toString prints these fields and then appends the parent's text.
 */
package oracle.sysman.platform.runbooks.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;

import oracle.sysman.platform.common.util.DateUtil;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RunbookSummary extends SourceRunbook {
	/**
	 * Read through getVisible rather than isVisible; both forms are valid bean getters for a
	 * primitive boolean.
	 */
	private boolean visible;
    private boolean published;
    private String publishedBy;
    private Date publishedDate;
    private String authorSessionId;
    private boolean associatedWithRunbook;
    private boolean draftExisting;
    /**
     * Left at 0.0 when not supplied; the confidenceLevel sort functions in SortCriteria order
     * summaries by this value.
     */
    private float confidenceLevel;
    /**
     * Boxed so that an unset value stays null instead of false, and toString then prints null.
     */
    private Boolean associatedFromRunbookContext;    
    private String pluginId;
       
    public boolean getVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
    
    /**
     * Alias so a JSON property named isVisible lands in the same field.
     */
    public void setIsVisible(boolean visible) {
    	setVisible(visible);
    }
    
    public boolean isPublished() {
        return published;
    }
    
    public void setPublished(boolean published) {
        this.published = published;
    }
    
    public void setIsPublished(boolean published) {
    	setPublished(published);
    }

    public String getPublishedBy() {
        return publishedBy;
    }
    
    public void setPublishedBy(String publishedBy) {
        this.publishedBy = publishedBy;
    }

    public Date getPublishedDate() {
        return publishedDate;
    }
    
    public void setPublishedDate(Date publishedDate) {
        this.publishedDate = publishedDate;
    }
    
    /**
     * Parses the string form into publishedDate, the same field that setPublishedDate writes.
     */
    public void setTimePublished(String publishedDate) {
        setPublishedDate(DateUtil.parse(publishedDate));
    }
    
    public String getAuthorSessionId()
    {
      return authorSessionId;
    }
    
    public void setAuthorSessionId(String authorSessionId)
    {
      this.authorSessionId = authorSessionId;
    }

    public boolean isAssociatedWithRunbook() {
        return associatedWithRunbook;
    }
    
    public void setAssociatedWithRunbook(boolean associatedWithRunbook) {
        this.associatedWithRunbook = associatedWithRunbook;
    }
    
    public void setIsAssociatedWithRunbook(boolean associatedWithRunbook) {
    	setAssociatedWithRunbook(associatedWithRunbook);
    }

    public boolean isDraftExisting() {
        return draftExisting;
    }
    
    public void setDraftExisting(boolean draftExisting) {
        this.draftExisting = draftExisting;
    }
    
    public void setIsDraftExisting(boolean draftExisting) {
    	setDraftExisting(draftExisting);
    }

    public float getConfidenceLevel() {
        return confidenceLevel;
    }

    public void setConfidenceLevel(float confidenceLevel) {
        this.confidenceLevel = confidenceLevel;
    }

    public Boolean isAssociatedFromRunbookContext() {
        return associatedFromRunbookContext;
    }

    public void setAssociatedFromRunbookContext(Boolean associatedFromRunbookContext) {
        this.associatedFromRunbookContext = associatedFromRunbookContext;
    }

    public String getPluginId() {
        return pluginId;
    }

    public void setPluginId(String pluginId) {
        this.pluginId = pluginId;
    }

    @Override
    public String toString() {
    	final StringBuilder buf = new StringBuilder("visible=");
    	
    	// Produces a single line such as visible=true publishedBy=x publishedDate=... pluginId=y
    	// followed by the parent's text, with the date passed through DateUtil.format.
    	buf.append(getVisible()).append(" publishedBy=").append(getPublishedBy()).append(" publishedDate=").append(DateUtil.format(getPublishedDate()))
    		.append(" authorSessionId=").append(getAuthorSessionId())
    		.append(" associatedWithRunbook=").append(isAssociatedWithRunbook()).append(" draftExisting=").append(isDraftExisting())
    		.append(" confidenceLevel=").append(getConfidenceLevel()).append(" associatedFromRunbookContext=").append(isAssociatedFromRunbookContext())
    		.append(" pluginId=").append(getPluginId()).append(" ").append(super.toString());

    	return buf.toString();
    }
}
