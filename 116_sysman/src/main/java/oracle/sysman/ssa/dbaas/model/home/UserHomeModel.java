/*
 * Builds one user's home-page model for a database self-service portal. It holds the user's quota
 * limits, current usage, recently updated DBAAS service templates, and gauge colours derived from
 * usage against the limits. The constructor loads only the limits through fetchQuota. initialize,
 * called directly or through reset, loads templates, re-runs the My Databases and Requests views,
 * fetches usage as an impersonated user through the inner ImpersonateToFetchQuota work object, and
 * then colours each gauge. Limits come from an ADF view object, using the module from the current
 * binding context or a root application module created and released around the call; failures
 * there and in the usage getters go through fail, while template and usage-map loading only log.
 */
package oracle.sysman.ssa.dbaas.model.home;

import java.awt.Color;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCDataControl;
import oracle.jbo.ApplicationModule;
import oracle.jbo.Row;
import oracle.jbo.VariableValueManager;
import oracle.jbo.ViewObject;
import oracle.jbo.client.Configuration;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.graph.GraphConstants;
import oracle.sysman.sdkImpl.cloud.model.param.RequestFilterParam;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.quota.SsaAbstractQuotaValidator.SsaDbaasQuotaParams;
import oracle.sysman.ssa.dbaas.model.common.quota.SsaDbaasQuotaModel;
import oracle.sysman.ssa.dbaas.model.home.util.SsaDbaasUserHomeUtil;

/**
 * fetchQuota fills the limit fields and superUser, and initialize fills the template list, usage
 * map and colour fields. The getters only read these back, except the usage and expiration
 * getters, which query on every call.
 */
public class UserHomeModel extends EMObject
{
  private static final String SSA_DBAAS_UI_PROPERTIES_FILE =
  "oracle.sysman.ssa.dbaas.ui.SsaDbaasUiMsg";

  private static final Logger logger = Logger.getLogger(UserHomeModel.class);

  // Defaulting to 0
  private BigDecimal instances = BigDecimal.ZERO;
  /**
   * Limits on schema services and pluggable databases, read from NumOfSchemaServices and
   * NumOfPdbServices; setGaugeColors compares them with NUMBER_OF_SCHEMA_SERVICES and
   * NUMBER_OF_PLUGGABLE_DATABASES usage.
   */
  private BigDecimal m_dbserviceInstances = BigDecimal.ZERO;
  private BigDecimal m_pdbInstances = BigDecimal.ZERO;  
  /**
   * Memory and storage limits as stored by the quota view; the long getters drop any fraction, so
   * 2.5 becomes 2.
   */
  private BigDecimal memory = BigDecimal.ZERO;
  private BigDecimal storage = BigDecimal.ZERO;
  /**
   * True only when the quota view returned a row for the user; set back to false at the start of
   * every fetchQuota.
   */
  private boolean isQuotaDefined = false;
  /**
   * Recomputed from hasSsaAdminRole on each fetchQuota, so a value given through setSuperUser
   * lasts only until the next fetchQuota.
   */
  private boolean superUser = false;

  /**
   * Usage per quota parameter as returned by SsaDbaasQuotaModel.getUsage; null until
   * fetchUsageDetails succeeds, and the getUserQuota getters treat a null map or missing key as
   * zero usage.
   */
  private Map<SsaDbaasQuotaParams,BigDecimal> m_quotaUsageMap = null;
  /**
   * Passed unchanged as the second argument of getNumInstanceExpirationForUser.
   */
  private int NUM_EXPIRATION = 7;

  /**
   * Indicator colours by level: green at or below one third of a limit, yellow up to two thirds,
   * red above.
   */
  Color colorCode_green = GraphConstants.NORMAL_THRESHOLD_COLOR;
  Color colorCode_yellow = GraphConstants.WARNING_THRESHOLD_COLOR;
  Color colorCode_red = GraphConstants.CRITICAL_THRESHOLD_COLOR;
  
  /**
   * Plot-area backgrounds, each paired with the indicator colour of the same level in
   * setGaugeColors.
   */
  Color colorCode_faintGreen = new Color(237,241,224) ;
  Color colorCode_faintYellow = new Color(252,247,218);
  Color colorCode_faintRed = new Color(249,224,219);

  /**
   * These colour fields stay null until setGaugeColors runs near the end of initialize, so a
   * caller reading them after construction alone gets null.
   */
  private Color noOfDatabasesIndicatorColor ;
  private Color noOfDatabasesGaugePlotAreaColor ;
  
