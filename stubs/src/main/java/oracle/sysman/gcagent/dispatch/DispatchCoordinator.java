// Stand-in for a class of the project's own package gcagent.dispatch (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.dispatch;

public class DispatchCoordinator {
    public DispatchCoordinator() {}
    public static class Callback {
        public Callback() {}
        public void disconnect() {}
        public oracle.sysman.gcagent.comm.TMAttachment getAttachment(java.lang.Object response) { return null; }
        public java.io.InputStream getInputStream(oracle.sysman.gcagent.cxl.PerformStreamedOperationRequestBase request) { return null; }
        public java.io.OutputStream getOutputStream(oracle.sysman.gcagent.cxl.PerformStreamedOperationRequestBase request) { return null; }
        public void reportException(oracle.sysman.gcagent.cxl.PerformStreamedOperationRequestBase request, oracle.sysman.emSDK.agent.client.TMExchangeException tmxx) {}
        public void reportResponse(oracle.sysman.gcagent.cxl.PerformStreamedOperationRequestBase request, oracle.sysman.gcagent.cxl.PerformStreamedOperationResponse response) {}
    }
}
