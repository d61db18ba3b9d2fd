/*
 * Supplies the Brazilian Portuguese texts for a ZFS storage disk shelf monitoring server. It maps
 * fixed string keys to the labels, descriptions, credential field names and alert messages shown
 * to users. The one static table of key and value pairs is handed to the standard
 * ListResourceBundle machinery through getContents, which builds a lookup map from it on the first
 * key request and caches it. Keys missing here are looked up through the parent bundle chain, such
 * as a plain Portuguese or base bundle, before a MissingResourceException is raised. Values with
 * numbered braces are patterns whose arguments the caller fills in.
 */
package oracle.sysman.si.server;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by appending the locale suffix pt_BR to the base name
 * oracle_si_zfssa_diskshelf_server_websvcMsg, so the class name and package must stay in step with
 * that base name. If it is renamed, pt_BR lookups fall back to a less specific bundle without any
 * error. The bundle loader creates it reflectively, so it relies on the public no-argument
 * constructor it gets by default. As a ListResourceBundle it is read-only at runtime:
 * handleGetObject answers from the cached map, and handleKeySet lists only the keys found in this
 * table.
 */
public class oracle_si_zfssa_diskshelf_server_websvcMsg_pt_BR extends ListResourceBundle
{
    /**
     * Each inner array is one {key, value} pair, with the String key first. A null key or value
     * makes the first lookup throw NullPointerException. When a key appears twice, the later row
     * wins, because rows are put into a hash map in order. Lookups match keys exactly, including
     * case. Values with {0}, {1} and so on follow java.text.MessageFormat syntax. For example, "O
     * valor de {0} para {1} é {2}" with the arguments cpu, disk1 and 90 gives "O valor de cpu para
     * disk1 é 90". A single quote in such a value would start a quoted section and hide any
     * placeholders after it.
     */
    static final Object[][] contents = new Object[][]
    {
        {"EMAGENT_DEFAULT_MESSAGE", "O valor de {0} é {1}"},
        {"EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "O valor de {0} para {1} é {2}"},
        {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "O alerta para {0} foi removido"},
        {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "O alerta para {0} e {1} foi removido"},
        {"server","Chassi do Disk Shelf de Dispositivos de Armazenamento do Oracle ZFS - REST"},
        {"response", "Resposta"},
        {"response_status", "Status"},
        {"EM_SYS_STANDARD_STATUS_NA", "ND"},
        {"Capabilities", "Recursos do Alvo"},
        {"capabilities_type", "Tipo"},
        {"EM_SYS_STANDARD_COUNT_NA", "ND"},
        {"capabilities_name", "Nome"},
        {"EM_SYS_STANDARD_NAME_NA", "ND"},
        {"capabilities_priority", "Prioridade"},
        {"capabilities_disable_flag", "Desativar"},
        {"correlation_identifier", "Identificador de Correlação"},
        {"correlation_key", "Chave de Correlação"},
        {"correlation_value", "Valor da correlação"},
        {"EM_SYS_STANDARD_PROPERTY_NA", "ND"},
        {"component_info_config", "Configuração do Componente"},
        {"ComponentInfoConfigTargetComponentDescription", "A configuração do Componente"},
        {"component_info_config_compid", "Identificador de Componente"},
        {"ComponentIdDescription", "O Identificador de Componente"},
        {"EM_SYS_STANDARD_NA_NA", "ND"},
        {"component_info_config_parent_compid", "Identificador do Componente Pai"},
        {"ComponentParentIdDescription", "O Identificador do Componente Pai"},
        {"component_info_config_serial", "Número de Série"},
        {"SerialNumberDescription", "O número de série"},
        {"component_info_config_part", "Número do Componente"},
        {"PartNumberDescription", "O número do componente"},
        {"component_info_config_manufacturer", "Fabricante"},
        {"ManufacturerDescription", "O fabricante"},
        {"component_info_config_description", "Descrição"},
        {"DescriptionDescription", "A descrição"},
        {"component_info_config_version", "Versão"},
        {"VersionDescription", "A versão"},
        {"component_info_config_model", "Modelo"},
        {"ModelDescription", "O modelo"},
        {"component_info_config_fru", "É FRU"},
        {"IsFRUDescription", "O componente é uma FRU"},
        {"EM_SYS_STANDARD_BOOLEAN_BOOLEAN", "BOOLEAN"},
        {"PhysicalClass", "Classe Física"},
        {"PhysicalClassDescription", "a classe física"},
        {"component_info_config_internallocationid", "Identificador de Local Interno"},
        {"InternalLocationIdDescription", "o Identificador de Local Interno"},
        {"PhysicalParentRelPos", "Posição Relativa do Pai Físico"},
        {"PhysicalParentRelPosDescription", "A Posição Relativa do Pai Físico"},
        {"PhysicalParentRelPosExt", "Extensão da Posição Relativa do Pai Físico"},
        {"PhysicalParentRelPosExtDescription", "A Extensão da Posição Relativa do Pai Físico"},
        {"component_state", "Estado do Componente"},
        {"ComponentStateDescription", "O Estado do Componente"},
        {"component_state_state", "Estado do Componente"},
        {"component_state_error_detail", "Detalhes do Erro"},
        {"ErrorDetailDescription", "Os detalhes do erro"}, 
        {"component_locator_state", "Estado da Luz do Localizador do Componente"},
        {"ComponentLocatorStateDescription", "O Estado da Luz do Localizador do Componente"},
        {"component_locator_state_state", "Estado da Luz do Localizador"},
        {"component_summary_config", "Configuração Resumida do Componente"},
        {"ComponentSummaryConfigDescription", "Configuração Resumida do Componente"},
        {"component_summary_config_type", "Tipo"},
        {"PhysicalClassTypeDescription", "Tipo"},
        {"component_summary_config_maxcomponents", "Máximo de Componentes"},
        {"MaxComponentsDescription", "Máximo de Componentes"},
        {"component_summary_config_installedcomps", "Componentes Instalados"},
        {"InstalledComponentsDescription", "Componentes Instalados"},
        {"component_faults", "Falhas do Componente"},
        {"ComponentFaultsDescription", "As Falhas do Componente"},
        {"component_faults_uuid", "UUID de Problemas em Aberto"},
        {"OpenProblemUUIDDescription", "O UUID de Problemas em Aberto"},
        {"component_faults_component_name", "Nome do Componente"},
        {"ComponentNameDescription", "O Nome do Componente"},
        {"component_faults_problem_occurance", "Horário da Ocorrência do Problema"},
        {"ProblemOccurrenceTimeDescription", "O Horário da Ocorrência do Problema"},
        {"component_faults_component_subsystem", "Subsistema do Componente"},
        {"ComponentSubsystemDescription", "O subsistema do Componente"},
        {"component_faults_description", "Descrição do Problema em Aberto"},
        {"OpenProblemDescriptionDescription", "A Descrição do Problema em Aberto"},
        {"component_faults_probability", "Probabilidade do Problema em Aberto"},
        {"OpenProblemProbabilityDescription", "A Probabilidade do Problema em Aberto"},
        {"EM_SYS_STANDARD_PERCENT_PERCENT", "PERCENTAGE"},
        {"component_faults_part_number", "Número de Peça do Componente"},
        {"ComponentPartNumberDescription", "O Número de Peça do Componente"}, 
        {"component_faults_serial_number", "Número de Série do Componente"},
        {"ComponentSerialNumberDescription", "O Número de Série do Componente"}, 
        {"component_faults_reference_document", "Documento de Referência do Problema em Aberto"},
        {"OpenProblemRefDocDescription", "O Documento de Referência do Problema em Aberto"},
        {"component_faults_status", "Status do Problema em Aberto"},
        {"OpenProblemStatusDescription", "O Status do Problema em Aberto"},
        {"disk_component_config", "Configuração do Componente do Disco"},
        {"DiskComponentConfigDescription", "a Configuração do Componente do Disco"},
        {"disk_component_config_size_bytes", "Tamanho (GB)"},
        {"SizeInGBDescription", "O tamanho em GB"},
        {"EM_SYS_STANDARD_DATASIZE_GB", "GB"},
        {"disk_component_config_use", "Tipo de Disco"},
        {"USEDescription", "O Tipo de Disco"},
        {"system_summary_config", "Configuração de Resumo do Sistema"},
        {"system_summary_config_desc", "Captura informações resumidas gerais sobre um Servidor de Armazenamento"},
        {"system_summary_config_name", "Nome"},
        {"system_summary_config_name_desc", "Nome do Controlador"},
        {"system_summary_config_identifier", "Identificador"},
        {"system_summary_config_identifier_desc", "Um identificador de Controlador"},
        {"system_summary_config_model", "Modelo"},
        {"system_summary_config_model_desc", "Modelo de Servidor de armazenamento"},
        {"system_summary_config_manufacturer", "Fabricante"},
        {"system_summary_config_manufacturer_desc", "Fabricante do Sistema"},
        {"system_summary_config_ilom_mac_addr", "Endereço Mac do ILOM"},
        {"system_summary_config_ilom_mac_addr_desc", "Endereço Mac do ILOM"},
        {"system_summary_config_ilom_ip_addr", "Endereço IP do ILOM"},
        {"system_summary_config_ilom_ip_addr_desc", "Endereço IP do ILOM"},
        {"system_status", "Status do Sistema"},
        {"si_zfssa_sys_status_desc", "Status do Sistema"},
        {"system_status_locator_light", "Luz do Localizador"},
        {"si_zfssa_locator_light", "Luz do Localizador"},
        {"system_status_health_status", "Estado de Saúde"},
        {"si_zfssa_health_status", "Estado de Saúde"},
        {"system_status_power_status", "Status de Energia"},
        {"si_zfssa_power_status", "Status de Energia"},
        {"system_status_os_status", "Status do SO"},
        {"si_zfssa_os_status", "Status do SO"},
        {"template_info_config", "Configuração do Modelo"},
        {"template_info_config_desc", "Configuração do Modelo"},
        {"template_info_config_name", "Nome do Modelo"},
        {"template_info_config_name_desc", "Nome do Modelo"},
        {"faults_run_collection", "Falhas de Trigger de RunCollection"},
        {"runCollectionFaultsDescr", "Falhas de Trigger de RunCollection"},
        {"dummy_id_fault", "DUMMY ID"},
        {"DummyIDFaultDesc", "O ID Fictício"},
        {"CONNECT_TEST", "Teste de Conexão"},
        {"RESP_STATUS", "Status"},
        {"firmware_info_config", "Informações do Firmware"},
        {"FirmwareInfoConfigDescription", "Informações do Firmware"},
        {"firmware_info_config_id", "Identificador de Componente"},
        {"FirmwareInfoConfigID", "Identificador de Componente"},
        {"firmware_component_name", "Nome do Componente de Firmware"},
        {"FirmwareComponentName", "Nome do Componente de Firmware"},
        {"firmware_info_config_type", "Tipo"},
        {"FwInfoConfTypeDescription", "Tipo"},
        {"firmware_info_config_descriptor", "Descrição"},
        {"firmware_info_config_version", "Versão"},
        {"FwInfoConfVersionDescription", "Versão"},
        {"firmware_info_config_installdate", "Data da Instalação"},
        {"InstallationDateDescription", "Data da Instalação"},
        {"firmware_info_config_provider", "Provedor"},
        {"ProviderDescription", "Provedor"},
        {"firmware_info_config_part_number", "Número do Componente"},
        {"firmware_info_config_release_date", "Data da Release"},
        {"ReleaseDateDescription", "Data da Release"},
        {"EM_SYS_STANDARD_TIMESTAMP_NA", "ND"},
        {"zfssa_http_creds", "Credenciais de HTTP ZFSSA"},
        {"zfssa_http_alias", "Alias"},
        {"zfssa_http_password", "Senha"},
        {"CREDS_SNMPV1_V2", "Credenciais V1/V2 do SNMP"},
        {"COMMUNITY", "String de Comunidade"},
        {"CREDS_SNMPV3", "Credenciais do SNMP V3"},
        {"CREDS_SNMPV3_USERNAME", "Nome do Usuário"},
        {"CREDS_SNMPV3_AUTHPASSWORD", "Senha para Autorização"},
        {"CREDS_SNMPV3_AUTHPROTOCOL", "Protocolo de Autorização"},
        {"CREDS_SNMPV3_PRIVPASSWORD", "Senha de Privacidade"},
        {"zfssa_http_credential_set", "Conjunto de Credenciais de HTTP ZFSSA"},
        {"credential_set_snmp_v1v2_v3", "Credenciais de Monitoramento SNMP V1/V2 ou V3" },
        {"dispatch_url", "Despachar URL"},
        {"zfssa_disk_shelf_id", "Identificador do Disk Shelf"},
        {"response_target_status_down", "{0} está Inativo"},
        {"response_target_status_clear", "{0} está Ativo"},
        {"locator_on_alert", "A Luz do Localizador do servidor de Armazenamento está ACESA"},
        {"locator_on_alert_cleared", "A Luz do Localizador do servidor de Armazenamento está APAGADA"},
        {"component_fault_alert", "Falha encontrada no componente {0}"},
        {"component_fault_alert_cleared", "Falha eliminada no componente {0}"},
        {"component_locator_on_alert", "A Luz do Localizador do componente {0} está ACESA" },
        {"component_locator_on_alert_cleared", "A Luz do Localizador do componente {0} está APAGADA"},
        {"fault_msg", "Falha encontrada em {0} @ {1}. Descrição: {2}, Probabilidade: {3}, PartNumber: {4}, SerialNumber: {5}"},
        {"clear_fault_msg", "Eliminar Falha {0} e UUID {1}"}
    };

    /**
     * ListResourceBundle calls this only when it first needs to build its lookup map, not on every
     * getString call, so the table is read once per bundle instance. All instances return the same
     * shared static array rather than a copy. Because the map built from it is cached, changing
     * the array contents after the first lookup does not change what later lookups return. The
     * order of the rows has no effect on results unless a key repeats.
     */
    public Object[][] getContents()
    {
        // The same array object is returned on every call. The bundle's getKeys then lists these
        // keys together with those of any parent bundle. A key listed here overrides the same key
        // in a parent, while keys that exist only in the parent can still be reached through this
        // bundle.
        return contents;
    }
}
