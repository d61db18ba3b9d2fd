/*
 * Spanish texts for the three state-flow error keys, chosen by ResourceBundle for Spanish locales.
 */
package oracle.sysman.ssa.common.model.stateflow.rb;

import java.util.ListResourceBundle;

public class StateFlowMsg_es extends ListResourceBundle
{

  /**
   * Keys must match the other language classes exactly, since lookup is case-sensitive.
   */
  final static Object[][]  contents = {
    { "LOCK_VAR_ERR_MSG", "No se ha podido definir el valor de bloqueo de la variable ''{0}''." },
    { "LIST_VAR_ERR_MSG", "No se ha podido crear un valor de lista de la variable ''{0}''." },
    { "PROC_VAR_NOT_FOUND_ERR_MSG", "La variable de procedimiento ''{0}'' no est\u00E1 presente en el procedimiento de despliegue." }
  };

  protected Object[][] getContents() {
    return contents;
  }
}
