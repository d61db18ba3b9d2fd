/*
 * Backs a dialog page where the user picks one installed home from a table and returns it to the
 * page that opened the dialog. handleEvent first calls updateFormData, which builds the
 * InstalledHomeDetailsBean or reuses it from the request or session, and stores it under
 * "instHomeSelBean" in both. It then dispatches on the event name: select validates the chosen row
 * and forwards with it, cancel forwards without it, goto pages the table and goEvent runs the
 * search again. fetchOracleHomes asks the clone manager for clonable homes, converts them, filters
 * them in memory by version and home type, and rebuilds the table rows. prepareData reads the bean
 * from the request attribute to fill the search dropdown, the header texts and the empty-table
 * message, so that attribute must already be set.
 */
package oracle.sysman.pp.common.ui.insthomeselector.controller;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.emInternalSDK.core.clonecomponents.service.api.CloneOhCompFactory;
import oracle.sysman.emInternalSDK.core.clonecomponents.service.api.CloneOhCompManager;
import oracle.sysman.emInternalSDK.core.clonecomponents.service.entity.CloneOhCompBean;
import oracle.sysman.emInternalSDK.core.provcommon.targetsel.util.TargetSelUtil;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emInternalSDK.core.provcommon.ui.selcompsftlib.util.SelComponentUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.core.util.table.GenDataObjectList;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.pp.common.ProvCommonManager;
import oracle.sysman.pp.common.exception.InstHomeExceedLimitException;
import oracle.sysman.pp.common.ui.insthomeselector.api.InstHomeInput;
import oracle.sysman.pp.common.ui.insthomeselector.api.InstHomeValidator;
import oracle.sysman.pp.common.ui.insthomeselector.api.InstalledHomeDetails;
import oracle.sysman.pp.common.ui.insthomeselector.beans.InstHomeData;
import oracle.sysman.pp.common.ui.insthomeselector.beans.InstHomeSrchFilter;
import oracle.sysman.pp.common.ui.insthomeselector.beans.InstalledHomeDetailsBean;
import oracle.sysman.pp.common.ui.insthomeselector.impl.InstalledHomeDetailsImpl;
import oracle.sysman.pp.common.ui.insthomeselector.rb.InstHomeDetailsResourceBundle;

import org.apache.log4j.Category;

public class InstalledHomeController extends PageHandler
{

 /**
  * Component names identifying each home type
  */
  private static final String[] ASCOMPS = {
                                           "oracle.iappserver.iapptop",
                                           "oracle.developer.server",
                                           "oracle.business.intelligence.as",
                                           "oracle.as.j2ee.top"
                                         };
  /**
   * Matched by checkHomeType for DB_HOME_TYPE; either name occurring in the product internal names
   * keeps the home.
   */
  private static final String[] DBCOMPS = {
                                           "oracle.server", "oracle.rdbms"
                                         };

  /**
   * Matched by checkHomeType for CRS_HOME_TYPE.
   */
  private static final String[] CRSCOMPS =  {
                                            "oracle.crs"
                                           };
  /**
   * Matched by checkHomeType for DB_CLIENT_HOME_TYPE.
   */
  private static final String[] DBCLIENTCOMPS =  {
                                                  "oracle.client"
                                                 };

  /**
   * Each entry is both the dropdown key and the resource-bundle key for its label; the selected
   * key is passed as the filter type to getClonableHomes.
   */
  private static final String[] SRCH_CRITERIIA_LIST = {
                                                       "HOST_NAME",
                                                       "HOME_LOCATION",
                                                       "PLATFORM",
                                                      };

