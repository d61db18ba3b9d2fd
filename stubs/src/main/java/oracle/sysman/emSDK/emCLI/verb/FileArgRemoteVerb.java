// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.emCLI.verb;

public class FileArgRemoteVerb {
    public FileArgRemoteVerb() {}
    public int execute(oracle.sysman.emSDK.emCLI.Command command, java.io.PrintStream out, java.io.PrintStream err) { return 0; }
}
