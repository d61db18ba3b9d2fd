/*
 * Italian texts for the three state-flow error keys.
 */
package oracle.sysman.ssa.common.model.stateflow.rb;

import java.util.ListResourceBundle;

public class StateFlowMsg_it extends ListResourceBundle
{

  /**
   * When formatted with MessageFormat, each doubled quote becomes one literal quote, so the
   * argument pool1 renders as 'pool1'.
   */
  final static Object[][]  contents = {
    { "LOCK_VAR_ERR_MSG", "Impossibile impostare il valore di lock per la variabile ''{0}''." },
    { "LIST_VAR_ERR_MSG", "Impossibile creare un valore lista per la variabile ''{0}''." },
    { "PROC_VAR_NOT_FOUND_ERR_MSG", "La variabile procedura ''{0}'' non \u00E8 presente nella procedura di distribuzione." }
  };

  protected Object[][] getContents() {
    return contents;
  }
}
