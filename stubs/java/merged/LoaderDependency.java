// Stand-in for a merged Glide loader dependency: keeps its merged-class id.
package merged;

public class LoaderDependency {
    public final int kind;

    public LoaderDependency(int kind) {
        this.kind = kind;
    }
}
