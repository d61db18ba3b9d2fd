/*
 * Backing bean for a page with a table of tests and, below it, the trials of the selected test.
 * The test and trial rows live in page models reached through the view model. Selection is read
 * back from the bound tables on every call, so the action methods and the button-enablement
 * getters always follow what the user has highlighted. Create, edit, share and compare actions put
 * their inputs into the InterPageMessageBean parameters and return a navigation or task-flow
 * outcome. Return and dialog listeners then refresh the models and add partial targets so that
 * only the affected regions re-render. The trial model must receive the current test row through
 * setCurrentTestTableRow before refreshTrialTableModel, because each refresh path here follows
 * that order.
 */
package oracle.sysman.ssa.taas.ui.testconsole;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.event.AbortProcessingException;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;

import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.adf.view.rich.component.rich.input.RichSelectOneChoice;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.adf.view.rich.event.DialogEvent.Outcome;
import oracle.adf.view.rich.event.PopupCanceledEvent;
import oracle.adf.view.rich.event.QueryEvent;
import oracle.adf.view.rich.render.ClientEvent;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.userrole.EMUserRolePrincipal;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emSDK.view.util.AdfUtil.MESSAGE_TYPE;
import oracle.sysman.ssa.taas.model.agent.OltTestDriverDecorator;
import oracle.sysman.ssa.taas.model.common.TaasContext;
import oracle.sysman.ssa.taas.model.environment.Environment;
import oracle.sysman.ssa.taas.model.environment.EnvironmentManager;
import oracle.sysman.ssa.taas.model.exception.TestConsoleException;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriver;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverManager;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverType;
import oracle.sysman.ssa.taas.model.testconsole.common.TrialStatus;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Test;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestAsset;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleAccessManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleSearchManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleValidationUtil;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Trial;
import oracle.sysman.ssa.taas.model.testconsole.utilities.BasicSearchCriterion;
import oracle.sysman.ssa.taas.model.testconsole.utilities.TaasPropertyUtil;
import oracle.sysman.ssa.taas.model.ttm.pojo.TestType;
import oracle.sysman.ssa.taas.model.ttm.pojo.TestTypeManager;
import oracle.sysman.ssa.taas.ui.base.AbstractViewBean;
import oracle.sysman.ssa.taas.ui.common.EntityDetailParam;
import oracle.sysman.ssa.taas.ui.common.TaasUserRoleSelectorParam;
import oracle.sysman.ssa.taas.ui.testconsole.uimodel.TestTypeMenuItem;
import oracle.sysman.ssa.taas.ui.testconsole.uipagemodel.TaasTestHomePageModel;
import oracle.sysman.ssa.taas.ui.testconsole.uipagemodel.TaasTrialHomePageModel;
import oracle.sysman.ssa.taas.ui.testconsole.uipagemodel.TestTableRow;
import oracle.sysman.ssa.taas.ui.testconsole.uipagemodel.TrialTableRow;
import oracle.sysman.ssa.taas.ui.testconsole.util.TcUiMsgUtil;
import oracle.sysman.ssa.taas.ui.util.StringUtil;
import oracle.sysman.ssa.taas.ui.util.TestConsoleSearchUtil;
import oracle.sysman.ssa.taas.ui.util.TestDriverTypeUiUtil;
import oracle.sysman.ssa.taas.ui.util.TestTypeDetails;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.RowKeySetImpl;
import org.apache.myfaces.trinidad.util.ComponentReference;

/**
 * The bean keeps no test or trial data of its own apart from the two search criteria and the
 * cached menu item. Everything else comes from the view model or the bound components when it is
 * needed.
 */
@SuppressWarnings(value = "unchecked")
public class TaasTestHomePageView extends AbstractViewBean
{
	/**
	 * Returned by getLogger for the base class, and used directly for the severe and warning logs
	 * in the delete, detail and share paths.
	 */
	private static Logger						LOGGER								= Logger
																							.getLogger(TaasTestHomePageView.class);
	/**
	 * Client ids of page components used as partial targets; each must match the id in the page or
	 * the refresh it drives will not reach the component.
	 */
	private static final String					ID_TABLE_TOOLBAR					= "tst_pc1:tst_testtoolbar";
	private static final String					ID_TEST_TABLE						= "emT:tst_pc1:tst_t2";
	private static final String					ID_SHARE_BTN						= "emT:tst_pc1:testShareBtn";
	private static final String					ID_UNSHARE_BTN						= "emT:tst_pc1:testUnshareBtn";
	private static final String					ID_EDIT_BTN							= "emT:tri_pc1:trialEditBtn";
	private static final String					ID_DELETE_TRIAL_BUTTON				= "emT:tri_pc1:trialDelBtn";
	/**
	 * EL expression resolved by getViewModel on every call rather than cached, so the bean always
	 * sees the view model currently held in view scope.
	 */
	private static final String					VIEW_MODEL_EXP						= "#{viewScope.ssa_taas_test_home_page_viewModel}";
	private ComponentReference<RichTable>				trialTable;
	
	/**
	 * Outcome returned by trialCompareId whether or not any trial ids were stored.
	 */
	private String								ID_TRIAL_COMPARE					= "goto-ssa-taas-compare-trial-home";
	/**
	 * Component references filled by the page bindings; getSelectedTestRow and
	 * getSelectedTrialRows read the selection from these.
	 */
	private ComponentReference<RichTable>				rtTestsList;
	private ComponentReference<RichTable>				rtTrialsList;
	/**
	 * Default radio value "1"; the page reads and writes it through getOption and setOption.
	 */
	private String								option								= "1";
	private String								refreshValue;
	/**
	 * queryType and queryInput drive the test search in processQuery; the trial pair is set from
	 * the trial search components in processSearchTrial.
	 */
	private String								queryType;
	private String								trialQueryType;
	private String								queryInput;
	private String								trialQueryInput;
	/**
	 * Built once per bean instance, so a search item value written by processQuery stays in place
	 * until another search overwrites it.
	 */
	private BasicSearchCriterion				basicObj							= TestConsoleSearchUtil
																							.buildSearchCriterionForTest();
	/**
	 * Trial counterpart of basicObj, mutated in place by processSearchTrial.
	 */
	private BasicSearchCriterion				basicTrialObj						= TestConsoleSearchUtil
																							.buildSearchCriterionForTrial();
	/**
	 * Visibility flags for the trial search inputs, set together by searchValueChangeListener;
	 * basicEnabled starts true from the constructor so the text box shows first.
	 */
	private boolean								statusEnabled;
	private boolean								schEnabled;
	private boolean								basicEnabled;
	/**
	 * Trial search components; processSearchTrial reads their values, and the value-change
	 * listeners clear the text box.
	 */
	private ComponentReference<RichSelectOneChoice>	statuslist;
	private ComponentReference<RichSelectOneChoice>	scheduleList;
	private ComponentReference<RichSelectOneChoice>	searchlist;
	private ComponentReference<RichInputText>		rinputbox;
	private ComponentReference<RichPopup>				delPop;
	private ComponentReference<RichPopup>				rpTrialLog;
	/**
	 * Key and value looked up in the inter-page parameters by the constructor to decide whether to
	 * initialise the view model's data.
	 */
	private static String						BREADCRUMB_PARENT_PAGE_ID			= "pageId";
	private static String						BREADCRUMB_PARENT_ID_TEST			= "ssa_taas_my_test_node";
	/**
	 * Set by testEditButton and trailCreateButton. trialCreateLikebutton and trialEditbutton look
	 * it up only when it is still null, so otherwise they reuse the last item set. The popup size
	 * getters also read it.
	 */
	private TestTypeMenuItem					menuItem;
	
	/**
	 * Test type id read by testCreateAction; the page must set it through setMenuItemID before
	 * that action runs, otherwise it holds the int default 0.
	 */
	private int									menuItemID;
	
	/**
	 * Seeds both query types with the binding name of each criterion's default search item, so the
	 * search drop-downs start on a valid entry.
	 */
	public TaasTestHomePageView()
	{
		setQueryType(this.basicObj.getSelectedSearchItem().getBindingName());
		setTrialQueryType(this.basicTrialObj.getSelectedSearchItem().getBindingName());
		this.basicEnabled = true;
		InterPageMessageBean bean = InterPageMessageBean.getCurrentInstance();
		// Data is initialised only when the inter-page parameter "pageId" equals the breadcrumb
		// node id; for any other entry the view model keeps its existing state.
		if (BREADCRUMB_PARENT_ID_TEST.equals(bean.getParams().get(BREADCRUMB_PARENT_PAGE_ID)))
		{
			getViewModel().initializeData();
		}
	}
	
	@Override
	public Logger getLogger()
	{
		return LOGGER;
	}
	
	/**
	 * Returns null when the expression resolves to nothing or to another type; the callers here
	 * check for null before touching the test or trial model.
	 */
	public TaasTestHomePageViewModel getViewModel()
	{
		Object obj = AdfUtil.evaluateExpression(VIEW_MODEL_EXP, TaasTestHomePageViewModel.class);
		if (obj instanceof TaasTestHomePageViewModel)
		{
			return (TaasTestHomePageViewModel) obj;
		}
		return null;
	}
	
	/**
	 * Reads only the first key of the selected set, so with several rows selected the others are
	 * ignored. It returns null when the table is unbound, nothing is selected, the key is not an
	 * Integer, the row is not available, or the row data is not a TestTableRow.
	 */
	private TestTableRow getSelectedTestRow()
	{
		
		TestTableRow ret = null;
		if (getRtTestsList() == null)
			return ret;
		final RowKeySet rks = getRtTestsList().getSelectedRowKeys();
		if ((rks != null) && (rks.getSize() > 0))
		{
			final Object temp = rks.iterator().next();
			Integer rowKey = null;
			if (temp instanceof Integer)
				rowKey = (Integer) temp;
			if ((rowKey != null) && getRtTestsList().isRowAvailable(rowKey))
			{
				final Object tempTd = getRtTestsList().getSelectedRowData();
				if (tempTd instanceof TestTableRow)
				{
					final TestTableRow row = (TestTableRow) tempTd;
					ret = row;
				}
			}
			return ret;
			
		}
		else
		{
			return ret;
		}
	}
	
