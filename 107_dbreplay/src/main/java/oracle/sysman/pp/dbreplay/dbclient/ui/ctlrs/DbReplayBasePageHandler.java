/*
 * Base page handler for a multi-page wizard (a "train") that provisions database replay clients
 * and submits the resulting deployment procedure. handleRequest wraps each request in one
 * repository connection, exposed through a provisioning context and a PAF context, and then
 * commits or rolls back and releases it. prepareData keeps the displayed page in step with the
 * train bean held in the session, redirecting when they differ, before subclasses fill in the
 * page. handleEvent handles navigation-bar goto, ignorewarning, cancel and finish events; finish
 * submits through either the NG procedure manager or the older ProcedureManager. Wizard state
 * lives in five session keys, which are cleared on cancel or a successful finish.
 */
package oracle.sysman.pp.dbreplay.dbclient.ui.ctlrs;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonInCtxtUtil;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.ui.InterviewContext;
import oracle.sysman.emSDK.core.paf.PAFContext;
import oracle.sysman.emSDK.core.paf.PAFException;
import oracle.sysman.emSDK.core.paf.ProcedureManager;
import oracle.sysman.emSDK.core.paf.RuntimeData;
import oracle.sysman.emSDK.core.paf.util.PAFDepot;
import oracle.sysman.emSDK.job.ui.JobUIUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.swlib.ProvisionRsrc;
import oracle.sysman.emSDK.swlib.context.ProvisionContext;
import oracle.sysman.emSDK.swlib.context.ProvisionContextException;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.pp.common.dbcommon.util.DbCommonUtil;
import oracle.sysman.pp.common.dbcommon.util.DbCommonUtilNG;
import oracle.sysman.pp.common.ui.sourceselection.api.SrcSelOutput;
import oracle.sysman.pp.common.ui.targetselection.impl.TargetSelOutputImpl;
import oracle.sysman.pp.common.util.ProvCommonProcedureUtil;
import oracle.sysman.pp.dbreplay.dbclient.DbClientDeplContext;
import oracle.sysman.pp.dbreplay.dbclient.ui.beans.DbClientBasePageBean;
import oracle.sysman.pp.dbreplay.dbclient.ui.beans.DbClientSrcTgtSelBean;
import oracle.sysman.pp.dbreplay.dbclient.ui.beans.DbClientTrainBean;
import oracle.sysman.pp.dbreplay.dbclient.ui.rb.DbReplayClientProvisioningRB;

import org.apache.log4j.Category;

/**
 * 
 * BasePage with Train API Base Page handles some common train related
 * methods implements a cancel and submission feature
 * 
 */
public abstract class DbReplayBasePageHandler extends PageHandler {
  /**
   * Logger
   */
  public final static Category LOGGER = Category.getInstance(DbReplayBasePageHandler.class);

  //
  // Constants
  //
  protected final static String VALIDATE_SUCCESS = "SUCCESS";
  /**
   * saveUserInputs results that handleEvent checks with equals; any other value, VALIDATE_SUCCESS
   * or null included, lets navigation go ahead.
   */
  protected final static String VALIDATE_ERROR = "ERROR";
  protected final static String VALIDATE_WARN = "WARN";

  //
  // Abstract Methods
  //
  protected abstract void initializeDisplay(HttpServletRequest request);

  /**
   * Called by prepareData right after initializeDisplay, and only when the page matches the
   * train's current page.
   */
  protected abstract void initializeHeader(HttpServletRequest request);

  /**
   * Called by handleEvent before a goto or ignorewarning move; it must return VALIDATE_ERROR to
   * block the move, or VALIDATE_WARN to block a goto and show the ignore button.
   */
  protected abstract String saveUserInputs(PageInfo pinfo);

  //
  // Final Methods
  //
  protected final void setHelpTopic(HttpServletRequest request, String HelpTopicId) {
    Help.setHelpTopic(request, HelpTopicId);
  }

  //
  // Methods
  //
  protected abstract void initializeHelpTopicLink(HttpServletRequest request);

  /**
   * Runs once contexts and the connection are in place; a non-null forward replaces the
   * framework's own request dispatch.
   */
  protected abstract PageForward initializePage(HttpServletRequest request, ServletContext ctx);

