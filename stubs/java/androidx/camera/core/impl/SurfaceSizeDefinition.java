// Stand-in for CameraX's SurfaceSizeDefinition: a camera's reference sizes, per format where mapped.
package androidx.camera.core.impl;

import android.util.Size;
import java.util.HashMap;
import java.util.Map;

public final class SurfaceSizeDefinition {
    /** Analysis size. */
    public final Size analysisSize;
    /** 720p sizes by format. */
    public final Map s720pSizeMap;
    /** Preview size. */
    public final Size previewSize;
    /** 1440p sizes by format. */
    public final Map s1440pSizeMap;
    /** Record size. */
    public final Size recordSize;
    /** Maximum sizes by format. */
    public final HashMap maximumSizeMap;
    /** Ultra-maximum sizes by format. */
    public final Map ultraMaximumSizeMap;

    public SurfaceSizeDefinition(Size analysisSize, Map s720pSizeMap, Size previewSize, Map s1440pSizeMap, Size recordSize, HashMap maximumSizeMap, Map ultraMaximumSizeMap) {
        this.analysisSize = analysisSize;
        this.s720pSizeMap = s720pSizeMap;
        this.previewSize = previewSize;
        this.s1440pSizeMap = s1440pSizeMap;
        this.recordSize = recordSize;
        this.maximumSizeMap = maximumSizeMap;
        this.ultraMaximumSizeMap = ultraMaximumSizeMap;
    }
}
