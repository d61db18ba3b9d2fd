/*
 * Reads and writes the QoS tables: storage QoS definitions in vt_storage_qos, their per-manager
 * storage-server mappings in vt_storage_qos_mapping with vendor QoS values in
 * vt_storage_assoc_qos_mapping, and network QoS definitions with their network mappings. Methods
 * prepare one or two parameterised statements, bind values, and close statements in finally.
 * Managers are matched by target GUID from mgmt_targets, and the storage mapping methods first
 * turn a non-empty manager name into that GUID. Read methods log SQL errors and return what they
 * gathered, so an empty list or null can mean either no rows or a failure. Some write methods
 * rethrow as RuntimeException and others only log.
 */
package oracle.sysman.vt.service.common.util;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.qos.NetworkQosObject;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.qos.StorageQosObject;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

/**
 * Storage and network QoS database utility
 */
public class QosUtil 
{
	// Declaring logger
	private static final Logger LOGGER = Logger.getLogger(QosUtil.class);
	
	/**
	 * Returns a list of QoS objects
	 * @param conn
	 * @return ArrayList
	 */
	public static ArrayList<StorageQosObject> getStorageQos(OracleConnection conn)
	{
		// Builds one StorageQosObject per row of vt_storage_qos, and a null name or description
		// leaves that setter uncalled. On SQLException the objects added before the failure are
		// still returned.
		PreparedStatement stmt = null;
		OracleResultSet result = null;
		String query = null;
		ArrayList<StorageQosObject> storageQosObjectList = new ArrayList<StorageQosObject>();
		HashMap<String, StorageQosObject> storageQosObjects = new HashMap<String, StorageQosObject>();
		try 
		{
			query = "select s.name as name, s.description as description from vt_storage_qos s";
			stmt = conn.prepareStatement(query);
			result = (OracleResultSet) stmt.executeQuery();
			while (result.next()) 
			{
				StorageQosObject o = new StorageQosObject();
				String temp = null;
				temp = result.getString("name");
				if (temp != null)
					o.setName(temp);

				temp = result.getString("description");
				if (temp != null)
					o.setDescription(temp);
				storageQosObjectList.add(o);
			}
		} 
		catch (SQLException sqex) 
		{
			LOGGER.severe("Error when connecting to DB",sqex);
		} 
		finally 
		{
			JDBCUtil.close(stmt, result);
		}
		return storageQosObjectList;
	}
	
	
	/**
	 * Returns a list of QoS objects
	 * @param conn
	 * @return ArrayList
	 */
	public static List<StorageQosObject> getEMStorageQos(OracleConnection conn)
	{
		// Uses the same query and row mapping as getStorageQos, so both return the same content
		// and only the declared return type differs.
		PreparedStatement stmt = null;
		OracleResultSet result = null;
		String query = null;
		ArrayList<StorageQosObject> storageQosObjectList = new ArrayList<StorageQosObject>();
		HashMap<String, StorageQosObject> storageQosObjects = new HashMap<String, StorageQosObject>();
		try 
		{
			query = "select s.name as name, s.description description from vt_storage_qos s ";
			stmt = conn.prepareStatement(query);
			result = (OracleResultSet) stmt.executeQuery();
			while (result.next()) 
			{
				StorageQosObject o = new StorageQosObject();
				String temp = null;
				temp = result.getString("name");
				if (temp != null)
					o.setName(temp);

				temp = result.getString("description");
				if (temp != null)
					o.setDescription(temp);

				storageQosObjectList.add(o);
			}
		} 
		catch (SQLException sqex) 
		{
			LOGGER.severe("Error when connecting to DB",sqex);
		} 
		finally 
		{
			JDBCUtil.close(stmt, result);
		}
		return storageQosObjectList;
	}
	
	
	/**
	 * Returns the description of the storage qos
	 * @param conn
	 * @param name
	 */
	public static String getEMStorageQosDescription(OracleConnection conn, String name) {
		// The loop keeps the last matching row, so with duplicate names the result depends on row
		// order. No match or an SQL error yields null.
		PreparedStatement stmt = null;
		OracleResultSet result = null;
		String query = null;
		String s = null;
		try {
			query = "select description from vt_storage_qos where name=?";
			stmt = conn.prepareStatement(query);
			stmt.setString(1, name);
			result = (OracleResultSet) stmt.executeQuery();
			while (result.next())
				s = result.getString("description");
		} catch (SQLException sqex) {
			LOGGER.severe("Error when connecting to DB",sqex);
		} finally {
			JDBCUtil.close(stmt, result);
		}
		return s;
	}
	
