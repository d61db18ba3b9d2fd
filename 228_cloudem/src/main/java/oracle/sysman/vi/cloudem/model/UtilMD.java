/*
 * Builds mock figures for a cloud monitoring dashboard: target-status counts, per-service and
 * per-infrastructure bar-chart rows, drill-down target lists, customer accounts and map sites.
 * Most fetch methods read the current selections from the Dashboard returned by getDashboard. They
 * create ServiceCount rows through addSC, which weights a base count by each selected account's
 * factor, then fold those rows into per-type totals and write bar-graph arrays into
 * caller-supplied lists. Status bars come from getTS rows, adjusted by getDelta, which go to
 * Utils.processStatusData together with the caller's bar list and model. The static anyService and
 * showOutage flags are shared by getSvcCount, the drill-down entry points and
 * getAnalyticServiceDrillDownData, so they must be set before that last method runs.
 */
package oracle.sysman.vi.cloudem.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.cloudem.model.dashboard.Analytics;
import oracle.sysman.vi.cloudem.model.dashboard.CSite;
import oracle.sysman.vi.cloudem.model.dashboard.DataCentersModel;
import oracle.sysman.vi.cloudem.model.dashboard.DrillDownInfraData;
import oracle.sysman.vi.cloudem.model.dashboard.ServiceData;
import oracle.sysman.vi.cloudem.model.dashboard.Tab;
import oracle.sysman.vi.cloudem.model.dashboard.Tab.AccountType;
import oracle.sysman.vi.cloudem.model.dashboard.Tab.TargetStatus;
import oracle.sysman.vi.cloudem.pojo.AnalyticTarget;
import oracle.sysman.vi.cloudem.pojo.Capacity;
import oracle.sysman.vi.cloudem.pojo.Customer;
import oracle.sysman.vi.cloudem.pojo.CustomerAccount;
import oracle.sysman.vi.cloudem.pojo.Incidents;
import oracle.sysman.vi.cloudem.pojo.InfraTargetBean;
import oracle.sysman.vi.cloudem.pojo.InfraTargetCapacity;
import oracle.sysman.vi.cloudem.pojo.InfraTargetServices;
import oracle.sysman.vi.cloudem.pojo.InfraTargetStatus;
import oracle.sysman.vi.cloudem.pojo.ServiceCount;
import oracle.sysman.vi.cloudem.pojo.TargetCount;

// Temporary home for Mock data routines

public class UtilMD {

    /**
     * Suffix appended to a row name for each account index, so one base name splits into one
     * labeled row per selected account; index 0 adds nothing. Example: account 1 turns "Austin"
     * into "Austin ($)". Indexes must stay aligned with acctFactor and the delta arrays.
     */
    private static final String[] payTypes =
    { "", " ($)", " (ET)", " (IT)" };
    /**
     * Weight applied to a base count for each account index, parallel to payTypes. Example: a
     * count of 421 becomes 210.5 for account 1 and 126.3 for account 2, while index 0 keeps the
     * full count.
     */
    private static Double[] acctFactor =
    { 1.0, 0.5, 0.3, 0.2 };

    // NOTE: svcTypes[0] = services is never used as index.
    private static final String[] svcTypes =
    { "SERVICES", "JCS", "DBCS", "SOACS", "APAAS", "GGCS", "RCompute", "DCompute", "MySQL", "GenericPaaS" };
    // Currently svcLabels is used as search string (for JUnit tests) not to display
    // TODO: Remove when real code impl.
    private static final String[] svcLabels =
    { "Services", "Java", "Database", "SOA", "Application Container", "Golden Gate", "RawCompute", "DedicatedCompute",
      "MySQL", "Generic PaaS" };

    /**
     * Service keys written into infrastructure ServiceCount rows and matched by
     * processServiceData. The index is the infrastructure selection value, which also indexes
     * infraFactor and infraTypeNames.
     */
    private static final String[] infraTypes =
    { "CEM_ANY", "CEM_GENERIC_SYSTEMS", "CEM_STORAGE_SERVERS", "CEM_NETWORKS" };
    /**
     * Resource keys whose localized text labels the totals of the infrastructure types, parallel
     * to infraTypes.
     */
    private static final String[] infraTypeNames =
    { "CEM_TARGETS", "CEM_GENERIC_SYSTEM", "CEM_STORAGE_SERVER", "CEM_NETWORK" };
    /**
     * Resource keys passed as the label table by the raw-compute and dedicated-compute fetches;
     * their rows all use the key at infraTypes[0], so only index 0 of this table is read there.
     */
    private static final String[] svcTypeNames =
    { "CEM_SERVICES", "CEM_PAID", "CEM_EXT_TRIALS", "CEM_INT_TRIALS" };
    /**
     * Data-center row names; each index pairs with the base count in infraDCCounts at the same
     * index.
     */
    private static final String[] dcNames =
    { "Amsterdam", "Ashburn", "Austin", "Chicago", "EM2", "Slough", "US2" };
    /**
     * Base infrastructure count per data center, parallel to dcNames; getInfraDrillDownData also
     * indexes it by group when the view is not "Regions".
     */
    private static final int[] infraDCCounts =
    { 255, 210, 190, 275, 180, 175, 200 };
    /**
     * Region row names, parallel to infraRegCounts.
     */
    private static final String[] regNames =
    { "US", "EURO", "APAC", "LAC" };
    /**
     * Base infrastructure count per region; getInfraDrillDownData indexes it by group for the
     * "Regions" view.
     */
    private static final int[] infraRegCounts =
    { 735, 415, 195, 140 };
    /**
     * Multiplier per infrastructure selection value, parallel to infraTypes; a type's count is the
     * base count times this factor. Example: 255 times 0.6 gives 153 for selection 1.
     */
    private static Double[] infraFactor =
    { 1.0, 0.6, 0.4, 0.0 }; // Make NETWORKS Delta value be NA
    // TODO: THe following need to be double[] if used to adjust Double values.
    private static final int[] zeroDelta =
    { 0, 0, 0, 0 };
    /**
     * Offsets added per account index to status values whose infra-weighted total reaches
     * minCountForDelta; every delta table starts with 0, so the aggregate index gets no offset.
     * Example for UP: account 1 loses 25, account 2 gains 15.
     */
    private static final int[] upDelta =
    { 0, -25, 15, 10 };
    private static final int[] downDelta =
    { 0, 15, -10, -5 };
    private static final int[] blackDelta =
    { 0, -10, 5, 5 };
    private static final int[] otherDelta =
    { 0, 10, -10, 0 };
    /**
     * Threshold below which getDelta picks zeroDelta: a total of 34 gets no offset, 35 does.
     */
    private static final int minCountForDelta = 35;

    /**
     * Outage counts per service, parallel to svcTypes; index 0 is the sum of the other nine
     * (4+3+0+2+0+4+3+1+2 = 19). getAnalyticServiceDrillDownData makes this many DOWN rows per
     * service.
     */
    private static final int[] svcTypeOutageCount =
    { 19, 4, 3, 0, 2, 0, 4, 3, 1, 2 };
    /**
     * Blackout counts per service, parallel to svcTypes; index 0 equals the sum of the rest, 24.
     */
    private static final int[] svcTypeBlackoutCount =
    { 24, 3, 2, 3, 2, 4, 3, 2, 3, 2 };
    /**
     * Total counts per service, parallel to svcTypes; index 0 equals the sum of indexes 1 to 9,
     * 2659. The drill-down fills UP rows up to this total after the outage rows.
     */
    private static final int[] svcTypeTotalCount =
    { 2659, 421, 356, 313, 287, 276, 299, 215, 196, 296 };
    /**
     * When true, getAnalyticServiceDrillDownData emits rows for every service instead of only the
     * drill index. Being static, it is shared by all callers and keeps the last value written by
     * getSvcCount or a drill-down entry point.
     */
    private static boolean anyService;
    /**
     * When true, drill-down lists hold only DOWN rows and getSvcCount counts outages instead of
     * totals. getSvcCount copies it from the dashboard, while both getServiceDrillDownData
     * overloads reset it to false before building rows.
     */
    private static boolean showOutage;

    /**
     * Returns the page-flow scoped dashboard bean when a faces context exists. Otherwise, as under
     * JUnit, it builds a new Dashboard on each call, so values set through one call are not seen
     * through the next.
     */
    private static Dashboard getDashboard() {
        if (AdfUtil.facesContext() != null) {
            return (Dashboard) AdfUtil.resolveVariable("pageFlowScope.cem_dashboard");
        } else {
            return new Dashboard(true);
        }
    }

    /**
     * 
     * @param tString
     * @param tab
     */
    public static void fetchMockTabData(String tString, Tab tab) {
        // Fills a tab with fixed mock figures; the percent, incidents and capacity are set even
        // when tString is null.
        tab.setPercentUpTargets(79);

        // The tab's own list is cleared and refilled in place, so the caller keeps the same list
        // object.
        List<TargetCount> targetCounts = tab.getTargetCounts();
        targetCounts.clear();
        // A null tString leaves the counts empty, so the pie data below also ends up empty.
        if (tString != null) {
            targetCounts.add(new TargetCount(tString, Utils.getResourceString("CEM_UP"), 1877.0));
            targetCounts.add(new TargetCount(tString, Utils.getResourceString("CEM_DOWN"), 359.0));
            targetCounts.add(new TargetCount(tString, Utils.getResourceString("CEM_BLACKOUT"), 139.0));
            targetCounts.add(new TargetCount(tString, Utils.getResourceString("CEM_OTHER"), 142.0));
        }
        // Each pie slice mirrors one TargetCount in order: up, down, blackout, other.
        List<Object[]> pieStatusData = tab.getPieStatusData();
        pieStatusData.clear();
        if (!Utils.isEmpty(targetCounts)) {
            for (TargetCount tc : targetCounts) {
                pieStatusData.add(tc.getPieSliceData());
            }
        }
        // Fixed incident and capacity values, independent of tString.
        tab.setIncidents(new Incidents(2, 7, 22, 1));
        tab.setCapacity(new Capacity(60, 70, 41572, 45676.0));
    }
    /**
     * 
     * @param name
     * @param service
     * @param serviceData
     * @param selectedAccounts
     * @param count
     * @return
     */
    private static Double addSC(String name, String service, List<ServiceCount> serviceData,
                                List<Integer> selectedAccounts, Double count) {
        // Appends one ServiceCount per selected account, named name plus that account's payTypes
        // suffix, and returns the sum of the weighted counts. Example: name "Chicago", count 275
        // and accounts [1, 3] give "Chicago ($)" 137.5 and "Chicago (IT)" 55.0, returning 192.5.
        // An empty account list adds nothing and returns 0.
        Double tCount = 0.0;
        for (Integer account : selectedAccounts) {
            // The account value indexes both acctFactor and payTypes, so it must lie in 0..3.
            Double cnt = count * acctFactor[account];
            serviceData.add(new ServiceCount(name + payTypes[account], service, cnt));
            tCount += cnt;
        }
        return tCount;
    }

    /**
     * Returns the table's outage count for a service only when the dashboard asks for unplanned
     * outages, otherwise 0. Example: valIndex 1 gives 4 or 0.
     */
    private static int getSvcOutageCount(Dashboard db, int valIndex) {
        // valIndex is 0 for SERVICE & > 0 for all the others,...
        int unplannedCnt = (db.isUnplannedOutage()) ? svcTypeOutageCount[valIndex] : 0;
        return unplannedCnt;
    }

    /**
     * Computes one count per selected service, appends a ServiceCount labeled with that service's
     * localized name, and returns the sum. Each count adds up, over the selected analytic pay
     * types, the table total or outage count times the account factor times the share of selected
     * customers, each term rounded on its own. It also refreshes the shared showOutage and
     * anyService flags.
     */
    private static int getSvcCount(List<Integer> selectedSvcs, List<ServiceCount> dataCentersSerData) {
        Dashboard db = getDashboard();
        // Overwrites the shared flag, so a later direct call to getAnalyticServiceDrillDownData
        // sees this dashboard value.
        showOutage = db.isShowOutage();
        List<Integer> pTypes = db.getSelectedAnalyticPayTypes();
        List<String> svcs = getLocalizedSvcTypes();
        // Both counts stay 1 unless the customers view is active with a non-empty customer list,
        // so the customer ratio is 1 in all other views.
        int selectedCustCount = 1;
        int custCount = 1;
        List<CustomerAccount> customers = db.getAnalyticCustomerAccounts();
        // The customer ratio applies only in the customers master view, matched by ordinal against
        // the dashboard's view value.
        if (Analytics.MasterView.CUSTOMERS.ordinal() == db.getAnalyticView() && !Utils.isEmpty(customers)) {
            List<CustomerAccount> selectedCustomers = db.getSelectedAnalyticCustomers();
            // No explicit customer selection means all customers count as selected, giving a ratio
            // of 1.
            if (Utils.isEmpty(selectedCustomers)) {
                selectedCustomers = customers;
            }
            // The list is non-empty here, so custCount is at least 1 and the ratio below never has
            // a zero divisor.
            custCount = customers.size();
            selectedCustCount = selectedCustomers.size();
        }
        int svcTotal = 0;
        // Nine value rows follow the aggregate row, so any service index above 0 wraps into 1..9.
        // Example: svc 9 gives 1 + 8 % 9 = 9.
        int valCount = svcTypeTotalCount.length - 1;
        for (Integer svc : selectedSvcs) {
            int valIndex;
            if (0 == svc) {
                valIndex = 0; // SERVICES at 0 index
            } else {
                // Indexes above 9 wrap back: svc 10 gives 1 + 9 % 9 = 1 and reuses the first
                // service's figures.
                valIndex = 1 + (svc - 1) % valCount; // JCS at 1 index
            }
            // Any non-empty selection leaves the shared flag true until a drill-down entry point
            // resets it.
            anyService = true;

            //  Do the account service (PayType) calcs first...
            long count = 0;
            // An empty pay-type selection leaves count at 0, and the service row is still appended
            // with that 0.
            for (Integer pType : pTypes) {
                // Example with svc 1, outside the outage view, and pay types [1, 2]: 421 times 0.5
                // rounds to 211, 421 times 0.3 rounds to 126, giving 337.
                Double dCount =
                    new Double(showOutage ? (double) getSvcOutageCount(db, valIndex) : svcTypeTotalCount[valIndex]);
                dCount *= acctFactor[pType]; // Multiply by the account pay type Weighting factor
                // The cast happens before the division, so the ratio is fractional: 2 of 4
                // selected customers halves each term, so 210.5 becomes 105.25.
                dCount *= (double) selectedCustCount / custCount; // TODO: Apply customer count filter 
                // Each pay-type term is rounded separately, so the result can differ from rounding
                // the summed value.
                count += Math.round(dCount);
            }
            // The label is looked up with svc itself, not valIndex, so every selected index must
            // be below the size of getLocalizedSvcTypes.
            dataCentersSerData.add(new ServiceCount("", svcs.get(svc), new Double(count)));
            // The long count is added into an int total; the compound assignment narrows it.
            svcTotal += count;
        } // end of loops over selectedSvcs and pTypes
        return svcTotal;
    }

