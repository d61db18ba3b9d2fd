/*
 * Backs the cluster scale-out page: it edits the list of new servers held by the view-scoped
 * ScaleOutClusterModel, opens a detail dialog for one row and submits the scale-out procedure. For
 * the dialog, configDetail copies a row's ServerInfo into the model's single-valued fields. It
 * also reads migration and machine data from the WebLogic domain over JMX, first through the EM
 * agent and then over a direct MBean connection if that fails. configDetail_OK copies the edited
 * fields back into that row. The row index passes between these two calls through a session
 * attribute, so configDetail must run before configDetail_OK. scaleOut submits the procedure,
 * posts a message with a tracking link and navigates back to the scale-out menu.
 */
package oracle.sysman.emfa.view.scaleOut;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;
import javax.management.MBeanServerConnection;
import javax.management.ObjectName;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.EMASObject;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.jmx.AgentJMXUtils;
import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.ui.ProcedureUIManager;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.types.host.HostSSHCreds;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.model.util.EMObjectUtil;
import oracle.sysman.emSDK.pagemodel.ContextObject;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.sec.targetauth.emas.EMASConnectionFactory;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.encode.EMEncodeUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emfa.model.scaleOut.ScaleOutClusterModel;
import oracle.sysman.emfa.model.scaleOut.ScaleOutModel;
import oracle.sysman.emfa.model.scaleOut.ServerInfo;
import oracle.sysman.emfa.model.scaleOut.WeblogicMachineInfo;
import oracle.sysman.emfa.view.discovery.FADiscoveryViewUtil;

import org.apache.myfaces.trinidad.context.RequestContext;
import org.apache.myfaces.trinidad.event.ReturnEvent;

/**
 * Backing bean reached from page actions and listeners; getConnection, getLocale, getTargetName
 * and getTargetType are inherited from EMASObject, and most methods work on the
 * ScaleOutClusterModel fetched by its viewScope expression.
 */
public class ScaleOutClusterView extends EMASObject
{
  /**
   * Logger shared by every instance; failures are logged here as well as shown to the user as
   * faces messages.
   */
  private static final Logger s_log = Logger.getLogger(ScaleOutClusterView.class.getName());

  /**
   * Resolves the model's target name and type to a TargetInstance and returns its display name
   * rather than the internal target name; lookup failures surface as TargetException.
   */
  public String getClusterName() throws TargetException
  {
    TargetManager m = TargetManager.getInstance();
    ScaleOutClusterModel e = (ScaleOutClusterModel)EMObjectUtil.getEMObject("viewScope.emfa_model_scaleOut_ScaleOutClusterModel");
    TargetInstance ti = m.getTargetInstance(e.getTargetName(), e.getTargetType());
    return ti.getDisplayName();
  }

  /**
   * Walks the members of the named weblogic_cluster and returns the first of type
   * weblogic_j2eeserver, so the result depends on the order getMembers returns; with no server
   * member it returns null.
   */
  private static TargetInstance getSourceServerInstance(String clusterName) throws TargetException
  {

    TargetManager m = TargetManager.getInstance();
    Collection<TargetInstance> clusterMemberTIs = m.getMembers(clusterName, "weblogic_cluster");
    for (TargetInstance ti : clusterMemberTIs)
    {
      if ("weblogic_j2eeserver".equals(ti.getType()))
      {
        return ti;
      }
    }
    return null;
  }

  /**
   * Finds the target that manages a farm, domain or server: a farm is first turned into its
   * domain, a domain into its first server member, and the server's managedBy association is then
   * queried.
   */
  private static TargetInstance old_getAdminServerInstance(String target, String type) throws TargetException
  {
    TargetManager m = TargetManager.getInstance();

    String currentTarget = target;
    String currentType = type;
    // A farm has no managedBy association of its own here, so the search continues from the domain
    // that ScaleOutClusterModel.getDomainInstance returns for it.
    if ("oracle_ias_farm".equals(currentType))
    {
      TargetInstance domainInst = ScaleOutClusterModel.getDomainInstance(target, type);
      currentTarget = domainInst.getName();
      currentType = domainInst.getType();
    }
    // The labeled block lets the loop jump past the check below once a server member is found; if
    // none is found, currentType is still weblogic_domain and the method returns null.
    i_managedByOnceAgain:
    if ("weblogic_domain".equals(currentType))
    {
      Collection<TargetInstance> insts = m.getMembers(currentTarget, currentType);
      for (TargetInstance inst : insts)
      {
        if ("weblogic_j2eeserver".equals(inst.getType()))
        {
          currentTarget = inst.getName();
          currentType = inst.getType();
          break i_managedByOnceAgain;
        }
      }
      // must has WLS server under domain
      if (!"weblogic_j2eeserver".equals(currentType))
      {
        return null;
      }
    }
    Collection<TargetInstance> collection = null;
    collection =
      m.getAssociatedTargets(currentTarget, currentType, "managedBy");
    // Only an unambiguous association counts: zero targets, several targets or a null collection
    // all yield null.
    if (collection != null && collection.size() == 1)
    {
      Object[] arrayTarget = collection.toArray();
      TargetInstance targetInstance = (TargetInstance)arrayTarget[0];
      return targetInstance;
    }
    return null;

  }

