/*
 * Supplies the Italian text for the PDB service template messages as key/value pairs for
 * java.util.ResourceBundle lookup. ResourceBundle.getBundle picks this class for an Italian locale
 * by its _it suffix. ListResourceBundle then calls getContents and indexes the pairs by key. Keys
 * not found here are looked up in the parent bundle chain. Values are display strings, some of
 * them carrying {0} and {1} argument slots.
 */
package oracle.sysman.ssa.dbaas.model.pdb.template.rb;

import java.util.ListResourceBundle;

/**
 * Each key is matched exactly as written, so spellings such as EMTPY_DUMP_FILE must stay identical
 * to the key callers pass. Only the second column is translated, and the encryption choices keep
 * the algorithm names unchanged.
 */
public class PDBaasTemplateMsg_it extends ListResourceBundle 
{

    /**
     * Rows are {key, value} pairs. ListResourceBundle throws NullPointerException for a null key
     * or value, and a repeated key would leave only the later row's value. The doubled apostrophes
     * around {0} in SRV_TEMPLATE_ERR_TEMPLATE_NAME_EXISTS print as single quotes when the text
     * goes through java.text.MessageFormat, so argument X gives 'X'.
     */
    static final Object[][] contents =
    {

       {"SCHEMA_TEMPLATE_CREATION_TBLSPC_ENCRYPTION_NONE", "Non cifrare tablespace"},
       {"SCHEMA_TEMPLATE_CREATION_TBLSPC_ENCRYPTION_3DES168", "3DES168"},
       {"SCHEMA_TEMPLATE_CREATION_TBLSPC_ENCRYPTION_AES128", "AES128"},
       {"SCHEMA_TEMPLATE_CREATION_TBLSPC_ENCRYPTION_AES192", "AES192"},
       {"SCHEMA_TEMPLATE_CREATION_TBLSPC_ENCRYPTION_AES256", "AES256"},
       {"NO_PROFILE", "Selezionare un profilo valido dalla libreria software facendo clic sull'icona di ricerca."},
       {"NO_MASTER", "Selezionare un master."},
       {"EMPTY_WORKLOADS", "Creare almeno una dimensione di carico di lavoro per completare questo modello di servizio."},
       {"NO_INITIAL", "Specificare la dimensione iniziale."},
       {"NO_AUTO_EXTEND", "Specificare la dimensione di estensione automatica."},
       {"INIT_SIZE_MORE_THAN_MAX", "La dimensione iniziale per la memorizzazione tablespace non può essere maggiore del valore minimo specificato nei carichi di lavoro."},
       {"AUTO_EXTEND_SIZE_MORE_THAN_MAX", "La dimensione di estensione automatica per la memorizzazione tablespace non può essere maggiore del valore minimo specificato nei carichi di lavoro."},
       {"EMPTY_SRV_TEMPLATE_NAME", "Il campo Nome modello servizio è vuoto."},
       {"EMPTY_PDB_NAME_PREFIX", "Il campo Prefisso nome pluggable database è vuoto."},
       {"PROFILE_DOES_NOT_EXISTS", "Il profilo {0} non esiste"},
       {"WORKLOAD_NAME_EMPTY", "Il campo Nome carico di lavoro è vuoto"},
       {"WORKLOAD_ATTR_EMPTY", "Gli attributi del carico di lavoro non sono stati impostati"},
       {"SRV_TEMPLATE_ERR_TEMPLATE_NAME_EXISTS", "Il modello di servizio ''{0}'' esiste già. Fornire un nome modello univoco."},
       {"PROFILE_DOES_NOT_EXISTS_EDIT_FLOW", "Il componente profilo selezionato non esiste. Il profilo è stato eliminato dopo la creazione del modello di servizio o l'utente non dispone dei privilegi di visualizzazione sull'entità profilo."},
       {"EMPTY_SHARED_LOC", "Posizione del file di dump non specificata."},
       {"SCHAAS_ROLE_PRIV_EMPTY_ERROR", "Specificare un privilegio per il ruolo specificato."},
       {"INVALID_DUMP_FILE", "Il file di dump {0} non è valido."},
       {"EMTPY_DUMP_FILE", "La posizione del file di dump non è stata specificata."},
       {"EMPTY_DUMP_FILE_LIST", "Impossibile recuperare i nomi dei file di dump dal profilo."},
       {"SCHAAS_WORKLOAD_DUPLICATE_ERROR", "Specificati attributi di carico di lavoro duplicati"},
       {"SRV_TEMPLATE_ERR_INVALID_INIT_SIZE", "La dimensione iniziale della tablespace {0} deve essere maggiore o uguale a {1}"},
       {"SCHAAS_CREATE_WORKLOAD_ERROR", "Un carico di lavoro con il nome {0} è stato già definito. Specificare un nome di carico di lavoro univoco per questo modello di servizio."},
       {"CRED_ERROR_FOR_VALIDATION", " L'utente corrente non dispone dei privilegi VIEW_CREDENTIAL per le credenziali specificate nel pool selezionato."},
       {"PDBAAS_EDIT_PROFILE_INCOMPATIBLE_PROFILES", "Il profilo selezionato appartiene a un database diverso da quello utilizzato originariamente per creare il modello di servizio."},
       {"PDBAAS_INCOMPATIBLE_PROFILE", "Il profilo selezionato non è compatibile con la destinazione di riferimento in quanto il profilo è configurato con la cifratura dei dati trasparente (TDE) ma la destinazione non lo è. Selezionare una destinazione con la funzione TDE abilitata."},
       {"PDB_DEHYDRATE_EXPORT_TYPE", "Esporta"},
       {"PDB_DEHYDRATE_UNPLUG_TYPE", "Scollega"},
       {"PDB_DEHYDRATE_BOTH_TYPE", "Entrambi"},
       {"EMPTY_PAYLOAD", "Specificare la posizione del payload."},
       {"TARGET_PROPERTY_VAL_EMPTY", "La proprietà destinazione {0} è selezionata come proprietà obbligatoria, ma è vuota e bloccata. Immettere il valore o sbloccare la proprietà."},
        {"TARGET_PROPERTY_IS_LOCK_VAL_EMPTY", "La proprietà destinazione {0} è vuota e non deve essere bloccata. Immettere il valore o sbloccare la proprietà."}

    };

    /**
     * ListResourceBundle calls this when it first builds the bundle's lookup table and then keeps
     * that table. Edits to the rows therefore show up when the class is loaded, not on each
     * lookup.
     */
    protected Object[][] getContents() 
    {

       // Returns the same static array object on every call rather than a copy. The field is
       // package-private, so code in the same package reads the very rows returned here.
       return contents;

    }

}
