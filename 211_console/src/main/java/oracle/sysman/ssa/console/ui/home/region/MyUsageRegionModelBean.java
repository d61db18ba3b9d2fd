/*
 * Loads the current user's quota usage when the usage region opens, and turns each resource's
 * usage into traffic-light gauge colours. regionPreTask reads the user name and super-user flag
 * from the execution context and asks QuotaManager for current usage. If that lookup fails, it
 * falls back to a freshly built SSAUserQuota. setGaugeColors then compares the usage for servers,
 * vCPUs, memory and local storage against thresholds at one third and two thirds of each quota.
 * The numeric getters re-parse the quota strings on every call, and the rendering flags hide the
 * quota text and gauges from super users.
 */
package oracle.sysman.ssa.console.ui.home.region;

import java.awt.Color;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.graph.GraphConstants;
import oracle.sysman.ssa.console.service.QuotaManager;
import oracle.sysman.ssa.console.service.SSAUserQuota;
import oracle.sysman.ssa.service.notifications.datastore.SsaRequestNotifyDataStore;

public class MyUsageRegionModelBean {
	/**
	 * Resource bundle that supplies the localized message thrown when the region fails to load.
	 */
	private static String SSA_CONSOLE_UI_PROPERTIES_FILE = "oracle.sysman.ssa.console.ui.SsaConsoleUiMsg";

	private static Logger s_logger = Logger
			.getLogger(MyUsageRegionModelBean.class);
	/**
	 * Starts as an empty quota object so getters called before regionPreTask have something to
	 * read; regionPreTask replaces it.
	 */
	private SSAUserQuota userQuota = new SSAUserQuota();
	
	/**
	 * Stays false until regionPreTask sets it; it drives all four rendering getters near the end
	 * of the class.
	 */
	private boolean superUser = false;
	
	/**
	 * Full-strength colours for the gauge indicator at the three usage levels.
	 */
	Color colorCode_green = GraphConstants.NORMAL_THRESHOLD_COLOR; 
	Color colorCode_yellow = GraphConstants.WARNING_THRESHOLD_COLOR;
	Color colorCode_red = GraphConstants.CRITICAL_THRESHOLD_COLOR;
	
	/**
	 * Faint RGB tints of the same three levels, used as gauge plot-area backgrounds.
	 */
	Color colorCode_faintGreen = new Color(237, 241, 224);
	Color colorCode_faintYellow = new Color(252, 247, 218);
	Color colorCode_faintRed = new Color(249, 224, 219);
	
	//gauges' colors
	private Color serverIndicatorColor;
	/**
	 * Each indicator and plot-area pair is assigned together by setGaugeColors and stays null
	 * until regionPreTask has run.
	 */
	private Color serverGaugePlotAreaColor;
	private Color vcpuIndicatorColor;
	private Color vcpuGaugePlotAreaColor;
	private Color memoryIndicatorColor;
	private Color memoryGaugePlotAreaColor;
	private Color localStorageIndicatorColor;
	private Color localStorageGaugePlotAreaColor;


	/** Constructor **/
	public MyUsageRegionModelBean() {
	}

	/* Get gauge details when this region loaded */
	public String regionPreTask() {
		// Any failure outside the quota lookup, such as in the context, the security check, the
		// data store or the colour setup, is wrapped in an EMSystemException carrying the
		// localized load-error message. On success the method returns the outcome "myUsageRegion".
		try {
			EMExecutionContext emCtx = EMExecutionContext
					.getExecutionContext();
			String userName = emCtx.getEMUser();
			// The super-user flag is captured here once per region load, not on each render.
			superUser = EMSecurityContext.getSecurityContext().isSuperUser();			
			SsaRequestNotifyDataStore ssaRequestNotifyDS = new SsaRequestNotifyDataStore(
					emCtx.getConnection());
			QuotaManager qm = new QuotaManager();
			try {
				// A failed lookup is only logged and replaced by an empty quota, so the region
				// still renders instead of reaching the outer catch.
				userQuota = qm.getUserCurrentQuotaUsage(userName);
			} catch (Throwable e) {
				s_logger.severe("MyUsageRegionModelBean : regionPreTask: quotaManager.getUserCurrentQuotaUsage", e);
				userQuota = new SSAUserQuota();
			}

			// Must run after userQuota is settled, because setGaugeColors reads usage and quotas
			// through the getters.
			setGaugeColors();
			return "myUsageRegion";
		} catch (Throwable tx) {
			/* Get the localized messages */
			LocalizedMessage locMsg = new LocalizedMessage(
					SSA_CONSOLE_UI_PROPERTIES_FILE,
					"SSA_USERHOME_QUOTA_LOAD_ERROR");
			throw new EMSystemException(MessageType.ERROR, locMsg, null, tx);
		}
	}
	
