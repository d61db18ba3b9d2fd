package oracle.sysman.emgc.provision.ui.model.search.table;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emgc.provision.ProvisionRsrc;
import oracle.sysman.emgc.provision.component.properties.PropertySetter;
import oracle.sysman.emgc.provision.component.properties.PropertyType;
import oracle.sysman.emgc.provision.component.properties.TypeCode;
import oracle.sysman.emgc.provision.ui.model.AbstractPageContext;
import oracle.sysman.emgc.provision.ui.model.CallingPage;
import oracle.sysman.emgc.provision.ui.model.CreateEditViewType;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.model.ResourceDataObject;
import oracle.sysman.emgc.provision.ui.model.component.ComponentData;
import oracle.sysman.emgc.provision.ui.model.component.ComponentDataContainer;
import oracle.sysman.emgc.provision.ui.model.search.AbstractSearch;
import oracle.sysman.emgc.provision.ui.model.search.AbstractSelectionButton;
import oracle.sysman.emgc.provision.ui.model.search.SelectionButton;
import oracle.sysman.emgc.provision.util.LocalizedException;
import oracle.sysman.emgc.provision.util.MessageLocalizer;
import oracle.sysman.emgc.provision.util.ResourceKey;

/**
 * ListTable extends AbstractTableSearch. It supports, add, edit, and remove operations to elements (MapDataObject objects) stored in
 * a list of maps property (an instance of PropertySetter).
 */
public class ListTable extends AbstractTableSearch
{
  private static final int MAX_RESULTS_ON_PAGE = 10;
  
  private static final String ADAPTER_TYPE_KEY = "adapterType";
  private static final String USER_LIST_EVENT_KEY = "userListEvent";
    
  private static final String HARD_DISK_NAME = "NAME_HardDisks";
  private static final String PARTITION_NAME = "NAME_Partitions";
  private static final String DISK_DEVICE_NAME = "NAME_DiskDeviceName";
  
  private static final String ROOT_CONF_PASWD = "NAME_RootPasswordConf";
  
  /** Message localizer */
  private final ResourceDataObject _localizer;
  
  /** PropertyType of each map element in list */
  private final PropertyType _mapType;
  
  /** Name of property description */
  private final ResourceKey _mapDesc;
  
