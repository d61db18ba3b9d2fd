/*
 * Supplies Brazilian Portuguese strings for the message keys through ResourceBundle. For locale
 * pt_BR, getBundle tries the _pt_BR suffix first, so this class is found before any language-only
 * _pt class or the base name; it then reads getContents once to fill the key table. Numbered
 * placeholders take the caller's arguments by index.
 */
package oracle.sysman.si.server;

import java.util.ListResourceBundle;

public class oracle_si_server_ldomMsg_pt_BR extends ListResourceBundle {
    
    /**
     * Keys are case-sensitive, and ND serves as the shared value for four keys. With arguments A,
     * B, C, the WITH_KEY pattern renders "O valor de A para B é C".
     */
    static final Object[][] contents = {
            
            { "EMAGENT_DEFAULT_MESSAGE", "O valor de {0} é {1}" },
            { "EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "O valor de {0} para {1} é {2}" },
            { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "O alerta para {0} foi removido" },
            { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "O alerta para {0} e {1} foi removido" },
            { "server_ldom", "Servidor da Infraestrutura de Sistemas - Ponto de Acesso do LDOM" },
            { "response", "Resposta" },
            { "response_status", "Status" },
            { "EM_SYS_STANDARD_STATUS_NA", "ND" },
            { "Capabilities", "Recursos do Alvo" },
            { "capabilities_type", "Tipo" },
            { "EM_SYS_STANDARD_COUNT_NA", "ND" },
            { "capabilities_name", "Nome" },
            { "EM_SYS_STANDARD_NAME_NA", "ND" },
            { "capabilities_priority", "Prioridade" },
            { "capabilities_disable_flag", "Desativar" },
            { "correlation_identifier", "Identificador de Correlação" },
            { "correlation_key", "Chave de Correlação" },
            { "correlation_value", "Valor da correlação" },
            { "EM_SYS_STANDARD_PROPERTY_NA", "ND" },
            { "credential_type_ssh_creds", "Credenciais de SSH" },
            { "ssh_username", "Nome do Usuário" },
            { "ssh_password", "Senha" },
            { "ssh_rolename", "Nome da Atribuição" },
            { "ssh_rolepass", "Senha de Atribuição" },
            { "credential_type_ssh_key_auth_creds", "Credenciais de Autenticação de Chaves de SSH" },
            { "ssh_key_auth_username", "Nome do Usuário" },
            { "ssh_key_auth_keyfile", "Arquivo de Chave Privada SSH" },
            { "ssh_key_auth_passphrase", "Frase-senha da Chave Privada SSH" },
            { "ssh_key_auth_rolename", "Nome da Atribuição" },
            { "ssh_key_auth_rolepass", "Senha de Atribuição" },
            { "ssh_key_auth_proxyhost", "Nome de Host do Servidor Proxy" },
            { "ssh_key_auth_proxyport", "Porta do Servidor Proxy" },
            { "credential_set_ssh", "Credenciais de Monitoramento de SSH" },
            { "credential_set_admin_ssh", "Credenciais de Administração de SSH" },
            { "dispatch_url", "Despachar URL" },
            { "is_preferred", "É Ponto de Acesso Preferencial" },
            { "is_preferred_desc", "É Ponto de Acesso Preferencial" },
            { "response_target_status_down", "{0} está Inativo" },
            { "response_target_status_clear", "{0} está Ativo" }
    };

    /**
     * ListResourceBundle calls this on first lookup to copy each pair into a map; null entries
     * raise NullPointerException, and a repeated key keeps its last value.
     */
    @Override
    public Object[][] getContents() {
        // A key absent here is looked up in any parent bundle, and getString throws
        // MissingResourceException if none has it.
        return contents;
    }
}
