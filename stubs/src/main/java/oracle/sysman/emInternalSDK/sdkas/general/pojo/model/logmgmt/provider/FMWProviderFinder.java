// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.model.logmgmt.provider;

public class FMWProviderFinder {
    public FMWProviderFinder() {}
    public java.util.List<oracle.sysman.emInternalSDK.sdkas.general.pojo.model.logmgmt.provider.FMWLogProvider> getProviders() { return new java.util.ArrayList<>(); }
    public void init(java.util.List<oracle.sysman.emSDK.logmgmt.TargetInstance> targets, java.sql.Connection conn) {}
}
