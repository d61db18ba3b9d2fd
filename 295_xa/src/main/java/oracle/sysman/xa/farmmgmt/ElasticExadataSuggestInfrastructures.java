/*
 * Suggests how the storage targets (oracle_exadata) and SI server maps of an Exadata private-cloud
 * farm should be grouped into infrastructures, by comparing each server's VLAN with the
 * infrastructure it already belongs to. suggestInfrastructures runs three steps in order: one
 * query groups the servers by VLAN id, a second query maps the same kinds of target to the farm's
 * existing infrastructures, and populateElasticExadataManageDetails merges both into a response of
 * CREATE and UPDATE entries. The two statement builders are separate overridable methods, so a
 * subclass can feed the same grouping logic from other tables. Every call builds its own maps and
 * passes them from step to step.
 */
package oracle.sysman.xa.farmmgmt;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.common.restfulapi.pojo.ElasticExadataSuggestInfrastructuresResponse;
import oracle.sysman.xa.common.restfulapi.pojo.ElasticExadataXaInfraDetail;

/**
 * Holds no instance fields, only the static logger, so one instance can serve repeated calls.
 */
public class ElasticExadataSuggestInfrastructures implements ExadataFarmMgmtConstants{

	private static Logger mLogger = Logger
			.getLogger(ElasticExadataSuggestInfrastructures.class);
	
	/**
	 * 
	 * Suggests the infrastructures of the XA private cloud, grouping Storage and SI Servers by VLAN
	 * and matching them against the existing infrastructures.
	 * 
	 * @param repoConn
	 * @param farmName
	 * @param conn
	 * @return
	 */
	public ElasticExadataSuggestInfrastructuresResponse suggestInfrastructures(Connection repoConn, String farmName, Connection conn){
		
		
		// Maps VLAN id to target type to the set of target names; the two maps below are reverse
		// lookups from a target name to its VLAN id, one per target type.
		HashMap<String, HashMap<String, HashSet<String>>> vlanDetails = new HashMap<String, HashMap<String, HashSet<String>>>();
		HashMap<String, String> siServersWithVlanId = new HashMap<String, String>();
		HashMap<String, String> storageServersWithVlanId = new HashMap<String, String>();

		buildVLANDetails(repoConn, farmName, conn, vlanDetails, siServersWithVlanId, storageServersWithVlanId);
		
		// Same shapes as the VLAN maps, keyed by existing infrastructure name instead of VLAN id;
		// both groupings must be complete before the merge below reads them.
		HashMap<String, HashMap<String, HashSet<String>>> infraDetails = new HashMap<String, HashMap<String, HashSet<String>>>();
		HashMap<String, String> siServersWithInfra = new HashMap<String, String>();
		HashMap<String, String> storageServersWithIfnra = new HashMap<String, String>();
		
		buildExistingInfraMembers(conn, farmName, infraDetails, siServersWithInfra, storageServersWithIfnra);
		
		ElasticExadataSuggestInfrastructuresResponse elasticExadataManageDetails = new ElasticExadataSuggestInfrastructuresResponse();

		// Fills the response object in place; the return below hands back that same instance.
		populateElasticExadataManageDetails(conn, farmName, vlanDetails, infraDetails, siServersWithVlanId, storageServersWithVlanId, siServersWithInfra, storageServersWithIfnra, elasticExadataManageDetails);
		
		return elasticExadataManageDetails;
	
	}
	
