package oracle.sysman.gcagent.util.auth.os.nativeagent;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emSDK.agent.auth.AuthMessage;
import oracle.sysman.emSDK.agent.auth.InvalidAuthSchemeException;
import oracle.sysman.emSDK.agent.auth.TMAuthScheme;
import oracle.sysman.emSDK.agent.auth.TMAuthSchemeType;
import oracle.sysman.emSDK.agent.auth.TMNativeAgentAuthScheme;
import oracle.sysman.emSDK.agent.auth.TMPDPOptions;
import oracle.sysman.emSDK.agent.client.exception.AgentOperationMsgID;
import oracle.sysman.emSDK.agent.config.Config;
import oracle.sysman.emSDK.agent.config.ConfigProperty;
import oracle.sysman.emSDK.agent.logging.Logger;
import oracle.sysman.gcagent.common.FileUtils;
import oracle.sysman.gcagent.common.OSUtil;
import oracle.sysman.gcagent.common.SafeProcessBuilder;
import oracle.sysman.gcagent.common.StringUtils;
import oracle.sysman.gcagent.util.auth.AuthDelimitedInputStream;
import oracle.sysman.gcagent.util.auth.AuthEntity;
import oracle.sysman.gcagent.util.auth.os.AuthProcess;
import oracle.sysman.gcagent.util.auth.os.AuthProcessWorkingDirectory;
import oracle.sysman.gcagent.util.config.ConfigManager;
import oracle.sysman.gcagent.util.config.SystemProperties;
import oracle.sysman.gcagent.util.logging.LoggingManager;

public class NativeAgentAuthProcess extends AuthProcess
{
  private static final Logger logger = LoggingManager.getLogger(NativeAgentAuthProcess.class);

  // Start-of-error delimiter
  private static final String PATTERN_NMO_ERR_START_TAG = "!@#--!@#";

  // End-of-error delimeter
  private static final String PATTERN_NMO_ERR_FINISH_TAG = "#@!--#@!";

  /**
   * Room for one delimited error code: both tags plus up to 4 characters between them (8 + 8 + 4 =
   * 20 for these tags). A longer code between the tags would not fit this bound.
   */
  private static final int MAX_NMO_ERROR_LEN = (PATTERN_NMO_ERR_START_TAG.length() + PATTERN_NMO_ERR_FINISH_TAG.length() + 4);

  public static final String PATTERN_NMO_CHILD_PID     = "NMO_CHILD_PID";

  // Whether the user's profile should be loaded on Windows.
  private static final ConfigProperty<Boolean> PROP_WIN_LOADUSERPROFILE = Config.newBooleanProperty("_winloaduserprofile", false);

  public static final int BITMASK_NMO_SEP_ERROR_CHANNEL = 0x1;
  public static final int BITMASK_NMO_READPROMPT_TTY     = 0x2;
  public static final int BITMASK_NMO_WRITEPWD_TTY       = 0x4;

  public static final int BITMASK_NMO_WIN_LOADUSERPROFILE   = 0x8;

  private static final String NMO_UNIX_ROOT_USER   = "root";

  private static final String NMO_BINARY = "nmo";
  
  private static final String NMO_LOGFILE   = "nmo.trc";
  public static final String PROP_NMO_TRACING  = "nmotracing";
  
  private static final String PROP_ALT_NMO     = "altNmo";
  public static final String NMO_ENV_LOGPROPERTY  = "logProperty";
  public static final String NMO_ENV_LOGFILEPATH  = "logFilePath"; 
  

