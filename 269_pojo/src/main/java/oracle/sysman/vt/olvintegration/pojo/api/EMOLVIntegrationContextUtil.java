/*
 * Finds the OLV Manager target that serves a given target, reads that manager's URL and UUID
 * properties from the repository, and fetches its admin credential. It then passes these four
 * values to EMOLVIntegrationContext to set up either a synchronous or an asynchronous OMS write
 * context. Both public methods call getOLVProperties first, and both read the four values by
 * position from its returned array. The caller supplies and keeps the repository connection; the
 * statements and result sets opened here are closed here.
 */
package oracle.sysman.vt.olvintegration.pojo.api;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

public class EMOLVIntegrationContextUtil {

	/**
	 * The manager type selects a direct lookup by name; the other four types are resolved to their
	 * manager through the managedBy association.
	 */
	private static final String ORACLE_VT_OLV_MANAGER_TARGET_TYPE="oracle_vt_olv_manager";
	private static final String ORACLE_VT_OLV_DATACENTER_TARGET_TYPE="oracle_vt_olv_datacenter";
	private static final String ORACLE_VT_OLV_CLUSTER_TARGET_TYPE="oracle_vt_olv_cluster";
	private static final String ORACLE_VT_OLV_SERVER_TARGET_TYPE="oracle_vt_olv_server";
	private static final String ORACLE_VT_OLV_GUEST_TARGET_TYPE="oracle_vt_olv_guest";	

	/**
	 * Names of the two properties read from the manager target; both must be present or the lookup
	 * fails with 1044.
	 */
	private static final String OLV_MANAGER_URL_PROP_NAME="OLVM_Url";
	private static final String OLV_MANAGER_UUID_PROP_NAME="OLVTargetUuid";
	/**
	 * Looks the manager up by its own name and type and returns its GUID and name.
	 */
	private static final String OLV_MANAGER_TARGET_SQL =
	"select target_guid, target_name from mgmt_targets where target_name = ? and target_type = ?";

	/**
	 * Starts from the source entity given by name and type and follows its managedBy association
	 * to a manager-type entity, returning that manager's GUID and name. The manager type is built
	 * into the text once at class load; only the name and type are bound at run time.
	 */
	private static final String NON_OLV_MANAGER_TARGET_SQL =
	"select dest.entity_guid, dest.entity_name from gc_agent_assoc_instances assoc, gc_manageable_entities source, gc_manageable_entities dest where assoc.source_me_guid = source.entity_guid and assoc.dest_me_guid = dest.entity_guid and assoc.assoc_type = 'managedBy' and dest.entity_type = '" + ORACLE_VT_OLV_MANAGER_TARGET_TYPE + "' and source.entity_name = ? and source.entity_type = ?";

	/**
	 * Rejects a null name or type with 1001 before any query runs.
	 */
	public static void setOMSWriteContext(String targetName, String targetType , Connection reposConnection) throws EMOLVCommunicationServiceException
	{		
		if(targetName == null || targetType == null){
			throw new EMOLVCommunicationServiceException(
					1001,
					"Error while creating context: The OLV Manager target GUID can not be null or empty.");
		}
		String[] olvProps=getOLVProperties(targetName, targetType, reposConnection);		
		// Positions 0 to 3 are URL, UUID, username and password, in the order getOLVProperties
		// builds them.
		EMOLVIntegrationContext.setOMSWriteContext(targetName,targetType,olvProps[0],olvProps[1],olvProps[2],olvProps[3], reposConnection);
		return;
	}

