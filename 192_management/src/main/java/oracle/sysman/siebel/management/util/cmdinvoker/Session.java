/*
 * Runs an external process as an interactive command session, writing commands to its stdin and
 * handing back its stdout and stderr in batches. putInitial starts the process and two
 * OutputCollector threads, which push what they read into putOutputs, while getOutputs blocks the
 * caller until a batch is ready or the command time limit passes. The object's monitor coordinates
 * these threads through m_availableOutput and m_outputsPending. When a prompt is set and the
 * timeout is nonzero, each getOutputs also schedules an idle check on a shared timer, which
 * destroys the process if no further batch is taken in time.
 */
package oracle.sysman.siebel.management.util.cmdinvoker;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;

import oracle.sysman.emSDK.agent.logging.Logger;
import oracle.sysman.emSDK.agent.logging.LoggerFactory;
import oracle.sysman.siebel.management.util.Environment;

class Session
{
	private boolean m_initialized = false;
	/**
	 * Handoff flag guarded by the monitor: set when stdout text awaits pickup, cleared by
	 * getOutputs; with a prompt, the stdout collector waits for it to clear before appending more.
	 */
	private boolean m_availableOutput = false;
	/**
	 * Set once checkTimeout destroys the process; hasProcess then reports false although m_process
	 * is still set.
	 */
	private boolean m_timedout = false;
	private String[] m_envArray;
	private String m_prompt;
	private String[] m_inputArray;		// commands to exec
	private Process m_process;
	OutputCollector m_stdoutCollector = null;
	OutputCollector m_stderrCollector = null;
	private StringBuffer m_errOutput;
	private StringBuffer m_stdOutput;
	private String m_charSet;
	/**
	 * Idle limit in ms measured from the last getOutputs; 0 disables it, and a negative value
	 * becomes 15 minutes when a prompt exists.
	 */
	private long m_timeout;
	/**
	 * Time of the last getOutputs, compared against m_timeout by each timer task.
	 */
	private long m_lastCmdTime;
	private Timer m_timer = null;
	private long m_sid;
	/**
	 * Number of collectors not yet at end of stream; starts at 2 and is reset to 2 after each
	 * batch.
	 */
	private int m_outputsPending;
	private String m_workdir = null;
	private  String m_password;
	private String m_initialPrompt;
	private Long SECOND = 1000L;
	/**
	 * Longest time getOutputs waits for output, in ms; replaced in init.
	 */
	private Long m_time_to_execute_command = new Long(40*SECOND);
	private static Logger m_log = LoggerFactory.getLogger(Session.class);
	/**
	 * Static, so collector thread creation is serialized across all sessions.
	 */
	private static Object m_poolLock = new Object();
	static final String PARAM_BASE = "management.util.cmdinvoker.threadpool.";

	public Session(String charset, String prompt, long timeout,String password,String initialPrompt)
	{
		init(charset,prompt,timeout,password,initialPrompt);
	}
	public Session(String charset, String prompt, long timeout)
	{
		init(charset,prompt,timeout,null,null);
	}

	/**
	 * Resets buffers and state: a null charset becomes "UTF8", an empty prompt counts as no
	 * prompt, and the timer is used only when a prompt exists and the timeout is nonzero. The
	 * system property time_to_execute_command is read in seconds, so a value of 60 gives 60 * 1000
	 * = 60000 ms; when it is unset the limit is 40000 ms.
	 */
	void init(String charset,String prompt,long timeout,String password,String initialPrompt)
	{
		m_errOutput = new StringBuffer();
		m_stdOutput = new StringBuffer();
		m_charSet = charset;
		m_prompt = prompt;
		m_initialPrompt = initialPrompt;
		m_timeout = timeout;
		m_timedout = false;
		m_password = password;
		m_sid = 0L;
		m_lastCmdTime = 0L;
		if( m_charSet == null )
			m_charSet = "UTF8";
		if ( m_prompt != null )
		{
			if (m_prompt.length() == 0)
				m_prompt = null;
		}
		if ( m_prompt != null )
		{
			if ( m_timeout < 0)
				m_timeout = 900000L; // default to 15 minutes
			if ( m_timeout != 0 )
				m_timer = Environment.getTimer();
		}
		else
			m_timer = null;
		m_outputsPending = 2;
		// command time-out as configured
		m_time_to_execute_command = Long.getLong("time_to_execute_command") != null ? Long.getLong("time_to_execute_command") * SECOND : new Long(40 * SECOND);
		m_log.debug("Session initialized with time_to_execute_command as "+ m_time_to_execute_command + " ms" );
	}

