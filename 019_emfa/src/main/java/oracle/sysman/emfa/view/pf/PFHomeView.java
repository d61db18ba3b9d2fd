package oracle.sysman.emfa.view.pf;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.annotation.PostConstruct;
import javax.faces.event.FacesListener;

import oracle.adf.view.rich.render.ClientEvent;
import oracle.sysman.emSDK.core.uifwk.view.infotile.InfoTile;
import oracle.sysman.emSDK.model.RefreshListener;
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
import oracle.sysman.emfa.model.pf.PFHomeModel;

import org.apache.myfaces.trinidad.model.CollectionModel;
import org.apache.myfaces.trinidad.model.RowKeyPropertyModel;

/**
 * A bean including properties and methods used by the PF home page
 */
public class PFHomeView implements RefreshListener {

  /**
   * Tile type strings double as row keys of the tile model, so they must stay unique across tiles.
   */
  private static final String TILE_SUMMARY = "SUMMARY";
  private static final String TILE_KPI = "KPI";
  private static final String TILE_TOPOLOGY = "TOPOLOGY";
  private static final String TILE_MEMBERS = "MEMBERS"; // Note: for SMC env
  private static final String TILE_ESS = "ESS";
  private static final String TILE_SOA = "SOA";

  private CollectionModel m_infoTiles;
  private InfoTile m_selectedTile;
  private int m_selectedTileIndex;
  private PFHomeModel m_model;

  public PFHomeView() {}

  /**
   * @Description resets the charts and repopulates them if the KPI tile is selected
   */
  public void reset() {
    // This looks the model up again rather than using m_model; both read the same view-scope name.
    PFHomeModel model = (PFHomeModel) AdfUtil.resolveVariable("viewScope.emfa_model_pf_PFHomeModel");
    model.resetCharts();

    // Throws if called before getInfoTiles has built the tiles, because m_selectedTile is still
    // null then.
    if (TILE_KPI.equals(m_selectedTile.getType())) {
      model.populateCharts();
    }
  }

  /**
   * @Description Method is used for initializing getting the model
   */
  @PostConstruct
  public void initializeData() {
    // Runs after construction, so m_model is set before any getter can build the tile list that
    // depends on it.
    m_model = (PFHomeModel) AdfUtil.resolveVariable("viewScope.emfa_model_pf_PFHomeModel");
  }

  /*
   * Info Tiles handlers for Home page
   */

  /**
   * Get info tile collection model
   * @return The collection model corresponds to info tiles
   */
  public CollectionModel getInfoTiles() {
    // Built lazily once per bean; later calls reuse the same model and selection.
    if (m_infoTiles == null) {
      createInfoTileList();
    }

    return m_infoTiles;
  }

  /**
   * Prepare info tile list to display
   */
  private void createInfoTileList() {
    // Tile order fixes the indexes sent by tileSelected: Summary 0, Performance 1, Topology or
    // Members 2, ESS 3, SOA 4.
    List<InfoTile> infoTileItemList = new ArrayList<InfoTile>();

    ResourceBundle bundle =
      ResourceBundle.getBundle("oracle.sysman.emfa.view.rsc.EMFAViewMsg", NLSUtil.getClientLocale());

    ResourceBundle fwkBundle =
      ResourceBundle.getBundle("oracle.sysman.emas.fwk.rsc.FwkMsg", NLSUtil.getClientLocale());

    InfoTile infoTile;

    // Summary
    infoTile = new InfoTile(bundle.getString("SUMMARY"), TILE_SUMMARY);
    infoTileItemList.add(infoTile);
    // Building the list also resets the selection to Summary, so a rebuild drops the user's chosen
    // tile.
    m_selectedTile = infoTile;
    m_selectedTileIndex = 0;

    // Performance
    infoTile = new InfoTile(bundle.getString("PERFORMANCE"), TILE_KPI);
    infoTileItemList.add(infoTile);
    
    // Exactly one of Topology or Members is added, so the list always has five tiles and later
    // indexes do not shift.
    if(!m_model.isSMCEnv()) {
      // Topology
      infoTile = new InfoTile(bundle.getString("PRODUCTS_TOPOLOGY"), TILE_TOPOLOGY);
      infoTileItemList.add(infoTile);
    }else{
      // Members (Instead of Topology for SMC)
      infoTile = new InfoTile(fwkBundle.getString("MEMBERS"), TILE_MEMBERS);
      infoTileItemList.add(infoTile);
    }
    
    // ESS
    infoTile = new InfoTile(bundle.getString("ESS_ACTIVITY_HEADER_TEXT"), TILE_ESS);
    infoTileItemList.add(infoTile);
    // SOA
    infoTile = new InfoTile(bundle.getString("SOA_ACTIVITY"), TILE_SOA);
    infoTileItemList.add(infoTile);

    // Rows are keyed by each tile's "type" property.
    m_infoTiles = new RowKeyPropertyModel(infoTileItemList, "type");
  }