    /**
     * TODO: make this method more efficient if possible.
     */
    public static List<Object[]> getAnalyticServiceData(List<Integer> selectedSvcs) {
        // Builds bar-graph rows for the selected services, one per service whose total is
        // positive, labeled with the short service label and its count, and stores the grand total
        // on the dashboard.
        List<Object[]> dataCentersServicesData = new ArrayList<Object[]>(); // TO Return
        Dashboard db = getDashboard();
        // Only possible inside a faces context where the bean lookup found nothing; outside one
        // getDashboard never returns null.
        if (db == null) {
            return dataCentersServicesData;
        }
        List<ServiceCount> dataCentersSerData = new ArrayList<ServiceCount>(); // Intermediate result
        // getSvcCount fills the intermediate rows, one per selected service, and updates the
        // shared flags before the totals below are built.
        int svcTotal = getSvcCount(selectedSvcs, dataCentersSerData);
        // Stored on the bean fetched here; outside a faces context that bean is not the one later
        // getDashboard calls return.
        db.setSvcCount(svcTotal); // TODO: Consider if this belongs here?
        List<String> svcs = getLocalizedSvcTypes();
        int svcCount = svcs.size();
        dataCentersServicesData.clear();
        // One running total per localized label; the index matches getLocalizedSvcTypes positions.
        double[] svcTypeTotals = new double[svcCount];
        for (int i = 0; i < svcCount; i++) {
            svcTypeTotals[i] = 0.0;
        }
        // Every row is matched against all labels without stopping, so a label that appears twice
        // in the list collects the same counts at each of its positions.
        if (!dataCentersSerData.isEmpty()) {
            for (ServiceCount sc : dataCentersSerData) {
                for (int i = 0; i < svcCount; i++) {
                    if (sc.getService().equals(svcs.get(i))) {
                        svcTypeTotals[i] += sc.getCount();
                    }
                }
            }
        }
        // Rows are relabeled in place using the first matching label only, because of the break
        // below.
        for (ServiceCount sc : dataCentersSerData) {
            for (int i = 0; i < svcCount; i++) {
                if (sc.getService().equals(svcs.get(i))) {
                    // Truncates the total, so a total of 0.6 gives 0 and drops the row.
                    long count = (long) svcTypeTotals[i];
                    // Services with no count produce no bar, so the result may hold fewer rows
                    // than selected services.
                    if (count > 0) { // Skip adding this type if count==0
                        sc.setService(Utils.getShortServiceLabel(svcs.get(i)) + " (" + count + ")");
                        sc.setGroup(Utils.getShortServiceLabel(svcs.get(i)));
                        dataCentersServicesData.add(sc.getBarGraphData());
                    }
                    // Stops at the first matching label so each row is added at most once even if
                    // labels repeat.
                    break;
                }
            }
        }
        return dataCentersServicesData;
    }

    /**
     * Maps a bar label to the drill index used by getAnalyticServiceDrillDownData by finding the
     * first svcLabels entry contained in it, skipping entry 0. Example: "Database (356)" matches
     * "Database" at position 2 and returns 1, which the drill-down turns back into svcTypes[2].
     */
    private static int barLabel2drillIndex(String svcLabel) {
        if (svcLabel != null) {
            // The first contained label wins, so the order of svcLabels decides between labels
            // that overlap.
            for (int i = 1; i < svcLabels.length; i++) {
                if (svcLabel.contains(svcLabels[i])) {
                    // Shifted down by one to fit the drill-index convention, which adds the one
                    // back.
                    return i - 1;
                }
            }
        }
        // -1 for a null or unmatched label makes the caller return an empty list.
        return -1;
    }

    /**
     * Resets the shared flags and builds the drill-down list for a whole tab: "PaaS" yields every
     * service and the two compute tabs yield only their own service. Any other tab keeps drill
     * index -1, which matches no service and gives an empty list.
     */
    public static List<ServiceData> getServiceDrillDownData(String tab) {
        // Both flags are reset first so values left by getSvcCount do not carry into this list.
        anyService = false;
        showOutage = false;
        int drillIndex = -1;
        if ("PaaS".equals(tab)) {
            anyService = true;
        } else if ("RawCompute".equals(tab)) {
            // Drill index 5 selects svcTypes[6] because getAnalyticServiceDrillDownData compares
            // against index plus one; likewise 6 selects svcTypes[7].
            drillIndex = 5;
        } else if ("DedicatedCompute".equals(tab)) {
            drillIndex = 6;
        }
        // The flags were reset above, so the list holds UP rows as well as DOWN rows.
        return getAnalyticServiceDrillDownData(drillIndex);
    }

    /**
     * Like the one-argument form, but on the PaaS tab in the services view the bar label picks a
     * single service, while other PaaS views list every service. When nothing is selected it
     * returns a new empty list without building rows.
     */
    public static List<ServiceData> getServiceDrillDownData(String tab, String view, String barLabel) {
        anyService = false;
        showOutage = false;
        int drillIndex = -1;
        if ("PaaS".equals(tab)) {
            // The view string is compared with the localized services view name, so callers must
            // pass the resource text, not the enum name.
            if (Utils.getResourceString(Tab.ViewType.SERVICES.name()).equals(view)) {
                // An unmatched label gives -1 and, with anyService still false, ends in the empty
                // list below.
                drillIndex = barLabel2drillIndex(barLabel);
            } else {
                anyService = true;
            }
        } else if ("RawCompute".equals(tab)) {
            drillIndex = 5;
        } else if ("DedicatedCompute".equals(tab)) {
            drillIndex = 6;
        }
        // Reached with no service chosen, for example an unmatched bar label on the PaaS services
        // view or an unknown tab.
        if (!anyService && drillIndex < 0) {
            return new ArrayList<ServiceData>();
        } else {
            return getAnalyticServiceDrillDownData(drillIndex); // TODO: Better arrangement for PaaS
        }
    }

    /**
     * Fills resultData's target list with mock capacity targets for each selected infrastructure
     * type; group indexes the region or data-center count table and barLabel is stored on every
     * target. Generic systems (1) and storage servers (2) get batches of six named targets, and
     * other types add none.
     */
    public static DrillDownInfraData getInfraDrillDownData(int series, int group, String view, String barLabel,
                                                           List<Integer> selInfra, DrillDownInfraData resultData) {
        // The existing list is cleared and refilled, so results from earlier calls are dropped.
        List<InfraTargetCapacity> targets = resultData.getInfraTargets();
        targets.clear();
        for (Integer infra : selInfra) {
            // Example outside the "Regions" view: group 0 with infra 1 gives 255 times 0.6 =
            // 153.0.
            double count; // Must be double to hold result of next calc
            // group must be below 4 for the "Regions" view and below 7 otherwise.
            if ("Regions".equals(view)) {
                count = infraRegCounts[group] * infraFactor[infra];
            } else {
                count = infraDCCounts[group] * infraFactor[infra];
            }
            // Only the selection value decides the kind of targets; view and group only set how
            // many.
            switch (infra) {
            case 1: //Generic Systems; compute_zone
                // Six targets are added per step while i is at most count, so the total rounds up
                // to a multiple of six: count 153 runs i = 1, 7, ..., 151, 26 steps, giving
                // compute_z1 to compute_z156.
                for (int i = 1; i <= count; i += 6) {
                    targets.add(new InfraTargetCapacity("compute_z" + i, "generic_system", AccountType.PAID, barLabel,
                                                        "Up", 500, 80, resultData));
                    targets.add(new InfraTargetCapacity("compute_z" + (i + 1), "generic_system", AccountType.INT_TRIAL,
                                                        barLabel, "Up", 500, 60, resultData));
                    targets.add(new InfraTargetCapacity("compute_z" + (i + 2), "generic_system", AccountType.EXT_TRIAL,
                                                        barLabel, "Down", 500, 40, resultData));
                    targets.add(new InfraTargetCapacity("compute_z" + (i + 3), "generic_system", AccountType.PAID,
                                                        barLabel, "Down", 500, 90, resultData));
                    targets.add(new InfraTargetCapacity("compute_z" + (i + 4), "generic_system", AccountType.PAID,
                                                        barLabel, "Blackout", 500, 90, resultData));
                    targets.add(new InfraTargetCapacity("compute_z" + (i + 5), "generic_system", AccountType.EXT_TRIAL,
                                                        barLabel, "Other", 500, 40, resultData));
                }
                break;
            case 2: //oracle_si_zfssa_storage_server; zfs
                // Same batching for storage: group 0 gives 255 times 0.4 = 102, so i runs from 1
                // to 97 in 17 steps and makes zfs_1 to zfs_102.
                for (int i = 1; i <= count; i += 6) {
                    targets.add(new InfraTargetCapacity("zfs_" + i, "oracle_si_zfssa_storage_server", AccountType.PAID,
                                                        barLabel, "Up"));
                    targets.add(new InfraTargetCapacity("zfs_" + (i + 1), "oracle_si_zfssa_storage_server",
                                                        AccountType.INT_TRIAL, barLabel, "Up"));
                    targets.add(new InfraTargetCapacity("zfs_" + (i + 2), "oracle_si_zfssa_storage_server",
                                                        AccountType.EXT_TRIAL, barLabel, "Down"));
                    targets.add(new InfraTargetCapacity("zfs_" + (i + 3), "oracle_si_zfssa_storage_server",
                                                        AccountType.PAID, barLabel, "Down"));
                    targets.add(new InfraTargetCapacity("zfs_" + (i + 4), "oracle_si_zfssa_storage_server",
                                                        AccountType.PAID, barLabel, "Blackout"));
                    targets.add(new InfraTargetCapacity("zfs_" + (i + 5), "oracle_si_zfssa_storage_server",
                                                        AccountType.EXT_TRIAL, barLabel, "Other"));
                }
                break;

            // Selections 0 and 3 end here; selection 3 would give no targets anyway because its
            // factor is 0.0.
            default: //Networks and others: no targets
                break;
            }
        }

        return resultData;
    }

    /**More code required in future to calculate this map based on selections (e.g., selInfra, target names/IP addr)
     * 
     */
    public static List<InfraTargetCapacity> getInfraNodeDrillDown(List<InfraTargetCapacity> nodeCapacities,
                                                                  DrillDownInfraData drillData) {
        // Clears the given list and fills it with 72 fixed nodes in two subnets of 36, four per
        // step over nine steps (i = 1, 5, ..., 33); drillData is attached to every node.
        nodeCapacities.clear();
        // In this block the host number is i + 140 to i + 143, covering 141 to 176.
        for (int i = 1; i <= 36; i += 4) {
            nodeCapacities.add(new InfraTargetCapacity("", "SIM/10.88.236." + (i + 140), "10.88.236." + (i + 140),
                                                       "Up", 64, 94, "SIM/10.88.236.128/27", "10.88.236.128/27", false,
                                                       drillData));
            nodeCapacities.add(new InfraTargetCapacity("", "SIM/10.88.236." + (i + 141), "10.88.236." + (i + 141),
                                                       "Down", 64, 85, "SIM/10.88.236.128/27", "10.88.236.128/27",
                                                       false, drillData));
            nodeCapacities.add(new InfraTargetCapacity("", "SIM/10.88.236." + (i + 142), "10.88.236." + (i + 142),
                                                       "Down", 64, 65, "SIM/10.88.236.128/27", "10.88.236.128/27",
                                                       false, drillData));
            // The last flag is true only for i = 1, 5 and 9, so three nodes of this block carry
            // it.
            nodeCapacities.add(new InfraTargetCapacity("", "SIM/10.88.236." + (i + 143), "10.88.236." + (i + 143),
                                                       "Up", 64, 45, "SIM/10.88.236.128/27", "10.88.236.128/27",
                                                       i < 12, drillData));
        }
        // The second block uses i + 190 to i + 193, covering 191 to 226, with that flag false on
        // every node.
        for (int i = 1; i <= 36; i += 4) {
            nodeCapacities.add(new InfraTargetCapacity("", "SIM/10.88.236." + (i + 190), "10.88.236." + (i + 190),
                                                       "Down", 64, 85, "SIM/10.88.236.160/27", "10.88.236.160/27",
                                                       false, drillData));
            nodeCapacities.add(new InfraTargetCapacity("", "SIM/10.88.236." + (i + 191), "10.88.236." + (i + 191),
                                                       "Up", 64, 70, "SIM/10.88.236.160/27", "10.88.236.160/27",
                                                       false, drillData));
            nodeCapacities.add(new InfraTargetCapacity("", "SIM/10.88.236." + (i + 192), "10.88.236." + (i + 192),
                                                       "Up", 64, 60, "SIM/10.88.236.160/27", "10.88.236.160/27",
                                                       false, drillData));
            nodeCapacities.add(new InfraTargetCapacity("", "SIM/10.88.236." + (i + 193), "10.88.236." + (i + 193),
                                                       "Down", 64, 30, "SIM/10.88.236.160/27", "10.88.236.160/27",
                                                       false, drillData));
        }
        return nodeCapacities;
    }