  public static enum NMOError {
  NMO_OK(0, "Remote Operation Succeed", AgentOperationMsgID.ID_AUTH_OK),
  NMO_ERR_CORE   (1, "ERROR: couldn't initialize CORE", AgentOperationMsgID.ID_OP_INTERNAL),
  NMO_ERR_MEM    (2, "ERROR: couldn't allocate memory", AgentOperationMsgID.ID_OP_INTERNAL),
  NMO_ERR_STDIN    (3, "ERROR: error reading params from stdin", AgentOperationMsgID.ID_AUTH_NMO_STDIN),
  NMO_ERR_TOOLONG  (4, "ERROR: input param is too long for CORE stdin", AgentOperationMsgID.ID_AUTH_NMO_TOOLONG),
  NMO_ERR_ROOT     (5, "ERROR: NMO not setuid-root (Unix-only)", AgentOperationMsgID.ID_AUTH_NMO_ROOT),
  NMO_ERR_DO_NOT_USE (6, "ERROR: Internal error: users shouldn't see", AgentOperationMsgID.ID_OP_INTERNAL),
  NMO_ERR_AUTH     (7, "ERROR: Invalid username and/or password",  AgentOperationMsgID.ID_AUTH_FAILURE),
  NMO_ERR_IMPERS   (8, "ERROR: Failed to impersonate user", AgentOperationMsgID.ID_AUTH_NMO_IMPERS),
  NMO_ERR_FORK   (9, "ERROR: Failed to create command process", AgentOperationMsgID.ID_AUTH_NMO_FORK),
  NMO_ERR_EXEC     (10,"ERROR: Execution failed due to binary missing or permission issues", AgentOperationMsgID.ID_AUTH_NMO_EXEC),
  NMO_ERR_LOST   (11, "ERROR: Lost exit status of command process", AgentOperationMsgID.ID_AUTH_NMO_LOST),
  NMO_ERR_INTERRUPT (12, "ERROR: command process interrupted before exit", AgentOperationMsgID.ID_AUTH_INTERRUPT),
  NMO_ERR_STDERR  (13, "ERROR: Failed to redirect stderr to stdin", AgentOperationMsgID.ID_AUTH_NMO_STDERR),
  NMO_CHILD_ERR_KILL (14, "ERROR: Failed to kill NMO child", AgentOperationMsgID.ID_AUTH_CHILD_KILL),
  NMO_ERR_SETUP_TTY (15, "ERROR: Failed to setup tty", AgentOperationMsgID.ID_AUTH_NMO_SETUP_TTY),
  NMO_ERR_LAUNCH_FAIL (16, "ERROR: Failed to launch process",  AgentOperationMsgID.ID_AUTH_PROCLAUNCH_FAILURE),
  NMO_ERR_TTY (17, "ERROR: Failed to redirect tty to stdout",  AgentOperationMsgID.ID_AUTH_NMO_ERR_TTY),
  NMO_ERR_SETUP_EXTRAPIPE(18, "ERROR: Failed to setup extra pipe", AgentOperationMsgID.ID_AUTH_NMO_SETUP_EXTRAPIPE);

    private int errCode;
    private String msg;
    private AgentOperationMsgID errID;
  
    private NMOError(int errCode, String msg, AgentOperationMsgID errID) {
      this.errCode = errCode;
      this.msg = msg;
      this.errID = errID;
    }

    public String toString() {
      return (this.msg);
    }

    public int getErrCode() {
      return this.errCode;
    }

    public AgentOperationMsgID getErrID() {
      return this.errID;
    }

    public AuthMessage toAuthMessage() {
      return new AuthMessage(this.msg, this.errID);
    }
  
    /**
     * Returns null when no constant has the given code; callers must handle that case.
     */
    public static NMOError getMsg(int code) {
      NMOError ret = null;
      for (NMOError nmoErr : NMOError.values()) {
        if (nmoErr.getErrCode() == code) {
          ret = nmoErr;
          break;
        }
      }
      return ret;
    }
  }

  private int nmoFlags  = 0; 
  private AuthDelimitedInputStream authErrorStream = null;
  private AuthDelimitedInputStream authInputStream = null;
  private SafeProcessBuilder pb = null;
  private AuthProcessConfigParameters configParameters = null;
  /**
   * Stays -1 unless destroy found the process exited or the kill command returned a code.
   */
  private int terminationExitCode = -1;

  public NativeAgentAuthProcess() {
    // Buffer size for scanning the child pid announcement: the marker, up to 16 characters of pid,
    // and the marker again (13 + 16 + 13 = 42).
    super(PATTERN_NMO_CHILD_PID.length() + 16 + PATTERN_NMO_CHILD_PID.length());
    this.nmoFlags =  0; 
  }

  public void startProcess(boolean usePDP) throws IOException {
    String sbinDir = SystemProperties.getSbinDir();
    if (sbinDir == null || sbinDir.isEmpty()) {
      throw new IllegalStateException("SBINDIR not set in the environment");
    }
    // setup must be called before startProcess, since it builds the process command.
    if (pb == null) {
      throw new IllegalStateException("Process has not been setup");
    }

    // Throws IOException
    setProc(pb.start());

    setPDPProcess(usePDP);
  }

  public AuthProcessConfigParameters getConfigParameters() {
    return configParameters;
  }

