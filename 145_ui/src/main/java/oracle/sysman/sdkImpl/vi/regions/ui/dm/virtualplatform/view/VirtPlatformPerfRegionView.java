/*
 * Backs a region with two graphs and a view-by selector. Clicks on a data point of either graph
 * are reduced to the clicked group and series labels and handed to the model. A change of view
 * option stores it in the model and reinitializes it. The header and tip text are localized
 * messages, and the header shows the model's total data count. The model is looked up from
 * pageFlowScope on every call instead of being cached, so each handler sees the model currently
 * bound to the page flow.
 */
package oracle.sysman.sdkImpl.vi.regions.ui.dm.virtualplatform.view;

import java.awt.Color;

import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.faces.bi.component.graph.UIGraph;
import oracle.adf.view.faces.bi.event.ClickEvent;
import oracle.dss.dataView.Attributes;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.DataComponentHandle;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.modelnmonitor.model.perf.ViPerfDataStore;
import oracle.sysman.sdkImpl.vi.regions.ui.dm.virtualplatform.model.VirtPlatformPerfRegionModel;
import oracle.sysman.vi.modelnmonitor.ui.util.ViModelnmonitorUiUtil;

public class VirtPlatformPerfRegionView {
		private UIGraph m_percentageGraph ;
		private UIGraph m_vcpuSubRatioGraph;

		/**
		 * The palette is static and shared by every instance. getColor returns this array itself,
		 * so a change made by a caller changes the colours for all views.
		 */
		private static final Color[] ROW_COLOR = new Color[5];
		static {
			ROW_COLOR[0] = new Color (71, 163, 67); //Dark Green
			ROW_COLOR[1] = new Color (158, 231, 101); //green
			ROW_COLOR[2] = new Color (223, 149, 76); //orange
			ROW_COLOR[3] = new Color (208, 65, 66); //red
			ROW_COLOR[4] = new Color (230, 208, 103); //yellow
		}

		public UIGraph getPercentageGraph() {
			return m_percentageGraph;
		}

		public void setPercentageGraph(UIGraph graph) {
			this.m_percentageGraph = graph;
		}

		public void clickPctGraphListener(ClickEvent clickEvent) {
			ComponentHandle handle = clickEvent.getComponentHandle();
			String seriesStr = null, groupStr = null;
			// Only a DataComponentHandle carries series and group attributes. Clicks that produce
			// any other handle type are ignored and never reach the model.
			if (handle instanceof DataComponentHandle) {
				DataComponentHandle dhandle = ((DataComponentHandle)handle);
				Attributes[] seriesInfo = dhandle.getSeriesAttributes();
				Attributes[] groupInfo = dhandle.getGroupAttributes();

				// Only the last label in each array is kept. If an array is null, its label stays
				// null and the model is still called with that null.
				if (groupInfo != null) {
					for (Attributes attrs : groupInfo) {
						groupStr = (String) attrs.getValue("label");
					}
				}
				if (seriesInfo != null) {
					for (Attributes attrs : seriesInfo) {
						seriesStr = (String) attrs.getValue("label");
					}
				}
	    	VirtPlatformPerfRegionModel m_model = getViewModel();
	    	m_model.processClickPctGraph(groupStr, seriesStr);
			}
		}

		/**
		 * Follows the same steps as clickPctGraphListener but routes the labels to
		 * processClickVcpuGraph.
		 */
		public void clickVcpuGraphListener(ClickEvent clickEvent) {
			ComponentHandle handle = clickEvent.getComponentHandle();
			String seriesStr = null, groupStr = null;
			if (handle instanceof DataComponentHandle) {
				DataComponentHandle dhandle = ((DataComponentHandle)handle);
				Attributes[] seriesInfo = dhandle.getSeriesAttributes();
				Attributes[] groupInfo = dhandle.getGroupAttributes();
				
				if (groupInfo != null) {
					for (Attributes attrs : groupInfo) {
						groupStr = (String) attrs.getValue("label");
					}
				}
				if (seriesInfo != null) {
					for (Attributes attrs : seriesInfo) {
						seriesStr = (String) attrs.getValue("label");
					}
				}
	    	VirtPlatformPerfRegionModel m_model = getViewModel();
	    	m_model.processClickVcpuGraph(groupStr,seriesStr);
			}
		}

    private VirtPlatformPerfRegionModel getViewModel() {
      return 
        (VirtPlatformPerfRegionModel)AdfUtil.resolveVariable("pageFlowScope.sdkImpl_vi_regions_VirtPlatformPerfRegionsModelBean");
    }

		public void viewByChangeListener(ValueChangeEvent vce) {

			// A null new value returns early, so the model keeps its previous view option and is
			// not reinitialized.
			if (vce.getNewValue() == null)
				return;
			VirtPlatformPerfRegionModel modelBean = getViewModel();
			// The option is stored first, so that initializeProps runs with the new option already
			// in place.
			modelBean.setViewBy((ViPerfDataStore.ViewOptions) vce.getNewValue());
			modelBean.initializeProps();
		}

		public Color[] getColor() {
			return ROW_COLOR;
		}

		public void setVcpuSubRatioGraph(UIGraph m_ratioGraph) {
			this.m_vcpuSubRatioGraph = m_ratioGraph;
		}

		public UIGraph getVcpuSubRatioGraph() {
			return this.m_vcpuSubRatioGraph;
		}

    public String getBottomTip() {
    	return ViModelnmonitorUiUtil.getLocalizedMsg("VI_VIRT_PLATFORM_GROUPS_REGION_BOTTOM_TIP_TEXT");
    }

    public String getRegionHeader() {
    	VirtPlatformPerfRegionModel modelBean = getViewModel();
    	// The count is passed as the single argument of the localized message. For example, 12
    	// fills the message's one placeholder with 12.
    	int size = modelBean.getAllDataSize();
    											
    	String message = ViModelnmonitorUiUtil.getLocalizedMsg("VI_VIRT_PLATFORM_GROUPS_TOTAL_NUMBER_MSG",   
    			new Object[] { size });                               
			return message;
    }
}