    /**
     * Builds drill-down rows for every service when anyService is true, otherwise only for
     * svcTypes[index + 1]. Each chosen service first gets DOWN rows numbered 1 to its outage
     * count, then, unless showOutage is true, UP rows numbered on to its total. Example for JCS:
     * JCS1 to JCS4 are DOWN and JCS5 to JCS421 are UP, 421 rows. The result depends on the shared
     * flags, so they must be set before this call.
     */
    public static List<ServiceData> getAnalyticServiceDrillDownData(int drillDownTargetIndex) {
        List<ServiceData> resultData = new ArrayList<ServiceData>();
        // Starts at 1, so the aggregate entry never yields rows, and an index of -1 (which would
        // need i = 0) matches nothing.
        for (int i = 1; i < svcTypes.length; i++) {
            // drillDownTargetIndex + 1 turns the drill index back into a svcTypes position.
            if (anyService || i == drillDownTargetIndex + 1) {
                int j = 0;
                // j is compared and then incremented, so rows use j = 1 to the outage count and j
                // ends one past it.
                while (j++ < svcTypeOutageCount[i]) {
                    resultData.add(new ServiceData(svcTypes[i] + j, svcTypes[i], svcTypes[i], TargetStatus.DOWN,
                                                   svcTypes[i] + "_ACT_" + j, "SITE_01", "CUST1"));
                }
                // Steps j back to the outage count so UP rows continue the numbering without a
                // gap; for SOACS, with no outages, the UP rows start at 1.
                j--;
                // Reads the shared flag, which getServiceDrillDownData resets to false and
                // getSvcCount sets from the dashboard.
                if (!showOutage) {
                    // UP rows run from the outage count plus one to the table total, so DOWN and
                    // UP rows together equal the total.
                    while (j++ < svcTypeTotalCount[i]) {
                        resultData.add(new ServiceData(svcTypes[i] + j, svcTypes[i], svcTypes[i], TargetStatus.UP,
                                                       svcTypes[i] + "_ACT_" + j, "SITE_01", "CUST2"));
                    }
                }
            }
        }
        return resultData;
    }

    // Convenience method for JUnit testing (pagescripts (PageListenerTest) does not have
    //                                       direct access to FacesContext, Variables, etc.
    public static int getAnalyticServiceCount(List<Integer> selectedSvcs) {
        // Runs the same count as getAnalyticServiceData with a throwaway row list and stores
        // nothing on the dashboard, though it still updates the shared flags.
        int svcTotal = getSvcCount(selectedSvcs, new ArrayList<ServiceCount>());
        return svcTotal;
    }

    /**
     * TODO: Use ArrayUtil.getSelectedServiceNames & prefix with "Services ("
     * @return
     */
    public static List<String> getLocalizedSvcTypes() {
        // For the first entry use the resource bundle value else use the "SVC_" prefixed string in target.properties

        List<String> svcs = new ArrayList<String>();
        // Position 0 is the aggregate label; the target-type names follow from position 1 in the
        // map's iteration order, which is the order getSvcCount indexes by svc.
        svcs.add(Utils.getResourceString("SERVICES"));
        Map<String, String> mapPaaSTT = Utils.getMapOfSvcTargetTypes();
        svcs.addAll(mapPaaSTT.values());
        return svcs;
    }

    /**
     * Returns the target-type keys of the same map without the aggregate entry, so it has one
     * entry fewer than getLocalizedSvcTypes.
     */
    public static List<String> getSvcTypes() {
        List<String> svcs = new ArrayList<String>();
        Map<String, String> mapPaaSTT = Utils.getMapOfSvcTargetTypes();
        svcs.addAll(mapPaaSTT.keySet());
        return svcs;
    }

    /**
     * Fills the infrastructure data-center charts: service rows per selected infrastructure type
     * and data center, summed and labeled by processServiceData, then fixed status rows per data
     * center and account, turned into bar data by Utils.processStatusData. Returns early without
     * touching the output lists when there is no dashboard or no account selection.
     */
    public static void fetchInfrastructureDataCentersTestData(List<Object[]> dataCentersServicesData,
                                                              List<Object[]> dataCentersTargetBarData,
                                                              DataCentersModel dataCentersModel) {
        // No dashboard, which can only happen inside a faces context, leaves the output lists
        // unchanged.
        Dashboard db = getDashboard();
        if (db == null) {
            return;
        }
        // A null selection stops the method, while an empty one runs through and yields no service
        // or status rows.
        List<Integer> selectedAccounts = db.getSelectedAccounts();

        if (selectedAccounts == null) {
            return;
        }


        List<ServiceCount> dataCentersSerData = new ArrayList<ServiceCount>();


        // Converts the dashboard's infrastructure selection into indexes into infraTypes and
        // infraFactor.
        List<Integer> selectedInfra = Utils.getSelectedInfra(db.getSelectedInfra());
        for (Integer infra : selectedInfra) {
            for (int i = 0; i < dcNames.length; i++) {
                // Example: infra 1, Amsterdam and accounts [1] give 255 times 0.6 = 153, weighted
                // to 76.5 as "Amsterdam ($)".
                addSC(dcNames[i], infraTypes[infra], dataCentersSerData, selectedAccounts, new Double(infraDCCounts[i]) *
                      infraFactor[infra]);
            }
            // TODO: Adjust remaining values per infrastructureFactors            
        }


        // set service-aggregate graph
        processServiceData(dataCentersSerData, dataCentersServicesData, infraTypeNames);

        // set infrastructure target-status bar graphs
        List<InfraTargetStatus> dataCentersTargetStatusData = new ArrayList<InfraTargetStatus>();
        // Each getTS call scales the fixed count by the selected infrastructure factors, the
        // account factor and a status delta.
        for (Integer account : selectedAccounts) {
            //DC 1 up - down - black - etc. 
            //DC1 - Other PayType, Target status and count
            dataCentersTargetStatusData.add(getTS(dcNames[0], selectedInfra, account, TargetStatus.OTHER, new Double(62)));
            dataCentersTargetStatusData.add(getTS(dcNames[0], selectedInfra, account, TargetStatus.UP, new Double(125)));
            dataCentersTargetStatusData.add(getTS(dcNames[0], selectedInfra, account, TargetStatus.DOWN, new Double(68)));
            dataCentersTargetStatusData.add(getTS(dcNames[0], selectedInfra, account, TargetStatus.BLACKOUT,
                                                  new Double(0)));
        }

        //DC2 - UP paytype, target status and count
        for (Integer account : selectedAccounts) {
            dataCentersTargetStatusData.add(getTS(dcNames[1], selectedInfra, account, TargetStatus.UP, new Double(172)));
            dataCentersTargetStatusData.add(getTS(dcNames[1], selectedInfra, account, TargetStatus.DOWN, new Double(17)));
            dataCentersTargetStatusData.add(getTS(dcNames[1], selectedInfra, account, TargetStatus.OTHER, new Double(21)));            
        }

        for (Integer account : selectedAccounts) {
            dataCentersTargetStatusData.add(getTS(dcNames[2], selectedInfra, account, TargetStatus.UP, new Double(85)));
            dataCentersTargetStatusData.add(getTS(dcNames[2], selectedInfra, account, TargetStatus.DOWN, new Double(23)));
            dataCentersTargetStatusData.add(getTS(dcNames[2], selectedInfra, account, TargetStatus.BLACKOUT, new Double(82)));            
        }

        for (Integer account : selectedAccounts) {
            dataCentersTargetStatusData.add(getTS(dcNames[3], selectedInfra, account, TargetStatus.UP, new Double(215)));
            dataCentersTargetStatusData.add(getTS(dcNames[3], selectedInfra, account, TargetStatus.DOWN, new Double(30)));
            dataCentersTargetStatusData.add(getTS(dcNames[3], selectedInfra, account, TargetStatus.OTHER, new Double(30)));            
        }

        for (Integer account : selectedAccounts) {
            dataCentersTargetStatusData.add(getTS(dcNames[4], selectedInfra, account, TargetStatus.UP, new Double(80)));
            dataCentersTargetStatusData.add(getTS(dcNames[4], selectedInfra, account, TargetStatus.DOWN, new Double(30)));
            dataCentersTargetStatusData.add(getTS(dcNames[4], selectedInfra, account, TargetStatus.BLACKOUT, new Double(70)));            
        }

        for (Integer account : selectedAccounts) {
            dataCentersTargetStatusData.add(getTS(dcNames[5], selectedInfra, account, TargetStatus.UP, new Double(175)));            
        }

        for (Integer account : selectedAccounts) {
            dataCentersTargetStatusData.add(getTS(dcNames[6], selectedInfra, account, TargetStatus.UP, new Double(120)));
            dataCentersTargetStatusData.add(getTS(dcNames[6], selectedInfra, account, TargetStatus.DOWN, new Double(80)));            
        }


        // Returns the target count that is stored on the dashboard below as the infrastructure
        // count.
        int targetCount =
            Utils.processStatusData(false, dataCentersTargetStatusData, dataCentersTargetBarData, dataCentersModel);
        // Both setters go through fresh getDashboard calls rather than db; inside a faces context
        // these reach the same bean.
        getDashboard().setInfraCount(targetCount);
        // The target bean list is rebuilt from fixed mock data on each call, whatever the
        // selections.
        getDashboard().setInfraTargetBean(UtilMD.getAllInfraTargetsList());
    }

    /**
     * Region variant of fetchInfrastructureDataCentersTestData, following the same flow with the
     * four regions and their base counts.
     */
    public static void fetchInfrastructureRegionsTestData(List<Object[]> dataCentersServicesData,
                                                          List<Object[]> dataCentersTargetBarData,
                                                          DataCentersModel dataCentersModel) {

        Dashboard db = getDashboard();
        if (db == null) {
            return;
        }
        List<Integer> selectedAccounts = db.getSelectedAccounts();

        if (selectedAccounts == null) {
            return;
        }
        List<ServiceCount> dataCentersSerData = new ArrayList<ServiceCount>();


        // Same conversion of the infrastructure selection into table indexes as in the data-center
        // variant.
        List<Integer> selectedInfra = Utils.getSelectedInfra(db.getSelectedInfra());
        for (Integer infra : selectedInfra) {
            for (int i = 0; i < regNames.length; i++) {
                // Example: infra 2, region US and accounts [2] give 735 times 0.4 = 294, weighted
                // to 88.2 as "US (ET)".
                addSC(regNames[i], infraTypes[infra], dataCentersSerData, selectedAccounts, new Double(infraRegCounts[i]) *
                      infraFactor[infra]);
            }
        }


        // set service-aggregate graph
        processServiceData(dataCentersSerData, dataCentersServicesData, infraTypeNames);

        // set infrastructure target-status bar graphs
        List<InfraTargetStatus> dataCentersTargetStatusData = new ArrayList<InfraTargetStatus>();
        // Example with infrastructure selection [1, 2] and account 1: UP 500 gives total 500, so
        // the row value is 500 times 0.5 minus 25 = 225.
        for (Integer account : selectedAccounts) {
            //US Region up - down - black - etc. 
            dataCentersTargetStatusData.add(getTS(regNames[0], selectedInfra, account, TargetStatus.UP, new Double(500)));
            dataCentersTargetStatusData.add(getTS(regNames[0], selectedInfra, account, TargetStatus.DOWN, new Double(135)));
            dataCentersTargetStatusData.add(getTS(regNames[0], selectedInfra, account, TargetStatus.BLACKOUT,
                                                  new Double(20)));
            dataCentersTargetStatusData.add(getTS(regNames[0], selectedInfra, account, TargetStatus.OTHER, new Double(80)));
        }

        //EURO Region
        for (Integer account : selectedAccounts) {
            dataCentersTargetStatusData.add(getTS(regNames[1], selectedInfra, account, TargetStatus.UP, new Double(320)));
            dataCentersTargetStatusData.add(getTS(regNames[1], selectedInfra, account, TargetStatus.DOWN, new Double(80)));
            dataCentersTargetStatusData.add(getTS(regNames[1], selectedInfra, account, TargetStatus.BLACKOUT,
                                                  new Double(0)));
            dataCentersTargetStatusData.add(getTS(regNames[1], selectedInfra, account, TargetStatus.OTHER, new Double(15)));
        }

        //APAC Region 
        for (Integer account : selectedAccounts) {
            dataCentersTargetStatusData.add(getTS(regNames[2], selectedInfra, account, TargetStatus.UP, new Double(110)));
            dataCentersTargetStatusData.add(getTS(regNames[2], selectedInfra, account, TargetStatus.DOWN, new Double(20)));
            dataCentersTargetStatusData.add(getTS(regNames[2], selectedInfra, account, TargetStatus.BLACKOUT, new Double(65)));
            dataCentersTargetStatusData.add(getTS(regNames[2], selectedInfra, account, TargetStatus.OTHER, new Double(0)));
        }

        //LAC Region
        for (Integer account : selectedAccounts) {
            dataCentersTargetStatusData.add(getTS(regNames[3], selectedInfra, account, TargetStatus.UP, new Double(80)));
            dataCentersTargetStatusData.add(getTS(regNames[3], selectedInfra, account, TargetStatus.DOWN, new Double(10)));
            dataCentersTargetStatusData.add(getTS(regNames[3], selectedInfra, account, TargetStatus.BLACKOUT, new Double(30)));
            dataCentersTargetStatusData.add(getTS(regNames[3], selectedInfra, account, TargetStatus.OTHER, new Double(20)));
        }
        int targetCount =
            Utils.processStatusData(false, dataCentersTargetStatusData, dataCentersTargetBarData, dataCentersModel);
        getDashboard().setInfraCount(targetCount);
        getDashboard().setInfraTargetBean(UtilMD.getAllInfraTargetsList());
    }

