/*
 * Brazilian Portuguese texts for the state-flow error keys, picked when the locale has language pt
 * and country BR.
 */
package oracle.sysman.ssa.common.model.stateflow.rb;

import java.util.ListResourceBundle;

public class StateFlowMsg_pt_BR extends ListResourceBundle
{

  final static Object[][]  contents = {
    { "LOCK_VAR_ERR_MSG", "N\u00E3o \u00E9 poss\u00EDvel definir o valor de bloqueio para a vari\u00E1vel ''{0}''." },
    { "LIST_VAR_ERR_MSG", "N\u00E3o \u00E9 poss\u00EDvel criar um valor de lista para a vari\u00E1vel ''{0}''." },
    { "PROC_VAR_NOT_FOUND_ERR_MSG", "A vari\u00E1vel ''{0}'' do procedimento n\u00E3o est\u00E1 presente no procedimento de implanta\u00E7\u00E3o." }
  };

  protected Object[][] getContents() {
    return contents;
  }
}
