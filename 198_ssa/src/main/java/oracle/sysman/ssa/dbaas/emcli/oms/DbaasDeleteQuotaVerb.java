/*
 * Deletes the quota set for one role through a command-line verb. The base verb's checks run
 * first. Then the mandatory role_name option is read and the caller must hold the SSA admin role.
 * Only after that is the deletion attempted and a success message printed with the role name. A
 * validation failure from the deletion and any other exception both end with exit code 254.
 */
package oracle.sysman.ssa.dbaas.emcli.oms;

import java.io.PrintStream;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.emCLI.Command;
import oracle.sysman.emSDK.emCLI.CommandOptions;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.quota.SsaDbaasQuotaOperation;
import oracle.sysman.ssa.dbaas.model.common.quota.SsaDbaasQuotaOperationImpl;
import oracle.sysman.ssa.dbaas.model.common.quota.exception.SsaDbaasQuotaValidationException;

public class DbaasDeleteQuotaVerb extends SsaDbaasVerb
{

  private static final String KEY_ROLE_NAME = "role_name";

  @Override
  public int execute(Command command, PrintStream out, PrintStream err)
  {
    try
    {
      int retCode = super.execute(command, out, err);
      if (retCode != 0)
      {
        return retCode;
      }
      // The "=s" suffix makes role_name a mandatory string option.
      String optionSpec = KEY_ROLE_NAME + "=s";
      CommandOptions opt = new CommandOptions(optionSpec);
      // The parse result is checked only after the role check, so a caller without the admin role
      // gets the unsupported-operation message even when the options are also invalid.
      retCode = opt.readOptions(command.getOptions(), m_locale);
      String roleName = opt.getStringArg(KEY_ROLE_NAME);
      if (!SsaCommonUtil.hasSsaAdminRole(EMExecutionContext.getExecutionContext().getEMUser()))
      {
        printErrorMsg("DBAAS_QUOTA_UNSUPPORTED_OPERATION");
        return 254;
      }
      if (retCode != 0)
      {
        err.print(opt.getOptionMessages());
        return retCode;
      }

      SsaDbaasQuotaOperation quotaOperation = new SsaDbaasQuotaOperationImpl();
      try
      {
        quotaOperation.deleteRoleQuota(roleName);
      }
      catch (SsaDbaasQuotaValidationException ssaDbaasQuotaValidationException)
      {
        printErrorMsg("DBAAS_QUOTA_DELETE_FAILURE");
        err.println(ssaDbaasQuotaValidationException.getMessage());
        return 254;
      }
      printInfoMsg("DBAAS_QUOTA_DELETE_SUCCESS", new String[]{roleName});
      return 0;
    }
    catch (Exception e)
    {
      //catch most exceptions here
      s_log.severe("Error occured while deleting the Quota : ", e);
      printInternalErrorMsg("CLI-20001");
      return 254;
    }
  }
}
