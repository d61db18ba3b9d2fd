package oracle.sysman.gcagent.util.remote;

import static oracle.sysman.gcagent.common.FileUtils.connect;
import static oracle.sysman.gcagent.common.StringUtils.isEmpty;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.sysman.gcagent.common.DirectoryUtils.ListingFileFilter;
import oracle.sysman.gcagent.common.StringUtils;
import oracle.sysman.gcagent.util.logging.Logger;
import oracle.sysman.gcagent.util.logging.LoggingManager;
import oracle.sysman.gcagent.util.remote.RemotePluginManifest.ExclusionSpec;
import oracle.sysman.gcagent.util.remote.RemotePluginManifest.InclusionSpec;
import oracle.sysman.gcagent.util.remote.RemotePluginRoot.PluginDirectory.PluginDirType;

/**
 * Defines the download root for the plugin
 */
public class RemotePluginRoot {

	/** class logger. */
	private static final Logger logger = LoggingManager.getLogger(RemotePluginRoot.class);
	/**
	 * Suffix for mkdir ok for the root.
	 */
	public static final String DIAG_MKDIR_SUFFIX = "mkdir ok";
	/**
	 * The source root directory listing
	 */
	private final Map<PluginDirectory, RemotePluginManifest> pluginDirectories;
	/**
	 * pattern cache for exclusion matching.
	 */
	private Map<String, Pattern> patternCache;

	/**
	 * Cache root from which remote cache content is to be fetched
	 */
	private String cacheRoot = "";

	/**
	 * plugin root that defines a logical grouping of plugins. The plug-in root path is relative to the cache root
	 */
	private String pluginRoot;

	/**
	 * The scripts directory
	 */
	private String computedScriptsDir;

	/**
	 * The archives directory
	 */
	private String computedArchivesDir;

	/**
	 * list of eligible remotable fetchlets.
	 */
	private List<String> remotableFetchlets;

	/**
	 * set of required dependencies.
	 */
	private Set<String> requiredDependencies;

	/**
	 * Create remote plugin root
	 */
	public RemotePluginRoot() {
		this.pluginDirectories = new HashMap<>(3);
		this.remotableFetchlets = null;
		this.requiredDependencies = null;
	}

	/**
	 * Set the cache root from which remote cache content is to be fetched
	 * 
	 * @param cacheRoot
	 */
	public void setCacheRoot(String cacheRoot) {
		this.cacheRoot = StringUtils.nonNullString(cacheRoot);
	}

	/**
	 * Set the plug-in root path , relative to the cache root
	 * 
	 * @param pluginRoot
	 */
	public void setPluginRoot(String pluginRoot) {
		this.pluginRoot = pluginRoot;
	}

	/**
	 * Get the plug-in root path , relative to the cache root
	 * 
	 * @return plugin root path
	 */
	public String getPluginRoot() {
		return pluginRoot;
	}

	/**
	 * Return the full path for this plugin root from the cache.
	 * 
	 * @return full plugin root path including cacheroot
	 */
	public String getFullPluginRootPath() {

		return appendToCacheRoot(pluginRoot);
	}

	/**
	 * Get fully qualified name of archives dir for this plugin root
	 * 
	 * @return archives dir full path
	 */
	public String getArchivesDir() {

		if (null == computedArchivesDir) {
			throw new IllegalStateException("archivesDir is not yet available for pluginRoot=" + pluginRoot);
		}

		return computedArchivesDir;
	}

	/**
	 * Get fully qualified name of scripts dir for this plugin root
	 * 
	 * @return scripts dir full path
	 */
	public String getScriptDir() {

		if (null == computedScriptsDir) {
			throw new IllegalStateException("scriptsDir is not yet available for pluginRoot=" + pluginRoot);
		}
		return computedScriptsDir;
	}

