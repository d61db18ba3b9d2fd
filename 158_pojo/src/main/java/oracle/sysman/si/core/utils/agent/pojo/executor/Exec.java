package oracle.sysman.si.core.utils.agent.pojo.executor;

import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;
import java.util.Properties;
import java.util.concurrent.TimeoutException;

import oracle.sysman.emSDK.agent.fetchlet.exception.FetchletException;
import oracle.sysman.emSDK.agent.logging.Logger;
import oracle.sysman.emSDK.agent.logging.LoggerFactory;
import oracle.sysman.si.core.utils.agent.pojo.sessionmgmt.pojo.AuthenticationException;
import oracle.sysman.si.core.utils.agent.pojo.sessionmgmt.pojo.CommandResult;
import oracle.sysman.si.core.utils.agent.pojo.sessionmgmt.pojo.CommandResultException;
import oracle.sysman.si.core.utils.agent.pojo.sessionmgmt.pojo.NmrCommand;
import oracle.sysman.si.core.utils.agent.pojo.sessionmgmt.pojo.SessionIdentifier;
import oracle.sysman.si.core.utils.agent.pojo.sessionmgmt.pojo.SessionManager;
import oracle.sysman.si.core.utils.agent.pojo.store.FetchletExceptionData;
import oracle.sysman.si.core.utils.agent.pojo.store.Store;
import oracle.sysman.si.core.utils.agent.pojo.store.StoreHelper;

public class Exec {

	private static Logger logger = LoggerFactory.getLogger(Exec.class);
	
	public static final String EXEC_TIMEOUT_SECS = "exec.timeout.secs";

	public static final String SUDO_CMD_PATH = "emsi.sudo.path";
  
  /**
   * Convenience helper method to execute a single command on a target and return a String result.
   *
   * @param cmd
   * @return String value returned
   * 
   */
  public static String exec(Properties requestEnv, String cmd) throws FetchletException{
    return exec(requestEnv, cmd, false, false);
  }

  /**
   * Convenience helper method to execute a single command on a target and return a String result.
   *
   * @param cmd
	 * @param nmrCmd
   * @return String value returned
   * 
   */
  public static String exec(Properties requestEnv, String cmd, String nmrCmd) throws FetchletException{
    return exec(requestEnv, cmd, nmrCmd, false, false);
  }

  /**
   * Convenience helper method to execute a single command on a target and return a String result.
   *
   * @param nmrCmd
   * @param args
   * @return String value returned
   * 
   */
  public static String exec(Properties requestEnv, NmrCommand nmrCmd, String[] args) throws FetchletException{
		String[] commands = nmrCmd.makeCommands(args);
    return exec(requestEnv, commands[0], commands[1], false, false);
  }

  /**
   * Convenience helper method to execute a single command on a target and return a String result.
   *
   * @param cmd
   * @param forceFetch
	 * @param trimOutput - if true, trim leading and trailing white space per java String.trim method
   * @return String value returned
   * 
   */
  public static String exec(Properties requestEnv, String cmd, boolean forceFetch, boolean trimOutput) throws FetchletException{

    //Obtain timeout value from request, defaulting to 120 seconds
    String timeoutStr = requestEnv.getProperty(EXEC_TIMEOUT_SECS,"120");
    long timeoutSecs = 60L;

    try
    {
      timeoutSecs = Integer.parseInt(timeoutStr);
    }catch(NumberFormatException nfe)
    {
      throw new FetchletException(FetchletException.FetchletExceptionType.USEAGE_EXCEPTION,
                            "Cannot parse property value for"+EXEC_TIMEOUT_SECS+"="+timeoutStr);
    }


    return exec(requestEnv, cmd, timeoutSecs, forceFetch, trimOutput);
  }


