/*
 * Logs a user into MOS and builds the MOSSession that the rest of the model uses. createMOSSession
 * creates the session with a new cookie-store key and puts it on the MAF thread-local. It then
 * attaches an OAuth session, loads the framework User through UserDao, also puts that User on the
 * thread-local, and converts it into a MOSUser. The extract helpers all fill one MOSUser in a
 * fixed order. Roles must come before privileges, because extractUserPriv reads the employee role
 * that extractUserRoles sets. Privilege codes on each CSI are mapped onto that MOSCsi, and codes
 * on the user are mapped onto the MOSUser. destroyMOSSession tears down the framework support
 * connection.
 */
package oracle.sysman.emmos.mos.model.login;

import java.util.ArrayList;
import java.util.List;

import oracle.mos.fwk.dao.user.UserDao;
import oracle.mos.fwk.exception.MosException;
import oracle.mos.fwk.foundation.Maf;
import oracle.mos.fwk.foundation.util.MafThreadLocal;
import oracle.mos.fwk.httpsupport.SupportConnectionFactory;
import oracle.mos.fwk.model.CSI;
import oracle.mos.fwk.model.FwkModelConstants;
import oracle.mos.fwk.model.Privilege;
import oracle.mos.fwk.model.User;
import oracle.mos.fwk.model.UserProfile;
import oracle.sysman.emInternalSDK.core.mos.model.MOSException;
import oracle.sysman.emInternalSDK.core.mos.model.data.MOSCsi;
import oracle.sysman.emInternalSDK.core.mos.model.data.MOSSession;
import oracle.sysman.emInternalSDK.core.mos.model.data.MOSUser;
import oracle.sysman.emSDK.core.mos.MOSARUOAuthLoginHelper;
import oracle.sysman.emSDK.core.mos.model.oauth.MOSARUOAuthSession;
import oracle.sysman.emmos.mos.model.util.MosModelConstants;

/**
 * Class provides the logic to login into MOS and get the MOSSession object.
 */
public class MOSLoginWorker {

    /**
     * Privilege codes compared against Privilege.getCode(). CSI_ADMIN and the SR codes are only
     * checked per CSI, the product codes only on the user list, and CSI_PATCH_DOWNLOAD in both
     * places.
     */
    private static final String CODE_PAS                       = "CSI_PATCH_DOWNLOAD";
    private static final String CODE_ADM                                 = "CSI_ADMIN";
    private static final String CODE_EXS                  = "EXS";
    private static final String CODE_SW                          = "SW";
    private static final String CODE_OS          = "OS";
    private static final String CODE_FMW                       = "FMW";
    private static final String CODE_VIN          = "VIN";
    private static final String CODE_PUB                = "PUB";
    private static final String CODE_KMV                         = "KM_VIEW";
    private static final String CODE_TUP                       = "SR_UPDATE";
    private static final String CODE_TRO                       = "SR_REOPEN";
    private static final String CODE_TRD                         = "SR_VIEW";
    private static final String CODE_TCL                        = "SR_CLOSE";
    private static final String CODE_SWC                  = "SWC";
    private static final String CODE_HWC                 = "CSI_HARDWARE";
    private static final String CODE_IDC                   = "IDC";
    
    public MOSLoginWorker() {
    }
    
