/*
 * Declares the callbacks that each Placement's accept method calls while walking a placement tree.
 * Container placements (GuestVCPUDistribution, CMIOU, Processor, Core) get visitEnter before their
 * children and visitLeave after them, while a Guest leaf gets a single visit. A false visitEnter
 * makes the container skip all its children, and a false from one child's accept stops its
 * remaining siblings. The container's accept then returns whatever visitLeave returns. Void
 * answers true everywhere, so the whole tree is walked; Printer logs each node.
 */
package oracle.sysman.si.virt.model.threading.ldom;

import java.util.Objects;

import oracle.adf.share.logging.ADFLogger;

/**
 * A Visitor interface to retrieve Placement informations.
 * 
 *
 */
public interface Visitor {

	/**
	 * A false result skips every placement in the distribution, though visitLeave is still called.
	 */
	public boolean visitEnter(GuestVCPUDistribution specs);

	public boolean visitLeave(GuestVCPUDistribution specs);

	public boolean visitEnter(CMIOU cmiou);

	public boolean visitLeave(CMIOU cmiou);

	public boolean visitEnter(Processor processor);

	public boolean visitLeave(Processor processor);

	public boolean visitEnter(Core core);

	public boolean visitLeave(Core core);

	/**
	 * Guest.accept returns this result directly, so false here stops the enclosing container's
	 * loop over its remaining children.
	 */
	public boolean visit(Guest guest);


	/**
	 * A blank visitor implementation where all visitor results are always TRUE.
	 * 
	 */
	public static class Void implements Visitor {

		@Override
		public boolean visitEnter(GuestVCPUDistribution specs) {
			return true;
		}

		@Override
		public boolean visitLeave(GuestVCPUDistribution specs) {
			return true;
		}

		@Override
		public boolean visitEnter(CMIOU cmiou) {
			return true;
		}

		@Override
		public boolean visitLeave(CMIOU cmiou) {
			return true;
		}

		@Override
		public boolean visitEnter(Processor processor) {
			return true;
		}

		@Override
		public boolean visitLeave(Processor processor) {
			return true;
		}

		@Override
		public boolean visitEnter(Core core) {
			return true;
		}

		@Override
		public boolean visitLeave(Core core) {
			return true;
		}

		@Override
		public boolean visit(Guest guest) {
			return true;
		}
	}


	/**
	 * A visitor logging the visitables already visited with a simple pattern.
	 * 
	 */
	public static class Printer implements Visitor {

		private final ADFLogger logger;

		/**
		 * Build a new printer.
		 * 
		 * @param logger The logger to use. Must be <em>not</em> {@code null}.
		 */
		public Printer(ADFLogger logger) {
			this.logger = Objects.requireNonNull(logger);
		}

		@Override
		public boolean visitEnter(GuestVCPUDistribution placements) {
			logger.fine("Processor spec.:" + placements.procSpec);
			// With fine logging off this returns false, so nothing below the distribution is
			// visited or logged.
			return logger.isFine();
		}

		@Override
		public boolean visitLeave(GuestVCPUDistribution placements) {
			return true;
		}

		@Override
		public boolean visitEnter(CMIOU cmiou) {
			// Entry lines start with ">>" and exit lines with "<<", so each container's children
			// appear bracketed between them in the log.
			logger.fine(">> " + cmiou.path);
			return true;
		}

		@Override
		public boolean visitLeave(CMIOU cmiou) {
			logger.fine("<< " + cmiou.path);
			return true;
		}

		@Override
		public boolean visitEnter(Processor processor) {
			logger.fine(">> Proc." + processor.procId);
			return true;
		}

		@Override
		public boolean visitLeave(Processor processor) {
			logger.fine("<< Proc." + processor.procId);
			return true;
		}

		@Override
		public boolean visitEnter(Core core) {
			logger.fine(">> Core" + core.coreId);
			return true;
		}

		@Override
		public boolean visitLeave(Core core) {
			logger.fine("<< Core" + core.coreId);
			return true;
		}

		@Override
		public boolean visit(Guest guest) {
			// Logs name, thread count and core-owner flag separated by spaces, e.g. "g1 4 true".
			logger.fine(guest.name + " " + guest.threadCount + " " + guest.coreOwner);
			return true;
		}
	}
}