  /**
   * Logger for this class
   */
  Category LOGGER = Category.getInstance(InstalledHomeController.class);  
    /**
    * This method fetches data required for displaying the page: the search criteria,
    * the header texts and the message shown for the home table.
    */
    protected PageForward prepareData(PageInfo pageInfo) throws IOException, ServletException {
      HttpServletRequest request = pageInfo.getServletRequest();
      InstalledHomeDetailsBean bean = (InstalledHomeDetailsBean)request.getAttribute("instHomeSelBean");
      populateSrchCriteriaDropDown(bean);
      setHeaderAndInfoText(request,bean);
      // The index is turned into a string by concatenating it with "", because request attributes
      // read by the page are strings here.
      request.setAttribute("homeSelectedIndex",bean.getHomeSelectedIndex()+"");
      // The flag is set by fetchOracleHomes when the clone manager threw
      // InstHomeExceedLimitException, so an empty table then explains the limit instead of saying
      // nothing matched.
      if(bean.getExceedOracleHomesLimite()){
        bean.setMessForUser(ProvCommonUtil.getResourceString(request, InstHomeDetailsResourceBundle.class, 
                                                             "ORACL_HOME_EXCEED_LIMITATION_TXT"));
      }else{
        bean.setMessForUser(ProvCommonUtil.getResourceString(request, InstHomeDetailsResourceBundle.class, 
                                                             "ORACL_HOME_TBL_EMPTY_TXT"));
      }
      return super.prepareData(pageInfo);
    }

    /**
    * Populates the header and text information to be displayed
    * @param bean
    */
    private void setHeaderAndInfoText(HttpServletRequest request, InstalledHomeDetailsBean bean) {
      InstHomeInput input = null;
      // Resource-bundle texts are the defaults; the caller's input replaces each one only when its
      // own value is non-empty.
      String header =  ProvCommonUtil.getResourceString(request, InstHomeDetailsResourceBundle.class, 
                                                        "INST_HOMESEL_HDR_TXT");
      String infText = ProvCommonUtil.getResourceString(request, InstHomeDetailsResourceBundle.class, 
                                                        "INST_HOMESEL_TIP_TEXT");
      if(bean != null && bean.getInstHomeInput()!=null){
        input = bean.getInstHomeInput();
        if(!ProvCommonUtil.isNullOrEmpty(input.getHeader())){
          header = input.getHeader();
        }
        if(!ProvCommonUtil.isNullOrEmpty(input.getTipText())){
          infText = input.getTipText();
        }
      }
      request.setAttribute("pageHeader", header);
      request.setAttribute("instHomeInfText", infText);
    }
    
    protected void initializeHelpTopicLink(HttpServletRequest request) {
        Help.setHelpTopic(request, "paf_cs_gc_choose_insthome");
    }
    
    protected PageForward handleEvent(PageInfo pageInfo) throws IOException, ServletException{
      PageForward pageForward = null;
      HttpServletRequest request = pageInfo.getServletRequest();
      String eventName = SelComponentUtil.getEventName(pageInfo);
      String source = request.getParameter("source");
      // Must run before the bean is read on the next line, because it creates or restores the bean
      // and stores it in the request attribute.
      updateFormData(pageInfo);
      InstalledHomeDetailsBean bean = (InstalledHomeDetailsBean)request.getAttribute("instHomeSelBean");
      // An empty or unknown event leaves the forward null; goto is handled only when it comes from
      // the home table, identified by the source parameter.
      if(!ProvCommonUtil.isNullOrEmpty(eventName)){
        if("select".equals(eventName)){
          pageForward = doSelect(bean,request);
        }else if("cancel".equals(eventName)){
          pageForward = doCancel(bean,request);
        }else if("goto".equals(eventName) && "INST_HPME_LIST_TABLE".equals(source)){
          handleGoTo(bean,request);
         }else if("goEvent".equals(eventName)){
           fetchOracleHomes(bean,request);
         }  
      }      
      // Null is returned for goto, goEvent and a failed validation, so only select and cancel
      // leave this page.
      return pageForward;
    }
    
