/*
 * Provides the Spanish versions of the hardware provisioning error messages, under the keys the
 * default bundle uses. For Spanish locales ResourceBundle finds these rows first. Any key absent
 * here is resolved through the default bundle, which getBundle links as the parent. The array
 * reaches ListResourceBundle through getContents and is turned into a lookup map once, on the
 * first request.
 */
package oracle.sysman.emgc.provision.impl.hardware;

import java.util.ListResourceBundle;

/**
 * This class is Spanish resource bundle.
 *
 */

public class HardwareImplProperties_es extends ListResourceBundle
{
	/**
	 * Accented letters and ñ are Unicode escapes that the compiler converts into the real
	 * characters. In ERR_Invalid_Parameter and ERR_Device_Details_Not_Available, ''{0}'' is a
	 * MessageFormat pattern: the doubled apostrophes print as single ones around the argument, so
	 * host db01 appears as 'db01'. The \n splits the device message over two lines. Every key must
	 * match the default table exactly, because a lookup uses the same key in every locale.
	 */
	private static final Object[][] CONTENTS = new Object[][]
	{
			{ "ERR_Invalid_State_For_Cancel_Assignment", "Uno o m\u00e1s servidores de hardware no tienen un estado v\u00e1lido para cancelar la asignaci\u00f3n." },
			{ "ERR_NO_HARDWARE_SERVER_FOUND", "No se ha encontrado ning\u00fan servidor de hardware." },
			{ "ERR_NO_CHILD_IMAGEFOUND_FOR_Given_URN", "No se ha encontrado ninguna imagen secundaria para la imagen de serie proporcionada." },
			{ "ERR_NO_HARDWARE_SERVER_FOUND_For_Given_URN", "No se ha encontrado ning\u00fan servidor de hardware para el URN determinado." },
			{ "ERR_Invalid_State_For_Initiating_The_Provisioning", "Uno o m\u00e1s servidores de hardware no tienen un estado v\u00e1lido para iniciar el provisionamiento." },
			{ "ERR_Invalid_State_While_Changing_State_To_Reset", "El servidor de hardware de destino no tiene un estado v\u00e1lido para cambiar el estado a Restablecer." },
			{ "ERR_Invalid_State_While_Changing_State_To_Install", "El servidor de hardware de destino no tiene un estado v\u00e1lido para cambiar el estado a Instalar." },
			{ "ERR_Invalid_State_While_Changing_State_To_Provisioned", "El servidor de hardware de destino no tiene un estado v\u00e1lido para cambiar el estado a Provisionado." },
			{ "ERR_Invalid_State_While_Updating_Staging_Progress", "El servidor de hardware de destino no tiene un estado v\u00e1lido para actualizar el progreso del almacenamiento en zona intermedia." },
			{ "ERR_Invalid_State_While_Updating_Install_Progress", "El servidor de hardware de destino no tiene un estado v\u00e1lido para actualizar el progreso de la instalaci\u00f3n." },
			{ "ERR_Invalid_State_While_Getting_Error_Mesg", "El servidor de hardware de destino no tiene un estado v\u00e1lido para devolver un error." },
			{ "ERR_Error_while_Getting_Status_Message", "Se ha producido un error al recuperar el mensaje de estado." },
			{ "ERR_Invalid_Parameter", "Se ha encontrado un par\u00e1metro no v\u00e1lido: ''{0}''. Verifique el valor." },
			{ "ERR_Target_Not_Created", "Se ha producido un fallo al crear la entrada del servidor de hardware en la base de datos." },
			{ "ERR_No_Assignment_Found_to_Update_Success", "No se ha encontrado ninguna asignaci\u00f3n para el servidor de hardware de destino." },
			{ "ERR_No_Error_Message_Found", "No se ha encontrado ning\u00fan mensaje de error." },
			{ "ERR_Device_Details_Not_Available", "No se han encontrado detalles del dispositivo para el host ''{0}'' \n Refresque la configuraci\u00f3n del host y vuelva a intentar ejecutar el trabajo " }, 
			{ "ERR_InternalError", "Se ha encontrado un error interno." },
			{ "ERR_InternalErrorWhileGettingHostName", "Se ha producido un error interno al obtener el nombre del host de destino." },
			{"ERR_Invalid_Connection_Or_Context" , "Se ha producido un error al obtener un contexto de conexi\u00f3n o aprovisionamiento v\u00e1lido."},
			{"ERR_Invalid_Target_Type" , "Tipo de destino desconocido especificado en el estado."}
	};

	/**
	 * ListResourceBundle reads this once and caches the result. Later lookups go to its map and do
	 * not call this method again.
	 */
	public Object[][] getContents()
	{
		// Returns the one static array rather than building rows per call.
		return CONTENTS;
	}
}
