// Stand-in for Material's navigation menu view: the value its items take.
package navmenu;

public final class ItemGroup {
    public final Object value;

    public ItemGroup(Object value) {
        this.value = value;
    }
}
