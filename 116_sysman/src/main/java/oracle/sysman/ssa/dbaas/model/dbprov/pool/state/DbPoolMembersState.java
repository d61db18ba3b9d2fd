/*
 * Sets up the pool-member selection region for Oracle home targets. After the base load it sets
 * the target type and fills the version choices. When resumed from a procedure, it reads platform,
 * version and configuration filters back from the runtime bean, and getFilterValueDescriptors
 * writes those three values out again under the same keys. The target selector fetches and shows
 * each home's INSTALL_LOCATION property, which getOracleHomeLocation also reads. Validation goes
 * to a DbaasPoolMembersValidator that holds this state and the same resource bundle.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.pool.state;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.model.tgtsel.filter.AbstractTargetFilter;
import oracle.sysman.emSDK.pagemodel.tgtsel.AbstractTargetSelectorColumn;
import oracle.sysman.emSDK.pagemodel.tgtsel.PropertyTargetSelectorColumn;
import oracle.sysman.emSDK.pagemodel.tgtsel.filter.AbstractTargetFilterGroup;
import oracle.sysman.ssa.common.model.stateflow.api.StateRuntimeBean;
import oracle.sysman.ssa.common.model.stateflow.api.StateValidator;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.beans.SsaDbValueDescriptor;
import oracle.sysman.ssa.dbaas.model.common.pool.rb.PoolCreationMsg;
import oracle.sysman.ssa.dbaas.model.common.pool.states.region.AbstractPoolMembersRegionState;
import oracle.sysman.ssa.dbaas.model.dbprov.pool.validator.DbaasPoolMembersValidator;

/**
 * 
 * <p>
 * This is the state for selecting Pool members for a pool.
 * </p>
 * 
 */

public class DbPoolMembersState extends AbstractPoolMembersRegionState
{
  /**
   * Selects the guids of targets already recorded in dbaas_cloud_zone_oh_assoc; getExcludeQuery
   * returns it unchanged.
   */
  private static final String excludeTargetQuery = "select target_guid from dbaas_cloud_zone_oh_assoc";

  /** Resource bundle */
  private ResourceBundle      rb                = null;

  /** Reference to the validator */
  private StateValidator      validator         = null;

  /**
   * The constructor
   * 
   * @param p_stateId
   * @param p_locale
   */
  public DbPoolMembersState(String p_stateId, Locale p_locale)
  {
    super(p_stateId, p_locale);
    // The bundle is loaded before the validator is built because the validator is given the same
    // bundle.
    this.rb = ResourceBundle.getBundle(PoolCreationMsg.class.getName(), p_locale);

    // The validator keeps a reference to this state, so it sees the database targets selected on
    // it.
    this.validator = new DbaasPoolMembersValidator(this, this.rb);

  }

  @Override
  public void loadData()
  {
    super.loadData();
    // Pool members are Oracle home targets; the type is set after super.loadData() and before the
    // versions are populated.
    this.setTargetType("oracle_home");
    // Populate the versions.
    super.populateVersions();

  }

