package oracle.sysman.pp.coherenceprov.ui.model;

import org.apache.log4j.Category;

/**
 * This is the model to hold the library (JAR/files) information.
 */
public class CoherenceComponentInfo
{
    /**
     * Declared but not used by the code in this class.
     */
    static final Category LOGGER = Category.getInstance(CoherenceComponentInfo.class);

    /**
     * Stores name of the library component
     */
    private String m_componentName;

    /**
     * Stores revision of the library component
     */
    private String m_revision;

    /**
     * Stores location of the library on the target destination host
     */
    private String m_destinationDirectory                                 = "";

    /**
     * Stores location of the library in the stored library path on Deployment server
     */
    private String m_libraryPath;

    /**
     * Stores name of the library file
     */
    private String m_fileName;

    /**
     * Stores name of the library file without path, as it shall be copied to target host
     */
    private String m_fileNameWithoutPath;

    /**
     * Stores name of the product to which the library file belongs to
     */
    private String m_productName;

    /**
     * Stores version of the product to which the library file belongs to
     */
    private String m_productVersion;

    public void setComponentName(String componentName)
    {
        this.m_componentName = componentName;
    }

    /**
     * Creates a copy of this CoherenceComponentInfo object.
     * @return a new copy of this object.
     */
    public CoherenceComponentInfo copy()
    {
        CoherenceComponentInfo newComp = new CoherenceComponentInfo();
        newComp.setComponentName(m_componentName);
        newComp.setDestinationDirectory(m_destinationDirectory);
        newComp.setFileName(m_fileName);
        newComp.setFileNameWithoutPath(m_fileNameWithoutPath);
        newComp.setLibraryPath(m_libraryPath);
        newComp.setProductName(m_productName);
        newComp.setProductVersion(m_productVersion);
        newComp.setRevision(m_revision);
        return newComp;
    }

    public String getComponentName()
    {
        return m_componentName;
    }

    public void setRevision(String revision)
    {
        m_revision = revision;
    }

    public String getRevision()
    {
        return m_revision;
    }

    public void setDestinationDirectory(String destinationDirectory)
    {
        m_destinationDirectory = destinationDirectory;
    }

    public String getDestinationDirectory()
    {
        return m_destinationDirectory;
    }

    public void setLibraryPath(String libraryPath)
    {
        m_libraryPath = libraryPath;
    }

    public String getLibraryPath()
    {
        return m_libraryPath;
    }

    public void setFileName(String fileName)
    {
        m_fileName = fileName;
    }

    public String getFileName()
    {
        return m_fileName;
    }

    public void setProductName(String productName)
    {
        m_productName = productName;
    }

    public String getProductName()
    {
        return m_productName;
    }

    public void setProductVersion(String productVersion)
    {
        m_productVersion = productVersion;
    }

    public String getProductVersion()
    {
        return m_productVersion;
    }

    /**
     * Equality depends only on m_libraryPath. This throws ClassCastException for an argument of
     * another type, and NullPointerException when the library path is unset.
     */
    @Override
    public boolean equals(Object secondObj)
    {
        CoherenceComponentInfo componentInfo = (CoherenceComponentInfo) secondObj;
        if(m_libraryPath.equals(componentInfo.m_libraryPath)){
        	return true;
        }
       return false;

    }

    /**
     * Kept consistent with equals by hashing only m_libraryPath; it throws if the path is null.
     */
    @Override
    public int hashCode()
    {
        return m_libraryPath.hashCode();
    }

    public void setFileNameWithoutPath(String fileNameWithoutPath) {
        this.m_fileNameWithoutPath = fileNameWithoutPath;
    }

    public String getFileNameWithoutPath() {
        return m_fileNameWithoutPath;
    }
}
