package oracle.sysman.ssa.taas.ui.setup.rfs;

import javax.faces.event.AbortProcessingException;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.nav.RichCommandButton;
import oracle.adf.view.rich.event.QueryEvent;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.taas.model.rfs.ResultFileSystem;
import oracle.sysman.ssa.taas.ui.base.AbstractViewBean;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.util.ComponentReference;

/**
 * View class of the RFS list in selection page
 */
public class ResultFileSystemSelectorView extends AbstractViewBean
{
	private static Logger LOGGER = Logger.getLogger(ResultFileSystemSelectorView.class);

	@Override
	public Logger getLogger()
	{
		return LOGGER;
	} 
	
	public void processQuery(QueryEvent event) throws AbortProcessingException
	{
		// The query runs on the model's stored input, not on the event, so the input must already
		// be bound to the model when the event arrives.
		getViewModel().queryRfs(getViewModel().getQueryInput());
		
		// Clearing the selection after a new query stops a row key from the old result from
		// pointing at a different row in the filtered list.
		if (getRtRfsList().getSelectedRowKeys()!=null)
		{
			getRtRfsList().getSelectedRowKeys().clear();
		}
		
		// Both the table and the OK button are refreshed, since clearing the selection changes
		// whether OK is enabled.
		AdfUtil.addPartialTarget(getRtRfsList());
		AdfUtil.addPartialTarget(getRcbOK());
	}

	public void valueChangeListener(ValueChangeEvent valueChangeEvent)
	{
		
	}
	
	/**
	 * Event after the RFS is selected (not submitted)
	 * @param selectionEvent
	 */
	public void processRowSelection(SelectionEvent selectionEvent)
	{
		// Only the OK button is refreshed here; its disabled state is recomputed from the new
		// selection.
		AdfUtil.addPartialTarget(getRcbOK());
	}
	
	/**
	 * A method to indicate whether the OK button is disabled
	 * OK button is disabled if nothing is selected in the RFS table
	 * In that case, the User can only click on Cancel button
	 * @return if OK button is disabled
	 */
	public boolean isOkBtnDisabled()
	{
		// OK stays disabled while no row is selected or the selected row cannot be resolved to a
		// ResultFileSystem.
		return (getSelectedRfsFromTable()==null);
	}
	
	/**
	 * Based on selected RFS, retrieve the RFS and submit it to ViewModel bean
	 * @param ae
	 */
	public void onOkClickAction(ActionEvent ae)
	{
		getViewModel().setCurrentRfs(getSelectedRfsFromTable());
		// Selection is cleared after submitting, so reopening the selector starts with nothing
		// selected and OK disabled.
		getRtRfsList().getSelectedRowKeys().clear();
	}
	
	/**
	 * Clear the current RFS and unselect the RFS selected in the table
	 * @param ae
	 */
	public void onCancelClickAction(ActionEvent ae)
	{
		getViewModel().setCurrentRfs(null);
		getRtRfsList().getSelectedRowKeys().clear();
	}
	
	/**
	 * Retrieve selected RFS based on RFS table
	 * @return the selected RFS
	 */
	@SuppressWarnings({ "rawtypes", "cast" })
	private ResultFileSystem getSelectedRfsFromTable()
	{
		ResultFileSystem currentRow = null;
		
		// The table binding can be null before the component is bound; in that case nothing counts
		// as selected.
		if (getRtRfsList() == null)
		{
			return currentRow;
		}
		
		//Get selected RowKeySet
        RowKeySet rks = getRtRfsList().getSelectedRowKeys();
        
        if (rks != null  && rks.getSize() > 0)
        {
            // Only the first selected key is used, so the table is treated as single selection.
            Object temp = rks.iterator().next();
            Integer rowKey = null;
       
            // Row keys that are not Integers are ignored and yield no selection.
            if (temp instanceof Integer)
            {
                rowKey = (Integer) temp;
            }
        
            if (rowKey != null && getRtRfsList().isRowAvailable(rowKey))
            {
                // The row data comes from the table's selected row, while the key check only
                // confirms that the first selected key is present.
                Object tempRow = getRtRfsList().getSelectedRowData();
                if (tempRow instanceof ResultFileSystem)
                {
                	ResultFileSystem row = ((ResultFileSystem)tempRow);
                	currentRow = row;
                }
            }
        }
        
		return currentRow;
	}

	/**
	 * Retrieve current ViewModel bean for RFS selection
	 * @return the RFS selection ViewModel bean
	 */
	private static ResultFileSystemSelectorViewModel getViewModel()
    {
		// The model lives in page flow scope, so the view bean always reads the current flow's
		// instance rather than holding its own.
		return (ResultFileSystemSelectorViewModel) AdfUtil.resolveVariable(VIEW_MODEL_BEAN_ID);
    }

	/**
	 * Constant string used for finding RFS selection ViewModel bean
	 */
	private static final String VIEW_MODEL_BEAN_ID = "pageFlowScope.ssa_taas_rfs_SelectorViewModel";

	/**
	 * Properties sets for page elements
	 */
	private ComponentReference<RichTable> rtRfsList;  
	public void setRtRfsList(RichTable rtRfsList)
	{
		this.rtRfsList = setCompRef(rtRfsList);
	}
	
	public RichTable getRtRfsList()
	{
		return getComp(rtRfsList);
	}
	
	private ComponentReference<RichCommandButton> rcbOK;
	
	public void setRcbOK(RichCommandButton rcbOK)
	{
		this.rcbOK = setCompRef(rcbOK);
	}
	
	public RichCommandButton getRcbOK()
	{
		return getComp(rcbOK);
	}
}
