/*
 * Models a KVM target found during discovery, exposing its IPAddr property and linking it under a
 * source target through an association.
 */
package oracle.sysman.xa.dbmdiscovery.model.pojo;

import java.util.Locale;

import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.util.logging.Logger;

public class DiscoveredKvmTarget extends DiscoveredSimpleTarget
{
	private final static Logger      m_log                                = Logger.getLogger(DiscoveredKvmTarget.class);
	
	public DiscoveredKvmTarget(String emdUrl, TargetInstance tgtInst, Locale locale)
	{	
	  super(emdUrl, tgtInst, locale);
	}
	
	public String getIpAddr()
	{
	  if(this.getTargetInst() == null)
	    return "";
	  return this.getTargetInst().getProperty("IPAddr");
	}
        
        @Override
        public void createAssoc(EMConnection repConn, DiscoveredTarget sourceTarget)
        {
          AssocInstance assoc = new AssocInstance();
          assoc.setDestination(this.getManageableEntity());
          assoc.setSource(sourceTarget.getManageableEntity());
          // The contains type is set only for an oracle_dbmachine source; for any other source,
          // the association is saved with no type set on it.
          if("oracle_dbmachine".equals(sourceTarget.getTargetType()))
            assoc.setAssocType("app_composite_contains");
          saveAssoc(repConn, assoc);
        }
}
