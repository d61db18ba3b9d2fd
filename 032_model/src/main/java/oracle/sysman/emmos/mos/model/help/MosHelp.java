/*
 * Root JAXB binding for the help XML: a mos-help element whose pages wrapper holds page-help
 * elements, each read into a PageHelp in the pages list.
 */
package oracle.sysman.emmos.mos.model.help;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="mos-help")
public class MosHelp
{
  private List<PageHelp> pages;

  public void setPages(List<PageHelp> pages)
  {
    this.pages = pages;
  }

  @XmlElementWrapper(name="pages")
  @XmlElement(name="page-help")
  public List<PageHelp> getPages()
  {
    return pages;
  }
}
