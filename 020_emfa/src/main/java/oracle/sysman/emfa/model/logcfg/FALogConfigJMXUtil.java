/*
 * Reads and changes logging configuration through a JMX connection to one log-configuration MBean,
 * which is found by an object-name pattern query. Each operation builds a parameter array and a
 * matching array of parameter class names, then passes both to getJmxCallResult. That method
 * resolves the MBean, invokes the operation or reads the attribute, times the call, and turns any
 * failure into an EMSystemException with a localized message. initLogConfigInformation fills three
 * instance maps of site-level lookup data, and the getters return those maps, so it must run
 * first. User-level reads take two calls: a user-info query gives GUIDs, then a second operation
 * fetches one config table per GUID.
 */
package oracle.sysman.emfa.model.logcfg;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.StringTokenizer;

import javax.faces.model.SelectItem;
import javax.management.AttributeNotFoundException;
import javax.management.InstanceNotFoundException;
import javax.management.MBeanException;
import javax.management.MBeanServerConnection;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;
import javax.management.ReflectionException;
import javax.management.openmbean.CompositeData;
import javax.management.openmbean.CompositeDataSupport;
import javax.management.openmbean.CompositeType;
import javax.management.openmbean.TabularData;
import javax.management.openmbean.TabularDataSupport;

import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emfa.rsc.FAMsg;

public class FALogConfigJMXUtil {

  /**
   * Shared by all instances; its finest and fine levels gate the per-call trace and timing
   * messages.
   */
  private static Logger        m_log               = Logger.getLogger("oracle.sysman.emfa.model.logcfg.FALogConfigJMXUtil",
                                                                      "oracle.sysman.emfa.view.rsc.logcfg.FALogConfigMsg");

  /**
   * Resolved once per instance with the client locale at construction; getErrorMessage reads the
   * error texts from it.
   */
  private ResourceBundle       rscBundle           = ResourceBundle.getBundle(FAMsg.class.getName(),
  // Get current locale from util
                                                          NLSUtil.getClientLocale());

  /**
   * Both properties carry wildcards; getFALogConfigMbeanON accepts the query result only when it
   * matches exactly one MBean.
   */
  private static final String  FA_LOGCFG_MBEAN_ON  = "oracle.topology:name=LogConfiguration*,type=LogConfigurationRuntimeMBean*";

  // MBean methods
  private static final String  GET_SITE_LEVEL_LOG_CONFIG_INFORMATION = "LogConfigInformation";

  private static final String  UPDATE_SITE_LEVEL_LOG_CONFIG_INFORMATION = "updateLogConfigInformation";

  private static final String  GET_USER_LEVEL_LOG_COFIG_INFORMATION = "getUserLogConfigInformation";

  private static final String  ADD_USER_LOG_CONFIG_INFORMATION = "addUserLogConfig";

  private static final String  EDIT_USER_LOG_CONFIG_INFORMATION = "editUserLogConfig";

  private static final String  DELETE_USER_LOG_CONFIG_INFORMATION = "deleteUserLogConfig";

  private static final String  GET_USER_INFO          = "getUserInfo";

  // TabularData key strings
  private static final String  KEY                    = "key";

  private static final String  VALUE                  = "value";

  private static final String  USER_GUID              = "UserGuid";

  // site level config function return keys
  private static final String  KEY_VALID_LOG_LEVELS      = "VALID_LOG_LEVELS";

  /**
   * Outer row keys of the LogConfigInformation attribute; initLogConfigInformation uses them to
   * choose whether a nested row goes to logLevelDataMap, incidentDataMap or
   * siteLevelConfigDataMap.
   */
  private static final String  KEY_AFLOG_INCIDENT_ENABLED_LOV = "AFLOG_INCIDENT_ENABLED_LOV";

  private static final String  KEY_SITE_LEVEL_CONFIG_DATA = "SITE_LEVEL_CONFIG_DATA";

  // Composite Map
  private LinkedHashMap<String, String>       logLevelDataMap = new LinkedHashMap<String, String>();

  /**
   * Filled from the AFLOG_INCIDENT_ENABLED_LOV rows; returned directly by getIncidentDataMap.
   */
  private Map<String, String>  incidentDataMap = new HashMap<String, String>();

