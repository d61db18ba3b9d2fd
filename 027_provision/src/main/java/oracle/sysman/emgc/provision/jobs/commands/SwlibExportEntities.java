/*
 * Exports software library entities into a PAR archive in the target directory.
 * executeSwlibCommand reads and checks the parameters, then picks a PAR file name that does not
 * clash with an existing file. It creates a timestamp-named work directory holding swlib and
 * META-INF folders, and has the metadata manager export the entities into swlib. It then writes a
 * par.xml descriptor into META-INF, zips both folders into the PAR, and deletes the work
 * directory. Progress and error text collect in one buffer that is written to the command output
 * just before each return; every error exit returns {4, 21}.
 */
package oracle.sysman.emgc.provision.jobs.commands;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.LongRunningCommand;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.context.ProvisionContext;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.swlib.util.LocalizedException;
import oracle.sysman.emdrep.jobs.commands.CommandHelper;
import oracle.sysman.emgc.provision.xml.jaxb.par.ObjectFactory;
import oracle.sysman.emgc.provision.xml.jaxb.par.Par;
import oracle.sysman.emgc.provision.xml.jaxb.par.ParType;
import oracle.sysman.swlib.impl.component.metadata.MetadataManagerInternal;
import oracle.sysman.swlib.impl.component.metadata.SwlibMetadataException;
import oracle.sysman.swlib.jobs.commands.AbstractSwlibCommand;

import org.apache.log4j.Category;

/**
 * SwlibExportEntities command reads and parses the input parameters, and then
 * exports the software library entities to a PAR.
 */
public class SwlibExportEntities extends AbstractSwlibCommand implements LongRunningCommand {

  //****************************************************************************
  // Constants
  //****************************************************************************
  private static final String  LINE_SEP           = System.getProperty("line.separator");
  /**
   * Keys looked up in commandParameters; all values are cast to String except urnList, which is
   * cast to a String array.
   */
  private static final String DIR_PATH            = "dirPath";
  private static final String ENTITYREV_URN_LIST  = "urnList";
  private static final String METADATA_ONLY       = "metadataOnly";
  private static final String PASSWORD            = "password";
  private static final String PAR_FILE_NAME       = "parFileName";
  private static final String EXPORT_ALL_COMPS    = "exportAllComps";
  /**
   * Folder and descriptor names inside the archive; SWLIB_DIR is also written as the module name
   * in par.xml, so the folder and the module entry always agree.
   */
  private static final String META_INF_DIR        = "META-INF";
  private static final String SWLIB_DIR           = "swlib";
  private static final String PAR_XML             = "par.xml";
  /**
   * Package of the JAXB-generated PAR classes, handed to JAXBContext.newInstance when par.xml is
   * marshalled.
   */
  private static final String CONTEXT_PATH = "oracle.sysman.emgc.provision.xml.jaxb.par";


  //****************************************************************************
  // Member variables
  //****************************************************************************
  protected static final Category s_log = Category.getInstance(SwlibExportEntities.class.getName());

