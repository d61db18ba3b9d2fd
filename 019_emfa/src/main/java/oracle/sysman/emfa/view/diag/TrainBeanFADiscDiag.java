/*
 * Extends the discovery wizard train with a diagnostics step that runs checks against the product
 * families the user picked. On step 3, doNext pushes the selected families into the shared
 * diagnostics manager and clears its old results. Tests then run either on the request thread
 * (doRunTests) or on a background DiagTestThread. During a background run, a progress popup polls
 * updateProgress, which reads the manager's results and the thread's captured exception. The
 * manager's result list is the one state read by the table getters, the counters, the progress
 * poll and the CSV export.
 */
package oracle.sysman.emfa.view.diag;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Serializable;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpServletResponse;

import oracle.sysman.emInternalSDK.as.fmw.discovery.util.JUtil;
import oracle.sysman.emInternalSDK.fmw.general.view.diag.TestResultBean;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.diag.Context;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.diag.DiagNRepairMngr;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.diag.Test;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.diag.TestResult;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.diag.util.BPExportUtil;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.FMWDiscoveryBaseUtil;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.LogHelper;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.uifwk.ui.progress.ProgressHandler;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emfa.diag.FADiagNRepairMngr;
import oracle.sysman.emfa.discovery.FADiscoveryUtil;
import oracle.sysman.emfa.discovery.ProductFamilyInfoBean;
import oracle.sysman.emfa.view.discovery.TrainBeanFADiscovery;

public class TrainBeanFADiscDiag extends TrainBeanFADiscovery
{
	private static final Logger slog = Logger.getLogger(TrainBeanFADiscDiag.class);
	/**
	 * Passed as the class name to every LogHelper call, including those made from the inner worker
	 * thread.
	 */
	private static String sCls = "oracle.sysman.emfa.view.discovery.TrainBeanFADiscDiag";
	/**
	 * One manager per bean, created in the constructor and handed to the worker thread, so the
	 * request thread and the worker read and write the same instance.
	 */
	private FADiagNRepairMngr m_FADiagNRepairMngr;
	/**
	 * Bundles are resolved once, with the client locale as it is when the bean is constructed.
	 */
	private ResourceBundle m_RBDiag = ResourceBundle.getBundle(
			"oracle.sysman.emfa.rsc.diag.EMFADiscDiagMsg",
			NLSUtil.getClientLocale());
	private ResourceBundle m_RBDiagFMW = ResourceBundle
			.getBundle(
					"oracle.sysman.emInternalSDK.sdkas.general.pojo.rsc.diag.DiagMsg",
					NLSUtil.getClientLocale());

	private ResourceBundle m_RBDiscFA = ResourceBundle
			.getBundle("oracle.sysman.emfa.rsc.discovery.EMFADiscoveryMsg",
					NLSUtil.getClientLocale());

	private ResourceBundle m_RBSDKMsg = ResourceBundle
			.getBundle("oracle.sysman.emas.sdk.rsc.EMASMsg",
					NLSUtil.getClientLocale());

	private Map m_returnContext = null;

	private TestResultBean selectedResultBean = null;

	public TrainBeanFADiscDiag()
	{
		super();
		// Built from the discovery object and m_Locale prepared by the superclass constructor.
		m_FADiagNRepairMngr = new FADiagNRepairMngr(getFADiscovery(), m_Locale);
		// Copies the wizard's refresh mode and the current EM user into the manager, so the tests
		// run in the same mode and under the same user as the wizard.
		boolean lIsUseCaseRefresh = getIsUsecaseRefresh();
		m_FADiagNRepairMngr.setIsUseCaseRefresh(lIsUseCaseRefresh);

		EMSecurityContext lSecCtx = EMSecurityContext.getSecurityContext();
		String lEMUser = lSecCtx.getEMUser();
		m_FADiagNRepairMngr.setEMUser(lEMUser);
	}

	@Override
	public String getProcessName()
	{
		String retu = null;
		// When refreshing an existing instance, the header names the target; a new discovery gets
		// the generic header.
		if ( getIsUsecaseRefresh())
		{
			TargetInstance lInst = getFusInstForRefresh();
			String lTargetArg = getHeaderSuffixTargetInfo(lInst);
			String[] lArgs = { String.valueOf(lTargetArg) };
			// Holds one flag per entry of lArgs; getRBMessage receives both arrays with matching
			// lengths.
			boolean[] lShallTrArray = { false };
			retu = FADiscoveryUtil.getRBMessage(m_RBDiag,
					"DISC_DIAG_HEADER_EXIST_FA", lArgs, lShallTrArray);
		} 
		else
		{
			retu = m_RBDiag.getString("DISC_DIAG_HEADER");
		}
		return retu;
	}

