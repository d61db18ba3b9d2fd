/*
 * Builds the XML configuration for one virtual machine and writes it to the VM server over SSH, as
 * one step of a job procedure. execute reads the VM's own settings from the current target's
 * vmConfig property and the shared settings from the vmCommonConfig job variable. It then asks the
 * remote domu_maker command for its version and resolves the grid and database versions. Those
 * versions come from the configured values if their image zips exist on the server, and otherwise
 * from the disk paths of a reference VM in the repository. A JAXB Cell tree is then built,
 * marshalled to text and written to /EXAVMIMAGES/conf/<hostname>-vm.xml. The static domuMakerVer
 * is set in execute and read by every static builder, so it must be set before createVmConfig
 * runs.
 */
package oracle.sysman.xa.provisioning;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;

import oracle.sysman.emSDK.agent.auth.TMAuthScheme;
import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.MapValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.core.util.jdk.VersionUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.common.Pair;
import oracle.sysman.xa.provisioning.VirtualCellConf.Cell;
import oracle.sysman.xa.provisioning.VirtualCellConf.Disk;
import oracle.sysman.xa.provisioning.VirtualCellConf.Disks;
import oracle.sysman.xa.provisioning.VirtualCellConf.Interfaces;
import oracle.sysman.xa.provisioning.VirtualCellConf.ObjectFactory;
import oracle.sysman.xa.provisioning.VirtualCellConf.Pkeystructure;
import oracle.sysman.xa.provisioning.VirtualCellConf.VirtualMachine;

public class VmConfigurator implements Function {

	private static Logger mLogger = Logger.getLogger(VmConfigurator.class);
	/**
	 * Holds the version number parsed from the remote domu_maker output; being static it is shared
	 * by all instances and keeps the value from the latest execute. Each builder picks the
	 * version-2 layout (domu fields) when this is at least 2.0, and the version-1 layout (base
	 * fields) otherwise.
	 */
	private static double domuMakerVer = 1.0;
	/**
	 * Set to true in execute only when the current target is the first entry of vpList;
	 * getSoftwareDisks then adds the grid and database disks whatever their versions.
	 */
	private boolean isFirstVm = false;
	/**
	 * Added to vgExaDbExtraSpace by getVgExtraSpace when the database version is 19 or later; the
	 * surrounding log text calls the result gigabytes.
	 */
	private static int _10GB = 10;
	
	/**
	 * Returns DISK_PATH for the grid and database virtual disks of virtual servers whose host
	 * belongs to the cluster bound to the single parameter. A disk matches a host by its full
	 * target name, or by the short name before the first dot, so both "h1" and "h1.example" pair
	 * with host "h1.example".
	 */
	private static final String GET_OVS_VIRTUAL_DISKS_BY_CLUSTER_NAME = 
			"select ovd.DISK_PATH from MGMT$VI_DM_OSV_VIRTUAL_DISKS ovd, mgmt$target_associations t where ( ovd.cm_target_name = t.assoc_target_name  or ovd.cm_target_name = SUBSTR(t.assoc_target_name ,1, INSTR(t.assoc_target_name,'.')-1)) and (ovd.disk_path like '%/grid%' or  ovd.disk_path like '%/db%' )  " +
			"and ovd.cm_target_type = 'oracle_si_virtual_server' and t.source_target_name= ? and t.source_target_type='cluster' and t.assoc_target_type = 'host' and t.association_type = 'cluster_contains' ";

