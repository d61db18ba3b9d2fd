/*
 * Prepares the job parameters for adding or removing a node in a provisioning cluster.
 * executeProvisioningCommand checks that the assignment URN, target name and action parameters are
 * present. setDirectiveParams then resolves, in order, the cluster assignment, its image
 * component, the staging storage, the stage host and the hardware server whose hostname equals the
 * target name. From these it derives the staging, temp and URL locations for the image. The
 * add-node or remove-node path then looks up the matching directive on the image and writes either
 * nineteen parameters or a single not-found flag through updateJobParameters. No instance state is
 * kept; the class shares only its static factories and logger, and each step reports a failure as
 * an int pair instead of throwing.
 */
package oracle.sysman.emgc.provision.jobs.commands;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.regex.Pattern;

import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emdrep.jobs.commands.CommandHelper;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.UrnException;
import oracle.sysman.emgc.provision.assignment.AssignmentException;
import oracle.sysman.emgc.provision.assignment.AssignmentManager;
import oracle.sysman.emgc.provision.assignment.AssignmentManagerFactory;
import oracle.sysman.emgc.provision.assignment.ProvisioningClusterAssignment;
import oracle.sysman.emgc.provision.component.Component;
import oracle.sysman.emgc.provision.component.ComponentException;
import oracle.sysman.emgc.provision.component.ComponentManager;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.component.ReferenceDef;
import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.hardware.HardwareException;
import oracle.sysman.emgc.provision.hardware.HardwareManager;
import oracle.sysman.emgc.provision.hardware.HardwareManagerFactory;
import oracle.sysman.emgc.provision.hardware.HardwareServer;
import oracle.sysman.emgc.provision.stage.StagingManager;
import oracle.sysman.emgc.provision.stage.StagingManagerFactory;
import oracle.sysman.emgc.provision.stage.StagingStorage;

import org.apache.log4j.Category;

public class ClusterDirectivesCommand extends AbstractProvisioningCommand {
	/**
	 * Each factory singleton is fetched once when the class loads and reused by every call.
	 */
	private static final AssignmentManagerFactory ASSIGNMENT_FACTORY = AssignmentManagerFactory
			.getInstance();

	private static final HardwareManagerFactory HW_FACTORY = HardwareManagerFactory
			.getInstance();

	private static final ComponentManagerFactory COMP_FACTORY = ComponentManagerFactory
			.getInstance();

	private static final StagingManagerFactory STAGE_FACTORY = StagingManagerFactory
			.getInstance();

	/**
	 * Read from the incoming command parameters, and also written back as a job parameter when a
	 * directive is found.
	 */
	private static final String ASSIGNMENT_URN_PARAM = "clus_asn_urn";

	private static final String TARGET_NAME_PARAM = "targetName";

	protected static final String ACTION_PARAM = "action_param";

	protected static final String DIRECTIVE_FOUND_PARAM = "directive_found";

	protected static final String MOUNT_FROM_HOST_PARAM = "MOUNT_FROM_HOST";

	protected static final String SRC_MOUNT_DIR_PARAM = "SRC_MOUNT_DIR";

	protected static final String TOP_DIR_PARAM = "TOP_DIR";

	/**
	 * The fixed local paths below go into the job parameters as they are and also prefix the
	 * derived image directories.
	 */
	protected static final String TOP_DIR_PATH = "/baremetalprov";

	protected static final String IMAGES_DIR_PARAM = "IMAGES_DIR";

	protected static final String IMAGES_DIR_PATH = "/baremetalprov/Images";

	protected static final String TEMP_DIR_PARAM = "TEMP_DIR";

	protected static final String TEMP_DIR_PATH = "/baremetalprov/tempdir";

	protected static final String IMAGE_HW_ON_TARGET_PARAM = "IMAGE_HW_ON_TARGET";

	protected static final String PROPERTY_FILE_URL_PARAM = "PROPERTY_FILE_URL";

	protected static final String DIRECTIVE_URL_PARAM = "DIRECTIVE_URL";

	protected static final String IS_NFS_PARAM = "IS_NFS";

	protected static final String TARGET_FILEPATH_PARAM = "TARGET_FILENAME";

	protected static final String COMPONENT_URN_PARAM = "COMPONENT_URN";

	protected static final String DIRECTIVE_URN_PARAM = "DIRECTIVE_URN";

