package oracle.sysman.fa.patch.dpIntg;

/**
 * This enum is used to have a universal code for Procedure Type
 */
public enum  FAProcedureType {

    /**
     * The single constant maps to the procedure type code "PATCH_FA"; callers use getName() for
     * the code, not name().
     */
    FA_PATCHING("PATCH_FA");

    private final String name;

    private FAProcedureType(String name)
    {
        this.name = name;
    }

    public String getName() {
        return (this.name);
    }

}
