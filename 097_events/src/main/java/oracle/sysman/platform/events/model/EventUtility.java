package oracle.sysman.platform.events.model;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.log.LoggerFactory;

/**
 * Static helpers and constants for events: time zone conversion between the system zone and GMT,
 * status values and error codes.
 */
public class EventUtility {
    
    private static final Logger s_log = LoggerFactory.getLogger(EventUtility.class);

    /**
     * Instance-initializer subclass of ArrayList; the list stays mutable, so any caller can change
     * these shared names.
     */
    public static final List<String> CA_SYSTEM_ATTR_LIST = new ArrayList<String>() {{   
        add("sys_event_severity");
        add("sys_event_class");
        add("sys_creation_date");
        add("sys_event_reported_date");
        add("sys_event_name");
        add("sys_event_seq_id");
        add("sys_event_instance_id");
    }};

	/**
	 * @type	String
	 * @description	Default close date for events that are pending/open
	 */
	public static String OPEN_EVENT_DEFAULT_CLOSE_DATE_STRING 	= "20991231000000";
	/**
	 * @type	String
	 * @description	Date format for {@link OPEN_EVENT_DEFAULT_CLOSE_DATE_STRING}
	 */
	public static String OPEN_EVENT_DEFAULT_CLOSE_DATE_FORMAT = "YYYYMMDDHH24MISS";
	/**
	 * @type	int
	 * @description	Event is open/pending
	 */
	public static int OPEN_EVENT_STATUS= 1;
	/**
	 * @type	int
	 * @description Event is closed
	 */
	public static int CLOSED_EVENT_STATUS = 0;
  /**
   * @type string
   * @description adr incidentId tag in event//adrAnnotation condition section
   */
  public static final String ADR_INCIDENT_ID="adr_incidentId";
  /**
   * @type string
   * @description ADR problemKey tag in event//adrAnnotaion condition section
   */
  public static final String ADR_PROBLEM_KEY = "adr_problemKey";
  /**
   * @type string
   * @description ADR ECID tag in event//adrAnnotaion condition section
   */
  public static final String ADR_ECID = "adr_ecid";
  /**
   * @type string
   * @description ADR impact tag in event//adrAnnotaion condition section
   */
  public static final String ADR_IMPACT ="adr_impact";
  /**
   * @type string
   * @description SR ticket id prefix in CA, the uniqueId column in CA which value starts with this prefix will be regarded as an SR id
   */
  public static String SR_TICKET_PREFIX="OSR$";
  /**
   * @type string
   * @description default incidentId placeholder in CA
   */
  public static String INCIDENT_ID_PLACEHOLDER="00000000000000000000000000000000";
  /**
   * @type string
   * @description default for adr_problemKey in CA for user reported problems
   */
  public static String ADRUserReportedProblem = "ADRUserReportedProblem";
  
  /**
   * Issue (ticket) type values
   */
  public static final int ISSUE_TYPE_EVENT = 0;
  public static final int ISSUE_TYPE_INCIDENT = 1;
  public static final int ISSUE_TYPE_PROBLEM = 2;
  
	/*
	 * Event error codes
	 */
	/**
	 * Resource busy error code
	 */
	public static int RESOURCE_BUSY = 54;

	/**
	 * 60 Deadlock detected error code
	 */
	public static int DEADLOCK_DETECTED = 60;

	/**
	 * 20390 missing event meta data error code
	 */
	public static int EVENT_METADATA_ERR = 20390;

	/**
	 * 20391 publish event error code
	 */
	public static int EVENT_PUBLISH_ERR = 20391;

	/**
	 * 20392 entity manager error code 
	 */
	public static int EVENT_MANAGER_ERR = 20392;

	/**
	 * 20393 Miscellaneous error code -- error which does not fit into other categories
	 */
	public static int EVENT_MISC_ERR = 20393;

	/**
	 * 20395 Stale data error code. E.g., the object has been updated in database by
	 * one session after other session has fetched it from database, however the
	 * other session does not know the change.
	 */
	public static int EVENT_STALE_DATA_ERR = 20395;

