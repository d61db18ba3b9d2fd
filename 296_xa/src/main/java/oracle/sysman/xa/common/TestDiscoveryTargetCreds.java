package oracle.sysman.xa.common;

import java.util.Locale;
import java.util.ResourceBundle;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import oracle.sysman.emSDK.agent.auth.TMAuthScheme;
import oracle.sysman.emSDK.agent.auth.TMNativeAgentAuthScheme;
import oracle.sysman.emSDK.agent.auth.TMSSHHostInfo;
import oracle.sysman.emSDK.agent.auth.TMSSHKeysAuthScheme;
import oracle.sysman.emSDK.agent.auth.TMSSHPasswordAuthScheme;
import oracle.sysman.emSDK.agent.client.TMClient;
import oracle.sysman.emSDK.agent.client.TMClientFactory;
import oracle.sysman.emSDK.agent.client.TMExchangeException;
import oracle.sysman.emSDK.agent.client.TMOperationInput;
import oracle.sysman.emSDK.agent.client.TMOperationOutput;
import oracle.sysman.emSDK.agent.client.TMOperationStatus;
import oracle.sysman.emSDK.agent.client.TMUserDefinedOperation;
import oracle.sysman.emSDK.agent.comm.TMCommException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * This class contains all the methods for authenticate credentials on
 * remote and local host with the help of TMClient Class. There is a separate class 
 * testCredsOnLocalHostCallable defined to be fed to an executor service so that testing
 * credentials on local host is bounded by a timeout.
 */
public class TestDiscoveryTargetCreds {

	private static final Logger s_log = Logger.getLogger(TestDiscoveryTargetCreds.class.getName());
	private static final String UI_MSG_BUNDLE = "oracle.sysman.db.exadatadisc.ui.rsc.DbExadatadiscUiMsg";
	
    /** Command The TMUserDefinedOperation will pass in it. This command
     * simplify succeeds and does nothing.*/
    public static final String CMD = "perl";

    /** Command Arguments for simplified command. */
    public static final String CMD_ARGS = "-e exit 0";
    /**
     * Same probe as CMD_ARGS split into separate tokens; the methods here only pass the single
     * string CMD_ARGS.
     */
    public static final String CMD_ARGS_ARRAY[] = {"-e", "exit", "0"};
    
    /**Arbitrary input timeout values.*/
    public static final int TIMEOUT_SEC = 60;

    /** Enum types of return codes for test credentials operation against an agent. */
    public enum TestCredsOperationStatus {
      SUCCESS,
      ABORT_AGENT_NOT_AVAIL,
      ABORT_CREDREF_NOT_AVAIL,
      REMOTE_HOST_NOT_AVAIL,
      FAIL,
      TIMEOUT,
      AUTHSCHEME_NOT_AVAIL
    };

    /**
     * Test credentials on specified AGENT to authenticate against the specified TMAuthScheme
     * and Agent URL as the target of the created User Defined operation.
     *
     * @param emdUrl  Agent URL.
     * @param authScheme  TMAuthScheme.
     * @throws Exception
     */
    public static TestCredsOperationStatus testCredsOnTarget(String emdUrl, TMAuthScheme authScheme ) 
    								   throws Exception {
    	
        String errMsg = null;

        // An empty or null URL returns a status instead of throwing, so callers must check the
        // return value as well as catch exceptions.
        if(emdUrl == null || "".equals(emdUrl)) {
        	s_log.severe("TestDiscoveryTargetCreds: testCredsOnCellTarget: Agent URL not provided");
            return TestCredsOperationStatus.ABORT_AGENT_NOT_AVAIL;
        }
        
        if (authScheme == null) {
        	s_log.severe("TestDiscoveryTargetCreds: testCredsOnCellTarget: Authentication Scheme not provided");
            return TestCredsOperationStatus.AUTHSCHEME_NOT_AVAIL;
        }
        // The factory is initialised before getTMClient is called; the result is not kept.
        TMClientFactory.getDefaultTMClientFactory();
        TMClient tmClient = TMClientFactory.getTMClient(emdUrl);
        // The client works against the agent's own target context, derived from the same URL.
        tmClient.setTargetContext(TMClientFactory.getAgentTargetID(emdUrl));

        TMUserDefinedOperation operation = new TMUserDefinedOperation(CMD, null);
        operation.setInput(CMD_ARGS);

        TMOperationInput  opInput  = operation.input();
        TMOperationOutput opOutput = operation.output();

        // Any status other than SUCCEEDED turns the operation output into the exception message,
        // so failure is reported by throwing, never by returning FAIL.
        TMOperationStatus status = tmClient.performOperation (operation, authScheme, opInput, opOutput);
        String output = opOutput.getOutput();
        if (status != TMOperationStatus.SUCCEEDED) {
            errMsg = output;
            s_log.severe("Testing Credential failed: " + errMsg);
            throw new Exception(errMsg);

        }
        // SUCCESS is the only status this method returns after the operation has run.
        return TestCredsOperationStatus.SUCCESS;
    }
    
