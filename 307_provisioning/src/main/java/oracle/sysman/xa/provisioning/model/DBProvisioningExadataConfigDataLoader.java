package oracle.sysman.xa.provisioning.model;

import java.io.IOException;
import java.io.Writer;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import oracle.sysman.emCfg.support.Formatter;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.cred.exception.CredentialException;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ListValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.MapValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfigurationManager;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject;
import oracle.sysman.emSDK.core.job.procedure.configuration.ValueType;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialAttribute;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.sec.credstore.EMTestResult;
import oracle.sysman.emSDK.core.sec.credstore.types.db.DBCreds;
import oracle.sysman.emSDK.core.sec.credstore.types.host.HostCreds;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.xa.provisioning.api.DBProvisioningDataLoader;
import oracle.sysman.xa.provisioning.util.DBProvisioningExadataUtil;

/**
 * An abstract generic data model class with common  methods which is used to build input 
 * parameters for deployment procedures provisioning<br>
 */
public abstract class DBProvisioningExadataConfigDataLoader implements DBProvisioningDataLoader
{
  private Map<String, Object>                    inputParams;
  private ConfigData                             configData;
  private String                                 dpName;
  private ExecutionContext                       executionContext;
  private static final String                    CRED_SEP   = ":";

  // Logger
  private final static Logger                    s_logger   = Logger.getLogger(DBProvisioningExadataConfigDataLoader.class.getName());

  /**
   * Constructor<br>
   * @param dpName the deployment procedure name
   */
  public DBProvisioningExadataConfigDataLoader(String dpName)
  {
    this.dpName = dpName;
  }


  /**
   * This is used to get a value from a map held in the input parameters<br>
   * @param mapVarName the name of the input map variable. The input param is a Map, in which parameters are key value pairs where the value could be a map.
   * @param mapKeyName the key to look up inside that map.
   * @return the string value stored under the key, or null if the map is absent
   */
  public String getMapValueFromInputParam(final String mapVarName, final String mapKeyName)
  {
    String retval = null;
    @SuppressWarnings("unchecked")
    final Map<String, Object> mapVar = (Map<String, Object>) getInputParams().get(mapVarName);
    if (mapVar != null)
    {
      retval = (String) mapVar.get(mapKeyName);
    }
    return retval;
  }


  public String createHostCredential(String credentialName, String userName, String password, String pdptype, String runas, String profile) throws SQLException, EMCredentialException,
      IOException
  {
    // The returned name has the form "name:owner", for example "mycred" with EM user "admin" gives
    // "mycred:admin", which getEMCredRef splits back on CRED_SEP.
    String credNameString = credentialName + CRED_SEP + EMExecutionContext.getExecutionContext().getEMUser();

    EMSecurityContext.getSecurityContext();
    EMCredentialService cs = EMSecurityContext.getCredentialService();
    Connection conn = EMSecurityContext.getConnection();
    EMCredentialInfo credinfo = EMCredentialObjectFactory.createCredentialInfo();
    HostCreds hostCreds = null;

    hostCreds = HostCreds.createHostCreds(userName, password, pdptype, runas, profile);
    credinfo.setCredName(credentialName);

    // delete the previous host credential, insure there is not already one
    // exists by the same name
    try
    {
      // Removes any credential of the same name owned by the current EM user first. A failed
      // delete, such as when none exists, is only printed, and creation still goes ahead.
      cs.deleteCredential(conn, EMExecutionContext.getExecutionContext().getEMUser(), credinfo.getCredName());
    }
    catch (EMCredentialException e)
    {
      e.printStackTrace();
    }

    writeMessage("About to create the host credentials...");

    try
    {
      String m_hostCredGuid = cs.createCredential(conn, credinfo, hostCreds);
      writeMessage("Credential created successfully with guid: " + m_hostCredGuid + "\n");
      // The commit runs only after createCredential succeeds, so a failed create leaves nothing
      // committed by this method.
      conn.commit();
    }
    catch (EMCredentialException e)
    {
      // Only a name clash is tolerated, and it is logged. Any other credential error reaches the
      // caller.
      if (!e.getErrorCode().equals(EMCredentialException.ErrorCode.CredNameExists))
      {
        throw e;
      }
      else
      {
        writeMessage("The named credential " + credentialName + " already exists.\n");
      }
    }
    // The composite name is returned even when the credential already existed and nothing new was
    // created.
    return credNameString;
  }

