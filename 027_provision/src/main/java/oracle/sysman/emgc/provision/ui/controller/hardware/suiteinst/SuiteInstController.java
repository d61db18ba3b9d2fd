package oracle.sysman.emgc.provision.ui.controller.hardware.suiteinst;

import java.io.IOException;

import javax.servlet.ServletException;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emgc.provision.ui.controller.AbstractProvisioningPageHandler;

/**
 * Page handler for suite instances; defers to the default provisioning page handling.
 */
public class SuiteInstController extends AbstractProvisioningPageHandler {
  /**
   * @see oracle.sysman.emSDK.svlt.PageHandler#handleEvent(oracle.sysman.emSDK.svlt .PageInfo)
   */
  @Override
  protected PageForward handleEvent(final PageInfo pageInfo) throws IOException, ServletException {
    // Overridden only to keep this page on the default provisioning handling; any
    // suite-instance-specific event logic would go before this call.
    return super.handleEvent(pageInfo);
  }
}