  private Color m_noOfDbServicesIndicatorColor ;
  private Color m_noOfDbServicesGaugePlotAreaColor ;  
  
  private Color m_noOfPDbIndicatorColor;
  private Color m_noOfPDbGaugePlotAreaColor ;
  
  private Color memoryIndicatorColor ;
  private Color memoryGaugePlotAreaColor ;

  private Color storageIndicatorColor ;
  private Color storageGaugePlotAreaColor ;
  
  /**
   * Filters service requests on the DBAAS family and the four lifecycle operations; built in the
   * constructor and replaceable through setRequestFilterParam.
   */
  private RequestFilterParam requestFilterParam;
  private Connection m_connection ;

  /**
   * EM user captured in fetchQuota; the impersonated usage fetch queries for this user, while the
   * usage getters read the current context user on each call.
   */
  private String m_user;
  /**
   * Shared by all instances; every RequestFilterParam built in the constructor gets this same list
   * object.
   */
  private static List<String> lifecycleList = new ArrayList<String>();
  static{
    lifecycleList.add("CREATE");
    lifecycleList.add("DELETE");
    lifecycleList.add("SCALEUP");
    lifecycleList.add("SCALEDOWN");
  }

  /**
   * Keys of each map built by getServiceTemplateGuids, holding a template's name and description.
   */
  private final String SERVICE_TEMPLATE_NAME_KEY = "SERVICE_TEMPLATE_NAME_KEY";
  private final String SERVICE_TEMPLATE_DESC_KEY = "SERVICE_TEMPLATE_DESC_KEY";

  /**
   * Start as true and "3000" and switch once, at the end of initialize.
   */
  private boolean fetchingData = true;
  private String fetchingDataPollInterval = "3000";

  /**
   * Cached size of the template list, set by initializeServiceTemplates and left unchanged if
   * loading throws.
   */
  int nServiceTemplates = 0;
  List<Map<String, String>> m_serviceTemplatesUpdatedInAWeek = null;
  /**
   * Selects name and description of DBAAS service templates whose age, MGMT_GLOBAL.SYSDATE_UTC
   * minus last_updated, is at most 7.
   */
  private final String TEMPLATES_PUBLISHED_QUERY =
    "SELECT service_template_name, service_template_description from ssa_service_templates sst," +
    "ssa_request_types rt    WHERE sst.request_type_id = rt.request_type_id    AND   " +
    "rt.request_type_name = 'DBAAS'    AND (MGMT_GLOBAL.SYSDATE_UTC - last_updated) <= 7 ";


  /**
   * Loads only the quota limits; templates, usage and gauge colours stay unset until initialize or
   * reset runs. A failure in fetchQuota leaves the constructor as EMSystemException.
   */
  public UserHomeModel()
  {
    requestFilterParam = new RequestFilterParam();
    List<String> dbList = new ArrayList<String>();
    dbList.add("DBAAS");
    requestFilterParam.setServiceFamilyList(dbList);
    requestFilterParam.setLifeCycleList(lifecycleList);

    fetchQuota();
  }

  /**
   * Reloads limits before initialize so setGaugeColors compares fresh usage against current
   * limits.
   */
  @Override
  public void reset()
  {
    fetchQuota();
    initialize();
  }

