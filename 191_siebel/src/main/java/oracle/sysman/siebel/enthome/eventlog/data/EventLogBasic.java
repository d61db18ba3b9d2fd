package oracle.sysman.siebel.enthome.eventlog.data;

import java.util.ArrayList;
import java.util.ResourceBundle;

import oracle.jdbc.OracleConnection;
import oracle.sysman.siebel.SiebelConstants;

import org.apache.log4j.Category;

/**
 * This class encapsulates the basic request parameters and UI messages for Event Log. The specific multi/single server representation
 * are represented by specific class which extend this class
 *
 */
public class EventLogBasic implements SiebelConstants
{
  // The logger instance to be used by the class
  private static final Category s_log = Category.getInstance(EventLogBasic.class);

  // Indicates whether to proceed with the further execution of the action, a boolean value.
  public boolean proceed = true;
  // the server version of the server.
  protected String serverVersion;  
  // The name of the enterprise target bieng worked with
  private String enterpriseTarget;
  // The time zone of the enterprise target
  private String entTimeZone;
  // The string corresponding to the start time selected by user
  private String startTime;
  // The component for which the event logs are required
  private String componentName;
  //The task ID to be fetched 
  private String taskId;
  //The os process id 
  private String osPid;
  // The string corresponding to the end time selected by user
  private String endTime;
  // The list of Siebel Servers bieng worked with.
  private ArrayList serverTargets;  
  // The private database connection object.
  private OracleConnection privateConnection        = null;

  ResourceBundle            uirb                    = null;

  public static final String TIME_STRING_FORMAT     = "yyyy-MM-dd HH:mm:ss";


  public static final int   STATUS_SUCCESS          = 0;
  public static final int   STATUS_FAILURE          = 1;


  public void setComponentName( String componentName )
  {
    this.componentName = componentName;
  }

  public void setTaskId( String taskId )
  {
    this.taskId = taskId;
  }

  public void setOsPid( String osPid )
  {
    this.osPid = osPid;
  }

  public void setEnterpriseTarget( String enterpriseTarget )
  {
    this.enterpriseTarget = enterpriseTarget;
  }

  public void setStartTime( String startTime )
  {
    this.startTime = startTime;
  }

  public void setEndTime( String endTime )
  {
    this.endTime = endTime;
  }



  public String getComponentName()
  {
    return componentName;
  }

  public String getTaskId()
  {
    return taskId;
  }

  public String getOsPid()
  {
    return osPid;
  }

  public String getStartTime()
  {
    return startTime;
  }

  public String getEndTime()
  {
    return endTime;
  }

  public void setEntTimeZone( String entTimeZone )
  {
    this.entTimeZone = entTimeZone;
  }

  public String getEntTimeZone()
  {
    return this.entTimeZone;
  }

  public String getEnterpriseTarget()
  {
    return this.enterpriseTarget;
  }

}
