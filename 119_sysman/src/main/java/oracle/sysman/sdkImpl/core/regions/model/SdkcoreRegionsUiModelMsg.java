package oracle.sysman.sdkImpl.core.regions.model;

import java.util.ListResourceBundle;

/**
 * Default messages read by AvailStateAttributes, ServiceStateAttributes and SlmUtil.
 */
public class SdkcoreRegionsUiModelMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "BREACHED", "Breached" },
        { "HOUR_MIN_SEC", "Hour min sec: {0}, {1}, {2}" },
        { "INACTIVE", "Inactive" },
        { "MIN_SEC", "Min sec: {0}, {1}" },
        { "SATISFIED", "Satisfied" },
        { "SEC", "Sec: {0}" },
        { "UNKNOWN", "Unknown" },
        { "WARNING", "Warning" },
      };
}
