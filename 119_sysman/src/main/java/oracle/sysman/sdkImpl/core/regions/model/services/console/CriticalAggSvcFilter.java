/*
 * Implements Filter by combining the "aggregate_service" argument with status value 1 and the
 * preference's service target list in one DAO query.
 */
package oracle.sysman.sdkImpl.core.regions.model.services.console;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import oracle.sysman.sdkImpl.core.regions.model.services.console.vo.ServiceAvailabilityInfo;
import oracle.sysman.sdkImpl.core.regions.model.services.console.vo.UserPreference;

public class CriticalAggSvcFilter implements Filter {

	/**
	 * implement filtering logic for critical aggregate services
	 */
	@Override
	public List<ServiceAvailabilityInfo> getServicesStatus(Connection conn, UserPreference userPref)
			throws SQLException {
		
		ServicesConsoleData dao = new ServicesConsoleData();
		// This status value 1 is the only difference from AggSvcFilter's call.
		Integer upStatus = new Integer(1);
		// userPref is dereferenced without a check, so it must be non-null.
		return dao.getServicesStatus(conn, "aggregate_service", null,upStatus,userPref.getServiceTargetList());
		
	}
}
