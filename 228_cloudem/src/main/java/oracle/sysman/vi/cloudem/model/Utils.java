package oracle.sysman.vi.cloudem.model;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.TimeZone;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.cloudem.model.dashboard.Analytics;
import oracle.sysman.vi.cloudem.model.dashboard.DataCentersModel;
import oracle.sysman.vi.cloudem.model.dashboard.DrillDownInfraData;
import oracle.sysman.vi.cloudem.model.dashboard.Tab;
import oracle.sysman.vi.cloudem.pojo.AccountRsrcAssoc;
import oracle.sysman.vi.cloudem.pojo.BarColors;
import oracle.sysman.vi.cloudem.pojo.Capacity;
import oracle.sysman.vi.cloudem.pojo.CustomerAccount;
import oracle.sysman.vi.cloudem.pojo.InfraTargetBean;
import oracle.sysman.vi.cloudem.pojo.InfraTargetStatus;
import oracle.sysman.vi.cloudem.pojo.ServiceCount;
import oracle.sysman.vi.cloudem.pojo.ServiceCounts;

public class Utils {
    private static final Logger logger = Logger.getLogger(Utils.class);
    
    // hex color codes
    private static final String UP_HEX_COLOR = "008200";
    private static final String DOWN_HEX_COLOR = "ff0000";
    private static final String BO_HEX_COLOR = "000000";
    private static final String UR_HEX_COLOR = "ffff00";
    private static final String HASH_SYM = "#"; 

