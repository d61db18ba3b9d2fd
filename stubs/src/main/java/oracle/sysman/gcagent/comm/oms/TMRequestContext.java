// Stand-in for a class of the project's own package gcagent.comm.oms (part 049) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.comm.oms;

public class TMRequestContext {
    public TMRequestContext() {}
    public oracle.sysman.gcagent.comm.oms.TMRequestContext.OutputSupplier getOutputSupplier() { return new oracle.sysman.gcagent.comm.oms.TMRequestContext.OutputSupplier(); }
    public void setEnvFuture(java.util.concurrent.CompletableFuture<oracle.sysman.gcagent.comm.TMEnvelope> envFuture) {}
    public void setEnvelopeProcessor(oracle.sysman.gcagent.comm.oms.TMEnvelopeProcessor a0) {}
    public static class OutputSupplier {
        public OutputSupplier() {}
        public void streamOutput(oracle.sysman.gcagent.comm.oms.TMRequestContext reqCtxt, oracle.sysman.gcagent.comm.oms.TMClientTerminus a1) {}
    }
}
