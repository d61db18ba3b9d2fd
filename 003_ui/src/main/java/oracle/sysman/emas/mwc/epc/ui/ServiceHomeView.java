/*
 * Backs a service home page whose correlation chart panel keeps a custom chart set. initializeData
 * points the view-scoped chart toolbar at the service's Wls target, and the same toolbar bean is
 * resolved again whenever charts are saved or restored. setChartPanelBinding hooks the panel to
 * the metric palette and registers four listeners, each of which saves the current chart set as
 * custCharts. restoreCharts deletes that set and resets the palette. jcsConsoleActionListener
 * opens the service's console URL in a browser window through a script.
 */
package oracle.sysman.emas.mwc.epc.ui;

import java.util.ResourceBundle;

import javax.annotation.PostConstruct;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.FacesListener;

import oracle.adf.view.rich.event.PopupFetchEvent;
import oracle.sysman.emSDK.core.uifwk.pojo.util.SDKUtil;
import oracle.sysman.emSDK.model.corrChart.toolbar.SimpleCorrChartToolbarModel;
import oracle.sysman.emSDK.model.metricPalette.v2.MetricPaletteModel;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.corrChart.ChartRemovalEvent;
import oracle.sysman.emSDK.view.corrChart.ChartRemovalListener;
import oracle.sysman.emSDK.view.corrChart.ChartReorderEvent;
import oracle.sysman.emSDK.view.corrChart.ChartReorderListener;
import oracle.sysman.emSDK.view.corrChart.CustomSeriesChangeEvent;
import oracle.sysman.emSDK.view.corrChart.CustomSeriesChangeListener;
import oracle.sysman.emSDK.view.corrChart.SeriesDropEvent;
import oracle.sysman.emSDK.view.corrChart.SeriesDropListener;
import oracle.sysman.emSDK.view.corrChart.UIChartPanel;
import oracle.sysman.emSDK.view.metricPalette.MetricPaletteCorrelationChartUtil;
import oracle.sysman.emSDK.view.metricPalette.MetricPaletteView;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emas.mwc.epc.uimodel.ServiceHomeModel;

import org.apache.myfaces.trinidad.render.ExtendedRenderKitService;
import org.apache.myfaces.trinidad.util.Service;

public class ServiceHomeView
{
    private static Logger s_log = Logger.getLogger(ServiceHomeView.class);

    /**
     * EL path of the toolbar bean, read in initializeData, saveCharts and restoreCharts.
     */
    private static final String CHART_TOOLBAR_BEAN = "viewScope.mwc_epc_SimpleChartToolbar";
    private ServiceHomeModel m_model;

    @PostConstruct
    public void initializeData()
    {
        m_model = (ServiceHomeModel) AdfUtil.resolveVariable("viewScope.mwc_epc_ServiceHomeModel");
        SimpleCorrChartToolbarModel toolbar = (SimpleCorrChartToolbarModel) AdfUtil.resolveVariable(CHART_TOOLBAR_BEAN);
        // Set once per view; the later toolbar calls in this class work against this target name
        // and type.
        toolbar.setTargetName(m_model.getWlsTargetName());
        toolbar.setTargetType(m_model.getWlsTargetType());
    }

    public void jcsConsoleActionListener(ActionEvent actionEvent)
    {
        String jcsConsoleUrl = m_model.getJcsConsoleUrl();
        if (!SDKUtil.isEmpty(jcsConsoleUrl))
        {
            // Open up a new window for the Java Cloud Console
            FacesContext context = AdfUtil.facesContext();
            ExtendedRenderKitService erks = Service.getRenderKitService(context, ExtendedRenderKitService.class);
            // A fixed window name makes repeated clicks load the console into the same browser
            // window instead of opening new ones.
            String window = "NewJcsConsoleWindow";
            // Escape the URL so it stays inside the quoted script literal
            String safeUrl = jcsConsoleUrl.replace("\\", "\\\\").replace("'", "\\'");
            String url = new StringBuilder().append("window.open('").append(safeUrl).append("', '").append(window).append("')").toString();
            erks.addScript(context, url);
        }
        else if (s_log.isFineEnabled())
        {
            // With no URL nothing opens, and the message is logged only when fine logging is on.
            s_log.fine("Error invoking Java Service Console URL for service: " + m_model.getTargetName());
        }
    }

