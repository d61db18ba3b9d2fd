package oracle.sysman.install.prereq.resource;

import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * French resource strings for the prerequisite checks.
 */

public class PrereqRes_fr extends ListResourceBundle
{
    // Default constructor
    public PrereqRes_fr()
    {
    }

    /**
     *  This method overrides getContents of ListResourceBundle.
     *  @return The key/message table of this bundle.
     */
    public Object[][] getContents()
    {
        // Returns the shared static table itself, not a copy. ListResourceBundle reads it on first
        // lookup to build its key map, so each row must be a two-element {key, message} pair, and
        // keys are matched case-sensitively: "http_proxy_error" and "HTTP_PROXY_ERROR" would be
        // different keys. Entries such as 9000 are MessageFormat-style patterns. Formatting 9000
        // with arguments "5", " Go" and "/tmp" yields "5 Go dans le volume /tmp". In 9001 each
        // doubled apostrophe prints as one, so the argument appears inside single quotes.
        return contents;
    }


    /**
     * Returns one process-wide bundle for the PrereqRes family, not necessarily this French one.
     * The bundle chosen follows the default locale at the time of the first successful load. Later
     * changes to the default locale have no effect, because the cached instance is returned from
     * then on. The result is null when both lookups fail, so a caller must check it before calling
     * getString or getObject on it.
     */
    public static ResourceBundle getResBundle()
    {
        // A non-null cache short-circuits all loading. A null value, whether nothing was loaded
        // yet or an earlier call failed twice, sends this call down the load path again. Failed
        // loads are therefore retried on every call rather than remembered.
        if (ms_rbBundle != null)
            return ms_rbBundle;
        else
        {
            // Any Exception from getBundle moves on to the English attempt instead of reaching the
            // caller. This includes the MissingResourceException that getBundle throws when no
            // bundle of this family can be found.
            try
            {
                // getBundle builds candidate names from the base name and the locale. With a
                // French default locale such as fr_FR it tries PrereqRes_fr_FR, then PrereqRes_fr
                // (this class), then the base PrereqRes. When a base bundle is present it becomes
                // the parent of the locale bundle, so keys absent from the French table are
                // resolved through it. ResourceBundle keeps its own cache as well, so a repeated
                // successful lookup for the same name and locale normally returns the same
                // instance.
                ms_rbBundle = java.util.ResourceBundle.getBundle("oracle.sysman.install.prereq.resource.PrereqRes",Locale.getDefault());
            }
            catch(Exception e)
            {
                // This second attempt runs only when the default-locale lookup threw. Its own
                // exception is swallowed too, so no exception from either getBundle call
                // propagates out of getResBundle.
                try
                {
                    // The lookup is repeated with Locale.ENGLISH, whose candidate names are
                    // PrereqRes_en and then the base PrereqRes, in place of the default locale's
                    // candidates. Whichever bundle this finds is cached exactly like a
                    // default-locale result, so it is returned for the rest of the process.
                    ms_rbBundle = java.util.ResourceBundle.getBundle("oracle.sysman.install.prereq.resource.PrereqRes",Locale.ENGLISH);
                }
                catch(Exception x)
                {
                    // Both lookups have failed, so the field is set back to null and this call
                    // returns null. Because of the null check at the top, the next call starts the
                    // whole two-step lookup again instead of returning a remembered failure.
                    ms_rbBundle=null;
                }
            }
            // Returns whichever bundle the attempts stored, or null after two failures. A
            // successful result stays in ms_rbBundle, and every later call returns it directly
            // without touching getBundle.
            return ms_rbBundle;
        }
    }

    /**
     * Static cache for getResBundle, shared by all instances. It has package access and is not
     * final, so any class in this package can read or replace it. Assigning a bundle here changes
     * what getResBundle returns from then on, and setting it to null forces a fresh lookup on the
     * next call.
     */
    static ResourceBundle ms_rbBundle  = null;

