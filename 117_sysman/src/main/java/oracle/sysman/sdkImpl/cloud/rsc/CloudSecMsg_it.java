/*
 * Supplies the Italian text for cloud access-control labels: display names and descriptions for
 * three groups (service templates, zone objects and requests), each made of a class entry followed
 * by its privilege entries. ResourceBundle.getBundle selects this class for an Italian locale by
 * the _it suffix on the base name. Lookups then read the key/value pairs that getContents hands
 * back.
 */
package oracle.sysman.sdkImpl.cloud.rsc;

import java.util.ListResourceBundle;

/**
 * Each inner array is one {key, text} pair. Keys are matched exactly, so they must be spelled the
 * same as in the other locale bundles for a lookup to find them here. A key that does not match
 * falls through to the parent bundle, and a miss there too ends in MissingResourceException.
 */
public class CloudSecMsg_it extends ListResourceBundle implements CloudSecMsgID {

	/** Please don't use full prefix for the message keys */
	private static final Object[][] contents =

			{
					{ "CLOUD_SERVICE_TEMPLATE_CLASS_NAME",	"Modelli servizio" },
					{ "CLOUD_SERVICE_TEMPLATE_CLASS_DESC",	"Definisce i privilegi di accesso per i modelli di servizio del cloud." },
					{ "CREATE_ANY_SERVICE_TEMPLATE_PRIV_NAME",	"Crea qualsiasi modello servizio" },
					{ "CREATE_ANY_SERVICE_TEMPLATE_PRIV_DESC",	"Possibilità di creare qualsiasi modello di servizio." },
					{ "VIEW_ANY_SERVICE_TEMPLATE_PRIV_NAME",	"Visualizza qualsiasi modello servizio" },
					{ "VIEW_ANY_SERVICE_TEMPLATE_PRIV_DESC",	"Possibilità di visualizzare qualsiasi modello di servizio." },
					{ "GRANT_VIEW_SERVICE_TEMPLATE_PRIV_NAME",	"Concedi visualizzazione modello servizio" },
					{ "GRANT_VIEW_SERVICE_TEMPLATE_PRIV_DESC",	"Possibilità di concedere il privilegio di visualizzazione dei modelli di servizio." },
					{ "VIEW_SERVICE_TEMPLATE_PRIV_NAME",	"Visualizza modello servizio" },
					{ "VIEW_SERVICE_TEMPLATE_PRIV_DESC",	"Possibilità di visualizzare un modello di servizio." },
					{ "MANAGE_SERVICE_TEMPLATE_PRIV_NAME",	"Gestisci modello servizio" },
					{ "MANAGE_SERVICE_TEMPLATE_PRIV_DESC",	"Possibilità di gestire un modello di servizio." },
					{ "FULL_SERVICE_TEMPLATE_PRIV_NAME",	"Modello servizio completo" },
					{ "FULL_SERVICE_TEMPLATE_PRIV_DESC",	"Privilegio necessario per visualizzare, gestire ed eliminare un modello di servizio." },

					{ "CLOUD_ZONE_CLASS_NAME",	"Oggetti zona" },
					{ "CLOUD_ZONE_CLASS_DESC",	"Definisce i privilegi di accesso per gli oggetti zona del cloud." },
					{ "CREATE_ANY_ZONE_PRIV_NAME",	"Crea qualsiasi oggetto zona" },
					{ "CREATE_ANY_ZONE_PRIV_DESC",	"Possibilità di creare qualsiasi oggetto zona." },
					{ "VIEW_ANY_ZONE_PRIV_NAME",	"Visualizza qualsiasi oggetto zona" },
					{ "VIEW_ANY_ZONE_PRIV_DESC",	"Possibilità di visualizzare qualsiasi oggetto zona." },
					{ "GRANT_VIEW_ZONE_PRIV_NAME",	"Concedi visualizzazione oggetto zona" },
					{ "GRANT_VIEW_ZONE_PRIV_DESC",	"Possibilità di concedere il privilegio di visualizzazione degli oggetti zona." },
					{ "VIEW_ZONE_PRIV_NAME",	"Visualizza oggetto zona" },
					{ "VIEW_ZONE_PRIV_DESC",	"Possibilità di visualizzare un oggetto zona." },
					{ "MANAGE_ZONE_PRIV_NAME",	"Gestisci oggetto zona" },
					{ "MANAGE_ZONE_PRIV_DESC",	"Possibilità di gestire un oggetto zona." },
					{ "MANAGE_ANY_ZONE_PRIV_NAME",	"Gestisci qualsiasi oggetto zona" },
					{ "MANAGE_ANY_ZONE_PRIV_DESC",	"Possibilità di gestire qualsiasi oggetto zona." },
					{ "FULL_ZONE_PRIV_NAME",	"Oggetto zona completo" },
					{ "FULL_ZONE_PRIV_DESC",	"Privilegio necessario per visualizzare, gestire ed eliminare un oggetto zona." },

					{ "CLOUD_REQUEST_CLASS_NAME",	"Richieste" },
					{ "CLOUD_REQUEST_CLASS_DESC",	"Definisce i privilegi di accesso per le richieste del cloud." },
					{ "CREATE_ANY_REQUEST_PRIV_NAME",	"Crea qualsiasi richiesta" },
					{ "CREATE_ANY_REQUEST_PRIV_DESC",	"Possibilità di creare qualsiasi richiesta." },
					{ "VIEW_ANY_REQUEST_PRIV_NAME",	"Visualizza qualsiasi richiesta" },
					{ "VIEW_ANY_REQUEST_PRIV_DESC",	"Possibilità di visualizzare qualsiasi richiesta." },
					{ "MANAGE_ANY_REQUEST_PRIV_NAME",	"Gestisci qualsiasi richiesta" },
					{ "MANAGE_ANY_REQUEST_PRIV_DESC",	"Possibilità di visualizzare e gestire qualsiasi richiesta." },
					{ "FULL_ANY_REQUEST_PRIV_NAME",	"Qualsiasi richiesta completo" },
					{ "FULL_ANY_REQUEST_PRIV_DESC",	"Possibilità di visualizzare, gestire ed eliminare qualsiasi richiesta." },
					{ "GRANT_VIEW_REQUEST_PRIV_NAME",	"Concedi visualizzazione richiesta" },
					{ "GRANT_VIEW_REQUEST_PRIV_DESC",	"Possibilità di concedere il privilegio di visualizzazione delle richieste." },
					{ "VIEW_REQUEST_PRIV_NAME",	"Visualizza richiesta" },
					{ "VIEW_REQUEST_PRIV_DESC",	"Possibilità di visualizzare una richiesta." },
					{ "MANAGE_REQUEST_PRIV_NAME",	"Gestisci richiesta" },
					{ "MANAGE_REQUEST_PRIV_DESC",	"Possibilità di gestire una richiesta." },
					{ "FULL_REQUEST_PRIV_NAME",	"Richiesta completo" },
					{ "FULL_REQUEST_PRIV_DESC",	"Privilegio necessario per visualizzare, gestire ed eliminare una richiesta." }
			};

	/**
	 * ListResourceBundle calls this on the first lookup and loads the pairs into a map, rejecting
	 * a null key or value with NullPointerException. For example,
	 * getString("CLOUD_ZONE_CLASS_NAME") on this bundle gives "Oggetti zona", and
	 * getString("FULL_REQUEST_PRIV_DESC") gives the last entry's text.
	 */
	@Override
	public Object[][] getContents() {

		// The same static array is returned on every call, so all instances of this bundle read
		// one shared table.
		return contents;
	}
}
