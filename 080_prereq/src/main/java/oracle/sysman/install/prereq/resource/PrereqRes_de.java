/*
 * Supplies the German text for the installer's prerequisite checks as a table of key/value pairs,
 * and offers a shared, lazily loaded accessor for the PrereqRes bundle family. ResourceBundle
 * lookups reach the table through getContents, which ListResourceBundle reads once when it builds
 * its key map. getResBundle does not return this class directly: it asks ResourceBundle.getBundle
 * for the family under the JVM default locale, then falls back to English. It stores the outcome
 * in the static field ms_rbBundle, so later calls return it without another lookup. Most checks
 * use four keys that share a stem: the stem itself, then _DESCRIPTION, _ERROR and _ACTION.
 */
package oracle.sysman.install.prereq.resource;

import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * The _de suffix lets ResourceBundle.getBundle select this class for German locales of the base
 * name PrereqRes. Keys missing here are then searched in the parent bundle of that family, when
 * such a bundle exists.
 */
public class PrereqRes_de extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this on the first key lookup and turns each inner two-element array
   * into a map entry, with the first element as the key. A null key or value in the table makes
   * that load fail with NullPointerException. If a key appeared twice, the later pair would
   * replace the earlier one in the map.
   */
  public Object[][] getContents()
  {
    // Each call returns the same static array, not a copy, so the table is built once per class
    // load.
    return contents;
  }

  /**
   * Returns the cached family bundle, loading it on the first call, or null when neither lookup
   * succeeds. Because the first non-null result is kept, a later change to Locale.getDefault()
   * does not change what this returns. For example, a JVM that starts under Locale.GERMANY and
   * later switches to French still gets the bundle resolved for German.
   */
  public static ResourceBundle getResBundle()
  {
    // A non-null cache ends the method at once. A null cache, including one left by an earlier
    // failed attempt, sends the call through both lookups again, so a failure is retried on every
    // call rather than remembered.
    if (ms_rbBundle != null)
      return ms_rbBundle;

    // The try covers only the default-locale lookup, so its failure can still be answered by the
    // English attempt below.
    try
    {
      // Resolves the base name against the default locale, so a German default would select this
      // class. getBundle throws MissingResourceException when no candidate bundle for the name can
      // be found, and the catch then moves on to the English attempt.
      ms_rbBundle = ResourceBundle.getBundle("oracle.sysman.install.prereq.resource.PrereqRes",Locale.getDefault());
    }
    catch (Exception e)
    {
      // A nested try keeps a second failure from escaping, so the method reports failure by
      // returning null rather than throwing.
      try
      {
        // getBundle still tries the default-locale and base-name candidates after the requested
        // English ones. This attempt can therefore succeed where the first did not when an English
        // bundle of the family exists but neither a default-locale bundle nor a base bundle does.
        ms_rbBundle = ResourceBundle.getBundle("oracle.sysman.install.prereq.resource.PrereqRes",Locale.ENGLISH);
      }
      catch(Exception e2)
      {
        // Both lookups failed. Storing null leaves the cache empty, so callers get null now and
        // the next call retries both lookups.
        ms_rbBundle = null;
      }
    }

    // Returns whichever bundle one of the attempts stored, or the value cached by an earlier call.
    return ms_rbBundle;
  }


  /**
   * A package-private static cache shared by every caller of getResBundle. It is written only
   * inside that method and read there without locking, and it starts as null, which means nothing
   * has been loaded yet.
   */
  static ResourceBundle ms_rbBundle = null;

  /**
   * Each inner array is one pair: a lookup key, then the text shown for it. Keys match exactly and
   * case-sensitively, so http_proxy_description and emcli_state_dir_description must be requested
   * in lower case, unlike EMCLI_STATE_DIR_ERROR. Entries marked DO NOT LOCALIZE hold patterns in
   * java.text.MessageFormat syntax, where {0}, {1} and {2} are argument positions. Formatting
   * OIPCH0006 with 5 gives 5GB, and formatting 9002 with 512 and MB gives 512MB. In that syntax
   * the doubled apostrophes in 9001 print as single quotes around the argument, and the \n
   * sequences in the hostname action start new lines.
   */
  static final Object[][] contents =
  {
    // LOCALIZE THIS
    {
      "S_CHECK_ORACLE_HOME_COMPATIBILITY",
      "Auf Inkompatibilitäten bei Oracle-Standardverzeichnissen wird geprüft..."
    },
    // LOCALIZE THIS
    {
      "S_CHECK_ORACLE_HOME_COMPATIBILITY_DESCRIPTION",
      "Prüft, ob das angegebene Oracle-Standardverzeichnis bereits eine installierte Software enthält, die mit der Software inkompatibel ist, die installiert werden soll."
    },
    // LOCALIZE THIS
    {
      "S_CHECK_ORACLE_HOME_COMPATIBILITY_ERROR",
      "Enterprise Manager Cloud Control 13c kann nicht im angegebenen Oracle-Standardverzeichnis installiert werden."
    },
    // LOCALIZE THIS
    {
      "S_CHECK_ORACLE_HOME_COMPATIBILITY_ACTION",
      "Wählen Sie ein neues Oracle-Standardverzeichnis. "
    },
    // LOCALIZE THIS
    {
      "S_CHECK_GLIBC",
      "Es wird geprüft, ob das erforderliche glibc-Package auf dem Host installiert ist."
    },

    // LOCALIZE THIS
    {
      "S_CHECK_GLIBC_DESCRIPTION",
      "Prüft, ob die Mindestversion des erforderlichen glibc-Packages auf dem Host installiert ist."
    },

    // LOCALIZE THIS
    {
      "S_CHECK_GLIBC_ERROR",
      "Das benötigte glibc-Package ist nicht auf dem Host installiert. Installieren Sie die erforderliche Mindestversion des Packages, und wiederholen Sie den Vorgang."
    },

    // LOCALIZE THIS
    {
       "S_CHECK_GLIBC_ACTION",
       "Möglicherweise ist die erforderliche GLIBC schon installiert, durch die diese GLIBC wiederum veraltet sind. In diesem Fall können Sie erfolgreich mit der Installation fortfahren. Sonst wird empfohlen, dass Sie nicht fortfahren."
    },

    // LOCALIZE THIS
    {
      "S_CHECK_PACKAGES",
      "Es wird geprüft, ob die erforderlichen Packages auf dem Host installiert sind."
    },

    // LOCALIZE THIS
    {
      "S_CHECK_PACKAGES_DESCRIPTION",
      "Prüft, ob die Mindestversionen der erforderlichen Packages im System installiert sind."
    },

    // LOCALIZE THIS
    {
      "S_CHECK_PACKAGES_ERROR",
      "Einige erforderliche Packages fehlen. Installieren Sie diese, und wiederholen Sie den Vorgang."
    },

    // LOCALIZE THIS
    {
      "S_CHECK_PACKAGES_ACTION",
      "Möglicherweise wurden Packages installiert, durch die die erwarteten Packages veraltet sind. In diesem Fall können Sie mit der Installation fortfahren. Andernfalls wird empfohlen, dass Sie nicht fortfahren."
    },

    // LOCALIZE THIS
    {
      "S_CHECK_ORACLE_HOME_FREESPACE",
      "Prüfung auf ausreichenden Speicherplatz im Oracle Home wird durchgeführt..."
    },

    // LOCALIZE THIS
    {
      "S_CHECK_ORACLE_HOME_FREESPACE_DESCRIPTION",
      "Prüft, ob im Oracle Home der erforderliche Speicherplatz vorhanden ist."
    },

    // LOCALIZE THIS
    {
      "S_CHECK_ORACLE_HOME_FREESPACE_ERROR",
      "Im Oracle Home ist der erforderliche Speicherplatz nicht vorhanden."
    },

    // LOCALIZE THIS
    {
      "S_CHECK_ORACLE_HOME_FREESPACE_ACTION",
      "Geben Sie entweder den erforderlichen Speicherplatz frei, oder geben Sie ein anderes Oracle Home-Verzeichnis ein, und wiederholen Sie den Vorgang."
    },

    // LOCALIZE THIS
    {
      "S_COMP_CHECK",
     "Es wird geprüft, ob die Software mit dem aktuellen Betriebssystem kompatibel ist."
    },
    // LOCALIZE THIS
    {
      "S_COMP_CHECK_DESCRIPTION",
      "Prüft, ob die Software mit dem aktuellen Betriebssystem kompatibel ist."
    },
    // LOCALIZE THIS
    {
      "S_COMP_CHECK_ERROR",
      "Sie können eine 32-Bit-Software nicht unter einem 64-Bit-Betriebssystem installieren. Entsprechend kann eine 64-Bit-Software nicht unter einem 32-Bit-Betriebssystem installiert werden."
    },
    // LOCALIZE THIS
    {
      "S_COMP_CHECK_ACTION",
      "Handelt es sich bei der zu installierenden Software um eine 32-Bit-Software, installieren Sie diese nur unter einem 32-Bit-Betriebssystem. Handelt es sich um eine 64-Bit-Software, installieren Sie diese nur unter einem 64-Bit-Betriebssystem."
    },
    // LOCALIZE THIS
    {
      "S_TZ_CHECK",
      "Zeitzoneneinstellungen werden geprüft..."
    },
    // LOCALIZE THIS
    {
      "S_TZ_CHECK_DESCRIPTION",
      "Es wird geprüft, ob die auf dem Host konfigurierte Zeitzone unterstützt wird, damit der Management Agent gestartet werden kann."
    },
    // LOCALIZE THIS
    {
      "S_TZ_CHECK_ERROR",
      "Die auf dem Host konfigurierte Zeitzone wurde nicht erkannt. Der Management Agent wird mit der Standardzeitzone GMT installiert."
    },
    // LOCALIZE THIS
    {
      "S_TZ_CHECK_ACTION",
      "Legen Sie entweder die Zeitzone in der Umgebung fest, und wiederholen Sie den Vorgang. Führen Sie alternativ nach der Installation den folgenden Befehl aus, und befolgen Sie die Anweisungen zum Ändern der Zeitzone für den Management Agent und das Management Repository. emctl resettz agent"
    },
    // LOCALIZE THIS
    {
      "S_CHECK_SWAP_SPACE",
      "Prüfung auf ausreichenden Swap-Bereich erfolgt..."
    },
    // LOCALIZE THIS
    {
      "S_CHECK_SWAP_SPACE_DESCRIPTION",
      "Prüft, ob ausreichend Swap-Speicher vorhanden ist."
    },
    // LOCALIZE THIS
    {
      "S_CHECK_SWAP_SPACE_ERROR",
      "Swap-Speicher reicht nicht aus."
    },
    // LOCALIZE THIS
    {
      "S_CHECK_SWAP_SPACE_ACTION",
      "Geben Sie mehr Swap-Speicher frei."
    },

    // LOCALIZE THIS
    {
      "S_CHECK_TEMP_SPACE",
      "Prüfung auf ausreichenden Speicherplatz im TEMP-Verzeichnis wird durchgeführt..."
    },

    // LOCALIZE THIS
    {
      "S_CHECK_TEMP_SPACE_DESCRIPTION",
      "Prüft, ob im TEMP-Verzeichnis der erforderliche Speicherplatz vorhanden ist."
    },

    // LOCALIZE THIS
    {
      "S_CHECK_TEMP_SPACE_ERROR",
      "Im TEMP-Verzeichnis ist der erforderliche Speicherplatz nicht vorhanden."
    },

    // LOCALIZE THIS
    {
      "S_CHECK_TEMP_SPACE_ACTION",
      "Ensure that the TEMP directory has at least 5 GB of free disk space."
    },

    // LOCALIZE THIS
    {
      "S_CHECK_TOTAL_MEMORY",
      "Prüfung auf ausreichenden physischen Speicher erfolgt..."
    },
    // LOCALIZE THIS
    {
      "S_CHECK_TOTAL_MEMORY_DESCRIPTION",
      "Prüft, ob auf dem Host der erforderliche physische Speicher frei ist."
    },
    // LOCALIZE THIS
    {
      "S_CHECK_TOTAL_MEMORY_ERROR",
      "Auf dem Host ist der erforderliche physische Speicher nicht vorhanden."
    },
    // LOCALIZE THIS
    {
      "S_CHECK_TOTAL_MEMORY_ACTION",
      "Sie verfügen nicht über den erforderlichen physischen Speicher, um die Installation durchzuführen. Sie benötigen mindestens 10 GB RAM. Geben Sie den erforderlichen physischen Speicher frei, bevor Sie fortfahren."
    },
    // LOCALIZE THIS
    {
      "S_CHECK_HOSTNAME",
      "Der Hostname wird geprüft..."
    },
    // LOCALIZE THIS
    {
      "S_CHECK_HOSTNAME_DESCRIPTION",
      "Prüft, ob der angegebene Hostname ein gültiger Hostname ist."
    },
    // LOCALIZE THIS
    {
      "S_CHECK_HOSTNAME_ERROR",
      "Der Hostname, der angegeben oder aus dem System abgerufen wurde, ist falsch."
    },
    // LOCALIZE THIS
    {
      "S_CHECK_HOSTNAME_WIN_ERROR",
      "Der Hostname ist nicht richtig konfiguriert. Dies kann beim Hochladen der Daten zu Problemen für den Management Agent führen."
    },
    // LOCALIZE THIS
    {
      "S_CHECK_HOSTNAME_ACTION",
      "Stellen Sie sicher, dass der Hostname die folgenden Bedingungen erfüllt:\n (1) Der Hostname darf nicht localhost.localdomain enthalten.\n (2) Der Hostname darf keine IP-Adresse enthalten.\n (3) die Datei /etc/hosts muss die Hostdetails im folgenden Format enthalten.\n <IP address> <host.domain> <short host name>\n\n Wenn Sie keine Berechtigung haben, die Datei /etc/hosts zu bearbeiten, \n geben Sie beim Aufrufen des Installationsprogramms den Hostnamen mit dem Argument ORACLE_HOSTNAME an.\n (4) Der Hostname oder der Domainname darf keine Unterstriche (_) enthalten. \n (5) Der \"localhost\" muss erreichbar sein (Ping muss möglich sein) und in \"127.0.0.1\" (oder \"::1\" bei IPv6-Rechnern) auflösbar sein\n\n\n "
    },
    // LOCALIZE THIS
    {
      "S_CHECK_HOSTNAME_WIN_ACTION",
      "Konfigurieren Sie den Hostnamen richtig, und wiederholen Sie den Vorgang."
    },
    // LOCALIZE THIS
    {
      "S_CHECK_KERNEL_PARAMETERS",
      "Erforderliche Kernel-Parameter werden geprüft..."
    },
    // LOCALIZE THIS
    {
      "S_CHECK_KERNEL_PARAMETERS_DESCRIPTION",
      "Prüft, ob die erforderlichen Kernel-Parameter auf dem Host festgelegt sind."
    },
    // LOCALIZE THIS
    {
      "S_CHECK_KERNEL_PARAMETERS_ERROR",
      "Die Kernel-Parameter erfüllen nicht die Mindestanforderungen."
    },
    // LOCALIZE THIS
    {
      "S_CHECK_KERNEL_PARAMETERS_ACTION",
      "Aktualisieren Sie die erforderlichen Werte in der Datei /etc/system. Starten Sie dann den Host neu, und führen Sie die Installation erneut durch."
    },
    // LOCALIZE THIS
    {
      "S_CHECK_ULIMIT",
      "Erforderlicher Ulimit-Wert wird geprüft..."
    },
    // LOCALIZE THIS
    {
      "S_CHECK_ULIMIT_DESCRIPTION",
      "Prüft, ob der erforderliche Ulimit-Mindestwert auf dem Host festgelegt ist."
    },
    // LOCALIZE THIS
    {
      "S_CHECK_ULIMIT_ERROR",
      "Der Ulimit-Wert erfüllt nicht die Mindestanforderungen."
    },
    // LOCALIZE THIS
    {
      "S_CHECK_ULIMIT_ACTION",
      "1. Aktualisieren Sie die Datei /etc/security/limits.conf mit den erforderlichen Werten, melden Sie sich bei Shell ab und wieder an, und führen Sie dann die Installation aus.\n2. Prüfen Sie, ob der Ulimit-Binärwert im Pfad vorhanden ist. Falls nicht, wird ein Nullwert zurückgegeben."
    },
    // LOCALIZE THIS
    {
      "S_CHECK_ULIMIT_SOLARIS_ACTION",
      "1. Aktualisieren Sie die Datei /etc/system mit den erforderlichen Werten, legen Sie rlim_fd_max=<value> fest, melden Sie sich bei Shell ab und wieder an, und führen Sie dann die Installation aus.\n2. Prüfen Sie, ob der Ulimit-Binärwert im Pfad vorhanden ist. Falls nicht, wird ein Nullwert zurückgegeben."
    },
    // LOCALIZE THIS
    {
      "S_CHECK_BASH",
      "Es wird geprüft, ob eine Datei /bin/bash vorhanden ist und Ausführungsberechtigungen erteilt wurden..."
    },
    // LOCALIZE THIS
    {
      "S_CHECK_BASH_DESCRIPTION",
      "Die Prüfung, ob eine Datei /bin/bash vorhanden ist und Ausführungsberechtigungen hat, ist eine Voraussetzungsprüfung."
    },
    // LOCALIZE THIS
    {
      "S_CHECK_BASH_ERROR",
      "Die Datei /bin/bash ist nicht vorhanden oder verfügt möglicherweise über keine Ausführungsberechtigung."
    },
    // LOCALIZE THIS
    {
      "S_CHECK_BASH_ACTION",
      "Fügen Sie eine Datei /bin/bash hinzu, die Ausführungsberechtigungen hat, und fahren Sie mit der Installation fort."
    },
    // LOCALIZE THIS
    {
      "S_CHECK_CERTIFIED_VERSIONS",
      "Es wird geprüft, ob die zu installierende Oracle-Software für das aktuelle Betriebssystem zertifiziert ist..."
    },
    // LOCALIZE THIS
    {
      "S_CHECK_CERTIFIED_VERSIONS_DESCRIPTION",
      "Prüft, ob die zu installierende Oracle-Software für das aktuelle Betriebssystem zertifiziert ist."
    },
    // LOCALIZE THIS
    {
      "S_CHECK_CERTIFIED_VERSIONS_ERROR",
      "Die Oracle-Software, die Sie installieren möchten, ist nicht für das aktuelle Betriebssystem zertifiziert."
    },
    // LOCALIZE THIS
    {
      "S_CHECK_CERTIFIED_VERSIONS_ACTION",
      "Stellen Sie sicher, dass Sie die Software nur unter einem zertifizierten Betriebssystem installieren."
    },
    // LOCALIZE THIS
    {
      "S_CHECK_NSLOOKUP",
      "DNS-Setup wird geprüft..."
    },
    // LOCALIZE THIS
    {
      "S_CHECK_NSLOOKUP_DESCRIPTION",
      "Prüft, ob das DNS richtig konfiguriert wurde."
    },
    // LOCALIZE THIS
    {
      "S_CHECK_NSLOOKUP_ERROR",
      "DNS ist nicht ordnungsgemäß konfiguriert."
    },
    // LOCALIZE THIS
    {
      "S_CHECK_NSLOOKUP_ACTION",
      "Prüfen Sie, ob das DNS richtig eingerichtet wurde."
    },
    // LOCALIZE THIS
    {
      "S_CHECK_HOSTFILE",
      "Die Hostdatei wird geprüft..."
    },
    // LOCALIZE THIS
    {
      "S_CHECK_HOSTFILE_DESCRIPTION",
      "Prüft, ob die Datei /etc/hosts richtig konfiguriert wurde."
    },
    // LOCALIZE THIS
    {
      "S_CHECK_HOSTFILE_ERROR",
      "Die Datei /etc/hosts ist nicht richtig konfiguriert."
    },
    // LOCALIZE THIS
    {
      "S_CHECK_HOSTFILE_ACTION",
      "Prüfen Sie, ob die Hostdatei vorhanden ist und ordnungsgemäß konfiguriert wurde."
    },
        // LOCALIZE THIS
    {
      "S_CHECK_VCPLUSFILE",
      "Checking for VC++ versions ..."
    },
    // LOCALIZE THIS
    {
      "S_CHECK_VCPLUSFILE_DESCRIPTION",
      "Checks whether VC++ 2015, 2017, 2019 and 2022 are installed or not."
    },
    // LOCALIZE THIS
    {
      "S_CHECK_VCPLUSFILE_ERROR",
      "VC++ 2015, 2017, 2019 and 2022 are not installed on this host."
    },
    // LOCALIZE THIS
    {
       "S_CHECK_VCPLUSFILE_ACTION",
       "Ensure VC++ 2015, 2017, 2019 and 2022 are installed on this host, Refer to OEM 24.1 Install & Upgrade guide for required VC++ package"
    },
    // LOCALIZE THIS
    {
      "S_CHECK_PERM",
      "Schreibberechtigung für die Dateien im JDK- bzw. JRE-Verzeichnis wird geprüft..."
    },
    // LOCALIZE THIS
    {
      "S_CHECK_PERM_DESCRIPTION",
      "Prüft, ob eine Schreibberechtigung für die Dateien im JDK- bzw. JRE-Verzeichnis vorhanden ist."
    },
    // LOCALIZE THIS
    {
      "S_CHECK_PERM_ERROR",
      "Entweder haben die Dateien unter JDK oder JRE keine Schreibberechtigung, oder JDK/JRE wurden als anderer Benutzer oder als andere Gruppe installiert."
    },
    // LOCALIZE THIS
    {
      "S_CHECK_PERM_ACTION",
      "Stellen Sie sicher, dass das JDK- bzw. JRE-Verzeichnis von einem Benutzer oder einer Gruppe installiert wurde und alle Dateien in diesen Verzeichnissen eine Schreibberechtigung haben."
    },
    // LOCALIZE THIS
    {
      "S_CHECK_COMPONENTS",
      "Prüfung der im Oracle-Standardverzeichnis installierten Komponenten wird durchgeführt..."
    },
    // LOCALIZE THIS
    {
      "S_CHECK_COMPONENTS_DESCRIPTION",
      "Prüft, ob die Komponente bei der Patchset-Installation installiert oder ignoriert werden muss."
    },
    // LOCALIZE THIS
    {
      "S_CHECK_COMPONENTS_ERROR",
      "Einige Plug-in-Komponenten werden im Oracle-Standardverzeichnis installiert. Diese werden für die Management Agent-Installation angegeben."
    },
    // LOCALIZE THIS
    {
      "S_CHECK_COMPONENTS_ACTION",
      "Geben Sie ein leeres Verzeichnis für die Management Agent-Installation an."
    },
    // LOCALIZE THIS
    {
      "S_CHECK_INV_SPACE",
      "Prüfung auf ausreichenden Speicherplatz im Bestandsverzeichnis wird durchgeführt..."
    },
    // LOCALIZE THIS
    {
      "S_CHECK_INV_SPACE_DESCRIPTION",
      "Prüft, ob im Bestandsverzeichnis mindestens 100\u00a0MB freier Speicherplatz vorhanden sind."
    },
    // LOCALIZE THIS
    {
      "S_CHECK_INV_SPACE_ERROR",
      "Im Bestandsverzeichnis ist der erforderliche Speicherplatz nicht vorhanden."
    },
    // LOCALIZE THIS
    {
      "S_CHECK_INV_SPACE_ACTION",
      "Stellen Sie sicher, dass das Bestandsverzeichnis mindestens 100\u00a0MB freien Speicherplatz hat."
    },
    // LOCALIZE THIS
    {
      "LD_ASSUME_KERNEL",
      "Umgebungsvariable LD_ASSUME_KERNEL wird geprüft..."
    },
    ////Localize this
    {
      "LD_ASSUME_KERNEL_DESCRIPTION",
      "Prüft die Umgebungsvariable LD_ASSUME_KERNEL."
    },
    // LOCALIZE THIS
    {
      "LD_ASSUME_KERNEL_ERROR",
      "Die Umgebungsvariable LD_ASSUME_KERNEL wurde festgelegt."
    },
    // LOCALIZE THIS
    {
      "LD_ASSUME_KERNEL_ACTION",
      "Heben Sie die Umgebungsvariable LD_ASSUME_KERNEL auf."
    },
    // LOCALIZE THIS
    {
      "http_proxy",
      "Umgebungsvariable http_proxy wird geprüft..."
    },
    ////Localize this
    {
      "http_proxy_description",
      "Die Umgebungsvariable http_proxy wird geprüft."
    },
    // LOCALIZE THIS
    {
      "http_proxy_error",
      "Die Umgebungsvariable http_proxy wurde festgelegt."
    },
    // LOCALIZE THIS
    {
      "http_proxy_action",
      "Heben Sie die Umgebungsvariable http_proxy auf, und wiederholen Sie den Vorgang."
    },
    // LOCALIZE THIS
    {
      "EMCLI_STATE_DIR",
      "Umgebungsvariable EMCLI_STATE_DIR wird geprüft."
    },
    // LOCALIZE THIS
    {
      "emcli_state_dir_description",
      "Überprüft die Umgebungsvariable EMCLI_STATE_DIR."
    },
    // LOCALIZE THIS
    {
      "EMCLI_STATE_DIR_ERROR",
      "Die Umgebungsvariable EMCLI_STATE_DIR wurde festgelegt."
    },
    // LOCALIZE THIS
    {
      "EMCLI_STATE_DIR_ACTION",
      "Heben Sie die Umgebungsvariable EMCLI_STATE_DIR auf."
    },
    // LOCALIZE THIS
    {
      "PREREQ_HOST1",
      "muss ein gültiger Hostname sein."
    },
    // LOCALIZE THIS
    {
      "PREREQ_HOST2",
      "Hostname wurde nicht festgelegt."
    },
    // LOCALIZE THIS
    {
      "PREREQ_0001",
      "Die Umgebungsvariable LD_ASSUME_KERNEL darf nicht festgelegt werden."
    },
    // LOCALIZE THIS
    {
      "PREREQ_0002",
      "Variable ist nicht festgelegt."
    },
    // LOCALIZE THIS
    {
      "PREREQ_0003",
      "Fehler beim Prüfen des Werts der Umgebungsvariable LD_ASSUME_KERNEL."
    },
    // LOCALIZE THIS
    {
      "PREREQ_0004",
      "Die Umgebungsvariable http_proxy darf nicht festgelegt werden."
    },
    // LOCALIZE THIS
    {
      "PREREQ_0005",
      "Die Umgebungsvariable http_proxy ist nicht festgelegt."
    },
    // LOCALIZE THIS
    {
      "PREREQ_0006",
      "Die Umgebungsvariable EMCLI_STATE_DIR darf nicht festgelegt werden."
    },
    // LOCALIZE THIS
    {
      "S_TEMPDIR",
     "Der Wert des TempDirectory lautet:"
    },
    //DO NOT LOCALIZE THIS
    {
      "9000",
      "{0}{1} in Datenträger {2}"
    },
    // LOCALIZE THIS
    {
      "9001",
      " Keine Attribute für ''{0}'' angegeben."
    },
    //DO NOT LOCALIZE THIS
    {
      "9002",
      "{0}{1}"
    },

    //DO NOT LOCALIZE THIS
    {
      "OIPCH0005",
      "{0}MB"
    },

    //DO NOT LOCALIZE THIS
    {
      "OIPCH0006",
      "{0}GB"
    },
    // LOCALIZE THIS
    {
      "BASH_ACTUAL_ERROR",
      "Entweder ist die Datei /bin/bash nicht vorhanden oder hat keine Ausführungsberechtigung."
    },
    // LOCALIZE THIS
    {
      "BASH_ACTUAL_SUCCESS",
      "Die Datei /bin/bash ist vorhanden und die Ausführungsberechtigung wurde erteilt."
    },
    // LOCALIZE THIS
    {
      "BASH_EXPECTED",
      "Die Datei /bin/bash muss vorhanden sein und eine Ausführungsberechtigung haben."
    }
  };
}
