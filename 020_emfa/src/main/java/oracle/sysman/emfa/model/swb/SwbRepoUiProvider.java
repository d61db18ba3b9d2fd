/*
 * Supplies the support workbench UI hooks for a repository target: login redirection, the topology
 * manager, breadcrumbs, related links, problem task links and file viewer URLs. Several hooks
 * depend on the driver's write access. redirectIfNotLoggedIn asks the driver on each call, while
 * setHomeSummary caches the answer in m_hasWriteAccess on first use. Target name and type come
 * from the base class getters, except in getTopologyManager, which reads them from the type and
 * target request parameters.
 */
package oracle.sysman.emfa.model.swb;

import java.sql.SQLException;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.fwk.swb.FmwSwbLoginUtil;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.swb.BaseUiProvider;
import oracle.sysman.emSDK.swb.DiagException;
import oracle.sysman.emSDK.swb.DriverFactory;
import oracle.sysman.emSDK.swb.ISummarySection;
import oracle.sysman.emSDK.swb.ITopologyManager;
import oracle.sysman.emSDK.swb.console.ISwbPageView;
import oracle.sysman.emSDK.swb.console.PageId;
import oracle.sysman.emSDK.swb.console.SwbLoginHelper;
import oracle.sysman.emSDK.swb.console.SwbUrlFactory;
import oracle.sysman.emSDK.swb.console.TaskLink;
import oracle.sysman.emSDK.swb.drivers.common.DiagSummary;
import oracle.sysman.emSDK.swb.drivers.core.CoreDriver;
import oracle.sysman.emSDK.swb.drivers.core.CoreProblem;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.logging.Logger;

public class SwbRepoUiProvider extends BaseUiProvider
{
  //  the set of task links hooked in
  private static final TaskLink[] TASK_LINKS = 
  {
    TASKLINK_VIEW_RELATED_PROBLEMS,
    TASKLINK_VIEW_DIAGNOSTIC_DUMPS,
    TASKLINK_SEARCH_MOS_KNOW_BASE,
    TASKLINK_PACKAGE_PROBLEM,
    TASKLINK_VIEW_PACKAGES,
    TASKLINK_MANAGE_PROBLEM_RESOLUTION,
    TASKLINK_CHECK_SR
  };
  
  /**
   * Has three states: null until initializeWriteAccess has run, then true or false for the life of
   * this provider instance.
   */
  private Boolean m_hasWriteAccess = null;

  private static final Logger s_log = Logger.getLogger(SwbRepoUiProvider.class);
  
  /**
   * Lists the pages that need host credentials. For these pages a user without stored credentials
   * is always sent to login, whatever the driver's write access.
   */
  private static final List s_hostLoginPages = 
    Arrays.asList(new PageId[] {PageId.TRACE, PageId.PKG_COPYOUT,
                               PageId.PKG_ADD_EXTFILE, PageId.INC_FILE_DOWNLOAD});

  public SwbRepoUiProvider()
  {
  }
  
  
  public String getTargetVersion(PageInfo pi)
  {
    return null;
  }
  
