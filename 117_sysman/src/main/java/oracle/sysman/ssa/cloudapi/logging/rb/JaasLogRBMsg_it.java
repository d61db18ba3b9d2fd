/*
 * Supplies Italian text for the JAAS log and error messages through the standard Java resource
 * bundle mechanism. ListResourceBundle calls getContents, copies each key and value pair from the
 * static table into its lookup map, and then answers getString and getObject from that map. Most
 * entries are keyed JAAS_ plus a five-digit number and hold a message pattern whose numbered
 * placeholders such as {0} and {1} are filled in by whoever formats the message. The class holds
 * no other state and needs no setup beyond being loaded as a bundle.
 */
package oracle.sysman.ssa.cloudapi.logging.rb;

import java.util.ListResourceBundle;

/**
 * The _it suffix is what lets ResourceBundle.getBundle choose this class when the requested
 * locale's language is Italian. It needs the public no-argument constructor it gets implicitly,
 * because getBundle instantiates the class reflectively. A key that is absent here is resolved
 * through whatever parent bundle getBundle links in, if one exists.
 */
public class JaasLogRBMsg_it extends ListResourceBundle
{
  static final Object[][] contents = {

    {"oracle.core.ojdl.logging.MessageIdKeyResourceBundle", "OJDL"},
      {"JAAS_00001","Impossibile trovare l''ID del tipo di richiesta per ''{0}''"},
      {"JAAS_00002","Impossibile elaborare la richiesta per ''{0}'' su ''{1}''"},
      {"JAAS_00003","Impossibile elaborare la richiesta su ''{0}''"},
      {"JAAS_00004","Il metodo ''{0}'' non \u00E8 supportato nella risorsa VM"},
      {"JAAS_00005","Impossibile recuperare le informazioni sulla zona"},
      {"JAAS_00006","Eccezione durante il recupero di JavaPlatformInstance per la zona"},
      {"JAAS_00007","Impossibile recuperare le informazioni sul modello di zona"},
      {"JAAS_00008","Zona non trovata per ID contesto ''{0}''"},
      {"JAAS_00009","URI zona non valido ''{0}''"},
      {"JAAS_00010","Errore durante l'acquisizione delle informazioni sulla zona"},
      {"JAAS_00011","Informazioni sul contesto mancanti"},
      {"JAAS_00012","Il metodo ''{0}'' non \u00E8 supportato nella risorsa componente istanza applicazione."},
      {"JAAS_00013","Impossibile ELIMINARE l'istanza del componente applicazione."},
      {"JAAS_00014","Impossibile RECUPERARE informazioni sul componente applicazione."},
      {"JAAS_00015","Impossibile generare l''URI del modello di servizio per URN ''{0}''"},
      {"JAAS_00016","Chiamata non valida per recuperare l'URN"},
      {"JAAS_00017","Impossibile decodificare l'URN"},
      {"JAAS_00018","Impossibile recuperare ApplicationInstanceComponent per l''utente ''{0}''"},
      {"JAAS_00019","Il metodo ''{0}'' non \u00E8 supportato nella risorsa ApplicationInstanceDeployment"},
      {"JAAS_00020","Impossibile trovare le informazioni ApplicationInstanceDeployment identificate dall''ID ''{0}''"},
      {"JAAS_00021","Eccezione durante l''inserimento dei dati ApplicationInstanceDeployment identificati dall''ID ''{0}''"},
      {"JAAS_00022","Impossibile trovare le informazioni JavaPlatformInstance per ApplicationInstanceDeloyment identificate dall''ID ''{0}''"},
      {"JAAS_00023","Eccezione durante l''inserimento delle informazioni JavaPlatformInstance per ApplicationInstanceDeployment identificate dall''ID ''{0}''"},
      {"JAAS_00024","Impossibile trovare le informazioni ApplicationInstanceDeployment con ID ''{0}''"},
      {"JAAS_00025","Impossibile creare lo spazio URI per ApplicationInstanceDeployment con ID ''{0}''"},
      {"JAAS_00026","Campo STATUS non specificato"},
      {"JAAS_00027","Specificato campo STATUS non valido"},
      {"JAAS_00028","Errore durante l'esecuzione di PUT sull'istanza dell'applicazione "},
      {"JAAS_00029","Campo 'nome' mancante per ApplicationInstanceDeployment"},
      {"JAAS_00030","Campo 'componente_istanza_applicazione' mancante per ApplicationInstanceDeployment"},
      {"JAAS_00031","Impossibile creare l''applicazione di distribuzione in JavaPlatformInstance ''{0}''"},
      {"JAAS_00032","Eccezione durante il tentativo di annullare la distribuzione di ApplicationInstanceDeployment con ID ''{0}''"},
      {"JAAS_00033","Impossibile trovare JavaPlatformInstance per ApplicationInstanceDeploymentRequest con ID ''{0}''"},
      {"JAAS_00034","Impossibile generare gli attributi per ApplicationInstanceDeploymentRequest ''{0}''"},
      {"JAAS_00035","ID contesto non valido"},
      {"JAAS_00036","Il formato dell''URI richiesta ''{0}'' non \u00E8 corretto per ApplicationInstanceDeploymentRequest"},
      {"JAAS_00037","Il metodo ''{0}'' non \u00E8 supportato nella risorsa VM"},
      {"JAAS_00038","Impossibile recuperare l'origine dati"},         
      {"JAAS_00039","Impossibile determinare l'URI JavaServiceinsrance"},
      {"JAAS_00040","Campo Nome non specificato"},
      {"JAAS_00041","Campo URL dominio non specificato"},
      {"JAAS_00042","Campo URL connessione non specificato"},
      {"JAAS_00043","Campo Nome utente/password database non specificato"},
      {"JAAS_00044","Campo Driver non specificato"},
      {"JAAS_00045","Impossibile creare l'origine dati perch\u00E9 il nome DataSource \u00E8 troppo lungo"},
      {"JAAS_00046","Impossibile creare l'origine dati"},
      {"JAAS_00047","Il formato dell''URI richiesta ''{0}'' non \u00E8 corretto per DatasourceRequest"},
      {"JAAS_00048","Impossibile generare gli attributi per la richiesta di origine dati ''{0}''"},
      {"JAAS_00049","Il metodo ''{0}'' non \u00E8 supportato nella risorsa JavaPlatformInstance"},
      {"JAAS_00050","Nome dominio vuoto per JavaPlatformInstance con ID ''{0}''"},
      {"JAAS_00051","Nome servizio vuoto per JavaPlatformInstance con ID ''{0}''"},
      {"JAAS_00052","La richiesta POST in JavaPlatformInstance con tipo di supporto ''{0}'' non \u00E8 supportata"},
      {"JAAS_00053","Nome servizio vuoto per JavaPlatformInstance con ID ''{0}''"},
      {"JAAS_00054","Impossibile eseguire l'operazione di scala sull'istanza mediante 0 server"},
      {"JAAS_00055","Impossibile trovare i dettagli del cluster Weblogic per JavaPlatformInstance con ID ''{0}''"},
      {"JAAS_00056","Impossibile trovare il conteggio server del cluster Weblogic per JavaPlatformInstance con ID ''{0}''"},
      {"JAAS_00057","JavaPlatformInstance con ID ''{0}'' dispone gi\u00E0 di ''{1}'' server"},
      {"JAAS_00058","Rilevata eccezione durante la sottomissione della richiesta di operazione di scala per JavaPlatformInstance con ID ''{0}''"},
      {"JAAS_00059","I server richiesti per l'operazione di scala non possono essere vuoti"},
      {"JAAS_00060","Impossibile trovare le informazioni JavaPlatformInstance identificate dall''ID ''{0}''"},
      {"JAAS_00061","Impossibile trovare l''origine dati per JavaPlatformInstance con ID ''{0}''"},
      {"JAAS_00062","Impossibile creare lo spazio URI per JavaPlatformInstance con ID ''{0}''"},
      {"JAAS_00063","Impossibile trovare i driver JDBC per JavaPlatformInstance ''{0}''"},
      {"JAAS_00064","Impossibile trovare ApplicationInstsanceDeployments per JavaPlatformInstance con ID ''{0}''"},
      {"JAAS_00065","Impossibile recuperare i parametri richiesti durante l''eliminazione di JavaPlatformInstance con ID ''{0}''"},
      {"JAAS_00066","Errore durante la sottomissione della richiesta di cleanup per JavaPlatformInstance con ID ''{0}''"},
      {"JAAS_00067","impossibile trovare il conteggio dei server per il cluster Weblogic identificato dall''ID ''{0}''"},
      {"JAAS_00068","impossibile trovare le informazioni sul nome del dominio identificate dall''ID ''{0}''"},
      {"JAAS_00069","impossibile trovare le informazioni sul nome dell''istanza identificate dall''ID ''{0}''"},
      {"JAAS_00070","\u00C8 necessario specificare un modello valido nella risorsa JavaPlatformIntance"},
      {"JAAS_00071","Campo 'Nome' mancante per l'istanza"},
      {"JAAS_00072","Campo 'Zona' mancante per l'istanza"},
      {"JAAS_00073","Impossibile avviare la distribuzione dell'istanza"},
      {"JAAS_00074","Il formato dell''URI richiesta ''{0}'' non \u00E8 corretto per JavaPlatformInstanceRequest"},
      {"JAAS_00075","Il formato dell''URI richiesta con ID ''{0}'' non \u00E8 corretto per JavaPlatformInstanceRequest"},
      {"JAAS_00076","Impossibile generare gli attributi per la richiesta JavaPlatformInstance ''{0}''"},
      {"JAAS_00077","Informazioni sul contesto mancanti"},
      {"JAAS_00078","Il metodo ''{0}'' non \u00E8 supportato nella risorsa VM"},
      {"JAAS_00079","Modello non trovato per ID contesto ''{0}''"},
      {"JAAS_00080","Eccezione durante il recupero di JaasZone per il modello ''{0}''"},
      {"JAAS_00081","Eccezione durante il recupero di JavaPlatformInstance per il modello ''{0}''"},
      {"JAAS_00082","Errore durante il recupero delle informazioni sul modello"},         
      {"JAAS_00083","Errore durante il recupero della lista di modelli."},
      {"JAAS_00084","Parametri di input non validi, ricontrollare la sintassi."},
      {"JAAS_00085","Impossibile trovare lo spazio URI ''{0}''"},
      {"JAAS_00086","Creazione della risorsa non riuscita"},
      {"JAAS_00087","Categoria libreria software predefinita non impostata per la risorsa di infrastruttura"},
      {"JAAS_00088","Impossibile ottenere la categoria del componente della libreria software con l''URN ''{0}'' specificato"},
      {"JAAS_00089","Tipo di contenuto ''{0}'' per la richiesta POST multiparte non riconosciuto"},
      {"JAAS_00090","Operazione ''{0}'' non supportata per JavaPlatformInstanceRequest"},
      {"JAAS_00091","Lo stato di JavaPlatformInstanceRequest pu\u00F2 solo essere STOP/START"},
      {"JAAS_00092","Lo stato per DataSource pu\u00F2 solo essere TEST"},
      {"JAAS_00093","Impossibile recuperare l'origine dati poich\u00E9 il relativo test non \u00E8 riuscito."},
      {"JAAS_00094","Impossibile distribuire l''applicazione su JavaPlatformInstance ''{0}''"},         
      {"JAAS_00095","Errore sconosciuto durante l'esecuzione della richiesta. Vedere lo stack trace per ulteriori dettagli."},      
      {"JAAS_00096","L''utente ''{0}'' non dispone dell''accesso all''interazione risorsa del tipo di servizio cloud ''{1}'' con il metodo ''{2}'' nel tipo di accettazione ''{3}'' e il tipo di contenuto ''{4}''"},
      {"JAAS_00097","Richiesta con ID ''{0}'' non riuscita. La quota residua per la creazione di un''istanza della piattaforma Java per l''utente \u00E8 0."},
      {"JAAS_00126","Il campo STATUS non pu\u00F2 essere una stringa vuota"},
      {"JAAS_00129","Il campo 'nome' non pu\u00F2 essere vuoto per ApplicationInstanceDeployment"},
      {"JAAS_00130","Il campo 'componente_istanza_applicazione' non pu\u00F2 essere vuoto per ApplicationInstanceDeployment"},
      {"JAAS_00131","Il campo 'componente_istanza_applicazione' contiene un URN non valido"},
      {"JAAS_00140","Il campo Nome non pu\u00F2 essere vuoto"},
      {"JAAS_00142","Il campo URL connessione non pu\u00F2 essere vuoto"},
      {"JAAS_00143","Il campo Nome utente/password database non pu\u00F2 essere vuoto"},
      {"JAAS_00144","Non pi\u00F9 utilizzato"},
      {"JAAS_00147","Test della connessione dell'origine dati non riuscito"},
      {"JAAS_00150","Dato form multiparte non validi"},
      {"JAAS_00151","Tipo di contenuto non valido"},
      {"JAAS_00152","Nome file non valido"},
      {"JAAS_00153","File non trovato"},
      {"JAAS_00154","Impossibile far fluire il file da caricare"},
      {"JAAS_00155","Impossibile caricare il file"}
   };

  /**
   * ListResourceBundle calls this method once, when it first builds its lookup map. After that it
   * resolves keys from the map, so getContents is not consulted on each lookup.
   */
  @Override
  protected Object[][] getContents()
  {
    // The same static array instance is returned on every call, not a copy. A change written into
    // its rows after a bundle has loaded would not reach that bundle's map, which was already
    // filled. The change would still show up in any bundle instance that loads later.
    return contents;
  }
}
