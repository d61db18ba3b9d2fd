/*
 * German texts for three state-flow error messages, served by key when ResourceBundle.getBundle
 * resolves a German locale.
 */
package oracle.sysman.ssa.common.model.stateflow.rb;

import java.util.ListResourceBundle;

public class StateFlowMsg_de extends ListResourceBundle
{

  final static Object[][]  contents = {
    { "LOCK_VAR_ERR_MSG", "Sperrwert f\u00FCr die Variable ''{0}'' kann nicht festgelegt werden." },
    { "LIST_VAR_ERR_MSG", "Listenwert f\u00FCr die Variable ''{0}'' kann nicht erstellt werden." },
    { "PROC_VAR_NOT_FOUND_ERR_MSG", "Die Prozedurvariable ''{0}'' ist in der Deployment-Prozedur nicht vorhanden." }
  };

  /**
   * Returns the shared static array itself, not a copy.
   */
  protected Object[][] getContents() {
    return contents;
  }
}
