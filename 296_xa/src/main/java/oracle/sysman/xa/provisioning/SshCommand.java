/*
 * Runs shell commands on managed targets through the agent client as user-defined operations, and
 * acts as a job-procedure Function that runs the script given as its first argument. execute turns
 * the current target's "adminCreds" credential into an auth scheme and passes the script to an
 * execSshCommand overload. Each overload follows the same steps: build a TMUserDefinedOperation,
 * optionally attach stdin, create a client from the target's type and name, and perform the
 * operation. They differ in whether they check the status and exit code, where they write a
 * transcript (execution context, job log or nowhere), and what they return. Transcripts and
 * failure messages pass the command through maskPassword first.
 */
package oracle.sysman.xa.provisioning;

import java.sql.Connection;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.sysman.emSDK.agent.TargetID;
import oracle.sysman.emSDK.agent.auth.TMAuthScheme;
import oracle.sysman.emSDK.agent.client.TMClient;
import oracle.sysman.emSDK.agent.client.TMClientFactory;
import oracle.sysman.emSDK.agent.client.TMOperationInput;
import oracle.sysman.emSDK.agent.client.TMOperationOutput;
import oracle.sysman.emSDK.agent.client.TMOperationStatus;
import oracle.sysman.emSDK.agent.client.TMUserDefinedOperation;
import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * Function SshCommand oracle.sysman.xa.provisioning.SshCommand(command)
 */
public class SshCommand implements Function
{
	private static Logger mLogger = Logger.getLogger(SshCommand.class);
	// Pattern should match for example: \nexpect "*password*"\nsend p@ssWORD\n
	private static Pattern REGEXP_EXPECT_PASSWD = Pattern.compile("(^\\s*expect\\s+\"[*]password[*]\"\\n)(send)\\s+(.*)", Pattern.MULTILINE);
	/**
	 * The replacement stands in for the whole match, so the expect line is rewritten too and any
	 * indentation before expect is dropped. It holds no $ or backslash, so appendReplacement
	 * copies it literally; the \n is already a real newline character.
	 */
	private static final String REPLACEMENT_TEXT = "expect \"*password*\"\nsend ****";

	/**
	 * @see oracle.sysman.emSDK.core.job.procedure.Function#execute(oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext,
	 *      java.lang.Object[])
	 */
	public Object execute(ExecutionContext execContext, Object args[]) throws ProcedureException
	{
		Connection repConn = null;

		try
		{
			repConn = execContext.getConnection();

			// With no repository connection, or no ProcedureManager at 145, nothing runs and
			// execute still returns null without an error.
			if (repConn != null)
			{
				// Get the ProcedureManager object
				ProcedureManager procManager = ProcedureManagerFactory.instance(repConn).getManager();

				if (procManager != null)
				{
					execContext.getExecutionData();
					Target target = execContext.getCurrentTarget();
					// Get auth scheme from credentials

					// Use the credentials to login to the host
					Map<String, EMCredentialReference> creds = target.getCredentials();                        
					// The credential must be stored under exactly this key; a missing entry
					// throws, and the catch block below reports and rewraps that exception.
					EMCredentialReference credRef = creds.get("adminCreds");
					if(credRef == null)
					{
						throw new  ProcedureException("adminCreds credential not defined");
					}
					TMAuthScheme authScheme = Util.getVpTMAuthScheme(target.getName(), credRef);

					// Run the script passed as the first argument
					String script = (String) args[0];
					// The target name is written before the command transcript, so the job output
					// shows which target each transcript belongs to.
					execContext.writeOutput(target.getName() + "\n");

					execSshCommand(target.getName(), target.getType(), authScheme, script, null, execContext);
				}
			}

			// A successful run returns null; the command output reaches the job only through
			// writeOutput.
			return null;
		}
		catch (Throwable ex)
		{
			mLogger.severe(ex.getMessage(), ex);

			try
			{
				Util.reportError(execContext, ex);
			}
			catch (Throwable ex1)
			{
				mLogger.severe(ex1.toString());
				throw new ProcedureException(ex1.getMessage(), ex1);
			}

			throw new ProcedureException(ex.getMessage(), ex);
		}
	}

