/*
 * Builds the chart and table data for the cloud dashboard's Infrastructure, PaaS, RawCompute and
 * DedicatedCompute tabs, grouped by data center, region or service. fetchData reads the stored tab
 * and view. It then either loads canned rows from UtilMD when uiTest is set, or queries the
 * repository. setServiceData counts service rows per group by status and by service type.
 * fetchInfrastructureData builds SQL that setInfraData runs, either to aggregate counts or, in
 * drill mode, to fill infraTargets. Both paths finish by rebuilding the status bar list and the
 * service bar list. Filters come from the Dashboard resolved from page flow scope, so tab and view
 * must be set before fetching.
 */
package oracle.sysman.vi.cloudem.model.dashboard;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.cloudem.model.Dashboard;
import oracle.sysman.vi.cloudem.model.UtilMD;
import oracle.sysman.vi.cloudem.model.Utils;
import oracle.sysman.vi.cloudem.pojo.AccountRsrcAssoc;
import oracle.sysman.vi.cloudem.pojo.BarColors;
import oracle.sysman.vi.cloudem.pojo.Capacity;
import oracle.sysman.vi.cloudem.pojo.InfraTargetCapacity;
import oracle.sysman.vi.cloudem.pojo.InfraTargetStatus;
import oracle.sysman.vi.cloudem.pojo.ServiceCount;

/**
 * 
 * DataCentersModel is responsible for fetching data from the repository for data centers, regions and services <br>
 * for the infrastructure, PaaS, raw compute and dedicated compute tabs.
 * 
 */

public class DataCentersModel
{
  /**
   * Used only to record a failed infrastructure query, at fine level, after which the partial
   * results are still processed.
   */
  private static final Logger logger                       = Logger.getLogger(DataCentersModel.class);

  /**
   * Rows for the per-group service or infra-type bar chart. setServiceData and setInfraData
   * replace this list with a new object on each call, so callers must re-read it through the
   * getter after a fetch.
   */
  private List<Object[]>      dataCentersServicesData      = new ArrayList<Object[]>(); // (dataCenter,service)
  /**
   * Bar colour settings, stored and returned unchanged by the accessor pair below.
   */
  private BarColors           barColors;
  private BarColors           barStatusColors;

  /**
   * The drill-down bar label exactly as the caller passed it, account symbol or brackets included;
   * barGroup is derived from it.
   */
  private String              barLabel;
  /**
   * The bare group name taken from barLabel. In drill mode it is substituted into the
   * infrastructure SQL, so it limits the rows to the clicked bar's region or data center.
   */
  private String              barGroup;
  /**
   * Tab and view names that pick the branch in fetchData and the filters in the drill-down
   * methods; both are compared against fixed strings.
   */
  private String              tab;
  private String              view;
  /**
   * When true, fetchData fills the lists from UtilMD test data instead of running repository
   * queries.
   */
  private boolean             uiTest;
  /**
   * Makes getDashboard build a new Dashboard instead of resolving page flow scope, and is
   * forwarded to the PaaS test-data helpers.
   */
  private boolean             jUnit                        = false;

  /**
   * Status related name-value pairs
   */
  private List<InfraTargetStatus> dataCentersTargetStatusData  = new ArrayList<InfraTargetStatus>();
  /**
   * Rows for the status bar chart, derived from dataCentersTargetStatusData by processStatusData.
   * This field is only cleared and refilled, never replaced, so a reference taken earlier stays
   * current.
   */
  private List<Object[]>      dataCentersTargetBarData     = new ArrayList<Object[]>(); // (dataCenter, status, targetCount)

  /**
   * Variables for IaaS Infrastructure
   */
  private List<InfraTargetCapacity> infraTargets = null;

  /**
   * Map {service type and corresponding target types - for paas}
   */
  private Map<String, String> mapPaaSTT = null;

  
  
  /**
   * Takes the UI-test flag from Utils and loads the PaaS service-to-target-type map. jUnit stays
   * false, so the dashboard is resolved from page flow scope.
   */
  public DataCentersModel() {
    this.uiTest  = Utils.isComputeDashboardUiTest();
    mapPaaSTT = Utils.getMapOfPaaSTargetTypes();    
  }

  /**
   * Test constructor: the caller chooses both flags, and the PaaS map starts empty instead of
   * being loaded from Utils.
   */
  public DataCentersModel(boolean uiTest, boolean jUnit)
  {
    this.uiTest = uiTest;
    this.jUnit = jUnit;
    this.mapPaaSTT = new HashMap<String, String>();
  }
  
  
  /**
   * Only records tab and view; no data is fetched until fetchData is called.
   */
  public void initData(String tab, String view) {
    this.tab = tab;
    this.view = view;
  }

  
  /**
   * Non-drill fetch using whatever tab and view were set earlier; with a null tab nothing is
   * loaded and the lists keep their previous contents.
   */
  public void fetchData()
  {
    fetchData(false);
  }

  
  /**
   * Sets tab and view, then does a non-drill fetch, so one call is enough to switch and reload the
   * charts.
   */
  public void fetchData(String tab, String view)
  {
    this.tab = tab;
    this.view = view;
    fetchData(false);
  }

  /**
   * The tab tests are independent ifs, but each name matches only one block. An unknown tab or
   * view changes nothing. When tab matches a known name, view must be non-null, because
   * view.equals is called without a check. drill is true only when getInfraDrillDownData calls
   * this method.
   */
  private void fetchData(boolean drill)
  {
    /** Infrastructure - data centers and regions views */
    if (null != tab && (tab.equals("Infrastructure") || tab.equals("DataCenters")))
    {
      // The Infrastructure and DataCenters tab names share one block. The view chooses which
      // dot-separated token of the location property becomes the group.
      if (view.equals("DataCenters"))
      {
        if(uiTest) {
          UtilMD.fetchInfrastructureDataCentersTestData(dataCentersServicesData, dataCentersTargetBarData, this);
        } else {
          // The SQL expression is substituted for :GROUP in every subquery. The fifth non-dot run
          // of a location such as "t0.t1.t2.t3.t4" is "t4", the data center token.
          fetchInfrastructureData(drill, "regexp_substr(mtp.property_value,'[^.]+', 1, 5)");
        }
                
      }
      else if (view.equals("Regions"))
      {
        if(uiTest) {
          UtilMD.fetchInfrastructureRegionsTestData(dataCentersServicesData, dataCentersTargetBarData, this);
        } else {
          // Position 4 picks the fourth token, so for "t0.t1.t2.t3.t4" the region grouping key is
          // "t3".
          fetchInfrastructureData(drill, "regexp_substr(mtp.property_value,'[^.]+', 1, 4)");
        }
      }
    }

    /** PaaS - data centers, regions and services views */
    if (null != tab && tab.equals("PaaS"))
    {
      if (view.equals("DataCenters"))
      {
        if(uiTest) {
          UtilMD.fetchPaaSDataCentersTestData(dataCentersServicesData, dataCentersTargetStatusData, dataCentersTargetBarData, this, jUnit);
        } else {
          // Passes the PaaS target types as SQL list text. The enum ordinal tells setServiceData
          // which location token, or the service type, to group by.
          setServiceData(Utils.getPaaSTTQueryString(), Tab.ViewType.DATA_CENTERS.ordinal());
        }
      } else if (view.equals("Regions")) {
        if(uiTest) {
          // Only this test path resets the status list first; the other test helpers receive the
          // existing list.
          dataCentersTargetStatusData = new ArrayList<InfraTargetStatus>();
          UtilMD.fetchPaaSRegionsTestData(dataCentersServicesData, dataCentersTargetStatusData, dataCentersTargetBarData, this, jUnit);
        } else {
          setServiceData(Utils.getPaaSTTQueryString(), Tab.ViewType.REGIONS.ordinal());
        }
      } else if (view.equals("Services")) {
        if(uiTest) {
          UtilMD.fetchPaaSServicesTestData(dataCentersServicesData, dataCentersTargetStatusData, dataCentersTargetBarData, this, jUnit);
        } else {
          setServiceData(Utils.getPaaSTTQueryString(), Tab.ViewType.SERVICES.ordinal());
        }
      }
    }

    /** Raw Compute - data centers and regions views */
    if (null != tab && tab.equals("RawCompute")) {
      if (view.equals("DataCenters")) {
        if(uiTest) {
          UtilMD.fetchRawIaaSDataCentersTestData(dataCentersServicesData, dataCentersTargetStatusData, dataCentersTargetBarData,
                                                 this);
        } else {      
          // The service type goes in already quoted, because setServiceData splices it directly
          // into an "in (...)" clause.
          setServiceData("'oracle_cloud_raw_compute_cs'", Tab.ViewType.DATA_CENTERS.ordinal());
        }
      } else if (view.equals("Regions")) {
        if(uiTest) {
          UtilMD.fetchRawIaaSRegionsTestData(dataCentersServicesData, dataCentersTargetStatusData, dataCentersTargetBarData,
                                             this);
        } else {
          setServiceData("'oracle_cloud_raw_compute_cs'", Tab.ViewType.REGIONS.ordinal());
        }
      }
    }

    /** Dedicated Compute - data centers and regions views */
    if (null != tab && tab.equals("DedicatedCompute")) {
      if (view.equals("DataCenters")) {
        if(uiTest) {
          UtilMD.fetchDedicatedComputeDataCentersTestData(dataCentersServicesData, dataCentersTargetStatusData,
                                                          dataCentersTargetBarData, this);
        } else {
          // Same flow as RawCompute, filtering on the dedicated compute service type instead.
          setServiceData("'oracle_cloud_dedicated_compute_cs'", Tab.ViewType.DATA_CENTERS.ordinal());
        }
      } else if (view.equals("Regions")) {
        if(uiTest) {
          UtilMD.fetchDedicatedComputeRegionsTestData(dataCentersServicesData, dataCentersTargetStatusData,
                                                      dataCentersTargetBarData, this);
        } else {
          setServiceData("'oracle_cloud_dedicated_compute_cs'", Tab.ViewType.REGIONS.ordinal());
        }
      }
    }
    
  }