  /**
   * Reads the user's quota row from SsaDbaasUserQuota1. A root application module created here is
   * released in finally; one borrowed from the binding context is left alone.
   */
  private void fetchQuota()
  {
    ApplicationModule am = null;
    boolean amRoot = false;
    ViewObject view = null;

    try
    {
      EMExecutionContext ctx = EMExecutionContext.getExecutionContext();
      // m_user must be set here before initialize, because fetchUsageDetails impersonates for it.
      m_user = EMExecutionContext.getExecutionContext().getEMUser();
      superUser = SsaCommonUtil.hasSsaAdminRole(m_user);
      // create or acquire the root application module
      if (null != BindingContext.getCurrent())
      {
        // running within the ADF context
        am =
            BindingContext.getCurrent().findDataControl("SsaDbaasModelAMDataControl")
                          .getApplicationModule();
      }
      else
      {
        // running in a standalone context
        am =
            Configuration.createRootApplicationModule("oracle.sysman.ssa.dbaas.model.appModule.SsaDbaasModelAM",
                                                      "SsaDbaasModelAMLocal");
        // Marks that this method owns the module and must release it.
        amRoot = true;
      }

      // Retrieve the User quota view
      view = am.findViewObject("SsaDbaasUserQuota1");
      // Binds the current_user variable so the query returns only this user's row.
      VariableValueManager vm = view.ensureVariableManager();
      vm.setVariableValue("current_user", ctx.getEMUser());
      view.executeQuery();
      Row r = view.first();     
      // Clears all limits before reading, so a user whose row vanished between calls ends with
      // zero limits and isQuotaDefined false instead of stale values.
      instances = m_dbserviceInstances = m_pdbInstances = memory = storage = BigDecimal.ZERO;
      isQuotaDefined = false;
      if (r != null)
      {        
        BigDecimal value =  (BigDecimal)r.getAttribute("NumOfInstances");        
        // A null column leaves the limit at zero.
        instances = (value != null ? value : instances);
        
        value =  (BigDecimal)r.getAttribute("NumOfSchemaServices");        
        m_dbserviceInstances = (value != null ? value : m_dbserviceInstances);
        
        value =  (BigDecimal)r.getAttribute("NumOfPdbServices");        
        m_pdbInstances = (value != null ? value : m_pdbInstances);
        
        value =  (BigDecimal)r.getAttribute("Memory");        
        memory = (value != null ? value : memory);
               
        value =  (BigDecimal)r.getAttribute("Storage");        
        storage = (value != null ? value : storage);
      
        // A row counts as a defined quota even if every column was null, which gives all-zero
        // limits.
        isQuotaDefined = true;
      }
    }
    catch (Throwable th)
    {
      // fail rethrows, so the finally block still releases the module and the exception reaches
      // the caller.
      fail(th);
    }
    finally
    {
      if (amRoot)
      {
        Configuration.releaseRootApplicationModule(am, false);
      }
    }
  }

  /**
    Load the recently updated service templates, the user's databases,
    the service requests and the quota usage
   */
  public void initialize()
  {
    ApplicationModule am = null;
    boolean amRoot = false;
    ViewObject view = null;

    // First, we need to create the root application module
    try
    {
      // Template loading catches and logs its own errors, so a failed template query does not stop
      // the views below from refreshing.
      initializeServiceTemplates(); 
      m_connection = EMExecutionContext.getExecutionContext().getConnection();
      // create or acquire the root application module
      if (null != BindingContext.getCurrent())
      {
        // running within the ADF context
        am =
            BindingContext.getCurrent().findDataControl("SsaDbaasModelAMDataControl")
                          .getApplicationModule();
      }
      else
      {
        // running in a standalone context
        am =
            Configuration.createRootApplicationModule("oracle.sysman.ssa.dbaas.model.appModule.SsaDbaasModelAM",
                                                      "SsaDbaasModelAMLocal");
        amRoot = true;
      }

      // Retrieve and execute the My Databases view
      view = am.findViewObject("SsaDbaasMyDatabases1");
      // A missing view object is skipped without failing.
      if (view != null)
        view.executeQuery();
    }
    catch (Throwable th)
    {
      fail(th);
    }
    finally
    {
      if (amRoot)
      {
        Configuration.releaseRootApplicationModule(am, false);
      }
    }

    // Refresh the service requests
    try
    {
      // am is cleared so the null check below can tell whether the request data control supplied a
      // module.
      am = null;

      if (null != BindingContext.getCurrent())
      {
        // running within the ADF context
        DCDataControl dataControl =
          BindingContext.getCurrent().findDataControl("SdkssaServiceRequestAMDataControl");
        if (dataControl != null)
        {
          am = dataControl.getApplicationModule();
        }
      }

      // Creates a root module both when there is no binding context and when that context lacks
      // the request data control.
      if (am == null)
      {
        // running in a standalone context
        am =
            Configuration.createRootApplicationModule("oracle.sysman.emInternalSDK.cloud.model.applicationModule.SdkssaServiceRequestAM",
                                                      "SdkssaServiceRequestAMLocal");
        amRoot = true;
      }

      view = am.findViewObject("SdkssaRequests1");
      if (view != null)
      {
        // clearCache drops rows cached by earlier queries before re-executing.
        view.clearCache();
        view.executeQuery();
      }
      
      // Usage must be fetched before setGaugeColors, which reads m_quotaUsageMap through the
      // getUserQuota getters.
      fetchUsageDetails();
      setGaugeColors();
    }
    catch (Throwable th)
    {
      fail(th);
    }
    finally
    {
      if (amRoot)
      {
        Configuration.releaseRootApplicationModule(am, false);
      }
    }
    // Reached only if neither try block threw; fail rethrows, so an error in either leaves
    // fetchingData true and the interval at "3000".
    fetchingData = false;
    fetchingDataPollInterval = "-1";
  }
  
