package oracle.sysman.ha.fabr.pojo.util;

import static org.junit.Assert.assertEquals;

import oracle.sysman.ha.fabr.pojo.backupSpecJaxb.BackupSpecImpl;
import oracle.sysman.ha.fabr.pojo.backupSpecJaxb.ObjectListImpl;
import oracle.sysman.ha.fabr.pojo.backupSpecJaxb.ObjectListType;
import oracle.sysman.ha.fabr.pojo.backupSpecJaxb.TargetItemType;

import org.junit.Test;

/** J064.2: databases and files added to a backup specification land in its object list. */
public class FabrTargetDataTest {

    @Test
    public void additionalDatabaseAndFilesAreListed() {
        FabrTargetData data = new FabrTargetData((java.sql.Connection) null);
        BackupSpecImpl spec = new BackupSpecImpl();
        spec.setObjectList(new ObjectListImpl());
        data.setBackupSpec(spec);
        data.addAdditionalDBs("db1", "DB 1", "oracle_database", "Database", "host1", "/u01/db");
        data.addAdditionalFiles("extra", "/u01/extra", "host1");
        ObjectListType objects = data.getBackupSpec().getObjectList();
        TargetItemType item = (TargetItemType) objects.getTargetItem().get(0);
        assertEquals("db1", item.getTargetName());
        assertEquals(1, item.getBackupDataAndTargetItem().size());
        assertEquals(1, objects.getBackupData().size());
    }
}
