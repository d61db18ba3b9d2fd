package oracle.sysman.emgc.provision.ui.model.admin;

import java.text.NumberFormat;
import java.util.Date;
import java.util.Locale;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.sysman.emgc.provision.component.SoftwareLibraryDirDetails;

/**
 * This class holds the data about software library location such as location,
 * lastComputed date,free space available etc...
 */
public class SoftwareLibData implements DataObject, Cloneable
{

    /**
     * Each key matches a column name requested by the rendering layer; unknown keys yield null.
     */
    private static final String SOFTWARE_LIB_DIR_KEY = "dir";

    private static final String SOFTWARE_FREE_SPACE_KEY = "freeSpace";

    private static final String SOFTWARE_LAST_COMPUTED_KEY = "lastComputed";

    private static final String SOFTWARE_LIB_USED_SPACE_KEY = "usedSpace";

    private static final String SOFTWARE_LIB_USED_SPACE_BY_DELETED_ENTITIES_KEY = "usedSpaceByDeletedEntities";

    /**
     * Location of library
     */
    private String _libDir;

    /**
     * Last computed time
     */
    private Date _lastComputed;

    /**
     * Space left
     */
    private long _freeSpace;

    /**
     * Space used
     */
    private long _usedSpace;

    /**
     * Space used by deleted entities
     */
    private long _usedSpaceByDeletedEntities;

    /**
     * Default Constructor
     */
    public SoftwareLibData()
    {
        _libDir = null;
        // -1 marks a space figure as not yet computed; selectValue shows it as not available
        // instead of a number.
        _usedSpaceByDeletedEntities = -1l;
        _usedSpace = -1l;
        _freeSpace = -1l;
        _lastComputed = null;
    }

    /**
     * Constructs this object from an existing SoftwareLibraryDirDetails object,
     * converting it to the object understood by the UI layer.
     * 
     * @param data the details the object contains
     */
    public SoftwareLibData(SoftwareLibraryDirDetails data)
    {
        // Copies the directory details field by field; data must not be null.
        _libDir = data.getDirectory();
        _lastComputed = data.getLastComputed();
        _freeSpace = data.getFreeSpace();
        _usedSpace = data.getUsedSpace();
        _usedSpaceByDeletedEntities = data.getUsedSpaceByDeletedEntities();
    }

    /**
     * Constructs this object for a location whose space usage is not yet known.
     * 
     * @param libDir Location of Directory
     */
    public SoftwareLibData(String libDir)
    {
        _libDir = libDir;
        // Same not-computed markers as the default constructor, but with the directory already
        // known.
        _usedSpaceByDeletedEntities = -1l;
        _usedSpace = -1l;
        _freeSpace = -1l;
        _lastComputed = null;

    }

    /**
     * Copy Constructor
     * 
     * @param copy SoftwareLibData Object
     */
    public SoftwareLibData(SoftwareLibData copy)
    {

        _libDir = copy.getLibDir();
        _freeSpace = copy.getFreeSpace();
        // The Date reference is shared with the source, not duplicated, so changing it in place
        // affects both objects.
        _lastComputed = copy.getLastComputedTime();
        _usedSpace = copy.getUsedSpace();
        _usedSpaceByDeletedEntities = copy.getUsedSpaceByDeletedEntities();

    }

    /**
     * Creates a copy of this object
     * 
     * @return reference to a newly created SoftwareLibData object
     */
    public Object clone()
    {
        // Delegates to the copy constructor instead of Object.clone, so no
        // CloneNotSupportedException can arise.
        return new SoftwareLibData(this);
    }

    /**
     * This method sets the location of the Library
     * 
     * @param libDir location of library
     */
    public void setLibDir(String libDir)
    {
        _libDir = libDir;
    }

    /**
     * This method return the location of the Library
     * 
     * @return libDir location of library
     */
    public String getLibDir()
    {
        return _libDir;
    }

    /**
     * This method returns the last Computed Time
     * 
     * @return Date Last Computed Date Time
     */
    public Date getLastComputedTime()
    {
        return _lastComputed;
    }

    /**
     * This method returns the free space left in the library
     * 
     * @return long Free Space left
     */
    public long getFreeSpace()
    {
        return _freeSpace;
    }

    /**
     * This method returns the used Space in the library
     * 
     * @return long Space used
     */
    public long getUsedSpace()
    {
        return _usedSpace;
    }

    /**
     * This method returns the used Space by deleted entities in the library
     * 
     * @return long Space used by deleted entities
     */
    public long getUsedSpaceByDeletedEntities()
    {
        return _usedSpaceByDeletedEntities;
    }

    /**
     * This method returns the specified key value as required for rendering
     */
    public Object selectValue(
            RenderingContext rc,
            Object key)
    {
        Object result = null;
        Locale locale = rc.getLocaleContext().getLocale();
        // Built per call because the format depends on the caller's locale; for example 1234567
        // renders as "1,234,567" in an English locale.
        NumberFormat nf = NumberFormat.getNumberInstance(locale);
        nf.setGroupingUsed(true);
        // Allows up to two decimals and none when not needed, although long values never carry
        // any.
        nf.setMaximumFractionDigits(2);
        nf.setMinimumFractionDigits(0);

        try
        {
            if (SOFTWARE_LIB_DIR_KEY.equals(key))
            {
                // Software Library Directories.
                result = getLibDir();
            }
            else if (SOFTWARE_LIB_USED_SPACE_BY_DELETED_ENTITIES_KEY.equals(key))
            {
                long usedSpace = getUsedSpaceByDeletedEntities();
                // Only exactly -1 is treated as not computed; other negative values are formatted
                // as numbers.
                if (usedSpace == -1)
                {
                    return AdminModelRsrc.LBL_SOFTWARE_LIB_NA.localize(locale);
                }
                else
                {
                    return nf.format(new Long(usedSpace));
                }
            }
            else if (SOFTWARE_LIB_USED_SPACE_KEY.equals(key))
            {
                long usedSpace = getUsedSpace();
                if (usedSpace == -1)
                {
                    return AdminModelRsrc.LBL_SOFTWARE_LIB_NA.localize(locale);
                }
                else
                {
                    return nf.format(new Long(usedSpace));
                }

            }
            else if (SOFTWARE_FREE_SPACE_KEY.equals(key))
            {
                long space = getFreeSpace();
                if (space == -1)
                {
                    return AdminModelRsrc.LBL_SOFTWARE_LIB_NA.localize(locale);
                }
                else
                {
                    return nf.format(new Long(space));
                }
            }
            else if (SOFTWARE_LAST_COMPUTED_KEY.equals(key))
            {
                Date date = getLastComputedTime();
                // A null date means the space usage was never computed, shown as a localized
                // label.
                if (date == null)
                {
                    return AdminModelRsrc.LBL_SOFTWARE_LIB_NOT_COMP.localize(locale);
                }
                else
                {
                    // Uses Date.toString, so the text is not localized by the caller's locale.
                    return date.toString();
                }
            }

        }
        catch (Exception err)
        {
            rc.getErrorLog().logError(err);
        }

        return result;

    }
}
