// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.ping;

public class PingManager {
    public PingManager() {}
    public int getBounceCtr() { return 0; }
    public static oracle.sysman.gcagent.ping.PingManager getInstance() { return new oracle.sysman.gcagent.ping.PingManager(); }
    public oracle.sysman.gcagent.ping.PingAgentTimestampFile getTimestampFile() { return new oracle.sysman.gcagent.ping.PingAgentTimestampFile(); }
}
