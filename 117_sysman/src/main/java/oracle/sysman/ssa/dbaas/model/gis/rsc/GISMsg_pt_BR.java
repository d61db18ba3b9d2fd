/*
 * Gives the Brazilian Portuguese texts for the GIS message keys; ResourceBundle selects this class
 * for the pt_BR locale by its name suffix and, for a key not found here, goes on to the parent
 * bundles along the locale chain.
 */
package oracle.sysman.ssa.dbaas.model.gis.rsc;

import java.util.ListResourceBundle;

public class GISMsg_pt_BR extends ListResourceBundle
{
	/**
	 * Rows pair a key with its text: checks for time zone, date, grace period and time, a notice
	 * that a missing schedule means immediate execution, then quota and request-settings outcomes,
	 * where {0} marks the place for the role name.
	 */
	static final Object[][] contents =

	{  

		{"INVALID_TIMEZONE", "Fuso Horário Inválido"},
		{"INVALID_DATE", "Data Inválida"},
		{"INVALID_GRACE_PERIOD", "Período de Tolerância Inválido"},
		{"INVALID_TIME", "Horário Inválido"},
		{"DEFAULT_SCH","Programação não especificada, adotará como padrão a execução imediata"},
		{"ERROR", "Erro: "},

		{"DBAAS_QUOTA_CREATE_SUCCESS", "Cota para a Atribuição \"{0}\" configurada com sucesso."},
		{"DBAAS_QUOTA_UNSUPPORTED_OPERATION", "Você não está autorizado a executar esta operação. Somente Administradores do SSA podem gerenciar cota. Entre em contato com o Administrador do SSA."},
		{"DBAAS_QUOTA_CREATE_FAILURE","Erro Interno ocorrido ao criar a cota."},
		{"DBAAS_QUOTA_UPDATE_SUCCESS", "Cota para a Atribuição \"{0}\" atualizada com sucesso."},
		{"DBAAS_QUOTA_UPDATE_FAILURE","Erro Interno ocorrido ao atualizar a cota."},
		{"DBAAS_QUOTA_DELETE_SUCCESS", "Cota para a Atribuição \"{0}\" excluída com sucesso."},
		{"DBAAS_QUOTA_DELETE_FAILURE","Erro Interno ocorrido ao excluir a cota."},
		{"DBAAS_QUOTA_GET_SUCCESS", "Cotas para Atribuições recuperadas com sucesso."},
		{"DBAAS_QUOTA_GET_FAILURE","Erro Interno ocorrido ao recuperar cotas."},

		{"DBAAS_REQ_SETTINGS_GET_SUCCESS","Definições de Solicitação recuperadas com sucesso."},
		{"DBAAS_REQ_SETTINGS_GET_FAILURE","Erro Interno ocorrido ao recuperar definições de solicitação."},
		{"DBAAS_REQ_SETTINGS_UNSUPPORTED_OPERATION","Você não está autorizado a executar esta operação. Somente Administradores do SSA podem gerenciar definições de solicitação. Entre em contato com o Administrador do SSA."},
		{"DBAAS_REQ_SETTINGS_UPDATE_SUCCESS","Definições de solicitação atualizadas com sucesso."},
		{"DBAAS_REQ_SETTINGS_UPDATE_FAILURE","Erro Interno ocorrido ao atualizar definições de solicitação."}

	};


	/**
	 * Returns the shared array itself; ListResourceBundle reads it once to fill its lookup table.
	 */
	@Override
	public Object[][] getContents()
	{
		return contents;
	}
}