	@Override
	public String getStepDNameFunctSetup()
	{
		return m_RBDiag.getString("STEP_FUNC_SETUP");
	}

	@Override
	public String getStepDNamePrdFmly()
	{
		return m_RBDiag.getString("STEP_PROD_FAMILY");
	}

	@Override
	public String getStepDNameTrgtFound()
	{
		return m_RBDiag.getString("STEP_TARGET_FOUND");
	}

	@Override
	public String getStepDNameResult()
	{
		return m_RBDiag.getString("DIAG_TESTS");

	}

	public String getTipStepFunc_Setup()
	{
		String lID = null;
		if (getIsUsecaseRefresh())
		{
			// Picks the tip key by mode and reads it from the inherited m_RBDisco bundle, not from
			// m_RBDiag.
			lID = "TIP_STEP_FUNCT_SETUP_EXIST";
		}
		else
		{
			lID = "TIP_STEP_FUNCT_SETUP_NEW";
		}
		return m_RBDisco.getString(lID);
	}

	public String getTipStepProduct_Family()
	{
		return m_RBDiag.getString("TIP_STEP_PRD_FMLY");
	}

	@Override
	public String doNext()
	{
		String lMthd = "doNext";
		// The next step id is computed up front, because step 3 returns it without delegating to
		// the superclass.
		String retu = getNextStepID();
		try
		{
			int lStepId = this.getCurrentStep();
			// Step 3 bypasses super.doNext: it stores the chosen product families, clears earlier
			// results and refreshes the manager's discovery object, so the test step starts with
			// no stale results.
			if (lStepId == 3)
			{
				updateSelectPF();
				if (null != m_FADiagNRepairMngr)
				{
					m_FADiagNRepairMngr.clearAllTestResults();
					m_FADiagNRepairMngr.setFADiscovery(m_FADiscovery);
				}
				return retu;
			}
			retu = super.doNext();

		} 
		catch (Throwable th)
		{
			// A null outcome keeps JSF on the current view; the error reaches the user as a
			// FacesMessage instead of propagating.
			retu = null;
			LogHelper.log(slog, Level.SEVERE, sCls, lMthd, "", th);
			FacesMessage message = new FacesMessage(FacesMessage.SEVERITY_ERROR,
					th.getLocalizedMessage(), th.getLocalizedMessage());
			FacesContext.getCurrentInstance().addMessage(null, message);

		}
		return retu;
	}

	/**
	 * Runs all tests synchronously on the request thread with a repository connection. Failures
	 * are logged and shown as messages rather than thrown, and the null outcome stays on the page.
	 */
	public String doRunTests() throws Exception
	{
		String lMthd = "doRunTests";
		LogHelper.log(slog, Level.FINEST, sCls, lMthd, "");

		// blocking call
		try
		{
			Connection lCon = getRepoConnection();
			m_FADiagNRepairMngr.runTests(lCon);

		} 
		catch (Throwable th)
		{
			handle(lMthd, th);
		}

		return null;
	}

	public String doRunTestAgain()
	{
		String lMthd = "doRunTestAgain";
		LogHelper.log(slog, Level.FINEST, sCls, lMthd, "");

		try
		{
			Connection lCon = getRepoConnection();
			m_FADiagNRepairMngr.runTests(lCon);
			List<Test> lTestsList = new ArrayList<Test>();
			m_FADiagNRepairMngr.runTests(lTestsList);

		} 
		catch (Throwable th)
		{
			handle(lMthd, th);
		}
		return null;
	}

	public List<TestResultBean> getTestsResults() throws Exception
	{
		String lMthd = "getTestsResults";

		LogHelper.log(slog, Level.FINEST, sCls,lMthd, "");

		List<TestResult> retu = null;

		try 
		{
			retu = m_FADiagNRepairMngr.getTestsResults();
		}
		catch (Throwable th)
		{
			handle(lMthd, th);
		}

		// Covers both the case where no tests have run yet and the case where the manager call
		// failed, since retu then stays null.
		if (JUtil.isNullOrEmpty(retu))
		{
			return null;
		}
		// convert the result to TestResultBean
		return toTestResultBean(retu, m_Locale);
	}

