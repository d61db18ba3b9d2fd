/*
 * Prepares parameters for a suite job step that copies and runs suite directives inside per-target
 * image directories on staging storage. setParams loads the image assignment and its parent suite
 * assignment, chooses staging credentials, and resolves the image component and the staging host.
 * It then derives one image directory per hardware target under the storage's shared mount point
 * and writes the suite's configuration properties as a file into each directory through the
 * command manager. Finally it expands the incoming directive lists so each directive appears once
 * per target directory, and setJobParams publishes the resulting index-aligned arrays for later
 * steps.
 */
package oracle.sysman.emgc.provision.jobs.commands;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emdrep.jobs.commands.CommandHelper;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.assignment.AssignmentException;
import oracle.sysman.emgc.provision.assignment.AssignmentManager;
import oracle.sysman.emgc.provision.assignment.AssignmentManagerFactory;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignment;
import oracle.sysman.emgc.provision.assignment.ProvisioningImageAssignment;
import oracle.sysman.emgc.provision.component.Component;
import oracle.sysman.emgc.provision.component.ComponentException;
import oracle.sysman.emgc.provision.component.ComponentManager;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.component.properties.PropertyException;
import oracle.sysman.emgc.provision.component.properties.PropertyGetter;
import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.stage.StagingException;
import oracle.sysman.emgc.provision.stage.StagingManager;
import oracle.sysman.emgc.provision.stage.StagingManagerFactory;
import oracle.sysman.emgc.provision.stage.StagingStorage;

import org.apache.log4j.Category;

public class SuiteDirectiveParamsCommand extends AbstractProvisioningCommand
{
    private static final AssignmentManagerFactory ASGNMNT_FACTORY = AssignmentManagerFactory.getInstance();
    private static final StagingManagerFactory STAGE_FACTORY = StagingManagerFactory.getInstance();
    private static final ComponentManagerFactory COMP_FACTORY = ComponentManagerFactory.getInstance();
    private static final Category s_log = Category.getInstance("prov.jobs.SuiteDirectiveParamsCommand");
    private static final String YES_KEY = "YES";