  /**
   * Plain accessors for the two colour settings; nothing else in this class changes them.
   */
  public void setBarColors(BarColors barColors)
  {
    this.barColors = barColors;
  }

  public BarColors getBarColors()
  {
    return barColors;
  }

  public void setBarStatusColors(BarColors barStatusColors)
  {
    this.barStatusColors = barStatusColors;
  }

  public BarColors getBarStatusColors()
  {
    return barStatusColors;
  }
  
  /**
   * Builds one SELECT per selected infra kind and hands the text to setInfraData. Every shape
   * returns count, group, target type, status code, account type token and target name, in columns
   * 1 to 6. Drill shapes add the guid as column 7 and restrict the rows to barGroup. group_by is
   * the location-token expression chosen by fetchData.
   */
  public void fetchInfrastructureData (boolean drill, String group_by) {
    
    // An empty string means that filter is off. The four empty/non-empty combinations choose one
    // of four query shapes for each infra kind, giving eight texts per kind with drill.
    String accountCondition =  getAccountCondition();
    String customerCondition = getCustomerCondition();
    
    StringBuffer query = new StringBuffer();      
    
    // quotes in the bar group are doubled so it stays inside its SQL literal
    String barGroupValue = barGroup == null ? null : barGroup.replace("'", "''");
    
    /** SQL query for different targetTypes and details of target type. **/
    // int value for target types.
    // 1 = generic system
    // 2 = storage server
    List<Integer> selInfra = Utils.getSelectedInfra(getSelectedInfra());
    
    // Counts the subqueries appended so far, so that "union all" goes only between two of them and
    // never after the last one.
    int count = 0;
    for(int i : selInfra) {
      // Kind 1 covers generic_system targets whose orcl_gtp_comment property marks them as the
      // IaaS root model. Each target's location property supplies both the group token and, at
      // position 3, the account type.
      if(i == 1) {
        
        if((accountCondition.equals("")) && (customerCondition.equals(""))) {
          // Drill mode adds tar.target_guid as tg and the condition ":GROUP = 'barGroup'", so only
          // targets in the clicked bar's group come back.
          if(drill) {        
            query.append("select count(grpby),grpby,tt,cs,account_type,tn,tg from (select distinct(tar.target_name) tn, :GROUP grpby, avail.current_status cs, tar.TARGET_TYPE tt, tar.target_guid tg, regexp_substr(mtp.property_value,'[^.]+', 1, 3) account_type from mgmt_targets tar , mgmt_target_properties  mtp, mgmt_target_properties mtp1, mgmt_current_availability avail where tar.TARGET_TYPE='generic_system' and  tar.target_guid=mtp.target_guid  and tar.target_guid=avail.target_guid and mtp.property_name like '%orcl_gtp_location%' and mtp.property_value is not null and mtp.target_guid = mtp1.target_guid and mtp1.property_name = 'orcl_gtp_comment' and mtp1.property_value = 'IaaS-Root-Model [DO NOT MODIFY]' and :GROUP = ':1' ) paas_targets GROUP BY grpby,account_type,cs,tt,tn,tg"
                .replace(":GROUP", group_by).replace(":1", barGroupValue));
          }
          else{
            query.append("select count(grpby),grpby,tt,cs,account_type,tn from (select distinct(tar.target_name) tn, :GROUP grpby, avail.current_status cs, tar.TARGET_TYPE tt, regexp_substr(mtp.property_value,'[^.]+', 1, 3) account_type from mgmt_targets tar , mgmt_target_properties  mtp, mgmt_target_properties mtp1, mgmt_current_availability avail where tar.TARGET_TYPE='generic_system' and  tar.target_guid=mtp.target_guid  and tar.target_guid=avail.target_guid and mtp.property_name like '%orcl_gtp_location%' and mtp.property_value is not null and mtp.target_guid = mtp1.target_guid and mtp1.property_name = 'orcl_gtp_comment' and mtp1.property_value = 'IaaS-Root-Model [DO NOT MODIFY]' ) paas_targets GROUP BY grpby,account_type,cs,tt,tn"
                .replace(":GROUP", group_by));
          }
        }
        else if((!accountCondition.equals("")) && (customerCondition.equals(""))) {
          // The account filter keeps a row only when the third location token is in the
          // accountCondition list text.
          if(drill) {
            query.append("select count(grpby),grpby,tt,cs,account_type,tn,tg from (select distinct(tar.target_name) tn, :GROUP grpby, avail.current_status cs, tar.TARGET_TYPE tt, tar.target_guid tg, regexp_substr(mtp.property_value,'[^.]+', 1, 3) account_type from mgmt_targets tar , mgmt_target_properties  mtp,  mgmt_target_properties mtp1, mgmt_current_availability avail where tar.TARGET_TYPE='generic_system' and  tar.target_guid=mtp.target_guid  and tar.target_guid=avail.target_guid and mtp.property_name like '%orcl_gtp_location%' and mtp.property_value is not null and mtp.target_guid = mtp1.target_guid and mtp1.property_name = 'orcl_gtp_comment' and mtp1.property_value = 'IaaS-Root-Model [DO NOT MODIFY]' and :GROUP = ':1' and regexp_substr(mtp.property_value,'[^.]+', 1, 3) in (:2) ) paas_targets GROUP BY grpby,account_type,cs,tt,tn,tg "
                .replace(":GROUP", group_by).replace(":1", barGroupValue).replace(":2", accountCondition));
          }
          else{
            query.append("select count(grpby),grpby,tt,cs,account_type,tn from (select distinct(tar.target_name) tn, :GROUP grpby, avail.current_status cs, tar.TARGET_TYPE tt,regexp_substr(mtp.property_value,'[^.]+', 1, 3) account_type from mgmt_targets tar , mgmt_target_properties  mtp, mgmt_target_properties mtp1, mgmt_current_availability avail where tar.TARGET_TYPE='generic_system' and  tar.target_guid=mtp.target_guid  and tar.target_guid=avail.target_guid and mtp.property_name like '%orcl_gtp_location%' and mtp.property_value is not null and mtp.target_guid = mtp1.target_guid and mtp1.property_name = 'orcl_gtp_comment' and mtp1.property_value = 'IaaS-Root-Model [DO NOT MODIFY]' and regexp_substr(mtp.property_value,'[^.]+', 1, 3) in (:1) ) paas_targets GROUP BY grpby,account_type,cs,tt,tn "
                .replace(":GROUP", group_by).replace(":1", accountCondition));
          }
        }
        else if((accountCondition.equals("")) && (!customerCondition.equals(""))) {
          // The customer filter walks from the system's member site, via 'provided_by', to
          // services, and via 'app_composite_contains' to cloud accounts. It keeps rows whose
          // account entity name is in customerCondition.
          if(drill) {        
            query.append("select count(grpby),grpby,tt,cs,account_type,tn,tg from (select distinct(tar.target_name) tn, :GROUP grpby, avail.current_status cs, tar.TARGET_TYPE tt, tar.target_guid tg, regexp_substr(mtp.property_value,'[^.]+', 1, 3) account_type from mgmt_targets tar , mgmt_target_properties  mtp, mgmt_target_properties mtp1, mgmt_current_availability avail, mgmt$target_flat_members mem, GC_ASSOC_INSTANCES srvc2site, GC_ASSOC_INSTANCES acct2srvc, GC_MANAGEABLE_ENTITIES acctnames where tar.TARGET_TYPE='generic_system' and  tar.target_guid=mtp.target_guid  and tar.target_guid=avail.target_guid and mtp.property_name like '%orcl_gtp_location%' and mtp.property_value is not null and mtp.target_guid = mtp1.target_guid and mtp1.property_name = 'orcl_gtp_comment' and mtp1.property_value = 'IaaS-Root-Model [DO NOT MODIFY]' and mem.aggregate_target_name = tar.target_name and mem.member_target_type = 'oracle_nimbula_site' and mem.aggregate_target_type = 'generic_system' and mem.member_target_guid=srvc2site.dest_me_guid and srvc2site.assoc_type='provided_by'  \nand acct2srvc.dest_me_guid=srvc2site.source_me_guid and acct2srvc.assoc_type like 'app_composite_contains'  \nand acctnames.entity_guid=acct2srvc.source_me_guid and acctnames.entity_type ='oracle_cloud_account' and :GROUP = ':1' and acctnames.entity_name in (:2) ) paas_targets GROUP BY grpby,account_type,cs,tt,tn,tg "
                .replace(":GROUP", group_by).replace(":1", barGroupValue).replace(":2", customerCondition));
          }
          else{
            query.append("select count(grpby),grpby,tt,cs,account_type,tn from (select distinct(tar.target_name) tn, :GROUP grpby, avail.current_status cs, tar.TARGET_TYPE tt, regexp_substr(mtp.property_value,'[^.]+', 1, 3) account_type from mgmt_targets tar , mgmt_target_properties  mtp, mgmt_target_properties mtp1, mgmt_current_availability avail, mgmt$target_flat_members mem, GC_ASSOC_INSTANCES srvc2site, GC_ASSOC_INSTANCES acct2srvc, GC_MANAGEABLE_ENTITIES acctnames where tar.TARGET_TYPE='generic_system' and  tar.target_guid=mtp.target_guid  and tar.target_guid=avail.target_guid and mtp.property_name like '%orcl_gtp_location%' and mtp.property_value is not null and mtp.target_guid = mtp1.target_guid and mtp1.property_name = 'orcl_gtp_comment' and mtp1.property_value = 'IaaS-Root-Model [DO NOT MODIFY]' and mem.aggregate_target_name = tar.target_name and mem.member_target_type = 'oracle_nimbula_site' and mem.aggregate_target_type = 'generic_system' and mem.member_target_guid=srvc2site.dest_me_guid and srvc2site.assoc_type='provided_by'  \nand acct2srvc.dest_me_guid=srvc2site.source_me_guid and acct2srvc.assoc_type like 'app_composite_contains'  \nand acctnames.entity_guid=acct2srvc.source_me_guid and acctnames.entity_type ='oracle_cloud_account' and acctnames.entity_name in (:2) ) paas_targets GROUP BY grpby,account_type,cs,tt,tn "
                .replace(":GROUP", group_by).replace(":2", customerCondition));
          }
        }
        else if((!accountCondition.equals("")) && (!customerCondition.equals(""))) {
          // With both filters, placeholders :1, :2 and :3 carry the account list, the customer
          // list and the group value, in that order.
          if(drill) {
            query.append("select count(grpby),grpby,tt,cs,account_type,tn,tg from (select distinct(tar.target_name) tn, :GROUP grpby, avail.current_status cs, tar.TARGET_TYPE tt, tar.target_guid tg, regexp_substr(mtp.property_value,'[^.]+', 1, 3) account_type from mgmt_targets tar , mgmt_target_properties  mtp, mgmt_target_properties mtp1, mgmt_current_availability avail, mgmt$target_flat_members mem, GC_ASSOC_INSTANCES srvc2site, GC_ASSOC_INSTANCES acct2srvc, GC_MANAGEABLE_ENTITIES acctnames where tar.TARGET_TYPE='generic_system' and  tar.target_guid=mtp.target_guid  and tar.target_guid=avail.target_guid and mtp.property_name like '%orcl_gtp_location%' and mtp.property_value is not null and mtp.target_guid = mtp1.target_guid and mtp1.property_name = 'orcl_gtp_comment' and mtp1.property_value = 'IaaS-Root-Model [DO NOT MODIFY]' and mem.aggregate_target_name = tar.target_name and mem.member_target_type = 'oracle_nimbula_site' and mem.aggregate_target_type = 'generic_system' and mem.member_target_guid=srvc2site.dest_me_guid and srvc2site.assoc_type='provided_by'  \nand acct2srvc.dest_me_guid=srvc2site.source_me_guid and acct2srvc.assoc_type like 'app_composite_contains'  \nand acctnames.entity_guid=acct2srvc.source_me_guid and acctnames.entity_type ='oracle_cloud_account' and regexp_substr(mtp.property_value,'[^.]+', 1, 3) in (:1) and acctnames.entity_name in (:2) and :GROUP = ':3') paas_targets GROUP BY grpby,account_type,cs,tt,tn,tg "
                .replace(":GROUP", group_by).replace(":1", accountCondition)
                .replace(":2", customerCondition).replace(":3", barGroupValue));
          }
          else{
            query.append("select count(grpby),grpby,tt,cs,account_type,tn from (select distinct(tar.target_name) tn, :GROUP grpby, avail.current_status cs, tar.TARGET_TYPE tt, regexp_substr(mtp.property_value,'[^.]+', 1, 3) account_type from mgmt_targets tar , mgmt_target_properties  mtp, mgmt_target_properties mtp1, mgmt_current_availability avail, mgmt$target_flat_members mem, GC_ASSOC_INSTANCES srvc2site, GC_ASSOC_INSTANCES acct2srvc, GC_MANAGEABLE_ENTITIES acctnames where tar.TARGET_TYPE='generic_system' and  tar.target_guid=mtp.target_guid  and tar.target_guid=avail.target_guid and mtp.property_name like '%orcl_gtp_location%' and mtp.property_value is not null and mtp.target_guid = mtp1.target_guid and mtp1.property_name = 'orcl_gtp_comment' and mtp1.property_value = 'IaaS-Root-Model [DO NOT MODIFY]' and mem.aggregate_target_name = tar.target_name and mem.member_target_type = 'oracle_nimbula_site' and mem.aggregate_target_type = 'generic_system' and mem.member_target_guid=srvc2site.dest_me_guid and srvc2site.assoc_type='provided_by'  \nand acct2srvc.dest_me_guid=srvc2site.source_me_guid and acct2srvc.assoc_type like 'app_composite_contains'  \nand acctnames.entity_guid=acct2srvc.source_me_guid and acctnames.entity_type ='oracle_cloud_account' and regexp_substr(mtp.property_value,'[^.]+', 1, 3) in (:1) and acctnames.entity_name in (:2) ) paas_targets GROUP BY grpby,account_type,cs,tt,tn "
                .replace(":GROUP", group_by).replace(":1", accountCondition)
                .replace(":2", customerCondition));
          }
        }
      }
      else if(i == 2) {
        
        // Kind 2 is storage servers reached from sites through 'relies_on_resource'. The target
        // name and type come from the storage entity, while the location, and so the group, comes
        // from the owning site.
        if((accountCondition.equals("")) && (customerCondition.equals(""))) {
          if(drill) {
            query.append(" select count(grpby),grpby,tt,cs,account_type,tn,tg from \n                (select distinct(strgnames.entity_name) tn, :GROUP grpby, avail.current_status cs,strgnames.entity_type  tt, tar.entity_guid tg, \n                regexp_substr(mtp.property_value,'[^.]+', 1, 3) account_type from GC_MANAGEABLE_ENTITIES tar , mgmt_target_properties  mtp,mgmt_current_availability avail ,GC_ASSOC_INSTANCES site2strg, GC_MANAGEABLE_ENTITIES strgnames\n                where tar.entity_TYPE='oracle_nimbula_site' and  tar.entity_guid=mtp.target_guid  and property_name like '%orcl_gtp_location%' and tar.entity_guid=site2strg.source_me_guid and strgnames.entity_guid=avail.target_guid \n                and strgnames.entity_guid= site2strg.dest_me_guid and strgnames.entity_type = 'oracle_si_zfssa_storage_server' and site2strg.assoc_type='relies_on_resource'\n                and :GROUP = ':1' ) paas_targets  GROUP BY grpby,account_type,cs,tt,tn,tg \n"
                .replace(":GROUP", group_by).replace(":1", barGroupValue));
          }
          else{
            query.append(" select count(grpby),grpby,tt,cs,account_type,tn from \n                (select distinct(strgnames.entity_name) tn, :GROUP grpby, avail.current_status cs,strgnames.entity_type  tt,  \n                regexp_substr(mtp.property_value,'[^.]+', 1, 3) account_type from GC_MANAGEABLE_ENTITIES tar , mgmt_target_properties  mtp,mgmt_current_availability avail ,GC_ASSOC_INSTANCES site2strg, GC_MANAGEABLE_ENTITIES strgnames\n                where tar.entity_TYPE='oracle_nimbula_site' and  tar.entity_guid=mtp.target_guid  and property_name like '%orcl_gtp_location%' and tar.entity_guid=site2strg.source_me_guid and strgnames.entity_guid=avail.target_guid \n                and strgnames.entity_guid= site2strg.dest_me_guid and strgnames.entity_type = 'oracle_si_zfssa_storage_server' and site2strg.assoc_type='relies_on_resource'\n                    ) paas_targets  GROUP BY grpby,account_type,cs,tt,tn \n"
                .replace(":GROUP", group_by));
          }
        }
        else if((!accountCondition.equals("")) && (customerCondition.equals(""))) {
          // Same account filter as kind 1, applied to the site's location property.
          if(drill) {
            query.append("select count(grpby),grpby,tt,cs,account_type,tn,tg from \n             (select distinct(strgnames.entity_name) tn, :GROUP grpby, avail.current_status cs,strgnames.entity_type  tt, tar.entity_guid tg, \n             regexp_substr(mtp.property_value,'[^.]+', 1, 3) account_type from GC_MANAGEABLE_ENTITIES tar , mgmt_target_properties  mtp,mgmt_current_availability avail,GC_ASSOC_INSTANCES site2strg, GC_MANAGEABLE_ENTITIES strgnames \n             where tar.entity_TYPE='oracle_nimbula_site' and  tar.entity_guid=mtp.target_guid  and property_name like '%orcl_gtp_location%' and tar.entity_guid=site2strg.source_me_guid  and strgnames.entity_guid=avail.target_guid\n                and strgnames.entity_guid= site2strg.dest_me_guid and strgnames.entity_type = 'oracle_si_zfssa_storage_server' and site2strg.assoc_type='relies_on_resource'\n                and :GROUP = ':1' and regexp_substr(mtp.property_value,'[^.]+', 1, 3) in (:2) ) paas_targets GROUP BY grpby,account_type,cs,tt,tn,tg \n"
                .replace(":GROUP", group_by).replace(":1", barGroupValue).replace(":2", accountCondition));
          }
          else{
            query.append("select count(grpby),grpby,tt,cs,account_type,tn from \n             (select distinct(strgnames.entity_name) tn, :GROUP grpby, avail.current_status cs,strgnames.entity_type  tt, \n             regexp_substr(mtp.property_value,'[^.]+', 1, 3) account_type from GC_MANAGEABLE_ENTITIES tar , mgmt_target_properties  mtp,mgmt_current_availability avail,GC_ASSOC_INSTANCES site2strg, GC_MANAGEABLE_ENTITIES strgnames \n             where tar.entity_TYPE='oracle_nimbula_site' and  tar.entity_guid=mtp.target_guid  and property_name like '%orcl_gtp_location%' and tar.entity_guid=site2strg.source_me_guid  and strgnames.entity_guid=avail.target_guid\n                and strgnames.entity_guid= site2strg.dest_me_guid and strgnames.entity_type = 'oracle_si_zfssa_storage_server' and site2strg.assoc_type='relies_on_resource'\n                 and regexp_substr(mtp.property_value,'[^.]+', 1, 3) in (:1) ) paas_targets GROUP BY grpby,account_type,cs,tt,tn \n"
                .replace(":GROUP", group_by).replace(":1", accountCondition));
          }
        }
        else if((accountCondition.equals("")) && (!customerCondition.equals(""))) {
          // The customer filter here joins the site directly to 'provided_by' services, since the
          // site is the root row of this shape.
          if(drill) {
            query.append(" select count(grpby),grpby,tt,cs,account_type,tn,tg from  \n                      (select distinct(strgnames.entity_name) tn, :GROUP grpby, avail.current_status cs,strgnames.entity_type  tt, tar.entity_guid tg, \n                      regexp_substr(mtp.property_value,'[^.]', 1, 3) account_type  \n                      from GC_MANAGEABLE_ENTITIES tar , mgmt_target_properties  mtp,mgmt_current_availability avail, GC_ASSOC_INSTANCES site2strg, GC_MANAGEABLE_ENTITIES strgnames,  \n                          GC_ASSOC_INSTANCES srvc2site, GC_ASSOC_INSTANCES acct2srvc, GC_MANAGEABLE_ENTITIES acctnames                       where tar.Entity_TYPE='oracle_nimbula_site' and  tar.entity_guid=mtp.target_guid  and strgnames.entity_guid=avail.target_guid and property_name like '%orcl_gtp_location%'  \n                          and strgnames.entity_guid= site2strg.dest_me_guid and strgnames.entity_type = 'oracle_si_zfssa_storage_server' and site2strg.assoc_type='relies_on_resource'\n                          and tar.entity_guid=srvc2site.dest_me_guid and srvc2site.assoc_type='provided_by'  \n                          and acct2srvc.dest_me_guid=srvc2site.source_me_guid and acct2srvc.assoc_type like 'app_composite_contains'  \n                          and acctnames.entity_guid=acct2srvc.source_me_guid and acctnames.entity_type ='oracle_cloud_account' and :GROUP = ':1' and acctnames.entity_name in (:2) and tar.entity_guid=site2strg.source_me_guid \n                      ) paas_targets GROUP BY grpby,account_type,cs,tt,tn,tg  \n"
                .replace(":GROUP", group_by).replace(":1", barGroupValue).replace(":2", customerCondition));
          }
          else{
            query.append(" select count(grpby),grpby,tt,cs,account_type,tn from  \n                      (select distinct(strgnames.entity_name) tn, :GROUP grpby, avail.current_status cs,strgnames.entity_type  tt,  \n                      regexp_substr(mtp.property_value,'[^.]', 1, 3) account_type  \n                      from GC_MANAGEABLE_ENTITIES tar , mgmt_target_properties  mtp,mgmt_current_availability avail, GC_ASSOC_INSTANCES site2strg, GC_MANAGEABLE_ENTITIES strgnames,  \n                          GC_ASSOC_INSTANCES srvc2site, GC_ASSOC_INSTANCES acct2srvc, GC_MANAGEABLE_ENTITIES acctnames                       where tar.Entity_TYPE='oracle_nimbula_site' and  tar.entity_guid=mtp.target_guid  and strgnames.entity_guid=avail.target_guid and property_name like '%orcl_gtp_location%'  \n                          and strgnames.entity_guid= site2strg.dest_me_guid and strgnames.entity_type = 'oracle_si_zfssa_storage_server' and site2strg.assoc_type='relies_on_resource'\n                          and tar.entity_guid=srvc2site.dest_me_guid and srvc2site.assoc_type='provided_by'  \n                          and acct2srvc.dest_me_guid=srvc2site.source_me_guid and acct2srvc.assoc_type like 'app_composite_contains'  \n                          and acctnames.entity_guid=acct2srvc.source_me_guid and acctnames.entity_type ='oracle_cloud_account' and acctnames.entity_name in (:2) and tar.entity_guid=site2strg.source_me_guid \n                      ) paas_targets GROUP BY grpby,account_type,cs,tt,tn  \n"
                .replace(":GROUP", group_by).replace(":2", customerCondition));
          }
        }
        else if((!accountCondition.equals("")) && (!customerCondition.equals(""))) {
          
          // With both filters, placeholders :1 to :3 are filled with the account list, the
          // customer list and barGroupValue.
          if(drill) {
            query.append(" select count(grpby),grpby,tt,cs,account_type,tn,tg from  \n                      (select distinct(strgnames.entity_name) tn, :GROUP grpby, avail.current_status cs,strgnames.entity_type  tt, tar.entity_guid tg, \n                      regexp_substr(mtp.property_value,'[^.]', 1, 3) account_type  \n                      from GC_MANAGEABLE_ENTITIES tar , mgmt_target_properties  mtp,mgmt_current_availability avail, GC_ASSOC_INSTANCES site2strg, GC_MANAGEABLE_ENTITIES strgnames,  \n                          GC_ASSOC_INSTANCES srvc2site, GC_ASSOC_INSTANCES acct2srvc, GC_MANAGEABLE_ENTITIES acctnames                       where tar.entity_TYPE='oracle_nimbula_site' and  tar.entity_guid=mtp.target_guid  and property_name like '%orcl_gtp_location%'  \n                          and regexp_substr(mtp.property_value,'[^.]', 1, 3) in (:1)  and strgnames.entity_guid=avail.target_guid\n                          and strgnames.entity_guid= site2strg.dest_me_guid and strgnames.entity_type = 'oracle_si_zfssa_storage_server' and site2strg.assoc_type='relies_on_resource'\n                          and tar.entity_guid=srvc2site.dest_me_guid and srvc2site.assoc_type='provided_by'  \n                          and acct2srvc.dest_me_guid=srvc2site.source_me_guid and acct2srvc.assoc_type like 'app_composite_contains'  \n                          and acctnames.entity_guid=acct2srvc.source_me_guid and acctnames.entity_type ='oracle_cloud_account' and acctnames.entity_name in (:2) and :GROUP = ':3' and tar.entity_guid=site2strg.source_me_guid \n                      ) paas_targets GROUP BY grpby,account_type,cs ,tt,tn,tg \n"
                .replace(":GROUP", group_by).replace(":1", accountCondition)
                .replace(":2", customerCondition).replace(":3", barGroupValue));
          }
          else{
            query.append(" select count(grpby),grpby,tt,cs,account_type,tn from  \n                      (select distinct(strgnames.entity_name) tn, :GROUP grpby, avail.current_status cs,strgnames.entity_type  tt,  \n                      regexp_substr(mtp.property_value,'[^.]', 1, 3) account_type  \n                      from GC_MANAGEABLE_ENTITIES tar , mgmt_target_properties  mtp,mgmt_current_availability avail, GC_ASSOC_INSTANCES site2strg, GC_MANAGEABLE_ENTITIES strgnames,  \n                          GC_ASSOC_INSTANCES srvc2site, GC_ASSOC_INSTANCES acct2srvc, GC_MANAGEABLE_ENTITIES acctnames                       where tar.entity_TYPE='oracle_nimbula_site' and  tar.entity_guid=mtp.target_guid  and property_name like '%orcl_gtp_location%'  \n                          and regexp_substr(mtp.property_value,'[^.]', 1, 3) in (:1)  and strgnames.entity_guid=avail.target_guid\n                          and strgnames.entity_guid= site2strg.dest_me_guid and strgnames.entity_type = 'oracle_si_zfssa_storage_server' and site2strg.assoc_type='relies_on_resource'\n                          and tar.entity_guid=srvc2site.dest_me_guid and srvc2site.assoc_type='provided_by'  \n                          and acct2srvc.dest_me_guid=srvc2site.source_me_guid and acct2srvc.assoc_type like 'app_composite_contains'  \n                          and acctnames.entity_guid=acct2srvc.source_me_guid and acctnames.entity_type ='oracle_cloud_account' and acctnames.entity_name in (:2) and tar.entity_guid=site2strg.source_me_guid \n                      ) paas_targets GROUP BY grpby,account_type,cs ,tt,tn \n"
                .replace(":GROUP", group_by).replace(":1", accountCondition)
                .replace(":2", customerCondition));
          }
        }
      }
      // Example: with selected kinds [1, 2], after the first pass count is 1 < 2, so "union all"
      // is appended. After the second pass count is 2, so nothing is appended.
      count++;
      if(count<selInfra.size()) {
        query.append("\n union all \n");
      }
    }
    // Two or more subqueries are wrapped as "select * from ( ... )" so the union reads as a single
    // inline view; a single query is left unwrapped.
    if(count > 1) {
      query.insert(0, "select * from \n (");
      query.append(" )");
    }
    // The infra-type map is later used to turn type columns into chart series, and drill chooses
    // between counting and collecting rows.
    setInfraData(query.toString(), Utils.getInfraTypesMap(), drill);
  }
  
    
  /**
   * Delegates to setServiceData with the PaaS target types and group index 0.
   */
  public void setPaaSData (String query) {
    setServiceData( Utils.getPaaSTTQueryString(), 0);
  }
  
  
  /**
   * This function is used to get data for different services like compute, baremetal, storage, dbaas and also different
   * regions/ datacenters if there is any
   * 
   * @param srvcTypes
   *          List of service types in string format
   * @param grupBy
   *          Data center/ Region/ service as needed.
   */
  public void setServiceData (String srvcTypes, int  grupBy) {
    
    // The filters are read once per call from the current dashboard; empty strings mean no
    // filtering.
    String   accountCondition = getAccountCondition();
    String   customerCondition = getCustomerCondition();
    String   siteLoc = null;
    String   grpBy = null;
    String   status = null;
    Tab.TargetStatus  srvcStatus = null;
    String   serviceType=null;
    String   acntType = null;
    Tab.AccountType accntType = null;
    AccountRsrcAssoc accntrsrcassoc = null;
    List<AccountRsrcAssoc> accntRsrcAssocList =  null;
    
    // New list objects for this call. The status bar list is cleared later, just before it is
    // rebuilt, so both charts reflect only this query.
    dataCentersServicesData=  new ArrayList<Object[]>();
    List<ServiceCount> dataCentersSerData =  new ArrayList<ServiceCount>();
    dataCentersTargetStatusData = new ArrayList<InfraTargetStatus>();
    
    /** serviceCounts is a hashmap <Region or data center label, Hash<Service type,Count>> **/
    HashMap<String,HashMap<String, Double>> mapServiceCounts = new HashMap<String,HashMap<String, Double>>();
    
    /** statusCounts is a hashmap <Region or data center label, Hash<Service status,Count>> **/
    TreeMap<String,HashMap<String, Double>> mapStatusCounts = new TreeMap<String,HashMap<String, Double>>();
 
    /** counts is a hashmap <service type or status , count> **/
    HashMap<String,Double> mapCounts = new HashMap<String,Double> ();

    // One row per service-to-site association, carrying account, customer, service type and name,
    // status, site, storage server, location property, third location token and service guid. The
    // left joins keep services whose site has no storage or whose account has no customer.
    // Utils.getTabData maps each row to an AccountRsrcAssoc.
    accntRsrcAssocList = Utils.getTabData(getDashboard(),
                            " select acctnames.entity_name,custnames.entity_name, srvcnames.entity_type,srvcnames.entity_name, srvcavail.current_status , sitenames.entity_name,strgnames.entity_name, sitemtp.property_value,  regexp_substr(sitemtp.property_value,'[^.]+', 1, 3) account_type, srvcnames.entity_guid \n from GC_MANAGEABLE_ENTITIES sitenames \n    inner join mgmt_current_availability siteavail on siteavail.target_guid=sitenames.entity_guid and  sitenames.entity_type='oracle_nimbula_site'    left join (GC_ASSOC_INSTANCES site2strg inner join GC_MANAGEABLE_ENTITIES strgnames on strgnames.entity_guid= site2strg.dest_me_guid and strgnames.entity_type = 'oracle_si_zfssa_storage_server'    inner join mgmt_current_availability strgavail on strgavail.target_guid=site2strg.dest_me_guid) on site2strg.source_me_guid = sitenames.entity_guid and site2strg.assoc_type='relies_on_resource'    left join mgmt_target_properties sitemtp on sitemtp.target_guid=sitenames.entity_guid and sitemtp.property_name like '%orcl_gtp_location%'    left join (GC_ASSOC_INSTANCES srvc2site inner join GC_MANAGEABLE_ENTITIES srvcnames on srvcnames.entity_guid= srvc2site.source_me_guid     inner join mgmt_current_availability srvcavail on srvcavail.target_guid=srvc2site.source_me_guid)     on  srvc2site.assoc_type='provided_by' and srvc2site.dest_me_guid = sitenames.entity_guid    left join ( GC_ASSOC_INSTANCES cust2acct inner join GC_ASSOC_INSTANCES acct2srvc on acct2srvc.source_me_guid=cust2acct.dest_me_guid and cust2acct.assoc_type='app_composite_contains'     inner join GC_MANAGEABLE_ENTITIES custnames on custnames.entity_guid = cust2acct.source_me_guid  and custnames.entity_type = 'oracle_cloud_customer'     inner join GC_MANAGEABLE_ENTITIES acctnames on acctnames.entity_guid= acct2srvc.source_me_guid  and acctnames.entity_type='oracle_cloud_account')      on acct2srvc.dest_me_guid=srvc2site.source_me_guid and acct2srvc.assoc_type='app_composite_contains'  where srvcnames.entity_type in (:3) \n"
                            .replace(":3", srvcTypes));
    
    // A null result leaves both count maps empty, so the loops below add nothing and the charts
    // come out empty.
    if(accntRsrcAssocList != null ) {
      for (AccountRsrcAssoc acnt : accntRsrcAssocList) {
        
        // Filter by customer
        
        String caName = acnt.getCustomerAccountName();
        // An empty condition passes every row. Otherwise the account name is tested with contains
        // against the whole condition text, so any name that occurs inside that text passes.
        if((customerCondition == "") || (caName != null && customerCondition.contains(caName))) {
        
        // Reset for each row, so a row with no usable location is not counted under the previous
        // row's group.
        grpBy = null;
      siteLoc = acnt.getLocation();
    
      if(null!=siteLoc) {
        // Splits on a literal dot; the regex escape is needed because split takes a pattern.
        String[] locationPropArray = siteLoc.split("\\.");
        // Data-center and region grouping need at least five tokens. A shorter location leaves
        // grpBy null, and the row is skipped.
        if(locationPropArray.length >= 5) {
          if(grupBy == Tab.ViewType.DATA_CENTERS.ordinal()){
            grpBy = locationPropArray[4];
          }
          else if (grupBy == Tab.ViewType.REGIONS.ordinal()){
            grpBy = locationPropArray[3];                
          }
        }
        // The Services view groups by service type whatever the location length, but a row with a
        // null location never reaches this point.
        if(grupBy == Tab.ViewType.SERVICES.ordinal()) {
          grpBy = acnt.getServiceType();
        }
        
        // With account types selected, the third token must be non-empty and its upper-case form
        // must appear in the condition. The matching type's symbol is then appended, so "t3"
        // becomes "t3 (X) ". Otherwise, or with fewer than five tokens, the row is dropped.
        if(!accountCondition.isEmpty()) { 
          /** If account type condition is selected then data is not fetched when location format of dc,regions, svc and acct is wrong **/
          if(locationPropArray.length >= 5) {
            acntType = locationPropArray[2];
            if(!(acntType.equals("")) && accountCondition.contains(acntType.toString().toUpperCase()))
            {                
              accntType = Tab.AccountType.getAccountTypeFromLoc(acntType);              
              grpBy = grpBy+" (" + accntType.getDisplaySymbol() + ") ";
            }
            else {
              grpBy = null;
            }
          }
          else {
            grpBy = null;
          }               
        }     
      }         
              
        // Each kept row adds exactly 1 to its status bucket and 1 to its service-type bucket under
        // the same group key. This keeps the key sets of the two maps identical.
        if (grpBy != null) {
          // Counts are keyed by status display name, the same strings the output loop below looks
          // up.
          status = acnt.getServiceStatus().getDisplayName();      
          if(mapStatusCounts.containsKey(grpBy)) {
            
            mapCounts = mapStatusCounts.get(grpBy);
              if(mapCounts.containsKey(status)) {
                mapCounts.put(status, mapCounts.get(status)+1);
              }
              else {
                mapCounts.put(status, 1.0);
              }          
          }  
          else {
            mapCounts = new HashMap<String,Double> ();
              mapCounts.put(status, 1.0);
              mapStatusCounts.put(grpBy, mapCounts);
          }     
          
          // The per-group service-type tally follows the same create-or-increment pattern as the
          // status tally above.
          serviceType = acnt.getServiceType();      
          if(mapServiceCounts.containsKey(grpBy)) {
            
            mapCounts = mapServiceCounts.get(grpBy);
              if(mapCounts.containsKey(serviceType)) {
                mapCounts.put(serviceType, mapCounts.get(serviceType)+1);
              }
              else {
                mapCounts.put(serviceType, 1.0);
              }  
          }  
          else {
            mapCounts = new HashMap<String,Double> ();
              mapCounts.put(serviceType, 1.0);
              mapServiceCounts.put(grpBy, mapCounts);
          }
        } 
        }
    } 
    }
    
    // mapStatusCounts is a TreeMap, so groups are emitted in sorted key order.
    String group;
      
    String v_key,key;  
    // setting data necessary for data centers , regions graphs and service table
    for (String v_key_loop1 : mapStatusCounts.keySet()){
      v_key = v_key_loop1; 
      mapCounts = mapStatusCounts.get(v_key); 
      
      // In the Services view the key is a service type, possibly suffixed. For "svc (X) ",
      // indexOf("(") is 4, so substring(0, 3) gives "svc". The group then becomes its display name
      // followed by " (X) ".
      if(view.equals("Services")) {
          serviceType  = v_key;
          if(v_key.contains("(")) {
            serviceType  = v_key.substring(0, v_key.indexOf("(")-1);          
          }
          group = v_key.replaceFirst(serviceType, Utils.getTargetDisplayName(serviceType));
      } else {
        // Keys that already carry an account symbol are used as labels unchanged; plain region or
        // data-center tokens are passed through getRegionLabel.
        if(v_key.contains("(")) {
          group = v_key;
        } else {
          group = Utils.getRegionLabel(v_key);
        }
      }
      
      // Status rows are added in enum order, skipping ANY and any status with no count for this
      // group, so no zero-valued rows appear.
      for( Tab.TargetStatus ts : Tab.TargetStatus.values() ) {  
        if(!ts.equals(Tab.TargetStatus.ANY)) {
          key = ts.getDisplayName();     
          Double count =  mapCounts.get(key);
          if(null!=count)
              dataCentersTargetStatusData.add(new InfraTargetStatus(group,key, count));
        }
      }
      // This lookup is never null, because every key added to the status map was added to the
      // service map for the same row.
      mapCounts = mapServiceCounts.get(v_key);
          
      for(String key_loop:mapCounts.keySet()){
        key  = key_loop;      
        dataCentersSerData.add(new ServiceCount(group,key, mapCounts.get(key)));
      }

    }
      
    // bar graph with status
    dataCentersTargetBarData.clear();
    // Rebuilds the status bar rows from the new status list; the bar list was emptied just before,
    // so stale bars cannot remain.
    processStatusData();
    
      // Turns the per-group service counts into dataCentersServicesData, naming series through the
      // service target-type map.
      Utils.processServiceData(dataCentersServicesData, dataCentersSerData, Utils.getMapOfSvcTargetTypes());
  }
  
