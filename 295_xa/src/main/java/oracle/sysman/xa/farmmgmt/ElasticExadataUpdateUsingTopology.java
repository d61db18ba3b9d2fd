/*
 * Builds the farm-management input for an elastic Exadata from ELASTIC_XA_TOPOLOGY_DETAILS rows
 * for one topology id and private-cloud name, and renames targets within a topology.
 * populateInputData sets the name, topology id and an addOrUpdate action. It then reads database
 * machines and network switches, then infrastructures, then the compute and storage members of
 * each infrastructure not marked TO_DELETE. A row with status TO_DELETE becomes a deletion and any
 * other status, null included, an addition or update; results go into the passed preprocessed
 * input and supporting data objects. The instance methods rewrite old target names to new ones in
 * ELASTIC_XA_TOPOLOGY_DETAILS_E, committing after each statement.
 */
package oracle.sysman.xa.farmmgmt;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.common.restfulapi.pojo.ElasticExadataItemRenameDetails;
import oracle.sysman.xa.common.restfulapi.pojo.ElasticExadataUpdateUsingTopologyDetails;

/**
 * 
 * Update a Elastic Exadata   - Manages the data gathering for updating the target's to a Farm.
 * 
 */

public class ElasticExadataUpdateUsingTopology implements ExadataFarmMgmtConstants {

	private static Logger mLogger = Logger
			.getLogger(ElasticExadataUpdateUsingTopology.class);

	// This is the data object into which all of the input data goes.
	static ExadataFarmMgmtPreprocessedInputData preprocessedInputData = new ExadataFarmMgmtPreprocessedInputData();

