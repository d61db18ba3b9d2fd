package oracle.sysman.si.host.view;

import java.util.ListResourceBundle;

/**
 * Default messages read by FmaMetricAlertCustDetails, HostUIHelper and SiStorageDefaultRegionModel.
 */
public class SiHostUiMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "FAULT_DETAILS_NOT_AVAILABLE", "Fault details not available" },
        { "FaultAffects", "Fault affects" },
        { "FaultUUID", "Fault uuid" },
      };
}
