/*
 * Filters a list of account-to-resource associations into the data behind an infrastructure
 * analytics view. The outputs are bar-chart rows, a list of target beans kept on the dashboard,
 * per-account-type lists of infrastructure services, and a total count also stored on the
 * dashboard. Outside UI-test mode, each data getter reruns filterAnalyticRsrcData, so every read
 * reflects the dashboard's current selections; in UI-test mode the getters take canned data from
 * UtilMD instead. The association list comes in through setAccntRsrcAssocList and is emptied by
 * fetchDataBegin. Selections are read from the Dashboard returned by getDashboard and from a
 * page-flow variable.
 */
package oracle.sysman.vi.cloudem.model.dashboard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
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
import oracle.sysman.vi.cloudem.pojo.InfraTargetServices;
import oracle.sysman.vi.cloudem.pojo.InfraTargetStatus;
import oracle.sysman.vi.cloudem.pojo.ServiceCount;

public class AnalyticsRsrcModel extends Analytics {

  private static final Logger logger = Logger.getLogger(AnalyticsRsrcModel.class);
  /**
   * Read once when the object is built; while true, filtering never runs and chart rows and
   * service lists come from UtilMD test data.
   */
  private boolean uiTest = Utils.isComputeDashboardUiTest();
  private String breadCrumbsTitle;
  /**
   * Chooses which per-account-type list getInfraServices returns; its setter also rewrites
   * paidFilter.
   */
  private AccountType barAccountType;
  private String paidFilter = "";
  private String typeFilter = "";
  private List<AccountRsrcAssoc> accntRsrcAssocList = new ArrayList<AccountRsrcAssoc>();
  /**
   * Bar-graph rows, emptied at the start of every filter pass and rebuilt from the compute and
   * storage maps; addToInfraCount appends a single row.
   */
  private List<Object[]> infraCountData = new ArrayList<Object[]>();
  /**
   * Rebuilt at the end of each filter pass with one list per AccountType value, ANY included.
   */
  private Map<AccountType, List<InfraTargetServices>> infraServices = new HashMap<AccountType, List<InfraTargetServices>>();

  /**
   * In test mode it loads canned rows; otherwise it clears both lists so rows and associations
   * from an earlier fetch are not mixed into the new one.
   */
  public void fetchDataBegin() {
    if (uiTest) {
      UtilMD.fetchAnalyticsInfraTestData(infraCountData);
    } else {
      accntRsrcAssocList.clear();
      infraCountData.clear();
    }
  }

  /**
   * here the datamodel is not filtered, we need to do the filtering....
   */
  public List<Object[]> getInfraCountData() {
    if (!uiTest) {
      filterAnalyticRsrcData();
    }
    return infraCountData;
  }

  /**
   * The pay-type test runs first: if any pay types are selected and the first is not ANY, a null
   * pay type or one missing from the selection rejects the target. Unplanned mode then checks the
   * service GUID against the dashboard's orchestration error map, or the status alone when no GUID
   * is given. Otherwise the status must be among the selected statuses; a single ANY entry accepts
   * all, and an empty selection accepts none.
   */
  private boolean infraOutage(final Dashboard db, boolean unplannedOutage, final String serviceGuid, final TargetStatus targetStatus,
                              AccountType payType, List<Integer> selectedPayTypes) {
    if (!selectedPayTypes.isEmpty() && selectedPayTypes.get(0).intValue() != AccountType.ANY.ordinal() &&
       (payType == null || !selectedPayTypes.contains(payType.ordinal()))) {
      return false;
    }
    if (unplannedOutage) {
      if (serviceGuid != null) {
        return Utils.isUnplannedOutageService(serviceGuid, db.getOrchErrorMap());
      } else {
        return Utils.isUnplanned(targetStatus);
      }
    } else {
      // targetStatus must be non-null on this path because its ordinal is read directly.
      int ordinal = targetStatus.ordinal();
      List<Integer> selections = db.getSelectedAnalyticStatus();
      if (selections.size() == 1 && selections.get(0).intValue() == TargetStatus.ANY.ordinal()) {
        return true;
      }
      for (Integer selected : selections) {
        if (ordinal == selected.intValue()) {
          return true;
        }
      }
      return false;
    }
  }

