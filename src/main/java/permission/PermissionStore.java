/*
 * Collects permission names in pending. addListener then registers a one-shot request with the
 * activity's result registry and launches it. When the answer comes, it records whether every
 * permission was granted before telling the listener. The context must be a ComponentActivity, or
 * the cast in addListener fails.
 */
package permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/** Permissions to request for an activity; the listener hears when the user has answered. */
public class PermissionStore {
    public final ArrayList<String> pending = new ArrayList<>();
    public boolean granted;
    private final Context context;
    private ActivityResultLauncher<String[]> launcher;

    public PermissionStore(Context context) {
        this.context = context;
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Requests the pending permissions and tells the listener once the answer is in. */
    public void addListener(OnPermissionsUpdatedListener listener) {
        // hashCode in the key gives each store its own registry entry. This keyed form of register
        // is not tied to a lifecycle, hence the manual unregister below.
        launcher = ((ComponentActivity) context).getActivityResultRegistry().register("permissions" + hashCode(),
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    // True only when no permission was refused; an empty answer counts as granted.
                    granted = !result.containsValue(false);
                    launcher.unregister();
                    // firstRun is always false from this path.
                    listener.onPermissionsUpdated(context.getPackageName(), this, false);
                });
        launcher.launch(pending.toArray(new String[0]));
    }
}
