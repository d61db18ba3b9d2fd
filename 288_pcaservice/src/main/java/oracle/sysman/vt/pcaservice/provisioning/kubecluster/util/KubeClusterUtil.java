/*
 * Static helpers for Kubernetes cluster provisioning requests. They validate request names and
 * numeric inputs, build job names that fit a 64-byte limit, and submit scheduled jobs for a
 * request's start and end. They also turn stored dates into GMT strings and find a cluster's
 * creation request through its target properties. Both job submitters name the job through
 * generateJobName, schedule it from the request's lifetime and timezone region, and attach the
 * request ID as a job variable named by REQUEST_ID_PROPERTY. getKubeClusterRequestIdProperty reads
 * the same property name back from the cluster target. Only constants are shared between the
 * methods.
 */
package oracle.sysman.vt.pcaservice.provisioning.kubecluster.util;

import java.io.UnsupportedEncodingException;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.KubeClusterCreateRequest;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.job.util.VtJobManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestSummary;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.job.model.JobTarget;
import oracle.sysman.emSDK.job.model.JobVariable;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.TimeZoneInfo;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.service.request.impl.RequestDAO;
import oracle.sysman.vt.service.request.impl.RequestImpl;

public class KubeClusterUtil
{
  private static final Logger _logger = Logger.getLogger(KubeClusterUtil.class);
  /**
   * Target type used to build the ManageableEntity whose properties are searched in
   * getKubeClusterPropertyValue.
   */
  private static final String ORACLE_KUBECLUSTER_INSTANCE = "oracle_vt_kubernetes_cluster";
  /**
   * One name serves two roles: the job variable carrying the request ID, and the cluster target
   * property read back to find the creation request.
   */
  private static final String REQUEST_ID_PROPERTY = "request_id";

  /**
   * The limit is counted in UTF-8 bytes, not characters, by generateRequestJobName.
   */
  public static final int MAX_JOB_NAME_LENGTH = 64;
  public static final int MAX_REQUEST_NAME_LENGTH = 256;
  public static final String REQ_NAME_EXP = "[@#._:\\w- +]+";
  /**
   * Compiled from the same text as REQ_NAME_EXP. The trailing + needs at least one character, so
   * an empty name never matches.
   */
  public static final Pattern REQ_NAME_PATTERN = Pattern.compile("[@#._:\\w- +]+");

  public static final int MAX_TAG_LENGTH = 256;

  public static boolean isNullorEmpty(String text)
  {
    // A string of only whitespace counts as empty because it is trimmed before comparison.
    if ((null != text) && (!("".equals(text.trim())))) {
      return false;
    }
    return true;
  }

  public static boolean isNullOrLessThanOne(Integer val)
  {
    // Zero and negative values are treated the same as null.
    if ((null != val) && (val.intValue() >= 1)) {
      return false;
    }
    return true;
  }

  /**
   * Generate job Name.
   * 
   * @param request
   * @return job Name
   */
  public static String generateJobName(RequestSummary request)
  {
    return generateRequestJobName(request.getRequestName());

  }