  public void setup(AuthEntity.ConfigParameters configParameters) {
    Map<String, String> env = null;
    AuthProcessWorkingDirectory workingDir = null;
    
    if(!(configParameters instanceof AuthProcessConfigParameters)) {
      throw new IllegalArgumentException("Configuration parameters are not valid for the AuthProcess");
    }

    if(!(configParameters.getAuthScheme() instanceof TMNativeAgentAuthScheme)) {
      throw new IllegalArgumentException("Invalid AuthScheme: must be an instance of TMNativeAgentAuthScheme");
    }
    this.configParameters = (AuthProcessConfigParameters)configParameters;
    env = this.configParameters.getEnv();

    String authenticationCommand = getAuthenticationCommand();

    pb = new SafeProcessBuilder(authenticationCommand);

    workingDir = this.configParameters.getChildWorkingDirectory();
    // An explicitly configured working directory takes precedence over the one derived from the
    // scheme.
    if (workingDir == null)
    {
      workingDir = getWorkingDirectory((TMNativeAgentAuthScheme) configParameters.getAuthScheme());
    }

    if (logger.isDebugEnabled())
    {
      logger.debug(
          String.format(
              "NativeAgentAuthProcess will use working directory: %s", 
              workingDir == null? "DEFAULT" : workingDir.toString()));
    }
    
    // Null means the child inherits the agent's current working directory.
    if (workingDir != null)
    {
      pb.directory(new File(workingDir.getWorkingDirectory()));
    }

    // Environment variables are passed through so that the nmo process
    // sets up its environment with them.
    Map<String, String> processEnv = pb.environment();

    // Log properties if need be.
    String nmoLogProperty = ConfigManager.getInstance().getProperty(PROP_NMO_TRACING);
    // Only the exact value "true" turns tracing on; any other value, or none, passes "false".
    if (nmoLogProperty != null  && nmoLogProperty.equals("true"))
    {
      processEnv.put(NMO_ENV_LOGPROPERTY, nmoLogProperty);
    }
    else
    {
      processEnv.put(NMO_ENV_LOGPROPERTY, "false");
    }
    processEnv.put(NMO_ENV_LOGFILEPATH, getLogFilePath());

    // Caller-supplied variables are added last, so they override the nmo log settings above if
    // they share a key.
    if ((env != null) && !(env.isEmpty())) 
    {
      for (Iterator<String> i = env.keySet().iterator(); i.hasNext();)
      {
        String key = i.next();
        String val = env.get(key); 
        processEnv.put(key, val);
      }
    }

    // Starts from flags already set, for example by setReadPromptTTY or setWritePwdTTY before
    // setup, so those bits are kept.
    int nmoFlags = getNMOFlags();

    // Create the extra pipe for separating stderr from stdin/stdout of nmo
    nmoFlags |= (this.configParameters.isRedirectError()) ? 0 : BITMASK_NMO_SEP_ERROR_CHANNEL;

    // When set, the flag asks nmo to load the user's profile on Windows; it defaults to false.
    if (PROP_WIN_LOADUSERPROFILE.get())
    {
      nmoFlags |= BITMASK_NMO_WIN_LOADUSERPROFILE;
    }

    setNMOFlags(nmoFlags);
    setErrorRedirected(this.configParameters.isRedirectError()) ;

  }

  public void setNMOFlags(int flags) {
    this.nmoFlags = flags;
  }
   
  public int getNMOFlags() {
    return this.nmoFlags;
  }

  public void setReadPromptTTY() {
    this.nmoFlags |= BITMASK_NMO_READPROMPT_TTY;
  }
  
  public void setWritePwdTTY() {
    this.nmoFlags |= BITMASK_NMO_WRITEPWD_TTY;
  }

  public InputStream getInputStream() {
    InputStream opStream = super.getInputStream();
    if (opStream == null) {
      return null;
    } 
    // The wrapper is created once and reused so that delimiter scanning state is kept across
    // calls.
    if (authInputStream == null) {
      authInputStream = new AuthDelimitedInputStream(opStream, PATTERN_NMO_ERR_START_TAG.getBytes(),
          PATTERN_NMO_ERR_FINISH_TAG.getBytes(), MAX_NMO_ERROR_LEN);
    }

    return authInputStream;
  }