  /**
   * Executes a specific provisioning command.
   *
   * @param commandName the command name
   * @param commandParameters the command params
   * @param commandManager the command manager
   * @param context the provisioning context
   *
   * @return the return code of the command
   *
   * @throws LocalizedException If an error occurred while executing the command
   */
  protected int[] executeSwlibCommand(String commandName, HashMap commandParameters,
                                      CommandManager commandManager, ProvisionContext context) throws LocalizedException {
    ProvisioningRequest.setContext(context);
    // Nothing is written to the command output until an exit point, where the whole buffer goes
    // out in one CommandHelper.writeOutput call, so messages must be appended before that call.
    StringBuffer buffer = new StringBuffer();
    buffer.append(LINE_SEP + JobsRsrc.INFO_STARTING_EXPORT.localize());
    buffer.append(LINE_SEP + JobsRsrc.INFO_EXP_VALIDATING_PARAMS.localize());

    //read parameter values
    String dirPath = (String)commandParameters.get(DIR_PATH);
    String parFileName = (String)commandParameters.get(PAR_FILE_NAME);
    String password = (String)commandParameters.get(PASSWORD);
    String metadata = null;
    // A missing metadataOnly parameter defaults to "true".
    if ((metadata = (String)commandParameters.get(METADATA_ONLY)) == null) {
      metadata = "true";
    }
    String exportAllComps = (String)commandParameters.get(EXPORT_ALL_COMPS);
    List urnList = new ArrayList();
    // Boolean.valueOf gives true only for "true" in any letter case, so a missing or other value
    // such as "yes" takes the URN-list branch.
    if (!Boolean.valueOf(exportAllComps).booleanValue()) {
      // In this branch the urnList parameter must be present, since its length is read directly;
      // each string is parsed on its own.
      String[] urnListObj = (String[])commandParameters.get(ENTITYREV_URN_LIST);
      for (int i = 0; i < urnListObj.length; i++) {
        String urnString = urnListObj[i];
        URN urnValue = null;
        try {
          urnValue = URN.fromString(urnString);
          urnList.add(urnValue);
        } catch (Exception e) {
          s_log.error("executeProvisioningCommand:Could not retreive URN for string:" + urnString, e);
          buffer.append(LINE_SEP + "\t" + JobsRsrc.ERR_EXP_URN.localize(new Object[] {urnString}));
          //continue processing next urn
          continue;
        }
      }
      // Any parse failure leaves the list shorter than the input; e.g. three strings with one bad
      // give 2 < 3, so the command stops instead of exporting a partial set.
      if (urnList.size() < urnListObj.length) {
        CommandHelper.writeOutput(commandManager, buffer.toString());
        return new int[] {4, 21};
      }
    }

    buffer.append(LINE_SEP + JobsRsrc.INFO_EXP_DONE_VALIDATING_PARAMS.localize());
    buffer.append(LINE_SEP + "\t Parameters Values:");
    buffer.append(LINE_SEP + "\t\t Directory Location: " + dirPath);
    buffer.append(LINE_SEP + "\t\t PAR Filename: " + parFileName);
    buffer.append(LINE_SEP + "\t\t Metadata: " + metadata);
    buffer.append(LINE_SEP + "\t\t Export All Library Entities: " + exportAllComps);
    // The password value itself is never added to the buffer, only whether one was given.
    if (password == null || "".equals(password)) {
      buffer.append(LINE_SEP + "\t\t Password: null");
    } else {
      buffer.append(LINE_SEP + "\t\t Password: *****");
    }

    //prepare output directory to store exported entities
    File f;
    f = new File(dirPath, parFileName);
    if (f.exists()) {
      //generate a new par file name with a numeric suffix.
      buffer.append(LINE_SEP + "File " + parFileName + " already exists in " + dirPath + " directory.");
      buffer.append(LINE_SEP + "Regenerating new name...");
      // Example: with "export.par" and "export_1.par" both present, j=1 is taken, so j=2 gives
      // "export_2.par"; indexOf finds the first ".par" in the name.
      int index = parFileName.indexOf(".par");
      String nameWithoutExt = "";
      // Without ".par" in the name the base stays empty, so candidates become "_1.par", "_2.par"
      // and so on.
      if (index != -1) {
        nameWithoutExt = parFileName.substring(0, index);
      }

      boolean nameFree = true;
      int j = 1;
      // nameFree stays true until a candidate that does not exist is found; j rises by one on each
      // try.
      while (nameFree) {
        String newName = nameWithoutExt + "_" + j + ".par";
        j++;
        File candidate = new File(dirPath, newName);
        if (!candidate.exists()) {
          parFileName = newName;
          buffer.append(LINE_SEP + "New par file name is " + parFileName);
          nameFree = false;
        }
      }
    }

    //create temp directory
    boolean dirFree = true;
    String tempBaseDir = null;
    String swlibBaseDir = null;
    String metaInfDir = null;
    boolean errorCreateDir = false;
    // The work directory is named after the current time in milliseconds under dirPath; if that
    // name exists the loop tries again with a later timestamp.
    while (dirFree) {
      long currTime = System.currentTimeMillis();
      f = new File(dirPath, String.valueOf(currTime));
      if (!f.exists()) {
        // dirFree is cleared as soon as a free name is found, so the loop ends after this one
        // attempt whether mkdir succeeds or not.
        dirFree = false;
        tempBaseDir = f.getPath();
 
        //create directory
        if (!f.mkdir()) {
          buffer.append(LINE_SEP + JobsRsrc.ERR_EXP_CREATE_DIR.localize(new Object[] {f.getPath()}));
          errorCreateDir = true;
          continue;
        } else { //create swlib and META-INF sub-directories
          File swlibDir = new File(f, SWLIB_DIR);
          // Both subfolders are attempted even if one fails, so every failure is reported, and
          // their paths are recorded either way.
          if (!swlibDir.mkdir()) {
            buffer.append(LINE_SEP + JobsRsrc.ERR_EXP_CREATE_DIR.localize(new Object[] {swlibDir.getPath()}));
            errorCreateDir = true;
          }
          swlibBaseDir = swlibDir.getPath();

          File metaInf = new File(f, META_INF_DIR);
          if (!metaInf.mkdir()) {
            buffer.append(LINE_SEP + JobsRsrc.ERR_EXP_CREATE_DIR.localize(new Object[] {metaInf.getPath()}));
            errorCreateDir = true;
          }
          metaInfDir = metaInf.getPath();
        }
      }
    } //end of while loop
    // Any directory failure ends the command here, before anything is exported.
    if (errorCreateDir) {
      CommandHelper.writeOutput(commandManager, buffer.toString());
      return new int[] {
          4, 21
      };

    }
    ComponentManagerFactory compFactory = ComponentManagerFactory.getInstance();
    ComponentManager compManager = null;
    MetadataManagerInternal mmi = null;
    // The two checked exceptions get the same message and exit code; only the exception text
    // differs.
    try {
      compManager = compFactory.getComponentManager();
      mmi = new MetadataManagerInternal();
    } catch (ComponentException e) {
      s_log.error("executeProvisioningCommand:Error while getting ComponentManager to execute export process.", e);
      buffer.append(LINE_SEP + JobsRsrc.ERR_GETCOMPMGRSLP.localize() + LINE_SEP +
                    JobsRsrc.ERR_MESG.localize() + e.getMessage());
      CommandHelper.writeOutput(commandManager, buffer.toString());
      return new int[] {4, 21};
    } catch (SwlibMetadataException e) {
      s_log.error("executeProvisioningCommand:Metadata Error while getting ComponentManager to execute export process.", e);
      buffer.append(LINE_SEP + JobsRsrc.ERR_GETCOMPMGRSLP.localize() + LINE_SEP +
                    JobsRsrc.ERR_MESG.localize() + e.getMessage());
      CommandHelper.writeOutput(commandManager, buffer.toString());
      return new int[] {4, 21};
    }

    //export the entities into the swlib directory.
    try {
        // Entities are written into the swlib folder; urnList stays empty when exportAllComps is
        // "true".
        mmi.exportEntities(swlibBaseDir, urnList, password, null);
    } catch (ComponentException e) {
      s_log.error("executeProvisioningCommand:Failed to export entities. URN list: " + urnList, e);
      // The cause's message is preferred when there is a cause; otherwise the exception's own
      // message is used, and the bare export error is shown when the chosen one has no message.
      Throwable cause = e.getCause();
      if (cause != null) {
        if (cause.getMessage() != null) {
          buffer.append(LINE_SEP + JobsRsrc.ERR_EXPORT.localize() + JobsRsrc.ERR_MESG.localize() + cause.getMessage());
        } else {
          buffer.append(LINE_SEP + JobsRsrc.ERR_EXPORT.localize());
        }
      } else {
        if (e.getMessage() != null) {
          buffer.append(LINE_SEP + JobsRsrc.ERR_EXPORT.localize() + JobsRsrc.ERR_MESG.localize() + e.getMessage());
        } else {
          buffer.append(LINE_SEP + JobsRsrc.ERR_EXPORT.localize());
        }
      }
      CommandHelper.writeOutput(commandManager, buffer.toString());
      return new int[] {4, 21};
    }

    try {
        String nameDesc = "Exported Par File";
        // The same text serves as both the PAR display name and its description.
        createPARXML(metaInfDir, nameDesc, nameDesc);
    }
    catch (Exception e) {
      s_log.error("executeProvisioningCommand:Error occurred while creating par.xml under " + metaInfDir + " dir.", e);
      buffer.append(LINE_SEP + JobsRsrc.ERR_PAR_FILE_CREATE.localize() + LINE_SEP +
                    JobsRsrc.ERR_MESG.localize() + (e.getCause() != null ? e.getCause().getMessage() : e.getMessage()));
      CommandHelper.writeOutput(commandManager, buffer.toString());
      return new int[] {4, 21};
    }

    //zip the META-INF and swlib directory to a par file.
    String parFilePath = new File(dirPath, parFileName).getPath();
    try {
      // The zip is built relative to the work directory, so entries start with META-INF/ or
      // swlib/.
      zipPAR(parFilePath, tempBaseDir);
    } catch (IOException e) {
      s_log.error("executeProvisioningCommand:Error occurred while zipping files under " + tempBaseDir + " dir. Could not create " + parFilePath + " par file.", e);
      buffer.append(LINE_SEP + JobsRsrc.ERR_ZIP_PAR_FILES.localize(new Object[] {tempBaseDir}) + LINE_SEP +
                    JobsRsrc.ERR_MESG.localize() + (e.getCause() != null ? e.getCause().getMessage() : e.getMessage()));
      CommandHelper.writeOutput(commandManager, buffer.toString());
      return new int[] {4, 21};
    }

    //clean it up.
    try {
      // Failing to remove the work directory only adds a warning; the PAR already exists, so the
      // command still ends with {5, 0}.
      cleanup(new File(tempBaseDir));
    }
    catch (IOException e) {
      s_log.error("executeProvisioningCommand:Error occurred while removing unnecessary files under " + 
                  tempBaseDir + " directory during Software Library Export process.", e);
      buffer.append(LINE_SEP + JobsRsrc.ERR_EXP_CLEAN.localize(new Object[] {tempBaseDir}));
      //continue execution
    }

    buffer.append(LINE_SEP + JobsRsrc.INFO_EXP_FINISHED.localize(new Object[] {dirPath + File.separator + parFileName}));
    CommandHelper.writeOutput(commandManager, buffer.toString());
    return new int[] {
        5, 0
    };
  }

