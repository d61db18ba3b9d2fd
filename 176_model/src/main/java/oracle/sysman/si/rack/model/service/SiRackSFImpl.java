/*
 * Gives a single shared SiRackSF that runs each query through an InDatabaseContextRunner built
 * over the core entity manager factory. Every public method builds an anonymous WorkToExecute. Its
 * createBean makes a delegate SiRackSF from an EntityManager via SiRackSFsFactory, and its execute
 * forwards the method's arguments unchanged to that delegate and returns the result. Every call
 * goes through the runner's executeWithoutTransaction, and callers reach the instance through
 * getInstance, as RackDataProvider and its helper do.
 */
package oracle.sysman.si.rack.model.service;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import javax.persistence.EntityManager;

import oracle.sysman.emInternalSDK.core.model.persistence.EmCoreEntityManagerFactory;
import oracle.sysman.emInternalSDK.core.model.persistence.InDatabaseContextRunner;
import oracle.sysman.emInternalSDK.core.model.target.Target;
import oracle.sysman.si.extension.model.DoubleMetric;
import oracle.sysman.si.extension.model.rack.XRack;
import oracle.sysman.si.extension.repository.SiAbstractRepository;
import oracle.sysman.si.rack.model.pojo.AssetFirmware;
import oracle.sysman.si.rack.model.pojo.AssetStatusDetail;
import oracle.sysman.si.rack.model.pojo.AssetTemperature;
import oracle.sysman.si.rack.model.pojo.AssetType;
import oracle.sysman.si.rack.model.pojo.AssetsStatus;
import oracle.sysman.si.rack.model.service.impl.SiRackSFsFactory;

public class SiRackSFImpl implements SiRackSF {

	/**
	 * Created once at class load, and getInstance always returns this same object, so every caller
	 * of getInstance shares the dbRun field below.
	 */
	private static final SiRackSF INSTANCE = new SiRackSFImpl();

	/**
	 * One runner per instance, built from the core entity manager factory; it supplies the
	 * EntityManager handed to each createBean.
	 */
	private final InDatabaseContextRunner dbRun = new InDatabaseContextRunner(EmCoreEntityManagerFactory.getInstance());

	public static SiRackSF getInstance() {
		return INSTANCE;
	}

	/**
	 * Every WorkToExecute below uses this helper, so all queries get their delegate the same way,
	 * and a new factory and delegate are built for each EntityManager passed in.
	 */
	private static SiRackSF createBean(EntityManager em) {
		return new SiRackSFsFactory(em).createSiRackSF();
	}

	@Override
	public Object queryByRange(final String jpqlStmt, final int firstResult, final int maxResults) {
		// The arguments are final so the anonymous WorkToExecute can capture them, and execute
		// sees the same values the caller passed.
		return dbRun.executeWithoutTransaction(new InDatabaseContextRunner.WorkToExecute<SiRackSF, Object>() {

			@Override
			public Object execute(SiRackSF aBeanWrapper) {
				return aBeanWrapper.queryByRange(jpqlStmt, firstResult, maxResults);
			}

			@Override
			public SiRackSF createBean(EntityManager em) {
				return SiRackSFImpl.createBean(em);
			}
		});
	}

	@Override
	public XRack findRackByTargetName(final String targetName) {
		// Returns whatever the delegate returns, including null, which
		// SiRackDataProviderHelper.getRack turns into an IllegalArgumentException.
		return dbRun.executeWithoutTransaction(new InDatabaseContextRunner.WorkToExecute<SiRackSF, XRack>() {

			@Override
			public XRack execute(SiRackSF aBeanWrapper) {
				return aBeanWrapper.findRackByTargetName(targetName);
			}

			@Override
			public SiRackSF createBean(EntityManager em) {
				return SiRackSFImpl.createBean(em);
			}
		});
	}

	@Override
	public Collection<XRack> findRacksByTargetNames(final Collection<String> targetNames) {
		// The targetNames collection is handed to the delegate as is; this wrapper neither copies
		// nor checks it.
		return dbRun.executeWithoutTransaction(new InDatabaseContextRunner.WorkToExecute<SiRackSF, Collection<XRack>>() {

			@Override
			public Collection<XRack> execute(SiRackSF aBeanWrapper) {
				return aBeanWrapper.findRacksByTargetNames(targetNames);
			}

			@Override
			public SiRackSF createBean(EntityManager em) {
				return SiRackSFImpl.createBean(em);
			}
		});
	}

	@Override
	public List<XRack> getRackFindAll() {
		// Takes no arguments, so the work object captures nothing and only forwards the call.
		return dbRun.executeWithoutTransaction(new InDatabaseContextRunner.WorkToExecute<SiRackSF, List<XRack>>() {

			@Override
			public List<XRack> execute(SiRackSF aBeanWrapper) {
				return aBeanWrapper.getRackFindAll();
			}

			@Override
			public SiRackSF createBean(EntityManager em) {
				return SiRackSFImpl.createBean(em);
			}
		});

	}

	@Override
	public Long findCountOfEmptySlots(final String targetName, final String slotClass) {
		// RackDataProvider calls this with slotClass "pdu" and adds the result to the occupied PDU
		// count.
		return dbRun.executeWithoutTransaction(new InDatabaseContextRunner.WorkToExecute<SiRackSF, Long>() {

			@Override
			public Long execute(SiRackSF aBeanWrapper) {
				return aBeanWrapper.findCountOfEmptySlots(targetName, slotClass);
			}

			@Override
			public SiRackSF createBean(EntityManager em) {
				return SiRackSFImpl.createBean(em);
			}
		});

	}