  /**
   * Runs the infrastructure SQL. Without drill it sums column 1 into per-group maps by status and
   * by infra type, then rebuilds both chart lists. With drill it appends one InfraTargetCapacity
   * per matching target to infraTargets instead. Drill therefore needs infraTargets to have been
   * set by getInfraDrillDownData.
   */
  public void setInfraData (String query, Map<String, String> types, boolean drill) {
    
    /** ResultSet object **/
    ResultSet rs = null;
    PreparedStatement stmt = null;
    Connection conn = null;
    
    String   accountCondition = getAccountCondition();
    // Names of infra targets the user picked; an empty set means no name filter is applied.
    Set<String> selInfraTargetNameSet = getSelectedInfraTargetsName();
    String   grpBy = null;
    String   tName = null;
    String   status = null;
    
    /** targetType for each target will be used for drill down query **/
    String   tType = null;
    int      tStatus = -1;
    String   account_type = null;
    Double count;
    
    /** statusCounts is a hashmap <Region or data center label, Hash<Status,Count>> **/
    HashMap<String,HashMap<String, Double>> mapStatusCounts = new HashMap<String,HashMap<String, Double>>();
    
    /** infraCounts is a hashmap <Region or data center label, Hash<Infra type, Count>> **/
    HashMap<String,HashMap<String, Double>> mapInfraCounts = new HashMap<String,HashMap<String, Double>>();
    
    /** counts is a hashmap <Infra type or status , count> **/
    HashMap<String,Double> mapCounts = new HashMap<String,Double> ();
       
    // Keyed by target name; element 1 of each value array is the guid used to find capacity
    // figures.
    Map<String, String[]> iaasModelSiteMap = getDashboard().getIaasModelSiteMap();
        
    dataCentersServicesData=  new ArrayList<Object[]>();
    List<ServiceCount> dataCentersSerData =  new ArrayList<ServiceCount>();
    dataCentersTargetStatusData = new ArrayList<InfraTargetStatus>();
      
    // The same page-flow-scope bean that getInfraDrillDownData returns. Its capacity map is read
    // here on every call, drill or not.
    DrillDownInfraData drillDown = (DrillDownInfraData)AdfUtil.resolveVariable("pageFlowScope.cem_dashboard_infra_table");
    
    /** Get the capacity details for the target. **/
    Map<String, Capacity> caps = drillDown.getCaps();

    try{
      // Only the statement and result set are closed in the finally block below.
      conn = EMExecutionContext.getExecutionContext().getConnection();
      stmt = conn.prepareStatement(query);
      rs = stmt.executeQuery();          
      
      if( rs != null){
        
        while(rs.next()){   
          // Column 6 holds the target name in every query shape, so the name filter works for all
          // of them.
          tName = rs.getString(6);
          if(!selInfraTargetNameSet.isEmpty() && !selInfraTargetNameSet.contains(tName)) {
            continue;
          }
        // In drill mode only targets present in the IaaS site map become rows. Columns 3, 4 and 5
        // give the type, numeric status and account token, and a non-empty account token is
        // upper-cased.
        if(drill) {
          if(iaasModelSiteMap.containsKey(tName)) {
            tType = rs.getString(3);
            tStatus = rs.getInt(4);
            account_type = (rs.getString(5) != null && rs.getString(5).length()>0)?rs.getString(5).toUpperCase():rs.getString(5);

            String tGuid = iaasModelSiteMap.get(tName)[1];
          
            // Without a guid no capacity can be looked up, so the row carries an empty string and
            // no CPU figures.
            if(tGuid == null ){
              infraTargets.add(new InfraTargetCapacity(tName,  
                                                     tType,
                                                     Tab.AccountType.getAccountTypeFromLoc(account_type),
                                                     "",
                                                     Tab.TargetStatus.getStatus(tStatus).getDisplayName()));
            } 
            else {

              Capacity cap = caps.get(tGuid);                                           
              
              // -1 marks CPU figures as unknown. The drill-down bean is attached to the row only
              // when a capacity entry exists for the guid.
              int totalCpuCount = -1;
              int cpuPercentUsage = -1;
              DrillDownInfraData ddiData = null;
              if(cap != null) {
                ddiData = drillDown;
                totalCpuCount = cap.getCpuCount();
                cpuPercentUsage = cap.getCpuPercent();
              } 
              infraTargets.add(new InfraTargetCapacity(tName,  
                                                       tType,
                                                       Tab.AccountType.getAccountTypeFromLoc(account_type),
                                                       "",
                                                       Tab.TargetStatus.getStatus(tStatus).getDisplayName(),
                                totalCpuCount, cpuPercentUsage,ddiData));
              
            }
          }
        }
        else {
          // Column 1 is the grouped row count, added to running totals so that several rows for
          // one group are summed.
          count =  rs.getDouble(1);
                  
            // With an account filter the label gains the account symbol, using the same "name
            // (sym) " form as setServiceData. Drill-down later strips it back out.
            if(!accountCondition.equals("")) {
              account_type = (rs.getString(5) != null && rs.getString(5).length()>0)?rs.getString(5).toUpperCase():rs.getString(5);
              Tab.AccountType accountType = Tab.AccountType.getAccountTypeFromLoc(account_type);
              grpBy = rs.getString(2)+" (" + accountType.getDisplaySymbol() + ") ";
            } 
            else {
                grpBy = rs.getString(2);
            }
            
            // Column 3, the target type, is the infra-type series key. Totals for one group and
            // type are summed across the union's rows.
            String infraType = rs.getString(3);
            if(mapInfraCounts.containsKey(grpBy)) {
              
              mapCounts = mapInfraCounts.get(grpBy);
                if(mapCounts.containsKey(infraType)) {
                  mapCounts.put(infraType, mapCounts.get(infraType)+count);
                }
                else {
                  mapCounts.put(infraType, count);
                }          
            }  
            else {
              mapCounts = new HashMap<String,Double> ();
                mapCounts.put(infraType, count);
                mapInfraCounts.put(grpBy, mapCounts);
            }     
            
            // The numeric status in column 4 is mapped to its display name, which is the key the
            // output loop looks up.
            status = Tab.TargetStatus.getStatus(rs.getInt(4)).getDisplayName();      
            if(mapStatusCounts.containsKey(grpBy)) {
              
                mapCounts = mapStatusCounts.get(grpBy);
                if(mapCounts.containsKey(status)) {
                  mapCounts.put(status, mapCounts.get(status)+count);
                }
                else {
                  mapCounts.put(status, count);
                }          
            }  
            else {
              mapCounts = new HashMap<String,Double> ();
                mapCounts.put(status, count);
                mapStatusCounts.put(grpBy, mapCounts);
            }     
        } 
      }  
      }    
    } 
    catch(SQLException sqe) { logger.fine(sqe.getMessage(), sqe);}
    finally{
      // Runs on both success and SQLException, so the statement and result set are released either
      // way.
      JDBCUtil.close(stmt, rs); 
    } 
    
    String group;
    String v_key,key;  
    // setting data necessary for data centers , regions graphs and service table
    for (String v_key_loop1 : mapStatusCounts.keySet()){
      v_key = v_key_loop1;
      
      // A key carrying an account symbol is used as the label unchanged; a bare token is turned
      // into a label by getRegionLabel.
      if(v_key.contains("(")){
        group = v_key;
        }
        else {
          group = Utils.getRegionLabel(v_key);
        } 
      
      // Both maps are filled for the same grpBy on every counted row, so the infra map also has
      // this key.
      mapCounts = mapStatusCounts.get(v_key);     
      
      // Emits one status row per non-ANY status that has a total, in enum order.
      for( Tab.TargetStatus ts : Tab.TargetStatus.values() ) {  
        if(!ts.equals(Tab.TargetStatus.ANY)) {
          key = ts.getDisplayName();     
          count =  mapCounts.get(key);
          if(null!=count)
              dataCentersTargetStatusData.add(new InfraTargetStatus(group,key, count));
        }
      }
      // Infra-type totals for the same group become ServiceCount rows, one per type.
      mapCounts = mapInfraCounts.get(v_key);
          
      for(String key_loop:mapCounts.keySet()){
        key  = key_loop;      
        dataCentersSerData.add(new ServiceCount(group,key, mapCounts.get(key)));
      }

    }
      
    // bar graph with status
    dataCentersTargetBarData.clear();
    // Rebuilds the status bars from the freshly built status list after clearing the old bars.
    processStatusData();
    
    // bar graph with infra type
    
      Utils.processServiceData(dataCentersServicesData, dataCentersSerData, types);
  }
    