  private static final String old_DEFAULTHOSTCREDS = "defaultHostCred";

  /**
   * Submits the scale-out procedure through the model and posts an information message whose text
   * embeds a link for tracking the run, keyed by the model's m_guid. It then returns the menu
   * navigation outcome. Any exception becomes an error message and an empty outcome, so the user
   * stays on the page.
   */
  public String scaleOut() throws Exception
  {
    try
    {
      ScaleOutClusterModel e = (ScaleOutClusterModel)EMObjectUtil.getEMObject("viewScope.emfa_model_scaleOut_ScaleOutClusterModel");
      e.submitScaleOutProcedure();
      ProcedureManagerFactory procMngrFactory = ProcedureManagerFactory.instance(getConnection());
      FacesContext context = FacesContext.getCurrentInstance();
      ServletContext sContext = (ServletContext)context.getExternalContext().getContext();
      ProcedureUIManager uiMan = procMngrFactory.getUIManager();
      String url = uiMan.getExecutionTrackingURL(e.m_guid, sContext);
      // A null URL, or one shorter than two characters, is treated as unusable; the fallback is
      // the console path plus /paf/procedureStatus with ?instanceGUID= written as %3F and %3D,
      // followed by the guid.
      if (url == null || url.length() < 2)
      {
        url = EMServletUtil.getConsoleServletPath(sContext) + "/paf/procedureStatus%3FinstanceGUID%3D" + e.m_guid;
      }
      // The URL is the only argument, so it fills any {0} placeholder in the SCALE_OUT_SUCCESS3
      // text from the bundle.
      Object[] args = { url };
      StringBuilder builder = new StringBuilder();
      // Wrapping the formatted text in html tags sends it as markup, so the embedded URL can be
      // shown as part of a formatted message rather than as plain text.
      builder.append("<html>").append(MessageFormat.format(m_bundle.getString("SCALE_OUT_SUCCESS3"),
                                                           args)).append("</html>");
      String msg = builder.toString();
      AdfUtil.passMessage(AdfUtil.MESSAGE_TYPE.INFORMATION, msg, msg, true);
      // The message is passed before navigating so that it survives into the page the outcome
      // leads to; if navigation setup fails, the outcome is empty.
      return gotoScaleOutPageMethod();
    }
    catch (Exception ex)
    {
      // Only the localized message reaches the user; the exception object goes to the log at info
      // level.
      s_log.info(ex.getLocalizedMessage(), new Object[] { ex });
      String msg = ex.getLocalizedMessage();
      FacesMessage message =
        new FacesMessage(FacesMessage.SEVERITY_ERROR, msg, msg);
      FacesContext.getCurrentInstance().addMessage(null, message);
    }
    return "";
  }


  /**
   * Looks up the newest version of a procedure by name, sets its RAC_COMPONENT_NAME variable to a
   * scalar and submits it. The instance name ends with the current time in milliseconds, so
   * submissions made at different moments get distinct names.
   */
  private void old_submitDummyProcedure() throws Exception
  {
    ProcedureManagerFactory procMngrFactory = ProcedureManagerFactory.instance(getConnection());
    ProcedureManager procMgr = procMngrFactory.getManager();
    Procedure proc =
      procMgr.getLatestProcedureByName("Dummy_Fusion_Application_Scale_Out_DeploymentProcedure4");
    ProcedureConfiguration procConfiguration = procMgr.createProcedureConfiguration(proc);
    ConfigData configData = procConfiguration.getConfigData();
    Variable RAC_COMPONENT_NAME_Variable = configData.getVariable("RAC_COMPONENT_NAME");
    RAC_COMPONENT_NAME_Variable.setValue(procMgr.createScalarValue("2346"));
    Date date = new java.util.Date();
    procMgr.submitProcedure(procConfiguration, "instanceNameYH2_" + date.getTime());
  }

  /**
   * Puts the product family target's name and type into the inter-page message bean's parameter
   * map, then returns the menu outcome so the menu page opens on that target. A missing bean,
   * missing map or any exception logs at severe level and returns an empty outcome, which keeps
   * the current page.
   */
  public String gotoScaleOutPageMethod()
  {
    try
    {
      InterPageMessageBean ipmBean =
        (InterPageMessageBean)AdfUtil.resolveVariable("sdk_ipmbean");
      if (ipmBean == null)
      {
        s_log.severe("can't get IPMBean", new Object[0]);
        return "";
      }
      Map paras = ipmBean.getParams();
      if (paras == null)
      {
        s_log.severe("IPMBean error", new Object[0]);
        return "";
      }

      EMContext emcontext = EMContext.getCurrentEMContext();
      ContextObject contextObject = emcontext.getPageContext();
      String targetType = contextObject.getType();
      String targetName = contextObject.getName();
      // The product family is derived from the current page context target, not from the model, so
      // this works from any page that has a target in context.
      TargetInstance pfInstance =
        ScaleOutClusterModel.getProductFamilyTargetStatic(getConnection(), targetName, targetType);
      paras.put("target", pfInstance.getName());
      paras.put("type", pfInstance.getType());

      return "goto_fa-scaleOut-scaleOutMenu";
    }
    catch (Exception ex)
    {
      s_log.severe(ex.getLocalizedMessage(), ex);
    }
    return "";
  }

