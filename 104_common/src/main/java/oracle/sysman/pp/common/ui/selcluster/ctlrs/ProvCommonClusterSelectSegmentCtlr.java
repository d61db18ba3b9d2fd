/*
 * Drives a page segment where the user picks a cluster or RAC database target, or enters cluster
 * details by hand. The segment bean held by the context carries all page state: updateForm copies
 * posted fields into it, handleEvent routes each request by its "event" and "source" parameters,
 * and prepareData publishes the HGrid proxy and a partial-refresh action as request attributes
 * before render shows the JSP. Launch handlers return forwards to the target selection page or the
 * manual entry popup. Return handlers and the refresh event store the cluster and host maps in one
 * session map kept under ALL_DATA_MAP.
 */
package oracle.sysman.pp.common.ui.selcluster.ctlrs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.action.FirePartialAction;
import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;
import oracle.cabo.ui.data.tree.HGridDataProxy;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emInternalSDK.core.provcommon.ui.beans.ProvCommonHGridBean;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;
import oracle.sysman.emSDK.tgt.sel.SelectedTarget;
import oracle.sysman.emSDK.tgt.sel.TargetSelectionUIBean;
import oracle.sysman.emSDK.tgt.sel.TargetSelectionUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.pp.common.ui.selcluster.beans.ManualEntryPopupBean;
import oracle.sysman.pp.common.ui.selcluster.beans.ProvCommonClusterSelectSegmentBean;
import oracle.sysman.pp.common.ui.selcluster.util.ProvCommonClusterSelectUIUtil;

import org.apache.log4j.Category;

public class ProvCommonClusterSelectSegmentCtlr extends PageSegmentHandler
{
  
  /**
   * Event names matched against the "event" request parameter; EVENT_CHANGE_REF_TGT is matched
   * exactly, while the launch and return events are matched as substrings in handleEvent.
   */
  public static final String EVENT_CHANGE_REF_TGT    = "changeRefTgt";  
  public static final String EVENT_SELECT_CLUSTER_LAUNCH = "selectCluster";
  public static final String EVENT_SELECT_CLUSTER_DATABASE_LAUNCH = "selectRACDatabase";
  public static final String EVENT_MANUAL_ENTRY = "manualEntry";
  public static final String EVENT_RET_FROM_MANUAL_ENTRY = "retFromManualEntry";
  public static final String EVENT_RET_FROM_SELECT_CLUSTER = "processSelectedTargets";
  /**
   * Request attribute key set to TRUE or FALSE by the refresh and manual-entry return handlers.
   */
  public static final String PROCESSING_COMPLETE = "processingComplete";
  private static final String EVENT_REFRESH              = "refresh";
  /**
   * Session attribute key for the shared map that setInSession fills.
   */
  private static final String ALL_DATA_MAP = "SESSION_DATA_MAP";
  /**
   * Passed as the final argument of every manual-entry cluster info job submission.
   */
  private static final String SRC_WORK_DIR_DEFAULT_VAL = "/tmp";
  private static final Category LOGGER         = Category.getInstance(ProvCommonClusterSelectSegmentCtlr.class); 

  protected void render(PageSegmentContext psc)
  throws ServletException, IOException
  {
    LOGGER.debug("ProvCommonClusterSelectSegmentCtlr.render : Method Entry");
    // The JSP must be set before super.render, which does the actual rendering.
    psc.setFileName("common/selcluster/ProvClusterSelect.jsp");
    super.render(psc);
    LOGGER.debug("ProvCommonClusterSelectSegmentCtlr.render : Method Exit");
  }

  protected void updateForm(PageSegmentContext psc)
  {
    LOGGER.debug("ProvCommonClusterSelectSegmentCtlr.updateForm : Method Entry");
    ProvCommonClusterSelectSegmentBean pageSegBean = (ProvCommonClusterSelectSegmentBean) psc.getPageSegmentBean();    
    HttpServletRequest request = psc.getHttpServletRequest();


    //Populate the values of the fields in the JSP to their respective objects
    updateFormFields(request, pageSegBean);

    LOGGER.debug("ProvCommonClusterSelectSegmentCtlr.updateForm : Method Exit");
  }