  /**
   * Prepares the page to be displayed
   */
  protected PageForward prepareData(PageInfo pinfo) throws ServletException, IOException {
    HttpServletRequest request = pinfo.getServletRequest();
    // The help link is set up before the train check, so it is also in place when the train check
    // redirects.
    initializeHelpTopicLink(request);
    // Uses the concrete subclass name, so each wizard page gets its own request key.
    request.setAttribute("requestKey", getClass().getName());

    // A mismatch returns the redirect at once, skipping the subclass display and header setup.
    PageForward fwd = compareTrainWithCurrentPage(pinfo);
    if (fwd != null) {
      return fwd;
    }

    initializeDisplay(request);
    initializeHeader(request);

    // When neither form of error message was set, the list is marked as not rendered; the warning
    // list below follows the same rule.
    if (request.getAttribute("messageList") == null && request.getAttribute("messageListMsg") == null)
      request.setAttribute("messageListRendered", Boolean.FALSE);

    if (request.getAttribute("WarningmessageList") == null
        && request.getAttribute("WarningmessageListMsg") == null)
      request.setAttribute("WarningmessageListRendered", Boolean.FALSE);

    // getTrainBean creates the bean if the session has none; it is then republished under
    // "train_bean" in both request and session.
    DbClientTrainBean trainBean = getTrainBean(pinfo);
    setToRequestAndSession(pinfo, "train_bean", trainBean);

    return super.prepareData(pinfo);
  }

  public PageForward handleRequest(String commandName, Map params, Map oProperties,
      ServletContext servletContext, HttpServletRequest httpservletrequest,
      HttpServletResponse httpservletresponse) throws IOException, ServletException {
    try {
      ConnectionService pool = (ConnectionService) ServiceUtil.getService(servletContext,
          ConnectionService.class.getName());
      UserProvisionContext ctx = null;
      UserPAFContext pctx = null;
      try {
        // This single connection backs both contexts and is committed or rolled back in the
        // finally block below.
        Connection conn = pool.getConnection(httpservletrequest);
        ctx = new UserProvisionContext(conn, LoginUtil.getUserName(httpservletrequest));
        ProvisioningRequest.setContext(ctx);

        // for PAFContext
        pctx = new UserPAFContext(httpservletrequest, conn, LoginUtil.getUserName(httpservletrequest));
        PAFDepot.instance().setPAFContext(pctx);
      } catch (SQLException err) {
        // A connection failure happens before ctx exists, so the finally block below has nothing
        // to end; the outer catch logs the wrapped error again.
        LOGGER.warn("", err);
        throw new ServletException(err);
      }

      PageForward fwd = null;
      Exception endErr = null;
      try {
        // The subclass gets the first chance to answer; the framework dispatch runs only when it
        // returns null.
        fwd = initializePage(httpservletrequest, servletContext);
        if (fwd == null) {
          fwd = super.handleRequest(commandName, params, oProperties, servletContext, httpservletrequest,
              httpservletresponse);
        }
      } catch (Throwable err) {
        // Any failure, including an Error, marks the transaction rollback-only before being
        // wrapped, so the finally block rolls back instead of committing.
        if (null != ctx) {
          ctx.setRollbackOnly();
        }
        LOGGER.error("failed to handleRequest", err);
        throw new ServletException(err);
      } finally {
        // Commit or rollback happens only when the provision context was built; if getConnection
        // threw SQLException above, the request has already failed.
        if (null != ctx) {
          try {
            Connection conn = ctx.getRepositoryConnection();
            // Commit is the default; only a failure above, or code that called setRollbackOnly on
            // the context, leads to rollback.
            if (!ctx.getRollbackOnly()) {
              conn.commit();
            } else {
              conn.rollback();
            }
          } catch (Exception e) {
            LOGGER.error("failed to end the repository transaction", e);
            // The end-of-transaction error is kept rather than thrown so the connection is still
            // returned and both contexts cleared.
            endErr = e;
          }

          // The connection is returned only after commit or rollback, and the contexts are then
          // emptied so later use fails instead of reaching a returned connection.
          ConnectionService.returnConnection(httpservletrequest);
          ctx.clear();
          pctx.clear();
        }
      }

      // Reached only when the body succeeded; if the body threw, its exception propagates from the
      // finally block and this stored error is dropped.
      if (endErr != null) {
        throw new ServletException(endErr);
      }

      // A forward with no path is only logged, not replaced.
      if (fwd != null && fwd.getPath() == null) {
        LOGGER.error("Returning a nextPage with a null path!");
      }
      return fwd;
    } catch (ServletException t) {
      // Every ServletException from the stages above, the wrapped SQLException included, is logged
      // with its root cause and rethrown unchanged.
      LOGGER.error("Problem handling request", t);
      LOGGER.error("root cause:", t.getRootCause());
      throw t;
    }
  }

