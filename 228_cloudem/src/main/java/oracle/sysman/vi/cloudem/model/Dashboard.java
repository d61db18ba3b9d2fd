/*
 * Holds the mutable state of a dashboard: filter selections, search queries, the current tab and
 * view indexes, counts, colours and drill-down data. Enum choices from Tab and Analytics are
 * stored as int ordinals, and the view checks compare those ordinals with selTab and availHours.
 * The constructor seeds default filters, and the reset methods restore the analytic ones. Getters
 * hand out the stored list and map references, and setters keep the references they are given, so
 * a change made through either side is visible to the other.
 */
package oracle.sysman.vi.cloudem.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.vi.cloudem.model.dashboard.Analytics;
import oracle.sysman.vi.cloudem.model.dashboard.DrillDownCustomerAccountData;
import oracle.sysman.vi.cloudem.model.dashboard.DrillDownServiceData;
import oracle.sysman.vi.cloudem.model.dashboard.Tab;
import oracle.sysman.vi.cloudem.pojo.AccountRsrcAssoc;
import oracle.sysman.vi.cloudem.pojo.BarColors;
import oracle.sysman.vi.cloudem.pojo.CustomerAccount;
import oracle.sysman.vi.cloudem.pojo.InfraTargetBean;
import oracle.sysman.vi.cloudem.pojo.TargetCount;

public class Dashboard {

	private boolean uiTest;

	/**
	 * Holds Tab.InfraType ordinals; init seeds it with ANY so a new dashboard starts with no
	 * infrastructure filter.
	 */
	private List<Integer> selectedInfra = new ArrayList<Integer>();
	private List<InfraTargetBean> selectedAnalyticInfraTargetBean = new ArrayList<InfraTargetBean>();
	private List<InfraTargetBean> selectedInfraTargetBean = new ArrayList<InfraTargetBean>();
	private List<InfraTargetBean> infraTargetBean = new ArrayList<InfraTargetBean>();
	private List<InfraTargetBean> analyticInfraTargetBean = new ArrayList<InfraTargetBean>();
	private List<Integer> selectedAnalyticInfra = new ArrayList<Integer>();
	private String targetNameQuery;
	private String targetTypeQuery;
	/**
	 * Holds Tab.AccountType ordinals; init adds ANY here, while the analytic pay-type list below
	 * starts with PAID only.
	 */
	private List<Integer> selectedAccounts = new ArrayList<Integer>();
	private List<Integer> selectedAnalyticPayTypes = new ArrayList<Integer>();
	private List<Integer> selectedAnalyticStatus = new ArrayList<Integer>();
	/**
	 * These two customer selections start null, unlike the neighbouring lists, so readers must
	 * allow for null until a setter runs.
	 */
	private List<CustomerAccount> selectedCustomers;
	private List<CustomerAccount> selectedAnalyticCustomers;
	private List<CustomerAccount> customerAccounts = new ArrayList<CustomerAccount>();
	private List<CustomerAccount> analyticCustomerAccounts = new ArrayList<CustomerAccount>();
	/**
	 * Starts null, and resetSelectedAnalyticSvcs returns it to null rather than to an empty list.
	 */
	private List<Integer> selectedAnalyticSvcs;
	private List<String> analyticSvcTypes = new ArrayList<String>();
	/**
	 * Left null here and built on first read by getOrchErrorMap.
	 */
	private Map<String, Boolean> orchErrorMap = null;
	private List<AccountRsrcAssoc> tabData = new ArrayList<AccountRsrcAssoc>();
	private DrillDownServiceData drillDownServiceData;
	private DrillDownCustomerAccountData drillDownCustomerAccountData;
	private Map<String, String[]> iaasModelSiteMap = new HashMap();
	private String accountQuery;
	private String customerQuery;

	/**
	 * Stores a Tab.ViewType ordinal; getViewName indexes ViewType.values() with it, so it must be
	 * a valid ordinal.
	 */
	private int view = Tab.ViewType.REGIONS.ordinal();
	private int analyticView = Analytics.MasterView.SERVICES.ordinal();
	private boolean unplannedOutage = true;
	/**
	 * While this is 0 the view checks work normally; any other value makes isCurrentView false for
	 * every index.
	 */
	private int availHours = 0;
	private List<TargetCount> targetCounts = new ArrayList<TargetCount>();
	private int infraCount = 0;
	private int svcCount = 0;
	private BarColors barColors;
	/**
	 * isAnalyticView is only true while this holds exactly "CustomerServiceInfra".
	 */
	private String selTab = "CustomerServiceInfra";

