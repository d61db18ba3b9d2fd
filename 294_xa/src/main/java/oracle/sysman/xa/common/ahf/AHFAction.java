/*
 * Abstract base for AHF plugin actions: subclasses supply setupTarget and validate, and this class
 * gives them shared helpers for running commands on a target host. getAuthScheme reads the
 * target's "ahfHostCreds" credential set and turns its username and userpass into an SSH password
 * scheme. execSshCommand runs one command through a TMClient with that scheme, records the outcome
 * in an AHFCTLCommand and writes it to the job log through writeMsgToJobLog.
 * AHFActionCommandHandler holds a target's name, type, scheme and execution context so callers can
 * run commands with execute(command); the scheme therefore has to be obtained before the handler
 * is built. getAccessPoint separately looks up a remote host's access point in the repository.
 */
package oracle.sysman.xa.common.ahf;

import java.io.Writer;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Map;

import oracle.sysman.emSDK.agent.TargetID;
import oracle.sysman.emSDK.agent.auth.TMAuthScheme;
import oracle.sysman.emSDK.agent.auth.TMSSHHostInfo;
import oracle.sysman.emSDK.agent.auth.TMSSHPasswordAuthScheme;
import oracle.sysman.emSDK.agent.client.TMClient;
import oracle.sysman.emSDK.agent.client.TMClientFactory;
import oracle.sysman.emSDK.agent.client.TMOperationInput;
import oracle.sysman.emSDK.agent.client.TMOperationOutput;
import oracle.sysman.emSDK.agent.client.TMOperationStatus;
import oracle.sysman.emSDK.agent.client.TMUserDefinedOperation;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.common.restfulapi.pojo.AHFPayload;

/**
 * Base class for AHF Plugin Actions
 */

public abstract class AHFAction {
  // Init Log writer
  private static Logger logger = Logger.getLogger(AHFAction.class);

  /**
   * Setup target for AHF Action instance with all required
   * @param target
   * @param payload
   * @throws AHFException
   */
  public abstract void setupTarget(Target target, AHFPayload payload) throws AHFException;

  /**
   * Validate given Payload
   * @param payload
   * @return
   * @throws AHFException
   */
  public abstract String validate(AHFPayload payload) throws AHFException;

  /**
   * Get Credential Details
   * @param target
   * @return
   * @throws EMCredentialException
   */
  protected EMCredential getCredentialReference(final Target target)
                                                            throws EMCredentialException
  { 
    // The target must carry a credential set named "ahfHostCreds"; the reference taken from this
    // map is used below without a null check.
    Map<String, EMCredentialReference> creds = target.getCredentials();
    EMCredentialReference credRef = creds.get("ahfHostCreds");
    logger.info(target + " CredSet - " + creds.get("ahfHostCreds"), new Object[0]);
    return credRef.getCredential();
  }

  /**
   * @return
   * @throws ProcedureException
   */
  protected TMAuthScheme getAuthScheme(Target target) throws ProcedureException
  {
    TMAuthScheme authScheme = null;
    // The host info names the SSH endpoint by the target's name and is handed to the password
    // scheme built further down.
    TMSSHHostInfo hostInfo = new TMSSHHostInfo(target.getName());
    hostInfo.setWrapForbidden(true);

    try 
    {
      logger.info("Find authscheme for target " + target, new Object[0]);

      EMCredential cred = getCredentialReference(target);
      
      logger.info("Creds Attributes - " + cred.getAttributes(), new Object[0]);

      // The attribute names "username" and "userpass" must match the credential type's attribute
      // names; the char arrays are turned into Strings only when the scheme is built.
      char[] username = cred.getAttributeValue("username");
      char[] password = cred.getAttributeValue("userpass");
      
      logger.info("Authscheme for target is of credential type  " 
                             + username + ":" + password + ":" +  cred.getCredTypeName(),  cred.getCredTypeName());

      authScheme = new TMSSHPasswordAuthScheme(new String(username), new String(password), hostInfo);
    }
    catch (EMCredentialException ece)
    {
      // Any credential-store failure becomes a ProcedureException carrying the target name, so
      // callers deal with a single exception type.
      throw new ProcedureException("Failed to get target " + target.getName() + " credential.\n");
    }

    if(authScheme == null){
      throw new ProcedureException("Failed to get auth scheme for given username/userpass \n");
    }
    
    return authScheme;
  }

