package oracle.sysman.platform.events.repository.model.impl;

import java.sql.Timestamp;

import oracle.sysman.platform.common.util.DateUtil;

/**
 * Conversions shared by the repository model classes.
 */
public class EventsUtil {

  /**
   * Formats the timestamp as an ISO 8601 string; a null timestamp gives null.
   */
  public static String getTimestamp(Timestamp timeStamp) {
    String value = null;

    if (timeStamp != null) {
      value = DateUtil.format(timeStamp);
    }

    return value;
  }
}
