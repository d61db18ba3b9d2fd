/*
 * Implements Filter with no narrowing: the DAO gets the connection and null for every other
 * argument.
 */
package oracle.sysman.sdkImpl.core.regions.model.services.console;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import oracle.sysman.sdkImpl.core.regions.model.services.console.vo.ServiceAvailabilityInfo;
import oracle.sysman.sdkImpl.core.regions.model.services.console.vo.UserPreference;

public class AllSvcFilter implements Filter {

	/**
	 * implement filtering logic for all services
	 */
	@Override
	public List<ServiceAvailabilityInfo> getServicesStatus(Connection conn,
			UserPreference userPref) throws SQLException {

		// A fresh DAO is built per call, so no state carries over between calls.
		ServicesConsoleData dao = new ServicesConsoleData();
		

		// userPref is never read, so a null preference is accepted.
		return dao.getServicesStatus(conn, null, null, null,null);

	}

}