  /**
   * Instance field that no method in this class reads or writes.
   */
  String old_m_guid = null;

  /**
   * Session attribute key under which configDetail stores the selected row index for
   * configDetail_OK, which handles a later request.
   */
  private static final String currentNumberString = "scaleOutClusterView_currentNUmberString";

  /**
   * Redirects to the scale-out page for the application in the page context, passing the product
   * family target plus a scaleOutProduct parameter. After a successful redirect it returns an
   * empty outcome. If anything throws, it logs and falls back to the menu navigation outcome
   * instead.
   */
  public String gotoScaleOutAppFromMenu()
  {
    try
    {


      EMContext emcontext = EMContext.getCurrentEMContext();
      ContextObject contextObject = emcontext.getPageContext();
      String targetType = contextObject.getType();
      String targetName = contextObject.getName();

      TargetManager m = TargetManager.getInstance();
      TargetInstance instance = m.getTargetInstance(targetName, targetType);

      String url = null;
      // For a fusion_apps_cluster_app target the product value is the display name prefixed with
      // app_, so a display name HCM gives scaleOutProduct=app_HCM. Other target types use their
      // PRODUCT_SHORT_NAME property unchanged. Every value is URL-encoded as UTF-8.
      if ("fusion_apps_cluster_app".equals(targetType))
      {
        String app = instance.getDisplayName();
        TargetInstance pfInstance =
          ScaleOutClusterModel.getProductFamilyTargetStatic(getConnection(), targetName, targetType);
        url =
            "/em/faces/fa-scaleOut-scaleOut?target=" + URLEncoder.encode(pfInstance.getName(), "UTF-8") + "&type=" +
            URLEncoder.encode(pfInstance.getType(), "UTF-8") + "&product=dd" + "&scaleOutProduct=" +
            URLEncoder.encode("app_" + app, "UTF-8");
      }
      else
      {
        String app = instance.getProperty("PRODUCT_SHORT_NAME");
        TargetInstance pfInstance =
          ScaleOutClusterModel.getProductFamilyTargetStatic(getConnection(), targetName, targetType);
        url =
            "/em/faces/fa-scaleOut-scaleOut?target=" + URLEncoder.encode(pfInstance.getName(), "UTF-8") + "&type=" +
            URLEncoder.encode(pfInstance.getType(), "UTF-8") + "&product=dd" + "&scaleOutProduct=" +
            URLEncoder.encode(app, "UTF-8");
      }
      // responseComplete after redirect tells JSF to skip the remaining lifecycle, so no page is
      // rendered over the redirect.
      FacesContext.getCurrentInstance().getExternalContext().redirect(url);
      FacesContext.getCurrentInstance().responseComplete();

      return "";
    }
    catch (Exception ex)
    {
      s_log.severe(ex.getLocalizedMessage(), ex);
    }
    return "goto_fa-scaleOut-scaleOutMenu";
  }

  /**
   * Returns the menu navigation outcome without touching the model.
   */
  public String old_close() throws Exception
  {
    return "goto_fa-scaleOut-scaleOutMenu";
  }

  /**
   * Resolves the product family for this bean's own inherited target name and type; getConnection
   * supplies the repository connection.
   */
  public TargetInstance getProductFamilyTarget() throws Exception
  {
    return ScaleOutClusterModel.getProductFamilyTargetStatic(getConnection(), getTargetName(),
                                                             getTargetType());
  }


  /**
   * add one more empty new server configuration line
   */

  public String addRow() throws Exception
  {
    // The procedure UI manager is asked for the activity URL of FMW Provisioning, and the returned
    // value is not kept.
    ProcedureManagerFactory procMngrFactory = ProcedureManagerFactory.instance(getConnection());
    FacesContext context = FacesContext.getCurrentInstance();
    ServletContext sContext = (ServletContext)context.getExternalContext().getContext();
    ProcedureUIManager uiMan = procMngrFactory.getUIManager();
    uiMan.getProcedureActivityURL("FMW Provisioning", sContext);

    ScaleOutClusterModel e = (ScaleOutClusterModel)EMObjectUtil.getEMObject("viewScope.emfa_model_scaleOut_ScaleOutClusterModel");

    // Values for the new row come from the first existing server: each port field is a separate
    // getNextPort call seeded with that server's port, and the name comes from getNextServerName
    // on that server's name. An empty old-server list makes get(0) throw
    // IndexOutOfBoundsException.
    ServerInfo server1 = new ServerInfo();
    ServerInfo oldServer = e.getOldServers().get(0);
    server1.setPort(e.getNextPort(oldServer.getPort()));
    server1.setSslPort(new Integer(e.getNextPort(oldServer.getPort())).toString());
    // The admin override port is filled only when the model reports the admin port as enabled;
    // otherwise the new row leaves it at its ServerInfo default.
    if (e.isAdminPortEnabled())
    {
      server1.setAdminOverridePort(new Integer(e.getNextPort(oldServer.getPort())).toString());
    }
    server1.setNodeManagerPort(new Integer(e.getNextPort(oldServer.getPort())).toString());
    server1.setName(e.getNextServerName(oldServer.getName()));
    // New rows are always appended, so existing row indexes keep their positions before
    // reindexing.
    e.getNewServers().add(server1);

    // now fix all row numbers
    ScaleOutClusterModel.setRowIndex(e.getNewServers());

    ScaleOutClusterModel.setRowIndex(e.getNewServers());

    // reload the current page so the new row is rendered
    HttpServletRequest request = (HttpServletRequest)context.getExternalContext().getRequest();
    // The redirect goes back to the same URI with the original query string so the page reloads
    // with the same target parameters; EMEncodeUtil encodes the URL for the redirect.
    String currentFile = request.getRequestURI();
    if (request.getQueryString() != null)
    {
      currentFile = currentFile + '?' + request.getQueryString();
    }
    FacesContext.getCurrentInstance().getExternalContext().redirect(EMEncodeUtil.encodeRedirectURL(currentFile));
    FacesContext.getCurrentInstance().responseComplete();


    // A null outcome means no JSF navigation; the response is already complete because of the
    // redirect.
    return null;
  }

