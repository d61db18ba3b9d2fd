// Stand-in for a class of the project's own package gcagent.util.jobs (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.util.jobs;

public class InternalCommands {
    public InternalCommands() {}
    public static oracle.sysman.gcagent.util.jobs.InternalCommands getInstance() { return new oracle.sysman.gcagent.util.jobs.InternalCommands(); }
    public oracle.sysman.gcagent.util.jobs.InternalCommand getInternalCommand(oracle.sysman.emSDK.agent.jobs.InternalCommandType commandType) { return new oracle.sysman.gcagent.util.jobs.InternalCommand(); }
}
