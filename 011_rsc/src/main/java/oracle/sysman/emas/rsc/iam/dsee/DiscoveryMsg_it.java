/*
 * Italian text for the directory-server discovery, refresh and removal screens, stored as
 * key/value pairs that java.util.ResourceBundle returns when an Italian locale is requested.
 * ListResourceBundle obtains the pairs through getContents, builds its key index once and answers
 * getString from it. Keys that are missing here are looked up in the parent bundle. Texts
 * containing {0} are message patterns completed with an argument supplied by the caller, so the
 * placeholder must stay in every translation.
 */
package oracle.sysman.emas.rsc.iam.dsee;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle chooses this class for Italian locales through the _it suffix on the
 * base name DiscoveryMsg.
 */
public class DiscoveryMsg_it extends ListResourceBundle
{
  /**
   * Rows are two-element arrays holding a String key and then its text, and the keys should match
   * the other locale bundles. In the pattern for PLUGIN_NOT_DEPLOYED, nell''agente is written with
   * a doubled apostrophe because message-pattern syntax reads a lone quote as the start of quoted
   * text, and two quotes print as one apostrophe. Texts without a placeholder, such as the one
   * containing l'host, use a single apostrophe. A repeated key lets the later row win.
   */
  static final Object[][] contents =
  {
    { "DSEE", "Oracle Directory Server Enterprise Edition" }, 
    { "ADD_DSEE_FIND_TGTS", "Aggiungi Oracle Directory Server Enterprise Edition: Trova destinazioni" }, 
    { "ADD_DSEE_ADD_TGTS", "Aggiungi Oracle Directory Server Enterprise Edition: Aggiungi destinazioni" }, 
    { "REFRESH_DSEE_ADD_TGTS", "Aggiorna Oracle Directory Server Enterprise Edition: Aggiungi destinazioni" }, 
    { "CONTINUE", "Continua" }, 
    { "CANCEL", "Annulla" }, 
    { "DSEE_DISCOVERY_ADD_HELP", "Enterprise Manager può essere configurato in modo da gestire altre ODSEE (Oracle Directory Server Enterprise Edition). Selezionare l'host in cui si trova il registro Oracle Directory Server Enterprise Edition. È necessario installare e configurare un agente EM locale." }, 
    { "DSCC_REGISTRY_HOST", "Host del registro Oracle Directory Server Enterprise Edition" }, 
    { "DSCC_REGISTRY_HOST_SEARCH_DSEC", "Selezionare l'host in cui si trova il registro Oracle Directory Server Enterprise Edition." }, 
    { "DSCC_REGISTRY_PORT", "Porta del registro Oracle Directory Server Enterprise Edition" }, 
    { "SSL_ENABLED", "SSL abilitato" }, 
    { "CERT_LOC", "Posizione certificato" }, 
    { "DEFAULT_DN", "Nome utente server delle directory" }, 
    { "DEFAULT_DN_PWD", "Password utente server delle directory" }, 
    { "HOST_USERNAME", "Nome utente host" }, 
    { "HOST_PWD", "Password utente host" }, 
    { "HOST", "Host" }, 
    { "STATUS", "Stato" }, 
    { "NAME", "Nome" }, 
    { "VERSION", "Versione" }, 
    { "SECURE_PORT", "Porta sicura" }, 
    { "EM_AGENT", "Agente EM" }, 
    { "DSEE_HOME", "Home di installazione di Oracle Directory Server Enterprise Edition" }, 
    { "MEMBERS", "Membri" }, 
    { "DISCOVERY_FAILED", "Ricerca automatica di Oracle Directory Server Enterprise Edition non riuscita. Causa: {0}" }, 
    { "DISCOVERY_SAVE_FAILED", "Impossibile salvare le destinazioni. Motivo: {0}" }, 
    { "TGTS_FOUND", "Destinazioni trovate" }, 
    { "PORT", "Porta" }, 
    { "AGENT", "Agente configurato" }, 
    { "UNIQUE_DEP", "Identificativo distribuzione univoca" }, 
    { "PLUGIN_NOT_DEPLOYED", "Il plugin di ricerca automatica oracle.sysman.emas non è stato distribuito nell''agente {0}" }, 
    { "REFRESH_DEPLOYMENT", "Aggiorna distribuzione" }, 
    { "REFRESH_DSEE", "Aggiorna Oracle Directory Server Enterprise Edition" }, 
    { "REFRESH_DSEE_MSG", "La funzione Aggiorna Oracle Directory Server Enterprise Edition consente di aggiungere destinazioni o di aggiornare quelle esistenti a seconda delle modifiche apportate nella distribuzione. Se le destinazioni vengono rimosse dalla distribuzione, è possibile eliminarle dalla pagina \"Tutte le destinazioni\" o dalla pagina dell'agente." }, 
    { "TARGET_NEW", "Nuova destinazione" }, 
    { "TARGET_EXISTS", "Destinazione esistente" }, 
    { "TARGET_MODIFIED", "Trovata destinazione modificata" }, 
    { "DELETE_DSEE_ENT", "Rimuovi Oracle Directory Server Enterprise Edition" }, 
    { "DELETE_DSEE_ENT_CONFIRM", "Si è scelto di rimuovere {0} (Directory Server Enterprise). Continuare?" }, 
    { "DELETE_DSEE_ENT_DSEC", "La rimozione di Directory Server Enterprise da Cloud Control comporta anche la rimozione di tutte le destinazioni a esso associate." }, 
    { "DELETE_DSEE_ENT_INFO", "La destinazione {0} (Directory Server Enterprise) e tutte le destinazioni a essa associate sono state eliminate." }, 
    { "DELETE_DSEE_ENT_FAILED", "Eliminazione della destinazione {0} (Directory Server Enterprise) e di tutte le destinazioni a essa associate non riuscita. Controllare i log per i dettagli." } 
  };

  /**
   * ListResourceBundle reads this on the first lookup and caches the map built from it.
   */
  public Object[][] getContents()
  {
    // Returns the static table directly, so every call yields the same array.
    return contents;
  }
}
