package oracle.sysman.fmw.provisioning.prereq.util;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;

public class JarLoader {

	/**
	 * Takes list of jars and adds them to SystemClassLoader
	 * <p>
	 * And attempts to properly load given set of java classes.
	 * </p>
	 * 
	 * @param jarList
	 *            Full path to jars to be loaded.
	 * @param javaClassesToBeChecked
	 *            Java classes to be checked for loading in the SystemClassloader.
	 * @return Returns boolean. if the given java classes could be loaded then it
	 *         returns "true" else "false"
	 * @throws ClassNotFoundException
	 *             A Java class to be checked was not found.
	 * @throws NoSuchMethodException
	 * @throws IllegalAccessException
	 * @throws InvocationTargetException
	 * @throws MalformedURLException
	 */
	public static boolean checkAndAddJarsToSystemClassLoader(String[] jarList, String[] javaClassesToBeChecked)
			throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException,
			MalformedURLException

	{
		// Validate the jar list to be :null && !=0.
		if (jarList == null || jarList.length == 0) {
			return false;
		}

		boolean isJarAlreadyLoaded = false;
		boolean status = false;

		// Add given jars to SystemClassLoader
		status = addJarsToSystemClassLoader(jarList);

		// Check for the java classe in Systemclassloader
		if (status) {
			if ((javaClassesToBeChecked != null) && (javaClassesToBeChecked.length != 0)) {
				// Classes are looked up through the system loader, the same one the jars were just
				// added to.
				isJarAlreadyLoaded = isJarAvailabeInClassLoader(ClassLoader.getSystemClassLoader(),
						javaClassesToBeChecked);
			}
		}

		// A null or empty class list yields false even when the jars were added.
		return isJarAlreadyLoaded;
	}

	// Attempts to load given list of jars to SystemClassLoader
	private static boolean addJarsToSystemClassLoader(String jarList[]) throws NoSuchMethodException,
			IllegalAccessException, InvocationTargetException, MalformedURLException

	{
		boolean status = false;

		// Validate the jar list to be :null && !=0.
		if (jarList == null || jarList.length == 0) {
			return false;
		}

		// Make URLClassLoader.addURL accessible
		Class<?> systemClazz = URLClassLoader.class;
		// addURL is protected on URLClassLoader, so it is fetched reflectively and made accessible
		// before the loop.
		Method method = systemClazz.getDeclaredMethod("addURL", new Class[] { URL.class });
		method.setAccessible(true);

		// Load all the jars from the given list
		for (int i = 0; i < jarList.length; i++) {
			System.out.println("Loading Jar: " + jarList[i]);
			// Each path is turned into a file URL whether or not the file exists; a missing jar is
			// not detected here.
			URL url = new File(jarList[i]).toURI().toURL();
			// The cast-free invoke only works while the system loader is a URLClassLoader;
			// otherwise invoke throws IllegalArgumentException, which is not declared here.
			method.invoke(ClassLoader.getSystemClassLoader(), new Object[] { url });
		}

		// Reached only if every jar was added; any failure throws out of the loop after the
		// earlier jars are already added.
		status = true;
		System.out.println("Jars loaded");

		return status;
	}

	/**
	 * Adds given full path of jar to SystemClassloader.
	 * 
	 * @param jarFile
	 *            Full path of the jar to be laoded.
	 * @return Returns "true" for success.
	 * 
	 * @throws NoSuchMethodException
	 * @throws IllegalAccessException
	 * @throws InvocationTargetException
	 * @throws MalformedURLException
	 */
	public static boolean addJarsToSystemClassLoader(String jarFile) throws NoSuchMethodException,
			IllegalAccessException, InvocationTargetException, MalformedURLException

	{
		// Wraps the single path so the array version's checks and messages apply.
		String jarList[] = { jarFile };
		return addJarsToSystemClassLoader(jarList);
	}

	// Checks the given Java class in given loader
	private static boolean isJarAvailabeInClassLoader(ClassLoader classLoader, String[] javaClassesToBeChecked)
			throws ClassNotFoundException {
		// Validate the parameters
		if ((classLoader == null) || (javaClassesToBeChecked == null || javaClassesToBeChecked.length == 0)) {
			return false;
		}

		boolean isJarAlreadyLoaded = true;

		for (int i = 0; i < javaClassesToBeChecked.length; i++) {
			// A missing class throws ClassNotFoundException out of this method, so false is never
			// returned for a missing class; the result is true whenever at least one name is
			// given.
			classLoader.loadClass(javaClassesToBeChecked[i]);
		}

		return isJarAlreadyLoaded;
	}
}
