/*
 * Builds the data for a page that compares the current area aggregation results with one of
 * several stored reports, as a tree grid and as pie charts. The constructor keeps the request, its
 * locale and the current data, starts an empty name-sorted report map and creates the grid root.
 * Callers register reports with addReport, attach their data with addAreaAggregationData, then
 * pick one through setInitialSelection, saveState or setSelectedReport. prepareHGrid and
 * prepareCompareCharts both pair the current data with the selected report's data through
 * mergeCompare, and both need the selected name to be registered with data attached.
 */
package oracle.sysman.siebel.enthome.diagnostics.data;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.action.FirePartialAction;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.siebel.enthome.diagnostics.util.ReportUtil;
import oracle.sysman.siebel.management.performance.AreaAggregationData;
import oracle.sysman.siebel.util.SiebelUtil;

import org.apache.log4j.Category;

public class DiagCompareUIBean 
{
  private static final Category s_log = Category.getInstance(DiagCompareUIBean.class);
  
  /**
   * Key under which a row map stores the list of its child rows; prepareHGrid sets it on the root
   * and on every area row.
   */
  public static final String NODES_KEY ="nodes";

  public static final String AREA_KEY = "AREA_KEY";
  public static final String AREA_SUB_AREA_KEY = "AREA_SUB_AREA_KEY";
  /**
   * Keys of the grid row maps: each metric has a CURRENT column for the current data and a
   * SELECTED column for the chosen stored report.
   */
  public static final String RESPONSE_TIME_CURRENT_REP_KEY = "RESPONSE_TIME_CURRENT_REP_KEY";
  public static final String RESPONSE_TIME_SELECTED_REP_KEY = "RESPONSE_TIME_SELECTED_REP_KEY";
  public static final String CPU_USAGE_CURRENT_REP_KEY ="CPU_USAGE_CURRENT_REP_KEY";
  public static final String CPU_USAGE_SELECTED_REP_KEY ="CPU_USAGE_SELECTED_REP_KEY";
  public static final String MEMORY_USAGE_CURRENT_REP_KEY ="MEMORY_USAGE_CURRENT_REP_KEY";
  public static final String MEMORY_USAGE_SELECTED_REP_KEY ="MEMORY_USAGE_SELECTED_REP_KEY";

  private String hgridID = "diag_compare_hgrid";  
  /**
   * HashMap that holds hgrid information for diagnostics compare report.
   */
  private HashMap root;
  /**
   * Holds a "CURRENT" and a "SELECTED" entry, each a map with resp, respImage, cpu and cpuImage;
   * it persists between calls so CURRENT is built only once per bean.
   */
  private HashMap barChartData;

  private String cancelLink;
 
  private HttpServletRequest request;
  private PageInfo pageInfo;
 
  private Locale locale = null;

   public static final String REPORT_CHANGE_EVENT = "changeReport";
   public static final String REPORT_NAME_PARAM = "reportName";
   /**
    * Fires the changeReport event and names "diag_compare_hgrid", the same id held in hgridID, as
    * the component to refresh.
    */
   private static final FirePartialAction REPORT_SELECT_CHANGE_ACTION = new FirePartialAction(REPORT_CHANGE_EVENT, true, new String[] {"diag_compare_hgrid"});
   private FirePartialAction changeReportAction = REPORT_SELECT_CHANGE_ACTION;  
   /**
    * Report name used as the key into reportDBData; while it is null both prepare methods do
    * nothing.
    */
   private String selectedReport = null;   
   private ArrayList reportCombo = null;
   
  public DiagCompareUIBean(PageInfo pageInfo,  String reportName, AreaAggregationData[] data) 
  {
    request = pageInfo.getServletRequest();
    locale = request.getLocale();   
    // pageInfo must be set before getRoot runs, because getRoot reads its properties.
    this.pageInfo = pageInfo;
    this.currentReportName = reportName;
    this.currentData = data;
    this.reportDBData = new TreeMap();
    getRoot(); 
   }
  
  
   /**
    * Rebuilds the SELECTED charts on every call before returning the shared map.
    */
   public HashMap getCompareCharts(PageInfo p_pageInfo) {
     
          prepareCompareCharts(p_pageInfo);
      return barChartData;
   }
  
