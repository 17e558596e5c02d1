// Stand-in for the androidx.databinding runtime (databinding-runtime), which Maven Central does not serve.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Base of the binding classes: holds the root view of an inflated layout, and runs a binding's
 * executeBindings() on the main thread after requestRebind(), once its lifecycle owner (if any) is started.
 */
public abstract class ViewDataBinding {
    private final View mRoot;
    protected final DataBindingComponent mBindingComponent;
    private LifecycleOwner mLifecycleOwner;
    private Handler mHandler;
    private boolean mDirty;
    private boolean mRebindPosted;
    private final Runnable mRebind = () -> {
        mRebindPosted = false;
        executePendingBindings();
    };
    private final LifecycleEventObserver mOnStart = (owner, event) -> {
        if (event == Lifecycle.Event.ON_START) {
            executePendingBindings();
        }
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mBindingComponent = (DataBindingComponent) bindingComponent;
        mRoot = root;
    }

    /** Inflates a layout and returns its binding (the generated inflate methods call this). */
    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    /** The outermost view of the layout. */
    public View getRoot() {
        return mRoot;
    }

    /** Pending rebinds wait until owner is started; null binds at once. */
    public void setLifecycleOwner(LifecycleOwner owner) {
        if (mLifecycleOwner == owner) {
            return;
        }
        if (mLifecycleOwner != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mOnStart);
        }
        mLifecycleOwner = owner;
        if (owner != null) {
            owner.getLifecycle().addObserver(mOnStart);
        }
    }

    /** Marks the views out of date (a variable changed) and posts a rebind to the main thread. */
    protected void requestRebind() {
        mDirty = true;
        if (mRebindPosted || (mLifecycleOwner != null
                && !mLifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED))) {
            return;
        }
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        mRebindPosted = true;
        mHandler.post(mRebind);
    }

    /** Brings the views up to date with the variables now, if a rebind is pending. */
    public void executePendingBindings() {
        if (mDirty) {
            mDirty = false;
            executeBindings();
        }
    }

    /** Writes the variables into the views; bindings with variables override it. */
    protected void executeBindings() {
    }
}
