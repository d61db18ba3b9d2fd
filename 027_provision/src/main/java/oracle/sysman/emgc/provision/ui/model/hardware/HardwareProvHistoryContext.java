/*
 * Holds the model behind the read-only provisioning history page of one hardware server. The
 * constructor stores the host, the server URN and the paging indexes, then turns the history's
 * assignments into two parallel row arrays through createProvHistoryData. The view layer reads
 * everything through selectValue by string key, which shifts the first indexes to one-based
 * display values and passes unknown keys to the parent. The single OK button discards this context
 * and returns to the selected subtab page.
 */
package oracle.sysman.emgc.provision.ui.model.hardware;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignment;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentState;
import oracle.sysman.emgc.provision.hardware.HardwareManagerFactory;
import oracle.sysman.emgc.provision.hardware.ProvisioningHistory;
import oracle.sysman.emgc.provision.ui.model.AbstractPageButton;
import oracle.sysman.emgc.provision.ui.model.AbstractPageContext;
import oracle.sysman.emgc.provision.ui.model.CreateEditViewType;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.util.LocalizedException;

public class HardwareProvHistoryContext extends AbstractPageContext
{   
    private final static HardwareManagerFactory FACTORY = HardwareManagerFactory.getInstance();  
    private final static String HISTORY_PROV_FORM_NAME = "provHistoryForm";
    private final static String HOSTNAME_KEY = "hostname";
    private final static String PROVISIONING_HISTORY_DATA = "provHistoryData";
    private final static String SELECTED_INDEX_KEY = "selectedIndexKey";
    private final static String LAST_INDEX_KEY="lastIndexKey";
    private final static String FIRST_INDEX_KEY = "firstIndexKey";
    private final static String FIRST_VISIBLE_INDEX_KEY = "firstVisibleIndexKey";
    private final static String BLOCK_SIZE_KEY = "blockSizeKey";
    public final static AbstractPageButton OK_BUTTON = new OkButton();
    private final static AbstractPageButton[] PAGE_BUTTONS = {OK_BUTTON};
        
    private String _hostname;
    private URN _serverUrn;
    private int _maxResultsOnPage;
    private int _firstIndex;
    private int _firstVisibleIndex;
    private int _lastIndex;
    private int _selectedIndex;
    private ProvisioningAssignmentState[] _assignStateTable;
    private HardwareProvHistTableItem[] _histTable;
    
    /**
     * 
     * <ul>
     * <li>Public constructor
     * </ul>
     * 
     * @param opType page create/edit/view type
     * @param hostname host name of the server
     * @param history Provisioning History containing LPAs and associated info
     * @param serverUrn URN of the server
     * 
     */
    public HardwareProvHistoryContext(final CreateEditViewType opType, final String hostname, 
        final ProvisioningHistory history, final URN serverUrn)
    {
        // The form name, the page label and the OK-only button array are fixed, so only the
        // create/edit/view type varies between instances.
        super(HISTORY_PROV_FORM_NAME, opType, HardwareModelRsrc.LBL_PROV_HISTORY_PAGE, PAGE_BUTTONS);
        _hostname = hostname;
        _serverUrn = serverUrn;
        //page
        _maxResultsOnPage = 25;
        // A null history leaves sentinel indexes instead of zeros, so through selectValue the
        // first indexes display as -1 (for example -2 + 1) and the last index as -1.
        if (null != history)
        {
            //zero based values
            _firstIndex = 0;
            _selectedIndex = 0;//just initialize it to first Index.  It gets set when user selects a row..
            _firstVisibleIndex = history.getStartIndex();
            // This is a count, not a zero-based position, and selectValue returns it unshifted, so
            // a history of 40 entries shows first index 1 and last index 40.
            _lastIndex = history.getHistoryCount();//total count
        }
        else
        {
            //zero based values
            //indicates table was never initialized, set to obviously incorrect number
            _firstIndex = -2;
            _selectedIndex = -2;
            _firstVisibleIndex = -2;
            _lastIndex = -1;
        }
        // This must run after _hostname is set, because the error log inside it names the host.
        createProvHistoryData(history);
    }
    