    //moves the table to the requested start index
    private void handleGoTo(InstalledHomeDetailsBean bean, HttpServletRequest request){
      // With no value parameter the table goes back to its first row, start index 0.
      int startIdx = 0;
      String currVal = request.getParameter("value");
      if(currVal != null){
        startIdx = Integer.parseInt(currVal);
      }
      bean.setStart(startIdx);
    }
    /**
    * Invoked when "select" button is clicked
    * @param bean 
    * @param request
    * @return the forward to the intermediate page, or null if validation fails
    */
    private PageForward doSelect(InstalledHomeDetailsBean bean, HttpServletRequest request){
      InterPageMessage ipMsg = new InterPageMessage();
      InstalledHomeDetails installedHomeDetails = new InstalledHomeDetailsImpl();
      if(bean.getOrclHomeList()!=null){
      //the selected index is relative to the current page start
    	int pageStartIndex = bean.getCurrVal()-1;
        InstHomeData instHomeData = (InstHomeData)bean.getOrclHomeList().get(bean.getHomeSelectedIndex()+pageStartIndex);
        String products = instHomeData.getProducts();
        // The version from the products text replaces the one copied from the clone manager only
        // when products is non-empty; unparseable text yields the default version from
        // getVersionFromProducts.
        if(products != null && products.trim().length()!=0){
           String version = getVersionFromProducts(products);
           instHomeData.setProductVersions(version); 
        }        
        installedHomeDetails.getInstalledHomeOutput().setInstHomeData(instHomeData);
        // The caller's validator travels with the result so it can be run here and read again
        // below.
        installedHomeDetails.getInstalledHomeInput().setValidator(bean.getInstHomeInput().getValidator());
      }
      InstHomeValidator validator = installedHomeDetails.getInstalledHomeInput().getValidator();
      if(validator!=null){
        // The connection is opened only for the validator and closed right after the call; a false
        // result returns null, so handleEvent keeps the user on this page.
        Connection conn = ProvCommonUtil.getConnection(request);
        boolean retval = validator.validate(conn,installedHomeDetails,request);
          JDBCUtil.close(conn);
          if(!retval){
            return null;
          }
      }
      // The selected details go into an inter-page message appended to the return URL, together
      // with event=retFromInstHomePage, so the calling page can tell that the dialog returned.
      ipMsg.setBody(installedHomeDetails);
      MessageManager msgMgr = MessageManager.getInstance(request);
      Map params = new HashMap();
      params.put("event","retFromInstHomePage"); 
      String callingPageURL = TargetSelUtil.getURL(request, bean.getReturnURL(), null, params); 
      String callingPageURLWithData = msgMgr.appendToURL(callingPageURL, ipMsg);
      request.setAttribute("callingPageURL",callingPageURLWithData);
      // The session bean is cleared only after the return URL has been read from it above.
      resetBeans(request);
      return new PageForward("common/insthome/instHomeIntermediatePage");
    }
    
    private PageForward doCancel(InstalledHomeDetailsBean bean, HttpServletRequest request) {
      // Unlike doSelect, no message and no event parameter are added, so the calling page receives
      // no home.
      String callingPageURL = TargetSelUtil.getURL(request, bean.getReturnURL(), null, null); 
      request.setAttribute("callingPageURL",callingPageURL);
      resetBeans(request);
      return new PageForward("common/insthome/instHomeIntermediatePage");
    }
    
    private void resetBeans(HttpServletRequest request){
      HttpSession session = request.getSession();
      // Only the session copy is cleared; the request attribute still holds the bean for the rest
      // of this request.
      session.setAttribute("instHomeSelBean",null);      
    }
    /**
   * Copies data to bean. Recieves data from either a pull down button or
   * from another lower level page
   * @param pageInfo
   */
   private void updateFormData(PageInfo pageInfo) {
     HttpServletRequest request = pageInfo.getServletRequest();
     // Must come first: it is what places the bean in the request attribute read on the next line.
     setInstalledHomeBean(pageInfo);
     InstalledHomeDetailsBean bean = (InstalledHomeDetailsBean)request.getAttribute("instHomeSelBean");
     String value = request.getParameter("srchCriteriaList");
     // An empty criterion keeps the previous selection, while the search value is passed on
     // unconditionally, even when the parameter is missing and the value is null.
     if(!ProvCommonUtil.isNullOrEmpty(value)){
       bean.setSrchOptSelected(value);
     }
     value = request.getParameter("srchFieldValue");
     bean.setSrchValue(value);
  }

