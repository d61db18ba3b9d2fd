/*
 * Keeps one zip per bundled dependency up to date under the remote cache zip location, and records
 * a digest of each dependency's file listing. init walks the Dependency constants, lists each
 * one's directory under the EMD root, digests that listing, and compares the result with the
 * digest stored in the name of a marker entry inside the existing zip. The zip is rebuilt only
 * when it is missing or its marker differs. The singleton holds the digests in a map that callers
 * read through getCurrentDependencyDigests once init has run.
 */
package oracle.sysman.gcagent.util.remote;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import oracle.sysman.gcagent.common.DirectoryUtils;
import oracle.sysman.gcagent.common.FileStats;
import oracle.sysman.gcagent.common.FileUtils;
import oracle.sysman.gcagent.util.config.SystemProperties;
import oracle.sysman.gcagent.util.logging.Logger;
import oracle.sysman.gcagent.util.logging.LoggingManager;

public class RemoteDependencyManager {
  private static final Logger logger = LoggingManager.getLogger(RemoteDependencyManager.class);
  
  /**
   * Each constant pairs a name, used in zip and marker names, with a directory offset under the
   * EMD root and executable paths relative to that directory.
   */
  public static enum Dependency {
    PERL("perl", "perl", new String[]{FileUtils.connect("bin", "perl")}), 
    JDK("jdk", FileUtils.connect("oracle_common", "jdk"), new String[]{FileUtils.connect("bin", "java"),
        FileUtils.connect("jre", "bin", "java")}),
    INSTANTCLIENT("instantclient", "instantclient", new String[0]);
    
    private final String name;
    private final String offsetDir;
    private final String[] executables;
    
    private Dependency(String name, String offsetDir, String[] executables) {
      this.name = name;
      this.offsetDir = offsetDir;
      this.executables = executables;
    }

    public String getName() {
      return name;
    }
    
    public String getOffsetDir() {
      return offsetDir;
    }

    public String[] getExecutables() {
      return executables;
    }
    
    /**
     * INSTANTCLIENT has an empty executables array, so it returns false, while PERL and JDK return
     * true.
     */
    public boolean hasPermissionDirective() {
      return executables != null && executables.length > 0;
    }
    
    /**
     * Linear scan for an exact name match; an unknown name or null yields null.
     */
    public static Dependency forName(String name) {
      for (Dependency dep : Dependency.values()) {
        if (dep.getName().equals(name)) {
          return dep;
        }
      }
      return null;
    }
    
    public static Set<String> allNames() {
      Set<String> names = new HashSet<String>();
      for (Dependency dep : Dependency.values()) {
        names.add(dep.getName());
      }
      return names;
    }
  }
  /**
   * Keyed by dependency name and filled by readyDependencyZips. A dependency whose check threw has
   * no entry.
   */
  private Map<String, String> dependencyDigests = new HashMap<String, String>();
  
  private static final RemoteDependencyManager instance = new RemoteDependencyManager();
  public static RemoteDependencyManager getInstance() {
    return instance;
  }
  
  public void init() {
    readyDependencyZips();
  }
  
  private void readyDependencyZips() {
    for (Dependency dep : Dependency.values()) {
      try {
        if (logger.isDebugEnabled()) {
          logger.debug(String.format("Check if dependency zip for %s is up to date", dep.getName()));
        }
        RemoteCacheSourceListing depListing = getDepListing(dep);
        String listingDigest = RemoteCacheUpdater.digestDirectives(depListing.get());
        String zipFileName = RemoteCacheUtils.getDepZipFileName(dep.getName());

        String existingDigest = getExistingDepDigest(dep, zipFileName);
        // A null digest covers both a missing zip and a zip without a marker entry, so either case
        // forces a rebuild.
        if (existingDigest == null || !existingDigest.equals(listingDigest)) {
          createNewDependencyZip(dep, zipFileName, depListing.get(), listingDigest);
        }

        // Stored whether or not the zip was rebuilt, because the listing digest is also what the
        // current zip holds.
        dependencyDigests.put(dep.getName(), listingDigest);
      } catch (Exception e) {
        logger.warn("Exception in creating new dependency zip for " + dep.getName(), e);
      }
    }
  }
  
