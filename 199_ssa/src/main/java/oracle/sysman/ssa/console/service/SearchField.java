package oracle.sysman.ssa.console.service;

/*
 * List of fields to search on.
 */
public enum SearchField {
  /**
   * The string value is the field key searched on for each constant.
   */
  NAME("name"), TAGS("tags");

  private String field;
  private SearchField(String field)
  {
      this.field = field;
  }

  public String getField()
  {
    return field;
  }
}