    public static TestCredsOperationStatus testCredsOnCellTarget(String emdUrl, EMCredentialReference cellCredRef,String cellTarget) 
		   throws Exception {
    	
        if(emdUrl == null || "".equals(emdUrl)) {
        	s_log.severe("TestDiscoveryTargetCreds: testCredsOnCellTarget: Agent URL not provided");
            return TestCredsOperationStatus.ABORT_AGENT_NOT_AVAIL;
        }
        
        if (cellCredRef == null) {
        	s_log.severe("TestDiscoveryTargetCreds: testCredsOnCellTarget: Exadata Credential Reference not provided");
            return TestCredsOperationStatus.ABORT_CREDREF_NOT_AVAIL;
        }
        
        // Unlike the URL check, a target made only of whitespace is also rejected here.
        if(TextUtil.isNullOrEmpty(cellTarget)) {
        	s_log.severe("TestDiscoveryTargetCreds: testCredsOnCellTarget: Exadata Storage Target is not provided");
            return TestCredsOperationStatus.REMOTE_HOST_NOT_AVAIL;
        }
        
        EMCredential cred = cellCredRef.getCredential();
        
        if (cred == null) {
        	s_log.severe("TestDiscoveryTargetCreds: testCredsOnCellTarget: Exadata Credential is null");
            return TestCredsOperationStatus.ABORT_CREDREF_NOT_AVAIL;
        }
        
        TMAuthScheme authScheme = null;

        // Forbid wrapping of the command line
        TMSSHHostInfo sshHostInfo = new TMSSHHostInfo(cellTarget);
        // Wrapping of the command line is forbidden so the probe runs as given on the cell; both
        // credential branches share this host info.
        sshHostInfo.setWrapForbidden(true);

        // Only the credential type names "ExaCreds" and "ExaSSHCreds" build a scheme; any other
        // type leaves authScheme null, and testCredsOnTarget then returns AUTHSCHEME_NOT_AVAIL.
        if(cred.getCredTypeName().equals("ExaCreds")) {
          TMSSHPasswordAuthScheme pwdAuthScheme = new TMSSHPasswordAuthScheme(new String(cred.getAttributeValue("ExaUserName")), new String(cred.getAttributeValue("ExaPassword")));
          // Apply the customHostInfo as well
          pwdAuthScheme.setSshHostInfo(sshHostInfo);
          authScheme = pwdAuthScheme;
        }
        else if(cred.getCredTypeName().equals("ExaSSHCreds")) {
          TMSSHKeysAuthScheme keyAuthScheme = new TMSSHKeysAuthScheme();
          keyAuthScheme.setUsername(new String(cred.getAttributeValue("USERNAME")));
          keyAuthScheme.setPrivateKey(new String(cred.getAttributeValue("SSH_PVT_KEY")));
          // The key scheme is given an empty public key; only the private key and user name come
          // from the credential.
          keyAuthScheme.setPublicKey("");
          keyAuthScheme.setSshHostInfo(sshHostInfo);
          authScheme = keyAuthScheme;
        }
        
        return testCredsOnTarget(emdUrl, authScheme);
    }

    /**
     * Test credentials on specified AGENT to authenticate against the specified USER
     * and and Agent URL as the target of the created User Defined operation.
     *
     * @param emdUrl   AgentUrl of the AGENT to test the credentials on.
     * @param hostName Remote host to test the credentials on.
     * @param userName User name of remote user.
     * @param password Password of remote user.
     * @throws Exception
     */
    public static TestCredsOperationStatus testCredsOnTarget(String emdUrl, String hostName,
            String userName, String password )  throws Exception {

        String errMsg = null;
        if(emdUrl == null || "".equals(emdUrl)) {
            // This overload returns its abort statuses without logging, unlike the scheme-based
            // overload.
            return TestCredsOperationStatus.ABORT_AGENT_NOT_AVAIL;
        }
        if(hostName == null || "".equals(hostName)) {
        	return TestCredsOperationStatus.REMOTE_HOST_NOT_AVAIL;
        }
        TMClientFactory.getDefaultTMClientFactory();
        TMClient tmClient = TMClientFactory.getTMClient(emdUrl);
        tmClient.setTargetContext(TMClientFactory.getAgentTargetID(emdUrl));

        TMSSHHostInfo sshHostInfo = new TMSSHHostInfo(hostName);
        sshHostInfo.setWrapForbidden(true);
        // User name and password are passed through unchecked; null or empty values reach the
        // agent as they are.
        TMSSHPasswordAuthScheme authScheme = new TMSSHPasswordAuthScheme(userName, password, sshHostInfo);

        TMUserDefinedOperation operation = new TMUserDefinedOperation(CMD, null);
        operation.setInput(CMD_ARGS);

        TMOperationInput  opInput  = operation.input();
        TMOperationOutput opOutput = operation.output();

        TMOperationStatus status = tmClient.performOperation (operation, authScheme, opInput, opOutput);
        String output = opOutput.getOutput();
        if (status != TMOperationStatus.SUCCEEDED) {
            errMsg = output;
            s_log.severe("Testing Credential failed: " + errMsg);
            throw new Exception(errMsg);

        }
        return TestCredsOperationStatus.SUCCESS;
    }

