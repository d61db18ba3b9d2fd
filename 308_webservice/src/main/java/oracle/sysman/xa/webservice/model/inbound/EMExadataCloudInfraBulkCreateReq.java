/*
 * Carries a batch of EMExadataCloudInfraCreateReq items. The empty constructor leaves the list
 * null until setItems is called.
 */
package oracle.sysman.xa.webservice.model.inbound;

import java.util.List;

public class EMExadataCloudInfraBulkCreateReq {

    List<EMExadataCloudInfraCreateReq> items;
    
    public EMExadataCloudInfraBulkCreateReq()
    {
        
    }   
    
    public void setItems(List<EMExadataCloudInfraCreateReq> items) {
        this.items = items;
    }

    public List<EMExadataCloudInfraCreateReq> getItems() {
        return items;
    }

}
