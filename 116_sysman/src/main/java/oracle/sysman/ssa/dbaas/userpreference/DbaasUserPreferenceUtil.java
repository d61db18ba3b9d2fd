package oracle.sysman.ssa.dbaas.userpreference;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwManagedEntityInfo;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderManager;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.userpreference.UserPreferenceManager;
import oracle.sysman.emInternalSDK.cfw.core.userpreference.UserPreferenceManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * 
 * Util class for Dbaas User Preference operation
 *
 */
public class DbaasUserPreferenceUtil
{

  /**
   * Logger
   */
  private static Logger       s_log              = Logger.getLogger(DbaasUserPreferenceUtil.class);

  /**
   * Class name
   */
  private static String       CLASS_NAME         = DbaasUserPreferenceUtil.class.getName();
  /**
   * Connection
   */
  private Connection          m_connection       = null;
  /**
   * User name for getting preference for.
   */
  private String              m_userName         = null;
  /**
   * Map representation of servicePreference fetched from repository.
   */
  private Map<String, ValueHolder>            m_servicePrefs     = null;
  /**
   * DbaasUserPreferenceData POJO
   */
  private DbaasUserPreferenceData m_dbaasUserPreferenceData = null;

  /**
   * Uses the given Map representation of preference instead of fetching it from the repository.
   * @param connection
   * @param user
   * @param servicePrefs
   */
  public DbaasUserPreferenceUtil(Connection connection, String user, Map<String, ValueHolder> servicePrefs)
  {
    // Supplied preferences are used as given, and the repository is not read for them.
    m_connection =  connection;
    m_userName = user;
    m_servicePrefs =  servicePrefs;
    initUserPref();
  }
/**
 * @param connection
 * @param user
 */
  public DbaasUserPreferenceUtil(Connection connection, String user)
  {

    m_connection =  connection;
    m_userName = user;
    // Leaves m_servicePrefs null, so initUserPref loads the DBAAS preferences from the repository.
    initUserPref();
  }
/**
 * Initialize user preference info in User preference Data
 */
  private void initUserPref()
  {
    s_log.entering(CLASS_NAME, "initUserPref()");

    // create user preferences
    m_dbaasUserPreferenceData = new DbaasUserPreferenceData(m_userName);
    // The context set here is always removed in finally, so lookups through CfwContext work only
    // inside this block.
    try
    {
      // initialize context
      CfwContext.setContext(EMExecutionContext.getExecutionContext().getConnection(),
          EMExecutionContext.getExecutionContext().getLocale(), m_userName);

      // fetch user preferences
      // Set Service Preference map for data
      ValueHolder paasZoneHolder = null ;
      
      if(m_servicePrefs == null)
      {
        UserPreferenceManagerFactory upmFactory = UserPreferenceManagerFactory.getFactoryInstance();
        UserPreferenceManager upm = upmFactory.getUserPreferenceManager(CfwContext.getContext());
        m_servicePrefs = upm.getServiceFamilyUserPreferences(DbaasUserPreferenceHandler.DBAAS_FAMILY_TYPE);
      }
        // By this point the stored preference is expected to hold a zone name, as preFetch leaves
        // it, since the lookup below is by name.
        paasZoneHolder = m_servicePrefs.get(DbaasUserPreferenceHandler.DEFAULT_PASS_ZONE);

      //fetch default zone for user 
        String name = null;
        if(null != paasZoneHolder)
        {
          name =(String)paasZoneHolder.getValue();
        }
        //Default PaaS zone exist for provided user name.
        if(null != name)
        {
          CfwManagedEntityInfo zone = fetchZoneFromName(name);

          //If data is valid, fill the m_dbaasUserPreferenceData
          if (zone != null && m_userName != null && !m_userName.trim().isEmpty() && m_connection != null)
          {  
            m_dbaasUserPreferenceData.setDefaultZoneName(zone.getTargetName());
            m_dbaasUserPreferenceData.setDefaultZoneGuid(zone.getTargetGuid());
            m_dbaasUserPreferenceData.setDefaultZoneType(zone.getTargetType());
            m_dbaasUserPreferenceData.setDefualtZoneDesc(zone.getDescription());
          }
        }
    }
    catch (SQLException e)
    {
      // Failures are logged only; the object is still built with whatever fields were set.
      s_log.severe("Error fetching Dbaas User preference", m_userName, e);
    }
    catch (CfwException ce)
    {
      s_log.severe("Error fetching Dbaas User preference", m_userName, ce);
    }
    finally
    {
      CfwContext.removeContext();
    }

    s_log.exiting(CLASS_NAME, "initUserPref()");
  }

  /**
   * return DbaasUserPreferenceData
   */
  public DbaasUserPreferenceData getDbaasUserPreferenceData()
  {
    return m_dbaasUserPreferenceData;
  }

  /**
   * fetch zone from list of paas zone using zoneGuid
   * @param zoneGuid
   * @return Instance of CfwManagedEntityInfo
   */
  public static CfwManagedEntityInfo fetchZoneFromGuid(String zoneGuid)
  {
    CfwManagedEntityInfo zone = null;
    if(zoneGuid != null)
    {
      ResourceProviderManagerFactory rpmFactory = ResourceProviderManagerFactory.getFactoryInstance();
      try
      {    
        // Uses the current thread's CfwContext, so callers must have set one.
        ResourceProviderManager rpm = rpmFactory.getResourceProviderManager(CfwContext.getContext());
        zone = rpm.getResourceProviderEntitySummary(zoneGuid);
      }
      catch (CfwException e)
      {
        s_log.severe("Error fetching "+DbaasUserPreferenceHandler.SELF_SERVICE_ZONE+ " with guid: ", zoneGuid , e);
      }
    }
    return zone;   
  }
  /**
   * fetch zone from list of paas zone using zoneName
   * @param zoneName
   * @return Instance of CfwManagedEntityInfo
   */
  public static CfwManagedEntityInfo fetchZoneFromName(String zoneName)
  {
    CfwManagedEntityInfo zone =null;
    if(zoneName != null)
    {
      ResourceProviderManagerFactory rpmFactory = ResourceProviderManagerFactory.getFactoryInstance();
      try
      {
        ResourceProviderManager rpm = rpmFactory.getResourceProviderManager(CfwContext.getContext());
        // The target type limits the match to self service zones.
        zone = rpm.getResourceProviderEntitySummary(zoneName,DbaasUserPreferenceHandler.SELF_SERVICE_ZONE);
      }
      catch (CfwException e)
      {
        s_log.severe("Error fetching "+DbaasUserPreferenceHandler.SELF_SERVICE_ZONE+": ", zoneName , e);
      }
    }
    return zone;
  }


}
