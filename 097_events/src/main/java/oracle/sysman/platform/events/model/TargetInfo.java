/*
 * Read-only view of a target: GUID, type, name, time zone, lifecycle status, version, and a type
 * label that depends on a locale.
 */
package oracle.sysman.platform.events.model;

import java.util.Locale;

public interface TargetInfo
{
  public String getTargetGUID();
  public String getTargetType();
  public String getTargetName();
  public String getTargetTZ();
  public String getTargetTypeLabel(Locale pLocale);
  public String getLifecycleStatus();
  public String getTargetVersion();
}