	/**
	 * Returns a list of network QoS objects
	 * @param conn
	 * @return ArrayList
	 */
	public static ArrayList<NetworkQosObject> getNetworkQos(OracleConnection conn)
	{
		// Unlike the storage readers, name and description are copied even when they are null.
		PreparedStatement stmt = null;
		OracleResultSet result = null;
		String query = null;
		ArrayList<NetworkQosObject> networkQosObjectList = new ArrayList<NetworkQosObject>();
		try 
		{
			query = "select name,description from vt_network_qos";
			stmt = conn.prepareStatement(query);
			result = (OracleResultSet) stmt.executeQuery();
			while (result.next()) 
			{
				NetworkQosObject o = new NetworkQosObject();
				o.setName(result.getString("name"));
				o.setDescription(result.getString("description"));
				networkQosObjectList.add(o);
			}
		}
		catch (SQLException sqex) 
		{
			LOGGER.severe("Error when connecting to DB",sqex);
		} 
		finally 
		{
			JDBCUtil.close(stmt, result);
		}
		
		return networkQosObjectList;
	}
	
	/**
	 * Returns list of associated networks
	 * @param conn
	 * @param ovmName
	 * @param qosName
	 * @return ArrayList
	 */
	public static ArrayList<String> getAssociatedNetworkQos(OracleConnection conn, String ovmName, String qosName)
	{
		// Returns network UUIDs mapped to qosName under any target whose name equals ovmName,
		// because the IN subquery filters on target name only and not on type.
		ArrayList<String> networkIdList = new ArrayList<String>();
		PreparedStatement stmt = null;
		OracleResultSet result = null;
		
		try 
		{
			String query = "select network_uuid from vt_network_qos_mapping where ovm_manager_target_guid in (select target_guid from mgmt_targets where target_name=?) and qos_name=?";
			stmt = conn.prepareStatement(query);
			stmt.setString(1, ovmName);
			stmt.setString(2, qosName);
			result = (OracleResultSet) stmt.executeQuery();
			while (result.next()) 
			{
				networkIdList.add(result.getString("network_uuid"));
			}
		}
		catch (SQLException sqex) 
		{
			LOGGER.severe("Error when connecting to DB",sqex);
		}
		finally 
		{
			JDBCUtil.close(stmt, result);
		}
		
		return networkIdList;
	}
	
	/**
	 * Returns list of associated storage QoS
	 * @param conn
	 * @param ovmName
	 * @param qosName
	 * @return ArrayList
	 */
	public static ArrayList<String> getAssociatedStorageQos(OracleConnection conn, String ovmName, String qosName)
	{
		ArrayList<String> storageIdList = new ArrayList<String>();
		PreparedStatement stmt = null;
		OracleResultSet result = null;
		
		try 
		{
			// The filter on m.ovm_manager_target_guid discards the null-extended rows of the outer
			// join on m, so only QoS names with a mapping for that manager give rows. The outer
			// join on a adds one row per associated QoS entry, so a storage server UUID can
			// repeat.
			String query = "select m.storage_server_uuid storage_server_uuid " +
					"	from vt_storage_qos s,vt_storage_qos_mapping m,vt_storage_assoc_qos_mapping a " +
					"	where s.name = m.name(+) and m.mapping_id = a.mapping_id(+) and s.name = ? and m.ovm_manager_target_guid in (select target_guid from mgmt_targets where target_name=?) " ;
			
			stmt = conn.prepareStatement(query);
			// Bind order follows the query text, with qosName first and ovmName second, which is
			// the reverse of getAssociatedNetworkQos.
			stmt.setString(1, qosName);
			stmt.setString(2, ovmName);
			result = (OracleResultSet) stmt.executeQuery();
			while (result.next()) 
			{
				storageIdList.add(result.getString("storage_server_uuid"));
			}
		}
		catch (SQLException sqex) 
		{
			LOGGER.severe("Error when connecting to DB",sqex);
		}
		finally 
		{
			JDBCUtil.close(stmt, result);
		}
		
		return storageIdList;
	}
	
