// Stand-in for the Flutter engine's TextInputPlugin.InputTarget.Type: what the text input is bound to.
package io.flutter.plugin.editing;

public enum InputTargetType {
    NO_TARGET,
    FRAMEWORK_CLIENT,
    VIRTUAL_DISPLAY_PLATFORM_VIEW,
    PHYSICAL_DISPLAY_PLATFORM_VIEW
}
