package oracle.sysman.platform.runbooks.repository.runtime;

import java.net.InetAddress;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.log.LoggerFactory;
import oracle.sysman.platform.common.util.ConfigUtil;
import oracle.sysman.platform.runbooks.repository.internal.RunbookCache;
import oracle.sysman.platform.runbooks.util.RunbookVersionUtil;

public class ConfigManager {
    private static Logger log = LoggerFactory.getLogger(ConfigManager.class);
    
    // the singleton instance.
    private static ConfigManager _instance =
        new ConfigManager();

    private static final int BYTES_PER_KB = 1024;
    
    public static final String RUNBOOK_SESSION_MIN_LIFE_DAYS = "oracle.sysman.core.runbooks.runbookSessionMinLifeDays";   /* Session data before these # days of creation are not purged even if no remaining active runbook sessions exist, default=14 days */
    private static final int DEFAULT_MIN_LIFE_IN_DAYS = 14;
    private static int runbookSessionMinLifeInDays = DEFAULT_MIN_LIFE_IN_DAYS;

    public static final String RUNBOOK_SESSION_MAX_LIFE_DAYS = "oracle.sysman.core.runbooks.runbookSessionMaxLifeDays";       /* Session data after these # days of creation are automatically purged, default=45 days */
    private static final int DEFAULT_MAX_LIFE_IN_DAYS = 45;
    private static int runbookSessionMaxLifeInDays = DEFAULT_MAX_LIFE_IN_DAYS;
    
    public static final String MAX_STEP_DATA_SIZE_KB_PROP = "oracle.sysman.core.runbooks.maxStepDataSizeKB";
    private static final int DEFAULT_MAX_STEP_DATA_SIZE_KB = 1024;
    private static int maxStepDataSizeKB = DEFAULT_MAX_STEP_DATA_SIZE_KB;
    
    public static final String STEPS_MAX_PROP = "oracle.sysman.core.runbooks.maxSteps";
    private static final int DEFAULT_STEPS_MAX = 20;
    private static int maxSteps = DEFAULT_STEPS_MAX;

    public static final String MAX_RECOMMENDED_RUNBOOKS_PROP = "oracle.sysman.core.runbooks.maxRecommendedRunbookCount";
    private static final int DEFAULT_MAX_RECOMMENDED_RUNBOOKS = 3;
    private static int maxRecommendedRunbooks = DEFAULT_MAX_RECOMMENDED_RUNBOOKS;

    public static final String RUNBOOK_CACHE_MAX_ENTRIES = "oracle.sysman.core.runbooks.runbookCacheMaxEntries";
    private static final int DEFAULT_RUNBOOK_CACHE_MAX_ENTRIES = 7000;
    private static int runbookCacheMaxEntries = DEFAULT_RUNBOOK_CACHE_MAX_ENTRIES;
    
    private static long FIFTEEN_MINUTUES_IN_MILLIS = 15 * 60 * 1000;
    private static long lastRefreshTime = 0;
    private static long refreshFrequency = FIFTEEN_MINUTUES_IN_MILLIS;
    
    private static Map<String, Object> omsParamsMap = new HashMap<String,Object>();
    private static Map<String, Object> defaultOMSParamsMap = new HashMap<String,Object>();
    private static Map<String, Object> mgmtParamsMap = new HashMap<String,Object>();
    
    public static final String PARAM_OOB_RUNBOOKS_ENABLED = "runbooks.oobRunbooksEnabled";  // read from management_params tbl ==> should be same format.
    public static final String PARAM_EXPORT_IMPORT_ENABLED = "runbooks.exportImportEnabled";  // read from management_params tbl ==> should be same format.
    public static final String PARAM_OS_COMMAND_STEP_ENABLED = "runbooks.osCommandStepEnabled";  // read from management_params tbl ==> should be same format.
    public static final String PARAM_COMMENTS_ENABLED = "runbooks.commentsEnabled";  // read from management_params tbl ==> should be same format.
    public static final String OMS_VERSION_PROP = "omsVersion";
    public static final String RUNBOOK_INTERNAL_VERSION_PROP = "runbookInternalVersion";

    private static List<String> disabledFeatureParams = 
        Arrays.asList(new String[] {PARAM_OOB_RUNBOOKS_ENABLED, PARAM_OS_COMMAND_STEP_ENABLED, PARAM_COMMENTS_ENABLED});  // no enabled feature params for now.
    private static List<String> enabledFeatureParams = Collections.emptyList();

    
    /**
     * @return the singleton instance of ConfigManager
     */
    public static ConfigManager getInstance() {
        return _instance;
    }
    
