/*
 * Turns XML strings describing hosts into DOM documents and pulls disk, drive-letter and
 * network-interface data out of them. parseXMLFiles writes each string to temp.xml in the working
 * directory, then reads it back through createURL and the Oracle DOMParser, and drops any document
 * that fails to parse. The resulting list, one document per host, feeds populateDiskList,
 * populateAvailableDriveLetters and getInterfaceList, which read values through
 * getAttrValueForName. The first list entry is treated specially: disks are taken from it and
 * checked against the rest, and drive letters start from the first document that lists any.
 */
package oracle.sysman.pp.common.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.sysman.pp.common.ui.fsstorage.beans.DiskBean;
import oracle.sysman.pp.common.ui.fsstorage.beans.WinPartitionBean;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;

import org.apache.log4j.Category;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

public class ProvCommonXMLUtil {

	/**
	 * Element tag names searched with getElementsByTagName; the ATTR_ constants below are
	 * attribute names read from those elements.
	 */
	private static final String NODE_DISKS = "disks";

	private static final String NODE_DISK = "disk";

	private static final String NODE_PARTITION = "partition";

	private static final String NODE_INTERFACES = "interface";

	private static final String NODE_DRIVE_LETTERS = "driveLetters";

	private static final String NODE_HOST_NAME = "hostName";

	private static final String ATTR_DISK_ID = "id";

	private static final String ATTR_DISK_NUMBER = "number";

	private static final String ATTR_DISK_FREE_SPACE = "freeSpace";

	private static final String ATTR_PART_NUMBER = "number";

	private static final String ATTR_PART_SIZE = "size";

	private static final String ATTR_PART_STAMP = "stamp";

	private static final String ATTR_PART_FORMAT_TYPE = "formatType";

	private static final String ATTR_PART_DRIVE_LETTER = "driveLetter";

	private static final String ATTR_INTERFACES_NAME = "name";

	private static final String ATTR_INTERFACES_IP = "ipAddress";

	private static final String ATTR_INTERFACES_SUBNET = "subnet";

	private static final String ATTR_DRIVE_USED_LETTERS = "usedLetters";

	private static final String ATTR_DRIVE_AVAILABLE_LETTERS = "availableLetters";

	private static final String ATTR_HOST_NAME = "name";

	private static final String ATTR_MOUNT_LOC = "mountloc";

	private static final Category LOGGER = Category.getInstance(ProvCommonXMLUtil.class);

	public static Document parseXMLFiletoDoc(String xmlFile) {
		XMLDocument document = null;

		System.out.println("ProvCommonXMLUtil.parseXMLFiletoDoc : Method Entry");
		System.out.println("Input XML String is = " + xmlFile);

		DOMParser parser = new DOMParser();
		// Every external entity or DTD resolves to empty content, so parsing reads only the file
		// given and never fetches referenced resources.
		parser.setEntityResolver(new EntityResolver() {
			public InputSource resolveEntity(String publicId, String systemId) {
				return new InputSource(new StringReader(""));
			}
		});

		try {
			URL url;
			url = createURL(xmlFile);
			parser.parse(url);
			document = parser.getDocument();
		} catch (Exception e) {

			// On any failure the error is logged and document stays null, so callers receive null
			// rather than an exception.
			LOGGER.error("Error in parsing", e);
		}

		System.out.println("Document obtained = " + document);
		System.out.println("ProvCommonXMLUtil.parseXMLFiletoDoc : Method Exit");

		return document;
	}

	public static void main(String[] args) {
		StringBuffer buf = new StringBuffer();

		try {
			// Lines are appended without their line breaks, so the file written below holds the
			// XML on one line.
			BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream("C:/tst" + ".xml"), "UTF-8"));

			String str;

			while ((str = in.readLine()) != null) {
				buf.append(str);
			}
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		System.out.println("String : " + buf.toString());

		ProvCommonXMLUtil obj = new ProvCommonXMLUtil();
		obj.writeToFile(buf.toString(), "tst.xml");

