/*
 * Italian text for the installer's prerequisite checks, kept as key/value rows that the Java
 * resource bundle lookup reads through getContents when the default locale asks for Italian. Most
 * checks use a base key plus the suffixes _DESCRIPTION, _ERROR and _ACTION, giving the running
 * text, the description, the failure message and the suggested fix for one check. getResBundle is
 * a separate static entry point. It loads the whole PrereqRes family by base name and caches the
 * result in a static field, so this class can be the bundle that comes back when the default
 * locale is Italian.
 */
package oracle.sysman.install.prereq.resource;

import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Italian resource bundle for the installer prerequisite checks.
 */
public class PrereqRes_it extends ListResourceBundle
{
  /**
   * @return contents
   */
  public Object[][] getContents()
  {
    // Returns the static array itself, not a copy, so anything that writes into the returned rows
    // changes the text for every later lookup in this class loader. ListResourceBundle reads this
    // array on the first key lookup and builds its own map from it; later changes to the array may
    // not reach that map.
    return contents;
  }

  /**
   * Loads the PrereqRes bundle for the default locale, falling back to English.
   */
  public static ResourceBundle getResBundle()
    {
        // The cache is filled only once. After a bundle has loaded, every later call returns it
        // unchanged, even if the default locale changes. Only a null cache, which means no load
        // has succeeded yet, leads to a new attempt.
        if ( ms_rbBundle == null )
        {
            // The two nested tries give a fixed order. The default locale comes first, English is
            // tried only when that first lookup throws, and null is the last result.
            try
            {
                // ResourceBundle.getBundle looks for the base name with locale suffixes, for
                // example PrereqRes_it and then PrereqRes for an Italian default locale. So on an
                // Italian system this call can return an instance of this class, with the base
                // bundle as its parent for any key this class lacks. The fully qualified base name
                // must match the package and class names exactly; a mismatch makes getBundle
                // throw.
                ms_rbBundle  = ResourceBundle.getBundle("oracle.sysman.install.prereq.resource.PrereqRes", Locale.getDefault());
            }
            catch ( Exception e )
            {
                // Reached only when the default-locale lookup threw an exception, for example a
                // MissingResourceException when no candidate class or properties file is found for
                // that locale chain.
                try
                {
                    // Second attempt with the English locale. getBundle still walks its candidate
                    // chain for English, ending at the base bundle. If this call also throws,
                    // control moves to the inner catch.
                    ms_rbBundle  = ResourceBundle.getBundle("oracle.sysman.install.prereq.resource.PrereqRes", Locale.ENGLISH);
                }
                catch ( Exception e1 )
                {
                	// Leaves the cache empty when both lookups fail. Because the outer check tests
                	// for null, the next call to getResBundle tries both loads again instead of
                	// keeping the failure.
                	ms_rbBundle = null;
                }
            }
        }
        // May return null when neither lookup succeeded, so callers must check the result before
        // calling getString on it.
        return (ms_rbBundle);
    }
  /**
   * Shared, package-visible cache for getResBundle. It holds whatever bundle getBundle chose for
   * the locale, which is not always this Italian class. Once it is non-null, nothing in this class
   * replaces or clears it.
   */
  static ResourceBundle ms_rbBundle  = null;
  static final Object[][] contents =   
  {
    {"S_CHECK_ORACLE_HOME_COMPATIBILITY",  "Controllo delle incompatibilit\u00E0 della Oracle home in corso...."},
    {"S_CHECK_ORACLE_HOME_COMPATIBILITY_DESCRIPTION",  "Controlla se la Oracle home specificata contiene gi\u00E0 un software installato incompatibile con il software in fase di installazione."},
    {"S_CHECK_ORACLE_HOME_COMPATIBILITY_ERROR",  "Impossibile installare Enterprise Manager Cloud Control 13c nella Oracle home specificata."},
    {"S_CHECK_ORACLE_HOME_COMPATIBILITY_ACTION",  "Selezionare una nuova Oracle home. "},
    {"S_CHECK_GLIBC", "Controllo dell'installazione del package GLIBC richiesto nell'host in corso..."},
    {"S_CHECK_GLIBC_DESCRIPTION", "Controlla se la versione minima del package GLIBC richiesto \u00E8 installata nell'host."},
    {"S_CHECK_GLIBC_ERROR", "Il package GLIBC richiesto non \u00E8 installato nell'host. " +
                             "Installare la versione minima richiesta di tale package e riprovare."},
    {"S_CHECK_GLIBC_ACTION", "\u00C8 possibile che sia stata installata la GLIBC richiesta che ha reso obsoleto questa; in tal caso \u00E8 possibile continuare l\'installazione. In caso contrario, si consiglia di non continuare."},
    {"S_CHECK_PACKAGES","Controllo dell'installazione dei package richiesti nell'host."},
    {"S_CHECK_PACKAGES_DESCRIPTION","Controlla se le versioni minime dei package richiesti sono installate nel sistema."},
    {"S_CHECK_PACKAGES_ERROR","Mancano alcuni package richiesti. Installarli e riprovare."},
    {"S_CHECK_PACKAGES_ACTION","\u00C8 possibile che siano stati installati alcuni package che hanno reso obsoleti questi; in tal caso \u00E8 possibile continuare l\'installazione. In caso contrario, si consiglia di non continuare."},
    {"S_CHECK_ORACLE_HOME_FREESPACE",  "Controllo dello spazio sufficiente per la Oracle home in corso..."},
    {"S_CHECK_ORACLE_HOME_FREESPACE_DESCRIPTION",  "Controlla se la Oracle home dispone dello spazio richiesto."},
    {"S_CHECK_ORACLE_HOME_FREESPACE_ERROR",  "La Oracle home non dispone dello spazio richiesto."},
    {"S_CHECK_ORACLE_HOME_FREESPACE_ACTION",  "Creare lo spazio richiesto o immettere un\'altra posizione Oracle home e riprovare."},
    {"S_COMP_CHECK", "Controllo della compatibilit\u00E0 del software con il sistema operativo corrente."},
    {"S_COMP_CHECK_DESCRIPTION", "Controlla se il software \u00E8 compatibile con il sistema operativo corrente."},
    {"S_COMP_CHECK_ERROR", "Impossibile installare un software a 32 bit in un sistema operativo a 64 bit. In modo analogo, non \u00E8 possibile installare un software a 64 bit in un sistema operativo a 32 bit."},
    {"S_COMP_CHECK_ACTION", "Se il software che si sta installando \u00E8 a 32 bit, installarlo solo su un sistema operativo a 32 bit. Se il software \u00E8 a 64 bit, installarlo solo su un sistema operativo a 64 bit."},
    {"S_TZ_CHECK", "Controllo delle impostazioni del fuso orario in corso..."},
    {"S_TZ_CHECK_DESCRIPTION", "Controllo per stabilire se il fuso orario configurato sull'host \u00E8 supportato per il Management Agent da avviare."},
    {"S_TZ_CHECK_ERROR", "Impossibile identificare il fuso orario configurato sull\'host. " +      
     "Il Management Agent verr\u00E0 installato con il fuso orario predefinito GMT."},
    {"S_TZ_CHECK_ACTION", "Impostare il fuso orario nell\'ambiente e riprovare oppure eseguire il comando riportato di seguito dopo l\'installazione e seguire le istruzioni per modificare il fuso orario nel Management Agent e nel repository di gestione.\nemctl resettz agent"},
    {"S_CHECK_SWAP_SPACE","Verifica della capienza dello spazio di swap in corso..."},
    {"S_CHECK_SWAP_SPACE_DESCRIPTION","Controlla se lo spazio di swap \u00E8 sufficiente."},
    {"S_CHECK_SWAP_SPACE_ERROR","Spazio di swap insufficiente."},
    {"S_CHECK_SWAP_SPACE_ACTION","Creare pi\u00F9 spazio di swap."},
    {"S_CHECK_TEMP_SPACE",  "Controllo dello spazio sufficiente per la directory TEMP in corso..."},
    {"S_CHECK_TEMP_SPACE_DESCRIPTION",  "Controlla se la directory TEMP dispone dello spazio richiesto."},
    {"S_CHECK_TEMP_SPACE_ERROR",  "La directory TEMP non dispone dello spazio richiesto."},
    {"S_CHECK_TEMP_SPACE_ACTION",  "Ensure that the TEMP directory has at least 5 GB of free disk space."},
    {"S_CHECK_TOTAL_MEMORY", "Controllo della capienza della memoria fisica in corso..."},
    {"S_CHECK_TOTAL_MEMORY_DESCRIPTION", "Controlla se l\'host dispone della memoria fisica richiesta."},
    {"S_CHECK_TOTAL_MEMORY_ERROR", "L\'host non dispone della memoria fisica richiesta."},
    {"S_CHECK_TOTAL_MEMORY_ACTION", "Non si dispone della memoria fisica necessaria per eseguire l\'installazione. " +
                                    "Sono necessari almeno 10 GB di memoria RAM. " +
                                    "Prima di continuare, predisporre la memoria fisica necessaria."},
    {"S_CHECK_HOSTNAME", "Controllo del nome host in corso..."},
    {"S_CHECK_HOSTNAME_DESCRIPTION", "Controlla se il nome host fornito \u00E8 un nome host valido."},
    {"S_CHECK_HOSTNAME_ERROR", "Il nome host fornito o recuperato dal sistema \u00E8 errato."},
    {"S_CHECK_HOSTNAME_WIN_ERROR", "Il nome host non \u00E8 configurato correttamente. Tale condizione creer\u00E0 problemi al "+
    "Management Agent durante il caricamento dei dati."},
    {"S_CHECK_HOSTNAME_ACTION",
     "Assicurarsi che il nome host soddisfi le condizioni riportate di seguito.\n" + 
     " (1) Il nome host non deve contenere localhost.localdomain.\n" + 
     " (2) Il nome host non deve contenere indirizzi IP.\n" + 
     " (3) Il file /etc/hosts deve contenere i dettagli dell\'host nel seguente formato." +
     "\n <indirizzo IP> <host.dominio> <nome host abbreviato>\n"+ 
     "\n Se non si dispone dell\'autorizzazione per la modifica del file /etc/hosts, " + 
     "\n durante il richiamo dell\'Installer passare il nome host utilizzando l\'argomento ORACLE_HOSTNAME.\n" +
     " (4) Il nome host o il nome del dominio non devono contenere caratteri di sottolineatura (_). \n" +
     " (5) \"localhost\" deve essere accessibile (raggiungibile tramite ping) e deve essere risolvibile in \"127.0.0.1\" (o \"::1\" per i computer IPv6)" +
     "\n\n\n "},
    {"S_CHECK_HOSTNAME_WIN_ACTION", "Configurare il nome host correttamente e riprovare."},
    {"S_CHECK_KERNEL_PARAMETERS","Controllo dei parametri kernel richiesti in corso..."},
    {"S_CHECK_KERNEL_PARAMETERS_DESCRIPTION",   "Controlla se i parametri kernel richiesti sono impostati sull\'host."},
    {"S_CHECK_KERNEL_PARAMETERS_ERROR",   "I parametri kernel non soddisfano i requisiti minimi."},
    {"S_CHECK_KERNEL_PARAMETERS_ACTION",   "Aggiornare il file /etc/system con i valori richiesti, riavviare l\'host e riprovare l\'installazione." },
    {"S_CHECK_ULIMIT", "Controllo del valore ulimit richiesto in corso..."},
    {"S_CHECK_ULIMIT_DESCRIPTION", "Controlla se il valore minimo ulimit richiesto \u00E8 impostato sull\'host."},
    {"S_CHECK_ULIMIT_ERROR", "Il valore ulimit non soddisfa i requisiti minimi."},
    {"S_CHECK_ULIMIT_ACTION", 
     "1. Aggiornare il file /etc/security/limits.conf con i valori richiesti, eseguire il logoff, connettersi di nuovo alla shell, quindi eseguire l\'installazione.\n" +
     "2. Controllare se il file binario ulimit esiste nel percorso. Se non esiste, verr\u00E0 restituito un valore nullo."},
    {"S_CHECK_ULIMIT_SOLARIS_ACTION", 
     "1. Aggiornare il file /etc/system con i valori richiesti - set rlim_fd_max=<valore>, eseguire il logoff, connettersi di nuovo alla shell, quindi eseguire l\'installazione.\n" +
     "2. Controllare se il file binario ulimit esiste nel percorso. Se non esiste, verr\u00E0 restituito un valore nullo."
    },
    {"S_CHECK_BASH",  "Controllo in corso per determinare se esiste un file /bin/bash e se sono state concesse le autorizzazioni di esecuzione..."},
    {"S_CHECK_BASH_DESCRIPTION",  "Condizione necessaria per verificare se esiste un file /bin/bash con autorizzazione di esecuzione."},
    {"S_CHECK_BASH_ERROR",  "Il file /bin/bash non esiste o potrebbe non disporre dell\'autorizzazione di esecuzione."},
    {"S_CHECK_BASH_ACTION",  "Aggiungere un file /bin/bash dotato di autorizzazione di esecuzione e continuare l\'installazione."},
    {"S_CHECK_CERTIFIED_VERSIONS", "Controllo per stabilire se l\'installazione del software Oracle \u00E8 certificata sul sistema operativo corrente in corso..."},
    {"S_CHECK_CERTIFIED_VERSIONS_DESCRIPTION", "Controlla se il software Oracle in fase di installazione \u00E8 certificato sul sistema operativo corrente."},
    {"S_CHECK_CERTIFIED_VERSIONS_ERROR", "Questo software Oracle in fase di installazione non \u00E8 certificato sul sistema operativo corrente."},
    {"S_CHECK_CERTIFIED_VERSIONS_ACTION", "Assicurarsi di installare il software solo su un sistema operativo certificato."},
    {"S_CHECK_NSLOOKUP", "Controllo dell\'impostazione DNS in corso..."},
    {"S_CHECK_NSLOOKUP_DESCRIPTION", "Controlla se DNS \u00E8 configurato correttamente."},
    {"S_CHECK_NSLOOKUP_ERROR", "DNS non \u00E8 configurato correttamente."},
    {"S_CHECK_NSLOOKUP_ACTION", "Controlla se DNS \u00E8 configurato correttamente."},
    {"S_CHECK_HOSTFILE", "Controllo del file host in corso..."},
    {"S_CHECK_HOSTFILE_DESCRIPTION", "Controlla se il file /etc/hosts \u00E8 configurato correttamente."},
    {"S_CHECK_HOSTFILE_ERROR", "Il file /etc/hosts non \u00E8 configurato correttamente."},
    {"S_CHECK_HOSTFILE_ACTION", "Controlla se il file host esiste e se \u00E8 configurato correttamente."},
    {"S_CHECK_VCPLUSFILE", "Checking for VC++ versions ..."},
    {"S_CHECK_VCPLUSFILE_DESCRIPTION", "Checks whether VC++ 2015, 2017, 2019 and 2022 are installed or not."},
    {"S_CHECK_VCPLUSFILE_ERROR", "VC++ 2015, 2017, 2019 and 2022 are not installed on this host."},
    {"S_CHECK_VCPLUSFILE_ACTION", "Ensure VC++ 2015, 2017, 2019 and 2022 are installed on this host, Refer to OEM 24.1 Install & Upgrade guide for required VC++ package"},
    {"S_CHECK_PERM", "Controllo dell\'autorizzazione di scrittura per i file nelle directory JDK e JRE in corso..."},
    {"S_CHECK_PERM_DESCRIPTION", "Controlla se i file nelle directory JDK e JRE dispongono dell\'autorizzazione di scrittura."},
    {"S_CHECK_PERM_ERROR", "I file in JDK e JRE non dispongono dell\'autorizzazione di scrittura o le directory JDK e JRE sono installate come un utente o un gruppo diverso."},
    {"S_CHECK_PERM_ACTION", "Assicurarsi che le directory JDK e JRE siano installate come un utente o un gruppo e che tutti i file nelle directory dispongano dell\'autorizzazione di scrittura."},
    {"S_CHECK_COMPONENTS", "Controllo dei componenti installati nella Oracle home in corso..."},
    {"S_CHECK_COMPONENTS_DESCRIPTION", "Controlla se il componente deve essere installato o ignorato per l\'installazione di un set di patch."},
    {"S_CHECK_COMPONENTS_ERROR", "Alcuni componenti plugin sono installati nella Oracle home. Questi componenti plugin vengono specificati per " +
                                 "l\'installazione del Management Agent."},
    {"S_CHECK_COMPONENTS_ACTION", "Immettere una posizione vuota per l\'installazione del Management Agent."},
    {"S_CHECK_INV_SPACE","Controllo dello spazio sufficiente per la directory di inventario in corso..."},
    {"S_CHECK_INV_SPACE_DESCRIPTION","Controlla se la directory di inventario dispone di almeno 100 MB di spazio libero su disco."},
    {"S_CHECK_INV_SPACE_ERROR","La directory di inventario non dispone dello spazio richiesto."},
    {"S_CHECK_INV_SPACE_ACTION","Assicurarsi che la directory di inventario disponga di almeno 100 MB di spazio libero su disco."},
    {"LD_ASSUME_KERNEL", "Controllo della variabile di ambiente LD_ASSUME_KERNEL in corso..."},
    {"LD_ASSUME_KERNEL_DESCRIPTION", "Controlla la variabile di ambiente LD_ASSUME_KERNEL."},
    {"LD_ASSUME_KERNEL_ERROR", "La variabile di ambiente LD_ASSUME_KERNEL \u00E8 impostata."},
    {"LD_ASSUME_KERNEL_ACTION", "Annullare l'impostazione della variabile di ambiente LD_ASSUME_KERNEL."},
    {"http_proxy", "Controllo della variabile di ambiente http_proxy in corso..."},
    {"http_proxy_description", "Controlla la variabile di ambiente http_proxy."},
    {"http_proxy_error", "La variabile di ambiente http_proxy \u00E8 impostata."},
    {"http_proxy_action", "Annullare l'impostazione della variabile di ambiente http_proxy e riprovare."},
    {"EMCLI_STATE_DIR", "Controllo della variabile di ambiente EMCLI_STATE_DIR in corso."},
    {"emcli_state_dir_description", "Controllare la variabile di ambiente EMCLI_STATE_DIR."},
    {"EMCLI_STATE_DIR_ERROR", "La variabile di ambiente EMCLI_STATE_DIR \u00E8 impostata."},
    {"EMCLI_STATE_DIR_ACTION", "Annullare l'impostazione della variabile di ambiente EMCLI_STATE_DIR."},
    {"PREREQ_HOST1", "deve essere un nome host valido."},
    {"PREREQ_HOST2", "Nome host non impostato."},
    {"PREREQ_0001", "La variabile di ambiente LD_ASSUME_KERNEL non deve essere impostata."},
    {"PREREQ_0002", "Variabile non impostata."},
    {"PREREQ_0003", "Errore durante la verifica della variabile di ambiente LD_ASSUME_KERNEL."},
    {"PREREQ_0004", "La variabile di ambiente http_proxy non deve essere impostata."},
    {"PREREQ_0005", "La variabile di ambiente http_proxy non \u00E8 impostata."},
    {"PREREQ_0006", "La variabile di ambiente EMCLI_STATE_DIR non deve essere impostata."},
    {"S_TEMPDIR", "Il valore di TempDirectory \u00E8:"},
    
    {"9000", "{0}{1} nel volume {2}"},
    {"9001", " Nessun attributo specificato per ''{0}''."},
    {"9002", "{0}{1}"},
    {"OIPCH0005", "{0}MB"},
    {"OIPCH0006", "{0}GB"},
    
    {"BASH_ACTUAL_ERROR",  "Il file /bin/bash non esiste o non dispone di autorizzazione di esecuzione."},
    {"BASH_ACTUAL_SUCCESS",  "Il file /bin/bash esiste e l\'autorizzazione di esecuzione \u00E8 stata concessa."},
    {"BASH_EXPECTED",  "Il file /bin/bash deve esistere e disporre dell\'autorizzazione di esecuzione."}

  };

}