    /**
     * Example: outCnt 10 gives 10 when the dashboard asks for unplanned outages and 0 when it does
     * not.
     */
    private static int getInfraOutageCount(Dashboard db, int outCnt, int blackCnt) {
        // Only unplanned outages are counted; blackCnt is not used
        int unplannedCnt = (db.isUnplannedOutage()) ? outCnt : 0;
        return unplannedCnt;
    }

    /**
     * TODO - Finish this method.
     * Update count to get Site count Outage vs. Blackout
     * 
     * @param infraCountData
     */
    public static void fetchAnalyticsInfraTestData(List<Object[]> infraCountData) {

        // Builds the infrastructure analytics bar rows from the dashboard selections and stores
        // the infrastructure count; with no dashboard it returns without clearing infraCountData.
        Dashboard db = getDashboard();
        if (db == null) {
            return;
        }
        // A local copy of the dashboard setting; the static showOutage field is neither read nor
        // changed here.
        boolean showOutage = db.isShowOutage();
        List<ServiceCount> dataCentersSerData = new ArrayList<ServiceCount>();

        // The list must not be null, since its size is read directly.
        List<InfraTargetBean> selectedInfraTargetList = db.getSelectedAnalyticInfraTargetBean();
        // Counts every selected bean, including those of types the loop below does not tally.
        int selectedInfraCount = selectedInfraTargetList.size();

        int outageSite = 0;
        int outageStorage = 0;
        // Counts selected targets by type; targets of other types add to neither counter but still
        // count in selectedInfraCount.
        if (selectedInfraCount > 0) {
            for (InfraTargetBean infra : selectedInfraTargetList) {
                if (infra.getTargetType().equals("generic_system")) {
                    outageSite++;
                }
                if (infra.getTargetType().equals("oracle_si_zfssa_storage_server")) {
                    outageStorage++;
                }
            }
        }
        // TODO: consider supporting more than 1 selected Infrastructure option at a time?
        List<Integer> selectedInfra = db.getSelectedAnalyticInfra();
        // Used as the account list for addSC, so each value indexes acctFactor and payTypes.
        List<Integer> payTypes = db.getSelectedAnalyticPayTypes();
        int count = 0;
        int scTotal = 0;

        // Only selections 0 and 1 produce rows; other values add nothing.
        for (Integer infra : selectedInfra) {
            switch (infra) {
            case 0:
                // In the outage view with selected targets their counts are used; in the outage
                // view without a selection it falls back to 10 unplanned (or 0); outside the
                // outage view it uses the fixed total 1485.
                count =
                        (showOutage) ? (selectedInfraCount > 0) ? (outageSite +
                                                                   outageStorage) : getInfraOutageCount(db, 10, 2) :
                        1485;
                // A zero count, such as the outage view with unplanned outages off, adds no row
                // for this type.
                if (count > 0) {
                    // Example outside the outage view with pay types [1, 2]: 1485 gives 742.5 and
                    // 445.5, adding 1188.0 to scTotal.
                    scTotal += addSC("", infraTypes[infra], dataCentersSerData, payTypes, new Double(count));
                }
                break;
            case 1:
                // Same choice for generic systems alone: the selected site count, 10 or 0, or 891.
                count =
                        (showOutage) ? (selectedInfraCount > 0) ? outageSite : getInfraOutageCount(db, 10, 1) :
                        891; // Count for the Generic System Type values
                if (count > 0) {
                    scTotal += addSC("", infraTypes[infra], dataCentersSerData, payTypes, new Double(count));
                }
                break;
            }
        }
        // set the Infrastructure Analytics bar graph
        processServiceData(dataCentersSerData, infraCountData, infraTypeNames);
        // A non-empty target selection overrides the computed total; otherwise the weighted total
        // is used, truncated to int by the compound additions above.
        getDashboard().setInfraCount((selectedInfraCount > 0) ? selectedInfraCount : scTotal);
    }

    /**
     * Clears the given list and refills it with three fixed analytic targets, returning the same
     * list.
     */
    public static List<AnalyticTarget> getAllTargetsBeanList(List<AnalyticTarget> infraTargetList) {
        // Cleared first, so repeated calls do not accumulate entries.
        infraTargetList.clear();

        infraTargetList.add(new AnalyticTarget("apiden1", "generic_system",
                                               "apiden1/DBaaST/administrator/jaas/JCSService-DEN1T-1-4",
                                               "oracle_cloud_jcs", "Oracle Cloud Java Service",
                                               "Example Holdings Ltd", "opcwlaasqa-den1t", "Up"));
        infraTargetList.add(new AnalyticTarget("ssDen1", "generic_system",
                                               "apiden1/DBaaST/administrator/jaas/JCSService-DEN1T-1-4",
                                               "oracle_cloud_jcs", "Oracle Cloud Java Service",
                                               "Example Holdings Ltd", "opcwlaasqa-den1t", "Down"));
        infraTargetList.add(new AnalyticTarget("den2", "generic_system",
                                               "apiden1/Compute-wd10191/jdoe@mail.example/dbaas/cwd",
                                               "oracle_cloud_dbcs", "Oracle Database Cloud Service",
                                               "Sample Partners Group", "m11642g1013", "Up"));

        return infraTargetList;
    }

    /**
     * Builds, for every AccountType, a list of mock infrastructure targets with their services,
     * stores all lists in infraServices after clearing it, and returns the list for
     * barAccountType. Each target is kept under ANY and under its own type, so ANY holds four,
     * PAID three, INT_TRIAL one, and every other type an empty list.
     */
    public static List<InfraTargetServices> getInfraServices(Map<AccountType, List<InfraTargetServices>> infraServices,
                                                             AccountType barAccountType) {
        // Create the Map of maps, one per account type.
        List<ServiceData> services = new ArrayList<ServiceData>();
        // The same three-service list is attached to three targets; zfs1 gets none.
        services.add(new ServiceData("Service 1", "oracle_cloud_jcs", "Java", TargetStatus.UP, "Account 1", "Site 1",
                                     "Customer 1", null, AccountType.PAID));
        services.add(new ServiceData("Service 2", "oracle_cloud_dbcs", "Database", TargetStatus.UP, "Account 2",
                                     "Site 2", "Customer 2", null, AccountType.INT_TRIAL));
        services.add(new ServiceData("Service 3", "oracle_cloud_raw_compute_cs", "IaaS Compute", TargetStatus.DOWN,
                                     "Account 3", "Site 3", "Customer 3", null, AccountType.PAID));

        // Cleared before the refill; afterwards every AccountType key is present again.
        infraServices.clear();

        Map<AccountType, Map<String, InfraTargetServices>> infraServiceMaps =
            new HashMap<AccountType, Map<String, InfraTargetServices>>();
        // Every enum value gets its own map, so types without targets end up with an empty list
        // rather than no entry.
        for (AccountType actype : AccountType.values()) {
            infraServiceMaps.put(actype, new HashMap<String, InfraTargetServices>());
        }

        // Each target goes into both the ANY map and its own type's map as one shared object.
        Map<String, InfraTargetServices> allServices = infraServiceMaps.get(AccountType.ANY);
        Map<String, InfraTargetServices> typedServices = infraServiceMaps.get(AccountType.PAID);

        InfraTargetServices its =
            new InfraTargetServices("apiden1", "generic_system", AccountType.PAID, null, "Up");
        its.addServices(services);
        allServices.put("apiden1", its);
        typedServices.put("apiden1", its);

        its = new InfraTargetServices("ssDen1", "generic_system", AccountType.PAID, null, "Down");
        its.addServices(services);
        allServices.put("ssDen1", its);
        typedServices.put("ssDen1", its);

        its = new InfraTargetServices("zfs1", "generic_system", AccountType.PAID, null, "Down");
        allServices.put("zfs1", its);
        typedServices.put("zfs1", its);

        // Switches the typed map so the next target is filed under INT_TRIAL.
        typedServices = infraServiceMaps.get(AccountType.INT_TRIAL);
        its = new InfraTargetServices("den2", "generic_system", AccountType.INT_TRIAL, null, "Up");
        its.addServices(services);
        allServices.put("den2", its);
        typedServices.put("den2", its);

        // Lists are built from HashMap values, so their order is not fixed.
        for (AccountType actType : AccountType.values()) {
            Map<String, InfraTargetServices> serviceMap = infraServiceMaps.get(actType);
            infraServices.put(actType, new ArrayList<InfraTargetServices>(serviceMap.values()));
        }

        // Any AccountType value finds a list here; a null key finds none and returns null.
        return infraServices.get(barAccountType);
    }

    /**
     * Returns a new list of three fixed infrastructure beans on each call.
     */
    public static List<InfraTargetBean> getAllInfraTargetsList() {
        List<InfraTargetBean> infraTargetList = new ArrayList<InfraTargetBean>();

        infraTargetList.add(new InfraTargetBean("apiden1", "generic_system", "NL", "Up"));
        infraTargetList.add(new InfraTargetBean("ssDen1", "generic_system", "NL", "Down"));
        infraTargetList.add(new InfraTargetBean("den2", "generic_system", "US", "Up"));

        return infraTargetList;
    }

    /**
     * Sums the row counts per infrastructure key, relabels every matching row as the localized
     * typeNames entry plus its rounded total, and appends each row's bar data to the cleared
     * output. Example: two "CEM_ANY" rows of 40.0 and 42.5 both get the index-0 label followed by
     * "(83)".
     */
    private static void processServiceData(List<ServiceCount> serviceData, List<Object[]> dataCentersServicesData,
                                           String[] typeNames) {
        // Cleared first, so the output holds exactly one entry per input row.
        dataCentersServicesData.clear();
        // Four slots, one per infraTypes entry, so typeNames must have at least four entries.
        double[] nodes =
        { 0, 0, 0, 0 };
        // With no rows the loops do nothing and the output stays empty.
        if (!serviceData.isEmpty()) {
            for (ServiceCount sc : serviceData) {
                for (int i = 0; i < nodes.length; i++) {
                    if (sc.getService().equals(infraTypes[i])) {
                        nodes[i] += sc.getCount();
                    }
                }
            }
        }
        // Unlike getAnalyticServiceData, rows with a zero total are still added, and rows matching
        // no key are added with their service text unchanged.
        for (ServiceCount sc : serviceData) {
            for (int i = 0; i < nodes.length; i++) {
                if (sc.getService().equals(infraTypes[i])) {
                    sc.setService(Utils.getResourceString(typeNames[i]) + " (" + Math.round(nodes[i]) + ")");
                }
            }
            // Appended after relabeling so the bar data carries the total in its label.
            dataCentersServicesData.add(sc.getBarGraphData());
        }
    }

    /**
     * Derives one status row: total is count times the factor of each selected infrastructure
     * type, summed; the delta is chosen from that total; the value is total times the account
     * factor plus that account's delta. Example: Amsterdam UP 125 with selection [1, 2] gives
     * total 125, and account 1 yields 62.5 - 25 = 37.5 under "Amsterdam ($)". An empty selection
     * gives total 0, no delta and value 0.
     */
    private static InfraTargetStatus getTS(String service, List<Integer> infraTypes, Integer pType,
                                           TargetStatus status, Double count) {
        // count is the value to be enhanced/adjusted by the multiplication of factors.
        //   1st the infrastructure factor(s): infraFactor, summed over the given infrastructure types
        //   2nd the payment factor(s): acctFactor, e.g. Paid vs. Int. Trial vs. Ext. Trial
        //   3rd the Target Status (up, down, etc) & its associated delta value.
        Double total = 0.0;
        // Each selected infrastructure type adds its share; with [1, 2] the factors 0.6 and 0.4
        // add back to the original count.
        for (Integer iType : infraTypes) {
            total += count * infraFactor[iType];
        }
        // The delta is chosen from the infra-weighted total, not from the account-weighted value.
        int[] delta = getDelta(status.toString(), total);
        // The account value indexes payTypes, acctFactor and the delta table, so it must be 0..3.
        return new InfraTargetStatus(service + payTypes[pType], status.getDisplayName(),
                                     total * acctFactor[pType] + delta[pType]);
    }

