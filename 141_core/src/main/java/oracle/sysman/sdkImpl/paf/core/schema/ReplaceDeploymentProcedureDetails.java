package oracle.sysman.sdkImpl.paf.core.schema;

import java.util.List;

/**
 * Same as the create details but without a parent name. Every field starts null.
 */
public class ReplaceDeploymentProcedureDetails
{
 private String configurationName;
 private List<DeploymentProcedureTargetList> targetList;
 private DeploymentProcedureVariableCollection variables;
 private Schedule schedule;
 private Notification notification;

 /**
   * Set configuration name
   * @param configurationName
   */
 public void setConfigurationName(String configurationName) { this.configurationName = configurationName; }
  
 /**
   * Get configuration name
   * @return configurationName
   */
 public String getConfigurationName() { return configurationName; }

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