	/**
	 * Colours each of the four gauges by band: usage up to quota/3 is green, above that up to
	 * 2*quota/3 is yellow, and anything higher is red. For example, a quota of 9 servers gives
	 * thresholds 3.0 and 6.0, so usage 3 is green, 4 is yellow and 7 is red. With a quota of 0
	 * both thresholds are 0, so usage 0 is green and any positive usage is red. External and
	 * software library storage get no colours here.
	 */
	private void setGaugeColors(){
		if(getNoOfServersUsage() <= getNoOfServersFirstThresholdValue()){
			setServerIndicatorColor(colorCode_green);
			setServerGaugePlotAreaColor(colorCode_faintGreen);
		}
		else if (getNoOfServersUsage() > getNoOfServersFirstThresholdValue()
				&& getNoOfServersUsage() <= getNoOfServersSecondThresholdValue()){
			setServerIndicatorColor(colorCode_yellow);
			setServerGaugePlotAreaColor(colorCode_faintYellow);
		}
		else if(getNoOfServersUsage() > getNoOfServersSecondThresholdValue()){
			setServerIndicatorColor(colorCode_red);
			setServerGaugePlotAreaColor(colorCode_faintRed);
		}	
		
		if(getNoOfVcpuUsage() <= getNoOfVcpuFirstThresholdValue()){
			setVcpuIndicatorColor(colorCode_green);
			setVcpuGaugePlotAreaColor(colorCode_faintGreen);
		}
		else if (getNoOfVcpuUsage() > getNoOfVcpuFirstThresholdValue()
				&& getNoOfVcpuUsage() <= getNoOfVcpuSecondThresholdValue()){
			setVcpuIndicatorColor(colorCode_yellow);
			setVcpuGaugePlotAreaColor(colorCode_faintYellow);
		}
		else if(getNoOfVcpuUsage() > getNoOfVcpuSecondThresholdValue()){
			setVcpuIndicatorColor(colorCode_red);
			setVcpuGaugePlotAreaColor(colorCode_faintRed);
		}
		
		if(getMemoryUsage() <= getMemoryFirstThresholdValue()){
			setMemoryIndicatorColor(colorCode_green);
			setMemoryGaugePlotAreaColor(colorCode_faintGreen);
		}
		else if (getMemoryUsage() > getMemoryFirstThresholdValue()
				&& getMemoryUsage() <= getMemorySecondThresholdValue()){
			setMemoryIndicatorColor(colorCode_yellow);
			setMemoryGaugePlotAreaColor(colorCode_faintYellow);
		}
		else if(getMemoryUsage() > getMemorySecondThresholdValue()){
			setMemoryIndicatorColor(colorCode_red);
			setMemoryGaugePlotAreaColor(colorCode_faintRed);
		}
		
		if(getLocalStorageUsage() <= getLocalStorageFirstThresholdValue()){
			setLocalStorageIndicatorColor(colorCode_green);
			setLocalStorageGaugePlotAreaColor(colorCode_faintGreen);
		}
		else if (getLocalStorageUsage() > getLocalStorageFirstThresholdValue()
				&& getLocalStorageUsage() <= getLocalStorageSecondThresholdValue()){
			setLocalStorageIndicatorColor(colorCode_yellow);
			setLocalStorageGaugePlotAreaColor(colorCode_faintYellow);
		}
		else if(getLocalStorageUsage() > getLocalStorageSecondThresholdValue()){
			setLocalStorageIndicatorColor(colorCode_red);
			setLocalStorageGaugePlotAreaColor(colorCode_faintRed);
		}
	}

	/**
	 * Parsed through convertToLong on every call, so non-integer text from the quota object such
	 * as "2.5" throws NumberFormatException.
	 */
	public long getNoOfServersUsage() {
		return convertToLong(userQuota.getNoOfServersUsage());
	}

