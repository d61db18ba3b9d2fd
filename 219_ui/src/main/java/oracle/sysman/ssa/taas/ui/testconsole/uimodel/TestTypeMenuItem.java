package oracle.sysman.ssa.taas.ui.testconsole.uimodel;

/**
 * Menu entry for one test type, holding popup sizes and task flow names for assets, tests and
 * trials.
 */
public class TestTypeMenuItem
{
	private long m_id;
	private String m_MenuId;
	private String m_name;
	private String m_LocalizedName;
	private String m_AssetPopupWidth;
	private String m_AssetPopupHeight;
	private String m_TestPopupWidth;
	private String m_TestPopupHeight;
	private String m_TrialPopupWidth;
	private String m_TrialPopupHeight;
	private String m_CreateTestAssetTaskFlow;
	private String m_EditTestAssetTaskFlow;
	private String m_DeleteTestAssetTaskFlow;
	private String m_ReturnTestAssetTaskFlow;
	private String m_CreateTestTaskFlow;
	private String m_EditTestTaskFlow;
	private String m_DeleteTestTaskFlow;
	private String m_ReturnTestTaskFlow;
	private String m_CreateTrialTaskFlow;
	private String m_EditTrialTaskFlow;
	private String m_DeleteTrialTaskFlow;
	private String m_ReturnTrialTaskFlow;
	private String m_ActionForTest;
	/**
	 * This static value is the prefix for every menu id; it is shared by all instances and is not
	 * final.
	 */
	private static String ID = "id";
	private boolean m_Enabled;
	private boolean m_Visible;
	
	public TestTypeMenuItem()
	{
		super();
	}
	
	/**
	 * @param id The id to set.
	 */
	public void setId(long id)
	{
		m_id = id;
	}
	
	/**
	 * @return Returns the id.
	 */
	public long getId()
	{
		return m_id;
	}
	
	/**
	 * @param name The name to set.
	 */
	public void setName(String name)
	{
		m_name = name;
	}
	
	/**
	 * @return Returns the name.
	 */
	public String getName()
	{
		return m_name;
	}

	/**
	 * @param value The CreateTestTaskFlow to set.
	 */
	public void setCreateTestTaskFlow(String value)
	{
		m_CreateTestTaskFlow = value;
	}
	
	/**
	 * @return Returns the CreateTestTaskFlow.
	 */
	public String getCreateTestTaskFlow()
	{
		return m_CreateTestTaskFlow;
	}
	
	/**
	 * @param value The EditTestTaskFlow to set.
	 */
	public void setEditTestTaskFlow(String value)
	{
		m_EditTestTaskFlow = value;
	}
	
	/**
	 * @return Returns the EditTestTaskFlow.
	 */
	public String getEditTestTaskFlow()
	{
		return m_EditTestTaskFlow;
	}
	
	/**
	 * @param value The DeleteTestTaskFlow to set.
	 */
	public void setDelTestTaskFlow(String value)
	{
		m_DeleteTestTaskFlow = value;
	}
	
	/**
	 * @return Returns the DeleteTestTaskFlow.
	 */
	public String getDelTestTaskFlow()
	{
		return m_DeleteTestTaskFlow;
	}
	
	/**
	 * @param value The CreateTrialTaskFlow to set.
	 */
	public void setCreateTrialTaskFlow(String value)
	{
		m_CreateTrialTaskFlow = value;
	}

	/**
	 * @return Returns the CreateTrialTaskFlow.
	 */
	public String getCreateTrialTaskFlow()
	{
		return m_CreateTrialTaskFlow;
	}

	/**
	 * @param value The EditTrialTaskFlow to set.
	 */
	public void setEditTrialTaskFlow(String value)
	{
		m_EditTrialTaskFlow = value;
	}
	
	/**
	 * @return Returns the EditTrialTaskFlow.
	 */
	public String getEditTrialTaskFlow()
	{
		return m_EditTrialTaskFlow;
	}
	
	/**
	 * @param value The DeleteTrialTaskFlow to set.
	 */
	public void setDelTrialTaskFlow(String value)
	{
		m_DeleteTrialTaskFlow = value;
	}
	
	/**
	 * @return Returns the DeleteTrialTaskFlow.
	 */
	public String getDelTrialTaskFlow()
	{
		return m_DeleteTrialTaskFlow;
	}
	
	/**
	 * @param value The CreateTestAssetTaskFlow to set.
	 */
	public void setCreateTestAssetTaskFlow(String value)
	{
		m_CreateTestAssetTaskFlow = value;
	}
	
	/**
	 * @return Returns the CreateTestAssetTaskFlow.
	 */
	public String getCreateTestAssetTaskFlow()
	{
		return m_CreateTestAssetTaskFlow;
	}
	
	/**
	 * @param value The EditTestAssetTaskFlow to set.
	 */
	public void setEditTestAssetTaskFlow(String value)
	{
		m_EditTestAssetTaskFlow = value;
	}
	
