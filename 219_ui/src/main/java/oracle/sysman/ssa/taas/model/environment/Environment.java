package oracle.sysman.ssa.taas.model.environment;

import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.ssa.taas.model.base.PropertiesContainer;
import oracle.sysman.ssa.taas.model.common.TaasPrivilege;

/**
 * A test environment: the deployment plan it is made from, its application and the roles it is
 * published to, which are kept as its PROP_PUBLISH_TO property as TestAsset keeps its own.
 */
public class Environment extends PropertiesContainer {
  private int ID;
  private String GUID;
  private String name;
  private String description;
  private String tag;
  private String webAppliance;
  private EnvironmentApplication environmentApp;
  private EnvironmentSourceType sourcetype;
  private URN source;
  private String createdBy;
  private Date creationDate;
  private String lastModifiedBy;
  private Date lastModificationDate;

  public Environment(String name, EnvironmentApplication environmentApp, EnvironmentSourceType sourcetype, URN source) {
    this.name = name;
    this.environmentApp = environmentApp;
    this.sourcetype = sourcetype;
    this.source = source;
  }

  public int getID() {
    return ID;
  }

  public void setID(int ID) {
    this.ID = ID;
  }

  public String getGUID() {
    return GUID;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public String getTag() {
    return tag;
  }

  public void setTag(String tag) {
    this.tag = tag;
  }

  public String getWebAppliance() {
    return webAppliance;
  }

  public void setWebAppliance(String webAppliance) {
    this.webAppliance = webAppliance;
  }

  public EnvironmentApplication getEnvironmentApp() {
    return environmentApp;
  }

  public void setEnvironmentApp(EnvironmentApplication environmentApp) {
    this.environmentApp = environmentApp;
  }

  public EnvironmentSourceType getSourcetype() {
    return sourcetype;
  }

  public void setSourcetype(EnvironmentSourceType sourcetype) {
    this.sourcetype = sourcetype;
  }

  public URN getSource() {
    return source;
  }

  public void setSource(URN source) {
    this.source = source;
  }

  public String getCreatedBy() {
    return createdBy;
  }

  public void setCreatedBy(String createdBy) {
    this.createdBy = createdBy;
  }

  public Date getCreationDate() {
    return creationDate;
  }

  public String getLastModifiedby() {
    return lastModifiedBy;
  }

  public void setLastModifiedBy(String lastModifiedBy) {
    this.lastModifiedBy = lastModifiedBy;
  }

  public Date getLastModificationDate() {
    return lastModificationDate;
  }

  public void setLastModificationDate(Date lastModificationDate) {
    this.lastModificationDate = lastModificationDate;
  }

  /**
   * The roles of the PROP_PUBLISH_TO property, which holds each role followed by a comma.
   */
  public Set<String> getPublishedTo() {
    Set<String> roles = new HashSet<String>();
    String publishedTo = getString(TaasPrivilege.PROP_PUBLISH_TO);
    if (publishedTo != null && !publishedTo.equals("")) {
      Collections.addAll(roles, publishedTo.trim().split(","));
    }
    return roles;
  }

  public void setPublishedTo(Set<String> roles) {
    StringBuilder sb = new StringBuilder();
    if (roles != null) {
      for (String role : roles) {
        sb.append(role).append(",");
      }
    }
    setProperty(TaasPrivilege.PROP_PUBLISH_TO, sb.toString());
  }
}
