/*
 * Runs the single delete step behind a progress page. The object is built from the request, then
 * given a database connection and a cache key, and doConfiguration deletes the cached target list
 * inside one transaction. setConnection and setSsnGuid must both be called before doConfiguration,
 * because the step uses the connection and the list they supply. On success a confirmation box is
 * put in the session; on failure the transaction is rolled back and the error header and message
 * become readable through the getters.
 */
package oracle.sysman.siebel.siebeldel;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.beans.message.MessageBoxBean;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.page.prog.ProcessBean;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.siebel.rsc.SiebelMsg;
import oracle.sysman.siebel.util.SiebelUtil;

import org.apache.log4j.Category;

/****************************
 * <PRE>
 * This Class is called from the processing page for the target deletion operation
 * and executes the step that deletes the cached list of Siebel targets.
 * </PRE>
 */
public class DelProcConfig {
	private static final Category s_log = Category
			.getInstance(DelProcConfig.class);
	private ResourceBundle rBundle;
	private HttpSession session;
	private HttpServletRequest request;
	private String errorHeader;
	/**
	 * Targets to delete, read from the request cache by setSsnGuid; stays null until that call.
	 */
	private ArrayList delTargetList = null;
	private String errorMsg;
	private String ssnGuid;
	private String targetType;
	/**
	 * Set by setConnection; doConfiguration commits or rolls back on it and always closes it at
	 * the end, so it must not be reused afterwards.
	 */
	OracleConnection connection = null;

	/**
	 * Reads the request values once; the type parameter later picks the message keys:
	 * "siebel_asvc" selects the SVC_ keys, and any other value, including null, selects the ENT_
	 * keys.
	 */
	public DelProcConfig(PageInfo p_pageInfo) {
		request = p_pageInfo.getServletRequest();
		session = request.getSession();
		rBundle = NLSUtil.getBundle(SiebelMsg.class.getName(), request);
		targetType = request.getParameter("type");
	}

	public void doConfiguration() {
		s_log.debug("Process of doConfiguration() started ");

		ProcessBean processBean = ProcessBean.getProcessBean();

		int stepIndex = 0;

		s_log.debug("rBundle: " + rBundle);

		try {
			if ("siebel_asvc".equals(targetType)) {
				processBean.addStep(null, rBundle.getString("SVC_DEL_MSG"));
			} else {
				processBean.addStep(null, rBundle.getString("ENT_DEL_MSG"));
			}
			// The step is marked successful before the delete runs; if an exception follows, the
			// catch sets a throwable on the same index 0, which is the only step added.
			processBean.setSuccessForStep(stepIndex);

			// The delete and the commit use the same connection, so a failure in either goes to
			// the catch and is rolled back there.
			SiebelUtil.deleteSiebelEntTgts(connection, delTargetList);
			connection.commit();

			if ("siebel_asvc".equals(targetType)) {
				setSuccessMessage("SVC_SUC_DEL");
			} else {
				setSuccessMessage("ENT_SUC_DEL");
			}

			processBean.setLastExecutedStep(stepIndex);
		} catch (Exception re) {
			re.printStackTrace();
			s_log.error("Exception occured while running the doConfiguration() : "
					+ re);

			StringWriter stringWriter = new StringWriter();
			re.printStackTrace(new PrintWriter(stringWriter));
			s_log.error("doConfiguration::" + stringWriter.toString());

			// Undoes whatever the delete wrote before the exception reached here.
			JDBCUtil.forceTransactionRollback(connection);

			this.errorHeader = rBundle.getString("ERR_HDR");
			// The exception text is wrapped in bold markup for display on the error page.
			this.errorMsg = "<b>" + re.getMessage() + "</b>";

			processBean.setThrowableForStep(stepIndex, re);
			processBean.setLastExecutedStep(stepIndex);
		} finally {
			// Runs after both success and failure, so the connection is closed exactly once per
			// doConfiguration.
			JDBCUtil.close(connection);
		}
	}

	/**
	 * Puts a confirmation message box, with the bundle text for msgID, into the session under the
	 * name "confirmation".
	 */
	private void setSuccessMessage(String msgID) {
		MessageBoxBean mb = new MessageBoxBean();
		mb.setMessageType("confirmation");
		mb.setMessage(rBundle.getString(msgID));
		this.session.setAttribute("confirmation", mb);
	}

	public String getErrorMsg() {
		return this.errorMsg;
	}

	public String getErrorHeader() {
		return this.errorHeader;
	}

	/**
	 * Besides keeping the key, loads the target list cached under it and casts it to ArrayList;
	 * this is the list doConfiguration deletes.
	 */
	public void setSsnGuid(String ssnGuid) {
		this.ssnGuid = ssnGuid;
		this.delTargetList = (ArrayList) SiebelUtil.getCachedData(request,
				ssnGuid);
	}

	public void setConnection(OracleConnection p_connection) {
		this.connection = p_connection;
	}
}
