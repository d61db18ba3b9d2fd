/*
 * Holds a configuration template in memory and converts it to and from its generated JAXB form.
 * Scalar attributes live in the inherited attribute map under the string keys below. Platforms,
 * network interfaces, storage entries, system parameters and images each sit in their own list,
 * and software products sit in a single SoftwareProvisioning object. The add and set methods build
 * up that state. marshall copies the attributes, creates empty JAXB containers and then has
 * JaxbAdaptor fill each container from its list; unmarshall reads a JAXB tree back into the same
 * attributes and lists.
 */
package oracle.sysman.pp.common.config.impl;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.sysman.pp.common.config.api.BaseElement;
import oracle.sysman.pp.common.config.api.ConfigurationTemplate;
import oracle.sysman.pp.common.config.api.DiskGroup;
import oracle.sysman.pp.common.config.api.Image;
import oracle.sysman.pp.common.config.api.ImageSource;
import oracle.sysman.pp.common.config.api.Platform;
import oracle.sysman.pp.common.config.api.SoftwareProduct;
import oracle.sysman.pp.common.config.api.SoftwareProvisioning;
import oracle.sysman.pp.common.config.api.StorageLoc;
import oracle.sysman.pp.common.config.api.SystemParameter;
import oracle.sysman.pp.common.config.xml.JaxbAdaptor;
import oracle.sysman.pp.common.config.xml.JaxbConvertible;
import oracle.sysman.pp.common.config.xml.jaxb.ConfigurationTemplateType;
import oracle.sysman.pp.common.config.xml.jaxb.ConfigurationTemplateTypeImpl;
import oracle.sysman.pp.common.config.xml.jaxb.ConfigurationTemplateTypeImpl.ProvisioningImagesTypeImpl;
import oracle.sysman.pp.common.config.xml.jaxb.ConfigurationTemplateTypeImpl.SystemInformationTypeImpl;
import oracle.sysman.pp.common.config.xml.jaxb.ConfigurationTemplateTypeImpl.SystemInformationTypeImpl.NetworkTypeImpl;
import oracle.sysman.pp.common.config.xml.jaxb.ConfigurationTemplateTypeImpl.SystemInformationTypeImpl.NetworkTypeImpl.InterfacesTypeImpl;
import oracle.sysman.pp.common.config.xml.jaxb.ConfigurationTemplateTypeImpl.SystemInformationTypeImpl.StorageTypeImpl;
import oracle.sysman.pp.common.config.xml.jaxb.DiskGroupTypeImpl;
import oracle.sysman.pp.common.config.xml.jaxb.ExadataDiskGroupTypeImpl;
import oracle.sysman.pp.common.config.xml.jaxb.StorageLocTypeImpl;

import org.apache.log4j.Category;

/**
 * Object representation of a configuration.xml file
 */
