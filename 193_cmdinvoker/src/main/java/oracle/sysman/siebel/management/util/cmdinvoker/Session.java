package oracle.sysman.siebel.management.util.cmdinvoker;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;

import oracle.sysman.emSDK.agent.logging.Logger;
import oracle.sysman.emSDK.agent.logging.LoggerFactory;
import oracle.sysman.siebel.management.util.Environment;

/**
 * Represents a session the client can interact with.
 *
 * This is really a wrapper for a Process, and extracting outputs and handling streams
 * are delegated to the process
 */
class Session
{
  private boolean m_initialized = false;
  private boolean m_availableOutput = false;
  private boolean m_timedout = false;

  private String []m_envArray;
  private String m_prompt;
  private String []m_inputArray;
  private Process m_process;

  OutputCollector m_stdoutCollector = null;
  OutputCollector m_stderrCollector = null;
  private StringBuffer m_errOutput;
  private StringBuffer m_stdOutput;

  private String m_charSet;
  private long m_timeout;
  private long m_lastCmdTime;
  private Timer m_timer = null;
  private long m_sid;
  private int m_outputsPending;
  private String m_workdir = null;
  private String m_password; 
  private String m_initialPrompt;
  private Long SECOND            =  new Long(1000);
  private Long m_time_to_execute_command =  new Long(40 * SECOND);
  
  private static Logger m_log = LoggerFactory.getLogger(Session.class);

  private static Object m_poolLock = new Object();
  static final String PARAM_BASE = "management.util.cmdinvoker.threadpool.";

  /**
   *
   * @param charset -- char set.
   * @param prompt -- command prompt..
   * @param timeout -- timeout value.
   * @param password -- password for running command. 
   * @param initialPrompt - initial prompt.
   */
  public Session(String charset, String prompt, long timeout,  String password, String initialPrompt)
  {
    init(charset, prompt, timeout, password, initialPrompt);
  }

  /**
   *
   * @param charset -- char set.
   * @param prompt -- command prompt..
   * @param timeout -- timeout value.
   */
  public Session(String charset, String prompt, long timeout)
  {
    init(charset, prompt, timeout, null,null);
  }

  /**
   *
   * @param charset -- char set.
   * @param prompt -- command prompt..
   * @param timeout -- timeout value.
   * @param password -- password for running command. 
   * @param initialPrompt - initial prompt.
   */
  void init(String charset, String prompt, long timeout,  String password, String initialPrompt)
  {
    m_errOutput = new StringBuffer();
    m_stdOutput = new StringBuffer();
    m_charSet = charset;
    m_prompt = prompt;
    m_initialPrompt = initialPrompt;
    m_timeout = timeout;
    m_timedout = false;
    m_password = password;
    m_sid = 0;
    m_lastCmdTime = 0;
    if(m_charSet == null)
    {
      // The default charset name is passed to String.getBytes for every command.
      m_charSet = "UTF8";
    }

    if (m_prompt != null)
    {
      // An empty prompt is treated as no prompt.
      if (m_prompt.length() == 0)
      {
        m_prompt = null;
      }
    }
    // No prompt means no timers.
    if (m_prompt != null)
    {
      // A negative timeout means use the default of 15 minutes (900000 ms). A timeout of 0 means
      // no idle timer at all.
      if (m_timeout < 0)
      {
        m_timeout = 15*60*1000; // 15 mins
      }

      if (0 != m_timeout)
      {
        m_timer = Environment.getTimer();
      }
    }
    else
    {
      m_timer = null;
    }

    m_outputsPending = 2;
   
    //If the time_to_execute_command system property is set, set the timeout with that time	
    m_time_to_execute_command =  Long.getLong("time_to_execute_command") != null ? Long.getLong("time_to_execute_command") * SECOND: new Long(40 * SECOND);
    
    m_log.debug("Session initialized with time_to_execute_command as " + m_time_to_execute_command + " ms" );
  }