	/**
	 * prepares statement to query for Target Members with their vlanId
	 * 
	 * @param conn
	 * @param farmName
	 * @return
	 * @throws SQLException
	 */
	PreparedStatement prepareVLANDetailsStatement(Connection conn, String farmName) throws SQLException{
		
		PreparedStatement stmt = null;
		
		// Takes the farm's oracle_exadata and oracle_si_server_map members and pivots their VlanId
		// metric column into one vlan_id per target, with MAX choosing one value if several rows
		// exist. Because the WHERE clause filters on mc columns, a target with no VlanId row from
		// NeighbourSwitchInfoConfig or EXA_ROCE_Switch_Metric yields no row. Ordering by vlan_id
		// keeps each VLAN's rows contiguous, which buildVLANDetails depends on.
		stmt = conn.prepareStatement("WITH infraMembers AS (\n" +
							"SELECT\n" +
							"member_target_name AS target_name,\n" +
							"member_target_type AS target_type\n" +
							"FROM\n" +
							"mgmt$target_flat_members\n" +
							"WHERE\n" +
							"aggregate_target_type = 'exa_private_cloud'\n" +
							"AND aggregate_target_name = ?\n" +
							"AND member_target_type IN ('oracle_exadata', 'oracle_si_server_map')\n"+ 
							") \n"
							+ "SELECT  im.target_name, im.target_type,\n" +
							"           MAX(CASE WHEN mc.metric_column = 'VlanId' THEN mc.value END) AS vlan_id\n" +
							"    FROM infraMembers im\n" +
							"    LEFT JOIN mgmt$metric_current mc \n" +
							"        ON im.target_name = mc.target_name AND im.target_type = mc.target_type\n" +
							"        \n" +
							"    WHERE mc.metric_name IN ('NeighbourSwitchInfoConfig', 'EXA_ROCE_Switch_Metric')\n" +
							"      AND mc.metric_column ='VlanId'\n" +
							"    GROUP BY  im.target_name, im.target_type order by vlan_id, im.target_type, im.target_name");
		
		// Binds the farm name to the statement's only placeholder.
		stmt.setString(1, farmName);
		
		return stmt;
		
	}
	
