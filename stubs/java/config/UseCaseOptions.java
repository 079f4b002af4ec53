// Stand-in for CameraX's UseCaseConfig: a use case's options, with its capture-type key.
package config;

public interface UseCaseOptions {
    ConfigOption CAPTURE_TYPE = new ConfigOption("camerax.core.useCase.captureType");
}