	/**
	 * Call once, after setInputArray and optionally setEnvArray and setWorkDir; a second call
	 * throws IllegalStateException before any new process starts, and a successful call wakes
	 * threads waiting on the monitor.
	 */
	public synchronized void  putInitial() throws java.io.IOException
	{
		String args = argsToString(m_inputArray,m_envArray).toString();
		// Cuts the logged argument text before the first "-p " or "/p ", dropping one more
		// character in front of it, so that option and everything after it stay out of the log; a
		// match at index 0 is not cut.
		int indexOf = (args.indexOf("-p ")>0)?args.indexOf("-p "):args.indexOf("/p ");
		if(indexOf>0){
			args = args.substring(0, indexOf-1);
		}
		m_log.debug( "Starting Session " + m_sid + " with args " + args );
		if (m_initialized)
			throw new IllegalStateException();
		if (m_workdir == null)
			m_process = Runtime.getRuntime().exec(m_inputArray,m_envArray);
		else
			m_process = Runtime.getRuntime().exec(m_inputArray,m_envArray,  new File(m_workdir));
		String passwordForPrompt = null;
		// The password goes to stdin unlogged, before the collectors start, ending with the
		// platform line separator and with any double quotes removed.
		if(m_password != null){
			passwordForPrompt = m_password.concat(System.getProperty( "line.separator" ));
			passwordForPrompt = passwordForPrompt.replace("\"", "");
			putCommand(passwordForPrompt,false);
		}
		synchronized(m_poolLock)
		{
			// start the collector threads
			m_stdoutCollector = new OutputCollector(this, OUTPUT_TYPE.STDOUT);
			m_stdoutCollector.setDaemon(true);
			m_stdoutCollector.start();
			m_stderrCollector = new OutputCollector(this, OUTPUT_TYPE.STDERR);
			m_stderrCollector.setDaemon(true);
			m_stderrCollector.start();
		}
		m_initialized = true;
		notifyAll();
		m_log.debug( "CmdInvoker: client process started, collector threads initialized");
	}

	/**
	 * Called by the collector threads with each chunk they read; eof marks that collector's last
	 * call and lowers m_outputsPending. Stdout text gathers in m_stdOutput and stderr text in
	 * m_errOutput until getOutputs takes them.
	 */
	protected synchronized void putOutputs(StringBuffer output, OUTPUT_TYPE type, boolean eof)
	{
		if( m_log.isDebugEnabled() )
				m_log.debug( "Session [" + m_sid + "]. " + type + " collector thread - put results [" + eof + ", " + m_outputsPending + "] : " + output.length() + " bytes.");
		if(eof)
			m_outputsPending--;
		// STDOUT OUTPUTS
		if(type == OUTPUT_TYPE.STDOUT)		
		{
			// If this call is the STDOUT collector thread AND a prompt exists, it will need to wait for the session to be free
			while( (null != m_prompt) && (m_availableOutput == true) ) 
			{
				try {
					// hold the stdout collector back until the session becomes free
					wait();
				} catch (InterruptedException e) {}
			}
			// accumulate output
			m_stdOutput.append(output);
			m_availableOutput = true;
			// with a prompt, notify the session thread each time stdout receives output;
			// otherwise notify once both collectors have reached EOF
			if ( (!eof && null != m_prompt )
			||   (  eof && m_outputsPending <= 0)
			)
			{
				// Without a prompt, the first collector's EOF leaves m_outputsPending at 1 and
				// wakes no one; the second brings it to 0 and releases getOutputs.
				notifyAll(); // client thread waiting on getOutputs call
			}
		}
		// STDERR OUTPUTS		
		else  if(type == OUTPUT_TYPE.STDERR)		
		{
			m_errOutput.append(output);
			// Stderr text wakes getOutputs only at the final EOF; otherwise it is returned with
			// whichever batch stdout releases.
			if(eof && m_outputsPending<=0)
		{
			notifyAll(); // client thread waiting on getOutputs call
		}
		}
	
	} // end of putOutputs()

