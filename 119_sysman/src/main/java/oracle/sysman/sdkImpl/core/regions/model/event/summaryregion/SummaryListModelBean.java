/*
 * Backs an event summary region by holding its filter inputs, building its dropdown option lists
 * and pushing those inputs into the SummaryList view object before re-running its query. The
 * setters turn null or out-of-range input into defaults, so the reload path always reads usable
 * values. initializeData fills the category list and the RCA options, so it must run before the
 * category dropdown is rendered. populateTargetsFromCallbacks fills three GUID arrays from
 * provider classes listed in a repository table. reloadData binds them alongside the other filters
 * only once they are set.
 */
package oracle.sysman.sdkImpl.core.regions.model.event.summaryregion;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.faces.model.SelectItem;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.model.binding.DCDataControl;
import oracle.jbo.domain.Array;
import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.core.common.events.metadata.EventCategory;
import oracle.sysman.core.common.events.metadata.EventMetadataManager;
import oracle.sysman.emInternalSDK.core.common.events.RelatedTargetsProvider;
import oracle.sysman.emInternalSDK.core.common.events.TargetDetail;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.core.regions.uimodel.event.summaryregion.am.EventRegionSvcImpl;
import oracle.sysman.sdkImpl.core.regions.uimodel.event.summaryregion.view.SummaryListVOImpl;
import oracle.sysman.util.jdbc.JDBCUtil;

public class SummaryListModelBean
{

  /**
   * Bitset used when "ALL" is selected, and the starting value that setSelectedCategory keeps when
   * a category name matches nothing.
   */
  private static final long ALL_CATEGORIES_BITMAP = 0x0FFF;

  private static final String ALL_CATEGORIES  = "ALL";
  private static final String ALL_TARGET_SCOPE = "ALL";
  private static final String THIS_TARGET_SCOPE = "THIS";
  private static final String RELATED_TARGET_SCOPE = "RELATED";

  /**
   * Selectors passed to reloadData; each picks the single bind parameter that a refresh overrides
   * after all stored values have been bound.
   */
  private static final int REFRESH_CATEGORY = 1;

  private static final int REFRESH_TGT_SCOPE = 2;

  private static final int REFRESH_RCASTAT = 3;

  /**
   * RCA status codes, bound as strings to p_rca_status and used as the values of the RCA dropdown
   * items; "2" is the default selection.
   */
  private final String ALL_RCA_STATUS = "2"; 
  private final String RCA_NO_SYMPTOM = "0";
  private final String RCA_ONLY_RC = "1";

  private String targetName;

  private String targetType;

  /**
   * Day window; setNumberOfDays keeps it within 1 to 31.
   */
  private Integer numberOfDays = new Integer(7);

  private Boolean showADRIncidents;

  private String selectedCategory = ALL_CATEGORIES;

  /**
   * Kept in step with selectedCategory by setSelectedCategory; reloadData recomputes the bitmap
   * from the category name instead of reading this field.
   */
  private long selectedCategoryBitset = ALL_CATEGORIES_BITMAP;

  private String targetAssociations;

  private String selectedTargetScope = ALL_TARGET_SCOPE;

  /**
   * Filled only by loadCategories, which appends without clearing, so each initializeData call
   * adds another full set of entries.
   */
  private ArrayList<SelectItem> catList = new ArrayList();

  private Boolean shortWidthMode = false;

  private List<SelectItem> mRCAOptionsList;
  
  private String mSelectedRCAStatus = ALL_RCA_STATUS;
  
  /**
   * Null until populateTargetsFromCallbacks runs; while null, reloadData leaves p_target_guids
   * unbound.
   */
  private Array targetGuids;

  /**
   * Index-aligned with targetComponentTarGuids: entry i here is the component GUID for target GUID
   * i there.
   */
  private Array targetComponentGuids;

  private Array targetComponentTarGuids;

  private Boolean allowOptionForHardwareIncidents = false;
  
  private boolean performRefresh=false;

  private static final Logger m_log = Logger.getLogger(SummaryListModelBean.class.getName());

  /**
   * Default constructor
   */
  public SummaryListModelBean()
  {
  }