public class ConfigurationTemplateImpl extends BaseElementImpl implements
        ConfigurationTemplate, JaxbConvertible {

    // attributes
    private static final String ID = "id";
    /**
     * Keys into the inherited attribute map; each getter and setter pair below reads and writes
     * through exactly one of them.
     */
    private static final String PROV_TYPE = "provisionType";
    private static final String REL_VER = "releaseVersion";
    private static final String VERSION = "version";
    private static final String VERSION_DATE = "versionDate";
    private static final String SWLIB_LOC = "swLibLoc";

    /**
     * Used by getReferencedImages to trace which entries of the image list are kept or skipped.
     */
    private static final Category LOGGER = Category
            .getInstance(ConfigurationTemplateImpl.class);

    // Plist
    private List<PlatformImpl> m_platforms = new ArrayList<PlatformImpl>();

    // ifs list
    private List<InterfaceImpl> m_if = new ArrayList<InterfaceImpl>();

    /**
     * Mixes StorageLocImpl, DiskGroupImpl and ExadataDiskGroupImpl entries in the order they were
     * added or read; processStorage regroups them by type when marshalling.
     */
    @SuppressWarnings("unchecked")
    private List<StorageBaseImpl> m_storage = new ArrayList<StorageBaseImpl>();

    // params
    private List<SystemParameterImpl> m_sysParams = new ArrayList<SystemParameterImpl>();

    // images (both image and image source)
    @SuppressWarnings("unchecked")
    private List m_images = new ArrayList();
    
    // software products
    private SoftwareProvisioning sp = new SoftwareProvisioningImpl();

    /**
     * Each getter casts the stored attribute to String, so a non-String value under the same key
     * would throw ClassCastException.
     */
    @Override
    public String getID() {
        return (String) getAttributeValue(ID);
    }

    @Override
    public String getProvisionType() {
        return (String) getAttributeValue(PROV_TYPE);
    }

    @Override
    public String getReleaseVersion() {
        return (String) getAttributeValue(REL_VER);
    }

    @Override
    public String getSwLibLoc() {
        return (String) getAttributeValue(SWLIB_LOC);
    }

    @Override
    public String getVersion() {
        return (String) getAttributeValue(VERSION);
    }

    @Override
    public String getVersionDate() {
        return (String) getAttributeValue(VERSION_DATE);
    }

    /**
     * unmarshall calls these setters with whatever the JAXB getters return, including null.
     */
    public void setID(String id) {
        setAttributeValue(ID, id);
    }

    public void setProvisionType(String provType) {
        setAttributeValue(PROV_TYPE, provType);
    }

    public void setReleaseVersion(String relVersion) {
        setAttributeValue(REL_VER, relVersion);
    }

    public void setSwLibLoc(String swLibLoc) {
        setAttributeValue(SWLIB_LOC, swLibLoc);
    }

    public void setVersion(String version) {
        setAttributeValue(VERSION, version);
    }

    public void setVersionDate(String versionDate) {
	setAttributeValue(VERSION_DATE, versionDate);
    }
    
    /**
     * Only platforms are exposed as child elements; interfaces, storage, parameters and images are
     * not iterated here.
     */
    @Override
    public Iterator elements() {

        return m_platforms.iterator();
    }

    @Override
    public BaseElement getChildElement(String guid) {
        // The GUID search covers the platform list alone.
        return super.getChildElement(guid, m_platforms);
    }

    @Override
    public void debug(PrintWriter pw, String ident) {
    }

    // jaxb support

    /**
     * marshall this object to an XML element; will eventually be added to a
     * document of type doc
     * @param doc the document to which this XML element will be added
     * @return Object representing this class instance in a jaxb struct
     */
    @Override
    public Object marshall(Object doc, Object jaxb) {

        // Order matters: attributes first, then createStubs must attach the empty containers,
        // because every list below is marshalled into a getter of those containers and would have
        // nowhere to go without them.
        ConfigurationTemplateTypeImpl impl;
        // A caller-supplied JAXB object is filled in place; otherwise a new one is created for
        // doc. Attributes that are null are not written, so values already on a supplied object
        // are kept.
        if (jaxb == null) {
            impl = (ConfigurationTemplateTypeImpl) createJaxbObject(
                    ConfigurationTemplateTypeImpl.class, doc);
        }
        else {
            impl = (ConfigurationTemplateTypeImpl) jaxb;
        }

        // attributes
        if (getID() != null) {
            impl.setId(getID());
        }
        if (getProvisionType() != null) {
            impl.setProvisionType(getProvisionType());
        }
        if (getReleaseVersion() != null) {
            impl.setReleaseVersion(getReleaseVersion());
        }
        if (getSwLibLoc() != null) {
            impl.setSwlibLoc(getSwLibLoc());
        }
        if (getVersion() != null) {
            impl.setVersion(getVersion());
        }
        if (getVersionDate() != null) {
            impl.setVersionDate(getVersionDate());
        }

        // first create the stubs, so that we can append to the objects typesafe
        // objects vs. dealing with xsi:anytypes
        createStubs(impl, doc);

        // Plist
        JaxbAdaptor.instance().marshall(doc, m_platforms,
                impl.getSystemInformation().getPlatform());

        // Ilist
        JaxbAdaptor.instance().marshall(doc, m_if,
                impl.getSystemInformation().getNetwork().getInterfaces()
                        .getInterface());

        // storage
        processStorage(doc, impl);

        // params
        JaxbAdaptor.instance().marshall(doc, m_sysParams,
                impl.getSystemInformation().getSystemParameter());

        // images
        JaxbAdaptor
                .instance()
                .marshall(
                        doc,
                        m_images,
                        impl.getProvisioningImages()
                                .getImageOrImageSourceOrPreElevenTwoImageSource());

        // software products
        if (sp != null) {
            // sp starts as an empty SoftwareProvisioningImpl, but unmarshall can replace it with
            // the adaptor's result, which is why it is checked for null here. The adaptor's
            // untyped result is cast to the generated section type.
            impl.setSoftwareProvisioning((ConfigurationTemplateType.SoftwareProvisioningType) JaxbAdaptor
                    .instance().marshall(this.sp, doc));
        }

        // The superclass marshall receives the filled object, and its return value becomes this
        // method's result.
        return super.marshall(doc, impl);
    }

    /**
     * Marshals the mixed storage list into an untyped temporary list, then files each result into
     * the typed list matching its runtime class. Example: adding location A, disk group B, then
     * location C gives storageLoc [A, C] and diskGroup [B].
     */
    @SuppressWarnings("unchecked")
    private void processStorage(Object doc, ConfigurationTemplateTypeImpl impl) {
        // storage
        // APPEND typesafe objects so they are output in appropriate order of
        // storageloc, diskgroup, exadata *from the resulting list* vs. using the
        // !type attribute
        List storages = new ArrayList();

        // proper jaxb object
        ConfigurationTemplateType.SystemInformationType.StorageType stJaxb = impl.getSystemInformation().getStorage();

        // convert from our wrapper into xsi:anytypes
        JaxbAdaptor.instance().marshall(doc, m_storage, storages);

        // loop through and add typesafe instances to jaxb
        Iterator ite = storages.iterator();
        while (ite.hasNext()) {
            Object aStore = ite.next();
            // Nulls, and results of any class other than the three handled below, are dropped
            // without notice.
            if (aStore != null) {
                if (aStore instanceof StorageLocTypeImpl) {
                    stJaxb.getStorageLoc().add((StorageLocTypeImpl) aStore);
                }
                else if (aStore instanceof DiskGroupTypeImpl) {
                    stJaxb.getDiskGroup().add((DiskGroupTypeImpl) aStore);
                }
                else if (aStore instanceof ExadataDiskGroupTypeImpl) {
                    stJaxb.getExadataDiskGroup().add(
                            (ExadataDiskGroupTypeImpl) aStore);
                }
            }
        }

    }

    /**
     * Creates the empty jaxb container elements that the lists are appended to
     *
     * @param impl
     * @param doc
     */
    private void createStubs(ConfigurationTemplateTypeImpl impl, Object doc) {

        // Each call attaches fresh, empty SystemInformation, Network, Interfaces, Storage and
        // ProvisioningImages objects, so on a reused JAXB object any children previously held in
        // those sections are replaced.
        SystemInformationTypeImpl sysInfoJaxb = (SystemInformationTypeImpl) createJaxbObject(
                SystemInformationTypeImpl.class, doc);
        impl.setSystemInformation(sysInfoJaxb);

        NetworkTypeImpl nwJaxb = (NetworkTypeImpl) createJaxbObject(
                NetworkTypeImpl.class, doc);
        sysInfoJaxb.setNetwork(nwJaxb);

        InterfacesTypeImpl ifsJaxb = (InterfacesTypeImpl) createJaxbObject(
                InterfacesTypeImpl.class, doc);
        nwJaxb.setInterfaces(ifsJaxb);

        StorageTypeImpl stJaxb = (StorageTypeImpl) createJaxbObject(
                StorageTypeImpl.class, doc);
        sysInfoJaxb.setStorage(stJaxb);

        ProvisioningImagesTypeImpl imagesJaxb = (ProvisioningImagesTypeImpl) createJaxbObject(
                ProvisioningImagesTypeImpl.class, doc);
        impl.setProvisioningImages(imagesJaxb);

    }

    /**
     * unmarshall this object from an XML element; read the element data and set
     * internal state accordingly
     */
    @Override
    public void unmarshall(Object jaxb) {

        // The generated class shares this class's simple name, hence the fully qualified
        // reference. Input of any other type is ignored without error and leaves this object
        // unchanged.
        if (jaxb instanceof oracle.sysman.pp.common.config.xml.jaxb.ConfigurationTemplateImpl) {
            oracle.sysman.pp.common.config.xml.jaxb.ConfigurationTemplateImpl impl = (oracle.sysman.pp.common.config.xml.jaxb.ConfigurationTemplateImpl) jaxb;

            // The name argument is null, so only the description and GUID are passed to the
            // superclass for a template.
            super.unmarhsall(null, impl.getDescription(), impl.getGuid());

            // attributes
            setVersion(impl.getVersion());
            setID(impl.getId());
            setProvisionType(impl.getProvisionType());
            setReleaseVersion(impl.getReleaseVersion());
            setSwLibLoc(impl.getSwlibLoc());
            setVersionDate(impl.getVersionDate());

            // Plist
            JaxbAdaptor.instance().unmarshall(
                    impl.getSystemInformation().getPlatform(), m_platforms);

            // ifs
            JaxbAdaptor
                    .instance()
                    .unmarshall(
                            impl.getSystemInformation().getNetwork()
                                    .getInterfaces().getInterface(), m_if);

            // storage
            List<StorageBaseImpl> tempStorage = new ArrayList<StorageBaseImpl>();
            // The three storage sections are read in the order storageLoc, diskGroup,
            // exadataDiskGroup. Each one goes through tempStorage, whose contents are appended to
            // m_storage after every section.
            JaxbAdaptor.instance().unmarshall(
                    impl.getSystemInformation().getStorage().getStorageLoc(),
                    tempStorage);
            m_storage.addAll(tempStorage);
            JaxbAdaptor.instance().unmarshall(
                    impl.getSystemInformation().getStorage().getDiskGroup(),
                    tempStorage);
            m_storage.addAll(tempStorage);
            JaxbAdaptor.instance().unmarshall(
                    impl.getSystemInformation().getStorage()
                            .getExadataDiskGroup(), tempStorage);
            m_storage.addAll(tempStorage);

            // params
            JaxbAdaptor.instance().unmarshall(
                    impl.getSystemInformation().getSystemParameter(),
                    m_sysParams);

            // images
            JaxbAdaptor
                    .instance()
                    .unmarshall(
                            impl.getProvisioningImages()
                                    .getImageOrImageSourceOrPreElevenTwoImageSource(),
                            m_images);

            // software provisioning - only look if available
            if (impl.getSoftwareProvisioning() != null) {
                // The software provisioning section is optional; when it is absent, the existing
                // sp (initially an empty SoftwareProvisioningImpl) is kept.
                sp = (SoftwareProvisioning) JaxbAdaptor.instance().unmarshall(
                        impl.getSoftwareProvisioning());
            }
        }
    }

    /**
     * Retrieve a child software product
     */
    @Override
    public SoftwareProduct getSoftwareProduct(String type) {
        // Delegates to the software provisioning object, and returns null when there is none.
        if (sp != null) {
            return sp.getSoftwareProduct(type);
        }
        else {
            return null;
        }
    }

    /**
     * @see oracle.sysman.pp.common.config.api.ConfigurationTemplate
     * #addPlatform(java.lang.String, java.lang.String)
     */
    @Override
    public Platform addPlatform(String aruID, String ouiID) {

        // Acts as an upsert keyed by ARU ID: an unknown ID appends a new platform; a known ID
        // updates that platform's OUI ID and returns the same object. A null ARU ID never matches
        // in getPlatform, so every call with null appends another platform.
        if (false == checkPlatformAvailable(aruID)) {
            PlatformImpl aplat = new PlatformImpl();
            aplat.setAruID(aruID);
            aplat.setOUIID(ouiID);
            m_platforms.add(aplat);

            return aplat;
        }
        else {
            Platform plat = getPlatform(aruID);
            if (plat != null && plat instanceof PlatformImpl) {
                ((PlatformImpl) plat).setOUIID(ouiID);
                return plat;
            }
        }

        return null;
    }

    /**
     * Check if a platform is available for the aru ID
     */
    public boolean checkPlatformAvailable(String aruId) {
        return getPlatform(aruId) != null;
    }

    /**
     * Get the platform for a particular ARU-ID
     */
    @Override
    public Platform getPlatform(String aruID) {
        // Linear scan that returns the first platform whose ARU ID equals the argument. Entries
        // with a null ARU ID are skipped, and a null argument never matches.
        Iterator<PlatformImpl> ite = m_platforms.iterator();
        while (ite.hasNext()) {
            Platform plat = ite.next();
            if (plat != null && plat.getAruID() != null
                    && plat.getAruID().equals(aruID)) {
                return plat;
            }
        }

        return null;
    }

    /**
     * @see oracle.sysman.pp.common.config.api.ConfigurationTemplate
     * #getSystemParameter(java.lang.String)
     */
    @Override
    public SystemParameter getSystemParameter(String key) {
        // Linear scan by parameter name that returns the first match; entries with a null name are
        // skipped, and a null key never matches.
        Iterator<SystemParameterImpl> ite = m_sysParams.iterator();
        while (ite.hasNext()) {
            SystemParameter sp = ite.next();
            if (sp != null && sp.getName() != null && sp.getName().equals(key)) {
                return sp;
            }
        }

        return null;
    }

    /**
     * Check if a system parameter is available for the key
     */
    public boolean checkSystemParameterAvailable(String key) {
        return getSystemParameter(key) != null;
    }

    /**
     * For parameter properties without min/max
     * @see oracle.sysman.pp.common.config.api.ConfigurationTemplate
     * #setSystemParameter(java.lang.String, java.lang.String)
     */
    @Override
    public void setSystemParameter(String key, String value) {
        // Upsert by name that touches only the value. Example: setSystemParameter("k", "1", "9")
        // followed by setSystemParameter("k", "5") leaves one entry with min 1, max 9 and value 5.
        if (false == checkSystemParameterAvailable(key)) {
            // new parameter
            SystemParameterImpl sp = new SystemParameterImpl();
            sp.setName(key);
            sp.setValue(value);

            m_sysParams.add(sp);
        }
        else {
            SystemParameter sp = getSystemParameter(key);
            if (sp != null) {
                ((SystemParameterImpl) sp).setValue(value);
            }
        }
    }

    /**
     * For parameter properties having min/max
     * @see oracle.sysman.pp.common.config.api.ConfigurationTemplate
     * #setSystemParameter(java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public void setSystemParameter(String key, String min, String max) {
        // Upsert by name that sets max and min and leaves any existing value unchanged.
        if (false == checkSystemParameterAvailable(key)) {
            // new parameter
            SystemParameterImpl sp = new SystemParameterImpl();
            sp.setName(key);
            sp.setMax(max);
            sp.setMin(min);

            m_sysParams.add(sp);
        }
        else {
            SystemParameter sp = getSystemParameter(key);
            if (sp != null) {
                ((SystemParameterImpl) sp).setMax(max);
                ((SystemParameterImpl) sp).setMin(min);
            }
        }
    }

    /**
     * @see oracle.sysman.pp.common.config.api.ConfigurationTemplate
     * #addStorageLoc(java.lang.String, java.lang.String, java.lang.String,
     * java.lang.String)
     */
    @Override
    public StorageLoc addStorageLoc(String location, String partition,
            String purpose, String type) {
        // Always appends a new entry: unlike platforms and parameters, there is no duplicate
        // check, so the same location can be added twice.
        StorageLocImpl loc = new StorageLocImpl();
        loc.setLocation(location);
        loc.setPartition(partition);
        loc.setPurpose(purpose);
        loc.setType(type);

        m_storage.add(loc);
        return loc;
    }

    /**
     * @see oracle.sysman.pp.common.config.api.ConfigurationTemplate
     * #addDiskGroup(java.lang.String, java.lang.String, java.lang.String,
     * java.lang.String)
     */
    @Override
    public DiskGroup addDiskGroup(String name, String diskList,
            String diskStr, String redundancy) {

        // Always appends. Exadata disk groups have no add method in this class and reach m_storage
        // only through unmarshall.
        DiskGroupImpl dg = new DiskGroupImpl();
        dg.setDiskList(diskList);
        dg.setDiskString(diskStr);
        dg.setName(name);
        dg.setRedundancy(redundancy);

        m_storage.add(dg);
        return dg;
    }

    /**
     * Adds a software product to the software provisioning section
     */
    @Override
    public SoftwareProduct addSoftwareProduct(String type, String pdtVersion,
            String description) {

        // The new product is handed to the software provisioning object; how a second product of
        // the same type is handled is up to that object.
        SoftwareProductImpl spdt = new SoftwareProductImpl();
        spdt.setDescription(description);
        spdt.setProductVersion(pdtVersion);
        spdt.setType(type);

        sp.setSoftwareProduct(spdt);
        return spdt;
    }

    /**
     * @see oracle.sysman.pp.common.config.api.ConfigurationTemplate
     * #addImage(java.lang.String, java.lang.String, java.lang.String,
     * java.lang.String, java.lang.String)
     */
    @Override
    public Image addImage(String id, String guid, String location,
            String md5, String type) {

        // Images and image sources share one untyped list in insertion order, and marshall passes
        // it to the adaptor as a single mixed list.
        ImageImpl image = new ImageImpl();
        image.setGUID(guid);
        image.setId(id);
        image.setLocation(location);
        image.setMd5sum(md5);
        image.setType(type);

        m_images.add(image);
        return image;
    }

    /**
     * @see oracle.sysman.pp.common.config.api.ConfigurationTemplate
     * #addImageSource(java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public ImageSource addImageSource(String sourceDb, String refHost,
            String refHostWorkDir) {

        // Appended to the same mixed list as images, so getReferencedImages will skip it.
        ImageSourceImpl src = new ImageSourceImpl();
        src.setReferenceHostWorkDir(refHostWorkDir);
        src.setReferenceHost(refHost);
        src.setSourceDatabase(sourceDb);

        m_images.add(src);
        return src;
    }

   
	/**
	 * Builds a new list on every call, keeping insertion order. Example: [image1, source1, image2]
	 * yields [image1, image2], and the source is logged as skipped.
	 */
	@Override
	public List<Image> getReferencedImages() {
		List<Image> images = new ArrayList<Image>();
		Iterator ite = m_images.iterator();
		while (ite.hasNext())
		{
			Object obj = ite.next();			
			// only images are collected; image sources are skipped
			if (obj  != null && obj instanceof ImageImpl)
			{
				ImageImpl  impl = (ImageImpl)obj;
				LOGGER.debug("Processing image with location: " + impl.getLocation());
				images.add(impl);
			}
			else
			{
				LOGGER.debug("Skipping element in the images list: " + obj);
			}
		}
		
		return images;
	}
	
}