  /**
   * Convenience helper method to execute a single command on a target and return a String result.
   *
   * @param cmd
   * @param nmrCmd
   * @param forceFetch
	 * @param trimOutput - if true, trim leading and trailing white space per java String.trim method
   * @return String value returned
   * 
   */
  public static String exec(Properties requestEnv, String cmd, String nmrCmd, boolean forceFetch, boolean trimOutput) throws FetchletException{

    //Obtain timeout value from request, defaulting to 120 seconds
    String timeoutStr = requestEnv.getProperty(EXEC_TIMEOUT_SECS,"120");
    long timeoutSecs = 60L;

    try
    {
      timeoutSecs = Integer.parseInt(timeoutStr);
    }catch(NumberFormatException nfe)
    {
      throw new FetchletException(FetchletException.FetchletExceptionType.USEAGE_EXCEPTION,
                            "Cannot parse property value for"+EXEC_TIMEOUT_SECS+"="+timeoutStr);
    }


    return exec(requestEnv, cmd, nmrCmd, timeoutSecs, forceFetch, trimOutput);
  }

  /**
   * Convenience helper method to execute a single command on a target and return a String result.
   *
   * @param cmd
   * @param timeoutSecs
   * @return String value returned
   * 
   */
  public static String exec(Properties requestEnv, String cmd, long timeoutSecs, boolean forceFetch, boolean trimOutput)
                                                              throws FetchletException
  {
    return exec(requestEnv, new String[]{cmd}, timeoutSecs, forceFetch, trimOutput);
  }

	public static String exec(Properties requestEnv, String cmd, String nmrCmd, long timeoutSecs, boolean forceFetch, boolean trimOutput)
														throws FetchletException
	{
		return exec(requestEnv, new String[]{cmd}, (nmrCmd == null ? null : new String[]{nmrCmd}), timeoutSecs, forceFetch, trimOutput);
	}
  
  /**
   * Convenience helper method to execute one or more commands on a target and return the output.
   *
   * Executes with trimOutput set to false.
   *
   * @param commands
   * @param timeoutSecs
   * @param forceFetch
   * @return String value returned
   */
  public static String exec(Properties requestEnv, String[] commands, long timeoutSecs, boolean forceFetch) throws FetchletException{
    return exec(requestEnv, commands, timeoutSecs, forceFetch, false);
  }
  
  /**
   * Convenience helper method to execute one or more commands on a target and return the output.
   * 
   *  Executes with forceFetch set to false
   *
   * @param commands
   * @param timeoutSecs
   * @return String value returned
   */
  public static String exec(Properties requestEnv, String[] commands, long timeoutSecs) throws FetchletException{
     CommandResult result = execCommandResult(requestEnv, commands, timeoutSecs, false, true);
     return result.getStdout();
  }
  
  /**
   * Convenience helper method to execute one or more commands on a target and return the output.
   *
   * @param commands
   * @param timeoutSecs
   * @param forceFetch
   * @return String value returned
   */
  public static String exec(Properties requestEnv, String[] commands, long timeoutSecs, boolean forceFetch, boolean trimOutput)
                                                        throws FetchletException
	{
		return exec(requestEnv, commands, null, timeoutSecs, forceFetch, trimOutput);
	}
  
	/**
	 * Convenience helper method to execute one or more commands on a target and return the output.
	 *
	 * @param commands
	 * @param timeoutSecs
	 * @param forceFetch
	 * @return String value returned
	 */
	public static String exec(Properties requestEnv, String[] commands, String[] nmrCommands, long timeoutSecs, boolean forceFetch, boolean trimOutput)
														throws FetchletException
	{
    String output = execCommandResult(requestEnv, commands, nmrCommands, null, timeoutSecs, forceFetch, true).getStdout();
		if (trimOutput && output != null)
			output = output.trim();
		return output;
	}
  
  
  /**
   * Convenience helper method to execute one or more commands on a target and return the CommandResult.
   *
   * @param commands
   * @param timeoutSecs
   * @param forceFetch
   * @param exceptionOnNonZeroExit - Throw FetchletException if the exit code is != 0
   * @return CommandResult
   */
  public static CommandResult execCommandResult(Properties requestEnv, String[] commands, long timeoutSecs,
                                  boolean forceFetch, boolean exceptionOnNonZeroExit) throws FetchletException
  {
    return execCommandResult(requestEnv, commands, null, timeoutSecs, forceFetch, exceptionOnNonZeroExit);
  }
  
