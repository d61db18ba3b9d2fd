/*
 * Converts configuration templates between generated JAXB classes and the implementation classes
 * the rest of the code works with. On read, a validating unmarshaller turns the stream into the
 * root JAXB object, then the generic unmarshall(Object) looks up the implementation class by the
 * JAXB object's runtime class name, creates it and lets it copy its own data through
 * JaxbConvertible.unmarshall. On write, a fresh XMLDocument is created by reflection, the
 * implementation builds its JAXB counterpart inside that document, and a marshaller from the
 * shared context writes it out. One shared instance, reached through instance(), holds the context
 * and the class map built once in the constructor.
 */
package oracle.sysman.pp.common.config.xml;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Writer;
import java.lang.reflect.Constructor;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

import oracle.sysman.pp.common.config.api.ConfigurationTemplate;
import oracle.sysman.pp.common.config.impl.BondingImpl;
import oracle.sysman.pp.common.config.impl.ConfigurationOperationImpl;
import oracle.sysman.pp.common.config.impl.ConfigurationTemplateImpl;
import oracle.sysman.pp.common.config.impl.DiskGroupImpl;
import oracle.sysman.pp.common.config.impl.ExadataDiskGroupImpl;
import oracle.sysman.pp.common.config.impl.ImageImpl;
import oracle.sysman.pp.common.config.impl.ImageSourceImpl;
import oracle.sysman.pp.common.config.impl.InterfaceImpl;
import oracle.sysman.pp.common.config.impl.OSVersionImpl;
import oracle.sysman.pp.common.config.impl.OperatingSystemImpl;
import oracle.sysman.pp.common.config.impl.PatchOperationImpl;
import oracle.sysman.pp.common.config.impl.PlatformImpl;
import oracle.sysman.pp.common.config.impl.ProvisionOperationImpl;
import oracle.sysman.pp.common.config.impl.SoftwareProductImpl;
import oracle.sysman.pp.common.config.impl.SoftwareProvisioningImpl;
import oracle.sysman.pp.common.config.impl.StorageLocImpl;
import oracle.sysman.pp.common.config.impl.SystemParameterImpl;

import org.apache.log4j.Category;

/**
 * JAXB Adaptor
 * converts JAXB objects to implementation objects.
 */
public class JaxbAdaptor
{
    private static final Category LOGGER = Category.getInstance(JaxbAdaptor.class);
    /**
     * Built when the class loads; the constructor is package-private, so only code in this package
     * can make further instances.
     */
    private static final JaxbAdaptor s_instance = new JaxbAdaptor();

    /**
     * Package of the generated JAXB classes, used both as the JAXBContext path and as the prefix
     * of every key in the class map.
     */
    private static final String CONTEXT_PATH = "oracle.sysman.pp.common.config.xml.jaxb";

    /**
     * Created once and reused; each read makes its own Unmarshaller and each write its own
     * Marshaller from it.
     */
    protected JAXBContext m_context;
    /**
     * Lookup is an exact string match on the runtime class name, so a JAXB class that is not
     * listed here, including a subclass of a listed one, maps to nothing. Every value must have a
     * public no-arg constructor and implement JaxbConvertible.
     */
    protected Map<String, Class> m_unmarshaller;

    public static JaxbAdaptor instance()
    {
        return s_instance;
    }

