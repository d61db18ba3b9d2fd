/*
 * Holds one group, service and count entry for a bar graph of service counts. The region lookup is
 * tried only when the service is "generic_system". In that case, a group code naming a REGION
 * constant is shown as its display name with the code in brackets. For any other service, or for
 * an unknown code, the group is the code as given.
 */
package oracle.sysman.vi.cloudem.pojo;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.cloudem.model.ViCEMConstants;

/**
 *
 * Service Counts Class.
 *
 */
public class ServiceCount {
	private String group;
	private String service;
	private Double count;
	private final static Logger logger = Logger.getLogger(ServiceCount.class);

	public ServiceCount() {
	}


	public ServiceCount(final String groupCode, final String service, final Double count) {
	  
		this.group = null;
		
		if("generic_system".equals(service)){
			ViCEMConstants.REGION dcRegion = null;
			try{
			  // An unmatched code throws IllegalArgumentException, which is logged and leaves
			  // dcRegion null, so the fallback below applies.
			  dcRegion = ViCEMConstants.REGION.valueOf(groupCode);
			} catch (IllegalArgumentException iae) {
				logger.fine(iae.getMessage(), iae);
			}
			if (dcRegion != null)
			  this.group = dcRegion.getDisplayName() + " [" + groupCode + "]";
			      
		} 
		
		if (this.group == null)
		    this.group = groupCode;
		
		this.service = service;
		this.count = count;
	}


	/*
	 * Provides a convenience structure for lower level routines to use.
	 */

	public Object[] getBarGraphData() {
		final Object barData[] = {group, service, count};
		return barData;
	}

/*
 * Various routines defined below
 */

        public void setGroup(String group) {
                this.group = group;
        }

        public String getGroup() {
            return group;
        }

        public void setService(String service) {
                this.service = service;
        }

        public String getService() {
                return service;
        }

        public void setCount(Double count) {
                this.count = count;
        }

        public Double getCount() {
                return count;
        }

}