	// This contains supporting data.
	static ExadataFarmMgmtSupportingData supportingData = new ExadataFarmMgmtSupportingData();

	
	/**
	 * Entry point for the data gathering: the input data object held by preprocessedInputData
	 * receives the top-level fields first, then the topology reads fill the lists and maps. Any
	 * SQL failure from those reads is logged and rethrown to the caller.
	 */
	public static void populateInputData(String name,int topologyId, ExecutionContext execContext,
			Connection repoConn, ResourceBundle resourceBundle,ExadataFarmMgmtPreprocessedInputData preprocessedInputData,
			ExadataFarmMgmtSupportingData supportingData )throws Exception 
	{



		ExadataFarmMgmtInputData inputData = preprocessedInputData
				.getDpInputData();
		
		inputData.setTopologyId(topologyId);
		inputData.setName(name);
		
		// action is addOrUpdate	
		inputData.setAction("addOrUpdate");
		
		
		populateFromTopology(name,topologyId, repoConn, preprocessedInputData,
				supportingData) ;
		return;
	}
	
	
	/**
	 * The order matters: the infrastructure query fills infrasToAddOrUpdate, and the member query
	 * that follows iterates over that list. If the last two calls were swapped, no infrastructure
	 * members would be read.
	 */
	public static void populateFromTopology(String name,int topologyId,
			Connection repoConn,
			ExadataFarmMgmtPreprocessedInputData preprocessedInputData,
			ExadataFarmMgmtSupportingData supportingData) throws Exception 
			{
		// Starts empty and is shared only between the two infrastructure calls below; the caller
		// never sees it.
		ArrayList<String> infrasToAddOrUpdate=new ArrayList<String>();
		populateMembersFromTopology(name,topologyId, repoConn, preprocessedInputData,
				supportingData,"oracle_dbmachine") ;
		populateMembersFromTopology(name,topologyId, repoConn, preprocessedInputData,
				supportingData,"oracle_si_netswitch") ;
		populateInfrastructuresFromTopology(name,topologyId, repoConn, preprocessedInputData,
				supportingData,infrasToAddOrUpdate) ;
		populateInfrastructureMembersFromTopology(name,topologyId, repoConn, preprocessedInputData,
				supportingData, infrasToAddOrUpdate) ;
			}

	
	/**
	 * Reads the infrastructures linked to the named private cloud in this topology and stores
	 * their names and actions as two parallel lists on the input data. Example: rows (infraA,
	 * null) and (infraB, TO_DELETE) give names [infraA, infraB], actions [addOrUpdate, delete],
	 * and only infraA is appended to infrasToAddOrUpdate.
	 */
	public static void populateInfrastructuresFromTopology(String name,int topologyId,
			Connection conn,
			ExadataFarmMgmtPreprocessedInputData preprocessedInputData,
			ExadataFarmMgmtSupportingData supportingData,
			ArrayList<String> infrasToAddOrUpdate
			) throws Exception 
	{

		ExadataFarmMgmtInputData inputData = preprocessedInputData
		.getDpInputData();
		ArrayList<String> farmInfraNames = new ArrayList<String>();
		ArrayList<String> farmInfraActions = new ArrayList<String>();

		// Both the private-cloud type and the infrastructure type are fixed in the query, so only
		// the topology id and the private-cloud name are bound.
		String sql = "select assoc_target_name, status"
			+ " from ELASTIC_XA_TOPOLOGY_DETAILS"
			+ " where topology_id=? and target_name=? and target_type='exa_private_cloud' and assoc_target_type='exa_infra_private_cloud' \n";


		PreparedStatement stmt = null;
		ResultSet rs = null;
		String infraName = null;
		String infraStatus = null;
		String infraAction = "addOrUpdate";

		try {
			stmt = conn.prepareStatement(sql);
			stmt.setInt(1, topologyId);
			stmt.setString(2, name);
			
			rs = stmt.executeQuery();	
			// Each row adds exactly one name and one action, so index i of the names list always
			// matches index i of the actions list. Duplicate rows are kept as duplicate entries.
			while (rs.next()) {
				infraName = rs.getString(1);
				infraStatus = rs.getString(2);
				farmInfraNames.add(infraName);
				// The comparison is case-sensitive, so a status such as to_delete is treated as
				// addOrUpdate.
				if ((infraStatus != null) && (infraStatus.equals("TO_DELETE"))) {
					infraAction ="delete";
				} else {
					infraAction = "addOrUpdate";
					// members of this infrastructure are populated later
					infrasToAddOrUpdate.add(infraName);
				}
				farmInfraActions.add(infraAction);
				mLogger.info("populateInfrastructuresFromTopology infraName:"+infraName+" , infraStatus:"+infraStatus);
			}
			
		} catch (Exception e) {
			mLogger
			.severe("populateInfrastructuresFromTopology Exception:"+e.getMessage());			
			throw e;
		} finally {
			// Close the result set and Statement
			try {
				// A failure while closing is swallowed, so the method still either returns
				// normally or rethrows the original query exception.
				if (rs != null) {
					rs.close();
					rs = null;
				}

				if (stmt != null) {
					stmt.close();
					stmt = null;
				}
			} catch (SQLException exp) {
			}
		}
		// Set even when the query returns no rows, in which case both lists are empty.
		inputData.setXaInfraNames(farmInfraNames);
		inputData.setXaInfraActions(farmInfraActions);
		return;		

	}


