/*
 * Static helpers for a JSF/ADF Faces patch-plan wizard. They evaluate and assign EL expressions,
 * search the component tree, queue components for partial refresh and send JavaScript to the
 * client. Several methods change one deployment option of a plan through EmPlanHandler.editPlan
 * and report the result in a message dialog. Others rebuild the unanswered-question list of a
 * DeploymentOptionsStep and then refresh its components. Plan details are built once, cached on
 * the PlanWizard, and missing subsets are fetched on demand. Each repository connection is opened
 * per call and closed in a finally block, while the static context fields are shared by every
 * caller in the JVM.
 */
package oracle.sysman.mos.patchauto.util;

import commonj.work.Work;
import commonj.work.WorkItem;
import commonj.work.WorkManager;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.lang.reflect.Constructor;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.el.ELContext;
import javax.el.ExpressionFactory;
import javax.el.ValueExpression;
import javax.faces.application.Application;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.naming.InitialContext;
import javax.servlet.ServletContext;

import oracle.adf.model.binding.DCIteratorBinding;
import oracle.adf.share.ADFContext;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.fragment.RichDynamicDeclarativeComponent;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.jbo.uicli.binding.JUCtrlHierBinding;
import oracle.mos.patch.exception.PatchBusinessException;
import oracle.mos.patch.model.entities.enums.PlanReturnCode;
import oracle.mos.patch.model.entities.enums.PlanStatus;
import oracle.mos.patch.model.entities.enums.PlanType;
import oracle.mos.patch.model.entities.plans.PatchPlan;
import oracle.mos.patch.model.entities.plans.PlanResult;
import oracle.mos.view.patch.backing.ui.taskflow.patch.plans.PlanWizard;
import oracle.mos.view.patch.backing.ui.taskflow.patch.plans.Step;
import oracle.sysman.emInternalSDK.core.patch.common.CredentialsOptionValue;
import oracle.sysman.emInternalSDK.core.patch.common.DeploymentOption;
import oracle.sysman.emInternalSDK.core.patch.common.FwkTargetCredentialRegionInfo;
import oracle.sysman.emInternalSDK.core.patch.common.FwkTargetCredentialTableRow;
import oracle.sysman.emInternalSDK.core.patch.common.Option;
import oracle.sysman.emInternalSDK.core.patch.common.OptionValue;
import oracle.sysman.emInternalSDK.core.patch.common.PCHelper;
import oracle.sysman.emInternalSDK.core.patch.common.Patch;
import oracle.sysman.emInternalSDK.core.patch.common.Target;
import oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployer;
import oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployerManager;
import oracle.sysman.emInternalSDK.core.patch.exception.PatchingCentralFwkException;
import oracle.sysman.emInternalSDK.core.patch.util.PAUtils;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.auth.InvalidEMUserException;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emmos.patchauto.handlers.EmPlanHandler;
import oracle.sysman.mos.patchauto.bean.model.deploymentOptions.DeploymentOptionsStep;
import oracle.sysman.mos.patchauto.exadata.util.TargetPatchUtil;
import oracle.sysman.mos.patchauto.model.context.EditDeployablePlanContext;
import oracle.sysman.mos.patchauto.model.entities.DeployablePlanDetails;
import oracle.sysman.mos.patchauto.model.entities.UnAnsweredQuestion;
import oracle.sysman.mos.patchauto.model.enums.DeployablePlanSubsetType;
import oracle.sysman.mos.patchauto.model.results.DeployablePlanDetailsResult;
import oracle.sysman.mos.patchauto.rb.RbName;
import oracle.sysman.mos.patchauto.uifwk.parsers.DeploymentOptionWrapperFactory;
import oracle.sysman.mos.patchauto.uifwk.parsers.HowToPatchGIRACWrapper;
import oracle.sysman.mos.patchauto.uifwk.parsers.UIDeploymentOptionParser;
import oracle.sysman.mos.patchauto.uifwk.parsers.WhatToPatchWrapper;

import org.apache.myfaces.trinidad.model.CollectionModel;
import org.apache.myfaces.trinidad.render.ExtendedRenderKitService;
import org.apache.myfaces.trinidad.util.Service;

/**
 * Utility class for ADF.
 * 
 */
public class ADFUtil
{
  /**
   * Replaced with a new EmPlanHandler at the start of each updateDeploymentOptions variant before
   * it is used.
   */
  private static EmPlanHandler handler;

  /**
   * This field and the two after it are only stored and returned through their setters and
   * getters; no other method here reads them.
   */
  private static AdfFacesContext adfFacesCtx;

  private static FacesContext facesCtx;

  private static ADFContext adfCtx;

  /**
   * Fallback page-flow scope used by updatePageFlowScopeMap when ADFContext.getCurrent() throws;
   * set by callers through setPageFlowScopeMap.
   */
  private static Map<String, Object> pageFlowScopeMap;

  private static final Logger LOGGER =
    Logger.getLogger(ADFUtil.class);

  public static final String TEMPLATE_DEF_EXA_INLINE_MSG_ID =
    "inlineMsgExa2";

  /**
   * Region id passed to every AdfUtil.showMessageDialog call in this class, so all dialogs raised
   * here use the same inline message area.
   */
  public static final String TEMPLATE_DEF_EXA_INLINE_MSG_ID_WITH_PREFIX =
    "emT:inlineMsgParentLayout";


  /**
   * Evaluates expr, which must be full EL syntax such as "#{bean.prop}", against the given
   * context; EL coerces the result to returnType.
   */
  public static Object getValueObject(String expr, Class returnType, FacesContext fc)
  {
    ELContext elctx = fc.getELContext();

    ExpressionFactory elFactory =
      fc.getApplication().getExpressionFactory();
    ValueExpression valueExpr =
      elFactory.createValueExpression(elctx, expr, returnType);

    return valueExpr.getValue(elctx);
  }

  /**
   * Reloads a table's rows. The table value must be a CollectionModel whose wrapped data is a
   * JUCtrlHierBinding, otherwise the casts throw ClassCastException.
   */
  public static void clearTable(RichTable _table)
  {
    CollectionModel _tableModel = (CollectionModel)_table.getValue();
    JUCtrlHierBinding _adfTableBinding =
      (JUCtrlHierBinding)_tableModel.getWrappedData();
    DCIteratorBinding _tableIteratorBinding =
      _adfTableBinding.getDCIteratorBinding();

    // Re-running the view object query refreshes the iterator's rows from the data source.
    _tableIteratorBinding.getViewObject().executeQuery();
    // Without this partial target the browser would keep showing the old rows after the query
    // re-runs.
    AdfFacesContext.getCurrentInstance().addPartialTarget(_table);
  }

  /**
   * componentName is a bare EL path that gets wrapped, so "bean.comp" becomes "#{bean.comp}"; the
   * cast fails if the expression resolves to another component type.
   */
  public static RichDynamicDeclarativeComponent getDeclComponent(String componentName)
  {
    RichDynamicDeclarativeComponent comp =
      (RichDynamicDeclarativeComponent)getValueObject("#{" + componentName +
                                                      "}",
                                                      RichDynamicDeclarativeComponent.class);
    return comp;
  }

