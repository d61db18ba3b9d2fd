/*
 * Supplies French texts for the infrastructure-service messages, each keyed by an IAAS-prefixed
 * identifier, as a ListResourceBundle that ResourceBundle.getBundle picks for French locales
 * because the class name is the base name plus the fr suffix. The only shared state is BUNDLE,
 * resolved once at class initialisation from the base name and the default locale at that moment.
 * GETRBMSG reads a pattern from that bundle by key and fills its numbered placeholders through
 * MessageFormat, so callers pass a key plus arguments in index order and need no other setup.
 * ListResourceBundle turns the contents table, handed over by getContents, into a lookup map on
 * first use.
 */
package oracle.sysman.ssa.cloudapi.logging.rb;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Only the key/value table has to be supplied here, because ListResourceBundle builds getString,
 * getObject and key enumeration on top of getContents. When getBundle loads this class for a
 * French locale and also finds a base bundle of the same family, that base bundle becomes the
 * parent. Any key absent from this table is then answered from the parent, and a key present here
 * hides the parent's text for that key. Adding a message therefore means adding a row to contents
 * under the same IAAS key used by the base bundle, so both locales resolve it.
 */
public class IaasLogRBMsg_fr extends ListResourceBundle
{
  /**
   * This is the base name of the bundle family, not this class's own name. getBundle appends
   * locale suffixes such as _fr to it while searching, so one constant reaches every locale
   * variant, this class included. Changing the string makes BUNDLE resolve a different family, and
   * GETRBMSG would then read patterns from those bundles instead.
   */
  public static final String BUNDLECLASS = "oracle.sysman.ssa.cloudapi.logging.rb.IaasLogRBMsg";

  /**
   * Resolved during static initialisation with the default locale of that moment; later calls to
   * Locale.setDefault do not change which bundle GETRBMSG reads. If no bundle in the family can be
   * found, getBundle throws MissingResourceException, which surfaces as
   * ExceptionInInitializerError the first time this class is used. Under a non-French default
   * locale the field can hold another variant of the family rather than this class, so GETRBMSG
   * called on this class returns text in that other locale. The field is not final, so code that
   * assigns it redirects every later GETRBMSG call to the new bundle.
   */
  public static ResourceBundle BUNDLE = ResourceBundle.getBundle(BUNDLECLASS);

  /**
   * Gets the pattern stored for key from BUNDLE, searching the parent chain when needed, and then
   * substitutes the arguments by index; calling with only a key passes an empty array. A key
   * missing from the whole chain raises MissingResourceException, and a value that is not a String
   * raises ClassCastException. Example, with BUNDLE resolving to this class:
   * GETRBMSG("IAAS-00003", "vm", "42") finds the IAAS-00003 pattern, turns each doubled apostrophe
   * into one and fills {0} and {1}. The result is La ressource d'infrastructure 'vm' identifiée
   * par '42' est introuvable.
   */
  public static String GETRBMSG(String key, Object... arguments)
  {
    // MessageFormat uses the default format locale, so Number and Date arguments are printed in
    // that locale's style, and a null argument prints as null. A placeholder whose index has no
    // argument is written back as the literal {n}, and extra arguments are ignored. Patterns may
    // reuse or skip indexes: IAAS-00041 prints argument 0 twice. IAAS-00102 reads only index 1, so
    // GETRBMSG("IAAS-00102", "a", "vm1") gives Impossible de cloner la machine virtuelle 'vm1',
    // and the first argument is never shown.
    return MessageFormat.format(BUNDLE.getString(key), arguments);
  }

