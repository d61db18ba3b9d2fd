/*
 * Collects what a deployment procedure needs to launch a load test on a test-driver host and
 * publishes it as scalar data. The inputs are the session name, the scenario asset URN and file
 * name, the agent host list, and the URNs and file names of three directives looked up in the
 * software library. It also publishes the load-test parameter string and the passwords and port
 * read from the driver VM. The parameter string is built in order: selected asset configuration
 * values, an optional URL-replacement flag, then the session flag. Like the stop variant, it
 * finishes by creating a per-execution global root credential and attaching it to the single host
 * target.
 */
package oracle.sysman.ssa.taas.controller.functions;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.sec.credstore.types.host.HostCreds;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.ssa.taas.controller.utils.AgentUtils;
import oracle.sysman.ssa.taas.controller.utils.TaasDPContext;
import oracle.sysman.ssa.taas.controller.utils.TrialData;
import oracle.sysman.ssa.taas.controller.utils.TrialUtils;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Test;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Trial;
import oracle.sysman.ssa.taas.model.testconsole.utilities.ReplaceUrlSetting;

/**
 * 
 * Initialize the data for the test execution via cloud deployment procedure
 *
 */
public class InitializeOLTTestExecDPData extends AbstractTaasFunction {

    public Object execute(Object[] params) throws ProcedureException
    {
        try
        {
            TrialData trialData = TaasDPContext.getContext().getTrialData();

            Trial trial = TrialUtils.getTrial(trialData.getTrialID());
            String sessionName = trial.getString("SESSION_NAME");
            if(sessionName == null || "".equals(sessionName))
            {
                // When the trial has no session name, one is generated from the trial name with
                // spaces turned into underscores plus the current time, so "My Trial" becomes
                // My_Trial_ followed by the time. That generated name is published as
                // oltsessionname and also used in -session.
                sessionName = trialData.getTrialName().replaceAll(" ", "_") + "_" + getCurrentTime();
            }

            //------------------------------------------
            //Get Test Driver Target Name
            //------------------------------------------
            String tName = trialData.getTestDriverDetails().getHostName();

            // A missing or empty hostname aborts the method; the catch block wraps the Exception
            // in a ProcedureException.
            if (tName==null || tName.length() ==0)
            {
                writeToJobOutput("Error while determining hostname for the test driver instance", true);
                throw new Exception("Error while determining hostname for the test driver instance");
            }

            List<String> tNames = new ArrayList<String>();
            tNames.add(tName);

            // Set Asset information
            // 1.Set File URN
            String entityURN = trialData.getTestAssetDetails().getScenarioEntityURN();

            // A fixed install directory is published unchanged as installdir.
            String installdir="/scratch/oracleats";//any directory which have read-write priviliges
            // The scenario's main file name is resolved from its URN and published as scnzipname.
            String scnzipname=getMainFileName(entityURN);

            // The agent host list is derived from the trial and published as agenthosts.
            String agentHosts=AgentUtils.getHostList(trial);
            ComponentManager man = ComponentManagerFactory.getInstance().getComponentManager();
            // Each of the three directives is looked up by a fixed internal library path; both its
            // URN string and its main file name are published.
            String MonitordirectiveURN=man.getURNForInternalPath("TaaS/Directives/Oracle Load Test Monitoring Directive").toString();
            String monitordirectiveFileName=getMainFileName(MonitordirectiveURN);

            String LaunchdirectiveURN=man.getURNForInternalPath("TaaS/Directives/Oracle Load Test Launch Directive").toString();
            String launchdirectiveFileName=getMainFileName(LaunchdirectiveURN);

            String StopdirectiveURN=man.getURNForInternalPath("TaaS/Directives/Oracle Load Test Stop Directive").toString();
            String stopdirectiveFileName=getMainFileName(StopdirectiveURN);

            // Space-separated arguments are collected here and end up in loadtestparams.
            String oltparams="";
            Map<String, Object> testAssestConfig = trialData.getTestAssetDetails().getTestAssetConfiguration();
            if (testAssestConfig != null)
            {
                // Only TRIAL_END_SPEC, TRIAL_OLT_RAMPUP and TRIAL_OLT_SCRIPT_VU with non-null
                // values are copied, each followed by a space. Their order follows the map's
                // iteration, not the order listed, so values -a and -b give "-a -b ".
                for (String key : testAssestConfig.keySet())
                {
                    Object val = testAssestConfig.get(key);
                    if (val!=null && ("TRIAL_END_SPEC".equals(key) ||
                            "TRIAL_OLT_RAMPUP".equals(key) ||
                            "TRIAL_OLT_SCRIPT_VU".equals(key)))
                    {
                        oltparams += testAssestConfig.get(key) + " ";
                    }
                }
            }
            // Handle user specified replace URL setting
            String replaceurl = null;
            // The OLT_REPLACE_URL column of the test holds the replacement setting that
            // ReplaceUrlSetting parses.
            Test test = TrialUtils.getTestForTrial(trialData.getTrialID());
            String replaceUrlSettingStr = test.getString("OLT_REPLACE_URL");
            ReplaceUrlSetting replaceUrlSetting = ReplaceUrlSetting.create(replaceUrlSettingStr);
            if (replaceUrlSetting.getReplaceType().equals(ReplaceUrlSetting.ReplacementType.SPECIFIED.name())){
                // With SPECIFIED, the flag value is simply original=new.
                replaceurl = replaceUrlSetting.getOrigUrl() + "=" + replaceUrlSetting.getNewUrl();
            } else if (replaceUrlSetting.getReplaceType().equals(ReplaceUrlSetting.ReplacementType.FROM_APPLIANCE.name())){
                // With FROM_APPLIANCE, the original URL is split on colons and its first token is
                // dropped. The remaining tokens are appended after the environment host, so
                // app:8080 gives app:8080=envhost:8080, and a URL without a colon gives
                // app=envhost. An empty original URL makes nextToken throw, and the catch block
                // handles that.
                StringTokenizer stUrl = new StringTokenizer(replaceUrlSetting.getOrigUrl(), ":");
                stUrl.nextToken();
                replaceurl = replaceUrlSetting.getOrigUrl() + "="
                        + trialData.getEnvironmentDetails().getHostName();
                while(stUrl.hasMoreTokens()){
                    replaceurl += ":" + stUrl.nextToken();
                }
            }
            // The -ReplaceURLs flag is added only when one of the two replacement types matched.
            if (replaceurl != null){
                oltparams += "-ReplaceURLs=" + replaceurl + " ";
            }

            // The session flag is always appended last and has no trailing space.
            oltparams = oltparams + "-session=" + sessionName;

            // These three values are read from the driver VM's properties, keyed by its hostname.
            String oatspassword=TrialUtils.getPropValFromVM(tName,"admin-password");
            String agentpassword=TrialUtils.getPropValFromVM(tName,"custom:agent:OATS_MASTER_PASSWORD");
            String oltport=TrialUtils.getPropValFromVM(tName,"input|Default|port");
            //----------------------------------------
            // Set data for DP's
            //----------------------------------------
            setScalarData("entityURN", entityURN);

            setScalarData("installdir", installdir);
            setScalarData("scnzipname", scnzipname);
            setScalarData("loadtestparams",oltparams);
            setScalarData("oltsessionname",sessionName);
            setScalarData("MonitordirectiveURN",MonitordirectiveURN);
            setScalarData("monitordirectiveFileName",monitordirectiveFileName);
            setScalarData("LaunchdirectiveURN",LaunchdirectiveURN);
            setScalarData("launchdirectiveFileName",launchdirectiveFileName);
            setScalarData("StopdirectiveURN",StopdirectiveURN);
            setScalarData("stopdirectiveFileName",stopdirectiveFileName);
            setScalarData("oltport",oltport);
            setScalarData("agenthosts",agentHosts);
            setScalarData("oatspassword",oatspassword);
            setScalarData("agentpassword",agentpassword);
            // isSystem is published as "true" or "false".
            setScalarData("isSystem",String.valueOf(trialData.getEnvironmentDetails().isSystem()));

            //------------------------------------------
            //Create SSH credentials using Agent details
            //------------------------------------------
            EMCredential ec = HostCreds.createHostCreds("root", trialData.getTestDriverDetails().getRootPassword());
            // The execution id makes the credential name unique for each execution; execution id X
            // gives TD_HOST_CRED_X.
            String credName = "TD_HOST_CRED_" + TaasDPContext.getContext().getExecutionContext().getExecutionId();

            EMCredentialInfo eci = EMCredentialObjectFactory.createCredentialInfo();
            eci.setStripeName("TARGETS");
            eci.setCredName(credName);
            eci.setCredScope(EMCredentialInfo.CredScope.CRED_SCOPE_GLOBAL);

            //create the credential
            Connection conn = EMSecurityContext.getConnection();
            EMCredentialService cs = EMSecurityContext.getCredentialService();
            // The credential must exist before the named reference on the following lines is built
            // from it.
            cs.createCredential(conn, eci, ec);

            //set the pref cred as name cred
            EMCredentialReference ref = createNameCredReferenceFromExistingCred("CLOUD_ENGINE_USER", credName);

            //add credential to the target
            Target tgt = addToTargetList("targetHost", tNames,"host").get(0);
            // The only host target, built from the single hostname, gets the reference under
            // targetHostCreds.
            tgt.addCredential("targetHostCreds", ref);

        }
        catch (Exception e)
        {
            // Every failure in the method, including the hostname check, is reported here and
            // rethrown.
            writeToJobOutput("Error while invoking the TaasTrialDeployerDP. Please check error logs for details.", true);
            throw new ProcedureException("Error while setting the TaasTrialDeployerDP.", e);
        }
        return "";
    }
}
