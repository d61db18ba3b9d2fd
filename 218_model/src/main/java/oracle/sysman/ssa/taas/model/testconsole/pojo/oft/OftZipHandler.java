/*
 * Reads, filters and rewrites zip archives of OFT scripts entirely in memory. parseZipStream
 * builds an OFTScriptsPackage from the archive, using parseAssets for each assets.xml.
 * extractAssetZipBytes copies out a slim zip of the shallow assets.xml, .properties and .csv
 * entries. applyModificationsAndExtractSubZipBytes builds a zip holding only the replaced entries:
 * playback settings, CSV databanks, and assets.xml rewritten by getModifiedAssetsXml. The entry
 * names of such a zip are matched by exact name in determineModifiedObjects, to find the model
 * objects, and in overlayModifiedZip, to merge the new content into a full archive. Every method
 * reads its input streams until getNextEntry returns null and keeps no state between calls.
 */
package oracle.sysman.ssa.taas.model.testconsole.pojo.oft;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Properties;
import java.util.Scanner;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.sysman.emSDK.util.jdk.Base64;
import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.OFTScriptAssets.Reference;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Package-private holder of static helpers; each method creates its own buffers and streams, so
 * calls share nothing.
 */
class OftZipHandler
{
	/**
	 * Rewrites the database connection attributes of the DATABANK asset whose alias equals the
	 * bank's alias, then serializes the whole document back to text. The asset type is compared
	 * case-insensitively, but sourceType must be exactly "database". Every matched asset needs
	 * type, sourceType and alias attributes, and each database child needs driver, url, user, sql,
	 * pswd and encryptMethod, because getNamedItem returns null for an absent attribute.
	 */
	private static String getModifiedAssetsXml(final String originalAssetsXml, final DatabaseDataBank dbDataBank) throws Exception
	{
		DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
		// uploaded XML must not pull in external entities
		dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		dbFactory.setExpandEntityReferences(false);
		DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();

		Document doc = dBuilder.parse(new ByteArrayInputStream(originalAssetsXml.getBytes()));
		doc.getDocumentElement().normalize();

		// Only direct children of the root element are scanned, so asset elements nested deeper
		// are never touched.
		NodeList nodes = doc.getDocumentElement().getChildNodes();

		if (nodes != null) {
			for (int cntr = 0; cntr < nodes.getLength(); cntr++) {
				Node assetNode = nodes.item(cntr);

				// The child list also holds whitespace text nodes, which the node-name check
				// skips.
				if ("asset".equals(assetNode.getNodeName())) {
					String assetType = assetNode.getAttributes().getNamedItem("type").getTextContent();

					if ("DATABANK".equalsIgnoreCase(assetType)) {
						String sourceType = assetNode.getAttributes().getNamedItem("sourceType").getTextContent();

						if ("database".equals(sourceType)) {
							String alias = assetNode.getAttributes().getNamedItem("alias").getTextContent();
							if (alias.equals(dbDataBank.getAlias())) {
								NodeList subNodes = assetNode.getChildNodes();

								for (int cntr_sub = 0; cntr_sub < subNodes.getLength(); cntr_sub++) {
									Node dbNode = subNodes.item(cntr_sub);
									if ("database".equals(dbNode.getNodeName())) {
										dbNode.getAttributes().getNamedItem("driver").setTextContent(dbDataBank.getDriver());
										dbNode.getAttributes().getNamedItem("url").setTextContent(dbDataBank.getConnectUrl());
										dbNode.getAttributes().getNamedItem("user").setTextContent(dbDataBank.getUserName());
										dbNode.getAttributes().getNamedItem("sql").setTextContent(dbDataBank.getSql());
										// The bank keeps the clear password, since parseAssets
										// decodes it. It is encoded again here only when the file
										// declares base64, so the attribute keeps the form it was
										// read in.
										String clearPwd = dbDataBank.getPassWord();
										String encPwd = clearPwd;
										if ("base64".equals(dbNode.getAttributes().getNamedItem("encryptMethod").getTextContent())) {
											Base64 encoder = new Base64();
											encPwd = encoder.encode(clearPwd);
										}										
										dbNode.getAttributes().getNamedItem("pswd").setTextContent(encPwd);

									}
								}
							}
						}
					}
				}

			}
		}

		TransformerFactory tf = TransformerFactory.newInstance();
		Transformer transformer = tf.newTransformer();
		// Output is indented, and every "\n" is then turned into "\r\n", so the rewritten file has
		// CRLF line endings.
		transformer.setOutputProperty(OutputKeys.INDENT, "yes");
		StreamResult result = new StreamResult(new StringWriter());
		DOMSource source = new DOMSource(doc);
		transformer.transform(source, result);

		String xmlString = result.getWriter().toString();

		return xmlString.replaceAll("\n", "\r\n");

	}

	
	/**
	 * Produces a zip that holds only the entries being replaced, and drops every other entry.
	 * playbackSettings.properties is matched by its exact, root-level name and gets the new
	 * settings text. An assets.xml entry is kept only if at least one DatabaseDataBank names it as
	 * its referring file. A .csv entry is kept only if a CSVDataBank's file path equals its name.
	 * A null list disables that kind of replacement.
	 */
	public static byte[] applyModificationsAndExtractSubZipBytes(final ZipInputStream zInStr, final String playBackSettings,
			final List<CSVDataBank> csvDataBanks, final List<DatabaseDataBank> dbDataBanks) throws Exception
	{
		ByteArrayOutputStream baOutStr = new ByteArrayOutputStream();
		ZipOutputStream zOutStr = new ZipOutputStream(baOutStr);

		ZipEntry currentEntry = null;
		byte[] buff = new byte[1024];
		while ((currentEntry = zInStr.getNextEntry()) != null) {
			String entryName = currentEntry.getName();			
			if ("playbackSettings.properties".equals(entryName)) {
				ZipEntry clonnedEntry = new ZipEntry(entryName);
				// The entry size is set to the byte length of the same text that is then written.
				clonnedEntry.setSize(playBackSettings.getBytes().length);
				zOutStr.putNextEntry(clonnedEntry);
				zOutStr.write(playBackSettings.getBytes());
				zOutStr.closeEntry();
			} else { 
				if (entryName.endsWith("assets.xml")) {
					if (dbDataBanks != null) {
						ByteArrayOutputStream assetBuff = new ByteArrayOutputStream();
						int bytesRead = 0;
						// The whole entry is buffered because getModifiedAssetsXml works on a
						// complete XML string.
						while ((bytesRead = zInStr.read(buff)) != -1) {
							assetBuff.write(buff, 0, bytesRead);
						}
						boolean hasBeenModified = false;
						String currentAssetXML = assetBuff.toString();
						// Banks that share one assets.xml are applied in turn, each to the
						// previous result, so the edits accumulate. For example, banks with
						// aliases A and B both referring to "Main.All/Main/assets.xml" give a file
						// with both assets rewritten.
						for (DatabaseDataBank dbDataBank : dbDataBanks) {
							if (dbDataBank.getReferringAssetFile().equals(entryName)) {
								currentAssetXML = getModifiedAssetsXml(currentAssetXML,dbDataBank);
								hasBeenModified = true;
							}
						}
						// An assets.xml that no bank refers to is not copied into the output.
						if (hasBeenModified) {
							ZipEntry clonnedEntry = new ZipEntry(entryName);
							zOutStr.putNextEntry(clonnedEntry);
							zOutStr.write(currentAssetXML.getBytes());
							zOutStr.closeEntry();
						}
					}									
				} else if (entryName.endsWith(".csv")) {
					if (csvDataBanks != null) {
						// Each CSVDataBank whose path matches adds an entry. Two banks with the
						// same path would add the same entry name twice, which ZipOutputStream
						// rejects with a ZipException.
						for (CSVDataBank csvDataBank : csvDataBanks) {
							if (csvDataBank.getFilePath().equals(entryName)) {
								String contents = csvDataBank.getContents();
								ZipEntry clonnedEntry = new ZipEntry(entryName);
								zOutStr.putNextEntry(clonnedEntry);
								zOutStr.write(contents.getBytes());
								zOutStr.closeEntry();
							}
						}
					}
				}
			}				
			// Any bytes of the entry left unread, as for skipped entries, are discarded here
			// before moving on.
			zInStr.closeEntry();
		}
		// Closing the zip stream writes the central directory, so this must come before
		// toByteArray or the bytes would not form a complete archive.
		zOutStr.close();
		baOutStr.close();
		return baOutStr.toByteArray();
	}
	