	/**
	 * Inserts a new Network Qos mapping
	 * @param conn
	 * @param networkUuid
	 * @param qosName
	 * @param ovmManagerGuid
	 */
	public static void AddNetworkQosMapping(OracleConnection conn, String networkUuid, String qosName, String ovmManagerGuid)
	{
		EMExecutionContext eCtx = EMExecutionContext.getExecutionContext();
		PreparedStatement stmt = null;
		
		try 
		{
			conn = (OracleConnection) eCtx.getConnection();
			// The column order is QOS_NAME, OVM_MANAGER_TARGET_GUID, NETWORK_UUID, so qosName
			// binds first and networkUuid last, unlike the parameter order of the method.
			String query = "insert into vt_network_qos_mapping(QOS_NAME,OVM_MANAGER_TARGET_GUID,NETWORK_UUID) values(?,?,?)";
			
			stmt = conn.prepareStatement(query);
			stmt.setString(1, qosName);
			stmt.setString(2, ovmManagerGuid);
			stmt.setString(3, networkUuid);
			// Errors, including a duplicate mapping, are logged and rethrown to the caller.
			stmt.executeUpdate();
		}
		catch (SQLException sqex) 
		{
			LOGGER.severe("Error when connecting to DB",sqex);
			throw new RuntimeException(sqex);
		}
		finally {
			JDBCUtil.close(stmt);
		}
	}
	
	/**
	 * Get target GUID using target name and type 
	 * @param target
	 * @param type
	 * @return String
	 */
	public static String getTargetGuidByName(OracleConnection conn, String target, String type)
	{
		PreparedStatement stmt = null;
		ResultSet rs1 = null;
		String rtnVal = null;
		
		try
		{
			// Only the first row is read, so if several targets share the name and type, the query
			// does not fix which GUID comes back. The result is null when there is no match or an
			// SQL error.
			stmt = conn.prepareStatement("select target_guid from mgmt_targets where target_name=? and target_type=?");
			stmt.setString(1, target);
			stmt.setString(2, type);
			rs1 = stmt.executeQuery();
			if (rs1.next())
			{
				rtnVal = rs1.getString("target_guid");
			}
		}
		catch (SQLException sqex) 
		{
			LOGGER.severe("Error when connecting to DB",sqex);
		}
		finally
		{
			JDBCUtil.close(rs1);
			JDBCUtil.close(stmt);
		}
		
		return rtnVal;
	}
	
	/**
	 * Deletes a network QoS mapping
	 * @param conn
	 * @param networkUuid
	 * @param ovmManagerId
	 */
	public static void deleteNetworkQosMapping(OracleConnection conn, String networkUuid, String ovmManagerId)
	{
		PreparedStatement stmt = null;
		try
		{
			// Takes the network UUID and the manager GUID, not a manager name. Errors are only
			// logged, so callers cannot tell whether a row was removed.
			stmt = conn.prepareStatement("delete from vt_network_qos_mapping where network_uuid=? and OVM_MANAGER_TARGET_GUID=?");
			stmt.setString(1, networkUuid);
			stmt.setString(2, ovmManagerId);
			stmt.executeUpdate();
		}
		catch (SQLException sqex) 
		{
			LOGGER.severe("Error when connecting to DB",sqex);
		}
		finally
		{
			JDBCUtil.close(stmt);
		}
	}
	
