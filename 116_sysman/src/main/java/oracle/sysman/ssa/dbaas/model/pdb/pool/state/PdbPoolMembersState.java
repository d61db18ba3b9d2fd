/*
 * Backs the pool-members step of a PDB pool creation flow, narrowing the inherited target selector
 * to container databases. loadData and loadDataFromProcedure fill the platform, target type and
 * version, and getFilterValueDescriptors writes the same three values back out as descriptors. The
 * selector is customised with a hidden filter checked against the current cache, a group text
 * filter, a status column and an OracleHome property. That property is fetched and then read back
 * per target. The exclude query names targets already linked to a pool, and the constructor builds
 * a validator that holds this state and its bundle.
 */
package oracle.sysman.ssa.dbaas.model.pdb.pool.state;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.emd.dtd.TargetProperty;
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
import oracle.sysman.ssa.dbaas.model.pdb.pool.impl.PdbPoolVersionHandler;
import oracle.sysman.ssa.dbaas.model.pdb.pool.validator.PdbaasPoolMembersValidator;

public class PdbPoolMembersState extends AbstractPoolMembersRegionState
{

  /**
   * Lists every target GUID already present in pdbaas_pool_db_assoc; getExcludeQuery hands it to
   * the base class unchanged.
   */
  private static final String excludeTargetQuery  = "select target_guid from pdbaas_pool_db_assoc";
  private ResourceBundle      rb                  = null;
  private StateValidator      validator           = null;
  /**
   * Used both to request the property in getCustomPropertiesToFetchForTargetSelector and to read
   * it in getOracleHomeLocation; if the two names differ, every lookup yields null.
   */
  private static final String ORACLE_HOME_PROPERTY_KEY = "OracleHome";


  public PdbPoolMembersState(final String stateId, final Locale locale)
  {
    super(stateId, locale);
    // The bundle must be loaded before the validator is built, because the validator receives
    // this.rb.
    this.rb = ResourceBundle.getBundle(PoolCreationMsg.class.getName(), locale);
    this.validator = new PdbaasPoolMembersValidator(this, this.rb);    
  }


  @Override
  public void loadData()
  {
    // Base data is loaded first, then target types, then versions resolved through the
    // PDB-specific version handler.
    super.loadData();
    super.populateTgtTypes();
    super.populateVersions(new PdbPoolVersionHandler());
  }

  @Override
  public void loadDataFromProcedure(final StateRuntimeBean runtimeBean)
  {

    super.loadDataFromProcedure(runtimeBean);

    // Unchecked cast of the stored attribute; when it is absent or empty nothing here is restored
    // and the values set by super.loadDataFromProcedure stay.
    final List<SsaDbValueDescriptor> filters = (List<SsaDbValueDescriptor>) runtimeBean
        .getCustomAttribute("POOL_FILTERS");

    if (!SsaCommonUtil.isNullOrEmpty(filters))
    {
      for (final SsaDbValueDescriptor filter : filters)
      {
        // Names must match exactly and unknown names are skipped; if a name repeats, the last
        // entry wins, so two VERSION entries "12.1" then "19" leave version as "19".
        if ("ORACLE.SYSMAN.CFW.PLATFORM".equals(filter.getName()))
        {
          setPlatform(String.valueOf(filter.getValue()));
        }
        else if ("ORACLE.SYSMAN.SSA.CONFIGURATION".equals(filter.getName()))
        {
          setTargetType(String.valueOf(filter.getValue()));
        }
        else if ("ORACLE.SYSMAN.CFW.VERSION".equals(filter.getName()))
        {
          setVersion(String.valueOf(filter.getValue()));
        }

      }
    }
  }

  @Override
  public List<SsaDbValueDescriptor> getFilterValueDescriptors(
      final Map<String, BigDecimal> stringIds)
  {
    // Three descriptors in fixed order: platform, version, configuration. A name missing from
    // stringIds gives a null id here rather than an error, and an unset field gives a null value.
    final List<SsaDbValueDescriptor> filters = new ArrayList<SsaDbValueDescriptor>(3);

    SsaDbValueDescriptor<String> descriptor = new SsaDbValueDescriptor<String>(
        stringIds.get("ORACLE.SYSMAN.CFW.PLATFORM"), this.getPlatform(), "ORACLE.SYSMAN.CFW.PLATFORM");
    filters.add(descriptor);
    descriptor = new SsaDbValueDescriptor<String>(
        stringIds.get("ORACLE.SYSMAN.CFW.VERSION"), this.getVersion(), "ORACLE.SYSMAN.CFW.VERSION");
    filters.add(descriptor);
    descriptor = new SsaDbValueDescriptor<String>(
        stringIds.get("ORACLE.SYSMAN.SSA.CONFIGURATION"), this.getTargetType(), "ORACLE.SYSMAN.SSA.CONFIGURATION");
    filters.add(descriptor);

    return filters;
  }