    /**
     * The directive URN and file-name arrays are treated as parallel, so index j of one pairs with
     * index j of the other. The execute arrays are read only when suite_need_to_execute is YES.
     */
    private int[] setParams(CommandManager manager, HashMap params)
            throws AssignmentException, StagingException, ComponentException, PropertyException {

        String[] directiveUrnsParam = (String[])params.get("suite_copy_file_urn_list");
        String[] directiveFilenameParam = (String[])params.get("suite_copy_file_paths");
        String[] executeDirectiveUrnsParam = (String[])params.get("suite_execute_file_urn_list");
        String[] executeDirectiveFilenameParam = (String[])params.get("suite_execute_file_paths");
        String needToExecuteFlag = (String)params.get("suite_need_to_execute");
        URN asgnmtUrn;
          ProvisioningAssignment assignment = null;
        URN suiteUrn = null;
        ProvisioningAssignment suiteAssignment;
        Component image;
        // URN parse or lookup failures are logged and raised as an assignment-reference error.
        try {
            asgnmtUrn =  URN.fromString((String)params.get("assignment_urn"));
            AssignmentManager asgnmntManager = ASGNMNT_FACTORY.getAssignmentManager();
            assignment = asgnmntManager.getProvisioningAssignment(asgnmtUrn);
            suiteAssignment = null;
        }
        catch (Exception e)
        {
            s_log.error("setParams: Unable to get the assignment",e);
            throw new AssignmentException(JobsRsrc.ERR_ASSIGNEMNT_REFERENCE, e);

        }


        try
        {
            // The cast requires an image assignment, whose suite assignment supplies the
            // configuration properties written later; a wrong type is caught and reported like a
            // failed lookup.
            suiteUrn = ((ProvisioningImageAssignment)assignment).getSuiteAssignmentUrn();
            AssignmentManager asgnmntManager = ASGNMNT_FACTORY.getAssignmentManager();
            suiteAssignment = asgnmntManager.getProvisioningAssignment(suiteUrn);
        }
        catch (Exception e)
        {
            s_log.error("setParams: Unable to get the suite assignment",e);
            throw new AssignmentException(JobsRsrc.ERR_ASSIGNEMNT_REFERENCE, e);
        }

        // Credentials stored on the assignment take priority. A null or empty staging username
        // falls back to the job's username and password parameters, replacing the assignment's
        // password as well.
        String userName = assignment.getStagingUsername();
        String password = assignment.getStagingPassword();
        if ((userName==null) || (userName.equals("")))
        {
            userName   = (String)params.get("username");
            password = (String)params.get("password");

        }

        image=null;
        URN imageUrn =
                ((ProvisioningImageAssignment) assignment).getImageUrn();
        // A missing image URN is a staging error, because the image GUID and version form part of
        // every directory name built below.
        if (imageUrn == null)
        {
            throw new StagingException(JobsRsrc.ERR_URN);
        }

        try
        {
            ComponentManager compManager1 = COMP_FACTORY.getComponentManager();

            image = compManager1.getComponent(imageUrn);


        }
        catch (Exception e)
        {
            s_log.error("setParams: Unable to get the image",e);
            throw new StagingException(JobsRsrc.ERR_URN,e);
        }

        // The hardware targets decide how many image directories are built, and the staging
        // service's host is where the property files are written.
        URN[] targetUrns = assignment.getProvisioningHWTargets();
        StagingStorage stageStorage = null;
        String stageHostname = null;
        try {
            StagingManager stageManager1 = STAGE_FACTORY.getStagingManager();

            stageStorage = stageManager1.getStorage(assignment.getStagingStorageUrn());
            stageHostname = stageStorage.getStagingService().getHostname();

        }
        catch (Exception e)
        {
            s_log.error("setParams: Unable to get the Staging Location for the assignment",e);
            throw new StagingException(JobsRsrc.ERR_STAGING_REFERENCE,e);
        }


        List imgDirList = new ArrayList();
        List imgDirTarList = new ArrayList();
        List imgDirNamesList = new ArrayList();
        String imgDir;
        String imgDirTar;
        String topImgDir=null;

        // Each target gets three index-aligned entries: a name, a full path and a tar path. For
        // example, image GUID A, version 2 and target GUID T give the name A_2_T, the path
        // <mount>/Images/A_2_T and the tar path <mount>/Images/A_2_T.tar.
        for (int i = 0;i < targetUrns.length; i++) {
            imgDir = imageUrn.getGuid() + "_" + image.getVersion() + "_" +
                    targetUrns[i].getGuid();
            imgDirNamesList.add(imgDir);
            imgDir = imgDir =
                    stageStorage.getSharedMountPoint() + "/"
                            + "Images" + "/"
                            + imgDir;
            // Holds the same value on every pass and stays null when there are no targets.
            topImgDir=stageStorage.getSharedMountPoint() + "/" + "Images";
            imgDirTar = imgDir + ".tar";
            imgDirTarList.add(imgDirTar);
            imgDirList.add(imgDir);
        }

        // The suite properties are serialized once as named values, and that same text is copied
        // into every image directory.
        PropertyGetter suiteProperties = suiteAssignment.getConfigurationProperties();
        String propertiesAsString = suiteProperties.toNamedValues();

        for (int i = 0;i < imgDirList.size();i++)
        {
            // A fresh stream is needed for each directory because each putFile consumes it.
            // available() on a new ByteArrayInputStream returns the full byte count, which is used
            // as the transfer length.
            InputStream propStream= new ByteArrayInputStream(propertiesAsString.getBytes());


            String imageDir = (String) imgDirList.get(i);

            // The file name is the image assignment's GUID plus -suite.properties, matching the
            // paths later listed in suite_property_file_path_list.
            String propertyFilePathToCopy = imageDir + "/" + asgnmtUrn.getGuid()+"-suite.properties";


            int retCode = -1;
            try
            {
                // The file is written to the staging host as a host target using the credentials
                // resolved above. A nonzero return code throws at once, ending the loop.
                retCode =  manager.putFile(stageHostname, "host", propStream,propStream.available(),
                        propertyFilePathToCopy,userName, password);

                // stop copying to the remaining image directories on the first failed copy
                if (retCode != 0)
                    throw new StagingException(JobsRsrc.ERR_COPY_PROPERTIES);
            }
            catch (RemoteOperationException remException)
            {
                // Each transport failure is logged, reported in the job output with its message,
                // and raised as a copy-properties StagingException.
                s_log.error("setParams: RemoteOperationException while Copying Suite Property File,",remException);
                CommandHelper.writeOutput(manager, JobsRsrc.ERR_REMOPEXCEPCOPSUITPROPFIL.localize() + remException.getMessage());
                throw new StagingException(JobsRsrc.ERR_COPY_PROPERTIES,remException);

            }
            catch (CommException commException)
            {
                s_log.error("setParams: CommException while Copying Suite Property File,",commException);
                CommandHelper.writeOutput(manager, JobsRsrc.ERR_COMEXCEPCOPSUITPROPFIL.localize() + commException.getMessage());
                throw new StagingException(JobsRsrc.ERR_COPY_PROPERTIES,commException);

            }
            catch (IOException IO_Exception) {
                s_log.error("setParams: IOException while Copying Suite Property File,",IO_Exception);
                CommandHelper.writeOutput(manager, JobsRsrc.ERR_IOEXCEPCOPSUITPROPFIL.localize() + IO_Exception.getMessage());
                throw new StagingException(JobsRsrc.ERR_COPY_PROPERTIES, IO_Exception);
            }
            catch (Exception Exception)
            {

                // This generic handler also catches the StagingException thrown for a nonzero
                // return code, so that case is logged, reported and wrapped once more.
                s_log.error("setParams:  Exception while Copying Suite Property File,",Exception);
                CommandHelper.writeOutput(manager, JobsRsrc.ERR_EXCEPCOPSUITPROPFIL.localize() + Exception.getMessage());
                throw new StagingException(JobsRsrc.ERR_COPY_PROPERTIES,Exception);
            }


        }



        // Builds the cross product in target-major order. With 2 targets and 3 copy directives
        // there are 6 entries: URNs u0,u1,u2,u0,u1,u2 paired with dir0/f0, dir0/f1, dir0/f2,
        // dir1/f0, dir1/f1, dir1/f2.
        List directiveUrns = new ArrayList();
        List directiveFilePaths = new ArrayList();
        for (int i = 0;i < targetUrns.length;i++) {
            for (int j = 0; j < directiveUrnsParam.length; j++)
            {
                directiveUrns.add(directiveUrnsParam[j]);
                directiveFilePaths.add((String)imgDirList.get(i) + "/" + directiveFilenameParam[j]);
            }
        }

        List executeDirectiveUrns = new ArrayList();
        List executeDirectiveFilePaths = new ArrayList();
        List propertyFilepath=new ArrayList();
        List topLevelPropertypath=new ArrayList();

        // The execute lists are filled only when the flag is exactly YES; otherwise they are
        // published as empty arrays. Each execute entry also gets its directory's property file
        // path, keeping all four lists aligned.
        if ("YES".equals(needToExecuteFlag)) {
           for (int i = 0;i < targetUrns.length;i++) {
               for (int j = 0; j < executeDirectiveUrnsParam.length; j++)
               {
                   executeDirectiveUrns.add(executeDirectiveUrnsParam[j]);
                   executeDirectiveFilePaths.add((String)imgDirList.get(i) + "/" + executeDirectiveFilenameParam[j]);
                   propertyFilepath.add((String)imgDirList.get(i) + "/" + asgnmtUrn.getGuid()+"-suite.properties");
                   topLevelPropertypath.add("NAME_Image");

               }
           }
        }

        // The lists are passed straight through; on success the method returns the same
        // two-element array used by the sibling command.
        setJobParams(directiveUrns, directiveFilePaths, executeDirectiveUrns, executeDirectiveFilePaths, imgDirList, imgDirTarList, imgDirNamesList,topImgDir, propertyFilepath,topLevelPropertypath, manager);

        return new int[] { 5, 0 };
    }