	/**
	 * Updates a Network QoS mapping
	 * @param conn
	 * @param qosName
	 * @param networkUuid
	 * @param ovmManagerId
	 */
	public static void updateNetworkQosMapping(OracleConnection conn, String qosName, String networkUuid, String ovmManagerId)
	{
		PreparedStatement stmt = null;
		try
		{
			// Changes only an existing mapping. When none matches, zero rows are updated and no
			// mapping is created, and the caller gets no signal.
			stmt = conn.prepareStatement("update vt_network_qos_mapping set QOS_NAME=? where NETWORK_UUID=? and OVM_MANAGER_TARGET_GUID=?");
			stmt.setString(1, qosName);
			stmt.setString(2, networkUuid);
			stmt.setString(3, ovmManagerId);
			stmt.executeUpdate();
		}
		catch (SQLException sqex) 
		{
			LOGGER.severe("Error when connecting to DB",sqex);
		}
		finally
		{
			JDBCUtil.close(stmt);
		}
	}
	
	/**
	 * Returns the Qos name for associated network
	 * @param conn
	 * @param ovmManagerId
	 * @param networkUuid
	 */
	public static String getQosNameForNetwork(OracleConnection conn, String ovmManagerId, String networkUuid)
	{
		PreparedStatement stmt = null;
		ResultSet rs1 = null;
		String retVal = null;
		try
		{
			// Follows the same row rule as getTargetGuidByName: the first row wins, and the result
			// is null for no match or on error. networkUuid binds first even though ovmManagerId
			// comes first in the parameter list.
			stmt = conn.prepareStatement("select QOS_NAME from vt_network_qos_mapping where NETWORK_UUID=? and OVM_MANAGER_TARGET_GUID=?");
			stmt.setString(1, networkUuid);
			stmt.setString(2, ovmManagerId);
			rs1 = stmt.executeQuery();
			if (rs1.next())
			{
				retVal = rs1.getString("QOS_NAME");
			}
		}
		catch (SQLException sqex) 
		{
			LOGGER.severe("Error when connecting to DB",sqex);
		}
		finally
		{
			JDBCUtil.close(rs1);
			JDBCUtil.close(stmt);
		}
		
		return retVal;
	}
	
	/**
	 * QoS insert method
	 * @param conn
	 * @param name
	 * @param description
	 */
	public static void insertEMStorageQos(OracleConnection conn, String name, String description)
	{
		PreparedStatement stmt = null;
		String query;
		try
		{
			// Unlike the storage delete and edit methods, a failed insert is rethrown as
			// RuntimeException after logging.
			query = "insert into vt_storage_qos(name,description) values(?,?)";
			stmt = conn.prepareStatement(query);
			stmt.setString(1, name);
			stmt.setString(2, description);
			stmt.executeUpdate();
		}
		catch(SQLException e)
		{
			LOGGER.severe("Sql Exception" + e);
			throw new RuntimeException(e);
		}
		finally
		{
			JDBCUtil.close(stmt);
		}
	}
	
	/**
	 * Delete storage QoS
	 * @param conn
	 * @param name
	 */
	public static void deleteEMStorageQos(OracleConnection conn, String name)
	{
		PreparedStatement stmt = null;
		String query;
		try
		{
			// Only the definition row is deleted, and mapping rows that use this name are not
			// touched by this statement. Errors are only logged.
			query = "delete from vt_storage_qos where name=?";
			stmt = conn.prepareStatement(query);
			stmt.setString(1, name);
			stmt.executeUpdate();
		}
		catch(SQLException e)
		{
			LOGGER.severe("Sql Exception" + e);
		}
		finally
		{
			JDBCUtil.close(stmt);
		}
	}
	