    /**
     * Tests if a String is empty (either null or cannot be trimmed down to
     * be an empty string).
     * 
     * @param str
     *            <code>String</code> to check to see if is empty.
     * @return <code>true</code> if the string is empty, <code>false</code>
     *         otherwise.
     */
    public static boolean isEmpty(String str) {
        if (str != null && !str.trim().isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * Tests if an array of Objects is empty.
     * 
     * @param objArray
     *            an <code>Object</code> array to check if it is empty.
     * @return <code>true</code> if the array is empty, <code>false</code>
     *         otherwise.
     */
    public static boolean isEmpty(Object[] objArray) {
        return (objArray == null || objArray.length == 0);
    }

    /**
     * Tests if passed in generic object is empty. This method first converts
     * the generic object to a String representation of the object. Once we
     * have this string representation we determine if this object can
     * actually be considered to be "empty". For example, a <Integer> may
     * string representation may be a blank string, thus we consider the
     * <Integer> be "empty".
     * 
     * @param obj
     *            generic <code>Object</code> that needs to be tested.
     * @return <code>true</code> if the passed in object reference is null
     *         or effectively an empty string.
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        return isEmpty(obj.toString());
    }
    /**
     * Tests to see if a <code>Collection</code> has any elements in it.
     * 
     * @param coll
     *            the <code>Collection</code> to test.
     * @return <code>true</code> if <code>Collection</code> is "empty".
     */
    public static boolean isEmpty(@SuppressWarnings("rawtypes") Collection coll) {
        if (coll == null || coll.isEmpty()) {
            return true;
        }
        return false;
    }

    public static boolean isEmptyMapValues(@SuppressWarnings("rawtypes") Map map) {
        if(map == null || map.isEmpty())
            return true;
        Object key;
        Object value;
        @SuppressWarnings("unchecked")
        Set<Object> set = map.keySet();
        for (Iterator<Object> iter = set.iterator(); iter.hasNext();) {
            key = iter.next();
            value = map.get(key);
            if (!isEmpty(value)) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * Utility method to get a resource string. If the string cannot be found, we
     * return the key value passed in back to caller.
     *
     * @param rbKey
     *            a <code>String</code> for the key to look up in resource.
     * @return <code>String</code> representation of the resource, or value that
     *         is passed in.
     */
    public static String getResourceString(String rbKey) {
        if (rbKey == null || rbKey.isEmpty()) {
            return "";
        }
        ResourceBundle resourceBundle = ResourceBundle.getBundle(
                "oracle.sysman.vi.cloudem.model.ViCloudEmModelMsg",
                NLSUtil.getClientLocale());
        String msg;
        try {
            msg = resourceBundle.getString(rbKey);
        } catch (MissingResourceException e) {
            msg = rbKey;
        }
        return msg;
    }
    
    /**
     * Gets the resource string for keys that contain expansion parameters.
     * 
     * @param key
     *        message key
     * @param expansionParameters
     *        expansion object
     * @return
     *        localized message String
     */
    public static String getResourceString(String key,
                                           Object...expansionParameters) {
        return getResourceString(ResourceBundle.getBundle(
            "oracle.sysman.vi.cloudem.model.ViCloudEmModelMsg",
            NLSUtil.getClientLocale()), key,
                                 expansionParameters);
    }

    /**
     * Gets the resource string for keys that contain expansion parameters.
     * 
     * @param rb
     *        <code>ResourceBundle</code> to access
     * @param key
     *        message key
     * @param expansionParameters
     *        expansion object
     * @return
     *        localized message String
     */
    public static String getResourceString(ResourceBundle rb, String key,
                                           Object...expansionParameters) {
        String base = rb.getString(key);
        String msg = null;
        if (expansionParameters != null && expansionParameters.length != 0) {
            msg = MessageFormat.format(base, expansionParameters);
        } else {
            msg = base;
        }
        return msg;
    }
    
    /**
     * Returns true if dashboard should be displayed for OPC (Private ViCloud); else false.
     * 
     * @return
     *         <code>boolean</code> Indicates if OPC (Private ViCloud) dashboard should be displayed
     */
    public static boolean isComputeDashboard() {
        boolean opcMode = false;
        ConfigManager cm = ConfigManager.getInstance();
        String opc_mode = cm
                .getProperty("oracle.sysman.vi.enable_opc_mode");
        if (!isEmpty(opc_mode)) {
            opcMode = Boolean.parseBoolean(opc_mode);
        }
        return opcMode;
    }

    /**
     * Returns true if OPC (Private ViCloud) dashboard UI should be displayed; else false.
     *  
     * @return
     *         <code>boolean</code> Indicates if OPC (Private ViCloud) dashboard UI should be displayed
     */
    public static boolean isComputeDashboardUiTest() {
        boolean opcUiTest = false;
        ConfigManager cm = ConfigManager.getInstance();
        String opc_ui_test = cm.getProperty("oracle.sysman.vi.enable_opc_ui_test_mode");
        if (!isEmpty(opc_ui_test)) {
            opcUiTest = Boolean.parseBoolean(opc_ui_test);
        }
        return opcUiTest;
    }
    
    /**
     * Returns a set of target types associated with PaaS targets.
     *
     * @return
     *         <code>Set</code> Indicates set of target types associated with PaaS targets
     */
    public static Set<String> getListOfPaaSTargetTypes() {
        return getMapOfPaaSTargetTypes().keySet();
    }
    
    /**
     * Returns localized target type name.
     * 
     * @param targetType
     *        Target type
     * @return
     *        <code>String</code> localized target type
     */
    public static String getTargetDisplayName(String targetType) {
       Map<String, String> mapPaaSTT = getMapOfSvcTargetTypes();
       if (mapPaaSTT.containsKey(targetType)) {
           return mapPaaSTT.get(targetType);
       }
       
       return "Other";
    }
    
    /**
     * Returns localized service type label.
     * 
     * @param serviceType
     *        Service Type
     * @return
     *        <code>String</code> localized service type label
     */
    public static String getLocalizedSvcType(String serviceType) {
        String serviceDisplayLabel;
        
        if ("oracle_cloud_raw_compute_cs".equals(serviceType)) {
            serviceDisplayLabel = getResourceString("RawCompute");
        } else {
            String locServiceType = TargetMetricUtil.getLocalizedTargetTypeLabel(serviceType);
            serviceDisplayLabel = (locServiceType != null) ? getShortServiceLabel(locServiceType) : serviceType;
        }
        
        return serviceDisplayLabel;
    }
    
    /**
     * Returns a map of PaaS target types (Excluding Raw/Dedicated Compute) with mappings for each target's short display label ("Database")
     *
     * @return
     *         <code>Map</code> A mapping of target types with mapping for each target's short display label
     */
    public static Map<String, String> getMapOfPaaSTargetTypes() {
        return getMapOfSvcTargetTypes(false);
    }
    
    /**
     * Returns a map of target types (Including Raw/Dedicated Compute) with mappings for each target's short display label ("Database")
     *
     * @return
     *         <code>Map</code> A mapping of target types with mapping for each target's short display label
     */
    public static Map<String, String> getMapOfSvcTargetTypes() {
        return getMapOfSvcTargetTypes(true);
    }
    
    /**
     * Returns a map of PaaS target types with mappings for each target's short display label ("Database").
     * The bolean 'includeCompute' indicates whether or not to include raw compute. 
     * 
     * @param includeCompute
     *         <code>boolean</code> Indicates whether or not to include Raw/Dedicated compute
     * 
     * @return
     *         <code>Map</code> A mapping of PaaS target types with mapping for each target's short display label
     */
    private static Map<String, String> getMapOfSvcTargetTypes(boolean includeCompute) {
        Map<String, String> mapPaaSTT = new HashMap<String,String>();
        ConfigManager cm = ConfigManager.getInstance();
        cm.getProperty("oracle.sysman.vi.opc_dashboard_paas_target_types");
        
        ResultSet rs = null;
        PreparedStatement stmt = null;
        Connection conn = null;
        try{
            conn = EMExecutionContext.getExecutionContext().getConnection();
            stmt = conn.prepareStatement("select SOURCE_TYPE, ASSOC_TYPE, DESTINATION_TYPE from GC_ASSOC_TYPE_ALLOWED_PAIRS where destination_type='oracle_nimbula_site' and assoc_type='provided_by'");
            rs = stmt.executeQuery();
            
            if(rs != null){
                while(rs.next()){
                    String serviceType = rs.getString(1);
                    
                    // If dashboard only wants PaaS Services, then don't include Compute and skip this target type
                    if (!includeCompute && 
                        ("oracle_cloud_raw_compute_cs".equals(serviceType) || 
                         "oracle_cloud_dedicated_compute_cs".equals(serviceType)))
                    {
                        continue;
                    }
                    String serviceDisplayLabel = getLocalizedSvcType(serviceType);                    
                    mapPaaSTT.put(serviceType, serviceDisplayLabel);
                }
            }
        }catch(SQLException sqe) {
            logger.fine(sqe.getMessage(), sqe);
        }finally {
            JDBCUtil.close(stmt, rs);
        }
        
        return mapPaaSTT;
    }
    
    /**
     * Returns String representation of a list of PaaS target types for use in a IN Query by adding in single-quotation around each target type separated by commas
     *
     * @return
     *         <code>String</code> String representation of a list of PaaS target types
     */
    public static String getPaaSTTQueryString() {
        StringBuffer sb = new StringBuffer();
        Set<String> setTT = getListOfPaaSTargetTypes();
        for(String tt : setTT){
            sb.append("'" + tt + "',");    
        }
        if (sb.length() > 0) {
            // remove extra comma from end of string buffer
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }
    
    /**
     * Returns an array of capacity threshold values. Provided in properties file. Ex in mw_home/sysman/config/emoms.properties: 
     *   oracle.sysman.vi.opc_capacity_thresholds=50,80
     *   
     * @return
     *         <code>Integer[]</code> Indicates threshold values used for percent utilization capacity (CPU Utilization and RAM Utilization)
     *   
     */
    public static Integer[] getCapacityThresholds() {
        List<Integer> thresholds = new ArrayList<Integer>();
        String[] values = null;
        ConfigManager cm = ConfigManager.getInstance();
        String property = cm
                .getProperty("oracle.sysman.vi.opc_capacity_thresholds");
        if (!isEmpty(property)) {
            values = property.split(",");
        }
        if (!isEmpty(values)) {
            try {
                for (String threshold : values) {
                    thresholds.add(new Integer(threshold));
                }
            } catch (Exception e) {
                // We have an invalid list entered for the property of thresholds
                logger.fine(e.getMessage(), e);
            }
        }
        return thresholds.toArray(new Integer[thresholds.size()]);
    }
    
    /**
     * Returns String representation of a list of PaaS target types concatanated with Compute Service target types for use in a IN Query by adding in single-quotation around each target type separated by commas
     *
     * @return
     *         <code>String</code> String representation of a list of PaaS target types (Services + Compute)
     */
    public static String getCloudServicesQueryString() {
        String paasTT = getPaaSTTQueryString();
        return new StringBuilder().append(paasTT).append(paasTT.isEmpty() ? "'" : ",'")
                                    .append("oracle_cloud_raw_compute_cs").append("','")
                                    .append("oracle_cloud_dedicated_compute_cs")
                                    .append("'").toString();
    }
    
    /**
     * Returns short service label (Ex: "Oracle Cloud Database Service" becomes "Database")
     *
     * @return
     *         <code>String</code> Indicates short service label to be used in bars/gauges
     */
    public static String getShortServiceLabel(String fullServiceLabel) {
        if (isEmpty(fullServiceLabel))
            return "";
        
        String oracle = getResourceString("ORACLE");
        String cloud = getResourceString("CLOUD");
        String service = getResourceString("SERVICE");
        String[] wordsIn = fullServiceLabel.split(" ");
        String wordsOut = "";
        for (String word : wordsIn) {
            if (!word.equals(oracle) && !word.equals(cloud) && !word.equals(service)) {
                wordsOut += word + " ";
            }
        }
        return wordsOut.trim();
    }
    
    /**
     * Returns list of Account Type query for use in a IN Query
     *
     * @param List<Integer>
     *         <code>List</code> List of selected account types in analaytics selection dialog.
     * @return
     *         <code>String</code> String representation of a list of Account types for use in a IN Query
     */
    public static String getAccountTypeQuery(List<Integer> selectedAccounts) {
        StringBuffer accnts = new StringBuffer();
        if(selectedAccounts.contains(Tab.AccountType.PAID.ordinal())) {
            accnts.append("'PRODUCTION','DEDICATED','Dedicated','NA',");
        }
        if(selectedAccounts.contains(Tab.AccountType.EXT_TRIAL.ordinal())) {
            accnts.append("'TRIAL',");
        }
        if(selectedAccounts.contains(Tab.AccountType.INT_TRIAL.ordinal())) {
            accnts.append("'INTTRIAL',");
        }

        if (accnts.length() != 0) {
            // remove extra comma from end of string buffer
            accnts.setLength(accnts.length() - 1);
            return accnts.toString();
        }
        return "";
    }
    
    /**
     * Returns list of Customer query for use in a IN Query
     *
     * @param List<CustomerAccount>
     *         <code>List</code> List of selected Customer accounts in analaytics selection dialog.
     * @return
     *         <code>String</code> String representation of a list of Customer accounts for use in a IN Query
     */
    public static String getCustomerQuery(List<CustomerAccount> custAccounts) {
        StringBuffer accnts = new StringBuffer();
        if(custAccounts.size() > 0) {
            for(CustomerAccount custAccount : custAccounts){
                // escape single quotes so the name stays a SQL literal
                accnts.append("'" + String.valueOf(custAccount.getName()).replace("'", "''") + "',");
            }
        
            if (accnts.length() != 0) {
                // remove extra comma from end of string buffer
                accnts.setLength(accnts.length() - 1);
            }
            return accnts.toString();
        }
        return "";
    }
    
    public static Set<String> getSelectedInfraTargetsName(List<InfraTargetBean> selInfraTargetBean) {
        Set<String> nameSet = new HashSet<String>();
        if(!isEmpty(selInfraTargetBean)) {
            for(InfraTargetBean infra : selInfraTargetBean) {
                nameSet.add(infra.getTargetName());
            }
        }
        return nameSet;
    }
    
    /**
     * Returns list of Master analytics view names for use in drop down lists.
     *
     * @return List
     *         <code>List</code> of Master analytics view names.
     */
    public static List<String> getAnalyticViews() {
        List<String> list = new ArrayList<String>();
        list.add(Utils.getResourceString(Analytics.MasterView.INFRASTRUCTURE.name()));
        list.add(Utils.getResourceString(Analytics.MasterView.SERVICES.name()));
        list.add(Utils.getResourceString(Analytics.MasterView.CUSTOMERS.name()));
        return list;
    }
    
    /**
     * Returns chart facet based on analytic view and the corresponding chart.
     *
     * @param analyticView current analytic master view.
     * @param chartLocation current chart (center, left or right).
     * @return Facet of the view (project/service/customer)
     */
    public static String calcChartFacet(int analyticView, String chartLocation) {
        List<String> analyticViews = Utils.getAnalyticViews();
        int i = 0;
        if(Analytics.ChartLocation.LEFT.toString().equals(chartLocation))
            i = 1;
        else if(Analytics.ChartLocation.RIGHT.toString().equals(chartLocation))
            i = 2;
        
        return analyticViews.get((analyticView +  i) % 3);
    }
    
    /**
     * Returns set of available chart colours, id necessary.
     * @param up show "up" status
     * @param down show "down" status
     * @param blackout show "blackout" status
     * @param unreachable show "unreachable" status
     * @return BarColors - set of necessary colore.
     */
    public static BarColors getBarColors(boolean up, boolean down, boolean blackout, boolean unreachable) {
    	 BarColors barColors = new BarColors(4);
    	 int index = 0;
    	 if(up)
    		 barColors.setColor(index++, Utils.HASH_SYM + Utils.UP_HEX_COLOR);
         if(down)		 
        	 barColors.setColor(index++, Utils.HASH_SYM + Utils.DOWN_HEX_COLOR);
         if(blackout)
        	 barColors.setColor(index++, Utils.HASH_SYM + Utils.BO_HEX_COLOR);
         if(unreachable)
        	 barColors.setColor(index++, Utils.HASH_SYM + Utils.UR_HEX_COLOR);
         return barColors;
    }
    
    /**
     * Returns set of available colors, id necessary.
     * @param tab which tab is selected
     * @return BarColors - set of necessary colore.
     */
    public static BarColors getBarColors(String tab) {
    	BarColors barColors = null;
    	int index = 0;
        if(null != tab && tab.equals("Infrastructure")){
        	barColors = new BarColors(1);
            barColors.setColor(index++, "#4284ff");
        }
        return barColors;
    }
    
    /**
     * Returns chart colour
     * @param status status for which to return the colour
     * @return chart colour string representation.
     */
    public static String getColor(Tab.TargetStatus status) {
        switch (status) {
            case UP:
                return HASH_SYM + UP_HEX_COLOR;
            case DOWN:
                return HASH_SYM + DOWN_HEX_COLOR;
            case BLACKOUT:
                return HASH_SYM + BO_HEX_COLOR;
            default:
                return HASH_SYM + UR_HEX_COLOR;
        }
    }
    
    public static boolean isUnplanned(Tab.TargetStatus status) {
        return Tab.TargetStatus.DOWN.equals(status);
    }

    public static Set<Tab.TargetStatus> addUnplanned(Set<Tab.TargetStatus> statusSet) {
        statusSet.add(Tab.TargetStatus.DOWN);
        return statusSet;
    }
    
    public static Map<String, Boolean> initOrchErrorMap(Map<String, Boolean> orchErrorMap) {
        if(orchErrorMap == null) {
            orchErrorMap = new HashMap<String, Boolean>();
        } else {
            orchErrorMap.clear();
        }

        ResultSet rs = null;
        PreparedStatement stmt = null;
        Connection conn = null;
            
        try{
            conn = EMExecutionContext.getExecutionContext().getConnection();
            String query = "select a.source_me_guid, v.value from MGMT_TARGETS m  inner join GC_ASSOC_INSTANCES a on a.dest_me_guid = m.target_guid and a.assoc_type = 'provided_by' and m.target_type ='oracle_nimbula_orchestration'  inner join MGMT_CURRENT_AVAILABILITY avail on avail.target_guid = a.source_me_guid and avail.current_status = '0'  inner join GC_METRIC_STR_VALUES_LATEST v on v.entity_name = m.target_name and v.entity_type = m.target_type and v.metric_group_name = 'Orchestration_State' and v.metric_column_name = 'State'";
            
            stmt = conn.prepareStatement(query);
            rs = stmt.executeQuery();
            
            if(rs != null){
                while(rs.next()){
                    String svr_guid = rs.getString(1);
                    String orchState = rs.getString(2);
                    if(orchState != null && orchState.equals("error")){
                        orchErrorMap.put(svr_guid, true);
                    }
                }
            }
        }catch(SQLException sqe) {
            logger.fine(sqe.getMessage(), sqe);
        }finally {
            JDBCUtil.close(stmt, rs);
        }
        return orchErrorMap;
    }
    
    public static boolean isUnplannedOutageService(String serviceGuid, Map<String, Boolean> orchErrorMap) {
        boolean unplannedServiceOutage = false;
        Boolean orchError = orchErrorMap.get(serviceGuid);
        if(orchError != null)
        unplannedServiceOutage = orchError.booleanValue();
        return unplannedServiceOutage;
    }
    
    public static TimeZone getLocalTimeZone() {
        Calendar cal = Calendar.getInstance(AdfUtil.getClientLocale());
        return  cal.getTimeZone();
    }
    
    /**
     * Returns map of infrastructure target types
     * @return
     *        {@code Map<String, String> } Infra target types.
     */
    public static Map<String, String> getInfraTypesMap() {
        HashMap<String, String> mapTT = new HashMap<String, String>();
        mapTT.put("oracle_si_zfssa_storage_server", "Storage Server");
        mapTT.put("oracle_nimbula_site", "Compute Site");
        mapTT.put("generic_system", "Generic System");
        return mapTT;
    }
    
    /**
     * Returns list of selected infrastructure. Required to handle internat transformations
     * @param list of selected infrastructure types
     * @return
     *        {@code List<Integer> } Internal representation of selected infrastructyre
     */
    public static List<Integer> getSelectedInfra(List<Integer> list) {
        try {
            List<Integer> selInfra = new ArrayList<Integer>(list);
            if (selInfra.size() == 0) {               
                selInfra.add(0);
            } else {
                if (selInfra.get(0) == 0) {
                    selInfra.remove(0);
                    selInfra.add(1);
                } else {
                    if (selInfra.contains(3)) {
                        selInfra.remove(selInfra.indexOf(3));
                    }
                }
            }
            return selInfra;
        } catch (Exception e) {
            return null;
        }
    }
    
    public static List<AccountRsrcAssoc> getTabData(Dashboard dashboard, String query) {
        ResultSet rs = null;
        PreparedStatement stmt = null;
        Connection conn = null;
        String custName  = null;
        String accntName  = null;
        String serviceType = null;
        String serviceName = null;
        String computeSiteName = null;
        String strgServerName = null;
        String siteLoc = null;
        String serviceGuid = null;
        
        AccountRsrcAssoc accntrsrcassoc = null;
        List<AccountRsrcAssoc> accntRsrcAssocList = null;
        Tab.TargetStatus srvcStatus = null;
        
        if(dashboard.getCurrentTabData() == null) {
            try{
                conn = EMExecutionContext.getExecutionContext().getConnection();
                stmt = conn.prepareStatement(query);
                rs = stmt.executeQuery();
                if(rs != null){
                    accntRsrcAssocList = new ArrayList<AccountRsrcAssoc>();
                    Set<String> serviceSet = new HashSet<String>();
                    while(rs.next()){
                        custName = rs.getString(2);
                        accntName = rs.getString(1);
                        serviceType = rs.getString(3);
                        serviceName = rs.getString(4);
                        srvcStatus = Tab.TargetStatus.getStatus(rs.getInt(5));
                        computeSiteName = rs.getString(6);
                        strgServerName = rs.getString(7);
                        siteLoc = rs.getString(8);
                        serviceGuid = rs.getString(10);
                        if(!serviceSet.contains(serviceName)) {
                            serviceSet.add(serviceName);
                            accntrsrcassoc = new AccountRsrcAssoc(custName, accntName, serviceType, serviceName, serviceGuid, 
                                computeSiteName, strgServerName, null, null, srvcStatus, siteLoc);
                            accntRsrcAssocList.add(accntrsrcassoc);
                        }   
                    }
                }
            }catch(SQLException sqe) {
                logger.severe("Failed to query tab data ", sqe);
                return new ArrayList<AccountRsrcAssoc>();
            }finally {
                JDBCUtil.close(stmt, rs); 
            }
            dashboard.setCurrentTabData(accntRsrcAssocList);
        }else {
            accntRsrcAssocList = dashboard.getCurrentTabData();
        }
        
        return accntRsrcAssocList;
    }

    public static int processStatusData(boolean setCount, List<InfraTargetStatus> dataCentersTargetStatusData, List<Object[]> dataCentersStatusBarData, DataCentersModel dataCentersModel) {
        dataCentersStatusBarData.clear();
        int up = 0;
        int down = 0;
        int blackout = 0;
        int other = 0;
        int upPercent = 0;
        int downPercent = 0;
        int blackoutPercent = 0;
        int otherPercent = 0;

        if(!dataCentersTargetStatusData.isEmpty()){
            for(InfraTargetStatus its : dataCentersTargetStatusData){
                if(its.getStatus().equals(Tab.TargetStatus.UP.getDisplayName())){
                    up += its.getCount();
                }else if(its.getStatus().equals(Tab.TargetStatus.DOWN.getDisplayName())){
                    down += its.getCount();
                }else if (its.getStatus().equals(Tab.TargetStatus.BLACKOUT.getDisplayName())){
                    blackout += its.getCount();
                }else {
                    other += its.getCount();
                }
            }
            
            dataCentersModel.setBarColors(Utils.getBarColors(true, true, true, true));
            dataCentersModel.setBarStatusColors(Utils.getBarColors(dataCentersModel.getTab()));
            
            int sum = up + down + blackout + other;
            
            if (sum > 0) {
                upPercent = (100 * up) / sum;
                downPercent = (100 * down) / sum;
                blackoutPercent = (100 * blackout) / sum;
                otherPercent = 100 - upPercent - downPercent - blackoutPercent;
            }

            String upLabel = upPercent + "% " + Tab.TargetStatus.UP.getDisplayName() +
                " (" + up + ")";
            String downLabel = downPercent + "% " + Tab.TargetStatus.DOWN.getDisplayName() +
                " (" + down + ")";
            String blackoutLabel = blackoutPercent + "% " +
                Tab.TargetStatus.BLACKOUT.getDisplayName() + " (" + blackout + ")";
            String otherLabel = otherPercent + "% " + Tab.TargetStatus.OTHER.getDisplayName() +
                " (" + other + ")";

            for (Tab.TargetStatus ts : Tab.TargetStatus.values()) {
                if (!ts.equals(Tab.TargetStatus.ANY)) {
                    InfraTargetStatus series =
                        new InfraTargetStatus(dataCentersTargetStatusData.get(0));
                    series.setStatus(ts.getDisplayName());
                    series.setCount(0.0);
                    itsSetup(series, false, up, down, blackout, other, upLabel, downLabel,
                             blackoutLabel, otherLabel);
                    dataCentersStatusBarData.add(series.getBarGraphData());
                }
            }

            for (InfraTargetStatus its : dataCentersTargetStatusData) {
                itsSetup(its, setCount, up, down, blackout, other, upLabel, downLabel,
                         blackoutLabel, otherLabel);
                dataCentersStatusBarData.add(its.getBarGraphData());
            }
            return sum;
        }
        return 0;
    }
    
    private static void itsSetup(InfraTargetStatus its, boolean setCount, int up, int down, int blackout, int other, String upLabel, String downLabel, String blackoutLabel, String otherLabel) {
        if(its.getStatus().equals(Tab.TargetStatus.UP.getDisplayName())) {
            its.setStatus(upLabel);
            if(setCount)
                its.setCount((double) up);
        }else if(its.getStatus().equals(Tab.TargetStatus.DOWN.getDisplayName())) {
            its.setStatus(downLabel);
            if(setCount)
                its.setCount((double) down);
        }else if(its.getStatus().equals(Tab.TargetStatus.BLACKOUT.getDisplayName())) {
            its.setStatus(blackoutLabel);
            if(setCount)
                its.setCount((double) blackout);
        }else {
            its.setStatus(otherLabel);
            if(setCount)
                its.setCount((double) other);
        }
    }

    public static void processServiceData(List<Object[]> graphData, List<ServiceCount> serviceData, Map<String, String> types) {
        Map<String, ServiceCounts> mapDataCenterSerCounts = new HashMap<String, ServiceCounts>(6);
        String serviceTypeName = null;
        ServiceCounts scs;
        
        if(!serviceData.isEmpty()) {
            for(ServiceCount sc : serviceData) {
                serviceTypeName = sc.getService();
                if (types.containsKey(serviceTypeName)) {
                    if (!mapDataCenterSerCounts.containsKey(serviceTypeName)) {
                        scs = new ServiceCounts();
                        mapDataCenterSerCounts.put(serviceTypeName, scs);
                    } else {
                        scs = mapDataCenterSerCounts.get(serviceTypeName);
                    }
                    scs.putSC(sc);
                }
            }
        }

        for(ServiceCount sc : serviceData) {
            serviceTypeName = sc.getService();
            if (types.containsKey(serviceTypeName) &&
                mapDataCenterSerCounts.containsKey(serviceTypeName)) {
                scs = mapDataCenterSerCounts.get(serviceTypeName);
                sc.setService(types.get(serviceTypeName) + " (" +
                              Math.round(scs.getSumCounts()) + ")");
                sc.setCount(scs.getCount(sc.getGroup()));
                sc.setGroup(sc.getGroup().replaceFirst(serviceTypeName,
                                                       types.get(serviceTypeName)));
            }
            graphData.add(sc.getBarGraphData());
        }
    }
    
    public static Capacity getCapacity(DrillDownInfraData drillDown, String targetName, String accountCondition, String customerCondition) {
        ResultSet rs = null;
        PreparedStatement stmt = null;
        Connection conn = null;
        String query = null;
        int vcpuUtil = 0;
        int memUtil = 0;
        int totalMem = 0;
        int totalVcpu = 0;
            
        Map<String, Capacity> caps = drillDown.getCaps();
        if (accountCondition.equals("") && customerCondition.equals("")) {
            query = "select value,metric_column_name,tar.target_guid from gc_metric_values_latest_nover met,mgmt_targets tar ,mgmt_target_properties  mtp where tar.target_type='oracle_nimbula_site' and met.entity_guid=tar.target_guid \n and tar.target_guid=mtp.target_guid and tar.target_name in (:1) and property_name like '%orcl_gtp_location%'          and metric_group_name like 'SiteCapacityEnhanced' and metric_column_name in ('vcpucapacity','memorycapacity','siteTotalCPU','siteTotalMem') "
                    .replace(":1", targetName);
        } else if (!accountCondition.equals("") && customerCondition.equals("")) {
            query = "select value,metric_column_name,tar.target_guid from gc_metric_values_latest_nover met,mgmt_targets tar,mgmt_target_properties mtp where met.entity_guid=tar.target_guid and  tar.target_type='oracle_nimbula_site' and tar.target_guid=mtp.target_guid \nand tar.target_name in (:2) and property_name like '%orcl_gtp_location%' and metric_group_name like 'SiteCapacityEnhanced' and metric_column_name in ('vcpucapacity','memorycapacity','siteTotalCPU','siteTotalMem')  and regexp_substr(mtp.property_value,'[^.]+', 1, 3) in (:1)"
                    .replace(":1", accountCondition).replace(":2", targetName);
        } else if (accountCondition.equals("") && !customerCondition.equals("")) {
            query = "select distinct value,metric_column_name,tar.target_guid from gc_metric_values_latest_nover met,mgmt_targets tar,  GC_ASSOC_INSTANCES srvc2site, GC_ASSOC_INSTANCES acct2srvc, GC_MANAGEABLE_ENTITIES acctnames  where met.entity_guid=tar.target_guid and tar.target_name in (:3) and  tar.target_type='oracle_nimbula_site'  \n and metric_group_name like 'SiteCapacityEnhanced'  and metric_column_name in ('vcpucapacity','memorycapacity','siteTotalCPU','siteTotalMem')   and tar.target_guid=srvc2site.dest_me_guid and srvc2site.assoc_type='provided_by'  \n and acct2srvc.dest_me_guid=srvc2site.source_me_guid and acct2srvc.assoc_type like 'app_composite_contains'  \n and acctnames.entity_guid=acct2srvc.source_me_guid and acctnames.entity_type ='oracle_cloud_account' and acctnames.entity_name in (:2) "
                    .replace(":2", customerCondition).replace(":3", targetName);
        } else if (!accountCondition.equals("") && !customerCondition.equals("")) {
            query = "select distinct value,metric_column_name,tar.target_guid from gc_metric_values_latest_nover met,mgmt_targets tar, mgmt_target_properties mtp,  GC_ASSOC_INSTANCES srvc2site, GC_ASSOC_INSTANCES acct2srvc, GC_MANAGEABLE_ENTITIES acctnames  where met.entity_guid=tar.target_guid and tar.target_name in (:3) and  tar.target_type='oracle_nimbula_site' and tar.target_guid=mtp.target_guid \n and property_name like '%orcl_gtp_location%' and metric_group_name like 'SiteCapacityEnhanced'  and metric_column_name in ('vcpucapacity','memorycapacity','siteTotalCPU','siteTotalMem')  and regexp_substr(mtp.property_value,'[^.]+', 1, 3) in (:1) and tar.target_guid=srvc2site.dest_me_guid and srvc2site.assoc_type='provided_by'  \n and acct2srvc.dest_me_guid=srvc2site.source_me_guid and acct2srvc.assoc_type like 'app_composite_contains'  \n and acctnames.entity_guid=acct2srvc.source_me_guid and acctnames.entity_type ='oracle_cloud_account' and acctnames.entity_name in (:2) "
                    .replace(":1", accountCondition).replace(":2", customerCondition).replace(":3", targetName);
        }

           
        try {
            conn = EMExecutionContext.getExecutionContext().getConnection();
            stmt = conn.prepareStatement(query);
            rs = stmt.executeQuery();
            if (rs != null) {
                int i = 0;
                while (rs.next()) {
                    String targetGuid = rs.getString(3);
                    Capacity cap = caps.get(targetGuid);
                    if (cap == null) {
                        cap = new Capacity();
                        caps.put(targetGuid, cap);
                    }
                    if (rs.getString(2) != null && rs.getString(2).equals("vcpucapacity")) {
                        int cpuPercent = rs.getInt(1);
                        cap.setCpuPercent(cpuPercent);
                        vcpuUtil += cpuPercent;
                        i++;
                    } else {
                        if (rs.getString(2) != null && rs.getString(2).equals("memorycapacity")) {
                            memUtil += rs.getInt(1);
                        } else if (rs.getString(2) != null &&
                                   rs.getString(2).equals("siteTotalCPU")) {
                            int cpuCount = rs.getInt(1);
                            cap.setCpuCount(cpuCount);
                            totalVcpu += cpuCount;
                        } else if (rs.getString(2) != null &&
                                   rs.getString(2).equals("siteTotalMem")) {
                            totalMem += rs.getInt(1);
                        }
                    }
                }
                if (i > 0) {
                    vcpuUtil /= i;
                    memUtil /= i;
                }
            }
        } catch (SQLException sqe) {
            logger.severe("Failed to query capacity data ", sqe);
        } finally {
            JDBCUtil.close(stmt, rs);
        }
        return new Capacity(vcpuUtil, memUtil, totalVcpu, totalMem);
    }
    
    /**
     * Get region label
     * @param code Oracle Region Code
     * @return label (Display Name + region code)
     */
    public static String getRegionLabel(String code) {
        ViCEMConstants.REGION region = null;
        try {
            region = ViCEMConstants.REGION.valueOf(code.toUpperCase());
        } catch (Exception e) {
            logger.fine(e.getMessage(),e);
        }
        if (code == null)
            return "";
        else
            return region == null ? code : region.getDisplayName() + " [" + code + "]";
    }
}
