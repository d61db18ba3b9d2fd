package oracle.sysman.emas.rsc.iam;

import java.util.ListResourceBundle;

/**
 * A ListResourceBundle that contains all the message texts for the Java OID
 * Replication Tool in italian
 */


public class OIDReplMsg_it extends ListResourceBundle
{
    /**
     * Default constructor
     */
    public OIDReplMsg_it()
    {}

    /**
     * The message strings used by the OID Replication Tool
     */
    static final Object[][] m_contents = {
            {"OID-JREMTOOL-00000", "Operazione riuscita."},
            {"OID-JREMTOOL-00001", "Connessione alla directory LDAP: //{0}:{1} non riuscita. DN autenticazione: {2}."},
            {"OID-JREMTOOL-00002", "Immettere l'ID replica."},
            {"OID-JREMTOOL-00003", "La replica {0} \u00E8 gi\u00E0 presente nell''accordo di replica con pi\u00F9 siti principali."},
            {"OID-JREMTOOL-00004", "La replica {0} non \u00E8 presente nell''accordo di replica con pi\u00F9 siti principali."},
            {"OID-JREMTOOL-00005", "Recupero della lista degli attributi non riuscito. \u00C8 stato selezionato un valore OidReplica nullo."},
            {"OID-JREMTOOL-00006", "Restituzione degli elementi figlio di {0} non riuscita. \u00C8 stato selezionato un valore DirContext nullo."},
            {"OID-JREMTOOL-00007", "Si \u00E8 verificato un errore durante il recupero degli elementi figlio immediati di {0}."},
            {"OID-JREMTOOL-00008", "Applicazione delle modifiche della voce del contesto di denominazione {0} non riuscita su {1}."},
            {"OID-JREMTOOL-00009", "Applicazione delle modifiche della voce di accordo {0} non riuscita su ldap://{1}:{2}/."},
            {"OID-JREMTOOL-00010", "Applicazione delle modifiche della voce di accordo {0} non riuscita su {1}."},
            {"OID-JREMTOOL-00011", "Recupero non riuscito dell''ID replica di ldap://{0}:{1}/."},
            {"OID-JREMTOOL-00012", "La replica \"{0}\" fa gi\u00E0 parte dell''accordo di replica \"{1}\", pertanto non pu\u00F2 essere aggiunta al gruppo di replica."},
            {"OID-JREMTOOL-00013", "Convalida non riuscita. {0}."},
            {"OID-JREMTOOL-00014", "Per configurare la replica con pi\u00F9 siti principali sono necessarie almeno due directory."},
            {"OID-JREMTOOL-00015", "Recupero dell''attributo \"{0}\" dalla voce \"{1}\" non riuscito su ldap://{2}:{3}/."},
            {"OID-JREMTOOL-00016", "Creazione della voce di accordo di replica {0} non riuscita su ldap://{1}:{2}/."},
            {"OID-JREMTOOL-00017", "Creazione della voce {0} del contenitore del contesto di denominazione non riuscita su ldap://{1}:{2}/."},
            {"OID-JREMTOOL-00018", "Passato argomento OidReplNamingContext non valido. L'attributo orclincludednamingcontexts \u00E8 nullo."},
            {"OID-JREMTOOL-00019", "Operazione di ricerca non riuscita su ldap://{0}:{1}. DN base: \"{2}\"."},
            {"OID-JREMTOOL-00020", "Aggiunta della voce \"{0}\" non riuscita su ldap://{1}:{2}."},
            {"OID-JREMTOOL-00021", "Modifica della voce di accordo di replica \"{0}\" per includere la nuova replica con pi\u00F9 siti principali \"{1}\" non riuscita."},
            {"OID-JREMTOOL-00022", "Modifica dell''attributo \"{0}\" di \"{1}\" non riuscita su ldap://{2}:{3}."},
            {"OID-JREMTOOL-00023", "Recupero non riuscito dell''attributo \"{0}\" di ldap://{0}:{1}."},
            {"OID-JREMTOOL-00024", "Eliminazione della voce \"{0}\" non riuscita su ldap://{1}:{2}."},
            {"OID-JREMTOOL-00025", "Ridenominazione della voce \"{0}\" in {1} non riuscita su ldap://{2}:{3}."},
            {"OID-JREMTOOL-00026", "La replica \"{0}\" [ldap://{1}:{2}] non fa parte dell''accordo di replica con pi\u00F9 siti principali {3}, pertanto non pu\u00F2 esserne rimossa."},
            {"OID-JREMTOOL-00027", "Per eliminare la replica primaria dall'accordo di replica con pi\u00F9 siti principali \u00E8 necessario specificare una replica primaria alternativa."},
            {"OID-JREMTOOL-00028", "Modifica della voce \"{0}\" non riuscita su ldap://{1}:{2}."},
            {"OID-JREMTOOL-00029", "Sincronizzazione del catalogo non riuscita per la replica consumatore \"{0}\"."},
            {"OID-JREMTOOL-00030", "Sincronizzazione ACI RootDSE non riuscita per la replica consumatore \"{0}\"."},
            {"OID-JREMTOOL-00031", "Sincronizzazione dello schema non riuscita per la replica consumatore \"{0}\"."},
            {"OID-JREMTOOL-00032", "OidInstanceName \"{0}\" e OidComponentName \"{1}\" non validi in ldap://{2}:{3}/."},
            {"OID-JREMTOOL-00033", "Operazione non valida. L'ID replica pu\u00F2 essere modificato solo per un nodo basato su copia DB."},
            {"OID-JREMTOOL-00034", "Il nuovo ID replica \"{0}\" \u00E8 identico all''ID replica \"{1}\" precedente."},
            {"OID-JREMTOOL-00035", "Nuovo ID replica non valido. L''ID replica \"{0}\" esiste gi\u00E0 nel gruppo di replica."},
            {"OID-JREMTOOL-00036", "Modifica dell''ID replica non riuscita in {0} su LDAP://{0}:{1}."},
            {"OID-JREMTOOL-00037", "Errore interno: impossibile richiamare questo metodo in modalit\u00E0 \"record-change\"."},
						{"OID-JREMTOOL-00038", "Il nome accordo non pu\u00F2 essere nullo o una stringa di lunghezza zero."},
						{"OID-JREMTOOL-00039", "Il nome accordo \"{0}\" crea un conflitto con il nome accordo \"{1}\"."},						
            {"OID-JREMTOOL-00040", "Fornitore e consumatore hanno lo stesso ID replica {0}. Specificare dettagli validi per fornitore e consumatore."},
						{"OID-JREMTOOL-00041", "L''ID replica {0} \u00E8 stato specificato pi\u00F9 volte. Specificare dettagli validi per la replica."},
						{"OID-JREMTOOL-00042", "Impossibile eliminare l''accordo di replica \"{0}\" poich\u00E9 la replica \"{1}\" include repliche del consumer."},
						{"OID-JREMTOOL-00043", "Non sono stati forniti i valori di alcuni campi di replica"},
						{"OID-JREMTOOL-00044", "I dettagli della replica \"{0}\", che fa parte dell''accordo di replica \"{1}\", non sono disponibili in quanto mancano la voce \"orclreplicaid={0},cn=configurazione di replica\" e i relativi elementi figli."}
    };

    /*
     * (non-Javadoc)
     * @see java.util.ListResourceBundle#getContents()
     */
    @Override
    public Object[][] getContents()
    {
        // The same static array is returned on every call, with no copy made, so the texts are
        // built once per class load and shared by every instance. ListResourceBundle reads this
        // array when it builds its key-to-text lookup map and answers getString and getObject from
        // that map from then on. While it builds the map, a null key or null text in any row makes
        // it throw NullPointerException. If the same key appears twice, the later row replaces the
        // earlier one. A key missing here falls through to the parent bundle, and if no bundle has
        // it, MissingResourceException is thrown.
        return m_contents;
    }
}
