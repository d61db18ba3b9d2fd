/*
 * Loads per-day counts of new and deleted hosts for a chosen number of days and turns them into
 * graph rows, two series colors and hover tooltips. regionPreTask sets the day count and calls
 * initializeProps, which queries the data store and then buildGraphData. That method fills
 * m_graphData with two rows per day and m_toolTipMap keyed by localized series title, then by
 * formatted date. altToolTip reads that map for a hovered point, so stored text only exists after
 * a build has run.
 */
package oracle.sysman.vt.olmconsole.ui.region.view;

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
import oracle.sysman.vt.olmconsole.model.home.applicationModule.VtOlmconsoleHomeDataStore;
import oracle.sysman.vt.olmconsole.model.home.view.VtOlmconsoleHostFluxInfo;
import oracle.sysman.vt.olmconsole.ui.util.VtOlmconsoleUiUtils;

/**
 * This is a view bean class for Virtual Test Host Flux region.
 */
public class VtOlmconsoleHostFluxViewModel
{
  /**
   * Number of days requested from the data store; 30 both initially and when regionPreTask gets an
   * unparsable value.
   */
  private int m_noOfDays = 30;
  /**
   * Host Flux Information Array.
   */
  private VtOlmconsoleHostFluxInfo[] m_hostFluxInfos  = null;
  private List<Object []> m_graphData = null;
  /**
   * Outer key is the localized series title, inner key the date formatted MEDIUM in the execution
   * locale; it lives across rebuilds, and each build replaces the inner maps for the two titles.
   */
  private Map<String,Map<String,String>> m_toolTipMap = new TreeMap<String,Map<String,String>>();
  private static final int NO_OF_STATES = 2;
  /**
   * Index 0 colors the new-hosts series and index 1 the retired series, matching the order of
   * getRowTitle.
   */
  private static final Color[] ROW_COLORS = new Color[NO_OF_STATES];
  //Logger
  private static final Logger m_logger = Logger.getLogger(VtOlmconsoleHostFluxViewModel.class);

  static
  {
      List<Color> colorPalette = GraphConstants.COLOR_PALETTE;
      ROW_COLORS[0] = colorPalette.get(0);
      ROW_COLORS[1] = colorPalette.get(1);
  }

  public String regionPreTask(Object noOfDays)
  {
    if(noOfDays != null)
    {
      try
      {
        // For example "7" gives 7 days, while "abc" throws and resets to 30; a null argument
        // leaves the current value unchanged.
        m_noOfDays =  Integer.parseInt(noOfDays.toString());
      }
      catch(Exception e)
      {
        /* Fall back to the default number of days */
        m_noOfDays = 30;
      }
    }

    initializeProps();

    return ("init_model");
  }

  /*
   * Initialize properties. Reads from data source etc
   */
  public void initializeProps()
  {
    try
    {
      VtOlmconsoleHomeDataStore vtOlmDataStore = new VtOlmconsoleHomeDataStore();

      // If this throws, m_hostFluxInfos keeps its earlier value (null on the first call) and the
      // graph is still rebuilt from it.
      m_hostFluxInfos = vtOlmDataStore.getHostFluxInfo(m_noOfDays);
    }
    catch(Exception e)
    {
      m_logger.severe("Initialize properties error.", e);
    }

    buildGraphData();
  }

