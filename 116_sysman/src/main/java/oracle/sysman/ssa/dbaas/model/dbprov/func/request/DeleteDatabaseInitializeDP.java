/*
 * Procedure step that gathers what the database cleanup procedure needs to delete a database and
 * stores it as that procedure's configuration. execute first reads and checks the source target
 * name, type, host and host credential from job variables, filling a blank host from the target's
 * MachineName property. It then derives Oracle home, SID, base, database type, target GUID and
 * credential GUIDs from the target and the credential store. These values go into a fresh
 * configuration of the latest out-of-box DB_CLEANUP_PROC, which is placed in the
 * DELETE_DYNAMIC_CONFIG_DATA variable. The two phases share state through instance fields, so
 * fetchDpVariables must run before createDeleteConfigData.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.func.request;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbLifecycleOperationHelper;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbaasCommonUtil;
import oracle.sysman.ssa.dbaas.model.dbprov.func.DbaasAbstractComputeStep;

/**
 * This class is responsible for extracting all the required data 
 * for creating the input for Cleanup procedure
 */
public class DeleteDatabaseInitializeDP extends DbaasAbstractComputeStep
{
    private Logger mLogger = Logger.getLogger(DeleteDatabaseInitializeDP.class);
    
    /**
     * Names of the cleanup procedure's configuration variables that createDeleteConfigData fills.
     */
    private static final String OH_PATH_VAR_NAME           = "DB_ORACLE_HOME_LOC";
    private static final String DB_SID_VAR_NAME = "DB_SID";
    private static final String HOST_VAR_NAME            = "HOST_NAME";
    private static final String HOST_CREDS_NAME = "HOST_CREDS";
    private static final String ROOT_CREDS_NAME = "ROOT_CREDS";
    private static final String DATABASE_TYPE = "DATABASE_TYPE";
    private static final String PROVISIONING_TYPE = "PROVISIONING_TYPE";
    private static final String WORK_DIR_LOCATION = "DIR_LOCATION";
    private static final String DBNAME = "DBNAME";
    private static final String ORACLE_BASE = "ORACLE_BASE";
    private static final String DB_TARGET_GUID = "DB_TARGET_GUID";
    private static final String REFRESH_DATABASE = "REFRESH_DATABASE";
    /**
     * Variable of this procedure that receives the finished cleanup configuration.
     */
    private static final String DELETE_DYNAMIC_CONFIG_DATA = "DELETE_DYNAMIC_CONFIG_DATA";
    /**
     * Source DB target name - Instance which needs to be deleted
     */
    private String m_srcTargetName = null;

    /**
     * Source DB target type - Instance which needs to be deleted
     */
    private String m_srcTargetType = null;
    
    /**
     * Source host name - from where the instance needs to be deleted
     */
    private String m_srcHostName = null;
    
    /**
     * Source Host credential
     */
    private String m_srcHostCred = null;

    /**
     * Target property holding the host a database target runs on, read when SRC_HOST_NAME is
     * blank.
     */
    private static final String MACHINE_NAME = "MachineName";
    
    /**
     * Credential GUIDs resolved in createDeleteConfigData, either from the named credentials given
     * or from the host's preferred credential sets; they stay null when neither lookup yields one.
     */
    private String hostNormalCredGuid = null;
    private String hostRootCredGuid = null;
        

    @Override
    public Object execute() 
               throws ProcedureException 
    {
        // Order matters: fetchDpVariables fills the fields that createDeleteConfigData reads.
        try
        {   
            fetchDpVariables();
            createDeleteConfigData();
        } 
        catch (Exception e)
        {
            // errors while preparing the cleanup data fail the step
            if (e instanceof ProcedureException)
                throw (ProcedureException)e;
            // Failures that are not a ProcedureException are wrapped with their localized message.
            throw new ProcedureException("Error while preparing the cleanup data. "+e.getLocalizedMessage());
        }
        return null;
    }

