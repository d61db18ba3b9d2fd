/*
 * Loads the usage figures for the home page usage region and derives gauge colors from them.
 * regionPreTask must run first: it sets a TaasContext, decides from the user's privileges whether
 * to show per-user quota usage or overall usage, fills the matching state, and clears the context
 * afterward. On the quota path, currUsage and userQuota are loaded and each resource gets an
 * indicator and plot-area color by comparing its usage with one third and two thirds of its quota.
 * Super users and users for whom TaasPrivilege.isAdminUser is true instead get the servers, cpus,
 * memory, storage and vu fields from the overall total, and their gauge colors stay unset.
 */
package oracle.sysman.ssa.taas.ui.home.region;

import java.awt.Color;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.graph.GraphConstants;
import oracle.sysman.ssa.taas.model.common.TaasContext;
import oracle.sysman.ssa.taas.model.common.TaasPrivilege;
import oracle.sysman.ssa.taas.model.environment.EnvironmentManager;
import oracle.sysman.ssa.taas.model.quota.pojo.Quota;
import oracle.sysman.ssa.taas.model.quota.pojo.QuotaManager;
import oracle.sysman.ssa.taas.model.quota.pojo.Usage;

public class MyUsageViewModel
{
	/** Logging support */
	private static Logger s_logger = Logger.getLogger(MyUsageViewModel.class);

	/**
	 * Totals are filled only by calculateTotalUsage, the path for super users and admin users;
	 * they stay zero on the quota path.
	 */
	private long servers;
	private long cpus;
	private float memory;
	private float storage;
	private long vu;
	/**
	 * Starts true and is recomputed on each regionPreTask; if setting the context throws first,
	 * the earlier value remains.
	 */
	private boolean showQuotaUsage = true;
	/**
	 * Only retrieveQuotaUsage clears this, and nothing sets it back to true, so on a reused bean
	 * it stays false once cleared.
	 */
	private boolean quotaNotSetup = true;

	// user's total usage
	private Usage currUsage = new Usage();
	// user's quota
	private Quota userQuota = new Quota();

	// for gauge color code
	Color colorCode_green = GraphConstants.NORMAL_THRESHOLD_COLOR;
	Color colorCode_yellow = GraphConstants.WARNING_THRESHOLD_COLOR;
	Color colorCode_red = GraphConstants.CRITICAL_THRESHOLD_COLOR;

	Color colorCode_faintGreen = new Color(237, 241, 224); // EDF1E0
	Color colorCode_faintYellow = new Color(252, 247, 218); // FCF7DA
	Color colorCode_faintRed = new Color(249, 224, 219); // F9E0DB

	/**
	 * Each color pair stays null until setGaugeColors runs, which happens only on the quota path.
	 */
	private Color serverIndicatorColor;
	private Color serverGaugePlotAreaColor;
	private Color vcpuIndicatorColor;
	private Color vcpuGaugePlotAreaColor;
	private Color memoryIndicatorColor;
	private Color memoryGaugePlotAreaColor;
	private Color localStorageIndicatorColor;
	private Color localStorageGaugePlotAreaColor;

	private Color vuIndicatorColor;
	private Color vuGaugePlotAreaColor;

	/** regionPreTask method call */
	public String regionPreTask()
	{

		// One try covers all loading so the TaasContext set here is cleared in finally even when
		// loading fails.
		try {
			// initialize the TaasContext
			TaasContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), NLSUtil.getClientLocale());

			// if logged-in user SUPER USER, will not retrieve quota usage data,
			// because quota usage data not available for SUPER USER.
			if (EMSecurityContext.getSecurityContext().isSuperUser()) {
				// Super users are checked first; for them the admin check is never made.
				showQuotaUsage = false;
			} else { // any user other than Super user

				// if logged-in user is administor, will not retrieve quota
				// usage data,
				// it should show total usage.
				showQuotaUsage = !TaasPrivilege.isAdminUser();
			}

