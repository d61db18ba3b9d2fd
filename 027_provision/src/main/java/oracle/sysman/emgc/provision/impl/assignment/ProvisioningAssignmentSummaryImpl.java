package oracle.sysman.emgc.provision.impl.assignment;

import java.util.Date;

import oracle.sysman.emgc.provision.ProvisionStatusType;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentSubtype;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentSummary;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentType;

/**
 * A ProvisioningAssignmentSummary is an abstraction of the basic properties of a
 * provisioning assignment that are generally used for display or high level management
 * of the assignment (e.g. listing, sorting, activity log, etc.)
 *
 */

public class ProvisioningAssignmentSummaryImpl implements
    ProvisioningAssignmentSummary
{

  /**
   * All fields are final and set once in the constructor, so a summary never changes after it is
   * built. Any field may be null, since the constructor stores its arguments without checking
   * them.
   */
  private final URN _urn;
  private final String _name;
  private final ProvisionStatusType _status;
  private final URN _imageUrn;
  private final URN _networkProfileUrn;
  private final URN _stagingStorageUrn;
  private final String _userName;
  private final Date _startTime;
  private final ProvisioningAssignmentType _assignmentType;
  private final ProvisioningAssignmentSubtype _assignmentSubtype;

  /**
   * Constructor.
   * 
   * @param urn
   *          URN of the assignment
   * @param name
   *          name of the assignment
   * @param status
   *          status of the assignment
   * @param imageUrn
   *          URN of the image of the assignment
   * @param networkProfileUrn
   *          URN of the profile of the assignment
   * @param stagingStorageUrn
   *          URN of the storage of the assignment
   * @param userName
   *          name of the user who created the assignment
   * @param startTime
   *          time that the assignment executed
   * @param assignmentType
   *          type of the assignment
   * @param assignmentSubtype
   *          subtype of the assignment
   */
  public ProvisioningAssignmentSummaryImpl(final URN urn, final String name, final ProvisionStatusType status, final URN imageUrn, final URN networkProfileUrn, final URN stagingStorageUrn,
      final String userName, final Date startTime, final ProvisioningAssignmentType assignmentType, final ProvisioningAssignmentSubtype assignmentSubtype)
  {
    // Each argument is stored as given, with no copy and no validation. The Date is kept by
    // reference, so a caller that changes it afterwards also changes what getStartTime returns.
    _urn = urn;
    _name = name;
    _status = status;
    _imageUrn = imageUrn;
    _networkProfileUrn = networkProfileUrn;
    _stagingStorageUrn = stagingStorageUrn;
    _userName = userName;
    _startTime = startTime;
    _assignmentType = assignmentType;
    _assignmentSubtype = assignmentSubtype;
  }

  /**
   * See {@link ProvisioningAssignmentSummary#getUrn}.
   */
  @Override
  public URN getUrn()
  {
    return _urn;
  }

  /**
   * See {@link ProvisioningAssignmentSummary#getDisplayName}.
   */
  @Override
  public String getDisplayName()
  {
    return _name;
  }

  /**
   * See {@link ProvisioningAssignmentSummary#getStatus}.
   */
  @Override
  public ProvisionStatusType getStatus()
  {
    return _status;
  }

  /**
   * See {@link ProvisioningAssignmentSummary#getImageUrn}.
   */
  @Override
  public URN getImageUrn()
  {
    return _imageUrn;
  }

  /**
   * See {@link ProvisioningAssignmentSummary#getNetworkProfileUrn}.
   */
  @Override
  public URN getNetworkProfileUrn()
  {
    return _networkProfileUrn;
  }

  /**
   * See {@link ProvisioningAssignmentSummary#getStagingStorageUrn}.
   */
  @Override
  public URN getStagingStorageUrn()
  {
    return _stagingStorageUrn;
  }

  /**
   * See {@link ProvisioningAssignmentSummary#getUserName}.
   */
  @Override
  public String getUserName()
  {
    return _userName;
  }

  /**
   * See {@link ProvisioningAssignmentSummary#getStartTime}.
   */
  @Override
  public Date getStartTime()
  {
    // The stored Date is returned as is rather than as a copy, so callers share the same instance.
    return _startTime;
  }

  /**
   * See {@link ProvisioningAssignmentSummary#getAssignmentType}.
   */
  @Override
  public ProvisioningAssignmentType getAssignmentType()
  {
    return _assignmentType;
  }

  /**
   * See {@link ProvisioningAssignmentSummary#getAssignmentSubtype}.
   */
  @Override
  public ProvisioningAssignmentSubtype getAssignmentSubtype()
  {
    return _assignmentSubtype;
  }

}
