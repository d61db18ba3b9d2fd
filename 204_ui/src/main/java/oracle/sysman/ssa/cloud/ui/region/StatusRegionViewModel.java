/*
 * Backs a status pie chart. initializeViewModel must run first: it stores the model and the list
 * of state codes present, sets the region title and fills the optional output. Chart rows come
 * from the model, or a single placeholder slice when there is no data. The click listeners record
 * a series or row position in m_seriesIndex. getClickStateIdx maps that position through the state
 * list to a state code, which StatusRegionView uses to navigate.
 */
package oracle.sysman.ssa.cloud.ui.region;

import java.awt.Color;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ResourceBundle;

import oracle.adf.view.faces.bi.event.ClickEvent;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.DataComponentHandle;
import oracle.dss.dataView.SeriesComponentHandle;
import oracle.dss.util.ComponentInfo;
import oracle.dss.util.DataComponentInfo;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.uifwk.view.region.RegionUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.util.rsc.ProxyUtil;
import oracle.sysman.emSDK.view.graph.GraphConstants;
import oracle.sysman.ssa.cloud.uimodel.region.StatusRegionModel;

public class StatusRegionViewModel
{
  private StatusRegionModel m_model;

  private Color[] m_colors;

  private Logger m_log = Logger.getLogger("StatusRegion");

  /**
   * State codes in series order; each code is an index into COLOR_STATES_MAPPING, so it must lie
   * in 0 to 6.
   */
  private List<Integer> m_existAvailableStates = null;

  /**
   * -1 means no slice or legend entry has been clicked yet.
   */
  private int m_seriesIndex = -1;
  private boolean m_showLegend = true;

  public Color[] getColors()
  {
    // Computed once and then cached; requires initializeViewModel to have set the state list.
    // Slots start gray, then slot i takes the colour of the i-th present state, so states [1, 4]
    // give UP, UNREACHABLE, then gray.
    if (m_colors == null) {
      m_colors = new Color[COLOR_STATES_MAPPING.length];
      Arrays.fill(m_colors, new Color(155, 155, 155, 255));
      int i = 0;
      for (int state : m_existAvailableStates)
      {
        m_colors[(i++)] = COLOR_STATES_MAPPING[state];
      }
    }
    return m_colors;
  }

  /**
   * Indexed by state code: 0 down, 1 up, 2 error, 3 agent down, 4 unreachable, 5 blackout, 6
   * unknown.
   */
  private static Color[] COLOR_STATES_MAPPING = new Color[] { GraphConstants.STATE_COLOR_DOWN, GraphConstants.STATE_COLOR_UP, GraphConstants.STATE_COLOR_ERROR, GraphConstants.STATE_COLOR_AGENTDOWN, GraphConstants.STATE_COLOR_UNREACHABLE, GraphConstants.STATE_COLOR_BLACKOUT, GraphConstants.STATE_COLOR_UNKNOWN };

  public List<Object[]> getChartData()
  {
    List result = m_model.getChartData();

    // With no rows, a single slice of value 1 labelled with the no-data message is drawn so the
    // pie is not empty, and the legend is hidden.
    if ((result == null) || (result.size() == 0)) {
      result = new ArrayList();

      result.add(new Object[] {  m_model .getNoDataMsg(), " ", Integer.valueOf(1) });
      m_showLegend = false;
    }
    else {
      m_showLegend = true;
    }
    return result;
  }

  public void initializeViewModel(StatusRegionModel model, StatusRegionOutput output)
  {
    m_model = model;
    m_existAvailableStates = m_model.getExistAvailStates();

    ResourceBundle mappings = ProxyUtil.getBundle("oracle.sysman.core.uifwk.ui.CoreUifwkUiMsg", EMExecutionContext.getExecutionContext().getLocale());

    // An empty target name selects the all-targets title; otherwise the type display label is
    // formatted into the per-type title.
    if ((m_model.getTargetName() == null) || (m_model.getTargetName().isEmpty()))
    {
      String title = mappings.getString("SR_STATUS_FOR_ALL_TARGETS");
      RegionUtil.setRegionTitle(title);
    }
    else {
      String title = mappings.getString("SR_STATUS_FOR_TARGET_TYPE");
      title = MessageFormat.format(title, new Object[] { m_model.getTypeDisplayLabel() });
      RegionUtil.setRegionTitle(title);
    }

    if (output != null)
      output.setTotalMonitoredTarget(m_model.getTotalMonitoredTargets());
  }

  /**
   * A legend click stores the series position; other handle types leave the previous value.
   */
  public void clickListenerPieLegend(ClickEvent event)
  {
    ComponentHandle component = event.getComponentHandle();
    if ((component instanceof SeriesComponentHandle)) {
      SeriesComponentHandle seriesHandle = (SeriesComponentHandle)component;
      m_seriesIndex = seriesHandle.getSeries();
    }
  }

  /**
   * A slice click stores the data row; other component info leaves the previous value.
   */
  public void clickListenerPieSlice(ClickEvent event) {
    ComponentHandle component = event.getComponentHandle();
    ComponentInfo info = component.getComponentInfo();
    if ((info instanceof DataComponentInfo)) {
      DataComponentInfo handle = (DataComponentInfo)info;
      m_seriesIndex = handle.getRow();
    }
  }

  /**
   * True only when states exist and the handle is a data or series handle with a non-negative
   * series.
   */
  public boolean isClick(ComponentHandle handle)
  {
    if ((m_existAvailableStates == null) || (m_existAvailableStates.size() == 0)) {
      return false;
    }
    int seriesIndex = -1;
    if ((handle instanceof DataComponentHandle)) {
      DataComponentHandle dataHandle = (DataComponentHandle)handle;
      seriesIndex = dataHandle.getSeries();
    }
    if ((handle instanceof SeriesComponentHandle)) {
      SeriesComponentHandle seriesHandle = (SeriesComponentHandle)handle;
      seriesIndex = seriesHandle.getSeries();
    }
    if ((seriesIndex >= 0) && (m_existAvailableStates != null))
      return true;
    return false;
  }

  public String legendTextStyle(ComponentHandle handle) {
    if (isClick(handle)) {
      return "LINKED_TEXT";
    }
    return "NONE";
  }

  public void setShowLegend(boolean m_showLegend) {
    this.m_showLegend = m_showLegend;
  }

  public boolean isShowLegend() {
    return m_showLegend;
  }

  /**
   * Maps the clicked position to its state code; with states [1, 4] and position 1 it returns 4,
   * and it returns -1 before any click.
   */
  public int getClickStateIdx() {
    if ((m_seriesIndex >= 0) && (m_existAvailableStates != null))
      return m_existAvailableStates.get(m_seriesIndex).intValue();
    return -1;
  }
}
