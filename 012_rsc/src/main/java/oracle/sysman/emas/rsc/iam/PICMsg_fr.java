/*
 * Supplies French display strings to Java's resource bundle lookup. When ResourceBundle.getBundle
 * is asked for this base name under a French locale, it loads this class. The inherited
 * ListResourceBundle methods then answer getString and getObject from the key/value table that
 * getContents hands back. No logic runs here beyond returning that static table. Caching, key
 * matching and fallback to a less specific bundle for keys absent here are all done by the library
 * classes, so callers depend only on the exact key strings listed below.
 */
package oracle.sysman.emas.rsc.iam;

import java.util.ListResourceBundle;

/**
 * French messages for the identity management creation, deployment and
 * connection pages.
 */

public class PICMsg_fr extends ListResourceBundle
{
  static final Object[][] contents =
  {
    { "DAS_SVR_DEPLOY", "D\u00e9ployer le serveur Oracle Delegated Administration Services" },
    { "DAS_SVR_DEPLOY_MSG", "Le serveur Oracle Delegated Administration Services sera d\u00e9ploy\u00e9 sur le conteneur OC4J suivant :" },

    { "DIP_SVR_DEPLOY", "D\u00e9ployer le serveur Oracle Directory Integration Platform" },
    { "DIP_SVR_DEPLOY_MSG", "Le serveur Oracle Directory Integration Platform (DIP) sera d\u00e9ploy\u00e9 sur le conteneur OC4J suivant :" },
    { "DIP_SVR_PARM", "Param\u00e8tres Oracle Directory Integration Platform (DIP)" },
    { "DIP_USERNAME", "Nom utilisateur de l\'identit\u00e9 d\'inscription" },
    { "DIP_PWD", "Mot de passe de l\'identit\u00e9 d\'inscription" },
    { "DIP_PWD_CONF", "Confirmer le mot de passe de l\'identit\u00e9 d\'inscription" },

    { "OID_SVR_CREATION", "Cr\u00e9er  Oracle Internet Directory" },
    { "OID_SVR_CREATION_MSG", "L\'annuaire Oracle Internet Directory sera cr\u00e9\u00e9 dans l\'instance de serveur d\'applications suivante :" },
    { "OIDDB_CONN_MSG", "Vous pouvez soit s\u00e9lectionner un serveur de base de donn\u00e9es sur lequel le sch\u00e9ma Oracle Internet Directory est charg\u00e9 et a \u00e9t\u00e9 inscrit aupr\u00e8s du domaine de gestion en cours dans la table affich\u00e9e, soit cliquer sur Ajouter pour indiquer un serveur de base de donn\u00e9es sur lequel le sch\u00e9ma Oracle Internet Directory est charg\u00e9 mais n\'a pas \u00e9t\u00e9 inscrit aupr\u00e8s du domaine de gestion en cours." },

    { "OID_SVR_PARM", "Param\u00e8tres du serveur Oracle Internet Directory" },
    { "NAMESPACE", "Espace de noms" },
    { "OID_PWD", "Mot de passe de l\'administrateur" },
    { "OID_PWD_CONF", "Confirmer le mot de passe de l\'administrateur" },
    { "OID_INST", "Instance Oracle Internet Directory" },

    { "OVD_SVR_CREATION", "Cr\u00e9er un annuaire Oracle Virtual Directory" },
    { "OVD_SVR_CREATION_MSG", "L\'annuaire Oracle Virtual Directory sera cr\u00e9\u00e9 dans l\'instance de serveur d\'applications suivante :" },

    { "ADM_PARM", "Informations relatives \u00e0 l\'administrateur" },
    { "ADM_PARM_MSG", "Ce compte administrateur sera utilis\u00e9 pour toutes les op\u00e9rations sur les annuaires n\u00e9cessitant des privil\u00e8ges." },

    { "ADM_NAME", "Domaine" },
    { "ADM_PWD", "Mot de passe" },
    { "ADM_PWD_CONF", "Confirmer le mot de passe" },
    { "LSN_PORT", "Port" },

    { "CLIENT_LSN", "Informations de connexion des processus d\'\u00e9coute client" },
    { "CLIENT_LSN_MSG", "S\u00e9lectionnez les processus d\'\u00e9coute \u00e0 configurer." },
    { "LDAPV3", "LDAPv3" },
    { "DSMLV2", "DSMLv2" },
    { "HTTP_WEB", "Passerelle Web HTTP" },

    { "SSO_SVR_DEPLOY", "D\u00e9ployer le serveur Oracle Single Sign-On (SSO)" },
    { "SSO_SVR_DEPLOY_MSG", "Le serveur Oracle Single Sign-On (SSO) sera d\u00e9ploy\u00e9 sur le conteneur OC4J suivant :" },
    { "SSODB_CONN_MSG", "Vous pouvez soit s\u00e9lectionner un serveur de base de donn\u00e9es sur lequel un sch\u00e9ma Oracle Single Sign-On est charg\u00e9 et inscrit aupr\u00e8s du domaine de gestion en cours dans la table affich\u00e9e, soit cliquer sur le bouton Ajouter pour indiquer un serveur de base de donn\u00e9es sur lequel un sch\u00e9ma SSO Oracle est charg\u00e9 mais n\'a pas \u00e9t\u00e9 inscrit aupr\u00e8s du domaine de gestion en cours." },
    { "BIND_USER", "Authentifier l\'utilisateur" },
    { "BIND_PWD", "Lier le mot de passe des utilisateurs" },

    { "SERVICE_ADD", "Adresse de service LDAP" },
    { "SERVICE_ADD_MSG", "Fournissez les informations suivantes pour la cr\u00e9ation des adresses de service LDAP." },
    { "SERVICE_ADD_CONN", "Informations de connexion associ\u00e9es \u00e0 l\'adresse de service LDAP" },
    { "SELECT_SA_INFO", "Vous pouvez soit s\u00e9lectionner l\'adresse de service LDAP inscrite dans le domaine de gestion en cours dans la table suivante, soit indiquer une adresse non inscrite \u00e0 l\'aide du bouton Ajouter" },
    { "SELECT_SA_INFO_NO_CREATE", "S\u00e9lectionnez une adresse de service LDAP dans la table suivante." },

    { "OID_CONN", "Connexion Oracle Internet Directory" },
    { "OID_CONN_MSG", "S\u00e9lectionnez l\'un des annuaires Oracle Internet Directory r\u00e9sidant dans le domaine de gestion en cours :" },
    { "LDAP_CONN", "Connexion au serveur d\'annuaire" },
    { "SELECT_LDAP_INFO", "Vous pouvez soit s\u00e9lectionner le serveur d\'annuaire inscrit dans le domaine de gestion en cours dans la table suivante, soit indiquer un serveur non inscrit \u00e0 l\'aide du bouton Ajouter" },

    { "DB_CONN", "Connexion \u00e0 la base de donn\u00e9es" },
    { "DBA_PRIV", "Utilisateur avec des privil\u00e8ges DBA" },
    { "DBA_PWD", "Mot de passe utilisateur" },
    { "OHS_CONN", "Connexion Oracle HTTP Server" },
    { "SELECT_OHS_INFO_SSO", "S\u00e9lectionnez l\'instance Oracle HTTP Server ou le point d\'acc\u00e8s Oracle HTTP Server qui servira au serveur SSO Oracle \u00e0 communiquer au conteneur OC4J ci-dessus." },
    { "SELECT_OHS_INFO_DAS", "S\u00e9lectionnez l\'instance Oracle HTTP Server ou le point d\'acc\u00e8s Oracle HTTP Server qui servira au serveur Oracle DAS \u00e0 communiquer avec le conteneur OC4J ci-dessus." },
    { "LSN_NAME", "Nom du processus d\'\u00e9coute" },
    { "OHS_INST", "Instance OHS" },
    { "OHS_AP", "Point d\'acc\u00e8s OHS" },

    { "GT", "Premiers pas" },

    { "GT_DAS_SVR", "Cette page permet un acc\u00e8s facile aux t\u00e2ches d\'administration courantes pour la gestion du serveur Oracle DAS. Vous pouvez cliquer sur les liens ci-dessous pour r\u00e9aliser ces t\u00e2ches." },
    { "USER_OBJ", "Configurer une classe d\'objet utilisateur" },
    { "GP_OBJ", "Configurer une classe d\'objet de groupe" },

    { "GT_DIP_SVR", "Cette page permet un acc\u00e8s facile aux t\u00e2ches d\'administration courantes pour la gestion du serveur Oracle DIP. Vous pouvez cliquer sur les liens ci-dessous pour r\u00e9aliser ces t\u00e2ches." },
    { "SETUP_SYNC_PROF", "Configurer le profil de synchronisation" },
    { "CONF_SVR", "D\u00e9finir les param\u00e8tres de configuration serveur" },

    { "GT_OID_SVR", "Cette page permet un acc\u00e8s facile aux t\u00e2ches d\'administration courantes pour la gestion du serveur Oracle Internet Directory. Vous pouvez cliquer sur les liens ci-dessous pour r\u00e9aliser les t\u00e2ches suivantes." },
    { "CHANGE_WORKER_PRO", "Modifier le nombre de processus de thread" },
    { "CHANGE_DB_PRO", "Modifier le nombre de connexions de base de donn\u00e9es par processus" },
    { "SET_SSL", "D\u00e9finir la configuration SSL et le certificat de serveur" },
    { "ENABLE_ACC", "Activer l\'acc\u00e8s anonyme" },
    { "CONF_REP", "Configurer la r\u00e9plication" },
    { "SETUP_LB", "Configurer l\'\u00e9quilibreur de charge" },
    { "ENABLE_AUD", "Activer l\'audit" },

    { "GT_OVD_SVR", "Cette page permet un acc\u00e8s facile aux t\u00e2ches d\'administration courantes pour la gestion du serveur Oracle Virtual Directory Server. Vous pouvez cliquer sur les liens ci-dessous pour r\u00e9aliser ces t\u00e2ches." },
    { "SET_ACC_QUOTAS", "D\u00e9finir des quotas d\'acc\u00e8s" },
    { "MNG_LSNS", "G\u00e9rer les processus d\'\u00e9coute" },

    { "GT_SSO_SVR", "Cette page permet un acc\u00e8s facile aux t\u00e2ches d\'administration courantes pour la gestion du serveur Oracle Single Sign-On Server. Vous pouvez cliquer sur les liens ci-dessous pour r\u00e9aliser ces t\u00e2ches." },
    { "SSL_CONF", "D\u00e9finir des configurations SSL" },
    { "ENABLE_LOG", "Activer et configurer la journalisation" },
    { "CONF_SSO_SESSION", "Configurer les param\u00e8tres de session SSO" },
    { "CONF_AUTH_LEVEL", "Configurer des niveaux d\'authentification" },
    { "PARTNER_APP", "Configurer des applications partenaires" },

    { "GT_ODSM", "Cette page permet un acc\u00e8s facile aux t\u00e2ches d\'administration courantes pour la gestion d\'Oracle Directory Service Manager. Vous pouvez cliquer sur les liens ci-dessous pour r\u00e9aliser ces t\u00e2ches." },

    { "ODSM_HOME", "Connexion \u00e0 Oracle Directory Service Manager" },
    { "HOST", "H\u00f4te" },
    { "PORT", "Port" },
    { "SECURE", "S\u00e9curis\u00e9" },
    { "S_PORT", "Port s\u00e9curis\u00e9" },

    { "AUTO_SEL", "S\u00e9lection automatique" },
    { "AS_INST", "Instance Application Server" },
    { "OC4J", "OC4J" },
    { "INST_NAME", "Nom d\'instance" },
    { "TYPE", "Type" },

    { "ROOT_DN", "Nom distinctif (DN) de l\'utilisateur root" },
    { "ROOT_PWD", "Mot de passe de l\'utilisateur root" },
    { "LDAP_REALM", "Domaine de s\u00e9curit\u00e9" },

    { "SERVICE_NAME", "Nom de service" },
    { "LOGIN_NAME", "Nom utilisateur de connexion" },
    { "LOGIN_PWD", "Mot de passe de connexion" },
    { "DB_NAME", "Nom de serveur de base de donn\u00e9es" },
    { "CANCEL", "Annuler" },
    { "BACK", "Pr\u00e9c\u00e9dent" },
    { "FINISH", "Terminer" },
    { "OK", "OK" },
    { "CREATION", "Cr\u00e9ation" },
    { "DEPLOYMENT", "D\u00e9ploiement" },

    { "OID", "Oracle Internet Directory" },
    { "AD", "Microsoft Active Directory" },
    { "TIVOLI", "IBM Tivoli Directory" },
    { "OTHER_LDAP", "Autre serveur d\'annuaire" }

  };

  /**
   * ListResourceBundle calls this when it first needs its lookup, either for a key or for the key
   * set, and it reads every row into its own map. For example, getString("HOST") on this bundle
   * returns the text from the HOST row, which is "Hôte". A key with no row here is passed on to
   * whatever parent bundle getBundle linked in, and getString throws MissingResourceException if
   * no bundle in the chain has it. The method is declared public, which widens the protected
   * method it overrides, as Java allows.
   */
  public Object[][] getContents()
  {
    // Returns the static array itself rather than a copy, so every instance of this class hands
    // the library the same table. Lookups run against the map the library builds from these rows,
    // not against the array. Some values repeat under separate keys, such as LSN_PORT and PORT, so
    // callers can change one label without touching the other.
    return contents;
  }

}
