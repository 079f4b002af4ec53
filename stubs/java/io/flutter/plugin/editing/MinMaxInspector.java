// Stand-in for the Flutter engine's TextInputPlugin.MinMax inspector (R8 copy): maps a point by a 4x4 matrix and widens min/max bounds.
package io.flutter.plugin.editing;

public class MinMaxInspector {
    private final boolean affine;
    private final double[] matrix;
    private final double[] bounds;

    /** matrix is column-major; bounds is minX, maxX, minY, maxY. */
    public MinMaxInspector(boolean affine, double[] matrix, double[] bounds) {
        this.affine = affine;
        this.matrix = matrix;
        this.bounds = bounds;
    }

    public void inspect(double x, double y) {
        double w = affine ? 1.0 : matrix[3] * x + matrix[7] * y + matrix[15];
        double tx = (matrix[0] * x + matrix[4] * y + matrix[12]) / w;
        double ty = (matrix[1] * x + matrix[5] * y + matrix[13]) / w;
        bounds[0] = Math.min(bounds[0], tx);
        bounds[1] = Math.max(bounds[1], tx);
        bounds[2] = Math.min(bounds[2], ty);
        bounds[3] = Math.max(bounds[3], ty);
    }
}
