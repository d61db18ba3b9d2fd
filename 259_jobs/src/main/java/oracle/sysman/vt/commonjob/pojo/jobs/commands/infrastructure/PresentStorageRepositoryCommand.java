/*
 * Validates targetName, repository_uuid and server_list, fetches the storage repository manager
 * and sets the write context for the target as type "oracle_vm_manager". It then presents the
 * repository and runs GET_VS_PARENT_SQL to find the names tied to the given server UUIDs. The
 * present call and the lookup share one catch, so a failure in either returns {4, 1}. Bad input or
 * a setup failure returns {4, 2}, and completion returns {5, 0}.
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

/**
 * Presents a storage repository on the given servers and queues the affected servers,
 * server pools and zones for refresh.
 */
public class PresentStorageRepositoryCommand extends AbstractVTCommand {

	/**
	 * The "(?)" in the IN clause is one slot that executeVTCommand rewrites into one placeholder
	 * per server before preparing. The first bind is the property name, and the rest are matched
	 * against property_value.
	 */
	private final static String GET_VS_PARENT_SQL = 
	  "SELECT vs.target_name, pvsp_target_name, pzone_target_name FROM "
	+ "vt_vs_flat_assoc vs, mgmt$target_properties props "
	+ "WHERE vs.target_guid = props.target_guid AND property_name = ? AND property_value in (?)";
	
	@Override
	protected int[] executeVTCommand(HashMap cmdParams) {

		final String ovmTarget = (String) cmdParams.get("targetName");

		if (ovmTarget == null || ovmTarget.equals("")) {

			writeOutput("OVM Manager name cannot be null");
			LOGGER.error("OVM Manager name cannot be null");

			return new int[] { 4, 2 };
		}

		final String uuid = (String) cmdParams.get("repository_uuid");
		
		if (uuid == null || uuid.equals("")) {

			writeOutput("Repository uuid cannot be null");
			LOGGER.error("Repository uuid cannot be null");

			return new int[] { 4, 2 };
		}

		final String[] servers = (String[]) cmdParams.get("server_list");

		final List<String> serverList = new ArrayList<String>();

		// Rejecting an empty array here also keeps the IN list built below from being empty, which
		// would not be valid SQL.
		if (servers == null || servers.length == 0) {

			writeOutput("Server list cannot be null");
			LOGGER.error("Server list cannot be null");

			return new int[] { 4, 2 };
		}
		
		for (final String server : servers) {
			serverList.add(server);
		}

		final VtStorageRepositoryManagerFactory factory = VtStorageRepositoryManagerFactory.getFactoryInstance();
		VtStorageRepositoryManager mgr = null;

		// initialize the context.
		try {
			mgr = factory.getVtStorageRepositoryManager();
			
			this.setOMSWriteContext(ovmTarget, "oracle_vm_manager");
			
		} catch (Exception e) {
			// This failure is only logged, not written to the job output.
			LOGGER.error("getVtStorageRepositoryManager initialization error", e);
			return new int[] { 4, 2 };	
		}

		try {
			writeOutput("presenting repository [" + uuid + "] on servers:");
			writeOutput(mgr.present(uuid, serverList));
			
			writeOutput("Update Oracle VM Server, Oracle VM Server Pool, Oracle VM Zone list to refresh");
			// Add virtual servers to the list to refresh
			PreparedStatement pStmt = null;
			ResultSet rSet = null;
			try {
				// one bind placeholder per server UUID
				final StringBuilder placeholders = new StringBuilder();
				// For three servers this yields "?,?,?", so the query ends with "in (?,?,?)".
				// Server binds start at index 2 because index 1 holds the property name.
				for (int i = 0; i < serverList.size(); i++) {
					placeholders.append(i == 0 ? "?" : ",?");
				}
				pStmt = this.getConnection().prepareStatement(GET_VS_PARENT_SQL.replace("(?)", "(" + placeholders + ")"));
				pStmt.setString(1, "OVMTargetUuid");
				for (int i = 0; i < serverList.size(); i++) {
					pStmt.setString(i + 2, serverList.get(i));
				}
				rSet = pStmt.executeQuery();
				String serverName = null, serverPoolName = null, zoneName = null;
				Set<String> serversToRefresh = new HashSet<String>();
				Set<String> serverPoolsToRefresh = new HashSet<String>();
				Set<String> zonesToRefresh = new HashSet<String>();
				// Several rows can name the same pool or zone. The sets keep each name once, and
				// null columns are skipped.
				while(rSet.next()) {
					serverName = rSet.getString(1);
					serverPoolName = rSet.getString(2);
					zoneName = rSet.getString(3);					
					if(serverName != null) {
						serversToRefresh.add(serverName);
					}
					if(serverPoolName != null) {
						serverPoolsToRefresh.add(serverPoolName);
					}
					if(zoneName != null) {
						zonesToRefresh.add(zoneName);
					}
				}
				
				// The sets are stored even when no row matched, in which case each one is empty.
				this.addVectorParams("servers", serversToRefresh);
				this.addVectorParams("server_pools", serverPoolsToRefresh);
				this.addVectorParams("zones", zonesToRefresh);

			} finally {
				// Closing runs even if the query fails. The exception then reaches the outer
				// catch, so the job returns {4, 1} although the repository was already presented.
				JDBCUtil.close(pStmt, rSet);
			}				

		} catch (final Exception ex) {
			writeError(ex);
			LOGGER.error("Error when invoking OVM API", ex);
			return new int[] { 4, 1 };
		}

		return new int[] { 5, 0 };
	}
}