  /**
   * Runs ImpersonateToFetchQuota as CLOUD_ENGINE_USER and keeps its map. Any exception is logged
   * and swallowed, leaving m_quotaUsageMap at its previous value, null on first use, so gauges
   * then treat usage as zero.
   */
  public void fetchUsageDetails()
  {
    EMSecurityContext ctxt = EMSecurityContext.getSecurityContext();
    ImpersonateToFetchQuota quota =  new ImpersonateToFetchQuota(m_user);
    try
    {
      ctxt.doWorkAsUser("CLOUD_ENGINE_USER", quota);
      m_quotaUsageMap = quota.getQuotaMap(); 

    }
    catch (Exception e)
    {
      logger.severe("Exception occured while fetching quota details..." + e.getMessage(), e);
    }
  }

  /**
   * Catches Throwable and only logs, so on failure nServiceTemplates and the list keep their old
   * values; getServiceTemplateGuids already handles SQLException itself, so this catch sees only
   * what that method lets through.
   */
  private void initializeServiceTemplates()
  {
    try
    {
      m_serviceTemplatesUpdatedInAWeek = getServiceTemplateGuids();
      nServiceTemplates =
          m_serviceTemplatesUpdatedInAWeek == null ? 0 : m_serviceTemplatesUpdatedInAWeek.size();
    }
    catch (Throwable th)
    {
      logger.severe("An exception occurred while getting the number of service templates in the Notifications box on the DBAAS SSA portal",
                    th);
    }
  }

  /**
   * Runs TEMPLATES_PUBLISHED_QUERY on the context connection and returns one map per row under the
   * name and description keys; no matching rows give an empty list.
   */
  public List<Map<String, String>> getServiceTemplateGuids()
  {
    OraclePreparedStatement stmt = null;
    OracleResultSet result = null;
    List<Map<String, String>> svcTemplates = new ArrayList<Map<String, String>>();

    try
    {
      stmt =
          (OraclePreparedStatement)EMExecutionContext.getExecutionContext().getConnection().prepareCall(TEMPLATES_PUBLISHED_QUERY);
      result = (OracleResultSet)stmt.executeQuery();
      while (result.next())
      {
        Map<String, String> srvTemplatePropertiesMap = new HashMap<String, String>();
        srvTemplatePropertiesMap.put(SERVICE_TEMPLATE_NAME_KEY,
                                     result.getString("SERVICE_TEMPLATE_NAME"));
        srvTemplatePropertiesMap.put(SERVICE_TEMPLATE_DESC_KEY,
                                     result.getString("SERVICE_TEMPLATE_DESCRIPTION"));
        svcTemplates.add(srvTemplatePropertiesMap);
      }

    }
    catch (SQLException  ex)
    {
      if (logger.isFineEnabled())
      {
        logger.fine("Error getting list of templates updated in the last 7 days", ex);
      }
      // Returns rows collected before the error, so a failure midway yields a partial list instead
      // of an exception; the finally block still closes statement and result set.
      return svcTemplates;      
    }
    finally{
      JDBCUtil.close(stmt, result);
    }

    return svcTemplates;

  }
  