  public InputStream getErrorStream() {
    InputStream errorStream = super.getErrorStream();
    if (errorStream == null) {
      return null;
    }
    // Same caching as the input stream; both streams use the same delimiters and bound.
    if (authErrorStream == null) {
      authErrorStream = new AuthDelimitedInputStream(errorStream, PATTERN_NMO_ERR_START_TAG.getBytes(),
          PATTERN_NMO_ERR_FINISH_TAG.getBytes(), MAX_NMO_ERROR_LEN);
    }

    return authErrorStream;

  }

  /**
   * Parses an nmo error code enclosed in the error delimiters.
   *
   * @param stringBuf the error text.  When a delimited nmo error code is found,
   * the delimited part is replaced with the matching readable error message.
   *
   * @return the parsed error message and its message id
   */
  public AuthMessage getAuthErrorMsg(StringBuffer stringBuf) {
    int patternBeginLen      = PATTERN_NMO_ERR_START_TAG.length();
    int patternEndLen        = PATTERN_NMO_ERR_FINISH_TAG.length();
    int errCode              = -1;
    String parsedError       = NMOError.NMO_OK.toString();
    AgentOperationMsgID authMsgID = NMOError.NMO_OK.getErrID();

    int patternBeginPos      = -1;

    patternBeginPos = stringBuf.indexOf(PATTERN_NMO_ERR_START_TAG);
    // Text without the start tag did not come from nmo's error reporting, so it is passed through
    // whole as an internal error.
    if (patternBeginPos == -1) {
      //If the standard pattern is not found, report the text as an internal error.
      if (logger.isDebugEnabled()) {
        logger.debug("NMO Error Pattern not found in the error string: " + stringBuf.toString());
      }
      return new AuthMessage(stringBuf.toString(), AgentOperationMsgID.ID_OP_INTERNAL);
    }

    // The tag check only passes when the buffer is longer than both tags together; otherwise the
    // whole text is returned as an internal error.
    if(stringBuf.length() > (patternBeginLen + patternEndLen)
        && stringBuf.substring(patternBeginPos, patternBeginPos + patternBeginLen).equals(PATTERN_NMO_ERR_START_TAG)) { 
       int findIndex  = 0;

       // The finish tag must come strictly after the start tag's end, so an empty code between the
       // tags is not parsed and the text is kept as is.
       if((findIndex = stringBuf.indexOf(PATTERN_NMO_ERR_FINISH_TAG, patternBeginPos + patternBeginLen)) > (patternBeginPos + patternBeginLen)) {
         //Convert the String between the two patterns as the ERROR CODE
         errCode = Integer.parseInt(stringBuf.substring(patternBeginPos + patternBeginLen, findIndex));

         NMOError nmoError = NMOError.getMsg(errCode);
         if (nmoError != null) {
           parsedError = nmoError.toString();
           authMsgID = nmoError.getErrID();
         }
         else {
           parsedError = "ERROR: Unknown error code from nmo";
           authMsgID = AgentOperationMsgID.ID_OP_INTERNAL;
         }
         // Replace the unparsed error with something that will be
         // more useful for a user.
         stringBuf.replace(patternBeginPos, findIndex + patternEndLen, parsedError + " ");            
       }
       else {
         parsedError = stringBuf.toString();
         authMsgID = AgentOperationMsgID.ID_OP_INTERNAL;
       }
    }
    else {
      //Use the original string as the error message
      parsedError = stringBuf.toString();
      authMsgID = AgentOperationMsgID.ID_OP_INTERNAL;
    }
    return new AuthMessage(parsedError, authMsgID);
  }

