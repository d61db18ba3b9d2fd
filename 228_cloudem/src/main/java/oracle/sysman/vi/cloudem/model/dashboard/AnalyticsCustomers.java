/*
 * Builds the customer-account side of the analytics dashboard. fetchData runs one SQL join over
 * sites, storage, services, customers and accounts, passes each row to the service and resource
 * models, and groups the rows by account name into acctServiceAssocMap.
 * filterAnalyticCustAcctsData then narrows those accounts by the dashboard's infrastructure,
 * service, status and pay-type choices into filteredCustomers, and applies the customer selection
 * into the dashboard's account list. fetchAnalyticCustomerData counts that list by pay type into
 * chart rows. The filters read maps that only fetchData fills, so fetchData has to run first.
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
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.cloudem.model.Dashboard;
import oracle.sysman.vi.cloudem.model.UtilMD;
import oracle.sysman.vi.cloudem.model.Utils;
import oracle.sysman.vi.cloudem.pojo.AccountRsrcAssoc;
import oracle.sysman.vi.cloudem.pojo.AccountServiceAssoc;
import oracle.sysman.vi.cloudem.pojo.BarColors;
import oracle.sysman.vi.cloudem.pojo.Customer;
import oracle.sysman.vi.cloudem.pojo.CustomerAccount;
import oracle.sysman.vi.cloudem.pojo.InfraTargetBean;

public class AnalyticsCustomers extends Analytics {
	/**
	 * Every account found by the last fetchData, one entry per distinct account name; the service
	 * filter uses these names as the set of known accounts.
	 */
	private List<CustomerAccount> 				allCustomerAccounts = new ArrayList<CustomerAccount>();
	/**
	 * Output of the infrastructure, service, status and pay-type filters before the customer
	 * selection is applied; it is also handed out as the dialog account list.
	 */
	private List<CustomerAccount> 				filteredCustomers = new ArrayList<CustomerAccount>();
	
	/**
	 * Chart rows, each an Object[] of symbol label, display label with count, and the Integer
	 * count.
	 */
	private List<Object[]>                                analyticsCustomerData  = new ArrayList<Object[]>();

	/**
	 * Keyed by account name; holds the site, storage, customer and type taken from the first row
	 * seen for the account, plus every service seen for it.
	 */
	private Map<String, AccountServiceAssoc>			acctServiceAssocMap = new HashMap<String, AccountServiceAssoc>();
	private static final Logger              logger = Logger.getLogger(AnalyticsCustomers.class);
	public AnalyticsCustomers() {
		// No colors are stored, so the first getBarColors call builds the default set.
		this.setBarColors(null);
	}

	@Override
	public int getFirstView() {
		return 0;
	}

	/**
	 * In UI-test mode UtilMD fills both account lists and no query runs. Otherwise both lists and
	 * the map are rebuilt from scratch, and each query row is passed to svcModel and appended to
	 * rsrcList. Rows whose customer or account is null from the left joins are still passed on but
	 * never enter the map. rsrcList is appended to and not cleared here.
	 */
	public void fetchData(AnalyticServiceModel svcModel, AnalyticsRsrcModel rsrcModel) {
		List<CustomerAccount>  customerAccounts = this.getCustomerAccounts();
		Dashboard db = this.getDashboard();
		if (db.isUiTest()) {
			UtilMD.fetchAllCustomerAccounts(customerAccounts, allCustomerAccounts);
		} else {
			List<AccountRsrcAssoc> rsrcList = rsrcModel.getAccntRsrcAssocList();
			customerAccounts.clear();
			allCustomerAccounts.clear();
			acctServiceAssocMap.clear();

			ResultSet rs = null;
			PreparedStatement stmt = null;
			Connection conn = null;
			try {
				conn = EMExecutionContext.getExecutionContext().getConnection();
				// Sites must belong to a generic_system aggregate and have availability and a
				// location property (inner joins). Storage, services and customer/account are
				// left-joined, so a site without them still gives a row with nulls. Column 3 is
				// the third dot-separated token of the location property value, read below as the
				// account type.
				String query = " select acctnames.entity_name,custnames.entity_name,regexp_substr(sitemtp.property_value,'[^.]+', 1, 3),"+
						   "srvcnames.entity_name,srvcnames.entity_type, srvcavail.current_status,"+
						   "sitenames.entity_name,siteavail.current_status,"+
						   "strgnames.entity_name,strgavail.current_status,srvcnames.entity_guid,mem.aggregate_target_name "+
						   "from GC_MANAGEABLE_ENTITIES sitenames \n" +
						   "    inner join mgmt$target_flat_members mem on mem.member_target_name = sitenames.entity_name" +
						   " and mem.member_target_type = 'oracle_nimbula_site' and mem.aggregate_target_type = 'generic_system'" +
						   "    inner join mgmt_current_availability siteavail on siteavail.target_guid=mem.aggregate_target_guid" +
						   "    left join (GC_ASSOC_INSTANCES site2strg inner join GC_MANAGEABLE_ENTITIES strgnames on " +
						   "strgnames.entity_guid= site2strg.dest_me_guid and strgnames.entity_type = 'oracle_si_zfssa_storage_server'" +
						   "    inner join mgmt_current_availability strgavail on strgavail.target_guid=site2strg.dest_me_guid) " +
						   "on site2strg.source_me_guid = sitenames.entity_guid and site2strg.assoc_type='relies_on_resource' " +
						   "   inner join mgmt_target_properties sitemtp on sitemtp.target_guid=mem.aggregate_target_guid " +
						   "and sitemtp.property_name like '%orcl_gtp_location%'" +
						   "    left join (GC_ASSOC_INSTANCES srvc2site inner join GC_MANAGEABLE_ENTITIES srvcnames " +
						   "on srvcnames.entity_guid= srvc2site.source_me_guid " +
						   "    inner join mgmt_current_availability srvcavail on srvcavail.target_guid=srvc2site.source_me_guid) " +
						   "    on  srvc2site.assoc_type='provided_by' and srvc2site.dest_me_guid = sitenames.entity_guid" +
						   "    left join ( GC_ASSOC_INSTANCES cust2acct " +
						   "inner join GC_ASSOC_INSTANCES acct2srvc on acct2srvc.source_me_guid=cust2acct.dest_me_guid and cust2acct.assoc_type='app_composite_contains' " +
						   "    inner join GC_MANAGEABLE_ENTITIES custnames on custnames.entity_guid = cust2acct.source_me_guid " +
						   " and custnames.entity_type = 'oracle_cloud_customer' " +
						   "    inner join GC_MANAGEABLE_ENTITIES acctnames on acctnames.entity_guid= acct2srvc.source_me_guid " +
						   " and acctnames.entity_type='oracle_cloud_account') " +
						   "     on acct2srvc.dest_me_guid=srvc2site.source_me_guid and acct2srvc.assoc_type='app_composite_contains' ";

				stmt = conn.prepareStatement(query);
				rs = stmt.executeQuery();
				if (rs != null) {
					String customer = null;
					String account = null;
					while (rs.next()) {
						account = rs.getString(1);
						customer = rs.getString(2);
						String accountType = rs.getString(3);
						// Case-insensitive mapping, for example "trial" gives EXT_TRIAL and "na"
						// gives PAID; a null or unrecognised token stays ANY.
						Tab.AccountType acctType = Tab.AccountType.ANY;
						if (accountType != null) {
							if (accountType.equalsIgnoreCase("PRODUCTION") ||
								accountType.equalsIgnoreCase("DEDICATED")||
								accountType.equalsIgnoreCase("NA")){
								acctType = Tab.AccountType.PAID;
							} else if(accountType.equalsIgnoreCase("TRIAL")) {
								acctType = Tab.AccountType.EXT_TRIAL;
							} else if(accountType.equalsIgnoreCase("INTTRIAL")) {
								acctType = Tab.AccountType.INT_TRIAL;
							}
						}
						String serviceName = rs.getString(4);
						String serviceType = rs.getString(5);
						// JDBC getInt returns 0 for SQL NULL, so a missing left-joined service,
						// site or storage row yields getStatus(0).
						Tab.TargetStatus serviceStatus = Tab.TargetStatus.getStatus(rs.getInt(6));
						String computeSiteName = rs.getString(7);
						Tab.TargetStatus siteStatus = Tab.TargetStatus.getStatus(rs.getInt(8));
						String strgName = rs.getString(9);
						Tab.TargetStatus strgStatus = Tab.TargetStatus.getStatus(rs.getInt(10));
						String serviceGuid = rs.getString(11);
						String iaasModelName = rs.getString(12);

						ServiceData sd= new ServiceData(serviceName, serviceType, Utils.getLocalizedSvcType(serviceType),
								serviceStatus, account, computeSiteName, customer, strgName, acctType,
								serviceGuid, iaasModelName);
						svcModel.fetchAnalyticServicesData(sd);
						rsrcList.add(new AccountRsrcAssoc(customer, account, serviceType, serviceName, serviceGuid,
								computeSiteName, strgName, siteStatus, strgStatus, serviceStatus, acctType, iaasModelName));

						// maintain a map of different components of an account.
						if(customer != null && account != null) {
							// Only the first row for an account sets its customer, type, site and
							// storage; later rows only add services. Example: rows (A, S1, site1)
							// and (A, S2, site2) give one entry for A with services S1 and S2 and
							// site site1.
							if (!acctServiceAssocMap.containsKey(account)) {
								acctServiceAssocMap.put(account, new AccountServiceAssoc());
								AccountServiceAssoc acctServiceAssoc = acctServiceAssocMap.get(account);
								acctServiceAssoc.setAccount(account);
								acctServiceAssoc.setCustomer(customer);
								acctServiceAssoc.setAccountType(acctType);
								acctServiceAssoc.setComputeSiteName(computeSiteName);
								acctServiceAssoc.setIaasModelName(iaasModelName);
								acctServiceAssoc.setSiteStatus(siteStatus);
								acctServiceAssoc.setStorageServerName(strgName);
								acctServiceAssoc.setStorageStatus(strgStatus);
							}
							// Keyed by service name, so a repeated name replaces the earlier
							// ServiceData.
							acctServiceAssocMap.get(account).getServiceMap().put(serviceName, sd);
						}
					}
				}
			} catch (SQLException sqe) {
				// A query failure is only logged at fine level and is not rethrown; any rows read
				// before it remain and the account lists below are built from them.
				logger.fine(sqe.getMessage(), sqe);
			} finally {
				JDBCUtil.close(stmt, rs);
			}

			// Now populate the customer accounts.
			Map<String, Customer> mapCustomers = new HashMap<String, Customer>();
			for (String account : acctServiceAssocMap.keySet()) {
				AccountServiceAssoc acctServiceAssoc = acctServiceAssocMap.get(account);
				String customer = acctServiceAssoc.getCustomer();
				Customer cust = null;
				if (mapCustomers.containsKey(customer)) {
					cust = mapCustomers.get(customer);
				} else {
					cust = new Customer(customer);
					mapCustomers.put(customer, cust);
				}
				// The same CustomerAccount instance goes into both lists.
				CustomerAccount custAcct = new CustomerAccount(cust, account, acctServiceAssoc.getAccountType());
				customerAccounts.add(custAcct);
				allCustomerAccounts.add(custAcct);
			}
		}
	}

	@Override
	public int getSelectedCustomerCount() {
		// The full filter reruns first, so the count reflects the current selections; the
		// dashboard list it refills is what size() reads.
		this.filterAnalyticCustAcctsData();
		return this.getCustomerAccounts().size();
	}

	/**
	 * When the pay-type choice is exactly [ANY], all accounts form one "CUSTOMERS" total row.
	 * Otherwise they are counted as PAID, EXT_TRIAL or INT_TRIAL, and accounts of type ANY are not
	 * counted. An empty choice takes the per-type branch. Zero counts produce no row, and rows
	 * come in paid, external, internal order. Example: 3 paid, 0 external and 2 internal give two
	 * rows, with labels ending " (3)" and " (2)".
	 */
	private void fetchAnalyticCustomerData(List<Object[]>                   analyticsCustomerData,
	                                       List<CustomerAccount>  customerAccounts) {
		Dashboard db = this.getDashboard();
		analyticsCustomerData.clear();

		int any = 0, paid = 0, internalTrial = 0, externalTrial = 0;

		List<Integer> pTypes = db.getSelectedAnalyticPayTypes();
		if (pTypes.size() == 1 && pTypes.get(0) == Tab.AccountType.ANY.ordinal()) {
			any = customerAccounts.size();
		} else {
			for (CustomerAccount selectedCustomer : customerAccounts) {
				if (selectedCustomer.getAcctType().equals(Tab.AccountType.PAID)) {
					paid++;
				} else if (selectedCustomer.getAcctType().equals(Tab.AccountType.INT_TRIAL)) {
					internalTrial++;
				} else if (selectedCustomer.getAcctType().equals(Tab.AccountType.EXT_TRIAL)) {
					externalTrial++;
				}
			}
		}

		if (paid > 0) {
			analyticsCustomerData.add(new Object[] {
				"(" + Tab.AccountType.PAID.getDisplaySymbol() + ")", Tab.AccountType.PAID.getDisplayName() +  " (" + paid +")",
				paid
			});
		}
		if (externalTrial > 0) {
			analyticsCustomerData.add(new Object[] {
				"(" + Tab.AccountType.EXT_TRIAL.getDisplaySymbol() + ")",
				Tab.AccountType.EXT_TRIAL.getDisplayName() + " (" + externalTrial + ")",
				externalTrial
			});
		}
		if (internalTrial > 0) {
			analyticsCustomerData.add(new Object[] {
				"(" + Tab.AccountType.INT_TRIAL.getDisplaySymbol() + ")",
				Tab.AccountType.INT_TRIAL.getDisplayName() + " (" + internalTrial + ")",
				internalTrial
			});
		}

		if (any > 0) {
			analyticsCustomerData.add(new Object[] { "", Utils.getResourceString("CUSTOMERS") + " (" + any + ")", any});
		}
	}

	/**
	 * Chooses how filteredCustomers is built: UI-test data, the infrastructure filters when the
	 * infrastructure master view is active, or otherwise the service and outage filter. It then
	 * applies the customer selection and rebuilds the chart rows.
	 */
	public void filterAnalyticCustAcctsData() {
		List<CustomerAccount>  customerAccounts = this.getCustomerAccounts();
		Dashboard db = this.getDashboard();
		boolean unplannedOutage = db.isUnplannedOutage();
		analyticsCustomerData.clear();

		if (db.isUiTest()) {
			UtilMD.fetchCustomerAccounts(this.filteredCustomers, unplannedOutage);
		} else if (db.isAnalyticView(Analytics.MasterView.INFRASTRUCTURE.ordinal())) {
			// Order matters: this call rebuilds filteredCustomers from the map, and the outage
			// filter below treats that list's names as the only accounts it may keep. When no
			// infrastructure type or name is chosen, this call leaves the list unchanged.
			this.filterCustomerAccountsBySelectedInfra(filteredCustomers);
			this.filterCustomerAccountsByInfraOutage(this.filteredCustomers, unplannedOutage);
		} else {
			this.filterCustomerAccountsBySelectServiceAndOutage(this.filteredCustomers, unplannedOutage);
		}

		this.filterBySelectedCustomers(customerAccounts);
		this.fetchAnalyticCustomerData(analyticsCustomerData, customerAccounts);
	}

	// If you select any customer, the list should only show the selected customers.
	private void filterBySelectedCustomers(List<CustomerAccount>  customerAccounts) {
		// Compares by name. With no selection every filtered account is copied. With a selection
		// only matching names are kept: filtered A1, A2, A3 with A2 selected leaves only A2.
		Set<String> selectedSet = new HashSet<>();
		List<CustomerAccount> selectedCustomers = this.getSelectedCustomers();
		if (!Utils.isEmpty(selectedCustomers)) {
			for (CustomerAccount customer : selectedCustomers) {
				selectedSet.add(customer.getName());
			}
		}

		// The dashboard's own list is cleared and refilled in place, so other holders of the list
		// see the new contents.
		customerAccounts.clear();
		for (CustomerAccount customer : filteredCustomers) {
			if (!Utils.isEmpty(selectedCustomers)) {
				if (!selectedSet.contains(customer.getName())) {
					continue;
				}
			}
			customerAccounts.add(customer);
		}
	}

	/**
	 * An account is added once, at its first service that passes all three tests: pay type,
	 * service type, and status or outage; the break stops further checks. Under unplanned outage
	 * the status set is not consulted and the outage test uses the dashboard's orchestration error
	 * map.
	 */
	private void filterCustomerAccountsBySelectServiceAndOutage(List<CustomerAccount>  customerAccounts, boolean unplannedOutage) {
		Dashboard db = this.getDashboard();

		Set<Tab.TargetStatus> statusSet = new HashSet<Tab.TargetStatus>();
		if (unplannedOutage) {
			Utils.addUnplanned(statusSet);
		} else {
			List<Integer> selections = db.getSelectedAnalyticStatus();
			// Selections are indexes into TargetStatus.values(): [2, 3] adds values()[2] and
			// values()[3]. [ANY] alone leaves the set empty, and an empty set later matches any
			// status.
			if (selections.size() != 1 || selections.get(0) != Tab.TargetStatus.ANY.ordinal()) {
				for (int selected : selections) {
					statusSet.add(Tab.TargetStatus.values()[selected]);
				}
			}
		}

		// Copy the allCustomerAccounts to a set. Use this later to filter the left out accounts.
		Set<String> accountSet = new HashSet<String>();
		// Map keys missing from allCustomerAccounts are skipped below.
		for (CustomerAccount custAcc : allCustomerAccounts) {
			accountSet.add(custAcc.getName());
		}
		customerAccounts.clear();
		List<Integer> selectedPayTypes = db.getSelectedAnalyticPayTypes();

		Set<String> selectedSvcTypes = getSelectedServiceTypes();
		for (String account : acctServiceAssocMap.keySet()) {
			if (!accountSet.contains(account)) continue;
			// If selectedPayType exist, includes only AccountType that matches the selection.
			Map<String, ServiceData> serviceMap = acctServiceAssocMap.get(account).getServiceMap();
			for (String serviceName : serviceMap.keySet()) {
				Tab.AccountType payType = acctServiceAssocMap.get(account).getAccountType();
				// Only the first selected pay type is checked for ANY, so [ANY, PAID] accepts
				// every type. A null or empty service-type set accepts every service.
				if ((selectedPayTypes.isEmpty() || selectedPayTypes.get(0) == Tab.AccountType.ANY.ordinal() ||
					 (payType != null && selectedPayTypes.contains(payType.ordinal()))) &&
					// if selectedSvcTypes exist, includes only service types that matches the selection.
					(selectedSvcTypes == null || selectedSvcTypes.size() <= 0 ||
					 selectedSvcTypes.contains(serviceMap.get(serviceName).getTargetType())) &&
					// If a service has unplanned outage, include the account.
					// If it is not unplanned outage, select account if the selected status include the service.
					((unplannedOutage && Utils.isUnplannedOutageService(serviceMap.get(serviceName).getServiceGuid(), db.getOrchErrorMap())) ||
					(!unplannedOutage && (statusSet.isEmpty() || statusSet.contains(serviceMap.get(serviceName).getServiceStatus()))))) {
					customerAccounts.add(new CustomerAccount(new Customer(acctServiceAssocMap.get(account).getCustomer()), account,
							acctServiceAssocMap.get(account).getAccountType()));
					break;
				}
			}
		}
	}

	/**
	 * The incoming list supplies the allowed account names and is then rebuilt. An account is
	 * added if a generic-system type is chosen and it has a site whose status is in the set.
	 * Failing that, it is added if storage is chosen and it has a storage server whose status is
	 * in the set. The else-if adds each account at most once.
	 */
	private void filterCustomerAccountsByInfraOutage(List<CustomerAccount>  customerAccounts, boolean unplannedOutage) {
		Dashboard db = this.getDashboard();
		Set<String> accountSet;
		// First walk through the dialog account list. Keep only those accounts that are
		// in the dialog account list.
		accountSet = new HashSet<String>();
		for (CustomerAccount custAcc : customerAccounts) {
			accountSet.add(custAcc.getName());
		}
		customerAccounts.clear();
		Set<Tab.TargetStatus> statusSet = new HashSet<Tab.TargetStatus>();
		if (unplannedOutage) {
			Utils.addUnplanned(statusSet);
		} else {
			List<Integer> selections = db.getSelectedAnalyticStatus();
			// [ANY] expands to every non-ANY status; any other non-empty choice is used as indexes
			// into TargetStatus.values().
			if (selections.size() == 1 && selections.get(0) == Tab.TargetStatus.ANY.ordinal()) {
				for (Tab.TargetStatus tStatus : Tab.TargetStatus.values()) {
					if (tStatus != Tab.TargetStatus.ANY)
						statusSet.add(tStatus);
				}
			} else if (selections.size() >= 1) {
				for (int selected : selections) {
					statusSet.add(Tab.TargetStatus.values()[selected]);
				}
			}
		}
		List<Integer> infraType = this.getDashboard().getSelectedAnalyticInfra();
		// [ANY] is widened by appending the other ordinals to the list the dashboard returned, so
		// the GENERIC_SYSTEM and STORAGE tests below pass. Once appended, the list no longer has
		// size 1 and the widening is not repeated.
		if (infraType.size() == 1 && infraType.get(0) == Tab.InfraType.ANY.ordinal()) {
			for (Tab.InfraType iType : Tab.InfraType.values()) {
				if (iType != Tab.InfraType.ANY) {
					infraType.add(iType.ordinal());
				}
			}
		}
		List<Integer> selectedPayTypes = db.getSelectedAnalyticPayTypes();
		for (String account : acctServiceAssocMap.keySet()) {
			if (!accountSet.contains(account)) continue;
			// If selectedPayType exist, includes only AccountType that matches the selection.
			AccountServiceAssoc acctServiceAssoc = acctServiceAssocMap.get(account);
			Tab.AccountType payType = acctServiceAssoc.getAccountType();
			if ((selectedPayTypes.isEmpty() || selectedPayTypes.get(0) == Tab.AccountType.ANY.ordinal() ||
				 (payType != null && selectedPayTypes.contains(payType.ordinal())))) {
				if (infraType.contains(Tab.InfraType.GENERIC_SYSTEM.ordinal()) &&
					acctServiceAssoc.getComputeSiteName() != null &&
					(statusSet.isEmpty() || statusSet.contains(acctServiceAssoc.getSiteStatus()))) {
					customerAccounts.add(new CustomerAccount(new Customer(acctServiceAssocMap.get(account).getCustomer()), account,
						acctServiceAssocMap.get(account).getAccountType()));
				} else if (infraType.contains(Tab.InfraType.STORAGE.ordinal()) &&
						   acctServiceAssoc.getStorageServerName() != null &&
						   (statusSet.isEmpty() || statusSet.contains(acctServiceAssoc.getStorageStatus()))) {
					customerAccounts.add(new CustomerAccount(new Customer(acctServiceAssocMap.get(account).getCustomer()), account,
						acctServiceAssocMap.get(account).getAccountType()));
				}
			}
		}
	}

	/**
	 * Rebuilds the list from every account in the map. If ANY is chosen, every account is added.
	 * For generic system, the account needs a site and, when targets are named, an aggregate model
	 * name among them. For storage, it needs a storage server whose name is among the targets. The
	 * joined name string is only tested for null; matching uses the name set.
	 */
	private void filterCustomerAccountsBySelectedInfra(List<CustomerAccount> customerAccounts) {
		String infraNamesSelected = getSelectedInfraNames();
		Set<String> infraNames = Utils.getSelectedInfraTargetsName(this.getDashboard().getSelectedAnalyticInfraTargetBean());
			
		List<Integer> infraType = this.getDashboard().getSelectedAnalyticInfra();
		if ((infraType != null && infraType.size() > 0) || infraNamesSelected != null) {
			customerAccounts.clear();
			for (String account : acctServiceAssocMap.keySet()) {
				AccountServiceAssoc acctServiceAssoc = acctServiceAssocMap.get(account);
				if (infraType.contains(Tab.InfraType.ANY.ordinal())) {
					customerAccounts.add(new CustomerAccount(new Customer(acctServiceAssocMap.get(account).getCustomer()), account, 
							acctServiceAssocMap.get(account).getAccountType()));
				} else if (infraType.contains(Tab.InfraType.GENERIC_SYSTEM.ordinal()) && 
						acctServiceAssoc.getComputeSiteName() != null && 
						(infraNamesSelected == null ||
						(infraNamesSelected != null && 
						infraNames.contains(acctServiceAssoc.getIaasModelName())))) {
					customerAccounts.add(new CustomerAccount(new Customer(acctServiceAssocMap.get(account).getCustomer()), account, 
							acctServiceAssocMap.get(account).getAccountType()));
				} else if (infraType.contains(Tab.InfraType.STORAGE.ordinal())  && 
						acctServiceAssoc.getStorageServerName() != null &&
						(infraNamesSelected == null ||
						(infraNamesSelected != null && 
						infraNames.contains(acctServiceAssoc.getStorageServerName())))) {
					customerAccounts.add(new CustomerAccount(new Customer(acctServiceAssocMap.get(account).getCustomer()), account, 
							acctServiceAssocMap.get(account).getAccountType()));
				}
			}
		}
	}
	/**
	 * Returns null when the selection is null, contains 0, or no service types are known; callers
	 * treat null as no filter. Any other value v picks allSvcTypes.get(v - 1), so selection 2
	 * gives the second type.
	 */
	private Set<String> getSelectedServiceTypes() {
		Set<String> selectedSvcTypes = null;

		Dashboard db = this.getDashboard();
		List<Integer> selectedSvcsInt = db.getSelectedAnalyticSvcs();
		if (selectedSvcsInt != null && !selectedSvcsInt.contains(0)) {
			List<String> allSvcTypes = db.getAnalyticSvcTypes();
			if (!Utils.isEmpty(allSvcTypes)) {
				selectedSvcTypes = new HashSet<String>();
				for (Integer selectedSvcType : selectedSvcsInt) {
					String svcType = allSvcTypes.get(selectedSvcType - 1);
					selectedSvcTypes.add(svcType);
				}
			}
		}
		return selectedSvcTypes;
	}

	/**
	 * Joins the chosen target names with ";": targets X and Y give "X;Y". Returns null for a null
	 * or empty list, which the infrastructure filter reads as no name chosen.
	 */
	public String getSelectedInfraNames() {
		Dashboard db = this.getDashboard();
		List<InfraTargetBean> targets = db.getSelectedAnalyticInfraTargetBean();
		if (targets != null && !targets.isEmpty()) {
			StringBuffer name = new StringBuffer();
			for (InfraTargetBean t : targets) {
				if (name.length() != 0) {
					name.append(";");
				}
				name.append(t.getTargetName());
			}
			return name.toString();
		} else {
			return null;
		}
	}

	@Override
	public void setSelectedCustomers(List<CustomerAccount> selectedCustomers) {
		this.getDashboard().setSelectedAnalyticCustomers(selectedCustomers);
	}

	@Override
	public List<CustomerAccount> getSelectedCustomers() {
		return this.getDashboard().getSelectedAnalyticCustomers();
	}

	@Override
	public List<CustomerAccount> getCustomerAccounts() {
		// Returns the dashboard's list itself; fetchData and filterBySelectedCustomers clear and
		// refill this same object.
		return this.getDashboard().getAnalyticCustomerAccounts();
	}

	@Override
	public List<CustomerAccount> getDialogAccountList() {
		// Accounts before the customer selection is applied, so the dialog can offer accounts that
		// are not yet selected.
		return this.filteredCustomers;
	}

	@Override
	public List<CustomerAccount> getAllCustomerAccounts() {
		return this.allCustomerAccounts;
	}

	public void setAnalyticsCustomerData(List<Object[]> analyticsCustomerData) {
		// fetchAnalyticCustomerData clears and fills whichever list is set here.
		this.analyticsCustomerData = analyticsCustomerData;
	}

	public List<Object[]> getAnalyticsCustomerData() {
		// Outside UI-test mode every read reruns all filters. In UI-test mode the source filters
		// are skipped and the customer selection is reapplied to the existing filteredCustomers.
		if (!this.getDashboard().isUiTest()) {
			this.filterAnalyticCustAcctsData();
		} else {
			this.filterBySelectedCustomers(this.getCustomerAccounts());
			this.fetchAnalyticCustomerData(analyticsCustomerData, this.getCustomerAccounts());
		}
		return this.analyticsCustomerData;
    }

	@Override
	public BarColors getBarColors() {
		// When the parent has no colors, or an empty set, three fixed colors are built and stored,
		// so later calls reuse them.
		BarColors barColors = super.getBarColors();
		if (barColors == null || barColors.getSize() == 0) {
			int index = 0;
			barColors = new BarColors(3);
			barColors.setColor(index++, "#99ccff");
			barColors.setColor(index++, "#9cff00");
			barColors.setColor(index++, "#ff52ff");
			this.setBarColors(barColors);
		}
		return barColors;
	}

	public int getCustAcctsCount() {
		// Does not refilter, so the fallback size is whatever the last filter run left in the
		// dashboard list.
		List<CustomerAccount> selected = this.getSelectedCustomers();
		if (Utils.isEmpty(selected)) {
			return this.getCustomerAccounts().size();
		}
		return selected.size();
	}

	/**
	 * For a null or ANY type both lists pass through unchanged. Otherwise new lists keep only
	 * accounts of that type, and the dashboard's lists are left unmodified: PAID over [A1 paid, A2
	 * external trial] keeps [A1]. The result is also stored on the dashboard.
	 */
	public DrillDownCustomerAccountData getDrillDownCustomerAccountData(Tab.AccountType paidTrial) {
		DrillDownCustomerAccountData drillDownData = new DrillDownCustomerAccountData();
		List<CustomerAccount> accounts = this.getCustomerAccounts();
		List<CustomerAccount> selectedAccounts = this.getSelectedCustomers();
		if (!(paidTrial == null || paidTrial.equals(Tab.AccountType.ANY))) {
			if (accounts != null) {
				List<CustomerAccount> filteredAccounts = new ArrayList<CustomerAccount>();
				for (CustomerAccount account : accounts) {
					if (paidTrial.equals(account.getAcctType())) {
						filteredAccounts.add(account);
					}
				}
				accounts = filteredAccounts;
			}
			if (selectedAccounts != null) {
				List<CustomerAccount> filteredSelected = new ArrayList<CustomerAccount>();
				for (CustomerAccount selected : selectedAccounts) {
					if (paidTrial.equals(selected.getAcctType())) {
						filteredSelected.add(selected);
					}
				}
				selectedAccounts = filteredSelected;
			}
		}
		drillDownData.setAllCustomerAccounts(accounts);
		drillDownData.setSelectedAccounts(selectedAccounts);
		drillDownData.setUnplannedOutage(this.isUnplannedOutage());
		drillDownData.setShowOutageCrontrols(true);
		this.getDashboard().setDrillDownCustomerAccountData(drillDownData);

		return drillDownData;
	}
}