  /**
   * Method to initialize data
   */
  public void initializeData()
  {
    // Restores defaults for fields a binding may have set to null; category name and bitset are
    // reset together so they agree.
    if(numberOfDays == null)
    {
      numberOfDays = new Integer(7);   
    }

    if(selectedCategory == null)
    {
      selectedCategory = ALL_CATEGORIES;
      selectedCategoryBitset = ALL_CATEGORIES_BITMAP;
    }

    if(selectedTargetScope == null)
    {
      selectedTargetScope = ALL_TARGET_SCOPE;
    }

    // Both list builders read the execution context locale and a resource bundle, so an execution
    // context must exist at this point.
    loadCategories();
    
    initRCAOptionsList();
  }

  /**
   * Method used to get Category List
   * 
   * @return List of SelectItem
   */
  public List<SelectItem> getCategoryList()
  {
    return catList;
  }
  
  /**
   * Method used to get RCA Options List
   * 
   * @return List of SelectItem
   */
  public List<SelectItem> getRCAOptionsList()
  {
    // Rebuilds the options when initializeData has not run yet, so the dropdown never gets null.
    if (mRCAOptionsList == null || mRCAOptionsList.isEmpty())
       initRCAOptionsList();
    return mRCAOptionsList;
  }

  /**
   * Method to get critical incident count
   * 
   * @return number of critical incidents
   */
  public int getCriticalCount()
  {
    // Each call executes the method binding afresh and unboxes the Integer it returns; the other
    // count getters work the same way with their own bindings.
    return (Integer)AdfUtil.invokeEL("#{bindings.getCriticalListCount.execute}");
  }

  /**
   * Method to get warning incident count
   * 
   * @return number of warning incidents
   */
  public int getWarningCount()
  {
    return (Integer)AdfUtil.invokeEL("#{bindings.getWarningListCount.execute}");
  }

  /**
   * Method to get fatal incident count
   * 
   * @return number of fatal incidents
   */
  public int getFatalCount()
  {
    return (Integer)AdfUtil.invokeEL("#{bindings.getFatalListCount.execute}");
  }

  /**
   * Method to get escalated incident count
   * 
   * @return number of escalated incidents
   */
  public int getEscalatedCount()
  {
    return (Integer)AdfUtil.invokeEL("#{bindings.getEscalatedListCount.execute}");
  }

  /**
   * Method to set targetName
   * 
   * @param targetName
   */
  public void setTargetName(String targetName)
  {
    this.targetName = targetName;
  }

  /**
   * Method to get targetName
   * 
   * @return target name
   */
  public String getTargetName()
  {
    return targetName;
  }

  /**
   * Method to set targetType
   * 
   * @param targetType
   */
  public void setTargetType(String targetType)
  {
    this.targetType = targetType;
  }

  /**
   * Method to get targetType
   * 
   * @return target type
   */
  public String getTargetType()
  {
    return targetType;
  }

  /**
   * Method to set numberOfDays
   * 
   * @param numberOfDays
   */
  public void setNumberOfDays(Integer numberOfDays)
  {
    this.numberOfDays = numberOfDays;
    // Clamps the window: null, 0 or -3 become 7, 45 becomes 31, and 14 stays 14.
    if(this.numberOfDays == null || this.numberOfDays < 1)
    {
      this.numberOfDays = new Integer(7);
    }
    
    if(this.numberOfDays > 31)
    {
      this.numberOfDays = new Integer(31);    
    }
  }

  /**
   * Method to get numberOfDays
   * 
   * @return number of days
   */
  public Integer getNumberOfDays()
  {
    return numberOfDays;
  }

  /**
   * Method to set showADRIncidents
   * 
   * @param showADRIncidents
   */
  public void setShowADRIncidents(Boolean showADRIncidents)
  {
    this.showADRIncidents = showADRIncidents;
    // Null is stored as false, so after this setter isShowADRIncidents never returns null.
    if(showADRIncidents == null)
      this.showADRIncidents = false;
  }

