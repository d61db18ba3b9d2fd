/*
 * Describes the three optional target table columns as pairs of a name key and a description key,
 * with one shared instance for each column. The string constants let code refer to a column key
 * without an instance, and each instance bundles a key with its matching description key.
 */
package oracle.sysman.pp.common.ui.targetselection.beans;

public class TargetSelCols
{

  // Attributes
  public static final String COL_AGENT_HOME_CREDS = "AGENT_HOME_CREDS";
  public static final String COL_CUSTOM_HOME_NAME = "CUSTOM_HOME_NAME";
  public static final String COL_CUSTOM_HOST_NAME = "CUSTOM_HOST_NAME";

  public static final String COL_AGENT_HOME_CREDS_DESC = "AGENT_HOME_CREDS_DESC";
  public static final String COL_CUSTOM_HOME_NAME_DESC = "CUSTOM_HOME_NAME_DESC";
  public static final String COL_CUSTOM_HOST_NAME_DESC = "CUSTOM_HOST_NAME_DESC";
  // Attribute-Values Pairs;
  public static final TargetSelCols AGENT_HOME_CREDS =
    new TargetSelCols(COL_AGENT_HOME_CREDS, COL_AGENT_HOME_CREDS_DESC);
  public static final TargetSelCols CUSTOM_HOME_NAME =
    new TargetSelCols(COL_CUSTOM_HOME_NAME, COL_CUSTOM_HOME_NAME_DESC);
  public static final TargetSelCols CUSTOM_HOST_NAME =
    new TargetSelCols(COL_CUSTOM_HOST_NAME, COL_CUSTOM_HOST_NAME_DESC);

  /**
   * The constructor overwrites name and description, with null if null is passed; value is never
   * assigned after this initializer.
   */
  private String name = "";
  private String value = "";
  private String description = "";

  public TargetSelCols(String name, String description)
  {
    this.name = name;
    this.description = description;
  }

  /**
   * @return Returns the name.
   */
  public String getName()
  {
    return name;
  }

  /**
   * @return Returns the value.
   */
  public String getValue()
  {
    // Always returns the empty string, since no constructor or method sets value.
    return value;
  }

  /**
   * @return Returns the description.
   */
  public String getDescription()
  {
    return description;
  }


}
