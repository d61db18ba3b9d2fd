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
import oracle.sysman.emdrep.jobs.commands.CommandHelper;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.component.ComponentException;
import oracle.sysman.emgc.provision.component.ComponentManager;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.xml.jaxb.par.ObjectFactory;
import oracle.sysman.emgc.provision.xml.jaxb.par.Par;
import oracle.sysman.emgc.provision.xml.jaxb.par.ParType;

import org.apache.log4j.Category;

/**
 * Export entities to a Provisioning Archive (PAR) file.
 *
 */
public class SwlibExportEntitiesCommand extends AbstractProvisioningCommand
{
	/** Platform-specific line separator. */
	private static final String LINE_SEP = System.getProperty("line.separator");

	/** The command parameter for the directory path of the PAR file */
	private static final String DIR_PATH = "dirPath";

	/** The command parameter for list of EntityRev URNs */
	private static final String ENTITYREV_URN_LIST = "urnList";

	/** The command parameter for the metadata only. */
	private static final String METADATA_ONLY = "metadataOnly";

	/** The command parameter for password */
	private static final String PASSWORD = "password";

	/** The command parameter for the name of the PAR file */
	private static final String PAR_FILE_NAME = "parFileName";

	/** The command parameter for exporting all entities in the library. */
	private static final String EXPORT_ALL_COMPS = "exportAllComps";

	/** The "META-INF" directory. */
	private static final String META_INF_DIR = "META-INF";

	/** The "swlib" directory */
	private static final String SWLIB_DIR = "swlib";

	/** Name of the "par.xml" file */
	private static final String PAR_XML = "par.xml";

	/** JAXB context path of the PAR descriptor classes. */
	private static final String CONTEXT_PATH = "oracle.sysman.emgc.provision.xml.jaxb.par";

	/** The <code>Category</code> written to by this task */
    protected static final Category s_log =
        Category.getInstance(SwlibExportEntitiesCommand.class.getName());

