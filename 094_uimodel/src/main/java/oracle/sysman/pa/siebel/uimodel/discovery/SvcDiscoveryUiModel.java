/*
 * Holds the state of a service discovery page: web servers and beacons kept as maps keyed by name,
 * list views built from those maps, Siebel enterprise names fetched through TargetUtil, test
 * credentials, the user's selections, UI flags, a message with its type, and a return action,
 * target name and type. Beacons and enterprises are loaded lazily on first read and then cached.
 * Each load also sets a companion field: m_keyBeacons records how many beacons were loaded, and
 * m_siebelEnt defaults to the first enterprise. So the first getEntList call with a non-empty
 * result overwrites any enterprise set earlier.
 */
package oracle.sysman.pa.siebel.uimodel.discovery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import oracle.sysman.pa.siebel.model.TargetUtil;
import oracle.sysman.pa.siebel.model.discovery.ServiceBean;
import oracle.sysman.pa.siebel.model.discovery.SvcDiscoveryModel;

public class SvcDiscoveryUiModel {
    
    // classs variables
    public static final String BEAN_NAME = "viewScope.pa_siebel_svcDiscoveryUiModelBean";
    
    // local variables
    private HashMap<String, HashMap> m_webServer = null;
    private HashMap<String, HashMap> m_beacon = null;
    private ArrayList m_entList = null;
    private SvcDiscoveryModel m_svcModel = null;
    private ServiceBean m_serviceBean = null;
    private String m_testUserName = null;
    private String m_testPassword = null;
    private String m_siebelEnt = null;
    /**
     * The selected beacon and web server lists stay null until set; unlike the web server and
     * beacon maps, they are not created on read.
     */
    private List<HashMap> m_selectedBeacon = null;
    private List<HashMap> m_selectedWebServer = null;
    /**
     * Size of the beacon map at its first lazy load; setBeaconList does not update it, only
     * setKeyBeacons does.
     */
    private int m_keyBeacons = 0;
    private boolean beaconDelDisabled = true;
    private boolean hostDelDisabled = true;
    private boolean installLocMandatory = false;
    private boolean disableCreateService = false;
    private boolean checkMessages = true;
    private boolean showMessages = false;
    private String message = null;
    private String msgType = null;
    
    // return action string
    private String m_returnAction = null;
    
    // target name
    private String m_target = null;
    
    // type
    private String m_type = null;
    
    public SvcDiscoveryUiModel() {

    }

    /**
     * @param webServer the Web Server list to set
     */
    public void setWebServer(HashMap<String, HashMap> webServer) {
        m_webServer = webServer;
    }

    /**
     * @return the Web list Server list
     */
    public HashMap<String, HashMap> getWebServer() {
        // Created empty and stored on first read, so entries put into the returned map persist;
        // setWebServer(null) makes the next read start a fresh empty map.
        if (m_webServer == null) {
            this.m_webServer = new HashMap<String, HashMap>();
        }
        return m_webServer;
    }

    public List getWebServerList() {
        // Builds a new list from the map's values on each call, so adding to or removing from the
        // list leaves the map unchanged; order follows HashMap iteration, not insertion.
        return new ArrayList<HashMap>(getWebServer().values());
    }

    /**
     * @param beaconList the beacon list to set
     */
    public void setBeaconList(HashMap<String, HashMap> beaconList) {
        m_beacon = beaconList;
    }


    /**
     * @return the beacon List
     */
    public HashMap<String, HashMap> getBeacon() {
        // Only a null map triggers the load, so a map passed to setBeaconList, even an empty one,
        // is kept and never replaced by the TargetUtil list.
        if (m_beacon == null) {
            m_beacon = prepopulateBeaconList();
            // Taken once at load: with two beacons returned this is 2, and it stays 2 as entries
            // are later added to or removed from the map.
            m_keyBeacons = m_beacon.size();
        }
        return m_beacon;
    }

    public List getBeaconList() {
        return new ArrayList<HashMap>(getBeacon().values());
    }

    /**
     * Turns the list of beacon maps into a map keyed by each item's "targetName" value. Items
     * sharing a name collapse to one entry, the later replacing the earlier, so three items named
     * b1, b2, b1 yield a map of size 2. A null list gives an empty map.
     */
    private static HashMap<String, HashMap> prepopulateBeaconList() {
        List beacons = TargetUtil.getBeacons();
        if (beacons != null) {
            HashMap<String, HashMap> map = new HashMap<String, HashMap>();
            Iterator iter = beacons.iterator();
            while (iter.hasNext()) {
                HashMap item = (HashMap) iter.next();
                map.put((String) item.get("targetName"), item);
            }
            return map;
        } else {
            return new HashMap<String, HashMap>();
        }
    }

    /**
     * @param entList the enterprise list to set
     */
    public void setEntList(ArrayList entList) {
        m_entList = entList;
    }

