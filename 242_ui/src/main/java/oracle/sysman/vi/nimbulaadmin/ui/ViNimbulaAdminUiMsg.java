package oracle.sysman.vi.nimbulaadmin.ui;

import java.util.ListResourceBundle;

/**
 * Default messages read by Utils.
 */
public class ViNimbulaAdminUiMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "CHECK_LOG_FOR_DETAILS_MESSAGE", "Check log for details" },
        { "CRED_FETCH_FROM_TARGRET_CONN_POOL_ERROR", "Cred fetch from targret conn pool error" },
        { "ERROR_CREATE_SHAPE", "Error create shape" },
        { "ERROR_DELETE_SHAPE", "Error delete shape" },
        { "ERROR_EDIT_SHAPE", "Error edit shape" },
        { "PRIVILEGE_MANAGEMENT_CHECK_PRIVILEGE_FAILED_ERROR", "Privilege management check privilege failed error: {0}" },
        { "SHAPE_CREATE_SUCCESS", "Shape create success" },
        { "SHAPE_DELETE_SUCCESS", "Shape delete success" },
        { "SHAPE_MANAGEMENT_RETRIVE_SHAPES_ERROR", "Shape management retrive shapes error: {0}" },
        { "SHAPE_UPDATE_SUCCESS", "Shape update success" },
      };
}
