/*
 * Builds the data behind the analytic service charts and their drill-down tables. Services are fed
 * one at a time into fetchAnalyticServicesData between fetchDataBegin and fetchDataComplete, which
 * dedupe them by name and group them by target type in serviceViewMap. fetchDataComplete then
 * publishes the collected types to the dashboard. filterAnalyticServiceData later turns that map
 * and the dashboard's current selections into rows of {group label, series label, count}, and
 * records the plotted target types and services so drill-down can reuse them. When the compute
 * dashboard UI test flag is set, most getters return mock data from UtilMD instead.
 */
package oracle.sysman.vi.cloudem.model.dashboard;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.cloudem.model.Dashboard;
import oracle.sysman.vi.cloudem.model.UtilMD;
import oracle.sysman.vi.cloudem.model.Utils;
import oracle.sysman.vi.cloudem.pojo.AccountRsrcAssoc;
import oracle.sysman.vi.cloudem.pojo.CustomerAccount;
import oracle.sysman.vi.cloudem.pojo.InfraTargetBean;

public class AnalyticServiceModel extends Analytics
{
  private static final Logger  logger           = Logger.getLogger(AnalyticServiceModel.class);

  /**
   * Single group label shared by every row of the status chart, so all status rows fall into one
   * group.
   */
  private static final String  STATUS_GROUP     = "Status";

  /**
   * Read once when the object is created. fetchDataBegin and fetchDataComplete use this copy,
   * while the chart getters re-check Utils.isComputeDashboardUiTest on each call.
   */
  private boolean              uiTest           = Utils.isComputeDashboardUiTest();

  /**
   * Distinct target types of the services fetched since the last fetchDataBegin; these are
   * published to the dashboard as its analytic service types.
   */
  private Set<String>          csTargetTypes      = new HashSet<String>();

  /**
   * Maps a series index to a status color. It is rebuilt by getAnalyticServiceStatusData in the
   * same loop, and so the same order, as the rows it returns.
   */
  private Map<Integer, String> seriesStatusMap;

  /**
   * Service data map(key is service type and List is list of services of that
   * type
   */
  private Map<String, List<ServiceData>> serviceViewMap;

  /**
   * The following 2 lists hold the target types of the series for which the
   * chart is displayed and the services plotted on it
   */
  private List<String>         currentSeriesTargets;

  /**
   * Reset on each filter pass. Drill-down on a view other than services reads this list instead of
   * filtering serviceViewMap again.
   */
  private List<ServiceData>         currentSeriesTargetsData;

  /**
   * List of Objects for Analytic Service DVT
   */
  private List<Object[]>       analyticServicesData;

  private List<AccountRsrcAssoc> accntRsrcAssocList = new ArrayList<AccountRsrcAssoc>();

  /**
   * Filled with mock infrastructure counts in UI test mode and emptied at the start of each real
   * fetch.
   */
  private List<Object[]>      infraCountData  = new ArrayList<Object[]>();

  /**
   * Names already added in the current fetch, used to drop repeated rows for the same service.
   */
  private Set<String>         serviceSet;

  private int serviceCount = 0;

  public void fetchDataBegin()
  {
    // Must run before the first fetchAnalyticServicesData of a fetch. Outside test mode it
    // allocates fresh collections so services from an earlier fetch do not linger; in test mode it
    // loads mock data and sets the mock service types at once.
    if (uiTest)
    {
      UtilMD.fetchAnalyticsInfraTestData(infraCountData);
      getDashboard().setAnalyticSvcTypes(UtilMD.getSvcTypes());
    }
    else
    {
      accntRsrcAssocList.clear();
      infraCountData.clear();
      csTargetTypes      = new HashSet<String>();
      serviceViewMap = new HashMap<String, List<ServiceData>>();
      serviceSet = new HashSet<String>();
    }
  }

  /**
   * get the data for the dynamic charts for service view
   */
  public void fetchAnalyticServicesData(ServiceData serviceData)
  {
    String serviceName = serviceData.getServiceName();
    // A service with a null name is ignored, and a name already seen in this fetch is skipped. So
    // the first row for each name wins even if later rows carry a different type or status.
    if (serviceName != null && !serviceSet.contains(serviceName))
    {
      serviceSet.add(serviceName);
      csTargetTypes.add(serviceData.getTargetType());
      addServiceData(serviceViewMap, serviceData.getTargetType(), serviceData);
    }
  }