	/**
	 * Works in three stages: resolve the manager, read its properties, then read its credential.
	 * Each stage fails with its own code: 1042 for an unsupported type, 1050 or 1043 for the
	 * manager lookup, 1044 for the properties and 1045 for the credential.
	 */
	private static String[] getOLVProperties(String targetName, String targetType, Connection reposConnection) throws EMOLVCommunicationServiceException
	{		
		if(targetName == null || targetType == null){
			throw new EMOLVCommunicationServiceException(
					1001,
					"Error while creating context: The OLV Manager target GUID can not be null or empty.");
		}
		String olvManagerURL=null;
		String olvManagerUuid=null;
		String olvUsername=null;
		String olvPassword=null;

		String olvManagerTargetGuid=null;
		String olvManagerTargetName=null;
		// Properties are always queried under the manager type, even when the caller passed a
		// server or guest.
		String olvManagerTargetType=ORACLE_VT_OLV_MANAGER_TARGET_TYPE;

		PreparedStatement pStmt=null;
		ResultSet rSet=null;

		String sql =null;

		// For example, "oracle_vt_olv_cluster" selects NON_OLV_MANAGER_TARGET_SQL. Any type
		// outside the five listed leaves sql null.
		if(ORACLE_VT_OLV_MANAGER_TARGET_TYPE.equals(targetType))
		{
			sql=OLV_MANAGER_TARGET_SQL;
		}
		else if(ORACLE_VT_OLV_DATACENTER_TARGET_TYPE.equals(targetType) ||
				ORACLE_VT_OLV_CLUSTER_TARGET_TYPE.equals(targetType) || 
				ORACLE_VT_OLV_SERVER_TARGET_TYPE.equals(targetType) ||
				ORACLE_VT_OLV_GUEST_TARGET_TYPE.equals(targetType))
		{
			sql=NON_OLV_MANAGER_TARGET_SQL;
		}

		if(sql ==null)
		{
			throw new EMOLVCommunicationServiceException(
					1042,
					EMOLVCommunicationErrorCodes.messageFormatWithParams("Unsupported target type {0}.",
							new Object[]{targetType}));
		}

		try
		{
			//Extract the OLV Manager target name and GUID
			pStmt=reposConnection.prepareStatement(sql);
			// Both lookup queries take the name first and the type second, so these two bindings
			// serve either query.
			pStmt.setString(1, targetName);
			pStmt.setString(2, targetType);

			rSet=pStmt.executeQuery();
			// Only the first row is read. The queries have no ORDER BY, so if several rows match,
			// which one is taken depends on the database.
			if(rSet.next())
			{
				olvManagerTargetGuid=rSet.getString(1);
				olvManagerTargetName=rSet.getString(2);
			}

		}
		catch(SQLException sqe)
		{
			throw new EMOLVCommunicationServiceException(
					1050,
					EMOLVCommunicationErrorCodes.messageFormatWithParams("Error extracting OLV Manager target name {0}:{1}.",
							new Object[]{targetName, targetType}), sqe);
		}
		finally{
			// Closing in finally releases the first statement before pStmt is reused for the
			// property query.
			JDBCUtil.close(pStmt, rSet);
		}

		// No matching row leaves the name null. This check sits outside the try, so it raises 1043
		// rather than the SQL error code 1050.
		if(olvManagerTargetName==null)
		{
			throw new EMOLVCommunicationServiceException(
					1043,
					EMOLVCommunicationErrorCodes.messageFormatWithParams("Error extracting OLV Manager target name {0}:{1}.",
							new Object[]{targetName, targetType}));
		}

		// The properties are always read from the OLV Manager target type

		String SQL="select property_name, property_value from mgmt$target_properties " +
			"where target_name = ? and target_type = ? and property_name in ( ?, ?)";

		try
		{
			// Binds the resolved manager name and type plus both property names; the IN clause
			// limits the rows to those two properties.
			pStmt=reposConnection.prepareStatement(SQL);
			pStmt.setString(1, olvManagerTargetName);
			pStmt.setString(2, olvManagerTargetType);
			pStmt.setString(3, OLV_MANAGER_URL_PROP_NAME);
			pStmt.setString(4, OLV_MANAGER_UUID_PROP_NAME);

			rSet=pStmt.executeQuery();

			// Rows may arrive in any order, so each is matched by name. If a property appears
			// twice, the later value wins.
			while(rSet.next())
			{
				String name=rSet.getString(1);
				String value=rSet.getString(2);

				if(name.equals(OLV_MANAGER_URL_PROP_NAME))
				{
					olvManagerURL=value;
				}
				else if(name.equals(OLV_MANAGER_UUID_PROP_NAME))
				{
					olvManagerUuid=value;
				}

			}//eof while

			// The URL is checked first, so when both are missing the error names the URL. These
			// exceptions are not SQLExceptions, so they pass the catch unchanged while finally
			// still closes the statement.
			if(olvManagerURL==null)
			{
				throw new EMOLVCommunicationServiceException(
						1044,
						EMOLVCommunicationErrorCodes.messageFormatWithParams("Error extracting OLV Manager URL {0}.",
								new Object[]{olvManagerTargetName}));
			}

			if(olvManagerUuid==null)
			{
				throw new EMOLVCommunicationServiceException(
						1044,
						EMOLVCommunicationErrorCodes.messageFormatWithParams("Error extracting OLV Manager UUID {0}.",
								new Object[]{olvManagerTargetName}));
			}			
		}//eof try
		catch(SQLException sqe)
		{
			throw new EMOLVCommunicationServiceException(
					1044,
					EMOLVCommunicationErrorCodes.messageFormatWithParams("Error extracting OLV Manager URL {0}.",
							new Object[]{olvManagerTargetName}), sqe);
		}
		finally{
			JDBCUtil.close(pStmt, rSet);
		}

		try
		{
			// The credential set name is built from the manager GUID under user
			// "CLOUD_ENGINE_USER"; for example, GUID "ABC" gives "PC_ABC_AdminCreds".
			EMCredentialService emCredSvc = EMSecurityContext.getCredentialService();

			//Default OLV Manager Admin credential set name
			String credGuid = emCredSvc.getCredentialId("CLOUD_ENGINE_USER",  "PC_" + olvManagerTargetGuid + "_AdminCreds");

			EMCredentialReference credRef = emCredSvc.getCredentialReference(credGuid);
			EMCredential cred = credRef.getCredential();

			olvUsername = String.valueOf(cred.getAttributeValue("OLVUsername"));
			olvPassword = String.valueOf(cred.getAttributeValue("OLVPassword"));
		}
		catch(EMCredentialException ece)
		{
			throw new EMOLVCommunicationServiceException(
					1045,					
					EMOLVCommunicationErrorCodes.messageFormatWithParams("Error extracting OLV Manager preferred credentials {0}.",
							new Object[]{olvManagerTargetName}), ece);
		}

		// Callers index this array 0 to 3, so the order must not change.
		return new String[]{olvManagerURL, olvManagerUuid, olvUsername, olvPassword};

	}//eof private function

	/**
	 * Sets up the context for an async call to OLV integration.
	 * 
	 * @param targetName
	 * @param targetType
	 * @param reposConnection
	 * @param jobStepId
	 * @throws EMOLVCommunicationServiceException
	 */
	public static void setOMSWriteAsyncContext(String targetName, String targetType , Connection reposConnection, long jobStepId, boolean commandChannel, String emdUrl) throws EMOLVCommunicationServiceException
	{		
		// Unlike the sync variant, this method has no null check of its own; getOLVProperties
		// applies the same 1001 check. The job step id, command channel flag and EMD URL are
		// passed through unchanged.
		String[] olvProps=getOLVProperties(targetName, targetType, reposConnection);
		EMOLVIntegrationContext.setOMSWriteAsyncContext(targetName,targetType,olvProps[0],olvProps[1],olvProps[2],olvProps[3], reposConnection, jobStepId, commandChannel, emdUrl);
		return;

	}//eof setOMSWriteAsyncContext
}//eof class
