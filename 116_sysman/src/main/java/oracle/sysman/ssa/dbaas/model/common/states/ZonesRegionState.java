/*
 * Holds the state behind a zones-and-pools selection region: a ZonesInputParam given through
 * setInputParam, which the other methods read and change. initZoneSelector, initPoolSelector and
 * initRefHostSelector build target selector dialogs, and populateFromZone, populateFromPool and
 * populateFromHost copy what the user picked into the ZonesAndPools entries and the input param.
 * When a pool is picked before any reference target, populateDefaultHostFromPool runs the pool's
 * host query to fill the reference target, host, RfbInputbean and host credential itself. Two
 * query methods count service instances and pending create requests tied to a zone or pool. Most
 * methods read inputParam without a null check, so setInputParam must be given a non-null value
 * before any selector or populate call.
 */
package oracle.sysman.ssa.dbaas.model.common.states;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.sysman.emInternalSDK.cloud.util.ManageableEntityUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.rfb.RfbHostBean;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.model.tgtsel.filter.AbstractJavaTargetFilter;
import oracle.sysman.emSDK.model.tgtsel.filter.AbstractTargetFilter;
import oracle.sysman.emSDK.model.tgtsel.filter.SQLTargetFilter;
import oracle.sysman.emSDK.pagemodel.tgtsel.AbstractTargetSelectorColumn;
import oracle.sysman.emSDK.pagemodel.tgtsel.PropertyTargetSelectorColumn;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorColumn;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.target.TargetConstants;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.beans.RfbInputbean;
import oracle.sysman.ssa.dbaas.model.common.beans.ZonesAndPools;
import oracle.sysman.ssa.dbaas.model.common.beans.ZonesInputParam;
import oracle.sysman.ssa.dbaas.model.common.impl.SelectedTargetFilter;
import oracle.sysman.ssa.dbaas.util.DbaasService;

public class ZonesRegionState
{
  /**
   * Shared state for every selector and populate method; null until setInputParam is called, and
   * the same object the caller passed in.
   */
  private ZonesInputParam              inputParam                                = null;
  /**
   * Loaded once in the constructor for the client locale; supplies every dialog header and column
   * label, so a missing key fails at the getString call.
   */
  private ResourceBundle               rb                                        = null;

  public final static String           REF_ENTITY_LABEL                          = "REF_ENTITY_LABEL";
  public final static String           SHARED_LOC_LABEL                          = "SHARED_LOC_LABEL";
  public final static String           ZONE_REGION_DESC_LABEL                    = "ZONE_REGION_DESC_LABEL";
  public final static String           SHARED_LOC_DESC_LABEL                     = "SHARED_LOC_DESC_LABEL";
  /**
   * Counts service instances whose instance GUID is a database tied to the zone, or to a schema or
   * PDB pool with that same GUID, limited to requests made from one service template. The first
   * three placeholders all take the zone or pool GUID and the fourth takes the template GUID.
   */
  private static final String          CHECK_ZONE_IN_USE_BY_INSTANCE             = "select count(*) from ssa_xaas_service_instances si, "
                                                                                     + "ssa_xaas_service_requests sr where si.instance_guid in "
                                                                                       + "((select db.target_guid FROM dbaas_db_oh_host_assoc db where db.zone_target_guid = ? ) "
                                                                                         + "union (select sch.target_guid from schaas_pool_db_assoc sch where sch.pool_target_guid = ? ) "
                                                                                         + "union (select pdb.target_guid from pdbaas_pool_db_assoc pdb where pdb.pool_target_guid = ? )) "
                                                                                           + "and si.request_id = sr.request_id "
                                                                                             + "and sr.service_template_guid = ? ";
  /**
   * Counts DBAAS CREATE requests still Scheduled or IN_PROGRESS whose template has a pool purpose
   * row for the given zone. The first placeholder takes the zone GUID and the second takes the
   * template GUID.
   */
  private static final String          CHECK_ZONE_IN_USE_BY_USER                 = "select count(*) from ssa_xaas_service_requests xsr , "
                                                                                     + "ssa_xaas_tmplt_pool_purposes tmpl "
                                                                                       + "where xsr.completion_status in ('Scheduled', 'IN_PROGRESS') "
                                                                                         + "and xsr.lifecycle_type_name = 'CREATE' "
                                                                                           + "and xsr.service_family_name = 'DBAAS' "
                                                                                             + "and xsr.service_template_guid = tmpl.service_template_guid "
                                                                                               + "and tmpl.zone_guid = ? "
                                                                                                 + "and xsr.service_template_guid = ? ";
  /**
   * Set by initRfbSelector or populateDefaultHostFromPool and null before either has run; callers
   * read it through getRfbInputBean.
   */
  private RfbInputbean                 rfbInputBean                              = null;