	/**
	 * Get fully qualified name of the specified directory type, if it exists this plugin root.
	 * 
	 * @return directory fully qualified name
	 */
	public String getFullPluginDirectoryPath(PluginDirType type) {

		String dirPath = null;
		if (null == type) {
			throw new IllegalArgumentException("Directory type cannot be null");
		}

		for (Entry<PluginDirectory, RemotePluginManifest> entry : this.pluginDirectories.entrySet()) {
			PluginDirectory pluginDir = entry.getKey();
			// The first entry of the type in hash order wins when several share it; null means
			// none.
			if (pluginDir.getType() == type) {
				dirPath = computeDirectoryPath(pluginDir);
				break;
			}
		}

		return dirPath;
	}

	/**
	 * Set the fully qualified remotable fetchlet IDs.
	 * 
	 * @param remotableFetchletIDs
	 */
	public void setRemotableFetchletIDs(Set<String> remotableFetchletIDs) {

		// A null or empty set leaves the list unchanged, and the getter returns null until a
		// non-empty set arrives; repeat calls append, so duplicates can build up.
		if (remotableFetchletIDs == null || remotableFetchletIDs.isEmpty()) {
			return;
		}
		if (null == this.remotableFetchlets) {
			this.remotableFetchlets = new LinkedList<>();
		}
		this.remotableFetchlets.addAll(remotableFetchletIDs);
	}

	/**
	 * Return list of remotable fetchlet IDs for this plugin root.
	 * 
	 */
	public List<String> getRemotableFetchletIDs() {

		return this.remotableFetchlets;
	}

	/**
	 * Set the fully qualified required dependencies.
	 * 
	 * @param remotableFetchletIDs
	 */
	public void setRequiredDependencies(Set<String> remotableFetchletIDs) {

		this.requiredDependencies = remotableFetchletIDs;
	}

	/**
	 * Return set of required dependencies for this plugin root.
	 * 
	 */
	public Set<String> getRequiredDependencies() {

		return this.requiredDependencies;
	}

	/**
	 * Add single directory to be listed under the cache root
	 * 
	 * @param baseDir
	 * @param dir
	 * @param type
	 * @param manifest
	 */
	public void addDirectoryUnderCacheRoot(String baseDir,
			String dir,
			PluginDirType type,
			RemotePluginManifest manifest) {
		PluginDirectory dirObj = new PluginDirectory(baseDir, dir, "", true, type); // all directories are top level
		// Map key equality ignores type and offset, so adding the same directories again replaces
		// the earlier entry's manifest.
		this.pluginDirectories.put(dirObj, manifest);
		updatePatternCache(manifest);
		// Only single-directory adds compute the scripts and archives paths; the list forms never
		// set them, so getScriptDir and getArchivesDir keep throwing for those.
		computeDirectoryPaths(dirObj);
	}

	/**
	 * Add single directory to be listed at the given offset from the cache root
	 * 
	 * @param baseDir
	 * @param dir
	 * @param offsetDirFromCacheRoot
	 * @param type
	 * @param manifest
	 */
	public void addDirectory(String baseDir,
			String dir,
			String offsetDirFromCacheRoot,
			PluginDirType type,
			RemotePluginManifest manifest) {
		PluginDirectory dirObj = new PluginDirectory(baseDir, dir, offsetDirFromCacheRoot, false, type);
		this.pluginDirectories.put(dirObj, manifest);
		updatePatternCache(manifest);
		computeDirectoryPaths(dirObj);
	}

	/**
	 * Add list of directories to be listed under the cache root.
	 * 
	 * @param baseDir
	 * @param directories
	 * @param type
	 */
	public void addDirectoriesUnderCacheRoot(String baseDir,
			List<String> directories,
			PluginDirType type,
			RemotePluginManifest manifest) {
		if ((null == directories) || directories.isEmpty()) {
			return;
		}

		PluginDirectory dirObj = new PluginDirectory(baseDir, directories, "", true, type); // all are top level
		this.pluginDirectories.put(dirObj, manifest);
		updatePatternCache(manifest);
	}

