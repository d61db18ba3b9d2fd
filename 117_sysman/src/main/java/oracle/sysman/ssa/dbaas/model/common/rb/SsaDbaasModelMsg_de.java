/*
 * Supplies the German texts for the SSA DBaaS model messages as a ListResourceBundle, which
 * ResourceBundle.getBundle selects for German locales through the _de suffix. A single static
 * table of key/text pairs holds every entry. getContents hands that table to the base class, which
 * builds its lookup map from it on the first key request.
 */
package oracle.sysman.ssa.dbaas.model.common.rb;

import java.util.ListResourceBundle;

/**
 * The German version of the Resource Bundle used to get various SSA pool
 * messages.
 */
public class SsaDbaasModelMsg_de extends ListResourceBundle
{
  /**
   * Each row is a {key, text} pair. Texts with {0} are MessageFormat patterns that the caller
   * fills in. For example, NO_POOL_ASSOC with the argument Z1 gives Zone 'Z1', because
   * MessageFormat turns each doubled '' into one quote.
   */
  @SuppressWarnings("hiding")
  static final Object[][] contents =
  { {"EMPTY_ZONE_LIST", "W\u00E4hlen Sie mindestens eine Zonen- und Poolkombination, um eine Servicevorlage zu erstellen."},
    {"NO_POOL_ASSOC", "Verkn\u00FCpfen Sie einen Pool mit der Zone ''{0}''."},
    {"EMPTY_ROLE_LIST", "W\u00E4hlen Sie mindestens eine Rolle, um eine Servicevorlage zu erstellen."},
    {"EMPTY_QUOTA_FOR_ROLE", "Quota f\u00FCr Rolle {0} nicht definiert."},
    {"EMPTY_FIELD_ERR_MSG", "Sie m\u00FCssen einen g\u00FCltigen Eingabewert angeben."},
    {"ENCODE_FAILURE_MSG", "Name enth\u00E4lt mindestens ein ung\u00FCltiges Zeichen (\",\0,.). Geben Sie einen g\u00FCltigen Namen an."},
    {"ENTITY_AVBL_ERROR_MSG", "Entity \"{0}\" ist nicht vorhanden."},
    {"ENTITY_INPUT_ERROR_MSG", "Entity \"{0}\" hat nicht das erwartete Eingabeformat."},
    {"REF_TARGET_NOT_UP", "Ziel \"{0}\" ist nicht hochgefahren und verf\u00FCgbar."},
    {"REF_TARGET_HOST_ERROR", "Host von Referenzziel \"{0}\" ist nicht erreichbar."},
    {"INCORRECT_REF_LOCATION", "Verzeichnis \"{0}\" ist nicht vorhanden."},
    {"CLIENT_ERR_MSG_INVALID_INPUT_FORMAT", "Der Eingabeparameter \"{0}\" hat ein ung\u00FCltiges Format."},
    {"CLIENT_ERR_MSG_INCOMPLETE_INPUT_FORMAT", "Nicht alle erwarteten Eingabeparameter wurden bereitgestellt."},
    {"CLIENT_ERR_MSG_WORKLOAD_EDIT", "Die folgenden Workloads werden von Serviceanforderungen verwendet und k\u00F6nnen somit nicht bearbeitet werden: \"{0}\"."},
    {"LIFE_CYCLE_STATUS", "G\u00FCltigkeitsdauerstatus"},
    {"MISSION_CRITICAL", "Erfolgsentscheidend"},
    {"PRODUCTION", "Production"},
    {"STAGING", "Staging"},
    {"TEST", "Test"},
    {"DEVELOPMENT", "Entwicklung"},
    {"NONE", "Keine"},
    {"POOL_INVALID_PRIV_CREDS", "Keine standardm\u00E4\u00DFigen privilegierten Zugangsdaten f\u00FCr das Ziel {0} festgelegt."},
    {"POOL_INVALID_PREF_CREDS", "Keine standardm\u00E4\u00DFigen bevorzugten Zugangsdaten f\u00FCr das Ziel {0} festgelegt"},
    {"MISMATCH_PREF_CREDS", "Standardm\u00E4\u00DFige bevorzugte Database Oracle Home-Zugangsdaten sind nicht f\u00FCr alle Member identisch "},
    {"POOL_MAINTAIN_MENU_HDR", "Wartung"}, };

  /**
   * ListResourceBundle calls this, not the application. A null key or value in the returned pairs
   * makes the build of its lookup map throw NullPointerException.
   */
  @Override
  protected Object[][] getContents()
  {
    // The static array itself is returned, so every instance shares one table. The base class
    // copies it into its own map on the first lookup, so later changes to the array are not seen.
    return contents;
  }
}