  static final public String           DBAAS_MODEL_PROPERTIES_FILE               = "oracle.sysman.ssa.dbaas.model.SsaDbaasModelMsg";

  public ZonesRegionState()
  {
    this.rb = ResourceBundle.getBundle(DBAAS_MODEL_PROPERTIES_FILE, NLSUtil.getClientLocale());
  }

  /**
   * Creates the zone list lazily so populateFromZone can append to it; needs inputParam to be set
   * already.
   */
  private void initializeList()
  {
    if (this.inputParam.getZoneList() == null) {
      this.inputParam.setZoneList( (new ArrayList<ZonesAndPools>()));
    }
  }

  /**
   * Besides storing the param, copies a reference host from the zone list into it. The loop never
   * breaks, so the last entry with a non-empty refHost wins: for entries A(h1), B(none), C(h2) the
   * param ends with h2, while getSelectedRefHost would pick A.
   */
  public void setInputParam(
                             ZonesInputParam inp)
  {
    this.inputParam = inp;
    if (null != this.inputParam && null != this.inputParam.getZoneList() && this.inputParam.getZoneList().size() > 0)
    {
      List<ZonesAndPools> zpList = this.inputParam.getZoneList();
      for (ZonesAndPools eachZone : zpList)
      {
        if (null != eachZone && null != eachZone.getRefHost() && !eachZone.getRefHost().isEmpty())
        {
          this.inputParam.setRefHost(eachZone.getRefHost());
        }
      }
    }

  }

  public ZonesInputParam getInputParam()
  {
    return this.inputParam;
  }

  /**
   * Builds a multi-select dialog limited to self_service_zone targets, with simple search on. Its
   * hidden filter is made from the zone IDs already in the list, so inputParam must be set first.
   */
  public TargetSelectorUIBean initZoneSelector()
  {
    List<String> targetTypes = new ArrayList<String>(1);

    targetTypes.add("self_service_zone");

    TargetSelectorUIBean targetSelectorUIBean = new TargetSelectorUIBean();

    targetSelectorUIBean.setPageHeader(this.rb.getString("DBAAS_ZONES_SEARCH"));
    targetSelectorUIBean.setSingleSelect(false);
    targetSelectorUIBean.getSearchBean().setTargetTypes(targetTypes);
    targetSelectorUIBean.getSearchBean().setTargetTypesToChooseFrom(targetTypes);
    targetSelectorUIBean.setDialogWidth(600);
    targetSelectorUIBean.setSimpleSearchFilters(1);
    targetSelectorUIBean.getSearchBean().setIncludeSimpleSearch(true);
    targetSelectorUIBean.setColumns(getZoneSelectorColumns());
    targetSelectorUIBean.getSearchBean().setHiddenFilters(getZoneFilters());
    return targetSelectorUIBean;
  }