	/**
	 * Logs at SEVERE and adds a global message (null client id), using the localized exception
	 * text as both summary and detail.
	 */
	private void handle(String pMthd, Throwable pTh)
	{
		LogHelper.log(slog, Level.SEVERE, sCls, pMthd, "", pTh);
		FacesMessage message = new FacesMessage(FacesMessage.SEVERITY_ERROR,
				pTh.getLocalizedMessage(), pTh.getLocalizedMessage());
		FacesContext.getCurrentInstance().addMessage(null, message);
	}

	/**
	 * Set by launchPopUpRunTests, polled by updateProgress, and set back to null once all tests
	 * are reported run.
	 */
	private DiagTestThread m_threadTest = null;

	/**
	 * This is the action listener for launching the progress dialog.
	 */
	public String launchPopUpRunTests()
	{
		try
		{
			// Cleared first, so the progress value, which equals the result count, starts from
			// zero.
			m_FADiagNRepairMngr.clearAllTestResults();

			ProgressHandler ph = new ProgressHandler();
			// Binds the popup's polling callback to updateProgress on this bean, reached through
			// the pageFlowScope name trainBean.
			ph.setMethod("#{pageFlowScope.trainBean.updateProgress}");
			ph.setTaskName(m_RBDiag.getString("BP_RUN_DIAG_CHECKS"));

			ph.setCloseDlgBehavior(ProgressHandler.CloseDlgBehavior.NONE);
			ph.setDisplayAllProgressTexts(true);
			ph.setValue(0L);
			// The bar's maximum is the manager's total test count; for example, 12 tests gives a
			// bar that advances one unit per finished result.
			int lAllTestsCount = m_FADiagNRepairMngr.getCountTestsAll();
			ph.setMaximum(lAllTestsCount);
			ph.setFailureMessage(m_RBDiagFMW.getString("RUN_TESTS"));
			ph.setSuccessMessage(m_RBDiagFMW.getString("RUN_TESTS"));
			/*
			 * Create and start the thread.We should set all ProgressHandler
			 * properties before we do this. Otherwise, the thread may update
			 * the bound ProgressHandler object before we've finished setting
			 * its properties.
			 */
			m_threadTest = new DiagTestThread(m_FADiagNRepairMngr);
			m_threadTest.start();

			// Launch the popup
			ph.launchProgress();
		} 
		catch (Throwable th)
		{
			handle("launchPopUpRunTests", th);
		}
		return null;
	}