    /**
     * Picks the delta table for a status when count is at least minCountForDelta, otherwise
     * zeroDelta; statuses other than UP, DOWN and BLACKOUT use otherDelta. It returns the shared
     * static array itself, so callers must only read it. Example: 21 gives zero offsets, 125 UP
     * gives upDelta.
     */
    private static int[] getDelta(String status, Double count) {
        // Temp Function to Simulate Target Health Numbers...
        // Other account types get same (or Zero) Deltas
 	    int[] delta = zeroDelta;
        
        // Any value below 35, including 0, keeps zeroDelta; a null count fails with a
        // NullPointerException when unboxed here.
        if (count != 0 && count >= minCountForDelta) {
            if (TargetStatus.UP.toString().equals(status)) {
                delta = upDelta;
            } else if (TargetStatus.DOWN.toString().equals(status)) {
                delta = downDelta;
            } else if (TargetStatus.BLACKOUT.toString().equals(status)) {
                delta = blackDelta;
            } else {
                delta = otherDelta;
            }
        }
        return delta;
    }
    /**
     * Replaces a selection of exactly one ANY entry with the three concrete pay types; any other
     * selection is returned as the same list object.
     */
    private static List<Integer> expandPayTypes(List<Integer> pTypes) {
        List<Integer> expand = new ArrayList<Integer>();
        // If [0] is selected then we need to return all the other account pay Types...
        if (pTypes.size() == 1 && pTypes.get(0) == AccountType.ANY.ordinal()) {
            // Fills the new list, leaving the dashboard's own list unchanged.
            addAllPayTypes(expand);
        } else {
            // No copy is made, so later changes to the returned list also change the argument.
            expand = pTypes;
        }
        return expand;
    }
    /**
     * Appends the PAID, EXT_TRIAL and INT_TRIAL ordinals to the given list and returns that same
     * list.
     */
    private static List<Integer> addAllPayTypes(List<Integer> pTypes) {
        pTypes.add(AccountType.PAID.ordinal());
        pTypes.add(AccountType.EXT_TRIAL.ordinal());
        pTypes.add(AccountType.INT_TRIAL.ordinal());
        return pTypes;
    }

    /**
     * Fills customerAccounts only, using the dashboard's analytic pay types with a lone ANY
     * expanded; unplannedOutage limits the result to the first customer's accounts.
     */
    public static void fetchCustomerAccounts(List<CustomerAccount> customerAccounts, boolean unplannedOutage) {
        Dashboard db = getDashboard();
        // Only a dashboard selection of exactly one ANY entry is expanded; any other selection
        // passes through unchanged.
        fetchCustomerAccounts(customerAccounts, null, expandPayTypes(db.getSelectedAnalyticPayTypes()), unplannedOutage);
    }

    /**
     * Fills both lists with the same 21 account objects for all three pay types, without the
     * outage filter.
     */
    public static void fetchAllCustomerAccounts(List<CustomerAccount> customerAccounts,
                                                List<CustomerAccount> allCustomerAccounts) {
        List<Integer> pTypes = new ArrayList<Integer>();
        // A fresh list receives the three pay types, so no existing list is modified.
        fetchCustomerAccounts(customerAccounts, allCustomerAccounts, addAllPayTypes(pTypes), false);
    }

    /**
     * Clears the output lists, then adds mock accounts for each pay type in order. Without the
     * outage filter PAID yields nine accounts, EXT_TRIAL seven and INT_TRIAL five; with it, three,
     * one and one. Pay types outside these three add nothing, and allCustomerAccounts may be null.
     */
    public static void fetchCustomerAccounts(List<CustomerAccount> customerAccounts,
                                             List<CustomerAccount> allCustomerAccounts, List<Integer> pTypes,
                                             boolean unplannedOutage) {
        getDashboard();
        // Both lists are cleared first, so the method replaces their contents rather than
        // appending.
        customerAccounts.clear();
        if (allCustomerAccounts != null) {
            allCustomerAccounts.clear();
        }
        // Duplicate pay-type entries add the same set of accounts twice.
        for (Integer pType : pTypes) {
            // A new Customer object is made for each pay type, so accounts of different pay types
            // never share a Customer instance.
            Customer cust = new Customer("MicroCo");
            if (pType == AccountType.PAID.ordinal()) {
                addCA(new CustomerAccount(cust, "Marketing", AccountType.PAID), customerAccounts, allCustomerAccounts);
                addCA(new CustomerAccount(cust, "East Coast Development", AccountType.PAID), customerAccounts,
                      allCustomerAccounts);
                addCA(new CustomerAccount(cust, "West Coast Development", AccountType.PAID), customerAccounts,
                      allCustomerAccounts);
            } else if (pType == AccountType.EXT_TRIAL.ordinal()) {
                addCA(new CustomerAccount(cust, "Sales", AccountType.EXT_TRIAL), customerAccounts, allCustomerAccounts);
            } else if (pType == AccountType.INT_TRIAL.ordinal()) {
                addCA(new CustomerAccount(cust, "Support", AccountType.INT_TRIAL), customerAccounts, allCustomerAccounts);
            }
            // With the flag set, only the first customer's accounts remain for this pay type.
            if (!unplannedOutage) { // Only provide the other customers if unplannedOutage is false.
                cust = new Customer("Acme Electronics");
                if (pType == AccountType.PAID.ordinal()) {
                    addCA(new CustomerAccount(cust, "Engineering", AccountType.PAID), customerAccounts,
                          allCustomerAccounts);
                } else if (pType == AccountType.EXT_TRIAL.ordinal()) {
                    addCA(new CustomerAccount(cust, "Sales", AccountType.EXT_TRIAL), customerAccounts,
                          allCustomerAccounts);
                }

                // Customers numbered 3 to 7, five in all, each with one account for EXT_TRIAL or
                // PAID.
                for (int i = 3; i < 8; i++) {
                    cust = new Customer("New Customer " + i);
                    if (pType == AccountType.EXT_TRIAL.ordinal()) {
                        addCA(new CustomerAccount(cust, "Engineering", AccountType.EXT_TRIAL), customerAccounts,
                              allCustomerAccounts);
                    } else if (pType == AccountType.PAID.ordinal()) {
                        addCA(new CustomerAccount(cust, "Sales", AccountType.PAID), customerAccounts,
                              allCustomerAccounts);
                    }
                }
                // Four INT_TRIAL accounts numbered 1 to 4, each under its own new Customer object
                // with the same name.
                for (int i = 1; i < 5; i++) {
                    cust = new Customer("Oracle");
                    if (pType == AccountType.INT_TRIAL.ordinal()) {
                        addCA(new CustomerAccount(cust, "Account " + i, AccountType.INT_TRIAL), customerAccounts,
                              allCustomerAccounts);
                    }
                }
            }
        }
    }
    /**
     * Adds the same object to list1 and, when given, to list2, so both lists share the account
     * instances.
     */
    private static void addCA(CustomerAccount ca, List<CustomerAccount> list1, List<CustomerAccount> list2) {
        list1.add(ca);
        if (list2 != null) {
            list2.add(ca);
        }
    }

    /**
     * Status row without infrastructure weighting: the delta is chosen from count itself, and the
     * value is count times the account factor plus that account's delta. Example: US UP 370 for
     * account 2 gives 111 + 15 = 126 under "US (ET)".
     */
    private static InfraTargetStatus getTS(String service, Integer pType, TargetStatus status, Double count) {
        // count is the value to be enhanced/adjusted by the multiplication of factors.
        int[] delta = getDelta(status.toString(), count);
        return new InfraTargetStatus(service + payTypes[pType], status.getDisplayName(),
                                     count * acctFactor[pType] + delta[pType]);
    }

    /**
     * Fills the PaaS region charts: service rows per region and PaaS type with counts derived from
     * position, summed and labeled inline, then fixed status rows per region and account. The
     * status-data parameter is reassigned to a new list, so the caller's list is not filled.
     */
    public static void fetchPaaSRegionsTestData(List<Object[]> dataCentersServicesData,
                                                List<InfraTargetStatus> dataCentersTargetStatusData  /*NOT USED*/,
                                                List<Object[]> dataCentersTargetBarData,
                                                DataCentersModel dataCentersModel, boolean jUnit) {


        Dashboard db = getDashboard();
        if (db == null) {
            return;
        }
        List<Integer> selectedAccounts = db.getSelectedAccounts();

        if (selectedAccounts == null) {
            return;
        }
        Map<String, String> mapPaaSTT;
        // The jUnit path uses the local two-entry map instead of Utils.getMapOfPaaSTargetTypes.
        if (jUnit) {
            mapPaaSTT = getMapOfPaaSTargetTypes();
        } else {
            mapPaaSTT = Utils.getMapOfPaaSTargetTypes();
        }
        // Service order follows the map's value iteration, so which service gets which base count
        // is not fixed.
        List<String> svcs = new ArrayList<String>(mapPaaSTT.values());
        List<ServiceCount> dataCentersSerData = new ArrayList<ServiceCount>();
        int svcCount = svcs.size();
        // Integer division: with two services delta is 170 / 2 / 2 = 42, so US gets 170 and 128.
        // An empty map makes svcCount 0 and this division throws ArithmeticException.
        int delta = 170 / svcCount / 2;

        for (int i = 0; i < svcCount; i++) {

            // Position i gets 170 - i * delta before account weighting.
            addSC("US", svcs.get(i), dataCentersSerData, selectedAccounts, new Double(170 - i * delta));

        }

        // With two services this step is 90 / 2 / 5 = 9: EURO gets 90 and 81, APAC 40 and 49, LAC
        // 50 and 41.
        delta = 90 / svcCount / 5;
        for (int i = 0; i < svcCount; i++) {

            addSC("EURO", svcs.get(i), dataCentersSerData, selectedAccounts, new Double(90 - i * delta));

        }

        // Reuses the EURO delta, so APAC counts rise with position while EURO and LAC fall.
        for (int i = 0; i < svcCount; i++) {

            addSC("APAC", svcs.get(i), dataCentersSerData, selectedAccounts, new Double(40 + i * delta));

        }

        for (int i = 0; i < svcCount; i++) {

            addSC("LAC", svcs.get(i), dataCentersSerData, selectedAccounts, new Double(50 - i * delta));

        }


        // set service-aggregate graph
        dataCentersServicesData.clear();         
        double[] sum = new double[svcCount]; 
	    for(int i=0; i < svcCount; i++) {
            sum[i] = 0;                
         }
        // The break means a row counts only toward the first position whose label equals its
        // service.
        if (!dataCentersSerData.isEmpty()) {
            for (ServiceCount sc : dataCentersSerData) {
               for(int i=0; i < svcCount; i++) {
                  if (sc.getService().equals(svcs.get(i))) {
                    sum[i] += sc.getCount();
                    break;
                  }
               }
            }
        }
        // Every row is relabeled with its service name and rounded total and appended, so each
        // service's total shows on all four of its region rows.
        for (ServiceCount sc : dataCentersSerData) {

          for(int i=0; i < svcCount; i++) {
             if (sc.getService().equals(svcs.get(i))) {
                 sc.setService(svcs.get(i) + " (" + Math.round(sum[i]) + ")");
             }
           
          }
          dataCentersServicesData.add(sc.getBarGraphData());
        }

        // set infrastructure target-status bar graphs
        dataCentersTargetStatusData = new ArrayList<InfraTargetStatus>();
        // Values come from getTS without infrastructure factors; the US region has no BLACKOUT
        // row.
        for (Integer account : selectedAccounts) {
            //US Region up - down - black - etc. 
            dataCentersTargetStatusData.add(UtilMD.getTS("US", account, TargetStatus.OTHER, new Double(20)));

            dataCentersTargetStatusData.add(UtilMD.getTS("US", account, TargetStatus.UP, new Double(370)));

            dataCentersTargetStatusData.add(UtilMD.getTS("US", account, TargetStatus.DOWN, new Double(60)));

        }

        //EURO Region - proportions using accountType : 
        for (Integer account : selectedAccounts) {
            dataCentersTargetStatusData.add(UtilMD.getTS("EURO", account, TargetStatus.UP, new Double(320)));

            dataCentersTargetStatusData.add(UtilMD.getTS("EURO", account, TargetStatus.DOWN, new Double(70)));

            dataCentersTargetStatusData.add(UtilMD.getTS("EURO", account, TargetStatus.BLACKOUT, new Double(100)));

            dataCentersTargetStatusData.add(UtilMD.getTS("EURO", account, TargetStatus.OTHER, new Double(0)));

        }

        for (Integer account : selectedAccounts) {
            dataCentersTargetStatusData.add(UtilMD.getTS("APAC", account, TargetStatus.UP, new Double(270)));

            dataCentersTargetStatusData.add(UtilMD.getTS("APAC", account, TargetStatus.DOWN, new Double(50)));

            dataCentersTargetStatusData.add(UtilMD.getTS("APAC", account, TargetStatus.BLACKOUT, new Double(0)));

            dataCentersTargetStatusData.add(UtilMD.getTS("APAC", account, TargetStatus.OTHER, new Double(20)));

        }

        for (Integer account : selectedAccounts) {
            dataCentersTargetStatusData.add(UtilMD.getTS("LAC", account, TargetStatus.UP, new Double(158)));

            dataCentersTargetStatusData.add(UtilMD.getTS("LAC", account, TargetStatus.DOWN, new Double(53)));

            dataCentersTargetStatusData.add(UtilMD.getTS("LAC", account, TargetStatus.BLACKOUT, new Double(133)));

            dataCentersTargetStatusData.add(UtilMD.getTS("LAC", account, TargetStatus.OTHER, new Double(40)));

        }

        // The target count returned here is not stored, unlike in the infrastructure fetches.
        Utils.processStatusData(false, dataCentersTargetStatusData, dataCentersTargetBarData, dataCentersModel);
    }

    /**
     * Builds a two-entry map from target-type key to localized label, used by the PaaS fetches
     * when jUnit is true.
     */
    private static HashMap<String, String> getMapOfPaaSTargetTypes() {
        HashMap<String, String> mapPaaSTT = new HashMap<String, String>();
        mapPaaSTT.put("oracle_cloud_raw_compute_cs", Utils.getResourceString("CEM_RAW_COMPUTE"));
        mapPaaSTT.put("oracle_cloud_dedicated_compute_cs", Utils.getResourceString("CEM_DEDICATED_COMPUTE"));
        return mapPaaSTT;
    }