	/**
	 * Same query pattern as for infrastructures, with the associated target type bound as a
	 * parameter. Besides the parallel name and action lists, each name also goes into a to-add or
	 * to-delete map on preprocessedInputData, keyed and valued by the name, so duplicate rows
	 * collapse there.
	 */
	public static void populateMembersFromTopology(String name,int topologyId,
			Connection conn,
			ExadataFarmMgmtPreprocessedInputData preprocessedInputData,
			ExadataFarmMgmtSupportingData supportingData,
			String targetType
			) throws Exception 
	{

		ExadataFarmMgmtInputData inputData = preprocessedInputData
		.getDpInputData();
		ArrayList<String> farmInfraNames = new ArrayList<String>();
		ArrayList<String> farmInfraActions = new ArrayList<String>();

		String sql = "select assoc_target_name, status"
			+ " from ELASTIC_XA_TOPOLOGY_DETAILS"
			+ " where topology_id=? and target_name=? and target_type='exa_private_cloud' and assoc_target_type=? \n";


		PreparedStatement stmt = null;
		ResultSet rs = null;
		String infraName = null;
		String infraStatus = null;
		String infraAction = "addOrUpdate";

		try {
			stmt = conn.prepareStatement(sql);
			stmt.setInt(1, topologyId);
			stmt.setString(2, name);
			stmt.setString(3, targetType);
			rs = stmt.executeQuery();	
			while (rs.next()) {
				infraName = rs.getString(1);
				infraStatus = rs.getString(2);
				// Every row is appended whatever its type, but only oracle_dbmachine and
				// oracle_si_netswitch results are placed anywhere below. Rows of any other type
				// are only logged.
				farmInfraNames.add(infraName);
				if ((infraStatus != null) && (infraStatus.equals("TO_DELETE"))) {
					infraAction ="delete";
				} else {
					infraAction = "addOrUpdate";
				}
				farmInfraActions.add(infraAction);
				if (targetType.equals("oracle_dbmachine")) {
					if (infraAction.equals("delete")) {
						preprocessedInputData.getToDeleteDbmachineNames().put(infraName, infraName);
					} else {
						preprocessedInputData.getToAddDbmachineNames().put(infraName, infraName);
					}

				} else {
					if (targetType.equals("oracle_si_netswitch")) {
						if (infraAction.equals("delete")) {
							preprocessedInputData.getToDeleteSpineSwitchNames().put(infraName, infraName);
						} else {
							preprocessedInputData.getToAddSpineSwitchNames().put(infraName, infraName);
						}
					}
				}
				mLogger.info("populateMembersFromTopology name:"+infraName+" , status:"+infraStatus);
			}
			
		} catch (Exception e) {
			mLogger.severe("populateMembersFromTopology Exception:"+e.getMessage());			
			throw e;
		} finally {
			// Close the result set and Statement
			try {
				if (rs != null) {
					rs.close();
					rs = null;
				}

				if (stmt != null) {
					stmt.close();
					stmt = null;
				}
			} catch (SQLException exp) {
			}
		}
		// Switch lists are stored as spine-switch names and actions.
		if (targetType.equals("oracle_dbmachine")) {
			inputData.setDbmachineNames(farmInfraNames);
			inputData.setDbmachineActions(farmInfraActions);

		} else {
			if (targetType.equals("oracle_si_netswitch")) {
				inputData.setSpineSwitchNames(farmInfraNames);
				inputData.setSpineSwitchActions(farmInfraActions);
			}
		}
		
		return;		

	}
	
	
	/**
	 * Visits the infrastructures in the order the infrastructure query returned them. An empty
	 * list makes this a no-op.
	 */
	public static void populateInfrastructureMembersFromTopology(String name,int topologyId,
			Connection conn,
			ExadataFarmMgmtPreprocessedInputData preprocessedInputData,
			ExadataFarmMgmtSupportingData supportingData,
			ArrayList<String> infrasToAddOrUpdate
			) throws Exception 
	{

		for (int i=0; i < infrasToAddOrUpdate.size(); i++) {
			String infraName= infrasToAddOrUpdate.get(i);
			populateAnInfrastructureMembersFromTopology(name, topologyId,
					conn, preprocessedInputData,
					supportingData, infraName ) ;
		}
		
		return;		

	}
	
	
	
	/**
	 * For one infrastructure, reads its compute servers and then its storage servers. Both reads
	 * use only the infrastructure name and topology id, not the private-cloud name.
	 */
	public static void populateAnInfrastructureMembersFromTopology(String name,int topologyId,
			Connection conn,
			ExadataFarmMgmtPreprocessedInputData preprocessedInputData,
			ExadataFarmMgmtSupportingData supportingData,
			String infraName
			) throws Exception 
	{

		
		populateAnInfrastructureSiServerMembersFromTopology(topologyId,
				conn, preprocessedInputData,
				supportingData, infraName ) ;
 
		populateAnInfrastructureStorageServerMembersFromTopology(topologyId,
				conn, preprocessedInputData,
				supportingData, infraName ) ;

		return;

	}	
	
