// Stand-in for photo_manager's permission listener (R8 copy): asked-for, and denied/granted permission lists.
package P4;

import java.util.List;

public interface a_2 {
    void a(List<String> needPermissions);

    void f(List<String> deniedPermissions, List<String> grantedPermissions, List<String> needPermissions);
}
