/*
 * Builds the data and tooltips for a graph of average request time per zone. regionPreTask takes
 * the invoking service and loads from the request data store, using m_noOfDays and m_timeType, a
 * map from zone name to per-date averages. buildGraphData flattens that map into rows of formatted
 * date, zone and value for getTabularData, and stores one tooltip per zone and date string in
 * toolTipMap. onMouseOver reads the series and group labels of the hovered point and looks up the
 * matching tooltip. This works because the group labels come from the same formatted date strings
 * used as tooltip keys.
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
 * Class to show average wait & process time of requests.
 */
public class SsaXaasRequestAvgProcessTimeView
{
  private final static Logger LOGGER = Logger.getLogger(SsaXaasRequestAvgProcessTimeView.class);
  private Map<String, Map<String, String>> toolTipMap = new TreeMap<String, Map<String, String>>();
  private List<Object[]> m_graphData = new ArrayList<Object[]>();
  /**
   * Passed to the data store together with m_timeType; this class has no setter for either, so the
   * query uses 7 and "Process".
   */
  private int m_noOfDays = 7;
  private String m_timeType = "Process";         // Default is process time.
  private String m_invokingService = null;

  private ComponentReference<UIGraph> lineGraphComponent;

  /**
   * With an empty service nothing is loaded, and getTabularData returns the initial empty list.
   */
  public void regionPreTask(Object invokingService)
  {
    if (!SsaCloudUiUtil.isEmpty(invokingService)) {
      m_invokingService = invokingService.toString();
      initializeProps();
    } else {
      LOGGER.severe("The input parameter invokingService is null in SsaXaasRequestAvgProcessTimeView");
    }
  }

  /**
   * Initialize the props for average process time graph
   */
  private void initializeProps()
  {
    // Any exception from the store or from building the data is logged and swallowed, leaving
    // m_graphData with whatever rows were built before the failure.
    try {
      SsaXaasRequestDataStore reqDataStore = new SsaXaasRequestDataStore();
      Map<String, Map<Date, Integer>> map = reqDataStore.getRequestAvgTime(m_invokingService, m_noOfDays, m_timeType);
     
      // Build graph data and tooltips
      buildGraphData(map);
    } catch (Exception e) {
      LOGGER.severe("Error when initializeProps in RequestAvgProcessTimeView", e);
    }
  }

  /**
   * @param map Set of zone and its average process time
   */
  private void buildGraphData(Map<String, Map<Date, Integer>> map)
  {
    // Graph rows are rebuilt from scratch, but toolTipMap is not cleared; put replaces a zone's
    // whole tooltip map.
    m_graphData = new ArrayList<Object[]>();

    Set<Map.Entry<String, Map<Date, Integer>>> entries = map.entrySet();

    String zonename = "";
    Map<Date, Integer> dateValues;
    String date = "";
    int avgWaitSec = 0;
    String tooltip = "";
    // Dates are formatted in medium style in the user's locale, and each string is used both as
    // the graph group label and as the tooltip key.
    DateFormat format = DateFormat.getDateInstance(DateFormat.MEDIUM, EMExecutionContext.getExecutionContext().getLocale());

    for (Map.Entry<String, Map<Date, Integer>> entry : entries) {

      Map<String, String> tooltips = new TreeMap<String, String>();
      zonename = entry.getKey();
      dateValues = entry.getValue();
      Set<Map.Entry<Date, Integer>> dateEntries = dateValues.entrySet();
      for (Map.Entry<Date, Integer> dateEntry : dateEntries) {
        date = format.format(dateEntry.getKey()).toString();
        avgWaitSec = dateEntry.getValue();

        // Rows follow the order group, series, value: zone Z1 with an average of 120 on a date
        // gives {formattedDate, "Z1", 120}.
        m_graphData.add(new Object[] { date, zonename, avgWaitSec });

        Object[] params = { zonename, date, avgWaitSec };
        tooltip = SsaCloudUiUtil.getResourceString("SSA_ADMIN_REQUEST_ZONE_REQUEST_PROCESSTIME_TOOLTIPS", params);
        // Two dates that format to the same string share one key, and the later entry wins.
        tooltips.put(date, tooltip);
      }

      toolTipMap.put(zonename, tooltips);
    }
  }

  /**
   * Returns the data to be displayed in graph
   */
  public List<Object[]> getTabularData()
  {
    return m_graphData;
  }

  /**
   * show tooltip
   *
   * @param handle
   * @return the tooltip text, or null if none is found
   */
  public String onMouseOver(ComponentHandle handle)
  {
    String tipstr = null;
    if (handle instanceof DataComponentHandle) {
      try {
        String zoneName = null;
        DataComponentHandle dhandle = (DataComponentHandle)handle;
        Attributes[] seriesInfo = dhandle.getSeriesAttributes();
        if (seriesInfo != null) {
          // Only the last series attribute's label is kept, and the group loop below keeps only
          // the last label in the same way.
          for (Attributes attrs : seriesInfo) {
            zoneName = (String)attrs.getValue("label");
          }
        }
      
        String date = null;
        Attributes[] groupInfo = dhandle.getGroupAttributes();
        if (groupInfo != null) {
          for (Attributes attrs : groupInfo) {
            date = (String)attrs.getValue("label");
          }
        }

        // Returns null when either label has no entry in toolTipMap; errors here are logged at
        // fine level only.
        if (toolTipMap.get(zoneName) != null && toolTipMap.get(zoneName).get(date) != null) {
          tipstr = toolTipMap.get(zoneName).get(date);
        }
      } catch (Exception e) {
        LOGGER.fine("Error tooltips for RequestAvgProcessTimeView", e);
      }
    }

    return tipstr;
  }

  public void setLineGraphComponent(UIGraph graph)
  {
    if (graph != null) {
      graph.setMarkerShapeInLegend(2);
    }

    // Holds the graph through a ComponentReference rather than the component itself;
    // getLineGraphComponent resolves it back, or returns null if nothing was ever set.
    this.lineGraphComponent = ComponentReference.newUIComponentReference(graph);
  }

  public UIGraph getLineGraphComponent()
  {
    return lineGraphComponent == null ? null : lineGraphComponent.getComponent();
  }
}