  /**
   * Copies posted values into the bean. A parameter that is missing or empty leaves the bean's
   * current value unchanged, so a blank field never clears a stored value.
   */
  private void updateFormFields(HttpServletRequest request, ProvCommonClusterSelectSegmentBean pageSegBean)
  {
    LOGGER.debug("ProvCommonClusterSelectSegmentCtlr.updateFormFields : Method Entry");

    String refTgt = request.getParameter("refTgtsChoice"); 
    String refTgtWorkDir = request.getParameter("refTgtsWork");
    String refTgtsClusterFTE = request.getParameter("refTgtsClusterFTE");
    String refTgtsRacFTE = request.getParameter("refTgtsRacFTE");         
    
    refTgt = (refTgt == null)? "": refTgt;
    refTgtWorkDir = (refTgtWorkDir == null)? "": refTgtWorkDir;
    refTgtsClusterFTE = (refTgtsClusterFTE == null)? "": refTgtsClusterFTE;
    refTgtsRacFTE =  (refTgtsRacFTE == null)? "": refTgtsRacFTE;
    
    
    if( ! refTgt.equals("") )
    {
      pageSegBean.setRefTgtListSelVal(refTgt);
    }
    
    if(! refTgtWorkDir.equals("") )
    {
      pageSegBean.setRefTgtWorkDir(refTgtWorkDir);
    }
    
    if (!refTgtsClusterFTE.equals("") )
    {
      pageSegBean.setClusterFilesToExclude(refTgtsClusterFTE);
    }
    
    if (!refTgtsRacFTE.equals("") )
    {
      pageSegBean.setRacFilesToExclude(refTgtsRacFTE);
    }
       
    // Update the row selections of the Registered Clusters Page Fragment
    String clusterSelVal = request.getParameter("regClustersHGrid:selected");
    // A null selection is turned into "" so that the equals check below needs no separate null
    // test.
    clusterSelVal = (clusterSelVal == null)? "": clusterSelVal;
    if(! clusterSelVal.equals("") )
    {
      LOGGER.debug("Updating the Cluster HGrid Sel Status : " + clusterSelVal);
      // The parameter is taken as a row index, e.g. "2" selects row 2; a value that is not a
      // number makes parseInt throw NumberFormatException.
      int row = Integer.parseInt(clusterSelVal);
      pageSegBean.updateRowSelections(row);
    }
    
    // Table rows are read back only when the table is shown and its bean exists, since otherwise
    // no rows were posted.
    if (pageSegBean.isExcludedFilesTableRendered() && pageSegBean.getExcludeFilesBean() != null)
    {
      String tableLength = request.getParameter("fileExclusionTable:length");
      
      LOGGER.debug("The number of columns in the file exclusion table for update : " + tableLength );
      
      if (tableLength != null)
      {
        // Each row comes in its own indexed parameter; a length of "3" reads fileExclusion:0, :1
        // and :2 and passes each with its index.
        int rowMax = Integer.parseInt(tableLength);
        for (int i=0; i<rowMax; i++)
        {
          String fileExclusionPattern = request.getParameter("fileExclusionTable:fileExclusion:"+i);
          pageSegBean.getExcludeFilesBean().updateTableValues(fileExclusionPattern, i);
        }
      }
    }      
        
    LOGGER.debug("ProvCommonClusterSelectSegmentCtlr.updateFormFields : Method Exit");
    
  }

  /**
   * Runs before rendering and publishes the partial action and HGrid proxy that the page needs.
   * The proxy is the one last set on the bean by handleHGridEvent, or a new default one.
   */
  protected PageForward prepareData(PageSegmentContext psc)
  {
    LOGGER.debug("ProvCommonClusterSelectSegmentCtlr.prepareData : Method Entry");   
    
    ProvCommonClusterSelectSegmentBean pageSegBean = (ProvCommonClusterSelectSegmentBean) psc.getPageSegmentBean();
    initPagePartialActions(psc);
    
    initialiseHGridProxy(psc, pageSegBean.getHGridProxy());
    
    LOGGER.debug("ProvCommonClusterSelectSegmentCtlr.prepareData : Method Exit");
    return super.prepareData(psc);
  }

