/*
 * Stages an image component onto a staging host for a provisioning job and publishes the resulting
 * paths as job parameters for later commands. executeProvisioningCommand checks that three URN
 * parameters are present, then stageImage resolves the staging storage, the image component and
 * the assignment from them. startStagingImage walks the assignment's hardware targets: where no
 * image directory is known yet, it creates one with a remote mkdir and collects directive files to
 * copy and stage directives to execute; otherwise it reuses the known path. setJobParams then
 * hands every collected list to the job, and failures surface as StagingException.
 */
package oracle.sysman.emgc.provision.jobs.commands;

import java.util.ArrayList;
import java.util.HashMap;

import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emdrep.jobs.commands.CommandHelper;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.assignment.AssignmentManager;
import oracle.sysman.emgc.provision.assignment.AssignmentManagerFactory;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignment;
import oracle.sysman.emgc.provision.component.Component;
import oracle.sysman.emgc.provision.component.ComponentManager;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.component.ComponentType;
import oracle.sysman.emgc.provision.component.Reference;
import oracle.sysman.emgc.provision.component.ReferenceDef;
import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.stage.StagingException;
import oracle.sysman.emgc.provision.stage.StagingManager;
import oracle.sysman.emgc.provision.stage.StagingManagerFactory;
import oracle.sysman.emgc.provision.stage.StagingStorage;

import org.apache.log4j.Category;

/**
 * StageImageCommand is the class for executing staging an image deployment job.
 **/
public class StageImageCommand extends AbstractProvisioningCommand
{

	/**
	 * The factories are fetched once when the class loads and are shared by every instance of the
	 * command.
	 */
	private static final StagingManagerFactory STAGE_FACTORY = StagingManagerFactory.getInstance();
	private static final AssignmentManagerFactory ASGNMNT_FACTORY = AssignmentManagerFactory.getInstance();
	private static final ComponentManagerFactory COMP_FACTORY = ComponentManagerFactory.getInstance();
	/**
	 * The debug helper writes through this category at info level, not at debug level.
	 */
	private static final Category s_log = Category.getInstance("prov.jobs.StageImageCommand");

	/*
	 * This method actually creates the target directories in staging host, and
	 * start staging the image files to staging host
	 */
	private int[] stageImage(CommandManager manager, HashMap cmdParams) throws StagingException
	{
		// Each of the three lookups below sits in its own try block, so a failure maps to its own
		// error key.
		StagingStorage stageStorage = null;
		Component image;
		ProvisioningAssignment assignment;
				
		/* Obtain staging reference */
		try
		{
			debug("stageImage::----Getting Staging reference");
			String stageUrnString = (String) cmdParams.get("stage_urn");

			URN stageUrn = URN.fromString(stageUrnString);
			StagingManager stageManager = STAGE_FACTORY.getStagingManager();
			stageStorage = stageManager.getStorage(stageUrn);
			image = null;
			assignment = null;

		}
		catch (Exception e)
		{
			// Any failure here, including a malformed stage_urn string, becomes
			// ERR_STAGING_REFERENCE with the cause kept.
			throw new StagingException(JobsRsrc.ERR_STAGING_REFERENCE, e);
		}

		try
		{
			debug("StageImageCommand:executeProvisioningCommand:----Getting Image reference");
			String imgUrnString = (String) cmdParams.get("image_urn");

			URN imgUrn = URN.fromString(imgUrnString);
			ComponentManager compManager = COMP_FACTORY.getComponentManager();
			image = compManager.getComponent(imgUrn);
		}
		catch (Exception e)
		{
			throw new StagingException(JobsRsrc.ERR_URN, e);
		}

		try
		{
			debug("stageImage::----Getting Assignment reference");
			URN asgnmtUrn = URN.fromString((String) cmdParams.get("assignment_urn"));
			AssignmentManager asgnmntManager = ASGNMNT_FACTORY.getAssignmentManager();
			assignment = asgnmntManager.getProvisioningAssignment(asgnmtUrn);

		}
		catch (Exception e)
		{
			throw new StagingException(JobsRsrc.ERR_ASSIGNEMNT_REFERENCE, e);
		}

		// Runs only after all three references resolved; a StagingException from here propagates
		// to executeProvisioningCommand unchanged.
		startStagingImage(image, stageStorage, assignment, manager, cmdParams);

		CommandHelper.writeOutput(manager, JobsRsrc.INFO_COMMANDSUCCESS.localize());

		// This fixed pair is handed back as the command result through executeProvisioningCommand;
		// nothing in this class varies it.
		return new int[]{5, 0};

	}