	protected static final String TARGET_FILE_TEMP_PARAM = "TARGET_FILE_TEMP";

	protected static final String PROP_FILE_TEMP_PARAM = "PROP_FILE_TEMP";

	protected static final String PROPERTY_FILENAME_PARAM = "PROPERTY_FILENAME";

	protected static final String TOP_LEVEL_PROPERTY_PATH_PARAM = "TOP_LEVEL_PROPERTY_PATH";

	protected static final String TOTAL_STEP_PARAM = "TOTAL_STEP";

	protected static final String PROPERTYFILENAMESUFFIX = ".properties";

	/**
	 * Only these two action values are accepted by setDirectiveParams; the comparison is exact and
	 * case-sensitive.
	 */
	protected static final String ADD_NODE = "ADD_NODE";

	protected static final String REMOVE_NODE = "REMOVE_NODE";

	private static final Category s_log = Category
			.getInstance("prov.jobs.ClusterDirectivesCommand");

	/**
	 * Resolves every object and path the node job needs and hands them to the add or remove branch
	 * chosen by action. Each lookup has its own catch, so the first failing step writes its own
	 * localized message and returns at once. Later steps never run with a half-resolved state.
	 */
	public int[] setDirectiveParams(CommandManager manager, String asgnmtUrn,
			String targetName, String action) {

		ProvisioningClusterAssignment assignment = null;
		URN asnUrn = null;
		try {
			// getting the assignment manager
			AssignmentManager asgnmntManager = ASSIGNMENT_FACTORY
					.getAssignmentManager();

			asnUrn = URN.fromString(asgnmtUrn);

			// If the stored assignment is not a cluster assignment, the cast throws
			// ClassCastException, and the catch below handles it like any other lookup failure.
			assignment = (ProvisioningClusterAssignment) asgnmntManager
					.getProvisioningAssignment(asnUrn);
		} catch (Exception e) {
			s_log.error("setDirectiveParams:getProvisioningClusterAssignment",
					e);
			CommandHelper.writeOutput(manager, JobsRsrc.ERR_GETCLUSTERASSIG
					.localize());
			return new int[] { 4, 23 };
		}
		// A lookup can succeed yet find nothing, so a null assignment is reported separately from
		// an exception.
		if (null == assignment) {
			s_log
					.error("setDirectiveParams: Null ProvisioningClusterAssignment");
			CommandHelper.writeOutput(manager, JobsRsrc.ERR_NOIMGASSIGNMENT
					.localize());
			return new int[] { 4, 23 };
		}

		URN imageUrn = assignment.getImageUrn();

		Component image;
		ComponentManager compManager = null;

		try {
			compManager = COMP_FACTORY.getComponentManager();
			image = null;
		} catch (Exception e) {
			s_log.error("setDirectiveParams:Exception: error is ", e);
			CommandHelper
					.writeOutput(manager, JobsRsrc.ERR_GETCOMPMGR.localize());
			CommandHelper.writeOutput(manager, e.getMessage());

			// return failure
			return new int[] { 4, 21 };

		}

		// Only ComponentException is handled here; any unchecked exception leaves this method and
		// reaches the catch-all in executeProvisioningCommand, which returns {3, 23}.
		try {
			image = compManager.getComponent(imageUrn);
		} catch (ComponentException e) {
			s_log
					.error("setDirectiveParams: Exception while Getting the Image",
							e);
			CommandHelper
					.writeOutput(manager, JobsRsrc.ERR_GETIMAGE.localize());
			return new int[] { 4, 23 };
		}
		if (null == image) {
			s_log.error("setDirectiveParams: Null Image");
			CommandHelper.writeOutput(manager, JobsRsrc.ERR_GETIMAGEFROMASSIGN
					.localize());
			return new int[] { 4, 23 };
		}

		// The staging storage has to be resolved first, because the stage hostname and all three
		// image locations below are derived from it.
		StagingStorage stageStorage = null;
		try {
			stageStorage = getStagingStorage(assignment);
		} catch (Exception e) {
			s_log
					.error(
							"setDirectiveParams: Exception while Getting the Stage Storage",
							e);
			CommandHelper.writeOutput(manager, JobsRsrc.ERR_GETSTAGSTORAGE
					.localize());
			return new int[] { 4, 23 };
		}
		String stageHostname;
		String isNFS;
		String stagingImageDir;
		String stagingImageTempDir;
		HardwareServer hwServer;
		String imageHwUrl;

		try {
			stageHostname = getStageHostname(stageStorage);
			stagingImageDir = null;
			stagingImageTempDir = null;
			hwServer = null;
			imageHwUrl = null;
			isNFS = null;
		} catch (Exception e) {
			s_log.error(
					"setDirectiveParams: Exception while Getting the Stage Hostname",
					e);
			CommandHelper.writeOutput(manager, JobsRsrc.ERR_GETSTAGSERVER
					.localize());
			return new int[] { 4, 23 };
		}

		// When no hardware target's hostname matches targetName, hwServer is null and
		// getStageImageDir fails on it. That failure is reported here as the base image directory
		// error, not as a missing server.
		try {
			hwServer = getHardwareServer(assignment, targetName);
			stagingImageDir = getStageImageDir(stageStorage, image, hwServer);
			isNFS = getUrlProtocol(stageStorage);
		} catch (Exception e) {
			s_log
					.error(
							"setDirectiveParams: Exception while Getting the Stage Base Dir",
							e);
			CommandHelper
					.writeOutput(manager, JobsRsrc.ERR_GETBASEIMGDIR.localize());
			return new int[] { 4, 23 };
		}

		// The temp directory and the URL use the same relative image directory as stagingImageDir,
		// so all three locations refer to the same image and hardware pair.
		try {
			stagingImageTempDir = getStageImageTempDir(stageStorage, image,
					hwServer);
		} catch (Exception e) {
			s_log
					.error(
							"setDirectiveParams: Exception while calling getStageImageTempDir",
							e);
			CommandHelper.writeOutput(manager, JobsRsrc.ERR_CALLGETSTAGIMGTMPDIR
					.localize());
			return new int[] { 4, 23 };
		}

		try {
			imageHwUrl = getimageHwUrl(stageStorage, image, hwServer);
		} catch (Exception e) {
			s_log.error(
					"setDirectiveParams: Exception while calling getimageHwUrl",
					e);
			CommandHelper.writeOutput(manager, JobsRsrc.ERR_CALLGETIMAGEURL
					.localize());
			return new int[] { 4, 23 };
		}

		// All three property file locations end in the assignment GUID plus ".properties". For
		// example, with relative directory "img1" and GUID "abc", the file is
		// "/baremetalprov/Images/img1/abc.properties", the temp copy is
		// "/baremetalprov/tempdir/img1/abc.properties", and the URL is the storage base URL plus
		// "/Images/img1/abc.properties".
		String propertyFilename = stagingImageDir + "/" + asnUrn.getGuid()
				+ PROPERTYFILENAMESUFFIX;

		String propertyFiletemp = stagingImageTempDir + "/"
				+ asnUrn.getGuid() + PROPERTYFILENAMESUFFIX;

		String propertyFileUrl = imageHwUrl + "/" + asnUrn.getGuid()
				+ PROPERTYFILENAMESUFFIX;

		CommandHelper.writeOutput(manager, JobsRsrc.INFO_PROPNAME.localize()
				+ propertyFilename);

		// Staging Top Level Directory
		String stageTopLevelDir = null;
		// The top-level directory is needed only to build SRC_MOUNT_DIR in updateJobParameters.
		try {
			stageTopLevelDir = getStageTopLevelDir(stageStorage);

		} catch (Exception e) {
			s_log
					.error(
							"setDirectiveParams:Exception:Error while setting install credentials=> ",
							e);
			CommandHelper.writeOutput(manager,
					JobsRsrc.ERR_GETSTAGTOPLVL.localize() + e.getMessage());
			return new int[] { 4, 23 };
		}
		// Check the action and call appropriate method.

		int result[] = null;
		// An action other than ADD_NODE or REMOVE_NODE returns failure before any job parameters
		// are written.
		if (ADD_NODE.equals(action)) {
			result = setAddNodeJobParameters(image, asgnmtUrn.toString(),
					propertyFilename, propertyFiletemp, propertyFileUrl,
					stagingImageDir, stagingImageTempDir, stageHostname,
					stageTopLevelDir, imageHwUrl, isNFS, manager);
		} else if (REMOVE_NODE.equals(action)) {
			result = setRemoveNodeJobParameters(image, asgnmtUrn.toString(),
					propertyFilename, propertyFiletemp, propertyFileUrl,
					stagingImageDir, stagingImageTempDir, stageHostname,
					stageTopLevelDir, imageHwUrl, isNFS, manager);
		} else {
			s_log.error("setDirectiveParams:No action param set");
			CommandHelper.writeOutput(manager, JobsRsrc.INFO_NOACTIONPARAM
					.localize());
			result = new int[] { 4, 23 };
		}

		return result;
	}

