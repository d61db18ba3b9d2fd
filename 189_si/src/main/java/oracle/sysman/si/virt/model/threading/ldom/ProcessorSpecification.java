package oracle.sysman.si.virt.model.threading.ldom;

import java.io.Serializable;
import java.util.Objects;

/**
 * A class describing a processor specification.
 * 
 *
 */
public class ProcessorSpecification implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The server type name.
	 */
	public final String serverTn;

	/**
	 * The processor brand.
	 */
	public final String brand;

	/**
	 * The number of core per processor.
	 */
	public final int corePerProcessor;

	/**
	 * The number of thread per core.
	 */
	public int threadPerCore;

	/**
	 * Build a new ProcessorSpec.
	 * 
	 * @param serverTn The server type name.
	 * @param brand The brand of the ProcessorSpecification.
	 * @param corePerProcessor The number of core per processor.
	 */
	public ProcessorSpecification(String serverTn, String brand, int corePerProcessor) {
		this.serverTn = Objects.requireNonNull(serverTn);
		this.brand = Objects.requireNonNull(brand);

		if (corePerProcessor < 1) {
			throw new IllegalArgumentException("corePerProcessor < 1");
		}
		this.corePerProcessor = corePerProcessor;

		// Substring match on the brand, checked in this order; the first match wins.
		if (brand.indexOf("T4") != -1) {
			threadPerCore = 8;
		} else if (brand.indexOf("T5") != -1) {
			threadPerCore = 8;
		} else if (brand.indexOf("T6") != -1) {
			threadPerCore = 8;
		} else if (brand.indexOf("T7") != -1) {
			threadPerCore = 8;
		} else if (brand.indexOf("M6") != -1) {
			threadPerCore = 8;
		} else if (brand.indexOf("M7") != -1) {
			threadPerCore = 8;
		} else {
			// Unlisted brands get -1, which the usage and freeThreads methods reject with
			// IllegalArgumentException if passed on unchanged.
			threadPerCore = -1;
		}
	}
}
