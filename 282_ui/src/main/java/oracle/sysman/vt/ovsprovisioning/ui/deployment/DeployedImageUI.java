/*
 * Display row for a deployed image, with plain accessors for its name, owner, target type, OS
 * type, staging storage, boot server, status, provisioned targets and state. Only the timestamp is
 * changed on the way out.
 */
package oracle.sysman.vt.ovsprovisioning.ui.deployment;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;

import oracle.sysman.emInternalSDK.core.provbmp.common.api.DeployedImageState;
import oracle.sysman.emInternalSDK.core.provbmp.common.api.TargetType;

public class DeployedImageUI {
  private String guid;
  private String name;
  private String owner;
  /**
   * Stored as a Timestamp but returned by getTimestamp as text, so the raw value can't be read
   * back from this class.
   */
  private Timestamp timestamp;
  private TargetType targetType;
  private String osType;
  private String stagingStorage;
  private String bootServer;
  private String status;
  /**
   * Holds the provisioned targets as one string already built by the caller.
   */
  private String targetsProvisionedString;
  private DeployedImageState deployedImageState;
  
  public DeployedImageUI() {
    super();
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public void setDeployedImageState(DeployedImageState deployedImageState) {
    this.deployedImageState = deployedImageState;
  }

  public DeployedImageState getDeployedImageState() {
    return deployedImageState;
  }

  public void setTargetType(TargetType targetType) {
    this.targetType = targetType;
  }

  public TargetType getTargetType() {
    return targetType;
  }

  public void setOsType(String osType) {
    this.osType = osType;
  }

  public String getOsType() {
    return osType;
  }

  public void setStagingStorage(String stagingStorage) {
    this.stagingStorage = stagingStorage;
  }

  public String getStagingStorage() {
    return stagingStorage;
  }

  public void setBootServer(String bootServer) {
    this.bootServer = bootServer;
  }

  public String getBootServer() {
    return bootServer;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public String getStatus() {
    return status;
  }

  public void setTargetsProvisionedString(String targetsProvisionedString) {
    this.targetsProvisionedString = targetsProvisionedString;
  }

  public String getTargetsProvisionedString() {
    return targetsProvisionedString;
  }

  public void setOwner(String owner) {
    this.owner = owner;
  }

  public String getOwner() {
    return owner;
  }

  public void setTimestamp(Timestamp timestamp) {
    this.timestamp = timestamp;
  }

  /**
   * Formats with a 24-hour clock, so 2:05:09 PM shows as 14:05:09. A new formatter is built on
   * each call, so no SimpleDateFormat instance is shared between calls.
   */
  public String getTimestamp() {
    return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(timestamp);
  }

  public void setGuid(String guid) {
    this.guid = guid;
  }

  public String getGuid() {
    return guid;
  }
}
