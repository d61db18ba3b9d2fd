/*
 * Supplies Spanish texts for the assignment error keys of the base AssignmentImplProperties
 * bundle. ResourceBundle.getBundle selects it for a Spanish locale, with the base bundle as its
 * parent, so a key missing here resolves to the default text. It extends ListResourceBundle
 * directly rather than the base class, so the keys must match the base keys character for
 * character. A mismatched key is never found in this table, and the lookup falls through to the
 * parent.
 */
package oracle.sysman.emgc.provision.impl.assignment;

import java.util.ListResourceBundle;

/**
 * Class file for storing properties used by Assignment impl classes.
 */
public class AssignmentImplProperties_es extends ListResourceBundle
{

    /**
     * The rows keep the base table's keys and order, and
     * ERR_Invalid_State_For_Initiating_The_Provisioning again appears twice, so its second text is
     * the one stored in the map. Accented letters are Unicode escapes that the compiler converts,
     * which keeps the source plain ASCII. The doubled single quotes around {0} are MessageFormat
     * quoting: formatted with the argument abc, the parameter message shows 'abc'. Some values
     * start with a space, and getString returns that space as part of the text.
     */
    private static final Object[][] CONTENTS =
    {
            { "ERR_Invalid_State_For_Cancel_Assignment", "No puede cancelar la asignaci\u00f3n porque uno o m\u00e1s destinos de provisionamiento no tienen el estado v\u00e1lido para esta operaci\u00f3n." },
            { "ERR_Invalid_State_For_Delete_Assignment", "No se puede suprimir la asignaci\u00f3n porque no est\u00e1 en estado Cancelado o en estado Error." },
            { "ERR_Targets_IN_Invalid_State_For_New_Assignment", "Uno o m\u00e1s destinos de provisionamiento no tienen un estado v\u00e1lido para asignarles una nueva imagen" },            
            { "ERR_Targets_IN_Invalid_State_For_Update_Assignment", "Uno o m\u00e1s destinos de provisionamiento no tienen un estado v\u00e1lido para actualizar la asignaci\u00f3n" },            
            { "ERR_NO_Provisioning_Target_FOUND", "No se ha encontrado un destino de provisionamiento." },
            { "ERR_NO_Provisioning_Target_FOUND_For_Given_URN", "No se ha encontrado un destino de provisionamiento para el URN determinado." },   
            { "ERR_Target_Not_Found_For_New_Assignment", "No se ha encontrado un destino de provisionamiento para la nueva asignaci\u00f3n." }, 
            { "ERR_Target_Not_Found_For_Update_Assignment", "No se ha encontrado un destino de provisionamiento al actualizar la asignaci\u00f3n." },            
            { "ERR_Unable_To_Schedule_The_Stage_Job", "No se ha podido planificar el trabajo de almacenamiento en zona intermedia para la asignaci\u00f3n determinada." },            
            { "ERR_Invalid_State_For_Initiating_The_Provisioning", "La aplicaci\u00f3n no ha podido iniciar el provisionamiento. Uno o m\u00e1s destinos de provisionamiento no tienen un estado v\u00e1lido." },
            { "ERR_Invalid_State_While_Changing_State_To_Staging", "La aplicaci\u00f3n no ha podido cambiar el estado. Uno o m\u00e1s destinos de provisionamiento no tienen un estado v\u00e1lido para cambiar el estado a Almacenando en Zona Intermedia." },
            { "ERR_Invalid_State_While_Changing_State_To_Reset", "La aplicaci\u00f3n no ha podido cambiar el estado. El destino de provisionamiento no tiene un estado v\u00e1lido para cambiar el estado a Restablecer." },
            { "ERR_Invalid_State_While_Changing_State_To_Error", "La aplicaci\u00f3n no ha podido cambiar el estado. El destino de provisionamiento no tiene un estado v\u00e1lido para cambiar el estado a Error." },
            { "ERR_Invalid_State_While_Updating_Staging_Progress", "El destino de provisionamiento no tiene un estado v\u00e1lido para actualizar el progreso del almacenamiento en zona intermedia." },
            { "ERR_Invalid_State_For_Initiating_The_Provisioning", "Uno o m\u00e1s destinos no tienen un estado v\u00e1lido para iniciar el provisionamiento." },
            { "ERR_Invalid_Parameter", "Se ha encontrado un par\u00e1metro no v\u00e1lido: ''{0}''. Verifique el valor antes de continuar." },
            { "ERR_ClassCastException", "Fallo al convertir la clase ''{0}'' a la clase derivada correspondiente" },              
            { "ERR_No_Assignment_Found", "No se ha encontrado ninguna asignaci\u00f3n." }, 
            { "ERR_No_Error_Message_Found", "No se ha encontrado ning\u00fan mensaje de error." },
            { "ERR_Assignment_Already_Modified_By_Other_User", "Otro usuario ya ha modificado esta asignaci\u00f3n." },
            { "ERR_InternalError", "Se ha encontrado un error interno." }, 
            { "ERR_InternalErrorWhileGettingHostName", "Se ha producido un error interno al obtener el nombre del host de destino." },
            { "ERR_No_Child_Assignment_Found_For_Suite", "No hay estados de asignaci\u00f3n de imagen disponibles para esta asignaci\u00f3n de serie." }, 
            { "ERR_UnableTo_Schedule_Suite_Stage_Job", "No se ha podido planificar el trabajo de almacenamiento en zona intermedia de serie para la asignaci\u00f3n determinada." },
            { "ERR_StagingCredentialsNotSet", " No se han definido el nombre de usuario o la contrase\u00f1a de almacenamiento en zona intermedia." },
            { "ERR_InvalidAssignmentType", " Se ha encontrado un tipo de asignaci\u00f3n no v\u00e1lido." },
            { "ERR_InvalidAssignmentSubtype", " Se ha encontrado un subtipo de asignaci\u00f3n no v\u00e1lido." },
            { "ERR_ImageReferenceFailure", " Fallo al obtener la referencia de la imagen." },
            { "ERR_NoComps", " La imagen debe tener al menos un componente." },
            { "ERR_CompInactive", " Uno o m\u00e1s componentes o im\u00e1genes est\u00e1n en estado Inactivo." },
            { "ERR_NoRootPassword", " La contrase\u00f1a ra\u00edz debe estar definida para el componente de sistema operativo:" },
            { "ERR_InactiveComponents", " Uno o m\u00e1s componentes est\u00e1n en estado Inactivo." },
    };

    /**
     * @return The array of messages that contain the error mesages.
     */
    @Override
    public Object[][] getContents()
    {
        // Returns the Spanish table as is. ListResourceBundle reads it when it first fills its
        // lookup map, and any key absent from it is then looked up in the parent bundle.
        return AssignmentImplProperties_es.CONTENTS;
    }
}
