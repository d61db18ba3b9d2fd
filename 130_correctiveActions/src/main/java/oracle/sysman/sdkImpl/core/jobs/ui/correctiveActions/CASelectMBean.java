package oracle.sysman.sdkImpl.core.jobs.ui.correctiveActions;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpServletRequest;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.fragment.RichRegion;
import oracle.adf.view.rich.component.rich.layout.RichShowDetailItem;
import oracle.adf.view.rich.component.rich.nav.RichCommandButton;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.sysman.emInternalSDK.core.job.ui.CAMessageBean;
import oracle.sysman.emInternalSDK.core.job.ui.DisplayCA;
import oracle.sysman.emSDK.core.job.cred.exception.CredentialException;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.job.model.CAData;
import oracle.sysman.emSDK.job.model.CredentialData;
import oracle.sysman.emSDK.job.model.JobTarget;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.jdk.LangUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emdrep.jobs.multitask.TaskNode;
import oracle.sysman.eml.jobs.create.CredentialReferenceBean;
import oracle.sysman.eml.jobs.create.MultiTaskBean;
import oracle.sysman.eml.jobs.create.MultiTaskJobBean;
import oracle.sysman.resources.eml.jobs.JobsResource;
import oracle.sysman.sdkImpl.core.jobs.ui.utils.ADFUtils;
import oracle.sysman.sdkImpl.core.jobs.uimodel.correctiveActions.CACredRegionInfo;
import oracle.sysman.sdkImpl.core.jobs.uimodel.correctiveActions.CASelectorModel;
import oracle.sysman.sdkImpl.core.jobs.uimodel.utils.ModelUtils;

import org.apache.myfaces.trinidad.event.DisclosureEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

/**
 * The Class CASelectMBean.
 */
public class CASelectMBean
{

  /** The Constant CA_TABLE_ID. */
  protected static final String CA_TABLE_ID = "caLib";

  /** The Constant TASK_NAME_ID. */
  private static final String   TASK_NAME_ID = "taskName";

  /** The Constant OK_BUTTON. */
  private static final String   OK_BUTTON    = "ok";

  private static final String   OK1_BUTTON    = "ok1";

  private static final String   SUBMIT_BUTTON = "submit";

  /** The m_log. */
  private Logger                m_log        = Logger.getLogger(CASelectMBean.class);

  /** The searchable types. */
  private List<SelectItem>      searchableTypes;

  /** The searchable owners. */
  private List<SelectItem>      searchableOwners;

  /** The search type. */
  private String                searchType;
  
  /** The search name. */
  private String                searchName;
  
  /** The search owner. */
  private String                searchOwner;
  
  /** The credentials header. */
  private Map<String, String> credentialsHeader;
  
  /** The credentials header2. */
  private String credentialsHeader2;

  /** display mode. */
  private DisplayCA    displayMode;
  
  private boolean displayPublished;

  /** The model bean. */
  private CASelectorModel modelBean;
  
  /** The cred region1 selection. */
  private RichRegion credRegion1Selection;


  /**
   * Instantiates a new CA select m bean.
   * 
   * @throws SQLException 
   * @throws CredentialException 
   */
  public CASelectMBean() throws SQLException, CredentialException
  {
    super();
    searchableTypes   = new ArrayList<SelectItem>();
    searchableOwners  = new ArrayList<SelectItem>();
    credentialsHeader = new HashMap<String, String>();
    displayMode = DisplayCA.PUBLISHED;

    displayPublished = true;

    // Builds the search lists, picks their first entries as defaults, clears the table selection
    // and sets the credential headers. This runs only when the model is not in SPECIFIC display
    // mode; the headers are always set.
    initialize();
  }

