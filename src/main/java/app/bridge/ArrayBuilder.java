/*
 * Builds an ImmutableObjectList from a growing array, and separately serves as an animation
 * listener that reuses the same fields: elements as an ActionBarContextView, size as the
 * visibility to apply at the end, and copyOnWrite as a cancel flag.
 */
package app.bridge;

import androidx.appcompat.widget.ActionBarContextView;

import java.util.Arrays;

import app.view.ViewPropertyAnimatorListener;

public final class ArrayBuilder implements ViewPropertyAnimatorListener {
    public Object elements;
    public int size;
    public boolean copyOnWrite;

    public ArrayBuilder() {
        this.elements = new Object[4];
        this.size = 0;
    }

    @Override
    public void onAnimationCancel() {
        this.copyOnWrite = true;
    }

    @Override
    public void onAnimationStart() {
        ActionBarContextView.superSetVisible((ActionBarContextView) this.elements);
        this.copyOnWrite = false;
    }

    @Override
    public void onAnimationEnd() {
        // A cancelled animation leaves the view's visibility untouched.
        if (this.copyOnWrite) {
            return;
        } else {
            ActionBarContextView elementsView = (ActionBarContextView) this.elements;
            elementsView.mVisibilityAnim = null;
            ActionBarContextView.superSetVisibility(elementsView, this.size);
        }
    }

    public void add(Object element) {
        // Throws NullPointerException for a null element before anything is stored.
        element.getClass();
        this.ensureCapacity(this.size + 1);
        ((Object[]) this.elements)[this.size++] = element;
    }

    public void ensureCapacity(int minimumSize) {
        Object[] elements = (Object[])this.elements;
        int length = elements.length;
        if (length < minimumSize) {
            // Grows by half plus one, e.g. 4 becomes 7; if that is still short, e.g. a minimum of
            // 20, it jumps to twice highestOneBit(19), which is 32.
            int newLength = length + (length >> 1) + 1;
            if (newLength < minimumSize) {
                int highestOneBit = Integer.highestOneBit(minimumSize - 1);
                newLength = highestOneBit + highestOneBit;
            }
            // A negative length means int overflow, so it is capped at Integer.MAX_VALUE.
            this.elements = Arrays.copyOf(elements, newLength < 0 ? Integer.MAX_VALUE : newLength);
            this.copyOnWrite = false;
        } else if (this.copyOnWrite) {
            this.elements = elements.clone();
            this.copyOnWrite = false;
        }
    }

    public ImmutableObjectList build() {
        // Marks the array as handed out, so the next ensureCapacity copies it before add writes
        // into it.
        this.copyOnWrite = true;
        Object[] elements = (Object[]) this.elements;
        int size = this.size;
        // Reads the shared iterator, which makes sure the list classes are initialized.
        ListIteratorImpl unused = BaseObjectList.EMPTY_ITERATOR;
        return size == 0 ? ImmutableObjectList.EMPTY : new ImmutableObjectList(size, elements);
    }

    public ArrayBuilder(int variant) {}
}