  @Override
  public void loadDataFromProcedure(StateRuntimeBean p_runtimeBean)
  {
    super.loadDataFromProcedure(p_runtimeBean);
    // Retrieve the filtering parameters if they exist

    @SuppressWarnings("unchecked")
    List<SsaDbValueDescriptor> filters = (List<SsaDbValueDescriptor>) p_runtimeBean.getCustomAttribute("POOL_FILTERS");
    // A null or empty filter list leaves platform, version and config type as they were after the
    // base load.
    if (!SsaCommonUtil.isNullOrEmpty(filters))
    {
      for (SsaDbValueDescriptor filter : filters)
      {
        if ("ORACLE.SYSMAN.CFW.PLATFORM".equals(filter.getName()))
        {
          // String.valueOf turns a null filter value into the text "null" rather than a null
          // platform.
          this.setPlatform(String.valueOf(filter.getValue()));
        }
        else if ("ORACLE.SYSMAN.CFW.VERSION".equals(filter.getName()))
        {
          String filterVal = String.valueOf(filter.getValue());
          // A trailing wildcard becomes a version component, e.g. "11.2%" becomes "11.2.0"; a
          // value without a trailing % is kept as given.
          if (filterVal.endsWith("%"))
          {
            filterVal = filterVal.replaceAll("%", ".0");
          }

          this.setVersion(filterVal);
        }
        else if ("ORACLE.SYSMAN.SSA.CONFIGURATION".equals(filter.getName()))
        {
          String filterVal = String.valueOf(filter.getValue());
          // Configuration code "0" maps to oracle_database and "1" to rac_database; any other
          // value is passed through unchanged.
          if (filterVal.equalsIgnoreCase("0"))
          {
            filterVal = "oracle_database";
          }
          else if (filterVal.equalsIgnoreCase("1"))
          {
            filterVal = "rac_database";
          }
          this.setConfigType(filterVal);
        }
      }
    }

  }

  
  /**
   * Gets the value descriptors for the filters specified (Platform, version and config type)
   */
  @Override
  public List<SsaDbValueDescriptor> getFilterValueDescriptors(Map<String, BigDecimal> stringIds)
   {
     // Builds exactly three descriptors in the order platform, version, config type, each named by
     // its key and given the id looked up in stringIds under that key; an absent key gives a null
     // id.
     List<SsaDbValueDescriptor> filters = new ArrayList<SsaDbValueDescriptor>(3);
     
     // Platform
     SsaDbValueDescriptor<String> descriptor = new SsaDbValueDescriptor<String>(stringIds.get("ORACLE.SYSMAN.CFW.PLATFORM"), this.getPlatform(), "ORACLE.SYSMAN.CFW.PLATFORM");
     filters.add(descriptor);

     // Version
     descriptor = new SsaDbValueDescriptor<String>(stringIds.get("ORACLE.SYSMAN.CFW.VERSION"), this.getVersion(), "ORACLE.SYSMAN.CFW.VERSION");
     filters.add(descriptor);

     // Config type
     descriptor = new SsaDbValueDescriptor<String>(stringIds.get("ORACLE.SYSMAN.SSA.CONFIGURATION"), this.getConfigType(), "ORACLE.SYSMAN.SSA.CONFIGURATION");
     filters.add(descriptor);

     return filters;
   }
  

  @Override
  public String getFooterTaskFlow()
  {
    return "/WEB-INF/ssa/dbaas/db/pool/ssa-dbaas-pool-members-missing-task-flow.xml#ssa-dbaas-pool-members-missing-task-flow";
  }

  @Override
  public String getRegionHeader()
  {
    return this.rb.getString("DB_MEMBER_REGION_HDR");
  }

  @Override
  public String getRegionDescription()
  {
    return this.rb.getString("DB_MEMBER_REGION_DESC");
  }

  @Override
  public boolean isRenderConfigType()
  {
    // The configuration type control is shown in this region, and metric columns are hidden below.
    return true;
  }

  @Override
  public boolean isShowMetricColumns()
  {
    return false;
  }

  @Override
  protected List<String> getCustomPropertiesToFetchForTargetSelector()
  {
    List<String> propsToFetch = new ArrayList<String>(1);
    // INSTALL_LOCATION is fetched so the location column and getOracleHomeLocation can read it
    // from each target.
    propsToFetch.add("INSTALL_LOCATION");
    return propsToFetch;
  }

  @Override
  protected List<AbstractTargetFilter> getCustomHiddenFilters()
  {
    return Collections.emptyList();
  }

  @Override
  protected String getFilterQuery()
  {
    // The selector's filter query is the base class's Oracle home query.
    return super.getQueryForOHTargets();
  }

  @SuppressWarnings("rawtypes")
  @Override
  protected List<AbstractTargetFilterGroup> getUIFilters()
  {
    return Collections.emptyList();
  }

  @Override
  protected List<AbstractTargetSelectorColumn> getCustomTgtCols()
  {
    List<AbstractTargetSelectorColumn> colList = new ArrayList<AbstractTargetSelectorColumn>(1);
    // The column header text comes from the DBAAS_OH_LOC bundle key.
    colList.add(new PropertyTargetSelectorColumn(this.rb.getString("DBAAS_OH_LOC"), "INSTALL_LOCATION"));
    return colList;
  }

  @SuppressWarnings(
  { "rawtypes", "unchecked" })
  @Override
  protected String getOracleHomeLocation(TargetSelectorTarget p_target)
  {
    TargetProperty ohProp = (TargetProperty) p_target.getTargetProperties().get("INSTALL_LOCATION");
    // Returns null when the target carries no INSTALL_LOCATION property.
    return (ohProp == null ? null : ohProp.getValue());
  }

  @Override
  public StateValidator getValidator()
  {
    return this.validator;
  }
  
  @Override
  public String getExcludeQuery()
  {
    return excludeTargetQuery;
  }
}
