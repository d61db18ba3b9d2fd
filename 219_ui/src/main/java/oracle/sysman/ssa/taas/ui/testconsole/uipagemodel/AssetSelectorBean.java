package oracle.sysman.ssa.taas.ui.testconsole.uipagemodel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.faces.event.AbortProcessingException;
import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.nav.RichCommandButton;
import oracle.adf.view.rich.event.QueryEvent;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestAsset;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleSearchManager;
import oracle.sysman.ssa.taas.model.testconsole.utilities.BasicSearchCriterion;
import oracle.sysman.ssa.taas.ui.util.StringUtil;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

/**
 * This class is a wrapper bean for "Select Test Asset" popup page
 * 
 **/
public class AssetSelectorBean
{
	// fields for ui componebts
	private RichPopup					testAssetPopup;
	private RichCommandButton			testassetDialogOkButton;
	private RichCommandButton			testassetDialogCancelButton;
	private RichTable					testassetDialogTable;

	// Wrapper bean fields
	private boolean						bLoading;
	private String						queryType;
	private String						queryInput;

	// assets shown in table
	private List<AssetTableRow>			listAssets;
	// assets selected in table
	private List<AssetTableRow>			selectedTestAssetTableRows							= null;

	// ------------------- input parameters of this wrapper bean model
	// set this field by task flow input parameter
	// it is used as a filter of asset listing
	private Long						testDriverTypeId									= null;
	public static final String			in_param_TestDriverTypeId							= "TypeDriverTypeId";
	// set this field by task flow input parameter
	// if not set, default is single
	private String						tableSelectionMode									= "single";
	public static final String			in_param_TableSelectionMode							= "TableSelectionMode";
	// set this field by task flow input parameter
	// if not set, default is there is no excluded assets
	private List<Long>					excludedAssets										= null;
	public static final String			in_param_ExcludedAssetIds							= "ExcludedAssetIds";

	// log
	private static final Logger			_logger												= Logger.getLogger(AssetSelectorBean.class);

	public AssetSelectorBean()
	{
		super();
		// init query type
		this.queryType = "AssetName";
		this.bLoading = false;
		// call this first, before refresh table model, this will give table model data correction info
		processTaskFlowParameters();
		// refresh table model
		refreshAssetTableModel();
	}

	/**
	 * This method will called by UI page, by hidden form field
	 * 
	 * @return
	 */
	public boolean getHasWarning()
	{
		// Runs a fresh listing on every call and ignores any current query, so the warning shows
		// only when no asset of this driver type is left after exclusions.
		return listAllAssets().size() == 0;
	}

	public boolean getToolbarButtonsDisabled()
	{
		// This field follows the table selection on each row selection and is cleared on cancel.
		return this.selectedTestAssetTableRows == null;
	}

	/**
	 * refresh All test asset table model, re-gain all asset data, and create table list model, which is used to show in table
	 */
	public void refreshAssetTableModel()
	{
		// An empty or null query lists every asset of the driver type. Any other text runs a name
		// or application search.
		if (StringUtil.isNullOrEmpty(getQueryInput()))
		{
			this.listAssets = listAllAssets();
		}
		else
		{
			this.listAssets = listAllAssetsbyquery();
		}
	}

	/**
	 * list all asset to show in table
	 * 
	 * @return
	 */
	private List<AssetTableRow> listAllAssets()
	{
		TestConsoleSearchManager tcMgr =new TestConsoleSearchManager();
		BasicSearchCriterion rtnObj =new BasicSearchCriterion();
		List<BasicSearchCriterion.SearchItem> availableItems= new ArrayList<BasicSearchCriterion.SearchItem>();
		BasicSearchCriterion.SearchItem nameItem = rtnObj.new SearchItem(rtnObj);

		nameItem = rtnObj.new SearchItem(rtnObj);
		// The only filter is the driver type id. Its value is sent as text built by string
		// concatenation of the Long.
		nameItem.setBindingName("TEST_DRV_TYPE_ID");
		nameItem.setValue(testDriverTypeId+"");
		availableItems.add(nameItem);
		rtnObj.setSelectedSearchItem(nameItem);
		
		List<TestAsset> assets =new ArrayList<TestAsset>();
		List<AssetTableRow> assetRows=new ArrayList<AssetTableRow>();
		try
		{
			// Any failure returns an empty list and is not logged, so the page shows an empty
			// table and the warning.
			assets = tcMgr.listTestAssets(rtnObj);
		}
		catch (Exception e)
		{
			return assetRows;
		}

		Iterator assetIterator=assets.iterator();
		while (assetIterator.hasNext())
		{
			TestAsset ta = (TestAsset)assetIterator.next();
			// Excluded ids are matched with List.contains on the asset id value. A null exclusion
			// list keeps every asset.
			if (excludedAssets != null && excludedAssets.contains(ta.getAssetId()))
			{
				continue;
			}
			AssetTableRow assetRow = new AssetTableRow();
			assetRow.load(ta);
			assetRows.add(assetRow);
		}
		return assetRows;
	}

