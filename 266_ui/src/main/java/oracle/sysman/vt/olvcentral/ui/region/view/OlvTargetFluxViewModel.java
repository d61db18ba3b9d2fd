/*
 * Builds a per-day graph of target churn, where each day the data store reports yields one row of
 * new and one row of retired targets. regionPreTask stores the target, the target type to count
 * and the day window. initializeProps then queries either by data-center list or by target type,
 * and always calls buildGraphData, which fills the graph rows and a tooltip map keyed by row title
 * and formatted date. altToolTip formats the hovered date the same way so that it hits those keys.
 */
package oracle.sysman.vt.olvcentral.ui.region.view;

import java.awt.Color;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import oracle.dss.dataView.Attributes;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.DataComponentHandle;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.graph.GraphConstants;
import oracle.sysman.vt.olvcentral.model.home.applicationModule.VTOlvHomeDataStore;
import oracle.sysman.vt.olvcentral.model.home.view.OlvTargetFluxInfo;
import oracle.sysman.vt.olvcentral.ui.util.VtOlvCentralUiUtil;

public class OlvTargetFluxViewModel
{
  private String                    m_targetName       = null;
  private String                    m_targetType       = null;
  private String                    m_tfTargetType     = null;
  /**
   * Day window for the query; defaults to 30 and falls back to 30 when the passed value does not
   * parse as an integer.
   */
  private int                       m_noOfDays         = 30;
  private OlvTargetFluxInfo[]       m_targetFluxInfos  = null;
  private List<Object[]>            m_graphData        = null;
  
  /**
   * Row title, then medium-style date text, to tooltip; built by buildGraphData and read by
   * altToolTip.
   */
  private Map<String, Map<String, String>> m_toolTipMap= new TreeMap<String, Map<String, String>>();

  private static final int          NO_OF_STATES       = 2;
  /**
   * One color per row state, new then retired, matching row-title positions 0 and 1; the array is
   * static, and getColor hands out this same instance.
   */
  private static final Color[]      ROW_COLORS         = new Color[NO_OF_STATES];

  private static final Logger       LOGGER             = Logger.getLogger(OlvTargetFluxViewModel.class);

  static
  {
    List<Color> colorPalette = GraphConstants.COLOR_PALETTE;
    ROW_COLORS[0] = colorPalette.get(0);
    ROW_COLORS[1] = colorPalette.get(1);
  }

  /**
   * @param pTargetName target name
   * @param pTargetType target type
   * @param pTargetTypeObj target type to be retrieved
   * @param pNumberOfDaysObj number of days
   * @param pDcNameObj Data center target name obj.
   * @return "init_model"
   */
  public String regionPreTask(Object pTargetName, Object pTargetType, Object pTargetTypeObj,
      Object pNumberOfDaysObj, Object pDcNameObj)
  {
    if (pTargetName != null)
    {
      this.m_targetName = pTargetName.toString();
    }

    if (pTargetType != null)
    {
      this.m_targetType = pTargetType.toString();
    }

    if (pTargetTypeObj != null)
    {
      this.m_tfTargetType = pTargetTypeObj.toString();
    }

    // A null day count keeps the current value; a non-numeric one resets it to 30 instead of
    // failing.
    if (pNumberOfDaysObj != null)
    {
      try
      {
        this.m_noOfDays = Integer.parseInt(pNumberOfDaysObj.toString());
      }
      catch (Exception e)
      {
        this.m_noOfDays = 30;
      }
    }

    initializeProps(pDcNameObj);

    return "init_model";
  }

  /**
   * Initialize the properties
   * @param pDcNameObj Data center target name obj.
   */
  public void initializeProps(Object pDcNameObj)
  {
    // A non-empty data-center list selects the per-datacenter query; a null or empty list falls
    // back to the target type and the counted target type.
    try
    {
      VTOlvHomeDataStore vtDataStore = new VTOlvHomeDataStore();

      if (pDcNameObj != null)
      {
        @SuppressWarnings("unchecked")
        List<String> dcNameList = (List<String>) pDcNameObj;
        if (dcNameList.size() > 0)
        {
          this.m_targetFluxInfos = vtDataStore.getOlvTargetFluxInfoByDatacenter(dcNameList,
              this.m_noOfDays);
        }
        else
        {
          this.m_targetFluxInfos = vtDataStore.getOlvTargetFluxInfo(this.m_targetType,
              this.m_tfTargetType, this.m_noOfDays);
        }
      }
      else
      {
        this.m_targetFluxInfos = vtDataStore.getOlvTargetFluxInfo(this.m_targetType,
            this.m_tfTargetType, this.m_noOfDays);
      }
    }
    catch (Exception e)
    {
      LOGGER.severe("Initialize properties error.", e);
    }

    // Runs even after a failed query, so the graph is rebuilt from whatever m_targetFluxInfos
    // still holds: null leaves an empty row list, and an earlier result is shown again.
    buildGraphData();
  }