  /**
   * Returns "" when there is no dashboard or no account selection. Otherwise it returns the list
   * text from Utils, which is placed inside SQL "in (...)" clauses and also matched with contains.
   */
  public String getAccountCondition()
  {
    String accountCondition = "";

    Dashboard db = getDashboard();
    if (db != null && db.getSelectedAccounts() != null)
    {
      accountCondition = Utils.getAccountTypeQuery(db.getSelectedAccounts());
    }

    return accountCondition;
  }
  
  /**
   * Same contract as getAccountCondition, for the selected customers: "" means no customer filter.
   */
  public String getCustomerCondition() {
    String customerCondition = "";
    
    Dashboard db = getDashboard();
    if(db != null && db.getSelectedCustomers() != null) {
      customerCondition = Utils.getCustomerQuery(db.getSelectedCustomers()) ;
    }
    
    return customerCondition;
  }

  /**
   * Assumes getDashboard returns non-null, since no check is made before the call.
   */
  public Set<String> getSelectedInfraTargetsName() {
    return Utils.getSelectedInfraTargetsName(getDashboard().getSelectedInfraTargetBean());
  }
  
  /**
   * The infra kind selection; Utils.getSelectedInfra turns it into the kind numbers 1 and 2 used
   * to build the queries.
   */
  public List<Integer> getSelectedInfra() {
    return getDashboard().getSelectedInfra();
  }
  
