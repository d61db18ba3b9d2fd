package oracle.sysman.ssa.taas.controller.functions;

import java.io.IOException;
import java.io.InputStream;

import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.ssa.taas.controller.utils.TaasDPContext;
import oracle.sysman.ssa.taas.controller.utils.TrialData;
import oracle.sysman.ssa.taas.controller.utils.TrialUtils;
import oracle.sysman.ssa.taas.model.tdm.pojo.CustomTestDriverType;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverManager;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverType;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Test;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Trial;
import oracle.sysman.ssa.taas.model.testconsole.pojo.custom.CustomResultManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.custom.CustomTrial;

/**
 * This class pulls the results of the trial from the test driver host
 * and saves them with the Custom Results Manager for custom trials.
 */
public class PullTrialResultsData extends AbstractTaasFunction {

    /* (non-Javadoc)
     * @see oracle.sysman.ssa.taas.controller.functions.AbstractTaasFunction#execute(java.lang.Object[])
     */
    @Override
    public Object execute(Object[] params) throws ProcedureException {
        InputStream destFileStream = null;
        try {

            TrialData trialData = TaasDPContext.getContext().getTrialData();

            //get the trial
            Trial trial = TrialUtils.getTrial(trialData.getTrialID());

            // This takes the first credential of the first "targetHost" target. An empty list or
            // empty map throws and fails the step.
            EMCredentialReference srcHostCredRef = (EMCredentialReference)((Target) getExecuteData().getTargetList("targetHost").getValues().get(0)).getCredentials().values().iterator().next();

            //get the test for this trial
            Test test = TrialUtils.getTestForTrial(trialData.getTrialID());

            //get info about this test driver.
            TestDriverManager tdMan = TestDriverManager.getInstance();
            TestDriverType tdType = tdMan.getTestDriverType(test.getTestDriverTypeId());

            // FilePath stays empty unless the test driver type is custom, and it is still passed
            // to getRemoteFile.
            String FilePath = new String("");

            // Each test driver type maybe different. So the way you pull results depends on test type.
            if (tdType instanceof CustomTestDriverType) {
                CustomTestDriverType customTDtype = (CustomTestDriverType) tdType;
                // if it is a custom driver, the results are zipped up.
                FilePath = (String)params[0] + "/results.zip";
            }
            // FilePath has the path of the zipped file
            destFileStream = TrialUtils.getRemoteFile(trialData.getTestDriverDetails().getHostName(),
                    srcHostCredRef, FilePath, LOGGER);

            // Only custom trials store the stream; for other trials it is read from the host but
            // never saved.
            if (trial instanceof CustomTrial) {
                CustomTrial customtrial = (CustomTrial) trial;
                CustomResultManager crMan = new CustomResultManager();
                // The zip is stored under the key CUSTOM_TRIAL_RESULT_ZIP against this trial's ID.
                crMan.saveBlobtoTrial(trial.getTrialId(),destFileStream,"CUSTOM_TRIAL_RESULT_ZIP");
            }
        } catch (Exception e) {
            writeToJobOutput("Error while invoking the TaasTrialDeployerDP. Please check error logs for details.", true);
            throw new ProcedureException("Error while setting the TaasTrialDeployerDP.", e);
        } finally {
            // A close failure is only logged, so it never hides the earlier result or exception.
            try {
                if (destFileStream != null) {
                    destFileStream.close();
                }
            } catch (IOException ioex) {
                LOGGER.warning("Error closing input stream", new Object[]{destFileStream});
            }
        }

        return "";
    }

}