  /**
   * Each row pairs a key in column 0 with its French pattern in column 1. Patterns follow
   * MessageFormat quoting: a doubled apostrophe prints one apostrophe, {n} marks argument slot n,
   * and escaped double quotes pass through unchanged. Texts joined with + are compile-time
   * constants and form a single pattern. When ListResourceBundle builds its map it inserts rows in
   * order, so for a key listed more than once the last row wins. IAAS-00001 appears many times and
   * resolves to the final row's text. The first row is keyed by a class name rather than an IAAS
   * id and is looked up like any other.
   */
  static final Object[][] contents =
  {
    {
      "oracle.core.ojdl.logging.MessageIdKeyResourceBundle", 
      "OJDL"
    }, 
    {
      "IAAS-00001", 
      "Messages relatifs au fournisseur de services d'infrastructure"
    }, 
    {
      "IAAS-00002", 
      "La m\u00E9thode ''{0}'' n''est pas prise en charge sur la ressource d''infrastructure ''{1}''"
    }, 
    {
      "IAAS-00003", 
      "La ressource d''infrastructure ''{0}'' identifi\u00E9e par ''{1}'' est introuvable"
    }, 
    {
      "IAAS-00004", 
      "L''op\u00E9ration de ressource ''{0}'' n''a pas \u00E9t\u00E9 correctement ex\u00E9cut\u00E9e sur l''\u00E9l\u00E9ment ''{1}'' identifi\u00E9 par ''{2}''"
    }, 
    {
      "IAAS-00005", 
      "L''op\u00E9ration de ressource ''{0}'' sur l''\u00E9l\u00E9ment ''{1}'' identifi\u00E9 par ''{2}'' a \u00E9t\u00E9 soumise avec la r\u00E9f\u00E9rence ''{3}''"
    }, 
    {
      "IAAS-00006", 
      "Impossible de construire l''URI de ressource pour la ressource ''{0}'' identifi\u00E9e par ''{1}''"
    }, 
    {
      "IAAS-00007", 
      "Impossible d''obtenir l''attribut de ressource ''{0}'' pour l''\u00E9l\u00E9ment ''{1}'' identifi\u00E9 par ''{2}''"
    }, 
    {
      "IAAS-00008", 
      "Impossible de trouver des informations internes sur la demande pour l''\u00E9l\u00E9ment ''{0}'' identifi\u00E9 par ''{1}''"
    }, 
    {
      "IAAS-00009", 
      "Impossible de construire la repr\u00E9sentation ''{0}'' de la ressource identifi\u00E9e par ''{1}''"
    }, 
    {
      "IAAS-00010", 
      "L''attribut ''{0}'' correspond \u00E0 l''URI de la ressource de destination ''{2}'' dans laquelle la ressource ''{1}'' doit \u00EAtre cr\u00E9\u00E9e"
    }, 
    {
      "IAAS-00011", 
      "L''attribut ''{0}'' correspond \u00E0 l''URI du mod\u00E8le de service ou de la cha\u00EEne de format de la source d''origine dont la ressource d\u00E9ploy\u00E9e ''{1}'' doit \u00EAtre suivie"
    }, 
    {
      "IAAS-00012", 
      "L''attribut ''{0}'' d\u00E9crit la configuration dont la ressource d\u00E9ploy\u00E9e ''{1}'' doit \u00EAtre utilis\u00E9e dans le format du plan de d\u00E9ploiement XML"
    }, 
    {
      "IAAS-00013", 
      "Le param\u00E8tre ''{0}'' correspond \u00E0 l''URI des informations d''identification d\u00E9l\u00E9gu\u00E9es dont la port\u00E9e englobe la ressource d\u00E9ploy\u00E9e ''{1}''"
    }, 
    {
      "IAAS-00014", 
      "La ressource ''{0}'' est un ensemble orchestr\u00E9 d''appliances li\u00E9es par la logique pr\u00E9d\u00E9finie. Chaque appliance est prise en charge par une ressource ''{1}''"
    }, 
    {
      "IAAS-00015", 
      "Plan de d\u00E9ploiement de l''assemblage par d\u00E9faut pour le mod\u00E8le de service ''{0}'' sur la zone ''{1}''"
    }, 
    {
      "IAAS-00016", 
      "Impossible de d\u00E9terminer le type de zone pour le mod\u00E8le d''assemblage identifi\u00E9 par ''{0}''"
    }, 
    {
      "IAAS-00017", 
      "L''attribut ''{0}'' doit \u00EAtre indiqu\u00E9 pour ex\u00E9cuter la demande ''{1}'' pour la ressource ''{2}''"
    }, 
    {
      "IAAS-00018", 
      "Le mod\u00E8le de service ''{0}'' de type ''{1}'' ne peut pas \u00EAtre utilis\u00E9 pour cr\u00E9er la ressource ''{2}'' dans la zone ''{3}'' de type ''{4}''"
    }, 
    {
      "IAAS-00019", 
      "L''attribut ''{0}'' n''est pas un objet JSON correct"
    }, 
    {
      "IAAS-00020", 
      "Les param\u00E8tres ''{0}'' sont manquants dans la demande ''{1}'' pour la ressource ''{2}''"
    }, 
    {
      "IAAS-00021", 
      "La ressource ''{0}'' n''a pas \u00E9t\u00E9 cr\u00E9\u00E9e"
    }, 
    {
      "IAAS-00022", 
      "Le type de la zone ''{0}'' (''{1}'') n''est pas valide pour la ressource ''{2}''"
    }, 
    {
      "IAAS-00023", 
      "Erreur interne : l''\u00E9l\u00E9ment ''{0}'' n''est pas indiqu\u00E9"
    }, 
    {
      "IAAS-00024", 
      "La m\u00E9thode ''{0}'' pour le type de support ''{1}'' n''est pas prise en charge sur ''{2}''"
    }, 
    {
      "IAAS-00025", 
      "Impossible de cr\u00E9er la ressource ''{0}'' sur la zone ''{1}'' avec le type ''{2}''"
    }, 
    {
      "IAAS-00026", 
      "Impossible d''obtenir ''{0}'' pour le type de service d''infrastructure"
    }, 
    {
      "IAAS-00027", 
      "Impossible de trouver la ressource ''{0}'' avec les filtres ''{1}''"
    }, 
    {
      "IAAS-00028", 
      "Impossible de remplir l''attribut ''{0}'' pour le type de service ''{1}''"
    }, 
    {
      "IAAS-00029", 
      "Le type d''instance de service ''{0}'' n''est pas reconnu par le fournisseur de services d''infrastructure"
    }, 
    {
      "IAAS-00030", 
      "Impossible de reconna\u00EEtre l''URI ''{0}'' devant \u00EAtre g\u00E9r\u00E9 par le fournisseur de services d''infrastructure"
    }, 
    {
      "IAAS-00031", 
      "Impossible de traiter la demande avec l''URI ''{0}''"
    }, 
    {
      "IAAS-00032", 
      "Impossible d''initialiser le contexte ''{0}''"
    }, 
    {
      "IAAS-00033", 
      "Impossible de reconna\u00EEtre le type de contenu ''{0}'' pour la demande POST multipart"
    }, 
    {
      "IAAS-00034", 
      "Erreur interne : le gestionnaire de mod\u00E8les de service n'est pas indiqu\u00E9"
    }, 
    {
      "IAAS-00035", 
      "La cat\u00E9gorie de biblioth\u00E8que de logiciels par d\u00E9faut n'est pas configur\u00E9e pour la ressource d'infrastructure"
    }, 
    {
      "IAAS-00036", 
      "Impossible d''obtenir la cat\u00E9gorie de composant de biblioth\u00E8que de logiciels avec l''URN ''{0}''"
    }, 
    {
      "IAAS-00037", 
      "Impossible de d\u00E9terminer les informations concernant la zone de l'infrastructure"
    }, 
    {
      "IAAS-00038", 
      "Le type de zone ''{0}'' n''est pas un type de zone d''infrastructure pris en charge"
    }, 
    {
      "IAAS-00039", 
      "Impossible de reconna\u00EEtre le type de contenu ''{0}'' pour la demande ''{1}'' sur la ressource ''{2}''"
    }, 
    {
      "IAAS-00040", 
      "Le type de zone ''{0}'' ne prend pas en charge la ressource ''{1}''"
    }, 
    {
      "IAAS-00041", 
      "Il existe actuellement ''{0}'' noeuds dans le niveau ''{1}''. Puisque la demande exige ''{0}'' noeuds, aucune op\u00E9ration de mise \u00E0 l''\u00E9chelle n''est effectu\u00E9e"
    }, 
    {
      "IAAS-00042", 
      "Non pris en charge sur la machine virtuelle Exalogic"
    }, 
    {
      "IAAS-00043", 
      "Erreur interne : nombre ''{0}'' non valide ''{1}''"
    }, 
    {
      "IAAS-00044", 
      "Le statut ''{0}'' indiqu\u00E9 par la demande PUT est non persistant et n''est pas un statut valide"
    }, 
    {
      "IAAS-00045", 
      "Le statut en cours de la machine virtuelle (''{0}'') est identique au statut demand\u00E9. Aucune modification de statut n''est n\u00E9cessaire"
    }, 
    {
      "IAAS-00046", 
      "La transition du statut de la machine virtuelle de ''{0}'' \u00E0 ''{1}'' n''est pas une transition valide"
    }, 
    {
      "IAAS-00047", 
      "La transition du statut de la machine virtuelle de ''{0}'' \u00E0 ''{1}'' ne n\u00E9cessite aucune op\u00E9ration"
    }, 
    {
      "IAAS-00048", 
      "Erreur interne : impossible d'obtenir le gestionnaire d'op\u00E9rations de la machine virtuelle"
    }, 
    {
      "IAAS-00049", 
      "Impossible de g\u00E9n\u00E9rer les informations de mesure pour ''{0}'' sur la " + "ressource ''{1}'' identifi\u00E9e par ''{2}''"
    }, 
    {
      "IAAS-00050", 
      "Informations d\u00E9terminant la quantit\u00E9 de ''{0}'' devant \u00EAtre allou\u00E9e \u00E0 la ressource d\u00E9ploy\u00E9e"
    }, 
    {
      "IAAS-00051", 
      "Liste des disques \u00E0 inclure dans la ressource d\u00E9ploy\u00E9e"
    }, 
    {
      "IAAS-00052", 
      "Type de domaine de la machine virtuelle"
    }, 
    {
      "IAAS-00053", 
      "Identificateur du profil r\u00E9seau \u00E0 utiliser pour les instances r\u00E9seau de la machine virtuelle"
    }, 
    {
      "IAAS-00054", 
      "Pr\u00E9fixe de serveur \u00E0 indiquer pour la machine virtuelle"
    }, 
    {
      "IAAS-00055", 
      "Nom de demande devant \u00EAtre suivi pour la cr\u00E9ation de la machine virtuelle"
    }, 
    {
      "IAAS-00056", 
      "Description de demande devant \u00EAtre suivie pour la cr\u00E9ation de la machine virtuelle"
    }, 
    {
      "IAAS-00057", 
      "Mot de passe VNC de la machine virtuelle"
    }, 
    {
      "IAAS-00058", 
      "Mot de passe racine de la machine virtuelle"
    }, 
    {
      "IAAS-00059", 
      "Indique si la machine virtuelle doit \u00EAtre d\u00E9marr\u00E9e apr\u00E8s sa cr\u00E9ation"
    }, 
    {
      "IAAS-00060", 
      "Indique si la machine virtuelle doit \u00EAtre compatible HA"
    }, 
    {
      "IAAS-00061", 
      "Indique si les disques par d\u00E9faut de la machine virtuelle doivent \u00EAtre \u00E9cras\u00E9s"
    }, 
    {
      "IAAS-00062", 
      "Liste des instances r\u00E9seau \u00E0 inclure dans la ressource d\u00E9ploy\u00E9e"
    }, 
    {
      "IAAS-00063", 
      "Nom de la taille de l'instance de serveur"
    }, 
    {
      "IAAS-00064", 
      "Une machine virtuelle repr\u00E9sente une unit\u00E9 de calcul qui contient une UC, une m\u00E9moire, des instances r\u00E9seau et des disques"
    }, 
    {
      "IAAS-00065", 
      "Utilisation de l'UC du serveur"
    }, 
    {
      "IAAS-00066", 
      "D\u00E9bit r\u00E9seau total du serveur"
    }, 
    {
      "IAAS-00067", 
      "D\u00E9bit de disque total du serveur"
    }, 
    {
      "IAAS-00068", 
      "Op\u00E9rations non prises en charge sur cette ressource"
    }, 
    {
      "IAAS-00069", 
      "Impossible d'obtenir les tailles des serveurs"
    }, 
    {
      "IAAS-00070", 
      "La ressource ''{0}'' cr\u00E9\u00E9e avec l''identificateur de r\u00E9f\u00E9rence ''{1}'' a \u00E9t\u00E9 supprim\u00E9e du syst\u00E8me"
    }, 
    {
      "IAAS-00071", 
      "Le chemin d'installation r\u00E9seau doit \u00EAtre indiqu\u00E9 en tant qu'attribut based_on pour le type de domaine PVM"
    }, 
    {
      "IAAS-00072", 
      "Le type de domaine sp\u00E9cifi\u00E9 (''{0}'') n''est pas reconnu. Les seuls types valides sont les suivants : ''{1}''"
    }, 
    {
      "IAAS-00073", 
      "La taille de serveur sp\u00E9cifi\u00E9e (''{0}'') n''est pas une option valide"
    }, 
    {
      "IAAS-00074", 
      "L''\u00E9l\u00E9ment ''{0}'' n''est pas indiqu\u00E9 dans le param\u00E8tre ''{1}''"
    }, 
    {
      "IAAS-00075", 
      "L''\u00E9l\u00E9ment suivant doit \u00EAtre indiqu\u00E9 pour le r\u00E9seau ''{0}'' : ''{1}''"
    }, 
    {
      "IAAS-00076", 
      "Le type d''affectation de r\u00E9seau ''{0}'' n''est pas pris en charge"
    }, 
    {
      "IAAS-00077", 
      "Le back-end r\u00E9seau sp\u00E9cifi\u00E9 (''{0}'') est introuvable dans la zone ''{1}''"
    }, 
    {
      "IAAS-00078", 
      "Impossible d''obtenir les informations r\u00E9seau pour la zone ''{0}''"
    }, 
    {
      "IAAS-00079", 
      "''{0}'' n''est pas un \u00E9l\u00E9ment de liste JSON correct"
    }, 
    {
      "IAAS-00080", 
      "L''\u00E9l\u00E9ment ''{0}'' de ''{1}'' est manquant dans le corps du contenu de l''entr\u00E9e de demande"
    }, 
    {
      "IAAS-00081", 
      "''{0}'' indique une taille non valide : ''{1}''"
    }, 
    {
      "IAAS-00082", 
      "R\u00E9capitulatif de l'utilisation totale du syst\u00E8me de fichiers"
    }, 
    {
      "IAAS-00083", 
      "L''instance d''assemblage identifi\u00E9e par l''ID de demande ''{0}'' n''a pas \u00E9t\u00E9 cr\u00E9\u00E9e. " + "Impossible d''effectuer l''op\u00E9ration DELETE."
    }, 
    {
      "IAAS-00084", 
      "L''instance d''assemblage identifi\u00E9e par l''ID de demande ''{0}'' est toujours en cours de cr\u00E9ation. " + "L''op\u00E9ration DELETE ne peut \u00EAtre effectu\u00E9e qu''une fois le processus de cr\u00E9ation d''instance d''assemblage termin\u00E9."
    }, 
    {
      "IAAS-00085", 
      "L''instance d''assemblage identifi\u00E9e par ''{0}'' est toujours en cours de cr\u00E9ation. " + "L''op\u00E9ration DELETE de cette instance d''assemblage ne peut \u00EAtre ex\u00E9cut\u00E9e qu''une fois le processus de cr\u00E9ation d''instance d''assemblage termin\u00E9."
    }, 
    {
      "IAAS-00086", 
      "Le type d''approbation ''{0}'' indiqu\u00E9 pour la m\u00E9thode ''{1}'' avec le type de contenu ''{2}'' n''est pas pris en charge sur ''{3}''"
    }, 
    {
      "IAAS-00087", 
      "L''utilisateur {0} ne dispose pas des droits d''acc\u00E8s n\u00E9cessaires pour enregistrer un mod\u00E8le de machine virtuelle \u00E0 partir d''une machine virtuelle"
    }, 
    {
      "IAAS-00088", 
      "Pour enregistrer un mod\u00E8le de machine virtuelle \u00E0 partir d''une machine virtuelle, cette derni\u00E8re doit avoir le statut arr\u00EAt\u00E9. La machine virtuelle pr\u00E9sente actuellement le statut \"{0}\""
    }, 
    {
      "IAAS-00089", 
      "Pour enregistrer un mod\u00E8le de machine virtuelle \u00E0 partir d'une machine virtuelle, les administrateurs doivent configurer le dossier de la biblioth\u00E8que de logiciels par d\u00E9faut pour l'Infrastructure-as-a-Service"
    }, 
    {
      "IAAS-00090", 
      "Impossible de cr\u00E9er un dossier de biblioth\u00E8que de logiciels propre \u00E0 l''utilisateur ''{0}''"
    }, 
    {
      "IAAS-00091", 
      "Exception anormale d\u00E9tect\u00E9e lors d''une tentative de cr\u00E9ation d''un dossier de biblioth\u00E8que de logiciels propre \u00E0 l''utilisateur ''{0}''"
    }, 
    {
      "IAAS-00092", 
      "Le nom de mod\u00E8le \"{1}\" fourni n''est pas unique dans le dossier de biblioth\u00E8que de logiciels \"{0}\". Indiquez un nom unique."
    }, 
    {
      "IAAS-00093", 
      "Impossible de traiter l'op\u00E9ration POST pour enregistrer la machine virtuelle en tant que mod\u00E8le"
    }, 
    {
      "IAAS-00094", 
      "La m\u00E9thode ''{0}'' sur le type de support ''{1}'', avec le type de contenu ''{2}'' n''est pas prise en charge"
    }, 
    {
      "IAAS-00095", 
      "Impossible de d\u00E9terminer le caract\u00E8re unique du nom du mod\u00E8le de machine virtuelle ''{0}''"
    }, 
    {
      "IAAS-00096", 
      "Impossible de d\u00E9terminer le mod\u00E8le de machine virtuelle enregistr\u00E9 sous l''ID de demande ''{0}'' avec le message d''exception \"{1}\""
    }, 
    {
      "IAAS-00097", 
      "Impossible de d\u00E9terminer les droits d''acc\u00E8s n\u00E9cessaires pour enregistrer un mod\u00E8le de machine virtuelle \u00E0 partir d''une machine virtuelle pour l''utilisateur ''{0}''"
    }, 
    {
      "IAAS-00098", 
      "Impossible de d\u00E9terminer les artefacts de l''ID de demande ''{0}'' de type \"{1}\" avec le message d''exception \"{2}\""
    }, 
    {
      "IAAS-00099", 
      "Impossible de d\u00E9terminer la zone de la machine virtuelle ''{0}''"
    }, 
    {
      "IAAS-00100", 
      "Impossible d''instancier la zone ''{0}'' de la machine virtuelle ''{1}''"
    }, 
    {
      "IAAS-00101", 
      "Les param\u00E8tres ''{0}'' sont absents du clonage de la machine virtuelle ''{1}''"
    }, 
    {
      "IAAS-00102", 
      "Impossible de cloner la machine virtuelle ''{1}''"
    }, 
    {
      "IAAS-00103", 
      "Impossible de trouver la d\u00E9finition de quota de la famille de services ''{0}'' pour l''utilisateur"
    }, 
    {
      "IAAS-00104", 
      "Impossible d''obtenir l''attribut de ressource ''{0}'' pour l''\u00E9l\u00E9ment ''{1}'' de la famille de service ''{2}''"
    }, 
    {
      "IAAS-00105", 
      "Impossible d''obtenir les utilisations du quota de la famille de services ''{0}'' pour cet utilisateur"
    }, 
    {
      "IAAS-00106", 
      "Une exception s''est produite lors de la cr\u00E9ation de la ressource quotaUsage de la famille de services ''{0}''"
    }, 
    {
      "IAAS-00107", 
      "''{0}'' introuvable dans la famille de services ''{1}'' pour l''utilisateur en cours"
    }, 
    {
      "IAAS-00108", 
      "Le quota est insuffisant pour la cr\u00E9ation du service"
    }, 
    {
      "IAAS-00109", 
      "Impossible d'obtenir la liste des r\u00E9seaux pour les services d'infrastructure"
    }, 
    {
      "IAAS-00110", 
      "Impossible de proc\u00E9der \u00E0 l''initialisation pour l''introspection de la ressource r\u00E9seau ''{0}''"
    }, 
    {
      "IAAS-00111", 
      "Impossible de r\u00E9server une adresse avec l''adresse ''{0}'' et le nom d''h\u00F4te ''{1}'', raison : ''{2}''"
    }, 
    {
      "IAAS-00112", 
      "L''adresse avec l''adresse ''{0}'' et le nom d''h\u00F4te ''{1}'' ne se trouve pas sur le r\u00E9seau \u00E0 r\u00E9server"
    }, 
    {
      "IAAS-00113", 
      "La ressource ''{0}'' identifi\u00E9e par ''{1}'' n''existe pas ou est inaccessible \u00E0 l''utilisateur"
    }, 
    {
      "IAAS-00114", 
      "Date de d\u00E9but au format UTC \u00E0 laquelle initier la cr\u00E9ation de la ressource"
    }, 
    {
      "IAAS-00115", 
      "Date de fin au format UTC \u00E0 laquelle initier l'arr\u00EAt de la ressource"
    }, 
    {
      "IAAS-00116", 
      "Impossible de d\u00E9terminer la destination de cr\u00E9ation de ressource indiqu\u00E9e ''{0}''"
    }, 
    {
      "IAAS-00117", 
      "Nom de l'instance d'assemblage"
    }, 
    {
      "IAAS-00118", 
      "Nom de demande devant \u00EAtre suivi pour la cr\u00E9ation de l'instance d'assemblage"
    }, 
    {
      "IAAS-00119", 
      "Description de demande devant \u00EAtre suivie pour la cr\u00E9ation de l'instance d'assemblage"
    }, 
    {
      "IAAS-00120", 
      "Mot de passe VNC pour toutes les machines virtuelles dans l'assemblage"
    }, 
    {
      "IAAS-00121", 
      "Mot de passe racine pour toutes les machines virtuelles dans l'assemblage"
    }, 
    {
      "IAAS-00122", 
      "Nom de la taille de l'instance de serveur pour toutes les machines virtuelles dans l'assemblage"
    }, 
    {
      "IAAS-00123", 
      "Identificateur du profil r\u00E9seau pour tous les r\u00E9seaux de toutes les machines virtuelles dans l'assemblage"
    }, 
    {
      "IAAS-00124", 
      "Impossible de supprimer l''interface r\u00E9seau avec l''adresse MAC ''{0}'' de la machine virtuelle ''{1}''"
    }, 
    {
      "IAAS-00125", 
      "Pour supprimer l''interface r\u00E9seau ''{0}'', la machine virtuelle identifi\u00E9e par ''{1}'' doit avoir l''\u00E9tat STOPPED. Son statut en cours est ''{2}''"
    }, 
    {
      "IAAS-00126", 
      "L''interface r\u00E9seau ''{0}'' n''a pas \u00E9t\u00E9 supprim\u00E9e car aucune modification n''a \u00E9t\u00E9 d\u00E9tect\u00E9e."
    }, 
    {
      "IAAS-00127", 
      "Pour modifier les interfaces r\u00E9seau de la machine virtuelle identifi\u00E9e par ''{0}'', celle-ci doit avoir l''\u00E9tat STOPPED. Son statut en cours est ''{1}''"
    }, 
    {
      "IAAS-00128", 
      "Les modifications de la machine virtuelle ont \u00E9t\u00E9 accept\u00E9es, mais elles n''ont pas g\u00E9n\u00E9r\u00E9 la ressource ''{0}''. Analysez la ressource ''{1}'' avec l''URI ''{2}'' pour trouver des mises \u00E0 jour"
    }, 
    {
      "IAAS-00129", 
      "Utilisation de l'UC de l'hyperviseur"
    }, 
    {
      "IAAS-00130", 
      "Utilisation de la m\u00E9moire (%) de l'hyperviseur"
    }, 
    {
      "IAAS-00131", 
      "Utilisation du syst\u00E8me de fichiers (%) de l'hyperviseur"
    }, 
    {
      "IAAS-00132", 
      "Utilisation de l'UC du pool de serveurs"
    }, 
    {
      "IAAS-00133", 
      "Utilisation de la m\u00E9moire (%) du pool de serveurs"
    }, 
    {
      "IAAS-00134", 
      "Volume d'utilisation de la m\u00E9moire (Mo) du pool de serveurs"
    }, 
    {
      "IAAS-00135", 
      "Utilisation du syst\u00E8me de fichiers utilis\u00E9 (%) du pool de serveurs"
    }, 
    {
      "IAAS-00136", 
      "Volume du syst\u00E8me de fichiers utilis\u00E9 (Mo) du pool de serveurs"
    }, 
    {
      "IAAS-00137", 
      "D\u00E9bit de disque du pool de serveurs"
    }, 
    {
      "IAAS-00138", 
      "D\u00E9bit r\u00E9seau du pool de serveurs"
    }, 
    {
      "IAAS-00139", 
      "Impossible d''identifier une demande d''op\u00E9ration de Cloud car les informations de m\u00E9tadonn\u00E9es ''{0}'' sont manquantes"
    }, 
    {
      "IAAS-00140", 
      "Impossible de d\u00E9terminer la demande d''op\u00E9ration de Cloud portant le nom ''{0}'', de type ''{1}'' et associ\u00E9e \u00E0 l''identificateur d''ex\u00E9cution ''{2}''"
    }, 
    {
      "IAAS-00141", 
      "Impossible de construire l'identificateur pour la demande d'op\u00E9ration de Cloud"
    }, 
    {
      "IAAS-00142", 
      "Les informations de m\u00E9tadonn\u00E9es portant le nom ''{0}'', de type ''{1}'' et associ\u00E9es \u00E0 l''identificateur d''ex\u00E9cution ''{2}'' sont introuvables. Elles ont peut-\u00EAtre \u00E9t\u00E9 purg\u00E9es"
    }, 
    {
      "IAAS-00143", 
      "Impossible d''agr\u00E9ger les demandes op\u00E9rationnelles sur l''instance de service portant le nom ''{0}'' et de type ''{1}''"
    }, 
    {
      "IAAS-00144", 
      "Impossible de d\u00E9terminer la configuration de propagation d''agent avec le message de l''exception ''{0}''"
    }, 
    {
      "IAAS-00145", 
      "D\u00E9sactiver la propagation d'agent EM car elle n'a pas \u00E9t\u00E9 activ\u00E9e par les administrateurs de Cloud pour l'Infrastructure-as-a-Service"
    }, 
    {
      "IAAS-00146", 
      "D\u00E9sactiver le d\u00E9ploiement partiel car il n'a pas \u00E9t\u00E9 activ\u00E9 par les administrateurs de Cloud pour l'Infrastructure-as-a-Service"
    }, 
    {
      "IAAS-00147", 
      "Impossible de d\u00E9terminer la v\u00E9rification d''acc\u00E8s pour l''utilisateur ''{0}''"
    }, 
    {
      "IAAS-00148", 
      "Le r\u00E9seau ''{0}'' n''est pas disponible pour l''utilisateur. Seul le r\u00E9seau suivant est disponible pour l''utilisateur ''{1}''"
    }, 
    {
      "IAAS-00001", 
      ""
    }, 
    {
      "IAAS-00001", 
      ""
    }, 
    {
      "IAAS-00001", 
      ""
    }, 
    {
      "IAAS-00001", 
      ""
    }, 
    {
      "IAAS-00001", 
      ""
    }, 
    {
      "IAAS-00001", 
      ""
    }, 
    {
      "IAAS-00001", 
      ""
    }, 
    {
      "IAAS-00001", 
      ""
    }, 
    {
      "IAAS-00001", 
      ""
    }, 
    {
      "IAAS-00001", 
      ""
    }, 
    {
      "IAAS-00001", 
      ""
    }, 
    {
      "IAAS-00001", 
      ""
    }, 
    {
      "IAAS-00001", 
      ""
    }, 
    {
      "IAAS-00001", 
      ""
    }, 
    {
      "IAAS-00001", 
      ""
    }, 
    {
      "IAAS-00001", 
      ""
    }, 
    {
      "IAAS-00001", 
      ""
    }, 
    {
      "IAAS-00001", 
      ""
    }, 
    {
      "IAAS-00001", 
      ""
    }, 
    {
      "IAAS-00001", 
      ""
    }, 
    {
      "IAAS-00001", 
      ""
    }, 
    {
      "IAAS-00001", 
      ""
    }, 
    {
      "IAAS-00001", 
      ""
    }, 
    {
      "IAAS-00001", 
      ""
    }, 
    {
      "IAAS-00001", 
      ""
    }, 
    {
      "IAAS-00001", 
      ""
    }, 
    {
      "IAAS-00001", 
      ""
    }, 
    {
      "IAAS-00001", 
      ""
    }, 
    {
      "IAAS-00001", 
      ""
    }, 
    {
      "IAAS-00001", 
      ""
    }, 
    {
      "IAAS-00001", 
      ""
    }, 
    {
      "IAAS-00001", 
      ""
    }, 
    {
      "IAAS-00001", 
      ""
    }, 
    {
      "IAAS-00001", 
      ""
    }, 
    {
      "IAAS-00001", 
      ""
    }, 
    {
      "IAAS-00001", 
      ""
    }, 
    {
      "IAAS-00001", 
      ""
    }, 
    {
      "IAAS-00001", 
      ""
    }, 
    {
      "IAAS-00001", 
      ""
    }, 
    {
      "IAAS-00001", 
      ""
    }, 
    {
      "IAAS-00001", 
      ""
    }, 
    {
      "IAAS-00001", 
      ""
    }, 
    {
      "IAAS-00001", 
      ""
    }, 
    {
      "IAAS-00001", 
      ""
    }, 
    {
      "IAAS-00001", 
      ""
    }, 
    {
      "IAAS-00001", 
      ""
    }, 
    {
      "IAAS-00001", 
      ""
    }, 
    {
      "IAAS-00001", 
      ""
    }, 
    {
      "IAAS-00001", 
      ""
    }, 
    {
      "IAAS-00001", 
      ""
    }, 
    {
      "IAAS-00001", 
      ""
    }, 
    {
      "IAAS-00001", 
      ""
    }, 
    {
      "IAAS-00001", 
      ""
    }, 
    {
      "IAAS-00001", 
      ""
    }, 
    {
      "IAAS-00001", 
      ""
    }, 
    {
      "IAAS-00001", 
      ""
    }, 
    {
      "IAAS-00001", 
      ""
    }, 
    {
      "IAAS-00001", 
      "Messages relatifs au fournisseur de services d'infrastructure"
    }
  };

  /**
   * ListResourceBundle calls this lazily, the first time a lookup or key enumeration needs its
   * map, and keeps the map it builds from the result. Changes made to the contents array after
   * that point are therefore not seen by lookups on that bundle instance. Row order in the
   * returned table decides which text wins for duplicate keys.
   */
  public Object[][] getContents()
  {
    // The shared static array itself is returned, not a copy. Every instance of this bundle reads
    // the same table, and a caller that edits the returned array edits contents as well.
    return contents;
  }
}
