// Stand-in (stubs/) for the androidx.databinding runtime, which is not served: the base class of
// the generated *Binding classes, with the members they and their callers use.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding extends BaseObservable {

    // Key of the view tag that holds a root's binding. View.setTag(int, Object) needs an id whose
    // package byte is 2 or more; aapt gives this app 0x7f and the framework uses 0x01, so 0x7e is free.
    private static final int BINDING_TAG_KEY = 0x7e0d0b01;

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private final View root;
    private final FieldListener[] fieldListeners;

    private boolean rebindPosted;
    private boolean executing;
    private boolean rebindAgain;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
        this.fieldListeners = new FieldListener[localFieldCount];
    }

    /** A marker type: every generated binding passes null for its included layouts. */
    protected static class IncludedLayouts {
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    public View getRoot() {
        return root;
    }

    /** Applies the pending changes to the views now. */
    public void executePendingBindings() {
        runBindings();
    }

    /**
     * Schedules executeBindings: right away on the main thread (there is no frame callback here),
     * otherwise posted once to the main looper.
     */
    protected void requestRebind() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runBindings();
            return;
        }
        synchronized (this) {
            if (rebindPosted) {
                return;
            }
            rebindPosted = true;
        }
        MAIN_HANDLER.post(() -> {
            synchronized (this) {
                rebindPosted = false;
            }
            runBindings();
        });
    }

    // A change reported while executeBindings runs is applied after it returns, not inside it.
    private void runBindings() {
        if (executing) {
            rebindAgain = true;
            return;
        }
        executing = true;
        try {
            do {
                rebindAgain = false;
                executeBindings();
            } while (rebindAgain);
        } finally {
            executing = false;
        }
    }

    /**
     * Observes observable for local field localFieldId, dropping the callback on the one observed
     * before. Returns true when the observed object changed.
     */
    protected boolean updateRegistration(int localFieldId, Observable observable) {
        FieldListener current = fieldListeners[localFieldId];
        if (current == null) {
            if (observable == null) {
                return false;
            }
        } else {
            if (current.target == observable) {
                return false;
            }
            current.detach();
            fieldListeners[localFieldId] = null;
        }
        if (observable != null) {
            FieldListener listener = new FieldListener(localFieldId, observable);
            fieldListeners[localFieldId] = listener;
            observable.addOnPropertyChangedCallback(listener);
        }
        return true;
    }

    protected void setRootTag(View view) {
        view.setTag(BINDING_TAG_KEY, this);
    }

    static ViewDataBinding getBinding(View view) {
        if (view == null) {
            return null;
        }
        Object binding = view.getTag(BINDING_TAG_KEY);
        return binding instanceof ViewDataBinding ? (ViewDataBinding) binding : null;
    }

    protected static int getColorFromResource(View view, int resourceId) {
        return view.getContext().getColor(resourceId);
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                asComponent(bindingComponent));
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind(asComponent(bindingComponent), view, layoutId);
    }

    private static DataBindingComponent asComponent(Object bindingComponent) {
        if (bindingComponent != null && !(bindingComponent instanceof DataBindingComponent)) {
            throw new IllegalArgumentException("Not a DataBindingComponent: " + bindingComponent);
        }
        return (DataBindingComponent) bindingComponent;
    }

    /**
     * Collects the views of a layout into slots: the root tagged "layout/<name>_<n>" goes to
     * slot n, a view tagged "binding_N" to slot N, and a view whose id is a key of viewsWithIds to
     * that slot. A slot already filled is kept.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        collectViews(root, true, bindings, viewsWithIds);
        return bindings;
    }

    private static void collectViews(View view, boolean isRoot, Object[] bindings,
            SparseIntArray viewsWithIds) {
        int index = -1;
        Object tag = view.getTag();
        if (tag instanceof String) {
            String text = (String) tag;
            if (isRoot && text.startsWith("layout/")) {
                index = numberAfterLast(text, '_', 0);
            } else if (text.startsWith("binding_")) {
                index = numberAfterLast(text, '_', -1);
            }
        }
        if (index < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectViews(group.getChildAt(i), false, bindings, viewsWithIds);
            }
        }
    }

    private static int numberAfterLast(String text, char separator, int fallback) {
        try {
            return Integer.parseInt(text.substring(text.lastIndexOf(separator) + 1));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    // The callback put on one observed field; a change that onFieldChange accepts rebinds.
    private class FieldListener extends Observable.OnPropertyChangedCallback {
        final int localFieldId;
        final Observable target;

        FieldListener(int localFieldId, Observable target) {
            this.localFieldId = localFieldId;
            this.target = target;
        }

        void detach() {
            target.removeOnPropertyChangedCallback(this);
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (onFieldChange(localFieldId, sender, propertyId)) {
                requestRebind();
            }
        }
    }
}