  /**
   * Returns the live map itself, so later changes show through to callers.
   */
  final public Map<String, String> getCurrentDependencyDigests() {
    return dependencyDigests;
  }

  private RemoteCacheSourceListing getDepListing(Dependency dep) throws RemoteCacheListingException {
    RemoteCacheSourceListing listing = new RemoteCacheSourceListing();
    final String[] executables = dep.getExecutables();
    String emdRoot = SystemProperties.getEmdRoot();
    // executables are skipped here and added below with mode 755
    listing.addDirectoryContentNoParent(new File(FileUtils.connect(emdRoot, dep.getOffsetDir())),
        new DirectoryUtils.ListingFileFilter() {
          @Override
          public boolean canInclude(File f) {
            // Suffix match on the whole path. For PERL, any file whose path ends with the bin/perl
            // offset is left out here and re-added below.
            for (int iter = 0; iter < executables.length; ++iter) {
              if (f.getPath().endsWith(executables[iter])) {
                return false;
              }
            }
            return true;
          }
        });
    for (int iter = 0; iter < executables.length; ++iter) {
      File execFile = new File(FileUtils.connect(emdRoot, dep.getOffsetDir(), executables[iter]));
      // For a missing executable, File gives zero for both the modification time and the length,
      // so the entry is still added.
      FileStats execFileStats = new FileStats(
        executables[iter], execFile.getAbsolutePath(), false, execFile.lastModified(), execFile.length(), "755", "");
      listing.addListingEntry(execFileStats);
    }
    return listing;
  }
  
  private static String getDigestPrefix(Dependency dep) {
    // For example, JDK with digest abc gives the marker entry name digest_jdk_abc.
    return "digest_" + dep.getName() + "_";
  }

  private String getExistingDepDigest(Dependency dep, String zipFileName) throws IOException {
    String digest = null;

    File zipf = new File(RemoteCacheUtils.getZipLocation(), zipFileName);
    if (!zipf.exists()) {
      return null;
    }
    
    ZipFile zf = new ZipFile(zipf);
    String pfx = getDigestPrefix(dep);
    Enumeration<? extends ZipEntry> e = zf.entries();
    while (e.hasMoreElements()) {
      ZipEntry ze = e.nextElement();
      String name = ze.getName();
      // The first entry carrying the prefix wins, and the digest is whatever follows the prefix in
      // its name.
      if (name.startsWith(pfx)) {
        digest = name.substring(pfx.length());
        break;
      }
    }
    zf.close();

    return digest;
  }
  
  private void createNewDependencyZip(Dependency dep, String zipFileName, TreeMap<String, FileStats> entries, 
      String digest) throws IOException {
    File zipf = new File(RemoteCacheUtils.getZipLocation(), zipFileName);
    // Removes the old zip before addEntriesToZip writes the new one under the same name.
    if (zipf.exists())
      zipf.delete();

    ZipOutputStream zos = RemoteCacheUpdater.addEntriesToZip(zipFileName, entries);
    try {
      String digestname = getDigestPrefix(dep) + digest;
      ZipEntry zipEntry = new ZipEntry(digestname);
      if (logger.isDebugEnabled()) {
        logger.debug(String.format("Adding digest entry %s to dependency zip for %s", digestname, dep.getName()));
      }
      // The marker is added after the file entries and with no file, so its name is all it
      // carries.
      RemoteCacheUtils.putNextZipEntry(zipEntry, (File)null, zos);
    } finally {
      // Closes the stream even if writing the marker fails.
      FileUtils.silentClose(zos);
    }
  }
}