  /**
   * Inits the search items.
   */
  private void initSearchItems() 
  {
    // Clearing first keeps a repeated call from appending duplicate entries.
    if (searchableTypes.size() != 0)
    {
      searchableTypes.clear();
    }
    if (searchableOwners.size() != 0)
    {
      searchableOwners.clear();
    }

    Map<String,String> sTypes  = modelBean.getSearchableTypes();
    Set<String>        sOwners = modelBean.getSearchableOwners();

    for (Iterator<Map.Entry<String,String>> iter = sTypes.entrySet().iterator();iter.hasNext();)
    {
      Map.Entry<String,String> entry = iter.next();
      String     type    = entry.getKey();
      String     nlsType = entry.getValue();
      searchableTypes.add(new SelectItem(type, nlsType));
    }
    for(String owner : sOwners)
    {
      searchableOwners.add(new SelectItem(owner, owner));
    }
    
    //builds "ALL" list
    String          allType          = "All";
    ResourceBundle  jtbundle         = NLSUtil.getBundle(ModelUtils.getLocale(), JobsResource.class.getName());
    String          allNlsType       = jtbundle.getString("JOBS_TABLE_ALL_TYPE");
    SelectItem      all              = new SelectItem(allType, allNlsType);
    // The "All" entry goes at index 0 in both lists, after the real entries are added.
    // initSearchValues reads index 0, so a new page starts searching with type "All" and owner
    // "All".
    searchableTypes.add(0, all);

    // The same SelectItem instance is shared by the type list and the owner list.
    searchableOwners.add(0, all);
  }

  /**
   * Inits the search values.
   */
  private void initSearchValues()
  {
    if(!searchableTypes.isEmpty())
    {
      searchType = (String) searchableTypes.get(0).getValue();
    }
    if(!searchableOwners.isEmpty())
    {
      searchOwner = (String) searchableOwners.get(0).getValue();
    }
  }
  
  
  /**
   * Clear CA Table selected row.
   */
  @SuppressWarnings("unchecked")
  private void clearTblSelectedRow() 
  {
    RichTable caTbl = ( RichTable )ADFUtils.findComponentInRoot(CA_TABLE_ID);
    
    if(caTbl != null)
    {
      RowKeySet selectedRow = caTbl.getSelectedRowKeys();
      if( selectedRow != null)
      {
        if(!selectedRow.isEmpty())
        {
          selectedRow.clear();
          AdfFacesContext.getCurrentInstance().addPartialTarget(caTbl);
        }
      }
    }
  }

  /**
   * Gets the searchable types.
   * 
   * @return the searchable types
   */
  public List<SelectItem> getSearchableTypes()
  {
    return searchableTypes;
  }

  /**
   * Gets the searchable owners.
   * 
   * @return the searchable owners
   */
  public List<SelectItem> getSearchableOwners()
  {
    return searchableOwners;
  }

  /**
   * Sets the search type.
   * 
   * @param searchType the new search type
   */
  public void setSearchType(String searchType)
  {
    this.searchType = searchType;
  }

  /**
   * Gets the search type.
   * 
   * @return the search type
   */
  public String getSearchType()
  {
    return searchType;
  }

  /**
   * Sets the search name.
   * 
   * @param searchName the new search name
   */
  public void setSearchName(String searchName)
  {
    this.searchName = searchName;
  }

  /**
   * Gets the search name.
   * 
   * @return the search name
   */
  public String getSearchName()
  {
    return searchName;
  }

  /**
   * Sets the search owner.
   * 
   * @param searchOwner the new search owner
   */
  public void setSearchOwner(String searchOwner)
  {
    this.searchOwner = searchOwner;
  }

  /**
   * Gets the search owner.
   * 
   * @return the search owner
   */
  public String getSearchOwner()
  {
    return searchOwner;
  }

  /**
   * Process search based on search criteria specified by user.
   * 
   * @param actionEvent the action event
   * @throws SQLException 
   */
  public void processSearch(ActionEvent actionEvent) throws SQLException 
  {
    RichTable caTbl = ( RichTable ) ADFUtils.findComponentInRoot(CA_TABLE_ID);
    if(caTbl != null)
    {
      // Clears the table's row selection so no row from before the search stays selected once the
      // result set changes.
      caTbl.setSelectedRowKeys(null);
    }

    modelBean = ModelUtils.getCASelectorModel();
    modelBean.setSearchCAName(searchName);
    modelBean.setSearchCAType(searchType);
    modelBean.setSearchCAOwner(searchOwner);
    // The selected CA and its task names are reset to match the cleared table selection, so no
    // credential state from the old selection is carried into the new results.
    modelBean.setSelectedCA(null);
    modelBean.getTaskNames().clear();
 
    // The search reads the name, type and owner criteria just copied onto the model bean.
    modelBean.processSearch();
    
    //Refresh buttons
    refreshButtons();
  }

