package oracle.sysman.emgc.provision.impl.component.metadata.schema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for filesetDef complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="filesetDef">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}FileEntry" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "filesetDef", propOrder = { "fileEntry" })
public class FilesetDef {

	// The schema gives maxOccurs unbounded with no minOccurs, so at least one FileEntry is
	// required. An empty list would still marshal as no elements without any error.
	@XmlElement(name = "FileEntry", required = true)
	protected List<FileEntryDef> fileEntry;

	/**
	 * Gets the value of the fileEntry property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the fileEntry property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getFileEntry().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link FileEntryDef
	 * }
	 * 
	 * 
	 */
	public List<FileEntryDef> getFileEntry() {
		// Lazy creation means the getter never returns null, so an empty fileset looks the same as
		// an absent one.
		if (fileEntry == null) {
			fileEntry = new ArrayList<FileEntryDef>();
		}
		// Live list, not a copy; changes show up directly in the marshalled output.
		return this.fileEntry;
	}

}
