package oracle.sysman.vt.provisioning.ui.deployment.pagemodel;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.vt.provisioning.ui.deployment.util.DeploymentUtil;

/**
 * Model bean for schedule region to display start and end schedule for request start end schedule region at review page
 */
public class ScheduleBean extends EMObject {

    // This list is used to store the error messages
  private List m_errorMessage;

  /**
     Instance of destination request start schedule 
     */
  private Schedule requestStartSchedule;

  /**
     Instance of destination request end schedule 
     */
  private Schedule requestEndSchedule;

  /**
   * Semicolon-separated names of the parts the schedule component hides; the start schedule shows
   * only when to start, with no repeat or end.
   */
  private static String START_SCHEDULE_HIDDEN_COMPONENTS  ="REPEAT;END;GRACEPERIOD;DURATION;INDEFINITEDURATION";
 
  /**
   * The end schedule hides the start and repeat parts, so only the end time is entered.
   */
  private static String END_SCHEDULE_HIDDEN_COMPONENTS =
     "START;IMMEDIATEANDLATER;REPEAT;GRACEPERIOD";

   /**
     This method is responsible to initialize the schedule bean
   */
  public void initializeData() {
    // Fresh objects on each call, so calling it again drops the schedules and errors entered
    // earlier. Before the first call all three are null.
    requestStartSchedule = new Schedule();
    requestEndSchedule = new Schedule();
    m_errorMessage = new ArrayList();
  }

  /** Set error message held by this instance 
   @param errorMessage List
   */
  public void setErrorMessage(List errorMessage) {
    this.m_errorMessage = errorMessage;
  }

  /** Return error message held by this instance 
 @return errorMessage List
 */
  public List getErrorMessage() {
    return m_errorMessage;
  }

  /** Set request start schedule 
   @param startSchedule Schedule
   */
  public void setRequestStartSchedule(Schedule startSchedule) {
    this.requestStartSchedule = startSchedule;
  }

   /** Return request start schedule 
   @return startSchedule Schedule
   */
  public Schedule getRequestStartSchedule() {
    return requestStartSchedule;
  }

  /** Set request end schedule 
   @param endSchedule Schedule
   */
  public void setRequestEndSchedule(Schedule endSchedule) {
    this.requestEndSchedule = endSchedule;
  }
  
  /** Return request end schedule 
   @return endSchedule Schedule
   */
  public Schedule getRequestEndSchedule() {
    return requestEndSchedule;
  }

    /** Hidden components list of the start schedule UI component
   */
  public String getStartScheduleHiddenComponents() {
 
    return START_SCHEDULE_HIDDEN_COMPONENTS;
  }

  /** Hidden components list of the end schedule UI component
 */
  public String getEndScheduleHiddenComponents() { 
  return END_SCHEDULE_HIDDEN_COMPONENTS;
  }

  /**
   * Returned as the text "true" rather than a boolean; the start region checks its start date and
   * the end region does not.
   */
  public String getValidateStartDateForStartRegion() {
    return "true";
  }

  public String getValidateStartDateForEndRegion() {
    return "false";
  }

  /** This method shall return localized string for start schedule displayment at review page
    @return String
   */
  public String getRequestStartScheduleString()
  {
     // Passes the field as is, so it is null until initializeData or the setter has run.
     return DeploymentUtil.getRequestStartScheduleString(requestStartSchedule);
  }

  /** This method shall return localized string for end schedule displayment at review page
    @return String
   */
  public String getRequestEndScheduleString()
  {
    return DeploymentUtil.getRequestEndScheduleString(requestEndSchedule);
  }

}
