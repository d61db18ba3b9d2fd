/*
 * Generates an AHF impact-analysis report on every host in "installHostList". The ahf command is
 * driven through expect on the host's agent so that the password prompt can be answered. For each
 * host, the code reads the install location, names, scope, output directory and connection details
 * from host variables. It builds the command and a report file name, stores that name, runs the
 * script and classifies the output. A run succeeds when the file name appears in the output; known
 * error texts give specific messages, and some failures also remove the user's saved credentials
 * or mark the AHF configuration invalid.
 */
package oracle.sysman.xa.common.ahf;

import java.sql.Connection;

import oracle.sysman.emSDK.agent.client.TMClient;
import oracle.sysman.emSDK.agent.client.TMClientFactory;
import oracle.sysman.emSDK.agent.client.TMExchangeException;
import oracle.sysman.emSDK.agent.client.TMOperationInput;
import oracle.sysman.emSDK.agent.client.TMOperationOutput;
import oracle.sysman.emSDK.agent.client.TMOperationStatus;
import oracle.sysman.emSDK.agent.client.TMUserDefinedOperation;
import oracle.sysman.emSDK.agent.comm.exception.CommIOException;
import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;

public class AHFBalanceRunReport implements Function
{

    private static Logger mLogger = Logger.getLogger(AHFBalanceRunReport.class); //Logger

    private Connection m_repConn = null;

    public AHFBalanceRunReport()
    {
    }

