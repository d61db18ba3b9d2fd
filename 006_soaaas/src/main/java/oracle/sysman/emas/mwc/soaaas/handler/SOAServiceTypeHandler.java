/*
 * Service type handler that keeps the type given at construction and picks a 48x icon path for it,
 * matching "soa_service" or "osb_service" case-insensitively and returning null for any other
 * type, null included.
 */
package oracle.sysman.emas.mwc.soaaas.handler;

import oracle.sysman.emInternalSDK.cfw.core.servicetype.handler.AbstractServiceTypeHandler;

/**
 * 
 * Service Type Handler implementation for SOA.
 */
public class SOAServiceTypeHandler extends AbstractServiceTypeHandler
{
    private String serviceType;

    public SOAServiceTypeHandler(String serviceType)
    {
        this.serviceType = serviceType;
    }

    @Override
    public String getServiceTypeIcon48x()
    {
        if ("soa_service".equalsIgnoreCase(serviceType))
            return "/images/qual_tree02_24_full@2x.png";
        else if ("osb_service".equalsIgnoreCase(serviceType))
            return "/images/qual_tree01_24_full@2x.png";
        return null;
    }
}
