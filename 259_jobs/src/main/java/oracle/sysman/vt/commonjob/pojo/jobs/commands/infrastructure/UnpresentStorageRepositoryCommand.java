/*
 * Unpresents a storage repository from a list of servers through the storage repository manager,
 * then finds those servers' targets so they can be refreshed. The method first builds an IN-list
 * query with one placeholder per server_list entry, then sets the OMS write context and calls
 * unpresent. Next it runs the query, binding the same entries in the same order. The distinct
 * non-null server, server pool and zone target names from the rows are passed to addVectorParams
 * as servers, server_pools and zones. Validation and manager setup failures return {4, 2}, errors
 * during unpresent or the query return {4, 1}, and success returns {5, 0}.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.infrastructure;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.VtStorageRepositoryManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.VtStorageRepositoryManagerFactory;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand;

public class UnpresentStorageRepositoryCommand extends AbstractVTCommand {

    /**
     * This is only the query prefix; the placeholders and the closing parenthesis are appended per
     * request. Each row pairs a server target whose OVMTargetUuid property equals a bound value
     * with its pool and zone target names.
     */
    private static final String GET_VS_PARENT_SQL =
        "SELECT vs.target_name, pvsp_target_name, pzone_target_name " +
        "FROM vt_vs_flat_assoc vs, mgmt$target_properties props " +
        "WHERE vs.target_guid = props.target_guid AND property_name = 'OVMTargetUuid' " +
        "AND property_value in (";

    
    @Override
    @SuppressWarnings("unchecked")
    protected int[] executeVTCommand(HashMap cmdParams) {
        String ovmTarget = (String) cmdParams.get("targetName");
        if (ovmTarget == null || ovmTarget.equals("")) {
            writeOutput("OVM Manager name cannot be null");
            LOGGER.error("OVM Manager name cannot be null");
            return new int[] {4, 2};
        }
        
        StringBuffer sBuf = new StringBuffer();
        sBuf.append(GET_VS_PARENT_SQL);
        String uuid = (String) cmdParams.get("repository_uuid");
        if (uuid == null || uuid.equals("")) {
            writeOutput("Repository uuid cannot be null");
            LOGGER.error("Repository uuid cannot be null");
            return new int[] {4, 2};            
        }
        
        // server_list must be a non-empty String array. Rejecting an empty array here also keeps
        // the IN list from ever being empty.
        String servers[] = (String[]) cmdParams.get("server_list");
        
        List<String> serverList = new ArrayList<String>();
        if (servers == null || servers.length == 0) {
            writeOutput("Server list cannot be null");
            LOGGER.error("Server list cannot be null");
            return new int[] {4, 2};            
        }
        // Example: three servers give i = 1, 2, 3 after each increment, so a comma follows only
        // the first two and the clause becomes (?,?,?).
        int i = 0;
        for (String server : servers) {
            serverList.add(server);
            sBuf.append("?");
            if (++i < servers.length) {
                sBuf.append(",");
            }
        }
        
        sBuf.append(")");
        VtStorageRepositoryManagerFactory factory = VtStorageRepositoryManagerFactory.getFactoryInstance();
        VtStorageRepositoryManager mgr = null;
        try {
            mgr = factory.getVtStorageRepositoryManager();
            setOMSWriteContext(ovmTarget, "oracle_vm_manager");
        }
        catch(Exception e) {
            LOGGER.error("getVtStorageRepositoryManager initialization error", e);
            return new int[] {4, 2};
        }
        try {
            writeOutput("unpresenting repository [" + uuid + "] on servers:");
            // unpresent runs before the lookup query, so if the query fails the repository is
            // already unpresented and the job still returns {4, 1}.
            writeOutput(mgr.unpresent(uuid, serverList));
            
            writeOutput("Update Oracle VM Server, Oracle VM Server Pool, Oracle VM Zone list to refresh");
            PreparedStatement pStmt = null;
            ResultSet rSet = null;
            try {
                // Binding starts at index 1 and walks servers in the same order used to append
                // placeholders, so the placeholder and value counts always match.
                pStmt = getConnection().prepareStatement(sBuf.toString());
                int bindIndex = 1;
                for (String server : servers) {
                    pStmt.setString(bindIndex++, server);
                }
                rSet = pStmt.executeQuery();
                String serverName = null;
                String serverPoolName = null;
                String zoneName = null;
                // Sets drop duplicates, since several servers can share one pool or zone, and null
                // columns are skipped.
                Set<String> serversToRefresh = new HashSet<String>();
                Set<String> serverPoolsToRefresh = new HashSet<String>();
                Set<String> zonesToRefresh = new HashSet<String>();
                while (rSet.next()) {
                    serverName = rSet.getString(1);
                    serverPoolName = rSet.getString(2);
                    zoneName = rSet.getString(3);
                    if (serverName != null) {
                        serversToRefresh.add(serverName);
                    }
                    if (serverPoolName != null) {
                        serverPoolsToRefresh.add(serverPoolName);
                    }
                    if (zoneName != null) {
                        zonesToRefresh.add(zoneName);
                    }
                }
                addVectorParams("servers",serversToRefresh);
                addVectorParams("server_pools", serverPoolsToRefresh);
                addVectorParams("zones", zonesToRefresh);
                
                
            }
            finally {
                // Closing in finally releases the statement and result set whether the query
                // succeeds or throws. Any exception still reaches the outer catch and returns {4,
                // 1}.
                JDBCUtil.close(pStmt, rSet);
            }           
        }
        catch(Exception ex) {
            writeError(ex);
            LOGGER.error("Error when invoking OVM API", ex);
            return new int[] {4, 1};
        }
        return new int[] {5, 0};
    }

}
