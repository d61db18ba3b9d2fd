/*
 * Bean that pairs one product name with the list of its install media file names. It is bound from
 * request bodies through its annotated setters, and its JSON output lists product before files.
 * ProfileInput regroups a list of these into a product-to-files map.
 */
package oracle.sysman.fmw.provisioning.restapi.profile.bean;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;

@JsonPropertyOrder({ "product", "files" })
public class InstallMediaFile {
	
	private String product = null;
	private List<String> files = null;
	
	@XmlElement(name = "product", namespace = "", required = true)
	public void setProduct (String product) {
		this.product = product;
	}
	
	public String getProduct() {
		return product;
	}

	@XmlElement(name = "files", namespace = "", required = true)
	public void setFiles (List<String> files) {
		this.files = files;
	}
	
	public List<String> getFiles() {
		return this.files;
	}
}