	/**
	 * Returns null rather than an empty list when the table is unbound or has no selection, so
	 * callers must check for null before using size(). Keys that are not Integers are skipped.
	 */
	private ArrayList<TrialTableRow> getSelectedTrialRows()
	{
		ArrayList<TrialTableRow> trialList = null;
		TrialTableRow ret = null;
		if (getRtTrialsList() == null)
			return trialList;
		final RowKeySet rks = getRtTrialsList().getSelectedRowKeys();
		if ((rks != null) && (rks.getSize() > 0))
		{
			Object temp;
			trialList = new ArrayList<TrialTableRow>();
			
			Iterator trialIterator = rks.iterator();
			while (trialIterator.hasNext())
			{
				temp = trialIterator.next();
				Integer rowKey = null;
				if (temp instanceof Integer)
				{
					rowKey = (Integer) temp;
					// setRowKey makes the keyed row current so that getRowData on the next line
					// returns that row's data. After the loop the table's current row is the last
					// selected key.
					getRtTrialsList().setRowKey(rowKey);
					getRtTrialsList().setActiveRowKey(rowKey);
				}
				if ((rowKey != null) && getRtTrialsList().isRowAvailable(rowKey))
				{
					final Object tempTd = getRtTrialsList().getRowData();
					if (tempTd instanceof TrialTableRow)
					{
						final TrialTableRow row = (TrialTableRow) tempTd;
						trialList.add(row);
					}
				}
			}
			return trialList;
			
		}
		else
		{
			return trialList;
		}
	}
	
	/**
	 * Repaints the same regions as refreshCotrols apart from the test table itself.
	 */
	public void onEscapeKey(ClientEvent ce)
	{
		AdfUtil.addPartialTarget("emT:tst_pb4");
		AdfUtil.addPartialTarget("emT:tri_pc1:tst_t1");
		AdfUtil.addPartialTarget("emT:tri_pc1:tst_t3");
		AdfUtil.addPartialTarget("emT:tst_pc1:tst_testtoolbar");
		AdfUtil.addPartialTarget("emT:ps1");
	}
	
	/**
	 * Only the trial toolbar region is repainted, which makes the trial button-enablement getters
	 * run again against the new selection.
	 */
	public void processTrialSelection(SelectionEvent event) throws Exception
	{
		
		AdfUtil.addPartialTarget("emT:tri_pc1:tst_t3");
	}
	
	/**
	 * Finds the manager responsible for the id and loads the test; a TestConsoleException yields
	 * null, while other exceptions propagate to the caller.
	 */
	private Test getTest(Long id)
	{
		Test test = null;
		try
		{
			test = TestConsoleManager.getInstanceByTestId(id).getTest(id);
		}
		catch (TestConsoleException e)
		{
			test = null;
		}
		return test;
	}
	
	/**
	 * Same pattern as getTest, keyed by trial id.
	 */
	private Trial getTrial(Long id)
	{
		Trial trial = null;
		try
		{
			trial = TestConsoleManager.getInstanceByTrialId(id).getTrial(id);
		}
		catch (TestConsoleException e)
		{
			trial = null;
		}
		return trial;
	}
	
	/**
	 * Points the trial model at the newly selected test and reloads its trials. A cleared
	 * selection passes null as the current row.
	 */
	public void processTestSelection(SelectionEvent event)
	{
		if ((getViewModel() == null) || (getViewModel().getTestModel() == null))
			return;
		
		final TestTableRow test = getSelectedTestRow();
		
		if(getViewModel().getTrialModel() == null)
			return;		
		
		TaasTrialHomePageModel trialModel = getViewModel().getTrialModel();
		trialModel.setCurrentTestTableRow(test);
		trialModel.refreshTrialTableModel();
		AdfUtil.addPartialTarget("emT:tst_pb4");
		AdfUtil.addPartialTarget("emT:tri_pc1:tst_t1");
		AdfUtil.addPartialTarget("emT:tri_pc1:tst_t3");
		AdfUtil.addPartialTarget("emT:tst_pc1:tst_testtoolbar");
		AdfUtil.addPartialTarget("emT:ps1");
	}
	
	/**
	 * Counts the published drivers over every driver type of the chosen test type. For example,
	 * two driver types with 0 and 3 drivers give 3, so no driver message is set. If assets are
	 * also missing, the combined message replaces the driver message; with drivers present only
	 * the asset message is used. Any message produces a warning dialog and a null outcome, which
	 * keeps the user on the page. Any exception, including one from a null test type, shows an
	 * inline error.
	 */
	public String testCreateAction()
	{
		String errMsg = "";
		TestType testType = null;
		try
		{
			TestConsoleSearchManager tcsM = new TestConsoleSearchManager();
			TestTypeManager tstTypeMgr = new TestTypeManager();
			testType = tstTypeMgr.getTestType(menuItemID);
			
			TestDriverManager tdMgr = TestDriverManager.getInstance();
			List<TestDriverType> ret = tdMgr.listTestDriverType(testType);
			int testDrvCount = 0;
			
			for (TestDriverType tdType : ret)
			{
				testDrvCount += tdMgr.listTestDriver(tdType.getId()).size();
			}
			if (testDrvCount < 1)
			{
				errMsg = TcUiMsgUtil.getString("TESTDRIVER_NOT_PUBLISHED");
			}
			
			if (tcsM.listTestAssets(null, null, null, null, Long.valueOf(testType.getId())).size() < 1)
			{
				if (testDrvCount < 1)
				{
					errMsg = TcUiMsgUtil.getString("TEST_COMPONENTS_NOT_PUBLISHED");
				}
				else
				{
					errMsg = TcUiMsgUtil.getString("TESTASSET_NOT_PUBLISHED");
				}
			}
			if (errMsg.length() > 0)
			{
				
				TcUiMsgUtil.showMessageDialog(MESSAGE_TYPE.WARNING, "", errMsg);
				return null;
			}
			else
			{
				return testType.getCreateTestTaskFlow();
			}
		}
		catch (Exception ex)
		{
			String msg = TcUiMsgUtil.getString("TEST_CREATE_ERROR");
			TcUiMsgUtil.showInlineMessage(MESSAGE_TYPE.ERROR, msg);
			return null;
		}
	}
	
	/**
	 * Handles the return from the create and edit test flows. The test id is taken from the return
	 * value, or else from the "message" return parameter. The component id picks the confirmation:
	 * tst_cmi11 and custmi12 show a create message, testEditBtn an edit message, and any other id
	 * shows none. The rest of the refresh still runs for all of them.
	 */
	public void testReturnListener(ReturnEvent returnEvent)
	{
		String msg = null;
		String id = returnEvent.getComponent().getId();
		
		Long sResult = (Long) returnEvent.getReturnValue();
		sResult = (sResult == null) ? ((Long) returnEvent.getReturnParameters().get("message")) : sResult;
		
		if (sResult == null)
			return;
		
		if ((getViewModel() == null) || (getViewModel().getTestModel() == null))
			return;
		
		Test test = getTest(sResult.longValue());
		
		if(test == null)
			return;
		
		if (id.equals("tst_cmi11") || id.equals("custmi12"))
		{
			msg = TcUiMsgUtil.getString("ENTITY_CREATE_SUC", TcUiMsgUtil.getString("TEST"), test.getName());
			TcUiMsgUtil.showInlineMessage(MESSAGE_TYPE.CONFIRMATION, msg);
		}
		else
		{
			if (id.equals("testEditBtn"))
			{
				msg = TcUiMsgUtil.getString("ENTITY_EDIT_SUC", TcUiMsgUtil.getString("TEST"), test.getName());
				TcUiMsgUtil.showInlineMessage(MESSAGE_TYPE.CONFIRMATION, msg);
			}
		}
		
		// The table is reloaded before the row is reselected, so that a newly created test is
		// already in the list that updateSelectedTestTableRow searches.
		TaasTestHomePageModel testModel = getViewModel().getTestModel();
		testModel.refreshTestTableModel();
		
		updateSelectedTestTableRow(test);
		
		if(getViewModel().getTrialModel() == null)
			return;
		
		TaasTrialHomePageModel trialModel = getViewModel().getTrialModel();
		// Reads the selection that updateSelectedTestTableRow has just set, so the trial model
		// follows the returned test rather than the row selected before.
		trialModel.setCurrentTestTableRow(getSelectedTestRow());
		trialModel.refreshTrialTableModel();
		
		AdfUtil.addPartialTarget(ID_TEST_TABLE);
		AdfUtil.addPartialTarget("emT:tst_pb4");
		AdfUtil.addPartialTarget("emT:tri_pc1:tst_t1");
		AdfUtil.addPartialTarget("emT:tst_pc1:tst_testtoolbar");
		AdfUtil.addPartialTarget("emT:ps1");
	}
	
	/**
	 * Finds the list position of the test by id and uses that position as the single selected row
	 * key. This relies on the table's row keys being list indexes. For a match at position 2, the
	 * new key set is {2}.
	 */
	private void updateSelectedTestTableRow(Test test)
	{
		List<TestTableRow> tests = getViewModel().getTestModel().getListTests();
		if ((tests == null) || (test == null))
			return;
		
		RowKeySet oldSelRows = getRtTestsList().getSelectedRowKeys();
		RowKeySet newSelRows = new RowKeySetImpl();
		
		int idx = -1;
		
		for (int i = 0; i < tests.size(); i++)
		{
			if (test.getTestId() == tests.get(i).getTestId())
			{
				idx = i;
				break;
			}
		}
		
		if (idx != -1)
		{
			newSelRows.add(idx);
			getRtTestsList().setSelectedRowKeys(newSelRows);
			// Queuing a SelectionEvent lets the table's selection listener run in the normal
			// lifecycle, as if the user had clicked the row; with no match the selection is left
			// as it was.
			SelectionEvent selectionEvent = new SelectionEvent(oldSelRows, newSelRows, getRtTestsList());
			getRtTestsList().queueEvent(selectionEvent);
			
		}
		
	}
	
