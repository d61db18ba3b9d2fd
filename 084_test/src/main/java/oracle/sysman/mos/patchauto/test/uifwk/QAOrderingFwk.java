/*
 * Checks that DeploymentOptionsStep returns its groups, and the members inside a group, sorted by
 * their order values. Three groups and three members are added out of order, passed in through
 * setGroupList and read back through getGroupList. The assertions expect positions 0, 1 and 2 to
 * hold orders 1, 2 and 3.
 */
package oracle.sysman.mos.patchauto.test.uifwk;

import java.util.LinkedList;
import java.util.List;

import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.mos.patchauto.bean.model.deploymentOptions.DeploymentOptionsStep;
import oracle.sysman.mos.patchauto.bean.model.deploymentOptions.GenericComponent;
import oracle.sysman.mos.patchauto.bean.model.deploymentOptions.GroupComponent;
import oracle.sysman.mos.patchauto.bean.model.deploymentOptions.MemberComponent;
import oracle.sysman.mos.patchauto.rb.RbName;
import oracle.sysman.mos.patchauto.util.ResourceBundleUtil;

import org.junit.Assert;
import org.junit.Test;

public class QAOrderingFwk
{
  private static final Logger LOGGER = Logger.getLogger(QAOrderingFwk.class);
  
  @Test
  public void testOrderingFwk()
  {
    String planGuid = "01338820214373";
    
    DeploymentOptionsStep step = null; 
    try
    {
      // A constructor failure is only logged and leaves step null, so the setGroupList call below
      // then throws NullPointerException.
      step = new DeploymentOptionsStep();
    }
    catch(Exception e)
    {
      final String message =  ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                                           "FETCH_PARSER_EXCEPTION", null) + e.getMessage();
      LOGGER.log(Level.SEVERE, message, e);
    }
   
   List<GenericComponent> groupList = new LinkedList<GenericComponent>();
   List<MemberComponent> memberList = new LinkedList<MemberComponent>();
   GroupComponent group1 = new GroupComponent();
   GroupComponent group2 = new GroupComponent();
   GroupComponent group3 = new GroupComponent();
   // Groups are inserted as group1, group2, group3 with orders 3, 1, 2, so the expected result is
   // group2, group3, group1.
   group1.setOrder("3");
   group2.setOrder("1");
   group3.setOrder("2");
   group1.setViewId("thirdGroup_viewId");
   group2.setViewId("firstGroup_viewId");
   group3.setViewId("secondGroup_viewId");
   
   MemberComponent member1 = new  MemberComponent();
   MemberComponent member2 = new  MemberComponent();
   MemberComponent member3 = new  MemberComponent();
   // Members go in with orders 2, 3, 1, so the expected read-back is member3, member1, member2.
   member1.setOrder("2");
   member2.setOrder("3");
   member3.setOrder("1");
   member1.setViewId("secondMember_viewId");
   member2.setViewId("thirdMember_viewId");
   member3.setViewId("firstMember_viewId");
   
   memberList.add(member1);
   memberList.add(member2);
   memberList.add(member3);
   
   // Only group2, the group with order 1, gets members, so it must come first after sorting for
   // the member checks on firstGroup to find them.
   group2.setMemberList(memberList);
   
   groupList.add(group1);
   groupList.add(group2);
   groupList.add(group3);
   
   step.setGroupList(groupList);
   
   // Nothing in this test reorders the lists, so the sorting the assertions expect must happen
   // inside setGroupList or getGroupList.
   List<GenericComponent> orderedGroupList =  step.getGroupList();
   // The cast holds because every element added is a GroupComponent; the first group is checked by
   // view id and the others by order.
   GroupComponent firstGroup =  (GroupComponent) orderedGroupList.get(0);
   Assert.assertTrue("Ordering of groups successful",  firstGroup.getViewId().equals("firstGroup_viewId") );
   GenericComponent secondGroup = orderedGroupList.get(1);
   Assert.assertTrue("Ordering of groups successful",  secondGroup.getOrder().equals("2") );
   GenericComponent thirdGroup = orderedGroupList.get(2);
   Assert.assertTrue("Ordering of groups successful",  thirdGroup.getOrder().equals("3") );
   
   List<? extends GenericComponent> orderedMemberList = firstGroup.getMemberList();
   GenericComponent firstMember = orderedMemberList.get(0);
   Assert.assertTrue("Ordering of members successful",   firstMember.getOrder().equals("1") );
   GenericComponent secondMember =  orderedMemberList.get(1);
   Assert.assertTrue("Ordering of members successful",   secondMember.getOrder().equals("2") );
   GenericComponent thirdMember = orderedMemberList.get(2);
   Assert.assertTrue("Ordering of members successful",   thirdMember.getOrder().equals("3") );

  }
}
