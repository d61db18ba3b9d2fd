// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.job.procedure.configuration;

public class Target extends oracle.sysman.emdrep.jobs.procedure.impl.configuration.TargetImpl {
    public Target() {}
    public void addCredential(java.lang.String a0, java.lang.Object cred) {}
    public java.util.Map<java.lang.String, oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference> getCredentials() { return new java.util.HashMap<>(); }
    public java.lang.String getType() { return null; }
    public void setName(java.lang.Object a0) {}
    public void setType(java.lang.String a0) {}
}
