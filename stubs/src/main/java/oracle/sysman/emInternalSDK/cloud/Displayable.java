// Stand-in for a type of the platform this code runs on, which is not part of this source tree: what has a display name (a value descriptor, a handler), as DisplayableComparator orders it.
package oracle.sysman.emInternalSDK.cloud;

public interface Displayable {
    oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString getDisplayName();
}