	/**
	 * Work happens only when the return value is null and a "trialId" return parameter is present.
	 * In every case the trial table region is repainted at the end.
	 */
	public void trialReturnListener(ReturnEvent returnEvent)
	{
		String id = returnEvent.getComponent().getId();
		
		Long tri_id = (Long) returnEvent.getReturnValue();
		if (tri_id == null)
		{
			tri_id = (Long) returnEvent.getReturnParameters().get("trialId");
			if (tri_id != null)
			{
				if ((getViewModel() == null) || (getViewModel().getTrialModel() == null))
					return;
				
				TaasTrialHomePageModel trialModel = getViewModel().getTrialModel();
				trialModel.setCurrentTestTableRow(getSelectedTestRow());
				Trial trial = getTrial(tri_id.longValue());
				if(trial == null)
					return;
				
				trialModel.refreshTrialTableModel();
				
				String sMsg = null;
				// The edit confirmation is chosen by a case-insensitive match on the launching
				// component id; every other component gets the create confirmation.
				if (id.equalsIgnoreCase("trialEditBtn"))
					sMsg = TcUiMsgUtil.getString("ENTITY_EDIT_SUC", TcUiMsgUtil.getString("TRIAL"), trial.getName());
				else
					sMsg = TcUiMsgUtil.getString("ENTITY_CREATE_SUC", TcUiMsgUtil.getString("TRIAL"), trial.getName());
				
				AdfUtil.addPartialTarget("emT:tri_pc1:tst_t1");
				TcUiMsgUtil.showInlineMessage(MESSAGE_TYPE.CONFIRMATION, sMsg);
				
				updateSelectedTrialTableRow(trial);
			}
		}
			AdfUtil.addPartialTarget("emT:tri_pc1:tst_t1");
		}
	
	/**
	 * Same reselection pattern as updateSelectedTestTableRow, applied to the trial list and table:
	 * the matched index becomes the only selected key and a SelectionEvent is queued.
	 */
	private void updateSelectedTrialTableRow(Trial trial)
	{
		List<TrialTableRow> trials = getViewModel().getTrialModel().getListTrials();
		if ((trials == null) || (trial == null))
			return;
		
		RowKeySet oldSelRows = getRtTrialsList().getSelectedRowKeys();
		RowKeySet newSelRows = new RowKeySetImpl();
		
		int idx = -1;
		
		for (int i = 0; i < trials.size(); i++)
		{
			if (trial.getTestId() == trials.get(i).getTestId())
			{
				idx = i;
				break;
			}
		}
		
		if (idx != -1)
		{
			newSelRows.add(idx);
			getRtTrialsList().setSelectedRowKeys(newSelRows);
			SelectionEvent selectionEvent = new SelectionEvent(oldSelRows, newSelRows, getRtTrialsList());
			getRtTrialsList().queueEvent(selectionEvent);
		}
		
	}
	
	private void refreshTestTableToolbar()
	{
		AdfUtil.addPartialTarget(ID_TABLE_TOOLBAR);
	}
	
	public boolean isTestCreateButtonDisabled()
	{
		return false;
	}
	
	/**
	 * Bound to the test delete confirmation popup, which deleteAction opens after the privilege
	 * check.
	 */
	public void setTestDeletePopup(RichPopup delpop)
	{
		this.delPop = setCompRef(delpop);
	}
	
	public RichPopup getTestDeletePopup()
	{
		return getComp(this.delPop);
	}
	
