package oracle.sysman.siebel.management.util;

import java.io.File;
import java.io.IOException;

/**
 * The Environment.java is a static class that is used for resolving the
 * location of the directories used by the application and for
 * determining the OS. 
 * 
 */
public class Environment {

	public final static String WINDOWS = "w32";

	public final static String SOLARIS = "sol";

	public final static String HPUX = "hpux";

	public final static String AIX = "aix";

	public final static String THREAD_POOL = "threadpool";

	public final static String THREAD_POOL_MIN = "min";

	public final static String THREAD_POOL_MAX = "max";

	public final static String THREAD_POOL_KEEP_ALIVE = "keepalive";

	public final static String THREAD_POOL_QUEUED = "queuesize";

	/**
	 * the name of the property that tells where the root directory is located.
	 * If this property is set it is simply checked that it corresponds to an
	 * existing directory. An exception is thrown if it isn't.
	 */
	public static final String PROPERTY_ROOT_DIR = "com.siebel.management.rootDir";

	private final static String s_configDir = "config";

	private final static String s_logDir = "log";

	private final static String s_securityDir = "security";

	private final static String s_prefDir = "pref";

	private final static String s_uploadDir = "upload";

	private static String m_rootDir;

	private static String m_OS;

	// static initializer, tries to determine which OS we are
	// running on.
	static {

		// The first match wins. Any name not matched gives "unknown", which isWindows treats as
		// Unix.
		String os = System.getProperty("os.name").toLowerCase();

		if (os.regionMatches(true, 0, "win", 0, 3))
			m_OS = WINDOWS;
		else {
			if (os.indexOf("solaris") != -1 || os.indexOf("sunos") != -1)
				m_OS = SOLARIS;
			else {
				if (os.indexOf("hp-ux") != -1)
					m_OS = HPUX;
				else {
					if (os.indexOf("aix") != -1)
						m_OS = AIX;
					else
						m_OS = "unknown";
				}
			}
		}

		// Without the property, the working directory is used as it is, neither checked nor made
		// canonical. With the property set, the directory must exist.
		String rootDir = System.getProperty(PROPERTY_ROOT_DIR);
		if (rootDir == null || rootDir.length() == 0) {
			rootDir = System.getProperty("user.dir");
			if (rootDir == null) {
				throw new NullPointerException("user.dir property is null");
			}
		} else {
			File temp = new File(rootDir);
			if (temp.exists() && temp.isDirectory()) {
				try {
					rootDir = temp.getCanonicalPath();
				} catch (IOException e) {
					// Any exception in this static block makes class loading fail. Every later use
					// of Environment then fails too.
					throw new RuntimeException(e);
				}
			} else
				throw new RuntimeException(PROPERTY_ROOT_DIR + "=" + rootDir
						+ " this directory does not exist or is not a directory");
		}

		// make sure rootDir ends with File.separator
		char ch = rootDir.charAt(rootDir.length() - 1);
		// Both separators are accepted, so a path already ending in either one gets no second one.
		// For example, "/opt/app" becomes "/opt/app/", and getLogDirectory then returns
		// "/opt/app/log".
		if (ch != '\\' && ch != '/')
			rootDir += File.separator;

		m_rootDir = rootDir;

	}

	/**
	 * get the configuration directory
	 * 
	 * @return the configuration directory
	 */
	public static String getConfigDirectory() {
		return m_rootDir + s_configDir;
	}

	/**
	 * get the log directory
	 * 
	 * @return the log directory
	 */
	public static String getLogDirectory() {
		return m_rootDir + s_logDir;
	}

	/**
	 * get the security directory
	 * 
	 * @return the security directory
	 */
	public static String getSecurityDirectory() {
		return m_rootDir + s_securityDir;
	}

	/**
	 * get the preferences directory
	 * 
	 * @return the preferences directory
	 */
	public static String getPreferencesDirectory() {
		return m_rootDir + s_prefDir;
	}

	/**
	 * get the upload directory
	 * 
	 * @return the upload directory
	 */
	public static String getUploadDirectory() {
		return m_rootDir + s_uploadDir;
	}

	/**
	 * loads the native library. If it fails to load the native library, this
	 * will bubble up a UnsatisifedLinkError to the caller. The library is
	 * searched for on the path given by the JVM property java.library.path.
	 * 
	 * @param libname
	 *            the name of the library
	 * 
	 * @exception UnsatisifedLinkError
	 *  
	 */
	public static void loadLibrary(String libname) {
		System.out
				.println("Environment.loadLibrary(): loading " + libname
						+ "\nwith path="
						+ System.getProperty("java.library.path"));
		System.loadLibrary(libname); // real work done here
		System.out.println("Environment.loadLibrary(): load complete for "
				+ libname);
	}

	/**
	 * get the OS Name- there are constants to define the various supported
	 * OSes. WINDOWS for Windows, SOLARIS for Solaris, HPUX for HPUX, AIX for
	 * AIX
	 * 
	 * For an unsupported OS, this will return "unknown"
	 * 
	 * @return the OS Name
	 *  
	 */
	public static String getOSName() {
		return m_OS;
	}

	/**
	 * is the current OS Windows?
	 * 
	 * @return true
	 *            if this is Windows
	 * @return false
	 *            if this is Unix
	 * 
	 */
	public static boolean isWindows() {
		return getOSName().equalsIgnoreCase(WINDOWS);
	}

	/**
	 * is this Unix (non Windows)
	 * 
	 * @return true
	 *            if this is not Windows.
	 * 
	 */
	public static boolean isUnix() {
		return !isWindows();
	}

	public static String getMachineName() {
		try {
			// An unresolvable local host name gives "localhost" instead of an exception.
			return java.net.InetAddress.getLocalHost().getHostName();
		} catch (java.net.UnknownHostException e) {
			return "localhost";
		}
	}

	private static java.util.Timer m_timer = null;

	/**
	 * can be used on demand to get the environment wide shareable singleton
	 * Timer instance.
	 * 
	 * @return a daemon java.util.Timer instance
	 */
	public static synchronized java.util.Timer getTimer() {
		// Created lazily under the class lock, so all callers share one Timer. Its daemon thread
		// does not keep the JVM alive.
		if (m_timer == null)
			m_timer = new java.util.Timer(true);
		return m_timer;
	}

	private static RipeQueue m_ripeQ = null;

	/**
	 * @return a shared System wide ripeQueue that is used for various on demand
	 *         tasks.
	 */
	public static synchronized RipeQueue getRipeQueue() {
		// Created and started only on the first request, under the class lock, so the queue is
		// started once.
		if (m_ripeQ == null) {
			m_ripeQ = new RipeQueue();
			m_ripeQ.start(0);
		}
		return m_ripeQ;
	}
}