	/**
	 * Polling callback for the progress popup. It rethrows any failure captured by the worker and
	 * waits 500 ms while the worker is still alive, which throttles polling. It then sets the bar
	 * to the number of results so far and marks the bar COMPLETED once the manager reports every
	 * test run.
	 */
	public void updateProgress()
	{
		String lMthd = "updateProgress";
		ProgressHandler lPH = ProgressHandler.getStoredProgressHandler();
		long lValInPH = lPH.getValue();
		try
		{
			// Rethrowing the worker's captured exception routes it into the catch block, which
			// marks the progress FAILED.
			java.lang.Throwable lTH = this.m_threadTest.getException();
			if (null != lTH)
			{
				throw lTH;

			}
			if (m_threadTest.isAlive())
			{
				LogHelper.log(slog, Level.FINE, sCls, lMthd, "Sleeping for 500 ms");
				Thread.sleep(500L);
			}
			// At least passed plus failed, so the "of" figure in the message never falls below the
			// results already present.
			long lMax = getTestCountAll();
			long lOldValue = lPH.getValue();
			List<TestResult> lTR = m_FADiagNRepairMngr.getTestsResults();
			if (JUtil.isNullOrEmpty(lTR))
			{
				lValInPH = 0L;
			}
			else
			{
				lValInPH = lTR.size();
			}

			String[] lArgs1 = { String.valueOf(lValInPH), String.valueOf(lMax) };
			boolean[] lShallTrArray1 = { false, false };
			String lMsg = null;
			boolean lIsAllTestRun = m_FADiagNRepairMngr.isAllTestsRun();

			// A count message is produced only when results grew since the last poll; for example,
			// an old value of 3 with 5 results and a max of 12 yields the COMP_TEST_ARG1_OF_ARG2
			// text with 5 and 12.
			if (lOldValue < lValInPH)
			{
				lMsg = FADiscoveryUtil.getRBMessage(m_RBDiagFMW,
						"COMP_TEST_ARG1_OF_ARG2", lArgs1, lShallTrArray1);
			}

			/*
			 * check for all test complete
			 */
			if (lIsAllTestRun)
			{
				LogHelper.log(slog, Level.FINE, sCls, lMthd, "All tests completed");
				lPH.setStatus(ProgressHandler.Status.COMPLETED);
				lValInPH = lPH.getMaximum();
				m_threadTest.stopProcess();
				m_threadTest = null;
			}
			else 
			{
				LogHelper.log(slog, Level.FINE, sCls, lMthd,
						"Still runnign some tests. Complete=" + lValInPH + 
						" of total tests " + lMax);
			}
			lPH.setValue(lValInPH);

			// While a run is active, the first poll shows TEST_R_RUNNING in place of any count
			// message; the flag kept on the thread limits this to once per run.
			if (null != m_threadTest)
			{
				if (!m_threadTest.hasPrintedFirstMessage())
				{
					lMsg = m_RBDiagFMW.getString("TEST_R_RUNNING");
					m_threadTest.setHasPrintedFirstMessage(true);
				}
			}
			// When no new text was produced, the popup keeps its previous message.
			if (!JUtil.isNullOrEmpty(lMsg))
			{
				lPH.setCurrentMessage(lMsg);
			}
		} 
		catch (Throwable th)
		{
			LogHelper.log(slog, Level.SEVERE, sCls, lMthd, "", th);
			m_FADiagNRepairMngr.getCountTestsAll();
			lPH.getMaximum();
			// Any failure fills the bar and sets FAILED, with the exception text substituted into
			// FAILED_MSG_ARG1.
			lPH.setValue(lPH.getMaximum());
			lPH.setStatus(ProgressHandler.Status.FAILED);
			String[] lArgs1 = new String[1];
			lArgs1[0] = FMWDiscoveryBaseUtil.getExMessage(th, m_Locale);
			boolean[] lShallTrArray1 = new boolean[1];
			lShallTrArray1[0] = false;
			String lMsg = FADiscoveryUtil.getRBMessage(m_RBDiagFMW,
					"FAILED_MSG_ARG1", lArgs1, lShallTrArray1);
			lPH.setCurrentMessage(lMsg);
		}

	}

	/**
	 * this method can be used when the result come from DB from different code
	 * flow
	 * 
	 * @param pResultList
	 * @param pLocale
	 */

	private List<TestResultBean> toTestResultBean(List<TestResult> pResultList,
			Locale pLocale)
	{
		List<TestResultBean> retu = new ArrayList<TestResultBean>();
		// Null or empty input yields null, not an empty list, matching what getTestsResults
		// returns when nothing has run.
		if (JUtil.isNullOrEmpty(pResultList))
		{
			return null;
		}

		for (TestResult lResult : pResultList)
		{

			String lStatus = lResult.getStatus();
			Test lTst = lResult.getTest();
			DiagNRepairMngr lMgr = lTst.getDiagNRepairMngr();
			Context lCtx = lMgr.getContext();
			// The product family column comes from the context of the manager that owns each test.
			String lPF = lCtx.getManagerConetxt();
			String lTName = lTst.getTestName();
			String lImp = lTst.getImportance();
			String lImpact = lResult.getImpact();

			String lRecom = lResult.getRecommendation();

			TestResultBean lTRB1 = new TestResultBean(lStatus,
					lPF,
					lTName,
					lImp,
					lImpact,
					lRecom);

			List<String> lAreas = lResult.getTest().getImpactedAreas();
			// The test's impacted areas are joined into one comma-separated string, which fills
			// the category column.
			String lDispCateStr = Test.toCommaSepDisplayNames(lAreas);
			lTRB1.setCategory(lDispCateStr);
			lTRB1.setImpactedTargets(lResult.getImpactedTargets());

			// set the icon
			if (!lResult.isTestPassed())
			{
				lTRB1.setStatusIconFailed();
			}
			retu.add(lTRB1);
		}
		return retu;
	}

	/**
	 * Returns the larger of the manager's count and passed plus failed; for example, a manager
	 * count of 10 with 7 passed and 5 failed gives 12.
	 */
	public int getTestCountAll()
	{
		int lCountPassed = getTestCount(true);
		int lCountFailed = getTestCount(false);
		int retu = m_FADiagNRepairMngr.getCountTestsAll();
		int lCountPassAndFailed = lCountPassed + lCountFailed;
		if (retu < lCountPassAndFailed)
		{
			retu = lCountPassAndFailed;
		}
		return retu;
	}