  /**
   * Makes one pass over the associations, filtering each by customer, service type, infrastructure
   * type, status, pay type and selected target names, and collecting a compute entry and a storage
   * entry per association. keptSiteNames only grows as the loop runs, so a storage server counts
   * as site-kept only if its compute site passed in this or an earlier association.
   */
  public void filterAnalyticRsrcData() {
    Set<InfraTargetBean> infraTargetBeanSet = new HashSet<InfraTargetBean>();
    infraCountData.clear();
    Dashboard db = getDashboard();
    Map<String, ServiceCount> siteAvailMap = new HashMap<String, ServiceCount>();
    Map<String, ServiceCount> storageAvailMap = new HashMap<String, ServiceCount>();
    Set<String> keptSiteNames = new HashSet<String>();
    List<Integer> tgtlist = null;
    List<CustomerAccount> custAccntsFilter = null;
    // The ANY map doubles as allServices and receives every entry, while the typed map gets an
    // entry only from the association that creates it; both hold the same object, so later
    // addService calls show up in both.
    Map<AccountType, Map<String, InfraTargetServices>> infraServiceMaps = new HashMap<AccountType, Map<String, InfraTargetServices>>();
    for (AccountType actype : AccountType.values()) {
      infraServiceMaps.put(actype, new HashMap<String, InfraTargetServices>());
    }
    Map<String, InfraTargetServices> allServices = infraServiceMaps.get(AccountType.ANY);
    if (db.getSelectedAnalyticInfra() != null) {
      tgtlist = db.getSelectedAnalyticInfra();
    }
    boolean unplannedOutage = db.isUnplannedOutage();
    boolean infraView = db.isAnalyticView(Analytics.MasterView.INFRASTRUCTURE.ordinal());
    boolean serviceView = db.isAnalyticView(Analytics.MasterView.SERVICES.ordinal());
    custAccntsFilter = db.getAnalyticCustomerAccounts();
    Set infraNamesSelected = getSelectedInfraNames();
    Set selectedSvcTypeNames = null;
    List<Integer> selectedSvcsInt = getSelectedSvcsInt();
    // The service-type filter is built only in services view, with a selection present and no 0
    // among it; a null set means service types are not filtered.
    if (selectedSvcsInt != null && !selectedSvcsInt.contains(0) && getDashboard().isAnalyticView(Analytics.MasterView.SERVICES.ordinal())) {
      selectedSvcTypeNames = getSelectedSvcTypeNames(selectedSvcsInt);
    }
    List<Integer> selectedPayTypes = db.getSelectedAnalyticPayTypes();
    for (int i = 0; i < accntRsrcAssocList.size(); i++) {
      AccountRsrcAssoc accntrsrcassoc = accntRsrcAssocList.get(i);
      // Applies only in customers view: the association is skipped unless its customer account
      // name equals a name in the filter, so an empty filter drops every association.
      if (custAccntsFilter != null && getDashboard().isAnalyticView(Analytics.MasterView.CUSTOMERS.ordinal())) {
        boolean custAcctMatch = false;
        for (CustomerAccount custAct : custAccntsFilter) {
          if (custAct.getName().equals(accntrsrcassoc.getCustomerAccountName())) {
            custAcctMatch = true;
            break;
          }
        }
        if (!custAcctMatch) {
          continue;
        }
      }
      if (selectedSvcTypeNames == null || (accntrsrcassoc.getServiceType() != null &&
          (accntrsrcassoc.getServiceType() == null || selectedSvcTypeNames.contains(accntrsrcassoc.getServiceType())))) {
        String iaasModelName = accntrsrcassoc.getIaasModelName();
        // A null tgtlist drops every compute entry; otherwise COMPUTE or ANY must be selected, and
        // the site status is checked in infrastructure view and the service status in services
        // view.
        if (tgtlist != null && (tgtlist.contains(InfraType.COMPUTE.ordinal()) || tgtlist.contains(InfraType.ANY.ordinal())) &&
            iaasModelName != null &&
            (!infraView || infraOutage(db, unplannedOutage, null, accntrsrcassoc.getSiteStatus(), accntrsrcassoc.getAccountType(), selectedPayTypes)) &&
            (!serviceView || infraOutage(db, unplannedOutage, accntrsrcassoc.getServiceGuid(), accntrsrcassoc.getServiceStatus(), accntrsrcassoc.getAccountType(), selectedPayTypes))) {
          // A null name set means nothing was picked in the table, so every model passes.
          if (infraNamesSelected == null || (infraNamesSelected != null && infraNamesSelected.contains(iaasModelName))) {
            String barSymbol = "";
            // A pay-type symbol is appended only when specific pay types are chosen, e.g. "(" +
            // symbol + ")".
            if (!selectedPayTypes.isEmpty() && selectedPayTypes.get(0).intValue() != AccountType.ANY.ordinal()) {
              barSymbol = "(" + accntrsrcassoc.getAccountType().getDisplaySymbol() + ")";
            }
            // Keyed by model name, so several associations on one model give a single bar with
            // count 1.
            siteAvailMap.put(iaasModelName, new ServiceCount(barSymbol, InfraType.GENERIC_SYSTEM.toString(), 1d));
            InfraTargetServices infraService = allServices.get(iaasModelName);
            if (infraService != null) {
              infraService.addService(accntrsrcassoc);
            } else {
              AccountType acctType = accntrsrcassoc.getAccountType();
              Map<String, InfraTargetServices> typedServices = infraServiceMaps.get(acctType);
              infraService = new InfraTargetServices(accntrsrcassoc, InfraType.GENERIC_SYSTEM);
              allServices.put(iaasModelName, infraService);
              typedServices.put(iaasModelName, infraService);
            }
          }
          // The target bean and kept site are recorded whether or not the name selection above
          // matched.
          infraTargetBeanSet.add(new InfraTargetBean(iaasModelName, "generic_system", accntrsrcassoc.getAccountType(), null,
                                 accntrsrcassoc.getSiteStatus().getDisplayName()));
          keptSiteNames.add(accntrsrcassoc.getComputeSiteName());
        }
        String storageServerName = accntrsrcassoc.getStorageServerName();
        if (tgtlist != null && (tgtlist.contains(InfraType.STORAGE.ordinal()) || tgtlist.contains(InfraType.ANY.ordinal())) &&
            storageServerName != null &&
            (!infraView || infraOutage(db, unplannedOutage, null, accntrsrcassoc.getStorageStatus(), accntrsrcassoc.getAccountType(), selectedPayTypes)) &&
            storageServerName != null && !(storageServerName.trim()).equals("")) {
          String computeSiteName = accntrsrcassoc.getComputeSiteName();
          // A storage server passes when it has no compute site, when its site was kept, or when
          // compute was not selected at all, in which case no site filtering happened.
          boolean siteKept = computeSiteName == null || keptSiteNames.contains(computeSiteName) ||
              !(tgtlist.contains(InfraType.COMPUTE.ordinal()) || tgtlist.contains(InfraType.ANY.ordinal()));
          if (siteKept && (infraNamesSelected == null || (infraNamesSelected != null && infraNamesSelected.contains(storageServerName)))) {
            String barSymbol = "";
            if (!selectedPayTypes.isEmpty() && selectedPayTypes.get(0).intValue() != AccountType.ANY.ordinal()) {
              barSymbol = "(" + accntrsrcassoc.getAccountType().getDisplaySymbol() + ")";
            }
            storageAvailMap.put(storageServerName, new ServiceCount(barSymbol, InfraType.STORAGE.toString(), 1d));
          }
          if (siteKept) {
            // only add to Analytics target list if this storage server's
            // associated compute site is still present after the computeSite filtering above
            infraTargetBeanSet.add(new InfraTargetBean(storageServerName, "oracle_si_zfssa_storage_server",
                                                       accntrsrcassoc.getAccountType(), null, accntrsrcassoc.getStorageStatus().getDisplayName()));
          } else {
            // A storage server whose compute site was dropped contributes no services.
            continue;
          }
          // Storage services merge by server name in the same way as compute services merge by
          // model name.
          InfraTargetServices infraService = allServices.get(storageServerName);
          if (infraService != null) {
            infraService.addService(accntrsrcassoc);
          } else {
            AccountType acctType = accntrsrcassoc.getAccountType();
            Map<String, InfraTargetServices> typedServices = infraServiceMaps.get(acctType);
            infraService = new InfraTargetServices(accntrsrcassoc, InfraType.STORAGE);
            allServices.put(storageServerName, infraService);
            typedServices.put(storageServerName, infraService);
          }
        }
      }
    }
    // Each map's values are copied into a new list that replaces the previous one.
    for (AccountType actType : AccountType.values()) {
      Map<String, InfraTargetServices> serviceMap = infraServiceMaps.get(actType);
      infraServices.put(actType, new ArrayList<InfraTargetServices>(serviceMap.values()));
    }
    // The dashboard's own list is cleared and refilled in place rather than replaced.
    List<InfraTargetBean> infraTargetBeanList = db.getAnalyticInfraTargetBean();
    infraTargetBeanList.clear();
    infraTargetBeanList.addAll(infraTargetBeanSet);
    // Maps each InfraType name to its display name for processServiceData.
    Map<String, String> types = new HashMap<String, String>();
    types.put(InfraType.COMPUTE.toString(), InfraType.COMPUTE.getDisplayName());
    types.put(InfraType.STORAGE.toString(), InfraType.STORAGE.getDisplayName());
    types.put(InfraType.GENERIC_SYSTEM.toString(), InfraType.GENERIC_SYSTEM.getDisplayName());
    // Compute rows go into infraCountData before storage rows; empty maps add nothing.
    if (!siteAvailMap.isEmpty()) {
      Utils.processServiceData(infraCountData, new ArrayList(siteAvailMap.values()), types);
    }
    if (!storageAvailMap.isEmpty()) {
      Utils.processServiceData(infraCountData, new ArrayList(storageAvailMap.values()), types);
    }
    // update the count
    int infCount = storageAvailMap.size() + siteAvailMap.size();
    // The count is distinct compute models plus distinct storage servers that passed every filter,
    // e.g. 3 models and 2 servers give 5.
    db.setInfraCount(infCount);
  }

