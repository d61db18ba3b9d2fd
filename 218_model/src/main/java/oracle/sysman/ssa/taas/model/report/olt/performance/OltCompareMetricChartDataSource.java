package oracle.sysman.ssa.taas.model.report.olt.performance;

import oracle.sysman.ssa.taas.model.report.olt.OltSession;

public class OltCompareMetricChartDataSource extends OltMetricChartDataSource {

	@Override
	public void setOltSessions(final OltSession[] oltSessions) {
		// The parent setter runs first, so the cache flag set after it is the one that stays in
		// force.
		super.setOltSessions(oltSessions);

		//In OLT Compare report, dataset caching is disabled.
		cacheEnabled = false;
	}

}
