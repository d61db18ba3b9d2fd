package oracle.sysman.sdkImpl.ssa.console.ui;

import java.util.ListResourceBundle;

/**
 * Default messages read by SSAConsolePublicUiUtil and SSAUserPreferenceModel.
 */
public class SdkssaConsolePublicUiMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "SSA_LOAD_SVC_TYPE_PREF_EXCEPTION", "SSA load svc type pref exception" },
        { "SSA_SERVICE_INSTANCE_SHARE_CONFIRMATION_SHARE", "SSA service instance share confirmation share: {0}, {1}" },
        { "SSA_SERVICE_INSTANCE_SHARE_CONFIRMATION_UNSHARE", "SSA service instance share confirmation unshare: {0}, {1}" },
        { "SSA_SERVICE_INSTANCE_SHARE_PANEL_HEADER_SHARE", "SSA service instance share panel header share: {0}" },
        { "SSA_SERVICE_INSTANCE_SHARE_PANEL_HEADER_UNSHARE", "SSA service instance share panel header unshare: {0}" },
        { "SSA_SERVICE_INSTANCE_SHARE_SHARE", "SSA service instance share share" },
        { "SSA_SERVICE_INSTANCE_SHARE_SHARE_ERROR", "SSA service instance share share error" },
        { "SSA_SERVICE_INSTANCE_SHARE_STOP_SHARING", "SSA service instance share stop sharing" },
        { "SSA_SERVICE_INSTANCE_SHARE_UNSHARE_ERROR", "SSA service instance share unshare error" },
        { "SSA_SRVC_TEMP_DETAILS_HDR", "SSA srvc temp details hdr: {0}" },
        { "SSA_SRVC_TEMP_DTLS_ZONES_AND_DEPLS", "SSA srvc temp dtls zones and depls" },
        { "SSA_SRVC_TEMP_DTLS_ZONES_AND_POOLS", "SSA srvc temp dtls zones and pools" },
        { "SSA_USR_PREF_EMAIL_ERR", "SSA usr pref email err" },
        { "SSA_USR_PREF_EMAIL_GATEWAY_ERR", "SSA usr pref email gateway err" },
        { "SSA_USR_PREF_EMAIL_MSG", "SSA usr pref email" },
        { "SSA_USR_PREF_EMAIL_SUB", "SSA usr pref email sub" },
        { "SSA_USR_PREF_EMAIL_SUC", "SSA usr pref email suc" },
        { "SSA_USR_PREF_EMAIL_TEST_ERR", "SSA usr pref email test err" },
        { "SSA_USR_PREF_EXCEPTION", "SSA usr pref exception" },
        { "SSA_USR_PREF_TITLE", "SSA usr pref title" },
        { "de", "De" },
        { "en", "En" },
        { "es_ES", "Es es" },
        { "fr", "Fr" },
        { "ja", "Ja" },
        { "ko", "Ko" },
        { "pt_BR", "Pt br" },
        { "zh_CN", "Zh cn" },
        { "zh_TW", "Zh tw" },
      };
}
