/*
 * Configures the region where pool members are picked. Platform, configuration and version filter
 * values are restored from a procedure's custom attributes and written back as three descriptors,
 * each keyed by an id from a supplied map. The target selector hides consolidated databases
 * through an in-memory check, offers a group text filter bound to the current target type and adds
 * a status column. The exclude query lists target GUIDs from pool associations and database
 * service instances. Validation goes to a validator built in the constructor, which shares the
 * resource bundle used for headers and labels.
 */
package oracle.sysman.ssa.dbaas.model.sch.pool.state;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.model.tgtsel.filter.AbstractJavaTargetFilter;
import oracle.sysman.emSDK.model.tgtsel.filter.AbstractTargetFilter;
import oracle.sysman.emSDK.pagemodel.tgtsel.AbstractTargetSelectorColumn;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorColumn;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.pagemodel.tgtsel.filter.AbstractTargetFilterGroup;
import oracle.sysman.emSDK.pagemodel.tgtsel.filter.InputTextTargetFilterGroup;
import oracle.sysman.ssa.common.model.stateflow.api.StateRuntimeBean;
import oracle.sysman.ssa.common.model.stateflow.api.StateValidator;
import oracle.sysman.ssa.common.model.util.SsaCacheManager;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.beans.SsaDbValueDescriptor;
import oracle.sysman.ssa.dbaas.model.common.impl.GroupFilter;
import oracle.sysman.ssa.dbaas.model.common.pool.impl.GroupTargetFilter;
import oracle.sysman.ssa.dbaas.model.common.pool.rb.PoolCreationMsg;
import oracle.sysman.ssa.dbaas.model.common.pool.states.region.AbstractPoolMembersRegionState;
import oracle.sysman.ssa.dbaas.model.sch.pool.validator.SchaasPoolMembersValidator;