    /**
     * Method to read the delete DB specific parameters.
     * 
     * @throws ProcedureException Exception while reading the parameters.
     */
    private void fetchDpVariables() 
                throws ProcedureException
    {
        try
        {
            m_srcTargetName = getVariableValueAsString("SRC_TARGET_NAME");
            m_srcTargetType = getVariableValueAsString("SRC_TARGET_TYPE");
            m_srcHostName = getVariableValueAsString("SRC_HOST_NAME");
            m_srcHostCred = getVariableValueAsString("SRC_HOST_CRED");

            if (isNullOrEmpty(m_srcTargetName) && isNullOrEmpty(m_srcTargetType))
            {
                writeDebugMsgToJobLog("\n\n Source DB target name and type are missing.");
                throw new ProcedureException("Source DB target name and type are missing.");
            }
            
            // A blank host is looked up from the target's MachineName property and written back to
            // SRC_HOST_NAME, making the resolved value available through the job variable too.
            if (isNullOrEmpty(m_srcHostName))
            {
                m_srcHostName = findSourceDBHostName();
                if (isNullOrEmpty(m_srcHostName))
                {
                    writeDebugMsgToJobLog("\n\n Unable to find Source DB Host name.");
                    throw new ProcedureException("Unable to find Source DB Host name.");
                }
                else
                {
                    try
                    {
                        setVariableValue("SRC_HOST_NAME", m_srcHostName);
                    }
                    catch(LockedVariableException lce)
                    {
                        writeDebugMsgToJobLog("\n\n Unable to set Source DB Host name.");
                        throw new ProcedureException("Unable to set Source DB Host name.");     
                    }
                }
            }

            if (isNullOrEmpty(m_srcHostCred))
            {
                writeDebugMsgToJobLog("\n\n Source DB Host credential is missing. ");
                throw new ProcedureException("Source DB Host credential is missing. ");
            }
                        
            writeDebugMsgToJobLog("\n\n Source Target Name: "+m_srcTargetName);
            writeDebugMsgToJobLog("\n\n Source Target Type: "+m_srcTargetType);
            writeDebugMsgToJobLog("\n\n Destination Host Name: "+m_srcHostName);
            writeDebugMsgToJobLog("\n\n Source DB Credential: "+m_srcHostCred);
        }
        catch(Exception e)
        {
            writeDebugMsgToJobLog("\n\n Exception while retreiving DP variable values. "+e.getLocalizedMessage());
        }
                  
    }


    /**
     * Returns the MachineName property of the source target, or null when the name or type is
     * missing or the target is not found.
     */
    private String findSourceDBHostName()throws Exception
    {
        String srcDBHostName = getPropertyValue(m_srcTargetName,
                m_srcTargetType, 
                MACHINE_NAME);
        return srcDBHostName;
    }
    
