package oracle.sysman.siebel.management.util.cmdinvoker;

import java.io.IOException;

import oracle.sysman.siebel.management.util.jmxwrapper.CompositeData;

/**
 * This MBean is responsible for executing underlying command
 * with its environment and arguments.  
 */
public interface CmdInvokerMBean {

    //MBeanDetails
    public static final String KIND_VALUE = "CmdInvoker";

    /**
     * Kind of the batch result, returned when start runs without a prompt. Only this one carries
     * the exit value.
     */
    public static final String RESPONSE = "CmdResponse";

    public static final String RESPONSE_DESCR = "Contains standard and error buffers of the subprocess, as well as the exit value of the process";

    /**
     * Kind of the reply to each sendCommand, holding only the two buffers.
     */
    public static final String INTERACTIVE_RESPONSE = "CmdResponseInteractive";

    public static final String INTERACTIVE_RESPONSE_DESCR = "Contains standard and error buffers of the subprocess";

    /**
     * Kind of the first interactive reply, which carries the session id for later commands.
     */
    public static final String INTERACTIVE_INITIAL_RESPONSE = "CmdResponseInteractiveInitial";

    public static final String INTERACTIVE_INITIAL_RESPONSE_DESCR = "Contains standard and error buffers of the subprocess, as well as the session id";

    /**
     * This and the buffer and exit names below are the item keys in the composite results. Remote
     * callers read values by these exact strings.
     */
    public static final String SESSIONID = "sessionId";

    public static final String SESSIONID_DESCR = "Session Id";

    public static final String OUTPUT_BUFFER = "outputBuffer";

    public static final String ERROR_BUFFER = "errorBuffer";

    public static final String EXIT_VALUE = "exitValue";

    public static final String OUTPUT_BUFFER_DESCR = "Data sent to the standard output";

    public static final String ERROR_BUFFER_DESCR = "Data sent to the standard error";

    public static final String EXIT_VALUE_DESCR = "Exit value of the process";

    /**
     * This method creates a session with a timeout value and returns a Session identifier (Long).
     * 
     * @param  inputArray       An array of strings to be used as command and arguments to the execution
     * @param  envArray         An array of strings to be used as the environment of the command's process
     * @param  charSet          Charset
     * 
     */

    public Long createSession(String[] inputArray, String[] envArray, String prompt, long timeoutMs,
            String charSet);

    /** 
     * This method creates a session without timeout and returns a Session identifier (Long).
     * @param  inputArray       An array of strings to be used as command and arguments to the execution
     * @param  envArray         An array of strings to be used as the environment of the command's process
     */
    public Long createSession(String[] inputArray, String[] envArray, String charSet);

    /** 
     * This method starts the command. Without a prompt it waits until completion.
     * @param  sessionId        Session Id
     */

    public CompositeData start(Long sessionId) throws IOException, CmdInvokerException;

    /** 
     * This method sends commands to a running process.
     * @param  sessionId   Session Id
     * @param  command     Command  
     */
    public CompositeData sendCommand(Long sessionId, String command) throws IOException,
            CmdInvokerException;

    /** 
     * This method waits for session to complete.
     * @param  sessionId   Session Id
     */
    public Integer waitFor(Long sessionId) throws IOException;

    /** 
     * This method destroys session.
     * @param  sessionId   Session Id
     */

    public void destroySession(Long sessionId) throws IOException;

}
