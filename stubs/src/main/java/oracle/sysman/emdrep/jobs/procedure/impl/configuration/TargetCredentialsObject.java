// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emdrep.jobs.procedure.impl.configuration;

public class TargetCredentialsObject {
    public TargetCredentialsObject() {}
    public java.util.Map<java.lang.String, java.lang.String> getRawCredentialsMap() { return new java.util.HashMap<>(); }
}