    /**
     * {@inheritDoc}
     */
    @Override
    protected final int[] executeProvisioningCommand(
    				final String commandName,
    				final HashMap commandParameters,
    				final CommandManager manager,
    				final ProvisionContext context)
    {
    	// Every message is gathered in this buffer and written to the job output once, just before
    	// each return, so an early exit still reports what was done up to that point.
    	StringBuffer buffer = new StringBuffer();
		buffer.append(LINE_SEP + JobsRsrc.INFO_STARTING_EXPORT.localize());
		buffer.append(LINE_SEP + JobsRsrc.INFO_EXP_VALIDATING_PARAMS.localize());

		/////// First, grab the base directory location, PAR file name,
		/////// metadata only, export all entities, and password.

		String dirPath = (String)commandParameters.get(DIR_PATH);

		String parFileName = (String)commandParameters.get(PAR_FILE_NAME);

		String password = (String)commandParameters.get(PASSWORD);

		String metadata = null;
		// A missing metadataOnly parameter defaults to "true", so only metadata is exported unless
		// the caller explicitly passes another value.
		if ((metadata = (String)commandParameters.get(METADATA_ONLY)) == null)
			metadata = "true";

		String exportAllComps = (String)commandParameters.get(EXPORT_ALL_COMPS);

		/* If the export all library entities is not set, then get the list of entities to export. */

		List urnList = new ArrayList();

		// Boolean.valueOf yields false for null or any text other than "true" (ignoring case), so
		// a missing exportAllComps means only the listed URNs are exported.
		if (! Boolean.valueOf(exportAllComps).booleanValue())
		{
			// When exportAllComps is not true, urnList must be present; a missing parameter makes
			// this array null and the loop below throws a NullPointerException.
			String[] urnListObj = (String[])commandParameters.get(ENTITYREV_URN_LIST);

			for (int i = 0; i < urnListObj.length; i++)
			{
				String urnString = urnListObj[i];
				URN urnValue = null;
				try
				{
					urnValue = URN.fromString(urnString);
					urnList.add(urnValue);
				}
				catch (Exception e)
				{
					// A URN that fails to parse is logged and the command stops before anything is
					// exported.
					s_log.error("executeProvisioningCommand:Could not retreive URN for string:" + urnString, e);
					buffer.append(LINE_SEP + "\t" + JobsRsrc.ERR_EXP_URN.localize(new Object[] { urnString }));
					CommandHelper.writeOutput(manager, buffer.toString());
					return new int[] {4, 23};
				}
			}
		}

    	buffer.append(LINE_SEP + JobsRsrc.INFO_EXP_DONE_VALIDATING_PARAMS.localize());
    	buffer.append(LINE_SEP + "\t Parameters Values:");
    	buffer.append(LINE_SEP + "\t\t Directory Location: " + dirPath);
    	buffer.append(LINE_SEP + "\t\t PAR Filename: " + parFileName);
    	buffer.append(LINE_SEP + "\t\t Metadata: " + metadata);
    	buffer.append(LINE_SEP + "\t\t Export All Library Entities: " + exportAllComps);
    	// The password value is never written to the output; only whether one was given is shown.
    	if (password != null && !"".equals(password))
    		buffer.append(LINE_SEP + "\t\t Password: *****");
    	else
    		buffer.append(LINE_SEP + "\t\t Password: null");

    	/////// Second, make sure the output PAR file does not already exist
    	///////         If it does exist, generate a new name

		File f = new File(dirPath,parFileName);
		// Check if file name exists
		if (f.exists())
		{
			buffer.append(LINE_SEP + "File " + parFileName + " already exists in " + dirPath + " directory.");
			buffer.append(LINE_SEP + "Regenerating new name...");
			// Only the part before the first ".par" is kept; a name without ".par" leaves an empty
			// base, so "data.zip" is renamed to "_1.par".
			int index = parFileName.indexOf(".par");
			String nameWithoutExt = "";
			if (index != -1)
			{
				nameWithoutExt = parFileName.substring(0,index);
			}
			boolean loop = true;
			int j = 1;
			// The counter keeps rising until a free name turns up, e.g. "x.par" becomes "x_1.par",
			// then "x_2.par" if that is taken too.
			while(loop)
			{
				String newName = nameWithoutExt + "_" + j + ".par";
				j++;
				File f2 = new File(dirPath,newName);
				if (!f2.exists())
				{
					parFileName = newName;
					buffer.append(LINE_SEP + "New par file name is " + parFileName);
					loop = false;
				}
			}
		}

		///////  Third, create the temporary directories for
		///////             Provisioning Archive Components
		///////        They are timestamped so there shouldn't be any collision

		boolean loop = true;
		String tempBaseDir = null;
		String swlibBaseDir = null;
		String metaInfDir = null;
		boolean errorCreateDir = false;
		while (loop)
		{
			// The current millisecond time names the work directory; if that name exists the loop
			// retries until the clock gives an unused name.
			long currTime = System.currentTimeMillis();
			f = new File(dirPath, String.valueOf(currTime));
			if (! f.exists())
			{
				loop = false;
				tempBaseDir = f.getPath();
				// The loop flag is cleared before mkdir, so "continue" leaves the loop on failure
				// and the subdirectories are never attempted.
				if (! f.mkdir())
				{
					buffer.append(LINE_SEP + JobsRsrc.ERR_EXP_CREATE_DIR.localize(new Object[] { f.getPath() }));
					errorCreateDir = true;
					continue;
				}
				File swlibDir = new File(f, SWLIB_DIR);
				if (! swlibDir.mkdir())
				{
					buffer.append(LINE_SEP + JobsRsrc.ERR_EXP_CREATE_DIR.localize(new Object[] { swlibDir.getPath() }));
					errorCreateDir = true;
				}
				swlibBaseDir = swlibDir.getPath();
				File metaInf = new File(f, META_INF_DIR);
				if (! metaInf.mkdir())
				{
					buffer.append(LINE_SEP + JobsRsrc.ERR_EXP_CREATE_DIR.localize(new Object[] { metaInf.getPath() }));
					errorCreateDir = true;
				}
				metaInfDir = metaInf.getPath();
			}
		}

		// Any directory creation failure stops the command before export; directories already made
		// are not removed.
		if (errorCreateDir)
		{
			CommandHelper.writeOutput(manager, buffer.toString());
			return new int[] {4, 23};
		}

		///////  Fourth, call the system and export.

    	ComponentManagerFactory COMP_FACTORY = ComponentManagerFactory.getInstance();
        ComponentManager compManager = null;

		try
		{
			compManager = COMP_FACTORY.getComponentManager();
		}
		catch (ComponentException e)
		{
			s_log.error("executeProvisioningCommand:Error while getting ComponentManager to execute export process.", e);
			buffer.append(LINE_SEP + JobsRsrc.ERR_GETCOMPMGRSLP.localize() + LINE_SEP + JobsRsrc.ERR_MESG.localize() + e.getMessage());
			CommandHelper.writeOutput(manager, buffer.toString());
			return new int[] {4, 23};
		}

		try
		{
			// The export writes into the swlib work directory; an empty URN array is passed when
			// exportAllComps is true.
			compManager.exportEntities(swlibBaseDir, password, (URN[])urnList.toArray(new URN[0]), Boolean.valueOf(metadata));
		}
		catch(ComponentException e)
		{
			s_log.error("executeProvisioningCommand:Failed to export entities. URN list: " + urnList, e);
			Throwable cause = e.getCause();

			// The cause's message is preferred over the wrapper's because it usually names the
			// underlying error.
			if (cause != null)
			{
				if (cause.getMessage() != null)
					buffer.append(LINE_SEP + JobsRsrc.ERR_EXPORT.localize() + JobsRsrc.ERR_MESG.localize() + cause.getMessage());
				else
					buffer.append(LINE_SEP + JobsRsrc.ERR_EXPORT.localize());
			}
			else if (e.getMessage() != null)
					buffer.append(LINE_SEP + JobsRsrc.ERR_EXPORT.localize() + JobsRsrc.ERR_MESG.localize() + e.getMessage());
				 else
				 	buffer.append(LINE_SEP + JobsRsrc.ERR_EXPORT.localize());

			CommandHelper.writeOutput(manager, buffer.toString());
			return new int[] {4, 23};
		}

		///////  Fifth, create the "par.xml" file under the META-INF directory

		try
		{
			// The same text serves as both display name and description of the archive.
			String nameDesc = "Exported Par File";
			createPARXML(metaInfDir, nameDesc, nameDesc);
		}
		catch (Exception e)
		{
			s_log.error("executeProvisioningCommand:Error occurred while creating par.xml under " + metaInfDir + " dir.", e);
			buffer.append(LINE_SEP + JobsRsrc.ERR_PAR_FILE_CREATE.localize() + LINE_SEP + JobsRsrc.ERR_MESG.localize()
					+ (e.getCause() != null ? e.getCause().getMessage() : e.getMessage()));
			CommandHelper.writeOutput(manager, buffer.toString());
			return new int[] {4, 23};
		}

		//////  Sixth, zip up the PAR file

		String parFilePath = new File(dirPath, parFileName).getPath();

		try
		{
			// The archive goes to dirPath under the possibly renamed file name, next to the
			// timestamped work directory, not inside it.
			zipPAR(parFilePath, tempBaseDir);
		}
		catch (IOException e)
		{
			s_log.error("executeProvisioningCommand:Error occurred while zipping files under " + tempBaseDir + " dir. Could not create " + parFilePath + " par file.", e);
			buffer.append(LINE_SEP + JobsRsrc.ERR_ZIP_PAR_FILES.localize(new Object[] { tempBaseDir }) + LINE_SEP + JobsRsrc.ERR_MESG.localize()
					+ (e.getCause() != null ? e.getCause().getMessage() : e.getMessage()));
			CommandHelper.writeOutput(manager, buffer.toString());
			return new int[] {4, 23};
		}

		//////  Seventh, remove all temp directories

		try
		{
			// A cleanup failure is only reported; the command still succeeds because the PAR file
			// already exists.
			cleanup(new File(tempBaseDir));
		}
		catch (IOException e)
		{
			s_log.error("executeProvisioningCommand:Error occurred while removing unnecessary files under " + tempBaseDir + " directory during Software Library Export process.", e);
			buffer.append(LINE_SEP + JobsRsrc.ERR_EXP_CLEAN.localize(new Object[] { tempBaseDir }));
		}

		/////// Finally, done with the command

		buffer.append(LINE_SEP + JobsRsrc.INFO_EXP_FINISHED.localize(new Object[] { dirPath + File.separator + parFileName }));
		CommandHelper.writeOutput(manager, buffer.toString());
		// {5, 0} is the success result; every failure path above returns {4, 23}.
		return new int[] {5, 0};
    }

