// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.model.logmgmt.provider.host;

public class HostLogProvider {
    public HostLogProvider() {}
    public HostLogProvider(java.lang.String hostName, java.lang.Object a1, java.lang.Object a2) {}
    public void addLogTarget(oracle.sysman.emSDK.logmgmt.agent.LogTarget logTarget) {}
}