	/**
	 * Copies only entries whose name has at most three "/" segments and ends in assets.xml,
	 * .properties or .csv. For example, "Main.All/Child/assets.xml" splits into 3 parts and is
	 * kept, while "Main.All/Child/data/x.csv" splits into 4 and is dropped. Only the entry name is
	 * carried over, not times or other entry metadata.
	 */
	public static byte[] extractAssetZipBytes(final ZipInputStream zInStr) throws Exception
	{
		ByteArrayOutputStream baOutStr = new ByteArrayOutputStream();
		ZipOutputStream zOutStr = new ZipOutputStream(baOutStr);

		ZipEntry currentEntry = null;
		byte[] buff = new byte[1024];
		while ((currentEntry = zInStr.getNextEntry()) != null) {
			String entryName = currentEntry.getName();
			if (entryName.split("/").length <=3) {
				if (entryName.endsWith("assets.xml") || entryName.endsWith(".properties") || entryName.endsWith(".csv")) {
					// we only need script assets, play back settings and databank csv's	
					System.out.println(entryName);
					ZipEntry clonnedEntry = new ZipEntry(entryName);
					zOutStr.putNextEntry(clonnedEntry);
					int len;
					while ((len = zInStr.read(buff)) >= 0) {
						zOutStr.write(buff, 0, len);
					}
					zOutStr.closeEntry();
				} 
			}
			zInStr.closeEntry();
		}
		zOutStr.close();
		baOutStr.close();
		return baOutStr.toByteArray();
	}
	