  /**
   * Returns whichever list the last fetch created, or the initial empty list.
   */
  public List<Object[]> getDataCentersServicesData()
  {
    return dataCentersServicesData;
  }

 
  
  /**
   * The same list object for the life of the model.
   */
  public List<Object[]> getDataCentersTargetBarData() {
    return dataCentersTargetBarData;
  }
  

  /**
   * In jUnit mode each call returns a new Dashboard. Nothing set on one instance is seen by the
   * next call, and the flag leaves the page context out of tests.
   */
  private Dashboard getDashboard()  {    
    if( jUnit ){
      return new Dashboard(uiTest);
    } else {    
      return (Dashboard) AdfUtil.resolveVariable( "pageFlowScope.cem_dashboard" );
    }
   }

  /**
   * Filters the dashboard's current tab rows down to those behind one clicked bar. graphId "bg1"
   * matches by group and service type, and "bg2" by group and status. The result is stored on the
   * dashboard and also returned.
   */
  public DrillDownServiceData getServiceDrillDownData(String graphId, String series, String group, String barLabel)
  {
    List<ServiceData> resultData = new ArrayList<>();
    
    if(Utils.isComputeDashboardUiTest()) {
      resultData = UtilMD.getServiceDrillDownData(tab, view, barLabel);  
    } else {
      
      String accountCondition = getAccountCondition();
      String customerCondition = getCustomerCondition();
      
      Tab.AccountType paidTrial = Tab.AccountType.ANY;
     
      // Reads the account symbol from the label's last parentheses. For "dc1 (X) ", "(" is at 4,
      // so index is 5, and ")" is at 6, giving "X". With no "(", index is 0 and the account type
      // stays ANY.
      if(!Utils.isEmpty(barLabel)) {
        
          int index = barLabel.lastIndexOf("(") + 1;
          if (index > 0)
          {
              int index2 = barLabel.lastIndexOf(")");
              if (index2 > -1 && index2 > index)
              {
                  String sym = barLabel.substring(index, index2);
                  paidTrial = Tab.AccountType.getAccountTypeFromSym(sym);
              }
          }
      }
      
      String siteLoc = null;
      String[] locationPropArray = null;
      ServiceData serviceData = null;
      String serviceTypeName = null;
      String status = null;
      
      if(getDashboard() != null) {
        List<AccountRsrcAssoc> accntRsrcAssocList = getDashboard().getCurrentTabData();
        if(accntRsrcAssocList != null) {
          for (AccountRsrcAssoc acnt : accntRsrcAssocList) {        
            siteLoc  = acnt.getLocation();
            // Short, localized service-type label, compared against the clicked group and series
            // text.
            serviceTypeName = Utils.getShortServiceLabel(TargetMetricUtil.getLocalizedTargetTypeLabel(acnt.getServiceType()));
            
            // A row with no location is left out, as it is of the counts.
            if(null!=siteLoc)  {  
              locationPropArray = siteLoc.split("\\.");
            } else {
              continue;
            }
            
            // Filter by customer and account type
            String caName = acnt.getCustomerAccountName();
            // Mirrors the counting filters: the customer condition uses a contains test on the
            // account name. A specific account type from the label must equal the row's account
            // type.
            if((customerCondition != "" && (caName == null || !customerCondition.contains(caName)))
                || (!paidTrial.equals(Tab.AccountType.ANY) && !paidTrial.equals(acnt.getAccountType()))) {
              continue;
            }
              
            // bg1 bars are per group and service type: PaaS checks both, while raw and dedicated
            // compute check only the group.
            if(graphId.equals("bg1")) {
              if(tab.equals("PaaS")) {
                if(view.equals("Services")) {
                  // In the Services view the group must name this row's service type. A short
                  // location excludes the row only when an account filter is active, as in the
                  // counting code.
                  if(!group.contains(serviceTypeName) || (locationPropArray.length < 5 && !accountCondition.equals(""))) {
                    continue;
                  }
                } 
                else if(locationPropArray.length < 5) {
                  continue;
                }
                else if(view.equals("Regions")) {
                  // Matching is by substring, so group "t3 (X) " accepts rows whose region token
                  // is "t3".
                  if(!group.contains(locationPropArray[3]) || !series.contains(serviceTypeName)) {
                    continue;
                  }
                }
                else if(view.equals("DataCenters")) {
                  if(!group.contains(locationPropArray[4]) || !series.contains(serviceTypeName)) {
                    continue;
                  }
                }
              }
              else if((tab.equals("RawCompute")) || (tab.equals("DedicatedCompute"))) {
                // Compute-tab rows need all five location tokens before a region or data-center
                // token can be compared.
                if(locationPropArray.length < 5) {
                  continue;
                }
                if(view.equals("Regions")) {
                  if(!group.contains(locationPropArray[3])) {
                    continue;
                  }
                }
                else if(view.equals("DataCenters")) {
                  if(!group.contains(locationPropArray[4])) {
                    continue;
                  }
                }
                else if(tab.equals("Infrastructure")) {
                  if(view.equals("Regions")
                      ? !group.contains(locationPropArray[3])
                      : view.equals("DataCenters") && !group.contains(locationPropArray[4])) {
                    continue;
                  }
                }
              }
            } 
            else if(graphId.equals("bg2")){
              // On bg2 the series is a status name. PaaS and the compute tabs compare it with the
              // service's status.
              if(tab.equals("PaaS") || (tab.equals("RawCompute")) || (tab.equals("DedicatedCompute"))) {
                status = acnt.getServiceStatus().getDisplayName();
                if(!series.contains(status)) {
                  continue;
                }
                if(view.equals("Services")) {
                  if(!group.contains(serviceTypeName) || (locationPropArray.length < 5 && !accountCondition.equals(""))) {
                    continue;
                  }
                } 
                else if(locationPropArray.length < 5) {
                  continue;
                }
                else if(view.equals("Regions")) {
                  if(!group.contains(locationPropArray[3])) {
                    continue;
                  }
                }
                else if(view.equals("DataCenters")) {
                  if(!group.contains(locationPropArray[4])) {
                    continue;
                  }
                }
              }
              else if(tab.equals("Infrastructure")) {
                // The Infrastructure tab compares the series with the site's status rather than
                // the service's status.
                status = acnt.getSiteStatus().getDisplayName();
                if(locationPropArray.length < 5) {
                  continue;
                }
                if(view.equals("Regions")) {
                  if(!group.contains(locationPropArray[3]) || !series.contains(status)) {
                    continue;
                  }
                }
                else if(view.equals("DataCenters")) {
                  if(!group.contains(locationPropArray[4]) || !series.contains(status)) {
                    continue;
                  }
                }
              }
            }
            
            // Builds one table row per matching association, carrying the same short localized
            // type label used in the matching above.
            serviceData = new ServiceData(acnt.getServiceName(),acnt.getServiceType(),
                                          Utils.getShortServiceLabel(TargetMetricUtil.getLocalizedTargetTypeLabel(acnt.getServiceType())),
                                          acnt.getServiceStatus(),acnt.getCustomerAccountName(),
                                          acnt.getComputeSiteName(), acnt.getCustomerName(),
                                          acnt.getStorageServerName(), acnt.getAccountType());
            resultData.add(serviceData);
          }
        }      
      }
    }
    
    // The result is also saved on the dashboard, so the page can read it back after this call.
    DrillDownServiceData drillData = new DrillDownServiceData(resultData);        
    
    getDashboard().setDrillDownServiceData(drillData);
    
    return drillData;
  }

