/*
 * Guards a resource provider's pre-launch step: delete and update operations are refused with a
 * localized validation error, and every other operation, or a null context, falls through to the
 * inherited handling. It also supplies the listing-page task flow and title, but only for the
 * oracle_nimbula_site type; any other type gets null for both.
 */
package oracle.sysman.vi.iaasconsole.ui.target.resourceprovider.handler;

import java.sql.Connection;

import oracle.sysman.emInternalSDK.cfw.core.CfwValidationException;
import oracle.sysman.emInternalSDK.cfw.core.common.OperationContext;
import oracle.sysman.emInternalSDK.cfw.core.common.rsc.LocalizableString;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.handler.AbstractResourceProviderHandler;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.iaasconsole.ui.util.Utils;

public class ViIaasconsoleResourceProviderHandler extends AbstractResourceProviderHandler 
{
  private static final Logger LOGGER = Logger.getLogger( ViIaasconsoleResourceProviderHandler.class );

  @Override
  public void handlePreLaunchOperation( final Connection conn, final OperationContext opCtx , 
                                        final String resourceProviderName, final String resourceProviderType)
     throws CfwValidationException 
  {
    // A null context skips both checks, so the call goes straight to the superclass.
    if(opCtx != null)
    {
      OperationContext.OPERATION_TYPE opType = opCtx.getOperationType();
      
      // Throwing here means the superclass pre-launch handling never runs for a delete or an
      // update; the key and bundle name select the message shown to the user.
      if (OperationContext.OPERATION_TYPE.DELETE.equals(opType))
        throw new CfwValidationException( LocalizableString.getLocalizableString("NP_DELETE_ERROR",
            "oracle.sysman.vi.iaasconsole.ui.ViIaasconsoleUiMsg"));

       if (OperationContext.OPERATION_TYPE.UPDATE.equals(opType))
        throw new CfwValidationException( LocalizableString.getLocalizableString("NP_UPDATE_ERROR",
            "oracle.sysman.vi.iaasconsole.ui.ViIaasconsoleUiMsg"));
    }
  
    super.handlePreLaunchOperation(conn, opCtx, resourceProviderName, resourceProviderType);
  }

    public String getRsrcProvListingPageTaskFlowId( String resourceProviderType )
    {
        String taskFlow = null;
        // Because equals is called on the argument, a null type throws NullPointerException rather
        // than yielding null.
        if ( resourceProviderType.equals( "oracle_nimbula_site" ) )  {
            taskFlow = "/WEB-INF/vi/iaasconsole/target/resourceprovider/rp-listing-metrics-task-flow.xml#rp-listing-metrics-task-flow";
        }
        return taskFlow;
    }
 
    public String getRsrcProvListingPageTitle( String resourceProviderType ) 
    {
        String title = null;
        // Same type test as the task flow method, so the title and the task flow are either both
        // set or both null.
        if ( resourceProviderType.equals( "oracle_nimbula_site" ) ) {
            title = Utils.getResourceString( "NIMBULA_SITE_RESOURCE_USAGE_SUMMARY" );
        }
        return title;
    }
}