  /**
   * Get Host Access Point for remote host if any
   * @param repConn
   * @param target
   * @return
   */
  protected ManageableEntity getAccessPoint(final Connection repConn, final Target target) {
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    // Rows are gathered into a list, but only the first is returned; an empty list means no access
    // point was found.
    ArrayList<ManageableEntity> apTargets = new ArrayList<>();
    try {
      pstmt = repConn.prepareStatement(AHFConstants.GET_REMOTE_HOST_AP_SQL);
      // The target name is the query's only bind parameter, and each row supplies two string
      // columns for a ManageableEntity.
      pstmt.setString(1, target.getName());
      rs = pstmt.executeQuery();
      while (rs.next()) {
        apTargets.add(new ManageableEntity(rs.getString(1), rs.getString(2)));
      }
    } catch (SQLException sqlex) {
      // SQL errors are logged and not thrown, so the caller gets null just as when no row matches
      // and must handle null either way.
      logger.warning("Failed to retrieve MAP target " + target.getName() + "  access point.", sqlex);
    } finally {
      // The statement and result set are closed on every path, including the failure path.
      JDBCUtil.close(pstmt, rs);
    }
    
    return apTargets.isEmpty() ? null : apTargets.get(0);
  }
  
  /**
   * Execute command over SSH
   * @param targetName
   * @param targetType
   * @param authScheme
   * @param command
   * @param input
   * @param commandManager
   * @return
   * @throws Exception
   */
  protected AHFCTLCommand execSshCommand(String targetName,
                            String targetType,
                            TMAuthScheme authScheme,
                            String command,
                            final String input,
                            CommandManager commandManager)
                                         throws   Exception
  {
    // The command string itself becomes the user-defined operation that the TMClient will run.
    TMUserDefinedOperation operation = new TMUserDefinedOperation(command, null);
    TMClientFactory factory = TMClientFactory.getDefaultTMClientFactory();
    AHFCTLCommand ahfCommand = new AHFCTLCommand(command);
    // Input is attached only when supplied; execute in the handler always passes null here.
    if (input != null) {
      operation.setInput(input);
    }
    TMOperationInput opInput = operation.input();
    TMOperationOutput opOutput = operation.output();
    // The client is addressed by a TargetID generated from the target type and name, so both must
    // name an existing target.
    TMClient tmClient = factory.createTMClient(TargetID.generateID(targetType, targetName));
    TMOperationStatus status = tmClient.performOperation(operation, authScheme, opInput, opOutput);
    // The exit code and output streams are read from the output object after performOperation
    // returns its status.
    int exitCode = opOutput.getExitCode();
    ahfCommand.setInput(input);
    ahfCommand.setExitCode(exitCode);
    ahfCommand.setOutput(opOutput.getOutput());
    ahfCommand.setError(opOutput.getError());
    // The status enum is kept only as its name string, for example "SUCCEEDED".
    ahfCommand.setStatus(status.name());
    // Every run is written to the job log before its status is checked, so failed commands also
    // show up there.
    writeMsgToJobLog(commandManager, ahfCommand.toString());

    // A failed status or a non-zero exit code is only logged; the result is still returned, so
    // callers must check getStatus and getExitCode. For example, a SUCCEEDED run that exits with 2
    // logs a warning and returns normally.
    if (status != TMOperationStatus.SUCCEEDED || exitCode != 0) {
      logger.warning("AHF command '" + command + "' completed with exit code - " + ahfCommand.getExitCode(), new Object[0]);
    }

    return ahfCommand;
  }