	/**
	 *  20396 DB insufficient privileges error code
	 */
	public static int EVENT_INSUFFICIENT_PRIV_ERR = 20396;
	
  /**
   * The event system model resource bundle for localized label or message.
   */
  public static String EVT_MODEL_RES_BUNDLE_CLASS = "oracle.sysman.core.common.events.model.rsc.EventSysMsg";

  /**
   * System property key for the Jira URL in OMS.
   */
  private static final String JIRA_OMS_PROP = "oracle.sysman.core.events.jiraURL";
  
  
  
  /**
   * The timeZone field holding the TimeZone used by the system
   */
  private static TimeZone s_currentTimezone = TimeZone.getDefault();

  /**
   * The String for GMT TimeZone
   */
  private static final String GMT_TIMEZONE = "GMT";

	/*
	 * This method is used to convert the passed in date, from the currently
	 * configured system TimeZone to GMT.
	 */
	public static Date getUtcDateForRepository(Date date) {
    // Null input is logged and returned as null rather than converted.
    if (date == null) {
      s_log.info("getJavaDate method is called with null");
      return null;
    }
		// Shifts the instant so the wall clock in GMT matches the wall clock in the system zone;
		// with the system zone at GMT+2, 10:00 local becomes the instant of 10:00 GMT.
		return getConvertedTimestamp(date, s_currentTimezone.getID(), GMT_TIMEZONE);
	}
	
  /**
   * This method formats the date as 'yyyyMMddHHmmss' in the current system timezone
   */
  public static String getUtcStringFromJavaDate(Date date) {

    if (date == null) {
      return null;
    }
    // SimpleDateFormat is not thread-safe, so a new formatter is built per call instead of being
    // shared.
    SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
    // The digits come from the system zone, not UTC, despite the method name.
    formatter.setTimeZone(s_currentTimezone);
    return formatter.format(date);
  }
  
  /**
   * get label for ticket type
   * @param type ticket type
   * @return the ticket type as given
   */
  public static String getTicketTypeLocalizedLabel(String type)
  {
    return type; 
  } 

  /**
   * This method is used to convert the given UTC Date to its corresponding Date,
   * based on current timezone
   * @param utcDateFromRepository date retrieved from repository
   * @return the converted date, or null if the given date is null
   */
  public static Date getJavaDate(Date utcDateFromRepository) {
    if (utcDateFromRepository == null) {
      s_log.info("getJavaDate method is called with null");
      return null;
    }
    // Reverse of getUtcDateForRepository: the GMT wall clock is reread as the system zone's wall
    // clock.
    return getConvertedTimestamp(utcDateFromRepository, GMT_TIMEZONE, s_currentTimezone.getID());
  }
  
	/**
	 * Returns a Date whose wall clock in origTZ equals the wall clock ts shows in newTZ; the two
	 * zone arguments read in the opposite order to their names.
	 */
	public static Date getConvertedTimestamp(Date ts, String origTZ, String newTZ) {
		if (ts == null)
			return null;
		// Unknown zone IDs fall back to GMT in TimeZone.getTimeZone, so a typo converts silently.
		Calendar newCal = Calendar.getInstance(TimeZone.getTimeZone(newTZ), Locale.getDefault());
		newCal.setTime(ts);

		Calendar origCal = Calendar.getInstance(TimeZone.getTimeZone(origTZ), Locale.getDefault());
		// Calendar.set does not clear milliseconds, so they are copied separately on the next line
		// to avoid keeping the current time's millis.
		origCal.set(newCal.get(Calendar.YEAR), newCal.get(Calendar.MONTH), newCal.get(Calendar.DATE), newCal.get(Calendar.HOUR_OF_DAY), newCal.get(Calendar.MINUTE), newCal.get(Calendar.SECOND));
		origCal.set(Calendar.MILLISECOND, newCal.get(Calendar.MILLISECOND));
		return origCal.getTime();
	}
}
