// Stand-in for CameraX's UseCaseConfig.Builder: its mutable options and the config built from them.
package config;

public interface ConfigBuilder {
    MutableOptions getMutableConfig();

    UseCaseOptions getUseCaseConfig();
}
