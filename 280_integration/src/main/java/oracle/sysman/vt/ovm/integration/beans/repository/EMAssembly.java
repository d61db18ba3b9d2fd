/*
 * Repository element that adds a resource string, a VM count and an ordered list of EMFile entries
 * to the server-pool list it inherits.
 */
package oracle.sysman.vt.ovm.integration.beans.repository;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.vt.ovm.integration.beans.storage.EMFile;

public class EMAssembly extends EMServerPoolRepositoryElement
{
    private static final long serialVersionUID = -6090305859024809288L;

    private String resource;
    private int numVM;
    /**
     * The list may hold the same EMFile more than once. removeEMFile drops only the first equal
     * entry, and setEMFiles replaces this list with the caller's own instance.
     */
    private List<EMFile> emFiles = new ArrayList<EMFile>();

    public EMAssembly()
    {
    }

    public void setResource(String resource)
    {
        this.resource = resource;
    }

    public String getResource()
    {
        return resource;
    }

    public void setNumVM(int numVM)
    {
        this.numVM = numVM;
    }

    public int getNumVM()
    {
        return numVM;
    }

    public void addEMFile(EMFile emFile)
    {
        emFiles.add(emFile);
    }

    public void removeEMFile(EMFile emFile)
    {
        emFiles.remove(emFile);
    }

    public void setEMFiles(List<EMFile> emFiles)
    {
        this.emFiles = emFiles;
    }

    public List<EMFile> getEMFiles()
    {
        return emFiles;
    }
}
