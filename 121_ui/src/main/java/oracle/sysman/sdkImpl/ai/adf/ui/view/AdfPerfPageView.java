package oracle.sysman.sdkImpl.ai.adf.ui.view;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import javax.faces.FacesException;
import javax.faces.component.ContextCallback;
import javax.faces.component.UIComponent;
import javax.faces.component.UIViewRoot;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.nav.RichCommandButton;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.adf.view.rich.event.QueryEvent;
import oracle.sysman.emSDK.view.corrChart.UIChartPanel;
import oracle.sysman.emSDK.view.corrChart.UICorrelationChart;
import oracle.sysman.emSDK.view.corrChart.UIMetricChartSeries;
import oracle.sysman.emSDK.view.graph.GraphStyle;
import oracle.sysman.emSDK.view.table.TableUtilBean;
import oracle.sysman.emSDK.view.timeSelector.TimeSelectorCorrChartUtil;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.ai.adf.ui.model.AMPoolInfo;
import oracle.sysman.sdkImpl.ai.adf.ui.model.AdfPerfPageModel;
import oracle.sysman.sdkImpl.ai.adf.ui.model.TfInfo;

import org.apache.myfaces.trinidad.context.RequestContext;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

/**
 * View bean for the ADF performance page: it keeps the AM pool, request, current and taskflow
 * chart panels in step with the table selections and the metric pickers. Every component id is
 * built from a page-flow prefix, so one bean class can serve several embeddings of the page.
 */
public class AdfPerfPageView
{
  public final static String     BEAN_NAME                                       = "viewScope.empp_adf_perfMetrics_view";

  private UIChartPanel           m_chartPanel;

  private UIChartPanel           m_poolChartPanel;
  private UIChartPanel           m_currentChartPanel;
  private UIChartPanel           m_requestChartPanel;
  private UIChartPanel           m_tfChartPanel;

  // perf metrics table names
  public static final String     AM_METRIC_TABLE                                 = "ampool";
  public static final String     TF_METRIC_TABLE                                 = "adfc_taskflow_split";
  public static final String     TF_DELTA_METRICS_TABLE                          = "adfc_taskflow_diff";
  public final String            POOL_CHART_ID;                                 
  public final String            REQUEST_CHART_ID;                              
  public final String            CURRENT_CHART_ID;                              
  public final String            TF_CHART_ID;                                    
  public final String            AM_UI_TABLE_ID;                                
  public final String            TF_UI_TABLE_ID;                                 
  public final String            AMPOOL_CHARTS_HEADER;                           
  public final String            TF_CHARTS_HEADER;                               
  public final String            TS_CHART_PANEL;                                 


  public final static String     AM_HELP_BTN_ID                                  = "amHelpBtnID";
  public final static String     TF_HELP_BTN_ID                                  = "tfHelpBtnID";

  private boolean                tfChartInitialized                              = false;
  private boolean                reqChartInitialized                             = false;
  private boolean                poolChartInitialized                            = false;
  private boolean                currChartInitialized                            = false;

  private boolean                showADPDetailsTab                               = false;

  // Used for switching b/w snapshot and delta metric table names for taskflow metrics
  private String                 tfMetricTable                                   = TF_METRIC_TABLE;


  public AdfPerfPageView()
  {
    // find the component id to prefixed or default to prefix
    AdfFacesContext afc = AdfFacesContext.getCurrentInstance();
    // The prefix comes from page flow scope. Without it the ids fall back to "emT:r1", giving for
    // example "emT:r1:rcp" for the request chart.
    String prefixID = (String) afc.getPageFlowScope().get("locatorPrefixID");
    if (prefixID == null)
      prefixID = "emT:r1";

    POOL_CHART_ID = prefixID + ":poolChartsPanel";
    REQUEST_CHART_ID = prefixID + ":rcp";
    CURRENT_CHART_ID = prefixID + ":currentChartsPanel";
    TF_CHART_ID = prefixID + ":tfcp";
    AM_UI_TABLE_ID = prefixID + ":ampc1:amth";
    TF_UI_TABLE_ID = prefixID + ":tfpc1:tft";
    AMPOOL_CHARTS_HEADER = prefixID + ":amph";
    TF_CHARTS_HEADER = prefixID + ":tfph";
    TS_CHART_PANEL = prefixID + ":chartPanel";

    String showDetailsTab = (String) afc.getPageFlowScope().get("showADPDetailsTab");
    // Boolean.parseBoolean treats null or any value other than "true" (case-insensitive) as false,
    // so a missing scope entry hides the details tab.
    showADPDetailsTab = Boolean.parseBoolean(showDetailsTab);

    // if delta metrics are displayed, reset the table name to delta table name
    if ((getModel().getDeltaTFMetricsAvlbl()))
      tfMetricTable = TF_DELTA_METRICS_TABLE;
  }

