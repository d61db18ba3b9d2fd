/*
 * Supplies Brazilian Portuguese text for the same assignment error keys, pairing each key with the
 * message that ResourceBundle lookups return. ListResourceBundle calls getContents and copies the
 * pairs into its own lookup table on first use. Every later get is answered from that table rather
 * than from the array. Two messages carry a {0} placeholder for a value filled in when the message
 * is formatted.
 */
package oracle.sysman.emgc.provision.impl.assignment;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle selects this class when the requested locale is pt_BR, matching it by
 * the _pt_BR suffix. A key absent here is resolved through the parent bundles further up the
 * locale chain.
 */
public class AssignmentImplProperties_pt_BR extends ListResourceBundle {

    /**
     * Rows are a String key then its message, and no key or message may be null.
     * ERR_Invalid_State_For_Initiating_The_Provisioning appears twice; the table keeps the later
     * row, so lookups return the shorter "Um ou mais Alvos não são válidos" text. If these strings
     * go through java.text.MessageFormat, the doubled quotes in ''{0}'' print as single quotes
     * around the argument, so an argument size yields 'size'. Messages that begin with a space, or
     * end with a colon as ERR_NoRootPassword does, are returned exactly as written.
     */
    private static final Object[][] CONTENTS = {
    { "ERR_Invalid_State_For_Cancel_Assignment",
    "Você não pode cancelar a Designação porque um ou mais Alvos de Provisionamento não são válidos para esta operação." },
    { "ERR_Invalid_State_For_Delete_Assignment",
    "Você não pode excluir a Designação, pois ela não está no Estado Cancelado ou Erro." },
    { "ERR_Targets_IN_Invalid_State_For_New_Assignment",
    "Um ou mais Alvos de Provisionamento não estão no estado válido para Designar uma nova Imagem" },
    { "ERR_Targets_IN_Invalid_State_For_Update_Assignment",
    "Um ou Mais Alvos de Provisionamento não estão no estado Válido para Atualizar a Designação" },
    { "ERR_NO_Provisioning_Target_FOUND",
    "Não foi encontrado um Alvo de Provisionamento." },

    { "ERR_NO_Provisioning_Target_FOUND_For_Given_URN",
    "Não foi encontrado um Alvo de Provisionamento para o URN em questão." },
    { "ERR_Target_Not_Found_For_New_Assignment",
    "Não foi encontrado um Alvo de Provisionamento para a nova Designação." },
    { "ERR_Target_Not_Found_For_Update_Assignment",
    "Não foi encontrado um Alvo de Provisionamento durante a atualização da Designação." },
    { "ERR_Unable_To_Schedule_The_Stage_Job",
    "Não é possível programar o Job de Teste para esta Designação." },

    { "ERR_Invalid_State_For_Initiating_The_Provisioning",
            "O aplicativo não pode iniciar o Provisionamento. Um ou mais Alvos de Provisionamento não estão no estado válido para iniciar o Provisionamento." },
    { "ERR_Invalid_State_While_Changing_State_To_Staging",
            "O aplicativo não pôde alterar o status. Um ou mais Alvos de Provisionamento não estão no estado válido para que o status seja alterado para Teste." },
    { "ERR_Invalid_State_While_Changing_State_To_Reset",
            "O aplicativo não pôde alterar o status. Um ou mais alvos de provisionamento não estão no estado válido para que o status seja alterado para Redefinição." },
    { "ERR_Invalid_State_While_Changing_State_To_Error",
            "O aplicativo não pôde alterar o status. Um ou mais alvos de provisionamento não estão no estado válido para que o status seja alterado para Erro." },
    { "ERR_Invalid_State_While_Updating_Staging_Progress",
            "A Alvo de Provisionamento não é válido para atualizar o Andamento do Teste." },

    { "ERR_Invalid_State_For_Initiating_The_Provisioning",
    "Um ou mais Alvos não são válidos para iniciar o Provisionamento." },

    { "ERR_Invalid_Parameter",
    "Foi encontrado um Parâmetro inválido: ''{0}'' Verifique o valor antes de continuar." },

    { "ERR_ClassCastException",
    "Falha ao Fazer Casting da Classe ''{0}'' para a Classe Derivada Apropriada" },

    { "ERR_No_Assignment_Found", "Não foi encontrada uma Designação." },
    { "ERR_No_Error_Message_Found",
    "Não foram encontradas Mensagens de Erro." },
    { "ERR_Assignment_Already_Modified_By_Other_User",
    "Esta Designação já foi modificada por outro Usuário." },
    { "ERR_InternalError", "Houve um erro interno." },
    { "ERR_InternalErrorWhileGettingHostName",
    "Ocorreu um erro interno durante a obtenção do Nome do Host do Alvo." },

    { "ERR_No_Child_Assignment_Found_For_Suite",
    "Não há Estados de Designação de Imagens disponíveis para esta Designação de Suíte." },
    { "ERR_UnableTo_Schedule_Suite_Stage_Job",
    "Não é possível programar o job de Teste de Suíte para a Designação fornecida." },

    { "ERR_StagingCredentialsNotSet", " Nome do Usuário ou Senha para teste não definido(a)." },
    { "ERR_InvalidAssignmentType", " Um tipo de Designação inválida foi encontrado." },
    { "ERR_InvalidAssignmentSubtype", " Um subtipo de Designação inválido foi encontrado." },
    { "ERR_ImageReferenceFailure", " Falha ao obter referência de Imagem." },
    { "ERR_NoComps",
    " Imagem deve ter pelo menos um Componente." },
    { "ERR_CompInactive",
    " Um ou mais componentes ou Imagens estão no estado Inativo." },
    { "ERR_NoRootPassword",
    " Senha de root deve ser definida para o componente do Sistema Operacional:" },
    { "ERR_InactiveComponents",
    " Um ou mais componentes estão Inativos." },
    };

    /**
     * Hands back the same static array on every call. The lookup table is built from it only once,
     * so the order of rows matters only for the repeated key.
     */
    @Override
    public Object[][] getContents() {
        return CONTENTS;
    }
}