	public static String execSshCommand(String targetName, String targetType, TMAuthScheme authScheme, String command, String input, ExecutionContext execContext,
			boolean showInput) throws Exception
	{
		TMUserDefinedOperation operation = new TMUserDefinedOperation(command, null);
		TMClientFactory factory = TMClientFactory.getDefaultTMClientFactory();

		if (input != null)
		{
			operation.setInput(input);
		}

		// These objects come from the operation itself and are passed back to performOperation,
		// which fills opOutput with the exit code, output and error text.
		TMOperationInput opInput = operation.input();
		TMOperationOutput opOutput = operation.output();

		TMClient tmClient = factory.createTMClient(TargetID.generateID(targetType, targetName));
		TMOperationStatus status = tmClient.performOperation(operation, authScheme, opInput, opOutput);

		String cmdOutput = "";
		// Only the command goes through maskPassword; the input line added at 212 is written
		// verbatim.
		cmdOutput = "Command executed: " + maskPassword(command) + "\n";

		if (showInput == true)
		{
			if (input != null && !input.equals(""))
			{
				cmdOutput = cmdOutput + "Input: " + input + "\n";
			}
		}

		int exitCode = opOutput.getExitCode();

		// A run counts as successful only if the agent reports SUCCEEDED and the exit code is 0; a
		// SUCCEEDED status with exit code 1 still takes the failure branch.
		if (status == TMOperationStatus.SUCCEEDED && exitCode == 0)
		{
			cmdOutput = cmdOutput + "\n" + opOutput.getOutput() + "\n";
			execContext.writeOutput(cmdOutput);

			// The caller receives the raw output without the "Command executed" header written to
			// the job.
			return opOutput.getOutput();
		}
		else
		{
			cmdOutput = cmdOutput + "\nExit code: " + exitCode;
			cmdOutput = cmdOutput + "\nError: " + opOutput.getError();
			cmdOutput = cmdOutput + "\nOutput: " + opOutput.getOutput() + "\n";
			execContext.writeOutput(cmdOutput);
			// The exception message carries only the exit code and masked command; stderr and
			// stdout appear only in the job output written at 230.
			throw new ProcedureException("Command failed with exit code " + exitCode + ": " + maskPassword(command) + "\n\n");
		}
	}
	
    /**
     * Same check as the overloads above, but nothing is written anywhere; success returns stdout
     * and failure throws.
     */
    public static String execSshCommand(String targetName, String targetType,TMAuthScheme authScheme,
    									String command,String input) throws Exception
    {
    	  TMUserDefinedOperation operation = new TMUserDefinedOperation(command, null);
    	  TMClientFactory factory = TMClientFactory.getDefaultTMClientFactory();

    	      if (input != null)
    	      {
    	        operation.setInput(input);
    	      }
    	      
    	      TMOperationInput opInput = operation.input();
    	      TMOperationOutput opOutput = operation.output();

    	      TMClient tmClient = factory.createTMClient(TargetID.generateID(targetType, targetName));
    	      TMOperationStatus status = tmClient.performOperation(operation, authScheme, opInput, opOutput);

    	      String cmdOutput = "";
    	      int exitCode = opOutput.getExitCode();

    	      if ((status == TMOperationStatus.SUCCEEDED) && (exitCode == 0)) {
    	        cmdOutput = opOutput.getOutput();
    	        return cmdOutput;
    	      }
    	      
    	      throw new ProcedureException("Command failed with exit code " + exitCode + ": " + maskPassword(command) + "\n\n");
    	  
    	}