  /**
   * rowIndex indexes the caller's filtered list rather than infraServices, and an index outside
   * that list throws IndexOutOfBoundsException; the result is also stored on the dashboard.
   */
  public DrillDownServiceData getServiceDrillDownData(int rowIndex, List<InfraTargetServices> filteredInfraServices) {
    List<ServiceData> services = filteredInfraServices.get(rowIndex).getServices();
    DrillDownServiceData drillData = new DrillDownServiceData(services);
    getDashboard().setDrillDownServiceData(drillData);
    return drillData;
  }

  public void addToInfraCount(String rsrcStr, String legend, double count) {
    // The count is truncated for the label: legend "Up" with count 3.0 gives "Up (3)", and 2.7
    // gives "Up (2)".
    String series = legend + " (" + (long)count + ")";
    InfraTargetStatus ic = new InfraTargetStatus(rsrcStr, series, count);
    infraCountData.add(ic.getBarGraphData());
  }

  /* Gets the names of the infrastructure targets selected by the user on ADF table */
  public Set getSelectedInfraNames() {
    Dashboard db = getDashboard();
    List<InfraTargetBean> targets = db.getSelectedAnalyticInfraTargetBean();
    Set selectedInfraNames = null;
    if (targets != null && !targets.isEmpty()) {
      selectedInfraNames = new HashSet();
      for (InfraTargetBean t : targets) {
        selectedInfraNames.add(t.getTargetName());
      }
    }
    return selectedInfraNames;
  }

