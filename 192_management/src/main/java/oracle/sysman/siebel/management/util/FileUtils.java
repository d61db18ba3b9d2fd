package oracle.sysman.siebel.management.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import oracle.sysman.emSDK.agent.logging.Logger;
import oracle.sysman.emSDK.agent.logging.LoggerFactory;

public class FileUtils {

	private static Logger m_log = LoggerFactory.getLogger(FileUtils.class);

	public static void copyTo(String source, String destination)
			throws IOException {

		// Copies in 1024-byte chunks. An existing destination file is overwritten.
		byte[] buffer = new byte[1024];

		// Both streams are closed when the copy ends, also when it fails.
		try (InputStream in = new FileInputStream(source);
				OutputStream out = new FileOutputStream(destination)) {
			int len;

			while ((len = in.read(buffer)) > 0)
				out.write(buffer, 0, len);
		}
	}

	/**
	 * Method To Find the File in Sub Directories
	 * 
	 * @param startDirName
	 *            String - directory where the search starts
	 * @param fileName
	 *            String - name of the file to be searched for
	 * @return String - the directory where the file is found, or null if it
	 *         is not found.
	 */
	public static String getFileLocation(String startDirName, String fileName)
			throws Exception {
		m_log.debug("Get file location called startDirName:" + startDirName
				+ " fileName: " + fileName);

		String result = null;
		String loc = null;
		File startDir = null;
		File tmpDir = new File(startDirName);
		String dirCanonicalName = getCanonical(tmpDir);
		// A direct hit returns startDirName exactly as passed, not canonicalized. This check uses
		// File.exists with the exact name, while the walk below matches names case-insensitively.
		String currentLoc = getCurrentLocation(startDirName, fileName);
		if (currentLoc != null) {
			m_log.debug("File " + fileName + " found in current location "
					+ currentLoc);
			return currentLoc;
		}
		// A missing start directory returns null rather than throwing.
		if (!tmpDir.exists()) {
			m_log.error("File dose not exist " + tmpDir.getPath());
			return result;
		}
		startDir = new File(dirCanonicalName);
		try {
			// make sure the directory exists and is readabale.
			validateDirectory(startDir);
			File[] filesAndDirs = startDir.listFiles();
			File file = null;
			// Every file in a directory is checked before any subdirectory, so a file directly in
			// a directory wins over one deeper down.
			for (int i = 0; i < filesAndDirs.length; i++) {
				file = filesAndDirs[i];
				// if this is the file the location of this file
				// is the startDirName. This is the terminating condition for
				// the recursion.
				if (file.isFile() && file.getName().equalsIgnoreCase(fileName)) {
					result = getCanonical(startDir);
					return result;
				}
			}

			for (int i = 0; i < filesAndDirs.length; i++) {
				file = filesAndDirs[i];
				if (file.isDirectory()) {
					m_log.debug("Going inside Directory"
							+ file.getCanonicalFile().getName());
					// If directory is no symlink , then only search inside.
					if (file.getAbsolutePath().equals(getCanonical(file))) {
						loc = getFileLocation(getCanonical(file), fileName);
						// The walk stops at the first subdirectory that yields a match, and later
						// siblings are not searched. Sibling order follows listFiles.
						if (null != loc)
							break;
					} else {
						m_log.error("Skipping dir because Symlink Found  "
								+ getCanonical(file) + "-->"
								+ file.getAbsolutePath());
					}

				}
			} // end for
			result = loc;
		} catch (Exception ex) {
			// Any error in the walk, including an unreadable directory, is logged, and this level
			// then returns null instead of throwing.
			m_log.error("Error in getFileLocation", ex);
		}
		return result;
	}

	/**
	 * gets the canonical path for <code>dir</code>.
	 * 
	 * @param dir
	 *            a directory whose canonical name is wanted.
	 * @return the canonical path of <code>dir</code>.
	 * @throws Exception
	 *             if the canonical path cannot be obtained.
	 */
	private static String getCanonical(File dir) throws Exception {
		// this method should be used wherever directory name
		// canonicalization is required.
		String canonicalName = null;

		try {
			canonicalName = dir.getCanonicalPath();
		} catch (java.io.IOException e) {
			throw new Exception("Cannot get canonical name for directory ["
					+ dir.getPath() + "]: " + e.getMessage());
		}

		return canonicalName;
	}

	/**
	 * validates the directory specified by <code>dir</code>. Directory
	 * validation is achieved by ensuring that it exists, is a directory and is
	 * readable.
	 * 
	 * @param dir
	 *            specifies a directory to validate.
	 * @throws java.lang.Exception
	 *             if <code>dir</code> is not valid.
	 */

	private static void validateDirectory(File dir) throws Exception {
		if (!dir.exists()) {
			throw new Exception("Directory [" + dir.getPath()
					+ "] does not exist.");
		} else if (!dir.isDirectory()) {
			throw new Exception("[" + dir.getPath() + "] is not a directory.");
		} else if (!dir.canRead()) {
			throw new Exception("Directory [" + dir.getPath()
					+ "] cannot be read.");
		}
	}

	/**
	 * Method to get the directory containing a utility when we are passed
	 * only the installdir.
	 * 
	 * @param installdir
	 * @param utility
	 * @return String - Bin directory.
	 */
	public static String getBinDirectory(String installdir, String utility)
			throws Exception {
		String binDir = null;
		// Check whether the OS is window or not
		if (Environment.getOSName().equals(Environment.WINDOWS)) {
			binDir = getFileLocation(installdir, utility + ".exe");
		} else {
			binDir = getFileLocation(installdir, utility);
		}
		return binDir;
	}

	/**
	 * Helper method to return the current location of file.
	 * 
	 * @param startDirName
	 * @param fileName
	 * @return String currentLocation
	 */
	private static String getCurrentLocation(String startDirName,
			String fileName) {
		String fileLoc = null;
		String loc = null;
		// A name already ending in either separator gets no second one.
		if (startDirName.endsWith("\\") || startDirName.endsWith("/")) {
			loc = startDirName + fileName;
		} else {
			loc = startDirName + File.separator + fileName;
		}
		
		if (new File(loc).exists()) {
			fileLoc = startDirName;
		}
		return fileLoc;
	}

}