  /** List of required property names; may be null */
  private final List _requiredFields;

  
  /** 
   * Constructor
   * 
   * @param localizer the MessageLocalizer instance; a null value causes a NullPointerException 
   *        to be thrown
   * @param listPath the path of the list of maps which is the source of the data this search is
   *        based upon and updates; a null value causes a NullPointerException to be thrown
   * @param list the PropertySetter property which contains the list of maps this search is
   *        based upon; a null value causes a NullPointerException to be thrown
   * @param mapDescKey the String which is converted to a ResourceKey; a null value causes a 
   *        NullPointerException to be thrown
   * 
   * @throws LocalizedException 
   */
  public ListTable(MessageLocalizer localizer, String listPath, PropertySetter list, 
                   String mapDescKey) throws LocalizedException
  {
    this(localizer, listPath, list, mapDescKey, null);
  }
  
  
  /** 
   * Constructor
   * 
   * @param localizer the MessageLocalizer instance; a null value causes a NullPointerException 
   *        to be thrown
   * @param listPath the path of the list of maps which is the source of the data this search is
   *        based upon and updates; a null value causes a NullPointerException to be thrown
   * @param list the PropertySetter property which contains the list of maps this search is
   *        based upon; a null value causes a NullPointerException to be thrown
   * @param mapDescKey the String which is converted to a ResourceKey; a null value causes a 
   *        NullPointerException to be thrown
   * @param requiredFields the List of property names which are required on this list page; may
   *        be null
   * 
   * @throws LocalizedException 
   */
  public ListTable(MessageLocalizer localizer, String listPath, PropertySetter list, 
                   String mapDescKey, List requiredFields) throws LocalizedException
  {
    super(getColumnConfig(localizer, list), listPath, newButtons(listPath), null, null, -1, -1, 
          MAX_RESULTS_ON_PAGE);
    if (null == localizer)
    {
      throw new NullPointerException("localizer");
    }
    if (null == listPath)
    {
      throw new NullPointerException("listPath");
    }
    if (null == list)
    {
      throw new NullPointerException("list");
    }
    if (null == mapDescKey)
    {
      throw new NullPointerException("mapDesc");
    }
    _localizer = new ResourceDataObject(localizer);
    PropertyType listType = list.getType();
    _mapType = listType.getChildType("[]");
    _mapDesc = getResourceKey(localizer, mapDescKey);
    _requiredFields = requiredFields;
    setResultData(getListResultDataSet(localizer, list));
    if (list.size() > 0)
    {
      super.setFirstIndex(0);
      super.setFirstVisibleIndex(0);
      super.setSelection(0);
    }
  }
  
  
  /** 
   * Copy-constructor
   */
  public ListTable(ListTable other)
  {
    super(other);
    _localizer = other._localizer;
    _mapType = other._mapType;
    _mapDesc = other._mapDesc;
    _requiredFields = other._requiredFields;
  }
  
  
  /** 
   * @see AbstractSearch#clone() 
   */
  @Override
  public Object clone()
  {
    return new ListTable(this);
  }
  
  
  /** 
   * @return ResourceKey getMapDescription()
   */
  ResourceKey getMapDescription()
  {
    return _mapDesc;
  }
  
  
  /** 
   * set the lists data after an insert/update/deletion of items in/out of a list
   * @param list the new PropertySetter instance containing the new list
   * 
   * @throws LocalizedException 
   */
  final void setListData(PropertySetter list) throws LocalizedException
  {
    setResultData(getListResultDataSet(_localizer.getLocalizer(), list));
  }
  

