/*
 * Backs the standby-pool step of a pool creation flow, where the user picks existing pools in a
 * multi-select target selector and the picks become pool properties and characteristics.
 * `populateFromTarget` turns each picked target name into a `PoolBean` through the resource
 * provider manager and a GUID query. `saveStateData` writes those pool names into the runtime
 * bean's `POOL_ADDITIONAL_CHARACTERISTICS` map and merges the subclass's `standby_pools` value
 * into `POOL_ADDITIONAL_PROPS`. `loadDataFromProcedure` sets `poolGUID`, and the setters set
 * `targetType`, `poolVersion` and `poolPlatform`; `initTargetSelector` reads all of these, so they
 * should be set before it runs. Subclasses supply the region texts, the filter query, extra hidden
 * and UI filters, and the standby property map.
 */
package oracle.sysman.ssa.dbaas.model.common.pool.states.region;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProvider;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderManager;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderManagerFactory;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.model.tgtsel.filter.AbstractTargetFilter;
import oracle.sysman.emSDK.model.tgtsel.filter.SQLTargetFilter;
import oracle.sysman.emSDK.pagemodel.tgtsel.AbstractTargetSelectorColumn;
import oracle.sysman.emSDK.pagemodel.tgtsel.PropertyTargetSelectorColumn;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorColumn;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.pagemodel.tgtsel.filter.AbstractTargetFilterGroup;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.stateflow.api.State;
import oracle.sysman.ssa.common.model.stateflow.api.StateRuntimeBean;
import oracle.sysman.ssa.common.model.stateflow.api.StateValidator;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.beans.PoolBean;
import oracle.sysman.ssa.dbaas.model.common.impl.SelectedTargetFilter;
import oracle.sysman.ssa.dbaas.model.common.pool.api.region.StandbyPoolMembersInputParam;
import oracle.sysman.ssa.dbaas.model.common.pool.rb.PoolCreationMsg;
import oracle.sysman.ssa.dbaas.model.common.pool.validator.region.PoolStandbyValidator;
import oracle.sysman.ssa.dbaas.util.DbaasService;

/**
 * Base state used to select standby pools in the pool creation flow.
 * The selected standby pools are also saved as pool characteristics.
 */
public abstract class AbstractPoolStandbyRegionState extends State
{

  /**
   * Standby pools chosen so far; it stays null until `setPoolTargets` or the first non-empty
   * selection, and `populateFromTarget` appends to it rather than replacing it.
   */
  private List<PoolBean> poolTargets = null;
  private String targetType = null;

  /**
   * Message bundle loaded once in the constructor for the state's locale; it supplies the selector
   * header, the column labels and the oracle_home member label.
   */
  private ResourceBundle rb = null;
  /**
   * Flag that is only stored and read through its accessors in this class.
   */
  private boolean newMemberAdded;

  /**
   * Pool version and platform are escaped and spliced into the version/platform SQL filter; if
   * either is unset, the concatenation yields the text null, so the query compares against the
   * literal 'null'.
   */
  private String poolVersion;
  private String poolPlatform;
  /**
   * Name and GUID of the pool being created; `loadDataFromProcedure` fills both from the runtime
   * bean, and the GUID goes into its own `SelectedTargetFilter` among the hidden filters.
   */
  private String poolName = null;
  private String poolGUID = null;

  private static final Logger logger =
      Logger.getLogger(AbstractPoolStandbyRegionState.class);

  /**
   * EL expression under which this state is kept in page-flow scope.
   */
  public static final String BEAN_NAME = "#{pageFlowScope.poolStandbyState}";

  /**
   * Validator built once in the constructor and returned unchanged by `getValidator`.
   */
  private StateValidator validator = null;

  /**
   * Credential map read from the runtime bean's `TEST_CREDENTIALS_MAP` attribute; it is only
   * exposed through `getCredsToBeTested` here.
   */
  private Map<AbstractPoolCredentialsRegionState.PoolCredType, String> credsToBeTested = null;

  public AbstractPoolStandbyRegionState(String stateId, Locale locale)
  {
    super(stateId, locale);
    // The bundle is resolved before the validator is created because the validator receives `rb`
    // in its constructor.
    this.rb = ResourceBundle.getBundle(PoolCreationMsg.class.getName(), locale);
    validator = new PoolStandbyValidator(this, rb);
  }