    /**
     * True when any registered listener is an instance of listenerClass; subclasses match too.
     */
    private static boolean hasListener(FacesListener[] listeners, Class listenerClass)
    {
        for (FacesListener l : listeners)
        {
            if (listenerClass.isInstance(l))
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Each of the four listener classes below only calls saveCharts, so a drop, a series change, a
     * removal or a reorder each save the whole chart set.
     */
    private class SaveChartsSeriesDropListener implements SeriesDropListener
    {
        public void processSeriesDrop(SeriesDropEvent event)
        {
            saveCharts();
        }
    }

    private class SaveChartsCustomSeriesChangeListener implements CustomSeriesChangeListener
    {
        public void processCustomSeriesChange(CustomSeriesChangeEvent event)
        {
            saveCharts();
        }
    }

    private class SaveChartsChartRemovalListener implements ChartRemovalListener
    {
        public void processChartRemoval(ChartRemovalEvent event)
        {
            saveCharts();
        }
    }

    private class SaveChartsChartReorderListener implements ChartReorderListener
    {
        public void processChartReorder(ChartReorderEvent event)
        {
            saveCharts();
        }
    }

    /**
     * Returning null leaves creation of the panel component to the framework, which then passes it
     * to setChartPanelBinding.
     */
    public UIChartPanel getChartPanelBinding()
    {
        return null;
    }

    /**
     * Setter for the chart panel binding attribute
     */
    public void setChartPanelBinding(UIChartPanel chartPanel)
    {
        // The binding setter can run on every request for the same panel, so each listener type is
        // added only when none of its class is registered yet; otherwise one event would trigger
        // several saves.
        MetricPaletteCorrelationChartUtil.hookup(chartPanel, "emT:shcp");
        if (!hasListener(chartPanel.getSeriesDropListeners(), SaveChartsSeriesDropListener.class))
        {
            chartPanel.addSeriesDropListener(new SaveChartsSeriesDropListener());
        }

        if (!hasListener(chartPanel.getCustomSeriesChangeListeners(), SaveChartsCustomSeriesChangeListener.class))
        {
            chartPanel.addCustomSeriesChangeListener(new SaveChartsCustomSeriesChangeListener());
        }

        if (!hasListener(chartPanel.getChartRemovalListeners(), SaveChartsChartRemovalListener.class))
        {
            chartPanel.addChartRemovalListener(new SaveChartsChartRemovalListener());
        }

        if (!hasListener(chartPanel.getChartReorderListeners(), SaveChartsChartReorderListener.class))
        {
            chartPanel.addChartReorderListener(new SaveChartsChartReorderListener());
        }
    }

    public void metricPalettePopupFetch(PopupFetchEvent event)
    {
        // Makes the shared palette visible when the popup's content is fetched.
        MetricPaletteModel.getInstance().setVisible(true);
    }

    // Called when series are dropped or changed in a chart,
    // and when charts are removed or reordered
    private void saveCharts()
    {
        SimpleCorrChartToolbarModel toolbar = (SimpleCorrChartToolbarModel) AdfUtil.resolveVariable(CHART_TOOLBAR_BEAN);
        // calling save chart set will save the current chart set
        toolbar.saveChartSet("custCharts", SimpleCorrChartToolbarModel.SaveScope.TARGET);
    }

    // Restore the default Charts
    public void restoreCharts()
    {
        SimpleCorrChartToolbarModel toolbar = (SimpleCorrChartToolbarModel) AdfUtil.resolveVariable(CHART_TOOLBAR_BEAN);
        // Delete the saved custom chart set
        toolbar.deleteChartSet("custCharts");

        // Just give a confirmation that default charts are restored.
        ResourceBundle bundle = ResourceBundle.getBundle("oracle.sysman.emas.mwc.epc.ui.MwcEpcUiMsg", NLSUtil.getClientLocale());
        // The confirmation is queued before the defaults are reapplied below.
        String confirmationMsg = bundle.getString("RESTORE_CHARTS_CONF");
        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, confirmationMsg, null, true, "emT:inlineMsgParentLayout");

        // Put the default charts
        MetricPaletteView metricPaletteView = MetricPaletteView.getInstance();
        // Resetting expansion and then updating the selection reapplies the palette's default
        // charts now that the custCharts set is deleted.
        metricPaletteView.resetExpansion();
        metricPaletteView.updateSelection();
    }
}
