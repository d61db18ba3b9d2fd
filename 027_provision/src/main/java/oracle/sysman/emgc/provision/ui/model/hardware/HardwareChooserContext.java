/*
 * Serves as the model for the hardware chooser page. It owns one hardware search result table and
 * a list of hardware URNs the user has checked, and keeps that list correct as the user pages
 * through results. updateSelectedHardwareUrns reads the checkbox state of the rows on screen into
 * the list, and updateSearchResultsWithSavedSelection writes the list back onto the rows now on
 * screen. selectValue answers the renderer's key lookups for the search table, the search mode
 * flags and the mode-toggle link. A clone shares the same table object and URN list as the
 * instance it was copied from.
 */
package oracle.sysman.emgc.provision.ui.model.hardware;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.hardware.HardwareManagerFactory;
import oracle.sysman.emgc.provision.ui.model.AbstractPageContext;
import oracle.sysman.emgc.provision.ui.model.CreateEditViewType;
import oracle.sysman.emgc.provision.ui.model.PageButton;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.model.ResourceDataObject;
import oracle.sysman.emgc.provision.ui.model.search.AbstractResultDataSet;
import oracle.sysman.emgc.provision.ui.model.search.AbstractSearchFactory;
import oracle.sysman.util.cabo.PageUtil;

public class HardwareChooserContext extends AbstractPageContext
{
   final static ResourceDataObject RESOURCE_BUNDLE = new ResourceDataObject(HardwareModelRsrc.LOCALIZER);
   final private static HardwareManagerFactory FACTORY = HardwareManagerFactory.getInstance();
   /**
    * A single search factory shared by every instance on the class.
    */
   private static HardwareSearchFactory SEARCH_FACTORY = new HardwareSearchFactory(0);

   private static final String EVENT_KEY = "event";
   /**
    * The value placed under the "event" parameter of the toggle link, so the page handler can
    * recognise a search mode switch.
    */
   public static final String PROV_SEARCH_MODE_TOGGLE_EVENT_KEY = "provSearchModeToggleEvent";

   private static final String FORM_NAME = "ChooserForm";

   private static final String SEARCH_TOGGLE_LABEL_KEY = "searchToggleLabel";
   private static final String SEARCH_TOGGLE_DEST_KEY = "searchToggleDest";
   private static final String SEARCH_TOGGLE_DESC_KEY = "searchToggleDesc";
   private static final String SEARCH_DATA_KEY = "search";
   private static final String IS_ADV_SEARCH_KEY = "isAdvSearch";
   private static final String IS_DEFAULT_SEARCH_KEY = "isDefaultSearch";
   static final String LOCALIZE_KEY = "localize";

   /**
    * Final here, but the copy constructor hands the same table object to clones.
    */
   private final HardwareTableEditor _search;
   private AbstractSearchFactory.SearchModeType _searchMode;
   /**
    * Holds URNs with no duplicates, because updateSelectedHardwareUrns checks contains before
    * adding; it spans all result pages, not only the visible one.
    */
   private ArrayList _selectedTargetUrns;

   public HardwareChooserContext(PageButton[] pageButtons)
   {
      super(FORM_NAME, CreateEditViewType.VIEW, HardwareModelRsrc.LBL_HW_CHOOSER_TITLE, pageButtons);
      _searchMode = AbstractSearchFactory.SEARCH_SIMPLE;
      _selectedTargetUrns = new ArrayList();
      // Must come after _searchMode is set, because newSearch passes the current mode to the
      // factory.
      _search = newSearch();
   }

   //Copy constructor
   public HardwareChooserContext(HardwareChooserContext other)
   {
      super(other);
      // The mode is reset to simple rather than copied, while the table and URN list below are the
      // same objects as the original's, so a change made through either instance shows in both.
      _searchMode = AbstractSearchFactory.SEARCH_SIMPLE;
      _search = other._search;
      _selectedTargetUrns = other._selectedTargetUrns;
   }

   //Returns the HardwareTableEditor object containing the search results
   public final HardwareTableEditor getSearch()
   {
      return _search;
   }

   //Updates the selected hardware URNs with members of the last search result page
   public final void updateSelectedHardwareUrns()
   {
      // Any exception is logged and swallowed, so the list may be left partly updated.
      try
      {
         final AbstractResultDataSet resulDatas = _search.getResultData();
         // With no results yet there is nothing to merge, and the saved list stays as it was.
         if(resulDatas == null) { return; }
         final Iterator it = resulDatas.getVisibleDataIterator();
         while(it.hasNext())
         {
            final HardwareTableItem item = (HardwareTableItem) it.next();
            if(item.isSelected())
            {
               // Only visible rows are touched. Example: the list holds A and B, and the page
               // shows B unchecked and C checked; the list becomes A and C, and A survives because
               // it is on another page.
               if(!_selectedTargetUrns.contains(item.getUrn())) { _selectedTargetUrns.add(item.getUrn()); }
            }
            else { _selectedTargetUrns.remove(item.getUrn()); }
         }
      }
      catch(final Exception err) { ProvisionContext.LOGGER.error("Error", err); }
   }