  /**
   * The model is looked up by EL on every call and is never cached, so each call reflects the
   * model currently held in view scope.
   */
  public AdfPerfPageModel getModel()
  {
    AdfPerfPageModel model = (AdfPerfPageModel) AdfUtil
        .resolveVariable("viewScope.emai_adf_perfMetrics_model");
    return model;
  }

  /**
          * handler for AM Pool Selection Event from the table.
          * 
          * @param slEvent
          */
  public void processAMSelection(SelectionEvent slEvent)
  {
    // Only the first selected row is used. A null selection leaves the pool name null, and that
    // null is still pushed into the model and into every series.
    List sel = TableUtilBean.getSelectedRowData(slEvent);

    AMPoolInfo selAm = null;
    String amPoolName = null;
    if (sel != null)
    {
      selAm = (AMPoolInfo) sel.get(0);
      if (selAm != null)
        amPoolName = selAm.getAmPoolName();
    }
    getModel().setSelectedAmPoolName(amPoolName);
    // The header is repainted before the charts are rebuilt so that it shows the newly selected
    // pool name.
    refreshChartPanel(AMPOOL_CHARTS_HEADER);
    removeAllSeries(m_requestChartPanel);
    addSelectedSeries(m_requestChartPanel, getModel().getRequestChartCols(), AM_METRIC_TABLE,
        amPoolName);
    refreshChartPanel(REQUEST_CHART_ID);

    removeAllSeries(m_poolChartPanel);
    addSelectedSeries(m_poolChartPanel, getModel().getPoolMetricChartCols(), AM_METRIC_TABLE,
        amPoolName);
    refreshChartPanel(POOL_CHART_ID);

    removeAllSeries(m_currentChartPanel);
    addSelectedSeries(m_currentChartPanel, getModel().getCurrentMetricChartCols(), AM_METRIC_TABLE,
        amPoolName);
    refreshChartPanel(CURRENT_CHART_ID);
  }

  /**
          * handler for Taskflow Selection Event from the table.
          * 
          * @param slEvent
          */
  public void processTFSelection(SelectionEvent slEvent)
  {
    // Same single-row rule as the AM table, except that the TF name is later split on '#', so a
    // null selection adds no series below.
    List sel = TableUtilBean.getSelectedRowData(slEvent);

    TfInfo selTfRow = null;
    String tfName = null;
    if (sel != null && !sel.isEmpty())
    {
      selTfRow = (TfInfo) sel.get(0);
      if (selTfRow != null)
        tfName = selTfRow.getTfName();
    }

    getModel().setSelectedTfName(tfName);
    refreshChartPanel(TF_CHARTS_HEADER);
    removeAllSeries(m_tfChartPanel);

    List<String> chartCols = null;
    // if delta metrics are displayed, only one series will be displayed
    if (getModel().getDeltaTFMetricsAvlbl())
    {
      // When delta metrics are available, the chart shows only the single "active.value" series
      // and ignores the user's column choice.
      chartCols = new ArrayList<String>(1);
      chartCols.add("active.value");
    } else
    {
      chartCols = getModel().getTfMetricChartCols();
    }

    // A TF name such as "a#b" becomes the composite key {"a","b"}. The series use these keys
    // instead of a single metric key.
    if (getModel().getSelectedTfName() != null)
      addSelectedSeries(m_tfChartPanel, chartCols, tfMetricTable, null, getModel().getSelectedTfName().split("#"));

    refreshChartPanel(TF_CHART_ID);
  }

  public UIChartPanel getChartPanel()
  {
    return m_chartPanel;
  }

  public void setChartPanel(UIChartPanel chartPanel)
  {
    m_chartPanel = chartPanel;
    // Links the panel to the time selector under its client id. The id must match the rendered
    // component or the time range will not follow the selector.
    TimeSelectorCorrChartUtil.hookup(chartPanel, TS_CHART_PANEL);
  }

