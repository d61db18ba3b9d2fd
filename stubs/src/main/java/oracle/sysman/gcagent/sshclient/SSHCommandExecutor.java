// Stand-in for a class of the project's own package gcagent.sshclient (part 049) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.sshclient;

public class SSHCommandExecutor {
    public SSHCommandExecutor() {}
    public java.lang.Process execute(java.util.List<java.lang.String> cmdArgs) { return null; }
}