  /**
   * Removes the row at the model's getRowNumberToBeRemoved index, but never the last remaining
   * row. An index outside 0 to size-1 removes nothing. The rows are renumbered in either case:
   * with three rows and index 1, rows 0 and 2 remain and become 0 and 1.
   */
  public String removeRow() throws Exception
  {
    ScaleOutClusterModel e = (ScaleOutClusterModel)EMObjectUtil.getEMObject("viewScope.emfa_model_scaleOut_ScaleOutClusterModel");
    List<ServerInfo> newServers = e.getNewServers();
    if (newServers.size() <= 1)
    {
      return "";
    }

    if (e.getRowNumberToBeRemoved() >= 0 && e.getRowNumberToBeRemoved() < newServers.size())
    {
      newServers.remove(e.getRowNumberToBeRemoved());
    }

    ScaleOutClusterModel.setRowIndex(newServers);
    return "";
  }

  /**
   * Reads the stream as UTF-8 lines, trims each and joins them with no separator, so lines " a "
   * and "b" give "ab". The input stream is closed in the finally block even when reading throws.
   */
  private static String old_convertStreamToString(InputStream inputStream) throws IOException
  {
    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
    String result = new String();
    String line = null;
    try
    {
      while ((line = reader.readLine()) != null)
      {
        result += line.trim();
      }
    }
    finally
    {
      inputStream.close();
    }
    return result;
  }

  /**
   * Marks the cluster table, heap-size popup, dialog and two display fields for partial refresh,
   * then queues the client script that shows the dialog. The looked-up ScaleOutModel is not used
   * further.
   */
  public String popupHeapSize()
  {
    ScaleOutModel e = (ScaleOutModel)EMObjectUtil.getEMObject("viewScope.emfa_model_scaleOut_ScaleOutModel");
    AdfUtil.addPartialTarget("clusterTable232");
    AdfUtil.addPartialTarget("popupHeapSize");
    AdfUtil.addPartialTarget("dialog1");
    AdfUtil.addPartialTarget("averagemaxheapsize123");
    AdfUtil.addPartialTarget("clustername123");

    AdfUtil.addScript("showConfigDetailDialog();");
    return "";
  }


