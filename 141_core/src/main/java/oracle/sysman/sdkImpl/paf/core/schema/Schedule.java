package oracle.sysman.sdkImpl.paf.core.schema;

/**
 * Schedule of a deployment run. The times are stored as raw strings and are not checked against
 * each other.
 */
public class Schedule
{
  private String timeToStart;
  private String timeToEnd;
  /**
   * Its getter is named isIsTargetZoneUsed, so bean tools see the property as isTargetZoneUsed.
   * Defaults to false.
   */
  private boolean isTargetZoneUsed;
  private String scheduleType;
  private String recurring;
  /**
   * Defaults to zero when never set, and negative values are not rejected.
   */
  private int startGracePeriodInMinutes;
  
  /**
    * Sets startTime of Deployment Run
    * @param timeToStart
    */
  public void setTimeToStart(String timeToStart) {this.timeToStart = timeToStart; }
  
  /**
   * Get Start time of deployment run.
   * @return timeToStart.
   */
  public String getTimeToStart() { return timeToStart;}
  
  /**
    * Sets endTime of Deployment Run
    * @param timeToEnd
    */
  public void setTimeToEnd(String timeToEnd) {this.timeToEnd = timeToEnd; }
  
  /**
   * Get End time of deployment run.
   * @return timeToEnd.
   */
  public String getTimeToEnd() { return timeToEnd;}
  
  /**
   * Sets whether the target zone is used.
   * @param isTargetZoneUsed true/false.
   */
  public void setIsTargetZoneUsed(boolean isTargetZoneUsed) {this.isTargetZoneUsed = isTargetZoneUsed; }
  
  /**
   * Gets whether the target zone is used.
   * @return isTargetZoneUsed
   */
  public boolean isIsTargetZoneUsed() { return isTargetZoneUsed;}
  
  /**
   * Sets schedule type.
   * @param scheduleType schedule type of procedure, to be set.
   */
  public void setScheduleType(String scheduleType) {this.scheduleType = scheduleType; }

  /**
   * Gets schedule type.
   * @return scheduleType schedule type of procedure.
   */
  public String getScheduleType() { return scheduleType;}

  /**
   * Sets recurring 
   * @param recurring
   */
  public void setRecurring(String recurring) {this.recurring = recurring; }

  /**
   * Gets recurring 
   * @return recurring
   */
  public String getRecurring() { return recurring;}

  /**
   * Sets startGracePeriodInMinutes 
   * @param startGracePeriodInMinutes
   */
  public void setStartGracePeriodInMinutes(int startGracePeriodInMinutes) {this.startGracePeriodInMinutes = startGracePeriodInMinutes; }

  /**
   * Gets startGracePeriodInMinutes 
   * @return startGracePeriodInMinutes
   */
  public int getStartGracePeriodInMinutes() { return startGracePeriodInMinutes;}

}
