package oracle.sysman.fmw.provisioning.prereq.impl;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Locale;

/**
 * 
 * This is the implementation of Java File Filter.
 * This shall be used while gathering the list of jars to load for the prereq Checks
 * 
 *   
 */

public class JarFileNameFilter implements FilenameFilter {

  public boolean accept(File dir, String name) {
    // Directories are rejected even when their name ends in ".jar"; the suffix test ignores case,
    // so "A.JAR" is accepted.
    if (new File(dir, name).isDirectory()) {
      return false;
    }
    return name.toLowerCase(Locale.ENGLISH).endsWith(".jar");
  }
}