  /**
   * Convenience helper method to execute a single command  with an optional stdin string to be passed to the command
   * on a target and return the CommandResult.
   *
   * @param commands
   * @param stdin - a string to make the stdin for the command or null
   * @param timeoutSecs
   * @param forceFetch
   * @param exceptionOnNonZeroExit - Throw FetchletException if the exit code is != 0
   * @return CommandResult
   */
  public static CommandResult execCommandResult(Properties requestEnv, String[] commands, String stdin, long timeoutSecs,
                                  boolean forceFetch, boolean exceptionOnNonZeroExit) throws FetchletException
  {
    return execCommandResult(requestEnv, commands, null, stdin, timeoutSecs, forceFetch, exceptionOnNonZeroExit);
  }

  private static String cmdToString(Properties requestEnv, String[] commands, long timeoutSecs, boolean debug) {
    StringBuilder sb = new StringBuilder();
    sb.append("Target: ");
    sb.append("\"");
    sb.append(requestEnv.getProperty("dispatch.url"));
    sb.append("\"");
    if (debug) {
      String zoneID = requestEnv.getProperty("zone.identifier");
      if (zoneID != null) {
        sb.append(" zone uuid: ");
        sb.append(zoneID);
      }
    }
    sb.append(" Metric Collection: ");
    String collectionName = requestEnv.getProperty("bean.fetchlet.context.COLLECTION_NAME");
    sb.append("\"");
    sb.append(collectionName);
    sb.append("\"");
    if (debug) {
      boolean isHighPriority = (requestEnv.getProperty("bean.fetchlet.context.EXEC_HIGH_PRIORITY") != null);
      if (isHighPriority)
        sb.append(",EXEC_HIGH_PRIORITY");
    }
    sb.append(" Command: ");
    if (commands != null)  {
      sb.append(Arrays.toString(commands));
    }
    sb.append(" Timeout: " + timeoutSecs + " seconds.");
    return sb.toString();
  }
  
