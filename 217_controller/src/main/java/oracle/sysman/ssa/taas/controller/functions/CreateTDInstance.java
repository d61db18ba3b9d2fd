/*
 * Registers the test driver instance a trial deployed and writes its id and access URL back to the
 * trial. It builds a TestDriverInstance from the trial's test driver details, the assembly
 * deployment's request id, the trial's usage id and the test's driver id, then saves it through
 * TestDriverManager. Only an OLT-type driver gets a real access URL; every other type keeps 'N/A'.
 * Status messages bracket the work, and any failure is recorded as ': Failed' and rethrown as a
 * ProcedureException.
 */
package oracle.sysman.ssa.taas.controller.functions;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.ssa.taas.controller.utils.TaasDPContext;
import oracle.sysman.ssa.taas.controller.utils.TrialData;
import oracle.sysman.ssa.taas.controller.utils.TrialUtils;
import oracle.sysman.ssa.taas.model.common.instance.InstanceStatus;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriver;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverInstance;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Trial;

public class CreateTDInstance extends AbstractTaasFunction {
    @Override
    public Object execute(final Object[] params) throws ProcedureException {
        final TrialData trialData = TaasDPContext.getContext().getTrialData();

        try {
            TrialUtils.updateTrialExecData(trialData.getTrialID(), "Creating the test driver instance \"" + trialData.getTestDriverDetails().getInstanceName() + "\" in system", true, false);
            TrialData.TestDriverDetails.TestDriverDeploymentData tdData = trialData.getTestDriverDetails().getDeploymentData();
            Integer tdId = trialData.getTestDriverDetails().getTestDriverID();
            TestDriverManager tdMan = TestDriverManager.getInstance();
            TestDriver td = tdMan.getTestDriver(tdId.longValue());
            // The type name is resolved from the driver's type id and decides below whether an
            // access URL can be built.
            String tdType = tdMan.getTestDriverType(td.getTestDriverTypeId()).getName();
            String tdAccessUrl = "N/A";
            if("OLT".equals(tdType)) {
                String tdHostName = trialData.getTestDriverDetails().getHostName();
                // The port is read from the host VM's property 'input|Default|port'.
                String port = TrialUtils.getPropValFromVM(tdHostName, "input|Default|port");
                tdAccessUrl = "http://" + tdHostName + ":" + port + "/olt";
            }
            final String aiName = tdData.getAssemblyInstanceName();
            // Fetch the request id first

            Integer requestid = null;
            TargetManager targetManager =  TargetManager.getInstance();
            TargetInstance tInst = targetManager.getTargetInstance(aiName, "oracle_assembly_instance");

            String propertyValue = tInst.getProperty("request_id");
            // A null or non-numeric request_id throws here, and the catch converts it into a
            // ProcedureException.
            requestid = new Integer(propertyValue);                

            Trial trial = TrialUtils.getTrial(trialData.getTrialID());
            // TD_USAGE_ID comes from the trial row, in the same way that ENV_USAGE_ID is used for
            // environment instances.
            long usageId = trial.getLong("TD_USAGE_ID");


            TestDriverInstance tdInst =   new TestDriverInstance(); 
            
            tdInst.setName(trialData.getTestDriverDetails().getInstanceName());
            tdInst.setCreatedBy(TaasDPContext.getContext().getTrialOwner());
            tdInst.setDeployRequestId(requestid.intValue());
            tdInst.setDescription("Auto Created as part of trial execution: " + trialData.getTrialName());
            tdInst.setStatus(InstanceStatus.Ready);
            // The driver id is taken from the test's DRIVER_ID column, not from the tdId used
            // above to find the driver type.
            tdInst.setTestDriverId(TrialUtils.getTestForTrial(trialData.getTrialID()).getLong("DRIVER_ID"));
            tdInst.setRootPassword(trialData.getTestDriverDetails().getRootPassword());
            tdInst.setAccessUrl(tdAccessUrl);
            tdInst.setUsageId(usageId);
            tdMan.createTestDriverInstance(tdInst);
            // The id is read from tdInst after createTestDriverInstance; nothing shown here sets
            // it, so this read must follow the create call.
            Number tdInstID = tdInst.getId();
            // Both the id and the access URL ('N/A' for non-OLT drivers) are stored on the trial.
            TrialUtils.updateTDInstID(trialData, tdInstID.intValue(), tdAccessUrl);

            TrialUtils.updateTrialExecData(trialData.getTrialID(), ": Succeeded", false, true);

            return "";

        } catch(Exception e) {
            writeToJobOutput("Error while preparing TD config data. " +
                                "Please check error logs for details.", true);
            try {
                TrialUtils.updateTrialExecData(trialData.getTrialID(), ": Failed", false, true);
            } catch (Exception e1) {
                LOGGER.severe("Error while upating the trial status for trial with id " + trialData.getTrialID(), e1);
            }
            throw new ProcedureException("Error while preparing TD config data. " +
                                         "Please check error logs for details.", e);
        }
    }
}
