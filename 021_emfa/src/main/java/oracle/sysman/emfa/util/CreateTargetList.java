/*
 * Fills three deployment-procedure target lists from procedure variables, querying the repository
 * when a value is blank. execute builds the host list, then the FA target list, then the FA host
 * list, and wraps any failure in a localized ProcedureException. The host list takes the OMS host
 * from OMS_HOST or a monitoring query, fills EMCLI_HOME and archiveHostTarget when blank, and
 * attaches a named credential. The FA target list needs a known fusion_apps_instance target, while
 * the FA host list is skipped with a log entry when its variables are blank. Every query goes
 * through getStrFrmDb, which yields the first column of the first row or null.
 */
package oracle.sysman.emfa.util;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.List;
import java.util.ResourceBundle;

import oracle.sysman.emInternalSDK.core.provcommon.dp.ProvCommonComputeStep;
import oracle.sysman.emSDK.core.job.cred.exception.CredentialException;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

/**
 * This class manage to create different target list required FA solution. All
 * target lists are generated in this class. So the subsequent steps can easily
 * use this.
 */
public class CreateTargetList extends ProvCommonComputeStep
{
  /**
   * Loaded per instance for the client locale; PROCEDURE_EXCEPTION and PREREQ_FAIL are
   * MessageFormat patterns that take one argument.
   */
  ResourceBundle bundle = ResourceBundle.getBundle(
      "oracle.sysman.emfa.rsc.EMOPCUtilMsg", NLSUtil.getClientLocale());

  /**
   * Finds targets with an assoc_type of monitored_by from a weblogic_j2eeserver whose name
   * contains EMGC_OMS, keeping rows where both have current_status '1'. Only the first row is
   * used, and the caller strips any ":port" suffix.
   */
  private static String SELECT_OMS_HOST = "select t.target_name from gc_assoc_instances gc, mgmt_targets t, mgmt_current_availability v, (select t.target_name as oms_name, t.host_name as oms_host, t.target_guid as oms_guid from mgmt_targets t, mgmt_current_availability av where t.target_name like '%EMGC_OMS%' and t.target_type = 'weblogic_j2eeserver' and t.target_guid = av.target_guid(+) and av.current_status= '1') tt where gc.source_me_guid=tt.oms_guid and gc.dest_me_guid = t.target_guid and gc.assoc_type='monitored_by' and t.target_guid = v.target_guid (+) and v.current_status ='1'";

  /**
   * rownum=1 keeps at most one OMS Oracle home row, so with several OMS installs the one returned
   * is arbitrary.
   */
  private static String SELECT_ORACLE_HOME = "select unique property_value from mgmt$target_properties where target_type='oracle_oms' and property_name='OracleHome' and rownum=1";

  @Override
  public Object execute(Object[] params) throws ProcedureException
  {
    try
    {
      // Each step can throw, which stops the later steps, so a bad host setup prevents any FA list
      // from being built.
      this.setHostTargetList();
      this.setFATargetList();
      this.setFAHostTargetList();

      return "creating target list completed";
    }
    catch (Exception e)
    {
      // Step failures, including ProcedureExceptions the steps raise themselves, are wrapped again
      // in the PROCEDURE_EXCEPTION pattern with the cause attached.
      throw new ProcedureException(MessageFormat.format(
          bundle.getString("PROCEDURE_EXCEPTION"), e.getLocalizedMessage()), e);
    }

  }

  private String getOmsHostFrmDb() throws ProcedureException, SQLException
  {
    return getStrFrmDb(SELECT_OMS_HOST);
  }

  private String getOracleHomeFrmDb() throws ProcedureException, SQLException
  {
    return getStrFrmDb(SELECT_ORACLE_HOME);
  }

  /**
   * Returns null both when the query has no rows and when the first column is SQL NULL. The
   * statement and result set are closed here; the connection from getConn is not.
   */
  private String getStrFrmDb(String sql) throws ProcedureException, SQLException
  {

    Connection conn = this.getConn();
    String result = null;

    Statement stmt = null;
    ResultSet rs = null;
    try
    {
      stmt = conn.createStatement();
      rs = stmt.executeQuery(sql);

      if (rs.next())
      {
        result = rs.getString(1);
      }

    }
    catch (SQLException e)
    {
      // The SQL text goes into the log before the exception is rethrown to the caller.
      this.log("Exception executing the SQL: " + sql + ", error:"
          + e.getLocalizedMessage(), e);

      throw e;
    }
    finally
    {
      // Close errors are swallowed so they cannot replace the result or the SQLException already
      // being thrown.
      if (rs != null)
      {
        try
        {
          rs.close();
          rs = null;
        }
        catch (Exception e)
        {

        }

      }
      if (stmt != null)
      {
        try
        {
          stmt.close();
          stmt = null;
        }
        catch (Exception e)
        {

        }

      }
    }

    return result;
  }