	/**
	 * Runs the whole configuration step for the current target. It does nothing and returns null
	 * when there is no repository connection or no procedure manager. Any Throwable is logged,
	 * reported to the job and rethrown as a ProcedureException.
	 */
	@Override
	public Object execute(ExecutionContext execContext, Object[] args) throws ProcedureException {
		Connection repConn = null;
		try {
			repConn = execContext.getContextConnection();
			if (repConn != null) {
				ProcedureManager procManager = ProcedureManagerFactory.instance(repConn).getManager();
				if (procManager != null) {
					ExecutionData execData = execContext.getExecutionData();
					Target target = execContext.getCurrentTarget();
					// Setting isFirstVm to true if current target is same as first target in vpList
					TargetList tgtList = execData.getTargetList("vpList");
					String firstVpName = ((Target)tgtList.getValues().get(0)).getName();
					if (target.getName().equals(firstVpName)) {
						isFirstVm = true;
						mLogger.info("Current vp target name " + target.getName() + " is same as first vp target name " + firstVpName + " in vpList.Setting " +
								"isFirstVm" + 
								" to true", new Object[0]);
					}
					MapValue vmConfigMap = (MapValue)target.getProperty("vmConfig");
					if (vmConfigMap == null) {
						throw new ProcedureException("vmConfig property not defined");
					}
					ScalarValue vmHostNameVal = (ScalarValue)vmConfigMap.getProperty("hostname");
					String vmHostName = "";
					if (vmHostNameVal != null) {
						vmHostName = vmHostNameVal.getActualValue();
					}
					MapValue vmCommonConfigMap = getVmCommonConfig(execData);
					EMCredentialReference credRef = getAdminCredentialReference(target);
					// One auth scheme, built from the target's adminCreds, serves every SSH call
					// made in this step.
					TMAuthScheme authScheme = Util.getVpTMAuthScheme(target.getName(), credRef);

					// Get the domu-maker version

					String verCmd = "/opt/exadata_ovm/exadata.img.domu_maker version | awk '{ print $2 }'";
					String domuMakerVerStr = SshCommand.execSshCommand(target.getName(), target.getType(), authScheme,  verCmd, null,execContext);

					// parseDouble throws on output that is not a number, which aborts the step
					// through the catch below. This must run before createVmConfig, because every
					// builder reads the static field it sets.
					domuMakerVer = Double.parseDouble(domuMakerVerStr);
					// Supplies the grid and database versions used in image file names; this
					// throws when neither the configured images nor the reference VM give both
					// versions.
					Map<String,String> extendClusterConfig =  getExtendClusterConfig(execContext);
					Cell vmConfig = createVmConfig(vmConfigMap, vmCommonConfigMap,isFirstVm, extendClusterConfig);
					String xmlOut = generateVmConfigXml(execContext, vmConfig);
					// generateVmConfigXml returns null after reporting its own error, so a
					// marshalling failure lands in the else branch instead of writing an empty
					// file.
					if (xmlOut != null && !xmlOut.equals("")) {
						String vmConfigHostName = vmConfig.getHostname();
						// The hostname becomes part of the remote path, so a slash is rejected;
						// this keeps the file directly inside /EXAVMIMAGES/conf/.
						if (vmConfigHostName == null || vmConfigHostName.indexOf('/') >= 0) {
							throw new ProcedureException("Invalid hostname for VM configuration file: " + vmConfigHostName);
						}
						String fileName = getVmConfigFileName(vmConfig);
						// The file name and the full XML are echoed to the job output before the
						// remote write, so they are visible even if the SSH call fails.
						execContext.writeOutput(fileName);
						execContext.writeOutput(xmlOut);
						// The path is shell-quoted because the hostname comes from target
						// properties. The XML is handed to the same SSH call as input for cat to
						// write.
						String script = "/bin/cat > " + shellQuote(fileName);
						SshCommand.execSshCommand(target.getName(),
								target.getType(), authScheme, script,
								xmlOut, execContext);
					} else {
						Util.reportError(execContext, "Failed to generate VM configuration file\n");
					}
				}
			}
		} catch (Throwable ex) {
			mLogger.severe (ex.getMessage(), ex);
			try {
				Util.reportError(execContext, ex);
			} catch (Throwable ex1) {
				mLogger.severe (ex1.toString(), new Object[] {});
				throw new ProcedureException(ex1.getMessage(), ex1);
			}
			throw new ProcedureException(ex.getMessage(), ex);
		}
		return null;
	}

	/**
	 * Wraps the value in single quotes for a POSIX shell and turns each embedded quote into '\'' ;
	 * for example a'b becomes 'a'\''b'. A null value is quoted as the text null.
	 */
	private static String shellQuote(String value) {
		return "'" + String.valueOf(value).replace("'", "'\\''") + "'";
	}

	/**
	 * Looks up the credential stored under adminCreds on the target and fails with a
	 * ProcedureException when it is absent.
	 */
	private EMCredentialReference getAdminCredentialReference(Target target) throws ProcedureException {
		Map<String, EMCredentialReference> creds = target.getCredentials();
		EMCredentialReference credRef = creds.get("adminCreds");
		if (credRef == null) {
			throw new ProcedureException("adminCreds credential not defined");
		}
		return credRef;
	}

	/**
	 * Reads the vmCommonConfig job variable, which must be present, and casts its value to a
	 * MapValue.
	 */
	private MapValue getVmCommonConfig(ExecutionData execData) throws ProcedureException {
		Variable vmCommonConfigVar = execData.getVar("vmCommonConfig");
		if (vmCommonConfigVar == null) {
			throw new ProcedureException("vmCommonConfig variable not defined");
		}
		return (MapValue)vmCommonConfigVar.getValue();
	}

	/**
	 * Builds the map that getSoftwareDisks reads: CLUSTER_NAME when that variable has a value,
	 * plus gridVersion and dbVersion. The versions are tried first from the configuration, then
	 * from the reference VM. When neither source yields both versions the step fails.
	 */
	private Map<String,String> getExtendClusterConfig(ExecutionContext execContext) throws ProcedureException,SQLException,Exception {

		Map<String,String> config = new HashMap<String,String>();
		String clusterName = null;
		ExecutionData execData = execContext.getExecutionData();
		Variable clusterNameVar = execData.getVar("CLUSTER_NAME");
		if (clusterNameVar != null) {
			ScalarValue clusterNameVal = (ScalarValue)clusterNameVar.getValue();
			if (clusterNameVal != null) {
				clusterName = clusterNameVal.getActualValue();
				config.put("CLUSTER_NAME", clusterName);
			}
		}
		//Retrieve the versions from the config
		Pair<String, String> gridAndDbVersions = getVersionsFromConfig(execContext);

		//Retrieve clusterWide Versions from the ReferenceVM cluster
		if(gridAndDbVersions == null)
			gridAndDbVersions = getGridAndDbVersionsFromRefVMConfig(clusterName, execContext);

		if(gridAndDbVersions != null)
		{
			config.put("gridVersion", gridAndDbVersions.getFirst());
			config.put("dbVersion", gridAndDbVersions.getSecond());
		} else {
			throw new ProcedureException("Unable to find the image file from Dom0 for the Grid and DB version. Run configuration collection on the VMs if not done already.");
		}
		return config;

	}