  /**
   * Same as the three-argument overload, but it uses FacesContext.getCurrentInstance(), so it only
   * works during a faces request.
   */
  public static Object getValueObject(String expr, Class returnType)
  {
    FacesContext fc = FacesContext.getCurrentInstance();
    ELContext elctx = fc.getELContext();
    ExpressionFactory elFactory =
      fc.getApplication().getExpressionFactory();
    ValueExpression valueExpr =
      elFactory.createValueExpression(elctx, expr, returnType);
    return valueExpr.getValue(elctx);
  }

  /**
   * Writes newValue through an EL expression, but only when the type behind the expression accepts
   * it; otherwise the call does nothing and reports nothing.
   */
  public static void setExpressionValue(String expression, Object newValue)
  {
    FacesContext facesContext = FacesContext.getCurrentInstance();
    Application app = facesContext.getApplication();
    ExpressionFactory elFactory = app.getExpressionFactory();
    ELContext elContext = facesContext.getELContext();
    ValueExpression valueExp =
      elFactory.createValueExpression(elContext, expression, Object.class);

    // The type check needs the resolved type of the target property. A null newValue is written
    // only when that type is primitive, because isInstance(null) is false.
    Class bindClass = valueExp.getType(elContext);
    if (bindClass.isPrimitive() || bindClass.isInstance(newValue))
    {
      valueExp.setValue(elContext, newValue);
    }
  }

  /**
   * Resolves the declarative component through EL, then searches it depth-first for childId;
   * returns null when either the component or the child is absent.
   */
  public static UIComponent findDeclCompChild(String declComponentName,
                                              String childId)
  {
    UIComponent childUIC = null;

    RichDynamicDeclarativeComponent rddc =
      getDeclComponent(declComponentName);

    if (rddc != null)
    {
      childUIC = findComponent(rddc, childId);
    }

    return childUIC;
  }

  /**
   * Searches an already resolved declarative component; a null component yields null instead of an
   * exception.
   */
  public static UIComponent findDeclCompChild(RichDynamicDeclarativeComponent comp,
                                              String childId)
  {
    UIComponent childUIC = null;

    if (comp != null)
    {
      childUIC = findComponent(comp, childId);
    }

    return childUIC;
  }

  /**
   * Depth-first search by exact, case-sensitive component id (not client id). base is tested
   * first, then each facet and child in getFacetsAndChildren order, and the first match is
   * returned; null when nothing matches.
   */
  public static UIComponent findComponent(UIComponent base, String id)
  {
    if (id.equals(base.getId()))
    {
      return base;
    }

    UIComponent children = null;
    UIComponent result = null;
    Iterator childrens = base.getFacetsAndChildren();
    // The loop ends as soon as a direct child or a nested descendant matches, so later siblings
    // are not visited.
    while (childrens.hasNext() && (result == null))
    {
      children = (UIComponent)childrens.next();
      if (id.equals(children.getId()))
      {
        result = children;
        break;
      }
      result = findComponent(children, id);
      if (result != null)
      {
        break;
      }
    }

    return result;
  }

