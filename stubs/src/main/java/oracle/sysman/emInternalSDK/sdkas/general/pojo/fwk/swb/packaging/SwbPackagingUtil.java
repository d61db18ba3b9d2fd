// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.fwk.swb.packaging;

public class SwbPackagingUtil {
    public SwbPackagingUtil() {}
    public static void addAwrReport(oracle.sysman.emInternalSDK.sdkas.general.pojo.fwk.swb.packaging.SwbAwrParameter dbParam) {}
    public static void addBiLogs(oracle.sysman.emInternalSDK.sdkas.general.pojo.fwk.swb.packaging.SwbBiParameter biParam) {}
    public static void addDbTraceLogs(oracle.sysman.emInternalSDK.sdkas.general.pojo.fwk.swb.packaging.SwbDbTraceParameter dbParam) {}
    public static void addOhsAccessLogs(oracle.sysman.emInternalSDK.sdkas.general.pojo.fwk.swb.packaging.SwbOhsParameter ohsParam) {}
    public static void addRueiExportSession(oracle.sysman.emInternalSDK.sdkas.general.pojo.fwk.swb.packaging.SwbRueiParameter rueiParam) {}
    public static void addWlsAccessLogs(oracle.sysman.emInternalSDK.sdkas.general.pojo.fwk.swb.packaging.SwbParameter param) {}
    public static oracle.sysman.emSDK.emd.dtd.TargetInstance getTarget(java.lang.String rueiTargetName, java.lang.String a1) { return new oracle.sysman.emSDK.emd.dtd.TargetInstance(); }
    public static oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference retrieveCredentialRef(java.lang.String a0) { return new oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference(); }
}
