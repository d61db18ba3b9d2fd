package oracle.sysman.emmos.mos.model.help;

import javax.xml.bind.annotation.XmlAttribute;

/**
 * Models a help entry for a long help topic that will
 * be displayed on the related page topic
 */
public class HelpEntry
{
  /**
   * All three fields are exposed as XML attributes through their getters, so JAXB needs this class
   * to keep its public no-argument constructor and each setter.
   */
  private String title;
  private String titleId;
  private String helpId;
  
  /** Sets the title ID for the help entry */
  public void setTitleId(String titleId)
  {
    this.titleId = titleId;
  }
  
  /** Returns the title ID for the help entry */
  @XmlAttribute
  public String getTitleId()
  {
    return this.titleId;
  }

  /** Sets the ID of the entry */
  public void setHelpId(String helpId)
  {
    this.helpId = helpId;
  }
  
  /** Returns the title of the help entry */
  @XmlAttribute
  public String getTitle()
  {
    return this.title;
  }
  /** Sets the title for the help entry */
  public void setTitle(String title)
  {
    this.title = title;
  }
  
  /** Returns the ID of the entry */
  @XmlAttribute
  public String getHelpId()
  {
    return this.helpId;
  }
}
