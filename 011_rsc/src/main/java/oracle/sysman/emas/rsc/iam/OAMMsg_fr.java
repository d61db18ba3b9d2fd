/*
 * Supplies French display text for Oracle Access Management monitoring screens as a fixed table of
 * key and text pairs, served through the standard Java resource-bundle lookup. Callers never touch
 * the table directly: ResourceBundle resolves a key to its French string by calling getContents
 * once and indexing the returned rows. The texts cover page titles, menu labels, table column
 * headers, empty-table messages and error messages. A few values carry placeholders, so how a
 * caller must format them depends on the entry.
 */
package oracle.sysman.emas.rsc.iam;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class when a French locale is requested for the base name
 * without the _fr suffix, because the suffix follows the language-code naming rule. A key missing
 * here is then looked up in the parent bundle chain. Only when no bundle in the chain has the key
 * does getString throw MissingResourceException. Since ListResourceBundle already implements
 * handleGetObject and getKeys from getContents, the class needs nothing beyond the table.
 */
public class OAMMsg_fr extends ListResourceBundle
{
  /**
   * Each inner array must hold exactly two elements, a String key followed by its value.
   * ListResourceBundle casts element zero to String and throws NullPointerException on the first
   * lookup if a key or value is null. Rows go into a HashMap in order, so a repeated key would
   * keep the later row's text. Keys match case-sensitively and are not shown to users. Every value
   * here is a String, which is what getString needs: it casts the found object and would fail on
   * any other type. The array and its rows stay mutable even though the field is final.
   */
  static final Object[][] contents =
  {
    {
      "BLANK", " "
    },
    {
      "NA", "N/A"
    },
    {
      "OAM_SERVER", "Serveur Oracle Access Management"
    },
    {
      "OAM_CLUSTER", "Cluster Oracle Access Management"
    },
    {
      "OAM_HOME_PAGETITLE", "Serveur Access Management"
    },
    {
      "OAM_CLUSTER_HOME_PAGETITLE", "Cluster Access Manager"
    },
    {
      "OAM_SERVICES_PAGETITLE", "Composants Access Manager"
    },
    {
      "ORACLE_ACCESS_MANAGER", "Access Manager"
    },
    {
      "OAM_SERVICES_MENU", "Performances des composants"
    },
    {
      "OAMHOME_OIF_MENU", "Identity Federation"
    },
    {
      "SSO_MENUITEM", "Accès avec connexion unique"
    },
    {
      "KEY_METRICS", "Mesures de clé"
    },
    {
      "OAM_WEBSSO", "Accès avec connexion unique Web"
    },
    {
      "OIF_PERF", "Performances d'Identity Federation"
    },
    {
      "STS_PERF", "Performances du service de token de sécurité"
    },
    {
      "MOBILE_AND_SOCIAL", "Mobile And Social"
    },
    {
      "REGION_NOT_CONF", "Région non configurée"
    },
    {
      "TABLE_EMPTY_TEXT", "Aucune donnée trouvée"
    },
    {
      "PAGE_NOT_SUPPORTED", "Cette page n'est pas prise en charge pour cette version d'OAM"
    },
    {
      "MISSING_PROP_MSG", "Il manque certaines propriétés de configuration de la surveillance. Les mesures relatives aux demandes et aux rapprochements du cluster Oracle Access Manager ne pourront être collectées que lorsque les propriétés manquantes auront été fournies. Accédez à la page Configuration de la surveillance à partir du menu cible pour configurer ces propriétés."
    },
    {
      "NO_DB_FOUND", "La base de données utilisée par Oracle Access Manager n'est pas surveillée par Oracle Enterprise Manager. Les informations relatives aux performances de base de données peuvent uniquement être affichées lorsque la cible de base de données est repérée et surveillée avec un rôle normal."
    },
    {
      "NON_NORMAL_ROLE", "Les informations d'identification de surveillance de l'utilisateur de la base de données OAM ne sont pas définies. Les mesures de base de données telles que Principales instructions SQL ou Tables principales ne seront pas collectées. Accédez à Configuration->Sécurité->Informations d'identification de surveillance->Cluster Oracle Access Manager pour entrer les informations d'identification de surveillance."
    },
    {
      "AUTHENTICATIONS_HEADER", "Authentifications"
    },
    {
      "AUTHENTICATIONS_RATE", "Authentifications par seconde"
    },
    {
      "AVERAGE_AUTHENTICATIONS_LATENCY", "Latence d'authentification moyenne (ms)"
    },
    {
      "AUTHENTICATIONS_SUCCESS_RATE", "Taux de succès (% d'authentifications réussies)"
    },
    {
      "AUTHORIZATIONS_HEADER", "Autorisations"
    },
    {
      "AUTHORIZATIONS_RATE", "Autorisations par seconde"
    },
    {
      "AVERAGE_AUTHORIZATIONS_LATENCY", "Latence d'autorisation moyenne (ms)"
    },
    {
      "AUTHORIZATIONS_SUCCESS_RATE", "Taux de succès (% d'autorisations réussies)"
    },
    {
      "LDAP_SERVERS_HEADER", "Serveurs LDAP"
    },
    {
      "LDAP_SERVER_NAME", "Nom de serveur"
    },
    {
      "LDAP_SERVER_STATUS", "Statut"
    },
    {
      "LDAP_SERVER_TYPE", "Type de serveur"
    },
    {
      "LDAP_SERVER_HOST", "Nom d'hôte"
    },
    {
      "LDAP_SERVER_PORT", "Port"
    },
    {
      "LDAP_SERVER_OPERATIONS_RATE", "Opérations LDAP par seconde"
    },
    {
      "LDAP_SERVER_OPERATIONS_LATENCY", "Latence LDAP (ms)"
    },
    {
      "LDAP_SERVER_OPERATIONS_SUCCESS_RATE", "Taux de succès LDAP"
    },
    {
      "LDAP_PROVIDERS_TABLE_SUMMARY_TEXT", "Liste de tous les serveurs LDAP configurés pour cette instance OAM."
    },
    {
      "ACCESS_CLIENTS_HEADER", "Clients Access"
    },
    {
      "APPLICATION_DOMAINS_HEADER", "Domaines d'application"
    },
    {
      "APPLICATION_DOMAIN_ID", "Nom de domaine d'application"
    },
    {
      "ACCESS_CLIENT_ID", "ID de client"
    },
    {
      "ACCESS_CLIENT_STATUS", "Statut"
    },
    {
      "ACCESS_CLIENT_TYPE", "Type"
    },
    {
      "ACCESS_CLIENT_HOST", "Nom d'hôte"
    },
    {
      "ACCESS_CLIENT_PORT", "Port"
    },
    {
      "ACCESS_CLIENT_AUTHN_OPERATIONS_RATE", "Authentifications par seconde"
    },
    {
      "ACCESS_CLIENT_AUTHN_OPERATIONS_LATENCY", "Latence (ms)"
    },
    {
      "ACCESS_CLIENT_AUTHN_SUCCESS_FAIL_RATIO", "Taux de succès (%)"
    },
    {
      "ACCESS_CLIENT_AUTHZ_OPERATIONS_RATE", "Autorisations par seconde"
    },
    {
      "ACCESS_CLIENT_AUTHZ_OPERATIONS_LATENCY", "Latence (ms)"
    },
    {
      "ACCESS_CLIENT_AUTHZ_SUCCESS_FAIL_RATIO", "Taux de succès (%)"
    },
    {
      "ACCESS_CLIENT_TABLE_SUMMARY_TEXT", "Liste de tous les clients Web Access configurés pour cette instance OAM."
    },
    {
      "APPLICATION_DOMAINS_TABLE_SUMMARY_TEXT", "Liste de tous les domaines d'application configurés pour cette instance OAM."
    },
    {
      "ACCESS_CLIENT_TYPE_OSSO_10G", "OSSO 10G"
    },
    {
      "ACCESS_CLIENT_TYPE_OAM_10G", "OAM WebGate"
    },
    {
      "ACCESS_CLIENT_TYPE_APPLICATIONS", "Application"
    },
    {
      "ACCESS_SUITE_SERVICES", "Performances des composants"
    },
    {
      "ACCESS_SUITE_TOKEN_SERVICE", "Service de token de sécurité"
    },
    {
      "TOKEN_ISSUANCE_HEADER", "Emission de tokens"
    },
    {
      "TOKEN_VALIDATION_HEADER", "Validation de tokens"
    },
    {
      "STS_ISSUANCE_RATE", "Demandes par seconde"
    },
    {
      "STS_TOKEN_ISSUANCE_RATE", "Emissions de tokens par seconde"
    },
    {
      "STS_ISSUANCE_LATENCY", "Latence d'émission moyenne (ms)"
    },
    {
      "STS_ISSUANCE_SUCCESS_RATE", "Taux de succès des émissions (%)"
    },
    {
      "STS_VALIDATION_RATE", "Demandes par seconde"
    },
    {
      "STS_TOKEN_VALIDATION_RATE", "Validations de tokens par seconde"
    },
    {
      "STS_VALIDATION_LATENCY", "Latence de validation moyenne (ms)"
    },
    {
      "STS_VALIDATION_SUCCESS_RATE", "Taux de succès des validations (%)"
    },
    {
      "STS_ISSUANCE_BINDING", "Authentification des émissions (WS-Trust)"
    },
    {
      "STS_VALIDATION_BINDING", "Authentification des validations (WS-Trust)"
    },
    {
      "STS_CORE_TOKEN_OPERATIONS", "Opérations de token"
    },
    {
      "STS_CORE_TOKEN_OPERATIONS_AGGREGATED", "Opérations de token (agrégées)"
    },
    {
      "STS_PARTNERS", "Partenaires demandeurs"
    },
    {
      "STS_PARTNER_ID", "ID de partenaire"
    },
    {
      "STS_PARTNERS_AGGREGATED", "Partenaires demandeurs (agrégés)"
    },
    {
      "STS_PARTNER_DETAILS_MESSAGE", "Sélectionnez un partenaire pour afficher plus de détails."
    },
    {
      "STS_PARTNER_DETAILS", "Détails de partie réceptrice pour %s"
    },
    {
      "RELYING_PARTY_PARTNER_ID", "ID de partenaire"
    },
    {
      "NO_RELYING_PARTNER_FOUND", "Aucune partie réceptrice trouvée."
    },
    {
      "NO_STS_PARTNER_FOUND", "Aucun partenaire de service de token de sécurité trouvé."
    },
    {
      "NO_CORE_TOKENS_FOUND", "Aucune donnée d'opération de token."
    },
    {
      "STS_TOKEN_TYPE", "Type de token"
    },
    {
      "STS_TOKEN_CREATED", "Nombre total de tokens générés"
    },
    {
      "STS_TOKEN_VALIDATED", "Nombre total de tokens validés"
    },
    {
      "STS_TOKEN_VALIDATION_FAILURE_RATE", "Taux d'échec"
    },
    {
      "TOKEN_REQUESTS", "Nombre total de demandes"
    },
    {
      "TOKEN_REQUEST_RATE", "Demandes par seconde"
    },
    {
      "IDP_FED_SSO", "Accès avec connexion unique fédéré du fournisseur d'identités"
    },
    {
      "SP_FED_SSO", "Accès avec connexion unique fédéré du fournisseur de services"
    },
    {
      "OIF_TOTAL_FedSSORequestProcessing_COMPLETED", "Nombre total d'accès avec connexion unique fédérés du fournisseur d'identités (depuis le démarrage)"
    },
    {
      "OIF_TOTAL_FedSSORequestProcessing_THROUGHPUT", "Nombre total d'accès avec connexion unique fédérés du fournisseur d'identités (par seconde)"
    },
    {
      "OIF_TOTAL_FedSSORequestProcessing_AVG", "Latence totale d'accès avec connexion unique fédéré du fournisseur d'identités (ms)"
    },
    {
      "OIF_TOTAL_FedSSOResponseProcessing_COMPLETED", "Nombre total d'accès avec connexion unique fédérés du fournisseur de services (depuis le démarrage)"
    },
    {
      "OIF_TOTAL_FedSSOResponseProcessing_THROUGHPUT", "Nombre total d'accès avec connexion unique fédérés du fournisseur de services (par seconde)"
    },
    {
      "OIF_TOTAL_FedSSOResponseProcessing_AVG", "Latence totale d'accès avec connexion unique fédéré du fournisseur de services"
    },
    {
      "FEDSSO_NOT_CONF", "Région SSO de fédérations non configurée"
    },
    {
      "IDENTITY_PROVIDERS", "Fournisseurs d'identités"
    },
    {
      "SERVICE_PROVIDERS", "Fournisseurs de services"
    },
    {
      "FEDREGIONTITLE", "Fédération entre clients Access et service de token de sécurité"
    },
    {
      "PARTNER", "Partenaire"
    },
    {
      "TOTAL_OPS", "Nombre total d'opérations"
    },
    {
      "REQ_PER_SEC", "Demandes (par seconde)"
    },
    {
      "LATENCY", "Latence (ms)"
    },
    {
      "DATA_IDENTITY_HEADER", "Banques d'identités et de données"
    },
    {
      "DATA_IDENTITY_DB", "Instance de base de données"
    },
    {
      "DATA_IDENTITY_OVD", "Oracle Virtual Directory"
    },
    {
      "DATA_IDENTITY_SOA", "Infrastructure SOA Oracle"
    },
    {
      "NO_LDAP_IDENTITY_FOUND", "Aucune banque d'identités et de données n'a été trouvée."
    },
    {
      "DATA_IDENTITY_TABLE_SUMMARY_TEXT", "Liste des banques d'identités et de données pour le cluster Oracle Access Manager."
    },
    {
      "TYPE", "Type"
    },
    {
      "LOCAL_LOGIN_USER_REG", "Connexions locales et inscriptions d'utilisateurs"
    },
    {
      "MOBILE_TOKEN_SERVICE", "Service de token mobile"
    },
    {
      "OIC_CreateOAMAccessToken_AVG", "Latence de token de création d'accès (ms)"
    },
    {
      "OIC_CreateOAMUserToken_AVG", "Latence de token de création d'utilisateur (ms)"
    },
    {
      "OIC_CreateOAMClientToken_AVG", "Latence de token de création de client (ms)"
    },
    {
      "OIC_GetOAMToken_AVG", "Latence de token d'obtention (ms)"
    },
    {
      "OIC_TerminateOAMToken_AVG", "Latence de token d'interruption (ms)"
    },
    {
      "OIC_CreateJWTAccessToken_AVG", "Latence de token de création d'accès JWT (ms)"
    },
    {
      "OIC_CreateJWTUserToken_AVG", "Latence de token de création d'utilisateur JWT (ms)"
    },
    {
      "OIC_CreateJWTClientToken_AVG", "Latence de token de création de client JWT (ms)"
    },
    {
      "OIC_GetJWTToken_AVG", "Latence de token d'obtention JWT (ms)"
    },
    {
      "OIC_TerminateJWTToken_AVG", "Latence de token d'interruption JWT (ms)"
    },
    {
      "OPERATIONS", "Opérations (par seconde)"
    },
    {
      "USER_PROFILE_SERVICE", "Service de profil utilisateur"
    },
    {
      "CREATIONS", "Créations"
    },
    {
      "READ", "Lire"
    },
    {
      "DELETE", "Supprimer"
    },
    {
      "UPDATE", "Mettre à jour"
    },
    {
      "SEARCH", "Rechercher"
    },
    {
      "INTERNET_ID_SERVICE", "Service d'identité Internet"
    },
    {
      "PROTOCOL", "Protocole"
    },
    {
      "PROVIDER", "Fournisseur"
    },
    {
      "AUTHENTICATION", "Authentifications (par seconde)"
    },
    {
      "DEPLOYMENTS_HEADER", "Déploiements"
    },
    {
      "DEPLOYMENT_INSTANCE_NAME", "Nom d'instance"
    },
    {
      "DEPLOYMENT_STATUS", "Statut"
    },
    {
      "DEPLOYMENTS_TABLE_SUMMARY_TEXT", "Liste de tous les déploiements de cette installation OAM."
    },
    {
      "SERVER_RESOURCE_USAGE", "Utilisation des ressources du serveur"
    },
    {
      "CPU_USAGE", "Utilisation de l'UC (%)"
    },
    {
      "MEMORY_USAGE", "Utilisation de la mémoire (%)"
    },
    {
      "RESPONSE_LOAD_HEADER", "Demandes d'authentification et d'autorisation"
    },
    {
      "NO_LDAP_PROVIDERS_FOUND", "Aucun serveur LDAP n'a été trouvé"
    },
    {
      "NO_ACCESS_CLIENTS_FOUND", "Aucun client Access n'a été trouvé"
    },
    {
      "NO_DEPLOYMENTS_FOUND", "Aucun déploiement n'a été trouvé"
    },
    {
      "NO_APPLICATION_DOMAINS_FOUND", "Aucun domaine d'application trouvé"
    },
    {
      "METRICS_COLLECTION_ERROR", "Erreur lors de l'obtention des données de performances pour cette cible."
    },
    {
      "SWB", "Workbench de support"
    },
    {
      "GET_ASSOCTARGETS_ERROR", "Echec de l''obtention des associations nommées {0} pour la cible {1} "
    },
    {
      "DB_CONNECTION_ERROR", "Erreur lors de l'obtention de la connexion au référentiel."
    },
    {
      "ADR_BASE", "Base ADR"
    },
    {
      "ADR_HOME", "Répertoire de base ADR"
    },
    {
      "OIC_LOCATION", "Emplacement OIC"
    },
    {
      "SERVICE_STATUS", "Statut du service"
    },
    {
      "SERVICES", "Services"
    },
    {
      "ENABLED", "Activé"
    },
    {
      "HOME", "Répertoire de base"
    },
    {
      "DB_PERF", "Performances de la base de données"
    },
    {
      "STORAGE", "Stockage"
    },
    {
      "OAM_SESSION", "Session OAM expirée"
    },
    {
      "STORAGE_NOT_CONF", "La région Stockage n'est pas configurée."
    },
    {
      "KEY_TABLES", "Tables principales"
    },
    {
      "KEY_TABLES_EMPTY", "La table principale est introuvable."
    },
    {
      "OSI_NOTE", "Stocke les tâches. Utilisez l'utilitaire d'archivage de tâches pour archiver les tâches terminées."
    },
    {
      "REQUEST_NOTE", "Stocke les demandes. Utilisez l'utilitaire d'archivage de demandes pour archiver les demandes terminées/fermées."
    },
    {
      "RECON_EVENTS_NOTE", "Stocke les événements de rapprochement. Utilisez l'utilitaire d'archivage de rapprochements pour archiver les données rapprochées."
    },
    {
      "ORCHPROCESS_NOTE", "Stocke les données de processus d'orchestration. Utilisez la tâche planifiée de nettoyage de processus d'orchestration pour purger les processus terminés."
    },
    {
      "CONTEXT_NOTE", "Stocke les données de contexte d'orchestration. Utilisez la tâche planifiée de nettoyage de processus d'orchestration pour purger les contextes terminés."
    },
    {
      "UPA_NOTE", "Stocke les données d'audit sur le profil utilisateur. Utilisez l'utilitaire d'archivage et de purge d'audit pour archiver/purger les anciennes données d'audit."
    },
    {
      "TABLE_NAME", "Nom de table"
    },
    {
      "TABLESPACE_NAME", "Nom du tablespace"
    },
    {
      "GROWTH_RATE", "Taux de croissance de taille de segment (%)"
    },
    {
      "TOTAL_ROWS", "Nombre total de lignes"
    },
    {
      "SEG_SIZE", "Taille du segment (Mo)"
    },
    {
      "ENT_USED", "Extents utilisés"
    },
    {
      "LAST_ANALYZED_DATE", "Date de la dernière analyse"
    },
    {
      "NOTE", "Remarque"
    },
    {
      "EXECUTION", "Exécution"
    },
    {
      "EXECUTION_NOT_CONF", "La région Exécution n'est pas configurée."
    },
    {
      "TOP_SQL", "Principales instructions SQL"
    },
    {
      "TOP_SQL_EMPTY", "Instruction SQL introuvable."
    },
    {
      "TOP_SQL_ERROR", "Erreur lors de l'extraction des principales requêtes SQL. Vérifiez que les informations d'identification de surveillance de l'utilisateur de base de données Oracle Access Manager sont définies et permettent de se connecter à la base de données."
    },
    {
      "TOP_SQL_DESC", "Cette table représente les principales instructions SQL à partir des résultats des sessions actives. Les performances de base de données en temps réel pour Oracle Access Manager sont affichées."
    },
    {
      "SQL_ID", "SQL ID"
    },
    {
      "DB_TIME_PCT", "Temps de base de données (%)"
    },
    {
      "DB_TIME_SEC", "Temps total de base de données (s)"
    },
    {
      "CPU_SEC", "UC (s)"
    },
    {
      "IO_WAITS_SEC", "Attentes d'E/S (s)"
    },
    {
      "OTHER_WAITS_SEC", "Autres attentes (s)"
    },
    {
      "QUERY", "Requête"
    },
    {
      "PERF", "Performances"
    },
    {
      "CPU", "UC"
    },
    {
      "CPU_CORE", "Coeur de processeur"
    },
    {
      "IO_WAIT", "Attente d'E/S"
    },
    {
      "OTHER_WAIT", "Autre attente"
    },
    {
      "ACTIVE_SESSION", "Sessions actives"
    },
    {
      "SUMMARY", "Récapitulatif"
    },
    {
      "SUMMARY_NOT_CONF", "La région Récapitulatif n'est pas configurée."
    },
    {
      "GENERAL", "Général"
    },
    {
      "DB_NAME", "Nom de base de données"
    },
    {
      "DB_SCHEMA", "Nom de schéma"
    },
    {
      "JDBC_DRIVER", "Nom du pilote JDBC"
    },
    {
      "THROUGHPUT", "Débit"
    },
    {
      "THROUGHPUT_EMPTY", "Aucune entrée de débit n'a été trouvée."
    },
    {
      "NO_OF_TRANSACTION_SEC", "Nombre de transactions (par seconde)"
    },
    {
      "PHYSICAL_READ_SEC", "Lectures physiques (par transaction)"
    },
    {
      "PHYSICAL_WRITE_SEC", "Ecritures physiques (par transaction)"
    },
    {
      "COMMITS_SEC", "Validations utilisateur (par transaction)"
    },
    {
      "WAIT_BOTTLENECKS", "Goulets d'étranglement d'attente"
    },
    {
      "WAIT_BOTTLENECKS_EMPTY", "Aucune entrée de goulets d'étranglement en attente n'a été trouvée."
    },
    {
      "TABLESPACE_EMPTY", "Aucun tablespace trouvé."
    },
    {
      "TABLESPACE_ALLOCATION", "Allocation de tablespace"
    },
    {
      "SPACE_ALLOCATED", "Espace alloué (Mo)"
    },
    {
      "SPACE_FREE", "Espace libre (Mo)"
    },
    {
      "SPACE_USED", "Espace utilisé (Mo)"
    },
    {
      "SPACE_FREE_PCT", "Espace libre (%)"
    },
    {
      "SPACE_USED_PCT", "Espace utilisé (%)"
    },
    {
      "GROWTH", "Croissance supérieure"
    },
    {
      "GROWTH_NOT_CONF", "Les zones Croissance supérieure ne sont pas configurées."
    },
    {
      "GROWTH_TOP_TS_USAGE", "Utilisation du tablespace principal"
    },
    {
      "GROWTH_TOP_ROW_GROWTH", "Croissance de lignes de table principale"
    },
    {
      "METRIC_COLL_ERROR_HOME_PAGE", "Une erreur de collecte de mesure existe pour cette cible. Pour plus d'informations, vérifiez Surveillance->Erreurs de collecte de mesure."
    },
    {
      "COMP_TEMPLATE_DEFAULT_OAM_DESC_ID", "Modèle de comparaison de configuration par défaut fourni par Oracle pour le cluster Oracle Access Manager."
    },
    {
      "COMP_TEMPLATE_DEFAULT_OAM_NAME_ID", "Cluster Oracle Access Manager par défaut"
    },
    {
      "AGENT_PLUGIN_VER_ERR", "Pour les fonctionnalités de cette page, la version du module d''extension Fusion Middleware doit être {0} ou plus. Mettez à niveau le module d''extension Fusion Middleware vers la version {1} ou une version supérieure, sur l''hôte {2}"
    },
    {
      "AGENT_PLUGIN_VERSION_ERR", "La version du module d'extension Fusion Middleware déployée sur l'agent sélectionné n'est pas compatible avec le module d'extension Fusion Middleware OMS. Mettez à jour l'agent avec la version du module d'extension Fusion Middleware 12.1.0.5.0 ou une version supérieure."
    }
  };

  /**
   * ListResourceBundle calls this method lazily on the first key lookup or key enumeration. It
   * copies the rows into an internal HashMap and caches that map for the life of the bundle
   * instance. ResourceBundle.getBundle also caches bundle instances, so in normal use the table is
   * read once per loaded bundle. A new entry only needs a new row in the array; no lookup code has
   * to change.
   */
  @Override
  public Object[][] getContents()
  {
    // The same array instance is handed back on every call rather than a copy, so a caller of
    // getContents could modify rows shared with everyone else. Once the bundle has built its
    // internal map, later edits to the array no longer affect getString. The first lookup has
    // already taken its snapshot of the keys and values.
    return contents;
  }

}
