// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.eml.jobs.create;

public class CredentialReferenceBean {
    public CredentialReferenceBean() {}
    public static java.lang.String checkPreferredCreds(java.sql.Connection conn, oracle.sysman.emSDK.job.model.CredentialData credData, oracle.sysman.emSDK.job.model.Target[] tgtArray, java.lang.Object a3, java.lang.Object a4, java.util.Locale a5) { return null; }
    public static oracle.sysman.emSDK.job.model.CredentialData populateCredentialData(java.sql.Connection conn, oracle.sysman.emSDK.job.model.JobTarget a1, boolean a2, java.lang.Object a3, java.lang.Object a4) { return new oracle.sysman.emSDK.job.model.CredentialData(); }
}