	/**
	 * Returns the configured grid and database versions only when both image zips can be listed on
	 * the server and both versions are non-null. A ProcedureException from the listing is logged
	 * to the job and yields null, so the caller falls back to the reference VM. Any other
	 * exception propagates.
	 */
	private Pair<String, String> getVersionsFromConfig(ExecutionContext execContext) throws ProcedureException,Exception {

		ExecutionData execData = execContext.getExecutionData();
		MapValue vmCommonConfigMap = getVmCommonConfig(execData);
		Pair<String, String> versions = null;
		String gridVersion = Util.getMapScalarProp(vmCommonConfigMap, "gridVersion");
		String dbVersion = Util.getMapScalarProp(vmCommonConfigMap, "dbVersion");
		String dbImage = getDatabaseImageFilePath(vmCommonConfigMap, dbVersion);
		String gridImage = getGridImageFilePath(vmCommonConfigMap, gridVersion);
		Target target = execContext.getCurrentTarget();
		EMCredentialReference credRef = getAdminCredentialReference(target);
		TMAuthScheme authScheme = Util.getVpTMAuthScheme(target.getName(), credRef);
		// Both paths go into one ls, so the listing succeeds only if each file is present.
		String lsImages = "ls "+shellQuote(dbImage)+" "+shellQuote(gridImage);

		try{
			SshCommand.execSshCommand(target.getName(), target.getType(), authScheme,  lsImages, null,execContext);
		} catch(Exception e) {
			if(e instanceof ProcedureException)
			{
				Util.writeMsgToJobLog(execContext, "Error while listing the image files from Dom0. Will Get the versions from Reference VM.");
				return null;
			}
			throw e;
		}
		if(gridVersion != null && dbVersion != null)
		{
			versions = new Pair<String,String>(gridVersion, dbVersion);
		}
		return versions;
	}

	/**
	 * Reports whether a single image file can be listed on the server. Any exception, including a
	 * missing credential, yields false. Only a ProcedureException also writes a message to the job
	 * log.
	 */
	private boolean isImageFileExistsinDom0(ExecutionContext execContext, String fileName)
	{
		Target target = execContext.getCurrentTarget();
		String lsImages = "ls "+shellQuote(fileName);

		try{
			EMCredentialReference credRef = getAdminCredentialReference(target);
			TMAuthScheme authScheme = Util.getVpTMAuthScheme(target.getName(), credRef);
			mLogger.severe("VmConfigurator: isImageFileExists:  authScheme" + authScheme, new Object[0]);
			SshCommand.execSshCommand(target.getName(), target.getType(), authScheme,  lsImages, null,execContext);
		} 
		catch(Exception e) 
		{
			if(e instanceof ProcedureException)
			{
				Util.writeMsgToJobLog(execContext, "Error while listing the image files:"+ fileName+" from Dom0. Will Get the versions from Reference VM.");
			}
			return false;
		}
		return true;
	}

	/**
	 * Scans the reference cluster's grid and database disk paths and derives a version from each
	 * file name. It keeps the first version of each kind whose image zip exists on the server and
	 * stops once both are found. It returns null unless both were found; clusterName may be null
	 * when the CLUSTER_NAME variable is unset.
	 */
	private Pair<String, String> getGridAndDbVersionsFromRefVMConfig(String clusterName, ExecutionContext execContext) throws ProcedureException {

		MapValue vmCommonConfigMap = getVmCommonConfig(execContext.getExecutionData());
		String refHostGridVersion = null;
		String refHostDBVersion = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		Pair<String, String> versions = null;
		try {
			Connection repConn = execContext.getContextConnection();
			ps = repConn.prepareStatement(GET_OVS_VIRTUAL_DISKS_BY_CLUSTER_NAME);
			ps.setString(1, clusterName);
			rs = ps.executeQuery();
			while (rs.next()) {
				String diskPath = rs.getString("DISK_PATH");
				// A path containing both /grid and /db is treated as grid, because that test comes
				// first; once a kind's version is set, later paths of that kind are skipped.
				if (diskPath.contains("/grid") && refHostGridVersion == null) {

					String gridImg = diskPath.substring(diskPath.lastIndexOf("/") + 1);
					// Skips the "grid" prefix and cuts at the last '-' or, if there is none, at
					// the last '.', then drops the dots. For example, grid12102.img gives 12102
					// and grid12.1.0.2.img gives 12102 as well.
					String gridVer = gridImg.substring(4, (gridImg.lastIndexOf('-')==-1)? gridImg.lastIndexOf('.'): gridImg.lastIndexOf('-')).replaceAll("\\.", "");
					String absFilePath = getGridImageFilePath(vmCommonConfigMap, gridVer);
					if (isImageFileExistsinDom0(execContext, absFilePath)) 
					{
						refHostGridVersion = gridVer;
					}
				} else if (diskPath.contains("/db") && refHostDBVersion == null) {

					String dbImg = diskPath.substring(diskPath.lastIndexOf("/") + 1);
					// Same parsing with the two-letter "db" prefix. For example, db12102-3.img,
					// the name getSoftwareDisks produces, gives 12102.
					String dbVer = dbImg.substring(2, (dbImg.lastIndexOf('-')==-1)? dbImg.lastIndexOf('.'): dbImg.lastIndexOf('-')).replaceAll("\\.", "");
					String absFilePath = getDatabaseImageFilePath(vmCommonConfigMap, dbVer);
					if (isImageFileExistsinDom0(execContext, absFilePath)) 
					{
						refHostDBVersion = dbVer;
					}
				}
				if (refHostGridVersion != null && refHostDBVersion !=null)
				{
					break;
				}
			}
		} catch (SQLException ex) {
			// A query failure becomes a ProcedureException naming the cluster.
			throw new ProcedureException("Error while getting the virtual disks for Reference VM:" + clusterName);					
		} finally {
			// Closes the statement and result set on every path; the connection belongs to the
			// execution context and is left open.
			JDBCUtil.close(ps, rs);
		}
		if(refHostGridVersion != null && refHostDBVersion != null)
		{
			versions = new Pair<String,String>(refHostGridVersion, refHostDBVersion);
		}
		return versions;
	}

