// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.comm.oms.http;

public class M_terminus {
    public M_terminus() {}
    public static oracle.sysman.gcagent.comm.TMMessage getReplyFromMessage(oracle.sysman.gcagent.comm.oms.http.TMClientProtocolClient a0, oracle.sysman.gcagent.comm.TMMessage message) { return new oracle.sysman.gcagent.comm.TMMessage(); }
}
