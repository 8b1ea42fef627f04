/*
 * A read-only list backed by an array; AbstractList makes add, set and remove throw
 * UnsupportedOperationException.
 */
package collect;

import java.util.AbstractList;
import java.util.List;

public final class FrozenList<E> extends AbstractList<E> {
    private final Object[] items;

    /**
     * Keeps the given array as it is, so callers must not change it afterwards.
     */
    FrozenList(Object[] items) {
        this.items = items;
    }

    public static <E> FrozenList<E> copyOf(List<? extends E> list) {
        return new FrozenList<>(list.toArray());
    }

    @SuppressWarnings("unchecked")
    @Override
    public E get(int index) {
        return (E) items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
