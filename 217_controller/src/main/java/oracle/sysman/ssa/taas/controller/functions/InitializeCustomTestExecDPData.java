/*
 * Prepares a custom test execution on the trial's test driver host. It names a session from the
 * trial name and the current time and records it on the trial. When the test's driver type is a
 * custom type, it stores the working, results, property and asset file paths, plus the pre, run,
 * monitor and post script settings, as procedure variables. It then creates a global root
 * credential with the driver's root password and attaches a named reference to it on the single
 * host target in the targetHost list. A missing hostname or any other failure is reported to job
 * output and rethrown as a ProcedureException.
 */
package oracle.sysman.ssa.taas.controller.functions;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.sec.credstore.types.host.HostCreds;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.ssa.taas.controller.utils.TaasDPContext;
import oracle.sysman.ssa.taas.controller.utils.TrialData;
import oracle.sysman.ssa.taas.controller.utils.TrialUtils;
import oracle.sysman.ssa.taas.model.tdm.pojo.CustomTestDriverType;
import oracle.sysman.ssa.taas.model.tdm.pojo.CustomTestDriverTypeUploadedFile;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverManager;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverType;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Test;
import oracle.sysman.ssa.taas.model.testconsole.swlib.TAASSwlibManager;

public class InitializeCustomTestExecDPData extends AbstractTaasFunction {
    @Override
    public Object execute(final Object[] params) throws ProcedureException {
        try {
            final TrialData trialData = TaasDPContext.getContext().getTrialData();
            // Spaces in the trial name become underscores and colons in the time become hyphens;
            // for example, trial 'Load Run' with a time text of '10:15:30' gives
            // 'Load_Run_10-15-30'.
            final String sessionName = trialData.getTrialName().replaceAll(" ", "_") + "_" + getCurrentTime().replaceAll(":", "-");
            TrialUtils.updateSessionName(trialData, sessionName);

            final String tName = trialData.getTestDriverDetails().getHostName();
            // A null or empty hostname stops the step before any variables or credentials are
            // created; the exception thrown here is caught below and wrapped.
            if(tName == null || tName.length() == 0) {
                writeToJobOutput("Error while determining hostname for the test driver instance", true);
                throw new Exception("Error while determining hostname for the test driver instance");
            }

            final List<String> tNames = new ArrayList<String>();
            tNames.add(tName);

            final Test test = TrialUtils.getTestForTrial(trialData.getTrialID());
            TestDriverManager tdMan = TestDriverManager.getInstance();

            // fetch and set work dir, results dir and results file path
            final TestDriverType tdType = tdMan.getTestDriverType(test.getTestDriverTypeId());
            // For any other driver type, none of the path or script variables are set, but the
            // credential and host target below are still created.
            if(tdType instanceof CustomTestDriverType) {
                final CustomTestDriverType customTdtype = (CustomTestDriverType) tdType;
                
                //prop file
                String propFile = "";
                
                //pre scripts
                String preScriptName = "";
                String isPreScript = "false";
                CustomTestDriverTypeUploadedFile ctdFile = null;
                // Without an uploaded pre script, IsPreScriptAvailable stays 'false' and the pre
                // script name stays empty; ctdFile is reused for the post script.
                if(customTdtype.isPreExecutionScriptUploaded()) {
                    isPreScript = "true";
                	ctdFile = customTdtype.getPreExecutionScript();
                    preScriptName = ctdFile.getFilename();
                } 
                
                //post scripts
                String postScriptName = "";
                String isPostScript = "false";
                if(customTdtype.isPostExecutionScriptUploaded()) {
                	isPostScript = "true";
                	ctdFile = customTdtype.getPostExecutionScript();
                    postScriptName = ctdFile.getFilename();
                }            
                
                // The session name becomes the last directory level, so each run gets its own
                // directories; for example, working dir '/u01/work' gives
                // '/u01/work/Load_Run_10-15-30'.
                final String workDir = customTdtype.getWorkingDir() + "/" + sessionName;
                final String resultsDir = customTdtype.getResultsDir() + "/" + sessionName;
                // The asset file sits in the work dir, under the file name resolved from the
                // scenario's entity URN.
                final String assetFile = workDir + "/" + TAASSwlibManager.getFileNameForComponent(trialData.getTestAssetDetails().getScenarioEntityURN());
                final String resultsFilePath = resultsDir + "/results.zip";
                // An uploaded properties file keeps its own name inside the work dir; otherwise,
                // the path ends in custom.properties.
                if(customTdtype.isCustomPropsFileUploaded()) {
                	propFile = workDir + "/" + customTdtype.getCustomPropsFile().getFilename();
                } else {
                	propFile = workDir + "/custom.properties";
                }

                setScalarData("WorkDir", workDir);
                setScalarData("ResultsDir", resultsDir);
                setScalarData("PropFileLocation", propFile);
                setScalarData("AssetFileLocation", assetFile);
                setScalarData("ResultsFilePath", resultsFilePath);

                //All about Pre scripts
                setScalarData("IsPreScriptAvailable", isPreScript);
                // The script type names come from the ScriptType constants, so the procedure
                // receives the names the type itself defines.
                setScalarData("PreScriptForCustomTrialType", CustomTestDriverType.ScriptType.PRE_SCRIPT.getScriptTypeName());
                
                //All about Customized Trial Types' Run Scripts 
                setScalarData("RunScriptType", CustomTestDriverType.ScriptType.RUN_SCRIPT.getScriptTypeName());
                setScalarData("MonitoringStepScriptType", CustomTestDriverType.ScriptType.MONITOR_SCRIPT.getScriptTypeName());

                //All about Post Scripts
                setScalarData("IsPostScriptAvailable", isPostScript);
                setScalarData("PostScriptForCustomTrialType", CustomTestDriverType.ScriptType.POST_SCRIPT.getScriptTypeName()); 
                
                //Setting the names of the various scripts
                setScalarData("PreScriptForCustomTrialName", preScriptName);
                // The run and monitor script file names are read without an upload check, unlike
                // the pre and post scripts.
                setScalarData("RunScriptForCustomTrialName", customTdtype.getExecutionScript().getFilename());
                setScalarData("MonitoringStepScriptName", customTdtype.getExecutionMonitorScript().getFilename());
                
                setScalarData("PostScriptForCustomTrialName", postScriptName);
                
            }

            // setup a credential for root access
            final EMCredential ec = HostCreds.createHostCreds("root", trialData.getTestDriverDetails().getRootPassword());
            // Appending the execution id gives each execution its own credential name, provided
            // execution ids differ.
            final String credName = "TD_HOST_CRED_" + TaasDPContext.getContext().getExecutionContext().getExecutionId();
            final EMCredentialInfo eci = EMCredentialObjectFactory.createCredentialInfo();
            eci.setStripeName("TARGETS");
            eci.setCredName(credName);
            eci.setCredScope(EMCredentialInfo.CredScope.CRED_SCOPE_GLOBAL);
            final Connection conn = EMSecurityContext.getConnection();
            final EMCredentialService cs = EMSecurityContext.getCredentialService();
            // The credential must exist before the next line, because the reference built there
            // names it.
            cs.createCredential(conn, eci,ec );
            final EMCredentialReference ref = this.createNameCredReferenceFromExistingCred("CLOUD_ENGINE_USER", credName);

            // add the host target
            final Target tgt = this.addToTargetList("targetHost", tNames, "host").get(0);
            tgt.addCredential("targetHostCreds", ref);

            return "";
        } catch(Exception e) {
            // Both the hostname check and every other failure in the try end here.
            this.writeToJobOutput("Error while invoking the TaasTrialDeployerDP. " +
                                  "Please check error logs for details.", true);
            throw new ProcedureException("Error while setting the TaasTrialDeployerDP.", e);
        }

    }
}