  /**
   * Gets the selected corrective action from corrective action table.
   * 
   * @return the selected ca
   */
  @SuppressWarnings("unchecked")
  private CAData getSelectedCA() 
  {
    RichTable caTbl = ( RichTable ) ADFUtils.findComponentInRoot(CA_TABLE_ID);
    return (CAData) caTbl.getSelectedRowData();
  }
  
  /**
   * Gets the selected corrective action from corrective action table.
   * 
   * @return the selected ca
   */
  @SuppressWarnings("unchecked")
  private CAData getSelectedCA(SelectionEvent selectionEvent) 
  {
    RichTable caTbl = ( RichTable )selectionEvent.getComponent();
    return (CAData) caTbl.getSelectedRowData();
  }

  /**
   * Populate the CA message bean with the selected corrective actions.
   * 
   * @param createdRefCAs
   *          the created ref c as
   */
  private void setSelectedCAOut(List<CAData> createdRefCAs) 
  {
    CAMessageBean paramBean = ModelUtils.getCAMessageBean();
    paramBean.setSelectedCA(createdRefCAs);
  }

  /**
   * Checks if is CA selected.
   * Based on the selected row in the table.
   * @return true, if is CA selected
   */
  @SuppressWarnings("unchecked")

  public boolean isCASelected() 
  {
    RichTable caTbl = ( RichTable ) ADFUtils.findComponentInRoot(CA_TABLE_ID);
    
    if(caTbl != null)
    {
      RowKeySet rks = caTbl.getSelectedRowKeys();
      if( rks != null)
      {
        // When the table is present, its selection size decides the result and the display mode is
        // not consulted.
        return (rks.getSize() != 0);
      }
    }
    // With no table on the page, or no selection set, SPECIFIC mode counts as selected because its
    // single CA is fixed. Any other mode reports false.
    if(modelBean.getDisplay() == DisplayCA.SPECIFIC)
    {
      return true;
    }
    return false;
  }


  /**
   * Sets the header for optional credential set.
   */
  public void setCredentialsHeader() 
  {
    final HttpServletRequest request = (HttpServletRequest) AdfUtil.servletRequest();
    ResourceBundle jobsRB = NLSUtil.getBundle(JobsResource.class.getName(), request);

    String resourceID = "SET_CREDENTIALS_HEADER";
    String title = jobsRB.getString(resourceID);
    CAData data = modelBean.getSelectedCA();
    if(data != null)
    {
      String caName     = data.getCAName();
      String jobType    = data.getNlsCAType();
      
      // if it's a multi-task job, then set task name map.
      if(data.getJobTypeCategory() == 3)
      {
        setMultiTaskCredentialHeader(jobType, title);
      }
      else
      {
        // The title pattern receives {0} as the localized job type and {1} as the CA name. Headers
        // build up in the map across selections and are never removed here.
        credentialsHeader.put(caName, MessageFormat.format(title, jobType, caName));
      }
    }
     
    //Add credential instruction text to credential segment.
    setCredentialsHeader2();
  }

  /**
   * Gets the optional credential popup header.
   * 
   * @return the credential header
   */
  public Map<String, String> getCredentialsHeader()
  {
    return credentialsHeader;
  }

  /**
   * Sets the instruction text for the second credential header.
   */
  public void setCredentialsHeader2() 
  {
    final HttpServletRequest request = (HttpServletRequest) AdfUtil.servletRequest();
    ResourceBundle jobsRB = NLSUtil.getBundle(JobsResource.class.getName(), request);

    String resourceID = "CRED_INSTR_TEXT_EVENT_CA";
    String title = jobsRB.getString(resourceID);
    CAData data = modelBean.getSelectedCA();
    if(data != null)
    {
      String caName     = data.getCAName();
      String jobType    = data.getNlsCAType();
      // Joins two localized instruction texts with a newline. When no CA is selected the value is
      // null.
      credentialsHeader2 = MessageFormat.format(title, jobType, caName);
      credentialsHeader2 = credentialsHeader2 + "\n"; 
      credentialsHeader2 = credentialsHeader2 + jobsRB.getString("CRED_INSTR_TEXT_EVENT_CA2");
    }
    else
    {
      credentialsHeader2 = null;
    }

  }

  /**
   * Gets the optional credential popup header.
   * 
   * @return the credential header
   */
  public String getCredentialsHeader2()
  {
    return credentialsHeader2;
  }
  