  /**
   * Colours five gauges by comparing usage with one third and two thirds of the matching limit: at
   * or below the first is green, above it up to the second yellow, above the second red. Example:
   * limit 9 gives thresholds 3.0 and 6.0, so usage 3 is green, 4 yellow, 7 red. With a zero limit
   * both thresholds are 0, so zero usage is green and any usage red.
   */
  private void setGaugeColors()
  {   
    if (getUserQuotaNoDatabases() <= getInstancesFirstThresholdValue())
    {
      setNoOfDatabasesIndicatorColor(colorCode_green);
      setNoOfDatabasesGaugePlotAreaColor(colorCode_faintGreen);
    }
    else if ((getUserQuotaNoDatabases() > getInstancesFirstThresholdValue()) &&
             (getUserQuotaNoDatabases() <= getInstancesSecondThresholdValue()))
    {
      setNoOfDatabasesIndicatorColor(colorCode_yellow);
      setNoOfDatabasesGaugePlotAreaColor(colorCode_faintYellow);
    }
    else if (getUserQuotaNoDatabases() > getInstancesSecondThresholdValue())
    {
      setNoOfDatabasesIndicatorColor(colorCode_red);
      setNoOfDatabasesGaugePlotAreaColor(colorCode_faintRed);;
    }  
    
    
    // Schema-service usage against the schema-service limit, with the same three bands.
    if (getUserQuotaNoSchemas() <= getSchemaInstancesWarningThresholdValue())
    {
      setNoOfDbServicesIndicatorColor(colorCode_green);
      setNoOfDbServicesGaugePlotAreaColor(colorCode_faintGreen);
    }
    else if ((getUserQuotaNoSchemas() > getSchemaInstancesWarningThresholdValue()) &&
             (getUserQuotaNoSchemas() <= getSchemaInstancesCriticalThresholdValue()))
    {
      setNoOfDbServicesIndicatorColor(colorCode_yellow);
      setNoOfDbServicesGaugePlotAreaColor(colorCode_faintYellow);
    }
    else if (getUserQuotaNoSchemas() > getSchemaInstancesCriticalThresholdValue())
    {
      setNoOfDbServicesIndicatorColor(colorCode_red);
      setNoOfDbServicesGaugePlotAreaColor(colorCode_faintRed);;
    }
    
    // Pluggable-database usage against the PDB limit, with the same three bands.
    if (getUserQuotaNoPdb() <= getPdbInstancesWarningThresholdValue())
    {
      setNoOfPDbIndicatorColor(colorCode_green);
      setNoOfPDbGaugePlotAreaColor(colorCode_faintGreen);
    }
    else if ((getUserQuotaNoPdb()> getPdbInstancesWarningThresholdValue()) &&
             (getUserQuotaNoPdb() <= getPdbInstancesCriticalThresholdValue()))
    {
      setNoOfPDbIndicatorColor(colorCode_yellow);
      setNoOfPDbGaugePlotAreaColor(colorCode_faintYellow);
    }
    else if (getUserQuotaNoPdb() > getPdbInstancesCriticalThresholdValue())
    {
      setNoOfPDbIndicatorColor(colorCode_red);
      setNoOfPDbGaugePlotAreaColor(colorCode_faintRed);;
    }
    
    // Memory and storage compare fractional usage with the thresholds; limit 10 gives 3.33 and
    // 6.67, so usage 3.5 is yellow.
    if (getUserQuotaMemory() <=getMemoryFirstThresholdValue())
    {
      setMemoryIndicatorColor(colorCode_green);
      setMemoryGaugePlotAreaColor(colorCode_faintGreen);
    }
    else if ((getUserQuotaMemory() >getMemoryFirstThresholdValue()) && 
             (getUserQuotaMemory() <=getMemorySecondThresholdValue()) )
    {
      setMemoryIndicatorColor(colorCode_yellow);
      setMemoryGaugePlotAreaColor(colorCode_faintYellow);
    }
    else if (getUserQuotaMemory() >getMemorySecondThresholdValue())
    {
      setMemoryIndicatorColor(colorCode_red);
      setMemoryGaugePlotAreaColor(colorCode_faintRed);
    }
    
    if (getUserQuotaStorage() <=getStorageFirstThresholdValue())
    {
      setStorageIndicatorColor(colorCode_green);
      setStorageGaugePlotAreaColor(colorCode_faintGreen);
    }
    else if ((getUserQuotaStorage() >getStorageFirstThresholdValue()) && 
             (getUserQuotaStorage() <=getStorageSecondThresholdValue()) )
    {
      setStorageIndicatorColor(colorCode_yellow);
      setStorageGaugePlotAreaColor(colorCode_faintYellow);
    }
    else if (getUserQuotaStorage() >getStorageSecondThresholdValue())
    {
      setStorageIndicatorColor(colorCode_red);
      setStorageGaugePlotAreaColor(colorCode_faintRed);
    }    
  }  
  
  /**
   * Counts the current user's services through SsaDbaasUserHomeUtil with NUM_EXPIRATION as second
   * argument, queried on each call.
   */
  public int getExpiringServiceCount()
  {
    try
    {
      return SsaDbaasUserHomeUtil.getNumInstanceExpirationForUser(EMExecutionContext.getExecutionContext().getEMUser(), NUM_EXPIRATION);
    }
    catch (Throwable th)
    {
      // fail always throws, so the return after it only satisfies the compiler; the same holds in
      // the other usage getters.
      fail(th);
      return 0;
    }
  }

