/*
 * Summary bean for one profile in a list response. It holds plain string fields for location,
 * description, source, URN and canonical link, plus a list of product names. The annotation fixes
 * the JSON field order to location, description, products, source, urn, canonicalLink, whatever
 * the member order. Every field starts null and changes only through its setter, and the products
 * list is kept by reference.
 */
package oracle.sysman.fmw.provisioning.restapi.profile.bean;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

@JsonPropertyOrder({ "location", "description", "products", "source", "urn", "canonicalLink" })

/**
 * Concise information bean for a profile.
 *
 */
public class ProfileConciseInfo {
  public void setLocation(String location) {
    this.location = location;
  }

  public String getLocation() {
    return location;
  }

  public void setProducts(List<String> products) {
    this.products = products;
  }

  public List<String> getProducts() {
    return products;
  }

  public void setSource(String source) {
    this.source = source;
  }

  public String getSource() {
    return source;
  }

  public void setUrn(String urn) {
    this.urn = urn;
  }

  public String getUrn() {
    return urn;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public String getDescription() {
    return description;
  }
  
  public void setCanonicalLink(String canonicalLink) {
      this.canonicalLink = canonicalLink;
    }

    public String getCanonicalLink() {
      return canonicalLink;
    }
  
  private String location = null;
  private String description = null;
  private List<String> products = null;
  private String source = null;
  private String urn = null;
  private String canonicalLink = null;

}