    /**
     * Test SSH key credentials on specified AGENT to authenticate against the specified USER
     * and and Agent URL as the target of the created User Defined operation.
     *
     * @param emdUrl   AgentUrl of the AGENT to test the credentials on.
     * @param hostName Remote host to test the credentials on.
     * @param auth     SSH key authentication scheme.
     * @throws Exception
     */
    public static TestCredsOperationStatus testSSHKeyCredsOnTarget(String emdUrl,
            String hostName, TMSSHKeysAuthScheme auth)
            throws Exception {
        String errMsg = null;

        if (emdUrl == null || "".equals(emdUrl)) {
            return TestCredsOperationStatus.ABORT_AGENT_NOT_AVAIL;
        }
        if (hostName == null || "".equals(hostName)) {
            return TestCredsOperationStatus.REMOTE_HOST_NOT_AVAIL;
        }

        TMClientFactory.getDefaultTMClientFactory();
        TMClient tmClient = TMClientFactory.getTMClient(emdUrl);
        tmClient.setTargetContext(TMClientFactory.getAgentTargetID(emdUrl));

        TMUserDefinedOperation operation = new TMUserDefinedOperation(CMD,
                null);
        operation.setInput(CMD_ARGS);

        TMOperationInput opInput = operation.input();
        TMOperationOutput opOutput = operation.output();

        // The caller-supplied key scheme is used unchanged; no host info is attached here, so
        // hostName is only checked for presence.
        TMOperationStatus status = tmClient.performOperation(operation, auth,
                opInput, opOutput);
        String output = opOutput.getOutput();
        if (status != TMOperationStatus.SUCCEEDED) {
            errMsg = output;
            s_log.severe("Testing Credential failed: " + errMsg);
            throw new Exception(errMsg);

        }
        return TestCredsOperationStatus.SUCCESS;
    }

    /**
     * Test a discovery credential on the local host of the specified AGENT
     * asynchronously, bounded by a timeout.
     *
     * @param emdUrl  AgentUrl of the AGENT to test the credentials on.
     * @param credRef Credential reference providing the authentication scheme.
     * @throws Exception
     */
    public static TestCredsOperationStatus testCredsOnLocalHostAsync(String emdUrl, EMCredentialReference credRef)
                                         throws Exception {
		
        // A null reference returns before any pool is created or any task is submitted.
        if (credRef == null) {
            return TestCredsOperationStatus.ABORT_CREDREF_NOT_AVAIL;
        }
        // The reference resolves its authentication scheme against the given agent URL before the
        // task runs.
        TMAuthScheme authScheme = credRef.getTMAuthScheme(emdUrl);
        testCredsOnLocalHostCallable task = new testCredsOnLocalHostCallable(emdUrl, authScheme);
        // A new pool is created on every call and is shut down once the result is known.
        ExecutorService executor = Executors.newCachedThreadPool();
        Future<TestCredsOperationStatus> future = executor.submit(task);
        // FAIL is the fallback if none of the branches below assigns a result.
        TestCredsOperationStatus result = TestCredsOperationStatus.FAIL;
        try {
            // Waits at most TIMEOUT_SEC, 60 seconds, for the remote probe.
            result = future.get(TIMEOUT_SEC, TimeUnit.SECONDS);
        } catch (TimeoutException tex) {
            s_log.warning("Testing Credential timed out: " + tex, tex);
            result = TestCredsOperationStatus.TIMEOUT;
        } catch (InterruptedException iex) {
            s_log.warning("Testing Credential interrupted: " + iex, iex);
            result = TestCredsOperationStatus.FAIL;
        } catch (ExecutionException exe) {
            // Exceptions thrown by testCredsOnLocalHost, including a failed probe, arrive wrapped
            // here and become FAIL rather than propagating.
            s_log.warning("Testing Credential exception: " + exe, exe);
            result = TestCredsOperationStatus.FAIL;
        } finally {
            // Cancelling with interruption runs on every path; after a normal completion it has no
            // effect, after a timeout it interrupts the still-running probe.
            future.cancel(true);
            executor.shutdown();
        }
        return result;
      }
    