    /**
     * Data-center variant of the PaaS fetch: each data center lists only some service positions,
     * chosen by the loop start and step, with counts offset by position times delta.
     */
    public static void fetchPaaSDataCentersTestData(List<Object[]> dataCentersServicesData,
                                                    List<InfraTargetStatus> dataCentersTargetStatusData  /*NOT USED*/,
                                                    List<Object[]> dataCentersTargetBarData,
                                                    DataCentersModel dataCentersModel, boolean jUnit) {

        Dashboard db = getDashboard();
        if (db == null) {
            return;
        }
        List<Integer> selectedAccounts = db.getSelectedAccounts();

        if (selectedAccounts == null) {
            return;
        }
        Map<String, String> mapPaaSTT;
        if (jUnit) {
            mapPaaSTT = getMapOfPaaSTargetTypes();
        } else {
            mapPaaSTT = Utils.getMapOfPaaSTargetTypes();
        }
        List<String> svcs = new ArrayList<String>(mapPaaSTT.values());

        List<ServiceCount> dataCentersSerData = new ArrayList<ServiceCount>();

        int svcCount = svcs.size();
        // With two services delta is 170 / 2 / 2 = 42; an empty map throws ArithmeticException
        // here.
        int delta = 170 / svcCount / 2;

        // Steps of 3 pick positions 0, 3, 6 and so on; with two services only position 0 gets a
        // row, 45.
        for (int i = 0; i < svcCount; i += 3) {
            addSC("Amsterdam", svcs.get(i), dataCentersSerData, selectedAccounts, new Double(45 + i * delta));
        }
        for (int i = 0; i < svcCount; i += 2) {
            addSC("Ashburn", svcs.get(i), dataCentersSerData, selectedAccounts, new Double(100 - i * delta));
        }
        // Odd positions only; with two services Austin gets position 1 at 55 + 42 = 97.
        for (int i = 1; i < svcCount; i += 2) {
            addSC("Austin", svcs.get(i), dataCentersSerData, selectedAccounts, new Double(55 + i * delta));
        }
        // Every position: with two services Chicago gets 90 and 48.
        for (int i = 0; i < svcCount; i++) {
            addSC("Chicago", svcs.get(i), dataCentersSerData, selectedAccounts, new Double(90 - i * delta));
        }
        for (int i = 1; i < svcCount; i += 2) {
            addSC("EM2", svcs.get(i), dataCentersSerData, selectedAccounts, new Double(50 + i * delta));
        }
        // Even positions only; with two services Slough gets position 0 at 140.
        for (int i = 0; i < svcCount; i += 2) {
            addSC("Slough", svcs.get(i), dataCentersSerData, selectedAccounts, new Double(140 - i * delta));
        }
        for (int i = 0; i < svcCount; i += 3) {
            addSC("US2", svcs.get(i), dataCentersSerData, selectedAccounts, new Double(81 + i * delta));
        }


        // set service-aggregate graph
        dataCentersServicesData.clear();
        double[] sum = new double[svcCount];
        for(int i=0; i < svcCount; i++) {
        sum[i] = 0;
        }
        if (!dataCentersSerData.isEmpty()) {
        for (ServiceCount sc : dataCentersSerData) {
            for(int i=0; i < svcCount; i++) {
                if (sc.getService().equals(svcs.get(i))) {
                    sum[i] += sc.getCount();
                    break;
                }
            }
        }
        }
        // Same relabeling as the region variant; a service missing from a data center just has
        // fewer rows in its total.
        for (ServiceCount sc : dataCentersSerData) {
            for(int i=0; i < svcCount; i++) {
                if (sc.getService().equals(svcs.get(i))) {
                    sc.setService(svcs.get(i) + " (" + Math.round(sum[i]) + ")");
                }
            }
            dataCentersServicesData.add(sc.getBarGraphData());
        }
        //Infrastucture
        // set infrastructure target-status bar graphs
        dataCentersTargetStatusData = new ArrayList<InfraTargetStatus>();
        // Example: UP 115 for account 1 gives 57.5 - 25 = 32.5 under "Amsterdam ($)".
        for (Integer account : selectedAccounts) {
            //DC 1 up - down - black - etc. 
            dataCentersTargetStatusData.add(UtilMD.getTS("Amsterdam", account, TargetStatus.UP, new Double(115)));

            dataCentersTargetStatusData.add(UtilMD.getTS("Amsterdam", account, TargetStatus.DOWN, new Double(28)));

            dataCentersTargetStatusData.add(UtilMD.getTS("Amsterdam", account, TargetStatus.BLACKOUT, new Double(0)));

            dataCentersTargetStatusData.add(UtilMD.getTS("Amsterdam", account, TargetStatus.OTHER, new Double(107)));

        }

        //DC 2 - proportions using accountType : 
        for (Integer account : selectedAccounts) {
            dataCentersTargetStatusData.add(UtilMD.getTS("Ashburn", account, TargetStatus.UP, new Double(180)));

            dataCentersTargetStatusData.add(UtilMD.getTS("Ashburn", account, TargetStatus.DOWN, new Double(33)));

            dataCentersTargetStatusData.add(UtilMD.getTS("Ashburn", account, TargetStatus.BLACKOUT, new Double(0)));

            dataCentersTargetStatusData.add(UtilMD.getTS("Ashburn", account, TargetStatus.OTHER, new Double(25)));

        }

        for (Integer account : selectedAccounts) {
            dataCentersTargetStatusData.add(UtilMD.getTS("Austin", account, TargetStatus.UP, new Double(150)));

            dataCentersTargetStatusData.add(UtilMD.getTS("Austin", account, TargetStatus.DOWN, new Double(31)));

            dataCentersTargetStatusData.add(UtilMD.getTS("Austin", account, TargetStatus.BLACKOUT, new Double(65)));

            dataCentersTargetStatusData.add(UtilMD.getTS("Austin", account, TargetStatus.OTHER, new Double(0)));

        }

        for (Integer account : selectedAccounts) {
            dataCentersTargetStatusData.add(UtilMD.getTS("Chicago", account, TargetStatus.UP, new Double(185)));

            dataCentersTargetStatusData.add(UtilMD.getTS("Chicago", account, TargetStatus.DOWN, new Double(30)));

            dataCentersTargetStatusData.add(UtilMD.getTS("Chicago", account, TargetStatus.BLACKOUT, new Double(0)));

            dataCentersTargetStatusData.add(UtilMD.getTS("Chicago", account, TargetStatus.OTHER, new Double(25)));

        }

        for (Integer account : selectedAccounts) {
            dataCentersTargetStatusData.add(UtilMD.getTS("EM2", account, TargetStatus.UP, new Double(136)));

            dataCentersTargetStatusData.add(UtilMD.getTS("EM2", account, TargetStatus.DOWN, new Double(73)));

            dataCentersTargetStatusData.add(UtilMD.getTS("EM2", account, TargetStatus.BLACKOUT, new Double(80)));

            dataCentersTargetStatusData.add(UtilMD.getTS("EM2", account, TargetStatus.OTHER, new Double(0)));

        }

        for (Integer account : selectedAccounts) {
            dataCentersTargetStatusData.add(UtilMD.getTS("Slough", account, TargetStatus.UP, new Double(190)));

            dataCentersTargetStatusData.add(UtilMD.getTS("Slough", account, TargetStatus.DOWN, new Double(0)));

            dataCentersTargetStatusData.add(UtilMD.getTS("Slough", account, TargetStatus.BLACKOUT, new Double(0)));

            dataCentersTargetStatusData.add(UtilMD.getTS("Slough", account, TargetStatus.OTHER, new Double(0)));

        }

        for (Integer account : selectedAccounts) {
            dataCentersTargetStatusData.add(UtilMD.getTS("US2", account, TargetStatus.UP, new Double(162)));

            dataCentersTargetStatusData.add(UtilMD.getTS("US2", account, TargetStatus.DOWN, new Double(38)));

            dataCentersTargetStatusData.add(UtilMD.getTS("US2", account, TargetStatus.BLACKOUT, new Double(0)));

            dataCentersTargetStatusData.add(UtilMD.getTS("US2", account, TargetStatus.OTHER, new Double(0)));

        }

        // Bar data and model are filled from the status rows; the returned count is not kept.
        Utils.processStatusData(false, dataCentersTargetStatusData, dataCentersTargetBarData, dataCentersModel);
    }

    /**
     * Services variant: one service row per PaaS type and account with a random base count, then
     * status rows per service whose counts are fixed shares of that service's summed total.
     */
    public static void fetchPaaSServicesTestData(List<Object[]> dataCentersServicesData,
                                                 List<InfraTargetStatus> dataCentersTargetStatusData  /*NOT USED*/,
                                                 List<Object[]> dataCentersTargetBarData,
                                                 DataCentersModel dataCentersModel, boolean jUnit) {

        Dashboard db = getDashboard();
        if (db == null) {
            return;
        }
        List<Integer> selectedAccounts = db.getSelectedAccounts();

        if (selectedAccounts == null) {
            return;
        }
        Map<String, String> mapPaaSTT;
        if (jUnit) {
            mapPaaSTT = getMapOfPaaSTargetTypes();
        } else {
            mapPaaSTT = Utils.getMapOfPaaSTargetTypes();
        }

        List<String> svcs = new ArrayList<String>(mapPaaSTT.values());

        int svcCount = svcs.size();

        List<ServiceCount> dataCentersSerData = new ArrayList<ServiceCount>();
        for (int i = 0; i < svcCount; i++) {
            // The base count is drawn between 300 and 500 on each call, so results differ between
            // calls; the row name and service are both the service label.
            addSC(svcs.get(i), svcs.get(i), dataCentersSerData, selectedAccounts, new Double(300 + Math.random() *
                                                                                             200));
        }

        // set service-aggregate graph
        dataCentersServicesData.clear();
        // The sums hold account-weighted totals, which the status rows below weight again by
        // account in getTS.
        double[] sum = new double[svcCount];
        for(int i=0; i < svcCount; i++) {
            sum[i] = 0;
        }
        if (!dataCentersSerData.isEmpty()) {
            for (ServiceCount sc : dataCentersSerData) {
                for(int i=0; i < svcCount; i++) {
                    if (sc.getService().equals(svcs.get(i))) {
                        sum[i] += sc.getCount();
                    }
                }
            }
        }
        for (ServiceCount sc : dataCentersSerData) {
            for(int i=0; i < svcCount; i++) {
            if (sc.getService().equals(svcs.get(i))) {
                sc.setService(svcs.get(i) + " (" + Math.round(sum[i]) + ")");
            }
            }
            dataCentersServicesData.add(sc.getBarGraphData());
        }


        // set service target-status bar graphs
        dataCentersTargetStatusData = new ArrayList<InfraTargetStatus>();        
        // The pattern repeats every three positions, and each pattern's shares sum to 1.0 before
        // truncation: .79/.16/.05, .69/.17/.14 and .74/.19/.07.
        for(int i=0; i < svcCount; i++) {
            if(i%3 == 0)
            {
                for (Integer account : selectedAccounts) {
                    // Example: a sum of 400 gives UP 316, DOWN 64 and OTHER 20 before getTS
                    // applies the account factor and delta; the casts truncate toward zero.
                    dataCentersTargetStatusData.add(UtilMD.getTS(svcs.get(i), account, TargetStatus.UP, new Double((int)(sum[i]*.79))));
                    dataCentersTargetStatusData.add(UtilMD.getTS(svcs.get(i), account, TargetStatus.DOWN, new Double((int)(sum[i]*.16))));
                    dataCentersTargetStatusData.add(UtilMD.getTS(svcs.get(i), account, TargetStatus.BLACKOUT, new Double(0)));
                    dataCentersTargetStatusData.add(UtilMD.getTS(svcs.get(i), account, TargetStatus.OTHER, new Double((int)(sum[i]*.05))));        
                }
            }
             if(i%3 == 1)
            {
                for (Integer account : selectedAccounts) {
                    dataCentersTargetStatusData.add(UtilMD.getTS(svcs.get(i), account, TargetStatus.UP, new Double((int)(sum[i]*.69))));
                    dataCentersTargetStatusData.add(UtilMD.getTS(svcs.get(i), account, TargetStatus.DOWN, new Double((int)(sum[i]*.17))));
                    dataCentersTargetStatusData.add(UtilMD.getTS(svcs.get(i), account, TargetStatus.BLACKOUT, new Double((int)(sum[i]*.14))));
                    dataCentersTargetStatusData.add(UtilMD.getTS(svcs.get(i), account, TargetStatus.OTHER, new Double(0)));        
                }
            }
             if(i%3 == 2)
            {
                for (Integer account : selectedAccounts) {
                    dataCentersTargetStatusData.add(UtilMD.getTS(svcs.get(i), account, TargetStatus.UP, new Double((int)(sum[i]*.74))));
                    dataCentersTargetStatusData.add(UtilMD.getTS(svcs.get(i), account, TargetStatus.DOWN, new Double((int)(sum[i]*.19))));
                    dataCentersTargetStatusData.add(UtilMD.getTS(svcs.get(i), account, TargetStatus.BLACKOUT, new Double(0)));
                    dataCentersTargetStatusData.add(UtilMD.getTS(svcs.get(i), account, TargetStatus.OTHER, new Double((int)(sum[i]*.07))));
                }
            }  

        }    

        Utils.processStatusData(false, dataCentersTargetStatusData, dataCentersTargetBarData, dataCentersModel);
    }

