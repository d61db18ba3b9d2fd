// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.comm.agent.http;

public class HTTPListener {
    public HTTPListener() {}
    public boolean checkCurrentStopAction() { return false; }
    public java.lang.String getAgentKey() { return null; }
    public static oracle.sysman.gcagent.comm.agent.http.HTTPListener getInstance() { return new oracle.sysman.gcagent.comm.agent.http.HTTPListener(); }
}
