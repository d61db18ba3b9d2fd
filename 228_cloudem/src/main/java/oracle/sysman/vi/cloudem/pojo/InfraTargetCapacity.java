/*
 * Holds a compute node's CPU capacity figures for a dashboard, adding vCPU count, percent usage,
 * cluster and RAC details to the base target fields. Whether drillData is set decides if the node
 * is in the heat map: getColor and the string getters report real values only when it is present,
 * and otherwise fall back to "WHITE" or "-". Available CPU counts are computed on each call from
 * vCpuTotal and cpuPercentUsage, so setting either one changes every derived value.
 */
package oracle.sysman.vi.cloudem.pojo;

import oracle.sysman.vi.cloudem.model.Utils;
import oracle.sysman.vi.cloudem.model.dashboard.DrillDownInfraData;
import oracle.sysman.vi.cloudem.model.dashboard.Tab;

/*
 * Capacity information for a compute node
 */
public class InfraTargetCapacity extends InfraTargetBean {
	private int vCpuTotal = 0;
	private int cpuPercentUsage = 0;
	private String clusterName;
	private String clusterDisplayName;
	private String targetDisplayName;
	private String targetGuid;
	private boolean rac = false;
	/**
	 * When non-null, supplies the upper and lower usage thresholds that getColor compares against,
	 * and marks the node as part of the heat map.
	 */
	private DrillDownInfraData drillData;

	/*
	 * Constructors
	 */
	public InfraTargetCapacity(final InfraTargetCapacity ttbInst) {
		this(ttbInst.getTargetName(), ttbInst.getTargetType(),
				ttbInst.getPaidTrial(), ttbInst.getDataCenter(), ttbInst.getStatus(),
				ttbInst.getVCpuAvail(), ttbInst.getCpuPercentUsage(),
				ttbInst.getDrillData());
	}

	public InfraTargetCapacity(final String targetName,final String targetType,
			final Tab.AccountType paidTrial, final String dataCenter,final String status) {
		super(targetName, targetType, paidTrial, dataCenter, status);
	}

	public InfraTargetCapacity(final String targetName,final String targetType,
			final Tab.AccountType paidTrial, final String dataCenter,
			final String status, final int vCpuTotal,
			final int cpuPercentUsage, final DrillDownInfraData drillData) {
		super(targetName, targetType, paidTrial, dataCenter, status);
		this.vCpuTotal = vCpuTotal;
		this.cpuPercentUsage = cpuPercentUsage;
		this.drillData = drillData;
	}

        public InfraTargetCapacity(final String targetGuid,final String targetName,
                                   final String targetDisplayName,
			           final String status, final int vCpuTotal,
			           final int cpuPercentUsage, final String clusterName,
			           final String clusterDisplayName,
                                   final boolean rac,
				           final DrillDownInfraData drillData) {
		super(targetName, "", "",
				status);
		// Only this constructor sets the GUID, the display names, the cluster fields and the RAC
		// flag; the other constructors leave them null or false.
		this.targetGuid = targetGuid;
		this.targetDisplayName = targetDisplayName;
		this.vCpuTotal = vCpuTotal;
		this.cpuPercentUsage = cpuPercentUsage;
		this.drillData = drillData;
		this.clusterName = clusterName;
		this.clusterDisplayName = clusterDisplayName;
		this.rac = rac;
	}


    /**
     * The heat-map test checks only whether drill data is attached; no usage value is looked at.
     */
    public boolean isInHeatMap(){
    	if (drillData != null){
    		return true;
    	}
    	return false;
    }
    
    public String getColor(){
    	String color = "WHITE";
    	if (isInHeatMap()){
			// Both comparisons are strict, so with an upper threshold of 80 and a lower one of 60,
			// a usage of 85 gives "#FC2800" and 70 gives "YELLOW". A usage of exactly 80 gives
			// "YELLOW", and exactly 60 gives "LIMEGREEN".
			if (cpuPercentUsage > drillData.getCapacityUpperThreshold())
				color = "#FC2800";
			else if (cpuPercentUsage > drillData.getCapacityLowerThreshold())
				color = "YELLOW";
			else
				color = "LIMEGREEN";
    	}
    	return color;
    }
    
	public void setVCpuTotal(int vCpuTotal) {
		this.vCpuTotal = vCpuTotal;
	}

	public int getVCpuTotal() {
		return vCpuTotal;
	}

	/*
	 * Return virtual cpus available
	 */
	public int getVCpuAvail() {
		// Multiplying before dividing keeps integer division from truncating the percentage first;
		// 10 vCPUs at 35% usage gives 10*65/100 = 6, with the fraction dropped. A usage above 100
		// gives a negative result.
		return vCpuTotal * (100 - cpuPercentUsage) / 100;
	}

	/*
	 * Return physical cpus available
	 */
	public int getOCpuAvail() {
		// Halves the vCPU figure with integer division, so 6 available vCPUs and 7 available vCPUs
		// both give 3.
		return getVCpuAvail()/2;
	}
	
	public String getOCpuAvailStr(){
		// Returns "-" instead of a number when the node has no drill data, so nodes outside the
		// heat map do not show a misleading zero.
		if (isInHeatMap()){
			return Integer.toString(getOCpuAvail());
		}else{
			return "-";
		}
	}
	
	public String getVCpuAvailStr(){
		if (isInHeatMap()){
			return Integer.toString(getVCpuAvail());
		}else{
			return "-";
		}
	}
	

	public void setCpuPercentUsage(int cpuPercentUsage) {
		this.cpuPercentUsage = cpuPercentUsage;
	}

	public int getCpuPercentUsage() {
		return cpuPercentUsage;
	}
	
	/*
	 * Get a more printable string value of cpu %usage
	 */
	public String getCpuPercentUsageStr(){
		if (isInHeatMap()){
			return Integer.toString(getCpuPercentUsage()) + "%";
		}else{
			return "-";
		}
	}


	public void setClusterName(String clusterName) {
		this.clusterName = clusterName;
	}

	public String getClusterName() {
		return clusterName;
	}

	public void setDrillData(DrillDownInfraData drillData) {
		this.drillData = drillData;
	}

	public DrillDownInfraData getDrillData() {
		return drillData;
	}

	public void setClusterDisplayName(String clusterDisplayName) {
		this.clusterDisplayName = clusterDisplayName;
	}

	public String getClusterDisplayName() {
		return clusterDisplayName;
	}

	public void setTargetDisplayName(String targetDisplayName) {
		this.targetDisplayName = targetDisplayName;
	}

	public String getTargetDisplayName() {
		return targetDisplayName;
	}

	public void setTargetGuid(String targetGuid) {
		this.targetGuid = targetGuid;
	}

	public String getTargetGuid() {
		return targetGuid;
	}

        public String getRacStr() {
                // RAC nodes get the resource string keyed CEM_YES, and all others get an empty
                // string, so non-RAC rows show a blank cell.
                if (isRac())
                        return Utils.getResourceString("CEM_YES");
                else
                        return "";
         }

        public void setRac(boolean rac) {
                this.rac = rac;
        }

        public boolean isRac() {
                return rac;
        }
}
