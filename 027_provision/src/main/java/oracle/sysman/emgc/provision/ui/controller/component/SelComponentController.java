/*
 * Drives a component-selection page. Each request loads a ComponentTableBean from an inter-page
 * message, the session or a new instance, and turns page events into search, select, cancel, sort
 * or paging actions that fill request attributes for the view. A search reads the form into the
 * bean and queries the component repository once per allowed subtype. It filters the results by
 * product version and install type and loads the matches into the bean's table as CompData rows.
 * Selection sends the chosen rows to the bean's return URL in an inter-page message through an
 * intermediate page. handleRequest wraps the whole request in a repository connection held by a
 * provisioning context, which is committed or rolled back at the end.
 */
package oracle.sysman.emgc.provision.ui.controller.component;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.VersionUtil;
import oracle.sysman.emgc.provision.ProvisionRsrc;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.component.Component;
import oracle.sysman.emgc.provision.component.ComponentException;
import oracle.sysman.emgc.provision.component.ComponentManager;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.component.ComponentSearchCriteria;
import oracle.sysman.emgc.provision.component.ComponentSummary;
import oracle.sysman.emgc.provision.component.ComponentType;
import oracle.sysman.emgc.provision.component.MaturityType;
import oracle.sysman.emgc.provision.component.StateType;
import oracle.sysman.emgc.provision.component.properties.PropertyGetter;
import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.context.ProvisionContextException;
import oracle.sysman.emgc.provision.context.ProvisioningRequest;
import oracle.sysman.emgc.provision.ui.controller.AbstractProvisioningPageHandler;
import oracle.sysman.emgc.provision.util.Enumerated;
import oracle.sysman.provision.common.ui.model.component.CompData;
import oracle.sysman.provision.common.ui.model.component.ComponentProperty;
import oracle.sysman.provision.common.ui.model.component.ComponentTableBean;
import oracle.sysman.provision.common.ui.model.component.rsc.SelComponentRB;
import oracle.sysman.provision.common.ui.model.component.util.SelComponentConstants;
import oracle.sysman.provision.common.ui.model.component.util.SelComponentUtil;
import oracle.sysman.provision.common.ui.util.AnyType;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Page controller with no per-instance state; all request data lives in the request, the session
 * bean under "compTableBean" and the provisioning context set up in handleRequest.
 */
public class SelComponentController extends AbstractProvisioningPageHandler
{
   /**
    * Subtype key with special handling. getComponentNewList searches it with the bean's shiphome
    * name and without the install-type filter, and getInstallTypeCheck passes every component when
    * it is the chosen subtype.
    */
   private static final String SUB_GENERIC = "SUB_Generic";
   private static final Category LOGGER = Category.getInstance(SelComponentController.class);
   static final String REQUEST_ATTRIBUTE_COMPONENT_TABLE  = "componentTable";   
   static final String SESSION_ATTRIBUTE_COMPONENT_TABLE = "pafComponentTable";

   /**
    * Request attribute names under which getPageHeader, setPageDescription and setFormatText
    * publish the session bean's header, description and info text; each is set to null when the
    * session holds no bean.
    */
   private static final String PAGE_HEADER = "pageHeader";
   private static final String PAGE_DESCRIPTION = "descriptionText";
   private static final String INFO_TEXT = "formatText";
   
   /**
    * Create a new SelComponentController.
    */
   public SelComponentController() 
   {
   }
   
   /**
    * Gets the bean first and stores it in both the request and the session, so cancel, select,
    * sort, goto and the page helpers can find it under "compTableBean" on this and later requests.
    */
   @Override
   protected PageForward handleEvent(PageInfo pageInfo) throws IOException, ServletException {
      HttpServletRequest request = pageInfo.getServletRequest();
      HttpSession session = request.getSession();
      PageForward pageForward = null;
      String eventName = SelComponentUtil.getEventName(pageInfo);
      ComponentTableBean compBean = getComponentTableBean(pageInfo);
      request.setAttribute("compTableBean",compBean);
      session.setAttribute("compTableBean",compBean);
      // Run before any handler because it empties and refills the bean's subtypes list from its
      // include list, and getComponentNewList reads that list when a search runs in this request.
      initializeSubTypeOptions(request.getLocale(),request);

      String url = SelComponentUtil.getURL(request,"provision/provisioning",null,null);
      String source = request.getParameter("source");

      request.setAttribute("provisioningURL",url);

      if (eventName != null && eventName.trim().length() > 0) {
         // For "compSearch", handleNewSearchEvent runs here and its forward is kept; the else-if
         // chain below then also calls handleSearchEvent for the same event, and that call's
         // returned forward is not stored.
         if (eventName.equals("compSearch")) {
            pageForward = handleNewSearchEvent(pageInfo);
         }
         if (eventName.equals("select")) {
            pageForward = handleSelectEvent(pageInfo);
         } else if (eventName.equals("cancel")) {
            // Sort and goto only change the session bean and leave pageForward null.
            pageForward = handleCancelEvent(request);
         } else if ("sort".equals(eventName)) {
            handleSort(request);
         } else if (eventName.equals("compSearch")) {
            handleSearchEvent(pageInfo);
         }
         else if ("goto".equals(eventName) && SelComponentConstants.COMPONENTS_TABLE.equals(source)) {
            handleGoTo(request);
         }
         else {
            pageForward = super.handleEvent(pageInfo);
         }
      } else {
         // This is the first load, with no event. A bean that says not to search on first load
         // sets the "loadComponents" request attribute to false, so handleSearchEvent skips the
         // repository query for this request only.
         request.setAttribute("loadComponents", Boolean.valueOf(compBean.isSearchOnFirstLoad()));
         pageForward = handleSearchEvent(pageInfo);
      }
      return pageForward;
   }
   
