/*
 * Gives the German text for the component package in the same shape as ComponentProperties: a
 * table of key/text pairs that getContents returns. It extends ProvisionProperties directly rather
 * than ComponentProperties, so getContents here returns only this class's own CONTENTS array. Its
 * keys match the base table one for one and in the same order. Adding a key there therefore means
 * adding it here too, or this table will lack that entry. Non-ASCII letters are written as Java
 * Unicode escapes, as in the STATE_Deleted text. The compiler turns these into the actual letters
 * before parsing, so the source file stays plain ASCII.
 */
package oracle.sysman.emgc.provision.component;

import oracle.sysman.emgc.provision.ProvisionProperties;

/**
 *  Defines the German resource keys and strings for the
 *  <tt>provisioning/component</tt> package.
 *
 * @deprecated 
 */
public class ComponentProperties_de
  extends ProvisionProperties
{

  //---Constants and fields.---

  /**
   *  The internationalized strings.
   */
  private static final String[][] CONTENTS =
  {
    {
      "STATE_Incomplete",
      "Unvollst\u00e4ndig",
    },
    {
      "STATE_Active",
      "Aktiv",
    },
    {
      "STATE_Inactive",
      "Inaktiv",
    },
    {
      "STATE_Deleted",
      "Gel\u00f6scht",
    },
    {
      "LBL_Any",
      "Beliebige Neue",
    },
    {
      "MAT_Untested",
      "Nicht getestet",
    },
    {
      "MAT_Beta",
      "Beta",
    },
    {
      "MAT_Production",
      "Production",
    },
    {
      "STATUS_Pending",
      "Ausstehend",
    },
    {
      "STATUS_In_Progress",
      "Wird ausgef\u00fchrt",
    },
    {
      "STATUS_Done",
      "Fertig",
    },
    {
      "STATUS_Error",
      "Fehler",
    },
    {
      "STATUS_Not_Required",
      "Nicht erforderlich",
    },
    {
      "STATUS_Scheduled",
      "Geplant",
    },
    {
      "STATUS_Running",
      "Wird ausgef\u00fchrt",
    },
    {
      "STATUS_Success",
      "Erfolgreich",
    },
    {
      "STATUS_Failed",
      "Nicht erfolgreich",
    },
    {
      "COMP_Component",
      "Komponente",
    },
    {
      "COMP_Directives",
      "Anweisungen",
    },
    {
      "COMP_Network",
      "Netzwerk",
    },
    {
      "COMP_Image",
      "Bild",
    },
    {
      "COMP_Suite",
      "Suite",
    },
    {
      "COMP_SwReconfig",
      "SwReconfig",
    },
    {
      "COMP_GVMTemplate",
      "GVMTemplate",
    },
    {
      "COMP_ISO",
      "ISO",
    },
    {
      "STATUS_Upload_DESC",
      "Datei-Hochladen-Status: {0} ",
    },
    {
      "STATUS_Incomplete",
      "Die Komponente ist nicht richtig konfiguriert. Legen Sie die wesentlichen Eigenschaften fest.",
    },
    {
      "STATUS_Complete",
      "Die Komponente ist richtig konfiguriert.",
    },
    {
      "COMP_Component_DESC",
      "Definieren und konfigurieren Sie die Gruppe von Softwarekomponenten, die in einem Bild enthalten sein k\u00f6nnen.",
    },
    {
      "COMP_Directives_DESC",
      "Laden Sie Skripte oder Programme hoch, die Komponenten und Images bereitstellen und installieren.",
    },
    {
      "COMP_Network_DESC",
      "Konfigurieren Sie die Netzwerkumgebung f\u00fcr Hardwareserver, die durch Provisioning bereitgestellt werden.",
    },
    {
      "COMP_Image_DESC",
      "Konfigurieren Sie den Stack mit Softwarekomponenten, die den Hardwareservern durch Provisioning bereitgestellt werden sollen.",
    },
    {
      "COMP_Suite_DESC",
      "Konfigurieren Sie die Gruppe von Images, die als verteilte Anwendung kooperieren.",
    },
    {
      "COMP_SoftwareReconfigurationComponent_DESC",
      "Konfigurieren Sie die Gruppe mit Softwarekomponenten zur Neukonfiguration.",
    },
    {
      "COMP_GuestVMComponent_DESC",
      "Gast-VM-Vorlagenkomponenten",
    },
    {
      "COMP_ISOComponent_DESC",
      "ISO-Komponenten des Server-Pools",
    },
    {
      "COMP_Components",
      "Komponenten",
    },
    {
      "COMP_Networks",
      "Netzwerke",
    },
    {
      "COMP_Images",
      "Bilder",
    },
    {
      "COMP_Suites",
      "Suites",
    },
    {
      "COMP_SwReconfigs",
      "SwReconfigs",
    },
    {
      "COMP_GVMTemplates",
      "GVMTemplates",
    },
    {
      "COMP_ISOs",
      "ISOs",
    },
    {
      "REF_ShutdownDirectives",
      "Herunterfahren",
    },
    {
      "REF_StageDirectives",
      "Bereitstellen",
    },
    {
      "REF_StageDirectives2",
      "Bereitstellen",
    },
    {
      "REF_PreInstallDirectives",
      "Vorinstallieren",
    },
    {
      "REF_InstallDirectives",
      "Installieren",
    },
    {
      "REF_PostInstallDirectives",
      "Nachinstallieren",
    },
    {
      "REF_DiagnosticsDirectives",
      "Diagnose",
    },
    {
      "REF_CleanupDirectives",
      "Cleanup",
    },
    {
      "REF_AddNodeDirectives",
      "Knoten hinzuf\u00fcgen",
    },
    {
      "REF_RemoveNodeDirectives",
      "Knoten entfernen",
    },
    {
      "REF_HardwareProfileComponent",
      "Hardwareprofil",
    },
    {
      "REF_DiskLayoutComponent",
      "Datentr\u00e4ger-Layout",
    },
    {
      "REF_OSComponent",
      "Linux-Betriebssystem",
    },
    {
      "REF_SUSEOSComponent",
      "Suse-Betriebssystem",
    },
    {
      "REF_OVSComponent",
      "OVS-Komponente",
    },
    {
      "REF_OELOSComponent",
      "Oracle Enterprise Linux-Betriebssystem",
    },
    {
      "REF_NetworkProfile",
      "Netzwerkprofil",
    },
    {
      "ERR_InvalidMaturity",
      "Die Maturity kann nur in einzelnen Schritten erh\u00f6ht oder verringert werden. Die aktuelle Maturity ist ''{0}'', und es wurde versucht, sie auf ''{1}'' festzulegen",
    },
    {
      "ERR_NoTypeMetadata",
      "Keine Typ-Metadaten sind f\u00fcr den Komponententyp ''{0}'' registriert",
    },
    {
      "ERR_NoDynamicRefs",
      "Komponenten vom Typ {0} unterst\u00fctzen das Hinzuf\u00fcgen neuer Referenzen nicht.",
    },
    {
      "ERR_RemovingWellKnownRef",
      "Statische Referenzen k\u00f6nnen nicht entfernt werden.",
    },
    {
      "ERR_NoSuchReference",
      "Die angegebene Referenz-ID, ''{0}'', identifiziert keine Referenz.",
    },
  };


  //---Methods overriding the base class.---

  /**
   *  @see ProvisionProperties#getContents
   */
  public Object[][] getContents()
  {
    // As in the base table, the shared static array is returned without copying, so writes into it
    // affect every later caller, and a non-String stored into it throws ArrayStoreException. Some
    // keys share one text: STATUS_In_Progress and STATUS_Running read the same, as do
    // REF_StageDirectives and REF_StageDirectives2. Entries such as MAT_Production, COMP_Suite and
    // REF_CleanupDirectives keep the base wording. Each entry with {0} or {1} keeps the same
    // markers as the base entry for its key, so the arguments used with the base text fill every
    // marker here as well.
    return CONTENTS;
  }
}
