/*
 * Labels a chart category by looking up the instance name in the palette service's nice-name map,
 * and falls back to the raw name when no service or entry exists.
 */
package oracle.sysman.ssa.taas.model.report.olt.performance;

public class OltCompareMetricChartDataSource123 extends OltCompareMetricChartDataSource {
	
    private OltCompareMetricPaletteService123 m_oltMPService;

	public void setMPService(final OltCompareMetricPaletteService123 oltMPService) {
		m_oltMPService = oltMPService;
	}

	@Override
	protected String getOltCatetory(final String instName) {
		String rt = null;
		if (m_oltMPService != null) {
			rt = m_oltMPService.getNiceNameMap().get(instName);
		}
		return (rt!=null)?rt: instName;
	}
}
