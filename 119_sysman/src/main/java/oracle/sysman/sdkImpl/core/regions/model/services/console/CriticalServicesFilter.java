/*
 * Implements Filter by querying service status with status value 1 and no type argument, limited
 * to the preference's service target list when one is given.
 */
package oracle.sysman.sdkImpl.core.regions.model.services.console;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import oracle.sysman.sdkImpl.core.regions.model.services.console.vo.ServiceAvailabilityInfo;
import oracle.sysman.sdkImpl.core.regions.model.services.console.vo.UserPreference;

public class CriticalServicesFilter implements Filter {

	/**
	 * implement filtering logic for critical service
	 */
	@Override
	public List<ServiceAvailabilityInfo> getServicesStatus(Connection conn,
			UserPreference userPref) throws SQLException {
		
		ServicesConsoleData dao = new ServicesConsoleData();
		Integer upStatus = new Integer(1);

		List<String> services = null;
		// Unlike the other filters that read the target list, a null preference is tolerated here
		// and becomes a null target list.
		if(null == userPref){
			services = null;
		}
		else{
			services = userPref.getServiceTargetList();
		}
		
		return dao.getServicesStatus(conn, null, null, upStatus,services);
	}
}