  /**
   * Each number is a 1-based position in the dashboard's service types, so 1 maps to the first
   * entry; null or empty input returns null.
   */
  public Set getSelectedSvcTypeNames(List<Integer> selectedSvcsInt) {
    Set selectedSvcTypeNames = null;
    if (selectedSvcsInt != null && selectedSvcsInt.size() > 0) {
      selectedSvcTypeNames = new HashSet();
      for (Integer selectedSvcInt : selectedSvcsInt) {
        String svcType = getDashboard().getAnalyticSvcTypes().get(selectedSvcInt.intValue() - 1);
        selectedSvcTypeNames.add(svcType);
      }
    }
    return selectedSvcTypeNames;
  }

  @SuppressWarnings("unchecked")
  private List<Integer> getSelectedSvcsInt() {
    List<Integer> selectedSvcsInt = null;
    Object obj = AdfUtil.resolveVariable("pageFlowScope.selectedAnalyticSvcs");
    if (obj != null) {
      selectedSvcsInt = (List<Integer>)obj;
    }
    return selectedSvcsInt;
  }

  public void setAccntRsrcAssocList(List<AccountRsrcAssoc> accntRsrcAssocList) {
    this.accntRsrcAssocList = accntRsrcAssocList;
  }

  public List<AccountRsrcAssoc> getAccntRsrcAssocList() {
    return accntRsrcAssocList;
  }

