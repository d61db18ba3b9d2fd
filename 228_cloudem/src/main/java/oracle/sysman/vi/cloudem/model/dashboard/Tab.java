/*
 * Backs the dashboard tabs with two kinds of state: filter and view choices kept on a shared
 * Dashboard, and chart data kept on the tab itself. Nearly every accessor delegates to the
 * Dashboard returned by getDashboard, which is a per-tab instance in jUnit mode and is otherwise
 * resolved once from page flow scope and cached. fetchCustomerAccounts refills the dashboard's
 * account list from the repository. fetchServiceData filters service rows by the selected
 * customers and account types, counts them per status, queries incident counts, and stores percent
 * up, target counts, pie slices, bar colors, capacity and incidents, which clearData resets.
 * getServiceDrillDownData applies the same filters to list the services in one chart series. In UI
 * test mode the repository queries are replaced by mock data from UtilMD, and subclasses supply
 * getFirstView and fetchData.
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
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.cloudem.model.Dashboard;
import oracle.sysman.vi.cloudem.model.UtilMD;
import oracle.sysman.vi.cloudem.model.Utils;
import oracle.sysman.vi.cloudem.pojo.AccountRsrcAssoc;
import oracle.sysman.vi.cloudem.pojo.BarColors;
import oracle.sysman.vi.cloudem.pojo.Capacity;
import oracle.sysman.vi.cloudem.pojo.Customer;
import oracle.sysman.vi.cloudem.pojo.CustomerAccount;
import oracle.sysman.vi.cloudem.pojo.Incidents;
import oracle.sysman.vi.cloudem.pojo.InfraTargetBean;
import oracle.sysman.vi.cloudem.pojo.TargetCount;

public abstract class Tab
{
    /**
     * Share of services that are up, as a whole percent; -1 means nothing has been computed yet,
     * and clearData restores that value.
     */
    private int percentUpTargets = -1;
    /**
     * One TargetCount per status found by fetchServiceData, in TargetStatus order; the pie slices
     * are built from this list.
     */
    private List<TargetCount> targetCounts = new ArrayList<TargetCount>();
    /**
     * One slice array per TargetCount, taken from getPieSliceData at the end of fetchServiceData.
     */
    private List<Object[]> pieStatusData = new ArrayList<Object[]>();
    /**
     * Starts empty; fetchServiceData replaces it with the counts of fatal, critical, warning and
     * escalated incidents.
     */
    private Incidents incidents = new Incidents();
    /**
     * Starts empty; fetchServiceData replaces it with the utilization values it gathers.
     */
    private Capacity capacity = new Capacity();
    /**
     * Cached by getDashboard after the first lookup in page flow scope; it stays null in jUnit
     * mode, where jUnitDashboard is used instead.
     */
    private Dashboard dashboard = null;

    private static final Logger logger = Logger.getLogger(Tab.class);

    /**
     * When true, fetchCustomerAccounts and fetchServiceData take their data from UtilMD instead of
     * the database.
     */
    private boolean uiTest;
    // used for junit test
    protected boolean jUnit;
    /**
     * Dashboard private to this tab, created by the test constructor and returned by getDashboard
     * whenever jUnit is set.
     */
    protected Dashboard jUnitDashboard;

    /**
     * Replaced by fetchServiceData with colors chosen from which status totals are non-zero;
     * clearData leaves it unchanged.
     */
    private BarColors barColors = new BarColors();

    public void setBarColors (BarColors barColors)
    {
        this.barColors = barColors;
    }

    public BarColors getBarColors ()
    {
        return barColors;
    }

    /**
     * Default bean var for JSF
     */
    public Tab()
    {
        // The UI test flag comes from Utils, and jUnit is false, so getDashboard resolves the page
        // flow Dashboard.
        uiTest = Utils.isComputeDashboardUiTest();
        jUnit = false;
    }

    /**
     * Used for Junit Test
     * @param uiTest
     * @param jUnit
     */
    protected Tab (boolean uiTest, boolean jUnit)
    {
        this.uiTest = uiTest;
        this.jUnit = jUnit;
        // Each tab gets its own Dashboard, so filter state set on one tab in a test is never seen
        // by another.
        if (jUnit) {
            // Create unique 'EL evaluated dashboard' for each tab and save it in the tab.
            jUnitDashboard = new Dashboard(jUnit);
        }
    }

    /**
     * Return the first view
     */
    abstract public int getFirstView ();

    /**
     * Fetch data for this tab
     */
    abstract public void fetchData ();

    /**
     * Fetch data to be displayed in the Control Panel.
     */
    public void controlPanelFetchData ()
    {
        // default implementation, nothing to do.
    }

    /**
     * Defaults for a tab without service selection: the getters return new empty lists and the
     * setter ignores its argument.
     */
    public List<String> getSvcTypes ()
    {
        return new ArrayList<String>();
    }
    public void setSelectedSvcs (List<Integer> selectedSvcs)
    {
        return;
    }
    public List<Integer> getSelectedSvcs ()
    {
        return new ArrayList<Integer>();
    }

    /**
     * Get dashboard object from binding context
     * @return
     */
    protected Dashboard getDashboard()
    {
        // Checked before the page flow lookup, so in jUnit mode the ADF resolver is never called.
        if (jUnit) {
            return jUnitDashboard;
        }

        // The lookup runs only while the field is null; afterwards the cached object is returned
        // even if the page flow variable is later changed.
        if (dashboard == null) {
            dashboard = (Dashboard) AdfUtil.resolveVariable("pageFlowScope.cem_dashboard");
        }

        return dashboard;
    }

    /**
     * Get the currently selected tab
     * @return
     */
    public String getSelTab ()
    {
        return getDashboard().getSelTab();
    }

    /**
     * This refers to the 'infra-type' being used in this Tab's context in the 'Dashboard'
     * @param infraCount
     */
    public void setInfraCount (int infraCount)
    {
        getDashboard().setInfraCount(infraCount);
    }
    /**
     * This refers to the 'infra-type' being used in this Tab's context in the 'Dashboard'
     * @return
     */
    public int getInfraCount ()
    {
        return getDashboard().getInfraCount();
    }

    /**
     * This refers to the 'svc-type' being used in this Tab's context in the 'Dashboard'
     * @return
     */
    public int getSvcCount ()
    {
        return getDashboard().getSvcCount();
    }
    
    /**
     * Set the selected accounts
     * @param selectedAccounts
     */
    public void setSelectedPayTypes(List<Integer> selectedAccounts)
    {        
        // Pay types and selected accounts are the same list on the Dashboard; its entries are
        // AccountType ordinals, as the two checks below show.
        getDashboard().setSelectedAccounts(selectedAccounts);
    }
    
    /**
     * Get the currently selected acoounts
     * @return
     */
    public List<Integer> getSelectedPayTypes ()
    {
        return getDashboard().getSelectedAccounts();
    }

    /**
     * Returns true if the pay type filtering is in effect for the dashboard
     * @return
     */
    public boolean isPayTypeFilter()
    {
        // Expects at least one entry, because get(0) on an empty list throws.
        List<Integer> payTypes = getSelectedPayTypes();
        // Filtering is on unless the first entry is ANY (0) or all three real types are selected.
        // Example: [1] gives 1 != 0 and size 1 != 3, so true; [1,2,3] has size 3, which equals 4 -
        // 1, so false; [0] is false.
        return (AccountType.ANY.ordinal() != payTypes.get(0) && payTypes.size() != AccountType.values().length - 1);
    }
    
    /**
     * Returns true if all/any (except ANY) pay types were selected
     */
    public boolean isAnyAllPayType ()
    {
        List<Integer> payTypes = getSelectedPayTypes();
        // By De Morgan this is the exact negation of isPayTypeFilter, with the same requirement of
        // a non-empty list.
        return (AccountType.ANY.ordinal() == payTypes.get(0) || payTypes.size() == AccountType.values().length - 1);
    }

    /**
     * Its ordinals are the ints used in the infra selection lists: ANY 0, COMPUTE 1, STORAGE 2,
     * GENERIC_SYSTEM 3.
     */
    public static enum InfraType
    {
        ANY ("Any"),
        COMPUTE ("Compute_Sites"),
        STORAGE ("Storage_Servers"),
        GENERIC_SYSTEM ("Generic_Systems");

        private String name;

        private InfraType (String label)
        {
            name = label;
        }

        /**
         * Returns the constructor label, for example "Compute_Sites", while getDisplayName uses
         * the constant name as the resource key.
         */
        public String toString ()
        {
            return name;
        }

        public String getDisplayName ()
        {
            return Utils.getResourceString(name());
        }
        
        /**
         * Get the 'InfraType' from the int
         * @param type
         * @return
         */
        public static InfraType getInfraType(int type) 
        {
            InfraType returnInfraType = null;
            // Linear search by ordinal; an int outside 0 to 3 matches nothing and gives null.
            for (InfraType itype:InfraType.values()) 
            {
                if (type == itype.ordinal()) 
                {
                    returnInfraType = itype;
                    break;
                }
            }
            return returnInfraType;
        }
    }

    public int getFirstInfraType ()
    {
        // The first selectable infra type is COMPUTE (1), so ANY is skipped by default.
        return InfraType.COMPUTE.ordinal();
    }

    public List<String> getInfraTypes ()
    {
        List<String> list = new ArrayList<String>();        
        // Labels are added in ordinal order with ANY at index 0, so a list index equals the
        // InfraType ordinal.
        for (InfraType infraType : InfraType.values()) 
        {
            list.add(Utils.getResourceString(infraType.name()));
        }
        return list;
    }

    /**
     * Set the selected infra
     * @param selectedInfra
     */
    public void setSelectedInfra(List<Integer> selectedInfra)
    {
        getDashboard().setSelectedInfra(selectedInfra);
    }

    /**
     * Get the currently selected infra
     * @return
     */
    public List<Integer> getSelectedInfra ()
    {
        return getDashboard().getSelectedInfra();        
    }

    /**
     * @return the selectedInfraTargetBean
     */
    public List<InfraTargetBean> getSelectedInfraTargetBean ()
    {
        return getDashboard().getSelectedInfraTargetBean();
    }
    
    /**
     * @param selectedInfraTargetBean the selectedInfraTargetBean to set
     */
    public void setSelectedInfraTargetBean (List<InfraTargetBean> selectedInfraTargetBean)
    {
        getDashboard().setSelectedInfraTargetBean(selectedInfraTargetBean);
    }

    /**
     * @param infraTargetBean the infraTargetBean to set
     */
    public void setInfraTargetBean (List<InfraTargetBean> infraTargetBean)
    {
        getDashboard().setInfraTargetBean(infraTargetBean);
    }

    /**
     * @return the infraTargetBean
     */
    public List<InfraTargetBean> getInfraTargetBean ()
    {
        return getDashboard().getInfraTargetBean();
    }
    
    /**
     * @return the selectedAnalyticInfraTargetBean
     */
    public List<InfraTargetBean> getSelectedAnalyticInfraTargetBean ()
    {
        return getDashboard().getSelectedAnalyticInfraTargetBean();
    }
    
    /**
     * @param selectedAnalyticInfraTargetBean the selectedAnalyticInfraTargetBean to set
     */
    public void setSelectedAnalyticInfraTargetBean (List<InfraTargetBean> selectedAnalyticInfraTargetBean)
    {
        getDashboard().setSelectedAnalyticInfraTargetBean(selectedAnalyticInfraTargetBean);
    }

    /**
     * Ordinals are ANY 0, PAID 1, EXT_TRIAL 2 and INT_TRIAL 3. The last constructor argument lists
     * the values that appear as the third dot-separated part of a site's location property.
     */
    public static enum AccountType {
        ANY ("Any", "ANY", "-", ""),
        PAID ("Paid", "PAID", "$", "PRODUCTION,DEDICATED,NA"),
        EXT_TRIAL ("External_Trial", "EXT_TRIAL", "ET", "TRIAL"),
        INT_TRIAL ("Internal_Trial", "INT_TRIAL", "IT", "INTTRIAL");
        
        private String name;
        private String dispNameKey;
        private String dispSym;
        private String[] locValues;
    
        private AccountType(String label, String displayNameKey, String dispSym, String locValue) {
            this.name = label;
            this.dispNameKey = displayNameKey;
            this.dispSym = dispSym;
            // The comma list is split into separate values, so "PRODUCTION,DEDICATED,NA" gives
            // PAID three location values.
            this.locValues = locValue.split(",");
        }
    
        public String[] getLocValues()
        {
            return locValues;
        }

        /**
         * The display key equals the constant name for all four types, so this uses the same
         * resource keys as getPayTypes.
         */
        public String getDisplayName()
        {
            return Utils.getResourceString(dispNameKey);
        }
        
        /**
         * Returns the label, for example "External_Trial"; getAccountType(String) matches against
         * this text and not against name().
         */
        public String toString() {
            return this.name;
        }
        
        public String getDisplaySymbol() {
            return dispSym;
        }
    
        /**
         * Get the appropriate @link AccountType from string.
         * @param typeStr
         * @return
         */
        public static AccountType getAccountType(String typeStr) 
        {
        	AccountType returnAccountType = null;
            // There is no break, so the last matching type wins, although the labels are distinct.
            // A string that matches no label gives null, and a null typeStr throws on equals.
            for (AccountType actype:AccountType.values()) 
            {
                if (typeStr.equals(actype.toString()))
                {
                	returnAccountType = actype;
                }
            }
        	return returnAccountType;
        }
    
        /**
         * Get the appropriate @link AccountType from from Location value
         * @param loc
         * @return
         */
        public static AccountType getAccountTypeFromLoc(String loc)
        {
        	// Types are checked in declared order and the first one whose location values contain
        	// loc exactly, case included, is returned. Example: "DEDICATED" gives PAID, while
        	// "dedicated" matches nothing and falls through to ANY.
        	for (AccountType actype:AccountType.values()) 
            {
        	    for (String locValue: actype.getLocValues()) 
                {
                    if (locValue.equals(loc))
                    {
                        return actype;
                    }
        	    }
            }
            return ANY;
        }

        /**
         * Get the appropriate @link AccountType from display symbol
         * @param sym
         * @return
         */
        public static AccountType getAccountTypeFromSym(String sym) 
        {
            // Exact symbol match: "$" gives PAID, "ET" gives EXT_TRIAL and "IT" gives INT_TRIAL;
            // "-" and any unknown symbol give ANY.
            for (AccountType actype:AccountType.values()) 
            {
                if (actype.getDisplaySymbol().equals(sym)) {
                    return actype;
                }
            }
            return ANY;
        }

        /**
         * Get the 'AccountType' from the int
         * @param type
         * @return
         */
        public static AccountType getAccountType(int type) 
        {
        	AccountType returnAccountType = null;
            // Search by ordinal without a break; an int outside 0 to 3 gives null rather than ANY.
            for (AccountType actype:AccountType.values()) 
            {
                if (type == actype.ordinal()) 
                {
                	returnAccountType = actype;
                }
            }
        	return returnAccountType;
        }
    }
    
    /**
     * UP, DOWN and BLACKOUT carry the numeric availability codes 1, 0 and 5. ANY and OTHER carry
     * no number, so getCode is meaningful only for those three.
     */
    public static enum TargetStatus {
        ANY ("", "Any"),
        UP (String.valueOf(1), "Up"),
        DOWN (String.valueOf(0), "Down"),
        BLACKOUT (String.valueOf(5), "Blackout"),
        OTHER ("", "Other"); 

        private String code;
        private String displayName;

        private TargetStatus (String code, String displayName)
        {
            this.code = code;
            this.displayName = displayName;
        }

        public String getDisplayName ()
        {
            return displayName;
        }

        /**
         * Returns the code text, for example "5" for BLACKOUT, and not the display name.
         */
        public String toString ()
        {
            return code;
        }

        public int getCode ()
        {
            return Integer.parseInt(code);
        }

        /**
         * Get the {@link TargetStatus} represented by type if supported (UP, DOWN and BLACKOUT). Otherwise, classify it as OTHER.
         * @param status
         * @return
         */
        public static TargetStatus getStatus (int status)
        {
            // Maps a numeric availability status; anything else, for example 2 or -1, is classed
            // as OTHER.
            switch (status) {
                case 1:
                    return UP;
                case 0:
                    return DOWN;
                case 5:
                    return BLACKOUT;
            }

            return OTHER;
        }

        /**
         * @param status
         * @return true if the given status is other than UP/DOWN/BLACKOUT.
         */
        public static boolean isOther (int status)
        {
            // True exactly when getStatus would return OTHER. Example: 5 matches BLACKOUT and
            // gives false, while 3 gives true.
            boolean rStat = true;
            if (status == UP.getCode() || status == DOWN.getCode() || status == BLACKOUT.getCode()) {
                rStat = false;
            }
            return rStat;
        }
    }

    public int getFirstPayType ()
    {
        // The first selectable pay type is PAID (1), so ANY is skipped by default.
        return AccountType.PAID.ordinal();
    }

    public List<String> getPayTypes ()
    {
        List<String> list = new ArrayList<String>();        
        // Labels follow ordinal order, so a list index equals the AccountType ordinal that the pay
        // type selection stores.
        for (AccountType acctType : AccountType.values()) 
        {
            list.add(Utils.getResourceString(acctType.name()));
        }
        return list;
    }

    public List<CustomerAccount> fetchCustomerAccounts()
    {
        // The dashboard's own list is cleared and refilled in place, so anyone holding the same
        // list sees the new rows; the method also returns it.
        List<CustomerAccount> customerAccounts = getCustomerAccounts();
        customerAccounts.clear();
        // Account names already seen; the left joins can return one row per service or site, and
        // only the first row for each account is kept.
        Set <String> accSet= new HashSet<String>();
    	if(uiTest)
    	{    	    
    		// The mock path fills the same dashboard list, and no query is run.
    		UtilMD.fetchCustomerAccounts(customerAccounts, false);
    	}
    	else
    	{
        	ResultSet rs = null;
        	PreparedStatement stmt = null;
        	Connection conn = null;

	        try
	        {
	        	// The connection comes from the EM execution context; only the statement and
	        	// result set are released in the finally block.
	        	conn = EMExecutionContext.getExecutionContext().getConnection();
	
		        // Each row holds the account name, the customer name and the third dot-separated
		        // part of the site's location property. The inner joins require an account
		        // contained in a customer. Services and sites are left-joined, so an account with
		        // no site still appears, with a null type.
		        StringBuilder custAccQuery = new StringBuilder();
		        // Joins the Customer, Account and Compute site and reads the properties of the located at compute site
		        custAccQuery.append ("select acctnames.entity_name,custnames.entity_name,regexp_substr(sitemtp.property_value,'[^.]+', 1, 3) ")
			        .append ("from GC_MANAGEABLE_ENTITIES acctnames ")
			        .append (" inner join GC_ASSOC_INSTANCES cust2acc ")
			        .append ("on cust2acc.dest_me_guid=acctnames.entity_guid and cust2acc.assoc_type='app_composite_contains' ")
			        .append (" inner join GC_MANAGEABLE_ENTITIES custnames on custnames.entity_guid= cust2acc.source_me_guid and custnames.entity_type='oracle_cloud_customer' ")
			        .append (" left join (GC_ASSOC_INSTANCES acct2srvc ")
			        .append ("inner join GC_MANAGEABLE_ENTITIES srvcnames on srvcnames.entity_guid= acct2srvc.dest_me_guid ")
			        .append (")  ")
			        .append ("             on acct2srvc.assoc_type='app_composite_contains' and acct2srvc.source_me_guid = acctnames.entity_guid and acctnames.entity_type='oracle_cloud_account' ")
			        .append (" left join (GC_ASSOC_INSTANCES srvc2site inner join GC_MANAGEABLE_ENTITIES sitenames ")
			        .append ("on sitenames.entity_guid= srvc2site.dest_me_guid and              sitenames.entity_type='oracle_nimbula_site') ")
			        .append ("on srvc2site.assoc_type='provided_by' and srvc2site.source_me_guid = srvcnames.entity_guid ")
			        .append (" left join MGMT_TARGET_PROPERTIES sitemtp on sitemtp.target_guid=srvc2site.dest_me_guid and sitemtp.property_name like '%orcl_gtp_location%'");
			        
                String query = custAccQuery.toString();
		        stmt = conn.prepareStatement(query);
		        rs = stmt.executeQuery();
		        if(rs != null)
		        {
		            String customer = null;
		            String account = null;
			        // Keeps one Customer object per customer name, shared by every CustomerAccount
			        // of that customer.
			        HashMap<String, Customer> mapCustomers = new HashMap<String,Customer>();

			        while (rs.next()) 
			        {
			            account = rs.getString(1);
                        // The query has no ORDER BY, so the type kept for an account comes from
                        // whichever of its rows the database returns first.
                        if(accSet.contains(account))
			              continue;
                        accSet.add(account);
			            customer = rs.getString(2);
			            String accountType = rs.getString(3);
			            // ANY stays when the type part is null or unrecognized. Matching ignores
			            // case, so "Production" gives PAID, "TRIAL" gives EXT_TRIAL and "INTTRIAL"
			            // gives INT_TRIAL.
			            AccountType acctType = AccountType.ANY;
			            if (accountType != null)
			            {
			                if(accountType.equalsIgnoreCase("PRODUCTION") || accountType.equalsIgnoreCase("DEDICATED") || accountType.equalsIgnoreCase("NA")) 
			                {
		                        acctType = AccountType.PAID;			                        
		                    }
			                else if  (accountType.equalsIgnoreCase("TRIAL"))
			                {
			                    acctType = AccountType.EXT_TRIAL;
			                }
			                else if (accountType.equalsIgnoreCase("INTTRIAL"))
			                {
			                    acctType = AccountType.INT_TRIAL;
			                }
			            }
			            // Rows with a null customer or account name are not added, but the account
			            // name is already in accSet, so later rows for it are skipped as well.
			            if(customer != null && account != null) 
			            {
			                Customer cust = null;
			                if (mapCustomers.containsKey(customer))
			                {
			                    cust = mapCustomers.get(customer);
			                }
			                else {
			                    cust = new Customer(customer);
			                    mapCustomers.put(customer, cust); // add the new object
			                }
			                customerAccounts.add(new CustomerAccount(cust, account, acctType));  
			            }
			        }
		        }
    		
    		} catch(SQLException sqe)
            {
                // A SQL error is logged at fine level, and the list keeps whatever rows were added
                // before it.
                logger.fine(sqe.getMessage(), sqe);
            } finally 
            {
                JDBCUtil.close(stmt, rs);
            }
		}        
        return customerAccounts;
    }
    
    /**
     * Get customer accounts (uses the currently active dashboard)
     * @return
     */
    public List<CustomerAccount> getCustomerAccounts()
    {
        // The dialog list, the all-accounts list and the counts below all read this same dashboard
        // list.
        return getDashboard().getCustomerAccounts();        
    }

    /**
     * Get the customer account used by the dialog 
     * @return
     */
    public List<CustomerAccount> getDialogAccountList()
    {
        // use the same list as the customer accounts normally
        return getCustomerAccounts();
    }
    
    /**
     * Get all the customer accounts
     * @return
     */
    public List<CustomerAccount> getAllCustomerAccounts()
    {
        // use the customer accounts normally
        return getCustomerAccounts();
    }
    
    /**
     * Counts account entries, one per account, so a customer with three accounts adds 3.
     */
    public int getCustomerCount ()
    {
        return getCustomerAccounts().size();
    }

    /**
     * Return the selected customer count. If no selected customers, return totoal customer count.
     * @return
     */
    public int getSelectedCustomerCount ()
    {
        // When Utils.isEmpty reports the selection empty, the total number of account entries is
        // returned in its place.
        List<CustomerAccount> selected = getSelectedCustomers(); 
        if (Utils.isEmpty(selected)) {
            return getCustomerAccounts().size();
        }
        return selected.size();
    }

    /**
     * Create data to show the current customer accounts information for the drill down.
     * @return
     */
    public DrillDownCustomerAccountData getDrillDownCustomerAccountData()
    {
        // The holder pairs the full account list with the current selection and is also stored on
        // the dashboard.
        DrillDownCustomerAccountData drillDownData = new DrillDownCustomerAccountData();
        // use the customer accounts normally
        drillDownData.setAllCustomerAccounts(getCustomerAccounts());
        drillDownData.setSelectedAccounts(getSelectedCustomers());
        getDashboard().setDrillDownCustomerAccountData(drillDownData);
        
        return drillDownData;
    }

    /**
     * Get the current customer search fiter string
     * @return
     */
    public String getCustomerQuery()
    {
        return getDashboard().getCustomerQuery();
    }
    
    /**
     * Get the current account search fiter string
     * @return
     */
    public String getAccountQuery()
    {
        return getDashboard().getAccountQuery();
    }
    
    /**
     * Set the current customer filter query.
     */
    public void setCustomerQuery(String queryString)
    {
        getDashboard().setCustomerQuery(queryString);
    }

    /**
     * Set the current account filter query.
     */
    public void setAccountQuery(String queryString)
    {
        getDashboard().setAccountQuery(queryString);
    }

    /**
     * Set the selected accounts
     * @param selectedCustomers
     */
    public void setSelectedCustomers(List<CustomerAccount> selectedCustomers)
    {
        
        getDashboard().setSelectedCustomers(selectedCustomers);
    }

    /**
     * Get the currently selected acoounts
     * @return
     */
    public List<CustomerAccount> getSelectedCustomers()
    {
        return getDashboard().getSelectedCustomers();
    }
    
    public void setView (int view)
    {
        getDashboard().setView(view);
    }

    /**
     * Get the currently selected view. If default was never saved, set it to first view.
     * @return
     */
    public int getView ()
    {
        // A stored view below the subclass's first view is treated as never set. Example: if the
        // first view is 1 and the dashboard holds 0, then 1 is saved and returned.
        int firstView = getFirstView();
        int currentView = getDashboard().getView();
        if (currentView < firstView) {
            currentView = firstView;
            getDashboard().setView(currentView);
        }
        return currentView;
    }
    
    /**
     * Returns true if the infra filtering is in effect for the dashboard
     * @return
     */
    public boolean isInfraFilter()
    {
        List<Integer> infraTypes = getSelectedInfra();
        List<InfraTargetBean> selInfraTargetList = getSelectedInfraTargetBean();
        // Same rule as isPayTypeFilter, with four InfraType values so size 3 means all real types.
        // Picking specific infra targets turns filtering on regardless of the type list; for
        // example [0] with one selected target bean gives true.
        return ((InfraType.ANY.ordinal() != infraTypes.get(0)  && infraTypes.size() != InfraType.values().length - 1) || !Utils.isEmpty(selInfraTargetList));
    }

    /**
     * Indicates whether there is any outage and what type in the current dashboard view
     */
    public static enum OutageType {NONE,    // No outage
                                   /**
                                    * Each constant is documented on its own line.
                                    */
                                   INFRA,   // this indicates that infra outage is in effection
                                   SERVICE  // this indicates that service outage is in effection
                                  };

    /**
     * Indicates the type of view being displayed.
     */
    public static enum ViewType {
        /**
         * Declared in the same order that getViews adds labels.
         */
        SERVICES,
        REGIONS,
        DATA_CENTERS;
    }

    public List<String> getViews ()
    {
        // Labels are added in ViewType order, so a list index equals the ViewType ordinal.
        List<String> list = new ArrayList<String>();
        list.add(Utils.getResourceString(ViewType.SERVICES.name()));
        list.add(Utils.getResourceString(ViewType.REGIONS.name()));
        list.add(Utils.getResourceString(ViewType.DATA_CENTERS.name()));
        return list;
    }

    /**
     * @return whether the view being displayed is "Services".
     */
    public boolean isServiceView ()
    {
        return getDashboard().isServiceView();
    }

    /**
     * @return whether the view being displayed is "Regions".
     */
    public boolean isRegionView ()
    {
        return getDashboard().isRegionView();
    }

    /**
     * @return whether the view being displayed is "Data centers".
     */
    public boolean isDataCenterView ()
    {
        return getDashboard().isDataCenterView();
    }

    /**
     * Set the number of hours for availability
     * @param availHours
     */
    public void setAvailHours (int availHours)
    {
        getDashboard().setAvailHours(availHours);
    }

    /**
     * Get the number of hours for availability
     * @return
     */
    public int getAvailHours ()
    {
        return getDashboard().getAvailHours();
    }

    /**
     * Utility routine to return the 'Percent' of UI availability.
     * @return
     */
    public String getPercentUpLabel()
    {
        // Example: 75 gives "75% " followed by the localized CEM_UP text; before any fetch the
        // value is -1.
        return "" + getPercentUpTargets() + "% " + Utils.getResourceString("CEM_UP");
    }

    /**
     * Clear out the existing data for quick re-render.
     */
    public void clearData()
    {
        // Restores the field initial values; targetCounts and pieStatusData are cleared in place,
        // so lists passed to their setters are emptied too.
        percentUpTargets = -1;
        targetCounts.clear();
        pieStatusData.clear();
        incidents = new Incidents();
        capacity = new Capacity();
    }

    /**
     * Fetch mock data for this tab.
     * @param tString - name fo the tab
     */
    public void fetchMockData(String tString)
    {
        // Passes this tab so UtilMD can fill its data through the public setters.
        UtilMD.fetchMockTabData(tString, this);
    }
    
    /**
     * Fetch target counts for providing 'services' for the current time establidhed by the current dashboard times
     */
    public void fetchServiceData(String srvcTypes)
    {
        // srvcTypes is pasted in place of ":3" in every query, so it must already be text that
        // fits inside a SQL IN list.
        ResultSet rs = null;
        PreparedStatement stmt = null;
        Connection conn = null;
        // Fetching service target counts  "Up=10" etc and converting to "Services' count on Customer/account name and sevice type.        
        String tString = Utils.getResourceString("CEM_SERVICES");
        // Number of services per TargetStatus display name, for example "Up" mapped to 4.0.
        HashMap <String , Double> mapCounts = new HashMap<String, Double>();

        
        // In UI test mode only the mock data is loaded; none of the steps below run.
        if (isUiTest()) {
            fetchMockData(tString);
        } else {
            // A new list is made, not a cleared one, so a list handed out earlier keeps its old
            // entries.
            targetCounts = new ArrayList<TargetCount>();
            // These two stay 0 in this method, so the Capacity built at the end is (0, 0).
            int vcpuUtil = 0;
            int memUtil = 0;
            int fatalIncidentCount = 0;
            int criticalIncidentCount = 0;
            int warningIncidentCount = 0;
            int  escalatedIncidentCount = 0;
            String accountCondition = "";
            String customerCondition = "";
            String query = null;
            List<AccountRsrcAssoc> accntRsrcAssocList = null;
            String acntType = null;
            String status = null;
            double totalTargets = 0;
            double totalUp = 0;
            double totalDown = 0;
            double totalBO = 0;
            double totalUR = 0;

        
            try {
                // Both conditions stay "" when there is no dashboard or no selection, which turns
                // off the row filters and picks the unfiltered incident query.
                if (getDashboard() != null) {                
                    if (getDashboard().getSelectedAccounts() != null) {
                        // accounts selected from the account-list
                        accountCondition = Utils.getAccountTypeQuery(getDashboard().getSelectedAccounts());
                    }
                    if (getDashboard().getSelectedCustomers() != null) {
                        // customers selected from the customer list
                        customerCondition = Utils.getCustomerQuery(getDashboard().getSelectedCustomers());
                    }
                }
                
                // Each row gives account, customer, service type and name, current status, site,
                // storage server, location property, the type part of that property, and the
                // service guid. Services link to their sites through provided_by, and sites link
                // to storage servers through relies_on_resource.
                accntRsrcAssocList = Utils.getTabData(getDashboard(), 
                        " select acctnames.entity_name,custnames.entity_name, srvcnames.entity_type,srvcnames.entity_name, srvcavail.current_status , sitenames.entity_name,strgnames.entity_name, sitemtp.property_value,  regexp_substr(sitemtp.property_value,'[^.]+', 1, 3) account_type, srvcnames.entity_guid \n from GC_MANAGEABLE_ENTITIES sitenames \n    inner join mgmt_current_availability siteavail on siteavail.target_guid=sitenames.entity_guid and  sitenames.entity_type='oracle_nimbula_site'    left join (GC_ASSOC_INSTANCES site2strg inner join GC_MANAGEABLE_ENTITIES strgnames on strgnames.entity_guid= site2strg.dest_me_guid and strgnames.entity_type = 'oracle_si_zfssa_storage_server'    inner join mgmt_current_availability strgavail on strgavail.target_guid=site2strg.dest_me_guid) on site2strg.source_me_guid = sitenames.entity_guid and site2strg.assoc_type='relies_on_resource'    left join mgmt_target_properties sitemtp on sitemtp.target_guid=sitenames.entity_guid and sitemtp.property_name like '%orcl_gtp_location%'    left join (GC_ASSOC_INSTANCES srvc2site inner join GC_MANAGEABLE_ENTITIES srvcnames on srvcnames.entity_guid= srvc2site.source_me_guid     inner join mgmt_current_availability srvcavail on srvcavail.target_guid=srvc2site.source_me_guid)     on  srvc2site.assoc_type='provided_by' and srvc2site.dest_me_guid = sitenames.entity_guid    left join ( GC_ASSOC_INSTANCES cust2acct inner join GC_ASSOC_INSTANCES acct2srvc on acct2srvc.source_me_guid=cust2acct.dest_me_guid and cust2acct.assoc_type='app_composite_contains'     inner join GC_MANAGEABLE_ENTITIES custnames on custnames.entity_guid = cust2acct.source_me_guid  and custnames.entity_type = 'oracle_cloud_customer'     inner join GC_MANAGEABLE_ENTITIES acctnames on acctnames.entity_guid= acct2srvc.source_me_guid  and acctnames.entity_type='oracle_cloud_account')      on acct2srvc.dest_me_guid=srvc2site.source_me_guid and acct2srvc.assoc_type='app_composite_contains'  where srvcnames.entity_type in (:3) \n"
                                .replace(":3", srvcTypes));
                
                if (accntRsrcAssocList != null)
                {
                    for (AccountRsrcAssoc acnt : accntRsrcAssocList)
                    {                        
                        // The customer filter compares this account name with customerCondition,
                        // so that condition holds account names.
                        String caName = acnt.getCustomerAccountName();

                        // customers selected from the customer list
                        if (customerCondition != "") {
                            // The match is a substring test on the condition text, and rows
                            // without an account name are dropped while customers are selected.
                            if (caName != null) {
                                // user has selected at least 1 customer to filter
                                if (!customerCondition.contains(caName)) {
                                    continue;
                                }
                            } else {
                                continue;
                            }                            
                        }

                        // accounts selected from the account list
                        if (!accountCondition.isEmpty())
                        {
                            // The type is the third dot-separated part of the location, for
                            // example "TRIAL" from "a.b.TRIAL"; with fewer than three parts it
                            // stays "" and the row is skipped.
                            String siteLoc =  acnt.getLocation();
                            acntType = "";
                            if (null != siteLoc)
                            {
                                String[]  locationPropArray = siteLoc.split("\\.");
                                if (locationPropArray.length > 2) {
                                    acntType = locationPropArray[2];  // this 3rd part is AccountType
                                }
                            }

                            if (acntType.equals("") || !accountCondition.contains(acntType.toString())) {
                                // filter this service since user has selected only certain account types
                                continue;
                            } else {
                                // proceed and fetch the status
                                status = acnt.getServiceStatus().getDisplayName();
                                // Example: two Up rows and one Down row give {Up=2.0, Down=1.0}.
                                if (mapCounts.containsKey(status)) 
                                {                                                                            
                                    mapCounts.put(status, mapCounts.get(status) + 1);
                                }
                                else 
                                {
                                    mapCounts.put(status,1.0D);
                                }
                            }
                        }
                        else
                        {
                            // With no account filter, every row that passes the customer filter is
                            // counted.
                            status = acnt.getServiceStatus().getDisplayName();
                            if (mapCounts.containsKey(status)) 
                            {                                                                            
                                mapCounts.put(status, mapCounts.get(status) + 1);
                            }
                            else 
                            {
                                mapCounts.put(status,1.0D);
                            }                        
                        }
                    }
                }                

                // now iterate over the mapCounts for 'TargetStatus' values
                for (TargetStatus ts : TargetStatus.values())
                {
                    // The loop follows TargetStatus order, so counts come out as Up, Down,
                    // Blackout, then Any and Other. Keys that are none of the five display names
                    // are never read.
                    String key = ts.getDisplayName();
                    Double count = mapCounts.get(key);
                    if (count != null) {
                        totalTargets += count;
                        if (key.equals(TargetStatus.UP.getDisplayName()))
                        {
                            totalUp = count;
                        }
                        else if (key.equals(TargetStatus.DOWN.getDisplayName()))
                        {
                            totalDown = count;
                        }
                        else if (key.equals(TargetStatus.BLACKOUT.getDisplayName()))
                        {
                            totalBO = count;
                        }
                        else
                        {
                            // Any key other than Up, Down or Blackout adds to the unknown total
                            // and below is labelled Other.
                            totalUR += count; // Unknown status
                        }
                    }
                    else
                    {
                        continue;
                    }
                    if (key.equals(TargetStatus.UP.getDisplayName()) || key.equals(TargetStatus.DOWN.getDisplayName()) || key.equals(TargetStatus.BLACKOUT.getDisplayName())) 
                    {
                        targetCounts.add(new TargetCount(tString, key, count));
                    } else {
                        targetCounts.add(new TargetCount(tString, TargetStatus.OTHER.getDisplayName(), count));
                    }
                }
                
                // Integer division truncates: 7 up of 9 gives 700/9 = 77.7, stored as 77. With no
                // services, 0/0 is NaN in double arithmetic and intValue turns it into 0.
                setPercentUpTargets(new Double(totalUp * 100 / totalTargets).intValue());
                // Each status gets a bar color only when its total is non-zero.
                setBarColors(Utils.getBarColors(totalUp != 0, totalDown != 0, totalBO != 0, totalUR != 0));
                // Fetch Incidents
                if (accountCondition.equals("") && customerCondition.equals("")) {
                    query = "select severity,count(severity),is_escalated\nfrom  (select cs_tar.target_name,cs_tar.target_type, inci.severity severity,inci.is_escalated is_escalated\nfrom mgmt_targets tar , mgmt_targets cs_tar, GC_ASSOC_INSTANCES srvc2site, mgmt$incidents inci,mgmt_target_properties  mtp \nwhere tar.target_type='oracle_nimbula_site' and tar.target_guid=srvc2site.dest_me_guid and tar.target_guid=mtp.target_guid  and property_name like '%orcl_gtp_location%' and srvc2site.assoc_type = 'provided_by' and cs_tar.target_type in (:3) \nand cs_tar.target_guid=srvc2site.source_me_guid and cs_tar.target_guid=inci.target_guid  \n)\ngroup by severity, is_escalated"
                            .replace(":3", srvcTypes);
                } else if (!accountCondition.equals("") && customerCondition.equals("")) {
                    // Account types are selected by user from the dropdown
                    query = "select severity,count(severity),is_escalated\nfrom  (select cs_tar.target_name,cs_tar.target_type, inci.severity severity,inci.is_escalated is_escalated\nfrom mgmt_targets tar , mgmt_targets cs_tar, GC_ASSOC_INSTANCES srvc2site, mgmt_target_properties  mtp,mgmt$incidents inci \nwhere tar.target_guid=mtp.target_guid  and cs_tar.target_guid=inci.target_guid and property_name like '%orcl_gtp_location%'  \nand tar.target_type='oracle_nimbula_site' and  tar.target_guid=srvc2site.dest_me_guid  \nand cs_tar.target_guid=srvc2site.source_me_guid and cs_tar.target_type in (:3) \nand srvc2site.assoc_type = 'provided_by'   \nand regexp_substr(mtp.property_value,'[^.]+', 1, 3) in (:1)\n)\ngroup by severity, is_escalated"
                            .replace(":1", accountCondition).replace(":3", srvcTypes);
                } else if (accountCondition.equals("") && !customerCondition.equals("")) {
                    // Cusomers are selected by user from the dialogue
                    query = "select severity,count(severity),is_escalated  \nfrom  (select cs_tar.target_name,cs_tar.target_type, inci.severity severity,inci.is_escalated is_escalated\nfrom mgmt_targets tar , mgmt_targets cs_tar, mgmt$incidents inci, GC_ASSOC_INSTANCES srvc2site, GC_ASSOC_INSTANCES acct2srvc, GC_MANAGEABLE_ENTITIES acctnames\nwhere  cs_tar.target_guid=inci.target_guid  and tar.target_type='oracle_nimbula_site' and  tar.target_guid=srvc2site.dest_me_guid  \nand cs_tar.target_guid=srvc2site.source_me_guid and srvc2site.assoc_type = 'provided_by' and cs_tar.target_type in (:3) \nand acct2srvc.dest_me_guid=srvc2site.source_me_guid and acct2srvc.assoc_type like 'app_composite_contains' \nand acctnames.entity_type ='oracle_cloud_account' and acctnames.entity_guid=acct2srvc.source_me_guid  and acctnames.entity_name in (:2) )\ngroup by severity, is_escalated     "
                            .replace(":2", customerCondition).replace(":3", srvcTypes);
                }  else if(!accountCondition.equals("") && !customerCondition.equals("")) {
                    // Accounts and Customers are selected by user
                    query = "select severity,count(severity),is_escalated  \nfrom  (select cs_tar.target_name,cs_tar.target_type, inci.severity severity,inci.is_escalated is_escalated\nfrom mgmt_targets tar , mgmt_targets cs_tar, mgmt_target_properties mtp, mgmt$incidents inci, \nGC_ASSOC_INSTANCES srvc2site, GC_ASSOC_INSTANCES acct2srvc, GC_MANAGEABLE_ENTITIES acctnames \nwhere tar.target_guid=mtp.target_guid and cs_tar.target_guid=inci.target_guid  and property_name like '%orcl_gtp_location%'  \nand tar.target_type='oracle_nimbula_site' and  tar.target_guid=srvc2site.dest_me_guid and cs_tar.target_guid=srvc2site.source_me_guid  \nand srvc2site.assoc_type = 'provided_by' and cs_tar.target_type in (:3) and  acct2srvc.dest_me_guid=srvc2site.source_me_guid  \nand acctnames.entity_type ='oracle_cloud_account' and acct2srvc.assoc_type like 'app_composite_contains' \nand regexp_substr(mtp.property_value,'[^.]+', 1, 3) in (:1) and acctnames.entity_guid=acct2srvc.source_me_guid and acctnames.entity_name in (:2) )\n group by severity, is_escalated"
                            .replace(":1", accountCondition).replace(":2", customerCondition).replace(":3", srvcTypes);
                } 

                JDBCUtil.close(stmt, rs);
                // The branches above cover all four combinations of the two conditions, so query
                // is always set before it is prepared.
                conn = EMExecutionContext.getExecutionContext().getConnection();
                
                stmt = conn.prepareStatement(query);
                rs = stmt.executeQuery();
            
                if (rs != null)
                {
                    // Each row gives a severity, its count and an escalation flag. Example: rows
                    // (Critical,3,1) and (Critical,2,0) give 5 critical and 3 escalated; other
                    // severities count only toward escalated.
                    while (rs.next()) 
                    {
                        if(rs.getString(1).equals("Fatal"))
                        {
                            fatalIncidentCount += rs.getInt(2);
                        }
                        else if(rs.getString(1).equals("Critical"))
                        {
                            criticalIncidentCount += rs.getInt(2);
                        }
                        else if(rs.getString(1).equals("Warning"))
                        {
                            warningIncidentCount += rs.getInt(2);
                        }
                        
                        if (rs.getInt(3) == 1) {
                            escalatedIncidentCount = escalatedIncidentCount + rs.getInt(2);
                        }
                    }
                }                    
            } catch (SQLException sqe) 
            {
                // After a SQL error the method goes on, so the pie, capacity and incidents below
                // are built from whatever was gathered before the failure.
                logger.severe("Failed to query paas data ", sqe);
            } finally
            {
                JDBCUtil.close(stmt, rs);
            }
            
            // This local list shadows the field and is installed through the setter, which
            // replaces the old list instead of refilling it.
            List<Object[]> pieStatusData = new ArrayList<Object[]>();
            for (TargetCount tc : targetCounts) {
                pieStatusData.add(tc.getPieSliceData());
            }
            setPieStatusData(pieStatusData);
    
            setCapacity(new Capacity(vcpuUtil, memUtil));
            setIncidents(new Incidents(fatalIncidentCount, criticalIncidentCount, warningIncidentCount, escalatedIncidentCount));
        }
    }

    /**
     * Get the drill down service data
     * @return
     */
    public DrillDownServiceData getServiceDrillDownData(String series)
    {
        // No service types are passed, which takes the second getTabData branch below.
        return getServiceDrillDownData(series, null);
    }
    
    public DrillDownServiceData getServiceDrillDownData(String series, String srvcTypes)
    {
        String customerCondition = "";
        String accountCondition = "";
        String siteLoc = null;
        List<AccountRsrcAssoc> accntRsrcAssocList = getDashboard().getCurrentTabData();
        String acntType = null;
        ServiceData serviceData = null;
        String status = null;
        List <ServiceData> resultData = null;
        
        // This reads the Utils flag directly, not the uiTest field, so setUiTest has no effect on
        // this method.
        if (Utils.isComputeDashboardUiTest()) {
            resultData = UtilMD.getServiceDrillDownData(getSelTab());
        } else {
            if (getDashboard() != null) {                
                if (getDashboard().getSelectedAccounts() != null) {
                    accountCondition = Utils.getAccountTypeQuery(getDashboard().getSelectedAccounts());
                }
                if (getDashboard().getSelectedCustomers() != null) {
                    // customers selected from the customer list
                    customerCondition = Utils.getCustomerQuery(getDashboard().getSelectedCustomers());
                }
            }


            // With service types, ":3" is replaced as in fetchServiceData; without them, the query
            // text goes to Utils.getTabData with the placeholder still in it.
            if (srvcTypes != null) {
                accntRsrcAssocList = Utils.getTabData(getDashboard(), 
                        " select acctnames.entity_name,custnames.entity_name, srvcnames.entity_type,srvcnames.entity_name, srvcavail.current_status , sitenames.entity_name,strgnames.entity_name, sitemtp.property_value,  regexp_substr(sitemtp.property_value,'[^.]+', 1, 3) account_type, srvcnames.entity_guid \n from GC_MANAGEABLE_ENTITIES sitenames \n    inner join mgmt_current_availability siteavail on siteavail.target_guid=sitenames.entity_guid and  sitenames.entity_type='oracle_nimbula_site'    left join (GC_ASSOC_INSTANCES site2strg inner join GC_MANAGEABLE_ENTITIES strgnames on strgnames.entity_guid= site2strg.dest_me_guid and strgnames.entity_type = 'oracle_si_zfssa_storage_server'    inner join mgmt_current_availability strgavail on strgavail.target_guid=site2strg.dest_me_guid) on site2strg.source_me_guid = sitenames.entity_guid and site2strg.assoc_type='relies_on_resource'    left join mgmt_target_properties sitemtp on sitemtp.target_guid=sitenames.entity_guid and sitemtp.property_name like '%orcl_gtp_location%'    left join (GC_ASSOC_INSTANCES srvc2site inner join GC_MANAGEABLE_ENTITIES srvcnames on srvcnames.entity_guid= srvc2site.source_me_guid     inner join mgmt_current_availability srvcavail on srvcavail.target_guid=srvc2site.source_me_guid)     on  srvc2site.assoc_type='provided_by' and srvc2site.dest_me_guid = sitenames.entity_guid    left join ( GC_ASSOC_INSTANCES cust2acct inner join GC_ASSOC_INSTANCES acct2srvc on acct2srvc.source_me_guid=cust2acct.dest_me_guid and cust2acct.assoc_type='app_composite_contains'     inner join GC_MANAGEABLE_ENTITIES custnames on custnames.entity_guid = cust2acct.source_me_guid  and custnames.entity_type = 'oracle_cloud_customer'     inner join GC_MANAGEABLE_ENTITIES acctnames on acctnames.entity_guid= acct2srvc.source_me_guid  and acctnames.entity_type='oracle_cloud_account')      on acct2srvc.dest_me_guid=srvc2site.source_me_guid and acct2srvc.assoc_type='app_composite_contains'  where srvcnames.entity_type in (:3) \n"
                                .replace(":3", srvcTypes));
            } else {
                accntRsrcAssocList = Utils.getTabData(getDashboard(), 
                        " select acctnames.entity_name,custnames.entity_name, srvcnames.entity_type,srvcnames.entity_name, srvcavail.current_status , sitenames.entity_name,strgnames.entity_name, sitemtp.property_value,  regexp_substr(sitemtp.property_value,'[^.]+', 1, 3) account_type, srvcnames.entity_guid \n from GC_MANAGEABLE_ENTITIES sitenames \n    inner join mgmt_current_availability siteavail on siteavail.target_guid=sitenames.entity_guid and  sitenames.entity_type='oracle_nimbula_site'    left join (GC_ASSOC_INSTANCES site2strg inner join GC_MANAGEABLE_ENTITIES strgnames on strgnames.entity_guid= site2strg.dest_me_guid and strgnames.entity_type = 'oracle_si_zfssa_storage_server'    inner join mgmt_current_availability strgavail on strgavail.target_guid=site2strg.dest_me_guid) on site2strg.source_me_guid = sitenames.entity_guid and site2strg.assoc_type='relies_on_resource'    left join mgmt_target_properties sitemtp on sitemtp.target_guid=sitenames.entity_guid and sitemtp.property_name like '%orcl_gtp_location%'    left join (GC_ASSOC_INSTANCES srvc2site inner join GC_MANAGEABLE_ENTITIES srvcnames on srvcnames.entity_guid= srvc2site.source_me_guid     inner join mgmt_current_availability srvcavail on srvcavail.target_guid=srvc2site.source_me_guid)     on  srvc2site.assoc_type='provided_by' and srvc2site.dest_me_guid = sitenames.entity_guid    left join ( GC_ASSOC_INSTANCES cust2acct inner join GC_ASSOC_INSTANCES acct2srvc on acct2srvc.source_me_guid=cust2acct.dest_me_guid and cust2acct.assoc_type='app_composite_contains'     inner join GC_MANAGEABLE_ENTITIES custnames on custnames.entity_guid = cust2acct.source_me_guid  and custnames.entity_type = 'oracle_cloud_customer'     inner join GC_MANAGEABLE_ENTITIES acctnames on acctnames.entity_guid= acct2srvc.source_me_guid  and acctnames.entity_type='oracle_cloud_account')      on acct2srvc.dest_me_guid=srvc2site.source_me_guid and acct2srvc.assoc_type='app_composite_contains'  where srvcnames.entity_type in (:3) \n");
            }

            
            // The result list is created only when rows come back; with null, the loop runs over
            // an empty list and resultData stays null for DrillDownServiceData.
            if (accntRsrcAssocList != null) {
                resultData = new ArrayList<ServiceData>();
            } else {
                accntRsrcAssocList = new ArrayList<AccountRsrcAssoc>();
            }
            
            // Iterate the list from the DB or from the above methods and filter based on user input
            for (AccountRsrcAssoc acnt : accntRsrcAssocList)
            {                
                // Customer and account-type filters work exactly as in fetchServiceData, so a
                // drill-down lists the same services that were counted.
                String caName = acnt.getCustomerAccountName();

                // customers selected from the customer list
                if (customerCondition != "") {
                    if (caName != null) {
                        // user has selected at least 1 customer to filter
                        if (!customerCondition.contains(caName)) {
                            continue;
                        }
                    } else {
                        continue;
                    }                            
                }
                
                // accounts selected from the account list
                if (!accountCondition.isEmpty())
                {
                    siteLoc =  acnt.getLocation();
                    acntType = "";
                    if (null != siteLoc)
                    {
                        String[]  locationPropArray = siteLoc.split("\\."); 
                        if (locationPropArray.length > 2) {
                            acntType = locationPropArray[2];  // this 3rd part is AccountType
                        }
                    }

                    if (acntType.equals("") || !accountCondition.contains(acntType.toString())) {
                        // filter this service since user has selected only certain account types
                        continue;
                    } else {
                        status = acnt.getServiceStatus().getDisplayName();
                        // The series must equal the status display name exactly; for example
                        // "Down" keeps only the services whose status is Down.
                        if(!series.contentEquals(status)) {
                            // skip this target.
                            continue;
                        }
                        
                        // The third argument is a short label derived from the localized target
                        // type name.
                        serviceData = new ServiceData(acnt.getServiceName(), 
                                acnt.getServiceType(),
                                Utils.getShortServiceLabel(TargetMetricUtil.getLocalizedTargetTypeLabel(acnt.getServiceType())), 
                                acnt.getServiceStatus(), 
                                acnt.getCustomerAccountName(), 
                                acnt.getComputeSiteName(), 
                                acnt.getCustomerName(), 
                                acnt.getStorageServerName(), 
                                acnt.getAccountType());
                        resultData.add(serviceData);
                    }
                }
                else
                {
                    status = acnt.getServiceStatus().getDisplayName();
                    if(!series.contentEquals(status)) {
                        // skip this target.
                        continue;
                    }

                    // Same record as in the filtered branch, built for every row that passes the
                    // customer filter and the series test.
                    serviceData = new ServiceData(acnt.getServiceName(), 
                            acnt.getServiceType(),
                            Utils.getShortServiceLabel(TargetMetricUtil.getLocalizedTargetTypeLabel(acnt.getServiceType())), 
                            acnt.getServiceStatus(), 
                            acnt.getCustomerAccountName(), 
                            acnt.getComputeSiteName(), 
                            acnt.getCustomerName(), 
                            acnt.getStorageServerName(), 
                            acnt.getAccountType());
                    resultData.add(serviceData);                    
                }
            }
        }

        // Stored on the dashboard so getDrillDownServiceData returns it later without running the
        // queries again.
        DrillDownServiceData drillData = new DrillDownServiceData(resultData);
        getDashboard().setDrillDownServiceData(drillData);
        
        return drillData;
    }
    
    public DrillDownServiceData getDrillDownServiceData ()
    {
        return getDashboard().getDrillDownServiceData();
    }
    
    /**
     * Get the drill down infra data
     * @return
     */
    public DrillDownInfraData getInfraDrillDownData()
    {
        
        // The dashboard's infra selection is converted by Utils before being passed on.
        List<Integer> selInfra = Utils.getSelectedInfra(getDashboard().getSelectedInfra());

        // The table object lives in page flow scope; UtilMD fills it and the same object is
        // returned.
        DrillDownInfraData resultData = (DrillDownInfraData)AdfUtil.resolveVariable("pageFlowScope.cem_dashboard_infra_table");
        
        UtilMD.getInfraDrillDownData(0, 0, "", "", selInfra, resultData);

        return resultData;
    }

    public List<Object[]> getPieStatusData ()
    {
        return pieStatusData;
    }

    public int getPercentUpTargets ()
    {
        return percentUpTargets;
    }

    public List<TargetCount> getTargetCounts ()
    {
        return targetCounts;
    }

    public void setIncidents (Incidents incidents)
    {
        this.incidents = incidents;
    }

    public Incidents getIncidents ()
    {
        return incidents;
    }

    public void setCapacity (Capacity capacity)
    {
        this.capacity = capacity;
    }

    public Capacity getCapacity ()
    {
        return capacity;
    }

    /**
     * Replacing the counts does not rebuild pieStatusData; fetchServiceData sets both.
     */
    public void setTargetCounts(List<TargetCount> targetCounts)
    {
        this.targetCounts = targetCounts;
    }

    public void setPieStatusData(List<Object[]> pieStatusData)
    {
        this.pieStatusData = pieStatusData;
    }

    public void setPercentUpTargets(int percentUpTargets)
    {
        this.percentUpTargets = percentUpTargets;
    }

    /**
     * Affects fetchServiceData and fetchCustomerAccounts, but not getServiceDrillDownData, which
     * checks Utils directly.
     */
    public void setUiTest(boolean uiTest)
    {
        this.uiTest = uiTest;
    }

    public boolean isUiTest()
    {
        return uiTest;
    }
    
    public boolean isJUnit()
    {
        return jUnit;
    }
         
    public void setTargetNameQuery(String queryString)
    {
        getDashboard().setTargetNameQuery(queryString);
    }

    public String getTargetNameQuery()
    {
        return getDashboard().getTargetNameQuery();
    }

    public void setTargetTypeQuery(String queryString)
    {
        getDashboard().setTargetTypeQuery(queryString);
    }

    public String getTargetTypeQuery()
    {
        return getDashboard().getTargetTypeQuery();
    }
    
    /**
     * The map lives on the dashboard, so every tab that shares that dashboard sees the same map.
     */
    public void setIaasModelSiteMap (Map<String,String[]> iaasModelSiteMap)
    {
        getDashboard().setIaasModelSiteMap (iaasModelSiteMap);
    }
    
    public Map<String,String[]> getIaasModelSiteMap ()
    {
        return getDashboard().getIaasModelSiteMap();
    }
}
