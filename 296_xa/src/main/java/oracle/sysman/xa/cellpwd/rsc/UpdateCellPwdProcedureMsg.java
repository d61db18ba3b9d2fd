package oracle.sysman.xa.cellpwd.rsc;

import java.util.ListResourceBundle;

/**
 * Default messages read by InitCheck, UpdateCellCredRef and UpdateCellPwd.
 */
public class UpdateCellPwdProcedureMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "CHECK_AGENT_CRED_INPUT", "Check agent cred input" },
        { "CHG_CELL_PWD", "Chg cell pwd: {0}" },
        { "CHK_EM_CREDS", "Chk EM creds" },
        { "COLLECT_MTR_SRC_ERR", "Collect mtr src err: {0}" },
        { "COMPLETED", "Completed" },
        { "DP_PARAMS_OUTPUT", "DP params output: {0}" },
        { "ERR_UPD_NAMED_CRED", "Err upd named cred: {0}" },
        { "INCORRECT_CELL_PWD", "Incorrect cell pwd: {0}" },
        { "INIT_CHECK_SUC", "Init check suc" },
        { "MONITORED_BY_CELLCLI_ERR", "Monitored by cellcli err: {0}" },
        { "NAMED_CRED_FOUND", "Named cred found: {0}" },
        { "NO", "No" },
        { "NO_ACTION_TOPERF", "No action toperf" },
        { "NO_CELL_ERROR", "No cell error" },
        { "NO_CELL_MEMBER_FOUND", "No cell member found: {0}" },
        { "NO_MON_CRED_FOUND", "No mon cred found" },
        { "NO_NAMED_CRED_FOUND", "No named cred found" },
        { "OLD_CELL_VERSION_ERR", "Old cell version err: {0}" },
        { "PARSE_AGENT_CRED_EXCEPTION", "Parse agent cred exception" },
        { "PASSWORD_CHG_SUC", "Password chg suc: {0}" },
        { "PASSWORD_FAILED", "Password failed: {0}" },
        { "PASSWORD_VERIFIED", "Password verified: {0}" },
        { "SKIP_UPDATE_EM_CREDS_NO_CAR", "Skip update EM creds no car" },
        { "TARGET_DOES_NOT_EXIST_ERR", "Target does not exist err: {0}, {1}" },
        { "UNABLE_TO_DERTERMINE_CELL_VERSION", "Unable to dertermine cell version: {0}" },
        { "UNSUPPORTED_TARGET_TYPE", "Unsupported target type: {0}" },
        { "UPDATE_CELLPASSWORD_ON_TGT_ERR", "Update cellpassword on tgt err: {0}, {1}" },
        { "UPDATE_CELL_LIST", "Update cell list" },
        { "UPDATE_CELL_PWD_SKIP", "Update cell pwd skip: {0}" },
        { "UPDATE_CRED_SKIPPED", "Update cred skipped: {0}" },
        { "UPD_CRED_EXP", "Upd cred exp: " },
        { "UPD_CRED_FAILED", "Upd cred failed: {0}" },
        { "UPD_GLOBAL_CRED_FAILED", "Upd global cred failed" },
        { "UPD_MON_CRED", "Upd mon cred" },
        { "UPD_MON_CRED_ERR", "Upd mon cred err: {0}" },
        { "UPD_MON_CRED_SUC", "Upd mon cred suc" },
        { "UPD_NAMED_CRED", "Upd named cred: {0}" },
        { "UPD_NAMED_CRED_SUC", "Upd named cred suc" },
        { "VERIFY_AGENT_CRED", "Verify agent cred" },
        { "VERIFY_AGENT_CRED_ERROR", "Verify agent cred error" },
        { "VERIFY_METRIC_SOURCE", "Verify metric source: {0}" },
        { "VERIFY_METRIC_SOURCE_ERR", "Verify metric source err" },
        { "VERIFY_TARGET_EXIST", "Verify target exist: {0}" },
        { "VERIFY_TARGET_TYPE", "Verify target type" },
        { "VERIFY_TARGET_VERSION", "Verify target version: {0}" },
        { "VERIFY_TARGET_VERSION_ERR", "Verify target version err" },
        { "YES", "Yes" },
      };
}
