package oracle.sysman.emgc.provision.component;

import oracle.sysman.emgc.provision.ProvisionProperties;

/**
 * Property keys for the provision component API.
 */
@Deprecated
public class ComponentProperties_it extends ProvisionProperties
{
  // Keys
  private static final String[][] CONTENTS =
  {
   {"STATE_Incomplete","Incompleto"},
   {"STATE_Active","Attivo"},
   {"STATE_Inactive","Non attivo"},
   {"STATE_Deleted","Eliminato"},
   {"LBL_Any","Qualsiasi nuovo"},
   {"MAT_Untested","Non sottoposto a test"},
   {"MAT_Beta","Beta"},
   {"MAT_Production","Production"},
   {"STATUS_Pending","In sospeso"},
   {"STATUS_In_Progress","In corso"},
   {"STATUS_Done","Operazione completata"},
   {"STATUS_Error","Errore"},
   {"STATUS_Not_Required","Non richiesto"},
   {"STATUS_Scheduled","Pianificato"},
   {"STATUS_Running","In esecuzione"},
   {"STATUS_Success","Operazione completata"},
   {"STATUS_Failed","Operazione non riuscita"},
   {"COMP_Component","Componente"},
   {"COMP_Directives","Direttive"},
   {"COMP_Network","Rete"},
   {"COMP_Image","Immagine"},
   {"COMP_Suite","Suite"},
   {"COMP_SwReconfig","SwReconfig"},
   {"COMP_GVMTemplate","GVMTemplate"},
   {"COMP_ISO","ISO"},
   {"STATUS_Upload_DESC","Stato di caricamento del file: {0} "},
   {"STATUS_Incomplete","Componente non configurato correttamente. Impostare le propriet\u00e0 essenziali. "},
   {"STATUS_Complete","Componente configurato correttamente."},
   {"COMP_Component_DESC","Definisce e configura il set di componenti software che possono essere inclusi in un'immagine."},
   {"COMP_Directives_DESC","Carica gli script o i programmi per il posizionamento nell'area intermedia e l'installazione di componenti e immagini."},
   {"COMP_Network_DESC","Configura l'ambiente di rete per i server hardware di cui viene eseguito il provisioning."},
   {"COMP_Image_DESC","Configura lo stack dei componenti software di cui eseguire il provisioning nei server hardware."},
   {"COMP_Suite_DESC","Configura il set di immagini che cooperano come un'applicazione distribuita."},
   {"COMP_SoftwareReconfigurationComponent_DESC","Configura il set di componenti di riconfigurazione software."},
   {"COMP_GuestVMComponent_DESC","Componenti Guest VM Templates"},
   {"COMP_ISOComponent_DESC","Componenti ISO del pool di server"},
   {"COMP_Components","Componenti"},
   {"COMP_Networks","Reti"},
   {"COMP_Images","Immagini"},
   {"COMP_Suites","Suite"},
   {"COMP_SwReconfigs","SwReconfigs"},
   {"COMP_GVMTemplates","GVMTemplates"},
   {"COMP_ISOs","ISO"},
   {"REF_ShutdownDirectives","Chiusura"},
   {"REF_StageDirectives","Area intermedia"},
   {"REF_StageDirectives2","Area intermedia"},
   {"REF_PreInstallDirectives","Preinstallazione"},
   {"REF_InstallDirectives","Installazione"},
   {"REF_PostInstallDirectives","Post-installazione"},
   {"REF_DiagnosticsDirectives","Diagnostica"},
   {"REF_CleanupDirectives","Cleanup"},
   {"REF_AddNodeDirectives","Aggiungi nodo"},
   {"REF_RemoveNodeDirectives","Rimuovi nodo"},
   {"REF_HardwareProfileComponent","Profilo hardware"},
   {"REF_DiskLayoutComponent","Layout disco"},
   {"REF_OSComponent","Sistema operativo Linux"},
   {"REF_SUSEOSComponent","Sistema operativo Suse"},
   {"REF_OVSComponent","Componente OVS"},
   {"REF_OELOSComponent","Sistema operativo Linux Oracle Enterprise"},
   {"REF_NetworkProfile","Profilo rete"},
   {"ERR_InvalidMaturity","La maturità può essere accresciuta o ridotta di una sola unità alla volta. La maturità corrente è ''{0}'' e si è tentato di impostarla su ''{1}''."},
   {"ERR_NoTypeMetadata","Nessun tipo di metadati registrato per il tipo di componente ''{0}''."},
   {"ERR_NoDynamicRefs","I componenti di tipo {0} non supportano l''aggiunta di nuovi riferimenti."},
   {"ERR_RemovingWellKnownRef","Impossibile rimuovere i riferimenti statici."},
   {"ERR_NoSuchReference","L''ID riferimento specificato, ''{0}'', non identifica un riferimento."}
   
  };

  /**
   * Hands the caller the String[][] table as Object[][], which Java permits without conversion
   * because arrays are covariant. A row stored through that reference must still be a String, or
   * the store throws ArrayStoreException.
   */
  @Override
  public Object[][] getContents()
  {
    // Returns the static array itself instead of a copy, so all instances and all calls share one
    // set of rows.
    return (CONTENTS);
  }

}
