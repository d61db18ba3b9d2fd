// Stand-in for a class of the project's own package gcagent.comm.oms (part 049) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.comm.oms;

public interface TMClientTerminus extends oracle.sysman.emSDK.agent.comm.TMClientTerminus {
    default void disconnect() throws oracle.sysman.emSDK.agent.comm.TMCommException {}
    default oracle.sysman.gcagent.comm.streams.PacketSink getPacketSink() throws java.io.IOException { return new oracle.sysman.gcagent.comm.streams.PacketSink(); }
    oracle.sysman.gcagent.comm.TMMessage getReplyFromMessage(oracle.sysman.gcagent.comm.protocol.ProtocolClient protocolClient, oracle.sysman.gcagent.comm.TMMessage message) throws oracle.sysman.emSDK.agent.client.TMExchangeException, oracle.sysman.gcagent.comm.ProtocolException, oracle.sysman.emSDK.agent.comm.TMCommException;
    default void sendAsyncMessage(oracle.sysman.gcagent.comm.protocol.ProtocolClient protocolClient, oracle.sysman.gcagent.comm.TMEnvelope message, oracle.sysman.gcagent.comm.oms.TMRequestContext reqCtxt) throws oracle.sysman.emSDK.agent.comm.TMCommException, oracle.sysman.gcagent.comm.ProtocolException {}
}
