/*
 * Backing bean that deletes Siebel targets while showing a progress dialog. delete() reads the
 * delete list, target and target type from the view-scoped UI model and launches a ProgressHandler
 * that calls doConfiguration through an EL expression with those three values. The handler calls
 * doConfiguration repeatedly, and each call branches on the handler's current value: at 5 it posts
 * a start message, and at 30 it runs deleteTargets and ends at 100. deleteTargets clears report
 * jobs and reports depending on the aggregate type, then deletes the targets and commits. It
 * leaves its status text in m_msg, which doConfiguration then shows.
 */
package oracle.sysman.pa.siebel.ui.siebelhome;

import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.core.uifwk.ui.progress.ProgressHandler;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.pa.siebel.model.ReportUtil;
import oracle.sysman.pa.siebel.model.TargetUtil;
import oracle.sysman.pa.siebel.ui.rsc.SiebelUiMsg;
import oracle.sysman.pa.siebel.uimodel.siebelhome.SiebelDeleteUiModel;
import oracle.sysman.pa.siebelinternalsdk.pojo.SiebelActivity;

public class EntDeletionUi {
	/**
	 * Cached UI model, filled on first use by getUiModel.
	 */
	private SiebelDeleteUiModel m_uiModel = null;
	public static final String UI_BUNDLE = SiebelUiMsg.class.getName();
	/**
	 * Both bundle constants name the same message class, so either one yields the same strings.
	 */
	public static final String SIEBEL_UI_BUNDLE = SiebelUiMsg.class.getName();
	private Locale locale = null;
	private static final Logger m_log = Logger.getLogger(EntDeletionUi.class);
	/**
	 * Written in the finally block of deleteTargets and read by doConfiguration right after that
	 * call returns.
	 */
	private String m_msg;

	public EntDeletionUi() {
	}
	
	public SiebelDeleteUiModel instance() {
	    return (SiebelDeleteUiModel)AdfUtil.resolveVariable("viewScope.pa_siebel_sblDeleteUiModel");
	}

	/**
	 * Method used for doing target deletion
	 */
	public void delete() {
		ResourceBundle m_bundle = ResourceBundle.getBundle(UI_BUNDLE, TargetUtil
				.getLocale());
		
		{

			String lTaskName = m_bundle.getString("DELETING_TARGETS");
			String lSuccessAction = "goto_siebel-home";

			// The delete list travels to doConfiguration as an ArrayList, matching the first entry
			// of ArgTypes below.
			ArrayList delList = (ArrayList) getUiModel().getDeleteList();
			String target = getUiModel().getTarget();
			String targetType = getUiModel().getTargetType();

			ProgressHandler ph = new ProgressHandler();
			// The handler resolves this expression in backing bean scope, so the bean name and
			// method name must match doConfiguration.
			String mthdName = "#{backingBeanScope.pa_siebel_entDelUi.doConfiguration}";
	        
			ph.setMethod(mthdName);
			// These types must match doConfiguration's parameters in order (ArrayList, String,
			// String), or the handler cannot find the method.
			Class[] ArgTypes = new Class[3];
			ArgTypes[0] = ArrayList.class;
			ArgTypes[1] = String.class;
			ArgTypes[2] = String.class;

			Object[] mthArgs = new Object[3];
			mthArgs[0] = delList;
			mthArgs[1] = target;
			mthArgs[2] =targetType;
			
			ph.setArgTypes(ArgTypes);
			ph.setArgs(mthArgs);

			ph.setDisplayAllProgressTexts(true);
			ph.setSuccessAction(lSuccessAction);
			ph.setTaskName(lTaskName);
			
			// Starting at 5 selects the first case of the switch in doConfiguration; changing this
			// value means changing that switch too.
			ph.setValue(5L);
			ph.setMaximum(100L);
			ph.setStatus(ProgressHandler.Status.RUNNING);
			ph.launchProgress();
		}
	}

