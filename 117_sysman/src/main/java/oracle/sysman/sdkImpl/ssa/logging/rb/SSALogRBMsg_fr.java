/*
 * Supplies French texts for logging and error messages, keyed by message IDs such as
 * "EM-03625-17", through the standard ListResourceBundle lookup. The class name adds the "_fr"
 * suffix to the base name held in SSALOGRBMSG, so ResourceBundle.getBundle with that base name and
 * a French locale resolves to this class. ListResourceBundle calls getContents to build its
 * key-to-text table and then answers getString and getKeys from it. Texts that contain
 * placeholders such as {0} are shaped for MessageFormat, which fills them with the arguments given
 * at log or exception time.
 */
package oracle.sysman.sdkImpl.ssa.logging.rb;

import java.util.ListResourceBundle;

/**
 * Resource Bundle for SSA logging Messages.
 */
public class SSALogRBMsg_fr extends ListResourceBundle {
  /**
   * String constant for the root name of this resource bundle.
   */
  public static final String SSALOGRBMSG =
      "oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg";

  /**
   * Each row is a {key, text} pair, and a null in either slot makes ListResourceBundle throw
   * NullPointerException when it loads the table. Keys must match exactly: "EM-03625-01" is
   * zero-padded but "EM-03624-1" and "EM-03627-1" are not, so asking for "EM-03625-1" finds
   * nothing and getString throws MissingResourceException unless a parent bundle has that key.
   * Texts with placeholders double each apostrophe, which MessageFormat turns into one; for
   * example, "d''obtenir ''{0}''" with argument Z1 becomes "d'obtenir 'Z1'". Texts without
   * placeholders use single apostrophes.
   */
  static final Object[][] contents = {
      {"oracle.core.ojdl.logging.MessageIdKeyResourceBundle", "OJDL"},
      {
          "EM-03624-1",
          "Impossible d''obtenir la cible OVM qui gère la zone ayant l''ID ''{0}''. La zone n''est pas visible ou une association est rompue. Il peut s''agir d''une erreur interne"},
      {
          "EM-03624-2",
          "Impossible d'obtenir les zones accessibles pour l'utilisateur SSA. Pour plus de détails sur l'exception, consultez le fichier journal"},
      {
          "EM-03624-3",
          "Impossible d'obtenir les types d'instance accessibles pour l'utilisateur SSA. Contactez l'administrateur pour accorder des privilèges aux types d'instance"},
      {
          "EM-03624-4",
          "Impossible d''obtenir le type d''instance accessible nommé ''{0}''. Contactez l''administrateur pour accorder des privilèges au type d''instance ou vérifiez l''existence du nom de type d''instance"},
      {
          "EM-03624-5",
          "Une exception s'est produite lors de la tentative d'obtention des informations de quota de l'utilisateur. Contactez l'administrateur"},
      {
          "EM-03624-6",
          "Impossible de mettre à jour les informations de quota de l''utilisateur. Message d''exception : ''{0}''"},
      {
          "EM-03624-7",
          "Impossible d''insérer les informations de quota de l''utilisateur. Message d''exception : ''{0}''"},
      {
          "EM-03624-8",
          "Impossible d'obtenir les informations sur le dossier SWLIB pour l'utilisateur. Contactez l'administrateur SSA pour valider le dossier de niveau supérieur"},
      {"EM-03624-9",
          "Ce dossier contient toutes les entités créées par l''utilisateur {0}"},
      {"EM-03624-10",
          "Impossible de générer le plan de déploiement par défaut pour le modèle {0}"},
      // EM-03625-AAA
      {"EM-03625", "Exception SSA : ''{0}''"}, {"EM-03625-01",
          "Entrée de fichier NULL inattendue détectée"}, {"EM-03625-02",
          "Impossible d'obtenir l'objet de connexion à partir du contexte de sécurité EM"}, {"EM-03625-03",
          "''{0}'' n''est pas une demande valide avec le type de support ''{1}''"}, {"EM-03625-04",
          "Exception de stockage détectée lors de la tentative d'obtention de l'emplacement de stockage à partir du module d'extension de stockage HTTP"}, {"EM-03625-05",
          "L''URI de demande normalisée ''{0}'' n''est pas valide dans l''espace d''URI ''{1}'' du type de support ''{2}''"}, {"EM-03625-06",
          "L''ID de module d''extension de stockage ''{0}'' dans la demande ''{1}'' n''est pas le référentiel HTTP référencé"}, {"EM-03625-07",
          "L''ID d''emplacement de stockage ''{0}'' dans la demande ''{1}'' n''est pas l''emplacement de stockage désigné"}, {"EM-03625-08",
          "Exception de stockage détectée lors de la tentative d'obtention de l'emplacement de stockage à partir du module d'extension de stockage HTTP"}, {"EM-03625-09",
          "Configurez le référentiel HTTP référencé dans la console de bibliothèque de logiciels d'Enterprise Manager et octroyez un droit d'accès à l'utilisateur"}, {"EM-03625-10",
          "Impossible de trouver un référentiel HTTP référencé accessible"}, {"EM-03625-11",
          "Configurez un emplacement d'assemblage dans le référentiel HTTP référencé de la console de bibliothèque de logiciels d'Enterprise Manager et octroyez un droit d'accès à l'utilisateur. Assurez-vous que l'emplacement d'assemblage est activé"}, {"EM-03625-12",
          "Impossible de trouver un emplacement d'assemblage actif accessible dans le référentiel HTTP référencé"}, {"EM-03625-13",
          "La session HTTP n''est pas définie et doit avoir été créée par le processus d''authentification pour la demande ''{0}''"}, {"EM-03625-14",
          "Le contexte de sécurité EM est introuvable dans la correspondance d''attributs de session HTTP pour la demande ''{0}''. Il doit avoir été créé dans le cadre du processus d''authentification."}, {"EM-03625-15",
          "Impossible d'obtenir le gestionnaire de stockage pour accéder au référentiel de la bibliothèque de logiciels"}, {"EM-03625-16",
          "Le type de support ''{0}'' n''est pas au format valide xxxxx+yyy, où xxxxx correspond au type de support et yyy au format de charge utile"}, {"EM-03625-17",
          "Ne prend pas en charge le format de charge utile ''{0}''. Seul JSON est pris en charge"}, {"EM-03625-18",
          "Ne reconnaît pas le type de support ''{0}''. Seuls ''{1}'' sont pris en charge"}, {"EM-03625-19",
          "''{0}'' n''est pas pris en charge sur ''{1}''"}, {"EM-03625-20",
          "Ne reconnaît pas le type de support ''{0}''. Seuls ''{1}'' sont pris en charge"}, {"EM-03625-21",
          "L''URI de demande ''{0}'' ne constitue pas un format approprié"}, {"EM-03625-22",
          "L''espace ''{0}'' ne prend pas en charge la demande ''{1}'' avec l''URI ''{2}''"}, {"EM-03625-23",
          "L''espace ''{0}'' ne prend pas en charge la demande ''{1}'' avec l''URI ''{2}''"}, {"EM-03625-24",
          "L''espace ''{0}'' ne prend pas en charge la demande ''{1}'' avec l''URI ''{2}''"}, {"EM-03625-25",
          "Ne reconnaît pas que la demande ''{0}'' est dans l''espace d''URI. Seuls /em/library/templates, /em/library/repositories et /em/library sont des espaces valides"}, {"EM-03625-26",
          "Le type de support ''{0}'' n''est pas pris en charge pour la demande : ''{2}''"}, {"EM-03625-27",
          "Le type de support indiqué pour ''{0}'' avec ''{1}'' ou ''{2}'' avec ''{3}'' n''est pas pris en charge. La demande POST ne prend en charge que le type de support ''{4}''."}, {"EM-03625-28",
          "Composant NULL inattendu pour la création du composant avec numéro de version interne"}, {"EM-03625-29",
          "Le récapitulatif de composant de la ressource de modèle ne peut pas être NULL"}, {"EM-03625-30",
          "Le gestionnaire de composants permettant d'accéder aux ressources de modèle ne peut pas être NULL"}, {"EM-03625-31",
          "Le composant de la ressource de modèle ne peut pas être NULL"}, {"EM-03625-32",
          "Exception StorageException détectée lors de la tentative d'obtention des entrées de fichier"}, {"EM-03625-33",
          "Impossible d''obtenir l''URL de l''entrée de fichier ''{0}'' dans le composant ''{1}''"}, {"EM-03625-34",
          "Exception détectée lors de l'exécution du descripteur OVF"}, {"EM-03625-35",
          "''{0}'' dans la méthode ''{1}'' pour ''{2}'' n''est pas autorisé. Seul l''espace ''{3}'' est pris en charge"}, {"EM-03625-36",
          "Il manque un identificateur de modèle dans la méthode ''{0}'' de ''{1}'' dans l''URI de demande"}, {"EM-03625-37",
          "La valeur d''origine ''{0}'' ne correspond pas à l''une des énumérations d''origine valides"}, {"EM-03625-38",
          "Exception de composant détectée lors de la tentative d'accès au référentiel de bibliothèque de logiciels"}, {"EM-03625-39",
          "Exception de composant détectée lors de la tentative d'accès au référentiel de bibliothèque de logiciels"}, {"EM-03625-40",
          "La valeur d''origine ''{0}'' existante ne correspond pas à l''une des énumérations d''origine valides"}, {"EM-03625-41",
          "La valeur d''origine peut être modifiée uniquement entre ''{0}'' et ''{1}''"}, {"EM-03625-42",
          "La modification de la valeur d''origine de ''{0}'' à ''{1}'' n''est pas prise en charge"}, {"EM-03625-43",
          "Impossible d'obtenir l'ensemble de fichiers à partir du composant"}, {"EM-03625-44",
          "Impossible d'obtenir le gestionnaire de stockage pour accéder au référentiel de la bibliothèque de logiciels"}, {"EM-03625-45",
          "Configurez un module d''extension de stockage ayant le type ''{0}'' dans la bibliothèque de logiciels d''Enterprise Manager. Assurez-vous qu''il est actif"}, {"EM-03625-46",
          "Configurez un emplacement de stockage dans la bibliothèque de logiciels d''Enterprise Manager pour le module d''extension ''{0}''. Le nom de l''emplacement de stockage doit commencer par ''OVAB''"}, {"EM-03625-47",
          "Aucun référentiel de bibliothèque de logiciels accessible en écriture n'est configuré."}, {"EM-03625-48",
          "Exception de stockage détectée lors de la tentative d'obtention de l'emplacement de stockage à partir du module d'extension de stockage HTTP"}, {"EM-03625-49",
          "Exception StorageException lors de la tentative d'examen de l'ensemble de fichiers en lecture seule"}, {"EM-03625-50",
          "Exception StorageException lors de la tentative d'examen de l'ensemble de fichiers en écriture seule"}, {"EM-03625-51",
          "''{0}'' dans la méthode ''{1}'' pour ''{2}'' n''est pas autorisé. Seul l''espace ''{3}'' est pris en charge"}, {"EM-03625-52",
          "Il manque un identificateur de modèle dans la méthode ''{0}'' de ''{1}'' dans l''URI de demande"}, {"EM-03625-53",
          "Les privilèges sont insuffisants pour supprimer l''entité de bibliothèque de logiciels ''{0}''"}, {"EM-03625-54",
          "Exception de composant détectée lors de la tentative d'accès au référentiel de bibliothèque de logiciels"}, {"EM-03625-55",
          "''{0}'' dans la méthode ''{1}'' pour ''{2}'' n''est pas autorisé. Seul l''espace ''{3}'' est pris en charge"}, {"EM-03625-56",
          "Il manque un identificateur de modèle dans la méthode ''{0}'' de ''{1}'' dans l''URI de demande"}, {"EM-03625-57",
          "''{0}'' dans la méthode POST pour ''{1}'' n''est pas autorisé. Seul l''espace ''{2}'', ''{3}'' est pris en charge"}, {"EM-03625-58",
          "Exception de composant détectée lors de la tentative d'accès au référentiel de bibliothèque de logiciels"}, {"EM-03625-59",
          "Impossible de soumettre le travail de téléchargement de fichiers dans la bibliothèque de logiciels"}, {"EM-03625-60",
          "Indiquez l'attribut \"configurations\" dans la charge utile JSON de demande pour le téléchargement de fichiers dans la bibliothèque de logiciels d'Enterprise Manager"}, {"EM-03625-61",
          "L'attribut \"configurations\" n'est pas indiqué pour le téléchargement des fichiers"}, {"EM-03625-62",
          "Indiquez ''{0}'' dans l''attribut ''{1}'' du nom de cible d''hôte, distinguant les majuscules des minuscules, où un agent EM réside et a accès aux fichiers"}, {"EM-03625-63",
          "''{0}'' n''est pas indiqué dans les attributs ''{1}''"}, {"EM-03625-64",
          "Indiquez ''{0}'' dans l''attribut ''{1}'' du nom de cible d''hôte, ne distinguant pas les majuscules des minuscules, qu''un agent EM peut utiliser et où il a accès aux fichiers. Assurez-vous que les informations d''identification nommées sont octroyées à l''utilisateur soumettant la demande"}, {"EM-03625-65",
          "''{0}'' n''est pas indiqué dans les attributs ''{1}''"}, {"EM-03625-66",
          "Une exception s'est produite lors de la tentative d'identification des informations d'identification EM à utiliser pour le téléchargement de fichiers dans la bibliothèque de logiciels"}, {"EM-03625-67",
          "Impossible d'identifier le contexte de sécurité pour obtenir les informations d'identification EM"}, {"EM-03625-68",
          "Impossible de soumettre le travail de téléchargement de fichiers dans la bibliothèque de logiciels"}, {"EM-03625-69",
          "Travail de téléchargement dans la bibliothèque de logiciels soumis avec le nom de travail : ''{0}'' et l''ID de travail : ''{1}''"}, {"EM-03625-70",
          "Travail de téléchargement dans la bibliothèque de logiciels soumis"}, {"EM-03625-71",
          "Impossible de créer les entités nécessaires pour soumettre le travail EM permettant de télécharger les fichiers"}, {"EM-03625-72",
          "Une URL au format incorrect a été indiquée dans les fichiers de référence à télécharger"}, {"EM-03625-73",
          "Travail de téléchargement dans la bibliothèque de logiciels soumis avec le nom de travail : ''{0}'' et l''ID de travail : {1}"}, {"EM-03625-74",
          "Travail de téléchargement dans la bibliothèque de logiciels soumis"}, {"EM-03625-75",
          "Impossible de créer les entités nécessaires pour soumettre le travail EM permettant de télécharger les fichiers"}, {"EM-03625-76",
          "L'attribut \"referencefiles\" doit être indiqué pour télécharger les fichiers dans la bibliothèque de logiciels"}, {"EM-03625-77",
          "Fichier de référence non valide indiqué avec la valeur ''{0}''"}, {"EM-03625-78",
          "Les attributs \"referencefiles\" attendent une liste de valeurs pour indiquer les chemins de fichier"}, {"EM-03625-79",
          "Exception IOException détectée lors de la tentative de lecture du contenu à partir de la demande"}, {"EM-03625-80",
          "Exception de traitement JSON inattendue"}, {"EM-03625-81",
          "Fabrique de gestionnaires de composants introuvable pour la bibliothèque de logiciels"}, {"EM-03625-82",
          "Gestionnaire de recherches introuvable pour la bibliothèque de logiciels"}, {"EM-03625-83",
          "Gestionnaire de composants introuvable pour la bibliothèque de logiciels"}, {"EM-03625-84",
          "La catégorie de référence ''{0}'' est introuvable dans la bibliothèque de logiciels"}, {"EM-03625-85",
          "Exception de stockage détectée lors de la tentative d'obtention de l'emplacement de stockage à partir du module d'extension de stockage HTTP"}, {"EM-03625-86",
          "Exception de composant détectée lors de la tentative d'accès au référentiel de bibliothèque de logiciels"}, {"EM-03625-87",
          "Impossible d'ajouter une entrée de fichier dans le composant de bibliothèque de logiciels"}, {"EM-03625-88",
          "Exception de composant détectée lors de la tentative d'accès au référentiel de bibliothèque de logiciels"}, {"EM-03625-89",
          "Configurez un module d''extension de stockage ayant le type ''{0}'' dans la bibliothèque de logiciels d''Enterprise Manager. Assurez-vous qu''il est actif"}, {"EM-03625-90",
          "Le module d''extension de stockage ayant le type ''{0}'' est introuvable."}, {"EM-03625-91",
          "Configurez un emplacement de stockage dans la bibliothèque de logiciels d''Enterprise Manager pour le module d''extension ''{0}''. Le nom de l''emplacement de stockage doit commencer par ''OVAB''"}, {"EM-03625-92",
          "Un emplacement de stockage est introuvable pour le module d''extension ''{0}''."}, {"EM-03625-93",
          "Il manque des attributs obligatoires dans la demande POST : ''{0}''"}, {"EM-03625-94",
          "La variable obligatoire ''{0}'' doit être définie sur l''un des éléments ''{1}''"}, {"EM-03625-95",
          "La variable obligatoire n'est pas incluse dans la demande"}, {"EM-03625-96",
          "L''attribut ''{0}'' doit contenir l''une des valeurs énumérées ''{1}''"}, {"EM-03625-97",
          "L''attribut ''{0}'' possède une valeur inconnue ''{1}''"}, {"EM-03625-98",
          "La variable obligatoire ''{0}'' doit être définie sur l''un des éléments ''{1}''"}, {"EM-03625-99",
          "La variable obligatoire n'est pas une valeur d'énumération correcte"}, {"EM-03625-100",
          "Exception de recherche d''entité détectée lors de la tentative de recherche du composant ''{0}'' dans le référentiel de bibliothèque de logiciels"}, {"EM-03625-101",
          "L''URI de demande ''{0}'' ne constitue pas un URN de composant valide"}, {"EM-03625-102",
          "Exception de composant détectée lors de la tentative d'accès au référentiel de bibliothèque de logiciels"}, {"EM-03625-103",
          "Le composant ''{0}'' a été purgé, son accès était impossible ou il correspondait à un identificateur au format correct mais inexistant"}, {"EM-03625-104",
          "Le composant avec l''URN ''{0}'' est introuvable"}, {"EM-03625-105",
          "Le modèle avec l''URN ''{0}'' ne correspond pas à la dernière version et ne peut pas être utilisé. L''URN de la dernière version est ''{1}''"}, {"EM-03625-106",
          "L''URN de modèle ''{0}'' ne peut pas être utilisé en raison d''une non-concordance de versions"}, {"EM-03625-107",
          "La session HTTP n''est pas définie et doit avoir été créée par le processus d''authentification pour la demande ''{0}''"}, {"EM-03625-108",
          "Le contexte de sécurité EM est introuvable dans la correspondance d''attributs de session HTTP pour la demande ''{0}''. Il doit avoir été créé dans le cadre du processus d''authentification."}, {"EM-03625-109",
          "Fabrique de gestionnaires de composants introuvable pour la bibliothèque de logiciels"}, {"EM-03625-110",
          "Gestionnaire de recherches introuvable pour la bibliothèque de logiciels"}, {"EM-03625-111",
          "Gestionnaire de composants introuvable pour la bibliothèque de logiciels"}, {"EM-03625-112",
          "Exception de composant détectée lors de la tentative d'accès au référentiel de bibliothèque de logiciels"}, {"EM-03625-113",
          "Inscrivez le type de composant de bibliothèque de logiciels ''{0}'' pour garantir que la bibliothèque de logiciels est configurée correctement"}, {"EM-03625-114",
          "Le type de composant ''{0}'' est introuvable pour les modèles d''assemblage"}, {"EM-03625-115",
          "''{0}'' n''est pas un espace d''URI valide dans la demande POST pour le type de support ''{1}''"}, {"EM-03625-116",
          "''{0}'' n''est pas une demande valide avec le type de support ''{1}''"}, {"EM-03625-117",
          "Inscrivez le type de composant de bibliothèque de logiciels ''{0}'' pour garantir que la bibliothèque de logiciels est configurée correctement"}, {"EM-03625-118",
          "Le type de composant ''{0}'' est introuvable pour les modèles d''assemblage"}, {"EM-03625-119",
          "La session HTTP n''est pas définie et doit avoir été créée par le processus d''authentification pour la demande ''{0}''"}, {"EM-03625-120",
          "Le contexte de sécurité EM est introuvable dans la correspondance d''attributs de session HTTP pour la demande ''{0}''. Il doit avoir été créé dans le cadre du processus d''authentification."}, {"EM-03625-121",
          "Fabrique de gestionnaires de composants introuvable pour la bibliothèque de logiciels"}, {"EM-03625-122",
          "Gestionnaire de recherches introuvable pour la bibliothèque de logiciels"}, {"EM-03625-123",
          "Gestionnaire de composants introuvable pour la bibliothèque de logiciels"}, {"EM-03625-124",
          "Exception de recherche d'entité détectée lors de la tentative de recherche d'assemblages dans le référentiel de bibliothèque de logiciels"}, {"EM-03625-125",
          "Exception de composant détectée lors de la tentative d'accès au référentiel de bibliothèque de logiciels"}, {"EM-03625-126",
          "Non-concordance entre le type de support et le type de composant. Le type de support ''{0}'' attend un composant référencé de type ''{1}''"}, {"EM-03625-127",
          "Impossible d''identifier un composant dont le type est ''{0}'' et le sous-type ''{1}''"},
      // EM-03626
      {
          "EM-03626",
          "Exception de propriété d''entité détectée lors de la tentative d''obtention du descripteur OVF. Message de l''exception en cause : ''{0}''"},
      {
          "EM-03626-1",
          "Impossible de traiter le plan de déploiement pour le composant de modèle avec l''URI ''{0}''. Message de l''exception en cause : ''{1}''"},
      // EM-03627-AAA
      {
          "EM-03627",
          "Exception système détectée lors de la tentative d''obtention d''une liste de zones auxquelles l''utilisateur a accès. Message de l''exception en cause : ''{0}''"},
      {
          "EM-03627-1",
          "L''URI de demande ''{0}'' permettant d''obtenir les informations de zone n''est pas valide. Un URI de zone valide peut être obtenu en accédant à l''attribut zones de la ressource de Cloud d''infrastructure"},
      {
          "EM-03627-2",
          "Pour l'instant, l'utilisateur n'a accès à aucune zone. Contactez l'administrateur du cloud d'infrastructure"},
      {
          "EM-03627-3",
          "L''utilisateur n''a pas accès à la zone dotée du GUID ''{0}''. Contactez l''administrateur du cloud d''infrastructure"},
      {
          "EM-03627-4",
          "L''URI de demande ''{0}'' permettant d''obtenir les informations de centre de données virtuel n''est pas valide. Il attend un identificateur qui identifie de manière unique le centre de données virtuel dans son contexte"},
      {
          "EM-03627-5",
          "L''utilisateur n''a pas accès au centre de données virtuel ayant l''ID ''{0}'' ou le centre de données virtuel n''existe plus. Contactez l''administrateur du cloud d''infrastructure"},
      {
          "EM-03627-6",
          "Impossible d''extraire la liste des réseaux virtuels à partir du centre de données virtuel pour la zone ''{0}''"},
      {
          "EM-03627-7",
          "Impossible d''obtenir la liste des serveurs à partir du centre de données virtuel dans le contexte de la zone ayant l''ID ''{0}''"},
      {
          "EM-03627-8",
          "Impossible d''obtenir la liste des assemblages à partir du centre de données virtuel dans le contexte de la zone ayant l''ID ''{0}''"},
      {
          "EM-03627-9",
          "Impossible de trouver des informations sur l''instance de serveur portant le GUID ''{0}''"},
      {
          "EM-03627-10",
          "Une exception interne s''est produite lors de la tentative d''obtention des informations sur la carte d''interface réseau virtuelle de l''instance de serveur portant l''ID ''{0}''"},
      {
          "EM-03627-11",
          "L''URI de demande ''{0}'' permettant d''obtenir les informations d''instance de serveur n''est pas valide. Il attend un identificateur qui identifie de manière unique l''instance de serveur dans son contexte"},
      {"EM-03627-12",
          "L''attribut ''status'' avec la valeur ''{0}'' n''est pas une énumération reconnue"},
      {
          "EM-03627-13",
          "La valeur d''attribut ''status'' ''{0}'' est non persistante. L''instance de serveur ne sera pas mise à jour"},
      {"EM-03627-14",
          "Le statut ''{0}'' de l''instance de serveur est en cours de mise à jour vers ''{1}''"},
      {"EM-03627-15",
          "L''instance de serveur présente déjà le statut ''{0}''. Aucune opération ne sera effectuée"},
      {
          "EM-03627-16",
          "Impossible d''effectuer une transition du statut de l''instance de serveur de ''{0}'' à ''{1}''. Aucune opération ne sera effectuée"},
      {
          "EM-03627-17",
          "Si le statut est provisoire, attendez que l'opération d'instance de serveur précédente soit terminée"},
      {
          "EM-03627-18",
          "La transition du statut de l''instance de serveur de ''{0}'' à ''{1}'' n''exige aucune action. Aucune opération ne sera effectuée"},
      {
          "EM-03627-19",
          "Erreur interne : impossible de trouver un gestionnaire d'opérations d'instance de serveur valide. Consultez le fichier journal pour visualiser la trace d'exception détaillée"},
      {"EM-03627-20",
          "Erreur interne : aucune opération n''a été effectuée pour l''instance de serveur ''{0}''"},
      {
          "EM-03627-21",
          "Soumettez l''opération ''{0}'' sur l''instance de serveur ''{1}''. Le processus est doté de l''ID de travail ''{2}''"},
      {"EM-03627-22",
          "Exception d''opération détectée lors de la tentative d''exécution de ''{0}''"},
      {
          "EM-03627-23",
          "Le type de support ''{0}'' n''est pas pris en charge sur l''opération ''{1}'' de la ressource ''{2}''. Seuls les types ''{3}'' sont pris en charge"},
      {
          "EM-03627-24",
          "Le type de support ''{0}'' n''est pas un type de retour pris en charge pour l''opération ''{1}'' de la ressource ''{2}''. Seuls les types ''{3}'' sont pris en charge"},
      {
          "EM-03627-25",
          "Aucune ressource appropriée n''a été générée à partir de l''opération ''{0}'' sur la ressource ''{1}'' pour ''{2}''. Il s''agit d''une erreur interne inattendue"},
      {
          "EM-03627-26",
          "Les paramètres de configuration obligatoires (''{0}'') ne sont pas indiqués pour générer une ressource ''{1}''"},
      {
          "EM-03627-27",
          "Attente d''un objet ''{2}'' valide pour l''attribut ''{0}'' mais, à la place, la classe de valeur d''attribut est ''{1}''"},
      {"EM-03627-28",
          "Impossible de reconnaître la spécification de taille d''instance ''{0}'' pour le déploiement d''instance de serveur"},
      {"EM-03627-29",
          "Erreur interne : impossible de créer la ressource ''{0}''. Consultez les messages d''exception"},
      {
          "EM-03627-30",
          "Impossible d'initialiser le contexte de virtualisation pour les opérations. Consultez les messages d'exception"},
      {
          "EM-03627-31",
          "Impossible d''obtenir les informations d''instance de serveur en fonction de l''ID de demande ''{0}''. Attente d''exactement 1 instance de serveur associée à la demande mais, à la place, la liste associée à l''ID de demande comprend ''{1}'' instances de serveur"},
      {
          "EM-03627-32",
          "Impossible de déterminer les attributs d''instance de serveur à partir de l''URI de demande ''{0}''"},
      {
          "EM-03627-33",
          "Les détails de la ressource d''instance de serveur sont en cours de traitement pour le moment. La demande présente le statut ''{0}''"},
      {"EM-03627-34",
          "La demande portant l''ID ''{0}'' est déjà terminée et n''est pas programmée"},
      {"EM-03627-35",
          "La demande portant l''ID ''{0}'' est programmée avec l''ID de travail ''{1}''"},
      {"EM-03627-36",
          "Impossible de programmer la demande portant l''ID ''{0}''. Consultez le fichier journal Enterprise Manager"},
      {"EM-03627-37",
          "La demande portant l''ID ''{0}'' est en cours de programmation"},
      {"EM-03627-38", "La demande portant l''ID ''{0}'' est annulée"},
      {"EM-03627-39",
          "La demande portant l''ID ''{0}'' est en cours de traitement et a l''ID de travail ''{1}''"},
      {"EM-03627-40",
          "Il existe des erreurs d''exécution avec la demande portant l''ID ''{0}''. Consultez le fichier journal Enterprise Manager"},
      {
          "EM-03627-41",
          "La demande de la ressource portant l''ID de demande ''{0}'' est en partie satisfaite. Consultez le fichier journal Enterprise Manager"},
      {"EM-03627-42",
          "La ressource portant l''ID de demande ''{0}'' est en cours d''achèvement"},
      {
          "EM-03627-43",
          "La ressource portant l''ID de demande ''{0}'' a rencontré une exception lors de son achèvement. Consultez le fichier journal Enterprise Manager"},
      {"EM-03627-44",
          "La ressource portant l''ID de demande ''{0}'' a pris fin"},
      {"EM-03627-45",
          "La ressource portant l''ID de demande ''{0}'' ne dispose pas d''un statut reconnaissable"},
      {"EM-03627-46",
          "Instance de serveur portant l''ID ''{0}'' introuvable"},
      {"EM-03627-47",
          "Exception système détectée lors de la tentative d'obtention des attributs d'instance de serveur"},
      {
          "EM-03627-48",
          "Ne reconnaît pas la taille d''instance portant l''ID ''{0}''. Elle n''existe plus ou l''utilisateur ne dispose pas des privilèges suffisants"},
      {
          "EM-03627-49",
          "L''URI de demande ''{0}'' permettant d''obtenir les informations d''option d''instance n''est pas valide. Un URI d''option d''instance valide peut être obtenu en accédant à l''attribut instance_options de la ressource du cloud d''infrastructure"},
      {"EM-03627-50",
          "Une exception interne s''est produite lors de la tentative d''obtention des informations VDISK de l''instance de serveur portant l''ID ''{0}''"},
      {
          "EM-03627-51",
          "Impossible de déterminer les attributs d''instance d''assemblage à partir de l''URI de demande ''{0}''"},
      {
          "EM-03627-52",
          "Impossible de déterminer l''attribut d''instance d''assemblage ''{0}'' à partir du GUID d''assemblage ''{1}''"},
      {
          "EM-03627-53",
          "Impossible de déterminer l''attribut d''instance d''assemblage ''{0}'' à partir de la demande d''assemblage ''{1}''"},
      {
          "EM-03627-54",
          "L''URI ''{0}'' indiqué dans l''attribut based_on ne se trouve pas dans l''espace d''URI correct"},
      {"EM-03627-55", "Modèle enregistré sous ''{0}''{1}"},
      {"EM-03627-56",
          "Aucune opération n''a été exécutée sur l''élément ''{0}'' portant le nom ''{1}''"},
      {
          "EM-03627-57",
          "Soumettez l''opération ''{0}'' sur ''{1}'' ''{2}''. Le processus est doté de l''ID de travail ''{3}''"},
      {
          "EM-03627-58",
          "En attente d''analyse d''une valeur de classe ''{0}''. Cependant, la valeur transmise est ''{1}''"},
      {
          "EM-03627-59",
          "Aucune opération de mise à l''échelle exécutée. Il y a ''{1}'' noeuds existants, et la demande requiert ''{0}'' noeuds"},
      {
          "EM-03627-60",
          "L'opération de mise à l'échelle est prise en charge uniquement sur un groupe d'evolutivité représentant un niveau dans un assemblage"},
      {
          "EM-03627-61",
          "Impossible d''exécuter l''opération de mise à l''échelle sur ''{0}'' pour passer de ''{1}'' à ''{2}'' noeuds"},
      {"EM-03627-62",
          "Impossible de déterminer la ressource ''{0}'' à partir de l''ID ''{1}''"},
      {
          "EM-03627-63",
          "Impossible de trouver une ressource ''{0}'' dans le contexte de la ressource ''{1}'' basé sur l''ID ''{2}'' avec l''URI ''{3}''"},
      {"EM-03627-64",
          "La machine virtuelle doit être arrêtée avant d'être supprimée"},
      // EM-03628-AAA

      {"EM-03628-1",
          "Durée nécessaire au traitement de la demande ''{0}'' : ''{1}'' secondes"},
      {"EM-03628-2",
          "Durée nécessaire à la mise à jour du quota de la demande ''{0}'' : ''{1}'' secondes"},
      // EM-03629 // ResourceType keys

      {"EM-03629-1", "Groupe d'évolutivité de la demande "}, {"EM-03629-2",
          "Groupe d'évolutivité qui est un conteneur pour une demande contenant plusieurs serveurs dans le contexte de déploiement du modèle"}, {"EM-03629-3",
          "Groupe d'evolutivité qui est un niveau pour une structure d'assemblage complexe"}, {"EM-03629-4",
          "Cloud d'infrastructure"}, {"EM-03629-5",
          "Cloud d'infrastructure avec portail libre-service et gestion de la virtualisation"}, {"EM-03629-6",
          "Centre de données virtuel Oracle Enterprise Manager sur la zone "}, {"EM-03629-7",
          "Le centre de données virtuel est un regroupement logique de ressources virtualisées dans une zone particulière"},
      // EM-03630
      // Orphan request

      {"EM-03630-1",
          "Les informations sur l''ID de demande par GUID cible ''{0}'' sont introuvables"}, {"EM-03630-2",
          "Procédure de déploiement de nettoyage introuvable"}, {"EM-03630-3",
          "Exception SQLException générée lors de l''extraction des détails de l''élément DbPlatformInstance lors de l''interrogation avec l''ID ''{0}''"}, {"EM-03630-4",
          "Impossible de déterminer les attributs DbPlatformInstance à partir de l''URI de demande ''{0}''"}, {"EM-03630-5",
          "Exception inattendue générée lors de la suppression de l''élément DbPlatformInstance avec le GUID ''{0}''"}, {"EM-03630-6",
          "Impossible de déterminer l''attribut DBPlatformInstance ''En fonction de'' à partir de l''ID de demande ''{0}''"}, {"EM-03630-7",
          "Impossible de déterminer l''attribut DBPlatformInstance ''Zone de destination'' à partir de l''ID de demande ''{0}''"}, {"EM-03630-8",
          "Impossible de déterminer l''attribut DBPlatformInstance ''Chaîne de connexion'' à partir du GUID cible ''{0}''"},

      {"EM-03630-9",
          "Configuration de procédure introuvable pour le GUID de configuration ''{0}''"},

      {
          "EM-03630-10",
          "Exception SQLException générée lors de l''extraction des zones de base de données associées à l''élément DbPlatformTemplate avec le GUID de configuration ''{0}''"},
      {
          "EM-03630-11",
          "Exception SQLException générée lors de l'extraction des éléments DbPlatformTemplates dans le cloud"},
      {"EM-03630-12",
          "Exception PAFException générée lors de l'extraction des éléments DbPlatformTemplates dans le cloud"},
      {
          "EM-03630-13",
          "L''élément DBPlatformTemplate est introuvable à partir de l''URI ''{0}''"},
      {
          "EM-03630-14",
          "Exception SQLException générée lors de l''extraction de l''élément DbPlatformTemplate avec l''URI ''{0}''"},
      {
          "EM-03630-15",
          "Exception PAFException générée lors de l''extraction de l''élément DbPlatformTemplate avec l''URI ''{0}''"},
      {
          "EM-03630-16",
          "Exception SQLException générée lors de l''extraction des éléments DbPlatformInstances dans la zone avec l''ID ''{0}''"},
      {
          "EM-03630-17",
          "Une seule entrée est attendue de la requête d''informations, mais ''{0}'' éléments ont été obtenus pour le GUID ''{1}''"},
      {
          "EM-03630-18",
          "Impossible de localiser l''élément DbPlatformInstance à partir de l''URI ''{0}''"},
      {
          "EM-03630-19",
          "Exception générée lors de l''extraction du descripteur de connexion pour l''élément DbPlatformInstance avec le nom ''{0}''"},
      {
          "EM-03630-20",
          "Exception générée lors de l'extraction du descripteur SsaConsoleModelAM"},
      {"EM-03630-21",
          "Le descripteur SsaConsoleModelAM a été renvoyé en tant que valeur NULL"},
      {
          "EM-03630-22",
          "Exception PAFException générée lors de l''extraction de l''élément ProcedureConfiguration pour le GUID de configuration ''{0}''"},
      {"EM-03630-23",
          "Exception générée lors de la soumission de CDP avec le nom de demande ''{0}''"},
      {
          "EM-03630-24",
          "Exception générée lors de la mise à jour de la table des demandes SSA avec le nom de demande ''{0}''"},
      {"EM-03630-25",
          "Exception SQLException générée lors de l'annulation de la connexion"},
      {
          "EM-03630-26",
          "Exception inattendue générée lors de la création de l'élément DbPlatformInstance"},
      {"EM-03630-27",
          "Impossible de localiser la demande SSA à partir de l''URI ''{0}''"},
      {
          "EM-03630-28",
          "L''élément DbPlatformInstance portant le nom ''{0}'' a déjà été créé. Choisissez un autre nom et resoumettez la demande"},
      {
          "EM-03630-29",
          "Exception inattendue générée lors du clonage de l''élément ProcedureConfiguration avec le GUID ''{0}''"}, };

  /**
   * ListResourceBundle calls this method when it loads the bundle, and every key and text it
   * serves comes from the returned rows. The first row does not hold a message: it maps a
   * class-name-like key to the fixed value "OJDL", and getKeys lists it like any other key.
   */
  @Override
  public Object[][] getContents() {
    // Returns the shared static array itself rather than a copy, so any caller that changes its
    // rows changes the table that is read at load time.
    return contents;
  }
}
