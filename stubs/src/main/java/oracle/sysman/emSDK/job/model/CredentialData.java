// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.job.model;

public class CredentialData {
    public CredentialData() {}
    public void addCredential(oracle.sysman.emSDK.job.model.JobTarget hostTarget, java.lang.String a1, oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference emHostCredsRef) {}
    public java.util.Map<java.lang.String, oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference> getTargetCredentials(oracle.sysman.emSDK.job.model.JobTarget target) { return new java.util.HashMap<>(); }
    public java.util.Set<oracle.sysman.emSDK.job.model.Target> getTargets() { return new java.util.HashSet<>(); }
}
