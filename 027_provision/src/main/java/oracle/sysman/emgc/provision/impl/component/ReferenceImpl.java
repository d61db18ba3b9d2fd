/*
 * Represents one software-library reference from a source component to a target component, and
 * resolves its metadata and properties from the library. The constructor picks a ReferenceDef from
 * the source component type's metadata. It matches by well-known name, or by referenced type and
 * subtype when the reference is unnamed, and it builds the target URN from the library reference's
 * type string, id and revision. The property dictionary and the configuration properties are
 * fetched as XML reference documents through the library on first request and then cached.
 * Properties are parsed against the dictionary, so getConfigurationProperties loads the dictionary
 * first.
 */
package oracle.sysman.emgc.provision.impl.component;

import java.util.Locale;
import java.util.Map;

import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.component.Component;
import oracle.sysman.emgc.provision.component.ComponentException;
import oracle.sysman.emgc.provision.component.ComponentSubtype;
import oracle.sysman.emgc.provision.component.ComponentType;
import oracle.sysman.emgc.provision.component.ComponentTypeMetadata;
import oracle.sysman.emgc.provision.component.Reference;
import oracle.sysman.emgc.provision.component.ReferenceDef;
import oracle.sysman.emgc.provision.component.ReferenceState;
import oracle.sysman.emgc.provision.component.properties.PropertyDictionary;
import oracle.sysman.emgc.provision.component.properties.PropertyGetter;
import oracle.sysman.emgc.provision.impl.component.properties.BasePropDictImpl;
import oracle.sysman.emgc.provision.util.ResourceKey;
import oracle.sysman.eml.swlib.LibraryReference;

import org.apache.log4j.Category;

@Deprecated
public class ReferenceImpl implements Reference
{
    /**
     * Package-visible logger, used for getDef's mismatch warnings and the debug dump of returned
     * properties.
     */
    static final Category LOGGER = Category.getInstance(ReferenceImpl.class); 

    private final SoftwareLibraryImpl _lib;
    private final ReferenceDef _def;
    private final String _id;
    private final String _name;
    private final URN  _target, _source;
    /**
     * Both caches stay null until first requested; once set they are returned without reloading.
     */
    private PropertyDictionary _dict;
    private PropertyGetter _props;
    /**
     * Passed unchanged to newDictionary when the reference-specific dictionary is built.
     */
    private final Map _encryptedSecretPropsMap;

    // package-level constructor
    ReferenceImpl(final SoftwareLibraryImpl lib, 
                  final LibraryReference libRef,
                  final URN source,
                  final Map encryptedSecretPropsMap) throws ComponentException
    {
        _lib = lib;
        ResourceKey wellKnownName = ReferenceDef.getWellKnownRefName(libRef.getName());
        ComponentType type = SoftwareLibraryImpl.typeFromTypesString(libRef.getType());
        ComponentSubtype subtype = SoftwareLibraryImpl.subTypeFromTypesString(libRef.getType());

        // A raw name is kept only when the library name is not well known; otherwise it is null
        // and the id and display name come from the definition.
        _name   = null==wellKnownName ? libRef.getName() : null;
        // Together with the source URN, this library reference id selects the dictionary and
        // properties documents to fetch.
        _id     = libRef.getReferenceId();
        _def    = getDef(source, wellKnownName, type, subtype);        
        _target = SoftwareLibraryImpl.makeComponentUrn(type, subtype, libRef.getId(), libRef.getRevision());
        _source = source;
        _props  = null;
        _dict   = null;
        _encryptedSecretPropsMap = encryptedSecretPropsMap;
    }

    // ============== METADATA ACCESSORS ================

    @Override
    public String getReferenceId()
    {
        // A reference whose name is not well known reports that raw library name as its id; a
        // well-known one reports the definition's id.
        return (null == _name) ? _def.getReferenceId() : _name;
    }

    @Override
    public String getReferenceName(final Locale locale)
    {
        return (null == _name) ?
                    (_def.getDisplayName(locale)) :
                    _name;
    }

    @Override
    public ComponentType getReferenceType()
    {
        return _def.getReferencedType();
    }

    @Override
    public ComponentSubtype getReferenceSubtype()
    {
        return _def.getReferencedSubType();
    }

    // ================= OTHER METHODS =================

    @Override
    public String getReferencedItemPath(final Locale locale) throws ComponentException
    {
        return _lib.getComponentPath(getReferencedItemUrn(), locale);
    }

    @Override
    public URN getReferencedItemUrn()
    {
        return _target;
    }

    @Override
    public URN getReferencingItemUrn()
    {
        return _source;
    }

