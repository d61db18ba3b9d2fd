/*
 * Supplies the chart data source and the metric palette service for the OLT trial performance
 * view, and picks their implementations from the page model's state on every get. When the page
 * model, resolved from the page flow scope, has no OLT session, both getters return the no-op
 * defaults below. Otherwise they build the variant that matches the OLT version (12.3 or later, or
 * earlier), and for data also whether the trial status falls in the GC-metric range. Built
 * instances are cached in fields and replaced only when they no longer fit. For the 12.3 non-GC
 * case, getOltDataSource calls getOltMPService, so the data source and the palette share one
 * service instance.
 */
package oracle.sysman.ssa.taas.ui.trialhome.olt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.model.graph.MetricData;
import oracle.sysman.emSDK.model.metricPalette.MetricNode;
import oracle.sysman.emSDK.model.metricPalette.MetricPaletteService;
import oracle.sysman.emSDK.view.graph.ChartDataSource;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.taas.model.report.olt.OltSession;
import oracle.sysman.ssa.taas.model.report.olt.performance.OltMetricChartDataSource;
import oracle.sysman.ssa.taas.model.report.olt.performance.OltMetricChartDataSource123;
import oracle.sysman.ssa.taas.model.report.olt.performance.OltMetricChartDataSourceGCMetric;
import oracle.sysman.ssa.taas.model.report.olt.performance.OltMetricChartDataSourceGCMetric123;
import oracle.sysman.ssa.taas.model.report.olt.performance.OltMetricPaletteService;
import oracle.sysman.ssa.taas.model.report.olt.performance.OltMetricPaletteService123;
import oracle.sysman.ssa.taas.model.testconsole.common.TrialStatus;

public class OltTrialPerformanceViewModel {
	/**
	 * The bean id of the page model which is an instance of this class.
	 */
	public static final String	BEAN_NAME								= "viewScope.taasOltTrialHomePerformanceModel";

	private ChartDataSource				m_oltDataSource;
	private MetricPaletteService		m_oltMPService;

	// USED WHEN THERE IS NO OLT SESSION
	private final MetricPaletteService	m_defaultOltMPService					=
																						new MetricPaletteService() {
																							// Always empty, so the palette shows no metrics when
																							// there is no session; the setters below ignore
																							// their values.
																							private List<MetricNode>	m_tree	=
																																				new ArrayList<MetricNode>();

																							public List<MetricNode> getMetricTree() {
																								return m_tree;
																							}

																							// setTargetName
																							// and
																							// setTargetType
																							// do nothing
																							public void setTargetName(
																									String value) {
																							}

																							public void setTargetType(
																									String value) {
																							}

																						};

	// USED WHEN THERE IS NO OLT SESSION
	private final ChartDataSource		m_defaultOltDataSource					= new ChartDataSource() {
																						// init does nothing and every getter returns null,
																						// so charts get no data, keys, units, thresholds or
																						// labels while no session exists.
																						public void init(
																								String[] targetNames,
																								String[] seriesNames,
																								String[] targetTypes,
																								String[] metricNames,
																								Object[] keys) {
																							// NO-OP
																						}

																						public List<MetricData> getData() {
																							return null;
																						}

																						public String[] getKeys() {
																							return null;
																						}

																						public Map<String, String> getSeriesUnits() {
																							return null;
																						}

																						public Map<String, Float> getWarningThreshold() {
																							return null;
																						}

																						public Map<String, ThresholdOperator> getWarningThresholdOperator() {
																							return null;
																						}

																						public Map<String, Float> getCriticalThreshold() {
																							return null;
																						}

																						public Map<String, ThresholdOperator> getCriticalThresholdOperator() {
																							return null;
																						}

																						public Map<String, String[]> getDisplayLabels() {
																							return null;
																						}

																					};

