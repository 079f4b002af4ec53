/*
 * An immutable value holding four strings (id, name, info and avatar), with equality, hashing and
 * a text form that all cover every field.
 */
package app.widget;

public final class WidgetBaby {

    public final String id;
    public final String name;
    public final String info;
    public final String avatar;

    public WidgetBaby(
        String id,
        String name,
        String info,
        String avatar
    ) {
        this.id = id;
        this.name = name;
        this.info = info;
        this.avatar = avatar;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WidgetBaby)) return false;
        WidgetBaby other = (WidgetBaby) o;
        // Two instances are equal only when all four fields match, with two nulls in the same
        // field counted as equal.
        return java.util.Objects.equals(id, other.id)
            && java.util.Objects.equals(name, other.name)
            && java.util.Objects.equals(info, other.info)
            && java.util.Objects.equals(avatar, other.avatar);
    }

    @Override
    public int hashCode() {
        // Unlike equals, which compares through Objects.equals, this calls hashCode on each field
        // directly, so all four fields must be non-null here.
        int result = id.hashCode();
        result = 31 * result + name.hashCode();
        result = 31 * result + info.hashCode();
        result = 31 * result + avatar.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "WidgetBaby(id=" + id + ", name=" + name + ", info=" + info + ", avatar=" + avatar + ")";
    }
}