  /**
   * Two columns: the target name and the orcl_gtp_comment property, shown as the description.
   */
  private List<AbstractTargetSelectorColumn> getZoneSelectorColumns()
  {
    List<AbstractTargetSelectorColumn> colList = new ArrayList<AbstractTargetSelectorColumn>(2);
    colList.add(new TargetSelectorColumn(this.rb.getString("DBAAS_ZONES_NAME"),
                                         TargetSelectorUIBean.TABLE_COLUMN.TARGET_NAME));
    colList.add(new PropertyTargetSelectorColumn(this.rb.getString("DBAAS_ZONES_DESC"),
                                                 "orcl_gtp_comment"));
    return colList;
  }

  /**
   * Appends one ZonesAndPools entry per selected target, each taking the param's current purpose.
   * Duplicates are not checked here, so a zone that the dialog still offers and that is picked
   * again gets a second entry. An empty or null selection leaves the list as it was and does not
   * create it.
   */
  public void populateFromZone(TargetSelectorUIBean targetSelectorUIBean)
  {
    if (targetSelectorUIBean != null)
    {
      List<TargetSelectorTarget> tstList = targetSelectorUIBean.getSelectedTargets();
      if (tstList != null && tstList.size() > 0)
      {
        initializeList();
        for (TargetSelectorTarget target : tstList)
        {
          ZonesAndPools bean = new ZonesAndPools(target.getTargetName(), target.getTargetGUID());
          bean.setPurpose(this.inputParam.getPurpose());
          this.inputParam.getZoneList().add(bean);
        }
      }
    }
  }

  /**
   * Single-select pool dialog limited to the param's pool types, without simple search. Its hidden
   * filters come from getPoolFilters for the zone entry being edited.
   */
  public TargetSelectorUIBean initPoolSelector(ZonesAndPools bean)
  {
    TargetSelectorUIBean targetSelectorUIBean = new TargetSelectorUIBean();

    targetSelectorUIBean.setPageHeader(this.rb.getString("DBAAS_POOLS_SEARCH"));
    targetSelectorUIBean.setSingleSelect(true);
    targetSelectorUIBean.getSearchBean().setTargetTypes(this.inputParam.getPoolTypes());
    targetSelectorUIBean.getSearchBean().setTargetTypesToChooseFrom(this.inputParam.getPoolTypes());
    targetSelectorUIBean.getSearchBean().setIncludeSimpleSearch(false);
    targetSelectorUIBean.setColumns(getPoolSelectorColumns());
    targetSelectorUIBean.getSearchBean().setHiddenFilters(getPoolFilters(bean));
    return targetSelectorUIBean;
  }

  /**
   * Builds a SQL filter text on pool-to-zone links for this zone. For zone Z1, family DBAAS and
   * types [a, b] the text ends with parent_zone_guid = 'Z1' and service_name = 'DBAAS' and
   * pool_type in ('a','b'). A null bean returns null rather than an empty list, and the family and
   * type clauses are left out when they are blank or empty.
   */
  private List<AbstractTargetFilter> getPoolFilters(ZonesAndPools bean)
  {
    AbstractTargetFilter sqlFilter = null;

    List<AbstractTargetFilter> filters = null;
    if (bean == null) {
      return filters;
    }
    StringBuilder sb = new StringBuilder(
                                         "select pool_guid as target_guid from SSA_XAAS_POOL_ZONE_ASSOC where parent_zone_guid = '");
    // Every value is put inside single quotes after escapeLiteral, so a null zone id becomes the
    // literal text null.
    sb.append(escapeLiteral(bean.getZoneId())).append("'");
    String serviceFamily = this.inputParam.getServiceFamily();
    if (serviceFamily != null && !serviceFamily.trim().isEmpty())
    {
      sb.append(" and service_name = '").append(escapeLiteral(serviceFamily)).append("'");
    }
    List<String> types = this.inputParam.getPoolTypes();
    if (types != null && !types.isEmpty())
    {
      sb.append(" and  pool_type in (");
      // The delimiter starts empty and becomes a comma after the first type, so the list has no
      // leading or trailing comma.
      String delim = "";
      for (String type : types)
      {
        sb.append(delim).append("'").append(escapeLiteral(type)).append("'");
        delim = ",";
      }
      sb.append(")");
    }

    // SQL filter
    filters = new ArrayList<AbstractTargetFilter>(2);
    sqlFilter = new SQLTargetFilter(sb.toString());
    filters.add(sqlFilter);

    // filter on the pools already chosen for the zones
    if (this.inputParam.getZoneList() == null || this.inputParam.getZoneList().size() == 0) {
      return filters;
    }
    // Collects the pool IDs already set on any zone entry into a second filter; entries without a
    // pool are skipped.
    AbstractTargetFilter selectedFilter = new SelectedTargetFilter();
    for (ZonesAndPools zone : this.inputParam.getZoneList()) {
      if (!SsaCommonUtil.isNullOrEmpty(zone.getPoolId())) {
        ((SelectedTargetFilter) selectedFilter).addMember(zone.getPoolId());
    }
    }
    filters.add(selectedFilter);

    return filters;
  }