    /**
     * Convenience helper method to execute one or more commands on a target and return the CommandResult.
     *
     * @param commands
	 * @param nmrCommands for NMR operation.
	 * @param stdin - optional string if the the command takes stdin.
     * @param timeoutSecs
     * @param forceFetch
     * @param exceptionOnNonZeroExit - Throw FetchletException if the exit code is != 0
     * @return CommandResult
     */
  public static CommandResult execCommandResult(Properties requestEnv, String[] commands, String[] nmrCommands, String stdin, long timeoutSecs,
                                  boolean forceFetch, boolean exceptionOnNonZeroExit) throws FetchletException
  {
	boolean locked = false;
    // The cmd string used in error messages
    String prettyCmdString = cmdToString(requestEnv, commands, timeoutSecs, false);
    // The cmd string we print for debugging purposes
    String cmdString = null;

    if (logger.isDebugEnabled()) {
      cmdString = cmdToString(requestEnv, commands, timeoutSecs, true);
    }

    logger.debug("EXEC: executing with force fetch = " + forceFetch + " " + cmdString);
    long startTime = System.currentTimeMillis();
    // Adapt request if necessary.
    Properties _requestEnv = requestEnv;

    String uriString = requestEnv.getProperty("dispatch.url");
		if (uriString != null && uriString.startsWith("sudo-ssh://") && null != nmrCommands && nmrCommands.length > 0) {
			String sudoPath = requestEnv.getProperty(SUDO_CMD_PATH);

			if (null == sudoPath) {
				sudoPath = "/usr/bin/sudo";
			}

			if (null != commands && commands.length > 0) {
				String[] newCmds = new String[commands.length];
				for (int i=0; i<newCmds.length; i++) {
					int amper = commands[i].indexOf("&&");
					if (amper != -1) {
						newCmds[i] = commands[i].substring(0,amper+2) + " " + sudoPath + " " + commands[i].substring(amper+2);
					} else {
						newCmds[i] = sudoPath + " " + commands[i];
					}
				}
				commands = newCmds;
				nmrCommands = null;	// If we shifted nmrCommands into regular commands, the nmrCommands are no longer applicable.
			}
		}

    SessionIdentifier id = SessionManager.createSessionIdentifier(_requestEnv);

    ExecSource source = new ExecSource(id);
    ExecRequest request = new ExecRequest(commands);
    ExecResponse result = null;

    if(timeoutSecs <= 0L)
      throw new IllegalArgumentException("Timeout should be > 0.");

    try 
    {
      if(!forceFetch)
        result = (ExecResponse)StoreHelper.getResponse(_requestEnv, source, request, marshaller, forceFetch);
    } catch (ClassCastException e) {
      logger.debug("Invalid data in store, unexpected collision ?", e);
    }

    long timeoutMillis = timeoutSecs * 1000L; // Convert secs to milliseconds
    
    try 
    {
      if(!forceFetch && result == null) {
			long startLock = System.currentTimeMillis();
        StoreHelper.lock(source, request, timeoutMillis);
			locked = true;
			long getLockDuration = System.currentTimeMillis() - startLock;
			if (getLockDuration > 10000) {
				logger.debug("EXEC: got lock for " + cmdString + " for " + getLockDuration);
			}
      }
    } catch (TimeoutException te)
    {
      throw new FetchletException(FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION,  "Error: Timed out waiting " + timeoutSecs + " seconds to acquire lock on target. " + prettyCmdString);
    } 

    try 
    {
      try 
      {
        if(result == null)
          result = (ExecResponse)StoreHelper.getResponse(_requestEnv, source, request, marshaller, forceFetch);
      } catch (ClassCastException e) {
        logger.debug("Invalid data in store, unexpected collision ?", e);
      }
      
      if(null == result)
      {
        try
        {
          try
          {
            if (timeoutMillis < 0L) {
              throw new IllegalArgumentException("negative timeout");
            }
            
            long timeLeft = getCollectionTimeLeft(_requestEnv);
            
            logger.debug("Time left to execute the command:" + cmdString + "is=" + timeLeft);
            
            if(timeLeft == 0)
            {
              throw new FetchletException(FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION,  "Error: No time left in collection  to execute command on target. " + prettyCmdString);
            }
            
            // If timeLeft is negative, then we run with the full timeoutMillis
            if (timeLeft > 0 && timeoutMillis > timeLeft) {
              timeoutMillis = timeLeft;
            }
            
            boolean isOfHighPriority = ExecUtils.isHighPriorityRequired(_requestEnv, source.getSessionIdentifier());
            
            CommandResult execRes = SessionManager.execCommandResult(source.getSessionIdentifier(), commands, nmrCommands, stdin, timeoutMillis, false, isOfHighPriority);
            
            result = new ExecResponse(execRes);
            
            logger.debug("Got response from session manager while executing " + cmdString + "as:"+ result.getCommandResult().getStdout());
            
          }catch(CommandResultException cre)
          {
            logger.error("Got CommandResultException in execCommandResult");
            throw new FetchletException(FetchletException.FetchletExceptionType.INTERNAL_EXCEPTION,  "Error: Failed executing command on target. " +  prettyCmdString);
          } catch(IOException ioe)
          {
            logger.error("Got IOException in execCommandResult");
            if(ioe instanceof UnknownHostException)
              throw new FetchletException(FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION,
                                          "Error: A communication error occurred. Cannot resolve hostname '"+ ioe.getMessage()+"'");
            else 
            {
              logger.error("Got FetchletException in IOException");
              throw new FetchletException(FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION,  "Error: A communication error occurred executing command on target. " + prettyCmdString, ioe);
            }
          } catch(TimeoutException te)
          {
            logger.error("GotTimeoutException in execCommandResult");
            logger.debug("EXEC: Caught "+te,te);
            logger.debug("EXEC: CAUSE: "+te.getCause(),te.getCause());
            throw new FetchletException(FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION,  "Error: Timed out waiting " + timeoutSecs + " seconds executing command on target. " + prettyCmdString);
          }catch(AuthenticationException ae)
          {
            logger.error("Got AuthenticationException in execCommandResult");
            throw new FetchletException(FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION,  "Error: Authentication failure occurred executing command on target. " + prettyCmdString,ae);
          }
          catch(InterruptedException ie)
          {
            logger.error("Got InterruptedException in execCommandResult");
            throw new FetchletException(FetchletException.FetchletExceptionType.INTERNAL_EXCEPTION,  "Error: Interrupted executing command on target. " + prettyCmdString );
          }  
        } catch(FetchletException e)  {
          logger.error("Fetchlet exception as no other catch block exception matched in execCommandResult");
          result = new ExecResponse(e);  
        }
      }

      StoreHelper.putResponse(_requestEnv, source, request, result, marshaller);
    } finally {
	    if(locked)
	      StoreHelper.unlock(source, request);
    }

    if(result.getException() != null)
      throw result.getException();
    
    if(exceptionOnNonZeroExit && result.getCommandResult().getExitCode() != 0)  
    {
      logger.debug("EXEC : leaving with exception executing " + cmdString);
      NmrCommand.handleNmrError(result.getCommandResult(), _requestEnv);
      throw new FetchletException(FetchletException.FetchletExceptionType.INTERNAL_EXCEPTION, "Non-zero exit status: " + result.getCommandResult().getExitCode() + ",reason: " + result.getCommandResult().getStdout() + "," + result.getCommandResult().getStderr(), new CommandResultException("Non-zero exit status", result.getCommandResult()));
    }

	long theDuration = System.currentTimeMillis() - startTime;
	if (theDuration > 10000) {
		logger.debug("EXEC : finished executing " + cmdString + " in " + theDuration);
	}
    
    return result.getCommandResult();
  }
  
