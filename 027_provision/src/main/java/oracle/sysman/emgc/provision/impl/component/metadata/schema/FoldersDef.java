package oracle.sysman.emgc.provision.impl.component.metadata.schema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for foldersDef complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="foldersDef">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}Folder" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="{}FolderXml" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "foldersDef", propOrder = { "folder", "folderXml" })
public class FoldersDef {

	// Folder and FolderXml are separate lists. On output, all Folder elements come before all
	// FolderXml elements, following propOrder, whatever order they were read in.
	@XmlElement(name = "Folder")
	protected List<FolderDef> folder;
	@XmlElement(name = "FolderXml")
	protected List<StubDef> folderXml;

	/**
	 * Gets the value of the folder property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the folder property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getFolder().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link FolderDef }
	 * 
	 * 
	 */
	public List<FolderDef> getFolder() {
		// Lazy creation; returns an empty list rather than null when there were no Folder
		// elements.
		if (folder == null) {
			folder = new ArrayList<FolderDef>();
		}
		return this.folder;
	}

	/**
	 * Gets the value of the folderXml property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the folderXml property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getFolderXml().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link StubDef }
	 * 
	 * 
	 */
	public List<StubDef> getFolderXml() {
		// Lazy creation, the same as for the folder list; the returned list is live.
		if (folderXml == null) {
			folderXml = new ArrayList<StubDef>();
		}
		return this.folderXml;
	}

}