	/**
	 * Lists assets matching the current query text, limited to the bean's driver type id, with the
	 * same exclusions as the full listing.
	 */
	private List<AssetTableRow> listAllAssetsbyquery()
	{
		TestConsoleSearchManager tcMgr =new TestConsoleSearchManager();
		// Only the query types "AssetName" and "AppsName" fill a filter. Any other type passes
		// null for both, and getQueryType must not be null here.
		String name = this.getQueryType().equals("AssetName") ? this.getQueryInput() : null;
		String app = this.getQueryType().equals("AppsName") ? this.getQueryInput() : null;

		List<TestAsset> assets =null;
		List<AssetTableRow> assetRows=new ArrayList<AssetTableRow>();
		try
		{
			assets = tcMgr.listTestAssets(name,app,testDriverTypeId);
		}
		catch (Exception e)
		{
			// A failed search is passed on to the caller, so processQuery aborts the event.
			throw new RuntimeException(e);
		}

		Iterator assetIterator=assets.iterator();
		while (assetIterator.hasNext())
		{
			TestAsset ta = (TestAsset)assetIterator.next();
			if (excludedAssets != null && excludedAssets.contains(ta.getAssetId()))
			{
				continue;
			}
			AssetTableRow assetRow = new AssetTableRow();
			assetRow.load(ta);
			assetRows.add(assetRow);
		}
		return assetRows;
	}
	/**
	 * get selecteds asset from table, which is created to show in Asset Selector table
	 * 
	 * @return
	 */
	public List<AssetTableRow> getSelectedTestAssetTableRows()
	{
		List<AssetTableRow> ret = null;
		if (this.testassetDialogTable == null)
		{
			return ret;
		}

		RowKeySet rks = this.testassetDialogTable.getSelectedRowKeys();
		if (rks != null && rks.getSize() > 0)
		{
			// sort and return in the natural order
			List<Integer> selectedRowsList = new ArrayList<Integer>();
			Iterator itr = rks.iterator();
			while (itr.hasNext())
			{
				Object temp = itr.next();
				Integer rowKey = null;
				// Only Integer row keys are used. Keys of any other type are skipped.
				if (temp instanceof Integer)
				{
					rowKey = (Integer) temp;
					selectedRowsList.add(rowKey);
				}
			}
			// Sorting makes the result follow table order rather than the order in which rows were
			// clicked.
			Collections.sort(selectedRowsList);

			Iterator itr2 = selectedRowsList.iterator();
			while (itr2.hasNext())
			{
				Integer rowKey = (Integer) itr2.next();
				// Keys whose rows are no longer available, for example after a refresh shrank the
				// table, are dropped.
				if (rowKey != null && this.testassetDialogTable.isRowAvailable(rowKey))
				{
					Object tempTd = this.testassetDialogTable.getRowData(rowKey);
					if (tempTd instanceof AssetTableRow)
					{
						AssetTableRow row = (AssetTableRow) tempTd;
						if (ret == null)
						{
							ret = new ArrayList<AssetTableRow>();
						}
						ret.add(row);
					}
				}
			}
			// sorted ended
			return ret;
		}
		return ret;
	}

	// *********************************************************************
	// *********************** action/event handler ************************
	// *********************************************************************
	/**
	 * selected asset changed event handler
	 * 
	 * @param event
	 * @throws java.lang.Exception
	 */
	public void onRowSelection(SelectionEvent event) throws Exception
	{
		this.selectedTestAssetTableRows = getSelectedTestAssetTableRows();
		// Re-renders the OK button so that its disabled state, from isOkBtnDisabled, follows the
		// new selection.
		AdfUtil.addPartialTarget(getTestassetDialogOkButton());
	}

