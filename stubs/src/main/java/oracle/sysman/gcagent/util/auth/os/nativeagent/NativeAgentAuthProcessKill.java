// Stand-in for a class of the project's own package gcagent.util.auth.os.nativeagent (part 051) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.util.auth.os.nativeagent;

public class NativeAgentAuthProcessKill {
    public NativeAgentAuthProcessKill(int a0, oracle.sysman.emSDK.agent.auth.TMNativeAgentAuthScheme naScheme) {}
    public int getExitCode() { return 0; }
    public void terminateChild() {}
}