  /**
   * sets the Installed home bean.
   * @param pageInfo
   */
  private void setInstalledHomeBean(PageInfo pageInfo) {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    InstalledHomeDetailsBean bean = null;
    InstalledHomeDetails details = null;
    //Depending on which page called us now we have to populate the bean differently  
    InterPageMessage ipMsg = MessageManager.consumeMessage(request);
    // A message carrying InstalledHomeDetails means another page opened the dialog, so a fresh
    // bean is built from the caller's input, output and return URL, and homes are fetched at once.
    if (ipMsg != null && ipMsg.getBody() instanceof InstalledHomeDetails) {
      if (ipMsg.getBody() instanceof InstalledHomeDetails) {
        //this case is when we are called from another page
        bean = new InstalledHomeDetailsBean(request);
        details = (InstalledHomeDetails)ipMsg.getBody();
        bean.setInstHomeInput(details.getInstalledHomeInput());
        bean.setInstHomeOutput(details.getInstalledHomeOutput());
        bean.setReturnURL(details.getReturnURL());
      }
      fetchOracleHomes(bean, request);
    } else {
      //this case is when we are called from self  
      bean = (InstalledHomeDetailsBean)request.getAttribute("instHomeSelBean");
      if (bean == null) {
        //otherwise take the bean kept in the session
        bean = (InstalledHomeDetailsBean)session.getAttribute("instHomeSelBean");
      }
    }
    if(bean == null){
      //the only case when bean is not made is if someone calls this dialog page
      //directly. In this case we create the object here and fetch initial data
      //based on defualt input settings
      bean = new InstalledHomeDetailsBean(request);
      // In this fallback no return URL is set on the bean.
      details = ProvCommonManager.getInstance().getInstalledHomeDetails();
      bean.setInstHomeInput(details.getInstalledHomeInput());
      bean.setInstHomeOutput(details.getInstalledHomeOutput());
      // fetch all the Oracle Homes from the query and update table
      fetchOracleHomes(bean,request);
    }
        
    //code to set the selected index
    String homeSelectedIndex = request.getParameter("INST_HPME_LIST_TABLE:selected");
    // A non-numeric selection is logged and the previous index is kept.
    if(!ProvCommonUtil.isNullOrEmpty(homeSelectedIndex)){
      try {
        bean.setHomeSelectedIndex(Integer.parseInt(homeSelectedIndex));
      }catch(NumberFormatException ne) {
        LOGGER.error("Error in parsing the selected home index " + homeSelectedIndex, ne);
      }
    }
    // Stored in both scopes: later handlers in this request read the request attribute, and the
    // next request finds the session copy.
    request.setAttribute("instHomeSelBean", bean);
    session.setAttribute("instHomeSelBean", bean);
  }
  