	/**
	 * Checks the delete permission before showing the confirmation popup, so a test that cannot be
	 * deleted never reaches the dialog. The deletion itself runs later in processDeleteTestDialog.
	 */
	public void deleteAction(ActionEvent actionEvent)
	{
		TestConsoleAccessManager tcAcMgr = new TestConsoleAccessManager();
		TestTableRow testRow = getSelectedTestRow();
		try
		{
			if (!tcAcMgr.canDeletetest(testRow.getTestId()))
			{
				TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.WARNING,
						"TEST_DELETE_WARNING", TcUiMsgUtil.getString("TAAS_MY_LIB_DELETE"), "");
				return;
			}
		}
		catch (Exception e)
		{
			// A failing permission check is reported with the test's name and leaves the popup
			// closed.
			String msg = TcUiMsgUtil.getString("ENTITY_DELETE_FAIL", TcUiMsgUtil.getString("TEST"), testRow.getName());
			TcUiMsgUtil.showInlineMessage(MESSAGE_TYPE.ERROR, msg);
			return;
		}
		RichPopup.PopupHints ph = new RichPopup.PopupHints();
		getTestDeletePopup().show(ph);
	}
	
	/**
	 * The button is disabled unless a test row is selected and the access manager grants the
	 * edit/delete privilege on it. The check runs each time the page evaluates the binding.
	 */
	public boolean isTestEditButtonDisabled() throws Exception
	{
		TestConsoleAccessManager tcAm = new TestConsoleAccessManager();
		TestTableRow test = getSelectedTestRow();
		if (isTestRowSelected() && (test != null))
		{
			
			return !tcAm.hasTestEditDeletePriv(test.getTestId());
		}
		else
		{
			return true;
		}
	}
	
	/**
	 * Uses the same privilege as the edit button, so edit and delete are always enabled or
	 * disabled together.
	 */
	public boolean isTestDeleteButtonDisabled() throws Exception
	{
		TestConsoleAccessManager tcAm = new TestConsoleAccessManager();
		TestTableRow test = getSelectedTestRow();
		if (isTestRowSelected() && (test != null))
		{
			return !tcAm.hasTestEditDeletePriv(test.getTestId());
		}
		else
		{
			return true;
		}
		
	}
	
	/**
	 * Acts only on the OK outcome. deleteSelectedTests checks the permission again, so a change
	 * between opening and confirming the dialog is still caught.
	 */
	public void processDeleteTestDialog(DialogEvent dialogEvent) throws Exception
	{
		if (dialogEvent.getOutcome().equals(Outcome.ok))
		{
			
			getSelectedTestRow();
			deleteSelectedTests();
			
			UIComponent comp = dialogEvent.getComponent();
			
			if ((getViewModel() != null) && (getViewModel().getTestModel() != null))
				getViewModel().getTestModel().refreshTestTableModel();
			
			AdfUtil.addPartialTarget(ID_TEST_TABLE);
			// findComponent searches relative to the dialog component, so the toolbar is located
			// from the dialog's position in the component tree.
			AdfUtil.addPartialTarget(comp.findComponent("tst_testtoolbar"));
		}
	}
	
	/**
	 * On OK, deletes every selected trial, reloads the trial list and repaints the trial table,
	 * the trial toolbar found from the dialog, and the surrounding regions.
	 */
	public void processDeleteTrialDialog(DialogEvent dialogEvent)
	{
		
		if (dialogEvent.getOutcome().equals(Outcome.ok))
		{
			deleteSelectedTrials();
			if ((getViewModel() != null) && (getViewModel().getTrialModel() != null))
				getViewModel().getTrialModel().refreshTrialTableModel();
			UIComponent comp = dialogEvent.getComponent();
			AdfUtil.addPartialTarget("emT:tst_pb4");
			AdfUtil.addPartialTarget("emT:tri_pc1:tst_t1");
			AdfUtil.addPartialTarget(comp.findComponent("tst_t3"));
			AdfUtil.addPartialTarget("emT:tst_pc1:tst_testtoolbar");
			AdfUtil.addPartialTarget("emT:ps1");
		}
	}
	
	/**
	 * Deletes the selected test directly, without the confirmation dialog.
	 */
	public void processDeleteTest(ActionEvent actionEvent) throws Exception
	{
		deleteSelectedTests();
	}
	
	/**
	 * Does nothing when no test is selected. If the permission check fails, it shows an error
	 * message instead of deleting.
	 */
	private void deleteSelectedTests() throws Exception
	{
		ArrayList<String> deletedTestAssetNames = new ArrayList<String>();
		TestTableRow testRow = null;
		testRow = getSelectedTestRow();
		
		if ((testRow == null))
		{
			return;
		}
		String sName = testRow.getName();
		TestConsoleAccessManager tcAcMgr = new TestConsoleAccessManager();
		if (tcAcMgr.canDeletetest(testRow.getTestId()))
		{
			try
			{
				// The manager is looked up by test id before the delete call, in the same way
				// getTest does it.
				TestConsoleManager.getInstanceByTestId(testRow.getTestId()).deleteTest(testRow.getTestId(), false);
				deletedTestAssetNames.add(sName);
				String msg = TcUiMsgUtil.getString("TEST_DELETE_SUC", TcUiMsgUtil.getString("TEST"), sName);
				TcUiMsgUtil.showInlineMessage(MESSAGE_TYPE.CONFIRMATION, msg);
			}
			catch (Exception ex)
			{
				String msg = TcUiMsgUtil.getString("TEST_DELETE_ERROR", TcUiMsgUtil.getString("TEST"), sName);
				
				TcUiMsgUtil.showInlineMessage(MESSAGE_TYPE.ERROR, msg);
				LOGGER.severe("Error occurred while deleting test", ex);
				
			}
		}
		else
		{
			String msg = TcUiMsgUtil.getString("TEST_DELETE_WARNING");
			TcUiMsgUtil.displayErrowMessage(msg);
		}
	}
	
	/**
	 * Both the popup-cancel listener and the close button hide the trial log popup and then
	 * repaint the page regions.
	 */
	public void cancelPopup(PopupCanceledEvent ce)
	{
		getRpTrialLog().hide();
		refreshCotrols();
	}
	
	public void closeTrialLogPopupWindow(ActionEvent event)
	{
		getRpTrialLog().hide();
		refreshCotrols();
	}
	
	public void onReturn(ReturnEvent evento)
	{
		refreshCotrols();
	}
	
	/**
	 * Repaints the test table, both trial areas, the test toolbar and the outer regions, which is
	 * the widest refresh in the bean.
	 */
	private void refreshCotrols()
	{
		AdfUtil.addPartialTarget(ID_TEST_TABLE);
		AdfUtil.addPartialTarget("emT:tst_pb4");
		AdfUtil.addPartialTarget("emT:tri_pc1:tst_t1");
		AdfUtil.addPartialTarget("emT:tri_pc1:tst_t3");
		AdfUtil.addPartialTarget("emT:tst_pc1:tst_testtoolbar");
		AdfUtil.addPartialTarget("emT:ps1");
	}
	
	/**
	 * Exceptions are rethrown, so the loop in deleteSelectedTrials stops at the first failure.
	 */
	private void deletTrial(long trialId) throws Exception
	{
		try
		{
			TestConsoleManager.getInstanceByTrialId(trialId).deleteTrial(trialId, false);
		}
		catch (Exception e)
		{
			throw e;
		}
	}
	
	/**
	 * Deletes the selected trials in selection order and stops at the first failure. For selected
	 * trials A, B and C where B fails, A is already deleted, C is never tried, and the error
	 * message names B.
	 */
	private void deleteSelectedTrials()
	{
		String currentTrial = null;
		ArrayList<String> deletedTrialsNames = new ArrayList<String>();
		ArrayList<TrialTableRow> selectedTrials = getSelectedTrialRows();
		try
		{
			for (TrialTableRow selectedTrial : selectedTrials)
			{
				currentTrial = selectedTrial.getName();
				deletedTrialsNames.add(selectedTrial.getName());
				deletTrial(selectedTrial.getTrialId());
			}
			// The success message lists every selected trial name, joined with ", ".
			String concattestaasetNames = TaasPropertyUtil.join(deletedTrialsNames, ", ");
			String msg = TcUiMsgUtil.getString("TRIAL_DELETE_SUC", TcUiMsgUtil.getString("TRIAL"), concattestaasetNames);
			TcUiMsgUtil.showInlineMessage(MESSAGE_TYPE.CONFIRMATION, msg);
		}
		catch (Exception e)
		{
			String msg = TcUiMsgUtil.getString("TRIAL_DELETE_FAIL", TcUiMsgUtil.getString("TRIAL"), currentTrial);
			TcUiMsgUtil.showInlineMessage(AdfUtil.MESSAGE_TYPE.ERROR, msg);
		}
	}
	
	private boolean isCustomAssetExist()
	{
		TestConsoleSearchManager tcMgr = new TestConsoleSearchManager();
		return tcMgr.areAssetsAvailable(TestDriverTypeUiUtil.getTestType("CUSTOM"));
	}
	
	/**
	 * Any exception while listing the CUSTOM driver types is treated as "none exist".
	 */
	public boolean isCustomDriverTypeExist()
	{
		boolean bResult = false;
		try
		{
			bResult = (TestDriverTypeUiUtil.getTdTypeList("CUSTOM").size() > 0);
		}
		catch (Exception e)
		{
			// Ignore.
			bResult = false;
		}
		return bResult;
	}
	
	/**
	 * Validates that resources for the CUSTOM test type are available. Any messages are shown
	 * together in one warning dialog, and an empty outcome is returned instead of the create flow.
	 */
	public String testOftCreateButton()
	{
		List<String> errMsg = TestConsoleValidationUtil
				.validateResourcesAvailability(TestDriverTypeUiUtil.getTestType("CUSTOM"));
		
		if (errMsg.size() > 0)
		{
			
			TcUiMsgUtil.showMultiLineMessageDialog(MESSAGE_TYPE.WARNING, "", errMsg);
			return "";
		}
		else
		{
			return "goto_create-edit-oft-test";
		}
	}
	
	/**
	 * The "custom" flag is placed in the inter-page parameters before validation, so it is already
	 * set even when the warnings stop navigation.
	 */
	public String testCustomCreateButton()
	{
		List<String> errMsg = TestConsoleValidationUtil
				.validateResourcesAvailability(TestDriverTypeUiUtil.getTestType("CUSTOM"));
		InterPageMessageBean ipmBean_current = InterPageMessageBean.getCurrentInstance();
		ipmBean_current.getParams().put("custom", true);
		if (errMsg.size() > 0)
		{
			
			TcUiMsgUtil.showMultiLineMessageDialog(MESSAGE_TYPE.WARNING, "", errMsg);
			return "";
		}
		else
		{
			return "goto_createtest";
		}
	}
	
	/**
	 * Marks the flow as non-custom and validates against the OLT test type before returning the
	 * shared create-test outcome.
	 */
	public String testCreateButton()
	{
		
		InterPageMessageBean ipmBean_current = InterPageMessageBean.getCurrentInstance();
		ipmBean_current.getParams().put("custom", false);
		List<String> errMsg = TestConsoleValidationUtil.validateResourcesAvailability(TestDriverTypeUiUtil
				.getTestType("OLT"));
		
		if (errMsg.size() > 0)
		{
			
			TcUiMsgUtil.showMultiLineMessageDialog(MESSAGE_TYPE.WARNING, "", errMsg);
			return "";
		}
		else
		{
			return "goto_createtest";
		}
	}
	
	/**
	 * Resolves the menu item for the selected test's test type from its driver type id and caches
	 * it in menuItem for the popup sizes and later trial actions. It then passes the test id, edit
	 * mode and custom flag to the edit flow that the item names.
	 */
	public String testEditButton()
	{
		final TestTableRow test = getSelectedTestRow();
		if (test != null)
		{
			long testtypeid = TestDriverTypeUiUtil.getTestTypeId(test.getWrappedObject().getTestDriverTypeId());
			
			TestTypeDetails det = new TestTypeDetails();
			menuItem = det.getMenuItemByTestTypeId(testtypeid);
			
			long testid = test.getTestId();
			InterPageMessageBean ipmBean_current = InterPageMessageBean.getCurrentInstance();
			ipmBean_current.getParams().put("testId", testid);
			ipmBean_current.getParams().put("editMode", true);
			ipmBean_current.getParams().put("custom",
					TestDriverTypeUiUtil.isCustom(test.getTestDriverTypeId()));
			return menuItem.getEditTestTaskFlow();
		}
		else
		{
			return null;
		}
	}
	
	/**
	 * Needs exactly one selected trial. It passes the test and trial ids plus freshly loaded Test
	 * and Trial objects with editMode false, so the create-trial flow starts prefilled from that
	 * trial.
	 */
	public String trialCreateLikebutton()
	{
		ArrayList<TrialTableRow> selectedTrial = getSelectedTrialRows();
		if (selectedTrial != null && selectedTrial.size() == 1)
		{
			if (menuItem == null)
			{
				TestTableRow selectedTest = getSelectedTestRow();
				long testtypeid = TestDriverTypeUiUtil.getTestTypeId(selectedTest.getWrappedObject()
						.getTestDriverTypeId());
				TestTypeDetails det = new TestTypeDetails();
				menuItem = det.getMenuItemByTestTypeId(testtypeid);
			}
			long trialId = selectedTrial.get(0).getTrialId();
			InterPageMessageBean ipmBean_current = InterPageMessageBean.getCurrentInstance();
			ipmBean_current.getParams().put("testId", selectedTrial.get(0).getTestId());
			ipmBean_current.getParams().put("trialId", trialId);
			ipmBean_current.getParams().put("editMode", false);
			ipmBean_current.getParams().put("test", getTest(getSelectedTestRow().getTestId()));
			ipmBean_current.getParams().put("trial", getTrial(selectedTrial.get(0).getTrialId()));
			return menuItem.getCreateTrialTaskFlow();
		}
		else
		{
			return null;
		}
	}
	
	/**
	 * Reloads the trial before editing, because the row in the table can be stale. Editing goes
	 * ahead only if the stored status is still SCHEDULED. Otherwise it shows an error, reloads the
	 * trial table and returns an empty outcome. A failed lookup also reloads the table and then
	 * rethrows.
	 */
	public String trialEditbutton() throws Exception
	{
		ArrayList<TrialTableRow> selectedTrial = getSelectedTrialRows();
		if (selectedTrial != null && selectedTrial.size() == 1)
		{
			if (menuItem == null)
			{
				TestTableRow selectedTest = getSelectedTestRow();
				long testtypeid = TestDriverTypeUiUtil.getTestTypeId(selectedTest.getWrappedObject()
						.getTestDriverTypeId());
				TestTypeDetails det = new TestTypeDetails();
				menuItem = det.getMenuItemByTestTypeId(testtypeid);
			}
			long trialId = selectedTrial.get(0).getTrialId();
			
			// get trial object by trialId and check if its status is SCHEDULED or not
			// if its status is not SCHEDULED refresh the trial table and return
			
			try
			{
				TestConsoleManager tcm = TestConsoleManager.getInstanceByTrialId(trialId);
				Trial trial = tcm.getTrial(trialId);
				if (TrialStatus.fromIntValue(trial.getStatus()) != TrialStatus.SCHEDULED)
				{
					String msg = TcUiMsgUtil.getString("TRIAL_STATUS_NOT_IN_SYNC");
					TcUiMsgUtil.showMessageDialog(MESSAGE_TYPE.ERROR, "", msg);
					refreshTrialTable(null);
					return "";
				}				
			}
			catch (Exception e)
			{
				refreshTrialTable(null);
				throw e;
			}
			

			// Same parameters as trialCreateLikebutton except editMode true; both open the
			// create-trial task flow of the menu item, and editMode tells the flow which case it
			// is.
			InterPageMessageBean ipmBean_current = InterPageMessageBean.getCurrentInstance();
			ipmBean_current.getParams().put("testId", selectedTrial.get(0).getTestId());
			ipmBean_current.getParams().put("trialId", trialId);
			ipmBean_current.getParams().put("editMode", true);
			ipmBean_current.getParams().put("test", getTest(getSelectedTestRow().getTestId()));
			ipmBean_current.getParams().put("trial", getTrial(selectedTrial.get(0).getTrialId()));
			return menuItem.getCreateTrialTaskFlow();
		}
		else
		{
			return null;
		}
	}
	
	/**
	 * Starts a trial from scratch for the selected test. It refreshes menuItem and passes no
	 * trialId, which is what separates it from the create-like case.
	 */
	public String trailCreateButton()
	{
		TestTableRow selectedTest = getSelectedTestRow();
		if (selectedTest != null)
		{
			long testtypeid = TestDriverTypeUiUtil.getTestTypeId(selectedTest.getWrappedObject().getTestDriverTypeId());
			TestTypeDetails det = new TestTypeDetails();
			menuItem = det.getMenuItemByTestTypeId(testtypeid);
			long testId = selectedTest.getTestId();
			InterPageMessageBean ipmBean_current = InterPageMessageBean.getCurrentInstance();
			ipmBean_current.getParams().put("testId", testId);
			ipmBean_current.getParams().put("editMode", false);
			ipmBean_current.getParams().put("test", getTest(getSelectedTestRow().getTestId()));
			return menuItem.getCreateTrialTaskFlow();
		}
		else
		{
			return null;
		}
	}
	
	private int getNumberOfSelectedTrialTableRows()
	{
		return getSelectedTrialRows().size();
	}
	
	public String getDeleteTestDialogTitle()
	{
		return TcUiMsgUtil.getString("TEST_DELETE_TITLE", TcUiMsgUtil.getString("TEST"));
	}
	
	public String getDeleteTrialDialogTitle()
	{
		return TcUiMsgUtil.getString("TRIAL_DELETE_TITLE", TcUiMsgUtil.getString("TRIAL"));
	}
	
	/**
	 * Builds the confirmation text from the single selected test name; it returns null when
	 * nothing is selected.
	 */
	public String getDeleteTestDialogMessage()
	{
		ArrayList<String> testNames = new ArrayList<String>(1);
		final TestTableRow test = getSelectedTestRow();
		
		if (test != null)
		{
			testNames.add(test.getName());
			String concattestaasetNames = TaasPropertyUtil.join(testNames, ", ");
			return TcUiMsgUtil.getString("TEST_DELETE_CONFIRM", concattestaasetNames);
		}
		return null;
	}
	
	/**
	 * Compare is offered only for non-custom tests with exactly two trials selected.
	 */
	public boolean getTrialCompareEnabled()
	{
		if(isCustom())
		{
			return false;
		}
		ArrayList<TrialTableRow> trialList = getSelectedTrialRows();
		return (trialList != null && trialList.size() == 2);		
	}
	
	public String getLabel()
	{
		TestTableRow test = getSelectedTestRow();
		if (test == null)
			return TcUiMsgUtil.getString("TEST_SELECTION");
		return TcUiMsgUtil.getString("TRIALS") + " : " + test.getName();
	}
	
	/**
	 * Returns the string "hide" or "show" for the page to bind against, depending on whether a
	 * test is selected.
	 */
	public String getShowTable()
	{
		TestTableRow test = getSelectedTestRow();
		if (test == null)
			return "hide";
		return "show";
	}
	
	/**
	 * Delete stays disabled unless every selected trial is in a finished status or SCHEDULED and
	 * the user holds the edit/delete privilege on it. For example, if the first trial passes and
	 * the second lacks the privilege, the loop breaks with true. No selection also gives true.
	 */
	public boolean isTrialDisableDelete() throws Exception
	{
		TestConsoleAccessManager tcAm = new TestConsoleAccessManager();
		boolean retval = true;
		ArrayList<TrialTableRow> trials = getSelectedTrialRows();
		
		// SCHEDULED is added to the list returned for finished statuses, so a trial that has not
		// started yet can also be deleted.
		List<TrialStatus> allowedStatus = TrialStatus.getFinishedStatus();
		allowedStatus.add(TrialStatus.SCHEDULED);
		
		if (trials == null || trials.size() == 0)
		{
			return retval;
		}
		for (TrialTableRow trialRow : trials)
		{
			// If any trial selected is running state then disable delete
			if (!(allowedStatus.contains(TrialStatus.fromIntValue(trialRow.getStatus())) && tcAm
					.hasTrialEditDeletePriv(trialRow.getTrial())))
			{
				retval = true;
				break;
			}
			retval = false;
		}
		return retval;
	}
	
	/**
	 * Edit is enabled only for exactly one selected trial that is SCHEDULED. The privilege check
	 * runs only after that test passes, and by then the list has one entry.
	 */
	public boolean isTrialDisableEdit() throws Exception
	{
		boolean bResult = true;
		ArrayList<TrialTableRow> trialList = getSelectedTrialRows();
		if (trialList != null && trialList.size() == 1)
		{
			TrialTableRow obj = trialList.get(0);
			
			if (TrialStatus.fromIntValue(obj.getStatus()) == TrialStatus.SCHEDULED)
			{
				bResult = false;
			}
		}
		if (!bResult)
		{
			TestConsoleAccessManager tcAm = new TestConsoleAccessManager();
			// Disable if any one selected
			if (trialList != null && trialList.size() != 0)
			{
				for (TrialTableRow trial : trialList)
				{
					if (!tcAm.hasTrialEditDeletePriv(trial.getTrialId()))
					{
						bResult = true;
						break;
					}
					bResult = false;
				}
			}
		}
		return bResult;
	}
	
	private boolean isTestRowSelected()
	{
		if (this.getSelectedTestRow() != null)
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	private boolean isTrialRowSelected()
	{
		ArrayList<TrialTableRow> trialList = getSelectedTrialRows();
		if (trialList != null && trialList.size() > 0)
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	/**
	 * Enabled only with exactly one trial selected, matching the precondition of
	 * trialCreateLikebutton.
	 */
	public boolean isTrialCreateLikeDisabled()
	{
		ArrayList<TrialTableRow> trialList = getSelectedTrialRows();
		if (trialList == null || trialList.size() != 1)
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	/**
	 * With two or more trials selected, the first two in selection order are passed as trialId1
	 * and trialId2, and any further trials are ignored. The compare outcome is returned either
	 * way.
	 */
	public String trialCompareId()
	{
		int iCount = 0;
		ArrayList<TrialTableRow> selectedTrial = getSelectedTrialRows();
		InterPageMessageBean ipmBean_current = null;
		if (selectedTrial.size() == 2 || selectedTrial.size() > 2)
		{
			ipmBean_current = InterPageMessageBean.getCurrentInstance();
			ipmBean_current.getParams().put("trialId1", selectedTrial.get(0).getTrialId());
			ipmBean_current.getParams().put("trialId2", selectedTrial.get(1).getTrialId());
		}
		
		return ID_TRIAL_COMPARE;
		
	}
	
	/**
	 * setCompRef wraps the component in a ComponentReference, so the bean holds a reference that
	 * is resolved again in each request instead of the component object itself.
	 */
	public void setRtTestsList(RichTable rtTestsList)
	{
		this.rtTestsList = setCompRef(rtTestsList);
	}
	
	public RichTable getRtTestsList()
	{
		return getComp(this.rtTestsList);
	}
	
	public void setRtTrialsList(RichTable rtTrialList)
	{
		this.rtTrialsList = setCompRef(rtTrialList);
	}
	
	public RichTable getRtTrialsList()
	{
		return getComp(this.rtTrialsList);
	}
	
	/**
	 * Loads the asset through the manager found for the asset id; a TestConsoleException yields
	 * null.
	 */
	private TestAsset getTestAssetFromTest(long id)
	{
		TestAsset asset = null;
		try
		{
			asset = TestConsoleManager.getInstanceByTestAssetId(id).getTestAsset(id);
		}
		catch (TestConsoleException e)
		{
			asset = null;
		}
		return asset;
	}
	
	/**
	 * Returns the asset of the selected test, or null when no test is selected or the asset cannot
	 * be loaded.
	 */
	public TestAsset getTestAsset()
	{
		TestTableRow test = getSelectedTestRow();
		if (test != null)
			return getTestAssetFromTest(test.getAssetId());
		else
			return null;
	}
	
	public void setOption(String option)
	{
		this.option = option;
	}
	
	public String getOption()
	{
		return option; 
	}
	
	public void setRefreshValue(String refreshValue)
	{
		this.refreshValue = refreshValue;
	}
	
	/**
	 * Returns a new random string on every call instead of the stored value, so any binding to it
	 * changes on each evaluation.
	 */
	public String getRefreshValue()
	{
		return String.valueOf(Math.random());
	}
	
	public List<TestTableRow> getListTests()
	{
		if ((getViewModel() == null) || (getViewModel().getTestModel() == null))
			return null;
		return getViewModel().getTestModel().getListTests();
	}
	
	/**
	 * Loads the trials lazily: when the model has no list yet, it is pointed at the selected test
	 * and refreshed once before the list is returned.
	 */
	public List getListTrials()
	{
		if ((getViewModel() == null) || (getViewModel().getTrialModel() == null))
			return null;
		TaasTrialHomePageModel pageModel = getViewModel().getTrialModel();
		List temp = pageModel.getListTrials();
		if (temp == null)
		{
			pageModel.setCurrentTestTableRow(getSelectedTestRow());
			pageModel.refreshTrialTableModel();
			temp = pageModel.getListTrials();
		}
		return temp;
	}
	
	/**
	 * Looks up the selected test's environment, with its id narrowed to int, and builds the detail
	 * parameter from its source, description and application name. An empty name is used when
	 * there is no application. Any failure, including no selection, is logged and gives null.
	 */
	public EntityDetailParam getEntityDetailParam()
	{
		TestTableRow test = getSelectedTestRow();
		EntityDetailParam ret = null;
		try
		{
			Environment selectedEnvironment = EnvironmentManager.getInstance().getEnvByID((int) test.getEnvironmentId());
			String appType = (selectedEnvironment.getEnvironmentApp() == null) ? "" : selectedEnvironment
					.getEnvironmentApp().getName();
			
			ret = new EntityDetailParam(selectedEnvironment.getSource(), null, true,
					selectedEnvironment.getDescription(), appType);
		}
		catch (Exception e)
		{
			LOGGER.severe("getEntityDetailParam", e);
		}
		return ret;
	}
	
	public EntityDetailParam getEntitytdDetailParam()
	{
		TestTableRow test = getSelectedTestRow();
		EntityDetailParam ret = null;
		try
		{
			// TaasContext is set with the execution connection, client locale and user before the
			// driver lookup, and cleared in the finally block so the context never outlives this
			// call.
			TaasContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), NLSUtil.getClientLocale(),
					TaasContext.getEMUser());
			
			String tdName = test.getTestDriverName();
			
			TestDriver td = TestDriverManager.getInstance().getTestDriver(tdName);
			String urnString = td.getExecUrn();
			// The detail parameter points at the driver's execution URN, parsed from its string
			// form.
			ret = new EntityDetailParam(URN.fromString(urnString), null, true, td.getDescription(), "");
		}
		catch (Exception e)
		{
			LOGGER.severe("getEntitytdDetailParam", e);
		}
		finally
		{
			TaasContext.clearContext();
		}
		return ret;
	}
	
	/**
	 * Same context handling as getEntitytdDetailParam. It wraps the driver in
	 * OltTestDriverDecorator and builds a parameter only when an agent deployment plan URN is
	 * present; otherwise it returns null.
	 */
	public EntityDetailParam getEntitytdAgentDetailParam()
	{
		TestTableRow test = getSelectedTestRow();
		EntityDetailParam ret = null;
		try
		{
			TaasContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), NLSUtil.getClientLocale(),
					TaasContext.getEMUser());
			
			String tdName = test.getTestDriverName();
			
			TestDriver td = TestDriverManager.getInstance().getTestDriver(tdName);
			OltTestDriverDecorator otdd = new OltTestDriverDecorator(td);
			if(otdd.getAgentDeploymentPlan() != null)
			{
				String urnString = otdd.getAgentDeploymentPlan();
				ret = new EntityDetailParam(URN.fromString(urnString), null, true, td.getDescription(), "");
			}			
		}
		catch (Exception e)
		{
			LOGGER.severe("getEntitytdDetailParam", e);
		}
		finally
		{
			TaasContext.clearContext();
		}
		return ret;
	}
	
	/**
	 * Joins the names of all selected trials with ", " into the delete confirmation text.
	 */
	public String getDeleteTrialDialogMessage()
    {
		ArrayList<TrialTableRow> trialList = null;
		
			trialList = getSelectedTrialRows();

		ArrayList<String> trialNames = new ArrayList<String>(trialList.size());
		for (TrialTableRow trial : trialList)
		{
			trialNames.add(trial.getName());	
		}
		String concattestaasetNames = TaasPropertyUtil.join(trialNames, ", ");
		return TcUiMsgUtil.getString("TRIAL_DELETE_CONFIRM", concattestaasetNames);
    }
	
	/**
	 * Reloads the trials of the selected test and repaints the trial table and the trial edit and
	 * delete buttons. Nothing happens when no test is selected or the view model is missing.
	 */
	public void refreshTrialTable(ActionEvent actionEvent)
	{
		final TestTableRow temp = getSelectedTestRow();
		if ((temp != null) && (getViewModel() != null) && (getViewModel().getTrialModel() != null))
		{
			TaasTrialHomePageModel trialModel = getViewModel().getTrialModel();
			trialModel.setCurrentTestTableRow(temp);
			
			trialModel.refreshTrialTableModel();
			
			AdfUtil.addPartialTarget(getRtTrialsList());
			AdfUtil.addPartialTarget(ID_EDIT_BTN);
			AdfUtil.addPartialTarget(ID_DELETE_TRIAL_BUTTON);
		}
	}
	
	/**
	 * Runs the private overload for each selected trial in turn; the first exception ends the loop
	 * and shows the error message.
	 */
	public void stopTrial(ActionEvent actionEvent)
	{
		String currentTrial = null;
		ArrayList<TrialTableRow> selectedTrials = getSelectedTrialRows();
		try
		{
			for (TrialTableRow selectedTrial : selectedTrials)
			{
				currentTrial = selectedTrial.getName();
				stopTrial(selectedTrial.getTrialId());
			}
			
			TcUiMsgUtil.showInlineMessage(MESSAGE_TYPE.CONFIRMATION, "Trial deleted");
		}
		catch (Exception e)
		{

			TcUiMsgUtil.showInlineMessage(MESSAGE_TYPE.ERROR, "Trial deleted");
		}
	}
	
	/**
	 * Reads the trial first and logs a warning on failure instead of aborting. It then calls
	 * deleteTrial, whose exceptions reach the caller.
	 */
	private void stopTrial(long trialId) throws Exception
	{
		TestConsoleManager tcMgr = TestConsoleManager.getInstanceByTrialId(trialId);
		try
		{
			
			try
			{
				tcMgr.getTrial(trialId);
			}
			catch (Exception e)
			{
				// Ignore if the delete fails.
				LOGGER.warning("Unable to delete the proc execution deleted with trial:" + trialId, e);
			}
			tcMgr.deleteTrial(trialId, false);
		}
		catch (Exception e)
		{
			throw e;
		}
	}
	
	/**
	 * Returns the first selected trial id, or 0 when none is selected; getTrialParam2 returns the
	 * second, or 0 with fewer than two.
	 */
	public long getTrialParam1()
	{
		if (getSelectedTrialRows().size() > 0)
		{
			return getSelectedTrialRows().get(0).getTrialId();
		}
		return 0;
	}
	
	public long getTrialParam2()
	{
		if (getSelectedTrialRows().size() >= 2)
		{
			return getSelectedTrialRows().get(1).getTrialId();
		}
		return 0;
	}
	
	/**
	 * Fixed image paths for the toolbar buttons; the depressed and disabled variants point to the
	 * same image.
	 */
	public String getRefreshIconPath()
	{
		return "/ssa/taas/images/refresh_ena.png";
	}
	
	public String getCompareIconPath()
	{
		return "/ssa/taas/images/comparedata_ena.png";
	}
	
	public String getCompareDepressedIconPath()
	{
		return "/ssa/taas/images/comparedata_dis.png";
	}
	
	public String getCompareHoverIconPath()
	{
		return "/ssa/taas/images/comparedata_ovr.png";
	}
	
	public String getCompareDisabledIconPath()
	{
		return "/ssa/taas/images/comparedata_dis.png";
	}
	
	public String getShareIconPath()
	{
		return "/ssa/taas/images/share_ena.png";
	}
	
	public String getShareDepressedIconPath()
	{
		return "/ssa/taas/images/share_dis.png";
	}
	
	public String getShareHoverIconPath()
	{
		return "/ssa/taas/images/share_ovr.png";
	}
	
	public String getShareDisabledIconPath()
	{
		return "/ssa/taas/images/share_dis.png";
	}
	
	
	/**
	 * Passes the test id, name and type "share" to the share dialog flow; it returns null, which
	 * means no navigation, when no test is selected.
	 */
	public String testShareButton()
	{
		final TestTableRow test = getSelectedTestRow();
		if (test != null)
		{
			long testid = test.getTestId();
			String testName = test.getName();
			InterPageMessageBean ipmBean_current = InterPageMessageBean.getCurrentInstance();
			ipmBean_current.getParams().put("testId", testid);
			ipmBean_current.getParams().put("testName", testName);
			ipmBean_current.getParams().put("type", "share");
			return "goto_sharetest";
		}
		else
		{
			return null;
		}
	}
	
	/**
	 * Disabled unless a test is selected and the user holds the share privilege on it.
	 */
	public boolean isTestShareButtonDisabled() throws Exception
	{
		TestConsoleAccessManager tcAm = new TestConsoleAccessManager();
		TestTableRow test = getSelectedTestRow();
		if (isTestRowSelected() && (test != null))
		{
			return !tcAm.hasTestSharePriv(test.getTestId());
		}
		else
		{
			return true;
		}
	}
		
	
	/**
	 * Handles the return of both the share and unshare role-selector dialogs.
	 */
	@SuppressWarnings({
			"rawtypes", "unchecked"
	})
	public void testShareUnshareDialogReturn(ReturnEvent re)
	{
		String id = re.getComponent().getId(); 
				
		// Only the id testShareBtn counts as share; a return from any other component is handled
		// as unshare.
		final String actionType = id.equals("testShareBtn") ? "share" : "unshare";
		final String methodName = "userRoleSeltrDialogReturn";
		
		if ((getViewModel() == null) || (getViewModel().getTestModel() == null)) 
		{
			return;
		}
		TaasTestHomePageModel testModel = getViewModel().getTestModel();
		try
		{
			// The chosen roles come from the return value, or from the "selectedUserRoles"
			// parameter when the return value is null.
			TaasUserRoleSelectorParam selectedSsaUserRoles = (TaasUserRoleSelectorParam) re.getReturnValue();
			if (selectedSsaUserRoles == null)
				selectedSsaUserRoles = (TaasUserRoleSelectorParam) re.getReturnParameters().get("selectedUserRoles");
			// A retType of 0 ends the handler with no changes and no repaint. A missing retType
			// fails the unboxing and falls into the catch block, which shows the error message.
			int b_share = (Integer) re.getReturnParameters().get("retType");
			if (b_share == 0)
			{
				return;
			}
			
			List<EMUserRolePrincipal> selectedUserRolesList = selectedSsaUserRoles.getUserRoleSelOutputList();			
			
			
			if (selectedUserRolesList != null && !selectedUserRolesList.isEmpty())
			{
				
				if (actionType.equals("share"))
				{
					// Every chosen role is granted access; no active-trial check applies when
					// sharing.
					testModel.shareSelectedTestToGrantees(selectedUserRolesList,
							getSelectedTestRow().getWrappedObject().getTestId());
					
					String message = "";
					String name = getSelectedTestRow().getWrappedObject().getName();
					
					if (selectedUserRolesList.size() == 1)
					{
						message = getMsg("TAAS_COMMON_USERROLE_SELECTOR_CONFIRMATION_SHARE_SINGLE", name,
								selectedUserRolesList.get(0).getPrincipalName());
					}
					else
					{
						String roleString = "";
						for (EMUserRolePrincipal prin : selectedUserRolesList)
						{
							roleString = roleString + prin.getPrincipalName() + " , ";
						}
						
						// Removes the last two characters of the joined string. For roles a and b,
						// "a , b , " becomes "a , b ".
						roleString = roleString.substring(0, roleString.length() - 2);
						message = getMsg("TAAS_COMMON_USERROLE_SELECTOR_CONFIRMATION_SHARE_MULTIPLE", 
										name, roleString);
					}
					
					displayTopInlineMessage(MESSAGE_TYPE.CONFIRMATION, message, null);
					
				}
				// Roles that still have active trials on this test keep their access, and only the
				// other roles are unshared.
				if (actionType.equals("unshare") && (selectedUserRolesList.size() > 0))
				{
					
					// Users with active trials on this test are not unshared
					ArrayList<EMUserRolePrincipal> userWithActiveTrial = new ArrayList<EMUserRolePrincipal>();
					ArrayList<EMUserRolePrincipal> usersForUnshare = new ArrayList<EMUserRolePrincipal>();
					TestConsoleSearchManager tcm = new TestConsoleSearchManager();
					Test test = getSelectedTestRow().getWrappedObject();
					for (EMUserRolePrincipal user : selectedUserRolesList)
					{
						// Counts this principal's trials on the test in the six in-progress
						// statuses; any count above zero keeps the role shared.
						int count = tcm.listTrials(
                                new int[] { TrialStatus.SCHEDULING.getTrialStatusIntvalue(), 
                                			TrialStatus.SCHEDULED.getTrialStatusIntvalue(), 
                                			TrialStatus.PREPARING_DATA.getTrialStatusIntvalue(), 
                                			TrialStatus.PREPARING.getTrialStatusIntvalue(), 
                                			TrialStatus.IN_PROGRESS.getTrialStatusIntvalue(), 
                                			TrialStatus.STOPPING.getTrialStatusIntvalue() }, null, user.getPrincipalName(), test.getTestId(), -1).size();
						if (count > 0)
						{
							userWithActiveTrial.add(user);
						}
						else
						{
							usersForUnshare.add(user);
						}
					}
					// Called even when every chosen role had active trials, in which case the list
					// passed is empty.
					testModel.unShareSelectedTestToGrantees(usersForUnshare,
							test.getTestId());
					String message = "";
					MESSAGE_TYPE msgType = MESSAGE_TYPE.CONFIRMATION;
					String name = test.getName();
					if (usersForUnshare.size() == 1)
					{
						message = getMsg("TAAS_COMMON_USERROLE_SELECTOR_CONFIRMATION_UNSHARE_SINGLE", 
								name, usersForUnshare.get(0).getPrincipalName());
					}
					if (usersForUnshare.size() > 1)
					{
						String roleString = "";
						for (EMUserRolePrincipal prin : usersForUnshare)
						{
							roleString = roleString + prin.getPrincipalName() + " , ";
						}
						roleString = roleString.substring(0, roleString.length() - 2);
						message = getMsg("TAAS_COMMON_USERROLE_SELECTOR_CONFIRMATION_UNSHARE_MULTIPLE", 
								name, roleString);
					}
					// Roles that were kept shared are appended on a new line, and the message
					// becomes a warning. When no role was unshared, the message is just that line
					// after an empty first part.
					if(userWithActiveTrial.size() > 0)
					{
						String roleString = "";
						for (EMUserRolePrincipal prin : userWithActiveTrial)
						{
							roleString = roleString + prin.getPrincipalName() + " , ";
						}
						roleString = roleString.substring(0, roleString.length() - 2);
						message = message + "\n" + getMsg("TAAS_COMMON_USERROLE_SELECTOR_UNSHARE_FAIL", 
								name, roleString);
						msgType = MESSAGE_TYPE.WARNING;						
					}
					
					displayTopInlineMessage(msgType, message, null);				
					
				}
			}			
			
			// The test table and both share buttons are repainted after a successful share or
			// unshare, whether or not any roles were chosen.
			AdfUtil.addPartialTarget(ID_TEST_TABLE);
			AdfUtil.addPartialTarget(ID_SHARE_BTN);
			AdfUtil.addPartialTarget(ID_UNSHARE_BTN);
			
		}
		catch (Exception e)
		{
			// A failure is logged, then shown with the share or unshare error text together with
			// the exception's localized message.
			LOGGER.severe("Error occurred while sharing the entity in method " + methodName, e);
			String message = null;
			if (actionType.equals("share"))
			{
				message = getMsg("TAAS_COMMON_USERROLE_SELECTOR_SHARE_ERROR");
			} 
			else
			{
				message = getMsg("TAAS_COMMON_USERROLE_SELECTOR_UNSHARE_ERROR");
			} 
			displayTopInlineMessage(MESSAGE_TYPE.ERROR, message, e.getLocalizedMessage());
		}         
		
		
	}
	
	public String getUnshareIconPath()
	{
		return "/ssa/taas/images/unshare_ena.png";
	}
	
	public String getUnshareDepressedIconPath()
	{
		return "/ssa/taas/images/unshare_dis.png";
	}
	
	public String getUnshareHoverIconPath()
	{
		return "/ssa/taas/images/unshare_ovr.png";
	}
	
	public String getUnshareDisabledIconPath()
	{
		return "/ssa/taas/images/unshare_dis.png";
	}
	
	public String getSearchIconPath()
	{
		return "/ssa/taas/images/go_ena.png";
	}
	
	public String getSearchHoverIconPath()
	{
		return "/ssa/taas/images/go_ovr.png";
	}
	
	public String getSearchDepressedIconPath()
	{
		return "/ssa/taas/images/go_dis.png";
	}
	
	/**
	 * Same as testShareButton but with type "unshare" and the unshare outcome.
	 */
	public String testUnshareButton()
	{
		final TestTableRow test = getSelectedTestRow();
		if (test != null)
		{
			long testid = test.getTestId();
			String testName = test.getName();
			InterPageMessageBean ipmBean_current = InterPageMessageBean.getCurrentInstance();
			ipmBean_current.getParams().put("testId", testid);
			ipmBean_current.getParams().put("testName", testName);
			ipmBean_current.getParams().put("type", "unshare");
			return "goto_unsharetest";
		}
		else
		{
			return null;
		}
	}
	
	/**
	 * Each choice uses the binding name as its value, which processQuery matches against
	 * queryType, and the NLS id as its label.
	 */
	public ArrayList<SelectItem> getSearchFieldList()
	{
		ArrayList<SelectItem> fieldlist = new ArrayList<SelectItem>();
		SelectItem item = null;
		for (BasicSearchCriterion.SearchItem objSearch : basicObj.getAvailableSearchItems())
		{
			item = new SelectItem(objSearch.getBindingName(), objSearch.getNlsId());
			fieldlist.add(item);
		}
		return fieldlist;
	}
	
	/**
	 * Trial counterpart of getSearchFieldList, built from basicTrialObj.
	 */
	public ArrayList<SelectItem> getTrialSearchFieldList()
	{
		ArrayList<SelectItem> fieldlist = new ArrayList<SelectItem>();
		SelectItem item = null;
		for (BasicSearchCriterion.SearchItem objSearch : basicTrialObj.getAvailableSearchItems())
		{
			item = new SelectItem(objSearch.getBindingName(), objSearch.getNlsId());
			fieldlist.add(item);
		}
		return fieldlist;
	}
	
	/**
	 * DESCRIPTION, NAME and OWNER show the text box, SCHEDULE shows the schedule list, and STATUS
	 * shows the status list. Any other value hides all three. The trial query type follows the
	 * selection, and the three input regions are repainted.
	 */
	public void searchValueChangeListener(javax.faces.event.ValueChangeEvent event)
	{
		String selectedValue = event.getNewValue().toString();
		basicEnabled = (selectedValue.equalsIgnoreCase("DESCRIPTION")
				|| selectedValue.equalsIgnoreCase("NAME") || selectedValue.equalsIgnoreCase("OWNER"));
		schEnabled = (selectedValue.equalsIgnoreCase("SCHEDULE"));
		statusEnabled = (selectedValue.equalsIgnoreCase("STATUS"));
		setTrialQueryType(selectedValue);
		AdfUtil.addPartialTarget("emT:tri_pc1:triType1");
		AdfUtil.addPartialTarget("emT:tri_pc1:schType1");
		AdfUtil.addPartialTarget("emT:tri_pc1:itbasQry");
	}
	
	/**
	 * Values are Longs, with -1 for the "all" entry. processSearchTrial uses the selected value
	 * through toString, so the numeric type does not matter there.
	 */
	public ArrayList<SelectItem> getTrialScheduleList()
	{
		ArrayList<SelectItem> fieldlist = new ArrayList<SelectItem>();
		SelectItem item = null;
		item = new SelectItem(-1L, TcUiMsgUtil.getString("SCH_START_TWENTY_ALL"));
		fieldlist.add(item);
		item = new SelectItem(1L, TcUiMsgUtil.getString("SCH_START_TWENTY_FOUR"));
		fieldlist.add(item);
		item = new SelectItem(7L, TcUiMsgUtil.getString("SCH_START_TWENTY_SEVEN"));
		fieldlist.add(item);
		item = new SelectItem(31L, TcUiMsgUtil.getString("SCH_START_TWENTY_THIRTYONE"));
		fieldlist.add(item);
		return fieldlist;
	}
	
	/**
	 * The first entry, -1, stands for all statuses and is the same value processSearchTrial uses
	 * for an empty status choice. The remaining entries use each status's int value with its
	 * localized label.
	 */
	public ArrayList<SelectItem> getTrialStatusList()
	{
		ArrayList<SelectItem> fieldlist = new ArrayList<SelectItem>();
		SelectItem item = null;
		item = new SelectItem(-1, TcUiMsgUtil.getString("SCH_START_TWENTY_ALL"));
		fieldlist.add(item);
		item = new SelectItem(TrialStatus.SCHEDULING.getTrialStatusIntvalue(),
				TrialStatus.SCHEDULING.getLocalizedString());
		fieldlist.add(item);
		item = new SelectItem(TrialStatus.ERROR_SCHEDULING.getTrialStatusIntvalue(),
				TrialStatus.ERROR_SCHEDULING.getLocalizedString());
		fieldlist.add(item);
		item = new SelectItem(TrialStatus.SCHEDULED.getTrialStatusIntvalue(),
				TrialStatus.SCHEDULED.getLocalizedString());
		fieldlist.add(item);
		item = new SelectItem(TrialStatus.PREPARING.getTrialStatusIntvalue(),
				TrialStatus.PREPARING.getLocalizedString());
		fieldlist.add(item);
		item = new SelectItem(TrialStatus.ERROR_PREPARING.getTrialStatusIntvalue(),
				TrialStatus.ERROR_PREPARING.getLocalizedString());
		fieldlist.add(item);
		item = new SelectItem(TrialStatus.IN_PROGRESS.getTrialStatusIntvalue(),
				TrialStatus.IN_PROGRESS.getLocalizedString());
		fieldlist.add(item);
		item = new SelectItem(TrialStatus.ERROR.getTrialStatusIntvalue(), TrialStatus.ERROR.getLocalizedString());
		fieldlist.add(item);
		item = new SelectItem(TrialStatus.STOPPING.getTrialStatusIntvalue(),
				TrialStatus.STOPPING.getLocalizedString());
		fieldlist.add(item);
		item = new SelectItem(TrialStatus.PREPARING_DATA.getTrialStatusIntvalue(),
				TrialStatus.PREPARING_DATA.getLocalizedString());
		fieldlist.add(item);
		item = new SelectItem(TrialStatus.ERROR_PREPARING_DATA.getTrialStatusIntvalue(),
				TrialStatus.ERROR_PREPARING_DATA.getLocalizedString());
		fieldlist.add(item);
		item = new SelectItem(TrialStatus.COMPLETED.getTrialStatusIntvalue(),
				TrialStatus.COMPLETED.getLocalizedString());
		fieldlist.add(item);
		return fieldlist;
	}
	
	/**
	 * Only the search item whose binding name matches queryType gets a new value. The input is
	 * wrapped as "%input%", or a lone "%" when the input is null, so "load" becomes "%load%". The
	 * other items keep whatever value an earlier search left on them.
	 */
	public void processQuery(QueryEvent event) throws AbortProcessingException
	{
		for (BasicSearchCriterion.SearchItem nameItem : this.basicObj.getAvailableSearchItems())
		{
			String sInput = "";
			if (nameItem.getBindingName().equalsIgnoreCase(getQueryType()))
			{
				sInput = getQueryInput();
				if (sInput != null)
				{
					sInput = "%" + getQueryInput() + "%";
				}
				else
				{
					sInput = "%";
				}
				nameItem.setValue(sInput);
				this.basicObj.setSelectedSearchItem(nameItem);
			}
			
		}
		
		if ((getViewModel() == null) || (getViewModel().getTestModel() == null))
			return;
		TaasTestHomePageModel testModel = getViewModel().getTestModel();
		
		// The criterion is stored on the model and also used for the immediate reload, so later
		// refreshes of the model can reuse the same search.
		testModel.setSearchCriterionForTest(this.basicObj);
		testModel.refreshTestTableModel(this.basicObj);
		final TestTableRow t1 = null;
		// The table's own selected key set is cleared, so after a search no test is selected and
		// the trial area shows its empty state.
		final RowKeySet rks = getRtTestsList().getSelectedRowKeys();
		rks.clear();
		
		AdfUtil.addPartialTarget(ID_TEST_TABLE);
		AdfUtil.addPartialTarget("emT:tst_pb4");
		AdfUtil.addPartialTarget("emT:tri_pc1:tst_t1");
		AdfUtil.addPartialTarget("emT:tri_pc1:tst_t3");
		AdfUtil.addPartialTarget("emT:tst_pc1:tst_testtoolbar");
		AdfUtil.addPartialTarget("emT:ps1");
	}
	
	/**
	 * The Enter key and the search button both run the same trial search.
	 */
	public void onEnterKey(ClientEvent ce)
	{
		processSearchTrial();
	}
	
	public void processTrialQuery(ActionEvent actionEvent)
	{
		processSearchTrial();
	}
	
	/**
	 * The search type is read straight from the triType component, not from trialQueryType. Text
	 * types are wrapped in % the same way as the test search. STATUS and SCHEDULE use the list
	 * value, or "-1" when it is empty, which matches the "all" entries. Any other type leaves the
	 * input null.
	 */
	private void processSearchTrial()
	{
		String inputstr = null;
		RichSelectOneChoice component = (RichSelectOneChoice) AdfUtil.findComponent("emT:tri_pc1:triType");
		String selectedValue = component.getValue().toString();
		if (selectedValue.equalsIgnoreCase("DESCRIPTION") || selectedValue.equalsIgnoreCase("NAME")
				|| selectedValue.equalsIgnoreCase("OWNER"))
		{
			inputstr = (getTrialInputBox().getValue() == null) ? "%" : "%"
					+ getTrialInputBox().getValue().toString() + "%";
		}
		if (selectedValue.equalsIgnoreCase("STATUS"))
		{
			inputstr = (StringUtil.isNullOrEmpty(getStatusList().getValue())) ? "-1" : getStatusList().getValue()
					.toString();
		}
		if (selectedValue.equalsIgnoreCase("SCHEDULE"))
		{
			inputstr = (StringUtil.isNullOrEmpty(getScheduleList().getValue())) ? "-1" : getScheduleList().getValue()
					.toString();
		}
		setTrialQueryType(selectedValue);
		setTrialQueryInput(inputstr);
		
		for (BasicSearchCriterion.SearchItem nameItem : this.basicTrialObj.getAvailableSearchItems())
		{
			BasicSearchCriterion.SearchItem item = nameItem;
			if (item.getBindingName().equalsIgnoreCase(getTrialQueryType()))
			{
				item.setValue(getTrialQueryInput());
				this.basicTrialObj.setSelectedSearchItem(item);
			}
		}
		if ((getViewModel() == null) || (getViewModel().getTrialModel() == null))
			return;
		TaasTrialHomePageModel trialModel = getViewModel().getTrialModel();
		trialModel.setSearchCriterionForTrial(this.basicTrialObj);
		// A failed reload is logged only, and the regions are still repainted with whatever the
		// model holds.
		try
		{
			trialModel.refreshTrialTableModel(this.basicTrialObj);
		}
		catch (TestConsoleException e)
		{
			LOGGER.severe("An error occurred while reading trial details", e);
		}
		
		AdfUtil.addPartialTarget(ID_TEST_TABLE);
		AdfUtil.addPartialTarget("emT:tri_pc1:tst_t1");
		AdfUtil.addPartialTarget(ID_DELETE_TRIAL_BUTTON);
		AdfUtil.addPartialTarget(ID_EDIT_BTN);
		AdfUtil.addPartialTarget("emT:tri_pc1:trialCreateLikeBtn");
	}
	
	/**
	 * Stores the chosen status as the trial query input and clears the text box so that old typed
	 * text is not reused.
	 */
	public void statusValueChangeListener(ValueChangeEvent event)
	{
		String selectedValue = event.getNewValue().toString();
		setTrialQueryInput(selectedValue);
		getTrialInputBox().setValue("");
	}
	
	/**
	 * Same as statusValueChangeListener, for the schedule list.
	 */
	public void scheduleValueChangeListener(ValueChangeEvent event)
	{
		String selectedValue = event.getNewValue().toString();
		setTrialQueryInput(selectedValue);
		getTrialInputBox().setValue("");
	}
	
	public void setSearchList(RichSelectOneChoice value)
	{
		this.searchlist = setCompRef(value);
	}
	
	public RichSelectOneChoice getSearchList()
	{
		return getComp(this.searchlist);
	}
	
	public void setStatusList(RichSelectOneChoice value)
	{
		this.statuslist = setCompRef(value);
	}
	
	public RichSelectOneChoice getStatusList()
	{
		return getComp(this.statuslist);
	}
	
	public void setScheduleList(RichSelectOneChoice value)
	{
		this.scheduleList = setCompRef(value);
	}
	
	public RichSelectOneChoice getScheduleList()
	{
		return getComp(this.scheduleList);
	}
	
	public void setTrialInputBox(RichInputText envInstanceName)
	{
		this.rinputbox = setCompRef(envInstanceName);
	}
	
	public RichInputText getTrialInputBox()
	{
		return getComp(this.rinputbox);
	}
	
	public void setQueryType(String queryType)
	{
		this.queryType = queryType;
	}
	
	public String getQueryType()
	{
		return this.queryType;
	}
	
	public void setTrialQueryType(String queryType)
	{
		this.trialQueryType = queryType;
	}
	
	public String getTrialQueryType()
	{
		return this.trialQueryType;
	}
	
	public void setQueryInput(String queryInput)
	{
		this.queryInput = queryInput;
	}
	
	public String getQueryInput()
	{
		return this.queryInput;
	}
	
	public void setStatusEnabled(boolean statusEnabled)
	{
		this.statusEnabled = statusEnabled;
	}
	
	public boolean isStatusEnabled()
	{
		return this.statusEnabled;
	}
	
	public void setSchEnabled(boolean schEnabled)
	{
		this.schEnabled = schEnabled;
	}
	
	public boolean isSchEnabled()
	{
		return this.schEnabled;
	}
	
	public void setBasicEnabled(boolean basicEnabled)
	{
		this.basicEnabled = basicEnabled;
	}
	
	public boolean isBasicEnabled()
	{
		return this.basicEnabled;
	}
	
	public void setTrialQueryInput(String trialQueryInput)
	{
		this.trialQueryInput = trialQueryInput;
	}
	
	public String getTrialQueryInput()
	{
		return this.trialQueryInput;
	}
	
	/**
	 * Unshare also requires the test to be shared with at least one user or role; otherwise it
	 * stays disabled even for a user with the share privilege.
	 */
	public boolean isTestUnshareButtonDisabled() throws Exception
	{
		TestConsoleAccessManager tcAm = new TestConsoleAccessManager();
		TestTableRow test = getSelectedTestRow();
		if (isTestRowSelected() && (test != null)
				&& (tcAm.getSharedUserRoleofTest(test.getTestId()).size() != 0))
		{
			return !tcAm.hasTestSharePriv(test.getTestId());
		}
		else
		{
			return true;
		}
	}
	
	/**
	 * Reloads the trials for the selected test and repaints the trial table. The repaint happens
	 * even when the view model is missing, as long as a test is selected.
	 */
	public void refreshOption(ActionEvent actionEvent)
	{
		final TestTableRow temp = getSelectedTestRow();
		if (temp != null)
		{
			if ((getViewModel() != null) && (getViewModel().getTrialModel() != null))
			{
				TaasTrialHomePageModel trialModel = getViewModel().getTrialModel();
				trialModel.setCurrentTestTableRow(temp);
				
				trialModel.refreshTrialTableModel();
			}
			AdfUtil.addPartialTarget(getRtTrialsList());
		}
	}
	
	/**
	 * Both isCustom and isOft return false when no test is selected.
	 */
	public boolean isCustom()
	{		
		TestTableRow test = getSelectedTestRow();
		if(null == test)
		{
			return false;
		}
		return test.isCustom();
	}
	
	public boolean isOft()
	{
		TestTableRow test = getSelectedTestRow();
		if (test != null)
		{
			return test.isOft();
		}
		return false;
	}
	
	/**
	 * The popup sizes come from the cached menuItem, so all four size getters return null until a
	 * create or edit action has set it.
	 */
	public String getTestPopupHeight()
	{
		String sHeight= null;
		if(menuItem != null)
		{
			sHeight = menuItem.getTestPopupHeight();
		}
		return sHeight;
	}
	
	public String getTestPopupWidth()
	{
		String sWidth= null;
		if(menuItem != null)
		{
			sWidth = menuItem.getTestPopupWidth();
		}
		return sWidth;
	}
	
	public String getTrialPopupHeight()
	{
		String sHeight= null;
		if(menuItem != null)
		{
			sHeight = menuItem.getTrialPopupHeight();
		}
		return sHeight;
	}
	
	public String getTrialPopupWidth()
	{
		String sWidth= null;
		if(menuItem != null)
		{
			sWidth = menuItem.getTrialPopupWidth();
		}
		return sWidth;
	}
	
	public void setRpTrialLog(RichPopup rpTrialLog)
	{
		this.rpTrialLog = setCompRef(rpTrialLog);
	}
	
	public RichPopup getRpTrialLog()
	{
		return getComp(this.rpTrialLog);
	}
	
	/**
	 * Stores the test type id that testCreateAction passes to the test type manager.
	 */
	public void setMenuItemID(int menuItemID)
	{
		this.menuItemID = menuItemID;
	}
	
	public int getMenuItemID()
	{
		return menuItemID;
	}
	
}