    /**
     * Converts each list to a String array and adds all ten parameters in one call, with params[6]
     * always set to the literal NAME_Image. Any conversion or add failure becomes a set-parameter
     * AssignmentException.
     */
    private void setJobParams(List directiveUrns, List directiveFilePaths, List executeDirectiveUrns, List executeDirectiveFilePaths, List imgDirList, List imgDirTarList, List imgDirNamesList, String topImgDir,List propertyFilepath,List topLevelPropertyPath,CommandManager manager) throws AssignmentException
    {

        Parameter[] params = new Parameter[10];
        try {
            params[0] = new Parameter("suite_copy_file_paths",
                    (String[])directiveFilePaths.toArray(new String[0]));
            params[1] = new Parameter("suite_copy_file_urn_list",
                    (String[])directiveUrns.toArray(new String[0]));
            params[2] = new Parameter("suite_execute_file_paths",
                    (String[])executeDirectiveFilePaths.toArray(new String[0]));
            params[3] = new Parameter("suite_execute_file_urn_list",
                    (String[])executeDirectiveUrns.toArray(new String[0]));
            params[4] = new Parameter("image_dirs", (String[])imgDirList.toArray(new String[0]));

            params[5] = new Parameter("suite_property_file_path_list", (String[])propertyFilepath.toArray(new String[0]));
            params[6] = new Parameter("suite_top_level_property_path", "NAME_Image");

            params[7] = new Parameter("image_dir_tars", (String[])imgDirTarList.toArray(new String[0]));
            params[8] = new Parameter("image_dir_names", (String[])imgDirNamesList.toArray(new String[0]));
            params[9] = new Parameter("img_main_dir", topImgDir);

            manager.addJobParams(params);
        }
        catch (Exception e)
        {
            throw new AssignmentException(JobsRsrc.ERR_SET_PARAM, e);
        }
    }

