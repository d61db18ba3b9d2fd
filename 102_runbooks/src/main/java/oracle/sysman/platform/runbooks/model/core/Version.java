/*
 * Holds a version as an array of integer parts; setVersion parses a dot-separated string into it,
 * and toString joins the parts back with dots.
 */
package oracle.sysman.platform.runbooks.model.core;

public class Version {
	private Integer[] versionParts;
	private String separator = ".";
	private String escapedSeparator = "\\."; //Used for splitting tokens in the input string

	public Version(Integer...ver) {
		if (ver == null) return;
		versionParts = ver;
	}
	
	public Version(String ver) {
		setVersion(ver);
	}
	
	public Version() {
		
	}

	public void setVersion(String ver) {
		// The dot is escaped because split takes a regex; "2.10.1" gives the tokens 2, 10, 1.
		String[] tokens = ver.split(escapedSeparator);
		Integer[] parts = new Integer[tokens.length];
		for (int i = 0; i< tokens.length; i++) {
			// Integer.valueOf throws NumberFormatException on an empty or non-numeric token, such
			// as the middle one in "1..2".
			parts[i] = Integer.valueOf(tokens[i]);
		}
		this.versionParts = parts;
	}
	
	public String getVersion() {
		return this.toString();
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		int i = 1;
		int len = versionParts.length;

		StringBuffer sb = new StringBuffer();

		for(Integer v : versionParts) {
			sb.append(v);
			// Adds a separator only between parts: with three parts, i is 1 and then 2 before the
			// last part, so there is no trailing dot.
			if (i < len) {
				sb.append(separator);
			}
			i++;
		}
		return sb.toString();
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#clone()
	 */
	@Override
	public Version clone() {
		return new Version(this.versionParts);
	}
}