  /**
   * Method to isShowADRIncidents.
   * 
   * @return flag isShowADRIncidents
   */
  public Boolean isShowADRIncidents()
  {
    return showADRIncidents;
  }

  /**
   * Method to get isShowADRIncidents in int.
   * @return 1 if show adr incidents is selected, otherwise 0
   */
  public int getShowADRIncidentsInt()
  {
    // Numeric form bound to p_show_adr_incidents; both null and false give 0.
    return ((showADRIncidents != null && showADRIncidents) ? 1 : 0);
  }
  
  /**
   * Method to set targetAssociations
   * 
   * @param targetAssociations
   */
  public void setTargetAssociations(String targetAssociations)
  {
    this.targetAssociations = targetAssociations;
    // Null becomes an empty string, which isValidTargetAssociations reports as not valid, as it
    // does for whitespace-only text.
    if(this.targetAssociations == null)
      this.targetAssociations = "";
  }

  /**
   * Method to get targetAssociations
   * 
   * @return target associations
   */
  public String getTargetAssociations()
  {
    return targetAssociations;
  }

  /**
   * Method to check is valid targetAssociations
   * 
   * @return is targetAssociations is valid
   */
  public boolean isValidTargetAssociations()
  {
    return getTargetAssociations()!= null && getTargetAssociations().trim().length()>0;
  }
  
  /**
   * Method to set selectedCategory
   * 
   * @param pSelectedCategory
   */
  public void setSelectedCategory(String pSelectedCategory)
  {
    selectedCategory = pSelectedCategory;
    // The bitset is first reset to the all-categories value, then replaced by the bitmap of the
    // category whose internal name equals the input; an unknown name therefore keeps the
    // all-categories bitset.
    if(selectedCategory != null && selectedCategory.trim().length()>0)
    {
      List<EventCategory> catList = EventMetadataManager.getInstance().getCategories();
      setSelectedCategoryBitset(ALL_CATEGORIES_BITMAP);      
      for (EventCategory ct : catList)
       {
         String ctName = ct.getInternalName();
         if (ctName.equals(selectedCategory))
         {
            setSelectedCategoryBitset( ct.getBitmap());
            break;
         }
       }  
    }
    else
    {
      // Null or blank input resets the name to "ALL" but leaves the bitset as it was.
      selectedCategory = ALL_CATEGORIES;
    }
  }

  /**
   * Method to get selectedCategory
   * 
   * @return selected category
   */
  public String getSelectedCategory()
  {
    // Empty input is reported as "ALL" without changing the stored field.
    if(selectedCategory == null || selectedCategory.isEmpty())
    {
      return ALL_CATEGORIES;     
    }
    return selectedCategory;
  }

  /**
   * Method to set selectedCategoryBitset
   * 
   * @param selectedCategoryBitset
   */
  public void setSelectedCategoryBitset(long selectedCategoryBitset)
  {
    this.selectedCategoryBitset = selectedCategoryBitset;
  }

  /**
   * Method to get selectedCategoryBitset
   * 
   * @return selected category bitset
   */
  public long getSelectedCategoryBitset()
  {
    return selectedCategoryBitset;
  }

  /**
   * Method to set selected target scope
   * 
   * @param pSelectedTargetScope
   */
  public void setSelectedTargetScope(String pSelectedTargetScope)
  {
    selectedTargetScope = pSelectedTargetScope;
    if(selectedTargetScope == null)
    {
      selectedTargetScope = ALL_TARGET_SCOPE;
    }
  }

  /**
   * Method to get selected target scope
   * 
   * @return get selected scope
   */
  public String getSelectedTargetScope()
  {
    return selectedTargetScope;
  }

  /**
   * Method to get selected RCA Status
   * 
   * @return selected RCA State
   */
  public String getSelectedRCAStatus()
  {
    // Null or empty status is replaced by "2" and stored, so later reads agree.
    if (mSelectedRCAStatus == null || mSelectedRCAStatus.isEmpty())
      mSelectedRCAStatus = ALL_RCA_STATUS;
    return mSelectedRCAStatus;
  }

