package oracle.sysman.smf.storage.model.bean;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.authz.EMAccessPolicy;
import oracle.sysman.emSDK.core.sec.authz.EMAccessPolicyManager;

/**
 * 
 * This class is used to list the access grants on a storage hardware
 * 
 */
public class ManageAccess {

  /*
   * List to store each privilege grant
   */
    List<PrivilegeGrant> privGrants;

    /*
     * Storage hardware guid
     */
    String hardwareGuid = null;
    
    /*
     * Resource Bundle for internationalizing messages 
     */
    private ResourceBundle msgBundle;    


    /**
     * The message bundle is loaded once, in the locale of the current execution context, so labels
     * keep that locale for the life of this bean.
     */
    public ManageAccess() {
        privGrants = null;
        msgBundle = ResourceBundle.getBundle("oracle.sysman.smf.storage.ui.SmfStorageUiMsg",
                                              EMExecutionContext.getExecutionContext().getLocale());   
    }

    /**
     * This method is used to find the granted access for an object
     * @return List  List of granted access list
     */
    public List<PrivilegeGrant> findPrivilegeGrants() {    
      // Returns null until setStorageHardware has run; each later call to setStorageHardware
      // replaces the list.
      return    this.privGrants;
    }

    /**
     * This method is used to set the storage hardware GUID to find out the
     * privilege grants
     * @param guid The GUID for the storage hardware
     */
    public void setStorageHardware(String guid) {    
     
        /*
         * Reset the hardware guid
         */
        hardwareGuid = guid;
        
        /*
         * New list for granted access
         */
        privGrants = new ArrayList<PrivilegeGrant>();
        
        // Policies are looked up with the object type "STORAGE"; each privilege of each policy
        // becomes one grant row.
        EMAccessPolicy[] accessPolicyList =
            EMAccessPolicyManager.getPoliciesForObject("STORAGE", guid);

        String granteeType;
        for (EMAccessPolicy policy : accessPolicyList) {
            // grantee type 2 denotes a role grant
            granteeType =
                    policy.getGranteeType() == 2 ? 
                    PrivilegeGrant.ROLE : PrivilegeGrant.USER;
            ArrayList privilegesList = policy.getPrivilegesList();
            // The raw list is cast to String per element, so a non-String privilege name throws
            // ClassCastException.
            for (Object priv_name : privilegesList) {
               
                //Construct the object which will be used to update the UI for
                //granted access
                privGrants.add(new PrivilegeGrant(policy.getGrantee(), granteeType,
                                                  msgBundle.getString("GRANTEE_"+granteeType),
                                                  (String)priv_name, 
                                                  msgBundle.getString((String)priv_name + "_NLSID"),
                                                  msgBundle.getString((String)priv_name + "_DESC_NLSID")));
            }
        }
    }


}
