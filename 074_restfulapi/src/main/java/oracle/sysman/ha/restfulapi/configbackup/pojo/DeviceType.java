package oracle.sysman.ha.restfulapi.configbackup.pojo;

import java.text.MessageFormat;

import oracle.sysman.ha.restfulapi.common.exception.IllegalArgumentException;
import oracle.sysman.ha.restfulapi.common.util.HaRestUtil;

/**
 * Enum type for device type with the values for the RMAN device type
 * 
 */
public enum DeviceType {
  /**
   * Each value equals its constant name, so name() and getValue() agree for both constants.
   */
  SBT_TAPE("SBT_TAPE"), DISK("DISK");

  private final String value;

  private DeviceType(String value) {
    this.value = value;
  }

  /**
   * Gets the value of the device type
   * 
   * @return the RMAN device type
   */
  public String getValue() {
    return value;
  }

  /**
   * Gets the enum value from the given internal value(check oms repository for values)
   * 
   * @param v
   *          the value mentioned in oms repository for parameter
   * @return the Device Type Enum type reference
   * @throws IllegalArgumentException
   *           if the type string is invalid
   */
  public static DeviceType fromInternalValue(String v) throws IllegalArgumentException {
    DeviceType[] deviceTypeArr = values();
    for (DeviceType s : deviceTypeArr) {
      // This is a case-insensitive match on the value, so "disk" and "Disk" both give DISK. Null
      // never matches and ends in the project's IllegalArgumentException below.
      if (s.value.equalsIgnoreCase(v)) {
        return s;
      }
    }
    throw new IllegalArgumentException("NotAuthenticated", MessageFormat.format(HaRestUtil.getMessageForKey("MISSING_OR_INVALID_PARAM"), "Device Type"));
  }
}
