/*
 * Refreshes five version-related properties of a target by running Perl scripts on the target's
 * agent and saving the target back to the repository. executeCommand reads the job parameters.
 * validateInputProperties then loads the target instance and resolves the host named credential
 * into fields. processJobCommand looks up the agent URL and applTop, runs each script, takes the
 * text after the last "em_result=" marker as the value, and saves the target. Progress and error
 * text collect in m_strBuilder and are written through the CommandManager before commit, so
 * validation must run before processing because processing reads the fields it fills.
 */
package oracle.sysman.emfa.job;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Scanner;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.agent.auth.TMAuthScheme;
import oracle.sysman.emSDK.agent.client.TMClient;
import oracle.sysman.emSDK.agent.client.TMClientFactory;
import oracle.sysman.emSDK.agent.client.TMInputString;
import oracle.sysman.emSDK.agent.client.TMOperationInput;
import oracle.sysman.emSDK.agent.client.TMOperationOutput;
import oracle.sysman.emSDK.agent.client.TMUserDefinedOperation;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperties;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * Per-run state (parameters, target instance, credential reference, output buffer) lives in
 * instance fields shared by the private methods.
 */
public class UpdateFADynamicPropsCommand implements CommandExecutor
{
    private ResourceBundle m_bundle = ResourceBundle.getBundle("oracle.sysman.emfa.rsc.EMFAMsg",EMExecutionContext.getExecutionContext().getLocale());
    private final static Logger s_log          = Logger.getLogger(UpdateFADynamicPropsCommand.class);

    private static final String NEWLINE = "\n";
    private static final String PERL_BIN = "%perlbin%/perl";
    private static final String FA_PLUGIN_ID = "oracle.sysman.emfa";
    private static final String GET_FA_PATCH_BUNDLES_SCRIPT = "%plugin_root%/scripts/getFaPatchBundlesInfo.pl";
    private static final String GET_FAMAINTAINENCE_LEVEL_SCRIPT = "%plugin_root%/scripts/getFaMaintenanceLevel.pl";
    private static final String FABIP_ARG_VALUE = "BIAPPSPB";
    private static final String P4FA_ARG_VALUE = "P4FA";
    private static final String FAPB_ARG_VALUE = "FAPB";
    private static final String FAONEOFFS_ARG_VALUE = "FAOneOffs";

    private static final String GET_FABIP_VERSION_PROP_NAME = "faBiPVersion";
    private static final String GET_FAPB_VERSION_PROP_NAME = "faPBVersion";
    private static final String GET_FAONEOFFS_VERSION_PROP_NAME = "faOneOffsVersion";
    private static final String GET_P4FA_VERSION_PROP_NAME = "p4faVersion";
    private static final String GET_FAMAINTAINENCE_LEVEL_PROP_NAME = "faMaintenanceLevel";

    private static final String TARGET_NAME_PARAM = "targetName";
    private static final String TARGET_TYPE_PARAM = "targetType";
    private static final String HOST_TARGET_NAMED_CREDS_PARAM = "hostTargetNamedCreds";
    private static final String HOST_TARGET_NAMED_CREDS_OWNER_PARAM = "hostTargetNamedCredsOwner";

    private String m_targetName;
    private String m_targetType;
    private String m_hostTargetNamedCreds;
    private String m_hostTargetNamedCredsOwner;
    private TargetInstance m_targetInstance = null;
    private EMCredentialReference m_credRef = null;

    /**
     * Every progress line and any failure message are appended here; writeOutput(CommandManager,
     * Connection) writes the whole buffer at once, not line by line.
     */
    private StringBuilder m_strBuilder = new StringBuilder();

    public UpdateFADynamicPropsCommand()
    {
    }

    /**
     * Returns {status, exitCode}: {5, 0} when every step succeeds, {4, 2} when any step throws. On
     * failure the repository work is rolled back first, then the error text is appended and the
     * buffered output is written and committed on its own, so the job log survives while target
     * changes are discarded.
     */
    public int[] executeCommand(String commandName,HashMap commandParameters,CommandManager manager)
    {

        int status   = 5;
        int exitCode = 0;
        Connection conn = null;

        try
        {
            // If this cast fails, conn stays null and the catch block runs with a null connection;
            // rollbackChanges and the inner try absorb the resulting exceptions.
            conn = (OracleConnection) manager.getContextConnection();
            m_targetName = ((String) commandParameters.get(TARGET_NAME_PARAM));
            m_targetType = ((String) commandParameters.get(TARGET_TYPE_PARAM));
            m_hostTargetNamedCreds = (String)commandParameters.get(HOST_TARGET_NAMED_CREDS_PARAM);
            m_hostTargetNamedCredsOwner = (String)commandParameters.get(HOST_TARGET_NAMED_CREDS_OWNER_PARAM);

            // Order matters: validation sets m_targetInstance and m_credRef, which
            // processJobCommand needs. Output is written before commit so the log and the saved
            // properties commit together.
            validateInputProperties(conn);
            processJobCommand(conn);
            writeOutput(manager, conn);
            conn.commit();
        }
        catch (Exception se)
        {
            status = 4;
            exitCode = 2;
            rollbackChanges(conn);
            writeOutput(se, null);
            // Any failure while writing output or committing on the error path is ignored, so the
            // method still returns {4, 2}.
            try
            {
                writeOutput(manager, conn);
                conn.commit();
            }
            catch (Exception e)
            {
                // do nothing we are exiting
            }
        }
        finally
        {
            JDBCUtil.close(conn);
        }

        return new int[] {status, exitCode};
    }

