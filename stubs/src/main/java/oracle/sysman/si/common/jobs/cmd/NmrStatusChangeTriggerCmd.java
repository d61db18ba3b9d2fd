// Stand-in for a class of the project's own package si.common.jobs.cmd (part 154) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.si.common.jobs.cmd;

public class NmrStatusChangeTriggerCmd {
    public NmrStatusChangeTriggerCmd() {}
    public static java.lang.Object buildCommandParameters(oracle.sysman.emSDK.core.target.ManageableEntity src) { return null; }
}