  /**
   * Filled from the SITE_LEVEL_CONFIG_DATA rows; returned directly by getSiteLevelConfigDataMap.
   */
  private Map<String, String>  siteLevelConfigDataMap = new HashMap<String, String>();

  /**
   * Second argument of getUserInfo: "Y" selects users that already have a user-level config.
   */
  private static final String  USERS_WITH_lOG_CONFIG_ASSIGNED = "Y";

  /**
   * "N" selects users without a user-level config; used when building candidate lists for adding
   * one.
   */
  private static final String  USERS_WITHOUT_lOG_CONFIG_ASSIGNED = "N";

  // jmx connection used to get the data

  private MBeanServerConnection conn;

  /**
   * Returns null when the pattern matches no MBean or more than one; that null is then used as the
   * target name in getJmxCallResult.
   */
  private ObjectName getFALogConfigMbeanON(MBeanServerConnection conn) throws IOException, MalformedObjectNameException {
    Set<ObjectName> targets = conn.queryNames(new ObjectName(FA_LOGCFG_MBEAN_ON), null);
    if (targets == null || targets.size() == 0)
      return null;
    else if (targets.size() == 1)
      return (ObjectName)targets.toArray()[0];
    else return null; // not unique, a single instance is expected

  }

  /**
   * The connection is kept for every later call, and the MBean name is looked up again on each
   * call.
   */
  public FALogConfigJMXUtil(MBeanServerConnection conn) {
    this.conn = conn;
  }

  /**
   * Returns the user level log config data of the users matching the comma separated search patterns.
   */
  public Map[] getFAUserLevelConfigCompositeData(boolean useCachedData, Map[] m_usersCompositeData, String searchString) {
    // With caching allowed and a cached array present, no JMX call is made at all.
    if (useCachedData && m_usersCompositeData != null)
      return m_usersCompositeData;

    if (m_log.isFinestEnabled()) {
      m_log.finest("invoke the " + GET_USER_LEVEL_LOG_COFIG_INFORMATION + " api");
    }

    CompositeData obj = null;

    ArrayList<String> searchStringGuids = null;

    // A single-slot default, replaced below either by "%" or by the split patterns.
    String[] userArray = { "" };

    // A null or empty search becomes the single pattern "%", so every user with a config is
    // queried.
    if (searchString == null || searchString.length() == 0) {
      userArray[0] = "%";
    }
    else {
      // Splits on commas only: "ab,cd" gives {"ab","cd"}; StringTokenizer skips empty tokens, so
      // "ab,,cd" also gives two, and spaces stay inside tokens.
      StringTokenizer userPatters = new StringTokenizer(searchString, ",");

      int count = userPatters.countTokens();

      userArray = new String[count];

      int cnt = 0;
      while (userPatters.hasMoreTokens())
        userArray[cnt++] = userPatters.nextToken();
    }

    Object[] opParams = { userArray, USERS_WITH_lOG_CONFIG_ASSIGNED };
    String classname = String.class.getName();
    // The first signature entry is the runtime name of String[] ("[Ljava.lang.String;"), which
    // matches the array parameter of getUserInfo.
    String[] opSig = { new String[1].getClass().getName(), classname };

    // A non-array call with a return type comes back wrapped in a one-element array, so the table
    // is at index 0.
    TabularData allUsers = (TabularData)getJmxCallResult(GET_USER_INFO, opParams, opSig, false, true, false)[0];

    // When the query returns null, the GUID list stays null and getUserByGuids then skips its call
    // and returns an empty array.
    if (allUsers != null) {
      searchStringGuids = new ArrayList<String>();

      Collection usersData = allUsers.values();

      Iterator it = usersData.iterator();

      while (it.hasNext()) {

        obj = (CompositeData)it.next();

        // The KEY column of each user-info row holds the user GUID.
        searchStringGuids.add(obj.get(KEY).toString());

      }
    }
    // The returned array replaces the caller's cache reference, so callers must keep the return
    // value to reuse it.
    m_usersCompositeData = getUserByGuids(searchStringGuids, m_usersCompositeData);

    return m_usersCompositeData;
  }

