/*
 * Returns a fixed image path as this service type's icon, overriding only that one method of the
 * base handler.
 */
package oracle.sysman.emas.mwc.wlaas.model.handler;

import oracle.sysman.emInternalSDK.cfw.core.servicetype.handler.AbstractServiceTypeHandler;

public class WlaasServiceTypeHandler extends AbstractServiceTypeHandler
{
    @Override
    public String getServiceTypeIcon48x()
    {
        return "/mwc/ssa/images/weblogicServiceType48.png";
    }
}
