/*
 * Supplies, fills and acts on the bean behind a registered-clusters page segment. The bean is
 * built from the cluster and host maps that the DAO returns, and is kept in the HTTP session when
 * a private cache is requested. On each post, form fields are copied into the bean: search values,
 * reference target, working directory, ASM and RAC oracle bases, HGrid row selection and file
 * exclusion rows. Before rendering, partial-page actions and an HGrid proxy are placed on the
 * request for the JSP. Events are routed by their source and event parameters to bean operations,
 * and each handler reads the same bean back through psc.getPageSegmentBean().
 */
package oracle.sysman.pp.common.ui.rac.ctlrs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.action.FirePartialAction;
import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;
import oracle.cabo.ui.data.tree.HGridDataProxy;
import oracle.sysman.emInternalSDK.core.provcommon.ui.beans.ProvCommonHGridBean;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;
import oracle.sysman.pp.common.rac.dao.ProvCommonRegClustersDAO;
import oracle.sysman.pp.common.ui.rac.ProvCommonRACUIConstants;
import oracle.sysman.pp.common.ui.rac.beans.ProvCommonRegClustersSegBean;

import org.apache.log4j.Category;

/**
 * Controller for the registered clusters page segment.
 * 
 */
public class ProvCommonRegClustersSegmentCtlr extends PageSegmentHandler
{

  // Event names
  public static final String EVENT_CHANGE_CLUSTER_SELECTION = "changeClusterSel_";
  /**
   * Event value that reloads the bean's data; it is also wrapped in a FirePartialAction so a
   * search refreshes only the partial targets.
   */
  public static final String EVENT_SEARCH_GO                = "searchClusters";
  /**
   * Event value for a change of reference target; handleEvent answers it by refreshing the bean's
   * ASM content.
   */
  public static final String EVENT_CHANGE_REF_TGT           = "changeRefTgt";

  /*****
   * private static member to hold an instance of this class's logger.
   ******/
  private static final Category LOGGER = Category.getInstance(ProvCommonRegClustersSegmentCtlr.class);

  /**
   * Gets the Bean instance to be used with the registered clusters segment
   ******/
  protected Object getPageSegmentBean(PageSegmentContext psc, boolean usesPrivateCache)
  {
    ProvCommonRegClustersSegBean segBean = null;

    HttpServletRequest request = psc.getHttpServletRequest();
    HttpSession session        = request.getSession();

    LOGGER.debug("ProvCommonRegClustersSegmentCtlr.getPageSegmentBean : Method Entry");

    // With a private cache the bean lives in the session under SESSION_ATTR_REG_CLUSTERS_BEAN, so
    // the DAO query runs once per session and later requests reuse that bean. Without it, every
    // call builds a fresh bean from the DAO.
    if (usesPrivateCache)
    {
      segBean = (ProvCommonRegClustersSegBean) session.getAttribute(ProvCommonRACUIConstants.SESSION_ATTR_REG_CLUSTERS_BEAN);

      // A missing attribute, as on the first visit, triggers one build, which is then stored for
      // later requests.
      if (segBean == null)
      {
        segBean = buildRegisteredClustersSegBean(request);
        session.setAttribute(ProvCommonRACUIConstants.SESSION_ATTR_REG_CLUSTERS_BEAN, segBean);
      }
    }
    else
    {
      segBean = buildRegisteredClustersSegBean(request);
    }

    LOGGER.debug("ProvCommonRegClustersSegmentCtlr.getPageSegmentBean : Method Exit");
    return segBean;
  }

  @Override
  protected void render(PageSegmentContext psc)
  throws ServletException, IOException
  {
    LOGGER.debug("ProvCommonRegClustersSegmentCtlr.render : Method Entry");
    // The JSP path is set before super.render, so the base handler renders this file.
    psc.setFileName("common/rac/ProvRegClustersSegment.jsp");
    super.render(psc);
    LOGGER.debug("ProvCommonRegClustersSegmentCtlr.render : Method Exit");
  }

