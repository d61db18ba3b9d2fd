/*
 * Supplies the Brazilian Portuguese texts for a set of string keys, as a Java resource bundle that
 * the standard ResourceBundle lookup can find. The keys cover metric and column labels, their
 * matching descriptions, unit and type markers, and alert message patterns for disk shelf hardware
 * components, faults, firmware and access points. A caller asks ResourceBundle.getBundle for the
 * base name oracle.sysman.si.server.oracle_si_diskshelfMsg with a pt_BR locale and then reads
 * texts by key. ListResourceBundle calls getContents once to build its lookup table, so the only
 * state is the static contents array.
 */
package oracle.sysman.si.server;

import java.util.ListResourceBundle;

/**
 * The class name must be the bundle base name plus the _pt_BR suffix, or getBundle will not pick
 * it for that locale. The class is public and declares no constructor, so it has the public
 * no-argument constructor that ResourceBundle needs to create an instance by reflection. When a
 * key is missing here, getObject searches the parent bundles, such as a pt or base-name bundle if
 * one exists, and throws MissingResourceException only after all of them fail. Lookups are by
 * exact key, so a key that differs in case or spelling from the caller's key counts as missing.
 */
public class oracle_si_diskshelfMsg_pt_BR extends ListResourceBundle
{
  /**
   * Overriding methods of ListResourceBundle
   **/

  public Object[][] getContents()
  {
       // Returns the shared static array itself and makes no copy. ListResourceBundle calls this
       // method the first time any key is looked up and copies each pair into its own table, so
       // later changes to the array's rows do not reach an instance that has already been loaded.
       // A null key or value in any row makes that first load throw NullPointerException, so every
       // row must hold two non-null strings.
       return contents;
  }