	public long getNoOfServersQuota() {
		return convertToLong(userQuota.getNoOfServersQuota());
	}
	
	/**
	 * A quota counts as defined only when it is strictly positive; an empty or zero value means
	 * undefined.
	 */
	public boolean isNoOfServersQuotaDefined(){
		return getNoOfServersQuota() > 0 ? true : false;
	}
	
	public double getNoOfServersFirstThresholdValue(){
		return getFirstThresholdValue(getNoOfServersQuota());
	}
	
	public double getNoOfServersSecondThresholdValue(){
		return getSecondThresholdValue(getNoOfServersQuota());
	}

	public long getNoOfVcpuUsage() {
		return convertToLong(userQuota.getNoOfVcpuUsage());
	}

	public long getNoOfVcpuQuota() {
		return convertToLong(userQuota.getNoOfVcpuQuota());
	}
	
	public boolean isNoOfVcpuQuotaDefined(){
		return getNoOfVcpuQuota() > 0 ? true : false;
	}
	
	public double getNoOfVcpuFirstThresholdValue(){
		return getFirstThresholdValue(getNoOfVcpuQuota());
	}
	
	public double getNoOfVcpuSecondThresholdValue(){
		return getSecondThresholdValue(getNoOfVcpuQuota());
	}

	/**
	 * Memory and storage values go through convertToNumber, so fractional values are accepted,
	 * unlike server and vCPU counts.
	 */
	public double getMemoryUsage() {
		return convertToNumber(userQuota.getMemoryUsage());
	}

	public double getMemoryQuota() {
		return convertToNumber(userQuota.getMemoryQuota());
	}
	
	public boolean isMemoryQuotaDefined(){
		return getMemoryQuota() > 0 ? true : false;
	}
	
	public double getMemoryFirstThresholdValue(){
		return getFirstThresholdValue(getMemoryQuota());
	}
	
	public double getMemorySecondThresholdValue(){
		return getSecondThresholdValue(getMemoryQuota());
	}

	/**
	 * Local storage usage is taken from the quota object's usage-sum value.
	 */
	public double getLocalStorageUsage() {
		return convertToNumber(userQuota.getLocalStorageUsageSum());
	}

	public double getLocalStorageQuota() {
		return convertToNumber(userQuota.getLocalStorageQuota());
	}
	
	public boolean isLocalStorageQuotaDefined(){
		return getLocalStorageQuota() > 0 ? true : false;
	}
	
	public double getLocalStorageFirstThresholdValue(){
		return getFirstThresholdValue(getLocalStorageQuota());
	}
	
	public double getLocalStorageSecondThresholdValue(){
		return getSecondThresholdValue(getLocalStorageQuota());
	}

	/**
	 * External and software library storage have usage, quota and threshold getters but no colour
	 * fields.
	 */
	public double getExternalStorageUsage() {
		return convertToNumber(userQuota.getExternalStorageUsage());
	}

	public double getExternalStorageQuota() {
		return convertToNumber(userQuota.getExternalStorageQuota());
	}
	
	public boolean isExternalStorageQuotaDefined(){
		return getExternalStorageQuota() > 0 ? true : false;
	}
	
	public double getExternalStorageFirstThresholdValue(){
		return getFirstThresholdValue(getExternalStorageQuota());
	}
	
	public double getExternalStorageSecondThresholdValue(){
		return getSecondThresholdValue(getExternalStorageQuota());
	}

	public double getSwlibStorageUsage() {
		return convertToNumber(userQuota.getSwlibStorageUsage());
	}
	
	public double getSwlibStorageQuota() {
		return convertToNumber(userQuota.getSwlibStorageQuota());
	}
	
	public boolean isSwlibStorageQuotaDefined(){
		return getSwlibStorageQuota() > 0 ? true : false;
	}
	
	public double getSwlibStorageFirstThresholdValue(){
		return getFirstThresholdValue(getSwlibStorageQuota());
	}
	
	public double getSwlibStorageSecondThresholdValue(){
		return getSecondThresholdValue(getSwlibStorageQuota());
	}
	
	public boolean isQuotaDefinedForUser() {
		return userQuota.isQuotaDefinedForUSer();
	}
	
