/*
 * Handles request events for table searches. It reads the query parameters, sends an addRows event
 * aimed at this table to the search's handleAddRows with the requested row count, and then copies
 * the single selected row index from the request into the search. The add-rows forward is returned
 * if one was produced; otherwise control passes to AbstractSearchController.
 */
package oracle.sysman.emgc.provision.ui.model.search.table;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.beans.table.SelectionUtils;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emgc.provision.ui.controller.AbstractProvisioningPageHandler;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.model.search.AbstractSearch;
import oracle.sysman.emgc.provision.ui.model.search.AbstractSearchController;
import oracle.sysman.emgc.provision.util.LocalizedException;

public abstract class AbstractTableSearchController extends AbstractSearchController
{
   protected static final String EVENT_TYPE_KEY = "event";
   public static final String ADD_ROWS_EVENT_TYPE_KEY = "addRows";
   public static final String SOURCE_KEY = "source";

   private static final String NUMB_ROWS_ADDED_KEY = "size";

   /**
    * Default constructor
    */
   public AbstractTableSearchController()
   {
      super();
   }

   public PageForward handleSearchEvent(PageInfo pageInfo, AbstractSearch search)
         throws LocalizedException
   {
      // The search must be an AbstractTableSearch. Any other type makes this cast throw
      // ClassCastException.
      AbstractTableSearch tableSearch = (AbstractTableSearch) search;

      if (ProvisionContext.LOGGER.isDebugEnabled())
         ProvisionContext.LOGGER.debug("AbstractTableSearchController.handleSearchEvent for "
            + tableSearch.getTableName());

      // placeholder for return value
      PageForward nextPage = null;

      Map queryParams = pageInfo.getQueryParams();

      // With no query parameters there is no event to read, so neither the add-rows step nor the
      // selection update runs.
      if (null == queryParams)

         return super.handleSearchEvent(pageInfo, search);

      String eventType = AbstractProvisioningPageHandler.getEventType(queryParams);

      String source = null;

      // the root password confirmation field is mapped to the user list table
      if (queryParams.containsKey("NAME_RootPasswordConf"))
         source = "NAME_UserList";
      else
         source = (String) queryParams.get(AbstractTableSearchController.SOURCE_KEY);

      // The "size" parameter may be absent, in which case rowsAdded is null.
      String rowsAdded = (String) queryParams.get(AbstractTableSearchController.NUMB_ROWS_ADDED_KEY);

      // All three must hold: the event is addRows, a source is present, and the source equals this
      // table's name. For example, event=addRows, source=T, size=3 on table T leads to
      // handleAddRows(pageInfo, 3).
      if ((AbstractTableSearchController.ADD_ROWS_EVENT_TYPE_KEY.equals(eventType))
            && (null != source) && (null != tableSearch) && (source.equals(tableSearch.getTableName())))
      {
         if (ProvisionContext.LOGGER.isDebugEnabled())
            ProvisionContext.LOGGER.debug("Add rows to " + source);

         // Defaults to one row. A missing size makes parseInt throw, the exception is logged and
         // caught, and rows stays 1.
         int rows = 1;
         try
         {
            rows = Integer.parseInt(rowsAdded);

         }
         catch (Exception err)
         {
            ProvisionContext.LOGGER.warn("size is not a valid integer: '" + rowsAdded + "'", err);
         }

         nextPage = tableSearch.handleAddRows(pageInfo, rows);
      }

      if (null != tableSearch)
      {
         HttpServletRequest request = pageInfo.getServletRequest();

         @SuppressWarnings("deprecation")
         ServletRequestDataSet dataSet = new ServletRequestDataSet(request,
               tableSearch.getTableName());

         if (null != dataSet)
         {
            int selIndex = SelectionUtils.getSelectedIndex(dataSet);

            // Only a non-negative index is applied. Otherwise the earlier selection is kept,
            // whereas setSelectionFromFormSubmission clears it in multi-select mode.
            if (selIndex >= 0)
               tableSearch.setSelection(selIndex);
         }
      }

      // A null forward, such as from the base handleAddRows, hands the request to the superclass.
      return (null == nextPage) ? super.handleSearchEvent(pageInfo, search) : nextPage;
   }
}