  /**
   * Prepares the detail dialog for one new-server row. It copies the row into the model, filling
   * blank machine, node manager, domain and middleware-home fields with defaults taken from the
   * row or from targets. It reads AutoMigrationEnabled for the source server and the domain's
   * machine list over JMX. It stores the row index in the session and queues the script that opens
   * the dialog.
   */
  public String configDetail() throws Exception
  {
    try
    {
      ScaleOutClusterModel e = (ScaleOutClusterModel)EMObjectUtil.getEMObject("viewScope.emfa_model_scaleOut_ScaleOutClusterModel");

      List<ServerInfo> newServers = e.getNewServers();
      // An empty list returns before the dialog script is queued, so no dialog opens.
      if (newServers.size() < 1)
      {
        return "";
      }

      // The same model index that removeRow reads also selects the row shown here.
      if (e.getRowNumberToBeRemoved() >= 0 && e.getRowNumberToBeRemoved() <= newServers.size())
      {
        ServerInfo currentServerInfo = newServers.get(e.getRowNumberToBeRemoved());
        // A credential reference saved by an earlier configDetail_OK is restored into the
        // destination host credential segment in edit mode; a row without one leaves the segment
        // as it is.
        if (currentServerInfo.getSelectedEMCredentialReference() != null)
        {
          e.getDestHostCredsSegmentBean().setCredentialReference(currentServerInfo.getSelectedEMCredentialReference(),
                                                                 EMCredsSegmentBean.CredSegmentMode.CREDS_SEGMENT_MODE_EDIT_MODE);
        }
        e.setServerHostName(currentServerInfo.getHost());
        e.setServerName(currentServerInfo.getName());
        e.setPort(new Integer(currentServerInfo.getPort()).toString());
        e.setServerListenAddress(currentServerInfo.getServerListenAddress());


        e.setSslPort(currentServerInfo.getSslPort());
        e.setAdminOverridePort(currentServerInfo.getAdminOverridePort());
        e.setIsMigration(currentServerInfo.isIsMigration());
        e.setJmsFileStoreLocation(currentServerInfo.getJmsFileStoreLocation());

        e.setWeblogicMachineOption(currentServerInfo.getWeblogicMachineOption());
        // Blank machine and node manager addresses default to the row's host; these defaults are
        // written into the row itself, not only into the model, so they persist after the dialog
        // closes.
        if (currentServerInfo.getWeblogicMachine() == null ||
            currentServerInfo.getWeblogicMachine().length() == 0)
        {
          currentServerInfo.setWeblogicMachine(currentServerInfo.getHost());
        }
        if (currentServerInfo.getNodeManagerAddress() == null ||
            currentServerInfo.getNodeManagerAddress().length() == 0)
        {
          currentServerInfo.setNodeManagerAddress(currentServerInfo.getHost());
        }
        e.setWeblogicMachineName(currentServerInfo.getWeblogicMachine());
        e.setNodeManagerAddress(currentServerInfo.getNodeManagerAddress());
        e.setNodeManagerPort(currentServerInfo.getNodeManagerPort());
        e.setWeblogicMachineNameSelect(currentServerInfo.getWeblogicMachineSelect());
        List<ServerInfo> oldServers = e.getOldServers();
        ServerInfo server = oldServers.get(0);

        String targetName = null;
        // The source server target is either the first old server's target name or the model's
        // temporary target name, depending on useTempTarget; the admin server and domain are both
        // resolved from it.
        if (!ScaleOutClusterModel.useTempTarget())
        {
          targetName = server.getServerTargetName();
        }
        else
        {
          targetName =
              ScaleOutClusterModel.m_tmpTargetServerName;
        }
        String targetType = "weblogic_j2eeserver";
        TargetInstance adminServerInstance =
          ScaleOutClusterModel.getAdminServerInstance(targetName, targetType);
        TargetInstance domainInstance =
          ScaleOutClusterModel.getDomainInstance(targetName, targetType);
        // MiddlewareHome comes from the admin server target and DOMAIN_HOME from the domain
        // target, and each is used only when the row's field is still blank, so values a user
        // entered earlier are kept.
        String fmwHome = adminServerInstance.getProperty("MiddlewareHome");
        if (currentServerInfo.getDomainLocation() == null ||
            currentServerInfo.getDomainLocation().length() == 0)
        {
          currentServerInfo.setDomainLocation(domainInstance.getProperty("DOMAIN_HOME"));
        } if (currentServerInfo.getFusionMiddlewareHome() == null ||
            currentServerInfo.getFusionMiddlewareHome().length() == 0)
        {
          currentServerInfo.setFusionMiddlewareHome(fmwHome);
        }
        e.setDomainLocation(currentServerInfo.getDomainLocation());
        e.setFusionMiddlewareHome(currentServerInfo.getFusionMiddlewareHome());

        e.setDestHostWorkDir(currentServerInfo.getDestHostWorkDir());
        e.setUsePreferredCredentials4DestHost(currentServerInfo.getUsePreferredCredentials4DestHost());
        e.setDestHostUser(currentServerInfo.getDestHostUser());
        e.setDestHostPw(currentServerInfo.getDestHostPw());
        e.setUseAgentCredentials4DestHost(currentServerInfo.isUseAgentCredentials4DestHost());
        e.setAgentUserName(currentServerInfo.getAgentUserName());
        e.setAgentPassword(currentServerInfo.getAgentPassword());
        // WebLogic credentials come from the WLS segment; host credentials are resolved from the
        // admin host segment for the domain's MachineName property.
        EMCredentialReference ecrWLS = e.getWlsCredsSegmentBean().getCredentialReference();
        EMCredentialReference ecrAdminHost = e.getHostCredsSegmentBean().getCredentialReference();
        String adminHost = domainInstance.getProperty("MachineName");

        TargetManager m = TargetManager.getInstance();
        TargetInstance oldServerInstance = m.getTargetInstance(targetName, targetType);
        String oldServerON = oldServerInstance.getProperty("ObjectName");
        EMCredential wlsCred = ecrWLS.getCredential();
        EMCredential hostCred = ScaleOutClusterModel.getHostEMCredential(ecrAdminHost, adminHost);
        // SSH host credentials are not supported here
        if (hostCred instanceof HostSSHCreds)
        {
          String msg = MessageFormat.format(m_bundle.getString("SSH_NA"), (Object[])null);
          s_log.info(msg, new Object[0]);
          FacesMessage message =
            new FacesMessage(FacesMessage.SEVERITY_ERROR, msg, msg);
          FacesContext.getCurrentInstance().addMessage(null, message);
          // Returning here skips the JMX reads and the session update, and the dialog script is
          // never queued.
          return "";
        }
        String wlsUserName = wlsCred.getTargetUsername();
        String wlsPassword = new String(wlsCred.getAttributeValue("WLPassword"));
        String hostUserName = hostCred.getTargetUsername();
        String hostPassword = new String(hostCred.getAttributeValue("HostPassword"));

        Boolean resultBoolean = false;
        try
        {
          // Reads the source server MBean's AutoMigrationEnabled attribute through the agent on
          // the admin server target. If that fails for any reason, the same attribute is read over
          // a direct connection; if the fallback also throws, the outer catch shows the error.
          resultBoolean =
              (Boolean)AgentJMXUtils.getJmxAtrributeViaEMAgent(wlsUserName,
                                                                       wlsPassword,
                                                                       hostUserName,
                                                                       hostPassword,
                                                                       adminServerInstance.getName(),
                                                                       adminServerInstance.getType(),
                                                                       null,
                                                                       oldServerON,
                                                                       "AutoMigrationEnabled");
        }
        catch(Exception exMigration)
        {
          resultBoolean = false;
          s_log.fine(exMigration.getLocalizedMessage(), exMigration);
          // fall back to a direct JMX connection to the domain
          MBeanServerConnection conn =
            getConnectionByDomainInstance(domainInstance, wlsUserName, wlsPassword);

          resultBoolean =
              (Boolean)conn.getAttribute(new javax.management.ObjectName(oldServerON), "AutoMigrationEnabled");
        }

        e.setIsSourceServerMigratable(resultBoolean);

        ObjectName[] machineONArray = null;
        try
        {
          // The domain MBean's Machines attribute is an array of machine ObjectNames, read with
          // the same agent-then-direct fallback as above.
          machineONArray =
              (ObjectName[])AgentJMXUtils.getJmxAtrributeViaEMAgent(wlsUserName,
                                                                            wlsPassword,
                                                                            hostUserName,
                                                                            hostPassword,
                                                                            adminServerInstance.getName(),
                                                                            adminServerInstance.getType(),
                                                                            null,
                                                                            domainInstance.getProperty("ObjectName"),
                                                                            "Machines");
        }
        catch (Exception exMachine)
        {
          machineONArray = null;
          s_log.fine(exMachine.getLocalizedMessage(), exMachine);
          // fall back to a direct JMX connection to the domain
          MBeanServerConnection conn =
            getConnectionByDomainInstance(domainInstance, wlsUserName, wlsPassword);

          machineONArray =
              (ObjectName[])conn.getAttribute(new javax.management.ObjectName(domainInstance.getProperty("ObjectName")),
                                     "Machines");
        }


        ArrayList<WeblogicMachineInfo> machines = new ArrayList<WeblogicMachineInfo>();
        // A null array gives an empty machine list, so the model's list is always replaced, never
        // left from a previous row.
        if(machineONArray != null)
        {
          for (ObjectName machineON : machineONArray)
          {
            WeblogicMachineInfo machineInfo = new WeblogicMachineInfo();
            machineInfo.setObjectName(machineON); 
            // The display name is the Name key of the ObjectName, so a name such as
            // domain:Name=m1,Type=Machine gives m1.
            machineInfo.setName(machineON.getKeyProperty("Name"));     
            machines.add(machineInfo);
          }
        }
        e.setMachines(machines);

        FacesContext context = FacesContext.getCurrentInstance();
        HttpServletRequest request =
          (HttpServletRequest)context.getExternalContext().getRequest();
        // The row index is saved in the HTTP session because configDetail_OK runs on a later
        // request and reads the row from there.
        request.getSession().setAttribute(currentNumberString, new Integer(e.getRowNumberToBeRemoved()));
      }
      // These partial targets and the show script run whenever no exception occurs, including when
      // the index check above skipped loading a row.
      AdfUtil.addPartialTarget("config_detail_popup");
      AdfUtil.addPartialTarget("config_detail_dialog");
      AdfUtil.addPartialTarget("selectOneChoice");
      AdfUtil.addScript("showConfigDetailDialog();");
    }
    catch (Exception ex)
    {
      // Any failure, including failed JMX fallbacks, ends here; the show script is skipped, so the
      // dialog stays closed and an error message is shown.
      s_log.info(ex.getLocalizedMessage(), new Object[] { ex });
      String msg = ex.getLocalizedMessage();
      FacesMessage message =
        new FacesMessage(FacesMessage.SEVERITY_ERROR, msg, msg);
      FacesContext.getCurrentInstance().addMessage(null, message);
    }
    return "";
  }