    static {
        defaultOMSParamsMap.put(RUNBOOK_SESSION_MIN_LIFE_DAYS, DEFAULT_MIN_LIFE_IN_DAYS);
        defaultOMSParamsMap.put(RUNBOOK_SESSION_MAX_LIFE_DAYS, DEFAULT_MAX_LIFE_IN_DAYS);
        defaultOMSParamsMap.put(MAX_STEP_DATA_SIZE_KB_PROP, DEFAULT_MAX_STEP_DATA_SIZE_KB);
        defaultOMSParamsMap.put(STEPS_MAX_PROP, DEFAULT_STEPS_MAX);
        defaultOMSParamsMap.put(MAX_RECOMMENDED_RUNBOOKS_PROP, DEFAULT_MAX_RECOMMENDED_RUNBOOKS);
        defaultOMSParamsMap.put(RUNBOOK_CACHE_MAX_ENTRIES, DEFAULT_RUNBOOK_CACHE_MAX_ENTRIES);

        omsParamsMap.putAll(defaultOMSParamsMap);
    }

    // should be a singleton, hence forcing usage of the getInstance() method
    private ConfigManager() {
    }

    private int getOMSProperty(String omsPropertyName) {
        refreshOMSParamsIfStale();
        return (Integer) omsParamsMap.get(omsPropertyName);
    }

    public int getRunbookSessionMinLifeInDays() {
        return getOMSProperty (RUNBOOK_SESSION_MIN_LIFE_DAYS);
    }

    public int getRunbookSessionMaxLifeInDays() {
        return getOMSProperty (RUNBOOK_SESSION_MAX_LIFE_DAYS);
    }

    public int getMaxStepDataSize() {
        int maxStepDataSizeKB = getOMSProperty(MAX_STEP_DATA_SIZE_KB_PROP);
        return maxStepDataSizeKB * BYTES_PER_KB;  // convert to bytes.
    }
    
    public int getMaxSteps() {
        return getOMSProperty(STEPS_MAX_PROP);
    }
    
    public int getRunbookCacheMaxEntries() {
        return getOMSProperty(RUNBOOK_CACHE_MAX_ENTRIES);
    }

    public Map<String,Object> getRunbookParameters() {
        refreshMgmtParams();
        refreshOMSParamsIfStale();
        Map<String, Object> paramsMap = new HashMap<String,Object>(omsParamsMap);
        paramsMap.putAll(mgmtParamsMap);
        paramsMap.put(OMS_VERSION_PROP, RunbookVersionUtil.getOmsVersion());
        paramsMap.put(RUNBOOK_INTERNAL_VERSION_PROP, RunbookVersionUtil.getInternalVersion());            
        return paramsMap;
    }

    public boolean isOOBRunbooksEnabled() {
        return (Boolean) getRunbookParameter(PARAM_OOB_RUNBOOKS_ENABLED);
    }
    
    /**
     * Returns the value for the param name requested.
     * @param paramName param whose value is desired.
     * @return param's value
     */
    public Object getRunbookParameter(String paramName) {
        if (enabledFeatureParams.contains(paramName)) {
            return getFeatureParameter(paramName, true);
        }
        else if (disabledFeatureParams.contains(paramName)) {
            return getFeatureParameter(paramName, false);
        }
        refreshOMSParamsIfStale();
        return omsParamsMap.get(paramName);
    }

    public String getHostName() {
        if (hostName == null) {
            initHostName();
        }
        return hostName;
    }
        
    public static Object getCachedOMSProperty(String paramName) {
        return omsParamsMap.get(paramName);
    }
        
    // for now hardcoding knowledge of which components need to learn about property changes immediately w/o having to wait for
    // the refresh (lastRefreshTime=0 approach)
    // this is called on every/any property change, so be sure to guard for that.
    private static void callPropertyChangeListeners(String propertyName, Integer updatedValue) {
        if (RUNBOOK_CACHE_MAX_ENTRIES.equals(propertyName)) {
            RunbookCache.getInstance().uptakeNewCacheSize(updatedValue);
        }
    }
    
