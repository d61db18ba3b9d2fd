/*
 * Italian message bundle for provisioning, used by ResourceBundle.getBundle for it, it_IT or it_CH
 * locales and chained to ProvisionProperties as its parent. It holds every key the base bundle
 * holds, so lookups on these keys never fall through to English.
 */
package oracle.sysman.emgc.provision;

import java.util.ListResourceBundle;

public class ProvisionProperties_it
	extends ListResourceBundle
{
	/**
	 * Placeholder numbers follow the English patterns, since arguments are matched by index.
	 * ERR_InvalidFieldCount with 3 and 2 reads Previsti '3' campi, ricevuti invece '2' campi.
	 * Inside patterns with arguments, doubled quotes such as dell''URN give one apostrophe under
	 * MessageFormat, while a single quote there would start a quoted section.
	 */
	private static final Object [][] CONTENTS =
	{
		{ "FLD_CorpName", "Nome società" },
		{ "FLD_ServiceId", "Identificativo servizio" },
		{ "FLD_ProductName", "Nome prodotto" },
		{ "FLD_SubProductName", "Nome prodotto secondario" },
		{ "FLD_UrnVersion", "Versione URN" },
		{ "FLD_UrnType", "Tipo URN" },
		{ "FLD_Guid", "GUID repository" },

		{ "ERR_LoadingClass", "Errore durante il caricamento della classe ''{0}''" },
		{ "ERR_UnexpectedType", "Previsto tipo ''{0}'', ricevuto invece tipo ''{1}''." },
		{ "ERR_InavlidKey", "La chiave di messaggio ''{0}'' non è presente nel bundle delle risorse ''{1}''" },
		{ "ERR_InvalidFieldCount", "Previsti ''{0}'' campi, ricevuti invece ''{1}'' campi." },
		{ "ERR_InvalidFieldValue", "Il campo ''{0}'' deve contenere il valore ''{1}'', contiene invece il valore ''{2}''." },
		{ "ERR_NullFieldValue", "Il campo obbligatorio ''{0}'' non contiene un valore." },
		{ "ERR_InvalidUrn", "Il formato dell''URN ''{0}'' non è corretto" },
		{ "ERR_InvalidOperation", "Operazione ''{0}'' non supportata su ''{1}''." },
		{ "ERR_NoContextSet", "Il client API deve impostare un contesto di attivazione prima di richiamare altre operazioni." },
		{ "ERR_NullUrnString", "URN nullo" },

		{ "MSG_UrnVersion", "1" },
		{ "MSG_NoDatabaseConnection",
			"Nessuna connessione al database disponibile nel contesto di attivazione. "
					+ "Questo si verifica se un contesto di attivazione viene utilizzato dopo la scadenza." },

		{ "TYPE_Assign", "Assegna" },
		{ "TYPE_Configure", "Configura" },
		{ "TYPE_Schedule", "Pianifica" },
		{ "TYPE_Stage", "Posiziona nell'area intermedia" },
		{ "TYPE_Reset", "Reimposta" },
		{ "TYPE_Install", "Installa" },
		{ "TYPE_Provision", "Esegui provisioning" },
		{ "TYPE_Cancel", "Annulla" },
		{ "TYPE_Error", "Errore" },
		{ "TYPE_Initial", "Iniziale" },
		{ "TYPE_InProgress", "In corso" },

		{ "STATE_Assigned", "Assegnato" },
		{ "STATE_Ready", "Pronto" },
		{ "STATE_Scheduled", "Pianificato" },
		{ "STATE_Staging", "Posizionamento nell'area intermedia" },
		{ "STATE_Reset", "Reimposta" },
		{ "STATE_Installing", "Installazione" },
		{ "STATE_Provisioned", "Provisioning eseguito" },
		{ "STATE_Error", "Errore" },
		{ "STATE_Cancelled", "Annullato" },
		{ "STATE_Staged", "Posizionato nell'area intermedia" },
		{ "hw", "Server hardware" },
		{ "defaultImg", "Immagine predefinita" },
		{ "cluster", "Cluster" },
		{ "suiteInstance", "Istanza suite" }
	};

	/**
	 * Supplies the pairs that ListResourceBundle turns into its lookup map. If a key were listed
	 * twice, the map would keep only the later value, so each key appears once.
	 */
	@Override
	public Object [][] getContents ()
	{
		return CONTENTS;
	}

}
