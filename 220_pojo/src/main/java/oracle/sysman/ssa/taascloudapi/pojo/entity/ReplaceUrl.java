/*
 * Describes one URL substitution as an original URL, a replacement URL and a mode string,
 * marshalled as "replaceUrl".
 */
package oracle.sysman.ssa.taascloudapi.pojo.entity;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "replaceUrl")
@XmlType(propOrder= {"originalUrl","newUrl","replaceType"})
public class ReplaceUrl {
	
	// The three named modes that replaceType is expected to hold.
	public static final String REPLACE_TYPE_KEEP_SAME = "KEEP_SAME";
	public static final String REPLACE_TYPE_FROM_APPLIANCE = "FROM_APPLIANCE";
	public static final String REPLACE_TYPE_SPECIFIED = "SPECIFIED";
	
	private String originalUrl;
	private String newUrl;
	// A plain String; nothing in this class checks that it matches one of the constants above.
	private String replaceType;
	
	public ReplaceUrl(){
		
	}

	public void setOriginalUrl(String orginalUrl) {
		this.originalUrl = orginalUrl;
	}

	public String getOriginalUrl() {
		return originalUrl;
	}

	public void setNewUrl(String newUrl) {
		this.newUrl = newUrl;
	}

	public String getNewUrl() {
		return newUrl;
	}

	public void setReplaceType(String replaceType) {
		this.replaceType = replaceType;
	}

	public String getReplaceType() {
		return replaceType;
	}

}
