/*
 * Compute tab of the dashboard, opening on the regions view. Its data comes from the Tab base
 * class, scoped by passing the quoted target type string to the service and drill-down fetches.
 */
package oracle.sysman.vi.cloudem.model.dashboard;

import oracle.sysman.emSDK.util.logging.Logger;

public class DCompute extends Tab {
	
	private static final Logger logger = Logger.getLogger( DCompute.class );
	public DCompute() {}
	public DCompute(boolean uiTest, boolean jUnit) {
		super(uiTest, jUnit);
	}

	@Override
	public int getFirstView() {
		return ViewType.REGIONS.ordinal();
	}

	@Override
	public void fetchData() {

		super.fetchServiceData("'oracle_cloud_dedicated_compute_cs'");
		super.fetchCustomerAccounts();
		
	}

	@Override
	public void controlPanelFetchData() {
		// The control panel reloads exactly what a full fetch loads.
		fetchData();
	}
	
	@Override
	public DrillDownServiceData getServiceDrillDownData( String series) {
		return super.getServiceDrillDownData( series, "'oracle_cloud_dedicated_compute_cs'");
	}

	
}