    /**
     * @return the enterprise list
     */
    public ArrayList getEntList() {
        // The list is fetched once and cached. An empty result leaves m_siebelEnt as it was, while
        // a non-empty one sets it to the first name; for example, [entA, entB] selects entA.
        if (m_entList == null) {
            m_entList = getEnterprisesList();
            if (!m_entList.isEmpty()) {
                m_siebelEnt = (String) m_entList.get(0);
            }
        }
        return m_entList;
    }

    public ArrayList getEnterprisesList() {
        // No caching here: each direct call queries TargetUtil again and builds a new list holding
        // the "target" value of each returned map, in the returned order.
        ArrayList list = TargetUtil.getSiebelEnterprises();
        ArrayList entList = new ArrayList();
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            HashMap item = (HashMap) iter.next();
            String targetName = (String) item.get("target");
            entList.add(targetName);
        }
        return entList;
    }

    /**
     * @return the test user name
     */
    public String getTestUserName() {
        // Trims any non-null value, including "", unlike getTestUserName1, which returns the
        // stored text unchanged.
        if (m_testUserName != null) {
            return m_testUserName.trim();
        } else {
            return m_testUserName;
        }
    }

    /**
     * @return the test password
     */
    public String getTestPassword() {
        // The password is not trimmed.
        return m_testPassword;
    }

    public void setSiebelEnt(String m_siebelEnt) {
        this.m_siebelEnt = m_siebelEnt;
    }

    public String getSiebelEnt() {
        return m_siebelEnt;
    }

    public void setSelectedBeacon(List<HashMap> selectedBeacon) {
        this.m_selectedBeacon = selectedBeacon;
    }

    /**
     * @return the selected beacon list
     */
    public List<HashMap> getSelectedBeacon() {
        return m_selectedBeacon;
    }

    public void setSelectedWebServer(List<HashMap> selectedWebServer) {
        this.m_selectedWebServer = selectedWebServer;
    }

    /**
     * @return the selected web server list
     */
    public List<HashMap> getSelectedWebServer() {
        return m_selectedWebServer;
    }

    /**
     * @param m_svcModel the m_svcModel to set
     */
    public void setSvcModel(SvcDiscoveryModel m_svcModel) {
        this.m_svcModel = m_svcModel;
    }

    /**
     * @return the m_svcModel
     */
    public SvcDiscoveryModel getSvcModel() {
        return m_svcModel;
    }

    /**
     * @param testUserName the test user name to set
     */
    public void setTestUserName(String testUserName) {
        this.m_testUserName = testUserName;
    }

    /**
     * @return the test user name
     */
    public String getTestUserName1() {
        // Same field as getTestUserName but without trimming, so " tester " comes back with its
        // spaces.
        return m_testUserName;
    }

    /**
     * @param testPassword the test password to set
     */
    public void setTestPassword(String testPassword) {
        this.m_testPassword = testPassword;
    }

    /**
     * @return the test password
     */
    public String getTestPassword1() {
        return m_testPassword;
    }

    public void setBeaconDelDisabled(boolean beaconDelDisabled) {
        this.beaconDelDisabled = beaconDelDisabled;
    }

    public boolean isBeaconDelDisabled() {
        return beaconDelDisabled;
    }

    public void setHostDelDisabled(boolean hostDelDisabled) {
        this.hostDelDisabled = hostDelDisabled;
    }

    public boolean isHostDelDisabled() {
        return hostDelDisabled;
    }

    public void setInstallLocMandatory(boolean installLocMandatory) {
        this.installLocMandatory = installLocMandatory;
    }

    public boolean isInstallLocMandatory() {
        return installLocMandatory;
    }

    public void setKeyBeacons(int keyBeacons) {
        this.m_keyBeacons = keyBeacons;
    }

    public int getKeyBeacons() {
        return m_keyBeacons;
    }

    public void setDisableCreateService(boolean disableCreateService) {
        this.disableCreateService = disableCreateService;
    }

    public boolean isDisableCreateService() {
        return disableCreateService;
    }

    public void setCheckMessages(boolean checkMessages) {
        this.checkMessages = checkMessages;
    }

    public boolean isCheckMessages() {
        return checkMessages;
    }

    public void setShowMessages(boolean showMessages) {
        this.showMessages = showMessages;
    }

    public boolean isShowMessages() {
        return showMessages;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setServiceBean(ServiceBean serviceBean) {
        this.m_serviceBean = serviceBean;
    }

    public ServiceBean getServiceBean() {
        // An empty ServiceBean is created on first read and kept, so edits made to it persist.
        if (m_serviceBean == null) {
            m_serviceBean = new ServiceBean();
            return m_serviceBean;
        } else {
            return m_serviceBean;
        }
    }

    public void setReturnAction(String returnAction) {
        this.m_returnAction = returnAction;
    }

    public String getReturnAction() {
        return m_returnAction;
    }

    public void setTarget(String target) {
        this.m_target = target;
    }

    public String getTarget() {
        return m_target;
    }

    public void setType(String type) {
        this.m_type = type;
    }

    public String getType() {
        return m_type;
    }

}
