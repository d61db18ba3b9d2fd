/*
 * Holds a test entity together with a view-mode string. TestEditModel.saveTest fetches this bean
 * from page-flow scope and compares the mode with "create" or "edit" to choose between creating
 * and updating the entity.
 */
package oracle.sysman.sdkImpl.core.aslm.ui.model.swlib;

import oracle.sysman.sdkImpl.core.aslm.data.TestEntityData;

public class SvcLibraryBean 
{
  	private TestEntityData testEntityData = null;
	private String testViewMode = null;
	
	public SvcLibraryBean()
	{
	}
	
	public SvcLibraryBean(TestEntityData testEntityD)
	{
		this.testEntityData = testEntityD;
	}
	
	public void setTestViewMode (String testViewMode) {
		this.testViewMode = testViewMode;
	}
	
	public String getTestViewMode () {
		return this.testViewMode;
	}
	
    public void setTestEntityData(TestEntityData testEntityData) {
		this.testEntityData = testEntityData;
	}

	public TestEntityData getTestEntityData() {
		return this.testEntityData;
	}

}//class SvcLibraryBean end.
