/*
 * Loads the test assets that belong to one test into a list for display, and holds the asset the
 * user has selected. Callers set the test with setTest and then call initializeData, which
 * rebuilds the list. For an OftTest, it reloads the test from OftTestConsoleManager and fetches
 * each asset id in turn, skipping any that come back null. For any other test, it fetches the
 * single asset named by the test's asset id, using the manager looked up by test id. A
 * TestConsoleException is logged, and the list keeps whatever was added before the failure.
 */
package oracle.sysman.ssa.taas.ui.testconsole.region;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.taas.model.exception.TestConsoleException;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Test;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestAsset;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.OftTest;
import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.OftTestConsoleManager;

public class TestAssetsDetailsModel
{
	private Test m_test;
	private List<TestAsset> m_testAssets;
	private TestAsset m_selectedTestAsset;
	
	private static final Logger s_logger = Logger.getLogger(TestAssetsDetailsModel.class);

	public String initializeData()
	{
		// A new list is made on each call, so a list passed to setTestAssets earlier is dropped.
		// With no test set, the list stays empty.
		m_testAssets = new ArrayList<TestAsset>();
		if (m_test != null)
		{
			try
			{
				if (m_test instanceof OftTest)
				{
					OftTestConsoleManager otcm = OftTestConsoleManager.getInstance();
					// Replaces the held test with the freshly loaded one. If that lookup gives
					// null, m_test becomes null and the list stays empty.
					m_test = otcm.getTest(m_test.getTestId());
					if (m_test != null)
					{
						List<Long> assetIds = ((OftTest)m_test).getTestAssetIds();
						if (assetIds != null && !assetIds.isEmpty())
						{
							for (Long assetId : assetIds)
							{
								TestAsset asset = otcm.getTestAsset(assetId);
								if (asset != null)
								{
									m_testAssets.add(asset);
								}
							}
						}
					}
				}
				else
				{		
					TestConsoleManager tcm = TestConsoleManager.getInstanceByTestId(m_test.getTestId());		
					TestAsset asset =  tcm.getTestAsset(m_test.getAssetId());
					if (asset != null)
					{
						m_testAssets.add(asset);
					}
				}
			}
			catch (TestConsoleException e)
			{
				// The exception is only logged, so the fixed outcome string is still returned to
				// the caller.
				s_logger.severe("Exception occurs on loading oft test assets.", e);
			}
		}
		
		return "init_model";
	}
	
	public String getRefreshValue()
	{
		// returns a different value on every call so that bound components refresh
		return String.valueOf(Math.random());
	}
	
	public void setTest(Test test)
	{
		this.m_test = test;
	}
	
	public Test getTest()
	{
		return m_test;
	}
	
	public void setTestAssets(List<TestAsset> testAssets)
	{
		this.m_testAssets = testAssets;
	}
	
	public List<TestAsset> getTestAssets()
	{
		return m_testAssets;
	}
	
	public void setSelectedTestAsset(TestAsset selectedTestAsset)
	{
		this.m_selectedTestAsset = selectedTestAsset;
	}

	public TestAsset getSelectedTestAsset()
	{
		return m_selectedTestAsset;
	}
}