	/**
	 * Counts results by pass state. An error while reading is logged, and the method returns
	 * whatever was counted before the error, or 0.
	 */
	private int getTestCount(boolean pShallReportPassed)
	{
		int retu = 0;
		try
		{
			List<TestResult> lTRList = m_FADiagNRepairMngr.getTestsResults();
			if (JUtil.isNullOrEmpty(lTRList))
			{
				return retu;
			}

			for (TestResult lTR : lTRList)
			{
				if (pShallReportPassed)
				{
					if (lTR.isTestPassed())
					{
						retu++;
					}
				}
				else 
				{
					if (!lTR.isTestPassed())
					{
						retu++;
					}
				}

			}
		} 
		catch (Throwable th)
		{
			LogHelper.log(slog, Level.WARNING, sCls, "getTestCountFailed",
					"Background task thread interrupted", th);
		}
		return retu;
	}

	public int getTestCountFailed()
	{
		return getTestCount(false);
	}

	public int getTestCountPassed()
	{
		return getTestCount(true);
	}

	/**
	 * Computed as all minus failed minus passed. It is 0 before any result exists; for example, 12
	 * in total, 4 passed and 2 failed gives 6.
	 */
	public int getTestCountNotRun()
	{
		try
		{
			List<TestResult> lTRList = m_FADiagNRepairMngr.getTestsResults();
			if (JUtil.isNullOrEmpty(lTRList))
			{
				return 0;
			}
		}
		catch (Throwable th)
		{
			LogHelper.log(slog, Level.WARNING, sCls, "getTestCountNotRun",
					"Background task thread interrupted", th);
			return 0;
		}
		int lAll = getTestCountAll();
		int lPassed = getTestCountPassed();
		int lFailed = getTestCountFailed();
		return (lAll - lFailed - lPassed);
	}

	/**
	 * Throws, so doNext's catch turns repository or selection errors into a message and a null
	 * outcome.
	 */
	private void updateSelectPF() throws Exception
	{
		Connection lCon = getRepoConnection();
		List<ProductFamilyInfoBean> lPFBeansList = getSelectedPFList();
		m_FADiagNRepairMngr.updateSelectedPF(lCon,lPFBeansList);
	}

	private List<TestResultBean> zGetDummyTestsResult()
	{
		List<TestResultBean> retu = new ArrayList<TestResultBean>();
		TestResultBean lTRB1 = null;

		lTRB1 = new TestResultBean(
									"Failed",
									"Oracle Fusion Customer Relationship Management",
									"Check Local Agent",
									"High",
									"Patching and Support Workbench will not work",
									"Install agent on agenthost01.example");
		retu.add(lTRB1);
		lTRB1 = new TestResultBean(
									"Failed",
									"Oracle Fusion Customer Relationship Management",
									"Latest Fusion plugin on Agent",
									"Medium",
									"Monitoring",
									"Deploy Fusion Apps plugin 12.1.0.4 on agent agenthost01.example:3872");
		retu.add(lTRB1);

		return retu;
	}

	/**
	 * Worker that runs all tests off the request thread. It installs the security and execution
	 * contexts captured from the launching request, so runTests sees the same user and can take a
	 * connection from the execution context.
	 */
	protected class DiagTestThread extends Thread implements Serializable
	{
		private DiagNRepairMngr m_FADiagNRepairMngr;
		private Connection m_con = null;
		private java.lang.Throwable m_runException = null;
		private EMSecurityContext m_securityContext = null;
		private EMExecutionContext m_executionContext = null;
		private boolean m_hasPrintedFirstMessage = false;

		/**
		 * Runs on the request thread, which is why the current contexts are read here and not in
		 * run.
		 */
		DiagTestThread(FADiagNRepairMngr pTestMngr)
		{
			m_FADiagNRepairMngr = pTestMngr;
			m_securityContext = EMSecurityContext.getSecurityContext();
			m_executionContext = EMExecutionContext.getExecutionContext();
		}

