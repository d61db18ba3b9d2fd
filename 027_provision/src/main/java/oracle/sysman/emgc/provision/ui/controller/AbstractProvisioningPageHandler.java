package oracle.sysman.emgc.provision.ui.controller;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emgc.provision.ProvisionRsrc;
import oracle.sysman.emgc.provision.component.ComponentException;
import oracle.sysman.emgc.provision.component.ComponentManager;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.context.ProvisionContextException;
import oracle.sysman.emgc.provision.context.ProvisioningRequest;
import oracle.sysman.emgc.provision.ui.model.AbstractPageContext;
import oracle.sysman.emgc.provision.ui.model.OnlineHelp;
import oracle.sysman.emgc.provision.ui.model.PageButton;
import oracle.sysman.emgc.provision.ui.model.PageMessageData;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.model.component.LibraryTreeNode;
import oracle.sysman.emgc.provision.ui.model.search.AbstractSearchController;
import oracle.sysman.emgc.provision.util.LocalizedException;
import oracle.sysman.emgc.provision.util.ResourceKey;

import org.apache.log4j.Category;

/**
 * <code>AbstractProvisioningPageHandler</code> is the base class
 * for all provisioning page handlers.  It is responsible for establishing
 * the provisioning context, executing all page events, generating the
 * top level page name, and laying out breadcrumbs.
 *
 */