	/**
	 * Looks up the add-node directive referenced by the image and derives its staged path, temp
	 * path and URL from the same bases as the property file. The result is passed to
	 * updateJobParameters together with the flag saying whether a directive exists.
	 */
	private int[] setAddNodeJobParameters(Component image,
			String assignmentUrnStr, String propertyFileName,
			String propertyFiletemp, String propertyFileUrl,
			String stagingImageDir, String stagingImageTempDir,
			String stageHostname, String stageTopLevelDir, String imageHwUrl,
			String isNFS, CommandManager manager) {

		URN imageUrn = image.getUrn();
		String componentUrnStr = imageUrn.toString();

		Component addNodeDirective = null;
		try {
			addNodeDirective = image
					.getReferencedComponent(ReferenceDef.REF_ADD_NODE_DIRECTIVES);
		} catch (ComponentException e) {
			s_log
					.error(
							"setAddNodeJobParameters: Exception while Getting the Image-Directive",
							e);
			CommandHelper.writeOutput(manager, JobsRsrc.ERR_GETIMGCOMP
					.localize());
			return new int[] { 4, 23 };
		}

		// A missing directive is not an error; the job still gets DIRECTIVE_FOUND set to "NO".
		boolean addNodeDirectiveFound = true;
		if (null == addNodeDirective) {
			addNodeDirectiveFound = false;
		}

		String addNodeUrl = null;
		String addNodeDirPath = null;
		String targetFileName = null;
		String targetFilePath = null;
		String targetFileTemp = null;
		String directiveUrn = null;

		// The directive file sits next to the property file. For example, filename "addnode.xml"
		// with staging dir "/baremetalprov/Images/img1" gives
		// "/baremetalprov/Images/img1/addnode.xml", the temp path
		// "/baremetalprov/tempdir/img1/addnode.xml", and the image URL plus "/addnode.xml".
		if (addNodeDirectiveFound) {

			addNodeDirPath = stagingImageDir;
			CommandHelper.writeOutput(manager, JobsRsrc.INFO_ADDNODEDIRPATH
					.localize()
					+ addNodeDirPath);
			targetFileName = addNodeDirective.getFilename();
			targetFilePath = addNodeDirPath + "/" + targetFileName;
			targetFileTemp = stagingImageTempDir + "/" + targetFileName;
			addNodeUrl = imageHwUrl + "/" + targetFileName;
			CommandHelper.writeOutput(manager, JobsRsrc.INFO_TARGETPATH
					.localize()
					+ targetFilePath);
			directiveUrn = addNodeDirective.getUrn().toString();
		}

		// The four directive values are still null when no directive was found;
		// updateJobParameters uses them only when directiveFound is true.
		int result[] = updateJobParameters(directiveUrn, componentUrnStr,
				assignmentUrnStr, targetFilePath, targetFileTemp, addNodeUrl,
				propertyFileName, propertyFiletemp, propertyFileUrl,
				stageHostname, stageTopLevelDir, isNFS, stagingImageDir,
				addNodeDirectiveFound, manager);

		CommandHelper.writeOutput(manager, JobsRsrc.INFO_COMMANDSUCCESS
				.localize());
		return result;

	}