    /**
     * Raw-compute data-center fetch: one fixed base count per data center under the index-0
     * infrastructure key, so processServiceData gives all of them one shared total, followed by
     * fixed status rows per data center and account.
     */
    public static void fetchRawIaaSDataCentersTestData(List<Object[]> dataCentersServicesData,
                                                       List<InfraTargetStatus> dataCentersTargetStatusData  /*NOT USED*/,
                                                       List<Object[]> dataCentersTargetBarData,
                                                       DataCentersModel dataCentersModel) {

        Dashboard db = getDashboard();
        if (db == null) {
            return;
        }
        List<Integer> selectedAccounts = db.getSelectedAccounts();

        if (selectedAccounts == null) {
            return;
        }
        List<ServiceCount> dataCentersSerData = new ArrayList<ServiceCount>();
        // Example with accounts [1]: the seven counts sum to 649, weighted to 324.5, which
        // processServiceData rounds to 325 in every row's label.
        addSC("Amsterdam", "CEM_ANY", dataCentersSerData, selectedAccounts, new Double(80));
        addSC("Ashburn", "CEM_ANY", dataCentersSerData, selectedAccounts, new Double(85));
        addSC("Austin", "CEM_ANY", dataCentersSerData, selectedAccounts, new Double(80));
        addSC("Chicago", "CEM_ANY", dataCentersSerData, selectedAccounts, new Double(85));
        addSC("EM2", "CEM_ANY", dataCentersSerData, selectedAccounts, new Double(75));
        addSC("Slough", "CEM_ANY", dataCentersSerData, selectedAccounts, new Double(122));
        addSC("US2", "CEM_ANY", dataCentersSerData, selectedAccounts, new Double(122));

        // set service-aggregate graph
        processServiceData(dataCentersSerData, dataCentersServicesData, svcTypeNames);

        // set infrastructure target-status bar graphs
        dataCentersTargetStatusData = new ArrayList<InfraTargetStatus>();
        for (Integer account : selectedAccounts) {
            dataCentersTargetStatusData.add(UtilMD.getTS("Amsterdam", account, TargetStatus.UP, new Double(15)));
            dataCentersTargetStatusData.add(UtilMD.getTS("Amsterdam", account, TargetStatus.DOWN, new Double(5)));
            dataCentersTargetStatusData.add(UtilMD.getTS("Amsterdam", account, TargetStatus.BLACKOUT, new Double(0)));
            // Example: OTHER 60 for account 1 gives 30 + 10 = 40 from otherDelta.
            dataCentersTargetStatusData.add(UtilMD.getTS("Amsterdam", account, TargetStatus.OTHER, new Double(60)));
        }

        for (Integer account : selectedAccounts) {
            dataCentersTargetStatusData.add(UtilMD.getTS("Ashburn", account, TargetStatus.UP, new Double(80)));
            dataCentersTargetStatusData.add(UtilMD.getTS("Ashburn", account, TargetStatus.DOWN, new Double(10)));
            dataCentersTargetStatusData.add(UtilMD.getTS("Ashburn", account, TargetStatus.BLACKOUT, new Double(0)));
            dataCentersTargetStatusData.add(UtilMD.getTS("Ashburn", account, TargetStatus.OTHER, new Double(10)));
        }

        for (Integer account : selectedAccounts) {
            dataCentersTargetStatusData.add(UtilMD.getTS("Austin", account, TargetStatus.UP, new Double(50)));
            dataCentersTargetStatusData.add(UtilMD.getTS("Austin", account, TargetStatus.DOWN, new Double(8)));
            dataCentersTargetStatusData.add(UtilMD.getTS("Austin", account, TargetStatus.BLACKOUT, new Double(23)));
            dataCentersTargetStatusData.add(UtilMD.getTS("Austin", account, TargetStatus.OTHER, new Double(0)));
        }

        for (Integer account : selectedAccounts) {
            dataCentersTargetStatusData.add(UtilMD.getTS("Chicago", account, TargetStatus.UP, new Double(85)));
            dataCentersTargetStatusData.add(UtilMD.getTS("Chicago", account, TargetStatus.DOWN, new Double(7)));
            dataCentersTargetStatusData.add(UtilMD.getTS("Chicago", account, TargetStatus.BLACKOUT, new Double(0)));
            dataCentersTargetStatusData.add(UtilMD.getTS("Chicago", account, TargetStatus.OTHER, new Double(10)));
        }

        for (Integer account : selectedAccounts) {
            dataCentersTargetStatusData.add(UtilMD.getTS("EM2", account, TargetStatus.UP, new Double(36)));
            dataCentersTargetStatusData.add(UtilMD.getTS("EM2", account, TargetStatus.DOWN, new Double(50)));
            dataCentersTargetStatusData.add(UtilMD.getTS("EM2", account, TargetStatus.BLACKOUT, new Double(30)));
            dataCentersTargetStatusData.add(UtilMD.getTS("EM2", account, TargetStatus.OTHER, new Double(0)));
        }

        for (Integer account : selectedAccounts) {
            dataCentersTargetStatusData.add(UtilMD.getTS("Slough", account, TargetStatus.UP, new Double(90)));
            dataCentersTargetStatusData.add(UtilMD.getTS("Slough", account, TargetStatus.DOWN, new Double(0)));
            dataCentersTargetStatusData.add(UtilMD.getTS("Slough", account, TargetStatus.BLACKOUT, new Double(0)));
            dataCentersTargetStatusData.add(UtilMD.getTS("Slough", account, TargetStatus.OTHER, new Double(0)));
        }

        for (Integer account : selectedAccounts) {
            dataCentersTargetStatusData.add(UtilMD.getTS("US2", account, TargetStatus.UP, new Double(65)));
            dataCentersTargetStatusData.add(UtilMD.getTS("US2", account, TargetStatus.DOWN, new Double(15)));
            dataCentersTargetStatusData.add(UtilMD.getTS("US2", account, TargetStatus.BLACKOUT, new Double(0)));
            dataCentersTargetStatusData.add(UtilMD.getTS("US2", account, TargetStatus.OTHER, new Double(0)));
        }

        // The status parameter was reassigned above, so only the bar list and model carry results
        // back.
        Utils.processStatusData(false, dataCentersTargetStatusData, dataCentersTargetBarData, dataCentersModel);
    }

    /**
     * Region variant of the raw-compute fetch, using four regions.
     */
    public static void fetchRawIaaSRegionsTestData(List<Object[]> dataCentersServicesData,
                                                   List<InfraTargetStatus> dataCentersTargetStatusData  /*NOT USED*/,
                                                   List<Object[]> dataCentersTargetBarData,
                                                   DataCentersModel dataCentersModel) {

        Dashboard db = getDashboard();
        if (db == null) {
            return;
        }
        List<Integer> selectedAccounts = db.getSelectedAccounts();

        if (selectedAccounts == null) {
            return;
        }
        List<ServiceCount> dataCentersSerData = new ArrayList<ServiceCount>();
        // The four region counts also sum to 649, matching the data-center total.
        addSC("US", "CEM_ANY", dataCentersSerData, selectedAccounts, new Double(250));
        addSC("EURO", "CEM_ANY", dataCentersSerData, selectedAccounts, new Double(200));
        addSC("APAC", "CEM_ANY", dataCentersSerData, selectedAccounts, new Double(100));
        addSC("LAC", "CEM_ANY", dataCentersSerData, selectedAccounts, new Double(99));

        // set service-aggregate graph
        processServiceData(dataCentersSerData, dataCentersServicesData, svcTypeNames);

        // set infrastructure target-status bar graphs
        dataCentersTargetStatusData = new ArrayList<InfraTargetStatus>();
        for (Integer account : selectedAccounts) {
            dataCentersTargetStatusData.add(UtilMD.getTS("US", account, TargetStatus.UP, new Double(200)));
            dataCentersTargetStatusData.add(UtilMD.getTS("US", account, TargetStatus.DOWN, new Double(25)));
            dataCentersTargetStatusData.add(UtilMD.getTS("US", account, TargetStatus.BLACKOUT, new Double(0)));
            dataCentersTargetStatusData.add(UtilMD.getTS("US", account, TargetStatus.OTHER, new Double(30)));
        }

        for (Integer account : selectedAccounts) {
            dataCentersTargetStatusData.add(UtilMD.getTS("EURO", account, TargetStatus.UP, new Double(150)));
            dataCentersTargetStatusData.add(UtilMD.getTS("EURO", account, TargetStatus.DOWN, new Double(25)));
            dataCentersTargetStatusData.add(UtilMD.getTS("EURO", account, TargetStatus.BLACKOUT, new Double(0)));
            dataCentersTargetStatusData.add(UtilMD.getTS("EURO", account, TargetStatus.OTHER, new Double(30)));
        }

        for (Integer account : selectedAccounts) {
            dataCentersTargetStatusData.add(UtilMD.getTS("APAC", account, TargetStatus.UP, new Double(50)));
            dataCentersTargetStatusData.add(UtilMD.getTS("APAC", account, TargetStatus.DOWN, new Double(25)));
            dataCentersTargetStatusData.add(UtilMD.getTS("APAC", account, TargetStatus.BLACKOUT, new Double(53)));
            dataCentersTargetStatusData.add(UtilMD.getTS("APAC", account, TargetStatus.OTHER, new Double(0)));
        }

        for (Integer account : selectedAccounts) {
            dataCentersTargetStatusData.add(UtilMD.getTS("LAC", account, TargetStatus.UP, new Double(21)));
            dataCentersTargetStatusData.add(UtilMD.getTS("LAC", account, TargetStatus.DOWN, new Double(20)));
            dataCentersTargetStatusData.add(UtilMD.getTS("LAC", account, TargetStatus.BLACKOUT, new Double(0)));
            dataCentersTargetStatusData.add(UtilMD.getTS("LAC", account, TargetStatus.OTHER, new Double(20)));
        }

        Utils.processStatusData(false, dataCentersTargetStatusData, dataCentersTargetBarData, dataCentersModel);
    }

    /**
     * Dedicated-compute data-center fetch, built like the raw-compute one with smaller counts.
     */
    public static void fetchDedicatedComputeDataCentersTestData(List<Object[]> dataCentersServicesData,
                                                                List<InfraTargetStatus> dataCentersTargetStatusData  /*NOT USED*/,
                                                                List<Object[]> dataCentersTargetBarData,
                                                                DataCentersModel dataCentersModel) {

        Dashboard db = getDashboard();
        if (db == null) {
            return;
        }
        List<Integer> selectedAccounts = db.getSelectedAccounts();

        if (selectedAccounts == null) {
            return;
        }
        List<ServiceCount> dataCentersSerData = new ArrayList<ServiceCount>();
        // The seven counts sum to 215; with accounts [1] each label shows 108, rounded up from
        // 107.5.
        addSC("Amsterdam", "CEM_ANY", dataCentersSerData, selectedAccounts, new Double(25));
        addSC("Ashburn", "CEM_ANY", dataCentersSerData, selectedAccounts, new Double(25));
        addSC("Austin", "CEM_ANY", dataCentersSerData, selectedAccounts, new Double(20));
        addSC("Chicago", "CEM_ANY", dataCentersSerData, selectedAccounts, new Double(25));
        addSC("EM2", "CEM_ANY", dataCentersSerData, selectedAccounts, new Double(20));
        addSC("Slough", "CEM_ANY", dataCentersSerData, selectedAccounts, new Double(50));
        addSC("US2", "CEM_ANY", dataCentersSerData, selectedAccounts, new Double(50));

        // set service-aggregate graph
        processServiceData(dataCentersSerData, dataCentersServicesData, svcTypeNames);

        // set infrastructure target-status bar graphs
        dataCentersTargetStatusData = new ArrayList<InfraTargetStatus>();
        // Every status count in this method stays below 35, so getDelta returns zero offsets and
        // each value is just count times the account factor.
        for (Integer account : selectedAccounts) {
            dataCentersTargetStatusData.add(UtilMD.getTS("Amsterdam", account, TargetStatus.UP, new Double(30)));
            dataCentersTargetStatusData.add(UtilMD.getTS("Amsterdam", account, TargetStatus.DOWN, new Double(3)));
            dataCentersTargetStatusData.add(UtilMD.getTS("Amsterdam", account, TargetStatus.BLACKOUT, new Double(0)));
            dataCentersTargetStatusData.add(UtilMD.getTS("Amsterdam", account, TargetStatus.OTHER, new Double(10)));
        }

        for (Integer account : selectedAccounts) {
            dataCentersTargetStatusData.add(UtilMD.getTS("Ashburn", account, TargetStatus.UP, new Double(20)));
            dataCentersTargetStatusData.add(UtilMD.getTS("Ashburn", account, TargetStatus.DOWN, new Double(3)));
            dataCentersTargetStatusData.add(UtilMD.getTS("Ashburn", account, TargetStatus.BLACKOUT, new Double(0)));
            dataCentersTargetStatusData.add(UtilMD.getTS("Ashburn", account, TargetStatus.OTHER, new Double(4)));
        }

        for (Integer account : selectedAccounts) {
            dataCentersTargetStatusData.add(UtilMD.getTS("Austin", account, TargetStatus.UP, new Double(20)));
            dataCentersTargetStatusData.add(UtilMD.getTS("Austin", account, TargetStatus.DOWN, new Double(3)));
            dataCentersTargetStatusData.add(UtilMD.getTS("Austin", account, TargetStatus.BLACKOUT, new Double(11)));
            dataCentersTargetStatusData.add(UtilMD.getTS("Austin", account, TargetStatus.OTHER, new Double(0)));
        }

        for (Integer account : selectedAccounts) {
            dataCentersTargetStatusData.add(UtilMD.getTS("Chicago", account, TargetStatus.UP, new Double(10)));
            dataCentersTargetStatusData.add(UtilMD.getTS("Chicago", account, TargetStatus.DOWN, new Double(3)));
            dataCentersTargetStatusData.add(UtilMD.getTS("Chicago", account, TargetStatus.BLACKOUT, new Double(0)));
            dataCentersTargetStatusData.add(UtilMD.getTS("Chicago", account, TargetStatus.OTHER, new Double(5)));
        }

        for (Integer account : selectedAccounts) {
            dataCentersTargetStatusData.add(UtilMD.getTS("EM2", account, TargetStatus.UP, new Double(16)));
            dataCentersTargetStatusData.add(UtilMD.getTS("EM2", account, TargetStatus.DOWN, new Double(22)));
            dataCentersTargetStatusData.add(UtilMD.getTS("EM2", account, TargetStatus.BLACKOUT, new Double(10)));
            dataCentersTargetStatusData.add(UtilMD.getTS("EM2", account, TargetStatus.OTHER, new Double(0)));
        }

        for (Integer account : selectedAccounts) {
            dataCentersTargetStatusData.add(UtilMD.getTS("Slough", account, TargetStatus.UP, new Double(30)));
            dataCentersTargetStatusData.add(UtilMD.getTS("Slough", account, TargetStatus.DOWN, new Double(0)));
            dataCentersTargetStatusData.add(UtilMD.getTS("Slough", account, TargetStatus.BLACKOUT, new Double(0)));
            dataCentersTargetStatusData.add(UtilMD.getTS("Slough", account, TargetStatus.OTHER, new Double(0)));
        }

        for (Integer account : selectedAccounts) {
            dataCentersTargetStatusData.add(UtilMD.getTS("US2", account, TargetStatus.UP, new Double(30)));
            dataCentersTargetStatusData.add(UtilMD.getTS("US2", account, TargetStatus.DOWN, new Double(5)));
            dataCentersTargetStatusData.add(UtilMD.getTS("US2", account, TargetStatus.BLACKOUT, new Double(0)));
            dataCentersTargetStatusData.add(UtilMD.getTS("US2", account, TargetStatus.OTHER, new Double(0)));
        }

        Utils.processStatusData(false, dataCentersTargetStatusData, dataCentersTargetBarData, dataCentersModel);
    }

