package oracle.sysman.sdkImpl.core.regions.model.metrics;

import oracle.sysman.emSDK.model.graph.AbstractChartDataSource;
import oracle.sysman.emSDK.model.graph.MetricChartDataSourceImpl;
import oracle.sysman.emSDK.model.graph.MetricMetaObject;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;

public class MetricsRegionChartDataSourceImpl extends MetricChartDataSourceImpl {
    public MetricsRegionChartDataSourceImpl() {
    }

    /**
     * Get the key for a series in the metrics region.
     *
     * @param targetDisplayName
     * @param targetType
     * @param metricNameID
     * @param columnNameID
     * @param keys
     * @param useDisplayLabel
     * @param originalDisplayLabel
     * @return String series key
     */
    public String getKey(String targetDisplayName, String targetType,
                         String metricNameID, String columnNameID,
                         String keys, boolean useDisplayLabel,
                         String originalDisplayLabel) {
        String columnDisplayName = "";

        try {
            // The column ID doubles as the fallback label, and any exception also falls back to
            // the raw ID, so a key is always produced.
            columnDisplayName =
                    TargetMetricUtil.getLocalizedDisplayLabel(targetType, columnNameID, columnNameID);
        } catch (Exception ex) {
            columnDisplayName = columnNameID;
        }

        // columnName : keyValue - [targetName]
        return generateSeriesKey(columnDisplayName, keys, targetDisplayName);
    }

    /**
     * Get the key for a series in the metrics region.
     *
     * @param targetDisplayName
     * @param targetType
     * @param metricNameID
     * @param columnNameID
     * @param keys
     * @return String series key
     */
    public String getKey(String targetDisplayName, String targetType,
                         String metricNameID, String columnNameID, String keys) {
        String columnDisplayName = "";

        try {
            columnDisplayName =
                    TargetMetricUtil.getLocalizedDisplayLabel(targetType, columnNameID, columnNameID);
        } catch (Exception ex) {
            columnDisplayName = columnNameID;
        }

        // columnName : keyValue - [targetName]
        return generateSeriesKey(columnDisplayName, keys, targetDisplayName);
    }


    /**
     * Get the key for a series in the metrics region.
     *
     * @param targetDisplayName
     * @param targetType
     * @param targetComponentName
     * @param targetComponentType
     * @param metricLabelID
     * @param columnLabelID
     * @param keys
     * @param useDisplayLabel
     * @param originalDisplayLabel
     * @return String series key
     */
    public String getKey(String targetDisplayName, String targetType,
                         String targetComponentName,
                         String targetComponentType, String metricLabelID,
                         String columnLabelID, String keys,
                         boolean useDisplayLabel, String originalDisplayLabel) {
        String columnDisplayName = "";

        try {
            columnDisplayName =
                    TargetMetricUtil.getLocalizedDisplayLabel(targetType, columnLabelID, columnLabelID);
        } catch (Exception ex) {
            columnDisplayName = columnLabelID;
        }

        // columnName : keyValue - [targetName]
        return generateSeriesKey(columnDisplayName, keys, targetDisplayName);
    }


    /**
     * Get the key for a series in the metrics region.
     *
     * @param targetDisplayName
     * @param targetType
     * @param targetComponentName
     * @param targetComponentType
     * @param metricLabelID
     * @param columnLabelID
     * @param keys
     * @return String series key
     */
    public String getKey(String targetDisplayName, String targetType,
                         String targetComponentName,
                         String targetComponentType, String metricLabelID,
                         String columnLabelID, String keys) {

        String columnDisplayName = "";

        try {
            columnDisplayName =
                    TargetMetricUtil.getLocalizedDisplayLabel(targetType, columnLabelID, columnLabelID);
        } catch (Exception ex) {
            columnDisplayName = columnLabelID;
        }

        // columnName : keyValue - [targetName]
        return generateSeriesKey(columnDisplayName, keys, targetDisplayName);
    }

    /**
     * Generate a series key in the format columnLabel : keyLabel - [targetLabel],
     * or columnLabel - [targetLabel] when there is no key.
     * @param columnLabel
     * @param keyLabel
     * @param targetLabel
     */
    public static String generateSeriesKey(String columnLabel,
                                           String keyLabel, String targetLabel) {
        String seriesKey = "";
        boolean hasKey = keyLabel != null && !"".equals(keyLabel);
        if (hasKey) {
            seriesKey = columnLabel + " : " + keyLabel + " - [" + targetLabel + "]";
        } else {
            seriesKey = columnLabel + " - [" + targetLabel + "]";
        }
        return seriesKey;
    }


    /**
     * Get the labels for the targets in this datasource.
     *
     * @param metricMetas
     * @param noTargetMessage the message to use if no target has been set
     * @return String[] The String array should not be null
     */
    public static String[] getTargetLabels(MetricMetaObject[] metricMetas,
                                           String noTargetMessage) {
        // One label per meta object in the same order; an uninitialized entry gets
        // noTargetMessage, which may itself be null.
        String[] labels = new String[metricMetas.length];

        // the For loop might be using the Display Name or Target Name
        boolean useDisplayName = AbstractChartDataSource.useTargetDisplayName(metricMetas);

        for (int i = 0; i < labels.length; i++) {
            if (metricMetas[i].getInitialized()) {
                if (useDisplayName) {
                    labels[i] = metricMetas[i].getTargetDisplayName();
                } else {
                    labels[i] = metricMetas[i].getTargetName();
                }
            } else {
                labels[i] = noTargetMessage;
            }
        }

        return labels;
    }
}
