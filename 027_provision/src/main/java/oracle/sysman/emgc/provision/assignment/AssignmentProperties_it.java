/*
 * Supplies Italian text for the provisioning assignment keys as a ListResourceBundle.
 * ResourceBundle.getBundle picks this class for Italian locales from the _it suffix on the base
 * name AssignmentProperties. Keys not listed here are looked up in its parent bundle.
 */
package oracle.sysman.emgc.provision.assignment;

import java.util.ListResourceBundle;

public class AssignmentProperties_it extends ListResourceBundle 
{
	/**
	 * Each row is a key followed by its Italian value. A key string must match the one used in the
	 * other locale classes for a lookup to find this translation, and a null key or value makes
	 * loading the bundle fail.
	 */
	private static final String[][] CONTENTS = {
		//
		// --- <USER ERROR MESSAGES>
		//
		 {"ERR_NoDefaultDictionaryFound","Nessun dizionario predefinito trovato"},
			//
			// --- <END_USER
			//
	     {"hw","Server hardware"},
	     {"default_image","Immagine predefinita"},
	     {"ASSIGNMENT_image","Assegnazione immagine"},
	     {"ASSIGNMENT_suite","Assegnazione suite"},
	     {"ASSIGNMENT_cluster","Assegnazione cluster"},
	     {"ASSIGNMENT_suite_image","Assegnazione immagine all'interno di una suite"},
	     {"NAME_BootServerHostname", "Nome host server di avvio"},
	     {"NAME_DhcpServerHostname", "Nome host server DHCP"},
	     {"NAME_PatchGroupName", " Nome gruppo di esecuzione di patch"},
	     {"NAME_MonitoringTemplateName", " Nome modello di monitoraggio"},
	     {"NAME_BootServerPath", " Percorso di directory del server di avvio"},
	     {"NAME_DhcpServerPath", " Percorso di directory del server DHCP"},
	     {"NAME_Image", "Proprietà immagine"},
	     {"NAME_Suite", "Proprietà suite"},
	     {"NAME_NetworkProfile","Proprietà profilo di rete"},
	     {"NAME_StageBaseUrl","URL di base dell'area intermedia"},
	     {"NAME_MacAddress", "Indirizzo MAC del server hardware"},
	     {"NAME_IpPrefix", "Prefisso IP immagine predefinita"},
	   
	};

	/**
	 * Returns the locale elements.
	 *
	 * @return The locale elements.
	 */
	public Object[][] getContents()
	{
		return CONTENTS;
	}

}