    /**
     * Region variant of the dedicated-compute fetch.
     */
    public static void fetchDedicatedComputeRegionsTestData(List<Object[]> dataCentersServicesData,
                                                            List<InfraTargetStatus> dataCentersTargetStatusData  /*NOT USED*/,
                                                            List<Object[]> dataCentersTargetBarData,
                                                            DataCentersModel dataCentersModel) {

        Dashboard db = getDashboard();
        if (db == null) {
            return;
        }
        List<Integer> selectedAccounts = db.getSelectedAccounts();

        if (selectedAccounts == null) {
            return;
        }
        List<ServiceCount> dataCentersSerData = new ArrayList<ServiceCount>();
        // The region counts also sum to 215, matching the data-center total.
        addSC("US", "CEM_ANY", dataCentersSerData, selectedAccounts, new Double(60));
        addSC("EURO", "CEM_ANY", dataCentersSerData, selectedAccounts, new Double(55));
        addSC("APAC", "CEM_ANY", dataCentersSerData, selectedAccounts, new Double(50));
        addSC("LAC", "CEM_ANY", dataCentersSerData, selectedAccounts, new Double(50));

        // set service-aggregate graph
        processServiceData(dataCentersSerData, dataCentersServicesData, svcTypeNames);

        // set infrastructure target-status bar graphs
        dataCentersTargetStatusData = new ArrayList<InfraTargetStatus>();
        // Only US UP 80 in this method reaches 35 and gets an offset: account 1 gives 40 - 25 =
        // 15.
        for (Integer account : selectedAccounts) {
            dataCentersTargetStatusData.add(UtilMD.getTS("US", account, TargetStatus.UP, new Double(80)));
            dataCentersTargetStatusData.add(UtilMD.getTS("US", account, TargetStatus.DOWN, new Double(9)));
            dataCentersTargetStatusData.add(UtilMD.getTS("US", account, TargetStatus.BLACKOUT, new Double(0)));
            dataCentersTargetStatusData.add(UtilMD.getTS("US", account, TargetStatus.OTHER, new Double(10)));
        }

        for (Integer account : selectedAccounts) {
            dataCentersTargetStatusData.add(UtilMD.getTS("EURO", account, TargetStatus.UP, new Double(30)));
            dataCentersTargetStatusData.add(UtilMD.getTS("EURO", account, TargetStatus.DOWN, new Double(9)));
            dataCentersTargetStatusData.add(UtilMD.getTS("EURO", account, TargetStatus.BLACKOUT, new Double(0)));
            dataCentersTargetStatusData.add(UtilMD.getTS("EURO", account, TargetStatus.OTHER, new Double(4)));
        }

        for (Integer account : selectedAccounts) {
            dataCentersTargetStatusData.add(UtilMD.getTS("APAC", account, TargetStatus.UP, new Double(30)));
            dataCentersTargetStatusData.add(UtilMD.getTS("APAC", account, TargetStatus.DOWN, new Double(9)));
            dataCentersTargetStatusData.add(UtilMD.getTS("APAC", account, TargetStatus.BLACKOUT, new Double(21)));
            dataCentersTargetStatusData.add(UtilMD.getTS("APAC", account, TargetStatus.OTHER, new Double(0)));
        }

        for (Integer account : selectedAccounts) {
            dataCentersTargetStatusData.add(UtilMD.getTS("LAC", account, TargetStatus.UP, new Double(16)));
            dataCentersTargetStatusData.add(UtilMD.getTS("LAC", account, TargetStatus.DOWN, new Double(12)));
            dataCentersTargetStatusData.add(UtilMD.getTS("LAC", account, TargetStatus.BLACKOUT, new Double(0)));
            dataCentersTargetStatusData.add(UtilMD.getTS("LAC", account, TargetStatus.OTHER, new Double(5)));
        }

        Utils.processStatusData(false, dataCentersTargetStatusData, dataCentersTargetBarData, dataCentersModel);
    }

    public static void setGMapAssocCsite() {
    }

    /**
     * For target type "generic_system" only, builds 17 mock compute sites and merges them into the
     * given site list, the data-center map (data center to its sites) and the region map (region
     * to its distinct data centers).
     */
    public static void setGMapInfraMaps(ArrayList<CSite> siteList, Map<String, ArrayList<Object>> dcMap,
                                        Map<String, ArrayList<Object>> regionMap, String targetType) {
        // Any other target type, including null, leaves all three collections untouched.
        if ("generic_system".equals(targetType)) {
            // Mock compute sites
            ArrayList<CSite> sites = new ArrayList<CSite>();
            // Each site gets a data center, organization, site name, model name, status and
            // region; the data center and region feed the two maps below.
            CSite s = new CSite();
            s.setDatacenter("AUS_CANBERRA");
            s.setDatacenterOrg("AP1");
            s.setComputeSiteName("sydney_site1");
            s.setIaasModelName("sydney_site1");
            s.setStatus(5);
            s.setRegion("APAC");
            s.setRegionOrg("APAC");
            sites.add(s);

            s = new CSite();
            s.setDatacenter("USA_CHICAGO");
            s.setDatacenterOrg("US2");
            s.setComputeSiteName("chicago_site1");
            s.setIaasModelName("chicago_site1");
            s.setStatus(1);
            s.setRegion("NA");
            s.setRegionOrg("NA");
            sites.add(s);

            s = new CSite();
            s.setDatacenter("USA_WASHINGTON");
            s.setDatacenterOrg("US3");
            s.setComputeSiteName("ashburn_site1");
            s.setIaasModelName("ashburn_site1");
            s.setStatus(0);
            s.setRegion("NA");
            s.setRegionOrg("NA");
            sites.add(s);

            s = new CSite();
            s.setDatacenter("USA_WASHINGTON");
            s.setDatacenterOrg("US3");
            s.setComputeSiteName("ashburn_site2");
            s.setIaasModelName("ashburn_site2");
            s.setStatus(5);
            s.setRegion("NA");
            s.setRegionOrg("NA");
            sites.add(s);

            s = new CSite();
            s.setDatacenter("USA_PHOENIX");
            s.setDatacenterOrg("US5");
            s.setComputeSiteName("phoenix_site1");
            s.setIaasModelName("phoenix_site1");
            s.setStatus(2);
            s.setRegion("NA");
            s.setRegionOrg("NA");
            sites.add(s);

            s = new CSite();
            s.setDatacenter("USA_PHOENIX");
            s.setDatacenterOrg("US5");
            s.setComputeSiteName("phoenix_site2");
            s.setIaasModelName("phoenix_site2");
            s.setStatus(2);
            s.setRegion("NA");
            s.setRegionOrg("NA");
            sites.add(s);

            s = new CSite();
            s.setDatacenter("USA_DALLAS");
            s.setDatacenterOrg("US1");
            s.setComputeSiteName("austin_site1");
            s.setIaasModelName("austin_site1");
            s.setStatus(2);
            s.setRegion("NA");
            s.setRegionOrg("NA");
            sites.add(s);

            s = new CSite();
            s.setDatacenter("USA_DALLAS");
            s.setDatacenterOrg("US1");
            s.setComputeSiteName("austin_site2");
            s.setIaasModelName("austin_site2");
            s.setStatus(1);
            s.setRegion("NA");
            s.setRegionOrg("NA");
            sites.add(s);

            s = new CSite();
            s.setDatacenter("BRA_SAO_PAULO");
            s.setDatacenterOrg("LA1");
            s.setComputeSiteName("sao_paulo_site1");
            s.setIaasModelName("sao_paulo_site1");
            s.setStatus(1);
            s.setRegion("LAT");
            s.setRegionOrg("LAT");
            sites.add(s);

            s = new CSite();
            s.setDatacenter("BRA_SAO_PAULO");
            s.setDatacenterOrg("LA1");
            s.setComputeSiteName("sao_paulo_site2");
            s.setIaasModelName("sao_paulo_site2");
            s.setStatus(1);
            s.setRegion("LAT");
            s.setRegionOrg("LAT");
            sites.add(s);

            s = new CSite();
            s.setDatacenter("BRA_SAO_PAULO");
            s.setDatacenterOrg("LA1");
            s.setComputeSiteName("sao_paulo_site3");
            s.setIaasModelName("sao_paulo_site3");
            s.setStatus(1);
            s.setRegion("LAT");
            s.setRegionOrg("LAT");
            sites.add(s);

            s = new CSite();
            s.setDatacenter("BRA_SAO_PAULO");
            s.setDatacenterOrg("LA1");
            s.setComputeSiteName("sao_paulo_site4");
            s.setIaasModelName("sao_paulo_site4");
            s.setStatus(0);
            s.setRegion("LAT");
            s.setRegionOrg("LAT");
            sites.add(s);

            s = new CSite();
            s.setDatacenter("BRA_SAO_PAULO");
            s.setDatacenterOrg("LA1");
            s.setComputeSiteName("sao_paulo_site5");
            s.setIaasModelName("sao_paulo_site5");
            s.setStatus(5);
            s.setRegion("LAT");
            s.setRegionOrg("LAT");
            sites.add(s);

            s = new CSite();
            s.setDatacenter("BRA_SAO_PAULO");
            s.setDatacenterOrg("LA1");
            s.setComputeSiteName("sao_paulo_site6");
            s.setIaasModelName("sao_paulo_site6");
            s.setStatus(2);
            s.setRegion("LAT");
            s.setRegionOrg("LAT");
            sites.add(s);

            s = new CSite();
            s.setDatacenter("GBR_LONDON");
            s.setDatacenterOrg("EM3");
            s.setComputeSiteName("slough_site1");
            s.setIaasModelName("slough_site1");
            s.setStatus(5);
            s.setRegion("EMEA");
            s.setRegionOrg("EMEA");
            sites.add(s);

            s = new CSite();
            s.setDatacenter("GBR_LONDON");
            s.setDatacenterOrg("EM3");
            s.setComputeSiteName("slough_site2");
            s.setIaasModelName("slough_site2");
            s.setStatus(5);
            s.setRegion("EMEA");
            s.setRegionOrg("EMEA");
            sites.add(s);

            s = new CSite();
            s.setDatacenter("NLD_AMSTERDAM");
            s.setDatacenterOrg("EM2");
            s.setComputeSiteName("amsterdam_site1");
            s.setIaasModelName("amsterdam_site1");
            s.setStatus(1);
            s.setRegion("EMEA");
            s.setRegionOrg("EMEA");
            sites.add(s);

            // Every site is marked with the target type, its localized label and one up target out
            // of one.
            for (CSite cs : sites) {
                cs.setTargetType(targetType);
                cs.setTargetTypeDisplayName(TargetMetricUtil.getLocalizedTargetTypeLabel(targetType));
                cs.setTotalUp(1);
                cs.setTotalTargets(1);
                // A site already in the list, or one with an empty data center or region, is not
                // added to siteList but still goes into both maps below.
                if (!siteList.contains(cs) && cs.getDatacenter() != null && !"".equals(cs.getDatacenter()) &&
                    !"".equals(cs.getRegion())) {
                    siteList.add(cs);
                }

                // datacenter -> sites
                ArrayList<Object> temp = dcMap.get(cs.getDatacenter());
                // A missing key starts a new list; repeated calls keep appending, so a data center
                // can list the same site name more than once.
                if (temp == null) {
                    temp = new ArrayList<Object>();
                }
                temp.add(cs);
                dcMap.put(cs.getDatacenter(), temp);

                // region -> distinct datacenters
                temp = regionMap.get(cs.getRegion());
                if (temp == null) {
                    temp = new ArrayList<Object>();
                }
                // Keeps data centers distinct per region: the seven NA sites yield four data
                // centers and the six LAT sites one.
                if (!temp.contains(cs.getDatacenter())) {
                    temp.add(cs.getDatacenter());
                }
                regionMap.put(cs.getRegion(), temp);
            }
        }
    }
}