  //****************************************************************************
  // METHODS
  //****************************************************************************
  /**
   * Deletes the temporary directory and all its contents, recursively.
   * 
   * @param File f
   */
  protected void cleanup(File f) throws IOException {
    // Children are deleted before their directory, because File.delete cannot remove a directory
    // that still has contents; its boolean result is not checked.
    if(f.isDirectory()) {
      File[] files = f.listFiles();
      // listFiles returns null when the directory cannot be read, which is treated here as having
      // no children.
      if (files != null) {
        for(int i = 0; i < files.length; i++) {
          cleanup(files[i]);
        }
      }
    }
    f.delete();
  }

  /**
   * Zips all the files under META-INF and swlib dir and puts into a zip file.
   * 
   * @param String par - PAR file path where it will be created.
   * @param String tempBaseDir - Base directory 
   * @exception IOException - When zipping is not successful.
   */
  private void zipPAR(String par, String tempBaseDir) throws IOException {
    List files = new ArrayList();
    File f = new File(tempBaseDir);

    // META-INF entries are gathered first, so they come before swlib entries in the archive.
    addFile(files, META_INF_DIR, f);
    addFile(files, SWLIB_DIR, f);

    zipFiles(files, par, new File(tempBaseDir));
  }

  /**
   * This is a recursive function which will be invoked if we have a 
   * directory as input parameter.
   * 
   * @param List files
   * @param String dirOrFile
   * @param File baseDir
   */
  private void addFile(List files, String dirOrFile, File baseDir) {
    // The relative path is resolved against baseDir on each call but kept relative in the list;
    // e.g. "swlib" holding a/b.xml yields "swlib/a/b.xml", using "/" as zip entry names require.
    // Empty directories add nothing.
    File f = new File(baseDir, dirOrFile);
    //if it is a directory, then call this method recursively for all
    //the files under it.
    if (f.isDirectory()) {
      File[] fileList = f.listFiles();
      // Recursion rebuilds the relative path at each level, e.g. "swlib" becomes "swlib" +
      // "/" + child name.
      for (int i = 0; i < fileList.length; i++) {
        addFile(files, dirOrFile + "/" + fileList[i].getName(), baseDir);
      }
    } else {
      //it is a simple file, so just add it to the list.
      files.add(dirOrFile);
    }
  }