	/*
	 * This implementation will do following
	 * 
	 * 1. check if the image is already staged
	 * 
	 * 2. if so, then simply add the path to output params so that next job
	 * command will copy the image on target host from staging
	 * 
	 * 3. if not, then create the images directory in staging host 4. get the
	 * references of image,
	 * 
	 * 5. set all job params
	 */
	private void startStagingImage(Component image, StagingStorage stageStorage, ProvisioningAssignment assignment, CommandManager manager, HashMap cmdParams)
			throws StagingException
	{
		// imgDir is reused on each pass of the target loop, holding either a cached path or a
		// newly built absolute path.
		String imgDir=null, imgDirName=null;
		// imgDirs and imgDirTars get one entry per hardware target, but imgDirNames only gets
		// entries for newly created directories, so their lengths can differ.
		ArrayList imgDirs = new ArrayList();
		ArrayList imgDirTars = new ArrayList();
		ArrayList imgDirNames = new ArrayList();
		HashMap imgFileMapping = new HashMap();

		// The copy lists and the execute lists are parallel: urnListToCopy and filesListToCopy
		// pair entry by entry, as do urnList, filesList and propFiles.
		ArrayList filesListToCopy = new ArrayList();
		ArrayList urnListToCopy = new ArrayList();
		ArrayList filesList = new ArrayList();
		ArrayList urnList = new ArrayList();
		ArrayList propFiles = new ArrayList();
		// Each flag turns true once any new directory yields a matching directive and never turns
		// false again.
		boolean needToCopy = false;
		boolean needToExecute = false;

		URN imgUrn = image.getUrn();

		// The staging service's host name is both the remote command target for mkdir and the
		// stage_host value callers receive indirectly through paths.
		String stageTarget = stageStorage.getStagingService().getHostname();

		try
		{
			// get all hw URN from assignment
			URN[] hwURNs = assignment.getProvisioningHWTargets();

			// A zero-length target array leaves every list empty and both flags false, yet
			// setJobParams still runs.
			for (int i = 0; i < hwURNs.length; i++)
			{
				/* Target dir in hwURNs shared between hw hosts are same. */
				if ((imgDir = stageStorage.getImageDirectoryPath(imgUrn, hwURNs[i])) == null)
				{
					debug("startStagingImage:---Image not cached");

					// imgDirName keeps the relative path from the storage, while imgDir is widened
					// to an absolute one; for a relative path X under mount point /m it becomes
					// /m/Images/X, with archive path /m/Images/X.tar.
					imgDir = stageStorage.newImageDirectoryPath(imgUrn, hwURNs[i]);
					imgDirName = imgDir;
					imgDir = stageStorage.getSharedMountPoint() + "/" + "Images" + "/" + imgDir;

					debug("startStagingImage::----Create new Image directory:" + imgDir);

					// The directory is created before its paths are recorded, so a failed mkdir
					// aborts before any parameter is published.
					createDirectory(imgDir, stageTarget, assignment, manager, cmdParams);

					imgDirs.add(imgDir);
					String imgTarDir = imgDir + ".tar";
					imgDirTars.add(imgTarDir);
					imgDirNames.add(imgDirName);

					// get all image file references including directive
					Reference[] directiveRef = image.getReferences(ComponentType.DIRECTIVES);

					// A null reference array simply skips the scan for this target.
					for (int j = 0; directiveRef != null && j < directiveRef.length; ++j)
					{
						ReferenceDef refDef = directiveRef[j].getDefinition();

						// Every directive except the diagnostics one is copied; a reference that
						// also passes the stage-directive test below lands in both the copy and
						// execute lists.
						if (!refDef.getReferenceId().equals(ReferenceDef.REF_DIAGNOSTICS_DIRECTIVES.toString()))
						{
							urnListToCopy.add(directiveRef[j].getReferencedItemUrn().toString());
							filesListToCopy.add(imgDir + "/" + directiveRef[j].getReferencedItem().getFilename());
							needToCopy = true;
						}

						if (refDef.getReferenceId().equals(ReferenceDef.REF_STAGE_DIRECTIVES.toString()))
						{
							urnList.add(directiveRef[j].getReferencedItemUrn().toString());
							filesList.add(imgDir + "/" + directiveRef[j].getReferencedItem().getFilename());
							// The property file name comes from the assignment GUID, so it is the
							// same for every target and only the directory part changes.
							String propFileName = imgDir + "/" + assignment.getUrn().getGuid() + ".properties";
							propFiles.add(propFileName);
							needToExecute = true;
						}
					}// end of for-loop(image refs)

				}// end of if-img not cached
				else
				{
					// A cached path is recorded as returned by the storage, without the mount
					// prefix and without scanning the image's directives.
					imgDirs.add(imgDir);
					String imgTarDir = imgDir + ".tar";
					imgDirTars.add(imgTarDir);
				}

			}// end of for-loop
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// Every failure in the loop, including a StagingException from createDirectory, is
			// rewrapped as ERR_STAGE_IMG.
			throw new StagingException(JobsRsrc.ERR_STAGE_IMG, e);

		}

		try
		{
			/* We set output parameters here */

			setJobParams(imgDirs, imgDirTars, imgDirNames, urnListToCopy, filesListToCopy,
					filesList, urnList, propFiles, stageTarget, image, manager, assignment, needToCopy, needToExecute);
		}
		catch (Exception e)
		{
			// Failures while building or adding parameters are reported as ERR_SET_PARAM.
			throw new StagingException(JobsRsrc.ERR_SET_PARAM, e);
		}

	}