	/**
	 * Here name is the infrastructure name. Members that are not TO_DELETE are collected into a
	 * list in row order. If there is at least one, the infrastructure is registered for addition
	 * and the list is stored under its name. Members marked TO_DELETE go into a new map keyed by
	 * the infrastructure name and handed to supportingData.
	 */
	public static void populateAnInfrastructureSiServerMembersFromTopology(int topologyId,
			Connection conn,
			ExadataFarmMgmtPreprocessedInputData preprocessedInputData,
			ExadataFarmMgmtSupportingData supportingData,
			String name
			) throws Exception 
	{


		preprocessedInputData.getDpInputData();
		String memberName = null;
		String memberStatus = null;
		int memberNew = 1;
		
		// Compute servers are rows whose target is the infrastructure and whose associated type is
		// oracle_si_server_map.
		String sql = " select assoc_target_name, status,is_new"
			+ " from ELASTIC_XA_TOPOLOGY_DETAILS"
			+ " where topology_id=? and target_name=? and target_type='exa_infra_private_cloud' and assoc_target_type='oracle_si_server_map' \n";


		PreparedStatement stmt = null;
		ResultSet rs = null;
		ArrayList<String> siServers = new ArrayList<String>();
		HashMap<String, String> siServersToDelete = new HashMap<String, String>();

		try {
			stmt = conn.prepareStatement(sql);
			stmt.setInt(1, topologyId);
			stmt.setString(2, name);

			rs = stmt.executeQuery();	
			while (rs.next()) {
				memberName = rs.getString(1);
				memberStatus = rs.getString(2);
				// is_new is read only for the log line and does not affect where the member goes.
				memberNew =  rs.getInt(3);
				
				if ((memberStatus != null) && (memberStatus.equals("TO_DELETE"))) {
					siServersToDelete.put(memberName, memberName);
				} else {
					siServers.add(memberName);
				}
				mLogger.info("populateAnInfrastructureSiServerMembersFromTopology memberName:"+memberName+" , memberStatus:"+memberStatus+", memberNew:"+memberNew);
			}
			// An infrastructure whose members are all TO_DELETE, or that has none, is not added to
			// the to-add infrastructure names by this method.
			if (siServers.size() > 0) {
			    preprocessedInputData.getToAddFarmInfraNames().put(name, name);
				preprocessedInputData.getToAddFarmInfraInputSiServerData().put(name, siServers);
			}
			// A fresh outer map is built on every call, holding only this infrastructure's
			// deletions.
			if ((siServersToDelete != null) && (siServersToDelete.size() >0)) {
				HashMap<String, HashMap<String, String>> toImplicitDeleteSiServers = new HashMap<String, HashMap<String, String>>();
				toImplicitDeleteSiServers.put(name, siServersToDelete);
				supportingData.setToImplicitDeleteFarmInfraInputSiServerData(toImplicitDeleteSiServers);
			}

		} catch (Exception e) {
			mLogger.severe("populateAnInfrastructureSiServerMembersFromTopology Exception:"+e.getMessage());			
			throw e;
		} finally {
			// Close the result set and Statement
			try {
				if (rs != null) {
					rs.close();
					rs = null;
				}

				if (stmt != null) {
					stmt.close();
					stmt = null;
				}
			} catch (SQLException exp) {
			}
		}
		return;

	}
	
	
	/**
	 * Same handling as the compute-server read, but the results are stored as cell data. Storage
	 * servers are found one level down: the subquery picks the oracle_exadata_grid targets
	 * associated with the infrastructure, and the outer query picks the oracle_exadata rows under
	 * those grids. Example: infraA linked to grid G1, with G1 linked to cells C1 and C2 (C2
	 * TO_DELETE), gives cell list [C1] and a delete map {C2}.
	 */
	public static void populateAnInfrastructureStorageServerMembersFromTopology(int topologyId,
			Connection conn,
			ExadataFarmMgmtPreprocessedInputData preprocessedInputData,
			ExadataFarmMgmtSupportingData supportingData,
			String name
			) throws Exception 
	{


		preprocessedInputData.getDpInputData();
		String memberName = null;
		String memberStatus = null;
		int memberNew = 1;

		// storage servers are found through the grid targets associated with the infrastructure
		String sql = "select assoc_target_name, status,is_new from ELASTIC_XA_TOPOLOGY_DETAILS" +
				" where topology_id=? and target_name IN (select  assoc_target_name from "
				+ "ELASTIC_XA_TOPOLOGY_DETAILS where   topology_id=?  and target_name=? and target_type='exa_infra_private_cloud' and assoc_target_type='oracle_exadata_grid')"
				+ " and assoc_target_type='oracle_exadata'";
		PreparedStatement stmt = null;
		ResultSet rs = null;
		ArrayList<String> siServers = new ArrayList<String>();
		HashMap<String, String> siServersToDelete = new HashMap<String, String>();

		try {
			stmt = conn.prepareStatement(sql);
			// The topology id is bound twice, once for the outer query and once inside the
			// subquery, followed by the infrastructure name for the subquery.
			stmt.setInt(1, topologyId);
			stmt.setInt(2, topologyId);
			stmt.setString(3, name);

			rs = stmt.executeQuery();	
			while (rs.next()) {
				memberName = rs.getString(1);
				memberStatus = rs.getString(2);
				memberNew =  rs.getInt(3);
				
				if ((memberStatus != null) && (memberStatus.equals("TO_DELETE"))) {
					siServersToDelete.put(memberName, memberName);
				} else {
					siServers.add(memberName);
				}
				mLogger.info("populateAnInfrastructureStorageServerMembersFromTopology memberName:"+memberName+" , memberStatus:"+memberStatus+", memberNew:"+memberNew);
			}
			// As for compute servers, this registers the infrastructure for addition, so it is
			// registered if either read finds a member to keep.
			if (siServers.size() > 0) {
			    preprocessedInputData.getToAddFarmInfraNames().put(name, name);
				preprocessedInputData.getToAddFarmInfraInputCellData().put(name, siServers);
			}
			if ((siServersToDelete != null) && (siServersToDelete.size() >0)) {
				HashMap<String, HashMap<String, String>> toImplicitDeleteSiServers = new HashMap<String, HashMap<String, String>>();
				toImplicitDeleteSiServers.put(name, siServersToDelete);
				supportingData.setToImplicitDeleteFarmInfraInputCellData(toImplicitDeleteSiServers);
			}

		} catch (Exception e) {
			mLogger.severe("populateAnInfrastructureStorageServerMembersFromTopology Exception:"+e.getMessage());			
			throw e;
		} finally {
			// Close the result set and Statement
			try {
				if (rs != null) {
					rs.close();
					rs = null;
				}

				if (stmt != null) {
					stmt.close();
					stmt = null;
				}
			} catch (SQLException exp) {
			}
		}
		return;

	}
	
	
	/**
	 * Applies the requested renames for one topology. A topology id of -1, or a null or empty
	 * rename list, returns without touching the database. Each entry needs a non-blank new name,
	 * old name and type; an entry missing any of them is skipped and the loop continues.
	 */
	public void updateNamesForTopology(
			Connection repoConn,
			ElasticExadataUpdateUsingTopologyDetails elasticExadataUpdateUsingTopologyDetails) throws Exception 
	{
		int topologyId = elasticExadataUpdateUsingTopologyDetails.getTopologyId();
		if (topologyId == -1) {
			return;
		}
		ArrayList <ElasticExadataItemRenameDetails> elasticExadataItemRenameDetailsList = elasticExadataUpdateUsingTopologyDetails.getItemsToRename();
		if ((elasticExadataItemRenameDetailsList == null) || (elasticExadataItemRenameDetailsList.size() == 0)) {
			return;
		}
		for (int i=0 ; i< elasticExadataItemRenameDetailsList.size(); i++) {
			ElasticExadataItemRenameDetails elasticExadataItemRenameDetails =  elasticExadataItemRenameDetailsList.get(i);
			
			String newTargetName =elasticExadataItemRenameDetails.getNewTargetName();
			String targetName =  elasticExadataItemRenameDetails.getTargetName();
			String targetType =elasticExadataItemRenameDetails.getTargetType();

			// Blank means empty after trimming, so a name of only spaces is skipped too, while
			// names that pass are used untrimmed.
			if ((newTargetName == null) || (newTargetName.trim().equals(""))) {
				continue;
			}
			if ((targetName == null) || (targetName.trim().equals(""))) {
				continue;
			}
			if ((targetType == null) || (targetType.trim().equals(""))) {
				continue;
			}
			// Entries are applied one at a time, and each SQL update commits on its own. If a
			// later entry fails, the earlier renames stay committed.
			updateTopologyData(repoConn,topologyId, targetName, targetType, newTargetName);
		}
	}
	
