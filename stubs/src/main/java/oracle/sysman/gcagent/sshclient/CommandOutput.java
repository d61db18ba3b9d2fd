// Stand-in for a class of the project's own package gcagent.sshclient (part 049) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.sshclient;

public class CommandOutput {
    public CommandOutput() {}
    public CommandOutput(int exitCode, java.lang.String a1, java.lang.String a2) {}
}