  /**
          * @param requestChartPanel the m_requestChartPanel to set
          */
  public void setRequestChartPanel(UIChartPanel requestChartPanel)
  {
    this.m_requestChartPanel = requestChartPanel;
    // Hookup runs even when the panel is null. Initialization happens only once, and only after a
    // non-null panel and a selected pool are both present.
    TimeSelectorCorrChartUtil.hookup(m_requestChartPanel, REQUEST_CHART_ID);
    // lazy init of the chart
    if ((requestChartPanel != null) && (!reqChartInitialized))
      initializeReqChart();
  }

  public UIChartPanel getRequestChartPanel()
  {
    return this.m_requestChartPanel;
  }

  /**
          * @param poolChartPanel the m_poolChartPanel to set
          */
  public void setPoolChartPanel(UIChartPanel poolChartPanel)
  {
    this.m_poolChartPanel = poolChartPanel;
    TimeSelectorCorrChartUtil.hookup(m_poolChartPanel, POOL_CHART_ID);
    // lazy init of the chart
    if ((poolChartPanel != null) && (!poolChartInitialized))
      initializePoolChart();
  }

  public UIChartPanel getPoolChartPanel()
  {
    return this.m_poolChartPanel;
  }

  public void setCurrentChartPanel(UIChartPanel currentChartPanel)
  {
    this.m_currentChartPanel = currentChartPanel;
    TimeSelectorCorrChartUtil.hookup(m_currentChartPanel, CURRENT_CHART_ID);
    // lazy init of the chart
    if ((currentChartPanel != null) && (!currChartInitialized))
      initializeCurrentChart();
  }

  public UIChartPanel getCurrentChartPanel()
  {
    return this.m_currentChartPanel;
  }

  public void setTfChartPanel(UIChartPanel chartPanel)
  {
    this.m_tfChartPanel = chartPanel;
    TimeSelectorCorrChartUtil.hookup(m_tfChartPanel, TF_CHART_ID);
    // lazy init of the chart
    if ((chartPanel != null) && (!tfChartInitialized))
      initializeTFChart();
  }

  public UIChartPanel getTfChartPanel()
  {
    return this.m_tfChartPanel;
  }

  /**
          * re-draw TF charts upon change in selected metrics
          * 
          * @param ve
          */
  public void refreshTfChart(ValueChangeEvent ve)
  {
    if (m_tfChartPanel != null)
    {
      // The new value is expected to be the list of selected metric column names. A null list
      // leaves the chart empty, since addSelectedSeries returns after nothing is added.
      List<String> selectMetrics = (List<String>) ve.getNewValue();
      removeAllSeries(m_tfChartPanel);
      if (getModel().getSelectedTfName() != null)
        addSelectedSeries(m_tfChartPanel, selectMetrics, tfMetricTable, null, getModel().getSelectedTfName().split("#"));
    }
    // The partial refresh runs even when the panel is null, so the client still repaints the
    // region.
    refreshChartPanel(TF_CHART_ID);
  }

  /**
          * re-draw Pool charts upon change in selected metrics
          * 
          * @param ve
          */
  public void refreshPoolChart(ValueChangeEvent ve)
  {
    if (m_poolChartPanel != null)
    {
      List<String> selectMetrics = (List<String>) ve.getNewValue();
      removeAllSeries(m_poolChartPanel);
      addSelectedSeries(m_poolChartPanel, selectMetrics, AM_METRIC_TABLE, getModel()
          .getSelectedAmPoolName());
    }
    refreshChartPanel(POOL_CHART_ID);
  }

  /**
          * re-draw Current charts upon change in selected metrics
          * 
          * @param ve
          */
  public void refreshCurrentChart(ValueChangeEvent ve)
  {
    if (m_currentChartPanel != null)
    {
      List<String> selectMetrics = (List<String>) ve.getNewValue();
      removeAllSeries(m_currentChartPanel);
      addSelectedSeries(m_currentChartPanel, selectMetrics, AM_METRIC_TABLE, getModel()
          .getSelectedAmPoolName());
    }
    refreshChartPanel(CURRENT_CHART_ID);
  }

  /**
          * re-draw Request charts upon change in selected metrics
          * 
          * @param ve
          */
  public void refreshRequestChart(ValueChangeEvent ve)
  {
    if (m_requestChartPanel != null)
    {
      List<String> selectMetrics = (List<String>) ve.getNewValue();
      removeAllSeries(m_requestChartPanel);
      addSelectedSeries(m_requestChartPanel, selectMetrics, AM_METRIC_TABLE, getModel()
          .getSelectedAmPoolName());
    }
    refreshChartPanel(REQUEST_CHART_ID);
  }