  /**
   * Updates the log config of a user.
   */
  public void updateFAUserLevelConfigData(FALogConfigData faLogConfigData) {

    String userGuid = faLogConfigData.getUserGuid();
    // A null log level is sent as ""; the other string fields go to the MBean unchanged.
    String logLevel = (faLogConfigData.getLogLevel() == null) ? "" : faLogConfigData.getLogLevel();
    String loggingEnabled = faLogConfigData.getLoggingEnabled();
    String moduleFilters = faLogConfigData.getModuleFilters();
    
    @SuppressWarnings("unused")
    String incidentCreation = faLogConfigData.getIncidentCreation();
    
    boolean bufferModeEnabled = faLogConfigData.isBufferModeEnabled();
    String bufferSize = faLogConfigData.getBufferSize();
    String plsqlFileName = faLogConfigData.getPlsqlFileName();
    String cFileName = faLogConfigData.getCFileName();

    // The C file name read above is sent as the last operation argument.
    if (m_log.isFinestEnabled()) {
      m_log.finest("invoke the updateFAUserLevelConfigData api");
    }
    // The argument order must match the eight-String signature of editUserLogConfig;
    // loggingEnabled must be non-null because equals is called on it, and only "true" maps to "Y".
    Object[] opParams = { userGuid, logLevel, loggingEnabled.equals("true") ? "Y" : "N", moduleFilters,
                         bufferModeEnabled ? "Y" : "N", bufferSize, plsqlFileName, cFileName };

    String classname = String.class.getName(); 
    String[] opSig = { classname, classname, classname, classname, classname, classname, classname, classname };

    // No return type, so nothing is read from the result; failures surface as EMSystemException.
    getJmxCallResult(EDIT_USER_LOG_CONFIG_INFORMATION, opParams, opSig, false, false, false);

  }

  /**
   * Deletes the log config of a user.
   */
  public void deleteFAUserLevelConfigData(FALogConfigData faLogConfigData) {
    // Only the GUID identifies the config to remove.
    String userGuid = faLogConfigData.getUserGuid();

    if (m_log.isFinestEnabled()) {
      m_log.finest("invoke the " + EDIT_USER_LOG_CONFIG_INFORMATION + " api");
    }

    Object[] opParams = { userGuid };

    String classname = String.class.getName();
    String[] opSig = { classname };

    // On failure, getErrorMessage maps this operation to the ADD_USER_ERROR_MSG text.
    getJmxCallResult(DELETE_USER_LOG_CONFIG_INFORMATION, opParams, opSig, false, false, false);

  }

  /**
   * Adds a log config for a user.
   */
  public void addFAUserLevelConfigData(FALogConfigData faLogConfigData) {
    String userGuid = faLogConfigData.getUserGuid();
    String userName = faLogConfigData.getUserName();

    // As in the edit path, a null level becomes "" before it is sent.
    String logLevel = (faLogConfigData.getLogLevel() == null) ? "" : faLogConfigData.getLogLevel();
    String loggingEnabled = faLogConfigData.getLoggingEnabled();
    String moduleFilters = faLogConfigData.getModuleFilters();

    boolean bufferModeEnabled = faLogConfigData.isBufferModeEnabled();
    String bufferSize = faLogConfigData.getBufferSize();
    String plsqlFileName = faLogConfigData.getPlsqlFileName();
    String cFileName = faLogConfigData.getCFileName();

    if (m_log.isFinestEnabled()) {
      m_log.finest("invoke the " + EDIT_USER_LOG_CONFIG_INFORMATION + " api");
    }

    String classname = String.class.getName(); 
    long beginTime = jmxCallTimer(0L, true, GET_USER_INFO);
    
    // Same eight values in the same order as the edit call, sent to addUserLogConfig instead.
    Object[] opParams = { userGuid, logLevel, loggingEnabled.equals("true") ? "Y" : "N", moduleFilters,
                         bufferModeEnabled ? "Y" : "N", bufferSize, plsqlFileName, cFileName };
    String[] opSig = { classname, classname, classname, classname, classname, classname, classname, classname };

    getJmxCallResult(ADD_USER_LOG_CONFIG_INFORMATION, opParams, opSig, false, false, false);

  }

