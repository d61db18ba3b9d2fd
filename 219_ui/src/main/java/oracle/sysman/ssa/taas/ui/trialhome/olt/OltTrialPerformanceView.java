package oracle.sysman.ssa.taas.ui.trialhome.olt;

import oracle.adf.view.rich.component.rich.fragment.RichDynamicDeclarativeComponent;
import oracle.adf.view.rich.component.rich.layout.RichShowDetailItem;
import oracle.sysman.emSDK.model.corrChart.toolbar.CorrChartToolbarModel;
import oracle.sysman.emSDK.model.metricPalette.MetricPaletteModel;
import oracle.sysman.emSDK.model.metricPalette.MetricPaletteService;
import oracle.sysman.emSDK.model.timeSelector.TimeSelectorModel;
import oracle.sysman.emSDK.view.corrChart.UIChartPanel;
import oracle.sysman.emSDK.view.corrChart.UICorrelationChart;
import oracle.sysman.emSDK.view.corrChart.toolbar.CorrChartToolbarView;
import oracle.sysman.emSDK.view.metricPalette.MetricPaletteCorrelationChartUtil;
import oracle.sysman.emSDK.view.metricPalette.MetricPaletteView;
import oracle.sysman.emSDK.view.timeSelector.TimeSelectorCorrChartUtil;
import oracle.sysman.emSDK.view.util.AdfUtil;

import org.apache.myfaces.trinidad.util.ComponentReference;

/**
 * Backing view for the trial performance tab, wiring the metric palette, time selector and
 * correlation chart panel together.
 */
public class OltTrialPerformanceView {

	/**
	 * Components are held through ComponentReference rather than directly, so the bean does not
	 * keep the UI component itself.
	 */
	protected ComponentReference<RichDynamicDeclarativeComponent>	metricPalette;
	protected ComponentReference<UIChartPanel>						chartPanel1;

	private final static int										CHART_HEIGHT	= 200;

	/**
	 * This method can be overridden by sub Views for different MetricPaletteService instances
	 * for different data sources
	 * @return the metric palette service
	 */
	protected MetricPaletteService getMPService() {
		return OltTrialPerformanceViewModel.getInstance().getOltMPService();
	}

	/**
	 * Configures the chart panel after it has been bound; can be overridden by sub views.
	 * 
	 * @param chartPanel
	 */
	protected void postSetChartPanelBinding(UIChartPanel chartPanel) {
		// Hook up the correlation chart toolbar which will manage the buttons on the chart panel
		CorrChartToolbarView.hookup(chartPanel);
		// Overlay menu and availability items are hidden from the chart toolbar on every binding.
		CorrChartToolbarModel.getInstance().setShowOverlayMenu(false);
		CorrChartToolbarModel.getInstance().setShowAvailabilityItem(false);

		// DEFAULT CHART HEIGHT AND AUTO UPDATE FOR THE PANEL

		OltTrialHomeTFViewModel pageModel = OltTrialHomeTFViewModel.getInstance();
		// On first binding, disable auto update and set the preferred chart height
		if (!pageModel.isDefaultTimeRangeConsumed()) {
			// The flag is set right after applying the defaults so later rebindings keep any
			// height or auto-update choice the user made.
			TimeSelectorModel.getInstance().setAutoUpdate(false);
			chartPanel.setPreferredChartHeight(CHART_HEIGHT);
			pageModel.setDefaultTimeRangeConsumed(true);
		}

		// Set the chart height of every rendered chart
		for (UICorrelationChart ucc : chartPanel.getRenderedCharts()) {
			ucc.setHeight(CHART_HEIGHT);
		}
		/*
		 * Record the first time the performance tab is disclosed.
		 */
		boolean b = false;
		// Null-safe lookup; when the performance tab component is absent the tab counts as not
		// disclosed.
		RichShowDetailItem tab = (RichShowDetailItem) AdfUtil.findComponent("emT:sdi_performance");
		if (tab != null) {
			b = tab.isDisclosed();
		}
		if (!pageModel.isPerformanceTabVisibleOnce() && b) {
			pageModel.setPerformanceTabVisibleOnce();

		}

		// Always set the range to the current page model
		chartPanel.getViewTimeRange().setRange(pageModel.getStartTime(), pageModel.getEndTime());
	}

	public void setMetricPalette(RichDynamicDeclarativeComponent metricPalette) {
		// The palette service is chosen from the current OLT session state each time the palette
		// is bound.
		this.metricPalette = ComponentReference.newUIComponentReference(metricPalette);

		// Set the metric palette service on the metric palette model
		MetricPaletteService mps = getMPService();
		MetricPaletteModel.getInstance().setMetricPaletteService(mps);
	}

	public RichDynamicDeclarativeComponent getMetricPalette() {
		return (null == metricPalette) ? null
				: metricPalette.getComponent();
	}

	/**
	 * Getter for styleClassProperty
	 * 
	 * @return the styleClass
	 */
	public String getMPStyleClass() {
		return "AFVisualRoot";
	}

	public UIChartPanel getChartPanelBinding() {
		return (null == chartPanel1) ? null : chartPanel1.getComponent();
	}

	/**
	 * Hookups use the panel's client id and must run before postSetChartPanelBinding, which relies
	 * on the toolbar being connected.
	 */
	public void setChartPanelBinding(UIChartPanel chartPanel) {
		/*
		 * Hook up the metric palette and the time selector with the current chart panel.
		 */

		MetricPaletteCorrelationChartUtil.hookup(chartPanel, "emT:svTrialPerformance:chartPanel");
		TimeSelectorCorrChartUtil.hookup(chartPanel, "emT:svTrialPerformance:chartPanel");
		this.chartPanel1 = ComponentReference.newUIComponentReference(chartPanel);
		postSetChartPanelBinding(chartPanel);
	}

	public static void updateMPSelection() {
		MetricPaletteView.getInstance().updateSelection();
		MetricPaletteView.getInstance().resetExpansion();
	}
}