  /**
   * This method will create a ZipFile.
   * 
   * @param List files
   * @param String zipFileName
   * @param File tempBaseDir
   */
  private void zipFiles(List files, String zipFileName, File tempBaseDir) throws IOException {
    // Each file is copied through a 1024-byte buffer; read returns -1 at end of file, which ends
    // the copy loop.
    byte[] buf = new byte[1024];
    int len = 0;
    FileInputStream in = null;
    ZipOutputStream out = null;
    String f = null;

    try {
      out = new ZipOutputStream(new FileOutputStream(zipFileName));
      for (int i = 0; i < files.size(); i++) {
        f = (String)files.get(i);
        in = new FileInputStream(new File(tempBaseDir, f));
        out.putNextEntry(new ZipEntry(f));
        while ((len = in.read(buf)) > 0) {
          out.write(buf, 0, len);
        }
        out.closeEntry();
        in.close();
      }
      out.close();
    } catch (IOException ioe) {
      if (out != null) {
        try {
          out.close();
        } catch (IOException e) {
          // keep the original error
        }
        new File(zipFileName).delete();
      }
      //rethrow it
      throw ioe;
    } finally {
      // Closes the last input stream when the copy loop is left by an exception partway through a
      // file.
      if (in != null)
        in.close();
    }
  }

