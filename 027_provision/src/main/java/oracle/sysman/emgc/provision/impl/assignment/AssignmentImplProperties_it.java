/*
 * Supplies the Italian text for the assignment error messages as a ListResourceBundle that maps
 * each key to one string. ResourceBundle.getBundle picks this class by its _it suffix for an
 * Italian locale when the base name AssignmentImplProperties is requested. It then calls
 * getContents to build its lookup table. Callers fetch a message by key with getString, and a key
 * not in this table is looked up in the parent bundle chain. The class holds no mutable state of
 * its own: the table is a static final array shared by every instance.
 */
package oracle.sysman.emgc.provision.impl.assignment;

import java.util.ListResourceBundle;

/**
 * This is an Italian version of the props file for this component/project.
 */
public class AssignmentImplProperties_it extends ListResourceBundle
  {
    /**
     * Each row is a two-element pair. The key on the left must match exactly the key used by the
     * calling code and the other locale bundles, and only the Italian text on the right is
     * translated. Values are returned exactly as written, so the leading space in several of them
     * stays part of the message. In ERR_Invalid_Parameter and ERR_ClassCastException the ''{0}''
     * form suits MessageFormat: when the text is formatted that way, {0} is replaced by the first
     * argument and each doubled apostrophe prints as one, so a parameter x shows as 'x'.
     */
    private static final Object[][] CONTENTS = {
        // LOCALIZE THE STRINGS TO THE RIGHT OF THE ,

        { "ERR_Invalid_State_For_Cancel_Assignment", "Impossibile annullare l'assegnazione, poiché una o più destinazioni di provisioning non sono in uno stato valido per questa operazione." },
        { "ERR_Invalid_State_For_Delete_Assignment", "Impossibile eliminare l'assegnazione poiché lo stato non è Annullato o Errore." },
        { "ERR_Targets_IN_Invalid_State_For_New_Assignment", "Una o più destinazioni di provisioning non sono in uno stato valido per l'assegnazione di una nuova immagine" },
        { "ERR_Targets_IN_Invalid_State_For_Update_Assignment", "Una o più destinazioni di provisioning non sono in uno stato valido per l'aggiornamento dell'assegnazione" },
        { "ERR_NO_Provisioning_Target_FOUND", "Destinazione di provisioning non trovata." },
        { "ERR_NO_Provisioning_Target_FOUND_For_Given_URN", "Non è stata trovata una destinazione di provisioning per l'URN specificato." },
        { "ERR_Target_Not_Found_For_New_Assignment", "Non è stata trovata una destinazione di provisioning per la nuova assegnazione." },
        { "ERR_Target_Not_Found_For_Update_Assignment", "Non è stata trovata una destinazione di provisioning durante l'aggiornamento dell'assegnazione." },
        { "ERR_Unable_To_Schedule_The_Stage_Job", "Impossibile pianificare il job di posizionamento nell'area intermedia per l'assegnazione specificata." },
        { "ERR_Invalid_State_For_Initiating_The_Provisioning", "L'applicazione non è in grado di avviare il provisioning. Una o più destinazioni di provisioning non sono in uno stato valido per l'avvio." },
        { "ERR_Invalid_State_While_Changing_State_To_Staging", "L'applicazione non è in grado di modificare lo stato. Una o più destinazioni di provisioning non sono in uno stato valido per modificare lo stato in Posizionamento nell'area intermedia." },
        { "ERR_Invalid_State_While_Changing_State_To_Reset", "L'applicazione non è in grado di modificare lo stato. La destinazione di provisioning non è in uno stato valido per modificare lo stato in Reimposta." },
        { "ERR_Invalid_State_While_Changing_State_To_Error", "L'applicazione non è in grado di modificare lo stato. La destinazione di provisioning non è in uno stato valido per modificare lo stato in Errore." },
        { "ERR_Invalid_State_While_Updating_Staging_Progress", "La destinazione di provisioning non è in uno stato valido per aggiornare lo stato di avanzamento del posizionamento nell'area intermedia." },
        { "ERR_Invalid_State_For_Initiating_The_Provisioning", "Una o più destinazioni non sono in uno stato valido per avviare il provisioning." },
        { "ERR_Invalid_Parameter", "Trovato un parametro non valido: ''{0}'' Verificare il valore prima di continuare." },
        { "ERR_ClassCastException", "Operazione non riuscita durante la conversione cast della classe ''{0}'' nella classe derivata appropriata" },
        { "ERR_No_Assignment_Found", "Nessuna assegnazione trovata." },
        { "ERR_No_Error_Message_Found", "Nessun messaggio di errore trovato." },
        { "ERR_Assignment_Already_Modified_By_Other_User", "Questa assegnazione è già stata modificata da un altro utente." },
        { "ERR_InternalError", "Trovato un errore interno." },
        { "ERR_InternalErrorWhileGettingHostName", "Si è verificato un errore interno durante il recupero del nome host di destinazione." },
        { "ERR_No_Child_Assignment_Found_For_Suite", "Nessuno stato dell'assegnazione dell'immagine disponibile per l'assegnazione di questa suite." },
        { "ERR_UnableTo_Schedule_Suite_Stage_Job", "Impossibile pianificare il job di posizionamento nell'area intermedia della suite per l'assegnazione specificata." },
        { "ERR_StagingCredentialsNotSet", " Nome utente o password del posizionamento nell'area intermedia non impostato." },
        { "ERR_InvalidAssignmentType", " Trovato un tipo di assegnazione non valido." },
        { "ERR_InvalidAssignmentSubtype", " Trovato un sottotipo di assegnazione non valido." },
        { "ERR_ImageReferenceFailure", " Recupero del riferimento all'immagine non riuscito." },
        { "ERR_NoComps", " L'immagine deve avere almeno un componente." },
        { "ERR_CompInactive", " Uno o più componenti oppure l'immagine sono in uno stato inattivo." },
        { "ERR_NoRootPassword", " È necessario impostare la password root per il componente del sistema operativo:" },
        { "ERR_InactiveComponents", " Uno o più componenti sono in uno stato inattivo." },
        };

    /**
     * Returns the contents.
     * 
     * @return Object[][] - returns the array
     */
    @Override
    public Object[][] getContents()
      {
        // Returns the shared static array, not a copy, so any caller that writes into it changes
        // the table for every instance. ListResourceBundle reads it once, on its first lookup, to
        // build its key map.
        return CONTENTS;
      }
  }
