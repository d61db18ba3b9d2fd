/*
 * Brazilian Portuguese text for the Directory Server group bundle, where the _pt_BR suffix lets
 * getBundle match both language and country and fall back to broader bundles for keys not defined
 * here.
 */
package oracle.sysman.emas.rsc.gen.iam;

import java.util.ListResourceBundle;

public class oracle_dsee_grpMsg_pt_BR extends ListResourceBundle
{
    /**
     * One row per key, with the key first; the etime keys label average elapsed time per
     * operation, with and without the since-startup qualifier.
     */
    static final Object[][] contents = {
        {"oracle_dsee_grp_type", "Grupo de Servidores do Diretório"},
        {"oracle_dsee_grp_response", "Resposta"},
        {"oracle_dsee_grp_status", "Status"},
        {"oracle_dsee_grp_summary", "Resumo do Grupo de Servidores do Diretório"},
        {"totalconnectionspersec", "Total de Conexões por segundo (desde a inicialização)"},
        {"deltatotalconnectionspersec", "Total de Conexões por segundo"},
        {"totalopscompletedpersec", "Total de Operações LDAP Concluídas por segundo (desde a inicialização)"},
        {"deltatotalopscompletedpersec", "Total de Operações LDAP Concluídas por segundo"},
        {"etimeperoper", "Tempo Médio Decorrido por Operação (desde a inicialização)"},
        {"deltaetimeperoper", "Tempo Médio Decorrido por Operação"},
        {"ldap_dsee_grp_down_cond", "O Grupo de Servidores do Diretório está desativado"},
        {"ldap_dsee_grp_down_cond_clear", "O Grupo de Servidores do Diretório está ativado"},
    };

    /**
     * Gives ListResourceBundle the static table it indexes.
     */
    public Object[][] getContents() 
    {
        return contents;
    }
}
