/*
 * Backs a page region where the user picks a zone, platform, version and a target or configuration
 * type, then adds databases as pool members through a multi-select target selector. loadData fills
 * the zone, configuration type and platform choices and builds an exclude list from the subclass
 * query. loadDataFromProcedure then restores the members, zone, pool type, constraint ids and the
 * credentials map from the runtime bean, and saveStateData writes the members, zone and filter
 * descriptors back. initTargetSelector builds the selector with hidden filters that drop excluded
 * and already chosen targets, and populateFromTarget turns its selection into DatabaseTargetBean
 * rows. Subclasses supply the queries, extra columns, properties and filters, and can reuse the
 * two query builders here, which match targets by zone, host ARUID and a version prefix.
 */
package oracle.sysman.ssa.dbaas.model.common.pool.states.region;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.faces.model.SelectItem;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.model.tgtsel.filter.AbstractTargetFilter;
import oracle.sysman.emSDK.model.tgtsel.filter.SQLTargetFilter;
import oracle.sysman.emSDK.pagemodel.tgtsel.AbstractTargetSelectorColumn;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorColumn;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean.TABLE_COLUMN;
import oracle.sysman.emSDK.pagemodel.tgtsel.filter.AbstractTargetFilterGroup;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.api.VersionHandler;
import oracle.sysman.ssa.common.model.stateflow.api.State;
import oracle.sysman.ssa.common.model.stateflow.api.StateRuntimeBean;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.beans.SsaDbTargetTypes;
import oracle.sysman.ssa.dbaas.model.common.beans.SsaDbValueDescriptor;
import oracle.sysman.ssa.dbaas.model.common.beans.ZonesAndPools;
import oracle.sysman.ssa.dbaas.model.common.impl.DbVersionHandler;
import oracle.sysman.ssa.dbaas.model.common.impl.SelectedTargetFilter;
import oracle.sysman.ssa.dbaas.model.common.pool.DatabasePoolFactory;
import oracle.sysman.ssa.dbaas.model.common.pool.api.region.PoolMembersInputParam;
import oracle.sysman.ssa.dbaas.model.common.pool.beans.DatabaseTargetBean;
import oracle.sysman.ssa.dbaas.model.common.pool.rb.PoolCreationMsg;
import oracle.sysman.ssa.dbaas.model.common.pool.states.region.AbstractPoolCredentialsRegionState.PoolCredType;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbaasCommonUtil;

public abstract class AbstractPoolMembersRegionState extends State
{

  /**
   * Currently chosen zone. When it is restored from saved state, it is set to the matching
   * instance held in zoneList. The query builders read its zone id, so they need it to be
   * non-null.
   */
  private ZonesAndPools zone = null;
  private SsaDbTargetTypes poolType = null;
  private String targetType = null;
  private String configType = null;
  /**
   * Platform holds the key of a platformList item and is compared to the host ARUID property.
   * Version is turned into a LIKE prefix by the query builders.
   */
  private String platform = "";
  private String version = "";

  private List<SelectItem> zoneList = null;
  private List<SelectItem> targetTypeList = null;
  private List<SelectItem> configTypeList = null;
  private List<SelectItem> platformList = null;
  private List<String> versionList =  null;

  private List<DatabaseTargetBean> databaseTargets = null;
  /**
   * Ids returned by the subclass exclude query. It stays null when that query is empty or fails,
   * and then only the already chosen members are hidden from the selector.
   */
  private List<String> excludeList = null;
  /**
   * Constraint ids for the pool type, keyed by string. They are loaded in loadDataFromProcedure
   * and passed to getFilterValueDescriptors when the state is saved.
   */
  private Map<String, BigDecimal> stringIds = null;

  private ResourceBundle rb = null;
  /**
   * Credentials map read from the runtime bean. initialCredsMap is a separate copy of its entries
   * taken at load time, so isAnyCredsUpdated can compare later edits against the original values.
   */
  private Map<PoolCredType, String> credsToBeTested = null;
  private Map<PoolCredType, String> initialCredsMap;
  private boolean newMemberAdded;
  private List<String> credGuids = new ArrayList<String>();

