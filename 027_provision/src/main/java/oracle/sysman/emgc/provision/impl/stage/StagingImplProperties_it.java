/*
 * Supplies the Italian text for the staging error messages. ResourceBundle.getBundle picks this
 * class by its _it suffix when the requested locale's language is Italian, for example it, or
 * it_CH when no it_CH bundle exists. It lists the same keys as the French bundle, in the same
 * order, so a caller's getString key resolves in either language. The class holds no logic.
 * ListResourceBundle calls getContents lazily, once, on the first lookup or key listing, and keeps
 * the pairs in a cached map. A key missing here falls through to the parent bundle in the lookup
 * chain before a MissingResourceException is thrown.
 */
package oracle.sysman.emgc.provision.impl.stage;

import java.util.ListResourceBundle;

// This is Italian locale
public class StagingImplProperties_it extends ListResourceBundle
{
  /**
   * Returns the contents of the bundle, an array with one element for each string in the
   * bundle.
   */
  public Object[][] getContents()
  {
    // Hands back the shared static array itself, with no copy. ListResourceBundle reads it only
    // once to fill its map, so later in-place changes to a row would not reach getString. Every
    // row has to be a key and value pair: the key is cast to String, and a null in either position
    // makes that first load throw NullPointerException. Entries are inserted in array order, so a
    // repeated key ends up with its last value. ERR_Failed_to_remove_stagedComponents occurs
    // twice, and lookups return the second text, about removing component data from the staging
    // table, not the earlier one about the staging service. Values are all Strings, so getString's
    // cast succeeds for every key.
    return CONTENTS;
  }