    private void createDeleteConfigData() throws ProcedureException, LockedVariableException,
                                                        TargetException,
                                                        SQLException,
                                                        PAFException
    {
        writeDebugMsgToJobLog("\nExtracting Data for database deletion.");

        // Home, SID and base come from the OracleHome, DBName and AdrBase target properties; the
        // host comes from the target manager's host association rather than from m_srcHostName.
        TargetInstance tgt = TargetManager.getInstance().getTargetInstance(m_srcTargetName, m_srcTargetType);
        String targetGuid = getTargetGuid(getConn(), m_srcTargetName, m_srcTargetType);
        String dbOracleHome = tgt.getProperty("OracleHome");
        String dbSID = tgt.getProperty("DBName");
        String oracleBase = tgt.getProperty("AdrBase");
        String hostName = TargetManager.getInstance().getHostForTarget(m_srcTargetName, m_srcTargetType).getName();
        String dbType = "";
        // DBNAME keeps the DBName property even when dbSID is replaced for a cluster database
        // below.
        String dbName = dbSID;

        // Either the rac_database type or the dbTypeRAC alias selects the cluster layout, where
        // DB_SID becomes the target name; for example target "orcl_rac" with DBName "orcl" gives
        // DB_SID "orcl_rac" and DBNAME "orcl". Every other type is treated as single instance,
        // where both hold the DBName property.
        if(m_srcTargetType.equalsIgnoreCase("rac_database") || m_srcTargetType.equalsIgnoreCase("dbTypeRAC"))
        {
            dbType = "dbTypeRAC";
            dbSID = m_srcTargetName;
        }
        else
            dbType = "dbTypeSI";

        try
        {
            // A named credential given as "name" or "name:owner" is turned into its GUID; a blank
            // or unknown name yields null and triggers the preferred-credential fallback below.
            hostNormalCredGuid  = getCredGuid(m_srcHostCred);
            hostRootCredGuid = getCredGuid(getVariableValueAsString("SRC_HOST_ROOT_CRED"));
            if (isNullOrEmpty(hostNormalCredGuid))
            {
                writeDebugMsgToJobLog("\nHost credential is not set.Extracting preferred host credentials.");

                // Falls back to the host's normal preferred credential set; a reference that is
                // not a credential set yields null.
                EMCredentialReference emCredRef = SsaDbaasCommonUtil.getCredentialReference(null, 
                                                                                 hostName,
                                                                                 "host",
                                                                                 "HostCredsNormal");
                
                hostNormalCredGuid = getPrefCredGuid(emCredRef, hostName);
                writeDebugMsgToJobLog("\nPreferred Host credential GUID is "+hostNormalCredGuid);
            }

            if (isNullOrEmpty(hostRootCredGuid))
            {
                writeDebugMsgToJobLog("\nRoot credential is not set.Extracting preferred root credentials.");
                
                // Same fallback for the privileged credential set, which supplies the root
                // credential.
                EMCredentialReference emCredRef = SsaDbaasCommonUtil.getCredentialReference(null, 
                                                                                 hostName,
                                                                                 "host",
                                                                                 "HostCredsPriv");
                
                hostRootCredGuid = getPrefCredGuid(emCredRef, hostName);
                writeDebugMsgToJobLog("\nPreferred Root credential GUID is "+hostRootCredGuid);
            }
            
        }
        catch(EMCredentialException ece)
        {
            writeDebugMsgToJobLog("\nError during checking if the credential is available - "+ece.getMessage());
            mLogger.info("Error during checking if the credential is available - "+ece.getMessage());             
        }
        
        writeDebugMsgToJobLog("\n\n Extracted the following data from the target\n");
        writeDebugMsgToJobLog("\n\n\t Target GUID : "+targetGuid+
                                "\n\t Host name : "+hostName +
                                "\n\t DB Name : "  +dbSID+"\n");
        writeDebugMsgToJobLog("\n\n\t Oracle Home : "+dbOracleHome+
                                "\n\t Database type : "+dbType+"\n");
        writeDebugMsgToJobLog("\n\n\t Oracle Base : "+oracleBase+"\n");        

        // A new configuration is created on each run, based on the latest out-of-box cleanup
        // procedure.
        ConfigData deleteConfigData = getProcedureConfigurationData();
        // Write to the DP
        setStringValueToDPVariable(deleteConfigData, DB_SID_VAR_NAME, dbSID, false);
        setStringValueToDPVariable(deleteConfigData, HOST_VAR_NAME, hostName, false);
        setStringValueToDPVariable(deleteConfigData, HOST_CREDS_NAME, hostNormalCredGuid, false);
        setStringValueToDPVariable(deleteConfigData, ROOT_CREDS_NAME, hostRootCredGuid, false);
        setStringValueToDPVariable(deleteConfigData, DATABASE_TYPE, dbType, false);
        setStringValueToDPVariable(deleteConfigData, OH_PATH_VAR_NAME, dbOracleHome, false);
        // Provisioning type and work directory are always set to empty strings.
        setStringValueToDPVariable(deleteConfigData, PROVISIONING_TYPE, "", false);
        setStringValueToDPVariable(deleteConfigData, WORK_DIR_LOCATION, "", false);
        setStringValueToDPVariable(deleteConfigData, DBNAME, dbName, false);
        setStringValueToDPVariable(deleteConfigData, ORACLE_BASE, oracleBase, false);
        setStringValueToDPVariable(deleteConfigData, DB_TARGET_GUID, targetGuid, false);
        // REFRESH_DATABASE is copied through unchanged from this procedure's own variable.
        setStringValueToDPVariable(deleteConfigData, REFRESH_DATABASE, getVariableValueAsString("REFRESH_DATABASE"), false);

      Variable cVar = getExecData().getVar(DELETE_DYNAMIC_CONFIG_DATA);

      // The configuration is stored only when the variable exists in this procedure's execution
      // data; otherwise the collected values are not kept.
      if (null != cVar && null != deleteConfigData)
      {
          cVar.setValue(deleteConfigData);
      }

    }


    private ConfigData getProcedureConfigurationData()
                                                   throws PAFException
    {
        // getLatestOOBProcByName picks the newest out-of-box version of the cleanup procedure, and
        // createConfigData builds a configuration for it.
        ProcedureManager procMgr = ProcedureManagerFactory.instance(getConn()).getManager();

        Procedure deleteProcedure = procMgr.getLatestOOBProcByName("DB_CLEANUP_PROC");

        ConfigData deleteConfigData = procMgr.createConfigData(deleteProcedure);
        
        return deleteConfigData;
    }

    /**
     * Looks up the target through SsaDbLifecycleOperationHelper and reads one property; any lookup
     * failure is rethrown with the property and target named and the cause attached. Null
     * arguments or an unknown target give null.
     */
    private String getPropertyValue(String targetName,
            String targetType, 
            String propertyName) 
            throws Exception
    {
        String propertyValue = null;
        if(null != targetName && null != targetType && null != propertyName)
        {
            TargetInstance target = null;
            try
            {
                 target = SsaDbLifecycleOperationHelper.getTargetInstance(targetName, targetType);
                 if(target != null)
                     propertyValue = target.getProperty(propertyName);                 
            }
            catch(Exception e)
            {
                e.printStackTrace();
                throw new Exception("Exception while fetching the "+propertyName+" property for the target "+targetName, e);
            }
        }  
        return propertyValue;
    }

