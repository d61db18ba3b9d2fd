/*
 * Backs a performance region with two graph bindings, click and view-by listeners, a color palette
 * and localized header text. A graph click is reduced to one group label and one series label.
 * Those labels go to the model bean's method for the graph that was clicked. A view-by change
 * stores the new option on the bean and then reinitializes it. Each method that needs the bean
 * looks it up again through the pageFlowScope expression, so this object keeps no reference to it,
 * and the header text embeds the bean's data size.
 */
package oracle.sysman.vi.modelnmonitor.ui.virtualplatform.model;

import java.awt.Color;

import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.faces.bi.component.graph.UIGraph;
import oracle.adf.view.faces.bi.event.ClickEvent;
import oracle.dss.dataView.Attributes;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.DataComponentHandle;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.modelnmonitor.model.perf.ViPerfDataStore;
import oracle.sysman.vi.modelnmonitor.ui.util.ViModelnmonitorUiUtil;

public class VirtPlatformPerfRegionView
{
  /**
   * Instance of UIGraph
   */
  private UIGraph m_percentageGraph;
  private UIGraph m_vcpuSubRatioGraph;

  /**
   * Five fixed colors returned by getColor; the same static array is handed to every caller and
   * every instance.
   */
  private static final Color[] ROW_COLOR = new Color[]{
                                                       new Color(71, 163, 67) // GREEN
                                                       , new Color(158, 231, 101) // LIME GREEN
                                                       , new Color(223, 149, 76) // ORANGE
                                                       , new Color(208, 65, 66) // RED
                                                       , new Color(230, 208, 103) // Darker YELLOW
                                                       };

  /**
   * Get Percentage Graph in the page
   * 
   * @return
   */
  public UIGraph getPercentageGraph()
  {
    return m_percentageGraph;
  }

  /**
   * Set Percentage Graph in the page
   * 
   * @param graph
   */
  public void setPercentageGraph(UIGraph graph)
  {
    this.m_percentageGraph = graph;
  }

  /**
   * Event handler for clicking on the pct graph
   * 
   * @param clickEvent
   */
  @SuppressWarnings({ "unchecked" })
  public void clickPctGraphListener(ClickEvent clickEvent)
  {
    // Only a data item handle carries series and group attributes; any other handle ends the
    // method without notifying the model.
    ComponentHandle handle = clickEvent.getComponentHandle();
    String seriesStr = null;
    String groupStr = null;
    if (handle instanceof DataComponentHandle)
    {
      DataComponentHandle dhandle = (DataComponentHandle) handle;
      Attributes[] seriesInfo = dhandle.getSeriesAttributes();
      Attributes[] groupInfo = dhandle.getGroupAttributes();
      if (groupInfo != null)
      {
        // Each pass overwrites groupStr, so only the label of the last attribute set is kept; a
        // null or empty array leaves it null, and null is then passed on.
        for (Attributes attrs : groupInfo)
        {
          groupStr = (String) attrs.getValue("label");
        }
      }
      if (seriesInfo != null)
      {
        for (Attributes attrs : seriesInfo)
        {
          // Same rule for the series: the last label wins, and it stays null if none are present.
          seriesStr = (String) attrs.getValue("label");
        }
      }
      // Either argument can be null here when the click carried no group or series labels.
      getViewModel().processClickPctGraph(groupStr, seriesStr);
    }
  }

  /**
   * Event handler for clicking on the vcpu graph
   * 
   * @param clickEvent
   */
  @SuppressWarnings({ "unchecked" })
  public void clickVcpuGraphListener(ClickEvent clickEvent)
  {
    // Same extraction as the percentage listener; only the model method called at the end differs.
    ComponentHandle handle = clickEvent.getComponentHandle();
    String seriesStr = null;
    String groupStr = null;
    if (handle instanceof DataComponentHandle)
    {
      DataComponentHandle dhandle = (DataComponentHandle) handle;
      Attributes[] seriesInfo = dhandle.getSeriesAttributes();
      Attributes[] groupInfo = dhandle.getGroupAttributes();
      if (groupInfo != null)
      {
        for (Attributes attrs : groupInfo)
        {
          groupStr = (String) attrs.getValue("label");
        }
      }
      if (seriesInfo != null)
      {
        for (Attributes attrs : seriesInfo)
        {
          seriesStr = (String) attrs.getValue("label");
        }
      }
      getViewModel().processClickVcpuGraph(groupStr, seriesStr);
    }
  }

  /**
   * Get ViewModel Managed Bean
   * 
   * @return
   */
  private VirtPlatformPerfRegionModel getViewModel()
  {
    // Looked up on every call, so each caller gets whatever bean the current page flow holds under
    // that name; the cast fails if an object of another type is stored there.
    return (VirtPlatformPerfRegionModel) AdfUtil
        .resolveVariable("pageFlowScope.vi_modelnmonitorui_VirtPlatformPerfRegionsModelBean");
  }

  /**
   * Listener for view by
   * 
   * @param valueChangeEvent
   */
  public void viewByChangeListener(ValueChangeEvent valueChangeEvent)
  {
    // A null selection is ignored, so the bean keeps its current view option and is not
    // reinitialized.
    if (valueChangeEvent.getNewValue() == null)
    {
      return;
    }
    VirtPlatformPerfRegionModel modelBean = getViewModel();
    // The cast assumes the selector's values are ViewOptions; the option must be set before
    // initializeProps so that the reinitialization uses it.
    modelBean.setViewBy((ViPerfDataStore.ViewOptions) valueChangeEvent.getNewValue());
    modelBean.initializeProps();
  }

  /**
   * @return the color
   */
  public Color[] getColor()
  {
    return ROW_COLOR;
  }

  /**
   * @param m_ratioGraph the vcpuSubmissionRateGraph to set
   */
  public void setVcpuSubRatioGraph(UIGraph m_ratioGraph)
  {
    this.m_vcpuSubRatioGraph = m_ratioGraph;
  }

  /**
   * @return the vcpuSubmissionRateGraph
   */
  public UIGraph getVcpuSubRatioGraph()
  {
    return m_vcpuSubRatioGraph;
  }

  /**
   * Return the bottom tip
   * 
   * @return
   */
  public String getBottomTip()
  {
    // Resolved on each call, with no substitution arguments.
    String message = ViModelnmonitorUiUtil
        .getLocalizedMsg("VI_VIRT_PLATFORM_GROUPS_REGION_BOTTOM_TIP_TEXT");
    return message;
  }

  /**
   * Get the region header
   * 
   * @return
   */
  public String getRegionHeader()
  {
    VirtPlatformPerfRegionModel modelBean = getViewModel();
    /* Get number of target names selected */
    int size = modelBean.getAllDataSize();

    // The count is the only message argument; with 4 entries the first placeholder is filled with
    // 4.
    String message = ViModelnmonitorUiUtil.getLocalizedMsg(
        "VI_VIRT_PLATFORM_GROUPS_TOTAL_NUMBER_MSG", new Object[] { size });
    return message;
  }
}