  public String createHostCredential(String credentialName, String userName, String password) throws SQLException, EMCredentialException, IOException
  {
    // The result has the same "name:owner" form as the six-argument overload, but the credential
    // holds only a user name and password.
    String credNameString = credentialName + CRED_SEP + EMExecutionContext.getExecutionContext().getEMUser();

    EMSecurityContext.getSecurityContext();
    EMCredentialService cs = EMSecurityContext.getCredentialService();
    Connection conn = EMSecurityContext.getConnection();
    EMCredentialInfo credinfo = EMCredentialObjectFactory.createCredentialInfo();
    HostCreds hostCreds = null;

    hostCreds = HostCreds.createHostCreds(userName, password);
    credinfo.setCredName(credentialName);

    // delete the previous host credential, insure there is not already one
    // exists by the same name
    try
    {
      // A failed delete is only printed, so creation is still attempted.
      cs.deleteCredential(conn, EMExecutionContext.getExecutionContext().getEMUser(), credinfo.getCredName());
    }
    catch (EMCredentialException e)
    {
      e.printStackTrace();
    }

    writeMessage("About to create the host credentials...");

    try
    {
      String m_hostCredGuid = cs.createCredential(conn, credinfo, hostCreds);
      writeMessage("Credential created successfully with guid: " + m_hostCredGuid + "\n");
      conn.commit();
    }
    catch (EMCredentialException e)
    {
      // A name clash is logged and swallowed. Any other credential error is rethrown.
      if (!e.getErrorCode().equals(EMCredentialException.ErrorCode.CredNameExists))
      {
        throw e;
      }
      else
      {
        writeMessage("The named credential " + credentialName + " already exists.\n");
      }
    }
    return credNameString;
  }

  public EMCredentialReference getNamedCredentialsRef(String credName) throws EMCredentialException, SQLException
  {
    return getEMCredRef(credName, null, null, null);
  }

  public String getCredName(String credName)
  {
    String sCredName = null;
    String sCredOwner = null;
    if (!DBProvisioningExadataUtil.isNullOrEmpty(credName))
    {
      if (credName.indexOf(CRED_SEP) != -1)
      {
        // Only the first two pieces are used. "mycred:admin" gives name "mycred" and owner
        // "admin".
        List<String> credList = DBProvisioningExadataUtil.explodeString(credName, CRED_SEP);

        sCredName = credList.get(0);
        sCredOwner = credList.get(1);
      }
      else
      {
        // Without a separator the whole string is the name, and the owner defaults to the current
        // EM user.
        sCredName = credName;
        sCredOwner = EMExecutionContext.getExecutionContext().getEMUser();
      }
    }
    // Only the name part is returned, and null for a null or empty input.
    return sCredName;
  }


  public EMCredentialReference getEMCredRef(String credName, String targetName, String targetType, String prefCredSetName) throws EMCredentialException, SQLException
  {
    Object credRef = null;
    // With neither a named credential nor a preferred set, null is returned and nothing is saved.
    if (DBProvisioningExadataUtil.isNullOrEmpty(credName) && DBProvisioningExadataUtil.isNullOrEmpty(prefCredSetName))
      return (EMCredentialReference) credRef;

    // A preferred credential set takes precedence over credName when both are given.
    if (!DBProvisioningExadataUtil.isNullOrEmpty(prefCredSetName))
    {
      // A set-based reference needs a target type. Without one, null is returned and nothing is
      // saved.
      if (DBProvisioningExadataUtil.isNullOrEmpty(targetType))
        return (EMCredentialReference) credRef;

      final EMCredentialReferenceForCredSet credRefForCredSet =
          EMCredentialObjectFactory.createCredentialReferenceUsingSetName(targetType, prefCredSetName, null, EMCredentialObjectFactory.createDefaultActivity());

      // The target name is optional and is applied only when non-empty.
      if (!DBProvisioningExadataUtil.isNullOrEmpty(targetName))
        credRefForCredSet.setTargetName(targetName);

      credRef = credRefForCredSet; // Multiple credentials.
    }
    else if (!DBProvisioningExadataUtil.isNullOrEmpty(credName))
    {
      String sCredName = null;
      String sCredOwner = null;
      if (credName.indexOf(CRED_SEP) != -1)
      {
        List<String> credList = DBProvisioningExadataUtil.explodeString(credName, CRED_SEP);

        sCredName = credList.get(0);
        sCredOwner = credList.get(1);
      }
      else
      {
        sCredName = credName;
        sCredOwner = EMExecutionContext.getExecutionContext().getEMUser();
      }

      credRef = EMCredentialObjectFactory.createCredentialReferenceUsingNamedCred(sCredOwner, sCredName, null, EMCredentialObjectFactory.createDefaultActivity());
    }

    // The reference is saved on the execution context's connection, so setExecutionContext must
    // have been called with a non-null context first.
    if (null != credRef)
      EMSecurityContext.getCredentialService().saveCredentialReference(executionContext.getConnection(), (EMCredentialReference) credRef);

    return (EMCredentialReference) credRef;
  }