	/**
	 * Attaches a new VirtualMachine to the cell first, because the three helpers all fetch it
	 * through vmConfig.getVirtualMachine(). They then fill in the VM attributes, the disks and the
	 * network interfaces, in that order.
	 */
	private static void configureVm(MapValue vmConfigMap,MapValue vmCommonConfigMap, Cell vmConfig, boolean firstVm, Map<String,String> extendClusterConfig) 
			throws ProcedureException {
		ObjectFactory objFactory = new ObjectFactory();
		VirtualMachine vm = objFactory.createVirtualMachine();
		vmConfig.setVirtualMachine(vm);
		addVmToVmConfig(vmConfigMap, vmCommonConfigMap, vmConfig);
		addDisksToVmConfig(vmCommonConfigMap, vmConfig, firstVm, extendClusterConfig);
		addInterFacesToVmConfig(vmConfigMap, vmConfig);

	}

	/**
	 * Replaces any existing disk list. The system disk (disk_1) is always first, followed by zero
	 * to two software disks.
	 */
	private static void addDisksToVmConfig(MapValue vmCommonConfigMap, Cell vmConfig, boolean firstVm, Map<String,String> extendClusterConfig)
			throws ProcedureException {

		VirtualMachine vm = vmConfig.getVirtualMachine();
		vm.setDisks(new Disks());
		vm.getDisks().getDisk().add(getVmSystemDisk());
		vm.getDisks().getDisk().addAll(getSoftwareDisks(vmCommonConfigMap, firstVm, extendClusterConfig));
		String dbOraPath = Util.getMapScalarProp(vmCommonConfigMap, "dbOraPath");	

		//Extra Space for u01
		String vgExtraSpace = getVgExtraSpace(vmCommonConfigMap);
		vm.setDbOraPath(dbOraPath);
		vm.setVGExaDbExtraSpace(vgExtraSpace);
	}

	/**
	 * Returns vgExaDbExtraSpace unchanged for databases before 19, and with _10GB added from 19
	 * on. For example, "30" with dbVersion 19.3.0.0.0 becomes "40", while it stays "30" for
	 * 12.2.0.1.0. The value must parse as an int when the version is 19 or later.
	 */
	private static String getVgExtraSpace(MapValue vmCommonConfigMap) throws ProcedureException {
		
			//Extra Space for u01
			String dbVersion = Util.getMapScalarProp(vmCommonConfigMap, "dbVersion");		
			mLogger.info("DB Version : "+dbVersion , new Object[]{});
			String vgExtraSpace = Util.getMapScalarProp(vmCommonConfigMap, "vgExaDbExtraSpace");
			
			//For 19c and later, add 10GB extra space to u01
			if(VersionUtil.compareVersion(dbVersion, "19.0.0.0.0") >=0)
			{
				vgExtraSpace = Integer.toString(Integer.parseInt(vgExtraSpace)+_10GB);
				mLogger.info("DB version is greater or equals 19.0 and added 10gb extra space to u01. Total extraspace will be added : " + vgExtraSpace, new Object[]{});
			}
			return vgExtraSpace;
	}
	