  /**
   * Terminates the nmo process.  If the process is still running and its child pid is known,
   * an nmo kill command is run with the given scheme to kill the child.
   *
   * @param scheme the TMNativeAgentAuthScheme used for the kill operation; must not be null.
   * If it has no PDP options, those of the scheme the process was configured with are used.
   */
  public void destroy(TMAuthScheme scheme) {
    if(scheme == null) {
      throw new IllegalArgumentException("scheme = null");
    }

    if (!(scheme instanceof TMNativeAgentAuthScheme)) {
      throw new IllegalArgumentException("Invalid AuthScheme: must be an instance of TMNativeAgentAuthScheme");
    }

    //The process must have been configured with a native agent scheme
    TMAuthScheme existingAuthScheme = getConfigParameters().getAuthScheme();
    if(!(existingAuthScheme instanceof TMNativeAgentAuthScheme)) {
      throw new IllegalStateException("Auth Process is not configured with NativeAgentAuthScheme");
    }
    TMNativeAgentAuthScheme existingNAAuthScheme = (TMNativeAgentAuthScheme)existingAuthScheme;

    //Use the PDP options of the original command if the kill scheme has none
    TMNativeAgentAuthScheme naScheme = (TMNativeAgentAuthScheme)scheme;
    // This changes the scheme passed in by the caller, so the kill command runs with the same PDP
    // options as the command it kills.
    if (naScheme.getPDPOptions() == null) {
      naScheme.setPDPOptions(existingNAAuthScheme.getPDPOptions());
    }
    if(getProc() != null) {
      try{
        // exitValue throws IllegalThreadStateException while the process is still running; that
        // exception is the signal to try the child kill.
        getProc().exitValue();
        // An already exited process records 0 here, not its real exit value.
        terminationExitCode= 0; //process has already exited
      }
      catch(IllegalThreadStateException itse) {  //process is still running
        // The child kill is only tried once the child pid has been read from nmo's output;
        // otherwise only the handle is destroyed.
        if(getChildPid() > 0) {
          if (logger.isDebugEnabled()) {
            logger.debug("Submitting an NMO kill command to kill child pid:" + getChildPid());
          }

          NativeAgentAuthProcessKill nmoKill = new NativeAgentAuthProcessKill(getChildPid(), naScheme);
          try {
            nmoKill.terminateChild();
            terminationExitCode = nmoKill.getExitCode();
            if (logger.isDebugEnabled()) {
              logger.debug("NMO Kill returned exitCode=" + terminationExitCode);
            }
          } catch (Exception e) {
            // A failed kill is logged and not rethrown so that the process handle below is still
            // destroyed.
            logger.warn(e.getMessage(), e);
          }
        }
      }
      //Destroy the handle no matter what.
      this.getProc().destroy();
    }
  }

  public void destroy() {
    // Reuses the scheme the process was set up with, so the kill runs as the same user.
    TMNativeAgentAuthScheme authScheme = (TMNativeAgentAuthScheme)this.configParameters.getAuthScheme();
    this.destroy(authScheme);
  }
  
  public int getTerminationExitCode() {
    return terminationExitCode;
  }
  
  public static String getAuthenticationCommand() {
    // Obtain the nmo path where the executable resides.
    String nmoExecutable = NMO_BINARY;

    if(OSUtil.isWindows()) {
      nmoExecutable += ".exe";
    }

    // Derived from the sbin directory, for example "<sbin>/nmo", or "nmo.exe" on Windows.
    String retLocation = FileUtils.connect(SystemProperties.getSbinDir(), nmoExecutable);
    return retLocation.trim();
  }

  public static String getLogFilePath() {
    return FileUtils.connect(SystemProperties.getStateDir(), "sysman", "log", NMO_LOGFILE);
  }

  /**
   * @return the message for nmo not being setuid-root
   */
  public static AuthMessage getInvalidPermissionMessage() {
    return NMOError.NMO_ERR_ROOT.toAuthMessage();
  }