  public static long getCollectionTimeLeft(Properties requestEnv) {
    
    long timeLeft = -1;
    
    try {
       
      String collTimeoutProp = requestEnv.getProperty("bean.fetchlet.context.COLLECTION_TIMEOUT");
      // Convert from seconds to milliseconds
      long collTimeout = collTimeoutProp == null? -1 : Long.parseLong(collTimeoutProp)*1000;  
      
      if(collTimeout > 0) {
        timeLeft = collTimeout;
        
        String collTsProp = requestEnv.getProperty("bean.fetchlet.context.COLLECTION_TS");
        
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss,SSS z",Locale.getDefault());
        
        long collTimestamp = collTsProp == null? -1 : f.parse(collTsProp).getTime();
        
        if(collTimestamp > 0) {
          timeLeft = collTimestamp + collTimeout - System.currentTimeMillis();
          if(timeLeft < 0)
            timeLeft = 0;
        }
      }
    } catch (ParseException pe)
    {
      logger.debug("EXEC : parse exception error of collection timestamp "+pe.getMessage());
    }
    
    return timeLeft;
  }
  
  private static class ExecMarshaller implements Store.Marshaller {

  @Override
  public void encodeResponse(Store.Response r, OutputStream s) throws IOException {
    XMLEncoder e = new XMLEncoder(s);
    try {
      ExecResponse er = (ExecResponse)r;
      if (er != null && er.getException() != null)
      {
        e.writeObject(new FetchletExceptionData(er.getException()));
      }
      else {
        e.writeObject(er.getCommandResult());
      }
    } catch (ClassCastException ex) {
      logger.debug("Invalid data in store", ex);
      throw new IOException("Invalid data in store", ex);
    } finally {
      e.close();
    }
  }
    