  /**
   * Returns the count cached by the last initialize; zero before initialize runs.
   */
  public int getServiceTemplateCount()
  {
    return nServiceTemplates;
  }

  /**
   * Queried on each call for the current context user, not the cached m_user.
   */
  public long getServiceInstanceUsage()
  {
    try
    {
      return SsaDbaasUserHomeUtil.getServiceInstanceCount(EMExecutionContext.getExecutionContext().getEMUser());
    }
    catch (Throwable th)
    {
      fail(th);
      return 0;
    }
  }
  
  /**
   * longValue drops any fractional part of the stored limit.
   */
  public long getServiceInstanceQuota()
  {
    return instances.longValue();
  }
  
  public long getDbServiceInstanceQuota()
  {
    return m_dbserviceInstances.longValue();
  } 
  public long getPdbInstanceQuota()
  {
    return m_pdbInstances.longValue();
  } 

  /**
   * Thresholds derive from the limit truncated to long, e.g. an instance limit of 5 gives 1.67 and
   * 3.33.
   */
  public double getInstancesFirstThresholdValue()
  {
    return getFirstThresholdValue(getServiceInstanceQuota());
  }
  
  public double getInstancesSecondThresholdValue()
  {
    return getSecondThresholdValue(getServiceInstanceQuota());
  }
  
  public double getSchemaInstancesWarningThresholdValue()
  {
    return getFirstThresholdValue(getDbServiceInstanceQuota());
  }
  
  public double getSchemaInstancesCriticalThresholdValue()
  {
    return getSecondThresholdValue(getDbServiceInstanceQuota());
  }
  
  public double getPdbInstancesWarningThresholdValue()
  {
    return getFirstThresholdValue(getPdbInstanceQuota());
  }
  
  public double getPdbInstancesCriticalThresholdValue()
  {
    return getSecondThresholdValue(getPdbInstanceQuota());
  }  

  public double getMemoryUsage()
  {
    try
    {
      return SsaDbaasUserHomeUtil.getMemoryUsageForUser(EMExecutionContext.getExecutionContext().getEMUser());
    }
    catch (Throwable th)
    {
      fail(th);
      return 0;
    }
  }

  public long getMemoryQuota()
  {
    return memory.longValue();
  }
  public double getMemoryFirstThresholdValue()
  {
    return getFirstThresholdValue(getMemoryQuota());
  }
  
  public double getMemorySecondThresholdValue()
  {
    return getSecondThresholdValue(getMemoryQuota());
  }

  public double getStorageUsage()
  {
    try
    {
      return SsaDbaasUserHomeUtil.getStorageUsageForUser(EMExecutionContext.getExecutionContext().getEMUser());
    }
    catch (Throwable th)
    {
      fail(th);
      return 0;
    }
  }

  public long getStorageQuota()
  {
    return storage.longValue();
  }

  public double getStorageFirstThresholdValue()
  {
    return getFirstThresholdValue(getStorageQuota());
  }
  
  public double getStorageSecondThresholdValue()
  {
    return getSecondThresholdValue(getStorageQuota());
  }  

  public boolean isQuotaDefinedForUser()
  {
    return isQuotaDefined;
  }
  
  /*
   * Calculates the first threshold value (1/3) of the maxVal
   * A quota usage greater than the first threshold value
   * indicates the quota is going to exhaust soon.  
   * */
  private double getFirstThresholdValue(long maxVal)
  {
    // Limit 10 gives 3.333...; the double divisor avoids integer division, which would give 3.
    return maxVal/3d;  
  }
  
  /*
   * Calculates the Second threshold value (2/3) of the maxVal
   * A quota usage greater than the second threshold value
   * indicates the quota is critically close to exhaustion.  
   * */  
  private double getSecondThresholdValue(long maxVal)
  {
    // Limit 10 gives 6.666...; limit 0 gives 0, so both bands collapse to zero.
    return (maxVal * 2d)/3d; 
  }  

  /**
   * Logs and always throws EMSystemException carrying the quota load error message with th as its
   * cause, so callers never continue past it.
   */
  private void fail(Throwable th)
  {
    logger.severe("Failed to load user quota.", th);
    throw new EMSystemException(MessageType.ERROR,
                                new LocalizedMessage(SSA_DBAAS_UI_PROPERTIES_FILE,
                                                     "SSA_USERHOME_QUOTA_LOAD_ERROR"), null, th);
  }

