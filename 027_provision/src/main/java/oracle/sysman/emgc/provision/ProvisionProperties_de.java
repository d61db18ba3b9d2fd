/*
 * German bundle for the provisioning messages, holding the same keys as ProvisionProperties with
 * translated values. ResourceBundle.getBundle picks it for any German locale. For example, de_DE
 * finds no de_DE class and falls back to this one, with ProvisionProperties as its parent for any
 * key not found here.
 */
package oracle.sysman.emgc.provision;

import java.util.ListResourceBundle;

public class ProvisionProperties_de
	extends ListResourceBundle
{
	/**
	 * Each key must be spelled exactly as in ProvisionProperties, or the lookup skips this entry
	 * and returns the English parent text. Placeholders {0}, {1} and {2} must keep the numbering
	 * of the English pattern, because callers pass arguments by position. In
	 * ERR_InvalidFieldValue, the field name, expected value and actual value map to 0, 1 and 2.
	 */
	private static final Object [][] CONTENTS =
	{
		{ "FLD_CorpName", "Unternehmensname" },
		{ "FLD_ServiceId", "Service-ID" },
		{ "FLD_ProductName", "Produktname" },
		{ "FLD_SubProductName", "Unterproduktname" },
		{ "FLD_UrnVersion", "URN-Version" },
		{ "FLD_UrnType", "URN-Typ" },
		{ "FLD_Guid", "Repository GUID" },

		{ "ERR_LoadingClass", "Beim Laden der Klasse ''{0}'' ist ein Fehler aufgetreten" },
		{ "ERR_UnexpectedType", "Typ ''{0}'' erwartet, jedoch stattdessen Typ ''{1}'' empfangen" },
		{ "ERR_InavlidKey", "Der Meldungsschlüssel ''{0}'' ist in dem Resource Bundle ''{1}'' nicht vorhanden" },
		{ "ERR_InvalidFieldCount", "''{0}'' Felder erwartet, stattdessen ''{1}'' Felder empfangen" },
		{ "ERR_InvalidFieldValue", "Das Feld ''{0}'' sollte den Wert ''{1}'' enthalten, hat jedoch stattdessen den Wert ''{2}''" },
		{ "ERR_NullFieldValue", "Das obligatorische Feld ''{0}'' hat keinen Wert" },
		{ "ERR_InvalidUrn", "Der URN ''{0}'' hat nicht das richtige Format" },
		{ "ERR_InvalidOperation", "Der Vorgang ''{0}'' wird auf ''{1}'' nicht unterstützt" },
		{ "ERR_NoContextSet", "Der API-Client muss einen Provision Context festlegen, bevor andere Vorgänge aufgerufen werden." },
		{ "ERR_NullUrnString", "Null-URN" },

		{ "MSG_UrnVersion", "1" },
		{ "MSG_NoDatabaseConnection",
			"Keine Datenbank im Provision Context verfügbar. Dies geschieht, wenn ein Provision Context "
					+ "verwendet wird, nachdem er abgelaufen ist." },

		{ "TYPE_Assign", "Zuweisen" },
		{ "TYPE_Configure", "Konfigurieren" },
		{ "TYPE_Schedule", "Ausführungsplan" },
		{ "TYPE_Stage", "Bereitstellen" },
		{ "TYPE_Reset", "Zurücksetzen" },
		{ "TYPE_Install", "Installieren" },
		{ "TYPE_Provision", "Provisioning" },
		{ "TYPE_Cancel", "Abbrechen" },
		{ "TYPE_Error", "Fehler" },
		{ "TYPE_Initial", "Anfänglich" },
		{ "TYPE_InProgress", "Wird ausgeführt" },

		{ "STATE_Assigned", "Zugewiesen" },
		{ "STATE_Ready", "Bereit" },
		{ "STATE_Scheduled", "Geplant" },
		{ "STATE_Staging", "Bereitstellung" },
		{ "STATE_Reset", "Zurücksetzen" },
		{ "STATE_Installing", "Wird installiert" },
		{ "STATE_Provisioned", "Durch Provisioning bereitgestellt" },
		{ "STATE_Error", "Fehler" },
		{ "STATE_Cancelled", "Abgebrochen" },
		{ "STATE_Staged", "Gespeichert" },
		{ "hw", "Hardwareserver" },
		{ "defaultImg", "Standardbild" },
		{ "cluster", "Cluster" },
		{ "suiteInstance", "Suite-Instanz" }
	};

	/**
	 * Returned to ListResourceBundle, which reads the pairs into its lookup map.
	 */
	@Override
	public Object [][] getContents ()
	{
		return CONTENTS;
	}

}