  /**
   * Method to set selected RCA Status
   * 
   * @param rcaStat
   */
  public void setSelectedRCAStatus(String rcaStat)
  {
    mSelectedRCAStatus = rcaStat;
  }
  
  /**
   * Method to refresh category but retain other input parameters
   * 
   * @param category to reload
   */
  public void refreshCategory(String category)
  {
    // Only this query run uses the passed category; the stored selectedCategory is not changed, so
    // a later scope or RCA refresh binds the stored category again.
    reloadData(REFRESH_CATEGORY, category, null, null);
  }

  /**
   * Method to refresh target scope but retain other input parameters
   * 
   * @param targetScope to reload
   */
  public void refreshTargetScope(String targetScope)
  {
    reloadData(REFRESH_TGT_SCOPE, null, targetScope, null);
  }
  
  /**
   * Method to refresh RCA Status but retain other input parameters
   * 
   * @param rcaStat to reload
   */
  public void refreshRCAStatus(String rcaStat)
  {
    reloadData(REFRESH_RCASTAT, null, null, rcaStat);
  }
  
  /**
   * Binds every stored filter value, then overrides the one parameter chosen by reloadParam, then
   * re-executes; does nothing when the current binding container has no EventRegionSvcDataControl.
   */
  private void reloadData(int reloadParam, String category, String tgtScope, String rcaScope)
  {
    String elExpr = "#{bindings.SummaryList.collectionModel}";
    // Needs a current ADF binding context with a bindings entry for the page.
    DCBindingContainer bc = (DCBindingContainer) BindingContext.getCurrent().getCurrentBindingsEntry(); 
    
    Object odc = bc.findDataControl("EventRegionSvcDataControl");
    
    if(odc != null)
    {
      //refresh collectionModel         
    
      DCDataControl dcDC = (DCDataControl) odc; 
      // The concrete application module type is needed to reach the SummaryList view object.
      EventRegionSvcImpl am = (EventRegionSvcImpl) dcDC.getApplicationModule(); 
      SummaryListVOImpl slVO = am.getSummaryList();          
      String lTgtName = getTargetName();
      String lTgtType = getTargetType();
      String lCateg = getSelectedCategory();
      String lTgtScope = getSelectedTargetScope();
      Integer noDays = getNumberOfDays();
      int adrFlag = getShowADRIncidentsInt();
      String lRCAStat = getSelectedRCAStatus();
     
      // Name, type and scope are bound only when non-empty; otherwise the view object keeps
      // whatever value it held before.
      if(lTgtName != null && !lTgtName.isEmpty())
      {
        slVO.setNamedWhereClauseParam("p_target_name", lTgtName);
      }
      
      if(lTgtType != null && !lTgtType.isEmpty())
      {      
        slVO.setNamedWhereClauseParam("p_target_type", lTgtType);  
      }
      
      if(lTgtScope != null && !lTgtScope.isEmpty())
      {      
        slVO.setNamedWhereClauseParam("p_tgt_scope", lTgtScope);  
      }
      
      // The category name is turned into its bitmap as a decimal string: "ALL" gives the decimal
      // form of ALL_CATEGORIES_BITMAP, and an unknown name gives "0" via getCategoryBitMap.
      long lCatBitMap = ALL_CATEGORIES_BITMAP;
      if(lCateg != null)
      {
        if (ALL_CATEGORIES.equals(lCateg) )
          lCatBitMap = ALL_CATEGORIES_BITMAP;
        else 
          lCatBitMap = getCategoryBitMap(lCateg);
        
        lCateg = "" + lCatBitMap;
      }      
      // Bound here as a String; the REFRESH_CATEGORY branch rebinds the same parameter as a jbo
      // Number.
      slVO.setNamedWhereClauseParam("p_category", lCateg); 
      
      // Unboxes the stored window, which setNumberOfDays keeps between 1 and 31.
      int days = noDays;
      slVO.setNamedWhereClauseParam("p_no_of_days", new oracle.jbo.domain.Number(days));
      
      slVO.setNamedWhereClauseParam("p_show_adr_incidents", new oracle.jbo.domain.Number(adrFlag));      
      
      if(lTgtScope != null && !lTgtScope.isEmpty())
      {      
        slVO.setNamedWhereClauseParam("p_tgt_scope", lTgtScope);  
      }
      
      // getSelectedRCAStatus never returns null, so p_rca_status is bound on every reload.
      if(lRCAStat != null)
      {
        slVO.setNamedWhereClauseParam("p_rca_status", lRCAStat);
      }
      
      if(targetGuids != null)
      {
        slVO.setNamedWhereClauseParam("p_target_guids",targetGuids);
      }

      if(targetComponentGuids != null)
      {
        slVO.setNamedWhereClauseParam("p_target_component_guids",targetComponentGuids);
      }

      if(targetComponentTarGuids != null)
      {
        slVO.setNamedWhereClauseParam("p_target_comp_tar_guids",targetComponentTarGuids);
      }
      
      // Runs after the base binding, so the refresh argument wins for this query; any reloadParam
      // other than the three selectors leaves the stored values in place.
      switch(reloadParam)
      {
        case REFRESH_CATEGORY:
          long cat = 0;
          // A null category fails the equals test, and getCategoryBitMap(null) matches nothing, so
          // it binds 0.
          if (ALL_CATEGORIES.equals(category))
            cat = ALL_CATEGORIES_BITMAP;
          else
            cat = getCategoryBitMap(category);
         
          oracle.jbo.domain.Number numCateg = new oracle.jbo.domain.Number(cat);
          slVO.setNamedWhereClauseParam("p_category", numCateg);
          break;
          
        case REFRESH_TGT_SCOPE:
          // The argument is bound as given, null included.
          slVO.setNamedWhereClauseParam("p_tgt_scope", tgtScope);
            
          break;
          
        case REFRESH_RCASTAT:
          slVO.setNamedWhereClauseParam("p_rca_status", rcaScope);
          break;
      }
      // Re-runs the query with all bind values set above; the UI collection then reflects the new
      // rows.
      slVO.executeQuery();
    
        
            } 
  }