  public void fetchDataComplete()
  {
    // In UI test mode the types were already set in fetchDataBegin, so only real fetches publish
    // the collected set here, in the set's iteration order.
    if (!uiTest)
    {
      getDashboard().setAnalyticSvcTypes(new ArrayList<String>(csTargetTypes));
    }
  }

  /**
   * Groups the selected infrastructure target names by target type. For example, two
   * generic_system beans A and B give {generic_system=[A, B]}. Duplicate names are kept in the
   * list.
   */
  private Map<String, List<String>> getComputeTargetsMap(List<InfraTargetBean> selInfraTargets)
  {
    Map<String, List<String>> mapComputeTargets = new HashMap<String, List<String>>();
    String key = null;
    ArrayList<String> computeTargets = null;
    for(InfraTargetBean infra : selInfraTargets)
    {
      key = infra.getTargetType();
      if(!mapComputeTargets.containsKey(key))
      {
        computeTargets = new ArrayList<String>();
        computeTargets.add(infra.getTargetName());
        mapComputeTargets.put(key, computeTargets);
      }
      else
      {
        computeTargets = (ArrayList<String>) mapComputeTargets.get(key);
        computeTargets.add(infra.getTargetName());
        mapComputeTargets.put(key, computeTargets);
      }
    }
    return mapComputeTargets;
  }

  private ServiceData getServiceData(ResultSet rs) throws SQLException
  {
    String accountName = rs.getString(1);
    String customerName = rs.getString(2);
    String targetType = rs.getString(3);
    String serviceDisplayLabel = Utils.getLocalizedSvcType(targetType);
    String serviceName = rs.getString(4);
    String siteName = rs.getString(6);
    Tab.TargetStatus serviceStatus = getTargetStatus(rs.getInt(5));

    String storageName = rs.getString(7);

    String locProp = rs.getString(9);
    String serviceGuid = rs.getString(10);

    return new ServiceData(serviceName, targetType, serviceDisplayLabel, serviceStatus, accountName, siteName,
        customerName, storageName, Tab.AccountType.getAccountTypeFromLoc(locProp), serviceGuid);
  }

  /**
   * Creates the list for a key on first use, then appends, so each type's services keep their
   * arrival order.
   */
  private void addServiceData(Map<String, List<ServiceData>> map, String key, ServiceData serviceData) {
    if (!map.containsKey(key)) {
      map.put(key, new ArrayList<ServiceData>());
    }

    List<ServiceData> serviceList = map.get(key);
    serviceList.add(serviceData);
  }

  /**
   * get the status details of the service target.
   * 
   * @param status
   *          - For a target '1' is up '0' is down and 5 is blackout
   * @return TargetStatus
   */
  private static Tab.TargetStatus getTargetStatus(int status)
  {
    Tab.TargetStatus targetStatus = null;
    switch (status)
    {
    case 0:
      targetStatus = Tab.TargetStatus.DOWN;
      break;
    case 1:
      targetStatus = Tab.TargetStatus.UP;
      break;
    case 5:
      targetStatus = Tab.TargetStatus.BLACKOUT;
      break;
    default:
      targetStatus = Tab.TargetStatus.OTHER;
      break;
    }
    return targetStatus;
  }

  @Override
  public Dashboard getDashboard()
  {
    // Resolved from the page flow scope on every call rather than cached, so each use sees the
    // dashboard currently bound to the page.
    return (Dashboard) AdfUtil.resolveVariable("pageFlowScope.cem_dashboard");
  }

  public int getSelectedSvcsCount(String chart)
  {
    List<Integer> selectedSvcs = getSelectedAnalyticSvcs();
    if (Utils.isComputeDashboardUiTest())
    {
      return UtilMD.getAnalyticServiceCount(selectedSvcs);
    }
    else
    {
      // Outside test mode the count is a side effect of rerunning the filter for the given chart,
      // which stores its total on the dashboard.
      filterAnalyticServiceData(chart);
      return getDashboard().getSvcCount();
    }
  }