	@Override
	public AssetsStatus findTargetsStatus(final String targetName) {
		return dbRun.executeWithoutTransaction(new InDatabaseContextRunner.WorkToExecute<SiRackSF, AssetsStatus>() {

			@Override
			public AssetsStatus execute(SiRackSF aBeanWrapper) {
				return aBeanWrapper.findTargetsStatus(targetName);
			}

			@Override
			public SiRackSF createBean(EntityManager em) {
				return SiRackSFImpl.createBean(em);
			}
		});
	}

	@Override
	public List<AssetStatusDetail> findTargetsStatusDetail(final String targetName, final String status) {
		// status is forwarded together with targetName, and this wrapper applies no filtering of
		// its own.
		return dbRun.executeWithoutTransaction(new InDatabaseContextRunner.WorkToExecute<SiRackSF, List<AssetStatusDetail>>() {

			@Override
			public List<AssetStatusDetail> execute(SiRackSF aBeanWrapper) {
				return aBeanWrapper.findTargetsStatusDetail(targetName, status);
			}

			@Override
			public SiRackSF createBean(EntityManager em) {
				return SiRackSFImpl.createBean(em);
			}
		});
	}

	@Override
	public List<AssetFirmware> findFirmwaresOfAssetsInRack(final List<String> rackGuids, final String targetName) {
		// rackGuids is a list of identifiers while targetName is a single name, and both are
		// forwarded as given.
		return dbRun.executeWithoutTransaction(new InDatabaseContextRunner.WorkToExecute<SiRackSF, List<AssetFirmware>>() {

			@Override
			public List<AssetFirmware> execute(SiRackSF aBeanWrapper) {
				return aBeanWrapper.findFirmwaresOfAssetsInRack(rackGuids, targetName);
			}

			@Override
			public SiRackSF createBean(EntityManager em) {
				return SiRackSFImpl.createBean(em);
			}
		});
	}

	@Override
	public Collection<AssetTemperature> findTemperaturesOfAssetsInRacks(final Collection<String> rackNames,
			final String rackName, final String targetNameFilter) {
		// The rackNames collection, the single rackName and targetNameFilter are passed along in
		// the order they were received.
		return dbRun.executeWithoutTransaction(new InDatabaseContextRunner.WorkToExecute<SiRackSF, Collection<AssetTemperature>>() {

			@Override
			public Collection<AssetTemperature> execute(SiRackSF aBeanWrapper) {
				return aBeanWrapper.findTemperaturesOfAssetsInRacks(rackNames, rackName, targetNameFilter);
			}

			@Override
			public SiRackSF createBean(EntityManager em) {
				return SiRackSFImpl.createBean(em);
			}
		});
	}

	@Override
	public Set<AssetType> findTargetTypesOfAssetsInRacks(final Collection<String> rackTargetNamesIn,
			final String rackTargetNameIn) {
		return dbRun.executeWithoutTransaction(new InDatabaseContextRunner.WorkToExecute<SiRackSF, Set<AssetType>>() {

			@Override
			public Set<AssetType> execute(SiRackSF aBeanWrapper) {
				return aBeanWrapper.findTargetTypesOfAssetsInRacks(rackTargetNamesIn, rackTargetNameIn);
			}

			@Override
			public SiRackSF createBean(EntityManager em) {
				return SiRackSFImpl.createBean(em);
			}
		});
	}
	
	@Override
	public List<DoubleMetric> getDoubleMetrics( final String targetName, final String targetType, final String metricGroupName, 
			final String metricName, final Map<java.lang.String, java.lang.String> keys, final SiAbstractRepository.PERIOD period, final TimeZone timezone, final Date from, final Date to) {
		// All nine arguments are captured and forwarded in declaration order; swapping from and
		// to, or the metric group and metric name, here would query different data without any
		// error.
		return dbRun.executeWithoutTransaction(new InDatabaseContextRunner.WorkToExecute<SiRackSF, List<DoubleMetric>>() {

			@Override
			public List<DoubleMetric> execute(SiRackSF aBeanWrapper) {
				return aBeanWrapper.getDoubleMetrics(targetName, targetType, metricGroupName, metricName, keys, period, timezone, from, to);
			}

			@Override
			public SiRackSF createBean(EntityManager em) {
				return SiRackSFImpl.createBean(em);
			}
		});
	}

	@Override
	public List<String> getTargetTypesPlaceableToRack() {
		// Like getRackFindAll, this is a no-argument query that only needs a delegate to run on.
		return dbRun.executeWithoutTransaction(new InDatabaseContextRunner.WorkToExecute<SiRackSF, List<String>>() {

			@Override
			public List<String> execute(SiRackSF aBeanWrapper) {
				return aBeanWrapper.getTargetTypesPlaceableToRack();
			}

			@Override
			public SiRackSF createBean(EntityManager em) {
				return SiRackSFImpl.createBean(em);
			}
		});
	}

	@Override
	public List<Target> findTargetsByDisplayNameAndPossibleTypes(final String targetDisplayName,	final List<String> targetTypes) {
		// targetDisplayName and targetTypes go to the delegate unchanged, so any matching rules
		// live in the delegate.
		return dbRun.executeWithoutTransaction(new InDatabaseContextRunner.WorkToExecute<SiRackSF, List<Target>>() {

			@Override
			public List<Target> execute(SiRackSF aBeanWrapper) {
				return aBeanWrapper.findTargetsByDisplayNameAndPossibleTypes(targetDisplayName, targetTypes);
			}

			@Override
			public SiRackSF createBean(EntityManager em) {
				return SiRackSFImpl.createBean(em);
			}
		});
	}

}