  /**
   * The list is kept on the dashboard; outside test mode the next filter pass clears and refills
   * it.
   */
  public void setInfraTargetBeanList(List<InfraTargetBean> infraTargetBeanList) {
    getDashboard().setAnalyticInfraTargetBean(infraTargetBeanList);
  }

  @Override
  public List<InfraTargetBean> getInfraTargetBeanList() {
    // Recomputes first, so the dashboard list always matches the current selections.
    if (!uiTest) {
      filterAnalyticRsrcData();
    }
    return getDashboard().getAnalyticInfraTargetBean();
  }

  /**
   * Outside test mode the map has a key for every AccountType value, so a null barAccountType
   * returns null.
   */
  public List<InfraTargetServices> getInfraServices() {
    if (!uiTest) {
      filterAnalyticRsrcData();
    } else {
      UtilMD.getInfraServices(infraServices, barAccountType);
    }
    return infraServices.get(barAccountType);
  }

  public int getAnalyticInfraCount() {
    if (!uiTest) {
      // Runs the filter pass for its side effect of updating the dashboard's infrastructure count.
      filterAnalyticRsrcData();
    } else {
      UtilMD.fetchAnalyticsInfraTestData(infraCountData);
    }
    return getDashboard().getInfraCount();
  }

  public void setBreadCrumbsTitle(String breadCrumbsTitle) {
    this.breadCrumbsTitle = breadCrumbsTitle;
  }

  public String getBreadCrumbsTitle() {
    return breadCrumbsTitle;
  }

  public void setPaidFilter(String paidFilter) {
    this.paidFilter = paidFilter;
  }

  public String getPaidFilter() {
    return paidFilter;
  }

  /**
   * ANY clears paidFilter, and any other type sets it to that type's display name; a null argument
   * throws NullPointerException at getDisplayName.
   */
  public void setBarAccountType(AccountType barAccountType) {
    this.barAccountType = barAccountType;
    if (AccountType.ANY.equals(barAccountType)) {
      paidFilter = "";
    } else {
      paidFilter = barAccountType.getDisplayName();
    }
  }

  public AccountType getBarAccountType() {
    return barAccountType;
  }

  public void setTypeFilter(String typeFilter) {
    this.typeFilter = typeFilter;
  }

  public String getTypeFilter() {
    return typeFilter;
  }
}