    /**
     * Utility method to recursively delete everything under a directory,
     *   starting with the leaves.
     *
     * @param	f - the File from which to start the recursive delete.
     */
    private void cleanup(File f) throws IOException
    {
    	//////  Get the contents of directory f and recursively delete.

    	if (f.isDirectory())
    	{
    		// listFiles returns null on an I/O error, which is tolerated here so the delete below
    		// is still tried.
    		File[] files = f.listFiles();
    		if (files != null)
    		{
    			for (int i = 0; i < files.length; i++)
    			{
    				cleanup(files[i]);
    			}
    		}
    	}

    	//////  Delete each leaf in the tree.

    	f.delete();
    }

    /**
     * Method to zip up everything under the (temp) PAR directory excluding the PAR directory itself.
     *
     * @param	par - the path of the PAR to be created.
     * @param	tempBaseDir - the base directory under which everything in the PAR exists
     */
    private void zipPAR(String par, String tempBaseDir) throws IOException
    {
    	// Only META-INF and swlib are collected, so entry names are relative to the work
    	// directory, e.g. "swlib/x.xml", with no timestamp prefix.
    	List files = new ArrayList();
    	File f = new File(tempBaseDir);
    	addFile(files, META_INF_DIR, f);
    	addFile(files, SWLIB_DIR, f);
    	zipFiles(files, par, new File(tempBaseDir));
    }

