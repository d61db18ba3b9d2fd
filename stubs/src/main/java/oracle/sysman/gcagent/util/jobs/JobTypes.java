// Stand-in for a class of the project's own package gcagent.util.jobs (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.util.jobs;

public enum JobTypes {
    ADR, ASY, FBL, FDL, GF, NST, PF, RF, SGF, SPF, SYN, TF, UNK;
    public static oracle.sysman.gcagent.util.jobs.JobTypes toJobTypes(oracle.sysman.emSDK.agent.jobs.InternalCommandType internalCmdType) { return null; }
}
