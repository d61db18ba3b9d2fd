/*
 * Supplies Brazilian Portuguese display strings for a directory server target: metric and column
 * labels, instance property labels, and alert texts with numbered placeholders.
 * ResourceBundle.getBundle picks this class when a pt_BR locale is asked for under the base name
 * without the _pt_BR suffix. The framework then calls getContents, builds its lookup table from
 * the pairs and answers getString by key. Keys absent here are looked up in the parent bundles of
 * the locale chain.
 */
package oracle.sysman.emas.rsc.gen.iam;

import java.util.ListResourceBundle;

/**
 * Only getContents is overridden, so lookup, key enumeration and parent fallback all come from
 * ListResourceBundle.
 */
public class oracle_dsee_entMsg_pt_BR extends ListResourceBundle
{

    static final Object[][] contents =
    {
    { "EMAGENT_DEFAULT_MESSAGE", "O valor de {0} \u00E9 {1}" },
    { "EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "O valor de {0} para {1} \u00E9 {2}" },
    { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "O alerta para {0} foi removido" },
    { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "O alerta para {0} e {1} foi removido" },
    { "oracle_dsee_ent", "Directory Server Enterprise" },
    { "Response", "Resposta" },
    { "Response_Status", "Status" },
    { "Replication", "Replica\u00E7\u00E3o" },
    { "Replication_Suffix", "Nome do Sufixo de Replica\u00E7\u00E3o" },
    { "Replication_Server", "Nome do Servidor" },
    { "Replication_Role", "Atribui\u00E7\u00E3o de Replica\u00E7\u00E3o" },
    { "Replication_Entry", "Entradas de Replica\u00E7\u00E3o" },
    { "Replication_Agmt", "N\u00FAmero do Acordo de Replica\u00E7\u00E3o" },
    { "Replication_State", "Status Operacional" },
    { "Replication_NMC", "Altera\u00E7\u00F5es N\u00E3o Encontradas na Replica\u00E7\u00E3o" },
    { "Replication_AMC", "Idade da Altera\u00E7\u00E3o Ausente Mais Antiga (segundos)" },
    { "Replication_Status", "Status da Replica\u00E7\u00E3o" },

    { "ReplicationSummary", "Resumo da Replica\u00E7\u00E3o" },
    { "ReplicationSummary_Suffix", "Nome do Sufixo de Replica\u00E7\u00E3o" },
    { "ReplicationSummary_NMC", "Altera\u00E7\u00F5es Ausentes Totais" },
    { "ReplicationSummary_AMC",
            "Idade M\u00E1xima da Altera\u00E7\u00E3o Ausente Mais Antiga (segundos)" },

    { "LDAPHostName_iprop", "Host do Servidor de Registro do Diret\u00F3rio" },
    { "LDAPPort_iprop", "Porta do Servidor de Registro do Diret\u00F3rio" },
    { "authCreds_iprop",
            "Credenciais do Servidor de Registro do Diret\u00F3rio" },
    { "authUser_iprop",
            "Nome de Usu\u00E1rio do Servidor de Registro do Diret\u00F3rio" },
    { "authPasswd_iprop", "Senha do Servidor de Registro do Diret\u00F3rio" },
    { "InstallHome_iprop",
            "Home de Instala\u00E7\u00E3o do Servidor de Registro do Diret\u00F3rio" },

    //Target Metrics Alert Messages start here
    { "ldap_dsee_ent_down_cond", "O Diret\u00F3rio Corporativo est\u00E1 desativado" },
    { "ldap_dsee_ent_down_cond_clear", "O Diret\u00F3rio Corporativo est\u00E1 ativado" },
    //System Metrics Alert Messages start here

    { "Replication_NMC_alert", "As Altera\u00E7\u00F5es Ausentes para o Sufixo de Replica\u00E7\u00E3o {0} no servidor {1} s\u00E3o {2}" },
    { "Replication_NMC_alert_clear", "CLEARED - As Altera\u00E7\u00F5es Ausentes para o Sufixo de Replica\u00E7\u00E3o {0} no servidor {1} s\u00E3o {2}" },
    { "Replication_AMC_alert", "A idade de Altera\u00E7\u00F5es Ausentes Mais Antigas em segundos para Sufixo de Replica\u00E7\u00E3o {0} no servidor {1} \u00E9 {2}" },
    { "Replication_AMC_alert_clear", "CLEARED - A idade de Altera\u00E7\u00F5es Ausentes Mais Antigas em segundos para Sufixo de Replica\u00E7\u00E3o {0} no servidor {1} \u00E9 {2}" },

    { "ReplicationSummary_NMC_alert", "O Total de Altera\u00E7\u00F5es Ausentes para o Sufixo de Replica\u00E7\u00E3o {0} \u00E9 {1}" },
    { "ReplicationSummary_NMC_alert_clear", "CLEARED - O Total de Altera\u00E7\u00F5es Ausentes para o Sufixo de Replica\u00E7\u00E3o {0} \u00E9 {1}" },

    { "ReplicationSummary_AMC_alert", "A Idade M\u00E1xima de Altera\u00E7\u00F5es Ausentes Mais Antigas em segundos para Sufixo de Replica\u00E7\u00E3o {0} \u00E9 {1}" },
    { "ReplicationSummary_AMC_alert_clear", "CLEARED - A Idade M\u00E1xima de Altera\u00E7\u00F5es Ausentes Mais Antigas em segundos para Sufixo de Replica\u00E7\u00E3o {0} \u00E9 {1}" },

    { "dms_LDAPPort_iprop", "Porta do Servidor de Registro do Diret\u00F3rio" },
    { "dms_authUser_iprop", "Nome de Usu\u00E1rio do Servidor de Registro do Diret\u00F3rio" },
    { "dms_authPasswd_iprop", "Senha do Servidor de Registro do Diret\u00F3rio" },
    // Dms jobs labels start here
    { "Response_status", "Status" },
    { "Replication_suffix", "Nome do Sufixo" },
    { "InstallHome", "Home de Instala\u00E7\u00E3o do Servidor de Registro do Diret\u00F3rio" },
    { "oracle_ent_version_iprop", "Vers\u00E3o do Servidor de Registro do Diret\u00F3rio" }

    }; // contents
    /**
     * Returns the static array itself, not a copy, so every instance hands out the same rows;
     * ListResourceBundle copies them into its own map on first lookup.
     */
    @Override
    public Object[][] getContents()
    {
        return contents;
    }
}
