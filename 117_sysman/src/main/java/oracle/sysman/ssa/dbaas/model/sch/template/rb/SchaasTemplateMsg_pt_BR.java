/*
 * Provides the Brazilian Portuguese text for the schema service template messages, with the same
 * 31 keys in the same order as the Korean bundle, so ResourceBundle.getBundle can serve them for a
 * pt_BR locale. A getString call goes to ListResourceBundle. On first use it calls getContents,
 * loads the pairs into a map and then answers by key. A key missing here goes on to the parent
 * bundle, and MissingResourceException follows if no parent has it. The static table is the only
 * state.
 */
package oracle.sysman.ssa.dbaas.model.sch.template.rb;

import java.util.ListResourceBundle;

/**
* Brazilian Portuguese messages for the schema service template.
*/
public class SchaasTemplateMsg_pt_BR extends ListResourceBundle
{
	static final Object[][] contents = new Object[][] {
	  {"SCHEMA_TEMPLATE_CREATION_TBLSPC_ENCRYPTION_NONE", "N\u00e3o Criptografar Tablespace"},
		{"NO_PROFILE",                               "Selecione um perfil de banco de dados v\u00e1lido na biblioteca de software clicando no \u00edcone de pesquisa."},
		{"INVALID_PROFILE",                          "Selecione um perfil que tenha tipo de exporta\u00e7\u00e3o como esquema selecionado."},
		{"NO_MASTER",                               "Selecione um mestre."},
		{"EMPTY_WORKLOADS",                          "Crie pelo menos um tamanho de carga de trabalho para concluir este modelo de servi\u00e7o."},
		{"NO_INITIAL",                               "Especifique o tamanho inicial."},
		{"NO_INCREMENTAL",                           "Especifique um tamanho incremental v\u00e1lido."},
		{"NO_MAX_SIZE_PERCENTAGE",                   "Especifique o percentual do tamanho m\u00e1ximo."},
		{"NO_AUTO_EXTEND",                           "Especifique o tamanho de extens\u00e3o autom\u00e1tica."},
		{"INIT_SIZE_MORE_THAN_MAX",                  "O tamanho inicial para armazenamento de tablespace n\u00e3o pode ser maior do que o valor m\u00ednimo especificado nas cargas de trabalho."},
		{"INIT_SIZE_SUM_MORE_THAN_MAX",              "A soma do tamanho inicial para o armazenamento de tablespace n\u00e3o pode ser maior do que o valor m\u00ednimo especificado nas cargas de trabalho."},
		{"INDIVIDUAL_INIT_SIZE_MORE_THAN_MAX",       "O tamanho inicial n\u00e3o pode ser maior que seu tamanho m\u00e1ximo {0} calculado com base no valor de armazenamento m\u00ednimo especificado nas cargas de trabalho."},
		{"MAX_SIZE_PERCENTAGE_TOTAL_ERR",            "A soma do percentual do tamanho m\u00e1ximo para armazenamento de tablespace deve ser 100."},
		{"AUTO_EXTEND_SIZE_MORE_THAN_MAX",           "O tamanho autoextens\u00edvel para armazenamento de tablespace n\u00e3o pode ser maior do que o valor m\u00ednimo especificado nas cargas de trabalho."},
		{"AUTO_EXTEND_INCREMENT_MORE_THAN_MAX",      "O tamanho total ap\u00f3s a Expans\u00e3o Autom\u00e1tica do armazenamento de tablespace n\u00e3o pode ser maior que o valor m\u00ednimo especificado nas cargas de trabalho."},
		{"SCHAAS_CREATE_WORKLOAD_ERROR",             "J\u00e1 est\u00e1 definida uma carga de trabalho por nome {0}. Especifique uma carga de trabalho \u00fanica para este modelo de servi\u00e7o."},
		{"SCHEMA_TEMPLATE_ERR_TEMPLATE_NAME_EXISTS", "O Modelo de Servi\u00e7o ''{0}'' j\u00e1 existe. Informe um nome de modelo exclusivo."},
		{"EMPTY_SHARED_LOC",                         "O local do arquivo de dump est\u00e1 vazio."},
		{"SCHAAS_ROLE_PRIV_EMPTY_ERROR",                "Especifique um privil\u00e9gio para a atribui\u00e7\u00e3o fornecida."},
		{"SCHAAS_ROLES_EMPTY_ERROR",                "N\u00e3o est\u00e3o selecionadas as atribui\u00e7\u00f5es de banco de dados para designar a esquemas. Selecione pelo menos uma atribui\u00e7\u00e3o."},
		{"INVALID_DUMP_FILE", "O arquivo de dump {0} \u00e9 inv\u00e1lido."},
		{"EMTPY_DUMP_FILE",            "O local do arquivo de dump n\u00e3o foi especificado."},
		{"EMPTY_DUMP_FILE_LIST",    "N\u00e3o \u00e9 poss\u00edvel recuperar nomes de arquivo de dump no perfil."},
		{"CROSS_DEPENDENCIES_EXISTS",     "Um ou mais esquemas exportados no perfil selecionado t\u00eam depend\u00eancias de outro(s) esquema(s) n\u00e3o selecionado(s) para exporta\u00e7\u00e3o. Deseja continuar?"},
		{"SCHAAS_WORKLOAD_DUPLICATE_ERROR",             "Atributos de carga de trabalho duplicados foram especificados"},
		
		{"CRED_ERROR_FOR_VALIDATION",           " O usu\u00e1rio atual n\u00e3o tem privil\u00e9gios VIEW_CREDENTIAL para a credencial especificada no pool selecionado."},
		{"SCHAAS_PROFILE_EDIT_MASTER_ABSENT",                 "A conta mestra {0} n\u00e3o est\u00e1 dispon\u00edvel no perfil rec\u00e9m-selecionado."},
		{"SCHAAS_PROFILE_EDIT_DIFFERENT_TARGET",           "O perfil rec\u00e9m-selecionado pertence a um banco de dados diferente daquele originalmente usado para criar o modelo de servi\u00e7o."},
		{"TARGET_PROPERTY_VAL_EMPTY", "A propriedade alvo {0} est\u00e1 selecionada como propriedade obrigat\u00f3ria e est\u00e1 vazia e bloqueada. Insira o valor ou desbloqueie a propriedade."},
		{"TARGET_PROPERTY_IS_LOCK_VAL_EMPTY", "A propriedade alvo {0} est\u00e1 vazia e n\u00e3o pode ser bloqueada. Insira o valor ou desbloqueie a propriedade"},
		
		{"POST_SQL_DISPLAY_LABEL",                    "Script P\u00f3s-SQL"},
	}

	/**
	 * This semicolon ends the contents declaration. It stands apart from the closing brace of the
	 * initializer but belongs to the same statement.
	 */
	;

	/* (non-Javadoc)
	 * @see java.util.ListResourceBundle#getContents()
	 */
	@Override
	protected Object[][] getContents() {
		// Hands back the shared static array rather than a copy. ListResourceBundle reads it just
		// once, on the first key lookup, so a change to its rows before that point shows in
		// getString results, but a change after it does not.
		return contents;
	}

}