  /**
   * Doubles each single quote so the value stays one quoted SQL literal, e.g. O'Hare becomes
   * O''Hare. String.valueOf turns null into the text null instead of throwing.
   */
  private static String escapeLiteral(String value)
  {
    return String.valueOf(value).replace("'", "''");
  }

  /**
   * Same two-column layout as the zone dialog but with the generic name and description labels.
   */
  private List<AbstractTargetSelectorColumn> getPoolSelectorColumns()
  {
    List<AbstractTargetSelectorColumn> colList = new ArrayList<AbstractTargetSelectorColumn>(2);
    colList.add(new TargetSelectorColumn(this.rb.getString("DBAAS_NAME"),
                                         TargetSelectorUIBean.TABLE_COLUMN.TARGET_NAME));
    colList.add(new PropertyTargetSelectorColumn(this.rb.getString("DBAAS_DESC"),
                                                 "orcl_gtp_comment"));
    return colList;
  }

  /**
   * Takes only the first selected target, which fits the single-select pool dialog, and stores its
   * name and GUID on the bean, which must not be null here.
   */
  public void populateFromPool(TargetSelectorUIBean targetSelectorUIBean,
                               ZonesAndPools bean)
  {
    if (targetSelectorUIBean != null)
    {
      List<TargetSelectorTarget> tstList = targetSelectorUIBean.getSelectedTargets();
      if (tstList != null && tstList.size() > 0)
      {
        TargetSelectorTarget tgt = tstList.get(0);
        bean.setPoolName(tgt.getTargetName());
        bean.setPoolId(tgt.getTargetGUID());

        // Defaults are filled only while no reference target name is set, so only the first pool
        // picked decides the default reference. A host already chosen through populateFromHost is
        // never overwritten.
        if (null != this.inputParam && SsaCommonUtil.isNullOrEmpty(this.inputParam.getRefTargetName()))
        {
          // no reference target chosen yet, so default host, target name and
          // target type are picked based on the selected pool.
          populateDefaultHostFromPool(bean);
        }
      }
    }
  }

  /**
   * Unlike getPoolFilters, this returns an empty list, not null, when no zones are listed yet;
   * entries without a zone ID add nothing to the filter.
   */
  private List<AbstractTargetFilter> getZoneFilters()
  {
    List<AbstractTargetFilter> filters = new ArrayList<AbstractTargetFilter>();
    if (this.inputParam.getZoneList() == null || this.inputParam.getZoneList().size() == 0) {
      return filters;
    }
    AbstractTargetFilter selectedFilter = new SelectedTargetFilter();
    for (ZonesAndPools zone : this.inputParam.getZoneList()) {
      if (!SsaCommonUtil.isNullOrEmpty(zone.getZoneId())) {
        ((SelectedTargetFilter) selectedFilter).addMember(zone.getZoneId());
      }
      }
    filters.add(selectedFilter);
    return filters;
  }