	/**
	 * Same steps as setAddNodeJobParameters, but the directive is looked up through the
	 * remove-node reference.
	 */
	private int[] setRemoveNodeJobParameters(Component image,
			String assignmentUrnStr, String propertyFileName,
			String propertyFiletemp, String propertyFileUrl,
			String stagingImageDir, String stagingImageTempDir,
			String stageHostname, String stageTopLevelDir, String imageHwUrl,
			String isNFS, CommandManager manager) {

		URN imageUrn = image.getUrn();
		String componentUrnStr = imageUrn.toString();

		Component remNodeDirective = null;
		try {
			remNodeDirective = image
					.getReferencedComponent(ReferenceDef.REF_REMOVE_NODE_DIRECTIVES);
		} catch (ComponentException e) {
			s_log
					.error(
							"setRemoveNodeJobParameters: Exception while Getting the Image-Directive",
							e);
			CommandHelper.writeOutput(manager, JobsRsrc.ERR_GETIMGCOMP
					.localize());
			return new int[] { 4, 23 };
		}

		// As in the add-node path, an absent directive leads only to DIRECTIVE_FOUND being set to
		// "NO".
		boolean remNodeDirectiveFound = true;
		if (null == remNodeDirective) {
			remNodeDirectiveFound = false;
		}

		String removeNodeUrl = null;
		String remNodeDirPath = null;
		String targetFileName = null;
		String targetFilePath = null;
		String targetFileTemp = null;
		String directiveUrn = null;

		// The paths are derived exactly as for add-node, so both directive kinds are staged in the
		// same image directory.
		if (remNodeDirectiveFound) {

			remNodeDirPath = stagingImageDir;
			CommandHelper.writeOutput(manager, JobsRsrc.INFO_REMNODEDIRPATH
					.localize()
					+ remNodeDirPath);
			targetFileName = remNodeDirective.getFilename();
			targetFilePath = remNodeDirPath + "/" + targetFileName;
			targetFileTemp = stagingImageTempDir + "/" + targetFileName;
			removeNodeUrl = imageHwUrl + "/" + targetFileName;
			CommandHelper.writeOutput(manager, JobsRsrc.INFO_TARGETPATH
					.localize()
					+ targetFilePath);
			directiveUrn = remNodeDirective.getUrn().toString();
		}

		int result[] = updateJobParameters(directiveUrn, componentUrnStr,
				assignmentUrnStr, targetFilePath, targetFileTemp,
				removeNodeUrl, propertyFileName, propertyFiletemp,
				propertyFileUrl, stageHostname, stageTopLevelDir, isNFS,
				stagingImageDir, remNodeDirectiveFound, manager);

		CommandHelper.writeOutput(manager, JobsRsrc.INFO_COMMANDSUCCESS
				.localize());
		return result;

	}