  protected PageForward handleEvent(PageSegmentContext psc)
  {
    LOGGER.debug("\n\n\nProvCommonClusterSelectSegmentCtlr.handleEvent : Method Entry");
    PageForward pageForward = null;
    
    HttpServletRequest request = psc.getHttpServletRequest();
    
    // Missing parameters become "" so the string tests below never meet null.
    String event = request.getParameter("event");
    String source = request.getParameter("source");
    event = (event == null)?  "": event;
    source = (source == null)? "": source;
    LOGGER.debug("%%% Event for current request = " + event + " %%%");
    LOGGER.debug("%%% Source for current request = " + source + " %%%");
    
    ProvCommonClusterSelectSegmentBean csBean = (ProvCommonClusterSelectSegmentBean) psc.getPageSegmentBean();  
    // Branch order matters. Hide/show and HGrid events are recognised by source first. The launch
    // and return events match by indexOf, so any event containing the text is taken. Matching is
    // case-sensitive: "retFromManualEntry" holds "ManualEntry", not "manualEntry", so it skips the
    // manual entry launch and reaches its own branch. Only the launch branches return a forward;
    // every other handled event falls through with a null forward.
    if(source.equals("regClustersHideShow") && (event.equals("hide") || event.equals("show")))
    {
      handleHideShowEvent(event, csBean);
    }
    else if( (source.equals("regClustersHGrid") && isHGridEvent(psc)))
    {
      // The segment bean is passed as the HGrid bean, so the proxy it stores is the one
      // prepareData later publishes.
      handleHGridEvent(psc, csBean);
    }
    else if (event.indexOf(EVENT_SELECT_CLUSTER_LAUNCH) != -1)
    {
      return handleSelectClusterLaunch (psc);
    }
    else if (event.indexOf(EVENT_SELECT_CLUSTER_DATABASE_LAUNCH) != -1)
    {
      return handleSelectClusterDatabaseLaunch (psc);
    }
    else if (event.indexOf(EVENT_MANUAL_ENTRY) != -1)
    {
      return handleManualEntry(psc);
    }
    else if (event.indexOf(EVENT_RET_FROM_MANUAL_ENTRY) != -1)
    {
      handleRetFromManualEntry(psc);
    }
    else if (event.indexOf(EVENT_RET_FROM_SELECT_CLUSTER) != -1)
    {     
      handleRetFromSelectTarget (psc);
    }
    else if(event.equals(EVENT_CHANGE_REF_TGT))
    {
      handleRefTgtChoiceChange(psc);
    }
    else if(event.equals("chkOracleBaseEnabled"))
    {
      
      // A checked checkbox posts "on"; an unchecked one posts nothing, giving null here and taking
      // the else branch.
      String oracleBaseEnabled = request.getParameter("oracleBaseEnabled");
      
      if ("on".equals(oracleBaseEnabled))
      {
        csBean.setOracleBaseEnabled(true);
      }
      else
      {
        // Switching Oracle base off also blanks both base paths so stale values are not kept.
        csBean.setOracleBaseEnabled(false);
        csBean.setAsmOracleBase("");
        csBean.setRacOracleBase("");
      }
      
    }
    else if(event.equals("changeOracleBase"))
    {
      // Both values are stored as posted, including null when a field is absent.
      String asmOracleBase = request.getParameter("asmOracleBase");
      LOGGER.debug("\n\n\nProvCommonClusterSelectSegmentCtlr.handleEvent : set asmOracleBase " + asmOracleBase);
      csBean.setAsmOracleBase(asmOracleBase);

      String racOracleBase = request.getParameter("racOracleBase");
      LOGGER.debug("\n\n\nProvCommonClusterSelectSegmentCtlr.handleEvent : set racOracleBase " + racOracleBase);
      csBean.setRacOracleBase(racOracleBase);
    }
    else if (event.equals(EVENT_REFRESH))
    {
      // Sets PROCESSING_COMPLETE for this request; the maps go into session only once the bean
      // reports the info as retrieved.
      boolean clusterInfoRetrieved = csBean.isClusterInfoRetrieved(request);
      if (clusterInfoRetrieved)
      {
        request.setAttribute(PROCESSING_COMPLETE, Boolean.TRUE);
        
        HashMap dataMap = new HashMap();
        dataMap.put( "KEY_CLUSTER_MAP" ,   csBean.getClustersMap());
        dataMap.put( "KEY_HOSTS_MAP",      csBean.getClusterHostsMap());
        setInSession(dataMap, request);
      }
      else
      {
        request.setAttribute(PROCESSING_COMPLETE, Boolean.FALSE);
      }
    }
    else
    {
      pageForward = super.handleEvent(psc);
    }
    LOGGER.debug("ProvCommonClusterSelectSegmentCtlr.handleEvent : Page forward = " + pageForward);
    LOGGER.debug("ProvCommonClusterSelectSegmentCtlr.handleEvent : Method Exit");
    return pageForward;
  }
  
