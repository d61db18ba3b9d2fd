// Stand-in for a class of the project's own package emmos.mos.model.certify (part 033) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emmos.mos.model.certify;

public class CertifyWorker {
    public CertifyWorker() {}
    public static java.lang.String getCertXML(java.lang.String product_id, java.lang.String version) { return null; }
    public static boolean isNewerCertAvailable(java.lang.String product_id, java.lang.String version, java.lang.String timestamp) { return false; }
    public static class PluginSeedCertificationHelper {
        public PluginSeedCertificationHelper() {}
        public void generateCertificationSeed() {}
    }
}
