// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emmos.services.patch;

public class EMMOSAnalysisWorker {
    public EMMOSAnalysisWorker() {}
    public EMMOSAnalysisWorker(java.lang.String planGuid) {}
    public void insertAnalysisMessages(oracle.jdbc.OracleConnection conn, java.lang.String homePath, java.lang.String hostName, int a3, java.util.ArrayList<oracle.sysman.csp.services.patch.MessageObj> messages) {}
}
