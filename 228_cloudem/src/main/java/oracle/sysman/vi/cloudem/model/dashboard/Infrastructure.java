/*
 * Loads the infrastructure tab of a cloud dashboard from the management repository: availability
 * counts for IaaS root models (generic systems carrying a fixed 'orcl_gtp_comment' value and a
 * location property), capacity, and open incidents on compute sites. fetchData first calls
 * fetchInfraResourceData, which builds the infrastructure target list and a map from each model
 * name to its compute site name and GUID. The status, capacity and incident queries are then
 * narrowed by the dashboard's selected models, account types and customers. getInfraDrillDownData
 * refills the target list held by the shared DrillDownInfraData, pairing each model with capacity
 * looked up by compute site GUID. fetchData and getInfraDrillDownData each have a test branch that
 * uses mock data instead of the repository.
 */
package oracle.sysman.vi.cloudem.model.dashboard;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.target.AvailState;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.cloudem.model.UtilMD;
import oracle.sysman.vi.cloudem.model.Utils;
import oracle.sysman.vi.cloudem.pojo.Capacity;
import oracle.sysman.vi.cloudem.pojo.Incidents;
import oracle.sysman.vi.cloudem.pojo.InfraTargetBean;
import oracle.sysman.vi.cloudem.pojo.InfraTargetCapacity;
import oracle.sysman.vi.cloudem.pojo.TargetCount;

/**
 * Represents the details to be displayed in the Infrastructure tab
 */
public class Infrastructure extends Tab {

    /**
     * Drill-down data for the infrastructure targets, holding a reference back to this tab.
     */
    private DrillDownInfraData drillDown = new DrillDownInfraData(this);

    private static final Logger logger = Logger
            .getLogger(Infrastructure.class);

    /**
     * Unit switch for CPU figures. It starts false, so isOCPUs reports true until setVCPUs or
     * toggleVCPUs changes it.
     */
    private boolean vCPUs = false;

    /**
     * Query to return list of all the compute infrastructure resources
     */
    private static final String GET_ALL_RSRCS = "select custnames.entity_name, acctnames.entity_name,"
            + "srvcnames.entity_type,srvcnames.entity_name, sitenames.entity_name, "
            + " strgnames.entity_name,  siteavail.current_status,strgavail.current_status,srvcavail.current_status, "
            + "regexp_substr(sitemtp.property_value,'[^.]+', 1, 3), sitenames.entity_guid "
            + "from GC_MANAGEABLE_ENTITIES sitenames "
            + " inner join mgmt_current_availability siteavail on siteavail.target_guid=sitenames.entity_guid and "
            + " sitenames.entity_type='oracle_nimbula_site' "
            + " left join (GC_ASSOC_INSTANCES site2strg inner join GC_MANAGEABLE_ENTITIES strgnames on "
            + "strgnames.entity_guid= site2strg.dest_me_guid and strgnames.entity_type = 'oracle_si_zfssa_storage_server' "
            + " inner join mgmt_current_availability strgavail on strgavail.target_guid=site2strg.dest_me_guid)"
            + " on site2strg.source_me_guid = sitenames.entity_guid and site2strg.assoc_type='relies_on_resource' "
            + " left join mgmt_target_properties sitemtp on sitemtp.target_guid=sitenames.entity_guid and "
            + "sitemtp.property_name like '%orcl_gtp_location%' "
            + " left join (GC_ASSOC_INSTANCES srvc2site inner join GC_MANAGEABLE_ENTITIES srvcnames on "
            + "srvcnames.entity_guid= srvc2site.source_me_guid  "
            + " inner join mgmt_current_availability srvcavail on srvcavail.target_guid=srvc2site.source_me_guid)  "
            + " on  srvc2site.assoc_type='provided_by' and srvc2site.dest_me_guid = sitenames.entity_guid "
            + " left join ( GC_ASSOC_INSTANCES cust2acct inner join GC_ASSOC_INSTANCES acct2srvc on "
            + "acct2srvc.source_me_guid=cust2acct.dest_me_guid "
            + "and cust2acct.assoc_type='app_composite_contains'  "
            + " inner join GC_MANAGEABLE_ENTITIES custnames on custnames.entity_guid = cust2acct.source_me_guid "
            + " and custnames.entity_type = 'oracle_cloud_customer'  "
            + " inner join GC_MANAGEABLE_ENTITIES acctnames on acctnames.entity_guid= "
            + "acct2srvc.source_me_guid "
            + " and acctnames.entity_type='oracle_cloud_account')   "
            + " on acct2srvc.dest_me_guid=srvc2site.source_me_guid and acct2srvc.assoc_type='app_composite_contains'";

    /**
     * Constructor
     */
    public Infrastructure() {
    }
    
    /**
     * Constructor
     * 
     * @param uiTest
     *            - true if this is ui test. else false
     */
    public Infrastructure(boolean uiTest, boolean jUnit) {
        // Both flags go straight to Tab; isUiTest later decides whether fetchData reads mock data
        // or runs the repository queries.
        super(uiTest,jUnit);
    }

    @Override
    public int getFirstView() {
        // The tab opens in the regions view, reported as the enum's ordinal so it can be compared
        // with the dashboard's integer view value.
        return (ViewType.REGIONS.ordinal());
    }

