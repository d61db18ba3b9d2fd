// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; the platform's implementation of a procedure target (what a target list's createTarget makes), keeping what its Target base keeps.
package oracle.sysman.emdrep.jobs.procedure.impl.configuration;

public class TargetImpl extends oracle.sysman.emSDK.core.job.procedure.configuration.Target {
    public TargetImpl() {}
    public oracle.sysman.emdrep.jobs.procedure.impl.configuration.TargetCredentialsObject getTargetCredentialsObject() { return new oracle.sysman.emdrep.jobs.procedure.impl.configuration.TargetCredentialsObject(); }
}
