package oracle.sysman.emgc.provision.impl.hardware.cluster;

import oracle.sysman.emgc.provision.ProvisionRsrc;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.UrnException;
import oracle.sysman.emgc.provision.UrnFactory;
import oracle.sysman.emgc.provision.UrnRsrc;

/**
 * Creates ClusterURN objects.
 */
public class ClusterURNFactory implements UrnFactory
{
  // //////////////
  // Private Class data
  // //////////////

  private static final ClusterURNFactory INSTANCE = new ClusterURNFactory();

  /**
   * Get a singleton instance of this factory
   * 
   * @return <code>ClusterURNFactory</code>
   */
  public static final ClusterURNFactory getInstance()
  {
    // One shared instance; the private constructor stops any other from being made.
    return INSTANCE;
  }

  /**
   * Creates a ClusterURN.
   * 
   * @param guid guid string
   * @return ClusterURN object
   * @throws UrnException
   */
  public static final ClusterURN newClusterURN(String guid) throws UrnException
  {
    // Builds straight from a guid with no URN type check, unlike fromGuid.
    return new ClusterURN(guid);
  }

  // //////////////
  // Constructors
  // //////////////

  private ClusterURNFactory()
  {
  }

  // //////////////
  // UrnFactory Implementation
  // //////////////

  /*
   * @see oracle.sysman.emgc.provision.UrnFactory#fromFields(oracle.sysman.emgc.provision.UrnRsrc,
   *      java.lang.String[])
   */
  /**
   * Method fromFields.
   * 
   * @param urnType class of URN to be created
   * @param fields fields of URN to be created
   * @return URN
   * @throws UrnException
   */
  @Override
  public URN fromFields(UrnRsrc urnType, String[] fields) throws UrnException
  {
    // Only URN_CLUSTER_TYPE is accepted. Any other type, null included, raises UrnException with
    // the invalid field value error. Calling equals on the constant keeps a null urnType from
    // throwing NullPointerException.
    if (UrnRsrc.URN_CLUSTER_TYPE.equals(urnType))
    {
      return new ClusterURN(fields);
    }
    else
    {
      throw new UrnException(ProvisionRsrc.ERR_INVALID_FIELD_VALUE, new Object[] { URN.URN_TYPE_FIELD, UrnRsrc.URN_CLUSTER_TYPE,
          urnType });
    }
  }

  /*
   * @see oracle.sysman.emgc.provision.UrnFactory#fromGuid(oracle.sysman.emgc.provision.UrnRsrc,
   *      java.lang.String)
   */
  /**
   * Method fromGuid.
   * 
   * @param urnType of URN to be created
   * @param guid that forms the URN's object identifier
   * @return URN if urnType is URN_CLUSTER_TYPE
   * @throws UrnException
   */
  @Override
  public URN fromGuid(UrnRsrc urnType, String guid) throws UrnException
  {
    // Same type rule as fromFields: a cluster URN is built from the guid, and any other type is
    // rejected with UrnException.
    if (UrnRsrc.URN_CLUSTER_TYPE.equals(urnType))
    {
      return new ClusterURN(guid);
    }
    else
    {
      throw new UrnException(ProvisionRsrc.ERR_INVALID_FIELD_VALUE, new Object[] { URN.URN_TYPE_FIELD, UrnRsrc.URN_CLUSTER_TYPE,
          urnType });
    }
  }
}