  /** 
   * Implement AddRows button event, which is the add button event on the displayed table.
   * This method opens a page in which the map data entered is added to the list. In order for
   * the add operation to be completed, the "Ok" button on this page must be selected.
   * @param pageInfo PageInfo
   * @param rows int
   * 
   * @return PageForward
   *
   * @throws LocalizedException
   * 
   * @see oracle.sysman.emgc.provision.ui.model.search.AbstractSearch#handleAddRows(PageInfo, int)
   */
  @Override
  public PageForward handleAddRows(PageInfo pageInfo, int rows) throws LocalizedException
  {
    boolean ifAdapters = false;
    boolean ifUserLists = false;
    String adapterType = null;
    String userListEvent = null;

    Map queryParams = pageInfo.getQueryParams();
    if(null != queryParams)
    {
      adapterType = (String) queryParams.get(ADAPTER_TYPE_KEY);    
      if(queryParams.containsKey(ROOT_CONF_PASWD))
      {
        userListEvent = "UserEvent";
      }
    }

    if(null!=adapterType)
    {
      ifAdapters = true;
    }
    
    if(null != userListEvent)
    {
      ifUserLists = true;
    }    

    if(!ifAdapters && !ifUserLists)
    {
      MapPageContext mapPage = new MapPageContext(new ListSetter(getTableName(), -1), 
                                                  CreateEditViewType.CREATE, _mapDesc,
                                                  new MapDataObject(_mapType.newProperty(), 
                                                                    _localizer.getLocalizer(),
                                                                    _requiredFields));
      
      AbstractPageContext currentPage = AbstractPageContext.getPageContext(pageInfo);
      currentPage.setLevelNPage(mapPage);
      return new PageForward(mapPage.getPage(), true);
    }
    else
    {
      if(ifUserLists)
      {
        UserListMapPageContext mapPage = new UserListMapPageContext(new ListSetter(getTableName(), -1), 
                                                  CreateEditViewType.CREATE, _mapDesc,
                                                  new UserListMapDataObject(_mapType.newProperty(), 
                                                                    _localizer.getLocalizer()));
        AbstractPageContext currentPage = AbstractPageContext.getPageContext(pageInfo);
        currentPage.setLevelNPage(mapPage);
        return new PageForward(mapPage.getPage(), true);
      }
      else
      {
        AdapterMapPageContext mapPage = new AdapterMapPageContext(new ListSetter(getTableName(), -1), 
                                                  CreateEditViewType.CREATE, _mapDesc,
                                                  new AdapterMapDataObject(_mapType.newProperty(), 
                                                                    _localizer.getLocalizer(), adapterType), adapterType);
      
          AbstractPageContext currentPage = AbstractPageContext.getPageContext(pageInfo);
          currentPage.setLevelNPage(mapPage);
          return new PageForward(mapPage.getPage(), true);
        }
      }
  }

  
  /**
   * Return the column configuration for the search table.
   * @param localizer MessageLocalizer 
   * @param list PropertySetter
   * 
   * @return TableColumnData[]
   *
   * @throws LocalizedException
   */
  private static final TableColumnData[] getColumnConfig(MessageLocalizer localizer, 
                                                         PropertySetter list) 
                                              throws LocalizedException
  {
    PropertyType listType = list.getType();
    PropertyType mapType = listType.getChildType("[]");
    String[] names = mapType.getChildrenNames();
    TableColumnData[] columns = new TableColumnData[names.length];
    for (int i = 0; i < names.length; i++)
    {
      TypeCode childType = mapType.getChildType(names[i]).getTypeCode();
      TableColumnData.TableColumnAlignmentType align = TableColumnData.LEFT_ALIGNED;
      if (TypeCode.NUMERIC.equals(childType))
      {
        align = TableColumnData.RIGHT_ALIGNED;
      }
      ResourceKey columnRsrc = getResourceKey(localizer, names[i]);
      columns[i] = new TableColumnData(columnRsrc, align, null);
    }
    return columns;
  }
    
  
  /**
   * Return the table data for the search.
   * @param localizer MessageLocalizer 
   * @param list PropertySetter 
   * 
   * @return ListResultDataSet
   *
   * @throws LocalizedException
   */
  private final ListResultDataSet getListResultDataSet(MessageLocalizer localizer, 
                                                       PropertySetter list) 
                                      throws LocalizedException
  {
    if(("NAME_NetworkConfig".equals(getTableName())))
      return getAdapterListResultDataSet(localizer,list);
    
    if(("NAME_UserList".equals(getTableName())))
      return getUserListResultDataSet(localizer,list);

    int size = list.size();
    MapDataObject[] elements = new MapDataObject[size];
    for (int i = 0; i < size; i++)
    {
      // build a map data object for each map in list:
      String path = "["+i+"]";
      PropertySetter map = list.getPropertySetter(path);
      elements[i] = new MapDataObject(map, localizer, _requiredFields);
      elements[i].setIndex(i);
    }
    return new ListResultDataSet(elements);
  }

  private final ListResultDataSet getAdapterListResultDataSet(MessageLocalizer localizer, 
          PropertySetter list) 
          throws LocalizedException
  {
    int size = list.size();
    AdapterMapDataObject[] elements = new AdapterMapDataObject[size];
    for (int i = 0; i < size; i++)
    {
      // build a map data object for each map in list:
      String path = "["+i+"]";
      PropertySetter map = list.getPropertySetter(path);
		elements[i] = new AdapterMapDataObject(map, localizer,null);
       elements[i].setIndex(i);
    }

	return new ListResultDataSet(elements);
  }

  private final ListResultDataSet getUserListResultDataSet(MessageLocalizer localizer, 
          PropertySetter list) 
          throws LocalizedException
  {
    int size = list.size();
    UserListMapDataObject[] elements = new UserListMapDataObject[size];
    for (int i = 0; i < size; i++)
    {
      // build a map data object for each map in list:
      String path = "["+i+"]";
      PropertySetter map = list.getPropertySetter(path);
		elements[i] = new UserListMapDataObject(map, localizer);
       elements[i].setIndex(i);
    }
    return new ListResultDataSet(elements);
  }
  
