package unnamed;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.ViewGroup;

/**
 * Connects a menu to a NavBarMenuView. setMenuView must be called before l, e, h or i, because all
 * of them dereference menuView without a null check. The remaining callbacks do nothing or return
 * false.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class BottomNavigationMenuPresenter implements androidx.appcompat.view.menu.j {

    public androidx.appcompat.view.menu.e menu;
    public NavBarMenuView menuView;
    public int id;
    public boolean updateSuspended = false;

    /**
     * State kept across recreation: the selected item id, then the badge states.
     */
    public static class SavedState implements Parcelable {
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override // android.os.Parcelable.Creator
            @NonNull2
            public SavedState createFromParcel(@NonNull2 Parcel source) {
                return new SavedState(source);
            }

            @Override // android.os.Parcelable.Creator
            @NonNull2
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
        public int selectedItemId;
        @Nullable2
        public SavedBadgeStates badgeSavedStates;

        public SavedState() {
        }

        public SavedState(@NonNull2 Parcel in) {
            // Read order must match writeToParcel: the int first, then the badge parcelable.
            this.selectedItemId = in.readInt();
            this.badgeSavedStates = (SavedBadgeStates) in.readParcelable(getClass().getClassLoader());
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        @Override // android.os.Parcelable
        public void writeToParcel(@NonNull2 Parcel out, int flags) {
            out.writeInt(this.selectedItemId);
            out.writeParcelable(this.badgeSavedStates, 0);
        }
    }

    @Override // androidx.appcompat.view.menu.j
    public void a(@Nullable2 androidx.appcompat.view.menu.e menu, boolean allMenusAreClosing) {
    }

    /**
     * Only flips the flag. Clearing it does not refresh the view, so changes made in the meantime
     * appear only on the next i call.
     */
    public void setUpdateSuspended(boolean flag) {
        this.updateSuspended = flag;
    }

    @Override // androidx.appcompat.view.menu.j
    public boolean c(@Nullable2 androidx.appcompat.view.menu.e menu, @Nullable2 androidx.appcompat.view.menu.h item) {
        return false;
    }

    @Override // androidx.appcompat.view.menu.j
    public void d(@Nullable2 androidx.appcompat.view.menu.j.a cb) {
    }

    @Override // androidx.appcompat.view.menu.j
    public void e(@NonNull2 Parcelable state) {
        // Any other Parcelable type is ignored without error.
        if (state instanceof SavedState) {
            SavedState savedState = (SavedState) state;
            this.menuView.restoreSelectedItemId(savedState.selectedItemId);
            this.menuView.restoreBadgeDrawables(BadgeStateUtils.restoreBadges(this.menuView.getContext(), savedState.badgeSavedStates));
        }
    }

    @Override // androidx.appcompat.view.menu.j
    public boolean f(@Nullable2 androidx.appcompat.view.menu.m subMenu) {
        return false;
    }

    @Override // androidx.appcompat.view.menu.j
    @Nullable2
    public androidx.appcompat.view.menu.k g(@Nullable2 ViewGroup root) {
        // Always returns the view set earlier and ignores root. The result is null if setMenuView
        // was never called.
        return this.menuView;
    }

    @Override // androidx.appcompat.view.menu.j
    public int getId() {
        return this.id;
    }

    @Override // androidx.appcompat.view.menu.j
    @NonNull2
    public Parcelable h() {
        // Captures the selection and badge drawables as they are in the view at call time.
        SavedState savedState = new SavedState();
        savedState.selectedItemId = this.menuView.getSelectedItemId();
        savedState.badgeSavedStates = BadgeStateUtils.saveBadges(this.menuView.getBadgeDrawables());
        return savedState;
    }

    @Override // androidx.appcompat.view.menu.j
    public void i(boolean cleared) {
        // Menu updates are ignored while suspended
        if (this.updateSuspended) {
            return;
        }
        // When cleared is true, every item view is rebuilt; otherwise the existing views are
        // updated in place.
        if (cleared) {
            this.menuView.buildMenuView();
        } else {
            this.menuView.updateMenuView();
        }
    }

    @Override // androidx.appcompat.view.menu.j
    public boolean j() {
        return false;
    }

    @Override // androidx.appcompat.view.menu.j
    public boolean k(@Nullable2 androidx.appcompat.view.menu.e menu, @Nullable2 androidx.appcompat.view.menu.h item) {
        return false;
    }

    @Override // androidx.appcompat.view.menu.j
    public void l(@NonNull2 Context context, @NonNull2 androidx.appcompat.view.menu.e menu) {
        // Keeps the menu for later use and initializes the view with it, so the view must already
        // be set.
        this.menu = menu;
        this.menuView.initialize(menu);
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMenuView(@NonNull2 NavBarMenuView menuView) {
        this.menuView = menuView;
    }
}