  /**
   * The two preferred-credential maps and credGuids are only stored and returned through accessors
   * in this class.
   */
  Map<String, String> m_prefcredGuidMap = new HashMap<String, String>();
  Map<EMCredentialReferenceForCredSet, EMCredentialReferenceForCredName> m_prefcredGuidMap1 =
    new HashMap<EMCredentialReferenceForCredSet, EMCredentialReferenceForCredName>();

  public static final String BEAN_NAME = "#{pageFlowScope.poolMembersState}";

  private static final Logger logger = Logger.getLogger(AbstractPoolMembersRegionState.class);

  public AbstractPoolMembersRegionState(String stateId, Locale locale)
  {
    super(stateId, locale);
    // The bundle is bound to the constructor's locale and supplies every label and column header
    // built below.
    this.rb = ResourceBundle.getBundle(PoolCreationMsg.class.getName(), locale);
  }

  public void setMembersRegionInputParam(PoolMembersInputParam param)
  {
    // Registers this state on the parameter object before running initialize with the parameter's
    // runtime bean.
    param.setMembersRegionState(this);
    this.initialize(param.getRuntimeBean());
  }
  @Override
  public void saveStateData(StateRuntimeBean runtimeBean)
  {
    // These keys must match the ones loadDataFromProcedure reads. POOL_FILTERS is written here but
    // is not read back in this class.
    runtimeBean.addCustomAttribute("POOL_MEMBERS", this.databaseTargets);
    runtimeBean.addCustomAttribute("POOL_PARENT_ZONE", this.zone);
    runtimeBean.addCustomAttribute("POOL_FILTERS", getFilterValueDescriptors(stringIds));    
  }

  private void prepareExcludeLists()
  {
    // Runs the subclass query and collects the first column of each row. An empty or null query
    // skips the database entirely.
    String excludeTargetQuery = getExcludeQuery();
    if (!SsaCommonUtil.isNullOrEmpty(excludeTargetQuery))
    {
      Statement stmt = null;
      ResultSet rs = null;
      try
      {
        Connection conn = EMExecutionContext.getExecutionContext().getConnection();
        stmt = conn.createStatement();
        rs = stmt.executeQuery(excludeTargetQuery);
        if (rs != null)
        {
          // Each successful run replaces any earlier exclude list rather than appending to it.
          excludeList = new ArrayList<String>();
          while(rs.next())
          {
            excludeList.add(rs.getString(1));
          }
        }
      }
      catch (SQLException e)
      {
        // A SQL error is only logged, so the region still loads, just without exclusions.
        logger.severe("Exception occured while fetching the list of targets that should be excluded. " + e);
      }
      finally
      {
        // Only the statement and result set are closed here. The connection belongs to the
        // execution context.
        JDBCUtil.close(stmt, rs);
      }
    }
  }

  public abstract String getExcludeQuery();

  public void loadData()
  {
    // Order matters: the zone list must exist before loadDataFromProcedure runs, or a saved zone
    // cannot be matched and restored.
    prepareExcludeLists();
    populateZones();
    
    populateConfTypes();
    populatePlatforms();
  }
  public void loadDataFromProcedure(StateRuntimeBean runtimeBean)
  {
    @SuppressWarnings("unchecked")
    List<DatabaseTargetBean> members = (List<DatabaseTargetBean>) runtimeBean.getCustomAttribute("POOL_MEMBERS");
    if (!SsaCommonUtil.isNullOrEmpty(members))
    {
      // Copies the saved members into a new list. Later additions from populateFromTarget then go
      // to this list, not to the list held in the runtime bean.
      this.databaseTargets = new ArrayList<DatabaseTargetBean>(members.size());
      this.databaseTargets.addAll(members);
    }
    ZonesAndPools parentZone = (ZonesAndPools) runtimeBean.getCustomAttribute("POOL_PARENT_ZONE");
    if (!SsaCommonUtil.isNullOrEmpty(parentZone) && this.zoneList != null)    
    {
      // Matches by zone id so that the selected zone is the same object used as a SelectItem value
      // in zoneList, rather than the saved copy.
      for (SelectItem item : this.zoneList)
      {
        ZonesAndPools bean = (ZonesAndPools) item.getValue();
        if (parentZone.getZoneId().equals(bean.getZoneId()))
        {
          this.zone = bean;
          break;
        }
      }
    }
    this.poolType = (SsaDbTargetTypes) runtimeBean.getCustomAttribute("POOL_TYPE");
    //Only the ids for Constraints are fetched.
    try
    {
      // On SQLException the error is logged and stringIds keeps its earlier value, which is null
      // on the first load.
      this.stringIds = DatabasePoolFactory.instance().getPoolDataHandler(this.poolType).getConstraintIds(EMExecutionContext.getExecutionContext().getConnection());
    }
    catch (SQLException e)
    {
      logger.severe("Exception while fetching constraint ids: " + e.getMessage(), e);
    }
    this.credsToBeTested = (Map<PoolCredType, String>)runtimeBean.getCustomAttribute("TEST_CREDENTIALS_MAP");
    if(this.credsToBeTested != null)
    {
      // Copies the entries one by one, so later puts into credsToBeTested leave this snapshot
      // unchanged.
      this.initialCredsMap = new HashMap<PoolCredType, String>(3);
      for(PoolCredType credType : this.credsToBeTested.keySet())
      {
        this.initialCredsMap.put(credType, this.credsToBeTested.get(credType));
      }
    }
  }

