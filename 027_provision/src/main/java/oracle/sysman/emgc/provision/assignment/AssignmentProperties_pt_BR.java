/*
 * Gives Brazilian Portuguese text for the assignment keys. getBundle matches this class for the
 * pt_BR locale, and its parent chain continues to pt and then to the base name, so keys missing
 * here are resolved there.
 */
package oracle.sysman.emgc.provision.assignment;

import java.util.ListResourceBundle;

public class AssignmentProperties_pt_BR extends ListResourceBundle 
{
	/**
	 * Every key here also appears in the other locale classes of this package, so each locale
	 * answers the same set of lookups. A key added to one class needs a row here too, or lookups
	 * for it fall back to a parent.
	 */
	private static final String[][] CONTENTS = {
		//
		// --- <USER ERROR MESSAGES>
		//
		 {"ERR_NoDefaultDictionaryFound","Não Há Dicionário Padrão"},
			//
			// --- <END_USER
			//
	     {"hw","Servidor de Hardware"},
	     {"default_image","Imagem Padrão"},
	     {"ASSIGNMENT_image","Designação de Imagem"},
	     {"ASSIGNMENT_suite","Designação de Suíte"},
	     {"ASSIGNMENT_cluster","Designação de Cluster"},
	     {"ASSIGNMENT_suite_image","Designação de Imagem em uma Suíte"},
	     {"NAME_BootServerHostname", "Nome do Host do Servidor de Inicialização"},
	     {"NAME_DhcpServerHostname", "Nome do Host do Servidor DHCP"},
	     {"NAME_PatchGroupName", " Nome do Grupo de Patches"},
	     {"NAME_MonitoringTemplateName", " Nome do Modelo de Monitoramento"},
	     {"NAME_BootServerPath", " Caminho do Diretório do Servidor de Inicialização"},
	     {"NAME_DhcpServerPath", " Caminho do Diretório do Servidor DHCP"},
	     {"NAME_Image", "Propriedade da Imagem"},
	     {"NAME_Suite", "Propriedade do Suite"},
	     {"NAME_NetworkProfile","Propriedade do Perfil de Rede"},
	     {"NAME_StageBaseUrl","URL Base para Teste"},
	     {"NAME_MacAddress", "Endereço MAC de Servidor de Hardware"},
	     {"NAME_IpPrefix", "Prefixo IP de Imagem Padrão"},
	   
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
