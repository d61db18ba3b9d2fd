/*
 * Lists the statuses that event filters can use, each with a numeric code, a name and a display
 * string, and looks them up by code or by a name compared without regard to case.
 */
package oracle.sysman.platform.events.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Possible event statuses that can be used in filtering events.
 */
public enum Status
{
  OPEN(1,"OPEN", "Open"),
  CLOSED(0, "CLOSED", "Closed"),
  ALL(3, "ALL", "All")
  ;
  private int code;
  private String name, displayString;

  Status(int num, String name, String displayStr) {
    code = num;
    this.name = name;
    displayString = displayStr;
  } 
  public int getCode() { return code;}
  public String getName() {return name;}
  public String getDisplayValue() { return displayString; }

  /**
   * Linear scan over the values; a code that matches none, such as 2, gives null.
   */
  public static Status getStatusFromCode(int code) {
    for (Status sCode : Status.values()) {
      if (code == sCode.getCode()) {
        return sCode;
      }
    }
    return null;
  }

  /**
   * Names match without regard to case, so "open" gives OPEN; a null or empty name gives null.
   */
  public static Status getStatusFromName(String name) {
    if (name == null || name.isEmpty()) {
      return null;
    }
    for (Status sCode : Status.values()) {
      if (name.equalsIgnoreCase(sCode.getName())) {
        return sCode;
      }
    }
    return null;
  }

  /**
   * A null or empty input gives null rather than an empty list. Each unknown name adds a null
   * entry in its place, so the result has the same size as the input.
   */
  public static List<Status> getStatusFromNamesList(List<String> namesList) {
    if (namesList == null || namesList.isEmpty()) {
      return null;
    }
    List<Status>  statusList = new ArrayList<>();

    for (String n : namesList) {
      statusList.add(getStatusFromName(n));
    }
    return statusList;
  }
}
