/*
 * Guest-state filter choices. isInside tests one guest bean against the chosen state through its
 * operationalStatus or incidentCounts property.
 */
package oracle.sysman.si.virtplatform.ui.region.ldom;

import oracle.sysman.si.extension.model.virt.XVirtualServer;
import oracle.sysman.si.uifwk.model.incident.IncidentCount;
import oracle.sysman.si.uiutils.JsfBean;

public enum AGGREGATED_GUESTSTATE {
    ANY,
    RUNNING,
    NOT_RUNNING,
    WITH_INCIDENTS;
    
    public boolean isInside( JsfBean guest ) {
      
      boolean inside = false;
      
      switch ( this ) {
        
        case ANY: inside = true; break;
        
        case RUNNING: inside = XVirtualServer.VirtualServerOperationalStatus.STARTED.equals( guest.get( "operationalStatus" ) ); break;
        
        // The exact complement of RUNNING: any status other than STARTED, null included, counts as
        // not running.
        case NOT_RUNNING: inside = !XVirtualServer.VirtualServerOperationalStatus.STARTED.equals( guest.get( "operationalStatus" ) ); break;
        
        case WITH_INCIDENTS: inside = ((IncidentCount) guest.get( "incidentCounts" )).getHighestSeverityCount() > 0; break;
        
      }
      return inside;
    }
    
  }