	/**
	 * Builds VLAN details Map which is filled with Storage and Computes grouped by VlanID
	 *
	 * @param repoConn repository Connection handle
	 * @param farmName name of the XA Private Cloud, Farm name
	 * @param conn instance connection handle
	 * @param vlanDetails This map gets filled Storage, SI Servers grouped by vlanId 
	 * @param siServersWithVlanId SI Servers tagged with vlanId
	 * @param storageServersWithVlanId Storages tagged with vlanId
	 */
	public void buildVLANDetails(Connection repoConn, String farmName, Connection conn, HashMap<String,HashMap<String, HashSet<String>>> vlanDetails,  HashMap<String, String> siServersWithVlanId, HashMap<String, String> storageServersWithVlanId ) {
		
		PreparedStatement stmt = null;
		String vlanId = null, lastVlanId = null;
		String targetName = null, targetType = null;
		ResultSet rs = null;
		
		try {			

			stmt = prepareVLANDetailsStatement(conn, farmName);
			rs = stmt.executeQuery();
			
			while (rs.next()) {

				targetName = rs.getString(1);
				targetType = rs.getString(2);
				vlanId = rs.getString(3);
				
				mLogger.info("buildVLANDetails targetName:" + targetName
						+ " ,targetType:" + targetType + ",vlanId:" + vlanId);
				HashMap<String, HashSet<String>> vlanItemDetails = null;
				
				// Reuses the VLAN's map only when this row has the same VLAN id as the previous
				// row; this relies on the vlan_id ordering, since a VLAN met again after a
				// different one would get a fresh map.
				if(lastVlanId != null && lastVlanId.equals(vlanId)){
					vlanItemDetails = vlanDetails.get(vlanId);				
				}
				
				if(vlanItemDetails == null){
					// put replaces any earlier map for this VLAN id, so a non-contiguous VLAN
					// keeps only its last run of rows.
					vlanDetails.put(vlanId, new HashMap<String, HashSet<String>>());
					vlanItemDetails = vlanDetails.get(vlanId);
				}

				HashSet<String> targets = vlanItemDetails.get(targetType);
				
				if(targets == null){
					vlanItemDetails.put(targetType, new HashSet<String>());
					targets = vlanItemDetails.get(targetType);
				}

				targets.add(targetName);
								
				// Each target is also recorded in the reverse map for its type; for example a row
				// (s1, oracle_si_server_map, 100) gives vlanDetails 100 -> si_server_map -> {s1}
				// and siServersWithVlanId s1 -> 100.
				if(targetType.equals("oracle_si_server_map")){
					siServersWithVlanId.put(targetName, vlanId);
				}else if(targetType.equals("oracle_exadata")){
					storageServersWithVlanId.put(targetName, vlanId);
				}
				
				
				lastVlanId = vlanId;
			}

		} catch (SQLException e) {
			// On a query failure the maps keep whatever rows were read so far, and the caller
			// carries on with them.
			mLogger.severe("buildVLANDetails exception:" + e.getMessage());
		} finally {

			// Close failures are swallowed so they cannot replace the outcome of the query.
			try {
    			if(rs != null){
    				rs.close();
    			}
    			if(stmt != null){
    				stmt.close();
    			}
			} catch (Exception e) {
			}

		}
		
	}	
	/**
	 * Populates VLAN based details like Storage and SI Servers grouped by VLAN and creates new infra if already not existing infra contains them. 
	 * 
	 * @param conn instance connection handle
	 * @param farmName name of private cloud farm
	 * @param vlanDetails 
	 * @param infraDetails
	 * @param siServersWithVlanId
	 * @param storageServersWithVlanId
	 * @param siServersWithInfra
	 * @param storageServersWithInfra
	 * @param elasticExadataManageDetails
	 */
	public void populateElasticExadataManageDetails(Connection conn, String farmName, HashMap<String,HashMap<String, HashSet<String>>> vlanDetails, HashMap<String,HashMap<String, HashSet<String>>> infraDetails, HashMap<String, String> siServersWithVlanId, HashMap<String, String> storageServersWithVlanId, HashMap<String, String> siServersWithInfra, HashMap<String, String> storageServersWithInfra, ElasticExadataSuggestInfrastructuresResponse elasticExadataManageDetails){
		
		 // lastExistingInfraName carries across the SI loop and the storage loop of one VLAN, so
		 // an SI server and a storage server in different infrastructures also count as a split.
		 String existingInfraName,  lastExistingInfraName;
		 // Existing infrastructures touched by the VLANs seen so far; it is not reset per VLAN.
		 HashMap<String, String> existingInfras = new HashMap<String, String>();
		 // Makes sure each existing infrastructure gets at most one UPDATE entry across all VLANs.
		 HashMap<String, String> infrasAlreadyAdded = new HashMap<String, String>();		 
		 // These two maps record only servers that have no existing infrastructure; a server
		 // already in an infrastructure is never recorded here.
		 HashMap<String, String> siServersAlreadyAdded = new HashMap<String, String>();
		 HashMap<String, String> storageServersAlreadyAdded = new HashMap<String, String>();
		 boolean splitAcrossInfras, atLeastOneNewInfra = false, atLeastOneInfraUpdated = false;
		 
		for(Map.Entry<String, HashMap<String, HashSet<String>>> vlanEntry : vlanDetails.entrySet()){
			
			existingInfraName = null;
			lastExistingInfraName = null;
			splitAcrossInfras = false;
			String vlanId = vlanEntry.getKey();
			HashSet<String> infrasAsIsForVlanId = new HashSet<String>();
			// Default name is the farm name plus VLAN id, e.g. farm "f1" and VLAN "100" give
			// "f1_100".
			String infraName = farmName + "_" + vlanId;
			
			if(isExistingTarget(conn, infraName, "exa_infra_private_cloud")){
				// When that name is taken, appends the current time in whole seconds modulo
				// Integer.MAX_VALUE, e.g. a clock of 5,000,000 ms gives "f1_100_5000".
				infraName += "_"+(int)(new Date().getTime()/1000 % Integer.MAX_VALUE);
			}
			
			ElasticExadataXaInfraDetail elasticExadataXaInfraDetail = new ElasticExadataXaInfraDetail();
			elasticExadataXaInfraDetail.setName(infraName);
			
			HashMap<String, HashSet<String>> memberTypes = vlanEntry.getValue();
			
			HashSet<String> siServerElems = memberTypes.get("oracle_si_server_map");
			ArrayList<String> siServers = new ArrayList<String>();

			if(siServerElems != null){
				for(String siServer: siServerElems){
					// A server already recorded as unassigned is skipped and left out of this
					// VLAN's list.
					if(siServersAlreadyAdded.get(siServer) == null){
						siServers.add(siServer);
					}else{
						continue;
					}
					
					// For a server already in an infrastructure, that infrastructure becomes the
					// candidate for this VLAN.
					if(siServersWithInfra.get(siServer) != null){
						existingInfraName = siServersWithInfra.get(siServer);
						
						// Two different infrastructures within one VLAN, e.g. SI server a in I1
						// and b in I2, mark a split and keep both names to be returned unchanged.
						if(lastExistingInfraName != null && !lastExistingInfraName.equals(existingInfraName)){
							splitAcrossInfras = true;
							infrasAsIsForVlanId.add(existingInfraName);
							
							infrasAsIsForVlanId.add(lastExistingInfraName);
						}
						
						lastExistingInfraName = existingInfraName;
						existingInfras.put(existingInfraName, existingInfraName);
					}else{
						// Unassigned servers are recorded so they are not listed again.
						siServersAlreadyAdded.put(siServer, siServer);							
					}
				}
				
				elasticExadataXaInfraDetail.setSiServers(siServers);
			}
			
			HashSet<String> storageServerElems = memberTypes.get("oracle_exadata");
			ArrayList<String> storageServers = new ArrayList<String>();

			if(storageServerElems != null){
				for(String storageServer: storageServerElems){
					if(storageServersAlreadyAdded.get(storageServer) == null){
						storageServers.add(storageServer);
					}else{
						continue;
					}
					
					// Storage servers follow the same rules as SI servers, continuing the same
					// split check.
					if(storageServersWithInfra.get(storageServer) != null){
						existingInfraName = storageServersWithInfra.get(storageServer);
						
						if(lastExistingInfraName != null && !lastExistingInfraName.equals(existingInfraName)){
							splitAcrossInfras = true;
							infrasAsIsForVlanId.add(existingInfraName);
							
							infrasAsIsForVlanId.add(lastExistingInfraName);
						}
						
						lastExistingInfraName = existingInfraName;
						existingInfras.put(existingInfraName, existingInfraName);
					}else{
						storageServersAlreadyAdded.put(storageServer, storageServer);							
					}
				}
				
				elasticExadataXaInfraDetail.setStorageServers(storageServers);
			}
				
				// A CREATE entry is added when none of the VLAN's servers belong to an existing
				// infrastructure, whether or not the VLAN has storage servers.
				if(existingInfraName == null){
					// The new entry carries whatever SI and storage lists were set above; a list
					// with no elements of that type stays unset.
					elasticExadataXaInfraDetail.setAction("CREATE");
					elasticExadataManageDetails.getXaInfras().add(elasticExadataXaInfraDetail);
					atLeastOneNewInfra = true;
				}else if(splitAcrossInfras){
					// Split infrastructures are dropped from existingInfras so they receive no
					// UPDATE with this VLAN's servers; they are emitted as they are below.
					for(String infrasAsIsItem : infrasAsIsForVlanId){
						existingInfras.remove(infrasAsIsItem);
					}
				}
			
			// Since existingInfras accumulates over VLANs, once this becomes true it stays true.
			if(existingInfras.size() > 0){
				atLeastOneInfraUpdated = true;
			}
			
			for(Map.Entry<String, String> existingInfraEntry: existingInfras.entrySet()){
				
				// An infrastructure already given an entry for an earlier VLAN is skipped.
				if(infrasAlreadyAdded.get(existingInfraEntry.getKey()) != null){
					continue;
				}
			
				
				// The UPDATE entry carries this VLAN's SI and storage lists, not the
				// infrastructure's current members.
				updateExistingInfra(existingInfraEntry.getKey(),infraDetails, elasticExadataManageDetails, siServers, storageServers);
				infrasAlreadyAdded.put(existingInfraEntry.getKey(), existingInfraEntry.getKey());
			}
			
			// Only the infrastructures split by this VLAN's servers are added here.
			for(String infrasAsIsItem : infrasAsIsForVlanId){
				// Infrastructures already emitted earlier are not checked here, so one can also
				// get an UPDATE entry from another VLAN.
				addInfraAsIs(infrasAsIsItem, infraDetails, elasticExadataManageDetails);
			}
			
		}
		
		// An empty result list is replaced by null, so the response then carries no infrastructure
		// list.
		if(elasticExadataManageDetails.getXaInfras().size() == 0){
			elasticExadataManageDetails.setXaInfras(null);
		}
		
		// UNCHANGED only when no VLAN produced a CREATE entry and no existing infrastructure was
		// left for update; split-only outcomes count as unchanged.
		if(!atLeastOneNewInfra && !atLeastOneInfraUpdated){
			elasticExadataManageDetails.setAction("UNCHANGED");
		}else{
			elasticExadataManageDetails.setAction("UPDATE");
		}
		elasticExadataManageDetails.setName(farmName);

	}
	
