/*
 * Backs the cluster application home page. After construction it resolves the home model from view
 * scope, builds an ordered list of information tiles on first request, and tracks the selected
 * tile together with its index. Client tile-selection events update that selection, and choosing
 * the topology tile binds the topology region task flow in the model. It also attaches chart panel
 * listeners so that dropping or changing a series, or removing or reordering a chart, saves the
 * "custCharts" chart set through the view-scoped toolbar model. restoreCharts deletes that set and
 * resets the metric palette.
 */
package oracle.sysman.emfa.view.fusionClusterApp;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.annotation.PostConstruct;
import javax.faces.event.FacesListener;

import oracle.adf.view.rich.render.ClientEvent;
import oracle.sysman.emSDK.core.uifwk.view.infotile.InfoTile;
import oracle.sysman.emSDK.model.corrChart.toolbar.SimpleCorrChartToolbarModel;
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
import oracle.sysman.emSDK.view.metricPalette.MetricPaletteView;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emfa.model.fusionClusterApp.FusionClusterAppHomeModel;

import org.apache.myfaces.trinidad.model.CollectionModel;
import org.apache.myfaces.trinidad.model.RowKeyPropertyModel;

/**
 * Provides the view layer for the Fusion Cluster Application home page.
 */
public class FusionClusterAppHomeView {
  /**
   * Each tile type is used both as the row key and as the resource bundle key for its label. The
   * topology tile is the exception, because its label comes from PRODUCTS_TOPOLOGY.
   */
  private static final String TILE_SUMMARY = "SUMMARY";
  private static final String TILE_PERFORMANCE = "PERFORMANCE";
  private static final String TILE_TOPOLOGY = "TOPOLOGY";
  private static final String TILE_MOST_REQUESTED = "MOST_REQUESTED";
  
  // the information tiles
  private CollectionModel m_infoTiles;
  /**
   * Set to the Summary tile when the list is built, and replaced whenever the client selects a
   * tile.
   */
  private InfoTile m_selectedTile;
  /**
   * Row index into m_infoTiles, kept in step with m_selectedTile; it starts at 0.
   */
  private int m_selectedTileIndex;
  private FusionClusterAppHomeModel m_model;


  @PostConstruct
  public void initializeData() {
    // createInfoTileList calls isSMCEnv on this model, so the model must be resolvable under this
    // view-scope name before any tiles are built.
    m_model =
        (FusionClusterAppHomeModel)AdfUtil.resolveVariable("viewScope.emfa_model_fusionClusterApp_FusionClusterAppHomeModel");
  } // 'initializeData'

  
  /**
   * Returns the data for the information tiles
   *
   * @return the information tiles model
   */
  public CollectionModel getInfoTiles() {
    // The list is built once per bean instance, so later calls return the same model and the row
    // indices sent back by the client stay consistent.
    if(m_infoTiles == null) {
      createInfoTileList();
    }

    return m_infoTiles;
  } // 'getInfoTiles'


  /**
   * Creates the content of the information tiles.
   *
   */
  private void createInfoTileList() {
    List<InfoTile> infoTileItemList = new ArrayList<InfoTile>();

    // get the resource bundle for the UI strings
    ResourceBundle bundle =
      ResourceBundle.getBundle("oracle.sysman.emfa.view.rsc.EMFAViewMsg", NLSUtil.getClientLocale());

    InfoTile infoTile;
    
    // Summary
    infoTile = new InfoTile(bundle.getString(TILE_SUMMARY), TILE_SUMMARY);
    infoTileItemList.add(infoTile);
    // Summary is the default selection until a tileSelected event arrives.
    m_selectedTile = infoTile;
    m_selectedTileIndex = 0;
    
    // Performance
    infoTile = new InfoTile(bundle.getString(TILE_PERFORMANCE), TILE_PERFORMANCE);
    infoTileItemList.add(infoTile);
    
    // Topology
    if (!m_model.isSMCEnv()) {
      infoTile = new InfoTile(bundle.getString("PRODUCTS_TOPOLOGY"), TILE_TOPOLOGY);
      infoTileItemList.add(infoTile);
    }
    
    // Most Requested
    infoTile = new InfoTile(bundle.getString(TILE_MOST_REQUESTED), TILE_MOST_REQUESTED);
    infoTileItemList.add(infoTile);
    
    // Rows are keyed by each tile's "type" property, for example "PERFORMANCE".
    m_infoTiles = new RowKeyPropertyModel(infoTileItemList, "type");
  } // 'createInfoTileList'


  /**
   * Returns the index of the selected information tile.
   *
   * @return the index of the selected tile
   */
  public int getSelectedTileIndex() {
    return m_selectedTileIndex;
  } // 'getSelectedTileIndex'