  /**
   * This method is used for setting the input parameters to this stage
   * (standby region state) of the pool creation flow.
   * @param param
   */
  public void setStandbyRegionInputParam(StandbyPoolMembersInputParam param)
  {
    // Registers this state with the input parameter first, then initializes from the runtime bean
    // that the parameter carries.
    param.setStandbyRegionState(this);
    initialize(param.getRuntimeBean());
  }

  /**
   * this method is used for saving the stateflowruntime
   */
  @Override
  public void saveStateData(StateRuntimeBean runtimeBean)
  {
    /**
     * It is possible that at runtime, user leaves the choice in the standby
     * pool unselected
     */

    Map<String, String> standbyPoolProperties = getStandbyPoolAsTargetProperties();
    // If an earlier state already stored a properties map, only its `standby_pools` key is
    // overwritten and its other entries stay; otherwise the subclass map is stored as a whole,
    // including any other keys it holds.
    if (null != runtimeBean.getCustomAttribute("POOL_ADDITIONAL_PROPS"))
    {
      Map<String, String> poolProperties =
          (Map<String, String>) runtimeBean
              .getCustomAttribute("POOL_ADDITIONAL_PROPS");
      // If the subclass map has no `standby_pools` key, this stores null under that key in the
      // shared map.
      poolProperties.put("standby_pools", standbyPoolProperties.get("standby_pools"));

      runtimeBean.addCustomAttribute("POOL_ADDITIONAL_PROPS",
          poolProperties);
    }
    else
    {
      runtimeBean.addCustomAttribute("POOL_ADDITIONAL_PROPS",
          standbyPoolProperties);
    }
    
    // The list is built even when nothing is selected, so the standby characteristic is always
    // written, possibly as an empty list.
    List<String> standbyPoolNameList = new ArrayList<String>();
    
    if(!SsaCommonUtil.isNullOrEmpty(getPoolTargets()))
    {
      for (PoolBean bean : getPoolTargets())
      {
        standbyPoolNameList.add(bean.getPoolName());
      }
    }
    
    Map<String, List<String>> standbyPoolPropertyMap;
    
    // Same merge rule as the properties map: keep an existing characteristics map and replace only
    // the standby key, or start a new map.
    if (runtimeBean.getCustomAttribute("POOL_ADDITIONAL_CHARACTERISTICS") == null)
    {
      standbyPoolPropertyMap = new HashMap<String, List<String>>();
    }
    else
    {
      standbyPoolPropertyMap =
          (Map<String, List<String>>) runtimeBean
              .getCustomAttribute("POOL_ADDITIONAL_CHARACTERISTICS");
    }
    standbyPoolPropertyMap.put("ORACLE.SYSMAN.SSA.STANDBY", standbyPoolNameList);
    
    // The map is stored again even when it came from the bean, so the first-time case and the
    // merge case end the same way.
    runtimeBean.addCustomAttribute("POOL_ADDITIONAL_CHARACTERISTICS",standbyPoolPropertyMap);

  }

  /**
   * This method returns the temporary key-value pair representing the
   * standby pool; its "standby_pools" entry is saved with the pool properties.
   */
  public abstract Map<String,String> getStandbyPoolAsTargetProperties();

  /**
   * Used to reload data from the database
   */
  public void loadData()
  {

  }

  /**
   * Used to reload the data from the custom attributes in the run time bean
   */
  public void loadDataFromProcedure(StateRuntimeBean runtimeBean)
  {
    this.poolName = (String) runtimeBean.getCustomAttribute("POOL_NAME");
    // Looks up the GUID by the pool name; with no matching target or a SQL error, `poolGUID`
    // becomes null.
    this.poolGUID = this.getPoolGUID(this.poolName);
    credsToBeTested =
        (Map<AbstractPoolCredentialsRegionState.PoolCredType, String>) runtimeBean
            .getCustomAttribute("TEST_CREDENTIALS_MAP");
  }

  /**
   * Always set the state to error and not warnings
   */
  @Override
  public boolean isIgnoreWarnings()
  {
    return false;
  }

  /**
   * @return String
   */
  public abstract String getRegionHeader();

  /**
   * @return String
   */
  public abstract String getRegionDescription();

  /**
   * Whether the target selector displays metric columns
   */
  public boolean isShowMetricColumns()
  {
    return true;
  }
  