	/**
	 * Takes the uiTest flag from Utils instead of from the caller.
	 */
	public Dashboard() {
		this(Utils.isComputeDashboardUiTest());
	}

	public Dashboard(boolean uiTest) {
		this.init(uiTest);
	}

	/**
	 * The defaults are added to the lists created at the field initialisers, so init must run once
	 * from a constructor; a second call would append duplicate ordinals.
	 */
	private void init(boolean uiTest) {
		this.uiTest = uiTest;
		this.selectedInfra.add(Tab.InfraType.ANY.ordinal());
		this.selectedAccounts.add(Tab.AccountType.ANY.ordinal());
		this.selectedAnalyticPayTypes.add(Tab.AccountType.PAID.ordinal());
		this.selectedAnalyticStatus.add(Tab.TargetStatus.ANY.ordinal());
		// initialize selectedAnalyticInfra with the desired default value
		this.resetSelectedAnalyticInfra();
	}

	public void setSelTab(String selectedTab) {
		this.selTab = selectedTab;
	}

	public String getSelTab() {
		return selTab;
	}

	public void setBarColors(BarColors barColors) {
		this.barColors = barColors;
	}

	public BarColors getBarColors() {
		return barColors;
	}

	public void setTargetCounts(List<TargetCount> targetCounts) {
		this.targetCounts = targetCounts;
	}

	public List<TargetCount> getTargetCounts() {
		return this.targetCounts;
	}

	/**
	 * The dcCount argument is stored as infraCount.
	 */
	public void setInfraCount(int dcCount) {
		this.infraCount = dcCount;
	}

	public int getInfraCount() {
		return this.infraCount;
	}

	public void setSvcCount(int svcCount) {
		this.svcCount = svcCount;
	}

	public int getSvcCount() {
		return this.svcCount;
	}

	public void setSelectedInfra(List<Integer> selectedInfra) {
		this.selectedInfra = selectedInfra;
	}

	public List<Integer> getSelectedInfra() {
		return this.selectedInfra;
	}

	public void setSelectedInfraTargetBean(List<InfraTargetBean> selectedInfraTargetBean) {
		this.selectedInfraTargetBean = selectedInfraTargetBean;
	}

	public List<InfraTargetBean> getSelectedInfraTargetBean() {
		return this.selectedInfraTargetBean;
	}

	public void setInfraTargetBean(List<InfraTargetBean> infraTargetBean) {
		this.infraTargetBean = infraTargetBean;
	}

	public List<InfraTargetBean> getInfraTargetBean() {
		return this.infraTargetBean;
	}

	public void setSelectedAnalyticInfraTargetBean(List<InfraTargetBean> selectedAnalyticInfraTargetBean) {
		this.selectedAnalyticInfraTargetBean = selectedAnalyticInfraTargetBean;
	}

	public List<InfraTargetBean> getSelectedAnalyticInfraTargetBean() {
		return this.selectedAnalyticInfraTargetBean;
	}

	public void setAnalyticInfraTargetBean(List<InfraTargetBean> analyticInfraTargetBean) {
		this.analyticInfraTargetBean = analyticInfraTargetBean;
	}

	public List<InfraTargetBean> getAnalyticInfraTargetBean() {
		return this.analyticInfraTargetBean;
	}

	public void setSelectedAnalyticInfra(List<Integer> selectedAnalyticInfra) {
		this.selectedAnalyticInfra = selectedAnalyticInfra;
	}

	public List<Integer> getSelectedAnalyticInfra() {
		return this.selectedAnalyticInfra;
	}

	/**
	 * Builds a new list instead of clearing the old one, so a list already handed out or passed in
	 * is left untouched. After the call it holds three ordinals: COMPUTE, STORAGE and
	 * GENERIC_SYSTEM.
	 */
	public void resetSelectedAnalyticInfra() {
		selectedAnalyticInfra = new ArrayList<Integer>();
		selectedAnalyticInfra.add(Tab.InfraType.COMPUTE.ordinal());
		selectedAnalyticInfra.add(Tab.InfraType.STORAGE.ordinal());
		selectedAnalyticInfra.add(Tab.InfraType.GENERIC_SYSTEM.ordinal());
		// also clear the selected targets
		clearSelectedAnalyticInfra();
	}

