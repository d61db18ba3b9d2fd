package oracle.sysman.vt.ovm.integration.client;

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
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationErrorCodes;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;

/**
 * Utility to create and set the OVM communication context (EMOVMIntegrationContext) at the EM side.
 */
public class EMOVMIntegrationContextUtil
{
  private static final String ORACLE_VM_MANAGER_TARGET_TYPE = "oracle_vm_manager";
  
  private static final String ORACLE_VM_ZONE_TARGET_TYPE = "oracle_vm_zone";
  
  private static final String ORACLE_VM_SERVER_POOL_TARGET_TYPE = "oracle_vm_server_pool";
  
  private static final String ORACLE_VM_SERVER_TARGET_TYPE = "oracle_vm_server";

  private static final String ORACLE_VM_GUEST_TARGET_TYPE = "oracle_vm_guest";

  private static final String ORACLE_VM_MANAGER_URL_PROP_NAME = "OVMM_Url";
  
  private static final String ORACLE_VM_MANAGER_ConsoleURL_PROP_NAME = "OVMMConsoleUrl";
  
  private static final String ORACLE_VM_MANAGER_UUID_PROP_NAME = "OVMTargetUuid";
  
  private static final String ORACLE_VM_MANAGER_IS_EXALOGIC_PROP_NAME = "is_exalogic";

  private static final String ORACLE_VM_MANAGER_RETRY_COUNT_PROP_NAME = "OVMJobRetryCount";
  
  private static final String ORACLE_VM_MANAGER_SLEEP_INTERVAL_PROP_NAME = "OVMJobRetrySleepInterval";
  
  private static final String ORACLE_VM_MANAGER_OVMWSONLYFLAG_PROP_NAME = "ovm34plus";

  private static final String ORACLE_VM_MANAGER_TARGET_SQL =
    "select target_guid, target_name from mgmt_targets where target_name = ? and target_type = ?";

  private static final String NON_ORACLE_VM_MANAGER_TARGET_SQL =
    "select dest.entity_guid, dest.entity_name from gc_agent_assoc_instances assoc, gc_manageable_entities source, "
      + "gc_manageable_entities dest where assoc.source_me_guid = source.entity_guid and "
      + "assoc.dest_me_guid = dest.entity_guid and assoc.assoc_type = 'managedBy' and "
      + "dest.entity_type = 'oracle_vm_manager' and source.entity_name = ? and source.entity_type = ?";

  /**
   * Sets the ovm manager related information in the context
   * @param targetName the target name
   * @param targetType the target type
   * @param reposConnection the repository connection
   * @param isSyncOperation is synchronous operation true or false
   * @throws EMOVMCommunicationServiceException if an error occurs
   */
  public static void setOMSWriteContext (String targetName, String targetType, Connection reposConnection, boolean isSyncOperation) throws EMOVMCommunicationServiceException
  {
    // Checked here as well as in getOVMProperties, so a null name or type fails before any
    // repository access.
    if(targetName == null || targetType==null)
    {
      throw new EMOVMCommunicationServiceException(1001, "Error while creating context: The OVM Manager target GUID can not be null or empty.");
    }
    String[] ovmProperties = getOVMProperties(targetName, targetType,reposConnection);
    // Index 4 (is_exalogic) and index 8 (ovm34plus) are parsed as booleans. Any value other than a
    // case-insensitive "true" gives false. Index 5 and index 6 are not used on this synchronous
    // path.
    EMOVMIntegrationContext.setOMSWriteContext(targetName, targetType ,ovmProperties[0], ovmProperties[1], ovmProperties[2], ovmProperties[3], reposConnection, Boolean.parseBoolean(ovmProperties[4]), isSyncOperation,ovmProperties[7],Boolean.parseBoolean(ovmProperties[8]));
  }

  /**
   * Sets the ovm manager related information in the context
   * @param targetName the target name
   * @param targetType the target type
   * @param reposConnection the repository connection
   * @throws EMOVMCommunicationServiceException if an error occurs
   */
  public static void setOMSWriteContext (String targetName , String targetType, Connection reposConnection) throws EMOVMCommunicationServiceException
  {
    // Defaults to a non-synchronous operation.
    setOMSWriteContext(targetName, targetType, reposConnection, false);

  }

