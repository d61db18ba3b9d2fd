/*
 * Dashboard tab that opens on the services view. It loads service data using the query string from
 * Utils and then the customer accounts, and a control-panel refresh simply reruns the same load.
 */
package oracle.sysman.vi.cloudem.model.dashboard;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.cloudem.model.Utils;

public class PaaS extends Tab
{
    private static final Logger logger = Logger.getLogger(PaaS.class);

    public PaaS()
    {
        super();
    }
    
    public PaaS( boolean uiTest, boolean jUnit)
    {
        super(uiTest, jUnit);
    }

    @Override
    public int getFirstView()
    {
        return ViewType.SERVICES.ordinal();
    }

    @Override
    public void fetchData()
    {
        // UI test mode passes an empty type string instead of the Utils query string.
        super.fetchServiceData( isUiTest() ? "" : Utils.getPaaSTTQueryString());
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
        // The drill-down always uses the Utils query string, including in UI test mode.
        return super.getServiceDrillDownData(series, Utils.getPaaSTTQueryString());
    }
}
