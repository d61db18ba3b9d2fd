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

/**
 * Verb to handle the creation of a DBaaS role quota. This includes the command line option parsing
 *
 *
 */
public class DbaasCreateQuotaVerb extends SsaDbaasVerb
{

    /*
     ************************************************************************************************
     * Create quota command line options.
     ************************************************************************************************
     */
    private static final String ROLE_NAME_KEY = "role_name";
    private static final String DATABASES_KEY = "databases";
    private static final String SCHEMAS_KEY = "schema_services";
    private static final String PDBS_KEY = "pluggable_databases";
    private static final String MEMORY_KEY = "memory";
    private static final String STORAGE_KEY = "storage";

    /**
     * This method takes the command and performs the appropriate action.
     * 
     * It roughly executes the following:
     * 
     * Creates a quota for a role based on the options provided for the command
     * 
     * @param command <code>Command</code> DbaasCreateQuotaVerb to execute the DBaaS create quota request
     * 
     * @return <code>int</code> 0 on success, an error code otherwise
     * 
     * @see oracle.sysman.emSDK.emCLI.CLIVerb#execute(Command)
     *
     */
    @Override
    public int execute(Command command, PrintStream out, PrintStream err)
    {

        try {
            int retCode = super.execute(command, out, err);
            if (retCode != 0) {
                return retCode;
            }

            String optionSpec = ROLE_NAME_KEY + "=s," + DATABASES_KEY + ":s," + SCHEMAS_KEY + ":s,"
                    + PDBS_KEY + ":s," + MEMORY_KEY + "=s," + STORAGE_KEY + "=s";

            CommandOptions opt = new CommandOptions(optionSpec);
            // The verb stops when the options have a problem; the counts left out reach
            // createRoleQuota as nulls.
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
            // All six values go in even when null, and createRoleQuota receives them keyed by the
            // option names.
            inputParams.put(ROLE_NAME_KEY, roleName);
            inputParams.put(DATABASES_KEY, noOfDbs);
            inputParams.put(SCHEMAS_KEY, noOfSchs);
            inputParams.put(PDBS_KEY, noOfPdbs);
            inputParams.put(MEMORY_KEY, memory);
            inputParams.put(STORAGE_KEY, storage);

            // Check for SSA_ADMIN role
            // Throw error if user is not SSA admin to proceed further.
            if (!SsaCommonUtil.hasSsaAdminRole(EMExecutionContext.getExecutionContext().getEMUser())) {
                printErrorMsg("DBAAS_QUOTA_UNSUPPORTED_OPERATION");
                return 254;
            }

            SsaDbaasQuotaOperation quotaOperation = new SsaDbaasQuotaOperationImpl();

            try {
                quotaOperation.createRoleQuota(inputParams);
            }
            catch (SsaDbaasQuotaValidationException ssaDbaasQuotaValidationException) {
                printErrorMsg("DBAAS_QUOTA_CREATE_FAILURE");
                err.println(ssaDbaasQuotaValidationException.getMessage());
                return 254;
            }
            printInfoMsg("DBAAS_QUOTA_CREATE_SUCCESS", new String[] { roleName });
            return 0;
        }
        catch (Exception e) {
            s_log.severe("Error occured while creating the Quota : ", e);
            printInternalErrorMsg("CLI-20001");
            return 254;
        }

    }
}
