// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.comm.oms;

public interface TMClientTerminus extends oracle.sysman.emSDK.agent.comm.TMClientTerminus {
    default void disconnect() throws oracle.sysman.emSDK.agent.comm.TMCommException {}
    default oracle.sysman.gcagent.comm.streams.PacketSink getPacketSink() throws java.io.IOException { return new oracle.sysman.gcagent.comm.streams.PacketSink(); }
    default oracle.sysman.gcagent.comm.TMEnvelope getReplyFromMessage(oracle.sysman.gcagent.comm.oms.ProtocolClient protocolClient, oracle.sysman.gcagent.cxl.TMRequestEnvelope requestEnvelope) { return new oracle.sysman.gcagent.comm.TMEnvelope(); }
    default void sendAsyncMessage(oracle.sysman.gcagent.comm.oms.ProtocolClient protocolClient, oracle.sysman.gcagent.comm.TMEnvelope message, oracle.sysman.gcagent.comm.oms.TMRequestContext reqCtxt) throws oracle.sysman.emSDK.agent.comm.TMCommException, oracle.sysman.gcagent.comm.ProtocolException {}
    default void updateAgentIdleTimeout(oracle.sysman.gcagent.comm.oms.http.AgentPingProtocolClient protocolClient, java.lang.Object a1) {}
    default void updateAgentVersion(oracle.sysman.gcagent.comm.oms.http.AgentPingProtocolClient protocolClient, oracle.sysman.gcagent.comm.protocol.AgentPingProtocol a1) {}
    default void updateProtocolVersion(oracle.sysman.gcagent.comm.oms.http.AgentPingProtocolClient protocolClient, oracle.sysman.gcagent.comm.protocol.AgentPingProtocol a1) {}
}
