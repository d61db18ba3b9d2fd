/*
 * Represents a suite instance: a provisioning target whose members are clusters or hardware
 * servers, checked against the child images of the suite's image component. Member lookups and
 * member status changes go through a SuiteInstanceDAO keyed by this suite's GUID and the member's
 * GUID, while assignment lookups use the inherited assignment DAO. A provisioning run records each
 * member's outcome through the member-level handlers. The suite-level success, failure and cancel
 * handlers then choose PROVISIONED or ERROR by comparing members with child images, clear the
 * current assignment GUID and persist the shared state object.
 */
package oracle.sysman.emgc.provision.impl.hardware.suiteinst;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emgc.provision.OperationType;
import oracle.sysman.emgc.provision.ProvisionStatusType;
import oracle.sysman.emgc.provision.ProvisionTargetType;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.UrnRsrc;
import oracle.sysman.emgc.provision.assignment.AssignmentException;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignment;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentState;
import oracle.sysman.emgc.provision.assignment.ProvisioningSuiteAssignment;
import oracle.sysman.emgc.provision.component.Component;
import oracle.sysman.emgc.provision.component.ComponentException;
import oracle.sysman.emgc.provision.component.ComponentManager;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.component.ComponentType;
import oracle.sysman.emgc.provision.component.Reference;
import oracle.sysman.emgc.provision.hardware.HardwareException;
import oracle.sysman.emgc.provision.hardware.ProvisionTargetStatusType;
import oracle.sysman.emgc.provision.hardware.suiteinst.SuiteInstMemberStatusType;
import oracle.sysman.emgc.provision.hardware.suiteinst.SuiteInstance;
import oracle.sysman.emgc.provision.hardware.suiteinst.SuiteInstanceMember;
import oracle.sysman.emgc.provision.impl.assignment.ProvisioningSuiteAssignmentImpl;
import oracle.sysman.emgc.provision.impl.hardware.HardwareImplRsrc;
import oracle.sysman.emgc.provision.impl.hardware.HardwareMgrImpl;
import oracle.sysman.emgc.provision.impl.hardware.ProvisionTargetImpl;
import oracle.sysman.emgc.provision.impl.hardware.ProvisionTargetStateDTO;
import oracle.sysman.emgc.provision.impl.hardware.cluster.ClusterURN;
import oracle.sysman.emgc.provision.impl.hardware.dao.SuiteInstanceDAO;
import oracle.sysman.emgc.provision.util.ResourceKey;

import org.apache.log4j.Category;

/**
 * An implementation of the SuiteInstance interface.
 *
 * @see SuiteInstance
 */
