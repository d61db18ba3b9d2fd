/*
 * Pages component search results into a table model. The constructor passes a fixed column layout
 * and an initial list to the base table search. refresh() reads the criteria from the component
 * table filter, asks the component manager for every match, and cuts one page out of that array
 * with getComponentTableItems. It then resets the selection, the first visible index and the last
 * index. If the manager is null or the search throws, the result data is cleared to null instead.
 * selectValue answers the "localize" key with the shared resource object and hands every other key
 * to the base class.
 */
package oracle.sysman.emgc.provision.ui.model.component;

import java.text.DateFormat;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emgc.provision.component.ComponentException;
import oracle.sysman.emgc.provision.component.ComponentManager;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.component.ComponentSearchCriteria;
import oracle.sysman.emgc.provision.component.ComponentSummary;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.model.ResourceDataObject;
import oracle.sysman.emgc.provision.ui.model.search.SelectionButton;
import oracle.sysman.emgc.provision.ui.model.search.table.AbstractTableSearch;
import oracle.sysman.emgc.provision.ui.model.search.table.ListElementDataItem;
import oracle.sysman.emgc.provision.ui.model.search.table.ListResultDataSet;
import oracle.sysman.emgc.provision.ui.model.search.table.TableColumnData;

/**
 * The <code>AdvancedComponentSearch</code> class provides the list of component
 * search results.
 *
 */
public class AdvancedComponentSearch extends AbstractTableSearch
{
   /**
    * Table name passed to the base class; it names this table in the rendered page.
    */
   private static final String TABLE_NAME = "ComponentTable";

   /**
    * Shared factory that refresh() asks for a component manager on each call.
    */
   protected static final ComponentManagerFactory FACTORY = ComponentManagerFactory.getInstance();

   /**
    * Key that selectValue answers with RESOURCE_BUNDLE rather than delegating.
    */
   static final String LOCALIZE_KEY = "localize";
   static final ResourceDataObject RESOURCE_BUNDLE = new ResourceDataObject(CompModelRsrc.LOCALIZER);
   /**
    * Column headers in display order, all left aligned with a null third argument; their order
    * should match the values each ComponentTableItem supplies.
    */
   private static final TableColumnData[] COLUMN_SPECS = {
         new TableColumnData(CompModelRsrc.TREE_COL_NAME, TableColumnData.LEFT_ALIGNED, null),
         new TableColumnData(CompModelRsrc.TREE_COL_TYPE, TableColumnData.LEFT_ALIGNED, null),
         new TableColumnData(CompModelRsrc.TREE_COL_VERSION, TableColumnData.LEFT_ALIGNED, null),
         new TableColumnData(CompModelRsrc.TREE_COL_STATUS, TableColumnData.LEFT_ALIGNED, null),
         new TableColumnData(CompModelRsrc.TREE_COL_MATURITY, TableColumnData.LEFT_ALIGNED, null),
         new TableColumnData(CompModelRsrc.LBL_PRODUCT_NAME_PROMPT,
               TableColumnData.LEFT_ALIGNED, null),
         new TableColumnData(CompModelRsrc.LBL_PRODUCT_VERSION_PROMPT,
               TableColumnData.LEFT_ALIGNED, null),
         new TableColumnData(CompModelRsrc.TREE_COL_DESCRIPTION, TableColumnData.LEFT_ALIGNED, null)};

   /**
    * Constructor accepting a list of <code>SelectionButton</code>.
    * 
    * @param selectionButtons
    * @param tableFilter
    * @param list
    * @param firstVisibleIndex
    * @param selectedIndex
    * @param maxResultsOnPage
    */
   public AdvancedComponentSearch(SelectionButton[] selectionButtons,
         ComponentTableFilter tableFilter,
         ListElementDataItem[] list,
         int firstVisibleIndex,
         int selectedIndex,
         int maxResultsOnPage)
   {
      // Wraps the caller's array in a ListResultDataSet so the base class sees the same result
      // type that refresh() later installs.
      super(COLUMN_SPECS,
            TABLE_NAME,
            selectionButtons,
            tableFilter,
            new ListResultDataSet(list),
            firstVisibleIndex,
            selectedIndex,
            maxResultsOnPage);
   }

   /*
    * (non-Javadoc)
    * @see java.lang.Object#clone()
    */
   @Override
   public Object clone()
   {
      // Clones through the copy constructor, so all copied state comes from the base class copy.
      return new AdvancedComponentSearch(this);
   }

   /**
    * Copy constructor.
    * 
    * @param other input object
    */
   AdvancedComponentSearch(AdvancedComponentSearch other)
   {
      super(other);
   }