    /**
     * Each task runs one script and passes its output to getVersion; a null version leaves that
     * property unchanged. For example, output "done em_result=11.1.9" sets the property to
     * "11.1.9". A script failure throws before saveTarget, so nothing is saved in that case.
     */
    private void processJobCommand(Connection conn) throws Exception
    {
        String scriptOut = null;
        String version = null;

        // Get the FA target emd url and appl top property
        String[] emdUrlApplTop = getEmdUrlApplTopValues(m_targetName, m_targetType, conn);
        String emdUrl = emdUrlApplTop[0];
        String applTopValue = emdUrlApplTop[1];

        // If the query found no applTop row, both values stay null and this branch throws; the
        // message names applTop even when only emd_url is null.
        if (emdUrl != null && applTopValue != null)
        {
        	// Each version found is set on targetProps; saveTarget then saves m_targetInstance
        	// once after all five tasks.
        	TargetProperties targetProps = m_targetInstance.getProperties();

        	// Task 1: Get the FA bip version
        	scriptOut = invokeAgentCommand(emdUrl, GET_FA_PATCH_BUNDLES_SCRIPT, new String[] { applTopValue, FABIP_ARG_VALUE }, m_credRef, "");
        	version = getVersion(scriptOut);
    		if(version != null)
    		{
    			writeOutput(null, "Setting the target property value - " + version);
    			TargetProperty targetProp = new TargetProperty(GET_FABIP_VERSION_PROP_NAME, version);
    			targetProps.setProperty(targetProp);
    		}

        	// Task 2: Get the P4FA version
        	scriptOut = invokeAgentCommand(emdUrl, GET_FA_PATCH_BUNDLES_SCRIPT, new String[] { applTopValue, P4FA_ARG_VALUE }, m_credRef, "");
        	version = getVersion(scriptOut);
    		if(version != null)
    		{
    			writeOutput(null, "Setting the target property value - " + version);
    			TargetProperty targetProp = new TargetProperty(GET_P4FA_VERSION_PROP_NAME, version);
    			targetProps.setProperty(targetProp);
    		}

        	// Task 3: Get the FA patch bundle version
        	scriptOut = invokeAgentCommand(emdUrl, GET_FA_PATCH_BUNDLES_SCRIPT, new String[] { applTopValue, FAPB_ARG_VALUE }, m_credRef, "");
        	version = getVersion(scriptOut);
    		if(version != null)
    		{
    			writeOutput(null, "Setting the target property value - " + version);
    			TargetProperty targetProp = new TargetProperty(GET_FAPB_VERSION_PROP_NAME, version);
    			targetProps.setProperty(targetProp);
    		}

        	// Task 4: Get the FA one-off patches version
        	scriptOut = invokeAgentCommand(emdUrl, GET_FA_PATCH_BUNDLES_SCRIPT, new String[] { applTopValue, FAONEOFFS_ARG_VALUE }, m_credRef, "");
        	version = getVersion(scriptOut);
    		if(version != null)
    		{
    			writeOutput(null, "Setting the target property value - " + version);
    			TargetProperty targetProp = new TargetProperty(GET_FAONEOFFS_VERSION_PROP_NAME, version);
    			targetProps.setProperty(targetProp);
    		}

    		// Task 5: Get the FA maintenance level for the system
        	scriptOut = invokeAgentCommand(emdUrl, GET_FAMAINTAINENCE_LEVEL_SCRIPT, new String[] { applTopValue }, m_credRef, "");
        	version = getVersion(scriptOut);
    		if(version != null)
    		{
    			writeOutput(null, "Setting the target property value - " + version);
    			TargetProperty targetProp = new TargetProperty(GET_FAMAINTAINENCE_LEVEL_PROP_NAME, version);
    			targetProps.setProperty(targetProp);
    		}    		

            saveTarget(m_targetInstance, conn);
        }
        else {
            throw new Exception("applTop value is null for the target " +  m_targetName);
        }
    }

