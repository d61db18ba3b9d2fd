/*
 * Supplies the German text for the component provisioning screens as a fixed key-to-string table.
 * The table covers sub-type names, field labels and tooltips for CPU, RAM, disks, partitions,
 * RAID, logical volumes, networking, bonding, user lists and clone credentials, plus list choices
 * and error message patterns. The one method hands that table to ListResourceBundle, which answers
 * getString and getObject lookups from it. ResourceBundle.getBundle picks this class for German
 * locales because of the _de suffix on the family name, and keys missing here fall through to the
 * parent bundle in that family. The only state is the static table, which nothing in this class
 * writes to.
 */
package oracle.sysman.emgc.provision.impl.component.spi;

import java.util.ListResourceBundle;

/**
 * Deprecation only raises compiler warnings where the class is named in source. getBundle finds
 * and instantiates bundle classes by name at run time, so the annotation does not stop this table
 * from being loaded for German locales. The class declares no constructor, so getBundle uses the
 * implicit public no-argument one. Each instance keeps its own lookup map, which
 * ListResourceBundle builds from the shared CONTENTS rows the first time a key is requested.
 */
@Deprecated
public class CompSpiImplProperties_de extends ListResourceBundle
{

  /**
   * Each row is a two-element array with the key first and the German value second.
   * ListResourceBundle requires non-null String keys and non-null values, so every row needs both.
   * Row order has no effect on lookup; the block comments only group rows. The ERR_ values are
   * MessageFormat patterns: formatting ERR_DuplicateUsername with the argument admin yields
   * Benutzername 'admin' wurde bereits hinzugefügt..., because each doubled apostrophe collapses
   * to one. Fetched with getString alone, the text keeps the '' and the {0}. Values such as
   * DynUserName or UserListData repeat their key's suffix untranslated, and NAME_ArgsPrefixTip
   * embeds \n line breaks and escaped quotes.
   */
  private static final Object[][] CONTENTS = {

/* Component sub-types */
{"SUB_Generic", "Generische Komponente"},
{"SUB_OracleDB", "Clone der Oracle-Datenbanksoftware"},
{"SUB_OracleAS", "Oracle Application Server"},
{"SUB_OracleCRS", "Oracle Clusterware Clone"},
{"SUB_Hardware", "Hardwareprofil"},
{"SUB_Disk", "Linux-Datenträger-Layout"},
{"SUB_Linux", "RedHat Linux-Betriebssystem"},
{"SUB_Suse", "Suse Linux-Betriebssystem"},
{"SUB_OVS", "OVS"},
{"SUB_OEL", "Oracle Enterprise Linux-Betriebssystem"},
{"SUB_OraSoftUpdate", "Oracle Software Update"},
{"SUB_SingleServerImage", "Single-Server"},
{"NAME_ImageCluster", "Bild-Cluster"},
{"SUB_DefaultImage", "RedHat Linux-Standard-Image"},
{"SUB_Suse_DefaultImage", "Suse Linux-Standard-Image"},
{"SUB_OVS_DefaultImage", "OVS-Standard-Image"},
{"SUB_OEL_DefaultImage", "Oracle Enterprise Linux-Standard-Image"},

/* Property names for component creation */
{"NAME_CpuType", "CPU-Typ"},
{"NAME_MinCpuNumber", "Mindestanzahl von CPUs"},
{"NAME_MaxCpuNumber", "Höchstanzahl von CPUs"},
{"NAME_MinCpuSpeed", "Minimale CPU-Taktgeschwindigkeit"},
{"NAME_MaxCpuSpeed", "Maximale CPU-Taktgeschwindigkeit"},
{"NAME_CpuSpeedTip", "in MHz"},
{"NAME_MinRam", "Minimaler RAM"},
{"NAME_MaxRam", "Maximaler RAM"},
{"NAME_RamTip", "in MB"},

{"NAME_NetworkAdapters", "Netzwerkadapter"},
{"NAME_AdapterName", "Adaptername"},
{"NAME_AdapterType", "Adaptertyp"},

{"MSG_CpuInfoHeader", "CPU-Information"},
{"MSG_RamInfoHeader", "Speicherinformation"},
{"NAME_NetworkAdapters_HEADER", "Netzwerkadapter-Information"},
{"NAME_NetworkAdapters_DESC", "Geben Sie die Netzwerkadapter an, die vorhanden sein müssen."},


{"NAME_RefInstallation", "Referenz- Installation"},
{"NAME_RefInstallationTip", "Der Host, den Sie als Referenzinstallation für das Betriebssystem verwenden möchten"},
{"NAME_RpmRepository", "RPM Repository"},
{"NAME_RpmRepositoryTip", "Optionen im Register Administration konfigurieren"},
{"NAME_TimeZone", "Zeitzone"},
{"NAME_UseUtcClock", "UTC-Takt verwenden"},
{"NAME_RootPassword", "Root-Kennwort"},
{"NAME_OVS_PASSWD", "Kennwort des OVM-Agents"},
{"NAME_OVS_PASSWD_CONF", "Kennwort des OVM-Agents bestätigen"},
{"NAME_RootPasswordConf", "Root-Kennwort bestätigen"},
{"NAME_RootPasswordEncrypt", "Root-Kennwortverschlüsselung"},
{"NAME_AdditionalRpm", "Zusätzlicher RPM"},
{"NAME_AdditionalRpmTip", "Diese RPMs werden auf neuen Servern zusätzlich zu RPMs installiert, die auf dem Referenzhost installiert sind. Beachten Sie, dass diese RPMs in dem oben gewählten RPM-Repository vorhanden sein müssen."},
{"NAME_DenyRpm", "RPM ausschließen"},
{"NAME_DenyRpmTip", "Diese RPMs werden nicht in dem Image aufgenommen, selbst wenn sie auf dem Referenzhost installiert sind."},
{"NAME_RootPasswordEncryptTip", "Das angegebene Kennwort ist bereits MD5 Hash"},
{"NAME_InstallMode", "Im Grafikmodus installieren"},
{"NAME_InstallModeTip", "Kontrollkästchen zur Ausführung der Installation im grafischen Modus."},
{"NAME_RpmLinks", "RPM Links"},
{"NAME_RpmLinksTip", "Um Datenträgerspeicher zu sparen, können Sie Links zu RPMs und nicht die RPMs selbst speichern"},

{"NAME_RepositoryURL", "Repository-URL"},
{"NAME_UserList", "Benutzerliste"},
{"NAME_UserListInstruction", "Erstellen Sie Benutzer, weisen Sie Gruppen/Kennwort zu, und aktivieren Sie den Sudo-Zugriff."},
{"NAME_UserAddTip", "Fügen Sie Benutzer-/Kennwort-/Gruppen- und Sudoer-Autorisierung hinzu"},
// Dynamic List Headers
{"NAME_UserListData","UserListData"},
{"NAME_UserList_HEADER","Benutzer"},
{"NAME_UserName_HEADER","Name"},
{"NAME_UserGroup_HEADER","Gruppe"},
{"NAME_Sudoer_HEADER","Sudo-Berechtigung"},
// Dynamic List Sub-Properties
{"NAME_UserName","Benutzername"},
{"NAME_UserGroup","Benutzergruppe"},
{"NAME_UserPassword","Kennwort"},
{"NAME_UserPasswordConfirm","Kennwort bestätigen"},
{"NAME_Sudoer","Sudo-Berechtigung aktivieren"},
{"NAME_UserListRef","UserListRef"},
{"NAME_UserListEntry","UserListEntry"},
// Dynamic List Sub-Properties internals
{"NAME_DynUserName","DynUserName"},
{"NAME_DynUserGroup","DynUserGroup"},
{"NAME_DynUserPassword","DynUserPassword"},
{"NAME_DynUserPasswordConfirm","DynUserPasswordConfirm"},
{"NAME_DynSudoer","DynSudoer"},
{"NAME_DynUserListRef","DynUserListRef"},
{"NAME_DynUserListRef","DynUserListRef"},


{"NAME_RemoveUser","RemoveUser"},
{"NAME_AddUser","AddUser"},
{"NAME_EditUser","EditUser"},


{"NAME_HardDisks", "Festplatten"},
{"NAME_HardDisks_HEADER", "Festplattenprofil"},
{"NAME_HardDisks_DESC", "Geben Sie die Festplatten mit den minimalen und maximalen Kapazitäten an."},
{"NAME_DiskDeviceName", "Device-Name"},
{"NAME_MinDiskSize", "Minimale Kapazität (MB)"},
{"NAME_MaxDiskSize", "Maximale Kapazität (MB)"},

{"NAME_Partitions", "Partitionen"},
{"NAME_Partitions_HEADER", "Partitionskonfiguration"},
{"NAME_Partitions_DESC", "Geben Sie die physische Datenträgerparitionierung an. Sie müssen mindestens einen Datenträger angeben."},
{"NAME_MountPoint", "Mount Point"},
{"NAME_FileSysType", "Dateisystemtyp"},
{"NAME_FileSysTypeTip", "Wählen Sie RAID bei Verwendung durch RAID und LVM bei Verwendung durch den Volume Manager."},
{"NAME_PartitionSize", "Größe (MB)"},

{"NAME_RAIDs", "RAIDs"},
{"NAME_RAIDs_HEADER", "RAID-Konfiguration"},
{"NAME_RAIDs_DESC", "Geben Sie die RAID-Konfiguration an. Sie müssen mindestens zwei Partitionen mit dem Dateisystemtyp RAID angeben."},
{"NAME_RAIDLevel", "RAID-Ebene"},

{"NAME_LogicalVolumeGroups", "Logische Volume-Gruppen"},
{"NAME_LogicalVolumeGroups_HEADER", "Logische Volume-Gruppenkonfiguration"},
{"NAME_LogicalVolumeGroups_DESC", "Konfigurieren Sie RAID und physische Partitionen in logische Volumen-Gruppen."},
{"NAME_LogicalGroupName", "Gruppenname"},

{"NAME_LogicalVolumes", "Logische Volumes"},
{"NAME_LogicalVolumes_HEADER", "Logische Volume-Konfiguration"},
{"NAME_LogicalVolumes_DESC", "Geben Sie die logische Volume-Konfiguration an. Sie müssen mindestens zwei logische Volume-Gruppen angeben."},
{"NAME_LogicalVolumeName", "Logischer Volume-Name"},


{"NAME_CmdLineVars", "Befehlszeilenvariablen"},
{"NAME_ArgsList", "Argumente"},
{"NAME_ArgsList_HEADER", "Befehlszeilenargumente"},
{"NAME_ArgsList_DESC", "Geben Sie Befehlszeilenargumente an, die an die Anweisungen übergeben werden müssen. Jeder Eintrag stellt ein einzelnes Befehlszeilenargument dar. Jedes Argument kann eine Variable enthalten, die später festgelegt wird, sowie ein Präfix und ein Suffix. Der Präfix- und Suffix-Text werden vor und hinter dem Eigenschaftswert angehängt, um das Befehlszeilenargument zu erzeugen."},
{"NAME_ArgsPrefix", "Argument-Präfix"},
{"NAME_ArgsPrefixTip", "Geben Sie ein Switch- oder konstantes Befehlszeilenargument an.\nFür das Switch-Argument muss ein Leerzeichen als Suffix verwendet werden. Wenn das Befehlszeilenargument z.B. die Form \"-<arg_name> <prop_value>\" hat, muss das Präfix \"-<arg_name><space>\" sein.\nFür das konstante Befehlszeilenargument muss das \"=\"-Zeichen als Suffix verwendet werden. Wenn das Befehlszeilenargument z.B. die Form \"<arg_name>=<prop_value>\" hat, muss das Präfix \"<arg_name>=\" sein."},
{"NAME_ArgsSuffix", "Argument-Suffix"},
{"NAME_ArgsSuffixTip", "Geben Sie Text an, der auf die Befehlszeileneigenschaft folgen soll. Das Leerzeichen muss gegebenenfalls als Präfix verwendet werden."},
{"NAME_ArgsName", "Eigenschaftsname"},
{"NAME_ArgsNameTip", "Deklarieren Sie eine Zeichenfolgenvariable mit diesem Namen. Kein Leerzeichen darf als Präfix oder Suffix verwendet werden."},
{"NAME_CmdLine", "Befehlszeile"},

{"NAME_Other_HEADER", "Konfigurationseigenschaften"},
{"NAME_Executor", "Shell-Typ"},

{"NAME_RunPrivileged", "Privilegierte ausführen"},


{"NAME_NetworkConfig", "Netzwerkkonfiguration"},
{"NAME_AdapterReference", "Adapter-Referenz"},
{"NAME_AdapterConfig", "Adapter-Konfiguration"},
{"NAME_NetworkConfig_HEADER", "Netzwerkkonfiguration"},
{"NAME_DeviceName", "Netzwerkgerätename"},
{"NAME_NetworkName", "Logischer Netzwerkname"},
{"NAME_Hostname", "Hostname"},
{"NAME_DomainName", "Domainname"},
{"NAME_AddrType", "Adresstyp"},
{"NAME_IPAddr", "IP-Adresse"},
{"NAME_SubnetMask", "Subnetzmaske"},
{"NAME_Gateways", "Gateways"},
{"NAME_DNSServers", "DNS-Server"},
{"NAME_NetConfigId", "Netzwerkkonfiguration"},

{"NAME_SlaveDevicesList", "Liste der Slave Devices"},
{"NAME_IsBonding", "Ist Bonding-fähig"},
{"NAME_PrimarySlave", "Primäres Slave Device"},
{"NAME_BondingMode", "Bonding-Modus"},
{"NAME_ARPInterval", "ARP-Intervall(arp_interval)"},
{"NAME_ARPIPTarget", "ARP-IP-Zielliste(arp_ip_target)"},
{"NAME_MIIInterval", "MII-Häufigkeit (miimon)"},
{"NAME_DownDelay", "MII-Herunterfahrenverzögerung"},
{"NAME_UpDelay", "MII-Hochfahrenverzögerung"},

{"NAME_InitialClusterSize", "Anfängliche Clustergröße"},


/* Choice Items for Lists */
{"NET_Ethernet", "Ethernet"},
{"NET_Other", "Andere"},

/* Conditional Values */
{"ADDR_Dynamic", "Von DHCP zugewiesen"},
{"ADDR_Static", "Statisch (manuell zugewiesen)"},
{"ADDR_Assigned", "Aus Pool zugewiesen"},
{"ADDR_NetConfig", "Netzwerkkonfiguration-basiert"},

	/* Labels for Menu Items */
{"NAME_Created", "Erstellungsdatum"},
{"NAME_ProductType", "Typ"},
{"NAME_ProductFamily", "Produktfamilie"},
{"NAME_Release", "Release"},
{"NAME_Platform", "Plattform"},
{"NAME_Language", "Sprache"},
{"NAME_ProductId", "Produkt"},
{"NAME_HomeLocation", "Home-Speicherort"},
{"NAME_Hostname", "Host"},
{"NAME_HostUsername", "Benutzername"},
{"NAME_HostPassword", "Kennwort"},
{"NAME_RunAs", "Ausführen als"},
{"NAME_RunAs_Pb", "Ausführen als"},
{"NAME_Profile", "Profil"},
{"NAME_PdpName", "Ausführen-Berechtigung"},
{"NAME_credType", "Zugangsdatentyp"},
{"NAME_WorkDir", "Arbeitsverzeichnis"},
{"NAME_DirectorySelector", "Verzeichnis wählen"},
{"NAME_Excludes", "Auszuschließende Dateien"},
{"NAME_OIDUser", "Internet Directory-Benutzername"},
{"NAME_OIDPassword", "Internet Directory-Kennwort"},
{"NAME_OID_Username", "Internet Directory-Benutzername (nur beim Erstellen der Komponente erforderlich)"},
{"NAME_OID_Password", "Internet Directory-Kennwort (nur beim Erstellen der Komponente erforderlich)"},
{"NAME_Prescripts", "Prescripts"},
{"NAME_PrescriptAsRoot", "Prescripts als Root ausführen"},
{"NAME_Postscripts", "Postscripts"},
{"NAME_PostscriptAsRoot", "Postscripts als Root ausführen"},
{"NAME_Rootscripts", "Root-Skripts"},
{"NAME_DestWorkDir", "Temporäres Arbeitsverzeichnis"},
{"NAME_IsExtend", "Bestehendes Cluster erweitern"},
{"NAME_DestHomeLocation", "Speicherort des Clone-Zielstandardverzeichnisses"},
{"NAME_DestHomeName", "Name des Clone-Zielstandardverzeichnisses"},
{"NAME_OldIASAdminPassword", "Altes IAS Admin-Kennwort"},
{"NAME_NewIASAdminPassword", "Neues IAS Admin-Kennwort"},
{"NAME_DCMPassword", "DCM-Schemakennwort"},
{"NAME_CurrentClusterNodes", "Clusterknotenliste"},
{"NAME_CurrentClusterHostname", "Quellhostname"},
{"NAME_ClusterName", "Clustername"},
{"NAME_OcrLocation", "OCR-Speicherort"},
{"NAME_VotingDiskLocation", "Speicherort der Voting Disk"},
{"NAME_CloneUser","Clone-Benutzername"},
{"NAME_ClonePassword", "Clone-Benutzerkennwort"},
{"NAME_NodePropertyList", "Liste der Knoteneigenschaften"},
{"credType", "Typ"},
{"prefCredsName", "Bevorzugte Zugangsdaten"},
{"overrideCredsName", "Bevorzugte Zugangsdaten außer Kraft setzen"},
{"privilegeTypeHeader", "Wählen Sie den Berechtigungstyp für den oben aufgeführten Benutzer."},
{"oraHomeCredHeader", "Geben Sie die Zugangsdaten für das Oracle-Standardverzeichnis an."},
{"pdpNoneName",        "Keine"},
{"pdpSudoName",        "Sudo"},
{"pdpPbName",          "Power Broker"},
{"credSudoTip", "Beispiel: oracle"},
{"credPbTip", "Beispiel: admin"},
{"credTypeTip", "Bevorzugte Zugangsdaten müssen für das Oracle-Standardverzeichnis festgelegt werden, wenn diese Option gewählt ist. (Siehe My Oracle Support-Hinweis 739538.1)"},
{"clusteredASHomeTip", "Stellen Sie sicher, dass die Application Server-Instanz im Quell-Oracle-Standardverzeichis nicht in einem Cluster enthalten ist. Wenn die Instanz in einem Cluster enthalten ist, entfernen Sie sie aus dem Cluster, um das Oracle-Standardverzeichnis zu klonen."},
{"pdpSettingRequiredTip", "Die Berechtigungseinstellungen müssen bereits für die Ziele festgelegt sein, wenn die Sudo-/Powerbroker-Option gewählt ist."},

/* Vector Oracle Home properties */
{"adHocClonable", "Kann ad-hoc geclont werden"},
{"archSpace", "Speicherplatz, der für das Standardverzeichnisarchiv erforderlich ist"},
{"DatabaseManagedClusterSupport", "Unterstützung des Datenbank-verwalteten Clusters"},
{"InfrastructureUse", "Verwendete Infrastructure"},
{"bitLength", "Bit-Länge"},
{"clonerStageCount", "Anzahl von Clonerstages"},
{"clonerStageSpace", "Speicherplatz, der für Clonerstages erforderlich ist"},
{"emdURL", "Agent-URL"},
{"homeKind", "Typ des Standardverzeichnisses"},
{"homeSpace", "Speicherplatz, der für das Standardverzeichnis erforderlich ist"},
{"installType", "Installationsart"},
{"instanceName", "Instanzname"},
{"isRac", "Ist Standardverzeichnis ein RAC-Standardverzeichnis"},
{"ouiPlatform", "OUI-Plattform-ID"},
{"platform", "Plattform"},
{"productInternalNames", "Interne Produktnamen"},
{"products", "Produkte"},
{"productVersions", "Produktversionen"},
/* Property Fields Tooltips */
  {"TIP_HomeLocation", "Klicken Sie auf das Bild neben dem Host-Feld, um ein Oracle-Standardverzeichnis auszuwählen."},
  {"TIP_HostPassword", "Geben Sie einen Benutzer, der Eigentümer des Oracle-Standardverzeichnisses ist oder werden kann, mit einem Berechtigungszuordnungs-Provider ein, wie sudo und pbrun. Wählen Sie die entsprechende sudo- oder Pbrun-Option, während Sie einen derartigen Benutzer angeben. "},
  {"TIP_Host", "Der vollständige Domainname des Hosts, auf dem sich das Oracle-Standardverzeichnis befindet."},
  {"TIP_WorkDir", "Geben Sie ein Arbeitsverzeichnis auf dem Host ein, für den Sie eine Schreibberechtigung haben."},
  {"TIP_Excludes", "Geben Sie eine durch Komma getrennte Liste mit auszuschließenden Dateien ein (z.B. *.dbf,*.log)."},
  {"TIP_OIDPassword", "Geben Sie den Benutzernamen und das Kennwort für das Oracle Internet Directory ein. Lassen Sie dieses Feld leer, wenn das Standardverzeichnis nicht bei einem Oracle Internet Directory angemeldet ist."},
  {"TIP_LOVUse", "Verwenden Sie das Taschenlampensymbol, um die Kombination von Host und Oracle-Standardverzeichnis auszuwählen."},

{"TIP_PatchCreationDate", "Datum, an dem der Patch erstellt wurde"},

/* UI Item Names */
{"FS_ext2", "ext2"},
{"FS_ext3", "ext3"},
{"FS_raw", "Raw Disk"},
{"FS_swap", "Swap"},
{"FS_unspecified", "Nicht angegeben"},
{"FS_Raid", "Raid"},
{"FS_LVM", "LVM"},

{"RAID_0", "RAID 0"},
{"RAID_1", "RAID 1"},
{"RAID_5", "RAID 5"},

/* Script Executor */
{"SUB_Perl", "Perl"},
{"SUB_Bash", "BASH"},
{"SUB_Exec", "In Skript definiert"},

  /* Error messages */
  {"ERR_InvalidPath", "Der angegebene Feldpfad, ''{0}'', hat nicht das richtige Format."},
  {"ERR_MissingConfigProp", "Die erforderliche Konfigurationseigenschaft, ''{0}'', fehlt."},
  {"ERR_CreatingPropertyFilter", "Beim Erstellen einer Instanz dieser Eigenschaftsfilterklasse ''{0}'' ist ein Fehler aufgetreten."},
  {"ERR_CreatingFormatter", "Beim Erstellen einer Instanz der Formatter-Klasse ''{0}'' für das Listenelement ist ein Fehler aufgetreten."},
  {"ERR_CreatingExtension", "Beim Erstellen einer Instanz der Erweiterungsklasse ''{0}'' ist ein Fehler aufgetreten."},
  {"ERR_DuplicateUsername", "Benutzername ''{0}'' wurde bereits hinzugefügt. Doppelte Benutzernamen sind nicht zulässig."},
  {"LBL_AddStaticAdapter", "Statischen hinzufügen"},
 {"LBL_AddDynamicAdapter", "Dynamischen hinzufügen"},
 {"LBL_AddNetConfigAdapter", "Netzwerkkonfiguration hinzufügen"}

  };

  /**
   * Returns a 2 dimension array of names(Strings) and corresponding values
   * for the component provider framework.
   */
  @Override
  public Object[][] getContents()
  {
    // Returns the shared static array itself, not a copy, so every instance of this bundle sees
    // the same rows. ListResourceBundle calls this once per instance, on the first lookup or key
    // enumeration, and copies the rows into its own map. Later lookups read that map rather than
    // this array; for example, getString("NAME_CpuType") returns "CPU-Typ". A key absent here is
    // resolved through the parent chain that getBundle sets up. A key found nowhere in that chain
    // ends in MissingResourceException.
    return CONTENTS;
  }
}