  /**
   * Get list of localized service types for the bar chart title for Services
   * view
   * 
   * @return List of service types (localized)
   */
  public List<String> getLocalizedSvcTypes()
  {
    if (Utils.isComputeDashboardUiTest())
    {
      return UtilMD.getLocalizedSvcTypes();
    }
    else
    {
      // Index 0 is the aggregate SERVICES label and index i is the i-th analytic service type; the
      // selected-service indices use the same numbering.
      List<String> list = new ArrayList<String>();
      list.add(Utils.getResourceString("SERVICES"));
      for (String serviceType : getDashboard().getAnalyticSvcTypes())
      {
        list.add(Utils.getLocalizedSvcType(serviceType));
      }
      return list;
    }
  }

  /**
   * Get list of Objects for the Analytic Service data
   */
  public List<Object[]> getAnalyticServiceData(String chart)
  {
    if (Utils.isComputeDashboardUiTest())
    {
      // Extract information from services selection
      // Get the selected services
      List<Integer> selectedSvcs = getSelectedAnalyticSvcs();
      return UtilMD.getAnalyticServiceData(selectedSvcs);
    }
    else
    {
      // Filters again on every call so the rows reflect the current dashboard selections. The same
      // pass also replaces currentSeriesTargets and currentSeriesTargetsData.
      filterAnalyticServiceData(chart);
      return analyticServicesData;
    }
  }

