/*
 * Holds one Data Guard member as plain values, mostly strings: name, role, status and message,
 * state, redo source, connect identifier, host, cluster, target details and container association.
 * It also carries a map of named links and an optional list of pluggable databases. No method here
 * checks or derives anything; each setter stores its argument and each getter returns the stored
 * value. The static maps are shared by every instance.
 */
package oracle.sysman.ha.restfulapi.dataguard.resource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import oracle.sysman.ha.restfulapi.dataguard.svc.Link;

public class DGMember {
  String name;
  String dbUniqueName;
  String memberId;
  String targetName;
  String targetType;
  String targetDisplayName;
  String status;
  String statusMessage;
  String dgConnectIdentifier;
  String state;
  String dataguardRole;
  String redoSource;
  private String hostName;
  private String clusterName;
  private String associatedContainer;
  private String associatedContainerId;
  /**
   * Starts as an empty map, so getLinks is non-null until setLinks replaces it. The same map
   * object is returned, so entries a caller adds change this member.
   */
  Map<String, Link> links = new HashMap<String, Link>();

  /**
   * Stays null until setPluggableDatabases runs. The list is kept by reference, so later changes
   * to it show through the getter.
   */
  ArrayList<PluggableDatabase> pluggableDatabases;

  /**
   * One mutable map shared by all instances, filled once by the anonymous subclass's initializer
   * block. It pairs property names, including enabled, with upper-case column names.
   */
  public static HashMap<String, String> stringFieldsColumnMap = new HashMap<String, String>() {
    {
      put("name", "DATABASE");
      put("dataguardRole", "DATAGUARD_ROLE");
      put("status", "STATUS");
      put("redoSource", "REDO_SOURCE");
      put("enabled", "ENABLED");
    }
  };

  /**
   * Created empty, and no entries are put into it here.
   */
  public static HashMap<String, String> numberFieldsColumnMap = new HashMap<String, String>();

  /**
   * Only name and role are set here, and neither has a public setter. Every other field stays null
   * until its own setter is called.
   */
  public DGMember(String name,
    String dgRole) {
    super();
    this.name = name;
    this.dataguardRole = dgRole;
  }

  public void setState(String state) {
    this.state = state;
  }

  public String getState() {
    return state;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public void setRedoSource(String redoSource) {
    this.redoSource = redoSource;
  }

  public String getRedoSource() {
    return redoSource;
  }

  /**
   * Held as a string, not a boolean. isEnabled and getEnabled both return this same value
   * unchanged.
   */
  String enabled;

  public void setEnabled(String enabled) {
    this.enabled = enabled;
  }

  public String isEnabled() {
    return enabled;
  }

  public String getEnabled() {
    return enabled;
  }

  public String getName() {
    return name;
  }

  public String getDataguardRole() {
    return dataguardRole;
  }

  public String getStatus() {
    return status;
  }

  public String getDgConnectIdentifier() {
    return dgConnectIdentifier;
  }

  public void setMemberId(String memberId) {
    this.memberId = memberId;
  }

  public String getMemberId() {
    return memberId;
  }

  public void setPluggableDatabases(ArrayList<PluggableDatabase> pdbs) {
    this.pluggableDatabases = pdbs;
  }

  public ArrayList<PluggableDatabase> getPluggableDatabases() {
    return this.pluggableDatabases;
  }

  public void setDgConnectIdentifier(String dgConnectIdentifier) {
    this.dgConnectIdentifier = dgConnectIdentifier;
  }

  public void setHostName(String hostName) {
    this.hostName = hostName;
  }

  public String getHostName() {
    return hostName;
  }

  public void setClusterName(String clusterName) {
    this.clusterName = clusterName;
  }

  public String getClusterName() {
    return clusterName;
  }

  /**
   * Replaces the whole map, even with null, and getLinks then returns whatever was passed.
   */
  public void setLinks(Map<String, Link> links) {
    this.links = links;
  }

  public Map<String, Link> getLinks() {
    return links;
  }

  public void setAssociatedContainer(String associatedContainer) {
    this.associatedContainer = associatedContainer;
  }

  public String getAssociatedContainer() {
    return associatedContainer;
  }

  public void setAssociatedContainerId(String associatedContainerId) {
    this.associatedContainerId = associatedContainerId;
  }

  public String getAssociatedContainerId() {
    return associatedContainerId;
  }

  public void setStatusMessage(String statusMessage) {
    this.statusMessage = statusMessage;
  }

  public String getStatusMessage() {
    return statusMessage;
  }

  public void setTargetName(String targetName) {
    this.targetName = targetName;
  }

  public String getTargetName() {
    return targetName;
  }

  public void setTargetType(String targetType) {
    this.targetType = targetType;
  }

  public String getTargetType() {
    return targetType;
  }


  public void setTargetDisplayName(String targetDisplayName) {
    this.targetDisplayName = targetDisplayName;
  }

  public String getTargetDisplayName() {
    return targetDisplayName;
  }
}