  /**
   * Return the resource key for the string passed in.
   * Note: if only 1 resource key, that's what's returned.  otherwise, return the key which matches the current 
   * resource bundle being used.
   * @param localizer MessageLocalizer
   * @param key String
   * 
   * @return ResourceKey
   */
  private static final ResourceKey getResourceKey(MessageLocalizer localizer, String key)
  {
    ResourceKey[] keys = ResourceKey.getResourceKeys(key);
    if (null == keys || keys.length == 0)
    {
      throw new NullPointerException("No resource key declared for key, "+key);
    }
    if (keys.length == 1)
    {
      return keys[0];
    }
    String bundleName = localizer.getResourceBundleName();
    if (null == bundleName)
    {
      return keys[0]; // just grab first one
    }
    for (int i = 0; i < keys.length; i++)
    {
      if (bundleName.equals(keys[i].getResourceBundleName()))
      {
        return keys[i];
      }
    }
    return keys[0]; // just grab first one
  }

  
  /**
   * ListSetter is called by the map page to perform the onOk operation, 
   * which is needed by the map page after it does its portion of the onOk 
   * operation in order to set the changed data to the list table. In addition, 
   * the onCancel operation, which just returns to the calling page.
   */
  private static class ListSetter implements CallingPage
  {
    
    /** Path of the list of maps */
    private final String _listPath;
    
    /** the index of the map in the list being changed */
    private final int _index;
    
    /** 
     * Constructor
     *
     * @param listPath the path of the list of maps which is the source of the data this search is
     *        based upon and updates
     * @param index the index of the map being edited in the list; a value of -1 is used to
     *        indicate a new map being added
     */
    private ListSetter(String listPath, int index)
    {
      _listPath = listPath;
      _index = index;
    }

    
    /** 
     * Handle operation for map page 'Ok' operation
     * @param page AbstractPageContext
     * @param pageInfo
     * 
     * @return PageForward
     *
     * @throws LocalizedException
     * 
     * @see CallingPage#onOk(AbstractPageContext, PageInfo)
     */
    @Override
    public final PageForward onOk(AbstractPageContext page, PageInfo pageInfo) throws LocalizedException
    {
      MapPageContext mapFormPage = ((MapPageContext) page);
      mapFormPage.setFormValues(pageInfo);
      mapFormPage.assertValidFormValues();
      AbstractPageContext pageCtx = getCallingPage(page, pageInfo);
      if(null == pageCtx)
      {
        throw new NullPointerException("pageCtx");
      }
      ComponentData data = null;
      try 
      {
        ComponentDataContainer container = (ComponentDataContainer) pageCtx;
        data = container.getComponentData();
      }
      catch(ClassCastException err)
      {
        throw new LocalizedException(ProvisionRsrc.ERR_UNEXPECTED_TYPE, 
                                     new Object[] {ComponentDataContainer.class.getName(), 
                                                   pageCtx.getClass().getName()});
      }
      PropertySetter props = data.getConfigurationProperties();
      PropertySetter list = props.getPropertySetter(_listPath);
      int index = _index;
      if (CreateEditViewType.CREATE.equals(mapFormPage.getOperationType()))
      {
        index = list.size();
        list.extendList();
      }
      String mapPath = "["+index+"]";
      Map oldData = (Map) list.get(mapPath);
      String mapPathAbs = _listPath+"."+mapPath;
      PropertySetter mapInList = props.getPropertySetter(mapPathAbs);
      try
      {
        PropertySetter mapSetter = mapFormPage.getMapDataObject().getPropSetterMap();
        mapInList.importPropertyValues(mapSetter);
      }
      catch(LocalizedException err)
      {
        if (CreateEditViewType.CREATE.equals(mapFormPage.getOperationType()))
        {
          list.removeElement(mapPath);
        }
        else  // Edit mode
        {
          list.set(mapPath, oldData);
        }
        throw err;
      }
      if(ProvisionContext.LOGGER.isDebugEnabled())
      {
        ProvisionContext.LOGGER.debug("List after update to path, '"+_listPath+mapPath+"':\n"+list.toNamedValues());
      }
      // Must set the changed list onto state, if it's from the configuration properties of the state
      if (mapInList.isDirty())
      {
        data.getState().setConfigurationProperties(props);
        data.getState().setPropertyDictionary(props.getPropertyDictionary());
      }
      ListTable listTbl = data.getListTable(_listPath);
      listTbl.setListData(list);
      listTbl.setSelection(index);
      pageCtx.clearLevelNPage();
      return new PageForward(pageCtx.getPage(), true);
    }
    
    
    /** 
    * Handle operation for map page 'Cancel' operation
    * @param page AbstractPageContext
    * @param pageInfo
    * 
    * @return PageForward
    *
    * @throws LocalizedException
    * 
    * @see CallingPage#onCancel(AbstractPageContext, PageInfo)
    */
    @Override
    public final PageForward onCancel(AbstractPageContext page, PageInfo pageInfo) throws LocalizedException
    {
      AbstractPageContext pageCtx = getCallingPage(page, pageInfo);
      if(null == pageCtx)
      {
        throw new NullPointerException("pageCtx");
      }
      pageCtx.clearLevelNPage();
      return new PageForward(pageCtx.getPage(), true);      
    }
    
    
    /** Method to simply get the top page, the calling page */
    private static final AbstractPageContext getCallingPage(AbstractPageContext page, PageInfo pageInfo)
    {
      ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
      return ctx.getCallingPage(page);
    }
    
  } // end of nested class, ListSetter


