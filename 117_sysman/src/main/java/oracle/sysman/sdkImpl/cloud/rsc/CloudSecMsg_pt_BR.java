/*
 * Provides the Brazilian Portuguese texts for the same cloud security keys. A getBundle call with
 * base name oracle.sysman.sdkImpl.cloud.rsc.CloudSecMsg and locale pt_BR resolves to this class
 * through its language_country suffix. The Korean and Portuguese bundles list the same keys in the
 * same order, with one NAME and one DESC entry per security class and per privilege. Keeping that
 * key set aligned across locale bundles stops a lookup from falling through to another bundle in
 * the chain. The texts live in a private static array that is reached only through getContents.
 */
package oracle.sysman.sdkImpl.cloud.rsc;

import java.util.ListResourceBundle;

/**
 * For locale pt_BR the loader tries CloudSecMsg_pt_BR first, then CloudSecMsg_pt, then the bare
 * base name, and chains them as parents. So a key missing here is looked for in the less specific
 * bundles.
 */
public class CloudSecMsg_pt_BR extends ListResourceBundle implements
		CloudSecMsgID 
{
	/**
	 * Keys are matched exactly and case-sensitively. For example,
	 * getString("MANAGE_ANY_ZONE_PRIV_NAME") returns the text in that row, while a misspelled key
	 * that no bundle in the chain holds makes getString throw MissingResourceException. All values
	 * are Strings, which is what lets getString cast them; a non-String value would make getString
	 * throw ClassCastException.
	 */
	private static final Object[][] contents = {

	{ "CLOUD_SERVICE_TEMPLATE_CLASS_NAME", "Modelos de Serviço" },
	{ "CLOUD_SERVICE_TEMPLATE_CLASS_DESC",
			"Define privilégios de acesso para Modelos de Serviço de Nuvem" },

	{ "CREATE_ANY_SERVICE_TEMPLATE_PRIV_NAME", "Criar Qualquer Modelo de Serviço" },
	{ "CREATE_ANY_SERVICE_TEMPLATE_PRIV_DESC",
			"Capacidade para criar qualquer Modelo de Serviço." },

	{ "VIEW_ANY_SERVICE_TEMPLATE_PRIV_NAME", "Exibir Qualquer Modelo de Serviço" },
	{ "VIEW_ANY_SERVICE_TEMPLATE_PRIV_DESC",
			"Capacidade para exibir qualquer Modelo de Serviço." },

	{ "GRANT_VIEW_SERVICE_TEMPLATE_PRIV_NAME", "Conceder Exibir Modelo de Serviço" },
	{ "GRANT_VIEW_SERVICE_TEMPLATE_PRIV_DESC",
			"Capacidade para conceder o privilégio Exibir Modelo de Serviço" },

	{ "VIEW_SERVICE_TEMPLATE_PRIV_NAME", "Exibir Modelo de Serviço" },
	{ "VIEW_SERVICE_TEMPLATE_PRIV_DESC", "Capacidade para exibir um Modelo de Serviço." },

	{ "MANAGE_SERVICE_TEMPLATE_PRIV_NAME", "Gerenciar Modelo de Serviço" },
	{ "MANAGE_SERVICE_TEMPLATE_PRIV_DESC",
			"Capacidade para gerenciar um Modelo de Serviço." },

	{ "FULL_SERVICE_TEMPLATE_PRIV_NAME", "Modelo de Serviço Completo" },
	{ "FULL_SERVICE_TEMPLATE_PRIV_DESC",
			"Privilégio exigido para exibir, gerenciar e excluir um Modelo de Serviço." },

	{ "CLOUD_ZONE_CLASS_NAME", "Objetos da Zona" },
	{ "CLOUD_ZONE_CLASS_DESC",
			"Define privilégios de acesso para Objetos da Zona de Nuvem" },

	{ "CREATE_ANY_ZONE_PRIV_NAME", "Criar Qualquer Objeto de Zona" },
	{ "CREATE_ANY_ZONE_PRIV_DESC",
			"Capacidade para criar qualquer Objeto de Zona." },

	{ "VIEW_ANY_ZONE_PRIV_NAME", "Exibir Qualquer Objeto de Zona" },
	{ "VIEW_ANY_ZONE_PRIV_DESC",
			"Capacidade para exibir qualquer Objeto de Zona." },

	{ "GRANT_VIEW_ZONE_PRIV_NAME", "Conceder Exibir Objeto de Zona" },
	{ "GRANT_VIEW_ZONE_PRIV_DESC", "Capacidade para conceder o privilégio Exibir Objeto de Zona" },

	{ "VIEW_ZONE_PRIV_NAME", "Exibir Objeto de Zona" },
	{ "VIEW_ZONE_PRIV_DESC", "Capacidade para exibir um Objeto de Zona." },

	{ "MANAGE_ZONE_PRIV_NAME", "Gerenciar Objeto de Zona" },
	{ "MANAGE_ZONE_PRIV_DESC", "Capacidade para gerenciar um Objeto de Zona." },

	{ "MANAGE_ANY_ZONE_PRIV_NAME", "Gerenciar Qualquer Objeto de Zona" },
	{ "MANAGE_ANY_ZONE_PRIV_DESC", "Capacidade de Gerenciar Qualquer Objeto de Zona." },

	{ "FULL_ZONE_PRIV_NAME", "Objeto de Zona Completo" },
	{ "FULL_ZONE_PRIV_DESC",
			"Privilégio exigido para exibir, gerenciar e excluir um Objeto de Zona." },

	{ "CLOUD_REQUEST_CLASS_NAME", "Solicitações" },
	{ "CLOUD_REQUEST_CLASS_DESC",
			"Define privilégios de acesso das Solicitações de Nuvem" },

	{ "CREATE_ANY_REQUEST_PRIV_NAME", "Criar Qualquer Solicitação" },
	{ "CREATE_ANY_REQUEST_PRIV_DESC",
			"Capacidade para criar qualquer Solicitação." },

	{ "VIEW_ANY_REQUEST_PRIV_NAME", "Exibir Qualquer Solicitação" },
	{ "VIEW_ANY_REQUEST_PRIV_DESC",
			"Capacidade para exibir qualquer Solicitação." },

	{ "MANAGE_ANY_REQUEST_PRIV_NAME", "Gerenciar Qualquer Solicitação" },
	{ "MANAGE_ANY_REQUEST_PRIV_DESC",
			"Capacidade para exibir e gerenciar qualquer Solicitação." },

	{ "FULL_ANY_REQUEST_PRIV_NAME", "Qualquer Solicitação Completa" },
	{ "FULL_ANY_REQUEST_PRIV_DESC",
			"Capacidade para exibir, gerenciar e excluir qualquer Solicitação." },

	{ "GRANT_VIEW_REQUEST_PRIV_NAME", "Conceder Exibir Solicitação" },
	{ "GRANT_VIEW_REQUEST_PRIV_DESC", "Capacidade para conceder o privilégio Exibir Solicitação." },

	{ "VIEW_REQUEST_PRIV_NAME", "Exibir Solicitação" },
	{ "VIEW_REQUEST_PRIV_DESC", "Capacidade para exibir uma Solicitação." },

	{ "MANAGE_REQUEST_PRIV_NAME", "Gerenciar Solicitação" },
	{ "MANAGE_REQUEST_PRIV_DESC", "Capacidade para gerenciar uma Solicitação." },

	{ "FULL_REQUEST_PRIV_NAME", "Solicitação Completa" },
	{ "FULL_REQUEST_PRIV_DESC",
			"Privilégio exigido para exibir, gerenciar e excluir uma Solicitação." } };

	/**
	 * ListResourceBundle calls this the first time any key is looked up and copies the rows into a
	 * map at that point. Edits made to the returned array after that do not change lookup results.
	 */
	public Object[][] getContents() {
		// Every call hands back the same array instance.
		return contents;
	}
}
