/*
 * Carries Traditional Chinese text for the assignment keys, chosen by getBundle for the zh_TW
 * locale, so a Taiwan locale gets these strings instead of the zh_CN ones.
 */
package oracle.sysman.emgc.provision.assignment;

import java.util.ListResourceBundle;

public class AssignmentProperties_zh_TW extends ListResourceBundle 
{
	/**
	 * Keys are case-sensitive and must be passed to getString exactly as written here, for example
	 * NAME_MacAddress. A key found neither here nor in any parent raises MissingResourceException.
	 */
	private static final String[][] CONTENTS = {
		//
		// --- <USER ERROR MESSAGES>
		//
		 {"ERR_NoDefaultDictionaryFound","找不到預設字典"},
			//
			// --- <END_USER
			//
	     {"hw","硬體伺服器"},
	     {"default_image","預設映像檔"},
	     {"ASSIGNMENT_image","映像檔指定項目"},
	     {"ASSIGNMENT_suite","組件指定項目"},
	     {"ASSIGNMENT_cluster","叢集指定項目"},
	     {"ASSIGNMENT_suite_image","組件內的映像檔指定項目"},
	     {"NAME_BootServerHostname", "啟動伺服器主機名稱"},
	     {"NAME_DhcpServerHostname", "DHCP 伺服器主機名稱"},
	     {"NAME_PatchGroupName", " 修正群組名稱"},
	     {"NAME_MonitoringTemplateName", " 監督樣板名稱"},
	     {"NAME_BootServerPath", " 啟動伺服器目錄路徑"},
	     {"NAME_DhcpServerPath", " DHCP 伺服器目錄路徑"},
	     {"NAME_Image", "映像檔特性"},
	     {"NAME_Suite", "組件特性"},
	     {"NAME_NetworkProfile","網路設定檔特性"},
	     {"NAME_StageBaseUrl","存放基本 URL"},
	     {"NAME_MacAddress", "硬體伺服器 MAC 位址"},
	     {"NAME_IpPrefix", "預設映像檔 IP 前置碼"},
	   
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