  public EMCredentialReference createHostCredentialRef(String credentialName, String userName, String passWord) throws SQLException, EMCredentialException, IOException
  {
    // This overload always saves the reference.
    return createHostCredentialRef(credentialName, userName, passWord, true);
  }

  public EMCredentialReference createHostCredentialRef(String credentialName, String userName, String passWord, Boolean isSave) throws SQLException, EMCredentialException, IOException
  {
    final HashMap<String, String> map = new HashMap<String, String>();

    EMSecurityContext.getSecurityContext();
    EMCredentialService svc = EMSecurityContext.getCredentialService();
    Connection conn = EMSecurityContext.getConnection();
    EMCredentialInfo credinfo = EMCredentialObjectFactory.createCredentialInfo();
    HostCreds cred = HostCreds.createHostCreds(userName, passWord);
    credinfo.setCredName(credentialName);

    // delete the previous host credential, insure there is not already one
    // exists by the same name
    try
    {
      // Any existing credential of this name for the current user is removed first. A failed
      // delete is only printed.
      svc.deleteCredential(conn, EMExecutionContext.getExecutionContext().getEMUser(), credinfo.getCredName());
    }
    catch (EMCredentialException e)
    {
      e.printStackTrace();
    }

    writeMessage("About to create the host credentials...");
    EMCredentialReference credRef = null;
    try
    {
      credRef = EMCredentialObjectFactory.createCredentialReferenceUsingNewCred(cred, credinfo, EMCredentialObjectFactory.createEMCredsExtraInfo(map), EMCredentialObjectFactory
          .createDefaultActivity());
      // Unboxing means isSave must not be null. When false, the reference is returned unsaved and
      // no commit happens.
      if (isSave)
      {
        String guid = svc.saveCredentialReference(conn, credRef);
        conn.commit();
        // The reference is reloaded by its saved guid, so the caller receives the stored form.
        credRef = svc.getCredentialReference(guid);
      }
    }
    catch (EMCredentialException e)
    {
      // A name clash is logged and credRef is returned as it stood at that point: null if building
      // failed, or the unsaved reference if the save failed.
      if (!e.getErrorCode().equals(EMCredentialException.ErrorCode.CredNameExists))
        throw e;
      else
        writeMessage("The named credential " + credentialName + " already exists.\n");
    }
    return credRef;
  }

  public EMCredentialReference createDBCredentialRef(String credentialName, String userName, String password) throws SQLException, EMCredentialException, IOException
  {
    final HashMap<String, String> map = new HashMap<String, String>();

    EMSecurityContext.getSecurityContext();
    EMCredentialService svc = EMSecurityContext.getCredentialService();
    Connection conn = EMSecurityContext.getConnection();
    EMCredentialInfo credinfo = EMCredentialObjectFactory.createCredentialInfo();
    // The database credential is always created with the "NORMAL" role.
    DBCreds cred = DBCreds.createDBCreds(userName, password, "NORMAL");
    credinfo.setCredName(credentialName);

    // delete the previous db credential, insure there is not already one
    // exists by the same name
    try
    {
      // A failed delete is only printed, and creation continues.
      svc.deleteCredential(conn, EMExecutionContext.getExecutionContext().getEMUser(), credinfo.getCredName());
    }
    catch (EMCredentialException e)
    {
      e.printStackTrace();
    }

    writeMessage("About to create the db credentials...");
    EMCredentialReference credRef = null;
    try
    {
      credRef = EMCredentialObjectFactory.createCredentialReferenceUsingNewCred(cred, credinfo, EMCredentialObjectFactory.createEMCredsExtraInfo(map), EMCredentialObjectFactory
          .createDefaultActivity());
      String guid = svc.saveCredentialReference(conn, credRef);
      conn.commit();
      // The reference is reloaded by its saved guid after the commit.
      credRef = svc.getCredentialReference(guid);
    }
    catch (EMCredentialException e)
    {
      // Non-clash errors are rethrown. On a clash the method returns whatever credRef holds so
      // far.
      if (!e.getErrorCode().equals(EMCredentialException.ErrorCode.CredNameExists))
        throw e;
      else
        writeMessage("The named credential " + credentialName + " already exists.\n");
    }
    return credRef;
  }

