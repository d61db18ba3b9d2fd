package oracle.sysman.ssa.emcli.oms;

import java.io.PrintStream;

import oracle.sysman.emInternalSDK.cloud.exception.SSADataValidationException;
import oracle.sysman.emInternalSDK.cloud.xaas.pool.SoftwarePool;
import oracle.sysman.emInternalSDK.cloud.xaas.pool.SoftwarePoolManager;
import oracle.sysman.emSDK.emCLI.Command;
import oracle.sysman.emSDK.emCLI.CommandOptions;

/**
 * This is used to get the details about a particular software pool such as the various attributes
 * and all.
 * 
 */
public class GetPoolDetailVerb extends SsaVerb
{
    private static final String POOL_NAME_KEY = "name";
    private static final String POOL_TYPE_KEY = "target_type";

    public GetPoolDetailVerb()
    {
        super();
    }

    @Override
    public int execute(Command command, PrintStream out, PrintStream err)
    {

        try
        {
            int retCode = super.execute(command, out, err);

            // read the options that user has passed to the verb
            String optionSpec = POOL_NAME_KEY + "=" + "s" + "," + POOL_TYPE_KEY + "=" + "s";

            CommandOptions opt = new CommandOptions(optionSpec);

            retCode = valOptions(command, opt, err);
            if (retCode != 0)
            {
                return retCode;
            }
            String poolName     = opt.getStringArg(POOL_NAME_KEY);
            String poolTargetType = opt.getStringArg(POOL_TYPE_KEY);
            
            // Now invoke the operation to get the details of this pool
            SoftwarePool poolObj = SoftwarePoolManager.getPoolDetails(poolName,poolTargetType);

            if (poolObj != null)
            {
                print(poolObj, out, this.m_locale);
                // The info message takes two arguments, in order the pool name and then the target
                // type.
                printInfoMsg("POOL_MEMBER_DETAILS_VERB", new String[]
                { poolName,poolTargetType });
                return 0;
            }
            else
            {
                printErrorMsg("POOL_DETAILS_FAILURE");
                return 254;
            }
        }
        catch (SSADataValidationException dex)
        {
            // print it properly
            printExceptionMsg(dex);
            // 801 marks a validation error, and every other failure returns 254.
            return 801;
        }
        catch (Exception e)
        {
            s_log.severe("Error occured while getting the details of Software Pool : ", e);
            printInternalErrorMsg("CLI-20001");
            return 254;
        }

    }
}
