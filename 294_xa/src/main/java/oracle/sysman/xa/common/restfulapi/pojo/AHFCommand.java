/*
 * Request payload asking for commands to be run with a named tool from an install location on one
 * AHFTarget, optionally with a schedule. Implementing AHFPayload lets callers read its target
 * through the shared getTarget.
 */
package oracle.sysman.xa.common.restfulapi.pojo;

public class AHFCommand implements AHFPayload{

    private AHFTarget           target;
    private AHFSchedule         schedule;
    private String              ahfLocation;
    private String              tool;
    private String[]            commands;

    @Override
    public AHFTarget getTarget() { return target; }
    public void      setTarget(AHFTarget target) { this.target = target; }

    public AHFSchedule  getSchedule() { return schedule; }
    public void         setSchedule(AHFSchedule schedule) { this.schedule = schedule; }

    public String getAhfLocation() { return ahfLocation; }
    public void   setAhfLocation(String ahfLocation) { this.ahfLocation = ahfLocation; }

    public String getTool() { return tool; }
    public void   setTool(String tool) { this.tool = tool; }

    public String[] getCommands() { return commands; }
    public void     setCommands(String[] commands) { this.commands = commands; }


    @Override
    public String toString() {
        // Each command is quoted and the commands are joined by a quoted comma, so {"a","b"}
        // becomes "a", "b", and an empty array gives an empty list. Commands must be set before
        // toString runs because its length is read.
        String result = commands.length == 0 ? "" : ("\"" + String.join("\", \"", commands) + "\"");
        // Writes the target, ahfLocation, tool and commands; the schedule is not written.
        return "{" + target + ",\"ahfLocation\":\"" + ahfLocation + "\",\"tool\":\"" + tool +"\",\"commands\":[" + result + "]}";
    }
}
