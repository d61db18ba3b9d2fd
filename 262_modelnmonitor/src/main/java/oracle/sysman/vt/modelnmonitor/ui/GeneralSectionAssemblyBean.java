/*
 * Page bean that gathers the general facts about an assembly or tier instance. These are the
 * target it is deployed on, the assembly name and source, owner, creation date, guest VM count,
 * discovery targets and, on Exalogic, a zone name. Callers set the target name and type and then
 * call initializeData, which fills the fields from repository lookups over one connection. The
 * deployed target's type gets a localized label for three known types and is shown raw otherwise.
 */
package oracle.sysman.vt.modelnmonitor.ui;

import java.sql.SQLException;
import java.util.List;
import java.util.Locale;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.target.VtTargetUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.service.common.util.VtServiceUtil;

import org.apache.log4j.Category;

public class GeneralSectionAssemblyBean 
{
	private String targetName;
	private String targetType;
	private String displayTargetType;
	private final static Category logger = Category.getInstance(GeneralSectionAssemblyBean.class);
	private String zoneName;
	private String assemblyName;
	private String owner;
	private String creationDate;
	private String guestVmCount;
	private String deployedTarget;
	private String deployedTargetType;
	private boolean swlib;
	private String sourceIdetifier;
	private String discoverTargetName;
	private String discoverTargetType;
	private boolean is_exalogic;
	private String  oezName;
	private String oezType;
	/**
	 * Set by initializeData from the discovery lookup. It keeps its earlier value when that lookup
	 * throws.
	 */
	private List<ManageableEntity> discoverTargets;
	
	public GeneralSectionAssemblyBean() 
	{
		// The zone type is fixed at construction and has no setter.
		oezType = "oracle_vm_zone";
	}
	
	public void setDiscoverTargets(List<ManageableEntity> discoverTargets) {
		this.discoverTargets = discoverTargets;
	}

	public List<ManageableEntity> getDiscoverTargets() {
		return discoverTargets;
	}
	
	@SuppressWarnings("oracle.jdeveloper.java.redundant-cast")
	public void setTargetName (String targetName) 
	{
		this.targetName = targetName;
	}

	public String getTargetName () 
	{
		return targetName;
	}

	@SuppressWarnings("oracle.jdeveloper.java.redundant-cast")
	public void setTargetType(String targetType) 
	{
		this.targetType = targetType;
	}

	public String getTargetType() 
	{
		return targetType;
	}

	public void initializeData()
	{
		EMExecutionContext eCtx = EMExecutionContext.getExecutionContext();
		OracleConnection conn = null;
		try 
		{
			conn = (OracleConnection) eCtx.getConnection();
		}
		catch (SQLException e)
		{
			logger.error("Sql Exception"+e);	
			logger.error(e,e);
			// Without a connection nothing else runs, so every field keeps the value it had before
			// this call.
			return;
		}
		// Binds this connection, with the VT prefix and the English locale, to the virtualization
		// context ahead of the lookups below.
		VirtualizationContext.setContext(conn, "VT", Locale.ENGLISH);
		// Get Zone
		String targetInfo []  = AssemblyReposFetchUtil.getTargetTypeAndNameFromUuid(AssemblyReposFetchUtil.getZoneFromAssembly(targetName, targetType), conn);
		// The zone lookup above gives the deployed target's name at index 0 and its type at index
		// 1. assemblyInfo gives the assembly name at index 0, the source kind at index 1 and the
		// source identifier at index 2.
		String assemblyInfo [] = AssemblyReposFetchUtil.getAssemblyName(targetName, targetType, conn);
		assemblyName = assemblyInfo[0];
		// The match ignores case, so SWLIB, swlib or Swlib all set swlib to true. Any other value,
		// null included, sets it to false.
		if ("SWLIB".equalsIgnoreCase(assemblyInfo[1])) 
		{
			swlib = true;
		}
		else 
		{
			swlib=false;
		}
		sourceIdetifier = assemblyInfo[2];
		guestVmCount = AssemblyReposFetchUtil.getGuestVMCount(targetName, conn);
		// temp holds the owner at index 0 and the creation date at index 1.
		String [] temp = AssemblyReposFetchUtil.getTargetInfo(targetName, conn);
		owner = temp[0];
		creationDate = temp[1];
		String displayTargetType  = null;
		// Example: a target pool1 of type oracle_vm_server_pool gives a zoneName of pool1 followed
		// by the localized pool label in brackets. A type outside the three listed ones appears in
		// the brackets as its raw string.
		if (targetInfo[1].equals("oracle_vm_server"))
		{
			displayTargetType = AssemblyReposFetchUtil.getLocalizedString("oracle.sysman.vt.modelnmonitor.ui.VtModelnmonitorUiMsg", "ORACLE_VM_SERVER", null);
		}
		else if (targetInfo[1].equals("oracle_vm_server_pool"))
		{
			displayTargetType = AssemblyReposFetchUtil.getLocalizedString("oracle.sysman.vt.modelnmonitor.ui.VtModelnmonitorUiMsg", "ORACLE_VM_SERVER_POOL", null);
		}
		else if (targetInfo[1].equals("oracle_vm_zone"))
		{
			displayTargetType = AssemblyReposFetchUtil.getLocalizedString("oracle.sysman.vt.modelnmonitor.ui.VtModelnmonitorUiMsg", "ORACLE_VM_ZONE", null);
		}
		else
		{
			displayTargetType = targetInfo[1];
		}
		zoneName = targetInfo[0] + " [" + displayTargetType+"]";
		deployedTarget = targetInfo[0];
		deployedTargetType = targetInfo[1];
	
		try
		{
			// A VirtualizationException is only logged, which leaves discoverTargets as it was,
			// and the Exalogic check below still runs.
			discoverTargets = VtServiceUtil.getDiscoverTargetInfo(targetName, targetType, conn);
		}
		catch (VirtualizationException e)
		{
			logger.error("Virtualization Exception"+e);
			logger.error(e,e);
		}
		
		try
		{
			// If isExalogic throws, is_exalogic keeps its earlier value. If getOezName throws,
			// is_exalogic is already true and oezName is unchanged. oezName is fetched only for
			// Exalogic targets; otherwise it keeps any earlier value.
			is_exalogic = VtTargetUtil.isExalogic(targetType, targetName, conn);
			if (is_exalogic)
			{
				oezName = AssemblyReposFetchUtil.getOezName(targetType, targetName, conn);
			}
		}
		catch (Exception e)
		{
			logger.error(e,e);
		}
	}
	