  /**
   * Per-request provisioning context over one connection and user name; the rollback flag starts
   * false and is read by handleRequest when the request ends.
   */
  private static class UserProvisionContext implements ProvisionContext {
    private Connection _connection;
    private String _principal;
    private boolean _rollbackOnly;

    private UserProvisionContext(Connection connection, String principal) {
      _connection = connection;
      _principal = principal;
      _rollbackOnly = false;
    }

    /**
     * After clear, getRepositoryConnection throws and getCallerUsername returns null; the rollback
     * flag is left as it was.
     */
    private void clear() {
      _connection = null;
      _principal = null;
    }

    private boolean getRollbackOnly() {
      return _rollbackOnly;
    }

    public void setRollbackOnly() {
      _rollbackOnly = true;
    }

    /**
     * A null connection, whether never set or removed by clear, becomes a
     * ProvisionContextException rather than a null return.
     */
    public Connection getRepositoryConnection() throws ProvisionContextException {
      if (null == _connection) {
        throw new ProvisionContextException(ProvisionRsrc.MSG_NO_DATABASE_CONNECTION);
      }

      return _connection;
    }

    public String getCallerUsername() {
      return _principal;
    }
  }


  // PA PAFContext
  private static class UserPAFContext implements PAFContext {
    private HttpServletRequest m_oRequest;
    private Connection m_oConnection;
    private String m_sUserName;

    /**
     * Holds the request only to look up the localized message thrown when the connection is
     * missing.
     */
    private UserPAFContext(HttpServletRequest request, Connection conn, String username) {
      m_oRequest = request;
      m_oConnection = conn;
      m_sUserName = username;
    }

    /**
     * Called by handleRequest after the connection is returned, so later callers get a
     * PAFException instead of a connection that was handed back.
     */
    private void clear() {
      m_oConnection = null;
      m_sUserName = null;
      m_oRequest = null;
    }


    public Connection getRepositoryConnection() throws PAFException {
      if (m_oConnection == null) {
        String errMsg = ProvCommonUtil.getPAResourceString(m_oRequest,
            "PA_EXCEPTION_NO_DATABASE_CONNECTION_MSG");

        throw new PAFException(errMsg);
      }

      return m_oConnection;
    }

    public String getUserName() {
      return m_sUserName;
    }

    /**
     * No cache manager is provided; callers always get null.
     */
    public CacheManager getCacheManager() {
      return null;
    }
  }

