package oracle.sysman.ssa.taas.model.testconsole.pojo;

import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import oracle.sysman.ssa.taas.model.base.PropertiesContainer;

/**
 * Class for an entity Asset
 * 
 * 
 */
public  abstract class TestAsset extends PropertiesContainer
{
	private long assetId;
	private String assetGuid;
	private String name;
	private String description;
	private String owner;
	private Date creationDate;
	private long testDriverTypeId;
	private int status;
	private String testDriverTypeName;
	private String applicationName;
	public static final String LAST_USED = "LAST_USED";
	public static final String LAST_MODIFIED = "LAST_MODIFIED";
	/**
	 * Keys into the inherited property store; LAST_USED and LAST_MODIFIED match the names used by
	 * Test.
	 */
	public static final String APPLICATION_ID = "APPLICATION_ID";
	public static final String TAGS = "TAGS";
	/**
	 * The key string differs from the constant name; stored data is read and written under
	 * "PROP_PUBLISH_TO".
	 */
	public static final String PUBLISH_TO = "PROP_PUBLISH_TO";
	public static final String ASSET_URN = "ASSET_URN";
	/**
	 * @param assetId
	 *            the assetId to set
	 */
	public final void setAssetId(long assetId)   {
		this.assetId = assetId;
	}

	/**
	 * @return the assetId
	 */
	public final long getAssetId()   {
		return assetId;
	}

	/**
	 * @param assetGuid
	 *            the assetGuid to set
	 */
	public final void setAssetGuid(String assetGuid)   {
		this.assetGuid = assetGuid;
	}

	/**
	 * @return the assetGuid
	 */
	public final String getAssetGuid()   {
		
		return assetGuid;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public final void setName(String name)   {
		this.name = name;
	}

	/**
	 * @return the name
	 */
	public final String getName()   {
		
		return name;
	}

	/**
	 * @param testDriverTypeId
	 *            the testDriverTypeId to set
	 */
	public final void setTestDriverTypeId(long testDriverTypeId)   {
		
		this.testDriverTypeId = testDriverTypeId;
	}

	/**
	 * @return the testDriverTypeId
	 */
	public final long getTestDriverTypeId()   {
		
		return testDriverTypeId;
	}

	/**
	 * @param description
	 *            the description to set
	 */
	public final void setDescription(String description)   {
		
		this.description = description;
	}

	/**
	 * @return the description
	 */
	public final String getDescription()   {
		
		return description;
	}

	/**
	 * @param status
	 *            the status to set
	 */
	public final void setStatus(int status)   {
		
		this.status = status;
	}

	/**
	 * @return the status
	 */
	public final int getStatus()   {
		
		return status;
	}

	/**
	 * @param owner
	 *            the owner to set
	 */
	public final void setOwner(String owner)   {
		
		this.owner = owner;
	}

	/**
	 * @return the owner
	 */
	public final String getOwner()   {
		
		return owner;
	}

	/**
	 * @param creationDate
	 *            the creationDate to set
	 */
	public final void setCreationDate(Date creationDate)   {
		
		this.creationDate = creationDate;
	}

	/**
	 * @return the creationDate
	 */
	public final Date getCreationDate()   {
		
		return creationDate;
	}

	/**
	 * @param testDriverTypeName
	 *            the testDriverTypeName to set
	 */
	public void setTestDriverTypeName(String testDriverTypeName)   {
		this.testDriverTypeName = testDriverTypeName;
	}

	/**
	 * @return the testDriverTypeName
	 */
	public String getTestDriverTypeName()   {
		return testDriverTypeName;
	}

	public Date getLastUsed() {
		return getDate(LAST_USED);
	}
	
	public void setLastUsed(Date value)   {
		setProperty(LAST_USED, value);
	}
	
	/**
	 * @return the lastModified
	 */
	public Date getLastModified() {
		return getDate(LAST_MODIFIED);
	}

	/**
	 * @param value the lastModified to set
	 */
	public void setLastModified(Date value) {
		setProperty(LAST_MODIFIED, value);
	}
	
	public long getApplicationId()   {
		// Unlike the ids in Test, a missing application id reads as 0, not -1.
		return (Long) (getLong(APPLICATION_ID) == null ? 0 : getLong(APPLICATION_ID));
	}
	
	public void setApplicationId(long applicationId)   {
		setProperty(APPLICATION_ID, applicationId);
	}
	
	public String getTags() {
		return getString(TAGS);
	}
	
	public void setTags(String tags) {
		setProperty(TAGS, tags);
	}
	
	/**
	 * @param applicationName the applicationName to set
	 */
	public void setApplicationName(String applicationName) {
		this.applicationName = applicationName;
	}
	
	/**
	 * @return the applicationName
	 */
	public String getApplicationName() {
		return applicationName;
	}
	
	
    public String getAssetUrn() {
		return getString(ASSET_URN);
	}
	
	public void setAssetUrn(String value) {
		setProperty(ASSET_URN, value);
	}
	
	
	 /**
     * This method gets the roles for which the asset is being published to for
     * publication approval
     *
     * @return Roles to which  the asset is being published 
     */
    public Set<String> getPublishedRoles() {
    	
    	Set<String> roleSet = new HashSet<String>();    	
    	String rolesString = getString (PUBLISH_TO);
    	// A missing or empty value gives an empty, modifiable set, never null.
    	if (rolesString == null || rolesString.equals(""))
    		return roleSet;    	    	
    	
        // Only the whole string is trimmed, so " a, b " yields "a" and " b"; an empty piece such
        // as in "a,,b" is kept as "".
        String[] roles = rolesString.trim().split(",");
        
        if (roles != null) {
        	// Duplicate roles collapse into one entry.
        	Collections.addAll(roleSet, roles);
        }
       
        return roleSet;
    }

    /**
     * This method sets the roles for which the asset changes is being published
     *
     * @param roles -
     * Roles for which the asset is being published 
     */
    public void setPublishedRoles(final Set<String> roles) {
       
        // Each role is followed by a comma, so {"a","b"} is stored as "a,b," in set order; split
        // on read drops the trailing empty piece.
        StringBuilder sb = new StringBuilder();
        if (roles != null) {
            for (String role : roles) {
                sb.append(role).append(",");
            }
        }
        // A null or empty set stores "", which reads back as an empty set.
        setProperty(PUBLISH_TO, sb.toString());
    }
}
