package oracle.sysman.sdkImpl.paf.core.schema;

import java.util.List;

/**
 * Holder for the details used to submit a deployment procedure run. The object fields start null
 * and the two int fields start at zero.
 */
public class DeploymentProcedureSubmitDetails
{
 private String instanceName;
 /**
  * An unset value reads as zero, which cannot be told apart from an explicit zero.
  */
 private int maxAutomaticReruns;
 /**
  * No unit is fixed here, and zero is both the default and a possible real value.
  */
 private int automaticRerunDelay;
 /**
  * Stored by reference, so the caller's list and this object share later changes.
  */
 private List<DeploymentProcedureTargetList> targetList;
 private DeploymentProcedureVariableCollection variables;
 private Schedule schedule;
 private Notification notification;

 /**
   * Set instance name
   * @param instanceName
   */
 public void setInstanceName(String instanceName) { this.instanceName = instanceName; }
  
 /**
   * Get instance name
   * @return instanceName
   */
 public String getInstanceName() { return instanceName; }

 /**
   * Set maximum number of automatic re-runs 
   * @param maxAutomaticReruns
   */
 public void setMaxAutomaticReruns(int maxAutomaticReruns) { this.maxAutomaticReruns = maxAutomaticReruns; }
  
 /**
   * Get maximum number of automatic re-runs 
   * @return maxAutomaticReruns
   */
 public int getMaxAutomaticReruns() { return maxAutomaticReruns; }

 /**
   * Set delay for automatic re-run
   * @param automaticRerunDelay
   */
 public void setAutomaticRerunDelay(int automaticRerunDelay) { this.automaticRerunDelay = automaticRerunDelay; }
  
 /**
   * Get delay for automatic re-run
   * @return automaticRerunDelay
   */
 public int getAutomaticRerunDelay() { return automaticRerunDelay; }

 /**
   * Set targets
   * @param targetList
   */
 public void setTargetList(List<DeploymentProcedureTargetList> targetList) { this.targetList = targetList; }
  
 /**
   * Get targets
   * @return targetList
   */
 public List<DeploymentProcedureTargetList> getTargetList() { return targetList; } 
 
 /**
   * Set variables 
   * @param variables
   */
 public void setVariables(DeploymentProcedureVariableCollection variables) { this.variables = variables; }
  
 /**
   * Get variables 
   * @return variables
   */
 public DeploymentProcedureVariableCollection getVariables() { return variables; }

 /**
   * Set schedule
   * @param schedule
   */
 public void setSchedule(Schedule schedule) { this.schedule = schedule; }
  
 /**
   * Get schedule 
   * @return schedule
   */
 public Schedule getSchedule() { return schedule; }

 /**
   * Set notification 
   * @param notification
   */
 public void setNotification(Notification notification) { this.notification = notification; }
  
 /**
   * Get notification 
   * @return notification
   */
 public Notification getNotification() { return notification; }
}