  /**
   * Generate job Name. The prefix is used to differentiate between end request job and other jobs submitted for the
   * same request.
   * 
   * @param request
   * @param prefix
   * @return job Name
   */
  public static String generateJobName(RequestSummary request, String prefix)
  {
    return generateRequestJobName(prefix + request.getRequestName());
  }
  public static String generateRequestJobName(String requestName)
  {
    try
    {
      // Bytes are measured instead of characters, so a name of 40 three-byte characters (120
      // bytes) is truncated even though it has only 40 characters.
      byte[] reqNameBytes = requestName.getBytes("UTF-8");
      if (reqNameBytes.length > MAX_JOB_NAME_LENGTH)
      {
        // The suffix is 22 to 24 bytes, because the millisecond field S prints one to three
        // digits. This leaves 40 to 42 bytes for the start of the request name.
        String jobNameSuffix = "_" + new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S").format(new Date());
        char[] reqNameCharList = requestName.toCharArray();
        // Job name length limit is 64 BYTE
        int jobNameSuffixLengthInByte = jobNameSuffix.getBytes("UTF-8").length;
        int tempLengthInByte = jobNameSuffixLengthInByte;
        StringBuffer sb = new StringBuffer();
        for (int index = 0; index < reqNameCharList.length; index++)
        {
          String tempString = String.valueOf(reqNameCharList[index]);
          // The loop stops at the first character whose bytes would pass 64, so a multi-byte
          // character is dropped whole rather than split. Example: a 70-character ASCII name with
          // a 24-byte suffix keeps 40 characters, giving exactly 64 bytes.
          if (tempLengthInByte + tempString.getBytes("UTF-8").length > MAX_JOB_NAME_LENGTH)
          {
            break;
          }
          sb.append(reqNameCharList[index]);
          tempLengthInByte = tempLengthInByte + tempString.getBytes("UTF-8").length;
        }
        sb.append(jobNameSuffix);
        // Only truncated names are uppercased; names within the limit are returned with their
        // original case.
        return sb.toString().toUpperCase();

      }
      else
      {
        return requestName;
      }
    }
    catch (UnsupportedEncodingException e)
    {
        _logger.severe(e.getMessage());
      // Will never happen
    }
    // Reached only after the encoding exception, and returns the name untruncated.
    return requestName;
  }
  /**
   * Make up and submit a job to perform the given request type.
   * 
   * @param req
   * @param jobType
   * @return the submitted request
   * @throws Exception
   */
  public static RequestSummary submitKubeClusterJob(Request req, String jobType) throws Exception
  {
    if (req == null)
    {
      _logger.severe("Error while submitting the   job: The request is null");
      throw new RequestMgmtException(8004,
          "Error while submitting the Kubernetes Cluster creation job: The request is null", null);
    }

    // No prefix is added here; the end-of-request job uses the "End_" prefix, which keeps its name
    // distinct.
    String jobName = generateJobName(req);
    Job job = Job.createForNew(jobName, jobType, "");
    if (job == null)
    {
      _logger.severe("Error while submitting the job: Failed to create the deployment job");
      throw new RequestMgmtException(8005,
          "Error while submitting the Kubernetes Cluster creation job: Failed to create the Kubernetes Cluster creation job",
          null);
    }

    Timestamp startTime = null;
    TimeZoneInfo timezone = null;
    // Without a start date, startTime stays null and is passed to Schedule that way.
    if (req.getLifeTime().getStartDate() != null)
    {
      // Schedule directly from the start date timestamp
      Calendar cal = Calendar.getInstance(Locale.getDefault());
      cal.clear();
      cal.setTimeInMillis(req.getLifeTime().getStartDate().getTime());
      startTime = new Timestamp(cal.getTimeInMillis());
    }
    String timezone_s = req.getLifeTime().getTimezoneRegion();
    // A region of "1" is handled like a missing region, and the default TimeZoneInfo is used.
    if (timezone_s == null || timezone_s.equals("1"))
    {
      timezone_s = null;
    }
    if (timezone_s != null)
    {
      timezone = new TimeZoneInfo(timezone_s);
    } else
    {
      timezone = new TimeZoneInfo();
    }

    Schedule sch = new Schedule(startTime, timezone);
    if (sch == null)
    {
      _logger.severe("Error while submitting the job: Failed to schedule the job");
      throw new RequestMgmtException(8006,
          "Error while submitting the Kubernetes Cluster creation job: Failed to schedule the Kubernetes Cluster creation job",
          null);
    } // won't be null
    // The request's end date also bounds this start job's schedule.
    sch.setEndDate(req.getLifeTime().getEndDate());
    job.setSchedule(sch);

    // Add the request ID as a Job variable
    job.addVariable(new JobVariable(REQUEST_ID_PROPERTY, Integer.toString((int) req.getRequestId())));
    // Node-pool removal jobs get no job target. All other types need at least one destination
    // GUID, whose looked-up details give the target name (index 0) and type (index 1).
    if (!req.getRequestType().equals(RequestType.REMOVE_KUBE_NODEPOOL)){
      // Add the request's targets as Job Targets
      String[] target = RequestDAO.getTargetDetails(req.getDestTargetGUIDs()[0]);
      job.addTarget(new JobTarget(target[0], target[1]));
    }
    // The execution ID is read only after submission. The casts below require req to be a
    // RequestImpl.
    VtJobManager.submitJob(job, true);

    ((RequestImpl) req).setStartJobGUID(job.getExecutionId());
    ((RequestImpl) req).setStartJobName(jobName);

    // The same request object is returned, now carrying the start job's GUID and name.
    return req;
  }

