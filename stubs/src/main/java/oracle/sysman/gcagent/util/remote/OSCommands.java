// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.util.remote;

public class OSCommands {
    public OSCommands() {}
    public static oracle.sysman.gcagent.util.remote.OSCommands getInstance() { return new oracle.sysman.gcagent.util.remote.OSCommands(); }
    public java.lang.String getShellCommand() { return null; }
}