  /**
   * Stores the disclosure state as the string "true" or "false"; any other event leaves it
   * unchanged.
   */
  private void handleHideShowEvent(String event, ProvCommonClusterSelectSegmentBean rClustersBean)
  {
    if(event != null && event.equals("hide"))
    {
      rClustersBean.setAdvancedHeaderDisclosed("false");        
    }
    else if(event != null && event.equals("show"))
    {
      rClustersBean.setAdvancedHeaderDisclosed("true");
    }
  }
  
  /**
   * Rebuilds the bean's ASM content for the newly chosen reference target when the partial action
   * from initPagePartialActions fires.
   */
  private void handleRefTgtChoiceChange(PageSegmentContext psc)
  {
    ProvCommonClusterSelectSegmentBean rBean = (ProvCommonClusterSelectSegmentBean) psc.getPageSegmentBean();
    rBean.updateASMContentForRefTgt();
  }
  
  /**
   * Handles the return from target selection. Only the first selected target is used, its type is
   * compared case-insensitively, and a type other than cluster or rac_database changes nothing.
   */
  private void handleRetFromSelectTarget (PageSegmentContext psc) 
  {    
    TargetSelectionUIBean tgtSelUIBean = TargetSelectionUtil.getTargetSelectionUIBean(psc.getHttpServletRequest());
    
    if(tgtSelUIBean == null)
    {
      // Falls back to the bean left as a request attribute when the selection utility returns
      // none.
      tgtSelUIBean = (TargetSelectionUIBean) psc.getHttpServletRequest().getAttribute("TGT_SEL_BEAN");
    }
    
    ArrayList tgtsSel = tgtSelUIBean.getSelectedTargets();
    
    ProvCommonClusterSelectSegmentBean csBean = (ProvCommonClusterSelectSegmentBean) psc.getPageSegmentBean();
    
    if("cluster".equalsIgnoreCase(((SelectedTarget)tgtsSel.get(0)).getTargetType()))
    {
      Map retMap = csBean.setSelectedClusterTarget((SelectedTarget)tgtsSel.get(0), psc);
      // The bean turns the chosen target into map entries, which replace the cluster data held in
      // the session map.
      setInSession( retMap, psc.getHttpServletRequest());
      }
    else if ("rac_database".equalsIgnoreCase(((SelectedTarget)tgtsSel.get(0)).getTargetType()))
    {
      Map retMap = csBean.setSelectedClusterDBTarget((SelectedTarget)tgtsSel.get(0), psc);
      setInSession( retMap, psc.getHttpServletRequest());
    }
    
  }
   
  /**
   * Opens the manual entry popup. The segment bean and its return URL go into an inter-page
   * message appended to the popup URL, so the popup can read them and send the user back.
   */
  private PageForward handleManualEntry(PageSegmentContext psc)
  {   
    LOGGER.debug("ProvCommonClusterSelectSegmentCtlr.handleManualEntry : Method Entry");

    ProvCommonClusterSelectSegmentBean csBean = (ProvCommonClusterSelectSegmentBean)psc.getPageSegmentBean();
    
    //When we click on the Manual Entry Button, let us not display the details in the combo box on the main page
    // Only when we land up back from the manual page , we should display these details.
    LOGGER.debug ("handleManualEntry: Going for manual entry, setting manual entry details display on main page to false");
    // Details stay hidden while the popup is open; the return path decides what to show.
    csBean.setManualEntryDisplayed(false);

    LOGGER.debug ("handleManualEntry: Going for manual entry, setting force blow away also to false");
    
    csBean.setForceBlowAway(false);
    
    HashMap map = new HashMap();
    map.put("SELECT_CLUSTER_BEAN", csBean);
    map.put("RETURN_URL", csBean.getReturnURL());
    
    InterPageMessage ipm = new InterPageMessage();
    ipm.setBody(map);
    
    HttpServletRequest request = psc.getHttpServletRequest();   
    MessageManager msgMgr = MessageManager.getInstance(request);
    
    //Build the Manual Entry Page
    String pageName = "common/selcluster/ManualEntry";
    Map props = new HashMap(); 

    String cPath = ProvCommonUtil.getConsolePath(request); 
    String popupURL = cPath + URLUtil.getURL(pageName, props);
    popupURL = msgMgr.appendToURL(popupURL, ipm);   

    return new PageForward(popupURL, true);
  }
  
