/*
 * Handles the return from the network chooser page. OK takes the chosen network component, records
 * its URN as the network profile of the assignment state held by the chooser's property data, and
 * forwards to the calling page. Cancel forwards without changing anything.
 */
package oracle.sysman.emgc.provision.ui.model.assignment;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emgc.provision.component.Component;
import oracle.sysman.emgc.provision.ui.model.AbstractPageContext;
import oracle.sysman.emgc.provision.ui.model.CallingPage;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.util.LocalizedException;

public class NetworkChooserCallingPage implements CallingPage
{
  public final PageForward onOk( AbstractPageContext page, PageInfo pageInfo ) throws LocalizedException
  {
    // Casting null succeeds, so a null page gets past the cast and is rejected by the check below.
    NetworkChooserContext networkChooser = ( NetworkChooserContext )page;

    if ( null == networkChooser )
    {
      throw new NullPointerException( "null network chooser context" );
    }

    Component selectedComp  = networkChooser.getSelectedComponent();

    // With no selection, a localized invalid-network error is raised before anything is written.
    if ( selectedComp == null )
      throw new LocalizedException( AssignModelRsrc.MSG_INVALID_NETWORK );

    AssignmentPropertyData propData = networkChooser.getPropertyData();
    propData.getAssignmentState().setNetworkProfileUrn( selectedComp.getUrn() );

    AbstractPageContext pageCtx = getCallingPage( page, pageInfo );
    pageCtx.clearLevelNPage();

    return new PageForward( pageCtx.getPage(), true );
  }

  public final PageForward onCancel( AbstractPageContext page, PageInfo pageInfo ) throws LocalizedException
  {
    AbstractPageContext pageCtx = getCallingPage( page, pageInfo );
    pageCtx.clearLevelNPage();

    return new PageForward( pageCtx.getPage(), true );
  }

  private static final AbstractPageContext getCallingPage( AbstractPageContext page, PageInfo pageInfo )
  {
    ProvisionContext ctx = ProvisionContext.getProvisionContext( pageInfo );
    return ctx.getCallingPage( page );
  }
}