    /**
     * True for null, empty or whitespace-only strings, e.g. "  " gives true and " a " gives false.
     */
    public boolean isNullOrEmpty(String value)
    {
        if(value != null && !value.trim().equals(""))
            return false;
        return true;
    }
    

    /**
     * Reads the target GUID from the mgmt$target repository view by name and type; returns null
     * when no row matches and takes the first row otherwise. Statement and result set are closed
     * in finally, also on error.
     */
    public String getTargetGuid(Connection conn, String targetName, String targetType) throws SQLException
    {

      String targetGuid = null;
      final String GET_REQUEST_DATA = "select target_guid from mgmt$target where target_name=? "
          + "and target_type=?";
      PreparedStatement pStmt = null;
      ResultSet rs = null;

      try
      {
        pStmt = conn.prepareStatement(GET_REQUEST_DATA);
        pStmt.clearParameters();
        pStmt.setString(1, targetName);
        pStmt.setString(2, targetType);
        rs = pStmt.executeQuery();

        if (rs != null && rs.next())
        {
          targetGuid = rs.getString(1);

        }
      }
      finally
      {
        JDBCUtil.close(pStmt, rs);
      }
      return targetGuid;
    }
    
    /**
     * Splits credName on colons into name and owner; with no owner part the current EM user is the
     * owner. Returns null for a blank name, and also when the credential service reports an error,
     * which is only logged.
     */
    private String getCredGuid(String credName) throws EMCredentialException
    {
        String existingCredGuid = null;
        String sCredName = null;
        String sCredOwner= null;
        if(!isNullOrEmpty(credName))
        {

            EMSecurityContext.getSecurityContext();
            EMCredentialService cs = EMSecurityContext.getCredentialService();

            
            List<String> credList = explodeString(credName, ":", true);
            if ( (credList != null ) && (credList.size() == 2))
            {
                sCredName = credList.get(0);
                sCredOwner = credList.get(1);
            }
            else if ( (credList != null ) && (credList.size() == 1))
            {
                sCredName = credList.get(0);
                sCredOwner = EMSecurityContext.getSecurityContext().getEMUser();
            }
            try
            {
                existingCredGuid = cs.getCredentialId(sCredOwner, sCredName);
            }
            catch(EMCredentialException ece)
            {
                mLogger.info("Error during checking if the cred is available " +ece.getMessage());            
            }
        }
        return existingCredGuid;
        
    }
    
    /**
     * Resolves a credential-set reference to the named credential associated with hostName and
     * returns that reference's GUID; gives null for a null reference or any other reference type.
     */
    private String getPrefCredGuid(EMCredentialReference emCredRef,
                                   String             hostName)
                                   throws EMCredentialException
    {
        if(null != emCredRef && emCredRef.getCredReferenceType() == EMCredentialReference.CredReferenceType.CRED_REF_TYPE_SET )
        {
            EMCredentialReferenceForCredSet  credSet = (EMCredentialReferenceForCredSet)emCredRef;
            EMCredentialReference prefEMCredRef = credSet.getAssociatedNamedCredentialReference(hostName);
            return prefEMCredRef.getReferenceGuid();
        }
       return null; 
    }
    
    /**
     * Splits str on sDele, trimming each piece; a null or empty delimiter means a single space,
     * and a null string gives an empty list. With ignoreWS true blank pieces are dropped, so "a:
     * :b" gives [a, b]; with false it gives ["a", "", "b"].
     */
    public List<String> explodeString(String str, 
            String sDele, 
            boolean ignoreWS)
    {
      String v_sDelim = (sDele != null && !sDele.equals("")) ? sDele : " ";
      int v_iDelimLen = v_sDelim.length();
      List<String> v = new ArrayList<String>();
      String v_str;
      int index = -1;
      v_str = (null != str) ? str : "";
      
      while (0 < v_str.length())
      {
          index = v_str.indexOf(v_sDelim, 0);
      
          String sOne = (-1 == index) ? v_str : v_str.substring(0, index);
      
          sOne = sOne.trim();
      
          if (true != isNullOrEmpty(sOne))
          {
              v.add(sOne);
          }
          else if (false == ignoreWS)
          {
              v.add(sOne);
          }
      
          // Advances past the delimiter; with no delimiter left the loop ends after the last
          // piece, so a trailing delimiter adds no piece: "a:" gives [a].
          v_str = (-1 == index) ? "" : v_str.substring(index + v_iDelimLen);
      } /* while */
      
      return v;
    }


}
