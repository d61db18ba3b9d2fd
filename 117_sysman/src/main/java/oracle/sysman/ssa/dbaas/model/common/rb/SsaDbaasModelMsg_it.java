/*
 * Provides the Italian texts for the DBaaS model messages as a ListResourceBundle, chosen by
 * ResourceBundle.getBundle for Italian locales through the _it suffix. The static contents table
 * is the only data. getContents returns that table, and the base class builds its key map from it
 * on the first lookup.
 */
package oracle.sysman.ssa.dbaas.model.common.rb;

import java.util.ListResourceBundle;

/**
 * The Italian version of the Resource Bundle used to get various DBaaS customer
 * facing messages.
 */
public class SsaDbaasModelMsg_it extends ListResourceBundle
{
  /**
   * Each entry pairs a message key with its Italian text. Where a text holds {0}, the caller's
   * argument replaces it through MessageFormat. For example, POOL_INVALID_PRIV_CREDS with the
   * argument host1 ends with per la destinazione host1. The doubled '' in texts such as L''entità
   * print as one apostrophe.
   */
  @SuppressWarnings("hiding")
  static final Object[][] contents =
  { {"EMPTY_ZONE_LIST",
    "Selezionare almeno una combinazione zona-pool per creare un modello di servizio."},
    {"NO_POOL_ASSOC", "Associare un pool alla zona ''{0}''."},
    {"EMPTY_ROLE_LIST", "Selezionare almeno un ruolo per creare un modello di servizio."},
    {"EMPTY_QUOTA_FOR_ROLE", "Quota non definita per il ruolo {0}."},
    {"EMPTY_FIELD_ERR_MSG", "\u00C8 necessario fornire un valore di input valido."},
    {"ENCODE_FAILURE_MSG",
    "Il nome contiene uno o pi\u00F9 caratteri non validi (\",\0,.). Specificare un nome valido."},
    {"ENTITY_AVBL_ERROR_MSG", "L''entit\u00E0 ''{0}'' non esiste."},
    {"ENTITY_INPUT_ERROR_MSG",
    "L''entit\u00E0 ''{0}'' non ha il formato di input previsto."},
    {"REF_TARGET_NOT_UP",
    "La destinazione ''{0}'' non \u00E8 attiva e disponibile."},
    {"REF_TARGET_HOST_ERROR",
    "L''host della destinazione di riferimento ''{0}'' non \u00E8 raggiungibile."},
    {"INCORRECT_REF_LOCATION", "La posizione ''{0}'' non esiste."},
    {"CLIENT_ERR_MSG_INVALID_INPUT_FORMAT",
    "Il formato del parametro di input \"{0}\" non \u00E8 valido."},
    {"CLIENT_ERR_MSG_INCOMPLETE_INPUT_FORMAT",
    "Non sono stati forniti tutti i parametri di input previsti."},
    {"CLIENT_ERR_MSG_WORKLOAD_EDIT",
    "I carichi di lavoro seguenti sono utilizzati da richieste di servizio e non possono essere modificati: \"{0}\"."},
    {"LIFE_CYCLE_STATUS", "Stato ciclo di vita"},
    {"MISSION_CRITICAL", "Di importanza critica"},
    {"PRODUCTION", "Produzione"},
    {"STAGING", "Intermedio"},
    {"TEST", "Test"},
    {"DEVELOPMENT", "Sviluppo"},
    {"NONE", "Nessuno"},
    {"POOL_INVALID_PRIV_CREDS",
    "Credenziali privilegiate predefinite non impostate per la destinazione {0}."},
    {"POOL_INVALID_PREF_CREDS",
    "Credenziali preferenziali predefinite non impostate per la destinazione {0}."},
    {"MISMATCH_PREF_CREDS",
    "Le credenziali preferenziali predefinite della Oracle home del database non sono le stesse per tutti i membri "},
    {"POOL_MAINTAIN_MENU_HDR", "Gestione"}, };

  /**
   * ListResourceBundle's lookups, including getKeys, rest on the pairs returned here.
   */
  @Override
  protected Object[][] getContents()
  {
    // The shared static table is returned without a copy.
    return contents;
  }
}
