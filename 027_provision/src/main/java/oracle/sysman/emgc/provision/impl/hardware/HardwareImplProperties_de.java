/*
 * Holds German texts for the same keys as the default bundle. ResourceBundle picks this class for
 * German locales and falls back to the default bundle only for keys that are missing here.
 * getContents passes the array to ListResourceBundle, which loads it into its lookup map on first
 * use. A key that differs from the default table by even one character is looked up separately, so
 * the default text would be returned for the intended key.
 */
package oracle.sysman.emgc.provision.impl.hardware;

import java.util.ListResourceBundle;

/**
 * This class is Deutsch resource bundle.
 *
 */
public class HardwareImplProperties_de extends ListResourceBundle
{
	/**
	 * Umlauts and ß are written as Unicode escapes, which the compiler converts, so the source
	 * stays plain ASCII. ERR_Invalid_Parameter wraps {0} in escaped double quotes, which
	 * MessageFormat copies literally, where the other bundles use doubled apostrophes; both forms
	 * print the value in quotes. The \n in ERR_Device_Details_Not_Available splits that message
	 * over two lines, and the trailing space after some texts becomes part of the message.
	 */
	private static final Object[][] CONTENTS = new Object[][]
	{
			{ "ERR_Invalid_State_For_Cancel_Assignment", "Ein oder mehrere Hardwareserver befinden sich nicht einem g\u00fcltigen Status f\u00fcr das Abbrechen der Zuweisung." },
			{ "ERR_NO_HARDWARE_SERVER_FOUND", "Kein Hardwareserver wurde gefunden." },
			{ "ERR_NO_CHILD_IMAGEFOUND_FOR_Given_URN", "Kein untergeordnetes Image f\u00fcr das angegebene Suite Image gefunden." },
			{ "ERR_NO_HARDWARE_SERVER_FOUND_For_Given_URN", "Kein Hardwareserver wurde f\u00fcr den angegebenen URN gefunden." },
			{ "ERR_Invalid_State_For_Initiating_The_Provisioning", "Ein oder mehrere Hardwareserver befinden sich nicht einem g\u00fcltigen Status zur Einleitung des Provisionings." },
			{ "ERR_Invalid_State_While_Changing_State_To_Reset", "Ziel-Hardwareserver befindet sich nicht in einem g\u00fcltigen Zustand f\u00fcr die Zur\u00fccksetzung." },
			{ "ERR_Invalid_State_While_Changing_State_To_Install", "Zielhardwareserver befindet sich nicht in einem g\u00fcltigen Zustand, den Status in \"Installieren\" zu \u00e4ndern." },
			{ "ERR_Invalid_State_While_Changing_State_To_Provisioned", "Zielhardwareserver befindet sich nicht in einem g\u00fcltigen Zustand, den Status in \"Durch Provisioning bereitgestellt\" zu \u00e4ndern." },
			{ "ERR_Invalid_State_While_Updating_Staging_Progress", "Zielhardwareserver befindet sich nicht in einem g\u00fcltigen Zustand, den Staging-Fortschritt zu aktualisieren." },
			{ "ERR_Invalid_State_While_Updating_Install_Progress", "Zielhardwareserver befindet sich nicht in einem g\u00fcltigen Zustand, den Installations-Fortschritt zu aktualisieren." },
			{ "ERR_Invalid_State_While_Getting_Error_Mesg", "Zielhardwareserver befindet sich nicht in einem g\u00fcltigen Zustand, um einen Fehler zur\u00fcckzugeben." },
			{ "ERR_Error_while_Getting_Status_Message", "Beim Abrufen der Statusmeldung ist ein Fehler aufgetreten." },
			{ "ERR_Invalid_Parameter", "Ein ung\u00fcltiger Parameter wurde gefunden: \"{0}\". \u00dcberpr\u00fcfen Sie den Wert." },
			{ "ERR_Target_Not_Created", "Erstellen des Hardwareserver-Eintrags in der Datenbank war nicht erfolgreich." },
			{ "ERR_No_Assignment_Found_to_Update_Success", "F\u00fcr den Zielhardwareserver wurde keine Zuweisung gefunden." },
			{ "ERR_No_Error_Message_Found", "Keine Fehlermeldungen wurden gefunden." },
			{ "ERR_Device_Details_Not_Available", "Device-Details wurde f\u00fcr Host ''{0}'' nicht gefunden \n Aktualisieren Sie die Hostkonfiguration, und wiederholen Sie die Jobausf\u00fchrung. " }, 
			{ "ERR_InternalError", "Ein interner Fehler wurde gefunden." },
			{ "ERR_InternalErrorWhileGettingHostName", "Beim Abrufen des Zielhostnamens ist ein interner Fehler aufgetreten. " },
			{"ERR_Invalid_Connection_Or_Context" , "Ein Abrufen eines g\u00fcltigen Connection/Provision-Kontexts ist ein Fehler aufgetreten."},
			{"ERR_Invalid_Target_Type" , "Unbekannter Zieltyp in Status angegeben."}
	};

	/**
	 * Called by ListResourceBundle when it first needs a key from this bundle. The row order
	 * carries no meaning, because the pairs are copied into a map.
	 */
	public Object[][] getContents()
	{
		// The same static array is returned on every call.
		return CONTENTS;
	}
}
