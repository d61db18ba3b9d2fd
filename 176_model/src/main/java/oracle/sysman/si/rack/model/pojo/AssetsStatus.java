/*
 * Holds counts of assets online, offline and otherwise; the total is summed once in the
 * constructor and stored, so every getter returns a value fixed at construction.
 */
package oracle.sysman.si.rack.model.pojo;

/**
 * POJO to encapsulate system status counters
 * eg:
 *   Up   2
 *   Down 3
 *   Other 1
 *   Total 6
 *
 */
public class AssetsStatus {

	private final long countOnLine;
	private final long countOffLine;
	private final long countOther;
	private final long countTotal;
	
	public AssetsStatus(long countOnLine, long countOffLine, long countOther) {
		this.countOnLine = countOnLine;
		this.countOffLine = countOffLine;
		this.countOther = countOther;
		// Summed in long arithmetic; the counts are taken as given.
		this.countTotal = countOnLine + countOffLine + countOther;
	}

	public long getCountOnLine() { return countOnLine; }
	public long getCountOffLine() { return countOffLine; }
	public long getCountOther() { return countOther; }
	public long getCountTotal() { return countTotal; }
}