public class AbstractProvisioningPageHandler
  extends PageHandler
{
  protected static final String EVENT_TYPE_GOTO = "goto";
    
  protected static final Category LOGGER = Category.getInstance("em.provision");
  private static final String EVENT_TYPE_KEY = "event";

  // page shown to users not privileged to view the requested page
  private static final String funcPage = "/em/console/functions"; 
  /**
   * Constructor.
   */
  protected AbstractProvisioningPageHandler()
  {
    super();
  } // AbstractProvisioningPageHandler()
  
  
  /**
   * Handles client requests.
   */
  public PageForward handleRequest(String path, Map properties, Map queryParams, ServletContext context, 
                                   HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    // authorisation for page
    if(!LoginUtil.isUserPrivileged(request)){
        // Unprivileged users are redirected before any connection is opened, so nothing needs to
        // be unwound.
        return new PageForward(funcPage,true);
    }
    
    // establish the user's JDBC connection and push the user context
    //
    ConnectionService connService = (ConnectionService) ServiceUtil.getService(
      context, ConnectionService.class.getName());
    UserProvisionContext userCtx = null;
    Connection connection = null;
    boolean commitFlag = false;
    try {
      connection = connService.getConnection(request);
      // The caller's auto-commit setting is saved so that the finally block can restore it before
      // the pooled connection is returned.
      commitFlag = connection.getAutoCommit();
      // Auto-commit is turned off so that all work for the request commits or rolls back as one
      // unit at the end.
      connection.setAutoCommit(false);
      userCtx = new UserProvisionContext(connection, LoginUtil.getUserName(request));
      ProvisioningRequest.setContext(userCtx);
    }
    catch (SQLException err) {
      // On a failure userCtx stays null, so the request goes on without a context and the
      // commit/rollback step is skipped.
      LOGGER.error("Unable to establish a provision context", err);
      if (null != connection) {
        ConnectionService.returnConnection(request);
      } // if
    } // try-catch
    
    // determine if we need to establish or initialize the new provisioning context
    //
    ProvisionContext ctx = (ProvisionContext) request.getAttribute("ProvisionContext");
    if (null == ctx) {
      if (LOGGER.isDebugEnabled()) {
        String threadName = Thread.currentThread().getName();
        LOGGER.debug("Establishing provision context for request");
      } // if
      // if the context does not exist in the session context, then we need to create
      // a new one
      ctx = (ProvisionContext) request.getSession().getAttribute("ProvisionContext");
      if (null == ctx) {
        // The first request in a session starts a fresh context; later requests work on a copy of
        // the session's context, which is written back in the finally block.
        ctx = new ProvisionContext(request.getContextPath(), request.getServletPath());
      } 
      else {
        // clone the ctx pulled out of session
        ctx = new ProvisionContext(ctx);
      } // if-else
      // Make provisioning context available down the chain of request
      //
      request.setAttribute("ProvisionContext", ctx);
    }
    else {
      if (LOGGER.isDebugEnabled()) {
        String threadName = Thread.currentThread().getName();
        LOGGER.debug("Provision context already established");
      } // if
    } // if-else
    
    // initialize the provisioning context, i.e., locale, role
    //
    Locale locale = NLSUtil.getClientLocale(request);
    ctx.setLocale(locale);
    ctx.setUserRole(request);
    AbstractPageContext levelNPage = ctx.getLevelOnePage();
    if (null != levelNPage) {
      // This walks down to the deepest nested page and exposes it to the view as "pageContext".
      while (null != levelNPage.getLevelNPage()) {
        levelNPage = levelNPage.getLevelNPage();
      } //while
      request.setAttribute("pageContext", levelNPage);
    }
    
    // Perform super action, that is, execute the 
    // request event plus all other request handling
    //
    PageForward nextPage = null;
    try {
      nextPage = super.handleRequest(path, properties, queryParams, context, request, response);
    }
    catch (Throwable err) {
      if (null != userCtx) {
        userCtx.setRollbackOnly();
      }
      LOGGER.error("Error processing request", err);
      throw new ServletException(err);
    }
    finally {
      // push provisioning ctx out of request onto the session
      //
      request.getSession().setAttribute("ProvisionContext", ctx);
      // unwind the provision context
      if (null != userCtx) {
        ResourceKey errKey = null;
        try {
          // The connection is read from the context again rather than the local variable, which
          // throws if the context has already been cleared.
          connection = userCtx.getRepositoryConnection();
          // A single setRollbackOnly call anywhere during the request turns the final commit into
          // a rollback.
          if (!userCtx.getRollbackOnly()) {
            errKey = ProvCtrlRsrc.ERR_DATABASE_COMMIT;
            connection.commit();
          } 
          else {
            errKey = ProvCtrlRsrc.ERR_DATABASE_ROLLBACK;
            connection.rollback();
          } // if-else
        }
        catch (Exception err) {
          // A commit or rollback failure is shown on the page but not rethrown, so the computed
          // forward is still returned.
          ctx.setMessage(new PageMessageData(PageMessageData.ERROR, errKey, null));
          LOGGER.error(errKey.localize(), err);
        }
        finally {
          try {
            connection.setAutoCommit(commitFlag);
          } 
          catch (Exception err) {
            LOGGER.error(errKey.localize(), err);
          } // try-catch
        } // try-catch-finally
        // The connection goes back to the pool only after auto-commit has been restored, and the
        // context is then cleared so later lookups fail.
        ConnectionService.returnConnection(request);
        userCtx.clear();
      } // if
    } // try-catch-finally
    
    return nextPage;
  }
  
  
  /**
   * Handles page events.
   */
  protected PageForward handleEvent(PageInfo pageInfo)
    throws IOException, ServletException
  {
	// Validate if user is Privileged to view the Page.
    if(!LoginUtil.isUserPrivileged(pageInfo.getServletRequest())){
        return new PageForward(funcPage,true);
    }
    
    // pages whose parameters are not logged
    final String PROVISION_ASSIGNMENT_PAGE = "provision_assignment";
    final String CREATE_SUITE_ASSIGNMENT_PAGE = "create_suite_assignment";
    final String STAGE_DEFAULT_IMAGE_PAGE = "stage_def_image";
    final String RETRY_ASSIGNMENT_PAGE = "retry_assignment";
    final String CREATE_PROP_PAGE = "create_proptype";
    
    Map queryParams = pageInfo.getQueryParams();
    if (null == queryParams) {
      return super.handleEvent(pageInfo);
    } // if
    
    Map pageParams = pageInfo.getProperties();
    List sensitiveKeys = new ArrayList();
    // Keys listed here are left out of both parameter log lines.
    sensitiveKeys.add("password");

    
    if (LOGGER.isInfoEnabled()) {
      	  String pageName = pageInfo.getPath();
      	// Pages whose names end in these suffixes are never logged, since their parameters are
      	// excluded from logging.
      	if (pageName != null && (
        	!pageName.endsWith(PROVISION_ASSIGNMENT_PAGE)
        	&& !pageName.endsWith(CREATE_SUITE_ASSIGNMENT_PAGE)
        	&& !pageName.endsWith(RETRY_ASSIGNMENT_PAGE)
        	&& !pageName.endsWith(CREATE_PROP_PAGE)
        	&& !pageName.endsWith(STAGE_DEFAULT_IMAGE_PAGE)
        		)) {
        StringBuffer buf = new StringBuffer("Query Params: {");
        
        // prefix with the page name
        buf.append("="+pageName+"=");
        Iterator it = queryParams.keySet().iterator();
        while (it.hasNext()) {
          Object key = it.next();
          if(sensitiveKeys.contains(key))
        	  continue;
          buf.append(key);
          buf.append("=");
          buf.append(queryParams.get(key));
          if (it.hasNext()) {
            buf.append(", ");
          } // if
        } // while
        buf.append("}");
        LOGGER.info(buf);
        
        buf = new StringBuffer("Page Properties: {");
        if (null != pageParams) {
          it = pageParams.keySet().iterator();
          while (it.hasNext()) {
            Object key = it.next();
            if(sensitiveKeys.contains(key))
              continue;
            buf.append(key);
            buf.append("=");
            buf.append(pageParams.get(key));
            if (it.hasNext()) {
              buf.append(", ");
            } // if
          } // while
        } // if
        buf.append("}");
        LOGGER.info(buf);
      }
    } // if
    
    // initialize fields
    //
    PageForward nextPage = null;
    ProvisionContext ctx = getProvisionContext(pageInfo);
    String eventType = getEventType(queryParams);
    String buttonName = (String) queryParams.get("PageButtonName");
    
    // handle event: sub tab change
    //
    if (("provSubtabEvent".equals(eventType)) &&
        (queryParams.containsKey("provSubtab"))) {
      String subtab = (String) queryParams.get("provSubtab");
      ctx.setSelectedSubtab(subtab);
      
      // handle event: toggle search view
      //
    }
    else if ("provSearchModeToggleEvent".equals(eventType)) {
      try {
        ctx.toggleSearchMode();
      }
      catch (LocalizedException err) {
        ProvisionContext.getProvisionContext(pageInfo).setMessage(new PageMessageData(err));        
        LOGGER.error(err.getMessage(), err);
      } 
      
      // provision cancel event to reset left nav
      //
    }
    else if ("provCancelEvent".equals(eventType)) {
      ctx.clearLevelOnePage();
      
      // handle page button click event, that is, delegate event 
      // to current, top-level page
      //
    } 
    else if (null != buttonName && buttonName.length() > 0) {
      if (LOGGER.isDebugEnabled()) {
        LOGGER.debug("Process page button, " + buttonName);
      } // if
      AbstractPageContext page = ctx.getLevelOnePage();
      if (null == page) {
        LOGGER.warn("Received page button event, but there is no top-level page on the provision context");
      }
      else {
        try {
          PageButton button = page.getPageButton(buttonName);
          if (null != button) {
            nextPage = button.handleClickEvent(page, pageInfo);
          }
          else {
            LOGGER.warn("Button, '" + buttonName + "' not found on page, '" + page.getName() + "'");
          } // if-else
        }
        catch (LocalizedException err) {
          page.setMessage(new PageMessageData(err));
          LOGGER.error(err.getMessage(), err);
        } // try-catch
      } // if-else
      
      // otherwise, forward the event to the controller for further processing
      //
    } 
    else {
      try {
        AbstractSearchController searchController = ctx.getSearchController();
        if (null != searchController) {
          nextPage = searchController.handleSearchEvent(pageInfo, ctx.getSearch());
        } // if
      }
      catch (ComponentException errs) {
        try {
          // The original error is replaced by a message naming the selected component. If that
          // lookup fails, its own error is shown instead.
          LibraryTreeNode selected = (LibraryTreeNode) ctx.getSearch().getSelectedItem();
          String compName = selected.getLibraryComponent().getDisplayName();
          ComponentException errs1 = new ComponentException(ProvCtrlRsrc.ERR_RETREIVING_COMP, new Object[]{compName}) ;
          ctx.setMessage(new PageMessageData(errs1));
        } catch (LocalizedException error) {
          ctx.setMessage(new PageMessageData(error));
        }
      }
      catch (LocalizedException err) {
        ctx.setMessage(new PageMessageData(err));
      } // try-catch
    } // if-else
	
    // When no handler produced a forward, the base class decides the next page.
    PageForward pf = (null == nextPage) ? super.handleEvent(pageInfo) : nextPage;
    
    return pf;
  }
  
  private void printPageForward(String message, PageForward pf){
    if(pf != null && LOGGER.isDebugEnabled()) {
      LOGGER.debug(message + " page forward path=" + pf.getPath());
      this.printMap( message + " Forward Properties", pf.getForwardProperties());
      this.printMap( message + " Query Params", pf.getForwardQueryParams());
    } else if( pf == null) {
      LOGGER.debug(message + " page forward null");
    }
  }
  
  private void printMap(String message, Map map) {
    if( map != null) {
      Set keyset = map.keySet();
      LOGGER.debug("------------- " + message + " begin ------------");
      Iterator it = keyset.iterator();
      while (it.hasNext()) {
        String name = (String) it.next();
        LOGGER.debug(message + "name=" + name + ", value=" + map.get(name));
      }
      LOGGER.debug("------------- " + message + " end ------------");
    } else {
      LOGGER.debug( message + " is null");
    }
  }
  
  /**
   * Prepare data for the page.  Sets the online help topic for context
   * sensitive help.
   */
  protected PageForward prepareData(PageInfo pageInfo)
    throws IOException, ServletException
  {
    setContextSensitiveHelp(pageInfo);
    
    
	//Validate if the software library is set,
	//Write the warning message.
	String[] locations = null;
    try {
      ComponentManager compMgr = ComponentManagerFactory.getInstance().getComponentManager();
      locations = compMgr.getLibraryContentDirectories();
    } catch (ComponentException e) {
      ProvisionContext.LOGGER.error("AbstractProvisioningPageHandler:prepareData: Exception occured while retrieving software library locations from repository.",e);
    } finally{
    	// This runs in finally, so a lookup failure also shows the "not configured" warning. A
    	// non-empty list clears any earlier warning.
    	if(locations == null || locations.length == 0){
    		ProvisionContext.getProvisionContext(pageInfo).setSwlibNotSetMessage(new PageMessageData(PageMessageData.WARNING, ProvCtrlRsrc.ERR_SWLIB_LOC, new Object[] {}));
    	}else{
    		ProvisionContext.getProvisionContext(pageInfo).setSwlibNotSetMessage(null);
    	}
    }
    
    return super.prepareData(pageInfo);
  }
  
  
  /**
   * Gets the fully localized page header.
   */
  protected String getPageHeader(PageInfo pageInfo)
  {
    Locale locale = NLSUtil.getClientLocale(pageInfo.getServletRequest());
    ProvisionContext ctx = getProvisionContext(pageInfo);
    return ctx.getPageTitle(locale);
  }
  
  
  /**
   * Gets the event type.
   */
  public static String getEventType(Map queryParams)
  {
    // The event value may be a String or a String[]. For an array, only the first element is used,
    // and an empty array gives null.
    Object obj = queryParams.get(EVENT_TYPE_KEY);
    
    // the event parameter may arrive as an array
    if (obj instanceof String[]) {
      String[] events = (String[])obj;
      return (events.length == 0) ? null : events[0];
    }
    
    return (String) obj;
  }
  
  
  /**
   * Gets the page name for the navigator component.
   */
  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
    // gets client locale
    Locale locale = NLSUtil.getClientLocale(pageInfo.getServletRequest());
    
    // gets provisioning context
    ProvisionContext ctx = getProvisionContext(pageInfo);
    
    // constructs breadcrumbs
    ArrayList paths = new ArrayList();
    ctx.getNavigatorPath(locale, paths);
    
    Link[] breadcrumbs = new Link[paths.size()];
    paths.toArray(breadcrumbs);
    
    return breadcrumbs;
  }
  
  
  /**
   * Gets the provisioning context.  This method requires that pageInfo
   * object contains a <code>ProvisionConext</code> object, i.e.,
   * <code>ProvisionContext.getProvisionContext</code> has beeen
   * called prior to this method.
   */
  protected final ProvisionContext getProvisionContext(PageInfo pageInfo)
  {
    return ProvisionContext.getProvisionContext(pageInfo);
  }
  

  /**
   * Sets the online help system topic.
   */
  protected void setContextSensitiveHelp(PageInfo pageInfo)
  {
    OnlineHelp.setHelpTopic(pageInfo);
  }
  
  
  /**
   * Captures JDBC connection for user.
   */
  protected static class UserProvisionContext
    implements oracle.sysman.emgc.provision.context.ProvisionContext
  {
    /**
     * Constructor.
     */
    public UserProvisionContext(Connection connection, String principal)
    {
      _connection = connection;
      _principal = principal;
      _rollbackOnly = false;
      if (LOGGER.isDebugEnabled()) {
        // The null check is reached only when debug logging is enabled.
        if (null == _connection) {
          LOGGER.error("Null database connection set in context");
        }
        else {
          LOGGER.debug("Database connection set in context");
        } // if-else
      } // if
    } // UserProvisionContext()
  
  
    /**
     * Clears this instance.
     */
    private void clear()
    {
      // The rollback flag is not reset here; each request builds a new context.
      _connection = null;
      _principal = null;
      if (LOGGER.isDebugEnabled()) {
        LOGGER.debug("Database connection cleared on context");
      } // if
    } // clear()
    
    
    /**
     * Gets the rollback only flag for this user context
     */
    private boolean getRollbackOnly()
    {
      return _rollbackOnly;
    } // getRollbackOnly()
    
    
    /**
     * Marks the current transaction of this context for rollback only.
     */
    public void setRollbackOnly()
    {
      _rollbackOnly = true;
    } // setRollbackOnly()
  
  
    /**
     * Gets the active database connection.
     */
    public Connection getRepositoryConnection()
      throws ProvisionContextException
    {
      // This fails when no connection was set or after clear, so use after the request ends is
      // detected.
      if (null == _connection) {
        LOGGER.error("No database connection for context");
        throw new ProvisionContextException(ProvisionRsrc.MSG_NO_DATABASE_CONNECTION);
      } // if
      return _connection;
    } // getRepositoryConnection()
    
    
    /**
     * Gets the calling username.
     */
    public String getCallerUsername()
    {
      return _principal;
    } // getCallerUsername()
    
    
    private Connection _connection;
    private String _principal;
    private boolean _rollbackOnly;
    
  } // class UserProvisionContext
  
} // class AbstractProvisioningPageHandler
