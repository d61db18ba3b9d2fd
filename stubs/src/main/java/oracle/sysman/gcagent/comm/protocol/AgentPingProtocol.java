// Stand-in for a class of the project's own package gcagent.comm.protocol (part 049) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.comm.protocol;

public class AgentPingProtocol extends oracle.sysman.gcagent.common.comm.http.HTTPProtocol {
    public static final oracle.sysman.gcagent.common.comm.ProtocolHeader AGENT_IDLE_TIMEOUT = new oracle.sysman.gcagent.common.comm.ProtocolHeader();
    public static final oracle.sysman.gcagent.common.comm.ProtocolHeader AGENT_TIMEZONE_HEADER = new oracle.sysman.gcagent.common.comm.ProtocolHeader();
    public static final oracle.sysman.gcagent.common.comm.ProtocolHeader COMPLETION_TIME_HEADER = new oracle.sysman.gcagent.common.comm.ProtocolHeader();
    public static final oracle.sysman.gcagent.common.comm.ProtocolHeader PING_HEALTH_EXCEPTION_HEADER = new oracle.sysman.gcagent.common.comm.ProtocolHeader();
    public static final oracle.sysman.gcagent.common.comm.ProtocolHeader PING_HEALTH_LASTATTEMPT_HEADER = new oracle.sysman.gcagent.common.comm.ProtocolHeader();
    public static final oracle.sysman.gcagent.common.comm.ProtocolHeader PING_HEALTH_NEXTATTEMPT_HEADER = new oracle.sysman.gcagent.common.comm.ProtocolHeader();
    public static final oracle.sysman.gcagent.common.comm.ProtocolHeader PING_HEALTH_STATUS_HEADER = new oracle.sysman.gcagent.common.comm.ProtocolHeader();
    public static final oracle.sysman.gcagent.common.comm.ProtocolHeader PROTOCOL_VERSION_HEADER = new oracle.sysman.gcagent.common.comm.ProtocolHeader();
    public static final oracle.sysman.gcagent.common.comm.ProtocolHeader SERVER_VERSION_HEADER = new oracle.sysman.gcagent.common.comm.ProtocolHeader();
    private static final oracle.sysman.gcagent.comm.protocol.AgentPingProtocol s_instance = new oracle.sysman.gcagent.comm.protocol.AgentPingProtocol();
    private AgentPingProtocol() {}
    public static oracle.sysman.gcagent.comm.protocol.AgentPingProtocol getInstance() { return s_instance; }
}
