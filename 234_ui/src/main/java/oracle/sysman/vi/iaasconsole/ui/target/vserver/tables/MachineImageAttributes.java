package oracle.sysman.vi.iaasconsole.ui.target.vserver.tables;

/** This is the bean class for machine image objects, used to store and retrieve
 * attributes pertaining to a machine image
 */
public class MachineImageAttributes {
    private String name;
    /**
     * Kept as a String, so no unit conversion or numeric check is applied; callers must parse it
     * themselves to compare or sort sizes.
     */
    private String decompressedSizeInGBytes;
    /**
     * Boxed so an unset version stays null; the two-argument constructor never sets it, so callers
     * must null-check before unboxing.
     */
    private Integer version;

    /** 
     * Empty constructor
     */
    public MachineImageAttributes() {
    }

    /**
     * Convenience constructor to create a MachineImageAttributes object with its name and size
     * @param name the name of the Machine Image
     * @param decompressedSizeInGBytes the decompressed size of this machine image, as a string
     */
    public MachineImageAttributes(String name, String decompressedSizeInGBytes) {
        // Fields are stored as given, so a null name or size passes through unchecked.
        this.name=name;
        this.decompressedSizeInGBytes=decompressedSizeInGBytes;
    }

    /** Set the name of the machine image. */
    public void setName(String name) {
        this.name = name;
    }

    /** Get the name of the machine image as a String. */
    public String getName() {
        return name;
    }

    /** Set the decompressed size in GB of the machine image. */
    public void setDecompressedSizeInGBytes(String decompressedSizeInGBytes) {
        this.decompressedSizeInGBytes = decompressedSizeInGBytes;
    }

    /** Get the decompressed size in GB of the machine image as a String. */
    public String getDecompressedSizeInGBytes() {
        return decompressedSizeInGBytes;
    }

    /** Set the version of the machine image. */
    public void setVersion(Integer version) {
        this.version = version;
    }

    /** Get the version of the machine image as an Integer. */
    public Integer getVersion() {
        return version;
    }
}