    /**
     * Notification of OMS property value change.  If notification is not for a known runbook property, it will be ignored.
     * 
     * @param propertyName
     * @param newValue
     * @param oldValue
     */
    public static synchronized void updateOMSProperty(String propertyName, String newValue, String oldValue) {
        if (propertyName != null && omsParamsMap.containsKey(propertyName)) {
            try {
                // if the new value has an invalid format, fall back to refreshing from the repository
                
                // initially, all integers.
                Integer updatedValue = Integer.valueOf(newValue);
                omsParamsMap.put(propertyName, updatedValue);
                callPropertyChangeListeners(propertyName, updatedValue);
                log.debug("OMS property {} value changed to {} from {}", propertyName, newValue, oldValue);
            }
            catch(Exception e) {
                log.warn("Failed to uptake OMS property change for {}, received invalid value: {}, errMsg={}, will refresh it from repository upon next access", propertyName, newValue, e.getMessage(), e);

                // flag the data is stale
                lastRefreshTime = 0;
            }
        }
        else {
            log.warn("Ignoring update signal for unknown runbook OMS property={} newValue={} omsParamsMap={} defaultOMSParamsMap={}", propertyName, newValue, omsParamsMap, defaultOMSParamsMap);
        }
    }

    private static synchronized void refreshMgmtParams() {
        for (String enabledFeatureParam : enabledFeatureParams) {
            mgmtParamsMap.put(enabledFeatureParam, getFeatureParameter(enabledFeatureParam, true));
        }
        for (String disabledFeatureParam : disabledFeatureParams) {
            mgmtParamsMap.put(disabledFeatureParam, getFeatureParameter(disabledFeatureParam, false));
        }
        log.debug("Refreshed runbook mgmt params: mgmtParamsMap={}", mgmtParamsMap);
    }    
    
    private static synchronized void refreshOMSParams() {
        if ((refreshFrequency + lastRefreshTime) < System.currentTimeMillis()) {
            for (String omsParam : omsParamsMap.keySet()) {
                omsParamsMap.put(omsParam, getGlobalOMSProperty(omsParam));
            }
            lastRefreshTime = System.currentTimeMillis();
            log.debug("Refreshed runbook oms properties: omsParamsMap={}", omsParamsMap);
        }
    }

    private static void refreshOMSParamsIfStale() {
        if ((refreshFrequency + lastRefreshTime) < System.currentTimeMillis()) {
            refreshOMSParams();
        }
    }
    
    
    /**
     * Fetches current OMS property value from repository, returning the currently cached value if not set or on failure
     * 
     * @param propName property value to fetch
     * @return updated value upon refetching from repository or current value if unset
     */
    private static int getGlobalOMSProperty(String propName) {
        String propValue = null;
        int currentValue = (Integer) omsParamsMap.get(propName);
        try {
            propValue = ConfigUtil.getGlobalOMSProperty(propName);
            int value = currentValue;
            if (propValue != null) {
                propValue = propValue.trim();
                if (!"".equals(propValue)) { 
                    value = Integer.valueOf(propValue);
                }
            }
            log.debug("propName={} propValue={} currentValue={} value={}", propName, propValue, currentValue, value);
            return value;
        }
        catch(Exception e) {
            log.warn("Failed to fetch OMS global property ({}), fetchedValue={}; falling back to currentValue={}", propName, propValue,currentValue,e);
            return currentValue;
        }
    }

    /**
     * Fetches current mgmt parameter value from repository, returning provided default value if not set
     * 
     * @param propName parameter value to fetch
     * @param defaultValue default value (for use w/ parameters that are not yet set or fail to be fetched)
     * @return updated value upon refetching from repository or default value if unset
     */
    private static boolean getFeatureParameter(String propName, boolean defaultValue) {
        String propValue = null;
        try {
            propValue = ConfigUtil.getMgmtParameter(propName);
            boolean value = defaultValue;
            if (propValue != null) {
                propValue = propValue.trim();
                if (!"".equals(propValue)) { 
                    value = Boolean.valueOf(propValue);
                }
            }
            log.debug("propName={} propValue={} defaultValue={} value={}", propName, propValue, defaultValue, value);
            return value;
        }
        catch(Exception e) {
            log.warn("Failed to fetch mgmt parameter ({}), fetchedValue={}; falling back to defaultValue={}", propName, propValue, defaultValue, e);
            return defaultValue;
        }
    }
    
    static String hostName = null;
    synchronized void initHostName() {
        if (hostName == null) {
            try {
                hostName = InetAddress.getLocalHost().getHostName();
            }
            catch(Exception e) {
                log.error("Failed to init hostName", e);
                hostName = "UNKNOWN";
            }
        }
    }
}
