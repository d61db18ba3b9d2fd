/*
 * Supplies German display text to an installer: window and dialog titles, field labels with
 * keyboard mnemonics, button captions, status words, and validation and error messages, many of
 * them MessageFormat patterns with numbered arguments. The text lives in one static key/value
 * table that the ListResourceBundle machinery reads through getContents. Java's ResourceBundle
 * lookup selects this class when a caller asks for the InstallerMsg family with a German locale.
 * Any key not defined here is then looked up in a parent bundle of the same family, if one exists.
 * A separate static accessor, getResBundle, loads the bundle for the JVM default locale, with an
 * English fallback, and caches the first successful result in a static field that every caller
 * then shares.
 */
package oracle.sysman.install.oneclick.resource;

import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * The suffix _de on the class name ties it into the InstallerMsg family. ResourceBundle.getBundle
 * picks this class for a locale whose language is German, such as de or de_DE, unless a more
 * specific class such as InstallerMsg_de_DE exists. Renaming or moving the class breaks that link,
 * and lookups then fall through to the next candidate in the family.
 */
public class InstallerMsg_de extends ListResourceBundle
{
    /**
     * overrides ListResourceBundle.getContents()
     * @return the object contents[][] defined below
     */
    public Object[][] getContents() {
        // Returns the shared static table itself, not a copy. ListResourceBundle reads it when the
        // first key is looked up and builds its internal map from it. Changes made to the array
        // after that first lookup therefore do not show up in the bundle's answers.
        return contents;
    }
    /**
     * Per-JVM cache that getResBundle fills. It stays null until a lookup succeeds, and it is set
     * back to null when both lookups fail. Because only a non-null value counts as a hit, each
     * later call after a failure runs the lookup again instead of keeping the failure.
     */
    static ResourceBundle ms_rbBundle = null;
    
    /**
     * Returns the InstallerMsg family bundle for the JVM default locale, which is not necessarily
     * this German class. For example, with a French default locale and no French class, getBundle
     * works through its candidate list and may return another member of the family. The result is
     * computed once and reused, so changing the default locale after the first successful call has
     * no effect on what this method returns. Callers must allow for a null result when neither
     * lookup finds a bundle.
     */
    public static ResourceBundle getResBundle()
    {
        // Fast path: once a bundle has been loaded, every later call returns that same object
        // without asking ResourceBundle again.
        if (ms_rbBundle != null) {
            // Returns the cached instance, so all callers share one bundle and see the same locale
            // choice.
            return ms_rbBundle;
        }
        // Both lookups sit in try blocks because ResourceBundle.getBundle throws
        // MissingResourceException, a RuntimeException, when no class or properties file of the
        // family can be found. Without the try blocks that exception would reach the caller
        // instead of producing the English retry or a null result.
        try {
            // Looks up the family base name with the default locale. For a default of de_DE,
            // getBundle tries InstallerMsg_de_DE, then InstallerMsg_de (this class), then the
            // fallback locale's candidates, then the base InstallerMsg. It returns the first one
            // it finds and chains the rest as parents. The fully qualified base name must match
            // the package and class prefix exactly, or every lookup fails.
            ms_rbBundle = ResourceBundle.getBundle("oracle.sysman.install.oneclick.resource.InstallerMsg", Locale.getDefault());
        }
        catch (Exception ex) {
            // Reached only when the default-locale lookup threw. The code then makes a second,
            // explicit attempt with a fixed English locale.
            try {
                // Looks up the same base name with Locale.ENGLISH, whose candidates are
                // InstallerMsg_en and then the base InstallerMsg. Whatever this returns replaces
                // the null left by the failed first attempt.
                ms_rbBundle = ResourceBundle.getBundle("oracle.sysman.install.oneclick.resource.InstallerMsg", Locale.ENGLISH);
            }
            catch (Exception ex1) {
                // Both lookups failed, so the method reports that with null rather than an
                // exception. Leaving the field null also means the next call tries both lookups
                // again.
                ms_rbBundle = null;
            }
        }
        // Returns either the bundle just loaded and cached, or null when no bundle of the family
        // could be found for the default locale or for English.
        return ms_rbBundle;
    }
    
