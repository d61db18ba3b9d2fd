/*
 * Carries Simplified Chinese text for the assignment keys, selected by getBundle for the zh_CN
 * locale, whose candidate chain continues to zh and then to the base name.
 */
package oracle.sysman.emgc.provision.assignment;

import java.util.ListResourceBundle;

public class AssignmentProperties_zh_CN extends ListResourceBundle 
{
	private static final String[][] CONTENTS = {
		//
		// --- <USER ERROR MESSAGES>
		//
		 {"ERR_NoDefaultDictionaryFound","未找到默认字典"},
			//
			// --- <END_USER
			//
	     {"hw","硬件服务器"},
	     {"default_image","默认映像"},
	     {"ASSIGNMENT_image","映像分配"},
	     {"ASSIGNMENT_suite","套件分配"},
	     {"ASSIGNMENT_cluster","集群分配"},
	     {"ASSIGNMENT_suite_image","套件内的映像分配"},
	     {"NAME_BootServerHostname", "引导服务器主机名"},
	     {"NAME_DhcpServerHostname", "DHCP 服务器主机名"},
	     {"NAME_PatchGroupName", " 打补丁组名"},
	     {"NAME_MonitoringTemplateName", " 监视模板名"},
	     {"NAME_BootServerPath", " 引导服务器目录路径"},
	     {"NAME_DhcpServerPath", " DHCP 服务器目录路径"},
	     {"NAME_Image", "映像属性"},
	     {"NAME_Suite", "套件属性"},
	     {"NAME_NetworkProfile","网络概要文件属性"},
	     {"NAME_StageBaseUrl","存放基础 URL"},
	     {"NAME_MacAddress", "硬件服务器 MAC 地址"},
	     {"NAME_IpPrefix", "默认映像 IP 前缀"},
	   
	};

	/**
	 * Returns the locale elements.
	 *
	 * @return The locale elements.
	 */
	public Object[][] getContents()
	{
		// Returns the shared static table. ListResourceBundle reads it lazily on the first lookup
		// and throws NullPointerException if any key or value is null.
		return CONTENTS;
	}

}
