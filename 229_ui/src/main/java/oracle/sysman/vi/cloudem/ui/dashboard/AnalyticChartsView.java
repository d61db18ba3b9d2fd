package oracle.sysman.vi.cloudem.ui.dashboard;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oracle.adf.view.faces.bi.component.graph.UIGraph;
import oracle.adf.view.rich.component.rich.layout.RichPanelStretchLayout;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.cloudem.model.dashboard.AnalyticCharts;
import oracle.sysman.vi.cloudem.model.dashboard.Analytics;
import oracle.sysman.vi.cloudem.pojo.InfraTargetBean;
import oracle.sysman.vi.cloudem.ui.IntegerTick;
import oracle.sysman.vi.cloudem.ui.UiUtils;

import org.apache.myfaces.trinidad.event.ReturnEvent;

/**
 * Supports behavior of the analytics chart widgets.
 */
public class AnalyticChartsView extends AnalyticsTabView {
    private Analytics model;
    private AnalyticCharts chartsModel;

    /**
     * Constructor for unit tests.
     * @param junit unit test flag passed to the parent view
     */
    AnalyticChartsView(boolean junit) {
        super(junit);
    }

    public AnalyticChartsView() {

    }

    @Override
    /**
     * Return model used by Analytics page.
     * @returns analytics object representing page model
     */
    public Analytics getModel() {
        // Loaded lazily once and cached for the life of this bean.
        if (model == null) {
            model = (Analytics) getMyModel(isJUnit());
        }
        return model;
    }

    /**
     * Get main page scoped model which represents widget charts model and selection.
     * @return widget charts model
     */
    protected AnalyticCharts getChartsModel() {
        if (chartsModel == null) {
            // Cached after the first lookup, so a later change to the page flow variable is not
            // seen by this bean.
            chartsModel = (AnalyticCharts) AdfUtil.resolveVariable("pageFlowScope.analyticCharts");        }
        return chartsModel;
    }

    /**
     * Get widget level Infrastructure chart title.
     * @return Infrastructure chart title
     */
    public String getInfraChartTitle() {
        Analytics model = getModel();
        String rbkey = "";

        // Outside the infrastructure view, the title describes associated infrastructure
        // regardless of the outage flag.
        if (model.isInfraView()) {
            rbkey = isShowOutage()? "CEM_INFRA_OUTAGE":"CEM_INFRASTRUCTURE";
        } else {
            rbkey = "CEM_ASSOC_INFRA";
        }
        return UiUtils.getResourceString(rbkey);

    }

    /**
     * Get widget level Service chart title.
     * @return Service chart title
     */
    public String getServiceChartTitle() {
        Analytics model = getModel();
        String rbkey = "";

        // Outside the service view, the associated-services title is used regardless of the outage
        // flag.
        if (model.isServiceView()) {
            rbkey = isShowOutage()? "CEM_SERVICE_OUTAGE":"CEM_SERVICES";
        } else {
            rbkey = "CEM_ASSOC_SERVICES";
        }
        return UiUtils.getResourceString(rbkey);
    }

    /**
     * Get widget level Customers chart title.
     * @return Customers chart title
     */
    public String getCustomersChartTitle() {
        Analytics model = getModel();
        String rbkey = "";

        // Outside the customer view, the associated-customers title is used regardless of the
        // outage flag.
        if (model.isCustomerView()) {
            rbkey = isShowOutage()? "CEM_IMPACTED_CUSTOMERS":"CEM_CUSTOMERS";
        } else {
            rbkey = "CEM_ASSOC_CUSTOMERS";
        }
        return UiUtils.getResourceString(rbkey);
    }

    /**
     * Get message for empty chart.
     * @return empty chart message
     */
    public String getEmptyChartText() {
        String key = "CEM_DATA_CENTER_NO_DATA";
        // The no-outages message applies only in the master view with outages shown; all other
        // cases use the no-data message.
        if (getChartsModel().isMaster() && getModel().isShowOutage()) {
            key = "CEM_NO_OUTAGES";
        }
        return UiUtils.getResourceString(key);
    }

    /**
     * Get a semicolon separated string of selected infrastructure name values to display.
     * @return concatenated string of infrastructure name values
     */
    public String getSelectedInfraNames() {
        List<InfraTargetBean> targets = getModel().getSelectedInfraTargetBean();
        // Null, not an empty string, is returned when nothing is selected.
        if (targets == null || targets.isEmpty()) {
            return null;
        }
        StringBuffer name = new StringBuffer();
        for (InfraTargetBean t : targets) {
            // The separator goes only between names, e.g. "a;b;c" with no trailing semicolon.
            if (name.length() != 0) {
                name.append(";");
            }
            name.append(t.getTargetName());
        }
        return name.toString();
    }

    /**
     * Get returned selected infrastructure list from the infrastructure selector.
     * After returning, update model with selected values.
     * @param returnEvent selector return event
     */
    public void returnFromInfraSelector(ReturnEvent returnEvent) {
        Map returnObject = returnEvent.getReturnParameters();
        List<InfraTargetBean> selectedInfraTargetList;
        if (returnObject != null) {
            // Only a non-null "infraTargetList" return value updates the model; a cancelled
            // selector leaves the selection unchanged.
            Object object = returnObject.get("infraTargetList");
            if (object != null) {
                selectedInfraTargetList = (ArrayList<InfraTargetBean>) object;
                if (selectedInfraTargetList != null) {
                    getModel().setSelectedAnalyticInfraTargetBean(selectedInfraTargetList);
                    // The count is kept in step with the list just stored.
                    getModel().setInfraCount(selectedInfraTargetList.size());
                }
            }

        }
    }

    /**
     * Set detail or single chart selected services.
     * If in master view, reset the associated selections.
     * @param selectedValues service selections
     */
    @Override
    public void setSelectedSvcs(List selectedValues) {
        // Associated selections are cleared before the new selection is stored so they cannot
        // refer to the old one.
        if (getChartsModel().isMaster()) {
            getModel().resetAssocSelections();
        }
        super.setSelectedSvcs(selectedValues);
    }

    /**
     * Set detail or single chart selected infrastructure.
     * If in master view, reset the associated selections.
     * @param selectedValues infrastructure selections
     */
    @Override
    public void setSelectedInfra(List selectedValues) {
        // Associated selections are cleared before the new selection is stored so they cannot
        // refer to the old one.
        if (getChartsModel().isMaster()) {
            getModel().resetAssocSelections();
        }
        super.setSelectedInfra(selectedValues);
    }

    private RichPanelStretchLayout infraPanel;

    /**
     * Store the infrastructure panel component.
     * @param infraPanel panel component
     */
    public void setInfraPanel(RichPanelStretchLayout infraPanel) {
        this.infraPanel = infraPanel;
    }

    public RichPanelStretchLayout getInfraPanel() {
        return infraPanel;
    }

    private UIGraph barGraph;

    /**
     * Capture UI bar graph instance so that the Y1 axis tick labels
     * can be customized to use the IntegerTick class for determining labels.
     * As a side effect store the bar graph component.
     * @param barGraph bar graph component
     */
    public void setBarGraph(UIGraph barGraph) {
        this.barGraph = barGraph;
        // A fresh callback is installed each time the component is bound, so the integer-only
        // labels survive re-binding.
        barGraph.setY1TickLabelCallback(new IntegerTick());
    }

    public UIGraph getBarGraph() {
        return barGraph;
    }
}