  /**
   * Gets the ovm manager related properties from emrep for the given target
   * @param targetName the target name
   * @param targetType the target type
   * @param reposConnection the repository connection
   * @return Returns a array, where the first element is the ovm manager URL, the second is the ovm manager uuid , third is the ovm username and forth is the ovm password
   * 5th flag (isExalogic) is added to identify whether its exalogic or not
   * @throws EMOVMCommunicationServiceException if an error occurs
   */
  private static String[] getOVMProperties (String targetName, String targetType, Connection reposConnection)
      throws EMOVMCommunicationServiceException
  {
    if(targetName == null || targetType==null)
    {
      throw new EMOVMCommunicationServiceException(1001, "Error while creating context: The OVM Manager target GUID can not be null or empty.");
    }
    String ovmm_url = null;
    String ovmmConsoleUrl = null;
    String ovmm_uuid = null;
    String ovm_username = null;
    String ovm_password = null;
    String ovm_is_exalogic = "false";
    String ovm_retry_num = null;
    String ovm_sleep_interval = null;
    String ovm34plus = "false";
    String ovmTargetGUID = null;
    String ovmTargetName=null;
    String ovmmTargetType = ORACLE_VM_MANAGER_TARGET_TYPE;
    String SQL = null;
    PreparedStatement pStmt = null;
    ResultSet rSet = null;

    String sql = null;
    if(ORACLE_VM_MANAGER_TARGET_TYPE.equals(targetType))
    {
      sql = ORACLE_VM_MANAGER_TARGET_SQL;
    }
    else if (ORACLE_VM_ZONE_TARGET_TYPE.equals(targetType) || ORACLE_VM_SERVER_POOL_TARGET_TYPE.equals(targetType) || ORACLE_VM_SERVER_TARGET_TYPE.equals(targetType) || ORACLE_VM_GUEST_TARGET_TYPE.equals(targetType))
    {
      // These four types are resolved to their managing OVM Manager through the 'managedBy'
      // association. Any other type leaves sql null and is rejected below.
      sql = NON_ORACLE_VM_MANAGER_TARGET_SQL;
    }

    if (sql == null)
    {
      throw new EMOVMCommunicationServiceException (1042, EMOVMCommunicationErrorCodes.messageFormatWithParams(
          "Unsupported target type {0}.", new Object[]{targetType}));
    }

    try
    {

      // Both the name and the type are bound, because a target name is only unique together with
      // its type.
      pStmt = reposConnection.prepareStatement(sql);

      pStmt.setString(1, targetName);
      pStmt.setString(2, targetType);

      rSet = pStmt.executeQuery();
      // Only the first matching row is used. If more than one manager matched, which one is picked
      // depends on the database's row order.
      if(rSet.next())
      {
        ovmTargetGUID = rSet.getString(1);
        ovmTargetName=rSet.getString(2);
      }
    }
    catch (SQLException sqe)
    {
      throw new EMOVMCommunicationServiceException (1050, EMOVMCommunicationErrorCodes.messageFormatWithParams(
          "Error extracting OVM Manager target name {0}:{1}.", new Object[]{targetName, targetType}), sqe);
    }
    finally
    {
      JDBCUtil.close(pStmt, rSet);
    }

    // Reaching here with no row, or with a null name column, means the target or its managing
    // manager is unknown. That is reported as 1043, separate from a SQL failure, which is 1050.
    if(ovmTargetName == null)
    {
      throw new EMOVMCommunicationServiceException(1043, EMOVMCommunicationErrorCodes.messageFormatWithParams(
          "Error extracting OVM Manager target name {0}:{1}.", new Object[]{targetName, targetType}));
    }

    // The nine placeholders after "in" must match the nine property-name bindings below. Adding a
    // property means changing both.
    SQL = "select property_name, property_value from mgmt$target_properties" +
          " where target_name = ? and target_type = ? and property_name in ( ?, ?, ?, ?, ?, ?, ?, ?, ?)";
    try
    {
      // The statement and result set from the first query were already closed in the finally block
      // above, so the variables can be reused here.
      pStmt = reposConnection.prepareStatement(SQL);

      // Properties are always read from the manager target, found by name and fixed type, even
      // when the caller passed a zone, pool, server or guest.
      pStmt.setString(1, ovmTargetName);
      pStmt.setString(2, ovmmTargetType);
      pStmt.setString(3, ORACLE_VM_MANAGER_URL_PROP_NAME);
      pStmt.setString(4, ORACLE_VM_MANAGER_UUID_PROP_NAME);
      pStmt.setString(5, ORACLE_VM_MANAGER_IS_EXALOGIC_PROP_NAME);
      pStmt.setString(6, ORACLE_VM_MANAGER_RETRY_COUNT_PROP_NAME);
      pStmt.setString(7, ORACLE_VM_MANAGER_SLEEP_INTERVAL_PROP_NAME);
      pStmt.setString(8, ORACLE_VM_MANAGER_ConsoleURL_PROP_NAME);
      pStmt.setString(9, ORACLE_VM_MANAGER_OVMWSONLYFLAG_PROP_NAME);
      rSet = pStmt.executeQuery();

      // Rows for properties that are not present leave their variables at the defaults set above.
      // If a property repeats, the last row read wins.
      while(rSet.next())
      {
        String propName = rSet.getString(1);
        String propValue = rSet.getString(2);


        if(propName.equals(ORACLE_VM_MANAGER_URL_PROP_NAME))
        {
          ovmm_url = propValue;
        }
        else if(propName.equals(ORACLE_VM_MANAGER_UUID_PROP_NAME))
        {
          ovmm_uuid = propValue;
        }
        else if(propName.equals(ORACLE_VM_MANAGER_IS_EXALOGIC_PROP_NAME))
        {
          ovm_is_exalogic = propValue;
        }
        else if(propName.equals(ORACLE_VM_MANAGER_RETRY_COUNT_PROP_NAME))
        {
          ovm_retry_num = propValue;
        }
        else if(propName.equals(ORACLE_VM_MANAGER_SLEEP_INTERVAL_PROP_NAME))
        {
          ovm_sleep_interval = propValue;
        }
        else if(propName.equals(ORACLE_VM_MANAGER_ConsoleURL_PROP_NAME))
        {
          ovmmConsoleUrl = propValue;
        }
        else if(propName.equals(ORACLE_VM_MANAGER_OVMWSONLYFLAG_PROP_NAME))
        {
          ovm34plus = propValue;
        }
      }

      // Only the URL and the UUID are required. Every other property is optional.
      if(ovmm_url == null)
      {
        throw  new EMOVMCommunicationServiceException(1044, EMOVMCommunicationErrorCodes.messageFormatWithParams(
            "Error extracting OVM Manager URL {0}.", new Object[]{ovmTargetName}));
      }
      else
      if(ovmm_uuid == null)
      {
        throw  new EMOVMCommunicationServiceException(1044, EMOVMCommunicationErrorCodes.messageFormatWithParams(
            "Error extracting OVM Manager UUID {0}.", new Object[]{ovmTargetName}));
      }
    }
    catch (SQLException sqe)
    {
      // Any SQL failure while reading properties is reported with the same code and message as a
      // missing URL.
      throw new EMOVMCommunicationServiceException (1044, EMOVMCommunicationErrorCodes.messageFormatWithParams(
          "Error extracting OVM Manager URL {0}.", new Object[]{ovmTargetName}), sqe);
    }
    finally
    {
      JDBCUtil.close(pStmt, rSet);
    }


    try
    {
      EMCredentialService emCredSvc = EMSecurityContext.getCredentialService();
      // The credential is looked up by a name built from the manager's GUID, so it depends on the
      // GUID found by the first query. For a zone, pool, server or guest, this is the GUID of the
      // manager that manages it, not of the target passed in.
      String credGUID = emCredSvc.getCredentialId("CLOUD_ENGINE_USER", "PC_" + ovmTargetGUID + "_AdminCreds");
      EMCredentialReference credRef = emCredSvc.getCredentialReference(credGUID);
      EMCredential cred = credRef.getCredential();

      // String.valueOf turns a missing attribute into the text "null" rather than a null
      // reference.
      ovm_username = String.valueOf(cred.getAttributeValue("OVMUsername"));
      ovm_password = String.valueOf(cred.getAttributeValue("OVMPassword"));
    }
    catch (EMCredentialException ece)
    {
      throw new EMOVMCommunicationServiceException (1045, EMOVMCommunicationErrorCodes.messageFormatWithParams(
          "Error extracting OVM Manager preferred credentials {0}.", new Object[]{ovmTargetName}), ece);
    }

    // The order of this array is a contract with its callers, which read it by index. The entries
    // are 0 URL, 1 UUID, 2 username, 3 password, 4 is_exalogic, 5 retry count, 6 sleep interval, 7
    // console URL and 8 ovm34plus. Entries 5 to 7 may be null. Entries 4 and 8 hold "false" when
    // their property row is absent.
    return new String[] {ovmm_url, ovmm_uuid, ovm_username, ovm_password, ovm_is_exalogic, ovm_retry_num, ovm_sleep_interval, ovmmConsoleUrl,ovm34plus};
  }