  /**
   * Returns false without querying when the GUID or the param's template GUID is null. Only the
   * statement and result set are closed here; the connection stays with the execution context.
   */
  public boolean isPoolUsedByServiceInstance(String targetGuid)
                                                               throws SQLException
  {
    Boolean poolInUse = false;
    if (targetGuid != null)
    {
      Connection conn = null;
      PreparedStatement pSmt = null;
      ResultSet rs = null;
      int assocCount = 0;
      if (this.inputParam.getServiceTemplateGUID() != null)
      {
        try
        {
          conn = EMExecutionContext.getExecutionContext().getConnection();
          pSmt = conn.prepareStatement(CHECK_ZONE_IN_USE_BY_INSTANCE);
          pSmt.clearParameters();
          pSmt.setString(1, targetGuid.trim());
          pSmt.setString(2, targetGuid.trim());
          pSmt.setString(3, targetGuid.trim());
          pSmt.setString(4, this.inputParam.getServiceTemplateGUID().trim());
          rs = pSmt.executeQuery();
          // A count(*) query returns one row, and the next() guard keeps assocCount at zero if it
          // does not.
          if (rs.next())
          {
            assocCount = rs.getInt(1);
          }
          if (assocCount > 0)
          {
            poolInUse = true;
          }
        }
        finally
        {
          JDBCUtil.close(pSmt, rs);
          pSmt = null;
          rs = null;
        }
      }
    }
    return poolInUse;
  }

  /**
   * Same pattern as isPoolUsedByServiceInstance, using the pending-create-request query. It
   * returns false when the GUID or the template GUID is null. The zone GUID is trimmed, while the
   * template GUID is bound as it stands.
   */
  public boolean isZoneUsedByCreateRequest(String targetGuid)
                                                             throws SQLException
  {
    Boolean zoneInUse = false;
    if (targetGuid != null)
    {
      Connection conn = null;
      PreparedStatement pSmt = null;
      ResultSet rs = null;
      int assocCount = 0;
      if (this.inputParam.getServiceTemplateGUID() != null)
      {
        try
        {
          conn = EMExecutionContext.getExecutionContext().getConnection();
          pSmt = conn.prepareStatement(CHECK_ZONE_IN_USE_BY_USER);
          pSmt.clearParameters();
          pSmt.setString(1, targetGuid.trim());
          pSmt.setString(2, this.inputParam.getServiceTemplateGUID());
          rs = pSmt.executeQuery();
          if (rs.next())
          {
            assocCount = rs.getInt(1);
          }
          if (assocCount > 0)
          {
            zoneInUse = true;
          }
        }
        finally
        {
          JDBCUtil.close(pSmt, rs);
          pSmt = null;
          rs = null;
        }
      }
    }
    return zoneInUse;
  }

  /**
   * Turns pool types into reference target types: schaas_pool or the PDB pool type adds
   * oracle_database and rac_database, and oracle_cloud_zone adds host. Any other type adds
   * nothing, so the list can be empty, and listing both database pool types adds the database
   * types twice.
   */
  public TargetSelectorUIBean initRefHostSelector(ZonesAndPools bean)
  {
    List<String> targetTypes = new ArrayList<String>(1);

    List<String> poolTypes = this.inputParam.getPoolTypes();
    if (null != poolTypes && poolTypes.size() >= 1)
    {
      for (String poolType : poolTypes)
      {
        if (poolType.equals("schaas_pool") || poolType.equals(DbaasService.getPDBPoolTargetType()))
        {
          targetTypes.add("oracle_database");
          targetTypes.add("rac_database");
        }
        else if (poolType.equals("oracle_cloud_zone"))
        {
          targetTypes.add("host");
        }
      }
    }

    TargetSelectorUIBean targetSelectorUIBean = new TargetSelectorUIBean();

    targetSelectorUIBean.setPageHeader(this.rb.getString("DBAAS_HOST_SEARCH"));
    targetSelectorUIBean.setSingleSelect(true);
    targetSelectorUIBean.getSearchBean().setTargetTypes(targetTypes);
    targetSelectorUIBean.getSearchBean().setTargetTypesToChooseFrom(targetTypes);
    targetSelectorUIBean.setDialogWidth(600);
    targetSelectorUIBean.setSimpleSearchFilters(1);
    targetSelectorUIBean.getSearchBean().setIncludeSimpleSearch(true);
    targetSelectorUIBean.getSearchBean().setHiddenFilters(getHostFilters(bean));
    return targetSelectorUIBean;
  }

