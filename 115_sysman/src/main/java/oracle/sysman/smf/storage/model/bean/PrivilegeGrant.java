package oracle.sysman.smf.storage.model.bean;

/** 
* This class represents a privilege grant on a storage object
*
* 
*/ 
public class PrivilegeGrant { 


    /** 
      *Grantee type "USER" 
* 
     */ 
    public final static String USER = "USER"; 
    
    /** 
      *Grantee type "ROLE" 
* 
     */ 
    public final static String ROLE = "ROLE"; 
    
    /** 
     * The grantee 
     */ 
    private String grantee; 
    
    /** 
     * The grantee type 
     */ 
    private String granteeType; 
    
    /** 
    * Grantee type string for the UI
    */
    private String granteeTypeLabel;
    
    /** 
     * Privilege 
     */ 
    private String privilege; 
    
    /** 
    * Privilege string for the UI
    */
    private String privilegeLabel;

      
    /** 
    * Privilege description for the UI
    */
    private String privilegeDesc;
      
    /** 
     * Creates an instance of <code>PrivilegeGrant</code> 
     */ 
    public PrivilegeGrant() 
    { 
    } 

    /** 
     *Create a new {@code PrivilegeGrant} specifying all parameters. 
     * @param grantee grantee 
     * @param granteeType grantee type 
     * @param granteeTypeLabel grantee type label
     * @param privilege privilege 
     * @param privilegeLabel privilege label 
     * @param privilegeDesc privilege description 
     */ 
    public PrivilegeGrant(String grantee, 
                                      String granteeType, 
                                      String granteeTypeLabel, 
                                      String privilege, 
                                      String privilegeLabel, 
                                      String privilegeDesc)
    { 
        // All values are stored as given, with no null checks, so labels may be null if the caller
        // passes null.
        this.grantee = grantee; 
        this.granteeType = granteeType; 
        this.granteeTypeLabel = granteeTypeLabel;
        this.privilege = privilege; 
        this.privilegeLabel = privilegeLabel; 
        this.privilegeDesc = privilegeDesc; 
    }

    /** 
     *Sets the grantee 
     * @param grantee grantee 
     * @see #getGrantee 
     */ 
    public void setGrantee(String grantee)
    { 
        this.grantee = grantee; 
    } 

    /** 
     *Returns the grantee 
     * @return grantee
     * @see #setGrantee 
     */ 
    public String getGrantee()
    { 
        return this.grantee; 
    }

    /** 
     *Sets the granteeType 
     * @param granteeType granteeType 
     * @see #getGranteeType 
     */ 
    public void setGranteeType(String granteeType)
    { 
        this.granteeType = granteeType; 
    } 

    /** 
     *Returns the granteeType 
     * @return granteeType 
     * @see #setGranteeType 
     */ 
    public String getGranteeType()
    { 
        return this.granteeType; 
    } 

    /** 
     *Sets the granteeTypeLabel 
     * @param granteeTypeLabel granteeTypeLabel 
     * @see #getGranteeTypeLabel 
     */ 
    public void setGranteeTypeLabel(String granteeTypeLabel)
    { 
        this.granteeTypeLabel = granteeTypeLabel; 
    } 

    /** 
     *Returns the granteeTypeLabel 
     * @return granteeTypeLabel 
     * @see #setGranteeTypeLabel 
     */ 
    public String getGranteeTypeLabel()
    { 
        return this.granteeTypeLabel; 
    } 

    /** 
     *Sets the privilege 
     * @param privilege privilege 
     * @see #getPrivilege 
     */ 
    public void setPrivilege(String privilege)
    { 
        this.privilege = privilege; 
    } 

    /** 
     *Returns privilege 
     * @return privilege 
     * @see #setPrivilege 
     */ 
    public String getPrivilege()
    { 
        return this.privilege; 
    } 

    /** 
     *Sets the privilegeLabel 
     * @param privilegeLabel privilegeLabel 
     * @see #getPrivilegeLabel 
     */ 
    public void setPrivilegeLabel(String privilegeLabel)
    { 
        this.privilegeLabel = privilegeLabel; 
    } 

    /** 
     *Returns the privilegeLabel 
     * @return privilegeLabel 
     * @see #setPrivilegeLabel 
     */ 
    public String getPrivilegeLabel()
    { 
        return this.privilegeLabel; 
    } 

    /** 
     *Sets the privilegeDesc 
     * @param privilegeDesc privilegeDesc 
     * @see #getPrivilegeDesc 
     */ 
    public void setPrivilegeDesc(String privilegeDesc)
    { 
        this.privilegeDesc = privilegeDesc; 
    } 

    /** 
     *Returns the privilegeDesc 
     * @return privilegeDesc 
     * @see #setPrivilegeDesc 
     */ 
    public String getPrivilegeDesc()
    { 
        return this.privilegeDesc; 
    } 
    
}