  /**
   * Drill-down entry point that also sets the tab and view before fetching the infrastructure table data.
   */
  public DrillDownInfraData getInfraDrillDownData(String label, String tab, String view)
  {
    this.tab = tab;
    this.view = view;
    // Series and group are passed as 0; with the label, the stored view and the UI-test flag, they
    // choose what is loaded.
    return getInfraDrillDownData(0, 0, label);    
  }

  
  
  public DrillDownInfraData getInfraDrillDownData(int series, int group, String barLabel)
  {
    // barLabel keeps the full text, while barGroup gets the cleaned name used in SQL.
    this.barLabel = barLabel;

    barGroup = barLabel;
    // "dc1 (X) " is cut before the last "(" to "dc1 ", then trimmed to "dc1". With no "(", "Name
    // [r1]" takes the text between the last brackets, "r1". Any other label is only trimmed.
    int index = barGroup.lastIndexOf("(");
    
    // Remove symbols from group
    if(index > -1) {
      barGroup = barLabel.substring(0,index);
    } else {
      index = barGroup.lastIndexOf("[") + 1;
      if (index > 0) {
        int index2 = barGroup.lastIndexOf("]");
        if (index2 > -1 && index2 > index)
        {
          barGroup = barLabel.substring(index, index2);
        }
      }
    }
    barGroup = barGroup.trim();
    
    // The same page-flow-scope bean that setInfraData reads capacities from and fills with target
    // rows.
    DrillDownInfraData resultData = (DrillDownInfraData)AdfUtil.resolveVariable("pageFlowScope.cem_dashboard_infra_table");
    
    if(Utils.isComputeDashboardUiTest()) {
      
      // In UI-test mode UtilMD fills the bean directly from test data, using the selected infra
      // kinds.
      List<Integer> selInfra = Utils.getSelectedInfra(getSelectedInfra());
      UtilMD.getInfraDrillDownData(series, group, view, barLabel, selInfra, resultData);

    } else {
      
      // infraTargets now refers to the bean's list and is cleared, so the drill fetch below
      // replaces the rows instead of adding to them.
      infraTargets = resultData.getInfraTargets();
      infraTargets.clear();

      // Drill mode restricts the SQL to barGroup and makes setInfraData append target rows rather
      // than counts.
      fetchData(true);

    }
    
    return resultData;
    
  }

  /**
   * Wraps Utils.processStatusData, which converts dataCentersTargetStatusData into rows in
   * dataCentersTargetBarData.
   */
  private int processStatusData()
  {
    return Utils.processStatusData(false, dataCentersTargetStatusData, dataCentersTargetBarData, this);
  }
  
  /**
   * Exposes the current tab name, for example to the Utils and UtilMD helpers that receive this
   * model.
   */
  public String getTab() {
    return tab;
  }
  
}
