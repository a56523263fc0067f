/*
 * Binds one row layout whose root is a LinearLayout: the constructor resolves thirteen views into
 * fields, and the only bound value is the model's full name, which is written into textViewName.
 * Writes are deferred through mDirtyFlags, a bit set guarded by this object's lock, where bit 0x1
 * marks a new model and bit 0x2 a full invalidation. setModel and invalidateAll set bits and
 * request a rebind, and executeBindings later takes and clears the bits before touching the view.
 */
package com.norvitor.benesse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvitor.benesse.BR;
import com.norvitor.benesse.R;

public class ViewItemNurseWellbeingNurseBindingImpl extends ViewItemNurseWellbeingNurseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 12 of the bindings array come from these IDs, slot 0 is the root and slot 1
        // is the name view, so mapBindings is sized 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.checkbox, 2);
        sViewsWithIds.put(R.id.imageView_Placeholder, 3);
        sViewsWithIds.put(R.id.imageView_Calendar, 4);
        sViewsWithIds.put(R.id.layout_status, 5);
        sViewsWithIds.put(R.id.view, 6);
        sViewsWithIds.put(R.id.spinner_activity_type, 7);
        sViewsWithIds.put(R.id.spinner_activity, 8);
        sViewsWithIds.put(R.id.spinner_mood_type, 9);
        sViewsWithIds.put(R.id.spinner_mood, 10);
        sViewsWithIds.put(R.id.spinner_comment, 11);
        sViewsWithIds.put(R.id.button_save, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewItemNurseWellbeingNurseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ViewItemNurseWellbeingNurseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.Spinner) bindings[8]
            , (android.widget.Spinner) bindings[7]
            , (android.widget.Spinner) bindings[11]
            , (android.widget.Spinner) bindings[10]
            , (android.widget.Spinner) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared on the root and the name view before setRootTag ties this binding to
        // root, and invalidateAll then forces the first bind to fill textViewName.
        this.mboundView0.setTag(null);
        this.textViewName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR, so any earlier bits, including the
                // all-ones field initializer, are replaced by the single invalidation bit.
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

    /**
     * Only BR.model is accepted. Any other id leaves state untouched and returns false, and a
     * non-model object passed for BR.model fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.norvitor.benesse.model.nurse.NurseWellBeingUpdateModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.norvitor.benesse.model.nurse.NurseWellBeingUpdateModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so changes made inside the model object never trigger a
     * rebind; only a new setModel or invalidateAll does.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step, so a setModel that runs during this
            // pass sets a new bit and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelFullName = null;
        com.norvitor.benesse.model.nurse.NurseWellBeingUpdateModel model = mModel;

        // Mask 0x3 covers both bits. After setModel the flags are 0x1, and 0x1 & 0x3 is nonzero,
        // so the name is read and written. A null model leaves modelFullName null, and that null
        // is passed to setText.
        if ((dirtyFlags & 0x3L) != 0) {



                    if (model != null) {
                        // read model.fullName
                        modelFullName = model.getFullName();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewName, modelFullName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
