/*
 * Holds the values shown for one compute site: its location fields, target type, CPU and memory
 * usage, counts of targets by state, a display color and a status code. fetchData does nothing and
 * getFirstView always returns 0, so every value comes from whoever calls the setters.
 */
package oracle.sysman.vi.cloudem.model.dashboard;

import java.awt.Color;

public class CSite extends Tab {

    private String computeSiteName;
    private String iaasModelName;
    private String region;
    private String datacenter;
    /**
     * Stored independently of region; no code here derives one from the other, and the same holds
     * for datacenterOrg and datacenter.
     */
    private String regionOrg;
    private String datacenterOrg;
    private String continent;
    private String targetType;
    private String targetTypeDisplayName;
    /**
     * The usage metrics start at zero, so a site whose metrics were never set reads as idle and
     * empty.
     */
    private int cpuPercent = 0;
    private int cpuCount = 0;
    private int memPercent = 0;
    private double memSizeGB = 0.0;
    /**
     * Without an initializer this field still starts at 0 by Java default, like the totals below.
     */
    private int targetsMon;
    /**
     * The totals are set independently; nothing here keeps up, down, blackout and unreachable
     * adding up to totalTargets.
     */
    private int totalTargets = 0;
    private int totalUp = 0;
    private int totalDown = 0;
    private int totalBO = 0; //Blackout
    private int totalUR = 0;  //Unreachable
    /**
     * Stays null until setColorObj is called.
     */
    private Color colorObj;
    /**
     * Starts at -1, so a status never set can be told apart from any non-negative code; the setter
     * does no range check.
     */
    private int status = -1;

    @Override
    public int getFirstView() {
        return 0;
    }

    @Override
    public void fetchData() {
    }

    public void setComputeSiteName(String computeSiteName) {
        this.computeSiteName = computeSiteName;
    }

    public String getComputeSiteName() {
        return computeSiteName;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getRegion() {
        return region;
    }

    public void setDatacenter(String datacenter) {
        this.datacenter = datacenter;
    }

    public String getDatacenter() {
        return datacenter;
    }

    public void setTargetsMon(int targetsMon) {
        this.targetsMon = targetsMon;
    }

    public int getTargetsMon() {
        return targetsMon;
    }

    public void setTotalTargets(int totalTargets) {
        this.totalTargets = totalTargets;
    }

    public int getTotalTargets() {
        return totalTargets;
    }

    public void setTotalUp(int totalUp) {
        this.totalUp = totalUp;
    }

    public int getTotalUp() {
        return totalUp;
    }

    public void setTotalDown(int totalDown) {
        this.totalDown = totalDown;
    }

    public int getTotalDown() {
        return totalDown;
    }

    public void setTotalBO(int totalBO) {
        this.totalBO = totalBO;
    }

    public int getTotalBO() {
        return totalBO;
    }

    public void setTotalUR(int totalUR) {
        this.totalUR = totalUR;
    }

    public int getTotalUR() {
        return totalUR;
    }

    public void setColorObj(Color colorObj) {
        this.colorObj = colorObj;
    }

    public Color getColorObj() {
        return colorObj;
    }

    public void setRegionOrg(String regionOrg) {
        this.regionOrg = regionOrg;
    }

    public String getRegionOrg() {
        return regionOrg;
    }

    public void setDatacenterOrg(String datacenterOrg) {
        this.datacenterOrg = datacenterOrg;
    }

    public String getDatacenterOrg() {
        return datacenterOrg;
    }

    public void setContinent(String continent) {
        this.continent = continent;
    }

    public String getContinent() {
        return continent;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetTypeDisplayName(String targetTypeDisplayName) {
        this.targetTypeDisplayName = targetTypeDisplayName;
    }

    public String getTargetTypeDisplayName() {
        return targetTypeDisplayName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setIaasModelName(String iaasModelName) {
        this.iaasModelName = iaasModelName;
    }

    public String getIaasModelName() {
        return iaasModelName;
    }

    public void setCpuPercent(int cpuPercent) {
        this.cpuPercent = cpuPercent;
    }

    public int getCpuPercent() {
        return cpuPercent;
    }

    public void setCpuCount(int cpuCount) {
        this.cpuCount = cpuCount;
    }

    public int getCpuCount() {
        return cpuCount;
    }

    public void setMemPercent(int memPercent) {
        this.memPercent = memPercent;
    }

    public int getMemPercent() {
        return memPercent;
    }    

    public void setMemSizeGB(double memSizeGB) {
        this.memSizeGB = memSizeGB;
    }

    public double getMemSizeGB() {
        return memSizeGB;
    }
}
