/*
 * Supplies the Brazilian Portuguese text for the directory server discovery, refresh and removal
 * screens as a ListResourceBundle. ResourceBundle.getBundle selects this class when a bundle with
 * base name DiscoveryMsg is requested for the pt_BR locale. It then calls getContents and answers
 * lookups by key from the returned pairs. Keys are fixed identifiers, and only the values are
 * translated. Several values carry a MessageFormat-style {0} argument slot, which this class
 * returns unformatted.
 */
package oracle.sysman.emas.rsc.iam.dsee;

import java.util.ListResourceBundle;

/**
 * Relies on the implicit public no-argument constructor, because ResourceBundle.getBundle creates
 * locale variants reflectively by class name. The pt_BR suffix in that name is what ties the class
 * to its locale.
 */
public class DiscoveryMsg_pt_BR extends ListResourceBundle {

	/**
	 * Each row is a key followed by its value, and neither may be null: ListResourceBundle throws
	 * NullPointerException on a null in either slot when it builds its lookup map. Values split
	 * across lines with + are joined at compile time, so the trailing space before each + keeps
	 * the sentences apart. If a key appeared twice, the later row's value would win.
	 */
	static final Object[][] contents = {
		{ "DSEE", "Oracle Directory Server Enterprise Edition" },
		{ "ADD_DSEE_FIND_TGTS", "Adicionar Oracle Directory Server Enterprise Edition: Localizar Alvos" },
		{ "ADD_DSEE_ADD_TGTS", "Adicionar Oracle Directory Server Enterprise Edition: Adicionar Alvos" },
		{ "REFRESH_DSEE_ADD_TGTS", "Atualizar Oracle Directory Server Enterprise Edition: Adicionar Alvos" },
		{ "CONTINUE", "Continuar" },
		{ "CANCEL", "Cancelar" },
		{ "DSEE_DISCOVERY_ADD_HELP",
				"O Enterprise Manager pode ser configurado para gerenciar o Oracle Directory Server Enterprise Edition (ODSEE) adicional. " +
				"Selecione o Host no qual o Registro do Oracle Directory Server Enterprise Edition Registry está localizado. Um Agente do EM local deve ser instalado e configurado adequadamente." },
		{ "DSCC_REGISTRY_HOST", "Host de Registro do Oracle Directory Server Enterprise Edition" },
		{ "DSCC_REGISTRY_HOST_SEARCH_DSEC", "Selecione o Host no qual o Registro do Oracle Directory Server Enterprise Edition está localizado." },
		{ "DSCC_REGISTRY_PORT", "Porta de Registro do Oracle Directory Server Enterprise Edition" },
		{ "SSL_ENABLED", "Ativado para SSL" },
		{ "CERT_LOC", "Localização do Certificado" },
		{ "DEFAULT_DN", "Nome de usuário do Servidor de Diretórios" },
		{ "DEFAULT_DN_PWD", "Senha do Usuário do Servidor de Diretórios" },
		{ "HOST_USERNAME", "Nome do Usuário do Host" },
		{ "HOST_PWD", "Senha do Usuário do Host" },
		{ "HOST", "Host" },
		{ "STATUS", "Status" },
		{ "NAME", "Nome" },
		{ "VERSION", "Versão" },
		{ "SECURE_PORT", "Porta Segura" },
		{ "EM_AGENT", "Agente EM" },
		{ "DSEE_HOME", "Home de Instalação do Oracle Directory Server Enterprise Edition" },
		{ "MEMBERS", "Membros" },
		{ "DISCOVERY_FAILED", "Falha na Descoberta do Oracle Directory Server Enterprise Edition : {0}" },
		{ "DISCOVERY_SAVE_FAILED", "Não é possível salvar alvos, Motivo: {0}" },
		{ "TGTS_FOUND", "Alvos Encontrados" },
		{ "PORT", "Porta" },
		{ "AGENT", "Agente Configurado" },
		{ "UNIQUE_DEP", "Identificador de Implantação Exclusivo" },
		{ "PLUGIN_NOT_DEPLOYED", "O plug-in de descoberta oracle.sysman.emas não foi implantado no agente {0}" },
		{ "REFRESH_DEPLOYMENT", "Atualizar Implantação" },
		{ "REFRESH_DSEE", "Atualizar Oracle Directory Server Enterprise Edition" },
		{ "REFRESH_DSEE_MSG",
				"Atualizar Oracle Directory Server Enterprise Edition adicionará alvos ou atualizar os alvos existentes com base nas alterações na implantação. " +
				"Se os alvos forem removidos da implantação, você poderá excluir de \"Todos os Alvos\" ou da página do agente." },
		{ "TARGET_NEW", "Novo Alvo" },
		{ "TARGET_EXISTS", "O alvo existe" },
		{ "TARGET_MODIFIED", "Alvo Modificado Encontrado" },
		{ "DELETE_DSEE_ENT", "Remover Oracle Directory Server Enterprise Edition" },
		{ "DELETE_DSEE_ENT_CONFIRM", "Você optou por remover {0} (Directory Server Enterprise). Deseja continuar?" },
		{ "DELETE_DSEE_ENT_DSEC", "Quando o Directory Server Enterprise for removido do Cloud Control, todos os alvos associados a ele também serão removidos." },
		{ "DELETE_DSEE_ENT_INFO", "O Alvo {0} (Directory Server Enterprise) e todos os alvos associados a ele também serão excluídos." },
		{ "DELETE_DSEE_ENT_FAILED", "Falha ao excluir o alvo {0} (Directory Server Enterpris) e todos os alvos associados a ele. Verifique os logs para obter detalhes." }
	};

	/**
	 * ListResourceBundle calls this on the first key lookup and copies the rows into an internal
	 * map at that point, so later edits to the array are not seen.
	 */
	@Override
	public Object[][] getContents() {
		// Returns the shared static array itself rather than a copy, so every instance of this
		// bundle reads the same rows.
		return contents;
	}
}
