/*
 * Maps the string status codes of a target to enum constants. Each constant carries its code, and
 * getStatus turns a code back into a constant through a lookup map built once when the enum loads.
 * STATUS_OTHER is the fallback for any empty or unknown code.
 */
package oracle.sysman.ssa.cloud.model.admin.region;

import java.util.HashMap;
import java.util.Map;

import oracle.sysman.ssa.cloud.model.util.SsaCloudModelUtil;

public enum CloudadminTargetStatus {
    STATUS_DOWN ("0"),
    STATUS_UP ("1" ),
    STATUS_METRIC_ERROR ("2" ),
    STATUS_AGENT_DOWN ("3" ),
    STATUS_UNREACHABLE ("4" ),
    STATUS_BLACKOUT ("5" ),
    STATUS_PENDING ("6" ),
    STATUS_OTHER ("other" );
    
    /**
     * Holds the seven numeric codes "0" to "6". STATUS_OTHER is left out, so getStatus("other")
     * reaches it only through the fallback.
     */
    private static final Map<String, CloudadminTargetStatus> statusMap = new HashMap<String, CloudadminTargetStatus>();
    /**
     * Enum constants are created before this block runs, so their codes are already set when the
     * map is filled.
     */
    static 
    {
          statusMap.put(STATUS_DOWN.getStatusValue(), STATUS_DOWN);
          statusMap.put(STATUS_UP.getStatusValue(), STATUS_UP);
          statusMap.put(STATUS_METRIC_ERROR.getStatusValue(), STATUS_METRIC_ERROR);
          statusMap.put(STATUS_AGENT_DOWN.getStatusValue(), STATUS_AGENT_DOWN);
          statusMap.put(STATUS_UNREACHABLE.getStatusValue(), STATUS_UNREACHABLE);
          statusMap.put(STATUS_BLACKOUT.getStatusValue(), STATUS_BLACKOUT);
          statusMap.put(STATUS_PENDING.getStatusValue(), STATUS_PENDING);        
    }
    
    private String statusValue ;
    
    
    private CloudadminTargetStatus(String statusValue) 
    {
          this.statusValue = statusValue;
    }
    
    public static CloudadminTargetStatus getStatus(String statusValue)
    {
          // An empty code skips the map lookup and goes straight to STATUS_OTHER.
          if (SsaCloudModelUtil.isEmpty(statusValue))
          {
                 return STATUS_OTHER;
          }
          
          CloudadminTargetStatus status = null;
          // The lookup is an exact, case-sensitive string match: "5" gives STATUS_BLACKOUT, while
          // " 5" or "05" find nothing and fall through to STATUS_OTHER.
          status = statusMap.get(statusValue);
          
          if(status == null)
          {
        	  //assign unknown status to STATUS_OTHER, e.g. 8
        	  status = STATUS_OTHER;
          }
             
          return status;
    }
    
    public String getStatusValue ()  { return this.statusValue; }

}
