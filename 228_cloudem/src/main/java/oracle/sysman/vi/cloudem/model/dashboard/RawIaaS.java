/*
 * Dashboard tab that opens on the regions view and loads services of the fixed type
 * 'oracle_cloud_raw_compute_cs' together with customer accounts. A control-panel refresh reruns
 * the same load.
 */
package oracle.sysman.vi.cloudem.model.dashboard;

import oracle.sysman.emSDK.util.logging.Logger;

public class RawIaaS extends Tab
{
    private static final Logger logger = Logger.getLogger(DCompute.class);
    
    public RawIaaS()
    {
        super();
    }
    
    public RawIaaS(boolean uiTest, boolean jUnit)
    {
        super(uiTest, jUnit);
    }
    
    @Override
    public int getFirstView()
    {
        
        return ViewType.REGIONS.ordinal();
    }
    
    @Override
    public void fetchData()
    {
        // The type name is passed with its single quotes included, the same literal the drill-down
        // uses, so both views cover the same services.
        super.fetchServiceData("'oracle_cloud_raw_compute_cs'");
        // fetch data for the customer accounts accordion
        super.fetchCustomerAccounts();
    }
    
    //this implementation re-uses fetch data
    @Override
    public void controlPanelFetchData()
    {
        this.fetchData();
    }
    
    @Override
    public DrillDownServiceData getServiceDrillDownData(String series)
    {
        return super.getServiceDrillDownData(series, "'oracle_cloud_raw_compute_cs'");
    }
}