  /**
   * Method used to write log in finest level.
   * 
   * @param msg
   *          the msg
   * @param isChecked
   *          the is checked
   */
  private void finest(String msg, boolean isChecked) 
  {
    // isChecked forces logging even when the FINEST level is off.
    if (isChecked || m_log.isFinestEnabled()) 
    {
      m_log.finest(CASelectMBean.class.toString() + " : " + msg);
    }
  }

  
  /**
   * Selection listener called whenever user selects a row of corrective action. 
   * 
   * @param selectionEvent the selection event
   * @throws SQLException 
   * @throws CredentialException 
   */
  public void SelectionListener(SelectionEvent selectionEvent) throws SQLException, CredentialException 
  {
    RowKeySet insRks = selectionEvent.getAddedSet();
    // The event also fires when rows are only deselected. With no added rows there is nothing to
    // load, and the previous selection state is left in place.
    if( insRks.getSize() == 0)
    {
      return;
    }
    CAData selectedCA = getSelectedCA(selectionEvent);
    if( selectedCA != null)
    {
      //keep selected row.
      setSelectedCA(selectedCA);
      initMultiTaskCredBeans(selectedCA);
      
      // set credential header.
      setCredentialsHeader();
      
      initCredSegmentBeans(selectedCA);
      
      // Set button disable = false;
      refreshButtons();
     
    }
    
  }
  
 
  /**
   * Method to display underlying exception error to users.
   * 
   * @param e
   *          - the exception
   */
  private void showMessage(Exception e) 
  {
    String messageText = e.getMessage();
    final FacesMessage fm = new FacesMessage(messageText);
    fm.setSeverity(FacesMessage.SEVERITY_ERROR);
    FacesContext context = FacesContext.getCurrentInstance();
    // A null client id makes this a global message, not one attached to a component.
    context.addMessage(null, fm);
  }
  
  
  /**
   * This method determines whether it is SUBMIT request
   * 
   * @return true, if is submit
   */
  public boolean isSubmit()
  {
    CAMessageBean caMessageBeanIn = ModelUtils.getCAMessageBean();
    return caMessageBeanIn.getAction().isSubmit();
  }
  
  /**
   * This method determines whether it is SELECT request.
   * 
   * @return true, if is select
   */
  public boolean isSelect()
  {
    CAMessageBean caMessageBeanIn = ModelUtils.getCAMessageBean();
    return caMessageBeanIn.getAction().isSelect();
  }
  
  /**
   * Gets the new ca data obj.
   * 
   * @param data the data
   * @param owner the owner
   * 
   * @return the new ca data obj
   */
  private CAData getNewCADataObj(CAData data, String owner) 
  {
    // Copies name, description, job type, target type and category from the source. The result is
    // created with the given owner, the boolean argument set to true, and a new empty list.
    CAData caData = new CAData(data.getCAName(), data.getDescription(), data.getJobType(),
                             true, owner, new ArrayList<>(), data.getTargetType(), data.getJobTypeCategory());
    return caData;
  }
  
  /**
   * Sets the display mode.
   * @param displayMode  the display mode
   */
  public void setDisplayMode(DisplayCA displayMode)
  {
    this.displayMode = displayMode;
  }
  
  /**
   * Gets the display mode.
   * 
   * @return      the display mode
   */
  public DisplayCA getDisplayMode()
  {
    return this.displayMode;
  }

  /**
   * Handles the action when user uncheck or check the "Displayed Unpublished CA". 
   * 
   * @param valueChangeEvent the value change event
   * @throws SQLException 
   */
  public void handleDisplayUnpublishedCA(ValueChangeEvent valueChangeEvent) throws SQLException 
  {
    // The value is unboxed and then boxed again. A null new value throws a NullPointerException
    // here.
    Boolean newValue = ((Boolean) valueChangeEvent.getNewValue()).booleanValue();
    if(newValue.booleanValue() == true)
    {
      modelBean.setDisplay(DisplayCA.UNPUBLISHED);
    }
    else
    {
      modelBean.setDisplay(DisplayCA.PUBLISHED);
    }
    // then run search.
    processSearch(null);
  }
  
  /**
   * Initializes select corrective action page by setting select item list, populate selectd items etc.
   */
  private void initialize()
  {
    modelBean = ModelUtils.getCASelectorModel();
    
    //if not displaying a specific CA, then init search criteria.
    if(modelBean.getDisplay() != DisplayCA.SPECIFIC)
    {
      initSearchItems();
      initSearchValues();
      clearTblSelectedRow();
    }
    setCredentialsHeader();
  }
  