  /**
          * handler for query event for AM metrics table component search tool
          * 
          * @param e
          */
  public void processAMSearchQuery(QueryEvent e)
  {
    // A new search result invalidates the old row keys, so the selection is dropped before the
    // table is repainted.
    clearTableSelection(AM_UI_TABLE_ID);
    RichTable amTable = (RichTable) AdfUtil.findComponent(AM_UI_TABLE_ID);
    AdfUtil.addPartialTarget(amTable);
  }

  /**
          * handler for query event for TF metrics table component search tool
          * 
          * @param e
          */
  public void processTFSearchQuery(QueryEvent e)
  {
    clearTableSelection(TF_UI_TABLE_ID);
    RichTable amTable = (RichTable) AdfUtil.findComponent(TF_UI_TABLE_ID);
    AdfUtil.addPartialTarget(amTable);
  }

  /**
          * helper function to select first row in the AM metrics table if there is no selection
          * on the table
          * 
          * @return empty string, or null if the table is not found
          */
  public String getSelectAMTableFirstRow()
  {
    // Used as an EL getter purely for its side effect. The returned empty string lets it be bound
    // in the page without rendering anything.
    RichTable table = (RichTable) AdfUtil.findComponent(AM_UI_TABLE_ID);

    if (table == null)
    {
      return null;
    }
    // simple logic for now: if the selection is empty, select first row
    // otherwise, retain the current selection

    if (table.getSelectedRowKeys() != null && table.getSelectedRowKeys().isEmpty())
    {
      // Row index 0 makes the table's current row the first row. The no-argument add() then
      // selects that current row as the only key.
      table.setRowIndex(0);
      RowKeySet rks = table.getSelectedRowKeys();
      rks.removeAll();
      rks.add();
      table.setSelectedRowKeys(rks);
    }
    return "";
  }

  /**
          * helper function to clear a Table component's current selection
          * 
          * @param tableId
          * @return empty string, or null if the table is not found
          */
  private String clearTableSelection(String tableId)
  {
    RichTable table = (RichTable) AdfUtil.findComponent(tableId);

    if (table == null)
    {
      return null;
    }
    // for this case, de-select

    table.setRowIndex(-1);
    RowKeySet rks = table.getSelectedRowKeys();
    rks.removeAll();
    rks.add();
    table.setSelectedRowKeys(rks);

    return "";
  }

  /**
          * helper function to select first row in the TF metrics table if there is no selection
          * on the table
          * 
          * @return empty string, or null if the table is not found
          */
  public String getSelectTFTableFirstRow()
  {
    RichTable table = (RichTable) AdfUtil.findComponent(TF_UI_TABLE_ID);
    if (table == null)
      return null;

    if (table.getSelectedRowKeys() != null && table.getSelectedRowKeys().isEmpty())
    {
      table.setRowIndex(0);
      RowKeySet rks = table.getSelectedRowKeys();
      rks.removeAll();
      rks.add();
      table.setSelectedRowKeys(rks);
    }
    return "";
  }

  public void invokeAMHelp(ActionEvent e)
  {
    String amhelpBtn = null;
    AdfFacesContext afc = AdfFacesContext.getCurrentInstance();
    amhelpBtn = (String) afc.getPageFlowScope().get(AM_HELP_BTN_ID);
    // The help button id can be overridden from page flow scope. Otherwise the default relative id
    // "amhlp" is used and must resolve from the view root.
    performNavigation(amhelpBtn != null ? amhelpBtn : "amhlp");
  }

  public void invokeTFHelp(ActionEvent e)
  {
    String tfhelpBtn = null;
    AdfFacesContext afc = AdfFacesContext.getCurrentInstance();
    tfhelpBtn = (String) afc.getPageFlowScope().get(TF_HELP_BTN_ID);
    performNavigation(tfhelpBtn != null ? tfhelpBtn : "tfhlp");
  }

  /**
          * adds a series to the chartpanel - removes all correlation series from the chart & then adds
          * new series 
          * 
          * @param chartPanel -
          *                chart panel that contains a correlation chart
          * @param selectedMetricsCols -
          *                names of the metric columns
          * @param metricTable -
          *                name of the metric
          * @param metricKey -
          *                uniquely identifies the row of monitored metrics
          */

  private void addSelectedSeries(UIChartPanel chartPanel, List<String> selectedMetricsCols,
      String metricTable, String metricKey)
  {
    addSelectedSeries(chartPanel, selectedMetricsCols, metricTable, metricKey, null);
  }