	/**
	 * Checks whether a target with the given name and type exists
	 * 
	 * @param conn
	 * @param targetName
	 * @param targetType
	 * @return
	 */
	public boolean isExistingTarget(Connection conn, String targetName,
			String targetType) {
		try{
			// Any exception from the lookup, whatever its cause, is read as "target does not
			// exist".
			TargetManager.getInstance().getTargetInstance(targetName, targetType, conn);
			return true;
		}catch(Exception e){
			return false;
		}
	}
	
	/**
	 * Builds Infrastructure associated member details
	 * 
	 * @param conn instance connection handle
	 * @param farmName name of the private farm
	 * @param infraDetails map for Infrastructure member details
	 * @param siServersWithInfra map for SI Servers with associated Infrastructure 
	 * @param storageServersWithInfra map for Storage Servers with associated Infrastructure 
	 */
	public void buildExistingInfraMembers(Connection conn, String farmName, HashMap<String,HashMap<String, HashSet<String>>> infraDetails,  HashMap<String, String> siServersWithInfra, HashMap<String, String> storageServersWithInfra) {

		PreparedStatement stmt = null;
		String infraName = null, lastInfraName = null;
		String targetName = null, targetType = null;
		ResultSet rs = null;
		
		try {			

			// Rows come ordered by infrastructure, then type, then name.
			stmt = prepareGetInfraMembersStatement(conn, farmName);			
			rs = stmt.executeQuery();

			while (rs.next()) {

				targetName = rs.getString(1);
				targetType = rs.getString(2);
				infraName = rs.getString(3);

				HashMap<String, HashSet<String>> infraItemDetails = null;

				if (lastInfraName != null && infraName.equals(infraName)) {
					infraItemDetails = infraDetails.get(infraName);
				}

				// A member map is created the first time an infrastructure name is met in the
				// results.
				if (infraItemDetails == null) {
					infraDetails.put(infraName,	new HashMap<String, HashSet<String>>());
					infraItemDetails = infraDetails.get(infraName);
				}

				HashSet<String> targets = infraItemDetails.get(targetType);

				if (targets == null) {
					infraItemDetails.put(targetType, new HashSet<String>());
					targets = infraItemDetails.get(targetType);
				}

				targets.add(targetName);

				// Reverse maps let the merge find a server's infrastructure directly; if a server
				// belonged to two infrastructures, the later row wins.
				if (targetType.equals("oracle_si_server_map")) {
					siServersWithInfra.put(targetName, infraName);
				} else if(targetType.equals("oracle_exadata")) {
					storageServersWithInfra.put(targetName, infraName);
				}
				
				lastInfraName = infraName;
			}

		} catch (SQLException e) {
			// As with the VLAN query, a failure leaves the maps partly filled and the suggestion
			// continues.
			mLogger.severe("buildExistingInfraMembers exception:" + e.getMessage());
		} finally {

			try {
				if(rs != null){
					rs.close();
				}
				if(stmt != null){
					stmt.close();
				}
			} catch (Exception e) {
			}
		}
	}


