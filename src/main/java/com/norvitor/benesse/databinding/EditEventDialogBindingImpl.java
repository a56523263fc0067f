/*
 * Copies a date, a time range and details from a WeekViewEvent into three text views of the
 * dialog. setEvent and invalidateAll only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and writes the texts. The lock
 * guards only the flags, so a change made during a pass sets bits again and causes another pass.
 */
package com.norvitor.benesse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvitor.benesse.BR;
import com.norvitor.benesse.R;

public class EditEventDialogBindingImpl extends EditEventDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, slots 1 to 3 the text views tagged binding_1 to binding_3.
        sViewsWithIds = new android.util.SparseIntArray();
        // The buttons fill slots 4 and 5 of the array that mapBindings builds.
        sViewsWithIds.put(R.id.button_cancel, 4);
        sViewsWithIds.put(R.id.button_positive, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public EditEventDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the slot count: the root, three tagged text views and two buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private EditEventDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which matches onFieldChange returning
        // false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag each view carried for lookup, once the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Schedules the first binding, so the texts are set even before an event is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone still passes the 0x3 mask in executeBindings, so every text is
                // rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts with all bits set, so this reports pending work until the first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.event is handled; any other id returns false and changes nothing.
        if (BR.event == variableId) {
            setEvent((com.mileren.library.WeekViewEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEvent(@Nullable com.mileren.library.WeekViewEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            // Bit 0x1 marks the event. It is set under the lock because executeBindings reads and
            // clears the flags there.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.event);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are cleared before the views are written, so a setEvent during this pass sets
            // a bit again and gets its own pass.
            mDirtyFlags = 0;
        }
        java.lang.String eventFormattedDate = null;
        java.lang.String eventFormattedStartJavaLangStringEventFormattedEnd = null;
        java.lang.String eventDetails = null;
        com.mileren.library.WeekViewEvent event = mEvent;

        // Either the event bit or the full-rebind bit triggers the reads.
        if ((dirtyFlags & 0x3L) != 0) {

                    // With a null event all three strings stay null, and each text view is given
                    // null text.
                    if (event != null) {
                        // read event.formattedDate, event.formattedStart + " - " + event.formattedEnd, event.details
                        eventFormattedDate = event.getFormattedDate();
                        // For example, start "09:00" and end "10:00" give "09:00 - 10:00"; a null
                        // part shows as "null" by Java string concatenation.
                        eventFormattedStartJavaLangStringEventFormattedEnd = ((event.getFormattedStart()) + (" - ")) + (event.getFormattedEnd());
                        eventDetails = event.getDetails();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, eventFormattedDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, eventFormattedStartJavaLangStringEventFormattedEnd);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, eventDetails);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): event
        flag 1 (0x2L): null
    flag mapping end*/
}