  /**
   * Creates a par.xml under META-INF directory.
   * 
   * @param String metaInfDir - META-INF dir
   * @param String name - PAR name
   * @param String desc - PAR description  
   */
  private void createPARXML(String metaInfDir, String name, String desc) throws IOException, JAXBException {
    ObjectFactory objFactory = new ObjectFactory();
    File xmlFile = new File(metaInfDir, PAR_XML);

    // The descriptor carries the name, the description and one swlib module whose name matches the
    // archive folder holding the exported entities.
    Par par = objFactory.createPar();
    par.setDisplayName(name);
    par.setDescription(desc);

    ParType.ModulesType modulesType = par.getModules();
    // The modules element is created here if the new Par object does not already have one.
    if (modulesType == null) {
      modulesType = objFactory.createParTypeModulesType();
      par.setModules(modulesType);
    }
    List modules = modulesType.getSqlOrSwlibOrDlf();
    ParType.ModulesType.Swlib swlib = objFactory.createParTypeModulesTypeSwlib();
    swlib.setName(SWLIB_DIR);
    swlib.setDisplayName("Software library entities");
    modules.add(swlib);

    FileOutputStream out = null;

    try {
      // If par.xml already exists, createNewFile returns false and the method returns without
      // error, leaving the existing file; in a freshly created work directory it does not exist.
      if (xmlFile.createNewFile()) {
        out = new FileOutputStream(xmlFile);
      } else {
        System.out.println("File " + META_INF_DIR + "/" + PAR_XML  + " already exists");
        return;
      }
      Marshaller marshaller =
        JAXBContext.newInstance(CONTEXT_PATH, this.getClass().getClassLoader()).createMarshaller();
      marshaller.marshal(par, out);
    } catch (JAXBException jaxbe) {
      System.out.println("Cannot create provisioning archive XML file");
      throw jaxbe;
    } catch (IOException ioe) {
      System.out.println("Cannot create provisioning archive XML file");
      throw ioe;
    } finally {
      if (out != null)
        out.close();
    }
  }
}
