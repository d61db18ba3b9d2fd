/*
 * Supplies German texts for the assignment error keys of the base AssignmentImplProperties bundle.
 * ResourceBundle.getBundle picks it for a German locale and links the base bundle as its parent,
 * so a key not found here resolves to the default text. The class extends ListResourceBundle
 * directly, not the base class, so the two share no code and only the key strings tie them
 * together. A key spelled differently from the base would be missed here, and lookups would fall
 * through to the default text.
 */
package oracle.sysman.emgc.provision.impl.assignment;

import java.util.ListResourceBundle;

/**
 * Class file for storing properties used by Assignment impl classes.
 */
public class AssignmentImplProperties_de extends ListResourceBundle
{

    /**
     * The rows use the same keys, in the same order, as the base table, including the repeated
     * ERR_Invalid_State_For_Initiating_The_Provisioning key, whose second row replaces the first
     * in the lookup map. Letters outside ASCII are written as Unicode escapes, which the compiler
     * turns into characters before parsing. Quotation marks around status names are escaped with
     * backslashes. ''{0}'' keeps the MessageFormat placeholder and its quoting from the base text.
     * Leading and trailing spaces in some values are returned unchanged.
     */
    private static final Object[][] CONTENTS =
    {
            { "ERR_Invalid_State_For_Cancel_Assignment", "Sie k\u00f6nnen diese Zuweisung nicht abbrechen, weil sich ein oder mehrere Provisioning-Ziele nicht in dem f\u00fcr diesen Vorgang g\u00fcltigen Status befinden." },
            { "ERR_Invalid_State_For_Delete_Assignment", "Sie k\u00f6nnen die Zuweisung nicht l\u00f6schen, weil sie sich nicht im Status \"Abgebrochen\" oder \"Fehler\" befindet." },
            { "ERR_Targets_IN_Invalid_State_For_New_Assignment", "Ein oder mehrere Provisioning-Ziele befinden sich nicht im g\u00fcltigen Status f\u00fcr die Zuweisung eines neuen Images." },            
            { "ERR_Targets_IN_Invalid_State_For_Update_Assignment", "Ein oder mehrere Provisioning-Ziele befinden sich nicht im g\u00fcltigen Status f\u00fcr das Aktualisieren der Zuweisung" },            
            { "ERR_NO_Provisioning_Target_FOUND", "Ein Provisioning-Ziel wurde nicht gefunden." },
            { "ERR_NO_Provisioning_Target_FOUND_For_Given_URN", "Ein Provisioning-Ziel wurde f\u00fcr den angegebenen URN nicht gefunden." },   
            { "ERR_Target_Not_Found_For_New_Assignment", "Ein Provisioning-Ziel wurde f\u00fcr die neue Zuweisung nicht gefunden." }, 
            { "ERR_Target_Not_Found_For_Update_Assignment", "Ein Provisioning-Ziel wurde beim Aktualisieren der Zuweisung nicht gefunden." },            
            { "ERR_Unable_To_Schedule_The_Stage_Job", "Der Stage-Job kann f\u00fcr die angegebene Zuweisung nicht geplant werden." },            
            { "ERR_Invalid_State_For_Initiating_The_Provisioning", "Die Anwendung konnte das Provisioning nicht einleiten. Ein oder mehrere Provisioning-Ziele befinden sich nicht in einem g\u00fcltigen Status f\u00fcr die Einleitung des Provisionings." },
            { "ERR_Invalid_State_While_Changing_State_To_Staging", "Die Anwendung konnte den Status nicht \u00e4ndern. Ein oder mehrere Provisioning-Ziele befinden sich nicht in einem Zustand, der f\u00fcr die \u00c4nderung des Status in \"Staging\" g\u00fcltig ist." },
            { "ERR_Invalid_State_While_Changing_State_To_Reset", "Die Anwendung konnte den Status nicht \u00e4ndern. Das Provisioning-Ziel befindet sich nicht in einem Zustand, der f\u00fcr die \u00c4nderung des Status in \"Zur\u00fccksetzen\" g\u00fcltig ist." },
            { "ERR_Invalid_State_While_Changing_State_To_Error", "Die Anwendung konnte den Status nicht \u00e4ndern. Das Provisioning-Ziel befindet sich nicht in einem Zustand, der f\u00fcr die \u00c4nderung des Status in \"Fehler\" g\u00fcltig ist." },
            { "ERR_Invalid_State_While_Updating_Staging_Progress", "Das Provisioning-Ziel befindet sich nicht einem Zustand, der f\u00fcr die Aktualisierung des Staging-Fortschrittes g\u00fcltig ist." },
            { "ERR_Invalid_State_For_Initiating_The_Provisioning", "Ein oder mehrere Provisioning-Ziele befinden sich nicht einem Zustand, der f\u00fcr die Einleitung des Provisionings g\u00fcltig ist." },
            { "ERR_Invalid_Parameter", "Ein ung\u00fcltiger Parameter wurde ermittelt: ''{0}'' Pr\u00fcfen Sie den Wert, bevor Sie fortfahren." },
            { "ERR_ClassCastException", "Fehler bei der Konvertierung der Klasse ''{0}'' in die entsprechende abgeleitete Klasse" },              
            { "ERR_No_Assignment_Found", "Keine Zuweisung gefunden." }, 
            { "ERR_No_Error_Message_Found", "Keine Fehlermeldung gefunden." },
            { "ERR_Assignment_Already_Modified_By_Other_User", "Diese Zuweisung wurde schon von einem anderen Benutzer ge\u00e4ndert." },
            { "ERR_InternalError", "Ein interner Fehler wurde gefunden." }, 
            { "ERR_InternalErrorWhileGettingHostName", "Beim Abrufen des Zielhostnamens ist ein interner Fehler aufgetreten. " },
            { "ERR_No_Child_Assignment_Found_For_Suite", "F\u00fcr die Zuweisung dieser Suite sind keine Image-Zuweisungsstatus verf\u00fcgbar." }, 
            { "ERR_UnableTo_Schedule_Suite_Stage_Job", "Der Suite Staging-Job f\u00fcr die angegebene Zuweisung kann nicht geplant werden." },
            { "ERR_StagingCredentialsNotSet", " Staging-Benutzername oder Kennwort nicht festgelegt." },
            { "ERR_InvalidAssignmentType", "Ein ung\u00fcltiger Zuweisungstyp wurde gefunden." },
            { "ERR_InvalidAssignmentSubtype", "Ein ung\u00fcltiger Zuweisungs-Subtyp wurde gefunden." },
            { "ERR_ImageReferenceFailure", "Bildreferenz konnte nicht abgerufen werden." },
            { "ERR_NoComps", " Bild muss mindestens eine Komponente enthalten." },
            { "ERR_CompInactive", " Eine oder mehrere Komponenten oder das Image befinden sich im Status \"Inaktiv\". " },
            { "ERR_NoRootPassword", " Root -Kennwort muss f\u00fcr BS-Komponente festgelegt werden" },
            { "ERR_InactiveComponents", " Eine oder mehrere Komponenten befinden sich im Status Inaktiv." },
    };

    /**
     * @return The array of messages that contain the error mesages.
     */
    @Override
    public Object[][] getContents()
    {
        // Hands ListResourceBundle this class's own static array. That array, not the base table,
        // answers German lookups first, and missing keys go on to the parent bundle.
        return AssignmentImplProperties_de.CONTENTS;
    }
}
