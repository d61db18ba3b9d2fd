/*
 * Prepares the VNC host and port for a console page. preTask stores the target and calls
 * initializeData. That method reads the server's configuration from ViHomeDataStore and splits its
 * VNC URL on a colon into a host and a port. If the URL is missing or malformed, or the lookup
 * throws SQLException, it shows a localized error dialog through AdfUtil and reports failure.
 * preTask turns the result into "init_done" on success or an empty string otherwise.
 */
package oracle.sysman.vi.modelnmonitor.ui.virtualserver.model;

import java.sql.SQLException;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.modelnmonitor.model.home.applicationModule.ViHomeDataStore;
import oracle.sysman.vi.modelnmonitor.model.home.pojo.VirtualServerConfigInfo;
import oracle.sysman.vi.modelnmonitor.ui.dm.ViModelnmonitorUIUtils;

public class VirtualServerVncPageModelBean {

	private static final String COLON = ":";
	private static final Logger _logger = Logger
			.getLogger(VirtualServerVncPageModelBean.class);
	private static final String RESOURCE_BUNDLE_CLASS_NAME = "oracle.sysman.vi.modelnmonitor.ui.ViModelnmonitorUiMsg";
	private String targetName;
	private String targetType;
	private String vncHost;
	private String vncPort;

	/**
	 * The target fields must be set before initializeData runs, because it reads targetName
	 * through the getter.
	 */
	public String preTask(String targetName, String targetType){
		
		this.setTargetName(targetName);
		this.setTargetType(targetType);
		if (!initializeData()) return "";
		return "init_done";
	}
	
	
	/**
	 * Returns true only when both host and port were set. Every failure path has already shown its
	 * dialog, so callers need only the boolean, and on failure vncHost and vncPort keep their
	 * earlier values.
	 */
	public boolean initializeData() {
		boolean outcome = true;
		String summaryErrMsg = null;
		String detailErrMsg  = null;
		try {
			ViHomeDataStore viHomeDataStore = new ViHomeDataStore();
			VirtualServerConfigInfo configInfo = viHomeDataStore.getVirtualServerConfigInfo(getTargetName());
			String vncUrl = configInfo.getVncUrl();
			if( vncUrl == null ){
				summaryErrMsg = getMessageDescription(
						"ERROR_VNC_URL_NOT_SET");
				detailErrMsg  = summaryErrMsg;
				AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, summaryErrMsg ,
						detailErrMsg, true);
				outcome = false;
			}else {
				// Exactly two parts are required: "host:5901" yields "host" and "5901". "host"
				// alone or "a:b:c" gives a different count and is rejected. Because split drops
				// trailing empty strings, "host:" gives one part and is rejected, while ":5901"
				// passes with an empty host.
				String[] hostPort = vncUrl.split(COLON);
				if ( (hostPort == null) || (hostPort.length != 2)){
					summaryErrMsg = getMessageDescription(
							"ERROR_VNC_URL_INVALID", new String[]{vncUrl});
					detailErrMsg  = summaryErrMsg;
					AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, summaryErrMsg ,
							detailErrMsg, true);
					outcome = false;
				} else {
					setVncHost(hostPort[0]);
					// The port is kept as a string and is not checked to be numeric.
					setVncPort(hostPort[1]);
				}
			}
		} catch (SQLException sqe) {
			// Only SQLException is handled; its message is both logged and inserted into the
			// dialog text.
			_logger.warning("Error fetching VNC URL [" + sqe.getMessage() + "]", sqe);
			summaryErrMsg = getMessageDescription(
					"ERROR_FETCHING_VNC_URL", new String[]{sqe.getMessage()});
			detailErrMsg  = summaryErrMsg;
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, summaryErrMsg ,
					detailErrMsg, true);
			outcome = false;
		}
		return outcome;
	}
	
	public void setTargetName(String targetName) {
		this.targetName = targetName;
	}
	public String getTargetName() {
		return targetName;
	}

	public void setTargetType(String targetType) {
		this.targetType = targetType;
	}
	public String getTargetType() {
		return targetType;
	}

	public void setVncHost(String vncHost) {
		this.vncHost = vncHost;
	}

	public String getVncHost() {
		return vncHost;
	}

	public void setVncPort(String vncPort) {
		this.vncPort = vncPort;
	}

	public String getVncPort() {
		return vncPort;
	}
	
	/**
	 * Both overloads look up msgId in the bundle named by RESOURCE_BUNDLE_CLASS_NAME for the
	 * current user's locale. The second also fills placeholders from params, such as the rejected
	 * URL.
	 */
	private String getMessageDescription(String msgId) {
		return ViModelnmonitorUIUtils.getMessageDescription(
				ViModelnmonitorUIUtils.getCurrentUserLocale(),
				RESOURCE_BUNDLE_CLASS_NAME, msgId);
	}

	private String getMessageDescription(String msgId, Object[] params) {
		return ViModelnmonitorUIUtils.getMessageDescription(
				ViModelnmonitorUIUtils.getCurrentUserLocale(),
				RESOURCE_BUNDLE_CLASS_NAME, msgId, params);
	}
}