  @Override
  public Store.Response decodeResponse(InputStream s) throws IOException {
    XMLDecoder d = new XMLDecoder(s);
    Object result =  d.readObject();
    
    try {
      ExecResponse res;
      if(result instanceof FetchletExceptionData) 
        res = new ExecResponse(((FetchletExceptionData)result).toFetchletException());
      else
        res = new ExecResponse((CommandResult)result);
      return res; 
    } catch (ClassCastException ex) {
      logger.debug("Invalid data in store", ex);
      throw new IOException("Invalid data in store", ex);
    }
  }
  
  }

  private final static class ExecSource implements Store.Source 
  {
    SessionIdentifier id;
    
    public ExecSource(SessionIdentifier id) {
      this.id = id;
    }

    @Override
    public String getExecutorName() {
      return "exec";
    }

    public SessionIdentifier getSessionIdentifier()  {
      return id;
    }
    
    @Override
    public boolean equals(Object obj) {
      if (obj == null) {
        return false;
      }
      if (getClass() != obj.getClass()) {
        return false;
      }
      final ExecSource other = (ExecSource) obj;
      if (this.id != other.id && (this.id == null || !this.id.equals(other.id))) {
        return false;
      }
      return true;
    }
    
    @Override
    public int hashCode() {
      return ((id != null) ? id.hashCode() : 0);
    }
  }

  private static class ExecRequest implements Store.Request
  {
    private final String []commands;
    
    public ExecRequest(String[] commands)  {
      this.commands = commands;
    }
    
    public String[] getCommands() { return commands;}

    @Override
    public String getIdentifier() {
      StringBuffer sb = new StringBuffer();
      for(String command: commands)
      {
        if(sb.length() > 0)
          sb.append("_");
        sb.append(command);
      }
      return sb.toString();
    }
    
    @Override
    public boolean equals(Object obj) {
      if (obj == null) {
        return false;
      }
      if (getClass() != obj.getClass()) {
        return false;
      }
      final ExecRequest other = (ExecRequest) obj;
      return Arrays.equals(this.commands, other.commands);
    }

    @Override
    public int hashCode() {
      return Arrays.hashCode(commands);
    }
  }
  
  private static class ExecResponse implements Store.Response
  {
    private final CommandResult cmdResult;
    private final FetchletException exception;
    private final long timeStamp;
    
    public ExecResponse(CommandResult res) {
      this.cmdResult = res;
      this.exception = null;
      if(res != null )
        this.timeStamp = System.currentTimeMillis() - cmdResult.getExecTimeMillis();
      else
        this.timeStamp = System.currentTimeMillis();
    }
    
    public ExecResponse(FetchletException exception) {
      this.cmdResult = null;
      this.exception = exception;
      this.timeStamp = System.currentTimeMillis();
    }
    
    public CommandResult getCommandResult() { return cmdResult; }
    
    public FetchletException getException() { return exception; }

    @Override
    public boolean equals(Object obj) {
      if (obj == null) {
        return false;
      }
      if (getClass() != obj.getClass()) {
        return false;
      }
      final ExecResponse other = (ExecResponse) obj;
      return this.cmdResult.equals(other.cmdResult);
    }

    @Override
    public int hashCode() {
      return cmdResult.hashCode();
    }

    @Override
    public long getExecTimeMillis() {
      if (null != cmdResult)
        return cmdResult.getExecTimeMillis();
      return 0;
    }

    @Override
    public long getTimestamp() {
      return timeStamp;
    }
  }

  private static final Store.Marshaller marshaller = new ExecMarshaller();
}