  /**
   * Combines the pool's host query from the param's handler with an in-memory filter on
   * availability. A null bean returns null.
   */
  private List<AbstractTargetFilter> getHostFilters(ZonesAndPools bean)
  {
    AbstractTargetFilter sqlFilter = null;

    List<AbstractTargetFilter> filters = null;
    if (bean == null) {
      return filters;
    }

    String query = this.inputParam.getZpHandler().getHostFilterQuery(bean.getPoolName());
    filters = new ArrayList<AbstractTargetFilter>(2);
    sqlFilter = new SQLTargetFilter(query);
    filters.add(sqlFilter);

    // filter to see only UP targets
    AbstractJavaTargetFilter upFilter = new AbstractJavaTargetFilter()
      {
      @Override
      public boolean accept(TargetSelectorTarget target)
      {
        // Compares the numeric current status with the ordinal of AVAIL_UP, so it depends on the
        // enum's order matching the status codes.
        if (target.getCurrentStatus() == TargetConstants.AvailablityStates.AVAIL_UP.ordinal()) {
        return true;
        }
        else {
        return false;
        }
        }
      };
    filters.add(upFilter);

    return filters;
  }

  /**
   * Uses the first selected target. Its host goes on the bean and the param, and its name and
   * type, along with the bean's zone and pool, become the param's reference values.
   */
  public void populateFromHost(TargetSelectorUIBean targetSelectorUIBean,
                               ZonesAndPools bean)
  {
    if (targetSelectorUIBean != null)
    {
      List<TargetSelectorTarget> tstList = targetSelectorUIBean.getSelectedTargets();
      if (tstList != null && tstList.size() > 0)
      {
        TargetSelectorTarget tgt = tstList.get(0);
        bean.setRefHost(tgt.getHostName());

        if (null != getInputParam())
        {
          getInputParam().setRefHost(tgt.getHostName());
          getInputParam().setRefTargetName(tgt.getTargetName());
          getInputParam().setRefTargetType(tgt.getTargetType());
          getInputParam().setRefZone(bean.getZoneName());
          getInputParam().setRefPool(bean.getPoolName());

          // initRfbSelector picks the first zone entry with a reference host, which may be an
          // earlier entry than this bean.
          if (getInputParam().isNeedRefFileLocation())
          {
            initRfbSelector();
          }
        }
      }
    }

  }

  /**
   * Returns the first zone entry with a non-empty refHost, or null when none has one or the param
   * or list is missing.
   */
  private ZonesAndPools getSelectedRefHost()
  {
    ZonesAndPools refHostVal = null;

    if (null != this.inputParam && this.inputParam.getZoneList() != null
        && this.inputParam.getZoneList().size() != 0)
    {
      List<ZonesAndPools> zplist = this.inputParam.getZoneList();
      for (ZonesAndPools zp : zplist)
      {
        String refHost = zp.getRefHost();
        if (null != refHost && !refHost.isEmpty())
        {
          refHostVal = zp;
          break;
        }
      }
    }
    return refHostVal;
  }

  /**
   * If no entry has a reference host, nothing changes and any earlier rfbInputBean stays. The
   * credential comes from the first host entry only, and a null credential leaves the param's
   * earlier one in place.
   */
  public void initRfbSelector()
  {
    ZonesAndPools zp = getSelectedRefHost();
    if (null != zp)
    {
      // build the RfbInputbean from the zone entry holding the reference host
      this.rfbInputBean = this.inputParam.getZpHandler().createRfbFromSelectedPool(zp);
      if (null != this.rfbInputBean && null != this.rfbInputBean.getHostList() && this.rfbInputBean.getHostList().size() > 0)
      {
        // using the first host entry in the rfb, fill up the credential.
        EMCredentialReference credRef = this.rfbInputBean.getHostList().get(0).getCredentialReference();
        if (null != credRef)
        {
          this.inputParam.setHostCredRef(credRef);
        }
      }
    }
  }

