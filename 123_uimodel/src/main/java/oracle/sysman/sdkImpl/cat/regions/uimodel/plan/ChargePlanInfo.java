/*
 * Flat holder for one row of charge plan detail: plan id, name and version, the current item set's
 * id, target type, expression value, sharing and message, plus the item id, charge expression,
 * availability status, line item id, rate factors and a filter clause. It has only getters and
 * setters and no checks, so every value is whatever the caller last set.
 */
package oracle.sysman.sdkImpl.cat.regions.uimodel.plan;

public class ChargePlanInfo{
    /**
     * Primitive ids read as 0 until set, so an unset id cannot be told apart from an id of 0.
     */
    private long m_planID;
    private String m_planName;
    private long m_planVersion;
    private long m_itemsetID;
    private String  m_currentItemsetTgtType;
    private String  m_currentItemsetExpVal;
    private String  m_currentItemsetSharing;
    private String m_currentItemsetMsg;
    private long   m_itemID;
    private String  m_chargeExpression;
    /**
     * Stored as given with no range check, and reads as 0 when never set.
     */
    private int    m_availabilityStatus;
    private long   m_lineItemId;
    /**
     * Held by reference: setRateFactor stores and getRateFactor returns the same array, so writing
     * into a returned array changes this object's data.
     */
    private double[] m_rateFactor;
    private String m_filterClause;

    /**
     * Leaves every String field and the rate factor array null and every numeric field at 0.
     */
    public ChargePlanInfo() {

    }

    public void setPlanID(long m_planID) {
        this.m_planID = m_planID;
    }

    public long getPlanID() {
        return m_planID;
    }

    public void setPlanName(String m_planName) {
        this.m_planName = m_planName;
    }

    public String getPlanName() {
        return m_planName;
    }

    public void setCurrentItemsetMsg(String m_currentItemsetMsg) {
        this.m_currentItemsetMsg = m_currentItemsetMsg;
    }

    public String getCurrentItemsetMsg() {
        return m_currentItemsetMsg;
    }

    public void setRateFactor(double[] m_rateFactor) {
        this.m_rateFactor = m_rateFactor;
    }

    public double[] getRateFactor() {
        return m_rateFactor;
    }

    public void setPlanVersion(long m_planVersion) {
        this.m_planVersion = m_planVersion;
    }

    public long getPlanVersion() {
        return m_planVersion;
    }

    public void setCurrentItemsetTgtType(String m_currentItemsetTgtType) {
        this.m_currentItemsetTgtType = m_currentItemsetTgtType;
    }

    public String getCurrentItemsetTgtType() {
        return m_currentItemsetTgtType;
    }

    public void setCurrentItemsetExpVal(String m_currentItemsetExpVal) {
        this.m_currentItemsetExpVal = m_currentItemsetExpVal;
    }

    public String getCurrentItemsetExpVal() {
        return m_currentItemsetExpVal;
    }

    public void setCurrentItemsetSharing(String m_currentItemsetSharing) {
        this.m_currentItemsetSharing = m_currentItemsetSharing;
    }

    public String getCurrentItemsetSharing() {
        return m_currentItemsetSharing;
    }

    public void setItemsetID(long m_itemsetID) {
        this.m_itemsetID = m_itemsetID;
    }

    public long getItemsetID() {
        return m_itemsetID;
    }
    
    public void setFilterClause(String m_filterClause) {
        this.m_filterClause = m_filterClause;
    }

    public String getFilterClause() {
        return m_filterClause;
    }

    public void setItemID(long m_itemID) {
        this.m_itemID = m_itemID;
    }

    public long getItemID() {
        return m_itemID;
    }

    public void setChargeExpression(String m_chargeExpression) {
        this.m_chargeExpression = m_chargeExpression;
    }

    public String getChargeExpression() {
        return m_chargeExpression;
    }

    public void setAvailabilityStatus(int m_availabilityStatus) {
        this.m_availabilityStatus = m_availabilityStatus;
    }

    public int getAvailabilityStatus() {
        return m_availabilityStatus;
    }

    public void setLineItemId(long m_lineItemId) {
        this.m_lineItemId = m_lineItemId;
    }

    public long getLineItemId() {
        return m_lineItemId;
    }

}