  @Override
  protected void updateForm(PageSegmentContext psc)
  {
    LOGGER.debug("ProvCommonRegClustersSegmentCtlr.updateForm : Method Entry");

    // Get local variables from context and form
    ProvCommonRegClustersSegBean pageSegBean      = null;
    HttpServletRequest           request          = null;

    pageSegBean = (ProvCommonRegClustersSegBean) psc.getPageSegmentBean();
    request = psc.getHttpServletRequest();

    updateFormFields(request, pageSegBean);
    LOGGER.debug("ProvCommonRegClustersSegmentCtlr.updateForm : Method Exit");
  }

  private void updateFormFields(HttpServletRequest           request, 
                                ProvCommonRegClustersSegBean pageSegBean)
  {
    LOGGER.debug("ProvCommonRegClustersSegmentCtlr.updateFormFields : Method Entry");
    
    // Read the selected values for search choice and text field
    String searchOptionVal = request.getParameter(ProvCommonRACUIConstants.REGISTERED_CLUSTERS_SEARCH_OPTIONS_CHOICE_ID);
    String searchTextVal   = request.getParameter(ProvCommonRACUIConstants.REGISTERED_CLUSTERS_SEARCH_TEXT_IP_ID);
    // Missing parameters become empty strings, so the setters never receive null. The search
    // values are always overwritten, so an empty text box clears the bean's previous search.
    searchOptionVal        = (searchOptionVal == null)?"":searchOptionVal;
    searchTextVal          = (searchTextVal == null)?"":searchTextVal;
    pageSegBean.setSearchListSelVal(searchOptionVal);
    pageSegBean.setSearchItemVal(searchTextVal);
    
    // Read Reference target and working directory of the target node
    String refTgt       = request.getParameter(ProvCommonRACUIConstants.REGISTERED_CLUSTERS_ADVANCED_REF_TGTS_CHOICE_ID);
    String refTgtWorkDir       = request.getParameter(ProvCommonRACUIConstants.REGISTERED_CLUSTERS_ADVANCED_WORK_TEXT_IP_ID);
    refTgt        = (refTgt == null)?"":refTgt;
    refTgtWorkDir        = (refTgtWorkDir == null)?"":refTgtWorkDir;
    
    // Unlike the search fields, these two change the bean only when non-empty, so a request that
    // omits them keeps the earlier selection and directory.
    if (!refTgt.equals(""))
      pageSegBean.setRefTgtListSelVal(refTgt);
    if (!refTgtWorkDir.equals(""))
      pageSegBean.setRefTgtWorkDir(refTgtWorkDir);
    
    String asmOracleBase = request.getParameter(ProvCommonRACUIConstants.REGISTERED_CLUSTERS_ADVANCED_ASM_ORACLE_BASE_ID);
    String racOracleBase = request.getParameter(ProvCommonRACUIConstants.REGISTERED_CLUSTERS_ADVANCED_RAC_ORACLE_BASE_ID);
    asmOracleBase        = (asmOracleBase == null)?"":asmOracleBase;
    racOracleBase        = (racOracleBase == null)?"":racOracleBase;
    
    // A posted non-empty value wins; otherwise the bean keeps its value, and only a null is turned
    // into "". For example, posted "" with bean value null gives ""; posted "" with bean value
    // "/u01/app" leaves "/u01/app".
    if(!asmOracleBase.equals(""))
      pageSegBean.setAsmOracleBase(asmOracleBase);
    else if (pageSegBean.getAsmOracleBase()==null)
        pageSegBean.setAsmOracleBase("");

    if(!racOracleBase.equals(""))
    pageSegBean.setRacOracleBase(racOracleBase);
    else if (pageSegBean.getRacOracleBase()==null)
      pageSegBean.setRacOracleBase("");
    
    // update HGrid Selection status
    String clusterSelVal = request.getParameter(ProvCommonRACUIConstants.REGISTERED_CLUSTERS_HGRID_ID + ":selected");
    // The HGrid posts its selected row index under the grid id plus ":selected".
    clusterSelVal = (clusterSelVal == null) ? "" : clusterSelVal;

    if (!clusterSelVal.equals(""))
    {
      LOGGER.debug("Updating the Cluster HGrid Sel Status : " + clusterSelVal);
      // The value must be an integer string; anything else makes Integer.parseInt throw
      // NumberFormatException.
      pageSegBean.updateRowSelections(Integer.parseInt(clusterSelVal));
    }
    
    // Update the file exclusion pattern table
    if(pageSegBean.isExcludedFilesTableRendered() && pageSegBean.getExcludeFilesBean()!= null)
    {
      // The table posts its row count as "<name>:length" and each row's pattern as
      // "<name>:fileExclusion:<i>". For example, length "3" reads rows 0, 1 and 2. A missing
      // length skips the update entirely, and a missing row value is passed on as null.
      String tableLength = request.getParameter(ProvCommonRACUIConstants.FILE_EXCLUSION_TABLE_NAME + ":length");
      LOGGER.debug("The number of columns in the file exclusion table for update : " + tableLength);
      if (tableLength != null)
      {
        int    rowMax   = Integer.parseInt(tableLength);

        // Initialize variable to hold all parameter values.
        String fileExclusionPattern = null;

        for (int i = 0; i < rowMax; i++)
        {
          // iterate and pull all values for each of the selected option
          fileExclusionPattern = request.getParameter(ProvCommonRACUIConstants.FILE_EXCLUSION_TABLE_NAME + ":" + ProvCommonRACUIConstants.FILE_EXCLUSION_TABLE_COL_PATTERN + ":" + i);
          // Each pattern is written back to the exclusion bean at the same row index it was posted
          // under.
          pageSegBean.getExcludeFilesBean().updateTableValues(fileExclusionPattern, i);
        }
      }
    }

    
    LOGGER.debug("ProvCommonRegClustersSegmentCtlr.updateFormFields : Method Exit");
  }

