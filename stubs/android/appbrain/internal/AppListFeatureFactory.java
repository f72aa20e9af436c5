package appbrain.internal;

/**
 * Stand-in for the ad SDK's factory of the promoted-apps feature, kept in the feature registry.
 * The stand-in SDK makes no features.
 */
final class AppListFeatureFactory {
}
