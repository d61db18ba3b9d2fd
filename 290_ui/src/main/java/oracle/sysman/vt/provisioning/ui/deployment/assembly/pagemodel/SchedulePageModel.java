/*
 * Holds the start and end schedules for a deployment request on the schedule page, along with a
 * list of error messages. Until initializeData runs, the schedules and the error list stay null.
 * The hidden-component strings and validation flags are fixed values; the two schedule-string
 * getters pass the current schedules to DeploymentUtil for formatting.
 */
package oracle.sysman.vt.provisioning.ui.deployment.assembly.pagemodel;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.vt.provisioning.ui.deployment.util.DeploymentUtil;

/**
 * Page Model Bean for Schedule Page
 */
public class SchedulePageModel extends EMObject
{
  
  private Schedule       requestStartSchedule;
  private Schedule       requestEndSchedule;    
  /**
   * A semicolon-separated list of parts hidden in the start schedule region: repeat, end, grace
   * period and duration.
   */
  private static String START_SCHEDULE_HIDDEN_COMPONENTS = 
    "REPEAT;END;GRACEPERIOD;DURATION;INDEFINITEDURATION";
  /**
   * The end region hides start-related parts and repeat, but keeps duration.
   */
  private static String END_SCHEDULE_HIDDEN_COMPONENTS = 
    "START;IMMEDIATEANDLATER;REPEAT;GRACEPERIOD";
  private List m_errorMessage;

  /**
   * Replaces both schedules and the error list with new empty instances, discarding any earlier
   * values.
   */
  public void initializeData()
  {
    requestStartSchedule = new Schedule();
    requestEndSchedule = new Schedule();  
    m_errorMessage = new ArrayList();      
  }

  public void setErrorMessage(List errorMessage)
  {
    this.m_errorMessage = errorMessage;
  }

  public List getErrorMessage()
  {
    return m_errorMessage;
  }

  public void setRequestStartSchedule(Schedule requestStartSchedule)
  {
    this.requestStartSchedule = requestStartSchedule;
  }

  public Schedule getRequestStartSchedule()
  {
    return requestStartSchedule;
  }

  public void setRequestEndSchedule(Schedule requestEndSchedule)
  {
    this.requestEndSchedule = requestEndSchedule;
  }

  public Schedule getRequestEndSchedule()
  {
    return requestEndSchedule;
  }

  public String getStartScheduleHiddenComponents()
  {
    return START_SCHEDULE_HIDDEN_COMPONENTS;
  }

  public String getEndScheduleHiddenComponents()
  {
    return END_SCHEDULE_HIDDEN_COMPONENTS;
  }

  /**
   * Returned as a string; only the start region validates its start date.
   */
  public String getValidateStartDateForStartRegion()
  {
    return "true";
  }

  public String getValidateStartDateForEndRegion()
  {
    return "false";
  }

  /**
   * Passes the current start schedule, which is still null if initializeData has not run.
   */
  public String getRequestStartScheduleString()
  {
    return DeploymentUtil.getRequestStartScheduleString(requestStartSchedule);
  }

  public String getRequestEndScheduleString()
  {
    return DeploymentUtil.getRequestEndScheduleString(requestEndSchedule);
  }
}
