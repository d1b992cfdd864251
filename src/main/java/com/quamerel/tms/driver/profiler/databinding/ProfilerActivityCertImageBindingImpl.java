/*
 * Concrete certificate-image binding over a root LinearLayout, a HeaderBar and a PhotoView, all
 * three found through tags. Setting the listener or the image data sets a dirty bit and requests a
 * rebind, and so does a change to the image data's text field. executeBindings takes and clears
 * the bits, re-registers the text field, binds the header's right-click listener and loads the
 * text value into the photo view.
 */
package com.quamerel.tms.driver.profiler.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.HeaderBarBindings;
import app.binding.ImageBindings;
import profiler.edit.state.EditTextState;
import com.quamerel.fms.driver.BR;

public class ProfilerActivityCertImageBindingImpl extends ProfilerActivityCertImageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Null because no view is looked up by id alone; all three bindings array slots come from
        // tagged views.
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.quamerel.fms.driver.common.weigets.HeaderBar headerBar;
    @NonNull
    private final com.luck.picture.lib.photoview.PhotoView imagePhoto;

    public ProfilerActivityCertImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the bindings array size: root layout, header bar and photo view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ProfilerActivityCertImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for imageData.getText().
        super(bindingComponent, root, 1);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.headerBar = (com.quamerel.fms.driver.common.weigets.HeaderBar) bindings[1];
        this.headerBar.setTag(null);
        this.imagePhoto = (com.luck.picture.lib.photoview.PhotoView) bindings[2];
        this.imagePhoto.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x8, which lies in both masks 0xd and 0xa, so the first pass binds
        // the header listener and loads the image.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Accepts only the clickRight and imageData ids, returning false for others; a wrong-typed
        // value throws ClassCastException at the cast.
        if (BR.clickRight == variableId) {
            setClickRightListener((com.quamerel.fms.driver.common.weigets.HeaderBar.OnClickRightListener) variable);
        }
        else if (BR.imageData == variableId) {
            setImageData((EditTextState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickRightListener(@Nullable com.quamerel.fms.driver.common.weigets.HeaderBar.OnClickRightListener ClickRightListener) {
        this.mClickRightListener = ClickRightListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickRight);
        super.requestRebind();
    }
    @Override
    public void setImageData(@Nullable EditTextState ImageData) {
        this.mImageData = ImageData;
        synchronized(this) {
            // Bit 0x4 is in mask 0xd, so new image data rereads its text, moves the slot 0
            // registration and reloads the image.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.imageData);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 only ever holds imageData.getText(), which matches this cast.
                return onChangeImageData((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeImageData(androidx.databinding.ObservableField<java.lang.String> ImageData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageDataGet = null;
        EditTextState imageData = mImageData;
        com.quamerel.fms.driver.common.weigets.HeaderBar.OnClickRightListener clickRight = mClickRightListener;
        androidx.databinding.ObservableField<java.lang.String> imageDataContent = null;

        // Example: a text change alone gives 0x1. That passes 0xd but fails 0xa, so only the image
        // is reloaded and the header listener is left alone.
        if ((dirtyFlags & 0xdL) != 0) {

                if (imageData != null) {
                    // read imageData.text
                    imageDataContent = imageData.getText();
                }
                // Registered even when null, so a replaced imageData stops notifying this binding.
                updateRegistration(0, imageDataContent);


                if (imageDataContent != null) {
                    // read imageData.text.get()
                    imageDataGet = imageDataContent.get();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Bit 0x2 from setClickRightListener, or 0x8 from invalidateAll, reaches this call
            // through mask 0xa.
            HeaderBarBindings.bindOnClickRight(this.headerBar, clickRight);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // imageDataGet stays null when imageData or its text field is null, and that null is
            // still passed on to loadImage.
            ImageBindings.loadImage(this.imagePhoto, imageDataGet, null);
        }
    }
    /**
     * All bits set until the constructor's invalidateAll replaces the value with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imageData.text
        flag 1 (0x2L): clickRight
        flag 2 (0x4L): imageData
        flag 3 (0x8L): null
    flag mapping end*/
}
