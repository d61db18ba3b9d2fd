/*
 * Carries the common metadata of a single resource: links, creation and modification stamps, owner
 * and an entity tag. All values are plain strings. JSON output passes through a named property
 * filter and drops nulls, while JAXB maps each property to an element.
 */
package oracle.sysman.ssa.cloudapi.pojo.common;

import com.fasterxml.jackson.annotation.JsonFilter;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Jackson resolves this id through the ObjectMapper's filter provider. Writing the class with a
 * mapper that has no filter for "opcresourceattrsfilter" fails.
 */
@JsonFilter("opcresourceattrsfilter")

@JsonSerialize(include=JsonSerialize.Inclusion.NON_NULL)

@XmlRootElement(name="resourceAttrs")
public class SSAResourceAttrs
{
  private String canonicalLink;
  private String selfLink;
  /**
   * Timestamps are kept as strings and are not parsed or checked, so their format is whatever the
   * caller sets.
   */
  private String createdOn;
  private String createdBy;
  private String modifiedOn;
  private String modifiedBy;
  private String owner;
  /**
   * Stored as given. Nothing here computes or compares it.
   */
  private String etag;
  private String lastModified;

  public SSAResourceAttrs()
  {
  }

  @XmlElement(name = "createdOn", namespace = "", required = true)
  public void setCreatedOn(String createdOn)
  {
    this.createdOn = createdOn;
  }

  public String getCreatedOn()
  {
    return createdOn;
  }

  @XmlElement(name = "createdBy", namespace = "", required = true)
  public void setCreatedBy(String createdBy)
  {
    this.createdBy = createdBy;
  }

  public String getCreatedBy()
  {
    return createdBy;
  }

  @XmlElement(name = "modifiedOn", namespace = "", required = true)
  public void setModifiedOn(String modifiedOn)
  {
    this.modifiedOn = modifiedOn;
  }

  public String getModifiedOn()
  {
    return modifiedOn;
  }

  @XmlElement(name = "modifiedBy", namespace = "", required = true)
  public void setModifiedBy(String modifiedBy)
  {
    this.modifiedBy = modifiedBy;
  }

  public String getModifiedBy()
  {
    return modifiedBy;
  }

  @XmlElement(name = "owner", namespace = "", required = true)
  public void setOwner(String owner)
  {
    this.owner = owner;
  }

  public String getOwner()
  {
    return owner;
  }

  @XmlElement(name = "etag", namespace = "", required = true)
  public void setEtag(String etag)
  {
    this.etag = etag;
  }

  public String getEtag()
  {
    return etag;
  }

  @XmlElement(name = "lastModified", namespace = "", required = true)
  public void setLastModified(String lastModified)
  {
    this.lastModified = lastModified;
  }

  public String getLastModified()
  {
    return lastModified;
  }

  @XmlElement(name = "canonicalLink", namespace = "", required = true)
  public void setCanonicalLink(String canonicalLink)
  {
    this.canonicalLink = canonicalLink;
  }

  public String getCanonicalLink()
  {
    return canonicalLink;
  }

  public void setSelfLink(String selfLink)
  {
    this.selfLink = selfLink;
  }

  /**
   * This property is annotated on the getter, while the others are annotated on setters. JAXB
   * accepts either, but one property must not be annotated on both.
   */
  @XmlElement(name = "selfLink", namespace = "", required = true)
  public String getSelfLink()
  {
    return selfLink;
  }
}
