/*
 * Supplies Italian text for log messages whose keys have the form IAAS- plus a number, as a
 * ListResourceBundle whose key/value table is the static contents array returned by getContents.
 * GETRBMSG does not read this class's table directly: it reads from the static BUNDLE, which is
 * loaded once at class initialisation by base name for the JVM default locale. This class's table
 * is used only when that lookup resolves to it. A message ID and its arguments go into GETRBMSG,
 * the pattern for that ID is fetched from BUNDLE, and MessageFormat substitutes the arguments into
 * the numbered placeholders such as {0}. When ListResourceBundle loads the table it puts the pairs
 * into a map in array order, so where a key repeats, as IAAS-00001 does, the last pair for that
 * key decides the text.
 */
package oracle.sysman.ssa.cloudapi.logging.rb;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Italian log messages for the Infrastructure service provider.
 */
public class IaasLogRBMsg_it extends ListResourceBundle {

    /**
     * Base name of the resource bundle that holds the log messages.
     */
    public static final String BUNDLECLASS = "oracle.sysman.ssa.cloudapi.logging.rb.IaasLogRBMsg";
    /**
     * This is the ResourceBundle to use for getting the text of the log messages.
     */
    public static ResourceBundle BUNDLE = ResourceBundle.getBundle(BUNDLECLASS);

    /**
     * This is a simple utility routine for making a call to get and format a resource bundle message.
     *
     * @param id     the message ID, in the form IAAS-XXXXX.
     * @param args   the values that will be inserted into any parameterized elements in the actual log string.
     * @return The properly formatted, internationalized, log message.
     */
    static public String GETRBMSG(String id, Object... args) {
        // The pattern is fetched first, so an ID absent from BUNDLE makes getString throw
        // MissingResourceException before any formatting happens, and a null ID throws
        // NullPointerException. MessageFormat then replaces each {n} with args[n]; extra arguments
        // are ignored, and a placeholder with no matching argument is left in the output as the
        // literal text {n}. A doubled single quote in a pattern prints as one apostrophe. For
        // example, if BUNDLE resolved to this Italian table, GETRBMSG("IAAS-00021", "vm1") yields
        // Creazione della risorsa 'vm1' non riuscita. In IAAS-00041, {0} appears twice, so both
        // places print the same first argument.
        return MessageFormat.format(BUNDLE.getString(id), args);
    }

