/*
 * Job command that copies a script held by a custom test driver onto a target host. It resolves
 * the target from the job parameters and looks up the host credential for it. It then finds the
 * trial's test and that test's driver type, and streams the named script from the management
 * server to stageLocation/scriptName on the agent. Any exception is logged and returns {4, 3};
 * otherwise the result is {5, 0}.
 */
package oracle.sysman.ssa.taas.controller.commands;

import java.io.InputStream;
import java.util.HashMap;

import oracle.sysman.emSDK.core.job.CommandHelper;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.model.JobTarget;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.taas.controller.utils.TrialUtils;
import oracle.sysman.ssa.taas.model.tdm.pojo.CustomTestDriverType;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverManager;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverType;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Test;

public class StageScript implements CommandExecutor {
    protected static final Logger LOGGER = Logger.getLogger(StageScript.class);
    public static final String TARGETNAME_PARAM = "targetName";
    public static final String TARGETTYPE_PARAM = "targetType";
    public static final String DEST_HOST_CREDS = "destHostCreds";

    public int[] executeCommand(String commandName, HashMap cmdParams,
                                CommandManager manager) {
        String TARGETNAME_PARAM = "targetName";
        String TARGETTYPE_PARAM = "targetType";
        try {
            // The destination is the two parameters joined by a slash: stageLocation /u01/stage
            // and scriptName run.sh give /u01/stage/run.sh. A missing key becomes the text null
            // through string concatenation.
            String stageDestination =
                (String)cmdParams.get("stageLocation") + "/" + (String)(cmdParams.get("scriptName"));
            String scriptType = (String)cmdParams.get("scriptType");


            JobTarget jobTgt =
                fetchTarget(manager, cmdParams, StageScript.TARGETNAME_PARAM,
                            StageScript.TARGETTYPE_PARAM);

            // The credential is looked up by the fixed name destHostCreds, scoped to the resolved
            // target.
            EMCredentialReference destHostCredRef =
                manager.getCredentialReference(StageScript.DEST_HOST_CREDS,
                                               jobTgt);
            
            InputStream is = null;
            // A non-numeric trial_id throws NumberFormatException here, which the catch below
            // turns into the failure result.
            Test test = TrialUtils.getTestForTrial(Integer.parseInt((String)cmdParams.get("trial_id")));
            TestDriverManager tdMan = TestDriverManager.getInstance();
            TestDriverType tdtype = tdMan.getTestDriverType(test.getTestDriverTypeId());
            CustomTestDriverType customTdtype = null;
            // When the driver type is not a CustomTestDriverType, customTdtype stays null and the
            // getScript call throws NullPointerException, which is caught below as a failure.
            if(tdtype instanceof CustomTestDriverType){
                    customTdtype = (CustomTestDriverType) tdtype;
            }
            is = customTdtype.getScript(scriptType).getInputStream();
            
                // Sends the stream to the host named by the target, using the credential and
                // destination built above.
                TrialUtils.doSyncStreamTransferFromOMSToAgent(jobTgt.getName(),
                                                    destHostCredRef,
                                                    stageDestination,
                                                    is, StageScript.LOGGER);

        } catch (Exception e) {
            LOGGER.severe("Error while updating the job exec id to trial. [" +
                          e.getMessage() + "]", e);
            return new int[] { 4, 3 };
        }
        return new int[] { 5, 0 };
    }

    protected JobTarget fetchTarget(CommandManager manager,
                                    HashMap commandParameters,
                                    String targetNameParam,
                                    String targetTypeParam) throws Exception {

        String[] output = new String[1];

        String targetName =
            CommandHelper.getStringParam(commandParameters, targetNameParam,
                                         output);
        String targetType =
            CommandHelper.getStringParam(commandParameters, targetTypeParam,
                                         output);


        // Both lookups share the one-element output array; its first entry becomes the exception
        // message when either the name or the type is empty.
        if (targetName.length() == 0 || targetType.length() == 0)
            throw new Exception(output[0]);

        return new JobTarget(targetName, targetType);
    }

}