    /**
     * A null instance returns without saving or writing output. Otherwise the instance is wrapped
     * as a single ManageableEntity and passed to createEntities on the caller's connection, so the
     * caller's commit or rollback decides whether it persists.
     */
    private void saveTarget(TargetInstance pInst, Connection pCon)
            throws Exception
    {
        if (pInst == null)
        {
              return;
        }

        writeOutput(null, "Saving the target with properties for target " + pInst.getName());

        try
        {
              EntityManager em = EntityManager.instance();
              ManageableEntity me = new ManageableEntity(pInst.toTMTargetInstance());
              ManageableEntity[] mes = new ManageableEntity[1];
              mes[0] = me;
              em.createEntities(pCon, mes);

        }
        catch (Exception e)
        {
              s_log.severe("Saving the target with properties failed for target " + pInst.getName(), e);
              // The cause is kept and its message appended, so the job output shows both the
              // target name and the underlying reason.
              throw new Exception("Saving the target with properties failed for target " + pInst.getName() + ". " +  e.getLocalizedMessage(), e);
        }

        writeOutput(null, "Completed saving the target with properties for target " + pInst.getName());
    }

    /**
     * Returns a two-element array {emdUrl, applTopValue}. Either value is null when no row
     * matches. When several rows match, the loop keeps the last one read.
     */
    private String[] getEmdUrlApplTopValues(String faTargetName, String faTargetType, Connection conn) throws Exception {

        writeOutput(null, "Getting the emd url and appl top properties for the target " + faTargetName);

    	String applTopValue = null;
    	String emdUrl = null;

        // Joins the target with its INSTANCE-type applTop property by target_guid; name and type
        // are bound as parameters 1 and 2.
        String sql = "select t1.emd_url, p1.property_value from mgmt_targets t1, mgmt_target_properties p1 where "
        		+ "t1.target_name = ? and t1.target_type = ? and t1.target_guid = p1.target_guid "
        		+ "and p1.property_name = 'applTop' and p1.property_type = 'INSTANCE'";
        PreparedStatement stmt = null;
        ResultSet rs = null;
        int bindVar = 1;
        try {
            stmt = conn.prepareStatement(sql);
            stmt.clearParameters();
            stmt.setString(bindVar++, faTargetName);
            stmt.setString(bindVar++, faTargetType);
            rs = stmt.executeQuery();
            while (rs.next())  {
            	emdUrl = rs.getString("emd_url");
            	applTopValue = rs.getString("property_value");
            }
        }
        catch (Exception t) {
        	s_log.severe("Failed to get the applTop Property for the target " + faTargetName, t);
            throw new Exception("Failed to get the applTop Property for the target " + faTargetName, t);
        }
        finally {
        	JDBCUtil.close(stmt, rs);
        }
        writeOutput(null, "Completed getting the emd url and appl top properties for the target " + faTargetName);

        return new String[] { emdUrl, applTopValue};
    }

    /**
     * Returns the text after the last "em_result=" in the input. For "a em_result=1
     * em_result=19.01" it returns "19.01". It returns null for null input or when the marker is
     * absent. If the marker ends the input, the result is the empty string, which is not null and
     * so is still set as a property.
     */
    private String getVersion(String input){
    	String version = null;

    	if(input == null){
    		return version;
    	}

    	int index = input.lastIndexOf("em_result=");
    	if(index >= 0) {
    		// 10 is the length of "em_result=", so the substring starts just past the marker.
    		int substrIndex = index + 10;
    		version = input.substring(substrIndex);
    	}

    	return version;
    }

    /**
     * Builds the command line with the script path first and then each argument, runs PERL_BIN
     * through the agent at emdURL under the FA plugin id, and reads the synchronous streamed
     * output. It returns the trimmed output, "" for an empty stream, or null when the agent
     * returns no stream. Any failure is logged and rethrown with its message.
     */
    private String invokeAgentCommand(String emdURL, String scriptPath, String[] args, EMCredentialReference credRefHost, String input) throws Exception
    {

        writeOutput(null, "Executing the agent script - " + scriptPath);
        writeOutput(null, "Arguments - " + ((args != null) ? Arrays.toString(args) : ""));

		String scriptOut = null;

        List<String> commandArgs = new ArrayList<String>();
        commandArgs.add(scriptPath);
        // A null or empty args array runs the script with no extra arguments.
        if (args != null){
        	if (args.length > 0)
        	{
        		for (String arg : args)
        		{
        			commandArgs.add(arg);
        		}
        	}
        }

        try {

        	TMClient tmClient = null;
        	tmClient = TMClientFactory.getTMClient(emdURL);
        	TMUserDefinedOperation tmOperation = new TMUserDefinedOperation(PERL_BIN, commandArgs);
        	tmOperation.setPluginId(FA_PLUGIN_ID);
        	TMOperationInput opInput = new TMInputString(input);
        	TMOperationOutput opOutput = tmOperation.output();
        	opOutput.setSynchronous(true);
        	opOutput.setStreamed(true);

        	// credRefHost must be non-null here; executeCommand guarantees this by calling
        	// validateInputProperties first.
        	TMAuthScheme authScheme = credRefHost.getTMAuthScheme(emdURL);
        	tmClient.performOperation(tmOperation , authScheme, opInput, opOutput);
        	InputStream in = opOutput.getStream();

        	if(in != null){

    			@SuppressWarnings("resource")
    			java.util.Scanner scanner = new Scanner(in,"UTF-8").useDelimiter("\\A");
    			scriptOut = (scanner.hasNext()) ?  scanner.next(): "" ;
    		}

    		if(scriptOut != null){
    			scriptOut = scriptOut.trim();
    			s_log.fine("Update FA Dynamic Props Job Command. Script output - " + scriptOut);
    		}

        }
        catch (Exception ex) {
        	s_log.severe("Executing the agent script failed. " + ex.getLocalizedMessage(), ex);
            throw new Exception("Executing the agent script failed. " + ex.getLocalizedMessage(), ex);
        }

        writeOutput(null, "Executing the agent script done. Script output - " + scriptOut);

    	return scriptOut;
    }