  public boolean isPerformRefresh()
  {
    return performRefresh;
  }
  
  /**
   * Adds a localized "all categories" entry, then one entry per category, labelled in the current
   * locale and valued by internal name. It then sorts everything case-insensitively by label, so
   * where the "all" entry lands depends on its translated text.
   */
  private void loadCategories()
  {
    List<EventCategory> cats = EventMetadataManager.getInstance().getCategories();
    Locale locale = EMExecutionContext.getExecutionContext().getLocale(); 
    SelectItem allCats = new SelectItem();  
    ResourceBundle rgnrb = ResourceBundle.getBundle("oracle.sysman.sdkImpl.core.regions.view.SdkcoreRegionsPublicUiMsg",EMExecutionContext.getExecutionContext().getLocale());                                           
    allCats.setLabel(rgnrb.getString("EVT_ALL_CATEGORIES"));
    allCats.setValue(ALL_CATEGORIES);
    catList.add(allCats);
    for (EventCategory cat : cats)
    {
      SelectItem sel = new SelectItem();
      sel.setLabel(cat.getLocalizedLabel(locale));
      sel.setValue(cat.getInternalName());
      catList.add(sel);
    }  
    
    Collections.sort(catList,new Comparator<SelectItem>() {
      public int compare(SelectItem o1, SelectItem o2)
      {
        return o1.getLabel().compareToIgnoreCase(o2.getLabel());
      }
    });    
  }

  private List<SelectItem> initRCAOptionsList()
  {
	  // Builds a fresh list on every call, in the fixed order no-symptom, only-root-cause, all;
	  // this list is not sorted.
	  mRCAOptionsList = new ArrayList<SelectItem>();
      Locale locale = EMExecutionContext.getExecutionContext().getLocale(); 
      ResourceBundle rgnrb = ResourceBundle.getBundle("oracle.sysman.sdkImpl.core.regions.view.SdkcoreRegionsPublicUiMsg",locale);                                           

      SelectItem noSymptom = new SelectItem();
      noSymptom.setLabel(rgnrb.getString("RCA_STS_OPT_NO_SYMPTOM"));
      noSymptom.setValue(RCA_NO_SYMPTOM);
      mRCAOptionsList.add(noSymptom);
      
      SelectItem onlyRC = new SelectItem();
      onlyRC.setLabel(rgnrb.getString("RCA_STS_OPT_ONLY_RC"));
      onlyRC.setValue(RCA_ONLY_RC);
      mRCAOptionsList.add(onlyRC);
      
      SelectItem all = new SelectItem();
      all.setLabel(rgnrb.getString("RCA_STS_OPT_ALL"));
      all.setValue(ALL_RCA_STATUS);
      mRCAOptionsList.add(all);
      
     return mRCAOptionsList;
  }
  