  /**
   * get the data for the dynamic charts for service view
   * 
   * @param chart
   *          - The chart requesting the data
   */
  public void filterAnalyticServiceData(String chart)
  {
    int totalSrvcCount = 0;
    // Get the selected services
    List<Integer> selectedSvcs = getSelectedAnalyticSvcs();
    // Each pass starts from empty results and the chart name picks which branch fills them. A name
    // matching no branch leaves them empty and sets the dashboard count to zero.
    analyticServicesData = new ArrayList<Object[]>();

    Dashboard db = getDashboard();
    // When this flag is set, status selections are ignored and a service counts only if its GUID
    // is flagged in the dashboard's orchestration error map.
    boolean unplannedOutage = db.isUnplannedOutage();

    currentSeriesTargets = new ArrayList<String>();
    currentSeriesTargetsData = new ArrayList<ServiceData>();
    serviceCount = 0;

    if (Analytics.MasterView.SERVICES.toString().equals(chart))
    {
      // Selection [0] means the aggregate bar: the matching services of every type are summed into
      // one SERVICES row. For example, types with 3 and 2 matches give (label, "label (5)", 5).
      // currentSeriesTargets then holds SERVICES first, followed by every type, including types
      // with no matches.
      if (selectedSvcs.size() == 1 && 0 == selectedSvcs.get(0))
      {
        currentSeriesTargets.add("SERVICES");
        int count = 0;
        for (String targetType : getDashboard().getAnalyticSvcTypes())
        {
          currentSeriesTargets.add(targetType);
          count += getTargetData(currentSeriesTargetsData, targetType, unplannedOutage);
        }

        if (count != 0)
        {
          totalSrvcCount += count;
          String shortLabel = Utils.getResourceString("SERVICES");
          String series = shortLabel + " (" + count + ")";
          Object[] graphData = new Object[] { shortLabel, series, count };
          analyticServicesData.add(graphData);
        }
      }
      else
      {
        // Otherwise, selection i refers to the i-th type in getAnalyticSvcTypes counted from 1.
        // Only types with at least one match get a row and a series target entry, so row order
        // follows type order.
        int i = 0;

        for (String targetType : getDashboard().getAnalyticSvcTypes())
        {
          i++;
          if (selectedSvcs.contains(i))
          {
            int count = getTargetData(currentSeriesTargetsData, targetType, unplannedOutage);

            if (count != 0)
            {
              totalSrvcCount += count;
              String shortLabel = Utils.getLocalizedSvcType(targetType);
              String series = shortLabel + " (" + count + ")";
              Object[] graphData = new Object[] { shortLabel, series, count };
              currentSeriesTargets.add(targetType);
              analyticServicesData.add(graphData);
            }
          }
        }
      }
    }
    else if (Analytics.MasterView.CUSTOMERS.toString().equals(chart))
    {
      getDashboard().getSelectedAnalyticCustomers();
      List<CustomerAccount> analyticCustomers = getDashboard().getAnalyticCustomerAccounts();
      List<Integer> selectedStatus = getDashboard().getSelectedAnalyticStatus();
      // In the customers view, a service counts when its account name equals the name of one of
      // the dashboard's analytic customer accounts and it passes the status or outage filter. Pay
      // type is not checked here.
      for (String targetType : serviceViewMap.keySet())
      {
        int count = 0;
        List<ServiceData> services = serviceViewMap.get(targetType);
        for (ServiceData serviceData : services)
        {
          for (CustomerAccount custAccount : analyticCustomers)
          {
            if (custAccount.getName().equals(serviceData.getAccountName()))
            {
              count += filterServiceData(currentSeriesTargetsData, serviceData, selectedStatus, unplannedOutage);
            }
          }
        }

        if (count != 0) {
          totalSrvcCount += count;
          String locTargetType = Utils.getLocalizedSvcType(targetType);
          // Falls back to the raw target type when no localized label exists.
          String shortLabel = locTargetType != null ? Utils.getShortServiceLabel(locTargetType) : targetType;
          String series = shortLabel + " (" + count + ")";
          Object[] graphData = new Object[] { shortLabel, series, count };
          currentSeriesTargets.add(targetType);
          analyticServicesData.add(graphData);
        }
      }
    }
    else if (Analytics.MasterView.INFRASTRUCTURE.toString().equals(chart))
    {
      // With nothing selected, all of the dashboard's analytic infrastructure targets are used.
      List<InfraTargetBean> selInfraTargets = getDashboard().getSelectedAnalyticInfraTargetBean();
      if (Utils.isEmpty(selInfraTargets))
        selInfraTargets = getDashboard().getAnalyticInfraTargetBean();
      Map<String, List<String>> mapComputeTargets = getComputeTargetsMap(selInfraTargets);
      List<String> computeTargets = null;

      int infraCount = getDashboard().getInfraCount();

      for (String targetType : serviceViewMap.keySet())
      {
        int count = 0;
        List<ServiceData> services = serviceViewMap.get(targetType);
        for (ServiceData serviceData : services)
        {
          // If the dashboard reports no infrastructure, no service is counted in this view.
          if (infraCount > 0)
          {
            if (mapComputeTargets != null && !mapComputeTargets.isEmpty())
            {
              // Only one infrastructure kind is matched per pass. generic_system targets are
              // compared against each service's IaaS model name; only when that key is absent are
              // storage server targets compared against its storage name. Status and outage
              // filters are not applied in this view.
              if (mapComputeTargets.containsKey("generic_system"))
              {
                computeTargets = mapComputeTargets.get("generic_system");
                if (computeTargets.contains(serviceData.getIaasModelName()))
                {
                  count++;
                  currentSeriesTargetsData.add(serviceData);
                }
              }
              else if (mapComputeTargets.containsKey("oracle_si_zfssa_storage_server"))
              {
                computeTargets = mapComputeTargets.get("oracle_si_zfssa_storage_server");
                if (computeTargets.contains(serviceData.getStrgName()))
                {
                  count++;
                  currentSeriesTargetsData.add(serviceData);
                }
              }
            }
            else
            {
              // With no grouped targets at all, every service of the type counts.
              count++;
              currentSeriesTargetsData.add(serviceData);
            }
          }
        }

        if (count != 0) {
          totalSrvcCount += count;
          String locTargetType = Utils.getLocalizedSvcType(targetType);
          String shortLabel = locTargetType != null ? Utils.getShortServiceLabel(locTargetType) : targetType;
          String series = shortLabel + " (" + count + ")";
          Object[] graphData = new Object[] { shortLabel, series, count };
          currentSeriesTargets.add(targetType);
          analyticServicesData.add(graphData);
        }
      }
    }
    // Sum over all rows; getSelectedSvcsCount reads it back.
    getDashboard().setSvcCount(totalSrvcCount);
  }

