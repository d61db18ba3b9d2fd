package oracle.sysman.emgc.provision.ui.controller.hardware.suiteinst;

import java.io.IOException;
import java.util.Map;

import javax.servlet.ServletException;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emgc.provision.ui.controller.AbstractProvisioningPageHandler;
import oracle.sysman.emgc.provision.ui.model.AbstractPageContext;
import oracle.sysman.emgc.provision.ui.model.hardware.suiteinst.SuiteInstOpContext;

/**
 * Page handler for suite instance operations; updates the selected members before the default handling.
 */
public class SuiteInstOpController extends AbstractProvisioningPageHandler {
  /**
   * Returns null when no query parameters were submitted.
   * 
   * @see oracle.sysman.emSDK.svlt.PageHandler#handleEvent(oracle.sysman.emSDK.svlt .PageInfo)
   */
  @Override
  protected PageForward handleEvent(final PageInfo pageInfo) throws IOException, ServletException {
    final Map queryParams = pageInfo.getQueryParams();
    // A request with no query parameters is treated as having no event, so no selection is updated
    // and null is returned instead of a page.
    if (null == queryParams || queryParams.size() == 0) { return null; }
    final SuiteInstOpContext page = (SuiteInstOpContext) AbstractPageContext.getPageContext(pageInfo);
    // The selection must be taken from the submitted form before the details table is refreshed,
    // or the refresh would show the previous selection.
    page.getSuiteInstMembersTable().setSelectionFromFormSubmission(pageInfo);
    page.getSuiteInstMembersTable().refreshSelectedMemberDetailsTable();
    // The default handling runs last so that it sees the updated member selection.
    return super.handleEvent(pageInfo);
  }
}