public class SuiteInstanceImpl
  extends ProvisionTargetImpl
  implements SuiteInstance
{

  private static final Category s_log = Category.getInstance("em.linux_provision");

  /**
   * Shared factory; getChildImageUrns asks it for a component manager on every call.
   */
  private static final ComponentManagerFactory COMP_FACTORY =
                                                                ComponentManagerFactory.getInstance();

  private SuiteInstanceDAO _suiteinstdao = new SuiteInstanceDAO(_context);

  /**
   * URN of this suite, taken from the state at construction; its GUID keys every member query and
   * update below.
   */
  private URN              _urn;

  public SuiteInstanceImpl(ProvisionTargetStateDTO tgtState, HardwareMgrImpl tgtMgr)
  {
    super(tgtState, tgtMgr);

    _urn = tgtState.getURN();

  }

  @Override
  public ProvisioningAssignment getAssignment() throws HardwareException
  {
    if (s_log.isInfoEnabled())
    {
      s_log.info("SuiteInstanceImpl: inside getAssignment");
    }

    ProvisioningAssignmentState assignState = null;
    try
    {
      // Looks up the current assignment by the GUID held in the target state and wraps it as a
      // suite assignment; AssignmentException is rethrown as HardwareException.
      assignState = _assignmentdao.findAssignment(_tgtState.getAssignmentGuid());
    }
    catch (AssignmentException e)
    {
      throw new HardwareException(e);
    }

    ProvisioningSuiteAssignment assignment = new ProvisioningSuiteAssignmentImpl(assignState,
                                                                                 _context);
    return assignment;
  }

  @Override
  public ProvisioningAssignment getLastSuccessfulAssignment() throws HardwareException
  {
    if (s_log.isInfoEnabled())
    {
      s_log.info("SuiteInstanceImpl: inside getLastSuccessfulAssignment");
    }

    ProvisioningAssignmentState assignState = null;
    try
    {
      // Uses the GUID that updateStatusOnSuccess copies into the last-successful slot before
      // clearing the current one.
      assignState = _assignmentdao.findAssignment(_tgtState.getLastSuccessfulAssignmentGuid());
    }
    catch (AssignmentException e)
    {
      throw new HardwareException(e);
    }

    ProvisioningSuiteAssignment assignment = new ProvisioningSuiteAssignmentImpl(assignState,
                                                                                 _context);
    return assignment;
  }

  @Override
  public SuiteInstanceMember[] getSuiteInstanceMembers() throws HardwareException
  {

    String suiteinstGuid = _urn.getGuid();
    // One member object is built per state row; when the DAO returns null the method returns null
    // rather than an empty array, and needToUpdateSuiteStatusToSuccess treats that null as not
    // provisioned.
    ProvisionTargetStateDTO[] memberStates = _suiteinstdao.findSuiteInstanceMembers(suiteinstGuid);
    SuiteInstanceMember[] members = null;
    if (null != memberStates)
    {
      members = new SuiteInstanceMember[memberStates.length];
      for (int i = 0; i < memberStates.length; i++)
      {
        members[i] = new SuiteInstanceMemberImpl(memberStates[i], _tgtMgr, _urn);
      }
    }
    return members;
  }

  @Override
  public URN[] getChildImageUrns() throws ComponentException, HardwareException
  {
    ComponentManager compMgr = COMP_FACTORY.getComponentManager();
    Component component = null;

    // The suite's image URN names the parent component; only its references of type IMAGE count as
    // child images.
    component =  compMgr.getComponent(this.getImageUrn());

    if(component == null)
    {
      throw new ComponentException(HardwareImplRsrc.NO_CHILD_IMAGE_FOUND_FOR_URN);
    }

    Reference[] referencedComponents = null;
    referencedComponents = component.getReferences();
    // A component with no references, or only non-image references, is reported with the same
    // error as a missing component, so callers never receive an empty array.
    if(referencedComponents == null || referencedComponents.length < 1)
    {
      //no referenced components found so throw an exception;
      throw new ComponentException(HardwareImplRsrc.NO_CHILD_IMAGE_FOUND_FOR_URN);
    }
    else
    {
      List imageList = new ArrayList();

      for(int i = 0; i < referencedComponents.length; i++)
      {
        // For example, references [IMAGE a, other b, IMAGE c] produce [a, c].
        if(ComponentType.IMAGE.equals(referencedComponents[i].getReferenceType()))
        {
          imageList.add(referencedComponents[i].getReferencedItemUrn());
        }
      }

      if(imageList.size() == 0)
      {
        throw new ComponentException(HardwareImplRsrc.NO_CHILD_IMAGE_FOUND_FOR_URN);
      }

      URN[] imageUrns = new URN[imageList.size()];
      imageList.toArray(imageUrns);

      return imageUrns;
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public SuiteInstanceMember getSuiteInstanceMember(URN targetUrn) throws HardwareException
  {

    // The URN type string is compared with the localized cluster and hardware type names to choose
    // the member type the DAO lookup needs; any other type is rejected before the database is
    // queried.
    String suiteinstGuid = _urn.getGuid();
    String memberGuid = targetUrn.getGuid();
    String urnType = targetUrn.getUrnType();
    ProvisionTargetType memberType = null;

    if (UrnRsrc.URN_CLUSTER_TYPE.localize().equals(urnType))
    {
      memberType = ProvisionTargetType.CLUSTER;
    }
    else if (UrnRsrc.URN_HARDWARE_TYPE.localize().equals(urnType))
    {
      memberType = ProvisionTargetType.HARDWARE_SERVER;
    }
    else
    {
      s_log.error("SuiteInstanceImpl: getSuiteInstanceMember: invalud target urn type :" + urnType);
      throw new HardwareException(HardwareImplRsrc.INVALID_TARGET_TYPE);
    }

    ProvisionTargetStateDTO memberState = _suiteinstdao.findSuiteInstanceMember(suiteinstGuid,
                                                                                memberGuid,
                                                                                memberType);

    // The member keeps this suite's URN as its parent.
    SuiteInstanceMember member = new SuiteInstanceMemberImpl(memberState, _tgtMgr, _urn);

    return member;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void removeSuiteInstanceMember(URN memberUrn) throws HardwareException
  {

    if (s_log.isInfoEnabled())
    {
      s_log.info("SuiteInstance: inside removeSuiteInstanceMember ");
    }
    if (null == memberUrn)
    {
      s_log.info("SuiteInstance: inside removeSuiteInstanceMember: No target passed to be removed from suite instance");
      throw new HardwareException(HardwareImplRsrc.INVALID_PARAMETER,
                                  new Object[] { "memberUrn" });
    }

    String suiteinstGuid = _urn.getGuid();
    String memberGuid = memberUrn.getGuid();

    // The member is only flagged PENDING_REMOVAL here; its row is deleted later by
    // updateMemberStatusOnSuccess, or set back to CONFIRMED or ERROR by
    // updateMemberStatusOnCancel.
    _suiteinstdao.updateMemberStatus(suiteinstGuid, memberGuid,
                                     SuiteInstMemberStatusType.PENDING_REMOVAL.getKey().toString());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void removeAllSuiteInstanceMembers() throws HardwareException
  {

    if (s_log.isInfoEnabled())
    {
      s_log.info("SuiteInstance: inside removeAllSuiteInstanceMembers ");
    }
    String suiteinstGuid = _urn.getGuid();

    // Flags every member of this suite in one DAO call; each one is then settled by the
    // member-level success or cancel handler.
    _suiteinstdao.updateAllMemberStatus(suiteinstGuid,
                                        SuiteInstMemberStatusType.PENDING_REMOVAL.getKey().toString());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void addSuiteInstanceMember(URN memberUrn, URN componentUrn) throws HardwareException
  {

    if (s_log.isInfoEnabled())
    {
      s_log.info("SuiteInstance: inside addSuiteInstanceMember ");
    }
    if (null == memberUrn)
    {
      s_log.info("SuiteInstance: inside addSuiteInstanceMember: No target passed to be added to suite instance");
      throw new HardwareException(HardwareImplRsrc.INVALID_PARAMETER,
                                  new Object[] { "memberUrn" });
    }

    // Same type check as getSuiteInstanceMember; only cluster and hardware URNs can become
    // members.
    String urnType = memberUrn.getUrnType();
    ProvisionTargetType memberType = null;

    if (UrnRsrc.URN_CLUSTER_TYPE.localize().equals(urnType))
    {
      memberType = ProvisionTargetType.CLUSTER;
    }
    else if (UrnRsrc.URN_HARDWARE_TYPE.localize().equals(urnType))
    {
      memberType = ProvisionTargetType.HARDWARE_SERVER;
    }
    else
    {
      s_log.error("SuiteInstanceImpl: addSuiteInstanceMember: invalid target urn type :" + urnType);
      throw new HardwareException(HardwareImplRsrc.INVALID_TARGET_TYPE);
    }

    String suiteinstGuid = _urn.getGuid();
    String memberGuid = memberUrn.getGuid();

    // componentUrn is dereferenced here, so a null value fails before the DAO call; the member row
    // stores it as text, with null as the last argument.
    String componentUrnStr = componentUrn.toString();
    try
    {
      _suiteinstdao.addSuiteInstanceMember(suiteinstGuid, memberGuid, memberType, componentUrnStr,
                                           null);
    }
    catch (HardwareException e)
    {
      // Any DAO failure is logged with its cause and replaced by an error saying the targets are
      // not in a valid state for provisioning.
      s_log.error("An internal error occurred during creation of suite instance.", e);
      throw new HardwareException(HardwareImplRsrc.TARGETS_NOT_IN_VALID_STATE_FOR_PROVISIONING);
    }

  }

  @Override
  public void updateStatusToInitial() throws HardwareException
  {
    // Only the target status changes; the whole state object is then written back.
    _tgtState.setProvisionTargetStatus(ProvisionTargetStatusType.INITIAL);
    _suiteinstdao.updateSuiteInstanceStatus(_tgtState);
  }

  @Override
  public void updateStatusToProvisioning() throws HardwareException
  {
    String asnGuid = _tgtState.getAssignmentGuid();
    // A suite can move to in-progress only while it holds a current assignment GUID.
    if (null == asnGuid)
    {
      throw new HardwareException(HardwareImplRsrc.NO_ASSIGNMENT_FOUND_TO_UPDATE_SUCCESS);
    }
    _tgtState.setProvisionTargetStatus(ProvisionTargetStatusType.INPROGRESS);
    _suiteinstdao.updateSuiteInstanceStatus(_tgtState);

  }

  @Override
  public void updateStatusOnSuccess() throws HardwareException
  {
    String imageUrnStr = null;
    String networkUrnStr = null;
    ProvisioningAssignmentState assignState = null;

    try
    {
      assignState = _assignmentdao.findAssignment(_tgtState.getAssignmentGuid());
    }
    catch (AssignmentException e)
    {
      throw new HardwareException(e);
    }

    // Success cannot be recorded without the assignment, because its image and network profile
    // URNs are copied into the suite state.
    if (null == assignState)
    {
      throw new HardwareException(HardwareImplRsrc.NO_ASSIGNMENT_FOUND_TO_UPDATE_SUCCESS);
    }

    imageUrnStr = (null == assignState.getImageUrn()) ? null : assignState.getImageUrn().toString();
    networkUrnStr = (null == assignState.getNetworkProfileUrn()) ? null
      : assignState.getNetworkProfileUrn().toString();

    // The image URN is always overwritten, even with null, while a null network profile leaves the
    // stored one in place.
    _tgtState.setImageUrn(imageUrnStr);
    if (null != networkUrnStr)
    {
      _tgtState.setNetworkProfileUrn(networkUrnStr);
    }
    // Observers get the PROVISIONED event before the suite's stored status is decided.
    setStatus(ProvisionStatusType.PROVISIONED, OperationType.PROVISION);

    //also update the status
    boolean needToUpdateSuitetoSuccess = needToUpdateSuiteStatusToSuccess();
    // The stored suite status is PROVISIONED only if the member check passes; otherwise it is
    // ERROR even though this run succeeded.
    if (needToUpdateSuitetoSuccess)
    {
      _tgtState.setProvisionStatus(ProvisionStatusType.PROVISIONED);
      _tgtState.setProvisionTargetStatus(ProvisionTargetStatusType.PROVISIONED);
    }
    else
    {
      _tgtState.setProvisionStatus(ProvisionStatusType.ERROR);
      _tgtState.setProvisionTargetStatus(ProvisionTargetStatusType.ERROR);
    }

    // The current assignment becomes the last successful one, then the current GUID is cleared.
    String currentAsnGuid = _tgtState.getAssignmentGuid();
    _tgtState.setLastSuccessfulAssignmentGuid(currentAsnGuid);
    _tgtState.setAssignmentGuid(null);

    _suiteinstdao.updateSuiteInstanceStatus(_tgtState);

  }

  /**
   * The suite counts as provisioned only when there is a member for every child image
   * and no member is in error.
   */
  private boolean needToUpdateSuiteStatusToSuccess() throws HardwareException
  {
    boolean update = true;
    // Members are loaded before child images; when there are no child images, getChildImageUrns
    // throws, so this check fails with an exception rather than returning false.
    SuiteInstanceMember[] members = this.getSuiteInstanceMembers();
    URN[] childImageUrns = null;
    try
    {
      childImageUrns = this.getChildImageUrns();
    }
    catch (ComponentException e)
    {
      s_log.error("SuiteInstImpl: Exception in needToUpdateSuiteStatusToSuccess is=>", e);
      throw new HardwareException(e);
    }

    if (members == null)
    {
      return false;
    }

    // Only the counts are compared: for example, 3 child images with 2 members gives false, and 3
    // with 3 goes on to the error check.
    if (childImageUrns.length != members.length)
    {
      return false;
    }

    for (int i = 0; i < members.length; i++)
    {
      // The first member in ERROR ends the scan with false.
      if (SuiteInstMemberStatusType.ERROR.equals(members[i].getMemberStatus()))
      {
        update = false;
        break;
      }

    }
    return update;
  }

  @Override
  public void updateStatusOnFailure(ResourceKey messageKey, Object[] args) throws HardwareException
  {
    // As in updateStatusToProvisioning, a current assignment GUID is required.
    String asnGuid = _tgtState.getAssignmentGuid();
    if (null == asnGuid)
    {
      throw new HardwareException(HardwareImplRsrc.NO_ASSIGNMENT_FOUND_TO_UPDATE_SUCCESS);
    }

    // Observers get an ERROR event, yet the stored suite status can still end as PROVISIONED when
    // every child image has a member and no member is in ERROR.
    setStatus(ProvisionStatusType.ERROR, OperationType.ERROR);

    //also update the status
    boolean needToUpdateSuitetoSuccess = needToUpdateSuiteStatusToSuccess();
    if (needToUpdateSuitetoSuccess)
    {
      _tgtState.setProvisionStatus(ProvisionStatusType.PROVISIONED);
      _tgtState.setProvisionTargetStatus(ProvisionTargetStatusType.PROVISIONED);
    }
    else
    {
      _tgtState.setProvisionStatus(ProvisionStatusType.ERROR);
      _tgtState.setProvisionTargetStatus(ProvisionTargetStatusType.ERROR);
    }
    // The failed assignment is cleared without becoming the last successful one.
    _tgtState.setAssignmentGuid(null);

    _suiteinstdao.updateSuiteInstanceStatus(_tgtState);

  }

  private void setStatus(ProvisionStatusType status, OperationType opType) throws HardwareException
  {
    if (s_log.isInfoEnabled())
    {
      s_log.info("ClusterImpl: inside setStatus");
    }
    // Notify observers of the status change.
    try
    {
      // Any exception from the observers, checked or unchecked, is logged and wrapped in
      // HardwareException.
      notifyObservers(status, opType, null);
    }
    catch (Exception e)
    {
      s_log.error("ClusterImpl: Exception in setStatus is=>", e);
      throw new HardwareException(e);
    }
  }

  @Override
  public void updateMemberStatusOnSuccess(URN targetUrn) throws HardwareException
  {
    String suiteinstGuid = _urn.getGuid();
    String memberGuid = targetUrn.getGuid();
    // The member's stored status string is compared with the status keys converted to text.
    String current_status = _suiteinstdao.getSuiteInstanceMemberStatus(suiteinstGuid, memberGuid);

    // A member pending provision or in error becomes CONFIRMED, and
    // updateOtherSuiteInstMemberStatus is then called with this member's GUID and the ERROR
    // status; a member pending removal has its row deleted; any other status is left unchanged.
    if (SuiteInstMemberStatusType.PENDING_PROVISION.getKey().toString().equals(current_status)
        || SuiteInstMemberStatusType.ERROR.getKey().toString().equals(current_status))
    {
      // update code with CONFIRMED
      String status = SuiteInstMemberStatusType.CONFIRMED.getKey().toString();
      _suiteinstdao.updateMemberStatus(suiteinstGuid, memberGuid, status);
      String otherSuiteInstMemberStatus = SuiteInstMemberStatusType.ERROR.getKey().toString();
      _suiteinstdao.updateOtherSuiteInstMemberStatus(suiteinstGuid, memberGuid,
                                                     otherSuiteInstMemberStatus);
    }
    else if (SuiteInstMemberStatusType.PENDING_REMOVAL.getKey().toString().equals(current_status))
    {
      // removal succeeded, so the member record is deleted.
      _suiteinstdao.removeSuiteInstanceMember(suiteinstGuid, memberGuid);
    }
  }

  @Override
  public void updateMemberStatusOnCancel(URN targetUrn) throws HardwareException
  {
    String suiteinstGuid = _urn.getGuid();
    String memberGuid = targetUrn.getGuid();
    String current_status = _suiteinstdao.getSuiteInstanceMemberStatus(suiteinstGuid, memberGuid);

    // Cluster members are settled by their provisioning target status whatever their member
    // status: PROVISIONED gives CONFIRMED and anything else gives ERROR.
    if (targetUrn instanceof ClusterURN)
    {
      SuiteInstanceMember member = getSuiteInstanceMember(targetUrn);

       if(ProvisionTargetStatusType.PROVISIONED.equals(member.getProvisionTargetStatus()))
      {
        String status = SuiteInstMemberStatusType.CONFIRMED.getKey().toString();
        _suiteinstdao.updateMemberStatus(suiteinstGuid, memberGuid, status);

      }
      else
      {
        String status = SuiteInstMemberStatusType.ERROR.getKey().toString();

        _suiteinstdao.updateMemberStatus(suiteinstGuid, memberGuid, status);
      }
    }
    else if (SuiteInstMemberStatusType.PENDING_PROVISION.getKey().toString().equals(current_status))
    {
      _suiteinstdao.removeSuiteInstanceMember(suiteinstGuid, memberGuid);
    }
    else if (SuiteInstMemberStatusType.PENDING_REMOVAL.getKey().toString().equals(current_status))
    {
      // A cancelled removal puts the member back to CONFIRMED or ERROR by the same target-status
      // rule used for clusters.
      SuiteInstanceMember member = getSuiteInstanceMember(targetUrn);

      if(ProvisionTargetStatusType.PROVISIONED.equals(member.getProvisionTargetStatus()))
      {
        String status = SuiteInstMemberStatusType.CONFIRMED.getKey().toString();
        _suiteinstdao.updateMemberStatus(suiteinstGuid, memberGuid, status);

      }
      else
      {
        String status = SuiteInstMemberStatusType.ERROR.getKey().toString();

        _suiteinstdao.updateMemberStatus(suiteinstGuid, memberGuid, status);
      }
    }
  }

  @Override
  public void updateStatusOnCancel() throws HardwareException
  {
    //also update the status
    boolean needToUpdateSuitetoSuccess = needToUpdateSuiteStatusToSuccess();
    // Unlike the failure path, this neither notifies observers nor requires a current assignment
    // GUID before choosing and storing the suite status.
    if (needToUpdateSuitetoSuccess)
    {
      _tgtState.setProvisionStatus(ProvisionStatusType.PROVISIONED);
      _tgtState.setProvisionTargetStatus(ProvisionTargetStatusType.PROVISIONED);
    }
    else
    {
      _tgtState.setProvisionStatus(ProvisionStatusType.ERROR);
      _tgtState.setProvisionTargetStatus(ProvisionTargetStatusType.ERROR);
    }
    _tgtState.setAssignmentGuid(null);

    _suiteinstdao.updateSuiteInstanceStatus(_tgtState);

  }

  @Override
  public void updateMemberStatusOnFailure(URN targetUrn) throws HardwareException
  {
    String suiteinstGuid = _urn.getGuid();
    String memberGuid = targetUrn.getGuid();
    // The member is set to ERROR whatever its current status, then
    // updateOtherSuiteInstMemberStatus is called with ERROR, as on the success path.
    String status = SuiteInstMemberStatusType.ERROR.getKey().toString();

    _suiteinstdao.updateMemberStatus(suiteinstGuid, memberGuid, status);
    String otherSuiteInstMemberStatus = SuiteInstMemberStatusType.ERROR.getKey().toString();
    _suiteinstdao.updateOtherSuiteInstMemberStatus(suiteinstGuid, memberGuid,
                                                   otherSuiteInstMemberStatus);

  }

}
