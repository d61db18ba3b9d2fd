/*
 * Extends the storage plugin bean for storage arrays, adding help text for extra info on storage
 * element records and the array's storage server type. Both are plain field accessors without
 * checks.
 */
package oracle.sysman.vt.ovm.integration.beans.storage;

public class EMStorageArrayPlugin extends EMStoragePlugin {   

    private static final long serialVersionUID = -3798909145495753545L;
    
     private String pluginStorageElementRecordExtraInfoHelp;
     /**
      * Null until setEMStorageServerType is called; nothing here derives it.
      */
     private EMStorageServerType emStorageServerType;

     /**
      *Sets the pluginStorageElementRecordExtraInfoHelp property.
      */
     public void setPluginStorageElementRecordExtraInfoHelp(final String pluginStorageElementRecordExtraInfoHelp) {
         this.pluginStorageElementRecordExtraInfoHelp = pluginStorageElementRecordExtraInfoHelp;
     }

     /**
      *Gets the pluginStorageElementRecordExtraInfoHelp property.
      */
     public String getPluginStorageElementRecordExtraInfoHelp() {
         return pluginStorageElementRecordExtraInfoHelp;
     }

     /**
      *Sets the emStorageServerType property.
      */
     public void setEMStorageServerType(final EMStorageServerType emStorageServerType) {
         // Stores the value as given; passing null clears the type.
         this.emStorageServerType = emStorageServerType;
     }

     /**
      *Gets the emStorageServerType property.
      */
     public EMStorageServerType getEMStorageServerType() {
         return emStorageServerType;
     }

}