  /**
   * Handles an event of a page when a event is triggered through the GUI
   */
  protected PageForward handleEvent(PageInfo pageInfo) throws IOException, ServletException {
    // instanceGuid stays null except on the finish path, so cancel passes null to the in-context
    // return-URL lookup.
    String returnURL = null;
    String instanceGuid = null;
    HttpServletRequest request = pageInfo.getServletRequest();

    // getPageDataBean copies the session bean into the request as a side effect; it returns null
    // if the session has none.
    DbClientBasePageBean dbClientBasePageBean = (DbClientBasePageBean) getPageDataBean(request,
        "dbclient_base_page_bean");
    SrcSelOutput srcSelOutput = (SrcSelOutput) DbCommonUtil.fetchObj(request,
        "src_sel_output_param");
    TargetSelOutputImpl tgtSelOutput = (TargetSelOutputImpl) DbCommonUtil.fetchObj(request,
        "tgt_sel_output_param");

    // Both selection outputs are republished on the request for the page being rendered or
    // redirected to.
    request.setAttribute("src_sel_output_param", srcSelOutput);
    request.setAttribute("tgt_sel_output_param", tgtSelOutput);

    // The event name is resolved against the concrete handler class; a null name skips straight to
    // the framework handler at the end.
    String eventName = ProvCommonUtil.getEventToHandle(pageInfo, getClass());
    String source = request.getParameter("source");
    LOGGER.debug("Event name to be handled " + eventName);

    if (eventName != null) {
      DbClientTrainBean trainBean = getTrainBean(pageInfo);

      LOGGER.debug("handleEvent: eventName = " + eventName);

      // A goto from any other source is not handled here and falls through to the framework
      // handler.
      if ("goto".equals(eventName) && "navBar".equals(source)) {
        String val = ProvCommonUtil.getProperty(pageInfo, "value");
        int gotoPageIndex;
        try {
          // A missing or non-numeric value, for example "abc", makes the target page 1.
          gotoPageIndex = Integer.parseInt(val);
        } catch (Exception e) {
          LOGGER.warn("Unexpected value for goto event=" + val);
          gotoPageIndex = 1;
        }

        // Going to the current page is only logged; validation and the redirect still run.
        if (gotoPageIndex == trainBean.getNavBarValue()) {
          LOGGER.warn("NavBarValue was the same as the current page=" + gotoPageIndex);
        }

        // The framework event and data steps run before validation so saveUserInputs works on the
        // page as the framework left it.
        super.handleEvent(pageInfo);
        super.prepareData(pageInfo);
        // check if current page can be validated
        String validateRet = saveUserInputs(pageInfo);
        // Returning null keeps the user on the current page with whatever messages saveUserInputs
        // set.
        if (VALIDATE_ERROR.equals(validateRet)) {
          // error did happen, go back to current page
          // so must return null.
          return null;
        } else if (VALIDATE_WARN.equals(validateRet)) {
          // warn did happen, show the ignore button and stay on the current page
          request.setAttribute("ignorebtnRendered", "true");
          return null;
        }

        // The train moves only after validation passes; the redirect then goes to the URL of the
        // newly selected page.
        trainBean.gotoPage(gotoPageIndex);

        String nextPageURL = trainBean.getCurrentPageURL();

        return ProvCommonUtil.redirectPage(request, nextPageURL);
      } else if ("ignorewarning".equals(eventName)) {

        // Unlike goto, a warning does not block here: only VALIDATE_ERROR stops the move, and
        // after trainBean.next() control falls through to the framework handler rather than
        // redirecting.
        super.handleEvent(pageInfo);
        super.prepareData(pageInfo);

        // check if current page can be validated
        String validateRet = saveUserInputs(pageInfo);
        if (VALIDATE_ERROR.equals(validateRet)) {
          // error did happen, go back to current page
          // so must return null.
          return null;
        }

        // fwd to next page
        trainBean.next();

        // clean warning message
        request.setAttribute("WarningmessageListRendered", Boolean.FALSE);
      } else if (eventName.equals("cancel")) {
        LOGGER.debug("[DBreplay] Clearing session data");
        // In context, the caller's interview map gets a null output before the return URL is built
        // from that map.
        if (dbClientBasePageBean.isInContext()) {
          ProvCommonInCtxtUtil.setOutputParamMap(request, null,
              dbClientBasePageBean.getIntvwCtxtMap());
          returnURL = ProvCommonInCtxtUtil.getInCtxtReturnUrl(request, instanceGuid,
              dbClientBasePageBean.getIntvwCtxtMap());
        } else {
          returnURL = dbClientBasePageBean.getReturnURL();
        }

        // Wizard state is dropped from the session before leaving, so a later visit starts with a
        // fresh train.
        clearData(request.getSession());
        return ProvCommonUtil.redirectPage(request, returnURL);
      } else if (eventName.equals("finish")) {
        String excepMsg = null;
        boolean submitFailed = false;

        try {
          // The default return target is the procedure instances page, unless the wizard runs in
          // context.
          instanceGuid = submitDeplProc(pageInfo, dbClientBasePageBean);
          returnURL = "paf/instances";

          if (dbClientBasePageBean.isInContext()) {
            ProvCommonInCtxtUtil.setOutputParamMap(request, instanceGuid,
                dbClientBasePageBean.getIntvwCtxtMap());
            returnURL = ProvCommonInCtxtUtil.getInCtxtReturnUrl(request, instanceGuid,
                dbClientBasePageBean.getIntvwCtxtMap());
          }
          // Session state is cleared only after a successful submit, so after a failure the user
          // can retry with the same inputs.
          clearData(request.getSession());
        } catch (SQLException sexp) {
          submitFailed = true;
          excepMsg = sexp.getMessage();
          LOGGER.error("Unable to submit procedure - " + excepMsg, sexp);
        } catch (PAFException pexp) {
          submitFailed = true;
          excepMsg = pexp.getMessage();
          LOGGER.error("Unable to submit procedure - " + excepMsg, pexp);
        } catch (oracle.sysman.emSDK.core.job.procedure.exception.PAFException pafExp) {
          submitFailed = true;
          excepMsg = pafExp.getMessage();
          LOGGER.error("Unable to submit procedure - " + excepMsg, pafExp);
        }

        // Any of the three submit exceptions adds an error to the page and keeps the user on the
        // current page.
        if (submitFailed) {
          // The exception text is added as a page error, with NVL applied to the message, and null
          // keeps the user on the finish page.
          Vector errList = new Vector();
          DbCommonUtil.addEmptyErrMsgToList(request, errList, "ERROR_SUBMIT_PROCEDURE",
              ProvCommonUtil.NVL(excepMsg), null, null, DbReplayClientProvisioningRB.class);
          DbCommonUtil.setMessageList(request, "error", null, null, errList, DbReplayClientProvisioningRB.class);
          return null;
        }
        // The tracking URL is built from the new instance GUID with returnURL as input; a leading
        // slash is stripped, turning "/x" into "x", before the redirect.
        returnURL = ProvCommonProcedureUtil.getExecutionTrackingURL(instanceGuid, pageInfo, returnURL);

        if (returnURL.startsWith("/")) {
          returnURL = returnURL.substring(1);
        }
        return ProvCommonUtil.redirectPage(request, returnURL);
      }
    }

    // Reached for a null event, unknown events, a goto not from the nav bar, and ignorewarning
    // after the train has advanced.
    return super.handleEvent(pageInfo);
  }