  public void setSuperUser(boolean superUser)
  {
    this.superUser = superUser;
  }

  public boolean isSuperUser()
  {
    return superUser;
  }

  public void setNoOfDatabasesIndicatorColor(Color noOfDatabasesIndicatorColor)
  {
    this.noOfDatabasesIndicatorColor = noOfDatabasesIndicatorColor;
  }

  public Color getNoOfDatabasesIndicatorColor()
  {
    return noOfDatabasesIndicatorColor;
  }

  public void setNoOfDatabasesGaugePlotAreaColor(Color noOfDatabasesGaugePlotAreaColor)
  {
    this.noOfDatabasesGaugePlotAreaColor = noOfDatabasesGaugePlotAreaColor;
  }

  public Color getNoOfDatabasesGaugePlotAreaColor()
  {
    return noOfDatabasesGaugePlotAreaColor;
  }
  
  public void setNoOfDbServicesIndicatorColor(Color noOfDbServicesIndicatorColor)
  {
    this.m_noOfDbServicesIndicatorColor = noOfDbServicesIndicatorColor;
  }

  public Color getNoOfDbServicesIndicatorColor()
  {
    return m_noOfDbServicesIndicatorColor;
  }
  
  public void setNoOfPDbIndicatorColor(Color noOfPDbIndicatorColor)
  {
    this.m_noOfPDbIndicatorColor = noOfPDbIndicatorColor;
  }

  public Color getNoOfPDbIndicatorColor()
  {
    return m_noOfPDbIndicatorColor;
  }  

  public void setNoOfDbServicesGaugePlotAreaColor(Color noOfDbServicesGaugePlotAreaColor)
  {
    m_noOfDbServicesGaugePlotAreaColor = noOfDbServicesGaugePlotAreaColor;
  }

  public Color getNoOfDbServicesGaugePlotAreaColor()
  {
    return m_noOfDbServicesGaugePlotAreaColor;
  }  
  
  public void setNoOfPDbGaugePlotAreaColor(Color noOfPDbGaugePlotAreaColor)
  {
    m_noOfPDbGaugePlotAreaColor = noOfPDbGaugePlotAreaColor;
  }

  public Color getNoOfPDbGaugePlotAreaColor()
  {
    return m_noOfPDbGaugePlotAreaColor;
  }

  public void setMemoryIndicatorColor(Color memoryIndicatorColor)
  {
    this.memoryIndicatorColor = memoryIndicatorColor;
  }

  public Color getMemoryIndicatorColor()
  {
    return memoryIndicatorColor;
  }

  public void setMemoryGaugePlotAreaColor(Color memoryGaugePlotAreaColor)
  {
    this.memoryGaugePlotAreaColor = memoryGaugePlotAreaColor;
  }

  public Color getMemoryGaugePlotAreaColor()
  {
    return memoryGaugePlotAreaColor;
  }

  public void setStorageIndicatorColor(Color storageIndicatorColor)
  {
    this.storageIndicatorColor = storageIndicatorColor;
  }

  public Color getStorageIndicatorColor()
  {
    return storageIndicatorColor;
  }

  public void setStorageGaugePlotAreaColor(Color storageGaugePlotAreaColor)
  {
    this.storageGaugePlotAreaColor = storageGaugePlotAreaColor;
  }

  public Color getStorageGaugePlotAreaColor()
  {
    return storageGaugePlotAreaColor;
  }

  /**
   * Null until initialize has run; afterwards the maps built by getServiceTemplateGuids.
   */
  public List<Map<String, String>> getServiceTemplatesUpdatedInAWeek()
  {
    return m_serviceTemplatesUpdatedInAWeek;
  }

  /**
   * Computes from the list on each call; a null or empty list gives 0.
   */
  public int getServiceTemplatesUpdatedInAWeekCount()
  {
    int val = 0;
    if (m_serviceTemplatesUpdatedInAWeek != null && !m_serviceTemplatesUpdatedInAWeek.isEmpty())
    {
      val = m_serviceTemplatesUpdatedInAWeek.size();
    }

    return val;

  }

  public void setRequestFilterParam(RequestFilterParam requestFilterParam)
  {
    this.requestFilterParam = requestFilterParam;
  }

  public RequestFilterParam getRequestFilterParam()
  {
    return requestFilterParam;
  }
  