	public void clearSelectedAnalyticInfra() {
		// clear() works in place on the shared list, so anyone holding this reference sees it
		// emptied; at construction the list is already empty and nothing happens.
		if (!Utils.isEmpty(selectedAnalyticInfraTargetBean)) {
			selectedAnalyticInfraTargetBean.clear();
		}
	}

	public void setSelectedAccounts(List<Integer> selectedAccounts) {
		this.selectedAccounts = selectedAccounts;
	}

	public List<Integer> getSelectedAccounts() {
		return this.selectedAccounts;
	}

	public void setSelectedAnalyticPayTypes(List<Integer> selectedAnalyticPayTypes) {
		this.selectedAnalyticPayTypes = selectedAnalyticPayTypes;
	}

	public List<Integer> getSelectedAnalyticPayTypes() {
		return this.selectedAnalyticPayTypes;
	}

	public void setSelectedAnalyticStatus(List<Integer> selectedAnalyticStatus) {
		this.selectedAnalyticStatus = selectedAnalyticStatus;
	}

	public List<Integer> getSelectedAnalyticStatus() {
		return this.selectedAnalyticStatus;
	}

	public void setSelectedCustomers(List<CustomerAccount> selectedCustomers) {
		this.selectedCustomers = selectedCustomers;
	}

	public List<CustomerAccount> getSelectedCustomers() {
		return this.selectedCustomers;
	}

	public void setSelectedAnalyticCustomers(List<CustomerAccount> selectedAnalyticCustomers) {
		this.selectedAnalyticCustomers = selectedAnalyticCustomers;
	}

	public List<CustomerAccount> getSelectedAnalyticCustomers() {
		return this.selectedAnalyticCustomers;
	}

	/**
	 * Clears the selection list in place, like clearSelectedAnalyticInfra, and sets both queries
	 * to the empty string rather than null.
	 */
	public void resetSelectedAnalyticCustomers() {
		// also clear the selected customer accounts
		if (!Utils.isEmpty(this.selectedAnalyticCustomers)) {
			this.selectedAnalyticCustomers.clear();
		}
		this.setCustomerQuery("");
		this.setAccountQuery("");
	}

	public void setCustomerAccounts(List<CustomerAccount> customerAccounts) {
		this.customerAccounts = customerAccounts;
	}

	public List<CustomerAccount> getCustomerAccounts() {
		return this.customerAccounts;
	}

	public void setAnalyticCustomerAccounts(List<CustomerAccount> analyticCustomerAccounts) {
		this.analyticCustomerAccounts = analyticCustomerAccounts;
	}

	public List<CustomerAccount> getAnalyticCustomerAccounts() {
		return this.analyticCustomerAccounts;
	}

	public void setSelectedAnalyticSvcs(List<Integer> selectedAnalyticSvcs) {
		this.selectedAnalyticSvcs = selectedAnalyticSvcs;
	}

	public List<Integer> getSelectedAnalyticSvcs() {
		return this.selectedAnalyticSvcs;
	}

	public void resetSelectedAnalyticSvcs() {
		// Unlike the other resets, this drops the reference entirely, so getSelectedAnalyticSvcs
		// returns null afterwards.
		this.selectedAnalyticSvcs = null;
	}

	public void setView(int view) {
		this.view = view;
	}

	public int getView() {
		return this.view;
	}

	public String getViewName() {
		// With the default view, the REGIONS ordinal, values()[view] is REGIONS, and its name
		// "REGIONS" becomes the key passed to getResourceString. A view set outside the enum's
		// range throws ArrayIndexOutOfBoundsException here.
		String currentView = Tab.ViewType.values()[view].name();
		return Utils.getResourceString(currentView);
	}

	public void setAnalyticView(int analyticView) {
		this.analyticView = analyticView;
	}

	public int getAnalyticView() {
		return this.analyticView;
	}

	public void setOrchErrorMap(Map<String, Boolean> orchErrorMap) {
		this.orchErrorMap = orchErrorMap;
	}