	/**
	 * Runs one step of the deletion progress; called through the progress handler.
	 */
	public void doConfiguration(ArrayList delTargetList, String target, String type) {
		ResourceBundle rBundle = ResourceBundle.getBundle(SIEBEL_UI_BUNDLE, getLocale());
		ProgressHandler ph = ProgressHandler.getStoredProgressHandler();

		// The progress value acts as a step marker. A value of 5 posts the start text and moves to
		// 30; on the next call, 30 runs the deletion and sets 100. Any other value jumps straight
		// to 100.
		int i = (int) ph.getValue();
		switch (i) {
		case 5:
			StringBuffer buffer = new StringBuffer("");
			
			buffer.append(rBundle.getString("DELETION_PROCESS_STARTED") +"... ");
			buffer.append("\n\t");
			buffer.append(rBundle.getString("TOTAL_NUMBER_OF_TARGETS_TO_BE_DELETED") + " = " + delTargetList.size());
			ph.setCurrentMessage(buffer.toString());
			ph.setValue(30L);
			break;
		case 30:
			// deleteTargets sets m_msg before returning, so the message set below always comes
			// from this run.
			boolean failed = deleteTargets(delTargetList, target, type, rBundle);
			if (failed) {
				ph.setStatus(ProgressHandler.Status.FAILED);
			} else {
				ph.setStatus(ProgressHandler.Status.COMPLETED);
			}
			ph.setCurrentMessage(m_msg);
			ph.setValue(100L);
			break;
		default:
			ph.setValue(100L);
			break;
		}
	}

