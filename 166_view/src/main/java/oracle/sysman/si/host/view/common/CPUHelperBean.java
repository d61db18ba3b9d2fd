/*
 * Backs CPU pages with data read from the page's ADF binding container: a lazily created chart
 * data source, power-state percentages keyed by localized labels, a numerically sorted list of
 * processor-group choices, and a per-CPU bar color map. For each CPU id a chart asks about, the
 * color map reads the group picked in the bound processor-group choice component and returns the
 * highlight color when that CPU belongs to the group, else the default bar color. The default
 * color and the membership rows are cached in fields after their first successful lookup.
 */
package oracle.sysman.si.host.view.common;

import java.awt.Color;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.faces.model.SelectItem;

import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.model.binding.DCIteratorBinding;
import oracle.adf.share.ADFContext;
import oracle.adf.share.logging.ADFLogger;
import oracle.adf.view.rich.component.rich.input.RichSelectOneChoice;
import oracle.binding.AttributeBinding;
import oracle.binding.BindingContainer;
import oracle.jbo.Row;
import oracle.sysman.emSDK.model.timeRange.DefaultTimeRangeModel;
import oracle.sysman.emSDK.view.graph.ChartDataSource;
import oracle.sysman.si.uifwk.EmsiUiConstants;
import oracle.sysman.si.uifwk.GaugeConstants;
import oracle.sysman.si.uifwk.PercentageMetricChartDataSourceImpl;

public class CPUHelperBean extends HostUIHelper
{
    private static final ADFLogger  logger           = ADFLogger.createADFLogger(CPUHelperBean.class);
    private static final String OPTION_ALL = "All";
    /**
     * Threshold highlight color taken from the shared gauge constants map; used for bars of CPUs
     * inside the selected processor group.
     */
    private static final Color HIGHLIGHT_COLOR = (Color) GaugeConstants.getConstants().get("HIGH_THRESHOLD_COLOR");
    public ChartDataSource          cpuFreqDataSource = null;
  
    Color barColor = null;

    public CPUHelperBean()
    {
        super();
    }
    
    private RichSelectOneChoice cpuThreadsProcessorList;


    private RichSelectOneChoice cpuUtilElement;

    public void setCpuUtilElement(RichSelectOneChoice cpuUtilElement) {
        this.cpuUtilElement = cpuUtilElement;
    }

    public RichSelectOneChoice getCpuUtilElement() {
        return cpuUtilElement;
    }
    
    /**
     * Starts from the built-in blue (40,164,224) and replaces it with the decoded gauge default
     * color when an emsi_sdk object is in application scope; only that decoded value is cached, so
     * without the object the lookup repeats on each call. A cast failure or an undecodable color
     * string lands in the catch and yields the built-in blue.
     */
    private Color getBarColor() {
        if(barColor != null) {
            return barColor;
        }
        Color color = new Color(40,164,224);
        try {
            final Map<String, Object> appScope = ADFContext.getCurrent().getApplicationScope();
            Object emsiSDKObj = appScope.get("emsi_sdk");
            if(emsiSDKObj != null) {
                EmsiUiConstants emsiSDK = (EmsiUiConstants)emsiSDKObj;
                color = Color.decode(emsiSDK.getGaugeDefaultColor());
                barColor = color;
            }
        } catch(Exception e) {
            color=new Color(40,164,224);
        }
        return color;
        
    }
    
    public ChartDataSource getCpuFreqDataSource()
    {
        if (cpuFreqDataSource == null)
        {
            cpuFreqDataSource = new PercentageMetricChartDataSourceImpl();
        }
        return cpuFreqDataSource;
    }

    /**
     * Each of the four attribute bindings must be present in the container and hold a Double,
     * since the casts and getInputValue calls are not guarded.
     */
    public Map<String, Double> getCpuPowerState()
    {
        Map<String, Double> cpuPowerState = new HashMap<String, Double>();
        BindingContainer bc = getBindingContainer();
        AttributeBinding operatingState = (AttributeBinding) bc.get("operatingStatePct");
        AttributeBinding haltState = (AttributeBinding) bc.get("haltPct");
        AttributeBinding stopState = (AttributeBinding) bc.get("stopClockPct");
        AttributeBinding sleepState = (AttributeBinding) bc.get("sleepPct");

        cpuPowerState.put(siHostBundle.getString("CPU_OPERATING_STATE"), (Double) operatingState.getInputValue());
        cpuPowerState.put(siHostBundle.getString("CPU_HALT_STATE"), (Double) haltState.getInputValue());
        cpuPowerState.put(siHostBundle.getString("CPU_STOP_CLOCK"), (Double) stopState.getInputValue());
        cpuPowerState.put(siHostBundle.getString("CPU_SLEEP_STATE"), (Double) sleepState.getInputValue());
        return cpuPowerState;
    }

