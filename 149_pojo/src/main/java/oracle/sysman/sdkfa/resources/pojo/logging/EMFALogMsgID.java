/*
 * Holds the logger name and the message ID strings that callers pass when logging, so each ID is
 * spelled in one place rather than as a repeated literal. Each constant's value is its name with
 * the underscore turned into a hyphen, and EM-02801 to EM-02804 match keys in the EMFALogMsg
 * table.
 */
package oracle.sysman.sdkfa.resources.pojo.logging;

public class EMFALogMsgID {
	/**
	 * Name that identifies the logger for these messages; changing it changes which logger the
	 * messages go to.
	 */
	public static final String SDKFA_LOGGER_NAME = "oracle.sysman.sdkfa";

	/**
	 * Value must equal the key in EMFALogMsg exactly, hyphen included, or the lookup finds no text
	 * for it.
	 */
	public static final String EM_02801 = "EM-02801";

	public static final String EM_02802 = "EM-02802";

	public static final String EM_02803 = "EM-02803";

	public static final String EM_02804 = "EM-02804";

	/**
	 * From here the IDs run one per constant in steps of one, up to EM-02850.
	 */
	public static final String EM_02805 = "EM-02805";

	public static final String EM_02806 = "EM-02806";

	public static final String EM_02807 = "EM-02807";

	public static final String EM_02808 = "EM-02808";

	public static final String EM_02809 = "EM-02809";

	public static final String EM_02810 = "EM-02810";

	public static final String EM_02811 = "EM-02811";

	public static final String EM_02812 = "EM-02812";

	public static final String EM_02813 = "EM-02813";

	public static final String EM_02814 = "EM-02814";

	public static final String EM_02815 = "EM-02815";

	public static final String EM_02816 = "EM-02816";

	public static final String EM_02817 = "EM-02817";

	public static final String EM_02818 = "EM-02818";

	public static final String EM_02819 = "EM-02819";

	public static final String EM_02820 = "EM-02820";

	public static final String EM_02821 = "EM-02821";

	public static final String EM_02822 = "EM-02822";

	public static final String EM_02823 = "EM-02823";

	public static final String EM_02824 = "EM-02824";

	public static final String EM_02825 = "EM-02825";

	public static final String EM_02826 = "EM-02826";

	public static final String EM_02827 = "EM-02827";

	public static final String EM_02828 = "EM-02828";

	public static final String EM_02829 = "EM-02829";

	public static final String EM_02830 = "EM-02830";

	public static final String EM_02831 = "EM-02831";

	public static final String EM_02832 = "EM-02832";

	public static final String EM_02833 = "EM-02833";

	public static final String EM_02834 = "EM-02834";

	public static final String EM_02835 = "EM-02835";

	public static final String EM_02836 = "EM-02836";

	public static final String EM_02837 = "EM-02837";

	public static final String EM_02838 = "EM-02838";

	public static final String EM_02839 = "EM-02839";

	public static final String EM_02840 = "EM-02840";

	public static final String EM_02841 = "EM-02841";

	public static final String EM_02842 = "EM-02842";

	public static final String EM_02843 = "EM-02843";

	public static final String EM_02844 = "EM-02844";

	public static final String EM_02845 = "EM-02845";

	public static final String EM_02846 = "EM-02846";

	public static final String EM_02847 = "EM-02847";

	public static final String EM_02848 = "EM-02848";

	public static final String EM_02849 = "EM-02849";

	/**
	 * Last ID of the sequence; a further one would follow the same name-to-value pattern.
	 */
	public static final String EM_02850 = "EM-02850";

}
