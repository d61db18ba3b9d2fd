package oracle.sysman.vi.cloudem.ui.dashboard;

import java.awt.Color;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.adf.view.faces.bi.component.graph.Series;
import oracle.adf.view.faces.bi.component.graph.UIGraph;
import oracle.adf.view.faces.bi.event.ClickEvent;
import oracle.dss.dataView.Attributes;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.DataComponentHandle;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.cloudem.model.Dashboard;
import oracle.sysman.vi.cloudem.model.Utils;
import oracle.sysman.vi.cloudem.model.dashboard.DataCentersModel;
import oracle.sysman.vi.cloudem.model.dashboard.DrillDownInfraData;
import oracle.sysman.vi.cloudem.model.dashboard.DrillDownServiceData;
import oracle.sysman.vi.cloudem.pojo.BarColors;
import oracle.sysman.vi.cloudem.ui.IntegerTick;
import oracle.sysman.vi.cloudem.ui.UiUtils;

/**
 * View Bean for the Data Centers tab.
 * <p/>
 * Dependencies: ADF Faces
 * <p/>
 */
public class DataCentersViewBean {
    private DataCentersModel model = null;
    private UIGraph barGraph;
    private boolean jUnit;
    private boolean dataFetched;

    /**
     * Create Data Centers View Bean.
     */
    public DataCentersViewBean() {
    }

    /**
     * Create Data Centers View Bean.
     * @param jUnit
     */

    public DataCentersViewBean(boolean jUnit) {
        this.jUnit = jUnit;

    }

    /**
     * Initiates the Data Centers model data
     * @param tab
     * @param view
     */
    public void init(String tab, String view) {
        // initData runs on the model before any fetch, so getModel fetches using the tab and view
        // set here.
        getModelPreFetch().initData(tab, view);
    }

    /**
     * Prepares data centers model for data fetch.
     * @return The model.
     */
    public DataCentersModel getModelPreFetch() {
        if (model == null) {
            if (jUnit) {
                model = new DataCentersModel(true, true);
            } else {
                model = (DataCentersModel) AdfUtil.resolveVariable("pageFlowScope.dataCentersModelBean");
            }
        }
        return model;
    }

    /**
     * Returns the data centers model.
     * @return The model.
     */
    public DataCentersModel getModel() {
        // The data is fetched on the first call, including when init already created the model.
        if (!dataFetched) {
            model = getModelPreFetch();
            model.fetchData();
            dataFetched = true;
        }
        return model;
    }

    /**
     * Resolves the dashboad page flow variable.
     * @return The dashboard page flow object.
     */
    private Dashboard getDashboard() {
        return (Dashboard)AdfUtil.resolveVariable("pageFlowScope.cem_dashboard");
    }

    /**
     * User has requested drill down into a bar in the Data Centers bar graph.
     * Determine whethe this is from the service or Infrastructure tab and return the
     * correct navigation.
     *
     * @return The navigation string for the PPR on the Data Centers tables.
     */
    public String clickAction() {
        // The selected tab in the page-flow dashboard decides which drill-down table to navigate
        // to.
        if ("Infrastructure".equals(getDashboard().getSelTab())) {
            return "goto_infra_table";
        }

        return "goto_cem_data_centers_service_table";
    }

    /**
     * Sets up the drill-down data for a click on a Data Centers bar graph.
     *
     * @param clickEvent Bar click event
     */
    public void navigateToTable(ClickEvent clickEvent) {
      
      int series = 0;
      int group = 0;
      String barLabel = "";
      String seriesLabel = "";

      UIGraph source = (UIGraph) clickEvent.getSource();
      String graphId = source.getId();
      ComponentHandle handle = clickEvent.getComponentHandle();

      // For any other handle, series and group stay 0 and the labels stay empty. The
      // Infrastructure branch below then does nothing.
      if (handle instanceof DataComponentHandle) {
        DataComponentHandle dhandle = (DataComponentHandle) handle;

        series = dhandle.getSeries();
        group = dhandle.getGroup();

        Attributes groupAttrs = (Attributes) dhandle.getGroupAttributes()[0];
        barLabel = (String) groupAttrs.getValue("label");

        Attributes seriesAttrs = (Attributes) dhandle.getSeriesAttributes()[0];
        seriesLabel = (String) seriesAttrs.getValue("label");
        
      } 

      String bcKey = getModel().getTab();
      String viewName = getDashboard().getViewName();
      InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();

      if ("Infrastructure".equals(bcKey)) {
        if (!(handle instanceof DataComponentHandle)) {
          return;
        }
        DrillDownInfraData infraData = getModel().getInfraDrillDownData(series, group, barLabel);

        String filter;
        
        if ("bg1".contentEquals(graphId)) { 
          infraData.setFromDCStatusBar(false);
          // For example, a label "Up (12)" gives "Up". The label must contain "(" preceded by one
          // character, or substring throws.
          filter = seriesLabel.substring(0, seriesLabel.indexOf("(") - 1);
        } else {
          infraData.setFromDCStatusBar(true);
          // This label is expected to look like "NN% Name (count)", so the text between "% " and "
          // (" is taken. For example, "40% Down (3)" gives "Down".
          filter = seriesLabel.substring(seriesLabel.indexOf("%") + 2, seriesLabel.indexOf("(") - 1);
        } 

        infraData.setFilter(filter);
        infraData.setFromDCPie(false);
        infraData.setFromGlobalMap(false);
        infraData.setFromDCBar(true);
        infraData.setBreadCrumb2(viewName);
        infraData.setBreadCrumb3(barLabel);
      } else {
        // The bar label is passed twice, as two separate arguments to the model.
        DrillDownServiceData drillData = getModel().getServiceDrillDownData(graphId, seriesLabel, barLabel, barLabel);
        drillData.setFromDCBar(true);     
        // Service breadcrumbs go through InterPageMessageBean, while infra breadcrumbs are stored
        // on the drill-down data object.
        ipmBean.getParams().put("breadCrumbsTitle", Utils.getResourceString(bcKey));
        ipmBean.getParams().put("breadCrumb2", viewName);
        ipmBean.getParams().put("breadCrumb3", barLabel);
      }
    }