  /**
   * Updates the site level log config.
   */
  public void updateFASiteLevelConfigData(FALogConfigData faLogConfigData) {

    // Unlike the user-level methods, a null log level is passed through as null here.
    String logLevel = faLogConfigData.getLogLevel();
    String loggingEnabled = faLogConfigData.getLoggingEnabled();
    String moduleFilters = faLogConfigData.getModuleFilters();
    boolean bufferModeEnabled = faLogConfigData.isBufferModeEnabled();
    String bufferSize = faLogConfigData.getBufferSize();
    String plsqlFileName = faLogConfigData.getPlsqlFileName();
    String cFileName = faLogConfigData.getCFileName();

    String incidentCreation = faLogConfigData.getIncidentCreation();

    String quickTraceLevelEnabled = faLogConfigData.getQuickTraceEnabled();
    String afQuickTraceLevel = faLogConfigData.getAfQuickTraceLevel();

    if (m_log.isFinestEnabled()) {
      m_log.finest("invoke the " + EDIT_USER_LOG_CONFIG_INFORMATION + " api");
    }

    // Ten values in the order updateLogConfigInformation expects; loggingEnabled, incidentCreation
    // and quickTraceEnabled must be non-null, and each becomes "Y" only for "true". The
    // quick-trace level comes before its enabled flag.
    Object[] opParams = { logLevel, loggingEnabled.equals("true") ? "Y" : "N", moduleFilters,
                         bufferModeEnabled ? "Y" : "N", bufferSize, plsqlFileName, cFileName,
                         incidentCreation.equals("true") ? "Y" : "N",
                         afQuickTraceLevel, quickTraceLevelEnabled.equals("true") ? "Y" : "N" };

    String classname = String.class.getName();
    String[] opSig = { classname, classname, classname, classname, classname, classname, classname, classname,
                      classname, classname };

    getJmxCallResult(UPDATE_SITE_LEVEL_LOG_CONFIG_INFORMATION, opParams, opSig, false, false, false);

  }

  /*
   getUserList
  */
  SelectItem[] getUserList() {
    if (m_log.isFinestEnabled()) {
      m_log.finest("invoke the " + EDIT_USER_LOG_CONFIG_INFORMATION + " api");
    }

    // Returned as is when getUserInfo gives null, so callers always get an array.
    SelectItem[] users = new SelectItem[0];

    // A single empty pattern combined with "N" asks for the users that have no config.
    String[] emptyStringArray = { "" };

    Object[] opParams = { emptyStringArray, USERS_WITHOUT_lOG_CONFIG_ASSIGNED };

    String classname = String.class.getName();
    String[] opSig = { new String[1].getClass().getName(), classname };

    TabularData allUsersWithoutLogConfig = (TabularData)getJmxCallResult(
     GET_USER_INFO, opParams, opSig, false, true, false)[0];

    if (allUsersWithoutLogConfig != null) {
      CompositeData obj = null;

      Collection usersData = allUsersWithoutLogConfig.values();

      // Sized to the row count so every slot is filled by the loop below.
      users = new SelectItem[usersData.size()];

      Iterator it = usersData.iterator();

      int userCnt = 0;

      while (it.hasNext()) {
        obj = (CompositeData)it.next();
        // The option value is the GUID from KEY, the label is the VALUE column, with no
        // description and not disabled.
        users[userCnt++] = new SelectItem(obj.get(KEY), (String)obj.get(VALUE), null, false);
      }

    }

    return users;
  }

  /*
    getUserWithoutLogConfigListBySearchPattern
  */
  SelectItem[] getUserWithoutLogConfigListBySearchPattern(String searchString) {
    if (m_log.isFinestEnabled()) {
      m_log.finest("invoke the getUserListBySearchPattern api");
    }

    // Also returned when the search is null or empty, in which case no JMX call is made.
    SelectItem[] users = new SelectItem[0];

    String[] emptyStringArray = { "" };

    if (searchString != null && searchString.length() != 0) {

      // Prefix match: a search of "ab" is sent as "ab%".
      emptyStringArray[0] = searchString + "%";

      Object[] opParams = { emptyStringArray, USERS_WITHOUT_lOG_CONFIG_ASSIGNED };

      String classname = String.class.getName();

      String[] opSig = { new String[1].getClass().getName(), classname };

      TabularData allUsersWithLogConfig = (TabularData)getJmxCallResult(
       GET_USER_INFO, opParams, opSig, false, true, false)[0];

      if (allUsersWithLogConfig != null) {

        CompositeData obj = null;

        Collection usersData = allUsersWithLogConfig.values();

        users = new SelectItem[usersData.size()];

        Iterator it = usersData.iterator();

        int userCnt = 0;

        while (it.hasNext()) {
          obj = (CompositeData)it.next();
          users[userCnt++] = new SelectItem(obj.get(KEY), (String)obj.get(VALUE), null, false);
        }

      }
    }

    return users;
  }