  /**
   * Each non-null day adds two rows {date, row title, count}, new first, then retired; null
   * entries are skipped. Example: a day with 3 new and 1 deleted target adds {d, new title, 3} and
   * {d, retired title, 1}.
   */
  public void buildGraphData()
  {
    this.m_graphData = new ArrayList<Object[]>();
    Map<String, String> mapNewtooltip = null;
    Map<String, String> mapDeletedtooltip = null;
    // The locale comes from the current execution context; altToolTip must format with this same
    // style and locale to find the keys built here.
    DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM,EMExecutionContext.getExecutionContext().getLocale());
    if (m_targetFluxInfos != null)
    {
      // build data
      String[] rowTitle = getRowTitle();
      OlvTargetFluxInfo targetFluxInfo = null;
      int noOfDeleted = 0;
      int noOfNew = 0;
      mapNewtooltip = new TreeMap<String, String>();
      mapDeletedtooltip = new TreeMap<String, String>();
      for (int i = 0; i < m_targetFluxInfos.length; i++)
      {
        String date= null;
        String newTipstr = null;
        String deleteTipstr = null;
        targetFluxInfo = m_targetFluxInfos[i];
        if (targetFluxInfo != null)
        {
          noOfDeleted = targetFluxInfo.getNoOfDeletedTargets();
          noOfNew = targetFluxInfo.getNoOfNewTargets();
          this.m_graphData.add(new Object[]
              {
                  targetFluxInfo.getDate(),
                  rowTitle[0],
                  noOfNew
              });
          this.m_graphData.add(new Object[]
              {
                  targetFluxInfo.getDate(),
                  rowTitle[1],
                  noOfDeleted
              });

          date = dateFormat.format(targetFluxInfo.getDate()).toString();
          Object[] newparams = 
          {
              // {0} 
              date, 
              // {1}
              noOfNew
          };
          newTipstr = VtOlvCentralUiUtil.getVtOlvCentralUIMsg("VT_OLV_TARGET_FLUX_TOOLTIP_NEW",
              newparams);
          Object[] deletedparams = 
          {
              // {0} 
              date, 
              // {1}
              noOfDeleted
          };
          deleteTipstr = VtOlvCentralUiUtil.getVtOlvCentralUIMsg("VT_OLV_TARGET_FLUX_TOOLTIP_DELETED",
              deletedparams);
          
          // Keyed by formatted text, so two days whose dates format alike keep only the later
          // tooltip.
          mapNewtooltip.put(date,newTipstr);
          mapDeletedtooltip.put(date,deleteTipstr);
        }
      }
      // Existing maps for these two titles are replaced; entries under titles from another locale
      // remain.
      m_toolTipMap.put(rowTitle[0],mapNewtooltip);
      m_toolTipMap.put(rowTitle[1],mapDeletedtooltip);
    }
  }

  /**
   * No lazy load here: returns null until initializeProps or buildGraphData has run.
   */
  public List<Object[]> getTabularData()
  {
    return this.m_graphData;
  }

  private String[] getRowTitle()
  {
    String[] rowTitle = new String[NO_OF_STATES];
    rowTitle[0] = VtOlvCentralUiUtil.getVtOlvCentralUIMsg("VT_OLV_TARGET_HOME_NEW_TARGET_FLUX");
    rowTitle[1] = VtOlvCentralUiUtil
        .getVtOlvCentralUIMsg("VT_OLV_TARGET_HOME_RETIRED_TARGET_FLUX");
    return rowTitle;
  }

  /**
   * @return colors for the new and retired target rows.
   */
  public Color[] getColor()
  {
    return ROW_COLORS;
  }
  
  /**
   * The series label picks the row, and the group label is the date value formatted in the same
   * medium style as the keys; for each kind, the last non-null attribute wins.
   */
  public String altToolTip(ComponentHandle handle)
  {
    String tipstr = "";
    String rowtitle = "";
    String date= null;
    DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM,EMExecutionContext.getExecutionContext().getLocale());
    if (handle instanceof DataComponentHandle)
    {
      try
      {
        DataComponentHandle dhandle = (DataComponentHandle) handle;

        Attributes[] seriesInfo = dhandle.getSeriesAttributes();
        if (seriesInfo != null)
        {
          for (Attributes attrs : seriesInfo)
          {
            if (attrs != null)
            {
              rowtitle = (String) attrs.getValue("label");
            }
          }
        }
        Attributes[] groupInfo = dhandle.getGroupAttributes();
        if (groupInfo != null)
        {
          for (Attributes attrs : groupInfo)
          {
            if (attrs != null)
            {
               date = dateFormat.format((Object) attrs.getValue("label")).toString();
            }
          }
        }
        // If no group date was found, the inner TreeMap lookup with a null key throws; a label
        // value that is neither a date nor a number makes format throw. The catch turns either
        // case into an empty tooltip.
        if (m_toolTipMap.get(rowtitle) != null)
        {
          if (m_toolTipMap.get(rowtitle).get(date) != null)
          {
            tipstr = m_toolTipMap.get(rowtitle).get(date);
          }
          else
          {
            // For a known row whose date is absent from the map, the matching new or retired
            // message is built with count 0; any other row title leaves the tooltip empty.
            String[] rowTitle = getRowTitle();
            Object graphparams[] = new Object[]
            {
                // {0}
                date,
                // {1}
               0
            };
            if(rowtitle.equals(rowTitle[0]))
            {
              tipstr = VtOlvCentralUiUtil.getVtOlvCentralUIMsg("VT_OLV_TARGET_FLUX_TOOLTIP_NEW",
                  graphparams); 
            }
            else if (rowtitle.equals(rowTitle[1]))
            {
              tipstr = VtOlvCentralUiUtil.getVtOlvCentralUIMsg("VT_OLV_TARGET_FLUX_TOOLTIP_DELETED",
                  graphparams);
            }
          }
        }
      }
      catch (Exception e)
      {
        LOGGER.fine("Error tooltips for TargetFluxViewModel", e);
      }
    }

    return tipstr;
  }

}
