/*
 * Holds the element and attribute names shared by the template handlers. Tablespace and Variables
 * read attributes with ID, UNIT, NAME and VALUE, and TemplateInfo uses the section names as keys
 * for its sub-handlers, so a changed value alters what those classes match.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.dbcreate.template;

public class TemplateConstants
{
  // Tags and attribute list
  public static final String DATABASETEMPLATE        = "DatabaseTemplate";
  /**
   * TemplateInfo registers DatabaseComponents under this section name.
   */
  public static final String COMMON_ATTRIBUTES      = "CommonAttributes";
  public static final String INITPARAM_ATTRIBUTES   = "InitParamAttributes";
  public static final String STORAGE_ATTRIBUTES     = "StorageAttributes";
  public static final String CUSTOM_SCRIPTS         = "CustomScripts";
  public static final String VARIABLES              = "Variables";
  /**
   * Tablespace compares element names to this ignoring case, but SAX attribute lookup by name is
   * exact.
   */
  public static final String ID                     = "id";
  public static final String UNIT                   = "unit";
  public static final String SIZE                   = "size";
  public static final String VALUE                  = "value";
  public static final String INCLUDED               = "included";
  public static final String NAME                   = "name";
  public static final String DESCRIPTION            = "description";
  public static final String INSTANCE               = "instance";
  public static final String FILE_PATH              = "filepath";
  public static final String TABLESPACE             = "tablespace";
  public static final String TEMPORARY              = "temporary";

}
