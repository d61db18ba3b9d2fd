/*
 * Prepares the job data for creating one empty PDB in an existing container database, driven by
 * job variables. execute sets the provisioning context for the EM user and calls
 * createTargetListForEmptyPDB. That method adds one target to the "cdbListForPDBCreation" list and
 * gives it a temporary sys credential, PDB and Oracle home properties and a host credential. It
 * then sets the job variables for a single consolidated PDB. The anonymous EMWork callbacks read
 * and write instance fields (target, normalCredNameList, ohList, ohNameList, Ohname, hostname, i),
 * so those values must be filled in before each doWorkAsUser call runs.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.func.request;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.cred.exception.CredentialException;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.sec.credstore.types.db.DBCreds;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.common.model.util.SsaSwlibManager;
import oracle.sysman.ssa.dbaas.model.dbprov.dbcreate.template.TemplateInfo;
import oracle.sysman.ssa.dbaas.model.dbprov.func.DbaasAbstractComputeStep;
import oracle.sysman.ssa.dbaas.model.dbprov.template.api.TemplateContentInputParam;

/**
 * Builds the target list, credentials and job variables for creating an empty PDB
 */
public class PDBInitializeDP extends DbaasAbstractComputeStep
{
  private static final String DB_CREATE_ONLINE_LOG_DEST_PREFIX = "db_create_online_log_dest_";
  private String              hostList;
  private boolean             isWindows       = false;
  private ResourceBundle      resBundle;
  private String              workDir;
  private static final String resBundleName   = "oracle.sysman.db.provisioning.model.sidb.dp.rb.DbProvisioningDPErrMsg";
  //parse template xml file to find information.
  private TemplateInfo templateInformation            = new TemplateInfo();
  private String       VLDN_TASK_TEMPLATEVALIDATION_CHECK                = "oracle.sysman.assistants.dbca.dbcx.validation.TemplateValidation";

