// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.agent.channel;

public class OSSecureChannel extends oracle.sysman.emSDK.agent.channel.OSChannel {
    public OSSecureChannel() {}
    @Override
    public void runCommand(java.lang.String cmdToRun, java.lang.Object a1, java.lang.Object a2, boolean a3, boolean a4, int timeout, boolean a6) {}
    public void setAuthScheme(oracle.sysman.emSDK.agent.auth.TMSSHAuthScheme authScheme) {}
}