  /**
   * Updates the model for the currently selected information tile.
   */
  private void updateCurrentTile() {
    // m_selectedTile is null until the tile list has been built.
    if (m_selectedTile != null) {
      String tileType = m_selectedTile.getType();
      // Only the topology tile changes the model; selecting any other tile leaves the bound region
      // as it was.
      if (TILE_TOPOLOGY.equals(tileType)) {
        m_model.setTopoRegionBound("WEB-INF/fa/general/productsTopoRegion-task-flow#productsTopoRegion-task-flow");
      }
    }
  } // 'updateCurrentTile'


  /**
   * Executed when the user selects another information tile.
   *
   * @param clientEvent the client event
   */
  public void infoTileSelect(ClientEvent clientEvent) {
    if ("tileSelected".equals(clientEvent.getType())) {
      // The index arrives as a generic Number parameter, so intValue accepts whichever numeric
      // type the client sent.
      int index = ((Number)clientEvent.getParameters().get("index")).intValue();

      m_selectedTileIndex = index;
      // Reads from m_infoTiles, which must already have been built by an earlier getInfoTiles call
      // for the page.
      m_selectedTile = (InfoTile)m_infoTiles.getRowData(index);
      
      updateCurrentTile();
    }
  } // 'infoTileSelect'

  /**
   * Returns the currently selected information tile
   *
   * @return the selected info tile
   */
  public InfoTile getSelectedInfoTile() {
    return m_selectedTile;
  } // 'getSelectedInfoTile'


  public UIChartPanel getChartPanelBinding() {
    return null;
  }


  // Registers listeners on the chart panel that save the custom chart set
  // whenever a series is dropped or changed, or a chart is removed or
  // reordered. Each listener is added only once.
  public void setChartPanelBinding(UIChartPanel chartPanel) {
    // Listeners are matched by class, so setting the binding repeatedly on the same panel adds at
    // most one listener of each kind.
    if (!hasListener(chartPanel.getSeriesDropListeners(),
                     SaveChartsSeriesDropListener.class))
      chartPanel.addSeriesDropListener(new SaveChartsSeriesDropListener());

    if (!hasListener(chartPanel.getCustomSeriesChangeListeners(),
                     SaveChartsCustomSeriesChangeListener.class))
    
      chartPanel.addCustomSeriesChangeListener(new SaveChartsCustomSeriesChangeListener());

    if (!hasListener(chartPanel.getChartRemovalListeners(),
                     SaveChartsChartRemovalListener.class))
      chartPanel.addChartRemovalListener(new SaveChartsChartRemovalListener());

   if (!hasListener(chartPanel.getChartReorderListeners(),
                    SaveChartsChartReorderListener.class))
      chartPanel.addChartReorderListener(new SaveChartsChartReorderListener());                    
  }

  /**
   * The toolbar model is resolved on every call, and the set is saved under the fixed name
   * "custCharts", the same name restoreCharts deletes.
   */
  private static void saveCharts() {
    SimpleCorrChartToolbarModel toolbar = (SimpleCorrChartToolbarModel) AdfUtil.resolveVariable("viewScope.emfa_model_simpleChartToolbar");
    toolbar.saveChartSet("custCharts");
  }

  public void restoreCharts() {
    SimpleCorrChartToolbarModel toolbar = (SimpleCorrChartToolbarModel) AdfUtil.resolveVariable("viewScope.emfa_model_simpleChartToolbar");
    // After the saved set is removed, the palette's expansion and selection are reset before the
    // confirmation dialog is shown.
    toolbar.deleteChartSet("custCharts");
    MetricPaletteView metricPaletteView = MetricPaletteView.getInstance();
    metricPaletteView.resetExpansion();
    metricPaletteView.updateSelection();
    AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, "oracle.sysman.emfa.view.rsc.EMFAViewMsg", "RESTORE_CHARTS_CONF", null,true, "emT:inlineMsgParentLayout");
  }

  private static boolean hasListener(FacesListener listeners[],
                                     Class        listenerClass) {
    // isInstance also matches subclasses of the listener class, and an empty array returns false.
    for (FacesListener l : listeners) {
      if (listenerClass.isInstance(l))
        return true;
    }

    return false;
  }

    /**
     * The listener classes are static, so they hold no reference to a view instance; each one
     * calls only saveCharts.
     */
    public static class SaveChartsSeriesDropListener implements SeriesDropListener {
      public void processSeriesDrop(SeriesDropEvent event) {
        saveCharts();
      }
    }

    public static class SaveChartsCustomSeriesChangeListener implements CustomSeriesChangeListener {
      public void processCustomSeriesChange(CustomSeriesChangeEvent event) {
        saveCharts();
      }
    }

  public static class SaveChartsChartRemovalListener implements ChartRemovalListener {
      public void processChartRemoval(ChartRemovalEvent event) {
        saveCharts();
      }
    }

  public static class SaveChartsChartReorderListener implements ChartReorderListener {
      public void processChartReorder(ChartReorderEvent event) {
        saveCharts();
      }         
    }                                   
} // 'FusionClusterAppHomeView'