  /**
   * Usage getters return 0 when the map is null, as before fetchUsageDetails succeeds, or lacks
   * the key; count values go through longValue and lose any fraction.
   */
  public long getUserQuotaNoSchemas()
  {    
    long retval = 0;
    if (m_quotaUsageMap != null && (m_quotaUsageMap.get(SsaDbaasQuotaParams.NUMBER_OF_SCHEMA_SERVICES)  != null) )
    {
      retval = m_quotaUsageMap.get(SsaDbaasQuotaParams.NUMBER_OF_SCHEMA_SERVICES).longValue();
      logger.fine("Quota used for number of schemas is: " +retval );     
    }
    return retval;
  }
  
  public long getUserQuotaNoDatabases()
  {    
    long retval = 0;
    if (m_quotaUsageMap != null && (m_quotaUsageMap.get(SsaDbaasQuotaParams.NUMBER_OF_DB_INSTANCES)  != null) )
    {
      retval = m_quotaUsageMap.get(SsaDbaasQuotaParams.NUMBER_OF_DB_INSTANCES).longValue();
      logger.fine("Quota used for number of databases is: " +retval );     
    }
    return retval;
  }
  
  public long getUserQuotaNoPdb()
  {    
    long retval = 0;
    if (m_quotaUsageMap != null && (m_quotaUsageMap.get(SsaDbaasQuotaParams.NUMBER_OF_PLUGGABLE_DATABASES)  != null) )
    {
      retval = m_quotaUsageMap.get(SsaDbaasQuotaParams.NUMBER_OF_PLUGGABLE_DATABASES).longValue();
      logger.fine("Quota used for number of databases is: " +retval );     
    }
    return retval;
  } 
  /**
   * Memory and storage usage keep their fraction through doubleValue, unlike the count getters.
   */
  public double getUserQuotaMemory()
  {
    double retval = 0;
    if (m_quotaUsageMap != null && (m_quotaUsageMap.get(SsaDbaasQuotaParams.MEMORY)  != null) )
    {
      retval = m_quotaUsageMap.get(SsaDbaasQuotaParams.MEMORY).doubleValue();
      logger.fine("Quota used for memory is: " +retval );     
    }
    return retval;
  } 
  public double getUserQuotaStorage()
  {
    double retval = 0;
    if (m_quotaUsageMap != null && (m_quotaUsageMap.get(SsaDbaasQuotaParams.STORAGE)  != null) )
    {
      retval = m_quotaUsageMap.get(SsaDbaasQuotaParams.STORAGE).doubleValue();
      logger.fine("Quota used for memory is: " +retval );    
    }
    return retval;
  }  

  /**
   * Starts at -1 and changes only through the setter.
   */
  private Integer m_pollInterval = -1;
  public Integer getPollInterval()
  {
    return m_pollInterval;
  }
  public void setPollInterval(Integer pollInterval)
  {
    this.m_pollInterval = pollInterval;
  }  
  
   /**
    * True from construction until initialize runs to its end.
    */
   public boolean isFetchingData() {
    return fetchingData;
  }

  public String getFetchingDataPollInterval() {
    return fetchingDataPollInterval;
  }
  
  /**
   * Work object handed to doWorkAsUser: it remembers the target user, fetches that user's usage in
   * doWork, and keeps the map for the caller to read afterwards.
   */
  class ImpersonateToFetchQuota implements EMWork
  {
    private String m_ssaUser = null;
    private Map<SsaDbaasQuotaParams, BigDecimal> m_quotaMap = null;

    ImpersonateToFetchQuota(String ssaUser)
    {
      m_ssaUser = ssaUser;
    }

    /**
     * Creates a new SsaDbaasQuotaModel per call and returns whatever its getUsage gives for
     * m_ssaUser.
     */
    public Map<SsaDbaasQuotaParams,BigDecimal> fetchQuotaUsage(Connection conn) throws SQLException
    {
      Map<SsaDbaasQuotaParams,BigDecimal> usageMap = null;
      SsaDbaasQuotaModel quotaModel = new SsaDbaasQuotaModel();
      usageMap = quotaModel.getUsage(conn,m_ssaUser);
      return usageMap;
    }

    /**
     * Takes the connection from EMSecurityContext at the moment doWork runs, inside doWorkAsUser.
     */
    public void doWork() throws SQLException
    {
      m_quotaMap = fetchQuotaUsage(EMSecurityContext.getConnection());
    }

    /**
     * Null until doWork has completed.
     */
    public Map<SsaDbaasQuotaParams,BigDecimal> getQuotaMap()
    {
      return m_quotaMap;
    }

  }  
  
}
