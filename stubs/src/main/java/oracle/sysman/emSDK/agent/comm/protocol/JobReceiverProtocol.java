// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.agent.comm.protocol;

public class JobReceiverProtocol {
    public JobReceiverProtocol() {}
    public static class MessageType {
        public static final java.lang.Object output = null;
        public static final java.lang.Object status = null;
        public MessageType() {}
    }
}