  /**
   * Takes the popup's bean from the request, or else from the session, and submits a cluster info
   * job built from the entered node, credentials and homes under this segment's process GUID.
   */
  private void handleRetFromManualEntry(PageSegmentContext psc)
  {
    HttpServletRequest request = psc.getHttpServletRequest();   
    
    ProvCommonClusterSelectSegmentBean csBean = (ProvCommonClusterSelectSegmentBean) psc.getPageSegmentBean(); 
    
    ManualEntryPopupBean mepBean = (ManualEntryPopupBean)request.getAttribute("MANUAL_ENTRY_POPUP_BEAN");
    if(mepBean == null )
    {
      //fetch it from session
      HttpSession session = request.getSession();
      mepBean = (ManualEntryPopupBean)session.getAttribute("MANUAL_ENTRY_POPUP_BEAN");
      
      // When the popup bean comes from the session, the segment bean is also handed a reference to
      // it.
      csBean.setMepBean(mepBean);
    }

    ArrayList arrayList =  (ArrayList) ProvCommonClusterSelectUIUtil.submitClusterInfoJob(request,
                                      mepBean.getReferenceNodeName(),
                                      "host",
                                      mepBean.getUsername(),
                                      mepBean.getPassword(),
                                      csBean.getProcGUID(),
                                      mepBean.getCrsOracleHome(),
                                      mepBean.getDbOracleHome(),
                                      mepBean.getAsmOracleHome(),
                                      SRC_WORK_DIR_DEFAULT_VAL); 
    
    // Element 0 is a Boolean flag. When it is TRUE, element 1 is kept as the job output and both
    // cluster info flags are cleared, so processing is reported as not complete; any other value
    // marks it complete.
    if (((Boolean)arrayList.get(0)).equals(Boolean.TRUE))
    {
      request.setAttribute(PROCESSING_COMPLETE, Boolean.FALSE);
      csBean.setManualJobOutput((String)arrayList.get(1));
      csBean.setClusterInfoRetrieved(false);
      csBean.setClusterInfoValid(false);
    }
    else
    { 
      request.setAttribute(PROCESSING_COMPLETE, Boolean.TRUE);
    }
  }
  
  /**
   * Builds a target selection restricted to the "cluster" type that returns to this segment's URL.
   * The manual entry display and force flags are reset before leaving, as in handleManualEntry.
   */
  private PageForward handleSelectClusterLaunch (PageSegmentContext psc)
  {
    LOGGER.debug("ProvCommonClusterSelectSegmentCtlr.handleSelectClusterLaunch : Method Entry");   
    
    ProvCommonClusterSelectSegmentBean csBean = (ProvCommonClusterSelectSegmentBean) psc.getPageSegmentBean();
    
    TargetSelectionUIBean tgtSelUIBean = ProvCommonClusterSelectUIUtil.getTargetSelectionUIBean("cluster");   
    tgtSelUIBean.setReturnURL(csBean.getReturnURL());   
    
    String fwdURL = TargetSelectionUtil.getTargetSelectionURL(psc.getHttpServletRequest(), tgtSelUIBean);
    
    //When we click on the Select Cluster Button, let us again not display the details in the combo box on the main page
    // Only when we land up back from the manual page , we should display these details.    
    LOGGER.debug ("handleSelectClusterLaunch: Going for select cluster, setting manual entry details display to false");
    csBean.setManualEntryDisplayed(false);
    
    LOGGER.debug ("handleSelectClusterLaunch: Going for select cluster, setting force blow away to false");    
    csBean.setForceBlowAway(false);

  
    return new PageForward(fwdURL, true);
  }
  