  /**
   * Get info tile index which is selected index.
   * @return The selected tile index
   */
  public int getSelectedTileIndex() {
    return m_selectedTileIndex;
  }

  /**
   * Only SOA, Topology and KPI tiles need model work on selection; Summary, Members and ESS do
   * nothing here.
   */
  private void updateCurrentTile() {
    if (m_selectedTile != null) {
      String tileType = m_selectedTile.getType();

      if (TILE_SOA.equals(tileType)) {
        m_model.setSoaTargetName();
      } else if (TILE_TOPOLOGY.equals(tileType)) {
        m_model.setTopoRegionBound("WEB-INF/fa/general/productsTopoRegion-task-flow#productsTopoRegion-task-flow");
      } else if (TILE_KPI.equals(tileType)) {
        m_model.populateCharts();
      }
    }
  }

  /**
   * Info Tile selection CallBack.
   * @param clientEvent Event for current selected info tile.
   */
  public void infoTileSelect(ClientEvent clientEvent) {
    // Other client event types are ignored.
    if ("tileSelected".equals(clientEvent.getType())) {
      // The index must be a valid row in m_infoTiles, which must already be built; the value is
      // any Number and is truncated to int.
      int index = ((Number) clientEvent.getParameters().get("index")).intValue();
      m_selectedTileIndex = index;
      m_selectedTile = (InfoTile) ((m_infoTiles).getRowData(index));
      updateCurrentTile();
    }
  }

  /**
   * Get the selected info tile.
   * @return The current selected info tile.
   */
  public InfoTile getSelectedInfoTile() {
    return m_selectedTile;
  }

  /**
   * Always null, so the panel binding is write-only from this bean.
   */
  public UIChartPanel getChartPanelBinding() {
    return null; // don't need
  }

  /**
   * The setter can run many times for the same panel, so each listener type is added only when no
   * instance of it is present; otherwise every chart change would save repeatedly.
   */
  public void setChartPanelBinding(UIChartPanel chartPanel) {
    // need to do this registration only once, so check if it is already there
    if (!hasListener(chartPanel.getSeriesDropListeners(),
                     SaveChartsSeriesDropListener.class)) {
      chartPanel.addSeriesDropListener(new SaveChartsSeriesDropListener());
    }

    if (!hasListener(chartPanel.getCustomSeriesChangeListeners(),
                     SaveChartsCustomSeriesChangeListener.class)) {
      chartPanel.addCustomSeriesChangeListener(new SaveChartsCustomSeriesChangeListener());
    }

    if (!hasListener(chartPanel.getChartRemovalListeners(),
                     SaveChartsChartRemovalListener.class)) {
      chartPanel.addChartRemovalListener(new SaveChartsChartRemovalListener());
    }

    if (!hasListener(chartPanel.getChartReorderListeners(),
                                SaveChartsChartReorderListener.class)) {
      chartPanel.addChartReorderListener(new SaveChartsChartReorderListener());
    }
  }

  /**
   * Static so the nested static listeners can call it; it resolves the toolbar each time rather
   * than holding a reference.
   */
  private static void saveCharts() {
    // get the chart set
    SimpleCorrChartToolbarModel toolbar =
      (SimpleCorrChartToolbarModel) AdfUtil.resolveVariable("viewScope.emfa_model_simpleChartToolbar");

    // remember it as the user's custom chart set
    toolbar.saveChartSet("custCharts");
  }

  /**
   * Deletes the saved custom set, resets the metric palette and then shows a confirmation in the
   * inline message area.
   */
  public void restoreCharts() {
    SimpleCorrChartToolbarModel toolbar =
      (SimpleCorrChartToolbarModel) AdfUtil.resolveVariable("viewScope.emfa_model_simpleChartToolbar");

    // discard saved charts and replace with factory default
    toolbar.deleteChartSet("custCharts");

    // reset metric palette so that user can see default customization
    MetricPaletteView metricPaletteView = MetricPaletteView.getInstance();

    metricPaletteView.resetExpansion();
    metricPaletteView.updateSelection();

    // Inform user
    AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION,
                              "oracle.sysman.emfa.view.rsc.EMFAViewMsg",
                              "RESTORE_CHARTS_CONF",
                              null, true, "emT:inlineMsgParentLayout");
  }
  
  /**
   * Matches by class, including subclasses; an empty array returns false.
   */
  private static boolean hasListener(final FacesListener[] listeners, 
                                     final Class listenerClass) {
    for (FacesListener l: listeners) {
      if (listenerClass.isInstance(l)) {
        return true;
      }
    }
    
    return false;
  }

  /**
   * Each chart edit listener saves the whole current chart set as the custom set.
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
}
