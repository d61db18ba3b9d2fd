/*
 * Keeps the paging and selection state of a table-backed search and hands it to the UIX rendering
 * layer through string keys. The constructors seed the column configuration, table name, page
 * size, first visible row and selection, and the copy constructor carries all of these over.
 * setSelectionFromFormSubmission reads the row selection posted for this table from the servlet
 * request, and selectValue answers rendering-time lookups, passing any unknown key to
 * AbstractSearch. handleAddRows is a hook: this version only logs a warning and returns null, and
 * the controller treats null as "no forward of its own".
 */
package oracle.sysman.emgc.provision.ui.model.search.table;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.action.FireAction;
import oracle.cabo.ui.beans.table.SelectionUtils;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.model.search.AbstractSearch;
import oracle.sysman.emgc.provision.ui.model.search.AbstractSearchCriteria;
import oracle.sysman.emgc.provision.ui.model.search.SelectionButton;
import oracle.sysman.emgc.provision.util.LocalizedException;

public abstract class AbstractTableSearch extends AbstractSearch
{

   /**
    * Keys asked for by the rendering layer through selectValue. The index keys get 1-based values,
    * except the last index.
    */
   private static final String LAST_INDEX_KEY = "lastIndexKey";
   private static final String FIRST_INDEX_KEY = "firstIndexKey";
   private static final String FIRST_VISIBLE_INDEX_KEY = "firstVisibleIndexKey";
   private static final String BLOCK_SIZE_KEY = "blockSizeKey";

   private static final String COLUMN_HEADER_DATA_KEY = "columnHeaderData";
   private static final String COLUMN_FORMATS_KEY = "columnFormats";
   private static final String TABLE_NAME_KEY = "tableName";

   public static final String SELECTION_EVENT_KEY = "selection";

   private static final String CLIENT_ACTION_KEY = "clientAction";

   private final TableColumnData[] _columnConfig;
   private int _maxResultsOnPage;
   private int _firstIndex;
   private int _firstVisibleIndex;
   private int _lastIndex;
   private String _tableName;

   protected AbstractTableSearch(TableColumnData[] columnConfig, String tableName, int maxResultsOnPage)
   {
      // A first visible index of -1 renders as 0 under FIRST_VISIBLE_INDEX_KEY. A selection of -1
      // is the same value setSelectionFromFormSubmission uses when no row is checked.
      this(columnConfig, tableName, null, null, null, -1, -1, maxResultsOnPage);
   }

   protected AbstractTableSearch(TableColumnData[] columnConfig, String tableName,
         AbstractSearchCriteria tableFilter, ListResultDataSet resultData, int maxResultsOnPage)
   {
      // No buttons, and the first row is both visible and selected: first visible index 0 renders
      // as 1.
      this(columnConfig, tableName, null, tableFilter, resultData, 0, 0, maxResultsOnPage);
   }

   protected AbstractTableSearch(int maxResultsOnPage)
   {
      this(null, null, null, null, null, -1, -1, maxResultsOnPage);
   }

   /**
    * 
    * Public constructor
    * 
    * @param columnConfig
    * @param tableName
    * @param buttons
    * @param tableFilter
    * @param resultData
    * @param firstVisibleIndex
    * @param selectedIndex
    * @param maxResultsOnPage
    */
   public AbstractTableSearch(TableColumnData[] columnConfig, String tableName,
         SelectionButton[] buttons, AbstractSearchCriteria tableFilter, ListResultDataSet resultData,
         int firstVisibleIndex, int selectedIndex, int maxResultsOnPage)
   {
      super(tableFilter, resultData, buttons);
      _columnConfig = columnConfig;
      _tableName = tableName;

      // Called through super, so AbstractSearch's setSelection runs even if a subclass overrides
      // it before its own fields are set.
      super.setSelection(selectedIndex);
      _maxResultsOnPage = maxResultsOnPage;
      _firstVisibleIndex = firstVisibleIndex;
      _firstIndex = 0;
      // last index not yet known
      _lastIndex = -2;

   }

   /**
    * Clone constructor
    * 
    * @param other
    */
   protected AbstractTableSearch(AbstractTableSearch other)
   {
      super(other);

      _tableName = other._tableName;
      // The column configuration array reference is shared with the source object, not copied.
      _columnConfig = other._columnConfig;
      _maxResultsOnPage = other._maxResultsOnPage;
      _firstIndex = other._firstIndex;
      _lastIndex = other._lastIndex;
      _firstVisibleIndex = other._firstVisibleIndex;
   }