  /**
   * Same flow as the cluster launch but for "rac_database" targets, and it leaves the manual entry
   * flags as they are.
   */
  private PageForward handleSelectClusterDatabaseLaunch (PageSegmentContext psc)
  {
    LOGGER.debug("ProvCommonClusterSelectSegmentCtlr.handleSelectClusterLaunch : Method Entry");   
       
    ProvCommonClusterSelectSegmentBean csBean = (ProvCommonClusterSelectSegmentBean) psc.getPageSegmentBean();
       
    TargetSelectionUIBean tgtSelUIBean = ProvCommonClusterSelectUIUtil.getTargetSelectionUIBean("rac_database");   
    tgtSelUIBean.setReturnURL(csBean.getReturnURL());   
    
    //Set Restriction according to supported versions
    List supportVersionList = csBean.getRacDbVersionList();
    
    // With a non-empty supported version list, only the GUIDs computed from it are offered; a null
    // or empty list places no restriction.
    if(supportVersionList != null && !supportVersionList.isEmpty())
    {
      HttpServletRequest request = psc.getHttpServletRequest();
      String [] restrictedTargetGuids = ProvCommonClusterSelectUIUtil.getRestrictedTargetGuids(request, supportVersionList);
      tgtSelUIBean.setIncludedTargetGuids(restrictedTargetGuids);
    }
    
    String fwdURL = TargetSelectionUtil.getTargetSelectionURL(psc.getHttpServletRequest(), tgtSelUIBean);    
    
    return new PageForward(fwdURL, true);
    
  }
  
  /**
   * Builds the partial-page action that fires changeRefTgt and refreshes the two registered
   * cluster regions plus any parent regions the bean lists.
   */
  private void initPagePartialActions(PageSegmentContext psc)
  {
    ProvCommonClusterSelectSegmentBean segBean = null;
    HttpServletRequest request = psc.getHttpServletRequest();
    
    segBean = (ProvCommonClusterSelectSegmentBean)psc.getPageSegmentBean(); 
    
    // Arrays.asList gives a fixed-size list, so it is copied into an ArrayList; addAll on the
    // fixed list would throw UnsupportedOperationException.
    List partialTgts = new ArrayList(Arrays.asList(new String[] {"regClustersHGrid", "regClustersAdvanced"}));
    
    if (!segBean.getPartialParentTargets().isEmpty())
    {
      partialTgts.addAll(segBean.getPartialParentTargets());
    }
    
    FirePartialAction firePartialAction = new FirePartialAction(EVENT_CHANGE_REF_TGT, true, (String[]) partialTgts.toArray(new String[0]));
    request.setAttribute("onChangeRefTgtChoice", firePartialAction);      
  }
  
  /**
   * Publishes the HGrid proxy under "regClustersHGridProxy", creating a default client-state proxy
   * when the bean holds none. Breadcrumbs are turned off on whichever proxy is used.
   */
  private void initialiseHGridProxy(PageSegmentContext psc, HGridDataProxy hProxy)
  {
    Object proxyObj = hProxy;
    HttpServletRequest request = psc.getHttpServletRequest();
    
    if(proxyObj == null )
    {
      proxyObj  = new ClientStateHGridDataProxy();
    }
    
    ((ClientStateHGridDataProxy)proxyObj).setBreadCrumbsEnabled(false);
    request.setAttribute("regClustersHGridProxy", proxyObj);
  }
  /**
   * True only for the six navigation events expand, expandAll, collapseAll, focus, next and
   * previous; handleEvent also requires the source to be regClustersHGrid.
   */
  public boolean isHGridEvent(PageSegmentContext psc)
  {
    LOGGER.debug("ProvCommonClusterSelectSegmentCtlr.isHGridEvent :  Method Entry");
    boolean isHGridEvent = false;

    HttpServletRequest request = psc.getHttpServletRequest();
    String event = request.getParameter("event");
    if ("expand".equals(event) || "expandAll".equals(event) || "collapseAll".equals(event) || "focus".equals(event) || "next".equals(event) || "previous".equals(event))
    {
      isHGridEvent = true;
    }
    LOGGER.debug("Is this a HGrid Event : " + isHGridEvent);
    LOGGER.debug("ProvCommonClusterSelectSegmentCtlr.isHGridEvent :  Method Exit");
    return isHGridEvent;
  }
  