  /**
   * Starts the client process and the collector threads for its stdout and stderr.
   * If a password is set, it is written to the process right after start.
   *
   * @throws java.io.IOException -- IOException object.
   */
  public synchronized void putInitial()
    throws IOException
  {
    String args = argsToString(m_inputArray, m_envArray).toString();
    // cut off the password argument before logging
    int indexOf = 
	args.indexOf("-p ") > 0 ? args.indexOf("-p ") :
	args.indexOf("/p ");

    
    // Drops everything from the character before the "-p " or "/p " flag to the end, so the
    // password and any later arguments never reach the log. An index of 0 (flag at the very start)
    // is not cut.
    if(indexOf  > 0)
     args = args.substring(0, indexOf - 1);
    
    m_log.debug("Starting Session "+ m_sid +" with args " + args);
    
    // The process may be started only once per session. The check comes after the logging, so a
    // second call still logs before it throws.
    if(m_initialized) throw new IllegalStateException();

    if(m_workdir == null)
    {
      m_process = Runtime.getRuntime().exec(m_inputArray, m_envArray);
    }
    else
    {
      m_process = Runtime.getRuntime().exec(m_inputArray, m_envArray, new File(m_workdir));
    }
    
    if (m_password != null)
    {
      // The password is written before the collectors start. The false flag keeps it out of the
      // debug log.
      putCommand(m_password.concat(System.getProperty("line.separator")), 
    		  								 Boolean.valueOf(false));
    }

    // Collector threads are daemons, so a hung client process cannot keep the JVM alive.
    synchronized(m_poolLock)
    {
      m_stdoutCollector = new OutputCollector(this, OUTPUT_TYPE.STDOUT);
      m_stdoutCollector.setDaemon(true);
      m_stdoutCollector.start();
      m_stderrCollector = new OutputCollector(this, OUTPUT_TYPE.STDERR);
      m_stderrCollector.setDaemon(true);
      m_stderrCollector.start();
    }

    // notifyAll wakes any thread waiting on this session for initialization to finish.
    m_initialized = true;
    notifyAll();
    m_log.debug("CmdInvoker: client process started, collector threads initialized");
  }