	/**
	 * Updates/Adds Infra for elasticExadataManageDetails
	 * 
	 * @param infraName
	 * @param infraDetails
	 * @param elasticExadataManageDetails
	 * @param siServers
	 * @param storageServers
	 */
	public void updateExistingInfra(String infraName, HashMap<String,HashMap<String, HashSet<String>>> infraDetails, ElasticExadataSuggestInfrastructuresResponse elasticExadataManageDetails, ArrayList<String> siServers, ArrayList<String> storageServers) {
		
		// The entry always gets action UPDATE and the given server lists as they are, which may be
		// empty.
		ArrayList<ElasticExadataXaInfraDetail> infrasResp = elasticExadataManageDetails.getXaInfras();
		ElasticExadataXaInfraDetail infra = new ElasticExadataXaInfraDetail();
		infra.setName(infraName);
		infra.setAction("UPDATE");
		
		infra.setSiServers(siServers);
		infra.setStorageServers(storageServers);
		
		infrasResp.add(infra);
	}

	/**
	 * PreparedStatement to get Infra Member details
	 * 
	 * @param conn instance connection handle
	 * @param farmName private cloud farm name
	 * @return
	 * @throws SQLException
	 */
	public PreparedStatement prepareGetInfraMembersStatement(Connection conn, String farmName) throws SQLException {
		
		PreparedStatement stmt = null;		
		// The inner query finds the exa_infra_private_cloud members of the farm; the outer query
		// lists their storage and SI server members, tagged with the infrastructure name.
		stmt = conn.prepareStatement("select  member_target_name, member_target_type, aggregate_target_name from mgmt$target_flat_members where member_target_type IN ('oracle_exadata','oracle_si_server_map') AND aggregate_target_name IN (select member_target_name from mgmt$target_flat_members where \n" +
		            "            aggregate_target_name=? and aggregate_target_type='exa_private_cloud' and member_target_type='exa_infra_private_cloud') order by aggregate_target_name,member_target_type,member_target_name\n");		
		// Binds the farm name to the inner query's only placeholder.
		stmt.setString(1, farmName);

		return stmt;
	}