  /**
   * Set the default root for drill down support.
   * @return HashMap containing the root node of the compare hgrid.
   */
  public  HashMap getRoot()
  {
    if (root == null)
    {
      root = new HashMap();
      Map props = pageInfo.getProperties();
      String targetName = (String)props.get("target");
      String targetType = (String)props.get("type");
      root.put(
              AREA_SUB_AREA_KEY, "Root");

      root.put("expandable", "expanded");
        

    }
    return  root;
  }

  /**
   * Builds a fresh list with one single-entry TEXT_KEY map per registered report; since
   * reportDBData is a TreeMap the names come out in ascending order.
   */
  public void prepareCombo()
  {
       reportCombo = new ArrayList();
	   Iterator iter = reportDBData.keySet().iterator();
	   while(iter.hasNext())
	   {
	      String reportName = (String)iter.next();
	      HashMap componentMap = new HashMap(1);
	      componentMap.put("TEXT_KEY", reportName);
	      reportCombo.add(componentMap);
	   }     
       
  }


  public void prepareCompareCharts(PageInfo p_pageInfo)
  {
        boolean currentExist = false;
        // On later calls only SELECTED is dropped; an existing CURRENT entry is kept because the
        // current data is fixed for the bean's life.
        if (barChartData == null) {
              s_log.debug("First Time");
          barChartData = new HashMap();
        } else {
          s_log.debug("removing SELECTED");
          barChartData.remove("SELECTED");
          currentExist = barChartData.containsKey("CURRENT");
        }

       s_log.debug("begin");
       HttpServletRequest l_request = p_pageInfo.getServletRequest();
       // The reportGuid request parameter serves as the prefix of the cache keys set below.
       String l_reportGuid = l_request.getParameter("reportGuid");
       
       s_log.debug("==="+l_reportGuid+"   type==="+ getSelectedReport());
       
       AreaAggregationData[] aadArray1 = null;
       AreaAggregationData[] aadArray2 = null;
            // On a repeat call with no selection this returns after SELECTED has already been
            // removed, so the map then holds only CURRENT.
            if (getSelectedReport() == null) return;
            ReportInfo info = (ReportInfo)reportDBData.get(getSelectedReport());
           
            // mergeCompare returns two arrays: index 0 for the current data, index 1 for the
            // selected report.
            AreaAggregationData[][] compareData = AreaAggregationData.mergeCompare(currentData, info.aadArray);
            aadArray1 = compareData[0];
            aadArray2 = compareData[1];
            
           // For a reportGuid of "r1" the keys are "r1chart" for the current side and "r1chart1"
           // for the selected side.
           SiebelUtil.setCachedData(l_request, l_reportGuid+"chart" , aadArray1 );
           SiebelUtil.setCachedData(l_request, l_reportGuid+"chart1" , aadArray2 );
           
           for(int i=0;i<aadArray1.length;i++)
           {
            AreaAggregationData aad = aadArray1[i];
            s_log.debug("AreaAggregationData   aadArray1  = "+aad);
           }
           for(int i=0;i<aadArray2.length;i++)
           {
            AreaAggregationData aad = aadArray2[i];
             s_log.debug("AreaAggregationData   aadArray2 ="+aad);
           }
           
           if(!currentExist)
           {
            //Get the Charts for current 
            HashMap current = ReportUtil.preparePieChart(aadArray1, new HashMap(), p_pageInfo);
             s_log.debug("size current ="+current.size());
            
            HashMap currentMap = new HashMap();
            currentMap.put("resp", current.get("resp"));
            currentMap.put("respImage", current.get("respImage"));
            currentMap.put("cpu", current.get("cpu"));
            currentMap.put("cpuImage", current.get("cpuImage"));
           
            barChartData.put("CURRENT", currentMap);
            
           }
            //Get the Charts for the selected 
            HashMap selected = ReportUtil.preparePieChart(aadArray2, new HashMap(), p_pageInfo);
             s_log.debug("size selected="+selected.size());
            HashMap selectedMap = new HashMap();
            selectedMap.put("resp", selected.get("resp"));
            selectedMap.put("respImage", selected.get("respImage"));
            selectedMap.put("cpu", selected.get("cpu"));
            selectedMap.put("cpuImage", selected.get("cpuImage"));
           
            barChartData.put("SELECTED", selectedMap);
         
       
    }
  