	@SuppressWarnings("oracle.jdeveloper.java.redundant-cast")
	public void setZoneName(String zoneName) 
	{
		this.zoneName = zoneName;
	}

	public String getZoneName() 
	{
		return zoneName;
	}


	@SuppressWarnings("oracle.jdeveloper.java.redundant-cast")
	public void setAssemblyName(String assemblyName) 
	{
		this.assemblyName = assemblyName;
	}

	public String getAssemblyName() 
	{
		return assemblyName;
	}


	@SuppressWarnings("oracle.jdeveloper.java.redundant-cast")
	public void setOwner(String owner) 
	{
		this.owner = owner;
	}

	public String getOwner() 
	{
		return owner;
	}


	@SuppressWarnings("oracle.jdeveloper.java.redundant-cast")
	public void setCreationDate(String creationDate) 
	{
		this.creationDate = creationDate;
	}

	public String getCreationDate() 
	{
		return creationDate;
	}


	@SuppressWarnings("oracle.jdeveloper.java.redundant-cast")
	public void setGuestVmCount(String guestVmCount)
	{
		this.guestVmCount = guestVmCount;
	}

	public String getGuestVmCount() 
	{
		return guestVmCount;
	}


	@SuppressWarnings("oracle.jdeveloper.java.redundant-cast")
	public void setDisplayTargetType(String displayTargetType) 
	{
		this.displayTargetType =  displayTargetType;
	}

	public String getDisplayTargetType() 
	{
		return displayTargetType;
	}

	@SuppressWarnings("oracle.jdeveloper.java.redundant-cast")
	public void setDeployedTarget(String deployedTarget) 
	{
		this.deployedTarget = deployedTarget;
	}

	public String getDeployedTarget() 
	{
		return deployedTarget;
	}

	@SuppressWarnings("oracle.jdeveloper.java.redundant-cast")
	public void setDeployedTargetType(String deployedTargetType) 
	{
		this.deployedTargetType = deployedTargetType;
	}

	public String getDeployedTargetType() 
	{
		return deployedTargetType;
	}
	
	@SuppressWarnings("oracle.jdeveloper.java.redundant-cast")
	public void setSwlib(boolean swlib)
	{
		this.swlib =swlib;
	}

	/**
	 * Reports whether the assembly source kind matched SWLIB on the last successful
	 * initializeData.
	 */
	public boolean isSwlib() 
	{
		return swlib;
	}
	
	@SuppressWarnings("oracle.jdeveloper.java.redundant-cast")
	public void setSourceIdetifier(String sourceIdetifier) {

		this.sourceIdetifier = sourceIdetifier;
	}

	public String getSourceIdetifier() {
		return sourceIdetifier;
	}
	
	@SuppressWarnings("oracle.jdeveloper.java.redundant-cast")
	public void setDiscoverTargetName(String discoverTargetName) {
		this.discoverTargetName = discoverTargetName;
	}

	public String getDiscoverTargetName() {
		return discoverTargetName;
	}

	@SuppressWarnings("oracle.jdeveloper.java.redundant-cast")
	public void setDiscoverTargetType(String discoverTargetType) {
		this.discoverTargetType = discoverTargetType;
	}

	public String getDiscoverTargetType() {
		return discoverTargetType;
	}

	@SuppressWarnings("oracle.jdeveloper.java.redundant-cast")
	public void setOezName(String oezName) {
		this.oezName = oezName;
	}

	public String getOezName() {
		return oezName;
	}
	
	public void setIs_exalogic(boolean is_exalogic) {
		this.is_exalogic = is_exalogic;
	}

	public boolean isIs_exalogic() {
		return is_exalogic;
	}

	/**
	 * Always oracle_vm_zone, the value set in the constructor.
	 */
	public String getOezType() {
		return oezType;
	}
	

}
