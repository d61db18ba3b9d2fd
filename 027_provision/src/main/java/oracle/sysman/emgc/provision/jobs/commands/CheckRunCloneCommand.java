/*
 * Decides whether the clone job should run once a hardware server finishes installing. It checks
 * whether every other hardware target of that server's assignment is already PROVISIONED, and
 * records the answer with the assignment URN as job parameters. executeProvisioningCommand
 * validates hw_urn. checkClone resolves the server and its assignment, checkLastSucHwInstall scans
 * the target statuses, and setJobParameters stores run_clone_job as YES or NO. Hardware,
 * assignment and URN lookup failures become an error output plus a {4, 23} return. Other
 * exceptions are rethrown under the check-suite-job-failed key.
 */
package oracle.sysman.emgc.provision.jobs.commands;

import java.sql.SQLException;
import java.util.HashMap;

import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emdrep.jobs.commands.CommandHelper;
import oracle.sysman.emgc.provision.ProvisionStatusType;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.UrnException;
import oracle.sysman.emgc.provision.assignment.AssignmentException;
import oracle.sysman.emgc.provision.assignment.AssignmentManagerFactory;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignment;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.hardware.HardwareException;
import oracle.sysman.emgc.provision.hardware.HardwareManager;
import oracle.sysman.emgc.provision.hardware.HardwareManagerFactory;
import oracle.sysman.emgc.provision.hardware.HardwareServer;

import org.apache.log4j.Category;

public class CheckRunCloneCommand extends AbstractProvisioningCommand
{
    private static final AssignmentManagerFactory ASSIGNMENT_FACTORY = AssignmentManagerFactory.getInstance();

    private static final HardwareManagerFactory HW_FACTORY = HardwareManagerFactory.getInstance();

    private static final ComponentManagerFactory COMP_FACTORY = ComponentManagerFactory.getInstance();

    private static final JobManager JOB_MANAGER = JobManager.instance();

    private static final Category s_log = Category.getInstance("prov.jobs.CheckRunCloneCommand");

    private static final String RUN_CLONE_JOB_PARAM = "run_clone_job";

    private static final String HARDWARESERVER_URN = "HARDWARE_URN";

    private static final String ASSIGNMENT_PARAM = "assignment_urn";

    public CheckRunCloneCommand()
    {
    }

    /**
     * assignment_urn is only passed on after the try completes, by which point it holds the
     * assignment's URN string. Every caught failure returns early instead.
     */
    private int[] checkClone(CommandManager manager, HashMap cmdParams,
            ProvisionContext context) throws AssignmentException
    {
        if (s_log.isDebugEnabled())
            s_log.debug("checkClone: IN checkClone");

        boolean foundCloneComps = false;
        HardwareServer hwServer = null;
        boolean finalHw = false;
        String assignment_urn = "";
        try
        {
            HardwareManager hwManager = HW_FACTORY.getHardwareManager();
            ASSIGNMENT_FACTORY.getAssignmentManager();
            String hwUrnStr = (String) cmdParams.get("hw_urn");

            hwServer = hwManager.getHardwareServer(URN.fromString(hwUrnStr));
            ProvisioningAssignment assignment = hwServer.getAssignment();
            // The status scan runs before the URN is read. An AssignmentException it throws,
            // including the one for a null target list, takes the {4, 23} branch below.
            finalHw = checkLastSucHwInstall(assignment, hwServer, manager);
            URN urn = assignment.getUrn();
            assignment_urn = urn.toString();
        } catch (HardwareException he)
        {
            s_log.error("checkClone:checkClone", he);
            CommandHelper.writeOutput(manager,
                    JobsRsrc.ERR_CHECKHWINSTSTAT.localize());
            return (new int[]
                        {
                            4, 23
                        });
        } catch (AssignmentException ae)
        {
            s_log.error("checkClone:checkClone", ae);
            CommandHelper.writeOutput(manager,
                    JobsRsrc.ERR_CHECKHWINSTSTAT.localize());
            return (new int[]
                        {
                            4, 23
                        });
        } catch (UrnException ue)
        {
            s_log.error("checkClone:checkClone", ue);
            CommandHelper.writeOutput(manager,
                    JobsRsrc.ERR_CHECKHWINSTSTAT.localize());
            return (new int[]
                        {
                            4, 23
                        });
        }
        return setJobParameters(assignment_urn, finalHw, manager);
    }

