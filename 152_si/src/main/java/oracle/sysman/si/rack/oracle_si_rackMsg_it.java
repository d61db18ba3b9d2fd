/*
 * Italian labels and alert messages for the rack target, keyed the same as the other rack locale
 * tables.
 */
package oracle.sysman.si.rack;

import java.util.ListResourceBundle;

public class oracle_si_rackMsg_it  extends ListResourceBundle
{
  static final Object[][] contents={
		{"EMAGENT_DEFAULT_MESSAGE","Il valore di {0} è {1}"},
		{"EMAGENT_DEFAULT_MESSAGE_WITH_KEY","Il valore di {0} per {1} è {2}"},
		{"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE","L''alert per {0} è stato cancellato"},
		{"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY","L''alert per {0} per {1} è stato cancellato"},
		{"oracle_si_rack","Rack infrastruttura di sistemi"},
		{"TargetLocationInfoConfig","Configurazione informazioni posizione di destinazione"},
		{"ChildTargetType","Nome destinazione figlio"},
		{"EM_SYS_STANDARD_NA_NA","N/A"},
		{"ChildCorrelationKey","Chiave di correlazione figlio"},
		{"ChildCorrelationValue","Valore di correlazione figlio"},
		{"PhysicalClass","Classe fisica"},
		{"PhysicalParentRelPos","Posizione relativa padre fisica"},
		{"PhysicalParentRelPosExt","Estensione posizione relativa padre fisica"},
		{"EngineeredSystemId","ID sistema ingegnerizzato"},
		{"RackType","Tipo di rack"},
		{"RackSubtype","Sottotipo di rack"},
                {"TotalSlots","Numero di slot"}

		};

  /**
   * Returns the static table itself, not a copy.
   */
  @Override
  public Object[][] getContents()
  {
    return contents;
  }
}
