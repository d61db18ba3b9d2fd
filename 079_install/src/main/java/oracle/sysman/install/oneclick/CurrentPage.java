package oracle.sysman.install.oneclick;

public class CurrentPage {
  private Object pageTitle;

  public Object getPageTitle() {
    return pageTitle;
  }
}
