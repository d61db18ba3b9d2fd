package oracle.sysman.gcagent.cxl;

public class PerformStreamedOCIRestOperationRequest extends PerformOperationRequestBase {
  private String restPayload;

  public String getRestPayload() {
    return restPayload;
  }
}
