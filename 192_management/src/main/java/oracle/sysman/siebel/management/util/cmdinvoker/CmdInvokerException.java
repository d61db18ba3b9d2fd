package oracle.sysman.siebel.management.util.cmdinvoker;

public class CmdInvokerException extends Exception {

    private static final long serialVersionUID = 3257569511870642224L;

    /**
     * Set only through the public constructor. sendCommand sets it true when the session has timed
     * out.
     */
    boolean m_timedOut = false;

    /**
     * Separate from m_timedOut and changed only through its setter.
     */
    boolean m_commandExecutionTimeOut = false;

    public boolean isCommandExecutionTimeOut() {
        return m_commandExecutionTimeOut;
    }

    public void setCommandExecutionTimeOut(boolean timeOut) {
        m_commandExecutionTimeOut = timeOut;
    }

    public boolean isTimedOut() {
        return m_timedOut;
    }

    public CmdInvokerException(Exception e, boolean timedOut) {
        super(e);
        m_timedOut = timedOut;
    }

    /**
     * Package-private. Both flags stay false.
     */
    CmdInvokerException(Exception e) {
        super(e);
    }
}