  public Link[] getNavigatorPath(PageInfo pinfo) {
    DbClientBasePageBean baseBean = (DbClientBasePageBean) getPageDataBean(pinfo.getServletRequest(),
        "dbclient_base_page_bean");

    // With no base bean in the session, the path is built as not in context.
    boolean isInCtxt = false;

    if (baseBean != null) {
      isInCtxt = baseBean.isInContext();
    }

    return DbCommonUtil.getNavigationPathLinks(isInCtxt);
  }

  public String submitDeplProc(PageInfo pageInfo, DbClientBasePageBean dbClientBasePageBean)
      throws PAFException, oracle.sysman.emSDK.core.job.procedure.exception.PAFException, SQLException {
    HttpServletRequest request = pageInfo.getServletRequest();
    String instanceGuid = null;

    DbClientSrcTgtSelBean dbClientSrcTgtSelBean = (DbClientSrcTgtSelBean) getPageDataBean(request,
        "dbclient_src_tgt_sel_bean");

    java.sql.Connection conn = ProvCommonUtil.getConnection(request);
    String emuser1 = ProvCommonUtil.getEMUser(conn);

    // The instance name ends in a timestamp on a 12-hour clock with an AM/PM marker; only the
    // legacy branch uses it.
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd_hh-mm-ssaaa");
    String instanceName = "OracleDBReplayClientProvisioning_" + sdf.format(new Date());

    // The NG branch reads its configuration from the session interview context; the legacy branch
    // submits by procedure GUID.
    if (ProvCommonUtil.isNGDP(request)) {
      instanceGuid = submitNgDeplProc(dbClientBasePageBean.getRuntimeData(),
          JobUIUtil.getSchedule(dbClientSrcTgtSelBean.getSchSegBean()), request, instanceName);
    } else {
      // The shared ProcedureManager instance gets a PAF context built on the request's connection
      // and EM user before submitting.
      ProcedureManager pm = ProcedureManager.instance();
      DbClientDeplContext dpCtx = new DbClientDeplContext(conn, emuser1);
      pm.setPAFContext(dpCtx);
      instanceGuid = pm.submitProcedure(dbClientBasePageBean.getProcedureGUID(), instanceName,
          JobUIUtil.getSchedule(dbClientSrcTgtSelBean.getSchSegBean()),
          dbClientBasePageBean.getRuntimeData(), request);
    }

    return instanceGuid;

  }

  public String submitNgDeplProc(RuntimeData rd, Schedule sch, HttpServletRequest request,
      String instanceName) throws SQLException, oracle.sysman.emSDK.core.job.procedure.exception.PAFException
  {
    LOGGER.debug("submitNgDeplProc: sumbit: enter");
    String isntanceGuid = null;

    //get Intw ctx from session
    InterviewContext intwCtx = (InterviewContext) request.getSession().getAttribute("intwCtx");

    if (intwCtx != null) {
      LOGGER.debug("submitNgDeplProc: sumbit: intwCtx is not null");

      ProcedureConfiguration pc = intwCtx.getConfiguration();
      // The schedule chosen on the source/target page is set first; the runtime data values are
      // then copied into the configuration's input variables.
      pc.setSchedule(sch);
      ConfigData config = pc.getConfigData();

      // loop rd value into configuration data input variable.
      DbCommonUtilNG.setValueToConfigData(config, rd, pc.getProcedure());

      Connection conn = ProvCommonUtil.getConnection(request);
      oracle.sysman.emSDK.core.job.procedure.ProcedureManager procMgr =
          ProcedureManagerFactory.instance(conn).getManager();
      // The NG submission is named by ProvCommonProcedureUtil, not by the instanceName parameter.
      String submissionName = ProvCommonProcedureUtil.generateDPInstanceNameForDBClient();
      isntanceGuid = procMgr.submitProcedure(pc, submissionName);

      LOGGER.debug("submitNgDeplProc: sumbit: ret: " + isntanceGuid);
    }

    return isntanceGuid;

  }

