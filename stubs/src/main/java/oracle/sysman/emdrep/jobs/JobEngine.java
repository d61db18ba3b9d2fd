// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emdrep.jobs;

public class JobEngine {
    public JobEngine() {}
    public java.lang.String createLibraryCAReference(java.sql.Connection conn, java.lang.String a1, java.lang.Object a2, java.lang.String owner, oracle.sysman.emSDK.job.model.CredentialData credData) { return null; }
    public static oracle.sysman.emdrep.jobs.JobEngine instance() { return new oracle.sysman.emdrep.jobs.JobEngine(); }
    public java.util.List<java.lang.String> triggerEventCAManually(java.sql.Connection conn, java.lang.Object a1, java.lang.String eventId, oracle.sysman.emSDK.job.model.CredentialData credData) { return new java.util.ArrayList<>(); }
}