  @Override
  public boolean isIgnoreWarnings()
  {
    return false;
  }

  public abstract List<SsaDbValueDescriptor> getFilterValueDescriptors(Map<String, BigDecimal> constraintIds);

  public abstract String getFooterTaskFlow();

  public abstract String getRegionHeader();
  
  public abstract String getRegionDescription();

  public boolean isShowMetricColumns()
  {
    return true;
  }

  //Whether the config type choice is shown instead of the target type choice.
  public abstract boolean isRenderConfigType();

  /**
   * Builds a new selector on every call. Search is limited to the one chosen targetType, and
   * several targets can be selected at once. Filter groups are set only when the subclass returns
   * a non-empty list.
   */
  public TargetSelectorUIBean initTargetSelector()
  {
    List<String> targetTypes = new ArrayList<String>(1);
    targetTypes.add(this.targetType);
    TargetSelectorUIBean targetSelectorUIBean = new TargetSelectorUIBean();

    //setting page header
    targetSelectorUIBean.setPageHeader(this.rb.getString("DBAAS_DB_SEARCH"));
    targetSelectorUIBean.setSingleSelect(false);

    targetSelectorUIBean.getSearchBean().setTargetTypes(targetTypes);
    targetSelectorUIBean.getSearchBean().setTargetTypesToChooseFrom(targetTypes);
    targetSelectorUIBean.getSearchBean().setIncludeSimpleSearch(true);
    //enable target selection/searching using simple search drop down.
    targetSelectorUIBean.setSimpleSearchFilters(5);

    targetSelectorUIBean.setDialogWidth(600);
    //Setting columns to render.
    targetSelectorUIBean.setColumns(getTargetColumns());
    targetSelectorUIBean.getSearchBean().setPropertiesToFetch(getPropertiesToFetchForTargetSelector());
    //setup hidden filters for the search.
    targetSelectorUIBean.getSearchBean().setHiddenFilters(getHiddenFilters());

    List<AbstractTargetFilterGroup> uiFilters = getUIFilters();
    if (!SsaCommonUtil.isNullOrEmpty(uiFilters))
    {
      targetSelectorUIBean.getSearchBean().setFilterGroups(getUIFilters());
    }
    return targetSelectorUIBean;
  }

  protected abstract List<String> getCustomPropertiesToFetchForTargetSelector();

  /**
   * orcl_gtp_comment is always requested because populateFromTarget uses it as the member
   * description. Subclass properties are appended after it.
   */
  private List<String> getPropertiesToFetchForTargetSelector()
  {
    List<String> propsToFetch = new ArrayList<String>();
    propsToFetch.add("orcl_gtp_comment");
    List<String> customProps = getCustomPropertiesToFetchForTargetSelector();
    if (customProps != null)
    {
      propsToFetch.addAll(customProps);
    }
    return propsToFetch;
  }

  protected abstract List<AbstractTargetFilter> getCustomHiddenFilters();

  protected abstract String getFilterQuery();