  /**
   * Populate all credential segments for the corrective action specified.
   *
   * @param selectedCA  the selected CA
   * 
   * @throws SQLException 
   * @throws CredentialException 
   */
  private void initCredSegmentBeans(CAData selectedCA) throws SQLException, CredentialException 
  {
    // populate cred segment beans.
    modelBean.initCredSegmentBeans(selectedCA);
  }

  
  /**
   * Keep selected row data on side.
   *
   * @param selectedCA  the selected CA
   */
  private void setSelectedCA(CAData selectedCA)
  {
    modelBean.setSelectedCA(selectedCA);

  }
  
  /**
   * Gets the model bean.
   * 
   * @return the model bean
   */
  public CASelectorModel getModelBean()
  {
    return modelBean;
  }

  /**
   * Sets the model bean.
   * 
   * @param modelBean the new model bean
   */
  public void setModelBean(CASelectorModel modelBean)
  {
    this.modelBean = modelBean;
  }
  
  /**
   * Initialize multi task cred beans.
   * 
   * @param selectedCA the selected CA
   * 
   * @throws CredentialException the credential exception
   * @throws SQLException 
   */
  private void initMultiTaskCredBeans(CAData selectedCA) throws CredentialException, SQLException
  {
    int category = selectedCA.getJobTypeCategory();
    // only multi-task jobs (category 3) need task credential beans
    if(3 != category)
    {
      return;
    }
    
    FacesContext context     = FacesContext.getCurrentInstance();
    HttpServletRequest httpReq = (HttpServletRequest) context.getExternalContext().getRequest();
    
    modelBean.initMultiTaskCredBeans(selectedCA, LoginUtil.getUserName(httpReq));
      
  }
  
  /**
   * Disclosure listener for ShowDetailItem components.
   * Create CredentialData with user edited/filled information, then add to CA.
   * 
   * @param disclosureEvent the disclosure event
   * 
   * @throws CredentialException the credential exception
   * @throws SQLException the SQL exception
   */
  @SuppressWarnings("unchecked")
  public void disclosureListener(DisclosureEvent disclosureEvent) throws CredentialException, SQLException
  {
    Connection conn = null;

    // Expanding a task panel makes it the current task. Collapsing it builds CredentialData from
    // the credentials entered in that panel and adds it to the selected CA. Each collapse adds
    // another entry.
    boolean isExpanded = disclosureEvent.isExpanded();
    RichShowDetailItem uiComp = ( RichShowDetailItem )disclosureEvent.getComponent();
    // The task name comes from the "taskName" attribute set on the ShowDetailItem in the page. It
    // is the key into the model's credential region map.
    String name = (String)uiComp.getAttributes().get(TASK_NAME_ID);
    try
    {
      // A connection is opened on every disclosure event, including expansion, where it is not
      // used. It is always closed in the finally block.
      conn = EMSecurityContext.getConnection();
      if(isExpanded)
      {
        uiComp.setDisclosed(true);
        modelBean.setCurrentTaskName(name);
        AdfFacesContext.getCurrentInstance().addPartialTarget(uiComp);
      }
      else
      {
        String targetType = getSelectedTasksTargetType(name);
        CACredRegionInfo info = (CACredRegionInfo)modelBean.getCredRegionInfoMap().get(name);

        // The JobTarget has a null name and only the task's target type.
        CredentialData credData = CredentialReferenceBean.populateCredentialData(conn, new JobTarget(null, targetType), true,
            info.getCredUsageSegmentMap(), info.getCredUsagesMap());
        modelBean.getSelectedCA().addJobCredentials(credData);
        uiComp.setDisclosed(false);
      }
    }
    finally
    {
      JDBCUtil.close(conn);
    }
    
  }
  
  /**
   * Gets the selected tasks target type.
   * 
   * @param name the name
   * 
   * @return the selected tasks target type
   */
  private String getSelectedTasksTargetType(String name)
  {
    return modelBean.getSelectedTasksTargetType(name);
  }
  
  /**
   * Sets the cred region1 selection.
   * 
   * @param credRegion1Selection the new cred region1 selection
   */
  public void setCredRegion1Selection(RichRegion credRegion1Selection)
  {
    this.credRegion1Selection = credRegion1Selection;
  }

