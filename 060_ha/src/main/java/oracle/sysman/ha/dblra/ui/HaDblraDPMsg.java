package oracle.sysman.ha.dblra.ui;

import java.util.ListResourceBundle;

/**
 * Default messages read by CopyPasswordFile.
 */
public class HaDblraDPMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "ABSOLUTE_PATH_FOR_FILE", "Absolute path for file: {0}, {1}" },
        { "COPIED_ASM_TO_TEMP_FILE", "Copied ASM to temp file: {0}, {1}" },
        { "COPIED_TEMP_FILE_TO_ASM", "Copied temp file to ASM: {0}, {1}" },
        { "COPY_FILE_PRMRYFS_TO_STBYFS", "Copy file prmryfs to stbyfs: {0}, {1}, {2}, {3}" },
        { "DBRU_DP_INVALID_INSUFFICIENT_ARGUMENTS", "Dbru DP invalid insufficient arguments" },
        { "ERROR_COPYING_FILE", "Error copying file: {0}, {1}" },
        { "ERROR_MODIFYING_PASSWORD_FILE", "Error modifying password file: {0}, {1}" },
        { "EXCEPTION_CREATING_TEMP_FILE", "Exception creating temp file: {0}, {1}, {2}, {3}" },
        { "EXCEPTION_FINDING_ABSOLUTE_PATH", "Exception finding absolute path" },
        { "PASSWORD_FILE_ASM_TO_FS_COPY_ERROR", "Password file ASM to fs copy error: {0}, {1}, {2}" },
        { "PASSWORD_FILE_COPY_ERROR", "Password file copy error: {0}, {1}, {2}, {3}, {4}, {5}, {6}, {7}, {8}" },
        { "PASSWORD_FILE_DESTINATION_CREATE_ERROR", "Password file destination create error: {0}, {1}, {2}" },
        { "PASSWORD_FILE_FETCH_ERROR", "Password file fetch error: {0}, {1}" },
        { "PASSWORD_FILE_FS_TO_ASM_COPY_ERROR", "Password file fs to ASM copy error: {0}, {1}, {2}" },
        { "PASSWORD_FILE_LOCATION", "Password file location: {0}, {1}" },
        { "PWD_FILE_UPDATED_SRVCTL", "Pwd file updated srvctl: {0}, {1}" },
        { "TEMPORARY_FILE_CREATION", "Temporary file creation: {0}, {1}, {2}" },
        { "UPDATE_PASSWORD_FILE_USING_SRVCTL", "Update password file using srvctl: {0}, {1}, {2}, {3}, {4}" },
      };
}