  /**
   * Compares the page to which the control is forwarded by the handler and the
   * page which should be displayed according to the train. If the pages do not
   * match a redirect is returned.
   */
  protected PageForward compareTrainWithCurrentPage(PageInfo pinfo) {
    HttpServletRequest request = pinfo.getServletRequest();
    DbClientTrainBean trainBean = getTrainBean(pinfo);
    String curPage = pinfo.getFileName();

    // A page that the train does not contain resets the train to page 1 and redirects there.
    int curPageIndex = trainBean.getPageIndex(curPage);
    if (curPageIndex < 0) {
      // Not in this train, goto first page
      trainBean.gotoPage(1);
      return ProvCommonUtil.redirectPage(request, trainBean.getCurrentPageURL());
    }

    Integer trainIndex = (Integer) (trainBean.getSelectedIndex());
    // For example, showing train page 2 while the train's selected index is 3 redirects to page
    // 3's URL.
    if (curPageIndex != trainIndex.intValue()) {
      String curTrainPage = trainBean.getCurrentPageURL();
      return ProvCommonUtil.redirectPage(request, curTrainPage);
    }

    // Null tells prepareData that the current page is the right one and it can go on.
    return null;
  }

  protected DbClientTrainBean getTrainBean(PageInfo pinfo) {
    HttpServletRequest request = pinfo.getServletRequest();
    HttpSession session = request.getSession();

    DbClientTrainBean bean = (DbClientTrainBean) session.getAttribute("train_bean");

    // The bean is created lazily with false passed to its constructor and stored in both scopes,
    // so later calls in the session reuse it.
    if (bean == null) {
      bean = new DbClientTrainBean(false);
      request.setAttribute("train_bean", bean);
      session.setAttribute("train_bean", bean);
    }

    return bean;
  }

  protected void setToRequestAndSession(PageInfo pageInfo, String BeanName, Object obj) {

    HttpServletRequest req = pageInfo.getServletRequest();
    HttpSession session = req.getSession();

    // The request copy serves the current render; the session copy keeps the object for later
    // requests of the wizard.
    req.setAttribute(BeanName, obj);
    session.setAttribute(BeanName, obj);
  }


  protected void setToRequestAndSession(HttpServletRequest req, String BeanName, Object obj) {

    HttpSession session = req.getSession();

    req.setAttribute(BeanName, obj);
    session.setAttribute(BeanName, obj);
  }

  protected Object getPageDataBean(HttpServletRequest request, String BeanName) {
    HttpSession session = request.getSession();

    Object obj = session.getAttribute(BeanName);

    // Only a bean found in the session is copied, so an existing request attribute is never
    // overwritten with null.
    if (obj != null) {
      request.setAttribute(BeanName, obj);
    }

    return obj;
  }


  protected void clearData(HttpSession session) {
    // Setting a session attribute to null removes it, so the next getTrainBean call builds a new
    // train.
    session.setAttribute("src_sel_output_param", null);
    session.setAttribute("tgt_sel_output_param", null);
    session.setAttribute("train_bean", null);

    session.setAttribute("dbclient_base_page_bean", null);
    session.setAttribute("dbclient_src_tgt_sel_bean", null);
  }

  /**
   * Clears the same five keys from the session and then from the request, so the current render no
   * longer sees them either.
   */
  protected void clearData(HttpServletRequest request) {
    HttpSession session = request.getSession();

    clearData(session);

    request.setAttribute("src_sel_output_param", null);
    request.setAttribute("tgt_sel_output_param", null);
    request.setAttribute("train_bean", null);

    request.setAttribute("dbclient_base_page_bean", null);
    request.setAttribute("dbclient_src_tgt_sel_bean", null);
  }

}