  /**
   * Gets the UI wrapper for one deployment option of a plan. Any failure, including the cast, is
   * logged and gives null, so callers must check for null.
   */
  public static UIDeploymentOptionParser getUiParser(String optionName,
                                                     String planGuid)
  {
    UIDeploymentOptionParser uiParser = null;
    try
    {
      uiParser =
          (UIDeploymentOptionParser)DeploymentOptionWrapperFactory.getDOWrapper(optionName,
                                                                                planGuid);
    }
    catch (Exception e)
    {
      String message =
        ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "FETCH_PARSER_EXCEPTION", null) + e.getMessage();
      LOGGER.log(Level.SEVERE, message, e);
    }
    return uiParser;
  }

  /**
   * Same as the two-argument overload, but the factory is also given the plan type.
   */
  public static UIDeploymentOptionParser getUiParser(String optionName,
                                                     String planGuid,
                                                     PlanType planType)
  {
    UIDeploymentOptionParser uiParser = null;
    try
    {
      uiParser =
          (UIDeploymentOptionParser)DeploymentOptionWrapperFactory.getDOWrapper(optionName,
                                                                                planGuid,
                                                                                planType);
    }
    catch (Exception e)
    {
      String message =
        ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "FETCH_PARSER_EXCEPTION", null) + e.getMessage();
      LOGGER.log(Level.SEVERE, message, e);
    }
    return uiParser;
  }


  /**
   * Queues one child of a declarative component for partial refresh, and only when that child is
   * found by id.
   */
  public static void addPartialTarget(String declarativeComponentName,
                                      String targetId)
  {
    RichDynamicDeclarativeComponent declarativeComp =
      getDeclComponent(declarativeComponentName);
    UIComponent uiComp = findComponent(declarativeComp, targetId);
    AdfFacesContext adfCtx = AdfFacesContext.getCurrentInstance();

    if (uiComp != null)
    {
      adfCtx.addPartialTarget(uiComp);
    }

  }

  /**
   * The script is added to the current response through the render kit service and runs in the
   * browser when that response is processed.
   */
  public static void writeJavaScriptToClient(String script)
  {
    FacesContext fctx = FacesContext.getCurrentInstance();
    ExtendedRenderKitService erks = null;

    erks =
        Service.getRenderKitService(fctx, ExtendedRenderKitService.class);
    erks.addScript(fctx, script);
  }

  /**
   * Rebuilds the credential questions on the step. Questions of other types are copied over;
   * credential questions are generated again from every region's table rows, unless the plan has
   * already succeeded. The result is then stored on the step and the affected components are
   * queued for refresh.
   */
  public static void refreshFwkCredentialsUnanswered(DeploymentOptionsStep step,
                                                     List<FwkTargetCredentialRegionInfo> listTargetCredentialRegInfo,
                                                     DeploymentOption deplOpt,
                                                     CredentialsOptionValue parser,
                                                     String valOptName)
  {

    // Previous values of unanswered data
    List<UnAnsweredQuestion> oldList = step.getUnansweredList();

    // New list of unanswered values
    List<UnAnsweredQuestion> newList = new ArrayList<UnAnsweredQuestion>();

    // Delete unanswered values for previous data
    for (UnAnsweredQuestion question : oldList)
    {
      // The case-insensitive compare is done from the constant side, so a question with a null
      // type is kept rather than failing.
      if (!UnAnsweredQuestion.CREDENTIAL.equalsIgnoreCase(question.getQuestionType()))
      {
        newList.add(question);
      }
    }

    try
    {
      // Plans in DEPLOY_SUCCESS, PRE_DEPLOY_SUCCESS or SWITCH_BACK_SUCCESS get no new credential
      // questions, so the list ends up with all credential questions removed.
      if (step.getPlanDetails().getPlanStatus() != PlanStatus.DEPLOY_SUCCESS &&
          step.getPlanDetails().getPlanStatus() !=
          PlanStatus.PRE_DEPLOY_SUCCESS &&
          step.getPlanDetails().getPlanStatus() !=
          PlanStatus.SWITCH_BACK_SUCCESS)
      {
        // Populate unanswerd remaining list

        for (FwkTargetCredentialRegionInfo region : listTargetCredentialRegInfo)
        {
          // Each region adds its rows' unanswered credentials into the same newList; the final
          // argument is null here, where getUnAnsweredQuestions passes a scratch map.
          step.populateFwkCredentialsUnansweredData(newList,
                                                    region.getTgtCredentialListRows(),
                                                    deplOpt, parser, valOptName,
                                                    null);
        }
      }
    }
    catch (Exception ex)
    {
      // Execution continues after the dialog, so newList, with whatever was gathered before the
      // failure, is still saved to the step below.
      String message =
        ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "ERROR_GET_UNANSWERED", null);

      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message,
                                true, TEMPLATE_DEF_EXA_INLINE_MSG_ID_WITH_PREFIX);
      LOGGER.log(Level.SEVERE, message, ex);
    }

    // Set the new list of unanswered values into
    // deployment option step
    step.setUnansweredList(newList);

    // Add all unanswered components to the refresh list
    if (!step.getUnansweredList().isEmpty())
    {
      // The text components are refreshed only when at least one question remains; null entries
      // are skipped.
      for (UIComponent comp : step.getUnansweredTxtCompList())
      {
        if (comp != null)
        {
          AdfFacesContext.getCurrentInstance().addPartialTarget(comp);
        }
      }
    }
    // Add the deployment stable summary to the refresh list
    AdfFacesContext.getCurrentInstance().addPartialTarget(step.getDeplOptsSummaryComp());
  }

  /**
   * Same rebuild-and-refresh flow as refreshFwkCredentialsUnanswered, but for questions of type
   * WHAT_TO_PATCH; the parser's runtime class decides which populate method adds the new ones.
   */
  public static void refreshWhatToPatchUnanswered(OptionValue parser,
                                                  DeploymentOptionsStep step,
                                                  String valOptName)
  {

    // Previous values of unanswered data
    List<UnAnsweredQuestion> oldList = step.getUnansweredList();

    // New list of unanswered values
    List<UnAnsweredQuestion> newList = new ArrayList<UnAnsweredQuestion>();

    final String WHAT_TO_PATCH = "WHAT_TO_PATCH";

    // Delete unanswered values for previous data
    for (UnAnsweredQuestion question : oldList)
    {
      // Only WHAT_TO_PATCH questions are dropped, compared ignoring case; credential and other
      // questions carry over unchanged.
      if (!question.getQuestionType().equalsIgnoreCase(UnAnsweredQuestion.WHAT_TO_PATCH))
      {
        newList.add(question);
      }
    }

    try
    {
      // Populate unanswered remaining list
      if (parser instanceof WhatToPatchWrapper)
      {
        // Both branches add to newList. A parser of any other class adds nothing, which leaves the
        // list without its WHAT_TO_PATCH entries.
        step.populateWhatToPatchUnansweredData(newList, parser, valOptName,
                                               null);
      }
      else if (parser instanceof HowToPatchGIRACWrapper)
      {
        step.populateHowtoPatchUnansweredData(newList, parser, valOptName,
                                              null);
      }
    }
    catch (Exception ex)
    {
      // As in the credential refresh, the error is reported and the partially built list is still
      // stored.
      String message =
        ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "ERROR_GET_UNANSWERED", null);
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message,
                                true, TEMPLATE_DEF_EXA_INLINE_MSG_ID_WITH_PREFIX);
      LOGGER.log(Level.SEVERE, message, ex);
    }

    // Set the new list of unanswered values into
    // deployment option step
    step.setUnansweredList(newList);

    // Add all unanswered components to the refresh list
    if (!step.getUnansweredList().isEmpty())
    {
      for (UIComponent comp : step.getUnansweredTxtCompList())
      {
        if (comp != null)
        {
          AdfFacesContext.getCurrentInstance().addPartialTarget(comp);
        }
      }
    }
    // Add the deployment stable summary to the refresh list
    AdfFacesContext.getCurrentInstance().addPartialTarget(step.getDeplOptsSummaryComp());
  }

  public static void resetUnansweredStyle(String compId)
  {
    StringBuilder script = new StringBuilder();
    // compId is placed verbatim between single quotes, so "pt1:it2" produces
    // setFocus('pt1:it2','white') for the client.
    script.append("setFocus('" + compId + "','white')");
    writeJavaScriptToClient(script.toString());
  }

  /**
   * Looks in the common options first and then in the custom options, and returns the first option
   * whose name equals optionName exactly, or null. Both lists must be non-null because addAll
   * rejects null.
   */
  public static Option getOption(DeploymentOption deplOpt, String optionName)
    throws InvalidEMUserException, SQLException, PatchBusinessException
  {

    Option requiredOption = null;

    List<Option> commonOpts;
    List<Option> customOpts;

    commonOpts = deplOpt.getCommonOptions();
    customOpts = deplOpt.getCustomOptions();

    List<Option> tmpList = new ArrayList<Option>();
    tmpList.addAll(commonOpts);
    tmpList.addAll(customOpts);

    for (Option opt : tmpList)
    {
      if (opt.getName().equals(optionName))
      {
        requiredOption = opt;
        break;
      }
    }

    return requiredOption;
  }

  /**
   * Fetches the plan's current DEPLOYMENT_OPTIONS for a PATCH plan, sets one option's value and
   * sends the whole option set back through editPlan. Returns true only when the return code is
   * SUCCESS; a null result gives false with no dialog.
   */
  public static boolean updateDeploymentOptions(String planGuid,
                                                String planName,
                                                String optionName,
                                                String newValue)
  {
    PlanResult editPlanResult = null;
    boolean success = false;

    try
    {
      handler = new EmPlanHandler();

      // Create Edit Plan Context
      EditDeployablePlanContext editPlanContext =
        new EditDeployablePlanContext();
      editPlanContext.setPlanId(planGuid);

      DeployablePlanDetails deplDetails = new DeployablePlanDetails();
      DeployablePlanDetailsResult result =
        handler.getDeployablePlanDetails(planGuid,
                                         DeployablePlanSubsetType.DEPLOYMENT_OPTIONS,
                                         PlanType.PATCH);
      DeploymentOption deplOpt =
        result.getDeployablePlanDetails().getDeploymentOptions();
      // If no option has this name, opt is null, and the NullPointerException on the next line is
      // handled by the catch block below like any other failure.
      Option opt = getOption(deplOpt, optionName);
      opt.setValue(newValue);

      deplDetails.setDeploymentOptions(deplOpt);
      editPlanContext.setDeplDetails(deplDetails);

      // Perform plan edit operation
      editPlanResult = handler.editPlan(editPlanContext);

      // Display error message in case of any failure
      if (editPlanResult != null)
      {
        // Something went wrong
        if (editPlanResult.getReturnCode() != PlanReturnCode.SUCCESS)
        {
          success = false;
          String[] msgArgs1 = { planName };
          String msgCtrmsg1 = null;
          // A non-empty message from the server takes priority; otherwise the return code's bundle
          // key is formatted with the plan name as argument {0}.
          if (editPlanResult.getMessage() != null && !editPlanResult.getMessage().isEmpty())
          {
            msgCtrmsg1 = editPlanResult.getMessage();
          }
          else
          {
            msgCtrmsg1 =
                ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, editPlanResult.getReturnCode().getBundleKey(),
                                              msgArgs1);
          }
          AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, msgCtrmsg1,
                                    msgCtrmsg1, true,
                                    TEMPLATE_DEF_EXA_INLINE_MSG_ID_WITH_PREFIX);

        }
        else
        {
          success = true;
          String[] msgArgs2 = { planName };
          String msgCtrmsg2 =
            ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.plans.wizard.plan_updated.label",
                                          msgArgs2);
          // Read from the locally edited deplOpt, not fetched again. If the option just set was
          // isTargetMaintMode with value "true" (exact case), no confirmation dialog appears.
          Option options = getOption(deplOpt, "isTargetMaintMode");
          if (options == null || !Boolean.toString(Boolean.TRUE).equals(options.getValue()))
          {
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, msgCtrmsg2,
                                    msgCtrmsg2, true,
                                    TEMPLATE_DEF_EXA_INLINE_MSG_ID_WITH_PREFIX);
          }
        }
      }
    }
    catch (Exception e)
    {
      // Any exception, from the fetch, lookup or edit, is logged and shown as one generic error
      // naming the plan, and the method returns false.
      String[] msgArgs =
      { planName };
      String msgCtrmsg =
          ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.deploymentOptions.updateDeploymentOptions",
                                        msgArgs);
      LOGGER.log(Level.SEVERE, msgCtrmsg + e.getMessage(), e);
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, msgCtrmsg, msgCtrmsg,
                                true,
                                TEMPLATE_DEF_EXA_INLINE_MSG_ID_WITH_PREFIX);
    }
    return success;
  }


  /**
   * Variant that uses the caller's DeploymentOption. When opt is null it is looked up in deplOpt
   * by optionName, and the option object is changed in place, so the caller's instance holds
   * newValue afterwards.
   */
  public static boolean updateDeploymentOptions(String planGuid,
                                                DeploymentOption deplOpt,
                                                Option opt, String planName,
                                                String optionName,
                                                String newValue)
  {
    PlanResult editPlanResult = null;
    boolean success = false;

    try
    {
      handler = new EmPlanHandler();

      EditDeployablePlanContext editPlanContext =
        new EditDeployablePlanContext();
      editPlanContext.setPlanId(planGuid);

      DeployablePlanDetails deplDetails = new DeployablePlanDetails();

      if (opt == null)
      {
        opt = getOption(deplOpt, optionName);
      }

      opt.setValue(newValue);

      deplDetails.setDeploymentOptions(deplOpt);
      editPlanContext.setDeplDetails(deplDetails);
      // Perform plan edit operation
      editPlanResult = handler.editPlan(editPlanContext);

      // Display error message in case of any failure
      if (editPlanResult != null)
      {
        // Something went wrong
        if (editPlanResult.getReturnCode() != PlanReturnCode.SUCCESS)
        {
          // Unlike the first variant, the error text always comes from the return code's bundle
          // key and ignores any message from the server.
          success = false;
          String[] msgArgs1 = { planName };
          String msgCtrmsg1 =
            ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, editPlanResult.getReturnCode().getBundleKey(),
                                          msgArgs1);
          AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, msgCtrmsg1,
                                    msgCtrmsg1, true,
                                    TEMPLATE_DEF_EXA_INLINE_MSG_ID_WITH_PREFIX);
        }
        else
        {
          success = true;
          String[] msgArgs2 = { planName };
          String msgCtrmsg2 =
            ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.plans.wizard.plan_updated.label",
                                          msgArgs2);
          // After a successful edit, the options are fetched again from the server to read
          // isTargetMaintMode. Here the compare ignores case, so "TRUE" also suppresses the
          // confirmation.
          DeployablePlanDetailsResult result =
            handler.getDeployablePlanDetails(planGuid,
                                             DeployablePlanSubsetType.DEPLOYMENT_OPTIONS,
                                             PlanType.PATCH);
          DeploymentOption deplOption =
            result.getDeployablePlanDetails().getDeploymentOptions();
          Option option = getOption(deplOption, "isTargetMaintMode");
          if (option == null || !Boolean.toString(Boolean.TRUE).equalsIgnoreCase(option.getValue()))
          {
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, msgCtrmsg2,
                                    msgCtrmsg2, true,
                                    TEMPLATE_DEF_EXA_INLINE_MSG_ID_WITH_PREFIX);
          }
        }
      }
    }
    catch (Exception e)
    {
      String[] msgArgs =
      { planName };
      String msgCtrmsg =
          ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.deploymentOptions.updateDeploymentOptions",
                                        msgArgs);
      LOGGER.log(Level.SEVERE, msgCtrmsg + e.getMessage(), e);
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, msgCtrmsg, msgCtrmsg,
                                true,
                                TEMPLATE_DEF_EXA_INLINE_MSG_ID_WITH_PREFIX);
    }
    return success;

  }

  /**
   * Sends a DeploymentOption that holds no common options and a single custom option built from
   * the arguments, with no prior fetch. The enabled and rendered flags go into that option's
   * constructor.
   */
  public static boolean updateDeploymentOptionsFast(String planGuid,
                                                    String planName,
                                                    String optionName,
                                                    String newValue,
                                                    boolean enabled,
                                                    boolean rendered)
  {
    PlanResult editPlanResult = null;
    boolean success = false;

    List<Option> commonOpts = new ArrayList<Option>();
    List<Option> custOpts = new ArrayList<Option>();

    Option cloneAndPatchOpt =
      new Option(optionName, newValue, enabled, rendered);
    custOpts.add(cloneAndPatchOpt);

    DeploymentOption deplOpt =
      new DeploymentOption(commonOpts, custOpts);

    try
    {
      handler = new EmPlanHandler();

      EditDeployablePlanContext editPlanContext =
        new EditDeployablePlanContext();
      editPlanContext.setPlanId(planGuid);

      DeployablePlanDetails deplDetails = new DeployablePlanDetails();
      deplDetails.setDeploymentOptions(deplOpt);
      editPlanContext.setDeplDetails(deplDetails);
      // Perform plan edit operation
      editPlanResult = handler.editPlan(editPlanContext);

      // Display error message in case of any failure
      if (editPlanResult != null)
      {
        // Something went wrong
        if (editPlanResult.getReturnCode() != PlanReturnCode.SUCCESS)
        {
          success = false;
          String[] msgArgs1 = { planName };
          String msgCtrmsg1 =
            ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, editPlanResult.getReturnCode().getBundleKey(),
                                          msgArgs1);
          AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, msgCtrmsg1,
                                    msgCtrmsg1, true,
                                    TEMPLATE_DEF_EXA_INLINE_MSG_ID_WITH_PREFIX);
        }
        else
        {
          success = true;
          String[] msgArgs2 = { planName };
          String msgCtrmsg2 =
            ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.plans.wizard.plan_updated.label",
                                          msgArgs2);
          DeployablePlanDetailsResult result =
            handler.getDeployablePlanDetails(planGuid,
                                             DeployablePlanSubsetType.DEPLOYMENT_OPTIONS,
                                             PlanType.PATCH);
          DeploymentOption deplOption =
            result.getDeployablePlanDetails().getDeploymentOptions();
          Option option = getOption(deplOption, "isTargetMaintMode");
          // Re-fetched as in the previous variant, but compared with case-sensitive equals, so
          // only "true" suppresses the confirmation.
          if (option == null || !Boolean.toString(Boolean.TRUE).equals(option.getValue()))
          {
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, msgCtrmsg2,
                                      msgCtrmsg2, true,
                                      TEMPLATE_DEF_EXA_INLINE_MSG_ID_WITH_PREFIX);
          }
        }
      }
    }
    catch (Exception e)
    {
      String[] msgArgs =
      { planName };
      String msgCtrmsg =
          ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.deploymentOptions.updateDeploymentOptions",
                                        msgArgs);
      LOGGER.log(Level.SEVERE, msgCtrmsg + e.getMessage(), e);
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, msgCtrmsg, msgCtrmsg,
                                true,
                                TEMPLATE_DEF_EXA_INLINE_MSG_ID_WITH_PREFIX);
    }
    return success;
  }

  /**
   * Creates a bean by reflection and schedules it as background work. beanClassName must have a
   * public constructor (Step, String, String, List) and must implement commonj Work. Returns the
   * WorkItem, or null after printing the stack trace when anything fails.
   */
  public static WorkItem initializeBeans(Step step,
                                         Map<String, Object> beanBundle,
                                         WorkManager wm, String beanName,
                                         String beanClassName,
                                         String compId, String optionName,
                                         List<String> affectedUiComponents)
  {
    Object beanInstance = null;
    WorkItem thread = null;
    try
    {
      if (beanBundle == null)
      {
        // A map created here is never returned to the caller, so the registrations below are lost
        // when null is passed.
        beanBundle = new HashMap<String, Object>();
      }

      Class locationBeanClass = Class.forName(beanClassName);

      Class[] argsClass =
      { Step.class, String.class, String.class, List.class };

      try
      {
        Object[] arguments =
        { step, compId, optionName, affectedUiComponents };
        Constructor argsConstructor =
          locationBeanClass.getConstructor(argsClass);

        beanInstance = argsConstructor.newInstance(arguments);

        // The bean is stored under both keys; the compId key is the one
        // reloadAffectedUisFromParent uses to find it later.
        beanBundle.put(beanName, beanInstance);
        beanBundle.put(compId, beanInstance);

        // Registration happens before scheduling, so the bean stays in the bundle even if schedule
        // throws.
        thread = wm.schedule((Work)beanInstance);
      }
      catch (Exception ex)
      {
        ex.printStackTrace();
      }
    }
    catch (Exception cnf)
    {
      cnf.printStackTrace();
    }

    return thread;
  }

  /**
   * For each affected component id, takes the bean registered under that id and invokes its public
   * method named reloadUi with no arguments.
   */
  public static void reloadAffectedUisFromParent(Map<String, Object> beanBundle,
                                                 List<String> _affectedUiComponents)
  {
    // The whole loop is inside one try, so the first failure stops processing of every remaining
    // id. This includes an id with no bean, which gives a NullPointerException.
    try
    {
      if (_affectedUiComponents != null &&
          _affectedUiComponents.size() != 0)
      {
        for (String affectedCompId : _affectedUiComponents)
        {
          Object beanInstance = beanBundle.get(affectedCompId);
          Object[] arguments = new Object[0];
          BeanInfo beanInfo =
            Introspector.getBeanInfo(beanInstance.getClass());
          MethodDescriptor[] descriptors =
            beanInfo.getMethodDescriptors();

          for (MethodDescriptor descriptor : descriptors)
          {
            // The first descriptor named reloadUi is invoked with an empty argument array, so that
            // method must take no parameters or the invoke call throws.
            if (descriptor.getName().equals("reloadUi"))
            {
              descriptor.getMethod().invoke(beanInstance, arguments);

              LOGGER.log(Level.INFO, "Invoked reloadUi for " +
                         affectedCompId + "-" + beanInstance);
              break;
            }
          }
        }
      }
    }
    catch (Exception cnf)
    {
      cnf.printStackTrace();
    }
  }

  // Get the ServletContext
  public static ServletContext getServletContext()
  {
    // The cast assumes the application runs in a servlet container; any other external context
    // type throws ClassCastException.
    FacesContext ctx = FacesContext.getCurrentInstance();
    ServletContext servletContext =
      (ServletContext)ctx.getExternalContext().getContext();
    return servletContext;
  }

  // Get unanswered question specific to
  // current table row and question type
  public static UnAnsweredQuestion getUnQuestion(List<UnAnsweredQuestion> unansweredList,
                                                 String targetName,
                                                 String questionType,
                                                 String credentialType,
                                                 CredentialsOptionValue.CredentialMode mode)
  {
    // Returns the first question whose type and target name both equal the arguments, ignoring
    // case, or null if none does. Both strings must be non-null.
    for (UnAnsweredQuestion question : unansweredList)
    {
      if (questionType.equalsIgnoreCase(question.getQuestionType()) &&
          (targetName.equalsIgnoreCase(question.getTargetName())))
      {
        return question;
      }
    }
    return null;
  }

  public static String getClientId(String declComponentName, String childId)
  {
    // Gives the full client id, including naming-container prefixes, of a child of a declarative
    // component, or null when it cannot be found.
    UIComponent uiComp = findDeclCompChild(declComponentName, childId);
    if (uiComp != null)
    {
      return uiComp.getClientId(FacesContext.getCurrentInstance());
    }
    return null;
  }

  // for setting Locale to ResouceBundleUtil
  public static void setLocaleToResourceBundle()
  {
    // The JVM default locale is the fallback outside a faces request or before a view root exists;
    // otherwise the view root's locale is used.
    Locale locale = Locale.getDefault();
    if (FacesContext.getCurrentInstance() != null &&
        FacesContext.getCurrentInstance().getViewRoot() != null)
    {
      locale = FacesContext.getCurrentInstance().getViewRoot().getLocale();
    }
    ResourceBundleUtil.setLocale(locale);
  }

  public static WorkManager getWorkManager()
  {
    WorkManager wm = null;
    InitialContext ic = null;
    try
    {
      ic = new InitialContext();
      // JNDI lookup of the container-managed work manager. Any naming failure is logged and null
      // is returned.
      wm =
          (WorkManager)ic.lookup("java:comp/env/wm/EMWorkManager");
    }
    catch (Exception e)
    {
      LOGGER.log(Level.SEVERE, e.getMessage(), e);
    }
    return wm;
  }

  /**
   * Stores the context in a static field that is shared by all threads; getFacesCtx returns
   * whatever was last set.
   */
  public static void setFacesCtx(FacesContext facesCtx)
  {
    ADFUtil.facesCtx = facesCtx;
  }

  /**
   * Foreground shortcut that passes false for bBackgroundRequest.
   */
  public static DeployablePlanDetails getDeployablePlanDetails(EmPlanHandler handler,
                                                               PlanWizard planWizard,
                                                               DeployablePlanSubsetType subsetType) throws PatchBusinessException, PatchingCentralFwkException
  {
    return getDeployablePlanDetails(handler, planWizard, subsetType, false);
  }

  /**
   * Returns the wizard's cached plan details and makes sure the requested subset is loaded. Each
   * branch asks the handler for that subset only when it is still missing, so repeat calls do not
   * fetch again. A subset type not listed below is returned as it is.
   */
  public static DeployablePlanDetails getDeployablePlanDetails(EmPlanHandler handler,
                                                               PlanWizard planWizard,
                                                               DeployablePlanSubsetType subsetType,
                                                               boolean bBackgroundRequest) throws PatchBusinessException, PatchingCentralFwkException
  {
    try
    {
      DeployablePlanDetails deployablePlanDetails =
        getDeployablePlanDetails(handler, planWizard, bBackgroundRequest);

      //now check if deplDetails is proper or not, if wrong, then fetch it
      if (DeployablePlanSubsetType.DEPLOYMENT_OPTIONS.equals(subsetType))
      {
        if (deployablePlanDetails.getDeploymentOptions() == null)
        {

          // The handler is given the cached details object and its return value is ignored; the
          // cached object is what this method returns.
          handler.getDeployablePlanDetails(deployablePlanDetails,
                                           DeployablePlanSubsetType.DEPLOYMENT_OPTIONS,
                                           planWizard.getPlanDetails().getPlanType(),
                                           bBackgroundRequest);
        }
      }
      else if (DeployablePlanSubsetType.TARGET_CREDENTIALS.equals(subsetType))
      {
        // An empty region list counts as missing, so a plan with no credential regions fetches
        // this subset again on every call.
        if (deployablePlanDetails.getListTargetCrdentialRegInfo() == null ||
            deployablePlanDetails.getListTargetCrdentialRegInfo().size() == 0)
        {
          handler.getDeployablePlanDetails(deployablePlanDetails,
                                           DeployablePlanSubsetType.TARGET_CREDENTIALS,
                                           planWizard.getPlanDetails().getPlanType(),
                                           bBackgroundRequest);
        }
      }
      else if (DeployablePlanSubsetType.DEPLOYMENT_INFO.equals(subsetType))
      {
        if (deployablePlanDetails.getDeploymentInfo() == null)
        {
          handler.getDeployablePlanDetails(deployablePlanDetails,
                                           DeployablePlanSubsetType.DEPLOYMENT_INFO,
                                           planWizard.getPlanDetails().getPlanType(),
                                           bBackgroundRequest);
        }
      }
      else if (DeployablePlanSubsetType.PLAN_PRIVS.equals(subsetType))
      {
        if (deployablePlanDetails.getPlanPrivileges() == null)
        {
          handler.getDeployablePlanDetails(deployablePlanDetails,
                                           DeployablePlanSubsetType.PLAN_PRIVS,
                                           planWizard.getPlanDetails().getPlanType(),
                                           bBackgroundRequest);
        }
      }
      else if (DeployablePlanSubsetType.IMPACTED_TARGETS.equals(subsetType))
      {
        if (deployablePlanDetails.getImpactedTargets() == null)
        {
          handler.getDeployablePlanDetails(deployablePlanDetails,
                                           DeployablePlanSubsetType.IMPACTED_TARGETS,
                                           planWizard.getPlanDetails().getPlanType(),
                                           bBackgroundRequest);
        }
      }
      else if (DeployablePlanSubsetType.BACKUP_TARGETS.equals(subsetType))
      {
        if (deployablePlanDetails.getBackupTargets() == null)
        {
          handler.getDeployablePlanDetails(deployablePlanDetails,
                                           DeployablePlanSubsetType.BACKUP_TARGETS,
                                           planWizard.getPlanDetails().getPlanType(),
                                           bBackgroundRequest);
        }
      }
      else if (DeployablePlanSubsetType.DEPLOYMENT_TIP.equals(subsetType))
      {
        // Deployment tips are taken from the cached PlanDeployer itself, with no call to the
        // handler.
        if (deployablePlanDetails.getDeploymentTip() == null)
        {
          PlanDeployer planDepl =
            deployablePlanDetails.getPlanDeployer();
          deployablePlanDetails.setDeploymentTip(planDepl.getDeploymentTips());
        }
      }
      // return proper deplDetails
      return deployablePlanDetails;
    }
    catch (PatchingCentralFwkException pce)
    {
      // Both exception types are thrown again with the same message and the original kept as the
      // cause.
      throw new PatchingCentralFwkException(pce.getMessage(), pce);
    }
    catch (PatchBusinessException pbe)
    {
      throw new PatchBusinessException(pbe.getMessage(), pbe);
    }
  }

  /**
   * Foreground shortcut that passes false for bBackgroundRequest.
   */
  public static DeployablePlanDetails getDeployablePlanDetails(EmPlanHandler handler,
                                                               PlanWizard planWizard) throws PatchBusinessException
  {
    return getDeployablePlanDetails(handler, planWizard, false);
  }

  /**
   * Builds the wizard's plan details on first use and caches them on the wizard; later calls
   * return the cached object. A null wizard yields null.
   */
  public static DeployablePlanDetails getDeployablePlanDetails(EmPlanHandler handler,
                                                               PlanWizard planWizard,
                                                               boolean bBackgroundRequest) throws PatchBusinessException
  {
    if (planWizard != null)
    {
      //check if planWizard is YET to be defined or not
      if (planWizard.getDeployablePlanDetails() == null)
      {
        Connection conn = null;
        try
        {
          // bBackgroundRequest is passed to ConnectionUtils.getRepositoryConnection unchanged.
          conn =
              ConnectionUtils.getRepositoryConnection(bBackgroundRequest);
          //build deployablePlanDetails for planWizard here

          //FIRST retrieved patch-target mapping info
          List<PatchPlan> patchList =
            planWizard.getPlanDetails().getPatchList();

          //now this existingTargetToPatch info to fetch deplDetail to be set to planWizard
          Map<Target, List<Patch>> existingTargetToPatch = null;


          PlanDeployer planDeployer = null;

          //This if-else must be there coz to create new template, we don't need to find
          if (!planWizard.getPlanType().equals(PlanType.PATCH_TEMPLATE))
          { //to find targets where to deploy
            // Uses the same connection to map each target to the patches of this plan's patch list
            // before the deployer is created.
            existingTargetToPatch =
                handler.getTargetToPatchMap(conn, patchList);

            planDeployer =
                PlanDeployerManager.getPlanDeployer(conn,
                                                    planWizard.getPlanId(),
                                                    existingTargetToPatch);
          }
          else
          {
            planDeployer =
                PlanDeployerManager.getPlanDeployer(conn, planWizard.getPlanId());

          }

          DeployablePlanDetails deployablePlanDetails =
            new DeployablePlanDetails(existingTargetToPatch,
                                      planDeployer);

          planWizard.setDeployablePlanDetails(deployablePlanDetails);

        }
        catch (Exception e)
        {
          // Any failure while building is wrapped in PatchBusinessException; the finally block
          // closes the connection in every case.
          throw new PatchBusinessException(e.getMessage(), e);
        }
        finally
        {
          JDBCUtil.close(conn);
        }
      }
      // Cast because the wizard returns the details as a wider type.
      return (DeployablePlanDetails)planWizard.getDeployablePlanDetails();
    }
    return null;

  }

  public static FacesContext getFacesCtx()
  {
    return facesCtx;
  }

  public static void setAdfFacesCtx(AdfFacesContext adfFacesCtx)
  {
    ADFUtil.adfFacesCtx = adfFacesCtx;
  }

  public static AdfFacesContext getAdfFacesCtx()
  {
    return adfFacesCtx;
  }

  public static void setAdfCtx(ADFContext adfCtx)
  {
    ADFUtil.adfCtx = adfCtx;
  }

  public static ADFContext getAdfCtx()
  {
    return adfCtx;
  }

  public static void setPageFlowScopeMap(Map<String, Object> pageFlowScopeMap)
  {
    ADFUtil.pageFlowScopeMap = pageFlowScopeMap;
  }

  public static Map<String, Object> getPageFlowScopeMap()
  {
    return pageFlowScopeMap;
  }

  /**
   * Sets isUpdate to Boolean.TRUE in the page-flow scope. If ADFContext.getCurrent() throws, the
   * map stored by setPageFlowScopeMap is used instead, so that map must have been set first.
   */
  public static void updatePageFlowScopeMap()
  {
    Map<String, Object> scope = null;
    try
    {
      scope = ADFContext.getCurrent().getPageFlowScope();
    }
    catch (Exception e)
    {
      scope = getPageFlowScopeMap();
    }
    scope.put("isUpdate", Boolean.TRUE);

  }

  /**
   * Derives the platform from the host of the first key in the target-to-patch map, in that map's
   * iteration order. Returns "" when the wizard has no details or the map is null or empty, as it
   * is for templates.
   */
  public static String fetchPlatformForTarget(Step step) throws PatchBusinessException
  {
    
      DeployablePlanDetails deplDetails =
        (DeployablePlanDetails)step.getPlanWizard().getDeployablePlanDetails();
      String checkForPlatFormType = "";


      if (deplDetails != null)
      {
        Map<Target, List<Patch>> allTargets =
          deplDetails.getExistingTargetToPatch();

        if (allTargets == null || allTargets.size() == 0)
        {
          return "";
        }

        // Use the host of the first target to determine the platform
        Iterator iterator = allTargets.keySet().iterator();
        if (iterator.hasNext())
        {
          Target target = (Target)iterator.next();
          return getPlatformType(target.getHostName());
        }
      }
    
    return "";
  }

  /**
   * Opens a foreground repository connection for a single lookup and closes it in the finally
   * block. Any failure is wrapped in PatchBusinessException.
   */
  public static String getPlatformType(String hostName) throws PatchBusinessException
  {
    Connection conn = null;
    try
    {
      conn = ConnectionUtils.getRepositoryConnection(false);
      return PAUtils.getPlatformType(conn, hostName);
    }
    catch (Exception e)
    {
      throw new PatchBusinessException(e.getMessage(), e);
    }
    finally
    {
      JDBCUtil.close(conn);
    }
  }

  /**
   * Returns "" when newHomePath is acceptable, or else the localized message of the first rule it
   * breaks. Rules are checked in order. A platform of "windows", in any case, selects the Windows
   * rules; any other value, including "", selects the slash-rooted rules.
   */
  public static String validateOracleHomePath(String newHomePath,
                                              String checkForPlatFormType,
                                              String sourceHomePath)
  {

    // CHECK FOR NULL
    if (newHomePath == null || "".equals(newHomePath))
    {
      return ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "OH_PATH_ERROR", null);
    }

    // CHECK IF SAME HOME
    if (newHomePath.equals(sourceHomePath))
    {
      return ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "ERROR_NEW_SOURCE_OH_PATH_SAME", null);
    }


    if ("windows".equalsIgnoreCase(checkForPlatFormType))
    { // IF
      // WINDOWS
      Pattern pattern =
        Pattern.compile("[,<>!~@#$%^&()+=?()\"|!\\[#$-]");
      Matcher patternMatcher = pattern.matcher(newHomePath);
      if (patternMatcher.find())
      {
        return ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "ERROR_INVALID_SPECIAL_CHARACTERS", null);
      }

      if (newHomePath.matches("[\\d].*"))
      {
        return ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "ERROR_INVALID_FIRST_NUMERIC_CHARACTER", null);
      }

      if (newHomePath.startsWith("/"))
      {
        return ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "ERROR_OH_PATH_START", null);
      }

      // The colon must be the second character, so "C:\app" passes, while "app\C:" or a path with
      // no colon fails.
      if (newHomePath.indexOf(":") != 1)
      {
        return ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "ERROR_NOT_VALID_PATH_FOR_WINDOWS", null);
      }

      // A separator is appended before the prefix test, so with source "C:\oh1" the path
      // "C:\oh1\sub" is rejected, while "C:\oh10" is allowed.
      String srcHomePathWithSEP =
        sourceHomePath.endsWith("\\") ? sourceHomePath :
        sourceHomePath + "\\";
      if (newHomePath.startsWith(srcHomePathWithSEP))
      {
        return ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "ERROR_NEW_SOURCE_OH_PATH_SUB", null);
      }
    }
    else
    {
      // Same set as on Windows with ':' added, so "/u01/app:x" fails here.
      Pattern pattern =
        Pattern.compile("[:,<>!~@#$%^&()+=?()\"|!\\[#$-]");
      Matcher patternMatcher = pattern.matcher(newHomePath);
      if (patternMatcher.find())
      {
        return ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "ERROR_INVALID_SPECIAL_CHARACTERS", null);
      }

      if (newHomePath.matches("[\\d].*"))
      {
        return ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "ERROR_INVALID_FIRST_NUMERIC_CHARACTER", null);
      }

      if (!newHomePath.startsWith("/"))
      {
        return ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "ERROR_OH_PATH_ABSOLUTE", null);
      }

      if (newHomePath.indexOf("//") != -1)
      {
        return ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "ERROR_OH_PATH_DOUBLE_PATH_SEPARATOR", null);
      }

      // With source "/u01/app", "/u01/app/db" is rejected as a subdirectory, while "/u01/app2"
      // passes. sourceHomePath must be non-null when this line is reached.
      String srcHomePathWithSEP =
        sourceHomePath.endsWith("/") ? sourceHomePath :
        sourceHomePath + "/";
      if (newHomePath.startsWith(srcHomePathWithSEP))
      {
        return ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "ERROR_NEW_SOURCE_OH_PATH_SUB", null);
      }

    }

    return "";
  }

  /**
   * Looks up the role of the target in a Data Guard summary joined to the targets table by guid.
   * Only the first row is read.
   */
  public static String getDBRole(String targetName, String targetType) throws PatchBusinessException
  {
    String dbRole = null;
    PreparedStatement pStmt = null;
    ResultSet rs = null;
    Connection conn = null;

    final String GET_DB_ROLE =
      "SELECT dg.role" +
      " FROM mgmt$ha_dg_target_summary dg, mgmt_targets tgt" +
      " WHERE dg.target_guid=tgt.target_guid" + " AND tgt.target_type=?" +
      " AND tgt.target_name=?";
    try
    {
      conn = ConnectionUtils.getRepositoryConnection(false);
      pStmt = conn.prepareStatement(GET_DB_ROLE);
      // The parameter order follows the query: target type first, then target name.
      pStmt.setString(1, targetType);
      pStmt.setString(2, targetName);
      rs = pStmt.executeQuery();
      if (rs.next())
      {
        dbRole = rs.getString(1);
      }
    }
    catch (SQLException e)
    {
      throw new PatchBusinessException(e.getMessage(), e);
    }
    finally
    {
      JDBCUtil.close(conn, pStmt, rs);
    }
    // No row or a null role gives "". A role of "None", ignoring case, gives a single space; any
    // other role is returned unchanged.
    return (dbRole == null) ? "" : (("None".equalsIgnoreCase(dbRole)) ? " " :
                                    dbRole);
  }

  /**
   * Lists every unanswered question of a PATCH plan as display text. A fresh DeploymentOptionsStep
   * and a scratch scope map are used, so no UI state is touched. Any exception propagates to the
   * caller.
   */
  public static List<String> getUnAnsweredQuestions(String planGuid) throws Exception
  {
    DeployablePlanDetailsResult dpdr = new EmPlanHandler().getDeployablePlanDetails(planGuid, DeployablePlanSubsetType.TARGET_CREDENTIALS, PlanType.PATCH);
    DeployablePlanDetails dpd = dpdr.getDeployablePlanDetails();
    PlanDeployer pd = dpd.getPlanDeployer();
    DeploymentOption deploymentOptions = pd.getDeploymentOptions();

    DeploymentOptionsStep step = new DeploymentOptionsStep();
    Map<String, Object> pageFlowScopeMap = new HashMap<String, Object>();
    List<UnAnsweredQuestion> unAnsweredList = new ArrayList<UnAnsweredQuestion>();
    // Only custom options are examined here; common options never yield questions.
    for (Option custom : deploymentOptions.getCustomOptions())
    {
      String option = custom.getName();
      OptionValue value = DeploymentOptionWrapperFactory.getDOWrapper(deploymentOptions, option);
      // The instanceof checks run in this order, so a wrapper that matches an earlier type never
      // reaches the generic parser branch below.
      if (value instanceof WhatToPatchWrapper)
      {
        step.populateWhatToPatchUnansweredData(unAnsweredList, value, option, pageFlowScopeMap);
      }
      else if (value instanceof HowToPatchGIRACWrapper)
      {
        step.populateHowtoPatchUnansweredData(unAnsweredList, value, option, pageFlowScopeMap);
      }
      else if (value instanceof CredentialsOptionValue)
      {
        List<FwkTargetCredentialRegionInfo> list = dpd.getListTargetCrdentialRegInfo();
        if (list != null && !list.isEmpty())
        {
          // Rows from all regions are gathered into one list and handed to the step in a single
          // call for this credential option.
          List<FwkTargetCredentialTableRow> rowList = new ArrayList<FwkTargetCredentialTableRow>();
          for (FwkTargetCredentialRegionInfo info : list)
          {
            List<FwkTargetCredentialTableRow> rows = info.getTgtCredentialListRows();
            if (rows != null && !rows.isEmpty())
            {
              rowList.addAll(rows);
            }
          }
          step.populateFwkCredentialsUnansweredData(unAnsweredList, rowList, deploymentOptions, value, option, pageFlowScopeMap, true);
        }
      }
      else if (value instanceof UIDeploymentOptionParser)
      {
        UIDeploymentOptionParser parser = (UIDeploymentOptionParser)value;
        // parseBoolean accepts "true" in any case. A required option whose value is null or ""
        // becomes a question named after the option, with no target.
        if (Boolean.parseBoolean(parser.getRequired()) && (parser.getValue() == null || parser.getValue().isEmpty()))
        {
          UnAnsweredQuestion question = new UnAnsweredQuestion();
          question.setDisplayName(option);
          question.setValueOptionName(option);
          unAnsweredList.add(question);
        }
      }
    }
    List<String> result = new ArrayList<String>();
    if (unAnsweredList != null && !unAnsweredList.isEmpty())
    {
      for (UnAnsweredQuestion question : unAnsweredList)
      {
        StringBuilder sb = new StringBuilder();
        String target = question.getTargetName();
        // With a target, the text becomes the localized TARGET label followed by " - db1 -
        // Credentials" for target db1; without one it is just the display name.
        if (target != null && !target.isEmpty())
        {
          sb.append(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "TARGET", null))
            .append(" - ").append(target).append(" - ");
        }
        sb.append(question.getDisplayName());
        result.add(sb.toString());
      }
    }
    return result;
  }

  /**
   * Formats a key from the EMPATCH bundle with the given arguments.
   */
  public static String getMessage(String msg, String... args)
  {
    return ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, msg, args);
  }

  /**
   * msg is a bundle key that is replaced by its localized text, and that text is used as both the
   * summary and the detail of the error dialog.
   */
  public static void showErrorMessageDialog(String msg, String... args)
  {
    msg = getMessage(msg, args);
    AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, msg, msg, true, ADFUtil.TEMPLATE_DEF_EXA_INLINE_MSG_ID_WITH_PREFIX);
  }

  /**
   * Same as showErrorMessageDialog, but the caller chooses the message type.
   */
  public static void showMessageDialog(AdfUtil.MESSAGE_TYPE type, String msg, String... args)
  {
    msg = getMessage(msg, args);
    AdfUtil.showMessageDialog(type, msg, msg, true, ADFUtil.TEMPLATE_DEF_EXA_INLINE_MSG_ID_WITH_PREFIX);
  }

  /**
   * Passes the localized text to AdfUtil.passMessage instead of opening a dialog, and no region id
   * is supplied.
   */
  public static void passMessage(AdfUtil.MESSAGE_TYPE type, String msg, String... args)
  {
    msg = getMessage(msg, args);
    AdfUtil.passMessage(type, msg, msg, true);
  }

    /**
     * Behaves the same as showErrorMessageDialog.
     */
    public static void showErrorMessageDialog2(String msg, String... args)
    {
        msg = getMessage(msg, args);
        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, msg, msg, true, TEMPLATE_DEF_EXA_INLINE_MSG_ID_WITH_PREFIX);
    }

    /**
     * Behaves the same as the three-argument showMessageDialog.
     */
    public static void showMessageDialog2(AdfUtil.MESSAGE_TYPE type, String msg, String... args)
    {
        msg = getMessage(msg, args);
        AdfUtil.showMessageDialog(type, msg, msg, true, TEMPLATE_DEF_EXA_INLINE_MSG_ID_WITH_PREFIX);
    }

    public static UIComponent getUIComponent(String name)
    {
        FacesContext facesCtx = FacesContext.getCurrentInstance();
        // UIViewRoot.findComponent follows JSF search-expression rules, so ids inside naming
        // containers need their colon-separated prefixes.
        return facesCtx.getViewRoot().findComponent(name);
    }

    /**
     * Case-insensitive id search below component; the component itself is never tested. Each
     * child's subtree is searched before the child itself. Facets are searched only when the
     * component has no children, which differs from findComponent.
     */
    public static UIComponent getUIComponent(UIComponent component, String name)
    {
        if (component != null)
        {
            List<UIComponent> items = component.getChildren();
            Iterator<UIComponent> facets = component.getFacetsAndChildren();
            if (items.size() > 0)
            {
                for (UIComponent item : items)
                {
                    UIComponent found = getUIComponent(item, name);
                    if (found != null)
                    {
                        return found;
                    }
                    if (item.getId().equalsIgnoreCase(name))
                    {
                        return item;
                    }
                }
            }
            else if (facets.hasNext())
            {
                while(facets.hasNext())
                {
                    UIComponent facet = facets.next();
                    UIComponent found = getUIComponent(facet, name);
                    if (found != null)
                    {
                        return found;
                    }
                    if (facet.getId().equalsIgnoreCase(name))
                    {
                        return facet;
                    }
                }
            }
        }
        return null;
    }
	 
	/**
	 * Returns false when the system target has no preference plan for the component type, or when
	 * that plan still has unanswered questions; otherwise true.
	 */
	public static boolean checkIfSettingsDone(String sysTargetGuid, String componentType)
	{
		boolean isSettingsDone = true; Connection conn = null;
		try
		{
			conn = PCHelper.getConnection();
			String setupPlanGuid = TargetPatchUtil.getPreferencePlanGuid(conn, sysTargetGuid, componentType);
			if(setupPlanGuid==null)
			{
				isSettingsDone = false;
			}
			else
			{
				if (TargetPatchUtil.checkUnAnsweredForSettings(conn, setupPlanGuid))
				{          // Settings plan still has unanswered questions
					isSettingsDone = false;
				}
			}
		}
		catch (SQLException e)
		{
			// A SQLException is only logged, and the flag is returned as it stands, which is true
			// if the failure occurs before either check sets it false.
			LOGGER.severe("Error in checking System Readiness", e);
		}	
		finally
		{
			JDBCUtil.close(conn);
		}
		return isSettingsDone;
	}
}
