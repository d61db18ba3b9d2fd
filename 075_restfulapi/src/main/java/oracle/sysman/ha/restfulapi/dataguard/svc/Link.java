package oracle.sysman.ha.restfulapi.dataguard.svc;

/**
 * A link of a standby-configuration REST answer, written by Jackson as its href.
 */
public class Link {
  private String href;

  public Link(String href) {
    this.href = href;
  }

  public String getHref() {
    return href;
  }
}
