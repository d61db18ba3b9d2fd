/*
 * Holds one release a target can be upgraded to: string identifiers and label, plus certified and
 * terminal flags stored as Booleans parsed from "Y".
 */
package oracle.sysman.emmos.mos.model.patch.plan;

public class UpgradeToRelease
{
  /** label */
  private String label = null;
  /** shortName */
  private String shortName = null;
  /** cid */
  private String cid = null;
  /** aruId */
  private String aruId = null;
  /** certified */
  private Boolean certified = false;
  /** terminal */
  private Boolean terminal = false;
  /** relAnnotation */
  private String relAnnotation = null;

  public void setLabel(String label)
  {
    this.label = label;
  }

  public String getLabel()
  {
    return label;
  }

  public void setShortName(String shortName)
  {
    this.shortName = shortName;
  }

  public String getShortName()
  {
    return shortName;
  }

  public void setCid(String cid)
  {
    this.cid = cid;
  }

  public String getCid()
  {
    return cid;
  }

  public void setAruId(String aruId)
  {
    this.aruId = aruId;
  }

  public String getAruId()
  {
    return aruId;
  }

  /**
   * A null or "" argument keeps the current value, false at first; otherwise only "Y" gives true,
   * so "N" after "Y" resets it to false.
   */
  public void setCertified(String certified)
  {
    if (certified!=null&& !"".equals(certified))  //$NON-NLS-1$
      this.certified = certified.equals ("Y");  //$NON-NLS-1$
  }

  public Boolean getCertified()
  {
    return certified;
  }

  /**
   * Same rule as setCertified: null or "" keeps the previous value, and any other string except
   * "Y" gives false.
   */
  public void setTerminal(String terminal)
  {
    if (terminal!=null&& !"".equals(terminal))  //$NON-NLS-1$
      this.terminal = terminal.equals ("Y");  //$NON-NLS-1$
  }

  /**
   * Never null, because the field starts as false and the setter only assigns the result of
   * equals.
   */
  public Boolean getTerminal()
  {
    return terminal;
  }

  public void setRelAnnotation(String relAnnotation)
  {
    this.relAnnotation = relAnnotation;
  }

  public String getRelAnnotation()
  {
    return relAnnotation;
  }
}
