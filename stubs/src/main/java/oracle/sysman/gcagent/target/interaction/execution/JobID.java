// Stand-in for a class of the project's own package gcagent.target.interaction.execution (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.target.interaction.execution;

public class JobID {
    public JobID() {}
    public static oracle.sysman.gcagent.target.interaction.execution.JobID generateID(java.lang.String a0, java.lang.String a1) throws oracle.sysman.emSDK.agent.client.TMExchangeException { return new oracle.sysman.gcagent.target.interaction.execution.JobID(); }
    public java.lang.Object getJobID() { return null; }
}
