/*
 * The shared contract of the console filters: given an open connection and user preferences,
 * return service availability rows, letting SQLException propagate.
 */
package oracle.sysman.sdkImpl.core.regions.model.services.console;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import oracle.sysman.sdkImpl.core.regions.model.services.console.vo.ServiceAvailabilityInfo;
import oracle.sysman.sdkImpl.core.regions.model.services.console.vo.UserPreference;

public interface Filter {

	public List<ServiceAvailabilityInfo> getServicesStatus(Connection conn, UserPreference userPref) throws SQLException;
}
