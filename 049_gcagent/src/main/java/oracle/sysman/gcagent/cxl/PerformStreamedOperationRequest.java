package oracle.sysman.gcagent.cxl;

public class PerformStreamedOperationRequest extends PerformStreamedSqlOperationRequest {
  private boolean characterInput;

  public boolean isCharacterInput() {
    return characterInput;
  }
}
