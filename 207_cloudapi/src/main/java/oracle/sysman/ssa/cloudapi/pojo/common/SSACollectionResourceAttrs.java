/*
 * Carries the paging and link attributes shared by collection responses: links, item counts,
 * whether more items exist, and previous and next page links. Subclasses inherit these properties
 * and add their own payload. Annotations control both JSON and XML form, so each property appears
 * in each format under the same name.
 */
package oracle.sysman.ssa.cloudapi.pojo.common;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Null properties are left out of JSON. hasMore is a primitive, so it is always written, as false
 * if never set. The Integer counts drop out when unset.
 */
@JsonSerialize(include=JsonSerialize.Inclusion.NON_NULL)

@XmlRootElement(name="collectionResourceAttrs")

@XmlType(propOrder={"canonicalLink", "selfLink", "count", "totalCount", "hasMore", "name", "type", "prevLink", "nextLink"})
public class SSACollectionResourceAttrs
{
  private String canonicalLink;
  private String selfLink;
  
  private String name;
  private String type;
  // Defaults to false and cannot be absent, unlike count and totalCount.
  private boolean hasMore;

  // Boxed so an unset count is null and can be omitted, not reported as 0.
  private Integer count;
  private Integer totalCount;

  private String prevLink;
  private String nextLink;
  
  public SSACollectionResourceAttrs()
  {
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

  @XmlElement(name = "selfLink", namespace = "", required = true)
  public void setSelfLink(String selfLink)
  {
    this.selfLink = selfLink;
  }

  public String getSelfLink()
  {
    return selfLink;
  }

  @XmlElement(name = "name", namespace = "", required = true)
  public void setName(String name)
  {
    this.name = name;
  }

  public String getName()
  {
    return name;
  }

  @XmlElement(name = "type", namespace = "", required = true)
  public void setType(String type)
  {
    this.type = type;
  }

  public String getType()
  {
    return type;
  }

  @XmlElement(name = "hasMore", namespace = "", required = true)
  public void setHasMore(boolean hasMore)
  {
    this.hasMore = hasMore;
  }

  public boolean isHasMore()
  {
    return hasMore;
  }

  @XmlElement(name = "count", namespace = "", required = true)
  public void setCount(Integer count)
  {
    this.count = count;
  }

  public Integer getCount()
  {
    return count;
  }

  @XmlElement(name = "totalCount", namespace = "", required = true)
  public void setTotalCount(Integer totalCount)
  {
    this.totalCount = totalCount;
  }

  public Integer getTotalCount()
  {
    return totalCount;
  }

  // nillable makes JAXB write a null prevLink as an empty element marked nil rather than leaving
  // it out, so XML readers always see the element.
  @XmlElement(name = "prevLink", namespace = "", required = true, nillable = true)
  public void setPrevLink(String prevLink)
  {
    this.prevLink = prevLink;
  }

  public String getPrevLink()
  {
    return prevLink;
  }

  // Same nil handling as prevLink. A null nextLink appears as a nil element.
  @XmlElement(name = "nextLink", namespace = "", required = true, nillable = true)
  public void setNextLink(String nextLink)
  {
    this.nextLink = nextLink;
  }

  public String getNextLink()
  {
    return nextLink;
  }
}