  public void validateSchemeForAbort(TMAuthScheme scheme) throws InvalidAuthSchemeException
  {
    if (scheme == null)
      throw new IllegalArgumentException("scheme = null");

    if (scheme.getType() != TMAuthSchemeType.NATIVE_AGENT)
    {
      throw new InvalidAuthSchemeException(
          "Auth Scheme type is not valid: Expecting " + TMAuthSchemeType.NATIVE_AGENT.name()
          + " got " + scheme.getType().name());
    }

    //The process must have been configured with a native agent scheme
    TMAuthScheme authScheme = this.getConfigParameters().getAuthScheme();
    if (!(authScheme instanceof TMNativeAgentAuthScheme))
    {
      throw new IllegalStateException("Auth Scheme associated with the process is not of type TMNativeAgentAuthScheme");
    }
    
    TMNativeAgentAuthScheme processAuthScheme = (TMNativeAgentAuthScheme)authScheme;
    TMPDPOptions runningCommandPDPOptions = processAuthScheme.getPDPOptions();
    String runningCommandUsername = processAuthScheme.getUsername();
    String runningCommandPassword = processAuthScheme.getPassword();

    TMNativeAgentAuthScheme killingAuthScheme = (TMNativeAgentAuthScheme) scheme;
    // An abort scheme without PDP options inherits those of the running command, matching what
    // destroy does.
    TMPDPOptions killingCommandPDPOptions = (killingAuthScheme.getPDPOptions() != null)
        ? killingAuthScheme.getPDPOptions()
        : runningCommandPDPOptions;
   
    String killingCommandUsername = killingAuthScheme.getUsername();
    String killingCommandPassword = killingAuthScheme.getPassword();
    
    // If neither uses PDP, both must have same username and password
    if (runningCommandPDPOptions == null && killingCommandPDPOptions == null 
        && !(killingCommandUsername.equals(runningCommandUsername) 
            && killingCommandPassword.equals(runningCommandPassword)))
    {
      throw new InvalidAuthSchemeException("Abort credentials do not match the command's credentials");        
    }
    
    // When either side uses PDP, only the effective run-as users must match; the passwords are not
    // compared.
    if (runningCommandPDPOptions != null || killingCommandPDPOptions != null)
    {
      // Without PDP options the login user name is the effective user.
      String runningCommandAsUser = (runningCommandPDPOptions != null) ? runningCommandPDPOptions.getRunAsUser() : runningCommandUsername;
      String killingCommandAsUser = (killingCommandPDPOptions != null) ? killingCommandPDPOptions.getRunAsUser() : killingAuthScheme.getUsername();
      if (!runningCommandAsUser.equals(killingCommandAsUser))
      {
        throw new InvalidAuthSchemeException("PDP runas user does not match");
      } 
    }
  }
  
  /**
   * Get a set of non-zero error codes that can be returned by nmo.
   * @return a set of possible non-zero error codes to return
   */
  public static Set<Integer> getErrorExitCodes() 
  {
    HashSet<Integer> errorExitCodes = new HashSet<Integer>();
    for (NMOError error : NMOError.values())
    {
      int exitCode = error.getErrCode();
      // Code 0 is NMO_OK and is excluded, so the set holds only the failure codes 1 through 18.
      if (exitCode != 0)
      {
        errorExitCodes.add(exitCode);
      }
    }
    return (errorExitCodes);
  }
  
  /**
   * Gets the working directory to use for the child NativeAgentAuthProcess.
   * If scheme or scheme.getUsername() is null or empty, null is returned.
   * On Windows, or if the effective user name is the agent's user name or root, null is returned.
   * Otherwise a separate working directory is provided, so that the child process
   * does not need access to the agent process's working directory.
   * 
   * @param authScheme the scheme that contains the user name to be used to execute Native Agent command
   * @return a working directory for the child process.  If null is returned,
   * the default should be used for the process.  
   */
  private AuthProcessWorkingDirectory getWorkingDirectory(TMNativeAgentAuthScheme authScheme)
  {
    AuthProcessWorkingDirectory childWorkingDirectory = null;
    // A missing scheme or empty user name keeps the default directory.
    if (authScheme == null || StringUtils.isEmpty(authScheme.getUsername()))
    {
      // Without a user name the default working directory is used.
      logger.debug("NativeAgentAuthScheme is not specified or contains no username.  The child process will inherit the current working directory of the agent process");
    }
    else
    {
      // On Windows the default working directory is always used.
      if (!OSUtil.isWindows())
      {
        String agentUserName = System.getProperty("user.name");
        if (agentUserName != null)
        {
          // If the effective user differs from the agent user, run from
          // a separate working directory.
          String requestUserName = authScheme.getUsername();
          TMPDPOptions pdpOptions = authScheme.getPDPOptions();
          String effectiveUserName = pdpOptions == null ? requestUserName : pdpOptions.getRunAsUser();
          // Root and the agent user keep the agent's directory; any other effective user gets its
          // own directory, so it does not need access to the agent's.
          if (!agentUserName.equals(effectiveUserName) && !NMO_UNIX_ROOT_USER.equals(effectiveUserName))
          {
            childWorkingDirectory = new AuthProcessWorkingDirectory();
          }
        }
        else
        {
          logger.warn("NativeAgentAuthProcess: could not determine the current user.  The child process will inherit the current working directory of the agent process");
        }
      }
    }
    
    return childWorkingDirectory;
  }
  


  /**
   * @return the start-of-error delimiter
   */
  @Override
  public byte[] getErrorScanPattern() {
    // Only the start tag is used to detect the beginning of an nmo error in a stream.
    return PATTERN_NMO_ERR_START_TAG.getBytes();
  }
}
