/*
 * Supplies French display text for a virtualization platform's metrics, configuration tables,
 * units, credentials and alert messages as a key-to-string table served by the Java
 * resource-bundle machinery. The only behaviour is getContents handing the static contents array
 * to ListResourceBundle, which builds its lookup table from it when the bundle is first queried.
 * Callers fetch a string by key through getString or getObject. A few values hold numbered
 * placeholders such as {0} that are filled in with MessageFormat, while most are plain labels.
 * Keys not found here are resolved through the bundle's parent chain.
 */
package oracle.sysman.si.virtualization;

import java.util.ListResourceBundle;

/**
 * The _fr suffix lets ResourceBundle.getBundle pick this class for a French locale when asked for
 * the base name without the suffix. Renaming the class or moving it out of this package breaks
 * that match, and lookups then quietly fall back to the parent bundle. Because the class extends
 * ListResourceBundle, getContents is the only method it needs: key lookup, key enumeration and
 * parent fallback all come from the superclass. Many labels come in pairs, a key and the same key
 * with Desc appended, usually carrying the same text.
 */
public class oracle_si_virtual_platform_ldomsMsg_fr extends ListResourceBundle
{
  /**
   * Each row is a two-element pair of key then value. Keys must be non-null Strings and values
   * non-null, or ListResourceBundle throws when it loads the table. If a key appeared twice, the
   * later row would win, since rows are put into a map in order. Rows with placeholders write an
   * apostrophe as '' because MessageFormat treats a single quote as the start of quoted text. With
   * arguments CPU, dom1 and 80, "La valeur de {0} pour {1} est {2}" formats to "La valeur de CPU
   * pour dom1 est 80". The EM_SYS_STANDARD_ rows hold unit and enumeration names, several kept as
   * upper-case English words such as MILLISECONDS or PERCENTAGE.
   */
  static final Object[][] contents = {
  {"EMAGENT_DEFAULT_MESSAGE", "La valeur de {0} est {1}"},
  {"EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "La valeur de {0} pour {1} est {2}"},
  {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "L''alerte de {0} a été effacée"},
  {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "L''alerte de {0} pour {1} a été effacée"},

  {"virtual_platform_ldoms", "Plate-forme de virtualisation SPARC"}
, {"PlatformConfig", "Configuration"}
, {"PlatformCfgDesc", "Configuration de plate-forme virtuelle"}
, {"VirtualizationType", "Type de virtualisation"}
, {"VirtualizationTypeDesc", "Type de virtualisation"}

, {"EM_SYS_STANDARD_ENUM_NA", "NA"}

, {"VirtualizationVersion", "Version de virtualisation"}
, {"VirtualizationVersionDesc", "Version de virtualisation"}

, {"EM_SYS_STANDARD_PROPERTY_NA", "NA"}

, {"VCPU_Count", "Nombre d'UC virtuelles"}
, {"VCPU_CountDesc", "Nombre d'UC virtuelles"}

, {"EM_SYS_STANDARD_COUNT_NA", "NA"}

, {"VCPU_Allocated", "Nombre d'UC virtuelles allouées"}
, {"VCPU_AllocatedDesc", "Nombre d'UC virtuelles allouées"}
, {"VCPU_Free", "Nombre d'UC virtuelles libres"}
, {"VCPU_FreeDesc", "Nombre d'UC virtuelles libres"}
, {"CPUCore_Count", "Nombre de coeurs de processeur"}
, {"CPUCore_CountDesc", "Nombre de coeurs de processeur"}
, {"CPUCore_Allocated", "Nombre de coeurs de processeur alloués"}
, {"CPUCore_AllocatedDesc", "Nombre de coeurs de processeur alloués"}
, {"CPUCore_Free", "Nombre de coeurs de processeur libres"}
, {"CPUCore_FreeDesc", "Nombre de coeurs de processeur libres"}
, {"Memory_Count", "Décompte de mémoire (Mo)"}
, {"Memory_CountDesc", "Décompte de mémoire (Mo)"}

, {"EM_SYS_STANDARD_DATASIZE_MB", "Mo"}

, {"Memory_Allocated", "Mémoire allouée (Mo)"}
, {"Memory_AllocatedDesc", "Mémoire allouée (Mo)"}
, {"Memory_Free", "Mémoire libre (Mo)"}
, {"Memory_FreeDesc", "Mémoire libre (Mo)"}
, {"supported_guest_types", "Types d'invité pris en charge"}
, {"SupportedGuestTypesCfgDesc", "Configuration des types d'invité pris en charge"}
, {"GuestType", "Type d'invité"}
, {"GuestTypeDesc", "Type d'invité"}
, {"platform_status", "Statut de la plate-forme de virtualisation"}
, {"PlatformStatusDesc", "Statut de la plate-forme de virtualisation"}
, {"vp_Health", "Etat de santé"}
, {"vp_HealthDesc", "Etat de santé"}
, {"vp_State", "Etat"}
, {"vp_StateDesc", "Etat"}
, {"vp_BootTime", "Heure d'amorçage"}
, {"vp_BootTimeDesc", "Heure d'amorçage"}

, {"EM_SYS_STANDARD_TIME_MILLISEC", "MILLISECONDS"}

, {"vp_cpu_usage", "Informations sur l'utilisation de l'UC"}
, {"CPUUsageDesc", "Informations sur l'utilisation de l'UC"}
, {"ControlDomainPercent", "Pourcentage d'UC dans le domaine de contrôle"}
, {"ControlDomainPercentDesc", "Pourcentage d'UC dans le domaine de contrôle"}

, {"EM_SYS_STANDARD_UTILIZATION_PERCENTAGE", "PERCENTAGE"}

, {"OverallBusyPercent", "Pourcentage occupé global"}
, {"OverallBusyPercentDesc", "Pourcentage occupé global"}
, {"KernelPercent", "Pourcentage d'utilisation dans le noyau"}
, {"KernelPercentDesc", "Pourcentage d'utilisation dans le noyau"}
, {"UserPercent", "Pourcentage d'utilisation dans l'espace utilisateur"}
, {"UserPercentDesc", "Pourcentage d'utilisation dans l'espace utilisateur"}
, {"IdlePercent", "Pourcentage d'inactivité"}
, {"IdlePercentDesc", "Pourcentage d'inactivité"}
, {"vp_memory_usage", "Informations sur l'utilisation de la mémoire"}
, {"vp_memory_usageDesc", "Informations sur l'utilisation de la mémoire"}
, {"memory_type", "Nom du type de mémoire"}
, {"memory_typeDesc", "Nom du type de mémoire"}
, {"total_mb", "Mémoire totale (Mo)"}
, {"total_mbDesc", "Mémoire totale (Mo)"}
, {"used_percent", "Pourcentage utilisé"}
, {"used_percentDesc", "Pourcentage utilisé"}
, {"kernel_percent", "Pourcentage dans le noyau"}
, {"kernel_percentDesc", "Pourcentage dans le noyau"}
, {"guests_percent", "Pourcentage dans les invités"}
, {"guests_percentDesc", "Pourcentage dans les invités"}
, {"free_percent", "Pourcentage libre"}
, {"datalink_associations", "Associations de liaison de données"}
, {"datalink_associationsDesc", "Associations de liaison de données"}
, {"vp_datalink_name", "Nom de liaison de données"}
, {"vp_datalink_nameDesc", "Nom de liaison de données"}

, {"EM_SYS_STANDARD_NAME_NA", "NA"}

, {"vp_guest_name", "Invité affecté à la liaison de données"}
, {"vp_guest_nameDesc", "Invité affecté à la liaison de données"}
, {"datalink_usage", "Utilisation de liaison de données"}
, {"DataLinkUsage", "Utilisation de liaison de données"}
, {"InOctets", "Nombre d'octets entrants"}
, {"InOctetsDesc", "Nombre d'octets entrants"}
, {"OutOctets", "Nombre d'octets sortants"}
, {"OutOctetsDesc", "Nombre d'octets sortants"}
, {"MaxBandwidth", "Bande passante maximale"}
, {"MaxBandwidthDesc", "Bande passante maximale"}

, {"EM_SYS_STANDARD_RATE_MBPS", "Mbits/s"}

, {"MaxBandwidthPercent", "Pourcentage maximal de bande passante"}
, {"MaxBandwidthPercentDesc", "Pourcentage maximal de bande passante"}
, {"IsPhysical", "Est une liaison de données physique"}
, {"IsPhysicalDesc", "Est une liaison de données physique"}

, {"EM_SYS_STANDARD_BOOLEAN_BOOLEAN", "BOOLEAN"}

, {"configured_guests", "Invités configurés sur la plate-forme virtuelle"}
, {"ConfiguredGuestsCfgDesc", "Invités configurés sur la plate-forme virtuelle"}
, {"guest_uuid", "UUID invité"}
, {"guest_uuidDesc", "UUID invité"}
, {"guest_name", "Nom d'invité"}
, {"guest_nameDesc", "Nom d'invité"}
, {"guest_alternate_id", "ID alternatif d'invité"}
, {"guest_alternate_idDesc", "ID alternatif d'invité"}
, {"saved_sp_configuration", "Configurations de processeurs de service enregistrés"}
, {"SavedSpfgDesc", "Configurations de processeurs de service enregistrés"}
, {"sp_config_name", "Nom de configuration de processeurs de service enregistrés"}
, {"sp_config_nameDesc", "Nom de configuration de processeurs de service enregistrés"}
, {"sp_config_status", "Statut de configuration de processeurs de service enregistrés"}
, {"sp_config_statusDesc", "Statut de configuration de processeurs de service enregistrés"}
, {"hypervisor_configuration", "Configuration d'hyperviseur"}
, {"HypervisorCfgDesc", "Configuration d'hyperviseur"}
, {"key", "Clé de configuration d'hyperviseur"}
, {"keyDesc", "Clé de configuration d'hyperviseur"}
, {"value", "Valeur de configuration d'hyperviseur"}
, {"valueDesc", "Valeur de configuration d'hyperviseur"}
, {"CoreConfig", "Configuration d'UC de coeur"}
, {"CoreCfgDesc", "Configuration d'UC de coeur"}
, {"CoreID", "ID de coeur"}
, {"CoreIDDesc", "ID de coeur"}
, {"IsCoreUsed", "Est le coeur utilisé"}
, {"IsCoreUsedDesc", "Est le coeur utilisé"}
, {"IsWholeCore", "Est un coeur complet"}
, {"IsWholeCoreDesc", "Est un coeur complet"}
, {"CoreConstraintsConfig", "Contraintes de coeur de processeur"}
, {"CoreConstraintsCfgDesc", "Contraintes de coeur de processeur"}
, {"IsCoreOwner", "Est le propriétaire du coeur"}
, {"IsCoreOwnerDesc", "Est le propriétaire du coeur"}
, {"CoreVcpuConfig", "Configuration d'UC virtuelle"}
, {"CoreVcpuCfgDesc", "Configuration d'UC virtuelle"}
, {"CPU_ID", "CPU ID"}
, {"CPU_IDDesc", "CPU ID"}
, {"VCPU_ID", "ID d'UC virtuelle"}
, {"VCPU_IDDesc", "ID d'UC virtuelle"}
, {"ResourcesGroupConfig", "Configuration des groupes de ressources"}
, {"ResourcesGroupCfgDesc", "Configuration des groupes de ressources"}
, {"rsc_grp_name", "Nom de groupe de ressources"}
, {"rsc_grp_nameDesc", "Nom de groupe de ressources"}
, {"CoreCount", "Nombre de coeurs"}
, {"CoreCountDesc", "Nombre de coeurs"}
, {"group_address", "Adresse de groupe"}
, {"group_addressDesc", "Adresse de groupe"}
, {"IoCount", "Nombre de périphériques d'E/S"}
, {"IoCountDesc", "Nombre de périphériques d'E/S"}
, {"RsrcGrpCoreConfig", "Configuration du coeur de groupe de ressources"}
, {"RsrcGrpCoreCfgDesc", "Configuration du coeur de groupe de ressources"}
, {"RsrcGrpCoreBindConfig", "Configuration de la liaison du coeur de groupe de ressources"}
, {"RsrcGrpCoreBindCfgDesc", "Configuration de la liaison du coeur de groupe de ressources"}
, {"RsrcGrpIOConfig", "Configuration des E/S de groupe de ressources"}
, {"RsrcGrpIOCfgDesc", "Configuration des E/S de groupe de ressources"}
, {"device_name", "Nom de périphérique"}
, {"device_nameDesc", "Nom de périphérique"}
, {"device_alias", "Alias de périphérique"}
, {"device_aliasDesc", "Alias de périphérique"}
, {"RsrcGrpMemoryConfig", "Configuration de la mémoire de groupe de ressources"}
, {"RsrcGrpMemoryCfgDesc", "Configuration de la mémoire de groupe de ressources"}
, {"memory_address", "Adresse de mémoire"}
, {"memory_addressDesc", "Adresse de mémoire"}
, {"memory_size", "Taille de la mémoire"}
, {"memory_sizeDesc", "Taille de la mémoire"}
, {"PlatformSynchro", "Synchronisation de plate-forme virtuelle"}
, {"PlatformSyncDesc", "Synchronisation de plate-forme virtuelle"}
, {"IsSyncRequired", "La synchronisation de plate-forme est-elle requise ?"}
, {"IsSyncRequiredDesc", "La synchronisation de plate-forme est-elle requise ?"}
, {"ServicesConfig", "Configuration des services"}
, {"ServicesCfgDesc", "Configuration des services"}
, {"ServiceType", "Type de service"}
, {"ServiceTypeDesc", "Type de service"}
, {"ServiceDomainName", "Nom de domaine de service"}
, {"ServiceDomainNameDesc", "Nom de domaine de service"}
, {"ServiceName", "Nom d'instance de service"}
, {"ServiceNameDesc", "Nom d'instance de service"}
, {"ConsoleServiceConfig", "Configuration des services de console"}
, {"ConsoleServiceCfgDesc", "Configuration des services de console"}
, {"PortMin", "Numéro de port minimal de console"}
, {"PortMinDesc", "Numéro de port minimal de console"}
, {"PortMax", "Numéro de port maximal de console"}
, {"PortMaxDesc", "Numéro de port maximal de console"}
, {"ConsoleServiceBindings", "Liaisons de service de console"}
, {"ConsoleServiceBindingsDesc", "Liaisons de service de console"}
, {"VccConsumerDomainName", "Domaine du destinataire"}
, {"VccConsumerDomainNameDesc", "Domaine du destinataire"}
, {"PortNumber", "Numéro de port"}
, {"PortNumberDesc", "Numéro de port"}
, {"Logging", "Journalisation de la console"}
, {"LoggingDesc", "Journalisation de la console"}
, {"DiskServiceConfig", "Configuration des services de disque"}
, {"DiskServiceCfgDesc", "Configuration des services de disque"}
, {"VolumeName", "Nom de volume"}
, {"VolumeNameDesc", "Nom de volume"}
, {"DevicePath", "Chemin de périphérique"}
, {"DevicePathDesc", "Chemin de périphérique"}
, {"MPGroup", "Nom de groupe à chemins d'accès multiples"}
, {"MPGroupDesc", "Nom de groupe à chemins d'accès multiples"}
, {"Options", "Options d'export de volume"}
, {"OptionsDesc", "Options d'export de volume"}
, {"PortSate", "Port à chemins d'accès multiples"}
, {"PortStateDesc", "Etat du port de disque à chemins d'accès multiples"}
, {"DiskServiceBindings", "Liaisons des services de disque"}
, {"DiskServiceBindingsDesc", "Liaisons des services de disque"}
, {"Volume", "Nom de volume"}
, {"VolumeDesc", "Nom de volume"}
, {"Disk", "Nom de disque"}
, {"DiskDesc", "Nom de disque"}
, {"DiskID", "ID de disque"}
, {"DiskIDDesc", "ID de disque"}
, {"VdsConsumerDomainName", "Domaine du destinataire"}
, {"VdsConsumerDomainNameDesc", "Domaine du destinataire"}
, {"DiskTimeout", "Expiration de disque"}
, {"DiskTimeouDesc", "Expiration d'accès au disque"}

, {"EM_SYS_STANDARD_TIME_SEC", "SECOND"}

, {"SwitchServiceConfig", "Configuration des services de commutateur"}
, {"SwitchServiceCfgDesc", "Configuration des services de commutateur"}
, {"DefaultVLANID", "ID VLAN par défaut"}
, {"DefaultVLANIDDesc", "ID VLAN par défaut"}
, {"PortVLANID", "ID VLAN de port"}
, {"PortVLANIDDesc", "ID VLAN de port"}
, {"SwitchID", "ID de commutateur"}
, {"SwitchIDDesc", "ID de commutateur"}
, {"NetworkDeviceName", "Nom du périphérique réseau"}
, {"NetworkDeviceNameDesc", "Nom du périphérique réseau"}
, {"DeviceName", "Nom de périphérique"}
, {"DeviceNameDesc", "Nom de périphérique"}
, {"ClusterMode", "Mode cluster"}
, {"ClusterModeDesc", "Mode cluster"}
, {"MTU", "Taille MTU"}
, {"MTUDesc", "Taille MTU"}

, {"EM_SYS_STANDARD_DATASIZE_BYTE", "BYTE"}

, {"MACAddress", "Adresse MAC"}
, {"MACAddressDesc", "Adresse MAC"}
, {"InterVNetLink", "Liaison entre des réseaux virtuels"}
, {"InterVNetLinkDesc", "Liaison entre des réseaux virtuels"}
, {"PhysicalLinkState", "Etat de liaison physique"}
, {"PhysicalLinkStateDesc", "Etat de liaison physique"}
, {"SwitchServiceVLANConfig", "Configuration VLAN de service de commutateur"}
, {"SwitchServiceVLANCfgDesc", "Configuration VLAN de service de commutateur"}
, {"VLAN", "VLAN ID"}
, {"VLANDesc", "VLAN ID"}
, {"SwitchServiceBindingsConfig", "Liaisons des services de commutateur"}
, {"SwitchServiceBindingsCfgDesc", "Liaisons de service de commutateur"}
, {"VswConsumerDomainName", "Nom du domaine du destinataire"}
, {"VswConsumerDomainNameDesc", "Nom du domaine du destinataire"}
, {"VNetName", "Nom de réseau virtuel"}
, {"VNetNameDesc", "Nom de réseau virtuel"}
, {"VNetID", "VNET ID"}
, {"VNetIDDesc", "VNET ID"}

, {"EM_SYS_STANDARD_PERCENT_PERCENT", "PERCENTAGE"}

, {"SwitchServiceVLANBindingsConfig", "Liaisons VLAN des services de commutateur"}
, {"SwitchServiceVLANBindingsCfgDesc", "Liaisons VLAN des services de commutateur"}
, {"SwitchServiceAltMacAddressBindingsConfig", "Autres adresses MAC des services de commutateur"}
, {"SwitchServiceAltMacAddressBindingsCfgDesc", "Autres adresses MAC des services de commutateur"}
, {"IoDeviceConfig", "Configuration de périphérique d'E/S"}
, {"IoDevCfgDesc", "Configuration de périphérique d'E/S"}
, {"IODeviceName", "Nom d'instance de périphérique d'E/S"}
, {"IODeviceNameDesc", "Nom d'instance de périphérique d'E/S"}
, {"ParentName", "Nom d'instance de périphérique d'E/S parent"}
, {"ParentNameDesc", "Nom d'instance de périphérique d'E/S parent"}
, {"IODeviceType", "Type de périphérique"}
, {"IODeviceTypeDesc", "Type de périphérique d'E/S"}
, {"IODeviceClass", "Classe de périphérique"}
, {"IODeviceClassDesc", "Classe de périphérique"}
, {"IODevicePath", "Chemin de périphérique"}
, {"UsedByGuest", "Alloué à l'invité"}
, {"UsedByGuestDesc", "Alloué à l'invité"}
, {"IODeviceStatus", "Statut"}
, {"DeviceStatusDesc", "Statut"}
, {"IODeviceID", "ID de périphérique"}
, {"DeviceIDDesc", "ID de périphérique"}
, {"IoDeviceSpecificPropertiesConfig", "Propriétés propres au périphérique d'E/S"}
, {"IoDevPropsCfgDesc", "Propriétés propres au périphérique d'E/S"}
, {"PropertyName", "Nom de propriété"}
, {"PropertyNameDesc", "Nom de propriété"}
, {"PropertyValue", "Valeur de propriété"}
, {"PropertyValueDesc", "Valeur de propriété"}
, {"PcieSubdevicesConfig", "Configuration de sous-périphériques PCIe"}
, {"PcieSubDevCfgDesc", "Configuration de sous-périphériques PCIe"}
, {"Subdevice", "Nom de sous-périphérique"}
, {"SubdeviceDesc", "Nom de sous-périphérique"}
, {"PhysicalFunctionConfig", "Configuration de fonction physique"}
, {"PhysicalFunctionCfgDesc", "Configuration de fonction physique"}
, {"NumberOfPorts", "Nombre de ports"}
, {"NumberOfPortsDesc", "Nombre de ports"}
, {"MaxConfigVFs", "Nombre maximal de fonctions virtuelles configurables"}
, {"MaxConfigVFsDesc", "Nombre maximal de fonctions virtuelles configurables"}
, {"PhysicalFunctionEthConfig", "Configuration Ethernet de fonction physique"}
, {"PhysicalFunctionEthCfgDesc", "Configuration Ethernet de fonction physique"}
, {"MaxVFMtu", "Taille MTU maximale de fonction virtuelle"}
, {"MaxVFMtuDesc", "Taille MTU maximale de fonction virtuelle"}
, {"MaxVLANs", "Nombre maximal de VLAN"}
, {"MaxVLANsDesc", "Nombre maximal de VLAN"}
, {"PvidExclusive", "Est un ID VLAN de port exclusif"}
, {"PvidExclusiveDesc", "Est un ID VLAN de port exclusif"}
, {"UnicastSlots", "Emplacements de monodiffusion"}
, {"UnicastSlotsDesc", "Emplacements de monodiffusion"}
, {"VirtualFunctionConfig", "Configuration de fonction virtuelle"}
, {"VirtualFunctionCfgDesc", "Configuration de fonction virtuelle"}
, {"VirtualFunctionEthConfig", "Configuration Ethernet de fonction virtuelle"}
, {"VirtualFunctionEthCfgDesc", "Configuration Ethernet de fonction virtuelle"}
, {"PORT_VLAN_ID", "ID VLAN de port"}
, {"PORT_VLAN_IDDesc", "ID VLAN de port"}
, {"VirtualFunctionEthVLANConfig", "Configuration VLAN de fonction virtuelle"}
, {"VirtualFunctionEthVLANCfgDesc", "Configuration VLAN de fonction virtuelle"}
, {"VLAN_ID", "ID VLAN de fonction virtuelle"}
, {"VLAN_IDDesc", "ID VLAN de fonction virtuelle"}
, {"VirtualFunctionEthAltMacAddressConfig", "Autres adresses MAC de fonction virtuelle"}
, {"VirtualFunctionEthAltMacAddressCfgDesc", "Autres adresses MAC de fonction virtuelle"}
, {"VirtualFunctionFCConfig", "Configuration Fibre Channel de fonction virtuelle"}
, {"VirtualFunctionFCCfgDesc", "Configuration Fibre Channel de fonction virtuelle"}
, {"PortWWN", "WWN de port"}
, {"PortWWNDesc", "WWN de port"}
, {"NodeWWN", "WWN de noeud"}
, {"NodeWWNDesc", "WWN de noeud"}
, {"BandwidthPercent", "Pourcentage de bande passante"}
, {"BandwidthPercentDesc", "Pourcentage de bande passante"}
, {"power_usage_summary", "Récapitulatif d'utilisation de l'alimentation"}
, {"power_usage_summary_desc", "Récapitulatif d'utilisation de l'alimentation"}
, {"power_usage_summary_type", "Type"}
, {"power_usage_summary_type_desc", "Type"}
, {"power_usage_summary_current_power", "Alimentation en cours en watts"}
, {"power_usage_summary_current_power_desc", "Alimentation en cours en watts"}

, {"EM_SYS_STANDARD_POWER_WATT", "WATT"}

, {"power_usage_one_min_avg", "Moyenne sur une minute de l'alimentation en watts"}
, {"power_usage_one_min_avg_desc", "Moyenne sur une minute de l'alimentation en watts"}
, {"response", "Réponse"}

, {"response_status", "Statut"}

, {"EM_SYS_STANDARD_STATUS_NA", "NA"}

, {"Capabilities", "Capacités cible"}

, {"capabilities_type", "Type"}

, {"capabilities_name", "Nom"}

, {"capabilities_priority", "Priorité"}

, {"capabilities_disable_flag", "Désactiver"}

, {"correlation_identifier", "Identificateur de corrélation"}

, {"correlation_key", "Clé de corrélation"}

, {"correlation_value", "Valeur de corrélation"}

, {"credential_type_ssh_creds", "Informations d'identification SSH"}

, {"ssh_username", "Nom utilisateur"}

, {"ssh_password", "Mot de passe"}

, {"ssh_rolename", "Nom de rôle"}

, {"ssh_rolepass", "Mot de passe de rôle"}

, {"credential_type_ssh_key_auth_creds", "Informations d'identification d'authentification par clé SSH"}

, {"ssh_key_auth_username", "Nom utilisateur"}

, {"ssh_key_auth_keyfile", "Fichier de clé privée SSH"}

, {"ssh_key_auth_passphrase", "Phrase de passe de clé privée SSH"}

, {"ssh_key_auth_rolename", "Nom de rôle"}

, {"ssh_key_auth_rolepass", "Mot de passe de rôle"}

, {"ssh_key_auth_proxyhost", "Nom d'hôte du serveur proxy"}

, {"ssh_key_auth_proxyport", "Port du serveur proxy"}

, {"credential_set_ssh", "Informations d'identification de surveillance SSH"}

, {"credential_set_admin_ssh", "Informations d'identification d'administration SSH"}

, {"dispatch_url", "URL de répartition"}

, {"response_target_status_down", "{0} est arrêté"}

, {"response_target_status_clear", "{0} est démarré"}

, {"Platform_status_health_alertmessage", "L''état de service SMF de plate-forme virtuelle est {0}"}

, {"Platform_status_health_alertmessage_clear", "CLEARED - L''état de service SMF de plate-forme virtuelle est {0}"}
  };
  /**
   * ListResourceBundle calls this when it first needs a key and turns the returned rows into its
   * internal map. Plain labels such as "Nombre d'UC virtuelles" keep a single apostrophe; if one
   * were passed through MessageFormat, the apostrophe would be lost. Adding a placeholder to such
   * a row therefore means doubling its apostrophes as well.
   */
  public Object[][] getContents()
  {
    // Returns the static array itself rather than a copy, so every instance of this bundle hands
    // out the same rows, and a write into a returned row changes contents for all of them.
    return contents;
  }
}
