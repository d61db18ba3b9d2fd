// Stand-in for a class of the project's own package gcagent.comm.oms (part 049) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.comm.oms;

public interface TMEnvelopeProcessor {
    default oracle.sysman.gcagent.comm.TMEnvelope convertFromResponse(java.lang.Object response) throws java.lang.Exception { return new oracle.sysman.gcagent.comm.TMEnvelope(); }
}