    JaxbAdaptor()
    {
        try {
            ClassLoader thisLoader = JaxbAdaptor.class.getClassLoader();
            // Passing this class's loader makes the generated classes resolve from the same loader
            // as the adaptor.
            m_context = JAXBContext.newInstance(CONTEXT_PATH, thisLoader);
        } catch (JAXBException e) {
            LOGGER.error("Unable to create new JAXBContext instance", e);
            e.printStackTrace();
        }
        m_unmarshaller = new LinkedHashMap<String, Class>();
        // Keys are binary class names as returned by getClass().getName(), so nested JAXB classes
        // use '$'.
        m_unmarshaller.put(CONTEXT_PATH + ".ConfigurationTemplateImpl", ConfigurationTemplateImpl.class);
        m_unmarshaller.put(CONTEXT_PATH + ".PlatformTypeImpl", PlatformImpl.class);
        m_unmarshaller.put(CONTEXT_PATH + ".OperatingSystemTypeImpl", OperatingSystemImpl.class);
        m_unmarshaller.put(CONTEXT_PATH + ".OperatingSystemTypeImpl$VersionTypeImpl", OSVersionImpl.class);
        m_unmarshaller.put(CONTEXT_PATH + ".InterfaceTypeImpl", InterfaceImpl.class);
        m_unmarshaller.put(CONTEXT_PATH + ".InterfaceTypeImpl$BondingTypeImpl", BondingImpl.class);
        m_unmarshaller.put(CONTEXT_PATH + ".StorageLocTypeImpl", StorageLocImpl.class);
        m_unmarshaller.put(CONTEXT_PATH + ".DiskGroupTypeImpl", DiskGroupImpl.class);
        m_unmarshaller.put(CONTEXT_PATH + ".ExadataDiskGroupTypeImpl", ExadataDiskGroupImpl.class);
        // Two levels of nesting give two '$' signs: ImageImpl inside ProvisioningImagesTypeImpl
        // inside ConfigurationTemplateTypeImpl.
        m_unmarshaller.put(CONTEXT_PATH + ".ConfigurationTemplateTypeImpl$ProvisioningImagesTypeImpl$ImageImpl", ImageImpl.class);
        m_unmarshaller.put(CONTEXT_PATH + ".ConfigurationTemplateTypeImpl$ProvisioningImagesTypeImpl$ImageSourceImpl", ImageSourceImpl.class);
        m_unmarshaller.put(CONTEXT_PATH + ".ConfigurationTemplateTypeImpl$SoftwareProvisioningTypeImpl", SoftwareProvisioningImpl.class);
        m_unmarshaller.put(CONTEXT_PATH + ".SoftwareProductTypeImpl", SoftwareProductImpl.class);
        m_unmarshaller.put(CONTEXT_PATH + ".ProvisionOperationTypeImpl", ProvisionOperationImpl.class);
        m_unmarshaller.put(CONTEXT_PATH + ".PatchOperationTypeImpl", PatchOperationImpl.class);
        m_unmarshaller.put(CONTEXT_PATH + ".ConfigurationOperationTypeImpl", ConfigurationOperationImpl.class);
        m_unmarshaller.put(CONTEXT_PATH + ".SystemParameterTypeImpl", SystemParameterImpl.class);
    }

    /**
     * Returns the raw JAXB root; the cast fails with ClassCastException if the document's root
     * element maps to another class.
     */
    protected oracle.sysman.pp.common.config.xml.jaxb.ConfigurationTemplateImpl unmarshallJaxb(InputStream in)
            throws JAXBException, IOException
    {
        Unmarshaller um = m_context.createUnmarshaller();
        um.setValidating(true);

        oracle.sysman.pp.common.config.xml.jaxb.ConfigurationTemplateImpl obj =
                (oracle.sysman.pp.common.config.xml.jaxb.ConfigurationTemplateImpl) um.unmarshal(in);
        return obj;
    }

    /**
     * The JAXB ConfigurationTemplateImpl maps to the implementation ConfigurationTemplateImpl
     * through the first map entry, which is what makes the cast below hold.
     */
    public ConfigurationTemplateImpl unmarshall(InputStream in)
            throws JAXBException, IOException
    {
        oracle.sysman.pp.common.config.xml.jaxb.ConfigurationTemplateImpl jaxb = unmarshallJaxb(in);
        return (ConfigurationTemplateImpl) unmarshall(jaxb);
    }

