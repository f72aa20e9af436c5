package vw;

/** Stand-in for the ad SDK's shown instance of a feature (see {@link Feature}). */
public abstract class FeatureInstance {
}