	/**
	 * Looks up each hardware target of the assignment in turn and compares its hostname with
	 * targetName. Assignment and hardware lookup errors are not caught here and reach the caller.
	 */
	private HardwareServer getHardwareServer(
			ProvisioningClusterAssignment assignment, String targetName)
			throws AssignmentException, HardwareException {

		HardwareServer hw = null;
		// Retrieve any target URNs
		URN nodeUrn[] = assignment.getProvisioningHWTargets();
		// The loop returns the first server whose hostname equals targetName. If none matches, or
		// there are no hardware targets at all, the result is null, and the later getUrn call on
		// it fails.
		for (int i = 0; i < nodeUrn.length; i++) {
			// Each target URN is turned into a string and parsed again by the overload below
			// before the hardware lookup.
			hw = getHardwareServer(nodeUrn[i].toString());
			String nodeTgtName = hw.getHostname();
			if (targetName.equals(nodeTgtName))
				return hw;
		}
		return null;
	}

	/**
	 * Wraps a URN parse error in HardwareException, so the caller handles one checked exception
	 * type for both parsing and lookup.
	 */
	private HardwareServer getHardwareServer(String hwUrnStrParam)
			throws HardwareException {

		HardwareManager hwMgr = HW_FACTORY.getHardwareManager();

		URN hardwareUrn = null;
		try {
			hardwareUrn = URN.fromString(hwUrnStrParam);
		} catch (UrnException e) {
			s_log.error("getHardwareServer:UrnException: error is ", e);
			throw new HardwareException(e);
		}
		return hwMgr.getHardwareServer(hardwareUrn);

	}

	/**
	 * Any failure in the staging lookup is passed on unwrapped; setDirectiveParams reports it as
	 * the stage storage error.
	 */
	private StagingStorage getStagingStorage(
			ProvisioningClusterAssignment assignment) throws Exception {

		URN stagingStorageUrn = assignment.getStagingStorageUrn();

		StagingManager stageManager = STAGE_FACTORY.getStagingManager();
		StagingStorage stageStorage = stageManager
				.getStorage(stagingStorageUrn);

		return stageStorage;
	}

