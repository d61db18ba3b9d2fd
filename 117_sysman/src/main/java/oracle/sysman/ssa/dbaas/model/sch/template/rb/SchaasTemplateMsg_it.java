/*
 * Supplies the Italian texts for the schema service template messages: validation errors about
 * profiles, workloads, tablespace sizes, dump files, roles and target properties, and the post-SQL
 * script label. ResourceBundle.getBundle selects this class for Italian locales through the _it
 * suffix on the base name. ListResourceBundle loads getContents into its lookup map. A key missing
 * here is resolved via the parent bundle, and getString throws MissingResourceException if no
 * bundle in the chain supplies it.
 */
package oracle.sysman.ssa.dbaas.model.sch.template.rb;

import java.util.ListResourceBundle;

/**
 * Must remain public with an accessible no-argument constructor so ResourceBundle can create it by
 * reflection.
 */
public class SchaasTemplateMsg_it extends ListResourceBundle
{
  static final Object[][] contents = {
  { "SCHEMA_TEMPLATE_CREATION_TBLSPC_ENCRYPTION_NONE", "Non cifrare tablespace" },

  {"NO_PROFILE","Selezionare un profilo di database valido dalla libreria software facendo clic sull'icona di ricerca."},

  {"INVALID_PROFILE","Selezionare un profilo che abbia un tipo di esportazione quale schema selezionato."},

  { "NO_MASTER", "Selezionare un master." },

  { "EMPTY_WORKLOADS", "Creare almeno una dimensione di carico di lavoro per completare questo modello di servizio."},

  {"NO_INITIAL","Specificare la dimensione iniziale."},

  {"NO_INCREMENTAL","Specificare una dimensione di incremento valida."},

  {"NO_MAX_SIZE_PERCENTAGE","Specificare una percentuale di dimensione massima."},

  {"NO_AUTO_EXTEND","Specificare la dimensione di estensione automatica."},

  { "INIT_SIZE_MORE_THAN_MAX", "La dimensione iniziale per la memorizzazione tablespace non pu\u00F2 essere maggiore del valore minimo specificato nei carichi di lavoro."},

  { "INIT_SIZE_SUM_MORE_THAN_MAX", "La somma della dimensione iniziale per la memorizzazione tablespace non pu\u00F2 essere maggiore del valore minimo specificato nei carichi di lavoro."},

  {"INDIVIDUAL_INIT_SIZE_MORE_THAN_MAX","La dimensione iniziale non pu\u00F2 essere superiore alla relativa dimensione massima {0} calcolata in base al valore di memorizzazione minimo specificato nei carichi di lavoro."},

  {"MAX_SIZE_PERCENTAGE_TOTAL_ERR","La somma della percentuale della dimensione iniziale per la memorizzazione tablespace deve essere pari a 100."},

  {"AUTO_EXTEND_SIZE_MORE_THAN_MAX","La dimensione di estensione automatica per la memorizzazione tablespace non pu\u00F2 essere maggiore del valore minimo specificato nei carichi di lavoro."},

  {"AUTO_EXTEND_INCREMENT_MORE_THAN_MAX","La dimensione totale dopo l'estensione automatica per la memorizzazione tablespace non pu\u00F2 essere maggiore del valore minimo specificato nei carichi di lavoro."},

  {  "SCHAAS_CREATE_WORKLOAD_ERROR", "Un carico di lavoro con il nome {0} \u00E8 stato gi\u00E0 definito. Specificare un nome di carico di lavoro univoco per questo modello di servizio."},

  {  "SCHEMA_TEMPLATE_ERR_TEMPLATE_NAME_EXISTS", "Il modello di servizio ''{0}'' esiste gi\u00E0. Fornire un nome modello univoco." },

  {"EMPTY_SHARED_LOC", "Posizione del file di dump non specificata."},

  {"SCHAAS_ROLE_PRIV_EMPTY_ERROR","Specificare un privilegio per il ruolo specificato."},

  {"SCHAAS_ROLES_EMPTY_ERROR","Non sono stati selezionati ruoli di database da assegnare agli schemi. Selezionare almeno un ruolo."},

  {
    "INVALID_DUMP_FILE", "Il file di dump {0} non \u00E8 valido."} ,

    {
      "EMTPY_DUMP_FILE", "La posizione del file di dump non \u00E8 stata specificata." },
    {
      "EMPTY_DUMP_FILE_LIST", "Impossibile recuperare i nomi dei file di dump dal profilo." },

      {"CROSS_DEPENDENCIES_EXISTS","Lo schema o gli schemi esportati nel profilo selezionato hanno dipendenze su altri schemi non selezionati per l'esportazione. Continuare?"},

      {"SCHAAS_WORKLOAD_DUPLICATE_ERROR","Specificati attributi di carico di lavoro duplicati"},

      {"CRED_ERROR_FOR_VALIDATION"," L'utente corrente non dispone dei privilegi VIEW_CREDENTIAL per le credenziali specificate nel pool selezionato."},

      {"SCHAAS_PROFILE_EDIT_MASTER_ABSENT","L''account principale {0} non \u00E8 presente nel profilo selezionato."},
      {"SCHAAS_PROFILE_EDIT_DIFFERENT_TARGET","Il profilo selezionato appartiene a un database diverso da quello utilizzato originariamente per creare il modello di servizio."},

{"TARGET_PROPERTY_VAL_EMPTY","La propriet\u00E0 destinazione {0} \u00E8 selezionata come propriet\u00E0 obbligatoria, ma \u00E8 vuota e bloccata. Immettere il valore o sbloccare la propriet\u00E0."},
      
{"TARGET_PROPERTY_IS_LOCK_VAL_EMPTY","La propriet\u00E0 destinazione {0} \u00E8 vuota e non deve essere bloccata. Immettere il valore o sbloccare la propriet\u00E0."},
      {"POST_SQL_DISPLAY_LABEL","Post-script SQL"},
  }
  /**
   * Terminates the contents field; the trailing comma after the last row is valid in a Java array
   * initializer.
   */
  ;

  /**
   * ListResourceBundle invokes this on the first query of the bundle and caches the result in its
   * own map.
   */
  protected Object[][] getContents()
  {
    return contents;
  }
}