  /**
   * Constructs data needed to render graph
   */
  public void buildGraphData()
  {
    // A fresh list each build; when no flux data is present the graph stays empty and m_toolTipMap
    // is left untouched.
    m_graphData = new ArrayList<Object []>();
    Map<String,String> mapNewtooltip = null;
    Map<String,String> mapDeletedtooltip = null;
    // Uses the same style and locale as altToolTip so the date keys written here match the ones
    // looked up there.
    DateFormat dateFormat = DateFormat.getDateInstance (DateFormat.MEDIUM, EMExecutionContext.getExecutionContext().getLocale());


    if(m_hostFluxInfos != null)
    {
      String []rowTitle = getRowTitle();

      VtOlmconsoleHostFluxInfo hostFluxInfo= null;

      int noOfDeleted = 0;
      int noOfNew     = 0;

      mapNewtooltip = new TreeMap<String,String>();
      mapDeletedtooltip = new TreeMap<String,String>();

      for(int i = 0; i < m_hostFluxInfos.length; i++)
      {
        String date =null;
        String newTipstr =null;
        String deleteTipstr = null;

        hostFluxInfo = m_hostFluxInfos[i];

        if(hostFluxInfo != null)
        {
          noOfDeleted = hostFluxInfo.getNoOfDeletedHosts();
          noOfNew     = hostFluxInfo.getNoOfNewHosts();

          // Each day adds the new-hosts row before the deleted row as {date, series title, count};
          // for example 3 new and 1 deleted gives {d, new title, 3} then {d, retired title, 1}.
          m_graphData.add(new Object[]{hostFluxInfo.getDate(),
              rowTitle[0],
              noOfNew});

          m_graphData.add(new Object[]{hostFluxInfo.getDate(),
              rowTitle[1],
              noOfDeleted});

          date = dateFormat.format(hostFluxInfo.getDate()).toString();

          Object[] newparams = { date , noOfNew };
          newTipstr = VtOlmconsoleUiUtils.getVtOlmconsoleUIMsg(
                          "VT_OLMCONSOLE_HOST_FLUX_TOOLTIP_NEW",
                          newparams);

          Object[] deletedparams = { date , noOfDeleted };
          deleteTipstr = VtOlmconsoleUiUtils.getVtOlmconsoleUIMsg(
                          "VT_OLMCONSOLE_HOST_FLUX_TOOLTIP_DELETED",
                          deletedparams);

          // Two entries that format to the same date leave only the later tooltip in the map.
          mapNewtooltip.put(date, newTipstr);

          mapDeletedtooltip.put(date, deleteTipstr);

        }

      }

      // Stored even when every entry was null, in which case both inner maps are empty.
      m_toolTipMap.put(rowTitle[0],mapNewtooltip);
      m_toolTipMap.put(rowTitle[1],mapDeletedtooltip);
    }
  }

  /**
   * Returns the table data needed to render graph
   */
  public List<Object []> getTabularData()
  {
      return m_graphData;
  }

  /*
  * Returns Row Title
  */
  private String[] getRowTitle()
  {
    String rowTitle[] = new String[NO_OF_STATES];

    rowTitle[0] = VtOlmconsoleUiUtils.getVtOlmconsoleUIMsg("VT_OLMCONSOLE_HOME_NEW_TARGET_FLUX");

    rowTitle[1] = VtOlmconsoleUiUtils.getVtOlmconsoleUIMsg("VT_OLMCONSOLE_HOME_RETIRED_TARGET_FLUX");

    return rowTitle;

  }

  /**
   * Returns the colors used to render the graph.
   *
   * @return Color[]
   */
  public Color[] getColor()
  {
    return ROW_COLORS;
  }

  /**
   * Call back method to generate alt tool tips
   *
   * @param handle ComponentHandle
   *
   * @return String
   */
  public String altToolTip(ComponentHandle handle)
  {
    String tipstr = "";

    String rowtitle = "";

    String date = null;

    DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, EMExecutionContext.getExecutionContext().getLocale());


    // Returns an empty string for non-data handles, unknown series titles or any exception.
    if(handle instanceof DataComponentHandle)
    {
      try
      {
        DataComponentHandle dhandle = (DataComponentHandle)handle;

        Attributes[] seriesInfo = dhandle.getSeriesAttributes();

        if(seriesInfo != null)
        {
          for(Attributes attrs : seriesInfo)
          {
            if(attrs != null)
            {
              // If several series attributes are present, the last non-null label wins.
              rowtitle = (String) attrs.getValue("label");
            }
          }
        }

        Attributes[] groupInfo = dhandle.getGroupAttributes();

        if(groupInfo != null)
        {
          for(Attributes attrs : groupInfo)
          {
            if(attrs != null)
            {
              // The group label is formatted as a date; a label that is not a date throws and ends
              // in the fine-level log below with an empty tip.
              date = dateFormat.format(attrs.getValue("label")).toString();
            }
          }
        }

        if(m_toolTipMap.get(rowtitle) != null)
        {
                if(m_toolTipMap.get(rowtitle).get(date) != null )
                {

                        tipstr  = m_toolTipMap.get(rowtitle).get(date);
                }
                else
                {
                  // A date with no stored tooltip gets a zero-count message built for whichever
                  // series title matches; other titles keep the empty string.
                  String[] rowTitle = getRowTitle();

                  Object[] params = { date , 0 };

                  if(rowtitle.equals(rowTitle[0]))
                  {
                      tipstr = VtOlmconsoleUiUtils.getVtOlmconsoleUIMsg(
                  "VT_OLMCONSOLE_HOST_FLUX_TOOLTIP_NEW",
                  params);

                  }
                  else if(rowtitle.equals(rowTitle[1]))
                  {
                      tipstr = VtOlmconsoleUiUtils.getVtOlmconsoleUIMsg(
                  "VT_OLMCONSOLE_HOST_FLUX_TOOLTIP_DELETED",
                  params);

                  }

                }
        }
      }
      catch(Exception e)
      {
        m_logger.fine("Error tooltips for TargetFluxViewModel", e);
      }
    }

    return tipstr;
  }
}