  /**
   * Initialize target selector for the supplied state
   */
  public TargetSelectorUIBean initTargetSelector()
  {
    // The selector searches a single type; if `targetType` was never set, the list holds one null
    // entry.
    List<String> targetTypes = new ArrayList<String>(1);
    targetTypes.add(targetType);

    TargetSelectorUIBean targetSelectorUIBean = new TargetSelectorUIBean();

    targetSelectorUIBean.setPageHeader(rb.getString("DB_POOLS_SEARCH"));
    // Multi-select, so several standby pools can be picked at once.
    targetSelectorUIBean.setSingleSelect(false);
    targetSelectorUIBean.getSearchBean().setTargetTypes(targetTypes);
    targetSelectorUIBean.getSearchBean().setTargetTypesToChooseFrom(targetTypes);
    targetSelectorUIBean.getSearchBean().setIncludeSimpleSearch(false);
    targetSelectorUIBean.setDialogWidth(600);
    targetSelectorUIBean.setColumns(this.getTargetColumns());
    // Hidden filters are rebuilt from the current `poolTargets` and `poolGUID` on each call.
    targetSelectorUIBean.getSearchBean().setHiddenFilters(this.getHiddenFilters());

    List<AbstractTargetFilterGroup> uiFilters = this.getUIFilters();
    // UI filter groups are set only when the subclass returns a non-empty list, which leaves the
    // search bean's own groups in place otherwise.
    if (!SsaCommonUtil.isNullOrEmpty(uiFilters))
    {
      targetSelectorUIBean.getSearchBean().setFilterGroups(this.getUIFilters());
    }

    return targetSelectorUIBean;
  }

  /**
   * Get the list of custom target properties to fetch for target selector
   * @return List<String>
   */
  protected abstract List<String> getCustomPropertiesToFetchForTargetSelector();

  /**
   * Lists of custom filter for state
   * @return List<AbstractTargetFilter>
   */
  protected abstract List<AbstractTargetFilter> getCustomHiddenFilters();

  /**
   * Get custom query for this state
   */
  protected abstract String getFilterQuery();

  /**
   * Gets Query to retrieve pool targets to be shown in the list. Overide this
   * if some extra condition is required for the subtype
   *
   */
  protected String getQueryForDBPoolTargets()
  {
    // The target type is escaped before it is spliced in; for example, a type containing "a'b"
    // becomes 'a''b' inside the literal.
    return "select db.target_guid from mgmt$target db where db.target_type = '"
        + escapeSqlLiteral(this.targetType) + "'";
  }

  /**
   * Retrieve pool targets for the pool version and platform 
   */
  protected String getVersionPlatformQueryForDBPoolTargets()
  {
    // Joins two characteristic rows belonging to the same resource provider, one for platform and
    // one for version, and returns the target GUID of every provider that matches both values.
    return "  SELECT rp.rsc_prov_tgt_guid "
            + " FROM gp_cfw_entity_characteristics charac1,"
            + "    gp_cfw_entity_characteristics charac2,"
            + "    gp_cfw_rsc_prov rp "
            + " WHERE charac1.char_name = 'ORACLE.SYSMAN.CFW.PLATFORM'"
            + " AND charac1.entity_type = 'RESOURCE_PROVIDER'"
            + " AND charac1.value       = '"+escapeSqlLiteral(poolPlatform)+"'"
            + " AND charac2.char_name   = 'ORACLE.SYSMAN.CFW.VERSION'"
            + " AND charac2.entity_type = 'RESOURCE_PROVIDER'"
            + " AND charac2.value       = '"+escapeSqlLiteral(poolVersion)+"'"
            + " AND charac1.entity_id   = charac2.entity_id"
            + " AND rp.rsc_prov_id      = charac1.entity_id";
  }

  /**
   * Doubles single quotes so the value stays inside a SQL string literal
   */
  private static String escapeSqlLiteral(String value)
  {
    // Doubling quotes keeps the value inside the literal, for example x'y becomes x''y; null is
    // returned as null.
    return value == null ? null : value.replace("'", "''");
  }