    // ID's are formatted IAAS-<ID>
    static final Object[][] contents = {
        {"oracle.core.ojdl.logging.MessageIdKeyResourceBundle", "OJDL"},

        {"IAAS-00001", "Messaggi per il provider di servizi Infrastructure"},
        {"IAAS-00002", "Il metodo ''{0}'' non \u00e8 supportato nella risorsa di infrastruttura ''{1}''"},
        {"IAAS-00003", "Impossibile trovare la risorsa di infrastruttura ''{0}'' identificata da ''{1}''"},
        {"IAAS-00004", "Esecuzione non riuscita dell''operazione risorsa ''{0}'' su ''{1}'' identificata da ''{2}''"},
        {"IAAS-00005", "Sottomissione riuscita dell''operazione risorsa ''{0}'' su ''{1}'' identificata da ''{2}'' con riferimento ''{3}''"},
        {"IAAS-00006", "Impossibile creare l''URI risorsa per la risorsa ''{0}'' identificata da ''{1}''"},
        {"IAAS-00007", "Impossibile ottenere l''attributo risorsa ''{0}'' per ''{1}'' identificata da ''{2}''"},
        {"IAAS-00008", "Impossibile trovare le informazioni di richiesta interne per ''{0}'' identificata ''{1}''"},
        {"IAAS-00009", "Impossibile creare la rappresentazione ''{0}'' della risorsa identificata da ''{1}''"},
        {"IAAS-00010", "L''attributo ''{0}'' \u00e8 l''URI della risorsa di destinazione ''{2}'' in cui deve essere creata la risorsa ''{1}''"},
        {"IAAS-00011", "L''attributo ''{0}'' \u00e8 l''URI del modello di servizio o della stringa di formato dell''origine originata che la risorsa distribuita ''{1}'' deve seguire"},
        {"IAAS-00012", "L''attributo ''{0}'' descrive la configurazione della risorsa distribuita ''{1}'' da usare nel formato del piano di distribuzione XML"},
        {"IAAS-00013", "Il parametro ''{0}'' \u00e8 l''URI della credenziale delegata nel cui ambito si trova la risorsa distribuita ''{1}''"},
        {"IAAS-00014", "La risorsa ''{0}'' \u00e8 una raccolta orchestrata di appliance collegate tra loro mediante una logica predefinita. Ogni appliance \u00e8 supportata da una risorsa ''{1}''."},
        {"IAAS-00015", "Piani di distribuzione assemblaggio predefinito per il modello di servizio ''{0}'' nella zona ''{1}''"},
        {"IAAS-00016", "Impossibile determinare il tipo di zona per il modello di assemblaggio identificato da ''{0}''"},
        {"IAAS-00017", "\u00c8 necessario specificare l''attributo ''{0}'' per completare la richiesta ''{1}'' per la risorsa ''{2}''"},
        {"IAAS-00018", "Impossibile usare il modello di servizio ''{0}'' di tipo ''{1}'' per creare la risorsa ''{2}'' nella zona ''{3}'' di tipo ''{4}''"},
        {"IAAS-00019", "L''attributo ''{0}'' non \u00e8 un oggetto JSON appropriato"},
        {"IAAS-00020", "Parametri ''{0}'' mancanti nella richiesta ''{1}'' per la risorsa ''{2}''"},
        {"IAAS-00021", "Creazione della risorsa ''{0}'' non riuscita"},
        {"IAAS-00022", "Zona ''{0}'' con tipo ''{1}'' non valido per la risorsa ''{2}''"},
        {"IAAS-00023", "Errore interno: ''{0}'' non specificato"},
        {"IAAS-00024", "Metodo ''{0}'' per il tipo di supporto ''{1}'' non supportato su ''{2}''"},
        {"IAAS-00025", "Impossibile creare la risorsa ''{0}'' nella zona ''{1}'' con tipo ''{2}''"},
        {"IAAS-00026", "Impossibile ottenere ''{0}'' per il tipo di servizio Infrastructure"},
        {"IAAS-00027", "Impossibile trovare la risorsa ''{0}'' con i filtri ''{1}''"},
        {"IAAS-00028", "Impossibile popolare l''attributo ''{0}'' per il tipo di servizio ''{1}''"},
        {"IAAS-00029", "Il tipo di istanza di servizio ''{0}'' non \u00e8 riconosciuto dal provider di servizi Infrastructure"},
        {"IAAS-00030", "URI ''{0}'' che deve essere gestito dal provider di servizi Infrastructure non riconosciuto"},
        {"IAAS-00031", "Impossibile elaborare la richiesta con l''URI ''{0}''"},
        {"IAAS-00032", "Impossibile inizializzare il contesto ''{0}''"},
        {"IAAS-00033", "Tipo di contenuto ''{0}'' per la richiesta POST multiparte non riconosciuto"},
        {"IAAS-00034", "Errore interno: handler del modello di servizio non specificato"},
        {"IAAS-00035", "Categoria libreria software predefinita non impostata per la risorsa di infrastruttura"},
        {"IAAS-00036", "Impossibile ottenere la categoria del componente della libreria software con l''URN ''{0}'' specificato"},
        {"IAAS-00037", "Impossibile determinare le informazioni sulla zona di infrastruttura"},
        {"IAAS-00038", "Tipo di zona ''{0}'' non supportato per il tipo di zona di infrastruttura"},
        {"IAAS-00039", "Tipo di contenuto ''{0}'' per la richiesta ''{1}'' sulla risorsa ''{2}'' non riconosciuto"},
        {"IAAS-00040", "Il tipo di zona ''{0}'' non supporta la risorsa ''{1}''"},
        {"IAAS-00041", "Attualmente vi sono ''{0}'' nodi nel livello ''{1}''. Poich\u00e9 la richiesta chiede ''{0}'' nodi, non verr\u00e0 eseguita alcuna operazione di scala."},
        {"IAAS-00042", "Non supportato nella Virtual Machine Exalogic"},
        {"IAAS-00043", "Errore interno: numero ''{0}'' ''{1}'' non valido"},
        {"IAAS-00044", "Lo stato ''{0}'' specificato dalla richiesta PUT \u00e8 transitorio e non \u00e8 uno stato valido"},
        {"IAAS-00045", "Lo stato corrente ''{0}'' della Virtual Machine \u00e8 uguale a quello richiesto. La modifica dello stato non \u00e8 necessaria."},
        {"IAAS-00046", "La transizione dello stato della Virtual Machine da ''{0}'' a ''{1}'' non \u00e8 una transizione valida"},
        {"IAAS-00047", "La transizione dello stato della Virtual Machine da ''{0}'' a ''{1}'' non richiede un''azione"},
        {"IAAS-00048", "Errore interno: impossibile ottenere Operation Manager per la Virtual Machine"},
        {"IAAS-00049", "Impossibile generare le informazioni di metrica per ''{0}'' sulla risorsa ''{1}'' identificata da ''{2}''"},
        {"IAAS-00050", "Le informazioni che hanno determinato la quantit\u00e0 di ''{0}'' da allocare alla risorsa distribuita"},
        {"IAAS-00051", "La lista dei dischi da includere nella risorsa distribuita"},
        {"IAAS-00052", "Il tipo di dominio della Virtual Machine"},
        {"IAAS-00053", "L'identificativo del profilo di rete da usare per le istanze di rete della Virtual Machine"},
        {"IAAS-00054", "Il prefisso server da specificare per la Virtual Machine"},
        {"IAAS-00055", "Il nome richiesta di cui tenere traccia per la creazione della Virtual Machine"},
        {"IAAS-00056", "La descrizione richiesta di cui tenere traccia per la creazione della Virtual Machine"},
        {"IAAS-00057", "La password VNC per la Virtual Machine"},
        {"IAAS-00058", "La password root per la Virtual Machine"},
        {"IAAS-00059", "Indica se la Virtual Machine deve essere avviata o meno dopo la creazione"},
        {"IAAS-00060", "Indica se la Virtual Machine deve essere abilitata o meno per la funzione HA"},
        {"IAAS-00061", "Indica se i dischi della Virtual Machine predefinita devono essere sovrascritti o meno"},
        {"IAAS-00062", "La lista delle istanze di rete da includere nella risorsa distribuita"},
        {"IAAS-00063", "Il nome della dimensione dell'istanza di server"},
        {"IAAS-00064", "Una Virtual Machine rappresenta una unit\u00e0 di calcolo che contiene CPU, memoria, istanze di rete e dischi"},
        {"IAAS-00065", "Uso CPU del server"},
        {"IAAS-00066", "Throughput di rete totale del server"},
        {"IAAS-00067", "Throughput dei dischi totale del server"},
        {"IAAS-00068", "Le operazioni non sono supportate su questa risorsa"},
        {"IAAS-00069", "Impossibile ottenere le dimensioni server"},
        {"IAAS-00070", "La risorsa ''{0}'' creata con l''identificativo di riferimento ''{1}'' \u00e8 stata eliminata dal sistema"},
        {"IAAS-00071", "Per il tipo di dominio PVM \u00e8 necessari specificare il percorso di installazione di rete come parte dell'attributo based_on"},
        {"IAAS-00072", "Il tipo di dominio ''{0}'' specificato non \u00e8 riconosciuto. Sono validi solo i tipi ''{1}''."},
        {"IAAS-00073", "La dimensione server ''{0}'' specificata non \u00e8 un''opzione valida"},
        {"IAAS-00074", "''{0}'' non specificato nel parametro ''{1}''"},
        {"IAAS-00075", "Per la rete ''{0}'' \u00e8 necessario specificare ''{1}''"},
        {"IAAS-00076", "Il tipo di assegnazione di rete ''{0}'' non \u00e8 supportato"},
        {"IAAS-00077", "Impossibile trovare il backend di rete ''{0}'' specificato nella zona ''{1}''"},
        {"IAAS-00078", "Impossibile ottenere le informazioni sulla rete per la zona ''{0}''"},
        {"IAAS-00079", "''{0}'' non \u00e8 un elemento di lista JSON appropriato"},
        {"IAAS-00080", "''{0}'' di ''{1}'' mancante nel corto del contenuto di input della richiesta"},
        {"IAAS-00081", "''{0}'' specifica una dimensione ''{1}'' non valida"},
        {"IAAS-00082", "Riepilogo dell'uso totale del file system"},
        {"IAAS-00083", "L''istanza assemblaggio identificata dall''ID richiesta ''{0}'' non \u00e8 stata creata. Impossibile eseguire l''operazione DELETE."},
        {"IAAS-00084", "L''istanza assemblaggio identificata dall''ID richiesta ''{0}'' \u00e8 ancora in fase di creazione. L''operazione DELETE potr\u00e0 essere eseguita solo al termine del processo di creazione dell''istanza assemblaggio."},
        {"IAAS-00085", "L''istanza assemblaggio identificata da ''{0}'' \u00e8 ancora in fase di creazione. L''operazione DELETE di questa istanza assemblaggio potr\u00e0 essere eseguita solo al termine del processo di creazione dell''istanza assemblaggio."},
        {"IAAS-00086", "Il tipo di accettazione ''{0}'' specificato per il metodo ''{1}'' con tipo di contenuto ''{2}'' non \u00e8 supportato su ''{3}''"},
        {"IAAS-00087", "L''utente {0} non dispone dell''autorizzazione per il salvataggio di un modello VM da una VM"},
        {"IAAS-00088", "Per salvare un modello VM da una VM, quest''ultima deve essere in stato arrestato. La VM \u00e8 attualmente in stato ''{0}''."},
        {"IAAS-00089", "Per salvare un modello VM da una VM, la cartella della libreria software predefinita deve essere configurata dagli amministratori per l'infrastruttura come servizio"},
        {"IAAS-00090", "Impossibile creare la cartella della libreria software specifica per l''utente ''{0}''"},
        {"IAAS-00091", "Rilevata eccezione anomala durante il tentativo di creare la cartella della libreria software specifica per l''utente ''{0}''"},
        {"IAAS-00092", "Il nome del modello ''{1}'' specificato non \u00e8 univoco nella cartella della libreria software ''{0}''. Specificare un nome univoco."},
        {"IAAS-00093", "Impossibile elaborare l'operazione POST per salvare la VM come modello"},
        {"IAAS-00094", "Il metodo ''{0}'' sul tipo di supporto ''{1}'' con tipo di contenuto ''{2}'' non \u00e8 supportato"},
        {"IAAS-00095", "Impossibile determinare l''univocit\u00e0 del nome del modello VM ''{0}''"},
        {"IAAS-00096", "Impossibile determinare il modello VM salvato con ID richiesta ''{0}'' con il messaggio di eccezione ''{1}''"},
        {"IAAS-00097", "Impossibile determinare l''autorizzazione per il salvataggio di un modello VM da una VM per l''utente ''{0}''"},
        {"IAAS-00098", "Impossibile determinare gli artifact per l''ID richiesta ''{0}'' di tipo ''{1}'' con il messaggio di eccezione ''{2}''"},
        {"IAAS-00099", "Impossibile determinare la zona della VM ''{0}''"},
        {"IAAS-00100", "Impossibile creare un''istanza della zona ''{0}'' della VM ''{1}''"},
        {"IAAS-00101", "Parametri ''{0}'' mancanti nella duplicazione della VM ''{1}''"},
        {"IAAS-00102", "Impossibile duplicare la VM ''{1}''"},
        {"IAAS-00103", "Impossibile trovare la definizione di quota della famiglia di servizi ''{0}'' per l''utente"},
        {"IAAS-00104", "Impossibile ottenere l''attributo risorsa ''{0}'' per ''{1}'' della famiglia di servizi ''{2}''"},
        {"IAAS-00105", "Impossibile ottenere gli usi della quota della famiglia di servizi ''{0}'' per questo utente"},
        {"IAAS-00106", "Eccezione durante la creazione della risorsa quotaUsage della famiglia di servizi ''{0}''"},
        {"IAAS-00107", "''{0}'' non trovato per la famiglia di servizi ''{1}'' per l''utente corrente"},
        {"IAAS-00108", "Quota disponibile non sufficiente per la creazione del servizio"},
        {"IAAS-00109", "Impossibile recuperare la lista delle reti per i servizi dell'infrastruttura"},
        {"IAAS-00110", "Impossibile inizializzare l''analisi della risorsa di rete ''{0}''"},
        {"IAAS-00111", "Impossibile riservare un indirizzo con indirizzo=''{0}'' e nome host=''{1}'' con motivo ''{2}''"},
        {"IAAS-00112", "L''indirizzo con indirizzo=''{0}'' e nome host=''{1}'' non si trova nella rete da riservare"},
        {"IAAS-00113", "La risorsa ''{0}'' identificata da ''{1}'' non esiste o non \u00e8 accessibile per l''utente"},
        {"IAAS-00114", "La data di inizio con ora UTC per l'avvio della creazione della risorsa"},
        {"IAAS-00115", "La data di fine con ora UTC per l'avvio dell'interruzione della risorsa"},
        {"IAAS-00116", "Impossibile determinare la destinazione di creazione risorsa specificata ''{0}''"},
        {"IAAS-00117", "Il nome dell'istanza di assemblaggio"},
        {"IAAS-00118", "Il nome richiesta di cui tenere traccia per la creazione dell'istanza di assemblaggio"},
        {"IAAS-00119", "La descrizione richiesta di cui tenere traccia per la creazione dell'istanza di assemblaggio"},
        {"IAAS-00120", "La password VNC per tutte le Virtual Machine nell'assemblaggio"},
        {"IAAS-00121", "La password root per tutte le Virtual Machine nell'assemblaggio"},
        {"IAAS-00122", "Il nome della dimensione dell'istanza di server per tutte le Virtual Machine nell'assemblaggio"},
        {"IAAS-00123", "L'identificativo del profilo di rete per tutte le reti in tutte le Virtual Machine nell'assemblaggio"},
        {"IAAS-00124", "Impossibile eliminare l''interfaccia di rete con MAC ''{0}'' della Virtual Machine ''{1}''"},
        {"IAAS-00125", "Per eliminare l''interfaccia di rete ''{0}'', \u00e8 necessario che la condizione della Virtual Machine ''{1}'' sia Arrestato. Lo stato corrente della Virtual Machine \u00e8 ''{2}''."},
        {"IAAS-00126", "L''interfaccia di rete ''{0}'' non \u00e8 stata eliminata in quanto non sono state rilevate modifiche."},
        {"IAAS-00127", "Per modificare le interfacce di rete della Virtual Machine identificata da ''{0}'', \u00e8 necessario che la condizione della Virtual Machine sia Arrestato. Lo stato corrente della Virtual Machine \u00e8 ''{1}''."},
        {"IAAS-00128", "La modifica alla VM \u00e8 stata accettata, ma non appare nella risorsa ''{0}''. Eseguire l''introspezione della risorsa ''{1}'' con l''URI ''{2}'' per gli aggiornamenti."},
        {"IAAS-00129", "Utilizzo CPU dell'Hypervisor"},
        {"IAAS-00130", "Utilizzo memoria dell'Hypervisor (%)"},
        {"IAAS-00131", "Utilizzo file system dell'Hypervisor (%)"},
        {"IAAS-00132", "Utilizzo CPU del pool di server"},
        {"IAAS-00133", "Utilizzo memoria del pool di server (%)"},
        {"IAAS-00134", "Quantit\u00e0 di memoria utilizzata dal pool di server (MB)"},
        {"IAAS-00135", "File system utilizzato dal pool di server (%)"},
        {"IAAS-00136", "Quantit\u00e0 di file system utilizzato dal pool di server (MB)"},
        {"IAAS-00137", "Throughput del disco del pool di server"},
        {"IAAS-00138", "Throughput di rete del pool di server"},
        {"IAAS-00139", "Informazioni dei metadati ''{0}'' per identificare una richiesta di operazione cloud mancanti"},
        {"IAAS-00140", "Impossibile determinare la richiesta di operazione cloud con il nome ''{0}'', il tipo ''{1}'' e l''identificativo di esecuzione ''{2}''"},
        {"IAAS-00141", "Impossibile creare l'identificativo per la richiesta di operazione cloud"},
        {"IAAS-00142", "Impossibile trovare le informazioni dei metadati con il nome ''{0}'', il tipo ''{1}'' e l''identificativo di esecuzione ''{2}''. \u00c8 possibile che siano state rimosse."},
        {"IAAS-00143", "Impossibile aggregare le richieste operative sull''istanza di servizio con il nome ''{0}'' e il tipo ''{1}''"},
        {"IAAS-00144", "Impossibile determinare la configurazione push dell''agente con il messaggio dall''eccezione ''{0}''"},
        {"IAAS-00145", "Disabilitare il push dell'agente EM in quanto non abilitato dagli amministratori del cloud per Infrastructure as a service"},
        {"IAAS-00146", "Disabilitare la distribuzione parziale in quanto non abilitata dagli amministratori del cloud per Infrastructure as a service"},
        {"IAAS-00147", "Impossibile determinare il controllo dell''accesso per l''utente ''{0}''"},
        {"IAAS-00148", "Rete ''{0}'' non disponibile per l''utente. Solo la rete seguente \u00e8 disponibile per l''utente ''{1}''."},
        {"IAAS-00001", ""},
        {"IAAS-00001", ""},
        {"IAAS-00001", ""},
        {"IAAS-00001", ""},
        {"IAAS-00001", ""},
        {"IAAS-00001", ""},
        {"IAAS-00001", ""},
        {"IAAS-00001", ""},
        {"IAAS-00001", ""},
        {"IAAS-00001", ""},
        {"IAAS-00001", ""},
        {"IAAS-00001", ""},
        {"IAAS-00001", ""},
        {"IAAS-00001", ""},
        {"IAAS-00001", ""},
        {"IAAS-00001", ""},
        {"IAAS-00001", ""},
        {"IAAS-00001", ""},
        {"IAAS-00001", ""},
        {"IAAS-00001", ""},
        {"IAAS-00001", ""},
        {"IAAS-00001", ""},
        {"IAAS-00001", ""},
        {"IAAS-00001", ""},
        {"IAAS-00001", ""},
        {"IAAS-00001", ""},
        {"IAAS-00001", ""},
        {"IAAS-00001", ""},
        {"IAAS-00001", ""},
        {"IAAS-00001", ""},
        {"IAAS-00001", ""},
        {"IAAS-00001", ""},
        {"IAAS-00001", ""},
        {"IAAS-00001", ""},
        {"IAAS-00001", ""},
        {"IAAS-00001", ""},
        {"IAAS-00001", ""},
        {"IAAS-00001", ""},
        {"IAAS-00001", ""},
        {"IAAS-00001", ""},
        {"IAAS-00001", ""},
        {"IAAS-00001", ""},
        {"IAAS-00001", ""},
        {"IAAS-00001", ""},
        {"IAAS-00001", ""},
        {"IAAS-00001", ""},
        {"IAAS-00001", ""},
        {"IAAS-00001", ""},
        {"IAAS-00001", ""},
        {"IAAS-00001", ""},
        {"IAAS-00001", ""},
        {"IAAS-00001", ""},
        {"IAAS-00001", ""},
        {"IAAS-00001", ""},
        {"IAAS-00001", ""},
        {"IAAS-00001", ""},
        {"IAAS-00001", ""},
        {"IAAS-00001", "Messaggi per il provider di servizi Infrastructure"}
    };

    /**
     * Returns the table of ID's - message pairs
     *
     * @return the static list of Ids and messages for this locale
     *         as an array. These can then be referenced
     *         by {@code GETRBMSG} to properly construct log message Strings.
     *         Note that this method will be called by super class
     */
    @Override
    public Object[][] getContents() {
        // The shared static array itself is returned, not a copy, so every instance of this bundle
        // reads the same table. ListResourceBundle calls this method when it first needs its
        // lookup and builds a map from the pairs, where later pairs with an equal key replace
        // earlier ones. Each row must be a two-element array holding a String key and its value. A
        // row with a null key or value makes that load fail.
        return contents;
    }

} // class
