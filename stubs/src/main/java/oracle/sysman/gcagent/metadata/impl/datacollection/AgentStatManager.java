// Stand-in for a class of the project's own package gcagent.metadata.impl.datacollection (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.metadata.impl.datacollection;

public class AgentStatManager {
    public AgentStatManager() {}
    public void createStatistic(oracle.sysman.gcagent.metadata.AgentStat<?> taskRollups) {}
    public static oracle.sysman.gcagent.metadata.impl.datacollection.AgentStatManager getInstance() { return new oracle.sysman.gcagent.metadata.impl.datacollection.AgentStatManager(); }
    public static java.lang.String getMetricName(java.lang.String a0) { return null; }
    public boolean keepStat() { return false; }
}
