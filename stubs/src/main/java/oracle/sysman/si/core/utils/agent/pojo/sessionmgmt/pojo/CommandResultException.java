// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.si.core.utils.agent.pojo.sessionmgmt.pojo;

public class CommandResultException extends java.lang.RuntimeException {
    public CommandResultException() {}
    public CommandResultException(java.lang.String a0, oracle.sysman.si.core.utils.agent.pojo.sessionmgmt.pojo.CommandResult a1) {}
    public oracle.sysman.si.core.utils.agent.pojo.sessionmgmt.pojo.CommandResult getCommandResult() { return new oracle.sysman.si.core.utils.agent.pojo.sessionmgmt.pojo.CommandResult(); }
}