	/**
	 * Loads every entry of the modified zip into a map keyed by name, with a later duplicate name
	 * replacing an earlier one. It then copies the actual zip in its own entry order, swapping in
	 * the mapped bytes where a name matches. Names that exist only in the modified zip are not
	 * added to the result.
	 */
	public static byte[] overlayModifiedZip(final ZipInputStream actualZipStr, final ZipInputStream modifiedZipStr)
			throws Exception
	{
		Map<String, byte[]> modifiedFiles = new HashMap<String, byte[]>();
		ZipEntry currentEntry = null;
		byte[] buff = new byte[1024];
		while ((currentEntry = modifiedZipStr.getNextEntry()) != null) {
			String entryName = currentEntry.getName();

			ByteArrayOutputStream content = new ByteArrayOutputStream();
			int bytesRead = 0;
			while ((bytesRead = modifiedZipStr.read(buff)) != -1) {
				content.write(buff, 0, bytesRead);
			}
			modifiedZipStr.closeEntry();
			modifiedFiles.put(entryName, content.toByteArray());
		}

		ByteArrayOutputStream baOutStr = new ByteArrayOutputStream();
		ZipOutputStream zOutStr = new ZipOutputStream(baOutStr);
		
		while ((currentEntry = actualZipStr.getNextEntry()) != null) {
			String entryName = currentEntry.getName();			
			ZipEntry clonnedEntry = new ZipEntry(entryName);
			zOutStr.putNextEntry(clonnedEntry);
			// For a replaced entry the original bytes are never read; closeEntry below skips past
			// them.
			if (modifiedFiles.containsKey(entryName)) {
				zOutStr.write(modifiedFiles.get(entryName));
			} else {
				int len;
				while ((len = actualZipStr.read(buff)) >= 0) {
					zOutStr.write(buff, 0, len);
				}
			}
			zOutStr.closeEntry();
			actualZipStr.closeEntry();
		}		
		zOutStr.close();
		baOutStr.close();
		return baOutStr.toByteArray();
	}

	/**
	 * Collects only the entry names of the given zip, not its contents, and maps them to what they
	 * change. Playback settings are reported as the String "playbackSettings.properties", and
	 * databanks as the CSVDataBank or DatabaseDataBank objects themselves, so callers must tell
	 * them apart by type. Returns null rather than an empty set when nothing matches.
	 */
	public static Set<Object> determineModifiedObjects(final OFTScriptsPackage oftScriptPack, final ZipInputStream zInStr)
			throws Exception
	{
		Set<Object> rtnObj = null;
		List<String> modifiedFiles = new ArrayList<String>();
		ZipEntry currentEntry = null;
		while ((currentEntry = zInStr.getNextEntry()) != null) {
			String entryName = currentEntry.getName();
			modifiedFiles.add(entryName);
			zInStr.closeEntry();
		}

		if (modifiedFiles.contains("playbackSettings.properties")) {
			if (rtnObj == null) {
				rtnObj = new HashSet<Object>();
			}
			rtnObj.add("playbackSettings.properties");
		}

		Map<String, CSVDataBank> csvDataBanks = oftScriptPack.getCsvDataBanks();
		if (csvDataBanks != null) {
			for (CSVDataBank csvDataBank : csvDataBanks.values()) {
				// Matching uses the full entry path that parseZipStream stored in filePath, not
				// the short name that keys the map.
				if (modifiedFiles.contains(csvDataBank.getFilePath())) {
					if (rtnObj == null) {
						rtnObj = new HashSet<Object>();
					}
					rtnObj.add(csvDataBank);
				}
			}
		}

		for (OFTScript script : oftScriptPack.getContainedScripts().values()) {
			List<DatabaseDataBank> dbDataBanks = script.getAssets().getDbDataBanks();
			if (dbDataBanks != null) {
				for (DatabaseDataBank dbDataBank : dbDataBanks) {
					// The referring asset file is the entry name that parseZipStream passed to
					// parseAssets, so it compares directly with names in this zip.
					if (modifiedFiles.contains(dbDataBank.getReferringAssetFile())) {
						if (rtnObj == null) {
							rtnObj = new HashSet<Object>();
						}
						rtnObj.add(dbDataBank);						
					}
				}
			}
		}

		return rtnObj;
	}

