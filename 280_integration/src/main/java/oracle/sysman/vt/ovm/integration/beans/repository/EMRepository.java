/*
 * Serializable description of a storage repository: its name, share path, backing file system and
 * storage server, size figures, ownership and presentation flags, and lists of the servers it is
 * presented to and of the assemblies, ISOs, templates, virtual disks, virtual machines, exports
 * and events it holds. Each list starts empty and is exposed three ways: a setter that swaps in
 * the caller's list, a getter that returns the live list, and add/remove methods that change it in
 * place. A custom readObject rebuilds every field from named stream values, so a stream that lacks
 * some fields still loads with chosen defaults.
 */
package oracle.sysman.vt.ovm.integration.beans.repository;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.vt.ovm.integration.beans.OVMBean;
import oracle.sysman.vt.ovm.integration.beans.server.EMServer;
import oracle.sysman.vt.ovm.integration.beans.storage.EMFileSystem;
import oracle.sysman.vt.ovm.integration.beans.storage.EMStorageServer;

public class EMRepository extends OVMBean
{
    private static final long serialVersionUID = -1573800133509109459L;

    private String name;
    private String sharePath;
    private String description;
    private EMFileSystem emFileSystem;
    private EMStorageServer emStorageServer;
    /**
     * Setters store the given list itself rather than a copy, so a caller that keeps its reference
     * shares this state. Passing null makes the add and remove methods throw NullPointerException.
     */
    private List<EMServer> emPresentedServers = new ArrayList<EMServer>();
    /**
     * allocatedSize, usedSize and percentUsed are independent values, and percentUsed is not
     * derived from the other two. Setting usedSize 50 and allocatedSize 200 leaves percentUsed at
     * whatever was last set until the caller sets 25 itself.
     */
    private long allocatedSize;
    private long usedSize;
    private long percentUsed;
    private String resource;
    private String version;

    private List<EMAssembly> emAssemblies = new ArrayList<EMAssembly>();
    private List<EMIso> emIsos = new ArrayList<EMIso>();
    private List<EMTemplate> emTemplates = new ArrayList<EMTemplate>();
    private List<EMVirtualDisk> emVirtualDisks = new ArrayList<EMVirtualDisk>();
    private List<EMVirtualMachine> emVirtualMachines = new ArrayList<EMVirtualMachine>();
    private List<EMRepositoryExport> emRepositoryExports = new ArrayList<EMRepositoryExport>();
    private List<EMOvmEvent> emEvents = new ArrayList<EMOvmEvent>();

    /**
     * These are plain flags with no checks between them, so ownedByYou and ownedByOther can both
     * be set at once.
     */
    private boolean presented;
    private boolean empty;
    private boolean ownedByYou;
    private boolean ownedByOther;