    //
    // The message catalog for this ResourceBundle will start here.
    // Note: Each message catalog entry has two parts.
    // 1. Key
    // 2. Message
    static final Object[][] contents =
    {
{ "S_CHECK_ORACLE_HOME_COMPATIBILITY", "Recherche des r\u00E9pertoires d'origine Oracle Home non compatibles..."  },
{ "S_CHECK_ORACLE_HOME_COMPATIBILITY_DESCRIPTION", "V\u00E9rifie si le r\u00E9pertoire de base Oracle sp\u00E9cifi\u00E9 contient d\u00E9j\u00E0 un logiciel install\u00E9 non compatible avec le logiciel en cours d'installation."  },
{ "S_CHECK_ORACLE_HOME_COMPATIBILITY_ERROR", "Enterprise Manager Cloud Control 13c ne peut pas \u00EAtre install\u00E9 dans le r\u00E9pertoire de base Oracle indiqu\u00E9."  },
{ "S_CHECK_ORACLE_HOME_COMPATIBILITY_ACTION", "S\u00E9lectionnez un nouveau r\u00E9pertoire de base Oracle. "  },
{ "S_CHECK_GLIBC", "V\u00E9rification de l'installation du package glibc obligatoire sur l'h\u00f4te."  },
{ "S_CHECK_GLIBC_DESCRIPTION", "V\u00E9rifie si la version minimale du package glibc obligatoire est install\u00E9e sur l'h\u00f4te."  },
{ "S_CHECK_GLIBC_ERROR", "Le package glibc obligatoire n'est pas install\u00E9 sur votre h\u00F4te. Installez la version minimale requise de ce package et r\u00E9essayez."  },
{ "S_CHECK_GLIBC_ACTION", "En r\u00E9alit\u00E9, vous avez peut-\u00EAtre install\u00E9 le GLIBC obligatoire, qui a rendu cet \u00E9l\u00E9ment obsol\u00E8te, auquel cas vous pouvez poursuivre l'installation sans probl\u00E8me. Dans le cas contraire, il est conseill\u00E9 de ne pas continuer."  },
{ "S_CHECK_PACKAGES", "V\u00E9rification de l'installation des packages obligatoires sur l'h\u00f4te."  },
{ "S_CHECK_PACKAGES_DESCRIPTION", "V\u00E9rifie si les versions minimales des packages obligatoires sont install\u00E9es sur le syst\u00E8me."  },
{ "S_CHECK_PACKAGES_ERROR", "Certains packages obligatoires sont manquants. Installez-les et r\u00E9essayez."  },
{ "S_CHECK_PACKAGES_ACTION", "En r\u00E9alit\u00E9, vous avez peut-\u00EAtre install\u00E9 des packages qui ont rendu cet \u00E9l\u00E9ment obsol\u00E8te, auquel cas vous pouvez poursuivre l'installation sans probl\u00E8me. Dans le cas contraire, il est conseill\u00E9 de ne pas continuer."  },
{ "S_CHECK_ORACLE_HOME_FREESPACE", "V\u00E9rification de la pr\u00E9sence d'un espace suffisant dans le r\u00E9pertoire de base Oracle..."  },
{ "S_CHECK_ORACLE_HOME_FREESPACE_DESCRIPTION", "V\u00E9rifie que le r\u00E9pertoire de base Oracle dispose de l'espace libre requis."  },
{ "S_CHECK_ORACLE_HOME_FREESPACE_ERROR", "Le r\u00E9pertoire de base Oracle ne dispose pas de l'espace libre requis."  },
{ "S_CHECK_ORACLE_HOME_FREESPACE_ACTION", "Lib\u00E9rez l'espace requis ou entrez un autre emplacement de r\u00E9pertoire de base Oracle et r\u00E9essayez."  },
{ "S_COMP_CHECK", "V\u00E9rification de la compatibilit\u00E9 du logiciel avec le syst\u00E8me d'exploitation en cours."  },
{ "S_COMP_CHECK_DESCRIPTION", "V\u00E9rifie que le logiciel est compatible avec le syst\u00E8me d'exploitation en cours."  },
{ "S_COMP_CHECK_ERROR", "Vous ne pouvez pas installer un logiciel 32 bits sur un syst\u00E8me d'exploitation 64 bits. De la m\u00EAme fa\u00E7on, il est impossible d'installer un logiciel 64 bits sur un syst\u00E8me d'exploitation 32 bits."  },
{ "S_COMP_CHECK_ACTION", "L'installation d'un logiciel 32 bits ne pourra se faire que sur un syst\u00E8me d'exploitation 32 bits. S'il s'agit d'un logiciel 64 bits, l'installation devra \u00EAtre effectu\u00E9e sur un syst\u00E8me d'exploitation de 64 bits."  },
{ "S_TZ_CHECK", "V\u00E9rification des param\u00E8tres de fuseau horaire..."  },
{ "S_TZ_CHECK_DESCRIPTION", "V\u00E9rifie si le fuseau horaire configur\u00E9 sur l'h\u00f4te est pris en charge pour le d\u00E9marrage de l'agent de gestion."  },
{ "S_TZ_CHECK_ERROR", "Impossible d'identifier le fuseau horaire configur\u00E9 sur l'h\u00f4te. L'agent de gestion sera install\u00E9 avec le fuseau horaire par d\u00E9faut : GMT."  },
{ "S_TZ_CHECK_ACTION", "D\u00E9finissez le fuseau horaire dans l'environnement et relancez l'installation, ou ex\u00E9cutez la commande suivante apr\u00E8s l'installation et suivez les instructions pour modifier le fuseau horaire de l'agent et du r\u00E9f\u00E9rentiel de gestion. emctl resettz agent"  },
{ "S_CHECK_SWAP_SPACE", "Recherche de l'espace de swap suffisant..."  },
{ "S_CHECK_SWAP_SPACE_DESCRIPTION", "V\u00E9rifie si l'espace de swap est suffisant."  },
{ "S_CHECK_SWAP_SPACE_ERROR", "L'espace de swap n'est pas suffisant."  },
{ "S_CHECK_SWAP_SPACE_ACTION", "Lib\u00E9rez davantage d'espace de swap."  },
{ "S_CHECK_TEMP_SPACE", "V\u00E9rification de la pr\u00E9sence d'un espace suffisant dans le r\u00E9pertoire TEMP..."  },
{ "S_CHECK_TEMP_SPACE_DESCRIPTION", "V\u00E9rifie que le r\u00E9pertoire TEMP dispose de l'espace libre requis."  },
{ "S_CHECK_TEMP_SPACE_ERROR", "Le r\u00E9pertoire TEMP ne dispose pas de l'espace libre requis."  },
{ "S_CHECK_TEMP_SPACE_ACTION", "Ensure that the TEMP directory has at least 5 GB of free disk space."  },
{ "S_CHECK_TOTAL_MEMORY", "Recherche de la quantit\u00E9 suffisante de m\u00E9moire physique..."  },
{ "S_CHECK_TOTAL_MEMORY_DESCRIPTION", "V\u00E9rifie que l'h\u00f4te dispose de la m\u00E9moire physique obligatoire."  },
{ "S_CHECK_TOTAL_MEMORY_ERROR", "L'h\u00f4te ne dispose pas de la m\u00E9moire physique obligatoire."  },
{ "S_CHECK_TOTAL_MEMORY_ACTION", "Vous ne disposez pas de la m\u00E9moire physique requise pour proc\u00E9der \u00E0 l'installation. Vous avez besoin d'au moins 10 Go de RAM. Adaptez la m\u00E9moire physique requise avant de poursuivre."  },
{ "S_CHECK_HOSTNAME", "Recherche du nom d'h\u00f4te..."  },
{ "S_CHECK_HOSTNAME_DESCRIPTION", "V\u00E9rifie si le nom d'h\u00f4te indiqu\u00E9 est valide."  },
{ "S_CHECK_HOSTNAME_ERROR", "Le nom d'h\u00f4te indiqu\u00E9 ou extrait du syst\u00E8me est incorrect."  },
{ "S_CHECK_HOSTNAME_WIN_ERROR", "Le nom d'h\u00f4te n'est pas configur\u00E9 correctement. Cela entra\u00EEnera des probl\u00E8mes pour l'agent de gestion lors du t\u00E9l\u00E9chargement des donn\u00E9es."  },
{ "S_CHECK_HOSTNAME_ACTION", "Assurez-vous que le nom d'h\u00f4te respecte les conditions suivantes :\n (1) Il ne contient pas localhost.localdomain.\n (2) Il ne contient pas d'adresse IP.\n (3) Le fichier /etc/hosts doit contenir les d\u00E9tails de l'h\u00f4te au format suivant.\n <IP address> <host.domain> <short host name>\n\n Si vous ne disposez pas de droits pour modifier le fichier /etc/hosts, \n lorsque vous appelez le programme d'installation, transmettez le nom d'h\u00f4te \u00E0 l'aide de l'argument ORACLE_HOSTNAME.\n (4) Le nom d'h\u00f4te et le nom de domaine ne doivent pas contenir de traits de soulignement (_). \n (5) L'h\u00f4te local doit \u00EAtre accessible (pouvoir envoyer la commande ping) et doit pouvoir \u00EAtre r\u00E9solu \u00E0 \"127.0.0.1\" (ou \"::1\" pour les machines IPv6)\n\n\n "  },
{ "S_CHECK_HOSTNAME_WIN_ACTION", "Configurez le nom d'h\u00f4te correctement et r\u00E9essayez."  },
{ "S_CHECK_KERNEL_PARAMETERS", "Recherche des param\u00E8tres de noyau obligatoires..."  },
{ "S_CHECK_KERNEL_PARAMETERS_DESCRIPTION", "V\u00E9rifie si les param\u00E8tres de noyau obligatoires sont d\u00E9finis sur l'h\u00f4te."  },
{ "S_CHECK_KERNEL_PARAMETERS_ERROR", "Les param\u00E8tres du noyau ne respectent pas la configuration minimale requise."  },
{ "S_CHECK_KERNEL_PARAMETERS_ACTION", "Mettez \u00E0 jour le fichier /etc/system avec les valeurs obligatoires, red\u00E9marrez l'h\u00f4te et relancez l'installation."  },
{ "S_CHECK_ULIMIT", "Recherche de la valeur ulimit obligatoire..."  },
{ "S_CHECK_ULIMIT_DESCRIPTION", "V\u00E9rifie si la valeur ulimit minimale obligatoire est d\u00E9finie sur l'h\u00f4te."  },
{ "S_CHECK_ULIMIT_ERROR", "La valeur ulimit ne respecte pas la configuration minimale requise."  },
{ "S_CHECK_ULIMIT_ACTION", "1. Mettez \u00E0 jour le fichier /etc/security/limits.conf avec les valeurs requises, d\u00E9connectez-vous puis reconnectez-vous au shell, et lancez l'installation.\n2. V\u00E9rifiez que le fichier binaire ulimit existe dans le chemin. Si ce n'est pas le cas, une valeur NULL sera renvoy\u00E9e."  },
{ "S_CHECK_ULIMIT_SOLARIS_ACTION", "1. Mettez \u00E0 jour le fichier /etc/security/limits.conf avec les valeurs requises (set rlim_fd_max=<value>), d\u00E9connectez-vous puis reconnectez-vous au shell, et lancez l'installation.\n2. V\u00E9rifiez que le fichier binaire ulimit existe dans le chemin. Si ce n'est pas le cas, une valeur NULL sera renvoy\u00E9e."  },
{ "S_CHECK_BASH", "V\u00E9rification de l'existence du fichier /bin/bash et de l'octroi des droits d'ex\u00E9cution..."  },
{ "S_CHECK_BASH_DESCRIPTION", "Il s'agit d'une condition de pr\u00E9requis permettant de v\u00E9rifier que le fichier /bin/bash existe et qu'il dispose de droits d'ex\u00E9cution."  },
{ "S_CHECK_BASH_ERROR", "Le fichier /bin/bash n'existe pas ou ne dispose peut-\u00EAtre pas de droits d'ex\u00E9cution."  },
{ "S_CHECK_BASH_ACTION", "Ajoutez un fichier /bin/bash disposant de droits d'ex\u00E9cution et poursuivez l'installation."  },
{ "S_CHECK_CERTIFIED_VERSIONS", "V\u00E9rification de la certification du logiciel Oracle en cours d'installation sur le syst\u00E8me d'exploitation en cours..."  },
{ "S_CHECK_CERTIFIED_VERSIONS_DESCRIPTION", "V\u00E9rifie si le logiciel Oracle en cours d'installation est certifi\u00E9 sur le syst\u00E8me d'exploitation en cours."  },
{ "S_CHECK_CERTIFIED_VERSIONS_ERROR", "Le logiciel Oracle en cours d'installation n'est pas certifi\u00E9 sur le syst\u00E8me d'exploitation en cours."  },
{ "S_CHECK_CERTIFIED_VERSIONS_ACTION", "Assurez-vous que vous installez le logiciel uniquement sur un syst\u00E8me d'exploitation certifi\u00E9."  },
{ "S_CHECK_NSLOOKUP", "V\u00E9rification de la configuration DNS..."  },
{ "S_CHECK_NSLOOKUP_DESCRIPTION", "V\u00E9rifie que le DNS est configur\u00E9 correctement."  },
{ "S_CHECK_NSLOOKUP_ERROR", "Le DNS n'est pas configur\u00E9 correctement."  },
{ "S_CHECK_NSLOOKUP_ACTION", "V\u00E9rifie que le DNS est configur\u00E9 correctement."  },
{ "S_CHECK_HOSTFILE", "V\u00E9rification du fichier d'h\u00f4tes..."  },
{ "S_CHECK_HOSTFILE_DESCRIPTION", "V\u00E9rifie que le fichier /etc/hosts est configur\u00E9 correctement."  },
{ "S_CHECK_HOSTFILE_ERROR", "Le fichier /etc/hosts n'est pas configur\u00E9 correctement."  },
{ "S_CHECK_HOSTFILE_ACTION", "V\u00E9rifie que le fichier d'h\u00f4tes existe et qu'il est configur\u00E9 correctement."  },
{ "S_CHECK_VCPLUSFILE", "Checking for VC++ versions ..."  },
{ "S_CHECK_VCPLUSFILE_DESCRIPTION", "Checks whether VC++ 2015, 2017, 2019 and 2022 are installed or not."  },
{ "S_CHECK_VCPLUSFILE_ERROR", "VC++ 2015, 2017, 2019 and 2022 are not installed on this host."  },
{ "S_CHECK_VCPLUSFILE_ACTION", "Ensure VC++ 2015, 2017, 2019 and 2022 are installed on this host, Refer to OEM 24.1 Install & Upgrade guide for required VC++ package"  },
{ "S_CHECK_PERM", "V\u00E9rification des droits d'acc\u00E8s en \u00E9criture pour les fichiers situ\u00E9s dans les r\u00E9pertoires jdk et jre..."  },
{ "S_CHECK_PERM_DESCRIPTION", "V\u00E9rifie que les fichiers situ\u00E9s dans les r\u00E9pertoires jdk et jre disposent de droits d'acc\u00E8s en \u00E9criture."  },
{ "S_CHECK_PERM_ERROR", "Les fichiers situ\u00E9s dans les r\u00E9pertoires jdk ou jre ne disposent pas de droits d'acc\u00E8s en \u00E9criture ou les r\u00E9pertoires jdk et jre ont \u00E9t\u00E9 install\u00E9s en tant qu'utilisateur ou que groupe diff\u00E9rent."  },
{ "S_CHECK_PERM_ACTION", "Assurez-vous que les r\u00E9pertoires jdk et jre ont \u00E9t\u00E9 install\u00E9s par un utilisateur ou groupe et que tous les fichiers contenus dans ces r\u00E9pertoires sont accessibles en \u00E9criture."  },
{ "S_CHECK_COMPONENTS", "V\u00E9rification des composants install\u00E9s dans le r\u00E9pertoire de base Oracle..."  },
{ "S_CHECK_COMPONENTS_DESCRIPTION", "V\u00E9rifie si le composant doit \u00EAtre install\u00E9 ou ne pas \u00EAtre pris en compte pour l'installation de l'ensemble de patches."  },
{ "S_CHECK_COMPONENTS_ERROR", "Des composants de module d'extension sont install\u00E9s dans le r\u00E9pertoire de base Oracle. Ils sont sp\u00E9cifi\u00E9s pour l'installation de l'agent de gestion."  },
{ "S_CHECK_COMPONENTS_ACTION", "Entrez un emplacement vide pour l'installation de l'agent de gestion."  },
{ "S_CHECK_INV_SPACE", "V\u00E9rification de la pr\u00E9sence d'un espace suffisant dans le r\u00E9pertoire d'inventaire..."  },
{ "S_CHECK_INV_SPACE_DESCRIPTION", "V\u00E9rifie si le r\u00E9pertoire d'inventaire dispose d'au moins 100 Mo d'espace disque disponible."  },
{ "S_CHECK_INV_SPACE_ERROR", "Le r\u00E9pertoire d'inventaire ne dispose pas de l'espace libre requis."  },
{ "S_CHECK_INV_SPACE_ACTION", "V\u00E9rifiez que le r\u00E9pertoire d'inventaire dispose d'au moins 100 Mo d'espace disque disponible."  },
{ "LD_ASSUME_KERNEL", "Recherche de la variable d'environnement LD_ASSUME_KERNEL..."  },
{ "LD_ASSUME_KERNEL_DESCRIPTION", "V\u00E9rifie la variable d'environnement LD_ASSUME_KERNEL."  },
{ "LD_ASSUME_KERNEL_ERROR", "La variable d'environnement LD_ASSUME_KERNEL est d\u00E9finie."  },
{ "LD_ASSUME_KERNEL_ACTION", "Annulez la d\u00E9finition de la variable d'environnement LD_ASSUME_KERNEL."  },
{ "http_proxy", "Recherche de la variable d'environnement http_proxy..."  },
{ "http_proxy_description", "V\u00E9rifie la variable d'environnement http_proxy."  },
{ "http_proxy_error", "La variable d'environnement http_proxy est d\u00E9finie."  },
{ "http_proxy_action", "Annulez la d\u00E9finition de la variable d'environnement http_proxy et r\u00E9essayez."  },
{ "EMCLI_STATE_DIR", "Recherche de la variable d'environnement EMCLI_STATE_DIR." },
{ "emcli_state_dir_description", "Recherche la variable d'environnement EMCLI_STATE_DIR." },
{ "EMCLI_STATE_DIR_ERROR", "La variable d'environnement EMCLI_STATE_DIR est d\u00E9finie." },
{ "EMCLI_STATE_DIR_ACTION", "Annulez la d\u00E9finition de la variable d'environnement EMCLI_STATE_DIR." },
{ "PREREQ_HOST1", "doit \u00EAtre un nom d'h\u00f4te valide."  },
{ "PREREQ_HOST2", "Le nom d'h\u00f4te n'est pas d\u00E9fini."  },
{ "PREREQ_0001", "La variable d'environnement LD_ASSUME_KERNEL ne doit pas \u00EAtre d\u00E9finie."  },
{ "PREREQ_0002", "La variable n'est pas d\u00E9finie."  },
{ "PREREQ_0003", "Erreur lors de la v\u00E9rification de la valeur de la variable d'environnement LD_ASSUME_KERNEL."  },
{ "PREREQ_0004", "La variable d'environnement http_proxy ne doit pas \u00EAtre d\u00E9finie."  },
{ "PREREQ_0005", "La variable d'environnement http_proxy n'est pas d\u00E9finie."  },
{ "PREREQ_0006", "La variable d'environnement EMCLI_STATE_DIR ne doit pas \u00EAtre d\u00E9finie."  },
{ "S_TEMPDIR", "La valeur de TempDirectory est :"  },
{ "9000", "{0}{1} dans le volume {2}"  },
{ "9001", " Aucun attribut indiqu\u00E9 pour ''{0}''."  },
{ "9002", "{0}{1}"  },
{ "OIPCH0005", "{0}MB"  },
{ "OIPCH0006", "{0} Go"  },
{ "BASH_ACTUAL_ERROR", "Le fichier /bin/bash n'existe pas ou ne dispose pas de droits d'ex\u00E9cution."  },
{ "BASH_ACTUAL_SUCCESS", "Le fichier /bin/bash existe et dispose de droits d'ex\u00E9cution."  },
{ "BASH_EXPECTED", "Le fichier /bin/bash doit exister et disposer de droits d'ex\u00E9cution."  }
    };
}