	/**
	 * Builds the local image directory by putting the fixed Images path in front of the storage's
	 * relative directory name for this image and hardware server. hwServer must not be null.
	 */
	private String getStageImageDir(StagingStorage stageStorage,
			Component image, HardwareServer hwServer) throws Exception {
		if (s_log.isDebugEnabled())
			s_log.debug("getStageImageDir: inside getStageImageDir");
		URN imageUrn = image.getUrn();
		s_log.info("getStageImageDir: inside getStageImageDir: imageUrn is "
				+ imageUrn);
		String imageRelativeDir = stageStorage.getImageDirectoryName(
				imageUrn, (hwServer.getUrn()));
		String imageHwDir = IMAGES_DIR_PATH + "/" + imageRelativeDir;
		if (s_log.isDebugEnabled())
			s_log.debug("getStageImageDir: inside getStageImageDir: Base Dir is "
					+ imageHwDir);

		return imageHwDir;
	}

	/**
	 * Same relative directory as getStageImageDir, but under the fixed temp path, so the two
	 * directories differ only in their prefix.
	 */
	private String getStageImageTempDir(StagingStorage stageStorage,
			Component image, HardwareServer hwServer) throws Exception {
		if (s_log.isDebugEnabled())
			s_log
					.debug("getStageImageTempDir: inside getStageImageTempDir");
		URN imageUrn = image.getUrn();
		s_log
				.info("getStageImageTempDir: inside getStageImageTempDir: imageUrn is "
						+ imageUrn);
		String imageRelativeDir = stageStorage.getImageDirectoryName(
				imageUrn, (hwServer.getUrn()));
		String imageHwDir = TEMP_DIR_PATH + "/" + imageRelativeDir;
		if (s_log.isDebugEnabled())
			s_log
					.debug("getStageImageTempDir: inside getStageImageTempDir: Base Dir is "
							+ imageHwDir);

		return imageHwDir;
	}

	/**
	 * Builds the remote counterpart of the image directory from the storage base URL. The "Images"
	 * segment here matches the last part of IMAGES_DIR_PATH, so the URL and the local directory
	 * point to the same relative location.
	 */
	private String getimageHwUrl(StagingStorage stageStorage, Component image,
			HardwareServer hwServer) throws Exception {
		if (s_log.isDebugEnabled())
			s_log.debug("getimageHwUrl: inside getimageHwUrl");
		URN imageUrn = image.getUrn();
		s_log.info("getimageHwUrl: inside getimageHwUrl: imageUrn is " + imageUrn);
		String imageRelativeDir = stageStorage.getImageDirectoryName(
				imageUrn, (hwServer.getUrn()));
		String baseUrl = stageStorage.getBaseUrl().toString();
		String imageHw = baseUrl + "/" + "Images" + "/" + imageRelativeDir;

		return imageHw;
	}

	@Override
	protected String getStageHostname(StagingStorage stageStorage)
			throws Exception {
		if (s_log.isDebugEnabled())
			s_log
					.debug("getStageHostname: :inside getStageHostname");
		String mountHost = null;
		String baseUrl = stageStorage.getBaseUrl().toString();
		Pattern pat = Pattern.compile("/+");
		String fields[] = pat.split(baseUrl);
		if (fields.length > 1) {
			mountHost = fields[1];
		}

		return mountHost;
	}