    public List<Object[]> getDataCentersServicesData() {
        return getModel().getDataCentersServicesData();
    }

    public List<Object[]> getDataCentersTargetBarData() {
        return getModel().getDataCentersTargetBarData();
    }

    public Map getSeriesMap() {
      Map<Integer, Series> seriesMap = new HashMap();
      Series series = null;
      BarColors colors = getModel().getBarColors();

      if (colors != null) {

        for (int i = 0; i < colors.getSize(); i++) {
          series = new Series();
          // Color.decode needs each entry to be a decimal, hex or octal integer string, or it
          // throws NumberFormatException. Keys are series indexes from 0.
          series.setColor(Color.decode(colors.getColor(i)));
          seriesMap.put(i, series);
        }
      }

      return seriesMap;
    }

    public Map getTargetCountSeriesMap() {
      Map<Integer, Series> seriesMap = new HashMap();
      Series series = null;
      BarColors colors = getModel().getBarStatusColors();

      if (colors != null) {

        for (int i = 0; i < colors.getSize(); i++) {
          series = new Series();
          series.setColor(Color.decode(colors.getColor(i)));
          seriesMap.put(i, series);
        }
      }

      return seriesMap;
    }

    /**
     * Gets the title of Target or Service counts pane.
     * @return The counts tool bar title.
     */
    public String getCountsGraphTitle() {
        String title = "";
        Dashboard db = getDashboard();

        if (db != null) {
            if (db.isServiceView()) {
                title = UiUtils.getResourceString("CEM_SERVICE_COUNTS");
            } else {
                if (db.isRegionView()) {
                    title = UiUtils.getResourceString("CEM_REGION");
                } else if (db.isDataCenterView()) {
                    title = UiUtils.getResourceString("CEM_DATA_CENTER");
                }
                // The region or data-center prefix is empty when neither view flag is set, which
                // leaves the title starting with " - ".
                title += " - " + getResourceLabel(db) + UiUtils.getResourceString("CEM_COUNTS");
            }
        }
        return title;
    }

    /**
     * Gets the title of Target or Service status pane.
     * @return The status tool bar title.
     */
    public String getStatusGraphTitle() {
        String title = "";
        Dashboard db = getDashboard();

        if (db != null) {
            if (db.isServiceView()) {
                title = UiUtils.getResourceString("CEM_SERVICE_STATUS");
            } else {
                if (db.isRegionView()) {
                    title = UiUtils.getResourceString("CEM_REGION");
                } else if (db.isDataCenterView()) {
                    title = UiUtils.getResourceString("CEM_DATA_CENTER");
                }
                title += " - " + getResourceLabel(db) + UiUtils.getResourceString("CEM_STATUS");
            }
        }
        return title;
    }

    /**
     * Gets the resource label depending on tab and view.
     * @param db The Dashboard page flow object.
     * @return The resource label.
     */
    private String getResourceLabel(Dashboard db) {
        String label = "";
        boolean infraTab = "Infrastructure".equals(db.getSelTab());

        if (infraTab) {
            label = UiUtils.getResourceString("CEM_TARGET") + " ";
        } else {
            label = UiUtils.getResourceString("CEM_SERVICE") + " ";
        }
        return label;
    }

  public void setBarGraph(UIGraph barGraph) {
    this.barGraph = barGraph;
    // The tick callback is installed whenever the graph binding is set; a null graph throws here.
    barGraph.setY1TickLabelCallback(new IntegerTick());
  }

  public UIGraph getBarGraph() {
    return barGraph;
  }
}