	/**
	 * Edit storage qos
	 * @param conn
	 * @param name
	 * @param newName
	 * @param newDescription
	 */
	public static void editEMStorageQos(OracleConnection conn, String name, String newName, String newDescription)
	{
		PreparedStatement stmt = null;
		String query1;
		try
		{
			// Renames the definition in place, while vt_storage_qos_mapping rows still carry the
			// old name after this statement. Errors are logged, not rethrown.
			query1 = "update vt_storage_qos set name=? , description=? where name=?";
			stmt = conn.prepareStatement(query1);
			stmt.setString(1, newName);
			stmt.setString(2, newDescription);
			stmt.setString(3, name);
			stmt.executeUpdate();
		}
		catch(SQLException e)
		{
			LOGGER.severe("Sql Exception" + e);
		}
		finally
		{
			JDBCUtil.close(stmt);
		}
	}
	
	/**
	 * Insert into Storage QoS mapping table
	 * @param conn
	 * @param name
	 * @param ssUuid
	 * @param ovmManager
	 * @param vendorQos
	 */
	public static void insertStorageQosMapping(OracleConnection conn, String name, String ssUuid, String ovmManager, String vendorQos)
	{
		PreparedStatement stmt = null;
		PreparedStatement stmt1 = null;
		// Starts as the raw argument so that a null or empty manager is bound unchanged. Only a
		// non-empty value is treated as a name and resolved to the oracle_vm_manager target GUID.
		String ovmManagerId = ovmManager;
		// MAPPING_ID comes from the sequence, so the second insert has to find the new id again by
		// name, manager GUID and storage server UUID.
		String query1 = "insert into vt_storage_qos_mapping(MAPPING_ID,NAME,OVM_MANAGER_TARGET_GUID,STORAGE_SERVER_UUID) values(vt_storage_qos_mapping_id_seq.nextval,?,?,?)";
		// If more than one mapping matches the three keys, the subquery returns several rows and
		// the second insert fails with an SQL error that is logged and rethrown.
		String query2 = "insert into vt_storage_assoc_qos_mapping(MAPPING_ID,ASSOCIATED_QOS) values((select mapping_id from vt_storage_qos_mapping where NAME=? and OVM_MANAGER_TARGET_GUID =? and STORAGE_SERVER_UUID=?),?)";
		try
		{
			if (ovmManager != null && !"".equals(ovmManager))
			{
				ovmManagerId = VtEntityManagerUtil.getTargetGuid(ovmManager, "oracle_vm_manager", conn);
			}
			
			// The mapping row must be inserted before query2 runs, because the subquery in query2
			// reads the mapping_id that this insert creates.
			stmt = conn.prepareStatement(query1);
			stmt.setString(1, name);
			stmt.setString(2, ovmManagerId);
			stmt.setString(3, ssUuid);
			stmt.executeUpdate();
			
			// With no vendor QoS, only the mapping row is written.
			if(vendorQos!=null && !"".equals(vendorQos))
			{
				stmt1 = conn.prepareStatement(query2);
				stmt1.setString(1, name);
				stmt1.setString(2, ovmManagerId);
				stmt1.setString(3, ssUuid);
				stmt1.setString(4, vendorQos);
				stmt1.executeUpdate();
			}
		}
		catch(SQLException e)
		{
			// Nothing is rolled back here; the error is rethrown, so the caller learns that the
			// mapping row can be left without its associated QoS row.
			LOGGER.severe("Sql Exception" + e);
			throw new RuntimeException(e);
		}
		catch (InvalidEntityException e) {
			LOGGER.severe("Invalid Entity Exception" + e);
			throw new RuntimeException(e);
		} catch (VirtualizationException e) {
			LOGGER.severe("Virtualization Exception" + e);
			throw new RuntimeException(e);
		}
		finally
		{
			JDBCUtil.close(stmt);
			JDBCUtil.close(stmt1);
		}
	}
	
