// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.sshclient;

public class SSHCommandExecutor {
    public SSHCommandExecutor() {}
    public java.lang.Process execute(java.util.List<java.lang.String> cmdArgs) { return null; }
}