    /**
     * Copy constructor
     */
    public HardwareProvHistoryContext(HardwareProvHistoryContext other)
    {
        super(other);
        _hostname = other._hostname;
        _serverUrn = other._serverUrn;        
        //page
        _firstIndex = other._firstIndex;
        _firstVisibleIndex = other._firstVisibleIndex;
        _lastIndex = other._lastIndex;
        _selectedIndex = other._selectedIndex;
        
        _maxResultsOnPage = other._maxResultsOnPage;
        // Both arrays are shared by reference with the source context, not copied, so writing into
        // an element through either context changes what both show.
        _assignStateTable = other._assignStateTable;
        _histTable = other._histTable;
    }    
    
    /**
     * Both arrays are cleared first, so a null history, a null or empty assignment list, or a
     * failure all end with no rows rather than stale ones. Otherwise entry i of each array comes
     * from assignment i, so the two arrays stay the same length and in the same order.
     */
    public void createProvHistoryData(final ProvisioningHistory history)
    {
        _assignStateTable = null;
        _histTable = null;
        
        if (null == history)
        {
            return;
        }
        
        ProvisioningAssignment[] assgnList = history.getProvisioningAssignments();
        if (null != assgnList && assgnList.length > 0)
        {
            try
            {
                _assignStateTable = new ProvisioningAssignmentState[assgnList.length];
                _histTable = new HardwareProvHistTableItem[assgnList.length];
                for (int i=0; i < _assignStateTable.length; i++) 
                {
                    _assignStateTable[i] = assgnList[i].getEditableAssignment();
                    _histTable[i] = new HardwareProvHistTableItem(_assignStateTable[i]);
                } 
            }
            catch (Exception e)
            {
                // On any exception both arrays are reset to null, so a row set that was only
                // partly built is never kept.
                ProvisionContext.LOGGER.error("Could not build provisioning history rows for " + _hostname, e);
                _assignStateTable = null;
                _histTable = null;
            }
        }
    }
    
    
    /**
     * Get server URN
     * @return URN the server URN
     */
    public URN getServerUrn()
    {
        return _serverUrn;
    }

    /**
     * Get Host Name
     * @return String the host Name
     */
    public String getHostname()
    {
        return _hostname;
    }
       
    /**
     * Get the assignment state table
     * @return ProvisioningAssignmentState[] Assignment state table
     */
    public ProvisioningAssignmentState[] getAssgnStateHistTable()
    {
        return _assignStateTable;
    }
    
    /**
     * @param assgnStateTable
     */
    public void setAssgnStateHistTable(
        ProvisioningAssignmentState[] assgnStateTable) 
    {
        // Only the state array is replaced; the row items that selectValue shows are left as they
        // were.
        this._assignStateTable = assgnStateTable;
    }

    /**
    * Get the HW History Table
    * @return HardwareProvHistTableItem[] Hardware History table
    */
    public HardwareProvHistTableItem[] getHwHistTable()
    {
        return _histTable;
    }
    
    /**
    * @param histTable
    */
    public void setHwHistTable(HardwareProvHistTableItem[] histTable) 
    {
            this._histTable = histTable;
    }
        
    /**
     * Kept zero-based and returned unshifted under the selected-index key, unlike the first
     * indexes; -2 means no history was given.
     */
    public int getSelIndex()
    {
        return _selectedIndex;
    }
    
    public void setSelIndex(int selIndex)
    {
        _selectedIndex = selIndex;
    }
    
    /**
     * @return Returns the maxResultsOnPage.
     */
    public int getMaxResultsOnPage()
    {
        return _maxResultsOnPage;
    }
    
    /**
     * The constructor starts this at 25, and selectValue returns it under the block-size key.
     */
    public void setMaxResultsOnPage(int maxResultsOnPage)
    {
        _maxResultsOnPage = maxResultsOnPage;
    }

    /**
     * @return Returns the firstIndex.
     */
    public int getFirstIndex()
    {
        return _firstIndex;
    }
    
