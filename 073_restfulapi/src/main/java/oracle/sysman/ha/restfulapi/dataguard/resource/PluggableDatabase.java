/*
 * Holds one pluggable database as data: names, ids, role, status, state, the source it receives
 * redo from, the targets it feeds, and rate and lag figures. A list of further PluggableDatabase
 * objects lets a source carry its targets, so one object can head a small tree. Each setter stores
 * its argument and each getter returns it, with no checks or conversion. With no constructor
 * declared, every string and list starts null and each boolean starts false. Static maps pair
 * property names with column names and are shared across all instances.
 */
package oracle.sysman.ha.restfulapi.dataguard.resource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.ha.restfulapi.dataguard.svc.Link;

public class PluggableDatabase {
  private String name;
  /**
   * Kept apart from pdbConId; the two ids are set and read on their own, and nothing here keeps
   * them in step.
   */
  private String pluggableDatabaseId;

  private String dataguardRole;
  private String status;
  private String pdbConId;
  private String statusMessage;
  private String targetName;
  private String targetDisplayName;


  private String containerDatabase;

  /**
   * The source is stored only by name and id strings, not as an object reference.
   */
  private String sourcePluggableDatabase;
  private String sourceContainerDatabase;
  
  /**
   * Null until setTargetPluggableDatabases runs. The list is kept by reference, and nothing here
   * stops an entry from pointing back to this object.
   */
  List<PluggableDatabase> targetPluggableDatabases;

  private String redoSource;
  private String state;
  /**
   * Rates and lags are stored as the strings given, with no parsing or unit conversion. Any
   * numeric check falls to whoever sets or reads them.
   */
  private String averageApplyRateInKBperSec;

  private String sourcePluggableDatabaseConId;
  private String sourcePluggableDatabaseId;

  private String applyLagInSeconds;
  private String redoGenerationRateInKBsPerSecond;
  private String transportLagInSeconds;

  /**
   * These two booleans read false until set, unlike the string fields, which read null. So "not
   * set" and "false" look the same.
   */
  private boolean isRealTimeQueryEnabled;
  private boolean enabled;
  private String hostName;
  private String clusterName;

  /**
   * Starts empty, so getLinks is non-null until setLinks replaces it. The map is returned
   * directly, not copied.
   */
  Map<String, Link> links = new HashMap<String, Link>();

  /**
   * One mutable map shared by every instance. Most keys match a field name. The state property
   * pairs with the INTENDED_STATE column, not a column named STATE.
   */
  public static HashMap<String, String> stringFieldsColumnMap = new HashMap<String, String>() {
    {
      put("name", "PDB_NAME");
      put("containerDatabase", "CDB_NAME");
      put("dataguardRole", "DATAGUARD_ROLE");
      put("sourcePluggableDatabase", "SOURCE_PDB");
      put("sourceContainerDatabase", "SOURCE_CDB");
      put("state", "INTENDED_STATE");
      put("canRealTimeQuery", "RTQ_STATE");
    }
  };

  /**
   * Created empty, and nothing here adds entries.
   */
  public static HashMap<String, String> numberFieldsColumnMap = new HashMap<String, String>();