  /**
   * Builds a new direct MBean server connection on each call, from the domain target's
   * MachineName, Port and Protocol properties and the given WebLogic credentials.
   */
  private MBeanServerConnection getConnectionByDomainInstance(TargetInstance domainInstance,
                                                              String wlsUserName,
                                                              String wlsPassword) throws IOException,
                                                                                         MalformedURLException
  {
    EMASConnectionFactory factory = new EMASConnectionFactory(domainInstance.getName(), domainInstance.getType());

    factory.setMasServerName(domainInstance.getProperty("MachineName"));
    factory.setMasPort(domainInstance.getProperty("Port"));
    factory.setConnectionProtocol(domainInstance.getProperty("Protocol"));
    factory.setAdminUser(wlsUserName);
    factory.setAdminPw(wlsPassword);

    return factory.getMBeanServerConnection();
  }


  /**
   * Copies the dialog fields from the model back into the row whose index configDetail stored in
   * the session, then queues the script that hides the dialog. It requires that configDetail has
   * stored that index earlier in the same session.
   */
  public String configDetail_OK(ActionEvent action) throws Exception
  {
    ScaleOutClusterModel e = (ScaleOutClusterModel)EMObjectUtil.getEMObject("viewScope.emfa_model_scaleOut_ScaleOutClusterModel");
    List<ServerInfo> newServers = e.getNewServers();
    if (newServers.size() < 1)
    {
      return "";
    }
    FacesContext context = FacesContext.getCurrentInstance();
    HttpServletRequest request =
      (HttpServletRequest)context.getExternalContext().getRequest();
    Integer rowNumberInteger =
      (Integer)request.getSession().getAttribute(currentNumberString);
    int rowNumber = rowNumberInteger.intValue();

    // Row numbers outside the current list are ignored; the row number comes from the session
    // value stored by configDetail, not from the current request.
    if (rowNumber >= 0 && rowNumber < newServers.size())
    {
      // copy back from model to serverInfo
      ServerInfo currentServerInfo = newServers.get(rowNumber);

      // The row takes the model's destination host credential bean object itself, not a copy made
      // here.
      currentServerInfo.setHostCredsSegmentBean(e.getDestHostCredsSegmentBean());

      currentServerInfo.setServerListenAddress(e.getServerListenAddress());
      currentServerInfo.setEnableSSLPort(e.isEnableSSLPort());
      currentServerInfo.setSslPort(e.getSslPort());
      currentServerInfo.setAdminOverridePort(e.getAdminOverridePort());
      currentServerInfo.setIsMigration(e.isIsMigration());
      currentServerInfo.setJmsFileStoreLocation(e.getJmsFileStoreLocation());
      currentServerInfo.setSourceServerMigratable(e.isIsSourceServerMigratable());

      currentServerInfo.setWeblogicMachineOption(e.getWeblogicMachineOption());
      currentServerInfo.setWeblogicMachine(e.getWeblogicMachineName());


      // For NEW_MACHINE the node manager address and port typed in the dialog are used. For
      // EXISTING_MACHINE they are read from the selected machine's node manager MBean. Any other
      // option leaves the row's node manager fields unchanged.
      if ("NEW_MACHINE".equals(e.getWeblogicMachineOption()))
      {
        currentServerInfo.setNodeManagerAddress(e.getNodeManagerAddress());
        currentServerInfo.setNodeManagerPort(e.getNodeManagerPort());
      }
      if ("EXISTING_MACHINE".equals(e.getWeblogicMachineOption()))
      {
        EMCredentialReference ecrWLS = e.getWlsCredsSegmentBean().getCredentialReference();
        EMCredential wlsCred = ecrWLS.getCredential();
        EMCredentialReference ecrAdminHost = e.getHostCredsSegmentBean().getCredentialReference();

        List<ServerInfo> oldServers = e.getOldServers();
        ServerInfo server = oldServers.get(0);
        String targetName = null;
        if (!ScaleOutClusterModel.useTempTarget())
        {
          targetName = server.getServerTargetName();
        }
        else
        {
          targetName =
              ScaleOutClusterModel.m_tmpTargetServerName;
        }
        String targetType = "weblogic_j2eeserver";
        TargetInstance adminServerInstance =
          ScaleOutClusterModel.getAdminServerInstance(targetName, targetType);
        TargetInstance domainInstance =
          ScaleOutClusterModel.getDomainInstance(targetName, targetType);
        String adminHost = domainInstance.getProperty("MachineName");

        EMCredential hostCred = ScaleOutClusterModel.getHostEMCredential(ecrAdminHost, adminHost);
        String wlsUserName = wlsCred.getTargetUsername();
        String wlsPassword = new String(wlsCred.getAttributeValue("WLPassword"));
        String hostUserName = hostCred.getTargetUsername();
        String hostPassword = new String(hostCred.getAttributeValue("HostPassword"));

        // The machine choice holds a full ObjectName string; only its Name key is kept on the row,
        // while the full string is used for the JMX lookups below.
        ObjectName machineON = new ObjectName(e.getWeblogicMachineNameSelect());
        String machineName = machineON.getKeyProperty("Name");
        currentServerInfo.setWeblogicMachineSelect(machineName);

        // get the node manager of the selected machine
        String nmONStr = null;
        ObjectName nmON = null;
        String nmListenAddress = null;
        Integer nmListenPort = null;
        try
        {
          // Three chained reads: the machine's NodeManager ObjectName, then that MBean's
          // ListenAddress and ListenPort. The same sequence repeats over a direct connection if
          // any agent call throws.
          nmON =
              (ObjectName)AgentJMXUtils.getJmxAtrributeViaEMAgent(wlsUserName,
                                                                          wlsPassword,
                                                                          hostUserName,
                                                                          hostPassword,
                                                                          adminServerInstance.getName(),
                                                                          adminServerInstance.getType(),
                                                                          null,
                                                                          e.getWeblogicMachineNameSelect(),
                                                                          "NodeManager");
          nmONStr = nmON.toString();
          nmListenAddress =
              (String)AgentJMXUtils.getJmxAtrributeViaEMAgent(wlsUserName,
                                                                      wlsPassword,
                                                                      hostUserName,
                                                                      hostPassword,
                                                                      adminServerInstance.getName(),
                                                                      adminServerInstance.getType(),
                                                                      null, nmONStr, "ListenAddress");
          nmListenPort =
              (Integer)AgentJMXUtils.getJmxAtrributeViaEMAgent(wlsUserName, wlsPassword,
                                                                       hostUserName, hostPassword,
                                                                       adminServerInstance.getName(), adminServerInstance.getType(),
                                                                       null, nmONStr, "ListenPort");
        }
        catch (Exception exMigration)
        {
          s_log.fine(exMigration.getLocalizedMessage(), exMigration);
          // fall back to a direct JMX connection to the domain
          MBeanServerConnection conn =
            getConnectionByDomainInstance(domainInstance, wlsUserName, wlsPassword);

          nmON =
              (ObjectName)conn.getAttribute(new javax.management.ObjectName(e.getWeblogicMachineNameSelect()),
                                            "NodeManager");
          nmONStr = nmON.toString();
          nmListenAddress = (String)conn.getAttribute(new javax.management.ObjectName(nmONStr), "ListenAddress");
          nmListenPort = (Integer)conn.getAttribute(new javax.management.ObjectName(nmONStr), "ListenPort");
        }

        currentServerInfo.setNodeManagerAddress(nmListenAddress);
        // The port is stored as text, matching the string-typed node manager port used for
        // NEW_MACHINE.
        currentServerInfo.setNodeManagerPort(nmListenPort.toString());
      }
      currentServerInfo.setDestHostWorkDir(e.getDestHostWorkDir());
      currentServerInfo.setUsePreferredCredentials4DestHost(e.getUsePreferredCredentials4DestHost());
      currentServerInfo.setDestHostUser(e.getDestHostUser());
      currentServerInfo.setDestHostPw(e.getDestHostPw());

      currentServerInfo.setUseAgentCredentials4DestHost(e.isUseAgentCredentials4DestHost());
      currentServerInfo.setAgentUserName(e.getAgentUserName());
      currentServerInfo.setAgentPassword(e.getAgentPassword());

      currentServerInfo.setDomainLocation(e.getDomainLocation());
      currentServerInfo.setFusionMiddlewareHome(e.getFusionMiddlewareHome());

      // Saving the reference on the row lets configDetail restore it into the segment the next
      // time this row's dialog opens.
      EMCredentialReference ecr = e.getDestHostCredsSegmentBean().getCredentialReference();
      currentServerInfo.setSelectedEMCredentialReference(ecr);
      currentServerInfo.getHostCredsSegmentBean().setCredentialReference(ecr,
                                                                         EMCredsSegmentBean.CredSegmentMode.CREDS_SEGMENT_MODE_EDIT_MODE);
    }
    // Hiding is client-side only; the saved session index stays until configDetail overwrites it.
    AdfUtil.addScript("hideConfigDetailDialog();");
    return "";
  }