    public void setFirstIndex(int firstIndex)
    {
        _firstIndex = firstIndex;
    }

    /**
     * @return Returns the firstVisibleIndex.
     */
    public int getFirstVisibleIndex()
    {
        return _firstVisibleIndex;
    }
    
    public void setFirstVisibleIndex(int firstVisibleIndex)
    {
        _firstVisibleIndex = firstVisibleIndex;
    }

    /**
     * @return Returns the lastIndex.
     */
    public int getLastIndex()
    {
        return _lastIndex;
    }
    
    public void setLastIndex(int lastIndex)
    {
        _lastIndex = lastIndex;
    }
    /**
     * <ul>
     * <li>Returns a duplicate of this provisioning history page data
     * </ul>
     * 
     * @return a duplicate of this provisioning history page data
     * 
     */
    public final Object clone()
    {
        // Built through the copy constructor, so the duplicate shares the row arrays and the URN
        // with this context.
        return new HardwareProvHistoryContext(this);
    }
    
    public String getPage()
    {
       // The path is built from the inherited console path and equals the page the history button
       // forwards to.
       return new StringBuilder().append(_consolePath).append("/")
                   .append("provision/hardware/view_hardware_prov_history").toString();
        
    }
    
    /**
     * @see oracle.sysman.emgc.provision.ui.model.AbstractPageContext#selectValue(oracle.cabo.ui.RenderingContext, java.lang.Object)
     */
    public Object selectValue(RenderingContext rc, Object key)
    {
        Object result = null;

        try
        {
            // Keys are matched by equals against the string constants; any other key falls through
            // to the parent class.
            if (BLOCK_SIZE_KEY.equals(key))
            {
                result = new Integer(_maxResultsOnPage);
            }
            else if (FIRST_INDEX_KEY.equals(key))
            {
                // Stored zero-based, shown one-based: a stored 0 is displayed as 1.
                result = new Integer(_firstIndex + 1); //one based for display
            }
            else if (FIRST_VISIBLE_INDEX_KEY.equals(key))
            {
                result = new Integer(_firstVisibleIndex + 1); //one based for display
            }
            else if (LAST_INDEX_KEY.equals(key))
            {
                result = new Integer(_lastIndex);
            }
            else if (SELECTED_INDEX_KEY.equals(key))
            {
                result = new Integer(_selectedIndex);
            }               
            else if (HOSTNAME_KEY.equals(key))
            {
                result = _hostname;
            }
            else if (PROVISIONING_HISTORY_DATA.equals(key))
            {
                // With no rows, the key yields null rather than an empty data set.
                if (null == _histTable)
                {
                    result = null;
                }
                else
                {
                    result = new ArrayDataSet(_histTable);  
                }
            }
            else
            {
                result = super.selectValue(rc, key);
            }
        }
        catch (Exception err)
        {
            // Failures are written to the rendering context's error log and the method then
            // returns null instead of throwing.
            rc.getErrorLog().logError(err);
        }
        return result;
    }
    
    /**
     * The only button on this page; it is created once as a shared constant.
     */
    private static class OkButton extends AbstractPageButton
    {
        private OkButton()
        {
            super(HardwareModelRsrc.LBL_OK_BUTTON, HardwareModelRsrc.LBL_GENERIC_OK_BUTTON_DESC);
        }


		public PageForward handleClickEvent(AbstractPageContext pageContext, PageInfo pageInfo) 
		throws LocalizedException 
		{

            if (ProvisionContext.LOGGER.isDebugEnabled())
            {
                ProvisionContext.LOGGER.debug("OK button clicked on page, " + pageContext.getName());
            }

            // The context is looked up from the page info, and the level-one page that the history
            // button stored is cleared before the method returns the selected subtab page, so this
            // context is not kept after the user leaves.
            ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
               
            // Destroy the page object
            ctx.clearLevelOnePage();
                
            // Return to the previous page.
            return ctx.getSelectedSubtabPage();
		
			
		}		    
    }
}