	/**
	 * Add list of directories to be listed at the given offset from the cache root.
	 * 
	 * @param baseDir
	 * @param directories
	 * @param offsetDirFromCacheRoot
	 * @param type
	 */
	public void addDirectories(String baseDir,
			List<String> directories,
			String offsetDirFromCacheRoot,
			PluginDirType type,
			RemotePluginManifest manifest) {
		if ((null == directories) || directories.isEmpty()) {
			return;
		}

		PluginDirectory dirObj = new PluginDirectory(baseDir, directories, offsetDirFromCacheRoot, false, type);
		this.pluginDirectories.put(dirObj, manifest);
		updatePatternCache(manifest);
	}

	/**
	 * Update listing for the given root.
	 * 
	 * @param listing
	 */
	public void updateListing(RemoteCacheSourceListing listing) throws RemoteCacheListingException {
		if (null == listing) {
			return;
		}

		// The plugin root must be set before listing, since destination paths rely on it.
		if (null == this.pluginRoot) {
			throw new IllegalStateException("PluginRoot has not been set");
		}

		for (Entry<PluginDirectory, RemotePluginManifest> entry : this.pluginDirectories.entrySet()) {
			listDirsForRoot(entry.getKey(), entry.getValue(), listing);
		}
	}

	/**
	 * Get the create list for this root.
	 * 
	 * @return set of all directories to be creates
	 */
	public Set<String> getEmdRootCreateList() {
		Set<String> pluginDirs = new HashSet<>();
		String destRoot = null;
		String destDir = null;
		RemoteCacheUtils.addToCreateList(getPluginRoot(), pluginDirs);
		for (PluginDirectory pDir : this.pluginDirectories.keySet()) {
			destRoot = getDestRoot(pDir);
			for (String sourceDir : pDir.getDirectories()) {
				// Only the parent of each destination is added, since the directory itself is
				// created by the listing.
				destDir = new File(connect(destRoot, sourceDir)).getParent();
				RemoteCacheUtils.addToCreateList(destDir, pluginDirs);
			}

		}
		return pluginDirs;
	}

	/**
	 * Append the given directory to the cacheroot.
	 * 
	 * @param dir
	 * @return
	 */
	private String appendToCacheRoot(String dir) {
		String fullPath = dir;
		// An empty cache root leaves the path as given, relative.
		if (!isEmpty(this.cacheRoot)) {
			fullPath = connect(this.cacheRoot, dir);
		}
		return fullPath;
	}

	/**
	 * Compile and cache the exclusion patterns of the manifest.
	 * 
	 * @param manifest
	 */
	private void updatePatternCache(RemotePluginManifest manifest) {

		if (null == manifest) {
			return;
		}
		List<ExclusionSpec> exclusionSpecs = manifest.getExclusionSpecs();
		if (null != exclusionSpecs) {

			if (null == this.patternCache) {
				this.patternCache = new HashMap<>();
			}
			for (ExclusionSpec spec : exclusionSpecs) {
				// Specs with empty regex are skipped here and in the filter.
				if (!isEmpty(spec.getRegex())) {
					this.patternCache.put(spec.getRegex(), Pattern.compile(spec.getRegex()));
				}
			}
		}
	}

	/**
	 * Return destination root relative to cacheroot.
	 * 
	 * @param pluginDir
	 * @return destination root.
	 */
	private String getDestRoot(PluginDirectory pluginDir) {

		if (null == pluginDir) {
			return null;
		}

		String destRoot = null;

		// Entries under the cache root go to the cache root itself; others go to their offset, or
		// to the plugin root when the offset is empty.
		if (pluginDir.underCacheRoot) {
			destRoot = cacheRoot;
		} else {
			destRoot = StringUtils.isEmpty(pluginDir.getOffsetDirFromCacheRoot()) ? this.pluginRoot : pluginDir.getOffsetDirFromCacheRoot();
		}

		return destRoot;

	}

