package oracle.sysman.emgc.provision.impl.hardware.cluster;

import oracle.sysman.emgc.provision.ProvisionRsrc;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.UrnException;
import oracle.sysman.emgc.provision.UrnRsrc;
import oracle.sysman.emgc.provision.util.Enumerated;
import oracle.sysman.emgc.provision.util.ResourceKey;

/**
 * A URN of type URN_CLUSTER_TYPE, identified by the guid of the cluster.
 * 
 * Instances are created through {@link ClusterURNFactory}.
 * 
 * @see UrnRsrc#URN_CLUSTER_TYPE
 */

public class ClusterURN extends URN
{
  // //////////////
  // Private Class data
  // //////////////

  /**
   * <ol>
   * <li>GUID
   * </ol>
   */
  private static class UrnField extends Enumerated
  {
    /**
     * GUID shares INDEX_GUID with the field array and names the guid field, under FLD_GUID, when a
     * check fails.
     */
    private static final UrnField GUID = new UrnField(INDEX_GUID, ProvisionRsrc.FLD_GUID);

    // Private construction
    private UrnField(int index, ResourceKey key)
    {
      super(index, key);
    }
  }

  // //////////////
  // Private Fields
  //
  // In this implementation, Immutable objects - all fields are final and are
  // explicitly initialized.
  // //////////////

  private final static int FLD_COUNT = 7;
  /**
   * The guid is the last of the seven fields, so it sits at index 6. FLD_COUNT and this index must
   * change together.
   */
  private final static int INDEX_GUID = 6;

  private final String _guid;

  // //////////////
  // Constructors
  // //////////////

  /**
   * Create an URN using the given cluster guid.
   * 
   * @param guid the guid of the cluster
   * @throws UrnException if the guid is missing
   */
  ClusterURN(String guid) throws UrnException
  {
    // The superclass gets the guid as the only field of this URN; the null check runs only after
    // it returns.
    super(UrnRsrc.URN_CLUSTER_TYPE, new String[] { guid });

    // guid is there
    assertNotNull(UrnField.GUID, guid);
    _guid = guid;
  }

  /**
   * Create an URN from the list of URN fields.
   * 
   * @param fields an array of fields constituting the URN to be created
   * @throws UrnException if there aren't enough fields or if the guid field
   *         is missing
   */
  ClusterURN(String[] fields) throws UrnException
  {
    // The superclass takes the fields first; the count check and the guid check below run only
    // after it returns.
    super(fields);

    // Right number of fields
    assertFieldCount(FLD_COUNT, null == fields ? 0 : fields.length);

    // (Required) guid is there
    assertNotNull(UrnField.GUID, fields[INDEX_GUID]);
    _guid = fields[INDEX_GUID];
  }

  // //////////////
  // URN Overrides
  // //////////////

  /**
   * Get the guid of the cluster.
   * 
   * @return String
   */
  @Override
  public final String getGuid()
  {
    return _guid;
  }
}
