/*
 * Holds one host and path entry with a directory flag, used as a row in the path tables. Equality
 * ignores host case and the directory flag, and needs both host and path to be non-null.
 */
package oracle.sysman.ha.fabr.ui;

public class HaFabrHostPath {


    private String m_host; // Name of the Host
    private String m_path; // The full path
    private boolean m_isDir; // Whether this is a directory

    public void setHost(String host) {
        this.m_host = host;
    }

    public String getHost() {
        return m_host;
    }

    public void setPath(String path) {
        this.m_path = path;
    }

    public String getPath() {
        return m_path;
    }

    public void setIsDir(boolean isDir) {
        this.m_isDir = isDir;
    }

    public boolean getIsDir() {
        return m_isDir;
    }

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!(obj instanceof HaFabrHostPath))
			return false;
		
		HaFabrHostPath otherHostPath = (HaFabrHostPath) obj;
		
		 // Rows without a path, such as the host-only rows the selector adds, equal only
		 // themselves.
		 if (m_host != null && m_host.equalsIgnoreCase(otherHostPath.getHost()) 
			&& m_path != null && m_path.equals(otherHostPath.getPath()))
				 return true;
		return false;
	}

	@Override
	public int hashCode() {
		int h = 0;
		// Folds each host character through toUpperCase and then toLowerCase, the same folding
		// equalsIgnoreCase uses, so hosts differing only in case hash alike.
		if (m_host != null)
			for (int i = 0; i < m_host.length(); i++)
				h = 31 * h + Character.toLowerCase(Character.toUpperCase(m_host.charAt(i)));
		return 31 * h + (m_path != null ? m_path.hashCode() : 0);
	}
}