  /**
   * This is used to set a string value in the input parameters to a data provisioning config variable<br>
   * @param ipName the name of the input parameter
   * @param nameInDP the name of the DP config  variable
   * @throws LockedVariableException thrown when the variable is locked for writing in config data
   */
  protected void setStringToConfigData(String ipName, String nameInDP) throws LockedVariableException
  {
    // The parameter must be a String; any other type throws ClassCastException.
    String ipValue = (String) inputParams.get(ipName);

    // Null or blank input leaves the config variable untouched rather than clearing it.
    if (ipValue == null || ipValue.trim().equals(""))
    {
      // Nothing to set when no value is given
    }
    else
    {
      // The variable's current lock state is passed to the util write.
      DBProvisioningExadataUtil.setStringToConfigData(configData, nameInDP, ipValue, configData.isVariableLocked(nameInDP));
    }
  }

  /**
   * This is used to set a string value 
   * @param varName the name of the DP config variable
   * @param value the value to set
   * @throws LockedVariableException thrown when the variable is locked for writing in config data
   */
  protected void setStringValueToConfigData(String varName, String value) throws LockedVariableException
  {
    if (varName != null && (!(varName.isEmpty())) && (value != null))
    {
      // Unlike setStringToConfigData, an empty or blank value is still written, and the lock flag
      // is always false.
      DBProvisioningExadataUtil.setStringToConfigData(configData, varName, value, false);
    }
  }

  /**
   * This is used to set a list of strings in the input parameters which belong to a key in the input Map, 
   * to a data provisioning config variable<br>
   * @param ipName the name of the input parameter 
   * @param nameInDP the name of the DP config  variable
   * @throws Exception thrown in case of error occurred while writing the list
   */
  @SuppressWarnings("unchecked")
  public void setListToConfigData(String ipName, String nameInDP) throws Exception
  {
    List<String> ipValue = (List<String>) inputParams.get(ipName);

    // A null or empty list leaves the config variable unchanged.
    if (ipValue == null || ipValue.size() < 1)
    {
      // Nothing to set when no value is given
    }
    else
    {
      DBProvisioningExadataUtil.writeListToConfigData(configData, nameInDP, ipValue, configData.isVariableLocked(nameInDP));
    }
  }

  /**
   * This is used to set a list value to a data provisioning config variable<br>
   * @param ipValue the list value 
   * @param nameInDP the name of the DP config  variable
   * @throws Exception thrown in case of error occurred while writing the list
   */
  @SuppressWarnings("unchecked")
  public void setListToConfigData(List<Object> ipValue, String nameInDP) throws Exception
  {
    // A null or empty list leaves the config variable unchanged.
    if (ipValue == null || ipValue.size() < 1)
    {
      // Nothing to set when no value is given
    }
    else
    {
      DBProvisioningExadataUtil.writeListToConfigData(configData, nameInDP, ipValue, configData.isVariableLocked(nameInDP));
    }
  }

  /**
   * This is used to set a map of strings in the input parameters which belong to a key in the input Map, 
   * to a data provisioning config variable<br>
   * @param ipName the name of the input parameter 
   * @param nameInDP the name of the DP config  variable
   * @throws Exception thrown in case of error occurred while writing the map
   */
  @SuppressWarnings("unchecked")
  public void setMapToConfigData(String ipName, String nameInDP) throws Exception
  {
    Map<String, Object> ipValue = (Map<String, Object>) inputParams.get(ipName);

    // A null or empty map leaves the config variable unchanged.
    if (ipValue == null || ipValue.size() < 1)
    {
      // Nothing to set when no value is given
    }
    else
    {
      DBProvisioningExadataUtil.writeMapToConfigData(configData, nameInDP, ipValue, configData.isVariableLocked(nameInDP));
    }
  }

