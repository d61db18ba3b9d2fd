/*
 * Supplies Italian text for the same software-library messages and field labels, as a
 * `java.util.ListResourceBundle`. `ResourceBundle.getBundle` picks it by its `_it` suffix when the
 * requested locale is Italian. Its only data is a static two-column table that `getContents`
 * returns for the bundle framework to index. Keys not present here are resolved through the parent
 * bundle in the locale fallback chain. Callers look up a pattern by key and fill its numbered
 * placeholders with their own arguments.
 */
package oracle.sysman.emgc.provision.impl.component;

import java.util.ListResourceBundle;

/**
 * The deprecation marker matters only to code that names this class at compile time. Run-time
 * loading through `ResourceBundle.getBundle`, which finds the class by name, is not affected by
 * it.
 */
@Deprecated
public class ComponentImplProperties_it extends ListResourceBundle
{
  /**
   * Rows are {key, text} pairs, and both must be non-null for `ListResourceBundle` to index them.
   * When a key repeats, the later row overwrites the earlier one, so only the last text can be
   * returned. Texts with {n} markers use `java.text.MessageFormat` rules: '' becomes a single
   * apostrophe, a lone ' opens a quoted section, and {0}, {1}, {2} take arguments by index. For
   * example, ERR_DeletedComponent with "A" and "B" gives: Componente 'A' eliminato dalla directory
   * 'B' della libreria software. ERR_binaryFileNotPresent uses three arguments: the file name in
   * {0}, the item in {1} and a second item identifier in {2}.
   */
  private static final Object[][] CONTENTS =
  {
    {"FLD_CompType", "Tipo componente"},
    {"FLD_CompSubType", "Sottotipo componente"},
    {"FLD_Guid", "GUID libreria"},
    {"FLD_Version", "Versione libreria"},
    {"none", "Nessuno"},
    {"ERR_UpdatedComponent", "Componente ''{0}'' aggiornato nella directory ''{1}'' della libreria software."},
    {"ERR_CreatedNewComponent", "Nuovo componente ''{0}'' creato nella directory ''{1}'' della libreria software."},
    {"ERR_SavedComponent", "Componente ''{0}'' salvato nella directory ''{1}'' della libreria software."},
    {"ERR_PurgedComponents", "Componenti eliminati rimossi dalla libreria software."},
    {"ERR_DeletedComponent", "Componente ''{0}'' eliminato dalla directory ''{1}'' della libreria software."},
    {"ERR_SavedDirectory", "Directory ''{0}'' salvata nella libreria software."},
    {"ERR_DeletedDirectory", "Directory con URN ''{0}'' eliminata dalla libreria software."},
    {"ERR_CannotAddChildToLibEntry",  "A un'entità di libreria è possibile aggiungere solo una categoria, non un elemento figlio."},
    {"ERR_EntityMustHaveName", "Impossibile creare un'entità di libreria senza un nome."},
    {"ERR_EntityMustHaveParent",   "Impossibile creare l''entità di libreria ''{0}'' poiché non è stata specificata una categoria padre."},
    {"ERR_EntityMustHaveOwner",    "Impossibile creare l''entità di libreria ''{0}'' poiché non è stato specificato il proprietario."},
    {"ERR_UnexpectedUrn", "Previsto l''URN ''{0}'', ricevuto invece ''{1}''."},
    {"ERR_NullUrn", "URN nullo."},
    {"ERR_CompNotFound", "Non è stato trovato alcun componente nella libreria per l''URN ''{0}''."},
    {"ERR_InvalidPath",  "Il percorso specificato ''{0}'' non è corretto."},
    {"ERR_FolderNotEmpty", "Impossibile eliminare la cartella ''{0}'' poiché non è vuota."},
    {"ERR_ComponentStillReferenced", "Impossibile eliminare il componente ''{0}'' poiché altri componenti vi fanno riferimento."},
    {"ERR_DeleteTopLevelCat", "Impossibile eliminare le cartelle di livello superiore."},
    {"ERR_MissingDocument", "Componente ''{0}'' non valido nella libreria. Non contiene documenti denominati ''{1}''."},
    {"ERR_NoSuchReference", "Il componente ''{0}'' non presenta riferimenti con l''ID ''{1}''."},
    {"ERR_InvalidRefType", "Il riferimento ''{0}'' è impostato con un componente di tipo ''{2}'', ma il riferimento richiede un componente di tipo ''{1}''."},
    {"ERR_InvalidRefSubtype", "Il riferimento ''{0}'' è impostato con un componente di sottotipo ''{2}'', ma il riferimento richiede un componente di sottotipo ''{1}''."},
    {"ERR_RetrievingComponent", "Si è verificato un errore durante il recupero dell''elemento identificato da ''{0}'' dalla libreria software. Contattare l''amministratore. Un report dettagliato è disponibile nel file di log in ORACLE_HOME/sysman/log/emoms.log."},
    {"ERR_RetrievingBinaryData", "Si è verificato un errore durante il recupero dei dati binari per l''elemento identificato da ''{0}'' dalla libreria software. Contattare l''amministratore. Un report dettagliato è disponibile nel file di log in ORACLE_HOME/sysman/log/emoms.log."},
    {"ERR_RetrievingBinaryData2", "Si è verificato un errore durante il recupero dei dati binari per l''elemento identificato da ''{0}'' dalla libreria software. Controllare le autorizzazioni delle posizioni della libreria software impostate dall''utente nella pagina di amministrazione. Contattare l''amministratore. Un report dettagliato è disponibile nel file di log in ORACLE_HOME/sysman/log/emoms.log."},
    {"ERR_SavingBinaryData", "Si è verificato un errore durante il salvataggio dei dati binari per l''elemento identificato da ''{0}'' nella libreria software. Contattare l''amministratore. Ulteriori dettagli sono disponibili nel file di log in ORACLE_HOME/sysman/log/emoms.log."},
    {"ERR_SavingBinaryData2", "È possibile che il file system per la libreria non sia configurato correttamente. Si è verificato un errore durante il salvataggio dei dati binari per l''elemento identificato da ''{0}'' nella libreria software. Contattare l''amministratore. Ulteriori dettagli sono disponibili nel file di log in ORACLE_HOME/sysman/log/emoms.log."},
    {"ERR_ClearingBinaryData", "Si è verificato un errore durante la cancellazione delle informazioni sui dati binari per l''elemento identificato da ''{0}'' nel database."},
    {"ERR_NoArchiveSet", "Nessuna posizione di directory configurata per la libreria software. Impossibile salvare i dati binari identificati da ''{0}''."},
    {"ERR_NoSpage", "Nessuna posizione di directory per la libreria software dispone di spazio sufficiente. Impossibile salvare i dati binari identificati da ''{0}''."},
    {"ERR_SavingComponent", "Errore durante il salvataggio di ''{0}'' sotto ''{1}'' nella libreria software. Contattare l''amministratore. Un report dettagliato è disponibile nel file di log in ORACLE_HOME/sysman/log/emoms.log."},
    {"ERR_DeletingComponent", "Errore durante l''eliminazione di ''{0}'' sotto ''{1}'' nella libreria software. Contattare l''amministratore. Un report dettagliato è disponibile nel file di log in ORACLE_HOME/sysman/log/emoms.log."},
    {"ERR_SettingDocument", "Si è verificato un errore durante la creazione del documento XML ''{0}'' da impostare nella libreria software."},
    {"ERR_ComponentsNotAllowedInRoot", "Impossibile creare i componenti direttamente nella cartella radice. Creare ''{0}'' ''{1}'' al di sotto della categoria di livello superiore ''{2}''."},
    {"ERR_CreatingFullDictionary", "Si è verificato un errore durante la creazione del dizionario completo delle proprietà per ''{0}''."},
    {"ERR_CreatingFullProperties", "Si è verificato un errore durante la creazione del set completo delle proprietà di configurazione per ''{0}''."},
    {"ERR_swlibLocNotAccessible", "Errore durante il recupero del file binario ''{0}'' per l''elemento identificato da ''{1}''. La posizione della directory della libreria software non è accessibile da Oracle Management Service (OMS). In caso di impostazione di più istanze di Oracle Management Service, accertarsi che le posizioni delle directory della libreria software configurate siano accessibili da tutti gli host su cui viene eseguito OMS."},
    {"ERR_binaryFileNotAccessibleo", "Errore durante il recupero del file binario ''{0}'' per l''elemento identificato da ''{1}''. Impossibile leggere il file binario. Accertarsi di disporre dell''autorizzazione di lettura appropriata per tutte le posizioni delle directory della libreria software configurate."},
    {"ERR_binaryFileNotPresent", "Errore durante il recupero del file binario ''{0}'' per l''elemento identificato da ''{1}''. Il file non è presente nella posizione della directory della libreria software. Controllare lo stato di caricamento dell''elemento identificato da ''{2}''."},
    {"ERR_imageNotDeletableAssignmentsReferring", "Errore durante l''eliminazione dell''immagine ''{0}''. Le assegnazioni riportate di seguito che fanno riferimento a questa immagine non possono essere annullate o è necessario che l''utente le annulli manualmente: ''{1}''."},
    {"ERR_savingDirectory", "Errore durante il salvataggio della directory ''{0}''. "},
    {"ERR_deletingDirectory", "Errore durante l''eliminazione della directory con URN ''{0}''. "},
    {"ERR_purgingSwlib", "Rimozione di tutti gli elementi eliminati nella libreria software non riuscita."},
    {"ERR_RetrievingBinarySize", "Si è verificato un errore durante il recupero della dimensione binaria per l''elemento identificato da ''{0}'' dalla libreria software. Contattare l''amministratore. Un report dettagliato è disponibile nel file di log in ORACLE_HOME/sysman/log/emoms.log."},
    {"ERR_purgingSwlib", "Rimozione di tutti gli elementi eliminati nella libreria software non riuscita."},
    {"ERR_retrievingClearText", "Si è verificato un errore durante il recupero del valore testo in chiaro per la chiave cifrata. Un report dettagliato è disponibile nel file di log in ORACLE_HOME/sysman/log/emoms.log."},
    {"ERR_encryptedValNull", "Il valore cifrato specificato è nullo."},
    {"ERR_entityNotExist", "Impossibile recuperare l''entità libreria, identificata dall''URN ''{0}'', dalla libreria software."},
    {"ERR_exportEntities", "Errore durante l'esportazione delle entità di libreria software."},
    {"ERR_daoContext", "Impossibile eseguire la query sul repository. Contesto nullo."},
    {"ERR_fetchingTypeRegClasses", "Si è verificato un errore durante il recupero delle classi di registro dei tipi dal repository."},
    {"ERR_connFromContext", "Si è verificato un errore durante il recupero della connessione al repository dal contesto di provisioning."},
    {"ERR_delete_network_delete_assignment", "Impossibile eliminare la rete. Prima di procedere all'eliminazione di questa rete, eliminare tutte le assegnazioni ad essa associate."}
  };

  /**
   * The base class calls this once, lazily, to build the key-to-text map that serves every later
   * lookup.
   */
  @Override
  public Object[][] getContents()
  {
    // Returns the static array directly rather than a copy, so the same array backs every instance
    // of this bundle.
    return (CONTENTS);
  }
}
