/*
 * Repository element holding an ordered list of EMFile entries and a parent string, on top of the
 * inherited server-pool list.
 */
package oracle.sysman.vt.ovm.integration.beans.repository;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.vt.ovm.integration.beans.storage.EMFile;

public class EMTemplate extends EMServerPoolRepositoryElement
{
    private static final long serialVersionUID = 8607953232897162199L;

    /**
     * Shared with callers through setEMFiles and getEMFiles, and removeEMFile drops only the first
     * equal entry.
     */
    private List<EMFile> emFiles = new ArrayList<EMFile>();
    /**
     * Stored as a plain string, not a reference to another template object.
     */
    private String parent;

    public EMTemplate()
    {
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

    public void setParent(String parent)
    {
        this.parent = parent;
    }

    public String getParent()
    {
        return parent;
    }
}
