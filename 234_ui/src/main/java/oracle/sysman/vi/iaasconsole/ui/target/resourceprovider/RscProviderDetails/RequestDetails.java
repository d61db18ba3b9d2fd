/*
 * Mutable holder for one request's attributes; MatrixGrapher passes lists of these through from
 * the details bean to the correlation graphs. Every setter stores its argument as given, with no
 * checks, so negative numbers and null strings are kept as they are. Related pairs such as mem and
 * memString, dayOfWeek and dayOfWeekInt, and timeString and dateString are separate fields that
 * never update each other.
 */
package oracle.sysman.vi.iaasconsole.ui.target.resourceprovider.RscProviderDetails;

public class RequestDetails
{
  /**
   * Text form of the memory value, set only through setMemString; setMem leaves it untouched, so
   * callers must set both if they need them to agree.
   */
  private String memString;

  public void setCpu(int cpu)
  {
    this.cpu = cpu;
  }

  private int cpu;

  public void setMem(int mem)
  {
    this.mem = mem;
  }

  public int getCpu()
  {
    return cpu;
  }

  public int getMem()
  {
    return mem;
  }

  public String getOperatingSystem()
  {
    return operatingSystem;
  }

  public void setOperatingSystem(String operatingSystem)
  {
    this.operatingSystem = operatingSystem;
  }

  public int getHourOfDay()
  {
    return hourOfDay;
  }

  public void setHourOfDay(int hourOfDay)
  {
    this.hourOfDay = hourOfDay;
  }

  public String getDayOfWeek()
  {
    return dayOfWeek;
  }

  public void setDayOfWeek(String dayOfWeek)
  {
    this.dayOfWeek = dayOfWeek;
  }

  /**
   * Independent of the dayOfWeek string; setting one does not change the other.
   */
  public void setDayOfWeekInt(int dayOfWeekInt)
  {
    this.dayOfWeekInt = dayOfWeekInt;
  }

  public int getDayOfWeekInt()
  {
    return dayOfWeekInt;
  }

  private int mem;

  private String operatingSystem;

  private String imageName;

  private String requestStatus;

  private int hourOfDay;

  /**
   * Plot position supplied by the caller; nothing in this class derives it from the other fields.
   */
  private float yPlot;

  private String timeString;

  private String dayOfWeek;

  private int dayOfWeekInt;

  private String action;
  
  /**
   * success, failure and count are separate fields; count is not computed from the other two.
   */
  private int success;

  private int failure;
  
  private int count;
  
  private int vmCount;

  public void setImageName(String imageName)
  {
    this.imageName = imageName;
  }

  public String getImageName()
  {
    return imageName;
  }

  public void setAction(String action)
  {
    this.action = action;
  }

  public String getAction()
  {
    return action;
  }

  /**
   * Stored as given, with no link to dateString or timeString.
   */
  private int day;
  
  public void setDay(int day) {
    this.day = day;
  }

  public int getDay() {
    return day;
  }

  /**
   * dateString and timeString are two separate texts with their own setters.
   */
  private String dateString;
  
  public void setDateString(String dateString) {
    this.dateString = dateString;
  }

  public String getDateString() {
    return dateString;
  }
  
  public void setTimeString(String timeString) {
    this.timeString = timeString;
  }

  public String getTimeString() {
    return timeString;
  }
  
  public void setSuccess(int success) {
    this.success = success;
  }

  public int getSuccess() {
    return success;
  }

  public void setFailure(int failure) {
    this.failure = failure;
  }

  public int getFailure() {
    return failure;
  }

  public void setRequestStatus(String requestStatus) {
    this.requestStatus = requestStatus;
  }

  public String getRequestStatus() {
    return requestStatus;
  }
  
  public void setYPlot(float yPlot) {
    this.yPlot = yPlot;
  }

  public float getYPlot() {
    return yPlot;
  }

  public void setCount(int count) {
    this.count = count;
  }

  public int getCount() {
    return count;
  }

  public void setMemString(String memString) {
    this.memString = memString;
  }

  public String getMemString() {
    return memString;
  }

  public void setVmCount(int vmCount) {
    this.vmCount = vmCount;
  }

  public int getVmCount() {
    return vmCount;
  }

}