	/**
	 * List the directories for plugin root.
	 * 
	 * @param sourceDir
	 * @param manifest
	 * @param listing
	 * @throws RemoteCacheListingException
	 */
	private void listDirsForRoot(PluginDirectory sourceDir,
			RemotePluginManifest manifest,
			RemoteCacheSourceListing listing) throws RemoteCacheListingException {
		assert this.pluginRoot != null;

		if (null != manifest) {
			// Nothing is listed when the manifest excludes the root and names no inclusions.
			if (!manifest.isRootIncluded() &&
					((manifest.getInclusionSpecs() == null) || (manifest.getInclusionSpecs().isEmpty()))) {
				return;
			}
		}

		final PluginDirType dirType = sourceDir.getType();
		final List<String> sourceDirPaths = sourceDir.getDirectories();
		for (String dirPath : sourceDirPaths) {
			File sourceDirPath = new File(connect(sourceDir.getBaseDir(), dirPath));
			if (!sourceDirPath.exists() || !sourceDirPath.isDirectory()) {
				// Only METRIC_EXTENSION directories may be missing; a missing scripts or archive
				// directory is an error.
				if (dirType.canSkipIfAbsent()) {
					if (logger.isDebugEnabled()) {
						logger.debug(String.format("source directory Type: %s: (%s) SKIPPED as it does not exist",
								dirType.name(),
								sourceDirPath));
					}
				} else {
					throw new IllegalArgumentException(String.format("source directory (%s) must exist and must be a directory",
							sourceDirPath));

				}
				continue;
			}

			ListingFileFilter manifestFilter = new ManifestFilter(sourceDirPath, this.patternCache, manifest);
			listDirFile(sourceDir.getBaseDir(), dirPath, manifestFilter, listing);
		}
	}

	/**
	 * List the directory under provided root as target.
	 * 
	 * @param baseDir
	 * @param sourceDirOffset
	 * @param filter
	 * @param listing
	 * @throws RemoteCacheListingException
	 */
	private void listDirFile(String baseDir,
			String sourceDirOffset,
			ListingFileFilter filter,
			RemoteCacheSourceListing listing) throws RemoteCacheListingException {
		assert this.pluginRoot != null;
		// The last element of baseDir is moved into the offset, so base "/u01/plugins" with dir
		// "x" lists "/u01/plugins/x" with offset "plugins/x", whose parent "plugins" goes to the
		// listing.
		File baseDirFile = new File(StringUtils.nonNullString(baseDir));
		String adjustedBaseDir = baseDirFile.getParent();
		String adjustedSrcDirOffset = connect(baseDirFile.getName(), sourceDirOffset);

		String adjustedSrcDirParentOffset = new File(adjustedSrcDirOffset).getParent();

		File sourceFile = new File(connect(adjustedBaseDir, adjustedSrcDirOffset));
		if (logger.isDebugEnabled()) {
			logger.debug(String.format("Listing PluginDir baseDir=%s, offsetDir=%s for root:%s",
					adjustedBaseDir,
					adjustedSrcDirOffset,
					this.pluginRoot));
		}
		listing.addDirectoryContent(adjustedSrcDirParentOffset, sourceFile, filter);
	}

	private void computeDirectoryPaths(PluginDirectory dir) {

		if (null == dir) {
			return;
		}

		switch (dir.getType()) {
			case SCRIPTS:
				// The first SCRIPTS or ARCHIVE directory added wins; later ones are only logged.
				if (null == this.computedScriptsDir) {
					computedScriptsDir = computeDirectoryPath(dir);
				} else {
					logger.info("ScriptsDir is already computed for pluginRoot=" + this.pluginRoot);
				}
				break;
			case ARCHIVE:
				if (null == this.computedArchivesDir) {
					this.computedArchivesDir = computeDirectoryPath(dir);
				} else {
					logger.info("ArchivesDir is already computed for pluginRoot=" + this.pluginRoot);
				}
				break;
			default:
				break;
		}
	}

