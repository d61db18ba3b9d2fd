package oracle.sysman.ssa.taas.ui.testconsole.uipagemodel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.userrole.EMUserRolePrincipal;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.taas.model.common.TaasContext;
import oracle.sysman.ssa.taas.model.exception.TestConsoleException;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Test;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleAccessManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleSearchManager;
import oracle.sysman.ssa.taas.model.testconsole.utilities.BasicSearchCriterion;
import oracle.sysman.ssa.taas.ui.testconsole.TestShareUnshareViewModel;
import oracle.sysman.ssa.taas.ui.util.TestConsoleSearchUtil;

/**
 * Class of the data model for the Test Console Test Home Page.
 * 
 **/
public class TaasTestHomePageModel
{
	/**
	 * Test table model. listTests is filled again in place by each refresh.
	 */
	private static final String TEST_TABLE_ROW_KEY_PROPERTY = "id";

	/**
	 * The logger is registered under TestShareUnshareViewModel, so this class's messages appear
	 * under that name.
	 */
	private static Logger logger = Logger.getLogger(TestShareUnshareViewModel.class);

	private String option ="1";

	private oracle.jbo.domain.Number id;

	private String refreshValue;

	// all test objects, Test Home Pages, table model is a list of this Record actually;
	// if model object has changed, call refreshTestTableModel() to create this list again, and set this.listTests.
	private List<TestTableRow> listTests = new ArrayList<TestTableRow>();

	private BasicSearchCriterion basicSearch = TestConsoleSearchUtil.buildSearchCriterionForTest();

	public TaasTestHomePageModel()
	{
		refreshTestTableModel();
	}

	/**
	 * This method will called by UI page, by hidden form field
	 * 
	 * @return
	 */
	public boolean getHasWarning()
	{
		return this.listTests.size() == 0;
	}

	/**
	 * regain test data and set up test table model. This method will only get and set this list: this.listTests.
	 */
	public void refreshTestTableModel()
	{
		// The list is cleared first, so a failed search leaves the table empty rather than stale.
		listTests.clear();
		listAllTests();
	}

	public void refreshTestTableModel(BasicSearchCriterion basicObj)
	{
		listTests.clear();
		listAllTests(basicObj);
	}

	public void setSearchCriterionForTest(BasicSearchCriterion value)
	{
		basicSearch = value;
	}

	/**
	 * list all test to show in table
	 */
	private void listAllTests()
	{
		TestConsoleSearchManager tcSearchMgr = new TestConsoleSearchManager();
		BasicSearchCriterion rtnObj = new BasicSearchCriterion();
		List<BasicSearchCriterion.SearchItem> availableItems= new ArrayList<BasicSearchCriterion.SearchItem>();
		BasicSearchCriterion.SearchItem nameItem = rtnObj.new SearchItem(rtnObj);

		nameItem = rtnObj.new SearchItem(rtnObj);
		// The default listing filters on Status "0".
		nameItem.setBindingName("Status");
		nameItem.setValue("0");
		availableItems.add(nameItem);
		rtnObj.setSelectedSearchItem(nameItem);

		List<Test> tests=null;
		try
		{
			tests = tcSearchMgr.listTests(rtnObj);
		}
		catch (Exception e) {
			// The error is logged and the list stays empty, so getHasWarning turns true.
			logger.severe("an error occurred while reading test details", e);
			return;
		}

		Iterator testIterator=tests.iterator();
		while (testIterator.hasNext())
		{
			TestTableRow testRow = new TestTableRow();
			Test ta = (Test)testIterator.next();
			testRow.load(ta);
			listTests.add(testRow);
		}
	}

	private void listAllTests(BasicSearchCriterion basicObj)
	{
		TestConsoleSearchManager tcSearchMgr = new TestConsoleSearchManager();
		List<Test> tests=null;
		try
		{
			tests = tcSearchMgr.listTests(basicObj);
		}
		catch (TestConsoleException e) {
			logger.severe("an error occurred while reading test details", e);
			return;
		}

		Iterator testIterator=tests.iterator();
		while (testIterator.hasNext())
		{
			TestTableRow testRow = new TestTableRow();
			Test ta = (Test)testIterator.next();
			testRow.load(ta);
			listTests.add(testRow);
		}
	}

	/**
	 * @param option
	 *            the option to set
	 */
	public void setOption(String option)
	{
		this.option = option;
	}

	/**
	 * @return the option
	 */
	public String getOption()
	{
		return option;
	}

	public void setId(oracle.jbo.domain.Number id)
	{
		this.id = id;
	}

	public void setRefreshValue(String value)
	{
		this.refreshValue = value;
	}

	public String getRefreshValue()
	{
		return refreshValue;
	}

	/**
	 * setter method for test table rows
	 */
	public void setListTests(List<TestTableRow> listTests)
	{
		// Replaces the list object itself. Later refreshes clear and refill whatever list is set
		// here.
		this.listTests = listTests;
	}

	/**
	 * @return the listTests
	 */
	public List<TestTableRow> getListTests()
	{
		return listTests;
	}

	/**
	 * share selected test to selected users or roles
	 * 
	 * @param selectedUserRolesList
	 * @param testId
	 */
	public void shareSelectedTestToGrantees(List<EMUserRolePrincipal> selectedUserRolesList, long testId) throws Exception
	{
		try
		{
			TaasContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), NLSUtil.getClientLocale());
			TestConsoleAccessManager tcAM = new TestConsoleAccessManager();
			tcAM.shareTesttoUserRole(testId, selectedUserRolesList);
		}
		catch (Exception e)
		{
			logger.severe("shareSelectedObjectToGrantees", e);
			throw e;
		}
		finally
		{
			// The context is cleared after every call, success or failure.
			TaasContext.clearContext();
		}
	}

	/**
	 * unshare selected test from selected users or roles
	 * 
	 * @param selectedUserRolesList
	 * @param testId
	 */
	public void unShareSelectedTestToGrantees(List<EMUserRolePrincipal> selectedUserRolesList, long testId) throws Exception
	{
		try
		{
			// The context is set from the current connection and client locale before the manager
			// is used, and it is cleared in finally.
			TaasContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), NLSUtil.getClientLocale());
			TestConsoleAccessManager tcAM = new TestConsoleAccessManager();
			tcAM.unShareTestfromUserRole(testId, selectedUserRolesList);
		}
		catch (Exception e)
		{
			logger.severe("unShareSelectedObjectToGrantees", e);
			// Logged, then rethrown unchanged, so the caller sees the original exception.
			throw e;
		}
		finally
		{
			TaasContext.clearContext();
		}
	}
}
