package oracle.sysman.emas.rsc.iam;

import java.util.ListResourceBundle;

/**
 * OIDReplMsg_pt_BR : the message bundle for OID Replication message
 */

public class OIDReplMsg_pt_BR extends ListResourceBundle {

    // ~ Static fields/initializers
    // ---------------------------------------------------------------------------
    static final Object[][] m_contents = {
        { "OID-JREMTOOL-00000",
            "Opera\u00e7\u00e3o bem-sucedida." },
        { "OID-JREMTOOL-00001",
            "Falha na conex\u00e3o com o diret\u00f3rio ldap://{0}:{1}. DN do Bind: {2}." },
        { "OID-JREMTOOL-00002",
            "Informe o ID da r\u00e9plica." },
        { "OID-JREMTOOL-00003",
            "A r\u00e9plica {0} j\u00e1 existe no acordo de replica\u00e7\u00e3o multimestre." },
        { "OID-JREMTOOL-00004",
            "A r\u00e9plica {0} n\u00e3o existe no acordo de replica\u00e7\u00e3o multimestre." },
        { "OID-JREMTOOL-00005",
            "Falha ao obter a lista de atributos, pois OidReplica nula foi selecionada." },
        { "OID-JREMTOOL-00006",
            "Falha ao retornar filhos de {0}, pois DirContext nulo foi selecionado." },
        { "OID-JREMTOOL-00007",
            "Ocorreu um erro ao obter os filhos imediatos de {0}." },
        { "OID-JREMTOOL-00008",
            "Falha ao aplicar as altera\u00e7\u00f5es de entrada de contexto de nomea\u00e7\u00e3o {0} em {1}." },
        { "OID-JREMTOOL-00009",
            "Falha ao aplicar as altera\u00e7\u00f5es da entrada do acordo {0} no ldap://{1}:{2}/." },
        { "OID-JREMTOOL-00010",
            "Falha ao aplicar as altera\u00e7\u00f5es da entrada do acordo {0} em {1}." },
        { "OID-JREMTOOL-00011",
            "Falha ao obter o ID da r\u00e9plica de ldap://{0}:{1}/." },
        { "OID-JREMTOOL-00012",
            "A r\u00e9plica \"{0}\" j\u00e1 faz parte do acordo de replica\u00e7\u00e3o \"{1}\". Portanto, esta r\u00e9plica n\u00e3o pode ser adicionada ao grupo de replica\u00e7\u00e3o." },
        { "OID-JREMTOOL-00013",
            "Falha de valida\u00e7\u00e3o. {0}." },
        { "OID-JREMTOOL-00014",
            "Pelo menos dois diret\u00f3rios s\u00e3o necess\u00e1rios para configurar a replica\u00e7\u00e3o multimestre." },
        { "OID-JREMTOOL-00015",
            "Falha ao obter o atributo \"{0}\" da entrada \"{1}\" no ldap://{2}:{3}/." },
        { "OID-JREMTOOL-00016",
            "Falha ao criar a entrada do acordo de replica\u00e7\u00e3o {0} no ldap://{1}:{2}/." },
        { "OID-JREMTOOL-00017",
            "Falha ao criar a entrada do container do contexto de nomea\u00e7\u00e3o {0} no ldap://{1}:{2}/." },
        { "OID-JREMTOOL-00018",
            "OidReplNamingContext inv\u00e1lido informado. O atributo orclincludednamingcontexts \u00e9 nulo." },
        { "OID-JREMTOOL-00019",
            "Falha na opera\u00e7\u00e3o de pesquisa no ldap://{0}:{1}. DN Base: \"{2}\"." },
        { "OID-JREMTOOL-00020",
            "Falha ao adicionar a entrada \"{0}\" no ldap://{1}:{2}." },
        { "OID-JREMTOOL-00021",
            "Falha ao modificar a entrada do acordo de replica\u00e7\u00e3o \"{0}\" para incluir nova r\u00e9plica multimestre \"{1}\"." },
        { "OID-JREMTOOL-00022",
            "Falha ao modificar o atributo \"{0}\" de \"{1}\" no ldap://{2}:{3}." },
        { "OID-JREMTOOL-00023",
            "Falha ao obter o atributo \"{0}\" do ldap://{0}:{1}." },
        { "OID-JREMTOOL-00024",
            "Falha ao excluir a entrada \"{0}\" no ldap://{1}:{2}." },
        { "OID-JREMTOOL-00025",
            "Falha ao renomear a entrada \"{0}\" para {1} no ldap://{2}:{3}." },
        { "OID-JREMTOOL-00026",
            "A r\u00e9plica \"{0}\" [ldap://{1}:{2}] n\u00e3o faz parte do acordo de replica\u00e7\u00e3o multimestre {3}. Portanto, ela n\u00e3o pode ser removida do acordo de replica\u00e7\u00e3o multimestre." },
        { "OID-JREMTOOL-00027",
            "Para excluir a r\u00e9plica principal do acordo de replica\u00e7\u00e3o multimestre, a r\u00e9plica principal alternativa deve ser fornecida." },
        { "OID-JREMTOOL-00028",
            "Falha ao modificar a entrada \"{0}\" no ldap://{1}:{2}." },
        { "OID-JREMTOOL-00029",
            "Falha de Sincroniza\u00e7\u00e3o de Cat\u00e1logo para a r\u00e9plica do consumidor \"{0}\"." },
        { "OID-JREMTOOL-00030",
            "Falha na Sincroniza\u00e7\u00e3o de ACIs RootDSE para a r\u00e9plica do consumidor \"{0}\"." },
        { "OID-JREMTOOL-00031",
            "Falha na Sincroniza\u00e7\u00e3o do Esquema para a r\u00e9plica do consumidor \"{0}\"." },
        { "OID-JREMTOOL-00032",
            "OidInstanceName \"{0}\" e OidComponentName \"{1}\" inv\u00e1lidos no ldap://{2}:{3}/." },
        { "OID-JREMTOOL-00033",
            "Opera\u00e7\u00e3o Inv\u00e1lida. O ReplicaID s\u00f3 pode ser alterado para um n\u00f3 baseado em c\u00f3pia do BD." },
        { "OID-JREMTOOL-00034",
            "O novo replicaid \"{0}\" \u00e9 igual ao replicaid \"{1}\" antigo." },
        { "OID-JREMTOOL-00035",
            "Novo replicaid inv\u00e1lido. O replicaid \"{0}\" j\u00e1 existe no grupo de replica\u00e7\u00e3o." },
        { "OID-JREMTOOL-00036",
            "Falha ao modificar o replicaid em {0} no ldap://{0}:{1}." },
        { "OID-JREMTOOL-00037",
            "Erro Interno: Este m\u00e9todo n\u00e3o pode ser chamado no modo \"record-change\"." },
        { "OID-JREMTOOL-00038",
            "O nome do Acordo n\u00e3o pode ser nulo nem uma string de tamanho zero." },
        { "OID-JREMTOOL-00039",
            "O nome do Acordo \"{0}\" est\u00e1 em conflito com o nome do acordo \"{1}\"." },
        { "OID-JREMTOOL-00040",
            "O fornecedor e o consumidor tem o mesmo ID de r\u00e9plica {0}. Especifique detalhes v\u00e1lidos para o fornecedor e para o consumidor." },
        { "OID-JREMTOOL-00041",
            "O ID da R\u00e9plica {0} \u00e9 especificado mais de uma vez. Especifique detalhes de r\u00e9plica v\u00e1lidos." },
        { "OID-JREMTOOL-00042",
            "O contrato de replica\u00e7\u00e3o \"{0}\" n\u00e3o pode ser exclu\u00eddo, pois a r\u00e9plica \"{1}\" tem r\u00e9plicas de consumidor." },
        { "OID-JREMTOOL-00043",
            "Os valores para alguns dos campos de r\u00e9plica n\u00e3o s\u00e3o fornecidos" },
        { "OID-JREMTOOL-00044",
            "Os detalhes da r\u00e9plica \"{0}\", que faz parte do contrato de replica\u00e7\u00e3o \"{1}\", n\u00e3o est\u00e3o dispon\u00edveis como entrada \"orclreplicaid={0},cn=replication configuration\"  e seus filhos n\u00e3o foram encontrados." },
    };

    /**
     * Gives ListResourceBundle the key/value pairs behind every lookup. On the first lookup of an
     * instance the base class calls this once and copies the pairs into a map. Each row must
     * therefore be a two-element array with a non-null String key and a non-null value, or loading
     * fails with NullPointerException. If a key appeared twice, only the later row's text would
     * survive in the map. A key absent from this table is looked up in the parent bundles that
     * getBundle chained for the locale, and MissingResourceException follows when none of them has
     * it.
     */
    @Override
    public Object[][] getContents() {
        return m_contents;
    }
}