  private void setHostTargetList() throws ProcedureException,
      EMCredentialException, CredentialException, SQLException,
      LockedVariableException
  {

    // A blank OMS_HOST means the host is detected from the repository; a non-blank one must match
    // a known host target.
    String hostName = this.getVariableValueAsString("OMS_HOST");
    String emcliHome = this.getVariableValueAsString("EMCLI_HOME");

    String hostNcOwner = this.getVariableValueAsString("HOST_NC_OWNER");
    String hostNcCred = this.getVariableValueAsString("HOST_NC_NAME");

    this.log("HOST_NC_OWNER:" + hostNcOwner + ",HOST_NC_NAME:" + hostNcCred);

    if ((hostName == null) || hostName.isEmpty())
    {
      hostName = this.getOmsHostFrmDb();

      if ((hostName == null) || hostName.isEmpty())
      {
        this.log("failed to find any available host to run DP with SQL:");
        this.log(CreateTargetList.SELECT_OMS_HOST);
        throw new ProcedureException(MessageFormat.format(
            this.bundle.getString("PROCEDURE_EXCEPTION"),
            "failed to find any available host to run DP with SQL:"
                + CreateTargetList.SELECT_OMS_HOST));
      }

      // Strips a port suffix, e.g. "omshost:3872" becomes "omshost"; the check index > 0 leaves a
      // name that starts with ":" unchanged.
      int index = hostName.indexOf(":");

      if (index > 0)
      {
        hostName = hostName.substring(0, index);
      }
    }
    else
    {
      // Only an exact host_name match on a host target passes; a failed query also counts as not
      // found.
      if (!this.validateHostname(hostName))
      {
        throw new ProcedureException(MessageFormat.format(
            this.bundle.getString("PROCEDURE_EXCEPTION"),
            "OMS Host was not found in database"));
      }
    }

    if (hostName == null)
    {
      this.log(CreateTargetList.SELECT_OMS_HOST);
      throw new ProcedureException(MessageFormat.format(
          this.bundle.getString("PROCEDURE_EXCEPTION"),
          "OMS Host was not found"));
    }

    this.log("omsHost:" + hostName);

    // Derives EMCLI_HOME from the OMS Oracle home, e.g. "/u01/oms" gives "/u01/oms/bin", and
    // stores it so later steps read the same value.
    if ((emcliHome == null) || emcliHome.isEmpty())
    {
      String oracleHome = this.getOracleHomeFrmDb();

      if (oracleHome == null)
      {
        this.log(CreateTargetList.SELECT_ORACLE_HOME);
        throw new ProcedureException(MessageFormat.format(
            this.bundle.getString("PROCEDURE_EXCEPTION"),
            "OMS oracle home was not found in sql:"
                + CreateTargetList.SELECT_ORACLE_HOME));
      }

      emcliHome = oracleHome + "/bin";

      this.setVariableValue("EMCLI_HOME", emcliHome);
    }

    this.log("emcli home:" + emcliHome);

    // The host target is created before the credential check, so it is in the list even when the
    // method returns early below.
    TargetList tList = this.getTargetList("host_target_list");

    tList.createTarget(hostName, "host");

    // archiveHostTarget defaults to the OMS host only when the variable is unset or empty.
    String v = this.getVariableValueAsString("archiveHostTarget");

    if ((v == null) || v.isEmpty())
    {
      this.setVariableValue("archiveHostTarget", hostName);
    }

    // Credential attachment needs both owner and name. Missing either is fatal only when
    // createATKService or registerRUEI is "true" (case-insensitive); otherwise the list is left
    // without credentials.
    if (((hostNcOwner == null) || hostNcOwner.isEmpty())
        || ((hostNcCred == null) || hostNcCred.isEmpty()))
    {
      String createATK = this.getVariableValueAsString("createATKService");
      String runRuei = this.getVariableValueAsString("registerRUEI");

      if (((createATK != null) && createATK.equalsIgnoreCase("true"))
          || ((runRuei != null) && runRuei.equalsIgnoreCase("true")))
      {
        throw new ProcedureException(MessageFormat.format(
            this.bundle.getString("PREREQ_FAIL"),
            "HOST_NC_OWNER and HOST_NC_NAME"));

      }

      return;
    }

    // save host credential to the host targets

    EMCredentialReference creRef = EMCredentialObjectFactory
        .createCredentialReferenceUsingNamedCred(hostNcOwner, hostNcCred, null,
            EMCredentialObjectFactory.createDefaultActivity());

    // The reference is saved through the credential service on the same connection before it is
    // added to the targets.
    EMSecurityContext.getCredentialService().saveCredentialReference(
        this.getConn(), creRef);

    List<Target> lst = tList.getValues();

    // Each target returned by getValues gets the reference under the key defaultHostCred.
    for (Target tg : lst)
    {
      tg.addCredential("defaultHostCred", creRef);
    }

    this.log("creating host target list successfully.");
  }

