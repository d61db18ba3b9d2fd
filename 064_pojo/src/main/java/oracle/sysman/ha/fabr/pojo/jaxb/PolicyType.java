package oracle.sysman.ha.fabr.pojo.jaxb;

/**
 * Backup policy with four child slots: retention policy, two boolean flags and a maximum backup
 * piece size.
 */
public interface PolicyType {

        /**
         * Sets the value of the retentionPolicy property.
         * 
         * @param value
         *     Retention Policy of the backup
         */
        public void setRetentionPolicy(RetentionPolicyType value);

        /**
         * Gets the value of the retentionPolicy property.
         * 
         * 
         * @return
         *     possible object is
         *     {@link oracle.sysman.ha.fabr.pojo.jaxb.RetentionPolicyType }
         *     Retention Policy of the backup
         */
        public RetentionPolicyType getRetentionPolicy();

        /**
         * Sets the value of the backupAllDatafiles property.
         * 
         * @param value
         *     boolean
         */
        public void setBackupAllDatafiles(boolean value);

        /**
         * Gets the value of the backupAllDatafiles property.
         * 
         * 
         * @return
         *     possible object is
         *     {@link boolean }
         */
        public boolean isBackupAllDatafiles();

        /**
         * Sets the value of the notExcludeTablespaces property.
         * 
         * @param value
         *     boolean
         */
        public void setNotExcludeTablespaces(boolean value);

        /**
         * Gets the value of the notExcludeTablespaces property.
         * 
         * 
         * @return
         *     possible object is
         *     {@link boolean }
         */
        public boolean isNotExcludeTablespaces();

        /**
         * Sets the value of the maxBackupPieceSize property.
         * 
         * @param value
         *     allowed object is
         *     {@link oracle.sysman.ha.fabr.pojo.jaxb.MaxBackupPieceSizeType }
         */
        public void setMaxBackupPieceSize(MaxBackupPieceSizeType value);

        /**
         * Gets the value of the maxBackupPieceSize property.
         * 
         * 
         * @return
         *     possible object is
         *     {@link oracle.sysman.ha.fabr.pojo.jaxb.MaxBackupPieceSizeType }
         */
        public MaxBackupPieceSizeType getMaxBackupPieceSize();

}
