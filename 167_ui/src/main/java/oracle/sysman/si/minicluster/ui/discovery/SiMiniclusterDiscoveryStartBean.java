/*
 * Supplies the start page's table of required credentials. The constructor builds two fixed rows,
 * server with ILOM credentials and disk shelf with agent credentials, and resolves each from the
 * minicluster message catalog once. Rows keep the translated text, so the table is not localized
 * again after construction.
 */
package oracle.sysman.si.minicluster.ui.discovery;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.si.discovery.ui.util.SiDiscoveryMsgUtil;

/**
 * Minicluster target discovery page 1 "start" back-end bean.
 *
 */
public class SiMiniclusterDiscoveryStartBean {
	
	private final List<RequiredCredentialTableRow> requiredCredentialRows;
	
	public SiMiniclusterDiscoveryStartBean() {
		final List<RequiredCredentialTableRow> rows = new ArrayList<RequiredCredentialTableRow>();
		
		rows.add(new RequiredCredentialTableRow("INTRO_PROCESS_CREDS_TYPE_SERVER_LABEL",
			"INTRO_PROCESS_CREDS_ILOM_LABEL"));
		rows.add(new RequiredCredentialTableRow("INTRO_PROCESS_CREDS_TYPE_DISKSHELF_LABEL",
			"INTRO_PROCESS_CREDS_AGENT_LABEL"));
		
		this.requiredCredentialRows = rows;
	}
	
	public List<RequiredCredentialTableRow> getRequiredCredentialsTableModel() {
		return requiredCredentialRows;
	}
	
	public static class RequiredCredentialTableRow {
		private final String type;
		private final String creds;
		
		/**
		 * Joins the credential labels with ", ": keys A and B give "textA, textB", and no keys
		 * give an empty string.
		 */
		public RequiredCredentialTableRow(String nlsType, String... nlsCreds) {
			this.type = SiDiscoveryMsgUtil.getMessage(SiMiniclusterDiscoveryConstants.MINICLUSTER_UI_MSG, nlsType);
			final StringBuilder sb = new StringBuilder();
			for (int i = 0;  i < nlsCreds.length;  i++) {
				if (i > 0) {
					sb.append(", ");
				}
				sb.append(SiDiscoveryMsgUtil.getMessage(SiMiniclusterDiscoveryConstants.MINICLUSTER_UI_MSG, nlsCreds[i]));
			}
			this.creds = sb.toString();
		}
		
		public String getType() {
			return this.type;
		}
		
		public String getCreds() {
			return this.creds;
		}
		
	}
	
}