  /**
   * Puts new outputs accumulated by the collectors
   *
   * @param output -- A StringBuffer object..
   * @param type -- What the content is, stdout or stderr
   * @param eof -- did the stream end?
   */
  protected synchronized void putOutputs(StringBuffer output, OUTPUT_TYPE type, boolean eof)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("Session ["+m_sid+"]. "+type+" collector thread - put results ["+ eof +", "+m_outputsPending+"] : " + output.length() + " bytes.");
    }
    
    if (eof)
    {
      // Starts at 2, one per stream. It is reset to 2 after every getOutputs, so the EOF count
      // applies per read.
      m_outputsPending--;
    }

    if (type == OUTPUT_TYPE.STDOUT)
    {
      // with a prompt, wait until the previous output has been taken by getOutputs
      while ((null != m_prompt) && m_availableOutput)
      {
        try
        {
          wait();
        }
        catch(InterruptedException e)
        {
        }
      }
      m_stdOutput.append(output);
      m_availableOutput = true;
      //if m_prompt were null, then we stop at E.O.F.
      // from the stream.
      if ( (!eof && (null != m_prompt)) || ( eof && m_outputsPending <= 0))
      {
    	  notifyAll();
      }
    }
    else if (type == OUTPUT_TYPE.STDERR)
    {
      m_errOutput.append(output);
      if ( eof && m_outputsPending <= 0)
      {
        notifyAll();
      }
    }
  }

  /**
   * Get one set of outputs. If not already available, waits for them
   *
   * @return set of outputs
   * @exception IllegalStateException -- exception raised when client process not running
   * @exception CmdInvokerException -- raised when no output arrives in time
   */
  public synchronized OutputSet getOutputs()
      throws IllegalStateException, CmdInvokerException 
  {

    Long startTime = System.currentTimeMillis();
    Long remainingTime = m_time_to_execute_command;
    Long timeLapsed = 0L;
    if (m_log.isDebugEnabled())
    {
      m_log.debug("Session ["+m_sid+"]. Main thread - enter wait for results");
    }
    while (!m_availableOutput)
    { 
      startTime = System.currentTimeMillis();
      try 
      {
        // remainingTime is the budget for the whole call, not per wait. For example, with 40000
        // ms, a spurious wake after 15000 ms leaves 25000 ms for the next wait. A budget of 0
        // would make wait() block indefinitely.
        wait(remainingTime);
      }
      catch (InterruptedException e)
      {
        m_log.error("Session ["+m_sid+"] getOutputs received InterruptedException : " + e.getMessage());
      }
      
      timeLapsed = System.currentTimeMillis() - startTime ; 
      remainingTime = remainingTime - timeLapsed;
      // Throws only if the budget is spent and no output has arrived. Output that arrives just as
      // time runs out is still returned.
      if (remainingTime <= 0 && !m_availableOutput)  
      {
        m_log.error("Session ["+m_sid+"] Command failed to return output in " + timeLapsed + "ms" );
        CmdInvokerException cie = new CmdInvokerException(new IllegalStateException("Session failed to return output in given time SessionId[" + m_sid + "]"));
        cie.setCommandExecutionTimeOut(true); 
        throw cie;
      }
      m_log.debug("Session ["+m_sid+"]  woken up in " + timeLapsed + " going back to wait ");
    }
    // Clearing the flag and notifying releases a stdout collector blocked in putOutputs, letting
    // it append the next chunk.
    m_availableOutput = false;
    notifyAll();
    if (m_log.isDebugEnabled())
    {
      m_log.debug("Session ["+m_sid+"]. Main thread - woken up in " + timeLapsed + " ms");
    }

    // The password was sent right after the process started, so the first
    // output may still begin with the initial prompt; strip it off.
    if (m_password != null)
    {
      String temp;
      temp = m_stdOutput.toString();
      if (m_initialPrompt != null && temp.startsWith(m_initialPrompt))
      {
        m_stdOutput = new StringBuffer(temp.substring(m_initialPrompt.length()));
      }     
      //if not, nothing to do.

      //turn off filtering for the next time:
      m_password = null;
    }

    OutputSet output = new OutputSet(m_stdOutput, m_errOutput);
    // A new buffer is created rather than cleared because OutputSet holds the old ones.
    m_stdOutput = new StringBuffer(); // new it, since it can
    m_errOutput = new StringBuffer(); // only be read once.

    m_outputsPending = 2;
    // Each successful read restarts the idle timeout. checkTimeout measures from m_lastCmdTime,
    // which is set here.
    startTimer();

    return output;
  }


  /**
   * Writes to the running process std input.
   *
   * @param cmd -- command entered
   * @param logCommand -- boolean value indicating if the command is to be logged
   * @exception IOException -- IOException object.
   */
  public void putCommand(String cmd,Boolean logCommand)throws IOException
  {
    // The 100 ms pause happens before every write, including the password. This overload is not
    // synchronized, so it does not hold the session monitor while sleeping.
    sleep(100); //Thread sleeps for 100 ms before writing the command

    if(logCommand)
    {
      m_log.debug("NS Command Fired * "+cmd+" * on Session "+ m_sid);
    }   
	
	// The command is encoded in the session charset, which defaults to UTF8 when none is given. No
	// line separator is added here.
	m_process.getOutputStream().write(cmd.getBytes(m_charSet));
    m_process.getOutputStream().flush();
    if (m_log.isDebugEnabled())
    {
      m_log.debug("Session ["+m_sid+"]. Main thread - put command");
    }
  }

  /**
   * Writes to the running process std input and logs the command.
   *
   * @param cmd -- command entered
   * @exception IOException -- IOException object.
   */
  public synchronized void putCommand(String cmd)throws IOException
  {
	  putCommand(cmd,Boolean.valueOf(true));
  }
  /**
   * Returns the client process associated to the session.
   *
   * @return Process
   * @exception IllegalStateException -- exception raised when client process not running
   */
  private final Process getProcess()
  {
    if (m_process == null)
    {
      throw new IllegalStateException("Session does not have a process associated");
    }
    return m_process;
  }

  /**
   * get the command prompt
   * @return command prompt string
   */
  public String getPrompt()
  {
    return m_prompt;
  }

  /**
   * Set the command array to be passed to Runtime.exec
   * @param inputArray -- An Array.
   */
  public void setInputArray(String []inputArray)
  {
    m_inputArray = inputArray;
  }

  /**
   * Set the environment array to be passed to Runtime.exec
   * @param envArray -- An Array.
   */
  public void setEnvArray(String []envArray)
  {
    m_envArray = envArray;
  }

  /**
   * get charset.
   * @return -- charset string.
   */
  public String getCharSet()
  {
    return m_charSet;
  }

  /**
   * stop timer.
   */
  public void stopTimer()
  {
  }

  /**
   * Close session process.
   */
  public synchronized void close()
  {
    if (m_process != null)
    {
      m_process.destroy();
      // Clearing the reference makes close idempotent and makes later stream access throw.
      m_process = null;
    }
  }

  /**
   * Is a process present and not timed out?
   */
  public boolean hasProcess()
  {
    // A timed-out session counts as having no process, even though m_process is still set.
    return (m_process != null) && !m_timedout;
  }

  /**
   * get inputstream.
   *
   * @param type: stdout or stderr
   * @return inputstream.
   */
  public InputStream getInputStream(OUTPUT_TYPE type)
  {
    if (type == OUTPUT_TYPE.STDOUT)
    {
      return getInputStream();
    }
    else if (type == OUTPUT_TYPE.STDERR)
    {
      return getErrorStream();
    }

    // Returns null for any type other than STDOUT or STDERR.
    return null;
  }

  /**
   * get inputstream.
   * @return inputstream.
   */
  public InputStream getInputStream()
  {
    // Throws IllegalStateException once close has cleared the process.
    return getProcess().getInputStream();
  }

  /**
   * get error stream.
   * @return error stream for the process.
   */
  public InputStream getErrorStream()
  {
    return getProcess().getErrorStream();
  }

  /**
   * wait for the process to end.
   * @return the exit value of the process.
   * @throws java.lang.InterruptedException -- InterruptException object.
   */
  public int waitFor()
    throws java.lang.InterruptedException
  {
        return getProcess().waitFor();
  }

  /**
   * destroys the process if the timeout has passed since the last command
   */
  public synchronized void checkTimeout()
  {
    if ((null != m_process) && (null != m_timer))
    {
      long now = System.currentTimeMillis();
      
      // Scheduled tasks from earlier reads still fire. They do nothing unless the full m_timeout
      // has passed since the latest m_lastCmdTime.
      if (now > m_lastCmdTime + m_timeout)
      {
        if (m_log.isDebugEnabled())
        {
          m_log.debug("Session ["+m_sid+"]. Timing out: now= " + now + ", last= " + m_lastCmdTime + ", diff= " + (now - m_lastCmdTime) + ", to=" + m_timeout);
        }

        // The process is destroyed but m_process is kept, so hasProcess reports false through
        // m_timedout instead.
        m_process.destroy();

        m_timedout = true;
      }
    }
  }
  
  /**
   * start timer.
   */
  private void startTimer()
  {
    if ((null != m_timer) && (0 != m_timeout))
    {
      if (m_log.isDebugEnabled())
      {
        m_log.debug("Session ["+m_sid+"]. Reset timeout (delay="+m_timeout+"ms).");
      }
      m_lastCmdTime = System.currentTimeMillis();
      Session pass = this;
      m_timer.schedule(new TimerTask()
                       {
                         public void run()
                         {
                           pass.checkTimeout();
                         }
                       }, m_timeout);
    }
  }

  /**
   * set session id.
   */
  public void setSessionId(Long sessionId)
  {
    m_sid = sessionId;
  }

  /**
   * get session id.
   */
  public long getSessionId()
  {
    return m_sid;
  }

  /**
   * if timed out.
   */
  public boolean isTimedout()
  {
    return m_timedout;
  }
  
  /**
   * sets work dir.
   */
  public void setWorkDir(String workDir)
  {
    m_workdir = workDir;
  }

  /**
   * Builds a printable form of the command and environment arrays.
   */ 
   private StringBuffer argsToString( String [] inArray, String []envArray)
  {
    StringBuffer result = new StringBuffer();

    if (inArray != null)
    {
      result.append("\nArgs: ");
      for (int i = 0; i < inArray.length; i++)
      {
        result.append(inArray[i]).append(" ");
      }
      result.append("\n");
    }

    if (envArray != null)
    {
      result.append("Env:");
      for (int i = 0; i < envArray.length; i++)
        {
          result.append(envArray[i]).append(" ");
        }
      result.append("\n");
    }

    return result;
  }
 /**
  * The method to sleep the thread
  *@param milliseconds a long value specifying the milliseconds to sleep 
  */  
 private void sleep(long milliseconds)
 {
   try
   {
     Thread t1 = Thread.currentThread();
     // An interrupt here only cuts the pause short. It is logged and the interrupt status is not
     // restored.
     t1.sleep( milliseconds );
   }
   catch( InterruptedException ie )
   {
     m_log.debug("Sleep for "+milliseconds+
                 " failed with exception "+ie.getMessage());
   }
 }  
}
