/*
 * Supplies French display text for an identity-federation administration console as a Java
 * resource bundle: a fixed table of key and text pairs covering page titles, field labels, button
 * captions, confirmations and error messages. The class only hands that table to
 * java.util.ListResourceBundle through getContents, and the library does all the lookup. Callers
 * reach the text with getString or getObject on a bundle obtained from ResourceBundle.getBundle.
 * The only state is the static table, which the shown code never writes to after class
 * initialization, so every instance of the bundle serves the same rows.
 */
package oracle.sysman.emas.rsc.iam;

import java.util.ListResourceBundle;

/**
 * The _fr suffix on the class name is what lets ResourceBundle.getBundle pick this class for a
 * French locale. getBundle creates it through the implicit public no-argument constructor, so
 * adding only a constructor with parameters would stop the bundle from loading. A key missing from
 * this table is looked up in the parent bundle that ResourceBundle links in. If no bundle in the
 * chain has the key, getString throws MissingResourceException.
 */
public class OIFMsg_fr extends ListResourceBundle
{
  /**
   * Each row must be a two-element pair: a String key at index 0 and its text at index 1.
   * ListResourceBundle copies the rows into a hash map and throws NullPointerException on a null
   * key or value. When a key repeats, as ENABLE_PAPE and four neighbours do, the later row
   * replaces the earlier one, so an edit must be made to both. Rows with {n} placeholders double
   * each apostrophe, the MessageFormat escape: formatting IS_DOWN_MESSAGE with X yields l'élément
   * X est arrêté. Rows without placeholders keep single apostrophes, which MessageFormat would
   * drop.
   */
  static final Object[][] contents =
  {
    { "HOME_PAGETITLE", "R\u00E9pertoire de base Oracle du serveur Oracle Identity Federation" }
    , { "MENU", "Oracle Identity Federation" }
    , { "IFS", "Serveur Identity Federation" }
    , { "SERVER_CONFIG", "Propri\u00E9t\u00E9s du serveur" }
    , { "IDP_CONFIG", "Fournisseur d'identit\u00E9s" }
    , { "SP_CONFIG", "Fournisseur de services" }
    , { "FED_CONFIG", "F\u00E9d\u00E9rations" }
    , { "AUTHN_MECHS_CONFIG", "M\u00E9canismes d'authentification" }
    , { "AUTHN_ENGINES_CONFIG", "Moteurs d'authentification" }
    , { "DATA_STORES", "Banques de donn\u00E9es" }
    , { "SP_INTG_MODULES", "Modules d'int\u00E9gration du fournisseur de services" }
    , { "IS_DOWN_MESSAGE", "Vous ne pouvez pas modifier la configuration maintenant car l''\u00E9l\u00E9ment {0} est arr\u00EAt\u00E9."}
    , { "FAIL_TO", "Impossible de " }
    , { "NOT_AUTH", "Vous ne pouvez pas acc\u00E9der \u00E0 cette page. Vous devez disposer du r\u00F4le Administrateur pour y acc\u00E9der." }
    , { "NOT_AUTH_SECT", "Vous ne pouvez pas acc\u00E9der \u00E0 cette section. Vous devez disposer du r\u00F4le Administrateur pour y acc\u00E9der." }
    , { "FEDERATIONS", "F\u00E9d\u00E9rations" }
    , { "HOME_RESPONSE", "R\u00E9ponse" }
    , { "HOME_LOAD", "Chargement (depuis {0})" }
    , { "HOME_RESPONSE_LOAD", "Temps de r\u00E9ponse et chargement" }
    , { "HOME_SEC", "S\u00E9curit\u00E9 (depuis {0})" }
    , { "HOME_FED", "F\u00E9d\u00E9rations (depuis {0})" }
    , { "HOME_LOCAL_AUTHN", "Authentification locale (ms)" }
    , { "HOME_AUTHN_RES_PROC", "Traitement des r\u00E9ponses d'authentification (ms)" }
    , { "HOME_REQ_PROC", "Traitement des demandes entrantes (ms)" }
    , { "HOME_REQ_RECEIVED", "Demandes HTTP et SOAP" }
    , { "HOME_RES_SENT", "R\u00E9ponses HTTP et SOAP" }
    , { "HOME_ERROR_RES_SENT", "R\u00E9ponses \"erreur\"" }
    , { "HOME_AUTHN_REQ_REQ", "Demandes d'authentification" }
    , { "HOME_AUTHN_REQ_RES", "R\u00E9ponses d'authentification" }
    , { "HOME_AUTHN_REQ_REQ_TOTAL", "Demandes d'authentification" }
    , { "HOME_AUTHN_REQ_ERROR_RES", "R\u00E9ponses d'authentification \"erreur\"" }
    , { "HOME_XML_SIGN_VERIFY_FAIL", "Echecs de la v\u00E9rification de la signature XML" }
    , { "HOME_XML_ENC_DEC_FAIL", "Echecs du d\u00E9cryptage XML" }
    , { "NO_TEXT_LABEL", "" }
    , { "NA", "n/a" }
    , { "GENERAL_SETTINGS", "Param\u00E8tres g\u00E9n\u00E9raux" }
    , { "CONNECTION_SETTINGS", "Param\u00E8tres de connexion" }
    , { "ASSERTION_SETTINGS", "Param\u00E8tres d'assertion" }
    , { "PROTOCOL_SETTINGS", "Param\u00E8tres de protocole" }
    , { "GLOBAL", "Global" }
    , { "COMMON", "Standard" }
    , { "SAML_1_x", "SAML 1.x" }
    , { "SAML_1_0", "SAML 1.0" }
    , { "SAML_1_1", "SAML 1.1" }
    , { "SAML_2_0", "SAML 2.0" }
    , { "WS_FED_1_1", "WS-Federation 1.1" }
    , { "OPENID20", "OpenID 2.0" }
    , { "ENABLE_SAML20", "Activer le protocole SAML 2.0" }
    , { "ENABLE_SAML20_MSG", "Toutes les modifications de configuration seront enregistr\u00E9es automatiquement d\u00E8s que vous aurez cliqu\u00E9 sur le bouton Appliquer en haut \u00E0 droite de la page. Cependant, elles ne prendront effet que lorsque vous cocherez la case Activer le protocole SAML 2.0 ci-dessus, puis que vous cliquerez sur le bouton Appliquer." }
    , { "ENABLE_SAML10", "Activer le protocole SAML 1.0" }
    , { "ENABLE_SAML11", "Activer le protocole SAML 1.1" }
    , { "ENABLE_SAML1X_MSG", "Toutes les modifications de configuration seront enregistr\u00E9es automatiquement d\u00E8s que vous aurez cliqu\u00E9 sur le bouton Appliquer en haut \u00E0 droite de la page. Cependant, elles ne prendront effet que lorsque vous cocherez les cases Activer le protocole SAML 1.1 et/ou Activer le protocole SAML 1.0 ci-dessus, puis que vous cliquerez sur le bouton Appliquer." }
    , { "ENABLE_WSFED11", "Activer le protocole WS-Federation 1.1" }
    , { "ENABLE_WSFED11_MSG", "Toutes les modifications de configuration seront enregistr\u00E9es automatiquement d\u00E8s que vous aurez cliqu\u00E9 sur le bouton Appliquer en haut \u00E0 droite de la page. Cependant, elles ne prendront effet que lorsque vous cocherez la case Activer le protocole WS-Federation 1.1 ci-dessus, puis que vous cliquerez sur le bouton Appliquer." }
    , { "ENABLE_OPENID20", "Activer le protocole OpenID 2.0" }
    , { "ENABLE_OPENID20_MSG", "Toutes les modifications de configuration seront enregistr\u00E9es automatiquement d\u00E8s que vous aurez cliqu\u00E9 sur le bouton Appliquer en haut \u00E0 droite de la page. Cependant, elles ne prendront effet que lorsque vous cocherez la case Activer le protocole OpenID 2.0 ci-dessus, puis que vous cliquerez sur le bouton Appliquer." }
    , { "ENABLE_SSO", "Activer le protocole d'acc\u00E8s avec connexion unique (SSO)" }
    , { "ASSERTION_SUBJECT_NAMEID_FORMAT", "Formats de NameID du sujet d'assertion" }
    , { "CUSTOM_NAME_FORMAT", "Nom du format personnalis\u00E9" }
    , { "X500", "Nom de sujet X509" }
    , { "EMAIL_ADD", "Adresse \u00E9lectronique" }
    , { "WINDOWS_DOMAIN", "Nom qualifi\u00E9 de domaine Windows" }
    , { "KERBEROS", "Nom de principal Kerberos" }
    , { "UNSPECIFIED", "Non pr\u00E9cis\u00E9" }
    , { "CUSTOM", "Personnalis\u00E9" }
    , { "PERSISTENT_IDENTIFIER", "Identificateur persistant" }
    , { "TRANSIENT_IDENTIFIER", "Identificateur non persistant/ponctuel" }
    , { "NONE", "Aucun" }
    , { "ENABLED", "Activ\u00E9" }
    , { "DEFAULT", "Par d\u00E9faut" }
    , { "USER_SESSION", "Obtenir la valeur de la session utilisateur" }
    , { "NAMEID_FORMAT", "Format de NameID" }
    , { "DEFAULT_NAMEID_FORMAT", "Format de NameID par d\u00E9faut" }
    , { "USER_ATTR_MAP", "Correspondance d'attribut utilisateur" }
    , { "MSG_TO_BE_SIGNED", "Messages \u00E0 envoyer/exiger sign\u00E9s" }
    , { "MSG", "Message" }
    , { "MSG_TO_SEND", "Envoyer les messages sign\u00E9s" }
    , { "MSG_TO_REQUIRE", "Exiger des messages sign\u00E9s" }
    , { "AUTHN_REUQIEST", "Demande d'authentification" }
    , { "REQ_POST", "Demande - HTTP POST" }
    , { "REQ_QUERY", "Demande - R\u00E9acheminement HTTP" }
    , { "REQ_SOAP", "Demande - SOAP" }
    , { "RESP_POST", "R\u00E9ponse - HTTP POST" }
    , { "RESP_QUERY", "R\u00E9ponse - R\u00E9acheminement HTTP" }
    , { "RESP_SOAP", "R\u00E9ponse - SOAP" }
    , { "RESP_ASST_POST", "R\u00E9ponse avec assertion - HTTP POST" }
    , { "RESP_ASST_SOAP", "R\u00E9ponse avec assertion - SOAP" }
    , { "PWD_MISMATCH_MSG", "Les \u00E9l\u00E9ments {0} et {1} de {2} ne concordent pas. V\u00E9rifiez qu''ils sont mis en correspondance." }
    , { "PWD_MISSING_MSG", "Les valeurs de {0} et {1} dans {2} doivent obligatoirement \u00EAtre ressaisies lorsque l''une d''elles, {3} ou {4}, a \u00E9t\u00E9 modifi\u00E9e."}
    , { "APPLY", "Appliquer" }
    , { "REVERT", "R\u00E9tablir" }
    , { "OK", "OK" }
    , { "CANCEL", "Annuler" }
    , { "YES", "Oui" }
    , { "NO", "Non" }
    , { "SAVE", "G\u00E9n\u00E9rer" }
    , { "UPDATE", "Mettre \u00E0 jour" }
    , { "EDIT", "Modifier" }
    , { "AUTHN_MECHS_PAGETITLE", "Param\u00E8tres des m\u00E9canismes d'authentification du serveur Oracle Identity Federation" }
    , { "AUTHN_MECHS_PAGEHEADER", "M\u00E9canismes d'authentification" }
    , { "AUTHN_MEHCS_INFO", "Un m\u00E9canisme d'authentification est une m\u00E9thode ou une r\u00E8gle servant \u00E0 v\u00E9rifier l'identit\u00E9 que revendique une entit\u00E9 \u00E0 l'aide des informations d'identification soumises. Un moteur d'authentification est un module mettant en oeuvre une m\u00E9thode d'authentification particuli\u00E8re." }
    , { "DEFAULT_AUTHN_MECH", "M\u00E9canisme d'authentification par d\u00E9faut" }
    , { "LOCAL_MECHS", "M\u00E9canismes locaux" }
    , { "LOCAL_MECHS_INFO", "Cette page permet de configurer la correspondance entre le nom du m\u00E9canisme d'authentification local et le moteur d'authentification. L'ordre des noms des m\u00E9canismes d'authentification locaux dans la table repr\u00E9sente les niveaux d'authentification de chaque m\u00E9canisme. Un m\u00E9canisme d'authentification local dont le nom est positionn\u00E9 plus haut dans la table poss\u00E8de un niveau d'authentification plus \u00E9lev\u00E9. Utilisez les boutons de d\u00E9placement vers le haut et vers le bas pour configurer l'ordre de ces noms." }
    , { "DEFINE_LOCAL_AUTHN_MECHS", "D\u00E9finir les m\u00E9canismes d'authentification locaux" }
    , { "AUTHN_MECHS_NAME", "Nom du m\u00E9canisme d'authentification" }
    , { "AUTHN_ENGINE", "Moteur d'authentification" }
    , { "OSSO", "Fonction Oracle Single Sign-On (Acc\u00E8s avec connexion unique)" }
    , { "OAM", "Oracle Access Manager 10g" }
    , { "OAM11G", "Oracle Access Manager 11g" }
    , { "HTTPHEADER", "En-t\u00EAte HTTP" }
    , { "LDAP", "Annuaire LDAP" }
    , { "RDBMS", "Base de donn\u00E9es" }
    , { "RDBMSSEC", "S\u00E9curit\u00E9 de la base de donn\u00E9es" }
    , { "RDBMSTABLE", "Table de base de donn\u00E9es" }
    , { "XML", "Fichier XML" }
    , { "MEMORY", "M\u00E9moire" }
    , { "FILE", "Syst\u00E8me de fichiers" }
    , { "INFOCARD", "Infocard" }
    , { "PROXY", "Proxy SSO f\u00E9d\u00E9r\u00E9" }
    , { "JAAS", "JAAS" }
    , { "CUSTOM_AUTHN_ENGINES", "Moteurs d'authentification personnalis\u00E9s" }
    , { "TEST_SERVICE_PROVIDER_ENGINE", "Tester le moteur de fournisseur de services" }
    , { "CUSTOM_SP_ENGINES", "Personnalise le moteur de fournisseur de services" }
    , { "DEFAULT_AUTHN_ENGINE", "Moteur d'authentification par d\u00E9faut" }
    , { "SAML20_AUTHN_MECHS_MAP", "Correspondances de m\u00E9canismes d'authentification SAML 2.0" }
    , { "SAML20_AUTHN_MECHS_MAP_ADD", "Ajouter une correspondance de m\u00E9canisme d'authentification SAML 2.0" }
    , { "SAML20_AUTHN_MECHS_NAME", "Nom du m\u00E9canisme SAML2.0" }
    , { "SAML1X_AUTHN_MECHS_MAP", "Correspondances de m\u00E9canismes d'authentification SAML 1.x" }
    , { "SAML1X_AUTHN_MECHS_MAP_ADD", "Ajouter une correspondance de m\u00E9canisme d'authentification SAML1.x" }
    , { "SAML1X_AUTHN_MECHS_NAME", "Nom du m\u00E9canisme SAML1.x" }
    , { "WSFED11_AUTHN_MECHS_MAP", "Correspondances de m\u00E9canismes d'authentification WS-Fed 1.1" }
    , { "WSFED11_AUTHN_MECHS_MAP_ADD", "Ajouter une correspondance de m\u00E9canisme d'authentification WS-Fed 1.1" }
    , { "WSFED11_AUTHN_MECHS_NAME", "Nom du m\u00E9canisme WS-Fed 1.1" }
    , { "LOCAL_AUTHN_MECHS_NAME", "Nom du m\u00E9canisme local" }
    , { "LOCAL_AUTHN_MECHS_ADD", "Ajouter un m\u00E9canisme d'authentification local" }
    , { "LOCAL_AUTHN_MECHS_MOVE", "D\u00E9placer un m\u00E9canisme d'authentification local" }
    , { "NEW_INDEX_LOC", "Nouvel emplacement d'index" }
    , { "DELETE_LOCAL_AUTHN_MECH_CONF_MSG", "Voulez-vous supprimer le nom de m\u00E9canisme d''authentification {0} ?" }
    , { "DELETE_AUTHN_MECH_CONF_MSG", "Voulez-vous supprimer le nom de m\u00E9canisme d''authentification {0} avec l''authentification locale {1} ?" }
    , { "DELETE_AUTHN_MECH_ERROR_MSG", "Le m\u00E9canisme d''authentification locale {0} est utilis\u00E9 par l''\u00E9l\u00E9ment {1}. Veillez \u00E0 remettre ce dernier en correspondance avec un autre m\u00E9canisme d''authentification locale avant de supprimer {0}." }
    , { "DELETE_AUTHN_MECHS_ERROR_TITLE", "Echec de la suppression du m\u00E9canisme d'authentification" }
    , { "ADD_LOCAL_AUTHN_MECH_ERROR_MSG", "Le m\u00E9canisme d''authentification {0} existe d\u00E9j\u00E0." }
    , { "ADD_AUTHN_MECH_ERROR_MSG", "Le m\u00E9canisme d''authentification {0} avec l''authentification locale {1} existe d\u00E9j\u00E0." }
    , { "APPLY_CHANGES_INFO", "Le m\u00E9canisme d''authentification {0} a \u00E9t\u00E9 transf\u00E9r\u00E9 \u00E0 l''index {1}." }
    , { "APPLY_ADD_INDEX_INFO", "Le m\u00E9canisme d''authentification {0} a \u00E9t\u00E9 ajout\u00E9 \u00E0 l''index {1}." }
    , { "APPLY_ADD_END_INFO", "Le m\u00E9canisme d''authentification {0} a \u00E9t\u00E9 ajout\u00E9." }
    , { "APPLY_DELETE_INFO", "Le nom de m\u00E9canisme d''authentification {0} a \u00E9t\u00E9 supprim\u00E9." }
    , { "CHANGES_HAVE_BEEN_APPLIED", "Les modifications ont \u00E9t\u00E9 appliqu\u00E9es \u00E0 {0}." }
    , { "DISABLE_DEF_AUTHEN_MECH_ERROR_MSG", "{0} est utilis\u00E9 comme m\u00E9canisme d''authentification par d\u00E9faut. Vous ne pourrez le d\u00E9sactiver qu''apr\u00E8s avoir s\u00E9lectionn\u00E9 un autre m\u00E9canisme comme m\u00E9canisme d''authentification par d\u00E9faut." }
    , { "ADD_AUTHN_MECHS_ERROR_TITLE", "Echec de l'ajout du m\u00E9canisme d'authentification" }
    , { "ADD_AUTHN_MECHS_ERROR_MSG", "Impossible d'ajouter le m\u00E9canisme d'authentification." }
    , { "GENERIC_ERROR_DETAILS", "L'erreur suivante s'est produite lors de l'ex\u00E9cution de l'op\u00E9ration ci-dessus :" }
    , { "ARTIFACT", "Artefact" }
    , { "SOAP", "SOAP" }
    , { "PAOS", "PAOS" }
    , { "SSO_ABB", "SSO" }
    , { "SLO", "SLO" }
    , { "MNI", "MNI" }
    , { "AUTHN_REQUEST", "Demande d'authentification" }
    , { "HTTP_POST", "HTTP POST" }
    , { "HTTP_POST_SIMPLE", "Signature simple HTTP POST" }
    , { "HTTP_REDIRECT", "R\u00E9acheminement HTTP" }
    , { "SP_METADATA", "M\u00E9tadonn\u00E9es de fournisseur de services" }
    , { "SERVER_CONFIG_PAGETITLE", "Param\u00E8tres de configuration du serveur Oracle Identity Federation" }
    , { "SERVER_CONFIG_PAGEHEADER", "Propri\u00E9t\u00E9s du serveur" }
    , { "SERVER_CONFIG_GENERAL_SETTINGS_INFO", "Le param\u00E8tre de l'h\u00F4te, du port et du port SOAP d\u00E9termine uniquement les informations qui seront indiqu\u00E9es dans les m\u00E9tadonn\u00E9es de fournisseur d'identit\u00E9s et de services lors de la g\u00E9n\u00E9ration des m\u00E9tadonn\u00E9es. Si plusieurs ports HTTP ou HTTPS sont activ\u00E9s pour le serveur g\u00E9r\u00E9 sur lequel Oracle Identity Federation est ex\u00E9cut\u00E9, un utilisateur ou un fournisseur homologue peut acc\u00E9der \u00E0 Oracle Identity Federation via l'un de ces ports et pas seulement via les ports indiqu\u00E9s ici." }
    , { "HOSTNAME", "H\u00F4te" }
    , { "PORT", "Port" }
    , { "PORT_SSLENABLED", "SSL activ\u00E9" }
    , { "PORT_FORCESSL", "Forcer SSL" }
    , { "SOAPPORT", "Port SOAP" }
    , { "REQ_CLIENT_CERT", "Certificat client n\u00E9cessaire" }
    , { "SESSION_TIMEOUT", "D\u00E9lai d'expiration de session (s)" }
    , { "SVR_CLOCK_DRIFT", "D\u00E9rive d'horloge du serveur (s)" }
    , { "REQUEST_TIMEOUT", "D\u00E9lai d'expiration de la demande (s)" }
    , { "ENCRYPT_SETTINGS", "Param\u00E8tres de cryptage" }
    , { "DEFAULT_XML_ENCRYPT_ALM", "Algorithme de cryptage des donn\u00E9es XML par d\u00E9faut" }
    , { "AES_128_CBC", "AES-128 CBC" }
    , { "AES_192_CBC", "AES-192 CBC" }
    , { "AES_256_CBC", "AES-256 CBC" }
    , { "TRI_DES_CBC", "Triple DES en mode CBC" }
    , { "SERVER_CONFIG_HTTP_PROXY_SETTINGS", "Param\u00E8tres de proxy HTTP" }
    , { "HTTP_PROXY_SETTING_HELP", "Cette section permet de configurer Oracle Identity Federation de sorte qu'il utilise un proxy pour les connexions SOAP sortantes." }
    , { "PROXY_ENABLED", "Activer le proxy" }
    , { "PROXY_HOST", "H\u00F4te proxy" }
    , { "PROXY_PORT", "Port proxy" }
    , { "PROXY_USERNAME", "Nom utilisateur" }
    , { "PROXY_PASSWORD", "Mot de passe" }
    , { "NON_PROXIED_HOSTS", "H\u00F4tes non-proxy" }
    , { "NON_PROXIED_HOSTS_HELP", "Contient la liste des h\u00F4tes pour lesquels un proxy ne doit pas \u00EAtre utilis\u00E9. Utilisez le point-virgule (;) pour s\u00E9parer les h\u00F4tes." }
    , { "SERVER_CONFIG_OUTBOUND_CONN", "Connexions sortantes" }
    , { "MAX_SOAP_CONN", "Nombre maximal de connexions SOAP" }
    , { "MAS_SOAP_CONN_PER_SERVER", "Nombre maximal de connexions SOAP par serveur" }
    , { "SERVER_CONFIG_LOGOUT_OPTIONS", "Options de d\u00E9connexion" }
    , { "FAILURE_ON_ERROR", "Echec sur erreur" }
    , { "STATUS_REUTRN_ENABLED", "Statut renvoy\u00E9" }
    , { "LOCAL_ONLY_LOGOUT", "D\u00E9connexion locale uniquement" }
    , { "LOCAL_ONLY_LOGOUT_OPP", "Ne pas r\u00E9aliser de d\u00E9connexion globale avec ce fournisseur" }
    , { "LOCAL_ONLY_LOGOUT_OPP_HELP", "Cette propri\u00E9t\u00E9 remplacera la propri\u00E9t\u00E9 D\u00E9connexion locale uniquement de la page Propri\u00E9t\u00E9s du serveur." }
    , { "PARALLEL_LOGOUT_ENABLED", "D\u00E9connexion en parall\u00E8le" }
    , { "SSL_CONN_SETTINGS", "Param\u00E8tres de connexion SSL" }
    , { "SSL_CONN_SETTINGS_HELP", "Pour utiliser les fichiers de cl\u00E9s s\u00E9curis\u00E9s et d'identit\u00E9 du serveur WebLogic pour les connexions SSL sortantes (SOAP/HTTPS ou LDAPS), entrez les mots de passe d\u00E9finis lors de la configuration du serveur WebLogic pour ces fichiers de cl\u00E9s." }
    , { "IDN_KEY_PWD", "Mot de passe du fichier de cl\u00E9s d'identit\u00E9 du serveur WebLogic" }
    , { "TRUST_KEY_PWD", "Mot de passe du fichier de cl\u00E9s s\u00E9curis\u00E9 du serveur WebLogic" }
    , { "IDP_PAGETITLE", "Param\u00E8tres du fournisseur d'identit\u00E9s Oracle Identity Federation" }
    , { "IDP_PAGEHEADER", "Fournisseur d'identit\u00E9s" }
    , { "IDP_ENABLED", "Activer le fournisseur d'identit\u00E9s" }
    , { "IDP_ID", "ID du fournisseur" }
    , { "IDP_ASSERTION_VALIDITY", "Dur\u00E9e de validit\u00E9 de l'assertion (s)" }
    , { "IDP_REAUTHN_AFTER", "D\u00E9lai de r\u00E9authentification (s)" }
    , { "IDP_SEND_SIGNED_ASSERTION", "Envoyer l'assertion sign\u00E9e" }
    , { "IDP_OPT_IN", "Opt-in" }
    , { "IDP_OPT_OUT", "Opt-out" }
    , { "IDP_OPT_OFF", "D\u00E9sactiv\u00E9" }
    , { "IDP_OPT_SSOUSER", "Mode Opt-in/Opt-out de l'utilisateur SSO" }
    , { "IDP_OPT_SSOUSER_ATTRNAME", "Attribut utilisateur Opt-in/Opt-out" }
    , { "IDP_OPT_SSOUSER_ATTRVALUE", "Valeur d'attribut Opt-in/Opt-out" }
    , { "IDP_FORCE_AUTHN", "R\u00E9authentifier en cas d'attributs de session utilisateur manquants" }
    , { "IDP_ARTIFACT_TIMEOUT", "D\u00E9lai d'expiration de l'artefact (s)" }
    , { "IDP_CONSENT_URL", "URL de l'autorisation utilisateur pour la cr\u00E9ation de f\u00E9d\u00E9rations" }
    , { "IDP_FORCE_CONSENT_URL", "Forcer l'autorisation utilisateur" }
    , { "IDP_SEND_ENCRYPT_ASSERT", "Envoyer les assertions crypt\u00E9es" }
    , { "IDP_SEND_ENCRYPT_ATTR", "Envoyer les attributs crypt\u00E9s" }
    , { "IDP_SEND_ENCRYPT_NAMEID", "Envoyer les NameIDs crypt\u00E9s" }
    , { "IDP_ENABLE_REGISTER_NAMEID", "Activer le protocole de gestion de NameID : Inscrire" }
    , { "IDP_ENABLE_FED_TERM", "Activer le protocole de gestion de NameID : Interrompre" }
    , { "IDP_ENABLE_ATTR_QUERY_RESPONDER", "Activer le r\u00E9pondeur de requ\u00EAte d'attribut" }
    , { "IDP_USE_IDM_FED", "Utiliser la f\u00E9d\u00E9ration d'identit\u00E9s pour la r\u00E9ponse d'attribut" }
    , { "IDP_ENABLE_ATHEN_QUERY_REPSONDER", "Activer le r\u00E9pondeur de requ\u00EAte d'authentification" }
    , { "IDP_ENABLE_ASSERT_ID_RESPONDER", "Activer le r\u00E9pondeur d'ID d'assertion" }
    , { "IDP_ENABLE_PROTOCOL_BINDINGS", "Activer les authentifications de protocole" }
    , { "IDP_DEFAULT_BIND", "Authentification par d\u00E9faut" }
    , { "IDP_DEFAULT_SSO_RESPONSE_BIND", "Authentification de r\u00E9ponse SSO par d\u00E9faut" }
    , { "IDP_INCLUDE_CERT_SIGN", "Inclure le certificat de signature dans les signatures XML" }
    , { "IDP_ENABLE_COMMON_DOMAIN", "Activer le domaine commun" }
    , { "IDP_COMMON_DOMAIN_URL", "URL du domaine commun" }
    , { "IDP_COMMON_DOMAIN_NAME", "Nom" }
    , { "IDP_COMMON_DOMAIN_COOKIE_LIFETIME", "Dur\u00E9e de vie du cookie (jours)" }
    , { "IDP_SSO_TOKEN_TYPE", "Type de token SSO" }
    , { "IDP_ENABLE_ADFS_MODE", "Utiliser le profil de connexion f\u00E9d\u00E9r\u00E9e du navigateur Web Microsoft" }
    , { "VALIDATE_RETURNTO_URL_XRDS", "Valider l'URL de retour \u00E0 l'aide des m\u00E9tadonn\u00E9es XRDS" }
    , { "VALIDATE_RETURNTO_URL_REALM", "Valider l'URL de retour \u00E0 l'aide du domaine de s\u00E9curit\u00E9" }
    , { "NO_ENCRYPTION", "Aucun cryptage" }
    , { "ENABLED_SESSION_TYPE", "Types de session activ\u00E9s" }
    , { "ENABLED_ASSOC_TYPE", "Types de session d'association activ\u00E9s" }
    , { "DEFAULT_SESSION_TYPE", "Type de session par d\u00E9faut" }
    , { "DEFAULT_ASSOC_TPYE", "Type de session d'association par d\u00E9faut" }
    , { "ASSOC_TIMEOUT", "D\u00E9lai d'expiration d'association (s)" }
    , { "FORCE_USER_CONSENT", "Forcer l'autorisation utilisateur pour cr\u00E9er une identit\u00E9 f\u00E9d\u00E9r\u00E9e" }
    , { "FORCE_USER_CONSENT_SSO", "Forcer l'autorisation utilisateur pour toutes les op\u00E9rations d'acc\u00E8s avec connexion unique (SSO)" }
    , { "FORCE_USER_CONSENT_ATTR", "Forcer l'autorisation utilisateur pour les op\u00E9rations d'acc\u00E8s avec connexion unique (SSO) avec \u00E9change d'attributs" }
    , { "FORCE_USER_CONSENT_WEB_CONTEXT", "Forcer le contexte Web de l'autorisation utilisateur" }
    , { "FORCE_USER_CONSENT_PATH", "Forcer le chemin Web de l'autorisation utilisateur" }
    , { "ENABLE_AX", "Activer Attribute Exchange (AX) 1.0" }
    , { "XRDS_DESC", "Les propri\u00E9t\u00E9s de configuration suivantes contr\u00F4lent les fonctions publi\u00E9es dans les m\u00E9tadonn\u00E9es XRDS." }
    , { "ENABLE_PAPE", "Activer Provider Authentication Policy Extension (PAPE) 1.0" }
    , { "ENABLE_NIST", "Prendre en charge la strat\u00E9gie de niveau d'assurance du gouvernement am\u00E9ricain" }
    , { "ENABLE_NOPII", "Prendre en charge la strat\u00E9gie sur l'absence de donn\u00E9es d'identification personnelle" }
    , { "ENABLE_PPID", "Prendre en charge la strat\u00E9gie sur les identificateurs personnels priv\u00E9s" }
    , { "ENABLE_GSA_L1", "Prendre en charge la strat\u00E9gie de niveau de s\u00E9curit\u00E9 1 OpenID du gouvernement am\u00E9ricain" }
    , { "USER_ATTR_MAP_MISSING", "La correspondance d''attribut utilisateur pour {0} ne peut pas \u00EAtre vide."}
    , { "SP_PAGETITLE", "Param\u00E8tres du fournisseur de services Oracle Identity Federation" }
    , { "SP_PAGEHEADER", "Fournisseur de services" }
    , { "SP_ENABLED", "Activer le fournisseur de services" }
    , { "SP_ANONUSER_ID", "ID utilisateur anonyme" }
    , { "SP_ENABLE_MAP_ASSERTION", "Mettre en correspondance l'assertion avec le compte utilisateur" }
    , { "SP_IGNORE_UNKNOWN_CONDITIONS", "Ignorer la condition inconnue" }
    , { "SP_REQUIRE_SIGNED_ASSERTIONS", "Exiger des assertions sign\u00E9es" }
    , { "SP_DEFAULT_SSO_IDPROVIDER", "Fournisseur d'identit\u00E9s SSO par d\u00E9faut" }
    , { "SP_IDPROVIDER_DISCOVERYSERVICE_URL", "URL du service" }
    , { "SP_IDP_DISCOVERY_SERVICE_ENABLED", "Activer le service de rep\u00E9rage du fournisseur d'identit\u00E9s" }
    , { "SP_MAP_USER_VIA_ATTR_QUERY", "Mettre en correspondance l'utilisateur via la requ\u00EAte d'attribut" }
    , { "SP_ATTRIBUTE_QUERY", "Requ\u00EAte d'attribut" }
    , { "SP_SSOAUTHN_TO_IDPMAPPING", "Mise en correspondance du m\u00E9canisme d'authentification SSO avec le fournisseur d'identit\u00E9s" }
    , { "SP_CONFIGURE_BUTTON", "Configurer" }
    , { "SP_MAP_USER_VIA_NAMEID", "Mettre en correspondance l'utilisateur via le NameID" }
    , { "SP_ERROR_WHEN_MAPPING_FAILS", "Erreur lors de l'\u00E9chec de la correspondance utilisateur" }
    , { "SP_MAP_USER_VIA_FED_IDENTITY", "Mettre en correspondance l'utilisateur via l'identit\u00E9 f\u00E9d\u00E9r\u00E9e" }
    , { "SP_AUTO_ACCOUNT_LINKING_ENABLED", "Activer la liaison de comptes automatique" }
    , { "SP_FORCE_USER_CONSENT_URL", "URL de l'autorisation utilisateur" }
    , { "SP_FORCE_USER_CONSENT", "Forcer l'autorisation utilisateur" }
    , { "SP_ALLOW_FEDERATION_CREATION", "Autoriser la cr\u00E9ation de f\u00E9d\u00E9rations" }
    , { "SP_DEFAULT_SSO_REQUEST_BIND", "Authentification de demande SSO par d\u00E9faut" }
    , { "SP_DEFAULT_AUTHN_REQ_NAMEID_FORMAT", "Format de NameID de demande d'authentification par d\u00E9faut" }
    , { "SP_REQUEST_AUTHN_MECHANISM", "Demander le m\u00E9canisme de contexte d'authentification" }
    , { "SP_REQUEST_AUTHN_COMPARISON", "Demander la comparaison du contexte d'authentification" }
    , { "LOCAL_AUTHN_MECHANISM", "Local" }
    , { "NONE_AUTHN_MECHANISM", "Aucun" }
    , { "NONE_AUTHN_COMPARISON", "Aucun" }
    , { "EXACT_AUTHN_COMPARISON", "Exact" }
    , { "BETTER_AUTHN_COMPARISON", "Mieux" }
    , { "MINIMUM_AUTHN_COMPARISON", "Minimum" }
    , { "MAXIMUM_AUTHN_COMPARISON", "Maximum" }
    , { "SP_ATTRIBUTE_REQUESTER", "Demandeur d'attribut" }
    , { "SP_ATTRIBUTE_REQUESTER_ENABLED", "Activer le service de demandeur d'attribut" }
    , { "SP_CONFIGURE_ATTR_REQUESTER", "Configurer le service de demandeur d'attribut" }
    , { "SP_ATTRIB_REQUEST_TEXT", "Cette section vous permet de configurer la mise en correspondance des noms distinctifs (DN) ou sous-DN avec les fournisseurs d'identit\u00E9s. Cette configuration est utilis\u00E9e par le profil de partage d'attributs." }
    , { "SP_DEFAULT_ATTRIBUTE_AUTHORITY", "Autorit\u00E9 d'attribut par d\u00E9faut" }
    , { "DN_TO_ATTRIBRESPONDER_MAPPING", "Correspondances entre Mod\u00E8le de nom distinctif (DN) et R\u00E9pondeu au demandeur d'identit\u00E9" }
    , { "DN_TO_ATTRIBRESPONDER_MAPPING_EMPTY_MSG", "Cliquez sur le bouton Ajouter pour ajouter des correspondances entre le mod\u00E8le de nom distinctif (DN) et le r\u00E9pondeur au demandeur d'attribut." }
    , { "DN_PATTERN", "Mod\u00E8le de nom distinctif (DN)" }
    , { "ATTRIB_RESPONDER", "Fournisseur d'identit\u00E9s/R\u00E9pondeur au demandeur d'attribut" }
    , { "SP_ENABLE_COMMON_DOMAIN", "Activer le service de cookies de domaine commun" }
    , { "COMMON_DOMAIN_SERVICE_URL", "URL du service" }
    , { "SP_IDP_FOR_SSOAUTHMECHS", "Fournisseurs d'identit\u00E9s des m\u00E9canismes d'authentification SSO" }
    , { "SP_IDP_SSOAUTHMECHS_TEXT", "Le fournisseur d'identit\u00E9s par d\u00E9faut sera utilis\u00E9 pour tous les m\u00E9canismes d'authentification SSO, \u00E0 l'exception de ceux pour lesquels un autre fournisseur d'identit\u00E9s pr\u00E9f\u00E9r\u00E9 est indiqu\u00E9 dans la table ci-dessous." }
    , { "SP_DEFAULT_IDENTITY_PROVIDER", "Fournisseur d'identit\u00E9s par d\u00E9faut" }
    , { "SP_AUTHMECH_IDPROVIDER_HEADER", "Fournisseurs d'identit\u00E9s pr\u00E9f\u00E9r\u00E9s des m\u00E9canismes d'authentification SSO" }
    , { "SP_AUTHMECH_IDPROVIDER_HEADER_EMPTY_MSG", "Cliquez sur le bouton Ajouter pour ajouter des fournisseurs d'identit\u00E9s pr\u00E9f\u00E9r\u00E9s des m\u00E9canismes d'authentification SSO." }
    , { "SP_IDENTITY_PROVIDER", "Fournisseur d'identit\u00E9s" }
    , { "SP_SSO_AUTHMECH_NAME", "Nom du m\u00E9canisme d'authentification SSO" }
    , { "SP_ONOK_SSOAUTHMENT_POPUP", "Le fournisseur d'identit\u00E9s du m\u00E9canisme d'authentification SSO a \u00E9t\u00E9 modifi\u00E9" }
    , { "SP_ONOK_ATTRIBREQ_POPUP", "Le demandeur d'attribut a \u00E9t\u00E9 modifi\u00E9" }
    , { "SP_ONFAIL_ATTRIBREQ_FAIL_TITLE", "Echec de l'application du demandeur d'attribut" }
    , { "SP_ONFAIL_ATTRIBREQ_FAIL_TITLE_SHORT", "Echec de l'application des modifications du demandeur d'attribut" }
    , { "SP_ONFAIL_ATTRIBREQ_FAIL_TITLE_LONG", "Message d''erreur : {0}" }
    , { "SSO_RELAY_STATE", "RelayState SSO non sollicit\u00E9" }
    , { "PERFOFRM_OP_DISCOVERY", "Effectuer un rep\u00E9rage de fournisseurs OpenID" }
    , { "IGNORE_PAPE", "Ne pas tenir compte du m\u00E9canisme d'authentification Provider Authentication Policy Extension (PAPE) de l'assertion" }
    , { "GENERATE_DH_PARAMS", "G\u00E9n\u00E9rer des param\u00E8tres Diffie-Hellman lors de l'initiation des associations" }
    , { "PREFERRED_AUTHN_POLICY", "Strat\u00E9gie d'authentification pr\u00E9f\u00E9r\u00E9e" }
    , { "SEND_NIST", "Envoyer la strat\u00E9gie de niveau d'assurance du gouvernement am\u00E9ricain" }
    , { "SEND_NOPII", "Envoyer la strat\u00E9gie sur l'absence de donn\u00E9es d'identification personnelle" }
    , { "SEND_PPID", "Envoyer la strat\u00E9gie sur les identificateurs personnels priv\u00E9s" }
    , { "SEND_GSA_L1", "Envoyer la strat\u00E9gie de niveau de s\u00E9curit\u00E9 1 OpenID du gouvernement am\u00E9ricain" }
    , { "PROVIDER_ID", "ID du fournisseur" }
    , { "PROVIDER_VERSION", "Version du protocole" }
    , { "ENABLE_PAPE", "Activer Provider Authentication Policy Extension (PAPE) 1.0" }
    , { "ENABLE_NIST", "Prendre en charge la strat\u00E9gie de niveau d'assurance du gouvernement am\u00E9ricain" }
    , { "ENABLE_NOPII", "Prendre en charge la strat\u00E9gie sur l'absence de donn\u00E9es d'identification personnelle" }
    , { "ENABLE_PPID", "Prendre en charge la strat\u00E9gie sur les identificateurs personnels priv\u00E9s" }
    , { "ENABLE_GSA_L1", "Prendre en charge la strat\u00E9gie de niveau de s\u00E9curit\u00E9 1 OpenID du gouvernement am\u00E9ricain" }
    , { "IDP_AUTH", "Autorit\u00E9/Fournisseur d'identit\u00E9s" }
    , { "IDP", "Fournisseur d'identit\u00E9s" }
    , { "ATTR_AUTH", "Autorit\u00E9 d'attribut" }
    , { "SP_REQ", "Demandeur/Fournisseur de services" }
    , { "SP", "Fournisseur de services" }
    , { "ATTR_REQ", "Demandeur d'attribut" }
    , { "AUTHN_REQ", "Demandeur d'authentification" }
    , { "DESC", "Description" }
    , { "SEARCH_FOR_PROVIDER", "Rechercher un fournisseur" }
    , { "SEARCH_FOR_PROVIDER_VAL", "Rechercher une valeur de fournisseur" }
    , { "FED_PAGETITLE", "F\u00E9d\u00E9rations Oracle Identity Federation" }
    , { "FED_PAGEHEADER", "F\u00E9d\u00E9rations" }
    , { "FED_PAGEHEADER_MSG", "Utilisez cette page pour ajouter et mettre \u00E0 jour des fournisseurs s\u00E9curis\u00E9s dans vos f\u00E9d\u00E9rations. Notez que les param\u00E8tres de configuration d'Oracle Identity Federation de cette page sont g\u00E9r\u00E9s dans le contexte de chaque fournisseur s\u00E9curis\u00E9." }
    , { "FED_TRUSTED_PROVIDERS", "Fournisseurs s\u00E9curis\u00E9s" }
    , { "FED_TRUSTED_PROVIDERS_MSG", "La table ci-dessous r\u00E9pertorie tous les fournisseurs s\u00E9curis\u00E9s de votre f\u00E9d\u00E9ration. Vous pouvez rechercher un fournisseur particulier par son ID ou sa description." }
    , { "FED_TRUSTED_PROVIDERS_NONE", "Aucun fournisseur s\u00E9curis\u00E9 n'a \u00E9t\u00E9 trouv\u00E9." }
    , { "HOME_TRUSTED_PROVIDERS_MSG", "La table ci-dessous r\u00E9pertorie tous les fournisseurs s\u00E9curis\u00E9s de votre f\u00E9d\u00E9ration. Vous pouvez localiser un fournisseur particulier en indiquant une partie ou la totalit\u00E9 de son ID ou de sa description." }
    , { "EDIT_PEER_PROVIDER_ERR_MSG", "Vous ne pouvez modifier qu'un seul fournisseur s\u00E9curis\u00E9 \u00E0 la fois." }
    , { "DELETE_PEER_PROVIDER_CONF_MSG", "Voulez-vous supprimer les fournisseurs s\u00E9curis\u00E9s ci-dessous ?" }
    , { "DELETE_PEER_PROVIDER_SUCC_MSG", "Les fournisseurs s\u00E9curis\u00E9s suivants ont \u00E9t\u00E9 supprim\u00E9s :" }
    , { "ADD_PEER_PROVIDER", "Ajouter un fournisseur s\u00E9curis\u00E9" }
    , { "ADD_PEER_PROVIDER_MSG", "Vous pouvez ajouter un fournisseur s\u00E9curis\u00E9 en t\u00E9l\u00E9chargeant ses m\u00E9tadonn\u00E9es ou en le cr\u00E9ant manuellement avec des param\u00E8tres par d\u00E9faut." }
    , { "ADD_PEER_PROVIDER_DUP_MSG", "Le fournisseur s\u00E9curis\u00E9 {0} a d\u00E9j\u00E0 \u00E9t\u00E9 ajout\u00E9." }
    , { "ENABLE_PROVIDER", "Activer le fournisseur" }
    , { "UPLOAD_METADATA", "Charger les m\u00E9tadonn\u00E9es" }
    , { "METADATA_LOC", "Emplacement des m\u00E9tadonn\u00E9es" }
    , { "ADD_PEER_PROVIDER_MAN", "Ajouter un fournisseur manuellement" }
    , { "ADD_PEER_PROVIDER_ERR_TITLE", "Echec de l'ajout du fournisseur s\u00E9curis\u00E9" }
    , { "ADD_PEER_PROVIDER_ERR_MSG", "Impossible d'ajouter le fournisseur s\u00E9curis\u00E9." }
    , { "PROVIDER_TYPE", "Type de fournisseur" }
    , { "UPLOAD_PEER_PROVIDER_SUCC_MSG", "Le t\u00E9l\u00E9chargement des fournisseurs homologues a r\u00E9ussi." }
    , { "ADD_PEER_PROVIDER_SUCC_MSG", "Le fournisseur homologue {0} a \u00E9t\u00E9 ajout\u00E9." }
    , { "UPLOAD_PEER_PROVIDER_ERR_TITLE", "Echec du t\u00E9l\u00E9chargement des m\u00E9tadonn\u00E9es." }
    , { "UPLOAD_PEER_PROVIDER_INVALID_ERR_MSG", "Les m\u00E9tadonn\u00E9es sont vides ou non valides. Assurez-vous que vous avez indiqu\u00E9 des m\u00E9tadonn\u00E9es valides." }
    , { "UPLOAD_PEER_PROVIDER_SIGNED_ERR_MSG", "Les m\u00E9tadonn\u00E9es ne sont pas sign\u00E9es. Assurez-vous que vous avez indiqu\u00E9 des m\u00E9tadonn\u00E9es sign\u00E9es valides." }
    , { "ADD_PEER_PROVIDER_INVALID_ERR_MSG", "Les m\u00E9tadonn\u00E9es sont vides ou non valides. Assurez-vous que vous avez indiqu\u00E9 des m\u00E9tadonn\u00E9es valides." }
    , { "GENERIC_OPENID_RP", "Fournisseur de services OpenID g\u00E9n\u00E9rique" }
    , { "GENERIC_OPENID_RP_DESC", "Repr\u00E9sente tout RP OpenID g\u00E9n\u00E9rique qui n'est pas explicitement connu comme partenaire de f\u00E9d\u00E9ration s\u00E9curis\u00E9" }
    , { "EDITFED_PAGETITLE", "Modifier le fournisseur s\u00E9curis\u00E9 Oracle Identity Federation" }
    , { "EDITFED_PAGEHEADER", "Modifier un fournisseur s\u00E9curis\u00E9" }
    , { "EDITFED", "Modifier un fournisseur s\u00E9curis\u00E9" }
    , { "EDITFED_PAGEHEADER_MSG", "Cette page permet de modifier les propri\u00E9t\u00E9s du fournisseur s\u00E9curis\u00E9 s\u00E9lectionn\u00E9." }
    , { "EDITFED_ENABLE_PROVIDER_MSG", "Toutes les modifications de configuration seront enregistr\u00E9es automatiquement une fois que vous aurez cliqu\u00E9 sur le bouton Appliquer en haut \u00E0 droite de la page. Cependant, elles ne prendront effet que lorsque vous cocherez la case Activer le fournisseur ci-dessus et que vous cliquerez sur le bouton Appliquer." }
    , { "EDITFED_ERROR_TITLE", "Echec de la modification du fournisseur s\u00E9curis\u00E9." }
    , { "EDITFED_ERROR_MSG", "Impossible de modifier le fournisseur s\u00E9curis\u00E9." }
    , { "EDITFED_REVERT_ERROR_TITLE", "Echec du r\u00E9tablissement des donn\u00E9es de fournisseur s\u00E9curis\u00E9" }
    , { "EDITFED_REVERT_ERROR_MSG", "Impossible de r\u00E9tablir les donn\u00E9es de fournisseur s\u00E9curis\u00E9." }
    , { "PROVIDER_TYPES", "Types de fournisseur" }
    , { "UPDATE_MAN", "Mettre \u00E0 jour un fournisseur manuellement" }
    , { "PEED_PROVIDER_SETTINGS", "Param\u00E8tres de fournisseur s\u00E9curis\u00E9" }
    , { "NO_PEER_PROVIDER_SETTINGS_SAML20", "Aucun param\u00E8tre de fournisseur s\u00E9curis\u00E9 pour SAML 2.0" }
    , { "NO_PEER_PROVIDER_SETTINGS_LIB11", "Aucun param\u00E8tre de fournisseur s\u00E9curis\u00E9 pour Liberty 1.1" }
    , { "NO_PEER_PROVIDER_SETTINGS_LIB12", "Aucun param\u00E8tre de fournisseur s\u00E9curis\u00E9 pour Liberty 1.2" }
    , { "OIF_SETTINGS", "Param\u00E8tres Oracle Identity Federation" }
    , { "IDP_AUTH_SETTINGS", "Param\u00E8tres de l'autorit\u00E9/du fournisseur d'identit\u00E9s" }
    , { "SP_REQ_SETTINGS", "Param\u00E8tres du demandeur/fournisseur de services" }
    , { "NEW_SIGN_VER_CERT", "Nouveau certificat de v\u00E9rification de signature" }
    , { "OLD_SIGN_VER_CERT", "Ancien certificat de v\u00E9rification de signature" }
    , { "INIT_SSO_URL", "Initier l'URL SSO" }
    , { "INIT_SSO_TARGET", "Initier le param\u00E8tre de la cible SSO" }
    , { "INIT_SSO_PROVIDER_ID", "Initier le param\u00E8tre de l'ID fournisseur SSO" }
    , { "SOAP_ENDPOINT", "Adresse SOAP de r\u00E9pondeur de requ\u00EAte" }
    , { "SOAP_ART_RES_ENDPOINT", "Adresse SOAP de r\u00E9solution d'artefact" }
    , { "ART_SOURCE_ID", "ID source d'artefact" }
    , { "IDN_REALM_SECURE_URL", "URL du token s\u00E9curis\u00E9 du domaine de s\u00E9curit\u00E9" }
    , { "SSO_INFOCARD_MODE", "Mode Acc\u00E8s avec connexion unique (SSO)/Infocard" }
    , { "SSO", "Acc\u00E8s avec connexion unique (SSO)" }
    , { "SSO_INFOCARD", "Acc\u00E8s avec connexion unique (SSO) et Infocard" }
    , { "AUTHN_MECH_CLAIMS", "Prend en charge les d\u00E9clarations de m\u00E9canisme d'authentification" }
    , { "ASST_CONSUMER_URL", "URL du service consommateur d'assertion" }
    , { "WSFED_GENERATED_VERION", "Type/Version d'assertion" }
    , { "RES_REALM_SECURE_URL", "URL du token s\u00E9curis\u00E9 du domaine de s\u00E9curit\u00E9 de ressources" }
    , { "MS_FED_SIGNON", "Utiliser la connexion f\u00E9d\u00E9r\u00E9e du navigateur Web Microsoft" }
    , { "PARTNER_ALIAS", "Alias du partenaire" }
    , { "SEARCH_BASE_DN", "Nom distinctif (DN) de la base de recherche" }
    , { "BASIC_AUTHN_ENABLE", "Activer l'authentification de base HTTP" }
    , { "BASIC_AUTHN_USERNAME", "Nom utilisateur d'authentification de base HTTP" }
    , { "BASIC_AUTHN_PASSWORD", "Mot de passe d'authentification de base HTTP" }
    , { "BASIC_AUTHN_PASSWORD_CONF", "Confirmer le mot de passe d'authentification de base HTTP" }
    , { "ATTR_SSO_ENABLE", "Activer les attributs d'acc\u00E8s avec connexion unique (SSO)" }
    , { "ATTR_SSO_ENABLE_MSG", "Des assertions SSO avec les formats de NameID de sujet s\u00E9lectionn\u00E9s incluront les attributs configur\u00E9s." }
    , { "SERVER_CONFIG_SET", "Param\u00E8tres de serveur" }
    , { "IDP_AUTHO_SET", "Param\u00E8tres de l'autorit\u00E9/du fournisseur d'identit\u00E9s" }
    , { "SP_REQ_SET", "Param\u00E8tres du demandeur/fournisseur de services" }
    , { "AUTHN_REQ_BIND", "Liaisons de demande d'authentification" }
    , { "SSO_BIND", "Liaisons SSO" }
    , { "SLO_BIND", "Liaisons SLO" }
    , { "MNI_BIND", "Liaisons MNI" }
    , { "WSFED_SP_INVALID_NAMEID", "Une valeur valide est requise pour 'Format de NameID par d\u00E9faut'. Choisissez un format de NameID applicable au 'Type de token SSO' de la section 'Param\u00E8tres de protocole'." }
    , { "ENDPOINT_URL", "URL endpoint" }
    , { "DISCOVERY_URL", "URL de rep\u00E9rage" }
    , { "ATTR_MAP_FILTER", "Correspondances et filtres d'attribut" }
    , { "NAME_MAP", "Correspondances de nom" }
    , { "NAME_MAP_NONE", "Aucune correspondance de nom n'a \u00E9t\u00E9 trouv\u00E9e." }
    , { "VALUE_MAP", "Correspondances de valeur" }
    , { "VALUE_MAP_EMPTY_MSG", "Cliquez sur le bouton Ajouter pour ajouter des correspondances de valeur." }
    , { "VALUE_MAP_NONE", "Aucune correspondance de valeur n'a \u00E9t\u00E9 trouv\u00E9e." }
    , { "VALUE_FILTER", "Filtres de valeur" }
    , { "VALUE_FILTER_EMPTY_MSG", "Cliquez sur le bouton Ajouter pour ajouter des filtres de valeur." }
    , { "VALUE_FILTER_NONE", "Aucun filtre de valeur n'a \u00E9t\u00E9 trouv\u00E9." }
    , { "NAME_MAP_MSG", "Utilisez cette section pour mettre en correspondance les noms d'attribut de la banque des utilisateurs locaux et les noms d'attribut figurant dans une assertion. Les correspondances sont bidirectionnelles lorsque le fournisseur s\u00E9curis\u00E9 est \u00E0 la fois un fournisseur d'identit\u00E9s et un fournisseur de services. La cr\u00E9ation d'une correspondance pour un attribut permet \u00E0 Oracle Identity Federation d'envoyer cet attribut au fournisseur s\u00E9curis\u00E9 dans des assertions." }
    , { "VALUE_MAP_MSG", "Utilisez cette section pour mettre en correspondance les valeurs d'attribut de la banque des utilisateurs locaux et les valeurs figurant dans une assertion. Les correspondances sont bidirectionnelles lorsque le fournisseur s\u00E9curis\u00E9 est \u00E0 la fois un fournisseur d'identit\u00E9s et un fournisseur de services. Vous pouvez \u00E9galement pr\u00E9ciser comment doivent \u00EAtre trait\u00E9es les valeurs d'attribut sans correspondance." }
    , { "VALUE_FILTER_MSG", "Utilisez cette section pour d\u00E9finir des expressions de filtrage destin\u00E9es \u00E0 limiter les valeurs d'attribut pouvant \u00EAtre envoy\u00E9es \u00E0 un fournisseur s\u00E9curis\u00E9 dans une assertion." }
    , { "USER_ATTR_NAME", "Nom de l'attribut utilisateur" }
    , { "ASSERT_ATTR_NAME", "Nom de l'attribut d'assertion" }
    , { "FORMAT_NAMESPACE", "Format ou espace de noms" }
    , { "ATTR_STORE_IN_SESSION", "Obtenir la valeur de la session utilisateur" }
    , { "SEND_SSO_ASSERT", "Envoyer avec l'assertion SSO" }
    , { "REQUIRE_FROM_INFOCARD", "Demander \u00E0 Infocard" }
    , { "ADD_NAME_MAP", "Ajouter une correspondance de nom d'attribut" }
    , { "ADD_NAME_MAP_SUCC_MSG", "La correspondance de nom avec le nom d''attribut utilisateur {0} a \u00E9t\u00E9 ajout\u00E9e."}
    , { "ADD_NAME_MAP_FAILED_MSG", "La correspondance de nom avec le nom d''attribut utilisateur {0} existe d\u00E9j\u00E0."}
    , { "EDIT_NAME_MAP", "Modifier une correspondance de nom d'attribut" }
    , { "EDIT_NAME_MAP_SUCC_MSG", "La correspondance de nom avec le nom d''attribut utilisateur {0} a \u00E9t\u00E9 modifi\u00E9e."}
    , { "DELETE_NAME_MAP_CONF_MSG", "Voulez-vous supprimer la correspondance de nom avec le nom d''attribut utilisateur {0} ?"}
    , { "DELETE_NAME_MAP_SUCC_MSG", "La correspondance de nom avec le nom d''attribut utilisateur {0} a \u00E9t\u00E9 supprim\u00E9e."}
    , { "ATTR_NAME", "Nom d'attribut" }
    , { "UNMAP_VALUE", "Valeurs non mises en correspondance" }
    , { "SEND", "Envoyer" }
    , { "RECEIVE", "Recevoir" }
    , { "SEND_UNMAP_VALUE", "Envoyer des valeurs non mises en correspondance" }
    , { "RECEIVE_UNMAP_VALUE", "Recevoir des valeurs non mises en correspondance" }
    , { "LOCAL_VALUE", "Valeur locale" }
    , { "EXT_VALUE", "Valeur externe" }
    , { "IGNORE_CASE", "Ignorer la casse" }
    , { "LOCAL_NULL", "NULL local" }
    , { "EXT_NULL", "NULL externe" }
    , { "ADD_VALUE_MAP", "Ajouter une correspondance de valeur d'attribut" }
    , { "ADD_VALUE_MAP_SUCC_MSG", "La correspondance de valeur avec le nom d''attribut {0} a \u00E9t\u00E9 ajout\u00E9e."}
    , { "EDIT_VALUE_MAP", "Modifier une correspondance de valeur d'attribut" }
    , { "EDIT_VALUE_MAP_SUCC_MSG", "La correspondance de valeur avec le nom d''attribut {0} a \u00E9t\u00E9 modifi\u00E9e."}
    , { "VIEW_VALUE_MAP", "Visualiser une correspondance de valeur d'attribut" }
    , { "DELETE_VALUE_MAP_CONF_MSG", "Voulez-vous supprimer la correspondance de valeur avec le nom d''attribut {0} ?"}
    , { "DELETE_VALUE_MAP_SUCC_MSG", "La correspondance de valeur avec le nom d''attribut {0} a \u00E9t\u00E9 supprim\u00E9e."}
    , { "CONDITION_OP", "Op\u00E9rateur de condition" }
    , { "CONDITION", "Condition" }
    , { "EXPRESSION", "Expression" }
    , { "ADD_VALUE_FILTER", "Ajouter des filtres de valeur d'attribut" }
    , { "ADD_VALUE_FILTER_SUCC_MSG", "Les filtres de valeur avec le nom d''attribut {0} ont \u00E9t\u00E9 ajout\u00E9s."}
    , { "EDIT_VALUE_FILTER", "Modifier les filtres de valeur d'attribut" }
    , { "EDIT_VALUE_FILTER_SUCC_MSG", "Les filtres de valeur avec le nom d''attribut {0} ont \u00E9t\u00E9 modifi\u00E9s."}
    , { "VIEW_VALUE_FILTER", "Visualiser les filtres de valeur d'attribut" }
    , { "DELETE_VALUE_FILTER_CONF_MSG", "Voulez-vous supprimer les filtres de valeur avec le nom d''attribut {0} ?"}
    , { "DELETE_VALUE_FILTER_SUCC_MSG", "Les filtres de valeur avec le nom d''attribut {0} ont \u00E9t\u00E9 supprim\u00E9s."}
    , { "ADD_MAP_FILTER_ERR", "Le nom d'attribut contenant le caract\u00E8re ':' ou '&' n'est pas autoris\u00E9." }
    , { "AND", "et" }
    , { "OR", "ou" }
    , { "EQUALS", "est \u00E9gal \u00E0" }
    , { "NOT_EQUALS", "est diff\u00E9rent de" }
    , { "STARTS_WITH", "commence par" }
    , { "ENDS_WITH", "se termine par" }
    , { "CONTAINS", "contient" }
    , { "NOT_CONTAINS", "ne contient pas" }
    , { "EQUALS_NULL", "est \u00E9gal \u00E0 NULL" }
    , { "NOT_EQUALS_NULL", "est diff\u00E9rent de NULL" }
    , { "REG_EXP", "regexp" }
    , { "AUTHN_ENGINES_PAGETITLE", "Param\u00E8tres des moteurs d'authentification du serveur Oracle Identity Federation" }
    , { "AUTHN_ENGINES_PAGEHEADER", "Moteurs d'authentification" }
    , { "AUTHN_ENGINES_INFO", "Un moteur d'authentification est un module charg\u00E9 du traitement des demandes d'authentification d'utilisateurs \u00E9mises par Oracle Identity Federation. Utilisez cette page pour configurer et activer les moteurs d'authentification int\u00E9gr\u00E9s et personnalis\u00E9s." }
    , { "DEF_AUTHN_ENGINE", "Moteur d'authentification par d\u00E9faut" }
    , { "HTTP_HEADER_ATTR", "Attributs d'en-t\u00EAtes HTTP" }
    , { "HTTP_HEADER_ATTR_MSG", "Cette section permet de configurer les en-t\u00EAtes HTTP \u00E0 stocker en tant qu'attributs dans la session utilisateur." }
    , { "HTTP_HEADER_ATTR_EMPTY_MSG", "Cliquez sur le bouton Ajouter pour ajouter des en-t\u00EAtes HTTP." }
    , { "HTTP_HEADER_ATTR_CHG_SUC_MSG", "Les modifications des attributs d'en-t\u00EAte HTTP ont \u00E9t\u00E9 appliqu\u00E9es" }
    , { "HTTP_HEADER_ATTR_EXP_TITLE", "Echec de la mise \u00E0 jour des attributs d'en-t\u00EAte HTTP." }
    , { "HTTP_HEADER_ATTR_EXP_MSG", "Les attributs d'en-t\u00EAte HTTP ne peuvent pas \u00EAtre mis \u00E0 jour." }
    , { "CONFIG", "Configurer" }
    , { "ENABLE_AUTHN_ENGINE", "Activer le moteur d'authentification" }
    , { "USER_UNIQUE_ID_ATTR", "Attribut ID unique de l'utilisateur" }
    , { "USER_UNIQUE_ID_HEADER", "En-t\u00EAte ID unique de l'utilisateur" }
    , { "USER_UNIQUE_ID_COL", "Colonne ID unique de l'utilisateur" }
    , { "REMOTE_USER", "Utilisateur distant" }
    , { "USER_GUID", "GUID utilisateur" }
    , { "DN", "Nom distinctif (DN)" }
    , { "AGENT_TYPE", "Type d'agent" }
    , { "MOD_OSSO", "Mod OSSO" }
    , { "WEBGATE10G", "WebGate 10g" }
    , { "WEBGATE11G", "WebGate 11g" }
    , { "PROXY_REMOTE_USER", "Utilisateur distant proxy" }
    , { "OSSO_USER_GUID", "OSSO-User-Guid" }
    , { "OSSO_USER_DN", "OSSO-User-Dn" }
    , { "LOGOUT_ENABLED", "D\u00E9connexion activ\u00E9e" }
    , { "CLEAR_COOKIE", "Effacer le cookie" }
    , { "COOKIE_DOMAIN", "Domaine de cookie" }
    , { "REDIRECT_TO_LOGOUT_URL", "R\u00E9acheminer vers l'URL de d\u00E9connexion" }
    , { "LOGOUT_URL", "URL de d\u00E9connexion" }
    , { "CONN_URLS", "URL de connexion" }
    , { "BIND_DN", "Nom distinctif (DN) d'authentification" }
    , { "PASS", "Mot de passe" }
    , { "PASS_CONFIRM", "Confirmer le mot de passe" }
    , { "USER_CRED_ID_ATTR", "Attribut ID des informations d'identification de l'utilisateur" }
    , { "PERSON_OBJ_CLASS", "Classe d'objet Personne" }
    , { "BASE_DN", "Nom distinctif (DN) de base" }
    , { "JNDI_NAME", "Nom JNDI" }
    , { "JDBC_URL", "JDBC URL" }
    , { "JDBC_DRIVER", "Pilote JDBC" }
    , { "LOGIN_TABLE", "Table de connexion" }
    , { "LOGIN_ID_COL", "Colonne d'ID de connexion" }
    , { "LOGIN_PASS_COL", "Colonne de mot de passe de connexion" }
    , { "LOGIN_PASS_COL_CONFIRM", "Colonne de confirmation du mot de passe de connexion" }
    , { "PASS_DIG_ALG", "Mot de passe - Algorithme Digest" }
    , { "MD5", "MD5" }
    , { "SHA", "SHA" }
    , { "MAP_ASST_USER", "Mettre en correspondance l'assertion avec l'utilisateur" }
    , { "DISP_ONE_ENTRY", "Afficher une entr\u00E9e par fournisseur d'Infocard" }
    , { "INCLUDE_AUTHN_MECH", "Inclure le m\u00E9canisme d'authentification" }
    , { "AUTHN_MECH_MAP_PERSON", "M\u00E9canisme d'authentification mis en correspondance avec l'\u00E9metteur de carte personnelle" }
    , { "AUTHN_MECH", "M\u00E9canisme d'authentification" }
    , { "DISABLE_DEF_AUTHEN_ENGINE_ERROR_MSG", "L''\u00E9l\u00E9ment {0} est utilis\u00E9 par le moteur d''authentification par d\u00E9faut. Vous pouvez le d\u00E9sactiver uniquement apr\u00E8s avoir s\u00E9lectionn\u00E9 Autres comme moteur d''authentification par d\u00E9faut."}
    , { "DISABLE_AUTHN_MECH_AUTHN_ENGINE_ERROR_MSG", "L''\u00E9l\u00E9ment {0} est utilis\u00E9 par les m\u00E9canismes d''authentification locale. Vous ne pourrez le d\u00E9sactiver qu''apr\u00E8s avoir s\u00E9lectionn\u00E9 un autre \u00E9l\u00E9ment comme \u00E9l\u00E9ment utilis\u00E9 par les m\u00E9canismes d''authentification locale."}
    , { "CUSTOM_AUTHN_NONE", "Aucun moteur d'authentification personnalis\u00E9 n'a \u00E9t\u00E9 trouv\u00E9." }
    , { "CUSTOM_AUTHN_ADD", "Ajouter un moteur d'authentification personnalis\u00E9" }
    , { "CUSTOM_AUTHN_ADD_SUC_MSG", "Le moteur d''authentification personnalis\u00E9 {0} a \u00E9t\u00E9 ajout\u00E9."}
    , { "CUSTOM_AUTHN_DEL", "Supprimer un moteur d'authentification personnalis\u00E9" }
    , { "CUSTOM_AUTHN_DEL_CONF_MSG", "Voulez-vous supprimer le moteur d''authentification personnalis\u00E9 {0} portant l''ID de moteur {1} ?"}
    , { "CUSTOM_AUTHN_DEL_SUC_MSG", "Le moteur d''authentification personnalis\u00E9 {0} a \u00E9t\u00E9 supprim\u00E9."}
    , { "CUSTOM_AUTHN_DEL_ERR_MSG", "{0} est utilis\u00E9 comme moteur d''authentification par d\u00E9faut. Vous pouvez le supprimer uniquement apr\u00E8s avoir s\u00E9lectionn\u00E9 Autres comme moteur d''authentification par d\u00E9faut."}
    , { "CUSTOM_AUTHN_DEL_ERR_MSG_LOCAL", "L''\u00E9l\u00E9ment {0} est utilis\u00E9 par les m\u00E9canismes d''authentification locale. Vous ne pourrez le supprimer qu''apr\u00E8s avoir s\u00E9lectionn\u00E9 un autre \u00E9l\u00E9ment comme \u00E9l\u00E9ment utilis\u00E9 par les m\u00E9canismes d''authentification locale."}
    , { "IDEN_TITLE", "Identit\u00E9s" }
    , { "IDEN_PAGE_TEXT", "Utilisez cette page pour rechercher et g\u00E9rer les utilisateurs et les identit\u00E9s f\u00E9d\u00E9r\u00E9es." }
    , { "IDEN_NO_FED_STORE", "La banque de donn\u00E9es de f\u00E9d\u00E9ration n'a pas \u00E9t\u00E9 configur\u00E9e." }
    , { "IDEN_NO_USR_STORE", "La banque de donn\u00E9es utilisateur n'a pas \u00E9t\u00E9 configur\u00E9e." }
    , { "IDEN_GENTAB_TITLE", "Options de recherche" }
    , { "IDEN_FEDTAB_TITLE", "Identit\u00E9s f\u00E9d\u00E9r\u00E9es" }
    , { "IDEN_USRTAB_TITLE", "Utilisateurs locaux" }
    , { "IDEN_GENTAB_TEXT", "Utilisez cette section pour d\u00E9finir des options de recherche d'utilisateurs et d'identit\u00E9s f\u00E9d\u00E9r\u00E9es." }
    , { "IDEN_GENTAB_TEXT_FED", "Utilisez cette section pour configurer les param\u00E8tres des recherches d'identit\u00E9s f\u00E9d\u00E9r\u00E9es." }
    , { "IDEN_GENTAB_TEXT_USR", "Utilisez cette section pour configurer les param\u00E8tres des recherches d'utilisateurs locaux." }
    , { "IDEN_GENTAB_TEXT_SAVE", "Pour rendre les modifications persistantes, cliquez sur le bouton Appliquer en haut de la page." }
    , { "IDEN_GENTAB_FED", "Identit\u00E9s f\u00E9d\u00E9r\u00E9es" }
    , { "IDEN_GENTAB_USRS", "Utilisateurs locaux" }
    , { "IDEN_GENTAB_TBL_DISPNAME", "Nom d'affichage" }
    , { "IDEN_GENTAB_TBL_ATTRNAME", "Nom d'attribut" }
    , { "IDEN_GENTAB_TBL_DEFSRCH", "Attribut de recherche par d\u00E9faut" }
    , { "IDEN_GENTAB_TBL_DEFDISP", "Attribut d'affichage par d\u00E9faut" }
    , { "IDEN_GENTAB_TBL_DEFSORT", "Tri sur" }
    , { "IDEN_GENTAB_BUTTON_ADD", "Ajouter" }
    , { "IDEN_GENTAB_BUTTON_DEL", "Supprimer" }
    , { "IDEN_GENTAB_BUTTON_APPLY", "Appliquer" }
    , { "IDEN_GENTAB_BUTTON_REVERT", "R\u00E9tablir" }
    , { "IDEN_GENTAB_FED_USRNAME", "Nom utilisateur" }
    , { "IDEN_GENTAB_FED_USRDESC", "Description de l'utilisateur" }
    , { "IDEN_GENTAB_FED_PTLVER", "Version du protocole" }
    , { "IDEN_GENTAB_FED_IDPID", "ID de nom d\u00E9fini par le fournisseur d'identit\u00E9s" }
    , { "IDEN_GENTAB_FED_IDPFMT", "Format d'ID de nom d\u00E9fini par le fournisseur d'identit\u00E9s" }
    , { "IDEN_GENTAB_FED_IDPQUAL", "Qualificatif d'ID de nom d\u00E9fini par le fournisseur d'identit\u00E9s" }
    , { "IDEN_GENTAB_FED_SPID", "ID de nom d\u00E9fini par le fournisseur de services" }
    , { "IDEN_GENTAB_FED_SPFMT", "Format d'ID de nom d\u00E9fini par le fournisseur de services" }
    , { "IDEN_GENTAB_FED_SPQUAL", "Qualificatif d'ID de nom d\u00E9fini par le fournisseur de services" }
    , { "IDEN_GENTAB_FED_SPVER", "Version d'ID de nom d\u00E9fini par le fournisseur de services" }
    , { "IDEN_GENTAB_FED_FEDID", "ID de f\u00E9d\u00E9ration" }
    , { "IDEN_GENTAB_FED_PROVID", "ID du fournisseur" }
    , { "IDEN_GENTAB_FED_TYPE", "Type de f\u00E9d\u00E9ration" }
    , { "IDEN_GENTAB_FED_INCLUDE_ATTRS", "Inclure les ancien et nouvel ID de nom dans la recherche" }
    , { "IDEN_GENTAB_USR_DEL_POP_TITLE", "Confirmation de la suppression" }
    , { "IDEN_GENTAB_USR_DEL_POP_TXT", "L'attribut utilisateur s\u00E9lectionn\u00E9 sera supprim\u00E9. Vous devez cliquer sur le bouton Appliquer en haut de la page pour valider les modifications." }
    , { "IDEN_GENTAB_USR_TBL_SEL_MSG", "Pour effectuer cette op\u00E9ration, vous devez s\u00E9lectionner un attribut." }
    , { "IDEN_GENTAB_USR_TBL_ADD_TITLE", "Ajouter un attribut de recherche d'utilisateur" }
    , { "IDEN_GENTAB_FED_TBL_ADD_TITLE", "Ajouter un attribut de recherche de f\u00E9d\u00E9ration" }
    , { "IDEN_GENTAB_USR_TBL_ADD_VAL1", "L'attribut existe d\u00E9j\u00E0." }
    , { "IDEN_GENTAB_USR_TBL_ADD_ATTR_SYNTAX_ERR", "Le nom d''attribut {0} n''est pas valide.\nUn nom d''attribut ne doit pas contenir de caract\u00E8re non imprimable ou de caract\u00E8re sp\u00E9cial." }
    , { "IDEN_GENTAB_USR_TBL_ADD_VALIDATIONFAIL", "Echec de la validation. L'attribut n'a pas \u00E9t\u00E9 ajout\u00E9." }
    , { "IDEN_GENTAB_USR_TBL_ADD_ERR_TITLE", "Erreur lors de l'ajout de l'attribut" }
    , { "IDEN_GENTAB_USR_TBL_ADD_ERR_SUM", "Une erreur s'est produite lors de l'ajout de l'attribut." }
    , { "IDEN_GENTAB_USR_TBL_ADD_ERR_DET", "L''erreur suivante s''est produite lors de l''op\u00E9ration : {0}." }
    , { "IDEN_GENTAB_APPLY_ERR_TITLE", "Erreur lors de l'enregistrement des donn\u00E9es" }
    , { "IDEN_GENTAB_APPLY_ERR_SUM", "Une erreur s'est produite lors de l'enregistrement des donn\u00E9es dans les MBeans de configuration." }
    , { "IDEN_GENTAB_APPLY_ERR_DET", "L''erreur suivante s''est produite lors de l''op\u00E9ration : {0}." }
    , { "IDEN_GENTAB_APPLY_SUC_SUM", "R\u00E9ussite" }
    , { "IDEN_GENTAB_APPLY_SUC_DET", "Toutes les modifications ont \u00E9t\u00E9 enregistr\u00E9es dans le r\u00E9f\u00E9rentiel de configuration" }
    , { "IDEN_USRTAB_SEARCH", "Rechercher" }
    , { "IDEN_USRTAB_SEARCH_NORES", "Aucun enregistrement trouv\u00E9" }
    , { "IDEN_USRTAB_SEARCH_NOSEARCH", "Aucune recherche n'a \u00E9t\u00E9 effectu\u00E9e" }
    , { "IDEN_USRTAB_SEARCHVAL", "Valeur de recherche" }
    , { "IDEN_USRTAB_SEARCH_ADV", "Recherche avanc\u00E9e" }
    , { "IDEN_USRTAB_SEARCH_SIMP", "Recherche simple" }
    , { "IDEN_USRTAB_SEARCH_VIEWFEDS", "Visualiser les f\u00E9d\u00E9rations" }
    , { "IDEN_USRTAB_SEARCH_ERR_TITLE", "Echec de la recherche" }
    , { "IDEN_USRTAB_SEARCH_ERR_SUM", "Impossible d'effectuer la recherche" }
    , { "IDEN_USRTAB_SEARCH_ERR_DET", "Une erreur s''est produite lors de la recherche : {0}" }
    , { "IDEN_USRTAB_SEARCH_ERR_LDAP", "Connexion au serveur LDAP impossible. Assurez-vous que l'URL de connexion et le portefeuille, dans le cas d'une connexion s\u00E9curis\u00E9e, sont valides."}
    , { "IDEN_USRTAB_SEARCH_ERR_DB", "Connexion \u00E0 la base de donn\u00E9es impossible. Assurez-vous que le nom JNDI que vous avez indiqu\u00E9 est valide."}
    , { "IDEN_USRTAB_SEARCH_COND_IS", "Est" }
    , { "IDEN_USRTAB_SEARCH_COND_ISNOT", "N'est pas" }
    , { "IDEN_USRTAB_SEARCH_COND_CONTAINS", "Contient" }
    , { "IDEN_USRTAB_SEARCH_COND_CONTAINSNOT", "Ne contient pas" }
    , { "IDEN_USRTAB_SEARCH_COND_ENDSW", "Se termine par" }
    , { "IDEN_USRTAB_SEARCH_COND_STRTSW", "Commence par" }
    , { "IDEN_USRTAB_SEARCH_COND_ISPRESENT", "Est pr\u00E9sent" }
    , { "IDEN_USRTAB_SEARCH_COND_ISNOTPRESENT", "Est absent" }
    , { "IDEN_USRTAB_SEARCH_ADV_OPER", "Op\u00E9rateur" }
    , { "IDEN_USRTAB_SEARCH_ADV_AND", "And" }
    , { "IDEN_USRTAB_SEARCH_ADV_OR", "Or" }
    , { "IDEN_USRTAB_SEARCH_ADV_ADDFLDS", "Ajouter des attributs" }
    , { "IDEN_USRTAB_SEARCH_ADV_SRCHATTR", "Attributs de recherche" }
    , { "IDEN_USRTAB_SEARCH_PROVID", "ID du fournisseur" }
    , { "IDEN_FEDTAB_SEARCH_DELFED_CONFIRM", "L'enregistrement de f\u00E9d\u00E9ration s\u00E9lectionn\u00E9 sera supprim\u00E9. Cliquez sur OK pour continuer."}
    , { "IDEN_FEDTAB_SEARCH_OPER_SUC", "Op\u00E9ration r\u00E9ussie. " }
    , { "IDEN_FEDTAB_SEARCH_OPER_UPDSUC", "L'enregistrement de f\u00E9d\u00E9ration s\u00E9lectionn\u00E9 a \u00E9t\u00E9 mis \u00E0 jour."}
    , { "IDEN_FEDTAB_SEARCH_OPER_DELSUC", "L'enregistrement de f\u00E9d\u00E9ration s\u00E9lectionn\u00E9 a \u00E9t\u00E9 supprim\u00E9."}
    , { "IDEN_FEDTAB_SEARCH_OPER_UPDFAIL", "Echec de la mise \u00E0 jour de l'enregistrement de f\u00E9d\u00E9ration. Pour plus de d\u00E9tails, consultez le journal."}
    , { "IDEN_FEDTAB_SEARCH_OPER_DELFAIL", "Echec de la suppression de l'enregistrement de f\u00E9d\u00E9ration. Pour plus de d\u00E9tails, consultez le journal."}
    , { "IDEN_FEBTAB_UPDATE", "Mise \u00E0 jour de l'enregistrement de f\u00E9d\u00E9ration" }
    , { "IDEN_FEBTAB_NOREC_SELECTED", "Aucun enregistrement de f\u00E9d\u00E9ration n'a \u00E9t\u00E9 s\u00E9lectionn\u00E9. Vous devez en s\u00E9lectionner un pour effectuer cette op\u00E9ration."}
    , { "IDEN_FEDTAB_FED_PROVIDERS_TITLE", "Fournisseurs de f\u00E9d\u00E9rations" }
    , { "IDEN_FEDTAB_FED_PROVIDERS_SD", "Rechercher des fournisseurs de f\u00E9d\u00E9rations" }
    , { "IDEN_FEDTAB_FED_PROVIDERS_LOOKUP", "Recherche restreinte" }
    , { "IDEN_OPERFAILED_TITLE", "Echec de l'op\u00E9ration s\u00E9lectionn\u00E9e" }
    , { "IDEN_OPERFAILED_SUM", "L''op\u00E9ration suivante a provoqu\u00E9 une erreur : {0}" }
    , { "IDEN_OPERFAILED_SUM2", "L'op\u00E9ration a provoqu\u00E9 une erreur." }
    , { "IDEN_OPERFAILED_DET", "L''erreur suivante s''est produite lors de l''ex\u00E9cution de l''op\u00E9ration : {0}" }
    , { "IDEN_BUTTON_UPDATEFED", "Mettre \u00E0 jour" }
    , { "IDEN_BUTTON_DELETEFED", "Supprimer" }
    , { "IDEN_BUTTON_UPDATEFED_SD", "Mettre jour l'enregistrement de f\u00E9d\u00E9ration s\u00E9lectionn\u00E9" }
    , { "IDEN_BUTTON_DELETEFED_SD", "Supprimer l'enregistrement de f\u00E9d\u00E9ration s\u00E9lectionn\u00E9" }
    , { "IDEN_BUTTON_SHOWFEDS", "Rechercher des identit\u00E9s f\u00E9d\u00E9r\u00E9es" }
    , { "IDEN_BUTTON_SHOWFEDS_SD", "Rechercher toutes les f\u00E9d\u00E9rations d'utilisateurs associ\u00E9es" }
    , { "SECURITY_TRUSTS_PAGETITLE", "Param\u00E8tres de s\u00E9curit\u00E9 et de zones de confiance du serveur Oracle Identity Federation" }
    , { "SECURITY_TRUSTS_PAGEHEADER", "S\u00E9curit\u00E9 et zone de confiance" }
    , { "WALLETS", "Portefeuilles" }
    , { "WALLET_INSTRUCTIONS", "Utilisez cette page pour d\u00E9finir les cl\u00E9s de signature et de cryptage et les certificats pour le serveur OIF." }
    , { "WALLET_PROPERTIES", "Propri\u00E9t\u00E9s de portefeuille" }
    , { "WALLET_UPDATE_SUCC_MSG", "Le portefeuille a \u00E9t\u00E9 mis \u00E0 jour." }
    , { "WALLET_UPDATE", "Mettre \u00E0 jour le portefeuille" }
    , { "WALLET_SIGN", "Signature" }
    , { "WALLET_ENC", "Cryptage" }
    , { "WALLET_LOC", "Emplacement du portefeuille" }
    , { "WALLET_INVALID_MSG", "Le portefeuille {0} t\u00E9l\u00E9charg\u00E9 n''est pas valide avec le type de mot de passe et de fichier de cl\u00E9s indiqu\u00E9. V\u00E9rifiez que celui-ci est valide pour le portefeuille {0} t\u00E9l\u00E9charg\u00E9."}
    , { "WALLET_OLD_REMOVE", "Enlever l'ancien portefeuille" }
    , { "WALLET_OLD_REMOVE_CONFIRM", "Voulez-vous enlever l''ancien portefeuille {0} ?"}
    , { "WALLET_OLD_REMOVE_SUC", "L''ancien portefeuille {0} a \u00E9t\u00E9 enlev\u00E9."}
    , { "WALLET_OLD_REMOVE_ERR_TITLE", "Echec de la suppression de l''ancien portefeuille {0}"}
    , { "WALLET_OLD_REMOVE_ERR_MSG", "Impossible d''enlever l''ancien portefeuille {0}."}
    , { "WALLET_UPDATE_ERROR_TITLE", "Echec de la mise \u00E0 jour du portefeuille" }
    , { "WALLET_UPDATE_ERROR_MSG", "Le portefeuille ne peut pas \u00EAtre mis \u00E0 jour." }
    , { "PKCF12", "PKCS#12" }
    , { "JKS", "JKS" }
    , { "CUSTOM_KEYSTORE", "Fichier de cl\u00E9s Java personnalis\u00E9" }
    , { "TYPE", "Type" }
    , { "SIGNING_KEY_ALIAS", "Alias de cl\u00E9 de signature" }
    , { "ENC_KEY_ALIAS", "Alias de cl\u00E9 de cryptage" }
    , { "JCE_KEYSTORE_TYPE", "Type de fichier cl\u00E9s JCE" }
    , { "OLD_JCE_KEYSTORE_TYPE", "Ancien type de fichier de cl\u00E9s JCE" }
    , { "CURRENT_KEY_ALIAS", "Alias de cl\u00E9" }
    , { "OLD_KEY_ALIAS", "Ancien alias de cl\u00E9" }
    , { "CURRENT_SIGNING_KEY_ALIAS", "Alias de cl\u00E9 de signature en cours" }
    , { "OLD_SIGNING_KEY_ALIAS", "Ancien alias de cl\u00E9 de signature" }
    , { "CURRENT_ENC_KEY_ALIAS", "Alias de cl\u00E9 de cryptage en cours" }
    , { "OLD_ENC_KEY_ALIAS", "Ancien alias de cl\u00E9 de cryptage" }
    , { "KEY_PASS", "Mot de passe de la cl\u00E9" }
    , { "KEY_PASS_CONFIRM", "Confirmer le mot de passe de la cl\u00E9" }
    , { "PROVIDER_METADATA", "M\u00E9tadonn\u00E9es du fournisseur" }
    , { "SEC_METADATA_INSTRUCTIONS", "Utilisez cette page pour configurer les options de m\u00E9tadonn\u00E9es de fournisseur pour le serveur OIF." }
    , { "METADATA_SETTINGS", "Param\u00E8tres des m\u00E9tadonn\u00E9es" }
    , { "REQUIRE_SIGNED_METADATA", "Exiger des m\u00E9tadonn\u00E9es sign\u00E9es" }
    , { "SIGN_METADATA", "Signer des m\u00E9tadonn\u00E9es" }
    , { "VALIDITY_PERIOD", "P\u00E9riode de validit\u00E9 (jours)" }
    , { "GENERATE_METADATA", "G\u00E9n\u00E9rer des m\u00E9tadonn\u00E9es" }
    , { "GENERATE_METADATA_INSTRUCTIONS", "Si vous avez effectu\u00E9 des modifications de configuration qui ont un impact sur les m\u00E9tadonn\u00E9es de fournisseur du serveur OIF, utilisez cette section pour g\u00E9n\u00E9rer une version mise \u00E0 jour des m\u00E9tadonn\u00E9es pour distribution aux autres fournisseurs de votre f\u00E9d\u00E9ration." }
    , { "GENERATE_METADATA_ERR", "Echec de la g\u00E9n\u00E9ration des m\u00E9tadonn\u00E9es" }
    , { "GENERATE_METADATA_ERR_SEC", "Les m\u00E9tadonn\u00E9es ne peuvent pas \u00EAtre g\u00E9n\u00E9r\u00E9es car le serveur d'administration sur lequel Enterprise Manager est ex\u00E9cut\u00E9 n'accepte pas le certificat SSL pr\u00E9sent\u00E9 par le serveur g\u00E9r\u00E9 sur lequel OIF est ex\u00E9cut\u00E9." }
    , { "METADATA_PROVIDER_TYPE", "Type de fournisseur" }
    , { "METADATA_PROVIDER_PROTOCOL", "Protocole" }
    , { "SECURITY_TRUSTS_CONFIG", "S\u00E9curit\u00E9 et zone de confiance" }
    , { "GENMETADATA_INSUFFICIENT_ARGS", "Erreur" }
    , { "GENMETADATA_INSUFFICIENT_ARGS_DETAIL", "S\u00E9lectionner un type de fournisseur et un protocole" }
    , { "TRUSTED_CA_CRLS", "Autorit\u00E9s de certification s\u00E9curis\u00E9es et listes de certificats r\u00E9voqu\u00E9s" }
    , { "TRUSTED_CRLS_INSTRUCTIONS", "Utilisez cette page pour g\u00E9rer les autorit\u00E9s de certification s\u00E9curis\u00E9es et les listes de certificats r\u00E9voqu\u00E9s dans la banque de validation de certificats du serveur OIF." }
    , { "CERT_VALIDATION", "Validation de certificat" }
    , { "ENABLE_CERTIFICATE_VALIDATION", "Activer la validation du certificat" }
    , { "TRUSTED_CERTIFICATE_AUTHORITIES", "Autorit\u00E9s de certification s\u00E9curis\u00E9es" }
    , { "TRUSTED_CA_NONE", "Aucune autorit\u00E9 de certification s\u00E9curis\u00E9e n'a \u00E9t\u00E9 trouv\u00E9e." }
    , { "CERTIFICATE_REVOCATION_LISTS", "Listes des certificats r\u00E9voqu\u00E9s" }
    , { "CRL_NONE", "Aucune liste des certificats r\u00E9voqu\u00E9s n'a \u00E9t\u00E9 trouv\u00E9e." }
    , { "SUBJECT", "Sujet" }
    , { "ISSUER", "Emetteur" }
    , { "SERIAL_NUM", "Num\u00E9ro de s\u00E9rie" }
    , { "VALID_FROM", "Date de d\u00E9but de validit\u00E9" }
    , { "VALID_UNTIL", "Date de fin de validit\u00E9" }
    , { "ADD_CRL", "Ajouter une liste de certificats r\u00E9voqu\u00E9s" }
    , { "ADD_TRUSTED_CA", "Ajouter une autorit\u00E9 de certification s\u00E9curis\u00E9e" }
    , { "LOCATION", "Emplacement" }
    , { "DELETE_TRUSTED_CA_CONF_MSG", "Voulez-vous supprimer l''autorit\u00E9 de certification s\u00E9curis\u00E9e {0} ?"}
    , { "DELETE_TRUSTED_CA_SUCC_MSG", "L''autorit\u00E9 de certification s\u00E9curis\u00E9e {0} a \u00E9t\u00E9 supprim\u00E9e."}
    , { "ADD_TRUSTED_CA_SUCC_MSG", "L''autorit\u00E9 de certification s\u00E9curis\u00E9e {0} a \u00E9t\u00E9 ajout\u00E9e."}
    , { "ADD_TRUSTED_CA_FAIL_MSG", "L''autorit\u00E9 de certification s\u00E9curis\u00E9e {0} a d\u00E9j\u00E0 \u00E9t\u00E9 ajout\u00E9e."}
    , { "ADD_TRUSTED_CA_ERR_MSG", "Le certificat est vide ou non valide. V\u00E9rifiez que vous avez s\u00E9lectionn\u00E9 un certificat valide pour l'autorit\u00E9 de certification s\u00E9curis\u00E9e." }
    , { "ADD_TRUSTED_CA_EXP_TITLE", "Echec de l'ajout de l'autorit\u00E9 de certification s\u00E9curis\u00E9e" }
    , { "ADD_TRUSTED_CA_EXP_MSG", "Impossible d'ajouter l'autorit\u00E9 de certification s\u00E9curis\u00E9e." }
    , { "DELETE_CRL_CONF_MSG", "Voulez-vous supprimer la liste de certificats r\u00E9voqu\u00E9s {0} ?"}
    , { "DELETE_CRL_SUCC_MSG", "La liste de certificats r\u00E9voqu\u00E9s (CRL) {0} a \u00E9t\u00E9 supprim\u00E9e."}
    , { "ADD_CRL_SUCC_MSG", "La liste de certificats r\u00E9voqu\u00E9s (CRL) {0} a \u00E9t\u00E9 ajout\u00E9e"}
    , { "ADD_CRL_FAIL_MSG", "La liste des certificats r\u00E9voqu\u00E9s {0} a d\u00E9j\u00E0 \u00E9t\u00E9 ajout\u00E9e."}
    , { "ADD_CRL_EXP_TITLE", "Impossible d'ajouter la liste de certificats r\u00E9voqu\u00E9s" }
    , { "ADD_CRL_EXP_MSG", "Impossible d'ajouter la liste des certificats r\u00E9voqu\u00E9s." }
    , { "ADD_CRL_ERR_MSG", "Le certificat est vide ou non valide. V\u00E9rifiez que vous avez s\u00E9lectionn\u00E9 un certificat valide pour la liste des certificats r\u00E9voqu\u00E9s." }
    , { "CONFIG_PROVIDER_METADATA_EXP_TITLE", "Echec de la configuration des param\u00E8tres des m\u00E9tadonn\u00E9es du fournisseur." }
    , { "CONFIG_PROVIDER_METADATA_EXP_MSG", "Impossible de configurer les param\u00E8tres des m\u00E9tadonn\u00E9es du fournisseur." }
    , { "CONFIG_TRUSTED_CA_CRLS_EXP_TITLE", "Echec de la configuration des param\u00E8tres des autorit\u00E9s de certification s\u00E9curis\u00E9es et des listes de certificats r\u00E9voqu\u00E9s." }
    , { "CONFIG_TRUSTED_CA_CRLS_EXP_MSG", "Impossible de configurer les param\u00E8tres des autorit\u00E9s de certification s\u00E9curis\u00E9es et des listes de certificats r\u00E9voqu\u00E9s." }
    , { "SP_INTG_INFO", "Cette page vous permet de configurer les modules d'int\u00E9gration de fournisseur de services." }
    , { "SP_INTG_DEF", "Module d'int\u00E9gration du fournisseur de services par d\u00E9faut" }
    , { "SP_INTG_ENABLE", "Activer le module du fournisseur de services" }
    , { "USERNAME_ATTR", "Attribut du nom utilisateur" }
    , { "LOGIN_URL", "URL de connexion" }
    , { "OSSO_SEC", "Cl\u00E9 secr\u00E8te Oracle Single Sign-On" }
    , { "REGEN_OSSO_SEC", "Re-g\u00E9n\u00E9rer" }
    , { "REGEN_OSSO_SEC_SUCC_MSG", "Une nouvelle cl\u00E9 secr\u00E8te Oracle Single Sign-On a \u00E9t\u00E9 g\u00E9n\u00E9r\u00E9e." }
    , { "REGEN_OSSO_SEC_ERR_MSG", "Echec de la g\u00E9n\u00E9ration de la cl\u00E9 secr\u00E8te Oracle Single Sign-On (OSSO). Vous ne pouvez g\u00E9n\u00E9rer une nouvelle cl\u00E9 secr\u00E8te OSSO que toutes les {0} secondes."}
    , { "OAM11G_SEC", "Cl\u00E9 secr\u00E8te Oracle Access Manager 11g" }
    , { "REGEN_OAM11G_SEC", "Re-g\u00E9n\u00E9rer" }
    , { "REGEN_OAM11G_SEC_SUCC_MSG", "Une nouvelle cl\u00E9 secr\u00E8te Oracle Access Manager 11g a \u00E9t\u00E9 g\u00E9n\u00E9r\u00E9e." }
    , { "REGEN_OAM11G_SEC_ERR_MSG", "Echec de la g\u00E9n\u00E9ration de la cl\u00E9 secr\u00E8te Oracle Access Manager 11g (OAM11g). Vous ne pouvez g\u00E9n\u00E9rer une nouvelle cl\u00E9 secr\u00E8te Oracle Access Manager 11g (OAM11g) que toutes les {0} secondes."}
    , { "ACCESS_AVR_SDK_DIR", "Annuaire Access Server SDK" }
    , { "DEF_AUTHN_SCHEME", "Mod\u00E8le d'authentification par d\u00E9faut" }
    , { "COOKIE_DURATION", "Dur\u00E9e de cookie" }
    , { "COOKIE_SEC_FLAG_SET", "Ensemble d'indicateurs s\u00E9curis\u00E9s de cookie" }
    , { "COOKIE_CLEAR", "Effacer le cookie" }
    , { "SP_INTG_TEST", "Moteur de test du fournisseur de services" }
    , { "SP_INTG_CUSTOM", "Moteur personnalis\u00E9 du fournisseur de services" }
    , { "OAM_PROP", "Propri\u00E9t\u00E9s Oracle Access Manager" }
    , { "OAM_PROP_INFO", "Cette section fournit des fonctions permettant de configurer Oracle Access Manager (OAM) pour l'int\u00E9gration Oracle Identity Federation. OAM ne sera configur\u00E9 que si vous cliquez sur le bouton Configurer Oracle Access Manager. Les informations d'identification de l'administrateur OAM ne seront pas stock\u00E9es. Assurez-vous que la banque de donn\u00E9es utilisateur configur\u00E9e par Oracle Identity Federation pr\u00E9sente le m\u00EAme annuaire LDAP qu'OAM."}
    , { "OAM_CONFIG", "Configurer Oracle Access Manager" }
    , { "OAM_CONFIG_PARAMS_MISSING", "L'une des propri\u00E9t\u00E9s suivantes est vide lors de la configuration d'Oracle Access Manager : Annuaire Access Server SDK, Mod\u00E8le d'authentification par d\u00E9faut, Nom utilisateur de l'administrateur, Mot de passe administrateur, Domaine de strat\u00E9gie et/ou R\u00E9sultat de l'autorisation pour les ressources non prot\u00E9g\u00E9es. Assurez-vous qu'elles ne sont pas vides."}
    , { "OAM_CONFIG_OIF_PARAMS_MISSING", "L'une des propri\u00E9t\u00E9s suivantes est vide lors de la configuration d'Oracle Access Manager avec l'authentification OIF : Nom utilisateur, Mot de passe, Nom distinctif (DN) de base, Classe d'objet et/ou Attribut du nom utilisateur. Assurez-vous qu'elles ne sont pas vides."}
    , { "OAM_CONFIG_NOT_LDAP", "La banque de donn\u00E9es utilisateur pour Oracle Identity Federation n'est pas configur\u00E9e en vue de l'utilisation de l'annuaire LDAP. Veillez \u00E0 la configurer pour utiliser le m\u00EAme annuaire LDAP qu'Oracle Access Manager."}
    , { "OAM_CONFIG_SUC_MSG", "Oracle Access Manager a \u00E9t\u00E9 configur\u00E9." }
    , { "OAM_CONFIG_ERR_TITLE", "Echec de la configuration d'Oracle Access Manager" }
    , { "OAM_CONFIG_ERR_MSG", "Oracle Access Manager ne peut pas \u00EAtre configur\u00E9 correctement. Assurez-vous que le serveur Oracle Access Manager SDK a \u00E9t\u00E9 configur\u00E9 correctement et que les variables d'environnement requises ont \u00E9t\u00E9 d\u00E9finies. Pour plus de d\u00E9tails, consultez l'aide en ligne et le guide d'administration."}
    , { "ADMIN_USERNAME", "Nom utilisateur de l'administrateur" }
    , { "ADMIN_PWD", "Mot de passe administrateur" }
    , { "ADMIN_PWD_CONF", "Confirmer le mot de passe d'administrateur" }
    , { "HOST_ID", "ID d'h\u00F4te" }
    , { "POLICY_DOMAIN", "Domaine de strat\u00E9gie" }
    , { "AUTHZ_RESULT", "R\u00E9sultat de l'autorisation pour les ressources non prot\u00E9g\u00E9es" }
    , { "OIF_AUTHN_ENABLED", "Authentification OIF activ\u00E9e" }
    , { "OIF_USERNAME", "Nom utilisateur" }
    , { "OIF_PWD", "Mot de passe" }
    , { "OIF_PWD_CONF", "Confirmer le mot de passe" }
    , { "OIF_BASE_DN", "Nom distinctif (DN) de base" }
    , { "OIF_OBJ_CLASS", "Classe d'objet" }
    , { "OIF_ATTR", "Attribut du nom utilisateur" }
    , { "OAM_SCHEME", "M\u00E9canismes d'authentification pour les correspondances des mod\u00E8les d'authentification" }
    , { "AUTHN_SCHEME_NAME", "Nom de mod\u00E8le d'authentification" }
    , { "AUTHN_SCHEME_LEVEL", "Niveau de mod\u00E8le d'authentification" }
    , { "CREATE", "Cr\u00E9er" }
    , { "REMOVE", "Enlever" }
    , { "REMOVE_AUTHN_MECH", "Enlev\u00E9 du m\u00E9canisme d'authentification" }
    , { "ALLOW", "Autoriser" }
    , { "DENIED", "Refus\u00E9" }
    , { "TESTSP", "Moteur de test du fournisseur de services" }
    , { "CUSTOMSP", "Moteur personnalis\u00E9 du fournisseur de services" }
    , { "DISABLE_DEF_SP_INTG_ERROR_MSG", "{0} est utilis\u00E9 comme module d''int\u00E9gration de fournisseur de services par d\u00E9faut. Vous pouvez le d\u00E9sactiver uniquement apr\u00E8s avoir s\u00E9lectionn\u00E9 Autres comme module d''int\u00E9gration de fournisseur de services par d\u00E9faut."}
    , { "NAME", "Nom" }
    , { "ENGINE_ID", "ID de moteur" }
    , { "WEB_CONTEXT", "Contexte Web" }
    , { "AUTHN_REL_PATH", "Chemin relatif d'authentification" }
    , { "LOGOUT_REL_PATH", "Chemin relatif de d\u00E9connexion" }
    , { "CUSTOMSP_NONE", "Aucun moteur personnalis\u00E9 de fournisseur de services n'a \u00E9t\u00E9 trouv\u00E9." }
    , { "CUSTOMSP_ADD", "Ajouter un moteur personnalis\u00E9 de fournisseur de services" }
    , { "CUSTOMSP_ADD_ERR_MSG", "Echec de l'ajout du moteur personnalis\u00E9 de fournisseur de services" }
    , { "CUSTOMSP_ADD_SUC_MSG", "Le moteur personnalis\u00E9 de fournisseur de services {0} a \u00E9t\u00E9 ajout\u00E9."}
    , { "CUSTOMSP_DEL", "Supprimer un moteur personnalis\u00E9 de fournisseur de services" }
    , { "CUSTOMSP_DEL_CONF_MSG", "Voulez-vous supprimer le moteur personnalis\u00E9 de fournisseur de services {0} dot\u00E9 de l''ID de moteur {1} ?"}
    , { "CUSTOMSP_DEL_SUC_MSG", "Le moteur personnalis\u00E9 de fournisseur de services {0} a \u00E9t\u00E9 supprim\u00E9."}
    , { "CUSTOMSP_DEL_ERR_MSG", "Echec de la suppression du moteur personnalis\u00E9 de fournisseur de services" }
    , { "CUSTOMSP_DEL_DEF_ERR_MSG", "{0} est utilis\u00E9 comme module d''int\u00E9gration de fournisseur de services par d\u00E9faut. Vous pouvez le supprimer uniquement apr\u00E8s avoir s\u00E9lectionn\u00E9 Autres comme module d''int\u00E9gration de fournisseur de services par d\u00E9faut."}
    , { "DATA_STORES_PAGETITLE", "Banques de donn\u00E9es Oracle Identity Federation" }
    , { "DATA_STORES_INFO", "Utilisez cette page pour tenir \u00E0 jour les param\u00E8tres des r\u00E9f\u00E9rentiels contenant les enregistrements d'identit\u00E9 utilisateur et de f\u00E9d\u00E9ration d'utilisateurs, ainsi que les donn\u00E9es de session, de message et de configuration." }
    , { "DATA_STORES_EDIT_SUC_MSG", "{0} a \u00E9t\u00E9 mis \u00E0 jour."}
    , { "REPO_TYPE", "Type de r\u00E9f\u00E9rentiel" }
    , { "USER_DS", "Banque de donn\u00E9es utilisateur" }
    , { "USER_DS_EDIT", "Modifier la banque de donn\u00E9es utilisateur" }
    , { "USER_DS_INFO", "Utilisez cette section pour configurer les param\u00E8tres de banque de donn\u00E9es utilisateur. Oracle Identity Federation les utilise pour extraire des attributs utilisateur de la banque de donn\u00E9es." }
    , { "USER_DS_EXP_TITLE", "Echec de la modification de la banque de donn\u00E9es utilisateur" }
    , { "USER_DS_EXP_MSG", "Impossible de modifier la banque de donn\u00E9es utilisateur." }
    , { "FED_DS", "Banque de donn\u00E9es de f\u00E9d\u00E9ration" }
    , { "FED_DS_EDIT", "Modifier la banque de donn\u00E9es de f\u00E9d\u00E9ration" }
    , { "FED_DS_INFO", "Utilisez cette section pour configurer les param\u00E8tres du r\u00E9f\u00E9rentiel qui contiendra les enregistrements de f\u00E9d\u00E9ration d'utilisateurs." }
    , { "FED_DS_EXP_TITLE", "Echec de la modification de la banque de donn\u00E9es de f\u00E9d\u00E9ration" }
    , { "FED_DS_EXP_MSG", "Impossible de modifier la banque de donn\u00E9es de f\u00E9d\u00E9ration." }
    , { "SESSION_DS", "Banque de donn\u00E9es de session" }
    , { "SESSION_DS_EDIT", "Modifier la banque de donn\u00E9es de session" }
    , { "SESSION_DS_INFO", "Utilisez cette section pour configurer le r\u00E9f\u00E9rentiel de production pour les donn\u00E9es d'\u00E9tat de session." }
    , { "SESSION_DS_EXP_TITLE", "Echec de la modification de la banque de donn\u00E9es de session" }
    , { "SESSION_DS_EXP_MSG", "Impossible de modifier la banque de donn\u00E9es de session." }
    , { "MSG_DS", "Banque de donn\u00E9es de message" }
    , { "MSG_DS_EDIT", "Modifier la banque de donn\u00E9es de message" }
    , { "MSG_DS_INFO", "Utilisez cette section pour configurer le r\u00E9f\u00E9rentiel de production pour les messages de protocole de f\u00E9d\u00E9ration." }
    , { "MSG_DS_EXP_TITLE", "Echec de la modification de la banque de donn\u00E9es de message" }
    , { "MSG_DS_EXP_MSG", "Impossible de modifier la banque de donn\u00E9es de message." }
    , { "SESSION_MSG_DS", "Banque de donn\u00E9es de session et banque de donn\u00E9es de message" }
    , { "SESSION_MSG_DS_EDIT", "Modifier la banque de donn\u00E9es de session et la banque de donn\u00E9es de message" }
    , { "SESSION_MSG_DS_INFO", "Utilisez cette section pour configurer le r\u00E9f\u00E9rentiel de production pour les donn\u00E9es d'\u00E9tat de session et les messages de protocole de f\u00E9d\u00E9ration." }
    , { "SESSION_MSG_DS_EXP_TITLE", "Echec de la modification de la banque de donn\u00E9es de session et de la banque de donn\u00E9es de message" }
    , { "SESSION_MSG_DS_EXP_MSG", "La banque de donn\u00E9es de session et la banque de donn\u00E9es de message ne peuvent pas \u00EAtre modifi\u00E9es." }
    , { "CONFIG_DS", "Banque de donn\u00E9es de configuration" }
    , { "CONFIG_DS_EDIT", "Modifier la banque de donn\u00E9es de configuration" }
    , { "CONFIG_DS_INFO", "Utilisez cette section pour configurer le r\u00E9f\u00E9rentiel dans lequel persisteront les donn\u00E9es de configuration." }
    , { "CONFIG_DS_EXP_TITLE", "Echec de la modification de la banque de donn\u00E9es de configuration" }
    , { "CONFIG_DS_EXP_MSG", "Impossible de modifier la banque de donn\u00E9es de configuration." }
    , { "CONFIG_DS_CLEANUP", "Nettoyer les donn\u00E9es de configuration" }
    , { "CONFIG_DS_CLEANUP_CONFIRM", "Voulez-vous enlever les donn\u00E9es de configuration de la base de donn\u00E9es ?"}
    , { "CONFIG_DS_CLEANUP_SUC", "Les donn\u00E9es de configuration ont \u00E9t\u00E9 enlev\u00E9es de la base de donn\u00E9es" }
    , { "CONFIG_DS_CLEANUP_ERR", "Echec de la suppression des donn\u00E9es de configuration de la base de donn\u00E9es" }
    , { "CONN_URL", "URL de connexion" }
    , { "USER_ID_ATTR", "Attribut d'ID utilisateur" }
    , { "USER_DESC_ATTR", "Attribut de description d'utilisateur" }
    , { "MAX_CONN", "Nombre maximal de connexions" }
    , { "CONN_WAIT_TIMEOUT", "D\u00E9lai d'expiration d'attente de connexion (s)" }
    , { "USER_FED_REC_CONTEXT", "Contexte d'enregistrement de f\u00E9d\u00E9ration d'utilisateurs" }
    , { "LDAP_CONT_OBJ_CLASS", "Classe d'objet Conteneur LDAP" }
    , { "UNIQUE_FED_ID", "ID de f\u00E9d\u00E9ration unique" }
    , { "LDAP_CONN_SUC_MSG", "Les connexions LDAP ont abouti." }
    , { "LDAP_CONN_ERR_MSG", "Les connexions LDAP ont \u00E9chou\u00E9. Le param\u00E8tre Nom distinctif (DN) d'authentification ou Mot de passe est incorrect, l'une des URL de connexion LDAP est non valide ou l'un des serveurs LDAP est arr\u00EAt\u00E9. Cette v\u00E9rification peut tester la connexion LDAP uniquement lorsque la certification n'est pas obligatoire."}
    , { "LDAP_CONN_TEST", "Tester la connexion LDAP" }
    , { "DB_CONN_TEST", "Tester la connexion \u00E0 la base de donn\u00E9es" }
    , { "DB_CONN_SUC_MSG", "La connexion de base de donn\u00E9es a abouti." }
    , { "DB_CONN_ERR_MSG", "La connexion de base de donn\u00E9es a \u00E9chou\u00E9. Le param\u00E8tre Nom JNDI est incorrect ou la base de donn\u00E9es est arr\u00EAt\u00E9e." }
    , { "DB_CONN_EXP_TITLE", "Echec du test de la connexion de base de donn\u00E9es" }
    , { "DB_CONN_EXP_MSG", "Impossible de tester la connexion de base de donn\u00E9es." }
  };

  /**
   * Returns the localized resources as an array of Objects.
   * 
   * @return An array of Objects for localization.
   */
  @Override
  public Object[][] getContents()
  {
    // Returns the shared static array itself, not a copy. ListResourceBundle reads it once, on the
    // first lookup, to build its map, so later writes to the array are not seen by getString.
    return contents;
  }
}