	/**
	 * Records whether the cached data source was built for GC-metric reading; comparing it with
	 * readDataFromGCMETRIC() lets a status change across that range rebuild the source.
	 */
	private boolean						m_isDSFromGC							= false;
	private boolean						m_includeTabularView					= false;
	/**
	 * @return the instance of this class resolved from JSF EL
	 */
	public static OltTrialPerformanceViewModel getInstance() {
		return (OltTrialPerformanceViewModel) AdfUtil
				.resolveVariable("viewScope.taasOltTrialHomePerformanceModel");
	}

	public ChartDataSource getOltDataSource() {
		OltTrialHomeTFViewModel pageModel = OltTrialHomeTFViewModel.getInstance();
		if (pageModel.getOltSession() == null) {
			m_oltDataSource = m_defaultOltDataSource;
		} else {
			// Rebuilds when nothing is cached, when the cached source is the no-session default
			// (not an OltMetricChartDataSource), or when the GC-metric mode differs from the mode
			// at creation.
			if (m_oltDataSource == null || !(m_oltDataSource instanceof OltMetricChartDataSource)
					|| readDataFromGCMETRIC() != m_isDSFromGC) {
				if (readDataFromGCMETRIC()) {
					if (pageModel.isUsingOLT123()) {
						m_oltDataSource = new OltMetricChartDataSourceGCMetric123();
					} else {
						m_oltDataSource = new OltMetricChartDataSourceGCMetric();
					}
				} else {
					if (pageModel.isUsingOLT123()) {
						// The cast of getOltMPService() relies on that method building
						// OltMetricPaletteService123 when nothing usable is cached, which it does
						// because it applies the same isUsingOLT123 test.
						m_oltDataSource = new OltMetricChartDataSource123();
						((OltMetricChartDataSource123) m_oltDataSource).setMPService(
								(OltMetricPaletteService123) getOltMPService());
					} else {
						m_oltDataSource = new OltMetricChartDataSource();
					}
				}
				// Stores the mode this source was built for, so the next call rebuilds only if the
				// mode has changed.
				m_isDSFromGC = readDataFromGCMETRIC();
			}
			((OltMetricChartDataSource) m_oltDataSource).setOltSessions(new OltSession[] { OltTrialHomeTFViewModel
					.getInstance().getOltSession() });
		}
		// Before this return, a real source gets the current session set on every call, cached or
		// new.
		return m_oltDataSource;
	}

	public MetricPaletteService getOltMPService() {
		OltTrialHomeTFViewModel pageModel = OltTrialHomeTFViewModel.getInstance();
		if (pageModel.getOltSession() == null) {
			m_oltMPService = m_defaultOltMPService;
		} else {
			// Replaced only when missing or still the default; setTrial below runs on every call,
			// so a cached service always follows the current trial and session.
			if (m_oltMPService == null || !(m_oltMPService instanceof OltMetricPaletteService)) {
				if (pageModel.isUsingOLT123()) {
					m_oltMPService = new OltMetricPaletteService123();
				} else {
					m_oltMPService = new OltMetricPaletteService();
				}
			}
			((OltMetricPaletteService) m_oltMPService).setTrial(pageModel.getTrial(),
					pageModel.getOltSession());
		}
		return m_oltMPService;
	}

	// Data is read from GC metrics while the trial is in progress but not yet completed
	private boolean readDataFromGCMETRIC() {
		// True for status codes in the half-open range from IN_PROGRESS's int value up to
		// COMPLETED's, so a code equal to COMPLETED's value reads from the OLT source instead.
		return OltTrialHomeTFViewModel.getInstance().getStatusCode() >= TrialStatus.IN_PROGRESS
				.getTrialStatusIntvalue().intValue() && OltTrialHomeTFViewModel.getInstance()
				.getStatusCode() < TrialStatus.COMPLETED.getTrialStatusIntvalue().intValue();
	}

	/**
	 * Set include report tabular view
	 * @param value
	 */
	public void setIncludeTabularView(boolean value) {
		m_includeTabularView = value;
	}

	/**
	 * Get the flag of including tabular view in report
	 * @return the flag of including tabular view in report
	 */
	public boolean getIncludeTabularView() {
		return m_includeTabularView;
	}

}
