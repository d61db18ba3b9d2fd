/*
 * Reads a pool name and a target type, both required, and asks the software pool manager for that
 * pool's resource usage, passing the command's locale. A result is rendered by
 * PoolCapacityDataRenderer using the verb's resource bundle. The exit codes are 0 for a rendered
 * result, the validator's code for bad options, 801 for data validation failures, and 254 for a
 * null result, an unsupported operation or any other error. Each failure path prints its own
 * message before returning.
 */
package oracle.sysman.ssa.emcli.oms;

import java.io.PrintStream;

import oracle.sysman.emInternalSDK.cloud.exception.SSADataValidationException;
import oracle.sysman.emInternalSDK.cloud.exception.UnSupportedOperationException;
import oracle.sysman.emInternalSDK.cloud.xaas.capacity.PoolResourceUsageData;
import oracle.sysman.emInternalSDK.cloud.xaas.pool.SoftwarePoolManager;
import oracle.sysman.emSDK.emCLI.Command;
import oracle.sysman.emSDK.emCLI.CommandOptions;

/**
 * This is used to get the capacity (resource usage) of a particular software pool.
 * 
 */
public class GetPoolCapacityVerb extends SsaVerb
{
    private static final String POOL_NAME_KEY    = "name";
    private static final String POOL_TYPE_KEY    = "target_type";

    public GetPoolCapacityVerb()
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
            
            // Now invoke the operation to get the capacity of this pool
            PoolResourceUsageData poolObj = SoftwarePoolManager.getPoolCapacity(poolName,poolTargetType,command.getLocale());

            // A null result is reported as a capacity failure instead of being passed to the
            // renderer.
            if (poolObj != null)
            {
                PoolCapacityDataRenderer.render(poolObj,out,this.m_orb);
                return 0;
            }
            else
            {
                printErrorMsg("POOL_CAPACITY_FAILURE");
                return 254;
            }
        }
        catch (UnSupportedOperationException uex)
        {
            // An unsupported capacity operation gets its own message but shares exit code 254 with
            // the generic failures.
            printErrorMsg("POOL_CAPACITY_NOOP_FAILURE");
            return 254;
        }
        catch (SSADataValidationException dex)
        {
            // print it properly
            printExceptionMsg(dex);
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
