/*
 * Data binding for a reward row laid out in a ConstraintLayout. The constructor maps four slots:
 * it passes slots 2 and 1 to the base constructor and keeps the root and slot 3 for itself.
 * setReward stores an SVStudentBasic.Reward, sets bit 0x1 and requests a rebind. executeBindings
 * then writes the reward's department, type name and time into three text views. No observable
 * fields are registered, so changes inside a reward appear only after setReward or invalidateAll
 * runs again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorrovex.hyxs.ui.synthesisevaluate.SVStudentBasic;

public class RewardItemBinding extends RewardBaseBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView3;

    /**
     * 0x1 means the reward changed and 0x2 means invalidate all. Starting at -1 makes the first
     * check see every bit set.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public RewardItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RewardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed before slot 1; the base constructor's parameter order decides which
        // field receives each.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setReward(@Nullable final SVStudentBasic.Reward reward) {
        this.reward = reward;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 1 is the binding id of the reward variable
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock, so a setReward call during binding is kept for the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        @Nullable final SVStudentBasic.Reward reward = this.reward;
        @Nullable java.lang.String rewardReminderRewardName = null;
        @Nullable java.lang.String rewardReminderTime = null;
        @Nullable java.lang.String rewardDepartment = null;
        // Values are read only when a bit in mask 0x3 is set and reward is non-null. A null reward
        // leaves all three strings null, which clears the texts below.
        if ((dirtyFlags & 0x3L) != 0 && reward != null) {
            rewardReminderRewardName = reward.getTypeName();
            rewardReminderTime = reward.getTime();
            rewardDepartment = reward.getDepartment();
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Placement does not follow the variable names: the time goes to mboundView3, the
            // department to titleView, and the value from getTypeName to subtitleView.
            TextViewBindingAdapter.setText(this.mboundView3, rewardReminderTime);
            TextViewBindingAdapter.setText(this.titleView, rewardDepartment);
            TextViewBindingAdapter.setText(this.subtitleView, rewardReminderRewardName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x2, which is enough for the next executeBindings to rewrite
            // every text.
            mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int switchCase, Object switchVar, int switchInt) {
        // No observables are registered (localFieldCount is 0), so there is no field change to
        // handle.
        switch (switchCase) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable ID 1 is accepted; a value of any other type throws ClassCastException at
        // the cast.
        if (1 == variableId) {
            setReward((SVStudentBasic.Reward) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