  /**
   * This is used to set a map value to a data provisioning config variable<br>
   * @param ipValue the map value 
   * @param nameInDP the name of the DP config  variable
   * @throws Exception thrown in case of error occurred while writing the map
   */
  @SuppressWarnings("unchecked")
  public void setMapToConfigData(Map<String, Object> ipValue, String nameInDP) throws Exception
  {
    if (ipValue == null || ipValue.size() < 1)
    {
      // Nothing to set when no value is given
    }
    else
    {
      DBProvisioningExadataUtil.writeMapToConfigData(configData, nameInDP, ipValue, configData.isVariableLocked(nameInDP));
    }
  }
  /**
   * This is used to set a list of maps in the input parameters which belong to a key in the input Map, 
   * to a data provisioning config variable<br>
   * @param ipName the name of the input parameter 
   * @param nameInDP the name of the DP config  variable
   * @throws Exception thrown in case of error occurred while writing the list of maps
   */
  @SuppressWarnings("unchecked")
  public void setListMapToConfigData(String ipName, String nameInDP) throws Exception
  {
    List<Map<String, Object>> ipValue = (List<Map<String, Object>>) inputParams.get(ipName);

    // A null or empty list of maps leaves the config variable unchanged.
    if (ipValue == null || ipValue.size() < 1)
    {
      // Nothing to set when no value is given
    }
    else
    {
      DBProvisioningExadataUtil.writeListMapToConfigData(configData, nameInDP, ipValue, configData.isVariableLocked(nameInDP));
    }
  }

  /**
   * This is used to set a list of maps to a data provisioning config variable<br>
   * @param ipValue the list of maps 
   * @param nameInDP the name of the DP config  variable
   * @throws Exception thrown in case of error occurred while writing the list of maps
   */
  @SuppressWarnings("unchecked")
  public void setListMapToConfigData(List<Map<String, Object>> ipValue, String nameInDP) throws Exception
  {
    if (ipValue == null || ipValue.size() < 1)
    {
      // Nothing to set when no value is given
    }
    else
    {
      DBProvisioningExadataUtil.writeListMapToConfigData(configData, nameInDP, ipValue, configData.isVariableLocked(nameInDP));
    }
  }

  /**
   * This is used to write message to deployment procedure log<br>
   * @param message the message string
   * @throws IOException  thrown in case of I/O failures
   */
  public void writeMessage(String message) throws IOException
  {
    try
    {
      // A newline is always appended, so a message that already ends in "\n" prints a blank line
      // after it.
      writeToJobLog(message + "\n", false);
    }
    catch (SQLException e)
    {
      // Database failures while logging are only recorded in the Java logger and never reach the
      // caller.
      s_logger.info("Failed to print message: " + message + e.getMessage());
    }
  }

  private void writeToJobLog(String message, boolean isErr) throws SQLException
  {
    Writer writer = null;
    // With no execution context or connection, messages are dropped without notice.
    if (executionContext != null && executionContext.getConnection() != null)
    {

      try
      {
        if (isErr)
        {
          writer = executionContext.getErrorWriter(executionContext.getConnection());
        }
        else
        {
          writer = executionContext.getOutputWriter(executionContext.getConnection());
        }
        if (writer != null)
        {
          writer.write(message);
        }
      }
      catch (IOException e)
      {
        s_logger.severe("Error occured while logging data");

      }
      catch (SQLException e)
      {
        s_logger.severe("Error occured while logging data");

      }
      finally
      {
        // A writer is fetched and closed for every message, so each call flushes its own text.
        if (writer != null)
        {
          try
          {
            writer.flush();
            writer.close();
          }
          catch (IOException e)
          {
            s_logger.severe("Unable to close writer");
          }
        }

      }
    }
  }

  /**
   * This is used to write a map variable to deployment procedure log for running status. <br>
   * @param property the name of the config variable
   * @param mapVar the input map variable
   * @throws IOException thrown in case of I/O failures
   * @throws SQLException thrown in case of database access failures
   */
  public void writeMapValueFromExecData(String property, MapValue mapVar) throws IOException, SQLException
  {
    // Nested maps and lists are logged recursively. Scalars print under their own key, while
    // nested lists print under the outer property name.
    for (String prop : mapVar.getPropertyNames())
    {
      if (mapVar.getProperty(prop) instanceof ScalarValue)
      {
        writeMessage("Set " + prop + " to: " + ((ScalarValue) mapVar.getProperty(prop)).getActualValue());
      }
      else if (mapVar.getProperty(prop) instanceof MapValue)
      {
        writeMapValueFromExecData(property, (MapValue) mapVar.getProperty(prop));
      }
      else if (mapVar.getProperty(prop) instanceof ListValue)
      {
        writeListValueFromExecData(property, (ListValue) mapVar.getProperty(prop));
      }

    }

  }

