/*
 * Unpacks a PAR archive into a "work" directory beside it and loads the software library entities
 * described in its swlib/swlib.xml. executeSwlibCommand reads the parameters and echoes them into
 * an output buffer with the password masked. It then calls unzip and hands the extracted XML to
 * MetadataManagerInternal.importXml with the force flag. On every exit path the buffer is written
 * to the command manager in a finally block, so failure returns still publish their messages.
 */
package oracle.sysman.emgc.provision.jobs.commands;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.LongRunningCommand;
import oracle.sysman.emSDK.swlib.context.ProvisionContext;
import oracle.sysman.emdrep.jobs.commands.CommandHelper;
import oracle.sysman.swlib.impl.component.metadata.MetadataManagerInternal;
import oracle.sysman.swlib.jobs.commands.AbstractSwlibCommand;

import org.apache.log4j.Category;

/**
 * Import entities from a Provisioning Archive (PAR) file.
 *
 */
public class SwlibImportEntities extends AbstractSwlibCommand implements LongRunningCommand
{
	/** Platform-specific line separator. */
	private static final String LINE_SEP = System.getProperty("line.separator");
	
	/** The command parameter for the name of the PAR file */
	private static final String PAR_FILE = "parFile";

	/** The command parameter for the overwrite on the import option */
	private static final String FORCE = "force";
	
	/** The command parameter for password */
	private static final String PASSWORD = "password";
	
	/** The <code>Category</code> written to by this task */
    protected static final Category s_log =
        Category.getInstance(SwlibImportEntities.class.getName());

    /**
     * {@inheritDoc}
     */
    protected final int[] executeSwlibCommand(
    				final String commandName,
    				final HashMap commandParameters,
    				final CommandManager manager,
    				final ProvisionContext context)
    {
    	StringBuffer buffer = new StringBuffer();
    	
    	try
    	{
    	
	    	buffer.append(LINE_SEP + JobsRsrc.INFO_STARTING_IMPORT.localize());
			buffer.append(LINE_SEP + JobsRsrc.INFO_EXP_VALIDATING_PARAMS.localize());
	
			/////// First, grab the .par file name, password and overwrite flag.
	
			String parFile = (String)commandParameters.get(PAR_FILE);
	
			String password = (String)commandParameters.get(PASSWORD);
			
			// A missing force parameter defaults to "true". Boolean.parseBoolean later treats any
			// value other than a case-insensitive "true" as false, so "yes" means no overwrite.
			String force = null;
			if ((force = (String)commandParameters.get(FORCE)) == null)
				force = "true";
	
	    	buffer.append(LINE_SEP + JobsRsrc.INFO_EXP_DONE_VALIDATING_PARAMS.localize());
	    	buffer.append(LINE_SEP + "\t Parameter Values:");
	    	buffer.append(LINE_SEP + "\t\t par file: " + parFile);
	    	buffer.append(LINE_SEP + "\t\t force: " + force);
	    	// An empty password string counts as present here and is shown masked.
	    	if (password == null)
	    		buffer.append(LINE_SEP + "\t\t password: null");
	    	else
	    		buffer.append(LINE_SEP + "\t\t password: *****");
			
	    	File parFileFile = new File(parFile);
	    	
	    	if (parFileFile != null)
	    	{
	    		// Resolving to an absolute path first gives a bare name such as "a.par" the
	    		// current directory as its parent. Only a root path has no parent, and then
	    		// nothing is extracted or imported.
	    		File parentFile = parFileFile.getAbsoluteFile().getParentFile();
	    		
	    		if (parentFile != null)
	    		{
		    		// The work directory is "work" beside the PAR file; a bare file name is
		    		// resolved against the current directory.
		    		String parFilePathString = parentFile.getPath() + File.separator + "work";
		    		File workDir = new File(parFilePathString);
		    		if (workDir != null)
		    		{
		    			try
		    			{
		    				/* 1) unzip .par file to a work directory. */
		    				unzip(parFileFile, workDir, false);
		    				buffer.append("Successfully extracted from PAR file " + parFilePathString);
		    			}
		    			catch (IOException e)
		    			{
		    				s_log.error("Error during extracting from PAR file : " + e.getMessage(), e);
		    				buffer.append("Error during extracting from PAR file : " + e.getMessage());
		    				// Extraction errors, including an entry rejected by unzip's
		    				// containment check, end the command with {4, 21} before any import.
		    				// The finally block still writes the buffer.
		    				return new int[] {4, 21};
		    			}
		    			try
		    			{
		    				/* 2) import the entities described in swlib.xml into the Software Library. */
		    				MetadataManagerInternal mmi = new MetadataManagerInternal();
		    				// The XML path is built from the same work directory string, so it
		    				// points at the extracted swlib/swlib.xml entry; for /tmp/x.par it is
		    				// /tmp/work/swlib/swlib.xml.
		    				mmi.importXml(parFilePathString + File.separator + "swlib" + File.separator + "swlib.xml", null, Boolean.parseBoolean(force));
		    				buffer.append("Successfully extracted from PAR file " + parFilePathString);
		    			}
		    			catch (Exception e)
		    			{
		    				s_log.error("Error during importing Software Library entities from PAR file : " + e.getMessage(), e);
		    				buffer.append("Error during importing Software Library entities from PAR file : " + e.getMessage());
		    				return new int[] {4, 21};
		    			}
		    		}
	    		}
	    	}
		
	    	buffer.append(LINE_SEP + JobsRsrc.INFO_IMP_FINISHED.localize());
    	}
    	finally
    	{
	        CommandHelper.writeOutput(manager, buffer.toString());
    	}
                
        // Reached when no step returned early, including the case where no parent directory was
        // found.
        return new int[] {5, 0};
    }
    
