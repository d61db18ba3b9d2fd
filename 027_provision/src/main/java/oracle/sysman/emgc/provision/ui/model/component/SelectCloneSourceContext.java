package oracle.sysman.emgc.provision.ui.model.component;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Locale;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.cabo.ui.data.PagedDataObjectList;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emgc.provision.component.ComponentSubtype;
import oracle.sysman.emgc.provision.ui.model.AbstractPageButton;
import oracle.sysman.emgc.provision.ui.model.AbstractPageContext;
import oracle.sysman.emgc.provision.ui.model.CallingPage;
import oracle.sysman.emgc.provision.ui.model.CreateEditViewType;
import oracle.sysman.eml.ecm.cloneHome.repaccess.CloneHomeSql;
import oracle.sysman.eml.ecm.util.TableDOL;

/**
 * Model class for the select clone source page
 */
public class SelectCloneSourceContext
extends AbstractPageContext
{
  /**
   * This key identifies a data selector which is used to select a list of clonable homes from
   * the repository.
   */
  private static final String CLONE_SOURCE_HOMES_KEY = "cloneHomes";

  /**
   * This key identifies a data selector which is used to select the list of data column headers
   * for the table of clonable homes.
   */
  private static final String COLUMN_HEADERS_KEY = "colHeaders";

  /**
   * This key identifies a data selector which is used to select data for a single column header
   * for the table of clonable homes.
   */
  private static final String COLUMN_HEADER_KEY = "hdr";

  /**
   * This name is the name given to the Cabo table element which displays a list of
   * clonable homes.
   */
  public static final String CLONE_HOMES_TABLE_NAME_KEY = "cloneHomesTbl";

  public static final String CLONE_HOMES_TABLE_ALT_TEXT_KEY = "altNoHomes";

  /**
   * This is the name of the table element in the source JSP page.  It is also used for the
   * element's ID value.
   */
  public static final String CLONE_HOMES_TABLE_NAME = "cloneHomesTbl";

  /**
   * This is the name of the the "show LOV" event.  When this event is encountered, system can do 
   * certain operations , like special refresh, before the LOV is displayed.
   */
  public static final String SHOW_CLONE_SOURCE_LOV_EVENT_KEY = "showCloneLov";

  /**
   * A data selector with this key identifies the Search value specified by the user for
   * filtering the clonable homes list.
   */
  public static final String SEARCH_VAL_NAME_KEY = "searchVal";

  /**
   * A data selector with this key identifies the colum name used for searching the list of
   * clonable homes.
   */
  public static final String SEARCH_COL_NAME_KEY = "searchCol";

  /**
   * Identifies the name of this page's form.
   */
  private static final String FORM_NAME = "SelectCloneForm";

  /**
   * Selector for the Max Size of the list of clonable homes
   */
  private static final String MAX_SIZE = "maxSize";
  /**
   * Our model's table DOL.  This is the actual list of clonable homes that are
   *  obtained from the repository.
   */
  private TableDOL m_tableDOL;

  /**
   * The types table -- that is, the table that's contains only entries
   * that fit the appropriate types.
   */
  private TableDOL m_typedTableDOL;

  /**
   * Stores the current page Data List for table which contains only entries
   * for target types.
   */
  private PagedDataObjectList m_curTableDOL;

  /**
   * Data object listing all the column headers.
   */
  private DataObjectList m_colHeaders;

  /**
   * This is the Component Subtype of the component that is actually desired
   * by the user.  Depending on this subtype, the matching clone source
   * must be from the same match subtype.
   */
  private ComponentSubtype m_compSubtype;

  /**
   * This stores the current desired page value.
   */

  private int m_nValue=1;

  /**
   * This stores the current block size for display.
   */
  private int m_nBlockSize=10;

  /**
   * The "option" key identifies the value of the data object that will be
   * displayed in a selection list choice.
   */
  private static final String OPTION_KEY = "text";

  /**
   * The "value" key identifies the value of the data object that will be
   * returned by a selection list choice when it is clicked.
   */
  private static final String VALUE_KEY = "value";

  /**
   * This data list object is used for the search column drop down list.
   */
  private DataObjectList m_searchColsDOL;

  private boolean m_ohsExceed = false;

  /**
   * This key is used to select the search columns data object list
   * from the page context.
   */
  private static final String SEARCH_COLS_KEY = "searchCols";

  /**
   * All the components containing these internal names can be used as source home for
   * clone of the application server.
   */
  private static final String[] s_ASCOMPS = new String[] {
    "oracle.iappserver.iapptop",  //infrastructure component
    "oracle.developer.server",    //forms listener
    "oracle.business.intelligence.as", // BI servers
    "oracle.as.j2ee.top"          //core application server component.
    };
   
  /**
   * All the components containing these internal names can be used as source home for
   * clone of the oracle database.
   */
  private static final String[] s_DBCOMPS = new String[] {
    "oracle.server",    //DB server
    "oracle.client",    //DBClient
    "oracle.rdbms"    
    };
   
  /**
   * All the components containing these internal names can be used as source home for
   * clone of the CRS. 
   */
  private static final String[] s_CRSCOMPS = new String[] {
  "oracle.crs", //CRS 
  };
  
  /**
   * Create a new source subtype selection context.
   *
   * @param    callingPage   The page that called the search list dialog.
   * @param    tableDOL   The table DOL that we're using.
   * @param    compSubtype   The type of the called component.  The clone source must be of
   *                      the same Component Subtype
   * @param    locale   The current locale
   */
  public SelectCloneSourceContext(
                            CallingPage        callingPage,
                            TableDOL           tableDOL,
                            ComponentSubtype   compSubtype,
                            Locale             locale
                            )
  {
    // The page is always built in EDIT mode and always offers the OK and Cancel buttons of the
    // calling page.
    super(FORM_NAME, CreateEditViewType.EDIT,
          CompModelRsrc.MSG_CHOOSE_COMPONENT,
          AbstractPageButton.getOkCancelButtons(callingPage));

    /*
     * Save all the instance variables
     */
    m_tableDOL = tableDOL;
    // The subtype is kept because updateHomesList filters each fresh query result against it.
    m_compSubtype = compSubtype;

    /*
     * Now get the table list of object types.
     */
    m_typedTableDOL = getHomesOfType(m_tableDOL, m_compSubtype);

    /*
     * Create the curTableDOL.
     */
    m_curTableDOL =
          new PagedDataObjectList(m_typedTableDOL, m_nBlockSize, m_nValue - 1);

    /*
     * Now, build the column headers for the table of clonable homes
     */
    DictionaryData dd[] = new DictionaryData[6];
    // The six headers must stay in the same order as the columns of the clone homes table.
    // "LBL_Select" heads the selection column.
    dd[0] = new DictionaryData(COLUMN_HEADER_KEY,
                  CompModelRsrc.LOCALIZER.localize(locale,
                                                    "LBL_Select"));
    dd[1] = new DictionaryData(COLUMN_HEADER_KEY,
                  CompModelRsrc.LOCALIZER.localize(locale,
                                                    "LBL_Host"));
    dd[2] = new DictionaryData(COLUMN_HEADER_KEY,
                  CompModelRsrc.LOCALIZER.localize(locale,
                                                    "LBL_HomeLoc"));
    dd[3] = new DictionaryData(COLUMN_HEADER_KEY,
                  CompModelRsrc.LOCALIZER.localize(locale,
                                                    "LBL_Platform"));
    dd[4] = new DictionaryData(COLUMN_HEADER_KEY,
                  CompModelRsrc.LOCALIZER.localize(locale,
                                                    "LBL_Targets"));
    dd[5] = new DictionaryData(COLUMN_HEADER_KEY,
                  CompModelRsrc.LOCALIZER.localize(locale,
                                                    "LBL_Products"));
    m_colHeaders = new ArrayDataSet(dd);

    /*
     * Now, build the list of search columns for the column combo box.
     */
    Vector vSearchCols = new Vector(3);

    /*
     * First the HOST_NAME column option
     */
    DictionaryData choice_dd = new DictionaryData(OPTION_KEY,
                                 CompModelRsrc.LOCALIZER.localize(locale,
                                                                    "LBL_Host"));
    // The option text is localized, but the returned value is a fixed column name. That value is
    // what arrives as sSearchCol in updateHomesList.
    choice_dd.put(VALUE_KEY, "HOST_NAME");
    vSearchCols.add(choice_dd);

    /*
     * Second the HOME_LOCATION column option
     */
    choice_dd = new DictionaryData(OPTION_KEY,
                                   CompModelRsrc.LOCALIZER.localize(locale,
                                                                    "LBL_HomeLoc"));
    choice_dd.put(VALUE_KEY, "HOME_LOCATION");
    vSearchCols.add(choice_dd);

    /*
     * Third the PLATFORM column option
     */
    choice_dd = new DictionaryData(OPTION_KEY,
                                   CompModelRsrc.LOCALIZER.localize(locale,
                                                                    "LBL_Platform"));
    choice_dd.put(VALUE_KEY, "PLATFORM");
    vSearchCols.add(choice_dd);

    //Create the search columns DOL.
    m_searchColsDOL = new ListDataObjectList(vSearchCols);
  }

 /**
   * Copy constructor
   */
  public SelectCloneSourceContext(SelectCloneSourceContext copy)
  {
    // Data lists are shared with the copy, not duplicated. m_nValue and m_nBlockSize are
    // copied, so a clone keeps the current page and block size.
    super(copy);
    m_tableDOL       = copy.getTableDOL();
    m_colHeaders     = copy.getColumnHeadersDOL();
    m_typedTableDOL  = copy.m_typedTableDOL;
    m_curTableDOL    = copy.getCurTableDOL();
    m_searchColsDOL  = copy.getSearchColsDOL();
    m_compSubtype    = copy.m_compSubtype;
    m_ohsExceed      = copy.m_ohsExceed;
    m_nValue         = copy.m_nValue;
    m_nBlockSize     = copy.m_nBlockSize;
  }

  /**
   * Retrieve the list of clonable homes
   */
  public TableDOL getTableDOL()
  {
    return m_tableDOL;
  }

  /**
   * Retrieve the current page data list
   */
  public PagedDataObjectList getCurTableDOL()
  {
    return m_curTableDOL;
  }

  /***
   * Update the clonable homes list.
   *
   * @param   conn   The DB connection to the repository.
   * @param   request   The servlet request.
   * @param   sSearchCol  The search column.
   * @param   sSearchVal  The string used to match values in the search column.
   * @throws          SQLException.
   */
  public void updateHomesList(Connection conn, HttpServletRequest request,
                     String sSearchCol, String sSearchVal) throws SQLException
  {
    /*
     * Reset the OHS exceed limit status
     */
    setOhsExceedLimit(false);

    // The query returns homes of every kind. Filtering by subtype happens afterwards, in this
    // class.
    m_tableDOL  = CloneHomeSql.getClonableHomes(conn, request,
                                        sSearchCol, sSearchVal, false, null);
    /*
     * Rebuild the list of homes matching the component subtype.
     */
    m_typedTableDOL = getHomesOfType(m_tableDOL, m_compSubtype);

    /*
     * Create the curTableDOL.
     */
    m_curTableDOL =
       new PagedDataObjectList(m_typedTableDOL, m_nBlockSize, m_nValue-1);
  }

  /**
   * Helper method for getting a list of clonable homes  of type of <code>type</code>
   * from a input list.
   */
  private TableDOL getHomesOfType(TableDOL inputDOL, ComponentSubtype type)
  {
    // Database component names are the default list. Any subtype code other than the two tested
    // below filters homes against s_DBCOMPS.
    String[] saComps = s_DBCOMPS;
   
    if(  type.getCode() == 2)       // application server subtype
        saComps = s_ASCOMPS;
    else if( type.getCode() == 9)   // CRS subtype
        saComps = s_CRSCOMPS;
        //DB is the default
    
    TableDOL resDOL = new TableDOL();
    // A home is kept when its productInternalNames value contains any listed name as a substring.
    // For example, "oracle.server" matches any name list that contains that text. A home with no
    // productInternalNames value is always dropped.
    for(int i=0; i<inputDOL.getMax(); i++)
    {
      DataObject dO = inputDOL.getItem(i);
      String sInternalNames = (String)dO.selectValue(null, "productInternalNames");
      if(sInternalNames != null)
      {
        for(int j=0; j<saComps.length; j++)
        {
          if( sInternalNames.indexOf(saComps[j]) !=-1 )
          {
            // Stopping at the first matching name adds each home at most once, even when several
            // listed names occur in it.
            resDOL.addItem(dO);
            break;
          }
        }
      }
    }

    // Only a non-empty result has its block size set to its own item count, so the whole filtered
    // list forms a single block. Paging for display is done separately by PagedDataObjectList. An
    // empty result keeps the default block size of a new TableDOL.
    if(resDOL.getMax() > 0)
      resDOL.setBlockSize(resDOL.getMax());
   
    return resDOL;
  }

  /**
   * Retrieve the column header data list object.
   */
  private DataObjectList getColumnHeadersDOL()
  {
    return m_colHeaders;
  }

  /**
   * Retrieve the search columns data object list.
   */
   private DataObjectList getSearchColsDOL()
   {
     return m_searchColsDOL;
   }

  /**
   * Retrieve the requested property value.
   *
   * @param key -- the property key
   */
  public Object selectValue(RenderingContext rc, Object key)
  {
    Object result = null;
    // rc must not be null, because the locale is read before the key is tested, even for keys that
    // need no localization.
    Locale locale = rc.getLocaleContext().getLocale();

    if (CLONE_SOURCE_HOMES_KEY.equals(key))
    {
      result = m_curTableDOL;
    }
    else if (COLUMN_HEADERS_KEY.equals(key))
    {
      result = m_colHeaders;
    }
    else if (CLONE_HOMES_TABLE_NAME_KEY.equals(key))
    {
      result = CLONE_HOMES_TABLE_NAME;
    }
    else if (VALUE_KEY.equals(key))
    {
      // VALUE_KEY here returns the current 1-based page number, not a selection-list value.
      result = new Integer(m_nValue);
    }
    else if (MAX_SIZE.equals(key))
    {
      // This is the size of the subtype-filtered list, not of the raw repository result. The
      // paging control uses it as its total.
      result = new Integer(m_typedTableDOL.getMax());
    }
    else if (SEARCH_COLS_KEY.equals(key))
    {
      result = m_searchColsDOL;
    }
    else if ("LBL_SearchCols".equals(key))
    {
      result = CompModelRsrc.LOCALIZER.localize(locale,
                                                "LBL_SearchCols");
    }
    else if ("LBL_SearchVal".equals(key))
    {
      result = CompModelRsrc.LOCALIZER.localize(locale,
                                                "LBL_SearchVal");
    }
    else if ("LBL_goBtn".equals(key))
    {
      result = CompModelRsrc.LOCALIZER.localize(locale,
                                                "LBL_goBtn");
    }
    else if (CLONE_HOMES_TABLE_ALT_TEXT_KEY.equals(key))
    {
      // When the home-count limit was flagged, the empty-table text explains that limit instead of
      // reporting no homes.
      if (m_ohsExceed)
      {
        result = CompModelRsrc.LOCALIZER.localize(locale,
                                                "NCLONEHOME_EXCEED");
      }
      else
      {
        result = CompModelRsrc.LOCALIZER.localize(locale,
                                                "ALT_NoHomes");
      }
    }
    else
    {
        // Keys not handled here fall through to the base page context.
        result = super.selectValue(rc, key);
    }

    return result;
  }

  /**
   * Return the page for this object.
   */
  public String getPage()
  {
    return (_consolePath + "/" +
      "provision/components/select_clone_source");
  }

  /**
   * Retrieve the SelectCloneSourceContext from the given PageInfo object.
   *
   * @param pageInfo -- the PageInfo object
   */
  public static final SelectCloneSourceContext
                                  getSelectCloneSourceContext(PageInfo pageInfo)
  {
    // This throws ClassCastException if the page context stored for pageInfo is of another class.
    return (SelectCloneSourceContext) AbstractPageContext.getPageContext(pageInfo);
  }

  /**
   * Return a clone of this object.
   */
  public Object clone()
  {
    return new SelectCloneSourceContext(this);
  }

  /**
   * Get the title for this page.
   */
  public String getTitle(Locale locale)
  {
    return CompModelRsrc.LOCALIZER.localize(locale, "LBL_SelectCloneSource");
  }

  /**
   * Returns whether the  number of homes limit is exceeded or not.
   *
   */
  public boolean getOhsExceedLimit()
  {
    return m_ohsExceed;
  }

  /**
   * Set the status of Limit Exceeded for the number of homes
   *
   */
  public void setOhsExceedLimit(boolean exceed)
  {
    m_ohsExceed = exceed;
  }

  /**
   * Set the page value and rebuild the current page data list.
   */
  public void setValue(int   nValue)
  {
    // Set the member value equal
    m_nValue = nValue;
    // Whenever the page number changes, the visible page is rebuilt from the filtered list. The
    // page number is not range-checked.
    m_curTableDOL = new PagedDataObjectList(m_typedTableDOL, m_nBlockSize,
                                            m_nValue-1);

  }
}