	private String computeDirectoryPath(PluginDirectory dir) {

		if (null == dir) {
			return null;
		}

		String dirPath = null;

		// Scripts and archives paths need exactly one directory; an empty list would fail at
		// get(0) below.
		if (dir.getDirectories().size() > 1) { // cannot have multiple directory for archive and scripts
			throw new IllegalArgumentException(String.format("Plugin Dir Type(%s): has multiple directories", (dir.getType().name())));
		}

		String dirName = dir.getDirectories().get(0);

		// With an offset the path is cacheRoot/offset/dir; without one it is
		// cacheRoot/pluginRoot/dir, so pluginRoot must be set first.
		if (!StringUtils.isEmpty(dir.getOffsetDirFromCacheRoot())) {
			dirName = connect(dir.getOffsetDirFromCacheRoot(), dirName);
			dirPath = appendToCacheRoot(dirName);

		} else {
			dirPath = connect(getFullPluginRootPath(), dirName);
		}

		logger.info("RemotePluginRoot: Computed directory path=" + dirPath + " for pluginRoot=" + this.pluginRoot + " dirType="
				+ dir.getType().name());
		return dirPath;
	}

	/**
	 * Have a capability to dump the contents of this object.
	 * 
	 * @return diagnostics string.
	 */
	public String dumpRoots(String padding) {
		StringBuilder sbuilder = new StringBuilder();
		sbuilder.append(padding).append("root=").append(getFullPluginRootPath()).append(StringUtils.NL);
		sbuilder.append(padding).append("scriptDir=").append(this.computedScriptsDir).append(StringUtils.NL);
		sbuilder.append(padding).append("archivesDir=").append(this.computedArchivesDir).append(StringUtils.NL);

		for (PluginDirectory pDir : this.pluginDirectories.keySet()) {
			sbuilder.append(padding).append(pDir.getType().name())
					.append(",baseDir=").append(pDir.getBaseDir())
					.append(",offsetFromRoot=").append(pDir.getOffsetDirFromCacheRoot())
					.append(StringUtils.NL);
			List<String> dirs = pDir.getDirectories();
			if (null != dirs) {
				for (String dir : dirs) {
					sbuilder.append(padding).append(padding).append('[').append(dir).append(']').append(StringUtils.NL);
				}
			}
		}

		return sbuilder.toString();
	}

	/**
	 * Defines the plugin directory.
	 */
	public static class PluginDirectory {

		/** Plugin directory types */
		public static enum PluginDirType {
			SCRIPTS(false),
			ARCHIVE(false),
			METRIC_EXTENSION(true);

			private boolean skipIfAbsent;

			PluginDirType(boolean skipIfAbsent) {
				this.skipIfAbsent = skipIfAbsent;
			}

			public boolean canSkipIfAbsent() {
				return this.skipIfAbsent;
			}
		}

		private final String baseDir;
		private final List<String> directories;
		private final String offsetDirFromCacheRoot;
		private final PluginDirType type;
		private final String flattenedDirList;
		private final boolean underCacheRoot;

		/**
		 * Create plugin directory
		 * 
		 * @param baseDir
		 *            path to be pre-pent to the path specified in directory. Leave it to null or "" if not applicable.
		 * @param directory
		 *            directory to be covered by this
		 * @param offsetDir
		 *            for this plugin directory , relative to the cache root (if not under cache root) or relative to the Plugin root,
		 * 
		 * @param type
		 *            type of the directory
		 */
		public PluginDirectory(String baseDir,
				String directory,
				String offsetDir,
				boolean underCacheRoot,
				PluginDirType type) {
			this.baseDir = baseDir;
			this.directories = new ArrayList<>();
			this.directories.add(directory);
			this.type = type;
			this.flattenedDirList = computeFlattenedList();
			this.offsetDirFromCacheRoot = StringUtils.nonNullString(offsetDir);
			this.underCacheRoot = underCacheRoot;

		}

		/**
		 * Create plugin directory
		 * 
		 * @param baseDir
		 *            path to be pre-pent to the path specified in directory. Leave it to null or "" if not applicable.
		 * @param directories
		 *            directories to be covered by this
		 * @param offsetDir
		 *            for this plugin directory , relative to the cache root (if not under cache root) or relative to the Plugin root,
		 * @param type
		 *            type of the directory
		 */
		public PluginDirectory(String baseDir,
				List<String> directories,
				String offsetDir, boolean underCacheRoot,
				PluginDirType type) {
			this.baseDir = baseDir;
			this.directories = directories;

			// sort this to later use this for hashcode/equality
			if (directories.size() > 0) {
				Collections.sort(directories);
			}

			this.type = type;
			this.flattenedDirList = computeFlattenedList();
			this.offsetDirFromCacheRoot = StringUtils.nonNullString(offsetDir);
			this.underCacheRoot = underCacheRoot;

		}