   public String getTableName()
   {
      return _tableName;
   }

   /**
    * @return the tableFilter
    */
   public final AbstractSearchCriteria getTableSearchCriteria()
   {
      // Returns the criteria that the constructors passed to AbstractSearch as tableFilter.
      return _searchCriteria;
   }

   public int getMaxResultsOnPage()
   {
      return _maxResultsOnPage;
   }

   public void setMaxResultsOnPage(int maxResultsOnPage)
   {
      _maxResultsOnPage = maxResultsOnPage;
   }

   public int getFirstIndex()
   {
      return _firstIndex;
   }

   public void setFirstIndex(int firstIndex)
   {
      _firstIndex = firstIndex;
   }

   public int getFirstVisibleIndex()
   {
      return _firstVisibleIndex;
   }

   public void setFirstVisibleIndex(int firstVisibleIndex)
   {
      _firstVisibleIndex = firstVisibleIndex;
   }

   public int geLastIndex()
   {
      // Still -2 until setLastIndex is called.
      return _lastIndex;
   }

   public void setLastIndex(int lastIndex)
   {
      _lastIndex = lastIndex;
   }

   /**
    * 
    * @param pageInfo
    */
   @SuppressWarnings("deprecation")
   public void setSelectionFromFormSubmission(PageInfo pageInfo)
   {
      // nothing to do if the selection mode is not set
      if (getMultiSelect() == null)
         return;

      // Form parameters are read under the table name, so each table on a page keeps its own
      // selection.
      HttpServletRequest request = pageInfo.getServletRequest();

      ServletRequestDataSet selectionData = new ServletRequestDataSet(request, getTableName());

      if (selectionData != null)
      {
         if (Boolean.TRUE.equals(getMultiSelect()))
         {
            // In multi-select mode, a null or empty index array clears the selection to -1 rather
            // than keeping the old one.
            int[] selIndices = SelectionUtils.getSelectedIndices(selectionData);
            if (selIndices != null && selIndices.length > 0)
            {
               setSelection(selIndices);
            }
            else
            {
               setSelection(-1);
            }
         }
         else
         {
            // for single select just set the selected row index
            setSelection(SelectionUtils.getSelectedIndex(selectionData));
         }
      }
   }

   public Object selectValue(RenderingContext rc, Object key)
   {
      Object result = null;
      try
      {
         // Each key is compared by calling equals on the constant, so a null key drops through to
         // the superclass lookup.
         if (TABLE_NAME_KEY.equals(key))
         {
            result = _tableName;
         }
         else if (COLUMN_HEADER_DATA_KEY.equals(key))
         {
            // The header key and the formats key both return a data set over the same column
            // configuration array.
            result = new ArrayDataSet(_columnConfig);
         }
         else if (COLUMN_FORMATS_KEY.equals(key))
         {
            result = new ArrayDataSet(_columnConfig);
         }
         else if (BLOCK_SIZE_KEY.equals(key))
         {
            result = new Integer(_maxResultsOnPage);
         }
         else if (FIRST_INDEX_KEY.equals(key))
         {
            // Indices are stored 0-based and rendered 1-based. For example, _firstIndex 0 is
            // rendered as 1.
            result = new Integer(_firstIndex + 1);
         }
         else if (FIRST_VISIBLE_INDEX_KEY.equals(key))
         {
            result = new Integer(_firstVisibleIndex + 1);
         }
         else if (LAST_INDEX_KEY.equals(key))
         {
            result = new Integer(_lastIndex);
         }
         else if (CLIENT_ACTION_KEY.equals(key))
         {
            // Builds the client-side selection action: event name "selection", with this table's
            // name as its source.
            FireAction action = new FireAction(SELECTION_EVENT_KEY, true);
            action.setSource(_tableName);
            result = action;
         }
         else
         {
            result = super.selectValue(rc, key);
         }
      }
      catch (Exception err)
      {
         // Any failure is logged, and the value held so far (usually null) is still returned.
         rc.getErrorLog().logError(err);
      }
      return result;
   }

   public PageForward handleAddRows(PageInfo pageInfo, int rows) throws LocalizedException
   {
      // Default for tables that offer no add-rows support. It returns null, so
      // AbstractTableSearchController falls back to the superclass handler.
      ProvisionContext.LOGGER.warn("No handleAddRows implemented for table, '" + getTableName()
         + "'");

      return null;
   }

}
