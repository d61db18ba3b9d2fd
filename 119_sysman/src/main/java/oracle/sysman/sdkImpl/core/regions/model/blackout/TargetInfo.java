package oracle.sysman.sdkImpl.core.regions.model.blackout;

import java.util.HashMap;

/**
  * This class represents the region model ojbect  for TargetInfo object having
  * status of the blackout and the numerical values to be displayed ,along with the
  * URL parameter maps.
  */

public class TargetInfo {

    /**
     * Both counts default to zero and the status to an empty string, but the constructor
     * overwrites all of them, including with a null status if one is passed.
     */
    private int m_col1 = 0;
    private int m_col2 = 0;
    /**
     * Raw HashMap types; keys and values are not checked here, so callers must agree on what the
     * URL parameter maps hold.
     */
    private HashMap m_url1;
    private HashMap m_url2;

    private String m_status = "";

    /**
     * Constructor for TagetInfo
     * @param status : String , the status of the Targets.eg: Active,Scheduled,Suspended
     * @param col1 : int , the numerical value of a particular status of targets eg active targets
     * @param col2 : int , the numerical value of a particular status of groups eg Active group ,Suspended group
     * @param hProperties1 : HashMap , the URL parameters for the first value
     * @param hProperties2 : HashMap , the URL parameters for the second value
     */
    public TargetInfo(String status, int col1, int col2, HashMap hProperties1, HashMap hProperties2) {
        m_status = status;
        m_col1 = col1;
        m_col2 = col2;
        // The maps are stored as given, not copied, so later changes by the caller show through
        // getUrlParam1 and getUrlParam2.
        m_url1 = hProperties1;
        m_url2 = hProperties2;
    }

    public String getStatus() {
        return m_status;
    }

    public int getCol1() {
        return m_col1;
    }

    public int getCol2() {
        return m_col2;
    }

    public HashMap getUrlParam1() {
        return m_url1;
    }

    public HashMap getUrlParam2() {
        return m_url2;
    }
}
