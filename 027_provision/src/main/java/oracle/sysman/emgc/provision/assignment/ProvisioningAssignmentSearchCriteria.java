/*
 * A mutable filter and paging holder for assignment searches. It carries optional status types,
 * image, network profile, staging storage, boot server and DHCP server URNs, plus a start index
 * and page size. Every filter field starts as null, and the no-argument constructor sets paging to
 * start at 0 with 10 results. The copy constructor, which clone uses, copies each field by
 * reference. As a result, a copy shares the same status array and URN objects as its source, and
 * changing the contents of that array through either object shows in both.
 */
package oracle.sysman.emgc.provision.assignment;

import oracle.sysman.emgc.provision.ProvisionStatusType;
import oracle.sysman.emgc.provision.URN;

public class ProvisioningAssignmentSearchCriteria implements Cloneable
{

  private ProvisionStatusType[] _status;
  private URN                   _image;
  private URN                   _network;
  private URN                   _stagingStorageUrn;
  private URN                   _bootUrn;
  private URN                   _dhcpUrn;
  private int                   _startIndex;
  private int                   _maxResults;

  /**
   * Filters stay null by default, so a fresh instance carries only the paging values, index 0 and
   * at most 10 results.
   */
  public ProvisioningAssignmentSearchCriteria()
  {
    _startIndex = 0;
    _maxResults = 10;
  }

  /**
   * The status array is shared, not duplicated, so the copy and the source hold the same array
   * object.
   */
  public ProvisioningAssignmentSearchCriteria(final ProvisioningAssignmentSearchCriteria srcCriteria)
  {
    _status = srcCriteria._status;
    _image = srcCriteria._image;
    _network = srcCriteria._network;
    _stagingStorageUrn = srcCriteria._stagingStorageUrn;
    _bootUrn = srcCriteria._bootUrn;
    _dhcpUrn = srcCriteria._dhcpUrn;
    _startIndex = srcCriteria._startIndex;
    _maxResults = srcCriteria._maxResults;
  }

  /**
   * Returns a new object through the copy constructor, not through super.clone(), so no
   * CloneNotSupportedException can occur.
   */
  @Override
  public Object clone()
  {
    return new ProvisioningAssignmentSearchCriteria(this);
  }

  public final ProvisionStatusType[] getStatusTypes()
  {
    return _status;
  }

  public final void setStatusTypes(final ProvisionStatusType[] status)
  {
    _status = status;
  }

  public final URN getImageUrn()
  {
    return _image;
  }

  public final void setImageUrn(final URN imageUrn)
  {
    _image = imageUrn;
  }

  public final URN getNetworkProfileUrn()
  {
    return _network;
  }

  public final void setNetworkProfileUrn(final URN networkProfileUrn)
  {
    _network = networkProfileUrn;
  }

  public final URN getStagingStorageUrn()
  {
    return _stagingStorageUrn;
  }

  public final URN getBootServerUrn()
  {
    return _bootUrn;
  }

  public final URN getDHCPServerUrn()
  {
    return _dhcpUrn;
  }

  public final void setStagingStorageUrn(final URN storageUrn)
  {
    _stagingStorageUrn = storageUrn;
  }

  public final void setBootServerUrn(final URN bootServerUrn)
  {
    _bootUrn = bootServerUrn;
  }

  public final void setDHCPServerUrn(final URN dhcpServerUrn)
  {
    _dhcpUrn = dhcpServerUrn;
  }

  public final int getStartIndex()
  {
    return _startIndex;
  }

  /**
   * The index is stored unchecked, and no range is enforced on it here.
   */
  public final void setStartIndex(final int index)
  {
    _startIndex = index;
  }

  public final int getMaxResults()
  {
    return _maxResults;
  }

  /**
   * Stored as given, so zero or negative values reach whatever code reads this criteria.
   */
  public final void setMaxResults(final int maxResults)
  {
    _maxResults = maxResults;
  }

}