    /**
     * Fetches the target status counts, capacity and incidents for the infrastructure tab
     */
    @Override
    public void fetchData() {

        // One statement and result set are reused for the status query and then the incident
        // query; the first pair is closed explicitly before reuse, and the finally block closes
        // whichever pair is current.
        ResultSet rs = null;
        PreparedStatement stmt = null;
        Connection conn = null;

        String tString = Utils.getResourceString("CEM_TARGETS");
        // Totals are doubles so the percentage below is computed in floating point rather than by
        // integer division.
        double totalTargets = 0;
        double totalUp = 0.0;
        double totalDown = 0.0;
        double totalBO = 0.0;
        double totalUR = 0.0;
        // In UI-test mode no repository query runs; mock data fills the tab, and the data-centers
        // model is loaded at the granularity that matches the dashboard's current view.
        if (isUiTest()) {
            fetchMockData(tString);
            DataCentersModel dcModel = new DataCentersModel(isUiTest(),jUnit);
            if (dcModel != null) {
                // The view is compared by ordinal: the regions view loads per-region data, and any
                // other view loads per-data-center data.
                if (ViewType.REGIONS.ordinal() == getDashboard().getView()) {
                    dcModel.fetchData("Infrastructure","Regions");
                } else {
                    dcModel.fetchData("Infrastructure","DataCenters");
                }
            }
        } else {
            // Runs before any query here. It refreshes the infrastructure target list, the
            // model-to-site map and the target count through this tab's setters.
            fetchInfraResourceData();
            HashMap<String, Double> mapCounts = new HashMap<String, Double>();
            List<TargetCount> targetCounts = new ArrayList<TargetCount>();
            Capacity capacity = new Capacity();
            int fatalIncidentCount = 0;
            int criticalIncidentCount = 0;
            int warningIncidentCount = 0;
            int escalatedIncidentCount = 0;
            // An empty condition means "all": the query branches below test these strings for ""
            // to decide whether to add account-type or customer filters.
            String accountCondition = "";
            String customerCondition = "";
            String query = null;
            Set<String> selInfraTargetNameSet = null;
            String selInfraTargetName = "";
            String selComputeSiteTargetName = "";
            try {
                conn = EMExecutionContext.getExecutionContext()
                        .getConnection();

                /*
                 * If no infrastructure target is selected, all infrastructure targets are used
                 */
                if (getDashboard() != null) {
                    if (getDashboard().getSelectedCustomers() != null) {
                        customerCondition = Utils
                                .getCustomerQuery(getDashboard()
                                        .getSelectedCustomers());
                    }

                    if (getDashboard().getSelectedAccounts() != null) {
                        accountCondition = Utils
                                .getAccountTypeQuery(getDashboard()
                                        .getSelectedAccounts());
                    }

                    // When the dashboard has no explicit model selection, every known
                    // infrastructure target bean is used, so the queries are never left with
                    // nothing to select.
                    selInfraTargetNameSet = Utils.getSelectedInfraTargetsName(
                            Utils.isEmpty(getDashboard()
                                    .getSelectedInfraTargetBean()) ? 
                            		   getDashboard().getInfraTargetBean() : 
                            		   getDashboard().getSelectedInfraTargetBean());
                    if (!Utils.isEmpty(selInfraTargetNameSet)) {
                        StringBuilder sb = new StringBuilder();
                        StringBuilder cssb = new StringBuilder();
                        for (String tn : selInfraTargetNameSet) {
                            // Each name is wrapped in single quotes with embedded quotes doubled,
                            // giving a comma-separated SQL list; names a'b and c become
                            // 'a''b','c'.
                            sb.append("'").append(tn.replace("'", "''")).append("',");
                            // Only models present in the site map contribute a compute site;
                            // element 0 of the mapped array is the compute site name, element 1
                            // its GUID.
                            if (getDashboard().getIaasModelSiteMap()
                                    .containsKey(tn)) {
                                cssb.append("'")
                                        .append(getDashboard()
                                                .getIaasModelSiteMap().get(tn)[0].replace("'", "''"))
                                        .append("',");
                            }
                        }
                        // Both builders end with a trailing comma after the loop; it is removed so
                        // the text can be dropped into an IN (...) clause.
                        if (sb.length() > 0) {
                            sb.deleteCharAt(sb.length() - 1);
                        }
                        if (cssb.length() > 0) {
                            cssb.deleteCharAt(cssb.length() - 1);
                        }
                        selInfraTargetName = sb.toString();
                        selComputeSiteTargetName = cssb.toString();
                    }
                }

            	/*If Account Type == ALL and Customer == ALL
				 * then select count(cs) and cs for region against selected region*/
                if (accountCondition.equals("")
                        && customerCondition.equals("")) {
                    // The placeholder is replaced by text, not bound as a parameter, so
                    // selInfraTargetName must already be a quoted list. The query counts
                    // qualifying models per availability status code.
                    query = "select count(cs),cs from (select  avail.current_status cs from mgmt_targets tar , mgmt_target_properties  mtp, mgmt_target_properties  mtp1, mgmt_current_availability avail where tar.TARGET_TYPE='generic_system' and tar.target_guid=mtp.target_guid and tar.target_name in (:1) and mtp.property_name like '%orcl_gtp_location%' and mtp.property_value is not null and mtp.target_guid = mtp1.target_guid and mtp1.property_name = 'orcl_gtp_comment' and mtp1.property_value = 'IaaS-Root-Model [DO NOT MODIFY]' and tar.target_guid=avail.target_guid) paas_targets GROUP BY cs "
                            .replace(":1", selInfraTargetName);
				} /*If Account Type != ALL and Customer == ALL
                   * then select count(cs) and cs for region against selected region and Account Type*/
				else if (!accountCondition.equals("")
						&& customerCondition.equals("")) {
					// Adds the account-type filter: regexp_substr with '[^.]+' and occurrence 3
					// takes the third dot-separated token of the location property, the same token
					// fetchInfraResourceData reads as codes[2].
					query = "select count(cs),cs from (select  avail.current_status cs from mgmt_targets tar , mgmt_target_properties  mtp, mgmt_target_properties  mtp1, mgmt_current_availability avail where tar.TARGET_TYPE='generic_system' and  tar.target_guid=mtp.target_guid and tar.target_name in (:2) and tar.target_guid=avail.target_guid and mtp.property_name like '%orcl_gtp_location%' and mtp.property_value is not null and mtp.target_guid = mtp1.target_guid and mtp1.property_name = 'orcl_gtp_comment' and mtp1.property_value = 'IaaS-Root-Model [DO NOT MODIFY]' and regexp_substr(mtp.property_value,'[^.]+', 1, 3) in (:1) ) paas_targets GROUP BY cs "
							.replace(":1", accountCondition).
							replace(":2", selInfraTargetName);
				} /*If Account Type == ALL and Customer != ALL
                   * then select count(cs) and cs for region against selected region and Customer*/
				else if (accountCondition.equals("")
						&& !customerCondition.equals("")) {
					// The customer filter joins model to compute site to service to account, which
					// can repeat a model row; DISTINCT on status and target name counts each model
					// once per status.
					query = "select count(cs),cs from (select distinct avail.current_status cs,tar.target_name from mgmt_targets tar, mgmt_target_properties mtp, mgmt_target_properties mtp1, mgmt_current_availability avail, mgmt$target_flat_members mem, GC_ASSOC_INSTANCES srvc2site, GC_ASSOC_INSTANCES acct2srvc, GC_MANAGEABLE_ENTITIES acctnames where tar.TARGET_TYPE='generic_system' and tar.target_guid=mtp.target_guid and tar.target_guid=avail.target_guid and tar.target_name in (:3) and mtp.property_name like '%orcl_gtp_location%' and mtp.property_value is not null and mtp.target_guid = mtp1.target_guid and mtp1.property_name = 'orcl_gtp_comment' and mtp1.property_value = 'IaaS-Root-Model [DO NOT MODIFY]' and mem.aggregate_target_name = tar.target_name and mem.member_target_type = 'oracle_nimbula_site' and mem.aggregate_target_type = 'generic_system' and mem.member_target_guid=srvc2site.dest_me_guid and srvc2site.assoc_type='provided_by' and acct2srvc.dest_me_guid=srvc2site.source_me_guid and acct2srvc.assoc_type like 'app_composite_contains' and acctnames.entity_guid=acct2srvc.source_me_guid and acctnames.entity_type ='oracle_cloud_account' and acctnames.entity_name in (:2) ) paas_targets GROUP BY cs "
							.replace(":2", customerCondition).
							replace(":3", selInfraTargetName);
				} /*If Account Type != ALL and Customer != ALL
                   * then select count(cs) and cs for region against selected region,Customer and Account Type*/
				else if (!accountCondition.equals("")
						&& !customerCondition.equals("")) {
					// Combines both filters. The four branches cover every pairing of empty and
					// non-empty conditions, so query is always assigned before prepareStatement.
					query = "select count(cs),cs from (select distinct avail.current_status cs,tar.target_name from mgmt_targets tar , mgmt_target_properties mtp, mgmt_target_properties mtp1, mgmt_current_availability avail, mgmt$target_flat_members mem, GC_ASSOC_INSTANCES srvc2site, GC_ASSOC_INSTANCES acct2srvc, GC_MANAGEABLE_ENTITIES acctnames where tar.TARGET_TYPE='generic_system' and  tar.target_guid=mtp.target_guid  and tar.target_guid=avail.target_guid and tar.target_name in (:3) and mtp.property_name like '%orcl_gtp_location%' and mtp.property_value is not null and mtp.target_guid = mtp1.target_guid and mtp1.property_name = 'orcl_gtp_comment' and mtp1.property_value = 'IaaS-Root-Model [DO NOT MODIFY]' and mem.aggregate_target_name = tar.target_name and mem.member_target_type = 'oracle_nimbula_site' and mem.aggregate_target_type = 'generic_system' and regexp_substr(mtp.property_value,'[^.]+', 1, 3) in (:1) and mem.member_target_guid=srvc2site.dest_me_guid and srvc2site.assoc_type='provided_by'  \nand acct2srvc.dest_me_guid=srvc2site.source_me_guid and acct2srvc.assoc_type like 'app_composite_contains'  \nand acctnames.entity_guid=acct2srvc.source_me_guid and acctnames.entity_type ='oracle_cloud_account' and acctnames.entity_name in (:2) ) paas_targets GROUP BY cs "
							.replace(":1", accountCondition).
							replace(":2", customerCondition).
							replace(":3", selInfraTargetName);
                }

                stmt = conn.prepareStatement(query);
                rs = stmt.executeQuery();
                if (rs != null) {

                    // Several numeric availability codes can map to the same status text, so
                    // counts are summed per status string rather than stored per row; every row
                    // also adds to totalTargets.
                    while (rs.next()) {
                        String status = AvailState.getAvailState(rs.getInt(2))
                                .getStatus();
                        double count = rs.getDouble(1);
                        totalTargets += count;
                        if (mapCounts.containsKey(status)) {
                            mapCounts.put(status, mapCounts.get(status).doubleValue() + count);
                        } else {
                            mapCounts.put(status, count);
                        }

                    }

                    // Slices are emitted in enum order. Up, Down and Blackout each get their own
                    // slice, while every other status is folded into one Other total added after
                    // the loop.
                    for (TargetStatus ts : TargetStatus.values()) {
                        boolean other = false;
                        String status = ts.getDisplayName();
                        Double count = mapCounts.get(status);

                        if (count != null) {
                            // A status whose text matches no TargetStatus display name is never
                            // read from mapCounts, so it appears in no slice though it is still
                            // part of totalTargets.
                            if (status.equals(Utils.getResourceString("CEM_UP"))) {
                                totalUp = count;
                            } else if (status.equals(Utils.getResourceString("CEM_DOWN"))) {
                                totalDown = count;
                            } else if (status.equals(Utils.getResourceString("CEM_BLACKOUT"))) {
                                totalBO = count;
                            } else {
                                totalUR += count;
                                other = true;
                            }

                            if (!other) {
                                targetCounts.add(new TargetCount(tString, status, count));
                            }
                        }
                    }

                    // The Other slice is added only when something was folded in. Example: Up 6,
                    // Down 2, Unreachable 1, Pending 1 gives slices Up 6, Down 2, Other 2.
                    if (totalUR != 0.0) {
                        targetCounts.add(new TargetCount(tString, TargetStatus.OTHER.getDisplayName(), totalUR));
                    }

                    // Continuing the example, 6 * 100 / 10 gives 60. With no rows, 0.0 / 0.0 is
                    // NaN, and intValue of NaN is 0.
                    setPercentUpTargets(new Double((totalUp * 100) / totalTargets).intValue());
                    // Each flag tells the bar-color helper whether that status band is present, so
                    // only non-zero bands are colored.
                    setBarColors(Utils.getBarColors(totalUp != 0.0, totalDown != 0.0, totalBO != 0.0, totalUR != 0.0));
                }

                // Closed here because stmt and rs are reassigned for the incident query; the
                // finally block only closes the second pair.
                JDBCUtil.close(stmt, rs);

                // Capacity is looked up by the quoted compute site names, not model names,
                // together with the same account and customer conditions.
                capacity = Utils.getCapacity(drillDown, selComputeSiteTargetName,
                        accountCondition, customerCondition);

            	/*If Account Type == ALL and Customer == ALL
				 * then select count(severity) and severity*/

				if (accountCondition.equals("") && customerCondition.equals("")) {
					// Counts open incidents (open_status = 1) of the three listed severities on
					// compute sites that have a location property, grouped so each severity can
					// come back as separate escalated and non-escalated rows.
					query = "select severity,count(severity),is_escalated from mgmt$incidents inci, mgmt_targets targets,mgmt_target_properties  mtp \nwhere targets.target_type='oracle_nimbula_site' and inci.target_guid = targets.target_guid and targets.target_guid=mtp.target_guid and severity in ('Fatal','Critical','Warning') and open_status =1 \nand property_name like '%orcl_gtp_location%' \ngroup by severity, is_escalated";
				}
				/*If Account Type != ALL and Customer == ALL
				 * then select count(severity) and severity for selected Account Type*/
				else if (!accountCondition.equals("") && customerCondition.equals("")) {
					query = "select severity,count(severity),is_escalated \nfrom mgmt$incidents inci, mgmt_targets tar,mgmt_target_properties  mtp\nwhere target_type='oracle_nimbula_site' and inci.target_guid = tar.target_guid  and tar.target_guid=mtp.target_guid \nand severity in ('Fatal','Critical','Warning') and open_status =1 \nand property_name like '%orcl_gtp_location%' \nand regexp_substr(mtp.property_value,'[^.]+', 1, 3) in (:1)\ngroup by severity, is_escalated".
							replace(":1", accountCondition);
				}
				/*If Account Type == ALL and Customer != ALL
				 * then select count(severity) and severity for selected Customer*/    
				else if (accountCondition.equals("") && !customerCondition.equals("")) {
					// The customer joins can reach the same incident through several services or
					// accounts, so the inner DISTINCT on incident_id counts each incident once
					// before grouping.
					query = "select severity,count(severity),is_escalated  \nfrom  (select  distinct(inci.incident_id),inci.severity severity,inci.is_escalated is_escalated \nfrom mgmt_targets tar, mgmt$incidents inci ,GC_ASSOC_INSTANCES srvc2site, GC_ASSOC_INSTANCES acct2srvc, GC_MANAGEABLE_ENTITIES acctnames \nwhere tar.target_type='oracle_nimbula_site' and tar.target_guid=inci.target_guid  \n and tar.target_guid=srvc2site.dest_me_guid and srvc2site.assoc_type='provided_by' \n and acct2srvc.dest_me_guid=srvc2site.source_me_guid and acct2srvc.assoc_type like 'app_composite_contains' \n and acctnames.entity_guid=acct2srvc.source_me_guid and acctnames.entity_type ='oracle_cloud_account' and acctnames.entity_name in (:2) \n)\ngroup by severity, is_escalated".
							replace(":2", customerCondition);
				}/*If Account Type != ALL and Customer != ALL
				 * then select count(severity) and severity for selected Account Type and Customer*/
				else if (!accountCondition.equals("") && !customerCondition.equals("")) {
					query = "select severity,count(severity),is_escalated  \nfrom  (select  distinct(inci.incident_id),inci.severity severity,inci.is_escalated is_escalated\nfrom mgmt_targets tar, mgmt_target_properties mtp, mgmt$incidents inci, GC_ASSOC_INSTANCES srvc2site, GC_ASSOC_INSTANCES acct2srvc, GC_MANAGEABLE_ENTITIES acctnames \nwhere tar.target_type='oracle_nimbula_site' and tar.target_guid=mtp.target_guid  and property_name like '%orcl_gtp_location%' and tar.target_guid=inci.target_guid  and tar.target_guid=srvc2site.dest_me_guid and srvc2site.assoc_type='provided_by' \n and acct2srvc.dest_me_guid=srvc2site.source_me_guid and acct2srvc.assoc_type like 'app_composite_contains' \n and acctnames.entity_guid=acct2srvc.source_me_guid and acctnames.entity_type ='oracle_cloud_account' and acctnames.entity_name in (:2) \n and regexp_substr(mtp.property_value,'[^.]+', 1, 3) in (:1)\n)\ngroup by severity, is_escalated ".
							replace(":1", accountCondition).
							replace(":2", customerCondition);
				}
				
				// Same placeholder substitution as the status query; the four branches again
				// guarantee query is set.
				stmt = conn.prepareStatement(query);
				rs = stmt.executeQuery();
                if (rs != null) {
                    while (rs.next()) {
                        // Counts are added, not assigned, because one severity can span two rows;
                        // Fatal,3,0 and Fatal,2,1 give fatal 5 and escalated 2.
                        if (rs.getString(1).equals("Fatal")) {
                            fatalIncidentCount += rs.getInt(2);
                        } else if (rs.getString(1).equals("Critical")) {
                            criticalIncidentCount += rs.getInt(2);
                        } else if (rs.getString(1).equals("Warning")) {
                            warningIncidentCount += rs.getInt(2);
                        }
                        // Escalation is tallied across all severities, so the escalated figure
                        // overlaps the three severity counts rather than adding to them.
                        if (rs.getInt(3) == 1) {
                            escalatedIncidentCount += rs.getInt(2);
                        }
                    }
                }
            } catch (SQLException sqe) {
                // On failure the values gathered so far (zero or empty by default) are still
                // published below, so the tab shows partial or empty figures instead of throwing.
                logger.severe("Failed to query infrastructure data ", sqe);
            } finally {
                JDBCUtil.close(stmt, rs);
            }

            // Each TargetCount produces its own pie slice row, in the order the slices were added
            // above.
            List<Object[]> pieStatusData = new ArrayList<Object[]>();
            for (TargetCount tc : targetCounts) {
                pieStatusData.add(tc.getPieSliceData());
            }
            setPieStatusData(pieStatusData);
            setCapacity(capacity);
            setIncidents(new Incidents(fatalIncidentCount, criticalIncidentCount, warningIncidentCount,
                    escalatedIncidentCount));
            // Customer and account lists are refreshed by the parent only after this tab's figures
            // are set, and only on the repository path.
            super.fetchCustomerAccounts();
        }
    }