	/**
	 * Adds the grid disk (disk_2) for the first VM or when the grid version is below 12.2. It adds
	 * the database disk (disk_3) for the first VM or when the database version is below 18. A
	 * later VM with grid 12.2+ and database 18+ therefore gets no software disks. The version
	 * tests use vmCommonConfig, while the image paths and file names use the versions from
	 * extendClusterConfig.
	 */
	private static List<Disk> getSoftwareDisks(MapValue vmCommonConfigMap, boolean isFirstTime, Map<String,String> extendClusterConfig) throws ProcedureException {
		List<Disk> softwareDisks = new ArrayList<Disk>();
		ObjectFactory objFactory = new ObjectFactory();
		Disk clusterDisk = objFactory.createDisk();
		String gridVersion = Util.getMapScalarProp(vmCommonConfigMap, "gridVersion");
		if (isFirstTime || VersionUtil.compareVersion(gridVersion, "12.2.0.0.0") < 0) {
			String gridHome = Util.getMapScalarProp(vmCommonConfigMap, "gridHome");
			String gridVersionForImgPath = extendClusterConfig.get("gridVersion");
			clusterDisk.setId("disk_2");
			// Version-2 tooling takes the zip through the domu volume fields with a size of 50 and
			// image type none. Version 1 uses the base volume with a size of 20 and image type
			// grid.
			if (domuMakerVer >= 2.0) {
				clusterDisk.setVersion("2");
				clusterDisk.setDomuVolume(getGridImageFilePath(vmCommonConfigMap, gridVersionForImgPath));
				clusterDisk.setDomuType("zip");
				clusterDisk.setImageSize("50");
				clusterDisk.setImageType("none");
			} else {
				clusterDisk.setVersion("1");
				clusterDisk.setBaseVolume(getGridImageFilePath(vmCommonConfigMap,gridVersionForImgPath));
				clusterDisk.setBaseType("zip");
				clusterDisk.setImageSize("20");
				clusterDisk.setImageType("grid");
			}
			clusterDisk.setImagePath("default");
			// For example, a resolved grid version of 12102 gives grid12102.img, which the
			// reference-VM parser reads back as 12102.
			clusterDisk.setImageFileName("grid" + gridVersionForImgPath + ".img");
			clusterDisk.setDiskPath(gridHome);
			softwareDisks.add(clusterDisk);
		}

		// idNdx is fixed at 3, so the database disk's id and file name share the suffix, for
		// example disk_3 and db12102-3.img.
		int idNdx = 3;
		String dbVersion = Util.getMapScalarProp(vmCommonConfigMap, "dbVersion");	
		if (isFirstTime || VersionUtil.compareVersion(dbVersion, "18.0.0.0.0") < 0 ) {
			String dbHome = Util.getMapScalarProp(vmCommonConfigMap, "dbHome");					
			// Add the database oracle home directory
			String dbVersionForImgPath = extendClusterConfig.get("dbVersion");
			Disk oracleHomeDisk = objFactory.createDisk();
			oracleHomeDisk.setId("disk_" + idNdx);
			if (domuMakerVer >= 2.0) {
				oracleHomeDisk.setVersion("2");
				oracleHomeDisk.setDomuVolume(getDatabaseImageFilePath(vmCommonConfigMap,dbVersionForImgPath));
				oracleHomeDisk.setDomuType("zip");
				oracleHomeDisk.setImageType("none");
				oracleHomeDisk.setImageSize("50");
			} else {
				oracleHomeDisk.setVersion( "1");
				oracleHomeDisk.setBaseVolume(getDatabaseImageFilePath(vmCommonConfigMap,dbVersionForImgPath));
				oracleHomeDisk.setBaseType("zip");
				oracleHomeDisk.setImageType("db");
				oracleHomeDisk.setImageSize("20");
			}
			oracleHomeDisk.setImagePath("default");
			oracleHomeDisk.setImageFileName("db" + dbVersionForImgPath + "-" + idNdx + ".img");
			oracleHomeDisk.setDiskPath(dbHome);
			softwareDisks.add(oracleHomeDisk);
		}
		return softwareDisks;
	}

	/**
	 * Describes the root disk mounted at /. In the version-2 layout it is an iso with default domu
	 * version and volume; in version 1 it uses default base volume and type.
	 */
	private static Disk getVmSystemDisk() throws ProcedureException {

		ObjectFactory objFactory = new ObjectFactory();
		Disk disk = objFactory.createDisk();
		disk.setId("disk_1");
		if (domuMakerVer >= 2.0) {
			disk.setVersion("2");
			disk.setDomuVersion("default");
			disk.setDomuVolume("default");
			disk.setDomuType("iso");
		} else {
			disk.setVersion("1");
			disk.setBaseVolume("default");
			disk.setBaseType("default");
		}
		disk.setImageType("system");
		disk.setImageSize("default");
		disk.setImagePath("default");
		disk.setImageFileName("System.img");
		disk.setDiskPath("/");
		return disk;
	}

	/**
	 * Adds the management interface, then the client network tagged SCAN. When hasPkey is "yes" in
	 * any case, it adds the partition-key structure plus static ib0 and ib1 entries with bonding
	 * active. In all other cases it adds the private networks instead.
	 */
	private static void addInterFacesToVmConfig(MapValue vmConfigMap, Cell vmConfig) throws ProcedureException {

		MapValue mgmtNetwork = Util.getMapProp(vmConfigMap,("managementNetwork"));
		setNonPrivateInterfaces(mgmtNetwork, "Management", vmConfig);
		MapValue clientNetwork = null;
		clientNetwork = Util.getMapProp(vmConfigMap,
				"clientNetwork");
		setNonPrivateInterfaces(clientNetwork, "SCAN", vmConfig);
		String hasPkey = Util.getMapScalarProp(vmConfigMap, "hasPkey");

		if (hasPkey.equalsIgnoreCase("yes")) {
			vmConfig.setActiveBondIb("yes");
			addPkeystructureToVm(vmConfigMap, vmConfig);
			String[] intfList = { "ib0", "ib1" };
			setStaticIbInterfaces(intfList, vmConfig, new ObjectFactory());

		} else {
			setPrivateInterfaces(vmConfigMap, vmConfig);
		}

	}

	/**
	 * Fixes the IB card count at "1" and nests a version-3 Cell, carrying the VM hostname and its
	 * partition-key interfaces, inside the VM's Pkeystructure.
	 */
	private static void addPkeystructureToVm(MapValue vmConfigMap,Cell vmConfig)
			throws ProcedureException {
		VirtualMachine vm = vmConfig.getVirtualMachine();
		vm.setIBCardCount("1");
		vm.setPkeystructure(new Pkeystructure());
		ObjectFactory objFactory = new ObjectFactory();
		Cell pkeyCell = objFactory.createCell();
		pkeyCell.setVersion("3");
		pkeyCell.setHostname(Util.getMapScalarProp(vmConfigMap, "hostname"));
		addPkeyInterfaces(vmConfigMap, pkeyCell);
		vm.getPkeystructure().getCell().add(pkeyCell);
	}

