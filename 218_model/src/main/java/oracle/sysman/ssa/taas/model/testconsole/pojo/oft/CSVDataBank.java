package oracle.sysman.ssa.taas.model.testconsole.pojo.oft;

import java.util.List;

/**
 * A csv file based dataBank of an OFT script package (a file under "&lt;root&gt;.All/databanks/"):
 * its file name, its path in the package zip, its contents and the variable names of its header
 * line.
 */
public class CSVDataBank {

	private String name;

	private String filePath;

	private String contents;

	private List<String> varNames;

	/**
	 * Returns the file name of the dataBank inside the databanks folder.
	 */
	public String getName() {
		return name;
	}

	void setName(String name) {
		this.name = name;
	}

	/**
	 * Returns the path of the csv entry in the script package zip.
	 */
	public String getFilePath() {
		return filePath;
	}

	void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	/**
	 * Returns the csv text.
	 */
	public String getContents() {
		return contents;
	}

	void setContents(String contents) {
		this.contents = contents;
	}

	/**
	 * Returns the column names of the csv header line.
	 */
	public List<String> getVarNames() {
		return varNames;
	}

	void setVarNames(List<String> varNames) {
		this.varNames = varNames;
	}
}
