package oracle.sysman.gcagent.cxl;

public class PerformStreamedOCIRestOperationRequest extends PerformOperationRequestBase {
  private Object restPayload;

  public Object getRestPayload() {
    return restPayload;
  }
}