  public DrillDownServiceData getAnalyticServiceDrillDownData(int drillDownTargetIndex, String chart)
  {
    DrillDownServiceData drillData;
    if (Utils.isComputeDashboardUiTest())
    {
      drillData = new DrillDownServiceData(UtilMD.getAnalyticServiceDrillDownData(drillDownTargetIndex));
    }
    else
    {
      // Reruns the filter so the series list is fresh before the clicked index is resolved against
      // it.
      filterAnalyticServiceData(chart);
      List<ServiceData> resultData = new ArrayList<ServiceData>();
      boolean showOutage = getDashboard().isShowOutage();

      int currentView = getDashboard().getAnalyticView();

      // An index of -1 means no bar was hit and selects the whole chart. For example, with series
      // [SERVICES, typeA, typeB] from the aggregate bar, index 2 picks typeB and index 0 picks the
      // whole chart.
      String drillDownTarget = (drillDownTargetIndex > -1 ? getCurrentSeriesTargets().get(drillDownTargetIndex)
          : "SERVICES");

      // The services view collects again from serviceViewMap, using the dashboard's show-outage
      // flag as the outage switch. Other views reuse the services kept by the filter pass.
      if (Analytics.MasterView.SERVICES.ordinal() == currentView)
      {
        // if the series bar chart was clicked or bar does not contain data
        if ("SERVICES".equals(drillDownTarget) || drillDownTargetIndex == -1)
        {
          for (String targetType : getDashboard().getAnalyticSvcTypes())
          {
            getTargetData(resultData, targetType, showOutage);
          }
        }
        else
          // if the bar for certain service type was clicked
          getTargetData(resultData, drillDownTarget, showOutage);
      }
      else
      {
        // if the series bar chart was clicked or bar does not contain data
        if ("SERVICES".equals(drillDownTarget) || drillDownTargetIndex == -1)
        {
          resultData.addAll(getCurrentSeriesTargetsData());
        }
        else
          // if the bar for certain service type was clicked
          for (ServiceData svc : getCurrentSeriesTargetsData())
          {
            // Keeps only the plotted services of the clicked type.
            if (drillDownTarget.equals(svc.getTargetType()))
            {
              resultData.add(svc);
            }
          }
      }

      drillData = new DrillDownServiceData(resultData);
    }

    // Also stored on the dashboard, so the drill-down table can read the same result.
    getDashboard().setDrillDownServiceData(drillData);

    return drillData;
  }

  private interface ServiceFilterCriteria<T>
  {
    boolean isFiltered(ServiceData serviceData, List<T> selections);
  }

  /**
   * Appends to svcData the services of one type that pass the pay-type filter and then the status
   * or outage filter. It returns how many were appended by comparing the list size before and
   * after. A pay-type selection that is empty or starts with ANY keeps every pay type; otherwise a
   * service is kept only if its account type's ordinal is selected.
   */
  private int getTargetData(List<ServiceData> svcData, String targetType, boolean unplannedOutage)
  {
    Dashboard db = getDashboard();
    int startSize = svcData.size();

    List<Integer> selectedPayTypes = db.getSelectedAnalyticPayTypes();
    List<Integer> selectedStatus = db.getSelectedAnalyticStatus();

    List<ServiceData> targetServiceData = serviceViewMap.get(targetType);
    for (ServiceData serviceData : targetServiceData)
    {
      Tab.AccountType payType = serviceData.getPaidTrial();
      if (!selectedPayTypes.isEmpty() && selectedPayTypes.get(0) != Tab.AccountType.ANY.ordinal()
          && (payType.equals("") || !selectedPayTypes.contains(payType.ordinal())))
      {
        continue;
      }
      filterServiceData(svcData, serviceData, selectedStatus, unplannedOutage);
    }
    return svcData.size() - startSize;
  }

  /**
   * Appends the service at most once and returns 1 if it was added, else 0. With the outage flag,
   * it is added only when its GUID is flagged as an unplanned outage. Otherwise it matches when
   * the selection is exactly [ANY] or when any selected value equals its status ordinal; for
   * example, selections holding the UP and DOWN ordinals keep an UP service.
   */
  private int filterServiceData(List<ServiceData> svcData, ServiceData serviceData, List<Integer> selections,
      boolean unplannedOutage)
  {
    int count = 0;

    if (unplannedOutage)
    {
      if (Utils.isUnplannedOutageService(serviceData.getServiceGuid(), getDashboard().getOrchErrorMap()))
      {
        svcData.add(serviceData);
        count = 1;
      }
    }
    else
    {
      int ordinal = serviceData.getServiceStatus().ordinal();
      if (selections.size() == 1 && selections.get(0) == Tab.TargetStatus.ANY.ordinal())
      {
        svcData.add(serviceData);
        count = 1;
      }
      else
      {
        for (int selected : selections)
        {
          if (ordinal == selected)
          {
            svcData.add(serviceData);
            count = 1;
            break;
          }
        }
      }
    }
    return count;
  }

  @Override
  public List<Integer> getSelectedSvcs()
  {
    return getSelectedAnalyticSvcs();
  }

