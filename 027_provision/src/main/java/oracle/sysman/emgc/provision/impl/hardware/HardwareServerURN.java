package oracle.sysman.emgc.provision.impl.hardware;

import oracle.sysman.emgc.provision.ProvisionRsrc;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.UrnException;
import oracle.sysman.emgc.provision.UrnRsrc;
import oracle.sysman.emgc.provision.util.Enumerated;
import oracle.sysman.emgc.provision.util.ResourceKey;

/**
 * This class represents the URN for a HardwareServer object.
 */

public class HardwareServerURN extends URN {
  /**
   * Position of the GUID among the parsed URN fields; must stay below FLD_COUNT.
   */
  private static final int       INDEX_GUID = 6;                       //   Server DB GUID    
  private static final int       FLD_COUNT  = 7;                       // TOTAL    

  private final String           _guid;

  HardwareServerURN(String guid) throws UrnException {
    super(UrnRsrc.URN_HARDWARE_TYPE, new String[] { guid });

    assertNotNull(UrnField.GUID, guid);

    _guid = guid;
  }
/**
 * Creates the URN from its parsed fields.
 */  
  HardwareServerURN(String[] fields) throws UrnException {
    super(fields);

    // The count is checked before fields[INDEX_GUID] is read, so a short or null array fails with
    // UrnException rather than an index error.
    assertFieldCount(FLD_COUNT, null == fields ? 0 : fields.length);
    assertNotNull(UrnField.GUID, fields[INDEX_GUID]);

    _guid = fields[INDEX_GUID];
  }
/**
 * Gets the value of the Hardware Server GUID
 */  
  @Override
  public final String getGuid() {
    return _guid;
  }
/**
 * Fields of the Hardware Server URN.
 */    
  private static class UrnField extends Enumerated {
    private static final UrnField GUID = new UrnField(INDEX_GUID, ProvisionRsrc.FLD_GUID);

    private UrnField(int code, ResourceKey key) {
      super(code, key);
    }
  }
}