   /**
    * Publishes the five option lists and defaults subTypeChoice, maturity and status to the Any
    * key when no search handler earlier in this request set them, so each choice box has a
    * selection. The bean stored under "cmpDataBean" by the search handlers is copied from the
    * session into the request before the parent class prepares the page.
    */
   @Override
   protected PageForward prepareData(PageInfo pageInfo) throws IOException, ServletException 
   {
      HttpServletRequest request = pageInfo.getServletRequest();
      HttpSession session = request.getSession();
      request.setAttribute("revisionOptions",initializeRevisionOptions());
      request.setAttribute("typeOptions",initializeTypeOptions(request.getLocale(), request));
      request.setAttribute("subTypeOptions",initializeSubTypeOptions(request.getLocale(), request));
      request.setAttribute("maturityOptions",initializeMaturityOptions(request.getLocale(), request));
      request.setAttribute("statusOptions",initializeStatusOptions(request.getLocale(), request));
      
      if (request.getAttribute("subTypeChoice") == null)
         request.setAttribute("subTypeChoice",AnyType.getAny().getKey().toString());
      if (request.getAttribute("maturity") == null)
         request.setAttribute("maturity",AnyType.getAny().getKey().toString());
      if (request.getAttribute("status") == null)
         request.setAttribute("status",AnyType.getAny().getKey().toString());
      setFormatText(request);
      setPageDescription(request);
      // Null until handleSearchEvent or handleNewSearchEvent has stored a bean under this name in
      // the session.
      ComponentTableBean compBean = (ComponentTableBean)session.getAttribute("cmpDataBean");
      request.setAttribute("cmpDataBean",compBean);
      PageForward pageForward = super.prepareData(pageInfo);      
      
      return pageForward;
   }
   

   private void setPageDescription(HttpServletRequest request)
   {
      HttpSession session = request.getSession();
      String pageDescription = null;
      ComponentTableBean bean = (ComponentTableBean)session.getAttribute("compTableBean");
      if (bean != null)
      {
         pageDescription = bean.getDescription();
      }
      request.setAttribute(PAGE_DESCRIPTION, pageDescription);
   }
   
   private void setFormatText(HttpServletRequest request)
   {
      HttpSession session = request.getSession();
      String infoText = null;
      ComponentTableBean bean = (ComponentTableBean)session.getAttribute("compTableBean");
      if (bean != null)
      {
         infoText = bean.getInfoText();
      }
      request.setAttribute(INFO_TEXT, infoText);
   }  
   
   /**
    * Keeps everything up to and including the last slash, so "a/b/c.zip" gives "a/b/". A path with
    * no slash gives "" because lastIndexOf returns -1 and the substring ends at index 0. A null
    * path throws NullPointerException.
    */
   private String getLocationFromCompPath(String path)
   {
      return path.substring(0,path.lastIndexOf("/")+1);

   }   
   
   /**
    * Copies a repository component's fields onto a table row, formatting the dates through
    * SelComponentUtil and asking the manager for the component's stored path. It returns without
    * change when either object is null; the resource bundle is looked up before that check.
    */
   public void addDetails(Component cmpt,CompData cmpData,ComponentManager cmptMgr,HttpServletRequest request) throws ComponentException
   {

      String productversion = null;
      ResourceBundle rb = 
        NLSUtil.getBundle(SelComponentRB.class.getName(), request);


      if (cmpData == null || cmpt == null)
      {
         return;
      }

      // The location shown is the directory part of the manager's path for this URN, worked out by
      // getLocationFromCompPath.
      String compPath = cmptMgr.getComponentPath(cmpt.getUrn());
      cmpData.setComponentLocation(getLocationFromCompPath(compPath));
      cmpData.setPltForm(cmpt.getPlatform());
      
      cmpData.setCreator(cmpt.getCreator());
      
      cmpData.setCreateTime(SelComponentUtil.formatDate(cmpt.getCreatedTime())); // date
      cmpData.setDescription(cmpt.getDescription());
      cmpData.setName(cmpt.getDisplayName());
      cmpData.setFileName(cmpt.getFilename());
      cmpData.setLastModified(SelComponentUtil.formatDate(cmpt.getLastModifiedTime())); // date
      cmpData.setLastModifiedBy(cmpt.getLastModifier());
      cmpData.setMaturity(cmpt.getMaturity().toString());
      cmpData.setProductName(cmpt.getProductName());

      // A null or blank product version is replaced by the localized UNKNOWN_PRODUCT_VERSION text.
      // When no bundle is found, the blank or null value is copied as it is.
      productversion = cmpt.getProductVersion();
      if (productversion == null || productversion.trim().length() == 0)
      {
         if (rb != null)
         {
            cmpData.setProductVersion(rb.getString("UNKNOWN_PRODUCT_VERSION"));//Product Version Unknown
         }
         else
         {
            cmpData.setProductVersion(cmpt.getProductVersion());
         }
      }
      else
      {
         cmpData.setProductVersion(cmpt.getProductVersion());
      }
      
      cmpData.setStatus(cmpt.getStateType().toString());
      cmpData.setType(cmpt.getType().toString());
      
      cmpData.setUrn(cmpt.getUrn().toString());
      cmpData.setVendor(cmpt.getVendor());
      cmpData.setVersion(cmpt.getVersion());
      // Subtype is copied only when the component has one, so the row otherwise keeps whatever
      // subtype the CompData already held.
      if (cmpt.getSubtype() != null) {
         cmpData.setSubtype(cmpt.getSubtype().getKey().toString());
      }
      // Marks the row as built from a repository component; setcompDet builds every search row
      // through this method.
      cmpData.setRealComponent(Boolean.TRUE);
      cmpData.setConfigurationProperties(cmpt.getConfigurationProperties());

      cmpData.setCompParams(cmpt.getCompParameters());
      cmpData.setRevParams(cmpt.getCompRevParameters());

      return;
   }   

