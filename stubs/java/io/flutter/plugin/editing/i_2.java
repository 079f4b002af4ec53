// Stand-in for the Flutter engine's text-input target type (R8 copy).
package io.flutter.plugin.editing;

public enum i_2 {
    NO_TARGET,
    FRAMEWORK_CLIENT,
    VIRTUAL_DISPLAY_PLATFORM_VIEW,
    PHYSICAL_DISPLAY_PLATFORM_VIEW
}
