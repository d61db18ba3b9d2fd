/*
 * Backs the Elasticsearch home page by building a sortable node table from a view-scoped model and
 * wiring a correlation chart panel so that chart edits are saved. initializeData runs after
 * construction and wraps the model's node list in a SortableModel sorted by name. reset reloads
 * the model first and then rebuilds the table. Setting the chart panel binding registers four
 * listeners, each of which saves the current charts to the "custCharts" chart set, and
 * restoreCharts deletes that set. The model and toolbar are resolved by expression name inside
 * each method that needs them.
 */
package oracle.sysman.emfa.elasticsearch.ui;

import java.util.Collections;
import java.util.List;
import java.util.ResourceBundle;

import javax.annotation.PostConstruct;
import javax.faces.event.FacesListener;

import oracle.adf.view.rich.event.PopupFetchEvent;
import oracle.sysman.emSDK.model.RefreshListener;
import oracle.sysman.emSDK.model.corrChart.toolbar.SimpleCorrChartToolbarModel;
import oracle.sysman.emSDK.model.metricPalette.v2.MetricPaletteModel;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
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
import oracle.sysman.emfa.elasticsearch.uimodel.ElasticSearchHomeModel;

import org.apache.myfaces.trinidad.model.CollectionModel;
import org.apache.myfaces.trinidad.model.SortCriterion;
import org.apache.myfaces.trinidad.model.SortableModel;

public class ElasticSearchHomeView implements RefreshListener {

    /**
     * Holds the node table shown by getNodes; each initializeData call replaces it with a new
     * instance.
     */
    private SortableModel m_nodesTableSortableModel;

    public CollectionModel getNodes() {
        return m_nodesTableSortableModel;
    }

    public void reset() {
        ElasticSearchHomeModel model = (ElasticSearchHomeModel) AdfUtil.resolveVariable
            ("viewScope.emfa_elasticsearch_ElasticSearchHomeModel");
        // The model must reload before the table is rebuilt, or the new SortableModel would wrap
        // the old node list.
        model.initializeData();
       
        initializeData();
    }

    @PostConstruct
    public void initializeData() {
        ElasticSearchHomeModel model = (ElasticSearchHomeModel) AdfUtil.resolveVariable
            ("viewScope.emfa_elasticsearch_ElasticSearchHomeModel");

        List<ElasticSearchHomeModel.NodeInfo> nodes = model.getNodeList();

        m_nodesTableSortableModel = new SortableModel(nodes);
        // Sorts ascending on the row property "name", so rows start in alphabetical order.
        m_nodesTableSortableModel.setSortCriteria(Collections.singletonList(new
                                                                                SortCriterion("name", true)));
    }


    /**
     * Returning null leaves the panel for the page to create, and the page then hands it to
     * setChartPanelBinding.
     */
    public UIChartPanel getChartPanelBinding() {
        return null;
    }

    /**
     * Matches by isInstance, so subclasses also count, and an empty array gives false.
     */
    private static boolean hasListener(FacesListener[] listeners, Class listenerClass) {
        for (FacesListener l : listeners) {
            if (listenerClass.isInstance(l)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each of these four listeners ignores its event and saves the whole chart set, so every drop,
     * series change, removal or reorder is persisted at once.
     */
    public static class SaveChartsSeriesDropListener implements SeriesDropListener {
        @Override
        public void processSeriesDrop(SeriesDropEvent event) {
            
            saveCharts();
        }
    }

    public static class SaveChartsCustomSeriesChangeListener implements CustomSeriesChangeListener {
        @Override
        public void processCustomSeriesChange(CustomSeriesChangeEvent event) {
           
            saveCharts();
        }
    }

    public static class SaveChartsChartRemovalListener implements ChartRemovalListener {
        @Override
        public void processChartRemoval(ChartRemovalEvent event) {
           
            saveCharts();
        }
    }

    public static class SaveChartsChartReorderListener implements ChartReorderListener {
        @Override
        public void processChartReorder(ChartReorderEvent event) {
           
            saveCharts();
        }
    }


    /**
     * The binding setter can run more than once for the same panel, so each listener is added only
     * if no listener of its class is already registered.
     */
    public void setChartPanelBinding(final UIChartPanel chartPanel) {
        
        // Connects the panel to the metric palette under the client id "emT:shcp" before the save
        // listeners are attached.
        MetricPaletteCorrelationChartUtil.hookup(chartPanel, "emT:shcp");
        if (!hasListener((FacesListener[]) chartPanel.getSeriesDropListeners(),
                SaveChartsSeriesDropListener.class)) {
            chartPanel.addSeriesDropListener(new SaveChartsSeriesDropListener());
        }
        if (!hasListener((FacesListener[]) chartPanel.getCustomSeriesChangeListeners(),
                SaveChartsCustomSeriesChangeListener.class)) {
            chartPanel.addCustomSeriesChangeListener(new SaveChartsCustomSeriesChangeListener());
        }
        if (!hasListener((FacesListener[]) chartPanel.getChartRemovalListeners(),
                SaveChartsChartRemovalListener.class)) {
            chartPanel.addChartRemovalListener(new SaveChartsChartRemovalListener());
        }
        if (!hasListener((FacesListener[]) chartPanel.getChartReorderListeners(),
                SaveChartsChartReorderListener.class)) {
            chartPanel.addChartReorderListener(new SaveChartsChartReorderListener());
        }
    }

    /**
     * Marks the metric palette visible each time its popup fetches content.
     */
    public void metricPalettePopupFetch(PopupFetchEvent event) {
        MetricPaletteModel.getInstance().setVisible(true);
    }

    /**
     * Save current charts to 'custCharts' chart set.
     */
    private static void saveCharts() {
        SimpleCorrChartToolbarModel toolbar =
            (SimpleCorrChartToolbarModel)AdfUtil.resolveVariable
            ("viewScope.emfa_elasticsearch_SimpleChartToolbar");
        // Saving under the fixed name "custCharts" overwrites the user's custom chart set with the
        // panel's current charts.
        toolbar.saveChartSet("custCharts");
    }

    /**
     * Delete the 'custCharts' chart set, show a confirmation and reset the metric palette.
     */
    public void restoreCharts() {
        SimpleCorrChartToolbarModel toolbar =
            (SimpleCorrChartToolbarModel)AdfUtil.resolveVariable
            ("viewScope.emfa_elasticsearch_SimpleChartToolbar");
        // Deleting the "custCharts" set removes the saved custom layout, so the charts are no
        // longer loaded from it.
        toolbar.deleteChartSet("custCharts");

        ResourceBundle bundle = ResourceBundle.getBundle(
            "oracle.sysman.emfa.elasticsearch.ui.FaElasticsearchUiMsg", NLSUtil.getClientLocale());
        // The confirmation text comes from the message bundle in the client's locale and is shown
        // inside "emT:inlineMsgParentLayout".
        String confirmationMsg = bundle.getString("RESTORE_CHARTS_CONF");
        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, confirmationMsg, null, true,
            "emT:inlineMsgParentLayout");

        MetricPaletteView metricPaletteView = MetricPaletteView.getInstance();
        // Resets the palette's tree expansion and then recomputes its selection, so the palette
        // matches the charts after the restore.
        metricPaletteView.resetExpansion();
        metricPaletteView.updateSelection();
    }
}
