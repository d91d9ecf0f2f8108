// Stand-in for Minecraft's DefaultedList (class_2371): a list whose empty entries hold a default value.
package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class class_2371<E> extends AbstractList<E> {
    private final List<E> delegate;
    private final E initialElement;

    protected class_2371(List<E> delegate, E initialElement) {
        this.delegate = delegate;
        this.initialElement = initialElement;
    }

    public static <E> class_2371<E> method_10211() { return new class_2371<>(new ArrayList<>(), null); }

    /** A fixed-size list filled with {@code defaultValue}. */
    public static <E> class_2371<E> method_10213(int size, E defaultValue) {
        Objects.requireNonNull(defaultValue);
        Object[] values = new Object[size];
        Arrays.fill(values, defaultValue);
        @SuppressWarnings("unchecked")
        List<E> list = (List<E>) Arrays.asList(values);
        return new class_2371<>(list, defaultValue);
    }

    @SafeVarargs
    public static <E> class_2371<E> method_10212(E defaultValue, E... values) {
        return new class_2371<>(Arrays.asList(values), defaultValue);
    }

    public E get(int index) { return delegate.get(index); }

    public E set(int index, E element) { return delegate.set(index, Objects.requireNonNull(element)); }

    public void add(int index, E element) { delegate.add(index, Objects.requireNonNull(element)); }

    public E remove(int index) { return delegate.remove(index); }

    public int size() { return delegate.size(); }

    /** Fixed-size lists are reset to the default value; growable ones are emptied. */
    public void clear() {
        if (initialElement == null) delegate.clear();
        else Collections.fill(delegate, initialElement);
    }
}