	/**
	 * This method deletes targets.
	 * 
	 * @return true if the deletion failed
	 */
	private boolean deleteTargets(ArrayList delTargetList, String target, String type, ResourceBundle rBundle) {
		// A fresh activity ID tags every log line of this run and is echoed in the failure
		// message; it is unset before returning.
		SiebelActivity.resetActivityID();

		m_log.fine(SiebelActivity.getActivityID() + " : Deletion Process started. Total No of Targets to delete = " + delTargetList.size());

		OracleConnection conn = null;
		StringBuffer buffer = new StringBuffer("");
		boolean exceptionOccurred = false, failed = false, errors = false;
		int rows = 0;

		try {
			conn = TargetUtil.getConnection();

			// For siebel_server, only the report jobs are stopped. For siebel_enterprise, the jobs
			// and the reports are deleted. Any other type goes straight to target deletion.
			if ("siebel_server".equals(type)) {
				m_log.fine(SiebelActivity.getActivityID() + " : Aggregate Target Type = siebel_server[" + target + "]");

				buffer.append("\t");
				buffer.append(rBundle.getString("STOPPING_REPORTS") + "... ");
				m_log.fine(SiebelActivity.getActivityID() + " : Stopping all the running/scheduled jobs for siebel_server[" + target + "]");				
				errors = ReportUtil.deleteReportJobsForServer(conn, target);

				// Errors here only change the text to DONE_WITH_ERRORS; they do not set failed, so
				// deletion continues.
				if (errors) {
					m_log.fine(SiebelActivity.getActivityID() + " : Errors encountered while stopping jobs for siebel_server[" + target + "]");
					buffer.append(rBundle.getString("DONE_WITH_ERRORS"));
				} else {
					m_log.fine(SiebelActivity.getActivityID() + " : running/scheduled jobs stopped successfully for siebel_server[" + target + "]");
					buffer.append(rBundle.getString("DONE"));
				}
				buffer.append("\n");
			} else if ("siebel_enterprise".equals(type)) {
				// stop and delete the report jobs first, then delete the reports
				m_log.fine(SiebelActivity.getActivityID() + " : Aggregate Target = siebel_enterprise[" + target + "]");

				buffer.append("\t");
				buffer.append(rBundle.getString("STOPPING_REPORTS") + "... ");

				m_log.fine(SiebelActivity.getActivityID() + " : Stopping all the running/scheduled jobs and then deleting all jobs for siebel_enterprise[" + target + "]");
				errors = ReportUtil.deleteReportJobsForEnterprise(conn, target);
				if (errors) {
					m_log.fine(SiebelActivity.getActivityID() + " : Errors encountered while stopping/deleting jobs for siebel_enterprise[" + target + "]");
					buffer.append(rBundle.getString("DONE_WITH_ERRORS"));
				} else {
					m_log.fine(SiebelActivity.getActivityID() + " : stopping/deleting jobs completed successfully for siebel_enterprise[" + target + "]");
					buffer.append(rBundle.getString("DONE"));
				}

				m_log.fine(SiebelActivity.getActivityID() + " : deleting SARM Reports for siebel_enterprise[" + target + "]");
				buffer.append("\n\t");
				buffer.append(rBundle.getString("DELETING_REPORTS") + "... ");
				// rows is the report count returned by ReportUtil, shown in the progress text; for
				// example, 12 reports gives "DONE : 12" followed by the REPORTS_DELETED text.
				rows = ReportUtil.deleteReports(conn, target);
				m_log.fine(SiebelActivity.getActivityID() + " : " + rows + " SARM Reports deleted for siebel_enterprise[" + target + "]");
				buffer.append(rBundle.getString("DONE") + " : " + rows + " " + rBundle.getString("REPORTS_DELETED"));
				buffer.append("\n");
			}

			m_log.fine(SiebelActivity.getActivityID() + " : Deleting Targets...");
			buffer.append("\t");
			buffer.append(rBundle.getString("DELETING_TARGETS") + "... ");
			TargetUtil.deleteSiebelEntTgts(delTargetList);
			// The commit comes only after every step succeeds; an exception at any earlier point
			// skips it and reaches the rollback in the catch block.
			conn.commit();

			m_log.fine(SiebelActivity.getActivityID() + " : Targets deleted successfully");
			buffer.append(rBundle.getString("DONE"));
			buffer.append("\n");
			buffer.append(rBundle.getString("TARGETS_DELETED_SUCCESSFULLY"));
		} catch (Exception ex) {
			// Any exception marks the run as failed and puts its message into the text shown to
			// the user.
			buffer.append(rBundle.getString("EXCEPTION") + ": " + ex.getMessage());
			buffer.append("\n");
			buffer.append(rBundle.getString("TARGETS_DELETION_FAILED"));
			failed = true;

			buffer.append("\n\t");
			buffer.append(rBundle.getString("ROLLING_BACK_CHANGES") + "... ");			
			m_log.severe(SiebelActivity.getActivityID() + "Exception occured while deleting targets. rolling back : " + ex.getMessage(), ex);

			// The rollback uses the same connection that the ReportUtil calls received.
			JDBCUtil.forceTransactionRollback(conn);
			buffer.append(rBundle.getString("DONE"));
			exceptionOccurred = true;
		} finally {
			// Runs on both the success and failure paths, so the connection is closed and m_msg is
			// always rebuilt.
			JDBCUtil.close(conn);

			// in case of an error, write the ACTIVITY ID in the msg
			if (exceptionOccurred) {
				buffer.append("\n\n");
				buffer.append(rBundle.getString("SEARCH_LOG_FOR_ACTIVITY_ID") + ":");
				buffer.append("\n\t");
				buffer.append(SiebelActivity.getActivityID());
			}

			m_msg = buffer.toString();
		}

		SiebelActivity.unsetActivityID();
		return failed;
	}

	public SiebelDeleteUiModel getUiModel() {
		if (m_uiModel == null) {
			m_uiModel = instance();
		}
		return m_uiModel;
	}

	public void setLocale(Locale locale) {
		this.locale = locale;
	}

	public Locale getLocale() {
		if (locale == null) {
			// Without an explicit setLocale call, the locale comes from TargetUtil and is cached
			// afterwards.
			locale = TargetUtil.getLocale();
		}
		return locale;
	}
}
