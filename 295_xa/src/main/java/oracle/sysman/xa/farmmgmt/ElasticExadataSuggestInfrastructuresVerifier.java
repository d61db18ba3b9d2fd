package oracle.sysman.xa.farmmgmt;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import oracle.sysman.emSDK.util.logging.Logger;

/**
 * Runs the same suggestion logic, but reads members from test tables instead of the repository
 * views.
 */
public class ElasticExadataSuggestInfrastructuresVerifier extends ElasticExadataSuggestInfrastructures {

	private static Logger mLogger = Logger
			.getLogger(ElasticExadataSuggestInfrastructuresVerifier.class);

	/**
	 * prepares statement to query for Target Members
	 * 
	 * @param conn
	 * @param farmName
	 * @return
	 * @throws SQLException
	 */
	@Override
	PreparedStatement prepareVLANDetailsStatement(Connection conn, String farmName) throws SQLException{
		
		PreparedStatement stmt = null;
		
		// farmName is ignored and no parameter is bound; rows are ordered by
		// vlan_id for the grouping in buildVLANDetails.
		stmt = conn.prepareStatement("SELECT target_name, target_type, vlan_id from TEST_ELASTIC_XA_VLAN_DETAILS ORDER BY vlan_id");
				
		return stmt;
		
	}
	
	/**
	 * PreparedStatement to get Infra Member details
	 * 
	 * @param conn instance connection handle
	 * @param farmName private cloud farm name
	 * @return
	 * @throws SQLException
	 */
	@Override
	public PreparedStatement prepareGetInfraMembersStatement(Connection conn, String farmName) throws SQLException {
		
		PreparedStatement stmt = null;		
		// farmName is ignored; the columns must match the order read by buildExistingInfraMembers:
		// name, type, infrastructure.
		stmt = conn.prepareStatement("select  target_name, target_type, infra_name from TEST_ELASTIC_XA_INFRA_DETAILS");		
				
		return stmt;
	}
	
	
}
