/*
 * Decides whether a procedure step runs by looking up each argument as a target list name in the
 * execution data and returning a Boolean. The result becomes false, and the scan stops, as soon as
 * one list is missing or has no values; otherwise it stays true. Null or empty args throw
 * ProcedureException.
 */
package oracle.sysman.pp.ec.dp;

import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;

import org.apache.log4j.Category;

/**
 * Enterprise Manager Extend Cluster Procedure Function which returns a boolean value
 * for whether a particular Procedure Step is enabled or not, based on the
 * target lists configured in the execution data

 */
public class ExtendClusterIsStepEnabledNG implements Function
{

    private static final Category LOGGER =
        Category.getInstance(ExtendClusterIsStepEnabled.class);

    public Object execute(ExecutionContext data, Object[] args)
        throws ProcedureException
    {

        TargetList tgtList = null;
        String argName = null;
        // Starts true and only ever flips to false, so the result is true only when every named
        // list is present and non-empty.
        boolean enabled = true;
        Object rtDataObject = null;

        if (args != null && args.length >= 1)
        {
            ExecutionData rtData = data.getExecutionData();

            for (int i = 0; i < args.length; i++)
            {
                argName = (String) args[i];
                LOGGER.debug("Argument : " + i + " is : " + argName);

                // Lookups go through getTargetList only; there is no Boolean or String branch like
                // the one in ExtendClusterIsStepEnabled.
                rtDataObject = rtData.getTargetList(argName);
                if (rtDataObject != null)
                {
                    if (rtDataObject instanceof TargetList)
                    {
                        LOGGER.debug("Target list is to be checked : " + argName);
                        tgtList = (TargetList) rtDataObject;
                        // Example: with args "hosts" and "dbs", where hosts holds two targets and
                        // dbs holds none, hosts passes, dbs sets the flag false, and false is
                        // returned.
                        if (tgtList.getValues().isEmpty())
                        {
                            LOGGER.debug("Target list : " + argName + " is empty");
                            enabled = false;
                        }
                    }
                }
                else
                {
                    LOGGER.debug("Runtime Data for : " + argName + " is NULL");
                    enabled = false;
                }

                if (!enabled)
                {
                    LOGGER.debug("Not enabled due to : " + argName + " check...");
                    break;
                }
            }
            LOGGER.debug("Enabled flag value : " + enabled);
            return new Boolean(enabled);
        }
        else
        {
            throw new ProcedureException("Insufficient arguments!");
        }
    }

}