   //Clear the selected targets
   public void clearSelectedHardwares()
   {
      _selectedTargetUrns.clear();
   }

   //Returns the set of selected target URNs
   public final URN[] getSelectedHardwareUrns()
   {
      // Returns null, not an empty array, when nothing is selected, so callers must check for
      // null.
      if(_selectedTargetUrns.size() < 1) { return null; }
      final URN[] urns = new URN[_selectedTargetUrns.size()];
      _selectedTargetUrns.toArray(urns);
      return urns;
   }

   //Maintains the row selection across moving among search result pages
   public void updateSearchResultsWithSavedSelection()
   {
      // With an empty list the rows keep whatever checkbox state they already had.
      if(_selectedTargetUrns.size() < 1) { return; }
      // Unlike updateSelectedHardwareUrns, this assumes the result data is present.
      final AbstractResultDataSet resulDatas = _search.getResultData();
      final Iterator it = resulDatas.getVisibleDataIterator();
      while(it.hasNext())
      {
         final HardwareTableItem item = (HardwareTableItem) it.next();
         // Every visible row is overwritten, checked exactly when its URN is in the saved list.
         item.setSelection(_selectedTargetUrns.contains(item.getUrn()));
      }
   }

   //Overriden method to make a clone of this object
   public Object clone() { return new HardwareChooserContext(this); }

   //Returns the page title as a string
   public String getTitle(Locale locale)
   {
      return HardwareModelRsrc.LBL_HW_CHOOSER_TITLE.localize(locale);
   }

   //Gets the path to this page
   public String getPage()
   {
      // _consolePath comes from the base class and prefixes the fixed page path.
      return _consolePath + "/" + "provision/hardware/hw_chooser";
   }

   //Returns the destination string for the search mode toggle button
   public final String getSearchModeToggleDestination()
   {

      final Hashtable event = new Hashtable();
      event.put(EVENT_KEY, PROV_SEARCH_MODE_TOGGLE_EVENT_KEY);

      // The only parameter is event set to the toggle event value, which points the link back at
      // this same page.
      return PageUtil.getDestination(getPage(), null, event);
   }

   //Overriden method to retrieve the data value against key
   public Object selectValue(RenderingContext rc, Object key)
   {
      Object result = null;
      // Read outside the try, so a failure to get the locale reaches the caller instead of the
      // error log.
      final Locale locale = rc.getLocaleContext().getLocale();
      try
      {
         // The two mode flags are always opposites, and the toggle label names the mode the user
         // would switch to. Keys not matched here go to the base class, and any exception is
         // logged to the rendering context, which leaves the result null.
         if(SEARCH_DATA_KEY.equals(key)) { result = _search; }
         else if(IS_ADV_SEARCH_KEY.equals(key)) { result = AbstractSearchFactory.SEARCH_ADVANCED.equals(_searchMode) ? Boolean.TRUE : Boolean.FALSE; }
         else if(IS_DEFAULT_SEARCH_KEY.equals(key)) { result = AbstractSearchFactory.SEARCH_ADVANCED.equals(_searchMode) ? Boolean.FALSE : Boolean.TRUE; }
         else if(SEARCH_TOGGLE_LABEL_KEY.equals(key)) { result = SEARCH_FACTORY.getOtherMode(_searchMode).toString(locale); }
         else if(SEARCH_TOGGLE_DEST_KEY.equals(key)) { result = getSearchModeToggleDestination(); }
         else if(SEARCH_TOGGLE_DESC_KEY.equals(key)) { result = "Switch to other search mode"; }
         else if(HardwareChooserContext.LOCALIZE_KEY.equals(key)) { result = RESOURCE_BUNDLE; }
         else { result = super.selectValue(rc, key); }
      }
      catch(final Exception err) { rc.getErrorLog().logError(err); }
      return result;
   }

   //Creates a new search result container
   private final HardwareTableEditor newSearch()
   {
      // The cast relies on this factory returning a hardware table editor. Multi-select is turned
      // on so that several rows can be checked at once, which the URN list then accumulates.
      final HardwareTableEditor retVal = (HardwareTableEditor) SEARCH_FACTORY.newSearch(_searchMode, null, null);
      retVal.setMultiSelect(Boolean.TRUE);
      retVal.setSelection(-1);
      return retVal;
   }
}