		/**
		 * @return the base directory
		 */
		public String getBaseDir() {
			return this.baseDir;
		}

		/**
		 * @return the directories
		 */
		public List<String> getDirectories() {
			return this.directories;
		}

		/**
		 * @return the type
		 */
		public PluginDirType getType() {
			return this.type;
		}

		/**
		 * @return the flattenedList of directories, order assured since we had sorted it earlier.
		 */
		public String getFlattenendList() {
			return this.flattenedDirList;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see java.lang.Object#toString()
		 */
		@Override
		public String toString() {
			return "Dir={" + this.flattenedDirList + "} type={" + this.type.name() + "} offsetFromRoot={"
					+ this.offsetDirFromCacheRoot + "}";
		}

		/**
		 * compute flattenedlist.
		 * 
		 * @return
		 */
		private String computeFlattenedList() {
			String concatDir = "";
			for (String dir : this.directories) {
				// Each entry becomes baseDir + "/" + dir + ";", so base "/opt" with dirs [a, b]
				// gives "/opt/a;/opt/b;". Equality and hash rest on this string only, so type,
				// offset and the under-cache-root flag do not tell two entries apart.
				concatDir = concatDir + this.baseDir + "/" + dir + ";";
			}
			return concatDir;
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public int hashCode() {
			return this.flattenedDirList.hashCode();
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see java.lang.Object#equals(java.lang.Object)
		 */
		@Override
		public boolean equals(Object obj) {
			boolean isEqual = false;

			if (this == obj) {
				return true;
			}

			if (obj instanceof PluginDirectory) {
				isEqual = (this.flattenedDirList.equals(((PluginDirectory) obj).getFlattenendList()));
			}

			return isEqual;
		}

		/**
		 * @return the offsetDirFromCacheRoot
		 */
		public String getOffsetDirFromCacheRoot() {
			return this.offsetDirFromCacheRoot;
		}

	}

	/**
	 * Implement ListingFileFilter for manifest file.
	 */
	public static class ManifestFilter implements ListingFileFilter {

		/**
		 * Read filters from the manifest.
		 */
		private final RemotePluginManifest manifest;

		/**
		 * pattern cache for exclusion filter.
		 */
		private final Map<String, Pattern> patternCache;

		/**
		 * root directory from which the list files encountered will be in listing if passed the filters.
		 */
		private final File sourceRootDir;

		/**
		 * Create filter
		 * 
		 * @param sourceDir
		 * @param patternCache
		 * @param manifest
		 */
		public ManifestFilter(File sourceDir,
				Map<String, Pattern> patternCache,
				RemotePluginManifest manifest) {

			this.manifest = manifest;
			this.patternCache = patternCache;
			this.sourceRootDir = sourceDir;
		}

		/**
		 * @return the inclusion specs of the manifest.
		 */
		public List<InclusionSpec> getIncludeList() {
			return manifest.getInclusionSpecs();
		}

		/**
		 * Return parent directories for the inclusion spec.
		 * 
		 * @param spec
		 * 
		 * @return directories, null is specified inclusion spec was null.
		 */
		public Set<String> getInclusionParentDirectories(InclusionSpec spec) {
			if (null == spec) {
				return null;
			}
			File f = new File(spec.getName());
			String parentDir = f.getParent();
			Set<String> createList = new TreeSet<>();

			if (!StringUtils.isEmpty(parentDir)) {
				RemoteCacheUtils.addToCreateList(parentDir, createList);
			}

			return createList;
		}

		/**
		 * Get inclusion dir
		 * 
		 * @param spec
		 * @return
		 */
		public File getInclusionFile(InclusionSpec spec) {
			if (null == spec) {
				return null;
			}

			// Spec names resolve against the absolute source directory.
			return new File(this.sourceRootDir.getAbsoluteFile(), spec.getName());
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see oracle.sysman.gcagent.common.DirectoryUtils.ListingFileFilter#canInclude(java.io.File)
		 */
		@Override
		public boolean canInclude(File f) {
			if (null == f) {
				return false;
			}

			if (null == this.manifest) {
				return true;
			}

			boolean include = true;
			String fName = f.getAbsolutePath();

			List<InclusionSpec> inclusionSpecs = manifest.getInclusionSpecs();
			// Once inclusion specs are given, everything starts excluded and must match a spec; a
			// null list keeps every entry, while an empty list excludes every entry before
			// exclusions run.
			if (null != inclusionSpecs) { // it this has been specified.
				include = false;
				for (InclusionSpec spec : inclusionSpecs) {
					String fullyQualifiedSpecName = connect(this.sourceRootDir.getAbsolutePath(), spec.getName());
					if (spec.isDirectory()) {
						String fullyQualifiedFName;

						if (f.isDirectory()) {
							fullyQualifiedFName = fName;
						} else { // f is a file
							fullyQualifiedFName = f.getParent();
						}

						// A directory shorter than or equal to the spec path is included when the
						// spec path starts with it, so the ancestors of an included directory are
						// walked into; a file is included only when its parent has exactly the
						// spec path's length, meaning it sits directly in the spec directory.
						if (fullyQualifiedFName.length() <= fullyQualifiedSpecName.length()) {
							if (f.isFile()) {
								if ((fullyQualifiedFName.length() == fullyQualifiedSpecName.length())) {
									include = true;
									break;
								}
							} else {
								if (fullyQualifiedSpecName.startsWith(fullyQualifiedFName)) {
									include = true;
									break;
								}
							}

						} else {
							// A directory, or a file's parent, that is longer than the spec path
							// is included when it lies under the spec path, so everything below an
							// included directory is kept. The prefix must end at a path separator,
							// so a sibling whose name extends the spec name does not pass.
							if (fullyQualifiedFName.startsWith(fullyQualifiedSpecName)
									&& (fullyQualifiedSpecName.endsWith(File.separator)
											|| fullyQualifiedFName.charAt(fullyQualifiedSpecName.length()) == File.separatorChar)) {
								include = true;
								break;
							}
						}
					} else { // not directory, includes a file, parent
						assert !spec.isDirectory();
						// For a file spec, a directory is kept when it is the spec file's parent
						// or an ancestor of it, so the walk can reach the file; a file is kept
						// only on an exact absolute path match.
						if (f.isDirectory()) {
							String prefix = new File(fullyQualifiedSpecName).getParent();
							if (prefix.startsWith(f.getAbsolutePath())) {
								include = true;
								break;
							}
						} else {
							if (f.getAbsolutePath().equals(fullyQualifiedSpecName)) {
								include = true;
								break;
							}
						}
					}
				}

			}

			// apply exclusion filter, now
			List<ExclusionSpec> exclusionSpecs = manifest.getExclusionSpecs();
			if (null != exclusionSpecs) {
				Matcher matcher = null;
				for (ExclusionSpec spec : exclusionSpecs) {
					// Exclusion specs apply only to entries of the same kind, directory specs to
					// directories and file specs to files, and they always win over an inclusion.
					if (f.isDirectory() != spec.isDirectory()) {
						continue;
					}
					if (!StringUtils.isEmpty(spec.getRegex())) {
						// The pattern is taken from the cache filled by updatePatternCache, so a
						// manifest given here must also have been added through one of the add
						// methods, or the lookup finds no compiled pattern.
						Pattern pattern = this.patternCache.get(spec.getRegex());

						// Only the last name element is matched, and matches() requires the whole
						// name to match the regex.
						matcher = pattern.matcher(f.getName());
						if (matcher.matches()) {
							if (logger.isDebugEnabled()) {
								logger.debug(String.format("Exclusion Filter applied(%s) on %s", spec.getRegex(), f.getPath()));
							}
							include = false;
							break;
						}
					}

				}
			}

			return include;
		}

	}

}
