/*
 * Fills a hardware topology container with per-category metric descriptors and container-level
 * summary values. For each HardwareTarget that ReadHWTopoProperties lists for the container's id,
 * setMetricSummaryForTopo first rolls that metric up across the container's member targets and
 * converts each target's stored value to display units in place. setMetricMapForContainer then
 * registers a display descriptor for the metric under its category. One summary map is shared
 * across the loop, so the container ends up with one summary entry per metric name.
 */
package oracle.sysman.si.storageserver.model.topology;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.adf.share.logging.ADFLogger;
import oracle.sysman.emInternalSDK.core.topology.model.hardware.HwTopoContainer;
import oracle.sysman.emInternalSDK.core.topology.model.hardware.HwTopoMetric;
import oracle.sysman.emInternalSDK.core.topology.model.hardware.HwTopoTarget;

public final class ContainerSummaryHelper {
    
    /**
     * Category whose values are summed rather than averaged, and whose metrics are marked with the
     * summary type "Total Value".
     */
    private static final String CAPACITY = "Capacity";
    private static final String UTILIZATION = "utilization";
    private static final String AVAILABILITY = "availability";
    
    private static final ADFLogger LOGGER =ADFLogger.createADFLogger(ContainerSummaryHelper.class);

    private ContainerSummaryHelper() {
    }
    
    public static void setContainerSummaryMetrics(HwTopoContainer hwTopoContainer){
        // Shared by every loop pass: each setMetricSummaryForTopo call adds one entry and sets the
        // same map on the container again.
        HashMap<String,Number> metricsummary = new HashMap<String,Number>();
        String type=hwTopoContainer.getContainerId();
        List<HardwareTarget> hwTargetList = ReadHWTopoProperties.getHwTargetList(type);
        for(HardwareTarget hwTgt : hwTargetList)
        {
            setMetricSummaryForTopo(hwTopoContainer,hwTgt.getUserFriendlyName(),metricsummary,hwTgt.getCategory());
            setMetricMapForContainer(hwTopoContainer,hwTgt.getUserFriendlyName(),hwTgt.getCategory(),
                                     hwTgt.getUnit() );
         }
    }
    
    private static void  setMetricMapForContainer(HwTopoContainer hwContainer,String userFriendlyName,String category,String unit){
        //skip if not displayable
        if ( userFriendlyName==null ) {
            return;
        }
        
        Map<String,List<HwTopoMetric>> metricMap = hwContainer.getMetricMap();
        if(metricMap==null)
            metricMap = new HashMap<String,List<HwTopoMetric>>();
        
        List<HwTopoMetric> topoMetricList = metricMap.get(category);
        
        if(topoMetricList==null)
            topoMetricList= new ArrayList<HwTopoMetric>();
        
         // Names are matched without regard to case within the category, so a "cpu" entry after
         // "CPU" adds nothing, and the early return also skips the summary-type step.
         for(HwTopoMetric topoMetric:topoMetricList){
             String key = topoMetric.getMetricName();
             if(userFriendlyName.equalsIgnoreCase(key))
                     return;             
         }
        HwTopoMetric topo = createHwTopoMetric(category, userFriendlyName,unit);
         topoMetricList.add(topo);
         metricMap.put(category, topoMetricList);
        
         hwContainer.setMetricMap(metricMap);
         
         // Only capacity metrics get a summary type, and this category check ignores case.
         if(category!=null && category.equalsIgnoreCase(CAPACITY)){
          Map<String,String> metricSummaryType= hwContainer.getMetricSummaryType();
          if(metricSummaryType==null)
             metricSummaryType = new HashMap<String,String>();
             metricSummaryType.put(userFriendlyName,"Total Value");
             hwContainer.setMetricSummaryType(metricSummaryType);
         }
    }

    private static HwTopoMetric createHwTopoMetric(String category, String userFriendlyName,String unit) {
        HwTopoMetric topo = new HwTopoMetric();
        topo.setMetricName(userFriendlyName);
        topo.setMetricUnit(unit);
        //Ensuring that the right datatype can be used
        if (unit.trim().isEmpty() && !isIntegerMetric(userFriendlyName)) {
            topo.setMetricFormat(HwTopoMetric.FormatType.INTEGER);
        }
        else if (unit.trim().isEmpty() && isIntegerMetric(userFriendlyName)) {
            topo.setMetricFormat(HwTopoMetric.FormatType.NUMBER);
        }
        else {
            if(category.equalsIgnoreCase(UTILIZATION))
                topo.setMetricFormat(HwTopoMetric.FormatType.PERCENTAGE);
            else if(category.equalsIgnoreCase(AVAILABILITY)){
                if(userFriendlyName.equalsIgnoreCase("up time"))
                    topo.setMetricFormat(HwTopoMetric.FormatType.TIMESPAN);
                else
                    topo.setMetricFormat(HwTopoMetric.FormatType.PERCENTAGE);
            }else{
                if(isIntegerFormat(userFriendlyName))
                    topo.setMetricFormat(HwTopoMetric.FormatType.INTEGER);
                else
                    topo.setMetricFormat(HwTopoMetric.FormatType.NUMBER);
            }
        }
        return topo;
    }

    private static boolean isIntegerMetric(String userFriendlyName) {
        switch (userFriendlyName) {
        case "Active Session CPU":
        case "I/O Wait":
            return true;
        default:
            return false;
        }
    }

     private static boolean isIntegerFormat(String userFriendlyName) {
        switch (userFriendlyName) {
        case "Inlet Temp":
        case "Outlet Temp":    
        case "Total Ports":
        case "Enabled Cores":
        case "Total Memory":
            return true;
        default:
            return false;
        }
    }
    
    /**
     * Sums the metric over each member target whose metric map holds the key built from the
     * target's type, the target's name and the display name; null values are skipped and not
     * counted.
     */
    private static void setMetricSummaryForTopo(HwTopoContainer hwTopoContainer, String uiFriendlyName,HashMap<String, Number> metricsummary, String category) {
        List<HwTopoTarget> topoTargetList= hwTopoContainer.getTargetList();
        Double containerNum = 0.0;
        int count = 0;
        for(HwTopoTarget target: topoTargetList){
           String metricKey = TopologyHelper.generateTopoKey(target.getTargetType(), target.getTargetName(), uiFriendlyName);
           Map<String, Number> metricMap = target.getMetrics();
            if(metricMap.containsKey(metricKey))
            {
                Number value = metricMap.get(metricKey);
                if(value==null)
                    continue;
                Number valModified = HwTopoFormatDataHelper.convertToUnits(value.doubleValue(), uiFriendlyName);
                // Replaces the target's raw value with its converted form, while the sum still
                // uses the raw value, so the container figure is converted once, after summing or
                // averaging.
                metricMap.put(metricKey, valModified);
                containerNum = containerNum + value.doubleValue();
                count++;
            }
        }
        // Capacity is totalled and every other category is averaged, and this check is
        // case-sensitive. For example, values 40 and 60 give 100 / 2 = 50 in "Utilization" but 100
        // in "Capacity". With no matching targets, count stays 0 and the summary is 0.0 after
        // conversion.
        if ( !category.equals( CAPACITY ) && count != 0 ) 
        {
            containerNum = containerNum /count;
        }
        Number valModified = HwTopoFormatDataHelper.convertToUnits(containerNum, uiFriendlyName);
        metricsummary.put(uiFriendlyName, valModified);
        hwTopoContainer.setMetricSummary(metricsummary);
        
    }
}