  /**
   * Numeric keys of the VALID_LOG_LEVELS rows; getLogLevelDataMap uses them to order the levels.
   * Each init call appends to this list.
   */
  private List<Integer> logLevels=new ArrayList<Integer>();

  public void initLogConfigInformation(boolean useCachedData) {

    if (m_log.isFinestEnabled()) {
      m_log.finest("invoke the " + GET_USER_LEVEL_LOG_COFIG_INFORMATION + " api");
    }

    // LogConfigInformation is read as an attribute; each outer row holds a KEY and a nested table
    // under VALUE.
    TabularDataSupport tabularDataUserLogConfig = (TabularDataSupport)getJmxCallResult(
      GET_SITE_LEVEL_LOG_CONFIG_INFORMATION, null, null, false, true, true)[0];

    Collection siteCfgData = tabularDataUserLogConfig.values();

    Iterator siteCfgIt = siteCfgData.iterator();

    while (siteCfgIt.hasNext()) {

      CompositeDataSupport logConfigEntry = (CompositeDataSupport)siteCfgIt.next();

      Object logConfigInformationKey = logConfigEntry.get(KEY);

      TabularDataSupport valueTable = (TabularDataSupport)logConfigEntry.get(VALUE);

      Collection valueTableValues = valueTable.values();

      Iterator valueIt = valueTableValues.iterator();

      while (valueIt.hasNext()) {

        Object entryObj = valueIt.next();
        CompositeDataSupport entry = (CompositeDataSupport)entryObj;

        // The outer key chooses the target map; nested rows under any other outer key are ignored.
        if (logConfigInformationKey.equals(KEY_VALID_LOG_LEVELS)) {

          logLevelDataMap.put(entry.get(KEY).toString(), (entry.get(VALUE)).toString());
          // Each level key must parse as an integer, or parseInt throws NumberFormatException.
          logLevels.add(Integer.parseInt(entry.get(KEY).toString())); 
        }

        else if (logConfigInformationKey.equals(KEY_AFLOG_INCIDENT_ENABLED_LOV))

          incidentDataMap.put(entry.get(KEY).toString(), (entry.get(VALUE)).toString());
        else if (logConfigInformationKey.equals(KEY_SITE_LEVEL_CONFIG_DATA))
          siteLevelConfigDataMap.put(entry.get(KEY).toString(), (entry.get(VALUE)).toString());
      }
    }
  }