	/**
	 * Runs mkdir -p on the staging host, so existing parent or target directories do not make the
	 * command fail.
	 */
	private void createDirectory(String param, String targetName, ProvisioningAssignment assignment, CommandManager manager, HashMap cmdParams)
			throws StagingException
	{
		String cmdName = "mkdir";
		String paramArray[] =
		{ "-p", param };
		String targetType = "host";
		String input = null;
		String[] output = new String[1];
		int cmdCode = -1;

		try
		{
			String userName = assignment.getStagingUsername();
			String password = assignment.getStagingPassword();

			// Staging credentials come from the assignment; when its username is null or empty,
			// both username and password are taken from the command parameters as a pair.
			if (userName == null || userName.equals(""))
			{
				userName = (String) cmdParams.get("username");
				password = (String) cmdParams.get("password");
			}
			
			// The remote exit code is stored in cmdCode; it is checked only after no exception was
			// thrown.
			cmdCode = manager.executeRemoteCommand(cmdName, paramArray, targetName, targetType, userName, password, input, output);

		}
		catch (RemoteOperationException e)
		{
			s_log.error("createDirectory: RemoteOperationException while creating image dir, ", e);
			CommandHelper.writeOutput(manager, JobsRsrc.ERR_REMOPEXCEPCREATIMGDIR.localize() + e.getMessage());
			throw new StagingException(JobsRsrc.ERR_CREATE_IMG_DIR, e);
		}

		catch (CommException commE)
		{
			s_log.error("createDirectory: CommException while creating image dir, ", commE);
			CommandHelper.writeOutput(manager, JobsRsrc.ERR_COMEXCEPCREATIMGDIR.localize() + commE.getMessage());
			throw new StagingException(JobsRsrc.ERR_CREATE_IMG_DIR, commE);
		}

		catch (Exception e) // Catch runtime exceptions,
		{
			s_log.error("createDirectory: Exception while creating image dir", e);
			CommandHelper.writeOutput(manager, JobsRsrc.ERR_EXCEPCREATIMGDIR.localize() + e.getMessage());
			throw new StagingException(JobsRsrc.ERR_CREATE_IMG_DIR, e);
		}
		// A nonzero exit code is treated as failure even though the remote call itself succeeded,
		// and the target path is echoed to the job output.
		if (0 != cmdCode)
		{
			s_log.error("createDirectory: Failed to create image directory " + param);
			CommandHelper.writeOutput(manager, JobsRsrc.ERR_CREATIMGDIRFAIL.localize() + param);
			throw new StagingException(JobsRsrc.ERR_CREATE_IMG_DIR);
		}

	}