  /**
   * Static strings to be included in the bundle.
   */
  private static final Object[][] CONTENTS =
  {
    
     {
        "ERR_Failed_to_load_class",
        "Si è verificato un errore durante il caricamento della classe."
     },
     { 
      "ERR_Failed_to_set_context",
      "Si è verificato un errore durante l'impostazione del contesto. Contesto non valido o impossibile creare DAO da questo contesto."
     },
     {
       "ERR_Stale_data_error",
       "Si è verificato un errore poiché i dati non sono correnti. Questi dati sono già stati aggiornati da un altro utente."
     },
     {
       "ERR_Failed_to_fetch_stageService",
       "Si è verificato un errore durante il recupero del servizio di posizionamento nell'area intermedia. "
     },
     {
       "ERR_Failed_to_create_stageService_instance",
       "Si è verificato un errore durante la creazione di un'istanza del servizio di posizionamento nell'area intermedia."
     },
     {
       "ERR_Failed_to_create_stageService_record",
       "Si è verificato un errore durante la creazione di un nuovo record del servizio di posizionamento nell'area intermedia."
     },
     {
       "ERR_Failed_to_fetch_stageStorage",
       "Si è verificato un errore durante il recupero della memoria di posizionamento nell'area intermedia."
     },
     {
       "ERR_Failed_to_add_stageStorage",
       "Si è verificato un errore durante l'aggiunta di una memoria di posizionamento nell'area intermedia al servizio di posizionamento nell'area intermedia."
     },
     {
       "ERR_Failed_to_update_stageStorage",
       "Si è verificato un errore durante l'aggiornamento della memoria di posizionamento nell'area intermedia nel servizio di posizionamento nell'area intermedia."
     },
     {
     "ERR_Failed_to_remove_stagedComponents",
     "Si è verificato un errore durante la rimozione dei componenti posizionati nell'area intermedia dal servizio di posizionamento nell'area intermedia."
     },     
     {
     "ERR_Failed_to_remove_stageStorage",
     "Si è verificato un errore durante la rimozione della memoria di posizionamento nell'area intermedia dal servizio di posizionamento nell'area intermedia."
     },
     {
     "ERR_Failed_to_reload_stageService",
     "Si è verificato un errore durante il ricaricamento del servizio di posizionamento nell'area intermedia."
     },
     {
     "ERR_Failed_to_fetch_stagedComponents",
     "Si è verificato un errore durante il recupero dei componenti posizionati nell'area intermedia dal servizio di posizionamento nell'area intermedia."
     },
     {
     "ERR_Failed_to_construct_urn_from_string",
     "Si è verificato un errore durante la creazione dell'URN dal valore della stringa."
     },
     {
     "ERR_Failed_to_fetch_binary_data_path",
     "Si è verificato un errore durante il recupero del percorso dei dati binari."
     },
     {
     "ERR_Failed_to_fetch_binary_data_url",
     "Si è verificato un errore durante il recupero dell'URL dei dati binari."
     },
     {
     "ERR_Failed_to_fetch_image_dir_path",
     "Si è verificato un errore durante il recupero del percorso della directory delle immagini."
     },
     {
     "ERR_Failed_to_fetch_image_dir_path_for_HW",
     "Si è verificato un errore durante il recupero della directory delle immagini per un hardware specifico."
     },
     {
     "ERR_Failed_to_fetch_image_dir_url",
     "Si è verificato un errore durante il recupero dell'URL della directory delle immagini."
     },
     {
     "ERR_Failed_to_create_binary_data_path",
     "Si è verificato un errore durante la creazione del percorso dei dati binari."
     },
     {
     "ERR_Failed_to_create_image_dir_path",
     "Si è verificato un errore durante la creazione del percorso della directory delle immagini."
     },
     {
     "ERR_Failed_to_fetch_components",
     "Si è verificato un errore durante il recupero dei componenti posizionati nell'area intermedia."
     },
     {
     "ERR_Context_null",
     "Si è verificato un errore poiché il contesto è nullo."
     },
     {
     "ERR_Failed_to_get_con_from_context",
     "Si è verificato un errore durante il recupero della connessione dal contesto."
     },
     {
     "ERR_sql_failed_to_fetch_service",
     "Errore SQL: esecuzione query SQL non riuscita. Impossibile recuperare i dati del servizio di posizionamento nell'area intermedia dalla tabella dell'area intermedia."
     },
     {
     "ERR_gen_failed_to_fetch_service",
     "Errore: esecuzione query SQL non riuscita. Impossibile recuperare i dati del servizio di posizionamento nell'area intermedia dalla tabella dell'area intermedia."
     },
     {
     "ERR_sql_failed_to_creat_service",
     "Errore SQL: esecuzione query SQL non riuscita. Impossibile creare il servizio di posizionamento nell'area intermedia."
     },
     {
     "ERR_gen_failed_to_creat_service",
     "Errore: esecuzione query SQL non riuscita. Impossibile creare il servizio di posizionamento nell'area intermedia."
     },
     {
     "ERR_sql_failed_to_add_storage",
     "Errore SQL: esecuzione query SQL non riuscita. Impossibile aggiungere la memoria di posizionamento nell'area intermedia."
     },
     {
     "ERR_gen_failed_to_add_storage",
     "Errore: impossibile aggiungere la memoria di posizionamento nell'area intermedia."
     },
     {
     "ERR_sql_failed_to_update_storage",
     "Errore SQL: esecuzione query SQL non riuscita. Impossibile aggiungere la memoria di posizionamento nell'area intermedia."
     },
     {
     "ERR_gen_failed_to_update_storage",
     "Errore: impossibile aggiungere la memoria di posizionamento nell'area intermedia."
     },
     {
     "ERR_sql_failed_to_delete_storage",
     "Errore SQL: esecuzione query SQL non riuscita. Impossibile aggiungere la memoria di posizionamento nell'area intermedia."
     },
     {
     "ERR_gen_failed_to_delete_storage",
     "Errore: impossibile aggiungere la memoria di posizionamento nell'area intermedia."
     },
     {
     "ERR_gen_multiple_stage_service_for_a_host",
     "Errore: restituiti più servizi di posizionamento nell'area intermedia per un host."
     },
     {
     "ERR_sql_failed_to_fetch_components",
     "Errore SQL: esecuzione query SQL non riuscita. Impossibile recuperare i dati dei componenti dalla tabella dell'area intermedia."
     },
     {
     "ERR_gen_failed_to_fetch_components",
     "Errore: esecuzione query SQL non riuscita. Impossibile recuperare i dati dei componenti dalla tabella dell'area intermedia."
     },
     {
     "ERR_sql_failed_to_fetch_directories",
     "Errore SQL: esecuzione query SQL non riuscita. Impossibile recuperare i dati delle directory dalla tabella dell'area intermedia."
     },
     {
     "ERR_gen_failed_to_fetch_directories",
     "Errore: esecuzione query SQL non riuscita. Impossibile recuperare i dati delle directory dalla tabella dell'area intermedia."
     },
     {
     "ERR_sql_failed_to_insert_directories",
     "Errore SQL: esecuzione query SQL non riuscita. Impossibile inserire i dati delle directory nella tabella dell'area intermedia."
     },
     {
     "ERR_gen_failed_to_insert_directories",
     "Errore: esecuzione query SQL non riuscita. Impossibile inserire i dati delle directory nella tabella dell'area intermedia."
     },
     {
     "ERR_sql_failed_to_delete_directories",
     "Errore SQL: esecuzione query SQL non riuscita. Impossibile eliminare i dati delle directory dalla tabella dell'area intermedia."
     },
     {
     "ERR_gen_failed_to_delete_directories",
     "Errore: esecuzione query SQL non riuscita. Impossibile eliminare i dati delle directory dalla tabella dell'area intermedia."
     },
     {
     "ERR_Failed_to_remove_stagedComponents",
     "Errore SQL: esecuzione query SQL non riuscita. Impossibile rimuovere i dati dei componenti dalla tabella dell'area intermedia."
     },
     {
     "ERR_remove_stage_del_assignments",
     "Errore: impossibile eliminare il server dell'area intermedia. Prima di procedere all'eliminazione di questo server dell'area intermedia, eliminare tutte le assegnazioni ad esso associate."
     },
     {
     "ERR_Error_delete_boot_delete_asn",
     "Impossibile eliminare il server di avvio. Prima di procedere all'eliminazione di questo server di avvio, eliminare tutte le assegnazioni ad esso associate."
     },
     {
     "ERR_Error_delete_dhcp_delete_assignment",
     "Impossibile eliminare il server DHCP. Prima di procedere all'eliminazione di questo server DHCP, eliminare tutte le assegnazioni ad esso associate."
     },
     
  };
}