  /**
   * metricKey takes precedence. metricKeys is used only when metricKey is null, which is how the
   * taskflow charts pass their '#'-split composite key.
   */
  private void addSelectedSeries(UIChartPanel chartPanel, List<String> selectedMetricsCols,
      String metricTable, String metricKey, String[] metricKeys)

  {
    String targetName = getModel().getAppName();
    String targetType = getModel().getAppType();

    // A null column list leaves the existing series in place. An empty list clears the chart.
    if (selectedMetricsCols == null)
      return;
    removeAllSeries(chartPanel);
    // Series ids run "serId1", "serId2", ... in list order. The ids are unique only within one
    // chart, which is enough because every existing series is cleared first.
    int cn = 1;
    // selectedMetricsCols represents the name of the columns in the table
    for (String metricCol : selectedMetricsCols)
    {
      UIMetricChartSeries series = new UIMetricChartSeries();
      series.setId("serId" + cn++);
      series.setMetric(metricTable);
      if (metricKey != null)
        series.setMetricKey(metricKey);
      else
        series.setMetricKeys(metricKeys);

      series.setMetricColumn(metricCol);
      series.setTarget(targetName);
      series.setTargetType(targetType);
      // Each column always gets the same palette index, so a metric keeps its color across
      // refreshes.
      series.setColor(getColorForSeries(metricCol));

      ((UICorrelationChart) chartPanel.getRenderedCharts().get(0)).getChildren().add(series);
    }
  }

  /**
          * removes all correlation series from the chart
          * 
          * @param chartPanel
          *                ChartPanel containing a correlation chart
          */
  private void removeAllSeries(UIChartPanel chartPanel)
  {
    // Only the first rendered chart of the panel is touched. Keeping empty charts stops the chart
    // from being dropped while it has no series between the clear and the re-add.
    if (chartPanel != null)
    {
      ((UICorrelationChart) chartPanel.getRenderedCharts().get(0)).setRemoveEmptyChart(false);
      ((UICorrelationChart) chartPanel.getRenderedCharts().get(0)).getChildren().clear();
    }
  }

  /**
          * returns a color for a matric series for charting
          * 
          * @param metricCol -
          *                name of the monitored metric
          * @return color for the series
          */
  private Color getColorForSeries(String metricCol)
  {
    // don't care if too many metrics are monitored and color is recycled for different metrics
    // but the coloring is predicatable for each metric
    GraphStyle graphStyle = GraphStyle.getInstance();

    // These are fixed palette slots per metric. Metrics that appear in different charts may share
    // a slot, and any unlisted column gets slot 0.
    if (metricCol.equals("entered.throughput"))
      return graphStyle.getSeriesColor(1);

    if (metricCol.equals("active.throughput"))
      return graphStyle.getSeriesColor(0);

    if (metricCol.equals("invoke.throughput"))
      return graphStyle.getSeriesColor(2);

    if (metricCol.equals("invoke.time"))
      return graphStyle.getSeriesColor(3);

    if (metricCol.equals("request.throughput"))
      return graphStyle.getSeriesColor(0);

    if (metricCol.equals("instanceCreated.throughput"))
      return graphStyle.getSeriesColor(1);

    if (metricCol.equals("instanceRemoved.throughput"))
      return graphStyle.getSeriesColor(2);

    if (metricCol.equals("stateActivated.throughput"))
      return graphStyle.getSeriesColor(3);

    if (metricCol.equals("statePassivated.throughput"))
      return graphStyle.getSeriesColor(4);

    if (metricCol.equals("instanceCheckedOut.throughput"))
      return graphStyle.getSeriesColor(0);

    if (metricCol.equals("instanceCheckedOutFailed.throughput"))
      return graphStyle.getSeriesColor(1);

    if (metricCol.equals("instanceCheckedIn.throughput"))
      return graphStyle.getSeriesColor(2);

    if (metricCol.equals("refInstanceRecycled.throughput"))
      return graphStyle.getSeriesColor(3);

    if (metricCol.equals("unrefInstanceRecycled.throughput"))
      return graphStyle.getSeriesColor(4);

    if (metricCol.equals("instanceReused.throughput"))
      return graphStyle.getSeriesColor(5);

    if (metricCol.equals("availableInstances"))
      return graphStyle.getSeriesColor(0);

    if (metricCol.equals("instanceCount"))
      return graphStyle.getSeriesColor(1);

    return graphStyle.getSeriesColor(0);
  }