  @Override
    public String redirectIfNotLoggedIn(PageInfo pi, PageId pageId)
  {
    // Returns null to let the page render, or the login URL to redirect to.
    HttpServletRequest request = pi.getServletRequest();
    SwbLoginHelper cs = SwbLoginHelper.getInstance();

    // Don't redirect if user already logged in.
    if (cs.getHostCredentialReference(request, getTargetType(),
                                      getTargetName()) != null)
    {
      return null;
    }

    /* Don't redirect to login page if the given page doesn't depend 
     * on host credentials and the driver has write access.
     */    
    try
    {
      // For a listed page the driver is never consulted, because the && short-circuits. If the
      // driver lookup throws DiagException, it is only logged and control falls through to the
      // redirect, so a failure leads to the login page.
      if (! s_hostLoginPages.contains(pageId) && 
          ((CoreDriver)getDriver(pi)).hasWriteAccess()) 
      {
        return null;
      }
    }
    catch (DiagException e)
    {
      s_log.fine("Exception: ", e);
    }

    String targType = getTargetType();
    String targName = getTargetName();

    FmwSwbLoginUtil.setSuccessUrlFromRequestUri(request);

    // Create redirect URL
    Map<String, String> m = new HashMap<String, String>();
    m.put("type", targType);
    m.put("target", targName);

    String redirectUrl = EMServletUtil.getFacesServletPath(pi.getServletContext()) + 
      "/as/swb/fmw/swbFmwLogin";

    // The login URL carries type and target plus the current page's query parameters. For example,
    // for type T and target N the path ends in /as/swb/fmw/swbFmwLogin with type=T and target=N
    // added.
    return URLUtil.getURL(redirectUrl, m, pi.getQueryParams());
  }
  
  
  public ITopologyManager getTopologyManager(HttpServletRequest request)
    throws DiagException
  {
    String type = request.getParameter("type");
    String name = request.getParameter("target");
    
    try
    {
      // A SQLException from getting the connection is rethrown as DiagException, so callers see
      // one exception type.
      return new SwbRepoTopologyManager(request, type, name);
    } catch (SQLException e)
    {
      throw new DiagException("SQL Error", e);
    }
  }
  
  
  public void setTargetBreadCrumb(PageInfo pi, Vector<Link> bc)
  {
    // Three entries are appended in order: the root path, followed by two entries named
    // swb/adrProfileHome.
    Link link = new Link();
    link.setName("/");
    bc.add(link);

    link = new Link();
    link.setName("swb/adrProfileHome");
    bc.add(link);
    
    link = new Link();
    link.setName("swb/adrProfileHome");
    bc.add(link);
  }
  
  
  public Link[] getRelatedLinks(PageInfo pi, PageId page, String bc)
    throws DiagException
  {
    Vector<Link> v = new Vector<Link>();
    
    HttpServletRequest request = pi.getServletRequest();
    ResourceBundle rb = 
      ResourceBundle.getBundle("oracle.sysman.emfa.rsc.swb.SwbMsg",
                               request.getLocale());
    String targetType = getTargetType();
    String targetName = getTargetName();
    
    // The IPS configuration and download files links are always present. The fusion summary link
    // is appended only when a fusion_apps_instance composite is found.
    v.add(getIpsConfigLink(request, bc));
    v.add(getDownloadFilesLink(pi));

    //  add a link to the fusion-apps diagnostic summary (if available)
    TargetInstance fusionInstance = null;
    
    //  now, we need to determine if this is part of a fusion-app instance
    //  system
    try
    {
      // A TargetException is only logged and leaves fusionInstance null, so the page still gets
      // its other related links.
      fusionInstance = getFusionInstance(targetName, targetType);
    } catch (TargetException tEx) 
    {
      s_log.fine("Error retrieving instances in getFaJ2eeAppComposites: ", tEx);
    }
    
    if (fusionInstance != null)
    {
      Map<String, String> params = new HashMap<String, String>();
      params.put("target", fusionInstance.getName());
      params.put("type", fusionInstance.getType());
      
      Link summaryLink = new Link();
      
      summaryLink.setText(rb.getString("SWB_INSTANCE_DIAGNOSTIC_SUMMARY"));
      // The destination is the faces servlet path plus /fa-swb-pfDiagnosticSummary, with the
      // fusion instance's name and type as the target and type parameters.
      StringBuffer buf = new StringBuffer(EMServletUtil.getFacesServletPath(pi.getServletContext()));
      buf.append("/fa-swb-pfDiagnosticSummary");
      
      String dest = URLUtil.getURL(buf.toString(), params);
      summaryLink.setDestination(dest);
      
      v.add(summaryLink);
    }

    Link[] links = new Link[v.size()];
    v.copyInto(links);

    return links;
  }
  
  
  public ListDataObjectList[] getProblemTaskLinks(PageInfo pi, ISwbPageView view, 
                                                  CoreProblem problem, String queryStr) 
    throws DiagException
  {
    //  get the appropriate problem task link values
    Map<String, String> values = 
      getProblemTaskLinkValues(pi, view, problem, queryStr);
    
    // TASK_LINKS fixes which task links are offered and in what order. values carries the
    // per-problem settings from getProblemTaskLinkValues, which TaskLink.prepare combines with
    // those links.
    return TaskLink.prepare(pi, view, TASK_LINKS, 5, values);
  }
  
  
  public String getFileViewerUrl(PageInfo pi, String file, String src,
                                 long id, String returnUrl)
  {
    Map<String,String> args = new HashMap<String,String>();
    args.put("file", file);
    args.put("src", src);
    // The numeric id is turned into a string by concatenation, so 42 becomes "42".
    args.put("id", id + "");
    args.put("returnurl", returnUrl);

    return SwbUrlFactory.getURL(pi.getServletRequest(), 
                                PageId.INC_FILE_DOWNLOAD, 
                                args,
                                new String[] {});
  }

  public String getHostCredSetName()
  {
    return "HostCreds";
  }

  public EMCredentialReference getHostCredRef(HttpServletRequest request)
  {
    EMCredentialReference credRef = null;
    try
    {
      // Any EMCredentialException is logged at fine level and the method returns null, which
      // callers cannot tell apart from having no stored credentials.
      credRef = FmwSwbLoginUtil.getHostCredsFromSession(request, getTargetType(), getTargetName());
    }
    catch (EMCredentialException e)
    {
      s_log.fine("Error retrieving host credentials: ", e);
    }
    return credRef;
  }

  private static TargetInstance getFusionInstance(String targetName, 
                                                  String targetType) 
    throws TargetException
  {
    TargetInstance retVal = null;
    
    TargetManager mgr = TargetManager.getInstance();
    
    Collection<TargetInstance> col = mgr.getComposites(targetName, targetType);
    Iterator<TargetInstance> iter = col.iterator();
    
    // There is no break, so every composite is checked. When several have type
    // fusion_apps_instance, the last one in iteration order is returned; with none, the result is
    // null.
    while (iter.hasNext())
    {
      TargetInstance inst = iter.next();
      String type = inst.getType();
      if ("fusion_apps_instance".equals(type))
      {
        retVal = inst;
      }
    }
    
    return retVal;
  }

  public void setHomeSummary(PageInfo pi, DiagSummary sum,
                             ISummarySection[] sections) throws DiagException
  {
    //  the home summary is only shown when the driver grants write access
    if (m_hasWriteAccess == null)
    {
      initializeWriteAccess(pi);
    }
    // initializeWriteAccess assigns true or false when it returns, including after a
    // DiagException, so this unboxing does not meet null. Without write access the home summary is
    // left unset.
    if (m_hasWriteAccess)
    {
      super.setHomeSummary(pi, sum, sections);
    }
  }
  
  private void initializeWriteAccess(PageInfo pi)
  {
    HttpServletRequest request = pi.getServletRequest();
    try
    {
      DriverFactory factory = new DriverFactory();
      // A new DriverFactory is built for this lookup instead of using getDriver(pi). Any
      // DiagException counts as no write access.
      CoreDriver driver = (CoreDriver)factory.getDriver(request, getTargetType(), getTargetName());
      m_hasWriteAccess = driver.hasWriteAccess();
    }
    catch (DiagException d)
    {
      m_hasWriteAccess = false;
    }
  }
}