    @Override
    public PropertyDictionary getPropertyDictionary() throws ComponentException
    {
        if(null==_dict)
        {
            // The cast assumes the target is a ComponentURN, as built by makeComponentUrn in the
            // constructor; its type and subtype select the base dictionary.
            ComponentURN urn = (ComponentURN)_target; 
            ComponentTypeMetadata metadata = SoftwareLibraryImpl.getMetadata(urn.getType(), urn.getSubtype());
            PropertyDictionary baseDict = metadata.getPropertyDictionary();
            String xmlDict = _lib.getReferenceDocument(_source, _id, "dictionary");
            try
            {
                // The type's base dictionary produces a reference-specific dictionary from the
                // XML; the cast assumes the base implementation class.
                _dict = ((BasePropDictImpl)baseDict).newDictionary(xmlDict, _encryptedSecretPropsMap);
            }
            catch(Exception err)
            {
                // Any parse failure is wrapped and _dict stays null, so a later call tries the
                // load again.
                throw new ComponentException(err);
            }
        }
        return _dict;
    }

    @Override
    public PropertyGetter getConfigurationProperties() throws ComponentException
    {
        if(null==_props)
        {
            // The dictionary must exist before properties can be parsed, and loading it may itself
            // fetch a document.
            PropertyDictionary dict = getPropertyDictionary();
            String xmlProps = _lib.getReferenceDocument(_source, _id, "properties");
            try
            {
                _props = dict.getProperties(xmlProps);
            }
            catch(Exception err)
            {
                throw new ComponentException(err);
            }
        }
        
        // Runs on every call, cached or not; any exception from toNamedValues is swallowed so
        // logging never changes the result.
        if(LOGGER.isDebugEnabled())
        {
            try
            {
                LOGGER.debug("Returning properties on reference to component, " + _target + ":\n" + _props.toNamedValues());
            }
            catch(Exception e){}
        }        

        return _props;
    }

    @Override
    public ReferenceDef getDefinition()
    {
        return _def;
    }

    @Override
    public Component getReferencedItem() throws ComponentException
    {
        return _lib.getComponent(_target);
    }

    @Override
    public Component getReferencingItem() throws ComponentException
    {
        return _lib.getComponent(_source);
    }

    @Override
    public ReferenceState getReferenceState() throws ComponentException
    {
        // A new state object is built on each call rather than cached.
        return new ReferenceState(this);
    }
    
    // ============= INTERNAL METHODS ================
    
    private static ReferenceDef getDef(
            final URN sourceUrn, 
            final ResourceKey wellKnownName,
            final ComponentType type,
            final ComponentSubtype subtype)
                throws ComponentException
    {
        ComponentURN urn = (ComponentURN)sourceUrn; 
        final String name = (null == wellKnownName) ? null : wellKnownName.toString();
        ComponentTypeMetadata metadata = SoftwareLibraryImpl.getMetadata(urn.getType(), urn.getSubtype());
        
        ReferenceDef[] defs = metadata.getReferenceDefinitions();
        ReferenceDef found = null;
        // The loop stops at the first match; a null definitions array means no iterations and
        // falls through to the synthesized definition.
        for(int i=0;(null==found && null!=defs && i<defs.length);i++)
        {
            // Unnamed match: both names null, equal referenced types, and subtypes compatible when
            // either side is null or both are equal. For example, a null library subtype matches
            // any definition of the same type.
            if(  (null == name && null == defs[i].getReferenceId()) &&
                 (null != type && type.equals(defs[i].getReferencedType())) &&
                 ((null==subtype || defs[i].getReferencedSubType()==null || 
                    subtype.equals(defs[i].getReferencedSubType()))))
            {
                // unnamed reference -- use a copy carrying the subtype coming from the library
                found = new ReferenceDef(defs[i]);
                // The copy keeps the shared metadata definition untouched while carrying the
                // library's subtype, which may be null.
                found.setReferencedSubTtpe(subtype);
            }
            else if(null != name && name.equals(defs[i].getReferenceId()))
            {
                // A named match returns the metadata's own definition instance, not a copy.
                found = defs[i];
            }
        }

        if(null == found)
        {
            // With no match, a definition is synthesized from the library's name, type and
            // subtype, so the constructor never ends up with a null _def.
            found = new ReferenceDef(wellKnownName, type, subtype);
            LOGGER.warn("No reference definition found with name, '" + wellKnownName + "', for the component: " + sourceUrn);
        }
        else if(null == type || !type.equals(found.getReferencedType()))
        {
            // A named match whose type differs from the library's type is still used; the mismatch
            // is only logged.
            LOGGER.warn("The component type, '" + type + "', assigned to the reference named, '" + wellKnownName +
                        "', from the component, " + sourceUrn + ", does not have the expected type: '" +
                        found.getReferencedType() + "'");
        }
        return found;
    }
}
