/*
 * French translations of the provisioning messages, selected by ResourceBundle.getBundle for fr,
 * fr_FR or fr_CA. ProvisionProperties backs any lookup that misses here. The contents mirror the
 * base bundle key for key, so only the values differ.
 */
package oracle.sysman.emgc.provision;

import java.util.ListResourceBundle;

public class ProvisionProperties_fr
	extends ListResourceBundle
{
	/**
	 * Inside patterns that take arguments, French elisions are written with a doubled quote, as in
	 * s''est, l''URN and n''est. Under MessageFormat a lone quote opens a quoted section that
	 * would swallow the placeholders after it. Formatting ERR_InvalidOperation with Stage and hw
	 * gives L'opération 'Stage' n'est pas prise en charge sur 'hw', with {0} and {1} filled in the
	 * same order as in English.
	 */
	private static final Object [][] CONTENTS =
	{
		{ "FLD_CorpName", "Nom de société" },
		{ "FLD_ServiceId", "Identificateur de service" },
		{ "FLD_ProductName", "Nom de produit" },
		{ "FLD_SubProductName", "Nom de sous-produit" },
		{ "FLD_UrnVersion", "Version d'URN" },
		{ "FLD_UrnType", "Type d'URN" },
		{ "FLD_Guid", "GUID de référentiel" },

		{ "ERR_LoadingClass", "Une erreur s''est produite lors du chargement de la classe ''{0}''" },
		{ "ERR_UnexpectedType", "Le type ''{0}'' était attendu, mais le type ''{1}'' a été reçu" },
		{ "ERR_InavlidKey", "La clé de message ''{0}'' est manquante dans le regroupement de ressources ''{1}''" },
		{ "ERR_InvalidFieldCount", "Les champs ''{0}'' étaient attendus, mais les champs ''{1}'' ont été reçus" },
		{ "ERR_InvalidFieldValue", "Le champ ''{0}'' doit contenir la valeur ''{1}'', mais il inclut ''{2}''" },
		{ "ERR_NullFieldValue", "Le champ obligatoire ''{0}'' ne contient aucune valeur" },
		{ "ERR_InvalidUrn", "Le format de l''URN ''{0}'' est incorrect" },
		{ "ERR_InvalidOperation", "L''opération ''{0}'' n''est pas prise en charge sur ''{1}''" },
		{ "ERR_NoContextSet",
			"Le client API doit définir un contexte de fourniture d'infos de paramétrage "
					+ "avant d'appeler d'autres opérations." },
		{ "ERR_NullUrnString", "URN NULL" },

		{ "MSG_UrnVersion", "1" },
		{ "MSG_NoDatabaseConnection",
			"Aucune connexion de base de données n'est disponible dans le contexte de fourniture d'infos de paramétrage. "
					+ "Cela se produit si ce type de contexte est utilisé après sa date d'expiration." },

		{ "TYPE_Assign", "Affecter" },
		{ "TYPE_Configure", "Configurer" },
		{ "TYPE_Schedule", "Programmer" },
		{ "TYPE_Stage", "Préparer" },
		{ "TYPE_Reset", "Réinitialiser" },
		{ "TYPE_Install", "Installer" },
		{ "TYPE_Provision", "Fournir des infos de paramétrage" },
		{ "TYPE_Cancel", "Annuler" },
		{ "TYPE_Error", "Erreur" },
		{ "TYPE_Initial", "Initial" },
		{ "TYPE_InProgress", "En cours" },

		{ "STATE_Assigned", "Affecté" },
		{ "STATE_Ready", "Prêt" },
		{ "STATE_Scheduled", "Programmé" },
		{ "STATE_Staging", "Préparation" },
		{ "STATE_Reset", "Réinitialiser" },
		{ "STATE_Installing", "Installation" },
		{ "STATE_Provisioned", "Infos de paramétrage fournies" },
		{ "STATE_Error", "Erreur" },
		{ "STATE_Cancelled", "Annulé" },
		{ "STATE_Staged", "Préparé" },
		{ "hw", "Serveur matériel" },
		{ "defaultImg", "Image par défaut" },
		{ "cluster", "Cluster" },
		{ "suiteInstance", "Instance de suite" }
	};

	/**
	 * Gives ListResourceBundle the key-value pairs it loads on the first lookup. Later lookups use
	 * its map rather than calling this again.
	 */
	@Override
	public Object [][] getContents ()
	{
		return CONTENTS;
	}

}
