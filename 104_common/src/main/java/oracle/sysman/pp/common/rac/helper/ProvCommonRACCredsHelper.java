package oracle.sysman.pp.common.rac.helper;

import java.util.Iterator;
import java.util.Map;

import oracle.sysman.pp.common.rac.databeans.ProvCommonRACCredsDataBean;

import org.apache.log4j.Category;

public class ProvCommonRACCredsHelper {
    private static ProvCommonRACCredsHelper instance = null;

    private static final Category LOGGER =
        Category.getInstance(ProvCommonRACCredsHelper.class);

    private ProvCommonRACCredsHelper() {

    }

    /**
     * The instance is created lazily on first use. It holds no state, so all callers share it.
     */
    public static ProvCommonRACCredsHelper getInstance() {
        if (instance == null) {
            instance = new ProvCommonRACCredsHelper();
        }
        return instance;
    }
    
    public void print(Map credsMap) {
        // Every value must be a ProvCommonRACCredsDataBean and not null, or the cast or the print
        // call fails. Only the top-level beans are printed.
        Iterator ite = credsMap.values().iterator();
        while(ite.hasNext()) {
            ((ProvCommonRACCredsDataBean)ite.next()).print();
        }
    }
    
    /**
     * 
     * @param credsMap
     * @param target
     * @param host
     * @return ProvCommonRACCredsDataBean for the passed target and host
     * 
     * This method is used to get the ProvCommonRACCredsDataBean based
     * on the target and the host. As we all know, the creds map is Map
     * of ProvCommonRACCredsDataBean with target name as the key and the
     * value is Map. The child Map is a Map of ProvCommonRACCredsDataBean
     * itself. The key of the child map is host name and the value is the
     * ProvCommonRACCredsDataBean itself.
     * 
     * In order to get the ProvCommonRACCredsDataBean for a given target 
     * and host pair - first we check for ProvCommonRACCredsDataBean
     * corresponding to a given target name by searching the credsMap.
     * After getting this ProvCommonRACCredsDataBean (which can be null if
     * target is not present in credsMap), we use its getCreds() method to
     * get the Map value and then search for host within this map and 
     * return it. If the host is not present in that Map, the target's
     * ProvCommonRACCredsDataBean itself is returned.
     */
    public ProvCommonRACCredsDataBean getCredentials(Map credsMap, 
                                                     String target, 
                                                     String host) {
        LOGGER.info("ProvCommonRACCredsHelper.getCredentials : Method Entry");
        
        ProvCommonRACCredsDataBean tgtBean = null;
        ProvCommonRACCredsDataBean retBean = null;
        
        // A null map or an absent target gives null. A target with no entry for the host falls
        // back to the target-level bean, so the result is null only when the target itself cannot
        // be found.
        if(credsMap != null && credsMap.containsKey(target)) {
            LOGGER.debug("Credentials Map contains a credential for target = " + target);
            tgtBean = (ProvCommonRACCredsDataBean)credsMap.get(target);
            
            // This step needs getCreds() to return a non-null map for any bean stored in credsMap.
            if(tgtBean != null && tgtBean.getCreds().containsKey(host)) {
                LOGGER.debug("Target Credentials contains a credential for host = " + host);
                retBean = (ProvCommonRACCredsDataBean)tgtBean.getCreds().get(host);
            } else {
                LOGGER.debug("Target Credentials does not contain a credential for host = " + host);
                LOGGER.debug("Returning target credentials itself");
                retBean = tgtBean;
            }
        } else {
            LOGGER.debug("Credentials Map does not contain a credential for target = " + target);
        }
        LOGGER.debug("Credentials Databean O/P = " + retBean);
        LOGGER.info("ProvCommonRACCredsHelper.getCredentials : Method Exit");
        return retBean;
    }


}