   /**
    * Also stores the header under the PAGE_HEADER request attribute as a side effect, so the page
    * can read it directly; null when the session has no bean.
    */
   @Override
   protected String getPageHeader(PageInfo pageInfo)
   {
      HttpServletRequest request = pageInfo.getServletRequest();
      HttpSession session = request.getSession();
      String pageHeader = null;
      ComponentTableBean bean = (ComponentTableBean)session.getAttribute("compTableBean");
      if (bean != null)
      {
         pageHeader = bean.getHeader();
      }
      request.setAttribute(PAGE_HEADER, pageHeader);
      return pageHeader;
   }   

   protected void initializeDisplay(HttpServletRequest request) 
   {
   }
 
   /**
    * Points the page's help link at the fixed choose-component topic.
    */
   protected void initializeHelpTopicLink(HttpServletRequest request) 
   {
      Help.setHelpTopic(request,"paf_cs_gc_choose_component");
   }
   
   /**
    * Create a list of options for the 'revision' combination box. 
    * @return a vector containing the options to be used in the 
    * combination box. The options have the string messages.
    */ 
   static Vector initializeRevisionOptions() {
      // The text entries are message keys used as they stand, with no bundle lookup here.
      // All-versions has a null key and code "0"; latest-matching has key "LATEST_MATCHING" and
      // code "1".
      Vector options = new Vector();
      options.addElement(createOption("SC_ALL_VERSIONS_OPTION",null,"0"));
      options.addElement(createOption("SC_LATEST_VERSION_OPTION","LATEST_MATCHING","1"));
      return options;
   }
   
   /**
    * Create a list of options for the 'type' combination box. 
    * @return a vector containing the options to be used in the 
    * combination box. The options have the string messages.
    */ 
   static Vector initializeTypeOptions(Locale locale, HttpServletRequest request) {
      // The Any option is appended after all component types, so it is the last entry; the
      // subtype, maturity and status lists follow the same order.
      Vector options = new Vector();
      addAllOptions(options,ComponentType.getAllTypes(),locale,null,request);
      options.addElement(createOption(AnyType.getAny(),locale,null,request));
      return options;
   }
   
   /**
    * Create a list of options for the 'subtype' combination box. 
    * @return a vector containing the options to be used in the 
    * combination box. The options have the string messages.
    */ 
   static Vector initializeSubTypeOptions(Locale locale, HttpServletRequest request) 
   {
      // Besides building options, this empties the session bean's subtypes list. It then adds
      // back, through createOption with the "subtypechoice" type, the key of each subtype whose
      // localized text appears in the bean's include list. Options come from the subtypes of the
      // type with code 0. If that lookup throws ComponentException, the error is logged and any
      // options added so far are returned without the Any entry. It expects a bean in the session
      // under "compTableBean".
      Vector options = new Vector();
      HttpSession session = request.getSession();
      ComponentTableBean compBean = (ComponentTableBean)session.getAttribute("compTableBean");
      ArrayList subtypelist = compBean.getSubtypesList();
      if (subtypelist == null)
      {
         subtypelist = new ArrayList();
      }
      else
      {
         subtypelist.clear();
      }
      
      try {
         final ComponentType generic = ComponentType.fromCode(0);
         addAllOptions(options,generic.getSubtypeIdentifiers(),locale,"subtypechoice",request);
         options.addElement(createOption(AnyType.getAny(),locale,null,request));
      } catch (ComponentException e) {
         LOGGER.error("",e);
      }
      return options;
   }
   
   /**
    * Create a list of options for the 'maturity' combination box. 
    * @return a vector containing the options to be used in the 
    * combination box. The options have the string messages.
    */ 
   static Vector initializeMaturityOptions(Locale locale, HttpServletRequest request) {
      Vector options = new Vector();
      addAllOptions(options,MaturityType.getAllTypes(),locale,null,request);
      options.addElement(createOption(AnyType.getAny(),locale,null,request));
      return options;
   }
   
   /**
    * Create a list of options for the 'status' combination box. 
    * @return a vector containing the options to be used in the 
    * combination box. The options have the string messages.
    */ 
   static Vector initializeStatusOptions(Locale locale, HttpServletRequest request) {
      Vector options = new Vector();
      @SuppressWarnings("rawtypes")
      List immutableList = Arrays.asList(StateType.getAllTypes());
      @SuppressWarnings({"rawtypes","unchecked"})
      List l = new ArrayList(immutableList);
      l.remove(StateType.DELETED);
      StateType[] types = (StateType[])l.toArray(new StateType[l.size()]);
      addAllOptions(options,types,locale,null,request);
      options.addElement(createOption(AnyType.getAny(),locale,null,request));
      return options;
   }
   
   /**
    * Appends one option map per enumerated value, in array order. Empty maps, which createOption
    * returns for subtypes not in the include list, are dropped so they never appear as blank
    * entries.
    */
   static void addAllOptions(Vector result, Enumerated[] optionsToAdd, Locale locale, 
                             String optiontype, HttpServletRequest request)
   {
      for (int i = 0; i < optionsToAdd.length; i++)
      {
         @SuppressWarnings("rawtypes")
         Map map = createOption(optionsToAdd[i], locale, optiontype, request);
         if (map != null && map.size() > 0)
         {
            result.addElement(map);
         }
      }
   }