  /**
   * The resulting order is: the SQL filter when a filter query exists, then the selected-target
   * filter, then any subclass filters.
   */
  private List<AbstractTargetFilter> getHiddenFilters()
  {
    List<AbstractTargetFilter> hiddenFilters = new ArrayList<AbstractTargetFilter>();
    String filterQuery = getFilterQuery();
    if (!SsaCommonUtil.isNullOrEmpty(filterQuery))
    {
      //adding a hidden filter that will only return targets that satisfy the custom query that needs to be executed.
      AbstractTargetFilter sqlFilter = new SQLTargetFilter(filterQuery);
      hiddenFilters.add(sqlFilter);
    }
    SelectedTargetFilter selectedFilter = new SelectedTargetFilter();
    if (!SsaCommonUtil.isNullOrEmpty(this.excludeList))
    {
      // Guids from the exclude query and from the current member rows all go into the same
      // SelectedTargetFilter.
      selectedFilter.addMembers(this.excludeList);
    }
    if (this.databaseTargets != null && this.databaseTargets.size() != 0)
    {
      for (DatabaseTargetBean bean : this.databaseTargets)
      {
        selectedFilter.addMember(bean.getGuid());
      }
    }
    //adding a hidden filter that will only return targets that are neither in the current selected list nor in the exclude list
    hiddenFilters.add(selectedFilter);
    //adding any custom hidden filters.
    List<AbstractTargetFilter> custHiddenFilters = this.getCustomHiddenFilters();
    if (!SsaCommonUtil.isNullOrEmpty(custHiddenFilters))
    {
      hiddenFilters.addAll(custHiddenFilters);
    }
    return hiddenFilters;
  }

  //Doubles single quotes so a value can sit inside a SQL string literal.
  private static String escapeSqlLiteral(String value)
  {
    // A null value stays null, and string concatenation then inserts the text "null" into the
    // query.
    return value == null ? null : value.replace("'", "''");
  }

  /**
   * Returns guids of Oracle homes on hosts in the chosen zone whose ARUID property equals the
   * platform. Each home must have a top-level oracle.server component with a matching version and
   * a CLUSTER_NODES clone property that matches the pattern from getNodeParam.
   */
  protected String getQueryForOHTargets()
  {
    String versionLike = getVersionLikeString(this.version);

    return "select home.target_guid from mgmt$target_properties host, mgmt$oh_home_info home, mgmt$target_flat_members zones, mgmt$oh_component comp, " + "mgmt$oh_clone_properties prop " + "where host.target_type = 'host' and home.host_name = host.target_name and home.home_type = 'O' and "
           + "host.property_name = 'ARUID' and host.property_value = '" + escapeSqlLiteral(this.platform) + "' and comp.ecm_snapshot_id = home.ecm_snapshot_id and " + "comp.is_top_level = 1 and comp.component_name = 'oracle.server' and comp.version like " + "'" + escapeSqlLiteral(versionLike) + "' and "
           + "prop.target_guid = home.target_guid and prop.property_name = 'CLUSTER_NODES' and prop.property_value like '"
           + getNodeParam() + "' and prop.home_name = comp.home_name and zones.member_target_name = host.target_name and zones.aggregate_target_guid = '" + this.zone.getZoneId() + "'";

  }

  private String getVersionLikeString(String version)
  {
    String versionLike = version;
    int lastIndexOfPeriod = versionLike.lastIndexOf(".");
    versionLike = versionLike.substring(0, lastIndexOfPeriod + 1);
    versionLike = versionLike + "%";
    return versionLike;
  }

  private String getNodeParam()
  {
    // "{}" has no wildcard, so oracle_database matches only an exact "{}" value. Any other
    // configuration type uses "{_%}", which needs at least one character between the braces.
    return "oracle_database".equals(this.configType) ? "{}" : "{_%}";
  }