  @Override
  protected PageForward prepareData(PageSegmentContext psc)
  {
    LOGGER.debug("ProvCommonRegClustersSegmentCtlr.prepareData : Method Entry");
    // Get local variables from the context
    ProvCommonRegClustersSegBean pageSegBean = (ProvCommonRegClustersSegBean) psc.getPageSegmentBean();

    // Preparing Data
    initPagePartialActions(psc);    
    // Both steps place objects on the request rather than on the bean, so they must be repeated on
    // every render; the base handler's forward is then returned.
    initialiseHGridProxy(psc, pageSegBean.getHGridProxy());

    LOGGER.debug("ProvCommonRegClustersSegmentCtlr.prepareData : Method Exit");
    return super.prepareData(psc);
  }

  @Override
  protected PageForward handleEvent(PageSegmentContext psc)
  {
    LOGGER.debug("\n\n\nExtendClusterCtlr.handleEvent : Method Entry");
    PageForward            pageForward = null;
    HttpServletRequest     request     = psc.getHttpServletRequest();
    String                 event       = request.getParameter("event");
    // get the source & event information
    String source = request.getParameter("source");
    // Empty defaults let the equals checks below run safely when the request carries no event or
    // source.
    event                 = (event == null)?"":event;
    source                = (source == null)?"":source;
    LOGGER.debug("%%% Event for current request = " + event + " %%%");
    LOGGER.debug("%%% Source for current request = " + source + " %%%");

    LOGGER.info("+++ source : " + source + " event : " + event);
    ProvCommonRegClustersSegBean regClustersBean = (ProvCommonRegClustersSegBean) psc.getPageSegmentBean();
    
    HttpSession session = request.getSession();
    // The flag is read once and then removed from the session below. As a result, the option is
    // rendered only on the first request after a non-empty value was stored; every later request
    // sets the flag to false.
    String userOption = (String)session.getAttribute("ORACLE_BASE_USER_OPTION");
    if(userOption != null && !userOption.equals(""))
    {
      regClustersBean.setOracleBaseUserOptionRendered(true);
    }
    else
    {
      regClustersBean.setOracleBaseUserOptionRendered(false);
    }
    session.removeAttribute("ORACLE_BASE_USER_OPTION");
    // Handle the different events triggered from the screen by any of the
    // screen objects. The browser sends a request with event, source.
    //
    // Show disclosed = false, Event = show and Source = regClustersHideShow
    //
    if (source.equals(ProvCommonRACUIConstants.REGISTERED_CLUSTERS_ADVANCED_HIDE_SHOW_ID) && (event.equals("hide") || event.equals("show")))
    {
      // The disclosure header posts "hide" or "show" with this source; other events from the same
      // source fall through to the later checks.
      handleHideShowEvent(event, regClustersBean);
    }
    //
    // Handle HGrid expand, collapse, focus and navigation events.
    //
    else if (source.equals(ProvCommonRACUIConstants.REGISTERED_CLUSTERS_HGRID_ID) && isHGridEvent(psc))
    {
      // This branch is tested before the event-name checks, so paging and expand events from the
      // HGrid are never taken as other events.
      handleHGridEvent(psc, regClustersBean);
    }
    //
    // Handling the Cluster Selection Event
    //
    else if (event.indexOf(EVENT_CHANGE_CLUSTER_SELECTION) != -1)
    {
      // This is a substring match, so any event that contains "changeClusterSel_", such as
      // "changeClusterSel_2", refreshes the advanced fields whatever follows the prefix.
      handleChangeClusterSelection(psc);
    }
    else if (event.equals(EVENT_SEARCH_GO))
    {
      handleSearchButtonClicked(psc);
    }
    else if(event.equals(EVENT_CHANGE_REF_TGT))
    {
      handleRefTgtChoiceChange(psc);
    }
    else if (event.equals(ProvCommonRACUIConstants.CHK_ORA_BAS_EVENT_NAME))
    {
      // set the user option
      String oracleBaseEnabled  = request.getParameter("oracleBaseEnabled");
      // A checked box posts "on"; an absent or different value, including null, yields false.
      regClustersBean.setOracleBaseEnabled("on".equals(oracleBaseEnabled));
    }
    else
    {
      // handle other events by default
      pageForward = super.handleEvent(psc);
    }
    LOGGER.debug("ExtendClusterCtlr.handleEvent : Page forward = " + pageForward);
    LOGGER.debug("ExtendClusterCtlr.handleEvent : Method Exit");
    // This stays null for every event handled above, so a forward is returned only when the base
    // handler processed the event.
    return pageForward;
  }


