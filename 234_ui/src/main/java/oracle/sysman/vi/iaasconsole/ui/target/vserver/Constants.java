/*
 * Integer bounds for CPU count (1 to 32) and memory in megabytes (64 up to Integer.MAX_VALUE).
 */
package oracle.sysman.vi.iaasconsole.ui.target.vserver;

/**
 * Class with just server related constants
 */
public class Constants {

	public static final int GVM_CPU_MIN_COUNT = 1;
	public static final int GVM_CPU_MAX_COUNT = 32;
	public static final int GVM_MEMORY_MIN_MB = 64;
	public static final int GVM_MEMORY_MAX_MB = 2147483647;
}
