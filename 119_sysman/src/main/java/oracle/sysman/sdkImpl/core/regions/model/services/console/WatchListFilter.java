package oracle.sysman.sdkImpl.core.regions.model.services.console;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.sdkImpl.core.regions.model.services.console.vo.ServiceAvailabilityInfo;
import oracle.sysman.sdkImpl.core.regions.model.services.console.vo.UserPreference;
import oracle.sysman.util.logging.log4j.Log4jLogger;

/**
 * Lists the status of the targets named in the user's watch list.
 */
public class WatchListFilter implements Filter {

    private static Log4jLogger m_log =
        Log4jLogger.getLogger(WatchListFilter.class);

    public WatchListFilter() {
    }


    public List<ServiceAvailabilityInfo> getServicesStatus(Connection conn,UserPreference userPref) throws SQLException {
        List<ServiceAvailabilityInfo> servicesList = null;
        List<String> watchList = null;
        if(userPref != null) {
          watchList = userPref.getWatchList(); // Get the list from User Preference Object
        }
        // A null preference, a null watch list and an empty watch list all yield an empty list
        // without touching the database, so callers never get null back.
        if(watchList == null || watchList.isEmpty()) {
               // If the Watch List is empty returns an empty list.
                  servicesList = new ArrayList<ServiceAvailabilityInfo
                  >();
         }
        else{
             // If Watch List has elements then fetch the status of the targets.
                  ServicesConsoleData dao = new ServicesConsoleData();
                  servicesList = dao.getWatchListStatus(conn, watchList);
            }
        return servicesList;
    }
}
