/*
 * Supplies French display names and descriptions for cloud access-control classes and privileges.
 * The key set and row order match the German and Spanish bundles. ResourceBundle.getBundle picks
 * this class for a French locale by its _fr suffix and reads its rows through getContents.
 * getString then maps each key to the French label.
 */
package oracle.sysman.sdkImpl.cloud.rsc;

import java.util.ListResourceBundle;

/**
 * Fallback to a parent bundle for absent keys, and the MissingResourceException when no bundle has
 * the key, come from ResourceBundle.
 */
public class CloudSecMsg_fr extends ListResourceBundle implements CloudSecMsgID {
	/**
	 * Rows pair a key with its French text, grouped as service templates, zones and requests. Two
	 * keys, FULL_ANY_REQUEST_PRIV_NAME and FULL_REQUEST_PRIV_NAME, both map to "Demande complète".
	 * Lookup is by key only, so identical values never clash. A null in any row makes the first
	 * lookup throw NullPointerException.
	 */
	private static final Object[][] contents = { { "CLOUD_SERVICE_TEMPLATE_CLASS_NAME", "Modèles de service" },
			{ "CLOUD_SERVICE_TEMPLATE_CLASS_DESC", "Définit les privilèges d'accès pour les modèles de service Cloud." },
			{ "CREATE_ANY_SERVICE_TEMPLATE_PRIV_NAME", "Créer un modèle de service" },
			{ "CREATE_ANY_SERVICE_TEMPLATE_PRIV_DESC", "Permet de créer un modèle de service." },
			{ "VIEW_ANY_SERVICE_TEMPLATE_PRIV_NAME", "Visualiser un modèle de service" },
			{ "VIEW_ANY_SERVICE_TEMPLATE_PRIV_DESC", "Permet de visualiser un modèle de service." },
			{ "GRANT_VIEW_SERVICE_TEMPLATE_PRIV_NAME", "Accorder le privilège de visualisation des modèles de service" },
			{ "GRANT_VIEW_SERVICE_TEMPLATE_PRIV_DESC", "Permet d'accorder le privilège de visualisation des modèles de service." },
			{ "VIEW_SERVICE_TEMPLATE_PRIV_NAME", "Visualiser le modèle de service" },
			{ "VIEW_SERVICE_TEMPLATE_PRIV_DESC", "Permet de visualiser un modèle de service." },
			{ "MANAGE_SERVICE_TEMPLATE_PRIV_NAME", "Gérer le modèle de service" },
			{ "MANAGE_SERVICE_TEMPLATE_PRIV_DESC", "Permet de gérer un modèle de service." },
			{ "FULL_SERVICE_TEMPLATE_PRIV_NAME", "Modèle de service complet" },
			{ "FULL_SERVICE_TEMPLATE_PRIV_DESC", "Privilège requis pour visualiser, gérer et supprimer un modèle de service." },
			{ "CLOUD_ZONE_CLASS_NAME", "Objets de zone" },
			{ "CLOUD_ZONE_CLASS_DESC", "Définit les privilèges d'accès pour les objets de zone Cloud." },
			{ "CREATE_ANY_ZONE_PRIV_NAME", "Créer un objet de zone" },
			{ "CREATE_ANY_ZONE_PRIV_DESC", "Permet de créer un objet de zone." },
			{ "VIEW_ANY_ZONE_PRIV_NAME", "Visualiser un objet de zone" },
			{ "VIEW_ANY_ZONE_PRIV_DESC", "Permet de visualiser un objet de zone." },
			{ "GRANT_VIEW_ZONE_PRIV_NAME", "Accorder le privilège de visualisation des objets de zone" },
			{ "GRANT_VIEW_ZONE_PRIV_DESC", "Permet d'accorder le privilège de visualisation des objets de zone." },
			{ "VIEW_ZONE_PRIV_NAME", "Visualiser l'objet de zone" },
			{ "VIEW_ZONE_PRIV_DESC", "Permet de visualiser un objet de zone." },
			{ "MANAGE_ZONE_PRIV_NAME", "Gérer l'objet de zone" },
			{ "MANAGE_ZONE_PRIV_DESC", "Permet de gérer un objet de zone." },
			{ "MANAGE_ANY_ZONE_PRIV_NAME", "Gérer n'importe quel objet de zone" },
			{ "MANAGE_ANY_ZONE_PRIV_DESC", "Permet de gérer n'importe quel objet de zone." },
			{ "FULL_ZONE_PRIV_NAME", "Objet de zone complet" },
			{ "FULL_ZONE_PRIV_DESC", "Privilège requis pour visualiser, gérer et supprimer un objet de zone." },
			{ "CLOUD_REQUEST_CLASS_NAME", "Demandes" },
			{ "CLOUD_REQUEST_CLASS_DESC", "Définit les privilèges d'accès pour les demandes de Cloud." },
			{ "CREATE_ANY_REQUEST_PRIV_NAME", "Créer une demande" },
			{ "CREATE_ANY_REQUEST_PRIV_DESC", "Permet de créer une demande." },
			{ "VIEW_ANY_REQUEST_PRIV_NAME", "Visualiser une demande" },
			{ "VIEW_ANY_REQUEST_PRIV_DESC", "Permet de visualiser une demande." },
			{ "MANAGE_ANY_REQUEST_PRIV_NAME", "Gérer une demande" },
			{ "MANAGE_ANY_REQUEST_PRIV_DESC", "Permet de visualiser et gérer une demande." },
			{ "FULL_ANY_REQUEST_PRIV_NAME", "Demande complète" },
			{ "FULL_ANY_REQUEST_PRIV_DESC", "Permet de visualiser, gérer et supprimer une demande." },
			{ "GRANT_VIEW_REQUEST_PRIV_NAME", "Accorder le privilège de visualisation des demandes" },
			{ "GRANT_VIEW_REQUEST_PRIV_DESC", "Permet d'accorder le privilège de visualisation des demandes." },
			{ "VIEW_REQUEST_PRIV_NAME", "Visualiser la demande" },
			{ "VIEW_REQUEST_PRIV_DESC", "Permet de visualiser une demande." },
			{ "MANAGE_REQUEST_PRIV_NAME", "Gérer la demande" },
			{ "MANAGE_REQUEST_PRIV_DESC", "Permet de gérer une demande." },
			{ "FULL_REQUEST_PRIV_NAME", "Demande complète" },
			{ "FULL_REQUEST_PRIV_DESC", "Privilège requis pour visualiser, gérer et supprimer une demande." } };

	/**
	 * Gives the shared static array on every call; no copy is made here.
	 */
	@Override
	public Object[][] getContents() {
		return contents;
	}
}