  /**
   * Only the first selected location is used. With a non-empty windrive value the location is the
   * name alone; otherwise path and name are joined with no separator, so "/u01/files/" plus
   * "ref.rsp" gives "/u01/files/ref.rsp".
   */
  public void populateDirectory(List<Map<String, String>> selectedLocations)
  {
    if (selectedLocations != null && selectedLocations.size() != 0)
    {
      Map<String, String> location = selectedLocations.get(0);
      String winDrive = null;
      if (location.containsKey("windrive"))
      {
        winDrive = location.get("windrive");
      }
      if (!SsaCommonUtil.isNullOrEmpty(winDrive))
      {
        this.inputParam.setRefFileLocation(location.get("name"));
      }
      else
      {
        this.inputParam.setRefFileLocation(location.get("path") + location.get("name"));
      }
    }

  }

  public RfbInputbean getRfbInputBean()
  {
    return this.rfbInputBean;
  }

  /**
   * Runs the pool's host query and treats column 1 of each row as a target GUID. The first GUID
   * that resolves to an entity becomes the reference target, and its host, RfbInputbean and
   * credential are filled in. Rows that are blank or do not resolve are skipped.
   */
  private void populateDefaultHostFromPool(ZonesAndPools bean)
  {
    if (null != bean)
    {
      String query = this.inputParam.getZpHandler().getHostFilterQuery(bean.getPoolName());
      PreparedStatement ps = null;
      ResultSet rs = null;
      try {
        ps = EMSecurityContext.getConnection().prepareStatement(query);
        ps.clearParameters();
        rs = ps.executeQuery();
        while (rs.next())
        {
          String targetGuid = rs.getString(1);
          if (!SsaCommonUtil.isNullOrEmpty(targetGuid))
          {
            // The lookup uses the security context's connection, the same one the query came from;
            // that connection is not closed here.
            ManageableEntity me = ManageableEntityUtil.getManageableEntity(EMSecurityContext.getConnection(), targetGuid);
            if (null != me)
            {
              // assign the ref target name and target type
              getInputParam().setRefTargetName(me.getName());
              getInputParam().setRefTargetType(me.getType());
              getInputParam().setRefPool(bean.getPoolName());

              // The reference name, type and pool are already set at this point. A TargetException
              // from the host lookup is swallowed below, which leaves those values set without a
              // reference host.
              TargetInstance tgtInst = TargetManager.getInstance().getHostForTarget(me.getName(), me.getType());
              String hostname = tgtInst.getHost();
              bean.setRefHost(hostname);
              getInputParam().setRefHost(hostname);

              // build the rfb input bean from the selected pool
              this.rfbInputBean = this.inputParam.getZpHandler().createRfbFromSelectedPool(bean);

              if (null != this.rfbInputBean && null != this.rfbInputBean.getHostList() && this.rfbInputBean.getHostList().size() > 0)
              {
                // using the first host entry in the rfb, fill up the credential.
                EMCredentialReference credRef = this.rfbInputBean.getHostList().get(0).getCredentialReference();
                if (null != credRef)
                {
                  this.inputParam.setHostCredRef(credRef);
                }
              }
              // Stops at the first resolved target so later rows cannot replace the chosen
              // reference.
              break;
            }
          }
        }
      } catch (SQLException e) {
        // ignore
      } catch (TargetException e) {
        // ignore
      } finally {
        // Runs on success and on swallowed errors alike, closing only the statement and result
        // set.
        JDBCUtil.close(ps, rs);
      }
    }

  }
}