	/**
	 * Reads bit 15 of the hex partition key, with or without a 0x prefix. For example, 0xffff >>
	 * 15 is 1, giving Full, and 0x7fff >> 15 is 0, giving Limited. The key must parse as a hex
	 * int.
	 */
	private static String getPkeyMembership(String pkey) {
		String pkeyMember;
		if (pkey.startsWith("0x"))
			pkey = pkey.substring(2);
		int msb = Integer.parseInt(pkey, 16) >> 15;
		if (msb > 0) {
			pkeyMember = "Full";
		} else {
			pkeyMember = "Limited";
		}
		return pkeyMember;
	}

	/**
	 * The name lists drive both loops, and the IP lists are read at the same positions. Because
	 * phyDevs has only ib0 and ib1, each network may list at most two names, and each name needs
	 * an IP at its index. Cluster interfaces are named clib0/clib1 and storage interfaces
	 * stib0/stib1, each carrying its network's key, netmask and membership.
	 */
	private static void addPkeyInterfaces(MapValue vmConfigMap,Cell pkey) throws ProcedureException {

		ObjectFactory objFactory = new ObjectFactory();
		MapValue pkeyInfo = Util.getMapProp(vmConfigMap, "pkeyInfo");
		ArrayList<String> cluNetNames = Util.getMapListProp(pkeyInfo, "clusterNetNames");
		ArrayList<String> cluNetIps = Util.getMapListProp(pkeyInfo, "clusterNetIps");
		String cluPkey = Util.getMapScalarProp(pkeyInfo, "clusterPkey");
		String cluNetmask = Util.getMapScalarProp(pkeyInfo, "clusterNetmask");
		ArrayList<String> strNetNames = Util.getMapListProp(pkeyInfo, "storageNetNames");
		ArrayList<String> strNetIps = Util.getMapListProp(pkeyInfo,"storageNetIps");
		String strPkey = Util.getMapScalarProp(pkeyInfo, "storagePkey");
		String strNetmask = Util.getMapScalarProp(pkeyInfo, "storageNetmask");
		ArrayList<String> phyDevs = new ArrayList<String>();
		phyDevs.add("ib0");
		phyDevs.add("ib1");
		String ipEnabledValue = "yes";
		String ipSshListenValue = "disabled";
		int ibIdx = 0;
		String cluMembership = getPkeyMembership(cluPkey);
		for (String cluNetName : cluNetNames) {
			Interfaces cluIntf = objFactory.createInterfaces();
			String ip = cluNetIps.get(ibIdx);
			String phyDev = phyDevs.get(ibIdx);
			String intName = "cl" + phyDev;
			cluIntf.setHostname(cluNetName);
			cluIntf.setIPAddress(ip);
			cluIntf.setIPEnabled(ipEnabledValue);
			cluIntf.setIPSshListen(ipSshListenValue);
			cluIntf.setMembership(cluMembership);
			cluIntf.setPhysdev(phyDev);
			cluIntf.setPkey(cluPkey);
			cluIntf.setIntname(intName);
			cluIntf.setNetmask(cluNetmask);
			pkey.getInterfaces().add(cluIntf);
			++ibIdx;
		}

		// The index restarts so the storage interfaces again begin on ib0.
		ibIdx = 0;
		String strMembership = getPkeyMembership(strPkey);
		for (String strNetName : strNetNames) {
			Interfaces strIntf = objFactory.createInterfaces();
			String ip = strNetIps.get(ibIdx);
			String phyDev = phyDevs.get(ibIdx);
			String intName = "st" + phyDev;
			strIntf.setHostname(strNetName);
			strIntf.setIPAddress(ip);
			strIntf.setIPEnabled(ipEnabledValue);
			strIntf.setIPSshListen(ipSshListenValue);
			strIntf.setMembership(strMembership);
			strIntf.setPhysdev(phyDev);
			strIntf.setPkey(strPkey);
			strIntf.setIntname(intName);
			strIntf.setNetmask(strNetmask);
			pkey.getInterfaces().add(strIntf);
			++ibIdx;
		}
	}

	/**
	 * Builds one interface from the network map. A non-empty vlanID adds the VLAN id and a bridge
	 * named "vm" plus the interface name, for example vmbondeth0 for bondeth0; a SCAN network with
	 * a VLAN also gets its slaves. Without a VLAN the bridge is "discovery".
	 */
	private static void setNonPrivateInterfaces(MapValue network,
			String networkType, Cell vmConfig) throws ProcedureException {

		ObjectFactory objFactory = new ObjectFactory();
		Interfaces interfaces = objFactory.createInterfaces();

		String hostname = Util.getMapScalarProp(network,"hostname");
		String ip = Util.getMapScalarProp(network,"ip");
		String master = Util.getMapScalarProp(network, "interfaceName");
		String gateway = Util.getMapScalarProp(network,"gateway");
		String netmask = Util.getMapScalarProp(network,"netmask");
		String vlanID = Util.getMapScalarPropOpt(network,"vlanID");

		interfaces.setHostname(hostname);
		interfaces.setIPAddress(ip);
		interfaces.setName(master);
		interfaces.setGateway(gateway);
		interfaces.setNetType(networkType);
		interfaces.setNetmask(netmask);
		interfaces.setStatus("UP");
		interfaces.setState("1");
		// getMapScalarPropOpt is relied on to return an empty string, not null, when vlanID is
		// missing.
		if(!vlanID.isEmpty()){
			interfaces.setVlanId(vlanID);
			interfaces.setBridge("vm" + master);
			if (networkType.equalsIgnoreCase("SCAN")) {
				ArrayList<String> slaveInterfaces = Util.getMapListProp(
						network, "slaveInterfaces");
				for (String slave : slaveInterfaces) {
					interfaces.getSlaves().add(slave);
				}
			}
		}else
		{
			interfaces.setBridge("discovery");
		}
		interfaces.setIPEnabled("yes");
		boolean isExaCloud = false;
		// isExaCloud is fixed at false, so only the network type decides: SCAN interfaces get SSH
		// listening disabled and management interfaces get it enabled.
		if (networkType.equalsIgnoreCase("SCAN") && !isExaCloud) {
			interfaces.setIPSshListen("disabled");
		} else
			interfaces.setIPSshListen("enabled");

		vmConfig.getInterfaces().add(interfaces);
	}