  /**
   * Returns guids of targets of the chosen type whose DBVersion matches the version pattern and
   * whose host is in the chosen zone and has an ARUID equal to the platform.
   */
  protected String getQueryForDBTargets()
  {
    boolean isVersion18c = false;
    String versionLike = null;
    try
    {
      isVersion18c = SsaDbaasCommonUtil.isDbVersion18cOrGreater(this.version);
    }
    catch(Exception e)
    {
      // If the version check throws, isVersion18c stays false and the pattern falls back to the
      // last-period prefix.
      logger.info("Exception while checking if the database version is greater than or equal to 18c: " + e.getMessage(),new Object[] {e});
    }
    if(isVersion18c)
    {
      StringTokenizer strToken = new StringTokenizer(this.version,".");
      versionLike = strToken.nextToken() + "%";
    }
    else
    {
      versionLike = getVersionLikeString(this.version);
    }
    return "select db.target_guid from mgmt$target db, mgmt$target_properties dbprop, mgmt$target_properties hostprop, mgmt$target_flat_members zones " + 
           "where db.target_type = '" + escapeSqlLiteral(this.targetType) + 
           "' and dbprop.target_guid = db.target_guid and dbprop.property_name = 'DBVersion' and " + 
           "dbprop.property_value like '" + escapeSqlLiteral(versionLike) + "' and "
           + "hostprop.target_name = db.host_name and hostprop.target_type = 'host' and hostprop.property_name = 'ARUID' and hostprop.property_value = '" + escapeSqlLiteral(this.platform) + "' "
           + "and zones.member_target_name = hostprop.target_name and zones.aggregate_target_guid = '" + this.zone.getZoneId() + "'";
  }

  protected abstract List<AbstractTargetFilterGroup> getUIFilters();

  /**
   * The name, type and host columns always come first, in that order, followed by any subclass
   * columns.
   */
  private List<AbstractTargetSelectorColumn> getTargetColumns()
  {
    List<AbstractTargetSelectorColumn> colList = new ArrayList<AbstractTargetSelectorColumn>();
    AbstractTargetSelectorColumn tgtColumn = null;
    tgtColumn = new TargetSelectorColumn(this.rb.getString("DBAAS_DB_NAME"), TABLE_COLUMN.TARGET_NAME);
    colList.add(tgtColumn);
    tgtColumn = new TargetSelectorColumn(this.rb.getString("DBAAS_DB_TYPE"), TABLE_COLUMN.TARGET_TYPE);
    colList.add(tgtColumn);
    tgtColumn = new TargetSelectorColumn(this.rb.getString("DBAAS_DB_ON_HOST"), TABLE_COLUMN.HOST_NAME);
    colList.add(tgtColumn);
    List<AbstractTargetSelectorColumn> custColList = getCustomTgtCols();
    if (!SsaCommonUtil.isNullOrEmpty(custColList))
    {
      colList.addAll(custColList);
    }
    return colList;
  }

  protected abstract List<AbstractTargetSelectorColumn> getCustomTgtCols();

  public void populateFromTarget(TargetSelectorUIBean targetSelectorUIBean)
  {
    //Add the selected targets from the target selector to the member table.
    if (targetSelectorUIBean != null)
    {
      List<TargetSelectorTarget> tstList = targetSelectorUIBean.getSelectedTargets();
      if (tstList != null && tstList.size() > 0)
      {
        // The list is created lazily, because no members may have been restored. New rows are
        // appended without a duplicate check, and the hidden selected-target filter keeps already
        // listed guids out of the selector.
        if (this.databaseTargets == null)
        {
          this.databaseTargets = new ArrayList<DatabaseTargetBean>();
        }
        for (TargetSelectorTarget target : tstList)
        {
          DatabaseTargetBean bean = new DatabaseTargetBean(target.getTargetName(), target.getTargetType(), target.getTargetGUID(), target.getHostName());
          // Uses the orcl_gtp_comment property value when the target carries one, and otherwise
          // falls back to the target's display name.
          bean.setDescription(target.getTargetProperties().get("orcl_gtp_comment") != null ? ((TargetProperty) target.getTargetProperties().get("orcl_gtp_comment")).getValue() : target.getDisplayName());
          bean.setLocation(getOracleHomeLocation(target));
          this.databaseTargets.add(bean);
        }
      }
    }
  }

  protected abstract String getOracleHomeLocation(TargetSelectorTarget target);

