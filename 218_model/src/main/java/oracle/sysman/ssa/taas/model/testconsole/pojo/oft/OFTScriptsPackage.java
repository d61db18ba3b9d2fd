package oracle.sysman.ssa.taas.model.testconsole.pojo.oft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Package that contains the script to execute, the databanks and parameterization files.
 *  
 * 
 */
public class OFTScriptsPackage {
		
	/** Maps the alias and the dataBank object.*/
	private HashMap<String, CSVDataBank> csvDataBanks;
	
	/** The playback settings returned*/
	private String playBackSettings;
	
	/** The URL properties of the package*/
	private List<String> urls;
	
	/**
	 * The root script contents.
	 */
	private OFTScript rootScript;

	/**
	 * This is a flat list of scripts convenient for looking up and updation
	 */
	private Map<String,OFTScript> containedScripts = new HashMap<String,OFTScript>();
	/**
	 * Returns the dataBanks defined in the CSV file. These are referred in scripts for using
	 * via the OFT's alias:columnLabel patter.
	 * @return
	 */
	public HashMap<String, CSVDataBank> getCsvDataBanks() {
		// Null until set; toString guards for this, but callers get the live map, not a copy.
		return csvDataBanks;
	}

	/**
	 * Sets the dataBanks defined in the CSV file. These are referred in scripts for using
	 * via the OFT's alias:columnLabel patter.
	 * @param csvDataBanks
	 */
	void setCsvDataBanks(HashMap<String, CSVDataBank> csvDataBanks) {
		this.csvDataBanks = csvDataBanks;
	}

	/**
	 * Returns the playBackSettings that indicate to OFT parameters
	 * which it will use for a script in a working execution.
	 * @return
	 */
	public String getPlayBackSettings() {
		return playBackSettings;
	}

	/**
	 * Sets the playBackSettings that indicate to OFT parameters
	 * which it will use for a script in a working execution.
	 */
	void setPlayBackSettings(String playBackSettings) {
		this.playBackSettings = playBackSettings;
	}

	/**
	 * Returns the list of URL definitions of this package.
	 * @return
	 */
	public List<String> getUrls() {
		return urls;
	}

	/**
	 * Sets the URL definitions of this package.
	 * @param urls
	 */
	void setUrls(List<String> urls) {
		this.urls = urls;
	}

	/**
	 * Returns a representation of the script for which this Package was created.
	 * @return
	 */
	public OFTScript getRootScript() {
		return rootScript;
	}

	/**
	 * Sets a representation of the script for which this Package was created. 
	 * @param rootScript
	 */
	void setRootScript(OFTScript rootScript) {
		this.rootScript = rootScript;
	}

	/**
	 * Returns a map of file names and it's representation of the file found in this package.
	 * This is used as a convenient look up for finding scripts by name.
	 * @return
	 */
	public Map<String,OFTScript> getContainedScripts() {
		// The live map is returned, so callers' changes affect this package directly.
		return containedScripts;
	}

	@Override
	public String toString() {
		StringBuffer buff = new StringBuffer();
		// Throws NullPointerException when no root script has been set.
		buff.append("Root Script: "+rootScript.getName());
		
		buff.append("\n");
		
		buff.append("\n");
		buff.append("URL Properties: [\n"+urls+"]\n");
		
		buff.append("\n");
		// Only the values are printed; the alias keys are left out.
		buff.append("CSV Databanks: "+(csvDataBanks!=null?csvDataBanks.values():""));
		
		buff.append("\n\n");
		buff.append("All Scripts: "+(containedScripts!=null?containedScripts.values():""));

		buff.append("\n");
		
		return buff.toString();
	}
}