    /**
     * On invalid parameters, a localized message goes to the job output before throwing. Every
     * exception from setParams, whether staging, component, property or assignment, is rewrapped
     * as a suite job failure with the command name and job id.
     */
    protected int[] executeProvisioningCommand(String commandName, HashMap params, CommandManager manager, ProvisionContext context)
            throws AssignmentException
    {
        if (!(isParamValid(manager, params)))
        {
            s_log.error("executeProvisioningCommand: Parameters are invalid/incomplete");
            CommandHelper.writeOutput(manager, JobsRsrc.ERR_PARAMINVFORSUITPROV.localize());
            throw new AssignmentException(JobsRsrc.ERR_JOB_PARAMS_INVALID, new Object[] { commandName, manager.getJobId() });
        }
        try
        {
            return setParams(manager, params);
        }
        catch (Exception e)
        {
            s_log.error("executeProvisioningCommand: Command Failed to execute: " + e.getMessage());
            CommandHelper.writeOutput(manager, JobsRsrc.ERR_COMMANDFAILED.localize() + e.getMessage());

            throw new AssignmentException(JobsRsrc.ERR_SUITE_JOB_FAILED, new Object[] { commandName, manager.getJobId() }, e);
        }
    }

    /**
     * Requires assignment_urn, both copy-directive arrays, suite_urn and suite_need_to_execute to
     * be present. Values are checked only for null, not for type or array length.
     */
    private boolean isParamValid(CommandManager manager, HashMap params)
    {
        s_log.info("isParamValid: Parameter assignment_urn = " + params.get("assignment_urn"));

        boolean flag = true;
        if (params.get("assignment_urn") == null) {
            flag = false;
        }
        if (params.get("suite_copy_file_urn_list") == null) {
            flag = false;
        }
        if (params.get("suite_copy_file_paths") == null) {
            flag = false;
        }
        if (params.get("suite_urn") == null) {
            flag = false;
        }
        if (params.get("suite_need_to_execute") == null) {
            flag = false;
        }
        return flag;
    }

    private void debug(String str)
    {
        if (s_log.isInfoEnabled())
            s_log.info(str);
    }
}
