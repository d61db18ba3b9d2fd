/*
 * Builds the ordered group and member components shown in a deployment-options UI step. A
 * constructor first fills groupMemberMap, which maps each group option name to its member option
 * names. The no-argument builder also schedules an UnAnsweredQuestionsFwk worker for every
 * required member. createGroupList then visits each group and calls createMemberList for it; that
 * method resolves value options and schedules bean initialization through the work manager into
 * threadList. createGroupList waits on threadList, merges in components whose origin is not "fwk"
 * through filterList, and sorts each list by numeric order.
 */
package oracle.sysman.mos.patchauto.uifwk;

import commonj.work.WorkItem;
import commonj.work.WorkManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.adf.share.ADFContext;
import oracle.mos.patch.exception.PatchBusinessException;
import oracle.mos.patch.model.entities.enums.PlanType;
import oracle.sysman.emInternalSDK.core.patch.common.DeploymentOption;
import oracle.sysman.emInternalSDK.core.patch.common.Option;
import oracle.sysman.emInternalSDK.core.patch.common.OptionValue;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.mos.patchauto.bean.model.deploymentOptions.DeploymentOptionsStep;
import oracle.sysman.mos.patchauto.bean.model.deploymentOptions.GenericComponent;
import oracle.sysman.mos.patchauto.bean.model.deploymentOptions.GroupComponent;
import oracle.sysman.mos.patchauto.bean.model.deploymentOptions.MemberComponent;
import oracle.sysman.mos.patchauto.model.entities.UnAnsweredQuestion;
import oracle.sysman.mos.patchauto.rb.RbName;
import oracle.sysman.mos.patchauto.uifwk.parsers.DeploymentOptionWrapperFactory;
import oracle.sysman.mos.patchauto.uifwk.parsers.UIDeploymentOptionParser;
import oracle.sysman.mos.patchauto.util.ADFUtil;
import oracle.sysman.mos.patchauto.util.PerformanceUtil;
import oracle.sysman.mos.patchauto.util.ResourceBundleUtil;

public class OrderingFwk {

  /**
   * Holds the last wrapper returned by DeploymentOptionWrapperFactory. It is cast to
   * UIDeploymentOptionParser right after each lookup, so a wrapper of another type raises a
   * ClassCastException.
   */
  OptionValue                        parser;
  UIDeploymentOptionParser           uiParser;
  /**
   * Static, so one map is shared by every instance and thread. createGroupList replaces it on each
   * call and fills it with view ID to order string for every group that resolves, fwk or not.
   */
  private static Map<String, String> groupOrderMap;
  /**
   * Also static. createMemberList replaces it on each call, so after createGroupList it holds only
   * the members of the last group processed.
   */
  private static Map<String, String> memberOrderMap;
  /**
   * Groups whose comesFrom is not "fwk", keyed by component ID. filterList uses them to replace
   * entries in, or fill, the fwk list.
   */
  private Map<String, GenericComponent> /* component-ID & componentObject */    tiComponentMap;
  /**
   * Insertion-ordered, so createGroupList visits groups in the order the builder first met them.
   * Both list builders read this map, and each constructor fills it before returning.
   */
  private Map<String, List<String> /* member-names */> /* group-name */    groupMemberMap;
  private List<UnAnsweredQuestion>   unansweredList;
  /**
   * Supplied by the caller and only appended to here, one entry per scheduled unanswered-question
   * worker. This class never waits on them.
   */
  private List<WorkItem> lsUnansweredWorkItem;
  private String                     planGuid;
  private PlanType                   planType;
  /**
   * Once set true, these flags are never reset, so they stay true for later calls on the same
   * instance.
   */
  private boolean                    groupTiFound;
  private boolean                    memberTiFound;

  private DeploymentOptionsStep      step;
  private DeploymentOption           deplOpt;
    
  private static final Logger LOGGER                         = Logger.getLogger(OrderingFwk.class);
  private Map<String, Object> beanBundle = null;
  private WorkManager wm = null;
  /**
   * Bean-initialization work items added by createMemberList and waited on at the end of
   * createGroupList.
   */
  private List<WorkItem> threadList = null;

