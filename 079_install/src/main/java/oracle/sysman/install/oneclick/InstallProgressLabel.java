package oracle.sysman.install.oneclick;

public class InstallProgressLabel {
  private String text;

  public void setText(String text) {
    this.text = text;
  }
}
