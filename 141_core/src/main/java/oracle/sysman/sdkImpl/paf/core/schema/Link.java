package oracle.sysman.sdkImpl.paf.core.schema;

/**
 * A hypermedia link of a paged response (self, previous, next): the URL of the page.
 */
public class Link {

  private String href;

  public Link() {
  }

  public Link(String href) {
    this.href = href;
  }

  public void setHref(String href) {
    this.href = href;
  }

  public String getHref() {
    return href;
  }
}
