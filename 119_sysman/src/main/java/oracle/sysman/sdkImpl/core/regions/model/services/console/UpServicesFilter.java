/*
 * Filter that asks the DAO for services with status 1, limited to the preference's service target
 * list and passing null for the other criteria. The preference must be non-null, because it is
 * read without a check.
 */
package oracle.sysman.sdkImpl.core.regions.model.services.console;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import oracle.sysman.sdkImpl.core.regions.model.services.console.vo.ServiceAvailabilityInfo;
import oracle.sysman.sdkImpl.core.regions.model.services.console.vo.UserPreference;

public class UpServicesFilter implements Filter {

  public UpServicesFilter() {
  }


  public List<ServiceAvailabilityInfo> getServicesStatus(Connection conn,UserPreference userPref) throws SQLException {
      ServicesConsoleData dao = new ServicesConsoleData();
      Integer upStatus = new Integer(1);
      return dao.getServicesStatus(conn,null,upStatus,null,userPref.getServiceTargetList());

  }
}
