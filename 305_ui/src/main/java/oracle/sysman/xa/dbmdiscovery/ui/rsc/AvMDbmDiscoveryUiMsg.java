package oracle.sysman.xa.dbmdiscovery.ui.rsc;

import java.util.ListResourceBundle;

/**
 * Default messages read by DbmDiscoveryWizardViewBean and PrereqInputsPageModel.
 */
public class AvMDbmDiscoveryUiMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "DBM_CONTAINS_EXP_RACK", "Dbm contains exp rack" },
        { "DBM_DISCOVERY_HEADER", "Dbm discovery header" },
        { "DBM_DISCOVERY_RESULT_HEADER", "Dbm discovery result header: {0}" },
        { "DBM_DISCOVERY_SUMMARY2", "Dbm discovery summary 2" },
        { "DBM_DISCOVERY_SUMMARY3", "Dbm discovery summary 3" },
        { "DBM_DISCOVERY_TRAIN_HEADER", "Dbm discovery train header" },
      };
}