	/**
	 * Builds the package model from the same shallow filtered entries that extractAssetZipBytes
	 * keeps. playbackSettings.properties and urls.properties are recognized only at the archive
	 * root. The first other entry with ".All/" after its first character fixes the root script.
	 * For example, "Main.All/Child/script.properties" sets the root to "Main", the parent folder
	 * to "Main.All/" and the databank folder to "Main.All/databanks/". Entries are then sorted
	 * into CSV databanks or per-script files.
	 */
	public static OFTScriptsPackage parseZipStream(final ZipInputStream zInStr) throws Exception
	{
		ZipEntry currentEntry = null;
		OFTScriptsPackage oftZip = new OFTScriptsPackage();
		// These three stay null until the root is found; the startsWith checks below rely on them
		// once an entry other than the two root property files is reached.
		String rootScriptName = null;
		String parentFolderName = null;
		String databankFolderName = null;
		byte[] buff = new byte[1024];
		while ((currentEntry = zInStr.getNextEntry()) != null) {
			String entryName = currentEntry.getName();
			if (entryName.split("/").length <=3) {
				if (entryName.endsWith("assets.xml") || entryName.endsWith(".properties") || entryName.endsWith(".csv")) {
					ByteArrayOutputStream content = new ByteArrayOutputStream();
					int bytesRead = 0;
					while ((bytesRead = zInStr.read(buff)) != -1) {
						content.write(buff, 0, bytesRead);
					}
		
					if ("playbackSettings.properties".equals(currentEntry.getName())) {
						oftZip.setPlayBackSettings(content.toString());
					} else if ("urls.properties".equals(currentEntry.getName())) {
						String urls = content.toString();
						Properties urlProps = new Properties();
						urlProps.load(new StringReader(urls));
						if (urlProps.values() != null) {
							// The URL list follows Hashtable iteration order of the values, not
							// their order in the file, and the keys are discarded.
							oftZip.setUrls(new ArrayList<String>());
							for (Object obj : urlProps.values()) {
								oftZip.getUrls().add((String) obj);
							}
						}
		
					} else {
						if (rootScriptName == null && currentEntry.getName().indexOf(".All/") > 0) {
							// For "Main.All/Child/assets.xml" the part before ".All/" is "Main".
							// The root script is registered under that name, so files in
							// "Main.All/Main/" update the same object.
							rootScriptName = currentEntry.getName().split(".All/")[0];
							parentFolderName = rootScriptName + ".All/";
							databankFolderName = rootScriptName + ".All/databanks/";
							OFTScript rootScript = new OFTScript();
							rootScript.setName(rootScriptName);
							oftZip.setRootScript(rootScript);
							oftZip.getContainedScripts().put(rootScriptName, rootScript);
						}
		
						if (currentEntry.getName().startsWith(databankFolderName)) {
							// Strips the folder prefix, so "Main.All/databanks/customers.csv"
							// becomes "customers.csv", which keys the map. The full entry name is
							// kept separately as the file path.
							String databankFileName = currentEntry.getName().replace(databankFolderName, "");
							CSVDataBank csvDataBank = new CSVDataBank();
							csvDataBank.setName(databankFileName);
							csvDataBank.setContents(content.toString());
							csvDataBank.setFilePath(currentEntry.getName());
							Scanner scan = new Scanner(new StringReader(content.toString()));
							try {
								// The header line gives the variable names; "id,name,email" yields
								// [id, name, email]. Empty content makes nextLine throw, which is
								// reported with the file name.
								String fLine = scan.nextLine();
								String[] colNames = fLine.split(",");
								List<String> vars = new ArrayList<String>();
								for (int idx = 0; idx < colNames.length; idx++) {
									vars.add(colNames[idx]);
								}
								csvDataBank.setVarNames(vars);
							} catch (NoSuchElementException nseE) {
								throw new Exception("The csv file " + databankFileName + " is empty or not well formatted");
							}
							if (oftZip.getCsvDataBanks() == null) {
								oftZip.setCsvDataBanks(new HashMap<String, CSVDataBank>());
							}
							oftZip.getCsvDataBanks().put(databankFileName, csvDataBank);
						} else if (currentEntry.getName().startsWith(parentFolderName)) {
							// The part after the parent folder must have two segments, e.g.
							// "Child/assets.xml" gives script "Child" and file "assets.xml"; with
							// only one, the second nextToken throws NoSuchElementException.
							String subPath = currentEntry.getName().replace(parentFolderName, "");
							StringTokenizer tokens = new StringTokenizer(subPath, "/");
							String scriptName = tokens.nextToken();
							String fileName = tokens.nextToken();
		
							OFTScript script = null;
							if ((script = oftZip.getContainedScripts().get(scriptName)) == null) {
								script = new OFTScript();
								script.setName(scriptName);
								oftZip.getContainedScripts().put(scriptName, script);
							}
		
							if ("script.properties".equals(fileName)) {
								String scriptPropsContents = content.toString();
								Properties scriptProperties = new Properties();
								scriptProperties.load(new StringReader(scriptPropsContents));
								if (scriptProperties.values() != null) {
									// The saved version is preferred, falling back to the created
									// version when it is missing or empty. The encrypted flag is
									// only ever set to true, never cleared.
									String version = scriptProperties.getProperty("saved_marketing_version");
									if (version == null || version.equals("")) {
										version = scriptProperties.getProperty("created_marketing_version");
									}
									script.setVersionDetails(version);
									if (scriptProperties.getProperty("encryptedrandomstring") != null
											&& !"".equals(scriptProperties.getProperty("encryptedrandomstring"))) {
										script.setEncrypted(true);
									}
								}
							} else if ("module.properties".equals(fileName)) {
								String modules = content.toString();
								Properties moduleProperties = new Properties();
								moduleProperties.load(new StringReader(modules));
		
								if (moduleProperties.values() != null && moduleProperties.values().size() > 0) {									
									// The array is attached before it is filled; because it is the
									// same array object, the filled values are visible through the
									// script. Each value is cut at its first ";", so "modA;1.0" is
									// stored as "modA", in Hashtable iteration order.
									String[] modulesArr = new String[moduleProperties.values().size()];
									script.setModules(modulesArr);
									
									int index = 0;
									for (Object obj : moduleProperties.values()) {
										String val = (String) obj;
										modulesArr[index] = val.split(";")[0];
										index++;
									}					
								}
							} else if ("assets.xml".equals(fileName)) {
								// The entry name is passed in so that database databanks remember
								// which assets.xml to rewrite later.
								OFTScriptAssets assets = parseAssets(content.toString(), currentEntry.getName());
								assets.setAssetFilePath(currentEntry.getName());
								script.setAssets(assets);
							}
						}
					}
				}
			}
			zInStr.closeEntry();
		}
		return oftZip;
	}

