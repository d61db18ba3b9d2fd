// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.emCLI;

public class CommandBuilder {
    public CommandBuilder() {}
    public static oracle.sysman.emSDK.emCLI.CommandBuilder For(java.lang.String a0) { return new oracle.sysman.emSDK.emCLI.CommandBuilder(); }
    public void pass(java.lang.String a0, java.lang.String instanceId) {}
}