  /**
   * Takes the GUIDs, fetches one config table per GUID, and flattens each table into a
   * key-to-value map. On failure or on an empty table it returns the array that was passed in.
   */
  private Map[] getUserByGuids(ArrayList<String> searchGuidList, Map[] m_usersCompositeData) {

    if (m_log.isFinestEnabled()) {
      m_log.finest("invoke the " + GET_USER_LEVEL_LOG_COFIG_INFORMATION + " api");
    }

    ArrayList<Map> list = new ArrayList<Map>();

    CompositeData obj = null;

    // One parameter, a String[] of GUIDs.
    String[] opSig = { new String[1].getClass().getName() };

    int guidsCount = (searchGuidList == null) ? 0 : searchGuidList.size();

    String[] searchGuids = new String[guidsCount];

    if (searchGuidList != null) {

      int cnt = 0;

      for (Object o : searchGuidList.toArray()) {

        searchGuids[cnt++] = o.toString();

      }

    }

    int searchGuidsCnt = searchGuids.length;

    String[] blankArray = { "" };

    // An empty GUID list is sent as {""}, so the array argument is never empty.
    Object[] opParams = { (searchGuidsCnt == 0) ? blankArray : searchGuids };

    TabularData[] tabularDataUserLogConfig = null;

    // With a null list no call is made, and the method ends up returning an empty array.
    if (searchGuidList != null) {

      try {
        // With isArray set, the invoke result itself is the array of per-user tables.
        tabularDataUserLogConfig = (TabularData[])getJmxCallResult(GET_USER_LEVEL_LOG_COFIG_INFORMATION, opParams, opSig,
                                                                   true, true, false);
      } catch (Exception ex) {
        // Any exception, including the EMSystemException from getJmxCallResult, returns the
        // previous array instead of propagating.
        if (ex != null)
          return m_usersCompositeData;
      }
    }

    if (tabularDataUserLogConfig != null) {

      for (TabularData td : tabularDataUserLogConfig) {

        Collection userCfgData = td.values();

        // An empty table for any user returns the previous array, so maps built for earlier users
        // in this loop are dropped.
        if (userCfgData.size() == 0) {
          return m_usersCompositeData;

        }

        Iterator it = userCfgData.iterator();

        String key = "";
        String value = "";

        // Rows become key-to-value entries; a repeated key keeps the last value read.
        Map<String, String> compDataMap = new HashMap<String, String>();
        CompositeType ct = null;
        while (it.hasNext()) {

          obj = (CompositeData)it.next();

          key = (String)obj.get(KEY);

          value = (String)obj.get(VALUE);

          ct = obj.getCompositeType();

          compDataMap.put(key, value);
        }

        list.add(compDataMap);

      }
    }

    // Copies the maps into a HashMap-typed array, one per table, in the order the MBean returned
    // them.
    Map[] cdArray = new HashMap[list.size()];
    for (int i = 0; i < cdArray.length; i++) {
      cdArray[i] = list.get(i);
    }
    m_usersCompositeData = cdArray;

    return m_usersCompositeData;
  }

  /**
   * With start true it returns the current time; otherwise it logs the elapsed time at fine level
   * and returns the end time. For example, begin 1000 and end 1250 logs "name() took: 250ms".
   */
  private long jmxCallTimer(long beginTime, boolean start, String methodName) {
    long endTime = 0;
    // In the start branch the current time is returned; otherwise the duration since beginTime is
    // logged.
    if (start)
      return System.currentTimeMillis();
    else {
      endTime = System.currentTimeMillis();
      if (m_log.isFineEnabled())
        m_log.fine(methodName + "() took: " + (endTime - beginTime) + "ms");
    }
    return endTime;
  }

