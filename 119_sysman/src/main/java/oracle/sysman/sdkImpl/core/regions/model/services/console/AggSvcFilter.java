/*
 * Implements Filter by asking a new ServicesConsoleData for service status limited to the
 * "aggregate_service" argument and the preference's service target list.
 */
package oracle.sysman.sdkImpl.core.regions.model.services.console;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import oracle.sysman.sdkImpl.core.regions.model.services.console.vo.ServiceAvailabilityInfo;
import oracle.sysman.sdkImpl.core.regions.model.services.console.vo.UserPreference;

public class AggSvcFilter implements Filter {
	@Override
	public List<ServiceAvailabilityInfo> getServicesStatus(Connection conn,
			UserPreference userPref) throws SQLException {


		ServicesConsoleData dao = new ServicesConsoleData();
		// The second and third DAO arguments stay null here; userPref must be non-null, since its
		// target list is read directly.
		return dao.getServicesStatus(conn, "aggregate_service",null, null,userPref.getServiceTargetList());

	}
}