  private void fetchOracleHomes(InstalledHomeDetailsBean bean, HttpServletRequest request) {
    Connection conn = null;
    String filterType =  bean.getSrchOptSelected();
    String filterVal = bean.getSrchValue();
    CloneOhCompManager cloneMgr = null;
    EMExecutionContext emCtx = null;
    Locale locale            = null;
    String emUser            = null;
    List orclHomeList = new ArrayList();
    List<CloneOhCompBean> orclHomeList_new = new ArrayList<CloneOhCompBean>();

    filterVal = ProvCommonUtil.NVL(filterVal);
    // With no search value the filter type is cleared too, so a criterion is never sent without a
    // value and the search returns the unfiltered list.
    if(filterVal == null || filterVal.length()==0){
      filterType = "";
      filterVal = "";
    }
    // Reset before every fetch, so a limit hit in an earlier search does not carry over to this
    // one.
    bean.setExceedOracleHomesLimite(false);
    try{
      emCtx = EMExecutionContext.getExecutionContext();
      conn  = emCtx.getConnection();
      locale   = emCtx.getLocale();
      emUser   = emCtx.getEMUser();
      CloneOhCompFactory.setCloneOhCompContext(conn,locale,emUser);
      cloneMgr  = CloneOhCompFactory.getCloneOhCompManager();
      orclHomeList_new = cloneMgr.getClonableHomes(filterType, filterVal, false);
    }catch(InstHomeExceedLimitException se) {
      // orclHomeList_new keeps its initial empty list here, so the table ends up empty and
      // prepareData shows the limit message.
      bean.setExceedOracleHomesLimite(true);
    }
    catch(SQLException se){
      // A SQL error is logged and stops the page with a general error.
      LOGGER.error("Exception getting clonable Homes", se);
      // SQL failures are logged and then reported to the page as a general localized error.
      throw new EMSystemException(MessageType.ERROR,
                                   new LocalizedMessage("An error while loading the Oralce Home Selector. Please check the log for details"), null);
    }
    catch(Exception exp){
      exp.printStackTrace();
      // Any other failure is printed and raised as the same general error.
      throw new EMSystemException(MessageType.ERROR,
                                   new LocalizedMessage("An error while loading the Oralce Home Selector. Please check the log for details"), null);
    }
    
    orclHomeList = createOrclHomeList(orclHomeList_new);
    // The in-memory filter runs only when the caller supplied filter data; if that data holds a
    // null filter, applyJavaFilter returns null and loadTableData then builds an empty table.
    if(bean.getInstHomeInput().getFilterData()!=null){
      orclHomeList = applyJavaFilter(bean.getInstHomeInput().getFilterData().getFilter(),
                                     orclHomeList);
    }
    bean.setOrclHomeList(orclHomeList);
    // The table rows are rebuilt from the list just stored, so rows and list indexes match.
    loadTableData(bean);
  }

  private void populateSrchCriteriaDropDown(InstalledHomeDetailsBean bean){
    ListDataObjectList srchList = new ListDataObjectList();
    DictionaryData srchCriteria = null;
    for(int i=0; i < SRCH_CRITERIIA_LIST.length; i++){
      srchCriteria = new DictionaryData();
      srchCriteria.put("srchKey", SRCH_CRITERIIA_LIST[i]);
      // Each label is read from the bean's resource bundle using the same key that is submitted as
      // the criterion.
      srchCriteria.put("srchValue", bean.getInstHomeRscBundle().getString(SRCH_CRITERIIA_LIST[i]));
      srchList.addItem(srchCriteria);      
    } 
    bean.setSrchFieldList(srchList);    
  }
  
  /**
  * Loads data from table data object list in to bean
  * @param bean
  */
  private void loadTableData(InstalledHomeDetailsBean bean) {
    GenDataObjectList tableList = bean.getInstHomeTable();
    DictionaryData aRow = null;
    InstHomeData data = null;
    List instHomes = bean.getOrclHomeList();
    // Clearing first makes a new search replace the rows instead of adding to them.
    tableList.clear();
    if(instHomes != null){
      for(int i=0; i< instHomes.size(); i++){
        data = (InstHomeData)instHomes.get(i);
        aRow = new DictionaryData();
        aRow.put("COL_HOST_NAME", data.getHostName());
        aRow.put("COL_HOME_LOC",data.getHomeLocation());
        aRow.put("COL_PLATFORM",data.getPlatform());
        aRow.put("COL_PRODUCT",data.getProducts());
        tableList.addItem(aRow);
      }
    }
  }
  
