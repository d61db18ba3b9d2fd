package oracle.sysman.gcagent.cxl;

public class TextResponse extends TMResponse {
  private String text;

  public void setText(String text) {
    this.text = text;
  }
}
