/*
 * Supplies German display names and descriptions for cloud access-control classes and their
 * privileges, as string keys paired with text. ResourceBundle.getBundle picks this class for a
 * German locale by its _de suffix, calls getContents and answers getString lookups from the
 * returned rows. The only state is one static array shared by every instance.
 */
package oracle.sysman.sdkImpl.cloud.rsc;

import java.util.ListResourceBundle;

/**
 * Only getContents is overridden. Lookup, key listing and fallback come from ListResourceBundle
 * and ResourceBundle: a key missing here is sought in the parent bundle chain, and a key found
 * nowhere makes getString throw MissingResourceException.
 */
public class CloudSecMsg_de extends ListResourceBundle implements CloudSecMsgID {
	/**
	 * Forty-eight rows, each a key then its German text; every key ends in _NAME or _DESC and
	 * comes in such pairs. Rows are grouped by object kind, each group opened by a
	 * CLASS_NAME/CLASS_DESC pair: service templates (14 rows), zones (16, adding a MANAGE_ANY
	 * pair) and requests (18, adding MANAGE_ANY and FULL_ANY pairs). A null key or value makes the
	 * first lookup fail with NullPointerException. The \" escapes put literal quote marks into the
	 * shown text.
	 */
	private static final Object[][] contents = { { "CLOUD_SERVICE_TEMPLATE_CLASS_NAME", "Servicevorlagen" },
			{ "CLOUD_SERVICE_TEMPLATE_CLASS_DESC", "Definiert Zugriffsberechtigungen für Cloud-Servicevorlagen." },
			{ "CREATE_ANY_SERVICE_TEMPLATE_PRIV_NAME", "Beliebige Servicevorlage erstellen" },
			{ "CREATE_ANY_SERVICE_TEMPLATE_PRIV_DESC", "Möglichkeit, beliebige Servicevorlage zu erstellen" },
			{ "VIEW_ANY_SERVICE_TEMPLATE_PRIV_NAME", "Beliebige Servicevorlage anzeigen" },
			{ "VIEW_ANY_SERVICE_TEMPLATE_PRIV_DESC", "Möglichkeit, beliebige Servicevorlage anzuzeigen" },
			{ "GRANT_VIEW_SERVICE_TEMPLATE_PRIV_NAME", "Berechtigung \"Servicevorlage erstellen\" erteilen" },
			{ "GRANT_VIEW_SERVICE_TEMPLATE_PRIV_DESC", "Möglichkeit, Berechtigung \"Servicevorlage erstellen\" zu erteilen" },
			{ "VIEW_SERVICE_TEMPLATE_PRIV_NAME", "Servicevorlage anzeigen" },
			{ "VIEW_SERVICE_TEMPLATE_PRIV_DESC", "Möglichkeit, eine Servicevorlage anzuzeigen" },
			{ "MANAGE_SERVICE_TEMPLATE_PRIV_NAME", "Servicevorlage verwalten" },
			{ "MANAGE_SERVICE_TEMPLATE_PRIV_DESC", "Möglichkeit, eine Servicevorlage zu verwalten" },
			{ "FULL_SERVICE_TEMPLATE_PRIV_NAME", "Vollständige Berechtigung für Servicevorlage" },
			{ "FULL_SERVICE_TEMPLATE_PRIV_DESC", "Berechtigung, die zur Anzeige, Verwaltung und Löschung einer Servicevorlage erforderlich ist" },
			{ "CLOUD_ZONE_CLASS_NAME", "Zonenobjekte" },
			{ "CLOUD_ZONE_CLASS_DESC", "Definiert Zugriffsberechtigungen für Cloud-Zonenobjekte." },
			{ "CREATE_ANY_ZONE_PRIV_NAME", "Beliebiges Zonenobjekt erstellen" },
			{ "CREATE_ANY_ZONE_PRIV_DESC", "Möglichkeit, ein beliebiges Zonenobjekt zu erstellen." },
			{ "VIEW_ANY_ZONE_PRIV_NAME", "Beliebiges Zonenobjekt anzeigen" },
			{ "VIEW_ANY_ZONE_PRIV_DESC", "Möglichkeit, ein beliebiges Zonenobjekt anzuzeigen." },
			{ "GRANT_VIEW_ZONE_PRIV_NAME", "Berechtigung \"Zonenobjekt anzeigen\" erteilen" },
			{ "GRANT_VIEW_ZONE_PRIV_DESC", "Möglichkeit, Berechtigung \"Zonenobjekt anzeigen\" zu erteilen" },
			{ "VIEW_ZONE_PRIV_NAME", "Zonenobjekt anzeigen" },
			{ "VIEW_ZONE_PRIV_DESC", "Möglichkeit, ein Zonenobjekt anzuzeigen." },
			{ "MANAGE_ZONE_PRIV_NAME", "Zonenobjekt verwalten" },
			{ "MANAGE_ZONE_PRIV_DESC", "Möglichkeit, ein Zonenobjekt zu verwalten." },
			{ "MANAGE_ANY_ZONE_PRIV_NAME", "Beliebiges Zonenobjekt verwalten" },
			{ "MANAGE_ANY_ZONE_PRIV_DESC", "Möglichkeit, ein beliebiges Zonenobjekt zu verwalten." },
			{ "FULL_ZONE_PRIV_NAME", "Vollständige Berechtigung für Zonenobjekt" },
			{ "FULL_ZONE_PRIV_DESC", "Berechtigung, die zur Anzeige, Verwaltung und Löschung eines Zonenobjekts erforderlich ist" },
			{ "CLOUD_REQUEST_CLASS_NAME", "Anforderungen" },
			{ "CLOUD_REQUEST_CLASS_DESC", "Definiert Zugriffsberechtigungen für Cloud-Anforderungen" },
			{ "CREATE_ANY_REQUEST_PRIV_NAME", "Beliebige Anforderung erstellen" },
			{ "CREATE_ANY_REQUEST_PRIV_DESC", "Möglichkeit, eine beliebige Anforderung zu erstellen." },
			{ "VIEW_ANY_REQUEST_PRIV_NAME", "Beliebige Anforderung anzeigen" },
			{ "VIEW_ANY_REQUEST_PRIV_DESC", "Möglichkeit, eine beliebige Anforderung anzuzeigen." },
			{ "MANAGE_ANY_REQUEST_PRIV_NAME", "Beliebige Anforderung verwalten" },
			{ "MANAGE_ANY_REQUEST_PRIV_DESC", "Möglichkeit, eine beliebige Anforderung anzuzeigen und zu verwalten." },
			{ "FULL_ANY_REQUEST_PRIV_NAME", "Vollständige Berechtigung für beliebige Anforderung" },
			{ "FULL_ANY_REQUEST_PRIV_DESC", "Möglichkeit, eine beliebige Anforderung anzuzeigen, zu verwalten und zu löschen." },
			{ "GRANT_VIEW_REQUEST_PRIV_NAME", "Berechtigung \"Anforderung anzeigen\" erteilen" },
			{ "GRANT_VIEW_REQUEST_PRIV_DESC", "Möglichkeit, Berechtigung \"Anforderung anzeigen\" zu erteilen" },
			{ "VIEW_REQUEST_PRIV_NAME", "Anforderung anzeigen" },
			{ "VIEW_REQUEST_PRIV_DESC", "Möglichkeit, eine Anforderung anzuzeigen." },
			{ "MANAGE_REQUEST_PRIV_NAME", "Anforderung verwalten" },
			{ "MANAGE_REQUEST_PRIV_DESC", "Möglichkeit, eine Anforderung zu verwalten." },
			{ "FULL_REQUEST_PRIV_NAME", "Vollständige Berechtigung für Anforderung" },
			{ "FULL_REQUEST_PRIV_DESC", "Berechtigung, die zur Anzeige, Verwaltung und Löschung einer Anforderung erforderlich ist" } };

	/**
	 * Hands back the same static array on every call rather than building a new one.
	 */
	@Override
	public Object[][] getContents() {
		return contents;
	}
}