    //Quote a value as a single Tcl word so it is passed literally to spawn
    private static String tclWord(String value)
    {
        // Wraps the value in double quotes and puts a backslash before each backslash, double
        // quote, dollar sign and square bracket, the characters Tcl would otherwise substitute
        // inside a quoted word; a"b$c becomes "a\"b\$c". String.valueOf turns a null value into
        // the text null.
        return "\"" + String.valueOf(value).replaceAll("([\\\\\"$\\[\\]])", "\\\\$1") + "\"";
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

            //Perform AHF command on each host.
            for (Target tgt : hostTargetList.getValues())
            {
                String emdURL = TargetManager.getInstance().getAgentEmdUrl(tgt.getName(),
                        tgt.getType());
                TMClient tmc = TMClientFactory
                        .getTMPrivilegedClient(TMClientFactory.getAgentTargetID(emdURL));
                //Get the host credentials.
                EMCredentialReference credRef = (EMCredentialReference) tgt.getCredentials()
                        .get("installHostCreds");
                //Get the installation directory.
                String ahfInstallLocation = AHFUtil.readScalarVariable(tgt, "AHFInstallLocation");

                // Whitespace is stripped from these names, which become parts of the report file
                // name and command arguments; a cluster named "clu 1" becomes "clu1".
                String dbMachineName = AHFUtil.readScalarVariable(tgt, "DBMachineName")
                        .replaceAll("\\s", "");
                String clusterName = AHFUtil.readScalarVariable(tgt, "ClusterName")
                        .replaceAll("\\s", "");
                String dbName = AHFUtil.readScalarVariable(tgt, "DBName").replaceAll("\\s", "");

                String scope = AHFUtil.readScalarVariable(tgt, "Scope");
                String outDir = AHFUtil.readScalarVariable(tgt, "OutputFileDir");
                String omsConnectString = AHFUtil.readScalarVariable(tgt, "OMS_CONNECT_DESC");
                String userName = AHFUtil.readScalarVariable(tgt, "OMS_USER");
                String pwd = AHFUtil.readScalarVariable(tgt, "OMS_PWD");

                //Build the AHF impact analysis command for the database or cluster scope
                String fileName = null;
                String filePath = null;
                String ahfCommand = null;
                // Only the exact scope "database" builds the database form with cluster and
                // database name; every other scope value builds the cluster form, where the
                // cluster name is passed as --name. For machine "dbm01", cluster "clu1" and
                // database "orcl" the database file is "Database__dbm01__clu1__orcl.html".
                if (scope.equals("database"))
                {
                    fileName = "Database__" + dbMachineName + "__" + clusterName + "__" + dbName
                            + ".html";

                    // The trailing newline ends the spawn line of the expect script. outDir is
                    // joined to the file name without a separator, so the stored output directory
                    // must already end with one.
                    ahfCommand = tclWord(ahfInstallLocation + "/oracle.ahf/bin/ahf")
                            + " analysis create --type impact " + "--scope "
                            + tclWord(scope) + " --cluster " + tclWord(clusterName) + " --name "
                            + tclWord(dbName) + " --user-name " + tclWord(userName)
                            + " --connect-string " + tclWord(omsConnectString)
                            + " --output-file " + tclWord(outDir + fileName) + "\n";

                }
                else
                {
                    fileName = "Cluster__" + dbMachineName + "__" + clusterName + ".html";

                    ahfCommand = tclWord(ahfInstallLocation + "/oracle.ahf/bin/ahf")
                            + " analysis create --type impact " + "--scope "
                            + tclWord(scope) + " --name " + tclWord(clusterName) + " --user-name "
                            + tclWord(userName) + " --connect-string " + tclWord(omsConnectString)
                            + " --output-file " + tclWord(outDir + fileName) + "\n";
                }

                mLogger.fine(ahfCommand);
                // The file name is saved to the host's "OutputFileName" variable before the
                // command runs, so it is set even when the run then fails.
                AHFUtil.writeScalar(tgt, "OutputFileName", fileName);

                //Escape Tcl special characters so the password is sent literally
                String escapedPwd = (pwd == null) ? null
                        : pwd.replaceAll("([\\\\\"$\\[\\]])", "\\\\$1");

                //Run the command through expect, answering the password prompt
                StringBuffer sbCommand = new StringBuffer("set timeout 120\n")
                        .append("match_max -d 1000000\n").append("spawn -noecho ")
                        .append(ahfCommand).append("set output \"\"; \n").append("expect {\n")
                        .append("  -re \".*password:.*\" {\n")
                        .append("     send -- \"" + escapedPwd + "\\r\"\n")
                        .append("     exp_continue;  }\n").append("} \n").append("exit \n");

                TMUserDefinedOperation operation = new TMUserDefinedOperation("/usr/bin/expect");
                // The script is not written to a file; expect is started with only its path and
                // the script is passed as the operation's input.
                operation.setInput(sbCommand.toString());

                TMOperationInput input = operation.input();
                TMOperationOutput output = operation.output();
                output.setSynchronous(Boolean.TRUE);

                TMOperationStatus os = tmc.performOperation(operation,
                        credRef.getTMAuthScheme(tgt.getName(), tgt.getType()), input, output);

                // Same one-second poll as the install step, with no limit on the number of polls.
                while (!os.isDone())
                {
                    Thread.sleep(1000);
                }

                if (os.name().equals(TMOperationStatus.FAILED.name()))
                {
                    AHFUtil.writeToJobLog(ctx, m_repConn,
                            "Failed to Execute AHF Balance Report Command:" + output.getOutput(),
                            true);

                    // Output containing "couldn't execute" is treated as a bad install location:
                    // the user's stored credentials are removed and the AHF configuration is
                    // marked "INVALID_LOCATION" before the exception is thrown.
                    if (output.getOutput().contains("couldn't execute"))
                    {
                        AHFUtil.removeUserCredsFromConfig(EMSecurityContext.getSecurityContext(),
                                userName);
                        AHFUtil.invalidateAHFConfig(EMSecurityContext.getSecurityContext(),
                                "INVALID_LOCATION");
                    }

                    mLogger.severe(
                            "Failed to invoke AHF Balance command:" + output.getOutput(),
                            output.getOutput());

                    throw new ProcedureException(
                            "Failed to Execute AHF Balance Report Command:" + output.getOutput());
                }
                else if (output.getOutput().contains(fileName))
                {
                    // The file-name check comes before the ORA- checks, so output that names the
                    // report file counts as success even if it also contains an error code.
                    AHFUtil.writeToJobLog(ctx, m_repConn,
                            "Successfully Executed AHF Balance Report Command", true);

                }
                else if (output.getOutput().contains("ORA-01017"))
                {
                    AHFUtil.writeToJobLog(ctx, m_repConn,
                            "Failed to Executed AHF Balance Report Command, invalid credentials",
                            true);
                    // Invalid credentials (ORA-01017) remove the user's saved credentials but
                    // leave the AHF configuration unchanged, unlike the final catch-all branch.
                    AHFUtil.removeUserCredsFromConfig(EMSecurityContext.getSecurityContext(),
                            userName);
                    throw new ProcedureException(
                            "Failed to Executed AHF Balance Report Command, invalid credentials");
                }
                else if (output.getOutput().contains("ORA-12545"))
                {
                    // This branch and the listener branch below only fail the step; stored
                    // credentials and configuration are kept.
                    AHFUtil.writeToJobLog(ctx, m_repConn,
                            "Failed to Executed AHF Balance Report Command, connect failed because target host or object doesnt exist.",
                            true);
                    throw new ProcedureException(
                            "Failed to Executed AHF Balance Report Command, connect failed because target host or object doesnt exist.");
                }
                else if (output.getOutput().contains("ORA-12505")
                        || output.getOutput().contains("ORA-12541"))
                {
                    AHFUtil.writeToJobLog(ctx, m_repConn,
                            "Failed to Executed AHF Balance Report Command, TNS:listener does not currently know of SID given in connector",
                            true);
                    throw new ProcedureException(
                            "Failed to Executed AHF Balance Report Command, TNS:listener does not currently know of SID given in connector");
                }
                else
                {
                    mLogger.severe(
                            "Failed to invoke AHF Balance command:" + output.getOutput(),
                            output.getOutput());
                    AHFUtil.writeToJobLog(ctx, m_repConn, "Failed to invoke AHF Balance command",
                            true);
                    // Any other output from a non-failed run counts as an unknown failure: the
                    // saved credentials are removed and the configuration is marked "OTHER".
                    AHFUtil.removeUserCredsFromConfig(EMSecurityContext.getSecurityContext(),
                            userName);
                    AHFUtil.invalidateAHFConfig(EMSecurityContext.getSecurityContext(), "OTHER");

                    throw new ProcedureException(
                            "Failed to invoke AHF Balance command:" + output.getOutput());
                }
            }
        }
        catch (TMExchangeException cioex)
        {
            // Agent exchange and communication errors have their own catch blocks but are handled
            // like any other exception: the message goes to the job log and is rethrown as a
            // ProcedureException without its cause.
            AHFUtil.writeToJobLog(ctx, m_repConn, cioex.getMessage(), true);
            throw new ProcedureException(cioex.getMessage());
        }
        catch (CommIOException cioex)
        {
            AHFUtil.writeToJobLog(ctx, m_repConn, cioex.getMessage(), true);
            throw new ProcedureException(cioex.getMessage());
        }
        catch (Exception e)
        {
            AHFUtil.writeToJobLog(ctx, m_repConn, e.getMessage(), true);
            throw new ProcedureException(e.getMessage());
        }
        return null;
    }
}
