// Stand-in for CameraX's resolution result UseCaseMissing (R8 copy): the use cases a feature needs.
package I;

public final class e_2 extends f_2 {
    public final String a;
    public final F.a_2 b;

    public e_2(String requiredUseCases, F.a_2 feature) {
        this.a = requiredUseCases;
        this.b = feature;
    }

    @Override
    public String toString() {
        return "UseCaseMissing(requiredUseCases=" + a + ", featureRequiring=" + b + ")";
    }
}
