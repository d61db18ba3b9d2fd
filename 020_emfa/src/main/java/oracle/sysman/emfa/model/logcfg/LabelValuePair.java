package oracle.sysman.emfa.model.logcfg;

/**
 * LabelValuePair
 *
 */
public class LabelValuePair {
  /**
   * Display text shown to the user; may be null until set.
   */
  private String m_label;
  /**
   * Value submitted for the label; kept separate so display text can change freely.
   */
  private String m_value;

  /**
   * constructor
   */
  public LabelValuePair() {
    super();
  }

  /**
   * set Label
   * @param label String 
   */
  public void setLabel(String label) {
    this.m_label = label;
  }

  /**
   * get Label
   * @return String
   */
  public String getLabel() {
    return m_label;
  }

  /**
   * set Value
   * @param value String 
   */
  public void setValue(String value) {
    this.m_value = value;
  }

  /**
   * get Value
   * @return String
   */
  public String getValue() {
    return m_value;
  }
}