  /**
   * Method to get a given category bitmap
   * 
   * @param categoryName
   */
  private long getCategoryBitMap(String categoryName)
  {
    // Linear scan by internal name; returns 0 when nothing matches, including for a null name,
    // since equals(null) is false.
    long bitMap = 0;
    List<EventCategory> catList = EventMetadataManager.getInstance().getCategories();

    for (EventCategory ct : catList)
    {
      String ctName = ct.getInternalName();

      if (ctName.equals(categoryName))
      {
        bitMap = ct.getBitmap();
        break;
      }
    } 
    return bitMap;
  }
  /**
   * Method to set shortWidthMode
   * 
   * @param shortWidthMode
   */
  public void setShortWidthMode(Boolean shortWidthMode)
  {
    this.shortWidthMode = shortWidthMode;
  }

  /**
   * Method to get shortWidthMode
   * 
   * @return short width mode
   */
  public Boolean getShortWidthMode()
  {
    return shortWidthMode;
  }

  public void setAllowOptionForHardwareIncidents(
    Boolean allowOptionForHardwareIncidents)
  {
    this.allowOptionForHardwareIncidents = allowOptionForHardwareIncidents;
  }

  public Boolean getAllowOptionForHardwareIncidents()
  {
    return allowOptionForHardwareIncidents;
  }

  /**
   * Uses the stored target type and name with the execution context connection; a SQLException
   * from this path is only logged.
   */
  public void loadHardwareTargets()
  {
    try
    {

      populateTargetsFromCallbacks(this.targetType, this.targetName,
        EMExecutionContext.getExecutionContext().getConnection());
    }
    catch(SQLException e)
    {
      m_log.severe("Error occurred when retrieving callback class names", e);
    }
  }
  
