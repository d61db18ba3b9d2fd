/*
 * Supplies French texts for the assignment error keys of the base AssignmentImplProperties bundle.
 * For a French locale, ResourceBundle.getBundle loads this class and chains the base bundle behind
 * it as parent, so any key not listed here yields the default text. It extends ListResourceBundle
 * directly, so nothing is inherited from the base class. Correct lookup depends only on each key
 * string here matching the base key exactly, and a key typed differently would leave the base text
 * in use.
 */
package oracle.sysman.emgc.provision.impl.assignment;

import java.util.ListResourceBundle;

/**
 * Class file for storing properties used by Assignment impl classes.
 */
public class AssignmentImplProperties_fr extends ListResourceBundle
{

    /**
     * The keys and their order mirror the base table, and the repeated
     * ERR_Invalid_State_For_Initiating_The_Provisioning key means the second row's text is what
     * the lookup map keeps. Accented letters such as those in the state names are Unicode escapes
     * that the compiler resolves before compiling. {0} marks where the first argument goes when a
     * text is used as a MessageFormat pattern. Several values begin with a space, which is kept in
     * the returned string. ListResourceBundle rejects a null key or value with
     * NullPointerException when the map is built.
     */
    private static final Object[][] CONTENTS =
    {
            { "ERR_Invalid_State_For_Cancel_Assignment", "Vous ne pouvez pas annuler l'affectation car certaines cibles de fourniture d'infos de param\u00e9trage ne sont pas valides pour cette op\u00e9ration." },
            { "ERR_Invalid_State_For_Delete_Assignment", "Vous ne pouvez pas supprimer l'affectation car son \u00e9tat n'est ni Annul\u00e9, ni Erreur." },
            { "ERR_Targets_IN_Invalid_State_For_New_Assignment", "Certaines cibles de fourniture d'infos de param\u00e9trage ne sont pas valides pour l'affectation d'une nouvelle image" },            
            { "ERR_Targets_IN_Invalid_State_For_Update_Assignment", "Certaines cibles de fourniture d'infos de param\u00e9trage ne sont pas dans un \u00e9tat valide pour la mise \u00e0 jour de l'affectation" },            
            { "ERR_NO_Provisioning_Target_FOUND", "Aucune cible de fourniture d'infos de param\u00e9trage n'a \u00e9t\u00e9 trouv\u00e9e." },
            { "ERR_NO_Provisioning_Target_FOUND_For_Given_URN", "Aucune cible de fourniture d'infos de param\u00e9trage n'a \u00e9t\u00e9 trouv\u00e9e pour l'URN indiqu\u00e9." },   
            { "ERR_Target_Not_Found_For_New_Assignment", "Aucune cible de fourniture d'infos de param\u00e9trage n'a \u00e9t\u00e9 trouv\u00e9e pour la nouvelle affectation." }, 
            { "ERR_Target_Not_Found_For_Update_Assignment", "Aucune cible de fourniture d'infos de param\u00e9trage n'a \u00e9t\u00e9 trouv\u00e9e lors de la mise \u00e0 jour de l'affectation." },            
            { "ERR_Unable_To_Schedule_The_Stage_Job", "Impossible de programmer le travail de pr\u00e9paration pour l'affectation indiqu\u00e9e." },            
            { "ERR_Invalid_State_For_Initiating_The_Provisioning", "L'application n'a pas pu initier la fourniture d'infos de param\u00e9trage. Certaines cibles de fourniture d'infos de param\u00e9trage ne sont pas dans un \u00e9tat valide." },
            { "ERR_Invalid_State_While_Changing_State_To_Staging", "L'application n'a pas pu changer le statut en Pr\u00e9paration. Certaines cibles de fourniture d'infos de param\u00e9trage ne sont pas dans un \u00e9tat valide pour ce changement." },
            { "ERR_Invalid_State_While_Changing_State_To_Reset", "L'application n'a pas pu changer le statut en R\u00e9initialiser. La cible de fourniture d'infos de param\u00e9trage n'est pas dans un \u00e9tat valide pour ce changement." },
            { "ERR_Invalid_State_While_Changing_State_To_Error", "L'application n'a pas pu changer le statut en Erreur. La cible de fourniture d'infos de param\u00e9trage n'est pas dans un \u00e9tat valide pour ce changement." },
            { "ERR_Invalid_State_While_Updating_Staging_Progress", "La cible de fourniture d'infos de param\u00e9trage n'est pas dans un \u00e9tat valide pour mettre \u00e0 jour la progression de la pr\u00e9paration." },
            { "ERR_Invalid_State_For_Initiating_The_Provisioning", "Plusieurs cibles ne sont pas dans un \u00e9tat valide pour le lancement de la fourniture d'infos de param\u00e9trage." },
            { "ERR_Invalid_Parameter", "Un param\u00e8tre non valide a \u00e9t\u00e9 d\u00e9tect\u00e9 : ''{0}''. V\u00e9rifiez la valeur avant de continuer." },
            { "ERR_ClassCastException", "Echec lors de la conversion de la classe ''{0}'' en la classe d\u00e9riv\u00e9e appropri\u00e9e" },              
            { "ERR_No_Assignment_Found", "Aucune affectation n'a \u00e9t\u00e9 trouv\u00e9e." }, 
            { "ERR_No_Error_Message_Found", "Aucun message d'erreur n'a \u00e9t\u00e9 trouv\u00e9." },
            { "ERR_Assignment_Already_Modified_By_Other_User", "Cette affectation a d\u00e9j\u00e0 \u00e9t\u00e9 modifi\u00e9e par un autre utilisateur." },
            { "ERR_InternalError", "Une erreur interne s'est produite." }, 
            { "ERR_InternalErrorWhileGettingHostName", "Une erreur interne s'est produite lors de l'obtention du nom d'h\u00f4te cible." },
            { "ERR_No_Child_Assignment_Found_For_Suite", "Aucun \u00e9tat d'affectation d'image n'est disponible pour cette affectation de suite." }, 
            { "ERR_UnableTo_Schedule_Suite_Stage_Job", "Impossible de programmer le travail de pr\u00e9paration de suite pour l'affectation indiqu\u00e9e." },
            { "ERR_StagingCredentialsNotSet", " Nom utilisateur ou mot de passe interm\u00e9diaire non d\u00e9fini." },
            { "ERR_InvalidAssignmentType", " Un type d'affectation non valide a \u00e9t\u00e9 trouv\u00e9." },
            { "ERR_InvalidAssignmentSubtype", " Un sous-type d'affectation non valide a \u00e9t\u00e9 trouv\u00e9." },
            { "ERR_ImageReferenceFailure", " Echec de l'obtention de la r\u00e9f\u00e9rence d'image." },
            { "ERR_NoComps", " L'image doit avoir au moins un composant." },
            { "ERR_CompInactive", " Certains composants (ou l'image-m\u00eame) sont inactifs." },
            { "ERR_NoRootPassword", " Le mot de passe racine doit \u00eatre d\u00e9fini pour le composant OS :" },
            { "ERR_InactiveComponents", " Certains composants sont inactifs." },
    };

    /**
     * @return The array of messages that contain the error mesages.
     */
    @Override
    public Object[][] getContents()
    {
        // Returns the French table unchanged. ListResourceBundle calls this when it builds its map
        // for this bundle, and lookups for keys not in it continue in the parent bundle.
        return AssignmentImplProperties_fr.CONTENTS;
    }
}
