package oracle.sysman.emas.rsc.wsmmt.discovery;

import java.util.ListResourceBundle;

/**
 * Default messages read by DiscoveryServiceView and UDDIPublishView.
 */
public class DiscoveryServiceMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "REGISTERED_SERVICE_DELETE_MSG", "Registered service delete: {0}" },
        { "REGISTERED_SERVICE_HEAD_SEL_MSG", "Registered service head sel" },
        { "REGISTERED_SOURCE_DELETE_MSG", "Registered source delete: {0}" },
        { "REGISTERED_SOURCE_HEAD_SEL_MSG", "Registered source head sel" },
        { "REGISTERED_SOURCE_NO_PROXY_FOR_UDDI_MSG", "Registered source no proxy for uddi" },
        { "REG_EDIT_SERVICE_ERR_GENERAL_LONG", "Reg edit service err general long: {0}" },
        { "REG_EDIT_SERVICE_ERR_GENERAL_SHORT", "Reg edit service err general short" },
        { "REG_EDIT_SERVICE_ERR_TITLE", "Reg edit service err title" },
        { "REG_EDIT_SOURCE_ERR_GENERAL_LONG", "Reg edit source err general long: {0}" },
        { "REG_EDIT_SOURCE_ERR_GENERAL_SHORT", "Reg edit source err general short" },
        { "REG_EDIT_SOURCE_ERR_TITLE", "Reg edit source err title" },
        { "REG_EDIT_SOURCE_TITLE", "Reg edit source title" },
        { "REG_FILL_DETAILS_LONG", "Reg fill details long" },
        { "REG_FILL_DETAILS_SHORT", "Reg fill details short" },
        { "REG_FILL_DETAILS_TITLE", "Reg fill details title" },
        { "REG_NEW_SERVICE_FILE_IMP_OPTION", "Reg new service file imp option" },
        { "REG_NEW_SERVICE_PARSE_ERR_LONG", "Reg new service parse err long: {0}" },
        { "REG_NEW_SERVICE_PARSE_ERR_SHORT", "Reg new service parse err short" },
        { "REG_NEW_SERVICE_PARSE_ERR_TITLE", "Reg new service parse err title" },
        { "REG_NEW_SERVICE_REGISTER_ERR_LONG", "Reg new service register err long: {0}" },
        { "REG_NEW_SERVICE_REGISTER_ERR_SHORT", "Reg new service register err short" },
        { "REG_NEW_SERVICE_REGISTER_ERR_TITLE", "Reg new service register err title" },
        { "REG_NEW_SERVICE_REGISTER_TABLE_SELECT_MSG", "Reg new service register table select" },
        { "REG_NEW_SERVICE_SUCCESS_MSG", "Reg new service success" },
        { "REG_NEW_SERVICE_UDDI_PARSE_ERR_LONG", "Reg new service uddi parse err long: {0}" },
        { "REG_NEW_SERVICE_UDDI_PARSE_ERR_SHORT", "Reg new service uddi parse err short" },
        { "REG_NEW_SERVICE_UDDI_PARSE_ERR_TITLE", "Reg new service uddi parse err title" },
        { "REG_NEW_SERVICE_UDDIv3", "Reg new service udd iv 3" },
        { "REG_NEW_SERVICE_URL_IMP_OPTION", "Reg new service URL imp option" },
        { "REG_NEW_SOURCE_REGISTER_ERR_LONG", "Reg new source register err long: {0}" },
        { "REG_NEW_SOURCE_REGISTER_ERR_SHORT", "Reg new source register err short" },
        { "REG_NEW_SOURCE_REGISTER_ERR_TITLE", "Reg new source register err title" },
        { "REG_NEW_SOURCE_TITLE", "Reg new source title" },
        { "REG_SERVICE_PUB_FAILURE_MSG", "Reg service pub failure" },
        { "REG_SERVICE_PUB_SUCCESS_MSG", "Reg service pub success: {0}" },
        { "REG_UDDI_PUBLISH_SERVICE_ERR_LONG", "Reg uddi publish service err long: " },
        { "REG_UDDI_PUBLISH_SERVICE_ERR_SHORT", "Reg uddi publish service err short" },
        { "REG_UDDI_PUBLISH_SOURCE_SERVICE_LOADING_ERR", "Reg uddi publish source service loading err: " },
        { "REG_UDDI_UNPUBLISHABLE_SERVICE_ERR_LONG", "Reg uddi unpublishable service err long" },
        { "REG_UDDI_UNPUBLISHABLE_SERVICE_ERR_SHORT", "Reg uddi unpublishable service err short: {0}" },
      };
}
