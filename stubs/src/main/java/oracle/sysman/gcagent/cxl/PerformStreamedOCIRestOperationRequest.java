// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.cxl;

public class PerformStreamedOCIRestOperationRequest extends oracle.sysman.gcagent.cxl.PerformOperationRequestBase {
    public PerformStreamedOCIRestOperationRequest() {}
    public java.lang.Object getRestPayload() { return null; }
}
