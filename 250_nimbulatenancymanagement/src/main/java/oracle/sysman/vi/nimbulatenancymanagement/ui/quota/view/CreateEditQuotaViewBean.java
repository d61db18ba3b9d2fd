package oracle.sysman.vi.nimbulatenancymanagement.ui.quota.view;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.nimbulatenancymanagement.ui.quota.view.bean.QuotaUIBean;
import oracle.sysman.vi.nimbulatenancymanagement.ui.util.ViNimbulatenancymanagementUtil;

/**
 * {@code CreateEditQuotaViewBean} is the view bean for {@code CreateEditQuota.jpsx} page.
 *
 */
public class CreateEditQuotaViewBean
{
  private static final Logger _logger = Logger.getLogger(CreateEditQuotaViewBean.class);

  private final static String RETURN_CREATE_EDIT_QUOTA_SUCCESS ="sucFromCreateEditQuota";

  /**
   * Returns model bean for the given page
   * @return {@code CreateEditQuotaViewModelBean} model bean
   */
  private CreateEditQuotaViewModelBean getModelBean()
  {
    CreateEditQuotaViewModelBean modelBean =
      (CreateEditQuotaViewModelBean) AdfUtil.resolveVariable("pageFlowScope.vi_tenancymanagementui_create_edit_quota_model");
    return modelBean;
  }

  /**
   * Creates or edits the Quota
   * @return outcome string
   */
  public String processCreateEditQuota()
  {
    CreateEditQuotaViewModelBean createEditQuotaModelBean = getModelBean();
    // Restrictions are validated and stored only when credentials are valid, because the && stops
    // early; createUpdateQuota reads the stored restrictions array.
    if (createEditQuotaModelBean.isPreferredCredentialsValid() && validateAndSetRestrictions()) {
      createEditQuotaModelBean.createUpdateQuota();
      // On failure the model has already shown its own error dialog, so the page just stays put.
      if (createEditQuotaModelBean.isCreateUpdateSuc()) {
        _logger.info("Successfully returning from create/edit Quota");
        return RETURN_CREATE_EDIT_QUOTA_SUCCESS;
      }
    }
    // An empty outcome matches no navigation case, so the wizard page remains open.
    return "";
  }

  /**
   * Validate the restrictions and interpret and set the restrictions
   * @return true, if restrictions are valid and interpreted otherwise false
   */
  private boolean validateAndSetRestrictions()
  {
    CreateEditQuotaViewModelBean createEditQuotaModelBean = getModelBean();
    QuotaUIBean quota = createEditQuotaModelBean.getQuota();
    String[] restrictions = null;
    // Blank restrictions become an empty array instead of null; createUpdateQuota reads
    // restrictions.length, so null there would throw.
    if (!ViNimbulatenancymanagementUtil.isEmptyString(quota.getInstanceRestrictions())) {
      if (!QuotaUIBean.areRestrictionsValid(quota.getInstanceRestrictions())) {
        String errorMsg = ViNimbulatenancymanagementUtil.getViNimbulaTenancyMgmtUIMsg("QUOTA_MANAGEMENT_RESTRICTIONS_INVALID_ERROR");
        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
                                  errorMsg,
                                  errorMsg,
                                  true);
        // The model's restrictions are left untouched when validation fails.
        return false;
      }
      restrictions = QuotaUIBean.createRestrictions(quota.getInstanceRestrictions());
    } else {
      restrictions = new String[0];
    }
    createEditQuotaModelBean.setRestrictions(restrictions);
    return true;

  }
}
