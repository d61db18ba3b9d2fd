/*
 * Implements an EM CLI verb that sets a role's DBaaS quota by parsing six options into a string
 * map and passing it to updateRoleQuota. Steps run in a fixed order: base-class checks, option
 * validation, an admin-role check, then the update. It returns 0 on success and 254 on each
 * failure it detects, while a nonzero code from the base class is passed back unchanged.
 */
package oracle.sysman.ssa.dbaas.emcli.oms;

import java.io.PrintStream;
import java.util.HashMap;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.emCLI.Command;
import oracle.sysman.emSDK.emCLI.CommandOptions;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.quota.SsaDbaasQuotaOperation;
import oracle.sysman.ssa.dbaas.model.common.quota.SsaDbaasQuotaOperationImpl;
import oracle.sysman.ssa.dbaas.model.common.quota.exception.SsaDbaasQuotaValidationException;

public class DbaasUpdateQuotaVerb extends SsaDbaasVerb
{
  /**
   * Each key is used twice, as the option name in the spec and as the map key that updateRoleQuota
   * reads.
   */
  private static final String   ROLE_NAME_KEY             = "role_name";
  private static final String   DATABASES_KEY              = "databases";
  private static final String   SCHEMAS_KEY                = "schema_services";
  private static final String   PDBS_KEY                   = "pluggable_databases";
  private static final String   MEMORY_KEY                 = "memory";
  private static final String   STORAGE_KEY                = "storage";
  @Override
  public int execute(
    Command   command,
    PrintStream out,
    PrintStream err)
  {
    try {
     int retCode = super.execute(command, out, err);
     if (retCode != 0) {
          return retCode;
     }

     // With '=s' for role_name, memory and storage and ':s' for the three count options, the spec
     // reads "role_name=s,databases:s,schema_services:s,pluggable_databases:s,memory=s,storage=s".
     String optionSpec = ROLE_NAME_KEY +"=s,"+DATABASES_KEY+":s,"+SCHEMAS_KEY+":s,"+PDBS_KEY+":s,"+MEMORY_KEY+"=s,"+STORAGE_KEY+"=s";

     CommandOptions opt = new CommandOptions(optionSpec);
     
     // The verb stops when the options have a problem.
     retCode = valOptions(command, opt, err);
     if (retCode != 0) {
          return 254;
     }
     
     String roleName = opt.getStringArg(ROLE_NAME_KEY);
     String noOfDbs = opt.getStringArg(DATABASES_KEY);
     String noOfSchs = opt.getStringArg(SCHEMAS_KEY);
     String noOfPdbs = opt.getStringArg(PDBS_KEY);
     String memory = opt.getStringArg(MEMORY_KEY);
     String storage = opt.getStringArg(STORAGE_KEY);

     HashMap<String, String> inputParams = new HashMap<String, String>();
     // All six keys are put whether or not the option was given, so the map always has six
     // entries.
     inputParams.put(ROLE_NAME_KEY, roleName);
     inputParams.put(DATABASES_KEY, noOfDbs);
     inputParams.put(SCHEMAS_KEY, noOfSchs);
     inputParams.put(PDBS_KEY, noOfPdbs);
     inputParams.put(MEMORY_KEY, memory);
     inputParams.put(STORAGE_KEY, storage);

     // The admin check comes after option parsing, so a malformed command reports its option error
     // before a role error.
     if (!SsaCommonUtil.hasSsaAdminRole(EMExecutionContext.getExecutionContext().getEMUser())) {
     printErrorMsg("DBAAS_QUOTA_UNSUPPORTED_OPERATION");
     return 254;
     }

     SsaDbaasQuotaOperation quotaOperation = new SsaDbaasQuotaOperationImpl();
     
     try {
     quotaOperation.updateRoleQuota(inputParams);
     } catch(SsaDbaasQuotaValidationException ssaDbaasQuotaValidationException) {
     printErrorMsg("DBAAS_QUOTA_UPDATE_FAILURE");
     err.println(ssaDbaasQuotaValidationException.getMessage());
     return 254;
     }
     
     printInfoMsg("DBAAS_QUOTA_UPDATE_SUCCESS", new String[] {roleName});
     return 0;

    } catch (Exception e) {
     // Anything other than the validation failure lands here and is logged with its stack, while
     // the user sees only the generic CLI-20001 message.
     s_log.severe("Error occured while updating the Quota : ", e);
     printInternalErrorMsg("CLI-20001");
     return 254;
    }
  }
}