  /**
   * Use Command Manager to write output and log in EM
   * @param commandManager
   * @param outputMsg
   */
  public static void writeMsgToJobLog(CommandManager commandManager, String outputMsg) {
    // Writes through the job's context connection and commits it so the text is stored; any error
    // is logged and swallowed, so job logging never fails the caller.
    try {
      Connection conn = commandManager.getContextConnection();
      Writer w = commandManager.getOutputWriter(conn);
      w.write(outputMsg + "\n");
      w.flush();
      conn.commit();
    } catch (Exception ex) {
      logger.warning(ex.getMessage(), ex);
    }
  }

  /**
   * Command Handler, it wraps all required entities to be passed to Action Command Executor
   */
  public class AHFActionCommandHandler {
    private String targetName;
    private String targetType;
    private TMAuthScheme authScheme;
    private ExecutionContext execContext;

    public String getTargetName() {
      return targetName;
    }

    public String getTargetType() {
      return targetType;
    }

    /**
     * The target comes from the execution context's current target, not from the stored
     * targetName.
     */
    public Target getTarget(){
      return execContext.getCurrentTarget();
    }

    public AHFActionCommandHandler(String targetName, String targetType,
                                   TMAuthScheme authScheme, ExecutionContext execContext) {
      this.targetName = targetName;
      this.targetType = targetType;
      this.authScheme = authScheme;
      this.execContext = execContext;
    }

    /**
     * Pass command to executor
     * @param command
     * @return
     * @throws ProcedureException
     */
    public AHFCTLCommand execute(String command) throws ProcedureException {
      // Delegates with ignoreException set to false.
      return execute(command, false);
    }

    /**
     * Pass command to executor
     * @param command
     * @param ignoreException - currently not used
     * @return
     * @throws ProcedureException
     */
    public AHFCTLCommand execute(String command, boolean ignoreException) throws ProcedureException {
      // The placeholder holding only the command is replaced by the result of execSshCommand.
      AHFCTLCommand ahfResult = new AHFCTLCommand(command);

      try {
        logger.info("Running command: " + command, new Object[0]);

        // The execution context is passed as the CommandManager, so each command's result goes to
        // this job's log.
        ahfResult = execSshCommand(targetName, targetType, authScheme, command, null, execContext);

        logger.info("Command result: " + ahfResult.toString(), new Object[0]);

      } catch (Exception pe) {
        // Any exception is rethrown as a ProcedureException with its message only; a non-zero exit
        // code does not throw here.
        throw new ProcedureException(pe.getMessage());
      }

      return ahfResult;
    }
  }

  /**
   * Holds one command's text, input, output, error, status name and exit code as filled in by
   * execSshCommand.
   */
  public class AHFCTLCommand {
    private String command;
    private String error;
    private String output;
    private String input;
    private String status;
    private int exitCode;

    public AHFCTLCommand(String command) {
      this.command = command;
    }

    public String getInput() {
      return input;
    }

    public void setInput(String input) {
      this.input = input;
    }

    public String getStatus() {
      return status;
    }

    public void setStatus(String status) {
      this.status = status;
    }

    public String getCommand() {
      return command;
    }

    public void setCommand(String command) {
      this.command = command;
    }

    public String getError() {
      return error;
    }

    public void setError(String error) {
      this.error = error;
    }

    public String getOutput() {
      return output;
    }

    public void setOutput(String output) {
      this.output = output;
    }

    public int getExitCode() {
      return exitCode;
    }

    public void setExitCode(int exitCode) {
      this.exitCode = exitCode;
    }

    @Override
    public String toString() {
      // Error, input and output are printed only when non-null and non-empty, while status and
      // exit code always are. For example, command "ls" with output "a", status SUCCEEDED and exit
      // code 0 prints the Command, Output, Status and Exit Code lines between two dashed rules.
      return " \n----------------------------------------"+
      "\nCommand = " + command + (error != null && !error.isEmpty() ? ("\nError = " + error) : "")
               + (input != null && !input.isEmpty() ? ("\nInput = " + input) : "")
               + (output != null && !output.isEmpty() ? ("\nOutput = " + output) : "")
               + "\nStatus = " + status + "\nExit Code = " + exitCode
               + "\n----------------------------------------\n";
    }
  }

}
