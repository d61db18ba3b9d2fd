// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.ping;

public class PingAgentTimestampFile {
    public PingAgentTimestampFile() {}
    public java.lang.String getAgentExitEntry() { return null; }
    public java.lang.Object isDefaultTZInUse() { return null; }
}