  /**
   * Three stages: look up the entity GUID and the callback classes whose type scope fits, ask each
   * class for related targets, then keep hardware-tagged targets and store them as three GUID
   * arrays.
   */
  public void populateTargetsFromCallbacks(String entityType, String entityName, Connection connection)
  {
    OracleCallableStatement stmt = null;
    ResultSet result = null;
    OracleCallableStatement stmt2 = null;
    ResultSet result2 = null;
    Connection conn = null;
    // Stays empty when no entity matches, and the providers are then called with the empty string.
    String entityGuid = "";
    ArrayList<String> classNames = new ArrayList<String>();
    try 
    {
      conn = connection;
      String query = "select entity_guid from em_manageable_entities where entity_name = ? and entity_type = ?";
      String query2 = "select CALLBACK_CLASS_NAME, target_type_scope from EM_UI_EVTS_CALLBACK";
      try
      {
        stmt = (OracleCallableStatement) conn.prepareCall(query);
        stmt.setString(1, entityName);
        stmt.setString(2, entityType);
        result = stmt.executeQuery();
        // Only the first matching row is read; no match is logged and processing continues.
        if (result.next())
        {
          entityGuid = result.getString(1);
        }
        else
        {
          m_log.severe("Invalid entity type: " + entityType, new Object[0]);
        }
        
        stmt2 = (OracleCallableStatement) conn.prepareCall(query2);
        result2 = stmt2.executeQuery();
        while (result2.next()) 
        {
          String className = result2.getString(1);
          String scope = result2.getString(2);
          // An empty scope matches every type; otherwise the scope text must contain the entity
          // type as a substring, e.g. scope "host,cluster" with type "host" matches.
          if (isEmpty(scope) || (!isEmpty(scope) && !isEmpty(entityType) && scope.contains(entityType)))
            classNames.add(className);
        }
        
      }
      finally 
      {
        // Both statements are closed even when a query throws; if the first query fails, stmt2 is
        // still null at this point.
        JDBCUtil.close(stmt, result);
        JDBCUtil.close(stmt2, result2);
      }
    }
    catch(SQLException e)
    {
      m_log.severe("Error occurred when retrieving callback class names", e);
    }
    // With no class names the hardware option is turned off. Otherwise it turns on once any
    // provider returns without exception; if every provider fails, it keeps its earlier value.
    if(classNames.size() <= 0)
    {
      setAllowOptionForHardwareIncidents(false);
    }
    List<TargetDetail> allGuids = new ArrayList<TargetDetail>();
    for (String className : classNames) {
      List<TargetDetail> guids = null;
      try
      {
        // Each class needs a public no-argument constructor and must implement
        // RelatedTargetsProvider; any failure is logged with the class name and that class is
        // skipped.
        Class<?> c = Class.forName(className);
        RelatedTargetsProvider rht = (RelatedTargetsProvider) c.newInstance();
        guids = rht.getRelatedTargets(entityGuid);
        setAllowOptionForHardwareIncidents(true);
      }
      catch(Exception ex)
      {
        m_log.severe("Error occurred when getting guids from implementation class for RelatedHardwareTargets.", new Object[]{className});
      }
      if((guids != null) && (guids.size() > 0))
        allGuids.addAll(guids);
    }
    List<String> targetList = new ArrayList<String>();
    List<String> targetCompList = new ArrayList<String>();
    List<String> targetCompTarList = new ArrayList<String>();
    // Only targets tagged HARDWARE_TARGET are kept. A target with a component GUID goes into the
    // two paired lists at the same index; one without goes into targetList.
    for (TargetDetail td : allGuids)
    {
      if(td.getTargetTags()!= null && td.getTargetTags().contains(RelatedTargetsProvider.RelatedTargetTag.HARDWARE_TARGET))
      {
        if(!isEmpty(td.getTargetComponentGuid())) 
        {
          targetCompTarList.add(td.getTargetGuid());
          targetCompList.add(td.getTargetComponentGuid());
        }
        else
          targetList.add(td.getTargetGuid());
      }
    }
    // The arrays are built even when the lists are empty, so after this call all three fields are
    // non-null and reloadData binds them.
    Array targetArray = new Array(targetList);
    Array targetComponentArray = new Array(targetCompList);
    Array targetComponentTarArray = new Array(targetCompTarList);
    //Context to add for the user defined table type
    java.util.HashMap context = new HashMap();
    context.put("4", "CHARTABLETYPE");
    context.put("5", String.class);
    
    targetArray.setContext(null, null, context);
    setTargetGuids(targetArray);
    
    targetComponentArray.setContext(null, null, context);
    setTargetComponentGuids(targetComponentArray);
        
    targetComponentTarArray.setContext(null, null, context);
    setTargetComponentTarGuids(targetComponentTarArray);
  }


  public void setTargetGuids(Array targetGuids)
  {
    this.targetGuids = targetGuids;
  }

  public Array getTargetGuids()
  {
    return targetGuids;
  }
  
  public void setTargetComponentGuids(Array targetComponentGuids)
  {
    this.targetComponentGuids = targetComponentGuids;
  }

  public Array getTargetComponentGuids()
  {
    return targetComponentGuids;
  }
  
  public void setTargetComponentTarGuids(Array targetComponentTarGuids)
  {
    this.targetComponentTarGuids = targetComponentTarGuids;
  }

  public Array getTargetComponentTarGuids()
  {
    return targetComponentTarGuids;
  }
  
  /**
   * Returns true if the specified string is null or empty string
   * 
   * @param s the string to check
   * @return true if the specified string is null or empty string, else false
   */
  public static boolean isEmpty(String s)
  {
    // Trims first, so a whitespace-only string counts as empty.
    return ( s == null || s.trim().length() <= 0);
  }

}