   /**
    * Builds a map with "text" (the localized name), "optionKey" (the key as a string) and
    * "optionCode" (the numeric code as a string). For the "subtypechoice" type with a non-empty
    * include list, the map is filled only when the localized text equals an include entry, and
    * that key is also appended to the bean's subtypes list. A value matched by two equal entries
    * is appended twice. Otherwise every value gets a filled map. Example: include list ["X"] fills
    * the map for text "X" and leaves it empty for text "Y".
    */
   @SuppressWarnings({"rawtypes","unchecked"})
   static Map createOption(Enumerated enumerated, Locale locale, String optiontype, 
                           HttpServletRequest request) 
   {
      Map option = new HashMap();
      
      HttpSession session = request.getSession();
      ArrayList arllist = null;
      ComponentTableBean compBean = (ComponentTableBean)session.getAttribute("compTableBean");
      if (compBean != null)
      {
         arllist = compBean.getSubtypeIncludeList();
      }
      
      if ((optiontype != null && optiontype.equals("subtypechoice")) && 
          (arllist != null && arllist.size() > 0))
      {
         for (int i = 0; i < arllist.size(); i++)
         {
            if (enumerated.toString(locale).equals((String)arllist.get(i)))
            {
               option.put("text", enumerated.toString(locale));     
               option.put("optionKey", enumerated.getKey().toString());
               compBean.getSubtypesList().add(enumerated.getKey().toString());
               option.put("optionCode", Integer.toString(enumerated.getCode()));   
            }         
         }
      }
      else
      {
         option.put("text", enumerated.toString(locale));     
         option.put("optionKey", enumerated.getKey().toString());
         option.put("optionCode", Integer.toString(enumerated.getCode()));   
      }
      
      return option;
   }
   
   /**
    * Plain option map built from the caller's strings, with no localization and no bean lookup.
    */
   @SuppressWarnings({"rawtypes","unchecked"})
   static Map createOption(String text,String optionKey, String optionCode)
   {
      Map option = new HashMap();      
      option.put("text", text);
      option.put("optionKey", optionKey);
      option.put("optionCode", optionCode);
      return option;
   }   
   
   /**
    * Chooses the bean in this order: the body of an inter-page message returned by
    * MessageManager.consumeMessage, then the session's "compTableBean", then a new bean built from
    * the request. A message bean also copies its values into the request through
    * setToRequestFromBean. A message body of another type throws ClassCastException. The result is
    * stored as a request attribute only; handleEvent puts it in the session.
    */
   protected static ComponentTableBean getComponentTableBean(PageInfo pageInfo) 
   {

      ComponentTableBean bean = null;
      
      HttpServletRequest request = pageInfo.getServletRequest();
      
      HttpSession session = request.getSession();
      InterPageMessage ipMsg = MessageManager.consumeMessage(request);   
      if (ipMsg != null) 
      {
         bean = (ComponentTableBean)ipMsg.getBody();
         bean.setToRequestFromBean(pageInfo);         
         
      } else {
   
         bean = (ComponentTableBean)session.getAttribute("compTableBean");
      } 
      if (bean == null) 
      {
         bean = new ComponentTableBean(request);
      }    
      
      request.setAttribute("compTableBean",bean);
      
      return bean;
      
   }   
    
   /**
    * Reads the bean from the request attribute set by handleEvent and returns null when it is
    * absent. The bean's return page becomes callingPageURL for the intermediate page. The
    * request's bean attribute is then cleared while the session copy stays.
    */
   public PageForward handleCancelEvent(HttpServletRequest request)
   {
      String retURL = "";
      ComponentTableBean bean = (ComponentTableBean)request.getAttribute("compTableBean");
      if (bean == null) {
         return null;
      }
      String retPage = bean.getReturnURL();
      retURL = SelComponentUtil.getURL(request,retPage,null,null);
      request.setAttribute("callingPageURL",retURL);
      PageForward pageForward = new PageForward("provision/components/selcompIntermediatePage");      
      resetBeans(request);
      return pageForward;      
   }
   
   /**
    * Nulls only the request attribute; the bean under the same name in the session is untouched.
    */
   public void resetBeans(HttpServletRequest request)
   {
      ComponentTableBean bean = (ComponentTableBean)request.getAttribute("compTableBean");
      if (bean != null)
      {
         request.setAttribute("compTableBean",null);            
      }
   }
   
   /**
    * Puts the chosen row, or the array of rows for a multi-select bean, into an inter-page message
    * body. It appends that message to the bean's return URL, with "event" set to the bean's
    * callback event and "source" to its table ID, and forwards to the intermediate page with this
    * as callingPageURL. When nothing is selected it sets the bean's error message, reruns
    * handleSearchEvent so the table is refilled, and returns null.
    */
   public PageForward handleSelectEvent(PageInfo pageInfo)
   {
      PageForward pageForward = null;
      HttpServletRequest request = pageInfo.getServletRequest();
      CompData cmpData = null;
      HashMap hmp = null;
      String CallBackEvent = null;
      String callingPageURL = "";
      String CallingPageURLWithData = "";
      InterPageMessage ipMsg = new InterPageMessage();
      MessageManager msgMgr = MessageManager.getInstance(request);
      
      ComponentTableBean compBean = (ComponentTableBean)request.getSession().getAttribute("compTableBean");
      if (compBean == null)
      {
         return null;
      }
      
      hmp = new HashMap();
      hmp.put("callBackEvent",CallBackEvent);
      
      if (compBean.isSingleSelect())
      {
         cmpData = compBean.getSelected(request);
         if (cmpData == null)
         {
            compBean.setErrorMsg(request);
            handleSearchEvent(pageInfo);
            return null;
         }
         // The receiving page reads a single row under "cmpDataBean"; several rows go under
         // "cmpDataBeanARR" below.
         hmp.put("cmpDataBean",cmpData);
         
      }
      else
      {
         CompData[] compDataArray = compBean.getMultipleSelectedComps(request);
         if (compDataArray == null || compDataArray.length == 0)
         {
            compBean.setErrorMsg(request);
            handleSearchEvent(pageInfo);
            return null;
         }
         hmp.put("cmpDataBeanARR",compDataArray);
      }
      
      CallBackEvent = compBean.getCallBackEvent();
      ipMsg.setBody(hmp);
      HashMap params = new HashMap();
      params.put("event",CallBackEvent);
      params.put("source",compBean.getTableID());
      
      callingPageURL = SelComponentUtil.getURL(request,compBean.getReturnURL(),null,params);
      CallingPageURLWithData = msgMgr.appendToURL(callingPageURL,ipMsg);
      request.setAttribute("callingPageURL",CallingPageURLWithData);
      pageForward = new PageForward("provision/components/selcompIntermediatePage");
      return pageForward;      
   }
   
