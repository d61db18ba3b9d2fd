package oracle.sysman.vi.dmservice.pojo.dm;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vi.service.dm.util.Target;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.dmservice.pojo.dm.impl.DirectMonitoringTargetManagerImpl;

/**
 * Static JDBC helpers for target lookups. Callers own the connection; each method closes only the
 * statement and result set it opens.
 */
public class DirectMonitoringImplUtil {

	/**
	 * Logs under the target manager's class name, so these entries appear with that class's log
	 * output.
	 */
	private static final Logger logger = Logger.getLogger(DirectMonitoringTargetManagerImpl.class);

	//%%%%%%%%%%%%%%%%%%%%%%%% SQL QUERIES USED %%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%
	private static final String SQL_TYPE_DISPLAY_NAME_QUERY =
			"select TYPE_DISPLAY_NAME from MGMT_TARGETS where target_name = ? and target_type = ?";
	
	/** Based on the name and target-type of the destination entity, returns the list of associated
	 *  source targets of the given type and association type */
	private static final String GET_OVP_ASSOCIATIONS_SQL_1 =
            "SELECT s.entity_type, s.entity_name" +
            " FROM gc_manageable_entities d, gc_agent_assoc_instances i, gc_manageable_entities s" +
            " WHERE d.entity_type=?" +
            " AND d.entity_name=?" +
            " AND s.entity_type=?" +
            " AND i.assoc_type=?" +
            " AND i.dest_me_guid  =d.entity_guid" +
            " AND i.source_me_guid=s.entity_guid";

	/** Based on the name and target-type of the source entity, returns the list of associated
	 *  destination targets of the given association type */
    private static final String GET_OVP_ASSOCIATIONS_SQL_2 =
    		"SELECT d.entity_type, d.entity_name" +
            " FROM gc_manageable_entities d, gc_agent_assoc_instances i, gc_manageable_entities s" +
            " WHERE s.entity_type=?" +
            " AND s.entity_name=?" +
            " AND i.assoc_type=?" +
            " AND i.dest_me_guid  =d.entity_guid" +
            " AND i.source_me_guid=s.entity_guid";


	/** This method will return the type display name of a target */
	public static String getTargetTypeDisplayName( Connection conn, String targetName, String targetType ) throws Exception {
		// Stays empty when no row matches the name and type, so callers get "" rather than null
		// for an unknown target.
		String displayName = "";
		PreparedStatement stmt = null;
		ResultSet rs = null;
		String query = SQL_TYPE_DISPLAY_NAME_QUERY;
		try {
			stmt = conn.prepareStatement( query );
			stmt.setString( 1, targetName );
			stmt.setString( 2, targetType );
			rs = stmt.executeQuery();

			// Only the first row is read; any further rows are ignored.
			if ( rs.next() ) {
				displayName = rs.getString( 1 ); // ONLY ONE ROW RETURNED
			}
		} catch ( SQLException sqlEx ) {
			// Rethrown unchanged so the caller sees the original SQL error code.
			throw sqlEx;
		} finally {
			// Runs on success and failure alike, so the statement is never left open on the shared
			// connection.
			JDBCUtil.close( stmt, rs );
		}
		return displayName;
	}

	/** Returns the targets that are destinations of associations of the given type
	 *  whose source is the target {@code targetName} of type {@code targetType}.
	 * */
	public static List<Target> getAssociationsFromSourceEntity( Connection conn, 
                                                         	 	String targetName, 
                                                         	 	String targetType, 
                                                                String assocType ) throws Exception {
		// An empty list, not null, when the source has no associations of this type.
		List<Target> assocList = new ArrayList<Target>();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		
		try {
        	// Bind order must follow SQL_2: source type, source name, association type.
        	stmt = conn.prepareStatement( GET_OVP_ASSOCIATIONS_SQL_2 );
			stmt.setString( 1, targetType ); 
			stmt.setString( 2, targetName );
			stmt.setString( 3, assocType );
            
			rs = stmt.executeQuery();
            while(rs.next()) {
            	assocList.add(new Target(rs.getString(1), rs.getString(2)));
            }
        } catch (SQLException e) {
            // The SQL error is wrapped, so its error code is reachable only through the cause.
            throw new Exception("Error getting associations for target " + targetName, e);
        } finally {
        	JDBCUtil.close(stmt, rs);
        }
		return assocList;
	}

	/** Returns the targets of type {@code assocTargetType} that are sources of associations of the given type
	 *  whose destination is the target {@code targetName} of type {@code targetType}.
	 * */
	public static List<Target> getAssociationsFromDestEntity( Connection conn, String targetName,
                                                   		      String targetType, String assocTargetType, String assocType ) throws Exception {
		List<Target> assocList = new ArrayList<Target>();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			
			// Bind order must follow SQL_1: destination type, destination name, source type,
			// association type.
			stmt = conn.prepareStatement( GET_OVP_ASSOCIATIONS_SQL_1 );
			stmt.setString( 1, targetType ); 
			stmt.setString( 2, targetName );
			stmt.setString( 3, assocTargetType );
			stmt.setString( 4, assocType );
            
			rs = stmt.executeQuery();
            while(rs.next()) {
            	
            	// Each row becomes a Target built from column 1 (entity type) and column 2 (entity
            	// name).
            	assocList.add(new Target(rs.getString(1), rs.getString(2)));
            }
        } catch (SQLException e) {
            throw new Exception("Error getting associations for target " + targetName, e);
        } finally {
        	JDBCUtil.close(stmt, rs);
        }
		return assocList;
	}
	
	/**
	 * Fetches the connection from the current execution context. Failures are wrapped with a fixed
	 * message and the original as cause.
	 */
	public static Connection getConnection() throws Exception {
		Connection connection = null;
		try {
			EMExecutionContext ec = EMExecutionContext.getExecutionContext();
			connection = ec.getConnection();
		} catch (Exception e) {
			throw new Exception("Error getting connection object", e);
		}
		return connection;
	}

}