  /**
   * Each row is one key and its text. The key always comes first, and both are strings, so
   * getString works for every key. Texts with {0}, {1} and so on are positional placeholders in
   * java.text.MessageFormat syntax. For example, formatting the EMAGENT_DEFAULT_MESSAGE_WITH_KEY
   * pattern with the arguments "CPU", "disk1" and "90" fills slots 0, 1 and 2 in order to give "O
   * valor de CPU para disk1 é 90". The fault_msg pattern uses six slots, numbered 0 to 5, so it
   * needs six arguments. A missing argument leaves its braces in the output unchanged.
   */
  static final Object[][] contents=

{

                  { "EMAGENT_DEFAULT_MESSAGE",
                  "O valor de {0} \u00E9 {1}"
                  },
                  { "EMAGENT_DEFAULT_MESSAGE_WITH_KEY",
                  "O valor de {0} para {1} \u00E9 {2}"
                  },
                  { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE",
                  "O alerta para {0} foi removido"
                  },
                  { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY",
                  "O alerta para {0} e {1} foi removido"
                  },
                  { "server",
                    "Diskshelf de Infraestrutura de Sistemas"
                  },
                  { "hw_component",
                    "Componente de Hardware"
                  },
                  { "component_info_config",
                "Configura\u00E7\u00E3o do Componente"
                  },
                  { "ComponentInfoConfigTargetComponentDescription",
                  "A configura\u00E7\u00E3o do Componente"
                  },
                  { "component_info_config_compid",
                  "Identificador de Componente"
                  },
                  { "ComponentIdDescription",
                  "O Identificador de Componente"
                  },
                  { "EM_SYS_STANDARD_NA_NA",     "ND" },
                  { "component_info_config_parent_compid",
                  "Identificador do Componente Pai"
                  },
                  { "ComponentParentIdDescription",
                  "O Identificador do Componente Pai"
                  },
                  { "component_info_config_serial",
                  "N\u00FAmero de S\u00E9rie"
                  },
                  { "SerialNumberDescription",
                  "O n\u00FAmero de s\u00E9rie"
                  },
                  { "component_info_config_part",
                    "N\u00FAmero do Componente"
                  },
                  { "PartNumberDescription",
                  "O n\u00FAmero do componente"
                  },
                  { "component_info_config_manufacturer",
                  "Fabricante"
                  },
                  { "ManufacturerDescription",
                  "O fabricante"
                  },
                  { "component_info_config_description",
                  "Descri\u00E7\u00E3o"
                  },
                  { "DescriptionDescription",
                  "A descri\u00E7\u00E3o"
                  },
                  { "component_info_config_version",
                  "Vers\u00E3o"
                  },
                  { "VersionDescription",
                  "A vers\u00E3o"
                  },
                  { "component_info_config_model",
                  "Modelo"
                  },
                  { "ModelDescription",
                  "O modelo"
                  },
                  { "component_info_config_fru",
                  "\u00C9 FRU"
                  },
                  { "IsFRUDescription",
                  "O componente \u00E9 uma FRU"
                  },
                  { "EM_SYS_STANDARD_BOOLEAN_BOOLEAN",     "BOOLEAN" },
                  { "PhysicalClass",
                  "Classe F\u00EDsica"
                  },
                  { "PhysicalClassDescription",
                  "a classe f\u00EDsica"
                  },
                  { "component_info_config_internallocationid",
                  "Identificador de Local Interno"
                  },
                  { "InternalLocationIdDescription",
                  "o Identificador de Local Interno"
                  },
                  { "PhysicalParentRelPos",
                  "Posi\u00E7\u00E3o Relativa do Pai F\u00EDsico"
                  },
                  { "PhysicalParentRelPosDescription",
                  "A Posi\u00E7\u00E3o Relativa do Pai F\u00EDsico"
                  },
                  { "PhysicalParentRelPosExt",
                  "Extens\u00E3o da Posi\u00E7\u00E3o Relativa do Pai F\u00EDsico"
                  },
                  { "PhysicalParentRelPosExtDescription",
                  "A Extens\u00E3o da Posi\u00E7\u00E3o Relativa do Pai F\u00EDsico"
                  },
                  { "component_state"       , "Estado do Componente"          },
                  { "ComponentStateDescription" ,"O Estado do Componente"   },
                  { "component_state_state" ,  "Estado do Componente"   },
                  { "component_state_error_detail", "Detalhes do Erro" },
                  { "ErrorDetailDescription", "Os detalhes do erro" },
                  { "component_locator_state", "Estado da Luz do Localizador do Componente" },
                  { "ComponentLocatorStateDescription", "O Estado da Luz do Localizador do Componente" },
                  { "component_locator_state_state", "Estado da Luz do Localizador" },
                  { "component_summary_config",
                "Configura\u00E7\u00E3o Resumida do Componente"
                  },
                  { "ComponentSummaryConfigDescription",
                "Configura\u00E7\u00E3o Resumida do Componente"
                  },
                  { "component_summary_config_type",
                    "Tipo"
                  },
                  { "PhysicalClassTypeDescription",
                    "Tipo"
                  },
                  { "component_summary_config_maxcomponents",
                    "M\u00E1ximo de Componentes"
                  },
                  { "MaxComponentsDescription",
                    "M\u00E1ximo de Componentes"
                  },
                  { "component_summary_config_installedcomps",
                    "Componentes Instalados"
                  },
                  { "InstalledComponentsDescription",
                    "Componentes Instalados"
                  },
                  { "component_faults",
                "Falhas do Componente"
                  },
                  { "ComponentFaultsDescription",
                    "As Falhas do Componente"
                  },
                  { "component_faults_uuid",
                "UUID de Problemas em Aberto"
                  },
                  { "OpenProblemUUIDDescription",
                  "O UUID de Problemas em Aberto"
                  },
                  { "component_faults_component_name",
                    "Nome do Componente"
                  },
                  { "ComponentNameDescription",
                    "O Nome do Componente"
                  },
                  { "EM_SYS_STANDARD_NAME_NA",     "ND" },
                  { "component_faults_problem_occurance",
                  "Hor\u00E1rio da Ocorr\u00EAncia do Problema"
                  },
                  { "ProblemOccurrenceTimeDescription",
                  "O Hor\u00E1rio da Ocorr\u00EAncia do Problema"
                  },
                  { "component_faults_component_subsystem",
                  "Subsistema do Componente"
                  },
                  { "ComponentSubsystemDescription",
                  "O subsistema do Componente"
                  },
                  { "component_faults_description",
                  "Descri\u00E7\u00E3o do Problema em Aberto"
                  },
                  { "OpenProblemDescriptionDescription",
                  "A Descri\u00E7\u00E3o do Problema em Aberto"
                  },
                  { "component_faults_probability",
                  "Probabilidade do Problema em Aberto"
                  },
                  { "OpenProblemProbabilityDescription",
                  "A Probabilidade do Problema em Aberto"
                  },
                  { "EM_SYS_STANDARD_PERCENT_PERCENT",     "PERCENTAGE" },
                  { "component_faults_part_number",
                  "N\u00FAmero de Pe\u00E7a do Componente"
                  },
                  { "ComponentPartNumberDescription",
                  "O N\u00FAmero de Pe\u00E7a do Componente"
                  },
                  { "component_faults_serial_number",
                  "N\u00FAmero de S\u00E9rie do Componente"
                  },
                  { "ComponentSerialNumberDescription",
                  "O N\u00FAmero de S\u00E9rie do Componente"
                  },
                  { "component_faults_reference_document",
                  "Documento de Refer\u00EAncia do Problema em Aberto"
                  },
                  { "OpenProblemRefDocDescription",
                  "O Documento de Refer\u00EAncia do Problema em Aberto"
                  },
                  { "component_faults_status",
                  "Status do Problema em Aberto"
                  },
                  { "OpenProblemStatusDescription",
                  "O Status do Problema em Aberto"
                  },
                  { "disk_component_config",
                "Configura\u00E7\u00E3o do Componente do Disco"
                  },
                  { "DiskComponentConfigDescription",
                    "a Configura\u00E7\u00E3o do Componente do Disco"
                  },
                  { "disk_component_config_size_bytes",
                  "Tamanho (GB)"
                  },
                  { "SizeInGBDescription",
                  "O tamanho em GB"
                  },
                  { "EM_SYS_STANDARD_DATASIZE_GB",     "GB" },
                  { "disk_component_config_use",
                  "Tipo de Disco"
                  },
                  { "USEDescription", "O Tipo de Disco"},
                  { "response",
                "Resposta"
                  },
                  { "response_status",
                    "Status"
                  },
                  { "EM_SYS_STANDARD_STATUS_NA", "ND" },
                  { "Capabilities", "Recursos do Alvo" },
                  { "capabilities_type", "Tipo" },
                  { "EM_SYS_STANDARD_COUNT_NA", "ND" },
                  { "capabilities_name", "Nome" },
                  { "capabilities_priority", "Prioridade" },
                  { "capabilities_disable_flag", "Desativar" },
                  { "correlation_identifier",
                  "Identificador de Correla\u00E7\u00E3o"
                  },
                  { "correlation_key",
                  "Chave de Correla\u00E7\u00E3o"
                  },
                  { "correlation_value",
                  "Valor da correla\u00E7\u00E3o"
                  },
                  { "EM_SYS_STANDARD_PROPERTY_NA",     "ND" },
                  { "system_summary_config",  "Configura\u00E7\u00E3o de Resumo do Sistema"  },
                  { "system_summary_config_desc", "Captura informa\u00E7\u00F5es resumidas gerais sobre um Servidor de Armazenamento" },
                  { "system_summary_config_name", "Nome" },
                  { "system_summary_config_name_desc", "Nome do Controlador" },
                  { "system_summary_config_identifier" , "Identificador" },
                  {  "system_summary_config_identifier_desc", "Um identificador de Controlador" },
                  {  "system_summary_config_model", "Modelo" },
                  {  "system_summary_config_model_desc", "Modelo de Servidor de armazenamento" },
                  {  "system_summary_config_manufacturer" ,  "Fabricante"},
                  {  "system_summary_config_manufacturer_desc" , "Fabricante do Sistema" },
                  {  "system_summary_config_ilom_mac_addr", "Endere\u00E7o Mac do ILOM" },
                  {  "system_summary_config_ilom_mac_addr_desc", "Endere\u00E7o Mac do ILOM" },
                  {  "system_summary_config_ilom_ip_addr", "Endere\u00E7o IP do ILOM" },
                  {  "system_summary_config_ilom_ip_addr_desc", "Endere\u00E7o IP do ILOM" },
                  { "system_status",  "Status do Sistema"  },
                  { "si_zfssa_sys_status_desc", "Status do Sistema" },
                  { "system_status_locator_light", "Luz do Localizador" },
                  { "si_zfssa_locator_light", "Luz do Localizador" },
                  { "system_status_health_status", "Estado de Sa\u00FAde" },
                  { "si_zfssa_health_status", "Estado de Sa\u00FAde" },
                  { "system_status_power_status", "Status de Energia"  },
                  { "si_zfssa_power_status", "Status de Energia"  },
                  { "system_status_os_status", "Status do SO" },
                  { "si_zfssa_os_status", "Status do SO" },
                  { "template_info_config", "Configura\u00E7\u00E3o do Modelo" },
                  { "template_info_config_desc", "Configura\u00E7\u00E3o do Modelo" },
                  { "template_info_config_name", "Nome do Modelo" },
                  { "template_info_config_name_desc", "Nome do Modelo" },
                  { "faults_run_collection", "Falhas de Trigger de RunCollection" },
                  { "runCollectionFaultsDescr", "Falhas de Trigger de RunCollection" },
                  { "dummy_id_fault", "DUMMY ID" },
                  { "DummyIDFaultDesc", "O ID Fict\u00EDcio" },
                  { "CONNECT_TEST", "Teste de Conex\u00E3o" },
                  { "RESP_STATUS", "Status" },
                  { "ap_response", "Resposta do Ponto de Acesso" },
                  { "accesspoint_guid", "GUID do Ponto de Acesso" },
                  { "accesspoint_guid_desc", "GUID do Ponto de Acesso" },
                  { "accesspoint_name", "Nome do Ponto de Acesso" },
                  { "accesspoint_name_desc", "Nome do Ponto de Acesso" },
                  { "ap_response_status", "Status" },
                  { "ap_response_status_desc", "Status de Resposta do Ponto de Acesso" },
                  { "firmware_info_config", "Informa\u00E7\u00F5es do Firmware"},
                  { "FirmwareInfoConfigDescription", "Informa\u00E7\u00F5es do Firmware"},
                  { "firmware_info_config_id", "Identificador de Componente"},
                  { "FirmwareInfoConfigID", "Identificador de Componente"},
                  { "firmware_component_name", "Nome do Componente de Firmware"},
                  { "FirmwareComponentName","Nome do Componente de Firmware"},
                  { "firmware_info_config_type", "Tipo"},
                  { "FwInfoConfTypeDescription", "Tipo"},
                  { "firmware_info_config_descriptor","Descri\u00E7\u00E3o"},
                  { "firmware_info_config_version", "Vers\u00E3o"},
                  { "FwInfoConfVersionDescription", "Vers\u00E3o"},
                  { "firmware_info_config_installdate", "Data da Instala\u00E7\u00E3o"},
                  { "InstallationDateDescription", "Data da Instala\u00E7\u00E3o"},
                  { "firmware_info_config_provider", "Provedor"},
                  { "ProviderDescription", "Provedor"},
                  { "firmware_info_config_part_number", "N\u00FAmero do Componente"},
                  { "firmware_info_config_release_date", "Data da Release"},
                  { "ReleaseDateDescription", "Data da Release"},
                  { "EM_SYS_STANDARD_TIMESTAMP_NA", "ND" },
                  { "dispatch_url", "Despachar URL" },
                  { "oracle_si_group_name_hint", "Dica de Conten\u00E7\u00E3o de Grupo" },
                  { "target_version", "Vers\u00E3o do Alvo" },
                  { "ap_down_alert", "O ponto de acesso {0} est\u00E1 no estado {1}" },
                  { "ap_status_up", "O backup do ponto de acesso {0} foi feito agora" },
                  { "response_target_status_down", "{0} est\u00E1 Inativo" },
                  { "response_target_status_clear", "{0} est\u00E1 Ativo" },
                  { "locator_on_alert", "A Luz do Localizador do servidor de Armazenamento est\u00E1 ACESA" },
                  { "locator_on_alert_cleared", "A Luz do Localizador do servidor de Armazenamento est\u00E1 APAGADA" },
                  { "component_fault_alert", "Falha encontrada no componente {0}" },
                  { "component_fault_alert_cleared", "Falha eliminada no componente {0}" },
                  { "component_locator_on_alert", "A Luz do Localizador do componente {0} est\u00E1 ACESA" },
                  { "component_locator_on_alert_cleared", "A Luz do Localizador do componente {0} est\u00E1 APAGADA" },
                  { "fault_msg", "Falha encontrada em {0} @ {1}. Descri\u00E7\u00E3o: {2}, Probabilidade: {3}, PartNumber: {4}, SerialNumber: {5}" },
                  { "clear_fault_msg", "Eliminar Falha {0} e UUID {1}" },
                  };
}