	/**
	 * Walks parallel lists keyed by position in hostnames; ips, interfaceNames and netmasks need
	 * an entry at each index. slaveInterfaces may be null or empty, which means no slaves. Each of
	 * its entries is a comma-separated list, for example "ib0,ib1".
	 */
	private static void setPrivateInterfaces(MapValue vmConfigMap,
			Cell vmConfig) throws ProcedureException {

		ObjectFactory objFactory = new ObjectFactory();
		MapValue privNetworksMap = Util.getMapProp(vmConfigMap,"privateNetworks");
		ArrayList<String> hostnames = Util.getMapListProp(privNetworksMap, "hostnames");
		ArrayList<String> ips = Util.getMapListProp(privNetworksMap, "ips");
		ArrayList<String> interfaceNames = Util.getMapListProp(privNetworksMap, "interfaceNames");
		ArrayList<String> netmasks = Util.getMapListProp(privNetworksMap, "netmasks");
		ArrayList<String> slaveInterfaces = Util.getMapListProp(privNetworksMap, "slaveInterfaces");
		boolean activePassive = false;
		String networkType = "Private";
		int ibIdx = 0;
		for (String hostname : hostnames) {
			Interfaces interfaces = objFactory.createInterfaces();
			String ip = ips.get(ibIdx);
			String interfaceName = interfaceNames.get(ibIdx);
			String slaveList = (slaveInterfaces != null)
					&& (slaveInterfaces.size() > 0) ? slaveInterfaces.get(ibIdx)
							: "";
					String netmask = netmasks.get(ibIdx);
					interfaces.setHostname(hostname);
					interfaces.setIPAddress(ip);
					interfaces.setName(interfaceName);
					interfaces.setNetType(networkType);
					interfaces.setNetmask(netmask);
					interfaces.setStatus("UP");
					interfaces.setState("1");
					if(domuMakerVer >= 2.0) {
						interfaces.setIPEnabled("yes");
						interfaces.setIPSshListen("enabled");
						interfaces.setGuid("discovery");
					}

					// An empty slave list splits to a single empty string, which the length test
					// below skips.
					String[] slaves = slaveList.split(",");
					for (String slave : slaves) {
						if (slave.length() > 0) {
							interfaces.getSlaves().add(slave);
							activePassive = true;
						}
					}
					vmConfig.getInterfaces().add(interfaces);
					// activePassive is not reset inside the loop, so once one entry has slaves,
					// every later entry also gets per-slave entries for its own split list.
					if(activePassive) {
						setStaticIbInterfaces(interfaceName, slaves, vmConfig,
								objFactory);
					}
					++ibIdx;
		}

		// With slaves, every private entry counts as a card and bonding is off. Without them, two
		// entries share a card and bonding is on. For example, four hostnames without slaves give
		// 4 / 2 = 2 cards; two hostnames with slaves give 2 cards.
		int ibCardCount = 1;
		if (activePassive) {
			ibCardCount = ibIdx;
			vmConfig.setActiveBondIb("no");
		} else {
			ibCardCount = ibIdx / 2;
			vmConfig.setActiveBondIb("yes");
		}

		VirtualMachine vm = vmConfig.getVirtualMachine();
		vm.setIBCardCount(String.valueOf(ibCardCount));

	}
	/**
	 * Adds one bare private interface per name, with no IP and no master, discovered by GUID.
	 */
	private static void setStaticIbInterfaces (String [] interfacesList, Cell vmConfig,ObjectFactory objFactory ){
		for (String interfaces : interfacesList) {
			Interfaces intf = objFactory.createInterfaces();
			intf.setName(interfaces);
			intf.setGuid("discovery");
			intf.setNetType("Private");
			intf.setState("1");
			intf.setStatus("UP");
			vmConfig.getInterfaces().add(intf);

		}
	}

	/**
	 * Adds one entry per slave name, pointing at the bonded master and discovered by GUID.
	 */
	private static void  setStaticIbInterfaces (String  masterInterface, String [] slaveInterfaces, Cell vmConfig,ObjectFactory objFactory ){
		for (String slave : slaveInterfaces) {
			Interfaces interfaces = objFactory.createInterfaces();
			interfaces.setMaster(masterInterface);
			interfaces.setName(slave);
			interfaces.setGuid("discovery");
			interfaces.setState("1");
			interfaces.setStatus("UP");
			vmConfig.getInterfaces().add(interfaces);
		}
	}
	/**
	 * Version-2 tooling names the VM through domuName and also sets maxcpu, while version 1 uses
	 * hostName. For both, the id is the VM name plus "_id" and memory gets a "Gb" suffix, for
	 * example "32" becomes "32Gb".
	 */
	private static void addVmToVmConfig(MapValue vmConfigMap, MapValue vmCommonConfigMap, Cell vmConfig) throws ProcedureException {
		String vmName = Util.getMapScalarProp(vmConfigMap, "vmName");
		String numCpu = Util.getMapScalarProp(vmCommonConfigMap, "numCpu");
		String memSizeGb = Util.getMapScalarProp(vmCommonConfigMap, "memSizeGb");
		VirtualMachine vm = vmConfig.getVirtualMachine();
		if(domuMakerVer >= 2.0) {
			vm.setDomuName(vmName);
			vm.setVersion("2");
			vm.setMaxcpu(numCpu);
		} else {
			vm.setHostName(vmName);
			vm.setVersion("1");
		}	    
		vm.setVirtualMachineType("OVM");
		vm.setId(vmName + "_id");
		vm.setCpu(numCpu);
		vm.setMemorySize(memSizeGb + "Gb");
	}

