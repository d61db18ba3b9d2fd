// Stand-in for a class of the project's own package gcagent.comm.agent.http (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.comm.agent.http;

public class HTTPListener {
    public HTTPListener() {}
    public boolean checkCurrentStopAction() { return false; }
    public java.lang.String getAgentKey() { return null; }
    public static oracle.sysman.gcagent.comm.agent.http.HTTPListener getInstance() { return new oracle.sysman.gcagent.comm.agent.http.HTTPListener(); }
}