  private void handleHideShowEvent(String                       event, 
                                   ProvCommonRegClustersSegBean rClustersBean)
  {
    if (null != event)
    {
      // The disclosure state is kept as the strings "true" and "false"; any other event value
      // leaves it unchanged.
      if (event.equals("hide"))
      {
        rClustersBean.setAdvancedHeaderDisclosed("false");
      }
      else if (event.equals("show"))
      {
        rClustersBean.setAdvancedHeaderDisclosed("true");
      }
    }
  }

  private void handleRefTgtChoiceChange(PageSegmentContext psc)
  {
    ProvCommonRegClustersSegBean rBean = (ProvCommonRegClustersSegBean) psc.getPageSegmentBean();
    // The Partial Rendering Partials will handle rendering
    // Update the ASM content for the selected reference target.
    rBean.updateASMContentForRefTgt();
  }
  
  // Refers to the use case when user clicks the search button.
  private void handleSearchButtonClicked(PageSegmentContext psc)
  {
    ProvCommonRegClustersSegBean rBean = null;
    rBean = (ProvCommonRegClustersSegBean) psc.getPageSegmentBean();
    // The Partial Rendering Partials will handle rendering
    // of the refreshed data
    rBean.setData();
    // The alt text is rebuilt after setData, so it reflects the freshly loaded data for this
    // request.
    rBean.setRegClustersAltText(psc.getHttpServletRequest());

  }