    public EMRepository()
    {
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    public void setSharePath(String sharedPath)
    {
        this.sharePath = sharedPath;
    }

    public String getSharePath()
    {
        return sharePath;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public String getDescription()
    {
        return description;
    }

    public void setEMFileSystem(EMFileSystem emFileSystem)
    {
        this.emFileSystem = emFileSystem;
    }

    public EMFileSystem getEMFileSystem()
    {
        return emFileSystem;
    }

    public void setEMStorageServer(EMStorageServer emStorageServer)
    {
        this.emStorageServer = emStorageServer;
    }

    public EMStorageServer getEMStorageServer()
    {
        return emStorageServer;
    }

    /**
     * Appends to the current list, which by default accepts duplicates, so the same server may
     * appear twice.
     */
    public void addEMPresentedServer(EMServer emServer)
    {
        emPresentedServers.add(emServer);
    }

    /**
     * List.remove(Object) drops only the first element equal to the argument and does nothing if
     * none matches.
     */
    public void removeEMPresentedServer(EMServer emServer)
    {
        emPresentedServers.remove(emServer);
    }

    public void setEMPresentedServers(List<EMServer> emPresentedServers)
    {
        this.emPresentedServers = emPresentedServers;
    }

    public List<EMServer> getEMPresentedServers()
    {
        return emPresentedServers;
    }

    public void setAllocatedSize(long allocatedSize)
    {
        this.allocatedSize = allocatedSize;
    }

    public long getAllocatedSize()
    {
        return allocatedSize;
    }

    public void setUsedSize(long usedSize)
    {
        this.usedSize = usedSize;
    }

    public long getUsedSize()
    {
        return usedSize;
    }

    public void setPercentUsed(long percentUsed)
    {
        this.percentUsed = percentUsed;
    }

    public long getPercentUsed()
    {
        return percentUsed;
    }

    public void setResource(String resource)
    {
        this.resource = resource;
    }

    public String getResource()
    {
        return resource;
    }

    public void setVersion(String version)
    {
        this.version = version;
    }

    public String getVersion()
    {
        return version;
    }

    public void setEMAssemblies(List<EMAssembly> emAssemblies)
    {
        this.emAssemblies = emAssemblies;
    }

    public List<EMAssembly> getEMAssemblies()
    {
        return emAssemblies;
    }

    public void addEMAssembly(EMAssembly emAssembly)
    {
        emAssemblies.add(emAssembly);
    }

    public void removeEMAssembly(EMAssembly emAssembly)
    {
        emAssemblies.remove(emAssembly);
    }

    public void setEMIsos(List<EMIso> emIsos)
    {
        this.emIsos = emIsos;
    }

    public List<EMIso> getEMIsos()
    {
        return emIsos;
    }

    public void addEMIso(EMIso emIso)
    {
        emIsos.add(emIso);
    }

    public void removeEMIso(EMIso emIso)
    {
        emIsos.remove(emIso);
    }

    public void setEMTemplates(List<EMTemplate> emTemplates)
    {
        this.emTemplates = emTemplates;
    }

    public List<EMTemplate> getEMTemplates()
    {
        return emTemplates;
    }

    public void addEMTemplate(EMTemplate emTemplate)
    {
        emTemplates.add(emTemplate);
    }

    public void removeEMTemplate(EMTemplate emTemplate)
    {
        emTemplates.remove(emTemplate);
    }

    public void setEMVirtualDisks(List<EMVirtualDisk> emVirtualDisks)
    {
        this.emVirtualDisks = emVirtualDisks;
    }

    public List<EMVirtualDisk> getEMVirtualDisks()
    {
        return emVirtualDisks;
    }

    public void addEMVirtualDisk(EMVirtualDisk emVirtualDisk)
    {
        emVirtualDisks.add(emVirtualDisk);
    }

    public void removeEMVirtualDisk(EMVirtualDisk emVirtualDisk)
    {
        emVirtualDisks.remove(emVirtualDisk);
    }

    public void setEMVirtualMachines(List<EMVirtualMachine> emVirtualMachines)
    {
        this.emVirtualMachines = emVirtualMachines;
    }

    public List<EMVirtualMachine> getEMVirtualMachines()
    {
        return emVirtualMachines;
    }

    public void addEMVirtualMachine(EMVirtualMachine emVirtualMachine)
    {
        emVirtualMachines.add(emVirtualMachine);
    }

    public void removeEMVirtualMachine(EMVirtualMachine emVirtualMachine)
    {
        emVirtualMachines.remove(emVirtualMachine);
    }

    public void setPresented(boolean presented)
    {
        this.presented = presented;
    }

    public boolean isPresented()
    {
        return presented;
    }

    /**
     * empty is a stored flag only. It is not computed from the content lists, so it can be true
     * while emTemplates holds entries.
     */
    public void setEmpty(boolean empty)
    {
        this.empty = empty;
    }

    public boolean isEmpty()
    {
        return empty;
    }

    public void setOwnedByYou(boolean ownedByYou)
    {
        this.ownedByYou = ownedByYou;
    }

    public boolean isOwnedByYou()
    {
        return ownedByYou;
    }

    public void setOwnedByOther(boolean ownedByOther)
    {
        this.ownedByOther = ownedByOther;
    }

    public boolean isOwnedByOther()
    {
        return ownedByOther;
    }

    /**
     * Deserializing a Serializable class runs neither its constructor nor its field initializers,
     * so every field of this class is assigned here from the stream. Any field left out would stay
     * null, 0 or false. GetField.get returns its second argument when the stream carries no value
     * for that name.
     */
    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException
    {
        // readFields consumes this class's serialized fields in one step, and it must come before
        // any field is read.
        ObjectInputStream.GetField fields = stream.readFields();

        name = (String) fields.get("name", null);
        sharePath = (String) fields.get("sharePath", null);
        description = (String) fields.get("description", null);
        emFileSystem = (EMFileSystem) fields.get("emFileSystem", null);
        emStorageServer = (EMStorageServer) fields.get("emStorageServer", null);
        // A stream without this field yields null here, not an empty list.
        emPresentedServers = (List<EMServer>) fields.get("emPresentedServers", null);
        allocatedSize = fields.get("allocatedSize", 0L);
        usedSize = fields.get("usedSize", 0L);
        percentUsed = fields.get("percentUsed", 0L);
        resource = (String) fields.get("resource", null);
        version = (String) fields.get("version", null);

        // The five content lists likewise fall back to null when they are absent from the stream.
        emAssemblies = (List<EMAssembly>) fields.get("emAssemblies", null);
        emIsos = (List<EMIso>) fields.get("emIsos", null);
        emTemplates = (List<EMTemplate>) fields.get("emTemplates", null);
        emVirtualDisks = (List<EMVirtualDisk>) fields.get("emVirtualDisks", null);
        emVirtualMachines = (List<EMVirtualMachine>) fields.get("emVirtualMachines", null);
        // Exports and events fall back to a fresh empty list instead, so addRepositoryExport and
        // addEmEvent still work on an object read from a stream that lacked these fields.
        emRepositoryExports = (List<EMRepositoryExport>) fields.get("emRepositoryExports", new ArrayList<EMRepositoryExport>());
        emEvents = (List<EMOvmEvent>) fields.get("emEvents", new ArrayList<EMOvmEvent>());

        // The boolean default selects the primitive overload of get, and a missing flag reads as
        // false.
        presented = fields.get("presented", false);
        empty = fields.get("empty", false);
        // A stream without ownedByYou yields true, while ownedByOther in the same case yields
        // false.
        ownedByYou = fields.get("ownedByYou", true);
        ownedByOther = fields.get("ownedByOther", false);
    }

    public void setEmRepositoryExports(List<EMRepositoryExport> emRepositoryExports)
    {
        this.emRepositoryExports = emRepositoryExports;
    }

    public List<EMRepositoryExport> getEmRepositoryExports()
    {
        return emRepositoryExports;
    }

    /**
     * addRepositoryExport and removeRepositoryExport act on the current list, which
     * setEmRepositoryExports may have replaced with a caller's list.
     */
    public void addRepositoryExport(EMRepositoryExport export)
    {
        this.emRepositoryExports.add(export);
    }

    public void removeRepositoryExport(EMRepositoryExport export)
    {
        this.emRepositoryExports.remove(export);
    }

    public void setEMEvents(List<EMOvmEvent> emEvents)
    {
        this.emEvents = emEvents;
    }

    public List<EMOvmEvent> getEMEvents()
    {
        return emEvents;
    }

    /**
     * Events accumulate in insertion order, and removeEmEvent drops only the first equal entry.
     */
    public void addEmEvent(EMOvmEvent event)
    {
        emEvents.add(event);
    }

    public void removeEmEvent(EMOvmEvent event)
    {
        emEvents.remove(event);
    }

}
