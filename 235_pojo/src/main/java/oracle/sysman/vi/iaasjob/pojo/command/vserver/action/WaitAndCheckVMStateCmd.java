/*
 * Waits for a compute VM to reach a requested state, then waits for it to get an IP address, and
 * reports the outcome as a status pair. executeIaasCommand runs in stages that share returnStatus:
 * each stage runs only while it is still null, and the first stage that sets it decides the
 * result. The stages are the parameter checks, the manager's wait call, a check of the returned
 * state and the IP wait. If none of them fails, the status becomes {5, 0}, and the VM target's
 * config is refreshed at the end whatever the outcome.
 */
package oracle.sysman.vi.iaasjob.pojo.command.vserver.action;

import java.util.HashMap;

import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.NimbulaInstance;
import oracle.sysman.emInternalSDK.vi.service.target.TargetManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.target.virtualserver.api.VirtualServerManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.iaasjob.pojo.JobUtil;
import oracle.sysman.vi.iaasjob.pojo.command.AbstractIaasCommand;
import oracle.sysman.vi.iaasjob.pojo.command.Util;

public class WaitAndCheckVMStateCmd extends AbstractIaasCommand
{
    private static final Logger logger = Logger.getLogger(WaitAndCheckVMStateCmd.class);

    @Override
    protected int[] executeIaasCommand(HashMap commandParameters) {

        int[] returnStatus = null;
        String orchestrationName = (String) commandParameters.get("orchestration_instance_name");
        String vmInstanceName = (String) commandParameters.get("vm_instance_name");
        String nimbulaSite = (String) commandParameters.get("oracle_compute_site");
        String waitForState = (String) commandParameters.get("vm_wait_for_state");

        // The checks form one else-if chain, so only the first missing parameter is reported; each
        // sets {4, 2}.
        if (JobUtil.isEmpty(orchestrationName)) {
            writeErrorAndOutput("Orchestration instance name should not be null or empty.");
            returnStatus = new int[] { 4, 2 };
        }
        else if (JobUtil.isEmpty(vmInstanceName)) {
            writeErrorAndOutput("VM instance name should not be null or empty.");
            returnStatus = new int[] { 4, 2 };
        }
        else if (JobUtil.isEmpty(nimbulaSite)) {
            writeErrorAndOutput("Oracle Compute site name should not be null or empty.");
            returnStatus = new int[] { 4, 2 };
        }
        else if (JobUtil.isEmpty(waitForState)) {
            writeErrorAndOutput("Virtual Machine Wait Status should not be null or empty.");
            returnStatus = new int[] { 4, 2 };
        }


        NimbulaInstance.StateType instanceState = null;
        NimbulaInstance instance = null;
        int timeoutInMin = 60;
        // 60 × 60 × 1000 = 3,600,000 ms. This limit only chooses the message text later on; the
        // wait call itself gets timeoutInMin.
        long timeout = timeoutInMin * 60 * 1000;
        // Taken before the wait call, so the later elapsed-time check covers the whole wait.
        long startTime = System.currentTimeMillis();
        long timeDiff = 0l;

        if (returnStatus == null)
        {
            writeOutput("Wait and Check Virtual Machine State");
            // The requested state text is converted once; the same value goes to the wait call and
            // is later compared with the returned state.
            instanceState = NimbulaInstance.StateType.fromValue(waitForState);
            writeOutput("Timeout(in minutes) to be used for checking Oracle Compute instance status: " +
                    timeoutInMin);
            writeOutput("Waiting for Oracle Compute instance to move to " + waitForState + " state...");
            try
            {
                VirtualServerManager vsManager =
                        TargetManagerFactory.getInstance().getVirtualServerManager();
                writeOutput("Checking Oracle Compute instance '" + vmInstanceName + "' status.");

                 // Receives the target state and the minute limit; any exception it throws is
                 // reported with its cause and sets {4, 4}.
                 instance =
                        vsManager.waitForVirtualServerState(Util.getVirtualizationContext(nimbulaSite),
                                vmInstanceName, instanceState, true, timeoutInMin);
            }
            catch (Exception e)
            {
                String message =
                        "An error occurred while checking the Oracle Compute Instance State";
                String errorCause = Util.getErrorMessageFromException(e);
                if (errorCause != null && !errorCause.isEmpty())
                {
                    message = message + " : " + errorCause;
                }
                writeErrorAndOutput(message, e);
                returnStatus = new int[] { 4, 4 };

            }

            // A null instance with no exception is reported as no response and also gives {4, 4}.
            if (returnStatus == null && instance == null)
            {
                writeErrorAndOutput("Failed to receive response Oracle Compute instance.");
                returnStatus = new int[] { 4, 4 };
            }

        }

        if (returnStatus == null)
        {
            // ERROR is checked first, so an instance in ERROR gets {4, 5} with its name, state and
            // error reason, even when ERROR was the requested state.
            if (NimbulaInstance.StateType.ERROR.equals(instance.getState()))
            {
                StringBuffer buf = new StringBuffer();
                buf.append("Oracle Compute instance: " + instance.getName());
                buf.append("\n");
                buf.append("    State: " + instance.getState());
                buf.append("\n");
                buf.append("    Info: " + instance.getErrorReason());
                buf.append("\n");

                writeErrorAndOutput(buf.toString());
                returnStatus = new int[] { 4, 5 };
            }
            else if (!instanceState.equals(instance.getState()))
            {
                // Any other state that differs from the requested one also gives {4, 5}; elapsed
                // time only picks the message: timeout wording after more than 3,600,000 ms,
                // general wording otherwise.
                timeDiff = System.currentTimeMillis() - startTime;
                if (timeDiff > timeout)
                {
                    writeErrorAndOutput("Timeout while waiting for the Oracle Compute instance to reach the '" +
                            waitForState + "' state. " +
                            "The Oracle Compute instance state received is not '" + instanceState.getValue() + "'. \n" +
                            "The current Oracle Compute state is: " + instance.getState());

                }

                else {
                    writeErrorAndOutput("An error occurred while waiting for the Oracle Compute instance to reach the '" +
                            waitForState + "' state. " +
                            "The Oracle Compute instance state received is not '" + instanceState.getValue() + "'. \n" +
                            "The current Oracle Compute state is: " + instance.getState());

                }
                returnStatus = new int[] { 4, 5 };

            }
        }

        if (returnStatus == null) {
            try {

                // The IP wait runs only after the state is confirmed, and its failure gives {4,
                // 4}.
                Util.waitVMIP(nimbulaSite, vmInstanceName);
            }
            catch (Exception e) {
                String message =
                        "An error occurred while waiting for VM IP assignment";
                String errorCause = Util.getErrorMessageFromException(e);
                if (errorCause != null && !errorCause.isEmpty())
                {
                    message = message + " : " + errorCause;
                }
                writeErrorAndOutput(message, e);
                returnStatus = new int[] { 4, 4 };
            }

        }

        if(returnStatus == null)
        {
            writeOutput("Oracle Compute instance state is successfully verified: " +
                    instanceState.getValue());
            returnStatus = new int[] { 5, 0 };
        }
        
        // Runs on every path, including parameter failures; the key is the site name followed
        // directly by the VM name.
        Util.refreshTargetConfig(nimbulaSite + vmInstanceName, "oracle_si_virtual_server");
        return returnStatus;
    }

    @Override
    protected Logger getLogger()
    {
        return logger;
    }
}