	/**
	 * Super users see neither text. Other users see this text exactly when no quota is defined,
	 * the complement of isQuotaUsageTextToBeRendered.
	 */
	public boolean isQuotaNotSetupTextToBeRendered(){
		if(superUser)
			return false;
		else
			return !isQuotaDefinedForUser();			
	}
	
	public boolean isQuotaUsageTextToBeRendered(){
		if(superUser)
			return false;
		else
			return isQuotaDefinedForUser();			
	}
	
	public boolean isQuotaGaugeToBeRendered(){
		return !superUser;
	}
	
	/**
	 * The top offset is 10 for super users, whose gauges are hidden, and 50 otherwise.
	 */
	public int getQuotaUsageSectionTopHeight(){
		return superUser?10:50;
	}

	/**
	 * Null or blank input yields 0.0. Otherwise Double.valueOf parses it, tolerating surrounding
	 * whitespace, and malformed text throws NumberFormatException.
	 */
	private double convertToNumber(String strVal) {
		if (strVal == null || strVal.trim().length() == 0)
			return 0d;
		return Double.valueOf(strVal);
	}

	private int convertToInt(String strVal) {
		if (strVal == null || strVal.trim().length() == 0)
			return 0;
		return Integer.valueOf(strVal);
	}

	/**
	 * Null or blank input yields 0. Long.valueOf accepts only an optional sign and digits, so " 5"
	 * or "5.0" throws NumberFormatException.
	 */
	private long convertToLong(String strVal) {
		if (strVal == null || strVal.trim().length() == 0)
			return 0L;
		return Long.valueOf(strVal);
	}
	
	/**
	 * A quota of 12 gives 4.0, the top of the green band.
	 */
	private double getFirstThresholdValue(double maxVal) {
		return maxVal/3.0;
	}
	
	/**
	 * A quota of 12 gives 8.0, the top of the yellow band; anything above it is red.
	 */
	private double getSecondThresholdValue(double maxVal) {
		return (maxVal*2.0)/3.0;
	}

	/**
	 * Public so the page can read and write colours, but setGaugeColors overwrites them on each
	 * regionPreTask.
	 */
	public void setServerIndicatorColor(Color serverIndicatorColor) {
		this.serverIndicatorColor = serverIndicatorColor;
	}

	public Color getServerIndicatorColor() {
		return serverIndicatorColor;
	}

	public void setServerGaugePlotAreaColor(Color serverGaugePlotAreaColor) {
		this.serverGaugePlotAreaColor = serverGaugePlotAreaColor;
	}

	public Color getServerGaugePlotAreaColor() {
		return serverGaugePlotAreaColor;
	}
	
	public void setVcpuGaugePlotAreaColor(Color vcpuGaugePlotAreaColor) {
		this.vcpuGaugePlotAreaColor = vcpuGaugePlotAreaColor;
	}

	public Color getVcpuGaugePlotAreaColor() {
		return vcpuGaugePlotAreaColor;
	}

	public void setMemoryIndicatorColor(Color memoryIndicatorColor) {
		this.memoryIndicatorColor = memoryIndicatorColor;
	}

	public Color getMemoryIndicatorColor() {
		return memoryIndicatorColor;
	}

	public void setMemoryGaugePlotAreaColor(Color memoryGaugePlotAreaColor) {
		this.memoryGaugePlotAreaColor = memoryGaugePlotAreaColor;
	}

	public Color getMemoryGaugePlotAreaColor() {
		return memoryGaugePlotAreaColor;
	}

	public void setLocalStorageIndicatorColor(Color localStorageIndicatorColor) {
		this.localStorageIndicatorColor = localStorageIndicatorColor;
	}

	public Color getLocalStorageIndicatorColor() {
		return localStorageIndicatorColor;
	}

	public void setLocalStorageGaugePlotAreaColor(
			Color localStorageGaugePlotAreaColor) {
		this.localStorageGaugePlotAreaColor = localStorageGaugePlotAreaColor;
	}

	public Color getLocalStorageGaugePlotAreaColor() {
		return localStorageGaugePlotAreaColor;
	}

	public void setVcpuIndicatorColor(Color vcpuIndicatorColor) {
		this.vcpuIndicatorColor = vcpuIndicatorColor;
	}

	public Color getVcpuIndicatorColor() {
		return vcpuIndicatorColor;
	}

}
