/*
 * Keeps the group screen's views in step with a GroupViewModel through dirty bits. setViewModel,
 * LiveData change callbacks and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later reads and clears the bits and updates only the views whose bits were set.
 * Four MutableLiveData fields of the model are observed through five registration slots, with
 * _isEmptyStateVisible registered twice to drive two views in opposite directions. Clicks on
 * ivBack, ivDocMore and lyDocCamera go through OnClickListener objects that call
 * _internalCallbackOnClick with ids 1 to 3, which forwards to the current model.
 */
package com.pelreria.pdfscanner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.pelreria.pdfscanner.BR;
import com.pelreria.pdfscanner.R;
import com.pelreria.pdfscanner.generated.callback.OnClickListener;
import com.pelreria.pdfscanner.viewmodels.GroupViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import me.pqpo.smartcropperlib.view.CropImageView;

public final class ActivityGroupBindingImpl extends ActivityGroupBinding implements OnClickListener.Listener {

    /**
     * Maps view ids that have no binding expression to their index in the bindings array. Of
     * these, indexes 9, 12, 13 and 14 feed the base constructor as ivCreatePdf, rvGroupDoc, getSig
     * and ivThumb.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mtop_tool, 8);
        sViewsWithIds.put(R.id.iv_create_pdf, 9);
        sViewsWithIds.put(R.id.ads, 10);
        sViewsWithIds.put(R.id.banner, 11);
        sViewsWithIds.put(R.id.rv_group_doc, 12);
        sViewsWithIds.put(R.id.getSig, 13);
        sViewsWithIds.put(R.id.ivThumb, 14);
        sViewsWithIds.put(R.id.tv_empty, 15);
        sViewsWithIds.put(R.id.tv_empty_detail, 16);
    }
    // click listeners; the number is the callback id passed to _internalCallbackOnClick
    @Nullable
    public final OnClickListener mCallback1;
    @Nullable
    public final OnClickListener mCallback2;
    @Nullable
    public final OnClickListener mCallback3;
    // pending-binding flags, see the flag mapping below
    public long mDirtyFlags = -1L;

    public ActivityGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapAllBindings runs before the private constructor so the super call can take views out
        // of the finished array.
        this(bindingComponent, root, mapAllBindings(bindingComponent, root));
    }
    private ActivityGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index picks one view from the mapped array. The casts throw ClassCastException if a
        // view's type in the layout changes.
        super(bindingComponent, root
            , (TextView) bindings[5]
            , (ConstraintLayout) bindings[13]
            , (ImageView) bindings[2]
            , (ImageView) bindings[9]
            , (ImageView) bindings[4]
            , (CropImageView) bindings[1]
            , (ImageView) bindings[14]
            , (LinearLayout) bindings[6]
            , (FloatingActionButton) bindings[7]
            , (RecyclerView) bindings[12]
            , (TextView) bindings[3]
            );
        // Clears the view tags that mapBindings used to find these views by index, including the
        // one on bindings[0].
        this.desctxt.setTag(null);
        this.ivBack.setTag(null);
        this.ivDocMore.setTag(null);
        this.ivPreviewCrop.setTag(null);
        this.llEmptyMsg.setTag(null);
        this.lyDocCamera.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.tvTitle.setTag(null);
        // Storing the binding under R.id.dataBinding on the root lets
        // DataBindingUtil.getBinding(root) return this instance.
        root.setTag(R.id.dataBinding, this);
        // Each listener carries its source id, which the switch in _internalCallbackOnClick uses.
        // executeBindings wires 1 to ivBack, 2 to ivDocMore and 3 to lyDocCamera.
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        synchronized(this) {
                // 0x40 alone triggers a full first pass. Every mask in executeBindings (0x61,
                // 0x62, 0x64, 0x68, 0x70) includes 0x40, so all LiveData are registered and read
                // and the click listeners are attached.
                mDirtyFlags = 0x40L;
        }
        // requestRebind schedules executeBindings rather than calling it, so views change only
        // when the pending binding runs.
        requestRebind();
    }

    // Collects the 17 views of the layout, indexed as in sViewsWithIds and the layout tags.
    private static Object[] mapAllBindings(DataBindingComponent bindingComponent, View root) {
        return ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Same reset as the constructor: 0x40 reaches every block, so the next pass
                // rebinds every view and reattaches the click listeners.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Generic entry for code that knows only a BR id. BR.viewModel is cast and forwarded; any
        // other id returns false and changes nothing. A value of another type throws
        // ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((GroupViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from the moment any change sets a bit until executeBindings zeroes mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable GroupViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every view-model mask but not in 0x40. A new model therefore rereads
            // all four LiveData and re-registers their observers without reattaching click
            // listeners, which need no change since they read mViewModel at click time.
            mDirtyFlags |= 0x20L;
        }
        // Lets anything observing this binding's viewModel property learn of the swap before the
        // views update.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings.
        // Each case sets that slot's bit, 0x1 to 0x10, and returns true so a rebind follows. A
        // fieldId other than BR._all leaves the flags alone and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsEmptyStateVisible(fieldId);
            case 1 :
                return onChangeViewModelIsCameraButtonVisible(fieldId);
            case 2 :
                return onChangeViewModelCurrentGroup(fieldId);
            case 3 :
                return onChangeViewModelIsCropViewVisible(fieldId);
            case 4 :
                // Slot 4 also watches _isEmptyStateVisible but sets its own bit, 0x10, which only
                // llEmptyMsg's block tests; slot 0's bit 0x1 drives desctxt.
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    public boolean onChangeViewModelIsEmptyStateVisible(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public boolean onChangeViewModelIsCameraButtonVisible(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public boolean onChangeViewModelCurrentGroup(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public boolean onChangeViewModelIsCropViewVisible(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a change arriving during this
        // pass sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once, so every block in this pass uses the same model even if
        // setViewModel runs meanwhile.
        GroupViewModel viewModel = mViewModel;
        int viewModelIsEmptyStateVisibleViewGONEViewVISIBLE = 0;
        int viewModelIsCameraButtonVisibleViewVISIBLEViewGONE = 0;
        String viewModelCurrentGroupGetValue = null;
        int viewModelIsCropViewVisibleViewVISIBLEViewGONE = 0;
        int viewModelIsEmptyStateVisible1ViewVISIBLEViewGONE = 0;

        // 0x7f covers bits 0 to 6: the LiveData and view-model bits plus the initial flag. With
        // none of them set, nothing is read, and every view update below is skipped too, since
        // each of their masks falls inside 0x7f.
        if ((dirtyFlags & 0x7fL) != 0) {


                // Runs for bit 0 (the LiveData changed), bit 5 (new model) or bit 6 (first pass or
                // invalidateAll).
                if ((dirtyFlags & 0x61L) != 0) {
                        MutableLiveData<Boolean> viewModelIsEmptyStateVisible = null;
                        Boolean viewModelIsEmptyStateVisibleGetValue = null;
                        if (viewModel != null) {
                            // read viewModel._isEmptyStateVisible
                            viewModelIsEmptyStateVisible = viewModel._isEmptyStateVisible;
                        }
                        // Points slot 0 at the current model's LiveData, or at null when there is
                        // no model, matching case 0 in onFieldChange.
                        updateLiveDataRegistration(0, viewModelIsEmptyStateVisible);


                        if (viewModelIsEmptyStateVisible != null) {
                            // read viewModel._isEmptyStateVisible.getValue()
                            viewModelIsEmptyStateVisibleGetValue = viewModelIsEmptyStateVisible.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel._isEmptyStateVisible.getValue())
                        boolean safeUnboxViewModelIsEmptyStateVisible = ViewDataBinding.safeUnbox(viewModelIsEmptyStateVisibleGetValue);
                    if((dirtyFlags & 0x61L) != 0) {
                        // safeUnbox turns a null Boolean into false, so with no model or no value
                        // yet, desctxt ends up VISIBLE; a true value hides it.
                        if(safeUnboxViewModelIsEmptyStateVisible) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel._isEmptyStateVisible.getValue()) ? View.GONE : View.VISIBLE
                    viewModelIsEmptyStateVisibleViewGONEViewVISIBLE = ((safeUnboxViewModelIsEmptyStateVisible) ? (View.GONE) : (View.VISIBLE));
                }
                if ((dirtyFlags & 0x62L) != 0) {
                        MutableLiveData<Boolean> viewModelIsCameraButtonVisible = null;
                        Boolean viewModelIsCameraButtonVisibleGetValue = null;
                        if (viewModel != null) {
                            // read viewModel._isCameraButtonVisible
                            viewModelIsCameraButtonVisible = viewModel._isCameraButtonVisible;
                        }
                        // Slot 1 pairs with case 1 in onFieldChange and bit 0x2.
                        updateLiveDataRegistration(1, viewModelIsCameraButtonVisible);


                        if (viewModelIsCameraButtonVisible != null) {
                            // read viewModel._isCameraButtonVisible.getValue()
                            viewModelIsCameraButtonVisibleGetValue = viewModelIsCameraButtonVisible.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel._isCameraButtonVisible.getValue())
                        boolean safeUnboxViewModelIsCameraButtonVisible = ViewDataBinding.safeUnbox(viewModelIsCameraButtonVisibleGetValue);
                    if((dirtyFlags & 0x62L) != 0) {
                        // true gives the camera button VISIBLE; false or null gives GONE.
                        if(safeUnboxViewModelIsCameraButtonVisible) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel._isCameraButtonVisible.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsCameraButtonVisibleViewVISIBLEViewGONE = ((safeUnboxViewModelIsCameraButtonVisible) ? (View.VISIBLE) : (View.GONE));
                }
                // No unboxing here: tvTitle receives the String value as it is, including null
                // when the model or its value is absent.
                if ((dirtyFlags & 0x64L) != 0) {
                        MutableLiveData<String> viewModelCurrentGroup = null;
                        if (viewModel != null) {
                            // read viewModel._currentGroup
                            viewModelCurrentGroup = viewModel._currentGroup;
                        }
                        updateLiveDataRegistration(2, viewModelCurrentGroup);


                        if (viewModelCurrentGroup != null) {
                            // read viewModel._currentGroup.getValue()
                            viewModelCurrentGroupGetValue = viewModelCurrentGroup.getValue();
                        }
                }
                if ((dirtyFlags & 0x68L) != 0) {
                        MutableLiveData<Boolean> viewModelIsCropViewVisible = null;
                        Boolean viewModelIsCropViewVisibleGetValue = null;
                        if (viewModel != null) {
                            // read viewModel._isCropViewVisible
                            viewModelIsCropViewVisible = viewModel._isCropViewVisible;
                        }
                        // Slot 3 pairs with case 3 and bit 0x8, which only the ivPreviewCrop
                        // update tests.
                        updateLiveDataRegistration(3, viewModelIsCropViewVisible);


                        if (viewModelIsCropViewVisible != null) {
                            // read viewModel._isCropViewVisible.getValue()
                            viewModelIsCropViewVisibleGetValue = viewModelIsCropViewVisible.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel._isCropViewVisible.getValue())
                        boolean safeUnboxViewModelIsCropViewVisible = ViewDataBinding.safeUnbox(viewModelIsCropViewVisibleGetValue);
                    if((dirtyFlags & 0x68L) != 0) {
                        // The crop view is shown only for a true value; a null model or value
                        // hides it.
                        if(safeUnboxViewModelIsCropViewVisible) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel._isCropViewVisible.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsCropViewVisibleViewVISIBLEViewGONE = ((safeUnboxViewModelIsCropViewVisible) ? (View.VISIBLE) : (View.GONE));
                }
                // Second read of _isEmptyStateVisible, under slot 4, with the opposite mapping.
                // true makes llEmptyMsg VISIBLE while slot 0 makes desctxt GONE, so the two views
                // swap when the empty state flips.
                if ((dirtyFlags & 0x70L) != 0) {
                        MutableLiveData<Boolean> viewModelIsEmptyStateVisible1 = null;
                        Boolean viewModelIsEmptyStateVisible1GetValue = null;
                        if (viewModel != null) {
                            // read viewModel._isEmptyStateVisible
                            viewModelIsEmptyStateVisible1 = viewModel._isEmptyStateVisible;
                        }
                        updateLiveDataRegistration(4, viewModelIsEmptyStateVisible1);


                        if (viewModelIsEmptyStateVisible1 != null) {
                            // read viewModel._isEmptyStateVisible.getValue()
                            viewModelIsEmptyStateVisible1GetValue = viewModelIsEmptyStateVisible1.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel._isEmptyStateVisible.getValue())
                        boolean safeUnboxViewModelIsEmptyStateVisible1 = ViewDataBinding.safeUnbox(viewModelIsEmptyStateVisible1GetValue);
                    if((dirtyFlags & 0x70L) != 0) {
                        if(safeUnboxViewModelIsEmptyStateVisible1) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel._isEmptyStateVisible.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsEmptyStateVisible1ViewVISIBLEViewGONE = ((safeUnboxViewModelIsEmptyStateVisible1) ? (View.VISIBLE) : (View.GONE));
                }
        }
        // Each view update tests the same mask as the block that computed its value, so a value is
        // applied only when it was computed in this pass.
        if ((dirtyFlags & 0x61L) != 0) {
            this.desctxt.setVisibility(viewModelIsEmptyStateVisibleViewGONEViewVISIBLE);
        }
        // Listeners are attached only when 0x40 is set, that is from the constructor or
        // invalidateAll.
        if ((dirtyFlags & 0x40L) != 0) {
            this.ivBack.setOnClickListener(mCallback1);
            this.ivDocMore.setOnClickListener(mCallback2);
            this.lyDocCamera.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.ivPreviewCrop.setVisibility(viewModelIsCropViewVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.llEmptyMsg.setVisibility(viewModelIsEmptyStateVisible1ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.lyDocCamera.setVisibility(viewModelIsCameraButtonVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // TextViewBindingAdapter.setText skips the TextView update when the text has not
            // changed, so an unchanged title does not reset the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelCurrentGroupGetValue);
        }
    }
    /**
     * Called by the OnClickListener objects with their fixed id; the clicked view is not passed on
     * to the model.
     */
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        GroupViewModel viewModel = mViewModel;
        // With no model set, clicks do nothing instead of throwing. The model is read once, so the
        // null check and the call use the same instance.
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // 1 calls onBackPressed, 2 onDocMore and 3 onCameraButtonClicked; any other id does
            // nothing.
            switch(sourceId) {
                case 1: {
                    viewModel.onBackPressed();
                    break;
                }
                case 2: {
                    viewModel.onDocMore();
                    break;
                }
                case 3: {
                    viewModel.onCameraButtonClicked();
                    break;
                }
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel._isEmptyStateVisible
        flag 1 (0x2L): viewModel._isCameraButtonVisible
        flag 2 (0x4L): viewModel._currentGroup
        flag 3 (0x8L): viewModel._isCropViewVisible
        flag 4 (0x10L): viewModel._isEmptyStateVisible
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): initial binding (click listeners)
        flag 7 (0x80L): viewModel._isEmptyStateVisible.getValue()) ? View.GONE : View.VISIBLE
        flag 8 (0x100L): viewModel._isEmptyStateVisible.getValue()) ? View.GONE : View.VISIBLE
        flag 9 (0x200L): viewModel._isCropViewVisible.getValue()) ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel._isCropViewVisible.getValue()) ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel._isCameraButtonVisible.getValue()) ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel._isCameraButtonVisible.getValue()) ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): viewModel._isEmptyStateVisible.getValue()) ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): viewModel._isEmptyStateVisible.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