    private void addFile(List files, String dirOrFile, File baseDir)
    {
    	File f = new File(baseDir, dirOrFile);
    	if (f.isDirectory())
    	{
    		// Called only on a directory, but listFiles can still return null on an I/O error,
    		// which would throw here.
    		File[] fileList = f.listFiles();
    		for (int i = 0; i < fileList.length; i++)
    		{
    			// The path grows relative to baseDir so that each collected name doubles as the
    			// ZIP entry name.
    			addFile(files, dirOrFile + "/" + fileList[i].getName(), baseDir);
    		}
    	}
    	else
    	{
    		files.add(dirOrFile);
    	}
    }

    /**
	 * Create ZIP file from given list of files.
	 *
	 * @param    files: list of files to be zipped.
	 * @param    zipFileName: name of zip file.
	 * @param 	 tempBaseDir: directory containing files to be zipped with a zipped file name representing the file name without tempBaseDir
	 */
	private void zipFiles(List files, String zipFileName, File tempBaseDir) throws IOException
	{
		final int BUFFER = 1024;
		byte[] buf = new byte[BUFFER];
		int len = 0;
		FileInputStream in = null;
		ZipOutputStream out = null;

		try
		{
			out = new ZipOutputStream(new FileOutputStream(zipFileName));

			for (int i = 0; i < files.size(); i++)
			{
				String f = (String)files.get(i);
				in = new FileInputStream(new File(tempBaseDir, f));
				// Entry names use forward slashes, following the ZIP convention.
				out.putNextEntry(new ZipEntry(f));
				while ((len = in.read(buf)) > 0)
				{
					out.write(buf, 0, len);
				}
				out.closeEntry();
				in.close();
			}
			// The ZIP stream is closed here on success; on an exception it is closed in finally
			// along with the current input stream.
			out.close();
		}
		catch (IOException ioe)
		{
			throw ioe;
		}
		finally
		{
			try
			{
				if (in != null)
					in.close();
			}
			finally
			{
				if (out != null)
					out.close();
			}
		}
	}

    /**
     * This method will be used to create "META-INF/par.xml"
     * under the working directory.
     *
     * @param metaInfDir - the "META-INF" directory.
     * @param name - the name of the PAR file.
     * @param desc - the description of the PAR file.
     */
    private void createPARXML(String metaInfDir, String name, String desc)
        throws IOException, JAXBException
    {
    	ObjectFactory objFactory = new ObjectFactory();
        File xmlFile = new File(metaInfDir, PAR_XML);
        Par p = objFactory.createPar();

        p.setDisplayName(name);
        p.setDescription(desc);

        // A freshly created Par may have no modules element, so one is created before entries are
        // added.
        ParType.ModulesType mt = p.getModules();
        if (mt == null)
        {
        	mt = objFactory.createParTypeModulesType();
        	p.setModules(mt);
        }
        List modules = mt.getSqlOrSwlibOrDlf();

        /* Software Library information */
        ParType.ModulesType.Swlib swlib = objFactory.createParTypeModulesTypeSwlib();
        swlib.setName(SWLIB_DIR);
        swlib.setDisplayName("Software library entities");

        // Adds sw lib metadata
        modules.add(swlib);

        FileOutputStream out = null;

        try
        {
			new File(metaInfDir);

			// If par.xml already exists, the method returns without error and keeps the existing
			// file.
			if (! xmlFile.createNewFile())
			{
				System.out.println("File " + META_INF_DIR + "/" + PAR_XML + " already exists");
				return;
			}

		    out = new FileOutputStream(xmlFile);

		    // The class loader of this class is passed so the JAXB classes in CONTEXT_PATH resolve
		    // even when the thread context loader cannot see them.
		    Marshaller m = JAXBContext.newInstance(CONTEXT_PATH,
		            getClass().getClassLoader()).createMarshaller();

		    m.marshal(p, out);
        }
        catch (JAXBException jaxbe)
        {
            System.out.println("Cannot create provisioning archive XML file");
            throw jaxbe;
        }
        catch (IOException ioe)
        {
        	System.out.println("Cannot create provisioning archive XML file");
        	throw ioe;
        }
        finally
        {
        	if (out != null)
        		out.close();
        }
    }
}
