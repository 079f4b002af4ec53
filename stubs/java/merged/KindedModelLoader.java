// Stand-in for a merged Glide model loader: wraps the dependency it was built with.
package merged;

import com.bumptech.glide.load.model.ModelLoader;

public class KindedModelLoader implements ModelLoader {
    public final int kind;
    public final LoaderDependency dependency;

    public KindedModelLoader(int kind, LoaderDependency dependency) {
        this.kind = kind;
        this.dependency = dependency;
    }
}