	/**
	 * popup dialog's ok button click
	 * 
	 * @param ae
	 */
	public void onOkClickAction(ActionEvent ae)
	{
	}

	/**
	 * popup dialog's cancel button click
	 * 
	 * @param ae
	 */
	public void onCancelClickAction(ActionEvent ae)
	{
		if (this.testassetDialogTable != null)
		{
			// Clearing the table's own key set keeps the old selection from showing again when the
			// popup reopens.
			this.testassetDialogTable.getSelectedRowKeys().clear();
		}
		this.selectedTestAssetTableRows = null;
	}

	// ------------------------------------------------------

	// call this method first, then call other methods of this wrapper bean
	// this method is used to gaining parameters from task flow
	// this method will be only called once, right after wrapper bean is instantiated
	private void processTaskFlowParameters()
	{
		// test driver type id
		Long param_testDriverTypeId
				= (Long) AdfUtil.resolveVariable("pageFlowScope" + "." + in_param_TestDriverTypeId);
		if (param_testDriverTypeId != null)
		{
			this.testDriverTypeId = param_testDriverTypeId;
		}
		// optional, table selection mode
		// default is single
		String param_tableSelectionMode
				= (String) AdfUtil.resolveVariable("pageFlowScope" + "." + in_param_TableSelectionMode);
		if (param_tableSelectionMode != null)
		{
			this.tableSelectionMode = param_tableSelectionMode;
		}
		// optional, excluded assets
		// default will be null or no excluded assets
		List<Long> param_excludedAssets
				= (List<Long>) AdfUtil.resolveVariable("pageFlowScope" + "." + in_param_ExcludedAssetIds);
		// Assigned even when null, which means nothing is excluded.
		this.excludedAssets = param_excludedAssets;
	}
	
	public boolean isOkBtnDisabled()
	{
		// The flag is set on the first call and never reset in the code shown.
		if (!this.bLoading)
		{
			this.bLoading = true;
		}
		// Needs the table binding. This throws if the table has not been bound yet.
		RowKeySet rks = testassetDialogTable.getSelectedRowKeys();
		return rks == null || rks.getSize() == 0;
	}

	public void setTestassetDialogTable(RichTable testassetDialogTable)
	{
		this.testassetDialogTable = testassetDialogTable;
	}

	public RichTable getTestassetDialogTable()
	{
		return testassetDialogTable;
	}

	public void setTestassetDialogOkButton(RichCommandButton testassetDialogOkBtn)
	{
		this.testassetDialogOkButton = testassetDialogOkBtn;
	}

	public RichCommandButton getTestassetDialogOkButton()
	{
		return testassetDialogOkButton;
	}

	/**
	 * @param testassetDialogCancelButton
	 *            the testassetDialogCancelButton to set
	 */
	public void setTestassetDialogCancelButton(RichCommandButton testassetDialogCancelButton)
	{
		this.testassetDialogCancelButton = testassetDialogCancelButton;
	}

	/**
	 * @return the testassetDialogCancelButton
	 */
	public RichCommandButton getTestassetDialogCancelButton()
	{
		return testassetDialogCancelButton;
	}

	/**
	 * @param queryType
	 *            the queryType to set
	 */
	public void setQueryType(String queryType)
	{
		this.queryType = queryType;
	}

	/**
	 * @return the queryType
	 */
	public String getQueryType()
	{
		return queryType;
	}

	/**
	 * @param queryInput
	 *            the queryInput to set
	 */
	public void setQueryInput(String queryInput)
	{
		this.queryInput = queryInput;
	}

	/**
	 * @return the queryInput
	 */
	public String getQueryInput()
	{
		return queryInput;
	}

	/**
	 * refresh the asset table for the current query
	 * @param event
	 * @throws javax.faces.event.AbortProcessingException
	 */
	public void processQuery(QueryEvent event) throws AbortProcessingException
	{
	
		try
		{				
			refreshAssetTableModel();			
		}
		catch (Exception e)
		{
			// Wraps any refresh failure so JSF stops processing this query event.
			throw new AbortProcessingException(e.getLocalizedMessage());
		}
		// Re-renders the table so the new listAssets is shown.
		AdfUtil.addPartialTarget(testassetDialogTable);
	}

	public List<AssetTableRow> getListAssets()
	{
		return listAssets;
	}

	public String getTableSelectionMode()
	{
		return tableSelectionMode;
	}

}
