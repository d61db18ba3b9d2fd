// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vt.olvjob.pojo.jobs.commands;

public class CommandManager {
    public CommandManager() {}
    public java.lang.String getJobOwner() { return null; }
    public long getStepId() { return 0; }
}