  /**
   * Get the list of selected services
   * 
   * @return List of selected indices
   */
  @Override
  public List<Integer> getSelectedAnalyticSvcs()
  {
    List<Integer> selectedAnalyticSvcs = getDashboard().getSelectedAnalyticSvcs();
    // When the dashboard has no selection yet, a default is built and saved back. It holds every
    // type index 1..n when types exist, otherwise [0], the aggregate entry. For example, the
    // localized list [SERVICES, A, B] gives [1, 2].
    if (selectedAnalyticSvcs == null)
    {
      selectedAnalyticSvcs = new ArrayList<Integer>();
      List<String> svcTypes = getLocalizedSvcTypes();
      if (svcTypes.size() > 1)
      {
        for (int i = 1; i < svcTypes.size(); i++)
          selectedAnalyticSvcs.add(i);
      }
      else
      {
        selectedAnalyticSvcs.add(0);
      }
      getDashboard().setSelectedAnalyticSvcs(selectedAnalyticSvcs);
    }
    return selectedAnalyticSvcs;
  }

  public List<Object[]> getAnalyticServiceStatusData()
  {
    // Groups the services of the selected types by status and emits one row per status found, all
    // under the Status group. Pay-type, status and outage filters are not applied here.
    List<Object[]> analyticServicesStatusData = new ArrayList<Object[]>();
    seriesStatusMap = new HashMap<Integer, String>();
    // Get the selected services
    List<Integer> selectedSvcs = getSelectedAnalyticSvcs();

    Map<Tab.TargetStatus, List<ServiceData>> serviceStatusMap = new HashMap<Tab.TargetStatus, List<ServiceData>>();

    int index = 0;
    for (String targetType : getDashboard().getAnalyticSvcTypes())
    {
      index++;
      if (selectedSvcs.contains(index))
      {
        List<ServiceData> targetServiceData = serviceViewMap.get(targetType);
        for (ServiceData serviceData : targetServiceData)
        {
          Tab.TargetStatus serviceStatus = serviceData.getServiceStatus();
          if (!serviceStatusMap.containsKey(serviceStatus))
          {
            serviceStatusMap.put(serviceStatus, new ArrayList<ServiceData>());
          }

          List<ServiceData> serviceDataList = serviceStatusMap.get(serviceStatus);
          serviceDataList.add(serviceData);
        }
      }
    }

    index = 0;
    // Colors and rows are produced in the same loop, so row k's color is stored under key k. The
    // order itself follows HashMap iteration over the statuses.
    for (Map.Entry<Tab.TargetStatus, List<ServiceData>> entry : serviceStatusMap.entrySet())
    {
      Tab.TargetStatus status = entry.getKey();
      seriesStatusMap.put(index++, Utils.getColor(status));
      int count = entry.getValue().size();
      String series = status.getDisplayName() + " (" + count + ")";
      Object[] graphData = new Object[] { STATUS_GROUP, series, count };
      analyticServicesStatusData.add(graphData);
    }
    return analyticServicesStatusData;
  }

  /**
   * Getter for currentSeriesTargets - The list of series target types
   * 
   * @return The list of series target types
   */
  public List<String> getCurrentSeriesTargets()
  {
    // Null until the first filter pass. Drill-down indices point into this list.
    return currentSeriesTargets;
  }

  /**
   * Getter for seriesStatusMap- The status colors corresponding to the
   * series number
   * 
   * @return The map of series numbers and colors
   */
  public Map<Integer, String> getSeriesStatusMap()
  {
    return seriesStatusMap;
  }

  /**
   * Getter for csTargetTypes- The set holding the target types for all the
   * customer services
   * 
   * @return The list of target types
   */
  public List<String> getCsTargetTypes()
  {
    // Returns a new list, so changes by callers do not reach the collected set.
    return new ArrayList<String>(csTargetTypes);
  }

  /**
   * Setter for currentSeriesTargetsData that stores all the services on which
   * the chart is plotted
   * 
   */
  public void setCurrentSeriesTargetsData(List<ServiceData> currentSeriesTargetsData)
  {
    this.currentSeriesTargetsData = currentSeriesTargetsData;
  }

  /**
   * Getter for currentSeriesTargetsData that stores all the services on which
   * the chart is plotted
   * 
   * @return The list of services
   */
  public List<ServiceData> getCurrentSeriesTargetsData()
  {
    return currentSeriesTargetsData;
  }

}
