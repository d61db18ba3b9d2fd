/*
 * Concrete DiscoveredTarget subclass whose constructor only passes emdUrl, target instance and
 * locale upward; DiscoveredPduSiTarget extends it.
 */
package oracle.sysman.xa.dbmdiscovery.model.pojo;

import java.util.Locale;

import oracle.sysman.emSDK.emd.dtd.TargetInstance;

public class DiscoveredSimpleTarget extends DiscoveredTarget
{

    public DiscoveredSimpleTarget(String emdUrl, TargetInstance tgtInst, Locale locale)
    {
        super(emdUrl, tgtInst, locale);        
    }
   
}
