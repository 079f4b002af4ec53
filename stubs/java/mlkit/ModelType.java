// Stand-in for ML Kit's model-type enum: the bundled (thick) or downloaded (thin) model.
package mlkit;

public enum ModelType {
    TYPE_THICK,
    TYPE_THIN
}
