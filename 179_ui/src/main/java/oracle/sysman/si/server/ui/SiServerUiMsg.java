package oracle.sysman.si.server.ui;

import java.util.ListResourceBundle;

/**
 * Default messages read by ServerComponentFaultsCustDetails, ServerUIHelper and SiServerModel.
 */
public class SiServerUiMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "SERVER_DELETION_INTERNAL_ERROR_MSG", "Server deletion internal error" },
        { "SERVER_NOT_FOUND", "Server not found" },
        { "SERVER_NOT_FOUND_DETAIL", "Server not found detail" },
        { "SERVER_TYPE_DELETION_NOT_ALLOWED_MSG", "Server type deletion not allowed" },
        { "SI_SNMP_UNSUBSCRIBE_ERR", "Si SNMP unsubscribe err: {0}, {1}, {2}" },
        { "SI_SNMP_UNSUBSCRIBE_SUC", "Si SNMP unsubscribe suc: {0}, {1}, {2}, {3}, {4}" },
      };
}