			if (showQuotaUsage) {
				// retrieve quota usage from TAAS API
				retrieveQuotaUsage();
				// Runs after retrieveQuotaUsage because the colors are derived from the currUsage
				// and userQuota it loads.
				setGaugeColors();
			} else {// Super user or administrator, show total usage data

				// calculate total usage
				calculateTotalUsage();
			}

		} catch (Throwable th) {
			// Any Throwable is logged and swallowed, so the region still renders with whatever was
			// set before the failure, for example zeroed totals if getTotalUsage threw.
			s_logger.severe("Error when load usage data:", th);
		} finally {
			// clear context
			TaasContext.clearContext();
		}

		// The same outcome is returned on success and failure.
		return "myusage";
	}

	// deriving the color scheme based on percent of usage
	private void setGaugeColors()
	{
		// With a quota of 6 servers the thresholds are 2 and 4, so usage 2 is green, 3 yellow and
		// 5 red. With a quota of 0 both thresholds are 0, so zero usage is green and any usage is
		// red.
		if (getNoOfServersUsage() <= getNoOfServersFirstThresholdValue()) {
			setServerIndicatorColor(colorCode_green);
			setServerGaugePlotAreaColor(colorCode_faintGreen);
		} else if (getNoOfServersUsage() > getNoOfServersFirstThresholdValue()
				&& getNoOfServersUsage() <= getNoOfServersSecondThresholdValue()) {
			setServerIndicatorColor(colorCode_yellow);
			setServerGaugePlotAreaColor(colorCode_faintYellow);
		} else if (getNoOfServersUsage() > getNoOfServersSecondThresholdValue()) {
			setServerIndicatorColor(colorCode_red);
			setServerGaugePlotAreaColor(colorCode_faintRed);
		}

		// The same three bands as for servers, measured against the vCPU quota.
		if (getNoOfVcpuUsage() <= getNoOfVcpuFirstThresholdValue()) {
			setVcpuIndicatorColor(colorCode_green);
			setVcpuGaugePlotAreaColor(colorCode_faintGreen);
		} else if (getNoOfVcpuUsage() > getNoOfVcpuFirstThresholdValue()
				&& getNoOfVcpuUsage() <= getNoOfVcpuSecondThresholdValue()) {
			setVcpuIndicatorColor(colorCode_yellow);
			setVcpuGaugePlotAreaColor(colorCode_faintYellow);
		} else if (getNoOfVcpuUsage() > getNoOfVcpuSecondThresholdValue()) {
			setVcpuIndicatorColor(colorCode_red);
			setVcpuGaugePlotAreaColor(colorCode_faintRed);
		}

		// Memory and storage compare doubles, so a quota of 10 gives bounds of about 3.33 and
		// 6.67, and usage 3.4 is already yellow.
		if (getMemoryUsage() <= getMemoryFirstThresholdValue()) {
			setMemoryIndicatorColor(colorCode_green);
			setMemoryGaugePlotAreaColor(colorCode_faintGreen);
		} else if (getMemoryUsage() > getMemoryFirstThresholdValue()
				&& getMemoryUsage() <= getMemorySecondThresholdValue()) {
			setMemoryIndicatorColor(colorCode_yellow);
			setMemoryGaugePlotAreaColor(colorCode_faintYellow);
		} else if (getMemoryUsage() > getMemorySecondThresholdValue()) {
			setMemoryIndicatorColor(colorCode_red);
			setMemoryGaugePlotAreaColor(colorCode_faintRed);
		}

		if (getLocalStorageUsage() <= getLocalStorageFirstThresholdValue()) {
			setLocalStorageIndicatorColor(colorCode_green);
			setLocalStorageGaugePlotAreaColor(colorCode_faintGreen);
		} else if (getLocalStorageUsage() > getLocalStorageFirstThresholdValue()
				&& getLocalStorageUsage() <= getLocalStorageSecondThresholdValue()) {
			setLocalStorageIndicatorColor(colorCode_yellow);
			setLocalStorageGaugePlotAreaColor(colorCode_faintYellow);
		} else if (getLocalStorageUsage() > getLocalStorageSecondThresholdValue()) {
			setLocalStorageIndicatorColor(colorCode_red);
			setLocalStorageGaugePlotAreaColor(colorCode_faintRed);
		}

		if (getVuUsage() <= getVuFirstThresholdValue()) {
			setVuIndicatorColor(colorCode_green);
			setVuGaugePlotAreaColor(colorCode_faintGreen);
		} else if (getVuUsage() > getVuFirstThresholdValue() && getVuUsage() <= getVuSecondThresholdValue()) {
			setVuIndicatorColor(colorCode_yellow);
			setVuGaugePlotAreaColor(colorCode_faintYellow);
		} else if (getVuUsage() > getVuSecondThresholdValue()) {
			setVuIndicatorColor(colorCode_red);
			setVuGaugePlotAreaColor(colorCode_faintRed);
		}

	}

	// retrieve user's quota usage
	private void retrieveQuotaUsage() throws Exception
	{

		// The quota path asks for the total of the TaasContext user, unlike calculateTotalUsage,
		// which calls getTotalUsage with no argument.
		QuotaManager qm = QuotaManager.getInstance();

		// get total usage for current logged-in user
		currUsage = qm.getTotalUsage(TaasContext.getEMUser());

		// for robustness, just want to make sure it is not null
		if (currUsage == null) {
			// Gives the gauge getters and setGaugeColors an object to read instead of null.
			currUsage = new Usage();
		}

		// get quotas set for current logged-in user
		userQuota = qm.getUserQuota(TaasContext.getEMUser());

		if (userQuota != null) {
			// the quota counts as set up only if the number of
			// instances or the number of cpus is greater than zero.

			if (userQuota.getNumOfInstance() > 0 || userQuota.getNumOfCpu() > 0) {
				// Only instance and cpu counts decide this; a quota with just memory, storage or
				// vu limits still counts as not set up.
				quotaNotSetup = false;
			}

		} else {
			// even if no quota is found, we should still have
			// a zero-valued quota to use.
			userQuota = new Quota();
		}
	}

	/**
	 * Resets the five totals first, so if getTotalUsage throws they read zero rather than a
	 * previous load's values. currUsage and userQuota are not touched here.
	 */
	private void calculateTotalUsage() throws Exception
	{
		EnvironmentManager.getInstance();
		servers = 0;
		cpus = 0;
		memory = 0;
		storage = 0;
		vu = 0;
		QuotaManager qm = QuotaManager.getInstance();
		Usage totalusage = qm.getTotalUsage();
		servers = totalusage.getNumOfInstance();
		cpus = totalusage.getNumOfCpu();
		memory = totalusage.getMemory();
		storage = totalusage.getStorageSize();
		vu = totalusage.getNumOfVu();

	}

	/**
	 * Holds the per-user usage after the quota path; otherwise the object created at construction
	 * or left by an earlier load.
	 */
	public Usage getUsage()
	{
		return currUsage;
	}

	public Quota getQuota()
	{
		return userQuota;
	}

	public boolean isQuotaNotSetup()
	{
		return quotaNotSetup;
	}

	public boolean isShowQuotaUsage()
	{
		return showQuotaUsage;
	}

	// Servers Gauge methods starts*****************

	public long getNoOfServersUsage()
	{
		return currUsage.getNumOfInstance();
	}

	public long getNoOfServersQuota()
	{
		return userQuota.getNumOfInstance();
	}

	/**
	 * A zero or negative quota counts as none; each resource below uses the same rule.
	 */
	public boolean isNoOfServersQuotaDefined()
	{
		// quota non-zero means quota set
		return getNoOfServersQuota() > 0;
	}

	/**
	 * One third of the server quota; usage at or below it is green.
	 */
	public double getNoOfServersFirstThresholdValue()
	{
		return getFirstThresholdValue(getNoOfServersQuota());
	}

	/**
	 * Two thirds of the server quota; usage above it is red.
	 */
	public double getNoOfServersSecondThresholdValue()
	{
		return getSecondThresholdValue(getNoOfServersQuota());
	}

	// Servers Gauge methods over*****************

	// vCPUs Gauge methods starts *********************

	public long getNoOfVcpuUsage()
	{
		return currUsage.getNumOfCpu();
	}

	public long getNoOfVcpuQuota()
	{
		return userQuota.getNumOfCpu();
	}

	public boolean isNoOfVcpuQuotaDefined()
	{
		// quota non-zero means quota set
		return getNoOfVcpuQuota() > 0;
	}

	public double getNoOfVcpuFirstThresholdValue()
	{
		return getFirstThresholdValue(getNoOfVcpuQuota());
	}

	public double getNoOfVcpuSecondThresholdValue()
	{
		return getSecondThresholdValue(getNoOfVcpuQuota());
	}
	// vCPUS Gauge methods ends*****************

	// Memory Gauge methods start *****************

	public double getMemoryUsage()
	{
		return currUsage.getMemory();
	}

	public double getMemoryQuota()
	{
		return userQuota.getMemory();
	}

	public boolean isMemoryQuotaDefined()
	{
		// quota non-zero means quota set
		return getMemoryQuota() > 0;
	}

	public double getMemoryFirstThresholdValue()
	{
		return getFirstThresholdValue(getMemoryQuota());
	}

	public double getMemorySecondThresholdValue()
	{
		return getSecondThresholdValue(getMemoryQuota());
	}
	// Memory Gauge methods over*****************

	// Local Storage Gauge methods start *****************
	public double getLocalStorageUsage()
	{
		return currUsage.getStorageSize();
	}

	public double getLocalStorageQuota()
	{
		return userQuota.getStorageSize();
	}

	public boolean isLocalStorageQuotaDefined()
	{
		// quota non-zero means quota set
		return getLocalStorageQuota() > 0;
	}

	public double getLocalStorageFirstThresholdValue()
	{
		return getFirstThresholdValue(getLocalStorageQuota());
	}

	public double getLocalStorageSecondThresholdValue()
	{
		return getSecondThresholdValue(getLocalStorageQuota());
	}
	// Local Storage Gauge methods over*****************

	// Virtual Users Gauge methods start ***************

	public long getVuUsage()
	{
		return currUsage.getNumOfVu();
	}

	public long getVuQuota()
	{
		return userQuota.getNumOfVu();
	}

	public boolean isVuQuotaDefined()
	{
		// quota non-zero means quota set
		return getVuQuota() > 0;
	}

	public double getVuFirstThresholdValue()
	{
		return getFirstThresholdValue(getVuQuota());
	}

	public double getVuSecondThresholdValue()
	{
		return getSecondThresholdValue(getVuQuota());
	}
	// Virtual Users Gauge methods over

	private double getFirstThresholdValue(double maxVal)
	{
		// The long quotas widen to double here, so there is no integer division: a quota of 10
		// gives 3.333 rather than 3.
		return maxVal / 3;
	}

	private double getSecondThresholdValue(double maxVal)
	{
		// A quota of 9 gives 6; a quota of 10 gives about 6.667.
		return (2 * maxVal) / 3;
	}

	/* Setters and Getters for the Graph Colors */

	public void setServerIndicatorColor(Color serverIndicatorColor)
	{
		// A color set through these public setters lasts only until the next setGaugeColors run
		// overwrites it.
		this.serverIndicatorColor = serverIndicatorColor;
	}

	public Color getServerIndicatorColor()
	{
		return serverIndicatorColor;
	}

	public void setServerGaugePlotAreaColor(Color serverGaugePlotAreaColor)
	{
		this.serverGaugePlotAreaColor = serverGaugePlotAreaColor;
	}

	public Color getServerGaugePlotAreaColor()
	{
		return serverGaugePlotAreaColor;
	}

	public void setVcpuGaugePlotAreaColor(Color vcpuGaugePlotAreaColor)
	{
		this.vcpuGaugePlotAreaColor = vcpuGaugePlotAreaColor;
	}

	public Color getVcpuGaugePlotAreaColor()
	{
		return vcpuGaugePlotAreaColor;
	}

	public void setMemoryIndicatorColor(Color memoryIndicatorColor)
	{
		this.memoryIndicatorColor = memoryIndicatorColor;
	}

	public Color getMemoryIndicatorColor()
	{
		return memoryIndicatorColor;
	}

	public void setMemoryGaugePlotAreaColor(Color memoryGaugePlotAreaColor)
	{
		this.memoryGaugePlotAreaColor = memoryGaugePlotAreaColor;
	}

	public Color getMemoryGaugePlotAreaColor()
	{
		return memoryGaugePlotAreaColor;
	}

	public void setLocalStorageIndicatorColor(Color localStorageIndicatorColor)
	{
		this.localStorageIndicatorColor = localStorageIndicatorColor;
	}

	public Color getLocalStorageIndicatorColor()
	{
		return localStorageIndicatorColor;
	}

	public void setLocalStorageGaugePlotAreaColor(Color localStorageGaugePlotAreaColor)
	{
		this.localStorageGaugePlotAreaColor = localStorageGaugePlotAreaColor;
	}

	public Color getLocalStorageGaugePlotAreaColor()
	{
		return localStorageGaugePlotAreaColor;
	}

	public void setVcpuIndicatorColor(Color vcpuIndicatorColor)
	{
		this.vcpuIndicatorColor = vcpuIndicatorColor;
	}

	public Color getVcpuIndicatorColor()
	{
		return vcpuIndicatorColor;
	}

	public void setVuIndicatorColor(Color vuIndicatorColor)
	{
		this.vuIndicatorColor = vuIndicatorColor;
	}

	public Color getVuIndicatorColor()
	{
		return vuIndicatorColor;
	}

	public void setVuGaugePlotAreaColor(Color vuGaugePlotAreaColor)
	{
		this.vuGaugePlotAreaColor = vuGaugePlotAreaColor;
	}

	public Color getVuGaugePlotAreaColor()
	{
		return vuGaugePlotAreaColor;
	}

	/**
	 * Holds the server total from calculateTotalUsage; zero on the quota path.
	 */
	public long getServers()
	{
		return servers;
	}

	public void setServers(long servers)
	{
		this.servers = servers;
	}

	public long getCpus()
	{
		return cpus;
	}

	public void setCpus(long cpus)
	{
		this.cpus = cpus;
	}

	/**
	 * With the upper-case VU in the accessor names, the bean property is VU, not vu.
	 */
	public long getVU()
	{
		return vu;
	}

	public void setVU(long vu)
	{
		this.vu = vu;
	}

	public float getMemory()
	{
		return memory;
	}

	public void setMemory(float memory)
	{
		this.memory = memory;
	}

	public float getStorage()
	{
		return storage;
	}

	public void setStorage(float storage)
	{
		this.storage = storage;
	}

}
