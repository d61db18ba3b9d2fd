/*
 * Supplies French text for the JAAS_ numbered log and error messages of the cloud API logging
 * layer as a Java resource bundle. The class holds one static table of key and text pairs and
 * hands it to ListResourceBundle through getContents. The base class calls getContents to build
 * its key lookup the first time a message or the key set is requested. Callers look a message up
 * by key through the standard ResourceBundle methods and fill its {n} placeholders themselves. The
 * table also holds one entry whose key is a class name rather than a message id, mapped to the
 * value OJDL.
 */
package oracle.sysman.ssa.cloudapi.logging.rb;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by adding the _fr locale suffix to the base bundle
 * name, so the class name and package must stay in step with that base name. The class must stay
 * public with an accessible no-argument constructor, here the implicit default one, or getBundle
 * cannot create it. A key absent from this table is looked up in the parent bundle that getBundle
 * links in. If no bundle in that chain has the key, getString throws MissingResourceException.
 */
public class JaasLogRBMsg_fr extends ListResourceBundle
{

/**
 * Each row is a two-element pair of a String key and its String text, and every key here appears
 * once. A null key or value makes the base class throw NullPointerException when it builds its
 * lookup. In texts that take {n} arguments, apostrophes are doubled because
 * java.text.MessageFormat reads a single quote as the start of quoted text that it does not
 * format. For example, formatting JAAS_00002 with x and y gives Impossible de traiter la demande
 * pour 'x' sur 'y'. JAAS_00096 takes five values bound to {0} through {4}. Several keys share the
 * same text, such as JAAS_00004, JAAS_00037 and JAAS_00078, so only the key identifies which
 * message was raised.
 */
static final Object[][] contents = 
{

{"oracle.core.ojdl.logging.MessageIdKeyResourceBundle",    "OJDL"},

{"JAAS_00001", "ID de type de demande introuvable pour ''{0}''"},

{"JAAS_00002", "Impossible de traiter la demande pour ''{0}'' sur ''{1}''"},

{"JAAS_00003", "Impossible de traiter la demande sur ''{0}''"},

{"JAAS_00004", "La méthode ''{0}'' n''est pas prise en charge sur la ressource de machine virtuelle"},

{"JAAS_00005", "Impossible d'extraire les informations de zone"},

{"JAAS_00006", "Exception lors de l'obtention de JavaPlatformInstance pour la zone"},

{"JAAS_00007", "Impossible d'extraire les informations de modèle de zone"},

{"JAAS_00008", "Zone introuvable pour l''ID de contexte ''{0}''"},

{"JAAS_00009", "URI de zone ''{0}'' non valide"},

{"JAAS_00010", "Erreur lors de l'obtention des informations de zone"},

{"JAAS_00011", "Informations de contexte manquantes"},

{"JAAS_00012", "La méthode ''{0}'' n''est pas prise en charge sur la ressource de composant d''instance d''application."},

{"JAAS_00013", "Impossible de supprimer l'instance de composant d'application."},

{"JAAS_00014", "Impossible d'obtenir les informations de composant d'application."},

{"JAAS_00015", "Impossible de générer l''URI de modèle de service pour l''URN ''{0}''"},

{"JAAS_00016", "Appel pour obtenir l'URN non valide"},

{"JAAS_00017", "Impossible de décoder l'URN"},

{"JAAS_00018", "Impossible d''extraire ApplicationInstanceComponent pour l''utilisateur ''{0}''"},

{"JAAS_00019", "La méthode ''{0}'' n''est pas prise en charge sur la ressource ApplicationInstanceDeployment"},

{"JAAS_00020", "Les informations ApplicationInstanceDeployment identifiées par l''ID ''{0}'' sont introuvables"},

{"JAAS_00021", "Exception lors du remplissage des données ApplicationInstanceDeployment identifiées par l''ID ''{0}''"},

{"JAAS_00022", "Informations JavaPlatformInstance introuvables pour l''élément ApplicationInstanceDeloyment identifié par l''ID ''{0}''"},

{"JAAS_00023", "Exception lors du remplissage des informations JavaPlatformInstance pour l''élément ApplicationInstanceDeployment identifié par l''ID ''{0}''"},

{"JAAS_00024", "Les informations ApplicationInstanceDeployment portant l''ID ''{0}'' sont introuvables"},

{"JAAS_00025", "Impossible de construire l''espace d''URI pour l''élément ApplicationInstanceDeployment portant l''ID ''{0}''"},

{"JAAS_00026", "Champ Statut non spécifié"},

{"JAAS_00027", "Champ Statut spécifié non valide"},

{"JAAS_00028", "Erreur lors de l'ajout à l'instance d'application "},

{"JAAS_00029", "Champ 'name' manquant pour l'élément ApplicationInstanceDeployment"},

{"JAAS_00030", "Champ 'application_instance_component' manquant pour l'élément ApplicationInstanceDeployment"},

{"JAAS_00031", "Impossible de créer l''application de déploiement sur l''élément JavaPlatformInstance ''{0}''"},

{"JAAS_00032", "Exception lors de la tentative d''annulation du déploiement de l''élément ApplicationInstanceDeployment portant l''ID ''{0}''"},

{"JAAS_00033", "JavaPlatformInstance introuvable pour l''élément ApplicationInstanceDeploymentRequest portant l''ID ''{0}''"},

{"JAAS_00034", "Impossible de générer les attributs pour l''élément ApplicationInstanceDeploymentRequest ''{0}''"},

{"JAAS_00035", "ID de contexte non valide"},

{"JAAS_00036", "Le format de l''URI de demande ''{0}'' est incorrect pour l''élément ApplicationInstanceDeploymentRequest"},

{"JAAS_00037", "La méthode ''{0}'' n''est pas prise en charge sur la ressource de machine virtuelle"},

{"JAAS_00038", "Impossible d'extraire la source de données"},

{"JAAS_00039", "Impossible de déterminer l'URI de l'élément JavaServiceinsrance"},

{"JAAS_00040", "Champ Nom non spécifié"},

{"JAAS_00041", "Champ URL de domaine non spécifié"},

{"JAAS_00042", "Champ URL de connexion non spécifié"},

{"JAAS_00043", "Champ Nom utilisateur/mot de passe de base de données non spécifié"},

{"JAAS_00044", "Champ Pilote non spécifié"},

{"JAAS_00045", "Impossible de créer la source de données car le nom de la source de données est trop long"},

{"JAAS_00046", "Impossible de créer la source de données"},

{"JAAS_00047", "Le format de l''URI de demande ''{0}'' est incorrect pour l''élément DatasourceRequest"},

{"JAAS_00048", "Impossible de générer les attributs pour la demande de source de données ''{0}''"},

{"JAAS_00049", "La méthode ''{0}'' n''est pas prise en charge sur la ressource JavaPlatformInstance"},

{"JAAS_00050", "Nom de domaine vide pour l''élément JavaPlatformInstance portant l''ID ''{0}''"},

{"JAAS_00051", "Nom de service vide pour l''élément JavaPlatformInstance portant l''ID ''{0}''"},

{"JAAS_00052", "Publication sur l''élément JavaPlatformInstance avec le type de support ''{0}'' non prise en charge"},

{"JAAS_00053", "Nom de service vide pour l''élément JavaPlatformInstance portant l''ID ''{0}''"},

{"JAAS_00054", "Mise à l'échelle de l'instance par 0 serveur impossible"},

{"JAAS_00055", "Détails de cluster WebLogic introuvables pour l''élément JavaPlatformInstance portant l''ID ''{0}''"},

{"JAAS_00056", "Nombre de serveurs de cluster WebLogic introuvable pour l''élément JavaPlatformInstance portant l''ID ''{0}''"},

{"JAAS_00057", "L''élément JavaPlatformInstance portant l''ID ''{0}'' comporte déjà ''{1}'' serveurs"},

{"JAAS_00058", "Exception détectée lors de la soumission de la demande de mise à l''échelle pour l''élément JavaPlatformInstance portant l''ID ''{0}''"},

{"JAAS_00059", "Les serveurs demandés pour la mise à l'échelle ne peuvent pas être vides"},

{"JAAS_00060", "Les informations JavaPlatformInstance identifiées par l''ID ''{0}'' sont introuvables"},

{"JAAS_00061", "Source de données introuvable pour l''élément JavaPlatformInstance portant l''ID ''{0}''"},

{"JAAS_00062", "Impossible de construire l''espace d''URI pour l''élément JavaPlatformInstance portant l''ID ''{0}''"},

{"JAAS_00063", "Pilotes JDBC introuvables pour l''élément JavaPlatformInstance ''{0}''"},

{"JAAS_00064", "Eléments ApplicationInstsanceDeployments introuvables pour l''élément JavaPlatformInstance portant l''ID ''{0}''"},

{"JAAS_00065", "Impossible d''extraire les paramètres obligatoires lors de la suppression de l''élément JavaPlatformInstance portant l''ID ''{0}''"},

{"JAAS_00066", "Echec lors de la soumission de la demande de nettoyage pour l''élément JavaPlatformInstance portant l''ID ''{0}''"},

{"JAAS_00067", "nombre de serveurs introuvable pour le cluster WebLogic identifié par l''ID ''{0}''"},

{"JAAS_00068", "informations sur le nom de domaine identifiées par l''ID ''{0}'' introuvables"},

{"JAAS_00069", "informations sur le nom d''instance identifiées par l''ID ''{0}'' introuvables"},

{"JAAS_00070", "Vous devez indiquer un modèle valide dans la ressource JavaPlatformIntance"},

{"JAAS_00071", "Champ Nom manquant pour l'instance"},

{"JAAS_00072", "Champ Zone manquant pour l'instance"},

{"JAAS_00073", "Impossible de démarrer le déploiement de l'instance"},

{"JAAS_00074", "Le format de l''URI de demande ''{0}'' est incorrect pour l''élément JavaPlatformInstanceRequest"},

{"JAAS_00075", "Le format de l''URI de demande portant l''ID ''{0}'' est incorrect pour l''élément JavaPlatformInstanceRequest"},

{"JAAS_00076", "Impossible de générer les attributs pour la demande JavaPlatformInstance ''{0}''"},

{"JAAS_00077", "Informations de contexte manquantes"},

{"JAAS_00078", "La méthode ''{0}'' n''est pas prise en charge sur la ressource de machine virtuelle"},

{"JAAS_00079", "Modèle introuvable pour l''ID de contexte ''{0}''"},

{"JAAS_00080", "Exception lors de l''obtention de l''élément JaasZone pour le modèle ''{0}''"},

{"JAAS_00081", "Exception lors de l''obtention de l''élément JavaPlatformInstance pour le modèle ''{0}''"},

{"JAAS_00082", "Erreur lors de l'extraction des informations de modèle"},

{"JAAS_00083", "Erreur lors de l'obtention de la liste des modèles."},

{"JAAS_00084", "Paramètres d'entrée non valides ; vérifiez à nouveau la syntaxe"},

{"JAAS_00085", "L''espace URI ''{0}'' est introuvable"},

{"JAAS_00086", "Echec de la création de la ressource"},

{"JAAS_00087", "La catégorie de bibliothèque de logiciels par défaut n'est pas configurée pour la ressource d'infrastructure"},

{"JAAS_00088", "Impossible d''obtenir la catégorie de composant de bibliothèque de logiciels avec l''URN ''{0}''"},

{"JAAS_00089", "Impossible de reconnaître le type de contenu ''{0}'' pour la demande POST multipart"},

{"JAAS_00090", "L''opération ''{0}'' n''est pas prise en charge pour JavaPlatformInstanceRequest"},

{"JAAS_00091", "Le statut de l'élément JavaPlatformInstanceRequest peut être uniquement STOP/START"},

{"JAAS_00092", "Le statut de l'élément DataSource peut être uniquement TEST"},

{"JAAS_00093", "Impossible d'extraire la source de données en raison de l'échec de son test."},

{"JAAS_00094", "Impossible de déployer l''application sur l''élément JavaPlatformInstance ''{0}''"},

{"JAAS_00095", "Une erreur inconnue est survenue lors de l'exécution de la demande. Pour plus d'informations, consultez la trace de pile."},

{"JAAS_00096", "L''utilisateur ''{0}'' n''a pas accès à l''interaction de ressource ''{1}'' du type de service Cloud à l''aide de la méthode ''{2}'' sur le type d''approbation ''{3}'' et le type de contenu ''{4}''"},

{"JAAS_00097", "Echec de la demande portant l''ID ''{0}'' car le quota restant pour la création de l''instance de plate-forme Java pour l''utilisateur est 0"},

{"JAAS_00126", "Le champ Statut ne peut pas être une chaîne vide"},

{"JAAS_00129", "Le champ 'name' ne peut pas être vide pour l'élément ApplicationInstanceDeployment"},

{"JAAS_00130", "Le champ 'application_instance_component' ne peut pas être vide pour l'élément ApplicationInstanceDeployment"},

{"JAAS_00131", "Le champ 'application_instance_component' contient un URN non valide"},

{"JAAS_00140", "Le champ Nom ne peut pas être vide"},

{"JAAS_00142", "Le champ URL de connexion ne peut pas être vide"},

{"JAAS_00143", "Le champ Nom utilisateur/mot de passe de base de données ne peut pas être vide"},

{"JAAS_00144", "N'est plus utilisé"},

{"JAAS_00147", "Echec du test de la connexion de source de données"},

{"JAAS_00150", "Données de formulaire multipart non valides"},

{"JAAS_00151", "Type de contenu non valide"},

{"JAAS_00152", "Nom de fichier non valide"},

{"JAAS_00153", "Fichier introuvable"},

{"JAAS_00154", "Impossible de transmettre le fichier à télécharger"},

{"JAAS_00155", "Impossible de télécharger le fichier"},

 };

    /**
     * Implements the only abstract method of ListResourceBundle. The base class calls it once, on
     * the first handleGetObject or key listing, and copies the rows into its own lookup map. Later
     * lookups and getKeys answer from that map rather than from the array.
     */
    @Override
protected Object[][] getContents()
    {
        // Returns the shared static array itself, not a copy, so every instance of this bundle
        // reads the same rows. Because the array is package-private, classes in this package can
        // also read it directly without going through ResourceBundle.
        return contents;
    }
}