  /**
   * Returns list of hidden filter for state
   * @return List<AbstractTargetFilter>
   */
  private List<AbstractTargetFilter> getHiddenFilters()
  {
    // Filters are added in a fixed order: the subclass SQL query (only if non-empty), the
    // already-selected pools, the current pool, the subclass hidden filters, and finally the
    // version/platform query.
    List<AbstractTargetFilter> hiddenFilters = new ArrayList<AbstractTargetFilter>();

    String filterQuery = getFilterQuery();
    if (!SsaCommonUtil.isNullOrEmpty(filterQuery))
    {
      AbstractTargetFilter sqlFilter = new SQLTargetFilter(filterQuery);
      hiddenFilters.add(sqlFilter);
    }

    // This filter is added even when no pools are selected yet, in which case it has no members.
    SelectedTargetFilter selectedFilter = new SelectedTargetFilter();
    if (poolTargets != null && poolTargets.size() != 0)
    {
      for (PoolBean pool : poolTargets)
      {
        selectedFilter.addMember(pool.getPoolId());
      }
    }
    hiddenFilters.add(selectedFilter);
    
    SelectedTargetFilter currentPoolFilter = new SelectedTargetFilter();
    // `poolGUID` is added without a null check, so before `loadDataFromProcedure` runs it holds a
    // null member.
    currentPoolFilter.addMember(poolGUID);
    hiddenFilters.add(currentPoolFilter);
    
    List<AbstractTargetFilter> custHiddenFilters = this.getCustomHiddenFilters();
    if (!SsaCommonUtil.isNullOrEmpty(custHiddenFilters))
    {
      hiddenFilters.addAll(custHiddenFilters);
    }

    String poolVersionPlatformQuery =  this.getVersionPlatformQueryForDBPoolTargets();
    AbstractTargetFilter sqlFilter = new SQLTargetFilter(poolVersionPlatformQuery);
    hiddenFilters.add(sqlFilter);
    return hiddenFilters;
  }

  /**
   * Gets filters for user interface which will be displayed to user
   * @return List<AbstractTargetFilterGroup>
   */
  protected abstract List<AbstractTargetFilterGroup> getUIFilters();

  /**
   * Returns list of columns for a target-selector
   * @return List<AbstractTargetSelectorColumn>
   */
  private List<AbstractTargetSelectorColumn> getTargetColumns()
  {
    // Only the name and description columns are built here; the description comes from the
    // `orcl_gtp_comment` target property.
    List<AbstractTargetSelectorColumn> colList = new ArrayList<AbstractTargetSelectorColumn>(2);

    // adding the two standard columns for target table
    colList.add(new TargetSelectorColumn(rb.getString("DB_POOL_NAME"), TargetSelectorUIBean.TABLE_COLUMN.TARGET_NAME));
    colList.add(new PropertyTargetSelectorColumn(rb.getString("DB_POOL_DESC"), "orcl_gtp_comment"));

    return colList;
  }

  /**
   * Get the column names for selector
   * @return List<AbstractTargetSelectorColumn>
   */
  protected abstract List<AbstractTargetSelectorColumn> getCustomTgtCols();

  /**
   * Copy data from the target selector to the state
   */
  public void populateFromTarget(TargetSelectorUIBean targetSelectorUIBean)
  {
    // A null bean or an empty selection leaves `poolTargets` untouched.
    if (targetSelectorUIBean != null)
    {
      List<TargetSelectorTarget> tstList = targetSelectorUIBean.getSelectedTargets();
      if (tstList != null && tstList.size() > 0)
      {
        if (poolTargets == null)
        {
          poolTargets = new ArrayList<PoolBean>();
        }
        List<String> poolNameList = new ArrayList<String>();
        for (TargetSelectorTarget target : tstList)
        {
          poolNameList.add(target.getTargetName());
        }
        // The picked names are resolved into beans and appended to the existing list.
        addPoolBeanToPoolBeanList(poolNameList, poolTargets);
      }
    }
  }
  
