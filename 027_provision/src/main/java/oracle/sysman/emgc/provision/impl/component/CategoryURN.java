/*
 * Builds a category URN that carries one GUID, either from the GUID alone or from a full field
 * array with the GUID at INDEX_GUID. Both constructors check the GUID through assertNotNull,
 * labelled with UrnField.GUID, and getGuid returns the stored value.
 */
package oracle.sysman.emgc.provision.impl.component;

import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.UrnException;
import oracle.sysman.emgc.provision.UrnRsrc;
import oracle.sysman.emgc.provision.util.Enumerated;
import oracle.sysman.emgc.provision.util.ResourceKey;

@Deprecated
public class CategoryURN extends URN {

    /**
     * Exists only to give the URN assertions a field label backed by the FLD_GUID resource key.
     */
    private static class UrnField extends Enumerated {
        private static final UrnField GUID = new UrnField(INDEX_GUID, CompImplRsrc.FLD_GUID);

        private UrnField(int code, ResourceKey key) {
            super(code, key);
        }
    }

    private static final int INDEX_GUID = 6;
    private static final int FLD_COUNT = 7;

    private final String _guid;

    CategoryURN(String guid) throws UrnException {
        super(UrnRsrc.URN_CATEGORY_TYPE, new String[] { guid });
        assertNotNull(UrnField.GUID, guid);
        _guid = guid;
    }

    CategoryURN(String[] fields) throws UrnException {
        super(fields);
        // A null array counts as length 0, so the count check runs before index 6 is read.
        assertFieldCount(FLD_COUNT, null == fields ? 0 : fields.length);
        assertNotNull(UrnField.GUID, fields[INDEX_GUID]);
        _guid = fields[INDEX_GUID];
    }

    public final String getGuid() {
        return _guid;
    }

}