  /**
   * Rebuilds the two-level tree under root on each call from the merged current and selected
   * arrays, which it reads by the same index.
   */
  public void prepareHGrid()
  {
   
     AreaAggregationData[] aadArray1 = null;
     AreaAggregationData[] aadArray2 = null;
     
        if (getSelectedReport() == null) return;
          ReportInfo info = (ReportInfo)reportDBData.get(getSelectedReport());
      
          AreaAggregationData[][] compareData = AreaAggregationData.mergeCompare(currentData, info.aadArray);
          aadArray1 = compareData[0];
          aadArray2 = compareData[1];

           ArrayList areaList = new ArrayList();
          root.put(NODES_KEY, areaList);
          
          ArrayList subAreaList = null;
          // Rows are taken in array order: an area row opens a new child list and each following
          // sub-area row joins the latest one. For A/ALL, A/x, B/&nbsp;, B/y this gives A with
          // child x and B with child y. The first non-empty pair must be an area row, since
          // subAreaList starts as null.
          for (int i=0;i< aadArray1.length;i++)
          {
            AreaAggregationData aad1 = aadArray1[i];
            AreaAggregationData aad2 = aadArray2[i];
            
            // A position empty on both sides adds no row.
            if (aad1 != null || aad2 != null) 
            {
               // The current entry decides the row kind when present; otherwise the selected one
               // does.
               boolean isAreaNode = isAreaNode(aad1 != null ? aad1 : aad2);                 
               HashMap node = getHGridRow(aad1, aad2, isAreaNode);
              
               if (isAreaNode)
               {  
                  areaList.add(node);
                  subAreaList = new ArrayList();
                  node.put(NODES_KEY, subAreaList);                
               }
               else 
               {
                 subAreaList.add(node);
               }
            }
          }
  }
  
 
  
  
  /**
   * Returns the child list of the first row whose AREA_KEY equals area, or null when none matches;
   * each row must hold a non-null AREA_KEY.
   */
  private static ArrayList areaExists(ArrayList areaList, String area)
  {
     for (int i=0; i<areaList.size();i++)
     {           
            HashMap areaRow = (HashMap)areaList.get(i);            
            if (((String)areaRow.get(AREA_KEY)).equals(area))
            {
              return (ArrayList)areaRow.get(NODES_KEY);
            }
     }
     return null;
  }
  
 
 
  
  private boolean isAreaNode(AreaAggregationData aad)
  {
     // A sub-area of "&nbsp;" or "ALL" marks the row for a whole area, not one of its sub-areas.
     if (aad.getSubArea().equals("&nbsp;") || aad.getSubArea().equals("ALL"))
     {
       return true;
     } 
     return false;
  }
  
  
  /**
   * Builds one grid row, taking the label from the current entry when present and else from the
   * selected one; values are formatted in the request locale.
   */
  private HashMap getHGridRow(AreaAggregationData aad1, AreaAggregationData aad2, boolean isAreaNode)
  {
    HashMap node = new HashMap();

    
    NumberFormat f = NumberFormat.getInstance(locale);
    // One to two fraction digits: in an English locale 7 becomes "7.0" and 3.14159 becomes "3.14".
    f.setMinimumFractionDigits(1);
    f.setMaximumFractionDigits(2);
    
    AreaAggregationData refAAD = null;   
    if (aad1 != null) 
    {
      refAAD = aad1;
    } else 
    {
      refAAD = aad2;
    }
    // Area rows show the area name and start collapsed; sub-area rows show the sub-area and cannot
    // expand.
    if (isAreaNode)
    {
      node.put(AREA_KEY, refAAD.getArea());
      node.put(AREA_SUB_AREA_KEY, String.valueOf(refAAD.getArea()));
      node.put("expandable", "collapsed");
    } 
    else 
    {
      node.put(AREA_KEY, refAAD.getArea());
      node.put(AREA_SUB_AREA_KEY, String.valueOf(refAAD.getSubArea()));
      node.put("expandable", "no");    
    }
    // When one side is absent its three columns are left out of the row rather than set empty.
    if (aad1 != null)
    {
      
      node.put(RESPONSE_TIME_CURRENT_REP_KEY, f.format(aad1.getCallPercentage()));
      node.put(CPU_USAGE_CURRENT_REP_KEY, f.format(aad1.getCpuPercentage()));
      node.put(MEMORY_USAGE_CURRENT_REP_KEY, f.format(aad1.getMemPercentage()));
    }
    if (aad2 != null)
    {
      
      node.put(RESPONSE_TIME_SELECTED_REP_KEY, f.format(aad2.getCallPercentage()));
      node.put(CPU_USAGE_SELECTED_REP_KEY, f.format(aad2.getCpuPercentage()));
      node.put(MEMORY_USAGE_SELECTED_REP_KEY, f.format(aad2.getMemPercentage()));
    }
    return node;
  }
  

  
  