	/**
	 * Writes the job parameters in one addJobParams call. When directiveFound is true, all
	 * nineteen slots of the array are filled, and each index must stay within the declared size of
	 * 19. Otherwise only DIRECTIVE_FOUND is written, with the value "NO".
	 */
	private int[] updateJobParameters(String directiveUrn,
			String componentUrn, String assignmentUrnStr,
			String targetFilePath, String targetFileTemp, String directiveUrl,
			String propertyFileName, String propertyFileTemp,
			String propertyFileUrl, String stageHostname,
			String stageTopLevelDir, String isNFS, String stagingImageDir,
			boolean directiveFound, CommandManager manager) {

		Parameter params[] = null;
		String switchParam = "NO";
		if (directiveFound) {
			switchParam = "YES";
			params = new Parameter[19];
			params[0] = new Parameter(DIRECTIVE_URN_PARAM, directiveUrn);
			params[1] = new Parameter(COMPONENT_URN_PARAM, componentUrn);
			params[2] = new Parameter(ASSIGNMENT_URN_PARAM, assignmentUrnStr);
			params[3] = new Parameter(TARGET_FILEPATH_PARAM, targetFilePath);
			params[4] = new Parameter(PROPERTY_FILENAME_PARAM, propertyFileName);
			// TOTAL_STEP and TOP_LEVEL_PROPERTY_PATH are constant strings, not derived from any
			// input.
			params[5] = new Parameter(TOTAL_STEP_PARAM, "0");
			params[6] = new Parameter(TOP_LEVEL_PROPERTY_PATH_PARAM,
					"NAME_Image");
			params[7] = new Parameter(MOUNT_FROM_HOST_PARAM, stageHostname);
			// The source mount directory is the storage top-level directory plus "/Images", the
			// remote-side counterpart of IMAGES_DIR_PATH.
			params[8] = new Parameter(SRC_MOUNT_DIR_PARAM, stageTopLevelDir
					+ "/" + "Images");
			params[9] = new Parameter(IMAGES_DIR_PARAM, IMAGES_DIR_PATH);
			params[10] = new Parameter(DIRECTIVE_FOUND_PARAM, switchParam);
			params[11] = new Parameter(PROPERTY_FILE_URL_PARAM, propertyFileUrl);
			params[12] = new Parameter(DIRECTIVE_URL_PARAM, directiveUrl);
			params[13] = new Parameter(IS_NFS_PARAM, isNFS);
			params[14] = new Parameter(TOP_DIR_PARAM, TOP_DIR_PATH);
			params[15] = new Parameter(TEMP_DIR_PARAM, TEMP_DIR_PATH);
			params[16] = new Parameter(TARGET_FILE_TEMP_PARAM, targetFileTemp);
			params[17] = new Parameter(PROP_FILE_TEMP_PARAM, propertyFileTemp);
			// IMAGE_HW_ON_TARGET carries the same local staging directory used to build both the
			// property file and the directive file paths.
			params[18] = new Parameter(IMAGE_HW_ON_TARGET_PARAM,
					stagingImageDir);
		} else {
			params = new Parameter[1];
			params[0] = new Parameter(DIRECTIVE_FOUND_PARAM, switchParam);
		}
		// A SQLException here is the only failure that returns {4, 7}; {5, 0} is returned only
		// after the parameters were added.
		try {
			// Add job parameters
			manager.addJobParams(params);
		} catch (SQLException e) {
			s_log
					.error(
							"updateJobParameters:SQLException: Failed while adding job params=> ",
							e);
			CommandHelper.writeOutput(manager, JobsRsrc.ERR_FAILUPDATEJOBPARAM
					.localize());
			return new int[] { 4, 7 };
		}
		return new int[] { 5, 0 };
	}

	/**
	 * Checks the three required command parameters in order and returns {3, 1} at the first one
	 * missing, before any lookup is done. The remaining work is delegated to setDirectiveParams.
	 */
	@Override
	protected final int[] executeProvisioningCommand(String commandName,
			HashMap commandParameters, CommandManager manager,
			ProvisionContext context) {

		if (s_log.isDebugEnabled())
			s_log
					.debug("executeProvisioningCommand: IN executeProvisioningCommand");
		String[] output = new String[1];
		String asnUrnStrParam = (String) commandParameters
				.get(ASSIGNMENT_URN_PARAM);
		if (null == asnUrnStrParam) {
			CommandHelper.writeOutput(manager,
					JobsRsrc.ERR_ASSIGURNPARAMNOTFOUND.localize());
			return new int[] { 3, 1 };
		}

		String targetName = (String) commandParameters.get(TARGET_NAME_PARAM);
		if (null == targetName) {
			CommandHelper.writeOutput(manager,
					JobsRsrc.ERR_TGTNAMEPARAMNOTFOUND.localize());
			return new int[] { 3, 1 };
		}
		String action = (String) commandParameters.get(ACTION_PARAM);
		if (null == action) {
			CommandHelper.writeOutput(manager,
					JobsRsrc.ERR_ACTIONPARAMNOTFOUND.localize());
			return new int[] { 3, 1 };
		}

		// setDirectiveParams handles its own lookup failures, so this catch sees only exceptions
		// that escape it. Their message is written to the output and {3, 23} is returned.
		try {
			return setDirectiveParams(manager, asnUrnStrParam, targetName,
					action);
		} catch (Exception e) {
			CommandHelper.writeOutput(manager, e.getMessage());
			return new int[] { 3, 23 };
		}

	}

}