  /**
   * Obtains the work manager and creates the item list before building the map, because the
   * no-argument builder schedules workers through wm.
   */
  public OrderingFwk(Map<String, Object> beanBundle, String planGuid, DeploymentOption deplOpt, List<UnAnsweredQuestion> unansweredList, DeploymentOptionsStep step, List<WorkItem> lsUnansweredWorkItem)
                                                                                                                                   throws PatchBusinessException
  {
    this.planGuid = planGuid;
    this.deplOpt = deplOpt;
    this.beanBundle = beanBundle;
    this.unansweredList = unansweredList;
    this.step = step;
    this.lsUnansweredWorkItem = lsUnansweredWorkItem;
    this.threadList = new ArrayList<WorkItem>();
    this.wm = ADFUtil.getWorkManager();
    createGroupMemberMap();
  }

  /**
   * Stores planType before calling the builder, because the builder reads that field to choose the
   * wrapper lookup.
   */
  public OrderingFwk(Map<String, Object> beanBundle, String planGuid, DeploymentOption deplOpt, DeploymentOptionsStep step, PlanType planType)
    throws PatchBusinessException
  {
    this.planGuid = planGuid;
    this.deplOpt = deplOpt;
    this.beanBundle = beanBundle;
    this.planType = planType;
    this.step = step;
    createGroupMemberMap(deplOpt);
  }

