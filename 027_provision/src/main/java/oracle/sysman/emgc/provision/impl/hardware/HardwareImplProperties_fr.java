/*
 * Provides the French error texts for hardware provisioning, under the keys of the default bundle.
 * ResourceBundle selects this class for French locales. Keys missing here resolve through the
 * default bundle, which getBundle sets as the parent. ListResourceBundle obtains the rows through
 * getContents and builds its key map from them on first use.
 */
package oracle.sysman.emgc.provision.impl.hardware;

import java.util.ListResourceBundle;

/**
 * This class is French resource bundle.
 * 
 */
public class HardwareImplProperties_fr extends ListResourceBundle
{
	/**
	 * In ERR_Device_Details_Not_Available every apostrophe is doubled, as in n''a and d''hôte.
	 * Because that text carries {0}, MessageFormat reads a single apostrophe as the start of
	 * quoted text, and the doubled form prints as one apostrophe. Rows without a placeholder keep
	 * plain apostrophes. Most accented letters are Unicode escapes, but the last two rows contain
	 * é directly, so they depend on the encoding the compiler uses to read this source.
	 */
	private static final Object[][] CONTENTS = new Object[][]
	{
			{ "ERR_Invalid_State_For_Cancel_Assignment", "Certains serveurs mat\u00e9riels n'ont pas un \u00e9tat valide pour l'annulation de l'affectation." },
			{ "ERR_NO_HARDWARE_SERVER_FOUND", "Aucun serveur mat\u00e9riel n'a \u00e9t\u00e9 trouv\u00e9." },
			{ "ERR_NO_CHILD_IMAGEFOUND_FOR_Given_URN", "Aucune image enfant trouv\u00e9e pour l'image de suite fournie." },
			{ "ERR_NO_HARDWARE_SERVER_FOUND_For_Given_URN", "Aucun serveur mat\u00e9riel n'a \u00e9t\u00e9 trouv\u00e9 pour l'URN indiqu\u00e9." },
			{ "ERR_Invalid_State_For_Initiating_The_Provisioning", "Certains serveurs mat\u00e9riels n'ont pas un \u00e9tat valide pour le lancement de la fourniture d'infos de param\u00e9trage." },
			{ "ERR_Invalid_State_While_Changing_State_To_Reset", "Le serveur mat\u00e9riel cible n'a pas un \u00e9tat valide pour le passage au statut R\u00e9initialiser." },
			{ "ERR_Invalid_State_While_Changing_State_To_Install", "Le serveur mat\u00e9riel cible n'a pas un \u00e9tat valide pour le passage au statut Install\u00e9." },
			{ "ERR_Invalid_State_While_Changing_State_To_Provisioned", "Le serveur mat\u00e9riel cible n'a pas un \u00e9tat valide pour le passage au statut Infos de param\u00e9trage fournies." },
			{ "ERR_Invalid_State_While_Updating_Staging_Progress", "Le serveur mat\u00e9riel cible n'a pas un \u00e9tat valide pour la mise \u00e0 jour de la progression de la pr\u00e9paration." },
			{ "ERR_Invalid_State_While_Updating_Install_Progress", "Le serveur mat\u00e9riel cible n'a pas un \u00e9tat valide pour la mise \u00e0 jour de la progression de l'installation." },
			{ "ERR_Invalid_State_While_Getting_Error_Mesg", "Le serveur mat\u00e9riel cible n'a pas un \u00e9tat valide pour renvoyer une erreur." },
			{ "ERR_Error_while_Getting_Status_Message", "Une erreur s'est produite lors de l'extraction du message de statut." },
			{ "ERR_Invalid_Parameter", "Param\u00e8tre non valide d\u00e9tect\u00e9 : ''{0}''. V\u00e9rifiez la valeur." },
			{ "ERR_Target_Not_Created", "Echec de la cr\u00e9ation de l'entr\u00e9e Serveur mat\u00e9riel dans la base de donn\u00e9es." },
			{ "ERR_No_Assignment_Found_to_Update_Success", "Aucune affectation d\u00e9tect\u00e9e pour le serveur mat\u00e9riel cible." },
			{ "ERR_No_Error_Message_Found", "Aucun message d'erreur d\u00e9tect\u00e9." },
			{ "ERR_Device_Details_Not_Available", "Aucune information sur le p\u00e9riph\u00e9rique n''a \u00e9t\u00e9 trouv\u00e9e pour l''h\u00f4te ''{0}'' \n R\u00e9g\u00e9n\u00e9rez la configuration d''h\u00f4te et r\u00e9ex\u00e9cutez le travail " }, 
			{ "ERR_InternalError", "Une erreur interne s'est produite." },
			{ "ERR_InternalErrorWhileGettingHostName", "Une erreur interne s'est produite lors de l'obtention du nom d'h\u00f4te cible." },
			{"ERR_Invalid_Connection_Or_Context" , "Une erreur s'est produite lors de l'obtention d'un contexte de connexion/fourniture d'infos de paramétrage valide."},
			{"ERR_Invalid_Target_Type" , "Type de cible inconnu spécifié dans l'état."}
	};

	/**
	 * ListResourceBundle invokes this lazily, on the first key lookup. It stores the pairs in a
	 * map, and a duplicate key would overwrite the earlier row.
	 */
	public Object[][] getContents()
	{
		// The shared static array is returned without building anything per call.
		return CONTENTS;
	}
}
