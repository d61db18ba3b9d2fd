/*
 * Labels counter categories with the nice names from a palette service set through setMPService.
 * It falls back to the raw instance name when no service is set or the service's map has no entry
 * for that name.
 */
package oracle.sysman.ssa.taas.model.report.olt.performance;

/**
 * OLT Metric Palette Chart Data Source
 *
 */
public class OltMetricChartDataSource123 extends OltMetricChartDataSource    
{
    private OltMetricPaletteService123 m_oltMPService;
    
    public void setMPService( OltMetricPaletteService123 mpService )
    {
        this.m_oltMPService = mpService;
    }
    
    /**
     * @see oracle.sysman.ssa.taas.model.report.olt.performance.OltMetricChartDataSource#getOltCatetory(java.lang.String)
     */
    @Override
    protected String getOltCatetory( String instName )
    {
        String rt = null;
        if( m_oltMPService != null )
        {
            rt = m_oltMPService.getNiceNameMap().get(instName);
        }
        return rt!=null ? rt : instName;
    }
}  // End of OltMetricChartDataSource123