	/**
	 * Waits in pieces for m_availableOutput, taking the time spent in each wait off the budget.
	 * For example, with 40000 ms, a wakeup after 15000 ms leaves 25000 ms for the next wait;
	 * reaching 0 with no output throws CmdInvokerException flagged as a command timeout.
	 */
	public synchronized OutputSet getOutputs() throws IllegalStateException, CmdInvokerException
	{
		Long startTime = System.currentTimeMillis();
		Long remainingTime = m_time_to_execute_command;
		Long timeLapsed = 0L;
		if( m_log.isDebugEnabled() )
			m_log.debug( "Session [" + m_sid + "]. Main thread - enter wait for results");
		while(!m_availableOutput)
		{
			startTime = System.currentTimeMillis();
			try
			{
				// this should now be woken up from putOutputs() once per STDOUT prompt not once per STDOUT line
				wait(remainingTime);
			}
			catch(InterruptedException e)
			{m_log.error("Session [" + m_sid + "] getOutputs received InterruptedException : " + e.getMessage());}
				timeLapsed = System.currentTimeMillis() - startTime;
				remainingTime = remainingTime - timeLapsed;
				if(remainingTime <= 0 && !m_availableOutput){
					m_log.error("Session [" + m_sid + "] Command failed to return output in " + timeLapsed + "ms");
					CmdInvokerException cie = new CmdInvokerException(new IllegalStateException("Session failed to return output in given time "+"SessionId["+m_sid+"]"));
					cie.setCommandExecutionTimeOut(true);
					throw cie;
				}
				m_log.debug( "Session [" + m_sid + "]  woken up in " + timeLapsed + " going back to wait ");
			
			}
		// Clearing the flag and notifying releases a stdout collector held back in putOutputs.
		m_availableOutput = false;
		notifyAll(); // notify putOutputs()
		if( m_log.isDebugEnabled() )
		m_log.debug( "Session [" + m_sid + "]. Main thread - woken up in " + timeLapsed+ " ms");
		String temp;
		// Only the first batch after a password was sent loses a leading initial prompt; clearing
		// m_password stops any later trimming.
		if(m_password != null){
			temp = m_stdOutput.toString();
			if(temp.startsWith(m_initialPrompt))
			m_stdOutput = new StringBuffer(temp.substring(m_initialPrompt.length()));
			m_password = null;
		}
		// Hands over the current buffers and starts fresh ones, so the next batch holds only new
		// output.
		OutputSet output = new OutputSet(m_stdOutput, m_errOutput);
		m_stdOutput = new StringBuffer();
		m_errOutput = new StringBuffer();
		m_outputsPending = 2;
		// Each batch restarts the idle clock.
		startTimer();
		return output;

	} // end of getOutputs()

	/**
	 * Pauses 100 ms, then writes the text encoded in the session charset to the process stdin and
	 * flushes, so the process receives it at once; no line ending is added.
	 */
	public void putCommand(String cmd,Boolean logCommand) throws IOException
	{
		sleep(100);
		if (logCommand) 
			m_log.debug("NS Command Fired * " +cmd + " * on Session "+ m_sid);
		m_process.getOutputStream().write(cmd.getBytes(m_charSet));
		m_process.getOutputStream().flush();
		if( m_log.isDebugEnabled() )
			m_log.debug( "Session ["+m_sid + "]. Main thread - put command");
	} // end of putCommand()
	/**
	 * Same as the two-argument form, with the command text written to the debug log.
	 */
	public synchronized void putCommand(String cmd) throws IOException
	{
		putCommand(cmd, true);
	} // end of putCommand()


	/**
	 * Throws IllegalStateException before putInitial or after close has cleared the process.
	 */
	private final Process getProcess()
	{
		if (m_process == null)
			throw new IllegalStateException("Session does not have a process associated" );
		return m_process;
	}

	public String getPrompt()
	{
		return m_prompt;
	}

	public void setInputArray(String[] inputArray) {
		m_inputArray=inputArray;
	}

	public void setEnvArray(String[] envArray) {
		m_envArray=envArray;
	}
	public String getCharSet()
	{
		return m_charSet;
	}