	public static TMOperationOutput execSshCommand(String targetName, String targetType, TMAuthScheme authScheme, String command) throws Exception {
    	TMUserDefinedOperation operation = new TMUserDefinedOperation(command, null);
    	TMClientFactory factory = TMClientFactory.getDefaultTMClientFactory();

    	TMOperationInput opInput = operation.input();
    	TMOperationOutput opOutput = operation.output();
    	TMClient tmClient = factory.createTMClient(TargetID.generateID(targetType, targetName));
    	// The returned status is ignored, so callers of this overload must check getExitCode and
    	// getError on the returned output themselves.
    	tmClient.performOperation(operation, authScheme, opInput, opOutput);
    	return opOutput;
    }

	public static TMOperationOutput execSshCommandInput(String targetName, String targetType, TMAuthScheme authScheme, String command, String input) throws Exception {
    	TMClientFactory factory = TMClientFactory.getDefaultTMClientFactory();
    	TMClient tmClient = factory.createTMClient(TargetID.generateID(targetType, targetName));
    	TMUserDefinedOperation operation = new TMUserDefinedOperation(command, null);
    	// Input is set without a null check, unlike the overloads that skip setInput when input is
    	// null.
    	operation.setInput(input);
    	TMOperationInput opInput = operation.input();
    	TMOperationOutput opOutput = operation.output();
    	tmClient.performOperation(operation, authScheme, opInput, opOutput);
    	return opOutput;
    }

	/**
	 * Like the ExecutionContext overload, but the transcript goes to the job log through the
	 * CommandManager, and non-empty input is always shown.
	 */
	public static String execSshCommand(String targetName, String targetType, TMAuthScheme authScheme, String command, String input, CommandManager manager) throws Exception
	{
		TMUserDefinedOperation operation = new TMUserDefinedOperation(command, null);
		TMClientFactory factory = TMClientFactory.getDefaultTMClientFactory();

		if (input != null)
		{
			operation.setInput(input);
		}

		TMOperationInput opInput = operation.input();
		TMOperationOutput opOutput = operation.output();

		TMClient tmClient = factory.createTMClient(TargetID.generateID(targetType, targetName));
		TMOperationStatus status = tmClient.performOperation(operation, authScheme, opInput, opOutput);

		String cmdOutput = "";
		cmdOutput = "Command executed: " + maskPassword(command) + "\n";

		if (input != null && !input.equals(""))
		{
			cmdOutput = cmdOutput + "Input: " + input + "\n";
		}

		int exitCode = opOutput.getExitCode();

		if (status == TMOperationStatus.SUCCEEDED && exitCode == 0)
		{
			cmdOutput = cmdOutput + "\n" + opOutput.getOutput() + "\n";
			Util.writeMsgToJobLog(manager, cmdOutput);

			return opOutput.getOutput();
		}
		else
		{
			cmdOutput = cmdOutput + "\nExit code: " + exitCode;
			cmdOutput = cmdOutput + "\nError: " + opOutput.getError();
			cmdOutput = cmdOutput + "\nOutput: " + opOutput.getOutput() + "\n";
			Util.writeMsgToJobLog(manager, cmdOutput);
			throw new ProcedureException("Command failed with exit code " + exitCode + ": " + maskPassword(command) + "\n\n");

		}
	}

	/*
	 * Ensure the password is not logged
	 */
	private static String maskPassword(String command)
	{
		// StringBuffer is used because the Matcher.appendReplacement overload available on every
		// Java version takes one.
		StringBuffer maskedCommand = new StringBuffer();
		Matcher matcher = REGEXP_EXPECT_PASSWD.matcher(command);
		// Each match is replaced in turn; with no match, appendTail at 342 copies the whole
		// command unchanged. For "cd /tmp\nexpect \"*password*\"\nsend secret\nexit" the result is
		// "cd /tmp\nexpect \"*password*\"\nsend ****\nexit".
		while (matcher.find()) {
			// The pattern matches send case-sensitively, so group 2 is always "send" here and
			// every match is replaced.
			if (matcher.group(2).equalsIgnoreCase("send")) {
				matcher.appendReplacement(maskedCommand, REPLACEMENT_TEXT);
			}
		}
		// Appends the text after the last match, including the rest of the script following a
		// masked send line.
		matcher.appendTail(maskedCommand);
		return maskedCommand.toString();
	}
}