    /**
     * Method to create an MOSSession object and populate it with the MOS user details.
     * 
     * @param mosLoginId MOS login id
     * @param mosPassword MOS password
     * @param cachedinHttpSession stored in the HttpSession?
     * @return the MOS session
     * @throws MOSException
     */
    public static MOSSession createMOSSession(String mosLoginId, char[] mosPassword, boolean cachedinHttpSession) throws MOSException {

        // A new Object per call, so each session gets a cookie-store id that no other session
        // shares.
        Object cookieStoreId = new Object();
        
        MOSSession mosSession = new MOSSession(cookieStoreId, mosLoginId, mosPassword, cachedinHttpSession);

        //store it on the Maf Thread Local
        MafThreadLocal.set(MosModelConstants.CURRENT_MOS_SESSION, mosSession);

        MOSARUOAuthSession sess = MOSARUOAuthLoginHelper.createSession(mosLoginId, mosPassword);
        
        //store it on the MOS Session
        mosSession.setAuthSession(sess);
        // setAuthSession is called even with null, but the mos.authSession property is only set
        // when there is a session.
        if (sess != null) {
            mosSession.setProperty("mos.authSession", sess);
        }
        
        // Now populate the fields of MOSUser object using the User object.

        UserDao userDao = (UserDao) Maf.createInstance(UserDao.class);

        User user = null;

        // A framework MosException keeps its own error code and message. Any other exception
        // becomes mosAdfLoginFailure, with its message added after "Unable to login to MOS: ".
        try {

            user = userDao.getUserDetail(mosLoginId);

        } catch (Exception ex) {
            if (ex instanceof MosException) {
                MosException mExt = (MosException) ex;
                throw new MOSException(mExt.getErrorCode(), mExt.getMessage(), mExt);
            }

            throw new MOSException("mosAdfLoginFailure", "Unable to login to MOS: " + ex.getMessage(), ex);
        }

        //store it on the Maf Thread Local
        MafThreadLocal.set(FwkModelConstants.CURRENT_USER, user);
        
        // create the mos user object
        MOSUser mosUser = extractMOSUser(user);
        // The login id comes from the method argument, not from the User record.
        mosUser.setLoginId(mosLoginId);
        mosSession.setMOSUser(mosUser);
        mosSession.setLoginXML(""); //SET to empty string

        // The secure token is stored as a session property only when the User has one.
        if (user.getSecureToken() != null) {
            mosSession.setProperty("mos.secureToken", user.getSecureToken());
        }

        return mosSession;

    }

    /**
     * Creates the MOSUser object from data present in the FWK user object.
     *
     * @param user FWK user
     * @return MOSUser
     * @throws MOSException
     */
    static MOSUser extractMOSUser(User user) throws MOSException {

        MOSUser mosUser = new MOSUser();
        mosUser.setSessionId(""); //SET to empty string
        extractUserData(user, mosUser);
        // Must run before extractUserPriv, which grants patch download to employees by reading
        // hasEmployeeRole().
        extractUserRoles(user, mosUser);
        extractCsiData(user, mosUser);
        extractUserPriv(user, mosUser);
        return mosUser;
    }
    
    /**
     * Only a type exactly equal to "ORA" (case-sensitive) sets the employee role; any other type,
     * or null, leaves the flag untouched.
     */
    private static void extractUserRoles(User user, MOSUser mosUser) {
        
        String userType = user.getType();
        if(userType != null && userType.equals("ORA")) {
            mosUser.setEmployeeRole(true);
        }
        
    }

    /**
     * Extracts the user information from the FWK user object.
     *
     * @param user FWK user object
     * @param mosUser MOSUser which is being populated w/ user data            
     */
    static void extractUserData(User user, MOSUser mosUser) {

        mosUser.setUserId(user.getUserId());

        // With no profile, only the user id is copied and every contact field keeps its default.
        UserProfile userProfile = user.getUserProfile();
        if (userProfile != null) {
            mosUser.setEmail(userProfile.getEmail());
            mosUser.setFirstName(userProfile.getFirstName());
            mosUser.setLastName(userProfile.getLastName());
            mosUser.setStreet2(userProfile.getStreet2());
            mosUser.setStreet1(userProfile.getStreet1());
            mosUser.setCity(userProfile.getCity());
            mosUser.setState(userProfile.getState());
            mosUser.setCountry(userProfile.getCountry());
            mosUser.setZipCode(userProfile.getZipCode());
            // The profile's work phone is the value stored as the user's phone.
            mosUser.setPhone(userProfile.getWorkPhone());
            mosUser.setFax(userProfile.getFax());
        }
    }

