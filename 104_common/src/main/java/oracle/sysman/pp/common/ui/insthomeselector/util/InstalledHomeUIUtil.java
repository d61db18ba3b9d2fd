package oracle.sysman.pp.common.ui.insthomeselector.util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.core.util.table.GenDataObjectList;
import oracle.sysman.pp.common.ui.insthomeselector.beans.InstHomeData;
import oracle.sysman.pp.common.ui.insthomeselector.rb.InstHomeDetailsResourceID;

/**
 * A util class that has different utility methods doing some common tasks.
 *
 */
public class InstalledHomeUIUtil
{

  /**
   * populate GenDataObjectList from List of <CODE>InstHomeData</CODE>.
   * @param table GenDataObjectList which holds the data to be displayed to the user.
   * @param instHomeDataList the list of InstHomeData based on the filter
   */
  public static void populateTableDataFromList(GenDataObjectList table, List instHomeDataList)
  {
    DictionaryData aRow = null;
    InstHomeData data = null;

    if( table == null)
    {
      return;
    }

    //clearing all the data, and re populating it again.
    table.clear();

    // Empty or null input leaves the table empty.
    if( instHomeDataList == null || instHomeDataList.size() == 0)
    {
      //No input data found, return.
      return;
    }

    for(int i= 0; i < instHomeDataList.size(); i++)
    {
      // Null or non-InstHomeData entries are skipped, so the table may have fewer rows than the
      // list.
      if(instHomeDataList.get(i) == null  || !(instHomeDataList.get(i) instanceof InstHomeData))
      {
        continue;
      }

      data = (InstHomeData) instHomeDataList.get(i);


      aRow = new DictionaryData();

      // Row keys must match the COL_ names the table columns bind to.
      aRow.put(InstHomeDetailsResourceID.COL_HOST_NAME, data.getHostName());
      aRow.put(InstHomeDetailsResourceID.COL_HOME_LOC, data.getHomeLocation());
      aRow.put(InstHomeDetailsResourceID.COL_PLATFORM, data.getPlatform());
      aRow.put(InstHomeDetailsResourceID.COL_PRODUCT, data.getProducts());

      // Add the row.
      table.addItem(aRow);
      }

  }


   /**
     * Add the error messages to the request.
     *
     * @param request The http request
     * @param errorMessage The error message to be displayed
     *
     */
    public static void addErrorMessage(HttpServletRequest request, String errorMessage)
     {
       Map msgInfo = new HashMap();
       // The key names and values form a contract with the page that renders msgInfo.
       msgInfo.put("msgType", "error");
       msgInfo.put("errorMsg", errorMessage);
       msgInfo.put("render", Boolean.TRUE);
       // Replaces any msgInfo already on the request, so only the last error is shown.
       request.setAttribute("msgInfo", msgInfo);
     }

}
