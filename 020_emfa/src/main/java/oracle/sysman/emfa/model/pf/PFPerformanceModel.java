/*
 * Page model for the performance chart page. After construction it sets the time selector to a
 * month, hides the availability toolbar item, and, without a repository, also hides the target
 * overlay. The chart list is loaded on first access and cached.
 */
package oracle.sysman.emfa.model.pf;

import java.util.List;

import javax.annotation.PostConstruct;

import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.EMASObject;
import oracle.sysman.emSDK.model.corrChart.toolbar.CorrChartToolbarModel;
import oracle.sysman.emSDK.model.timeSelector.TimeSelectorModel;
import oracle.sysman.emSDK.svlt.EMServletUtil;

/**
 * Model class for the performance chart page.
 */
public class PFPerformanceModel extends EMASObject {
	private List<PFChartUtil.Chart> m_charts;

	@Override
	@PostConstruct
	public void initializeData() {
		TimeSelectorModel.getInstance().doMonth();
		// Disable the availability toolbar item
		CorrChartToolbarModel toolbar = CorrChartToolbarModel.getInstance();
		toolbar.setShowAvailabilityItem(false);
		if (EMServletUtil.isEMRepositoryless()) {
			// Disable the target overlay toolbar item
			toolbar.setShowTargetOverlay(false);
		}
	}

	public List<PFChartUtil.Chart> getCharts() {
		// Only the first call loads; later calls return the same list, even an empty one.
		if (m_charts == null) {
			m_charts = PFChartUtil.getCharts(getTargetName(), getTargetType(), 1);
		}
		return m_charts;
	}
}