	/**
	 * Rewrites the name wherever it appears as an associated target, then where it is the target
	 * itself. The two updates commit separately, so a failure in the second leaves the first in
	 * place.
	 */
	public void updateTopologyData(
			Connection repoConn,
			int topologyId,
			String targetName,
			String targetType,
			String newTargetName) throws Exception 
	{
		updateAssocTargetName(repoConn,topologyId, targetName, targetType, newTargetName);
		updateTargetName(repoConn,topologyId, targetName, targetType, newTargetName);
	}

	
	/**
	 * Renames every row of the topology that points to the old name with the given type as its
	 * associated target.
	 */
	public void updateAssocTargetName( Connection conn,int topologyId,String targetName, String targetType, String newTargetName) {

		PreparedStatement stmt = null;

		// Only topology id, old associated name and associated type are matched, so every parent
		// row referring to that target is updated.
		String insertSql = "update ELASTIC_XA_TOPOLOGY_DETAILS_E set assoc_target_name =? where topology_id=? "
			+ " and  assoc_target_name=? and assoc_target_type=?";

		try {

			stmt = conn.prepareStatement(insertSql);
			stmt.setString(1, newTargetName);
			stmt.setInt(2, topologyId);
			stmt.setString(3, targetName);
			stmt.setString(4, targetType);
			stmt.execute();
			// This commits the whole connection, including any work the caller has not yet
			// committed. An SQLException is logged and passed on to the caller.
			conn.commit();
		} catch (SQLException ex) {
			mLogger.severe("updateAssocTargetName exception:"+ex.getMessage());
			throw new RuntimeException(ex);
		} finally {
			// Closes the statement on both success and failure; the connection itself stays open
			// for the caller.
			JDBCUtil.close(stmt);
		}
	}
	
	/**
	 * Renames the rows in which the old name is the owning target of the given type. It is the
	 * counterpart of updateAssocTargetName, and together they cover both columns that hold target
	 * names.
	 */
	public void updateTargetName( Connection conn,int topologyId,String targetName, String targetType, String newTargetName) {

		PreparedStatement stmt = null;

		String insertSql = "update ELASTIC_XA_TOPOLOGY_DETAILS_E set target_name =? where topology_id=? "
			+ " and  target_name=? and target_type=?";

		try {

			stmt = conn.prepareStatement(insertSql);
			stmt.setString(1, newTargetName);
			stmt.setInt(2, topologyId);
			stmt.setString(3, targetName);
			stmt.setString(4, targetType);
			stmt.execute();
			// As in updateAssocTargetName, this commits everything pending on the connection, and
			// an SQLException is logged and rethrown wrapped in a RuntimeException.
			conn.commit();
		} catch (SQLException ex) {
			mLogger.severe("updateTargetName exception:"+ex.getMessage());
			throw new RuntimeException(ex);
		} finally {
			JDBCUtil.close(stmt);
		}
	}
	

	
}
