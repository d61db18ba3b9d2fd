package oracle.sysman.emgc.provision.impl.hardware;

import oracle.sysman.emgc.provision.ProvisionRsrc;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.UrnException;
import oracle.sysman.emgc.provision.UrnFactory;
import oracle.sysman.emgc.provision.UrnRsrc;

/**
 * Factory that constructs {@link HardwareServerURN}s given either the
 * components of a URN or the GUID of a hardware server.
 */
public class HardwareURNFactory implements UrnFactory
{
  /**
   * Returns the singleton instance of {@link HardwareURNFactory}.
   */
  public static final HardwareURNFactory getInstance()
  {
    // INSTANCE is created eagerly when the class is initialised, so every caller gets the same
    // object and no locking is needed.
    return INSTANCE;
  }

  /**
   * Returns a new {@link HardwareServerURN} given the GUID of the
   * hardware server.
   *
   * @param guid the GUID of the hardware server.
   */
  public static final HardwareServerURN newHardwareServerURN(String guid)
    throws UrnException
  {
    // Unlike fromGuid, this skips the type check; callers must already know the GUID belongs to a
    // hardware server.
    return new HardwareServerURN(guid);
  }

  /**
   * Returns an {@link HardwareServerURN} given the URN's components.
   * <p>
   * Note that the {@link URN#URN_TYPE_FIELD} component is parsed to
   * determine whether it identifies an instance of
   * {@link HardwareServerURN}.  If {@link URN#URN_TYPE_FIELD} does
   * not identify an instance of {@link HardwareServerURN}, an exception
   * is thrown.
   *
   * @param urnType the type of URN to construct.
   * @param fields the URN's components.
   * @return an {@link HardwareServerURN} instance that represents the URN.
   */
  @Override
  public URN fromFields(UrnRsrc urnType, String[] fields)
    throws UrnException
  {
    // Only the hardware type is accepted; any other UrnRsrc, including null, falls through to the
    // exception rather than returning null.
    if (UrnRsrc.URN_HARDWARE_TYPE.equals(urnType))
      {
        return new HardwareServerURN(fields);
      }
    else
      {
        // The URN's type doesn't match the expected value.
        throw new UrnException(ProvisionRsrc.ERR_INVALID_FIELD_VALUE,
                               new Object[] {URN.URN_TYPE_FIELD,
                                             UrnRsrc.URN_HARDWARE_TYPE,
                                             urnType});
      }
  }
  
  /**
   * Returns the URN given the GUID of the desired resource.
   * 
   * @param guid the GUID of the resource to which the URN should refer.
   * @return A URN identifying the resource whose GUID is given.
   */
  @Override
  public URN fromGuid(UrnRsrc urnType, String guid)
    throws UrnException
  {
    // Same type guard as fromFields, so a cluster or suite instance type passed here is rejected
    // instead of producing a hardware URN for a foreign GUID.
    if (UrnRsrc.URN_HARDWARE_TYPE.equals(urnType))
      return new HardwareServerURN(guid);
    else
      {
        // The URN's type doesn't match the expected value.
        throw new UrnException(ProvisionRsrc.ERR_INVALID_FIELD_VALUE,
                               new Object[] {URN.URN_TYPE_FIELD,
                                             UrnRsrc.URN_HARDWARE_TYPE,
                                             urnType});
      }
  }

  // Hide the constructor because this is a singleton class.
  private HardwareURNFactory()
  {
  }

  // The singleton instance.
  private static final HardwareURNFactory INSTANCE =
    new HardwareURNFactory();
}