  /**
   * EditButton is the Edit button in the table. 
   */
  private static class EditButton extends AbstractSelectionButton
  {
	  private String _tableName;
	  
		/** Constructor */
		private EditButton(String tableName)
	    {
	      super(SrchTblRsrc.LBL_EDIT_BUTTON, null, null);
	      _tableName = tableName;
	    }
    
    /** 
     * @param search
     * 
     * @return String 
     * 
     * @throws LocalizedException 
     *
     * @see oracle.sysman.emgc.provision.ui.model.search.SelectionButton#getValue(AbstractSearch) 
     */
    @Override
    public String getValue(AbstractSearch search) throws LocalizedException
    {
      return SrchTblRsrc.LBL_EDIT_BUTTON.toString()+":"+ _tableName;
    }

    
    /** 
     * Method that gets called when Edit button is clicked.
     * It provides a new page with <map description> of the selected item displayed
     *
     * @param pageInfo
     * @param search
     * 
     * @return PageForward 
     * 
     * @throws LocalizedException 
     *
     * @see oracle.sysman.emgc.provision.ui.model.search.SelectionButton#handleClickEvent(PageInfo, AbstractSearch)
     */
    @Override
    public PageForward handleClickEvent(PageInfo pageInfo, AbstractSearch search) throws LocalizedException
    {
      MapDataObject mapData = (MapDataObject) search.getSelectedItem();
      if(ProvisionContext.LOGGER.isDebugEnabled())
      {
        ProvisionContext.LOGGER.debug("Process Edit Button for selected item, "+mapData);
      }
      ListTable listTbl = (ListTable) search;
      MapPageContext mapPage = new MapPageContext(new ListSetter(listTbl.getTableName(), mapData.getIndex()), 
                                                  CreateEditViewType.EDIT, listTbl.getMapDescription(),
                                                  mapData);
      
      AbstractPageContext currentPage = AbstractPageContext.getPageContext(pageInfo);
      currentPage.setLevelNPage(mapPage);
      return new PageForward(mapPage.getPage(), true);
    }
    
  } // end of nested class, EditButton
  
  
  /**
   * RemoveButton is the remove button in the table. 
   */
  private static class RemoveButton extends AbstractSelectionButton
  {  
	  