   /**
    * Copies the search form into the bean and the request like handleSearchEvent, but with fewer
    * fields. There is no status, maturity has no fallback to the bean, and there is no criteria
    * rebuild or repository query; the table is only refreshed through setCompDataToTable with no
    * list. The parent handler runs first and its forward is returned; any exception is logged and
    * the forward obtained so far, possibly null, is returned.
    */
   public PageForward handleNewSearchEvent(PageInfo pageInfo)
   {
      HttpServletRequest request = null;
      HttpSession session = null;
      PageForward pageForward = null;
      String strAttribute = null;
      ComponentTableBean compBean = null;
      Boolean val = null;

      try 
      {
         request = pageInfo.getServletRequest();
         session = request.getSession();
         pageForward = super.handleEvent(pageInfo);
         compBean = getComponentTableBean(pageInfo);
         if (compBean == null)
         {
            return null;
         }

         //Reference Name
         strAttribute = SelComponentUtil.getProperty(pageInfo,"referenceNameInput"); 
         compBean.setReferenceName(strAttribute);
         request.setAttribute("referenceName",strAttribute);

         //Revision
         val = (Boolean)compBean.getUIData("revision", "disabled");
         if (val != null)
         {
            if (val == false)
            {
               strAttribute = SelComponentUtil.getProperty(pageInfo,"revisionChoice");
               compBean.setRevision(strAttribute);
            }
            else
            {
               strAttribute = compBean.getRevision();
            }            
         }
         else
         {
            strAttribute = SelComponentUtil.getProperty(pageInfo,"revisionChoice");
            compBean.setRevision(strAttribute);
         }
         request.setAttribute("revision",strAttribute);         

         //Type
         strAttribute = SelComponentUtil.getProperty(pageInfo,"compTypeChoice"); 
         if (strAttribute == null)
         {
            strAttribute = compBean.getType();
         }
         compBean.setType(strAttribute);
         request.setAttribute("compTypeChoice",strAttribute);

         //Sub Type
         strAttribute = SelComponentUtil.getProperty(pageInfo,"compSubTypeChoice"); 
         compBean.setSubTypeChoice(strAttribute);
         request.setAttribute("subTypeChoice",strAttribute);

         //Filename
         strAttribute = SelComponentUtil.getProperty(pageInfo,"filenameInput"); 
         compBean.setFilename(strAttribute);
         request.setAttribute("filename",strAttribute);         
         
         //Maturity
         strAttribute = SelComponentUtil.getProperty(pageInfo,"maturityChoice");
         compBean.setMaturity(strAttribute);
         request.setAttribute("maturity",strAttribute);
         
         //Author
         strAttribute = SelComponentUtil.getProperty(pageInfo,"authorInput"); 
         compBean.setAuthor(strAttribute);
         request.setAttribute("author",strAttribute);
         
         //Product Name
         val = (Boolean)compBean.getUIData("productName", "disabled");
         if (val != null)
         {
            if (val == false)
            {
               strAttribute = SelComponentUtil.getProperty(pageInfo,"productNameInput");
               compBean.setProductName(strAttribute);
            }
            else
            {
               strAttribute = compBean.getProductName();
            }
         }
         else
         {
            strAttribute = SelComponentUtil.getProperty(pageInfo,"productNameInput");
            compBean.setProductName(strAttribute);
         }
         request.setAttribute("productName",strAttribute);        
        
         // Dynamic Properties
         for (int i = 1; i <= 10; i++)
         {
            String propId = "property_" + i;
            strAttribute = SelComponentUtil.getProperty(pageInfo,propId);
            ComponentProperty prop = (ComponentProperty)compBean.getSearchProperties().get(propId);
            if (prop != null)
            {
               prop.setValue(strAttribute);
               request.setAttribute(propId,strAttribute);   
            }
         }  

         request.setAttribute("searchProperties",compBean.getSearchProperties().values());
                  
         compBean.setCompDataToTable();

         // Stored under "cmpDataBean" so prepareData can copy it into the request on this or a
         // later page load.
         session.setAttribute("cmpDataBean",compBean);
         request.setAttribute("cmpDataBean",compBean);         
      }
      
      catch (Exception e)
      {
         LOGGER.error(e);
      }
      
      return pageForward;      
      
   }
   
