/*
 * Holds the settings for a remote file browser and turns its host names into browser host beans.
 * Those settings are the target hosts, selection and display modes, starting path, login fields
 * and a returned map. Hosts can be set from a string array or from a list of select items whose
 * values are host strings. getHostList reads the stored hosts and gives each bean the current
 * starting path and, when one can be obtained, a credential reference. A credential segment bean
 * set through the setter replaces the per-host one that would otherwise be built on each lookup.
 */
package oracle.sysman.ha.fabr.ui;

import java.util.ArrayList;
import java.util.HashMap;

import javax.faces.model.SelectItem;
import javax.servlet.ServletRequest;

import oracle.sysman.emSDK.core.rfb.RfbHostBean;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean;
import oracle.sysman.emSDK.view.util.AdfUtil;

public class HaFabrFileBrowserBean {
    /**
     * Stays null until a host setter runs, and getHostList then returns an empty list.
     */
    private String[] m_hosts = null;
    private String m_defaulthost;
    private String m_selectionType = "multiple";
    private String m_displayType = "RFS_ALL";
    private boolean m_showTree = true;
    private String m_startingPath = null;
    private String m_username = null;
    private String m_password = null;
    private HashMap m_returnValue = null;
    private EMCredsSegmentBean m_credsSegmentBean =  null;
    public HaFabrFileBrowserBean() {
        //get the host of the requesting client
        ServletRequest request = AdfUtil.servletRequest();
        m_defaulthost =   request.getRemoteHost();
    }

    public void setHosts(String[] hosts){
        if(hosts != null){
        // Copies into a new array, so if the caller later changes hosts[0], m_hosts keeps the
        // value it had when set.
        String[] tmpHosts = new String[hosts.length];
        for(int i=0;i < hosts.length;i++){
            tmpHosts[i] = hosts[i];
        }
        this.m_hosts = tmpHosts;
       }else {
           // A null array clears the stored hosts.
           this.m_hosts = hosts;
       }
    }

    public void setHosts(ArrayList<SelectItem> hosts){
        // Unlike the array overload, a null list leaves the current hosts unchanged.
        if(hosts != null){
        String[] tmpHosts = new String[hosts.size()];
        for(int i=0;i < hosts.size();i++){
            // Each item's value must be a String, or the cast throws ClassCastException.
            tmpHosts[i] = (String)hosts.get(i).getValue();
        }
        this.m_hosts = tmpHosts;
       }
    }

     public String [] getHosts( ){
        // Returns the stored array itself, so a caller's changes to it reach this bean.
        return this.m_hosts ;
    }
    
    /**
     * Builds one host bean per stored name, in array order, with a new list on each call.
     */
    public ArrayList getHostList() {
        String[] arrTargetNames = this.getHosts();
        ArrayList listTargets = new ArrayList();
        RfbHostBean objBean=null;
  
        if (arrTargetNames != null) {
         
            for (int i = 0; i < arrTargetNames.length; i++) {
                // Host names are trimmed for the bean and for the credential lookup below.
                objBean = new RfbHostBean(arrTargetNames[i].trim());
                // The starting path is read at call time, so every bean in one call gets the same
                // path.
                objBean.setStartingPath(getStartingPath());
                EMCredentialReference ref = null;
                try {
                    // When a segment bean has been injected, every host gets that bean's single
                    // credential reference regardless of its name.
                    EMCredsSegmentBean segBean = getCredentialSegmentBean(arrTargetNames[i].trim());
                    if (segBean != null) {
                        ref = segBean.getCredentialReference();
                        objBean.setCredentialReference(ref);
                    }
                } catch (EMCredentialException ce) {
                    // A credential failure is only printed, and the host bean is still added, just
                    // without a reference.
                    ce.printStackTrace();
                }
                  listTargets.add(objBean);
            }
        }
        return listTargets;
    }

    public void setSelectionType(String selectionType) {
        this.m_selectionType = selectionType;
    }

    /**
     * Returns the selection type.
     **/
    public String getSelectionType() {
        return m_selectionType ;
    }


    /**
     * Alias for setHosts, so it also copies the array.
     */
    public void setSelectedOSBHosts(String[] hosts){
        setHosts(hosts);
    }
    /**
     * Returns the same stored array as getHosts.
     */
    public String[] getSelectedOSBHosts(){
        return m_hosts;
    }

    public void setDisplayType(String displayType) {
        this.m_displayType = displayType;
    }

    /**
     * Returns the display type, "RFS_ALL" by default.
     **/
    public String getDisplayType() {
        return m_displayType ;
    }

    /**
     * Shows the tree or not
     */  
    public void setShowTree(boolean showTree) {
        this.m_showTree = showTree;
    }

    /**
     * Returns if tree should be shown or not
     **/
    public boolean isShowTree() {
        return this.m_showTree ;
    }
    
    /**
     * Sets the start path.
     **/
    public void setStartingPath(String startingPath) {
        this.m_startingPath = startingPath;

    }

    /**
     * Returns the Starting path
     **/
    public String getStartingPath() {
        return m_startingPath ;
    }

    /**
     * Sets the user name.
     **/
    public void setUsername(String username) {
        this.m_username = username;

    }

    /**
     * Return the user name
     **/
    public String getUsername() {
        return m_username ;
    }

    /**
     * Sets the password.
     **/
    public void setPassword(String password) {
        this.m_password = password;
    }

    /**
     * Return the password
     **/
    public String getPassword() {
        return m_password ;
    }

    /**
     * Sets the returned hash.
     **/
    public void setReturnValue(HashMap returnValue) {
        m_returnValue = returnValue;
    }

    /**
     * Returns the hash returned 
     **/
    public HashMap getReturnValue() {
       return m_returnValue;
    }
    
    /**
     * Once set, it is returned for every host, and setting null brings back per-host creation.
     */
    public void setCredentialSegmentBean(EMCredsSegmentBean credsSegmentBean){
          m_credsSegmentBean = credsSegmentBean;
    }
    
    /**
     * Returns the injected segment bean whenever one is set, ignoring hostName; otherwise builds a
     * fresh, uncached bean for that host on every call. Returns null if creation or configuration
     * throws.
     */
    public EMCredsSegmentBean getCredentialSegmentBean(String hostName){
 
        if(m_credsSegmentBean == null){
             EMCredsSegmentBean credsSegmentBean =null;
             try {
                 credsSegmentBean =
                         EMCredentialObjectFactory.createCredsSegmentBean("FilebrowserHostCreds");
                 credsSegmentBean.setMode(EMCredsSegmentBean.CredSegmentMode.CREDS_SEGMENT_MODE_EDIT_MODE);
                 credsSegmentBean.setActivity(EMCredentialObjectFactory.createDefaultActivity());
                 // Uses the TARGETS stripe with host as the authenticating target type, tied to
                 // the given host name.
                 credsSegmentBean.setStripeName("TARGETS");
                 credsSegmentBean.setInstruction("");
                 credsSegmentBean.setNewCredAllowed(true);
                 credsSegmentBean.setAuthenticatingTargetType("host");
                 credsSegmentBean.setTarget(hostName, "host");
                 // Called after all the settings above are made, so they are in place before they
                 // are applied.
                 credsSegmentBean.applyInputSettings();
             } catch (EMCredentialException ce) {
                 ce.printStackTrace();
                 // Discards the partly configured bean, so callers see null rather than a half-set
                 // one.
                 credsSegmentBean = null;
             }
             
             
             return credsSegmentBean;
        } else {
              
              return m_credsSegmentBean;
        }
    }
    
    
}