		@Override
		public void run()
		{
			String lMthd = "run";
			try
			{
				LogHelper.logIn(slog, Level.FINE, sCls, lMthd, "");
				EMSecurityContext.setSecurityContext(m_securityContext);
				EMExecutionContext.setExecutionContext(m_executionContext);
				// This connection comes from the installed execution context and is closed in the
				// finally block, separately from getRepoConnection.
				m_con = EMExecutionContext.getExecutionContext().getConnection();
				LogHelper.log(slog, Level.FINE, sCls, lMthd, "Test Started");
				m_FADiagNRepairMngr.runTests(m_con);
				LogHelper.log(slog, Level.FINE, sCls, lMthd, "Test completed");
			}
			catch (InterruptedException ie)
			{
				LogHelper.log(slog, Level.WARNING, sCls, lMthd,
						"Background task thread interrupted", ie);
				// Either branch stores the failure for updateProgress to rethrow on its next poll.
				m_runException = ie;

			} 
			catch (Throwable th)
			{
				LogHelper.log(slog, Level.WARNING, sCls, lMthd,
						"Exception occured", th);
				m_runException = th;
			} 
			finally
			{
				try
				{
					LogHelper.log(slog, Level.FINE, sCls, lMthd, "In finally block");
					if (null != m_con)
					{
						m_con.close();
						m_con = null;
						LogHelper.log(slog, Level.FINE, sCls, lMthd, "Connection Closed");
					}

					else
					{
						LogHelper.log(slog, Level.FINE, sCls, lMthd,
								"Connection Is null Not closing");
					}

				}
				catch (Throwable th)
				{
					LogHelper.log(slog, Level.WARNING, sCls, lMthd,
							"Error while closing connection :", th);
				}
				// Cleared after every run, so the worker does not keep the request's security
				// context.
				EMSecurityContext.clearSecurityContext();
			}
			LogHelper.log(slog, Level.FINE, sCls, lMthd, "Out");
		}

		java.lang.Throwable getException()
		{
			return m_runException;

		}

		private void stopProcess()
		{
			// nothing to do now
		}

		/**
		 * The parameter shares the field's name, so the this prefix is what assigns the field.
		 */
		void setHasPrintedFirstMessage(boolean m_hasPrintedFirstMessage)
		{
			this.m_hasPrintedFirstMessage = m_hasPrintedFirstMessage;
		}

		boolean hasPrintedFirstMessage()
		{
			return m_hasPrintedFirstMessage;
		}
	}

	/**
	 * These eight headers, in this fixed order, form the CSV header row written before the result
	 * rows.
	 */
	private List<String> getColumnHeaderList()
	{
		List<String> columnHeaders = new ArrayList<String>();
		columnHeaders.add(m_RBSDKMsg.getString("STATUS"));
		columnHeaders.add(m_RBDiscFA.getString("PRODUCT_FAMILY_NAME"));
		columnHeaders.add(m_RBSDKMsg.getString("TEST"));
		columnHeaders.add(m_RBDiagFMW.getString("CATEGORY"));
		columnHeaders.add(m_RBDiagFMW.getString("IMPORTANCE"));
		columnHeaders.add(m_RBDiagFMW.getString("IMPACT"));
		columnHeaders.add(m_RBDiagFMW.getString("IMPACTED_TARGETS"));
		columnHeaders.add(m_RBDiagFMW.getString("RECOMMENDATION"));
		return columnHeaders;
	}

	/**
	 * Writes the results as UTF-8 CSV into the caller's stream and sets a download header naming
	 * the file result.csv. The writer is flushed but not closed, so the stream is left to the
	 * caller.
	 */
	public void doExportToFile(FacesContext context, OutputStream out)
	{
		String lMthd = "doExportToFile";

		HttpServletResponse response = (HttpServletResponse) context
				.getExternalContext().getResponse();
		
		PrintWriter w = null;		
		try
		{
			w = new PrintWriter(new OutputStreamWriter(out, "UTF-8"));
			response.setHeader("Content-Disposition",
					"attachment; filename=result.csv");
			List<String> headerList = getColumnHeaderList();
			BPExportUtil.writeCSVColumnHeaders(w, m_Locale, headerList);

			// Kept in its own try, so a failure reading or writing results is reported while the
			// header row is still flushed.
			try
			{
				List<TestResult> testResults = m_FADiagNRepairMngr
						.getTestsResults();
				BPExportUtil.exportToFileAsCSV(testResults, w, true);
			} catch (Throwable th)
			{
				handle(lMthd, th);
			}
			w.flush();
		} catch (Throwable th)
		{
			handle(lMthd, th);
		}
	}

}
