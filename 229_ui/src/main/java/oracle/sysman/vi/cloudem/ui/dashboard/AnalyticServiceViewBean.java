package oracle.sysman.vi.cloudem.ui.dashboard;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.faces.event.ActionEvent;
import javax.faces.model.SelectItem;

import oracle.adf.view.faces.bi.component.graph.Series;
import oracle.adf.view.faces.bi.component.graph.UIGraph;
import oracle.adf.view.faces.bi.event.ClickEvent;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.DataComponentHandle;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.cloudem.model.Dashboard;
import oracle.sysman.vi.cloudem.model.Utils;
import oracle.sysman.vi.cloudem.model.dashboard.AnalyticServiceModel;
import oracle.sysman.vi.cloudem.model.dashboard.Analytics;
import oracle.sysman.vi.cloudem.model.dashboard.DrillDownServiceData;
import oracle.sysman.vi.cloudem.ui.IntegerTick;
import oracle.sysman.vi.cloudem.ui.UiUtils;

/**
 * Supports behavior of chart details for Service Association facet.
 */
public class AnalyticServiceViewBean extends AnalyticChartsView {
    private AnalyticServiceModel model = null;
    private String tab;
    private String chartLocation;

    public AnalyticServiceViewBean() {
    }

    /**
     * Initialize the analytics model and store the tab and chart location
     * @param tab id of ADF tab which is selected on Analytics page
     * @param chartLocation chart location id
     * @param refreshTime refresh time, not used
     */
    public void init (String tab, String chartLocation, String refreshTime) {
        // The return values are discarded; the calls only resolve the page flow variables.
        getDashboard();
        getAnalyticsModel();
        this.tab = tab;
        this.chartLocation = chartLocation;
     }

    private String getChartFacet() {
        // The facet is recalculated on every call from the dashboard's current analytic view.
        return Utils.calcChartFacet(getDashboard().getAnalyticView(), null);
    }

    @Override
         /**
          * Return the model
          * @return analytic service model
          */
        public AnalyticServiceModel getModel() {
            if (model == null) {
                model = (AnalyticServiceModel)AdfUtil.resolveVariable("pageFlowScope.analyticServiceModel");
            }
            return model;
        }

        /**
         * This resolves a different page flow variable from the one used in DashboardView.
         */
        private Dashboard getDashboard() {
            return (Dashboard)AdfUtil.resolveVariable("pageFlowScope.cem_dashboard");
        }

        private Analytics getAnalyticsModel() {
            return (Analytics)AdfUtil.resolveVariable("pageFlowScope.cem_dashboard_analytics");
        }
        /**
         * Get data set for service association detail chart.
         * @return list of Object arrays with the chart data
         */
        public List<Object[]> getAnalyticServiceData() {
            return getModel().getAnalyticServiceData(getChartFacet());
        }

        public void navigateToServicesTableClickListener(ClickEvent clickEvent) {
            // Series 0 is used when the click did not land on a data element.
            int series = 0;
            ComponentHandle handle = clickEvent.getComponentHandle();
            if (handle instanceof DataComponentHandle) {
                DataComponentHandle  dhandle = (DataComponentHandle)handle;
                series = dhandle.getSeries();
            }
            InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
            // setup the current click
            DrillDownServiceData drillData = getModel().getAnalyticServiceDrillDownData(series, getChartFacet());
            ipmBean.getParams().put("breadCrumbsTitle", getServiceChartTitle());
            // The drill-down inherits the dashboard's current outage filter and always shows the
            // outage controls.
            drillData.setUnplannedOutage(getModel().getDashboard().isUnplannedOutage());
            drillData.setShowOutageControls(true);
        }
        public void navigateToServicesTableActionListener(ActionEvent actionEvent) {
            InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
            // A series of -1 is passed when the action comes from outside the chart rather than
            // from a clicked series.
            DrillDownServiceData drillData = getModel().getAnalyticServiceDrillDownData(-1, getChartFacet());

            ipmBean.getParams().put("breadCrumbsTitle",getServiceChartTitle());
            drillData.setUnplannedOutage(getModel().getDashboard().isUnplannedOutage());
            drillData.setShowOutageControls(true);
        }


        public List<Object[]> getAnalyticServiceStatusData() {
            return getModel().getAnalyticServiceStatusData();
        }


        /**
         * Calculate number of selected service of the model.
         * @return number of selected service
         */
        public int getSelectedSvcsCount() {
            return getModel().getSelectedSvcsCount(getChartFacet());
        }

        @Override
        /**
         * Calculate colors for widget
         * @return map of color values for service status
         */
        public Map getSeriesMap() {
            Map<Integer, Series>seriesMap =new HashMap<Integer, Series>();
            Map<Integer,String> seriesStatusMap = getModel().getSeriesStatusMap();
            // Keys are expected to run from 0 to size-1; a missing key makes decode fail on null.
            for (int i = 0; i < seriesStatusMap.size(); i++) {
                Series series= new Series();
                // Each status value must be a string that Color.decode accepts, for example
                // "#FF0000".
                series.setColor(Color.decode(seriesStatusMap.get(i)));
                seriesMap.put(i, series);
            }
            return seriesMap;
        }

        /**
         * Calculate select all services visibility based on model.
         * @return true if there is more than one selectable service
         */
        @Override
        public boolean isSelectAllSvcsVisible() {
            List<String> svcTypes = getModel().getLocalizedSvcTypes();
            // Index 0 does not count as a selectable service, so more than two entries are required.
            return svcTypes.size() > 2;
         }

        /**
         * Construct list of selectable service items based on current selections.
         * @return List of SelectItems
         */
       public List<SelectItem> getSvcItems() {
             List<SelectItem> items = new ArrayList<SelectItem>();
             List<String> svcTypes = getModel().getLocalizedSvcTypes();
             List selectedSvcs = getModel().getSelectedSvcs();
             // The "Any" item is offered only when the selection is exactly the single value 0.
             if (selectedSvcs.size() == 1 && selectedSvcs.get(0).equals(0)) {
                 SelectItem item = new SelectItem(0, UiUtils.getResourceString("CEM_ANY"));
                 item.setNoSelectionOption(true);
                 items.add(item);
             }
             // Starts at 1 because index 0 is covered by the "Any" item.
             for (int i = 1, size = svcTypes.size(); i < size; i++) {
                 items.add(new SelectItem(i, svcTypes.get(i)));
             }
            return items;
         }

    /**
     * Kept separate from the parent's field; the overriding accessors below use this one.
     */
    private UIGraph barGraph;

    /**
     * Capture UI bar graph instance so that the Y1 axis tick labels
     * can be customized to use the IntegerTick class for determining labels.
     * As a side effect store the bar graph component.
     * @param barGraph bar graph component
     */
    @Override
    public void setBarGraph(UIGraph barGraph) {
        this.barGraph = barGraph;
        // Sets up the same integer-only Y1 labels as the parent does.
        barGraph.setY1TickLabelCallback(new IntegerTick());
    }

    @Override
    public UIGraph getBarGraph() {
        return barGraph;
    }

}
