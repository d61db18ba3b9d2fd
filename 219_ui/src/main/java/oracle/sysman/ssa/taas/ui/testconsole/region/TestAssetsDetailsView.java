package oracle.sysman.ssa.taas.ui.testconsole.region;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.view.table.TableUtilBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestAsset;

import org.apache.myfaces.trinidad.event.SelectionEvent;

/**
 * Request handler for the assets table; it writes the selection into the page-flow scoped model.
 */
public class TestAssetsDetailsView
{
	private static final String VIEW_MODEL_BEAN_ID = "pageFlowScope.testAssetsDetailsViewModel"; 
	/**
	 * Listens to the selection event of the table and stores the first selected
	 * test asset in the view model, or null if no test asset is selected.
	 *  
	 * @param selectionEvent
	 */
	public void rowSelected(SelectionEvent selectionEvent)
	{
		// An event with no selected rows leaves the previous selection in the model unchanged.
		List selectedRows = TableUtilBean.getSelectedRowData(selectionEvent);
		if (selectedRows != null && !selectedRows.isEmpty())
		{			
			// There should be only one row to be selected
			List<TestAsset> selectedFiles = new ArrayList<TestAsset>();
			for (Object rowData : selectedRows)
			{
				if (rowData instanceof TestAsset)
				{
					selectedFiles.add((TestAsset)rowData);
				}
			}
			
			// Rows that are not TestAsset are ignored; if none remain, the selection is cleared.
			if (selectedFiles.isEmpty())
			{
				getViewModel().setSelectedTestAsset(null);
			}
			else
			{
				getViewModel().setSelectedTestAsset(selectedFiles.get(0));
			}
		}
	}
	
	/**
	 * Looks up the model bean by its EL name on each call rather than caching it.
	 */
	private TestAssetsDetailsModel getViewModel()
	{
		return (TestAssetsDetailsModel)AdfUtil.resolveVariable(VIEW_MODEL_BEAN_ID);
	}
}