	/**
	 * Builds the top-level Cell with the host-wide settings, then hands it to configureVm for the
	 * VM, disks and interfaces. The cell version defaults to 11.2.3.3.0 and is raised to
	 * 12.1.2.1.2 when serverVersion is non-empty and at least that. For example, 18.1.0.0.0 raises
	 * it, while 12.1.2.1.0 keeps the default.
	 */
	private static Cell createVmConfig(MapValue vmConfigMap, MapValue vmCommonConfigMap, boolean firstVm, Map<String,String> extendClusterConfigt) throws ProcedureException {

		ObjectFactory objFactory = new ObjectFactory();
		Cell vmConfig = objFactory.createCell();
		String gatewayDevice = Util.getMapScalarProp(vmConfigMap, "gatewayDevice");
		vmConfig.setDefaultGatewayDevice(gatewayDevice);
		vmConfig.setHostname(Util.getMapScalarProp(vmConfigMap, "hostname"));
		vmConfig.setInternal(objFactory.createInternal());
		vmConfig.getInternal().setInterfaceEthernetPrefix("eth");
		vmConfig.getInternal().setInterfaceInfinibandPrefix("ib");
		vmConfig.setNodeType("db");
		vmConfig.setNtpDrift("/var/lib/ntp/drift");
		vmConfig.setSystemActive("non-ovs");
		vmConfig.setTimezone(Util.getMapScalarProp(vmCommonConfigMap, "timeZone"));
		vmConfig.setVersion("11.2.3.3.0"); // Default

		String serverVersion = Util.getMapScalarPropOpt(vmConfigMap, "serverVersion");
		if (!serverVersion.isEmpty() && VersionUtil.compareVersion(serverVersion, "12.1.2.1.2") >= 0)
			vmConfig.setVersion("12.1.2.1.2");

		ArrayList<String> nameServers = Util.getMapListProp(vmCommonConfigMap, "nameServers");
		ArrayList<String> ntpServers = Util.getMapListProp(vmCommonConfigMap, "ntpServers");
		for (String nameServer : nameServers) {
			vmConfig.getNameservers().add(nameServer);
		}
		for (String ntpServer : ntpServers) {
			vmConfig.getNtpServers().add(ntpServer);
		}

		configureVm(vmConfigMap, vmCommonConfigMap, vmConfig, firstVm, extendClusterConfigt);
		return vmConfig;

	}

	private static String getGridImageFilePath(MapValue vmCommonConfigMap, String gridVersion)	throws ProcedureException {

		String osType =  Util.getMapScalarProp(vmCommonConfigMap, "osType");
		String filePath = "/EXAVMIMAGES/grid-klone-" + osType + "-" +gridVersion;
		filePath = filePath.replaceAll("\\.", "");
		filePath = filePath + ".zip";
		return filePath;
	}

	private static String getDatabaseImageFilePath(MapValue vmCommonConfigMap, String dbVersion) throws ProcedureException {
		String osType =  Util.getMapScalarProp(vmCommonConfigMap, "osType");
		String filePath = "/EXAVMIMAGES/db-klone-" + osType + "-" +dbVersion ;
		filePath = filePath.replaceAll("\\.", "");
		filePath = filePath + ".zip";
		return filePath;
	}

	/**
	 * The remote target path; execute first rejects hostnames that are null or contain a slash.
	 */
	public static String getVmConfigFileName(Cell vmConfig) {
		return "/EXAVMIMAGES/conf/" + vmConfig.getHostname() + "-vm.xml";
	}

	/**
	 * Marshals the object with a JAXB context for the VirtualCellConf package and indented output.
	 * Any failure is reported to the job and returns null instead of throwing. The bytes are
	 * decoded with the platform default charset.
	 */
	public static String generateVmConfigXml(ExecutionContext execContext,
			Object xmlObject) throws Exception {
		String xmlOut = null;
		ByteArrayOutputStream outStream = null;
		try {
			try {
				outStream = new ByteArrayOutputStream();
				JAXBContext jaxbContext = JAXBContext.newInstance("oracle.sysman.xa.provisioning.VirtualCellConf");
				Marshaller marshaller = jaxbContext.createMarshaller();
				marshaller.setProperty("jaxb.formatted.output", Boolean.valueOf(true));
				marshaller.marshal(xmlObject, outStream);
				if (outStream != null)
					xmlOut = outStream.toString();
			} catch (Exception ex) {
				Util.reportError(execContext, ex);
			}
		} finally {
			// Closing a ByteArrayOutputStream has no effect; any IOException is only logged at
			// fine level.
			if (outStream != null)
				try {
					outStream.close();
				} catch (IOException e) {
					mLogger.fine(e.getMessage(), e);
				}
		} 

		return xmlOut;
	}
}
