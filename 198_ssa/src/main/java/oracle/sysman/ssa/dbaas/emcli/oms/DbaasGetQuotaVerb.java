/*
 * Prints the quota values of every role that has a quota. It takes no options, runs the base
 * verb's checks and requires the SSA admin role. It then fetches a map from role name to that
 * role's quota parameters and prints each role followed by its indented parameter/value pairs. Any
 * unexpected exception is logged and turns into exit code 254.
 */
package oracle.sysman.ssa.dbaas.emcli.oms;

import java.io.PrintStream;
import java.util.HashMap;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.emCLI.Command;
import oracle.sysman.emSDK.emCLI.CommandOptions;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.quota.SsaAbstractQuotaValidator;
import oracle.sysman.ssa.dbaas.model.common.quota.SsaDbaasQuotaOperation;
import oracle.sysman.ssa.dbaas.model.common.quota.SsaDbaasQuotaOperationImpl;

public class DbaasGetQuotaVerb extends SsaDbaasVerb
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
      // An empty option spec declares no options for this verb.
      String optionSpec = "";
      CommandOptions opt = new CommandOptions(optionSpec);
      retCode = opt.readOptions(command.getOptions(), m_locale);
      if (retCode != 0)
      {
        return retCode;
      }
      //check for SSA ADMIN role
      if (!SsaCommonUtil.hasSsaAdminRole(EMExecutionContext.getExecutionContext().getEMUser()))
      {
        printErrorMsg("DBAAS_QUOTA_UNSUPPORTED_OPERATION");
        return 254;
      }
      SsaDbaasQuotaOperation quotaOperation = new SsaDbaasQuotaOperationImpl();
      // The inner maps come back untyped and are read as maps from quota parameter to value. Roles
      // and parameters print in HashMap iteration order, which is not sorted.
      HashMap<String, HashMap> roleQuotaProfileList = quotaOperation.getRoleQuota();
      for (String roleName : roleQuotaProfileList.keySet())
      {
        HashMap<SsaAbstractQuotaValidator.SsaDbaasQuotaParams, String> quotaValues = roleQuotaProfileList.get(roleName);
        // Role lines go to m_out, while parameter lines go to the out argument.
        m_out.println("\t ROLE_NAME : " + roleName);
        for (SsaAbstractQuotaValidator.SsaDbaasQuotaParams quotaParam : quotaValues.keySet())
        {
          out.println("\t\t" + quotaParam.toString() + " : " + quotaValues.get(quotaParam));
        }
      }
      printInfoMsg("DBAAS_QUOTA_GET_SUCCESS");
      return 0;
    }
    catch (Exception e)
    {
      //catch most exceptions here
      s_log.severe("Error occured while retrieving the quota details : ", e);
      printInternalErrorMsg("CLI-20001");
      return 254;
    }
  }
}