    /**
     * Returns true when every target other than the current one is PROVISIONED. Servers are told
     * apart by host name, not URN, so any target sharing the current host name is skipped.
     * Example: targets A (current), B PROVISIONED and C in any other status. C sets the flag, the
     * method returns false, and run_clone_job becomes NO. An empty target list, or one holding
     * only the current server, returns true.
     */
    private boolean checkLastSucHwInstall(ProvisioningAssignment assignment,
            HardwareServer currHwServer, CommandManager manager)
        throws AssignmentException, HardwareException
    {
        if (s_log.isDebugEnabled())
            s_log.debug("checkLastSucHwInstall: IN checkLastSucHwInstall");
        URN hwUrns[] = assignment.getProvisioningHWTargets();
        // A null target list counts as an error. Output is written here, and checkClone writes its
        // own error line when it catches the exception.
        if (null == hwUrns)
        {
            s_log.error(
                "checkLastSucHwInstall:Error retrieving assignment hardware targets");
            CommandHelper.writeOutput(manager,
                    JobsRsrc.ERR_RETRASSIGHWTGT.localize());
            throw new AssignmentException(JobsRsrc.ERR_URN);
        }
        HardwareManager hwManager = HW_FACTORY.getHardwareManager();
        String currHostName = currHwServer.getHostname();
        boolean isAnyHwPendingInstall = false;
        for (int i = 0; i < hwUrns.length; i++)
        {
            HardwareServer hwServer = hwManager.getHardwareServer(hwUrns[i]);
            String hostName = hwServer.getHostname();
            if (!currHostName.equals(hostName))
            {
                ProvisionStatusType status = hwServer.getStatus();
                // Calling equals on the constant means a null status counts as not provisioned
                // instead of throwing.
                if (!ProvisionStatusType.PROVISIONED.equals(status))
                {
                    isAnyHwPendingInstall = true;
                    // The first pending server decides the answer, so the remaining servers are
                    // not fetched.
                    break;
                }
            }
        }
        return !isAnyHwPendingInstall;
    }

    /**
     * Only an SQLException from addJobParams is handled, giving an error output and {4, 7}.
     * Otherwise the method returns {5, 0} without writing a success message.
     */
    private int[] setJobParameters(String assignment_urn,
        boolean isFinalHwInstall, CommandManager manager)
    {
        String switchValue = isFinalHwInstall ? "YES" : "NO";
        Parameter params[] = new Parameter[2];
        params[0] = new Parameter("run_clone_job", switchValue);
        params[1] = new Parameter("assignment_urn", assignment_urn);
        try
        {
            manager.addJobParams(params);
        } catch (SQLException e)
        {
            s_log.error("setJobParameters:Failed while adding job params", e);
            CommandHelper.writeOutput(manager,
                    JobsRsrc.ERR_ADDJOBPARAM.localize());
            return (new int[]
                        {
                            4, 7
                        });
        }
        return (new int[]
                    {
                        5, 0
                    });
    }

    /**
     * Validation failure is thrown outside the try as ERR_JOB_PARAMS_INVALID. Anything checkClone
     * lets escape is logged with its message, written to output and wrapped as
     * ERR_CHECK_SUITE_JOB_FAILED.
     */
    @Override
    protected int[] executeProvisioningCommand(String cmdName,
        HashMap commandParameters, CommandManager manager,
        ProvisionContext context) throws AssignmentException
    {
        if (s_log.isDebugEnabled())
            s_log.debug("executeProvisioningCommand: IN executeProvisioningCommand");

        if (!isParamValid(manager, commandParameters))
        {
            s_log.error(
                "executeProvisioningCommand: Parameters are invalid/incomplete");
            CommandHelper.writeOutput(manager,
                    JobsRsrc.ERR_PARAMINVALIDFORCHECKCLONE.localize());
            throw new AssignmentException(JobsRsrc.ERR_JOB_PARAMS_INVALID,
                new Object[]
                {
                    cmdName, manager.getJobId()
                });
        }
        try
        {
            return checkClone(manager, commandParameters, context);
        } catch (Exception e)
        {
            s_log.error("executeProvisioningCommand: Command Failed to execute" +
                e.getMessage());
            CommandHelper.writeOutput(manager,
                    JobsRsrc.ERR_COMMANDFAILED.localize() + e.getMessage());
            throw new AssignmentException(JobsRsrc.ERR_CHECK_SUITE_JOB_FAILED,
                new Object[]
                {
                    cmdName, manager.getJobId()
                }, e);
        }
    }

    /**
     * Only the presence of hw_urn is checked; its format is checked later, when URN.fromString
     * parses it.
     */
    private boolean isParamValid(CommandManager manager, HashMap cmdParams)
    {
        boolean paramFlag = true;
        if (cmdParams.get("hw_urn") == null)
            paramFlag = false;
        return paramFlag;
    }

    private void debug(String message)
    {
        if (s_log.isInfoEnabled())
        {
            s_log.info(message);
        }
    }
}