  /**
          * initialize request chart
          */
  private void initializeReqChart()
  {
    // The default series is drawn until the user picks metrics. The flag is set only after a pool
    // is selected, so a null key retries on the next panel set.
    List<String> reqMetCol = new ArrayList<String>();
    reqMetCol.add("request.throughput");
    UIChartPanel cp = getRequestChartPanel();
    String metKey = getModel().getSelectedAmPoolName();
    if ((cp != null) && (metKey != null))
    {
      addSelectedSeries(cp, reqMetCol, AM_METRIC_TABLE, metKey);
      reqChartInitialized = true;
      refreshChartPanel(REQUEST_CHART_ID);
    }
  }

  /**
          * initialize pool chart
          */
  private void initializePoolChart()
  {
    // The default pool view shows checked-out, failed checkout and checked-in throughput.
    List<String> reqMetCol = new ArrayList<String>();
    reqMetCol.add("instanceCheckedOut.throughput");
    reqMetCol.add("instanceCheckedOutFailed.throughput");
    reqMetCol.add("instanceCheckedIn.throughput");
    UIChartPanel cp = getPoolChartPanel();
    String metKey = getModel().getSelectedAmPoolName();
    if ((cp != null) && (metKey != null))
    {
      addSelectedSeries(cp, reqMetCol, AM_METRIC_TABLE, metKey);
      poolChartInitialized = true;
      refreshChartPanel(POOL_CHART_ID);
    }
  }

  /**
          * initialize current chart
          */
  private void initializeCurrentChart()
  {
    // The default current view shows available instances against the total instance count.
    List<String> reqMetCol = new ArrayList<String>();
    reqMetCol.add("availableInstances");
    reqMetCol.add("instanceCount");
    UIChartPanel cp = getCurrentChartPanel();
    String metKey = getModel().getSelectedAmPoolName();
    if ((cp != null) && (metKey != null))
    {
      addSelectedSeries(cp, reqMetCol, AM_METRIC_TABLE, metKey);
      currChartInitialized = true;
      refreshChartPanel(CURRENT_CHART_ID);
    }

  }

  /**
          * initialize taskflow chart
          * 
          */
  private void initializeTFChart()
  {
    List<String> tfMetCol = new ArrayList<String>();
    UIChartPanel cp = getTfChartPanel();
    String metKey = getModel().getSelectedTfName();

    if ((cp != null) && (metKey != null))
    {
      // if delta metrics are to be displayed, use the delta chart values and a bar chart type
      if (getModel().getDeltaTFMetricsAvlbl())
      {
        // Delta data is a per-interval value, so it is drawn as clustered bars instead of the
        // default chart type.
        tfMetCol.add("active.value");
        ((UICorrelationChart) cp.getRenderedCharts().get(0))
            .setChartType("barCluster");
      } else
        tfMetCol.add("entered.throughput");
      addSelectedSeries(getTfChartPanel(), tfMetCol, tfMetricTable, null, metKey.split("#"));

      tfChartInitialized = true;
      refreshChartPanel(TF_CHART_ID);
    }
  }

  private void refreshChartPanel(String id)
  {

    // findComponent with an absolute id from the view root. If nothing matches, a null target is
    // handed to addPartialTarget.
    UIComponent chartpanel = FacesContext.getCurrentInstance().getViewRoot().findComponent(id);
    RequestContext.getCurrentInstance().addPartialTarget(chartpanel);
  }

  private void performNavigation(final String buttonId)
  {
    // Queues an ActionEvent on the button found by id, which runs the button's own navigation as
    // though it had been clicked.
    ContextCallback executeCommandButtonAction = new ContextCallback()
    {

      public void invokeContextCallback(FacesContext ctx, UIComponent c)
      {
        RichCommandButton buttonToExecute = (RichCommandButton) c;
        ActionEvent actionEvt = new ActionEvent(buttonToExecute);
        buttonToExecute.queueEvent(actionEvt);
      }
    };

    FacesContext facesCtx = FacesContext.getCurrentInstance();
    UIViewRoot root = facesCtx.getViewRoot();
    // The cast in the callback requires the id to name a RichCommandButton. An id that is not
    // found fails loudly with a FacesException instead of silently doing nothing.
    boolean found = root.invokeOnComponent(facesCtx, buttonId, executeCommandButtonAction);
    if (!found)
    {
      throw new FacesException(buttonId + " not found!");
    }
  }

  public void setShowADPDetailsTab(boolean showDetailsTab)
  {
    showADPDetailsTab = showDetailsTab;
  }

  public boolean isShowADPDetailsTab()
  {
    return showADPDetailsTab;
  }
}