  protected void addPoolBeanToPoolBeanList(List<String> standbyPoolNameList,
      List<PoolBean> poolBeanList)
  {
    // An empty or null name list returns at once, without setting any context.
    if (!SsaCommonUtil.isNullOrEmpty(standbyPoolNameList))
    {
      String poolDesc;
      int poolMemberCount;
      String poolMemberType;
      ResourceProviderManagerFactory factory =
          ResourceProviderManagerFactory.getFactoryInstance();
      // The value returned by `setCfwContext` is passed to `removeCfwContext` in the finally
      // block, so the context cleanup matches the setup even when a lookup fails; the value stays
      // true if `setCfwContext` itself throws.
      boolean isContextSetAlready = true;
      try
      {
        isContextSetAlready = SsaCommonUtil.setCfwContext();
        ResourceProviderManager manager =
            factory.getResourceProviderManager(CfwContext.getContext());
        for (String standbyPoolName : standbyPoolNameList)
        {
          // Each name is resolved as a provider of the DBaaS pool target type; the description and
          // member count come from that provider.
          ResourceProvider standbyResourceProvider =
              manager.getResourceProviderDetail(standbyPoolName, DbaasService.getPoolTargetType());
          poolDesc = standbyResourceProvider.getSummary().getDescription();
          poolMemberCount = standbyResourceProvider.getMembers().size();
          poolMemberType = "";
          // Only oracle_home members get a localized type label; any other member type gets an
          // empty string.
          if("oracle_home".equalsIgnoreCase(standbyResourceProvider.getMemberTargetType()))
          {
            poolMemberType = rb.getString("OH_TGT_TYPE_SINGULAR");
          }
          // `getPoolGUID` opens its own connection, so each selected pool costs one extra query.
          PoolBean poolBean = new PoolBean(standbyPoolName,getPoolGUID(standbyPoolName), poolDesc, poolMemberType,
              poolMemberCount);
          poolBeanList.add(poolBean);
        }
      }
      catch (CfwException e)
      {
        // A failure stops the loop: beans added before it stay in the list, later names are
        // skipped, and the error is only logged.
        logger.severe("Unable to load the standby pools. " + e.getMessage(), e);
      }
      catch (SQLException e)
      {
        logger.severe("Unable to load the standby pools. " + e.getMessage(), e);
      }
      finally
      {
        SsaCommonUtil.removeCfwContext(isContextSetAlready);
      }
    }
  }
  
  protected String getPoolGUID(String poolName)
  {
    // Matches by name among `oracle_cloud_zone` targets, with the name bound as a parameter rather
    // than spliced into the SQL.
    final String poolQuery =
        "select target_guid from mgmt$target where target_type='oracle_cloud_zone' and target_name=?";
    PreparedStatement stmt = null;
    ResultSet rs = null;
    Connection conn = null;
    try
    {
      conn = EMExecutionContext.getExecutionContext().getConnection();
      stmt = conn.prepareStatement(poolQuery);
      stmt.clearParameters();
      stmt.setString(1, poolName);      
      rs = stmt.executeQuery();
      // Only the first row is read; no row, or a `SQLException`, leads to null being returned.
      if (rs != null && rs.next())
      {
        return rs.getString(1);
      }
    }
    catch (SQLException e)
    {
      logger.severe("Exception occured while fetching the list of targets that should be excluded. " + e, new Object[]{});
    }
    finally
    {
      // Closes the statement, result set and connection taken from the execution context, whether
      // or not the query succeeded.
      JDBCUtil.close(conn, stmt, rs);
    }
    
    return null;
  }
  
  @Override
  public StateValidator getValidator()
  {
    return validator;
  }

  /**
   * @return the credsToBeTested
   */
  public Map<AbstractPoolCredentialsRegionState.PoolCredType, String> getCredsToBeTested()
  {
    return credsToBeTested;
  }


  /**
   * @param newMemberAdded The newMemberAdded to set.
   */
  public void setNewMemberAdded(boolean newMemberAdded)
  {
    this.newMemberAdded = newMemberAdded;
  }


  /**
   * @return Returns the newMemberAdded.
   */
  public boolean isNewMemberAdded()
  {
    return newMemberAdded;
  }

  /**
   * @param targetType The targetType to set.
   */
  public void setTargetType(String targetType)
  {
    this.targetType = targetType;
  }

  /**
   * @return Returns the targetType.
   */
  public String getTargetType()
  {
    return targetType;
  }

  /**
   * @param poolTargets The poolTargets to set.
   */
  public void setPoolTargets(List<PoolBean> poolTargets)
  {
    this.poolTargets = poolTargets;
  }

  /**
   * @return Returns the poolTargets.
   */
  public List<PoolBean> getPoolTargets()
  {
    return poolTargets;
  }

  public void setPoolName(String poolName)
  {
    this.poolName = poolName;
  }

  public String getPoolName()
  {
    return poolName;
  }
  
  
  public void setPoolGUID(String poolGUID)
  {
    this.poolGUID = poolGUID;
  }

  public String getPoolGUID()
  {
    return poolGUID;
  }
  
  public void setPoolVersion(String poolVersion)
  {
    this.poolVersion = poolVersion;
  }

  public String getPoolVersion()
  {
    return poolVersion;
  }
  
  public void setPoolPlatform(String poolPlatform)
  {
    this.poolPlatform = poolPlatform;
  }
  
  public String getPoolPlatform()
  {
    return poolPlatform;
  }
}