  private void setFAHostTargetList() throws ProcedureException,
      EMCredentialException, CredentialException
  {
    String tgtHost = this.getVariableValueAsString("BEACON_HOST");

    String hostNcOwner = this
        .getVariableValueAsString("FAHostTargetNamedCreds_OWNER");
    String hostNcCred = this.getVariableValueAsString("FAHostTargetNamedCreds");

    this.log("target name:" + tgtHost);

    // If any of the three variables is blank, the PREREQ_FAIL message is only logged and the
    // method returns normally, leaving fa_host_target_list unfilled.
    if (((tgtHost == null) || tgtHost.isEmpty())
        || ((hostNcOwner == null) || hostNcOwner.isEmpty())
        || ((hostNcCred == null) || hostNcCred.isEmpty()))
    {
      String err = MessageFormat.format(this.bundle.getString("PREREQ_FAIL"),
          "BEACON_HOST, FAHostTargetNamedCreds_OWNER or FAHostTargetNamedCreds");
      this.log(err);

      this.log("created fa host target list.");
      return;
    }

    TargetList tList = this.getTargetList("fa_host_target_list");
    this.log("creating host target for FA ..");

    tList.createTarget(tgtHost, "host");

    this.log("FAHostTargetNamedCreds_OWNER:" + hostNcOwner
        + ",FAHostTargetNamedCreds:" + hostNcCred);

    // save host credential to FA host target

    EMCredentialReference creRef = EMCredentialObjectFactory
        .createCredentialReferenceUsingNamedCred(hostNcOwner, hostNcCred, null,
            EMCredentialObjectFactory.createDefaultActivity());

    // Uses the same pattern as the OMS host list: save the named-credential reference, then attach
    // it as defaultHostCred to each listed target.
    EMSecurityContext.getCredentialService().saveCredentialReference(
        this.getConn(), creRef);

    List<Target> lst = tList.getValues();

    for (Target tg : lst)
    {
      tg.addCredential("defaultHostCred", creRef);
    }

    this.log("created fa host target list.");
  }

  private void setFATargetList() throws ProcedureException
  {
    String faTargetName = this.getVariableValueAsString("TARGET_NAME");
    String faTargetType = this.getVariableValueAsString("TARGET_TYPE");

    this.log("FA target name:" + faTargetName + ", target type:" + faTargetType);

    // Short-circuit evaluation means validateFusionInst runs only for a non-empty name, so its
    // replace call never sees null.
    if (((faTargetName == null) || faTargetName.isEmpty())
        || ((faTargetType == null) || faTargetType.isEmpty())
        || !this.validateFusionInst(faTargetName))
    {
      String err = MessageFormat.format(this.bundle.getString("PREREQ_FAIL"),
          "TARGET_NAME and TARGET_TYPE");

      this.log(err);
      // Unlike the FA host list, a missing or unknown FA target is fatal.
      throw new ProcedureException(err);
    }

    TargetList tList = this.getTargetList("fa_target_list");
    this.log("creating target for FA ..");
    tList.createTarget(faTargetName, faTargetType);

    this.log("creating fa target list successfully.");
  }

  private boolean validateFusionInst(String faName)
  {

    // Single quotes are doubled so the name stays one SQL string literal, e.g. O'Neil becomes
    // 'O''Neil'.
    String sql = "select target_guid from mgmt_targets where target_type='fusion_apps_instance' and target_name='" + faName.replace("'", "''") + "'";
    
    try{
      // A non-null target_guid means at least one matching row exists.
      String ret = this.getStrFrmDb(sql);
    
      if (ret != null)
      {
        return true;
      }
      this.log("found no Fusion instance target " + faName + " in database. DP cannot proceed, please discover it first");
      return false;
    }
    catch(Exception e){
      return false;// query failed, treat the target as not found
    }
  }

  private boolean validateHostname(String hostName)
  {
    // Matches host_name exactly against host targets only, with quotes doubled as in
    // validateFusionInst.
    String sql = "select host_name from mgmt_targets where target_type='host' and host_name='" + hostName.replace("'", "''") + "'";
    try
    {
      String ret = this.getStrFrmDb(sql);

      if (ret != null)
      {
        return true;
      }
      this.log("found no host target named " + hostName
          + " in database.");
      return false;
    }
    catch (Exception e)
    {
      return false;// query failed, treat the host as not found
    }
  }
  /**
   * This only ever sets removeRUEIKPI to "true"; when removeRUEIBA is not "true"
   * (case-insensitive), removeRUEIKPI keeps its current value.
   */
  private void checkRUEIvariable() throws LockedVariableException
  {
    // RUEI solution: If removeRUEIBA is checked,
    // removeRUEIKPI is checked
    String removeRUEIBA = this.getVariableValueAsString("removeRUEIBA");

    if ((removeRUEIBA != null)
        && removeRUEIBA.equalsIgnoreCase("true"))
    {
      this.setVariableValue("removeRUEIKPI", "true");
    }
  }
}
