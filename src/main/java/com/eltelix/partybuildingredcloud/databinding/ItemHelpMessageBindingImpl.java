/*
 * Keeps one help message row in step with a MessageBean. setItem stores the bean, sets dirty bit
 * 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings later takes and
 * clears the bits under the lock, reads the bean's fields once and writes them to five views that
 * have no id. The dirty mask is the state that the setters and the binding pass share, and each of
 * them changes it inside synchronized(this).
 */
package com.eltelix.partybuildingredcloud.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.eltelix.partybuildingredcloud.R;

/**
 * Shows a MessageBean: title, unread dot (isRead 0), content, sender and date.
 */
public class ItemHelpMessageBindingImpl extends ItemHelpMessageBinding  {

    /**
     * No layouts are included, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slot numbers in the bindings array for views that have an id but no binding
     * tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 6 to 8 are found by id, and slots 0 to 5 come from the layout's binding tags. That
        // makes nine slots, matching the 9 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe, 6);
        sViewsWithIds.put(R.id.accept, 7);
        sViewsWithIds.put(R.id.refuse, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The slot numbers follow executeBindings: slot 1 takes the title, 2 the isRead visibility, 3
     * the content, 4 the realName line and 5 the inputDate.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    /**
     * Public entry point. It maps the view tree first, then hands the resulting array to the
     * private constructor.
     */
    public ItemHelpMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and returns the nine-entry array. If a slot holds a view
        // of the wrong type, the cast in the private constructor throws ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemHelpMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange returns false. Slots 7, 8 and 6 go to accept, refuse and swipe, in the
        // base constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings read, now that the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on the root, so a later bind(root) finds this instance instead of
        // mapping the tree again.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * The constructor calls this, so the first frame draws the row even before any setItem.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment overwrites the mask rather than ORing into it. A pending item
                // bit is dropped, but bit 0x2 alone still passes the 0x3 test, so every view is
                // rewritten from mItem anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding has no child bindings, so pending work means exactly a nonzero dirty
            // mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 19 is the only variable this layout takes. Any other id returns false and changes
        // nothing. A value for 19 that is not a MessageBean throws ClassCastException at the cast.
        if (19 == variableId) {
            setItem((com.eltelix.partybuildingredcloud.gbhelp.bean.MessageBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.eltelix.partybuildingredcloud.gbhelp.bean.MessageBean Item) {
        // The field is written before the bit is set. The pass reads mItem after clearing the
        // bits, so it sees this bean or a later one.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property 19 to callbacks registered on this binding, then asks the base class
        // to schedule a pass that ends in executeBindings.
        notifyPropertyChanged(19);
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
            // Taking and clearing the mask in one locked step matters: a setItem that arrives
            // during the pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // item.title
        java.lang.String itemTitle = null;
        // item.isRead
        int itemIsRead = 0;
        // item.content
        java.lang.String itemContent = null;
        // item.realName
        java.lang.String itemRealName = null;
        // item.inputDate
        long itemInputDate = 0;
        // item.isRead == 0
        boolean itemIsReadInt0 = false;
        // (item.isRead == 0) ? View.VISIBLE : View.GONE
        int itemIsReadInt0ViewVISIBLEViewGONE = 0;
        // "发布人：" + item.realName
        java.lang.String javaLangStringItemRealName = null;
        // item
        com.eltelix.partybuildingredcloud.gbhelp.bean.MessageBean item = mItem;

        // With only two flags defined, any nonzero mask passes this test. For example, after
        // setItem the mask is 0x1, and 0x1 & 0x3 = 0x1.
        if ((dirtyFlags & 0x3L) != 0) {



                // For a null item the defaults stay in place: the texts become null, isRead stays
                // 0 so the dot is shown, and inputDate 0 goes to setFormatDate.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.isRead
                    itemIsRead = item.getIsRead();
                    // read item.content
                    itemContent = item.getContent();
                    // read item.realName
                    itemRealName = item.getRealName();
                    // read item.inputDate
                    itemInputDate = item.getInputDate();
                }


                // read item.isRead == 0
                itemIsReadInt0 = (itemIsRead) == (0);


                // read (item.isRead == 0) ? View.VISIBLE : View.GONE
                itemIsReadInt0ViewVISIBLEViewGONE = ((itemIsReadInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read "发布人：" + item.realName
                javaLangStringItemRealName = ("发布人：") + (itemRealName);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView1, itemTitle);
            // isRead 0 gives VISIBLE. Any other value, such as 1 or -1, gives GONE, so the view
            // takes no space at all.
            this.mboundView2.setVisibility(itemIsReadInt0ViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView3, itemContent);
            // String concatenation turns a null realName into the text null after the fixed
            // prefix. The prefix also appears when there is no item.
            TextViewBindingAdapter.setText(this.mboundView4, javaLangStringItemRealName);
            // Date formatting is handed to BindModel.setFormatDate together with the raw long
            // value.
            com.eltelix.partybuildingredcloud.gbhelp.util.BindModel.setFormatDate(this.mboundView5, itemInputDate);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