  /**
   * Gets the cred region1 selection.
   * 
   * @return the cred region1 selection
   */
  public RichRegion getCredRegion1Selection()
  {
    return credRegion1Selection;
  }
  
  /**
   * Sets the credential header for each task of a multi-task job.
   * 
   * @param jobType the job type
   * @param title the title
   */
  private void setMultiTaskCredentialHeader(String jobType, String title)
  {
    MultiTaskJobBean mtjb  = modelBean.getMultiTaskJobBean();
    MultiTaskBean mtb      = mtjb.getMultiTaskBean();
    Map<String,TaskNode> taskMap = mtb.getTasksMap();
    List<String> taskNames = new ArrayList<String>();

    // use every task name except the top task node as key.
    taskNames.addAll(taskMap.keySet());
    // The tasks map also holds a root entry under "TOP_TASK_NODE_KEY". That entry is skipped, so
    // only real tasks get a credential header.
    for(String taskName : taskNames)
    {
      if(LangUtil.nonNullEquals(taskName,"TOP_TASK_NODE_KEY"))
      {
        continue;
      }
      TaskNode node       = taskMap.get(taskName);
      node.getTask().getJobType();
      // Every task header is formatted with the parent job's localized type, not the task's own
      // job type.
      credentialsHeader.put(taskName,  MessageFormat.format(title, jobType, taskName));
    }
  }
  
  /**
   * Gets the select button.
   * 
   * @return the select button
   */
  public List<RichCommandButton> getSelectButton()
  {
      List<RichCommandButton> buttons = new ArrayList<RichCommandButton>();
      // Two select buttons, "ok" and "ok1", can exist on the page. Whichever of them are found are
      // returned, and an empty list means neither was found.
      RichCommandButton button = ( RichCommandButton ) ADFUtils.findComponentInRoot(OK_BUTTON);
      if(button != null)
      {
        buttons.add(button);
      }
      RichCommandButton button1 = ( RichCommandButton ) ADFUtils.findComponentInRoot(OK1_BUTTON);
      if(button1 != null)
      {
        buttons.add(button1);
      }
      return buttons;
  }


  
  /**
   * Gets the submit button.
   * 
   * @return the submit button
   */
  public RichCommandButton getSubmitButton()
  {
    return ( RichCommandButton ) ADFUtils.findComponentInRoot((SUBMIT_BUTTON));
  }
  
  /**
   * Gets the command button.
   * 
   * @return the command button
   */
  private List<RichCommandButton> getCommandButton()
  {
    List<RichCommandButton> buttons = new ArrayList<RichCommandButton>();

    // In a SUBMIT request both the submit button and the select buttons are enabled. In a SELECT
    // request only the select buttons are enabled. Any other request returns an empty list.
    if(isSubmit())
    {
      RichCommandButton button = getSubmitButton();
      if(button != null)
      {
        buttons.add(button);
      }
      List<RichCommandButton> okButtons = getSelectButton(); 
      if(!LangUtil.isEmpty(okButtons))
      {
    	buttons.addAll(okButtons);
      }
    }
    else if(isSelect() )
    {
      List<RichCommandButton> button = getSelectButton();
      if(button != null)
      {
        buttons.addAll(button); 
      }
    }
    return buttons;
  }

  /**
   * Ignores the given value; the display state comes from the model bean.
   * 
   * @param displayPublished the ignored value
   */
  public void setDisplayPublished(boolean displayPublished)
  {

  }

  /**
   * Checks if is display unpublished.
   * 
   * @return true, if is display unpublished
   */
  public boolean isDisplayPublished()
  {
    // Despite its name, this returns true when the model is not in PUBLISHED mode, which is what
    // the "display unpublished" checkbox shows as checked.
    return (!(modelBean.getDisplay() == DisplayCA.PUBLISHED));
  }

  /**
   * Refresh buttons - enables the command buttons and refreshes them.
   */
  private void refreshButtons()
  {
    List<RichCommandButton> buttons = getCommandButton();

    if(buttons != null)
    {
      AdfFacesContext context = AdfFacesContext.getCurrentInstance();;
      for(RichCommandButton button : buttons)
      {
        // Buttons are only ever enabled here, never disabled. Each one is added as a partial
        // target so the change is repainted without a full page reload.
        button.setDisabled(false);
        context.addPartialTarget(button);
      }
    }    
  }
}
