package oracle.sysman.ssa.taas.model.environment;

import java.util.Date;
import oracle.sysman.ssa.taas.model.common.instance.InstanceStatus;

public class EnvironmentInstance {
  private String createdBy;
  private Date creationDate;
  private Date deployDate;
  private Environment environment;
  private String exeProcGuid;
  private Date expiryDate;
  private int ID;
  private InstanceStatus lastStatus;
  private String name;
  private int request;
  private String rootPassword;
  private InstanceStatus status;
  private Integer usageId;

  public EnvironmentInstance() {
  }

  public EnvironmentInstance(Environment env, String instanceName) {
    this.name = instanceName;
    this.environment = env;
  }

  public String getCreatedBy() {
    return createdBy;
  }

  public Date getCreationDate() {
    return creationDate;
  }

  public Date getDeployDate() {
    return deployDate;
  }

  public Environment getEnvironment() {
    return environment;
  }

  public String getExeProcGuid() {
    return exeProcGuid;
  }

  public Date getExpiryDate() {
    return expiryDate;
  }

  public int getID() {
    return ID;
  }

  public InstanceStatus getLastStatus() {
    return lastStatus;
  }

  public String getName() {
    return name;
  }

  public int getRequest() {
    return request;
  }

  public String getRootPassword() {
    return rootPassword;
  }

  public InstanceStatus getStatus() {
    return status;
  }

  public Integer getUsageId() {
    return usageId;
  }

  public void setCreatedBy(String createdBy) {
    this.createdBy = createdBy;
  }

  public void setCreationDate(Date creationDate) {
    this.creationDate = creationDate;
  }

  public void setDeployDate(Date deployDate) {
    this.deployDate = deployDate;
  }

  public void setExeProcGuid(String exeProcGuid) {
    this.exeProcGuid = exeProcGuid;
  }

  public void setExpiryDate(Date expiryDate) {
    this.expiryDate = expiryDate;
  }

  public void setLastStatus(InstanceStatus lastStatus) {
    this.lastStatus = lastStatus;
  }

  public void setRequest(int request) {
    this.request = request;
  }

  public void setRootPassword(String rootPassword) {
    this.rootPassword = rootPassword;
  }

  public void setStatus(InstanceStatus status) {
    this.status = status;
  }

  public void setUsageId(Integer usageId) {
    this.usageId = usageId;
  }
}