  /**
   * This is used to add property with string value  in the input as a target property<br>
   * @param target the target input param
   * @param propertyName the name of the target property
   * @param propertyValue the name of the target property value
   * @throws IOException thrown in case of I/O failures
   */
  public void setTargetPropertyForStringVal(Target target, String propertyName, String propertyValue) throws IOException
  {
    if (target != null && !DBProvisioningExadataUtil.isNullOrEmpty(propertyName) && !DBProvisioningExadataUtil.isNullOrEmpty(propertyValue))
    {
      ValueObject property = target.getProperty(propertyName);
      // The existing property must be a ScalarValue; a missing or non-scalar property makes the
      // cast fail.
      try
      {
        ((ScalarValue) property).setActualValue(propertyValue);
        target.setProperty(propertyName, property);
        // Masking happens after the real value has been stored, so only the log line hides a
        // password.
        if (propertyName.toUpperCase().contains("PASSWORD"))
        {
          propertyValue = "******";
        }
        writeMessage("Set Target Property: " + propertyName + " to: " + propertyValue);
      }
      catch (LockedVariableException e)
      {
        // A locked property is logged and skipped; the caller is not told.
        s_logger.severe("Error occured while setting target property.");
      }
    }
  }

  /**
   * This is used to add credential as a target credential param<br>
   * @param target the target input param
   * @param usage the credential usage
   * @param credRef the credential ref
   * @throws IOException thrown in case of I/O failures
   * @throws EMCredentialException thrown when accessing invalid credential
   * @throws CredentialException thrown when credential validation fails
   */
  public void setTargetCredential(Target target, String usage, EMCredentialReference credRef) throws IOException, EMCredentialException, CredentialException
  {
    setTargetCredential(target, usage, credRef, false);
  }

  /**
   * This is used to add credential as a target credential param<br>
   * @param target the target input param
   * @param usage the credential usage
   * @param credRef the credential ref
   * @param isValidate if True credential validation is done.
   * @throws IOException thrown in case of I/O failures
   * @throws EMCredentialException thrown when accessing invalid credential
   * @throws CredentialException thrown when credential validation fails
   */
  @SuppressWarnings("unchecked")
  public void setTargetCredential(Target target, String usage, EMCredentialReference credRef, Boolean isValidate) throws IOException, EMCredentialException, CredentialException
  {
    if (null != target)
    {
      // Validation runs before the credential is attached, so a failed test leaves the target
      // unchanged. Unboxing means isValidate must not be null.
      if (isValidate)
      {
        writeMessage("Validating the Credential against  " + target.getName());
        EMTestResult result = null;
        try
        {
        result = DBProvisioningExadataUtil.validateTargetCredential(target.getName(), target.getType(), credRef);
        }
        catch(EMCredentialException e)
        {
        	writeMessage(e.getMessage());
        	throw new CredentialException(e);
        }
        // A null result is treated as a pass.
        if (result != null && result.isTestFailed())
        {
          writeMessage("Error occured during validating the credential for : " + target.getName() + " for type :" + target.getType());
          writeMessage("Error details :" + result.getError() + "\nExitCode :" + result.getExitCode() + "\n Output : " + result.getOutput());
          throw new CredentialException("Error during Credential validation for target " + target.getName());
        }
      }
      target.addCredential(usage, credRef);
      EMCredential cred = credRef.getCredential();
      List<EMCredentialAttribute> attrList = cred.getAttributes();
      Iterator attrIter = attrList.iterator();
      String value = null;
      writeMessage("Set Target Credential: Usage: " + usage);
      while (attrIter.hasNext())
      {
        EMCredentialAttribute credAttr = (EMCredentialAttribute) attrIter.next();
        // String.valueOf turns a null attribute into "null", which is non-empty and is therefore
        // printed.
        value = String.valueOf(credAttr.getAttributeValue());
        if (!DBProvisioningExadataUtil.isNullOrEmpty(value))
        {
          // Any attribute whose name contains "PASSWORD", in any case, is masked in the log.
          if (credAttr.getAttributeName().toUpperCase().contains("PASSWORD"))
          {
            value = "******";
          }
          writeMessage(credAttr.getAttributeName() + ": " + "\t" + value);
        }
      }
    }
  }

