/*
 * Provides Italian texts for the same error keys as the default bundle. ResourceBundle uses it for
 * Italian locales and consults the default bundle, which getBundle links as the parent, only for
 * keys that are absent here. getContents supplies the rows, which ListResourceBundle copies into
 * its lookup map on the first request.
 */
package oracle.sysman.emgc.provision.impl.hardware;

import java.util.ListResourceBundle;

/**
 * This class is Italian resource bundle.
 * 
 */
public class HardwareImplProperties_it extends ListResourceBundle
{
	/**
	 * Rows that hold {0} double every apostrophe, as in l''host and l''esecuzione, because
	 * MessageFormat would otherwise treat a single one as opening quoted text. ''{0}'' therefore
	 * prints as the argument in single quotes. Rows without a placeholder keep plain apostrophes.
	 * The last row writes è directly rather than as a Unicode escape, so it depends on the
	 * encoding the compiler uses to read this source.
	 */
	private static final Object[][] CONTENTS = new Object[][]
	{
			{ "ERR_Invalid_State_For_Cancel_Assignment", "Uno o pi\u00f9 server hardware non sono in uno stato valido per annullare l'assegnazione." },
			{ "ERR_NO_HARDWARE_SERVER_FOUND", "Nessun server hardware trovato." },
			{ "ERR_NO_CHILD_IMAGEFOUND_FOR_Given_URN", "Nessuna immagine figlio trovata per l'immagine suite specificata." },
			{ "ERR_NO_HARDWARE_SERVER_FOUND_For_Given_URN", "Nessun server hardware trovato per l'URN specificato." },
			{ "ERR_Invalid_State_For_Initiating_The_Provisioning", "Uno o pi\u00f9 server hardware non sono in uno stato valido per avviare il provisioning." },
			{ "ERR_Invalid_State_While_Changing_State_To_Reset", "Il server hardware di destinazione non \u00e8 in uno stato valido per cambiare lo stato in Reimpostazione." },
			{ "ERR_Invalid_State_While_Changing_State_To_Install", "Il server hardware di destinazione non \u00e8 in uno stato valido per modificare lo stato in Installazione." },
			{ "ERR_Invalid_State_While_Changing_State_To_Provisioned", "Il server hardware di destinazione non \u00e8 in uno stato valido per modificare lo stato in Provisioning eseguito." },
			{ "ERR_Invalid_State_While_Updating_Staging_Progress", "Il server hardware di destinazione non \u00e8 in uno stato valido per aggiornare lo stato di avanzamento del posizionamento nell'area intermedia." },
			{ "ERR_Invalid_State_While_Updating_Install_Progress", "Il server hardware di destinazione non \u00e8 in uno stato valido per aggiornare lo stato di avanzamento dell'installazione." },
			{ "ERR_Invalid_State_While_Getting_Error_Mesg", "Il server hardware di destinazione non \u00e8 in uno stato valido per restituire un errore." },
			{ "ERR_Error_while_Getting_Status_Message", "Si \u00e8 verificato un errore durante il recupero del messaggio di stato." },
			{ "ERR_Invalid_Parameter", "Trovato parametro non valido: ''{0}'' Verificare il valore." },
			{ "ERR_Target_Not_Created", "Creazione della voce server hardware nel database non riuscita." },
			{ "ERR_No_Assignment_Found_to_Update_Success", "Nessuna assegnazione trovata per il server hardware di destinazione." },
			{ "ERR_No_Error_Message_Found", "Nessun messaggio di errore trovato." },
			{ "ERR_Device_Details_Not_Available", "Dettagli sul dispositivo non trovati per l''host ''{0}'' \n Aggiornare la configurazione host e riprovare l''esecuzione del job. " }, 
			{ "ERR_InternalError", "Trovato un errore interno." },
			{ "ERR_InternalErrorWhileGettingHostName", "Si \u00e8 verificato un errore interno durante il recupero del nome host di destinazione." },
			{"ERR_Invalid_Connection_Or_Context" , "Si è verificato un errore durante il recupero di un contesto di connessione/provisioning valido."},
			{"ERR_Invalid_Target_Type" , "Tipo di destinazione sconosciuto specificato nello stato."}
	};

	/**
	 * Called by ListResourceBundle before its first lookup. Keys that are not found here resolve
	 * through the parent bundle.
	 */
	public Object[][] getContents()
	{
		// Every call returns the same static array.
		return CONTENTS;
	}
}