  public void setName(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public void setPluggableDatabaseId(String pluggableDatabaseId) {
    this.pluggableDatabaseId = pluggableDatabaseId;
  }

  public String getPluggableDatabaseId() {
    return pluggableDatabaseId;
  }

  public void setDataguardRole(String dataguardRole) {
    this.dataguardRole = dataguardRole;
  }

  public String getDataguardRole() {
    return dataguardRole;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public String getStatus() {
    return status;
  }

  public void setTargetName(String targetName) {
    this.targetName = targetName;
  }

  public String getTargetName() {
    return targetName;
  }

  public void setTargetDisplayName(String targetDisplayName) {
    this.targetDisplayName = targetDisplayName;
  }

  public String getTargetDisplayName() {
    return targetDisplayName;
  }

  public void setContainerDatabase(String containerDatabase) {
    this.containerDatabase = containerDatabase;
  }

  public String getContainerDatabase() {
    return containerDatabase;
  }

  public void setSourcePluggableDatabase(String sourcePluggableDatabase) {
    this.sourcePluggableDatabase = sourcePluggableDatabase;
  }

  public String getSourcePluggableDatabase() {
    return sourcePluggableDatabase;
  }

  public void setRedoSource(String redoSource) {
    this.redoSource = redoSource;
  }

  public String getRedoSource() {
    return redoSource;
  }

  public void setState(String state) {
    this.state = state;
  }

  public String getState() {
    return state;
  }

  /**
   * Stores the rate string exactly as given, including null or text that is not a number.
   */
  public void setAverageApplyRateInKBperSec(String averageApplyRateInKBperSec) {
    this.averageApplyRateInKBperSec = averageApplyRateInKBperSec;

  }

  public String getAverageApplyRateInKBperSec() {
    return averageApplyRateInKBperSec;
  }

  public void setApplyLagInSeconds(String applyLagInSec) {
    this.applyLagInSeconds = applyLagInSec;
  }

  public String getApplyLagInSeconds() {
    return applyLagInSeconds;
  }

  /**
   * Under JavaBeans naming, this setter and isIsRealTimeQueryEnabled form a boolean property named
   * isRealTimeQueryEnabled.
   */
  public void setIsRealTimeQueryEnabled(boolean realTimeQuery) {
    this.isRealTimeQueryEnabled = realTimeQuery;
  }

  public boolean isIsRealTimeQueryEnabled() {
    return isRealTimeQueryEnabled;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public boolean isEnabled() {
    return enabled;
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

  public void setSourceContainerDatabase(String sourceContainerDatabase) {
    this.sourceContainerDatabase = sourceContainerDatabase;
  }

  public String getSourceContainerDatabase() {
    return sourceContainerDatabase;
  }

  public void setSourcePluggableDatabaseConId(String sourcePluggableDatabaseConId) {
    this.sourcePluggableDatabaseConId = sourcePluggableDatabaseConId;
  }

  public String getSourcePluggableDatabaseConId() {
    return sourcePluggableDatabaseConId;
  }

  public void setPdbConId(String pdbConId) {
    this.pdbConId = pdbConId;
  }

  public String getPdbConId() {
    return pdbConId;
  }

  /**
   * Stores the caller's list itself, so the caller's later edits change this object's targets.
   */
  public void setTargetPluggableDatabases(List<PluggableDatabase> targetPluggableDatabases) {
    this.targetPluggableDatabases = targetPluggableDatabases;
  }

  public List<PluggableDatabase> getTargetPluggableDatabases() {
    return targetPluggableDatabases;
  }

  /**
   * Replaces the whole map, even with null, and getLinks then returns null.
   */
  public void setLinks(Map<String, Link> links) {
    this.links = links;
  }

  public Map<String, Link> getLinks() {
    return links;
  }

  public void setSourcePluggableDatabaseId(String sourcePluggableDatabaseId) {
    this.sourcePluggableDatabaseId = sourcePluggableDatabaseId;
  }

  public String getSourcePluggableDatabaseId() {
    return sourcePluggableDatabaseId;
  }

  public void setRedoGenerationRateInKBsPerSecond(String redoGenerationRateInKBsPerSecond) {
    this.redoGenerationRateInKBsPerSecond = redoGenerationRateInKBsPerSecond;
  }

  public String getRedoGenerationRateInKBsPerSecond() {
    return redoGenerationRateInKBsPerSecond;
  }

  public void setTransportLagInSeconds(String transportLagInSeconds) {
    this.transportLagInSeconds = transportLagInSeconds;
  }

  public String getTransportLagInSeconds() {
    return transportLagInSeconds;
  }

  public void setStatusMessage(String statusMessage) {
    this.statusMessage = statusMessage;
  }

  public String getStatusMessage() {
    return statusMessage;
  }
}