    /**
     * Key/value table returned by getContents. ListResourceBundle builds a hash map from it, so
     * when a key appears more than once, the later row replaces the earlier one. Values holding
     * {0}, {1} and so on are MessageFormat patterns: a single quote in
     * them must be doubled ('{' yields a literal brace), and an argument placeholder such as {0}
     * in ARG_MISSING can appear more than once and is filled each time with the same argument. An
     * & in a label comes before the character used as the keyboard mnemonic, so moving or removing
     * it changes the access key. Text joined with + is combined by the compiler into one constant,
     * so a missing space at a join runs two words together.
     */
    static final Object[][] contents = {
    {"UPG_DLG_NO_OMS","Keine OMS-Instanzen für Upgrade gefunden."},
    {"UPG_DLG_NO_AGENT","Keine Management Agents für Upgrade gefunden."},
    {"UPG_TBL_HEAD1","Wählen"},
    {"UPG_BTN_UPGRADE","&Upgrade to Oracle Enterprise Manager 24 Release 1"},
    {"cs_hostNameLabel","Hostnam&e"},
    {"LANGS_SELECT_TITLE","Sprachauswahl"},
    {"LANGS_SELECT_PROMPT","Wählen Sie mindestens eine Sprache, bevor Sie mit der Installation fortfahren."},
    {"LANGS_SELECTED_LBL","&Ausgewählte Sprachen"},
    {"LANGS_AVAILABLE_LBL","&Verfügbare Sprachen"},
    {"LANGS_ENGLISH_DESELECT_ERR","OUI-10059: Englisch kann aus den ausgewählten Sprachen nicht entfernt werden. Englische Dateien werden immer standardmäßig installiert."},
    
    
    {"FRAME_TITLE","Oracle Enterprise Manager 24ai Installer"},
    {"CB_SEED","&Enterprise Manager Cloud Control 12c mit neuer Datenbank"},
    {"CB_NO_SEED","Neues Enterprise Manager-System installieren"},
    {"CB_NO_SEED_CONFIGUREGC","Neues Enterprise Manager-System konfigurieren"},
    {"CB_OMS","Zusätzlichen Management &Service hinzufügen"},
    {"CB_AGENT","Zusätzlicher Management &Agent"},
    {"RSPFILE_ABSOLUTE_ERROR","Geben Sie den absoluten Pfad zur Antwortdatei ein. Beispiel: -responseFile /u01/files/new_install.rsp."},
    {"RSPFILE_NOT_EXISTS","Die angegebene Antwortdatei \"{0}\" ist nicht vorhanden."},
    {"RSPFILE_ARG_MISSING","Geben Sie den absoluten Pfad zur Antwortdatei als Wert für den Parameter -responseFile ein. Beispiel: -responseFile /u01/files/new_install.rsp."},
    {"OMS_PATCHES_LOC_ABSOLUTE_ERROR","Geben Sie den absoluten Pfad zum Verzeichnis, das die One-off-Patches enthält, als Wert für den Parameter -omsPatchesLocation ein. Beispiel: OMS_PATCHES_LOCATION=/u01/patches."},
    {"OMS_PATCHES_LOC_NOT_EXISTS","Der angegebene Speicherort für OMS-Patches \"{0}\" ist nicht vorhanden. Geben Sie das richtige Verzeichnis ein, und wiederholen Sie den Vorgang."},
    {"OMS_PATCHES_LOC_ISNOT_DIR","Der angegebene Speicherort für OMS-Patches \"{0}\" ist kein Verzeichnis. Geben Sie einen Speicherort ein, der ein Verzeichnis ein, und wiederholen Sie den Vorgang. Beispiel: OMS_PATCHES_LOCATION=/u01/patches."},
    {"EM_SYSDEF_XML_ABSOLUTE_ERROR","Geben Sie den absoluten Pfad zur Definitionsdatei des Enterprise Manager-Systems als Wert für den Parameter -emSysDefXml ein."},
    {"EM_SYSDEF_XML_NOT_EXISTS","Der angegebene Speicherort für die Definitionsdatei des Enterprise Manager-Systems \"{0}\" ist nicht vorhanden. Geben Sie das richtige Verzeichnis ein, und wiederholen Sie den Vorgang."},
    {"ARG_MISSING","Geben Sie {0} als Wert für den Parameter -{0} ein."},
    {"PLUGINLOC_ABSOLUTE_ERROR","Geben Sie den absoluten Pfad des Verzeichnisses ein, das die bereitzustellenden Plug-ins enthält. Beispiel: PLUGIN_LOCATION=/0u1/131plugins."},
    {"PLUGINLOC_DOESNOTEXISTS_ERROR","Der angegebene Speicherort für Plug-ins ist nicht vorhanden. Geben Sie das richtige Verzeichnis ein, und wiederholen Sie den Vorgang. Beispiel: PLUGIN_LOCATION=/0u1/131plugins."},
    {"PLUGINLOC_NOTDIR_ERROR","Der angegebene Speicherort für Plug-ins {0} ist kein Verzeichnis. Geben Sie einen Speicherort ein, der ein Verzeichnis ein, und wiederholen Sie den Vorgang. Beispiel: PLUGIN_LOCATION=/0u1/131plugins."},
    {"PORTS_HOSTNAME_ERROR","Enterprise Manager erfordert, dass mehrere Ports zugeordnet werden, um die interne Kommunikation zwischen den Systemkomponenten zu vereinfachen und den Zugriff auf die Konsole über einen Browser zu ermöglichen. \n\nDas Installationsprogramm kann die Ports auf diesem Host nicht binden. Prüfen Sie die Konfiguration des Hostnamens und der IP-Adresse auf diesem Host. Nachdem das Problem gelöst wurde, starten Sie das Installationsprogramm erneut und wiederholen den Vorgang."},
    {"STATICPORTSFILE_ABSOLUTE_ERROR","Geben Sie den absoluten Pfad der Datei staticports.ini ein. Beispiel: /u01/files/staticports ini."},
    {"STATICPORTSFILE_DOESNOTEXISTS_ERROR","Der angegebene Speicherort der Datei staticports.ini {0} ist nicht vorhanden. Geben Sie das richtige Verzeichnis ein, und wiederholen Sie den Vorgang. Beispiel: STATICPORTS_INI_FILE=/u01/files/staticports ini."},
    {"STATICPORTSFILEINRSP_ABSOLUTE_ERROR","Geben Sie den absoluten Pfad der Datei staticports.ini als Wert für den Parameter STATIC_PORTS_FILE in der Datei {0} ein."},
    {"STATICPORTSFILEINRSP_DOESNOTEXISTS_ERROR","Der Speicherort {0} der Datei staticports.ini, den Sie für den Parameter STATIC_PORTS_FILE in der Antwortdatei angegeben haben, ist nicht vorhanden. Geben Sie das richtige Verzeichnis ein, und wiederholen Sie den Vorgang."},
    {"PREREQXML_ABSOLUTE_ERROR","Geben Sie den absoluten Pfad zu einem erforderlichen XML-Root-Verzeichnis an"},
    {"PREREQXML_DOESNOTEXISTS_ERROR","Das für die Voraussetzungsprüfung angegebene XML-Root-Verzeichnis {0} ist nicht vorhanden. Geben Sie das richtige Verzeichnis ein, und wiederholen Sie den Vorgang."},
    {"PREREQXML_NOTDIRECTORY_ERROR","Das für die Voraussetzungsprüfung angegebene XML-Root-Verzeichnis {0} ist kein Verzeichnis. Geben Sie einen Speicherort ein, der ein Verzeichnis ein, und wiederholen Sie den Vorgang."},
    {"ARGUMENT_ERROR","Sie haben den Parameter {0} nicht richtig verwendet. Informationen zur richtigen Verwendung dieses Parameters erhalten Sie mit der Option -help."},
    {"ARGUMENT_SILENT_ERROR","Der Parameter -silent wird nur bei einer vollautomatischen Installation benötigt. Wenn Sie diesen Parameter verwenden, müssen Sie auch den Parameter -responseFile mit dem absoluten Pfad zur Antwortdatei angeben. Informationen zur Verwendung des Parameters -silent erhalten Sie mit der Option -help."},    
    
    {"UI_BTN_BROWSE","Durchsuche&n..."},
    {"UI_BTN_BROWSE1","Dur&chsuchen ..."},
    {"UI_BTN_BROWSE2","&Durchsuchen..."},
    {"UI_BTN_CANCEL","Abbrechen"},
    {"UI_BTN_INSTALL","&Installieren"},
    {"UI_BTN_EXECUTE","Ausführ&en"},    
    {"UI_BTN_CONFIGURE","&Konfigurieren"},
    {"UI_BTN_UPGRADE","&Upgrade ausführen"},

    {"UI_BTN_OK","&OK"},
    {"UI_BTN_PRODUCTS","Installierte &Produkte"},    
    {"UI_ERROR_TITLE","Fehler"},
    {"UI_WARNING_TITLE","Warnung"},

    {"VALIDATE_NO_UPGRADEBLES_ERROR", 
         "Sie haben die Option \"-clone\" nicht richtig verwendet. Als "+
         "Voraussetzung müssen Sie zuerst eine Kopie der zu klonenden Management Agent-Binärdateien "+
         "im neuen Oracle Home-Verzeichnis erstellen. Führen Sie dann dort den folgenden Befehl aus:\n"
         +"\"./oui/bin/runInstaller -clone [clone options]\""},

    {"DBGROUP_PAN_DESC",
         "Wählen Sie die zur Erteilung von "+
         "SYSDBA- und SYSOPER-Berechtigungen erforderlichen UNIX-Mitgliedergruppen. Diese Berechtigungen "+
         "werden verwendet, um eine neue Datenbank mittels Betriebssystemauthentifizierung zu erstellen."},
    {"DBA_GROUP_LABEL",
         "Database Administration-(OSDBA-)Gruppe"},
    {"OPER_GROUP_LABEL",
         "Datenbankoperator-(OSOPER-)Gruppe"},
    {"DBGRP_PAN_TITLE","Gruppenspezifikation"},
    {"DBCONNEC_PAN_TITLE","Details zu Datenbankanmeldung"},
    {"DB_HOSTNAME_LABEL","Name des Datenbank-H&osts"},
    {"DB_PORT_LABEL","Po&rt"},
    {"DB_SID_LABEL","S&ervice/SID"},
    {"DB_USERNAME_LABEL","DB Userna&me"},
    {"DB_USERNAME_LABEL_SUMMARY","DB Username"},
    {"DB_PWD_LABEL","DB Passw&ord"},
    {"enable_ssl_flag","Removing SSL parameters as the required flag is not passed."},
    {"DB_TRUSTSTORE_CHECKBOX_LABEL","Select to &provide Database SSL Configuration Details (one-way SSL)"},
    {"DB_KEYSTORE_CHECKBOX_LABEL","Select to provide Database SSL Con&figuration Details (Two-way SSL)"},
    {"DB_TRUSTSTORE_DESC_LABEL","The Truststore contains trusted public certificates"},
    {"DB_TRUSTSTORE_LOCATION_LABEL","Database &Truststore File"},
    {"DB_TRUSTSTORE_PASSWORD_LABEL","Database Tr&uststore Password"},
    {"DB_KEYSTORE_DESC_LABEL","The Keystore contains private keys and its corresponding public certificate chain."},
    {"DB_KEYSTORE_LOCATION_LABEL","Database &Keystore File"},
    {"DB_KEYSTORE_PASSWORD_LABEL","Database Ke&ystore Password"},
    {"cs_trustnull", "Please provide valid Truststore File"},
    {"cs_trustDirAbsPathError", "Specify absolute Truststore File path"},
    {"cs_trustFiledoesnotexist", "Specified Truststore File path does not exists"},
    {"cs_trustpasswordNull", "Please provide valid Truststore Password"},                
    {"cs_keynull", "Please provide valid Keystore File"},                    
    {"cs_keyDirAbsPathError", "Specify absolute Keystore File path"},
    {"cs_keyFiledoesnotexist", "Specified Keystore File path does not exists"},        
    {"cs_keypasswordNull", "Please provide valid Keystore Password"},                
    {"cs_truststore_required", "Please provide Truststore information before providing Keystore information"},
    {"cs_FileorFolder","Please provide valid file"},            
                        
    {"TBSPACE_PAN_TITLE","Neue Tablespaces"},
    {"TBSPACE_PAN_DESC",
         "Enterprise Manager erstellt drei neue Tablespaces und zugehörige Datendateien: Management Tablespace "+
         "für zielbezogene Überwachungs- und Metrikdaten, Konfigurationsdaten-Tablespace für "+
         "Konfigurationsdaten und JVM Diagnostics-Daten-Tablespace für JVM-bezogene Überwachungsdaten. Geben "+
         "Sie die Speicherorte für diese Datendateien ein."},

    {"TBSPACE_MGMT_LABEL","Management-&Tablespace"},
    {"TBSPACE_ECM_LABEL","&Konfigurationsdaten-Tablespace"},
    {"TBSPACE_SOFTWARELIB_LABEL","Software &Library Tablespace"},
    {"TBSPACE_AUDIT_LABEL","&Audit Tablespace"},
    {"PREFILL_BTN_LABEL","Au&f Standardwerte zurücksetzen"},
    {"OMSSECURE_PAN_TITLE","Einfache Sicherheit"},
    {"OMSSECURE_PAN_DESC",
         "Standardmäßig wird für die Kommunikation zwischen dem OMS und den "+
         "Management Agents ein sicheres Protokoll verwendet. Für diesen Zweck ist ein "+
         "Registrierungskennwort erforderlich, um neue Management Agents zu authentifizieren, die dem "+
         "Enterprise Manager-System beitreten. Dieses Kennwort wird bei der ersten Konfiguration von Enterprise "+
         "Manager erstellt und gespeichert. Es wird später bei der Bereitstellung neuer Management Agents zur "+
         "Erkennung und Überwachung neuer Hosts angegeben. Geben Sie das Registrierungskennwort zur "+
         "Authentifizierung neuer Management Agent an."},
    {"cs_secure_comm_panel_desc",
         "Management Agents können Daten in OMS mit HTTP- oder HTTPS-Protokollen "+
         "senden und empfangen. Für eine sichere Kommunikation können Sie angeben, dass nur sichere "+
         "Management Agents mit OMS kommunizieren dürfen."},
    {"cs_auto_corrective_error","Automatische fehlerbehebende Maßnahmen waren nicht erfolgreich. Korrigieren Sie die nicht erfolgreichen Voraussetzungen manuell, und klicken Sie dann auf \"Weiter\". \n Einzelheiten finden Sie in den Logs unter:"},

    {"cs_secure_comm_panel_title","Erweiterte Sicherheit"},
    {"OMSSECURE_REGPASSWD_LABEL","Kennwort für Agent-&Registrierung"},
    {"CONFIRM_PASSWD","&Kennwort bestätigen:"},
    {"CONFIRM_PASSWD1","Kennw&ort bestätigen"},
    {"REQ_SECURECOMM_LABEL","&Nur sichere Management Agents dürfen mit OMS kommunizieren."},
    {"ALLOWONLY_SECURE_ACCESS_TO_CONSOLE","Nur sicheren Zugriff zur Konsole &zulassen"},
    {"ALLOWONLY_SECURE_ACCESS_TO_CONSOLE_DSC","Sie können mit HTTP- oder HTTPS-Protokollen auf die Enterprise Manager Cloud Control-Konsole zugreifen. Wenn Sie die Konsole sichern möchten, können Sie den Zugriff nur auf das HTTPS-Protokoll beschränken."},

    {"EMAIL_PAN_TITLE","&E-Mail-Benachrichtigung konfigurieren"},
    {"EMAIL_PAN_DESC","Sie können E-Mails empfangen, wenn wichtige Ereignisse von "+
         "Enterprise Manager-System ausgelöst werden. Wenn Sie solche Benachrichtigungen empfangen möchten, "+
         "geben Sie die folgenden Details an."},
    {"EMAIL_ADDR_LABEL","E-Mail-&Adresse"},
    {"SMTP_SERVER_LABEL","&SMTP-Server"},
    {"METALINK_PAN_TITLE","&Metalink konfigurieren"},
    {"METALINK_PAN_DESC",
         "Die folgenden Zugangsdaten ermöglichen den Zugriff auf My Oracle Support, um "+
         "Patches zu suchen und herunterzuladen."},
    {"METALINK_USER_NAME","Ben&utzername"},
    {"METALINK_PASSWD","K&ennwort"},
    {"SWDEPLOY_BROWSE_BTN","&Durchsuchen..."},
    {"PROXY_PAN_TITLE","&Proxy konfigurieren"},
    {"PROXY_PAN_DESC",
         "Die folgenden Felder ermöglichen dem Enterprise Manager-Installationsprogramm, über eine "+
         "sichere Internetverbindung mit My Oracle Support zu kommunizieren."},
    {"TESTMETALINK_BUTTON","Verbindung &testen..."},
    {"PROXY_SERVER_LABEL","Proxy Server"},
    {"PROXY_PORT_LABEL","Proxyport"},
    {"DONOT_PROXY_LABEL","Kein Prox&y für"},
    {"PROXY_USER_LABEL","Proxybenutzername"},
    {"PROXY_PASSWD_LABEL","Proxykennwort"},

    {"PROXY_REALM_LABEL","Rea&lm"},
    {"WLS_DOMAIN","WebLogic-Domainname"},
    {"WLS_USER_NAME","WebLogic-&Benutzername"},
    {"WLS_ADMIN_PASSWORD","Web&Logic-Kennwort"},
    {"WLS_ADMIN_CONFIRM_PASSWORD","Kennwort &bestätigen"},
    {"WLS_NODE_MANAGER_USER_NAME","Benutzername des Knotenmanagers"},
    {"WLS_NODE_MANAGER_PASSWORD","Kennwort des K&notenmanagers"},
    {"WLS_NODE_MANAGER_CONFIRM_PASSWORD","Kennw&ort bestätigen"},
    {"WLS_HOST","&Admin Server-Host"},
    {"WLS_PORT","A&dmin Server-Port"},
    {"WLS_DLG_TITLE","WebLogic Server-Konfigurationsdetails"},
    {"WLS_DLG_TITLE1","WebLogic Server-Domain erweitern"},
    {"OLD_DB_DETAILS_DLG_TITLE","Details für altes Repository"},
    {"OLD_CONNECTION_DESCRIPTION","Verbindungszeichenf&olge für altes Repository"},
    {"OLD_SYSMAN_PASSWORD","SYSMAN-Kennwort für altes &Repository"},

    {"OPATCH_FAILURE","Mit der Installation konnte nicht fortgefahren werden, weil einige One-Off-Patches nicht erfolgreich eingespielt werden konnten.\nWeitere Einzelheiten finden Sie in den Logdateien unter: {0}"},
    {"PROXY_PAN_ENDMSG","Wenn der Proxyserver keine Authentifizierung erfordert, lassen Sie die Felder für Benutzername, Kennwort und Realm leer."},
    {"PROXY_TEST_BUTTON","Verbindung &testen"},
    {"ERROR","Fehler"},
    {"WARNING","Warnung"},
    {"INFORMATION","Informationen"},
    {"cs_DBDetailsForOMS_Panel_DESC","Geben Sie die Verbindungsdetails der Datenbank an, in der das bestehende Oracle Management Repository gespeichert ist."},
    {"cs_dbVersionInvalid","You have provided the Oracle Database version {0} that is not supported. Ensure to provide Oracle Database version 19.22 or higher to proceed with the installation."},

    {"cs_tbspaceNull","Sie haben kein Verzeichnis für den {0} Tablespace angegeben. Geben Sie den absoluten Pfad zu einem Verzeichnis mit Schreibberechtigungen an."},
    {"cs_upgrade_oms_details_title","Tablespace-Verzeichnis"},
    {"cs_ConfigurationAssistantsDlg_title","Konfigurationsassistenten"},
    {"cs_ConfigurationAssistantsDlg_Navtitle","Konfiguration"},

    
    {"cs_ConfigLogsLocation","Speicherort der Konfigurationslogs"},
    {"cs_pending","Ausstehend"},
    {"cs_succeeded","Erfolgreich"},
    {"cs_cancelled","Abgebrochen"},
    {"cs_failed","Nicht erfolgreich"},
    {"cs_inProgress","In Bearbeitung"},
    {"cs_recommended","Empfohlen"},
    {"cs_optional","Optional"},
    {"cs_toolNameHeading","Toolname"},
    {"cs_toolStatusHeading","Status"},
    {"cs_configPageDescription","Folgende Konfigurationsassistenten werden ausgeführt, um die Komponenten zu konfigurieren und zu starten, die im Rahmen der gewählten Installationsart installiert werden."},


    {"cs_summary_title","Prüfen"},

    {"cs_review_Desc","Prüfen Sie die angegebenen Informationen, und klicken Sie auf \"Installieren\", um den Installationsprozess zu starten."},
    {"cs_review_upgrade_Desc","Prüfen Sie die angegebenen Informationen, und klicken Sie auf \"Upgraden\", um den Upgradeprozess zu starten."},
    {"cs_ocmDetails_dlg_title","Details zu My Oracle Support"},
    {"cs_ocmDetails_dlg_Navtitle","Details zu My Oracle Support"},    

    {"cs_review_cfgDesc","Prüfen Sie die angegebenen Informationen, und klicken Sie auf \"Konfigurieren\", um den Konfigurationsprozess zu starten."},
    {"cs_review_upgrade_cfgDesc","Prüfen Sie die angegebenen Informationen, und klicken Sie auf \"Upgraden\", um den Konfigurationsprozess zu starten."},


    {"OBSOLETE","Lizenzvereinbarung &akzeptieren"},
    {"OBSOLETE","Lizenzvereinbarung ab&lehnen"},
    {"cs_summary_title","Prüfen"},

    {"cs_noseed_install_dlg_title","Details zu Datenbankanmeldung"},
    {"cs_noseed_install_dlg_navtitle","Details zu Datenbankanmeldung"},

    {"cs_user_dlg_title","Database User Details"},
    {"cs_user_dlg_navtitle","Database User Details"},

    {"cs_noseed_passwd_dlg_title","Oracle Management Service sichern"},
    {"cs_noseed_passwd_dlg_navtitle","Oracle Management Service sichern"},
    
    {"cs_noseed_Tbs_dlg_title","Enterprise Manager-Konfigurationsdetails"},
    {"cs_noseed_Tbs_dlg_navtitle","Enterprise Manager-Konfigurationsdetails"},    
    
    {"cs_config_shared_location_dlg_navtitle","Details des freigegebenen Verzeichnisses"},
    {"cs_config_shared_location_dlg_title","Details des freigegebenen Enterprise Manager-Verzeichnisses"},      
    
    {"cs_agent_install_dlg_title","Speicherort von Oracle Management Service angeben"},
    {"cs_agent_install_dlg_navtitle","Oracle Management Service - Details"},
    
    {"cs_installProgress_dlg_title"," Fortschritt der Installation - Details"},
    {"cs_installProgress_dlg_navtitle","Fortschritt der Installation"},
    {"cs_configuregc_dlg_title","Konfigurationsdetails"},
    {"cs_configuregc_dlg_navtitle","Konfigurationsassistenten"},
    
    {"cs_endOfInstall_dlg_title","Beenden"},
    {"cs_endOfInstall_dlg_navtitle","Beenden"},
    
    {"cs_configAssistantsStepNoLabel","Konfigurationsassistent {0} von {1} wird ausgeführt (etwa {2} Minuten)."},

    {"cs_retry","Wie&derholen"},
    {"cs_stop","&Stoppen"},
    {"cs_continue","Wei&ter"},
    {"cs_ignore","&Ignorieren"},
    {"IGNORED","Ignoriert"},
    {"cs_cancel","Abbrechen"},
    {"cs_retryMsg","Klicken Sie auf \"Wiederholen\", um es erneut zu versuchen."},
    {"cs_ignoreMsg","Klicken Sie auf \"Ignorieren\", um diesen Fehler zu ignorieren und fortzufahren."},
    {"cs_cancelMsg","Klicken Sie auf \"Abbrechen\", um die Installation abzubrechen."},

    {"cs_PrereqNameHeading","Voraussetzungsname"},
    {"cs_PrerequsiteHeading"," "},
    {"cs_PrerequisiteStatusHeading","Status"},
    {"cs_PrerequisiteTypeHeading","Kann behoben werden"},    
    {"cs_PrerequisiteDlg_title","Voraussetzungen prüfen"},
    {"cs_PrequisiteDlg_Navtitle","Voraussetzungen prüfen"},
    {"cs_db_prerequisiteDlg_title","Database Prerequisite Checks"},
    {"cs_db_prerequisiteDlg_navtitle","Database Prerequisite Checks"},
    {"cs_PrerequisitePageDescription","Durch Voraussetzungsprüfungen wird sichergestellt, dass Ihre Umgebung die Mindestvoraussetzungen für die Installation und Konfiguration des von Ihnen ausgesuchten Produkts erfüllt."},
    {"statusFail", "Nicht erfolgreich"},
    {"statusSuccess","Erfolgreich"},
    {"statusNotExecuted", "Nicht ausgeführt"},
    {"statusProgress","In Bearbeitung"},
    {"statusWarning","Warnung"},                
    {"PATH_PAN_TITLE","&Lokales Verzeichnis"},
    {"SKIP_PAN_TITLE","Ü&berspringen "},
    {"UPDATE_PAN_TITLE","Nach Updates &suchen (Voraussetzungen, kritische Patches, Interim-Patches, Plug-ins usw.)"},
    {"PROXY_CONNECTION","P&roxyeinstellungen..."},
    {"SEARCHUPDATE_BUTTON","Nach Updates su&chen"},
    {"PATH_LABEL","Speicherort"},
    {"DOWNLOAD_PATH_LABEL", "&Downloadverzeichnis"},
    {"METALINKINFO_PAN_TITLE","My &Oracle Support (Internetverbindung erforderlich)"},     

    {"TEST_CONNECTIVITY_SUCCESSFUL","Der Konnektivitätstest war erfolgreich."},
    {"TEST_CONNECTIVITY_UNSUCCESSFUL","Der Verbindungstest war nicht erfolgreich."},
    {"SUCCESS", "SUCCESS"},
    {"POPUP_ERROR", "ERROR-"},

    {"USER_NAME_LABEL", "Ben&utzername"},
    {"PASSWORD_LABEL","Kenn&wort"},                
        
    {"cs_pathInfoNull","Sie müssen einen Speicherort für heruntergeladene Softwareupdates angeben."},
    {"cs_baseDirNullError","Sie haben kein Verzeichnis angegeben, in dem das Produkt installiert werden kann. Geben Sie den absoluten Pfad zu einem Verzeichnis mit Schreibberechtigungen an."},
    {"cs_baseDirPermError","Geben Sie ein nicht schreibgeschütztes Installationsverzeichnis an."},
       {"cs_baseDirAbsPathError"," Geben Sie den vollständigen Pfad zum Installationsverzeichnis an."},
    {"cs_installPageDescription","Softwareupdates."},
    {"cs_upgradePageDescription","Im Folgenden werden die erkannten Enterprise Management-Server aufgeführt. Wählen Sie den Management-Server, der upgegradet werden soll."},     
    {"cs_baseDirHeading","Installierte Oracle-Standardverzeichnisse"},
    {"cs_versionHeading","Version"},
    {"cs_oracleHomesHeading","Erkannte Installationsart"},                
    {"cs_upgradeInfoDescription","Hinweis: Oracle Management Agents, die standardmäßig mit Oracle Management "+
                                 "Services installiert werden, werden automatisch upgegradet, wenn Sie ein "+
                                 "Upgrade der Oracle Management Services durchführen. Zusätzliche Oracle Management Agents, "+
                                 "die mit der Enterprise Manager Cloud Control-Konsole installiert wurden, werden auf diesem "+
                                 "Bildschirm nicht aufgelistet und daher nicht automatisch upgegradet. Um diese upzugraden, verwenden "+
                                 "Sie eine der Management Agent-Upgrademethoden, wie im Oracle Enterprise Manager Cloud "+
                                 "Control Installation and Configuration Guide beschrieben."},                     
    {"cs_upgrade_selection_dlg_navtitle","Art des Upgrades wählen"},
    {"cs_upgrade_selection_dlg_title","Art des Upgrades wählen"},
    {"cs_upgrade_details_dlg_navtitle","Installationsdetails"},
    {"cs_upgrade_details_dlg_title","Installationsdetails angeben"},    
    {"cs_invalidcharinBaseDir","Das angegebene Installationsverzeichnis enthält mindestens eines der folgenden ungültigen Zeichen: {0}"},
    {"cs_inventoryDirNullError","Sie haben kein Bestandsverzeichnis angegeben. Geben Sie den absoluten Pfad zu einem Verzeichnis mit Schreibberechtigungen an."},
    {"cs_selectpatches_install_dlg_navtitle","Produktupdates"},                                 
    {"cs_stageLocationNullError",
         "Staging Area darf nicht leer sein. Geben Sie die korrekte Staging Area an, in der alle Updates verfügbar sind."},
    {"cs_inventoryDirPermError","Geben Sie ein nicht schreibgeschütztes Bestandsverzeichnis an."},
    {"cs_inventoryDirAbsPathError"," Geben Sie den vollständigen Pfad zum Bestandsverzeichnis an."},    
    {"cs_securePasswordNull","Sie müssen ein Registrierungskennwort für die Oracle Management Service-Sicherheit angeben."},
    {"cs_securePwdStartsWithNumber","Das Registrierungskennwort für Oracle Management Service-Sicherheit darf nicht mit einer Ziffer beginnen."},
    {"cs_securePwdLongError","Das Registrierungskennwort für Oracle Management Service-Sicherheit darf maximal 30 Zeichen enthalten."},
    {"cs_securePasswordNotConfirmed","Kennwort zur Agent-Registrierung und dessen Bestätigung stimmen nicht überein. Geben Sie das richtige Kennwort ein."},

    {"cs_PwdPolicy","Das Kennwort muss mindestens 8 Zeichen enthalten, mit einem Buchstaben beginnen und mindestens einen numerischen Wert umfassen."},
    {"cs_metalinkUserNull",
         "Sie müssen einen Benutzernamen angeben, wenn Sie Updates von My Oracle Support herunterladen möchten."},
    {"cs_metalinkPasswordNull",
         "Sie müssen ein Kennwort angeben, wenn Sie Updates von My Oracle Support herunterladen möchten."},
    {"cs_pathInfoNullError",
         "Sie haben kein Verzeichnis angegeben, in dem die wichtigen Patch-Updates und "+
         "Voraussetzungsprüfungen verfügbar sind. Geben Sie den absoluten Pfad zu einem Verzeichnis ein, "+
         "in dem diese verfügbar sind, und wiederholen Sie den Vorgang."},    
    {"cs_DBDetails_Panel_DESC",
         "Geben Sie die Verbindungsdetails für die vorhandene zertifizierte Oracle-Datenbank an, in der "+
         "das Oracle Management Repository erstellt werden soll."},
    {"cs_DBDetailsForUpgrade_Panel_DESC",
         "Geben Sie die Datenbankdetails für die bestehende Management Repository-Datenbank an, um "+
         "das Upgrade dieses Oracle Management Service durchzuführen."},
    {"cs_DBDetailsForUpgrade_omsConfig",
         "Geben Sie die Datenbankdetails für die vorhandene Management Repository-Datenbank an, um diesen Oracle "+
         "Management Service zu aktualisieren."},
    {"cs_AbsPathError"," Vollständigen Pfad zum Verzeichnis angeben"},

    {"EM_SEED_HOME","Enterprise Manager mit einer neuen Datenbank"},
    {"EM_NO_SEED_HOME","Enterprise Manager mit einer bestehenden Datenbank"},
    {"EM_AGENT_HOME","Nur Management Agent"},
    {"cs_oneOffPageDescription",
         "Wählen Sie erforderliche OneOffs und kritische Patchupdates für Oracle Management Service und Oracle "+
         "Management Agent. Diese OneOffs und kritischen Patches werden vor der Konfiguration von Oracle "+
         "Enterprise Manager eingespielt."},
    {"SELECTALL_BUTTON","Alles wählen"},
    {"SELECTNONE_BUTTON","Keine wählen"},
    {"cs_noseedDBConfigDetailsBillBoardMsg","Enterprise Manager verwendet dieses Kennwort für die Erstellung des SYSMAN-Schemas.\nTablespace-Verzeichnisse werden basierend auf den angegebenen "+
         "Datenbankdetails automatisch mit Standardwerten vervollständigt.\n Wenn Sie die Tablespace-"+
         "Verzeichnisse bearbeitet haben und wieder auf die Standardwerte zurücksetzen möchten, klicken Sie auf "+
         "\"Standard-Tablespace wiederherstellen\"."},
    {"cs_secureOMSBillBoardMsg","Enterprise Manager verwendet "+
         "dieses Kennwort für die Sicherung der Kommunikation zwischen OMS und den Management Agents.\n "+
         "Sie müssen dieses Kennwort während der Installation des Enterprise Manager-Systems als Agent-"+
         "Registrierungskennwort angeben, damit die Oracle Management Agents sicher mit OMS kommunizieren "+
         "können.\n"},
    {"cs_sharedFSPanelTitle","Shared File-System-Loader konfigurieren"},    
    {"cs_sharedFSPanelDesc","Wenn Sie mehrere OMS-Instanzen bereitstellen "+
         "möchten, empfiehlt Oracle diese Funktion zu aktivieren und einen Speicherort anzugeben, an dem die "+
         "metrischen Datendateien von den OMS-Instanzen gespeichert werden können. Stellen Sie sicher, dass "+
         "alle OMS-Instanzen auf das eingegebene Verzeichnis Zugriff haben."},
    {"cs_sharedFSLabel","Speicherort Shared Receive-Verzeichnis"},    
    {"cs_EntryDoesNotExistsinRSP","Der Eintrag {0} ist in der Antwortdatei {1} nicht vorhanden."},

    {"cs_inventory_dlg_Title","Oracle-Bestand"},
    {"cs_inventory_dlg_NAVTitle","Oracle-Bestand"},
    {"cs_inventory_dlg_desc","Möglicherweise installieren Sie zum ersten Mal ein Oracle-Produkt auf "+
                                              "diesem Host. Geben Sie ein Bestandsverzeichnis (oralnventory-Verzeichnis) für alle "+
                                              "Installationsprogrammdateien und -verzeichnisse an. Diesen Schritt müssen Sie nur einmal ausführen. "+
                                              "In diesem Bestandsverzeichnis legt das Installationsprogramm automatisch Unterverzeichnisse für die "+
                                              "Bestandsdaten jedes installierten Oracle-Produkts an. Das Bestandsverzeichnis ist nicht mit "+
                                              "dem für jedes Oracle-Produkt erstellte Oracle-Standardverzeichnis identisch."},
    {"cs_invloc_label","Bestands&verzeichnis"},
    {"cs_invOSGroupDesc",
          "Wählen Sie den entsprechenden Betriebssystemgruppen-Namen für das Oracle-Bestandsverzeichnis. Die von Ihnen gewählte Gruppe muss über Schreibberechtigungen für das Oracle-Bestandsverzeichnis verfügen."},    
    {"cs_OSGroupLabel","Betriebs&systemgruppe"},    

    {"cs_rootSHHeading","Konfigurationsskripte ausführen"},    
    {"cs_rootSHDesc",
         "Sie müssen die folgenden Konfigurationsskripts als \"root\"-Benutzer ausführen."},
    {"cs_rootSHScriptsLabel","Auszuführende Skripts"},
    {"cs_rootSHexecuteProcedure",
         "So führen Sie Konfigurationsskripts aus:\n 1. Öffnen Sie ein neues Terminal-Fenster. \n"+
         " 2. Melden Sie sich als \"root\" an. \n 3. Führen Sie die Skripts aus. \n"},
    {"cs_rootSHexecuteGUIExtraProcedure","4. Gehen Sie zu diesem Fenster zurück, und klicken Sie auf  \"OK\", um fortzufahren.\n"},
    {"cs_rootSHCol1Heading","Zahl"},
    {"cs_rootSHCol2Heading","Skriptspeicherort"},
                      
    {"cs_unableToGetInvLock",
                    "Aktivieren der Lesesperre für den Bestand zum Berechnen des Standardverzeichnisnamens nicht möglich"},
    {"cs_failsToReadInv","Zentrales Bestandsverzeichnis kann nicht gelesen werden."},

    {"cs_homeNameAlreadyExists","Der angegebene Name des Oracle-Standardverzeichnisses \"{0}\" ist bereits im zentralen Bestandsverzeichnis vorhanden. Geben Sie einen anderen Namen ein, und starten Sie die Installation."},
    {"cs_OracleHomeExistsinInventory","\"{0}\" ist bereits im zentralen Bestandsverzeichnis vorhanden. Wenn die Installation im selben Verzeichnis erfolgen soll, deinstallieren Sie das Produkt aus diesem Verzeichnis. Geben Sie andernfalls ein anderes Standardverzeichnis ein."},
    {"cs_OracleHomeExistsinInventory1","Das angegebene Unterverzeichnis \"{0}\" ist bereits im zentralen Bestandsverzeichnis vorhanden. Geben Sie ein anderes Unterverzeichnis ein, und wiederholen Sie den Vorgang."},
    {"cs_PluginHomeExistsinInventory","Plug-in \"{0}\" ist bereits im Oracle-Bestandsverzeichnis vorhanden. Die Installation des Plug-ins wird deshalb übersprungen.\n\n"},
    {"cs_pluginsinstallCompleted","Die Plug-in-Installation ist abgeschlossen."},
    {"cs_OracleHomeNonempty","Das angegebene Home-Verzeichnis enthält das Unterverzeichnis \"{0}\", das nicht leer ist. Leeren Sie dieses, oder geben Sie ein anderes Installationsverzeichnis ein."},
    {"cs_OracleHomeEmpty","Das von Ihnen eingegebene Middleware Home-Verzeichnis \"{0}\" ist nicht gültig."},           
    {"cs_instanceHomeNonempty","Sie haben ein Instanz-Home-Verzeichnis angegeben, das nicht leer ist. Leeren Sie dieses, oder geben Sie ein anderes Verzeichnis ein, und wiederholen Sie den Vorgang."},
    
    {"cs_hostNameChangeWarning","Vom Installationsprogramm wurde der Hostname {0} ermittelt, den Sie jedoch in {1} geändert haben."},
    {"PORT_DLG_TITLE","Details zur Portkonfiguration"},
    {"PORT_DLG_VALIDATE_BTN_LABEL","Ports validieren"},
    {"PORT_DLG_DESC","Die Konfiguration des Enterprise Manager-Systems erfordert die Zuordnung mehrerer Ports, um die interne Kommunikation zwischen den Systemkomponenten zu erleichtern und den Zugriff auf die Konsole über einen Browser zu ermöglichen. Die folgende Tabelle enthält die Ports, die zugeordnet werden, zusammen mit den empfohlenen Portbereichen für jede Komponente. Standardmäßig wird der erste verfügbare Port im angegebenen Portbereich ausgewählt.\n"},
    {"PORT_DLG_STATICPORTS_DESC","Die"+
         " Konfiguration des Enterprise Manager-Systems erfordert die Zuordnung mehrerer Ports,"+
         " um die interne Kommunikation zwischen den Systemkomponenten zu erleichtern und"+
         " den Zugriff auf die Konsole über einen Browser zu ermöglichen. Die"+
         " folgende Tabelle enthält die Ports, die zugeordnet werden, zusammen mit den empfohlenen"+
         " Portbereichen für jede Komponente. Standardmäßig wird der für die jeweilige Komponente über"+
         " die Datei staticports.ini bestimmte Port ausgewählt.\n"},
    {"STATICPORTS_LABEL","Datei staticports.ini importieren ..."},
    {"STATICPORTSIMPORTFILE_LBL","Importierte Datei "},
    {"cs_customizePortsPortNameHeading","Komponentenname"},
    {"cs_customizePortsPortNumberHeading","Port"},
    {"cs_customizePortsPortRangeHeading","Empfohlener Port-Bereich"},
    {"cs_NotValidInstallType","Die in der Antwortdatei \"{1}\" angegebene Installationsart \"{0}\" ist ungültig."},
    {"cs_invalidBooleanValue","Der Wert \"{0}\" für die Variable \"{1}\" in der Antwortdatei ist ungültig."},    
    {"EXIT_CONFIRMATION_MSG","Möchten Sie das Programm beenden?"},
    {"YES_BUTTON_LABEL","&Ja"},
    {"NO_BUTTON_LABEL","&Nein"},   

    {"OK_BUTTON_LABEL","&OK"},
    {"OMS_HOME","Oracle Management Service Home"},
    {"EXT_OMS_HOME","Oracle Management Service Extended Home"},
    {"AGENT_HOME","Oracle Management Agent - Standardverzeichnis "},
    {"DB_HOME", "Datenbankstandardverzeichnis"},
    {"WLS_HOME","Oracle WebLogic Server Home"},
    {"ALL_HOME_HOME","ALLE"},
        
    {"INTERIM_PATCH_UPDATES","Interim-Patch-Updates"},
    {"CRITICAL_PATCH_UPDATES","Kritische Patchupdates"},
    {"FULL_PATCH_RELEASE","Vollständige Patchreleaseupdates"},
    {"ALL_UPDATES","ALLE"},
    {"BUG_NO","Patch-Nr."},
    {"METALINK_NOTE","MetaLink-Hinweis"},
    {"DESCRIPTION_NOTE","Beschreibung"},
    {"SHOW_CHOICE","Anzeigen"},   
    {"APPLY_ALL_UPDATES","Softwareupdates einspielen"},
    {"SOURCE_LABEL", "Quelle: "},    

    {"cs_omsesPointingToDataBase", "Während eines Upgrades kann OMS "+
                                 "keine Verbindung mit dem Management Repository herstellen. Halten Sie daher "+
                                 "alle ausgeführten OMS-Instanzen an, bevor Sie mit der Installation fortfahren."},
    {"cs_omsesPointingToDataBase_10205", "Während eines Upgrades kann OMS "+
                                 "keine Verbindung mit dem Management Repository herstellen. Halten Sie daher alle ausgeführten OMS-Instanzen "+
                                 "mit dem folgenden Befehl an, bevor Sie mit der Installation fortfahren.\n"+
                                 "\n<OMSORACLE_HOME>/opmn/bin/opmnctl stopall"},                                                                            
    {"cs_omsesPointingToDataBase11_1", "Während eines Upgrades kann OMS "+
                                 "keine Verbindung mit dem Management Repository herstellen. Halten Sie daher alle ausgeführten OMS-Instanzen "+
                                 "mit dem folgenden Befehl an, bevor Sie mit der Installation fortfahren.\n"+
                                 "\n<OMSORACLE_HOME>/bin/emctl stop oms -all"},                                                                            
    {"cs_dbVersionInvalidForNoSeedUpgrade","The repository database version {0} is not compatible with EM 24.1. The minimum supported version of the repository database is 19.22 version. Ensure to update the repository database to 19.22 or higher version before upgrading the EM to 24.1 release. For more information, click Help"},    
    {"cs_emKeyError102To12", 
         "Der EM-Schlüssel ist nicht richtig konfiguriert oder im Dateisystem beschädigt und nicht im Management Repository vorhanden. So beheben Sie das Problem:\n\n"+
         "1) Kopieren Sie die Datei emkey.ora aus einem anderen OMS oder Backup-Host in das Verzeichnis ORACLE_HOME/sysman/config. \n\n"+
         "2) Konfigurieren Sie die Datei emkey.ora, indem Sie folgenden Befehl ausführen:\n\n"+
         "emctl config emkey -copy_to_repos -sysman_pwd  <sysman_pwd> "},
    {"cs_emKeyError11To12",
         "Der EM-Schlüssel ist nicht richtig konfiguriert oder im Dateisystem beschädigt und nicht im "+
         "Management Repository vorhanden. So beheben Sie das Problem:\n\n"+
         "1) Kopieren Sie die Datei emkey.ora aus einem anderen OMS oder Backup-Host in das Verzeichnis ORACLE_HOME/sysman/config.\n\n"+
         "2) Konfigurieren Sie die Datei emkey.ora, indem Sie den folgenden Befehl ausführen:\n\n"+
         "emctl config emkey -copy_to_repos_from_file (-repos_host<host> -repos_port <port> -repos_sid <sid> | -repos_conndesc <conn desc>) -repos_user <username> [-repos_pwd <pwd>] [-admin_pwd <pwd>] -emkey_file <11g_OMS_OH>/sysman/config/emkey.ora"},                                      
    {"cs_productLangsSummary_label","Produktsprachen"},
    {"cs_customPortsSummary_label","Ports"},
    {"cs_MASNotReachable","Verbindung mit dem Middleware Administration Server konnte nicht hergestellt werden. Stellen Sie sicher, dass der Middleware Administration Server hochgefahren ist und Hostname, Port und Administratorkennwort korrekt sind."},
    {"cs_diskSpace_summaryLabel","Speicherplatz"},
    {"cs_availDiskSpace_summaryLabel","Verfügbar:"},
    {"cs_requiredDiskSpace_summaryLabel","Erforderlich:"},
    
    {"cs_hostUnknown","Der eingegebene Host kann nicht gefunden werden."},
    {"cs_hostNotReachable","Die Datenbankanmeldung auf dem angegebenen Host und Port war nicht möglich. Stellen Sie sicher, dass der Host hochgefahren und der Datenbank-Listener auf diesem Host gestartet ist."},                            
    {"cs_DBSchemaExists", "Das Enterprise Manager Database Control-Schema ist in der Datenbank vorhanden. Bevor Sie mit der Installation fortfahren, müssen Sie das Schema dekonfigurieren, indem Sie den folgenden Befehl ausführen:\n\n"+
                         "Um Database Control für eine Einzelinstanzdatenbank zu dekonfigurieren, führen Sie den folgenden Befehl auf dem Datenbankhost aus:\n"+
                         " (a) Setzen Sie die Umgebungsvariable <ORACLE_HOME> auf das Datenbankstandardverzeichnis."+
                         "(b) Führen Sie den folgenden Befehl aus:\n"+
                         "<Database ORACLE HOME>/bin/emca -deconfig dbcontrol db -repos drop -SYS_PWD <sys password> -SYSMAN_PWD <sysman password>\n\n"+
                         "Um Database Control für eine Oracle RAC-(Real Application Clusters-)Datenbank zu dekonfigurieren, führen Sie den folgenden Befehl auf dem Datenbankhost aus:\n"+
                         "(a) Setzen Sie die Umgebungsvariable <ORACLE_HOME> auf das Datenbankstandardverzeichnis."+
                         "(b) Führen Sie den folgenden Befehl aus:\n"+
                         "<Database ORACLE HOME>/bin/emca -deconfig dbcontrol db -repos drop -cluster -SYS_PWD <sys password> -SYSMAN_PWD <sysman password> \n\n"+
                         "HINWEIS: Wenn die vorhandene Datenbank auf einem anderen Host gespeichert ist, installieren Sie einen Management Agent auf dem Host, um die Datenbank zu überwachen."},    
    {"cs_overAllProgressLabel","Fortschritt"},
    {"cs_InstallProgressStep1","Dateien kopieren"},
    {"cs_InstallProgressStep2","Konfigurieren"},
    {"cs_InstallProgressRootStep","Root-Skripts ausführen"},
    {"cs_InstallProgressStatusLbl","Detaillierter Status"},
    {"cs_InstallPluginsStep","Plug-in-Dateien kopieren"},
    {"cs_InstallProgressStepLbl","Schritt"},
    {"cs_InstallProgressLogLbl","Logdetails"},
    {"cs_InstallProgressViewLogLbl","Log anzeigen"},
    {"cs_connectionError","\nUnable to connect to the database and validate whether it is a supported database due to one of the following reasons: \n\n    (1) Credentials may be incorrect."+
                         "\n    (2) Listener may be down.\n    (3) Database may be down.\n    (4) If repository database is configured with SSL provide the database SSL configuration details.\n\n"+
                         "Check the credentials, and the status of the listener and the database, and try again."},
    {"cs_connectionErrorForATPS","\nUnable to connect to the database and validate whether it is a supported database due to one of the following reasons: \n\n    (1) Credentials may be incorrect."+
                           "\n (2) Listener may be down.\n    (3) Database may be down.\n (4) Wallet Location may be incorrect.\n (5) Wallet Password may be incorrect.\n"},
    {"cs_oldconnectionError","\nDie Anmeldung bei der alten Datenbank und die Validierung können aus einem der folgenden Gründen nicht ausgeführt werden:\n\n    (1) Connect-Deskriptor ist möglicherweise falsch."+
                         "\n    (2) SYSMAN-Kennwort ist möglicherweise falsch oder gesperrt."+
                         "\n  (3) Listener ist möglicherweise heruntergefahren.\n    (4) Datenbank ist möglicherweise heruntergefahren.\n\n"+
                         "Prüfen Sie die Zugangsdaten sowie den Status des Listeners und der Datenbank, und wiederholen Sie den Vorgang."},
    {"cs_backuptimeError","\n Der Vorgang kann nicht fortgesetzt werden, da die Backupzeit des Management Repositorys in der Upgradekonsole von Enterprise Manager 12c nicht angegeben wurde. \n"+
                         " Geben Sie die Backupzeit in der Konsole an, kehren Sie zum Installationsprogramm zurück, und wiederholen Sie den Vorgang.\n\n"},
    {"cs_summaryPageOHHeading","Installationsspeicherort"},
    {"cs_softwareonlyFinish","Die Softwarebinärdateien wurden erfolgreich installiert.\n"+
                          "Zur Konfiguration der Installation führen Sie den folgenden Befehl aus dem OMS-Standardverzeichnis aus:\n\n"},
    {"cs_softwareonlyFinishLinux",
                        "/sysman/install/ConfigureGC.sh"},
    {"cs_softwareonlyFinishNT",
                        "/sysman/install/ConfigureGC.bat"},
    {"cs_onlySilentInstallSupported","Von Oracle Management Agent heruntergeladene Software unterstützt nur eine vollautomatische Installation. Rufen Sie das Installationsprogramm mit den Optionen \"-silent\" und \"-responseFile\" auf. Verwendungshinweise erhalten Sie mit der Option \"-help\"."},
    {"cs_customPortInUse","Port {0} wird auf diesem Host verwendet."},
    {"cs_customPortDup","Sie haben Port {0} für mehr als eine Komponente eingegeben. Geben Sie einen eindeutigen Port für eine Komponente an."},
    {"cs_customAgentPortInUse","Port {0} wird bereits auf diesem Host oder von einem anderen Oracle Management Agent verwendet, der im selben Bestandsverzeichnis auf diesem Host installiert ist."},

    {"cs_hostNull","Geben Sie den Hostnamen der Datenbank ein, in der Sie das Management Repository konfigurieren möchten."},
    {"cs_portNull","Geben Sie den Listener-Port der Datenbank ein, in der Sie das Management Repository konfigurieren möchten."},
    {"cs_SIDNull","Geben Sie die SID oder den Service-Namen der Datenbank ein, in der Sie das Management Repository konfigurieren möchten."},
    {"cs_DBUserNull","Geben Sie den Benutzernamen für die Anmeldung bei der Datenbank ein, in der Sie das Management Repository konfigurieren möchten."},
    //LCM_CHANGES start
    {"cs_dbAdmin_userNull","Enter the database user name to connect to the database where you want to configure the Management Repository."},
    {"cs_db_passwordNull","Enter the dbPassword to connect to the database where you want to configure the Management Repository."},
    {"cs_sys_passwordNull","Enter the SYS password to connect to the database where you want to configure the Management Repository."},
    // LCM_CHANGES end
    {"cs_initParamasReport","Sie haben eine Datenbank angegeben, die nicht die Anforderungen für die Konfiguration "+
                            "des Management Repositorys erfüllt. Stellen Sie vor dem Fortfahren sicher, dass die folgenden "+
                            "Parameter richtig festgelegt sind.\n\n"},    
    {"cs_error_emptyOMSSharedFileLoc","Wenn Sie einen Shared File-System-Loader konfigurieren möchten, darf das Shared Receive-Verzeichnis nicht leer sein."},
    {"cs_sharedloaderDirAbsPathError","Geben Sie den absoluten Pfad des Shared Receive-Verzeichnisses ein."},
    {"cs_sharedloaderPermError","Geben Sie den absoluten Pfad des Shared Receive-Verzeichnisses mit Schreibberechtigungen ein."},
    {"cs_tablespacePermError","Sie haben ein Tablespace-Verzeichnis ohne Schreibberechtigung angegeben. Stellen Sie sicher, dass das Verzeichnis Schreibberechtigungen hat, oder geben Sie ein anderes Verzeichnis an."},
    {"cs_tablespaceDirDoesntExists","Sie haben ein Tablespace-Verzeichnis angegeben, das nicht vorhanden ist. Geben Sie ein vorhandenes Verzeichnis an, und wiederholen Sie den Vorgang."},
    {"cs_sharedloaderDirDoesnotExist","Sie haben ein Shared Receive-Verzeichnis angegeben, das nicht vorhanden ist. Geben Sie ein vorhandenes Verzeichnis an, und wiederholen Sie den Vorgang."},
    {"ERROR_READ_FILE","Fehler beim Lesen von Datei {0}"},    
    {"ERROR_AGENT_STRICT_PORT_USED","Der in der Datei staticports.ini angegebene Management Agent-Port \"{0}\" wird bereits verwendet. Geben Sie den Port frei, und wiederholen Sie die Installation."},
    {"ERROR_RANGE_NO_FREE_PORTS","Der freie Port {0} aus dem Standardbereich {1} bis {2} konnte nicht zugewiesen werden. Geben Sie einen Port aus dem genannten Bereich frei, und wiederholen Sie den Vorgang."},    
    {"cs_connstr_dlg_title","Verbindungszeichenfolge"},
    {"cs_connstr_dlg_label","Das Installationsprogramm hat eine Oracle RAC-Datenbank erkannt. Aktualisieren Sie die Verbindungszeichenfolge mit Informationen zu anderen Hosts, die zu Oracle Clusterware gehören."},
    {"cs_connstr_dlg_test_conn_btn","Verbindung &testen"},
    {"cs_connstr_dlg_ok_btn","&OK"},
    {"cs_connstr_dlg_cancel_btn","&Abbrechen"},
    {"cs_connstr_dlg_on_close_msg","Geben Sie eine gültige Verbindungszeichenfolge ein, und klicken Sie auf OK, um fortzufahren."},    
    {"cs_connstr_on_test_conn_failure","Der Verbindungstest war nicht erfolgreich. Prüfen Sie die Verbindungszeichenfolge, und wiederholen Sie den Vorgang."},
    {"cs_connstr_on_test_conn_success","der Verbindungstest war erfolgreich. Klicken Sie im Dialogfeld \"Verbindungszeichenfolge\" auf \"OK\", um die Verbindungszeichenfolge weiterzuleiten."},
    {"cs_connstr_on_OK_failure","Korrigieren Sie die im Dialogfeld angezeigte Verbindungszeichenfolge."},    
    {"cs_connstr_on_test_conn_success_title","SUCCESS!"},
    {"cs_sysmanCheckFailed","Fehler beim Prüfen auf Vorhandensein eines SYSMAN-Benutzers im Management Repository."},

    {"PROXY_DIALOG_TITLE","Proxyeinstellungen"},
    {"PROGRESS_DIG_LABEL","Software Updates werden geprüft"},
    {"SOFTWARE_UPDATE_DLG_TITLE","Softwareupdates"},
    
    {"cs_invalidStageLocationError","Sie haben ein falsches Staging-Verzeichnis für das Herunterladen von Softwareupdates angegeben. Geben Sie das richtige Verzeichnis an, oder wählen Sie eine andere Option, um fortzufahren."},
    {"cs_invalidMetaLinkCredentials","Sie haben falsche Zugangsdaten für My Oracle Support angegeben."},
    {"STATUSALL","Alle"},
    {"STATUSFAILED","Nicht erfolgreich/Warnung"},
    {"STATUSSUCCEEDED","Erfolgreich"},
    {"RERUN","&Erneut ausführen"},
    {"IGNORE","I&gnorieren"},
    {"HIDE","Erfolgreiche Überprüfungen ausblenden"},
    {"STATUSPENDING","Ausstehend"},      
    {"ENABLEPROXY","Proxy aktivieren"},
    {"cs_emptyMetaLinkCredentials","Sie müssen den Benutzernamen sowie das Kennwort für My Oracle Support angeben."},
    {"cs_emptyMetaLinkCredentialsAndLocation","Sie müssen den Benutzernamen und das Kennwort für My Oracle Support sowie das Downloadverzeichnis angeben."},
    {"cs_emptypathDetails","Sie haben ein ungültiges Verzeichnis für das Herunterladen von Softwareupdates angegeben. Geben Sie das richtige Verzeichnis an, und wiederholen Sie den Vorgang."},

    {"cs_emptyProxyDetails" ,"Sie müssen den Namen und den Port des Proxyservers angeben."},
    {"cs_proxyTestSuccess" ,"Verbindungstest  erfolgreich."},
    {"cs_proxyTestFail","Eine Anmeldung war aus den folgenden Gründen nicht möglich:"},
    {"NO_UPDATES_FOUND_DLG_TITLE","Keine Softwareupdates gefunden."},
    {"UPDATES_FOUND_NOTIFICATION","Produktupdates wurden gefunden."},
    {"NO_UPDATES_FOUND_NOTIFICATION","Keine Softwareupdates gefunden. Klicken Sie auf \"Weiter\", um mit der Installation fortzufahren."},
    {"UPDATES_FOUND_TITLE","Die folgenden Softwareupdates wurden gefunden. Oracle empfiehlt, dass Sie sie im Rahmen der Installation installieren."},
    {"ONECLICK_UPDATES_LABEL","Updates des Enterprise Manager-Installationsprogramms"},
    {"PREREQUISITE_UPDATES_LABEL","Letzte obligatorische Updates"},
    {"INTERIMPATCH_UPDATES_LABEL","Interim-Patch-Updates"},
    {"OUI_UPDATES_LABEL","Updates von Oracle Universal Installer"},
    {"OPATCH_UPDATES_LABEL","Opatch-Updates"},
    {"INSTALLER_RESTART_NOTE","Warnung: Nach dem Herunterladen der Updates wird das Installationsprogramm neu gestartet."},
    {"ADVANCE_CONFIGURATION_DLG_TITLE","Erweiterte Einstellungen"},    
    
    {"cs_deinstall_no_rsp_or_cmdargs","Für diese Session ist keine Antwortdatei angegeben. Bei einer vollautomatischen Session werden Eingaben aus einer Antwortdatei oder der Befehlszeile empfangen. Geben Sie die Antwortdatei an, und führen Sie das Installationsprogramm erneut aus."}, 
    {"cs_deinstall_progress_msg","Deinstallation läuft."},
    
    {"cs_deinstall_end_msg","Deinstallation abgeschlossen."},    
    {"cs_config_assistant_start","Konfigurationsassistent \"{0}\" wird ausgeführt."},
    {"cs_config_assistant_end","Konfigurationsassistent \"{0}\" hat {1}."},
    
    {"cs_invalidchars_password","Das eingegebene Kennwort enthält ungültige Zeichen. Stellen Sie sicher, dass das Kennwort mindestens 8 Zeichen umfasst, nur alphanumerische Zeichen und Unterstriche (_) enthält, mit einem Buchstaben beginnt und mindestens einen numerischen Wert enthält."},
    {"cs_invalidchars_em_password","Das eingegebene Kennwort enthält ungültige Zeichen. Geben Sie ein gültiges Kennwort ein, das folgende Kriterien erfüllt: \n Enthält mindestens 8 Zeichen \n Beginnt mit einem Buchstaben \n Enthält mindestens einen numerischen Wert \n Kann eines der folgenden Sonderzeichen enthalten: _\";,~!@#$%^*(){}[]'`?&;i\"&;i<*>|+=,\\ "},
    {"UPGRADE_NO_HOME_ERROR","Keine Standardverzeichnisse für Upgrade gefunden."},    
    
    {"cs_passwordLongError","Invalid Password. Ensure that your password is not more than 30 characters long."},
    {"cs_PwdStartsWithNumber","You have entered a password starting with number or special character. Ensure that your password is at least 8 characters long, contains only alphanumeric values and underscore(_), starts with a letter, and contains at least one numeric value."},
    {"cs_PwdStartsWithNumberSpecialChar","You have entered a password starting with number or special character. Enter a valid password that meets the following criteria: \n Contains at least 8 characters \n Starts with a letter \n Contains at least one numeric value \n May contain any of these special characters:  $#_"},
    {"cs_invalidchars_sysman_password","Ungültiges Kennzeichen. Das SYSMAN-Kennwort muss folgende Kriterien erfüllen:\n Enthält mindestens 8 Zeichen \n Beginnt mit einem Buchstaben \n Enthält mindestens einen numerischen Wert \n Kann eines der folgenden Sonderzeichen enthalten: $#_"},

    {"cs_dbUser_PwdPolicy","Invalid Password. Password did not meet the requirements of the Oracle's password policy. Password must contain at least 8 characters, begin with a letter, include at least one numeric value and you may optionally utilize three special characters $#_"},

    {"UPGRADE_ERROR_REASONS","Dies kann folgende Ursachen haben:\n"},

    {"cs_invalidchars_sysman_password_up","Invalid Password. The SYSMAN password must begin with a letter, contain at least 8 characters, one numeric value and may contain the following characters: $ # _ \n\nTo change the password,run <OMSORACLE_HOME>/bin/emctl config oms -change_repos_pwd  -old_pwd  <old_pwd> -new_pwd  <new_pwd> on all OMSs.\n\nNote: After the upgrade you may run the same command to change the sysman password, to a password of your choice."},                 
    
    {"cs_invalidchars_sysman_password_up_upgrade","The password, in spite all being correct, the characters did not meet the requirements of the password policy function. The SYSMAN password must begin with a letter and can only contain uppercase or lowercase letters, numbers and the following characters: $ #_\n ACTION: Change the SYSMAN password to meet the requirements. Refer the 'https://docs.oracle.com/en/enterprise-manager/cloud-control/enterprise-manager-cloud-control/13.5/emsec/security-features.html#GUID-A1C34F6E-1C16-4107-BD6E-C08F0334527C documentation for details.'"},                 
    
    {"UPGRADE_ERROR_REASONS","Dies kann folgende Ursachen haben:\n"},
    {"UPGRADE_INVALID_VERSION_ERROR","1. Die Produktversion, die Sie upgraden möchten, wird möglicherweise für das Upgrade nicht unterstützt.\n"},
    {"UPGRADE_INCORRECT_HOME_ERROR","2. OLD_BASE_DIR, das Sie für das Upgrade angegeben haben, ist möglicherweise nicht vorhanden. Geben Sie das korrekte OLD_BASE_DIR an, und wiederholen Sie den Vorgang."},
    {"UPGRADE_NO_HOME_SELECTED","Wählen Sie das richtige Oracle-Standardverzeichnis für das Upgrade."},
    {"UPGRADE_INVALID_VERSION_HOME_SELECTED","Es kann nicht fortgefahren werden, da Sie ein Oracle Home mit Version 12.1.0.2.0 oder niedriger ausgewählt haben. Mit diesem Installationsprogramm können Sie nur ein Upgrade für Oracle Homes mit Version 12.1.0.3.0 oder höher auf 13.0.0.0.0 vornehmen. Wählen Sie ein Oracle Home mit Version 12.1.0.3.0 oder höher, und versuchen Sie es erneut."},       
    {"LISTENER_STOP_WARNING_AT_ROOTSH","Hinweis: Sie führen gerade ein Enterprise Manager-Upgrade mit einer neuen Datenbank aus. Stoppen Sie unbedingt vor dem Klicken auf \"OK\" den Listener im alten Datenbank-Home: \"{0}\"."},    
    {"cs_customPortNull","Sie haben keine Portnummer eingegeben. Geben Sie eine gültige Portnummer ein."},    
    {"cs_portNotinRange","Sie haben eine Portnummer außerhalb des empfohlenen Bereichs eingegeben. Die Portnummer muss im Bereich von {0} bis {1} liegen. Geben Sie eine Portnummer innerhalb dieses Bereichs ein."},
    {"cs_omsReposVerIncompatible","Die OMS-Version {0} stimmt nicht mit Management Repository-Version {1} überein. Geben Sie Datenbankverbindungsdetails an, die {0} Management Repository enthalten."},
    {"cs_notaValidRepository","Sie haben die Details einer Datenbank angegeben, die kein gültiges Management Repository-Schema enthält. Geben Sie die Details einer Datenbank mit gültigem Management Repository-Schema an, und wiederholen Sie den Vorgang."},
    {"cs_reposPwdNull","Sie haben kein Kennwort für den SYSMAN-Account angegeben. Geben Sie ein gültiges Kennwort ein."},
    {"cs_tbsFileExists","Die Tablespace-Datendatei \"{0}\" ist auf diesem Datenbankhost bereits vorhanden. Wenn Sie denselben Namen wählen, wird die vorhandene Datendatei bei der Installation überschrieben. Um die vorhandene Datendatei nicht zu überschreiben, geben Sie für die Datendatei ein anderes Verzeichnis an."},   
    
    {"PREPEQ_ERROR_MESSAGE","Einige empfohlene Voraussetzungsprüfungen waren nicht erfolgreich. Möglicherweise erhalten Sie während der Installation Fehlermeldungen. Wenn Sie dennoch fortfahren möchten, klicken Sie auf \"Ignorieren\"."},
    {"PREREQ_WARNING_MESSAGE","Einige empfohlene Voraussetzungsprüfungen waren nicht erfolgreich. Möglicherweise treten während der Installation Fehler auf. Möchten Sie fortfahren?"},
    
    {"PREREQ_SILENT_ERROR","Einige empfohlene Voraussetzungsprüfungen waren nicht erfolgreich. Möglicherweise treten während der Installation Fehler auf. Korrigieren Sie diese Voraussetzungen, und führen Sie die Installation erneut aus."},
    {"PREREQ_OS_CKH_ERROR","Die betriebssystembezogene Voraussetzungsprüfung war nicht erfolgreich. Sie nehmen eine Installation auf einem Betriebssystem vor, das nicht unterstützt wird. Beenden Sie das Installationsprogramm, und nehmen Sie die Installation nur auf einem unterstützten Betriebssystem vor. Eine Liste der zertifizierten Betriebssysteme finden Sie in der Zertifizierungsmatrix in My Oracle Support."},
    
    {"DOWNLOAD_METADAT_ERROR_CAUSE_ONE","Mögliche Ursache: ZUGRIFF VERWEIGERT"},
    {"DOWNLOAD_METADAT_ERROR_CAUSE_TWO","Mögliche Ursache: FEHLERHAFTES URL-FORMAT"},
    {"DOWNLOAD_METADAT_ERROR_CAUSE_THREE","Mögliche Ursache: KEIN PROXY FESTGELEGT"},
    {"DOWNLOAD_METADAT_ERROR_CAUSE_FOUR","Mögliche Ursache: UNGÜLTIGER URL"},    
    
    {"PROXY_CONNECTION_ERROR_ONE","Sie haben einen falschen Proxyhostnamen eingegeben. Korrigieren Sie den Namen, und wiederholen Sie den Vorgang."},    
    {"PROXY_CONNECTION_ERROR_TWO","Sie haben einen falschen Proxyport eingegeben. Korrigieren Sie den Port, und wiederholen Sie den Vorgang."},
    {"PROXY_CONNECTION_ERROR_THREE","Der eingegebene Proxyport hat keinen numerischen Wert. Geben Sie einen numerischen Wert ein, und wiederholen Sie den Vorgang."},
    {"PROXY_CONNECTION_ERROR_FOUR","Möglicherweise haben Sie einen falschen Proxyhost oder Proxyport angegeben."},            
    {"cs_invalidSchemaVersion","Schemaversion von Oracle Management Repository nicht kompatibel."},

    {"cs_middlewareHomeLabel","Speicherort von Midd&leware Home"},
    {"cs_backupFileLabel","Backup file location"},
    {"cs_oldMiddlewareHomeLabel","&Altes Middleware Home-Verzeichnis"},
    {"cs_instanceHomeLabel","Hauptverzeichn&is der OMS-Instanz"},
    {"cs_agentHomeLabel","&Agent-Hauptverzeichnis"},    

    {"cs_MiddlewareDirNullError",
         "Sie haben kein Middleware Home-Verzeichnis angegeben. Geben Sie den absoluten Pfad zu einem Verzeichnis mit Schreibberechtigungen ein, und wiederholen Sie den Vorgang."},
    {"cs_MiddlewareDirAbsPathError","Geben Sie den absoluten Pfad des Middleware Home-Verzeichnisses ein."},
    {"cs_MiddlewareDirDoesnotExist",
         "Das angegebene Middleware Home-Verzeichnis ist nicht vorhanden. Geben Sie ein gültiges, vorhandenes Verzeichnis an, und wiederholen Sie den Vorgang."},
    {"cs_middlewareHomeNotInstalledInthisHost","Das angegebene Middleware Home-Verzeichnis ist auf diesem Host nicht verfügbar. Korrigieren Sie das Verzeichnis, und wiederholen Sie den Vorgang."},     
    {"cs_firstOMSMiddleHomeIsDiff","Sie upgraden anscheinend einen zusätzlichen OMS. In diesem Fall müssen Sie sicherstellen, dass das Middleware Home-Verzeichnis für den zusätzlichen OMS mit dem Speicherort übereinstimmt, der für den ersten OMS angegeben wurde. Das bedeutet, dass Oracle WebLogic Server auf beiden Hosts unter demselben Pfad installiert sein muss. \n\n"+
                                      "Das Middleware Home, das Sie auf dem Bildschirm \"Installationsdetails\" eingegeben haben, stimmt nicht mit dem Verzeichnis überein, das für den ersten OMS angegeben wurde. Wechseln Sie zum Bildschirm \"Installationsdetails\", und korrigieren Sie Ihre Eingabe."},          
    {"cs_addOMSError","Für das Management-Repository konnte kein Upgrade ausgeführt werden, weil es bereits upgegradet wurde. Wenn Sie versuchen, einen weiteren OMS upzugraden, kehren Sie zum Bildschirm \"Art des Upgrades wählen\" zurück, wählen Sie \"Upgrade eines Systems\" und anschließend das Oracle Home des OMS, für den ein Upgrade durchgeführt werden soll."},
    {"cs_instanceHomeDirAbsPathError","Geben Sie den absoluten Pfad zum Hauptverzeichnis der OMS-Instanz ein."},
    {"cs_instanceHomeNullError","Sie haben kein Hauptverzeichnis der OMS-Instanz angegeben. Geben Sie den absoluten Pfad zu einem Verzeichnis mit Schreibberechtigungen außerhalb des Middleware Homes ein, und wiederholen Sie den Vorgang."},
    {"cs_instanceHomePermError"," Sie haben ein Hauptverzeichnis der OMS-Instanz eingegeben, das keine Schreibberechtigung hat. Erteilen Sie diesem Verzeichnis Schreibberechtigung, oder geben Sie ein anderes Verzeichnis ein, und wiederholen Sie den Vorgang."},
    {"cs_MiddlewareDirPermError","Angegebener Speicherort des Oracle Middleware Homes ist schreibgeschützt."},       
    {"cs_agentHomeDirAbsPathError","Geben Sie den absoluten Pfad zum Standardverzeichnis des Management Agent ein."},
    {"cs_agentHomeDirNullError","Sie haben kein Management Agent-Standardverzeichnis angegeben. Geben Sie den absoluten Pfad zu einem Verzeichnis mit Schreibberechtigungen ein, und wiederholen Sie den Vorgang."},
    {"cs_agentHomeDirPermError","Sie haben ein Management Agent-Standardverzeichnis eingegeben, das keine Schreibberechtigung hat."},
    {"cs_allHomesFreeDiskSpaceError1","Die Installation kann nicht fortgesetzt werden. Der angegebene Speicherort verfügt nicht über ausreichend Speicherplatz, um Enterprise Manager Cloud Control zu installieren.\n"+
                          "Geben Sie Speicherplatz an diesem Speicherort frei, oder geben Sie einen anderen Speicherort an, der über ausreichend Speicherplatz verfügt."},
    {"cs_allHomesFreeDiskSpaceError2","\n\n Verzeichnis: {0} \n Erforderlicher Speicherplatz: {1} \n Verfügbarer Speicherplatz: {2}"}, 
    {"cs_wls_dlg_panel_title","WebLogic-Server-Details"},
    {"cs_DomaninNull","Sie haben keinen Domainnamen angegeben. Geben Sie einen gültigen Domainnamen ein."},
    {"cs_WlsUserNameNull","Sie haben keinen Benutzernamen angegeben. Geben Sie einen gültigen Benutzernamen ein."},
    {"cs_wlsPasswdNull","Sie haben kein Kennwort für WebLogic angegeben. Geben Sie ein gültiges Kennwort ein."},
    {"cs_wlsConfirmPasswdNull","Sie haben das WebLogic-Kennwort nicht bestätigt. Bestätigen Sie das Kennwort."},
    {"cs_NodeMgrUserNameNull","Sie haben keinen Benutzernamen für den Node Manager angegeben. Geben Sie einen gültigen Benutzernamen ein."},
    {"cs_WlsNodeManagerPasswdNull","Sie haben kein Kennwort für den Node Manager angegeben. Geben Sie ein gültiges Kennwort ein."},
    {"cs_wlsNodeManagerConfirmPasswdNull","Sie haben das Kennwort für den Node Manager nicht bestätigt. Geben Sie ein gültiges Kennwort ein."},
    {"cs_serverhostNull","Sie haben keinen Namen eines Hosts angegeben, auf dem der WebLogic-Administrationsserver bereits konfiguriert ist. Geben Sie einen gültigen Hostnamen ein."},
    {"cs_serverPortNull","Sie haben keinen Port angegeben, auf dem der WebLogic-Administrationsserver ausgeführt wird. Geben Sie einen gültigen Port ein."},
    {"cs_InvalidExistingDomainDetails","Sie haben ein ungültiges Admin-Server-Kennwort angegeben."},
    {"cs_adminServerWarning","Stellen Sie sicher, dass der Admin-Server gestartet ist und die angegebenen Details korrekt sind."},
    

    {"DB_PASSWD_LABEL","&DB Password"},
    {"SYS_PASSWD_LABEL","&SYS-Kennwort"},
    {"SYSMAN_PASSWORD_LABEL","S&YSMAN-Kennwort"},
    {"ADMIN_PASSWORD_LABEL","A&dmin Password"},
    {"NEW_SYSMAN_PASSWORD_LABEL","S&YSMAN-Kennwort erstellen"},
    {"TAREGT_CONFIG_TYPE","&Deployment-Größe"},
    {"SMALL_TYPE","SMALL"},
    {"MEDIUM_TYPE","MEDIUM"},
    {"LARGE_TYPE","LARGE"},
    {"SILENT_INSTALL_ON_SAMEPAGE_ERROR","Vollautomatische Installation nicht erfolgreich. Weitere Einzelheiten finden Sie in den Logdateien."},    
    {"SKIP_UPDATES","Updates überspringen"},    
    {"DOWNLOAD_Updates","Updates herunterladen"},
    {"USEUPDATES","Heruntergeladene Updates verwenden"},    
    {"cs_noAddonsDetected","Keine Add-ons erkannt. Installation wird fortgesetzt."},
    {"cs_AddonsDetected","Es wurden einige Add-ons im Oracle Home gefunden. Installieren Sie OMS im Nur-Softwaremodus. Rufen Sie nach der Installation der Add-ons das Skript ConfigureGC auf, um OMS zu konfigurieren."},
    {"cs_AddonsFound","Die folgenden Add-ons sind in den OMS- und Management Agent-"+
                        "Standardverzeichnissen vorhanden. Installieren Sie nur die "+
                        "Software wie im Oracle Enterprise Manager Cloud Control Advanced Installation Guide beschrieben."},
    {"cs_AddonsFound_noconfig","Das Installationsprogramm hat festgestellt, dass die folgenden Add-ons in den Oracle Homes von Oracle Management Service und Oracle Management Agent vorhanden sind. Installieren Sie nach Ausführung der Nur-Softwareinstallation die folgenden Add-ons im Nur-Softwaremodus, und fahren Sie mit der Konfiguration fort, wie im \"Enterprise Manager Cloud Control Installation and Configuration Guide\" beschrieben.\n\n"+
                           "Ermittelte Add-ons:"},    
    
    {"cs_AddonsFoundAddOMS","Die folgenden Add-ons sind im ersten OMS vorhanden. "+
                        "Installieren Sie den zusätzlichen OMS im Nur-Softwaremodus wie im Oracle Enterprise Manager Cloud Control Advanced Installation Guide beschrieben."},
    {"cs_AddonsFoundAddOMS_noconfig","Die folgenden Add-ons sind im ersten OMS vorhanden. Installieren Sie nach der Durchführung einer Nur-Softwareinstallation die folgenden Add-ons im Nur-Softwaremodus, und fahren Sie mit der Konfiguration wie im Oracle Enterprise Manager Cloud Control Advanced Installation Guide beschrieben fort."},
    {"cs_dberrorAddonDetection","Ermitteln von Add-ons wegen Fehler bei der Datenbankanmeldung übersprungen."},    
    {"cs_wlspasswordNotConfirmed","Das WebLogic Server-Kennwort und das Bestätigungskennwort stimmen nicht überein. Prüfen Sie die Kennwörter, und wiederholen Sie den Vorgang."},
    {"cs_NMpasswordNotConfirmed","Das Node Manager-Kennwort und das Bestätigungskennwort stimmen nicht überein. Prüfen Sie die Kennwörter, und wiederholen Sie den Vorgang."},
    {"cs_wlsInvalidVersion","Geben Sie ein Middleware Home-Verzeichnis ein, das WebLogic Server {0} enthält."},
    {"cs_wlsHomeDoesnotExist","Speicherort von Oracle Weblogic Server {0} ist nicht vorhanden."},
    {"cs_middlewareHomeNotInstalledInthisHost","Das angegebene Middleware Home-Verzeichnis ist auf diesem Host nicht vorhanden. Prüfen Sie das Verzeichnis, oder geben Sie ein anderes Verzeichnis ein, und wiederholen Sie den Vorgang."},
    {"cs_InvalidWlsHome","Sie haben ein ungültiges Middleware Home-Verzeichnis eingegeben. Geben Sie ein gültiges Verzeichnis ein, das bei der Installation einer zertifizierten Version von WebLogic Server erstellt wurde. Alternativ geben Sie ein leeres Verzeichnis an, um WebLogic Server im Rahmen dieser Installation zu installieren."},
    {"cs_domainnameinvalid","Sie haben einen ungültigen WebLogic-Domainnamen eingegeben. Der Name darf nur alphanumerische Zeichen, Bindestriche (-) und Unterstriche (_) enthalten."},
    {"cs_invalidcharinwlsUsername","Sie haben einen WebLogic Server-Benutzernamen eingegeben, der mindestens eines der folgenden ungültigen Zeichen enthält: {0}."},
    {"cs_invalidcharinNodeMgrUsername","Sie haben einen Node Manager-Benutzernamen eingegeben, der mindestens eines der folgenden ungültigen Zeichen enthält: {0}."},
    {"cs_DeInstall","wird deinstalliert..."},
    {"cs_Exit","Beenden"},
    {"cs_removePrompt","HINWEIS: Um ein Produkt zu deinstallieren, müssen Sie das Installationsprogramm mit der Option \"-deinstall\" aufrufen. Wählen Sie dann in diesem Fenster die zu deinstallierenden Oracle-Standardverzeichnisse, und klicken Sie auf \"Entfernen\"."},
    {"cs_removePromptDeinstall","So entfernen Sie ein Produkt: Wählen Sie ein Oracle-Standardverzeichnis aus der Liste, und klicken Sie auf \"Entfernen\"."},
    {"cs_installprogressbarinitiallabel","Vorbereitung der Installation läuft..."},    
    {"cs_configprogressbarinitiallabel","Vorbereitung der Konfiguration läuft..."},    
    {"cs_permissionDenied","Die Updates konnten aufgrund eines Berechtigungsproblems nicht heruntergeladen werden. Stellen Sie sicher, dass Sie die erforderlichen Berechtigungen zum Herunterladen der Updates besitzen."},    
    
    {"cs_reposVersionHigher","Die Management Repository-Version {0} ist höher als die OMS-Version {1}. Installieren Sie den zusätzlichen OMS {1} im Nur-Softwaremodus, spielen Sie das {0}-Patchset im Nur-Softwaremodus ein, und führen Sie dann das Skript ConfigureGC.pl aus, um die Konfiguration abzuschließen."},

    {"cs_ad4jLabel","J&VM Diagnostics Data Tablespace"},
    {"cs_ad4jUpgradeDESC","Während des Upgrades wird ein zusätzlicher JVM Diagnostics-Daten-Tablespace zur Speicherung von JVM-bezogenen Überwachungsdaten erstellt. Geben Sie den Speicherort für die Datendatei an."},
    {"cs_sysmanPasswordNull","Sie haben kein Kennwort für den SYSMAN-Account angegeben. Geben Sie ein gültiges Kennwort ein."}, 
    {"cs_oldsysmanPasswordNull","Sie haben das Kennwort des SYSMAN-Accounts für das alte Management Repository nicht angegeben. Geben Sie das Kennwort ein, und wiederholen Sie den Vorgang."},
    {"cs_oldconnString","Sie haben die Verbindungszeichenfolge für das alte Management Repository nicht angegeben. Geben Sie die Verbindungszeichenfolge ein, und wiederholen Sie den Vorgang."},
    {"cs_silentMandatoryFldsMissing","Die Werte für die folgenden Variablen werden nicht über die Antwortdatei oder als Befehlszeilenparameter abgerufen:\n"},
    {"cs_installFinished","Enterprise Manager Cloud Control wurde erfolgreich installiert."},

    {"cs_installSettings_dlg_title","Installationsarten"},
    {"cs_installlocationdetails_dlg_title","Installationsdetails"},
    {"cs_installSettings_dlg_option","Installationseinstellungen"},
    {"cs_installSettings_dlg_fresh","Neues Enterprise Manager-System &erstellen"},
    {"cs_installSettings_dlg_fresh_software_only","Neues Enterprise Manager-System &erstellen"},
    {"cs_installSettings_dlg_fresh_software_only_mig","Migrate Enterprise Manager System"},
    {"note_mig_start1","Note:\n"},
    {"note_mig_start2","\n1) Please make sure to stop source OMS."},
    {"note_mig_start3","\n2) It is recommended to take Repository DB backup before proceeding."},
    {"cs_installSettings_dlg_upgrade","Ein bestehendes Enterprise Manager-System &upgraden"},
    {"cs_installSettings_dlg_install_for_prereqs","&Installieren"},
    {"cs_installSettings_dlg_upgrade_for_prereqs","&Upgrade ausführen"},
    {"cs_installSettings_dlg_upgrade_software_only","Ein bestehendes Enterprise Manager-System &upgraden"},
    {"cs_installSettings_dlg_confsetting","Konfigurationseinstellungen"},
    {"cs_installSettings_dlg_confnow","&Simple Install"},
    {"cs_installSettings_dlg_confnowadv","&Advanced Install"},
    {"cs_installSettings_dlg_conflater","&Install software only with plug-ins and Configure Later"},
    {"cs_installSettings_dlg_upgrade_now","Upgrade &End-to-End"},
    {"cs_installSettings_dlg_upgrade_bit_config_later","Upgrade software only with plug-ins and Configure &Later"},
    {"cs_installSettings_dlg_confnowadv_desc","(ermöglicht Konfiguration von Datenbank, Middle Tier, OMS, Ports usw.)"},
    {"cs_upgradeOptSelect_dlg_confOms","Upgrade &zweier Systeme"},
    {"cs_upgradeOptSelect_dlg_upgOms","Upgrade &eines Systems"},
    //Add for Disaster recovery site setup
    {"cs_upgradeOptSelect_dlg_upgMig","&Upgrade und Transition zu DR-Bereitschaft"},
    
    
    {"cs_upgradePageDescription","Im Folgenden werden die erkannten Enterprise Management-Server aufgeführt. Wählen Sie den Management-Server, der upgegradet werden soll."},
    {"cs_baseDirHeading","Installierte Oracle-Standardverzeichnisse"},
    {"cs_versionHeading","Version"},                
    
    {"cs_installSettings_dlg_conflater_desc","(Installs only the software binaries with plug-ins. Allows you to configure at a later stage.)"},    
    {"cs_adminPasswordLabel","A&dministratorkennwort erstellen"},
    {"cs_confimAdminPasswordLabel","Administratorkennwort &bestätigen"},
    {"cs_pwdNote","Das Kennwort wird verwendet für WebLogic Server-Administration, Node Manager, MDS-Administration, SYSMAN-Benutzeraccount und OMS-Registrierung. Für jeden dieser Accounts kann das Kennwort nach der Installation geändert werden."},                                                
    
    {"cs_MiddlewareDirPermError","Angegebener Speicherort des Oracle Middleware Homes ist schreibgeschützt."},
    {"cs_PwdPolicy","Das Kennwort muss mindestens 8 Zeichen enthalten, mit einem Buchstaben beginnen und mindestens einen numerischen Wert umfassen."},
    {"cs_atpsPwdPolicy","The password must be between 12 and 30 characters long and must include at least one uppercase letter, one lowercase letter and one numeric character. The password cannot contain the double quote (\") character. The password cannot contain the schema username."},
    {"cs_passwordConfirmMismatch","Die Werte für \"Kennwort\" und \"Kennwort bestätigen\" stimmen nicht überein."},
    {"cs_portNotNumeric","Die eingegebene Port-Nummer enthält ein nicht-numerisches Zeichen."},
    {"cs_dbHostnameLabel","Name des Datenbank-H&osts"},
    {"cs_dbConnectDescriptor","&Connect Descriptor"},
    {"cs_dbAdminUser","Admin-Benutzer"},
    {"cs_dbAdminPassword","Admin-Kennwort"},
    {"cs_listenerPortLabel","Po&rt "},
    {"cs_sidOrServicenameLabel","S&ervice/SID"},
    {"cs_dbPwdLabel","DB P&assword"},
    {"cs_AdminPasswordPanel","Administratorkennwort"},
    {"cs_DbConnectionPanel","Details zu Datenbankanmeldung"},

    {"cs_omsRegistrationPassword","Kennwort für OMS-Registrierung"},

    {"cs_simpleInstall_dlg_title","Konfigurations-Details"},
    
    {"SEARCH_FOR_UPDATES_NOT_CLICKED","Um die aktuellsten Updates herunterzuladen, klicken Sie auf \"Nach Updates suchen\". Wenn Sie fortfahren möchten, ohne die neuesten Updates herunterzuladen, klicken Sie auf \"Überspringen\"."},
    {"cs_database_info","Datenbank-Informationen"},
    {"cs_web_logic_server_info","Informationen zu WebLogic Server"},
    {"cs_domain_name","Domänenname"},
    {"cs_ext_domain_name","Extended Domain Name"},
    {"cs_node_manager_username","Benutzername des Knotenmanagers"},
    {"cs_weblogic_username","WebLogic Server-Benutzername"},
    {"cs_table_spaces_info","Tablespace-Informationen"},
    {"cs_connect_string","Connect String"},
    {"cs_MANAGEMENT_TABLESPACE_LOCATION ","Management-Tablespace"},
    {"cs_CONFIGURATION_DATA_TABLESPACE_LOCATION","Konfigurationsdaten-Tablespace"},
    {"cs_JVM_DIAGNOSTICS_TABLESPACE_LOCATION","JVM Diagnostics-Daten-Tablespace"},
    {"cs_query_fail_error","Die Abfrage zum Abruf der ID des Plug-ins aus der Datenbank war nicht erfolgreich."},                
    {"cs_query_fail_null","Die Abfrage zum Abruf der ID des Plug-ins aus der Datenbank hat null zurückgegeben."},                
    {"cs_lock_console","Die Eigenschaft lock_console ist nicht im Management Repository festgelegt."}, 
    {"cs_lock_upload","Die Eigenschaft lock_upload ist nicht im Management Repository festgelegt."},
    {"cs_connStringNotCreated","Verbindungszeichenfolge konnte nicht erstellt werden. Daher war eine Anmeldung bei der Datenbank nicht möglich."},        

    {"cs_wlsInstallProgressLabel","Oracle WebLogic Server wird installiert"},                

    {"cs_wlsInstallFailed","Installation von Oracle WebLogic Server war nicht erfolgreich. Weitere Einzelheiten finden Sie in den Logdateien."},

    {"cs_wlsUpgradeFailed","Upgrade von Oracle WebLogic Server war nicht erfolgreich. Weitere Einzelheiten finden Sie in den Logdateien."},
    
    {"cs_Plugin_Missing", "Die folgenden Plug-ins sind in Ihrem bereits vorhandenen "+
                         "upgegradeten Enterprise Manager-System bereitgestellt, sind jedoch nicht für die Installation des aktuellen OMS vorhanden. "+
                         "Um fortzufahren, müssen Sie die folgenden Plug-ins installieren (im Format \"PluginID:PluginVersion:PluginUpdate\"):"+
                         "\n{0}\nStellen Sie sicher, dass die Software für diese Plug-ins verfügbar ist. Nachdem sie verfügbar ist, beenden Sie das "+
                         "Installationsprogramm und rufen es erneut auf, indem Sie \"PLUGIN_LOCATION=<absolute_path_to_plugin_archives_location>\" "+
                         "an runInstaller oder setup.exe übergeben, um diese erforderlichen Plug-ins zu installieren."},
    {"cs_Plugin_MissingConfigureGC", "Die folgenden Plug-ins sind in Ihrem bereits vorhandenen "+
                          "upgegradeten Enterprise Manager-System bereitgestellt, sind jedoch nicht für die Installation des aktuellen OMS vorhanden. "+
                          "Um fortzufahren, müssen Sie die folgenden Plug-ins installieren (im Format \"PluginID:PluginVersion:PluginUpdate\"):"+
                          "\n{0}\nStellen Sie sicher, dass die Software für diese Plug-ins verfügbar ist. Nachdem sie verfügbar ist, beenden "+
                          "Sie den ConfigureGC-Assistenten und rufen das Installationsprogramm auf, indem Sie \"PLUGIN_LOCATION"+
                          "=<absolute_path_to_plugin_archives_location>\" an ConfigureGC.sh oder ConfigureGC.bat übergeben, um diese erforderlichen Plug-ins zu installieren."},
    {"cs_missingPluginsFoundinOldOH", "Die folgenden Plug-ins, die in Ihrem vorhandenen "+
                                     "Enterprise Manager-System bereitgestellt sind, sind nicht mit dem Enterprise Manager-Release kompatibel, "+
                                     "auf das Sie upgraden möchten, und die kompatible Software für das Upgrade der Plug-ins ist derzeit nicht verfügbar.\n"+
                                     "{0}\nBeenden Sie den Assistenten, laden Sie die kompatible Software für diese Plug-ins herunter, und "+
                                     "rufen Sie das Installationsprogramm auf, indem Sie \"PLUGIN_LOCATION=<absolute_path_to_plugin_archives_location>\" übergeben."},
    {"cs_missingPluginsFoundinOldOHConfigureGC", "Die folgenden Plug-ins, die in "+
                                     "Ihrem vorhandenen Enterprise Manager-System bereitgestellt sind, sind nicht mit dem Enterprise "+
                                     "Manager-Release kompatibel, auf das Sie upgraden möchten, und die kompatible Software für das Upgrade der Plug-ins "+
                                     "ist derzeit nicht verfügbar.\n{0}\nBeenden Sie den Assistenten, laden Sie die kompatible Software für diese Plug-ins "+
                                     "herunter, und rufen Sie das Skript ConfigureGC auf, indem Sie \"PLUGIN_LOCATION=<absolute_path_to_plugin_archives_location>\" übergeben."},                                                
    {"cs_selectAllPlugins","Select all &plugins."},
    {"cs_passwordNullError","Sie haben kein Kennwort für den Datenbankaccount angegeben. Geben Sie ein gültiges Kennwort ein."},

    // ORACLE_HOSTNAME_NULL
    {"cs_ORACLE_HOSTNAME_NULL","Der Host-Name darf nicht leer sein. Geben Sie einen gültigen Namen an. Das Installationsprogramm hat folgenden Host-Namen ermittelt: \"{0}\""},

    {"cs_instanceHomeNotbeinNFSMountWarn","Es kann nicht geprüft werden, ob das angegebene Verzeichnis NFS-gemountet ist."+
                                 " Wenn das angegebene OMS-Instanz-Home ein NFS-gemountetes Verzeichnis ist, können Sie ein"+
                                 " lokales Dateisystem angeben oder mit demselben Verzeichnis fortfahren. Wenn Sie jedoch mit einem"+
                                 " NFS-gemounteten Verzeichnis fortfahren, müssen Sie nach der Installation sicherstellen, dass die HTTP-Sperrdatei"+
                                 " in einem lokalen Dateisystem beibehalten und der Verzeichnisname in der httpd.conf-Datei geändert wird."+
                                 " Anweisungen dazu finden Sie im \"Basic Installation Guide\". "},

    {"cs_hostnameInvalid","Der angegebene Hostname {0} ist nicht gültig. Prüfen Sie den Hostnamen und die IP-Adressenkonfiguration dieses Hosts. Nachdem Sie das Problem gelöst haben, starten Sie das Installationsprogramm neu und wiederholen den Vorgang."},    
    {"cs_hostnameNotabletoBindPorts","Das Installationsprogramm kann die Ports auf dem angegebenen Host {0} nicht binden. Prüfen Sie den Hostnamen und die IP-Adressenkonfiguration dieses Hosts. Nachdem Sie das Problem gelöst haben, starten Sie das Installationsprogramm neu und wiederholen den Vorgang."},    
    {"cs_hostnameisIPAddress","Sie können keine IP-Adresse ({0}) anstelle eines Hostnamens eingeben. Geben Sie einen gültigen Hostnamen ein."},
        
    {"cs_hostnamehasNumberStartingLastLabel","The right most domain label can never start with a digit: {0}. Correct the domain label, or enter another host name."},
    {"cs_hostnameislocalHost","Sie können {0} nicht als Hostnamen eingeben. Geben Sie den eigentlichen Hostnamen ein. "},    
    {"cs_hostnameIsShortHostname","Es wird von Oracle empfohlen, als Hostnamen einen vollständigen Domainnamen anstatt einem Kurznamen zu verwenden."},    
    {"cs_hostnameHasUnderscore",  "Ungültiger Hostname. Sie haben einen Hostnamen mit einem Unterstrich eingegeben. Dieses Zeichen wird nicht unterstützt. Korrigieren Sie den Hostnamen, oder geben Sie einen anderen Hostnamen ein."},    
        
    {"cs_pluginNotCompatiblewithOMSVersion","\n{0} Plug-in-Software ist mit {1}-Version von Enterprise Manager nicht kompatibel.\n\n"},
    {"cs_prereqerrorlabel","\nDie folgende Voraussetzungsprüfung war nicht erfolgreich, weil die Oracle-Datenbank, auf der das Management Repository konfiguriert wird, die Konfigurationsanforderungen nicht erfüllt. Beheben Sie das Problem manuell anhand der Empfehlung für diese Voraussetzungsprüfung, und klicken Sie auf OK. Weitere Einzelheiten finden Sie in den Logs: {0}"},
    {"cs_prereqautolabel","\nDie folgende Voraussetzungsprüfung war nicht erfolgreich, weil die Oracle Database, auf der das Management Repository konfiguriert wird, die Konfigurationsanforderungen nicht erfüllt. Klicken Sie auf \"Ja\", damit das Installationsprogramm das Problem automatisch behebt. Wenn Sie das Problem selbst lösen möchten, klicken Sie auf \"Nein\". Weitere Einzelheiten finden Sie in den Logs: {0}"},
    {"cs_prereqwarnlabel","\nDie folgende Voraussetzungsprüfung war nicht erfolgreich, weil die Oracle Database, auf der das Management Repository konfiguriert wird, die Konfigurationsanforderungen nicht erfüllt. Diese Fehler wirken sich nicht auf die Installation aus. Es kann jedoch später zu Performanceproblemen bei dem Produkt kommen. Sie können auf \"Abbrechen\" klicken, um das Problem jetzt manuell anhand der Empfehlung für diese Voraussetzungsprüfung beheben und auf \"Weiter\" klicken, oder können auf OK klicken, um das Problem nach Abschluss der Installation beheben. Weitere Einzelheiten finden Sie in den Logs: {0}"},
    
    {"cs_prereqwarnlabelseed","\nDie folgenden Voraussetzungsprüfungen waren nicht erfolgreich, weil die "+
                                 "Oracle Database, auf der das Management Repository konfiguriert wird, die "+
                                 "Konfigurationsanforderungen nicht erfüllt. Diese Fehler wirken sich nicht auf die Installation aus. Es kann jedoch "+
                                 "später zu Performanceproblemen bei dem Produkt kommen. Sie können folgendermaßen vorgehen:\n\n"+
                                 " -> Klicken Sie auf \"Abbrechen\", beheben Sie das Problem manuell, indem Sie das "+
                                 "{0}-Skript ausführen, das in der ZIP-Datei mit der Datenbankvorlage verfügbar ist, mit der Sie die "+
                                 "Datenbankinstanz erstellt haben, und klicken Sie auf \"Weiter\"\n\n"+
                                 " -> Klicken Sie auf OK, um das Problem nach Abschluss der Installation zu beheben. Weitere Einzelheiten finden Sie in den Logs: {1}"},
    
    
    {"cs_prereqnamelabel","Name der Voraussetzungsprüfung"},
    {"cs_prereqrecolabel","Empfehlung "},
    {"cs_oracleHome_summaryLabel","Oracle Home "},        
    {"cs_instanceHome_summaryLabel","Instanzstandardverzeichnis"},
    {"cs_enterKeytoExit","Drücken Sie zum Beenden die Eingabetaste..."},
    {"cs_oui","Oracle Universal Installer"},        
    {"cs_asmInvalid", "Sie haben die Details einer Datenbank angegeben, die zur Verwendung von Tablespaces mit Automatic Storage Management (ASM) konfiguriert ist. Geben Sie die ASM-Spezifikation zur Verwendung der Tablespaces ein, oder wenden Sie sich an den Datenbankadministrator."},        
    {"cs_configuregchelp","[-options] \n\n"+
                          "Wobei Optionen Folgendes umfassen:\n [-help]\n\tBeschreibt die Verwendung.\n\n[-silent]\n\tWeist auf eine vollautomatische Installation hin, bei der die Eingaben in der Antwortdatei bereitgestellt werden müssen.\n\n[-responseFile <Pfad>] \n\tErfasst den absoluten Pfad der Antwortdatei."},

    {"cs_installAdditionalHelp","Weitere Optionen umfassen:\n  PLUGIN_LOCATION\n"+
                                "\tAbsoluter Pfad zu dem Verzeichnis, in dem die Plug-in-Software verfügbar ist."+
                                "\n  OMS_PATCHES_LOCATION\n\t Absoluter Pfad zu dem Verzeichnis, in dem "+
                                "die OMS One-off-Patches verfügbar sind. \n"},

    {"cs_omsPortMismatch","Ein Management Agent wird bereits mit OMS-Host {0} und Port {1} bereitgestellt und konfiguriert. Ändern Sie den HTTP-SSL-Port für das Hochladen von Enterprise Manager in {1}, und wiederholen Sie den Vorgang."},        
    {"cs_omsPortMismatch1","Ein Management Agent wird bereits mit OMS-Host {0} und Port {1} bereitgestellt und konfiguriert. Ändern Sie den HTTP-Port für das Hochladen von Enterprise Manager in {1}, und wiederholen Sie den Vorgang."},        
    
    {"cs_InstallStartedAtLabel","Installation gestartet um: "},
    {"cs_InstallFinishedAtLabel","Installation abgeschlossen um:"},
    {"cs_spacenotavailable","Sie haben ein Verzeichnis angegeben, das nicht über genügend freien Speicherplatz verfügt. Geben Sie entweder Speicherplatz frei, oder geben Sie einen anderen Speicherort an, der mindestens {0} MB freien Speicherplatz hat."},
    {"cs_spacenotavailableforsw","- Die folgenden Verzeichnisse der Software-Library erfordern einen Mindestspeicherplatz von {0}."},
    {"cs_installinglabel","ORACLE_HOME {0} wird installiert"},
    {"cs_installingPatchsetlabel","Patchset wird in ORACLE_HOME {0} installiert"},
    {"cs_wlsinstallinglabel","Oracle WebLogic Server wird installiert"},                

    {"cs_dbPwdNotValid","\n1. Verify whether the {0} password you entered is valid."
                        +"\n2. Verify whether the database initialization parameter REMOTE_LOGIN_PASSWORDFILE is set to either Shared or Exclusive."
                        +"\n3. Verify whether a password file with the file name orapw<SID> exists in the <ORACLE_HOME>/dbs directory. If it does not exist, create a password file using the 'orapwd' command."},
    
    {"cs_OnlyPluginInstallMandatoryArgsError","Die Plug-ins konnten nicht installiert werden. Der obligatorische Parameter -mwHome wurde bei der Übergabe von -plugInstall mit dem Installationsprogramm nicht übergeben. Um die Plug-ins erfolgreich zu installieren, rufen Sie das Installationsprogramm wie folgt auf:\n{0} -plugininstall -mwHome <absolute_path_to_middleware_home> [PLUGIN_LOCATION=<absolute_path_to_plugin_sw>] [-silent PLUGIN_SELECTION=\"'{'<PLUGIN_ID1>,<PLUGIN_ID2>'}'\"] "},
    {"cs_OnlyPluginInstallFromHomeMandatoryArgsError","Um die Plug-ins erfolgreich zu installieren, rufen Sie {0} folgendermaßen auf:\n{0} [PLUGIN_LOCATION=<absolute_path_to_plugin_sw>] [-silent PLUGIN_SELECTION=\"'{'<PLUGIN_ID1>,<PLUGIN_ID2>'}'\"]"},
    {"cs_noPluginstoInstall","Aktuell sind keine Plug-ins zur Installation vorhanden. Zur Installation von zusätzlichen Plug-ins laden Sie die gewünschten Plug-ins manuell herunter und rufen das Skript auf, indem Sie den Parameter PLUGIN_LOCATION mit dem absoluten Pfad zu dem Downloadverzeichnis als PLUGIN_LOCATION=<absolute_path_to_plugin_sw> übergeben."},
    {"cs_pluginsSelectionDlg_Navtitle","Plug-ins wählen"},
    {"cs_pluginsUpgradeDlg_Navtitle","Plug-in-Upgrade"},
    {"cs_pluginNameHeading","Name"},
    {"cs_pluginVersionHeading","Version"},    
    {"cs_pluginoldVersionHeading","Installierte Version"},        
    {"cs_pluginnewVersionHeading","Version nach Upgrade"},            
    {"cs_pluginNotDeployed", " Nicht bereitgestellt"},
    {"cs_upgradePluginsTblHeading","Upzugradende Plug-ins"},
    {"cs_migratePluginsTblHeading","Zu migrierende Plug-ins"},
    {"cs_newDepPluginsTblHeading","Bereitzustellende Plug-ins"},

    {"cs_pluginDesc","Plug-ins stellen Managementfunktionen bereit, die auf bestimmte Zieltypen oder Lösungsbereiche zugeschnitten sind und im Allgemeinen ihre eigene Gültigkeitsdauer haben, die von der Enterprise Manager Core-Plattform unabhängig ist. Wählen Sie die zu konfigurierenden Plug-ins.\n"},
    {"cs_pluginUpgradeDesc","Prüfen Sie die folgenden Plug-ins, die automatisch upgegradet werden, wenn neuere Versionen vorhanden sind, die automatisch migriert werden, wenn keine neueren Versionen vorhanden sind, oder die automatisch bereitgestellt werden, wenn die upzugradenden Plug-ins neue Abhängigkeiten haben oder neue obligatorische Plug-ins in diesem Release hinzugefügt werden."},
    {"cs_pluginAddomsUpgradeDesc","Prüfen Sie die folgenden Plug-ins, die automatisch upgegradet werden, wenn neuere Versionen "
                           +"vorhanden sind, die automatisch migriert werden, wenn keine neueren Versionen vorhanden sind, oder "
                           +"die automatisch bereitgestellt werden, wenn Abhängigkeiten mit den upzugradenden Plug-ins "
                           +"vorhanden sind oder wenn neue zusätzliche Plug-ins beim Upgrade des ersten OMS bereitgestellt wurden."},
    {"cs_pluginUpgradeNewpluginsDesc","Wählen Sie die zusätzlichen Plug-ins, "+
         "die Sie beim Upgrade des Enterprise Manager-Systems bereitstellen möchten."},
    {"cs_consoleServerhostnotValid","Sie haben einen ungültige Hostnamen {0} für die Eigenschaft oracle.sysman.emSDK.svlt.ConsoleServerHost in der Datei {1} festgelegt. Korrigieren Sie den Hostnamen, und wiederholen Sie den Vorgang."},
    {"UPDATES_DIALOG_TITLE","Anmeldung bei \"My Oracle Support\" zur Prüfung der Updates"},
    {"DOWLOAD_UPDATES_DIALOG_TITLE","Updates werden heruntergeladen"},
    {"cs_pluginInRspNotAvailable","Entweder ist die Software für das {0}-Plug-in wie im Parameter "+
                                 "PLUGIN_SELECTION der Antwortdatei angegeben nicht vorhanden, oder die "+
                                 "Software für dieses Plug-in ist mit der aktuellen Version von Enterprise Manager nicht kompatibel. Geben Sie eine "+
                                 "kompatible Software für das Plug-in an, oder entfernen Sie das Plug-in aus dem Parameter PLUGIN_SELECTION."},
    {"cs_pluginInPluginSelectionNotAvailable","Entweder ist die Software für das {0}-Plug-in wie im Parameter PLUGIN_SELECTION angegeben nicht vorhanden, oder die Software für dieses Plug-in ist mit der aktuellen Version von Enterprise Manager nicht kompatibel. Geben Sie eine kompatible Software für das Plug-in an, oder entfernen Sie das Plug-in aus dem Parameter PLUGIN_SELECTION."},
    {"ccs_compileTimeReqPluginsMissingGUI","Das Plug-in {0} hängt von den Plug-ins {1} ab, die derzeit in der Software nicht verfügbar sind."},
    {"cs_compileTimeReqPluginsMissingSilentDesc","Die folgenden Plug-ins sind von anderen Plug-ins abhängig. Diese abhängigen Plug-ins sind derzeit in der Software nicht verfügbar."},
    {"cs_pluginDependentMsg","-- {0} ist von {1} abhängig"},
    {"cs_compileTimeReqPluginsMissingMessage","Um mit der Installation fortzufahren, müssen "+
                                 "abhängige Plug-ins verfügbar sein. Laden Sie diese Plug-ins manuell herunter, und rufen Sie das Installationsprogramm auf, "+
                                 "indem Sie den Parameter PLUGIN_LOCATION übergeben."},
    {"cs_cannotUnselectDependentPlugins","Die Plug-ins {0} hängen von dem Plug-in {1} ab. Deshalb sind sie automatisch gewählt. Sie können die Auswahl der abhängigen Plug-ins nicht aufheben."},
    {"cs_runtimeMissingPluginDesc","Im Folgenden werden die Plug-ins aufgeführt, die bei bestimmten Features von anderen Plug-ins abhängig sind."},
    {"cs_runtimeMissingPluginGUIMsg",
       "Wenn Sie auf diese Features zugreifen möchten, wählen Sie entweder das abhängige Plug-in jetzt auf diesem Bildschirm, "
       +"oder installieren es später mit der Enterprise Manager-Konsole. Wenn Sie das abhängige Plug-in jetzt wählen möchten, "
       +"dieses jedoch nicht auf dem Bildschirm aufgeführt wird, bedeutet dies, dass es nicht in der Software verfügbar ist. "
       +"Laden Sie in diesem Fall das Plug-in manuell herunter, und rufen Sie das Installationsprogramm auf, indem Sie den Parameter "
       +"PLUGIN_LOCATION mit dem absoluten Pfad zu dem heruntergeladenen Verzeichnis angeben.\n\n M\u00f6chten Sie das Plug-in jetzt auswählen oder "
       +"später installieren?"
    },
    {"cs_runtimeMissingPluginSilentMsg","Wenn Sie auf diese Features zugreifen möchten, installieren Sie sie später mit der Enterprise Manager-Konsole."},
    {"cs_InstallLaterButton","Später &installieren"},
    {"cs_selectNowButton","Jetzt &wählen"},
    {"cs_HostNameMismatch","Upgrade des OMS nicht möglich. Der Host, auf dem Sie das Zwei-System-Upgrade durchführen, stimmt nicht mit dem Hostnamen überein, den Sie in der Enterprise Manager 12c-Upgradekonsole eingegeben haben. "+
                           "Befolgen Sie eine dieser Empfehlungen, und wiederholen Sie den Vorgang. Weitere Einzelheiten finden Sie im Oracle Enterprise Manager Cloud Control Upgrade Guide.\n"+
                           "1. Führen Sie das Zwei-System-Upgrade auf dem Host aus, den Sie in der Enterprise Manager 12c-Upgradekonsole angegeben haben.\n"+
                           "2. Aktualisieren Sie den Hostnamen in der Enterprise Manager 12c-Upgradekonsole, damit er mit dem Namen des Hosts übereinstimmt, auf dem Sie das Zwei-System-Upgrade durchführen. Erstellen Sie ein erneutes Backup der Datenbank, rufen Sie dann das Installationsprogramm auf, und wiederholen Sie das Upgrade mit dem Backup der Datenbank."},
    {"cs_agent_switch_error","Das Installationsprogramm hat ermittelt, dass Sie kein Switchover aller Management Agents vorgenommen haben. Oracle empfiehlt, dass Sie vor dem OMS-Upgrade ein Switchover aller Management Agents vornehmen."},
    {"cs_puc_strategy_onesys","Mit dem Vorgang kann nicht fortgefahren werden, weil die Upgradelösungen, die Sie in der Upgradekonsole und in diesem Installationsprogramm gewählt haben, nicht übereinstimmen. Die Upgradelösung, die Sie in der Upgradekonsole gewählt haben, ist \"Ein-System\", während die Upgradelösung, die Sie in diesem Installationsprogramm gewählt haben, \"Zwei-System\" ist. Gehen Sie zu dem Bildschirm \"Installationsarten\", und wählen Sie \"Vorhandenes Enterprise Manager-System upgraden\". Danach wählen Sie \"Ein-System\", damit die Lösung mit der in der Upgradekonsole gewählten Lösung übereinstimmt."},
    {"cs_puc_strategy_twosys","Mit dem Vorgang kann nicht fortgefahren werden, weil die Upgradelösungen, die Sie in der Upgradekonsole und in diesem Installationsprogramm gewählt haben, nicht übereinstimmen. Die Upgradelösung, die Sie in der Upgradekonsole gewählt haben, ist \"Zwei-System\", während die Upgradelösung, die Sie in diesem Installationsprogramm gewählt haben, \"Ein-System\" ist. Gehen Sie zu dem Bildschirm \"Installationsarten\", und wählen Sie \"Vorhandenes Enterprise Manager-System upgraden\". Danach wählen Sie \"Zwei-System\", damit die Lösung mit der in der Upgradekonsole gewählten Lösung übereinstimmt."},
    {"cs_puc_strategy_onesys_diffhost","Mit dem Vorgang kann nicht fortgefahren werden, da die Upgradeansätze, die Sie in der Upgradekonsole und in diesem Installationsprogramm gewählt haben, nicht übereinstimmen. Der Upgradeansatz, den Sie in der Upgradekonsole gewählt haben, ist \"Ein-System auf einem anderen Host\". Um Oracle Management Service auf einem anderen Host upzugraden, gehen Sie zum Bildschirm \"Installationsarten\", und wählen Sie \"Nur Software installieren\". Nachdem Sie die Software installiert haben, konfigurieren Sie diese wie im Oracle Enterprise Manager Cloud Control Upgrade Guide beschrieben."},
    {"cs_puc_strategy_notChosen","Mit dem Vorgang kann nicht fortgefahren werden, weil Sie noch keine Pre-Upgradeaufgaben ausgeführt haben. Gehen Sie zu der Upgradekonsole, wählen Sie eine entsprechende Upgradelösung, führen Sie die Pre-Upgradeaufgaben aus, und rufen Sie dann das Installationsprogramm auf, um Oracle Management Service upzugraden. Wenn keine Upgradekonsole vorhanden ist, spielen Sie die Patches wie im Oracle Enterprise Manager Cloud Control Upgrade Guide beschrieben ein."},
    {"cs_emprereq_exception","Exception bei der Ausführung der Repository-bezogenen Voraussetzungsprüfungen. Führen Sie die Voraussetzungsprüfungen manuell erneut aus, wie im \"Oracle Enterprise Manager Cloud Control Advanced Installation Guide\" beschrieben. Wenn eine der Voraussetzungsprüfungen nicht erfolgreich verläuft, beheben Sie das Problem. Nachdem alle Voraussetzungsprüfungen manuell ausgeführt wurden, gehen Sie zum Installationsprogramm zurück, und klicken Sie auf OK, um mit der Installation fortzufahren. Weitere Informationen über die Exception finden Sie in den folgenden Logs: {0}"},
    {"cs_missingPluginsFoundinpuc","Sie haben die folgenden obligatorischen Standard-Plug-ins nicht bei der Enterprise Manager 12c-Upgradekonsole registriert. Gehen Sie zu der Konsole, rufen Sie die Seite \"Software verwalten\" auf, geben Sie das Verzeichnis dieser Plug-ins an, und validieren Sie diese. Nachdem sie registriert wurden, rufen Sie das Installationsprogramm auf, und wiederholen Sie den Vorgang.\n\n{0}"},
    {"cs_missingPluginsFoundinpucTwoSys","Sie haben die folgenden standardmäßigen erforderlichen Plug-Ins nicht bei der Enterprise Manager 12c-Upgradekonsole registriert. Gehen Sie zur Konsole, greifen Sie auf die Seite \"Software verwalten\" zu, geben Sie den Speicherort dieser Plug-Ins an, und validieren Sie sie. Sichern Sie die Datenbank erneut nach der Registrierung der Plug-Ins, rufen Sie dann das Installationsprogramm auf, und wiederholen Sie den Vorgang mit dieser gesicherten Datenbank.\n\n{0}"},
    {"cs_pluginsDirDoesntHaveReadPerms","Mit der Installation kann nicht fortgefahren werden, weil das {0}-Verzeichnis nicht die erforderliche Berechtigung hat. Erteilen Sie dem {0}-Verzeichnis die Leseberechtigung, und rufen Sie das Installationsprogramm dann erneut auf. "},
    {"SYSMAN_PASSWORD_VALIDATION","SYSMAN-Kennwort wird validiert\n\n"},
    {"DB_PASSWORD_VALIDATION","Validating DB Password\n\n"},


    //agent related messages
    {"cs_agentbaseDirNullError","Sie haben kein Agent-Hauptverzeichnis angegeben. Geben Sie den absoluten Pfad zu einem Verzeichnis außerhalb des Middleware Homes ein, das Schreibberechtigungen hat."},

    {"cs_agentBaseDirAbsPathError","Geben Sie den absoluten Pfad des Agent-Hauptverzeichnis ein."},

    {"cs_agentBaseDirPermError","Sie haben ein Agent-Hauptverzeichnis eingegeben, das keine Schreibberechtigung hat."},

    {"cs_agentHomeIsInsideMiddleware","Sie haben ein ungültiges Agent-Hauptverzeichnis eingegeben. Stellen Sie sicher, dass das Agent-Hauptverzeichnis außerhalb des Middleware Homes angelegt ist."},

    {"cs_instanceHomeIsInsideMiddleware","Sie haben ein ungültiges Instanz-Home-Verzeichnis eingegeben. Das Instanz-Home-Verzeichnis muss sich außerhalb des Middleware Homes befinden."},

    {"cs_instanceHomeNotbeinNFSMount","Der angegebene Basisspeicherort für die OMS-Instanz ist ein NFS-gemounteter Speicherort. "+
                                      "Stellen Sie nach der Installation sicher, dass die HTTP-Sperrdatei in einem lokalen Dateisystem beibehalten und der Speicherortname in der httpd.conf-Datei geändert wird. "+
                                      "Anweisungen finden Sie im Oracle Enterprise Manager Cloud Control Basic Installation Guide."},


    {"cs_oldbaseDirNullError","Sie haben kein Verzeichnis für das alte Home-Verzeichnis angegeben. Geben Sie den absoluten Pfad zu einem Verzeichnis mit Schreibberechtigungen ein."},

    {"cs_oldBaseDirAbsPathError","Geben Sie den absoluten Pfad zum alten Home-Verzeichnis ein."},

    {"cs_oldBaseDirPermError","Sie haben einen Speicherort für das alte Home-Verzeichnis eingegeben, für den keine Schreibberechtigung besteht."},

    {"cs_LocationNotbecioenabledWarn","Es kann nicht geprüft werden, ob das angegebene Verzeichnis CIO-fähig ist. Ein CIO-fähiges Verzeichnis wird nicht empfohlen. "+
                                  "Wenn Sie ein solches Verzeichnis angegeben haben, ändern Sie es in ein nicht-CIO-fähiges Verzeichnis."},
    {"cs_instanceHomeNotbecioenabled","Das Home-Verzeichnis der OMS-Basisinstanz ist ein CIO-fähiges Verzeichnis (dies wird nicht empfohlen). Geben Sie ein nicht-CIO-fähiges Verzeichnis an, und wiederholen Sie den Vorgang."},
    {"cs_omsHomeNotbecioenabled","Das angegebene Middleware Home-Verzeichnis ist ein CIO-fähiges Verzeichnis (dies wird nicht empfohlen). Geben Sie ein nicht-CIO-fähiges Verzeichnis an, und wiederholen Sie den Vorgang."},
    {"cs_twoSystemUpgradeNotSupported","Sie haben die Zwei-System-Upgradelösung gewählt, die in 12c Release 1 (12.1.0.1) und höher nicht unterstützt wird. Um mit dem Upgradeprozess fortzufahren, gehen Sie zum vorherigen Bildschirm zurück und wählen die Ein-System-Upgradelösung. Stellen Sie sicher, dass Sie das Installationsprogramm auf dem Host aufrufen, auf dem OMS ausgeführt wird."},
    {"cs_twoSystemUpgradeNotSupportedFor12c","Sie haben die Zwei-System-Upgradelösung gewählt. Dies wird bei 12c Release 1 (12.1.0.1) und höher nicht unterstützt. Führen Sie zuerst ein Upgrade auf 12c Release 2 (12.1.0.2) oder 12c Release 3 (12.1.0.3) mit der Ein-System-Upgradelösung mit dem entsprechenden Softwareinstallationsprogramm durch. Danach rufen Sie dieses 12c Release 4 (12.1.0.4) Installationsprogramm erneut auf, um das Upgrade auf das neueste Release durchzuführen."},

    {"cs_oneoffapplyLabel","Die erforderlichen One-off-Patches werden eingespielt."},
    {"cs_copyPluginsLabel","Plug-ins werden in das OMS-Standardverzeichnis kopiert."},
    {"cs_unzipWTLabel","WT.zip wird extrahiert"},

    {"cs_MDSUseriShouldExists","Die Datenbank, für die Sie Details angegeben haben, hat bereits ein gültiges SYSMAN-Schema, aber kein MDS-Schema. Stellen Sie sicher, dass die Datenbank auch ein MDS-Schema hat. Löschen Sie andernfalls das SYSMAN-Schema, und geben Sie die Datenbankdetails erneut an."},
    {"cs_OPSSUserShouldExists","Die Datenbank, für die Sie Details angegeben haben, hat bereits ein gültiges SYSMAN-Schema, aber kein OPSS-Schema. Stellen Sie sicher, dass die Datenbank auch ein OPSS-Schema hat. Löschen Sie andernfalls das SYSMAN-Schema, und geben Sie die Datenbankdetails erneut an."},
    {"cs_APMUserShouldExists","Die Datenbank, für die Sie Details angegeben haben, hat bereits ein gültiges SYSMAN-Schema, aber kein APM-Schema. Stellen Sie sicher, dass die Datenbank auch ein APM-Schema hat. Löschen Sie andernfalls das SYSMAN-Schema, und geben Sie die Datenbankdetails erneut an."},
    {"cs_reposIsNotProper","Die referenzierte Datenbank enthält kein gültiges Management Repository."},
    {"cs_plugininstallsummarytitle","Plug-ins installieren"},
    {"cs_hostnameNotAvailable","Hostname nicht aktualisiert"},
    {"cs_ddmprunning","The Enterprise Manager system is not fully upgraded to 12c release. The deferred data migration process is still running. Wait until the migration is complete, and then upgrade to 13c Release 3 (13.3.0.0)."},
    {"cs_admprunning","The Enterprise Manager system is not fully upgraded to 12c release. The accrued data migration process is still running. Wait until the migration is complete, and then upgrade to 13c Release 3 (13.3.0.0)."},
    {"cs_agentpendingactivation","The Enterprise Manager system is not fully upgraded to 12c release.  Some Management Agents are still in \"Activation Pending\" state, and they are yet to be switched over to the new Enterprise Manager system.  Wait until all the Management Agents are switched over, and then upgrade to 13c Release 3 (13.3.0.0)."},
    {"cs_corepluginMissingError" ,"Installation kann nicht fortgesetzt werden. Die folgenden Plug-ins sind im {0}-Verzeichnis der Enterprise Manager-Software nicht vorhanden.\n{1} "+
                          "\nUm das Problem zu beheben, extrahieren Sie alle ZIP-Dateien der Enterprise Manager-Software in ein Verzeichnis, und rufen Sie das Installationsprogramm erneut auf. "+
                          "Falls das Problem fortbesteht, laden Sie die komplette Enterprise Manager-Software erneut herunter."},
    {"cs_auto_updates_failure","Die angegebenen My Oracle Support-Zugangsdaten haben möglicherweise keine Berechtigung zum Herunterladen, oder es liegt ein Netzwerk- oder Proxyauthentifizierungsproblem vor. "+
                              "Prüfen Sie die Zugangsdaten sowie die Netzwerk- und Proxyauthentifizierungseinstellungen, und wiederholen Sie den Vorgang."},
    {"cs_secondOMSUpgradeError","Upgrade nicht möglich. Sie versuchen, einen zusätzlichen OMS upzugraden und nicht den ersten OMS, der mit dem Administrationsserver konfiguriert wurde. Upgraden Sie den ersten OMS, bevor sie zusätzliche OMS-Instanzen upgraden."},
    {"cs_seeddbAutoUpdatesError","Die Softwareupdates können nicht eingespielt werden. Sie haben die Details einer Datenbank angegeben, die mit den von Oracle bereitgestellten Datenbankvorlagen erstellt wurde. "+
                                "Das Installationsprogramm kann keine Softwareupdates automatisch in derartige Datenbanken einspielen. Laden Sie nach der Installation die Updates manuell herunter, und spielen Sie sie in die Datenbank ein."},
    {"cs_downloadpath","Die Updates wurden in das folgende Verzeichnis heruntergeladen."},
    {"cs_database_backup", "Bestätigen Sie, dass Sie ein Backup des Management Repositorys erstellt haben."},
    {"cs_disable_ddmp_jobs","DDMP-Jobs deaktivieren"},
    {"cs_database_backup_error", "Sie haben nicht bestätigt, dass Sie ein Backup des Management "+
                                 "Repositorys angefertigt haben. Zur Bestätigung aktivieren Sie das Kontrollkästchen. Wenn Sie kein Backup angefertigt haben, holen Sie dies jetzt nach und gehen dann zu dem Installationsprogramm zurück, um mit dem Upgrade fortzufahren."},
    {"cs_database_backup_error_silent", "Sie haben nicht bestätigt, dass Sie ein Backup des Management Repositorys angefertigt haben. Zur Bestätigung setzen Sie den Parameter REPOSITORY_BACKUP_DONE auf TRUE. Wenn Sie kein Backup angefertigt haben, holen Sie dies jetzt nach und setzen diesen Parameter auf TRUE. Danach fahren Sie mit dem Upgradevorgang fort."},
    {"cs_restartMsg","Das Installationsprogramm wird neu gestartet."},
    {"cs_memcheck","Für die gewählte Deployment-Größe benötigen Sie einen physischen Speicher von mindestens {0} GB. "+
                 "Sie haben aktuell nur einen physischen Speicher von {1} GB. Dies führt nicht dazu, dass "+
                 "die Installation nicht erfolgreich verläuft, wirkt sich jedoch auf die Performance von "+
                 "Enterprise Manager aus. Entweder brechen Sie das Installationsprogramm ab, weisen den erforderlichen Speicher zu und wiederholen "+
                 "die Installation, oder beenden Sie die Installation und weisen dann den erforderlichen Speicher zu."},
        
    {"cs_twoSystemUpgradeNotSupportedOnHost","Sie nehmen ein Upgrade auf einen Host vor, auf dem bereits ein Management Agent installiert ist, der den Upgrade-OMS verwendet. Oracle empfiehlt, dass Sie einen sauberen, neuen Host für das Upgrade auf Enterprise Manager Cloud Control 12c Release 4 (12.1.0.4) mit der Zwei-System-Upgradelösung verwenden. Stellen Sie deshalb sicher, dass auf dem Host nicht bereits ein Management Agent installiert ist. "},
    {"cs_config_sw_lib","Oracle-Software-L&ibrary konfigurieren"},
    {"cs_swlib_location","Verzeichnis der Software-&Library"},
    {"cs_upgrade_compatibility_info", "Based on the Bundle Patch (BP) / Release Update (RU) applied in your OMS home, it is strongly recommended to apply the latest Oracle Enterprise Manager 24ai Release 1 Updates as available. Check MOS Doc ID 3050869.2 for Oracle recommended Release Updates and detailed information."},
    {"cs_swlibLocationNullError","Sie haben kein gültiges Verzeichnis für die Konfiguration der Software-Library angegeben. Geben Sie den absoluten Pfad zu einem Verzeichnis mit Schreibberechtigungen ein, und wiederholen Sie den Vorgang."},
    {"cs_swlibLocationAbsPathError",
         "Geben Sie den absoluten Pfad zu einem Verzeichnis ein, in dem die Software-Library konfiguriert werden kann."},
    {"cs_swlibLocationPermError","Sie haben ein Software-Library-Verzeichnis angegeben, das keine Schreibberechtigung hat. Geben Sie ein anderes Verzeichnis an, und wiederholen Sie den Vorgang."},
    {"cs_swlibLocationNonempty","Sie haben ein Software-Library-Verzeichnis angegeben, das nicht leer ist. Leeren Sie dieses, oder geben Sie ein anderes Verzeichnis an."},             
    {"cs_swlibLocationIsInsideMiddleware","Sie haben ein ungültiges Software-Library-Verzeichnis angegeben. Stellen Sie sicher, dass das angegebene Software-Library-Verzeichnis außerhalb des Middleware Homes angelegt ist."},               
    {"cs_swlibtitle","Wenn Sie ein Setup mit mehreren OMS planen, geben Sie ein freigegebenes Verzeichnis ein, auf das alle OMS-Instanzen zugreifen können."},
    {"cs_swlibNotSelected","Sie haben sich während der Installation dafür entschieden, die Software-Library nicht zu konfigurieren. Die Software-Library ist zum Ausführen von Schlüsselvorgängen innerhalb von Enterprise Manager erforderlich, weshalb von Oracle empfohlen wird, die Software-Library über das Installationsprogramm automatisch zu konfigurieren."},
    {"cs_asmDiskDoesnotExists","Sie haben eine ASM-Datenträgergruppe \"{0}\" angegeben, die nicht in der Datenbank vorhanden ist. Geben Sie eine der folgenden vorhandenen Datenträgergruppen an: \"{1}\" "},    
    {"cs_pluginvalidtion_recommendation","Empfehlung:"},
    {"cs_pluginvalidtion_errorlbl", "Fehler:"},    

    {"cs_longPath","Sie haben einen Pfad mit mehr als {0} Zeichen angegeben. Ändern Sie die Länge des Pfads in weniger als {0} Zeichen, und wiederholen Sie den Vorgang."},

    { "cs_DBPatches","The Oracle Database, which houses the Management Repository, requires some mandatory patches as described in the Enterprise Manager Cloud Control Upgrade Guide. Make sure you apply the patches before upgrading the Enterprise Manager system. If you do not apply the patches, your Management Repository upgrade might fail."
                        +"\n\nIf you have already applied the patches, click OK and proceed with the upgrade. Otherwise, search and download the patches from My Oracle Support, and apply them immediately following the instructions outlined in the patch ReadMe."
                        +"\n\nFor information about the patches that are required, see \"Getting Started\" chapter of the Oracle Enterprise Manager Cloud Control Upgrade Guide available at https://docs.oracle.com/en/enterprise-manager/cloud-control/enterprise-manager-cloud-control/24.1/index.html"} ,
    
    { "cs_DBRecommendedPatchesForInstall","Die Oracle-Datenbank ({0}), die das Management-Repository enthält, erfordert einige obligatorische Patches. Stellen Sie sicher, dass die Patches in die Datenbank eingespielt wurden, bevor Sie das Enterprise Manager-System installieren."
                        +" Wenn Sie die Patches nicht einspielen, ist die Management-Repository-Konfiguration möglicherweise nicht erfolgreich."
                        +"\n\nWenn Sie die Patches bereits eingespielt haben, klicken Sie auf \"OK\", und fahren Sie mit der Installation fort."
                        +" Andernfalls müssen Sie die Patches in My Oracle Support suchen und herunterladen und sofort wie in den Anweisungen in"
                        +" der ReadMe-Datei zum Patch beschrieben einspielen.\n\n"},
      
    { "cs_DBRecommendedPatchesForUpgrade","Die Oracle-Datenbank ({0}), die das Management-Repository enthält, erfordert einige obligatorische Patches. Stellen Sie sicher, dass die Patches in die Datenbank eingespielt wurden, bevor Sie das Enterprise Manager-System upgraden."
                        +" Wenn Sie die Patches nicht einspielen, verläuft das Management-Repository-Upgrade möglicherweise nicht erfolgreich."
                        +"\n\nWenn Sie die Patches bereits eingespielt haben, klicken Sie auf \"OK\", und fahren Sie mit dem Upgrade fort."
                        +" Andernfalls müssen Sie die Patches in My Oracle Support suchen und herunterladen und sofort wie in den Anweisungen in"
                        +" der ReadMe-Datei zum Patch beschrieben einspielen.\n\n"} ,
      
    {"cs_GenericDBPatches","- Spielen Sie bei Unix- und Microsoft Windows-Plattformen den generischen Patch {0} ein\n"},
    {"cs_UNIXDBPatches"," - Spielen Sie bei Unix-Plattformen den Patch {0} ein\n"},
    {"cs_PlatFormDBPatches"," - Spielen Sie bei {0}-Plattformen den Patch {1} ein\n"},                
    
    {"cs_incompatibleAgents","Die folgenden Management Agents, die mit den OMS-Instanzen kommunizieren, die Sie upgraden möchten, sind für das Upgrade nicht kompatibel. Nehmen Sie zuerst ein Upgrade auf die OMS-Version vor, und wiederholen Sie den Versuch dann.\n\n{0}"},
    {"cs_InvalidDBDetails","Sie haben eine ungültige Datenbank angegeben. Die Datenbank enthält keine Enterprise Manager-Schemas, die upgegradet werden können. Geben Sie die Details einer gültigen Datenbank an, die upgegradet werden kann."},    
    {"cs_unzipError","Exception beim Extrahieren der {0}-Datei, Exception-Meldung: {1}."+
                     "\nWeitere Einzelheiten finden Sie in den Logdateien unter: {2}"},    
    {"cs_unsupportedseed","Sie haben die Details einer Datenbankinstanz mit einem vorkonfigurierten Management Repository angegeben. Die Datenbankinstanz und das Management Repository wurden jedoch mit einer Datenbankvorlage erstellt, die nicht für das Enterprise Manager-Release ausgelegt ist, das Sie installieren. Verwerfen Sie diese Datenbankinstanz, erstellen Sie eine andere Instanz, konfigurieren Sie Management Repository in dieser Instanz mit der richtigen Vorlage im Voraus, und wiederholen Sie den Vorgang."},
    {"cs_CDBError","Sie haben die Details einer Containerdatenbank (CDB) angegeben. Das Management Repository kann nicht in einer CDB konfiguriert werden. Geben Sie stattdessenden Servicenamen einer integrierbaren Datenbank (PDB) an, und wiederholen Sie den Vorgang."},

    {"sharedStorageConfiguredNotMount","Der freigegebene Speicherort für BI Publisher ist auf dem ersten OMS-Host konfiguriert."},
    {"sharedStorageConfiguredNotMountOnNT","Es kann nicht geprüft werden, ob das angegebene Verzeichnis freigegeben ist. Stellen Sie sicher, dass ein freigegebenes Verzeichnis für BI Publisher auf dem ersten OMS-Host konfiguriert ist und dass alle zusätzlichen OMS-Hosts Zugriff auf dieses Verzeichnis haben."},

    //Show updates         
    {"cs_showUpdatesDesc","Die folgenden Updates wurden gefunden. Anwendbare "+
         "Updates werden beim Deployment verwendet. Klicken Sie auf \"Hilfe\", um weitere Details abzurufen.\n"},        
    {"cs_installerupdatesLabel","Installer"},
    {"cs_platformPatchesupdatesLabel","Patch"},
    {"cs_pluginupdatesLabel","Plug-in"},
    {"cs_pluginPatchesupdatesLabel","Plug-in-Patch"},
    {"cs_allupdatesLabel","Alle"},
    {"cs_installUpdatesLinkLabel", "Verfügbare Updates:"},
    {"cs_pluginupdatesUpdatesLabel","Updates"},
    {"cs_pluginupdatesUpdateLabel" ,"Aktualisieren"},
    {"cs_downloadLocationNullError","Sie haben kein Verzeichnis angegeben, in das die Updates heruntergeladen und gespeichert werden können. Geben Sie den absoluten Pfad zu einem Verzeichnis mit Schreibberechtigungen ein, und wiederholen Sie den Vorgang."},
    {"cs_downloadLocationAbsPathError","Geben Sie den absoluten Pfad zu einem Downloadverzeichnis mit Schreibberechtigungen ein."},
    {"csdownloadLocationNonempty","Das angegebene Downloadverzeichnis enthält das Unterverzeichnis \"{0}\", das nicht leer ist. Leeren Sie dieses, oder geben Sie ein anderes Verzeichnis ein."},
    {"cs_downloadLocationPermError","Sie haben ein Downloadverzeichnis ohne Schreibberechtigung angegeben. Geben Sie ein anderes Verzeichnis an, das Schreibberechtigungen hat, und wiederholen Sie den Vorgang."},
    {"cs_createFarbError","Exception beim Erstellen der Binärdateien des Archiv-Repositorys der {0}-Funktion für Plug-in aufgetreten.\n"},
    {"cs_pluginInstallError","Exception bei Installation von Plug-in {0} aufgetreten\n"},   

    {"cs_downloadLocationNullError","Sie haben kein Verzeichnis angegeben., um die heruntergeladenen Updates zu speichern. Geben Sie den absoluten Pfad zu einem Verzeichnis mit Schreibberechtigungen ein."},
    {"cs_downloadLocationAbsPathError","Geben Sie den absoluten Pfad für das Downloadverzeichnis an"},

    {"csdownloadLocationNonempty","Das angegebene Verzeichnis enthält das Unterverzeichnis \"{0}\", das nicht leer ist. Leeren Sie dieses, oder geben Sie ein anderes Downloadverzeichnis an."},            
    {"cs_downloadLocationPermError","Das angegebene Downloadverzeichnis hat keine Schreibberechtigungen."},    

    {"cs_createFarbError","Exception beim Erstellen der Binärdateien des Archiv-Repositorys der {0}-Funktion für Plug-in.\n"},
    {"cs_pluginInstallError","Exception bei Installation von Plug-in {0} aufgetreten\n"},                
    
    {"cs_stopOMS","Stellen Sie vor dem Konfigurieren der Bit sicher, dass Sie den emctl-Befehl auf dem alten OMS-Standardverzeichnis ausführen, um alle aktuell ausgeführten OMS-Instanzen zu stoppen.\n\n\t<old OMSHOME>/bin/emctl stop oms -all\n"},
    
    {"cs_stopADPEngines","Anwendungsabhängigkeit- und Performance-Engines (ADP-Engines) sind in Ihrer Umgebung konfiguriert. Prüfen Sie, ob diese hochgefahren sind. Wenn ja, prüfen Sie ob der Admin-Server hochgefahren ist und stoppen die ADP-Engines. Nachdem das Upgrade erfolgreich verlaufen ist, werden die ADP-Engines automatisch gestartet. Um zu prüfen, ob der Admin-Server gestartet ist, führen Sie \"emctl status oms -details \" aus. \n Um die ADP-Engines zu stoppen, führen Sie auf jeder OMS-Instanz \"emctl extended oms jvmd stop -all\" aus. Weitere Einzelheiten finden Sie im Oracle Enterprise Manager Cloud Control Upgrade Guide."},

    {"cs_emprereqkit_processing","Datenbankbezogene Voraussetzungsprüfungen werden ausgeführt. Bitte haben Sie einen Moment Geduld."},
    {"cs_processingTitle", "Verarbeitung"},    
    {"cs_port_processing","Empfohlene Portbezogene Voraussetzungsprüfungen werden ausgeführt. Bitte haben Sie einen Moment Geduld."},

    {"cs_oracleEmdrepMonitoringAgent","Der Management Agent \"{0}\" überwacht das Management Service- und Repository-"+
                                             "Ziel. Oracle empfiehlt, diesen Management Agent zu stoppen und dann mit dem Upgrade fortzufahren."},

    {"AGENT_WO_PATCH","Bevor Sie fortfahren, spielen Sie die folgenden Patches in den Management Agents ein, die auf IBM Linux on z System- und IBM AIX-Betriebssystemen ausgeführt werden.\nPatch#{1} - Agent: {2} - Version: {0}\n"},
    {"cs_msgCharSet","Für EM-Repositorys wird die Verwendung des AL32UTF8-Zeichensatzes dringend empfohlen. AL32UTF8 ist Oracles Name für die standardmäßige Unicode-Codierung UTF-8, welche die universelle Unterstützung nahezu aller Sprachen weltweit ermöglicht."},
    
    {"cs_oldSwlibLocationPermError","- Die folgenden Verzeichnisse der Software-Library haben "+
                                        "keine Schreibberechtigung. Erteilen Sie diesen Verzeichnissen die Schreibberechtigung, und wiederholen Sie den Vorgang."},

    {"cs_standByOMSExist","Löschen Sie den Standby-OMS, bevor Sie mit dem Upgradeprozess fortfahren."},

    {"cs_oracle_patch_processing","Patchvoraussetzungsprüfungen werden ausgeführt. Bitte haben Sie einen Moment Geduld."},
     
     
    {"cs_emRootCertFailError","Upgrade kann nicht durchgeführt werden, weil das OMS aktuell mit SSL-Zertifikaten mit einer Schlüsselstärke von nur 512 Bit gesichert ist. Legen Sie die SSL-Zertifikate auf eine Schlüsselstärke von mindestens 1024 Bit fest, indem Sie wie in My Oracle Support-Hinweis 1611578.1 angegeben vorgehen, sichern Sie alle Management Agents neu, und fahren Sie dann mit dem Upgrade fort."},
    {"cs_customUploadConsoleWalletFailError","Upgrade kann nicht durchgeführt werden, weil das OMS aktuell mit Wallets eines anderen Herstellers gesichert ist, das SSL-Zertifikate mit einer Schlüsselstärke von nur 512 Bit enthält. Legen Sie die SSL-Zertifikate auf eine Schlüsselstärke von mindestens 1024 Bit fest, indem Sie wie in My Oracle Support-Hinweis 1399293.1 angegeben vorgehen, sichern Sie alle Management Agents neu, und fahren Sie dann mit dem Upgrade fort."},
    {"cs_internalError","Das Upgrade kann aufgrund eines internen Fehlers nicht durchgeführt werden."},

    {"cs_emKeyInternalError","Upgrade kann nicht durchgeführt werden, weil der emkey "+
                                      "im Management Repository nicht vorhanden ist. Kopieren Sie den emkey aus dem früheren Release von OMS, das Sie upgraden "+
                                      "möchten, in das Management Repository, indem Sie den folgenden Befehl ausführen, und fahren Sie dann mit dem Upgrade fort."
                                      +"\n  \"<ORACLE_HOME>/bin/emctl config emkey -copy_to_repos -sysman_pwd <sysman_pwd>\""},
    {"cs_pwdVerificationError","Oracle empfiehlt unbedingt, dass Sie die Kennwortverifizierungsfunktion in Ihrer Datenbank deaktivieren, bevor Sie fortfahren."},
    {"cs_oldInvMissing","Geben Sie das alte Enterprise Manager-Home-Bestandsverzeichnis als Parameter für den Installationsprogrammbefehl an, wenn UPGRADE_TRANSITION auf \"true\" gesetzt ist. "+
         "Der zu verwendende Parameter lautet: OLD_INVENTORY_LOCATION=<vollständiger Pfad zum alten Home-Bestandsverzeichnis>."},
    {"cs_oldInvInvalid","Geben Sie ein gültiges altes Enterprise Manager-Home-Bestandsverzeichnis an. Der zu verwendende Parameter lautet: "+
                         "OLD_INVENTORY_LOCATION=<vollständiger Pfad zum alten Home-Bestandsverzeichnis>."},
    {"cs_oldInvNoHomes","Geben Sie ein gültiges altes Enterprise Manager-Home-Bestandsverzeichnis an. Der zu verwendende Parameter lautet: OLD_INVENTORY_LOCATION=<vollständiger Pfad zum alten Home-Bestandsverzeichnis>. "+
                         "Das angegebene Bestandsverzeichnis muss ein upgradefähiges Enterprise Manager-Home enthalten."},

    {"cs_md5CertCheckError","The upgrade process has detected MD5 certificate usage for some "+
                             "agent-OMS communication. These hosts and related targets will continue "+
                             "to be managed post-upgrade. However, it is strongly recommended to reconfigure them "+
                             "to use SHA-based certificates, since future versions of Enterprise Manager may not support MD5 certificates.\n"+                             
                             "Review the file {0} to find the agents that use MD5-based certificates. "+
                             "Follow the instructions outlined in My Oracle Support note 2179909.1 to reconfigure them with SHA-based certificates."},
    {"cs_exitInstaller=", " It is recommended to exit the installer before undeploying the obsolete plug-ins."},

    {"S_OCM_PAGE_TITLE", "Sicherheitsupdates konfigurieren"},
    {"S_OCM_PROVIDE_EMAIL_ADDRESS", "Geben Sie Ihre E-Mail-Adresse an, wenn Sie über "+ "Sicherheitsrisiken Ihrer Konfiguration informiert werden möchten."},
    {"S_OCM_EMAIL_ADDRESS", "E-&Mail:"},
    {"S_OCM_RECEIVE_SECURITY_UPDATES", "I&ch möchte Sicherheitsupdates über My " + "Oracle Support erhalten."},
    {"S_OCM_PASSWORD", "My &Oracle Support-Kennwort:"},
    {"S_OCM_EMAIL_TIP", "Am einfachsten ist es, wenn Sie Ihre E-Mail-Adresse und Ihren "+ "Benutzernamen für My Oracle Support verwenden."},
    {"S_OCM_SUPPORT_POLICY", "Prüfen Sie <a href=\"url\"> {0} </a>"},
    {"S_OCM_PROXY_TITLE", "Verbindung konnte nicht hergestellt werden"},
    {"S_OCM_PROXY_SERVER", "Proxy&server:"},
    {"S_OCM_PROXY_PORT", "Proxyp&ort:"},
    {"S_OCM_PROXY_USER", "Proxyben&utzername:"},
    {"S_OCM_PROXY_PWD", "Proxyk&ennwort:"},
    {"S_OCM_DECLINE_SECURITY_UPDATES", "Ich möchte &nicht über kritische Sicherheitsrisiken meiner Konfiguration informiert werden."},
    {"S_OCM_PROXY_DESC", "Proxyserverinformationen angeben."},
    {"S_OCM_PROXY_CANCEL", "Abbrechen"},
    {"S_OCM_PROXY_CONTINUE", "Weiter"},
    {"S_OCM_SUPPORT_POLICY_NAME", "Oracle Technical Support Policy"},
    {"S_OCM_PROXY_EMPTY", "Um eine Netzwerkverbindung herzustellen, geben Sie die "+ "Proxyinformationen an."},
    {"S_OCM_CONNECTION_ATTEMPTS", "Nach {0} weiteren nicht erfolgreichen Versuchen wird das Produkt anonym auf die angegebene E-Mail-Adresse registriert."},
    {"S_OCM_FAILED_CONNECTION_ATTEMPT", "Das Produkt wird anonym auf die angegebene E-Mail-Adresse registriert."},
    {"S_OCM_INVALID_METALINK_CREDENTIALS", "Ungültige My Oracle Support-Zugangsdaten. Geben Sie die korrekte E-Mail-Adresse und das korrekte Kennwort für die Anmeldung bei My Oracle Support ein."},
    {"S_OCM_DIRECT_CONNECTION_NOT_AVAILABLE", "Es konnte keine Netzwerkverbindung mit "+ "Oracle hergestellt werden. "+ "Wenn Ihre Systeme einen Proxyserver für ausgehende Internetverbindungen benötigen, geben Sie die Proxyserverinformationen ein. "+ "Sollte eine Netzwerkverbindung mit Oracle nicht möglich sein, setzen Sie \"{0}\" auf \"{1}\"."},
    {"S_OCM_INVALID_EMAIL_FORMAT", "Diese E-Mail-Adresse ist ungültig. Die E-Mail-Adresse "+ "muss ein \"@\"-Zeichen und mindestens einen Punkt (\".\") enthalten. "+ "Wenn Sie einen My Oracle Support-Account haben, geben Sie die "+ "E-Mail-Adresse für die Anmeldung bei My Oracle Support an. "+ "Beispiel: johndoe@mycompany.com"},

    {"S_OCM_INVALID_EMAIL_FORMAT_WITH_PASSWORD", "This is an invalid email address. The email address must contain "+
                          "one \"@\" symbol and at least one dot(\".\"). "+
                          "Since you want to receive security updates via My Oracle Support, "+
                          "specify the email address that you use to login to My Oracle Support, for example, johndoe@mycompany.com" },
    
    {"S_OCM_METALINK_USERNAME_EMPTY", "Das Feld \"E-Mail-Adresse\" darf nicht leer sein. Die E-Mail-Adresse muss ein \"@\"-Zeichen und mindestens einen Punkt (\".\") enthalten. Wenn Sie einen My Oracle Support-Account haben, geben Sie die E-Mail-Adresse für die Anmeldung bei My Oracle Support an. Beispiel: johndoe@mycompany.com"},

    {"S_OCM_RESPONSE_FILE_INVALID", "Die Antwortdatei \"{0}\" kann nicht gelesen werden oder ist nicht vorhanden."},
    {"S_OCM_PROXY_CONNECTION_FAILED", "Die Verbindung zu \"{0}\" kann nicht hergestellt werden."},
    {"S_OCM_PASSWORD_EMPTY", "Geben Sie das Kennwort für My Oracle Support an. Wenn Sie "+ "keine Sicherheitsupdates über My Oracle Support erhalten möchten, setzen Sie \"{0}\" auf \"{1}\"."},
    {"S_OCM_PASSWORD_EMPTY_UI", "Geben Sie das Kennwort für My Oracle Support an."},
    {"S_OCM_PROXY_CONNECTIVITY_ERROR_TITLE", "Konnektivitätsfehler"},
    {"S_OCM_PROXY_PASSWORD_EMPTY", "Geben Sie das Proxykennwort an."},
    {"S_OCM_PROXY_CONNECTION_ERROR", "Eine Netzwerkverbindung zum Proxyserver kann nicht hergestellt werden. "+ "Geben Sie die korrekten Proxydetails an."},
    {"S_OCM_PROVIDE_EMAIL_ADDRESS_WITH_LINK", "Provide your email address to be informed of security issues, install the product <br> and initiate Oracle Configuration Manager. <a href=\"url\">View details</a>."},
    {"S_CM_PROVIDE_EMAIL_ADDRESS_WITH_LINK_OUI","Geben Sie Ihre E-Mail-Adresse an, wenn Sie über Sicherheitsrisiken informiert werden möchten. Fahren Sie mit der Produktinstallation fort, und starten Sie Configuration Manager. <a href=\"url\">Details anzeigen</a>."},
    {"S_CM_PROVIDE_EMAIL_ADDRESS_WITH_LINK", "Provide your email address to be informed of security issues, install the product <br> and initiate "+"configuration manager. <a href=\"url\">View details</a>."},
    {"S_OCM_BROWSER_ERROR_TITLE", "Browser nicht gefunden"},
    {"S_OCM_POLICY_LOCATION", "http://www.oracle.com/support/policies.html"},
    {"S_OCM_POLICY_LAUNCH_ERROR", "Weitere Informationen erhalten Sie unter \"{0}\""},
    {"S_OCM_EMAIL_NOT_SPECIFIED", "My Oracle Support-Benutzername/-E-Mail-Adresse wurde(n) nicht angegeben"},
    {"S_OCM_SEC_UPDATES_QUESTION", "Möchten Sie wirklich nicht über kritische Sicherheitsrisiken Ihrer Konfiguration informiert werden?"},
    {"S_OCM_EMAIL_NOT_PROVIDED_FOR_SEC_ISSUES", "Sie haben keine E-Mail-Adresse angegeben."},
    {"S_OCM_OPATCH_EMAIL_ID_NOT_PROVIDED_MSG", "Sie haben keine E-Mail-Adresse für Benachrichtigungen zu Sicherheitsrisiken angegeben."},
    {"S_OCM_EMAIL_NOT_SPECIFIED_SILENT", "Sie haben keine E-Mail-Adresse angegeben. Wenn Sie keine Sicherheitsupdates erhalten wollen, setzen Sie \"{0}\" auf \"{1}\"."},
    {"S_OCM_PROVIDE_EMAIL_ADDRESS_WITH_LINK_2", "Geben Sie Ihre E-Mail-Adresse an, wenn Sie über Sicherheitsrisiken informiert werden möchten. Fahren Sie mit der Produktinstallation fort, und starten Sie Oracle Configuration Manager. <a href=\"url\">Details anzeigen</a>."},
    {"S_CM_PROVIDE_EMAIL_ADDRESS_WITH_LINK_2", "Geben Sie Ihre E-Mail-Adresse an, wenn Sie über Sicherheitsrisiken informiert werden möchten. Fahren Sie mit der Produktinstallation fort, und starten Sie Configuration Manager. <a href=\"url\">Details anzeigen</a>."},
    {"S_DECLINE_SECURITY_UPDATES_DESC", "OUI-Sessionvariable, mit der festgelegt wird, dass der Empfang von Sicherheitsupdates abgelehnt wird"},
    {"S_COLLECTOR_RESPONSE_FILE_DESC", "OUI-Sessionvariable, mit der der Speicherort der OCM-Antwortdatei bereitgestellt wird"},
    {"S_COLLECTOR_USE_OBFUSCATED_PASSWORDS_DESC", "OUI-Sessionvariable, mit der festgelegt wird, ob die für OCM angegebenen Schlüsselwörter verschlüsselt sind"},
    {"S_COLLECTOR_IGNORE_FAILURES_DESC", "OUI-Sessionvariable, mit der Fehler während OCM-Validierungen ignoriert werden"},
    {"S_COLLECTOR_UPGRADE_DESC", "OUI-Sessionvariable, mit der festgelegt werden kann, ob das angegebene OH bereits mit OCM konfiguriert ist und ein Upgrade erfordert"},
    {"S_OCM_VIEW_DETAILS_TEXT", "Details anzeigen"},
    {"S_SECURITY_UPDATES_VIA_METALINK_DESC", "OUI-Sessionvariable, mit der festgelegt wird, ob die Sicherheitsupdates über Metalink empfangen werden sollen"},
    {"S_COLLECTOR_IGNORE_CONFIGURATION_DESC", "OUI-Sessionvariable, mit der die OCM-Konfiguration ignoriert wird"},
    {"S_OCM_SERVER_CONNECTION_FAILED", "Konfiguration kann wegen eines Fehlers bei der Registrierung mit Oracle Configuration Manager-Server nicht durchgeführt werden."},
    {"S_OCM_PAGE_TITLE", "Sicherheitsupdates konfigurieren"},
    {"S_OCM_SUPPORT_HUB_TITLE", "Support Hub-URL:"},
    {"S_OCM_PROXY_OPTION_TITLE", "Proxy"},
    {"S_OCM_SUPPORT_HUB_DESC", "Oracle Support Hub"},
    {"S_OCM_SUPPORT_HUB_HELP", "<html><a href=\"www.oracle.com\">?</a></html>"},
    {"S_OCM_SUPPORT_HUB_THRU_PROXY", "Verbindung zu Support Hub über Proxy herstellen"},
    {"S_OCM_SUPPORT_HUB_DIRECT", "Verbindung zu Support Hub direkt herstellen <<"},
    {"S_OCM_CONNECTION_METHOD", " Verbindungsmethode:"},
    {"S_OCM_SUPPORT_HUB_INVALID_URL", "Dies ist ein ungültiger Repeater-URL. "+ "Der URL muss folgendes Format haben: "+ "<http/https>://<Repeater-Host>[:<Repeater-Port>], "+ "Beispiel: http://emi.company.com:4444"},
    {"S_OCM_SUPPORT_HUB_CONNECTION_ERROR", "Unable to connect using repeater. Please provide a valid repeater url"},
    {"S_OCM_SUPPORT_HUB_PROXY_CONNECTION_ERROR", "Unable to connect to repeater. Please provide correct repeater and/or proxy details"},
    {"S_ERROR", "Fehler"},
    
    {"LABEL_INFO_HYPERLINK", "Info"},
    {"PREREQ_CHECKAGAIN_BUTTON", "Check &Again"},
    {"PREREQ_AUTOFIX_BUTTON", "Auto &Fix"},

    {"SHOW_ALL", "Alle anzeigen"},
    {"SHOW_FAILED", "Show Failed/Warning"},
    {"SHOW_SUCCEEDED", "Erfolgreiche anzeigen"},
    {"DB_PREREQ_STATUS", "Status"},
    {"DB_PREREQ_FIXABLE", "Auto Fixable"},
    {"DB_PREREQ_TYPE", "Typ"},
    {"DB_PREREQ_FAILED_EXIST", "There is failed prerequisite , can't proceed with it."},
    //Prerequiste check checks
    {"GET_CONFIG_TYPE", "Check if valid management repository and Target exist." },
    {"GET_MGMT_TYPE", "Check if DB user's operation is completed." },
    {"GET_MGMT_TYPE_ERROR", "In your 13.5 OMS one of the life cycle operation is not successful. Make sure to complete the failed \"{0}\" operation and retry the upgrade." },
    {"NOSEEDUPGRADE", "Check Management Repository Database version compatibility." },
    {"NOSEEDUPGRADE_MIN_VERSION_CHECK", "Check Management Repository Database version compatibility." },
    {"UPGRADE_CHECKS", "Check Agent version compatibility." },
    {"CHECK_OBSOLETE_PLUGINS","Check for Obsolete plugins."},
    {"GET_SWLIB_LOC_FOR_UPG", "Check if software Library location is accessible." },
    {"GET_BP_AGENTLIST","Check Agent version compatibility."},
    {"CHECK_AGENT_PATCHES","Check if required patches are available on Agents."},
    {"GET_ORACLE_EMREP_TARGET_AGENT","Check if Agent running on Oracle Management Service."},
    {"GET_EMCA_CERTIFICATE","Check if secure OMS is upgradable."},
    {"PhysicalMemCheck","Check if physical Memory  is sufficient"},
    {"REPOSVERSIONCHECK","Check if repository version is valid"},
    {"EMSYSDEF_DBPATCHES","check if any database patches are required from EM System Definition of Install Updates"},
    {"CheckFirstMWHomeForOneSystemAddOMS", "Check if additional OMS  has same middleware home location as primary OMS."},
    {"GET_PLUGINS_FOR_ADD_OMS_UPGRADE","Check if plugins available for additional OMS upgrade"},
    {"GET_EXPIRED_CERTS_FOR_OMS_UPGRADE", "Self-signed certificate and custom third-party certificates expiry check on OMS"},
    {"GET_RECOM_EXPIRED_CUSTOM_CERT", "The custom third-party certificates on OMS have expired. Follow the MOS note 2202569.1 to renew the custom third-part certificates and retry the upgrade."},
    {"GET_RECOM_EXPIRED_DEFAULT_CERT", "The default self-signed certificate on OMS has expired. Follow the MOS note 2801064.1 to renew the default certificate and retry the upgrade."},
    {"GET_INSTALLED_PLUGINS", "Check installed plugins list"},               
    {"S_ERROR", "Fehler"},
    
    {"CLOUD_DB_CHECKBOX","Select if cloud database is used for Oracle Management Repository"},
    
    //Silent Installer Progress        
    {"SILENT_OMS_INSTALL_STARTED","Oracle Management Server installation started. This might take a while."},
    {"SILENT_OMS_INSTALL_COMPLETED","Oracle Management Server installation completed."},
    {"SILENT_AGENT_INSTALL_STARTED","Agent installation started. This might take a while."},
    {"SILENT_AGENT_INSTALL_COMPLETED","Agent installation completed."},
    {"SILENT_AGENT_STACK_PATCHES_STARTED","Going to apply stack Patches on Agent."},
    {"SILENT_AGENT_STACK_PATCHES_COMPLETED","Stack patches applied successfully on Agent."},
    {"SILENT_AGENT_INSTALL_DEFAULT_PLUGINS","Installing default plugins for Agent."},
    {"SILENT_APPLY_SYSTEM_PATCH_STARTED","Applying System patch. This might take a while."},
    {"SILENT_APPLY_SYSTEM_PATCH_COMPLETED","System patch applied successfully."},
    {"SILENT_APPLY_STACK_PATCHES_STARTED","Applying stack patches. This might take a while."},        
    {"SILENT_APPLY_STACK_PATCHES_COMPLETED","Stack Patches got applied Successfully."},
    {"SILENT_INVOKE_CONFIG_TOOL","Invoking Config tool. Starting Configuration phase."},    
    
    
    {"cs_migrateVerMsg","Based on the Release Update(RU) applied in your OMS home,"
                      +" it is strongly recommended to apply  Oracle Enterprise Manager 13c Release 5 Update {0}"
                      +" or later post upgrading the Enterprise Manager system."},
    {"cs_migrateVerMsg_gen","Based on the Bundle Patch (BP) / Release Update (RU) applied"
                      +" in your OMS home, it is strongly recommended to apply the latest"
                      +" Oracle Enterprise Manager 13c Release 5 Updates as available."},  
    
    {"cs_migrateVerMsgDisp","Checking the patch compatible version"},   

    
    //Silent Installer Progress        
    {"SILENT_OMS_INSTALL_STARTED","Oracle Management Server installation started. This might take a while."},
    {"SILENT_OMS_INSTALL_COMPLETED","Oracle Management Server installation completed."},
    {"SILENT_AGENT_INSTALL_STARTED","Agent installation started. This might take a while."},
    {"SILENT_AGENT_INSTALL_COMPLETED","Agent installation completed."},
    {"SILENT_AGENT_STACK_PATCHES_STARTED","Going to apply stack Patches on Agent."},
    {"SILENT_AGENT_STACK_PATCHES_COMPLETED","Stack patches applied successfully on Agent."},
    {"SILENT_AGENT_INSTALL_DEFAULT_PLUGINS","Installing default plugins for Agent."},
    {"SILENT_APPLY_SYSTEM_PATCH_STARTED","Applying System patch. This might take a while."},
    {"SILENT_APPLY_SYSTEM_PATCH_COMPLETED","System patch applied successfully."},
    {"SILENT_APPLY_STACK_PATCHES_STARTED","Applying stack patches. This might take a while."},        
    {"SILENT_APPLY_STACK_PATCHES_COMPLETED","Stack Patches got applied Successfully."},
    {"SILENT_INVOKE_CONFIG_TOOL","Invoking Config tool. Starting Configuration phase."},    

    
    {"cs_migrateVerMsg","Based on the Release Update(RU) applied in your OMS home,"
                      +" it is strongly recommended to apply  Oracle Enterprise Manager 13c Release 5 Update {0}"
                      +" or later post upgrading the Enterprise Manager system."},
    {"cs_migrateVerMsg_gen","Based on the Bundle Patch (BP) / Release Update (RU) applied"
                      +" in your OMS home, it is strongly recommended to apply the latest"
                      +" Oracle Enterprise Manager 13c Release 5 Updates as available."},  
    
    {"cs_migrateVerMsgDisp","Checking the patch compatible version"},   

    
    
    {"EM_UPGRADE_VER_CHECK","Based on the Release Update(RU) applied in your old OMS home"
                      +" apply the Oracle Enterprise Manager Update {0}"
                      +" or later in the bit-only mode and proceed with upgrade."
                      +" Check MOS Doc ID 3050869.2 for information regarding Oracle recommended Release Updates."},
  
    {"VCPlusCheckName", "Check if Microsoft VC++ is installed"}, 
    {"VCPlusCheckSuc", "Microsoft VC++ 2010, 2012 & 2015 Redistributable are installed on the host"}, 
    {"VCPlusCheckFail", "Microsoft VC++ {0} should be installed on the host to complete Oracle Enterprise Manager Configuration"}, 
    
    {"JDBC_BUG_FIX_CHECK", "Check if JDBC patch 31657681 is applied"},
    {"cs_jdbcBugShouldBeFixed", "JDBC patch 31657681 should be applied to get better db performance"},

    {"NO_RECORD_OPTION_FOR_SILENT", "-record option is not supported for silent install."},
    {"MISSING_RECORD_DEST_FILE", "Error: destnationFile value is missing."},
    
    {"cs_mdsActiveSessionPresent", "There are active sessions for SYSMAN_MDS user in the repository database. Execute \"emctl stop oms -all\" to close all the sessions and retry."},
 
    
    {"cs_oam_sso_notsupported", "Oracle Access Manager (OAM) SSO based authentication is not supported."
                                            + " Convert the OAM to Security Assertion Markup Language (SAML) based"
                                            + " SSO authentication by following the MOS Doc ID 3050669.1 and then retry the upgrade."},
    
    
    {"CHECK_CSA_PLUGIN","Check for CSA plug-in on Agents."},
    {"CHECK_CSA_PLUGIN_REC_MSG","Undeploy the CSA plug-in from below Agents using: "
                                + "emcli undeploy_plugin_from_agent -plugin=\"oracle.sysman.csa\" "
                                + "-agent_names=\"agent1[;agent2...]\" [-delete_targets]\n"
                                +"[ ] indicates that the parameter is optional.\n\n{0}"},
    {"CHECK_TLS_VERSION","Check for Agent TLS v1 or v1.1 usage"},
    {"CHECK_TLS_VERSION_REC_MSG","Ensure that agents are secured with the TLS v1.2 protocol. "
                                  +"The list of agents using unsupported protocols can be found "
                                  +"at {0}. To secure agents with the TLS v1.2 protocol, refer to "
                                  +"document https://docs.oracle.com/en/enterprise-manager/cloud-control/enterprise-manager-cloud-control/13.5/emadm/emctl-commands-management-agent.html"},

    {"MISSING_AGENT_BASE_DIR","Error: New Agent Base directory is missing. "
                              + "Please provide new agent base directory and retry upgrade."},
    {"MISSING_CENTRAL_AGENT","NOTE: No Central Agent found associated with current Enterprise Manager"},
    {"UPGRADE_CENTRAL_AGENT","NOTE: The below Central Agent will be upgraded. \nOld Agent Home: {0}"
                           + " \nNew Agent Home: {1} " },
    
    {"CHECK_EXADATA_TARGETS","Check for Exadata 12c targets"},
    {"CHECK_EXADATA_TARGETS_REC_MSG","There are Exadata 12c target types detected in your "
                                      + "environment that are obsoleted in this version of EM. "
                                      + "Follow the doc 'https://docs.oracle.com/en/enterprise-manager/"
                                      + "cloud-control/enterprise-manager-cloud-control/13.5/emxig/"
                                      + "exadata-database-machine-discovery.html#GUID-1D5FD7D1-5D3D-4B58-BAD6-"
                                      + "91B6DE3B08EE' to convert Database Machine targets with 12c target types "
                                      + "to 13c using the console before proceeding with the upgrade."},
    
    //lcm user changes
    {"cs_lcmuser_validation", "The DB username should be at least 8 characters and no more than 30 characters long, and it should always begin with SYSMAN_"},
    {"cs_inValidLCMUser", "Provided user is not a valid LCM user perform install/upgrade"},
    {"cs_lcm_user_alreadyExist", "The non-SYS user {0} already exist in the repository database. You cannot create another non-SYS user. Use the same non-SYS user to proceed with installation."},
    {"DB_USER_BUTTON_LABEL_UPGRADE", "Perform &Upgrade using non-SYS user"},
    {"DB_USER_BUTTON_LABEL_INSTALL", "Perform &Installation using non-SYS user" },  
    {"DB_USER_BUTTON_LABEL_EMPREREQ", "Execute &prereqs using non-SYS user" },
    {"SYS_BUTTON_LABEL_INSTALL", "&Perform Installation using SYS user" }, 
    {"SYS_BUTTON_LABEL_UPGRADE", "&Perform Upgrade using SYS user" }, 
    {"SYS_BUTTON_LABEL_EMPREREQ", "&Execute prereqs using SYS user" },
    {"SWITCHING_USER_NOT_ALLOWED", "Switching between users is not allowed. The previous LCM operation was performed using the {0} user. Use the {0} user to continue this operation."},
    {"DB_USER_DETAIL_INSTALL_NOTES1", "\t(SYS is the default user in the repository database for installation.)"},
    {"DB_USER_DETAIL_INSTALL_NOTES2", "\t(The non-SYS user option is to avoid using a SYS user for installation. If the specified user does not exist, the installer will create a non-SYS user with a username starting with SYSMAN_<username> in the repository database.)"},
    {"DB_USER_DETAIL_UPG_NOTES1", "\t(SYS is the default user in the repository database for upgrade.)"},
    {"DB_USER_DETAIL_UPG_NOTES2", "\t(The non-SYS user option is to avoid using a SYS user for upgrade. If the specified user does not exist, the installer will create a non-SYS user with a username starting with SYSMAN_<username> in the repository database.)"},
    {"RCU_LOG_FILEPATH_ERROR", "Error in user creation. Please refer log file {0} for details"},
    {"CREATE_USER_CONFIRMATION_MSG", "A new database user will be created in the repository database and this user will be used for further tasks during the installation." },
    //lcm user changes end

    {"CHECK_EXADATA_TARGETS","Check for Exadata 12c targets"},
    {"CHECK_EXADATA_TARGETS_REC_MSG","There are Exadata 12c target types detected in your "
                                      + "environment that are obsoleted in this version of EM. "
                                      + "Follow the doc 'https://docs.oracle.com/en/enterprise-manager/"
                                      + "cloud-control/enterprise-manager-cloud-control/13.5/emxig/"
                                      + "exadata-database-machine-discovery.html#GUID-1D5FD7D1-5D3D-4B58-BAD6-"
                                      + "91B6DE3B08EE' to convert Database Machine targets with 12c target types "
                                      + "to 13c using the console before proceeding with the upgrade."},

    {"CHECK_OMS_RU_VERSION_REC_MSG", "The release update (RU) version {0} applied to the old middleware home "
                                     + "does not meet the minimum RU version requirement. Ensure that you update "
                                     + "the old middleware home to 13.5.0.22 (RU22) or a later version before proceeding with the upgrade."},
    
    //Actualization screen in EMPreReqKit
    {"ACTUALIZATION_ERROR_MSG","Error in running actualization. Check install logs for more details."},
    {"ACTUALIZATION_PAGE_TITLE","Actualization"},
    {"ACTUALIZATION_PAGE_NAVTITLE","Actualization Details"},
    {"ACTUALIZATION_COMPLETED_MSG","Actualization Completed."},
    {"ACTUALIZATION_START_MSG","Actualization started. This might take a while."},
    {"ACTUALIZATION_COMPLETED_LABEL_MSG","Actualization completed"},
    {"ACTUALIZATION_FAILED_LABEL_MSG","Actualization failed"},
    {"ACTUALIZATION_FAILED_POPUP_MSG","Actualization process failed. Refer log file {0} for details."},
    {"ACTUALIZATION_INPROGRESS_LABEL_MSG","Actualization is in progress . . ."},
    {"ACTUALIZATION_PERCENTAGE_COMPLETED_INFO","Percentage completed: "},
    {"ACTUALIZATION_PREPARING_LABEL_MSG","Preparing for actualization . . ."},
    {"ACTUALIZATION_DESCRIPTION_SCREEN_MSG","Your Enterprise Manager has multiple editions in the repository database. Therefore, the actualization process must be run before upgrading to Enterprise Manager 24ai Release 1. The actualization may take around an hour to complete and does not impact the running EM system.\nNOTE: Actualization can also be performed as part of EMPrereqKit. To do this, close the installer and restart it using the command 'em_linux64.bin EMPREREQ_KIT=TRUE'. Alternatively, to start the actualization process now, click the Start button."},
    {"CHECK_VT_PLUGIN","Check for VT plug-in on Agents."},
    {"CHECK_VT_PLUGIN_REC_MSG","Undeploy the VT plug-in from below Agents using: "
                                + "emcli undeploy_plugin_from_agent -plugin=\"oracle.sysman.vt\" "
                                + "-agent_names=\"agent1[;agent2...]\" [-delete_targets]\n"
                                + "[ ] indicates that the parameter is optional.\n\nAgents list can be found below: \n{0}"},

    { "cs_seeddbNotSupportedError", "DB template can not be used to configure a software-only Oracle Home where a Release Update (RU) has already been applied."
                                     +"Please refer MOS Doc ID 3093302.1 for details." },
    {"cs_atpdbPassword", "Please provide correct DB Password."},
    {"cs_nonATPSDetailsNtAllowed", "Please verify provided ATPS db details."},
    {"cs_mandatoryATPSInput", "For ATPS DB, the following inputs are mandatory. Please ensure all are provided.\n{0}"},
{"DB_TYPE","DB_TYPE"},
    {"DB TYPE","DB TYP&E"},
    {"ATPS_WALLET_LOCATION_LABEL", "Wallet Location"},
    {"ATPS_WALLET_PASSWORD_LABEL", "Wallet-Kennwort"},
    {"cs_walletGenerationError", "Not able to read wallet information. Make sure provided wallet location and wallet password are correct."},
    {"cs_zipFileFormatError", "Please choose a ZIP file for the wallet location."},
    {"cs_nullWallet", "Please provide valid wallet location."},
    {"cs_walletDirAbsPathError", "Specify absolute wallet File path."},
    {"cs_walletFiledoesnotexist", "Specified wallet file path does not exists."},
    {"cs_walletPasswordNull", "Please provide valid wallet Password."},
    {"cs_atpsdb_passwordNull", "Enter the dbPassword to connect to the database where you want to configure the Management Repository."},
    {"cs_atpsWalletReadingException", "Unable to read consumer service details form wallet."},
    {"cs_atpsConStrNotExist", "Provided wallet has missing db connect string details."}
  };
                                                                               
}
