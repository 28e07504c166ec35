package unnamed;

import android.os.Process;
import android.os.UserHandle;

/** A user profile of the device, wrapping its {@link UserHandle}; the launcher's items keep one each. */
public final class UserHandles {
    private static UserHandles sMyUser;

    public final UserHandle handle;
    /** The handle under its other names. */
    public final UserHandle userHandle;
    public final UserHandle user;

    private UserHandles(UserHandle handle) {
        this.handle = handle;
        this.userHandle = handle;
        this.user = handle;
    }

    public static UserHandles fromUserHandle(UserHandle handle) {
        if (handle == null || handle.equals(Process.myUserHandle())) {
            return myUser();
        }
        return new UserHandles(handle);
    }

    public static synchronized UserHandles myUser() {
        if (sMyUser == null) {
            sMyUser = new UserHandles(Process.myUserHandle());
        }
        return sMyUser;
    }

    public static UserHandles current() {
        return myUser();
    }

    public static UserHandles getCurrentUser() {
        return myUser();
    }

    public static UserHandles myUserHandle() {
        return myUser();
    }

    public static UserHandles getMyUserHandle() {
        return myUser();
    }

    public static UserHandles getUserHandle(UserHandle handle) {
        return fromUserHandle(handle);
    }

    public static UserHandles fromId(int id) {
        return fromUserHandle(UserHandle.getUserHandleForUid(id * 100000));
    }

    public static int getUserId(UserHandles user) {
        return user == null ? 0 : user.handle.hashCode();
    }

    public static synchronized void refresh() {
        sMyUser = null;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof UserHandles && ((UserHandles) o).handle.equals(handle);
    }

    @Override
    public int hashCode() {
        return handle.hashCode();
    }

    @Override
    public String toString() {
        return handle.toString();
    }
}
