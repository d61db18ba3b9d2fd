package oracle.sysman.emgc.provision.component;

import oracle.sysman.emgc.provision.ProvisionProperties;

/**
 * Property keys for the provision component API.
 */
@Deprecated
public class ComponentProperties_es extends ProvisionProperties
{
  // Keys
  private static final String[][] CONTENTS =
  {
		  {"STATE_Incomplete","Incompleto"},
		  {"STATE_Active","Activo"},
		  {"STATE_Inactive","Inactivo"},
		  {"STATE_Deleted","Suprimido"},
		  {"LBL_Any","Nuevo"},
		  {"MAT_Untested","Sin Probar"},
		  {"MAT_Beta","Beta"},
		  {"MAT_Production","Producci\u00f3n"},
		  {"STATUS_Pending","Pendiente"},
		  {"STATUS_In_Progress","En Curso"},
		  {"STATUS_Done","Listo"},
		  {"STATUS_Error","Error"},
		  {"STATUS_Not_Required","No Necesario"},
		  {"STATUS_Scheduled","Planificado"},
		  {"STATUS_Running","En Ejecuci\u00f3n"},
		  {"STATUS_Success","Correcto"},
		  {"STATUS_Failed","Fallo"},
		  {"COMP_Component","Componente"},
		  {"COMP_Directives","Directivas"},
		  {"COMP_Network","Red"},
		  {"COMP_Image","Imagen"},
		  {"COMP_Suite","Serie"},
		  {"COMP_SwReconfig","Reconfiguraci\u00f3n de Software"},
		  {"COMP_GVMTemplate","Plantilla de GVM"},
		  {"COMP_ISO","ISO"},
		  {"STATUS_Upload_DESC","Estado de carga de archivos: {0} "},
		  {"STATUS_Incomplete","El componente no se ha configurado correctamente. Defina las propiedades esenciales. "},
		  {"STATUS_Complete","El componente se ha configurado correctamente."},
		  {"COMP_Component_DESC","Definir y configurar el juego de componentes de software que se pueden incluir en una imagen."},
		  {"COMP_Directives_DESC","Cargar archivos de comandos o programas que almacenan en zona intermedia componentes e im\u00e1genes y los instalan."},
		  {"COMP_Network_DESC","Configurar el entorno de red para los servidores de hardware que se est\u00e1n provisionando."},
		  {"COMP_Image_DESC","Configurar la pila de componentes de software que se van a provisionar para servidores de hardware."},
		  {"COMP_Suite_DESC","Configurar el juego de im\u00e1genes que coopera como una aplicaci\u00f3n distribuida."},
		  {"COMP_SoftwareReconfigurationComponent_DESC","Configurar el juego de componentes de reconfiguraci\u00f3n de software."},
		  {"COMP_GuestVMComponent_DESC","Componentes de plantillas de VM de invitado"},
		  {"COMP_ISOComponent_DESC","Componentes ISO del pool de servidores"},
		  {"COMP_Components","Componentes"},
		  {"COMP_Networks","Redes"},
		  {"COMP_Images","Im\u00e1genes"},
		  {"COMP_Suites","Series"},
		  {"COMP_SwReconfigs","Reconfiguraciones de Software"},
		  {"COMP_GVMTemplates","Plantillas de GVM"},
		  {"COMP_ISOs","ISO"},
		  {"REF_ShutdownDirectives","Cerrar"},
		  {"REF_StageDirectives","Almacenar en Zona Intermedia"},
		  {"REF_StageDirectives2","Almacenar en Zona Intermedia"},
		  {"REF_PreInstallDirectives","Preinstalar"},
		  {"REF_InstallDirectives","Instalar"},
		  {"REF_PostInstallDirectives","Postinstalar"},
		  {"REF_DiagnosticsDirectives","Diagn\u00f3sticos"},
		  {"REF_CleanupDirectives","Limpieza"},
		  {"REF_AddNodeDirectives","Agregar Nodo"},
		  {"REF_RemoveNodeDirectives","Eliminar Nodo"},
		  {"REF_HardwareProfileComponent","Perfil de Hardware"},
		  {"REF_DiskLayoutComponent","Dise\u00f1o de Disco"},
		  {"REF_OSComponent","Sistema Operativo Linux"},
		  {"REF_SUSEOSComponent","Sistema Operativo Suse"},
		  {"REF_OVSComponent","Componente OVS"},
		  {"REF_OELOSComponent","Sistema Operativo Oracle Enterprise Linux"},
		  {"REF_NetworkProfile","Perfil de Red"},
		  {"ERR_InvalidMaturity","El vencimiento s\u00f3lo se puede aumentar o reducir en incrementos \u00fanicos. El vencimiento actual es ''{0}'' y se ha intentado definir en ''{1}''"},
		  {"ERR_NoTypeMetadata","No se han registrado metadatos de tipo para el tipo de componente ''{0}''"},
		  {"ERR_NoDynamicRefs","Los componentes del tipo {0} no soportan la adici\u00f3n de nuevas referencias."},
		  {"ERR_RemovingWellKnownRef","Las referencias est\u00e1ticas no se pueden eliminar."},
		  {"ERR_NoSuchReference","El identificador de referencia ''{0}'' especificado no identifica una referencia."}
	  };

  /**
   * Overrides the parent's getContents and builds nothing at call time. The field is String[][]
   * but is returned as Object[][], which Java array covariance allows without a copy; writing a
   * non-String into a row through that Object[][] reference would throw ArrayStoreException.
   */
  @Override
  public Object[][] getContents()
  {
    // Returns the static field itself rather than a copy, so every call on every instance shares
    // one array, and a change a caller makes to a row would be seen by all later readers of the
    // table.
    return (CONTENTS);
  }

}
