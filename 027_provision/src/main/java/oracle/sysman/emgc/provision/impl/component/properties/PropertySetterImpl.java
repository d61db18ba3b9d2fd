/*
 * Holds one named property value at the root of a path tree and lets a dictionary be attached to
 * it. The root path stores the whole value itself, ignoring any parent, and keeps the dictionary,
 * its dynamic types and the owning setter. Once these are set, a change at a path that a dynamic
 * type depends on updates that type and refreshes values that refer to it. Deep copies clone the
 * value, the type and, if present, the dictionary with its secret value maps.
 */
package oracle.sysman.emgc.provision.impl.component.properties;

import java.util.Map;

import oracle.sysman.emgc.provision.component.properties.DynamicType;
import oracle.sysman.emgc.provision.component.properties.PropertyDictionary;
import oracle.sysman.emgc.provision.component.properties.PropertyException;
import oracle.sysman.emgc.provision.component.properties.PropertySetter;

import org.apache.log4j.Category;

/** PropertySetterImpl provides the basic class for setting property values.
 */

@Deprecated
public class PropertySetterImpl extends BasePropSetterImpl
{
    public final static Category LOGGER = Category.getInstance("em.provision");

    public PropertySetterImpl(String name, BasePropTypeImpl type, Object value)
    {
        this(name, type, value, null, null);
    }

    public PropertySetterImpl(String name, BasePropTypeImpl type, Object value,
                               Map guidEncryptedValMap, Map guidClearValMap)
    {
        // The setter's path is always a RootPath that owns the value, which the casts below rely
        // on.
        super(new RootPath(name, type, value), guidEncryptedValMap, guidClearValMap);
    }
    
    void setPropertyDictionary( BasePropDictImpl dict )
    	throws PropertyException
    {
    	   if( null == dict )
           {
               throw new NullPointerException("dict");
           }

           // The root passes the dictionary to its own type before storing it, so a reference type
           // at the root can resolve against it.
           RootPath root = (RootPath)getPath();
           root.setDictionary(dict, this);
    }

    public PropertyDictionary getPropertyDictionary()
    {
        RootPath root = (RootPath)getPath();
        return root.getDictionary();
    }


    public PropertySetter getDeepCopy() throws PropertyException {
        RootPath root = (RootPath)getPath();
        Object copy = copyChildren(root, root.getElement(null));
        PropertySetterImpl setter = null;
        
        BasePropDictImpl dict = root.getDictionary();
        BasePropDictImpl clonedDict = null;
        
        if(null != dict)
        {
        	// The dictionary is cloned so the copy resolves and updates types apart from this
        	// setter. The clone's secret maps go to the new setter, and the cloned dictionary is
        	// then attached so its dynamic types act on the new setter.
        	clonedDict = (BasePropDictImpl) dict.clone();
        	
        	setter = new PropertySetterImpl(root.getName(), 
        				(BasePropTypeImpl)root.getType().clone(), copy, 
        				clonedDict.getOrgGuidEncryptedSecretProps(),
        				clonedDict.getGuidClearValueSecretProps());
        	
        	setter.setPropertyDictionary(clonedDict);
        }
        else
        {
        	// Without a dictionary, the secret maps come from this setter's own cloned maps.
        	setter = new PropertySetterImpl(root.getName(), 
            		(BasePropTypeImpl)root.getType().clone(), copy, 
            		getClonedGuidEncryptedValMap(), getClonedGuidClearValueMap());
        }
       
        return setter;
    }

    private static class RootPath extends BasePath
    {
        private BasePropDictImpl _dict;
        private DynamicType[] _dynamics;
        private BasePropSetterImpl _setter;
        private Object _value;
        
        private RootPath(String name, BasePropTypeImpl type, Object value)
        {
            super(null, name, type);
            _value = value;
        }

        BasePropDictImpl getDictionary()
        {
            return _dict;
        }
        
        private DynamicType[] getDynamicTypes() {
        	return _dynamics;
        }
        
        public String toString()
        {
            // The root adds no text to path strings.
            return "";
        }

        final Object getElement(Object parent)
            throws PropertyException
        {
            return _value;
        }

        final void setElement(Object parent, Object value)
            throws PropertyException
        {
            _value = value;
        }

        final Object removeElement(Object parent)
            throws PropertyException
        {
            // The root cannot be removed, so removal always fails with its type code.
            throw new PropertyException( PropImplRsrc.ERR_OPERATION_NOT_SUPPORTED, new Object[] {super.getType().getTypeCode()});
        }

        private RootPath(RootPath other)
        {
            super(null, other.getName(), other.getType());
            // A copied root keeps its name and type but starts with no value and no dictionary.
            _value = null;
        }

        void setDictionary( BasePropDictImpl dict, BasePropSetterImpl props )
                throws PropertyException
        {
            setDynamicTypes(dict, dict.getDynamicTypes(), props );
        }
        
        void updateDynamicTypes( BasePath absPath)
                throws PropertyException
        {
            // Does nothing until setDictionary has run, so a change made before then updates no
            // dynamic type.
            if ((null == _dict) || (null == _setter))  return;
            String path = absPath.toString(); 
            for (int i = 0; (null != _dynamics && i < _dynamics.length); ++i) {
                if (_dynamics[i].dependsOn(path)) {
                    // A non-null id names the type just replaced, so values referring to it are
                    // refreshed.
                    String refId = _dynamics[i].updateType(_dict, _setter);
                    if (null != refId)
                        _setter.refreshReferencedValues(refId);
                }
            }
        }

        private void setDynamicTypes(BasePropDictImpl dict, 
        		DynamicType [] dynamicTypes, BasePropSetterImpl setter)
        		throws PropertyException {
            // Runs first, so if the type rejects the dictionary with PropertyException, the root's
            // fields stay unchanged.
            getType().setPropertyDictionary(dict);
            _dict = dict;
            _dynamics = dynamicTypes;
            _setter = setter;
        }
    }
}