    /**
     * Each of the four parameters is checked in turn, and the first null one throws with its own
     * message. Then the target instance and the credential reference are resolved into fields for
     * later steps.
     */
    private void validateInputProperties(Connection conn) throws Exception
    {
        writeOutput(null, "Validating input parameters");
        if (m_targetName == null) {
            s_log.severe("Input target name is null", new Object[] {});
            throw new Exception("Input target name is Null");
        }
        if (m_targetType == null) {
            s_log.severe("Input target type is null", new Object[] {});
            throw new Exception("Input target type is Null");
        }
        if (m_hostTargetNamedCreds == null) {
            s_log.severe("Input host named credential name is null", new Object[] {});
            throw new Exception("Input host named credential name is null");
        }
        if (m_hostTargetNamedCredsOwner == null) {
            s_log.severe("Input host named credential owner name is null", new Object[] {});
            throw new Exception("Input host named credential owner name is null");
        }

        TargetManager tm = TargetManager.getInstance();
        try
        {
            // A lookup failure is rethrown with the target name and the cause's message added.
            m_targetInstance=tm.getTargetInstance(m_targetName, m_targetType, conn);
        }
        catch (Exception ex)
        {
            s_log.severe("Unable to create target instance for target " + m_targetName , new Object[] {});
            throw new Exception("Unable to create target instance for target " + m_targetName + ". " + ex.getLocalizedMessage(), ex);
        }

        EMCredential creds=null;

        try {
          m_credRef = EMCredentialObjectFactory
          .createCredentialReferenceUsingNamedCred(m_hostTargetNamedCredsOwner, m_hostTargetNamedCreds, null, EMCredentialObjectFactory.createDefaultActivity()); //Get the Host's NamedCredString Property
          // Fetching the credential here makes a missing or inaccessible named credential fail
          // during validation, with the message below, rather than during the agent call.
          creds = m_credRef.getCredential();
        }
        catch (EMCredentialException ex)
        {
           s_log.severe("Host named credentials " + m_hostTargetNamedCreds + " may not exist. Check whether you have the sufficient privileges to access it", ex);
           throw new Exception("Host named credentials " + m_hostTargetNamedCreds + " may not exist. Check whether you have the sufficient privileges to access it. " + ex.getLocalizedMessage(), ex);
        }

        writeOutput(null, "Validating input parameters completed");
     }

    /**
     * Appends only to the in-memory buffer; nothing is persisted until the CommandManager overload
     * runs. Either argument may be null and is then skipped, and both may be given, with the
     * exception message first.
     */
    private void writeOutput(Exception ex, String message) {
        if (ex != null) {
          m_strBuilder.append(ex.getMessage() + NEWLINE);
        }
        if (message != null) {
          m_strBuilder.append(message + NEWLINE);
        }
    }

    /**
     * Writes the buffer as one string on the given connection; executeCommand commits afterwards.
     * Failures are logged and rethrown to the caller.
     */
    private void writeOutput(CommandManager manager, Connection conn) throws Exception {
        try {
          manager.writeOutput(conn, m_strBuilder.toString());
        }
        catch (Exception ex1) {
          s_log.severe("Exception while writing the messages to output", ex1);
          throw ex1;
        }
    }

    /**
     * Rollback failures are logged as warnings and swallowed, so the error path in executeCommand
     * can still write output.
     */
    private void rollbackChanges(Connection conn) {
        try {
          conn.rollback();
        }
        catch (Exception ex) {
          s_log.warning("Failed to rollback the changes", ex);
        }
    }

}