	/**
	 * @return Returns the EditTestAssetTaskFlow.
	 */
	public String getEditTestAssetTaskFlow()
	{
		return m_EditTestAssetTaskFlow;
	}
	
	/**
	 * @param value The DeleteTestAssetTaskFlow to set.
	 */
	public void setDelAssetTaskFlow(String value)
	{
		m_DeleteTestAssetTaskFlow = value;
	}
	
	/**
	 * @return Returns the DeleteTestAssetTaskFlow.
	 */
	public String getDelAssetTaskFlow()
	{
		return m_DeleteTestAssetTaskFlow;
	}
	
	/**
	 * @param name The LocalizedName to set.
	 */
	public void setLocalizedTestTypeName(String name)
	{
		m_LocalizedName = name;
	}
	
	/**
	 * @return Returns the LocalizedName.
	 */
	public String getLocalizedTestTypeName()
	{
		return m_LocalizedName;
	}
	
	/**
	 * @param value The TestAssetPopupWidth to set.
	 */
	public void setTestAssetPopupWidth(String value)
	{
		m_AssetPopupWidth = value;
	}
	
	/**
	 * @return Returns the TestAssetPopupWidth.
	 */
	public String getTestAssetPopupWidth()
	{
		return m_AssetPopupWidth;
	}
	
	/**
	 * @param value The TestAssetPopupHeight to set.
	 */
	public void setTestAssetPopupHeight(String value)
	{
		m_AssetPopupHeight = value;
	}
	
	/**
	 * @return Returns the TestAssetPopupHeight.
	 */
	public String getTestAssetPopupHeight()
	{
		return m_AssetPopupHeight;
	}
	
	/**
	 * @param value The ReturnMethodForTestAsset to set.
	 */
	public void setReturnMethodForTestAsset(String value)
	{
		m_ReturnTestAssetTaskFlow = value;
	}
	
	/**
	 * @return Returns the ReturnMethodForTestAsset.
	 */
	public String getReturnMethodForTestAsset()
	{
		return m_ReturnTestAssetTaskFlow;
	}

	/**
	 * @param value The TestPopupWidth to set.
	 */
	public void setTestPopupWidth(String value)
	{
		m_TestPopupWidth = value;
	}
	
	/**
	 * @return Returns the TestPopupWidth.
	 */
	public String getTestPopupWidth()
	{
		return m_TestPopupWidth;
	}
	
	/**
	 * @param value The TestPopupHeight to set.
	 */
	public void setTestPopupHeight(String value)
	{
		m_TestPopupHeight = value;
	}
	
	/**
	 * @return Returns the TestPopupHeight.
	 */
	public String getTestPopupHeight()
	{
		return m_TestPopupHeight;
	}
	
	/**
	 * @param value The ReturnMethodForTest to set.
	 */
	public void setReturnMethodForTest(String value)
	{
		m_ReturnTestTaskFlow = value;
	}
	
	/**
	 * @return Returns the ReturnMethodForTest.
	 */
	public String getReturnMethodForTest()
	{
		return m_ReturnTestTaskFlow;
	}

	/**
	 * @param value The TrialPopupWidth to set.
	 */
	public void setTrialPopupWidth(String value)
	{
		m_TrialPopupWidth = value;
	}
	
	/**
	 * @return Returns the TrialPopupWidth.
	 */
	public String getTrialPopupWidth()
	{
		return m_TrialPopupWidth;
	}
	
	/**
	 * @param value The TrialPopupHeight to set.
	 */
	public void setTrialPopupHeight(String value)
	{
		m_TrialPopupHeight = value;
	}

	/**
	 * @return Returns the TrialPopupHeight.
	 */
	public String getTrialPopupHeight()
	{
		return m_TrialPopupHeight;
	}
	
	/**
	 * @param value The ReturnMethodForTrial to set.
	 */
	public void setReturnMethodForTrial(String value)
	{
		m_ReturnTrialTaskFlow = value;
	}
	
	/**
	 * @return Returns the ReturnMethodForTrial.
	 */
	public String getReturnMethodForTrial()
	{
		return m_ReturnTrialTaskFlow;
	}
	
	/**
	 * @param m_MenuId The MenuId to set.
	 */
	public void setMenuId(String m_MenuId)
	{
		this.m_MenuId = m_MenuId;
	}
	
	/**
	 * @return Returns the menu id built from the id.
	 */
	public String getMenuId()
	{
		return ID + m_id;
	}

	public void setEnabled(boolean enabled)
	{
		m_Enabled = enabled;
	}
	
	public boolean isEnabled()
	{
		return m_Enabled;
	}

	public void setVisible(boolean visible)
	{
		m_Visible = visible;
	}
	
	public boolean isVisible()
	{
		return m_Visible;
	}

	/**
	 * @param value The ActionForTest to set.
	 */
	public void setActionForTest(String value)
	{
		m_ActionForTest = value;
	}
	
	/**
	 * @return Returns the ActionForTest.
	 */
	public String getActionForTest()
	{
		return m_ActionForTest;
	}
}
