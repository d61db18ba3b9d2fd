package oracle.sysman.vt.service.common.util;

/**
 * Utility for creating "objects" from passed in String representation
 */
public class ObjectsUtil
{


    /**
     * get obbject corresponding to passed in String representation.
     * 
     * @param className
     * @return Object representation.
     */
    public static Object getObject(String className)
    {
        // Stays null when the name is null, the class cannot be loaded or it has no accessible
        // no-argument constructor; callers cannot tell these cases apart.
        Object rtnObj = null;

        if (null != className)
        {
            Class cls = null;

            try
            {
                cls = Class.forName(className);
            }
            catch (ClassNotFoundException e)
            {
            }

            // When the lookup failed, cls is still null and the call throws a
            // NullPointerException, which this catch swallows.
            try
            {
                rtnObj = cls.newInstance();
            }
            catch (Exception e)
            {
            }

            return rtnObj;
        }
        else
        {
            return null;
        }

    }

}
