// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.comm.protocol;

public class AgentPingProtocol {
    public static final java.lang.Object AGENT_IDLE_TIMEOUT = null;
    public static final oracle.sysman.gcagent.comm.protocol.AgentPingProtocol AGENT_TIMEZONE_HEADER = new oracle.sysman.gcagent.comm.protocol.AgentPingProtocol();
    public static final oracle.sysman.gcagent.comm.protocol.AgentPingProtocol COMPLETION_TIME_HEADER = new oracle.sysman.gcagent.comm.protocol.AgentPingProtocol();
    public static final oracle.sysman.gcagent.comm.protocol.AgentPingProtocol PING_HEALTH_EXCEPTION_HEADER = new oracle.sysman.gcagent.comm.protocol.AgentPingProtocol();
    public static final oracle.sysman.gcagent.comm.protocol.AgentPingProtocol PING_HEALTH_LASTATTEMPT_HEADER = new oracle.sysman.gcagent.comm.protocol.AgentPingProtocol();
    public static final oracle.sysman.gcagent.comm.protocol.AgentPingProtocol PING_HEALTH_NEXTATTEMPT_HEADER = new oracle.sysman.gcagent.comm.protocol.AgentPingProtocol();
    public static final oracle.sysman.gcagent.comm.protocol.AgentPingProtocol PING_HEALTH_STATUS_HEADER = new oracle.sysman.gcagent.comm.protocol.AgentPingProtocol();
    public static final oracle.sysman.gcagent.comm.protocol.AgentPingProtocol PROTOCOL_VERSION_HEADER = new oracle.sysman.gcagent.comm.protocol.AgentPingProtocol();
    public static final oracle.sysman.gcagent.comm.protocol.AgentPingProtocol SERVER_VERSION_HEADER = new oracle.sysman.gcagent.comm.protocol.AgentPingProtocol();
    public AgentPingProtocol() {}
    public static java.lang.Object getHeaderName() { return null; }
    public static java.lang.Object getInstance() { return null; }
}
