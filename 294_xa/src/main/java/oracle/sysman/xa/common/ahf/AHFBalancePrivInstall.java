/*
 * Runs the AHF setup program on every host in the job's "installHostList" target list, one host at
 * a time. Each host is reached through its management agent and uses that host's
 * "installHostCreds" credentials. The setup binary comes from the host's "AHFExtractDir" variable
 * and runs locally and silently. The call is polled until it is done, and its output is written to
 * the job log. A FAILED status or any "ERROR" text in the output ends the loop with a
 * ProcedureException, so later hosts are not attempted.
 */
package oracle.sysman.xa.common.ahf;

import java.sql.Connection;
import java.util.Arrays;

import oracle.sysman.emSDK.agent.client.TMClient;
import oracle.sysman.emSDK.agent.client.TMClientFactory;
import oracle.sysman.emSDK.agent.client.TMOperationOutput;
import oracle.sysman.emSDK.agent.client.TMOperationStatus;
import oracle.sysman.emSDK.agent.client.TMUserDefinedOperation;
import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;

public class AHFBalancePrivInstall implements Function
{

    private static Logger mLogger = Logger.getLogger(AHFBalancePrivInstall.class); //Logger

    /**
     * Repository connection taken from the execution context at the start of execute and reused
     * for every job-log write, including the one in the catch block.
     */
    private Connection m_repConn = null;

    public AHFBalancePrivInstall()
    {
    }

    @Override
    public Object execute(ExecutionContext ctx, Object[] arg) throws ProcedureException
    {
        try
        {
            m_repConn = ctx.getConnection();
            TargetList hostTargetList = null;
            ProcedureManager procManager = ProcedureManagerFactory.instance(m_repConn).getManager();
            if (procManager != null)
            {
                ExecutionData execData = ctx.getExecutionData();
                //Get the list of hosts on which AHF needs to be installed.
                hostTargetList = (TargetList) execData.getTargetList("installHostList");
            }

            //Perform AHF installation on each host.
            for (Target tgt : hostTargetList.getValues())
            {
                // Each host is reached through the agent that monitors it: the agent URL is looked
                // up by target name and type, then turned into an agent target ID for a privileged
                // client.
                String emdURL = TargetManager.getInstance().getAgentEmdUrl(tgt.getName(),
                        tgt.getType());
                TMClient tmc = TMClientFactory
                        .getTMPrivilegedClient(TMClientFactory.getAgentTargetID(emdURL));
                //Get the host credentials.
                EMCredentialReference credRef = (EMCredentialReference) tgt.getCredentials()
                        .get("installHostCreds");
                //Get the installation directory.
                String ahfInstallLocation = AHFUtil.readScalarVariable(tgt, "AHFExtractDir");

                //Perform AHF installation
                TMUserDefinedOperation operation = new TMUserDefinedOperation(
                        ahfInstallLocation + "/ahf_setup",
                        Arrays.asList("-ahf_loc", ahfInstallLocation, "-local", "-silent",
                                "-nosetupmos"));

                // The output is marked synchronous before the call so the command's text is
                // collected in this object and read after the poll loop.
                TMOperationOutput output = operation.output();
                output.setSynchronous(Boolean.TRUE);
                TMOperationStatus os = tmc.performOperation(operation,
                        credRef.getTMAuthScheme(tgt.getName(), tgt.getType()), null, output);
                // Polls the status once a second until the agent reports the operation done; there
                // is no limit on the number of polls.
                while (!os.isDone())
                {
                    Thread.sleep(1000);
                }

                // Status is compared by enum name, so only a FAILED result takes this branch; any
                // other finished state has its output logged as normal text.
                if (os.name().equals(TMOperationStatus.FAILED.name()))
                {
                    AHFUtil.writeToJobLog(ctx, m_repConn, output.getOutput(), true);
                    mLogger.severe(output.getOutput(), output.getOutput());
                    throw new ProcedureException("AHF Installation failed :" + output.getOutput());
                }
                else
                {
                    AHFUtil.writeToJobLog(ctx, m_repConn, output.getOutput(), false);
                }

                //Program logic to find out if an error was present in the output.
                if (output.getOutput().contains("ERROR"))
                {
                    // Even when the agent does not report failure, the setup output is scanned for
                    // the text "ERROR"; a match fails the host after the output has already been
                    // logged as non-error.
                    mLogger.severe(output.getOutput(), output.getOutput());
                    throw new ProcedureException("AHF Installation failed :" + output.getOutput());
                }
            }
        }
        catch (Exception ex)
        {
            // The failure message goes to the job log as an error and is rethrown without the
            // original exception as its cause.
            AHFUtil.writeToJobLog(ctx, m_repConn, ex.getMessage(), true);
            throw new ProcedureException(ex.getMessage());
        }
        // Returns null once every host has been processed; the caller gets no per-host result.
        return null;
    }
}
