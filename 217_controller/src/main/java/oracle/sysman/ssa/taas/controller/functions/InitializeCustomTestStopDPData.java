/*
 * Prepares the variables and target for a deployment procedure that stops a test on a test-driver
 * host. It loads the trial from the shared DP context and checks that the driver hostname is
 * present. When the test's driver type is a custom type, it publishes working, results, properties
 * and asset file paths plus stop-script details as scalar data. It then stores a global root host
 * credential named after the execution id and attaches it, by named reference, to the single host
 * target built from the hostname. Any failure is written to job output and rethrown as a
 * ProcedureException.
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
import oracle.sysman.ssa.taas.model.testconsole.pojo.Trial;
import oracle.sysman.ssa.taas.model.testconsole.swlib.TAASSwlibManager;

/**
 * Initialize the data for the Stop Test Deployment Procedure
 * 
 *
 */
public class InitializeCustomTestStopDPData extends AbstractTaasFunction 
{
    /**
     * The params array is not read. The method returns the empty string or throws, and all its
     * output goes through setScalarData, addToTargetList and the credential store.
     */
    @SuppressWarnings("unchecked")
	public Object execute(Object[] params) throws ProcedureException 
    {
       
        try
        {
        	
            // The context must already hold trial data; if it does not, the resulting exception
            // ends up in the catch below.
            TrialData trialData = TaasDPContext.getContext().getTrialData();    
            
            Trial trial = TrialUtils.getTrial(trialData.getTrialID());
            // The session name becomes the last segment of the working and results directories, so
            // working dir /w with session S1 gives /w/S1.
            String sessionName = trial.getString("SESSION_NAME");
            

            //------------------------------------------
            //Get Test Driver Target Name
            //------------------------------------------
            String tName = trialData.getTestDriverDetails().getHostName();
            
            // A missing or empty hostname stops the method before any credential is created; the
            // catch block wraps this plain Exception in a ProcedureException.
            if (tName==null || tName.length() ==0) {
                writeToJobOutput("Error while determining hostname for the test driver instance", true);
                throw new Exception("Error while determining hostname for the test driver instance");
            }
            
            // addToTargetList takes a list, so the single hostname is wrapped in a one-element
            // list.
            List<String> tNames = new ArrayList<String>();
            tNames.add(tName);
            
            //------------------------------------------
            //Get Test Driver Type
            //------------------------------------------
            Test test = TrialUtils.getTestForTrial(trialData.getTrialID());
            TestDriverManager tdMan = TestDriverManager.getInstance();
            // Only a CustomTestDriverType gets the script and path data below; other types get
            // just the credential and host target.
            TestDriverType tdType = tdMan.getTestDriverType(test.getTestDriverTypeId());
            
            //if TD type is of type custom then add parameters for the custom script file
            if (tdType instanceof CustomTestDriverType)
            {
                CustomTestDriverType customTdtype = (CustomTestDriverType)tdType;
                
                // These defaults remain when no stop script was uploaded, so IsStopScriptAvailable
                // is "false" and the script name is empty; the flags are kept as strings for
                // setScalarData.
                String propFile = "";
                String isStopScript = "false";
                String stopScriptName = "";
                
                CustomTestDriverTypeUploadedFile ctdFile = null;
                
                //Stop Script
                if (customTdtype.isStopExecutionScriptUploaded())
                {
                	isStopScript = "true";
                	// ctdFile is assigned only inside this branch, so it is dereferenced only when
                	// a stop script exists.
                	ctdFile = customTdtype.getStopExecutionScript();
                	stopScriptName = ctdFile.getFilename();
                }
                
                
                
                //Get the working directory
                String workDir = customTdtype.getWorkingDir()+"/"+sessionName;   
                
                //Get the Results directory
                String resultsDir = customTdtype.getResultsDir()+"/"+sessionName;   
                
                //Asset File
                String assetFile = workDir + "/" +
                		TAASSwlibManager.getFileNameForComponent(trialData.getTestAssetDetails().getScenarioEntityURN());
                
                
                
                
                //Custom Properties File
                if (customTdtype.isCustomPropsFileUploaded())
                {
                  // An uploaded properties file is expected in the session working directory, so
                  // /w/S1 with file a.props gives /w/S1/a.props.
                  propFile = workDir + "/" + customTdtype.getCustomPropsFile().getFilename();  
                }
                else
                {
                	// Without an upload, the default name custom.properties is used in the same
                	// directory.
                	propFile = workDir + "/custom.properties";
                }
                
                // These keys are set only for custom driver types; for any other type this
                // function sets none of them.
                setScalarData("WorkDir",workDir);
                setScalarData("ResultsDir",resultsDir);
                setScalarData("PropFileLocation",propFile);
                setScalarData("AssetFileLocation",assetFile);
                setScalarData("IsStopScriptAvailable",isStopScript);
                
                // The script type name comes from the enum and is kept separate from the uploaded
                // file name published below.
                setScalarData("StopScriptForCustomTrialType",CustomTestDriverType.ScriptType.STOP_SCRIPT.getScriptTypeName());
                

                setScalarData("StopScriptForCustomTrialName",stopScriptName);
            }
            
            	
            //------------------------------------------
            //Create SSH credentials using Agent details
            //------------------------------------------
            EMCredential ec = HostCreds.createHostCreds("root", trialData.getTestDriverDetails().getRootPassword());
            // Adding the execution id gives each execution its own credential name; execution id X
            // yields TD_HOST_CRED_X.
            String credName = "TD_HOST_CRED_" + TaasDPContext.getContext().getExecutionContext().getExecutionId();
            
            EMCredentialInfo eci = EMCredentialObjectFactory.createCredentialInfo();
            // The credential goes into the TARGETS stripe with global scope under the name built
            // above.
            eci.setStripeName("TARGETS");
            eci.setCredName(credName);
            eci.setCredScope(EMCredentialInfo.CredScope.CRED_SCOPE_GLOBAL);
            
            
                            
            //create the credential
            Connection conn = EMSecurityContext.getConnection();
            EMCredentialService cs = EMSecurityContext.getCredentialService();
            // The credential must exist before the next step builds a named reference to it.
            cs.createCredential(conn, eci, ec);
            
            //set the pref cred as name cred
            EMCredentialReference ref = createNameCredReferenceFromExistingCred("CLOUD_ENGINE_USER", credName);
             
            //add credential to the target
            Target tgt = addToTargetList("targetHost", tNames,"host").get(0);
            // addToTargetList returned one target per hostname, and the only one gets the
            // reference under the key targetHostCreds.
            tgt.addCredential("targetHostCreds", ref);
    
           
    
        } 
        catch (Exception e)
        {
        	// Every failure ends here, including the hostname check, the credential calls and the
        	// target setup.
        	writeToJobOutput("Error while invoking the TaasTrialDeployerDP. Please check error logs for details.", true);
        	throw new ProcedureException("Error while setting the TaasTrialDeployerDP.", e);
        }
        // Reached only when no exception was thrown.
        return "";
    }

}