  /**
   * Invokes the given operation or reads the given attribute on the log configuration MBean.
   */
  private Object[] getJmxCallResult(String methodName, Object[] opParams, String[] opSigs, boolean isArray, boolean hasReturnType, boolean isAttributeCall) {

    // The concise message is chosen from the operation name before the call, so it is ready if the
    // call fails.
    LocalizedMessage handlerDataConciseMessage = new LocalizedMessage(getErrorMessage(methodName));

    Throwable th = null;
    LocalizedMessage detailMessage = null;

    Object[] results = null;

    try {

      // Looked up on every call, so the MBean is found again each time.
      ObjectName faLogconfgON = getFALogConfigMbeanON(conn);
      
      long beginTime = jmxCallTimer(0, true, methodName);

      // Dispatch on the flags: operations that return an array, operations that return one object,
      // operations with no result, and attribute reads. An attribute read skips the first three
      // branches because each of them requires isAttributeCall to be false.
      if (isArray && hasReturnType && !isAttributeCall) {

        // The cast fails with ClassCastException if the operation does not return a TabularData
        // array; that is caught by the generic catch below.
        results = (TabularData[])conn.invoke(faLogconfgON, methodName, opParams, opSigs);
      }
      else if (!isArray && hasReturnType && !isAttributeCall) {

        results = new Object[1];

        results[0] = conn.invoke(faLogconfgON, methodName, opParams, opSigs);
      } 
      else if (!hasReturnType && !isAttributeCall) {

        // results stays null for calls without a return type.
        conn.invoke(faLogconfgON, methodName, opParams, opSigs);

      } 
      else if (isAttributeCall) {

        results = new Object[1];

        // For attribute reads the method name is used as the attribute name, and opParams and
        // opSigs are not used.
        results[0] = conn.getAttribute(faLogconfgON, methodName);
      }

      // Passing start as false logs the duration of the call.
      jmxCallTimer(beginTime, false, methodName);

      return results;

    } catch (MBeanException e) {
      if (m_log.isFinestEnabled())
        m_log.finest("MBeanException occurred during getting the User LogConfig data: " + e.getMessage());

      th = e;
    } catch (InstanceNotFoundException e) {
      if (m_log.isFinestEnabled())
        m_log.finest("InstanceNotFoundException occurred during getting the User LogConfig data: " + e.getMessage());
      th = e;
    } catch (ReflectionException e) {
      if (m_log.isFinestEnabled())
        m_log.finest("ReflectionException occurred during getting the User LogConfig data: " + e.getMessage());
      th = e;
    } catch (IOException e) {
      if (m_log.isFinestEnabled())
        m_log.finest("IOException occurred during getting the User LogConfig data: " + e.getMessage());
      th = e;
    } catch (MalformedObjectNameException e) {
      if (m_log.isFinestEnabled())
        m_log.finest("MalformedObjectNameException occurred during getting the User LogConfig data: " + e.getMessage());
      th = e;
    } catch (AttributeNotFoundException e) {
      if (m_log.isFinestEnabled())
        m_log.finest("AttributeNotFoundException occurred during getting the User LogConfig data: " + e.getMessage());
      th = e;
    } catch (Exception e) {
      if (m_log.isFinestEnabled())
        m_log.finest("Unexpected error happened. Please contact system adminsitrator: " + e.getMessage());
      th = e;
    }

    // Any caught exception is rethrown as an EMSystemException with a message chosen by operation
    // name; the caught exception itself is passed on as the cause.
    if (th != null) {
      // The detail text is the cause's localized message, and the cause itself is attached to the
      // thrown exception.
      detailMessage = new LocalizedMessage(th.getLocalizedMessage());

      throw new EMSystemException(MessageType.ERROR, handlerDataConciseMessage, detailMessage, th);

    }

    return results;
  }

  /**
   * Sorts the level numbers ascending and walks them backwards, so the map iterates highest level
   * first: levels {1,16,4} give "16","4","1". The field is then replaced by this newly ordered
   * map.
   */
  public LinkedHashMap<String, String> getLogLevelDataMap() {
    Collections.sort(logLevels);
    LinkedHashMap<String, String> test=new LinkedHashMap<String, String>();
    for(int i=logLevels.size()-1;i>=0;i--)
    {
      test.put(logLevels.get(i).toString() , logLevelDataMap.get(logLevels.get(i).toString()));
    }
    logLevelDataMap=new LinkedHashMap<String, String>();
    logLevelDataMap=test;
    test=null;
    return logLevelDataMap;
  }

  /**
   * Returns the live field, so changes made by the caller are seen by later callers.
   */
  public Map<String, String> getIncidentDataMap() {
    return incidentDataMap;
  }

  /**
   * Returns the live field, filled only by initLogConfigInformation.
   */
  public Map<String, String> getSiteLevelConfigDataMap() {
    return siteLevelConfigDataMap;
  }

  /**
   * Add and edit operations have their own message keys, the delete operation uses the
   * ADD_USER_ERROR_MSG key, and every other operation gets GENERIC_ERROR_MSG.
   */
  private String getErrorMessage(String methodName) {
    if (methodName.equals(ADD_USER_LOG_CONFIG_INFORMATION)) {
      return rscBundle.getString("ADD_USER_ERROR_MSG");
    } else if (methodName.equals(EDIT_USER_LOG_CONFIG_INFORMATION)) {
      return rscBundle.getString("EDIT_USER_ERROR_MSG");
    } else if (methodName.equals(DELETE_USER_LOG_CONFIG_INFORMATION)) {
      return rscBundle.getString("ADD_USER_ERROR_MSG");
    }
    else {
      return rscBundle.getString("GENERIC_ERROR_MSG");
    }
  }

}
