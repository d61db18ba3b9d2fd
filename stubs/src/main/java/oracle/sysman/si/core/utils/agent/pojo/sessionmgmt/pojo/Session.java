// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.si.core.utils.agent.pojo.sessionmgmt.pojo;

public class Session {
    public Session() {}
    public Session(oracle.sysman.si.core.utils.agent.pojo.sessionmgmt.pojo.SessionIdentifier sessionId) {}
    public void checkOwnership() {}
    public void closeConnection() throws java.io.IOException {}
    public oracle.sysman.si.core.utils.agent.pojo.sessionmgmt.pojo.CommandResult exec(java.lang.String[] commands, java.lang.String[] nmrCommands, java.lang.String stdin, long timeoutMillis, boolean exceptionOnFailure) throws java.io.IOException, java.util.concurrent.TimeoutException, oracle.sysman.si.core.utils.agent.pojo.sessionmgmt.pojo.CommandResultException { return new oracle.sysman.si.core.utils.agent.pojo.sessionmgmt.pojo.CommandResult(); }
    public java.lang.Object getConnection() { return null; }
    public long getCreateTimestamp() { return 0; }
    public oracle.sysman.si.core.utils.agent.pojo.sessionmgmt.pojo.SessionIdentifier getIdentifier() { return new oracle.sysman.si.core.utils.agent.pojo.sessionmgmt.pojo.SessionIdentifier(); }
    public int getLastTouchTime() { return 0; }
    public java.lang.Object getOwner() { return null; }
    public boolean isAlive(long timeoutMillis) { return false; }
    public boolean isOpen() { return false; }
    public boolean isSuspended() { return false; }
    public void openConnection(long openTimeoutMillis) throws java.io.IOException, oracle.sysman.si.core.utils.agent.pojo.sessionmgmt.pojo.AuthenticationException {}
    public void releaseOwnership() {}
    public void resumeConnection(long resumeTimeoutMillis) throws java.io.IOException {}
    public void setPendingClosure(boolean a0) {}
    public boolean supportsReuse() { return false; }
    public void suspendConnection() throws java.io.IOException {}
    public void takeOwnership() {}
}
