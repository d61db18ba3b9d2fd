/*
 * Holds the Japanese key/value table for the same assignment messages and labels, chosen by
 * getBundle for Japanese locales through the _ja suffix. ListResourceBundle calls getContents
 * once, on the first lookup, and caches the pairs in a map.
 */
package oracle.sysman.emgc.provision.assignment;

import java.util.ListResourceBundle;

public class AssignmentProperties_ja extends ListResourceBundle 
{
	private static final String[][] CONTENTS = {
		//
		// --- <USER ERROR MESSAGES>
		//
		 {"ERR_NoDefaultDictionaryFound","デフォルト・ディレクトリが見つかりません"},
			//
			// --- <END_USER
			//
	     {"hw","ハードウェア・サーバー"},
	     {"default_image","デフォルト・イメージ"},
	     {"ASSIGNMENT_image","イメージ割当て"},
	     {"ASSIGNMENT_suite","スイート割当て"},
	     {"ASSIGNMENT_cluster","クラスタ割当て"},
	     {"ASSIGNMENT_suite_image","スイート内のイメージ割当て"},
	     {"NAME_BootServerHostname", "ブート・サーバー・ホスト名"},
	     {"NAME_DhcpServerHostname", "DHCPサーバーのホスト名"},
	     {"NAME_PatchGroupName", " パッチ適用グループ名"},
	     {"NAME_MonitoringTemplateName", " モニタリング・テンプレート名"},
	     {"NAME_BootServerPath", " ブート・サーバー・ディレクトリ・パス"},
	     {"NAME_DhcpServerPath", " DHCPサーバー・ディレクトリ・パス"},
	     {"NAME_Image", "イメージ・プロパティ"},
	     {"NAME_Suite", "スイート・プロパティ"},
	     {"NAME_NetworkProfile","ネットワーク・プロファイル・プロパティ"},
	     {"NAME_StageBaseUrl","ステージング・ベースURL"},
	     {"NAME_MacAddress", "ハードウェア・サーバーのMACアドレス"},
	     {"NAME_IpPrefix", "デフォルト・イメージのIP接頭辞"},
	   
	};

	/**
	 * Returns the locale elements.
	 *
	 * @return The locale elements.
	 */
	public Object[][] getContents()
	{
		// The static array itself is returned, not a copy. The pairs are copied into the lookup
		// map on first load, so changes made to the array after that do not reach getString.
		return CONTENTS;
	}

}