	/* We set all output parameters required by next job commands at host */
	private void setJobParams(ArrayList imgDirs, ArrayList imgDirTars, ArrayList imgDirNames, ArrayList urnListToCopy,
			ArrayList filesListToCopy, ArrayList fileList, ArrayList urnList, ArrayList propFiles, String stageHost,
			Component image, CommandManager manager,

			ProvisioningAssignment assignment, boolean needToCopy, boolean needToExecute) throws Exception
	{
		String propertyFileName = assignment.getUrn().getGuid() + ".properties";
		// All eleven slots, indexes 0 to 10, are filled below, though not in index order, so no
		// null entry reaches addJobParams.
		Parameter[] params = new Parameter[11];

		params[0] = new Parameter("image_dirs", (String[]) imgDirs.toArray(new String[0]));
		params[9] = new Parameter("image_dir_tars", (String[]) imgDirTars.toArray(new String[0]));
		params[10] = new Parameter("image_dir_names", (String[]) imgDirNames.toArray(new String[0]));

		debug("setJobParams::----Image files to copy:" + filesListToCopy);

		params[1] = new Parameter("img_copy_file_paths", (String[]) filesListToCopy.toArray(new String[0]));
		params[2] = new Parameter("img_copy_file_urn_list", (String[]) urnListToCopy.toArray(new String[0]));

		debug("setJobParams::----Image files to execute:" + fileList);

		params[3] = new Parameter("img_execute_file_paths", (String[]) fileList.toArray(new String[0]));
		params[4] = new Parameter("img_execute_file_urn_list", (String[]) urnList.toArray(new String[0]));
		params[5] = new Parameter("img_property_file_path_list", (String[]) propFiles.toArray(new String[0]));
		// This value is a constant and does not depend on the image or assignment.
		params[6] = new Parameter("img_top_level_property_path", "NAME_Image");

		// Later commands read the flags as the strings YES or NO rather than as booleans.
		if (needToCopy)
			params[7] = new Parameter("img_need_to_copy", "YES");
		else
			params[7] = new Parameter("img_need_to_copy", "NO");

		if (needToExecute)
			params[8] = new Parameter("img_need_to_execute", "YES");
		else
			params[8] = new Parameter("img_need_to_execute", "NO");

		manager.addJobParams(params);

	}

	@Override
	protected int[] executeProvisioningCommand(String cmdName, HashMap commandParameters, CommandManager manager, ProvisionContext context)
			throws StagingException
	{
		debug(":executeProvisioningCommand:---- executeProvisioningCommand()");

		// Missing parameters fail fast with the command name and job id before any remote work
		// starts.
		if (!isParamValid(manager, commandParameters))
		{
			s_log.error("executeProvisioningCommand: Parameters are invalid/incomplete");
			CommandHelper.writeOutput(manager, JobsRsrc.ERR_PARAMINVFORSTGIMG.localize());
			throw new StagingException(JobsRsrc.ERR_JOB_PARAMS_INVALID, new Object[]
			{ cmdName, manager.getJobId() });
		}

		try
		{
			// Any exception from staging, including a StagingException, is logged, echoed to the
			// job output and rewrapped as ERR_STAGE_IMG_FAILED.
			return stageImage(manager, commandParameters);
		}

		catch (Exception e) // Catch runtime exceptions and fail the command.
		{
			s_log.error("executeProvisioningCommand: Command Failed to exeute,", e);
			CommandHelper.writeOutput(manager, JobsRsrc.ERR_COMMANDFAILED.localize() + e.getMessage());
			throw new StagingException(JobsRsrc.ERR_STAGE_IMG_FAILED, new Object[]
			{ cmdName, manager.getJobId() }, e);
		}

	}

	private boolean isParamValid(CommandManager manager, HashMap cmdParams)
	{
		boolean paramFlag = true;

		// Only presence is checked; an empty or malformed URN string passes here and fails later
		// inside stageImage.
		if (cmdParams.get("assignment_urn") == null || cmdParams.get("stage_urn") == null || cmdParams.get("image_urn") == null)
			paramFlag = false;

		return paramFlag;

	}

	private void debug(String message)
	{
		// Messages reach the log only when the category has info enabled.
		if (s_log.isInfoEnabled())
		{
			s_log.info(message);
		}
	}

}