	/**
	 * Delete storage qos mappings
	 * @param conn
	 * @param ssUuid
	 * @param ovmManager
	 */
	public static void deleteStorageQosMappings(OracleConnection conn, String ssUuid, String ovmManager)
	{
		PreparedStatement stmt = null;
		String query1;
		String ovmManagerId = ovmManager;
		try
		{
			if (ovmManager != null && !"".equals(ovmManager))
			{
				ovmManagerId = VtEntityManagerUtil.getTargetGuid(ovmManager, "oracle_vm_manager", conn);
			}
			
			// Removes all mappings of the storage server under that manager. Associated vendor QoS
			// rows in vt_storage_assoc_qos_mapping are not deleted by this statement.
			query1 = "delete from vt_storage_qos_mapping where OVM_MANAGER_TARGET_GUID=? and STORAGE_SERVER_UUID=?";
			stmt = conn.prepareStatement(query1);
			stmt.setString(1, ovmManagerId);
			stmt.setString(2, ssUuid);
			stmt.executeUpdate();
		}
		catch(SQLException e)
		{
			LOGGER.severe("Sql Exception" + e);
			throw new RuntimeException(e);
		}
		catch (InvalidEntityException e) {
			LOGGER.severe("Invalid Entity Exception" + e);
			throw new RuntimeException(e);
		} catch (VirtualizationException e) {
			LOGGER.severe("Virtualization Exception" + e);
			throw new RuntimeException(e);
		}
		finally
		{
			JDBCUtil.close(stmt);
		}
	}
	
	/**
	 * Return List of QoS objects
	 * @param conn
	 * @param ssUuid
	 * @param ovmManager
	 * @return List
	 */
	public static List<StorageQosObject> fetchStorageQosObject(OracleConnection conn, String ssUuid, String ovmManager)
	{
		ArrayList<StorageQosObject> storageIdList = new ArrayList<StorageQosObject>();
		PreparedStatement stmt = null;
		OracleResultSet result = null;
		String ovmManagerId = ovmManager;
		
		try 
		{
			if (ovmManager != null && !"".equals(ovmManager))
			{
				// Uses the same name-to-GUID step as insertStorageQosMapping, and a null or empty
				// manager is bound as given.
				ovmManagerId = VtEntityManagerUtil.getTargetGuid(ovmManager, "oracle_vm_manager", conn);
			}
			
			// The inner join on d drops mappings whose name has no definition row. The outer join
			// on a keeps mappings without a vendor QoS, giving a null vendor_qos, and yields one
			// row per associated QoS entry.
			String query = "select v.name as name,a.associated_qos as vendor_qos,d.description as description " +
					"from vt_storage_qos_mapping v,vt_storage_assoc_qos_mapping a,vt_storage_qos d " +
					"where d.name = v.name and v.mapping_id=a.mapping_id(+) and ovm_manager_target_guid=? and storage_server_uuid=?";
			stmt = conn.prepareStatement(query);
		
			stmt.setString(1, ovmManagerId);
			stmt.setString(2, ssUuid);
			result = (OracleResultSet) stmt.executeQuery();
			while (result.next()) 
			{
				StorageQosObject s = new StorageQosObject();
				s.setName(result.getString("name"));
				s.setAssociatedQos(result.getString("vendor_qos"));
				s.setDescription(result.getString("description"));
				storageIdList.add(s);
			}
		}
		catch (SQLException sqex) 
		{
			// Unlike the mapping insert and delete, every failure here, including a failed manager
			// lookup, is only logged, and an empty or partial list is returned.
			LOGGER.severe("Error when connecting to DB",sqex);
		}
		catch (InvalidEntityException e) {
			LOGGER.severe("Invalid Entity Exception" + e);
		} catch (VirtualizationException e) {
			LOGGER.severe("Virtualization Exception" + e);
		}
		finally 
		{
			JDBCUtil.close(stmt, result);
		}
		
		return storageIdList;
	}
}