  /**
   * Delegates to the shared discovery helper, which sets up the host target selector.
   */
  public void launchTargetSelectorHost(ActionEvent ae)
  {
    FADiscoveryViewUtil.prpareTargetSelectorHost(ae);
  }

  /**
   * Handles the host selector's return by writing the first selected target's name into the
   * id_host_input field, found relative to the event source. A null return value or a null
   * selection list does nothing.
   */
  public void returnHost(ReturnEvent e)
  {
    TargetSelectorUIBean ret = (TargetSelectorUIBean)e.getReturnValue();
    if (ret == null)
    {
      return;
    }

    // Get the target list
    List<TargetSelectorTarget> tgtList = ret.getSelectedTargets();
    if (tgtList == null)
      return;
    String lHost = null;
    boolean tgtChanged = false;
    TargetSelectorTarget tgt = tgtList.get(0);
    lHost = tgt.getTargetName();

    if (lHost != null)
    {
      RequestContext adfContext = RequestContext.getCurrentInstance();
      FacesContext.getCurrentInstance();

      // Save away the new host value
      RichInputText comp1 =
        (RichInputText)((UIComponent)e.getSource()).findComponent("id_host_input");
      if (comp1 != null)
      {
        // Setting the submitted value as well as the value makes the field render the new host,
        // because JSF shows a submitted value ahead of the component value; the partial target
        // then refreshes it.
        comp1.setSubmittedValue(lHost);
        comp1.setValue(lHost);
        adfContext.addPartialTarget(comp1);
      }
    }
  }