   /**
    * Runs one repository search when the bean's subtypes list is null or empty, and otherwise one
    * per listed subtype, appending every match to a single list. SUB_Generic searches add the
    * bean's shiphome name as a name pattern when it is set and skip the install-type filter; every
    * other subtype applies the filter. Exceptions are logged and the rows gathered before the
    * failure are returned. The connection is closed in the finally block either way.
    */
   public ArrayList getComponentNewList(ComponentTableBean bean,HttpServletRequest request)   
   {
      ArrayList arlList = null;
      
      Connection conn = null;      
      ComponentSearchCriteria criteria = null;
      arlList = new ArrayList();

      ArrayList arlsubtypelist = bean.getSubtypesList();

      
      conn = SelComponentUtil.getConnection(request);
      
      String shiphomename = bean.getShiphomeCompName();
      try
      {
      if (arlsubtypelist == null || arlsubtypelist.size() == 0)
      {
         criteria = bean.getCriteria();
         setcompDet(criteria,true,bean,request,conn,arlList);
      }
      else {
         for (int i = 0; i < arlsubtypelist.size(); i++)
         {
            // A null entry in the list falls to the else branch, so the criteria get a null
            // subtype and the install-type filter.
            if (arlsubtypelist.get(i) != null && arlsubtypelist.get(i).equals(SUB_GENERIC))
            {
               criteria = bean.getCriteria();               
               // setcompDet searches with bean.getCriteria() rather than its criteria argument, so
               // the subtype and name pattern set here reach the query only through what the bean
               // returns.
               criteria.setSubType((String)arlsubtypelist.get(i));
               if (shiphomename != null && shiphomename.length() > 0)
               {
                  criteria.setNamePattern(shiphomename);               
               }
               setcompDet(criteria,false,bean,request,conn,arlList);               
            }
            else {
               criteria = bean.getCriteria();               
               criteria.setSubType((String)arlsubtypelist.get(i));
               setcompDet(criteria,true,bean,request,conn,arlList);            
            }
         }         
      }
      } catch (ComponentException ce) {
         LOGGER.error(ce);
         LOGGER.error(ce.getMessage());
      } catch (Exception ce) {
         LOGGER.error(ce);
         LOGGER.error(ce.getMessage());
      }
      finally {
         if(conn!=null) {
            JDBCUtil.close(conn);
         }
      }
      return arlList;
      
   }
   /**
    * Passes a component when the bean has an install type and the chosen subtype is SUB_Generic,
    * or when the component has no "installType" configuration property; a failed read counts as no
    * property. Otherwise the property must match one of the bean's comma-separated install types,
    * ignoring case but not spaces. Bean "EE,SE" with component "se" passes; bean "EE, SE" with
    * component "SE" fails because the entry is " SE". With no bean install type the list is [""],
    * so only an empty property value passes.
    */
   public boolean getInstallTypeCheck(Component cmpt,ComponentTableBean bean)
   {
      String instype = bean.getInstallType() == null? "":bean.getInstallType();
      String instypeval = null;
      String installtype = bean.getInstallType();
      
      if (installtype != null && installtype.length() > 0)
      {
         // A missing subtype choice does not count as SUB_Generic.
         if (SUB_GENERIC.equals(bean.getSubTypeChoice()))
         {
            return true;
         }
      }
      
      try
      {
      PropertyGetter propgetter = cmpt.getConfigurationProperties();
      instypeval = null;
      if (propgetter != null)
      {

         instypeval = propgetter.getAsString("installType");
      }
      }catch (Exception e) {
      }
      if (instypeval == null)
      {
         return true;
      }
      else if (instypeval != null)
      {
         boolean retval = false;
         String[] arr = instype.split(",");
         for (int i = 0; i < arr.length; i++)
         {
            if (instypeval.equalsIgnoreCase(arr[i]))
            {
               retval = true;
               break;
            }
         }
         return retval;
      }

      return false;
      
   } 
   
   /**
    * Components are shown when either version is missing or blank, or when the product version
    * sorts at or above the base version. Each dot-separated part is compared numerically when
    * possible. For example, "10.2" against a base of "9.0" compares as higher, so that component
    * is shown.
    */
   public boolean getProductVersionCheck(String ComponentVersion,String prodVersion)
  {
     boolean compRender = false;
     //Render the components checking the version provided during search
     if (ComponentVersion == null || prodVersion == null || prodVersion.trim().length() == 0)
     {
           compRender = true;
     }
     else if (VersionUtil.compareVersions(prodVersion, ComponentVersion) >= 0)
     {
           compRender = true;
     }
     return compRender;
  }
   
   /**
    * Runs the bean's criteria through the component manager and loads each full component from its
    * summary. It keeps a component if it passes the product version check, unless the bean
    * disables that check, and, when both the argument and the bean ask for it, the install-type
    * check. Each kept component becomes a CompData row, added to the list and to the bean's
    * component map under its URN string. A second row with the same URN replaces the map entry,
    * but both rows stay in the list.
    */
   public void setcompDet(ComponentSearchCriteria criteria, 
                          boolean installTypeCheck, 
                          ComponentTableBean bean,
                          HttpServletRequest request,
                          Connection conn,ArrayList arlList) throws Exception
   {
      String user = "";
      ComponentManagerFactory compFactory = ComponentManagerFactory.getInstance();
      ComponentManager compMgr = null;
      CompData cmpData = null;
      String prodVersion = null;
      boolean ProductVersionCheck = false;
      HashMap hmpComponents = bean.getComponents();
      boolean InstallTypeCheck = false;     
      
      Component[]  cmpts = null;
      String ComponentVersion = bean.getComponentBaseVersion();
      user = LoginUtil.getUserName(request);
        compMgr = compFactory.getComponentManager();
      
      LOGGER.info("Criteria for Search = " + bean.getCriteria().toString());
      // A null result ends the method with nothing added; the fetched count is logged only for a
      // non-null result.
      ComponentSummary[] componentsFetched = compMgr.findComponents(bean.getCriteria());
      if (componentsFetched != null)
      {
         LOGGER.info("Number of components fetched = " + componentsFetched.length);
      }
      if (componentsFetched == null)
      {
         return;
      }
      // Each summary costs one more manager call to load the full component; null entries are
      // skipped in the loop below.
      cmpts = getComponentsFromSummary(componentsFetched);
      if (cmpts == null)
      {
         return;
      }
      
      for (int j = 0; j < cmpts.length; j++)
      {
         if (cmpts[j] != null)
         {
            Component cmponent = cmpts[j];
            prodVersion = cmponent.getProductVersion();
            ProductVersionCheck = true;
            if (!bean.isDisableVersionCheck())
            {
               ProductVersionCheck = getProductVersionCheck(ComponentVersion,prodVersion);
            }
            boolean result = ProductVersionCheck;
            if (installTypeCheck && bean.isInstallTypeCheck())
            {
               InstallTypeCheck = getInstallTypeCheck(cmponent,bean);            
               result = result && InstallTypeCheck ;
            }
            
            
            if (result)
            {
               cmpData = new CompData();
               addDetails(cmponent, cmpData, compMgr, request);
               hmpComponents.put(cmponent.getUrn().toString(),cmpData);
               arlList.add(cmpData);
            }
         }
      }        
   } 
   