  /**
   * Builds a new client-state proxy for the navigation event and stores it on the bean for
   * prepareData to publish. Expand, expandAll and collapseAll pass the node to
   * updateExpandedStatus with different flags; focus passes the root; next and previous only build
   * a paged proxy.
   */
  public void handleHGridEvent(PageSegmentContext psc, ProvCommonHGridBean hGridBean)
  {
    LOGGER.debug("ProvCommonClusterSelectSegmentCtlr.handleHGridEvent : Method Entry");
    HttpServletRequest request = psc.getHttpServletRequest();
    HGridDataProxy proxy = null;
    String event = request.getParameter("event");
    String state = request.getParameter("state");
    String root = request.getParameter("root");
    String node = request.getParameter("node");
    // The root may arrive under either "root" or "_root"; the first one is preferred.
    if (root == null) {
      root = request.getParameter("_root");
    }
    LOGGER.debug("Event : " + event);
    LOGGER.debug("State : " + state);
    LOGGER.debug("Root : " + root);
    LOGGER.debug("Node : " + node);
    
    ClientStateHGridDataProxy clientProxy;
    // event is non-null here because isHGridEvent matched it before this method is called.
    if (event.equals("expandAll"))
    {
      clientProxy = new ClientStateHGridDataProxy();
      hGridBean.updateExpandedStatus(true, true, node);
    }
    else  if (event.equals("collapseAll"))
    {
      clientProxy = new ClientStateHGridDataProxy();
      hGridBean.updateExpandedStatus(true, false, node);
    }
    else if (event.equals("focus"))
    {
      // Root "0" skips the expanded-status update; any other root is passed on before the proxy is
      // rebuilt around the state and root.
      if(!"0".equals(root)) 
        hGridBean.updateExpandedStatus(false, false, root);
      
      clientProxy = new ClientStateHGridDataProxy(state, root);
    }
    else if(event.equals("next") || event.equals("previous"))
    {
      // isPrev is true when the "previous" button is clicked, false for "next"
      boolean isPrev = (event.equals("next") ? false : true);
      clientProxy = new ClientStateHGridDataProxy(state, root ,node ,isPrev);
    }
    else
    {
      clientProxy = new ClientStateHGridDataProxy();      
      hGridBean.updateExpandedStatus(false, false, node);             
    }
    LOGGER.debug("ProvCommonClusterSelectSegmentCtlr.handleHGridEvent : Method Exit");
    hGridBean.setHGridProxy(clientProxy);
    
  }
  
  /**
   * Merges retMap into the session data map, creating and storing that map on first use. The four
   * known keys are removed first, so entries from an earlier selection do not survive a map that
   * lacks them: if the session held KEY_AGENT_LOC_MAP and the refresh event passes only the
   * cluster and hosts maps, the agent location entry is gone afterwards.
   */
  private void setInSession(Map retMap, HttpServletRequest request)
  {    
    Map sessionData =  null;
    sessionData = (Map)getSessionObject(request, ALL_DATA_MAP);
    
    if(sessionData == null)
    {
      LOGGER.debug("Session Data Map not found in session, obtaining");
      sessionData = new HashMap();
      // The new map is stored first and filled below through the same reference.
      setSessionObject(request, ALL_DATA_MAP, (Object)sessionData);
    }
    
    //Refresh Data in the Map
    sessionData.remove("KEY_CLUSTER_MAP");
    sessionData.remove("KEY_HOSTS_MAP");
    sessionData.remove("KEY_AGENT_LOC_MAP");
    sessionData.remove("KEY_AGENT_TARGETS_MAP");
    
    sessionData.putAll(retMap);
       
  }
  
  /**
   * getSession() creates a session when none exists. A null key is only logged and nothing is
   * stored.
   */
  public void setSessionObject(HttpServletRequest request, String sessionKey, Object sessionObject)
  {
    HttpSession session = request.getSession();    
    
    if (sessionKey != null) 
    {
      session.setAttribute(sessionKey, sessionObject);
    } 
    else {
      LOGGER.debug("Session Key input is NULL");
    }
    return;
  }
  
  /**
   * Returns the attribute for the key, or null when it is absent or the key is null; like
   * setSessionObject, it creates a session if there is none.
   */
  public Object getSessionObject(HttpServletRequest request, String sessionKey)
  {    
    Object sessionObj = null;
    HttpSession session = request.getSession();
   
    if (sessionKey != null)
    {      
       sessionObj = session.getAttribute(sessionKey);
       if(sessionObj == null)
       {
         LOGGER.debug("Session Object for Key : " + sessionKey + " is NULL");
       }
    }
    else 
    {
      LOGGER.debug("Session Key input is NULL");
    }    
    return sessionObj;
  }    
}
