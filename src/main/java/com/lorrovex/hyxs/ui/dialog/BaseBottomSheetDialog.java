/*
 * Dialog base that hosts any content view inside a BottomSheetBehavior-driven sheet placed in a
 * full-screen coordinator layout. Each setContentView overload goes through wrapInBottomSheet,
 * which lazily builds the container and behavior and wires the outside-tap, accessibility-dismiss
 * and touch-consuming listeners. The cancelable flag drives hideability, outside taps and the
 * accessibility action alike, and cancel() can first slide the sheet away so the hidden-state
 * callback finishes the cancel.
 */
package com.lorrovex.hyxs.ui.dialog;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.widget.NotTouchCoordinatorLayout;

public abstract class BaseBottomSheetDialog extends AppCompatDialog {

    private BottomSheetBehavior behavior;
    private FrameLayout container;

    /**
     * Mirrors Dialog's cancelable state; it decides whether the sheet can be swiped hidden,
     * whether outside taps cancel, and whether the accessibility dismiss action is offered.
     */
    boolean cancelable = true;

    /**
     * 是否先收起弹窗(关闭动画)
     */
    boolean collapseOnCancel;
    private boolean canceledOnTouchOutside = true;
    /**
     * True once canceledOnTouchOutside holds a definite value, either set explicitly or read from
     * the theme, so the attribute lookup runs at most once.
     */
    private boolean windowCloseAttrRead;

    public BaseBottomSheetDialog(@NonNull Context context) {
        this(context, 0);
    }

    public BaseBottomSheetDialog(@NonNull Context context, @StyleRes int theme) {
        // The theme is resolved before super runs; the no-title feature is requested here because
        // window features must be requested before any content is installed.
        super(context, getThemeResId(context, theme));
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    private FrameLayout ensureContainerAndBehavior() {
        if (container == null) {
            // Inflated without a parent because it becomes the dialog's whole content view; the
            // behavior's hideable flag starts from the current cancelable value.
            container = (FrameLayout) View.inflate(getContext(), R.layout.dialog_bottom_sheet, null);
            behavior = BottomSheetBehavior.from(container.findViewById(R.id.design_bottom_sheet));
            behavior.addBottomSheetCallback(sheetCallback);
            behavior.setHideable(cancelable);
        }
        return container;
    }

    /**
     * 获取主题ID
     */
    private static int getThemeResId(@NonNull Context context, @StyleRes int themeId) {
        // Zero means no explicit theme: the context theme's bottomSheetDialogTheme attribute is
        // used if it resolves, otherwise the app's own bottom sheet style.
        if (themeId == 0) {
            TypedValue outValue = new TypedValue();
            if (context.getTheme().resolveAttribute(R.attr.bottomSheetDialogTheme, outValue, true)) {
                themeId = outValue.resourceId;
            } else {
                themeId = R.style.AppTheme_BottomSheetDialogTheme;
            }
        }
        return themeId;
    }

    /**
     * 创建底部弹窗布局
     */
    private View wrapInBottomSheet(int layoutResId, View view, ViewGroup.LayoutParams params) {
        ensureContainerAndBehavior();
        NotTouchCoordinatorLayout coordinator = container.findViewById(R.id.coordinator);
        if (layoutResId != 0 && view == null) {
            // Inflating against the coordinator supplies layout params from the root element
            // without attaching it; removeAllViews below lets a later setContentView replace
            // rather than stack content.
            view = getLayoutInflater().inflate(layoutResId, coordinator, false);
        }
        FrameLayout bottomSheet = container.findViewById(R.id.design_bottom_sheet);
        bottomSheet.removeAllViews();
        if (params == null) {
            bottomSheet.addView(view);
        } else {
            bottomSheet.addView(view, params);
        }
        // 点击外部,是否取消弹窗
        coordinator.findViewById(R.id.touch_outside).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All three must hold: for example a shown, cancelable dialog whose
                // windowCloseOnTouchOutside theme value is false stays open on an outside tap.
                if (cancelable && isShowing() && shouldWindowCloseOnTouchOutside()) {
                    cancel();
                }
            }
        });
        // 访问性
        ViewCompat.setAccessibilityDelegate(bottomSheet, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, @NonNull AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                if (cancelable) {
                    info.addAction(AccessibilityNodeInfoCompat.ACTION_DISMISS);
                    info.setDismissable(true);
                } else {
                    info.setDismissable(false);
                }
            }

            @Override
            public boolean performAccessibilityAction(View host, int action, Bundle args) {
                if (action == AccessibilityNodeInfoCompat.ACTION_DISMISS && cancelable) {
                    cancel();
                    return true;
                }
                return super.performAccessibilityAction(host, action, args);
            }
        });
        // 拦截触摸
        bottomSheet.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consuming every touch that reaches the sheet itself keeps it from passing to
                // views beneath, such as touch_outside, which would cancel the dialog.
                return true;
            }
        });
        return container;
    }

    /**
     * 获取底部弹窗行为
     */
    public BottomSheetBehavior getBehavior() {
        if (behavior == null) {
            ensureContainerAndBehavior();
        }
        return behavior;
    }

    /**
     * BottomSheetCallback回调，用来监听 BottomSheet 状态的改变和滑动偏移。
     */
    private final BottomSheetBehavior.BottomSheetCallback sheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // A swipe-down or a collapse-on-cancel ends here, so the dialog is cancelled once the
            // sheet is fully hidden.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                cancel();
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    };

    @Override
    public void cancel() {
        BottomSheetBehavior<FrameLayout> behavior = getBehavior();
        // With collapseOnCancel set, the first call only animates the sheet to hidden; the
        // STATE_HIDDEN callback then calls cancel() again, and since the state is now hidden that
        // second call reaches super.cancel().
        if (collapseOnCancel && behavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
            behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        } else {
            super.cancel();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            //取消掉状态栏透明
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Matching the parent on both axes lets the coordinator, and thus touch_outside, cover
            // the screen around the sheet.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A sheet left hidden by an earlier collapse-on-cancel would stay invisible on the next
        // show, so it is reset to collapsed.
        if (this.behavior != null && this.behavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
            this.behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        if (this.cancelable != cancelable) {
            this.cancelable = cancelable;
            // Before the behavior exists the flag is only stored; ensureContainerAndBehavior
            // applies it when the behavior is built.
            if (behavior != null) {
                behavior.setHideable(cancelable);
            }
        }
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        // Enabling outside cancel also marks the dialog cancelable so the outside tap can act;
        // marking the attribute read stops the theme value from overriding this choice.
        if (cancel && !cancelable) {
            cancelable = true;
        }
        canceledOnTouchOutside = cancel;
        windowCloseAttrRead = true;
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(wrapInBottomSheet(layoutResId, null, null));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(wrapInBottomSheet(0, view, null));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(wrapInBottomSheet(0, view, params));
    }

    boolean shouldWindowCloseOnTouchOutside() {
        if (!windowCloseAttrRead) {
            TypedArray a = getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
            // Defaults to true when the theme does not define the attribute; the TypedArray is
            // recycled right after reading.
            canceledOnTouchOutside = a.getBoolean(0, true);
            a.recycle();
            windowCloseAttrRead = true;
        }
        return canceledOnTouchOutside;
    }
}