    /**
     * Extracts the CSI data of the FWK user object.
     *
     * @param user FWK user object
     * @param mosUser MOSUser    
     */
    static void extractCsiData(User user, MOSUser mosUser) {

        List<CSI> csiList = user.getAllCsis();

        // With no CSIs, setMosCsiList is never called, so the MOSUser keeps whatever list it
        // started with.
        if (csiList == null || csiList.isEmpty()) {
            return;
        }

        List<MOSCsi> mosCsiList = new ArrayList<MOSCsi>();
        // The list is attached before it is filled; each MOSCsi is added at the end of its
        // iteration.
        mosUser.setMosCsiList(mosCsiList);

        for (CSI csi : csiList) {
            MOSCsi mosCsi = new MOSCsi();
            mosCsi.setSupportIdentifier(csi.getCsi());
            mosCsi.setOrgId(csi.getOrgId());
            mosCsi.setCreateSrPrivilege(csi.isSRCreateFlag());
            mosCsi.setSupportIdentifierId(csi.getId());
            mosCsi.setOrgName(csi.getOrgName());
            mosCsi.setAltOrgName(csi.getAlternateName());
            mosCsi.setStatus(csi.getStatus());
            mosCsi.setSupportLevel(csi.getLevelofService());
            mosCsi.setContingencyStatus(csi.getContingencyStatus());
            mosCsi.setCsiContactStatus(csi.getContactStatus());
                        
            List<Privilege> privileges = csi.getContextPrivileges();
            
            // Both flags start at false again for each CSI, so one CSI's codes never carry over to
            // the next.
            boolean adminFlag = false;
            boolean patchDownload = false;
            if (privileges != null && !privileges.isEmpty()) {
                for (Privilege priv : privileges) {
                    String code = priv.getCode();
                    if (code != null) {
                        // In this else-if chain each code sets at most one flag, and codes not
                        // listed here are ignored.
                        if (code.equals(CODE_ADM)) {
                            adminFlag = true;
                        } else if (code.equals(CODE_PAS)) {
                            patchDownload = true;
                        }
                        //csi row
                        else if (CODE_TUP.equals(code)) {
                           mosCsi.setUpdateSrPrivilege(true);
                        } else if (CODE_TRO.equals(code)) {
                           mosCsi.setReopenSrPrivilege(true);
                        } else if (CODE_TRD.equals(code)) {
                            mosCsi.setReadSrPrivilege(true);
                        } else if (CODE_TCL.equals(code)) {
                            mosCsi.setCloseSrPrivilege(true);
                        }
                        
                    }
                }
            }
            // Both per-CSI flags are always written, false included.
            mosCsi.setDownloadPatchPrivilege(patchDownload);
            mosCsi.setCsiAdminPrivilege(adminFlag); // set the CsiAdminflag              
            
            // One CSI with patch download is enough to grant it at user level; this loop never
            // clears the user flag.
            if(patchDownload)
               mosUser.setDownloadPatchPrivilege(true);
      
            mosCsiList.add(mosCsi);
        }

    }

    /**
     * Extracts the user privileges.
     *
     * @param user FWK user object
     * @param mosUser MOSUser                
     */
    static void extractUserPriv(User user, MOSUser mosUser) {
        
        List<Privilege> privileges = user.getUserPrivileges();

        if (privileges == null || privileges.isEmpty()) {
            return;
        }
        boolean privPatchDownload = false;
        for (Privilege priv : privileges) {
            String code = priv.getCode();
            // Only CSI_PATCH_DOWNLOAD goes through the null check; the later branches call equals
            // on the constant, so a null code matches nothing. SW and SWC both set the software
            // CSI privilege.
            if (code != null && code.equals(CODE_PAS)) {
               privPatchDownload = true;
            }
            //user row
            else if (CODE_SW.equals(code)) {
                mosUser.setSoftwareCsiPrivilege(true);
            } else if (CODE_EXS.equals(code)) {
                mosUser.setSoftwareExtendedSupportPrivilege(true);
            } else if (CODE_OS.equals(code)) {
                mosUser.setOperatingSystemPrivilege(true);
            } else if (CODE_FMW.equals(code)) {
                mosUser.setFirmwarePrivilege(true);
            } else if (CODE_VIN.equals(code)) {
                mosUser.setVintageSolarisPrivilege(true);
            } else if (CODE_PUB.equals(code)) {
                mosUser.setPublicPrivilege(true);
            } else if (CODE_KMV.equals(code)) {
                mosUser.setKmViewPrivilege(true);
            } 
            else if (CODE_IDC.equals(code)) {
                mosUser.setIndirectCustomerPrivilege(true);
            } 
            else if (CODE_SWC.equals(code)) {
                mosUser.setSoftwareCsiPrivilege(true);
            } 
            else if (CODE_HWC.equals(code)) {
                mosUser.setHardwareCsiPrivilage(true);
            } 
        }
        
        // add download patch privilege if:
        // - the user has CSI_PATCH_DOWNLOAD
        // - the user is ORACLE employee (type ORA)
        if(privPatchDownload || mosUser.hasEmployeeRole()) 
             mosUser.setDownloadPatchPrivilege(true);
        
    }

    // close mos session
    public static void destroyMOSSession(MOSSession mosSession) {

        //cleanup support connection.
        SupportConnectionFactory.destroySupportConnection();
    }

}