	/**
	 * Adds Infra back as it is without any update 
	 * 
	 * @param infraName
	 * @param infraDetails
	 * @param elasticExadataManageDetails
	 */
	public void addInfraAsIs(String infraName, HashMap<String,HashMap<String, HashSet<String>>> infraDetails, ElasticExadataSuggestInfrastructuresResponse elasticExadataManageDetails) {
		
		
		ArrayList<ElasticExadataXaInfraDetail> infrasResp = elasticExadataManageDetails.getXaInfras();
		ElasticExadataXaInfraDetail infra = new ElasticExadataXaInfraDetail();
		ArrayList<String> storageServers = new ArrayList<String>();
		ArrayList<String> siServers = new ArrayList<String>();
		
		HashMap<String, HashSet<String>> infraMemberDetails = infraDetails.get(infraName);
		
		// An infrastructure with no member rows from the query gets no entry at all.
		if(infraMemberDetails == null){
			return;
		}
		
		infra.setName(infraName);
		infra.setAction("UPDATE");
				
		// Copies the infrastructure's current SI members into a list; order follows HashSet
		// iteration and is not fixed.
		HashSet<String> siServersForInfra = infraMemberDetails.get("oracle_si_server_map");
		
		if(siServersForInfra != null){
			for(String siServer: siServersForInfra){
				siServers.add(siServer);
			}
		}
		
		infra.setSiServers(siServers);
		
		
		 // The same variable now holds the infrastructure's storage members, copied the same way.
		 siServersForInfra = infraMemberDetails.get("oracle_exadata");
		
		if(siServersForInfra != null){
			for(String storageServer: siServersForInfra){
				storageServers.add(storageServer);
			}
		}
		
		infra.setStorageServers(storageServers);
		
		
		infrasResp.add(infra);
	}

	
	
}