   /**
    * Same form handling as handleNewSearchEvent, but it also reads status and falls back to the
    * bean's maturity and status when they are absent. It then rebuilds the bean's criteria from
    * the request and queries the repository through getComponentNewList before loading the rows
    * into the table. The parent handler runs first and its forward is returned; exceptions are
    * logged, not thrown.
    */
   public PageForward handleSearchEvent(PageInfo pageInfo) 
   {
      HttpServletRequest request = null;
      HttpSession session = null;
      PageForward pageForward = null;
      String strAttribute = null;
      ComponentTableBean compBean = null;
      ArrayList arlList = null;
      Boolean val = null;
      try 
      {
         request = pageInfo.getServletRequest();
         session = request.getSession();
         pageForward = super.handleEvent(pageInfo);
         compBean = getComponentTableBean(pageInfo);
         if (compBean == null)
         {
            return null;
         }

         //Reference Name
         strAttribute = SelComponentUtil.getProperty(pageInfo,"referenceNameInput"); 
         compBean.setReferenceName(strAttribute);
         request.setAttribute("referenceName",strAttribute);

         //Revision
         val = (Boolean)compBean.getUIData("revision", "disabled");
         if (val != null)
         {
            if (val == false)
            {
               strAttribute = SelComponentUtil.getProperty(pageInfo,"revisionChoice");
               compBean.setRevision(strAttribute);
            }
            else
            {
               strAttribute = compBean.getRevision();
            }            
         }
         else
         {
            strAttribute = SelComponentUtil.getProperty(pageInfo,"revisionChoice");
            compBean.setRevision(strAttribute);
         }
         request.setAttribute("revision",strAttribute);         

         //Type
         strAttribute = SelComponentUtil.getProperty(pageInfo,"compTypeChoice"); 
         if (strAttribute == null)
         {
            strAttribute = compBean.getType();
         }
         compBean.setType(strAttribute);
         request.setAttribute("compTypeChoice",strAttribute);

         //Sub Type
         strAttribute = SelComponentUtil.getProperty(pageInfo,"compSubTypeChoice"); 
         compBean.setSubTypeChoice(strAttribute);
         request.setAttribute("subTypeChoice",strAttribute);

         //Filename
         strAttribute = SelComponentUtil.getProperty(pageInfo,"filenameInput"); 
         compBean.setFilename(strAttribute);
         request.setAttribute("filename",strAttribute);     
         
         //Maturity
         strAttribute = SelComponentUtil.getProperty(pageInfo,"maturityChoice");
         if (strAttribute == null)
         {
            strAttribute = compBean.getMaturity();
         }
         compBean.setMaturity(strAttribute);
         request.setAttribute("maturity",strAttribute);
         
         //Status
         strAttribute = SelComponentUtil.getProperty(pageInfo,"compStatusChoice"); 
         if (strAttribute == null)
         {
            strAttribute = compBean.getStatus();
         }
         compBean.setStatus(strAttribute);
         request.setAttribute("status",strAttribute);         

         //Author
         strAttribute = SelComponentUtil.getProperty(pageInfo,"authorInput"); 
         compBean.setAuthor(strAttribute);
         request.setAttribute("author",strAttribute);
         
         //Product Name
         val = (Boolean)compBean.getUIData("productName", "disabled");
         if (val != null)
         {
            if (val == false)
            {
               strAttribute = SelComponentUtil.getProperty(pageInfo,"productNameInput");
               compBean.setProductName(strAttribute);
            }
            else
            {
               strAttribute = compBean.getProductName();
            }
         }
         else
         {
            strAttribute = SelComponentUtil.getProperty(pageInfo,"productNameInput");
            compBean.setProductName(strAttribute);
         }         
         request.setAttribute("productName",strAttribute);        
        
         // Dynamic Properties
         for (int i = 1; i <= 10; i++)
         {
            String propId = "property_" + i;
            strAttribute = SelComponentUtil.getProperty(pageInfo,propId);
            ComponentProperty prop = (ComponentProperty)compBean.getSearchProperties().get(propId);
            if (prop != null)
            {
               prop.setValue(strAttribute);
               request.setAttribute(propId,strAttribute);   
            }
         }  
         
         request.setAttribute("searchProperties",compBean.getSearchProperties().values());
 
         // The criteria must be rebuilt before the query, because setcompDet reads
         // bean.getCriteria() for the search.
         compBean.setCriteria(request);     
         

         // The "loadComponents" request attribute is set only for this request. When it is
         // false, the table is filled with a null list, and the attribute is removed so a later
         // search in the same request queries again.
         if (!Boolean.FALSE.equals(request.getAttribute("loadComponents")))
         {
           arlList = getComponentNewList(compBean,request);
         }
         else
         {
            request.removeAttribute("loadComponents");
         }

         // When loading was skipped arlList is still null, and that null goes to both the bean's
         // component list and the table.
         compBean.setComponentList(arlList);

         
         compBean.setCompDataToTable(arlList);

         session.setAttribute("cmpDataBean",compBean);
         request.setAttribute("cmpDataBean",compBean);         

      }     
      catch (Exception e)
      {
         LOGGER.error(e);
      }
      
      return pageForward;
   }  
      
   
   /**
    * The "value" parameter is the table's new start index. A missing value gives 0, and a
    * non-numeric value throws NumberFormatException out of the event handler. The bean must be in
    * the session.
    */
   private void handleGoTo(HttpServletRequest request)
   {
      int startIdx = 0;
      String currVal = request.getParameter("value");
      if (currVal != null)
      {
         startIdx = Integer.parseInt(currVal);
      }
      
      ComponentTableBean compBean = (ComponentTableBean)request.getSession().getAttribute("compTableBean");
      compBean.setStart(startIdx);
   }