    /**
     * Extracts every entry of zip under toDir, creating parent directories as needed and
     * overwriting files of the same name; verbose prints each entry name to standard output. It
     * throws IOException on the first entry that resolves outside toDir, and entries already
     * written stay on disk.
     */
    public static void unzip(File zip, File toDir, boolean verbose) throws IOException 
    {
    
        ZipFile zf = new ZipFile(zip);
        try
        {
        // The canonical form resolves ".." and symbolic links, so the root and each entry's
        // destination can be compared as plain strings.
        String rootPath = toDir.getCanonicalPath();
        Enumeration theEnum = zf.entries();
        while (theEnum.hasMoreElements()) 
        {
            ZipEntry ze = (ZipEntry) theEnum.nextElement();
            if (verbose) {
                System.out.println("Extracting " + ze.getName());
            }
            // Reject entries that would be written outside the target directory
            String destPath = new File(toDir, ze.getName()).getCanonicalPath();
            // Appending the separator stops a sibling such as /a/work2 from passing as inside
            // /a/work. An entry "../x" under /a/work resolves to /a/x and is rejected.
            if (!destPath.equals(rootPath) && !destPath.startsWith(rootPath + File.separator))
            {
                throw new IOException("Entry outside target directory: " + ze.getName());
            }
            // Directory entries only create their directory. File entries create their own missing
            // parents, so archives without directory entries still extract.
            if (ze.isDirectory()) 
            {
                new File(toDir, ze.getName()).mkdirs();
                continue;
            }
	    File destParent = new File(toDir, ze.getName()).getParentFile();
	    destParent.mkdirs();
            InputStream in = zf.getInputStream(ze);
            OutputStream out = null;
            try
            {
            out = new FileOutputStream(new File(toDir, ze.getName()));
            byte[] b = new byte[1024];
            int i;
            while ((i = in.read(b)) > 0) 
            {
                out.write(b, 0, i);
            }
            }
            finally
            {
                // The nested finally blocks close the output stream even when closing the entry's
                // input stream throws.
                try
                {
                    in.close();
                }
                finally
                {
                    if (out != null)
                        out.close();
                }
            }
        }
        }
        finally
        {
            // Closing the ZipFile here releases it whether extraction finished or stopped on an
            // exception.
            zf.close();
        }
    }
    
}