    @Override
    public void controlPanelFetchData() {
        // A control-panel change reruns the full fetch, including the infrastructure target
        // reload.
        fetchData();
    }

    /**
     * Thresholds come from the drill-down object, so replacing it with setDrillDown also changes
     * these values.
     */
    public int getCapacityLowerThreshold() {
        return drillDown.getCapacityLowerThreshold();
    }

    public int getCapacityUpperThreshold() {
        return drillDown.getCapacityUpperThreshold();
    }

    @Override
    public DrillDownInfraData getInfraDrillDownData() {

        // The selected infrastructure types are only passed to the mock loader; the repository
        // path filters by selected model names instead.
        List<Integer> selInfra = Utils.getSelectedInfra(getDashboard().getSelectedInfra());
        if (Utils.isComputeDashboardUiTest()) {
            UtilMD.getInfraDrillDownData(0, 0, "", "", selInfra, drillDown);
        } else {

            ResultSet rs = null;
            PreparedStatement stmt = null;
            Connection conn = null;
            String accountCondition = "";
            String customerCondition = "";
            String query = null;

            // This list and the capacity map belong to the shared drill-down object; the list is
            // cleared and refilled on every call, so callers see it replaced in place.
            List<InfraTargetCapacity> targets = drillDown.getInfraTargets();
            Map<String, Capacity> caps = drillDown.getCaps();

            Map<String, String[]> iaasModelSiteMap = getDashboard().getIaasModelSiteMap();
            targets.clear();
            Set<String> selInfraTargetNameSet = null;

            if (getDashboard() != null) {
                if (getDashboard().getSelectedCustomers() != null) {
                    customerCondition = Utils.getCustomerQuery(getDashboard().getSelectedCustomers());
                }

                if (getDashboard().getSelectedAccounts() != null) {
                    accountCondition = Utils.getAccountTypeQuery(getDashboard().getSelectedAccounts());
                }

                selInfraTargetNameSet = Utils
                        .getSelectedInfraTargetsName(getDashboard().getSelectedInfraTargetBean());
            }

            // These queries return every qualifying model with its type, account-type token,
            // status and GUID; narrowing by selected model name happens in the loop below, not in
            // SQL.
            if (accountCondition.equals("") && customerCondition.equals("")) {
            	query = "select tn,tt,account_type,cs,tg from (select avail.current_status cs,tar.target_name tn, tar.TARGET_TYPE tt, tar.target_guid tg, regexp_substr(mtp.property_value,'[^.]+', 1, 3) account_type from mgmt_targets tar , mgmt_target_properties  mtp, mgmt_target_properties  mtp1, mgmt_current_availability avail where tar.TARGET_TYPE='generic_system' and tar.target_guid=mtp.target_guid and mtp.property_name like '%orcl_gtp_location%' and mtp.property_value is not null and mtp.target_guid = mtp1.target_guid and mtp1.property_name = 'orcl_gtp_comment' and mtp1.property_value = 'IaaS-Root-Model [DO NOT MODIFY]' and tar.target_guid=avail.target_guid) paas_targets ";

			} else if (!accountCondition.equals("") && customerCondition.equals("")) {
				query = "select tn,tt,account_type,cs,tg from (select  avail.current_status cs,tar.target_name tn, tar.TARGET_TYPE tt, tar.target_guid tg, regexp_substr(mtp.property_value,'[^.]+', 1, 3) account_type from mgmt_targets tar , mgmt_target_properties  mtp, mgmt_target_properties  mtp1, mgmt_current_availability avail where tar.TARGET_TYPE='generic_system' and  tar.target_guid=mtp.target_guid  and tar.target_guid=avail.target_guid and mtp.property_name like '%orcl_gtp_location%' and mtp.property_value is not null and mtp.target_guid = mtp1.target_guid and mtp1.property_name = 'orcl_gtp_comment' and mtp1.property_value = 'IaaS-Root-Model [DO NOT MODIFY]' and regexp_substr(mtp.property_value,'[^.]+', 1, 3) in (:1) ) paas_targets "
						.replace(":1", accountCondition);

			} else if (accountCondition.equals("") && !customerCondition.equals("")) {
				// The customer variants walk model to compute site to service to account, with
				// DISTINCT keeping one row per model and status despite repeated joins.
				query = "select tn,tt,account_type,cs,tg from (select distinct tar.target_name tn, avail.current_status cs,  tar.TARGET_TYPE tt, tar.target_guid tg, regexp_substr(mtp.property_value,'[^.]+', 1, 3) account_type from mgmt_targets tar ,mgmt_target_properties  mtp, mgmt_target_properties  mtp1, mgmt_current_availability avail, mgmt$target_flat_members mem, GC_ASSOC_INSTANCES srvc2site, GC_ASSOC_INSTANCES acct2srvc, GC_MANAGEABLE_ENTITIES acctnames where tar.TARGET_TYPE='generic_system' and tar.target_guid=mtp.target_guid and tar.target_guid=avail.target_guid and mtp.property_name like '%orcl_gtp_location%' and mtp.property_value is not null and mtp.target_guid = mtp1.target_guid and mtp1.property_name = 'orcl_gtp_comment' and mtp1.property_value = 'IaaS-Root-Model [DO NOT MODIFY]' and mem.aggregate_target_name = tar.target_name and mem.member_target_type = 'oracle_nimbula_site' and mem.aggregate_target_type = 'generic_system' and mem.member_target_guid=srvc2site.dest_me_guid and srvc2site.assoc_type='provided_by'  \nand acct2srvc.dest_me_guid=srvc2site.source_me_guid and acct2srvc.assoc_type like 'app_composite_contains'  \nand acctnames.entity_guid=acct2srvc.source_me_guid and acctnames.entity_type ='oracle_cloud_account' and acctnames.entity_name in (:1) ) paas_targets  "
						.replace(":1",customerCondition);
			} else if (!accountCondition.equals("") && !customerCondition.equals("")) {
				query = "select tn,tt,account_type,cs,tg from (select distinct tar.target_name tn, avail.current_status cs, tar.TARGET_TYPE tt, tar.target_guid tg, regexp_substr(mtp.property_value,'[^.]+', 1, 3) account_type from mgmt_targets tar , mgmt_target_properties  mtp, mgmt_target_properties  mtp1, mgmt_current_availability avail, mgmt$target_flat_members mem,GC_ASSOC_INSTANCES srvc2site, GC_ASSOC_INSTANCES acct2srvc, GC_MANAGEABLE_ENTITIES acctnames where tar.TARGET_TYPE='generic_system' and  tar.target_guid=mtp.target_guid  and tar.target_guid=avail.target_guid and mtp.property_name like '%orcl_gtp_location%' and mtp.property_value is not null and mtp.target_guid = mtp1.target_guid and mtp1.property_name = 'orcl_gtp_comment' and mtp1.property_value = 'IaaS-Root-Model [DO NOT MODIFY]' and mem.aggregate_target_name = tar.target_name and mem.member_target_type = 'oracle_nimbula_site' and mem.aggregate_target_type = 'generic_system' and regexp_substr(mtp.property_value,'[^.]+', 1, 3) in (:1) and mem.member_target_guid=srvc2site.dest_me_guid and srvc2site.assoc_type='provided_by'  \nand acct2srvc.dest_me_guid=srvc2site.source_me_guid and acct2srvc.assoc_type like 'app_composite_contains'  \nand acctnames.entity_guid=acct2srvc.source_me_guid and acctnames.entity_type ='oracle_cloud_account' and acctnames.entity_name in (:2) ) paas_targets "
						.replace(":1", accountCondition)
						.replace(":2",customerCondition);
			}

            try {
                conn = EMExecutionContext.getExecutionContext().getConnection();
                stmt = conn.prepareStatement(query);
                rs = stmt.executeQuery();
                if (rs != null) {
                    while (rs.next()) {
                        String tName = rs.getString(1);
                        // An empty selection keeps every row; otherwise rows for unselected models
                        // are skipped.
                        if (!selInfraTargetNameSet.isEmpty()
                                && !selInfraTargetNameSet.contains(tName)) {
                            continue;
                        }
                        // Models absent from the site map are skipped, since the map supplies the
                        // compute site GUID needed for capacity.
                        if (!iaasModelSiteMap.containsKey(tName)) {
                            continue;
                        }
                        String tType = rs.getString(2);
                        // Non-empty account-type tokens are upper-cased before being resolved to
                        // an AccountType; null or empty values are passed through as they are.
                        String account_type = (rs.getString(3) != null && rs.getString(3).length() > 0) ? rs
                                .getString(3).toUpperCase() : rs.getString(3);
                        // Element 1 of the mapped array is the compute site GUID, which keys the
                        // capacity map.
                        String tGuid = iaasModelSiteMap.get(tName)[1];
                        int tStatus = rs.getInt(4);
                        // Without a GUID the target is added without capacity fields.
                        if (tGuid == null) {
                            targets.add(new InfraTargetCapacity(tName, tType, AccountType.getAccountTypeFromLoc(account_type),
                                    "", TargetStatus.getStatus(tStatus).getDisplayName()));
                        } else {
                            Capacity cap = caps.get(tGuid);
                            // -1 marks missing capacity: when the capacity map has no entry for
                            // this GUID, the target keeps -1 for both figures and no drill-down
                            // reference.
                            int vCpuCount = -1;
                            int cpuPercent = -1;
                            DrillDownInfraData ddiData = null;
                            if (cap != null) {
                                ddiData = drillDown;
                                vCpuCount = cap.getCpuCount();
                                cpuPercent = cap.getCpuPercent();
                            }
                            targets.add(new InfraTargetCapacity(tName, tType, AccountType.getAccountTypeFromLoc(account_type), "",
                                    TargetStatus.getStatus(tStatus).getDisplayName(), vCpuCount, cpuPercent, ddiData));
                        }

                    }
                }

            } catch (SQLException sqe) {
                logger.severe("Failed to query infrastructure drill-down data ", sqe);
            } finally {
                JDBCUtil.close(stmt, rs);
            }

        }

        // The same drillDown instance is returned on every call, so earlier callers also see the
        // refreshed target list.
        return drillDown;
    }