  /**
   * Performs in memory filter of the Oracle homes
   * The filter applied in this method has to be a Java filter
   * @param srchFilter the search filter
   */
  private List applyJavaFilter(InstHomeSrchFilter srchFilter, List oracleHomeList) {
    InstHomeData data = null;
    List filteredOracleHomeList = null;
    
    // A null list or a null filter makes the method return null, not the input list.
    if ((oracleHomeList != null) && (srchFilter != null)) {
      filteredOracleHomeList = new ArrayList();
      
      for (int i = 0; i < oracleHomeList.size(); i++) {
        
        boolean excludeHome = false;
        data = (InstHomeData)oracleHomeList.get(i);
        
        // A null entry is never excluded, so it is copied into the filtered list as null.
        if(data != null)
        {
          // Versions are compared part by part as numbers, and a home is dropped when its
          // version is equal to or lower than the filter's.
          if(!ProvCommonUtil.isNullOrEmpty(data.getProductVersions()) &&
             !ProvCommonUtil.isNullOrEmpty(srchFilter.getProductVersion()) &&
             (compareVersions(data.getProductVersions(), srchFilter.getProductVersion()) <= 0))
          {
            excludeHome = true;
          }
          /**
           * Check the home type filter as well
           */
          if(!excludeHome)
          {
            // The home-type check runs only for homes the version test kept.
            excludeHome = checkHomeType(srchFilter, data); 
          }          
        }
        
        if(!excludeHome)
        {
          filteredOracleHomeList.add(data);          
        }
      }
            
      return filteredOracleHomeList;
    }
    return filteredOracleHomeList;
  }
  
  private int compareVersions(String v1, String v2) {
    String[] a = v1.trim().split("\\.");
    String[] b = v2.trim().split("\\.");
    int n = Math.max(a.length, b.length);
    try {
      for (int i = 0; i < n; i++) {
        int x = i < a.length ? Integer.parseInt(a[i].trim()) : 0;
        int y = i < b.length ? Integer.parseInt(b[i].trim()) : 0;
        if (x != y) {
          return x < y ? -1 : 1;
        }
      }
    } catch (NumberFormatException e) {
      // If any part is not an integer, the whole strings are compared ignoring case; only the sign
      // is used by the caller, and it can differ from numeric order, for example 10.x against 9.x.
      return v1.compareToIgnoreCase(v2);
    }
    return 0;
  }

  /**
   * Checks whether the home lacks the components of the requested home type
   * @param srchFilter
   * @param data
   * @return true if the home is to be excluded
   */
  private boolean checkHomeType(InstHomeSrchFilter srchFilter, InstHomeData data)
  {
    String[] saComps = null;
    boolean excludeHome = false;
    // Without internal names or without a requested home type, the home is kept.
    if(!ProvCommonUtil.isNullOrEmpty(data.getProductInternalNames()) 
       && !ProvCommonUtil.isNullOrEmpty(srchFilter.getHomeType()))
    {
      if (srchFilter.getHomeType().equals("DB_HOME_TYPE")) 
      {
        saComps = DBCOMPS;
      } 
      else if (srchFilter.getHomeType().equals("CRS_HOME_TYPE")) 
      {               
        saComps = CRSCOMPS;                
      } 
      else if (srchFilter.getHomeType().equals("IAS_HOME_TYPE")) 
      {              
        saComps = ASCOMPS;
      } 
      else if (srchFilter.getHomeType().equals("DB_CLIENT_HOME_TYPE")) 
      {              
        saComps = DBCLIENTCOMPS;
      }
      else
      {
        // An unrecognised home type excludes nothing.
        return excludeHome;
      }
      
      String sInternalNames = data.getProductInternalNames();
      
      // The home is excluded unless at least one component name occurs anywhere in the
      // internal-names text; this is a substring test, so longer names that contain a listed name
      // also match.
      excludeHome = true;

      for (int j = 0; j < saComps.length; j++) 
      {
        if (sInternalNames.indexOf(saComps[j]) != -1) 
        {
          excludeHome = false;
        }
      }
    }  
    return excludeHome;
  }
  
