package oracle.sysman.ssa.dbaas.model.common.beans;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.sysman.emInternalSDK.cfw.core.common.rsc.LocalizableString;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.usage.ResourceUsageData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

/**
 * Class extending from ResourceUsageData. Some helper methods were added to make it easier to work with.
 */
public class ResourceUsageInfo extends ResourceUsageData implements Comparable<ResourceUsageInfo>
{
    /**
     * Different metrics handled by cloud monitoring.
     */
    public enum METRIC
    {
    	CPU("SSA_DBAAS_CLOUD_HOME_PERF_REGION_GRAPH_CPU_TEXT"), 
    	MEMORY("SSA_DBAAS_CLOUD_HOME_PERF_REGION_GRAPH_MEM_TEXT"), 
    	STORAGE("SSA_DBAAS_CLOUD_HOME_PERF_REGION_GRAPH_ST_TEXT"), 
    	INSTANCES("SSA_DBAAS_CLOUD_HOME_PERF_REGION_REPORT_TOP_INST_COL"),
    	ALL("SSA_DBAAS_CLOUD_HOME_ALL_BOX");
        
        /**
         * Enums are serialized by name, so this field has no effect.
         */
        private static final long serialVersionUID = 1L;
        private String msgId = null;
        private static Map<String, METRIC> metricMap = null;
        private static List<METRIC> allMetrics = null;
        
        static
        {
            // Map from constant name to metric, used by getMetric for lookups by name.
            metricMap = new HashMap<String, METRIC>(5);
            metricMap.put(CPU.name(), CPU);
            metricMap.put(MEMORY.name(), MEMORY);
            metricMap.put(STORAGE.name(), STORAGE);
            metricMap.put(INSTANCES.name(), INSTANCES);
            metricMap.put(ALL.name(), ALL);
            
            // Holds MEMORY, CPU, STORAGE, INSTANCES in that order and leaves out ALL; callers see
            // this order.
            allMetrics = new ArrayList<METRIC>(4);
            allMetrics.add(MEMORY);
            allMetrics.add(CPU);
            allMetrics.add(STORAGE);
            allMetrics.add(INSTANCES);
        }
        
        METRIC(String id)
        {
            msgId = id;
        }
        
        public String getName() {
            return name();
        }
        
        /**
         * Get a particular metric based on name; ALL when the name is unknown
         * @param String name
         * @return METRIC
         */
        public static final METRIC getMetric(String name) {
            // Lookup is case sensitive and uses the constant names; an unknown or null name falls
            // back to ALL.
            METRIC metric = metricMap.get(name);
            if (metric == null) {
                metric = ALL;
            }
            return metric;
        }
        
        /**
         * Get all individual metrics, without ALL
         * @return List<METRIC>
         */
        public static final List<METRIC> getAllMetrics() {
            // Returns the shared static list itself, so a caller changing it changes it for every
            // caller.
            return allMetrics;
        }        
        
        /**
         * Get the display name for this metric.
         * @param Locale locale
         * @return String
         */
        public String getDisplayName(Locale locale) {
            // Throws MissingResourceException if the bundle or the key in msgId is missing.
            ResourceBundle resourceBundle = ResourceBundle.getBundle("oracle.sysman.ssa.dbaas.ui.SsaDbaasUiMsg",
            		locale);
            return resourceBundle.getString(msgId);            
        }
        
        /**
         * get display name for current locale
         */
        public String getDisplayName()
        {
            return getDisplayName(NLSUtil.getClientLocale());            
        }
    }
	
    /**
     * Constructor
     * @param name
     * @param th
     * @param used
     * @param unit
     * @param displayName
     */
    public ResourceUsageInfo(String name, String th, String used, String unit, String displayName)
    {
        super(name, th, used, unit);
        // The display name passed in is used as a fixed string rather than a message key.
        super.setResourceDisplayName(LocalizableString.getConstant(displayName));
    }

	/**
	 * Orders by used value, highest first. Only resources with the same name can be compared.
	 */
	@Override
	public int compareTo(ResourceUsageInfo rsc)
	{
		// Descending order: with used values "10" and "20", the "20" entry sorts first. A used
		// value that is not numeric throws NumberFormatException.
		if (this.getResourceName().equals(rsc.getResourceName()))
		{
			Double thisValue = Double.parseDouble(this.getResourceUsed());
			Double compareValue = Double.parseDouble(rsc.getResourceUsed());
			return compareValue.compareTo(thisValue);
		}
		else
			throw new UnsupportedOperationException("Incompatible metrics");
	}
}
