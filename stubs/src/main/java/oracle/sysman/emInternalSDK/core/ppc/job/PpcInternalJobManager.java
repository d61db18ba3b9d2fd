// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.ppc.job;

public class PpcInternalJobManager {
    public PpcInternalJobManager() {}
    public static void registerJobDPCallback(java.lang.String submissionGUID, java.lang.String a1) {}
    public static void registerJobDPCallback(java.sql.Connection mConnection, java.lang.String guid, java.lang.String a2) {}
}
