/*
 * Builds the rows and hover tooltips for a line graph of average request time per zone over a span
 * of days. regionPreTask stores the invoking service and calls initializeProps, which gets a zone
 * to date to value map from SsaXaasRequestDataStore and hands it to buildGraphData. That fills
 * m_graphData, which getTabularData returns, and toolTipMap, which onMouseOver reads. onMouseOver
 * looks tooltips up by the hovered series and group labels, so it depends on the graph showing the
 * same formatted date strings that buildGraphData used as keys. The graph component is held
 * through a ComponentReference, and its legend marker shape is set when it is bound.
 */
package oracle.sysman.ssa.cloud.ui.admin.request;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import oracle.adf.view.faces.bi.component.graph.UIGraph;
import oracle.dss.dataView.Attributes;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.DataComponentHandle;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.cloud.model.admin.request.SsaXaasRequestDataStore;
import oracle.sysman.ssa.cloud.ui.util.SsaCloudUiUtil;

import org.apache.myfaces.trinidad.util.ComponentReference;

/**
 * This class represents a region bean for rendering the average request time per zone as a line graph.
 * pre-initialization data for the bean : m_invokingService
 */
public class SsaXaasRequestAvgWaitTimeView
{
    private final static Logger LOGGER = Logger.getLogger(SsaXaasRequestAvgWaitTimeView.class);
    private List<Object[]> m_graphData = new ArrayList<Object[]>();
    /**
     * Number of days of history asked of the data store; nothing in this class changes it from 7.
     */
    private int     m_noOfDays = 7;
    /**
     * Time type passed to the data store; nothing in this class changes it from "Wait".
     */
    private  String m_timeType = "Wait";
    private  String m_invokingService = null;
    /**
     * Tooltip text keyed by zone name, then by formatted date; buildGraphData replaces each zone's
     * inner map but never clears the outer map.
     */
    private  Map<String, Map<String, String>>  toolTipMap  = new TreeMap<String, Map<String, String>> ();
    /* Graph component held through a ComponentReference instead of a direct binding */
    private ComponentReference<UIGraph> lineGraphComponent;
    
    /**
     * Region pre task
     * @param invokingService
     */
    public void regionPreTask(Object invokingService) 
    {
        // With an empty service nothing is loaded, and the graph keeps its initial empty row list.
        if (!SsaCloudUiUtil.isEmpty(invokingService))
        {
            m_invokingService = invokingService.toString();
            initializeProps();
        }
        else
        {
            LOGGER.severe("The input parameter invokingService is null in SsaXaasRequestAvgWaitTimeView" );
        }
    }
    
    /**
     * Initialize properties for this bean
     */
    public void initializeProps()
    {
        try
        {
            SsaXaasRequestDataStore reqDataStore = new SsaXaasRequestDataStore();
            // Each zone name maps to its dates and the integer average for each date.
            Map<String, Map<Date, Integer>> map= reqDataStore.getRequestAvgTime(m_invokingService, m_noOfDays, m_timeType);
            
            buildGraphData(map) ;   
        }
        catch(Exception e)
        {
            // If the data store call fails, the old rows stay; a failure inside buildGraphData
            // leaves the new list only partly filled.
            LOGGER.severe("Error when initializeProps in RequestStatusSummaryViewModel", e );
        }
    }
    
    /**
     * Build the data structure for the graph to consume
     * Generate the tooltips
     * @param map
     */
    private void buildGraphData(Map<String, Map<Date, Integer>> map)
    {
        // A new list on each call keeps rows from piling up across loads.
        m_graphData =  new ArrayList<Object[]>() ;  
        Set<Map.Entry<String, Map<Date, Integer>>> entries  = map.entrySet();
        
        // MEDIUM date style in the execution context's locale; these strings become both the
        // graph's date labels and the tooltip keys.
        DateFormat format =
            DateFormat.getDateInstance(DateFormat.MEDIUM,
                                       EMExecutionContext.getExecutionContext().getLocale());
        
        for (Map.Entry<String, Map<Date, Integer>> entry: entries)
        {
          Map<String, String>  tooltips = new TreeMap<String, String>() ;
          
          String  zonename = entry.getKey();
          Map<Date, Integer> map1 = entry.getValue();
          Set<Map.Entry<Date, Integer>> entries1 = map1.entrySet();
          for (Map.Entry<Date, Integer> entry1: entries1)
          {
            // Two dates that format to the same day string both add rows, but only the later one's
            // tooltip is kept under that key.
            String date = format.format(entry1.getKey()).toString();
            // Unboxing a null average throws NullPointerException, which initializeProps catches.
            int avgWaitSec =  entry1.getValue();
            // One point per row as date string, zone name and value; for example, zone "Z1" with
            // 12 on one day gives {thatDay, "Z1", 12}.
            m_graphData.add(new Object[]{date, zonename, avgWaitSec});
            
            Object[] params = {zonename, date, avgWaitSec};
            // The parameters fill the resource text in the order zone, date, value.
            String tooltip = SsaCloudUiUtil.getResourceString("SSA_ADMIN_REQUEST_ZONE_REQUEST_WAITTIME_TOOLTIPS", params);
         
            tooltips.put(date, tooltip );
          }
          toolTipMap.put( zonename,  tooltips);
        }  
    }
    
    /**
     * Return the rows rendered in the graph
     * 
     * @return tabularData
     */
    public List<Object[]>  getTabularData()
    {
      return  m_graphData;
    }
    
    /**
     * A listener method for the mouse-over event handling
     * 
     * @param componentHandle
     * @return the tooltip for the hovered zone and date, or null
     */
    public String onMouseOver( ComponentHandle componentHandle )
    {
      String  tipstr = null;      
  
      // Other handle types get a null tooltip.
      if (componentHandle instanceof DataComponentHandle)
      {
        try{
              DataComponentHandle handle = (DataComponentHandle) componentHandle;           
  
              Attributes[] serieses = handle.getSeriesAttributes();
              String  zoneName = null;
              if(serieses != null)
              {            
                  // Only the last series label is kept as the zone.
                  for (Attributes series : serieses)
                  {
                      zoneName  = (String)series.getValue( "label"); 
                  }
              }
  
              
              String date  = null;
              Attributes[] groups = handle.getGroupAttributes();
              if(groups != null)
              {
                for (Attributes group : groups)
                {
                    date = (String)group.getValue( "label");
                }
              }
              // A null zone label makes TreeMap.get throw NullPointerException, which the catch
              // below handles; an unknown zone or date leaves the tooltip null.
              if( toolTipMap.get(zoneName) != null && toolTipMap.get(zoneName).get(date) != null)
              {
                tipstr = toolTipMap.get(zoneName).get(date);
              }
            }catch(Exception e)
            {
              // Logged at fine level only, and the method returns null.
              LOGGER.fine("Error tooltips for RequestAvgWaitTimeView", e );
            }
      }
      return tipstr;
    }
    
    /**
     * LineGraphComponent is the variable name of the graph in the .jspx file
     * 
     * @param graph
     */
    public void setLineGraphComponent(UIGraph graph)
    {
        if (graph !=null){
           // The marker shape is set on the graph before the reference is taken, and skipped when
           // the graph is null.
           graph.setMarkerShapeInLegend(2);
        }
        this.lineGraphComponent = ComponentReference.newUIComponentReference(graph);
    }
    
    public UIGraph getLineGraphComponent()
    {
        // Null until setLineGraphComponent has been called.
        return this.lineGraphComponent == null ? null : this.lineGraphComponent.getComponent();
    }
    
}