  /**
   * Registered reports keyed by name, kept sorted so the first key and the combo order are
   * alphabetical.
   */
  private TreeMap reportDBData = null;
  private class ReportInfo
  {
    String reportName = null;
    String reportGuid = null;
    AreaAggregationData[] aadArray = null;
  }
  
  
  /**
   * Registering a name that already exists replaces its entry, dropping any data attached to it.
   */
  public void addReport(String reportGuid, String reportName)
  {
    ReportInfo info = new ReportInfo();
    info.reportGuid = reportGuid;
    info.reportName = reportName;
    reportDBData.put(reportName, info);
     
  }
  
  
  /**
   * Data for a name not registered through addReport is ignored.
   */
  public void addAreaAggregationData(String reportName, AreaAggregationData[] data)
  {
    ReportInfo info = (ReportInfo)reportDBData.get(reportName);
    if (info != null)
    {
      info.aadArray = data;
    }
  
  }
  
  
  /**
   * Returns null for a name that was never registered.
   */
  public String getReportGuid(String reportName)
  {
    ReportInfo info = (ReportInfo)reportDBData.get(reportName);
    if (info != null)
    {
      return info.reportGuid;
    }
    return null;
  }
 
   
  /**
   * True only when the name is registered and data has been attached to it.
   */
  public boolean aadExists(String reportName)
  {
    ReportInfo info = (ReportInfo)reportDBData.get(reportName);
    if (info != null && info.aadArray != null)
    {
     
      return true;
    }
    return false;
  }
  
  /**
   * Picks the alphabetically first report name; with no reports the selection is left unchanged.
   */
  public void setInitialSelection()
  {
      if (reportDBData != null && reportDBData.size() > 0)
      {
        String reportName = (String)reportDBData.firstKey();        
          selectedReport = reportName;
      }
  }
 
	     
	  /**
	   * Takes the selection from the reportName query parameter; when it is missing the selection
	   * becomes null.
	   */
	  public void saveState(PageInfo pageInfo)
	  {
	    Map properties = pageInfo.getQueryParams();
	    
	    selectedReport = (String)properties.get(REPORT_NAME_PARAM);
	    
	  }


  /**
   * Current report data set in the constructor; it forms the CURRENT side of every comparison.
   */
  private AreaAggregationData[] currentData = null;
  
  public void setCancelLink(String cancelLink) {
    this.cancelLink = cancelLink;
  }

  public String getCancelLink() {
    // An unset link is stored and returned as an empty string.
    if (cancelLink == null)
    {
      cancelLink = "";
    }
    return cancelLink;
  }


  public void setChangeReportAction(FirePartialAction changeReportAction) {
    this.changeReportAction = changeReportAction;
  }

  public FirePartialAction getChangeReportAction() {
    return changeReportAction;
  }


  public void setSelectedReport(String selectedReport) {
    this.selectedReport = selectedReport;
  }

  public String getSelectedReport() {
    return selectedReport;
  }


  public void setReportCombo(ArrayList reportCombo) {
    this.reportCombo = reportCombo;
  }

  public ArrayList getReportCombo() {
    return reportCombo;
  }

  public void setCurrentReportName(String currentReportName) {
    this.currentReportName = currentReportName;
  }


  public String getCurrentReportName() {
    return currentReportName;
  }
  
  /**
   * Only stored and returned here; no comparison reads it.
   */
  private String currentReportName = null;

}
