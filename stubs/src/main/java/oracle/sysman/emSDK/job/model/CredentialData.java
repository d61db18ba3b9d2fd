// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the credentials added to it per target and gives them back, and does no other work.
package oracle.sysman.emSDK.job.model;

public class CredentialData {
    private final java.util.Map<oracle.sysman.emSDK.job.model.Target, java.util.Map<java.lang.String, oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference>> credentials = new java.util.LinkedHashMap<>();
    public CredentialData() {}
    public void addCredential(oracle.sysman.emSDK.job.model.JobTarget hostTarget, java.lang.String a1, oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference emHostCredsRef) { credentials.computeIfAbsent(hostTarget, t -> new java.util.LinkedHashMap<>()).put(a1, emHostCredsRef); }
    public java.util.Map<java.lang.String, oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference> getTargetCredentials(oracle.sysman.emSDK.job.model.JobTarget target) { return credentials.getOrDefault(target, new java.util.HashMap<>()); }
    public java.util.Set<oracle.sysman.emSDK.job.model.Target> getTargets() { return credentials.keySet(); }
}