  private static final String EQUAL_SIGN = "=";
  private              TemplateContentInputParam m_inputParam;
  private              String                    profileUrn;
  private              String m_databaseComponents;
  private              boolean dbcaTemplateStructureOnly    = false;
  private Logger              m_logger           = Logger.getLogger(DBCAInitializeDP.class);
  private String dbName = null;
  /**
   * Target built by createTargetListForEmptyPDB; it is a field so the EMWork callbacks can attach
   * the host credential to it.
   */
  Target target = null;
  List<String> normalCredNameList = null;
  String Ohname = null;
  List<String> ohList = new ArrayList<>();
  String hostname = null;
  List<String> ohNameList = new ArrayList<>();
  /**
   * Index into normalCredNameList used by the multi-credential branch. It starts at 0 and rises by
   * one at the end of each createTargetListForEmptyPDB call, so a fresh instance reads the first
   * entry.
   */
  int i=0;
  @Override
  public Object execute() throws ProcedureException
  {

    writeDebugMsgToJobLog("\n******* Initialize Compute Step Start *******\n");



    SsaSwlibManager procUtil = new SsaSwlibManager();
    // ctxSet records whether this call set the context, so the finally block removes only a
    // context it set itself.
    boolean ctxSet = procUtil.setProvisionContext(getConn(), EMExecutionContext.getExecutionContext().getEMUser());

    writeDebugMsgToJobLog("\nThe EM User : " + EMExecutionContext.getExecutionContext().getEMUser() + "\n");
    try {
      // Always load the resource bundle
      this.resBundle = ResourceBundle.getBundle(resBundleName, EMExecutionContext.getExecutionContext().getLocale());
      createTargetListForEmptyPDB();
    }
    catch (EMCredentialException e) {
      // Both credential exception types are rethrown as ProcedureException carrying only the
      // message; the original cause is not attached.
      throw new ProcedureException(e.getMessage());
    }
    catch (CredentialException e) {
      throw new ProcedureException(e.getMessage());
    }
    finally {
      if (ctxSet) {
        procUtil.removeProvisionContext();
      }
    }


    writeDebugMsgToJobLog("\n******* Initialize Compute Step End *******\n");
    return null;
  }
  /**
   * Fills one target with its credentials and properties, then sets the consolidation variables.
   * Every failure ends in a ProcedureException except locked properties in the String overload of
   * setTargetProperty, which are only logged.
   */
  private void createTargetListForEmptyPDB() throws ProcedureException, EMCredentialException, CredentialException, CredentialException, EMCredentialException
  {
    TargetList tgtList = null;
    tgtList = getTargetList("cdbListForPDBCreation");
    getVariableValueAsString("SEL_HOST");


          writeDebugMsgToJobLog("\n\nCreating the Empty PDB Target List \n");

          String primaryDbTargetName = getVariableValueAsString("COMMON_GLOBAL_DB_NAME");
          String primaryDbTargetType = getVariableValueAsString("DATABASE_TYPE");
          // Only the exact value "dbTypeRAC" is mapped to the "rac_database" target type. Any
          // other DATABASE_TYPE value, including null, is passed to createTarget unchanged.
          if(!SsaCommonUtil.isNullOrEmpty(primaryDbTargetType) && primaryDbTargetType.equals("dbTypeRAC"))
          {
            primaryDbTargetType="rac_database";
          }
          target = tgtList.createTarget(primaryDbTargetName, primaryDbTargetType);
          try {
            // A new sys credential is stored for the target each time this runs (see
            // createDatabaseCredential). An SQLException from storing it is logged and rethrown as
            // a ProcedureException.
            EMCredentialReference dbCreds = createDatabaseCredential(primaryDbTargetName);
            target.addCredential("target_database_creds", dbCreds);
          }
          catch (SQLException e) {
            String message = "Error setting dbCredentials " + e.getMessage();
            writeErrMsgToJobLog(message);
            throw new ProcedureException(message);
          }
          EMCredentialReference hostCredRef = null;
          hostname = getVariableValueAsString("SEL_HOST");
          String normalCredName = getVariableValueAsString("HOST_CREDS");
          String pdbName = getVariableValueAsString("PDB_NAME_PREFIX");
          List<String> pdbNames = new ArrayList<>();
          // PDB_NAME is set as a one-element list holding the PDB_NAME_PREFIX value. That overload
          // can throw LockedVariableException, which is why it sits in its own try block.
          pdbNames.add(pdbName);

          try {
            setTargetProperty(target, "PDB_NAME", pdbNames);
          }
          catch (LockedVariableException e) {
            String message = "Error setting Target Property PDB name"  + ",  - variable is locked."+e.getMessage();
            writeErrMsgToJobLog(message);
            throw new ProcedureException(message);
          }
          // These calls use the String overload below, which updates a property only if the target
          // already has it as a ScalarValue and is a no-op for a null or empty value.
          setTargetProperty(target, "PDB_ADMIN_USERNAME", "pdbadmin");
          String pwd = getVariableValueAsString("COMMON_PDB_ADMIN_PASSWORD");
          setTargetProperty(target, "PDB_ADMIN_PASSWORD", pwd);

          String OH = getVariableValueAsString("DB_ORACLE_HOME_LOC");
          setTargetProperty(target, "ORACLE_HOME_LOC", OH);


          setTargetProperty(target, "HOST_TARGET_TYPE", "host");
          setTargetProperty(target, "HOST_TARGET_NAME", hostname);

          // HOST_CREDS may hold a comma-separated list; its first entry selects the credential
          // branch below.
          normalCredNameList = SsaCommonUtil.explodeString(normalCredName, ",");
          getVariableValueAsString("HOST_PRIV_NAMED_CRED");
          String oracleHome = getVariableValueAsString("DB_ORACLE_HOME_LOC");
          List<String> oBaseList = new ArrayList<>();
          if (!SsaCommonUtil.isNullOrEmpty(oracleHome))
          {

            ohList = SsaCommonUtil.explodeString(oracleHome, ",");
            // ORACLE_BASE_LOC and ORACLE_HOME_NAME are read only when more than one home is
            // listed. With a single home, ohNameList stays empty and the home path itself is used
            // as the lookup name.
            if (ohList.size() > 1)
            {
              String oracleBaseValueSet = getVariableValueAsString("ORACLE_BASE_LOC");
              if (!SsaCommonUtil.isNullOrEmpty(oracleBaseValueSet))
              {
                oBaseList = SsaCommonUtil.explodeString(oracleBaseValueSet, ",");
              }

              String oracleHomeNameValueSet = getVariableValueAsString("ORACLE_HOME_NAME");
              if (!SsaCommonUtil.isNullOrEmpty(oracleHomeNameValueSet))
              {
                ohNameList = SsaCommonUtil.explodeString(oracleHomeNameValueSet, ",");
              }
            }
          }



            writeDebugMsgToJobLog("\n\tTarget Name:" + hostname + "\n");

            EMSecurityContext sc = EMSecurityContext.getSecurityContext();

            // The literal "HostCredsNormal" means the preferred credential of the Oracle home
            // target; any other first entry is treated as a named credential.
            if (!"HostCredsNormal".equalsIgnoreCase(normalCredNameList.get(0)))
            {
              writeDebugMsgToJobLog("\n\tFetch Named credential:" + normalCredNameList.get(0) + "\n");
              if(normalCredNameList.size()==1) {
                try
                {
                  // The credential is fetched inside doWorkAsUser as CLOUD_ENGINE_USER. Any
                  // exception from the callback is wrapped in a ProcedureException naming the
                  // first credential.
                  sc.doWorkAsUser("CLOUD_ENGINE_USER", new EMWork()
                  {
                    @Override
                    public void doWork() throws Exception
                    {
                      target.addCredential("dbhost_creds", getNamedCredentials(normalCredNameList.get(0)));
                      writeDebugMsgToJobLog("\n\tFetch Named credential:" + normalCredNameList.get(0) + "\n");
                    }
                  });
                }
                catch (Exception e)
                {
                  throw new ProcedureException("Error while fetching target credential " + normalCredNameList.get(0), e);
                }
              }
              else
              {
              try
              {
                sc.doWorkAsUser("CLOUD_ENGINE_USER", new EMWork()
                {
                  @Override
                  public void doWork() throws Exception
                  {
                    // With several credential names, the entry at index i is used. For example,
                    // "credA,credB" on a fresh instance (i = 0) attaches credA.
                    target.addCredential("dbhost_creds", getNamedCredentials(normalCredNameList.get(i)));
                  }
                });
              }
              catch (Exception e)
              {
                throw new ProcedureException("Error while fetching target credential " + normalCredNameList.get(0), e);
              }
            }
            }
            else
            {
              writeDebugMsgToJobLog("\n\nPreferred Credential are  used\n");

              try
              {
                sc.doWorkAsUser("CLOUD_ENGINE_USER", new EMWork()
                {
                  @Override
                  public void doWork() throws Exception
                  {
                    EMCredentialReference credRef = null;
                    // Picks the name used to find the Oracle home target. With DB_ORACLE_HOME_LOC
                    // "/u01/a,/u01/b" and ORACLE_HOME_NAME "OH1,OH2", Ohname becomes "OH1". With
                    // "/u01/a" alone, Ohname is "/u01/a".
                    if (ohList.size() > 1)
                    {
                      Ohname = ohNameList.get(0);
                    }
                    else
                    {
                      Ohname = ohList.get(0);
                    }


                    writeDebugMsgToJobLog("\n\nOH  Name \n" + Ohname);

                    String oracleHomeTarget = SsaCommonUtil.getOracleHomeTargetNameFromHome(EMExecutionContext.getExecutionContext().getConnection(), hostname,
                        Ohname);

                    writeDebugMsgToJobLog("\n\nOH target Name \n" + oracleHomeTarget);

                    // Looks up the HostCredsNormal preferred credential of the "oracle_home"
                    // target. The cast requires the reference to be a credential-set reference;
                    // any other type fails with ClassCastException, which is wrapped below.
                    EMCredentialReferenceForCredSet prefCred = (EMCredentialReferenceForCredSet) SsaCommonUtil.getCredentialReference(null, oracleHomeTarget,
                        "oracle_home", "HostCredsNormal");

                    writeDebugMsgToJobLog("\n\npref Creds fetched  \n"  + oracleHomeTarget );
                    writeDebugMsgToJobLog("\n\npref Creds fetched  \n"  + prefCred.getTargetName() );

                  // The credential-set reference is resolved to the named credential associated
                  // with this home target, and that is what gets attached as dbhost_creds.
                  credRef = prefCred.getAssociatedNamedCredentialReference(oracleHomeTarget);
                  writeDebugMsgToJobLog("\n\ncredRef == \n"+oracleHomeTarget);


                   writeDebugMsgToJobLog("\n\nDefaut Preferred Credential are  used\n");
                    target.addCredential("dbhost_creds", credRef);

                  }
                });
              }
              catch (Exception e)
              {
                throw new ProcedureException("Error while fetching target credential " + normalCredNameList.get(0) + e.getMessage(), e);
              }
            }
          try {
            writeDebugMsgToJobLog("\n\t DBCAProvDPConstants.DBCREATE_DB_CONSOLIDATE : " + "Y" + "\n");
            // Fixes the run to one consolidated PDB without Oracle Managed Files. A locked
            // variable aborts the step.
            setVariableValue("DB_CONSOLIDATE", "Y");
            setVariableValue("USE_OMF", "N");
            setVariableValue("NO_OF_PDBS", "1");

          }
          catch (LockedVariableException e) {
            throw new ProcedureException(e.getMessage());
          }

      i++;


  }
  /**
   * Stores a new sysdba credential for user sys using COMMON_DB_SYS_PASSWORD in the credential
   * store and returns a reference to it looked up by the returned GUID.
   */
  private EMCredentialReference createDatabaseCredential(String targetName) throws EMCredentialException, SQLException
  {
    EMSecurityContext.getSecurityContext();
    EMCredentialService cs = EMSecurityContext.getCredentialService();
    Connection conn = EMSecurityContext.getConnection();
    String userName = "sys";

    String sysPwd = getVariableValueAsString("COMMON_DB_SYS_PASSWORD");

    EMCredentialInfo credinfo = EMCredentialObjectFactory.createCredentialInfo();
    DBCreds dbcreds = DBCreds.createDBCreds(userName, sysPwd, "sysdba");
    // The System.nanoTime suffix makes the credential name differ between calls, so repeated runs
    // do not reuse one name.
    String credname = "DB_TEMP_SYS_" + System.nanoTime();
    credinfo.setCredName(credname);
    String dbCredGuid = cs.createCredential(conn, credinfo, dbcreds);
    return EMSecurityContext.getCredentialService().getCredentialReference(dbCredGuid);
  }
  /**
   * sets the value of an attribute(name =  propertyName) of a target
   * to the given value (i.e. pubVarName)

   * @param tgt
   * @param propertyName
   * @param pubVarName
   */
  @Override
  public void setTargetProperty(Target tgt, String propertyName, String pubVarName)
  {
    // Does nothing for a null target or an empty property name or value. It changes only a
    // property that already exists as a ScalarValue.
    if (tgt != null && !SsaCommonUtil.isNullOrEmpty(propertyName) && !SsaCommonUtil.isNullOrEmpty(pubVarName)) {
      ValueObject property = tgt.getProperty(propertyName);
      if (property != null && property instanceof ScalarValue) {
        try {
          ((ScalarValue) property).setActualValue(pubVarName);
          // The changed ScalarValue is set back on the target under the same name. A
          // LockedVariableException is written to the job log and not rethrown, so the caller
          // continues.
          tgt.setProperty(propertyName, property);

        }
        catch (LockedVariableException e) {
          String message = "Error setting DP Variablel " + propertyName + "  - variable is locked."+e.getMessage();
          writeErrMsgToJobLog(message);
        }
      }
    }
  }
}
