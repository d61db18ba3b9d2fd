/*
 * Holds the state of a date selector as plain properties: start and end date, a list that collects
 * the chosen dates, and a time zone. regionPreTask loads nothing and only returns "init_model".
 */
package oracle.sysman.vt.central.ui.request.dashboard;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class RequestDateSelectModelBean
{
  private   Date startDate;
  private   Date endDate;
  private   String dateSelectorTitle;
  /**
   * RequestDateSelectViewBean appends start and end here on OK; nothing in this class clears it.
   */
  private   List<Date> returnDateList = new ArrayList<Date>();
  /**
   * Defaults to GMT until a caller sets another zone.
   */
  private TimeZone timeZone = TimeZone.getTimeZone("GMT");

  public RequestDateSelectModelBean()
  {
    super();
  }

  public String regionPreTask()
  {   
    return "init_model";
  }

  public void setStartDate(Date startDate)
  {
    this.startDate = startDate;
  }

  public Date getStartDate()
  {
    return startDate;
  }

  public void setEndDate(Date endDate)
  {
    this.endDate = endDate;
  }

  public Date getEndDate()
  {
    return endDate;
  }

  public String getDateSelectorTitle()
  {
    // Always the fixed text "Select Date", whatever was stored.
    return "Select Date";
  }

  public void setReturnDateList(List<Date> returnDateList)
  {
    this.returnDateList = returnDateList;
  }

  public List<Date> getReturnDateList()
  {
    return returnDateList;
  }

  public TimeZone getTimeZone()
  {
    return timeZone;
  }

  public void setTimeZone(TimeZone timeZone)
  {
    this.timeZone = timeZone;
  }

}