	public Map<String, Boolean> getOrchErrorMap() {
		// Built on the first read and then kept, so a later setOrchErrorMap(null) makes the next
		// read build a fresh map.
		if (orchErrorMap == null) {
			orchErrorMap = Utils.initOrchErrorMap(null);
		}
		return this.orchErrorMap;
	}

	public void setAnalyticSvcTypes(List<String> selectedAnalyticSvcTypes) {
		this.analyticSvcTypes = selectedAnalyticSvcTypes;
	}

	public List<String> getAnalyticSvcTypes() {
		return this.analyticSvcTypes;
	}

	public boolean isAnalyticView(int viewIdx) {
		// With the default selTab and analyticView, isAnalyticView(SERVICES.ordinal()) is true.
		// After setSelTab with any other string it is false for every index, whatever analyticView
		// holds.
		return ("CustomerServiceInfra".equals(selTab) && this.analyticView == viewIdx);
	}

	public boolean isCurrentView(int viewIdx) {
		// With view at REGIONS and availHours 0, isCurrentView(REGIONS.ordinal()) is true. Setting
		// availHours to 24 makes it false, so isServiceView, isRegionView and isDataCenterView all
		// return false too.
		return (this.availHours == 0 && this.view == viewIdx);
	}

	public boolean isServiceView() {
		return isCurrentView(Tab.ViewType.SERVICES.ordinal());
	}

	public boolean isRegionView() {
		return isCurrentView(Tab.ViewType.REGIONS.ordinal());
	}

	public boolean isDataCenterView() {
		return isCurrentView(Tab.ViewType.DATA_CENTERS.ordinal());
	}

	/**
	 * Reads the same field as isUnplannedOutage, so both always agree.
	 */
	public boolean isShowOutage() {
		return unplannedOutage;
	}

	public void setUnplannedOutage(boolean unplannedOutage) {
		this.unplannedOutage = unplannedOutage;
	}

	public boolean isUnplannedOutage() {
		return this.unplannedOutage;
	}

	public void setAvailHours(int availHours) {
		this.availHours = availHours;
	}

	public int getAvailHours() {
		return availHours;
	}

	public void setUiTest(boolean isUITest) {
		this.uiTest = isUITest;
	}

	public boolean isUiTest() {
		return uiTest;
	}

	public void setAccountQuery(String accountQuery) {
		this.accountQuery = accountQuery;
	}

	public String getAccountQuery() {
		return accountQuery;
	}

	public void setCustomerQuery(String queryString) {
		this.customerQuery = queryString;
	}

	public String getCustomerQuery() {
		return this.customerQuery;
	}

	/**
	 * May return null after clearTabData, or after a setter was passed null.
	 */
	public List<AccountRsrcAssoc> getCurrentTabData() {
		return tabData;
	}

	public void setCurrentTabData(List<AccountRsrcAssoc> currentTabData) {
		this.tabData = currentTabData;
	}

	public void clearTabData() {
		// Sets the field to null rather than to an empty list, so callers of getCurrentTabData
		// must handle null.
		this.tabData = null;
	}

	public void setTargetNameQuery(String targetQuery) {
		this.targetNameQuery = targetQuery;
	}

	public String getTargetNameQuery() {
		return this.targetNameQuery;
	}

	public void setTargetTypeQuery(String typeQuery) {
		this.targetTypeQuery = typeQuery;
	}

	public String getTargetTypeQuery() {
		return this.targetTypeQuery;
	}

	public void setDrillDownServiceData(DrillDownServiceData drillDownServiceData) {
		this.drillDownServiceData = drillDownServiceData;
	}

	public DrillDownServiceData getDrillDownServiceData() {
		return this.drillDownServiceData;
	}

	public void setDrillDownCustomerAccountData(DrillDownCustomerAccountData drillDownCustomerAccountData) {
		this.drillDownCustomerAccountData = drillDownCustomerAccountData;
	}

	public DrillDownCustomerAccountData getDrillDownCustomerAccountData() {
		return this.drillDownCustomerAccountData;
	}

	public void setIaasModelSiteMap(Map<String, String[]> iaasModelMap) {
		this.iaasModelSiteMap = iaasModelMap;
	}

	public Map<String, String[]> getIaasModelSiteMap() {
		return iaasModelSiteMap;
	}
}