    /**
     * Returns an empty list, without the All entry, when the iterator is absent.
     */
    public List<SelectItem> getProcessorGroups()
    {
        List<SelectItem> processorGroupItems = new ArrayList<SelectItem>();
        DCIteratorBinding dcIter = ((DCBindingContainer) getBindingContainer()).findIteratorBinding("processorGroupConfigListIterator");
        if (null != dcIter)
        {
            for (Row row : dcIter.getAllRowsInRange())
            {
                String processorGroupId = row.getAttribute("processorGroupId").toString();
                processorGroupItems.add(new SelectItem(processorGroupId, processorGroupId + ": " + row.getAttribute("type").toString()));
            }
            Collections.sort(processorGroupItems, new Comparator<SelectItem>(){
                public int compare(SelectItem o1, SelectItem o2) {
                    int compareResult = 0;
                    try {
                        // Values compare as integers, so "10" sorts after "2"; a value that does
                        // not parse makes the pair compare equal.
                        compareResult = Integer.valueOf(o1.getValue().toString()).compareTo(Integer.valueOf(o2.getValue().toString()));
                    }catch(Exception e) {
                        compareResult = 0;
                    }
                    return compareResult;
                }
            });
            // Inserted after sorting so the All option stays first; its label comes from the NONE
            // resource.
            processorGroupItems.add(0, new SelectItem(OPTION_ALL, uiFwkRB.getString("NONE")));
        }
        return processorGroupItems;
    }
    /**
     * Processor-group membership rows, loaded by the color map on the first lookup with a group
     * selected and reused after that; if the iterator is missing it stays null and the load is
     * retried next time.
     */
    private Row[] rows = null;
    // Bar color per CPU id: CPUs in the selected processor group get the highlight color.
    private Map<String, Color> hst_cpu_threads_util_color = new AbstractMap<String, Color>() {

        // Only get is overridden and entrySet is empty, so the map reports no entries and colors
        // must be looked up by key. Keys must be Long CPU ids; another key type raises a
        // ClassCastException that the catch turns into the default color.
        @Override
        public Color get(Object key) {
            Color c = getBarColor();
            if(key == null) return c;
            try {
                Object selectedGroupObj = getCpuThreadsProcessorList().getValue();
                if(selectedGroupObj == null) return c;
                String selectedGroup = selectedGroupObj.toString();
                // With no selection or All selected, every CPU gets the default color.
                if(selectedGroup == null || selectedGroup.equals(OPTION_ALL)) {
                    return c;
                }
                Long barCpuId  = (Long)key;
                if(rows == null)
                {
                    DCIteratorBinding dcIter = ((DCBindingContainer) getBindingContainer()).findIteratorBinding("cpuPerProcessorGroupConfigListIterator");
                    if (null != dcIter)
                    {
                        rows = dcIter.getAllRowsInRange();
                    }
                }
                if(rows != null)
                {
                    for (Row row : rows)
                    {
                        String processorGroupId = row.getAttribute("processorGroupId").toString();
                        String cpuId = row.getAttribute("cpuId").toString();
                        // cpuId is a String and barCpuId a Long, so their string forms are compared.
                            if(cpuId.equals(barCpuId.toString()) && processorGroupId.equals(selectedGroup)){
                                // For example, with group "2" selected and a row holding
                                // processorGroupId 2 and cpuId 5, a lookup with key 5L matches and
                                // returns the highlight color.
                                c = HIGHLIGHT_COLOR;
                                return c;
                            }
                    }
                }
            }catch (Exception e)
            {
                c = getBarColor();
            }
            
            return c;
        }


        @Override
        public Set<Entry<String, Color>> entrySet() {
            return Collections.emptySet();
        }
    };
    public Map<String, Color> getCpuUtilBarColor() {
        return hst_cpu_threads_util_color;
    }
  
    
  
  public DefaultTimeRangeModel getTimeRangeModel(){
      return constructTimeRangeModel(getCpuUtilElement());
  }

    public void setCpuThreadsProcessorList(RichSelectOneChoice cpuThreadsProcessorList) {
        this.cpuThreadsProcessorList = cpuThreadsProcessorList;
    }

    public RichSelectOneChoice getCpuThreadsProcessorList() {
        return cpuThreadsProcessorList;
    }
}
