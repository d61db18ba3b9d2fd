/*
 * French texts for the state-flow error keys; ListResourceBundle reads getContents once into its
 * lookup table.
 */
package oracle.sysman.ssa.common.model.stateflow.rb;

import java.util.ListResourceBundle;

public class StateFlowMsg_fr extends ListResourceBundle
{

  /**
   * A null key or value here would make that load throw NullPointerException.
   */
  final static Object[][]  contents = {
    { "LOCK_VAR_ERR_MSG", "Impossible de d\u00E9finir la valeur de verrouillage de la variable ''{0}''." },
    { "LIST_VAR_ERR_MSG", "Impossible de cr\u00E9er une valeur de liste pour la variable ''{0}''." },
    { "PROC_VAR_NOT_FOUND_ERR_MSG", "La variable de proc\u00E9dure ''{0}'' est absente dans la proc\u00E9dure de d\u00E9ploiement." }
  };

  protected Object[][] getContents() {
    return contents;
  }
}