	private String _tableName;
	  
		  /** Constructor */
		  private RemoveButton(String tableName)
		    {
		      super(SrchTblRsrc.LBL_REMOVE_BUTTON, null, null);
		      _tableName = tableName;
		    }
	  
    
    /** 
     * @param search
     * 
     * @return String 
     * 
     * @throws LocalizedException 
     *
     * @see oracle.sysman.emgc.provision.ui.model.search.SelectionButton#getValue(AbstractSearch) 
     */
    @Override
    public String getValue(AbstractSearch search) throws LocalizedException
    {
      return SrchTblRsrc.LBL_REMOVE_BUTTON.toString()+":"+_tableName;
    }

    
    /** 
     * Method that gets called when Remove button is clicked. It removes the selected item from the list;
     * when removing a hard disk, the partitions on that disk are removed as well
     *
     * @param pageInfo
     * @param search
     * 
     * @return PageForward always returns null, because we stay on the list page when removing an item from the list
     * 
     * @throws LocalizedException 
     *
     * @see oracle.sysman.emgc.provision.ui.model.search.SelectionButton#handleClickEvent(PageInfo, AbstractSearch)
     */
    @Override
    public PageForward handleClickEvent(PageInfo pageInfo, AbstractSearch search) throws LocalizedException
    {
      ListTable listTbl = (ListTable) search;
      MapDataObject mapData = (MapDataObject) search.getSelectedItem();
      if(mapData == null)
        return null;
      
      int selIndex = search.getSelectedIndex();
      if(ProvisionContext.LOGGER.isDebugEnabled())
      {
        ProvisionContext.LOGGER.debug("Process Remove Button for selected item, "+mapData);
      }
      AbstractPageContext pageCtx = AbstractPageContext.getPageContext(pageInfo);
      if(null == pageCtx)
      {
        throw new NullPointerException("pageCtx");
      }
      ComponentDataContainer container = (ComponentDataContainer) pageCtx;
      ComponentData data = container.getComponentData();
      PropertySetter props = data.getConfigurationProperties();
      PropertySetter list = props.getPropertySetter(listTbl.getTableName());  
      
      if (listTbl.getTableName().equals(HARD_DISK_NAME))
      {
                  PropertySetter listOfPartitions = props.getPropertySetter(PARTITION_NAME);
                  String diskName = (String)((Map)mapData.getMapData()).get(DISK_DEVICE_NAME);
                  
                  ArrayList partitionConf = (ArrayList)props.get(PARTITION_NAME);
                  ListTable partitionTable = data.getListTable(PARTITION_NAME);
                  int selectedIndex = partitionTable.getSelectedIndex();
                  
                  if (partitionConf.size() > 0)
                   {
                          Iterator iter = partitionConf.iterator();
                          int count = 0;
                          ArrayList idToBeDeleted = new ArrayList();
                          
                          while (iter.hasNext())
                          {
                        	  HashMap partition = (HashMap)iter.next();
                        	  String deviceName = (String)partition.get(DISK_DEVICE_NAME);
                           if (deviceName.equals(diskName))
                           {
                                   idToBeDeleted.add(new Integer(count));
                           }
                           count++;
                          }
                          iter = idToBeDeleted.iterator();
                          count = 0;
                          // each removal shifts the remaining partitions down by one
                          while (iter.hasNext())
                          {
                           int index = ((Integer)iter.next()).intValue();
                           listOfPartitions.removeElement("["+(index-count)+"]");
                           count++;
                           selectedIndex--;
                          }
                          partitionTable.setListData(listOfPartitions);
                          if (selectedIndex < 0) selectedIndex = 0;
                          partitionTable.setSelection(selectedIndex); 
                   }
      }
      
      list.removeElement(mapData.getId());
      
      listTbl.setListData(list);
      // Must set the changed list onto state, if it's from the configuration properties of the state
      if (list.isDirty())
      {
        data.getState().setConfigurationProperties(props);
        data.getState().setPropertyDictionary(props.getPropertyDictionary());
      }            
      
      if(--selIndex < 0)
      { 
        selIndex = 0;
      }
      listTbl.setSelection(selIndex);
      return null;    
    }
    
  } // end of nested class, RemoveButton