  /**
   * Sets the ovm manager related information in the context for a asynchronous job
   * @param targetName the target name
   * @param targetType the target type
   * @param reposConnection the repository connection
   * @param jobStepId the job step Id
   * @param commandChannel UseCommandCh
   * @param emdUrl EMD Url
   * @param allowWriteOperations AllowWriteOperations
   * @throws EMOVMCommunicationServiceException if an error occurs
   */
  public static void setOMSWriteAsyncContext (String targetName, String targetType, Connection reposConnection, long jobStepId, boolean commandChannel, String emdUrl, boolean allowWriteOperations) throws EMOVMCommunicationServiceException
  {

    String[] ovmProperties = getOVMProperties(targetName, targetType, reposConnection);
    String ovm_retry_num = ovmProperties[5];
    String ovm_sleep_interval = ovmProperties[6];
    String ovmmConsoleUrl =ovmProperties[7];

    // This default of 5 is used when the property is absent. It is also used when the property is
    // not a valid integer, for example "abc" or "5.5".
    int retryNum = 5;
    // The value is passed on as the interval in milliseconds. The default is 5, used when the
    // property is absent or does not parse.
    int retryIntervalMillis = 5;

    if(ovm_retry_num != null)
    {
      try
      {
        retryNum = Integer.parseInt(ovm_retry_num);
      }
      catch(NumberFormatException nfe)
      {
        retryNum = 5;
      }
    }

    if(ovm_sleep_interval != null)
    {
      try
      {
        retryIntervalMillis = Integer.parseInt(ovm_sleep_interval);
      }
      catch(NumberFormatException nfe)
      {
        retryIntervalMillis = 5;
      }
    }

    // Unlike the synchronous path, this path also passes the parsed retry settings and the console
    // URL.
    EMOVMIntegrationContext.setOMSWriteAsyncContext(targetName, targetType, ovmProperties[0], ovmProperties[1], ovmProperties[2], ovmProperties[3], reposConnection, jobStepId, commandChannel, emdUrl, Boolean.parseBoolean(ovmProperties[4]), allowWriteOperations, retryNum, retryIntervalMillis,ovmmConsoleUrl,Boolean.parseBoolean(ovmProperties[8]));
  }
  
  /**
   * Sets the ovm manager related information in the context for a asynchronous job
   * @param targetName the target name
   * @param targetType the target type
   * @param reposConnection the repository connection
   * @param jobStepId the job step Id
   * @param commandChannel USeCommandCh
   * @param emdUrl EMD Url
   * @throws EMOVMCommunicationServiceException if an error occurs
   */
  public static void setOMSWriteAsyncContext (String targetName, String targetType, Connection reposConnection, long jobStepId, boolean commandChannel, String emdUrl) throws EMOVMCommunicationServiceException
  {
    setOMSWriteAsyncContext(targetName, targetType, reposConnection, jobStepId, commandChannel, emdUrl, false);

  }
}