    /**
     * Returns null for null input, for a class missing from the map, or when the instance cannot
     * be created, so callers must check for null.
     */
    public Object unmarshall(Object obj)
    {
        LOGGER.debug("Unmarshalling JAXB Object: " + obj);
        if (obj != null) {
            Class um = m_unmarshaller.get(obj.getClass().getName());
            LOGGER.debug("Using Impl class: " + um);
            if (um != null) {
                try {
                    // A mapped class that does not implement JaxbConvertible throws
                    // ClassCastException here, which these catch blocks do not handle.
                    JaxbConvertible impl = (JaxbConvertible) um.newInstance();
                    impl.unmarshall(obj);
                    return impl;
                } catch (InstantiationException e) {
                    LOGGER.error("Unable to unmarshall", e);
                    e.printStackTrace();
                    return null;
                } catch (IllegalAccessException e) {
                    LOGGER.error("Unable to unmarshall", e);
                    e.printStackTrace();
                    return null;
                }
            } else  {
                LOGGER.error(
                        "Unable to find impl class for jaxb class: " + obj.getClass().getName() +
                        " Fix unmarshall map in JaxbAdaptor");
            }
        }
        return null;
    }

    /**
     * The implementation is asked to build its JAXB form with no parent; anything that is not
     * JaxbConvertible yields null.
     */
    public Object marshall(Object obj, Object doc)
    {
        if (obj instanceof JaxbConvertible) {
            return ((JaxbConvertible) obj).marshall(doc, null);
        } else {
            return null;
        }
    }

    /**
     * A null source leaves the target untouched; otherwise the target is cleared first, and
     * elements that convert to null are dropped, so it can end up smaller than the source.
     */
    public void unmarshall(Collection from, Collection to)
    {
        if (from == null) {
            return;
        }
        to.clear();
        Iterator i = from.iterator();
        while (i.hasNext()) {
            Object impl = unmarshall(i.next());
            if (impl != null) {
                to.add(impl);
            }
        }
    }

    /**
     * Needs a public constructor taking exactly one XMLDocument; any reflection failure, including
     * one thrown by the constructor, is rethrown as RuntimeException.
     */
    public Object createJaxbObject(Class c, Object doc)
    {
        try {
            Object[] args = new Object[] { doc };
            Class[] params = new Class[] { getXMLDocumentClass() };
            Constructor con = c.getConstructor(params);
            return con.newInstance(args);
        } catch (Exception e) {
            LOGGER.error("Unable to create JaxbObject", e);
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    /**
     * Cached after the first successful lookup.
     */
    private static Class s_xmlDocumentClass;

    /**
     * Loaded by name at run time rather than referenced directly.
     */
    public static Class resolveXMLDocumentClass()
            throws ClassNotFoundException
    {
        //  Avoid XMLDocument compile dependency
        return Class.forName("oracle.xml.parser.v2.XMLDocument");
    }

    public static Class getXMLDocumentClass()
    {
        // A failed lookup leaves the cache null, so the next call tries again.
        if (s_xmlDocumentClass == null) {
            try {
                s_xmlDocumentClass = resolveXMLDocumentClass();
            } catch (ClassNotFoundException e) {
                LOGGER.error("Unable to get XMLDocumentClass", e);
                e.printStackTrace();
                throw new RuntimeException(e);
            }
        }

        return s_xmlDocumentClass;
    }

    /**
     * Each call builds a new document; if the template is not JaxbConvertible, null is handed to
     * the marshaller.
     */
    public void marshall(ConfigurationTemplate obj, OutputStream out)
            throws JAXBException, IOException
    {
        Object doc = createXMLDocument();
        m_context.createMarshaller().marshal(marshall(obj, doc), out);
    }

    public void marshall(ConfigurationTemplate obj, Writer out)
            throws JAXBException, IOException
    {
        Object doc = createXMLDocument();
        m_context.createMarshaller().marshal(marshall(obj, doc), out);
    }

    /**
     * Requires the resolved class to have a public no-arg constructor; failures become
     * RuntimeException.
     */
    public Object createXMLDocument()
    {
        try {
            return getXMLDocumentClass().newInstance();
        } catch (Exception e) {
            LOGGER.error("Unable to create XMLDocument", e);
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    /**
     * Same clearing and null-dropping rules as the collection unmarshall, with every element built
     * into the one shared document.
     */
    public void marshall(Object doc, Collection from, Collection to)
    {
        if (from == null) {
            return;
        }
        to.clear();
        Iterator i = from.iterator();
        while (i.hasNext()) {
            Object impl = marshall(i.next(), doc);
            if (impl != null) {
                to.add(impl);
            }
        }
    }

}
