package oracle.sysman.emmos.mos.model.help;

import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;

/**
 * Models the help entries for a particular page.
 */
public class PageHelp
{
  private String name;
  /**
   * The entries are nested under a help-entries wrapper element, and the list is stored and
   * returned without copying.
   */
  private List<HelpEntry> entries;
  
  /** Sets the name of the page */
  public void setName(String name)
  {
    this.name = name;
  }
  
  /** Returns the name of the page */
  @XmlAttribute
  public String getName()
  {
    return this.name;
  }
  
  /** Sets the list of available entries */
  public void setEntries(List<HelpEntry> entries)
  {
    this.entries = entries;
  }
  
  /** Returns the help entries for the page */
  @XmlElementWrapper(name="help-entries")
  @XmlElement(name="help-entry")
  public List<HelpEntry> getEntries()
  {
    return this.entries;
  }
}
