/*
 * Splits a database template into sections by registering one handler object per section name and
 * later fetching each back with a cast. Every getter looks up the same constant its handler was
 * registered under in initializeSubInfoHandlers. A key change on one side only, or a different
 * handler type under a key, would break the pairing.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.dbcreate.template;

import oracle.sysman.ssa.dbaas.model.dbprov.dbcreate.config.info.NestedInformationHandler;

public class TemplateInfo extends NestedInformationHandler
{

  @Override
  public void initializeSubInfoHandlers()
  {
    // Each call builds new, empty handlers, one for each of the five section names.
    this.setSubInfoHandler(TemplateConstants.COMMON_ATTRIBUTES,  new DatabaseComponents());
    this.setSubInfoHandler(TemplateConstants.VARIABLES,          new Variables());
    this.setSubInfoHandler(TemplateConstants.CUSTOM_SCRIPTS,     new CustomScripts());
    this.setSubInfoHandler(TemplateConstants.INITPARAM_ATTRIBUTES,new InitParameters());
    this.setSubInfoHandler(TemplateConstants.STORAGE_ATTRIBUTES, new StorageAttributes());
  }

  /** Get the DB Components
   */
  public DatabaseComponents getComponents()
  {
    // Throws ClassCastException if something other than DatabaseComponents is stored under this
    // key.
    return ((DatabaseComponents) this.getSubInfoHandler(TemplateConstants.COMMON_ATTRIBUTES));
  }

  /** Get the init parameters
   */
  public InitParameters getParams()
  {
    return ((InitParameters) this.getSubInfoHandler(TemplateConstants.INITPARAM_ATTRIBUTES));
  }

  /** Get the template variables
   */
  public Variables getVariables()
  {
    return ((Variables) this.getSubInfoHandler(TemplateConstants.VARIABLES));
  }

  public CustomScripts getCustomScripts()
  {
    return ((CustomScripts) this.getSubInfoHandler(TemplateConstants.CUSTOM_SCRIPTS));
  }

  public StorageAttributes getStorageAttributes()
  {
    return ((StorageAttributes) this.getSubInfoHandler(TemplateConstants.STORAGE_ATTRIBUTES));
  }

}
