/*
 * Supplies graph data, pie colours and tooltips to a home region. Setting a site selection makes
 * the model populate its graph data for that site, then copies the model's four result lists into
 * fields that the getters serve. The model is resolved from pageFlowScope once and then cached. A
 * refresh through reset, or a preconfiguration through regionPreConfig, repeats the fetch.
 */
package oracle.sysman.sdkImpl.vi.regions.ui.epc;

import java.awt.Color;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;

import oracle.adf.view.faces.bi.component.graph.Series;
import oracle.dss.dataView.Attributes;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.DataComponentHandle;
import oracle.sysman.emSDK.model.RefreshListener;
import oracle.sysman.emSDK.view.util.AdfUtil;

public class ViEpcHomeRegionView implements RefreshListener {

   /**
    * The model is filled in lazily by getModel and then reused for the life of this view.
    */
   private ViEpcHomeRegionModel m_model;

   private String m_siteSelection;
   /**
    * These lists are snapshots that change only in fetchNewGraphData. They are null until a site
    * selection is set or reset is called.
    */
   private List<Object[]> m_tenantQuotaData;
   private List<Object[]> m_topInstanceCpuData;
   private List<Object[]> m_orchestrationData;
   private List<Object[]> m_instanceData;

   /**
    * Every call fetches again, including a repeated call with the same site.
    */
   public void setSiteSelection(String siteSelection) {
      this.m_siteSelection = siteSelection;
      fetchNewGraphData();
   }

   public String getSiteSelection() {
      return m_siteSelection;
   }

   public List<Object[]> getTenantQuotaData() {
      return m_tenantQuotaData;
   }

   public List<Object[]> getTopInstanceCpuData() {
      return m_topInstanceCpuData;
   }

   public List<Object[]> getOrchestrationData() {
      return m_orchestrationData;
   }

   public List<Object[]> getInstanceData() {
      return m_instanceData;
   }

   /**
    * This refresh callback reuses the current site selection, which may still be null.
    */
   public void reset() {
      fetchNewGraphData();
   }

   /**
    * Nothing is loaded here, so data first appears when a site selection is set or a refresh
    * arrives.
    */
   @PostConstruct
   public void initializeData() {
   }

   private ViEpcHomeRegionModel getModel() {
      if (m_model == null) {
         m_model = (ViEpcHomeRegionModel)AdfUtil.resolveVariable("pageFlowScope.vi_epc_HomeModel");
      }
      return m_model;
   }

   private void fetchNewGraphData() {
      // The model must populate before the getters are read, or the copied lists would be the
      // previous site's data.
      getModel().populateGraphData(m_siteSelection);
      m_tenantQuotaData = getModel().getTenantQuotaData();
      m_topInstanceCpuData = getModel().getTopInstanceCpuData();
      m_orchestrationData = getModel().getOrchestrationData();
      m_instanceData = getModel().getInstanceData();
   }

   /**
    * Maps each colour's position to a Series carrying that index and colour. For example, [red,
    * blue] gives 0 to a Series with index 0 and red, and 1 to a Series with index 1 and blue. An
    * empty list gives an empty map.
    */
   private Map<Integer, Series> getPieColorsSeriesMap(List<Color> pieColorList) {
      int numColors = pieColorList.size();
      Map<Integer, Series> pieColorsMap = new HashMap<>(numColors);
      for (int i = 0; i < numColors; i++) {
         Series series = new Series();
         series.setIndex(i);
         series.setColor(pieColorList.get(i));
         pieColorsMap.put(i, series);
      }
      return pieColorsMap;
   }

   public Map<Integer, Series> getOrchestrationPieColors() {
      return getPieColorsSeriesMap(getModel().getOrchestrationPieColors());
   }

   public Map<Integer, Series> getInstancePieColors() {
      return getPieColorsSeriesMap(getModel().getInstancePieColors());
   }

   /**
    * Looks up the tooltip with the series label as the outer key and the group label as the inner
    * key. It returns null for a handle that is not a data handle, for an empty or null map, or
    * when no entry matches.
    */
   public String onMouseOverTenantQuotaTip(ComponentHandle handle) {
      String tooltip = null;
      Map<String, Map<String, String>> tooltipMap = getModel().getTenantQuotaTooltipMap();
      if (handle instanceof DataComponentHandle && tooltipMap != null && tooltipMap.size() > 0) {
         DataComponentHandle dhandle = ((DataComponentHandle)handle);
         String yAxisLabel = null, xAxisLabel = null;
         Attributes[] seriesInfo = dhandle.getSeriesAttributes();
         if (seriesInfo != null) {
            // As in the other handlers, only the last label of each array is kept.
            for (Attributes attrs : seriesInfo) {
               yAxisLabel = (String)attrs.getValue("label");
            }
         }
         Attributes[] groupInfo = dhandle.getGroupAttributes();
         if (groupInfo != null) {
            for (Attributes attrs : groupInfo) {
               xAxisLabel = (String)attrs.getValue("label");
            }
         }
         if (tooltipMap.get(yAxisLabel) != null) {
            tooltip = tooltipMap.get(yAxisLabel).get(xAxisLabel);
         }
      }
      return tooltip;
   }

  /**
   * Goes through setSiteSelection, so preconfiguring the region also triggers a data fetch.
   */
  public void regionPreConfig(String m_siteSelection) {
    setSiteSelection(m_siteSelection);
  }
}
