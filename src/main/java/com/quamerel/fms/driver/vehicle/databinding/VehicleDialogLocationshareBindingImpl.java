/*
 * Binds the location-share dialog. The constructor maps the tree into sixteen slots. Slot 0 is the
 * root, slots 1 to 4 are the title, speed, address and share-time texts located by binding tags,
 * and slots 5 to 15 are id-mapped views. setShareEntity and invalidateAll set bits in mDirtyFlags
 * and request a rebind. executeBindings takes those bits under the lock, reads four strings from
 * the entity and pushes them into the four texts. hasPendingBindings reports whether any bit is
 * still set. All other views are only exposed for the caller to use directly.
 */
package com.quamerel.fms.driver.vehicle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quamerel.fms.driver.vehicle.R;
import com.quamerel.fms.driver.vehicle.data.VehicleShareEntity;

import com.quamerel.fms.driver.BR;

public class VehicleDialogLocationshareBindingImpl extends VehicleDialogLocationshareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The id slots start at 5 because slots 1 to 4 belong to the text views that carry binding
        // expressions and are found by tag, not by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_share_content, 5);
        sViewsWithIds.put(R.id.view_baidumap, 6);
        sViewsWithIds.put(R.id.iv_map_pic, 7);
        sViewsWithIds.put(R.id.ll_vehicle_info, 8);
        sViewsWithIds.put(R.id.iv_speed_icon, 9);
        sViewsWithIds.put(R.id.rl_share_address, 10);
        sViewsWithIds.put(R.id.botton_view, 11);
        sViewsWithIds.put(R.id.tv_vehicle_share_cancel, 12);
        sViewsWithIds.put(R.id.iv_vehicle_share_btn, 13);
        sViewsWithIds.put(R.id.cb_vehicle_share, 14);
        sViewsWithIds.put(R.id.tv_vehicle_share_disclaimer, 15);
    }
    // pending-change flags; all set until the first bind
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public VehicleDialogLocationshareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 = root + 4 tagged texts + 11 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private VehicleDialogLocationshareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, bindings[1] becomes titleText, and bindings[11], from R.id.botton_view,
        // becomes bottomView. Each index has to line up with the table above and the tag numbering
        // in the layout.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.baidu.mapapi.map.TextureMapView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The four tagged texts had their mapping tags cleared, the same as the root, once
        // mapBindings had used them.
        this.addressText.setTag(null);
        this.titleText.setTag(null);
        this.speedText.setTag(null);
        this.shareTimeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidate-all marker, and 0x1 is set by setShareEntity. Either
                // one passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The shareEntity id stores the entity through setShareEntity and returns true. Other ids
        // return false. A non-null object of another type fails at the cast.
        if (BR.shareEntity == variableId) {
            setShareEntity((VehicleShareEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShareEntity(@Nullable VehicleShareEntity ShareEntity) {
        // The field is assigned before the bit is raised. As a result, whenever a later
        // executeBindings sees 0x1, it reads the new entity.
        this.mShareEntity = ShareEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners to this binding's shareEntity property, then schedules
        // executeBindings to refresh the texts.
        notifyPropertyChanged(BR.shareEntity);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a copy and zeroing under the same lock means a setShareEntity arriving during
            // the bind sets a fresh bit and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Passes if either bit is set. For example, after setShareEntity the flags are 0x1, and
        // 0x1 & 0x3 = 1, so all four texts are rewritten. When the flags are 0, nothing runs.
        if ((dirtyFlags & 0x3L) != 0) {
                    // read shareEntity.title
                    java.lang.String shareEntityTitle = null;
                    // read shareEntity.shareTime
                    java.lang.String shareEntityShareTime = null;
                    // read shareEntity.address
                    java.lang.String shareEntityAddress = null;
                    // read shareEntity.speed
                    java.lang.String shareEntitySpeed = null;
                    // read shareEntity
                    com.quamerel.fms.driver.vehicle.data.VehicleShareEntity shareEntity = mShareEntity;

                // With a null entity the four locals stay null, so each text view is set to null,
                // which leaves it empty.
                if (shareEntity != null) {
                    // read shareEntity.title
                    shareEntityTitle = shareEntity.getTitle();
                    // read shareEntity.shareTime
                    shareEntityShareTime = shareEntity.getShareTime();
                    // read shareEntity.address
                    shareEntityAddress = shareEntity.getAddress();
                    // read shareEntity.speed
                    shareEntitySpeed = shareEntity.getSpeed();
                }
            // Repeats the outer 0x3 test, so the four setText calls run exactly when the values
            // were read.
            if ((dirtyFlags & 0x3L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, shareEntityAddress);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, shareEntityTitle);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.speedText, shareEntitySpeed);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareTimeText, shareEntityShareTime);
            }
        }
    }
}