  /**
   * This is used to add list of  property as a target property<br>
   * @param target the target input param
   * @param propertyName the name of the property
   * @param propertyValue the list of values to add to the property.
   * @throws IOException thrown in case of I/O failures
   */
  @SuppressWarnings("unchecked")
  public void setTargetPropertyForListVal(Target target, String propertyName, List propertyValue) throws IOException
  {
    if (target != null && !DBProvisioningExadataUtil.isNullOrEmpty(propertyName))
    {
      ValueObject property = target.getProperty(propertyName);
      try
      {
        Connection repConn = this.getExecutionContext().getConnection();
        ProcedureConfigurationManager pcm = ProcedureManagerFactory.instance(repConn).getConfigurationManager();
        // propertyValue must be a non-null list of Strings, and the existing property must be a
        // ListValue. The values are appended to what the property already holds.
        Iterator iter = propertyValue.iterator();
        while (iter.hasNext())
        {
          String obj = (String) iter.next();
          ScalarValue value = pcm.createScalarValue(obj);
          ((ListValue) property).add(value);
        }
        target.setProperty(propertyName, property);

        writeMessage("Set Target Property: " + propertyName + " to: " + propertyValue);
      }
      catch (LockedVariableException e)
      {
        s_logger.severe("Error occured while setting target property.");
      }
      catch (SQLException e)
      {
        s_logger.severe("Error occured while setting target property: " + e.getMessage());
      }
    }
  }

  /**
   * This is used to write a list variable to deployment procedure log for running status. <br>
   * @param property the name of the config variable
   * @param listVar the input list variable
   * @throws IOException thrown in case of I/O failures
   * @throws SQLException thrown in case of database access failures
   */
  public void writeListValueFromExecData(String property, ListValue<? extends ValueObject> listVar) throws IOException, SQLException
  {

    // The index is 1-based in the log, so the first element prints as "[1]".
    int index = 0;
    for (ValueObject obj : listVar.getValues())
    {
      index++;
      // Only maps, lists and scalars are logged; other value types are skipped.
      if (obj.getValueType().equals(ValueType.MAP))
      {
        writeMapValueFromExecData(property, (MapValue) obj);
      }
      else if (obj.getValueType().equals(ValueType.LIST))
      {
        writeListValueFromExecData(property, (ListValue) obj);
      }
      else if (obj.getValueType().equals(ValueType.SCALAR))
      {
        writeMessage("Set " + property + "[" + index + "] to: " + ((ScalarValue) obj).getActualValue());
      }
    }
  }

  public String obfuscateString(String input)
  {
    try
    {
      // Null or blank input gives null, and any failure during hashing also gives null.
      if (input == null || input.trim().length() < 1)
      {
        return null;
      }
      // The result is the hex MD5 of the UTF8 bytes, so equal inputs always map to equal outputs.
      return Formatter.normalStringToHexStringMD5(input, "UTF8");
    }
    catch (Exception cfwE)
    {
      return null;
    }
  }

  /**
   * This is used to set the input params to the config model class<br>
   * @param inputParams the map with key value pair where input parameter's name is the key and value is value of the same.
   */
  public void setInputParams(final Map<String, Object> inputParams)
  {
    // The map is held by reference, so later changes by the caller are seen here.
    this.inputParams = inputParams;
  }

  /**
   * This is used to get the input params of the config model class<br>
   * @return the map with key value pair where input parameter's name is the key.
   */
  public Map<String, Object> getInputParams()
  {
    return inputParams;
  }
  /**
   * This is used to set the execution context for the config model class<br>
   * @param executionContext the execution context
   */
  public void setExecutionContext(ExecutionContext executionContext)
  {
    this.executionContext = executionContext;
  }
  /**
   * This is used to get the excution context of the config model class<br>
   * @return the execution context
   */
  public ExecutionContext getExecutionContext()
  {
    return executionContext;
  }

  public void setConfigData(ConfigData configData)
  {
    this.configData = configData;
  }

  public ConfigData getConfigData()
  {
    return this.configData;
  }

  /**
   * This is used to get the deployment procedure name given at construction
   * @return the deployment procedure name
   */
  @Override
  public String getDynamicDPName()
  {

    return this.dpName;
  }

}