  /**
   * Each SelectItem carries the zone bean itself as its value, labelled with the zone name.
   * zoneList stays null when no zones are returned or the query fails.
   */
  protected void populateZones()
  {
    List<ZonesAndPools> zones = null;
    try
    {
      zones = DatabasePoolFactory.instance().getZones(EMExecutionContext.getExecutionContext().getConnection());
      if (zones != null && zones.size() != 0)
      {
        this.zoneList = new ArrayList<SelectItem>(zones.size());
        for (ZonesAndPools bean : zones)
        {
          SelectItem item = new SelectItem(bean, bean.getZoneName());
          this.zoneList.add(item);
        }
      }
    }
    catch (SQLException e)
    {
      logger.severe("Exception while fetching version list: " + e.getMessage(), e);
    }
  }

  /**
   * These values are the ones getNodeParam checks, with "oracle_database" selecting the exact "{}"
   * node pattern.
   */
  protected void populateConfTypes()
  {
    this.configTypeList = new ArrayList<SelectItem>(2);
    SelectItem item = new SelectItem("oracle_database", this.rb.getString("SSA_DBAAS_POOL_CREATION_DB_TGT_TYPE"));
    this.configTypeList.add(item);
    item = new SelectItem("rac_database", this.rb.getString("SSA_DBAAS_POOL_CREATION_RAC_TGT_TYPE"));
    this.configTypeList.add(item);
  }

  /**
   * Map keys become the item values stored in platform, and map values become the labels. Items
   * follow the map's iteration order, and the list stays null when the map is empty or the fetch
   * fails.
   */
  protected void populatePlatforms()
  {
    Map<String, String> platforms = null;
    try
    {
      platforms = DatabasePoolFactory.instance().getSupportedPlatforms(EMExecutionContext.getExecutionContext().getConnection());
      if (platforms != null && platforms.size() != 0)
      {
        this.platformList = new ArrayList<SelectItem>(platforms.size());
        for (String key : platforms.keySet())
        {
          SelectItem item = new SelectItem(key, platforms.get(key));
          this.platformList.add(item);
        }
      }
    }
    catch (SQLException e)
    {
      logger.severe("Exception while fetching version list: " + e.getMessage(), e);
    }
  }

  /**
   * Uses a DbVersionHandler by default. Subclasses can call the overload with another handler, and
   * the list it produces replaces versionList.
   */
  protected void populateVersions()
  {
    populateVersions(new DbVersionHandler());
  }
  
  protected void populateVersions(VersionHandler handler)
  {
    this.versionList = DatabasePoolFactory.instance().getSupportedVersions(handler);
  }

  /**
   * Offers the same two values as populateConfTypes. Here they fill the target type choice, which
   * is used when isRenderConfigType is false.
   */
  protected void populateTgtTypes()
  {
    this.targetTypeList = new ArrayList<SelectItem>(2);
    SelectItem item = new SelectItem("oracle_database", this.rb.getString("SSA_DBAAS_POOL_CREATION_DB_TGT_TYPE"));
    this.targetTypeList.add(item);
    item = new SelectItem("rac_database", this.rb.getString("SSA_DBAAS_POOL_CREATION_RAC_TGT_TYPE"));
    this.targetTypeList.add(item);
  }

  /**
   * Adds up the CPU value of each member row. It returns 0 when there are no members.
   */
  public int getTotalCpu()
  {
    int totalCpu = 0;
    if (this.databaseTargets != null)
    {
      for (DatabaseTargetBean bean : this.databaseTargets)
      {
        totalCpu = totalCpu + bean.getCpuVal();
      }
    }
    return totalCpu;
  }

  /**
   * Adds up the memory of each member row as a float. It returns 0 when the member list is null or
   * empty.
   */
  public float getTotalMem()
  {
    float totalMem = 0;
    if (this.databaseTargets != null)
    {
      for (DatabaseTargetBean bean : this.databaseTargets)
      {
        totalMem = totalMem + bean.getMemory();
      }
    }
    return totalMem;
  }

