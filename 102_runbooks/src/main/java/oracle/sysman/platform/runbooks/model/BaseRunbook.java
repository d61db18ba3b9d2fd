package oracle.sysman.platform.runbooks.model;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import oracle.sysman.platform.common.util.DateUtil;
import oracle.sysman.platform.common.util.NLSProvider;
import oracle.sysman.platform.runbooks.msg.RunbooksMsgID;

public class BaseRunbook implements RunbooksMsgID, RunbookConstant
{

  private String displayName;
  private String id;
  private String owner;
  private String createdBy;
  private Date   creationDate;
  private String description;
  private String lastUpdateBy;
  private Date   lastUpdatedDate;
  private String contextType;
  private String displayNameNlsId;
  private String descriptionNlsId;
  private String resourceBundleName;

  /**
   * @return the displayName
   */
  public String getDisplayName()
  {
    return displayName;
  }

  /**
   * JsonIgnore keeps this derived flag out of serialized runbooks.
   */
  @JsonIgnore
  public boolean isOOBRunbook()
  {
    // Only a SourceRunbook whose supplier source is exactly "ORACLE" counts as out of the box; the
    // comparison is case sensitive and a null source yields false.
    if (this instanceof SourceRunbook)
    {
      final SourceRunbook sourceRunbook = (SourceRunbook) this;
      if ("ORACLE".equals(sourceRunbook.getSupplierSource()))
      {
        return true;
      }
    }
    return false;
  }

  @JsonIgnore
  public String getTranslatedDisplayName()
  {
    String translatedDisplayName = null;

    if (isOOBRunbook())
    {
      // The NLS lookup needs both the id and the bundle; if either is missing, or the lookup
      // returns null, the raw displayName is used.
      if (displayNameNlsId != null && resourceBundleName != null)
      {
        translatedDisplayName = NLSProvider.getLocalizedMessage(displayNameNlsId, resourceBundleName);
      }
      if (translatedDisplayName == null)
      {
        translatedDisplayName = displayName;
      }

      // Append the localized Oracle label in parentheses after OOB runbook's name
      translatedDisplayName += " (" + NLSProvider.getLocalizedMessage("ORACLE", "RunbooksMsg") + ")";
    }
    else
    {
      translatedDisplayName = displayName;
    }

    return translatedDisplayName;
  }

  /**
   * @param displayName the displayName to set
   */
  public void setDisplayName( String displayName )
  {
    this.displayName = displayName;
  }

  /**
   * @return the id
   */
  public String getId()
  {
    return id;
  }

  /**
   * @param id the id to set
   */
  public void setId( String id )
  {
    this.id = id;
  }

  /**
   * @return the owner
   */
  public String getOwner()
  {
    return owner;
  }

  /**
   * @param owner the owner to set
   */
  public void setOwner( String owner )
  {
    this.owner = owner;
  }

  /**
   * @return the createdBy
   */
  public String getCreatedBy()
  {
    return createdBy;
  }

  /**
   * @param createdBy the createdBy to set
   */
  public void setCreatedBy( String createdBy )
  {
    this.createdBy = createdBy;
  }

  /**
   * @return the creationDate
   */
  public Date getCreationDate()
  {
    return creationDate;
  }

  /**
   * @param creationDate the creationDate to set
   */
  public void setCreationDate( Date creationDate )
  {
    this.creationDate = creationDate;
  }

  /**
   * Lets a textual timestamp populate creationDate; the parsing rules belong to DateUtil.
   */
  public void setTimeCreated( String timeCreated )
  {
    setCreationDate(DateUtil.parse(timeCreated));
  }

  /**
   * @return the description
   */
  public String getDescription()
  {
    return description;
  }

  @JsonIgnore
  public String getTranslatedDescription()
  {
    String translatedDescription = null;

    // Unlike the display name, no label is appended here, and non OOB runbooks always get the raw
    // description.
    if (isOOBRunbook() && (descriptionNlsId != null && resourceBundleName != null))
    {
      translatedDescription = NLSProvider.getLocalizedMessage(descriptionNlsId, resourceBundleName);
    }
    if (translatedDescription == null)
    {
      translatedDescription = description;
    }

    return translatedDescription;
  }

  /**
   * @param description the description to set
   */
  public void setDescription( String description )
  {
    this.description = description;
  }

  /**
   * @return the lastUpdateBy
   */
  public String getLastUpdateBy()
  {
    return lastUpdateBy;
  }

  /**
   * @param lastUpdateBy the lastUpdateBy to set
   */
  public void setLastUpdateBy( String lastUpdateBy )
  {
    this.lastUpdateBy = lastUpdateBy;
  }

  /**
   * @return the displayNameNlsId
   */
  public String getDisplayNameNlsId()
  {
    return displayNameNlsId;
  }

  /**
   * @param displayNameNlsId the displayNameNlsId to set
   */
  public void setDisplayNameNlsId( String displayNameNlsId )
  {
    this.displayNameNlsId = displayNameNlsId;
  }

  /**
   * @return the descriptionNlsId
   */
  public String getDescriptionNlsId()
  {
    return descriptionNlsId;
  }

  /**
   * @param descriptionNlsId the descriptionNlsId to set
   */
  public void setDescriptionNlsId( String descriptionNlsId )
  {
    this.descriptionNlsId = descriptionNlsId;
  }

  /**
   * @return the resourceBundleName
   */
  public String getResourceBundleName()
  {
    return resourceBundleName;
  }

  /**
   * @param resourceBundleName the resourceBundleName to set
   */
  public void setResourceBundleName( String resourceBundleName )
  {
    this.resourceBundleName = resourceBundleName;
  }

  /**
   * @param lastUpdateBy
   */
  public void setUpdatedBy( String lastUpdateBy )
  {
    setLastUpdateBy(lastUpdateBy);
  }

  /**
   * @return the lastUpdatedDate
   */
  public Date getLastUpdatedDate()
  {
    return lastUpdatedDate;
  }

  /**
   * @param lastUpdatedDate the lastUpdatedDate to set
   */
  public void setLastUpdatedDate( Date lastUpdatedDate )
  {
    this.lastUpdatedDate = lastUpdatedDate;
  }

  /**
   * Textual counterpart of setLastUpdatedDate, parsed through DateUtil.
   */
  public void setTimeUpdated( String timeUpdated )
  {
    setLastUpdatedDate(DateUtil.parse(timeUpdated));
  }

  /**
   * @return the contextType
   */
  public String getContextType()
  {
    return contextType;
  }

  /**
   * @param contextType the contextType to set
   */
  public void setContextType( String contextType )
  {
    this.contextType = contextType;
  }

  @Override
  public String toString()
  {
    StringBuilder buf = new StringBuilder("displayName=");
    buf.append(getDisplayName()).append(" id=").append(getId()).append(" owner=").append(getOwner()).append(" createdBy=").append(getCreatedBy())
        .append(" creationDate=").append(DateUtil.format(getCreationDate())).append(" description=").append(getDescription()).append(" lastUpdateBy=")
        .append(getLastUpdateBy()).append(" lastUpdatedDate=").append(DateUtil.format(getLastUpdatedDate())).append(" contextType=").append(getContextType())
        .append(" displayNameNlsId=").append(getDisplayNameNlsId()).append(" descriptionNlsId=").append(getDescriptionNlsId()).append(" resourceBundleName=")
        .append(getResourceBundleName());
    return buf.toString();
  }
}