		obj.parseXMLFiletoDoc("tst.xml");

	}

	public static void writeToFile(String content, String fileName) {
		BufferedWriter out = null;
		try {
			// Output is always UTF-8, whatever the platform default encoding is.
			out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(fileName), "UTF-8"));
			out.write(content);
			out.close();
			// Clearing out after a successful close keeps the catch block from closing the writer
			// a second time.
			out = null;
		} catch (IOException e) {
			e.printStackTrace();
			if (out != null) {
				try {
					out.close();
				} catch (IOException ce) {
					ce.printStackTrace();
				}
			}
			// A failed write deletes the file so that no partial XML is left behind for a later
			// parse.
			new File(fileName).delete();
		}
	}

	/**
	 * Tries the string as a full URL first; a plain path such as tst.xml has no protocol, so it
	 * fails there and is turned into a file URL instead. Returns null if neither works.
	 */
	public static URL createURL(String filename) {
		URL url = null;
		try {
			url = new URL(filename);
		} catch (MalformedURLException ex) {
			// it's not a URL, so it must be a file
			try {
				File f = new File(filename); // throws
												// NullPointerException
				url = f.toURL(); // throws MalformedURLException
			} catch (MalformedURLException e) {
				System.out.println("Cannot create URL for: " + filename);
			}
		}
		return url;
	}

	public static List parseXMLFiles(List xmlStrs) {
		System.out.println("ProvCommonXMLUtil.parseXMLFiles : Method Entry");
		Document doc;
		List retList = new ArrayList();

		if (xmlStrs != null && !xmlStrs.isEmpty()) {
			for (int i = 0; i < xmlStrs.size(); i++) {
				String xmlStr = (String) xmlStrs.get(i);
				if (xmlStr == null || xmlStr.trim().equals("")) {
					continue;
				}
				// Every string reuses the same temp.xml path, so each write replaces the previous
				// content before it is parsed.
				writeToFile(xmlStr, "temp.xml");
				System.out.println("ProvCommonXMLUtil.parseXMLFiles : " + xmlStr);
				doc = parseXMLFiletoDoc("temp.xml");
				// Strings that fail to parse are left out, so the returned list can be shorter
				// than the input and its positions need not match it.
				if (doc != null) {
					retList.add(doc);
				}

			}
		}

		System.out.println("Size of the Return List = " + retList.size());
		System.out.println("ProvCommonXMLUtil.parseXMLFiles : Method Exit");

		return retList;
	}

	public static List parseXMLFiles(String[] xmlStrs) {
		List retList = new ArrayList();

		if ((xmlStrs != null) && (xmlStrs.length > 0)) {
			// Delegates to the List version; a null or empty array skips the call and yields an
			// empty list.
			retList = parseXMLFiles(Arrays.asList(xmlStrs));
		}

		return retList;
	}

	/**
	 * Builds one DiskBean per disk in the first document whose id also occurs in every other
	 * document. For example, with disks 1 and 2 on host A, disk 2 on host B and no disk elements
	 * on host C, disk 1 fails at B and only disk 2 is returned.
	 */
	public static List populateDiskList(List docList) {
		System.out.println("ProvCommonXMLUtil.populateDiskList : Method Entry");
		List retList = new ArrayList();

		Node aDisk = null;
		Document firstDoc = null;
		String id = null;
		String diskNum = null;
		String freeSpace = null;
		DiskBean dBean = null;

		if (docList != null && !docList.isEmpty()) {
			firstDoc = (Document) docList.get(0);

			NodeList disks = firstDoc.getElementsByTagName(NODE_DISK);

			for (int i = 0; i < disks.getLength(); i++) {
				aDisk = disks.item(i);

				id = ProvCommonXMLUtil.getAttrValueForName(ATTR_DISK_ID, aDisk);

				System.out.println("ProvCommonXMLUtil.populateDiskList : id is " + id);
				// The first document's id is trimmed before comparing, but ids read from the other
				// documents are compared as they stand.
				if (isDiskAvailableInAllHosts(docList, id.trim())) {
					diskNum = getAttrValueForName(ATTR_DISK_NUMBER, aDisk);
					freeSpace = getAttrValueForName(ATTR_DISK_FREE_SPACE, aDisk);

					dBean = new DiskBean();
					dBean.setAttributes(id, diskNum, freeSpace);
					dBean.setPartitionList(getPartitionInfo(aDisk));
					retList.add(dBean);
				} else {
					System.out.println("Disk with id : " + id + " is not available in all hosts");
				}
			}
		} else {
			System.out.println("Doc List is null or empty");
		}

		System.out.println("ProvCommonXMLUtil.populateDiskList : Method Exit");

		return retList;
	}

	/**
	 * Collects every partition element below the disk, at any depth, as a WinPartitionBean;
	 * attributes missing from a partition are passed on as null.
	 */
	private static List getPartitionInfo(Node disk) {
		System.out.println("ProvCommonXMLUtil.getPartitionInfo : Method Entry");

		List partList = new ArrayList();
		Element elemDisk = null;
		WinPartitionBean pBean = null;

		String number = null;
		String size = null;
		String fType = null;
		String dLetter = null;

		// Non-element nodes have no descendants to search and return an empty list.
		if (disk.getNodeType() == Node.ELEMENT_NODE) {
			elemDisk = (Element) disk;

			NodeList partNodes = elemDisk.getElementsByTagName(NODE_PARTITION);

			for (int i = 0; i < partNodes.getLength(); i++) {
				Node partition = partNodes.item(i);

				if (partition != null) {
					number = getAttrValueForName(ATTR_PART_NUMBER, partition);
					size = getAttrValueForName(ATTR_PART_SIZE, partition);
					fType = getAttrValueForName(ATTR_PART_FORMAT_TYPE, partition);
					dLetter = getAttrValueForName(ATTR_PART_DRIVE_LETTER, partition);

					pBean = new WinPartitionBean();
					pBean.setAttributes(number, size, fType, dLetter);
					partList.add(pBean);
				}
			}
		}

		System.out.println("ProvCommonXMLUtil.getPartitionInfo : Method Exit");
		return partList;

	}

	/**
	 * Checks only documents after index 0, since the disk id comes from the first one. A document
	 * with no disk elements is skipped and does not make the result false.
	 */
	private static boolean isDiskAvailableInAllHosts(List docList, String firstId) {
		System.out.println("ProvCommonXMLUtil.isDiskAvailableInAllHosts : Method Entry");
		System.out.println("Disk ID Input is = " + firstId);

		boolean isAvailable = true;
		boolean found = false;

		NodeList disks = null;
		Document doc = null;
		Node aDisk = null;
		String diskId = null;

		if (docList != null && !docList.isEmpty() && firstId != null && !firstId.trim().equals("")) {
			// A null or empty docList or a blank id skips this loop, leaving the result true.
			for (int i = 1; i < docList.size(); i++) {
				found = false;
				doc = (Document) docList.get(i);

				disks = doc.getElementsByTagName(NODE_DISK);

				if (disks != null && disks.getLength() > 0) {
					for (int j = 0; j < disks.getLength(); j++) {
						aDisk = disks.item(j);

						diskId = getAttrValueForName(ATTR_DISK_ID, aDisk);

						if (firstId.equals(diskId)) {
							found = true;
							break;
						}
					}

					if (!found) {
						isAvailable = false;
						break;
					}
				}
			}
		}

		System.out.println("Is Disk available in all remaining hosts = " + isAvailable);
		System.out.println("ProvCommonXMLUtil.isDiskAvailableInAllHosts : Method Exit");

		return isAvailable;
	}

	/**
	 * Returns null when the name is blank, the node is null or the attribute is absent; otherwise
	 * returns the attribute's raw text.
	 */
	public static String getAttrValueForName(String attrName, Node node) {
		String attrVal = null;
		Node item = null;

		System.out.println("ProvCommonXMLUtil.getAttrValueForName : Method Entry");
		System.out.println("Attribute Name : " + attrName);

		if (attrName != null && !attrName.trim().equals("") && node != null) {
			NamedNodeMap attributes = node.getAttributes();
			item = attributes.getNamedItem(attrName);

			if (item != null) {
				attrVal = item.getNodeValue();
			}
		}

		System.out.println("Attribute Value = " + attrVal);
		System.out.println("ProvCommonXMLUtil.getAttrValueForName : Method Exit");

		return attrVal;
	}

	/**
	 * Letters removed from the final result of populateAvailableDriveLetters, after the
	 * intersection is built.
	 */
	private static List notAllowedLetters = Arrays.asList(new String[] { "A:", "B:" });

	/**
	 * Returns the drive letters listed as available in every document that has a driveLetters
	 * element. For example, C:,D:,E: and D:,E:,F: give [D:, E:].
	 */
	public static List populateAvailableDriveLetters(List docList) {
		System.out.println("ProvCommonXMLUtil.populateAvailableDriveLetters : Method Entry");
		List retList = new ArrayList();

		List currList = null;
		boolean firstHost = true;
		String avaiLetters = null;
		Document doc = null;

		if (docList != null && !docList.isEmpty()) {
			for (int i = 0; i < docList.size(); i++) {
				doc = (Document) docList.get(i);

				NodeList letters = doc.getElementsByTagName(NODE_DRIVE_LETTERS);

				// Documents without a driveLetters element are skipped and do not narrow the
				// result; only the first such element in each document is read.
				if (letters != null && letters.getLength() != 0) {
					Node aLetter = letters.item(0);

					avaiLetters = getAttrValueForName(ATTR_DRIVE_AVAILABLE_LETTERS, aLetter);
					// The attribute is split on commas with no trimming, so a letter with
					// surrounding spaces will not match the same letter without them.
					currList = Arrays.asList(avaiLetters.split(","));
					System.out.println("Curr List = " + currList);

					// Builds the intersection of letters across hosts; an empty intersection stays
					// empty, e.g. [D:,E:], [F:], [G:] gives [].
					if (!firstHost) {
						retList.retainAll(currList);
					} else {
						retList.addAll(currList);
						firstHost = false;
					}
				}

			}
		}

		System.out.println("Removing the not allowed letters : " + notAllowedLetters);
		retList.removeAll(notAllowedLetters);

		System.out.println("Finally set of available drive letters = " + retList);
		System.out.println("ProvCommonXMLUtil.populateAvailableDriveLetters : Method Exit");

		return retList;
	}

	/**
	 * Returns entries of the form name#subnet#PUBLIC for each interface, in every document whose
	 * hostName element matches the given host; interfaces from all matching documents are added to
	 * one list.
	 */
	public static List getInterfaceList(String hostName, List docList) {
		System.out.println("ProvCommonXMLUtil.setInterfaces : Method Entry");
		List interfaces = new ArrayList();
		Document doc = null;
		if (docList != null && !docList.isEmpty() && hostName != null && (!hostName.trim().equals(""))) {
			for (int i = 0; i < docList.size(); i++) {
				doc = (Document) docList.get(i);

				NodeList hosts = doc.getElementsByTagName(NODE_HOST_NAME);

				Node aHost = hosts.item(0);
				String attrName = getAttrValueForName(ATTR_HOST_NAME, aHost);

				// When the caller gives a short name, the document's name is cut at its first dot,
				// so host1 matches host1.sub.net, while a qualified caller name must match
				// exactly.
				if (hostName.indexOf(".") == -1 && attrName.indexOf(".") != -1) {
					attrName = attrName.substring(0, attrName.indexOf("."));
				}
				if (hostName.equals(attrName)) {
					System.out.println("First node obtained" + attrName);
					//Take all the NW cards information
					NodeList interNodes = doc.getElementsByTagName(NODE_INTERFACES);
					// Do for all NW_Cards
					for (int j = 0; j < interNodes.getLength(); j++) {
						Node aInterface = interNodes.item(j);
						String interfaceName = getAttrValueForName(ATTR_INTERFACES_NAME, aInterface);
						String subnet = getAttrValueForName(ATTR_INTERFACES_SUBNET, aInterface);
						// Interfaces lacking a name or a subnet are skipped; the ipAddress
						// attribute is never read here.
						if ((interfaceName != null && !interfaceName.equals("")) && (subnet != null && !subnet.equals(""))) {
							interfaces.add(interfaceName + "#" + subnet + "#PUBLIC");
							LOGGER.debug("interfaceName=" + interfaceName + " subnet=" + subnet);
						}

					}

				}

			}
		}
		LOGGER.debug("ProvCommonXMLUtil.getInterfaceList : Method Exit");
		return interfaces;
	}
}