public class SchPoolMembersState 
       extends  AbstractPoolMembersRegionState
{
  /**
   * Unions GUIDs already associated with a pool and GUIDs of oracle_database or rac_database
   * service instances; union all keeps duplicates, so one GUID may appear twice.
   */
  private static final String excludeTargetQuery = "select target_guid from schaas_pool_db_assoc union all select instance_guid as target_guid from gp_cfw_svc_instances where instance_type = 'oracle_database' or instance_type = 'rac_database'";
  private ResourceBundle rb=null;
  private StateValidator validator=null;
  public SchPoolMembersState(String stateId, Locale locale)
  {
    super(stateId, locale);
    // Header, description, group filter label and status column text are all read from this
    // bundle, so it must be loaded before any of those getters run.
    rb= ResourceBundle.getBundle(PoolCreationMsg.class.getName(), locale);
    // Built once and handed out by getValidator; it receives this state and the same bundle.
    validator=new SchaasPoolMembersValidator(this,rb);
  }
  @Override
  public void loadData()
  {
    super.loadData();
    super.populateTgtTypes();
    super.populateVersions();
  }  
  @Override
  public void loadDataFromProcedure(StateRuntimeBean runtimeBean)
  {
    super.loadDataFromProcedure(runtimeBean);
    // Unchecked cast of the custom attribute; when it is null or empty nothing is set and the
    // values already held stay in place.
    List<SsaDbValueDescriptor> filters=(List<SsaDbValueDescriptor>)runtimeBean.getCustomAttribute("POOL_FILTERS");
    if(!SsaCommonUtil.isNullOrEmpty(filters))
    {
      // Names other than the three keys are ignored, and if a key repeats, the last matching entry
      // wins.
      for(SsaDbValueDescriptor filter:filters)
      {
        if("ORACLE.SYSMAN.CFW.PLATFORM".equals(filter.getName()))
        {
          // String.valueOf turns a null value into the text "null", not a null reference.
          setPlatform(String.valueOf(filter.getValue()));
        }
        else if("ORACLE.SYSMAN.SSA.CONFIGURATION".equals(filter.getName()))
        {
          setTargetType(String.valueOf(filter.getValue()));
        }
        else if("ORACLE.SYSMAN.CFW.VERSION".equals(filter.getName()))
        {
          setVersion(String.valueOf(filter.getValue()));
        }
      }
    }
  }  
  @Override
  public List<SsaDbValueDescriptor> getFilterValueDescriptors(Map<String,BigDecimal> stringIds)
  {
    // Written in the order platform, version, configuration. Matching on reload is by name, so
    // this order need not match the read loop. A key missing from stringIds gives a descriptor
    // with a null id.
    List<SsaDbValueDescriptor> filters=new ArrayList(3);
    SsaDbValueDescriptor<String> descriptor=new SsaDbValueDescriptor(stringIds.get("ORACLE.SYSMAN.CFW.PLATFORM"), getPlatform(),
                                              "ORACLE.SYSMAN.CFW.PLATFORM");
    filters.add(descriptor);
    descriptor=new SsaDbValueDescriptor(stringIds.get("ORACLE.SYSMAN.CFW.VERSION"), getVersion(), "ORACLE.SYSMAN.CFW.VERSION");
    filters.add(descriptor);
    descriptor=new SsaDbValueDescriptor(stringIds.get("ORACLE.SYSMAN.SSA.CONFIGURATION"), getTargetType(), "ORACLE.SYSMAN.SSA.CONFIGURATION");
    filters.add(descriptor);
    return filters; 
  }
  @Override
  public String getFooterTaskFlow()
  {
    return "/WEB-INF/ssa/dbaas/sch/pool/ssa-schaas-pool-members-missing-task-flow.xml#ssa-schaas-pool-members-missing-task-flow";
  }
  @Override
  public String getRegionHeader()
  {
    return rb.getString("SCH_MEMBER_REGION_HDR");
  }
  @Override
  public String getRegionDescription()
  {
    return rb.getString("SCH_MEMBER_REGION_DESC");
  }
  @Override
  public boolean isRenderConfigType()
  {
    return false;
  }
  
  @Override
  protected List<String> getCustomPropertiesToFetchForTargetSelector()
  {
    // No extra target properties are requested for the selector.
    return Collections.emptyList();
  }
  @Override
  protected List<AbstractTargetFilter> getCustomHiddenFilters()
  {
    // Evaluated per target in Java against the current cache; a target is kept only when the cache
    // does not report it as a consolidated database.
    List<AbstractTargetFilter> hiddenFilters=new ArrayList(1);
    // hide container (consolidated) databases
    AbstractTargetFilter notCdbFilter= new AbstractJavaTargetFilter()
    {

    @Override
    public boolean accept(TargetSelectorTarget target)
    {
      return !SsaCacheManager.getCurrentCache().isConsolidatedDB(target.getTargetName(), target.getTargetType());

    }
    };
    hiddenFilters.add(notCdbFilter);
    return hiddenFilters;
  }
  @Override
  protected String getFilterQuery()
  {
    // Reuses the parent's database target query unchanged.
    return super.getQueryForDBTargets();
  }
  
  @Override
  protected List<AbstractTargetFilterGroup> getUIFilters()
  {
    List<AbstractTargetFilterGroup> groups=new ArrayList(1);
    // The target type is read when this method runs, so a later type change is not reflected until
    // the filters are built again.
    AbstractTargetFilterGroup group=new InputTextTargetFilterGroup(new GroupFilter(new GroupTargetFilter(
    this.getTargetType())));
    group.setDisplayName(rb.getString("DBAAS_DB_GROUP"));
    groups.add(group);
    return groups;
  }
  @Override
  protected List<AbstractTargetSelectorColumn> getCustomTgtCols()
  {
    List<AbstractTargetSelectorColumn> colList=new ArrayList(1);
    // Adds one extra column showing each target's current status.
    colList.add(new TargetSelectorColumn(rb.getString("DBAAS_DB_STATUS"), TargetSelectorUIBean.TABLE_COLUMN.CURRENT_STATUS));
    return colList;
  }
  @Override
  protected String getOracleHomeLocation(TargetSelectorTarget target)
  {
    // No Oracle home location is given for any target.
    return null;
  }
  @Override
  public StateValidator getValidator()
  {
    return validator;
  }
  
  @Override
  public String getExcludeQuery()
  {
    return excludeTargetQuery;
  }
}
