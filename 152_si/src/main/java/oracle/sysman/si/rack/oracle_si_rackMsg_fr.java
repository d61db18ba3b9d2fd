/*
 * French labels and alert messages for the rack target, loaded by ListResourceBundle from the
 * fixed key and text pairs below.
 */
package oracle.sysman.si.rack;

import java.util.ListResourceBundle;

public class oracle_si_rackMsg_fr  extends ListResourceBundle
{
  static final Object[][] contents={
		{"EMAGENT_DEFAULT_MESSAGE","La valeur de {0} est {1}"},
		{"EMAGENT_DEFAULT_MESSAGE_WITH_KEY","La valeur de {0} pour {1} est {2}"},
		{"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE","L''alerte de {0} a été effacée"},
		{"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY","L''alerte de {0} pour {1} a été effacée"},
		{"oracle_si_rack","Rack d'infrastructure de systèmes"},
		{"TargetLocationInfoConfig","Configuration d'informations d'emplacement cible"},
		{"ChildTargetType","Nom de cible enfant"},
		{"EM_SYS_STANDARD_NA_NA","NA"},
		{"ChildCorrelationKey","Clé de corrélation enfant"},
		{"ChildCorrelationValue","Valeur de corrélation enfant"},
		{"PhysicalClass","Classe physique"},
		{"PhysicalParentRelPos","Position relative de parent physique"},
		{"PhysicalParentRelPosExt","Extension de position relative de parent physique"},
		{"EngineeredSystemId","ID de système intégré"},
		{"RackType","Type de rack"},
		{"RackSubtype","Sous-type de rack"},
                {"TotalSlots","Nombre d'emplacements"}

		};

  /**
   * Hands out the shared static array, so each lookup map is built from the same rows.
   */
  @Override
  public Object[][] getContents()
  {
    return contents;
  }
}
