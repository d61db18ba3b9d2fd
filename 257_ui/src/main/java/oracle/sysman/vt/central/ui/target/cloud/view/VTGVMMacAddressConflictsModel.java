/*
 * Loads and holds the guest VM MAC address conflict rows for a view-scoped page. initializeData
 * reads the total conflict count and then fetches the rows that match searchCriteriaBean, capped
 * at the search row limit; reset and processSearchFilterRequest run those fetches again.
 * maxRowMessage is set only when the capped result looks truncated and is cleared otherwise. A
 * failed fetch shows an error dialog.
 */
package oracle.sysman.vt.central.ui.target.cloud.view;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.util.search.SearchUtil;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vt.central.model.home.applicationModule.GVMMacAddConflictsDataBean;
import oracle.sysman.vt.central.model.home.applicationModule.VTHomeDataStore;
import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;

/**
 * This class holds the model data for the VT GVMMacAddress conflicts.
 */
public class VTGVMMacAddressConflictsModel extends EMObject 
  {
    private List<GVMMacAddConflictsDataBean> filteredResults = null;
    private GVMMacAddConflictsDataBean searchCriteriaBean = null;
    private int maxRowCount = 0;
    private int totalNumOfRecords = 0;
    private String maxRowMessage = null;
    
    /**
     * @see oracle.sysman.emSDK.model.EMObject#initializeData()
     */
    @Override
    public void initializeData() 
      {
       filteredResults = new ArrayList<GVMMacAddConflictsDataBean>();
       searchCriteriaBean = new GVMMacAddConflictsDataBean();
       // The row limit must be set before fetching, because the fetch passes it as the cap and
       // compares the result against it. The count is read before the rows so that the truncation
       // test sees a current total.
       setMaxRowCount(SearchUtil.getMaxNumRows());
       //Find out total num of Mac address conflicts
       fetchNumberOfConflicts();
       //Fetch results up to the max row count
       fetchGvmMacAddressConflicts();
      }

    private void fetchNumberOfConflicts()
    {
      VTHomeDataStore dataStore = new VTHomeDataStore();
      totalNumOfRecords = dataStore.getNumberOfMACAddressConflicts(); 
    }
    
    
    /**
     * Refreshes both the total count and the rows, using the current search criteria.
     */
    public void reset()
      {
        fetchNumberOfConflicts();
        fetchGvmMacAddressConflicts();
      }
    
    private void fetchGvmMacAddressConflicts() 
      {
       VTHomeDataStore dataStore = new VTHomeDataStore();
       
       try 
         {
          filteredResults = dataStore.getConflictingGVMResults(searchCriteriaBean, getMaxRowCount());
          String message = null;
          // Example: with a limit of 100, a total of 250 and 100 rows returned, the message
          // reports 100. A limit of 0 never produces a message. The total counts all conflicts,
          // not only the filtered ones.
          if(getTotalNumOfRecords() > getMaxRowCount() && (getConflictsListSize() == getMaxRowCount()) && (getMaxRowCount() > 0))
          {
            String maxCount = Integer.toString(getMaxRowCount());
            message = VtCentralUiUtil.getVtCentralUIMsg("MAXIMUM_ROWS_DETAIL", new Object[] { maxCount });
            setMaxRowMessage(message);
          }
         else
           setMaxRowMessage(null);
         } 
       catch (SQLException e)
         {
          // The SQLException is thrown before the assignment, so filteredResults and maxRowMessage
          // keep their earlier values.
          String message = VtCentralUiUtil.getVtCentralUIMsg("GVM_MAC_ADD_CONFLICTS_FETCH_ERROR");
          AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true );
         }
      }
    
    
    public List<GVMMacAddConflictsDataBean> getFilteredResults() 
      {
       return filteredResults;
      }
    
    
    public int getConflictsListSize() 
      {
       // Relies on initializeData having replaced the null initial list.
       return filteredResults.size();
      }

    /**
     * Reruns only the row fetch, so totalNumOfRecords keeps the value from the last reset or
     * initialization.
     */
    public void processSearchFilterRequest()
      {
       fetchGvmMacAddressConflicts();   
      }
    
    /**
     * Storing the criteria does not fetch; the new values take effect on the next search or reset.
     */
    public void setSearchCriteriaBean(GVMMacAddConflictsDataBean searchCriteriaBean) 
      {
       this.searchCriteriaBean = searchCriteriaBean;   
      }
    
    
    public GVMMacAddConflictsDataBean getSearchCriteriaBean()
      {
       return searchCriteriaBean;
      }
    
  public void setMaxRowCount(int maxRowCount) 
     {
      this.maxRowCount = maxRowCount;
     }

 public int getMaxRowCount()
    {
     return maxRowCount;
    }

 public void setTotalNumOfRecords(int resultsCount) {
   this.totalNumOfRecords = resultsCount;
 }

 public int getTotalNumOfRecords() {
   return totalNumOfRecords;
 }
 
 public void setMaxRowMessage(String maxRowMessage) {
   this.maxRowMessage = maxRowMessage;
 }
 
 public String getMaxRowMessage() {
   return maxRowMessage;
 }
}
