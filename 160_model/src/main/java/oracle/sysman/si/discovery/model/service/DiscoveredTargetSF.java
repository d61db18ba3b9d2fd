package oracle.sysman.si.discovery.model.service;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;

import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.Targets;
import oracle.sysman.emSDK.xml.DelegatingHandler;
import oracle.sysman.si.discovery.model.repository.DiscoveredTargetRepository;
import oracle.sysman.si.discovery.model.target.DiscoveredTarget;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetList;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetPropertyList;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetType;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Model Service Factory for DiscoveredTargets. Entry method to the Model Framework in order to use the entity classes
 * to read the target structure and properties from the repository.
 * 
 * Methods parse the internal structures and allow easy manipulation of this data.
 * 
 * <p>
 * Example which iterates over targets of type "host":
 * 
 * <code>
 * DiscoveredTargetSF.getInstance().getTargetType("host").iterator()
 * </code>
 * 
 * <p>
 * Allowed types of parameters to the getTarget…/getTargetList… methods:
 * <ul>
 * <li>Targets - the raw XML data structure</li>
 * <li>InputStream - for XML parsing</li>
 * <li>TargetInstance - non XML representation of Targets, e.g., from test classes</li>
 * <li>DiscoveredTarget - for generating a hierarchical datamodel from a flat list</li>
 * </ul>
 * 
 * A given EntityManager can optionally be passed to use an existing transactional context.
 * 
 */
public class DiscoveredTargetSF {
    /**
     * May be null, in which case repositories are built without an external transactional context.
     */
    private final EntityManager extEntityManger;

    protected DiscoveredTargetSF() {
        this(null);
    }

    protected DiscoveredTargetSF(EntityManager entityManager) {
        extEntityManger = entityManager;
    }

    /**
     * Returns the DiscoveredTargetSF (Discovered Target Service Factory - target models)
     * 
     * @return the model targets service factory instance
     */
    public static DiscoveredTargetSF getInstance() {
        // Each call builds a new factory rather than sharing one instance.
        return new DiscoveredTargetSF();
    }

    /**
     * Returns the DiscoveredTargetSF (Discovered Target Service Factory - target models)
     * 
     * @param entityManager
     *            the entity manager to use for all operations
     * 
     * @return the model targets service factory instance
     */
    public static DiscoveredTargetSF getInstance(EntityManager entityManager) {
        return new DiscoveredTargetSF(entityManager);
    }

    /**
     * Provides a repository for internal usage.
     * 
     * @return The repository for CM Target Models.
     */
    protected DiscoveredTargetRepository getRepository() {
        // A new repository is built on every call, and each built target receives its own
        // repository, all sharing the same optional entity manager.
        return new DiscoveredTargetRepository(extEntityManger);
    }

    /**
     * Gets a model target list of properties (property list entries) from a list of target instances.
     * 
     * @param targetInstances
     *            dtd instances to translate
     * @return model target list
     */
    public DiscoveredTargetList getTargetList(List<TargetInstance> targetInstances) {
        // Output keeps the input order, one model per instance.
        List<DiscoveredTarget> models = new ArrayList<DiscoveredTarget>(targetInstances.size());
        for (TargetInstance targetInstance : targetInstances) {
            models.add(getTarget(targetInstance));
        }
        return new DiscoveredTargetList(models);
    }

    /**
     * Gets a model target list of properties (property list entries) from a list of DiscoveredTargets.
     * 
     * @param targets
     *            the model targets to wrap
     * @return model target list
     */
    public DiscoveredTargetList getTargetListForTargets(List<DiscoveredTarget> targets) {

        // The given list is passed through unchanged; no translation or copying happens here.
        return new DiscoveredTargetList(targets);
    }

    /**
     * Gets a model target list of properties (property list entries) from a Targets object.
     * 
     * @param targets
     *            the raw XML data structure
     * @return model target list
     */
    public DiscoveredTargetList getTargetList(Targets targets) {
        return getTargetList(targets.getTargets());
    }

    /**
     * Gets a model target list of properties (property list entries) from the XML stream.
     * 
     * @param is
     *            the XML stream to parse
     * @return model target list
     */
    public DiscoveredTargetList getTargetList(InputStream is) throws IOException, SAXException {
        Targets targets = new Targets();
        // Parsing fills the Targets object in place; the stream is not closed here and stays owned
        // by the caller.
        DelegatingHandler.parseObj(new InputSource(is), targets);
        return getTargetList(targets);
    }

    /**
     * Gets a model target from the target dtd instance.
     * 
     * @param targetInstance
     *            dtd instance to translate
     * @return model target instance
     */
    public DiscoveredTarget getTarget(TargetInstance targetInstance) {
        return new DiscoveredTarget(targetInstance, getRepository());
    }

    /**
     * Gets a model target. If you prefer using Strings and not oracle.sysman.emSDK.emd.dtd.TargetInstance objects.
     * 
     * @param targetType
     *            the target type
     * @param targetName
     *            the target name
     * @return model target
     */
    public DiscoveredTarget getTarget(String targetType, String targetName) {
        // A TargetInstance is built from the two strings so the name and type follow the same path
        // as parsed XML.
        TargetInstance targetInstance = new TargetInstance(targetType, targetName);
        return getTarget(targetInstance);
    }

    /**
     * Gets a model target. If you prefer using Strings and not oracle.sysman.emSDK.emd.dtd.TargetInstance objects.
     * 
     * @param targetType
     *            the target type
     * @return model target instance
     */
    public DiscoveredTarget getTarget(String targetType) {
        // Builds a target from the type alone, with no name, as the basis for type-level views.
        return new DiscoveredTarget(targetType, getRepository());
    }

    /**
     * Wraps a name-less target of the given type, as used to iterate over all targets of that
     * type.
     */
    public DiscoveredTargetType getTargetType(String targetType) {
        DiscoveredTarget target = getTarget(targetType);
        return new DiscoveredTargetType(target);
    }

    /**
     * Gets the property list of a model target of the given type.
     */
    public DiscoveredTargetPropertyList getInstance(String targetType) {
        DiscoveredTarget target = getTarget(targetType);
        return new DiscoveredTargetPropertyList(target);
    }

}