  @Override
  public String getFooterTaskFlow()
  {
    return "/WEB-INF/ssa/dbaas/pdb/pool/ssa-pdbaas-pool-members-missing-task-flow.xml#ssa-pdbaas-pool-members-missing-task-flow";
  }


  @Override
  public String getRegionHeader()
  {
    return this.rb.getString("PDB_MEMBER_REGION_HDR");
  }
  
  @Override
  public String getRegionDescription()
  {
    return  this.rb.getString("PDB_MEMBER_REGION_DESC");
  }


  @Override
  public boolean isRenderConfigType()
  {
    // Returning false tells the base region not to render the configuration type choice for PDB
    // pools.
    return false;
  }


  @Override
  protected List<String> getCustomPropertiesToFetchForTargetSelector()
  {
    final List<String> props = new ArrayList<>();
    props.add(ORACLE_HOME_PROPERTY_KEY);

    return props;
  }
  
  @Override
  protected List<AbstractTargetFilter> getCustomHiddenFilters()
  {
    final List<AbstractTargetFilter> hiddenFilters = new ArrayList<>(1);
    // Only container databases are offered as pool members
    final AbstractTargetFilter cdbFilter = new AbstractJavaTargetFilter()
    {
      @Override
      public boolean accept(final TargetSelectorTarget target)
      {
        // Checked per candidate target against the cache current at filtering time, so the result
        // follows whatever that cache holds then.
        return SsaCacheManager.getCurrentCache().isConsolidatedDB(target.getTargetName(),
            target.getTargetType());
      }
    };
    hiddenFilters.add(cdbFilter);

    return hiddenFilters;
  }
  
  @Override
  protected String getFilterQuery()
  {
    // Reuses the base class's database target query without change.
    return super.getQueryForDBTargets();
  }
  
  @Override
  protected List<AbstractTargetFilterGroup> getUIFilters()
  {
    final List<AbstractTargetFilterGroup> groups = new ArrayList<>(1);

    // The group filter captures the target type as it is at this call, so the type should be set
    // before the UI filters are built.
    AbstractTargetFilterGroup group = new InputTextTargetFilterGroup(
        new GroupFilter(new GroupTargetFilter(this.getTargetType())));
    group.setDisplayName(this.rb.getString("DBAAS_DB_GROUP"));
    groups.add(group);

    return groups;
  }

  
  @Override
  protected List<AbstractTargetSelectorColumn> getCustomTgtCols()
  {
    final List<AbstractTargetSelectorColumn> colList = new ArrayList<AbstractTargetSelectorColumn>(1);
    // A single extra column showing each target's current status.
    colList.add(new TargetSelectorColumn(rb.getString("DBAAS_DB_STATUS"), TargetSelectorUIBean.TABLE_COLUMN.CURRENT_STATUS));
    return colList;
  }

  
  @Override
  protected String getOracleHomeLocation(TargetSelectorTarget target)
  {
    String oracleHomeLocation = null;
    // A null properties map or a missing OracleHome entry both give null; when present, the value
    // is cast to TargetProperty to read its value.
    if ((target.getTargetProperties() != null)
        && (target.getTargetProperties().get(ORACLE_HOME_PROPERTY_KEY) != null))
    {
      oracleHomeLocation = ((TargetProperty) target.getTargetProperties().get(ORACLE_HOME_PROPERTY_KEY)).getValue();
    }

    return oracleHomeLocation;
  }
  
  @Override
  public StateValidator getValidator()
  {
    // The same validator instance built in the constructor is returned on every call.
    return this.validator;
  }
  
  @Override
  public String getExcludeQuery()
  {
    return excludeTargetQuery;
  }
 
}