   /**
    * Passes the "state" parameter unchanged and the "value" column index, 0 when missing, to the
    * session bean's sort. Like handleGoTo it returns no forward, so the page is redrawn from the
    * sorted bean.
    */
   private void handleSort(HttpServletRequest request)
   {
      int colIdx = 0;
      String sortState = request.getParameter("state");
      String colIdxStr = request.getParameter("value");

      ComponentTableBean compBean = (ComponentTableBean)request.getSession().getAttribute("compTableBean");
      if (colIdxStr != null)
      {
         colIdx = Integer.parseInt(colIdxStr);
      }
      compBean.sort(sortState, colIdx);
   }


   /**
    * Opens one repository connection per request and registers it in a UserProvisionContext
    * through ProvisioningRequest.setContext before the parent handles the request, so code the
    * parent runs can reach it. Any Throwable marks the context rollback-only and is rethrown as
    * ServletException. In the finally block the connection is committed, or rolled back if marked,
    * with errors there ignored; it is then returned to the service and the context's fields are
    * cleared.
    */
   @Override
   public PageForward handleRequest(String path, Map properties, Map queryParams, ServletContext context, HttpServletRequest request,
         HttpServletResponse response) throws IOException, ServletException
         {
      LOGGER.debug("SelComponentController.handleRequest [" + this.getClass().getName() + "]");
      try
      {
         // look up an instance of the ConnectionService
         ConnectionService connService = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());
         PageForward nextPage = null;

         // establish a database connection
         UserProvisionContext userCtx = null;
         // If no connection can be obtained, the SQLException is only logged: no context is set
         // here, the request is still handled, and the finally cleanup has nothing to do.
         try
         {
            Connection connection = connService.getConnection(request);
            userCtx = new UserProvisionContext(connection, LoginUtil.getUserName(request));
            ProvisioningRequest.setContext(userCtx);
         }
         catch (SQLException err)
         {
            LOGGER.warn("", err);
         }
         try
         {
            nextPage = super.handleRequest(path, properties, queryParams, context, request, response);
         }
         catch (Throwable err)
         {
            if (null != userCtx)
            {
               userCtx.setRollbackOnly();
            }
            LOGGER.error("failed to handleRequest", err);
            throw new ServletException(err);
         }
         finally
         {
            if (null != userCtx)
            {
               try
               {
                  Connection connection = userCtx.getRepositoryConnection();
                  if (!userCtx.getRollbackOnly())
                  {
                     connection.commit();
                  }
                  else
                  {
                     connection.rollback();
                  }
               }
               catch (Exception e)
               {
               }
               ConnectionService.returnConnection(request);
               userCtx.clear();
            }
         }

         // A forward without a path is logged but still returned to the caller.
         if (nextPage != null && nextPage.getPath() == null)
         {
            LOGGER.error("Returning a nextPage with a null path!");
         }
         return nextPage;
      }
      catch (ServletException t)
      {
         // The wrapped root cause is logged separately before the exception is rethrown unchanged.
         LOGGER.error("Problem handling request", t);
         LOGGER.error("root cause:", t.getRootCause());
         throw t;
      }
   }
   
   /**
    * Per-request ProvisionContext holding the repository connection and the caller name. Its
    * rollback flag only moves from false to true. After clear, getRepositoryConnection throws
    * ProvisionContextException and getCallerUsername returns null.
    */
   private static class UserProvisionContext implements ProvisionContext
   {
      private Connection _connection;
      private String _principal;
      private boolean _rollbackOnly;

      private UserProvisionContext(Connection connection, String principal)
      {
         _connection = connection;
         _principal = principal;
         _rollbackOnly = false;
      }

      private void clear()
      {
         _connection = null;
         _principal = null;
      }

      private boolean getRollbackOnly()
      {
         return _rollbackOnly;
      }

      @Override
      public void setRollbackOnly()
      {
         _rollbackOnly = true;
      }

      @Override
      public Connection getRepositoryConnection() throws ProvisionContextException
      {
         if (null == _connection)
         {
            throw new ProvisionContextException(ProvisionRsrc.MSG_NO_DATABASE_CONNECTION);
         }
         return _connection;
      }

      @Override
      public String getCallerUsername()
      {
         return _principal;
      }
   }
   
   /**
    * Returns an array the same length as the summaries, each slot filled by one getComponent call
    * on that summary's URN. An exception from any call ends the loop and propagates to
    * setcompDet's caller.
    */
   private Component[] getComponentsFromSummary(ComponentSummary[] compSummary) throws Exception
   {
      ComponentManager mgr = ComponentManagerFactory.getInstance().getComponentManager();
      Component[] components = new Component[compSummary.length];
      for (int i = 0; i < compSummary.length; i++)
      {
         ComponentSummary compSum = compSummary[i];
         URN urn = compSum.getUrn();
         components[i] = mgr.getComponent(urn);
      }
      return components;
   }
}