  /**
   * Stays disabled until a zone, a version, a platform and the type field relevant to the current
   * mode (configType or targetType) are all set.
   */
  public boolean isAddButtonDisabled()
  {
    if (isRenderConfigType())
    {
      // Platform and version start as "" rather than null, so an empty value counts as not chosen.
      return zone == null || SsaCommonUtil.isNullOrEmpty(version) || configType == null || SsaCommonUtil.isNullOrEmpty(platform);
    }
    else
    {
      return zone == null || SsaCommonUtil.isNullOrEmpty(version) || targetType == null || SsaCommonUtil.isNullOrEmpty(platform);
    }
  }

  public List<SelectItem> getZoneList()
  {
    return zoneList;
  }

  public List<SelectItem> getTargetTypeList()
  {
    return targetTypeList;
  }

  public List<SelectItem> getConfigTypeList()
  {
    return configTypeList;
  }

  public List<SelectItem> getPlatformList()
  {
    return platformList;
  }

  public List<String> getVersionList()
  {
    return versionList;
  }

  public void setDatabaseTargets(List<DatabaseTargetBean> databaseTargets)
  {
    this.databaseTargets = databaseTargets;
  }

  public List<DatabaseTargetBean> getDatabaseTargets()
  {
    return databaseTargets;
  }

  public void setZone(ZonesAndPools zone)
  {
    this.zone = zone;
  }

  public ZonesAndPools getZone()
  {
    return zone;
  }

  public void setTargetType(String targetType)
  {
    this.targetType = targetType;
  }

  public String getTargetType()
  {
    return targetType;
  }

  public void setConfigType(String configType)
  {
    this.configType = configType;
  }

  public String getConfigType()
  {
    return configType;
  }

  public void setPlatform(String platform)
  {
    this.platform = platform;
  }

  public String getPlatform()
  {
    return platform;
  }

  public void setVersion(String version)
  {
    this.version = version;
  }

  public String getVersion()
  {
    return version;
  }

  public Map<PoolCredType, String> getCredsToBeTested()
  {
    return this.credsToBeTested;
  }

  public void setNewMemberAdded(boolean newMemberAdded)
  {
    this.newMemberAdded = newMemberAdded;
  }

  public boolean isNewMemberAdded()
  {
    return newMemberAdded;
  }  
  /**
   * Relies on both credential maps having been set by loadDataFromProcedure. A different entry
   * count counts as an update at once; otherwise the first key whose value differs from the
   * snapshot does. For example, {A=x, B=y} against the snapshot {A=x, B=z} gives true when B is
   * checked.
   */
  public boolean isAnyCredsUpdated()
  {
    boolean anyCredsUpdated = false;
    if(this.initialCredsMap.size() == this.credsToBeTested.size())
    {
      for(PoolCredType credType : this.credsToBeTested.keySet())
      {
        // equals is called on the current value, so a null current value for a key cannot be
        // compared this way.
        if(this.credsToBeTested.get(credType).equals(this.initialCredsMap.get(credType)))
        {
          continue;
        }
        else
        {
          anyCredsUpdated = true;
          break;
        }
      }
    }
    else
    {
      anyCredsUpdated = true;
    }
    return anyCredsUpdated;
  }

  public void setPoolType(SsaDbTargetTypes poolType)
  {
    this.poolType = poolType;
  }

  public SsaDbTargetTypes getPoolType()
  {
    return poolType;
  }

  public void setCredGuids(List<String> credGuids)
  {
    this.credGuids = credGuids;
  }

  public List<String> getCredGuids()
  {
    return credGuids;
  }

  public void setPrefcredGuidMap1(Map<EMCredentialReferenceForCredSet, EMCredentialReferenceForCredName> m_prefcredGuidMap1)
  {
    this.m_prefcredGuidMap1 = m_prefcredGuidMap1;
  }

  public Map<EMCredentialReferenceForCredSet, EMCredentialReferenceForCredName> getPrefcredGuidMap1()
  {
    return m_prefcredGuidMap1;
  }

  public void setPrefcredGuidMap(Map<String, String> m_prefcredGuidMap)
  {
    this.m_prefcredGuidMap = m_prefcredGuidMap;
  }

  public Map<String, String> getPrefcredGuidMap()
  {
    return m_prefcredGuidMap;
  }

  /**
   * Lets a caller replace the list that populateVersions would otherwise build.
   */
  public void setVersionList(List<String> versionList)
  {
    this.versionList = versionList;
  }
}