    /**
     * Fetches details of all Infrastructure Targets
     * 
     */
    public void fetchInfraResourceData() {
        // Targets found in the repository, after optional filtering by infrastructure type.
        List<InfraTargetBean> infraTargetList = new ArrayList<InfraTargetBean>();

        // List of selected infrastructure targets from the drop down
        List<InfraTargetBean> selectedInfraTargetList = getSelectedInfraTargetBean();
        // Maps model name to {compute site name, compute site GUID}; fetchData and
        // getInfraDrillDownData read these two positions from the dashboard's map.
        Map<String, String[]> iaasModelSiteMap = new HashMap<String, String[]>();

        // List of selected infrastructure types
        List<Integer> selectedInfraType = getSelectedInfra();
        // Tracks names already added, because the flat-members join yields one row per compute
        // site member of a model.
        Set<String> targetNameSet = new HashSet<String>();

        ResultSet rs = null;
        PreparedStatement stmt = null;
        Connection conn = null;
        try {
            conn = EMExecutionContext.getExecutionContext().getConnection();
            // Selects generic systems tagged as IaaS root models with a location, joined to their
            // compute site members, one row per model and site pair.
            String query = "select m.target_name, m.target_type, iaasavail.current_status, props.property_value, mem.member_target_name, mem.member_target_type, mem.member_target_guid from mgmt$target m inner join mgmt_current_availability iaasavail on m.target_guid = iaasavail.target_guid inner join mgmt$target_properties props on m.target_name = props.target_name and props.property_name like '%orcl_gtp_location%' and props.property_value is not null inner join mgmt$target_properties props1 on props.target_guid = props1.target_guid and props1.property_name = 'orcl_gtp_comment' and props1.property_value = 'IaaS-Root-Model [DO NOT MODIFY]' inner join mgmt$target_flat_members mem on mem.aggregate_target_name = m.target_name and mem.aggregate_target_type = m.target_type and mem.member_target_type = 'oracle_nimbula_site' and m.target_type = 'generic_system'";
            logger.fine("query-" + query);
            stmt = conn.prepareStatement(query);
            rs = stmt.executeQuery();
            if (rs != null) {
                while (rs.next()) {
                    String iaasModelName = rs.getString(1);
                    String computeSiteName = rs.getString(5);
                    TargetStatus iaasModelStatus = TargetStatus.getStatus(rs.getInt(3));
                    String location = rs.getString(4);
                    String codes[] = null;
                    // The location is split on literal dots; the regex escape is needed because
                    // split takes a pattern.
                    if(!Utils.isEmpty(location)) {
                        codes = location.split("\\.");
                    }

                    // At least five dot-separated codes are required; for a location a.b.c.d.e the
                    // account type is read from c, at index 2.
                    if (!Utils.isEmpty(codes) && codes.length >= 5) {
                        // The third location code holds the account type
                        AccountType accntType = codes[2] == null ? AccountType.ANY : AccountType.getAccountType(codes[2]);
                        String computeSiteGuid = rs.getString(7);
                        // The first row per model wins, so a model with several compute sites is
                        // mapped to whichever site the query returns first.
                        if (null != iaasModelName && !targetNameSet.contains(iaasModelName)) {
                            infraTargetList.add(new InfraTargetBean(iaasModelName, "generic_system", accntType, null,
                                    iaasModelStatus.getDisplayName()));
                            targetNameSet.add(iaasModelName);
                            iaasModelSiteMap.put(iaasModelName, new String[] { computeSiteName, computeSiteGuid });
                        }
                    } else {
                        // A location with fewer than five codes makes the model be left out of the
                        // list and the map; only a warning is logged.
                        logger.warning("Failed to get region and data center codes from: ",
                                new Object[] { iaasModelName, "orcl_gtp_location", location });
                    }
                }
                // The type filter applies only when some types are selected and ANY is not among
                // them; it keeps generic systems only if that type was selected, otherwise it
                // empties the lists.
                if (!Utils.isEmpty(selectedInfraType) && !selectedInfraType.contains(InfraType.ANY.ordinal())) {
                    if(!Utils.isEmpty(selectedInfraTargetList)) {
                        List<InfraTargetBean> infraList = new ArrayList<InfraTargetBean>();
                        for (InfraTargetBean infra : selectedInfraTargetList) {
                            if (infra.getTargetType().equals("generic_system")
                                    && selectedInfraType.contains(InfraType.GENERIC_SYSTEM.ordinal())) {
                                infraList.add(infra);
                            }
                        }
                        // The selected list is filtered in place, so the list held behind
                        // getSelectedInfraTargetBean is itself changed.
                        selectedInfraTargetList.clear();
                        selectedInfraTargetList.addAll(infraList);
                    }
                    
                    List<InfraTargetBean> infraList = new ArrayList<InfraTargetBean>();
                    for (InfraTargetBean infra : infraTargetList) {
                        if (infra.getTargetType().equals("generic_system")
                                && selectedInfraType.contains(InfraType.GENERIC_SYSTEM.ordinal())) {
                            infraList.add(infra);
                        }
                    }
                    infraTargetList.clear();
                    infraTargetList.addAll(infraList);
                }

                // These setters run only when a result set was obtained; after an SQL failure the
                // previous list, map and count stay as they were.
                setInfraTargetBean(infraTargetList);
                setIaasModelSiteMap(iaasModelSiteMap);
                // The displayed count is the size of the selection when there is one, and
                // otherwise the number of all discovered targets.
                if (!Utils.isEmpty(selectedInfraTargetList)) {
                    setInfraCount(selectedInfraTargetList.size());
                } else {
                    setInfraCount(infraTargetList.size());
                }
            }
        } catch (SQLException sqe) {

            logger.severe("Failed to query infrastructure resource data ", sqe);

        } finally {
            JDBCUtil.close(stmt, rs);
        }
    }

    /**
     * Sets the CPU unit flag directly; isOCPUs always reports the opposite value.
     */
    public void setVCPUs(boolean vCPUs) {
        this.vCPUs = vCPUs;
    }

    public boolean isVCPUs() {
        return vCPUs;
    }

    public boolean isOCPUs() {
        return !vCPUs;
    }

    /**
     * Flips the unit and returns the new value, so true means vCPUs are now shown.
     */
    public boolean toggleVCPUs() {
        vCPUs = !vCPUs;
        return vCPUs;
    }

    /**
     * Replaces the drill-down object that thresholds and getInfraDrillDownData use; the old
     * instance is no longer updated.
     */
    public void setDrillDown(DrillDownInfraData drillDown) {
        this.drillDown = drillDown;
    }
    
    public DrillDownInfraData getDrillDown() {
        return drillDown;
    }
}
