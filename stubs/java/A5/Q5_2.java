// Stand-in for ML Kit's model-type enum (R8 copy): the bundled (thick) or downloaded (thin) model.
package A5;

public enum Q5_2 {
    TYPE_THICK,
    TYPE_THIN
}