  public void createGroupMemberMap(DeploymentOption deplOpt) throws PatchBusinessException {
    long beginTimeMillis = 0;
    PerformanceUtil.printPerformanceMetric("OrderingFwk", "Start of createGroupMemberMap: ", beginTimeMillis);
    groupMemberMap = new LinkedHashMap<String, List<String>>();
    List<Option> customOpts = deplOpt.getCustomOptions();
    List<Option> tmpList = new ArrayList<Option>();
    tmpList.addAll(customOpts);
    int size = tmpList.size();
    // ui options sit at the end of the list; walk backwards until the first non-ui option
    for (int i = size - 1; i >= 0; i--) {
      // Walking backwards appends members in reverse of their list order. Example: for options [a,
      // uiG, uiM1, uiM2], where uiG is a group and the others are its members, uiM2 creates uiG ->
      // [uiM2] and uiM1 makes it [uiM2, uiM1]. uiG then finds its key present, and a stops the
      // loop.
      String optionName = tmpList.get(i).getName();
      if (!(optionName.startsWith("ui"))) {
        break;
      }
      else {
        try {
          
          // Patch templates are resolved by option name, plan GUID and plan type. Every other
          // plan, including a null planType, is resolved from deplOpt.
          if(planType != null && PlanType.PATCH_TEMPLATE.equals(planType)) {
            parser = DeploymentOptionWrapperFactory.getDOWrapper(optionName, planGuid, PlanType.PATCH_TEMPLATE);
          }
          else{
            parser = DeploymentOptionWrapperFactory.getDOWrapper(deplOpt, optionName);
          }
        }
        catch (Exception e) {
          String message =
            ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "FETCH_PARSER_EXCEPTION",
                                          null) + e.getMessage();
          LOGGER.log(Level.SEVERE, message, e);
          continue;
        }
        // If the wrapper lookup fails, the error is logged and the option is skipped.
        uiParser = (UIDeploymentOptionParser)parser;
        if (uiParser.getUiElem().equals("GROUP")) {
          // A member met before its group has already created this key, so the group must not
          // replace that list.
          if (groupMemberMap.get(optionName) == null) // group not already added
          {
            groupMemberMap.put(optionName, new ArrayList<String>());
          }
        }
        else  // member
        {
          // Members name their group through getGroupDoName. The list is created on first use and
          // put back under that name, so a group key can exist even if the group option itself is
          // never met.
          List<String> memberList = groupMemberMap.get(uiParser.getGroupDoName());
          if (memberList == null) {
            memberList = new ArrayList<String>();
          }
          memberList.add(optionName);
          groupMemberMap.put(uiParser.getGroupDoName(), memberList);
        }
      }
    }
    PerformanceUtil.printPerformanceMetric("OrderingFwk", "End of createGroupMemberMap: ", beginTimeMillis);
  }

  
  public void createGroupMemberMap() throws PatchBusinessException {
      long beginTimeMillis = 0;
      PerformanceUtil.printPerformanceMetric("OrderingFwk", "Start of optimized createGroupMemberMap: ", beginTimeMillis);

    groupMemberMap = new LinkedHashMap<String, List<String>>();
    
    // groupMemberMap keys end up in the order this key set yields.
    Set<String> optNameList = step.getUiOptionMap().keySet();
    // Captured on the calling thread and handed to every worker, so the workers write their flags
    // into this same map object.
    Map<String, Object>  scopeMap = ADFContext.getCurrent().getPageFlowScope(); 

    // The flag is reset once, before any worker is scheduled. Each scheduled worker later
    // overwrites it with its own result, so after all workers finish the value reflects whichever
    // worker wrote last.
    scopeMap.put("isUnansweredPresent", false);
    for (String optionName : optNameList) {
      try {
          parser = DeploymentOptionWrapperFactory.getUIWrapper(step, optionName);
      }
      catch (Exception e) {
        String message = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "FETCH_PARSER_EXCEPTION", null) + e.getMessage();
        LOGGER.log(Level.SEVERE, message, e);
        continue;
      }
      uiParser = (UIDeploymentOptionParser)parser;
      if (uiParser.getUiElem().equals("GROUP")) {
        if (groupMemberMap.get(optionName) == null) // group not already added
        {
          groupMemberMap.put(optionName, new ArrayList<String>());
        }
      }
      else  // member
      {
          
        List<String> memberList = groupMemberMap.get(uiParser.getGroupDoName());
        if (memberList == null) {
          memberList = new ArrayList<String>();
        }
        memberList.add(optionName);
        groupMemberMap.put(uiParser.getGroupDoName(), memberList);
        
        try {
            // Boolean.parseBoolean treats null, and anything but "true" in any case, as false. So
            // only members explicitly marked required get a worker.
            if (Boolean.parseBoolean(uiParser.getRequired())) {
                // Passes the parser of this iteration. step, deplOpt, unansweredList and scopeMap
                // are the same objects for every worker.
                UnAnsweredQuestionsFwk unAnsInstance = new UnAnsweredQuestionsFwk(step, deplOpt, unansweredList, uiParser, scopeMap);
                WorkItem wmItem = wm.schedule(unAnsInstance);
                lsUnansweredWorkItem.add(wmItem);
            }
        }
          catch (Exception e) {
              // A scheduling failure stops the whole build, and only the message is carried into
              // the PatchBusinessException.
              throw new PatchBusinessException(e.getMessage());
          }  
      }
    }
    // Written back once, after the loop. Workers scheduled above may still be running and writing
    // into the same map.
    ADFUtil.setPageFlowScopeMap(scopeMap);
    PerformanceUtil.printPerformanceMetric("OrderingFwk", "End of optimized createGroupMemberMap: ", beginTimeMillis);

  }
  
  public List<GenericComponent> createGroupList(List<GenericComponent> groupList) {
    long beginTimeMillis = 0;
    PerformanceUtil.printPerformanceMetric("OrderingFwk", "Start of createGroupList: ", beginTimeMillis);

    // The argument is replaced, so the caller's list is neither read nor changed; only the return
    // value carries the result.
    groupList = new ArrayList<GenericComponent>();
    List<GenericComponent> memberList = null;
    tiComponentMap = new LinkedHashMap<String, GenericComponent>();
    groupOrderMap = new LinkedHashMap<String, String>();

    Set<String> groupNameList = groupMemberMap.keySet();

    PerformanceUtil.printPerformanceMetric("OrderingFwk", "Start of group iteration: ", beginTimeMillis);

    for (String name : groupNameList) {

      try {
       // Assigns the shared uiParser field. createMemberList below does not touch it, so the view
       // ID, order and comesFrom read after that call still belong to this group.
       uiParser = (UIDeploymentOptionParser)DeploymentOptionWrapperFactory.getUIWrapper(step, name);
      } catch (Exception e) {
        String message = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "FETCH_PARSER_EXCEPTION", null) + e.getMessage();
        LOGGER.log(Level.SEVERE, message, e);
        continue;
      }

      GroupComponent comp = new GroupComponent();
      String viewId = uiParser.getViewId();

      comp.setViewId(viewId);
      comp.setComponentId(uiParser.getComponentId());
      // memberList is always null here; createMemberList allocates its own list. The call keeps
      // its member components in its own map, so the non-fwk groups this loop puts into
      // tiComponentMap are kept.
      comp.setMemberList(createMemberList(memberList, viewId));
      comp.setOrder(uiParser.getOrder());
      // A comesFrom other than "fwk" keeps the group out of groupList; it can come back only
      // through filterList.
      if (uiParser.getComesFrom().equals("fwk")) {
        groupList.add(comp);
      }
      else {
        tiComponentMap.put(uiParser.getComponentId(), comp);
        groupTiFound = true;
      }
      // Recorded for every group whose parser resolved, whichever list that group went to.
      groupOrderMap.put(viewId, uiParser.getOrder());

    }
    PerformanceUtil.printPerformanceMetric("OrderingFwk", "createGroupList : Start of waitForAll: ", beginTimeMillis);

    //Wait for all threads to complete
    try {
      // Waits at most 200000 ms for the bean-initialization items scheduled by the
      // createMemberList calls in the loop above, so those items run alongside the rest of the
      // loop. The result is not checked, and any exception is only logged.
      wm.waitForAll(threadList, 200000);
    } catch (Exception e) {
      LOGGER.log(Level.SEVERE, e.getMessage(), e);
    }
    PerformanceUtil.printPerformanceMetric("OrderingFwk", "createGroupList : End of waitForAll: ", beginTimeMillis);

    if (groupTiFound) {
      // Example: fwk groups [A (id x), B (id y)] with tiComponentMap {y: T} give [A, T]. With an
      // empty groupList, every TI group is appended instead.
      filterList(groupList, tiComponentMap);
    }
    // Collections.sort is stable, so groups with equal order keep the order in which they were
    // added.
    Collections.sort(groupList, new ComponentComparator());
    PerformanceUtil.printPerformanceMetric("OrderingFwk", "End of createGroupList: ", beginTimeMillis);
    return groupList;
  }

  /**
   * Returns the sorted member components of the group whose view ID equals groupViewId. As in
   * createGroupList, the memberList argument is replaced.
   */
  public List<GenericComponent> createMemberList(List<GenericComponent> memberList,
                                                 String groupViewId) {
      
      long beginTimeMillis = 0;
      PerformanceUtil.printPerformanceMetric("OrderingFwk", "Start of createMemberList: ", beginTimeMillis);
      
      memberList = new ArrayList<GenericComponent>();

    // A local map, apart from the field of the same name, so the TI members of one group never mix
    // with another group's or with TI groups.
    Map<String, GenericComponent> tiComponentMap = new LinkedHashMap<String, GenericComponent>();
    memberOrderMap = new LinkedHashMap<String, String>();
    String groupName = "";
    // Kept local so that the shared uiParser field, which createGroupList reads after this call
    // returns, stays as it was.
    UIDeploymentOptionParser memberUiParser = null;
    Set<String> groupNameSet = groupMemberMap.keySet();
    // Finds the group by view ID rather than by name. If two groups share a view ID, the first in
    // groupMemberMap order wins, and a failed lookup skips that candidate.
    for (String name : groupNameSet) {
      try {
        memberUiParser = (UIDeploymentOptionParser)DeploymentOptionWrapperFactory.getUIWrapper(step, name);
      } catch (Exception e) {
        String message = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "FETCH_PARSER_EXCEPTION", null) + e.getMessage();
        LOGGER.log(Level.SEVERE, message, e);
        continue;
      }
      String viewId = memberUiParser.getViewId();
      if (groupViewId.equals(viewId)) {
        groupName = name;
        break;
      }
    }
    PerformanceUtil.printPerformanceMetric("OrderingFwk", "createMemberList : End of group iteration: ", beginTimeMillis);
    
    List<String> memberNameList = groupMemberMap.get(groupName);

    PerformanceUtil.printPerformanceMetric("OrderingFwk", "createMemberList : Start of member scheduling: ", beginTimeMillis);

    // Members come in groupMemberMap order, which for the deplOpt-based builder is reverse list
    // order. The sort below sets the final order.
    for (String name : memberNameList) {
      MemberComponent comp = new MemberComponent();
      try {
        memberUiParser = (UIDeploymentOptionParser)DeploymentOptionWrapperFactory.getUIWrapper(step, name);
      } catch (Exception e) {
        String message = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "FETCH_PARSER_EXCEPTION", null) + e.getMessage();
        LOGGER.log(Level.SEVERE, message, e);
        continue;
      }
      String viewId = memberUiParser.getViewId();
      comp.setViewId(viewId);
      comp.setComponentId(memberUiParser.getComponentId());
      String valueOptionName = memberUiParser.getCorrespondingDo();
      comp.setValueOptionName(valueOptionName);
      comp.setOrder(memberUiParser.getOrder());
      try {
          PerformanceUtil.printPerformanceMetric("OrderingFwk", "createMemberList : Fetching value option: ", beginTimeMillis);
        // Only a value option that exists and is rendered makes the member visible and starts its
        // bean initialization. Any other member is left out of both collections.
        Option opt = ADFUtil.getOption(deplOpt, valueOptionName);
          PerformanceUtil.printPerformanceMetric("OrderingFwk", "createMemberList : Fetched value option: ", beginTimeMillis);
        if (opt != null && opt.IsRendered()) {
          if (memberUiParser.getComesFrom().equals("fwk")) {
            memberList.add(comp);
          }
          else {
            tiComponentMap.put(memberUiParser.getComponentId(), comp);
            memberTiFound = true;
          }
            PerformanceUtil.printPerformanceMetric("OrderingFwk", "createMemberList : Start of initialize beans: ", beginTimeMillis);

            // Scheduled on wm and added to threadList, which createGroupList waits on. This method
            // does not wait itself.
            WorkItem item  = ADFUtil.initializeBeans(step, beanBundle, wm, memberUiParser.getBeanName(), memberUiParser.getBeanClassName(), memberUiParser.getComponentId(), memberUiParser.getCorrespondingDo(),memberUiParser.getAffectedComponentIdList());
            threadList.add(item);
            PerformanceUtil.printPerformanceMetric("OrderingFwk", "End of initialize beans for "+memberUiParser.getBeanName()+": ", beginTimeMillis);
        }
      }
      catch (Exception ex) {
        // A failure is only printed. The member is missing from the result only if the exception
        // came before it was added.
        ex.printStackTrace();
      }
      // Reached even for members that are not rendered or whose option lookup failed, so every
      // member whose parser resolved gets an order entry.
      memberOrderMap.put(viewId, memberUiParser.getOrder());

    }
    PerformanceUtil.printPerformanceMetric("OrderingFwk", "createMemberList : End of member scheduling: ", beginTimeMillis);

    if (memberTiFound) {
      // The map passed is local to this call. A flag still true from an earlier group therefore
      // only makes filterList run over an empty map, which changes nothing.
      filterList(memberList, tiComponentMap);
    }
    Collections.sort(memberList, new ComponentComparator());
    PerformanceUtil.printPerformanceMetric("OrderingFwk", "createMemberList : End of create member List: ", beginTimeMillis);

    return memberList;
  }

  /**
   * Merges TI components into componentList in place. With a non-empty list, each entry whose
   * component ID has a TI match is swapped for it, and unmatched TI entries are dropped; with an
   * empty list, all TI entries are appended in map order.
   */
  private void filterList(List<GenericComponent> componentList, Map<String, GenericComponent> tiMap)
  {
    if (componentList.size() > 0) {
      // Both callers pass ArrayList instances, so this cast succeeds.
      componentList = (ArrayList)componentList;
      for (int i = 0; i < componentList.size(); i++) {
        GenericComponent comp = componentList.get(i);
        GenericComponent tiComp = tiMap.get(comp.getComponentId());
        if (tiComp != null) {
          componentList.set(i, tiComp);
        }
      }
    }
    else {
      for (GenericComponent comp : tiMap.values()) {
        componentList.add(comp);
      }

    }

  }

  /**
   * Example: orders "9" and "10" compare as 9 < 10, so "9" sorts first, where a plain string
   * comparison would put "10" first.
   */
  static class ComponentComparator implements Comparator<GenericComponent> {

    @Override
    public int compare(GenericComponent g1, GenericComponent g2) {
      // Order strings must parse as ints, otherwise a NumberFormatException is thrown. Equal
      // orders compare as 0.
      return Integer.valueOf(g1.getOrder()).compareTo(Integer.valueOf(g2.getOrder()));
    }
  }

  /**
   * Replaces the step that later wrapper lookups read. The group map already built stays as it
   * was.
   */
  public void setStep(DeploymentOptionsStep step) {
    this.step = step;
  }

  public DeploymentOptionsStep getStep() {
    return step;
  }
    
}
