/*
 * Backs a page where a static IP is taken from a network profile. A StaticIPConfigUIBean is pulled
 * from page flow scope under "staticIPSelectorUIBeanIn", or created new if absent. It holds the
 * page's current IP settings and chosen profile. When that bean already names a profile, the
 * constructor loads the profile's free IPs. getAvaliableIPsFromNetworkProfile asks the admin
 * manager for the profile and its free IP-to-hostname map, then builds one row bean per IP. Each
 * row shares the profile's DNS, subnet and gateway. The row a user picks is held in
 * selectedStaticIPConfigUIBean for the view bean to copy from.
 */
package oracle.sysman.vt.provisioning.ui.deployment.common.pagemodel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.AdminManager;
import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.AdminManagerFactory;
import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.NetworkProfile;
import oracle.sysman.emInternalSDK.core.provbmp.common.context.BMPContext;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.provisioning.ui.deployment.common.view.StaticIPConfigUIBean;
import oracle.sysman.vt.provisioning.ui.deployment.util.DeploymentUtil;

public class StaticIPConfigPageModelBean extends EMObject {

    /**
     * Starts empty so the IP table has a list to render before any profile is chosen.
     */
    private List<StaticIPConfigUIBean> staticIPInfoListFromProfile = new ArrayList<StaticIPConfigUIBean>();
    /**
     * Field initializers run before the constructor body, so the null check below sees the result
     * of this scope lookup.
     */
    private StaticIPConfigUIBean staticIPConfigUIBean = (StaticIPConfigUIBean)DeploymentUtil.getPageModelFromPageFlowScope("staticIPSelectorUIBeanIn");
    
    private StaticIPConfigUIBean selectedStaticIPConfigUIBean;
    private static final Logger LOGGER = Logger.getLogger(StaticIPConfigPageModelBean.class);

    public StaticIPConfigPageModelBean() {
        if (staticIPConfigUIBean == null) {
            staticIPConfigUIBean = new StaticIPConfigUIBean();
        }
        
        // With no profile named, the list stays the empty one from the field initializer.
        if(staticIPConfigUIBean.getCurrentNetworkProfile()!=null){
            staticIPInfoListFromProfile = getAvaliableIPsFromNetworkProfile(staticIPConfigUIBean.
                                                                            getCurrentNetworkProfile());
        }
        
    }
   
    public void setStaticIPConfigUIBean(StaticIPConfigUIBean staticIPConfigUIBean) {
        this.staticIPConfigUIBean = staticIPConfigUIBean;
    }

    public StaticIPConfigUIBean getStaticIPConfigUIBean() {
        return staticIPConfigUIBean;
    }
    
    public boolean isDisableNetworkProfileOption() {
        
        // True when the bean has no profile choices at all, whether the list is null or empty.
        if (staticIPConfigUIBean.getNetworkProfilesList()==null || staticIPConfigUIBean.getNetworkProfilesList().size()==0) {
            return true;
        }
        else {
            return false;
        }
    }
    
    public boolean isDisableNetworkProfileIPSelector() {
        String currentNetworkProfile = staticIPConfigUIBean.getCurrentNetworkProfile();
        // An empty string counts the same as no profile, so the IP selector stays disabled.
        if(currentNetworkProfile!=null && currentNetworkProfile.length()!=0){
            return false;
        }else{
            return true;
        }
    }
    
                    
    public void setStaticIPInfoListFromProfile(List<StaticIPConfigUIBean> staticIPInfoListFromProfile) {
        this.staticIPInfoListFromProfile = staticIPInfoListFromProfile;
    }

    public List<StaticIPConfigUIBean> getStaticIPInfoListFromProfile() {
        return staticIPInfoListFromProfile;
    }
    public void setSelectedStaticIPConfigUIBean(StaticIPConfigUIBean selectedStaticIPConfigUIBean) {
        this.selectedStaticIPConfigUIBean = selectedStaticIPConfigUIBean;
    }

    public StaticIPConfigUIBean getSelectedStaticIPConfigUIBean() {
        return selectedStaticIPConfigUIBean;
    }
    
    public List<StaticIPConfigUIBean> getAvaliableIPsFromNetworkProfile(String networkProfile){
        EMExecutionContext emContext = EMExecutionContext.getExecutionContext();
        // Local list that shadows the field; this method never assigns the field, so callers store
        // the result themselves.
        List<StaticIPConfigUIBean> staticIPInfoListFromProfile = new ArrayList<StaticIPConfigUIBean>();
        try{
            
            // A malformed profile string throws here and ends in the catch below, giving an empty
            // list.
            URN netprofileUrn = URN.fromString(networkProfile);
            // Sets the BMP context from the current request's connection, locale and user before
            // any admin manager calls.
            BMPContext.setContext(emContext.getConnection(),emContext.getLocale(),emContext.getEMUser());
            AdminManager adminMgr = AdminManagerFactory.getInstance().getAdminManager();
            NetworkProfile nProfile = adminMgr.getNetworkProfile(netprofileUrn);
            // Keys are free IPs and values their hostnames.
            HashMap<String, String> ipAndHostnameMap = adminMgr.getAvailableIPs(netprofileUrn);
            Set<String> ipSet = ipAndHostnameMap.keySet();
            if(ipSet!=null){
                Iterator<String> ipIterator = ipSet.iterator();
                
                StringBuilder dnsServerIps = new StringBuilder();
                String[] dnsServerAddressesFromProfile = nProfile.getDnsServerAddresses();
                if(dnsServerAddressesFromProfile!=null && dnsServerAddressesFromProfile.length > 0){
                    boolean firstEntry = true;
                    for(String dns : dnsServerAddressesFromProfile){
                        if(!firstEntry){
                            dnsServerIps.append(",");
                        }
                            dnsServerIps.append(dns);
                        firstEntry = false;
                    }
                }
                
                
                // Only the first gateway is used. If the array is empty or null this throws, the
                // catch handles it, and the list returned is empty because no rows exist yet.
                String gateway = nProfile.getGatewayAddresses()[0];
                String subnet = nProfile.getSubnetMask();
                // A null domain becomes "", so a hostname "web1" with domain "lab" gives
                // "web1.lab", while with no domain it gives "web1.".
                String domainName=nProfile.getDomainName()==null?"":nProfile.getDomainName();
                
                // Row order follows HashMap key iteration, not IP order.
                while(ipIterator.hasNext()){
                   String ip = ipIterator.next();
                   String hostname = ipAndHostnameMap.get(ip);
                   StaticIPConfigUIBean staticIPInfo = new StaticIPConfigUIBean();
                   staticIPInfo.setDefaultDNS(dnsServerIps.toString());
                   staticIPInfo.setStaticIp(ip);
                   staticIPInfo.setHostname(hostname+"."+domainName);
                   staticIPInfo.setSubnet(subnet);
                   staticIPInfo.setDefaultGateway(gateway);
                   staticIPInfoListFromProfile.add(staticIPInfo);
                }
            }
        }catch(Exception e){
            LOGGER.severe(e.getMessage(), e);
        }
        return staticIPInfoListFromProfile;
    }
}
