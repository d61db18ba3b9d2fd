/*
 * Holds a boot server's hostname and directory as a plain value object and exposes them to UIX
 * rendering through selectValue, under the keys "hostname" and "dir"; any other key gives null.
 */
package oracle.sysman.emgc.provision.ui.model.admin;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;

public class BootServerData implements DataObject, Cloneable
{
    private static final String HOST_NAME_KEY = "hostname";

    private static final String BOOT_DIR_KEY  = "dir";

    private String              _hostName;

    private String              _bootDir;

    public BootServerData()
    {
        _hostName = null;
        _bootDir = null;
    }

    public BootServerData(String hostName, String bootDir)
    {
        _hostName = hostName;
        _bootDir = bootDir;
    }

    /**
     * Copies the two string references; clone relies on this constructor.
     */
    public BootServerData(BootServerData other)
    {
        _hostName = other.getHostName();
        _bootDir = other.getBootDir();
    }

    @Override
    public Object clone()
    {
        return new BootServerData(this);
    }

    public void setHostName(String hostName)
    {
        _hostName = hostName;
    }

    public void setBootDir(String bootDir)
    {
        _bootDir = bootDir;
    }

    public String getHostName()
    {
        return _hostName;
    }

    public String getBootDir()
    {
        return _bootDir;
    }

    /**
     * Any exception is logged to the rendering context's error log, and null is returned.
     */
    @Override
    public Object selectValue(RenderingContext rc, Object key)
    {
        Object result = null;
        rc.getLocaleContext().getLocale();

        try
        {
            if(HOST_NAME_KEY.equals(key))
            {
                result = getHostName();
            }
            else if(BOOT_DIR_KEY.equals(key))
            {
                result = getBootDir();
            }
        }
        catch(Exception err)
        {
            rc.getErrorLog().logError(err);
        }

        return result;
    }
}
