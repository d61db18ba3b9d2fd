// Stand-in for a class of the project's own package gcagent.util.auth.os (part 051) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.util.auth.os;

public class AuthPDPCommand {
    public AuthPDPCommand() {}
    public AuthPDPCommand(oracle.sysman.gcagent.util.auth.os.AuthPDPSettings pdpSettings) {}
    public void buildCommand(java.util.LinkedList<java.lang.String> commandlineList) {}
}
