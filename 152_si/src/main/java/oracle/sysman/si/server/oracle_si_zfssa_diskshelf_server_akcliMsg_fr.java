/*
 * Supplies French display text for a ZFS Storage Appliance disk-shelf monitoring target. The text
 * covers metric and column labels, their descriptions, unit and type tokens, credential field
 * names and alert message patterns. The class extends ListResourceBundle, so the static contents
 * array holds the key/value rows and getContents hands that array to the base class, which turns
 * it into a lookup map on first use. Most rows come in pairs: a column key and a description key
 * carrying the same French text. Patterns with {n} placeholders are filled in by
 * MessageFormat-style substitution.
 */
package oracle.sysman.si.server;

import java.util.ListResourceBundle;

/**
 * ZFS Storage Appliance - Diskshelf related metric translation file.
 */
public class oracle_si_zfssa_diskshelf_server_akcliMsg_fr extends ListResourceBundle
{
  /**
   * Each row is a two-element pair: row[0] is the String lookup key and row[1] is the French
   * value, and ListResourceBundle casts row[0] to String when it builds its map. A null key or
   * value makes that build throw NullPointerException. If a key were repeated, the later row would
   * overwrite the earlier one in the map. Patterns with placeholders write an apostrophe as two
   * quotes because MessageFormat reads a single quote as the start of a literal section. For
   * example, "Effacer l''erreur {0} et l''UUID {1}" with arguments A and B formats to "Effacer
   * l'erreur A et l'UUID B".
   */
  static final Object[][] contents =
  {
    //Common
    { "EMAGENT_DEFAULT_MESSAGE",                "La valeur de {0} est {1}" },
    { "EMAGENT_DEFAULT_MESSAGE_WITH_KEY",       "La valeur de {0} pour {1} est {2}" },
    { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE",   "L''alerte de {0} a été effacée" },
    { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY",  "L''alerte de {0} pour {1} a été effacée" },

    //Metadata Types
    { "server", "Châssis de tiroir de disques Oracle ZFS Storage Appliance - AKCLI" },

    //Properties
    { "response", "Réponse" },
    { "response_status", "Statut" },
    { "EM_SYS_STANDARD_STATUS_NA",  "NA" },

    { "Capabilities", "Capacités cible" },
    { "capabilities_type", "Type" },
    { "EM_SYS_STANDARD_COUNT_NA",  "NA" },
    { "capabilities_name", "Nom" },
    { "EM_SYS_STANDARD_NAME_NA",  "NA" },
    { "capabilities_priority", "Priorité" },
    { "capabilities_disable_flag", "Désactiver" },


    { "correlation_identifier", "Identificateur de corrélation" },
    { "correlation_key", "Clé de corrélation" },
    { "correlation_value", "Valeur de corrélation" },
    { "EM_SYS_STANDARD_PROPERTY_NA",  "NA" },

    { "component_info_config", "Configuration de composant" },
    { "ComponentInfoConfigTargetComponentDescription", "Configuration de composant" },
    { "component_info_config_compid", "Identificateur de composant" },
    { "ComponentIdDescription", "Identificateur de composant" },
    { "EM_SYS_STANDARD_NA_NA",  "NA" },
    { "component_info_config_parent_compid", "Identificateur de composant parent" },
    { "ComponentParentIdDescription", "Identificateur de composant parent" },
    { "component_info_config_serial", "Numéro de série" },
    { "SerialNumberDescription", "Numéro de série" },
    { "component_info_config_part", "Référence" },
    { "PartNumberDescription", "Référence" },
    { "component_info_config_manufacturer", "Fabricant" },
    { "ManufacturerDescription", "Fabricant" },
    { "component_info_config_description", "Description" },
    { "DescriptionDescription", "Description" },
    { "component_info_config_version", "Version" },
    { "VersionDescription", "Version" },
    { "component_info_config_model", "Modèle" },
    { "ModelDescription", "Le modèle" },
    { "component_info_config_fru", "Est une unité remplaçable sur site" },
    { "IsFRUDescription", "Indique si le composant est une unité remplaçable sur site" },
    { "EM_SYS_STANDARD_BOOLEAN_BOOLEAN",  "BOOLEAN" },
    { "PhysicalClass", "Classe physique" },
    { "PhysicalClassDescription", "classe physique" },
    { "component_info_config_internallocationid", "Identificateur d'emplacement interne" },
    { "InternalLocationIdDescription", "Identificateur d'emplacement interne" },
    { "PhysicalParentRelPos", "Position relative de parent physique" },
    { "PhysicalParentRelPosDescription", "Position relative de parent physique" },
    { "PhysicalParentRelPosExt", "Extension de position relative de parent physique" },
    { "PhysicalParentRelPosExtDescription", "Extension de position relative de parent physique" },

    { "component_state", "Etat du composant" },
    { "ComponentStateDescription", "Etat du composant" },
    { "component_state_state", "Etat du composant" },
    { "component_state_error_detail", "Détail de l'erreur" },
    { "ErrorDetailDescription", "Détails de l'erreur" },

    { "component_locator_state", "Etat de voyant d'adresse de composant" },
    { "ComponentLocatorStateDescription", "Etat de voyant d'adresse du composant" },
    { "component_locator_state_state", "Etat de voyant d'adresse" },

    { "component_summary_config", "Configuration de récapitulatif de composant" },
    { "ComponentSummaryConfigDescription", "Configuration de récapitulatif de composant" },
    { "component_summary_config_type", "Type" },
    { "PhysicalClassTypeDescription", "Type" },
    { "component_summary_config_maxcomponents", "Nombre maximal de composants" },
    { "MaxComponentsDescription", "Nombre maximal de composants" },
    { "component_summary_config_installedcomps", "Composants installés" },
    { "InstalledComponentsDescription", "Composants installés" },

    { "component_faults", "Erreurs de composant" },
    { "ComponentFaultsDescription", "Erreurs de composant" },
    { "component_faults_uuid", "UUID de problème non résolu" },
    { "OpenProblemUUIDDescription", "UUID de problème non résolu" },
    { "component_faults_component_name", "Nom de composant" },
    { "ComponentNameDescription", "Nom de composant" },
    { "component_faults_problem_occurance", "Heure de survenue du problème" },
    { "ProblemOccurrenceTimeDescription", "Heure de survenue du problème" },
    { "component_faults_component_subsystem", "Sous-système de composant" },
    { "ComponentSubsystemDescription", "Sous-système de composant" },
    { "component_faults_description", "Description du problème non résolu" },
    { "OpenProblemDescriptionDescription", "Description du problème non résolu" },
    { "component_faults_probability", "Probabilité du problème non résolu" },
    { "OpenProblemProbabilityDescription", "Probabilité du problème non résolu" },
    { "EM_SYS_STANDARD_PERCENT_PERCENT",  "PERCENTAGE" },
    { "component_faults_part_number", "Référence de composant" },
    { "ComponentPartNumberDescription", "Référence de composant" },
    { "component_faults_serial_number", "Numéro de série de composant" },
    { "ComponentSerialNumberDescription", "Numéro de série de composant" },
    { "component_faults_reference_document", "Document de référence du problème non résolu" },
    { "OpenProblemRefDocDescription", "Document de référence du problème non résolu" },
    { "component_faults_status", "Statut du problème non résolu" },
    { "OpenProblemStatusDescription", "Statut du problème non résolu" },

    { "disk_component_config", "Configuration de composant de disque" },
    { "DiskComponentConfigDescription", "Configuration de composant de disque" },

    { "disk_component_config_size_bytes", "Taille (Go)" },
    { "SizeInGBDescription", "Taille en Go" },
    { "EM_SYS_STANDARD_DATASIZE_GB",  "Go" },

    { "disk_component_config_use", "Type de disque" },
    { "USEDescription", "Type de disque" },

    { "system_summary_config", "Configuration de récapitulatif de système" },
    { "system_summary_config_desc", "Capture des informations récapitulatives globales sur un serveur de stockage" },
    { "system_summary_config_name", "Nom" },
    { "system_summary_config_name_desc", "Nom du contrôleur" },
    { "system_summary_config_identifier", "Identificateur" },
    { "system_summary_config_identifier_desc", "Identificateur du contrôleur" },
    { "system_summary_config_model", "Modèle" },
    { "system_summary_config_model_desc", "Modèle de serveur de stockage" },
    { "system_summary_config_manufacturer", "Fabricant" },
    { "system_summary_config_manufacturer_desc", "Fabricant du système" },
    { "system_summary_config_ilom_mac_addr", "Adresse MAC ILOM" },
    { "system_summary_config_ilom_mac_addr_desc", "Adresse MAC ILOM" },
    { "system_summary_config_ilom_ip_addr", "Adresse IP ILOM" },
    { "system_summary_config_ilom_ip_addr_desc", "Adresse IP ILOM" },
    { "system_status", "Statut du système" },
    { "si_zfssa_sys_status_desc", "Statut du système" },
    { "system_status_locator_light", "Voyant d'adresse" },
    { "si_zfssa_locator_light", "Voyant d'adresse" },
    { "system_status_health_status", "Etat de santé" },
    { "si_zfssa_health_status", "Etat de santé" },
    { "system_status_power_status", "Statut d'alimentation" },
    { "si_zfssa_power_status", "Statut d'alimentation" },
    { "system_status_os_status", "Statut de système d'exploitation" },
    { "si_zfssa_os_status", "Statut de système d'exploitation" },

    { "template_info_config", "Configuration de modèle" },
    { "template_info_config_desc", "Configuration de modèle" },
    { "template_info_config_name", "Nom de modèle" },
    { "template_info_config_name_desc", "Nom de modèle" },

    { "faults_run_collection", "Déclencheur RunCollection d'erreurs" },
    { "runCollectionFaultsDescr", "Déclencheur RunCollection d'état" },
    { "dummy_id_fault", "DUMMY ID" },
    { "DummyIDFaultDesc", "ID fictif" },
    { "CONNECT_TEST", "Test de connexion" },
    { "RESP_STATUS", "Statut" },

    {"firmware_info_config",  "Informations sur le microprogramme"},
    {"FirmwareInfoConfigDescription", "Informations sur le microprogramme"},

    {"firmware_info_config_id",  "Identificateur de composant"},
    {"FirmwareInfoConfigID",  "Identificateur de composant"},

    {"firmware_component_name",  "Nom de composant de microprogramme"},
    {"FirmwareComponentName",  "Nom de composant de microprogramme"},

    {"firmware_info_config_type",  "Type"},
    {"FwInfoConfTypeDescription",  "Type"},

    {"firmware_info_config_descriptor",  "Description"},

    {"firmware_info_config_version",  "Version"},
    {"FwInfoConfVersionDescription",  "Version"},

    {"firmware_info_config_installdate",  "Date d'installation"},
    {"InstallationDateDescription",  "Date d'installation"},

    {"firmware_info_config_provider",  "Prestataire"},
    {"ProviderDescription",  "Prestataire"},

    {"firmware_info_config_part_number",  "Référence"},

    {"firmware_info_config_release_date",  "Date de publication"},
    {"ReleaseDateDescription",  "Date de publication"},
    {"EM_SYS_STANDARD_TIMESTAMP_NA",  "NA"},

    /** Credential type descriptions **/
    {"credential_type_ssh_creds", "Informations d'identification SSH"},

    {"ssh_username", "Nom utilisateur"},
    {"ssh_password", "Mot de passe"},
    {"ssh_rolename", "Nom de rôle"},
    {"ssh_rolepass", "Mot de passe de rôle"},

    {"credential_type_ssh_key_auth_creds", "Informations d'identification d'authentification par clé SSH"},

    {"ssh_key_auth_username", "Nom utilisateur"},
    {"ssh_key_auth_keyfile", "Fichier de clé privée SSH"},
    {"ssh_key_auth_passphrase", "Phrase de passe de clé privée SSH"},
    {"ssh_key_auth_rolename", "Nom de rôle"},
    {"ssh_key_auth_rolepass", "Mot de passe de rôle"},
    {"ssh_key_auth_proxyhost", "Nom d'hôte du serveur proxy"},
    {"ssh_key_auth_proxyport", "Port du serveur proxy"},

    {"zfssa_http_creds", "Informations d'identification HTTP ZFSSA"},
    {"zfssa_http_alias", "Alias"},
    {"zfssa_http_password", "Mot de passe"},

    {"CREDS_SNMPV1_V2", "Informations d'identification SNMP V1/V2"},
    {"COMMUNITY", "Chaîne d'accès communautaire"},


    {"CREDS_SNMPV3", "Informations d'identification V3 SNMP"},
    {"CREDS_SNMPV3_USERNAME", "Nom utilisateur"},
    {"CREDS_SNMPV3_AUTHPASSWORD", "Mot de passe d'autorisation"},
    {"CREDS_SNMPV3_AUTHPROTOCOL", "Protocole d'autorisation"},
    {"CREDS_SNMPV3_PRIVPASSWORD", "Mot de passe de confidentialité"},

    {"credential_set_ssh", "Informations d'identification de surveillance SSH"},
    {"credential_set_admin_ssh", "Informations d'identification d'administration SSH"},
    {"zfssa_http_credential_set", "Ensemble d'informations d'identification HTTP ZFSSA"},
    {"credential_set_snmp_v1v2_v3", "Informations d'identification de surveillance SNMP V1/V2 ou V3"},
    {"dispatch_url", "URL de répartition"},
    {"zfssa_disk_shelf_id", "Identificateur de tiroir de disques"},

    { "response_target_status_down", "{0} est arrêté" },
    { "response_target_status_clear", "{0} est démarré" },
    { "locator_on_alert", "Le voyant d'adresse du serveur de stockage est allumé" },
    { "locator_on_alert_cleared", "Le voyant d'adresse du serveur de stockage est éteint" },
    { "component_fault_alert", "Erreur trouvée dans le composant {0}" },
    { "component_fault_alert_cleared", "Erreur effacée dans le composant {0}" },
    { "component_locator_on_alert", "Le voyant d''adresse du composant {0} est allumé" },
    { "component_locator_on_alert_cleared", "Le voyant d''adresse du composant {0} est éteint" },
    { "fault_msg", "Erreur trouvée dans {0} @ {1}. Description : {2}. Probabilité : {3}. Référence : {4}. Numéro de série : {5}" },
    { "clear_fault_msg", "Effacer l''erreur {0} et l''UUID {1}" },
  };


  /**
   * ListResourceBundle calls this the first time any key is looked up or enumerated, then caches
   * the map it builds from the rows. Edits made to the array after that first lookup are therefore
   * not seen by later lookups on the same bundle instance. Row order matters only when a key
   * repeats. The bundle is found by the _fr suffix on the class name, which
   * ResourceBundle.getBundle matches against a French locale.
   */
  @Override
  public Object[][] getContents()
  {
    // Returns the static array itself, so every instance of this bundle shares the same rows.
    // Worked example: the "fault_msg" pattern takes six arguments in order, {0} through {5}. Given
    // X, Y, D, 90, R and S, MessageFormat produces "Erreur trouvée dans X @ Y. Description : D.
    // Probabilité : 90. Référence : R. Numéro de série : S". A key missing here is looked up in
    // the parent bundle that getBundle links, if one exists; otherwise the lookup throws
    // MissingResourceException.
    return contents;
  }
}