  private static class AdapterEditButton extends AbstractSelectionButton
  {
	  private String _tableName;

		/** Constructor */
		private AdapterEditButton(String tableName)
	    {
	      super(SrchTblRsrc.LBL_EDIT_BUTTON, null, null);
	      _tableName = tableName;
	    }

    
    /** 
     * @param search
     * 
     * @return String 
     * 
     * @throws LocalizedException 
     *
     * @see oracle.sysman.emgc.provision.ui.model.search.SelectionButton#getValue(AbstractSearch) 
     */
    @Override
    public String getValue(AbstractSearch search) throws LocalizedException
    {
      return SrchTblRsrc.LBL_EDIT_BUTTON.toString()+":"+_tableName;
    }

    
    /** 
     * Method that gets called when Edit button is clicked.
     * It provides a new page with <map description> of the selected item displayed
     *
     * @param pageInfo
     * @param search
     * 
     * @return PageForward 
     * 
     * @throws LocalizedException 
     *
     * @see oracle.sysman.emgc.provision.ui.model.search.SelectionButton#handleClickEvent(PageInfo, AbstractSearch) 
     */
    @Override
    public PageForward handleClickEvent(PageInfo pageInfo, AbstractSearch search) throws LocalizedException
    {
      AdapterMapDataObject mapData = (AdapterMapDataObject) search.getSelectedItem();
      if(ProvisionContext.LOGGER.isDebugEnabled())
      {
        ProvisionContext.LOGGER.debug("Process Edit Button for selected item, "+mapData);
      }
      ListTable listTbl = (ListTable) search;
      AdapterMapPageContext mapPage = new AdapterMapPageContext(new ListSetter(listTbl.getTableName(), mapData.getIndex()),
                                                  CreateEditViewType.EDIT, listTbl.getMapDescription(),
                                                  mapData,mapData.getAdapterType());
      
      AbstractPageContext currentPage = AbstractPageContext.getPageContext(pageInfo);
      currentPage.setLevelNPage(mapPage);
      return new PageForward(mapPage.getPage(), true);
    }
    
  } // end of nested class, AdapterEditButton


  
  /**
   * AdapterRemoveButton is the remove button in the table.
   */
  private static class AdapterRemoveButton extends AbstractSelectionButton
  {
	  private String _tableName;

	    /** Constructor */
	    private AdapterRemoveButton(String tableName)
	    {
	      super(SrchTblRsrc.LBL_REMOVE_BUTTON, null, null);
	      _tableName = tableName;
	    }


    
    /** 
     * @param search
     * 
     * @return String 
     * 
     * @throws LocalizedException 
     *
     * @see oracle.sysman.emgc.provision.ui.model.search.SelectionButton#getValue(AbstractSearch) 
     */
    @Override
    public String getValue(AbstractSearch search) throws LocalizedException
    {
      return SrchTblRsrc.LBL_REMOVE_BUTTON.toString()+":"+_tableName;
    }

    
    /** 
     * Method that gets called when Remove button is clicked. It removes the selected item from the list
     *
     * @param pageInfo
     * @param search
     * 
     * @return PageForward always returns null, because we stay on the list page when removing an item from the list
     * 
     * @throws LocalizedException 
     *
     * @see oracle.sysman.emgc.provision.ui.model.search.SelectionButton#handleClickEvent(PageInfo, AbstractSearch) 
     */
    @Override
    public PageForward handleClickEvent(PageInfo pageInfo, AbstractSearch search) throws LocalizedException
    {
      ListTable listTbl = (ListTable) search;
      MapDataObject mapData = (MapDataObject) search.getSelectedItem();
      if(mapData == null)
        return null;
      if(ProvisionContext.LOGGER.isDebugEnabled())
      {
        ProvisionContext.LOGGER.debug("Process Remove Button for selected item, "+mapData);
      }
      AbstractPageContext pageCtx = AbstractPageContext.getPageContext(pageInfo);
      if(null == pageCtx)
      {
        throw new NullPointerException("pageCtx");
      }
      ComponentDataContainer container = (ComponentDataContainer) pageCtx;
      ComponentData data = container.getComponentData();
      PropertySetter props = data.getConfigurationProperties();
      PropertySetter list = props.getPropertySetter(listTbl.getTableName());  
      list.removeElement(mapData.getId());
      // Must set the changed list onto state, if it's from the configuration properties of the state
      if (list.isDirty())
      {
        data.getState().setConfigurationProperties(props);
        data.getState().setPropertyDictionary(props.getPropertyDictionary());
      }
      listTbl.setListData(list);
      return null;    
    }
    
  } // end of nested class, AdapterRemoveButton