  /**
   * Closes the dialog without copying anything back, so the row keeps its earlier values.
   */
  public String configDetail_Cancel(ActionEvent action) throws Exception
  {
    AdfUtil.addScript("hideConfigDetailDialog();");
    return "";
  }

  /**
   * Sets the row index on this view; removeRow and configDetail read the index from the model
   * instead.
   */
  public void setRowNumberToBeRemoved(int m_rowNumberToBeRemoved)
  {
    this.m_rowNumberToBeRemoved = m_rowNumberToBeRemoved;
  }

  public int getRowNumberToBeRemoved()
  {
    return m_rowNumberToBeRemoved;
  }

  /**
   * Defaults to -1, an index that falls outside every range check.
   */
  int m_rowNumberToBeRemoved = -1;

  public ScaleOutClusterView()
  {
    super();
  }

  /**
   * Queues the client scrollIntoView script only when the new value is true.
   */
  public void scrollIntoView(ValueChangeEvent valueChangeEvent)
  {
    Boolean s = (Boolean)valueChangeEvent.getNewValue();
    if (s)
    {
      AdfUtil.addScript("scrollIntoView();");
    }
  }
  /**
   * Loaded once per instance during construction, after super() returns, using the inherited
   * locale; it supplies the SCALE_OUT_SUCCESS3 and SSH_NA texts.
   */
  private ResourceBundle m_bundle =
    ResourceBundle.getBundle("oracle.sysman.emfa.view.rsc.EMFAViewMsg", getLocale());
}