    /** Callable class to be fed to an executor service, invoked for testing credentials on local host.*/
    
    public static class testCredsOnLocalHostCallable implements Callable<TestCredsOperationStatus> {
    	
    	private String emdUrl;
    	private TMAuthScheme authScheme;
    	
    	public testCredsOnLocalHostCallable(String agentUrl, TMAuthScheme authScheme) {		
    		this.emdUrl = agentUrl;
    		this.authScheme = authScheme;
    	}
    	
    	/**
    	 * Delegates to the scheme-based testCredsOnLocalHost so the probe can run on an executor
    	 * thread.
    	 */
    	public TestCredsOperationStatus call() throws RemoteOperationException, Exception {
    		return testCredsOnLocalHost(emdUrl, authScheme);
    	}
    } 
    
    /**
     * Test a discovery credential on the local host of the specified AGENT.
     *
     * @param emdUrl     AgentUrl of the AGENT to test the credentials on.
     * @param authScheme Authentication scheme to test.
     * @throws TMExchangeException
     * @throws TMCommException
     * @throws Exception
     */
    public static TestCredsOperationStatus testCredsOnLocalHost(String emdUrl, TMAuthScheme authScheme) 
    					throws TMExchangeException,TMCommException,Exception {
        String errMsg = null;
        // Only the URL is checked; a null scheme is passed straight to performOperation.
        if(emdUrl == null || "".equals(emdUrl)) {
            return TestCredsOperationStatus.ABORT_AGENT_NOT_AVAIL;
        }
        TMClientFactory.getDefaultTMClientFactory();
        TMClient tmClient= TMClientFactory.getTMClient(emdUrl);
        tmClient.setTargetContext(TMClientFactory.getAgentTargetID(emdUrl));
        TMUserDefinedOperation operation = new TMUserDefinedOperation(CMD, null);
        operation.setInput(CMD_ARGS);

        TMOperationInput  opInput  = operation.input();
        TMOperationOutput opOutput = operation.output();

        TMOperationStatus status = tmClient.performOperation (operation, authScheme, opInput, opOutput);
        String output = opOutput.getOutput();

        if (status != TMOperationStatus.SUCCEEDED) {
            errMsg = output;
            s_log.severe("Testing Credential failed: " + errMsg);
            throw new Exception(errMsg);

        }
        return TestCredsOperationStatus.SUCCESS;
    }

    /**
     * Test a discovery credential on the local host of the specified AGENT.
     *
     * @param emdUrl   AgentUrl of the AGENT to test the credentials on.
     * @param userName User name of remote user.
     * @param password Password of remote user.
     * @throws Exception
     */
    public static TestCredsOperationStatus testCredsOnLocalHost(String emdUrl, String userName, String password)
                                                          throws Exception{
        String errMsg = null;
        if(emdUrl == null || "".equals(emdUrl)) {
            return TestCredsOperationStatus.ABORT_AGENT_NOT_AVAIL;
        }
        TMClientFactory.getDefaultTMClientFactory();
        TMClient tmClient= TMClientFactory.getTMClient(emdUrl);
        tmClient.setTargetContext(TMClientFactory.getAgentTargetID(emdUrl));

        // Native agent authentication rather than SSH, since the probe runs on the agent's own
        // host.
        TMNativeAgentAuthScheme authScheme = new TMNativeAgentAuthScheme(userName, password);

        TMUserDefinedOperation operation = new TMUserDefinedOperation(CMD, null);
        operation.setInput(CMD_ARGS);

        TMOperationInput  opInput  = operation.input();
        TMOperationOutput opOutput = operation.output();

        TMOperationStatus status = tmClient.performOperation (operation, authScheme, opInput, opOutput);
        String output = opOutput.getOutput();

        if (status != TMOperationStatus.SUCCEEDED) {
            errMsg = output;
            s_log.severe("Testing Credential failed: " + errMsg);
            throw new Exception(errMsg);

        }
        return TestCredsOperationStatus.SUCCESS;
    }
    
    
    
    /**
     * Get the Texts from the resource bundle DbExadatadiscUiMsg
     * @param locale
     * @return Resource Bundle
     */
    public static ResourceBundle getDbmDiscoveryUiMsgBundle(Locale locale) {
        // Throws MissingResourceException if the bundle cannot be found for any fallback locale.
        return ResourceBundle.getBundle(UI_MSG_BUNDLE, locale);
    }
    
    

}