	public void stopTimer()
	{
	}

	/**
	 * Destroys the process and drops the reference, so hasProcess and the stream getters then
	 * treat the session as having none; a repeated call does nothing.
	 */
	public synchronized void close()
	{
		if(m_process != null)
		{
			m_process.destroy();
			m_process = null;
		}
	} // end of close()

	public boolean hasProcess()
	{
		// already been  time-out 
		if((m_process!=null)&&(m_timedout==true))
		{
			return false;
		}
		// active
		return ( m_process != null );
	}

	/**
	 * Returns null for any other type.
	 */
	public InputStream getInputStream(OUTPUT_TYPE type)
	{
		if (type == OUTPUT_TYPE.STDOUT)
			return getInputStream();
		else if (type == OUTPUT_TYPE.STDERR)
			return getErrorStream();
		return null;
	}

	public InputStream getInputStream()
	{
		return getProcess().getInputStream();
	}

	public InputStream getErrorStream()
	{
		return getProcess().getErrorStream();
	}

	public int waitFor() throws InterruptedException
	{
		int rc = getProcess().waitFor();
		// without a prompt the caller closes the process next: let the collectors read to the end first
		if (m_prompt == null) { m_stdoutCollector.join(); m_stderrCollector.join(); }
		return rc;
	}

	/**
	 * Run by timer tasks; because each getOutputs moves m_lastCmdTime forward, older tasks find
	 * the limit not yet reached and do nothing. Example: timeout 900000 ms, batches at t=0 and
	 * t=600000; the first task fires at 900000, below 1500000, so only the task at 1500000 can
	 * destroy the process.
	 */
	public synchronized void checkTimeout()
	{
		if( (null != m_process) && (null != m_timer))
		{
			long now = System.currentTimeMillis();
			// destroy the process once the timeout since the last command has elapsed
			if( now >= m_lastCmdTime + m_timeout)
			{
				if( m_log.isDebugEnabled() )
					m_log.debug( "Session [" + m_sid + "]. Timing out: now= " + now + ", last= " + m_lastCmdTime + ", diff= " + (now-m_lastCmdTime) + ", to=" + m_timeout );
				m_process.destroy();
				m_timedout=true;
			}
		}
	} // end of checkTimeout()

	/**
	 * Schedules a one-shot check m_timeout ms from now on the shared timer; earlier tasks are not
	 * cancelled, and checkTimeout ignores the stale ones.
	 */
	private void startTimer()
	{
		if( (null != m_timer) && (0 != m_timeout))
		{
			if( m_log.isDebugEnabled() )
				m_log.debug( "Session [" + m_sid + "]. Reset timeout (delay=" + m_timeout + "ms).");
			m_lastCmdTime = System.currentTimeMillis();
			final Session pass = this;
			m_timer.schedule(	new TimerTask() {
				@Override
						public void run() { pass.checkTimeout(); }
			} , m_timeout);
		}
	} // end of startTimer()


	public void setSessionId(Long sessionId)
	{
		m_sid = sessionId;
	}

	public long getSessionId()
	{
		return m_sid;
	}

	public boolean isTimedout()
	{
		return m_timedout;
	}
	public void setWorkDir(String workDir)
	{
		m_workdir = workDir;
	}

	/**
	 * Builds log text of the command and the environment, each entry followed by a space; a null
	 * array is left out.
	 */
	private StringBuffer argsToString(String[] inArray, String[] envArray) {
		StringBuffer result = new StringBuffer();
		if(inArray != null){
			result.append("\nArgs: ");
			for (int i = 0; i < inArray.length; i++) {
				result.append(inArray[i]).append(" ");
			}
			result.append("\n");
		}
		if(envArray != null){
			result.append("Env:");
			for (int i = 0; i < envArray.length; i++) {
				result.append(envArray[i]).append(" ");
			}
			result.append("\n");
		}
		return result;
	}

	/**
	 * An interrupt just ends the pause early and is logged.
	 */
	private void sleep(long millisec)
	{
		try {
			Thread.currentThread().sleep(millisec);
		}
		catch(InterruptedException ie) {
			m_log.debug("Sleep for " + millisec + " failed with exception " + ie.getMessage());
		}
	} // sleep


} // end of class Session