	/**
	 * Turns the top-level asset elements into references and databanks. A SCRIPT asset
	 * (case-sensitive) adds one script Reference per location child. A DATABANK asset
	 * (case-insensitive) with sourceType "database" becomes a DatabaseDataBank holding a
	 * clear-text password. Any other DATABANK adds one CSV Reference per location. Each list is
	 * created only when its first item is added, so it stays null when there are none.
	 */
	private static OFTScriptAssets parseAssets(String assetsXML, String assetFilePath) throws Exception
	{
		OFTScriptAssets rtnObj = new OFTScriptAssets();

		DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
		// uploaded XML must not pull in external entities
		dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		dbFactory.setExpandEntityReferences(false);
		DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();

		Document doc = dBuilder.parse(new ByteArrayInputStream(assetsXML.getBytes()));
		doc.getDocumentElement().normalize();

		NodeList nodes = doc.getDocumentElement().getChildNodes();

		if (nodes != null) {
			for (int cntr = 0; cntr < nodes.getLength(); cntr++) {
				Node assetNode = nodes.item(cntr);

				if ("asset".equals(assetNode.getNodeName())) {
					String assetType = assetNode.getAttributes().getNamedItem("type").getTextContent();
					if ("SCRIPT".equals(assetType)) {
						String alias = assetNode.getAttributes().getNamedItem("alias").getTextContent();
						NodeList subNodes = assetNode.getChildNodes();

						for (int cntr_sub = 0; cntr_sub < subNodes.getLength(); cntr_sub++) {
							Node locationNode = subNodes.item(cntr_sub);
							if ("location".equals(locationNode.getNodeName())) {
								String fileName = locationNode.getAttributes().getNamedItem("path").getTextContent();
								// Only the last segment of a path is kept, e.g. "scripts/Child"
								// becomes "Child". A path that starts with "/" has the separator
								// at index 0, so it is kept whole.
								if (fileName.indexOf("/") > 0) {
									StringTokenizer tokens = new StringTokenizer(fileName, "/");
									while (tokens.hasMoreTokens()) {
										fileName = tokens.nextToken();
									}
								}
								if (fileName != null && fileName.length() > 0) {
									if (rtnObj.getReferredScripts() == null) {
										rtnObj.setReferredScripts(new ArrayList<Reference>());
									}

									Reference ref = new Reference();
									ref.setAlias(alias);
									ref.setReferenceName(fileName);
									rtnObj.getReferredScripts().add(ref);
									
								} else {
									// An empty path stops the scan of the remaining location
									// children of this asset only.
									break;
								}
							}
						}
					} else if ("DATABANK".equalsIgnoreCase(assetType)) {

						String sourceType = assetNode.getAttributes().getNamedItem("sourceType").getTextContent();

						if ("database".equals(sourceType)) {
							// A single bank object per asset. If an asset had several database
							// children, the same object would be added once for each, holding the
							// attributes of the last one.
							final DatabaseDataBank dbDataDank = new DatabaseDataBank();
							dbDataDank.setAlias(assetNode.getAttributes().getNamedItem("alias").getTextContent());
							NodeList subNodes = assetNode.getChildNodes();

							for (int cntr_sub = 0; cntr_sub < subNodes.getLength(); cntr_sub++) {
								Node dbNode = subNodes.item(cntr_sub);
								if ("database".equals(dbNode.getNodeName())) {
									dbDataDank.setReferringAssetFile(assetFilePath);
									dbDataDank.setDriver(dbNode.getAttributes().getNamedItem("driver").getTextContent());
									dbDataDank.setConnectUrl(dbNode.getAttributes().getNamedItem("url").getTextContent());
									dbDataDank.setUserName(dbNode.getAttributes().getNamedItem("user").getTextContent());
									dbDataDank.setSql(dbNode.getAttributes().getNamedItem("sql").getTextContent());
									dbDataDank.setPassWord(dbNode.getAttributes().getNamedItem("pswd").getTextContent());
									
									if ("base64".equals(dbNode.getAttributes().getNamedItem("encryptMethod").getTextContent())) {
										// The decoded clear password is what the model keeps, and
										// getModifiedAssetsXml encodes it again when writing.
										dbDataDank.setPassWord(new Base64().decodeAsString(dbDataDank.getPassWord()));
									}

									if (rtnObj.getDbDataBanks() == null) {
										rtnObj.setDbDataBanks(new ArrayList<DatabaseDataBank>());
									}
									rtnObj.getDbDataBanks().add(dbDataDank);
								}
							}
						} else {
							String alias = assetNode.getAttributes().getNamedItem("alias").getTextContent();
							NodeList subNodes = assetNode.getChildNodes();

							for (int cntr_sub = 0; cntr_sub < subNodes.getLength(); cntr_sub++) {
								Node locationNode = subNodes.item(cntr_sub);
								if ("location".equals(locationNode.getNodeName())) {
									String fileName = locationNode.getAttributes().getNamedItem("path").getTextContent();
									if (fileName.indexOf("/") > 0) {
										StringTokenizer tokens = new StringTokenizer(fileName, "/");
										while (tokens.hasMoreTokens()) {
											fileName = tokens.nextToken();
										}
									}

									// Unlike script references, CSV references are added even when
									// the path yields an empty name.
									if (rtnObj.getReferredCsvDataBanks() == null) {
										rtnObj.setReferredCsvDataBanks(new ArrayList<Reference>());
									}

									Reference ref = new Reference();
									ref.setAlias(alias);
									ref.setReferenceName(fileName);
									rtnObj.getReferredCsvDataBanks().add(ref);
								}
							}
						}
					}

				}
			}
		}

		return rtnObj;
	}
}