  /**
   * Submits a job that runs at the request's end date and returns its execution ID. It returns
   * null and submits nothing when the lifetime has no end date.
   */
  public static String submitEndKubeClusterRequestJob(Request req, String jobType) throws Exception{
    Timestamp startTime = null;
    TimeZoneInfo timezone = null;
    if (req.getLifeTime().getEndDate() != null)
    {
      // Schedule directly from the end date timestamp
      Calendar cal = Calendar.getInstance(Locale.getDefault());
      cal.clear();
      cal.setTimeInMillis(req.getLifeTime().getEndDate().getTime());
      startTime = new Timestamp(cal.getTimeInMillis());

      // The "End_" prefix is added before the 64-byte check, so it counts toward the limit and
      // stays at the front of the name.
      String jobName = generateJobName(req,"End_");
      // Unlike submitKubeClusterJob, this method does not check the created job for null and sets
      // no end date on its schedule.
      Job tempDepJob = Job.createForNew(jobName, jobType, "");
      // Schedule this job
      String timezone_s = req.getLifeTime().getTimezoneRegion();
      if (timezone_s == null || timezone_s.equals("1"))
      {
        timezone_s = null;
      }
      if (timezone_s != null)
      {
        timezone = new TimeZoneInfo(timezone_s);
      } else
      {
        timezone = new TimeZoneInfo();
      }
      Schedule sch = new Schedule(startTime, timezone);
      tempDepJob.setSchedule(sch);
      tempDepJob.addVariable(new JobVariable(REQUEST_ID_PROPERTY, Integer.toString((int) req.getRequestId())));

      // Add the request's targets as Job Targets
      String ovmManagerGUID = req.getOvmManagerGUID();
      String ovmManagerTgtName = RequestDAO.getTargetDetails(ovmManagerGUID)[0];
      // The target is always the request's OVM manager, with a fixed target type, whatever the
      // request type.
      tempDepJob.addTarget(new JobTarget(ovmManagerTgtName, "oracle_vm_manager"));

      // Ok, now submit the job
      VtJobManager.submitJob(tempDepJob, true);
      String executionId = tempDepJob.getExecutionId();
      return executionId;
    }
    return null;
  
  }
  /**
   * Verify if request Name is not too long.
   * 
   * @param requestName request name
   * @return true if request name is too long
   */
  public static boolean isRequestNameTooLong(String requestName) 
  {
    byte[] theByteArray = null;
    try {
      // The check uses the UTF-8 byte count against 256. For example, 100 characters of three
      // bytes each make 300 bytes and count as too long.
      theByteArray = requestName.getBytes("UTF-8");
    } catch (UnsupportedEncodingException e) {
      _logger.severe(e.getMessage());
    }
    if (theByteArray.length > MAX_REQUEST_NAME_LENGTH) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Return the maximum length of request name
   * 
   * @return max_requestNameLen.
   */

  public static int getRequestNameMaxLength() 
  {
    int maxLength = MAX_REQUEST_NAME_LENGTH;
    return maxLength;
  }

  /**
   * The date is formatted in the JVM default zone, that wall-clock text is re-read as a time in
   * tz, and the result is formatted in GMT. Example: 10:00 read in a UTC+2 zone gives 08:00.
   * Milliseconds are dropped, and a null date yields an empty string.
   */
  public static String getGMTDateString(Date savedDate, TimeZone tz)
  {
    String savedDateStr = getFormattedDate(savedDate);
    Date parsedDate = null;
    String retDateStr = savedDateStr;
    if (tz == null)
      tz = TimeZone.getDefault();
    parsedDate = parseDate(savedDateStr, tz);
    if (parsedDate != null)
      retDateStr = getFormattedDate(parsedDate, TimeZone.getTimeZone("GMT"));
    return retDateStr;
  }

  private static Date parseDate(String dateStr, TimeZone tz)
  {
    // A new formatter is built on each call, since SimpleDateFormat instances are not thread-safe.
    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    sf.setTimeZone(tz);
    Date parsedDate = null;
    try
    {
      parsedDate = sf.parse(dateStr);
    } catch (Exception e)
    {
      // A parse failure is logged and yields null, so getGMTDateString returns the unconverted
      // text.
      _logger.severe("Error in parseDate", e);
    }
    return parsedDate;
  }

  private static String getFormattedDate(Date date)
  {
    String formattedDate = "";
    // A null date gives an empty string rather than an exception.
    if (date != null)
    {
      SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
      formattedDate = sf.format(date);
    }
    return formattedDate;
  }

  private static String getFormattedDate(Date date, TimeZone tz)
  {
    String formattedDate = "";
    if (date != null)
    {
      SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
      if (tz == null)
        tz = TimeZone.getDefault();
      sf.setTimeZone(tz);
      formattedDate = sf.format(date);
    }
    return formattedDate;
  }

  public static boolean isMatchRequestNamePattern(String requestName){
    // matches() requires the whole name to fit the pattern, not just part of it.
    if(REQ_NAME_PATTERN.matcher(requestName).matches()){
      return true;
    }
    return false;
  }

  /**
   * Resolves the cluster's creation request in three steps: read its request_id target property,
   * load that request, and check its type. A null name, a missing or non-numeric ID, and lookup
   * failures all raise error 1210 naming the cluster.
   */
  public static KubeClusterCreateRequest getInitialKubeClusterCreateRequest(String clusterName) throws RequestMgmtException
  {

    if (clusterName == null)
    {
      throw new RequestMgmtException(1210, "Error while validating the metadata: Unable to find Kubernetes Cluster Creation request for Cluster {0}",
          new Object[] { clusterName });
    }
    Integer requestId = null;
    try
    {
      requestId = getKubeClusterRequestIdProperty(clusterName);
      if (requestId == null)
      {
        throw new RequestMgmtException(1210, "Error while validating the metadata: Unable to find Kubernetes Cluster Creation request for Cluster {0}",
            new Object[] { clusterName });
      }

    } catch (InvalidEntityException ite)
    {
      throw new RequestMgmtException(1210, "Error while validating the metadata: Unable to find Kubernetes Cluster Creation request for Cluster {0}",
          new Object[] { clusterName }, ite);
    } catch (EntityException ee)
    {
      throw new RequestMgmtException(1210, "Error while validating the metadata: Unable to find Kubernetes Cluster Creation request for Cluster {0}",
          new Object[] { clusterName }, ee);
    } catch (SQLException sqe)
    {
      throw new RequestMgmtException(1210, "Error while validating the metadata: Unable to find Kubernetes Cluster Creation request for Cluster {0}",
          new Object[] { clusterName }, sqe);
    }
    // The Integer is unboxed here; it is known to be non-null because null was rejected above.
    Request req = RequestManager.getInstance().getRequest(requestId);
    KubeClusterCreateRequest kubeClusterCreateRequest = null;
    if (req instanceof KubeClusterCreateRequest)
    {
      kubeClusterCreateRequest = (KubeClusterCreateRequest) req;
    } 
    else
    {
      // Error 1208 is raised when the loaded request is missing or of another type. Its arguments
      // are the expected class name and the actual class name, or "null".
      throw new RequestMgmtException(1208, "Error while validating the metadata: Unable to find Kubernetes Cluster Creation request for Cluster {0}",
          new Object[] { KubeClusterCreateRequest.class.getName(), req == null ? "null" : req.getClass().getName() });
    }
    return kubeClusterCreateRequest;
  }

  public static Integer getKubeClusterRequestIdProperty(String clusterName) throws InvalidEntityException, EntityException,
  SQLException
{
  // A value that is not a number is logged and returns null, just like a missing property.
  String val = getKubeClusterPropertyValue(clusterName,REQUEST_ID_PROPERTY);
  if (val != null)
  {
    try
    {
      Integer intVal = Integer.parseInt(val);
      return intVal;
    } 
    catch (NumberFormatException nfe)
    {
      _logger.warning("Unable to convert request ID property: requestID = " + val, nfe);
      return null;
    }
  }
  return null;
}
  /**
   * method to get an arbitrary target property from the Kubernetes cluster target with the given name.
   * 
   * @param clusterName name of the Kubernetes cluster target
   * @param propertyName name of the property whose value is required
   * @return the property value, or null if not found
   * @throws InvalidEntityException
   * @throws EntityException
   * @throws SQLException 
   */
  private static String getKubeClusterPropertyValue(String clusterName, String propertyName)
      throws InvalidEntityException, EntityException, SQLException
  {
    // The connection from the virtualization context is preferred; the execution context is used
    // only when that returns null.
    VirtualizationContext context = VirtualizationContext.getContext();
    Connection conn = context.getConnection();
    if (conn == null)
    {
      try
      {
        conn = EMExecutionContext.getExecutionContext().getConnection();
      } 
      catch (SQLException sqle)
      {
        _logger.warning("Unable to get connection from EMExecutionContext", sqle);
        throw sqle;
      }
    }

    EntityManager entityManager = EntityManager.instance();
    ManageableEntity entity = new ManageableEntity(ORACLE_KUBECLUSTER_INSTANCE, clusterName);
    // The scan is linear and case-sensitive, and the first property with a matching name is
    // returned.
    TargetProperty[] properties = entityManager.getProperties(conn, entity);

    for (TargetProperty property : properties)
    {
      if (property.getName().equals(propertyName))
      {
        return property.getValue();
      }
    }
    return null;
  }
}