  /**
   * Parses the products string to find the product version, falling back to a default.
   * @param products
   */
  public String getVersionFromProducts(String products){
    // default version is 11.1.0
    String defaultVersion = "11.1.0";
    // Stays null unless the pattern matches, in which case the default version is returned below.
    String version = null;
    if(products == null || products.trim().length()==0){
      return defaultVersion;
    }
    
    try
    {
        // matches() requires the whole string to fit: a leading run of letters, digits,
        // parentheses, dots or spaces that ends in a non-digit, then five digit groups joined by
        // any single character. For example, "Oracle Database 11g 11.2.0.1.0" yields group 3 =
        // "11.2.0.1.0".
        Pattern p = Pattern.compile("(([a-zA-Z0-9()\\.\\s]+[a-zA-Z()\\.\\s])([0-9]+.[0-9]+.[0-9]+.[0-9]+.[0-9]+))");
        Matcher m = p.matcher(products);
        // *using matches instead of find*
        if(m.matches() && m.group().length()>3){
          version = m.group(3);
        }
    } catch(PatternSyntaxException e){
        // Either exception only logs a warning, and the default version is then returned.
        LOGGER.warn("the products info is not matched the pattern");
    } catch(IndexOutOfBoundsException e){
        LOGGER.warn("the products info is not matched the pattern");
    }

    if(version == null || version.trim().length()==0){
      return defaultVersion;
    }
    return version;
  }
  
  /**
   * Bridge method to create oracleHomelist in old format
   * 
   * @param orclHomeList_new
   * @return oracleHomeListOld
   */
  private List createOrclHomeList(List<CloneOhCompBean> orclHomeList_new) 
  {
    List orclHomeListOld = new ArrayList(); 
    // A null result from the clone manager becomes an empty list, so the filter and table code
    // never receive null from here.
    if(orclHomeList_new == null) {
      return orclHomeListOld; 
    }
    
    // Output order equals input order, which keeps table rows and list indexes in step for
    // doSelect.
    for(int i=0; i<orclHomeList_new.size(); i++) {  
    
      CloneOhCompBean OhCompBean = orclHomeList_new.get(i);  
      // Fields from CloneOhCompBean  
      String oracleHomeLocation = OhCompBean.getOracleHomeLocation();  
      String oracleHomeName = OhCompBean.getOracleHomeName();  
      String hostedBy = OhCompBean.getHostedBy();  
      String platform = OhCompBean.getPlatform();  
      String addressBits = OhCompBean.getAddressBits();  
      String targets = OhCompBean.getTargets();  
      String products = OhCompBean.getProducts();  
      String emdUrl = OhCompBean.getEmdUrl();  
      String ouiPlatformId = OhCompBean.getOuiPlatformId();  
      String aruId = OhCompBean.getAruId();  
      String homeKind = OhCompBean.getHomeKind();  
      Boolean adhocHome = OhCompBean.isAdhocHome();
      String productVersions = OhCompBean.getProductVersions();
      String productInternalNames = OhCompBean.getProductInternalNames();
      
      // create InstHomeData
      InstHomeData instHomeData = new InstHomeData(); 
      instHomeData.setHomeLocation(oracleHomeLocation); 
      instHomeData.setHomeName(oracleHomeName); 
      instHomeData.setHostName(hostedBy); 
      instHomeData.setPlatform(platform); 
      instHomeData.setAddressSize(addressBits); 
      instHomeData.setTargets(targets); 
      instHomeData.setProducts(products); 
      instHomeData.setEmdURL(emdUrl); 
      instHomeData.setOuiPlatform(ouiPlatformId); 
      instHomeData.setAruID(aruId); 
      instHomeData.setHomeKind(homeKind); 
      // The ad hoc flag is stored as the string "True" or "False" rather than as a boolean.
      instHomeData.setIsAdHocClonable(adhocHome ? "True" : "False");
      instHomeData.setProductVersions(productVersions);
      instHomeData.setProductInternalNames(productInternalNames);
      orclHomeListOld.add(instHomeData); 
    }
    
    
    return orclHomeListOld;
  }
    
}