  private static class UserListEditButton extends AbstractSelectionButton
	  {
		  private String _tableName;

			/** Constructor */
			private UserListEditButton(String tableName)
		    {
		      super(SrchTblRsrc.LBL_EDIT_BUTTON, null, null);
		      _tableName = tableName;
		    }


	    /**
	     * @param search
	     *
	     * @return String
	     *
	     * @throws LocalizedException
	     *
	     * @see oracle.sysman.emgc.provision.ui.model.search.SelectionButton#getValue(AbstractSearch)
	     */
	    @Override
	    public String getValue(AbstractSearch search) throws LocalizedException
	    {
	      return SrchTblRsrc.LBL_EDIT_BUTTON.toString()+":"+_tableName;
	    }


	    /**
	     * Method that gets called when Edit button is clicked.
	     * It provides a new page with <map description> of the selected item displayed
	     *
	     * @param pageInfo
	     * @param search
	     *
	     * @return PageForward
	     *
	     * @throws LocalizedException
	     *
	     * @see oracle.sysman.emgc.provision.ui.model.search.SelectionButton#handleClickEvent(PageInfo, AbstractSearch)
	     */
	    @Override
	    public PageForward handleClickEvent(PageInfo pageInfo, AbstractSearch search) throws LocalizedException
	    {
	      UserListMapDataObject mapData = (UserListMapDataObject) search.getSelectedItem();
	      if(ProvisionContext.LOGGER.isDebugEnabled())
	      {
	        ProvisionContext.LOGGER.debug("Process Edit Button for selected item, "+mapData);
	      }
	      ListTable listTbl = (ListTable) search;
	      UserListMapPageContext mapPage = new UserListMapPageContext(new ListSetter(listTbl.getTableName(), mapData.getIndex()),
	                                                  CreateEditViewType.EDIT, listTbl.getMapDescription(),
	                                                  mapData);

	      AbstractPageContext currentPage = AbstractPageContext.getPageContext(pageInfo);
	      currentPage.setLevelNPage(mapPage);
	      return new PageForward(mapPage.getPage(), true);
	    }

	  } // end of nested class, UserListEditButton

  /** Create the Edit and Remove buttons matching the kind of table */
  private static final SelectionButton[] newButtons(String tableName)
  {
	    
	  if(("NAME_NetworkConfig".equals(tableName))) 
		  return new SelectionButton[] {new AdapterEditButton(tableName),
				  						new AdapterRemoveButton(tableName)};

	  if(("NAME_UserList".equals(tableName))) 
		  return new SelectionButton[] {new UserListEditButton(tableName),
                                        new RemoveButton(tableName)
                                       };
	return new SelectionButton[] {new EditButton(tableName), new RemoveButton(tableName)};
  }
  
  
} // end of class, ListTable