   /**
    * This method is to get the result data set based on the search criteria.
    */
   @Override
   public void refresh()
   {
      // Guarded so the debug string is only logged when debug logging is on.
      if (ProvisionContext.LOGGER.isDebugEnabled())
      {
         ProvisionContext.LOGGER.debug("ComponentTableEditor.refresh");
      }

      try
      {
         ComponentManager compMgr = FACTORY.getComponentManager();
         // The cast holds as long as the filter given to the base class is a ComponentTableFilter,
         // as the public constructor requires.
         ComponentSearchCriteria searchCriteria = ((ComponentTableFilter) getTableSearchCriteria()).getSearchCriteria();

         //Get the total component results and display maxResultsOnPage from startIndex.
         if (compMgr != null)
         {
            // Fetch Components from repository and display in Table.
            ComponentSummary[] componentsFetched = compMgr.findComponents(searchCriteria);
            // findComponents returns every match; the page is sliced here using the criteria's
            // start index and page size.
            ComponentTableItem[] items = getComponentTableItems(componentsFetched,
                  searchCriteria.getStartIndex(),
                  searchCriteria.getMaxResults());
            setResultData(new ListResultDataSet(items));
            // Selects the first row of the new page; the page starts at the criteria's start
            // index, and the last index is the full match count, which the base class can use for
            // paging.
            setSelection(0);
            setFirstVisibleIndex(searchCriteria.getStartIndex());
            setLastIndex(componentsFetched.length);
            return;
         }
         //Just in case it was returned null
         ProvisionContext.LOGGER.error("Got null ComponentManager in getComponentManager");
      }
      catch (ComponentException e)
      {
         ProvisionContext.LOGGER.error("ComponentException while getting data from backend", e);
      }
      // Reached only on failure, because the success path returns early; clearing the data keeps
      // an old page from showing.
      setResultData(null);

   }

   /**
    * This method returns the array of the <code>ComponentTableItem</code> 
    * from Array of Component Summaries for the passed in startindex.
    * The number of items returned depends on the maxResults.
    * 
    * @param componentsFetched
    * @param startIndex
    * @param maxResults
    * @return
    */
   private ComponentTableItem[] getComponentTableItems(
         ComponentSummary[] componentsFetched, int startIndex,
         int maxResults)
   {
      int totalComps = componentsFetched.length;
      int numberOfItems = 0;
      // Examples with 25 matches: start 0 and max 10 gives 10 items; start 20 and max 10 fails the
      // test and gives 25-20 = 5; start 30 gives max(0, -5) = 0.
      if (maxResults + startIndex < totalComps)
      {
         numberOfItems = maxResults;
      }
      else
      {
         // A start index past the end yields an empty page rather than a negative count.
         numberOfItems = Math.max(0, totalComps - startIndex);
      }
      ComponentTableItem[] list = new ComponentTableItem[numberOfItems];
      // One medium date and time formatter per call, in the default locale, formats each last
      // modified time.
      DateFormat fmt = DateFormat.getDateTimeInstance(
            DateFormat.MEDIUM ,
            DateFormat.MEDIUM);

      // i walks the source array from startIndex, and i - startIndex is the slot in the page
      // array, from 0 to numberOfItems - 1.
      for (int i = startIndex; i - startIndex <numberOfItems ; i++)
      {
         ComponentSummary compSummary = componentsFetched[i];
         // The last two arguments pass the row's position within the page and the page size.
         ComponentTableItem curr = new ComponentTableItem(
                  compSummary.getUrn(),
                  null,
                  compSummary.getDisplayName(), 
                  compSummary.getType(), 
                  compSummary.getVersion(), 
                  compSummary.getState(),
                  compSummary.getMaturity(), 
                  compSummary.getCreator(),
                  fmt.format(compSummary.getLastModifiedTime()),
                  compSummary.getProductName(),
                  compSummary.getProductVersion(),
                  compSummary.getDescription(),
                  i - startIndex, maxResults);
         // Add directoryName of the component 
         String directoryname = compSummary.getDirectoryName();
         curr.setDirectoryName(directoryname);
         list[i - startIndex] = curr;
      }

      return list;
   }

   /*
    * (non-Javadoc)
    * @see oracle.cabo.ui.data.DataObject#selectValue
    * (oracle.cabo.ui.RenderingContext, java.lang.Object)
    */
   @Override
   public Object selectValue(RenderingContext rc, Object key)
   {
      Object result = null;
      rc.getLocaleContext().getLocale();

      try
      {
         // Any exception from the lookup is caught below, logged to the rendering context's error
         // log, and null is returned.
         if (LOCALIZE_KEY.equals(key))
         {
            result = RESOURCE_BUNDLE;
         }
         else
         {
            result = super.selectValue(rc, key);
         }
      }
      catch (Exception err)
      {
         rc.getErrorLog().logError(err);
      }
      return result;
   }
}
