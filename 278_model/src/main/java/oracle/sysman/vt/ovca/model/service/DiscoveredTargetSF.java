package oracle.sysman.vt.ovca.model.service;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;

import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.Targets;
import oracle.sysman.emSDK.xml.DelegatingHandler;
import oracle.sysman.vt.ovca.model.repository.DiscoveredTargetRepository;
import oracle.sysman.vt.ovca.model.target.DiscoveredTarget;
import oracle.sysman.vt.ovca.model.target.DiscoveredTargetList;
import oracle.sysman.vt.ovca.model.target.DiscoveredTargetPropertyList;
import oracle.sysman.vt.ovca.model.target.DiscoveredTargetType;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * This class provides an API to the users so that they are not
 * required to use domain objects directly.
 *
 */
public class DiscoveredTargetSF {

    /**
     * May be null when built through the no-argument factory; it is handed as is to every
     * repository this facade creates.
     */
    private final EntityManager extEntityManger;

    /**
     * Default constructor.
     */
    protected DiscoveredTargetSF() {
        // default constructor
        this(null);
    }

    /**
     * Constructor to hold a manager.
     *
     * @param entityManager
     */
    protected DiscoveredTargetSF(final EntityManager entityManager) {
        this.extEntityManger = entityManager;
    }

    /**
     * Obtain an instance of this service facade without an entity manager.
     *
     * @return This service facade.
     */
    public static DiscoveredTargetSF getInstance() {
        return new DiscoveredTargetSF();
    }

    /**
     * Obtain an instance of this service facade using the specified entity manager.
     *
     * @return This service facade.
     */
    public static DiscoveredTargetSF getInstance(final EntityManager entityManager) {
        return new DiscoveredTargetSF(entityManager);
    }

    /**
     * Get the target repository.
     *
     * @return The target repository instance.
     */
    protected DiscoveredTargetRepository getRepository() {
        // A new repository is built on each call, so each target made by this facade gets its own
        // repository over the same entity manager.
        return new DiscoveredTargetRepository(this.extEntityManger);
    }

    /**
     * Get a list of discovered targets based on the given list of target instances.
     *
     * @param targetInstances A list of target instances.
     * @return The discovered target list.
     */
    public DiscoveredTargetList getTargetList(final List<TargetInstance> targetInstances) {
        // Output keeps the input order and size, one target per instance; a null list fails here.
        final List<DiscoveredTarget> models = new ArrayList<DiscoveredTarget>(targetInstances.size());
        for (final TargetInstance targetInstance : targetInstances) {
            models.add(getTarget(targetInstance));
        }

        return new DiscoveredTargetList(models);
    }

    /**
     * Get a list of discovered targets based on the given list of targets items.
     *
     * @param targets A list of target items.
     * @return The discovered target list.
     */
    public DiscoveredTargetList getTargetListForTargets(final List<DiscoveredTarget> targets) {
        // The given targets are wrapped directly without building new ones through the repository.
        return new DiscoveredTargetList(targets);
    }

    /**
     * Get a list of discovered targets based on the given list of {@link Targets}.
     *
     * @param targets A list of targets.
     * @return The discovered target list.
     */
    public DiscoveredTargetList getTargetList(final Targets targets) {
        return getTargetList(targets.getTargets());
    }

    /**
     * Get a list of discovered targets based on the given {@link InputStream} which contains target data.
     *
     * @param is The input stream containing the target information.
     * @return The discovered target list.
     */
    public DiscoveredTargetList getTargetList(final InputStream is) throws IOException, SAXException {
        final Targets targets = new Targets();
        // The stream is parsed into the Targets holder before conversion; parse errors surface as
        // SAXException or IOException and the stream is left open for the caller to close.
        DelegatingHandler.parseObj(new InputSource(is), targets);
        return getTargetList(targets);
    }

    /**
     * Get a discovered target based on the given target instance.
     *
     * @param targetInstance A target instance.
     * @return The discovered target.
     */
    public DiscoveredTarget getTarget(final TargetInstance targetInstance) {
        return new DiscoveredTarget(targetInstance, getRepository());
    }

    /**
     * Get a discovered target based on the given target type and name.
     *
     * @param targetType A target type.
     * @param targetName A target name.
     * @return The discovered target.
     */
    public DiscoveredTarget getTarget(final String targetType, final String targetName) {
        // The type and name are wrapped in a fresh instance so both routes share the same
        // construction path.
        final TargetInstance targetInstance = new TargetInstance(targetType, targetName);
        return getTarget(targetInstance);
    }

    /**
     * Get a discovered target based on the given target type.
     *
     * @param targetType A target type.
     * @return The discovered target.
     */
    public DiscoveredTarget getTarget(final String targetType) {
        // Builds a target from the type alone, with no name, as the base for type-level and
        // property-level views.
        return new DiscoveredTarget(targetType, getRepository());
    }

    /**
     * Get a discovered target type instance based on the given target type.
     *
     * @param targetType A target type
     * @return The discovered target type instance.
     */
    public DiscoveredTargetType getTargetType(final String targetType) {
        final DiscoveredTarget target = getTarget(targetType);
        return new DiscoveredTargetType(target);
    }

    /**
     * Get a target property instance based on the given target type.
     *
     * @param targetType A target type.
     * @return The target property list instance.
     */
    public DiscoveredTargetPropertyList getInstance(final String targetType) {
        // Despite the name, this returns a property list for a type, not a facade instance.
        final DiscoveredTarget target = getTarget(targetType);
        return new DiscoveredTargetPropertyList(target);
    }
}