  private void handleChangeClusterSelection(PageSegmentContext psc)
  {
    LOGGER.debug("ExtendClusterCtlr.handleChangeClusterSelection : Method Entry");
    ProvCommonRegClustersSegBean rClusters = null;
    rClusters = (ProvCommonRegClustersSegBean) psc.getPageSegmentBean();
    // The selection itself was already stored by updateRowSelections in updateFormFields; this
    // step only refills the advanced section from it.
    rClusters.populateAdvancedFields();
    LOGGER.debug("ExtendClusterCtlr.handleChangeClusterSelection : Method Exit");
  }


  private void initPagePartialActions(PageSegmentContext psc)
  {
    ProvCommonRegClustersSegBean segBean = null;
    HttpServletRequest           request = psc.getHttpServletRequest();
    FirePartialAction            searchAction;
    FirePartialAction            refTgtAction;
    segBean = (ProvCommonRegClustersSegBean) psc.getPageSegmentBean();

    // Search and reference target changes update
    // the HGrid, the Advanced Section and any parent targets
    List<String> partialTgts = new ArrayList<String>(Arrays.asList(ProvCommonRACUIConstants.REGISTERED_CLUSTERS_HGRID_ID,
                                                                   ProvCommonRACUIConstants.REGISTERED_CLUSTERS_ADVANCED_SEC_ID));

    // The HGrid and Advanced section are always refreshed. Targets supplied by the bean are
    // appended after them, so one parent target gives three ids.
    if (!segBean.getPartialParentTargets().isEmpty())
    {
      partialTgts.addAll(segBean.getPartialParentTargets());
    }

    // Both actions refresh the same target list; each gets its own array built from that list.
    searchAction = new FirePartialAction(EVENT_SEARCH_GO, true, partialTgts.toArray(new String[0]));
    request.setAttribute(ProvCommonRACUIConstants.REGISTERED_CLUSTERS_PARTIAL_ACTION_SEARCH, searchAction);

    refTgtAction = new FirePartialAction(EVENT_CHANGE_REF_TGT, true, partialTgts.toArray(new String[0]));
    request.setAttribute(ProvCommonRACUIConstants.REGISTERED_CLUSTERS_PARTIAL_ACTION_REF_TGT, refTgtAction);



  }


  private void initialiseHGridProxy(PageSegmentContext psc, 
                                    HGridDataProxy     hProxy)
  {
    HGridDataProxy         dataProxy = hProxy;
    HttpServletRequest     request = psc.getHttpServletRequest();

    // Check if Proxy is not present, if yes, create a new proxy object
    if (null == dataProxy)
    {
      // With no proxy on the bean, an empty client-state proxy is used. Breadcrumbs are disabled
      // on whichever proxy is published, but the bean itself is not given the new proxy.
      dataProxy = new ClientStateHGridDataProxy();
    }

    ((ClientStateHGridDataProxy) dataProxy).setBreadCrumbsEnabled(false);

    request.setAttribute(ProvCommonRACUIConstants.REGISTERED_CLUSTERS_HGRID_PROXY, dataProxy);
  }

  public boolean isHGridEvent(PageSegmentContext psc)
  {
    LOGGER.debug("ProvCommonBaseCtlr.isHGridEvent :  Method Entry");
    boolean            isHGridEvent = false;
    HttpServletRequest request      = psc.getHttpServletRequest();
    String             event        = request.getParameter("event");

    // Only these six event names count; a null event returns false because equals is called on the
    // literals.
    if ("expand".equals(event) || "expandAll".equals(event) || "collapseAll".equals(event) || "focus".equals(event) || "next".equals(event) || "previous".equals(event))
      isHGridEvent = true;

    LOGGER.debug("Is this a HGrid Event : " + isHGridEvent);
    LOGGER.debug("ProvCommonBaseCtlr.isHGridEvent :  Method Exit");
    return isHGridEvent;
  }
  
