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
  private Environment env;

  public EnvironmentInstance() {
  }

  public EnvironmentInstance(Environment env, String instanceName) {
    this.name = instanceName;
    this.env = env;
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

  public void setCreatedBy(String user) {
    this.createdBy = user;
  }

  public void setCreationDate(Date creationDate) {
    this.creationDate = creationDate;
  }

  public void setDeployDate(Date startTime) {
    this.deployDate = startTime;
  }

  public void setExeProcGuid(String guid) {
    this.exeProcGuid = guid;
  }

  public void setExpiryDate(Date expiryDate) {
    this.expiryDate = expiryDate;
  }

  public void setLastStatus(InstanceStatus status) {
    this.lastStatus = status;
  }

  public void setRequest(int reqID) {
    this.request = reqID;
  }

  public void setRootPassword(String pwd) {
    this.rootPassword = pwd;
  }

  public void setStatus(InstanceStatus instStatus) {
    this.status = instStatus;
  }

  public void setUsageId(Integer usageId) {
    this.usageId = usageId;
  }
}