  public void handleHGridEvent(PageSegmentContext psc, 
                               ProvCommonHGridBean hGridBean)
  {
    LOGGER.debug("ProvCommonBaseCtlr.handleHGridEvent : Method Entry");
    HttpServletRequest     request = psc.getHttpServletRequest();
    HGridDataProxy         proxy   = null;
    ClientStateHGridDataProxy newProxy;
    String                 event   = request.getParameter("event");
    String                 state   = request.getParameter("state");
    String                 root    = request.getParameter("root");
    String                 node    = request.getParameter("node");

    // The root id may arrive as "root" or as "_root"; the first one wins.
    if (root == null)
      root = request.getParameter("_root");

    LOGGER.debug("Event : " + event);
    LOGGER.debug("State : " + state);
    LOGGER.debug("Root : " + root);
    LOGGER.debug("Node : " + node);

    // The event is non-null here because handleEvent calls this only after isHGridEvent returns
    // true.
    if (event.equals("expandAll"))
    {
      // Expand-all and collapse-all start from a proxy with no client state and update the bean
      // with a first flag of true. The second flag is true for expanding and false for collapsing.
      newProxy = new ClientStateHGridDataProxy();
      hGridBean.updateExpandedStatus(true, true, node);
    }
    else if (event.equals("collapseAll"))
    {
      newProxy =  new ClientStateHGridDataProxy();
      hGridBean.updateExpandedStatus(true, false, node);
    }
    else if (event.equals("focus"))
    {

      // Focusing on root "0" leaves the bean's expanded status alone; any other root updates it
      // before a proxy is built from the posted state and root.
      if (!"0".equals(root))
      {
        hGridBean.updateExpandedStatus(false, false, root);
      }

      newProxy =  new ClientStateHGridDataProxy(state, root);
    }
    else if (event.equals("next") || event.equals("previous"))
    {
      // isPrev is true only for "previous", which selects the backward direction in the proxy
      // constructor.
      boolean isPrev = !event.equals("next");

      newProxy =  new ClientStateHGridDataProxy(state, root, node, isPrev);
    }
    else
    {
      // Of the events isHGridEvent accepts, only "expand" reaches here; it updates the node's
      // status and builds a proxy from the state, root and node.
      hGridBean.updateExpandedStatus(false, false, node);
      newProxy =  new ClientStateHGridDataProxy(state, root, node);
    }

    LOGGER.debug("ProvCommonBaseCtlr.handleHGridEvent : Method Exit");
    // The new proxy is stored on the bean, and initialiseHGridProxy later publishes it through
    // prepareData.
    hGridBean.setHGridProxy(newProxy);
  }

  /**
   * Used to initialise & populate the bean used for the registered clusters
   * @param request the current request
   * @return the populated registered clusters bean
   */
  public ProvCommonRegClustersSegBean buildRegisteredClustersSegBean(HttpServletRequest request)
  {
    LOGGER.debug("ProvCommonBaseCtlr.buildRegisteredClustersBean : Method Entry");
    ProvCommonRegClustersSegBean   retBean = null;
    // The DAO returns a map whose entries under KEY_CLUSTER_MAP and KEY_HOSTS_MAP are themselves
    // maps, so casts are needed.
    ProvCommonRegClustersDAO       clusterDAO = ProvCommonRegClustersDAO.getInstance();
    Map                      dataMap         = null;
    Map                      clustersDataMap = null;
    Map                      hostDataMap     = null;
    // Gets the registered clusters from DAO
    dataMap         = clusterDAO.getRegisteredClusters(request);
    
    // Get the clusters map
    clustersDataMap = (Map) dataMap.get(ProvCommonRACUIConstants.KEY_CLUSTER_MAP);

    // Get the hosts map
    hostDataMap     = (Map) dataMap.get(ProvCommonRACUIConstants.KEY_HOSTS_MAP);
    
    // The bean is initialised before the maps are set, and setData runs last so it builds from
    // those maps; the search handler calls setData again later on the same maps.
    retBean = new ProvCommonRegClustersSegBean(request);
    retBean.initialiseBean();
    retBean.setClustersMap(clustersDataMap);
    retBean.setClusterHostsMap(hostDataMap);
    retBean.setData();

    LOGGER.debug("ProvCommonBaseCtlr.buildRegisteredClustersBean : Method Exit");

    return retBean;
  }
}
